/*
 * Plain JAXB holder of three text elements, nDup, dVenc and vDup. Cobr keeps a list of these.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The due date dVenc and the amount vDup stay as unparsed Strings, and the elements take their
 * field names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"nDup", "dVenc", "vDup"})
public class Dup {

    protected String nDup;
    protected String dVenc;
    protected String vDup;

    public String getNDup() { return nDup; }
    public void setNDup(String value) { this.nDup = value; }

    public String getDVenc() { return dVenc; }
    public void setDVenc(String value) { this.dVenc = value; }

    public String getVDup() { return vDup; }
    public void setVDup(String value) { this.vDup = value; }

}
