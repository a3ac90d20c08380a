/*
 * Roots an XML Signature block in the W3C signature namespace, linking SignedInfoType,
 * SignatureValueType and KeyInfoType in that element order, plus an optional Id attribute. TNFe
 * and TProtNFe each hold one of these under a Signature element.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignatureType", namespace = "http://www.w3.org/2000/09/xmldsig#", propOrder = {"signedInfo", "signatureValue", "keyInfo"})
public class SignatureType {

    // propOrder puts SignedInfo first; in XML Signature the SignatureValue is computed over
    // SignedInfo, so altering SignedInfo after the value is set leaves the two out of step.
    @XmlElement(name = "SignedInfo")
    protected SignedInfoType signedInfo;
    @XmlElement(name = "SignatureValue")
    protected SignatureValueType signatureValue;
    @XmlElement(name = "KeyInfo")
    protected KeyInfoType keyInfo;
    @XmlAttribute(name = "Id")
    protected String id;

    public SignedInfoType getSignedInfo() { return signedInfo; }
    public void setSignedInfo(SignedInfoType value) { this.signedInfo = value; }

    public SignatureValueType getSignatureValue() { return signatureValue; }
    public void setSignatureValue(SignatureValueType value) { this.signatureValue = value; }

    public KeyInfoType getKeyInfo() { return keyInfo; }
    public void setKeyInfo(KeyInfoType value) { this.keyInfo = value; }

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }

}
