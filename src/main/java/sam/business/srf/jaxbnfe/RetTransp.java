/*
 * Holds six text values written as child elements in the order vServ, vBCRet, pICMSRet, vICMSRet,
 * CFOP, cMunFG; amounts and rates stay strings, so the caller must format them.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"vServ", "vBCRet", "pICMSRet", "vICMSRet", "cfop", "cMunFG"})
public class RetTransp {

    // The class itself requires no field; a null value is simply left out when marshalled.
    protected String vServ;
    protected String vBCRet;
    protected String pICMSRet;
    protected String vICMSRet;
    // Only cfop is renamed, to the upper-case CFOP element; propOrder still names it cfop.
    @XmlElement(name = "CFOP")
    protected String cfop;
    protected String cMunFG;

    public String getVServ() { return vServ; }
    public void setVServ(String value) { this.vServ = value; }

    public String getVBCRet() { return vBCRet; }
    public void setVBCRet(String value) { this.vBCRet = value; }

    public String getPICMSRet() { return pICMSRet; }
    public void setPICMSRet(String value) { this.pICMSRet = value; }

    public String getVICMSRet() { return vICMSRet; }
    public void setVICMSRet(String value) { this.vICMSRet = value; }

    public String getCFOP() { return cfop; }
    public void setCFOP(String value) { this.cfop = value; }

    public String getCMunFG() { return cMunFG; }
    public void setCMunFG(String value) { this.cMunFG = value; }

}
