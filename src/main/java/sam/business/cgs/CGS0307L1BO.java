/*
 * Produces the patrimonial assets report from three separate where-parameter sets: code, the CC
 * filter and acquisition date. The DAO combines all three into one query, which is streamed
 * through an SQLDataSet into the CGS0307L1R1 layout. Cancellation is checked only once, before the
 * query runs.
 */
package sam.business.cgs;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab25DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class CGS0307L1BO extends ProcessoMultitec 
{
	/**
	 * Retorna o dados e layout do relatório.
	 * 
	 * @param parametrosCodigo
	 * @param parametrosCC
	 * @param parametrosDTAquisicao
	 * @param parametrosRelatorio
	 * @return
	 * @exception Exception
	 * @exception ThreadCanceladaException
	 */
	public JasperPrint getDadosRelatorio( ParametrosWhere parametrosCodigo, ParametrosWhere parametrosCC, ParametrosWhere parametrosDTAquisicao, Map<String, Object> parametrosRelatorio ) throws Exception, ThreadCanceladaException 
	{
		super.setMensagem("Carregando Bens Patrimoniais");
		
		if ( super.isCancelado() )
			throw new ThreadCanceladaException();
		
		Ab25DAO dao = RootDAO.factory.getAb25DAO();
		
		// All three filters go into one query, so a row must meet every one of them to appear.
		Query query = dao.getBetweenCodigoAndCCAndDtAquisicao( parametrosCodigo, parametrosCC, parametrosDTAquisicao );
		SQLDataSet dados = new SQLDataSet(query);
		JasperReport jasperReport = ReportUtils.getReport("CGS0307L1R1.jasper");
		
		// Instancia o JasperPrint
		return ReportUtils.fillReport(jasperReport, parametrosRelatorio, new MultitecDataSource( dados, this.getControleThread() ) );
	}
}
