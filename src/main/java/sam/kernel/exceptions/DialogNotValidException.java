package sam.kernel.exceptions;

/**
 * Exceçao utilizada para cancelar a operaçao quando o dialogo de confirmaçao é invalido.
 * 
 */
public class DialogNotValidException extends MultitecRuntimeException{
}
