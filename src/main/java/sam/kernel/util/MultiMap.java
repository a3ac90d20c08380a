/*
 * Holds a table of rows addressed by position, each row an Object array whose cells follow a list
 * of column names. Names come either from a comma-separated string, upper-cased and trimmed, or
 * from a ListResultSet's name-to-index map. Cell lookups upper-case the requested name to find its
 * array position. Rows can be appended, inserted or removed, and columns can be added later by
 * widening every row. Typed getters convert a cell or raise MultitecRuntimeException naming the
 * row and column.
 */
package sam.kernel.util;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import sam.kernel.exceptions.MultitecRuntimeException;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.StringToken;

public class MultiMap implements java.io.Serializable
{

	private List<String> colunas;
	private List<Object[]> dados;

	public MultiMap(String nomesColunas)
	{
		StringTokenizer parser = new StringTokenizer(nomesColunas, ",");
		colunas = new ArrayList<String>(parser.countTokens());
		while (parser.hasMoreTokens())
			colunas.add(parser.nextToken().toUpperCase().trim());
		dados = new ArrayList<Object[]>();
	}

	public MultiMap(ListResultSet listaResultados)
	{
		// The new list holds the same row arrays as the result set; only the list itself is new.
		dados = new ArrayList<Object[]>(listaResultados.getList());
		Map campos = listaResultados.getCampos();
		colunas = new ArrayList<String>();
		// Pre-fills the list with nulls so each name can be set at the position its index gives;
		// {A=1, B=0} yields [B, A]. Names are kept as given, so lowercase ones cannot be matched
		// by the upper-casing getters.
		colunas.addAll(Arrays.asList(new String[campos.size()]));
		
		for(String key:(Set<String>) campos.keySet())
			colunas.set((Integer) campos.get(key),key);
	}

	public void addRow()
	{
		dados.add(new Object[colunas.size()]);
	}

	public void addRow(int indice)
	{
		// Inserts at indice, shifting later rows down by one.
		dados.add(indice, new Object[colunas.size()]);
	}

	public void addRow(Object... linhaValores)
	{
		if (linhaValores.length != colunas.size())
			throw new MultitecRuntimeException("Erro ao inserir valores no MultiMap. Foram enviados valores para " + linhaValores.length + " colunas, porém, o MultiMap possui " + colunas.size()
					+ " colunas");
		dados.add(linhaValores);
	}

	public void addRow(int indice, Object[] linhaValores)
	{
		if (linhaValores.length != colunas.size())
			throw new MultitecRuntimeException("Erro ao inserir valores no MultiMap. Foram enviados valores para " + linhaValores.length + " colunas, porém, o MultiMap possui " + colunas.size()
					+ " colunas");
		// Stores the caller's array itself as the row.
		dados.add(indice, linhaValores);
	}

	public void addColumns(String nomesColunas[])
	{
		for (int i = 0; i < nomesColunas.length; i++)
			nomesColunas[i] = nomesColunas[i].toUpperCase();
		colunas.addAll(Arrays.asList(nomesColunas));
		List<Object[]> novaMatriz = new ArrayList<Object[]>();

		// Rebuilds every row at the new width, copying old cells and leaving new ones null: a
		// 2-column row plus one new column becomes 3 cells, the last null. Arrays obtained earlier
		// from getValueArray are no longer the stored rows.
		for (Object linha[] : dados)
		{
			Object ln[] = new Object[colunas.size()];
			System.arraycopy(linha, 0, ln, 0, linha.length);
			novaMatriz.add(ln);
		}

		dados = novaMatriz;
	}
	
	public void addColuns(String nomesColunas) {
		addColumns((new StringToken(nomesColunas, ",")).getTexts().toArray(new String[] {} ));
	}

	
	public void addAll(ListResultSet listaResultados)
	{
		// Appends the result set's rows without checking their width or column order against this
		// map.
		dados.addAll(new ArrayList<Object[]>(listaResultados.getList()));
	}
	
	public void addAll(int indice,ListResultSet listaResultados)
	{
		dados.addAll(indice,new ArrayList<Object[]>(listaResultados.getList()));
	}

	public void removeRow(int indice)
	{
		dados.remove(indice);
	}

	public void setValueAt(Object valor, int indice, String coluna)
	{
		// The column is not checked here: an unknown name gives index -1 and an
		// ArrayIndexOutOfBoundsException.
		dados.get(indice)[colunas.indexOf(coluna.toUpperCase())] = valor;
	}

