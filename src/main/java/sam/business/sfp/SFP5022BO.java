/*
 * Assembles the employee registration sheet from up to seven Jasper reports that share one master
 * list of workers. The Ab83 worker query runs once and is enriched with derived address, sex and
 * salary-type columns. That one MultiMap is then wrapped in a new MultiMapDataSet for every
 * enabled report, so each report walks all workers. R2 to R7 each attach a detail query linked to
 * the worker by ab83id. The filled prints are merged in order R1 to R7 by appending pages to
 * whichever was filled first, and that merged print is returned.
 */
package sam.business.sfp;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab831DAO;
import sam.dao.cgs.Ab836DAO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb02DAO;
import sam.dao.sfp.Fb06DAO;
import sam.dao.sfp.Fb10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SFP5022BO extends ProcessoMultitec {
	
	private Ab83DAO workerDAO = RootDAO.factory.getAb83DAO();
	private Ab831DAO ab831dao = RootDAO.factory.getAb831DAO();
	private Ab836DAO ab836dao = RootDAO.factory.getAb836DAO();
	private Fb06DAO fb06dao = RootDAO.factory.getFb06DAO();
	private Fb02DAO fb02dao = RootDAO.factory.getFb02DAO();
	private Fb10DAO fb10dao = RootDAO.factory.getFb10DAO();
	private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();
	
	/**
	 * The Ab83 dates bound only the master worker query, while the rubric dates bound every detail
	 * query; somenteAtivos is passed to all of them. Flags can be combined freely, and any subset
	 * yields the enabled reports in fixed order.
	 */
	public JasperPrint getDadosRelatorioFichaRegistroEmpregados(
			ParametrosWhere whereCentralizadora, ParametrosWhere whereEtiqueta,
			ParametrosWhere whereTabela, Set<Integer> filiais, 
			Date dataInicioAb83, Date dataFimAb83, Date dataInicioRubricas, Date dataFimRubricas,
			boolean imprimirR1,
			boolean imprimirR2, boolean imprimirR3, boolean imprimirR4,
			boolean imprimirR5, boolean imprimirR6,
			boolean imprimirR7, String codSindicato, boolean somenteAtivos,
			Map<String, Object> parametros)
			throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relatório.");
		
		Query query = workerDAO.getDadosAb83sByFichaRegistroEmpregados(whereCentralizadora, whereEtiqueta, whereTabela,
				filiais, dataInicioAb83, dataFimAb83, somenteAtivos);
		
		// This MultiMap is shared by every report below, so the columns added in this loop appear
		// in each of them.
		MultiMap resultado = new MultiMap(query.getListResultSet());
		
		if (resultado != null && resultado.size() > 0) {
			resultado.addColuns("endereco, sexo, tipoSal");
			// Cancellation is checked on every row, so a cancelled process stops here with
			// ThreadCanceladaException instead of finishing the loop.
			for (int i = 0; i < resultado.size(); i++) {
				if(super.isCancelado()){
					throw new ThreadCanceladaException();
				}
				// Joins street and number with a comma and space, for example "Rua A" and "12"
				// give "Rua A, 12".
				resultado.setValueAt(resultado.getValorString(i, "ab83endereco") + ", " + resultado.getValorString(i, "ab83numero"), i, "endereco");
				String sexo = null;
				// Only code 0 gives M; any other value, not just 1, gives F. ab83saltipo follows
				// the same rule: 0 is Horista, anything else Mensalista.
				if (resultado.getValorInteger(i, "ab83sexo") == 0){
					sexo = "M";
				} else {
					sexo = "F";
				}
				resultado.setValueAt(sexo,i,"sexo");
				String tipoSal = null;
				if (resultado.getValorInteger(i, "ab83saltipo") == 0){
					tipoSal = "Horista";
				} else {
					tipoSal= "Mensalista";
				}
				
				resultado.setValueAt(tipoSal,i,"tipoSal");
			}
		}
		
		MultitecDataSource mds = null;
		MultiMapDataSet mmds = null;
		JasperPrint output = null;
		JasperReport relatorio = null;
		
		JasperReport relatorio1 = null;
		
		relatorio1 = ReportUtils.getReport("SFP5022R1.jasper"); // primeira pagina
		
		if(imprimirR1){
			mmds = new MultiMapDataSet(resultado);	
			
			mds = new MultitecDataSource(mmds, this.getControleThread());
			
			// Whichever report fills first becomes output. Every later report's pages are appended
			// to it, so page order always follows R1 through R7, whatever subset is enabled.
			output = JasperFillManager.fillReport(relatorio1, parametros, mds);
		}
		
		List<JRPrintPage> pages;
		
		if(imprimirR2){
			JasperReport relatorio2 = ReportUtils.getReport("SFP5022R2.jasper");
			
			mmds = new MultiMapDataSet(resultado);
			
			// Detail queries use the rubric date window, not the one used for the worker list.
			query = fb06dao.getDadosFb06sByFichaRegistroEmpregados(whereCentralizadora, whereEtiqueta, whereTabela,
					filiais, dataInicioRubricas, dataFimRubricas, somenteAtivos);
			
			
			MultiMap rubricas = new MultiMap(query.getListResultSet());
			
			rubricas.addColuns("tipoSal");
			// fb06saltipo is mapped with the same rule as the worker rows: 0 gives Horista and
			// anything else Mensalista. The loop also checks for cancellation on each row.
			for (int i = 0; i < rubricas.size(); i++) {
				if(super.isCancelado()){
					throw new ThreadCanceladaException();
				}
				String tipoSal = null;
				if (rubricas.getValorInteger(i, "fb06saltipo") == 0){
					tipoSal = "Horista";
				} else {
					tipoSal= "Mensalista";
				}
				
				rubricas.setValueAt(tipoSal,i,"tipoSal");
			}
			// Rubric rows attach to the worker whose ab83id equals their fb06trab. A
			// MultiMapDataSet wraps them here because the tipoSal column was added in memory.
			mmds.addSubDataSet(new MultiMapDataSet(rubricas), "sfp5022r2s1DS", "ab83id", "fb06trab");
			
			mds = new MultitecDataSource(mmds, this.getControleThread());
			
			JasperPrint outputR2 = JasperFillManager.fillReport(relatorio2, parametros, mds);
			
			// When R1 was not printed, the R2 print becomes the base; otherwise its pages are
			// appended after R1's.
			if(output == null){
				output = outputR2;
			}else{
				pages = outputR2.getPages();
				for (JRPrintPage page : pages) {
					output.addPage(page);
				}
			}
		}
		
		if(imprimirR3){
			relatorio = ReportUtils.getReport("SFP5022R3.jasper");
			
			// A new data set is built over the same resultado for each section, as R1 and R2 also
			// do.
			mmds = new MultiMapDataSet(resultado);
			
			query = fb02dao.getDadosFb02sByFichaRegistroEmpregados(whereCentralizadora, whereEtiqueta, whereTabela,
					filiais, dataInicioRubricas, dataFimRubricas, somenteAtivos);
			
			// R3 to R7 pass their query straight into an SQLDataSet, since no derived column is
			// added to their detail rows.
			mmds.addSubDataSet(new SQLDataSet(query), "sfp5022r3s1DS", "ab83id", "fb02trab");
			
			mds = new MultitecDataSource(mmds, this.getControleThread());
			
			JasperPrint outputR3 = JasperFillManager.fillReport(relatorio, parametros, mds);
			
			if(output == null){
				output = outputR3;
			}else{
				pages = outputR3.getPages();
				for (JRPrintPage page : pages) {
					output.addPage(page);
				}
			}
		}
		
		if(imprimirR4){
			relatorio = ReportUtils.getReport("SFP5022R4.jasper");
			
			mmds = new MultiMapDataSet(resultado);
			
			query = fb10dao.getDadosFb10sByFichaRegistroEmpregados(whereCentralizadora, whereEtiqueta, whereTabela,
					filiais, dataInicioRubricas, dataFimRubricas, somenteAtivos);
			
			mmds.addSubDataSet(new SQLDataSet(query), "sfp5022r4s1DS", "ab83id", "fb10trab");
			
			mds = new MultitecDataSource(mmds, this.getControleThread());
			
			JasperPrint outputR4 = JasperFillManager.fillReport(relatorio, parametros, mds);
			
			if(output == null){
				output = outputR4;
			}else{
				pages = outputR4.getPages();
				for (JRPrintPage page : pages) {
					output.addPage(page);
				}
			}
		}
		
		if(imprimirR5){
			relatorio = ReportUtils.getReport("SFP5022R5.jasper");
			
			mmds = new MultiMapDataSet(resultado);
			
			query = ab831dao.getDadosAb831sByFichaRegistroEmpregados(whereCentralizadora, whereEtiqueta, whereTabela,
					filiais, dataInicioRubricas, dataFimRubricas, somenteAtivos);
			
			mmds.addSubDataSet(new SQLDataSet(query), "sfp5022r5s1DS", "ab83id", "ab831trab");
			
			mds = new MultitecDataSource(mmds, this.getControleThread());
			
			JasperPrint outputR5 = JasperFillManager.fillReport(relatorio, parametros, mds);
			
			if(output == null){
				output = outputR5;
			}else{
				pages = outputR5.getPages();
				for (JRPrintPage page : pages) {
					output.addPage(page);
				}
			}
		}
		
		if(imprimirR6){
			relatorio = ReportUtils.getReport("SFP5022R6.jasper");
			
			mmds = new MultiMapDataSet(resultado);
			
			query = ab836dao.getDadosAb836sByFichaRegistroEmpregados(whereCentralizadora, whereEtiqueta, whereTabela,
					filiais, dataInicioRubricas, dataFimRubricas, somenteAtivos);
			
			mmds.addSubDataSet(new SQLDataSet(query), "sfp5022r6s1DS", "ab83id", "ab836trab");
			
			mds = new MultitecDataSource(mmds, this.getControleThread());
			
			JasperPrint outputR6 = JasperFillManager.fillReport(relatorio, parametros, mds);
			
			if(output == null){
				output = outputR6;
			}else{
				pages = outputR6.getPages();
				for (JRPrintPage page : pages) {
					output.addPage(page);
				}
			}
		}
		
		// This section needs both the flag and a non-null codSindicato; without a code it is
		// skipped and the other reports are unaffected.
		if(imprimirR7 && codSindicato != null){
			relatorio = ReportUtils.getReport("SFP5022R7.jasper");
			
			mmds = new MultiMapDataSet(resultado);
			
			query = fb011dao.getDadosFb011sContribuicaoSindicalByFichaRegistroEmpregados(whereCentralizadora,
					whereEtiqueta, whereTabela, filiais, dataInicioRubricas, dataFimRubricas, codSindicato, somenteAtivos);
			
			// Contribution rows attach to the worker whose ab83id equals their fb01trab.
			mmds.addSubDataSet(new SQLDataSet(query), "sfp5022r7s1DS", "ab83id", "fb01trab");
			
			mds = new MultitecDataSource(mmds, this.getControleThread());
			
			JasperPrint outputR7 = JasperFillManager.fillReport(relatorio, parametros, mds);
			
			if(output == null){
				output = outputR7;
			}else{
				pages = outputR7.getPages();
				for (JRPrintPage page : pages) {
					output.addPage(page);
				}
			}
		}
		
		// The result is null when every flag is false, or when R7 is the only flag set and
		// codSindicato is null.
		return output;
	}
}
