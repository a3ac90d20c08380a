/*
 * Builds the SCF3202R1 report as a master-detail fill. A document query and an integration-entry
 * query run with the same account, movement, entity and date filters. Each document row is linked
 * to its entries by matching da02id against da022docum, and the linked data set is filled into the
 * Jasper report along with this process's thread control.
 */
package sam.business.scf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da022DAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SCF3202BO extends ProcessoMultitec {

	public JasperPrint getDocumentosByMovimento(Long contaInicial, Long contaFinal, ParametrosWhere filtroMovimento, ParametrosWhere filtroEntidade, Date dataIni, Date dataFim, Date vctoIni,
			Date vctoFim, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados da integração bancária");
		Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
		Query queryDa02 = da02Dao.getDoctosByMovimentoAndBanco(false, contaInicial, contaFinal, filtroMovimento, filtroEntidade, dataIni, dataFim, vctoIni, vctoFim);
		SQLDataSet dataSetDa02 = new SQLDataSet(queryDa02);
		Da022DAO da022Dao = RootDAO.factory.getDa022DAO();
		Query queryDa022 = da022Dao.getIntegracaoByMovimentoAndBanco(false, contaInicial, contaFinal, filtroMovimento, filtroEntidade, dataIni, dataFim, vctoIni, vctoFim);
		SQLDataSet dataSetDa022 = new SQLDataSet(queryDa022);
		// The detail rows reach the report under the name scf3202r1s1DS, and each master row sees
		// only the detail rows whose da022docum equals its da02id.
		dataSetDa02.addSubDataSet(dataSetDa022, "scf3202r1s1DS", "da02id", "da022docum");
		return ReportUtils.fillReport(ReportUtils.getReport("SCF3202R1.jasper"), parametros, new MultitecDataSource(dataSetDa02, this.getControleThread()));
	}
}
