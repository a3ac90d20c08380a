/*
 * Fills a Jasper report for settled documents: the main dataset comes from the documents' launch
 * query, and each row gets a nested dsTesouraria dataset of treasury rows linked from da02lct to
 * da11id.
 */
package sam.business.spv;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scf.Da112DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.orm.Query;

public class SPV0230L1BO extends ProcessoMultitec {

	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
	private Da112DAO da112Dao = RootDAO.factory.getDa112DAO();
	
	/**
	 * Returns null when no id set is given; inputIDM is the file path of a compiled report, and
	 * the logged-in user is passed as the aa30user parameter.
	 */
	public JasperPrint getDadosIDM(final String inputIDM, final Set<Long> da02ids) throws Exception {
		if( da02ids == null ) 
			return null;
		final Query dadosIDM = da02Dao.getDadosLctoIDM(da02ids) ; 
		final SQLDataSet ds = new SQLDataSet(dadosIDM);
		final Query dadosTesouraria = da112Dao.getDadosTesourariaByDoctos(da02ids);
		ds.addSubDataSet(new SQLDataSet(dadosTesouraria), "dsTesouraria", "da02lct", "da11id");
		final JasperReport jasperReport =(JasperReport)JRLoader.loadObject(new File(inputIDM));
		Map <String, Object> parametros = new HashMap<String, Object>();
		parametros.put("aa30user", super.getVariaveisDoSistema().getUsuarioLogado().getAa30user());
		return JasperFillManager.fillReport(jasperReport, parametros, new MultitecDataSource(ds, super.getControleThread()) );
	}
}
