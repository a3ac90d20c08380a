/*
 * Fills a Jasper report of CIAP fichas that shows each ficha's installments as numbered columns.
 * The same ficha query is opened twice. One copy is the main dataset; the other gets fator, valor
 * and mesAno columns for each month slot and is attached as a sub-dataset joined on ee02num. Model
 * "0" uses the SLF1102R1 layout and anything else uses SLF1102R2.
 */
package sam.business.slf;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.slf.Ee021DAO;
import sam.dao.slf.Ee02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SLF1102BO extends ProcessoMultitec {
	
	public JasperPrint getDadosRelatorio(ParametrosWhere parametros, String tipo, Map<String,Object> parametrosRelatorio) throws Exception, ThreadCanceladaException{
		super.setMensagem("Carregando dados do relatório");
		
		JasperReport relatorio;
		
		Ee02DAO daoTmp = RootDAO.factory.getEe02DAO();
		
		Query queryTmp = daoTmp.getFichasCiapByNumAndModelo(parametros, tipo);
		SQLDataSet sqlDs = new SQLDataSet(queryTmp);		
		
		queryTmp = daoTmp.getFichasCiapByNumAndModelo(parametros, tipo);
		EditableDataSet ds = new EditableDataSet(queryTmp);		
		
		// The number of slots per row follows the model: 60 for "0", 48 for "1" and 24 otherwise.
		int qtdColunas = tipo.equals("0") ? 60 : tipo.equals("1") ? 48 : 24;
		for(int i = 1 ; i <= qtdColunas ; i++){			
			ds.adicionaColuna("fator" + i);
			ds.adicionaColuna("valor" + i);
			ds.adicionaColuna("mesAno" + i);
		}		
		
		Ee021DAO dao = RootDAO.factory.getEe021DAO();
		
		// ind is the row being filled and must advance in step with the iterator, once per ficha.
		int ind = 0;
		Calendar calendar = new GregorianCalendar();
		DataSetIterator dsi = new DataSetIterator(ds);
		
		while(dsi.next()){			
			if(this.isCancelado())
				throw new ThreadCanceladaException();
			
			ListResultSet lrs = dao.findValoresByIdCiap(dsi.getLong("ee02id"));
			for(int i=0; i < lrs.size(); i++){
				if(this.isCancelado())				
					throw new ThreadCanceladaException();
				
				ds.addValorColunaExtra(ind, "valor"+(i+1), lrs.getDecimal(i, "ee021icms"));
				// The factor is the installment's ICMS over the ficha total to six places, e.g.
				// 16.70 / 1000.00 = 0.016700.
				Decimal fator = lrs.getDecimal(i, "ee021icms").divide(lrs.getDecimal(i, "ee02icms"), Scale.ROUND_6);
				ds.addValorColunaExtra(ind, "fator"+(i+1), fator);
				
				// The day is fixed at 1 so the formatted month is the stored one whatever today's
				// day is, e.g. month 2 set while the calendar is on the 30th.
				calendar.set(Calendar.DAY_OF_MONTH, 1);				
				calendar.set(Calendar.MONTH, lrs.getInteger(i, "ee021mes") - 1);
				calendar.set(Calendar.YEAR, lrs.getInteger(i, "ee021ano"));
				ds.addValorColunaExtra(ind, "mesAno"+(i+1), (new SimpleDateFormat("MMM/yyyy")).format(calendar.getTime()));
			}			
			ind++;
		}
		
		if(tipo.equals("0")){
			sqlDs.addSubDataSet(ds, "slf1102r1s1DS", "ee02num", "ee02num");
			relatorio = ReportUtils.getReport("SLF1102R1.jasper");
		}else{
			sqlDs.addSubDataSet(ds, "slf1102r2s1DS", "ee02num", "ee02num");
			relatorio = ReportUtils.getReport("SLF1102R2.jasper");
		}
		
		return ReportUtils.fillReport(relatorio, parametrosRelatorio, new MultitecDataSource(sqlDs,super.getControleThread()));
	}
}
