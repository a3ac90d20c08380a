/*
 * Holds tpAmb and nRec as child elements in that order, with versao written as an attribute of the
 * element; all three are plain strings.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TConsReciNFe", propOrder = {"tpAmb", "nRec"})
public class TConsReciNFe {

    protected String tpAmb;
    protected String nRec;
    // @XmlAttribute without a name uses the field name, so the attribute is written as versao.
    @XmlAttribute
    protected String versao;

    public String getTpAmb() { return tpAmb; }
    public void setTpAmb(String value) { this.tpAmb = value; }

    public String getNRec() { return nRec; }
    public void setNRec(String value) { this.nRec = value; }

    public String getVersao() { return versao; }
    public void setVersao(String value) { this.versao = value; }

}
