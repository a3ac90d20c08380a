/*
 * Binds four text values in the order orig, CSOSN, pCredSN, vCredICMSSN. Null values are left out
 * when marshalled, and nothing is parsed or checked.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"orig", "csosn", "pCredSN", "vCredICMSSN"})
public class ICMSSN101 {

    protected String orig;
    // The SN variants use a CSOSN element, from field csosn, where the other variants use CST.
    @XmlElement(name = "CSOSN")
    protected String csosn;
    protected String pCredSN;
    protected String vCredICMSSN;

    public String getOrig() { return orig; }
    public void setOrig(String value) { this.orig = value; }

    public String getCSOSN() { return csosn; }
    public void setCSOSN(String value) { this.csosn = value; }

    public String getPCredSN() { return pCredSN; }
    public void setPCredSN(String value) { this.pCredSN = value; }

    public String getVCredICMSSN() { return vCredICMSSN; }
    public void setVCredICMSSN(String value) { this.vCredICMSSN = value; }

}
