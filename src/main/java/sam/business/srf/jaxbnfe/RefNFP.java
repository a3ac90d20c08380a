/*
 * Holds eight text values written as child elements in the order cUF, AAMM, CNPJ, CPF, IE, mod,
 * serie, nNF. Both cnpj and cpf can be set at once, because the class does not require exactly one
 * of them; each one that is set is written as its own element.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cUF", "aamm", "cnpj", "cpf", "ie", "mod", "serie", "nNF"})
public class RefNFP {

    protected String cUF;
    // Four fields here, aamm, cnpj, cpf and ie, carry @XmlElement only to give them upper-case
    // element names; the rest use their field names.
    @XmlElement(name = "AAMM")
    protected String aamm;
    @XmlElement(name = "CNPJ")
    protected String cnpj;
    @XmlElement(name = "CPF")
    protected String cpf;
    @XmlElement(name = "IE")
    protected String ie;
    protected String mod;
    protected String serie;
    protected String nNF;

    public String getCUF() { return cUF; }
    public void setCUF(String value) { this.cUF = value; }

    public String getAAMM() { return aamm; }
    public void setAAMM(String value) { this.aamm = value; }

    public String getCNPJ() { return cnpj; }
    public void setCNPJ(String value) { this.cnpj = value; }

    public String getCPF() { return cpf; }
    public void setCPF(String value) { this.cpf = value; }

    public String getIE() { return ie; }
    public void setIE(String value) { this.ie = value; }

    public String getMod() { return mod; }
    public void setMod(String value) { this.mod = value; }

    public String getSerie() { return serie; }
    public void setSerie(String value) { this.serie = value; }

    public String getNNF() { return nNF; }
    public void setNNF(String value) { this.nNF = value; }

}
