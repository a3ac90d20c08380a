/*
 * Declares a single no-argument init callback that implementing classes provide.
 */
package sam.business.kernel;

public interface FormulaVar {
    void init();
}
