/*
 * Da11 value object that comporEntidade fills in one call and validar checks. validar compares
 * da11data with the inactivation dates of the linked Da10 and Ab15, tests two Da10 flags, and
 * requires a positive value and a non-null history. Stepping and ordering use the id column
 * inherited from Da11Base, while F4 lists four display fields.
 */
package sam.vo.scf;

import java.text.SimpleDateFormat;
import java.util.Date;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa65;
import cadastro.Ab15;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.vo.scf.base.Da11Base;

/**
 * Vo para o dominio Da11
 */
public class Da11 extends Da11Base {

	public Da11(Long pId, boolean pHerdado) {
		super(pId, pHerdado);
	}

	public Da11() {
		super(null, false);
	}

	/**
	 * Passes each argument straight to its setter with no checks or defaults, so null arguments
	 * stay null. Unlike the child classes' comporEntidade, it adds itself to no parent collection.
	 */
	public void comporEntidade(Aa65 pAa65, Da10 pDa10, Integer pDa11dc,
			Date pDa11data, Ab49 pAb49, Ab15 pAb15, Integer pDa11num,
			String pDa11parcela, String pDa11serie, Date pDa11dtemis,
			Integer pDa11quita, Ab80 pAb80, Da40 pDa40, Decimal pDa11valor,
			String pDa11hist, Integer pDa11ci, Integer pDa11agrup,
			String pDa11movim, String pDa11user, String pDa11du, Integer pDa11nv
	) {
		this.setAa65(pAa65);
		this.setDa10(pDa10);
		this.setDa11dc(pDa11dc);
		this.setDa11data(pDa11data);
		this.setAb49(pAb49);
		this.setAb15(pAb15);
		this.setDa11num(pDa11num);
		this.setDa11parcela(pDa11parcela);
		this.setDa11serie(pDa11serie);
		this.setDa11dtemis(pDa11dtemis);
		this.setDa11quita(pDa11quita);
		this.setAb80(pAb80);
		this.setDa40(pDa40);
		this.setDa11valor(pDa11valor);
		this.setDa11hist(pDa11hist);
		this.setDa11ci(pDa11ci);
		this.setDa11agrup(pDa11agrup);
		this.setDa11movim(pDa11movim);
		this.setDa11user(pDa11user);
		this.setDa11du(pDa11du);
		this.setDa11nv(pDa11nv);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "DA";
	}

	@Override
	public String[] getCamposF4() {
		// Each entry has three semicolon-separated parts: the column, the label shown, and a
		// one-letter flag, which is C for da11dc and N for the other three.
		return new String[] {
			"da11dc;Tipo;C",
			"da11data;Data;N",
			"da11valor;Valor;N",
			"da11hist;Histórico;N"
		};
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
		// The checks run in order and the first failure throws. The exception's second argument
		// names the field it belongs to.
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		
		if (getDa10() != null) {
			// An inactivation date on or before the entry date rejects the entry. Equal dates give
			// compareTo 0, so they throw too, and a null da10di skips the check.
			if (getDa10().getDa10di() != null && getDa10().getDa10di().compareTo(getDa11data()) <= 0)
				throw new ValidacaoCadastroException("A conta corrente está inativa desde: " + df.format(getDa10().getDa10di()), "da11ctac");
			
			if (getDa10().getDa10bloq().intValue() == 1)
				throw new ValidacaoCadastroException("A conta corrente informada está bloqueada para lançamento.", "da11ctac");
			
			// da10disp matters only when da11dc is 1: da11dc 1 with da10disp 0 throws, and any
			// other da11dc value passes.
			if (getDa11dc().intValue() == 1 && getDa10().getDa10disp().intValue() == 0)
				throw new ValidacaoCadastroException("O saldo da conta corrente informada não está disponível para uso.", "da11ctac");
		}

		if (getAb15() != null)
			if (getAb15().getAb15di() != null && getAb15().getAb15di().compareTo(getDa11data()) <= 0)
				throw new ValidacaoCadastroException("O tipo de documento informado está inativo desde: " + df.format(getAb15().getAb15di()), "da11tipo");
		
		// Zero and negative values are rejected here.
		if (getDa11valor().compareTo(0d) <= 0)
			throw new ValidacaoCadastroException("O valor do lançamento deve ser maior que zero.", "da11valor");
		
		// Only null is tested here, so an empty history string gets past this check.
		if (getDa11hist() == null)
			throw new ValidacaoCadastroException("Necessário informar o histórico.", "da11hist");
	}

}
