/*
 * JAXB binding for the xmldsig X509DataType holding a single X509Certificate element.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "X509DataType", namespace = "http://www.w3.org/2000/09/xmldsig#", propOrder = "x509Certificate")
public class X509DataType {

    /**
     * A byte[] maps to base64Binary by default, so JAXB encodes it on output and decodes it on
     * input; the setter keeps the array reference it is given.
     */
    @XmlElement(name = "X509Certificate")
    protected byte[] x509Certificate;

    public byte[] getX509Certificate() { return x509Certificate; }
    public void setX509Certificate(byte[] value) { this.x509Certificate = value; }

}
