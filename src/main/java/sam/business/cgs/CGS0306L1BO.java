/*
 * Loads the standard accounting entries chosen by the where-parameters and fills the CGS0306L1R1
 * layout with them. A single DAO query feeds an SQLDataSet, which is wrapped in a data source
 * carrying the thread control, and the result is returned as the filled print.
 */
package sam.business.cgs;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab24DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class CGS0306L1BO extends ProcessoMultitec 
{
	/**
	 * Retorna o dados e layout do relatório.
	 * 
	 * @param parametros
	 * @param parametrosRelatorio
	 * @return
	 * @exception Exception
	 * @exception ThreadCanceladaException
	 */
	public JasperPrint getDadosRelatorio( ParametrosWhere parametros, Map<String, Object> parametrosRelatorio ) throws Exception, ThreadCanceladaException 
	{
		super.setMensagem("Carregando dados dos lançamentos contábeis padrão.");
		
		// Cancellation is checked once, before the query; after that the fill is left to the data
		// source.
		if ( super.isCancelado() )
			throw new ThreadCanceladaException();
		
		Ab24DAO dao = RootDAO.factory.getAb24DAO();
		
		// The where-parameters go straight to the DAO, which builds the range query.
		Query query = dao.getBetweenLancamentos( parametros );
		SQLDataSet dados = new SQLDataSet(query);
		JasperReport jasperReport = ReportUtils.getReport("CGS0306L1R1.jasper");
		
		// Instancia o JasperPrint
		return ReportUtils.fillReport(jasperReport, parametrosRelatorio, new MultitecDataSource( dados, this.getControleThread() ) );
	}
}
