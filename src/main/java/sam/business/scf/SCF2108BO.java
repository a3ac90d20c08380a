/*
 * Builds the filled Jasper report SCF2108R1, a summary of documents grouped by business unit. The
 * caller's filter values go unchanged to Da0211DAO, which returns a query. That query is wrapped
 * in an SQLDataSet and read through a MultitecDataSource tied to this process's thread control
 * while the template is filled with the caller's report parameters.
 */
package sam.business.scf;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da0211DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SCF2108BO extends ProcessoMultitec{

	
	/**
	 * Obtained once from the shared DAO factory when the object is created, then reused on every
	 * call.
	 */
	private Da0211DAO da0211Dao = RootDAO.factory.getDa0211DAO();
	
	public JasperPrint getDadosRelatorio(boolean useDefaultMoney, int pbc01codigo, ParametrosWhere pbc01numero, ParametrosWhere pbc01data, ParametrosWhere pbc01complemento, ParametrosWhere pbc02entidade, ParametrosWhere pbc05codUsuario, ParametrosWhere pbc01aut, boolean usarPagto, Date da02dtvcton1, Date da02dtvcton2, Date da02dtcomp1, Date da02dtcomp2, Date da02dtpgto1, Date da02dtpgto2, boolean usarVencto, Date da02dtvctoo1, Date da02dtvctoo2, int situacao, Map<String, Object> rptParam) throws Exception, ThreadCanceladaException {
		
		// Progress text shown for the process while the query runs and the report fills.
		setMensagem("Compondo dados para o relatório");
		Query query = da0211Dao.getResumoDoctosByUnidNegocio(useDefaultMoney, pbc01codigo, pbc01numero, pbc01data, pbc01complemento, pbc02entidade, pbc05codUsuario, pbc01aut, usarPagto, da02dtvcton1, da02dtvcton2, da02dtcomp1, da02dtcomp2, da02dtpgto1, da02dtpgto2, usarVencto, da02dtvctoo1, da02dtvctoo2, situacao);
		
		SQLDataSet dataSet = new SQLDataSet(query);
		
		// The thread control goes to the data source together with the data set, which links
		// report filling to this process.
		JasperPrint jasperPrint = ReportUtils.fillReport(ReportUtils.getReport("SCF2108R1.jasper"), rptParam, new MultitecDataSource(dataSet, getControleThread()));
		
		return jasperPrint;
	}


}
