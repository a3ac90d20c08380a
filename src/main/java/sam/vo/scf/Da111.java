/*
 * Da111 value object that sits under a Da11. comporEntidade links it to its parent and adds it to
 * the parent's Da111 collection. validar checks the linked Ab20 against the parent's da11data and
 * its code length. Stepping and ordering use the inherited id column.
 */
package sam.vo.scf;

import java.text.SimpleDateFormat;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab20;
import sam.vo.scf.base.Da111Base;

/**
 * Vo para o dominio Da111
 */
public class Da111 extends Da111Base {

	public Da111(Long pId, boolean pHerdado) {
		super(pId, pHerdado);
	}

	public Da111() {
		super(null, false);
	}

	public void comporEntidade(Da11 pDa11, Ab20 pAb20, Decimal pDa111valor) {
		this.setDa11(pDa11);
		this.setAb20(pAb20);
		this.setDa111valor(pDa111valor);
		
		// Registering with the parent makes the link two-way. pDa11 is dereferenced here, so it
		// must not be null.
		pDa11.addToDa111s(this);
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
		
		// The reference date is the parent's da11data, so setDa11 must have run before validar. An
		// ab20di on or before that date throws.
		if (getAb20() != null && getAb20().getAb20di() != null && getAb20().getAb20di().compareTo(getDa11().getDa11data()) <= 0)
			throw new ValidacaoCadastroException("O centro de custo " + getAb20().getAb20codigo() + " está inativo desde: " + df.format(getAb20().getAb20di()), "da112cc");
		
		// A code shorter than 7 characters is rejected with the group message: a 5-character code
		// throws, while a 7-character one passes.
		if (getAb20().getAb20codigo().length() < 7)
			throw new ValidacaoCadastroException("O centro de custo não pode ser grupo.", "da112cc");
	}
}
