/*
 * Builds the SRF8016R1 yearly report, with one row per entity code ab80codigo and one column per
 * calendar month. getDadosRelatorio reads the year's documents through Ea01DAO. It can subtract
 * each document's returned-item sum from Ea019DAO, then adds the value into the month column of
 * that entity's MultiKeyMap entry. The entries are then copied, in sorted code order, into a
 * MultiMap that feeds the Jasper report. isCancelado is polled on every row of both loops.
 */
package sam.business.srf;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

/**
 * Business do recurso SRF8016.
 */
public class SRF8016BO extends ProcessoMultitec {
	private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea019DAO ea019Dao = RootDAO.factory.getEa019DAO();

	/**
	 * Obtém os dados do relatório
	 */
	@SuppressWarnings("unchecked")
	public JasperPrint getDadosRelatorio(int empresa, int estabelecimento, int ano, ParametrosWhere paramsEntidades, ParametrosWhere paramsContribs, Integer codGrupo, Integer codSubgrupo, ParametrosWhere paramsItem,
			String exExcecoesTipos1, String exExcecoesTipos2, boolean subNota7, ParametrosWhere paramsSituacoes, ParametrosWhere paramsCfops, ParametrosWhere paramsNaturezas, ParametrosWhere paramsEstados, ParametrosWhere paramsMunicipios,
			ParametrosWhere paramsProdutos, ParametrosWhere paramsServicos, Map<String, Object> reportParams) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");
		// The columns are the month abbreviations that the switch below assigns to mesColumn, plus
		// entidade for the row label.
		MultiKeyMap mkmDados = new MultiKeyMap("entidade, jan, fev, mar, abr, mai, jun, jul, ago, set, out, nov, dez");
		String key;
		Decimal valor;
		Decimal valor2;
		String mesColumn = null;
		// One calendar is reused for every row, and setTime replaces its date each time.
		Calendar cal = new GregorianCalendar();

		ListResultSet rsDocumentos = ea01Dao.findDocAnualByEntidade(empresa, estabelecimento, ano, paramsEntidades, codGrupo, codSubgrupo, paramsContribs, paramsItem, paramsProdutos, paramsSituacoes, paramsCfops, paramsNaturezas,
				paramsEstados, paramsMunicipios, exExcecoesTipos1, paramsServicos);
		for (int i = 0; i < rsDocumentos.size(); i++) {
    if (isCancelado()) {
	     throw new ThreadCanceladaException();     
	   }
			// Grouping is by entity code alone, so all of an entity's documents in the year add
			// into one row.
			key = rsDocumentos.getString(i, "ab80codigo");

			valor = rsDocumentos.getDecimal(i, "VALOR1");

			// The returned sum is fetched for every document, filtered by exExcecoesTipos2, but it
			// is only subtracted when subNota7 is true.
			valor2 = ea019Dao.findSomaValoresItensDevolvidosByDocumento(rsDocumentos.getLong(i, "ea01id"), exExcecoesTipos2);
			if (subNota7)
				valor = valor.subtract(valor2);

			cal.setTime(rsDocumentos.getDate(i, "data"));
			// Calendar.MONTH counts from 0, so a March date yields 2 and month 3, which selects
			// "mar". GregorianCalendar only returns 0 to 11, so the default branch is never
			// reached.
			int month = cal.get(Calendar.MONTH) + 1; // Calendar.JANUARY = 0;
			switch (month) {
			case 1:
				mesColumn = "jan";
				break;
			case 2:
				mesColumn = "fev";
				break;
			case 3:
				mesColumn = "mar";
				break;
			case 4:
				mesColumn = "abr";
				break;
			case 5:
				mesColumn = "mai";
				break;
			case 6:
				mesColumn = "jun";
				break;
			case 7:
				mesColumn = "jul";
				break;
			case 8:
				mesColumn = "ago";
				break;
			case 9:
				mesColumn = "set";
				break;
			case 10:
				mesColumn = "out";
				break;
			case 11:
				mesColumn = "nov";
				break;
			case 12:
				mesColumn = "dez";
				break;
			default:
				break;
			}

			// This adds onto the entity's existing total for that month, so two March documents of
			// 50.00 and 30.00 leave 80.00 in "mar".
			valor = valor.sum(mkmDados.getValorDecimal(key, mesColumn));

			// Stored totals pass through round(2), so each later document of the same month adds
			// onto the rounded value.
			mkmDados.put(key, mesColumn, valor.round(2));
			// The label, the code, a hyphen and aa80na, is rewritten on every row of the entity,
			// so the last row read sets the name shown.
			mkmDados.put(key, "entidade", rsDocumentos.getString(i, "ab80codigo") + "-" + rsDocumentos.getString(i, "aa80na"));
		}

		MultiMap mmDados = new MultiMap("entidade, jan, fev, mar, abr, mai, jun, jul, ago, set, out, nov, dez");

		super.setMensagem("Ordenando dados do relatório");
		// Sorting is by the ab80codigo string, so code "100" comes before "20".
		TreeSet<String> keys = new TreeSet<String>();
		keys.addAll((java.util.Set) mkmDados.keySet());

		int count = 0;
		// count must equal the index of the row just created by addRow, because every setValueAt
		// below addresses that row by it.
		for (Object keyObj : keys) {
    if (isCancelado()) {
	     throw new ThreadCanceladaException();     
	   }
			mmDados.addRow();

			mmDados.setValueAt(mkmDados.getValorString(keyObj, "entidade"), count, "entidade");
			mmDados.setValueAt(mkmDados.getValorDecimal(keyObj, "jan"), count, "jan");
			mmDados.setValueAt(mkmDados.getValorDecimal(keyObj, "fev"), count, "fev");
			mmDados.setValueAt(mkmDados.getValorDecimal(keyObj, "mar"), count, "mar");
			mmDados.setValueAt(mkmDados.getValorDecimal(keyObj, "abr"), count, "abr");
			mmDados.setValueAt(mkmDados.getValorDecimal(keyObj, "mai"), count, "mai");
			mmDados.setValueAt(mkmDados.getValorDecimal(keyObj, "jun"), count, "jun");
			mmDados.setValueAt(mkmDados.getValorDecimal(keyObj, "jul"), count, "jul");
			mmDados.setValueAt(mkmDados.getValorDecimal(keyObj, "ago"), count, "ago");
			mmDados.setValueAt(mkmDados.getValorDecimal(keyObj, "set"), count, "set");
			mmDados.setValueAt(mkmDados.getValorDecimal(keyObj, "out"), count, "out");
			mmDados.setValueAt(mkmDados.getValorDecimal(keyObj, "nov"), count, "nov");
			mmDados.setValueAt(mkmDados.getValorDecimal(keyObj, "dez"), count, "dez");

			count++;
		}

		MultiMapDataSet editableDS = new MultiMapDataSet(mmDados);

		// Fills the compiled SRF8016R1 layout with the caller's reportParams, passing this
		// process's thread control object to the data source.
		return ReportUtils.fillReport(ReportUtils.getReport("SRF8016R1.jasper"), reportParams, new MultitecDataSource(editableDS, this.getControleThread()));
	}

}
