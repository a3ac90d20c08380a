/*
 * Value object for a user row that also reads that user's parameters. Navigation pages and orders
 * by aa30.aa30user, and the F4 lookup lists the user and name columns. The typed getters all call
 * encontraParametro, which searches the attached Aa301 entries by name and applies the required
 * and mandatory-content rules from the Parametro definition. Each getter then converts the raw
 * text, or returns null when encontraParametro does.
 */
package sam.vo.cadastro;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa30Base;
import cadastro.Parametro;

public class Aa30 extends Aa30Base {


	public Aa30(Long campoId, boolean fetch) {
			super(campoId, fetch);

	}


	public Aa30() {
		super(null, false);

	}

	@Override
	public String getNomeEmpCentralizadora() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// Paging compares user codes rather than ids, matching the ordering returned by
		// getOrderBy.
		return ParametrosWhere.createWhere("aa30.aa30user < :atrib1", "atrib1", getAa30user());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("aa30.aa30user > :atrib1", "atrib1", getAa30user());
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
		return new String[]{
			"aa30.aa30user"
		};
	}

	@Override
	public String[] getCamposF4() {
		// Each entry is semicolon-separated: column path, display label, then a one-letter code.
		return new String[]{
				"aa30.aa30user;Usuário;C",
				"aa30.aa30nome;Nome;N"
				};
	}

	@Override
	public String getJoinF4() {
		return null;
	}
	
	
	public String getParametroString(final String nomeParametro){
		return encontraParametro(nomeParametro);
	}
	
	/**
	 * The text is parsed through Decimal before intValue, so it must be in a format Decimal
	 * accepts.
	 */
	public Integer getParametroInteger(final String nomeParametro){
		final String strParam = encontraParametro(nomeParametro);
		if (strParam != null){
			return new Decimal(strParam).intValue();
		}
		return null;
	}
	
	public Decimal getParametroDecimal(final String nomeParametro){
		final String strParam = encontraParametro(nomeParametro);
		if (strParam != null){
			return new Decimal(strParam);
		}
		return null;
	}
	
	public Date getParametroDate(final String nomeParametro){
		// A new formatter on each call avoids sharing a SimpleDateFormat, which is not
		// thread-safe. Text not in day/month/year form raises MultitecRuntimeException naming the
		// parameter and the value found.
		final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		final String strParam = encontraParametro(nomeParametro);
		if (strParam != null){
			try {
				return sdf.parse(strParam);
			} catch (final ParseException e) {
				throw new MultitecRuntimeException("Erro ao formatar parâmetro para data. Nome do parâmetro: "
						+ nomeParametro + " Valor encontrado " + strParam);
			}
		}
		return null;
	}
	
	/**
	 * A null Aa301 list always fails, even for optional parameters. The Parametro definition is
	 * fetched before the loop because both the empty-content check and the not-found check need
	 * it.
	 */
	private String encontraParametro(final String nomeParametro) {
		if (this.getAa301s() == null) {
			throw new ValidacaoException("Parâmetro não existe para o usuário logado: " + nomeParametro);
		}
		final Parametro parametro = Aa301.getParametro(nomeParametro);

		for (final Aa301 p : getAa301s()) {

			// Names match case-insensitively and the first match decides, so any later duplicate
			// entry is ignored.
			if (p.getAa301ccp().equalsIgnoreCase(nomeParametro)) {
				final String valorParam = p.getAa301conteudo();

				if (valorParam == null) {
					if (parametro.isConteudoObrigatorio()) {
							throw new ValidacaoException("Parâmetro " + nomeParametro + " do usuário logado está sem conteúdo.");
					}
					return null;
				} else {
					return valorParam;
				}
			}
		}
		// Reached only when no entry matched, so a missing optional parameter gives null rather
		// than an error.
		if (parametro.isRequerido()) {
			throw new ValidacaoException("Parâmetro não existe para o usuário logado: " + nomeParametro);
		}
		return null; 
	}

	

}
