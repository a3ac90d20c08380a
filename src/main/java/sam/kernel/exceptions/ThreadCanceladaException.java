package sam.kernel.exceptions;

/**
 * Lançada pelos processos quando o usuário cancela a thread. Estende Error para passar pelos
 * catch (Exception) até quem roda o processo (SPV0203BO a pega em catch (Exception | ThreadCanceladaException)).
 */
public class ThreadCanceladaException extends Error {

	/**
	 * Carries no message. As an Error, it need not be declared in throws clauses.
	 */
	public ThreadCanceladaException() {
		super();
	}
}
