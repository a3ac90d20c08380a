/*
 * Holds five text values that JAXB binds to child elements, written in the order given by
 * propOrder. With FIELD access JAXB reads and writes the fields directly, so getter names such as
 * getUFEmbarq play no part in the XML, and the accessors only copy values in and out. A field left
 * null is left out when marshalled and stays null when its element is absent on unmarshal.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"ufEmbarq", "xLocEmbarq", "ufSaidaPais", "xLocExporta", "xLocDespacho"})
public class Exporta {

    // propOrder lists the Java field name ufEmbarq while the element is written as UFEmbarq, so
    // renaming this field also needs a propOrder change, or JAXB rejects the class when the
    // context is built.
    @XmlElement(name = "UFEmbarq")
    protected String ufEmbarq;
    // Without @XmlElement the element name is the field name itself, so this value is written as
    // xLocEmbarq.
    protected String xLocEmbarq;
    // Renamed the same way as ufEmbarq: field ufSaidaPais, element UFSaidaPais.
    @XmlElement(name = "UFSaidaPais")
    protected String ufSaidaPais;
    protected String xLocExporta;
    protected String xLocDespacho;

    public String getUFEmbarq() { return ufEmbarq; }
    public void setUFEmbarq(String value) { this.ufEmbarq = value; }

    public String getXLocEmbarq() { return xLocEmbarq; }
    public void setXLocEmbarq(String value) { this.xLocEmbarq = value; }

    public String getUFSaidaPais() { return ufSaidaPais; }
    public void setUFSaidaPais(String value) { this.ufSaidaPais = value; }

    public String getXLocExporta() { return xLocExporta; }
    public void setXLocExporta(String value) { this.xLocExporta = value; }

    public String getXLocDespacho() { return xLocDespacho; }
    public void setXLocDespacho(String value) { this.xLocDespacho = value; }

}
