/*
 * Binds the signed part of an XML Signature: CanonicalizationMethod, SignatureMethod and one
 * Reference, written in that order in the W3C signature namespace, with an optional Id attribute.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignedInfoType", namespace = "http://www.w3.org/2000/09/xmldsig#", propOrder = {"canonicalizationMethod", "signatureMethod", "reference"})
public class SignedInfoType {

    // CanonicalizationMethod and SignatureMethod are separate classes; SignatureMethod carries
    // only an Algorithm attribute.
    @XmlElement(name = "CanonicalizationMethod")
    protected CanonicalizationMethod canonicalizationMethod;
    @XmlElement(name = "SignatureMethod")
    protected SignatureMethod signatureMethod;
    // Holds one ReferenceType rather than a list, so this object can carry only one Reference
    // element.
    @XmlElement(name = "Reference")
    protected ReferenceType reference;
    @XmlAttribute(name = "Id")
    protected String id;

    public CanonicalizationMethod getCanonicalizationMethod() { return canonicalizationMethod; }
    public void setCanonicalizationMethod(CanonicalizationMethod value) { this.canonicalizationMethod = value; }

    public SignatureMethod getSignatureMethod() { return signatureMethod; }
    public void setSignatureMethod(SignatureMethod value) { this.signatureMethod = value; }

    public ReferenceType getReference() { return reference; }
    public void setReference(ReferenceType value) { this.reference = value; }

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }

}
