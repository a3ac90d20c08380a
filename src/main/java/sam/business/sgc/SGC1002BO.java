/*
 * Builds a grouped balance report. Group codes of the chosen grade are read, and account balances
 * come either from the Eb02 accumulated data or from Eb08. Each group row gets the sums of all
 * accounts whose group code begins with that group's code. In analytic mode, a group with an
 * eight-character code is followed by one row per account. The two public methods differ only in
 * the acumulados flag, and each loop checks for cancellation.
 */
package sam.business.sgc;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb02DAO;
import sam.dao.sgc.Eb08DAO;
import sam.dao.sgc.Eb10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.types.ListResultSet;

public class SGC1002BO extends ProcessoMultitec {

	private Eb10DAO eb10Dao = RootDAO.factory.getEb10DAO();
	
	private Eb02DAO eb02Dao = RootDAO.factory.getEb02DAO();
	private Eb08DAO eb08Dao = RootDAO.factory.getEb08DAO();
	
	private JasperPrint getDadosRelatorio(String grauAgrupamento, Date dataAtual, boolean acumulados, boolean sintetico, boolean saldoDiario, Map<String, Object> parameters) throws Exception, ValidacaoException, ThreadCanceladaException {
		Calendar cal = new GregorianCalendar();
		cal.setTime(dataAtual);
		// The zero-based month is converted and passed with the year to getVlrNumMeses, whose
		// result drives every balance query below.
		Integer numMeses = DBFunctions.getVlrNumMeses(cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));
		
		super.setMensagem("Obtendo agrupamentos");
		ListResultSet lrsGroup = eb10Dao.findCodigoAndNomeByPrimeiroGrau(grauAgrupamento);
		
		super.setMensagem("Obtendo saldos das contas");
		ListResultSet lrsAccounts = null;
		ListResultSet lrsAccountsDay = null;
		// On the accumulated path, saldoMes is filled only from the second, daily query when
		// saldoDiario is set, and stays unset otherwise. The Eb08 path takes saldoMes from the
		// same query as saldo.
		if (acumulados) {
			lrsAccounts = eb02Dao.findSaldoContasContabeisAgrupadas(grauAgrupamento, numMeses, false);
			if (saldoDiario)
				lrsAccountsDay = eb02Dao.findSaldoContasContabeisAgrupadas(grauAgrupamento, numMeses, true);
		} else
			lrsAccounts = eb08Dao.findSaldoContasContabeisAgrupadas(grauAgrupamento, numMeses);
		
		super.setMensagem("Compondo dados para o relatório");
		
		// Rows of mapaContas follow lrsAccounts index for index, because each addRow is followed
		// by writes at row i.
		MultiMap mapaContas = new MultiMap("eb10codigo, ab21codigo, ab21nome, saldo, saldoMes");
		if (lrsAccounts != null && lrsAccounts.size() > 0) {
			for (int i = 0; i < lrsAccounts.size(); i++) {
				mapaContas.addRow();
				mapaContas.setValueAt(lrsAccounts.getString(i, "eb10codigo"), i, "eb10codigo");
				mapaContas.setValueAt(lrsAccounts.getString(i, "ab21codigo"), i, "ab21codigo");
				mapaContas.setValueAt(lrsAccounts.getString(i, "ab21nome"), i, "ab21nome");
				mapaContas.setValueAt(lrsAccounts.getDecimal(i, "saldo"), i, "saldo");
				if (!acumulados)
					mapaContas.setValueAt(lrsAccounts.getDecimal(i, "saldoMes"), i, "saldoMes");
			}
		}
		
		// Daily balances overwrite saldoMes on each account row that matches both group code and
		// account code. Daily rows without a match are ignored. The nested loops scan every
		// account row for each daily row.
		if (lrsAccountsDay != null && lrsAccountsDay.size() > 0) {
			for (int i = 0; i < lrsAccountsDay.size(); i++) {			
				for (int j = 0; j < mapaContas.size(); j++) {
					if (mapaContas.getValorString(j, "eb10codigo").equals(lrsAccountsDay.getString(i, "eb10codigo")) && mapaContas.getValorString(j, "ab21codigo").equals(lrsAccountsDay.getString(i, "ab21codigo"))) {
						mapaContas.setValueAt(lrsAccountsDay.getDecimal(i, "saldo"), j, "saldoMes");
					}
				}
			}
		}
		
		MultiMap mapaRelatorio = new MultiMap("eb10codigo1, eb10codigo2, eb10codigo3, eb10codigo4, eb10nome, ab21codigo, ab21nome, saldo, saldoMes");
		
