/*
 * Builds a training record report per worker. The worker DAO returns the main rows, and for each
 * worker three child tables are filled. These hold the courses taken within the period, the
 * courses for the worker's position not yet taken, and the worker's detail records. Each child row
 * starts with the worker id. The child tables are attached to the main dataset as sub datasets
 * joined on ab83id, so ab83id must stay in every table.
 */
package sam.business.srh;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab835DAO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srh.Fa251DAO;
import sam.dao.srh.Fa261DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SRH2551BO extends ProcessoMultitec {

	private Ab83DAO workerDao = RootDAO.factory.getAb83DAO();
	private Fa251DAO fa251dao = RootDAO.factory.getFa251DAO();
	private Fa261DAO fa261dao = RootDAO.factory.getFa261DAO();
	private Ab835DAO ab835dao = RootDAO.factory.getAb835DAO();
	
	//SRH2551R1
	public JasperPrint getDadosRelatorioFichaCursos(ParametrosWhere filtroCurso, ParametrosWhere filtroTrab, ParametrosWhere filtroCurriculo,
			ParametrosWhere filtroRealiz, Date filtroData1, Date filtroData2, Set<Integer> filtroAa65Ou39Ou04, boolean somenteTrabalhadoresAtivos, 
			Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		
		super.setMensagem("Compondo dados do relat\u00f3rio.");
		
		
		//Dados do trabalhador
		MultiMap dados = workerDao.findAb83sByRelatorioFichaCursos(filtroCurso, filtroTrab, filtroCurriculo, filtroAa65Ou39Ou04, somenteTrabalhadoresAtivos);
		// Column names set the addRow argument order and are the field names the sub datasets
		// expose.
		MultiMap subdados = new MultiMap("ab83id, fa25codigo, fa25descr, fa26data, eficacia, certificado, fa261aproveitam");
		MultiMap subdados2 = new MultiMap("ab83id, fa25codigo, fa25descr, tipo, fa25clas, fa25ch");
		MultiMap detalhes = new MultiMap("ab83id, ab19codigo, ab19descr, ab835detalhe, ab835dt1, ab835dt2");
		
		// When the worker query finds nothing, the loop is skipped and all three child tables stay
		// empty.
		if(dados != null && dados.size() > 0) {
			for(int i=0; i < dados.size(); i++) {
				
				if(isCancelado())
					throw new ThreadCanceladaException();
				
				Long ab83id = dados.getValorLong(i, "ab83id");
				// Recreated for each worker, so it holds only the current worker's taken courses
				// when passed to the not-taken lookup below.
				Set<Long> idsCursos = new HashSet<Long>();
				
				//Cursos realizados
				ListResultSet dadosSubDados = fa261dao.findDadosFa261sByRelatorioFichaCursos(filtroRealiz, ab83id, filtroData1, filtroData2);
				
				if(dadosSubDados != null && dadosSubDados.size() > 0) {
					for(int j=0; j < dadosSubDados.size(); j++) {
						
						if(isCancelado())
							throw new ThreadCanceladaException();
						
						// Zero becomes "N" and any other value "S", as in the attendance report.
						String eficacia = dadosSubDados.getInteger(j, "fa261eficacia") == 0 ? "N" : "S";
						String certificado = dadosSubDados.getInteger(j, "fa261certificado") == 0 ? "N" : "S";
						
						subdados.addRow(ab83id, dadosSubDados.getString(j, "fa25codigo"), dadosSubDados.getString(j, "fa25descr"), 
								dadosSubDados.getDate(j, "fa26data"), eficacia, certificado, dadosSubDados.getString(j, "fa261aproveitam"));
						
						// The ids collected here feed the following lookup, so the taken-courses
						// loop must run before it.
						idsCursos.add(dadosSubDados.getLong(j, "fa25id"));
					}
				}
				
				//Cursos não realizados
				Long ab98id = dados.getValorLong(i, "ab98id");
				// The worker's position id and the ids of courses already taken are passed
				// together with the realization filter.
				ListResultSet dadosSubDados2 = fa251dao.findCursosNaoRealizadosByRelatorioFichaCursos(filtroRealiz, idsCursos, ab98id);
				
				if(dadosSubDados2 != null && dadosSubDados2.size() > 0) {
					for(int k=0; k < dadosSubDados2.size(); k++) {
						
						if(isCancelado())
							throw new ThreadCanceladaException();
						
						// Type 0 is "Geral", 1 is "Operacional", and anything else is "Obrigatório
						// por Lei".
						String tipo = dadosSubDados2.getInteger(k, "fa25tipo") == 0 ? "Geral" : dadosSubDados2.getInteger(k, "fa25tipo") == 1 ? "Operacional" : "Obrigat\u00f3rio por Lei";
						subdados2.addRow(ab83id, dadosSubDados2.getString(k, "fa25codigo"), dadosSubDados2.getString(k, "fa25descr"), tipo, 
								dadosSubDados2.getString(k, "fa25clas"), dadosSubDados2.getInteger(k, "fa25ch"));
					}
				}
				
				//Detalhes do trabalhador
				ListResultSet dadosSubDados3 = ab835dao.findDadosAb835sByIdTrabalhador(ab83id);
				
				if(dadosSubDados3 != null && dadosSubDados3.size() > 0) {
					for(int k=0; k < dadosSubDados3.size(); k++) {
						
						if(isCancelado())
							throw new ThreadCanceladaException();
						
						detalhes.addRow(ab83id, dadosSubDados3.getString(k, "ab19codigo"), dadosSubDados3.getString(k, "ab19descr"), 
								dadosSubDados3.getString(k, "ab835detalhe"), dadosSubDados3.getDate(k, "ab835dt1"), dadosSubDados3.getDate(k, "ab835dt2"));
					}
				}
				
			}
		}
		
		MultiMapDataSet ds = new MultiMapDataSet(dados);
		// Each child table gets the name the layout uses for it, plus the key pair ab83id/ab83id
		// that links its rows to the parent row with the same worker id.
		ds.addSubDataSet(new MultiMapDataSet(subdados), "srh2551r1s1DS", "ab83id", "ab83id");
		ds.addSubDataSet(new MultiMapDataSet(subdados2), "srh2551r1s2DS", "ab83id", "ab83id");
		ds.addSubDataSet(new MultiMapDataSet(detalhes), "srh2551r1s3DS", "ab83id", "ab83id");
		MultitecDataSource mds = new MultitecDataSource(ds, getControleThread());
		
		return ReportUtils.fillReport(ReportUtils.getReport("SRH2551R1.jasper"), parametros, mds);
	}
	
	
	
}
