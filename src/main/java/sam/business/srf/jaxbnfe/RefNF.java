/*
 * Holds six text values written by JAXB as child elements in the order cUF, AAMM, CNPJ, mod,
 * serie, nNF; none is checked or parsed, so any string set is written as is.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cUF", "aamm", "cnpj", "mod", "serie", "nNF"})
public class RefNF {

    protected String cUF;
    // The Java field aamm maps to the element AAMM; propOrder refers to it by the field name, so
    // renaming the field means editing propOrder too.
    @XmlElement(name = "AAMM")
    protected String aamm;
    @XmlElement(name = "CNPJ")
    protected String cnpj;
    protected String mod;
    protected String serie;
    protected String nNF;

    public String getCUF() { return cUF; }
    public void setCUF(String value) { this.cUF = value; }

    public String getAAMM() { return aamm; }
    public void setAAMM(String value) { this.aamm = value; }

    public String getCNPJ() { return cnpj; }
    public void setCNPJ(String value) { this.cnpj = value; }

    public String getMod() { return mod; }
    public void setMod(String value) { this.mod = value; }

    public String getSerie() { return serie; }
    public void setSerie(String value) { this.serie = value; }

    public String getNNF() { return nNF; }
    public void setNNF(String value) { this.nNF = value; }

}
