/*
 * JAXB holder with the same five value fields as COFINSOutr minus CST. Because every field keeps
 * its own name, no @XmlElement is needed here.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access and propOrder fix the element names and their order as vBC, pCOFINS, qBCProd,
 * vAliqProd, vCOFINS.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"vBC", "pCOFINS", "qBCProd", "vAliqProd", "vCOFINS"})
public class COFINSST {

    protected String vBC;
    protected String pCOFINS;
    protected String qBCProd;
    protected String vAliqProd;
    protected String vCOFINS;

    public String getVBC() { return vBC; }
    public void setVBC(String value) { this.vBC = value; }

    public String getPCOFINS() { return pCOFINS; }
    public void setPCOFINS(String value) { this.pCOFINS = value; }

    public String getQBCProd() { return qBCProd; }
    public void setQBCProd(String value) { this.qBCProd = value; }

    public String getVAliqProd() { return vAliqProd; }
    public void setVAliqProd(String value) { this.vAliqProd = value; }

    public String getVCOFINS() { return vCOFINS; }
    public void setVCOFINS(String value) { this.vCOFINS = value; }

}
