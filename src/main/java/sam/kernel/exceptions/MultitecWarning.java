package sam.kernel.exceptions;

/**
 * Exception padrão de alerta quando um mecanismo não pôde ser executado.
 * 
 */
public class MultitecWarning extends MultitecRuntimeException {

	public MultitecWarning() {
		super();
	}

	public MultitecWarning(String mensagem) {
		super(mensagem);
	}
}
