/*
 * Builds a three-level report. The main dataset comes from Be15 filtered by group, and Be151 and
 * Be152 rows are attached to it as sub datasets. Status messages are updated before each query,
 * and the combined dataset fills SMR5003R1.jasper.
 */
package sam.business.smr;

import java.util.Date;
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

public class SMR5003BO extends ProcessoMultitec
{
	
	public JasperPrint getDadosRelatorio(ParametrosWhere whereGrupos, ParametrosWhere whereCaixas, Date dtInicial, 
			Date dtFinal, Map<String, Object> param) throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Carregando dados do relatório.");
		
		// The main query uses only whereGrupos. whereCaixas and the date range apply only to the
		// sub dataset queries.
		Query query = RootDAO.factory.getBe15DAO().getTrabalhadoresDasCaixasDeFerramentas(whereGrupos);
		
		SQLDataSet mainDs = new SQLDataSet(query);
		
		super.setMensagem("Selecionando ferramentas.");
		
		query = RootDAO.factory.getBe151DAO().getFerramentas(whereGrupos, dtInicial, dtFinal);
		
		// Each sub dataset is registered under the name the report expects. Its rows are matched
		// to the current main row by equal ab83codigo values on both sides.
		mainDs.addSubDataSet(new SQLDataSet(query), "smr5003r1s1DS", "ab83codigo", "ab83codigo");
		
		super.setMensagem("Selecionando lançamentos.");
		
		query = RootDAO.factory.getBe152DAO().getLancamentos(whereGrupos, whereCaixas, dtInicial, dtFinal);
		
		// The second sub dataset uses the same ab83codigo link as the first, so each main row sees
		// both its Be151 and its Be152 rows.
		mainDs.addSubDataSet(new SQLDataSet(query), "smr5003r1s2DS", "ab83codigo", "ab83codigo");
		
		JasperPrint report = ReportUtils.fillReport(
			ReportUtils.getReport("SMR5003R1.jasper"),
			param,
			new MultitecDataSource(mainDs, getControleThread()));
		
		return report;
	}
}
