package sam.vo.spc;

import java.util.List;

import sam.types.ParametrosWhere;
import sam.vo.spc.base.Bd022Base;

/**
 * Bd022 belongs to centralizing company "BD". Navigation pages by the id field that getCampoId
 * returns.
 */
public class Bd022 extends Bd022Base {
	/**
	 * ab59ids is held only in memory. It is not among the persisted properties, and it stays null
	 * until it is set.
	 */
	private List<Long> ab59ids;

	public List<Long> getAb59ids() {
		return ab59ids;
	}

	/**
	 * The list reference is stored as given, so later changes to that list are visible here.
	 */
	public void setAb59ids(List<Long> ab59ids) {
		this.ab59ids = ab59ids;
	}
	
	public Bd022(Long id, boolean lazy) {
		super(id,lazy);
	}

	/**
	 * This builds an instance that is not lazy and has a null id.
	 */
	public Bd022() {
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
