package sam.types.exception;

/**
 * Violação de chave estrangeira; guarda o nome da constraint e a tabela envolvida.
 */
public class ForeingKeyConstraintException extends ConstraintException {

	/**
	 * Both values are fixed at construction and have no setters.
	 */
	private final String constraintName;
	/**
	 * Table named in the foreign key violation.
	 */
	private final String tableName;

	public ForeingKeyConstraintException(String mensagem, Throwable causa, String constraintName, String tableName) {
		super(mensagem, causa);
		this.constraintName = constraintName;
		this.tableName = tableName;
	}

	public String getConstraintName() {
		return constraintName;
	}

	public String getTableName() {
		return tableName;
	}
}
