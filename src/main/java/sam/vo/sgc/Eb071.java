/*
 * Line of an Eb07 header carrying debit and credit Ab21 accounts, an optional Ab24, a value, a
 * history and document data. comporEntidade fills every field and registers the line with its
 * header, and paging follows eb071lct. validar checks dates, value, Ab24 and both accounts in a
 * fixed order, throwing on the first failure with the name of the field to highlight.
 */
package sam.vo.sgc;

import java.text.SimpleDateFormat;
import java.util.Date;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab21;
import cadastro.Ab24;
import cadastro.Ab80;
import sam.vo.sgc.base.Eb071Base;

public class Eb071 extends Eb071Base {

	public Eb071(Long eb071id, boolean ativo) {
		super(eb071id, ativo);
	}

	public Eb071() {
		this(null, false);
	}

	/**
	 * eb07 must be non-null, since after the setters it is also used to call addToEb071s.
	 */
	public void comporEntidade(Eb07 eb07, Integer lct, Ab24 ab24, Date data, Ab21 ctadeb, Ab21 ctacred,
			Integer ctacc, Decimal valor, String historico, Integer ci, Ab80 ab80, String docnome, Integer docnum,
			String docser, Date docdata, String docemit, String docobs) {
		setEb07(eb07);
		setEb071lct(lct);
		setAb24(ab24);
		setEb071data(data);
		setAb21ByEb071ctadeb(ctadeb);
		setAb21ByEb071ctacred(ctacred);
		setEb071ctacc(ctacc);
		setEb071valor(valor);
		setEb071historico(historico);
		setEb071ci(ci);
		setAb80(ab80);
		setEb071docnome(docnome);
		setEb071docnum(docnum);
		setEb071docser(docser);
		setEb071docdata(docdata);
		setEb071docemit(docemit);
		setEb071docobs(docobs);

		eb07.addToEb071s(this);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "EB";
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
		return ParametrosWhere.createWhere("eb071lct < :atrib1", "atrib1", getEb071lct());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("eb071lct > :atrib1", "atrib1", getEb071lct());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { "eb071lct" };
	}

	@Override
	public void validar() throws ValidacaoCadastroException {

		// Applies only when both dates are present, and equal dates pass; with data on day D and
		// docdata on D+1, compareTo is negative and it throws.
		if (getEb071docdata() != null && getEb071data() != null
				&& getEb071data().compareTo(getEb071docdata()) < 0) {
			throw new ValidacaoCadastroException(
					"A data do lançamento contábil deve ser igual ou maior que a data do documento: "
							+ (new SimpleDateFormat("dd/MM/yyy").format(getEb071docdata())) + ".",
					"eb071data");
		}

		// Zero is rejected along with negatives, and the value must be set because it is
		// dereferenced. Since the checks run in order, a line with zero value and no accounts
		// reports this error, not the missing accounts.
		if (getEb071valor().compareTo(0.0) <= 0) {
			throw new ValidacaoCadastroException("O valor do lançamento contábil deve ser maior que zero.",
					"eb071valor");
		}

		// The line counts as inactive from the inactivation day itself: ab24di equal to eb071data
		// gives 0 and fails.
		if (getAb24() != null && getAb24().getAb24di() != null && getAb24().getAb24di()
				.compareTo(getEb071data()) <= 0) {
			throw new ValidacaoCadastroException(
					"O lançamento contábil padrão do lançamento contábil está inativo.",
					"eb071lcp");
		}

		// Each account that is present must have a positive reduzido, bloq equal to 0, and no
		// inactivation date on or before the entry date; debit is checked before credit.
		Ab21 cp1 = getAb21ByEb071ctadeb();
		if (cp1 != null) {
			if (cp1.getAb21reduzido().intValue() <= 0) {
				throw new ValidacaoCadastroException("A conta contábil " + cp1.getAb21codigo() + " para débito do lançamento contábil não é do sexto grau.",
						"eb071ctadeb");
			}

			if (cp1.getAb21bloq().intValue() != 0) {
				throw new ValidacaoCadastroException("A conta contábil " + cp1.getAb21codigo() + " para débito do lançamento contábil está bloqueada.",
						"eb071ctadeb");
			}

			if (cp1.getAb21di() != null && cp1.getAb21di().compareTo(getEb071data()) <= 0) {
				throw new ValidacaoCadastroException("A conta contábil " + cp1.getAb21codigo() + " para débito do lançamento contábil está inativa.",
						"eb071ctadeb");
			}
		}

		// The same three tests as for the debit account, applied to the credit one.
		Ab21 cp2 = getAb21ByEb071ctacred();
		if (cp2 != null) {
			if (cp2.getAb21reduzido().intValue() <= 0) {
				throw new ValidacaoCadastroException("A conta contábil " + cp2.getAb21codigo() + " para crédito do lançamento contábil não é do sexto grau.",
						"eb071ctadeb");
			}

			if (cp2.getAb21bloq().intValue() != 0) {
				throw new ValidacaoCadastroException("A conta contábil " + cp2.getAb21codigo() + " para crédito do lançamento contábil está bloqueada.",
						"eb071ctadeb");
			}

			if (cp2.getAb21di() != null && cp2.getAb21di().compareTo(getEb071data()) <= 0) {
				throw new ValidacaoCadastroException("A conta contábil " + cp2.getAb21codigo() + " para crédito do lançamento contábil está inativa.",
						"eb071ctadeb");
			}
		}

		// From here on both accounts are dereferenced, so a missing credit or debit account is
		// reported as a validation message first.
		if (cp1 == null || cp2 == null) {
			throw new ValidacaoCadastroException("As Contas Contábeis para crédito e para débito do lançamento contábil devem ser informadas.",
					"eb071ctadeb");
		}

		// Relies on Ab21.equals to detect the same account chosen for both sides.
		if (cp2.equals(cp1)) {
			throw new ValidacaoCadastroException("As Contas Contábeis para crédito e para débito do lançamento contábil não podem ser iguais.",
					"eb071ctadeb");
		}

		// At most one of the two accounts may have ab21icc equal to 1; one flagged and one not, or
		// neither flagged, passes.
		if (cp2.getAb21icc().intValue() == 1 && cp1.getAb21icc().intValue() == 1) {
			throw new ValidacaoCadastroException(
					"Tanto a conta contábil " + cp2.getAb21codigo() + " para crédito quanto a conta contábil "
							+ cp1.getAb21codigo() + " para débito do lançamento contábil são integradas a um Centro de Custo.\n"
							+ "Favor informar somente uma Conta Contábil integrada a um Centro de Custo.",
					"eb071ctadeb");
		}
	}

}
