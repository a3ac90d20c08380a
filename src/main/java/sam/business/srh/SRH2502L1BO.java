/*
 * Builds the printed report of course and training entries. A DAO query chosen by the course,
 * worker, date range and analytic filters is wrapped in an editable dataset. Each row then gets
 * four derived text columns, and the result fills one of two compiled Jasper layouts. The analytic
 * flag drives both the query and the choice of layout, so the two must stay in step.
 */
package sam.business.srh;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.srh.Fa261DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SRH2502L1BO extends ProcessoMultitec {

	private Fa261DAO fa261dao = RootDAO.factory.getFa261DAO();
	
	//SRH2502L1R1 e SRH2502L1R2
	public JasperPrint getDadosRelatorioLancamentosCursosTreinamentos(ParametrosWhere filtroCurso, ParametrosWhere filtroTrab,
									  Date filtroDataInicio, Date filtroDataFim, boolean filtroRelAnalitico, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relat\u00f3rio.");
		
		String certificado, eficacia, tipo, ch;
		// The analytic flag goes to the query as well, so the rows it returns match the layout
		// picked further down.
		Query q = fa261dao.getFa261sByLancamentosCursosTreinamentos(filtroCurso, filtroTrab, filtroDataInicio, filtroDataFim, filtroRelAnalitico);
		EditableDataSet ds = new EditableDataSet(q);
		ds.adicionaColuna("Eficacia");
		ds.adicionaColuna("Certificado");
		ds.adicionaColuna("tipo");
		ds.adicionaColuna("cargaHoraria");
		DataSetIterator iter = new DataSetIterator(ds);
		// row tracks the iterator's position and goes up once per row, so each extra value lands
		// on the same row index as the data just read.
		int row = 0;
		while(iter.next()){
			// Flags stored as integers become "N" for zero and "S" for any other value.
			eficacia = iter.getInteger("fa261eficacia") == 0 ? "N" : "S";
			certificado = iter.getInteger("fa261certificado") == 0 ? "N" : "S";

			if (iter.getInteger("fa25tipo") == 0) {
				tipo = "0-Geral";
			} else if (iter.getInteger("fa25tipo") == 1) {
				tipo = "1-Operacional";
			} else {
				// Any type other than 0 or 1 falls into this branch.
				tipo = "2-Obrigat\u00f3rio por lei";
			}
			
			// carga horária em minutos, exibida como HH:MM
			if (iter.getInteger("fa26ch") == 0) {
				// Zero minutes shows as blank rather than "00:00".
				ch = "";
			} else {
				// Example: 135 minutes gives 135/60 = 2 and 135%60 = 15, printed as "02:15". From
				// 6000 minutes on, hours print with more than two digits.
				ch = String.format("%02d", (iter.getInteger("fa26ch")/60)) + ":" + String.format("%02d", (iter.getInteger("fa26ch")%60));
			}
			
			ds.addValorColunaExtra(row, "eficacia", eficacia);
			ds.addValorColunaExtra(row, "certificado", certificado);
			ds.addValorColunaExtra(row, "tipo", tipo);
			ds.addValorColunaExtra(row, "cargaHoraria", ch);
			
			row++;
		}
		
		JasperReport rel;
		if(filtroRelAnalitico)
			rel = ReportUtils.getReport("SRH2502L1R1.jasper");
		else
			rel = ReportUtils.getReport("SRH2502L1R2.jasper");
		
		// The dataset is handed to the report together with the process's thread control object.
		MultitecDataSource mds = new MultitecDataSource(ds, super.getControleThread());
		return ReportUtils.fillReport(rel, parametros, mds);
	}
	
}
