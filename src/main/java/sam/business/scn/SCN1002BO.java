/*
 * Builds a filled JasperPrint for the compiled SCN1002R1 report from the db20 records of one unit
 * within a date range, filtered by cost centers and entities. The query rows are wrapped in an
 * EditableDataSet, and each row gets extra columns holding grouping labels and Date versions of
 * the epoch-millisecond timestamp fields. The filling step then reads the data through
 * MultitecDataSource, which also receives the thread control.
 */
package sam.business.scn;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;

public class SCN1002BO extends ProcessoMultitec {

	public JasperPrint getDadosRelatorio(
		Long aa15id, Date dtini, Date dtfim, ParametrosWhere ccustos, ParametrosWhere entidades, boolean entCC, Map<String, Object> mapPars) throws Exception, ThreadCanceladaException {
		
		super.setMensagem("Carregando dados do relatório");
		
		// The start date is passed through zerarTempoCalendar so that the lower bound of the query
		// begins at that calendar day rather than at the time carried by dtini.
		Calendar calini = new GregorianCalendar();
		calini.setTime(dtini);
		MetodosDiversos.zerarTempoCalendar(calini);
		// The end date keeps its day but is pushed to 23:59:59, so records from the whole last day
		// fall inside the range. The millisecond field is set to 59.
		Calendar calfim = new GregorianCalendar();
		calfim.setTime(dtfim);
		calfim.set(Calendar.HOUR_OF_DAY, 23);
		calfim.set(Calendar.MINUTE, 59);
		calfim.set(Calendar.SECOND, 59);
		calfim.set(Calendar.MILLISECOND, 59);

		Query query = RootDAO.factory.getDb20DAO().getLctosByUNAndEntidades(aa15id,
				calini.getTimeInMillis(), calfim.getTimeInMillis(), ccustos, entidades, entCC);
		
		EditableDataSet dataSet = new EditableDataSet(query);
		
		dataSet.adicionaColuna("grupo");
		dataSet.adicionaColuna("nome");
		dataSet.adicionaColuna("reservai");
		dataSet.adicionaColuna("reservaf");
		dataSet.adicionaColuna("datahora");
		dataSet.adicionaColuna("datahoracanc");
		
		
		Calendar calBD = new GregorianCalendar();
		// The extra columns are written by row position, so i must stay in step with the iterator
		// and advance exactly once per next().
		int i = 0;
		DataSetIterator itera = new DataSetIterator(dataSet);
		while( itera.next()) {
			// The cancel flag is checked once per row, so a long run stops at the next row.
			if (this.isCancelado())
				throw new ThreadCanceladaException();

			// With entCC the cost center becomes the group and the entity becomes the name, for
			// example "01 - ADM" grouping "12 - entity name". Without entCC the two are swapped.
			// The entity label is null whenever ab80codigo is null.
			if (entCC) {
				dataSet.addValorColunaExtra(i, "grupo", itera.getString("ab36codigo") + " - " + itera.getString("ab36descr"));
				dataSet.addValorColunaExtra(i, "nome", (itera.getString("ab80codigo") == null ? null : (itera.getString("ab80codigo") + " - " + itera.getString("aa80na"))));
			} else {
				dataSet.addValorColunaExtra(i, "grupo", (itera.getString("ab80codigo") == null ? null : (itera.getString("ab80codigo") + " - " + itera.getString("aa80na"))));
				dataSet.addValorColunaExtra(i, "nome", itera.getString("ab36codigo") + " - " + itera.getString("ab36descr"));
			}
			// The reservation start and end are converted with no null check. calBD is reused for
			// every field because getTime returns a new Date each call.
			calBD.setTimeInMillis( itera.getLong("db20reservai"));
			dataSet.addValorColunaExtra(i, "reservai", calBD.getTime());
			calBD.setTimeInMillis( itera.getLong("db20reservaf"));
			dataSet.addValorColunaExtra(i, "reservaf", calBD.getTime());
			// A null db20datahora or db20dthrcanc gives a null column instead of a Date.
			if ( itera.getLong("db20datahora") != null) {
				calBD.setTimeInMillis( itera.getLong("db20datahora"));
				dataSet.addValorColunaExtra(i, "datahora", calBD.getTime());
			} else
				dataSet.addValorColunaExtra(i, "datahora", null);
			if ( itera.getLong("db20dthrcanc") != null) {
				calBD.setTimeInMillis( itera.getLong("db20dthrcanc"));
				dataSet.addValorColunaExtra(i, "datahoracanc", calBD.getTime());
			} else
				dataSet.addValorColunaExtra(i, "datahoracanc", null);
			
			i++;
		}
		
		// Utiliza o relatório compilado...
		JasperReport repERP = ReportUtils.getReport("SCN1002R1.jasper");
		// The caller's mapPars become the report parameters.
		return ReportUtils.fillReport(repERP, mapPars, new MultitecDataSource(dataSet, this.getControleThread()));
	}
}
