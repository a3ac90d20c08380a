package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds fields directly as an anonymous nested type; the XML element name comes from the
 * annotation, not from the field name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "cst")
public class IPINT {

    /**
     * Written as the upper-case CST element; a null value is left out of the output rather than
     * rejected.
     */
    @XmlElement(name = "CST", required = true)
    protected String cst;

    /**
     * Obtém o valor da propriedade cst.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCST() {
        return cst;
    }

    /**
     * Define o valor da propriedade cst.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCST(String value) {
        this.cst = value;
    }

}
