package sam.vo.sca;

import sam.types.ParametrosWhere;
import sam.vo.sca.base.Fc01Base;

/**
 * Regime de Trabalho Semanal.
 * <br><br><b>Tabela já criada no bando de dados e ligada à empresa centralizadora das Escalas.</b>
 * */
public class Fc01 extends Fc01Base {
	
	/**
	 * Passing true asks the base class to also load the information that is not fetched by
	 * default; fc01id may be null, as the no-argument constructor shows.
	 */
	public Fc01(Long fc01id, boolean carregarInformacoesNaoFetch) {
		super(fc01id, carregarInformacoesNaoFetch);
	}

	public Fc01() {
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
		return new String[]{
			"ab83codigo;Código;C",
			"ab83nome;Nome;N",
			"ab83codaux;Código Auxiliar;N"
		};
	}

	/** {@inheritDoc}*/
 	public String getJoinF4(){
		return "INNER JOIN Ab83 ON ab83id = fc01trab";
	}

	/** {@inheritDoc}*/
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	/** {@inheritDoc}*/
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// Previous record is any with a smaller id, so with getOrderBy below, ids 3, 7, 9 viewed
		// from 7 give 3 as the nearest one.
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
