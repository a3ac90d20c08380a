/*
 * Fills SMR5020R1.jasper from a Be25 history query filtered by period, items and quebra. Before
 * filling, it adds a computed iniFim text column to every row. The column combines the be25realini
 * and be25realfim timestamps into a single range string.
 */
package sam.business.smr;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;

public class SMR5020BO extends ProcessoMultitec
{
	
	public JasperPrint getDadosRelatorio(Date periodoInicial, Date periodoFinal, ParametrosWhere filtroBens, int quebra, 
			Map<String, Object> param) throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Compondo dados do relatório.");
		
		Query query = RootDAO.factory.getBe25DAO()
			.getHistoricoBens(periodoInicial, periodoFinal, filtroBens, quebra);
		
		EditableDataSet mainDs = new EditableDataSet(query); 
		
		// The extra column must be declared before values are added to it in the loop below.
		mainDs.adicionaColuna("iniFim");
		
		// The format uses the default time zone, so dates print in the local calendar of the
		// running JVM.
		SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
		
		DataSetIterator iter = new DataSetIterator(mainDs);
		
		// The counter i advances with the iterator, so each computed value is written to the row
		// the iterator just read.
		for (int i = 0; iter.next(); i++)
		{
			String iniFim = null;
			
			// If both timestamps exist, the result is "start a end". If only the start exists, it
			// ends in "start a " with nothing after. If there is no start, it stays null, even
			// when an end is present.
			if (iter.getLong("be25realini") != null){
				Calendar cal = new GregorianCalendar();
				cal.setTimeInMillis(iter.getLong("be25realini"));
				
				iniFim = fmt.format(cal.getTime()) + " a ";
				
				if (iter.getLong("be25realfim") != null){
					cal.setTimeInMillis(iter.getLong("be25realfim"));
					iniFim += fmt.format(cal.getTime());
				}
			}
			
			// Every row gets a value, including null, so the extra column has as many entries as
			// the dataset has rows.
			mainDs.addValorColunaExtra(i, "iniFim", iniFim);
		}
		
		JasperPrint report = ReportUtils.fillReport(
			ReportUtils.getReport("SMR5020R1.jasper"), 
			param, 
			new MultitecDataSource(mainDs, getControleThread()));
		
		return report;
	}
}
