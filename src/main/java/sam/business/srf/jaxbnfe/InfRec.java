/*
 * Holds two text values, nRec and tMed, bound by JAXB field access and written in that order. Both
 * are kept as strings, so tMed is not treated as a number here.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"nRec", "tMed"})
public class InfRec {

    protected String nRec;
    protected String tMed;

    public String getNRec() { return nRec; }
    public void setNRec(String value) { this.nRec = value; }

    public String getTMed() { return tMed; }
    public void setTMed(String value) { this.tMed = value; }

}
