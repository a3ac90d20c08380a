/*
 * Builds the SRF8015R1 Jasper report by grouping document item rows on the pair ab55codigo and
 * ab13codigo and totalling six values for each group. getDadosRelatorio reads the items through
 * Ea01DAO. It can subtract each item's returned-item sums from Ea019DAO, then adds the result into
 * a MultiKeyMap keyed by "ab55codigo/ab13codigo". A second pass copies the groups, in sorted key
 * order, into a MultiMap. That MultiMap is wrapped as a data set and handed to ReportUtils to fill
 * the report. Both passes poll isCancelado, so a cancelled process stops between rows.
 */
package sam.business.srf;

import java.util.Date;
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
 * Business recurso SRF8015.
 */
public class SRF8015BO extends ProcessoMultitec {
	/**
	 * Both DAOs come from the shared RootDAO factory when the object is built: ea01Dao supplies
	 * the item rows and ea019Dao the returned-item sums.
	 */
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea019DAO ea019Dao = RootDAO.factory.getEa019DAO();

	@SuppressWarnings("unchecked")
	public JasperPrint getDadosRelatorio(int operacao, int tipoDocumento, ParametrosWhere paramsAtivSuj, ParametrosWhere paramsContrib, ParametrosWhere paramsItem, Integer codEmpresa, Integer codEstab, Date dataInicial, Date dataFinal,
			ParametrosWhere paramsEntidades, String cfopInicial, String cfopFinal, String ownerObjetoTipos1, String ownerObjetoTipos2, String ownerObjetoTipos3, String ownerObjetoTipos4, String ownerExcecoesTipos1,
			String ownerExcecoesTipos2, String ownerExcecoesTipos3, String ownerExcecoesTipos4, String ownerExcecoesTipos5, String ownerExcecoesTipos6, boolean subNota7, boolean subNota21, boolean subNota23, boolean subNota25, boolean subNota63,
			boolean subNota65, Integer[] tiposDoc, ParametrosWhere paramsProdutos, Map<String, Object> reportParams) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");
		// This is the accumulator, keyed by the composite group string. Its column list matches
		// the MultiMap built later, so every column copied there already exists here.
		MultiKeyMap mkmDados = new MultiKeyMap("ab55codigo, ab55descr, ab13codigo, ab13descr, valor1, valor2, valor3, valor4, valor5, valor6");

