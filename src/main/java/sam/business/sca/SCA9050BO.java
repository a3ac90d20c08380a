/*
 * Produces the access report. It fetches access rows for the filters and period, copies them into
 * a MultiMap, adds a display column and fills the SCA9050R1 template through a data source that
 * also watches for cancellation.
 */
package sam.business.sca;

import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc501DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SCA9050BO  extends ProcessoMultitec{	
	
	private Fc501DAO fc501dao = RootDAO.factory.getFc501DAO();
	
	public JasperPrint getDadosRelatorioAcessos(ParametrosWhere w_Fc51, ParametrosWhere w_Fc50, Date dtinicial, Date dtfinal, Map<String, Object> parametros) throws Exception, ThreadCanceladaException{
		
		super.setMensagem("Compondo dados do relatório");
		
		// This check runs once before the query, so a cancelled process skips the database call.
		if(isCancelado()) throw new ThreadCanceladaException();
		
		Query queryResult = fc501dao.getAcessosByRelatorio(w_Fc51, w_Fc50, dtinicial, dtfinal);
		
		MultiMap dados = new MultiMap(queryResult.getListResultSet());
		// The new acessante column is filled per row below as fc50codigo, a dash and fc50nome; for
		// example, code 10 and name Gate give "10 - Gate".
		dados.addColuns("acessante");
		
		MultiMapDataSet tb_dados = null;
		
		for(int i = 0; i < dados.size(); i++){
			if(super.isCancelado()) throw new ThreadCanceladaException();
			
			dados.setValueAt(dados.getValorString(i, "fc50codigo")+" - "+dados.getValorString(i, "fc50nome"), i, "acessante");
		}
		
		tb_dados = new MultiMapDataSet(dados);
		
		JasperReport template = ReportUtils.getReport("SCA9050R1.jasper");
		return ReportUtils.fillReport(template, parametros, new MultitecDataSource(tb_dados, getControleThread()));
	}
}
