package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the fields directly rather than the getters, so renaming a field changes nothing in the
 * XML while the element name is fixed by the annotation; an empty type name makes this an
 * anonymous type nested in its parent element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "cst")
public class COFINSNT {

    /**
     * Marshals as the upper-case CST element; required only marks the schema, so a null value is
     * simply omitted when writing.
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
