/*
 * Holds idLote and indSinc as text elements, then a list of TNFe objects each written as an NFe
 * element, with versao as an attribute.
 */
package sam.business.srf.jaxbnfe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TEnviNFe", propOrder = {"idLote", "indSinc", "nFe"})
public class TEnviNFe {

    protected String idLote;
    protected String indSinc;
    @XmlElement(name = "NFe")
    protected List<TNFe> nFe;
    @XmlAttribute
    protected String versao;

    public String getIdLote() { return idLote; }
    public void setIdLote(String value) { this.idLote = value; }

    public String getIndSinc() { return indSinc; }
    public void setIndSinc(String value) { this.indSinc = value; }

    // Creates the list lazily and returns it live; since there is no setter, callers add TNFe
    // objects to it, and an empty list writes no NFe elements.
    public List<TNFe> getNFe() {
        if (nFe == null) nFe = new ArrayList<TNFe>();
        return nFe;
    }

    public String getVersao() { return versao; }
    public void setVersao(String value) { this.versao = value; }

}
