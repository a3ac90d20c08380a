/*
 * Imports financial documents from a pipe-separated text file, one document per line. importarTXT
 * checks the file and both launch codes, then opens one transaction. For each line it resolves the
 * entity through selecionarEntidade, then the document type, holder, operation and up to five
 * representatives, using the caller's defaults where a field is blank. Each line becomes a Da02
 * with one Da021 detail and one Da0211 sub-detail, saved by Da02BO. Any invalid line aborts the
 * import and rolls back every line already saved.
 */
package sam.business.scf;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import sam.dao.cgs.Ab02DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;

public class SCF0109BO extends ProcessoMultitec {
	/**
	 * DAO handles are fetched once in the constructor from the shared factory and reused for every
	 * line of an import.
	 */
	private Ab80DAO abEntidadeDAO;
	private Ab15DAO abTiposDocDAO;
	private Ab19DAO abPontosDAO;
	private Ab02DAO abCarteirasDAO;

	public SCF0109BO() {
		abEntidadeDAO = RootDAO.factory.getAb80DAO();
		abTiposDocDAO = RootDAO.factory.getAb15DAO();
		abPontosDAO = RootDAO.factory.getAb19DAO();
		abCarteirasDAO = RootDAO.factory.getAb02DAO();
	}

	/**
	 * lancementoDevedor and historicoDevedor apply to lines whose field 0 is "0", and the Credor
	 * pair applies to all other lines. Both launch codes need a value nature, because it becomes
	 * the nature of each line's sub-detail.
	 */
	public void importarTXT(String pathLayout, Ab15 ab15, Ab19 ab19, Ab02 portador, Date dataEmissao,
			Ab49 lancementoDevedor, String historicoDevedor, Ab49 lancementoCredor, String historicoCredor)
			throws ThreadCanceladaException, Exception, ValidacaoException, IOException {
		Transaction tx = null;
		try {
			if (pathLayout == null)
				throw new ValidacaoException("É necessário informar o arquivo.");

			File arquivo = new File(pathLayout);

			if (arquivo.isDirectory())
				throw new ValidacaoException("Necessário informar o arquivo.");
			if (!arquivo.exists())
				throw new ValidacaoException("Arquivo inexistente.");

			if (lancementoCredor == null)
				throw new ValidacaoException(
						"Necessário informar o código de lançamento financeiro para documentos a pagar.");
			if (lancementoCredor.getAb40ByAb49natvalor() == null)
				throw new ValidacaoException(
						"O código de lançamento financeiro informado para documentos a pagar não possui natureza para o valor.");

			if (lancementoDevedor == null)
				throw new ValidacaoException(
						"Necessário informar o código de lançamento financeiro para documentos a receber.");
			if (lancementoDevedor.getAb40ByAb49natvalor() == null)
				throw new ValidacaoException(
						"O código de lançamento financeiro informado para documentos a receber não possui natureza para o valor.");

			// One transaction spans the whole file, so the documents are committed together after
			// the last line or not at all.
			tx = super.openTransaction();
			tx.beginTransaction();

			Da02BO da02BO = factory.getDa02BO();

			File file = new File(pathLayout);
			TextFile textFile = new TextFile(file, true, "|", TextFile.TipoArquivo.LEITURA);
			try {

				// 1-based line counter quoted in validation messages; it advances only after a
				// line has been saved.
				int linha = 1;

				while (textFile.nextLine()) {
					// Field 0 is also parsed below as the document's integer class, so it must be
					// numeric. "0" selects the receivable launch code and history; anything else
					// selects the payable pair.
					boolean deb = textFile.getCampo(0).equals("0");

					Ab49 lancamento = deb ? lancementoDevedor : lancementoCredor;

					String historico = deb ? historicoDevedor : historicoCredor;

					Ab80 entidade = null;

					// Field 1 is the entity code and field 2 its NI; either may identify the
					// entity.
					entidade = selecionarEntidade(textFile.getCampo(1), textFile.getCampo(2));

					if (entidade == null)
						throw new ValidacaoException(
								"A entidade informada no arquivo não foi encontrada. Linha: " + linha);

					Ab80 representante = null;

					Ab15 documentType = null;

					// Fields 3, 7 and 8 name the document type, holder and operation. A blank
					// field takes the default passed in, which must not then be null; a code that
					// is not found fails the line.
					if (textFile.getCampo(3).length() > 0) {
						documentType = abTiposDocDAO.findByUniqueKey(textFile.getCampo(3));
						if (documentType == null)
							throw new ValidacaoException(
									"O tipo de documento informado no arquivo não foi encontrado. Linha: " + linha);
					} else {
						documentType = ab15;
						if (ab15 == null)
							throw new ValidacaoException("Necessário informar o tipo de documento default.");
					}

					Ab02 ab02 = null;

					if (textFile.getCampo(7).length() > 0) {
						ab02 = abCarteirasDAO.findByUniqueKey(textFile.getCampo(7));
						if (ab02 == null)
							throw new ValidacaoException(
									"O portador informado no arquivo não foi encontrado. Linha: " + linha);
					} else {
						ab02 = portador;
						if (portador == null)
							throw new ValidacaoException("Necessário informar o portador default.");
					}

					Ab19 operacao = null;

					if (textFile.getCampo(8).length() > 0) {
						operacao = abPontosDAO.findByUniqueKey(1, textFile.getCampo(8));
						if (operacao == null)
							throw new ValidacaoException(
									"A operação informada no arquivo não foi encontrada. Linha: " + linha);
					} else {
						operacao = ab19;
						if (operacao == null)
							throw new ValidacaoException("Necessário informar a operação default.");
					}

					// Fields 20 to 24 hold optional representative codes. A blank field leaves
					// that representative null, and a code that is not found fails the line.
					if (textFile.getCampo(20).length() > 0) {
						representante = abEntidadeDAO.findByCodigo(textFile.getCampo(20));
						if (representante == null)
							throw new ValidacaoException("O representante 0 informado no arquivo não foi encontrado. Linha: " + linha);
					}

					Ab80 representante1 = null;

					if (textFile.getCampo(21).length() > 0) {
						representante1 = abEntidadeDAO.findByCodigo(textFile.getCampo(21));
						if (representante1 == null)
							throw new ValidacaoException("O representante 1 informado no arquivo não foi encontrado. Linha: " + linha);
					}

					Ab80 representante2 = null;

					if (textFile.getCampo(22).length() > 0) {
						representante2 = abEntidadeDAO.findByCodigo(textFile.getCampo(22));
						if (representante2 == null)
							throw new ValidacaoException("O representante 2 informado no arquivo não foi encontrado. Linha: " + linha);
					}

					Ab80 representante3 = null;

					if (textFile.getCampo(23).length() > 0) {
						representante3 = abEntidadeDAO.findByCodigo(textFile.getCampo(23));
						if (representante3 == null)
							throw new ValidacaoException("O representante 3 informado no arquivo não foi encontrado. Linha: " + linha);
					}

					Ab80 representante4 = null;

					if (textFile.getCampo(24).length() > 0) {
						representante4 = abEntidadeDAO.findByCodigo(textFile.getCampo(24));
						if (representante4 == null)
							throw new ValidacaoException("O representante 4 informado no arquivo não foi encontrado. Linha: " + linha);
					}

					Da02 documentFinanceiro = new Da02();

					Da021 documentDetailDevedor = new Da021();

					Da0211 documentDetailCredito = new Da0211();

					// Field 10 is the emission date and is replaced by dataEmissao when blank or
					// unparseable. Fields 11 to 13 and 19 are further dates, 14 to 18 and 25 to 29
					// are amounts in cents, 4 and 9 are integers, and 5, 6 and 30 are text copied
					// as read.
					documentFinanceiro.comporEntidade(
							getVariaveisDoSistema().getEmpresaCentralizadora(documentFinanceiro.getNomeEmpCentralizadora()), lancamento, historico,
							historico, Integer.parseInt(textFile.getCampo(0)), entidade, documentType, Integer.parseInt(textFile.getCampo(4)),
							textFile.getCampo(5),
							textFile.getCampo(6),
							0, ab02, operacao, null,
							Integer.parseInt(textFile.getCampo(9)),
							0, null, null, formatarData(textFile.getCampo(10)) == null ? dataEmissao : formatarData(textFile.getCampo(10)),
							formatarData(textFile.getCampo(11)), formatarData(textFile.getCampo(12)), formatarData(textFile.getCampo(13)), null, null,
							null, formatarValor(textFile.getCampo(14)), formatarValor(textFile.getCampo(15)), formatarValor(textFile.getCampo(16)),
							formatarValor(textFile.getCampo(17)), formatarValor(textFile.getCampo(18)), formatarData(textFile.getCampo(19)),
							new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), representante,
							representante1, representante2, representante3, representante4, 
							 formatarValor(textFile.getCampo(25)),  formatarValor(textFile.getCampo(26)),
									 formatarValor(textFile.getCampo(27)),  formatarValor(textFile.getCampo(28)), 
									 formatarValor(textFile.getCampo(29)), null, null, 0, null, "SCF0109",
							null, textFile.getCampo(30), MetodosDiversos.getDataUsrUltimaAlteracao(), getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

					// The detail and sub-detail both carry the full amount from field 14, with the
					// cost centre and value nature taken from the chosen launch code.
					documentDetailDevedor.comporEntidade(documentFinanceiro, lancamento.getAb20ByAb49cc(), formatarValor(textFile.getCampo(14)));

					documentDetailCredito.comporEntidade(documentDetailDevedor, lancamento.getAb40ByAb49natvalor(),
							formatarValor(textFile.getCampo(14)));

					da02BO.gravaDocumentoFinanceiro(documentFinanceiro);
					linha++;
				}

			} finally {
				// The reader is closed before commit or rollback, whether the loop ends normally
				// or by an exception.
				textFile.close();
			}
			RootDAO.commit(tx);
		} catch (IOException e) {
			RootDAO.rollback(tx);
			throw new IOException("Erro na leitura do arquivo.");
		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}

	/**
	 * Looks the entity up by code first and falls back to the NI when no entity is found; returns
	 * null when both are blank.
	 */
	private Ab80 selecionarEntidade(String codEntidade, String ni) {
		if (codEntidade == null && ni == null)
			return null;

		if (codEntidade.length() == 0 && ni.length() == 0)
			return null;

		Ab80 entidade = null;

		if (codEntidade.length() > 0)
			entidade = abEntidadeDAO.findByCodigo(codEntidade.trim());

		// The NI fallback keeps only digits and fetches candidates sharing its first two digits.
		// It returns the first candidate whose stored NI, also reduced to digits, matches exactly.
		// Example: "12.345-6" becomes "123456", and candidates are fetched with prefix "12".
		if (entidade == null && ni != null) {
			ni = StringUtils.filtrarNumeros(ni.trim());

			if (ni != null) {
				ListResultSet listResultSet = abEntidadeDAO.findIdsEntidadesAndNI(ni.substring(0, 2), 2);

				if (listResultSet != null && listResultSet.size() > 0) {

					for (int pos = 0; pos < listResultSet.size(); pos++) {

						if (StringUtils.filtrarNumeros(listResultSet.getString(pos, "aa80ni")).equals(ni)) {
							Long id = listResultSet.getLong(pos, "ab80id");
							return abEntidadeDAO.get(id, false);
						}

					}
				}

			}
		}
		return entidade;
	}

	/**
	 * Parses dates written as ddMMyyyy; null, blank or unparseable text yields null, which the
	 * import treats as no date.
	 */
	private Date formatarData(String valor) {
		if (valor != null) {
			valor = valor.trim();
		}
		if (valor == null || valor.length() == 0)
			return null;

		Date retorno = null;
		SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy");
		try {
			retorno = df.parse(valor);
		} catch (Exception e) {
		}

		return retorno;
	}

	/**
	 * Reads amounts as whole cents and divides them by 100 to two decimals, so "12345" becomes
	 * 123.45; null or blank text becomes zero.
	 */
	private Decimal formatarValor(String valor) {
		if (valor != null) {
			valor = valor.trim();
		}
		if (valor == null || valor.length() == 0) {
			return new Decimal(0);
		}

		Decimal retorno = new Decimal(valor);

		return retorno.divide(new Decimal(100), Scale.ROUND_2);
	}
}
