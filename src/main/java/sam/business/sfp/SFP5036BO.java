/*
 * Fills the SFP5036R1 report from one query that the Fb10 DAO builds from the three filters, the
 * date range, the code set and the detalhado flag, wrapped in an SQLDataSet.
 */
package sam.business.sfp;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SFP5036BO extends ProcessoMultitec
{
	private Fb10DAO fb10dao = RootDAO.factory.getFb10DAO();


	public JasperPrint getDadosRelacaoTrabalhadoresEmFerias(ParametrosWhere filtroPrincipal, ParametrosWhere filtroSecundario, ParametrosWhere filtroTerciario
			, Date dtInicio, Date dtFim, Set<Integer> codigos, boolean detalhado, Map<String, Object> parametros) throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados do relatório.");

		// Every selection rule, including what detalhado changes, is in this DAO query; this class
		// does not process the rows itself.
		Query qry = fb10dao.getDadosFb10sTrabalhadoresByRelacaoFerias(filtroPrincipal, filtroSecundario, filtroTerciario, dtInicio, dtFim, codigos, detalhado);
		SQLDataSet dataSet = new SQLDataSet(qry);

		// The data source also receives getControleThread(), the same way as the other report
		// classes in this package.
		return ReportUtils.fillReport(ReportUtils.getReport("SFP5036R1.jasper"), parametros, new MultitecDataSource(dataSet, getControleThread()));
	}
}
