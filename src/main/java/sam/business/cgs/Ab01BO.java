/*
 * Maintains the Ab01 parameter records through Ab01DAO. It bulk-saves a validated MultiMap of
 * parameters, updates single parameters, moves some date parameters of the SCE application in one
 * direction only, and builds read-only maps and listings from the static Ab01.parametros catalogue
 * or from ranges of stored codes. Every writing method opens its own transaction, commits on
 * success, rolls back and rethrows on any exception, and closes the session in finally. Codes have
 * the form APP-CCP and are split at the first hyphen.
 */
package sam.business.cgs;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.Custom;
import cadastro.Ab01;
import cadastro.Parametro;

public class Ab01BO extends ProcessoMultitec {

	/**
	 * Obtained from the factory when the object is built and shared by every method here.
	 */
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();

	/**
	 * Each MultiMap row must carry the columns "Parametro", "Codigo" and "Conteudo".
	 */
	public void salvarParametros(MultiMap parametros) throws Exception, ValidacaoException {
		Transaction trn = null;
		try {
			trn = super.openTransaction();
			trn.beginTransaction();
			// Every row is validated before anything is deleted, so the first invalid row throws,
			// the transaction rolls back, and the stored records stay as they were.
			for (int i = 0; i < parametros.size(); i++) {
				validarParametro((Parametro) parametros.getValueAt(i, "Parametro"), parametros.getValorString(i, "Codigo"), parametros.getValorString(i, "Conteudo"));
			}
			super.setMensagem("Excluindo parâmetros.");
			// Clears the records selected by the DAO before rewriting; a row skipped below stays
			// absent afterwards.
			ab01Dao.deleteByEmpresaAndNotCustom();
			for (int i = 0; i < parametros.size(); i++) {
				super.setMensagem("Compondo parâmetro: " + parametros.getValorString(i, "Codigo") + ".");

				Parametro p = (Parametro) parametros.getValueAt(i, "Parametro");
				// Splits at the first hyphen, so "SCE-DATAATUAL" gives app "SCE" and ccp
				// "DATAATUAL". A code without a hyphen gives -1 and substring throws, which rolls
				// back the whole save.
				int separador = parametros.getValorString(i, "Codigo").indexOf("-");
				String app = parametros.getValorString(i, "Codigo").substring(0, separador);
				String ccp = parametros.getValorString(i, "Codigo").substring(separador + 1);
				String conteudo = parametros.getValorString(i, "Conteudo");

				// A row with null content is written only when its Parametro is required; optional
				// empty rows are dropped.
				if (conteudo != null || p.isRequerido()) {
					// For CST, an existing record with the same (ccp, app) key is updated in
					// place. Other applications always get a fresh Ab01.
					if (app.equalsIgnoreCase("CST")) {
						Ab01 ab01 = ab01Dao.findByUniqueKey(ccp, app);
						if (ab01 == null)
							ab01 = new Ab01();
						// The company is resolved from the record's own centralising-company name
						// before saving.
						ab01.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(ab01.getNomeEmpCentralizadora()));
						ab01.setAb01aplic(app);
						ab01.setAb01ccp(ccp);
						ab01.setAb01conteudo(conteudo);
						ab01Dao.salvarEspecificoBOParametro(ab01);
					} else {
						Ab01 ab01 = new Ab01();
						ab01.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(ab01.getNomeEmpCentralizadora()));
						ab01.setAb01aplic(app);
						ab01.setAb01ccp(ccp);
						ab01.setAb01conteudo(conteudo);
						ab01Dao.salvarEspecificoBOParametro(ab01);
					}
				}
			}
			RootDAO.commit(trn);
		} catch (Exception e) {
			RootDAO.rollback(trn);
			throw e;
		} finally {
			RootDAO.closeSession(trn);
		}
	}

	/**
	 * A null value fails only when the parameter is both required and has mandatory content; any
	 * other null passes. A tipo outside 0–2 gets no content check.
	 */
	public void validarParametro(Parametro p, String codigo, String conteudo) throws Exception, ValidacaoException {
		if (conteudo == null && p.isRequerido() && p.isConteudoObrigatorio()) {
			throw new ValidacaoException("O parâmetro " + codigo + " é obrigatório.");

		} else if (conteudo != null) {
			// tipos: 0 = caracteres, 1 = numérico, 2 = data
			if (p.getTipo() == 0) {
				// intervaloFinal is the maximum length. With 10, an 11-character value is
				// rejected.
				if (conteudo.length() > p.getIntervaloFinal().intValue())
					throw new ValidacaoException("O conteúdo do parâmetro " + codigo + " deve ter até " + p.getIntervaloFinal().intValue() + " caracteres.");
			} else if (p.getTipo() == 1) {
				Decimal valor = null;
				try {
					valor = new Decimal(conteudo);
				} catch (NumberFormatException e) {
					throw new ValidacaoException("O conteúdo do parâmetro " + codigo + " deve ser do tipo numérico.");
				}
				// Both bounds are inclusive. With a range of 0 to 99, "99" passes and "100" fails.
				if (valor.compareTo(p.getIntervaloInicial()) < 0 || valor.compareTo(p.getIntervaloFinal()) > 0)
					throw new ValidacaoException("O conteúdo do parâmetro " + codigo + " está fora do intervalo obrigatório.");
			} else if (p.getTipo() == 2) {
				try {
					SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");
					// SimpleDateFormat is lenient by default and parses only the leading part of
					// the text, so the check confirms that the value starts in dd/MM/yyyy shape.
					formatador.parse(conteudo);
				} catch (ParseException e) {
					throw new ValidacaoException("O conteúdo do parâmetro " + codigo + " deve ser do tipo data (dd/MM/yyyy).");
				}
			}
		}
	}

	/**
	 * Updates only a record that already exists; if no record is found, nothing is written and the
	 * empty transaction still commits. It opens its own transaction even when called from
	 * atualizarDatasEstoque.
	 */
	public void atualizarParametro(String ccp, String app, String conteudo) throws Exception {
		Transaction trn = null;
		try {
			trn = super.openTransaction();
			trn.beginTransaction();
			Ab01 ab01 = ab01Dao.findByUniqueKey(ccp, app);
			if (ab01 != null) {
				// Note the argument order: the DAO key is (ccp, app), but the catalogue lookup
				// takes (app, ccp).
				Parametro p = Ab01.getParametro(app, ccp);
				// Unlike validarParametro, isRequerido is not consulted here; only
				// isConteudoObrigatorio blocks a null value.
				if (conteudo == null && p.isConteudoObrigatorio()) {
					throw new ValidacaoException("Necessário informar o conteúdo do parâmetro " + app + "-" + ccp + ".");
				} else {
					ab01.setAb01conteudo(conteudo);
					ab01Dao.salvarEspecificoBOParametro(ab01);
				}
			}
			RootDAO.commit(trn);
		} catch (Exception e) {
			RootDAO.rollback(trn);
			throw e;
		} finally {
			RootDAO.closeSession(trn);
		}
	}

	/**
	 * Works as an upsert: a missing record is created, and key and company fields are set on new
	 * and existing records alike.
	 */
	public void atualizarParametroSFP(String ccp, String app, String conteudo) throws Exception {
		Transaction trn = null;
		try {
			trn = super.openTransaction();
			trn.beginTransaction();
			Ab01 ab01 = ab01Dao.findByUniqueKey(ccp, app);

			if (ab01 == null) {
				ab01 = new Ab01();
			}
			ab01.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(ab01.getNomeEmpCentralizadora()));
			ab01.setAb01ccp(ccp);
			ab01.setAb01aplic(app);
			Parametro p = Ab01.getParametro(app, ccp);

			// Checked after the record is prepared but before saving, so a rejected null leaves
			// nothing written.
			if (conteudo == null && p.isConteudoObrigatorio())
				throw new ValidacaoException("Necessário informar o conteúdo do parâmetro " + app + "-" + ccp + ".");

			ab01.setAb01conteudo(conteudo);
			ab01Dao.salvarEspecificoBOParametro(ab01);

			RootDAO.commit(trn);
		} catch (Exception e) {
			RootDAO.rollback(trn);
			throw e;
		} finally {
			RootDAO.closeSession(trn);
		}
	}

	/**
	 * Keeps DATAATULCTOS at the earliest date seen, and only if the record exists. For example, a
	 * stored day 10 and an incoming day 5 of the same month gives day 5; an incoming day 12 keeps
	 * day 10.
	 */
	public void atualizarParametroDataAtuLctosSCE(Date data) throws Exception {
		Transaction trn = null;
		try {
			trn = super.openTransaction();
			trn.beginTransaction();

			SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");
			String app = "SCE";
			String ccp = "DATAATULCTOS";
			Ab01 ab01 = ab01Dao.findByUniqueKey(ccp, app);

			if (ab01 != null) {

				String dataString = null;

				if (ab01.getAb01conteudo() == null) {
					dataString = formatador.format(data).toString();
				} else {

					// Stored text that is not in dd/MM/yyyy throws ParseException, which rolls the
					// transaction back.
					Date dataCampo = formatador.parse(ab01.getAb01conteudo());

					// The stored value parses to midnight, while data may carry a time of day, so
					// an incoming date on the same day keeps the stored value.
					if (dataCampo.compareTo(data) > 0) {
						dataString = formatador.format(data).toString();
					} else {
						dataString = formatador.format(dataCampo).toString();
					}
				}
				if (dataString == null && Ab01.getParametro(app, ccp).isConteudoObrigatorio()) {
					throw new ValidacaoException("Necessário informar o conteúdo do parâmetro " + app + "-" + ccp + ".");
				}

				ab01.setAb01conteudo(dataString);
				ab01Dao.salvarEspecificoBOParametro(ab01);
			}
			RootDAO.commit(trn);

		} catch (Exception e) {
			RootDAO.rollback(trn);
			throw e;
		} finally {
			RootDAO.closeSession(trn);
		}
	}

	/**
	 * Moves DATABLOQLCT forward only: the value is replaced when it is empty or earlier than data,
	 * and otherwise kept unchanged.
	 */
	public void atualizarParametroDataBloqLctSCE(Date data) throws Exception {
		Transaction trn = null;
		try {
			trn = super.openTransaction();
			trn.beginTransaction();

			boolean alterar = false;
			SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");
			String app = "SCE";
			String ccp = "DATABLOQLCT";
			Ab01 ab01 = ab01Dao.findByUniqueKey(ccp, app);

			if (ab01 != null) {

				String dataString = null;

				if (ab01.getAb01conteudo() != null) {
					Date dataCampo = formatador.parse(ab01.getAb01conteudo());
					Date dataNova = data;

					if (dataCampo.compareTo(dataNova) < 0) {
						alterar = true;
					}
				} else {
					alterar = true;
				}
				if (alterar) {
					// data.getTime() is a long; DateFormat.format(Object) accepts a Number as
					// epoch milliseconds, so the result matches formatting the Date itself.
					dataString = formatador.format(data.getTime());
				} else {
					dataString = ab01.getAb01conteudo();
				}

				if (dataString == null && Ab01.getParametro(app, ccp).isConteudoObrigatorio()) {
					throw new ValidacaoException("Necessário informar o conteúdo do parâmetro " + app + "-" + ccp + ".");
				}
				ab01.setAb01conteudo(dataString);
				ab01Dao.salvarEspecificoBOParametro(ab01);
			}
			RootDAO.commit(trn);
		} catch (Exception e) {
			RootDAO.rollback(trn);
			throw e;
		} finally {
			RootDAO.closeSession(trn);
		}
	}

	/**
	 * Reads CAS records whose ccp falls between NOMEVALOR000 and NOMEVALOR129. Characters 9 to 11
	 * hold the number, so "NOMEVALOR042" maps its content to 42. If two records share a name, the
	 * last one read wins.
	 */
	public Map<String, Integer> comporCposValoresByNome() {
		Map<String, Integer> campos = new HashMap<String, Integer>();

		List<Ab01> camposValores = ab01Dao.findBetweenCcp("NOMEVALOR000", "NOMEVALOR129", "CAS");
		for (Ab01 ab01 : camposValores) {
			int numero = Integer.parseInt(ab01.getAb01ccp().substring(9, 12));
			campos.put(ab01.getAb01conteudo(), numero);
		}
		return campos;
	}

	/**
	 * Gives the inverse of comporCposValoresByNome: number to name, with one entry per stored
	 * code.
	 */
	@Custom(projeto = "Projeto Exemplo")
	public Map<Integer, String> comporCposNomeVlrsByNumero() {
		Map<Integer, String> campos = new HashMap<Integer, String>();

		List<Ab01> camposValores = ab01Dao.findBetweenCcp("NOMEVALOR000", "NOMEVALOR129", "CAS");
		for (Ab01 ab01 : camposValores) {
			int numero = Integer.parseInt(ab01.getAb01ccp().substring(9, 12));
			String nome = ab01.getAb01conteudo();
			campos.put(numero, nome);
		}
		return campos;
	}

	/**
	 * "ALTERARCAMPO" is 12 characters long, so substring(12, 15) reads the number
	 * ("ALTERARCAMPO007" gives 7). Content that is not numeric makes the Decimal constructor
	 * throw.
	 */
	public Map<Integer, Decimal> comporAlterarCampoByNumero() {
		Map<Integer, Decimal> campos = new HashMap<Integer, Decimal>();
		List<Ab01> camposAlterarCampo = ab01Dao.findBetweenCcp("ALTERARCAMPO000", "ALTERARCAMPO129", "CAS");
		for (Ab01 ab01 : camposAlterarCampo) {
			int numero = Integer.parseInt(ab01.getAb01ccp().substring(12, 15));
			String codigo = ab01.getAb01conteudo();
			campos.put(numero, new Decimal(codigo));
		}
		// Key 130 lies just past the 000–129 range read above, so it never overwrites a stored
		// entry and is always present with zero.
		campos.put(130, new Decimal(0));
		return campos;
	}

	/**
	 * datas[0] is the material date and datas[1] the product date, so the array needs at least two
	 * elements. Each flag updates its own parameter, and then DATAATUAL is set from the dates
	 * selected.
	 */
	public void atualizarDatasEstoque(final Date[] datas, final boolean atualizarMateriais,
			final boolean atualizarProdutos) throws Exception, ValidacaoException {
		Transaction trn = null;

		try {
			trn = super.openTransaction();
			trn.beginTransaction();
			final Date ultLctMaterial = datas[0];
			final Date ultLctProduto = datas[1];

			final SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");

			if (atualizarMateriais) {
				this.atualizarParametro("DATAULTLCTMAT", "SCE", (ultLctMaterial != null) ? formatador.format(ultLctMaterial) : null);
			}
			if (atualizarProdutos) {
				this.atualizarParametro("DATAULTLCTPROD", "SCE", (ultLctProduto != null) ? formatador.format(ultLctProduto) : null);
			}

			// With both flags set, the earlier non-null date is used. With a single flag, that
			// date is used even when it is null. A null result writes today's date.
			Date dataMenor = null;
			if (atualizarMateriais && atualizarProdutos) {
				if (ultLctMaterial != null && ultLctProduto != null) {
					// As the name says, this picks the earlier of the two dates.
					dataMenor = (ultLctMaterial.compareTo(ultLctProduto) > 0 ? ultLctProduto : ultLctMaterial);
				} else {
					if (ultLctMaterial != null)
						dataMenor = ultLctMaterial;
					else if (ultLctProduto != null)
						dataMenor = ultLctProduto;
				}
			} else {
				if (atualizarMateriais)
					dataMenor = ultLctMaterial;
				else if (atualizarProdutos)
					dataMenor = ultLctProduto;
			}
			// When neither flag is set, DATAATUAL is left untouched.
			if (atualizarMateriais || atualizarProdutos) {
				this.atualizarParametro("DATAATUAL", "SCE", (dataMenor != null) ? formatador.format(dataMenor) : formatador.format(new Date()));
			}

			RootDAO.commit(trn);
		} catch (Exception e) {
			RootDAO.rollback(trn);
			throw e;
		} finally {
			RootDAO.closeSession(trn);
		}
	}

	/**
	 * Codes are iterated in sorted order through a TreeSet, with one row per parameter plus extra
	 * rows for array positions.
	 */
	public MultiMap getAllParametros() {
		MultiMap parametros = new MultiMap("codigo, descricao, tipo, intervalo, obrigatorio, param");
		TreeSet<String> keys = new TreeSet<String>();
		keys.addAll(Ab01.parametros.keySet());
		String codigo;
		Parametro param;
		int linhaAtual = 0;

		for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
			codigo = (String) iterator.next();
			param = Ab01.parametros.get(codigo);
			parametros.addRow();
			parametros.setValueAt(codigo, linhaAtual, "codigo");
			String descricao = param.getDescricao();
			if (param.getTamArray() > 0)
				descricao = param.getDescricao() + ": 0 de " + (param.getTamArray() - 1);
			parametros.setValueAt(descricao, linhaAtual, "descricao");
			parametros.setValueAt(param.getTipo(), linhaAtual, "tipo");
			parametros.setValueAt(param.getIntervaloInicial() + " a " + param.getIntervaloFinal(), linhaAtual, "intervalo");
			// Uses the same condition under which validarParametro rejects a null value.
			parametros.setValueAt((param.isRequerido() && param.isConteudoObrigatorio()), linhaAtual, "obrigatorio");
			parametros.setValueAt(param, linhaAtual, "param");
			linhaAtual++;
			int tamArray = param.getTamArray();
			// For a code "X-ITEM00" with tamArray 12, final1 is "11" with two digits, and k runs
			// from 1 to 11. This replaces the last two characters, giving "X-ITEM01" through
			// "X-ITEM11" with descriptions "1 de 11" and so on. The base code is expected to end
			// in that many index digits.
			if (tamArray > 0) {
				// expande o parâmetro em uma linha por posição do array
				String final1 = "" + (tamArray - 1);
				NumberFormat numberFormat = NumberFormat.getIntegerInstance();
				numberFormat.setMinimumIntegerDigits(final1.length());
				for (int k = 1; k < tamArray; k++) {
					String newCodigo = codigo.substring(0, codigo.length() - final1.length()) + numberFormat.format(k);
					parametros.addRow();
					parametros.setValueAt(newCodigo, linhaAtual, "codigo");
					parametros.setValueAt(param.getDescricao() + ": " + k + " de " + (param.getTamArray() - 1), linhaAtual, "descricao");
					parametros.setValueAt(param.getTipo(), linhaAtual, "tipo");
					parametros.setValueAt(param.getIntervaloInicial() + " a " + param.getIntervaloFinal(), linhaAtual, "intervalo");
					parametros.setValueAt((param.isRequerido() && param.isConteudoObrigatorio()), linhaAtual, "obrigatorio");
					parametros.setValueAt(param, linhaAtual, "param");
					linhaAtual++;
				}
			}
		}
		return parametros;
	}

	public Set<String> getAllAplicativos() {
		Set<String> ret = new HashSet<String>();
		String codigo;
		String aplicativo;
		TreeSet<String> keys = new TreeSet<String>();
		keys.addAll(Ab01.parametros.keySet());
		for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
			codigo = (String) iterator.next();
			// A negative fromIndex counts as 0, so this is the first hyphen; a code without one
			// throws. The TreeSet returned yields the applications in sorted order.
			aplicativo = codigo.substring(0, codigo.indexOf("-", -1));
			ret.add(aplicativo);
		}

		TreeSet<String> ts = new TreeSet<String>();
		ts.addAll(ret);

		return ts;
	}

}
