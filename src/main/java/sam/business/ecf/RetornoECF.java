/*
 * Serializable result holder for value-returning ImpressoraFiscal calls, with an optional message
 * text and an untyped return value. Either field may be null when the no-argument or one-argument
 * constructor is used.
 */
package sam.business.ecf;

import java.io.Serializable;

public class RetornoECF implements Serializable {

    private String warningMenssage;
    private Object valorRetorno;

    public RetornoECF() {
    }
    
    public RetornoECF(String warningMenssage) {
        super();
        this.warningMenssage = warningMenssage;
    }
    
    public RetornoECF(String warningMenssage, Object valorRetorno) {
        super();
        this.warningMenssage = warningMenssage;
        this.valorRetorno = valorRetorno;
    }

    /**
     * Returns the warningMenssage field, which the setter below also writes.
     */
    public String getMensagens() {
        return warningMenssage;
    }

    public void setMensagens(String warningMenssage) {
        this.warningMenssage = warningMenssage;
    }

    public Object getValorRetorno() {
        return valorRetorno;
    }

    public void setValorRetorno(Object valorRetorno) {
        this.valorRetorno = valorRetorno;
    }
}
