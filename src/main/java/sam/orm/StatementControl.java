package sam.orm;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Classe para controlar o PreparedStatement, de forma que ele é fechado
 * quando cai no destrutor
 */
public class StatementControl {

	private PreparedStatement stm;

	/**
	 * Cosntrutor
	 */
	public StatementControl(PreparedStatement stm) {
		this.stm = stm;
	}

	/**
	 * Fecha o statement
	 */
	public void close() {
		try {
			stm.close();
		} catch (Exception e) {
			// Da erro quando já foi fechado, neste caso, fico por isso mesmo
		}
	}

	/**
	 * Closes the statement on garbage collection if the owner did not. Close errors are ignored.
	 */
	protected void finalize() throws Throwable {
		try {
			this.close();
		} catch (Exception e) {	}
		super.finalize();
	}

	/* Métodos Repassados do PreparedStatement */
	public void addBatch() throws SQLException {
		stm.addBatch();
	}

	public int[] executeBatch() throws SQLException {
		try {
			// The statement is closed after the batch runs, even when it throws. The wrapper
			// cannot be reused afterwards.
			return stm.executeBatch();
		} finally {
			this.close();
		}
	}

	public void setObject(int indexPos, Object newValue) throws SQLException {
		stm.setObject(indexPos, newValue);
	}

	public int executeUpdate() throws SQLException {
		return stm.executeUpdate();
	}

}
