/*
 * Holds nine text values in the order tpAmb, verAplic, nRec, cStat, xMotivo, cUF, dhRecbto, cMsg,
 * xMsg, followed by any number of protNFe elements, plus a versao attribute. Status and timestamp
 * fields stay as strings, so code reading cStat or dhRecbto must parse and compare them itself.
 */
package sam.business.srf.jaxbnfe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRetConsReciNFe", propOrder = {"tpAmb", "verAplic", "nRec", "cStat", "xMotivo", "cUF", "dhRecbto", "cMsg", "xMsg", "protNFe"})
public class TRetConsReciNFe {

    protected String tpAmb;
    protected String verAplic;
    protected String nRec;
    protected String cStat;
    protected String xMotivo;
    protected String cUF;
    protected String dhRecbto;
    protected String cMsg;
    protected String xMsg;
    // This is a list, unlike the single protNFe in TRetEnviNFe; when unmarshalling, JAXB fills it
    // with one TProtNFe per protNFe element.
    protected List<TProtNFe> protNFe;
    @XmlAttribute
    protected String versao;

    public String getTpAmb() { return tpAmb; }
    public void setTpAmb(String value) { this.tpAmb = value; }

    public String getVerAplic() { return verAplic; }
    public void setVerAplic(String value) { this.verAplic = value; }

    public String getNRec() { return nRec; }
    public void setNRec(String value) { this.nRec = value; }

    public String getCStat() { return cStat; }
    public void setCStat(String value) { this.cStat = value; }

    public String getXMotivo() { return xMotivo; }
    public void setXMotivo(String value) { this.xMotivo = value; }

    public String getCUF() { return cUF; }
    public void setCUF(String value) { this.cUF = value; }

    public String getDhRecbto() { return dhRecbto; }
    public void setDhRecbto(String value) { this.dhRecbto = value; }

    public String getCMsg() { return cMsg; }
    public void setCMsg(String value) { this.cMsg = value; }

    public String getXMsg() { return xMsg; }
    public void setXMsg(String value) { this.xMsg = value; }

    // Never returns null: when no protNFe elements were read, the first call stores and returns an
    // empty list, so callers can loop without a null check.
    public List<TProtNFe> getProtNFe() {
        if (protNFe == null) protNFe = new ArrayList<TProtNFe>();
        return protNFe;
    }

    public String getVersao() { return versao; }
    public void setVersao(String value) { this.versao = value; }

}
