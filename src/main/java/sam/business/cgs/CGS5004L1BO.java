/*
 * Builds the Jasper report of calculation routines and the events that compose them. Rows of the
 * routine query get two extra text columns decoded from ab93tipo and ab93unid. Their ab93id values
 * select the event rows, which are attached as a sub-dataset linked by ab93id to ab932eve. The
 * report is filled from CGS5004L1R1.jasper with the caller's parameter map.
 */
package sam.business.cgs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab861DAO;
import sam.dao.cgs.Ab932DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class CGS5004L1BO 
	extends
	ProcessoMultitec{
	
	private Ab861DAO ab861dao;
	private Ab932DAO ab932dao;
	
	public CGS5004L1BO () {
		this.ab861dao = RootDAO.factory.getAb861DAO();
		this.ab932dao = RootDAO.factory.getAb932DAO();
	}
	
	public JasperPrint getDadosRelatorioEventosDaComposicao(ParametrosWhere pw, Map<String,Object> map) throws Exception, ThreadCanceladaException {		
		
		super.setMensagem("Compondo dados do relatório.");
		
		Query queryCalculo = ab861dao.findRoteirosCalculoByRelatorio(pw);
		EditableDataSet baseDS = new EditableDataSet(queryCalculo);		
		baseDS.adicionaColuna("tipo"); 
		baseDS.adicionaColuna("unidade");
		DataSetIterator baseIt = new DataSetIterator(baseDS);
	    
	    List<Long> ab93ids = new ArrayList();
	    int row=0;
		while(baseIt.next()) {
			String tipoText=null;
			// Types 0 to 5 get a label; any other value leaves tipo null.
			switch(baseIt.getInteger("ab93tipo")){
			case 0: tipoText = "0-Rendimento"; break;
			case 1: tipoText = "1-Descontos"; break;
			case 2: tipoText = "2-Base de Cálculo"; break;
			case 3: tipoText = "3-Neutro"; break;
			case 4: tipoText = "4-Cálculo"; break;
			case 5: tipoText = "5-Totalização"; break;
			}
			
			baseDS.addValorColunaExtra(row, "tipo", tipoText);
			
			String unidText = null;
			// Only 0 means value; every other unit code is shown as hours.
			if(baseIt.getInteger("ab93unid") == 0)
				unidText = "0-Valor";
			else
				unidText = "1-Horas";
			
			baseDS.addValorColunaExtra(row, "unidade", unidText);
			
			// Each ab93id is collected in row order and then passed to the event query.
			ab93ids.add(baseIt.getLong("ab93id"));
			
			row++;
		}
		
		Query queryEve = ab932dao.findEventosDaComposicaoByRelatorio(ab93ids);								
		baseDS.addSubDataSet(new SQLDataSet(queryEve), "cgs5004l1r1s1DS", "ab93id", "ab932eve");
		
		// The data source is given this process's thread control object.
		return ReportUtils.fillReport(ReportUtils.getReport("CGS5004L1R1.jasper"), map, new MultitecDataSource(baseDS, getControleThread()));
	}
	
}
