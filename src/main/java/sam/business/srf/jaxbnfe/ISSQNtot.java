/*
 * Holds five text values bound by JAXB field access and written in propOrder sequence. Null fields
 * are dropped on marshal, and no value is computed from any other object.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"vServ", "vBC", "vISS", "vPIS", "vCOFINS"})
public class ISSQNtot {

    protected String vServ;
    protected String vBC;
    protected String vISS;
    protected String vPIS;
    protected String vCOFINS;

    public String getVServ() { return vServ; }
    public void setVServ(String value) { this.vServ = value; }

    public String getVBC() { return vBC; }
    public void setVBC(String value) { this.vBC = value; }

    public String getVISS() { return vISS; }
    public void setVISS(String value) { this.vISS = value; }

    public String getVPIS() { return vPIS; }
    public void setVPIS(String value) { this.vPIS = value; }

    public String getVCOFINS() { return vCOFINS; }
    public void setVCOFINS(String value) { this.vCOFINS = value; }

}
