/*
 * Binds four text values in the order orig, CSOSN, vBCSTRet, vICMSSTRet, the same Ret-suffixed
 * pair that ICMS60 places after CST. Null values are left out when marshalled.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"orig", "csosn", "vBCSTRet", "vICMSSTRet"})
public class ICMSSN500 {

    protected String orig;
    @XmlElement(name = "CSOSN")
    protected String csosn;
    // Only these two values follow CSOSN, and both are passed through as given.
    protected String vBCSTRet;
    protected String vICMSSTRet;

    public String getOrig() { return orig; }
    public void setOrig(String value) { this.orig = value; }

    public String getCSOSN() { return csosn; }
    public void setCSOSN(String value) { this.csosn = value; }

    public String getVBCSTRet() { return vBCSTRet; }
    public void setVBCSTRet(String value) { this.vBCSTRet = value; }

    public String getVICMSSTRet() { return vICMSSTRet; }
    public void setVICMSSTRet(String value) { this.vICMSSTRet = value; }

}
