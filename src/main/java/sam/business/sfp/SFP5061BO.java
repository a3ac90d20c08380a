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

/**
 * <P>
 * Classe referente ao processo de Gerar Relatório de Termo de Responsabilidade.
 * </P>
 * <P>
 * É o relatório SFP5061R1 e seu sub-relatório.
 * </P>
 */
public class SFP5061BO extends ProcessoMultitec {

	private Ab83DAO workerDAO = RootDAO.factory.getAb83DAO();
	private Ab831DAO ab831dao = RootDAO.factory.getAb831DAO();

	/**
	 * Popula o dataset a ser usado no relatório SFP5061R1.
	 * 
	 * @param whereLotacao
	 * @param whereTrabalhador
	 * @param wherePosicConcursado
	 * @param wherePosicContrat200
	 * @param ids
	 * @param cxmpid
	 * @param parametros
	 * @return Jasper Print
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	public JasperPrint getDadosRelatorioTermoResponsabilidadeSF(ParametrosWhere whereLotacao, ParametrosWhere whereTrabalhador, ParametrosWhere wherePosicConcursado,
			ParametrosWhere wherePosicContrat200, Set<Integer> ids, int cxmpid, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

		// Progress message shown while the process runs.
		super.setMensagem("Compondo dados do relatório.");
		
		// The two trailing booleans are passed identically to the Ab831 query below; changing one
		// without the other can desynchronize master and sub-report rows.
		Query queryWorkers = workerDAO.getDadosAb83sByTermoResponsabilidadeSF(whereLotacao, whereTrabalhador, wherePosicConcursado, wherePosicContrat200, ids, cxmpid, true, false);
		SQLDataSet dataSet = new SQLDataSet(queryWorkers);

		Query queryAb831s = ab831dao.getDadosAb831sByTermoResponsabilidadeSF(whereLotacao, whereTrabalhador, wherePosicConcursado, wherePosicContrat200, ids, cxmpid,
				true, false);

		// Links each worker row to its sub-report rows: rows of the "sfp5061r1s1DS" dataset whose
		// ab831trab equals the worker's ab83id. Both queries receive the same filters, so the
		// sub-rows stay within the same worker set.
		dataSet.addSubDataSet(new SQLDataSet(queryAb831s), "sfp5061r1s1DS", "ab83id", "ab831trab");

		// The data source is given the thread control, so the fill can be interrupted by
		// cancelling the process.
		return ReportUtils.fillReport(ReportUtils.getReport("SFP5061R1.jasper"), parametros, new MultitecDataSource(dataSet, getControleThread()));
	}

}
