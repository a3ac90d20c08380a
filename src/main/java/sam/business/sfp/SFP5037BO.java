/*
 * Fills the SFP5037R1 report from one query that the Ab83 DAO builds from the three filters,
 * tipoAniversario, the code set and excluirTerceiros, wrapped in an SQLDataSet.
 */
package sam.business.sfp;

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

public class SFP5037BO extends ProcessoMultitec
{
	private Ab83DAO ab83dao = RootDAO.factory.getAb83DAO();

	public JasperPrint getDadosRelacaoAniversariantes(ParametrosWhere filtroPrincipal, ParametrosWhere filtroSecundario, ParametrosWhere filtroTerciario
			, int tipoAniversario, Set<Integer> codigos, boolean excluirTerceiros, Map<String, Object> parametros) throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados do relatório.");

		// tipoAniversario and excluirTerceiros are only passed through; this class does no row
		// processing, so every selection rule is in the DAO query.
		Query qry = ab83dao.getDadosAb83sByRelacaoAniversariantes(filtroPrincipal, filtroSecundario, filtroTerciario, tipoAniversario, codigos, excluirTerceiros);
		SQLDataSet rsDados = new SQLDataSet(qry);

		// The status message set above comes first, so it is already shown while the query and the
		// fill run.
		return ReportUtils.fillReport(ReportUtils.getReport("SFP5037R1.jasper"), parametros, new MultitecDataSource(rsDados, getControleThread()));
	}
}
