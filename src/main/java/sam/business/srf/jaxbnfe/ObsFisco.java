package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Same shape as ObsCont: one text element plus a required xCampo attribute, which is left out of
 * propOrder because it is an attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "xTexto")
public class ObsFisco {

    /**
     * Child element named after the field; keep the field name fixed to keep the XML name.
     */
    @XmlElement(required = true)
    protected String xTexto;
    /**
     * Serialised as an attribute of the parent element; null is omitted rather than checked when
     * marshalling.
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
