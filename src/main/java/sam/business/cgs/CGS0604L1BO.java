/*
 * Builds a filled Jasper report from the rows the Ab53 DAO selects for the given code range,
 * posting a progress message and checking for cancellation before the query is built.
 */
package sam.business.cgs;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class CGS0604L1BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(ParametrosWhere itens, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

		super.setMensagem("Carregando... Itens dos Agrupamentos (kit)");
		// Cancellation is checked only once, here, before the query exists; after that the only
		// link to the running process is the thread control handed to the data source.
		if (isCancelado()) {
			throw new ThreadCanceladaException();
		}

		Query query = RootDAO.factory.getAb53DAO().getBetweenCodigo(itens);
		SQLDataSet sqlData = new SQLDataSet(query);
		return ReportUtils.fillReport(ReportUtils.getReport("CGS0604L1R1.jasper"), parametros, new MultitecDataSource(sqlData, getControleThread()));

	}

}
