package sam.types.exception;

/**
 * Unchecked exception do ORM; os dialetos traduzem nela os erros do banco.
 */
public class MultiOrmException extends RuntimeException {

	/**
	 * Unchecked, so callers need not declare it. The subclasses add the constraint details.
	 */
	public MultiOrmException() {
		super();
	}

	public MultiOrmException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}

	public MultiOrmException(String mensagem) {
		super(mensagem);
	}

	public MultiOrmException(Throwable causa) {
		super(causa);
	}
}
