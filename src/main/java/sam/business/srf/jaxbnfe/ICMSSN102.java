/*
 * Binds only orig and CSOSN, in that order, the smallest of the SN variants.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"orig", "csosn"})
public class ICMSSN102 {

    protected String orig;
    // The field csosn maps to the element CSOSN through this annotation.
    @XmlElement(name = "CSOSN")
    protected String csosn;

    public String getOrig() { return orig; }
    public void setOrig(String value) { this.orig = value; }

    public String getCSOSN() { return csosn; }
    public void setCSOSN(String value) { this.csosn = value; }

}
