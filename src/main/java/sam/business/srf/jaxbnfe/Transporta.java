/*
 * JAXB binding for the anonymous Transporta element: seven text children, CNPJ, CPF, xNome, IE,
 * xEnder, xMun and UF, written in that order.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both cnpj and cpf are listed; nothing in this class stops both being set, and each non-null one
 * is written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cnpj", "cpf", "xNome", "ie", "xEnder", "xMun", "uf"})
public class Transporta {

    // The upper-case element names come from these annotations, while the Java fields stay
    // lower-case.
    @XmlElement(name = "CNPJ")
    protected String cnpj;
    @XmlElement(name = "CPF")
    protected String cpf;
    // Unannotated fields such as xNome use the field name as the element name.
    protected String xNome;
    @XmlElement(name = "IE")
    protected String ie;
    protected String xEnder;
    protected String xMun;
    @XmlElement(name = "UF")
    protected String uf;

    public String getCNPJ() { return cnpj; }
    public void setCNPJ(String value) { this.cnpj = value; }

    public String getCPF() { return cpf; }
    public void setCPF(String value) { this.cpf = value; }

    public String getXNome() { return xNome; }
    public void setXNome(String value) { this.xNome = value; }

    public String getIE() { return ie; }
    public void setIE(String value) { this.ie = value; }

    public String getXEnder() { return xEnder; }
    public void setXEnder(String value) { this.xEnder = value; }

    public String getXMun() { return xMun; }
    public void setXMun(String value) { this.xMun = value; }

    public String getUF() { return uf; }
    public void setUF(String value) { this.uf = value; }

}
