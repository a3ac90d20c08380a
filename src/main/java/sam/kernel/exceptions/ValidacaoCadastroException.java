package sam.kernel.exceptions;

/**
 * Cadastro incompleto ou inválido, lançada pelo validar() das entidades; campo é a coluna que
 * falhou, quando informada.
 */
public class ValidacaoCadastroException extends MultitecRuntimeException {

	private String campo;

	/**
	 * campo stays null with this constructor, so callers of getCampo must allow for null.
	 */
	public ValidacaoCadastroException(String mensagem) {
		super(mensagem);
	}

	public ValidacaoCadastroException(String mensagem, String campo) {
		super(mensagem);
		this.campo = campo;
	}

	public String getCampo() {
		return campo;
	}
}
