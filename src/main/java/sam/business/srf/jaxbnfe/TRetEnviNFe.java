/*
 * Holds six text elements, tpAmb, verAplic, cStat, xMotivo, cUF and dhRecbto, then an InfRec and a
 * single TProtNFe, plus a versao attribute. Either nested object may be absent, in which case its
 * getter returns null, so callers must check both before use.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRetEnviNFe", propOrder = {"tpAmb", "verAplic", "cStat", "xMotivo", "cUF", "dhRecbto", "infRec", "protNFe"})
public class TRetEnviNFe {

    // cStat and the other values are kept as text; nothing here interprets them.
    protected String tpAmb;
    protected String verAplic;
    protected String cStat;
    protected String xMotivo;
    protected String cUF;
    protected String dhRecbto;
    protected InfRec infRec;
    // This is a single TProtNFe, not a list; the getter returns the field directly and does not
    // create one, unlike the list getter in TRetConsReciNFe.
    protected TProtNFe protNFe;
    @XmlAttribute
    protected String versao;

    public String getTpAmb() { return tpAmb; }
    public void setTpAmb(String value) { this.tpAmb = value; }

    public String getVerAplic() { return verAplic; }
    public void setVerAplic(String value) { this.verAplic = value; }

    public String getCStat() { return cStat; }
    public void setCStat(String value) { this.cStat = value; }

    public String getXMotivo() { return xMotivo; }
    public void setXMotivo(String value) { this.xMotivo = value; }

    public String getCUF() { return cUF; }
    public void setCUF(String value) { this.cUF = value; }

    public String getDhRecbto() { return dhRecbto; }
    public void setDhRecbto(String value) { this.dhRecbto = value; }

    public InfRec getInfRec() { return infRec; }
    public void setInfRec(InfRec value) { this.infRec = value; }

    public TProtNFe getProtNFe() { return protNFe; }
    public void setProtNFe(TProtNFe value) { this.protNFe = value; }

    public String getVersao() { return versao; }
    public void setVersao(String value) { this.versao = value; }

}
