/*
 * Produces two Jasper reports over CIAP fichas for a range of months, using only the month and
 * year of each boundary date. getDadosRelatorio takes the fichas from getEstornoCIAPByPeriodo and
 * adds, for each ficha, values looked up through Ee02DAO and Ee021DAO plus two derived
 * differences. getDadosRelatorioBaixados takes the fichas from getCIAPBaixadosByPeriodo and splits
 * each ficha's ICMS into recovered and not recovered amounts. Extra values are written by row
 * index, so the counter must advance once per iterated row.
 */
package sam.business.slf;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.slf.Ee021DAO;
import sam.dao.slf.Ee02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;

public class SLF1103BO extends ProcessoMultitec {
	private Ee02DAO ee02Dao;
	private Ee021DAO ee021Dao;
	
	public SLF1103BO(){
		this.ee02Dao = RootDAO.factory.getEe02DAO();
		this.ee021Dao = RootDAO.factory.getEe021DAO();
	}

	public JasperPrint getDadosRelatorio(Date mesAnoInicial, Date mesAnoFinal, int tipo, Map<String,Object> parametros) throws Exception,ThreadCanceladaException{
		super.setMensagem("Carregando dados do relatório");
		
		JasperReport relatorio;
		
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(mesAnoInicial);
		Integer mes = calendar.get(Calendar.MONTH) + 1;
		Integer ano = calendar.get(Calendar.YEAR);
		
		calendar.setTime(mesAnoFinal);
		Integer mesFim = calendar.get(Calendar.MONTH) + 1;
		Integer anoFim = calendar.get(Calendar.YEAR);
						
		Query queryTmp = ee02Dao.getEstornoCIAPByPeriodo(mes,ano,mesFim,anoFim, tipo);					
		EditableDataSet ds = new EditableDataSet(queryTmp);
		ds.adicionaColuna("vlrRecuperado");
		ds.adicionaColuna("vlrRecupFixo");
		ds.adicionaColuna("vlrPeriodo");
		ds.adicionaColuna("vlrARecuperar");		
		ds.adicionaColuna("diferenca");
		ds.adicionaColuna("fixo");
		ds.adicionaColuna("fixoMenosVlrPeriodo");
		
		DataSetIterator dsi = new DataSetIterator(ds);
		
		int i = 0;	
		
		while(dsi.next()){					
			// vlrPeriodo covers the whole range, while vlrRecuperado and vlrRecupFixo are looked
			// up with the start month and vlrARecuperar with the end month.
			Decimal vlrPeriodo = ee02Dao.findVlrDoPeriodoCIAP(dsi.getLong("ee02id"),mes, ano, mesFim, anoFim);
			
			ds.addValorColunaExtra(i, "vlrPeriodo", vlrPeriodo);			
			ds.addValorColunaExtra(i, "vlrRecuperado",ee02Dao.findVlrRecuperadoCIAP(dsi.getLong("ee02id"),mes, ano));			
			ds.addValorColunaExtra(i, "vlrRecupFixo",ee02Dao.findVlrRecuperadoFixoCIAP(dsi.getLong("ee02id"),mes, ano));
			ds.addValorColunaExtra(i, "vlrARecuperar",ee02Dao.findVlrARecuperarCIAP(dsi.getLong("ee02id"),mesFim, anoFim));
						
			// diferenca is the ficha's total ICMS less the ICMS of its installments up to the end
			// month, e.g. 1000.00 less 600.00 gives 400.00.
			ds.addValorColunaExtra(i, "diferenca", dsi.getDecimal("ee02icms").subtract(ee021Dao.findSomaICMSByAtePeriodo(dsi.getLong("ee02id"),mesFim, anoFim)));
			
			Decimal fixo = ee021Dao.findSomaIcmsMesICMSByNoPeriodo(dsi.getLong("ee02id"), mes, ano, mesFim, anoFim);
						
			ds.addValorColunaExtra(i, "fixo", fixo);
			// The difference is fixo minus vlrPeriodo, e.g. 50.10 fixed against 48.00 in the
			// period gives 2.10.
			ds.addValorColunaExtra(i, "fixoMenosVlrPeriodo", fixo.subtract(vlrPeriodo));
			
			i++;
		}				
		
		relatorio = ReportUtils.getReport("SLF1103R1.jasper");		
		
		return ReportUtils.fillReport(relatorio, parametros, new MultitecDataSource(ds,super.getControleThread()));
	}
	
	public JasperPrint getDadosRelatorioBaixados(Date mesAnoInicial, Date mesAnoFinal, int tipo, Map<String,Object> parametros) throws Exception,ThreadCanceladaException{
		super.setMensagem("Carregando dados do relatório");
		
		JasperReport relatorio;
		
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(mesAnoInicial);
		Integer mes = calendar.get(Calendar.MONTH) + 1;
		Integer ano = calendar.get(Calendar.YEAR);
		
		calendar.setTime(mesAnoFinal);
		Integer mesFim = calendar.get(Calendar.MONTH) + 1;
		Integer anoFim = calendar.get(Calendar.YEAR);
		
		Ee02DAO daoTmp = RootDAO.factory.getEe02DAO();
		Query queryTmp = daoTmp.getCIAPBaixadosByPeriodo(mes,ano,mesFim,anoFim,tipo);
					
		EditableDataSet ds = new EditableDataSet(queryTmp);
		ds.adicionaColuna("vlrRecuperado");
		ds.adicionaColuna("vlrNaoRecuperado");
		
		DataSetIterator dsi = new DataSetIterator(ds);
		
		int i = 0;		
		
		while(dsi.next()){					
			Decimal vlrRecuperado = daoTmp.findVlrRecuperadoCIAP(dsi.getLong("ee02id"));
			
			ds.addValorColunaExtra(i, "vlrRecuperado", vlrRecuperado);			
			// What was not recovered is the ficha's ICMS less the recovered value, e.g. 1000.00
			// less 750.00 leaves 250.00.
			ds.addValorColunaExtra(i, "vlrNaoRecuperado", dsi.getDecimal("ee02icms").subtract(vlrRecuperado));
						
			i++;
		}				
		
		relatorio = ReportUtils.getReport("SLF1103R2.jasper");		
		
		return ReportUtils.fillReport(relatorio, parametros, new MultitecDataSource(ds,super.getControleThread()));
	}
}
