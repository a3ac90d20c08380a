/*
 * Feeds JasperReports from an XmlNfeDataSet, which resolves each field itself, and reports
 * progress through ProcessoMultitec.
 */
package sam.kernel.relatorio.dataset;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRRewindableDataSource;

import sam.kernel.ControleThread;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecWarning;

public class MultitecXmlNfeDataSource extends ProcessoMultitec implements JRRewindableDataSource {

	protected XmlNfeDataSet dataSet;

	/**
	 * @param dataSet XmlNfeDataSet 
	 * @param thread ControleThread 
	 */
	public MultitecXmlNfeDataSource(XmlNfeDataSet dataSet, ControleThread thread) {
		this.dataSet = dataSet;
		super.setControleThread(thread);
		setMensagem("Compondo listagem...");
	}

	public Object getFieldValue(JRField jrfield) throws JRException {
			return dataSet.getFieldValue(jrfield);
	}
	
	public boolean next() throws JRException {
		// Cancellation is checked before each row and ends the report with a MultitecWarning.
		if (super.isCancelado()) throw new MultitecWarning("");
		return dataSet.next();
	}

	public void close() {
	}

	public void moveFirst() throws JRException {
		// Rewinding is handed to the dataset, so the report can read the rows again.
		dataSet.moveFirst();
	}
}
