/*
 * Builds the date-by-date document summary report. SRFBO supplies totals keyed by date, which are
 * sorted into one row of six values per key. The rows are then filled into SRF8001R1.jasper.
 */
package sam.business.srf;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.ParametrosWhere;

/**
 * Objeto de negócio para 'SRF8001 - Relatório de Resumo de Documentos por Data' 
 */
public class SRF8001BO extends ProcessoMultitec {
	public JasperPrint getDadosRelatorio(int opcaoMenu, int opcaoData, ParametrosWhere estabs, ParametrosWhere estado, Integer numeroInicial, Integer numeroFinal, Date dtInicial, Date dtFinal,
			ParametrosWhere tipoDoc, ParametrosWhere oper, Date dtInicio2, Date dtFim2, String cli, String fornec, String transpT, String snf, String snfBtv, String tipoSnf,
			String certSerie, String docs1, String docs2, String docs3, String docEspS, String taxa0A, boolean ordem, boolean formatoSintetico, boolean mostrarDocsExcluidos,
			boolean mostrarDocsDntf, boolean mostrarDocsDce, boolean mostrarObs, boolean mostrarDocsFat, ParametrosWhere itensRel, Map<String, Object> params) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório.");
		//
		// Dados da seção
		//
		MultiKeyMap map = factory.getSRFBO().getDadosResumoDocumentos1((mostrarDocsFat ? 0 : 1), opcaoMenu, opcaoData, estabs, estado, numeroInicial, numeroFinal, dtInicial, dtFinal,
				tipoDoc, oper, dtInicio2, dtFim2, cli, fornec, transpT, snf, snfBtv, tipoSnf, certSerie, docs1, docs2, docs3, docEspS, taxa0A, ordem, formatoSintetico,
				mostrarDocsExcluidos, mostrarDocsDntf, mostrarDocsDce, mostrarObs, itensRel);

		MultiMap data = new MultiMap("data, valor1, valor2, valor3, valor4, valor5, valor6");
		//
		// Ordenar dados do relatório
		//
		super.setMensagem("Ordenando dados do relatório");
		// Natural ordering sorts the keys ascending, so they must be mutually comparable; each
		// distinct key becomes one row.
		TreeSet<Object> treeSetDatas = new TreeSet<Object>();
		treeSetDatas.addAll(map.keySet());
		int r = 0;
		for (Object vData : treeSetDatas) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();
			}
			data.addRow();
			r = data.size() - 1;
			// Key 0L prints as an empty date; other keys print as day/month/year plus the full
			// weekday name in the default locale.
			data.setValueAt((vData.equals(0L) ? "" : (new SimpleDateFormat("dd/MM/yyyy EEEEE")).format(vData)), r, "data");
			data.setValueAt(map.getValorDecimal(vData, "valor1"), r, "valor1");
			data.setValueAt(map.getValorDecimal(vData, "valor2"), r, "valor2");
			data.setValueAt(map.getValorDecimal(vData, "valor3"), r, "valor3");
			data.setValueAt(map.getValorDecimal(vData, "valor4"), r, "valor4");
			data.setValueAt(map.getValorDecimal(vData, "valor5"), r, "valor5");
			data.setValueAt(map.getValorDecimal(vData, "valor6"), r, "valor6");
		}
		MultiMapDataSet dataset = new MultiMapDataSet(data);

		// Fills the compiled report with the caller's params and the rows built above.
		return ReportUtils.fillReport(ReportUtils.getReport("SRF8001R1.jasper"), params, new MultitecDataSource(dataset, getControleThread()));
	}

}
