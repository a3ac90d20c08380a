package sam.types.exception;

/**
 * Violação de chave única; constraintName é o nome do índice violado.
 */
public class UniqueConstraintException extends ConstraintException {

	/**
	 * Name of the violated unique index; fixed at construction, with no setter.
	 */
	private final String constraintName;

	public UniqueConstraintException(String mensagem, Throwable causa, String constraintName) {
		super(mensagem, causa);
		this.constraintName = constraintName;
	}

	public String getConstraintName() {
		return constraintName;
	}
}
