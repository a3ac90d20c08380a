/*
 * Links a Da02 document to an Aa30 record with a date, and adds itself to the parent's Da024 list
 * when composed. No F4 list, join or validation is defined, and navigation and ordering use the id
 * column.
 */
package sam.vo.scf;

import java.util.Date;

import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa30;
import sam.vo.scf.base.Da024Base;

public class Da024 extends Da024Base {
	
	public Da024(Long id, boolean completed) {
		super(id,completed);
	}
	
	public Da024() {
		this(null,false);
	}
	
	/**
	 * The date and the Aa30 link are stored before addToDa024s runs, so a null da02 throws only at
	 * that last call.
	 */
	public void comporEntidade(Da02 da02,Aa30 aa30,Date da024data) {
        setDa02(da02);
        setAa30(aa30);
        setDa024data(da024data);
        da02.addToDa024s(this);
	}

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
		return ParametrosWhere.createWhere(getCampoId()+" < :atrib1","atrib1",getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(getCampoId()+" > :atrib1","atrib1",getValorId());
	}
	
	public ParametrosWhere getWhereNavegacao(){
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[]{ getCampoId() };
	}
}
