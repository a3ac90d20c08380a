/*
 * Fills the SFP5039R1 report from one query that the Ab83 DAO builds from the three filters, the
 * date range, the code set and tipoRelacao; this class does no row processing.
 */
package sam.business.sfp;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SFP5039BO extends ProcessoMultitec
{
	private Ab83DAO ab83dao = RootDAO.factory.getAb83DAO();

	public JasperPrint getDadosRelatorioRelacaoDemitidos(ParametrosWhere filtroPrincipal, ParametrosWhere filtroSecundario, ParametrosWhere filtroTerciario
			, Date dataInicial, Date dataFinal, Set<Integer> codigos, int tipoRelacao, Map<String, Object> parametros) throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados do relatório.");

		// The date range and tipoRelacao are passed exactly as given; no check is made here on the
		// order of dataInicial and dataFinal.
		Query qry = ab83dao.getDadosAb83sByRelacaoDemitidos(filtroPrincipal, filtroSecundario, filtroTerciario, dataInicial, dataFinal, codigos, tipoRelacao);
		SQLDataSet dataSet = new SQLDataSet(qry);

		// The SQLDataSet goes into a MultitecDataSource together with getControleThread(), and the
		// filled print is returned to the caller.
		return ReportUtils.fillReport(ReportUtils.getReport("SFP5039R1.jasper"), parametros, new MultitecDataSource(dataSet, getControleThread()));
	}

}
