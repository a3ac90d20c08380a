/*
 * Builds a current-account statement for a date range, giving each entry an opening balance, a
 * signed amount and a running balance. comporSaldoAnteriorContas first computes each filtered
 * account's balance at dataInicio. getDadosRelatorio then walks the entries returned by da11Dao,
 * adds three extra columns to each row, and fills SCF2301R1. When asked, it makes each account's
 * group start on a new page.
 */
package sam.business.scf;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da101DAO;
import sam.dao.scf.Da10DAO;
import sam.dao.scf.Da11DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da10;

public class SCF2301BO extends ProcessoMultitec {

	private Da10DAO da10Dao = RootDAO.factory.getDa10DAO();
	private Da101DAO da101Dao = RootDAO.factory.getDa101DAO();
	private Da11DAO da11Dao = RootDAO.factory.getDa11DAO();

	public JasperPrint getDadosRelatorio(ParametrosWhere whereCC, Date dataInicio, Date dataFim,
			boolean imprimirExtratoPorContaCorrente, Map<String, Object> parametros) throws Exception,
			ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório");

		// Opening balances keyed by account id; each account's running balance starts from its
		// entry here.
		Map<Long, Decimal> mapSaldoAuxiliar = comporSaldoAnteriorContas(whereCC, dataInicio, dataFim);

		// Running balance per account id, with no entry until the account's first statement line
		// is seen.
		Map<Long, Decimal> mapSaldos = new HashMap<Long, Decimal>();

		Query query = da11Dao.getLancamentosByBetweenCtaCAndData(whereCC, dataInicio, dataFim);

		EditableDataSet editableDataSet = new EditableDataSet(query);
		editableDataSet.adicionaColuna("sdoAnterior");
		editableDataSet.adicionaColuna("valor");
		editableDataSet.adicionaColuna("saldo");

		// z is the row index passed to addValorColunaExtra and must advance once per iterator step
		// to stay aligned with the row dsi has just read.
		int z = 0;

		Decimal sdoAnterior;
		Decimal saldoFinal;
		Decimal valor;

		DataSetIterator dsi = new DataSetIterator(editableDataSet);
		while (dsi.next()) {
			if (isCancelado())
				throw new ThreadCanceladaException();

			sdoAnterior = mapSaldoAuxiliar.get(dsi.getLong("da10id"));
			editableDataSet.addValorColunaExtra(z, "sdoAnterior", sdoAnterior);

			valor = dsi.getDecimal("da11valor");

			// Entries with da11dc equal to 1 are negated, so the running balance adds one
			// direction and subtracts the other.
			if (dsi.getInteger("da11dc") == 1)
				valor = valor.negative();

			editableDataSet.addValorColunaExtra(z, "valor", valor);

			// An account's first entry starts from its opening balance; later entries add to the
			// previous running total. For example, an opening balance of 500 with entries of 200
			// and -50 gives saldo 700, then 650, following the order in which the query returns
			// rows.
			mapSaldos.put(dsi.getLong("da10id"),
					mapSaldos.get(dsi.getLong("da10id")) != null ? mapSaldos.get(dsi.getLong("da10id")).sum(valor)
							: sdoAnterior.sum(valor));

			saldoFinal = mapSaldos.get(dsi.getLong("da10id"));
			
			editableDataSet.addValorColunaExtra(z, "saldo", saldoFinal);

			z++;

		}

		JasperReport report = ReportUtils.getReport("SCF2301R1.jasper");

		// When one statement per account is requested, every report group named contaCor, compared
		// without regard to case, is set to begin on a new page before filling.
		if (imprimirExtratoPorContaCorrente && report.getGroups() != null && report.getGroups().length >= 0) {

			String contaCor = "contaCor";

			for (int x = 0; x < report.getGroups().length; x++)
				if (report.getGroups()[x].getName().equalsIgnoreCase(contaCor))
					report.getGroups()[x].setStartNewPage(true);

		}

		JasperPrint jasperPrint = ReportUtils.fillReport(report, parametros, new MultitecDataSource(editableDataSet, getControleThread()));

		return jasperPrint;
	}

	/**
	 * Cálculo do saldo anterior de todas as contas corrente
	 * 
	 * @param whereCC - filtro das contas corrente
	 * @param dataInicio - início do período
	 * @param dataFim - fim do período
	 * @return saldo anterior por id da conta
	 */
	private Map<Long, Decimal> comporSaldoAnteriorContas(ParametrosWhere whereCC, Date dataInicio, Date dataFim){
		Map<Long, Decimal> saldos = new HashMap<Long, Decimal>();
		
		Calendar inicioPeriodo = new GregorianCalendar();
		inicioPeriodo.setTime(dataInicio);
		
		// Calendar months are zero-based, so one is added to get 1 to 12 for the monthly balance
		// lookup.
		Integer mes = inicioPeriodo.get(Calendar.MONTH) + 1;
		Integer ano = inicioPeriodo.get(Calendar.YEAR);
		
		Calendar saldosACalcular = new GregorianCalendar();
		saldosACalcular.setTime(dataInicio);
		
		for(Da10 conta : da10Dao.findByContasBetweenCodigo(whereCC)){
			Decimal saldo = new Decimal(0);
			// saldoBase is the stored balance found for the account for the start month and year;
			// only days within that month are added on top of it.
			Decimal saldoBase = da101Dao.findSaldosByCtaCAndMenorData(conta.getDa10id(), mes, ano);
			Decimal entradas = new Decimal(0);
			Decimal saidas = new Decimal(0);
			
			// Both calendars are reset from dataInicio for each account, because the previous
			// iteration moved them.
			inicioPeriodo.setTime(dataInicio);
			saldosACalcular.setTime(dataInicio);
			
			// When the period starts after the first day of the month, entries from the 1st up to
			// the day before dataInicio are applied to saldoBase; a start on the 15th uses the 1st
			// through the 14th. A start on the 1st uses the stored balance alone.
			if(inicioPeriodo.get(Calendar.DAY_OF_MONTH) > 1){
				inicioPeriodo.set(Calendar.DAY_OF_MONTH, 1);
				saldosACalcular.add(Calendar.DATE, -1);
				
				entradas = da11Dao.findSomaLctosByCtaAndData(true, conta.getDa10id(), inicioPeriodo.getTime(), saldosACalcular.getTime());
				
				saidas = da11Dao.findSomaLctosByCtaAndData(false, conta.getDa10id(), inicioPeriodo.getTime(), saldosACalcular.getTime());
			}
			
			// For example, a base of 1000 with entradas 300 and saidas 120 gives an opening
			// balance of 1180.
			saldo = saldoBase.sum(entradas).subtract(saidas);
			saldos.put(conta.getDa10id(), saldo);
		}
		return saldos;
	}	
}
