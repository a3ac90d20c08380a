/*
 * Links a Da02 document to an Eb04 record and an Eb071 record, and adds itself to the parent's
 * Da023 list as the last step of comporEntidade. No F4 list, join or validation is defined, and
 * navigation and ordering use the id column.
 */
package sam.vo.scf;

import sam.types.ParametrosWhere;
import sam.vo.scf.base.Da023Base;
import sam.vo.sgc.Eb04;
import sam.vo.sgc.Eb071;

public class Da023 extends Da023Base {
	
	public Da023(Long id, boolean completed) {
		super(id,completed);
	}
	
	public Da023() {
		this(null,false);
	}
	
	/**
	 * Registration with the parent comes after all three setters, so a null da02 throws only once
	 * the fields are set.
	 */
	public void comporEntidade(Da02 da02,Eb04 eb04,Eb071 eb071) {
        setDa02(da02);
        setEb04(eb04);
        setEb071(eb071);
        da02.addToDa023s(this);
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
