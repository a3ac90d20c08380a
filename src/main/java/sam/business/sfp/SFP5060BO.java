/*
 * Fills SFP5060R1 from a main query on Ab83 rows with a sub-dataset of Ab831 rows. Each main row's
 * ab83id is matched to the sub rows whose ab831trab holds the same value. Both queries come from
 * the DAOs' TermoResponsabilidadeSF methods, given identical filters and flags.
 */
package sam.business.sfp;

import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab831DAO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

// Declaração de Encargos Financeiros para efeito do IR

public class SFP5060BO extends ProcessoMultitec
{
	private Ab83DAO ab83dao = RootDAO.factory.getAb83DAO();
	private Ab831DAO ab831dao = RootDAO.factory.getAb831DAO();


	public JasperPrint getDadosRelatorioDeclaracaoEncargosParaIR(ParametrosWhere lotacoes, ParametrosWhere csts, ParametrosWhere cargos, ParametrosWhere tipos
		, Set<Integer> codigos, int opcao, Map<String, Object> parametros) throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados do relatório.");

		// The trailing false and true are passed unchanged to both DAO calls, so main rows and sub
		// rows are selected with the same options.
		Query qry = ab83dao.getDadosAb83sByTermoResponsabilidadeSF(lotacoes, csts, cargos, tipos, codigos, opcao, false, true);

		SQLDataSet dataSet = new SQLDataSet(qry);

		// qry is reused for the second query only after the first has been wrapped in the main
		// dataset.
		qry = ab831dao.getDadosAb831sByTermoResponsabilidadeSF(lotacoes, csts, cargos, tipos, codigos, opcao, false, true);

		dataSet.addSubDataSet(new SQLDataSet(qry), "sfp5060r1s1DS", "ab83id", "ab831trab");

		return ReportUtils.fillReport(ReportUtils.getReport("SFP5060R1.jasper"), parametros, new MultitecDataSource(dataSet, getControleThread()));
	}
}
