/*
 * Unchecked base exception of the system and parent of BancoDadosException and several other
 * runtime errors; each constructor passes message and cause to RuntimeException.
 */
package sam.kernel.exceptions;

/**
 * Classe padrão para unchecked exception do sistema
 * 
 */
public class MultitecRuntimeException extends RuntimeException {

	public MultitecRuntimeException() {
		super();
	}

	public MultitecRuntimeException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}

	public MultitecRuntimeException(String mensagem) {
		super(mensagem);
	}

	public MultitecRuntimeException(Throwable causa) {
		super(causa);
	}
}
