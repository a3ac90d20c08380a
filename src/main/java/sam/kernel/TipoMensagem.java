/*
 * Four message kinds: information, question, error and warning.
 */
package sam.kernel;

public enum TipoMensagem {

    INFORMATION, QUESTION, ERROR, WARNING;
}
