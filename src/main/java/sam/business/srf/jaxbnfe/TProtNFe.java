/*
 * Holds an InfProt element and a Signature in the W3C signature namespace, written in that element
 * order, plus a versao attribute.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TProtNFe", propOrder = {"infProt", "signature"})
public class TProtNFe {

    protected InfProt infProt;
    // Uses the same SignatureType as TNFe; TRetEnviNFe and TNfeProc each hold a single TProtNFe,
    // while TRetConsReciNFe holds a list of them.
    @XmlElement(name = "Signature", namespace = "http://www.w3.org/2000/09/xmldsig#")
    protected SignatureType signature;
    @XmlAttribute
    protected String versao;

    public InfProt getInfProt() { return infProt; }
    public void setInfProt(InfProt value) { this.infProt = value; }

    public SignatureType getSignature() { return signature; }
    public void setSignature(SignatureType value) { this.signature = value; }

    public String getVersao() { return versao; }
    public void setVersao(String value) { this.versao = value; }

}
