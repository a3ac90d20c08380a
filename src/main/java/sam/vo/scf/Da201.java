/*
 * Da201 value object placed under a Da20. comporEntidade copies twenty-two values and adds the
 * record to the parent's Da201 collection. Stepping and ordering use da201lct instead of the id.
 * validar checks Ab49 and Da10 against the parent's da20data and then compares the two dates held
 * on the record itself.
 */
package sam.vo.scf;

import java.text.SimpleDateFormat;
import java.util.Date;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa65;
import cadastro.Ab49;
import sam.vo.scf.base.Da201Base;

/**
 * Vo para o dominio Da201
 */
public class Da201 extends Da201Base {

	public Da201(Long pId, boolean pHerdado) {
		super(pId, pHerdado);
	}

	public Da201() {
		super(null, false);
	}

	public void comporEntidade(Da20 pDa20, Integer pDa201lct, Ab49 pAb49, String pDa201descr, Da10 pDa10, Integer pDa201dc, Da02 pDa02, Date pDa201dtpgto, Date pDa201dtbaixa, Decimal pDa201valorq, Decimal pDa201multaq, Decimal pDa201jurosq, Decimal pDa201encargosq, Decimal pDa201descontoq, Decimal pDa201liquidoq, Integer pDa201ci, String pDa201hist, Integer pDa201agrup, String pDa201nominal, Aa65 pAa65, Da40 pDa40, String pDa201du) {
		this.setDa20(pDa20);
		this.setDa201lct(pDa201lct);
		this.setAb49(pAb49);
		this.setDa201descr(pDa201descr);
		this.setDa10(pDa10);
		this.setDa201dc(pDa201dc);
		this.setDa02(pDa02);
		this.setDa201dtpgto(pDa201dtpgto);
		this.setDa201dtbaixa(pDa201dtbaixa);
		this.setDa201valorq(pDa201valorq);
		this.setDa201multaq(pDa201multaq);
		this.setDa201jurosq(pDa201jurosq);
		this.setDa201encargosq(pDa201encargosq);
		this.setDa201descontoq(pDa201descontoq);
		this.setDa201liquidoq(pDa201liquidoq);
		this.setDa201ci(pDa201ci);
		this.setDa201hist(pDa201hist);
		this.setDa201agrup(pDa201agrup);
		this.setDa201nominal(pDa201nominal);
		this.setAa65(pAa65);
		this.setDa40(pDa40);
		this.setDa201du(pDa201du);
		
		// Makes the parent aware of this record. pDa20 must be non-null, and it also supplies the
		// reference date for validar.
		pDa20.addToDa201s(this);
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
	 * Stepping keys on da201lct, so records with the same da201lct as the current one are not
	 * reached by either direction.
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere(
			"da201lct < :atrib1",
			"atrib1", getDa201lct());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(
			"da201lct > :atrib1",
			"atrib1", getDa201lct());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { "da201lct" };
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		
		// An Ab49 inactivated on or before the parent's da20data rejects the record; a missing
		// Ab49 or a null ab49di passes.
		if (getAb49() != null && getAb49().getAb49di() != null && getAb49().getAb49di().compareTo(getDa20().getDa20data()) <= 0)
			throw new ValidacaoCadastroException("O código de lançamento informado está inativo desde: " + df.format(getAb49().getAb49di()), "da201codlct");
		
		if (getDa10() != null) {
			// The else-if chain reports only the first Da10 problem: first inactivation on or
			// before da20data, then bloq equal to 1, then da201dc 1 paired with disp 0.
			if (getDa10().getDa10di() != null && getDa10().getDa10di().compareTo(getDa20().getDa20data()) <= 0)
				throw new ValidacaoCadastroException("A conta corrente está inativa desde " + new SimpleDateFormat("dd/MM/yyyy").format(getDa10().getDa10di()) + ".", "da201ctac");
			else if (getDa10().getDa10bloq().intValue() == 1)
				throw new ValidacaoCadastroException("A conta corrente " + getDa10().getDa10codigo() + " está bloqueada para lançamentos.", "da201ctac");
			else if (getDa201dc().intValue() == 1 && getDa10().getDa10disp().intValue() == 0)
				throw new ValidacaoCadastroException("O saldo da conta corrente " + getDa10().getDa10codigo() + " está indisponível para uso no lançamento.", "da201ctac");
		}
		
		// Equal dates pass because only a negative compareTo throws: baixa 05/03 with pagamento
		// 05/03 is accepted, baixa 04/03 is rejected.
		if (getDa201dtbaixa().compareTo(getDa201dtpgto()) < 0)
			throw new ValidacaoCadastroException("Data da baixa não pode ser menor que a data de pagamento.", "da201dtbaixa");
	}
}
