package sam.types.exception;

/**
 * Valor nulo em coluna not null; columnName é a coluna.
 */
public class NotNullConstraintException extends ConstraintException {

	/**
	 * The column that received null; fixed at construction.
	 */
	private final String columnName;

	public NotNullConstraintException(String mensagem, Throwable causa, String columnName) {
		super(mensagem, causa);
		this.columnName = columnName;
	}

	public String getColumnName() {
		return columnName;
	}
}
