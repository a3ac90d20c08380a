/*
 * Wraps a JDBC result set together with its statement and turns checked SQLExceptions from
 * navigation and reads into MultiOrmException. Column reads take either a name or a zero-based
 * index, to which one is added for JDBC's one-based columns. Reads convert driver values to the
 * program's types: Decimal for Double and BigDecimal, java.util.Date for SQL dates, and Time for
 * timestamps. getObject chooses the reader by MultiSQLType, and close releases both the result set
 * and the statement.
 */
package sam.orm;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

import sam.types.Decimal;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.exception.MultiOrmException;

/**
 * Classe de visualizacao de resultados de query
 *
 */
public class ResultSetControl implements IResultSetControl {

	/**
	 * Protected so subclasses can read raw values directly.
	 */
	protected ResultSet resultSet;
	/**
	 * Statement that produced the result set; it is closed together with it.
	 */
	private Statement stm;
	
	public ResultSetControl(ResultSet resultSet, Statement stm) {
		this.resultSet = resultSet;
		this.stm = stm;
	}

	/**
	 * Navigation failures are rethrown as MultiOrmException; previous, first, last, beforeFirst
	 * and afterLast need a scrollable result set.
	 */
	public boolean next() {
		try{
			return resultSet.next();
		} catch (Exception e) {		
			throw new MultiOrmException("Erro ao executar navegação no MultiResultSet", e);
		}
	}
	
	public boolean previous() {
		try{
			return resultSet.previous();
		} catch (Exception e) {		
			throw new MultiOrmException("Erro ao executar navegação no MultiResultSet", e);
		}
	}
	
	public boolean first() {
		try{
			return resultSet.first();
		} catch (Exception e) {		
			throw new MultiOrmException("Erro ao executar navegação no MultiResultSet", e);
		}
	}
	
	public boolean last() {
		try{
			return resultSet.last();
		} catch (Exception e) {		
			throw new MultiOrmException("Erro ao executar navegação no MultiResultSet", e);
		}
	}
	
	public void beforeFirst() {
		try{
			resultSet.beforeFirst();
		} catch (Exception e) {		
			throw new MultiOrmException("Erro ao executar navegação no MultiResultSet", e);
		}
	}
	
	public void afterLast() {
		try{
			resultSet.afterLast();
		} catch (Exception e) {		
			throw new MultiOrmException("Erro ao executar navegação no MultiResultSet", e);
		}
	}
	
	/**
	 * Counts rows by jumping to the last one and reading its number, then rewinds to before the
	 * first row, so any current position is lost. This needs a scrollable result set; a
	 * forward-only one throws. Example: with 3 rows, last() leaves getRow() at 3 and 3 is
	 * returned, while an empty set gives 0.
	 */
	public long size() {
		try{
			resultSet.last();
			long linhas = resultSet.getRow();
			resultSet.beforeFirst();
			return linhas;
		} catch (Exception e) {		
			throw new MultiOrmException("Erro ao verificar o tamanho do MultiResultSet. Verifique os parâmetros de abertura do ResultSet", e);
		}
	}
	
	/**
	 * Row numbers are one-based as in JDBC, unlike the column index readers, and negative values
	 * count from the end.
	 */
	public boolean goToRow(int linha) {
		try{
			return resultSet.absolute(linha);
		} catch (Exception e) {		
			throw new MultiOrmException("Erro ao posicionar o MultiResultSet. Verifique os parâmetros de abertura do ResultSet", e);
		}
	}
	
	public int getRow() {
		try{
			return resultSet.getRow();
		} catch (Exception e) {		
			throw new MultiOrmException("Erro ao localizar posição do cursor no ResultSet.  Verifique os parâmetros de abertura do ResultSet", e);
		}
	}
	
	public int length() {
		try{
			// Counts columns, not rows; size counts rows.
			return resultSet.getMetaData().getColumnCount();
		} catch (Exception e) {		
			throw new MultiOrmException("Erro ao localizar a largura do MultiesultSet.", e);
		}
	}
	
	/**
	 * Each close has its own catch, so a failure on the result set still lets the statement close;
	 * all errors are ignored.
	 */
	public void close() {
		try{
			resultSet.close();		
		} catch (Exception e) {}
		
		try{
			stm.close();
		} catch (Exception e) {}
	}
	
