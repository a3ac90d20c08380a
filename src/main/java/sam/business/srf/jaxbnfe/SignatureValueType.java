/*
 * Maps an element whose text content is the signature bytes, base64-encoded by JAXB, with an
 * optional Id attribute.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignatureValueType", namespace = "http://www.w3.org/2000/09/xmldsig#", propOrder = "value")
public class SignatureValueType {

    @XmlValue
    protected byte[] value;
    @XmlAttribute(name = "Id")
    protected String id;

    public byte[] getValue() { return value; }
    public void setValue(byte[] value) { this.value = value; }

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }

}
