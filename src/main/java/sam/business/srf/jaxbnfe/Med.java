/*
 * Holds five text values bound by JAXB field access and written in propOrder order. dFab and dVal
 * are stored as strings with no parsing, so their format is whatever the caller sets, and vPMC is
 * not calculated.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"nLote", "qLote", "dFab", "dVal", "vPMC"})
public class Med {

    protected String nLote;
    protected String qLote;
    protected String dFab;
    protected String dVal;
    protected String vPMC;

    public String getNLote() { return nLote; }
    public void setNLote(String value) { this.nLote = value; }

    public String getQLote() { return qLote; }
    public void setQLote(String value) { this.qLote = value; }

    public String getDFab() { return dFab; }
    public void setDFab(String value) { this.dFab = value; }

    public String getDVal() { return dVal; }
    public void setDVal(String value) { this.dVal = value; }

    public String getVPMC() { return vPMC; }
    public void setVPMC(String value) { this.vPMC = value; }

}
