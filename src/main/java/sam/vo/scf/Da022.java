/*
 * Holds one child row of a Da02 document, carrying the Ab45 link and the other values passed to
 * comporEntidade, and adds itself to the parent's list. No validar, F4 list or join is defined
 * here. Navigation compares ids with the current id bound as atrib1, and ordering uses the same id
 * column.
 */
package sam.vo.scf;

import java.util.Date;

import sam.types.ParametrosWhere;
import cadastro.Ab45;
import sam.vo.scf.base.Da022Base;

public class Da022 extends Da022Base implements Cloneable {
	
	public Da022(Long id, boolean completed) {
		super(id,completed);
	}
	
	public Da022() {
		this(null,false);
	}
	
	/**
	 * The setters run in parameter order and addToDa022s comes last, so the row is fully filled
	 * before the parent holds it. A null da02 fails only at that call, after every field has been
	 * set.
	 */
	public void comporEntidade(Da02 da02,Integer da022movim,Ab45 ab45,Integer da022rem,Date da022dtrem,Long da022nossonum,String da022dvnossonum,String da022histrem,Date da022dtret,String da022histret,Integer da022leitor,String da022codbarras,Integer da022fp,Date da022dtpgto) {
		setDa02(da02);
		setDa022movim(da022movim);
        setAb45(ab45);
        setDa022rem(da022rem);
        setDa022dtrem(da022dtrem);
        setDa022nossonum(da022nossonum);
        setDa022dvnossonum(da022dvnossonum);
        setDa022histrem(da022histrem);
        setDa022dtret(da022dtret);
        setDa022histret(da022histret);
        setDa022leitor(da022leitor);
        setDa022codbarras(da022codbarras);
        setDa022fp(da022fp);
        setDa022dtpgto(da022dtpgto);
        da02.addToDa022s(this);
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
	
	/**
	 * Selects rows with a smaller id than this one; PgDown below uses a greater-than comparison on
	 * the same parameter.
	 */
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
