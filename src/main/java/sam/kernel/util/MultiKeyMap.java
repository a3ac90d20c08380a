/*
 * Stores a table of rows keyed by arbitrary objects, each row an Object array indexed by a fixed
 * list of column names given as a comma-separated string. Column names are upper-cased and trimmed
 * once, and every lookup upper-cases its argument to find the array position. Typed getters read a
 * cell and convert it, turning a failed conversion into MultitecRuntimeException. getMultiMap
 * copies the rows, ordered by key, into an index-based MultiMap.
 */
package sam.kernel.util;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.StringTokenizer;
import java.util.TreeSet;

import sam.kernel.exceptions.MultitecRuntimeException;
import sam.types.Decimal;

public class MultiKeyMap
{

	/**
	 * Position in this list is the array index of that column in every row; "id, Nome" puts ID at
	 * 0 and NOME at 1.
	 */
	private List<String> colunas;
	private Map<Object, Object[]> dados;

	public MultiKeyMap(String nomesColunas)
	{
		StringTokenizer parser = new StringTokenizer(nomesColunas, ",");
		colunas = new ArrayList<String>(parser.countTokens());
		while (parser.hasMoreTokens())
			colunas.add(parser.nextToken().toUpperCase().trim());
		dados = new HashMap<Object, Object[]>();
	}

	public void put(Object key, String coluna, Object valor)
	{
		// The argument is upper-cased but not trimmed, so " nome" is not found even though NOME is
		// stored.
		if (!colunas.contains(coluna.toUpperCase()))
			throw new MultitecRuntimeException("Coluna " + coluna + " não encontrada no MultiHashMap");

		Object valores[] = dados.get(key);
		boolean p = true;
		// The first write to a key creates a row with every other cell null; later writes change
		// the stored array in place, so no second map put is needed.
		if (valores == null)
		{
			p = false;
			valores = new Object[colunas.size()];
		}
		valores[colunas.indexOf(coluna.toUpperCase())] = valor;
		if (!p)
			dados.put(key, valores);
	}

	public void put(Object key, Object... linhaValores)
	{
		if (linhaValores.length != colunas.size())
			throw new MultitecRuntimeException("A quantidade de valores informados para a inserção no MultiKeyMap está inválida");
		// The values array itself becomes the row and replaces any earlier row for this key.
		dados.put(key, linhaValores);
	}

	public Object getValueAt(Object key, String coluna)
	{
		if (!colunas.contains(coluna.toUpperCase()))
			throw new MultitecRuntimeException("Coluna " + coluna + " não encontrada no MultiHashMap");
		Object linha[] = dados.get(key);
		// An unknown key yields null, while an unknown column throws.
		if (linha == null)
			return null;
		return linha[colunas.indexOf(coluna.toUpperCase())];
	}

	public String getValorString(Object key, String coluna)
	{
		Object valor = getValueAt(key, coluna);
		// Blank text and null both come back as null; other values are trimmed.
		return valor == null ? null : valor.toString().trim().length() == 0 ? null : valor.toString().trim();
	}

	public Integer getValorInteger(Object key, String coluna)
	{
		Object valor = getValueAt(key, coluna);
		Integer valorInteger;
		try
		{
			// Parses the text form: "12" gives 12, while "12.00" fails and reaches the throw
			// below.
			return valor == null ? null : new Integer(valor.toString());
		}
		catch (Exception e)
		{
			valorInteger = null;
		}

		if (valorInteger == null)
		{
			throw new MultitecRuntimeException("Classe incompatível.\nImpossivel transformar tipo " + valor.getClass().getSimpleName() + " e valor " + valor.toString() + " em Integer\n" + "Na coluna " + coluna);
		}
		return valorInteger;
	}
	
	public Long getValorLong(Object key, String coluna)
	{
		Object valor = getValueAt(key, coluna);
		Long valorLong;
		try
		{
			return valor == null ? null : new Long(valor.toString());
		}
		catch (Exception e)
		{
			valorLong = null;
		}

		if (valorLong == null)
		{
				throw new MultitecRuntimeException("Classe incompatível.\nImpossivel transformar tipo " + valor.getClass().getSimpleName() + " e valor " + valor.toString() + " em Long\n" + "Na coluna " + coluna);
		}
		return valorLong;
	}

