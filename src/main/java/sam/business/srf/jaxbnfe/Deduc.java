/*
 * Plain JAXB holder of two text elements, xDed and vDed. Cana keeps a list of these.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding uses the fields, so element names match them exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"xDed", "vDed"})
public class Deduc {

    protected String xDed;
    protected String vDed;

    public String getXDed() { return xDed; }
    public void setXDed(String value) { this.xDed = value; }

    public String getVDed() { return vDed; }
    public void setVDed(String value) { this.vDed = value; }

}
