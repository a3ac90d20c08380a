/*
 * Holds six text values bound by JAXB field access and written in propOrder order. Nothing is
 * validated or converted. Because cMunFG and the other values are kept as strings, any leading
 * zeros the caller sets survive into the XML unchanged.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"vBC", "vAliq", "vISSQN", "cMunFG", "cListServ", "cSitTrib"})
public class ISSQN {

    protected String vBC;
    protected String vAliq;
    protected String vISSQN;
    protected String cMunFG;
    protected String cListServ;
    protected String cSitTrib;

    public String getVBC() { return vBC; }
    public void setVBC(String value) { this.vBC = value; }

    public String getVAliq() { return vAliq; }
    public void setVAliq(String value) { this.vAliq = value; }

    public String getVISSQN() { return vISSQN; }
    public void setVISSQN(String value) { this.vISSQN = value; }

    public String getCMunFG() { return cMunFG; }
    public void setCMunFG(String value) { this.cMunFG = value; }

    public String getCListServ() { return cListServ; }
    public void setCListServ(String value) { this.cListServ = value; }

    public String getCSitTrib() { return cSitTrib; }
    public void setCSitTrib(String value) { this.cSitTrib = value; }

}
