/*
 * Binds six text values written as child elements in the order orig, CST, modBC, vBC, pICMS,
 * vICMS. Null fields are left out when marshalled. The accessors only copy values, without parsing
 * or checking them.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"orig", "cst", "modBC", "vBC", "pICMS", "vICMS"})
public class ICMS00 {

    protected String orig;
    // The field is lower-case cst but the element is CST, so propOrder uses cst and the getter is
    // named getCST.
    @XmlElement(name = "CST")
    protected String cst;
    protected String modBC;
    // The values are kept as strings, so any number format the XML needs must already be applied
    // by the caller.
    protected String vBC;
    protected String pICMS;
    protected String vICMS;

    public String getOrig() { return orig; }
    public void setOrig(String value) { this.orig = value; }

    public String getCST() { return cst; }
    public void setCST(String value) { this.cst = value; }

    public String getModBC() { return modBC; }
    public void setModBC(String value) { this.modBC = value; }

    public String getVBC() { return vBC; }
    public void setVBC(String value) { this.vBC = value; }

    public String getPICMS() { return pICMS; }
    public void setPICMS(String value) { this.pICMS = value; }

    public String getVICMS() { return vICMS; }
    public void setVICMS(String value) { this.vICMS = value; }

}