	public Decimal getValorDecimal(Object key, String coluna)
	{
		Object valor = getValueAt(key, coluna);
		Decimal valorDecimal;
		try
		{
			// Unlike the other getters, a missing value yields zero, not null.
			if(valor == null)
				return new Decimal(0);
			return new Decimal(valor.toString());
		}
		catch (Exception e)
		{
			valorDecimal = null;
		}
		if (valorDecimal == null)
		{
			throw new MultitecRuntimeException( "Classe incompatível.\nImpossivel transformar tipo " + valor.getClass().getSimpleName() + " e valor " + valor.toString() + " em Decimal\n" + "Na coluna " + coluna);
		}
		return valorDecimal;
	}

	public Date getValorDate(Object key, String coluna)
	{
		Object valor = getValueAt(key, coluna);
		Date valorTime;
		try
		{
			// A null cell casts to null. A value that is not a Date raises ClassCastException,
			// which becomes the exception below. A java.sql.Time passes, being a Date subclass.
			return (Date) valor;
		}
		catch (Exception e)
		{
			valorTime = null;
		}
		if (valorTime == null)
		{
			throw new MultitecRuntimeException("Classe incompatível.\nImpossivel transformar tipo " + valor.getClass().getSimpleName() + " e valor " + valor.toString() + " em Date\n" + "Na coluna " + coluna);
		}
		return valorTime;
	}

	public Time getValorTime(Object key, String coluna)
	{
		Object valor = getValueAt(key, coluna);
		Time valorTime;
		try
		{
			return (Time) valor;
		}
		catch (Exception e)
		{
			valorTime = null;
		}
		if (valorTime == null)
		{
			throw new MultitecRuntimeException("Classe incompatível ao ler valor na Spread." + "\nNa coluna " + coluna + "\nImpossivel transformar tipo " + valor.getClass().getSimpleName() + " e valor "
					+ valor.toString() + " em Time");
		}
		return valorTime;
	}

	public Boolean getValorBoolean(Object key, String coluna)
	{
		Object valor = getValueAt(key, coluna);
		Boolean valorBoolean;
		try
		{
			// Boolean(String) is true only for "true" in any case; other text such as "1" gives
			// false.
			return valor == null ? null : new Boolean(valor.toString());
		}
		catch (Exception e)
		{
			valorBoolean = null;
		}

		if (valorBoolean == null)
		{
			throw new MultitecRuntimeException("Classe incompatível.\nImpossivel transformar tipo " + valor.getClass().getSimpleName() + " e valor " + valor.toString() + " em Boolean\n" + "Na coluna " + coluna);
		}
		return valorBoolean;
	}

	public Object[] get(Object key)
	{
		// Returns the stored array itself, so writes to it change the map.
		return dados.get(key);
	}

	public void remove(Object key)
	{
		dados.remove(key);
	}

	public void clear()
	{
		dados.clear();
	}

	public boolean containsKey(Object key)
	{
		return dados.containsKey(key);
	}

	public Set<?> keySet()
	{
		return dados.keySet();
	}

	public int size()
	{
		return dados.size();
	}

	public List<String> getColunas()
	{
		return colunas;
	}
	
	public MultiMap getMultiMap()
	{
		StringBuilder aux = new StringBuilder("");
		
		for(String s:colunas)
			if(aux.length()==0)
				aux = aux.append(s);
			else
				aux.append(", ").append(s);
		
		MultiMap multiMap = new MultiMap(aux.toString());
		// Sorts keys by natural order, so every key must be Comparable with the others; a null key
		// is rejected here.
		SortedSet<Object> set = new TreeSet<Object>();
		set.addAll(dados.keySet());
		int index=0;
		
		for(Object k:set)
		{
			// Key order becomes row indexes 0, 1, 2…, and the rows share their arrays with this
			// map.
			multiMap.addRow(index, get(k));
			index++;
		}
		
		return multiMap;
		
	}

}
