/*
 * Binds fifteen text values: the same first thirteen as ICMS90, with vBC before pRedBC, followed
 * by pBCOp and UFST instead of vICMSDeson and motDesICMS. JAXB writes them in propOrder order, and
 * null values are left out. Getters and setters only move strings.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"orig", "cst", "modBC", "vBC", "pRedBC", "pICMS", "vICMS", "modBCST", "pMVAST", "pRedBCST", "vBCST", "pICMSST", "vICMSST", "pBCOp", "ufst"})
public class ICMSPart {

    protected String orig;
    @XmlElement(name = "CST")
    protected String cst;
    protected String modBC;
    // vBC comes before pRedBC here, matching ICMS90 and ICMSSN900, not ICMS70.
    protected String vBC;
    protected String pRedBC;
    protected String pICMS;
    protected String vICMS;
    protected String modBCST;
    protected String pMVAST;
    protected String pRedBCST;
    protected String vBCST;
    protected String pICMSST;
    protected String vICMSST;
    // pBCOp and UFST are the last two elements, so they always follow vICMSST.
    protected String pBCOp;
    // The field ufst is written as the element UFST. propOrder must use the field spelling ufst,
    // and the accessor pair is getUFST and setUFST.
    @XmlElement(name = "UFST")
    protected String ufst;

    public String getOrig() { return orig; }
    public void setOrig(String value) { this.orig = value; }

    public String getCST() { return cst; }
    public void setCST(String value) { this.cst = value; }

    public String getModBC() { return modBC; }
    public void setModBC(String value) { this.modBC = value; }

    public String getVBC() { return vBC; }
    public void setVBC(String value) { this.vBC = value; }

    public String getPRedBC() { return pRedBC; }
    public void setPRedBC(String value) { this.pRedBC = value; }

    public String getPICMS() { return pICMS; }
    public void setPICMS(String value) { this.pICMS = value; }

    public String getVICMS() { return vICMS; }
    public void setVICMS(String value) { this.vICMS = value; }

    public String getModBCST() { return modBCST; }
    public void setModBCST(String value) { this.modBCST = value; }

    public String getPMVAST() { return pMVAST; }
    public void setPMVAST(String value) { this.pMVAST = value; }

    public String getPRedBCST() { return pRedBCST; }
    public void setPRedBCST(String value) { this.pRedBCST = value; }

    public String getVBCST() { return vBCST; }
    public void setVBCST(String value) { this.vBCST = value; }

    public String getPICMSST() { return pICMSST; }
    public void setPICMSST(String value) { this.pICMSST = value; }

    public String getVICMSST() { return vICMSST; }
    public void setVICMSST(String value) { this.vICMSST = value; }

    public String getPBCOp() { return pBCOp; }
    public void setPBCOp(String value) { this.pBCOp = value; }

    public String getUFST() { return ufst; }
    public void setUFST(String value) { this.ufst = value; }

}
