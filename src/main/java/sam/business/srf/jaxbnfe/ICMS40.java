/*
 * Binds five text values in the order orig, CST, vICMS, vICMSDeson, motDesICMS. It has no base or
 * rate fields, and null values are left out when marshalled.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"orig", "cst", "vICMS", "vICMSDeson", "motDesICMS"})
public class ICMS40 {

    protected String orig;
    @XmlElement(name = "CST")
    protected String cst;
    // vICMS is declared here without vBC or pICMS, so this element can carry that value on its
    // own.
    protected String vICMS;
    protected String vICMSDeson;
    protected String motDesICMS;

    public String getOrig() { return orig; }
    public void setOrig(String value) { this.orig = value; }

    public String getCST() { return cst; }
    public void setCST(String value) { this.cst = value; }

    public String getVICMS() { return vICMS; }
    public void setVICMS(String value) { this.vICMS = value; }

    public String getVICMSDeson() { return vICMSDeson; }
    public void setVICMSDeson(String value) { this.vICMSDeson = value; }

    public String getMotDesICMS() { return motDesICMS; }
    public void setMotDesICMS(String value) { this.motDesICMS = value; }

}
