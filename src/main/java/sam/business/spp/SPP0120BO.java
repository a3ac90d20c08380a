/*
 * Builds the production plan report by passing a plan query, filtered by the given parameters,
 * dates and flags, to the SPP0120R1.jasper template. The query is wrapped in an SQLDataSet and a
 * MultitecDataSource that carries this process's thread control, and the target map is passed to
 * the fill call along with it.
 */
package sam.business.spp;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.spp.Ba01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SPP0120BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(
		final ParametrosWhere parametros
			, final Integer plano
			, final ParametrosWhere lotesPromessas
			, final Date dataInicial
			, final Date dataFinal
			, final boolean enc
			, final boolean rec
			, final boolean imprimirItem
			, final Map<String, Object> target
												) 
		throws Exception, ThreadCanceladaException 
	{
		super.setMensagem("Obtendo dados dos Planos de Produção.");
		// Cancellation is checked once, before the query is built. Any later check can only happen
		// inside the data source that receives the thread control.
		if (isCancelado()) {
			throw new ThreadCanceladaException();
		}
		Ba01DAO ba01DAO = RootDAO.factory.getBa01DAO();
		Query planos = ba01DAO.getPlanosProducao(parametros, plano, lotesPromessas, dataInicial, dataFinal, enc, rec, imprimirItem);
		SQLDataSet relatorio = new SQLDataSet(planos);
		return ReportUtils.fillReport(
			ReportUtils.getReport("SPP0120R1.jasper")
				, target
				, new MultitecDataSource(relatorio, getControleThread())
								);
	}
	
}
