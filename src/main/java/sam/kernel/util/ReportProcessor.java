/*
 * Turns a report's parameters and data source into the data source to fill.
 */
package sam.kernel.util;

import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

public interface ReportProcessor
{

	public JRDataSource processar(Map<String, Object> parametros, JRDataSource dataSource);

}
