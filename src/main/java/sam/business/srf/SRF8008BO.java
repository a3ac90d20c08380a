/*
 * Produces the SRF8008R1.jasper report, in which six value columns are totalled per key and the
 * totals are computed by another business object. getDadosRelatorio hands all its filters, column
 * names and subtraction flags, plus grouping code 5, to getDadosResumoDocumentos1 on the SRF
 * business object, which returns the keyed totals as a MultiKeyMap. The keys are sorted and each
 * is copied as one row into a MultiMap with a regiao column. That MultiMap backs the data source
 * used to fill the report, and cancellation is polled on every output row.
 */
package sam.business.srf;

import java.util.Date;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.ParametrosWhere;

public class SRF8008BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(int empresa, int filial, ParametrosWhere filtroEstado, ParametrosWhere filtroTipoDocumento,
			Integer numeroDocInicial, Integer numeroDocFinal, Date datEmInicial, Date datEmFinal, ParametrosWhere filtroEntidade, 
			ParametrosWhere filtroEstadoOuPais, Date dataEntradaInicial, Date dataEntradaFinal, String campoValor1, String campoValor2,
			String campoValor3, String campoValor4, String campoValor5, String campoValor6, String campoDevolvido1, String campoDevolvido2,
			String campoDevolvido3, String campoDevolvido4, String campoDevolvido5, String campoDevolvido6, boolean subtrairDevolvidos01, boolean subtrairDevolvidos2,
			boolean subtrairDevolvidos3, boolean subtrairDevolvidos4, boolean subtrairDevolvidos5, boolean subtrairDevolvidos6, boolean desconsiderar,
			ParametrosWhere filtroUsuario, Map<String, Object> parametros) throws Exception, ThreadCanceladaException{
		
		super.setMensagem("Compondo dados do relatório.");
		// Agrupamento 5: totais por região
		MultiKeyMap dados = ProcessoMultitec.factory.getSRFBO().getDadosResumoDocumentos1(5, empresa, filial, filtroEstado, filtroTipoDocumento,
				numeroDocInicial, numeroDocFinal, datEmInicial, datEmFinal, filtroEntidade, filtroEstadoOuPais,
				dataEntradaInicial, dataEntradaFinal, campoValor1, campoValor2, campoValor3, campoValor4, campoValor5, campoValor6,
				campoDevolvido1, campoDevolvido2, campoDevolvido3, campoDevolvido4, campoDevolvido5, campoDevolvido6, subtrairDevolvidos01, subtrairDevolvidos2,
				subtrairDevolvidos3, subtrairDevolvidos4, subtrairDevolvidos5, subtrairDevolvidos6,
				filtroUsuario);
		
		
		MultiMap multimap = new MultiMap("regiao, valor1, valor2, valor3, valor4, valor5, valor6");
		super.setMensagem("Ordenando dados do relatório");
		
		// Sorting the keys in natural order fixes the report's row order, whatever order the
		// summary map yields them in.
		TreeSet u = new TreeSet();
		u.addAll(dados.keySet());
		
		int i = 0;
		
		for (Object object : u) {
			
			// Polled per output row, so a cancelled run throws before the report is filled.
			if (isCancelado() == true)
				throw new ThreadCanceladaException();
			multimap.addRow();
	 		// Index of the row that addRow just appended.
	 		i = multimap.size() - 1;
	 		
	 		// Each sorted key becomes the regiao value, followed by the six totals stored under
	 		// it.
	 		multimap.setValueAt(object, i, "regiao");
	 		multimap.setValueAt(dados.getValorDecimal(object, "valor1"), i, "valor1");
	 		multimap.setValueAt(dados.getValorDecimal(object, "valor2"), i, "valor2");
	 		multimap.setValueAt(dados.getValorDecimal(object, "valor3"), i, "valor3");
	 		multimap.setValueAt(dados.getValorDecimal(object, "valor4"), i, "valor4");
	 		multimap.setValueAt(dados.getValorDecimal(object, "valor5"), i, "valor5");
	 		multimap.setValueAt(dados.getValorDecimal(object, "valor6"), i, "valor6");
	 		 
		}
		
		MultiMapDataSet valoresDataSet = new MultiMapDataSet(multimap);
		JasperReport relatorio = ReportUtils.getReport("SRF8008R1.jasper");
		// The fill runs against a data source tied to this process's thread control, with
		// parametros as the report parameters.
		return ReportUtils.fillReport(relatorio, parametros, new MultitecDataSource(valoresDataSet, getControleThread()));
		
	}

}
