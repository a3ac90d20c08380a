/*
 * Carries four text values that JAXB writes as child elements in the order nFat, vOrig, vDesc,
 * vLiq, using the field names as element names. The accessors only read and write the fields.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"nFat", "vOrig", "vDesc", "vLiq"})
public class Fat {

    // All four values are plain strings: nothing is parsed, checked or formatted here, so callers
    // must supply text already in the form the XML needs.
    protected String nFat;
    protected String vOrig;
    protected String vDesc;
    protected String vLiq;

    public String getNFat() { return nFat; }
    public void setNFat(String value) { this.nFat = value; }

    public String getVOrig() { return vOrig; }
    public void setVOrig(String value) { this.vOrig = value; }

    public String getVDesc() { return vDesc; }
    public void setVDesc(String value) { this.vDesc = value; }

    public String getVLiq() { return vLiq; }
    public void setVLiq(String value) { this.vLiq = value; }

}
