/*
 * Property subtype for per-class custom fields registered through
 * EntidadeMultitec.setCustomFields.
 */
package sam.types;

public class PropriedadeCustom extends PropriedadeVO {

    public PropriedadeCustom(String nome, int precision) {
        super(nome, precision);
    }

}
