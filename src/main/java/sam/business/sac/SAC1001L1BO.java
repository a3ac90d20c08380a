/*
 * Fills report SAC1001L1R1 with service records (Ca10) matching number, emission date and the two
 * filter sets. The same filters drive the complaint (Ca101) and action (Ca102) queries. Those two
 * are attached as sub-datasets linked to each record by ca10id, and the filled JasperPrint is
 * returned.
 */
package sam.business.sac;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SAC1001L1BO extends ProcessoMultitec {

	
	public JasperPrint getDadosRelatorio(Integer ca10numIni, Integer ca10numFim,
			   						     Date ca10dtemisIni, Date ca10dtemisFim, 
			   						     ParametrosWhere w,
			   						     boolean ca10ocor, boolean ca10prov, ParametrosWhere w1, 
			   						     Map<String,Object> params)throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório");
		
		Query ca10 = RootDAO.factory.getCa10DAO().getAtendimentos(ca10numIni, ca10numFim, ca10dtemisIni, ca10dtemisFim, w, ca10ocor, ca10prov, w1);
		SQLDataSet ds = new SQLDataSet(ca10);
		
		Query ca101 = RootDAO.factory.getCa101DAO().getReclamacoesByAtendimentos(ca10numIni, ca10numFim, ca10dtemisIni, ca10dtemisFim, w, ca10ocor, ca10prov, w1);
		
		// The name is the sub-dataset the report reads. Child rows join their parent where the
		// ca10id values are equal.
		ds.addSubDataSet(new SQLDataSet(ca101), "sac1001l1r1s1DS", "ca10id", "ca10id");
		
		Query ca102 = RootDAO.factory.getCa102DAO().getProvidenciasByAtendimentos(ca10numIni, ca10numFim, ca10dtemisIni, ca10dtemisFim, w, ca10ocor, ca10prov, w1);
		
		ds.addSubDataSet(new SQLDataSet(ca102), "sac1001l1r1s2DS", "ca10id", "ca10id");
		
		
		// The data source is wrapped with the thread control, and the caller's params are passed
		// to the report unchanged.
		return ReportUtils.fillReport(ReportUtils.getReport("SAC1001L1R1.jasper"), params, new MultitecDataSource(ds, getControleThread()));
	}
}
