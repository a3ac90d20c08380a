/*
 * Builds a filled Jasper report for one financial entry. It loads the compiled report from the
 * given path, uses a SQL dataset of the entry with a treasury sub-dataset attached, and passes the
 * logged-in user as the aa30user parameter.
 */
package sam.business.scf;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da2012DAO;
import sam.dao.scf.Da201DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.orm.Query;

public class SCF0201L4BO extends ProcessoMultitec {
	private Da201DAO da201Dao = RootDAO.factory.getDa201DAO();
	private Da2012DAO da2012Dao = RootDAO.factory.getDa2012DAO();

	public JasperPrint getDadosIDM(final String caminhoRelatorio, final Long lctoId) throws Exception {

		// A missing entry id is not an error: the caller gets null and no report is built.
		if (lctoId == null) {
			return null;
		}

		if (caminhoRelatorio == null) {
			throw new ValidacaoException("Necessário informar o Local/Nome do arquivo Jasper para impressão de lançamento.");
		}

		Query sqlDadosLctoIDM = da201Dao.getDadosLctoIDM(lctoId);
		SQLDataSet dataset = new SQLDataSet(sqlDadosLctoIDM);

		Query sqlDadosTesouraria = da2012Dao.getDadosTesourariaByLcto(lctoId);
		// Treasury rows for the same entry are attached as the sub-dataset dsTesouraria, with
		// da201id and da2012lct given as the column pair for the link.
		dataset.addSubDataSet(new SQLDataSet(sqlDadosTesouraria), "dsTesouraria", "da201id", "da2012lct");

		JasperReport relatorio = (JasperReport) JRLoader.loadObject(new File(caminhoRelatorio));

		Map parametrosIDM = new HashMap();
		parametrosIDM.put("aa30user", (Object) getVariaveisDoSistema().getUsuarioLogado().getAa30user());

		JasperPrint jasperIDM = JasperFillManager.fillReport(relatorio, parametrosIDM, new MultitecDataSource(dataset, super.getControleThread()));

		return jasperIDM;
	}

}
