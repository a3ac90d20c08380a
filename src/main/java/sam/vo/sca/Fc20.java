package sam.vo.sca;

import sam.types.ParametrosWhere;
import sam.vo.sca.base.Fc20Base;

/**
 * Naturezas de Solicitações de Trabalho.
 * <br><br><b>Tabela já criada no bando de dados e ligada à empresa centralizadora das Escalas.</b>
 * */
public class Fc20 extends Fc20Base {
	
	/**
	 * fc20id may be null, as the no-argument constructor shows; the flag goes to the base class
	 * unchanged.
	 */
	public Fc20(Long fc20id, boolean carregarInformacoesNaoFetch) {
		super(fc20id, carregarInformacoesNaoFetch);
	}

	public Fc20() {
		// A new record has no id yet and loads nothing extra.
		super(null, false);
	}
	
	/**Retorna "FC".<br>
	 * Centraliza os dados dessa Escala na Empresa cujo código é "FC".*/
	public String getNomeEmpCentralizadora() {
		return "FC";
	}
	
	/** {@inheritDoc}*/
	public String[] getCamposF4() {
		return null;
	}

	/** {@inheritDoc}*/
 	public String getJoinF4(){
		return null;
	}

	/** {@inheritDoc}*/
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	/** {@inheritDoc}*/
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// Previous record is any with a smaller id. With the id ordering in getOrderBy, ids 3, 7,
		// 9 viewed from 7 give 3 as the nearest one.
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1","atrib1", getValorId());
	}

	/** {@inheritDoc}*/
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// Next record is any with a larger id; from 7 it is 9.
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1","atrib1", getValorId());
	}

	/** {@inheritDoc}*/
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	/** {@inheritDoc}*/
	public String[] getOrderBy() {
		return new String[] {getCampoId()};
	}
	
}
