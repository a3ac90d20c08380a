/*
 * Feeds a JasperReports fill from a list of records. It reads each report field as a bean property
 * of the current record and converts it to the field's declared value class. A cursor starts
 * before the first record, and next advances it. getFieldValue then reads the record at that
 * cursor, answers two synthetic fields itself, and wraps nested lists as child data sources of the
 * same kind for subreports.
 */
package sam.kernel.relatorio.dataset;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.data.JRAbstractBeanDataSource;
import net.sf.jasperreports.engine.design.JRDesignField;

public class XmlNfeDataSet extends JRAbstractBeanDataSource
{
	
	private final SimpleDateFormat sdfDataXML = new SimpleDateFormat("yyyy-MM-dd");
	private final SimpleDateFormat sdfDataHoraXML = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	
	private final List data;
	/**
	 * Starts at -1 so the first next call moves to row 0; with an empty list, next sees size-1 ==
	 * -1 and returns false at once.
	 */
	private int actualRow = -1;
	private int maxRow;
	private final Map<String, Integer> mapUltimaPagina;
	
	public XmlNfeDataSet(List data, Map<String, Integer> mapUltimaPagina)
	{
		// Passing false makes the inherited property lookup use each field's name, not its
		// description, as the property path.
		super(false);
		this.data = data;
		this.maxRow = this.data.size();
		this.mapUltimaPagina = mapUltimaPagina;
	}
	
	public Object getFieldValue(JRField field) throws JRException
	{
		
		// Answered before any record is read, giving a 1-based position: cursor 0 yields 1.
		if (field.getName().equals("numRegistro"))
			return actualRow+1;
		
		Object registro = this.data.get(actualRow);   
		
		if (field.getName().equals("numUltimaPagina"))
		{
			// Builds a throwaway field so the inherited lookup reads the record's NFe.infNFe.id,
			// which becomes the key into mapUltimaPagina; an id absent from the map yields null.
			JRDesignField campoId = new JRDesignField();
			campoId.setName("NFe.infNFe.id");
			Object fieldValue = getFieldValue(registro, campoId);
			return this.mapUltimaPagina.get(fieldValue);
		}
		
	    Object fieldValue = getFieldValue(registro, field);
	    
	    if (fieldValue == null)
	    	return null;
	    
	    if (fieldValue instanceof List)
	    {
	    	// Child sources get no page map.
	    	return new XmlNfeDataSet((List) fieldValue, null);
	    }
	    
	    // Conversion goes through the value's text form, so a declared Integer holding "12" gives
	    // 12, while "12.5" throws NumberFormatException from the constructor.
	    if (field.getValueClassName().equals("java.lang.Integer"))
		{
	    	return new Integer(fieldValue.toString());
		}
	    else if (field.getValueClassName().equals("java.math.BigDecimal"))
		{
	    	return new BigDecimal(fieldValue.toString());
		}
	    else if (field.getValueClassName().equals("java.util.Date"))
		{
	    	try
	    	{
	    		// The formatters belong to this data source, which a single fill reads; SimpleDateFormat
	    		// is not thread-safe, so they are not shared between fills.
	    		return sdfDataXML.parse(fieldValue.toString());
	    	}
	    	catch (Exception e) 
			{
				throw new JRException("Erro ao converter Data",e);
			}
		}
	    else if (field.getValueClassName().equals("java.sql.Timestamp"))
		{
	    	try
	    	{
	    		// The text must carry the 'T' between date and time, as the pattern requires;
	    		// parse errors are wrapped in JRException.
	    		return new java.sql.Timestamp(sdfDataHoraXML.parse(fieldValue.toString()).getTime());
	    	}
	    	catch (Exception e) 
			{
				throw new JRException("Erro ao converter Data",e);
			}
		}
	    else
	    	return fieldValue.toString();

	}
	
	@Override
	public boolean next()
	{
		if (this.actualRow == this.data.size()-1)
			return false;
		else
		{
			this.actualRow++;
			return true;
		}
	}
	
	public void moveFirst(){}
	
}
