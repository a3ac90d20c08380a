/*
 * Holds three text values, mod, nECF and nCOO, which JAXB binds by field access as child elements
 * in that order; null values are omitted when marshalled.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty name makes this an anonymous type, usable only as the content of an enclosing element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"mod", "nECF", "nCOO"})
public class RefECF {

    protected String mod;
    protected String nECF;
    protected String nCOO;

    public String getMod() { return mod; }
    public void setMod(String value) { this.mod = value; }

    public String getNECF() { return nECF; }
    public void setNECF(String value) { this.nECF = value; }

    public String getNCOO() { return nCOO; }
    public void setNCOO(String value) { this.nCOO = value; }

}