	@Override
	protected void finalize() throws Throwable {
		try{
			// Runs at garbage collection as a fallback when close was not called; errors from an
			// earlier close are swallowed.
			close();
		} catch (Exception e) {}
		
		super.finalize();
	}

	/**
	 * Unlike the other methods, this one passes SQLException to the caller unwrapped.
	 */
	public ResultSetMetaData getResultSetMetadata() throws SQLException{
	    return resultSet.getMetaData();
	}
	
	public String getString(String coluna){
		try {
			// Casts instead of converting, so a non-text column value throws ClassCastException,
			// which is not wrapped.
			return (String)resultSet.getObject(coluna);
		} catch (SQLException e) {
			throw new MultiOrmException("Erro ao obter valor da coluna " + coluna, e);
		}
	}
	
	public String getString(int indice){
		try {
			// indice is zero-based, so 0 reads the first column.
			return (String)resultSet.getObject(indice+1);
		} catch (SQLException e) {
			throw new MultiOrmException("Erro ao obter valor da coluna " + indice, e);
		}
	}
	
	public Integer getInteger(String coluna){
		try {
			// Checks getObject first because getInt returns 0 for SQL NULL; this way NULL stays
			// null.
			if (resultSet.getObject(coluna) == null)
				return null;
			return new Integer(resultSet.getInt(coluna));
		} catch (SQLException e) {
			throw new MultiOrmException("Erro ao obter valor da coluna " + coluna, e);
		}
	}
	
	public Integer getInteger(int indice){
		try {
			if (resultSet.getObject(indice+1) == null)
				return null;
			return new Integer(resultSet.getInt(indice+1));
		} catch (SQLException e) {
			throw new MultiOrmException("Erro ao obter valor da coluna " + indice, e);
		}
	}

	public Long getLong(String coluna){
		try {
			// Same null check as getInteger, since getLong would turn NULL into 0.
			if (resultSet.getObject(coluna) == null)
				return null;
			return new Long(resultSet.getLong(coluna));
		} catch (SQLException e) {
			throw new MultiOrmException("Erro ao obter valor da coluna " + coluna, e);
		}
	}
	
	public Long getLong(int indice){
		try {
			if (resultSet.getObject(indice+1) == null)
				return null;
			return new Long(resultSet.getLong(indice+1));
		} catch (SQLException e) {
			throw new MultiOrmException("Erro ao obter valor da coluna " + indice, e);
		}
	}
	
	public Decimal getDecimal(String coluna){
		try {
			// There is no null check here: getDouble turns SQL NULL into 0, so NULL comes back as
			// a Decimal of zero.
			return new Decimal(resultSet.getDouble(coluna));
		} catch (SQLException e) { 
			throw new MultiOrmException("Erro ao obter valor da coluna " + coluna, e);
		}
	}
	
	public Decimal getDecimal(int indice){
		try {
			return new Decimal(resultSet.getDouble(indice+1));
		} catch (SQLException e) {
			throw new MultiOrmException("Erro ao obter valor da coluna " + indice, e);
		}
	}
	
	public Time getTime(String coluna){
		try {
			Time time = resultSet.getTime(coluna);
			
			//Converte para Time caso o driver tenha devolvido um Timestamp
			if ((Object)time instanceof Timestamp)
				return new Time(((Timestamp)(Object)time).getTime());
			else
				return time;
		} catch (SQLException e) {
			throw new MultiOrmException("Erro ao obter valor da coluna " + coluna, e);
		}
	}
	
	public Time getTime(int indice){
		try {
			Time time = resultSet.getTime(indice+1);
			
			//Converte para Time caso o driver tenha devolvido um Timestamp
			if ((Object)time instanceof Timestamp)
				return new Time(((Timestamp)(Object)time).getTime());
			else
				return time;
			
		} catch (SQLException e) {
			throw new MultiOrmException("Erro ao obter valor da coluna " + indice, e);
		}
	}
	
	public Date getDate(String coluna){
		try {
			java.sql.Date date = resultSet.getDate(coluna);
			
			if (date == null)
				return null;
			
			// Copies the milliseconds into a plain java.util.Date, so callers never receive a
			// java.sql.Date.
			return new Date(date.getTime());
		} catch (SQLException e) {
			throw new MultiOrmException("Erro ao obter valor da coluna " + coluna, e);
		}
	}
	
