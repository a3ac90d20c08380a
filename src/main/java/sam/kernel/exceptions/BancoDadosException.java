/*
 * Unchecked exception the DAOs throw when a database operation fails, wrapping the original cause;
 * each constructor forwards to MultitecRuntimeException.
 */
package sam.kernel.exceptions;

public class BancoDadosException extends MultitecRuntimeException {

    public BancoDadosException() {
        super();
    }

    public BancoDadosException(String mensagem, Throwable causa) {
        super(mensagem, causa);
    }

    public BancoDadosException(String mensagem) {
        super(mensagem);
    }

    public BancoDadosException(Throwable causa) {
        super(causa);
    }
}
