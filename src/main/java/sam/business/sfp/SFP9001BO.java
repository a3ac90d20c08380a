package sam.business.sfp;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab24DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb04DAO;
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
import sam.vo.sfp.Fb04;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;
import sam.vo.sgc.Eb0711;

public class SFP9001BO extends ProcessoMultitec {
	private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();

	private Fb04DAO fb04dao = RootDAO.factory.getFb04DAO();

	private Ab20DAO ab20dao = RootDAO.factory.getAb20DAO();

	private Ab24DAO ab24dao = RootDAO.factory.getAb24DAO();

	/**
	 * Contabiliza a folha ou exporta os valores para arquivo texto.
	 * 
	 * @param eb07
	 *            - lote contábil.
	 * @param dataInicial
	 *            - Data inicial.
	 * @param dataFinal
	 *            - Data final.
	 * @param ids
	 *            - Identificadores.
	 * @param descricao
	 *            - Descrição.
	 * @param dataLote
	 *            - Data lote.
	 * @param dataLancamento
	 *            - Data lançamento.
	 * @param agrupar
	 *            - Agrupar.
	 * @param tipoAgrupamento
	 *            - Tipo de agrupamento.
	 * @param diretorio
	 *            - Diretório.
	 * @param nomeArquivo
	 *            - Nome do arquivo.
	 * @param contabilizar
	 *            - Contabilizar.
	 * @param tipoExportacao
	 *            - Tipo de exportação.
	 * @param dataGeracao
	 *            - Data geração.
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void gravarContabilizacao(Eb07 eb07,
			Date dataInicial,
			Date dataFinal,
			Set<Integer> ids,
			String descricao,
			Date dataLote,
			Date dataLancamento,
			boolean agrupar,
			int tipoAgrupamento,
			String diretorio,
			String nomeArquivo,
			boolean contabilizar,
			int tipoExportacao,
			Date dataGeracao
	) throws ThreadCanceladaException, Exception, ValidacaoException {
		// With contabilizar set, the data becomes an accounting batch inside one transaction;
		// otherwise it is written to a text file and nothing is persisted here.
		if (contabilizar) {
			Transaction transacao = null;

			// Método para Contabilização
			try {
				// Every write below, including the batch save and the grouping, runs in this one
				// transaction, so a cancellation or validation error rolls back all of it.
				transacao = super.openTransaction();
				transacao.beginTransaction();

				// Parâmetros do Método
				// LoteContábil vem INFORMADO ou NULO
				// ids, Identificadores dos Eventos informados
				// Filtros - DataInicial, DataFinal

				// Buscar
				ListResultSet lrsDados = this.fb011dao.findDadosFb011sByContabilizacaoFolha(dataInicial, dataFinal, ids);
				// ListaDe Lançamentos Padrão para Contabilização
				MultiMap mapLancamentos = null;
				// Total da Contabilização
				Decimal totalItemLancamento = null;
				// When the query returns no rows, nothing is created and the empty transaction is
				// simply committed.
				if ((lrsDados != null) && (lrsDados.size() > 0)) {
					// Criar Map de Lançamentos
					mapLancamentos = new MultiMap("lctoPad, valor, docObs, cCusto");
					// The total starts at zero and counts only rows that found a standard entry,
					// so it matches the sum of the item values and not every row returned.
					totalItemLancamento = new Decimal(0);
					// Carregar Map de Lançamentos
					for (int i = 0; i < lrsDados.size(); i++) {
						// Cancelado ?
						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						// Msg: Contabilizando centro de custo/evento:
						super.setMensagem("Contabilizando centro de custo/evento: " + lrsDados.getString(i, "ab20codigo") + " / " + lrsDados.getString(i, "ab93codigo"));

						// The full cost center code is kept for the message and the cCusto column;
						// only the lookup code is cut. A code shorter than 2 or 4 characters
						// throws StringIndexOutOfBoundsException here.
						String ab20codigo = lrsDados.getString(i, "ab20codigo");
						// Any tipoAgrupamento other than 0 or 1 looks up the cost center by its
						// full code.
						if (tipoAgrupamento == 0) { // Agrupar Centro Custo -> 2 dígitos
							ab20codigo = lrsDados.getString(i, "ab20codigo").substring(0, 2);
						} else if (tipoAgrupamento == 1) { // Agrupar Centro Custo -> 4 dígitos
							ab20codigo = lrsDados.getString(i, "ab20codigo").substring(0, 4);
						}
						// Buscar Centro Custo
						Ab20 ab20 = this.ab20dao.findByUniqueKey(ab20codigo);

						// Buscar Lançamento Padrão
						Fb04 fb04 = this.fb04dao.findByUniqueKey(lrsDados.getLong(i, "ab93id"), ab20.getAb20id(), lrsDados.getInteger(i, "fb01tipo"));
						// Rows without a standard entry for the event, cost center and type are
						// skipped silently and add nothing to the total.
						if (fb04 != null) {
							// Salvar em MapLancamentos
							mapLancamentos.addRow(fb04.getAb24().getAb24codigo(), lrsDados.getDecimal(i, "valor"), lrsDados.getString(i, "ab93nome"), lrsDados.getString(i, "ab20codigo"));
							totalItemLancamento = totalItemLancamento.sum(lrsDados.getDecimal(i, "valor"));
						}
					}

					// If every row was skipped, no batch is created or changed, even when eb07 was
					// passed in.
					if ((mapLancamentos != null) && (mapLancamentos.size() > 0)) {
						// A new batch takes the filtered total as its value; an existing batch
						// adds the total to its current value, e.g. 1000.00 plus 250.50 gives
						// 1250.50.
						if (eb07 == null) {
							// Criar um lote contábil caso não tenha sido informado
							eb07 = new Eb07();

							// Lote Modelo
							Aa65 aa65 = this.getVariaveisDoSistema().getEmpresaCentralizadora(eb07.getNomeEmpCentralizadora());
							Aa30 usuarioLogado = this.getVariaveisDoSistema().getUsuarioLogado();
							// The delivery stamp is today's date as ddMMyyyy, a semicolon and the
							// user login, e.g. "05032024;joao".
							String entregaXML = new SimpleDateFormat("ddMMyyyy").format(new Date()) + ";" + usuarioLogado.getAa30user();

							// Compor entidade
							eb07.comporEntidade(aa65, descricao, dataLote, totalItemLancamento, 1, 0, new Date(), "SFP9001", usuarioLogado, entregaXML, usuarioLogado.getAa30niveldefault());
						} else {
							// The items created below are appended to this batch, so its value
							// must grow by exactly their sum.
							eb07.setEb07valor(eb07.getEb07valor().sum(totalItemLancamento)); // Alterar
																								// o
																								// valor
																								// do
																								// lote
						}

						// Gerar Lançamentos Contábeis para cada Rubrica (lrsDados)
						for (int i = 0; i < mapLancamentos.size(); i++) {
							// Cancelado ?
							if (isCancelado()) {
								// Cancelling here rolls back the whole batch, including any items
								// already composed.
								throw new ThreadCanceladaException();
							}
							// Mensagem: Gerando... Lote
							super.setMensagem("Gerando lote contábil para o centro de custo " + mapLancamentos.getValorString(i, "cCusto"));

							// Buscar lançamento padrão
							Ab24 ab24 = this.ab24dao.findByUniqueKey(mapLancamentos.getValorString(i, "lctoPad"));

							// The code came from a standard entry loaded a moment earlier, so a
							// miss means it can no longer be found by that key.
							if (ab24 == null) {
								throw new ValidacaoException("Lançamento padrão " + mapLancamentos.getValorString(i, "lctoPad") + " não encontrado.");
							}

							// The debit account is checked first: when both accounts take a cost
							// center, the item is marked as debit (1).
							int tipoCCusto = 0; // Sem Centro Custo
							if (ab24.getAb21ByAb24ctadeb().getAb21icc().intValue() == 1) {
								tipoCCusto = 1; // Centro Custo Debito
							} else if (ab24.getAb21ByAb24ctacred().getAb21icc().intValue() == 1) {
								tipoCCusto = 2; // Centro Custo Credito
							}

							// The history text prefers the standard history redaction and falls
							// back to the entry's own history; docObs carries the event name.
							String historico = MetodosDiversos.montarHistorico(ab24.getAb23() != null ? ab24.getAb23().getAb23redacao() : ab24.getAb24hist(), null, 0, null, null, null, mapLancamentos.getValorString(i, "docObs"), null, null, null);

							// Gerar Item Contábil
							Eb071 eb071 = new Eb071();

							// Items are numbered from 1 in map order, and each standard entry
							// yields one item with its debit and credit accounts.
							eb071.comporEntidade(eb07, i + 1, ab24, dataLancamento, ab24.getAb21ByAb24ctadeb(), ab24.getAb21ByAb24ctacred(), tipoCCusto, mapLancamentos.getValorDecimal(i, "valor"), historico, ab24.getAb24ci(), null, null, 0, null, null, null, mapLancamentos.getValorString(i, "docObs"));

							// Gerar Custo para Item Contábil
							if ((ab24.getAb21ByAb24ctadeb().getAb21icc().intValue() == 1) || (ab24.getAb21ByAb24ctacred().getAb21icc().intValue() == 1)) {
								// Buscar Centro Custo
								Ab20 ab20 = this.ab20dao.findByUniqueKey(mapLancamentos.getValorString(i, "cCusto"));

								// The cost center is looked up by the full code, not the cut one,
								// so the cost record holds the original cost center.
								new Eb0711().comporEntidade(eb071, ab20, mapLancamentos.getValorDecimal(i, "valor"));
							}
						}

						// Salvar Lote Contábil
						ProcessoMultitec.factory.getEb07BO().gravarLoteContabil(eb07, false);

						// Agrupar
						if (agrupar || (tipoAgrupamento < 2)) {
							// Grouping runs after the save because it works on the stored batch
							// id; it also runs whenever tipoAgrupamento is 0 or 1, even with
							// agrupar false.
							ProcessoMultitec.factory.getEb071BO().agruparLancamentos(eb07.getEb07id());
						}
					}
				}
				// Confirmar gravação
				RootDAO.commit(transacao);
			} catch (Exception ex) {
				// Desfazer Alterações
				RootDAO.rollback(transacao);
				// The exception is passed on unchanged after the rollback, so callers still see
				// ThreadCanceladaException or ValidacaoException.
				throw ex;
			} finally {
				// Fechar a sessão
				RootDAO.closeSession(transacao);
			} // Fim : try, catch, finally
		} else {
			// The export path opens no transaction and only reads from the database.
			try {
				// Validar Nome Arquivo
				if (nomeArquivo == null) {
					throw new ValidacaoException("Necessário informar o nome do arquivo.");
				}

				// Validar Diretorio
				if (diretorio == null) {
					throw new ValidacaoException("Necessário informar o diretório.");
				}

				File file = new File(diretorio);
				// isDirectory is false for a missing path, so a missing directory gets the "not a
				// valid directory" message and the exists check after it is never reached.
				if (!file.isDirectory()) {
					throw new ValidacaoException("Diretório informado não é um diretório válido.");
				}

				if (!file.exists()) {
					throw new ValidacaoException("Diretório inexistente.");
				}

				// Exportar valores
				if (tipoExportacao == 0) {
					// Locale.US with pattern 0.00 and no grouping gives a dot separator and two
					// decimals, e.g. 1234.5 becomes "1234.50".
					NumberFormat decimal = NumberFormat.getNumberInstance(Locale.US);
					((DecimalFormat) decimal).applyPattern("0.00");
					decimal.setMinimumFractionDigits(2);
					decimal.setGroupingUsed(false);

					// Buscar
					ListResultSet lrsDados = this.fb011dao.findDadosFb011sByContabilizacaoFolha(dataInicial, dataFinal, ids);
					// ListaDe Lançamentos Padrão para Contabilização
					MultiMap mapLancamentos = null;
					// When no rows are found, no file is created in this layout.
					if ((lrsDados != null) && (lrsDados.size() > 0)) {
						// Criar Map de Lançamentos
						mapLancamentos = new MultiMap("conta, tipo, valor, cCusto, historico");

						// Carregar Map de Lançamentos
						for (int i = 0; i < lrsDados.size(); i++) {
							// Cancelado ?
							if (isCancelado()) {
								throw new ThreadCanceladaException();
							}

							// Msg: Exportando valores do centro
							// de custo/evento
							super.setMensagem("Exportando valores do centro de custo/evento: " + lrsDados.getString(i, "ab20codigo") + " / " + lrsDados.getString(i, "ab93codigo"));

							String ab20codigo = lrsDados.getString(i, "ab20codigo");
							if (tipoAgrupamento == 0) { // Agrupar
								// Centro
								// Custo
								// -> 2
								// dígitos
								ab20codigo = lrsDados.getString(i, "ab20codigo").substring(0, 2);
							} else if (tipoAgrupamento == 1) { // Agrupar
								// Centro
								// Custo
								// -> 4
								// dígitos
								ab20codigo = lrsDados.getString(i, "ab20codigo").substring(0, 4);
							}

							// Buscar Centro Custo
							Ab20 ab20 = this.ab20dao.findByUniqueKey(ab20codigo);

							// Buscar Lançamento Padrão
							Fb04 fb04 = this.fb04dao.findByUniqueKey(lrsDados.getLong(i, "ab93id"), ab20.getAb20id(), lrsDados.getInteger(i, "fb01tipo"));
							// Each event row produces two lines of equal value: the debit account
							// with type 40 and the credit account with type 50.
							if (fb04 != null) {
								Ab23 ab23 = fb04.getAb24().getAb23();
								Ab24 ab24 = fb04.getAb24();

								String historico = null;
								if (ab23 != null) {
									// The history is cut to 50 characters to fit the fixed-width
									// history field written below.
									historico = ab23.getAb23redacao().length() > 50 ? ab23.getAb23redacao().substring(0, 50) : ab23.getAb23redacao();
								} else if (ab24.getAb24hist() != null) {
									historico = ab24.getAb24hist().length() > 50 ? ab24.getAb24hist().substring(0, 50) : ab24.getAb24hist();
								}

								// An account without an auxiliary code is written as the literal
								// text SEM CONTA.
								String codAuxDebito = (ab24.getAb21ByAb24ctadeb().getAb21codaux() != null ? ab24.getAb21ByAb24ctadeb().getAb21codaux() : "SEM CONTA");
								String codAuxCredito = (ab24.getAb21ByAb24ctacred().getAb21codaux() != null ? ab24.getAb21ByAb24ctacred().getAb21codaux() : "SEM CONTA");

								// Salvar em MapLancamentos
								mapLancamentos.addRow(codAuxDebito, "40", lrsDados.getDecimal(i, "valor"), lrsDados.getString(i, "ab20codigo"), historico);
								mapLancamentos.addRow(codAuxCredito, "50", lrsDados.getDecimal(i, "valor"), lrsDados.getString(i, "ab20codigo"), historico);
							}
						}

						if ((mapLancamentos != null) && (mapLancamentos.size() > 0)) {
							// Localização
							String localizacao = diretorio + File.separator + nomeArquivo.toUpperCase() + ".txt";
							// The file name is upper-cased and given a .txt extension, e.g. folha
							// becomes FOLHA.txt.
							TextFile outFile = new TextFile(localizacao, true, "", TextFile.TipoArquivo.ESCRITA);

							// Gerar Arquivo .TXT
							try {
								super.setMensagem("Gerando arquivo txt");
								for (int i = 0; i < mapLancamentos.size(); i++) {
									// Cancelado ?
									if (isCancelado()) {
										throw new ThreadCanceladaException();
									}

									String ab20codigo = null;
									// Accounts whose code starts with 1 or 2 are written without a
									// cost center; the others take the first 6 characters of the
									// cost center, so a shorter code throws.
									if (mapLancamentos.getValorString(i, "conta").startsWith("1") || mapLancamentos.getValorString(i, "conta").startsWith("2")) {
										ab20codigo = "";
									} else {
										ab20codigo = mapLancamentos.getValorString(i, "cCusto") != null ? mapLancamentos.getValorString(i, "cCusto").substring(0, 6) : "";
									}

									// Conta
									outFile.print(mapLancamentos.getValorString(i, "conta"), 10);

									// Tipo
									outFile.print(mapLancamentos.getValorString(i, "tipo"), 2);

									// Valor
									outFile.print(decimal.format(mapLancamentos.getValorDecimal(i, "valor").round(2)), 15, '0', true);

									// Centro Custo
									outFile.print(ab20codigo, 10);

									// Histórico
									outFile.print(mapLancamentos.getValorString(i, "historico"), 50);

									outFile.newLine();
								}
							} finally {
								// The file is closed even when a cancellation or error stops the
								// loop part way.
								outFile.close();
							}
						}
					}
				} else {
					// This layout uses the default locale, and filtrarNumeros later strips the
					// separator, so 1234.50 is written as 123450 padded to 000000000123450.
					NumberFormat decimal = NumberFormat.getNumberInstance();
					decimal.setMinimumFractionDigits(2);
					decimal.setGroupingUsed(false);

					// Localização
					String localizacao = diretorio + File.separator + nomeArquivo.toUpperCase() + ".txt";
					// This layout always writes the header and trailer lines, even when no rows
					// are found.
					TextFile outFile = new TextFile(localizacao, true, "", TextFile.TipoArquivo.ESCRITA);

					// Gerar Arquivo .TXT
					try {
						super.setMensagem("Gerando arquivo txt");
						SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
						Aa65 aa65 = this.getVariaveisDoSistema().getEmpresaAtiva();

						// Linha de cabecalho
						// tipo registro
						outFile.print("01", 2);

						// Identificação da empresa
						outFile.print(aa65.getAa65codigo(), 7, '0', true);

						// CNPJ
						outFile.print(StringUtils.filtrarNumeros(aa65.getAa65ni()), 14, '0', true);

						// Data inicial
						outFile.print(dateFormat.format(dataInicial), 10);

						// Data final
						outFile.print(dateFormat.format(dataFinal), 10);

						// Tipo exportação
						outFile.print("N", 1);

						// Versão layout
						outFile.print("05", 2);

						// Codificação caracteres
						outFile.print("00000", 5);

						// Lote contábil montado
						outFile.print("1", 1);

						// Período
						outFile.print("17", 2);

						// Header record 01: company code, CNPJ digits, period dates as dd/MM/yyyy
						// and fixed layout values.
						outFile.newLine();

						// Linha Header
						// Tipo registro
						outFile.print("02", 2);

						// Código lote contábil
						outFile.print("0000001", 7);

						// Indicativo de conversão
						outFile.print("X", 1);

						// Data de rateio
						outFile.print(dateFormat.format(dataGeracao), 10);

						// Nome do usuário
						outFile.print(this.getVariaveisDoSistema().getUsuarioLogado().getAa30user(), 30);

						// Histórico
						outFile.print(StringUtils.space(100), 100);

						// Record 02 opens the one batch in the file, numbered 0000001 and dated
						// with dataGeracao.
						outFile.newLine();

						// ListaDe Lançamentos Padrão
						MultiMap mapLancamentos = null;
						// Buscar
						ListResultSet lrsDados = this.fb011dao.findDadosFb011sByContabilizacaoFolha(dataInicial, dataFinal, ids);
						// The total is accumulated but never written to this file.
						Decimal totalItemLancamento = null;
						if ((lrsDados != null) && (lrsDados.size() > 0)) {
							// Criar Map de Lançamentos
							mapLancamentos = new MultiMap("lctoPad, valor, docObs, cCusto");
							totalItemLancamento = new Decimal(0);
							// Carregar Map de Lançamentos
							for (int i = 0; i < lrsDados.size(); i++) {
								// Cancelado ?
								if (isCancelado()) {
									throw new ThreadCanceladaException();
								}

								// Msg: Exportando valores do centro
								// de custo/evento
								super.setMensagem("Exportando valores do centro de custo/evento: " + lrsDados.getString(i, "ab20codigo") + " / " + lrsDados.getString(i, "ab93codigo"));

								String ab20codigo = lrsDados.getString(i, "ab20codigo");
								if (tipoAgrupamento == 0) { // Agrupar
									// Centro
									// Custo
									// -> 2
									// dígitos
									ab20codigo = lrsDados.getString(i, "ab20codigo").substring(0, 2);
								} else if (tipoAgrupamento == 1) { // Agrupar
									// Centro
									// Custo
									// -> 4
									// dígitos
									ab20codigo = lrsDados.getString(i, "ab20codigo").substring(0, 4);
								}

								// Buscar Centro Custo
								Ab20 ab20 = this.ab20dao.findByUniqueKey(ab20codigo);

								// Buscar Lançamento Padrão
								Fb04 fb04 = this.fb04dao.findByUniqueKey(lrsDados.getLong(i, "ab93id"), ab20.getAb20id(), lrsDados.getInteger(i, "fb01tipo"));
								if (fb04 != null) {
									// Salvar em MapLancamentos
									mapLancamentos.addRow(fb04.getAb24().getAb24codigo(), lrsDados.getDecimal(i, "valor"), lrsDados.getString(i, "ab93nome"), lrsDados.getString(i, "ab20codigo"));
									totalItemLancamento = totalItemLancamento.sum(lrsDados.getDecimal(i, "valor"));
								}
							}

							if ((mapLancamentos != null) && (mapLancamentos.size() > 0)) {
								for (int i = 0; i < mapLancamentos.size(); i++) {
									if (isCancelado()) {
										throw new ThreadCanceladaException();
									}
									// Mensagem: Gerando arquivo txt
									super.setMensagem("Gerando arquivo txt para o centro de custo " + mapLancamentos.getValorString(i, "cCusto"));

									// Buscar lançamento padrão
									Ab24 ab24 = this.ab24dao.findByUniqueKey(mapLancamentos.getValorString(i, "lctoPad"));

									if (ab24 == null) {
										throw new ValidacaoException("Lançamento padrão " + mapLancamentos.getValorString(i, "lctoPad") + " não encontrado.");
									}

									// The debit account is checked first, so only one of the two
									// cost center fields in record 05 is filled.
									int tipoCCusto = 0; // Sem Centro Custo
									if (ab24.getAb21ByAb24ctadeb().getAb21icc().intValue() == 1) {
										tipoCCusto = 1; // Centro Custo Debito
									} else if (ab24.getAb21ByAb24ctacred().getAb21icc().intValue() == 1) {
										tipoCCusto = 2; // Centro Custo Credito
									}

									String historico = MetodosDiversos.montarHistorico(ab24.getAb23() != null ? ab24.getAb23().getAb23redacao() : ab24.getAb24hist(), null, 0, null, null, null, mapLancamentos.getValorString(i, "docObs"), null, null, null);

									// Tipo registro
									outFile.print("03", 2);

									// Numero sequencial
									outFile.print(i + 1, 7, '0', true);

									// Conta débito
									outFile.print((ab24.getAb21ByAb24ctadeb().getAb21codaux() != null ? ab24.getAb21ByAb24ctadeb().getAb21codaux() : "SEM CONTA"), 7);

									// Conta crédito
									outFile.print((ab24.getAb21ByAb24ctacred().getAb21codaux() != null ? ab24.getAb21ByAb24ctacred().getAb21codaux() : "SEM CONTA"), 7);

									// Valor
									outFile.print(StringUtils.filtrarNumeros(decimal.format(mapLancamentos.getValorDecimal(i, "valor").round(2))), 15, '0', true);

									// Historico padrao
									outFile.print("0000000", 7);

									// Histórico
									outFile.print(historico, 512);

									// Data do rateio
									outFile.print("0000000", 7);

									// Centro de Custo Crédito / Débito
									outFile.print(StringUtils.space(100), 100);

									outFile.newLine();

									// A 05 record with the same sequence number follows its 03
									// record only when one of the two accounts takes a cost
									// center.
									if ((ab24.getAb21ByAb24ctadeb().getAb21icc().intValue() == 1) || (ab24.getAb21ByAb24ctacred().getAb21icc().intValue() == 1)) {
										// Buscar Centro Custo
										Ab20 ab20 = this.ab20dao.findByUniqueKey(mapLancamentos.getValorString(i, "cCusto"));

										// Tipo registro
										outFile.print("05", 2);

										// Numero sequencial
										outFile.print(i + 1, 7, '0', true);

										// Centro custo debito
										outFile.print((tipoCCusto == 1 ? ab20.getAb20codigo() : ""), 7, '0', true);

										// Centro custo credito
										outFile.print((tipoCCusto == 2 ? ab20.getAb20codigo() : ""), 7, '0', true);

										// Valor
										outFile.print(StringUtils.filtrarNumeros(decimal.format(mapLancamentos.getValorDecimal(i, "valor").round(2))), 15, '0', true);

										// CCC / CCD
										outFile.print(StringUtils.space(100), 100);

										outFile.newLine();
									}
								}
							}
						}

						// Linha Trailer

						// Tipo registro
						outFile.print("99", 2);

						// CCC / CCD
						outFile.print(StringUtils.space(98), 98);

						// Trailer record 99 closes the file after all 03 and 05 records.
						outFile.newLine();
					} finally {
						outFile.close();
					}
				}
			} catch (Exception ex) {
				// The exception is passed on unchanged; any file already written is closed and
				// left on disk.
				throw ex;
			}
		}
	}

}
