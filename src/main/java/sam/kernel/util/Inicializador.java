/*
 * Declares one setup step, inicializar, that may throw any exception.
 */
package sam.kernel.util;

public interface Inicializador
{
	public void inicializar() throws Exception;
}
