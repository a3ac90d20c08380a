/*
 * Fills in the navigation and lookup hooks the base class declares, keying both paging filters and
 * the sort on the base's id column; the lookup columns, lookup join, navigation join and general
 * navigation filter are all null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa00Base;

public class Aa00 extends Aa00Base{

	public static final String ULTIMA_DATA_ATUALIZACAO = "ultima.data.atualizacao";
	
	public Aa00(Long id, boolean clone) {
		super(id, clone);
	}

	public Aa00() {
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
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp(){
		// For a current id of 5 this yields id < 5, so the current row itself is excluded.
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
 	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown(){
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao(){
		return null;
	}

	@Override
	public String[] getOrderBy(){
		return new String []{getCampoId()};
	}
}
