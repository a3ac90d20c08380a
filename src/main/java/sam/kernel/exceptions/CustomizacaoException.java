/*
 * Unchecked exception for customization code; it extends RuntimeException directly rather than
 * MultitecRuntimeException, and its constructors forward message and cause unchanged.
 */
package sam.kernel.exceptions;

/**
* Exception utilizada nas customizações
* 
*/
public class CustomizacaoException
extends RuntimeException {

/**
*  Cria uma unchecked exception
*/
public CustomizacaoException(){
super();
}

public CustomizacaoException(String mensagem, Throwable causa){
super(mensagem, causa);
}

public CustomizacaoException(String mensagem){
super(mensagem);
}

public CustomizacaoException(Throwable causa){
super(causa);
}
}
