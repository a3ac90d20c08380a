/*
 * Entity subclass that links itself to a Da20 parent, an Aa30 and a date, with previous/next
 * navigation ordered by id.
 */
package sam.vo.scf;

import java.util.Date;

import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa30;
import sam.vo.scf.base.Da202Base;

public class Da202 extends Da202Base {

	public Da202(Long id, boolean setProxy) {
		super(id, setProxy);
	}
	public Da202() {
		super(null, false);
	}
	
	/**
	 * The three fields are set first, so the child already points at da20 when the parent's Da202
	 * collection receives it. A null da20 fails after the setters have run.
	 */
	public void comporEntidade(Da20 da20, Aa30 aa30, Date da202data) {
		setDa20(da20);
		setAa30(aa30);
		setDa202data(da202data);
		da20.addToDa202s(this);
	}
	
	//------------------------------- Metodos para Entity Centralizadora
	
	@Override
	public String getNomeEmpCentralizadora() {
		return "DA";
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
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere(getCampoId()+" < :atrib1", "atrib1", getValorId());
	}
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(getCampoId()+" > :atrib1", "atrib1", getValorId());
	}
	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}
	@Override
	public String[] getOrderBy() {
		return new String[]{getCampoId()};
	}
}
