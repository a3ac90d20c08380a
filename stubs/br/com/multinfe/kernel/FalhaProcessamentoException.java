package br.com.multinfe.kernel;

/**
 * Stand-in for the exception of the maker's NF-e library (not served by any registry): a failure
 * while processing an electronic fiscal document.
 */
public class FalhaProcessamentoException extends Exception {

	private static final long serialVersionUID = 1L;

	public FalhaProcessamentoException(String mensagem) {
		super(mensagem);
	}

	public FalhaProcessamentoException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}
}
