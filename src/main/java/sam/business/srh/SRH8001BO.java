/*
 * Builds the filled SRH8001R1 report, with one record per worker returned by the PPP query and
 * eight sub-reports. getDadosRelatorioPPP loads the workers through Fa10DAO and adds key, sexo and
 * ctps columns. For each worker it runs six lookups (Fa11, Fa10, Fa12, Fa13, and Ab834 twice) and
 * appends the translated rows to child MultiMaps tagged with the worker's ab83id. Each child
 * MultiMap is then bound as a sub-dataset joined on "key", and the report is filled through a
 * MultitecDataSource tied to the process's thread control. Cancellation is checked once per
 * worker.
 */
package sam.business.srh;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab834DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srh.Fa10DAO;
import sam.dao.srh.Fa11DAO;
import sam.dao.srh.Fa12DAO;
import sam.dao.srh.Fa13DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SRH8001BO extends ProcessoMultitec {

	private Fa10DAO fa10dao;
	private Fa11DAO fa11dao;
	private Fa12DAO fa12dao;
	private Fa13DAO fa13dao;
	private Ab834DAO ab834dao;
	
	public SRH8001BO(){
		
		fa10dao = RootDAO.factory.getFa10DAO();
		fa11dao = RootDAO.factory.getFa11DAO();
		fa12dao = RootDAO.factory.getFa12DAO();
		fa13dao = RootDAO.factory.getFa13DAO();
		ab834dao = RootDAO.factory.getAb834DAO();
	}
	
	/**
	 * The filters and company set go only to findDadosFa10sTrabalhadoresByPPP; the per-worker
	 * lookups use just the worker id. Every child MultiMap starts with a "key" column so its rows
	 * can link back to the worker.
	 */
	@SuppressWarnings("unchecked")
	public JasperPrint getDadosRelatorioPPP(ParametrosWhere parFili, ParametrosWhere parCargo, ParametrosWhere parFunc, Set<Integer> empEmpList, Map<String, Object> params) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório.");

		MultiMap trabalhadores = fa10dao.findDadosFa10sTrabalhadoresByPPP(parFili, parCargo, parFunc, empEmpList);
		MultiMap fa11s = new MultiMap("key, data, numero");
		MultiMap fa10s = new MultiMap("key, periodo, cnpj, setor, cargo, funcao, cbo, gfip, tarefa");
		MultiMap fa12s = new MultiMap("key, periodo, tipo, fator, intensidade, tecnica, epc, epi, caepi");
		MultiMap fa13s = new MultiMap("key, data, tipo, natureza, exame, resultado");
		MultiMap resp0s = new MultiMap("key, periodo, nit, registro, nomeResp");
		MultiMap resp1s = new MultiMap("key, periodo, nit, registro, nomeResp");
		MultiMap protecoes = new MultiMap("key, protecao, usoepi, validade, troca, higiene");
		trabalhadores.addColuns("key, sexo, ctps");
		// One formatter serves every period below. A period renders as "start - end", and an open
		// period with no end date renders as e.g. "01/03/2010 - ".
		SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");
		
		if (trabalhadores != null && trabalhadores.size() > 0) {
			
			for (int i = 0; i < trabalhadores.size(); i++) {

				if(super.isCancelado())
					throw new ThreadCanceladaException();
				
				ListResultSet rs1;
				ListResultSet rs2;
				ListResultSet rs3;
				ListResultSet rs4;
				ListResultSet rs5;
				ListResultSet rs6;
				
				// ab83id becomes the link key. It is copied into the worker's own "key" column and
				// into the first column of every child row.
				Long chave = trabalhadores.getValorLong(i, "ab83id");
				String sexo = trabalhadores.getValorInteger(i, "ab83sexo") == 0 ? "M" : "F";
				// The CTPS value joins number, series and state with single spaces.
				String ctps = trabalhadores.getValorString(i, "ab83ctpsnum") + " " + trabalhadores.getValorString(i, "ab83ctpsserie") + " " + trabalhadores.getValorString(i, "ab83ctpsee");
				
				trabalhadores.setValueAt(chave, i, "key");
				trabalhadores.setValueAt(sexo, i, "sexo");
				trabalhadores.setValueAt(ctps, i, "ctps");
			
				rs1 = fa11dao.findDadosFa11sByPPP(chave);
				
				if (rs1 != null && rs1.size() > 0) {
					
					for (int j = 0; j < rs1.size(); j++) {
						
						fa11s.addRow(chave, rs1.getDate(j, "fa11data"), rs1.getString(j, "fa11num"));
					}
				}
				
				rs2 = fa10dao.findDadosFa10sByPPP(chave);
				
				if (rs2 != null && rs2.size() > 0) {
					
					for (int j = 0; j < rs2.size(); j++) {
						
						String periodo = formatador.format(rs2.getDate(j, "fa10dti"))
								+ " - " 
								+ (rs2.getDate(j, "fa10dtf") == null ? "" : formatador.format(rs2.getDate(j, "fa10dtf"))); 
						
						// Values must follow the column order declared for fa10s: fa10ni goes to
						// cnpj, ab20nome to setor, ab98nome to cargo, and oco to gfip.
						fa10s.addRow(
								chave, 
								periodo, 
								rs2.getString(j, "fa10ni"), 
								rs2.getString(j, "ab20nome"), 
								rs2.getString(j, "ab98nome"),
								rs2.getString(j, "ab98funcao"), 
								rs2.getString(j, "cbo"), 
								rs2.getString(j, "oco"), 
								rs2.getString(j, "ab98tarefa")
						);
					}
				}
				
				rs3 = fa12dao.findDadosFa12sByPPP(chave);
				
				if (rs3 != null && rs3.size() > 0) {
					
					for (int j = 0; j < rs3.size(); j++) {
						
						String periodo = formatador.format(rs3.getDate(j, "fa12dti"))
								+ " - " 
								+ (rs3.getDate(j, "fa12dtf") == null ? "" : formatador.format(rs3.getDate(j, "fa12dtf"))); 
						Integer anexo = rs3.getInteger(j, "fa12exp"); 
						// Exposure codes 0 to 3 map to physical, chemical, biological and
						// ergonomic; any other value becomes "mecânico".
						String tipo = anexo == 0 ? "físico" : anexo == 1 ? "químico" : anexo == 2 ? "biológico" : anexo == 3 ? "ergonômico" : "mecânico";
						String epc = rs3.getInteger(j, "fa12epc") == 0 ? "não" : "sim"; 
						String epi = rs3.getInteger(j, "fa12epi") == 0 ? "não" : "sim"; 
						
						fa12s.addRow(
								chave, 
								periodo, 
								tipo,
								rs3.getString(j, "fa12fator"), 
								rs3.getString(j, "fa12intens"), 
								rs3.getString(j, "fa12tecnica"), 
								epc, 
								epi, 
								rs3.getString(j, "fa12caepi")
						);
					}
				}
				
				// The second argument selects which Ab834 responsible list is read: 0 fills
				// resp0s, bound as sub-report s5, and 1 fills resp1s, bound as s7.
				rs4 = ab834dao.findDadosAb834sRespRegAmbAndBio(chave, 0);
				
				if (rs4 != null && rs4.size() > 0) {
					
					for (int j = 0; j < rs4.size(); j++) {
						
						String periodo = formatador.format(rs4.getDate(j, "ab834dti"))
								+ " - " 
								+ (rs4.getDate(j, "ab834dtf") == null ? "" : formatador.format(rs4.getDate(j, "ab834dtf")));
						
						resp0s.addRow(chave, periodo, rs4.getString(j, "ab834nit"), rs4.getString(j, "ab834registro"), rs4.getString(j, "ab834nome"));
					}
				}
				
				rs5 = fa13dao.findDadosFa13sByPPP(chave);
				
				if (rs5 != null && rs5.size() > 0) {
					
					for (int j = 0; j < rs5.size(); j++) {
						
						Integer res = rs5.getInteger(j, "fa13tipo"); 
						// Exam type codes 0 to 3 get their own names, and any other value reads as
						// "Demissional". An exam kind of 0 is "Referencial" and anything else is
						// "Sequencial".
						String tipo = res == 0 ? "Admissional" : res == 1 ? "Periódico" : res == 2 ? "Retorno ao trabalho" : res == 3 ? "Mudança de função" : "Demissional";
						String exame = rs5.getInteger(j, "fa13exame") == 0 ? "Referencial" : "Sequencial";
						
						fa13s.addRow(chave, rs5.getDate(j, "fa13data"), tipo, rs5.getString(j, "fa13nat"), exame, rs5.getString(j, "fa13result"));
					}
				}
				
				rs6 = ab834dao.findDadosAb834sRespRegAmbAndBio(chave, 1);
				
				if (rs6 != null && rs6.size() > 0) {
					
					for (int j = 0; j < rs6.size(); j++) {
						
						String periodo = formatador.format(rs6.getDate(j, "ab834dti"))
								+ " - " 
								+ (rs6.getDate(j, "ab834dtf") == null ? "" : formatador.format(rs6.getDate(j, "ab834dtf")));
						
						resp1s.addRow(chave, periodo, rs6.getString(j, "ab834nit"), rs6.getString(j, "ab834registro"), rs6.getString(j, "ab834nome"));
					}
				}
				
				// Protection answers come only from the first Fa12 row, so a worker with Fa12 rows
				// gets exactly one protecoes row. A flag of 0 gives "N" and anything else gives
				// "S".
				if (rs3 != null && rs3.size() > 0) {
					
					String protecao = rs3.getInteger(0, "fa12protecao") == 0 ? "N" : "S";
					String usoepi = rs3.getInteger(0, "fa12usoepi") == 0 ? "N" : "S";
					String validade = rs3.getInteger(0, "fa12validade") == 0 ? "N" : "S";
					String troca = rs3.getInteger(0, "fa12troca") == 0 ? "N" : "S";
					String higiene = rs3.getInteger(0, "fa12higiene") == 0 ? "N" : "S";
					
					protecoes.addRow(chave, protecao, usoepi, validade, troca, higiene);
				}
			}
		}

		MultiMapDataSet dataSet = new MultiMapDataSet(trabalhadores);
		dataSet.addSubDataSet(new MultiMapDataSet(fa11s), "srh8001r1s1DS", "key", "key");
		// fa10s feeds two sub-reports, s2 and s3, each through its own MultiMapDataSet over the
		// same MultiMap.
		dataSet.addSubDataSet(new MultiMapDataSet(fa10s), "srh8001r1s2DS", "key", "key");
		dataSet.addSubDataSet(new MultiMapDataSet(fa10s), "srh8001r1s3DS", "key", "key");
		dataSet.addSubDataSet(new MultiMapDataSet(fa12s), "srh8001r1s4DS", "key", "key");
		dataSet.addSubDataSet(new MultiMapDataSet(resp0s), "srh8001r1s5DS", "key", "key");
		dataSet.addSubDataSet(new MultiMapDataSet(fa13s), "srh8001r1s6DS", "key", "key");
		dataSet.addSubDataSet(new MultiMapDataSet(resp1s), "srh8001r1s7DS", "key", "key");
		dataSet.addSubDataSet(new MultiMapDataSet(protecoes), "srh8001r1s8DS", "key", "key");

		// Filling goes through a MultitecDataSource that is given this process's thread control
		// via getControleThread.
		return ReportUtils.fillReport(ReportUtils.getReport("SRH8001R1.jasper"), params, new MultitecDataSource(dataSet, this.getControleThread()));
	}
}
