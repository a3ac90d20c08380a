/*
 * Builds a report print from three queries: a master dataset of Ab73 rows filtered by
 * whereResultado, plus two named sub-datasets for activities and resources, each attached to the
 * master through ab73id. The combined dataset fills the CGS1004L1R1.jasper template. A progress
 * message is set before each query.
 */
package sam.business.cgs;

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

public class CGS1004L1BO extends ProcessoMultitec {
	
	public JasperPrint getDadosRelatorio(ParametrosWhere whereResultado, ParametrosWhere whereAtvidades, ParametrosWhere whereResultadoRecursos, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		
		super.setMensagem("Compondo dados do relatório");		
	    Query query = RootDAO.factory.getAb73DAO().getRecursosProdutivos(whereResultado);
	    SQLDataSet sqlDataSet = new SQLDataSet(query);
	    
	    super.setMensagem("Compondo atividades dos processos produtivos");
	    query = RootDAO.factory.getAb731DAO().getAtividadesDosProcessosByAtivOper(whereAtvidades);
	    // The last two arguments name the master column ab73id and the detail column ab731proc
	    // that tie each activity row to its master row.
	    sqlDataSet.addSubDataSet(new SQLDataSet(query), "cgs1004l1r1s1DS", "ab73id", "ab731proc");
	    
	    super.setMensagem("Compondo recursos dos processos produtivos");
	    query = RootDAO.factory.getAb732DAO().getRecursosDosProcessosByRecProd(whereResultadoRecursos);
	    sqlDataSet.addSubDataSet(new SQLDataSet(query), "cgs1004l1r1s2DS", "ab73id", "ab732proc");
	    
	    // The data source gets this process's thread control.
	    JasperPrint print = ReportUtils.fillReport(ReportUtils.getReport("CGS1004L1R1.jasper"), parametros, new MultitecDataSource(sqlDataSet, this.getControleThread()));
	    
		return print;
	}

}