		ListResultSet rsItens = ea01Dao.findItensDocByAtivSujContrPrevidenciariaAndCFOP(operacao, tipoDocumento, paramsAtivSuj, paramsContrib, codEmpresa, codEstab, dataInicial, dataFinal, paramsEntidades, paramsItem, cfopInicial,
				cfopFinal, ownerObjetoTipos1, ownerObjetoTipos2, ownerObjetoTipos3, ownerObjetoTipos4, tiposDoc, paramsProdutos);
		String key;
		Decimal valor1;
		Decimal valor2;
		Decimal valor3;
		Decimal valor4;
		Decimal valor5;
		Decimal valor6;
		Decimal valor1Original;
		Decimal valor2Original;
		Decimal valor3Original;
		Decimal valor4Original;
		Decimal valor5Original;
		Decimal valor6Original;
		for (int i = 0; i < rsItens.size(); i++) {
    // The check runs once per item, so a cancel request takes effect before the next DAO lookup
    // instead of after the whole result set.
    if (isCancelado()) {
	     throw new ThreadCanceladaException();     
	   }
			// The key joins the two codes with a slash, so ab55codigo "12" and ab13codigo "3" give
			// "12/3". All items sharing both codes fall into one group.
			key = rsItens.getString(i, "ab55codigo") + "/" + rsItens.getString(i, "ab13codigo");

			valor1 = rsItens.getDecimal(i, "valor1");
			valor2 = rsItens.getDecimal(i, "valor2");
			valor3 = rsItens.getDecimal(i, "valor3");
			valor4 = rsItens.getDecimal(i, "valor4");
			valor5 = rsItens.getDecimal(i, "valor5");
			valor6 = rsItens.getDecimal(i, "valor6");

			// Returned sums are looked up per item by ea011id, filtered by the six
			// ownerExcecoesTipos strings, and only the first row of that result is read.
			ListResultSet rsDevolvidos = ea019Dao.findSomaValoresItensDevolvidosByItemDocumento(rsItens.getLong(i, "ea011id"), ownerExcecoesTipos1, ownerExcecoesTipos2, ownerExcecoesTipos3, ownerExcecoesTipos4, ownerExcecoesTipos5,
					ownerExcecoesTipos6);
			// A null or empty result leaves the item's values as read, so items with no returns
			// count in full.
			if (rsDevolvidos != null && rsDevolvidos.size() > 0) {
				// Desconta os valores dos itens devolvidos
				valor1Original = rsDevolvidos.getDecimal(0, "valor1");
				valor2Original = rsDevolvidos.getDecimal(0, "valor2");
				valor3Original = rsDevolvidos.getDecimal(0, "valor3");
				valor4Original = rsDevolvidos.getDecimal(0, "valor4");
				valor5Original = rsDevolvidos.getDecimal(0, "valor5");
				valor6Original = rsDevolvidos.getDecimal(0, "valor6");

				// Each subNota flag controls one column on its own. With only subNota7 true, only
				// valor1 is reduced, e.g. 100.00 minus 15.00 returned gives 85.00.
				if (subNota7)
					valor1 = valor1.subtract(valor1Original);
				if (subNota21)
					valor2 = valor2.subtract(valor2Original);
				if (subNota23)
					valor3 = valor3.subtract(valor3Original);
				if (subNota25)
					valor4 = valor4.subtract(valor4Original);
				if (subNota63)
					valor5 = valor5.subtract(valor5Original);
				if (subNota65)
					valor6 = valor6.subtract(valor6Original);
			}

			// This adds the total already stored under this key, so a second item of the same
			// group worth 85.00, after 40.00, leaves 125.00 in valor1.
			valor1 = valor1.sum(mkmDados.getValorDecimal(key, "valor1"));
			valor2 = valor2.sum(mkmDados.getValorDecimal(key, "valor2"));
			valor3 = valor3.sum(mkmDados.getValorDecimal(key, "valor3"));
			valor4 = valor4.sum(mkmDados.getValorDecimal(key, "valor4"));
			valor5 = valor5.sum(mkmDados.getValorDecimal(key, "valor5"));
			valor6 = valor6.sum(mkmDados.getValorDecimal(key, "valor6"));

			// Descriptions are overwritten on every row of the group, so the last row read
			// supplies the text shown in the report.
			mkmDados.put(key, "ab13codigo", rsItens.getString(i, "ab13codigo"));
			mkmDados.put(key, "ab13descr", rsItens.getString(i, "ab13descr"));
			mkmDados.put(key, "ab55codigo", rsItens.getString(i, "ab55codigo"));
			mkmDados.put(key, "ab55descr", rsItens.getString(i, "ab55descr"));
			// Totals are stored after round(2), so the next row of the same group adds onto the
			// rounded value, not the raw one.
			mkmDados.put(key, "valor1", valor1.round(2));
			mkmDados.put(key, "valor2", valor2.round(2));
			mkmDados.put(key, "valor3", valor3.round(2));
			mkmDados.put(key, "valor4", valor4.round(2));
			mkmDados.put(key, "valor5", valor5.round(2));
			mkmDados.put(key, "valor6", valor6.round(2));
		}

		super.setMensagem("Ordenando dados do relatório");
		// The TreeSet orders keys as plain strings, so "10/1" sorts before "2/1", and the report
		// rows follow that order.
		TreeSet<String> keys = new TreeSet<String>();
		keys.addAll((java.util.Set) mkmDados.keySet());

		MultiMap mmDados = new MultiMap("ab55codigo, ab55descr, ab13codigo, ab13descr, valor1, valor2, valor3, valor4, valor5, valor6");
		int count = 0;
		// count must equal the index of the row just created by addRow, because setValueAt
		// addresses cells by that index.
		for (Object keyObj : keys) {
    if (isCancelado()) {
	     throw new ThreadCanceladaException();     
	   }
			mmDados.addRow();

			mmDados.setValueAt(mkmDados.getValorString(keyObj, "ab13codigo"), count, "ab13codigo");
			mmDados.setValueAt(mkmDados.getValorString(keyObj, "ab13descr"), count, "ab13descr");
			mmDados.setValueAt(mkmDados.getValorString(keyObj, "ab55codigo"), count, "ab55codigo");
			mmDados.setValueAt(mkmDados.getValorString(keyObj, "ab55descr"), count, "ab55descr");
			mmDados.setValueAt(mkmDados.getValorDecimal(keyObj, "valor1"), count, "valor1");
			mmDados.setValueAt(mkmDados.getValorDecimal(keyObj, "valor2"), count, "valor2");
			mmDados.setValueAt(mkmDados.getValorDecimal(keyObj, "valor3"), count, "valor3");
			mmDados.setValueAt(mkmDados.getValorDecimal(keyObj, "valor4"), count, "valor4");
			mmDados.setValueAt(mkmDados.getValorDecimal(keyObj, "valor5"), count, "valor5");
			mmDados.setValueAt(mkmDados.getValorDecimal(keyObj, "valor6"), count, "valor6");

			count++;
		}

		MultiMapDataSet editableDS = new MultiMapDataSet(mmDados);

		// Fills the compiled SRF8015R1 layout with the caller's reportParams. The
		// MultitecDataSource also receives this process's thread control object.
		return ReportUtils.fillReport(ReportUtils.getReport("SRF8015R1.jasper"), reportParams, new MultitecDataSource(editableDS, this.getControleThread()));
	}
}
