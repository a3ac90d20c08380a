/*
 * Holds two text values, nProc then indProc, which JAXB binds through field access as child
 * elements in that order; both stay null, and are left out of the XML, until set.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"nProc", "indProc"})
public class ProcRef {

    protected String nProc;
    protected String indProc;

    public String getNProc() { return nProc; }
    public void setNProc(String value) { this.nProc = value; }

    public String getIndProc() { return indProc; }
    public void setIndProc(String value) { this.indProc = value; }

}
