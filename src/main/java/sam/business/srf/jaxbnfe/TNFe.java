/*
 * Pairs an InfNFe with its XML Signature, written as infNFe then Signature; the signature element
 * sits in the W3C signature namespace.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TNFe", propOrder = {"infNFe", "signature"})
public class TNFe {

    protected InfNFe infNFe;
    // The namespace is set on this element itself, so Signature is qualified separately from
    // infNFe.
    @XmlElement(name = "Signature", namespace = "http://www.w3.org/2000/09/xmldsig#")
    protected SignatureType signature;

    public InfNFe getInfNFe() { return infNFe; }
    public void setInfNFe(InfNFe value) { this.infNFe = value; }

    public SignatureType getSignature() { return signature; }
    public void setSignature(SignatureType value) { this.signature = value; }

}
