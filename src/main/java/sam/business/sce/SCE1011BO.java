/*
 * Produces a report of third-party stock held on behalf of entities, built inside one transaction.
 * The code creates a provisional table and fills it with initial balances since the last closing.
 * It then adds the entries up to the given date. Each exit entry is classified as returned, still
 * to return, or consumed/transferred, and when ignorarSaldoZero is false, groups whose entity
 * balance is zero are removed. The report is filled from that table before the commit; any
 * exception rolls back, and the session is closed in every case.
 */
package sam.business.sce;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;

public class SCE1011BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(ParametrosWhere wInsumos,
			Integer TabComp, Integer Insumo, Date Data, Integer[] Itens,
			ParametrosWhere wItens, ParametrosWhere whereEntidadeTerc,
			ParametrosWhere whereDoc, Set<Long> codMov, boolean Resumido,
			boolean ignorarSaldoZero, Map<String, Object> map) throws Exception,
			ValidacaoException, ThreadCanceladaException {

		if (isCancelado()) {
			throw new ThreadCanceladaException();
		}

		Transaction txn = null;
		ListResultSet lista = null;

		// An empty movement set becomes null before it reaches the entries insert.
		if(codMov == null || codMov.size() == 0) {
			codMov = null;
		}
		
		try {
			txn = super.openTransaction();
			txn.beginTransaction();
			
			// dtlimite is Data with its time zeroed and serves as the cutoff for return dates.
			// Data must be non-null, since setTime reads it.
			Calendar dtlimite = new GregorianCalendar();
			dtlimite.setTime(Data);
			MetodosDiversos.zerarTempoCalendar(dtlimite);
			
			super.setMensagem("Criando tabela provisória");
			
			// The table name returned here is the shared key for every later DAO call, so all of
			// them must use this same value.
			String TabelaProvisoria = RootDAO.factory.getSCEProvDAO()
					.criaProvSCE1011();
			
			Date DataUltEnc = RootDAO.factory.getAb01DAO().findOneDateByCcp(
					"DATAULTENC", "SCE");
			// sem encerramento registrado: considera desde 01/01/1900
			if (DataUltEnc == null) {
				// Only the date fields are set; the time of day stays at the current time.
				Calendar inicio = Calendar.getInstance();
				inicio.set(1900, 0, 1);
				DataUltEnc = inicio.getTime();
			}
			
			super.setMensagem("Obtendo saldos iniciais");
			
			// Initial balances are computed from the last closing date, so entries up to that date
			// do not need to be read again.
			RootDAO.factory.getBc031DAO()
					.insertSaldosIniciaisTerceirosBetweenTipoNumeroItemEntidade(
							TabelaProvisoria, wInsumos, TabComp, Insumo, Itens,
							wItens, whereEntidadeTerc, whereDoc, DataUltEnc);

			super.setMensagem("Compondo lançamentos");
			
			Bc02DAO bc02dao = RootDAO.factory.getBc02DAO();
			// Only entries up to Data that match codMov are added on top of the initial balances.
			bc02dao.insertLancamentosTerceirosBetweenTipoNumeroItemEntidadeData(
					TabelaProvisoria, wInsumos, TabComp, Insumo, Data, Itens,
					wItens, whereEntidadeTerc, whereDoc, codMov);

			int t = 0;
			
			super.setMensagem("Verificando lançamentos de retorno de industrialização");
			
			lista = bc02dao.findLctosProvisoria(TabelaProvisoria);
			if (lista != null && lista.size() > 0) {
				t = lista.size();
				for (int i = 0; i < lista.size(); i++) {
					if (isCancelado()) {
						throw new ThreadCanceladaException();
					}
					
					// The message is refreshed every 10 rows (at 0, 10, 20 and so on) rather than
					// on each row.
					if ((i % 10) == 0) {
						super.setMensagem("Verificando lançamentos de retorno de industrialização "
								+ i + " de " + t);
					}
					Long id = lista.getLong(i, "bc02id");
					Integer tMov = lista.getInteger(i, "bc02mov");
					Integer retorno = lista.getInteger(i, "bc02retorno");
					Date dtRetorno = lista.getDate(i, "dataRetorno");
					Calendar data = null;
					if (dtRetorno != null) {
						data = new GregorianCalendar();
						data.setTime(dtRetorno);
						MetodosDiversos.zerarTempoCalendar(data);
					}
					Decimal qt = lista.getDecimal(i, "bc02qt");

					String novoSaldo = null;
					// For entries with tMov 0 the result is "entrada". For tMov 1, retorno 0 gives
					// "consumoTransferencia", and retorno 2 gives "retornado" when the return date
					// is missing or not after dtlimite, or "aRetornar" when it is later. retorno 1
					// gives "aRetornar", and any other value falls back to "consumoTransferencia".
					// For example, with retorno 2, a return date of the 10th and a cutoff of the
					// 9th, the entry is "aRetornar". Other tMov values leave the row unchanged.
					if (tMov.equals(0)) {
						novoSaldo = "entrada";
					} else if (tMov.equals(1)) {
						if (retorno.equals(0)) {
							novoSaldo = "consumoTransferencia";
						} else if (retorno.equals(2)
								&& ((data != null && data
										.compareTo(dtlimite) <= 0) || data == null)) {
							novoSaldo = "retornado";
						} else if (retorno.equals(1)
								|| (retorno.equals(2)
										&& data != null && data.compareTo(dtlimite) > 0)) {
							novoSaldo = "aRetornar";
						} else {
							novoSaldo = "consumoTransferencia";
						}
					}
					if (novoSaldo != null) {
						bc02dao.updateValorProvisoria(TabelaProvisoria, id, qt,
								novoSaldo);
					}
				}
			}
			lista = null;

			// Each row found here identifies one group by entity, third party, document number and
			// item, and every provisional row of that group is deleted.
			if (!ignorarSaldoZero) {
				super.setMensagem("Retirando lançamentos com itens com saldo entidade zero");
				lista = bc02dao.findSaldoEntidadeZeroProvisoria(TabelaProvisoria);
				if (lista != null && lista.size() > 0) {
					t = lista.size();
					for (int i = 0; i < lista.size(); i++) {
						if (isCancelado()) {
							throw new ThreadCanceladaException();
						}

						if ((i % 10) == 0) {
							super
									.setMensagem("Retirando lançamentos com itens com saldo entidade zero "
											+ i + " de " + t);
						}
						bc02dao.deleteRegProvisoriaByEntidadeDocItem(
								TabelaProvisoria, lista.getLong(i, "ab80id"),
								lista.getLong(i, "ab15idTerc"), lista.getInteger(
										i, "bc02num3"), lista.getLong(i,
										"ab50id"));
					}
				}
				lista = null;
			}

			super.setMensagem("Obtendo lançamentos para o relatório");
			Query q = bc02dao.getLctosProvisoria(TabelaProvisoria);
			SQLDataSet dados = new SQLDataSet(q);

			// Filling happens before the commit because the data source reads the provisional
			// table inside this open transaction.
			JasperPrint jp = ReportUtils.fillReport(ReportUtils
					.getReport(Resumido ? "SCE1011R2.jasper"
							: "SCE1011R1.jasper"), map, new MultitecDataSource(
					dados, getControleThread()));
			RootDAO.commit(txn);
			return jp;

		} catch (Exception e) {
			// The original exception is rethrown after the rollback, including a cancellation
			// raised inside the loops.
			RootDAO.rollback(txn);
			throw e;
		} finally {
			// The session is closed on both success and failure.
			RootDAO.closeSession(txn);
		}
	}
}
