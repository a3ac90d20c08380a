/*
 * Nested holder that Comb reaches through getCIDE. It has three text elements, written in the
 * order of propOrder and never converted to numbers.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the three fields directly, and each element keeps its field's name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"qBCProd", "vAliqProd", "vCIDE"})
public class CIDE {

    protected String qBCProd;
    protected String vAliqProd;
    protected String vCIDE;

    public String getQBCProd() { return qBCProd; }
    public void setQBCProd(String value) { this.qBCProd = value; }

    public String getVAliqProd() { return vAliqProd; }
    public void setVAliqProd(String value) { this.vAliqProd = value; }

    public String getVCIDE() { return vCIDE; }
    public void setVCIDE(String value) { this.vCIDE = value; }

}
