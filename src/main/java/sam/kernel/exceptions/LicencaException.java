package sam.kernel.exceptions;

/**
 * Exception para encerrar a aplicação no caso de algum problema com a Licenca de uso.
 * 
 */
public class LicencaException extends MultitecRuntimeException{

    public LicencaException() {
        super();
    }

    public LicencaException(String mensagem, Throwable causa) {
        super(mensagem, causa);
    }

    public LicencaException(String mensagem) {
        super(mensagem);
    }

    public LicencaException(Throwable causa) {
        super(causa);
    }
    
    /**
     * Printing the trace also ends the JVM with status 0, so any code that prints this exception
     * shuts the application down.
     */
    public void printStackTrace() {
                super.printStackTrace();
                System.exit(0);
     }
}
