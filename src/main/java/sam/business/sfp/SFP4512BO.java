/*
 * Posts or exports the vacation and 13th-salary provisions for one provision record and an
 * optional complementary one. contabilizarProvisao reads provision values per cost center and
 * finds the accounting sheet for each cost center by a prefix of its code. For each positive value
 * that has a matching standard entry on the sheet, it either builds ledger entries in a batch or
 * collects rows for a fixed-width text file. The file is written in one of two layouts, fed by the
 * two private helpers. All work shares one transaction that is committed at the end and rolled
 * back on any exception. The provision record is flagged as processed inside that same
 * transaction, and cancellation is checked on every row.
 */
package sam.business.sfp;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab24DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb30DAO;
import sam.dao.sfp.Fb311DAO;
import sam.dao.sfp.Fb31DAO;
import sam.dao.sgc.Eb071DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.kernel.util.TextFile;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import cadastro.Ab20;
import cadastro.Ab23;
import cadastro.Ab24;
import sam.vo.sfp.Fb30;
import sam.vo.sfp.Fb31;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;
import sam.vo.sgc.Eb0711;

/**
 * 
 * Business referente ao processo <b>Contabilizar Provisão</b><br>
 * 
 */
public class SFP4512BO extends ProcessoMultitec
{

	/**
	 * Each DAO is taken from the shared RootDAO factory when the instance is created and is reused
	 * by every call to contabilizarProvisao.
	 */
	private Fb30DAO fb30dao = RootDAO.factory.getFb30DAO();

	private Ab24DAO ab24dao = RootDAO.factory.getAb24DAO();

	private Fb31DAO fb31dao = RootDAO.factory.getFb31DAO();

	private Fb311DAO fb311dao = RootDAO.factory.getFb311DAO();

	private Ab20DAO ab20dao = RootDAO.factory.getAb20DAO();

	private Eb071DAO eb071dao = RootDAO.factory.getEb071DAO();

