/*
 * Builds the SCF5053R1 report of generated due entries. Da30BO produces the entries for the
 * contract range and the period, and their keys are sorted. Each entry becomes one MultiMap row
 * holding contract, entity, classification, business unit, due date and value, and the map fills
 * the report. The loop has no cancellation check.
 */
package sam.business.scf;

import java.util.Date;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da30DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.ParametrosWhere;
import sam.vo.scf.Da30;

public class SCF5053BO extends ProcessoMultitec {

	Da30DAO da30Dao = RootDAO.factory.getDa30DAO();
	
	public SCF5053BO() {
	}
	
	
	public JasperPrint getDadosRelatorio(ParametrosWhere paramRange, boolean vigente, Date dataInicio, Date dataFim,
			Map<String, Object> parameters) throws Exception, ThreadCanceladaException {
		
		super.setMensagem("Compondo dados do relatório");
		Da30BO da30Bo = ProcessoMultitec.factory.getDa30BO();
		// vigente true is sent as 0 and false as 1.
		MultiKeyMap vctos = da30Bo.gerarVencimentos(paramRange, dataInicio, dataFim, (vigente ? 0 : 1), false, true, false);
		
		// A TreeSet puts the rows in the keys' natural order. The keys must be mutually
		// comparable, or addAll throws ClassCastException.
		TreeSet sortedArray = new TreeSet();
		sortedArray.addAll(vctos.keySet());
		
		MultiMap map = new MultiMap("contrato, entidade, classificacao, unidadeNegocio, vencimento, valor");
		
		Da30 da30;
		String valor;
		int cont = 0;
		for(Object key : sortedArray){	
			da30 = (Da30)vctos.getValueAt(key, "da30");
			map.addRow();
			map.setValueAt(da30.getDa30codigo(), cont, "contrato");
			// The entity reads as code, " - " and name, with an empty name when there is none:
			// code 123 with no name gives "123 - ".
			map.setValueAt(da30.getAb80().getAb80codigo() + " - " + (da30.getAb80().getAa80().getAa80na() == null ? "" : da30.getAb80().getAa80().getAa80na()), cont, "entidade");
			// A missing classification stays null, while a missing business unit on the next line
			// becomes an empty string.
			map.setValueAt((da30.getAb19ByDa30clas() == null ? null : da30.getAb19ByDa30clas().getAb19descr()), cont, "classificacao");
			valor = da30.getAb36() == null ? "" : da30.getAb36().getAb36codigo();
			map.setValueAt(valor, cont, "unidadeNegocio");
			// The due date and value come from the entry itself, not from the contract object.
			map.setValueAt(vctos.getValorDate(key, "novoVcto"), cont, "vencimento");
			map.setValueAt(vctos.getValorDecimal(key, "valor"), cont, "valor");
			cont++;
		}
		MultiMapDataSet dataset = new MultiMapDataSet(map);
		JasperReport report = ReportUtils.getReport("SCF5053R1.jasper");
		return ReportUtils.fillReport(report, parameters, new MultitecDataSource(dataset, super.getControleThread()));
		
	}
}
