/*
 * Builds a filled Jasper report of abatements from Cb05 data. The supplier filter, the
 * all-documents and only-with-balance flags and the date range go to one DAO query. That query's
 * rows fill SCV0116R1.jasper, together with the caller's parameter map. The data source is wrapped
 * together with the process's thread control.
 */
package sam.business.scv;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb05DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SCV0116BO extends ProcessoMultitec {
	
	public JasperPrint getDadosRelatorio(ParametrosWhere pwFornecedor, boolean todosDocumentos, boolean somenteComSaldos, Date dataInicial, Date dataFinal, Map<String, Object> hashParam) throws Exception, ValidacaoException, ThreadCanceladaException {
		
		// A process that is already cancelled stops here, before any DAO is obtained or query
		// built.
		if(isCancelado()){
			throw new ThreadCanceladaException();
		}
		
		Cb05DAO daoCb05 = RootDAO.factory.getCb05DAO();
		
		super.setMensagem("Obtendo os Abatimentos");

		Query q = daoCb05.getAbatimentosBetweenEntidadeANDTodosDocumentosANDSomenteComSaldosBetweenData(pwFornecedor, todosDocumentos, somenteComSaldos, dataInicial, dataFinal);
		SQLDataSet dataSource = new SQLDataSet(q);
		
		// The compiled report is loaded by file name, so its fields must match the columns the
		// abatement query returns.
		JasperReport jasperRel = ReportUtils.getReport("SCV0116R1.jasper");
		return ReportUtils.fillReport(jasperRel, hashParam, new MultitecDataSource(dataSource, getControleThread()));	
	}

}
