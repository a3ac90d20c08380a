/*
 * Checked base exception of the system, so callers must catch or declare it; each constructor
 * passes message and cause to Exception.
 */
package sam.kernel.exceptions;

/**
 * Classe padrão para checked exception do sistema
 * 
 */
public class MultitecException extends Exception {

	public MultitecException() {
		super();
	}

	public MultitecException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}

	public MultitecException(String mensagem) {
		super(mensagem);
	}

	public MultitecException(Throwable causa) {
		super(causa);
	}
}
