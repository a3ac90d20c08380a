/*
 * JAXB holder of text elements plus a nested TEnderEmi address. Both cnpj and cpf are fields, and
 * nothing here stops both from being set. Five fields are written under upper-case element names,
 * and xNome and xFant keep their field names.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder uses the Java field names, so the upper-case elements appear here in lower case.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cnpj", "cpf", "xNome", "xFant", "enderEmit", "ie", "iest", "im", "cnae", "crt"})
public class Emit {

    // Field cnpj is written as element CNPJ.
    @XmlElement(name = "CNPJ")
    protected String cnpj;
    // Field cpf is written as element CPF.
    @XmlElement(name = "CPF")
    protected String cpf;
    protected String xNome;
    protected String xFant;
    // The address type is TEnderEmi, a different class from Dest's TEndereco.
    protected TEnderEmi enderEmit;
    // Fields ie, iest, im, cnae and crt are written as IE, IEST, IM, CNAE and CRT.
    @XmlElement(name = "IE")
    protected String ie;
    @XmlElement(name = "IEST")
    protected String iest;
    @XmlElement(name = "IM")
    protected String im;
    @XmlElement(name = "CNAE")
    protected String cnae;
    @XmlElement(name = "CRT")
    protected String crt;

    public String getCNPJ() { return cnpj; }
    public void setCNPJ(String value) { this.cnpj = value; }

    public String getCPF() { return cpf; }
    public void setCPF(String value) { this.cpf = value; }

    public String getXNome() { return xNome; }
    public void setXNome(String value) { this.xNome = value; }

    public String getXFant() { return xFant; }
    public void setXFant(String value) { this.xFant = value; }

    public TEnderEmi getEnderEmit() { return enderEmit; }
    public void setEnderEmit(TEnderEmi value) { this.enderEmit = value; }

    public String getIE() { return ie; }
    public void setIE(String value) { this.ie = value; }

    public String getIEST() { return iest; }
    public void setIEST(String value) { this.iest = value; }

    public String getIM() { return im; }
    public void setIM(String value) { this.im = value; }

    public String getCNAE() { return cnae; }
    public void setCNAE(String value) { this.cnae = value; }

    public String getCRT() { return crt; }
    public void setCRT(String value) { this.crt = value; }

}
