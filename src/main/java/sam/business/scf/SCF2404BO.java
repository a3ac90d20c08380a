/*
 * For each account returned by the filter, computes a balance before the reference date, the
 * debits and credits from the reference date to the final date, and the resulting closing balance,
 * then fills SCF2404R1 with one row per account. The opening balance starts from the stored
 * monthly balance for the reference month. It then adds that month's debits minus credits up to
 * the day before the reference date. The status message is updated for each account, and
 * cancellation is checked before each one.
 */
package sam.business.scf;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da101DAO;
import sam.dao.scf.Da10DAO;
import sam.dao.scf.Da11DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da10;

public class SCF2404BO extends ProcessoMultitec {

	private Da10DAO da10Dao = RootDAO.factory.getDa10DAO();
	private Da101DAO da101Dao = RootDAO.factory.getDa101DAO();
	private Da11DAO da11Dao = RootDAO.factory.getDa11DAO();

	public JasperPrint getDadosRelatorio(ParametrosWhere filtro, Date dataReferencia, Date dataFinal, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório");

		MultiMap linhas = new MultiMap("da10codigo, da10nome, da10ctabco, da10disp, anterior, debito, credito, atual");

		Calendar calInicio = new GregorianCalendar();
		calInicio.setTime(dataReferencia);

		Calendar calVespera = new GregorianCalendar();
		calVespera.setTime(dataReferencia);
		// Day before the reference date, the end of the in-month range summed below; it is the
		// same for every account.
		calVespera.add(Calendar.DATE, -1);

		Calendar calReferencia = new GregorianCalendar();
		calReferencia.setTime(dataReferencia);

		List contas = da10Dao.findByContasBetweenCodigo(filtro);

		if (contas != null && contas.size() > 0) {

			int i = 0;
			for (Da10 conta : (List<Da10>) contas) {

				if (isCancelado())
					throw new ThreadCanceladaException();

				super.setMensagem("Compondo os saldos da conta corrente: " + conta.getDa10codigo());

				// obtém o total anterior
				Decimal saldoBase = da101Dao.findSaldosByCtaCAndMenorData(conta.getDa10id(), calReferencia.get(Calendar.MONTH) + 1, calReferencia.get(Calendar.YEAR));
				// The month sums stay zero unless the reference date is after the 1st, so on the
				// 1st the opening balance is just the stored monthly balance.
				Decimal debitosMes = new Decimal(0);
				Decimal creditosMes = new Decimal(0);

				// calInicio is moved to day 1 inside the loop, so it is reset for each account;
				// without the reset, every account after the first would see day 1 and skip the
				// month's sums.
				calInicio.setTime(dataReferencia);
				if (calInicio.get(Calendar.DAY_OF_MONTH) > 1) {

					// move para o primeiro dia do mês
					calInicio.set(Calendar.DAY_OF_MONTH, 1);

					// For a reference date of 15 March the summed range is 1 to 14 March; the true
					// call yields the debit total and the false call the credit total.
					debitosMes = da11Dao.findSomaLctosByCtaAndData(true, conta.getDa10id(), calInicio.getTime(), calVespera.getTime());
					creditosMes = da11Dao.findSomaLctosByCtaAndData(false, conta.getDa10id(), calInicio.getTime(), calVespera.getTime());

				}

				// Opening balance is base plus debits minus credits, e.g. 100 + 30 - 10 = 120.
				Decimal anterior = saldoBase.sum(debitosMes).subtract(creditosMes);

				Decimal debito = da11Dao.findSomaLctosByCtaAndData(true, conta.getDa10id(), dataReferencia, dataFinal);
				Decimal credito = da11Dao.findSomaLctosByCtaAndData(false, conta.getDa10id(), dataReferencia, dataFinal);

				// Closing balance follows the same rule over the report range, e.g. 120 + 50 - 20
				// = 150.
				Decimal atual = anterior.sum(debito).subtract(credito);

				// acrescenta a linha
				linhas.addRow();
				linhas.setValueAt(conta.getDa10codigo(), i, "da10codigo");
				linhas.setValueAt(conta.getDa10nome(), i, "da10nome");
				linhas.setValueAt(conta.getDa10ctabco(), i, "da10ctabco");
				// A da10disp of 0 is shown as N, and any other value as S.
				linhas.setValueAt(conta.getDa10disp().intValue() == 0 ? "N" : "S", i, "da10disp");
				linhas.setValueAt(anterior, i, "anterior");
				linhas.setValueAt(debito, i, "debito");
				linhas.setValueAt(credito, i, "credito");
				linhas.setValueAt(atual, i, "atual");

				i++;
			}

		}

		// When no account matches, the report is filled from an empty row set.
		MultiMapDataSet dados = new MultiMapDataSet(linhas);

		return ReportUtils.fillReport(ReportUtils.getReport("SCF2404R1.jasper"), parametros, new MultitecDataSource(dados, super.getControleThread()));

	}

}
