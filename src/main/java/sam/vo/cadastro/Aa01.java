/*
 * Fills in the base class's navigation and lookup hooks like its sibling classes, paging and
 * sorting on the base's id column with null lookup settings, and adds a validity value held only
 * in this object plus two integer type constants.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa01Base;

public class Aa01 extends Aa01Base{

	public Aa01(Long id, boolean clone) {
		super(id, clone);
	}

	public Aa01() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return null;
	}

	@Override
	public String[] getCamposF4() {
		return null;
	}

	@Override
	public String getJoinF4() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp(){
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
 	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown(){
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacao(){
		return null;
	}

	@Override
	public String[] getOrderBy(){
		return new String []{getCampoId()};
	}

	public long getDataValidade() {
		return dataValidade;
	}

	public void setDataValidade(long dataValidade) {
		this.dataValidade = dataValidade;
	}

	public static final int TIPO_ALUGUEL = 0;
	public static final int TIPO_COMPRA = 1;
	
	/**
	 * Neither constructor sets this, so it stays 0 until setDataValidade is called.
	 */
	private long dataValidade;
}
