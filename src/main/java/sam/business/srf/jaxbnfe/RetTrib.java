/*
 * Holds seven text values written as child elements in the fixed order vRetPIS, vRetCOFINS,
 * vRetCSLL, vBCIRRF, vIRRF, vBCRetPrev, vRetPrev; each uses its field name as the element name,
 * since none has @XmlElement.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty type name makes this an anonymous type, usable only as the content of the element that
 * encloses it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"vRetPIS", "vRetCOFINS", "vRetCSLL", "vBCIRRF", "vIRRF", "vBCRetPrev", "vRetPrev"})
public class RetTrib {

    // Values are kept as strings, so no sum, range or decimal format is checked here; an unset
    // field stays null and produces no element.
    protected String vRetPIS;
    protected String vRetCOFINS;
    protected String vRetCSLL;
    protected String vBCIRRF;
    protected String vIRRF;
    protected String vBCRetPrev;
    protected String vRetPrev;

    public String getVRetPIS() { return vRetPIS; }
    public void setVRetPIS(String value) { this.vRetPIS = value; }

    public String getVRetCOFINS() { return vRetCOFINS; }
    public void setVRetCOFINS(String value) { this.vRetCOFINS = value; }

    public String getVRetCSLL() { return vRetCSLL; }
    public void setVRetCSLL(String value) { this.vRetCSLL = value; }

    public String getVBCIRRF() { return vBCIRRF; }
    public void setVBCIRRF(String value) { this.vBCIRRF = value; }

    public String getVIRRF() { return vIRRF; }
    public void setVIRRF(String value) { this.vIRRF = value; }

    public String getVBCRetPrev() { return vBCRetPrev; }
    public void setVBCRetPrev(String value) { this.vBCRetPrev = value; }

    public String getVRetPrev() { return vRetPrev; }
    public void setVRetPrev(String value) { this.vRetPrev = value; }

}