	/**
	 * Gera os lançamentos para contabilização da provisão.
	 * 
	 * @param fb31
	 *            Parametro para contabilização (Primeira Planilha).
	 * @param fb31Comp
	 *            Parametro para contabilização (Complementar).
	 * @param lote
	 *            Lote contabil que será utilizado para contabilizar a provisão. Caso seja informado, o
	 *            sistema vai contabilizar a provisão sem gerar um novo lote. Caso não seja
	 *            informado será gerado um novo lote e o seu valor será calculado pelo somatório das
	 *            provisões.
	 * @param descricao
	 *            Descrição do lote de contabilização.
	 * @param dataLote
	 *            Data do lote de contabilização.
	 * @param dataLancamento
	 *            Data dos lançamentos de contabilização.
	 * @param agrupar
	 *            Indica se deve ser feito o agrupamento de lançamentos do lote.
	 * @param nivelCentroCusto
	 *            Indica o nível do centro de custo atual.
	 * @param diretorio
	 *            Indica o caminho da gravação do arquivo.
	 * @param nomeArquivo
	 *            Indica o nome do arquivo.
	 * @param contabilizar
	 *            Indica se está sendo feita contabilização ou nao.
	 * @param formatoArquivo
	 *            Indica se está sendo gerado o arquivo para o modo SAP (0) ou DOMINIO.
	 * @param dataArquivo
	 *            data utilizada, caso o layout seja o DOMINIO.
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void contabilizarProvisao(Fb31 fb31, Fb31 fb31Comp, Eb07 lote, String descricao, Date dataLote, Date dataLancamento, boolean agrupar,
			int nivelCentroCusto, String diretorio, String nomeArquivo, boolean contabilizar, int formatoArquivo, Date dataArquivo)
			throws ThreadCanceladaException, Exception, ValidacaoException
	{
		// Declared outside the try so the catch and finally blocks at the end can reach it; it
		// stays null if openTransaction throws.
		Transaction transaction = null;

		try
		{

			super.setMensagem("Contabilizando provis\u00e3o de f\u00e9rias e 13\u00ba sal\u00e1rio.");

			// The transaction is opened and begun before any read or write, so the batch, the
			// entries and the flag update on fb31 are all committed or rolled back together.
			transaction = super.openTransaction();

			transaction.beginTransaction();

			// true builds a ledger batch in the database; false writes a text file instead. Both
			// paths end by flagging fb31 and committing.
			if (contabilizar)
			{
				// Rows are added by position in the column order given here: standard-entry code,
				// value, cost-center name, full cost-center code.
				MultiMap lancamentos = new MultiMap("lctoPad, valor, docEmit, cCusto");

				// Sums every value that is added as an entry. It is used only when a new batch is
				// created, as that batch's value; an existing batch passed in is not given this
				// total.
				Decimal totalLote = new Decimal(0);

				// Each returned row carries the cost-center code and name and eight provision
				// values: amount, FGTS, INSS and PIS, for vacation and for the 13th salary.
				ListResultSet valores = fb311dao.findValoresByContabilizacaoProvisao(fb31.getFb31id());

				if (valores != null && valores.size() > 0)
				{
					for (int x = 0; x < valores.size(); x++)
					{
						// Cancellation is checked once per row. The exception reaches the outer
						// catch, so nothing collected so far is saved.
						if (super.isCancelado())
							throw new ThreadCanceladaException();

						String codigoCusto = valores.getString(x, "ab20codigo");

						// nivelCentroCusto picks how much of the code is used to find the sheet: 0
						// keeps the first 2 characters, 1 keeps the first 4, and any other value
						// keeps the whole code. For example, "01020304" becomes "01" at level 0
						// and "0102" at level 1. A code shorter than the prefix makes substring
						// throw, which rolls back the whole run.
						Fb30 planilhaContabil = fb30dao
								.findPlanilhaContabilByCodigoCentroCusto(nivelCentroCusto == 0 ? codigoCusto.substring(0, 2) : nivelCentroCusto == 1 ? codigoCusto.substring(0, 4)
										: codigoCusto);

						// A cost center with no sheet is skipped without error, so its values are
						// neither posted nor added to totalLote.
						if (planilhaContabil != null)
						{
							String nomeCusto = valores.getString(x, "ab20nome");

							// Each of the eight values is posted only when the sheet has a
							// standard entry for that value and the value is greater than zero.
							// Zero and negative values are skipped.
							if (planilhaContabil.getAb24ByFb30lpvlrfer() != null && valores.getDecimal(x, "vlrFer").compareTo(new Decimal(0)) > 0)
							{
								// The row keeps the full cost-center code, not the prefix used for
								// the sheet lookup, so the cost-center record made later refers to
								// the exact cost center.
								lancamentos.addRow(planilhaContabil.getAb24ByFb30lpvlrfer().getAb24codigo(), valores.getDecimal(x, "vlrFer"), nomeCusto, codigoCusto);
								totalLote = totalLote.sum(valores.getDecimal(x, "vlrFer"));
							}

							if (planilhaContabil.getAb24ByFb30lpfgtsfer() != null && valores.getDecimal(x, "fgtsFer").compareTo(new Decimal(0)) > 0)
							{
								lancamentos.addRow(planilhaContabil.getAb24ByFb30lpfgtsfer().getAb24codigo(), valores.getDecimal(x, "fgtsFer"), nomeCusto, codigoCusto);
								totalLote = totalLote.sum(valores.getDecimal(x, "fgtsFer"));
							}

							if (planilhaContabil.getAb24ByFb30lpinssfer() != null && valores.getDecimal(x, "inssFer").compareTo(new Decimal(0)) > 0)
							{
								lancamentos.addRow(planilhaContabil.getAb24ByFb30lpinssfer().getAb24codigo(), valores.getDecimal(x, "inssFer"), nomeCusto, codigoCusto);
								totalLote = totalLote.sum(valores.getDecimal(x, "inssFer"));
							}

							if (planilhaContabil.getAb24ByFb30lppisfer() != null && valores.getDecimal(x, "pisFer").compareTo(new Decimal(0)) > 0)
							{
								lancamentos.addRow(planilhaContabil.getAb24ByFb30lppisfer().getAb24codigo(), valores.getDecimal(x, "pisFer"), nomeCusto, codigoCusto);
								totalLote = totalLote.sum(valores.getDecimal(x, "pisFer"));
							}

							if (planilhaContabil.getAb24ByFb30lpvlr13() != null && valores.getDecimal(x, "vlr13").compareTo(new Decimal(0)) > 0)
							{
								lancamentos.addRow(planilhaContabil.getAb24ByFb30lpvlr13().getAb24codigo(), valores.getDecimal(x, "vlr13"), nomeCusto, codigoCusto);
								totalLote = totalLote.sum(valores.getDecimal(x, "vlr13"));
							}

							if (planilhaContabil.getAb24ByFb30lpfgts13() != null && valores.getDecimal(x, "fgts13").compareTo(new Decimal(0)) > 0)
							{
								lancamentos.addRow(planilhaContabil.getAb24ByFb30lpfgts13().getAb24codigo(), valores.getDecimal(x, "fgts13"), nomeCusto, codigoCusto);
								totalLote = totalLote.sum(valores.getDecimal(x, "fgts13"));
							}

							if (planilhaContabil.getAb24ByFb30lpinss13() != null && valores.getDecimal(x, "inss13").compareTo(new Decimal(0)) > 0)
							{
								lancamentos.addRow(planilhaContabil.getAb24ByFb30lpinss13().getAb24codigo(), valores.getDecimal(x, "inss13"), nomeCusto, codigoCusto);
								totalLote = totalLote.sum(valores.getDecimal(x, "inss13"));
							}

							if (planilhaContabil.getAb24ByFb30lppis13() != null && valores.getDecimal(x, "pis13").compareTo(new Decimal(0)) > 0)
							{
								lancamentos.addRow(planilhaContabil.getAb24ByFb30lppis13().getAb24codigo(), valores.getDecimal(x, "pis13"), nomeCusto, codigoCusto);
								totalLote = totalLote.sum(valores.getDecimal(x, "pis13"));
							}
						}
					}
				}

				// The complementary record is optional. Its rows go through the same lookup but
				// use the sheet getters ending in "e", so complementary values are posted to a
				// separate set of standard entries. They are appended to the same lancamentos and
				// totalLote.
				if (fb31Comp != null)
				{
					ListResultSet valoresComp = fb311dao.findValoresByContabilizacaoProvisao(fb31Comp.getFb31id());

					if (valoresComp != null && valoresComp.size() > 0)
					{
						for (int x = 0; x < valoresComp.size(); x++)
						{
							if (super.isCancelado())
								throw new ThreadCanceladaException();

							String codigoCusto = valoresComp.getString(x, "ab20codigo");

							Fb30 planilhaContabil = fb30dao
									.findPlanilhaContabilByCodigoCentroCusto(nivelCentroCusto == 0 ? codigoCusto.substring(0, 2) : nivelCentroCusto == 1 ? codigoCusto.substring(0, 4) : codigoCusto);

							if (planilhaContabil != null)
							{
								String nomeCusto = valoresComp.getString(x, "ab20nome");

								if (planilhaContabil.getAb24ByFb30lpvlrfere() != null && valoresComp.getDecimal(x, "vlrFer").compareTo(new Decimal(0)) > 0)
								{
									lancamentos.addRow(planilhaContabil.getAb24ByFb30lpvlrfere().getAb24codigo(), valoresComp.getDecimal(x, "vlrFer"), nomeCusto, codigoCusto);
									totalLote = totalLote.sum(valoresComp.getDecimal(x, "vlrFer"));
								}

								if (planilhaContabil.getAb24ByFb30lpfgtsfere() != null && valoresComp.getDecimal(x, "fgtsFer").compareTo(new Decimal(0)) > 0)
								{
									lancamentos.addRow(planilhaContabil.getAb24ByFb30lpfgtsfere().getAb24codigo(), valoresComp.getDecimal(x, "fgtsFer"), nomeCusto, codigoCusto);
									totalLote = totalLote.sum(valoresComp.getDecimal(x, "fgtsFer"));
								}

								if (planilhaContabil.getAb24ByFb30lpinssfere() != null && valoresComp.getDecimal(x, "inssFer").compareTo(new Decimal(0)) > 0)
								{
									lancamentos.addRow(planilhaContabil.getAb24ByFb30lpinssfere().getAb24codigo(), valoresComp.getDecimal(x, "inssFer"), nomeCusto, codigoCusto);
									totalLote = totalLote.sum(valoresComp.getDecimal(x, "inssFer"));
								}

								if (planilhaContabil.getAb24ByFb30lppisfere() != null && valoresComp.getDecimal(x, "pisFer").compareTo(new Decimal(0)) > 0)
								{
									lancamentos.addRow(planilhaContabil.getAb24ByFb30lppisfere().getAb24codigo(), valoresComp.getDecimal(x, "pisFer"), nomeCusto, codigoCusto);
									totalLote = totalLote.sum(valoresComp.getDecimal(x, "pisFer"));
								}

								if (planilhaContabil.getAb24ByFb30lpvlr13e() != null && valoresComp.getDecimal(x, "vlr13").compareTo(new Decimal(0)) > 0)
								{
									lancamentos.addRow(planilhaContabil.getAb24ByFb30lpvlr13e().getAb24codigo(), valoresComp.getDecimal(x, "vlr13"), nomeCusto, codigoCusto);
									totalLote = totalLote.sum(valoresComp.getDecimal(x, "vlr13"));
								}

								if (planilhaContabil.getAb24ByFb30lpfgts13e() != null && valoresComp.getDecimal(x, "fgts13").compareTo(new Decimal(0)) > 0)
								{
									lancamentos.addRow(planilhaContabil.getAb24ByFb30lpfgts13e().getAb24codigo(), valoresComp.getDecimal(x, "fgts13"), nomeCusto, codigoCusto);
									totalLote = totalLote.sum(valoresComp.getDecimal(x, "fgts13"));
								}

								if (planilhaContabil.getAb24ByFb30lpinss13e() != null && valoresComp.getDecimal(x, "inss13").compareTo(new Decimal(0)) > 0)
								{
									lancamentos.addRow(planilhaContabil.getAb24ByFb30lpinss13e().getAb24codigo(), valoresComp.getDecimal(x, "inss13"), nomeCusto, codigoCusto);
									totalLote = totalLote.sum(valoresComp.getDecimal(x, "inss13"));
								}

								if (planilhaContabil.getAb24ByFb30lppis13e() != null && valoresComp.getDecimal(x, "pis13").compareTo(new Decimal(0)) > 0)
								{
									lancamentos.addRow(planilhaContabil.getAb24ByFb30lppis13e().getAb24codigo(), valoresComp.getDecimal(x, "pis13"), nomeCusto, codigoCusto);
									totalLote = totalLote.sum(valoresComp.getDecimal(x, "pis13"));
								}
							}
						}
					}
				}

				// When no row was collected, no batch or entry is created, but fb31 is still
				// flagged and saved below.
				if (lancamentos != null && lancamentos.size() > 0)
				{
					// A new batch numbers its entries from 1. An existing batch continues from the
					// next number its entries leave free, so the numbers do not collide.
					Integer sequenciaLancamento = 1;

					if (lote == null)
					{
						// The new batch takes its value from totalLote. Its identifier is the
						// current day, month and four-digit year joined to the user login by a
						// semicolon.
						lote = new Eb07();

						Aa65 empresaCentralizadora = getVariaveisDoSistema().getEmpresaCentralizadora(lote.getNomeEmpCentralizadora());

						Aa30 usuario = getVariaveisDoSistema().getUsuarioLogado();

						String identificador = new SimpleDateFormat("ddMMyyyy").format(new Date()) + ";" + usuario.getAa30user();

						lote.comporEntidade(empresaCentralizadora, descricao, dataLote, totalLote, 1, 0, new Date(), "SFP4512", usuario, identificador,
								usuario.getAa30niveldefault());
					}
					else
						sequenciaLancamento = eb071dao.findProxNumLctoByLote(lote.getEb07id());

					for (int x = 0; x < lancamentos.size(); x++)
					{
						if (isCancelado())
							throw new ThreadCanceladaException();

						// The standard entry is loaded again by its code to reach its debit and
						// credit accounts, its group and its history.
						Ab24 lcPadCosultaBD = ab24dao.findByUniqueKey(lancamentos.getValorString(x, "lctoPad"));

						// Type 1 when the debit account requires a cost center, otherwise 2 when
						// the credit account does, otherwise 0. When both require one, the debit
						// side wins.
						int tipoLcto = lcPadCosultaBD.getAb21ByAb24ctadeb().getAb21icc().intValue() == 1 ? 1 : lcPadCosultaBD.getAb21ByAb24ctacred().getAb21icc().intValue() == 1 ? 2 : 0;

						// The group's text takes precedence over the entry's own history text.
						String historico = lcPadCosultaBD.getAb23() != null ? lcPadCosultaBD.getAb23().getAb23redacao() : lcPadCosultaBD.getAb24hist();

						Eb071 lancamento = new Eb071();

						// The cost-center name collected in docEmit is passed as the document
						// field. The running sequence number gives each entry its position in the
						// batch.
						lancamento.comporEntidade(lote, sequenciaLancamento, lcPadCosultaBD, dataLancamento, lcPadCosultaBD.getAb21ByAb24ctadeb(), lcPadCosultaBD.getAb21ByAb24ctacred(),
								tipoLcto, lancamentos.getValorDecimal(x, "valor"), historico, lcPadCosultaBD.getAb24ci(), null, null, 0, null, null, lancamentos.getValorString(x, "docEmit"),
								null);

						// A cost-center record is built only when at least one of the two accounts
						// requires a cost center. The value is the full entry value, and the cost
						// center is found by its full code.
						if (lcPadCosultaBD.getAb21ByAb24ctadeb().getAb21icc().intValue() == 1 || lcPadCosultaBD.getAb21ByAb24ctacred().getAb21icc().intValue() == 1)
						{
							Ab20 centroCusto = ab20dao.findByUniqueKey(lancamentos.getValorString(x, "cCusto"));

							Eb0711 centroCustoLote = new Eb0711();

							centroCustoLote.comporEntidade(lancamento, centroCusto, lancamentos.getValorDecimal(x, "valor"));
						}

						// Incremented once per entry, so the numbers stay consecutive in the order
						// the rows were collected.
						sequenciaLancamento++;
					}

					// Saved only after every entry of the run has been composed against the batch.
					factory.getEb07BO().gravarLoteContabil(lote, false);

					// Grouping runs after saving and works from the batch id.
					if (agrupar)
					{
						factory.getEb071BO().agruparLancamentos(lote.getEb07id());
					}
				}

				// Only fb31 is flagged; fb31Comp is read but not updated. The save is part of the
				// transaction, so a later failure undoes it.
				fb31.setFb31sgc(1);

				fb31dao.saveOrUpdate(fb31);

			}
			else
			{
				// This inner catch rethrows unchanged. The rollback happens in the outer catch.
				try
				{

					// Checks run in order: name, directory, is-a-directory, exists. A path that
					// does not exist already fails the isDirectory test and gets that message.
					if (nomeArquivo == null)
						throw new ValidacaoException("Necess\u00e1rio informar o nome do arquivo.");

					if (diretorio == null)
						throw new ValidacaoException("Necess\u00e1rio informar o diret\u00f3rio.");

					File arquivoDiretorio = new File(diretorio);

					if (!arquivoDiretorio.isDirectory())
						throw new ValidacaoException("Diret\u00f3rio informado n\u00e3o \u00e9 um diret\u00f3rio v\u00e1lido.");

					if (!arquivoDiretorio.exists())
						throw new ValidacaoException("Diret\u00f3rio inexistente.");

					// US locale with pattern "0.00" and no grouping gives a dot decimal separator
					// and exactly two decimals: 1234.5 becomes "1234.50", never "1,234.50".
					NumberFormat format = NumberFormat.getNumberInstance(Locale.US);

					((DecimalFormat) format).applyPattern("0.00");

					format.setMinimumFractionDigits(2);

					format.setGroupingUsed(false);

					// 0 selects the layout with one line per debit or credit side. Any other value
					// selects the layout with header, entry, cost-center and trailer records.
					if (formatoArquivo == 0)
					{

						// Each posted value becomes two rows here, one per account side, added by
						// incluirLancamentoDebCredSAP.
						MultiMap lancamentos = new MultiMap("conta, tipo, valor, cCusto, historico");

						// Collection follows the same sheet lookup and the same zero and null
						// filters as the ledger path, but builds file rows instead of entries.
						ListResultSet valores = fb311dao.findValoresByContabilizacaoProvisao(fb31.getFb31id());

						if (valores != null && valores.size() > 0)
						{
							for (int x = 0; x < valores.size(); x++)
							{
								if (super.isCancelado())
									throw new ThreadCanceladaException();

								String codigoCusto = valores.getString(x, "ab20codigo");

								Fb30 planilhaContabil = fb30dao.findPlanilhaContabilByCodigoCentroCusto(nivelCentroCusto == 0 ? codigoCusto.substring(0, 2)
										: nivelCentroCusto == 1 ? codigoCusto.substring(0, 4) : codigoCusto);

								if (planilhaContabil != null)
								{

									if (planilhaContabil.getAb24ByFb30lpvlrfer() != null && valores.getDecimal(x, "vlrFer").compareTo(new Decimal(0)) > 0)
									{

										incluirLancamentoDebCredSAP(lancamentos, planilhaContabil.getAb24ByFb30lpvlrfer(), valores.getDecimal(x, "vlrFer"), codigoCusto);

									}

									if (planilhaContabil.getAb24ByFb30lpfgtsfer() != null && valores.getDecimal(x, "fgtsFer").compareTo(new Decimal(0)) > 0)
									{

										incluirLancamentoDebCredSAP(lancamentos, planilhaContabil.getAb24ByFb30lpfgtsfer(), valores.getDecimal(x, "fgtsFer"), codigoCusto);

									}

									if (planilhaContabil.getAb24ByFb30lpinssfer() != null && valores.getDecimal(x, "inssFer").compareTo(new Decimal(0)) > 0)
									{

										incluirLancamentoDebCredSAP(lancamentos, planilhaContabil.getAb24ByFb30lpinssfer(), valores.getDecimal(x, "inssFer"), codigoCusto);

									}

									if (planilhaContabil.getAb24ByFb30lppisfer() != null && valores.getDecimal(x, "pisFer").compareTo(new Decimal(0)) > 0)
									{

										incluirLancamentoDebCredSAP(lancamentos, planilhaContabil.getAb24ByFb30lppisfer(), valores.getDecimal(x, "pisFer"), codigoCusto);

									}

									if (planilhaContabil.getAb24ByFb30lpvlr13() != null && valores.getDecimal(x, "vlr13").compareTo(new Decimal(0)) > 0)
									{

										incluirLancamentoDebCredSAP(lancamentos, planilhaContabil.getAb24ByFb30lpvlr13(), valores.getDecimal(x, "vlr13"), codigoCusto);

									}

									if (planilhaContabil.getAb24ByFb30lpfgts13() != null && valores.getDecimal(x, "fgts13").compareTo(new Decimal(0)) > 0)
									{

										incluirLancamentoDebCredSAP(lancamentos, planilhaContabil.getAb24ByFb30lpfgts13(), valores.getDecimal(x, "fgts13"), codigoCusto);

									}

									if (planilhaContabil.getAb24ByFb30lpinss13() != null && valores.getDecimal(x, "inss13").compareTo(new Decimal(0)) > 0)
									{

										incluirLancamentoDebCredSAP(lancamentos, planilhaContabil.getAb24ByFb30lpinss13(), valores.getDecimal(x, "inss13"), codigoCusto);

									}

									if (planilhaContabil.getAb24ByFb30lppis13() != null && valores.getDecimal(x, "pis13").compareTo(new Decimal(0)) > 0)
									{

										incluirLancamentoDebCredSAP(lancamentos, planilhaContabil.getAb24ByFb30lppis13(), valores.getDecimal(x, "pis13"), codigoCusto);

									}

								}
							}
						}

						// The complementary values again use the sheet getters ending in "e" and
						// are appended to the same rows.
						if (fb31Comp != null)
						{
							ListResultSet valoresComp = fb311dao.findValoresByContabilizacaoProvisao(fb31Comp.getFb31id());

							if (valoresComp != null && valoresComp.size() > 0)
							{
								for (int x = 0; x < valoresComp.size(); x++)
								{
									if (super.isCancelado())
										throw new ThreadCanceladaException();

									String codigoCusto = valoresComp.getString(x, "ab20codigo");

									Fb30 planilhaContabil = fb30dao
											.findPlanilhaContabilByCodigoCentroCusto(nivelCentroCusto == 0 ? codigoCusto.substring(0, 2) : nivelCentroCusto == 1 ? codigoCusto.substring(0, 4) : codigoCusto);

									if (planilhaContabil != null)
									{

										if (planilhaContabil.getAb24ByFb30lpvlrfere() != null && valoresComp.getDecimal(x, "vlrFer").compareTo(new Decimal(0)) > 0)
										{

											incluirLancamentoDebCredSAP(lancamentos, planilhaContabil.getAb24ByFb30lpvlrfere(), valoresComp.getDecimal(x, "vlrFer"), codigoCusto);

										}

										if (planilhaContabil.getAb24ByFb30lpfgtsfere() != null && valoresComp.getDecimal(x, "fgtsFer").compareTo(new Decimal(0)) > 0)
										{

											incluirLancamentoDebCredSAP(lancamentos, planilhaContabil.getAb24ByFb30lpfgtsfere(), valoresComp.getDecimal(x, "fgtsFer"), codigoCusto);

										}

										if (planilhaContabil.getAb24ByFb30lpinssfere() != null && valoresComp.getDecimal(x, "inssFer").compareTo(new Decimal(0)) > 0)
										{

											incluirLancamentoDebCredSAP(lancamentos, planilhaContabil.getAb24ByFb30lpinssfere(), valoresComp.getDecimal(x, "inssFer"), codigoCusto);

										}

										if (planilhaContabil.getAb24ByFb30lppisfere() != null && valoresComp.getDecimal(x, "pisFer").compareTo(new Decimal(0)) > 0)
										{

											incluirLancamentoDebCredSAP(lancamentos, planilhaContabil.getAb24ByFb30lppisfere(), valoresComp.getDecimal(x, "pisFer"), codigoCusto);

										}

										if (planilhaContabil.getAb24ByFb30lpvlr13e() != null && valoresComp.getDecimal(x, "vlr13").compareTo(new Decimal(0)) > 0)
										{

											incluirLancamentoDebCredSAP(lancamentos, planilhaContabil.getAb24ByFb30lpvlr13e(), valoresComp.getDecimal(x, "vlr13"), codigoCusto);

										}

										if (planilhaContabil.getAb24ByFb30lpfgts13e() != null && valoresComp.getDecimal(x, "fgts13").compareTo(new Decimal(0)) > 0)
										{

											incluirLancamentoDebCredSAP(lancamentos, planilhaContabil.getAb24ByFb30lpfgts13e(), valoresComp.getDecimal(x, "fgts13"), codigoCusto);

										}

										if (planilhaContabil.getAb24ByFb30lpinss13e() != null && valoresComp.getDecimal(x, "inss13").compareTo(new Decimal(0)) > 0)
										{

											incluirLancamentoDebCredSAP(lancamentos, planilhaContabil.getAb24ByFb30lpinss13e(), valoresComp.getDecimal(x, "inss13"), codigoCusto);

										}

										if (planilhaContabil.getAb24ByFb30lppis13e() != null && valoresComp.getDecimal(x, "pis13").compareTo(new Decimal(0)) > 0)
										{

											incluirLancamentoDebCredSAP(lancamentos, planilhaContabil.getAb24ByFb30lppis13e(), valoresComp.getDecimal(x, "pis13"), codigoCusto);

										}

									}
								}
							}
						}

						// In this layout the file is created only when there are rows. With none,
						// no file is written, but fb31 is still flagged below.
						if (lancamentos != null && lancamentos.size() > 0)
						{
							// The name is upper-cased and ".txt" is appended; "saida" in the
							// directory gives a file named "SAIDA.txt".
							String caminhoNomeArquivo = diretorio + File.separator + nomeArquivo.toUpperCase() + ".txt";

							TextFile fileGer = new TextFile(caminhoNomeArquivo, true, "", TextFile.TipoArquivo.ESCRITA);

							// The finally closes the file even when cancellation or a write error
							// interrupts the loop.
							try
							{
								super.setMensagem("Gerando arquivo Txt");

								for (int x = 0; x < lancamentos.size(); x++)
								{

									if (isCancelado())
										throw new ThreadCanceladaException();

									String cCusto = null;

									StringBuilder linha = null;

									// Only accounts whose code starts with neither "1" nor "2"
									// carry a cost center. It is the first 6 characters of the
									// full code, so a code shorter than 6 characters would make
									// substring throw.
									if (!lancamentos.getValorString(x, "conta").startsWith("1") && !lancamentos.getValorString(x, "conta").startsWith("2"))
									{
										cCusto = lancamentos.getValorString(x, "cCusto") != null ? lancamentos.getValorString(x, "cCusto").substring(0, 6) : "";
									}
									else
									{
										cCusto = "";
									}

									// Each line has fixed-width fields in this order: account 10,
									// side code 2, value 15 with '0' fill, cost center 10, history
									// 50.
									fileGer.print(lancamentos.getValorString(x, "conta"), 10);

									fileGer.print(lancamentos.getValorString(x, "tipo"), 2);

									// The value is rounded to two places before formatting, so the
									// text always has two decimals, e.g. "1234.50".
									fileGer.print(format.format(lancamentos.getValorDecimal(x, "valor").round(2)), 15, '0', true);

									fileGer.print(cCusto, 10);

									fileGer.print(lancamentos.getValorString(x, "historico"), 50);

									fileGer.newLine();

								}

							}
							finally
							{
								fileGer.close();
							}

						}
					}
					else
					{

						// This layout writes the file even when no rows are found, always with its
						// header, user record and trailer.
						String caminhoNomeArquivo = diretorio + File.separator + nomeArquivo.toUpperCase() + ".txt";

						TextFile fileGer = new TextFile(caminhoNomeArquivo, true, "", TextFile.TipoArquivo.ESCRITA);

						try
						{
							super.setMensagem("Gerando arquivo txt");

							SimpleDateFormat dataPadraoDominio = new SimpleDateFormat("dd/MM/yyyy");

							Calendar data = new GregorianCalendar();

							// The record's month counts from 1 while Calendar counts from 0, hence
							// the minus one. Month 2 becomes Calendar month 1, February, and the
							// day is set to the first.
							data.set(Calendar.MONTH, (fb31.getFb31mes()).intValue() - 1);
							data.set(Calendar.YEAR, fb31.getFb31ano().intValue());
							data.set(Calendar.DAY_OF_MONTH, 1);

							// A copy of the first day whose day field is set to that month's last
							// day, so February gives 28 or 29 depending on the year.
							Calendar dataFinal = new GregorianCalendar();
							dataFinal.setTime(data.getTime());
							dataFinal.set(Calendar.DAY_OF_MONTH, dataFinal.getActualMaximum(Calendar.DAY_OF_MONTH));

							Aa65 empresaAtiva = getVariaveisDoSistema().getEmpresaAtiva();

							fileGer.print("01", 2);
							// Company code in 7 positions and its registration number, stripped to
							// digits, in 14, both filled with '0'.
							fileGer.print(empresaAtiva.getAa65codigo(), 7, '0', true);
							fileGer.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 14, '0', true);
							// The period covered by the header is the first and last day of the
							// record's month, in dd/MM/yyyy.
							fileGer.print(dataPadraoDominio.format(data.getTime()), 10);
							fileGer.print(dataPadraoDominio.format(dataFinal.getTime()), 10);
							fileGer.print("N", 1);

							// layout do ERP
							fileGer.print("05", 2);

							// layout específico
							fileGer.print("00000", 5);

							// layout do dominio
							fileGer.print("1", 1);
							fileGer.print("17", 2);

							fileGer.newLine();

							// The second record carries the file date passed by the caller and the
							// login of the current user.
							fileGer.print("02", 2);
							fileGer.print("0000001", 7);
							fileGer.print("X", 1);
							fileGer.print(dataPadraoDominio.format(dataArquivo), 10);
							fileGer.print(getVariaveisDoSistema().getUsuarioLogado().getAa30user(), 30);
							fileGer.print(StringUtils.space(100), 100);

							fileGer.newLine();

							// The debit and credit cost-center flags are stored with each row so
							// the write loop can decide on a cost-center record without loading
							// the entry again.
							MultiMap lancamentos = new MultiMap("contaDeb, contaCred, valor, cCusto, historico, iccDeb, iccCred");

							ListResultSet valores = fb311dao.findValoresByContabilizacaoProvisao(fb31.getFb31id());

							if (valores != null && valores.size() > 0)
							{
								for (int x = 0; x < valores.size(); x++)
								{
									if (super.isCancelado())
										throw new ThreadCanceladaException();

									String codigoCusto = valores.getString(x, "ab20codigo");

									Fb30 planilhaContabil = fb30dao.findPlanilhaContabilByCodigoCentroCusto(nivelCentroCusto == 0 ? codigoCusto.substring(0, 2)
											: nivelCentroCusto == 1 ? codigoCusto.substring(0, 4) : codigoCusto);

									if (planilhaContabil != null)
									{
										if (planilhaContabil.getAb24ByFb30lpvlrfer() != null && valores.getDecimal(x, "vlrFer").compareTo(new Decimal(0)) > 0)
										{
											incluirLancamentoDebCredDominio(lancamentos, planilhaContabil.getAb24ByFb30lpvlrfer(), valores.getDecimal(x, "vlrFer"), codigoCusto);
										}

										if (planilhaContabil.getAb24ByFb30lpfgtsfer() != null && valores.getDecimal(x, "fgtsFer").compareTo(new Decimal(0)) > 0)
										{
											incluirLancamentoDebCredDominio(lancamentos, planilhaContabil.getAb24ByFb30lpfgtsfer(), valores.getDecimal(x, "fgtsFer"), codigoCusto);
										}

										if (planilhaContabil.getAb24ByFb30lpinssfer() != null && valores.getDecimal(x, "inssFer").compareTo(new Decimal(0)) > 0)
										{
											incluirLancamentoDebCredDominio(lancamentos, planilhaContabil.getAb24ByFb30lpinssfer(), valores.getDecimal(x, "inssFer"), codigoCusto);
										}

										if (planilhaContabil.getAb24ByFb30lppisfer() != null && valores.getDecimal(x, "pisFer").compareTo(new Decimal(0)) > 0)
										{
											incluirLancamentoDebCredDominio(lancamentos, planilhaContabil.getAb24ByFb30lppisfer(), valores.getDecimal(x, "pisFer"), codigoCusto);
										}

										if (planilhaContabil.getAb24ByFb30lpvlr13() != null && valores.getDecimal(x, "vlr13").compareTo(new Decimal(0)) > 0)
										{
											incluirLancamentoDebCredDominio(lancamentos, planilhaContabil.getAb24ByFb30lpvlr13(), valores.getDecimal(x, "vlr13"), codigoCusto);
										}

										if (planilhaContabil.getAb24ByFb30lpfgts13() != null && valores.getDecimal(x, "fgts13").compareTo(new Decimal(0)) > 0)
										{
											incluirLancamentoDebCredDominio(lancamentos, planilhaContabil.getAb24ByFb30lpfgts13(), valores.getDecimal(x, "fgts13"), codigoCusto);
										}

										if (planilhaContabil.getAb24ByFb30lpinss13() != null && valores.getDecimal(x, "inss13").compareTo(new Decimal(0)) > 0)
										{
											incluirLancamentoDebCredDominio(lancamentos, planilhaContabil.getAb24ByFb30lpinss13(), valores.getDecimal(x, "inss13"), codigoCusto);
										}

										if (planilhaContabil.getAb24ByFb30lppis13() != null && valores.getDecimal(x, "pis13").compareTo(new Decimal(0)) > 0)
										{
											incluirLancamentoDebCredDominio(lancamentos, planilhaContabil.getAb24ByFb30lppis13(), valores.getDecimal(x, "pis13"), codigoCusto);
										}

									}
								}
							}

							// The complementary values are added with the getters ending in "e",
							// as in the other two paths.
							if (fb31Comp != null)
							{
								ListResultSet valoresComp = fb311dao.findValoresByContabilizacaoProvisao(fb31Comp.getFb31id());

								if (valoresComp != null && valoresComp.size() > 0)
								{
									for (int x = 0; x < valoresComp.size(); x++)
									{
										if (super.isCancelado())
											throw new ThreadCanceladaException();

										String codigoCusto = valoresComp.getString(x, "ab20codigo");

										Fb30 planilhaContabil = fb30dao
												.findPlanilhaContabilByCodigoCentroCusto(nivelCentroCusto == 0 ? codigoCusto.substring(0, 2) : nivelCentroCusto == 1 ? codigoCusto.substring(0, 4) : codigoCusto);

										if (planilhaContabil != null)
										{
											if (planilhaContabil.getAb24ByFb30lpvlrfere() != null && valoresComp.getDecimal(x, "vlrFer").compareTo(new Decimal(0)) > 0)
											{

												incluirLancamentoDebCredDominio(lancamentos, planilhaContabil.getAb24ByFb30lpvlrfere(), valoresComp.getDecimal(x, "vlrFer"), codigoCusto);

											}

											if (planilhaContabil.getAb24ByFb30lpfgtsfere() != null && valoresComp.getDecimal(x, "fgtsFer").compareTo(new Decimal(0)) > 0)
											{

												incluirLancamentoDebCredDominio(lancamentos, planilhaContabil.getAb24ByFb30lpfgtsfere(), valoresComp.getDecimal(x, "fgtsFer"), codigoCusto);

											}

											if (planilhaContabil.getAb24ByFb30lpinssfere() != null && valoresComp.getDecimal(x, "inssFer").compareTo(new Decimal(0)) > 0)
											{

												incluirLancamentoDebCredDominio(lancamentos, planilhaContabil.getAb24ByFb30lpinssfere(), valoresComp.getDecimal(x, "inssFer"), codigoCusto);

											}

											if (planilhaContabil.getAb24ByFb30lppisfere() != null && valoresComp.getDecimal(x, "pisFer").compareTo(new Decimal(0)) > 0)
											{

												incluirLancamentoDebCredDominio(lancamentos, planilhaContabil.getAb24ByFb30lppisfere(), valoresComp.getDecimal(x, "pisFer"), codigoCusto);

											}

											if (planilhaContabil.getAb24ByFb30lpvlr13e() != null && valoresComp.getDecimal(x, "vlr13").compareTo(new Decimal(0)) > 0)
											{

												incluirLancamentoDebCredDominio(lancamentos, planilhaContabil.getAb24ByFb30lpvlr13e(), valoresComp.getDecimal(x, "vlr13"), codigoCusto);

											}

											if (planilhaContabil.getAb24ByFb30lpfgts13e() != null && valoresComp.getDecimal(x, "fgts13").compareTo(new Decimal(0)) > 0)
											{

												incluirLancamentoDebCredDominio(lancamentos, planilhaContabil.getAb24ByFb30lpfgts13e(), valoresComp.getDecimal(x, "fgts13"), codigoCusto);

											}

											if (planilhaContabil.getAb24ByFb30lpinss13e() != null && valoresComp.getDecimal(x, "inss13").compareTo(new Decimal(0)) > 0)
											{

												incluirLancamentoDebCredDominio(lancamentos, planilhaContabil.getAb24ByFb30lpinss13e(), valoresComp.getDecimal(x, "inss13"), codigoCusto);

											}

											if (planilhaContabil.getAb24ByFb30lppis13e() != null && valoresComp.getDecimal(x, "pis13").compareTo(new Decimal(0)) > 0)
											{

												incluirLancamentoDebCredDominio(lancamentos, planilhaContabil.getAb24ByFb30lppis13e(), valoresComp.getDecimal(x, "pis13"), codigoCusto);

											}

										}
									}
								}
							}

							if (lancamentos != null && lancamentos.size() > 0)
							{

								for (int x = 0; x < lancamentos.size(); x++)
								{
									if (isCancelado())
										throw new ThreadCanceladaException();

									// The progress message names the full cost-center code of the
									// row being written.
									super.setMensagem("Gerando arquivo txt para o centro de custo " + lancamentos.getValorString(x, "cCusto"));

									// Entry record "03": the sequence x+1 in 7 positions with '0'
									// fill, both account codes, the value, then history in 512
									// positions.
									fileGer.print("03", 2);
									fileGer.print(x + 1, 7, '0', true);
									fileGer.print(lancamentos.getValorString(x, "contaDeb"), 7);
									fileGer.print(lancamentos.getValorString(x, "contaCred"), 7);
									fileGer.print(format.format(lancamentos.getValorDecimal(x, "valor").round(2)), 15, '0', true);
									fileGer.print("0000000", 7);
									fileGer.print(lancamentos.getValorString(x, "historico"), 512);
									fileGer.print("0000000", 7);
									fileGer.print(StringUtils.space(100), 100);

									fileGer.newLine();

									// registro de centro de custo quando alguma das contas o exige
									if (lancamentos.getValorInteger(x, "iccDeb").intValue() == 1 || lancamentos.getValorInteger(x, "iccCred").intValue() == 1)
									{
										// Looked up by the full code kept in the row.
										Ab20 centroCusto = ab20dao.findByUniqueKey(lancamentos.getValorString(x, "cCusto"));

										fileGer.print("05", 2);
										// Repeats the sequence of the entry just written, which
										// ties this cost-center record to that entry.
										fileGer.print(x + 1, 7, '0', true);
										// The cost-center code is written only on the side whose
										// account requires it; the other side gets an empty field
										// filled with '0'.
										fileGer.print(lancamentos.getValorInteger(x, "iccDeb").intValue() == 1 ? centroCusto.getAb20codigo() : "", 7, '0', true);
										fileGer.print(lancamentos.getValorInteger(x, "iccCred").intValue() == 1 ? centroCusto.getAb20codigo() : "", 7, '0', true);
										fileGer.print(format.format(lancamentos.getValorDecimal(x, "valor").round(2)), 15, '0', true);
										fileGer.print(StringUtils.space(100), 100);

										fileGer.newLine();
									}

								}

							}
							// The trailer is written even when no entries were found.
							fileGer.print("99", 2);
							fileGer.print(StringUtils.space(98), 98);

							fileGer.newLine();

						}
						finally
						{
							fileGer.close();
						}

					}

					// Reached only after the file was written and closed without error, so a
					// failed export leaves fb31 unflagged after the rollback.
					fb31.setFb31sgc(1);

					fb31dao.saveOrUpdate(fb31);

				}
				catch (Exception e)
				{
					throw e;
				}
			}

			// Commit follows either branch. Any exception above skips it and reaches the rollback.
			RootDAO.commit(transaction);

		}
		catch (Exception e)
		{
			RootDAO.rollback(transaction);
			throw e;
		}
		finally
		{
			// The session is closed on every outcome, after commit or rollback.
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Método criado para pegar os valores referente a importação do arquivo SAP.
	 * 
	 * @param multiMap
	 * @param lctoPad
	 * @param valor
	 * @param codigoCusto
	 */
	private void incluirLancamentoDebCredSAP(MultiMap multiMap, Ab24 lctoPad, Decimal valor, String codigoCusto)
	{
		// History text for one SAP file row. It uses the group's text when the standard entry has
		// a group, otherwise the entry's own history, and cuts either to 50 characters to match
		// the history width. A 60-character text keeps its first 50. Only the entry's own history
		// may be null, and then the history is null.
		Ab23 grupo = lctoPad.getAb23();

		String complementoHistorico = null;

		if (grupo != null)
		{

			complementoHistorico = grupo.getAb23redacao().length() > 50 ? grupo.getAb23redacao().substring(0, 50) : grupo.getAb23redacao();

		}
		else
		{

			complementoHistorico = lctoPad.getAb24hist() != null ? (lctoPad.getAb24hist().length() > 50 ? lctoPad.getAb24hist().substring(0, 50) : lctoPad.getAb24hist()) : null;

		}

		// The auxiliary account code is used. When it is missing, the literal "SEM CONTA" is
		// written in its place.
		String ctaDeb = lctoPad.getAb21ByAb24ctadeb().getAb21codaux() != null ? lctoPad.getAb21ByAb24ctadeb().getAb21codaux() : "SEM CONTA";

		String ctaCred = lctoPad.getAb21ByAb24ctacred().getAb21codaux() != null ? lctoPad.getAb21ByAb24ctacred().getAb21codaux() : "SEM CONTA";

		// One value becomes two rows with the same value, cost center and history: the debit
		// account with side code "40" and the credit account with side code "50".
		multiMap.addRow(ctaDeb, "40", valor, codigoCusto, complementoHistorico);
		multiMap.addRow(ctaCred, "50", valor, codigoCusto, complementoHistorico);
	}

