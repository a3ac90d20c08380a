/*
 * Builds a filled Jasper report of résumés (curriculos) that match a set of filters.
 * getDadosRelatorio loads the résumé rows through Fa302DAO and adds display columns computed row
 * by row. Depending on tipoRelatorio, it also gathers qualification and recruitment rows into two
 * separate MultiMaps keyed by fa30id. These are attached as sub-datasets of the main
 * MultiMapDataSet, and the chosen .jasper template is filled through a MultitecDataSource. The
 * loop checks for cancellation on every résumé, so a cancel stops work between rows.
 */
package sam.business.srh;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.srh.Fa302DAO;
import sam.dao.srh.Fa303DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;

/**
 * Runs as a ProcessoMultitec, so progress messages and cancellation go through the inherited
 * setMensagem, isCancelado and getControleThread.
 */
public class SRH3050BO extends ProcessoMultitec{
	
	private Fa302DAO fa302dao;
	private Fa303DAO fa303dao;
	
	public SRH3050BO() {
		fa302dao = RootDAO.factory.getFa302DAO();
		fa303dao = RootDAO.factory.getFa303DAO();
	}
	
	/**
	 * The ParametrosWhere arguments, age and date ranges, situacao and company set are only passed
	 * on to findCurriculosByRelatorio. This method itself acts on tipoRelatorio and params. Type 0
	 * gives the summary layout with no child rows, 1 adds qualifications, and 2 adds
	 * qualifications and recruitments.
	 */
	@SuppressWarnings("unchecked")
	public JasperPrint getDadosRelatorio(ParametrosWhere parSexo, ParametrosWhere parIdade, ParametrosWhere parEstado, ParametrosWhere parCidade, ParametrosWhere parFa31, ParametrosWhere parAb19, ParametrosWhere parCbo, ParametrosWhere parAb20, ParametrosWhere parAb98, ParametrosWhere parFa33, ParametrosWhere parAb06, ParametrosWhere parAb05, int idadeIni, int idadeFin, Date dtCadIni, Date dtCadFin, Date dtLigIni, Date dtLigFin, int situacao, Set<Integer> empEmpList, int tipoRelatorio, Map<String, Object> params) throws Exception, ThreadCanceladaException {
		
		super.setMensagem("Compondo dados para o relatório.");
		
		MultiMap curriculos = fa302dao.findCurriculosByRelatorio(parSexo, parIdade, parEstado, parCidade, parFa31, parAb19, parCbo, parAb20, parAb98, parFa33, parAb06, parAb05, idadeIni, idadeFin, dtCadIni, dtCadFin, dtLigIni, dtLigFin, situacao, empEmpList);
		
		// These derived columns must exist before setValueAt writes them in the loop. The two imp
		// flags tell the template whether to print each sub-report for a row.
		curriculos.addColuns("sexo, eCivil, telefone, idade, cargo1, cargo2, cargo3, cargo4, cargo5, cc1, cc2, cc3, cc4, cc5, impQualificacoes, impRecrutamentos");
		
		/*** Inicializa o MultiMap das qualificacoes ***/
		MultiMap qualificacoes = new MultiMap("fa30id, qualificacao, detalhamento, data1, data2");
		
		/*** Inicializa o MultiMap dos recrutamentos ***/
		MultiMap recrutamentos = new MultiMap("fa30id, data, fase, obs, avaliacao, proxFase, proxData");
		
		// Child rows from every résumé pile into the same two MultiMaps; they are split back per
		// résumé by the fa30id link of the sub-datasets.
		for (int i = 0; i < curriculos.size(); i++) {
			
			if(super.isCancelado())
				throw new ThreadCanceladaException();
			
			/*** Sexo ***/
			String sexo = curriculos.getValorInteger(i, "fa30sexo") == 0 ? "Masculino" : "Feminino";
			/*** Telefone ***/
			String telefone = "";
			// The area code is prefixed with a hyphen only when both ddd1 and fone1 are present.
			// Otherwise the bare fone1 value is used, which may itself be null.
			if(curriculos.getValorString(i, "fa30ddd1") != null && curriculos.getValorString(i, "fa30fone1") != null)
				telefone = curriculos.getValorString(i, "fa30ddd1") + "-" + curriculos.getValorString(i, "fa30fone1");
			else
				telefone = curriculos.getValorString(i, "fa30fone1"); 
			/*** Idade ***/
			Calendar c = new GregorianCalendar();
			c.setTime(curriculos.getValorDate(i, "fa30nasc"));
			// The month difference is cast to int and divided by 12 with integer division, so the
			// age truncates to completed years: 359 months gives 29.
			int idade = (int)MetodosDiversos.dateDif(c.getTime(), new Date(), MetodosDiversos.TipoData.MESES);
			idade = idade / 12;
			
			curriculos.setValueAt(sexo, i, "sexo");
			curriculos.setValueAt(curriculos.getValorString(i, "aa47descr") == null ? null : curriculos.getValorString(i, "aa47descr"), i, "eCivil");
			curriculos.setValueAt(telefone, i, "telefone");
			curriculos.setValueAt(idade, i, "idade");
			
			/*** Constroi o campo "Cargo" que recebe "codCargo - nomeCargo" ***/
			if(curriculos.getValorString(i, "codCargo1") != null)
				curriculos.setValueAt(curriculos.getValorString(i, "codCargo1") + " - " + curriculos.getValorString(i, "nomeCargo1"), i, "cargo1");
			// The same pattern applies to every cargo and cc slot. A slot is written as "code -
			// name" only when its code is present, and a slot without a code keeps whatever
			// addColuns placed there.
			if(curriculos.getValorString(i, "codCargo2") != null)
				curriculos.setValueAt(curriculos.getValorString(i, "codCargo2") + " - " + curriculos.getValorString(i, "nomeCargo2"), i, "cargo2");
			if(curriculos.getValorString(i, "codCargo3") != null)
				curriculos.setValueAt(curriculos.getValorString(i, "codCargo3") + " - " + curriculos.getValorString(i, "nomeCargo3"), i, "cargo3");
			if(curriculos.getValorString(i, "codCargo4") != null)
				curriculos.setValueAt(curriculos.getValorString(i, "codCargo4") + " - " + curriculos.getValorString(i, "nomeCargo4"), i, "cargo4");
			if(curriculos.getValorString(i, "codCargo5") != null)
				curriculos.setValueAt(curriculos.getValorString(i, "codCargo5") + " - " + curriculos.getValorString(i, "nomeCargo5"), i, "cargo5");
			
			/*** Constroi o campo "CC" que recebe "codCC - nomeCC" ***/
			if(curriculos.getValorString(i, "codCc1") != null)
				curriculos.setValueAt(curriculos.getValorString(i, "codCc1") + " - " + curriculos.getValorString(i, "nomeCc1"), i, "cc1");
			if(curriculos.getValorString(i, "codCc2") != null)
				curriculos.setValueAt(curriculos.getValorString(i, "codCc2") + " - " + curriculos.getValorString(i, "nomeCc2"), i, "cc2");
			if(curriculos.getValorString(i, "codCc3") != null)
				curriculos.setValueAt(curriculos.getValorString(i, "codCc3") + " - " + curriculos.getValorString(i, "nomeCc3"), i, "cc3");
			if(curriculos.getValorString(i, "codCc4") != null)
				curriculos.setValueAt(curriculos.getValorString(i, "codCc4") + " - " + curriculos.getValorString(i, "nomeCc4"), i, "cc4");
			if(curriculos.getValorString(i, "codCc5") != null)
				curriculos.setValueAt(curriculos.getValorString(i, "codCc5") + " - " + curriculos.getValorString(i, "nomeCc5"), i, "cc5");
			
			/*** Informa se existe qualificações para saber se deve imprimir o sub-relatório das qualificações ***/
			curriculos.setValueAt(false, i, "impQualificacoes");
			/*** Informa se existe possíveis recrutamentos para saber se deve imprimir o sub-relatório dos recrutamentos ***/
			curriculos.setValueAt(false, i, "impRecrutamentos");
			
			/*** Só entra se não for o relatório resumido ***/
			if(tipoRelatorio == 1 || tipoRelatorio == 2) {
				/*** Lista de qualificações do currículo ***/
				ListResultSet rsQualificacoes = fa302dao.findQualificacoesByIdCurriculo(curriculos.getValorLong(i, "fa30id"));
				// A null or empty result leaves impQualificacoes false, so the template skips that
				// sub-report for this résumé.
				if(rsQualificacoes != null && rsQualificacoes.size() > 0) {
					
					curriculos.setValueAt(true, i, "impQualificacoes");
					
					for (int j = 0; j < rsQualificacoes.size(); j++) {
						
						String qualificacao = rsQualificacoes.getString(j, "ab19codigo") + " - " + rsQualificacoes.getString(j, "ab19descr");
						
						// The first value, fa302cur, fills the fa30id column that links the row to
						// its parent résumé.
						qualificacoes.addRow(
								rsQualificacoes.getLong(j, "fa302cur"), 
								qualificacao, 
								rsQualificacoes.getString(j, "fa302detalhe"), 
								rsQualificacoes.getDate(j, "fa302dt1"), 
								rsQualificacoes.getDate(j, "fa302dt2")
						);
					}
				}
			
				// Recruitment history is loaded only for the full layout, type 2.
				if(tipoRelatorio == 2) {
					/*** Lista de recrutamentos do currículo ***/
					ListResultSet rsRecrutamentos = fa303dao.findRecrutamentosByIdCurriculo(curriculos.getValorLong(i, "fa30id"));
					if(rsRecrutamentos != null && rsRecrutamentos.size() > 0) {
						
						curriculos.setValueAt(true, i, "impRecrutamentos");
						
						for (int j = 0; j < rsRecrutamentos.size(); j++) {
							
							String fase = rsRecrutamentos.getString(j, "codFase") + " - " + rsRecrutamentos.getString(j, "descrFase");
							// The next phase stays an empty string rather than null when there is
							// no next-phase code; otherwise it becomes "code - description".
							String proxfase = "";
							if(rsRecrutamentos.getString(j, "codProxFase") != null) {
								proxfase = rsRecrutamentos.getString(j, "codProxFase");
								proxfase += " - " + rsRecrutamentos.getString(j, "descrProxFase");
							}
							
							// fa303cur fills the fa30id column that ties these rows to their
							// résumé.
							recrutamentos.addRow(
									rsRecrutamentos.getLong(j, "fa303cur"),
									rsRecrutamentos.getDate(j, "fa303dtlcto"),
									fase,
									rsRecrutamentos.getString(j, "fa303obs"),
									rsRecrutamentos.getInteger(j, "fa303aval"),
									proxfase,
									rsRecrutamentos.getDate(j, "fa303fasedtprox")
							);
						}
					}
				}
			}
		}
		
		MultiMapDataSet dataSet = new MultiMapDataSet(curriculos);
		// Both children join on fa30id in parent and child, and are registered under the names
		// dsQualificacoes and dsRecrutamentos.
		dataSet.addSubDataSet(new MultiMapDataSet(qualificacoes), "dsQualificacoes", "fa30id", "fa30id");
		dataSet.addSubDataSet(new MultiMapDataSet(recrutamentos), "dsRecrutamentos", "fa30id", "fa30id");
		
		// Template choice: 0 picks SRH3050R1, 1 picks SRH3050R2, and any other value picks
		// SRH3050R3. The data source is given the process's thread control.
		return ReportUtils.fillReport(ReportUtils.getReport(tipoRelatorio == 0 ? "SRH3050R1.jasper" : tipoRelatorio == 1 ? "SRH3050R2.jasper" : "SRH3050R3.jasper"), params, new MultitecDataSource(dataSet, this.getControleThread()));
		
	}

}
