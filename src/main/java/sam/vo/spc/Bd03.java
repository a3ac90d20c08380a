package sam.vo.spc;

import sam.types.ParametrosWhere;
import sam.vo.spc.base.Bd03Base;

/**
 * Bd03 belongs to centralizing company "BD". Navigation pages by the id field that getCampoId
 * returns.
 */
public class Bd03 extends Bd03Base {

	public Bd03(Long id, boolean lazy) {
		super(id,lazy);
	}

	/**
	 * This builds an instance that is not lazy and has a null id.
	 */
	public Bd03() {
		super(null,false);
	}

	@Override
	public String getNomeEmpCentralizadora()  {
		return "BD";
	}

  	
	/**
	 * Este método deve ser sobrescrito para retornar os campos considerados na consulta rápida na tela de Navegação da EntidadeMultitec
	 * @return Lista com os campos considerados no F4
	 */
	@Override
	public String[] getCamposF4(){
		return null;
	}

	/**
	 * Este método deve ser sobrescrito para retornar o Join Padrão de consultas na tela de navegação
	 * @return Nome da entidade Pai
	 */
	@Override
	public String getJoinF4(){
		return null;
	}
	//*************************************************************************************************//
	//************************************Fim F4*******************************************************//
	//*************************************************************************************************//

	//Navegacoes sem fetch
	@Override
	public String getJoinNoFetchNavegacao(){
		return null;
	}
	
	//*************************************************************************************************//
	//********************WHERES PADRÃO PARA NAVEGAÇÃO*************************************************//
	//*************************************************************************************************//



	/**
	 * @return ParamentrosWhere com os itens para a instrução WHERE da navegação
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// With an id of 10, the filter becomes "<idfield> < 10". If the id is null, the parameter
		// is bound as null.
		return ParametrosWhere.createWhere(getCampoId()+" < :atrib1", "atrib1", getValorId());
	}

	/**
	 * @return ParamentrosWhere com os itens para a instrução WHERE da navegação
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// The next record is the one whose id is greater than the current id.
		return ParametrosWhere.createWhere(getCampoId()+" > :atrib1", "atrib1", getValorId());
	}

	/**
	 * @return ParamentrosWhere com os itens para a instrução WHERE da navegação
	 */
	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	/**
	 * @return String array contendo os atributos de ordenação da navegação
	 */
	@Override
	public String[] getOrderBy(){
		// Ordering by the id keeps paging consistent with the id comparisons.
		return new String[]{getCampoId()};
	}
}
