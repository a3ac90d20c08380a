/*
 * Da112 value object attached to a Da11. comporEntidade copies its fields, substitutes 0 for a
 * missing da112num and adds the record to the parent's Da112 collection. validar only checks the
 * linked Ab15's inactivation date against the parent's da11data. Stepping and ordering use the
 * inherited id column.
 */
package sam.vo.scf;

import java.text.SimpleDateFormat;
import java.util.Date;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab15;
import cadastro.Ab39;
import sam.vo.scf.base.Da112Base;

/**
 * Vo para o dominio Da112
 */
public class Da112 extends Da112Base {

	public Da112(Long pId, boolean pHerdado) {
		super(pId, pHerdado);
	}

	public Da112() {
		super(null, false);
	}

	public void comporEntidade(Da11 pDa11, Integer pDa112conc, Ab15 pAb15, Integer pDa112num, Date pDa112dtemis, Date pDa112dtvcto, Decimal pDa112valor, String pDa112cm, String pDa112numbco, String pDa112agebco, String pDa112ctabco, String pDa112clibco, Date pDa112dtconc, Da12 pDa12, Ab39 pAb39) {
		this.setDa11(pDa11);
		this.setDa112conc(pDa112conc);
		this.setAb15(pAb15);
		// This is the only defaulted argument: a null number is stored as 0, while every other
		// null argument is stored as is.
		this.setDa112num(pDa112num == null ? 0 : pDa112num);
		this.setDa112dtemis(pDa112dtemis);
		this.setDa112dtvcto(pDa112dtvcto);
		this.setDa112valor(pDa112valor);
		this.setDa112cm(pDa112cm);
		this.setDa112numbco(pDa112numbco);
		this.setDa112agebco(pDa112agebco);
		this.setDa112ctabco(pDa112ctabco);
		this.setDa112clibco(pDa112clibco);
		this.setDa112dtconc(pDa112dtconc);
		this.setDa12(pDa12);
		this.setAb39(pAb39);
		
		// Adds the record to pDa11's Da112 collection. pDa11 must be non-null because it is
		// dereferenced here and was also passed to setDa11.
		pDa11.addToDa112s(this);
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

		// With no Ab15, or an Ab15 whose ab15di is null, the record passes. Otherwise an ab15di on
		// or before the parent's da11data throws, so the parent must be set.
		if (getAb15() != null)
			if (getAb15().getAb15di() != null && getAb15().getAb15di().compareTo(getDa11().getDa11data()) <= 0)
				throw new ValidacaoCadastroException("O tipo de documento informado está inativo desde: " + df.format(getAb15().getAb15di()), "da112tipo");
	}
}
