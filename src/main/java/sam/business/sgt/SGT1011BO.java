/*
 * Builds the monthly ICMS ST settlement record (Ed26) for each state (UF) and saves it, or
 * recomputes an existing record's adjustment columns from its child Ed261 rows. The all-UF and
 * single-UF entry points both feed one private routine. That routine works inside a single
 * transaction and finds the month's first and last day from the given date. For each UF it sums
 * credits, retention, debits, adjustments, deductions and extra-settlement values from paged
 * document queries, then derives the balances and saves one Ed26. The previous month's stored
 * credit balance becomes this month's opening credit, so each month's records depend on the one
 * before being correct.
 */
package sam.business.sgt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sam.dao.cas.Aa60DAO;
import sam.dao.cgs.Ab061DAO;
import sam.dao.cgs.Ab12DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgt.Ed261DAO;
import sam.dao.sgt.Ed26DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa60;
import cadastro.Ab12;
import cadastro.Ab19;
import sam.vo.sgt.Ed26;
import sam.vo.sgt.Ed261;

/**
 * Long-running process: it reports progress through setMensagem and checks isCancelado between
 * rows so a cancel request stops the run with ThreadCanceladaException.
 */
public class SGT1011BO extends ProcessoMultitec {

	/**
	 * DAO instances are taken from the shared factory once per business object and reused for
	 * every UF and every page queried in a run.
	 */
	private Aa60DAO aa60Dao = RootDAO.factory.getAa60DAO();
	private Ab061DAO ab061Dao = RootDAO.factory.getAb061DAO();
	private Ab12DAO ab12Dao = RootDAO.factory.getAb12DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ed26DAO ed26Dao = RootDAO.factory.getEd26DAO();
	private Ed261DAO ed261Dao = RootDAO.factory.getEd261DAO();
	
	/**
	 * Runs the settlement for every UF returned by findOrderByNome. A null Ed26 makes the routine
	 * delete the month's existing records first and create a new record per UF.
	 */
	public void apurarICMS_ST_ByAllUFs(Date data) throws ThreadCanceladaException, Exception, ValidacaoException {
		apurarICMSSubstituicaoTributaria(data,
				aa60Dao.findOrderByNome(), null);
	}

	/**
	 * Runs the settlement for one UF. When ed26 is given, that record is overwritten with the new
	 * figures. When ed26 is null, the routine still deletes the month's records for every UF, not
	 * just this one, and then recreates only this UF's record.
	 */
	public void apurarICMS_ST_ByUF(Date data, Aa60 uf, Ed26 ed26) throws ThreadCanceladaException, Exception, ValidacaoException {
		List<Aa60> listUFs = new ArrayList<Aa60>();
		listUFs.add(uf);
		apurarICMSSubstituicaoTributaria(data, listUFs, ed26);
	}

