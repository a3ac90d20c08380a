package sam.orm;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import sam.kernel.exceptions.MultitecRuntimeException;
import sam.types.Decimal;
import sam.types.exception.MultiOrmException;

/**
 * Trata valores numéricos retornados pelo driver do Oracle: conforme a precisão e a escala
 * do campo, o valor é devolvido como Decimal, inteiro ou long.
 *
 */
public class ResultSetControlOracle extends ResultSetControl{

	/**
	 * Used by getNoTypeObject to choose the numeric return type by the column's precision and
	 * scale.
	 */
	private ResultSetMetaData metaData;
	/**
	 * Keys are upper-case column names, so lookups ignore case.
	 */
	private Map<String, Integer> cacheColumnIndex = new HashMap<String, Integer>();
	
	public ResultSetControlOracle(ResultSet resultSet, Statement stm) {
		super(resultSet, stm);
		
		try {
			this.metaData = resultSet.getMetaData();
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar ResultSet do Oracle");
		}
		
		
	}
	
	public Object getNoTypeObject(String coluna){
		try {
			Object object = resultSet.getObject(coluna);
			
			if (object == null){				
				return null;				
			}else if (object instanceof Double || object instanceof BigDecimal){
				
				// Percebe se é inteiro ou long
				Decimal decimal = new Decimal(object.toString());
							
				int columnIndex = getColumnIndex(coluna);
				int precision = metaData.getPrecision(columnIndex);
				int scale = metaData.getScale(columnIndex);
				
				// A scale above 0, or a negative scale with a fractional value, keeps the Decimal; otherwise
				// precision up to 10 gives an int and above it a long. For example NUMBER(10,0) gives int and NUMBER(12,0) gives long.
				if (scale > 0 || (scale < 0 && new BigDecimal(object.toString()).remainder(BigDecimal.ONE).signum() != 0))
					return decimal;
				else if (precision <= 10)
					return decimal.intValue();
				else
					return decimal.longValue();
				
				
			}else if (object instanceof Date)
				return new java.util.Date(((Date)object).getTime());
			else
				return object;
						
		} catch (SQLException e) {
			throw new MultiOrmException("Erro ao obter valor da coluna " + coluna, e);
		}
	}
	
	public Object getNoTypeObject(int indice){
		try {
			Object object = resultSet.getObject(indice+1);
			
			if (object == null){				
				return null;				
			}else if (object instanceof Double || object instanceof BigDecimal){
				
				// Percebe se é inteiro ou long
				Decimal decimal = new Decimal(object.toString());
							
				int precision = metaData.getPrecision(indice+1);
				int scale = metaData.getScale(indice+1);
				
				if (scale > 0 || (scale < 0 && new BigDecimal(object.toString()).remainder(BigDecimal.ONE).signum() != 0))
					return decimal;
				else if (precision <= 10)
					return decimal.intValue();
				else
					return decimal.longValue();
							
			}else if (object instanceof Date)
				return new java.util.Date(((Date)object).getTime());
			else
				return object;
						
		} catch (SQLException e) {
			throw new MultiOrmException("Erro ao obter valor da coluna " + indice, e);
		}
	}
		
	/**
	 * Returns the 1-based column position, or -1 when no column matches; misses are not cached.
	 */
	private int getColumnIndex(String coluna) throws SQLException{
		
		if (cacheColumnIndex.containsKey(coluna.toUpperCase()))
			return cacheColumnIndex.get(coluna.toUpperCase());
		
		for (int i = 1;i<=metaData.getColumnCount();i++)
			if (coluna.equalsIgnoreCase(metaData.getColumnName(i))){
				cacheColumnIndex.put(coluna.toUpperCase(), i);
				return i;
			}
		
		return -1;
	}
	
}
