/*
 * Builds the SCC5001R1 Jasper report for one calculation date. A root dataset lists the
 * representatives whose calculations are kept by the filter below. Three sub-datasets are linked
 * to it by matching ab80codigo to ab80codigoRep: the commission documents, the calculation entries
 * with a signed value, and the ignored items.
 */
package sam.business.scc;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc02DAO;
import sam.dao.scc.Dc03DAO;
import sam.dao.scc.Dc04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SCC5001BO extends ProcessoMultitec {
	private Dc02DAO dc02Dao = RootDAO.factory.getDc02DAO();
	private Dc04DAO dc04Dao = RootDAO.factory.getDc04DAO();
	private Dc03DAO dc03Dao = RootDAO.factory.getDc03DAO();

	public JasperPrint getDadosRelatorio(ParametrosWhere parametros, Date dataCalculo, boolean listarDoctos, boolean listarSoIgnorados, Map<String, Object> parametrosSubreport) throws Exception,
			ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório");

		ListResultSet calculos = dc02Dao.findCalculosByRepAndData(parametros, dataCalculo);
		MultiMap mm = new MultiMap("dc02rep, ab80codigo, aa80id, aa80nome, ab80rsccmsg, dc02dtcredi, dc02dtcredf");
		// A separate counter is needed because skipped representatives add no row, so MultiMap row
		// indexes can fall behind i.
		int row = 0;
		for (int i = 0; i < calculos.size(); i++) {

			// A representative is dropped only when it has neither a calculation entry nor a
			// document for the date; either one keeps it.
			if (!dc03Dao.existeLancamentoParaCalculo(calculos.getLong(i, "dc02rep"), dataCalculo)
					&& !dc04Dao.existeDoctoParaRepresentante(calculos.getLong(i, "dc02rep"), dataCalculo, listarSoIgnorados)) {
				continue;
			}

			mm.addRow();
			mm.setValueAt(calculos.getLong(i, "dc02rep"), row, "dc02rep");
			mm.setValueAt(calculos.getString(i, "ab80codigo"), row, "ab80codigo");
			mm.setValueAt(calculos.getLong(i, "aa80id"), row, "aa80id");
			mm.setValueAt(calculos.getString(i, "aa80nome"), row, "aa80nome");
			mm.setValueAt(calculos.getString(i, "ab80rsccmsg"), row, "ab80rsccmsg");
			mm.setValueAt(calculos.getDate(i, "dc02dtcredi"), row, "dc02dtcredi");
			mm.setValueAt(calculos.getDate(i, "dc02dtcredf"), row, "dc02dtcredf");
			row++;
		}
		MultiMapDataSet dsRoot = new MultiMapDataSet(mm);

		// Documentos das comissões
		Query qryDoctos = dc04Dao.getByRepAndDtCalculo(parametros, dataCalculo, listarDoctos, listarSoIgnorados);
		SQLDataSet sdsDoctos = new SQLDataSet(qryDoctos);
		// Each root row receives the document rows whose ab80codigoRep equals its ab80codigo.
		dsRoot.addSubDataSet(sdsDoctos, "scc5001r1s1DS", "ab80codigo", "ab80codigoRep");

		// Lançamentos do cálculo da comissão
		Query qryItensCalculo = dc03Dao.getLiquidoByRepAndDtCalculo(parametros, dataCalculo);
		EditableDataSet edsItensCalculo = new EditableDataSet(qryItensCalculo);
		// The extra column is filled in the loop below, one value per query row.
		edsItensCalculo.adicionaColuna("valor");
		DataSetIterator it = new DataSetIterator(edsItensCalculo);
		// rownum follows the iterator's order, so each value lands on the row it was read from.
		int rownum = 0;
		while (it.next()) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}

			// A dc03sdi of 0 keeps the value as it is; any other value negates it, so 100 with
			// dc03sdi 1 becomes -100.
			if (it.getInteger("dc03sdi").intValue() == 0) {
				edsItensCalculo.addValorColunaExtra(rownum, "valor", it.getDecimal("dc03valor"));
			} else {
				edsItensCalculo.addValorColunaExtra(rownum, "valor", it.getDecimal("dc03valor").negative());
			}

			rownum++;
		}
		dsRoot.addSubDataSet(edsItensCalculo, "scc5001r1s2DS", "ab80codigo", "ab80codigoRep");

		// Ignorados do cálculo da comissão
		Query qryIgnorados = dc03Dao.getIgnoradosByRepAndDtCalculo(parametros, dataCalculo);
		SQLDataSet sdsIgnorados = new SQLDataSet(qryIgnorados);
		dsRoot.addSubDataSet(sdsIgnorados, "scc5001r1s3DS", "ab80codigo", "ab80codigoRep");

		// The data source also receives the thread control of this process.
		return ReportUtils.fillReport(ReportUtils.getReport("SCC5001R1.jasper"), parametrosSubreport, new MultitecDataSource(dsRoot, getControleThread()));
	}
}
