package sam.types.exception;

/**
 * A consulta de resultado único devolveu mais de um registro.
 */
public class NonUniqueObject extends MultiOrmException {

	/**
	 * Carries only a message; the records found are not kept.
	 */
	public NonUniqueObject(String mensagem) {
		super(mensagem);
	}
}
