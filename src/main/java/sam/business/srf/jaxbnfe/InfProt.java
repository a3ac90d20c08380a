/*
 * Holds nine text values, one binary value and an Id attribute, bound by JAXB field access.
 * Elements are written in propOrder sequence, while Id goes on the enclosing element as an
 * attribute rather than as a child.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"tpAmb", "verAplic", "chNFe", "dhRecbto", "nProt", "digVal", "cStat", "xMotivo", "cMsg", "xMsg"})
public class InfProt {

    protected String tpAmb;
    protected String verAplic;
    protected String chNFe;
    protected String dhRecbto;
    protected String nProt;
    // JAXB binds a byte[] field as base64 text. On unmarshal the element's base64 content is
    // decoded into bytes, and on marshal the bytes are encoded back.
    protected byte[] digVal;
    protected String cStat;
    protected String xMotivo;
    protected String cMsg;
    protected String xMsg;
    @XmlAttribute(name = "Id")
    protected String id;

    public String getTpAmb() { return tpAmb; }
    public void setTpAmb(String value) { this.tpAmb = value; }

    public String getVerAplic() { return verAplic; }
    public void setVerAplic(String value) { this.verAplic = value; }

    public String getChNFe() { return chNFe; }
    public void setChNFe(String value) { this.chNFe = value; }

    public String getDhRecbto() { return dhRecbto; }
    public void setDhRecbto(String value) { this.dhRecbto = value; }

    public String getNProt() { return nProt; }
    public void setNProt(String value) { this.nProt = value; }

    // Returns the array the field holds, not a copy, so changes made by the caller alter this
    // object's value; the setter likewise keeps the caller's array.
    public byte[] getDigVal() { return digVal; }
    public void setDigVal(byte[] value) { this.digVal = value; }

    public String getCStat() { return cStat; }
    public void setCStat(String value) { this.cStat = value; }

    public String getXMotivo() { return xMotivo; }
    public void setXMotivo(String value) { this.xMotivo = value; }

    public String getCMsg() { return cMsg; }
    public void setCMsg(String value) { this.cMsg = value; }

    public String getXMsg() { return xMsg; }
    public void setXMsg(String value) { this.xMsg = value; }

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }

}
