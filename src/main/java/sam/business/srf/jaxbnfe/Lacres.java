package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access with an anonymous type, so this class only ever appears nested inside its parent
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "nLacre")
public class Lacres {

    /**
     * No name is given, so the element name is taken from the field as nLacre, and renaming the
     * field would rename the XML element.
     */
    @XmlElement(required = true)
    protected String nLacre;

    /**
     * Obtém o valor da propriedade nLacre.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNLacre() {
        return nLacre;
    }

    /**
     * Define o valor da propriedade nLacre.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNLacre(String value) {
        this.nLacre = value;
    }

}
