/*
 * Binds ten text values: orig and CSOSN, the six ST-suffixed fields in the ICMS10 order, then
 * pCredSN and vCredICMSSN. It declares no modBC to vICMS fields. Null values are left out when
 * marshalled.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"orig", "csosn", "modBCST", "pMVAST", "pRedBCST", "vBCST", "pICMSST", "vICMSST", "pCredSN", "vCredICMSSN"})
public class ICMSSN201 {

    protected String orig;
    @XmlElement(name = "CSOSN")
    protected String csosn;
    // The ST group follows CSOSN directly because no fields without the suffix are declared in
    // this class.
    protected String modBCST;
    protected String pMVAST;
    protected String pRedBCST;
    protected String vBCST;
    protected String pICMSST;
    protected String vICMSST;
    // pCredSN and vCredICMSSN close the element, in the same order as in ICMSSN101 and ICMSSN900.
    protected String pCredSN;
    protected String vCredICMSSN;

    public String getOrig() { return orig; }
    public void setOrig(String value) { this.orig = value; }

    public String getCSOSN() { return csosn; }
    public void setCSOSN(String value) { this.csosn = value; }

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

    public String getPCredSN() { return pCredSN; }
    public void setPCredSN(String value) { this.pCredSN = value; }

    public String getVCredICMSSN() { return vCredICMSSN; }
    public void setVCredICMSSN(String value) { this.vCredICMSSN = value; }

}