	public Object getValueAt(int linha, String coluna)
	{
		// An unknown column throws; a row index out of range throws from List.get.
		if (!colunas.contains(coluna.toUpperCase()))
			throw new MultitecRuntimeException("Coluna " + coluna + " não encontrada no MultiHashMap");
		Object valor[] = dados.get(linha);
		return valor[colunas.indexOf(coluna.toUpperCase())];
	}

	public String getValorString(int linha, String coluna)
	{
		Object valor = getValueAt(linha, coluna);
		// Null and blank both give null; other values come back trimmed.
		return valor == null ? null : valor.toString().trim().length() == 0 ? null : valor.toString().trim();
	}

	public Integer getValorInteger(int linha, String coluna)
	{
		Object valor = getValueAt(linha, coluna);
		Integer valorInteger;
		try
		{
			// Parses the text form, so "7" gives 7 and "7.0" fails into the exception below.
			return valor == null ? null : new Integer(valor.toString());
		}
		catch (Exception e)
		{
			valorInteger = null;
		}

		if (valorInteger == null)
		{
			throw new MultitecRuntimeException("Classe incompatível.\nImpossivel transformar tipo " + valor.getClass().getSimpleName() + " e valor " + valor.toString() + " em Integer\n" + "Na linha "
					+ linha + " coluna " + coluna);
		}
		return valorInteger;
	}
	
	public Long getValorLong(int linha, String coluna)
	{
		Object valor = getValueAt(linha, coluna);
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
			throw new MultitecRuntimeException("Classe incompatível.\nImpossivel transformar tipo " + valor.getClass().getSimpleName() + " e valor " + valor.toString() + " em Long\n" + "Na linha "
					+ linha + " coluna " + coluna);
		}
		return valorLong;
	}

	public Decimal getValorDecimal(int linha, String coluna)
	{
		Object valor = getValueAt(linha, coluna);
		Decimal valorDecimal;
		try
		{
			// A missing value gives zero rather than null.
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
			throw new MultitecRuntimeException( "Classe incompatível.\nImpossivel transformar tipo " + valor.getClass().getSimpleName() + " e valor " + valor.toString() + " em Decimal\n" + "Na linha "
					+ linha + " coluna " + coluna);
		}
		return valorDecimal;
	}

	public Date getValorDate(int linha, String coluna)
	{
		Object valor = getValueAt(linha, coluna);
		Date valorTime;
		try
		{
			// Null passes as null; a non-Date value raises ClassCastException, which becomes the
			// exception below.
			return (Date) valor;
		}
		catch (Exception e)
		{
			valorTime = null;
		}
		if (valorTime == null)
		{
			throw new MultitecRuntimeException("Classe incompatível.\nImpossivel transformar tipo " + valor.getClass().getSimpleName() + " e valor " + valor.toString() + " em Date\n" + "Na linha "
					+ linha + " coluna " + coluna);
		}
		return valorTime;
	}

	public Time getValorTime(int linha, String coluna)
	{
		Object valor = getValueAt(linha, coluna);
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
			throw new MultitecRuntimeException("Classe incompatível.\nNa linha " + linha + " coluna " + coluna + "\nImpossivel transformar tipo " + valor.getClass().getSimpleName() + " e valor "
					+ valor.toString() + " em Time");
		}
		return valorTime;
	}

	public Boolean getValorBoolean(int linha, String coluna)
	{
		Object valor = getValueAt(linha, coluna);
		Boolean valorBoolean;
		try
		{
			// True only for the text "true", ignoring case; other text gives false.
			return valor == null ? null : new Boolean(valor.toString());
		}
		catch (Exception e)
		{
			valorBoolean = null;
		}

		if (valorBoolean == null)
		{
			throw new MultitecRuntimeException("Classe incompatível.\nImpossivel transformar tipo " + valor.getClass().getSimpleName() + " e valor " + valor.toString() + " em Boolean\n" + "Na linha "
					+ linha + " coluna " + coluna);
		}
		return valorBoolean;
	}

	public void clear()
	{
		dados.clear();
		dados = new ArrayList<Object[]>();
	}

	public Object[] getValueArray(int linha)
	{
		// Returns the stored row, so changes to it write through.
		return dados.get(linha);
	}

	public List<String> getColunas()
	{
		return colunas;
	}

	public int size()
	{
		return dados.size();
	}

}
