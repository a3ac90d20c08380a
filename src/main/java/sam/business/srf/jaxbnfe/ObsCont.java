package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access with an anonymous type; propOrder lists only xTexto because xCampo is an attribute,
 * and attributes take no part in element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "xTexto")
public class ObsCont {

    /**
     * Child element whose name comes from the field, so renaming the field renames the element.
     */
    @XmlElement(required = true)
    protected String xTexto;
    /**
     * Written as an attribute on the enclosing element, not as a child; a null value drops the
     * attribute on output even though it is marked required.
     */
    @XmlAttribute(required = true)
    protected String xCampo;

    /**
     * Obtém o valor da propriedade xTexto.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXTexto() {
        return xTexto;
    }

    /**
     * Define o valor da propriedade xTexto.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXTexto(String value) {
        this.xTexto = value;
    }

    /**
     * Obtém o valor da propriedade xCampo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXCampo() {
        return xCampo;
    }

    /**
     * Define o valor da propriedade xCampo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXCampo(String value) {
        this.xCampo = value;
    }

}
