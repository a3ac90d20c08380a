/*
 * Builds the SRF8017R1 yearly report, with one row per item code ab50codigo and one column per
 * month. getDadosRelatorio reads the year's item-level document rows through Ea01DAO. It can
 * subtract each item's returned value from Ea019DAO, then adds the value into that item's month
 * column in a MultiKeyMap. The totals are then copied, in sorted code order, into a MultiMap that
 * feeds the Jasper report. Both loops check isCancelado on each row.
 */
package sam.business.srf;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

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
 * Business do recurso SRF8017.
 */
public class SRF8017BO extends ProcessoMultitec {
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea019DAO ea019Dao = RootDAO.factory.getEa019DAO();

	@SuppressWarnings("unchecked")
	public JasperPrint getDadosRelatorio(int empresa, int estabelecimento, int ano, ParametrosWhere paramsEntidades, ParametrosWhere paramsContribs, Integer codGrupo, Integer codSubgrupo, ParametrosWhere paramsItem,
			String exExcecoesTipos1, String exExcecoesTipos2, boolean subNota7, ParametrosWhere paramsSituacoes, ParametrosWhere paramsCfops, ParametrosWhere paramsNaturezas, ParametrosWhere paramsEstados, ParametrosWhere paramsMunicipios,
			Integer[] tiposDoc, ParametrosWhere paramsProdutos, ParametrosWhere paramsServicos, Map<String, Object> reportParams) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");
		// The columns are the month abbreviations chosen by the switch below, plus item for the
		// row label.
		MultiKeyMap mkmDados = new MultiKeyMap("item, jan, fev, mar, abr, mai, jun, jul, ago, set, out, nov, dez");
		String key;
		Decimal valor;
		Decimal valor2;
		String mesColumn = null;
		Calendar cal = new GregorianCalendar();

		// The loop reads ea011id, ab50codigo, aa50na, VALOR1 and data from every row this call
		// returns. The last argument is exExcecoesTipos1 with ", ea011id" appended.
		ListResultSet rsItens = ea01Dao.findDocAnualByEntidadeAndItem(empresa, estabelecimento, ano, paramsEntidades, codGrupo, codSubgrupo, paramsContribs, paramsItem, tiposDoc, paramsProdutos, paramsServicos, paramsSituacoes, paramsCfops,
				paramsNaturezas, paramsEstados, paramsMunicipios, exExcecoesTipos1 + ", ea011id");
		for (int i = 0; i < rsItens.size(); i++) {
    if (isCancelado()) {
	     throw new ThreadCanceladaException();     
	   }
			// Grouping is by item code alone, so rows from different documents and entities for
			// the same item add into one report row.
			key = rsItens.getString(i, "ab50codigo");

			valor = rsItens.getDecimal(i, "VALOR1");

			// The returned sum is looked up by the item row ea011id, so each item is reduced only by
			// its own returns; of the three sums only valor1 is read.
			valor2 = ea019Dao.findSomaValoresItensDevolvidosByItemDocumento(rsItens.getLong(i, "ea011id"), exExcecoesTipos2, "0", "0").getDecimal(0, "valor1");
			// The returned value is fetched for every row but only subtracted when subNota7 is
			// true, e.g. 200.00 with 20.00 returned gives 180.00.
			if (subNota7)
				valor = valor.subtract(valor2);

			cal.setTime(rsItens.getDate(i, "data"));
			// Calendar.MONTH counts from 0, so a December date yields 11, then month 12, and the
			// column "dez". GregorianCalendar only returns 0 to 11, so the default branch is never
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

			// This adds onto the item's existing total for that month, so two rows of 180.00 and
			// 20.00 in December leave 200.00 in "dez".
			valor = valor.sum(mkmDados.getValorDecimal(key, mesColumn));

			// Stored totals pass through round(2), so each later row of the same month adds onto
			// the rounded value.
			mkmDados.put(key, mesColumn, valor.round(2));
			// The label, the code, a hyphen and aa50na, is rewritten on every row, so the last row
			// read for the item sets the name.
			mkmDados.put(key, "item", rsItens.getString(i, "ab50codigo") + "-" + rsItens.getString(i, "aa50na"));
		}

		MultiMap mmDados = new MultiMap("item, jan, fev, mar, abr, mai, jun, jul, ago, set, out, nov, dez");

		super.setMensagem("Ordenando dados do relatório");
		// Keys sort as strings, so item "100" precedes item "20" in the report.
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

			mmDados.setValueAt(mkmDados.getValorString(keyObj, "item"), count, "item");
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

		// Fills the compiled SRF8017R1 layout with the caller's reportParams, passing this
		// process's thread control object to the data source.
		return ReportUtils.fillReport(ReportUtils.getReport("SRF8017R1.jasper"), reportParams, new MultitecDataSource(editableDS, this.getControleThread()));
	}
}
