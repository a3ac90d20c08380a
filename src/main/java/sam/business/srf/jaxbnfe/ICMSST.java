/*
 * Holds a group of six text values. JAXB binds them by field and writes each one as a child
 * element in the fixed propOrder sequence. No value is parsed or checked: a string set here is
 * written unchanged, and a field left null is omitted on marshal.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"orig", "cst", "vBCSTRet", "vICMSSTRet", "vBCSTDest", "vICMSSTDest"})
public class ICMSST {

    protected String orig;
    // Without this name the element would be written as lower-case cst; the getter pair keeps the
    // upper-case spelling as well.
    @XmlElement(name = "CST")
    protected String cst;
    protected String vBCSTRet;
    protected String vICMSSTRet;
    protected String vBCSTDest;
    protected String vICMSSTDest;

    public String getOrig() { return orig; }
    public void setOrig(String value) { this.orig = value; }

    public String getCST() { return cst; }
    public void setCST(String value) { this.cst = value; }

    public String getVBCSTRet() { return vBCSTRet; }
    public void setVBCSTRet(String value) { this.vBCSTRet = value; }

    public String getVICMSSTRet() { return vICMSSTRet; }
    public void setVICMSSTRet(String value) { this.vICMSSTRet = value; }

    public String getVBCSTDest() { return vBCSTDest; }
    public void setVBCSTDest(String value) { this.vBCSTDest = value; }

    public String getVICMSSTDest() { return vICMSSTDest; }
    public void setVICMSSTDest(String value) { this.vICMSSTDest = value; }

}
