/*
 * Builds a one-day summary for one account. The opening balance is handed to the report as the
 * SALDO_INICIAL parameter, and each ab15codigo gets one row with its inflow, outflow and
 * difference for that date. The opening balance is the stored monthly balance plus the month's
 * debits minus credits up to the previous day. Inflows and outflows come from two calls of
 * findTesourariaPorTipoAndData and are merged by code before sorting.
 */
package sam.business.scf;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da101DAO;
import sam.dao.scf.Da112DAO;
import sam.dao.scf.Da11DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.vo.scf.Da10;

public class SCF2503BO extends ProcessoMultitec {

	private Da101DAO da101Dao = RootDAO.factory.getDa101DAO();
	private Da11DAO da11Dao = RootDAO.factory.getDa11DAO();
	private Da112DAO da112Dao = RootDAO.factory.getDa112DAO();

	public JasperPrint getDadosRelatorio(Da10 conta, Date data, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório");

		Calendar calendar = new GregorianCalendar();
		calendar.setTime(data);

		// obtém o saldo inicial
		Decimal saldoInicial = da101Dao.findSaldosByCtaCAndMenorData(conta.getDa10id(), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
		// On the first of the month the stored balance is used as is; for a date of 10 May, the
		// sums from 1 to 9 May are added as debits minus credits.
		if (calendar.get(Calendar.DAY_OF_MONTH) > 1) {
			// cria a data inicial
			Calendar inicioMes = new GregorianCalendar();
			inicioMes.setTime(data);
			inicioMes.set(Calendar.DAY_OF_MONTH, 1);

			// cria a data anterior
			Calendar vespera = new GregorianCalendar();
			vespera.setTime(data);
			vespera.add(Calendar.DATE, -1);

			// obtém os débitos e créditos
			saldoInicial = saldoInicial.sum( //
					da11Dao.findSomaLctosByCtaAndData(true, conta.getDa10id(), inicioMes.getTime(), vespera.getTime())) //
					.subtract( //
					da11Dao.findSomaLctosByCtaAndData(false, conta.getDa10id(), inicioMes.getTime(), vespera.getTime()));

		}
		// The caller's parametros map is modified, so the balance reaches the report as a
		// parameter rather than as a row.
		parametros.put("SALDO_INICIAL", saldoInicial);

		// monta o mapa
		MultiKeyMap valores = new MultiKeyMap("tipo, entrada, saida");

		// compõe as entradas
		ListResultSet tiposEntrada = da112Dao.findTesourariaPorTipoAndData(true, conta.getDa10id(), data);
		for (int i = 0; i < tiposEntrada.size(); i++) {
			String codigo = tiposEntrada.getString(i, "ab15codigo");

			// The label joins code and name with a hyphen, and it is written again when the same
			// code appears in the outflow pass.
			valores.put(codigo, "tipo", tiposEntrada.getString(i, "ab15codigo") + "-" + tiposEntrada.getString(i, "ab15nome"));

			// atualiza o valor da entrada
			valores.put(codigo, "entrada", valores.getValorDecimal(codigo, "entrada").sum(tiposEntrada.getDecimal(i, "valor")));
		}

		// compõe as saídas
		ListResultSet tiposSaida = da112Dao.findTesourariaPorTipoAndData(false, conta.getDa10id(), data);
		for (int i = 0; i < tiposSaida.size(); i++) {
			String codigo = tiposSaida.getString(i, "ab15codigo");

			valores.put(codigo, "tipo", tiposSaida.getString(i, "ab15codigo") + "-" + tiposSaida.getString(i, "ab15nome"));

			// atualiza o valor da saida
			valores.put(codigo, "saida", valores.getValorDecimal(codigo, "saida").sum(tiposSaida.getDecimal(i, "valor")));
		}

		// monta o extrato final
		MultiMap linhas = new MultiMap("tipo, entrada, saida, saldo");

		// percorre as chaves
		int i = 0;
		TreeSet tipos = new TreeSet();
		// Codes sort as strings, so "10" comes before "2".
		tipos.addAll(valores.keySet());

		for (Object tipo : tipos) {
			linhas.addRow();
			linhas.setValueAt(valores.getValorString(tipo, "tipo"), i, "tipo");
			linhas.setValueAt(valores.getValorDecimal(tipo, "entrada"), i, "entrada");
			linhas.setValueAt(valores.getValorDecimal(tipo, "saida"), i, "saida");
			// saldo is entrada minus saida for each code, e.g. 200 in and 50 out give 150.
			linhas.setValueAt(valores.getValorDecimal(tipo, "entrada").subtract(valores.getValorDecimal(tipo, "saida")), i, "saldo");
			i++;
		}

		MultiMapDataSet dados = new MultiMapDataSet(linhas);

		return ReportUtils.fillReport(ReportUtils.getReport("SCF2503R1.jasper"), parametros, new MultitecDataSource(dados, super.getControleThread()));

	}

}
