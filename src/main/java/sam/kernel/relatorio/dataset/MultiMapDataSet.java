/*
 * Serves report rows from an in-memory MultiMap instead of a query, using linhaAtual as a
 * zero-based cursor that starts before the first row at -1. next, beforeFirst and goToRow move the
 * cursor, and the typed getters, getValor and getArray read the MultiMap at that row. Because rows
 * start at 0, DataSetLink starts its position count at 0 for this class. The public getValor* and
 * setValueAt methods reach the map by explicit row.
 */
package sam.kernel.relatorio.dataset;

import java.sql.Time;
import java.util.Date;

import sam.kernel.util.MultiMap;
import sam.types.Decimal;

public class MultiMapDataSet extends SQLDataSet {

	/**
	 * Hides SQLDataSet.dados, so the inherited result-set field stays null and the overridden
	 * methods here read this map instead.
	 */
	private MultiMap dados;
	int linhaAtual = -1;

	/**
	 * DataSet para Relatório a partir de um MultiMap.
	 */
	public MultiMapDataSet(MultiMap dados) {
		// Passes no query, since rows come only from the MultiMap.
		super(null);
		this.dados = dados;
	}

	public void addColumns(String[] colunas) {
		dados.addColumns(colunas);
	}

	public void setValueAt(Object valor, int linha, String coluna) {
		dados.setValueAt(valor, linha, coluna);
	}

	public Boolean getValorBoolean(int linha, String atributo) {
		return dados.getValorBoolean(linha, atributo);
	}

	public Date getValorDate(int linha, String atributo) {
		return dados.getValorDate(linha, atributo);
	}

	public Decimal getValorDecimal(int linha, String atributo) {
		return dados.getValorDecimal(linha, atributo);
	}

	public Integer getValorInteger(int linha, String atributo) {
		return dados.getValorInteger(linha, atributo);
	}

	public Long getValorLong(int linha, String atributo) {
		return dados.getValorLong(linha, atributo);
	}

	public String getValorString(int linha, String atributo) {
		return dados.getValorString(linha, atributo);
	}

	public Time getValorTime(int linha, String atributo) {
		return dados.getValorTime(linha, atributo);
	}

	public Object[] getValueArray(int linha) {
		return dados.getValueArray(linha);
	}

	public Object getValueAt(int linha, String coluna) {
		return dados.getValueAt(linha, coluna);
	}

	@Override
	protected void beforeFirst() {
		linhaAtual = -1;
	}

	@Override
	protected Object[] getArray() {
		return dados.getValueArray(linhaAtual);
	}

	protected Date getDate(String campo) {
		return dados.getValorDate(linhaAtual, campo);
	}

	protected Decimal getDecimal(String campo) {
		return dados.getValorDecimal(linhaAtual, campo);
	}

	protected Integer getInteger(String campo) {
		return dados.getValorInteger(linhaAtual, campo);
	}

	protected Long getLong(String campo) {
		return dados.getValorLong(linhaAtual, campo);
	}

	protected String getString(String campo) {
		return dados.getValorString(linhaAtual, campo);
	}

	protected Time getTime(String campo) {
		return dados.getValorTime(linhaAtual, campo);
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

		return dados.getValueAt(linhaAtual, campo);
	}

	@Override
	protected String getFildNames() {
		// Turns the bracketed text of the column list, e.g. [ID, NOME], into "ID, NOME", the
		// comma-separated form SQLDataSet.getFildNames also builds.
		return dados.getColunas().toString().replace("[", "").replace("]", "");
	}

	@Override
	protected int getRow() {
		return linhaAtual;
	}

	@Override
	protected boolean goToRow(int row) {
		// Rejects negative rows and rows above size(), returning false and leaving the cursor
		// unchanged.
		if (row < 0 || row > dados.size()) return false;
		linhaAtual = row;
		return true;
	}

	@Override
	protected boolean next() {
		// With three rows, successive calls move the cursor to 0, 1 and 2 and then return false; a
		// closed dataset, whose map is null, also returns false.
		if (dados == null || linhaAtual + 1 >= dados.size()) return false;
		linhaAtual++;
		return true;
	}

	@Override
	public int size() {
		return dados.size();
	}

	/**
	 * Fecha o DataSet e libera todos os recursos alocados por ele
	 */
	@Override
	public void close() {
		try {
			dados.clear();
		} catch (Exception e) {}

		try {
			dados = null;
		} catch (Exception e) {}
	}

	public MultiMap getDados() {
		return dados;
	}
}
