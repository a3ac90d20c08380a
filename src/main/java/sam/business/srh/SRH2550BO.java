/*
 * Lists, for each course, the workers who have not taken it. For each course matched by the
 * curriculum filter, it gathers the course's job positions and the workers who attended within the
 * period. It then asks the worker DAO for workers matching the course, worker and company filters.
 * One row per course and worker goes into an in-memory table that fills a single Jasper layout.
 */
package sam.business.srh;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srh.Fa251DAO;
import sam.dao.srh.Fa25DAO;
import sam.dao.srh.Fa261DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.srh.Fa25;

public class SRH2550BO extends ProcessoMultitec {

	private Fa25DAO fa25dao = RootDAO.factory.getFa25DAO();
	private Fa251DAO fa251dao = RootDAO.factory.getFa251DAO();
	private Fa261DAO fa261dao = RootDAO.factory.getFa261DAO();
	private Ab83DAO workerDao = RootDAO.factory.getAb83DAO();

	//SRH2550R1
	public JasperPrint getDadosRelatorioCursosNaoRealizados(ParametrosWhere filtroCurso, ParametrosWhere filtroTrab, ParametrosWhere filtroCurriculo,
			Date filtroData1, Date filtroData2,	Set<Integer> filtroAa65Ou39Ou04, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		super.setMensagem("Compondo dados do relat\u00f3rio.");
		
		// This column order fixes the argument order of every addRow call below.
		MultiMap dados = new MultiMap("curso, trabalhador, cargo, cc, classificacao, cargaHor, tipoCurso");
		
		ListResultSet cursos = fa251dao.findCursosAndTreinamentos(filtroCurriculo);
		
		if(cursos != null && cursos.size() > 0) {
			for(int i=0; i < cursos.size(); i++) {
				
				// Cancellation is checked once per course here and once per worker row in the
				// inner loop.
				if(isCancelado())
					throw new ThreadCanceladaException();
				
				Long fa25id = cursos.getLong(i, "fa25id");
				
				// c holds the positions linked to the course and t the attendance data within the
				// dates. Both go to the worker query, which decides which workers come back.
				List c = fa251dao.findCargosByIdCurso(fa25id);
				List t = fa261dao.findDadosFa261sTrabalhadoresByIdCursoAndPeriodo(fa25id, filtroData1, filtroData2);
				ListResultSet trabalhadores = workerDao.findDadosAb83sByRelatorioCursosNaoRealizados(filtroCurso, filtroTrab, filtroAa65Ou39Ou04, t, c);
				
				if(trabalhadores != null && trabalhadores.size() > 0) {
					for(int j=0; j < trabalhadores.size(); j++) {
						
						if(isCancelado())
							throw new ThreadCanceladaException();
						
						// The course is loaded again for each worker row. Its code, description,
						// classification, hours and type fill the course columns.
						Fa25 f  = fa25dao.findById(fa25id);
						String curso = f.getFa25codigo() + " - " + f.getFa25descr();
						
						String trab = trabalhadores.getString(j, "ab83codigo") + " - " + trabalhadores.getString(j, "ab83nome");
						String cargo = trabalhadores.getString(j, "ab98codigo") + " - " + trabalhadores.getString(j, "ab98nome");
						String cc = trabalhadores.getString(j, "ab20codigo") + " - " + trabalhadores.getString(j, "ab20nome");
						// Type 0 is "Geral", 1 is "Operacional", and any other value is
						// "Obrigatório por Lei".
						String tipoCurso = f.getFa25tipo() == 0 ? "Geral" : f.getFa25tipo() == 1 ? "Operacional" : "Obrigat\u00f3rio por Lei";
						// cargaHor carries the course's raw hour value, unformatted.
						dados.addRow(curso, trab, cargo, cc, f.getFa25clas(), f.getFa25ch(), tipoCurso);
					}
				}
				
				
			}
		}
		
		// When no course or worker matches, the table stays empty and the report is filled with no
		// rows.
		MultitecDataSource mds = new MultitecDataSource(new MultiMapDataSet(dados), getControleThread());
		return ReportUtils.fillReport(ReportUtils.getReport("SRH2550R1.jasper"), parametros, mds);
	}
	
	
	
}
