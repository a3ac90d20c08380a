/*
 * Holds one CST code and five text values bound by JAXB field access. The class computes nothing,
 * so vIPI is not derived from vBC and pIPI and must be set by the caller; for example,
 * setVIPI("10.00") is written exactly as given.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cst", "vBC", "pIPI", "qUnid", "vUnid", "vIPI"})
public class IPITrib {

    // Upper-case element name set by the annotation; the field stays lower-case for propOrder.
    @XmlElement(name = "CST")
    protected String cst;
    protected String vBC;
    protected String pIPI;
    protected String qUnid;
    protected String vUnid;
    protected String vIPI;

    public String getCST() { return cst; }
    public void setCST(String value) { this.cst = value; }

    public String getVBC() { return vBC; }
    public void setVBC(String value) { this.vBC = value; }

    public String getPIPI() { return pIPI; }
    public void setPIPI(String value) { this.pIPI = value; }

    public String getQUnid() { return qUnid; }
    public void setQUnid(String value) { this.qUnid = value; }

    public String getVUnid() { return vUnid; }
    public void setVUnid(String value) { this.vUnid = value; }

    public String getVIPI() { return vIPI; }
    public void setVIPI(String value) { this.vIPI = value; }

}
