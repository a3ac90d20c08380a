/*
 * Provides report rows from a Query's ResultSetControl, opening the query on the first next() and
 * reading typed values by field name at the current row. addSubDataSet registers child datasets
 * linked by key columns. When the report asks for a link's field, createDataSourceFilho copies the
 * matching child rows into a MultiMapDataSet and wraps it in a new MultitecDataSource. Subclasses
 * override the getters, cursor methods and getFildNames to serve other row sources.
 */
package sam.kernel.relatorio.dataset;

import java.sql.ResultSetMetaData;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.util.MultiMap;
import sam.orm.Query;
import sam.orm.ResultSetControl;
import sam.types.Decimal;

public class SQLDataSet {

	protected ResultSetControl dados;
	protected Query query;
	/**
	 * Upper-case, comma-separated column labels, filled on the first getFildNames call and reused
	 * afterwards.
	 */
	protected String fieldNamesCache;
	protected List<DataSetLink> dataSetLinks;
	/**
	 * Set when rows were read outside the report, so the next next() rewinds before continuing.
	 */
	protected boolean dadosLidosPeloUsuario;
	protected boolean iniciado;
	/**
	 * Dataset advindo de alguma Query SQL
	 * @param query Query a ser exetutada
	 */
	public SQLDataSet(Query query) {
		this.query = query;
	}

	protected Date getDate(String campo) {
		return dados.getDate(campo);
	}

	protected Decimal getDecimal(String campo) {
		return dados.getDecimal(campo);
	}

	protected Integer getInteger(String campo) {
		return dados.getInteger(campo);
	}

	protected Long getLong(String campo) {
		return dados.getLong(campo);
	}

	protected String getString(String campo) {
		return dados.getString(campo);
	}

	protected Time getTime(String campo) {
		return dados.getTime(campo);
	}

	protected Object getValor(String campo) {
		
		// se o campo que o usuario solicitou fizer referencia a um subDataSet, entao o sistema vai cria-lo
		if (dataSetLinks != null) {
			int indexOf = dataSetLinks.indexOf(new DataSetLink(campo));
			if (indexOf >=0) {
				DataSetLink link = dataSetLinks.get(indexOf);
				return createDataSourceFilho(link);
			}
		}

		return dados.getNoTypeObject(campo);
	}

	protected Object[] getArray() {
		return dados.getArray();
	}
	
	protected boolean isIniciado() {
		return iniciado;
	}
	

	protected void beforeFirst() {
		dados.beforeFirst();
	}

	protected int getRow() {
		return dados.getRow();
	}

	protected boolean goToRow(int row) {
		return dados.goToRow(row);
	}

	protected int size() {
		// Zero until the result set has been opened.
		if (dados == null) return 0;
		return (int) dados.size();
	}

	protected boolean next() {
		iniciado = true;
		// The first call runs the query; a later call rewinds once if the data was read outside
		// the report, then advances.
		if (query != null && dados == null) {
			try {
				dados = query.getResultSetControl();
			} catch (Exception e) {
				throw new RuntimeException(e.getMessage(),e);
			}
		} else if (dadosLidosPeloUsuario) {
			dadosLidosPeloUsuario = false;
			dados.beforeFirst();
		}

		return dados.next();
	}

	public void addSubDataSet(SQLDataSet subDataSet, String jrFieldPai, String atributoPk, String atributoFk) {
		try {

			if (dataSetLinks == null) {
				dataSetLinks = new ArrayList<>();
			}
			// The child cursor must be able to jump backwards, because createDataSourceFilho
			// revisits its rows by position with goToRow.
			if (subDataSet.query != null) {
				subDataSet.query.setResultSetType(Query.MultiResultSetType.BIDIRECIONAL);
			}
			// Building the link scans every child row at once, running the child query through its
			// next(), and groups row positions by foreign-key value.
			dataSetLinks.add(new DataSetLink(jrFieldPai.toUpperCase(), subDataSet, atributoPk.toUpperCase(), atributoFk.toUpperCase()));
		} catch (Exception e) {
			throw new RuntimeException("Erro ao adicionar SubDataSet ao DataSet pricipal, verifique os par\u00e2metros", e);
		}
	}

	protected String getFildNames() {
		if (fieldNamesCache != null) return fieldNamesCache;
		try {
			ResultSetMetaData metaData = dados.getResultSetMetadata();
			int columnCount = metaData.getColumnCount();
			StringBuilder fildNames = new StringBuilder(""); 
			for (int i = 0; i < columnCount; i++) {
				if (i != 0) fildNames.append(", ");
				// JDBC columns are one-based, hence i + 1; columns labelled id and nome give "ID,
				// NOME".
				fildNames.append(metaData.getColumnLabel(i + 1).toUpperCase());
			}
			fieldNamesCache = fildNames.toString();
			return fieldNamesCache;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao localizar nomes dos campos do relat\u00f3rio a partir do ResultSet informado", e);
		}
	}


	protected MultitecDataSource createDataSourceFilho(DataSetLink link) {
		
		SQLDataSet subDataSet = link.getSubDataSet();
		MultiMap multiMap = new MultiMap(subDataSet.getFildNames().toString());
		// Reads the parent's key on its current row; e.g. ID_VENDA 7 with child rows at positions
		// 2 and 5 yields a two-row MultiMap.
		List<Integer> posicoesSubDataSet = link.getPosicaoSubDataSet(getValor(link.getAtributoPk()));
		if (posicoesSubDataSet == null) return null; //no caso em que nao tem registros relacionados
		for (Integer posicao : posicoesSubDataSet) {
			subDataSet.goToRow(posicao);
			multiMap.addRow(subDataSet.getArray());
		}
		MultiMapDataSet multiMapDataSet = new MultiMapDataSet(multiMap);

		// Sharing the child's links lets a grandchild dataset resolve from the copied rows in the
		// same way.
		multiMapDataSet.dataSetLinks = subDataSet.dataSetLinks;
		return new MultitecDataSource(multiMapDataSet, null);
	}

	/**
	 * Fecha o DataSet e libera todos os recursos alocados por ele
	 */
	public void close() {
		// Close failures are ignored so every resource, including each linked child dataset, still
		// gets a close attempt.
		try {
			dados.close();
		} catch (Exception e) {}
		try {
			query.close();
		} catch (Exception e) {}

		if (dataSetLinks != null) {
			for (DataSetLink dataSetLink : dataSetLinks) {
				try {
					dataSetLink.getSubDataSet().close();
				} catch (Exception e) {}
			}
		}
	}
}