	/**
	 * Any exception, including validation and cancellation, rolls back the whole run, so deletions
	 * and saves for earlier UFs in the list are undone together.
	 */
	private void apurarICMSSubstituicaoTributaria(Date data, List<Aa60> listUFs, Ed26 ed26) throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction session = null;
		try {
			session = super.openTransaction();
			session.beginTransaction();
			
			// dInicial is moved to day 1 of the date's month and dFinal to that month's last day,
			// from getActualMaximum. A date in a 30-day month gives day 1 to day 30. Both keep the
			// time of day carried by data.
			Calendar dInicial = new GregorianCalendar();
			dInicial.setTime(data);
			dInicial.set(Calendar.DAY_OF_MONTH, 1);
			Calendar dFinal = new GregorianCalendar();
			dFinal.setTime(data);
			dFinal.set(Calendar.DAY_OF_MONTH, dFinal.getActualMaximum(Calendar.DAY_OF_MONTH));

			// Calendar.MONTH is zero-based, so adding 1 gives the 1..12 month stored in Ed26 and
			// used by the delete and previous-settlement lookups.
			Integer mes = dInicial.get(Calendar.MONTH)+1;
			Integer ano = dInicial.get(Calendar.YEAR);
			
			// Only when no target record is supplied: child Ed261 rows are deleted before Ed26
			// rows for the month. Both deletes are inside the open transaction, so a later failure
			// restores them.
			if (ed26 == null) {
				ed261Dao.deleteApuracoesPorMesAno(mes, ano);
				ed26Dao.deleteApuracoesPorMesAno(mes, ano);
			}
			
			// Maps "register-field" keys to a configured number that is appended to "ea011vlr" to
			// pick the value column. If findNumValor returns 12 for C190, values are read from
			// "ea011vlr12"; when nothing is configured the key falls back to 130.
			Map<String, Integer> posicao = new HashMap<String, Integer>();

			Integer registro;
			registro = ab061Dao.findNumValor(3, "C100", "VL_ICMS_ST");
			posicao.put("C100-VL_ICMS_ST", (registro == null ? 130 : registro));
			registro = ab061Dao.findNumValor(3, "C190", "VL_ICMS_ST");
			posicao.put("C190-VL_ICMS_ST", (registro == null ? 130 : registro));
			registro = ab061Dao.findNumValor(3, "C590", "VL_ICMS_ST");
			posicao.put("C590-VL_ICMS_ST", (registro == null ? 130 : registro));
			registro = ab061Dao.findNumValor(3, "D190", "VL_ICMS_ST");
			posicao.put("D190-VL_ICMS_ST", (registro == null ? 130 : registro));
			registro = ab061Dao.findNumValor(3, "D590", "VL_ICMS_ST");
			posicao.put("D590-VL_ICMS_ST", (registro == null ? 130 : registro));
			
			// A null or empty UF list goes to the else branch, which throws ValidacaoException and
			// so rolls back the month's deletions.
			if (listUFs != null && listUFs.size() > 0) {
				for (Aa60 uf : listUFs) {

					// UFs whose code is "EX", in any letter case, are skipped and get no
					// settlement record.
					if (uf.getAa60uf().equalsIgnoreCase("EX")) {
						continue;
					}

					// CRÉDITO ICMS ST - Saldo credor anterior - col 1
					super.setMensagem("Compondo valor [" + uf.getAa60uf() + "]: Saldo credor anterior.");
					Decimal credAnterior = new Decimal(0);
					Ed26 ed26Ant = ed26Dao.findApuracaoAnterior(ano, mes, uf.getAa60id());
					if (ed26Ant != null) {
						credAnterior = ed26Ant.getEd26saldocredor();
					}
					

					// CRÉDITO ICMS ST - Devoluções de saídas - col2
					super.setMensagem("Compondo valor [" + uf.getAa60uf() + "]: ICMS ST de devolução.");
					// Paged accumulation: page 0 is fetched, every row is summed, the page number
					// is increased and the query re-run until it returns no rows. The C190 column
					// position is used to read the value.
					Decimal devolucao = new Decimal(0);
					int page = 0;
					ListResultSet rs = ea01Dao.findDevolucaoIcmsST(
							uf.getAa60id(), posicao.get("C190-VL_ICMS_ST"),
							dInicial.getTime(), dFinal.getTime(), page);
					if (rs != null && rs.size() > 0) {
						while (rs.size() > 0) {

							// Cancellation is checked once per page and again per row, so a cancel
							// stops the run mid-page.
							if (isCancelado()) {
								throw new ThreadCanceladaException();
							}

							for (int i = 0; i < rs.size(); i++) {

								if (isCancelado()) {
									throw new ThreadCanceladaException();
								}

								// Every row must carry a document-situation id. A missing id or
								// one with no Ab12 entry aborts the whole run with a message
								// naming the document number.
								if (rs.getLong(i, "ab19id") == null) {
									throw new ValidacaoException(
											"A da situação do documento "
													+ rs.getInteger(i, "ea01num")
													+ " não informada.");
								}
								Ab12 ab12Des = ab12Dao
										.findByUniqueKey(rs.getLong(i, "ab19id"));
								if (ab12Des == null) {
									throw new ValidacaoException(
											"A situação do documento "
													+ rs.getInteger(i, "ea01num")
													+ " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
								}

								// val stays zero for rows whose Ab12 EFD code is one of the four
								// excluded ones. Any other code, including a null code, is added
								// in full.
								Decimal val = new Decimal(0);
								// Será desconsiderado apenas quando estiver
								// informado '2' (Escriturar Valor Fora-EFD),
								// '3' (Documentos Cancelados e Inutilizados),
								// '4' (Documentos Emitidos por Terceiros) ou
								// '5' (Demais Documentos)
								if (!"02".equals(ab12Des.getAb12efd())
										&& !"03".equals(ab12Des.getAb12efd())
										&& !"04".equals(ab12Des.getAb12efd())
										&& !"05".equals(ab12Des.getAb12efd())) {
									val = rs.getDecimal(i, "ea011vlr"
											+ posicao.get("C190-VL_ICMS_ST"));
								}

								devolucao = devolucao.sum(val);

							}

							// Realiza uma nova consulta com a próxima página.
							page++;
							rs = ea01Dao.findDevolucaoIcmsST(uf.getAa60id(), posicao
									.get("C190-VL_ICMS_ST"), dInicial.getTime(), dFinal
									.getTime(), page);

						}
					}

					// CRÉDITO ICMS ST - ressarcimentos/restituições - col3
					super.setMensagem("Compondo valor [" + uf.getAa60uf() + "]: ICMS ST de devolução.");
					// Same paging, validation and EFD filter as the returns block, using the
					// reimbursement query and the C190 column position.
					Decimal ressarc = new Decimal(0);
					page = 0;
					rs = ea01Dao.findRessarcimentoIcmsST(
							uf.getAa60id(), posicao.get("C190-VL_ICMS_ST"),
							dInicial.getTime(), dFinal.getTime(), page);
					if (rs != null && rs.size() > 0) {
						while (rs.size() > 0) {

							if (isCancelado()) {
								throw new ThreadCanceladaException();
							}

							for (int i = 0; i < rs.size(); i++) {

								if (isCancelado()) {
									throw new ThreadCanceladaException();
								}

								if (rs.getLong(i, "ab19id") == null) {
									throw new ValidacaoException(
											"A da situação do documento "
													+ rs.getInteger(i, "ea01num")
													+ " não informada.");
								}
								Ab12 ab12Des = ab12Dao
										.findByUniqueKey(rs.getLong(i, "ab19id"));
								if (ab12Des == null) {
									throw new ValidacaoException(
											"A situação do documento "
													+ rs.getInteger(i, "ea01num")
													+ " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
								}

								Decimal val = new Decimal(0);
								// Será desconsiderado apenas quando estiver
								// informado '2' (Escriturar Valor Fora-EFD),
								// '3' (Documentos Cancelados e Inutilizados),
								// '4' (Documentos Emitidos por Terceiros) ou
								// '5' (Demais Documentos)
								if (!"02".equals(ab12Des.getAb12efd())
										&& !"03".equals(ab12Des.getAb12efd())
										&& !"04".equals(ab12Des.getAb12efd())
										&& !"05".equals(ab12Des.getAb12efd())) {
									val = rs.getDecimal(i, "ea011vlr"
											+ posicao.get("C190-VL_ICMS_ST"));
								}

								ressarc = ressarc.sum(val);

							}

							// Realiza uma nova consulta com a próxima página.
							page++;
							rs = ea01Dao.findRessarcimentoIcmsST(uf.getAa60id(), posicao
									.get("C190-VL_ICMS_ST"), dInicial.getTime(), dFinal
									.getTime(), page);

						}
					}
					
					// CRÉDITO ICMS ST - Outros créditos - col4
					super.setMensagem("Compondo valor [" + uf.getAa60uf() + "]: Outros créditos e estornos de débitos.");
					// Other credits come from two sources added into one total: unpaged Ea0129
					// rows read from "ea0129valor" and keyed by "idSitDoc", then paged document
					// rows read from the C190 position.
					Decimal creditos = new Decimal(0);
					
					rs = ea01Dao.findOutrosCredEa0129IcmsSt(uf.getAa60id(), dInicial.getTime(), dFinal
							.getTime());

					for (int i = 0; i < rs.size(); i++) {

						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						if (rs.getLong(i, "idSitDoc") == null) {
							throw new ValidacaoException(
									"A da situação do documento "
											+ rs.getInteger(i, "ea01num")
											+ " não informada.");
						}
						Ab12 ab12Des = ab12Dao
								.findByUniqueKey(rs.getLong(i, "idSitDoc"));
						if (ab12Des == null) {
							throw new ValidacaoException(
									"A situação do documento "
											+ rs.getInteger(i, "ea01num")
											+ " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
						}

						Decimal val = new Decimal(0);
						// Será desconsiderado apenas quando estiver
						// informado '2' (Escriturar Valor Fora-EFD),
						// '3' (Documentos Cancelados e Inutilizados),
						// '4' (Documentos Emitidos por Terceiros) ou
						// '5' (Demais Documentos)
						if (!"02".equals(ab12Des.getAb12efd())
								&& !"03".equals(ab12Des.getAb12efd())
								&& !"04".equals(ab12Des.getAb12efd())
								&& !"05".equals(ab12Des.getAb12efd())) {
							val = rs.getDecimal(i, "ea0129valor");
						}

						creditos = creditos.sum(val);

					}
					
					// page is reset to zero because the previous paged loop left it at the first
					// empty page.
					page = 0;
					rs = ea01Dao.findOutrosCredIcmsST(
							uf.getAa60id(), posicao.get("C190-VL_ICMS_ST"),
							dInicial.getTime(), dFinal.getTime(), page);
					if (rs != null && rs.size() > 0) {
						while (rs.size() > 0) {

							if (isCancelado()) {
								throw new ThreadCanceladaException();
							}

							for (int i = 0; i < rs.size(); i++) {

								if (isCancelado()) {
									throw new ThreadCanceladaException();
								}

								if (rs.getLong(i, "ab19id") == null) {
									throw new ValidacaoException(
											"A da situação do documento "
													+ rs.getInteger(i, "ea01num")
													+ " não informada.");
								}
								Ab12 ab12Des = ab12Dao
										.findByUniqueKey(rs.getLong(i, "ab19id"));
								if (ab12Des == null) {
									throw new ValidacaoException(
											"A situação do documento "
													+ rs.getInteger(i, "ea01num")
													+ " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
								}

								Decimal val = new Decimal(0);
								// Será desconsiderado apenas quando estiver
								// informado '2' (Escriturar Valor Fora-EFD),
								// '3' (Documentos Cancelados e Inutilizados),
								// '4' (Documentos Emitidos por Terceiros) ou
								// '5' (Demais Documentos)
								if (!"02".equals(ab12Des.getAb12efd())
										&& !"03".equals(ab12Des.getAb12efd())
										&& !"04".equals(ab12Des.getAb12efd())
										&& !"05".equals(ab12Des.getAb12efd())) {
									val = rs.getDecimal(i, "ea011vlr"
											+ posicao.get("C190-VL_ICMS_ST"));
								}

								creditos = creditos.sum(val);

							}

							// Realiza uma nova consulta com a próxima página.
							page++;
							rs = ea01Dao.findOutrosCredIcmsST(uf.getAa60id(), posicao
									.get("C190-VL_ICMS_ST"), dInicial.getTime(), dFinal
									.getTime(), page);

						}
					}

					// CRÉDITO ICMS ST - Ajustes a crédito - col5
					super.setMensagem("Compondo valor [" + uf.getAa60uf() + "]: Ajustes a crédito.");
					// Credit adjustments come from Ea0123 rows in column "ea0123icms".
					Decimal ajustesCred = new Decimal(0);
					
					rs = ea01Dao.findAjustesCredEa0123IcmsSt(uf.getAa60id(), dInicial.getTime(), dFinal
							.getTime());

					for (int i = 0; i < rs.size(); i++) {

						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						if (rs.getLong(i, "idSitDoc") == null) {
							throw new ValidacaoException(
									"A da situação do documento "
											+ rs.getInteger(i, "ea01num")
											+ " não informada.");
						}
						Ab12 ab12Des = ab12Dao
								.findByUniqueKey(rs.getLong(i, "idSitDoc"));
						if (ab12Des == null) {
							throw new ValidacaoException(
									"A situação do documento "
											+ rs.getInteger(i, "ea01num")
											+ " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
						}

						// This filter is wider than the others: codes 01 to 05 and 07 all give
						// zero, so only rows with some other code, or a null code, add to the
						// total.
						Decimal val = new Decimal(0);
						// Será desconsiderado apenas quando estiver
						// informado '01' (Documentos Regulares), '02' (Escriturar
						// Valor Fora-EFD),'03' (Documentos Cancelados e
						// Inutilizados),'04' (Documentos Emitidos por
						// Terceiros),'05' (Demais Documentos) ou 07 (Documentos
						// Excluídos)
						if (!"01".equals(ab12Des.getAb12efd())
								&& !"02".equals(ab12Des.getAb12efd())
								&& !"03".equals(ab12Des.getAb12efd())
								&& !"04".equals(ab12Des.getAb12efd())
								&& !"05".equals(ab12Des.getAb12efd())
								&& !"07".equals(ab12Des.getAb12efd())) {
							val = rs.getDecimal(i, "ea0123icms");
						}

						ajustesCred = ajustesCred.sum(val);

					}
					

					// RETENÇÃO ICMS ST - Retenção - col6
					super.setMensagem("Compondo valor [" + uf.getAa60uf() + "]: ICMS retido por ST.");
					// Retention is summed over four registers in turn. The loop index j is passed
					// to findRetencaoIcmsSt as well as that register's column position, e.g. j = 2
					// selects "D190" and its "D190-VL_ICMS_ST" position.
					Decimal retencao = new Decimal(0);
					String registros = null;
					for (int j = 0; j < 4; j++) {

						switch (j) {
							case 0:
								registros = "C190";
								break;
	
							case 1:
								registros = "C590";
								break;
	
							case 2:
								registros = "D190";
								break;
	
							case 3:
								registros = "D590";
								break;
						}
						
						// RETENÇÃO ICMS ST - Retenção - col6
						super.setMensagem("Compondo valor [" + uf.getAa60uf() + "]: ICMS retido por ST. Registro: " + registros);
						// Each register starts its own paging at page 0, and all four add into the
						// same retencao total.
						page = 0;
						rs = ea01Dao.findRetencaoIcmsSt(
								uf.getAa60id(), posicao.get(registros+"-VL_ICMS_ST"),
								dInicial.getTime(), dFinal.getTime(), page, j);
						if (rs != null && rs.size() > 0) {
							while (rs.size() > 0) {
	
								if (isCancelado()) {
									throw new ThreadCanceladaException();
								}
	
								for (int i = 0; i < rs.size(); i++) {
	
									if (isCancelado()) {
										throw new ThreadCanceladaException();
									}
	
									if (rs.getLong(i, "ab19id") == null) {
										throw new ValidacaoException(
												"A da situação do documento "
														+ rs.getInteger(i, "ea01num")
														+ " não informada.");
									}
									Ab12 ab12Des = ab12Dao
											.findByUniqueKey(rs.getLong(i, "ab19id"));
									if (ab12Des == null) {
										throw new ValidacaoException(
												"A situação do documento "
														+ rs.getInteger(i, "ea01num")
														+ " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
									}
	
									Decimal val = new Decimal(0);
									// Será desconsiderado apenas quando estiver
									// informado '2' (Escriturar Valor Fora-EFD),
									// '3' (Documentos Cancelados e Inutilizados),
									// '4' (Documentos Emitidos por Terceiros) ou
									// '5' (Demais Documentos)
									if (!"02".equals(ab12Des.getAb12efd())
											&& !"03".equals(ab12Des.getAb12efd())
											&& !"04".equals(ab12Des.getAb12efd())
											&& !"05".equals(ab12Des.getAb12efd())) {
										val = rs.getDecimal(i, "ea011vlr"
												+ posicao.get(registros+"-VL_ICMS_ST"));
									}
	
									retencao = retencao.sum(val);
	
								}
		
								// Realiza uma nova consulta com a próxima página.
								page++;
								rs = ea01Dao.findRetencaoIcmsSt(uf.getAa60id(), posicao
										.get(registros+"-VL_ICMS_ST"), dInicial.getTime(), dFinal
										.getTime(), page, j);

							}
						}
					}

					// RETENÇÃO ICMS ST - Outros débitos - col7
					super.setMensagem("Compondo valor [" + uf.getAa60uf() + "]: Outros débitos e estornos de créditos.");
					// Other debits mirror the Ea0129 other-credits source, through the debit
					// query, and use the same four-code exclusion.
					Decimal outrosDeb = new Decimal(0);
					
					rs = ea01Dao.findOutrosDebEa0129IcmsSt(uf.getAa60id(), dInicial.getTime(), dFinal
							.getTime());

					for (int i = 0; i < rs.size(); i++) {

						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						if (rs.getLong(i, "idSitDoc") == null) {
							throw new ValidacaoException(
									"A da situação do documento "
											+ rs.getInteger(i, "ea01num")
											+ " não informada.");
						}
						Ab12 ab12Des = ab12Dao
								.findByUniqueKey(rs.getLong(i, "idSitDoc"));
						if (ab12Des == null) {
							throw new ValidacaoException(
									"A situação do documento "
											+ rs.getInteger(i, "ea01num")
											+ " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
						}

						Decimal val = new Decimal(0);
						// Será desconsiderado apenas quando estiver
						// informado '2' (Escriturar Valor Fora-EFD),
						// '3' (Documentos Cancelados e Inutilizados),
						// '4' (Documentos Emitidos por Terceiros) ou
						// '5' (Demais Documentos)
						if (!"02".equals(ab12Des.getAb12efd())
								&& !"03".equals(ab12Des.getAb12efd())
								&& !"04".equals(ab12Des.getAb12efd())
								&& !"05".equals(ab12Des.getAb12efd())) {
							val = rs.getDecimal(i, "ea0129valor");
						}

						outrosDeb = outrosDeb.sum(val);

					}
					
					// RETENÇÃO ICMS ST - Ajustes a débito - col8
					super.setMensagem("Compondo valor [" + uf.getAa60uf() + "]: Ajustes a débito.");
					// Debit adjustments use the same six-code exclusion as credit adjustments,
					// reading "ea0123icms".
					Decimal ajustesDeb = new Decimal(0);
					
					rs = ea01Dao.findAjustesDebEa0123IcmsSt(uf.getAa60id(), dInicial.getTime(), dFinal
							.getTime());

					for (int i = 0; i < rs.size(); i++) {

						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						if (rs.getLong(i, "idSitDoc") == null) {
							throw new ValidacaoException(
									"A da situação do documento "
											+ rs.getInteger(i, "ea01num")
											+ " não informada.");
						}
						Ab12 ab12Des = ab12Dao
								.findByUniqueKey(rs.getLong(i, "idSitDoc"));
						if (ab12Des == null) {
							throw new ValidacaoException(
									"A situação do documento "
											+ rs.getInteger(i, "ea01num")
											+ " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
						}

						Decimal val = new Decimal(0);
						// Será desconsiderado apenas quando estiver
						// informado '01' (Documentos Regulares), '02' (Escriturar
						// Valor Fora-EFD),'03' (Documentos Cancelados e
						//  Inutilizados),'04' (Documentos Emitidos por
						//  Terceiros),'05' (Demais Documentos) ou 07 (Documentos
						//  Excluídos)
						if (!"01".equals(ab12Des.getAb12efd())
								&& !"02".equals(ab12Des.getAb12efd())
								&& !"03".equals(ab12Des.getAb12efd())
								&& !"04".equals(ab12Des.getAb12efd())
								&& !"05".equals(ab12Des.getAb12efd())
								&& !"07".equals(ab12Des.getAb12efd())) {
							val = rs.getDecimal(i, "ea0123icms");
						}

						ajustesDeb = ajustesDeb.sum(val);

					}


					super.setMensagem("Compondo valor [" + uf.getAa60uf() + "]: Saldo devedor antes das deduções.");
					Decimal saldoDevedor = new Decimal(0);
					Decimal saldoAntesDeducao = new Decimal(0);

					// valorTemp is debits minus credits. With retention 1000 and opening credit
					// 200 plus returns 50, it is 750 and becomes both saldoDevedor and
					// saldoAntesDeducao. With credits of 1200 instead it is -200, and both stay
					// zero.
					Decimal valorTemp = retencao.sum(outrosDeb).sum(ajustesDeb)
							.subtract(credAnterior.sum(devolucao)
									.sum(ressarc).sum(creditos)
									.sum(ajustesCred));
					if (valorTemp.compareTo(0.0) >= 0) {
						saldoDevedor = valorTemp;
						saldoAntesDeducao = valorTemp;

					}
					
					
					
					// CENTRALIZAÇÃO - DEDUÇÕES DO ICMS - Deduções - col13

					super.setMensagem("Compondo valor [" + uf.getAa60uf() + "]: Deduções.");
					// Deductions add Ea0123 rows ("ea0123icms") and then Ea0129 rows
					// ("ea0129valor"). Both use the four-code exclusion.
					Decimal deducoes = new Decimal(0);
					
					rs = ea01Dao.findDeducoesEa0123IcmsSt(uf.getAa60id(), dInicial.getTime(), dFinal
							.getTime());

					for (int i = 0; i < rs.size(); i++) {

						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						if (rs.getLong(i, "idSitDoc") == null) {
							throw new ValidacaoException(
									"A da situação do documento "
											+ rs.getInteger(i, "ea01num")
											+ " não informada.");
						}
						Ab12 ab12Des = ab12Dao
								.findByUniqueKey(rs.getLong(i, "idSitDoc"));
						if (ab12Des == null) {
							throw new ValidacaoException(
									"A situação do documento "
											+ rs.getInteger(i, "ea01num")
											+ " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
						}

						Decimal val = new Decimal(0);
						// Será desconsiderado apenas quando estiver
						// informado '2' (Escriturar Valor Fora-EFD),
						// '3' (Documentos Cancelados e Inutilizados),
						// '4' (Documentos Emitidos por Terceiros) ou
						// '5' (Demais Documentos)
						if (!"02".equals(ab12Des.getAb12efd())
								&& !"03".equals(ab12Des.getAb12efd())
								&& !"04".equals(ab12Des.getAb12efd())
								&& !"05".equals(ab12Des.getAb12efd())) {
							val = rs.getDecimal(i, "ea0123icms");
						}

						deducoes = deducoes.sum(val);

					}
					
					rs = ea01Dao.findDeducoesEa0129IcmsSt(uf.getAa60id(), dInicial.getTime(), dFinal
							.getTime());

					for (int i = 0; i < rs.size(); i++) {

						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						if (rs.getLong(i, "idSitDoc") == null) {
							throw new ValidacaoException(
									"A da situação do documento "
											+ rs.getInteger(i, "ea01num")
											+ " não informada.");
						}
						Ab12 ab12Des = ab12Dao
								.findByUniqueKey(rs.getLong(i, "idSitDoc"));
						if (ab12Des == null) {
							throw new ValidacaoException(
									"A situação do documento "
											+ rs.getInteger(i, "ea01num")
											+ " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
						}

						Decimal val = new Decimal(0);
						// Será desconsiderado apenas quando estiver
						// informado '2' (Escriturar Valor Fora-EFD),
						// '3' (Documentos Cancelados e Inutilizados),
						// '4' (Documentos Emitidos por Terceiros) ou
						// '5' (Demais Documentos)
						if (!"02".equals(ab12Des.getAb12efd())
								&& !"03".equals(ab12Des.getAb12efd())
								&& !"04".equals(ab12Des.getAb12efd())
								&& !"05".equals(ab12Des.getAb12efd())) {
							val = rs.getDecimal(i, "ea0129valor");
						}

						deducoes = deducoes.sum(val);

					}
					
					// CENTRALIZAÇÃO - DEDUÇÕES DO ICMS - Total do ICMS ST a recolher - col14
					super.setMensagem("Compondo valor [" + uf.getAa60uf() + "]: Total do ICMS ST a recolher.");
					Decimal totalRecolher = new Decimal(0);

					// totalRecolher is not clamped at zero. A balance of 750 with deductions of
					// 800 stores -50 as the amount to pay.
					totalRecolher = saldoAntesDeducao.subtract(deducoes);
					
					// CENTRALIZAÇÃO - DEDUÇÕES DO ICMS - Saldo credor a transportar - col15
					super.setMensagem("Compondo valor [" + uf.getAa60uf() + "]: Saldo credor a transportar.");
					Decimal saldoCredorTransp = new Decimal(0);

					// A negative valorTemp becomes the credit carried to the next month. The -200
					// example stores 200, which the next month reads back as its opening credit.
					if (valorTemp.compareTo(0.0) < 0) {
						saldoCredorTransp = valorTemp.absolute();
					}
					

					// CENTRALIZAÇÃO - DEDUÇÕES DO ICMS - Valores extra-apuração - col 16
					super.setMensagem("Compondo valor [" + uf.getAa60uf() + "]: Valores extra-apuração.");
					// Extra-settlement values come from three registers (C100, C500, D500)
					// selected by j, plus Ea0123 and Ea0129 rows.
					Decimal extraApuracao = new Decimal(0);
					page = 0;
					
					for (int j = 0; j < 3; j++) {

						switch (j) {
							case 0:
								registros = "C100";
								break;
	
							case 1:
								registros = "C500";
								break;
	
							case 2:
								registros = "D500";
								break;
						}
						
						// The column position is looked up again here rather than taken from
						// posicao. A register with no configured position, or with 130, is skipped
						// entirely, so the fallback value never contributes extra-settlement
						// amounts.
						registro = ab061Dao.findNumValor(3, registros, "VL_ICMS_ST");
						if (registro != null && registro != 130) {
							page = 0;
	
							rs = ea01Dao.findExtraApurC100IcmsSt(
									uf.getAa60id(), registro,
									dInicial.getTime(), dFinal.getTime(), j, page);
							if (rs != null && rs.size() > 0) {
								while (rs.size() > 0) {
		
									if (isCancelado()) {
										throw new ThreadCanceladaException();
									}
		
									for (int i = 0; i < rs.size(); i++) {
		
										if (isCancelado()) {
											throw new ThreadCanceladaException();
										}
		
										if (rs.getLong(i, "ab19id") == null) {
											throw new ValidacaoException(
													"A da situação do documento "
															+ rs.getInteger(i, "ea01num")
															+ " não informada.");
										}
										Ab12 ab12Des = ab12Dao
												.findByUniqueKey(rs.getLong(i, "ab19id"));
										if (ab12Des == null) {
											throw new ValidacaoException(
													"A situação do documento "
															+ rs.getInteger(i, "ea01num")
															+ " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
										}
		
										Decimal val = new Decimal(0);
										// Será considerado apenas quando estiver
										// informado '01' (Documentos Regulares) ou
										// '07' (Documentos Excluídos)
										if ("01".equals(ab12Des.getAb12efd()) || "07".equals(ab12Des.getAb12efd())) {
											val = rs.getDecimal(i, "ea011vlr"
													+ registro);
										}
		
										extraApuracao = extraApuracao.sum(val);
		
									}
			
									// Realiza uma nova consulta com a próxima página.
									page++;
									rs = ea01Dao.findExtraApurC100IcmsSt(uf.getAa60id(), registro, dInicial.getTime(), dFinal
											.getTime(), j, page);
	
								}
							}
						}
						
					}

					// These two unpaged sources return to the usual four-code exclusion and add
					// into the same extraApuracao total as the register loop above.
					rs = ea01Dao.findExtraApurEa0123IcmsSt(uf.getAa60id(), dInicial.getTime(), dFinal
							.getTime());

					for (int j = 0; j < rs.size(); j++) {

						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						if (rs.getLong(j, "idSitDoc") == null) {
							throw new ValidacaoException(
									"A da situação do documento "
											+ rs.getInteger(j, "ea01num")
											+ " não informada.");
						}
						Ab12 ab12Des = ab12Dao
								.findByUniqueKey(rs.getLong(j, "idSitDoc"));
						if (ab12Des == null) {
							throw new ValidacaoException(
									"A situação do documento "
											+ rs.getInteger(j, "ea01num")
											+ " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
						}

						Decimal val = new Decimal(0);
						// Será desconsiderado apenas quando estiver
						// informado '2' (Escriturar Valor Fora-EFD),
						// '3' (Documentos Cancelados e Inutilizados),
						// '4' (Documentos Emitidos por Terceiros) ou
						// '5' (Demais Documentos)
						if (!"02".equals(ab12Des.getAb12efd())
								&& !"03".equals(ab12Des.getAb12efd())
								&& !"04".equals(ab12Des.getAb12efd())
								&& !"05".equals(ab12Des.getAb12efd())) {
							val = rs.getDecimal(j, "ea0123icms");
						}

						extraApuracao = extraApuracao.sum(val);

					}
					
					rs = ea01Dao.findExtraApurEa0129IcmsSt(uf.getAa60id(), dInicial.getTime(), dFinal
							.getTime());

					for (int j = 0; j < rs.size(); j++) {

						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						if (rs.getLong(j, "idSitDoc") == null) {
							throw new ValidacaoException(
									"A da situação do documento "
											+ rs.getInteger(j, "ea01num")
											+ " não informada.");
						}
						Ab12 ab12Des = ab12Dao
								.findByUniqueKey(rs.getLong(j, "idSitDoc"));
						if (ab12Des == null) {
							throw new ValidacaoException(
									"A situação do documento "
											+ rs.getInteger(j, "ea01num")
											+ " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205.");
						}

						Decimal val = new Decimal(0);
						// Será desconsiderado apenas quando estiver
						// informado '2' (Escriturar Valor Fora-EFD),
						// '3' (Documentos Cancelados e Inutilizados),
						// '4' (Documentos Emitidos por Terceiros) ou
						// '5' (Demais Documentos)
						if (!"02".equals(ab12Des.getAb12efd())
								&& !"03".equals(ab12Des.getAb12efd())
								&& !"04".equals(ab12Des.getAb12efd())
								&& !"05".equals(ab12Des.getAb12efd())) {
							val = rs.getDecimal(j, "ea0129valor");
						}

						extraApuracao = extraApuracao.sum(val);

					}


					// A UF where every computed figure is zero gets no record. Because the month's
					// records were deleted earlier, such a UF is simply absent for that month.
					if (credAnterior.equals(0.0) && devolucao.equals(0.0)
							&& ressarc.equals(0.0) && creditos.equals(0.0)
							&& ajustesCred.equals(0.0) && retencao.equals(0.0)
							&& outrosDeb.equals(0.0)
							&& ajustesDeb.equals(0.0)
							&& saldoDevedor.equals(0.0)
							&& deducoes.equals(0.0)
							&& totalRecolher.equals(0.0)
							&& saldoCredorTransp.equals(0.0)
							&& extraApuracao.equals(0.0)) {
						continue;
					}

					// In the all-UF run a new Ed26 is created per UF. In the single-UF run the
					// supplied record receives this UF's figures, replacing all its stored values.
					Ed26 apuracao = (ed26==null?new Ed26():ed26);
					apuracao.setEd26ano(ano);
					apuracao.setEd26mes(mes);
					apuracao.setAa60(uf);
					apuracao.setEd26credant(credAnterior);
					apuracao.setEd26devolucao(devolucao);
					apuracao.setEd26ressarcimento(ressarc);
					apuracao.setEd26outroscred(creditos);
					apuracao.setEd26ajustescred(ajustesCred);
					apuracao.setEd26retencao(retencao);
					apuracao.setEd26outrosdeb(outrosDeb);
					apuracao.setEd26ajustesdeb(ajustesDeb);
					apuracao.setEd26saldo(saldoAntesDeducao);
					apuracao.setEd26deducoes(deducoes);
					apuracao.setEd26saldodevedor(totalRecolher);
					apuracao.setEd26saldocredor(saldoCredorTransp);
					apuracao.setEd26extra(extraApuracao);
					// Any previous observation is cleared, since the record is rebuilt from
					// documents.
					apuracao.setEd26obs(null);

					// The centralizing company is resolved from the name the record itself
					// returns. The change stamp and the logged-in user's default level are set on
					// every save.
					apuracao.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(apuracao.getNomeEmpCentralizadora()));
					apuracao.setEd26du(MetodosDiversos
							.getDataUsrUltimaAlteracao());
					apuracao.setEd26nv(getVariaveisDoSistema().getUsuarioLogado()
							.getAa30niveldefault());
					ed26Dao.saveOrUpdate(apuracao);

				}

			} else {
				throw new ValidacaoException("Nenhuma UF foi encontrada para "
						+ "gerar apuração do ICMS ST.");
			}
			
			// Commit happens only after every UF is processed, so all UFs in a run are saved
			// together or not at all.
			session.commit();

		} catch (Exception e) {
			// Rollback and close run on every failure path before the exception is rethrown to the
			// caller unchanged.
			RootDAO.rollback(session);
			throw e;
		} finally {
			RootDAO.closeSession(session);
		}

	}

	/**
	 * Recomputes other credits, other debits, deductions and extra values from the record's Ed261
	 * rows rather than from documents. It then rebuilds the balances from these and the record's
	 * stored retention, returns, reimbursement, opening credit and adjustment columns, and saves
	 * in its own transaction.
	 */
	public void recalcularAjustesICMSST(Ed26 apuracao)
			throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction session = null;
		try {
			session = super.openTransaction();
			session.beginTransaction();

			super.setMensagem("Compondo valor: Outros créditos e estornos de débitos.");
			Decimal outrosCreditos = new Decimal(0);
			if (apuracao != null) {
				// Rows are classified by the characters at positions 2 and 3 of their Ab19 code.
				// Codes of length four or less, and rows without an Ab19, are ignored.
				for (Ed261 apurac261 : apuracao.getEd261s()) {
					Ab19 sitDocEfd = apurac261.getAb19();
					// Other credits take codes whose third character is "1" and fourth is "2" or
					// "3". A code with "13" in those positions is counted here.
					if (sitDocEfd != null && sitDocEfd.getAb19codigo().length() > 4
							&& sitDocEfd.getAb19codigo().substring(2, 3).equals("1")
							&& (sitDocEfd.getAb19codigo().substring(3, 4).equals("2") 
							|| sitDocEfd.getAb19codigo().substring(3, 4).equals("3"))) {
						outrosCreditos = outrosCreditos.sum(apurac261.getEd261valor());
					}
				}
			}
			apuracao.setEd26outroscred(outrosCreditos);

			super.setMensagem("Compondo valor: Outros débitos e estornos de créditos.");
			Decimal outrosDebitos = new Decimal(0);
			if (apuracao != null) {
				for (Ed261 apurac261 : apuracao.getEd261s()) {
					Ab19 sitDocEfd = apurac261.getAb19();
					// Other debits take the same third character "1" with a fourth character of
					// "0" or "1". So each qualifying row lands in exactly one of the two totals or
					// in neither.
					if (sitDocEfd != null && sitDocEfd.getAb19codigo().length() > 4
							&& sitDocEfd.getAb19codigo().substring(2, 3).equals("1")
							&& (sitDocEfd.getAb19codigo().substring(3, 4).equals("0") 
							|| sitDocEfd.getAb19codigo().substring(3, 4).equals("1"))) {
						outrosDebitos = outrosDebitos.sum(apurac261.getEd261valor());
					}
				}
			}
			apuracao.setEd26outrosdeb(outrosDebitos);
			
			super.setMensagem("Compondo valor: Deduções.");
			Decimal deducoes = new Decimal(0);
			if (apuracao != null) {
				for (Ed261 apurac261 : apuracao.getEd261s()) {
					Ab19 sitDocEfd = apurac261.getAb19();
					// Deductions take codes with "14" at positions 2 and 3, and the extra values
					// below take "15"; these cannot overlap the credit and debit groups.
					if (sitDocEfd != null && sitDocEfd.getAb19codigo().length() > 4
							&& sitDocEfd.getAb19codigo().substring(2, 4).equals("14")) {
						deducoes = deducoes.sum(apurac261.getEd261valor());
					}
				}
			}
			apuracao.setEd26deducoes(deducoes);
			
			super.setMensagem("Compondo valor: Valores extra-apuração.");
			Decimal extra = new Decimal(0);
			if (apuracao != null) {
				for (Ed261 apurac261 : apuracao.getEd261s()) {
					Ab19 sitDocEfd = apurac261.getAb19();
					if (sitDocEfd != null && sitDocEfd.getAb19codigo().length() > 4
							&& sitDocEfd.getAb19codigo().substring(2, 4).equals("15")) {
						extra = extra.sum(apurac261.getEd261valor());
					}
				}
			}
			apuracao.setEd26extra(extra);

			// Same debits-minus-credits formula as the full settlement, now using the freshly
			// recomputed other-credit and other-debit values together with the stored columns.
			Decimal valor = apuracao.getEd26retencao()
					.sum(apuracao.getEd26outrosdeb())
					.sum(apuracao.getEd26ajustesdeb())
					.subtract(apuracao.getEd26credant()
						.sum(apuracao.getEd26devolucao())
						.sum(apuracao.getEd26ressarcimento())
						.sum(apuracao.getEd26outroscred())
						.sum(apuracao.getEd26ajustescred()));
			
			// A valor of -300 gives saldo 0 and saldocredor 300. A valor of 500 gives saldo 500
			// and saldocredor 0. saldodevedor is then saldo minus deducoes, which can go negative.
			apuracao.setEd26saldo(valor.compareTo(0.0) >= 0 ? valor.absolute() : new Decimal(0));
			apuracao.setEd26saldocredor(valor.compareTo(0.0) < 0 ? valor.absolute() : new Decimal(0));
			apuracao.setEd26saldodevedor(apuracao.getEd26saldo().subtract(apuracao.getEd26deducoes()));

			// Only this record is saved. Settlements of later months that took this one's credit
			// balance as their opening credit are not recomputed here.
			ed26Dao.saveOrUpdate(apuracao);

			session.commit();

		} catch (Exception e) {
			RootDAO.rollback(session);
			throw e;
		} finally {
			RootDAO.closeSession(session);
		}

	}

}
