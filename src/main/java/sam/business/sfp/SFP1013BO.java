/*
 * Builds the vacation balance report. It collects the fb10 ids that match the worker and
 * cost-centre filters and passes them to the data query. It adds a computed "saldo" column to
 * every row, then fills one of two compiled Jasper reports. The detalhado flag is passed to both
 * the query and the report choice.
 */
package sam.business.sfp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

/**
 * Função responsável pelas regras de negócio do relatório Saldo de Férias. 
 *
 */
public class SFP1013BO extends ProcessoMultitec {
	
	private Fb10DAO fb10dao = RootDAO.factory.getFb10DAO();

	@SuppressWarnings("unchecked")
	public JasperPrint getDadosRelatorioSaldoDeFerias(ParametrosWhere trabalhedorParametros, ParametrosWhere centroCustoParametros, boolean detalhado, Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");
		List ids = null;
		ListResultSet result = fb10dao.findIdsFb10sByTrabalhadoresAndCCs(trabalhedorParametros, centroCustoParametros);
		// ids stays null when the lookup finds no rows.
		if (result != null && result.size() > 0) {
			ids = new ArrayList();
			for (int i = 0; i < result.size(); i++)
				ids.add(result.getLong(i, "fb10id"));			
		}		
		Query query = fb10dao.getDadosFb10sBySaldoDeFerias(trabalhedorParametros, centroCustoParametros, detalhado, ids);
		//Serão adicionados no map da query mais uma coluna, para facilitar a impressão do relatório.
		MultiMap map = new MultiMap(query.getListResultSet());
		map.addColuns("saldo");
		int diasSaldo;
		for (int i = 0; i < map.size(); i++) {
			// Checked once per row, so a cancel stops the loop before the report is filled.
			if (super.isCancelado())
				throw new ThreadCanceladaException();			
			// Balance is entitled days minus taken and sold days, e.g. 30 - (20 + 10) = 0.
			diasSaldo = map.getValorInteger(i, "fb10diasdireito") - (map.getValorInteger(i, "fb10diasferias") + map.getValorInteger(i, "fb10diasabono")); 
			map.setValueAt(diasSaldo, i, "saldo");
		}
		MultiMapDataSet dataSet = new MultiMapDataSet(map);
		// detalhado true selects SFP1013R2, false selects SFP1013R1.
		return ReportUtils.fillReport(detalhado? ReportUtils.getReport("SFP1013R2.jasper") : ReportUtils.getReport("SFP1013R1.jasper"), parameters, new MultitecDataSource(dataSet, super.getControleThread()));
	}
}
