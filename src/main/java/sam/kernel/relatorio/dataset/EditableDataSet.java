/*
 * Extends an SQL-backed report dataset with in-memory extra columns whose values sit alongside the
 * query result row by row. Columns are declared with adicionaColuna and filled with
 * addValorColunaExtra. The typed getters and getValor check getValorInExtras first and fall back
 * to the result set when the field is not an extra column. getDados opens the query with a
 * bidirectional cursor so it can be read outside the report and rewound later.
 */
package sam.kernel.relatorio.dataset;

import java.sql.Time;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import sam.kernel.exceptions.MultitecRuntimeException;
import sam.orm.Query;
import sam.orm.ResultSetControl;
import sam.types.Decimal;

public class EditableDataSet extends SQLDataSet {

	private Iterator<Map<String, Object>> iterator;
	private Map<String, Object> currentValue;
	/**
	 * Upper-case column name mapped to a map from zero-based row to value; null until the first
	 * adicionaColuna call.
	 */
	private Map<String, Map<Integer, Object>> colunasExtras;

	/**
	 * Dataset Editavel Advindo de alguma Query SQL
	 * @param query Query a ser exetutada
	 */
	public EditableDataSet(Query query) {
		super(query);
	}

	protected java.util.Date getDate(String campo) {
		// A NullValue result means the field is not an extra column, which differs from an extra
		// column whose value for this row is null.
		Object valorInExtras = getValorInExtras(campo);
		if (valorInExtras instanceof NullValue) {
			return super.getDate(campo);
		} else {
			try {
				// Extra values must already be Date instances; no conversion is attempted, and a
				// mismatch reports the stored value's class.
				return (Date) valorInExtras;
			} catch (ClassCastException e) {
				throw new MultitecRuntimeException("O campo " + campo + " foi informado no relat\u00f3rio com tipo Date por\u00e9m no DataSource seu tipo \u00e9 " + valorInExtras.getClass());
			}
		}
	}

	protected Decimal getDecimal(String campo) {
		Object valorInExtras = getValorInExtras(campo);
		if (valorInExtras instanceof NullValue) {
			return super.getDecimal(campo);
		} else {
			try {
				if (valorInExtras == null) {
					return null;
				} else {
					// Converts through the text form, so any stored value whose toString parses as
					// a number works, e.g. an Integer 12 is parsed from "12".
					return new Decimal(valorInExtras.toString());
				}
			} catch (Exception e) {
				throw new MultitecRuntimeException("O campo " + campo + " foi informado no relat\u00f3rio com tipo Decimal por\u00e9m no DataSource seu tipo \u00e9 " + valorInExtras.getClass());
			}
		}
	}

	protected Integer getInteger(String campo) {
		Object valorInExtras = getValorInExtras(campo);
		if (valorInExtras instanceof NullValue) {
			return super.getInteger(campo);
		} else {
			try {
				if (valorInExtras == null) {
					return null;
				} else {
					// Parsing the text form rejects fractions: a stored 12.5 fails and surfaces as
					// the wrapped type error, while 12 gives 12.
					return new Integer(valorInExtras.toString());
				}
			} catch (Exception e) {
				throw new MultitecRuntimeException("O campo " + campo + " foi informado no relat\u00f3rio com tipo Integer por\u00e9m no DataSource seu tipo \u00e9 " + valorInExtras.getClass());
			}
		}
	}

	protected Long getLong(String campo) {
		Object valorInExtras = getValorInExtras(campo);
		if (valorInExtras instanceof NullValue) {
			return super.getLong(campo);
		} else {
			try {
				if (valorInExtras == null) {
					return null;
				} else {
					return new Long(valorInExtras.toString());
				}
			} catch (Exception e) {
				throw new MultitecRuntimeException("O campo " + campo + " foi informado no relat\u00f3rio com tipo Long por\u00e9m no DataSource seu tipo \u00e9 " + valorInExtras.getClass());
			}
		}
	}

	protected String getString(String campo) {
		Object valorInExtras = getValorInExtras(campo);
		if (valorInExtras instanceof NullValue) {
			return super.getString(campo);
		} else {
			if (valorInExtras == null) {
				return null;
			} else {
				return valorInExtras.toString();
			}
		}
	}

	protected java.sql.Time getTime(String campo) {
		Object valorInExtras = getValorInExtras(campo);
		if (valorInExtras instanceof NullValue) {
			return super.getTime(campo);
		} else {
			try {
				return (Time) valorInExtras;
			} catch (ClassCastException e) {
				throw new MultitecRuntimeException("O campo " + campo + " foi informado no relat\u00f3rio com tipo Date por\u00e9m no DataSource seu tipo \u00e9 " + valorInExtras.getClass());
			}
		}
	}

