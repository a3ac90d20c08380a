/*
 * Loads a compiled report from a file path and has IdmBO resolve its subreports relative to that
 * file. It then points SUBREPORT_DIR at the file's directory, with a trailing separator, and fills
 * the report from the supplied MultiMap rows.
 */
package sam.business.sfp;

import java.io.File;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;

/*
 * SFP2011
 * 
 * <p>
 * RELATÓRIO SEGURO DESEMPREGO
 * </p>
 */

public class SFP2011BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorioSeguroDesemprego(MultiMap dados, String caminho, Map<String, Object> parametros) throws Exception, ThreadCanceladaException{
		super.setMensagem("Compondo dados do relatório.");
		JasperPrint pagDiasTrabalhados = null;
		
		File file = new File(caminho);
		JasperReport relatorio = (JasperReport) JRLoader.loadObject(file);
		factory.getIdmBO().localizaSubRelatorios(relatorio, file);
		MultiMapDataSet ds = new MultiMapDataSet(dados);
		
		// The parametros map passed in by the caller is modified here, so SUBREPORT_DIR stays set
		// in that map after the call.
		parametros.put("SUBREPORT_DIR", file.getAbsoluteFile().getParentFile().getCanonicalPath() + File.separator);
		pagDiasTrabalhados = ReportUtils.fillReport(relatorio, parametros, new MultitecDataSource(ds, getControleThread()));
		
		return pagDiasTrabalhados;
	}

}
