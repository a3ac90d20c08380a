/*
 * Produces the SCV1001L1R1 report from the orders in the given code and date ranges. Each row gets
 * an extra numsi column, looked up per order through the Cb021 DAO. The query is wrapped in an
 * editable data set, the extra column is filled by walking its rows, and only after that is the
 * report filled with the caller's parameters.
 */
package sam.business.scv;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb021DAO;
import sam.dao.scv.Cb03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;

public class SCV1001L1BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(Integer codigoInicio, Integer codigoFim,
			Date dataInicio, Date dataFim, Map<String, Object> parametros) 
					throws Exception, ThreadCanceladaException {
		super.setMensagem("Obtendo dados de Ordens de Suprimento");
		if (this.isCancelado()) throw new ThreadCanceladaException();
		
		Cb03DAO cb03DAO = RootDAO.factory.getCb03DAO();
		Cb021DAO cb021DAO = RootDAO.factory.getCb021DAO();
		
		Query query = cb03DAO.getOrdensSuprimento(codigoInicio, codigoFim, dataInicio, dataFim);
		EditableDataSet ds = new EditableDataSet(query);
		ds.adicionaColuna("numsi");
		
		DataSetIterator it = new DataSetIterator(ds);
		// i follows the iterator's row position, so each numsi value lands on the row whose cb03id
		// produced it; with three rows the values go to rows 0, 1 and 2, one DAO lookup each.
		int i = 0;
		while (it.next()) {
			ds.addValorColunaExtra(i, "numsi", cb021DAO.findByIdOS(it.getLong("cb03id")));
			i++;
		}
		
		return ReportUtils.fillReport(
				ReportUtils.getReport("SCV1001L1R1.jasper"),
				parametros,
				new MultitecDataSource(ds, this.getControleThread())
		);
	}

}
