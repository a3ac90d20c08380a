/*
 * Binds ten text values in the order orig, CST, modBC, pRedBC, vBC, pICMS, vICMSOp, pDif,
 * vICMSDif, vICMS. It has no ST-suffixed or vICMSDeson fields. Values are stored as given, and
 * null ones are left out.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"orig", "cst", "modBC", "pRedBC", "vBC", "pICMS", "vICMSOp", "pDif", "vICMSDif", "vICMS"})
public class ICMS51 {

    protected String orig;
    @XmlElement(name = "CST")
    protected String cst;
    protected String modBC;
    protected String pRedBC;
    protected String vBC;
    protected String pICMS;
    // vICMSOp, pDif and vICMSDif sit between pICMS and vICMS. Only this class declares them.
    protected String vICMSOp;
    protected String pDif;
    protected String vICMSDif;
    // vICMS is the last element here, unlike ICMS00, where it follows pICMS directly.
    protected String vICMS;

    public String getOrig() { return orig; }
    public void setOrig(String value) { this.orig = value; }

    public String getCST() { return cst; }
    public void setCST(String value) { this.cst = value; }

    public String getModBC() { return modBC; }
    public void setModBC(String value) { this.modBC = value; }

    public String getPRedBC() { return pRedBC; }
    public void setPRedBC(String value) { this.pRedBC = value; }

    public String getVBC() { return vBC; }
    public void setVBC(String value) { this.vBC = value; }

    public String getPICMS() { return pICMS; }
    public void setPICMS(String value) { this.pICMS = value; }

    public String getVICMSOp() { return vICMSOp; }
    public void setVICMSOp(String value) { this.vICMSOp = value; }

    public String getPDif() { return pDif; }
    public void setPDif(String value) { this.pDif = value; }

    public String getVICMSDif() { return vICMSDif; }
    public void setVICMSDif(String value) { this.vICMSDif = value; }

    public String getVICMS() { return vICMS; }
    public void setVICMS(String value) { this.vICMS = value; }

}
