/*
 * Holds a CST code and five text values bound by JAXB field access and written in propOrder
 * sequence. It carries both the vBC/pPIS and the qBCProd/vAliqProd fields. The class does not
 * require one pair or the other, so every non-null field is written.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cst", "vBC", "pPIS", "qBCProd", "vAliqProd", "vPIS"})
public class PISOutr {

    // The upper-case CST name comes from this annotation; propOrder refers to the field as cst.
    @XmlElement(name = "CST")
    protected String cst;
    protected String vBC;
    protected String pPIS;
    protected String qBCProd;
    protected String vAliqProd;
    protected String vPIS;

    public String getCST() { return cst; }
    public void setCST(String value) { this.cst = value; }

    public String getVBC() { return vBC; }
    public void setVBC(String value) { this.vBC = value; }

    public String getPPIS() { return pPIS; }
    public void setPPIS(String value) { this.pPIS = value; }

    public String getQBCProd() { return qBCProd; }
    public void setQBCProd(String value) { this.qBCProd = value; }

    public String getVAliqProd() { return vAliqProd; }
    public void setVAliqProd(String value) { this.vAliqProd = value; }

    public String getVPIS() { return vPIS; }
    public void setVPIS(String value) { this.vPIS = value; }

}
