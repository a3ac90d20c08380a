/*
 * Holds eleven text elements for JAXB. Every value stays a String: dates such as dEmi and dPag and
 * amounts such as vDAR are neither parsed nor checked. Getters and setters only read and write the
 * fields.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists Java field names, not element names, so cnpj and uf appear here in lower case
 * even though they are written as CNPJ and UF.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cnpj", "xOrgao", "matr", "xAgente", "fone", "uf", "nDAR", "dEmi", "vDAR", "repEmi", "dPag"})
public class Avulsa {

    // Without this name the element would be written as lower-case cnpj, taken from the field.
    @XmlElement(name = "CNPJ")
    protected String cnpj;
    protected String xOrgao;
    protected String matr;
    protected String xAgente;
    protected String fone;
    // Same renaming as CNPJ: the field is uf, the element is UF.
    @XmlElement(name = "UF")
    protected String uf;
    // Fields with no @XmlElement, such as nDAR, keep their field name as the element name,
    // including its mixed case.
    protected String nDAR;
    protected String dEmi;
    protected String vDAR;
    protected String repEmi;
    protected String dPag;

    public String getCNPJ() { return cnpj; }
    public void setCNPJ(String value) { this.cnpj = value; }

    public String getXOrgao() { return xOrgao; }
    public void setXOrgao(String value) { this.xOrgao = value; }

    public String getMatr() { return matr; }
    public void setMatr(String value) { this.matr = value; }

    public String getXAgente() { return xAgente; }
    public void setXAgente(String value) { this.xAgente = value; }

    public String getFone() { return fone; }
    public void setFone(String value) { this.fone = value; }

    public String getUF() { return uf; }
    public void setUF(String value) { this.uf = value; }

    public String getNDAR() { return nDAR; }
    public void setNDAR(String value) { this.nDAR = value; }

    public String getDEmi() { return dEmi; }
    public void setDEmi(String value) { this.dEmi = value; }

    public String getVDAR() { return vDAR; }
    public void setVDAR(String value) { this.vDAR = value; }

    public String getRepEmi() { return repEmi; }
    public void setRepEmi(String value) { this.repEmi = value; }

    public String getDPag() { return dPag; }
    public void setDPag(String value) { this.dPag = value; }

}