	protected Object getValor(String campo) {
		//	se o campo que o usuario solicitou fizer referencia a um subDataSet, entao o sistema vai cria-lo
		if (dataSetLinks != null) {
			// DataSetLink equality compares only the parent field name, so a link built from the
			// name alone finds the registered one, and such a field yields a child data source
			// instead of a value.
			int indexOf = dataSetLinks.indexOf(new DataSetLink(campo));
			if (indexOf >= 0) {
				DataSetLink link = dataSetLinks.get(indexOf);
				return createDataSourceFilho(link);
			}
		}	

		Object valorInExtras = getValorInExtras(campo);
		if (valorInExtras instanceof NullValue) {
			return super.getValor(campo);
		} else {
			return valorInExtras;
		}
	}

	/**
	 * @see sam.kernel.relatorio.dataset.SQLDataSet#getFildNames()
	 */
	protected String getFildNames() {
		// The base names are cached in SQLDataSet, but extra columns are appended on every call,
		// in the HashMap's iteration order.
		String fildNames = super.getFildNames();
		if (colunasExtras != null) {
			for (String campo : colunasExtras.keySet()) {
				fildNames += ", " + campo;
			}
		}
		return fildNames;
	}

	/**
	 * @see sam.kernel.relatorio.dataset.SQLDataSet#getArray()
	 */
	protected Object[] getArray() {
		// Splits the list that getFildNames builds, so the array follows its order; each value
		// goes through getValor, so extra columns and sub-dataset links take part.
		StringTokenizer stringTokenizer = new StringTokenizer(getFildNames(), ",");
		Object[] valores = new Object[stringTokenizer.countTokens()];
		int indice = 0;
		while (stringTokenizer.hasMoreElements()) {
			valores[indice] = getValor(stringTokenizer.nextToken().trim());
			indice++;
		}		
		return valores;
	}

	protected Object getValorInExtras(String campo) {
		Object resultado = new NullValue();
		if (iterator != null) {
			if (!currentValue.containsKey(campo)) {
				throw new MultitecRuntimeException("O campo de nome: " + campo + ", informado na Listagem n\u00e3o foi fornecido para o DataSet");
			}

			resultado = currentValue.get(campo);
		} else {
			if (colunasExtras != null && colunasExtras.containsKey(campo.toUpperCase())) {
				// The result set's row is one-based, so row 1 reads the value stored under linha
				// 0; a row never filled gives null, not NullValue.
				resultado = colunasExtras.get(campo.toUpperCase()).get(dados.getRow() - 1);
			}
		}
		return resultado;
	}

	public void adicionaColuna(String campo) {
		if (colunasExtras == null) colunasExtras = new HashMap<>();
		// Declaring a column again replaces its map, dropping any values already stored for it.
		colunasExtras.put(campo.toUpperCase(), new HashMap<>());
	}

	public void addValorColunaExtra(int linha, String campo, Object valor) {
		// Values for undeclared columns are dropped silently, so adicionaColuna must be called
		// first.
		if (colunasExtras == null || !colunasExtras.containsKey(campo.toUpperCase())) return;		
		colunasExtras.get(campo.toUpperCase()).put(linha, valor);
	}

	protected ResultSetControl getDados() throws Exception {
		if (dados == null) {
			// Marks the rows as read outside the report, so SQLDataSet.next() calls beforeFirst
			// before the report's first row; that rewind needs the bidirectional cursor set next.
			dadosLidosPeloUsuario = true;
			query.setResultSetType(Query.MultiResultSetType.BIDIRECIONAL);
			dados = query.getResultSetControl();
		}
		return dados;
	}
	/**
	 * Fecha o DataSet e libera todos os recursos alocados por ele
	 */
	@Override
	public void close() {
		super.close();
		iterator = null;
		// Each step is guarded on its own because a map may never have been created, and a failure
		// would otherwise skip the remaining steps.
		try {
			currentValue.clear();
		} catch (Exception e) {}
		try {
			currentValue = null;
		} catch (Exception e) {}

		try {
			colunasExtras.clear();
		} catch (Exception e) {}
		try {
			colunasExtras = null;
		} catch (Exception e) {}
	}

	/**
	 * Sentinel returned by getValorInExtras when a field has no extra column.
	 */
	private class NullValue {

	}

}
