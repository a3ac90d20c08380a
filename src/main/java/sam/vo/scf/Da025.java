/*
 * Links a Da02 document to an Ab39 record with a Decimal value, and adds itself to the parent's
 * Da025 list when composed. No F4 list, join or validation is defined, and navigation and ordering
 * use the id column.
 */
package sam.vo.scf;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab39;
import sam.vo.scf.base.Da025Base;

public class Da025 extends Da025Base {
	
	public Da025(Long id, boolean completed) {
		super(id,completed);
	}
	
	public Da025() {
		this(null,false);
	}
	
	/**
	 * The setters run before addToDa025s, so a null da02 throws only at that final call, with the
	 * fields already set.
	 */
	public void comporEntidade(Da02 da02,Ab39 ab39,Decimal da025valor) {
        setDa02(da02);
        setAb39(ab39);
        setDa025valor(da025valor);
        da02.addToDa025s(this);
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
