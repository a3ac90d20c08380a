/*
 * Builds a master-detail report of the natures selected by the where-parameters for a company,
 * each followed by the accounts linked to it. The nature ids are fetched first so the detail query
 * can be limited to them. The accounts data set is then attached to the natures data set and tied
 * to each nature row by field. Unlike the other reports here, this method does not check for
 * cancellation before querying.
 */
package sam.business.cgs;

import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab401DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class CGS0501L1BO extends ProcessoMultitec 
{
	/**
	 * Relatório devidamente filtrado e ordenado, conforme os parâmetros da coluna where
	 * @param where
	 * @param parametrosRelatorio
	 * @return
	 * @exception Exception
	 * @exception ThreadCanceladaException
	 */
	public JasperPrint getDadosRelatorio( ParametrosWhere where, Map<String, Object> parametrosRelatorio ) throws Exception, ThreadCanceladaException 
	{
		super.setMensagem("Carregando dados do relatório");
		
		Ab40DAO naturezaDAO = RootDAO.factory.getAb40DAO();
		
		// The id list and the master query take the same where-parameters, so the detail rows are
		// fetched for the same selection of natures.
		List listaIdNatPelaEmp = naturezaDAO.findIdsBetweenNaturezasByEmpresa(where);
		
		Query queryNaturezasPelaEmpresa = naturezaDAO.getNaturezasByEmpresa(where);
		
		//construção do datasource principal
		SQLDataSet dadosNaturezas = new SQLDataSet(queryNaturezasPelaEmpresa);
		// Each master row's ab40id is matched against the ab401nat field of the detail rows;
		// idSubRelatorio1 is the name under which the sub data set is attached.
		String idSubRelatorio1CampoBusca = "ab40id";
		String idSubRelatorio1CampoPai = "ab401nat";
		String idSubRelatorio1 = "cgs0501l1r1s1DS";
		
		//subrelatorio
		Ab401DAO contasDaNaturezaDAO = RootDAO.factory.getAb401DAO();
		Query queryContasDaNatureza = contasDaNaturezaDAO.getContasDaNatureza(listaIdNatPelaEmp);
		
		//construção do datasource do subrelatorio
		SQLDataSet dadosContasDaNatureza = new SQLDataSet(queryContasDaNatureza);
		// The sub data set has to be attached before the fill, because the data source wraps
		// dadosNaturezas together with its attached detail.
		dadosNaturezas.addSubDataSet(dadosContasDaNatureza, idSubRelatorio1, idSubRelatorio1CampoBusca, idSubRelatorio1CampoPai );
		
		JasperReport jasperReport = ReportUtils.getReport("CGS0501L1R1.jasper");
		
		return ReportUtils.fillReport(jasperReport, parametrosRelatorio, new MultitecDataSource( dadosNaturezas, this.getControleThread() ) );
	}
}
