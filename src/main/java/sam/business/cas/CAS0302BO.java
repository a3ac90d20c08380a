/*
 * Builds a filled JasperReports print from three inputs: a compiled report file, caller-supplied
 * parameters, and the rows that the Aa10 DAO returns for an SQL string.
 */
package sam.business.cas;

import java.io.File;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;

public class CAS0302BO	extends ProcessoMultitec
{
	public JasperPrint getRelatorioCustomizado(File arquivoRelatorio, Map<String, Object> objetoParametros, String sql)
		throws	Exception
	{
		JasperReport jasperReport = null;
		JasperPrint  jasperPrint = null;
		JRDataSource source = null;

		// The file must hold a serialized compiled JasperReport; the cast fails for any other
		// stored object.
		jasperReport = (JasperReport) JRLoader.loadObject(arquivoRelatorio);
		source   	 = RootDAO.factory.getAa10DAO().getDadosRelatorioCustomizado(sql);
		jasperPrint  = JasperFillManager.fillReport(jasperReport, objetoParametros, source);

		return jasperPrint;
	}
}
