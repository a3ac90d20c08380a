/*
 * Exposes one row of values built by SerializadorXML.desserializa through IResultSetControl, so an
 * entity's ormQueryCreate can load itself from XML as from a query. Navigation methods do nothing
 * or return false, length reports 1, and size, getRow and getResultSetMetadata return zero or
 * null. Each typed getter reads a slot of vetor by column index and casts it, and each name
 * overload first turns the name into that index through properties.
 */
package sam.kernel.util.serializacao;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.util.Date;
import java.util.List;

import sam.types.Decimal;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;

public class XMLResultSetControl implements IResultSetControl {

	/**
	 * Held by reference, not copied; getArray returns this same array, whose slot i belongs to
	 * properties entry i.
	 */
	private Object[] vetor;
	/**
	 * As built by desserializa the names are upper-cased, so the name overloads find a slot only
	 * for an upper-cased name; any other gives index -1.
	 */
	private List<String> properties;

	public XMLResultSetControl (final Object[] vetor, final List<String> properties) {
		this.vetor = vetor;
		this.properties = properties;
	}

	@Override
	public void afterLast() { }

	@Override
	public void beforeFirst() { }

	@Override
	public void close() { }

	@Override
	public boolean first() { 
		return false; 
	}

	@Override
	public boolean goToRow(final int row) {
		return false;
	}

	@Override
	public boolean last() { 
		return false; 
	}

	@Override
	public int length() {
		return 1;
	}

	@Override
	public boolean next() { 
		return false; 
	}

	@Override
	public boolean previous() { 
		return false; 
	}

	@Override
	public long size() {
		return 0;
	}

	@Override
	public ResultSetMetaData getResultSetMetadata() throws SQLException {
		return null;
	}

	@Override
	public int getRow() {
		return 0;
	}

	@Override
	public Object[] getArray() {
		return vetor;
	}

	@Override
	public java.util.Date getDate(final String property_name) {
		return getDate(properties.indexOf(property_name));
	}

	@Override
	public java.util.Date getDate(final int columnIndex) {
		// A slot must hold the cast type or null; a property absent from the XML comes back as
		// null.
		return (Date)vetor[columnIndex];
	}

	@Override
	public Decimal getDecimal(final String property_name) {
		return getDecimal(properties.indexOf(property_name));
	}

	@Override
	public Decimal getDecimal(final int columnIndex) {
		return (Decimal)vetor[columnIndex];
	}

	@Override
	public Integer getInteger(final String property_name) {
		return getInteger(properties.indexOf(property_name));
	}

	@Override
	public Integer getInteger(final int columnIndex) {
		return (Integer)vetor[columnIndex];
	}

	@Override
	public Long getLong(final String property_name) {
		return getLong(properties.indexOf(property_name));
	}

	@Override
	public Long getLong(final int columnIndex) {
		return (Long)vetor[columnIndex];
	}

	@Override
	public Object getNoTypeObject(final String property_name) {
		// Both getNoTypeObject and getObject return the slot's value as stored, without a cast.
		return getNoTypeObject(properties.indexOf(property_name));
	}

	@Override
	public Object getNoTypeObject(final int columnIndex) {
		return vetor[columnIndex];
	}

	@Override
	public Object getObject(final String property_name, final MultiSQLType type) {
		return getObject(properties.indexOf(property_name), type);
	}

	@Override
	public Object getObject(final int columnIndex, final MultiSQLType type) {
		return vetor[columnIndex];
	}

	@Override
	public String getString(final String property_name) {
		return getString(properties.indexOf(property_name));
	}

	@Override
	public String getString(final int columnIndex) {
		return (String)vetor[columnIndex];
	}

	@Override
	public Time getTime(final String property_name) {
		return getTime(properties.indexOf(property_name));
	}

	@Override
	public Time getTime(final int columnIndex) {
		return (Time)vetor[columnIndex];
	}
}
