/*
 * Child row of an Eb04 entry that holds a value for one Ab20 cost center. comporEntidade fills it
 * and hands it to the entry, and validar blocks cost centers that are inactive on the entry's
 * date.
 */
package sam.vo.sgc;

import java.text.SimpleDateFormat;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab20;
import sam.vo.sgc.base.Eb041Base;

public class Eb041 extends Eb041Base {

	public Eb041(Long eb041id, boolean ativo) {
		super(eb041id, ativo);
	}

	public Eb041() {
		this(null, false);
	}

	public void comporEntidade(Eb04 lancamento, Ab20 costcenter, Decimal valor) {
		setEb041valor(valor);
		setAb20(costcenter);
		// The entry reference is not set directly here, yet validar reads getEb04(), so this row
		// must be attached to its entry before validation.
		lancamento.addToEb041s(this);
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
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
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
		SimpleDateFormat dataFormatada = new SimpleDateFormat("dd/MM/yyyy");
		// Inactive counts from the inactivation day on: if ab20di is day D and the entry is dated
		// D, compareTo gives 0 and it throws, while an entry dated D-1 passes.
		if (getAb20() != null && getAb20().getAb20di() != null && getAb20().getAb20di()
				.compareTo(this.getEb04().getEb04data()) <= 0) {
			throw new ValidacaoCadastroException(
					"O centro de custo " + getAb20().getAb20codigo() + " está inativo desde: "
							+ dataFormatada.format(getAb20().getAb20di()),
					"eb041cc");
		}
	}

}