	public Date getDate(int indice){
		try {
			java.sql.Date date = resultSet.getDate(indice+1);
			
			if (date == null)
				return null;
			
			return new Date(date.getTime());
		} catch (SQLException e) {
			throw new MultiOrmException("Erro ao obter valor da coluna " + indice, e);
		}
	}
	
	public Object[] getArray(){
		try {
			// One slot per column, each filled through getNoTypeObject with zero-based indices, so
			// a 3-column row yields an array of length 3 with the same conversions.
			int columnCount = resultSet.getMetaData().getColumnCount();
			Object[] valores = new Object[columnCount];
			
			for (int i = 0;i < columnCount;i++)
				valores[i] = getNoTypeObject(i);
			
			return valores;
		} catch (SQLException e) {
			throw new MultiOrmException("Erro ao obter array de colunas ", e);
		}
	}
	
	public Object getNoTypeObject(String coluna){
		
		try {
			Object object = resultSet.getObject(coluna);
			
			// Double and BigDecimal go through their string form into Decimal. SQL dates become
			// java.util.Date and timestamps become Time, both keeping the milliseconds. Any other
			// value is returned unchanged.
			if (object == null){
				 return null;				
			}else if (object instanceof Double)
				return new Decimal(object.toString());
			else if (object instanceof BigDecimal)
				return new Decimal(object.toString());
			else if (object instanceof java.sql.Date)
				return new Date(((java.sql.Date)object).getTime());
			else if (object instanceof Timestamp)
				return new Time(((Timestamp)object).getTime());
			else{
				return object;
			}		
		} catch (SQLException e) {
			throw new MultiOrmException("Erro ao obter valor da coluna " + coluna, e);
		}
	}
	
	public Object getNoTypeObject(int indice){
		try {
			Object object = resultSet.getObject(indice+1);
			
			if (object == null){
				return null;				
			}else if (object instanceof Double)
				return new Decimal(object.toString());
			else if (object instanceof BigDecimal)
				return new Decimal(object.toString());
			else if (object instanceof java.sql.Date)
				return new Date(((java.sql.Date)object).getTime());
			else if (object instanceof Timestamp)
				return new Time(((Timestamp)object).getTime());
			else
				return object;
						
		} catch (SQLException e) {
			throw new MultiOrmException("Erro ao obter valor da coluna " + indice, e);
		}
	}
		
	/**  
	 * Obtém o valor da coluna convertido conforme o tipo informado.
	 */
	public Object getObject(String coluna, MultiSQLType type) {
		try{
			
			// A null type throws NullPointerException from the switch, and ARRAY ignores the
			// column and returns the whole current row.
			switch (type) {
			case INTEGER:
				return getInteger(coluna);			
			case LONG:
				return getLong(coluna);	
			case DECIMAL:
				return getDecimal(coluna);	
			case STRING:
				return getString(coluna);
			case DATE:
				return getDate(coluna);	
			case TIME:
				return getTime(coluna);				
			case NO_TYPED:
				return getNoTypeObject(coluna);
			case ARRAY:
				return getArray();
			default:
				return null;
			}
		}catch (RuntimeException e) {
			throw e;
		}
	}
	
	/**  
	 * Obtém o valor da coluna convertido conforme o tipo informado.
	 */
	public Object getObject(int indice, MultiSQLType type) {
		try{			
			// Same dispatch as the name-based version, with the zero-based index passed on.
			switch (type) {
			case INTEGER:
				return getInteger(indice);			
			case LONG:
				return getLong(indice);	
			case DECIMAL:
				return getDecimal(indice);	
			case STRING:
				return getString(indice);
			case DATE:
				return getDate(indice);	
			case TIME:
				return getTime(indice);				
			case NO_TYPED:
				return getNoTypeObject(indice);
			case ARRAY:
				return getArray();
			default:
				return null;
			}
		}catch (RuntimeException e) {
			throw e;
		}
	}

	public Object getResultSetObjectValue(String coluna) {
		try {
			// Returns the driver's raw object without any of the conversions getNoTypeObject
			// applies.
			return resultSet.getObject(coluna);
		} catch (SQLException e) {
			throw new MultiOrmException("Erro ao obter valor da coluna " + coluna, e);
		} 
	}	

}
