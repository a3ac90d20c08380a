/*
 * JAXB holder of six text elements and a repeated Adi group written last. Dates such as dDI and
 * dDesemb stay as unparsed Strings.
 */
package sam.business.srf.jaxbnfe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder places the adi entries after cExportador, so they always follow the text fields in the
 * output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"nDI", "dDI", "xLocDesemb", "ufDesemb", "dDesemb", "cExportador", "adi"})
public class DI {

    protected String nDI;
    protected String dDI;
    protected String xLocDesemb;
    // Field ufDesemb is written as element UFDesemb.
    @XmlElement(name = "UFDesemb")
    protected String ufDesemb;
    protected String dDesemb;
    protected String cExportador;
    // Each Adi in this list becomes one adi element.
    protected List<Adi> adi;

    public String getNDI() { return nDI; }
    public void setNDI(String value) { this.nDI = value; }

    public String getDDI() { return dDI; }
    public void setDDI(String value) { this.dDI = value; }

    public String getXLocDesemb() { return xLocDesemb; }
    public void setXLocDesemb(String value) { this.xLocDesemb = value; }

    public String getUFDesemb() { return ufDesemb; }
    public void setUFDesemb(String value) { this.ufDesemb = value; }

    public String getDDesemb() { return dDesemb; }
    public void setDDesemb(String value) { this.dDesemb = value; }

    public String getCExportador() { return cExportador; }
    public void setCExportador(String value) { this.cExportador = value; }

    // Creates the list on first call, so callers never get null. Entries are added through the
    // returned list, as there is no setter.
    public List<Adi> getAdi() {
        if (adi == null) adi = new ArrayList<Adi>();
        return adi;
    }

}
