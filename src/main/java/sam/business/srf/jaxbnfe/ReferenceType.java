/*
 * Binds a Reference entry of an XML Signature in the W3C signature namespace: three child
 * elements, Transforms, DigestMethod and DigestValue in that order, plus the Id, URI and Type
 * attributes. SignedInfoType holds one of these.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReferenceType", namespace = "http://www.w3.org/2000/09/xmldsig#", propOrder = {"transforms", "digestMethod", "digestValue"})
public class ReferenceType {

    @XmlElement(name = "Transforms")
    protected TransformsType transforms;
    @XmlElement(name = "DigestMethod")
    protected DigestMethod digestMethod;
    // JAXB writes a byte array as base64 text by default, so callers set raw digest bytes, not an
    // encoded string; the setter stores the array reference it is given.
    @XmlElement(name = "DigestValue")
    protected byte[] digestValue;
    // Attributes are not listed in propOrder, which only orders elements.
    @XmlAttribute(name = "Id")
    protected String id;
    @XmlAttribute(name = "URI")
    protected String uri;
    @XmlAttribute(name = "Type")
    protected String type;

    public TransformsType getTransforms() { return transforms; }
    public void setTransforms(TransformsType value) { this.transforms = value; }

    public DigestMethod getDigestMethod() { return digestMethod; }
    public void setDigestMethod(DigestMethod value) { this.digestMethod = value; }

    public byte[] getDigestValue() { return digestValue; }
    public void setDigestValue(byte[] value) { this.digestValue = value; }

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }

    public String getURI() { return uri; }
    public void setURI(String value) { this.uri = value; }

    public String getType() { return type; }
    public void setType(String value) { this.type = value; }

}