		super.setMensagem("Calculando valores do relatório");
		
		Integer nivel = 0;
		
		// These codes hold the current path down the group hierarchy and carry over between
		// iterations, so a deeper group inherits its ancestors' codes.
		String codigo1 = "";
		String codigo2 = "";
		String codigo3 = "";
		String codigo4 = "";
		
		if (lrsGroup != null && lrsGroup.size() > 0) {
			for (int i = 0; i < lrsGroup.size(); i++) {
				if (isCancelado())
					throw new ThreadCanceladaException();
				
				String codigoAtual = lrsGroup.getString(i, "eb10codigo");
				Integer tamanhoGrau = codigoAtual.length();
				
				super.setMensagem("Carregando valores para o agrupamento " + codigoAtual + " - " + lrsGroup.getString(i, "eb10nome"));
				
				Decimal saldoGrupo = new Decimal(0);
				Decimal saldoMesGrupo = new Decimal(0);
				
				for (int j = 0; j < mapaContas.size(); j++) {
					if (isCancelado())
						throw new ThreadCanceladaException();
					
					// Prefix match on the group code: group "0102" sums accounts under "010203"
					// and "01020304" alike.
					if (codigoAtual.equals(mapaContas.getValorString(j, "eb10codigo").substring(0, tamanhoGrau))) {
						saldoGrupo = saldoGrupo.sum(mapaContas.getValorDecimal(j, "saldo"));
						saldoMesGrupo = saldoMesGrupo.sum(mapaContas.getValorDecimal(j, "saldoMes"));
					}
				}
				
				// Code length picks the level: 2, 4, 6 or 8. Setting a level blanks the deeper
				// ones; after "01020304", group "0103" sets codigo2, blanks codigo3 and codigo4,
				// and keeps codigo1. Any other length leaves all four unchanged.
				if (tamanhoGrau.equals(2)) {
					codigo1 = codigoAtual;
					codigo2 = "";
					codigo3 = "";
					codigo4 = "";
				} else if(tamanhoGrau.equals(4)) {
					codigo2 = codigoAtual;
					codigo3 = "";
					codigo4 = "";
				} else if(tamanhoGrau.equals(6)) {
					codigo3 = codigoAtual;
					codigo4 = "";
				} else if(tamanhoGrau.equals(8)) {
					codigo4 = codigoAtual;
				}
				
				// Group rows carry empty account code and name, which is what sets them apart from
				// the account detail rows.
				mapaRelatorio.addRow(codigo1, codigo2, codigo3, codigo4, lrsGroup.getString(i, "eb10nome"), "", "", saldoGrupo, saldoMesGrupo);
				
				// Account detail rows are added only in analytic mode and only under
				// eight-character groups, and they need an exact group-code match rather than a
				// prefix.
				if (!sintetico && tamanhoGrau.equals(8) && mapaContas != null && mapaContas.size() > 0) {
					for (int j = 0; j < mapaContas.size(); j++) {
						if (isCancelado())
							throw new ThreadCanceladaException();

						if (codigoAtual.equals(mapaContas.getValorString(j, "eb10codigo")))
							mapaRelatorio.addRow(codigo1, codigo2, codigo3, codigo4, lrsGroup.getString(i, "eb10nome"), mapaContas.getValorString(j, "ab21codigo"), mapaContas.getValorString(j, "ab21nome"), mapaContas.getValorDecimal(j, "saldo"), mapaContas.getValorDecimal(j, "saldoMes"));
					}
				}
			}
		}
		
		 JasperReport report = ReportUtils.getReport("SGC1002R1.jasper");
		
		 return ReportUtils.fillReport(report, parameters, new MultitecDataSource(new MultiMapDataSet(mapaRelatorio), super.getControleThread()));
	}
	
	/**
	 * Accumulated source: balances come from Eb02, with the monthly column from the daily query
	 * when saldoDiario is set.
	 */
	public JasperPrint getDadosRelatorioAcumulados(String grauAgrupamento, Date dataAtual, boolean sintetico, boolean saldoDiario, Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
		return getDadosRelatorio(grauAgrupamento, dataAtual, true, sintetico, saldoDiario, parameters);
	}
	
	/**
	 * Non-accumulated source: balances and the monthly column both come from the Eb08 query, with
	 * saldoDiario having no effect.
	 */
	public JasperPrint getDadosRelatorioAcumuladosAntesEncerramento(String grauAgrupamento, Date dataAtual, boolean sintetico, boolean saldoDiario, Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
		return getDadosRelatorio(grauAgrupamento, dataAtual, false, sintetico, saldoDiario, parameters);
	}
}
