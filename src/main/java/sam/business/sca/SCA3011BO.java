/*
 * Builds the hours-summary report. It loads bank-hours rows for the given filters and period,
 * folds them into one row per worker holding the open hour balance and a day figure, and fills the
 * SCA3011R1 template with that data. Progress is reported through setMensagem, and the loop stops
 * with ThreadCanceladaException as soon as the process is cancelled.
 */
package sam.business.sca;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class SCA3011BO extends ProcessoMultitec {
	
	private Fc20DAO fc20dao = RootDAO.factory.getFc20DAO();
	
	public JasperPrint getDadosRelatorioResumoDeHoras(ParametrosWhere w_Ab83, ParametrosWhere w_Ab20, ParametrosWhere w_Ab98, ParametrosWhere w_Ab22, Set<Integer> ids, Date dtinicial, Date dtfinal, boolean considerarDtValidadefc12, Map<String, Object> parametros) throws Exception, ThreadCanceladaException{

		super.setMensagem("Compondo dados do relatório.");
		
		// Rows of one worker must sit next to each other, because the grouping below only compares
		// each row's ab83codigo with the next row's.
		ListResultSet rsDadosRelatorio = fc20dao.findBancoHorasByRelatorioAnalitico(w_Ab83, w_Ab20, w_Ab98, w_Ab22, ids, dtinicial, dtfinal, considerarDtValidadefc12);
		
		
		MultiMap dados = new MultiMap("trabalhador, cc, cargo, totalHoras, totalDias" );
		
		if(rsDadosRelatorio != null && rsDadosRelatorio.size() > 0){
			
			Integer codigo = null;
			// Running balance for the current worker; it is reset to zero after each emitted row
			// so the next worker starts fresh.
			int totalHoras = 0;
			
			for(int i = 0; i < rsDadosRelatorio.size(); i++){
				
				if(super.isCancelado()) throw new ThreadCanceladaException();
				
				String cod_atual = rsDadosRelatorio.getString(i, "ab83codigo");
				
				// Only rows without a payment date count, and each adds fc20hp minus fc20hn. For
				// example, rows of 120/20 and 50/0 where the second has fc20dtpagto set give a
				// balance of 100.
				if(rsDadosRelatorio.getDate(i, "fc20dtpagto") == null){
					totalHoras += rsDadosRelatorio.getInteger(i, "fc20hp") - rsDadosRelatorio.getInteger(i, "fc20hn");
				}
				
				// Only emit a row on the last record of each worker
				if(i != (rsDadosRelatorio.size() - 1) && cod_atual.equals(rsDadosRelatorio.getString(i + 1, "ab83codigo"))) continue;
				
				String trabalhador = rsDadosRelatorio.getString(i, "ab83codigo") + " - " + rsDadosRelatorio.getString(i, "ab83nome");
				String cc = rsDadosRelatorio.getString(i, "ab20codigo") + " - " + rsDadosRelatorio.getString(i, "ab20nome");
				String cargo = rsDadosRelatorio.getString(i, "ab98codigo") + " - " + rsDadosRelatorio.getString(i, "ab98nome");
				
				// Worked example: ab83hs of 44 gives 44 * 60 / 6 = 440, the divisor that turns the
				// hour total into days. An ab83hs of zero makes this zero, so no division is done
				// and the days are reported as zero.
				int tempoTrabalho = rsDadosRelatorio.getInteger(i, "ab83hs") * 60 / 6;
				
				// The balance is stored in the totalDias column as a Decimal quotient; with a
				// divisor of 440, a balance of 880 gives 2.
				Decimal diasTrabalhados = tempoTrabalho == 0 ? new Decimal(0) : new Decimal(totalHoras).divide(tempoTrabalho);
				dados.addRow(trabalhador, cc, cargo, totalHoras, diasTrabalhados);
				totalHoras = 0;
			}
		}
		
		
		MultiMapDataSet ds = new MultiMapDataSet(dados);
		
		JasperReport template = ReportUtils.getReport("SCA3011R1.jasper");
		return ReportUtils.fillReport(template, parametros, new MultitecDataSource(ds, getControleThread()));
	}
}
