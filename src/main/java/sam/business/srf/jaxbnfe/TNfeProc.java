/*
 * Joins a TNFe, written as the NFe element, with the TProtNFe that follows it, plus a versao
 * attribute; both children are single objects, not lists.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TNfeProc", propOrder = {"nFe", "protNFe"})
public class TNfeProc {

    // Renamed to NFe so the element matches the name used for the same type in TEnviNFe.
    @XmlElement(name = "NFe")
    protected TNFe nFe;
    protected TProtNFe protNFe;
    @XmlAttribute
    protected String versao;

    public TNFe getNFe() { return nFe; }
    public void setNFe(TNFe value) { this.nFe = value; }

    public TProtNFe getProtNFe() { return protNFe; }
    public void setProtNFe(TProtNFe value) { this.protNFe = value; }

    public String getVersao() { return versao; }
    public void setVersao(String value) { this.versao = value; }

}
