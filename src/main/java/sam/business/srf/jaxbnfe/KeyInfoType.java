/*
 * Binds an element holding one X509Data child and an Id attribute, using JAXB field access. The
 * attribute is written only when it is set.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KeyInfoType", namespace = "http://www.w3.org/2000/09/xmldsig#", propOrder = "x509Data")
public class KeyInfoType {

    @XmlElement(name = "X509Data")
    protected X509DataType x509Data;
    @XmlAttribute(name = "Id")
    protected String id;

    public X509DataType getX509Data() { return x509Data; }
    public void setX509Data(X509DataType value) { this.x509Data = value; }

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }

}
