/*
 * Builds two course and training reports. Both load the courses into an editable data set and add
 * a tipo column whose text comes from the numeric fa25tipo. The first attaches the cargos of each
 * course as a sub data set. The second filters courses by cargo in its main query and fills a
 * different template.
 */
package sam.business.srh;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srh.Fa251DAO;
import sam.dao.srh.Fa25DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SRH2501L1BO extends ProcessoMultitec {

	private Fa25DAO fa25Dao = RootDAO.factory.getFa25DAO();
	private Fa251DAO fa251Dao = RootDAO.factory.getFa251DAO();

	public JasperPrint getDadosRelatorioCursosTreinamentos(ParametrosWhere whereCurso, ParametrosWhere whereCargo,
			Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório.");

		Query query = fa25Dao.getDadosCursosAndTreinamentos(whereCurso);
		EditableDataSet eds = new EditableDataSet(query);
		eds.adicionaColuna("tipo");

		DataSetIterator dsi = new DataSetIterator(eds);

		// The counter i follows iteration order, so each label lands on the row just read. Values
		// 0, 1 and 2 get labels such as 1-Operacional for 1; any other value leaves the column
		// null.
		for(int i=0; dsi.next(); i++) {
			String tipo = null; 
			switch (dsi.getInteger("fa25tipo")) {
			case 0:
				tipo = "0-Geral";
				break;
			case 1:
				tipo = "1-Operacional";
				break;
			case 2:
				tipo = "2-Obrigatório por lei";
				break;
			}

			eds.addValorColunaExtra(i, "tipo", tipo);
		}

		Query query1 = fa251Dao.getDadosCargos(whereCurso, whereCargo);
		// Rows of the cargo query are joined to each course row by matching fa251curso to fa25id
		// and registered under the name srh2501l1s1DS. In this method whereCargo filters only this
		// sub data set.
		eds.addSubDataSet(new SQLDataSet(query1), "srh2501l1s1DS", "fa25id", "fa251curso");		

		return ReportUtils.fillReport(ReportUtils.getReport("SRH2501L1R1.jasper"), parametros, new MultitecDataSource(eds, getControleThread()));

	}

	public JasperPrint getDadosRelatorioCursosTreinamentosByCargo(ParametrosWhere whereCurso, ParametrosWhere whereCargo, Map<String, Object> parametros)
			throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório.");

		Query query = fa25Dao.getDadosCursosTreinamentosByCargo(whereCurso, whereCargo);
		EditableDataSet eds = new EditableDataSet(query);
		eds.adicionaColuna("tipo");

		DataSetIterator dsi = new DataSetIterator(eds);

		for(int i=0; dsi.next(); i++) {
			String tipo = null; 
			switch (dsi.getInteger("fa25tipo")) {
			case 0:
				tipo = "0-Geral";
				break;
			case 1:
				tipo = "1-Operacional";
				break;
			case 2:
				tipo = "2-Obrigatório por lei";
				break;
			}

			eds.addValorColunaExtra(i, "tipo", tipo);
		}

		return ReportUtils.fillReport(ReportUtils.getReport("SRH2501L1R2.jasper"), parametros, new MultitecDataSource(eds, getControleThread()));

	}

}
