package sam.vo.spc;

import sam.types.ParametrosWhere;
import sam.vo.spc.base.Bd01Base;

/**
 * Bd01 is an entity under centralizing company "BD". It has no F4 fields, no F4 join and no base
 * navigation filter.
 */
public class Bd01 extends Bd01Base {

	public Bd01(Long id, boolean lazy) {
		super(id,lazy);
	}

	/**
	 * The no-argument form creates an instance that is not lazy and has no id.
	 */
	public Bd01() {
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
		// The previous record is chosen by bd01codigo, not by the id. With a code of 50, the
		// filter becomes bd01codigo < 50.
		return ParametrosWhere.createWhere("bd01codigo < :atrib1", "atrib1", getBd01codigo());
	}

	/**
	 * @return ParamentrosWhere com os itens para a instrução WHERE da navegação
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// The next record is the one with a bd01codigo greater than the current code.
		return ParametrosWhere.createWhere("bd01codigo > :atrib1", "atrib1", getBd01codigo());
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
		// Ordering uses bd01codigo so that paging agrees with the PgUp and PgDown filters.
		return new String[]{"bd01codigo"};
	}
}
