/*
 * Walks the rows of an EditableDataSet's result set and reads typed values from it, outside the
 * report engine. Each call goes through getDados(), which opens the result set on first use and
 * marks it as read by the user, so the report's later SQLDataSet.next() rewinds it first.
 */
package sam.kernel.relatorio.dataset;

import java.sql.Time;
import java.util.Date;

import sam.types.Decimal;

public class DataSetIterator {

	private EditableDataSet dataSet;

	public DataSetIterator(EditableDataSet dataSet) {
		this.dataSet = dataSet;
	}

	public boolean next() throws Exception {
		return dataSet.getDados().next();
	}

	public void beforeFirst() throws Exception {
		dataSet.getDados().beforeFirst();
	}

	/**
	 * Each getter reads straight from the result set's current row, so columns added with
	 * adicionaColuna are not visible here.
	 */
	public Date getDate(String campo) throws Exception {
		return this.dataSet.getDados().getDate(campo);
	}

	public Decimal getDecimal(String campo) throws Exception {
		return this.dataSet.getDados().getDecimal(campo);
	}

	public Integer getInteger(String campo) throws Exception {
		return this.dataSet.getDados().getInteger(campo);
	}

	public Long getLong(String campo) throws Exception {
		return this.dataSet.getDados().getLong(campo);
	}

	public String getString(String campo) throws Exception {
		return this.dataSet.getDados().getString(campo);
	}

	public Time getTime(String campo) throws Exception {
		return this.dataSet.getDados().getTime(campo);
	}

	public Object getObject(String campo) throws Exception {
		return this.dataSet.getDados().getNoTypeObject(campo);
	}
}
