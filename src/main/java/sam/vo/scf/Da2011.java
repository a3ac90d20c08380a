/*
 * Da2011 value object under a Da201 that holds an Ab20 and a Decimal value. comporEntidade links
 * it and adds it to the parent's Da2011 collection. It has no validation, and stepping and
 * ordering use the inherited id column.
 */
package sam.vo.scf;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab20;
import sam.vo.scf.base.Da2011Base;

/**
 * Vo para o dominio Da2011
 */
public class Da2011 extends Da2011Base {

	public Da2011(Long pId, boolean pHerdado) {
		super(pId, pHerdado);
	}

	public Da2011() {
		super(null, false);
	}

	public void comporEntidade(Da201 pDa201, Ab20 pAb20, Decimal pDa2011valor) {
		this.setDa201(pDa201);
		this.setAb20(pAb20);
		this.setDa2011valor(pDa2011valor);
		
		// This two-way link lets the parent reach its Da2011 entries, and Da20111 in turn hangs
		// under this record. pDa201 must not be null.
		pDa201.addToDa2011s(this);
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
		return ParametrosWhere.createWhere(
			getCampoId() + " < :atrib1",
			"atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(
			getCampoId() + " > :atrib1",
			"atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { getCampoId() };
	}
}
