/*
 * Adapts an SQLDataSet to the JasperReports data source interface while reporting progress through
 * ProcessoMultitec. getFieldValue upper-cases each report field name and picks the dataset getter
 * from the field's declared class. next checks for cancellation before advancing the dataset.
 */
package sam.kernel.relatorio.dataset;

import java.math.BigDecimal;
import java.sql.Time;
import java.util.Date;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRRewindableDataSource;

import sam.kernel.ControleThread;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecWarning;
import sam.types.Decimal;

public class MultitecDataSource extends ProcessoMultitec implements JRRewindableDataSource {

	protected SQLDataSet dataSet;

	/**
	 * @param dataSet SQLDataSet 
	 * @param thread ControleThread 
	 */
	public MultitecDataSource(SQLDataSet dataSet, ControleThread thread) {
		this.dataSet = dataSet;
		super.setControleThread(thread);
		setMensagem("Compondo listagem...");
	}

	public Object getFieldValue(JRField jrfield) throws JRException {
		    
			Object valor;
            
	        // Byte and Short fields are read as Integer and narrowed afterwards; a null becomes
	        // zero first.
	        if(jrfield.getValueClass().equals(Byte.class) || 
	           jrfield.getValueClass().equals(Short.class) || 
	           jrfield.getValueClass().equals(Integer.class)) {
	        	
	        	valor = dataSet.getInteger(jrfield.getName().toUpperCase()); 
	        	
	        	if(valor == null) {
	                valor = new Integer(0);
	            }
	        	
	        	if(jrfield.getValueClass().equals(Short.class)) {
	        		valor = Short.valueOf(((Number) valor).shortValue());
	        	} else if(jrfield.getValueClass().equals(Byte.class)) {
	        		// Narrowing keeps only the low bits, so 300 read into a Byte field becomes 44.
	        		valor = Byte.valueOf(((Number) valor).byteValue());
	        	}
	        	
	        } else if(jrfield.getValueClass().equals(Long.class)) {
	        	
	        	valor = dataSet.getLong(jrfield.getName().toUpperCase()); 
	        	
	        	if(valor == null) {
	                valor = new Long(0L);
	            }

	        } else if(jrfield.getValueClass().equals(BigDecimal.class)) {
	        	
	        	valor = dataSet.getDecimal(jrfield.getName().toUpperCase()); 
	        	
	        	if(valor == null) {
	                valor = new Decimal(0);
	            }

	        } else if(jrfield.getValueClass().equals(String.class)) {
	        	
	        	valor = dataSet.getString(jrfield.getName().toUpperCase());
	        	
	        	if(valor == null) {
	                // Missing numbers and strings become zero or the empty string, while Date and
	                // Time fields can still return null.
	                valor = "";
	            } 

	        } else if(jrfield.getValueClass().equals(Date.class)) {
	        	
	        	valor = dataSet.getDate(jrfield.getName().toUpperCase()); 

	        } else if(jrfield.getValueClass().equals(java.sql.Date.class)) {
	        	
	        	valor = dataSet.getDate(jrfield.getName().toUpperCase()); 
	            
	            if(valor != null) {
	            	// Copies the milliseconds into a java.sql.Date so the value matches the
	            	// field's declared class.
	            	valor = new java.sql.Date(((Date) valor).getTime());
	            }
	            
	        } else if(jrfield.getValueClass().equals(Time.class)) {

	        	valor = dataSet.getTime(jrfield.getName().toUpperCase()); 
	        	
	        } else {
	        	
	        	// Other classes get the untyped value; a field named by a sub-dataset link returns
	        	// a child MultitecDataSource here.
	        	valor = dataSet.getValor(jrfield.getName().toUpperCase());

	         }
			
			return valor;
		}
	
	public boolean next() throws JRException {
		// A cancelled process ends the report by throwing MultitecWarning with an empty message.
		if (super.isCancelado()) throw new MultitecWarning("");
		return dataSet.next();
	}

	public void close() {
		dataSet.close();
	}

	public void moveFirst() throws JRException {

	}

	public SQLDataSet getDataSet() {
		return dataSet;
	}
}
