/*
 * Da20111 value object under a Da2011 that holds an Ab40 and a Decimal value. comporEntidade links
 * it and adds it to the parent's Da20111 collection. It has no validation, and stepping and
 * ordering use the inherited id column.
 */
package sam.vo.scf;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab40;
import sam.vo.scf.base.Da20111Base;

/**
 * Vo para o dominio Da20111
 */
public class Da20111 extends Da20111Base {

	public Da20111(Long pId, boolean pHerdado) {
		super(pId, pHerdado);
	}

	public Da20111() {
		super(null, false);
	}

	public void comporEntidade(Da2011 pDa2011, Ab40 pAb40, Decimal pDa20111valor) {
		this.setDa2011(pDa2011);
		this.setAb40(pAb40);
		this.setDa20111valor(pDa20111valor);
		
		// This completes the chain Da201, then Da2011, then Da20111. The parent pDa2011 must be
		// non-null because its add method is called here.
		pDa2011.addToDa20111s(this);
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
