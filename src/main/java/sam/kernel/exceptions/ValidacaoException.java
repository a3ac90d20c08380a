package sam.kernel.exceptions;

/**
 * Exception padrão para violação de regras relacionadas ao ambiente dos dados,
 * verificadas no momento da comunicação com o banco de dados.
 * Ex. check constraint, unique key constraint, etc.
 * 
 * 
 */
public class ValidacaoException extends BancoDadosException {

	public ValidacaoException() {
		super();
	}

	public ValidacaoException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}

	public ValidacaoException(String mensagem) {
		super(mensagem);
	}

	public ValidacaoException(Throwable causa) {
		super(causa);
	}
}
