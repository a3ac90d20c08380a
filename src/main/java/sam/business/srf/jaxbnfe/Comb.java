/*
 * JAXB holder with four text elements and a nested CIDE object. Three fields are renamed to
 * upper-case or mixed-case element names; cProdANP and qTemp keep their field names.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder uses the field names, so codif, ufCons and cide appear here in lower case.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cProdANP", "codif", "qTemp", "ufCons", "cide"})
public class Comb {

    protected String cProdANP;
    // Field codif is written as element CODIF.
    @XmlElement(name = "CODIF")
    protected String codif;
    protected String qTemp;
    // Field ufCons is written as element UFCons.
    @XmlElement(name = "UFCons")
    protected String ufCons;
    // The nested CIDE is written as a child element named CIDE; left null, it is omitted.
    @XmlElement(name = "CIDE")
    protected CIDE cide;

    public String getCProdANP() { return cProdANP; }
    public void setCProdANP(String value) { this.cProdANP = value; }

    public String getCODIF() { return codif; }
    public void setCODIF(String value) { this.codif = value; }

    public String getQTemp() { return qTemp; }
    public void setQTemp(String value) { this.qTemp = value; }

    public String getUFCons() { return ufCons; }
    public void setUFCons(String value) { this.ufCons = value; }

    public CIDE getCIDE() { return cide; }
    public void setCIDE(CIDE value) { this.cide = value; }

}