	/**
	 * Método criado para pegar os valores referentes à importação do arquivo DOMINIO.
	 * 
	 * @param multiMap
	 * @param lctoPad
	 * @param valor
	 * @param codigoCusto
	 */
	private void incluirLancamentoDebCredDominio(MultiMap multiMap, Ab24 lctoPad, Decimal valor, String codigoCusto)
	{
		// History is built from the group's text when there is a group, otherwise from the entry's
		// own history, through montarHistorico with no other arguments. No 50-character cut is
		// applied here.
		String complementoHistorico = MetodosDiversos.montarHistorico((lctoPad.getAb23() != null ? lctoPad.getAb23().getAb23redacao() : lctoPad.getAb24hist()), null, 0, null, null, null, null,
				null, null, null);

		String ctaDeb = lctoPad.getAb21ByAb24ctadeb().getAb21codaux() != null ? lctoPad.getAb21ByAb24ctadeb().getAb21codaux() : "SEM CONTA";

		String ctaCred = lctoPad.getAb21ByAb24ctacred().getAb21codaux() != null ? lctoPad.getAb21ByAb24ctacred().getAb21codaux() : "SEM CONTA";

		// Unlike the SAP helper, one row holds both accounts, along with each account's
		// cost-center flag, which the "05" record uses.
		multiMap.addRow(ctaDeb, ctaCred, valor, codigoCusto, complementoHistorico, lctoPad.getAb21ByAb24ctadeb().getAb21icc(), lctoPad.getAb21ByAb24ctacred().getAb21icc());

	}
}
