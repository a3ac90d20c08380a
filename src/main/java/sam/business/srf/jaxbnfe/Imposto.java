/*
 * Gathers one text value and eight nested groups, each bound by JAXB to an upper-case element name
 * through @XmlElement. The class only holds references: it does not derive vTotTrib from the
 * nested groups or check which groups are set. Every non-null one is written in propOrder
 * sequence.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"vTotTrib", "icms", "ipi", "ii", "issqn", "pis", "pisst", "cofins", "cofinsst"})
public class Imposto {

    protected String vTotTrib;
    // These annotations are needed because the lower-case field names would otherwise become the
    // element names.
    @XmlElement(name = "ICMS")
    protected ICMS icms;
    @XmlElement(name = "IPI")
    protected IPI ipi;
    @XmlElement(name = "II")
    protected II ii;
    @XmlElement(name = "ISSQN")
    protected ISSQN issqn;
    @XmlElement(name = "PIS")
    protected PIS pis;
    @XmlElement(name = "PISST")
    protected PISST pisst;
    @XmlElement(name = "COFINS")
    protected COFINS cofins;
    @XmlElement(name = "COFINSST")
    protected COFINSST cofinsst;

    public String getVTotTrib() { return vTotTrib; }
    public void setVTotTrib(String value) { this.vTotTrib = value; }

    public ICMS getICMS() { return icms; }
    public void setICMS(ICMS value) { this.icms = value; }

    public IPI getIPI() { return ipi; }
    public void setIPI(IPI value) { this.ipi = value; }

    public II getII() { return ii; }
    public void setII(II value) { this.ii = value; }

    public ISSQN getISSQN() { return issqn; }
    public void setISSQN(ISSQN value) { this.issqn = value; }

    public PIS getPIS() { return pis; }
    public void setPIS(PIS value) { this.pis = value; }

    public PISST getPISST() { return pisst; }
    public void setPISST(PISST value) { this.pisst = value; }

    public COFINS getCOFINS() { return cofins; }
    public void setCOFINS(COFINS value) { this.cofins = value; }

    public COFINSST getCOFINSST() { return cofinsst; }
    public void setCOFINSST(COFINSST value) { this.cofinsst = value; }

}
