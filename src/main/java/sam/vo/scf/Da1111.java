/*
 * Da1111 value object that sits under a Da111. comporEntidade links it and adds it to the parent's
 * Da1111 collection. validar checks the linked Ab40 against the da11data two levels up and checks
 * the length of its code. Stepping and ordering use the inherited id column.
 */
package sam.vo.scf;

import java.text.SimpleDateFormat;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab40;
import sam.vo.scf.base.Da1111Base;

/**
 * Vo para o dominio Da1111
 */
public class Da1111 extends Da1111Base {

	public Da1111(Long pId, boolean pHerdado) {
		super(pId, pHerdado);
	}

	public Da1111() {
		super(null, false);
	}

	public void comporEntidade(Da111 pDa111, Ab40 pAb40, Decimal pDa1111valor) {
		this.setDa111(pDa111);
		this.setAb40(pAb40);
		this.setDa1111valor(pDa1111valor);
		
		// Adds this record to pDa111's collection so the parent sees its new child. A null pDa111
		// would fail here.
		pDa111.addToDa1111s(this);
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
	
	@Override
	public void validar() throws ValidacaoCadastroException {
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		
		// The date is reached through Da111 and then Da11, so both links must be set before
		// validar. An ab40di on or before da11data throws.
		if (getAb40() != null && getAb40().getAb40di() != null &&  getAb40().getAb40di().compareTo(getDa111().getDa11().getDa11data()) <= 0)
			throw new ValidacaoCadastroException("A natureza " + getAb40().getAb40codigo() + " está inativa desde: " + df.format(getAb40().getAb40di()), "da1111nat");
		
		// Codes under 9 characters count as a group and are rejected: an 8-character code throws,
		// a 9-character one passes.
		if (getAb40().getAb40codigo().length() < 9)
			throw new ValidacaoCadastroException("A natureza não pode ser grupo.", "da1111nat");
	}
}
