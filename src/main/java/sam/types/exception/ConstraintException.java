package sam.types.exception;

/**
 * Violação de uma constraint do banco; guarda a operação (insert, update, delete) que a causou.
 */
public class ConstraintException extends MultiOrmException {

	/**
	 * The operation that hit the constraint.
	 */
	public enum MetodoConstraintException { INSERT, UPDATE, DELETE }

	/**
	 * The constructor does not take it, so it stays null until the setter is called.
	 */
	private MetodoConstraintException metodoConstraintException;

	public ConstraintException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}

	public MetodoConstraintException getMetodoConstraintException() {
		return metodoConstraintException;
	}

	public void setMetodoConstraintException(MetodoConstraintException metodoConstraintException) {
		this.metodoConstraintException = metodoConstraintException;
	}
}
