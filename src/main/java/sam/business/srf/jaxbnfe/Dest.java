/*
 * JAXB holder of text elements plus a nested TEndereco. cnpj, cpf and idEstrangeiro are separate
 * fields, and nothing here limits how many of them are set. A field left null is not written, so
 * the caller chooses which identifier appears.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder names the lower-case fields; the elements they produce are renamed by the annotations
 * below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cnpj", "cpf", "idEstrangeiro", "xNome", "enderDest", "indIEDest", "ie", "isuf", "im", "email"})
public class Dest {

    // Field cnpj is written as element CNPJ.
    @XmlElement(name = "CNPJ")
    protected String cnpj;
    // Field cpf is written as element CPF.
    @XmlElement(name = "CPF")
    protected String cpf;
    protected String idEstrangeiro;
    protected String xNome;
    // The address is a nested TEndereco element named enderDest, unlike Emit, which uses
    // TEnderEmi.
    protected TEndereco enderDest;
    protected String indIEDest;
    // Fields ie, isuf and im are written as IE, ISUF and IM.
    @XmlElement(name = "IE")
    protected String ie;
    @XmlElement(name = "ISUF")
    protected String isuf;
    @XmlElement(name = "IM")
    protected String im;
    protected String email;

    public String getCNPJ() { return cnpj; }
    public void setCNPJ(String value) { this.cnpj = value; }

    public String getCPF() { return cpf; }
    public void setCPF(String value) { this.cpf = value; }

    public String getIdEstrangeiro() { return idEstrangeiro; }
    public void setIdEstrangeiro(String value) { this.idEstrangeiro = value; }

    public String getXNome() { return xNome; }
    public void setXNome(String value) { this.xNome = value; }

    public TEndereco getEnderDest() { return enderDest; }
    public void setEnderDest(TEndereco value) { this.enderDest = value; }

    public String getIndIEDest() { return indIEDest; }
    public void setIndIEDest(String value) { this.indIEDest = value; }

    public String getIE() { return ie; }
    public void setIE(String value) { this.ie = value; }

    public String getISUF() { return isuf; }
    public void setISUF(String value) { this.isuf = value; }

    public String getIM() { return im; }
    public void setIM(String value) { this.im = value; }

    public String getEmail() { return email; }
    public void setEmail(String value) { this.email = value; }

}
