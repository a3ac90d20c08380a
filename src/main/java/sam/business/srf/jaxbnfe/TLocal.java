/*
 * Holds nine text values written in the order CNPJ, CPF, xLgr, nro, xCpl, xBairro, cMun, xMun, UF;
 * unlike TEndereco it has no cep, cPais, xPais or fone fields.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TLocal", propOrder = {"cnpj", "cpf", "xLgr", "nro", "xCpl", "xBairro", "cMun", "xMun", "uf"})
public class TLocal {

    // cnpj and cpf are independent fields; nothing here stops both being set or both left null,
    // and each one that is set is written as its own element.
    @XmlElement(name = "CNPJ")
    protected String cnpj;
    @XmlElement(name = "CPF")
    protected String cpf;
    // Fields without @XmlElement use their Java names as element names, such as xLgr and nro.
    protected String xLgr;
    protected String nro;
    protected String xCpl;
    protected String xBairro;
    protected String cMun;
    protected String xMun;
    @XmlElement(name = "UF")
    protected String uf;

    public String getCNPJ() { return cnpj; }
    public void setCNPJ(String value) { this.cnpj = value; }

    public String getCPF() { return cpf; }
    public void setCPF(String value) { this.cpf = value; }

    public String getXLgr() { return xLgr; }
    public void setXLgr(String value) { this.xLgr = value; }

    public String getNro() { return nro; }
    public void setNro(String value) { this.nro = value; }

    public String getXCpl() { return xCpl; }
    public void setXCpl(String value) { this.xCpl = value; }

    public String getXBairro() { return xBairro; }
    public void setXBairro(String value) { this.xBairro = value; }

    public String getCMun() { return cMun; }
    public void setCMun(String value) { this.cMun = value; }

    public String getXMun() { return xMun; }
    public void setXMun(String value) { this.xMun = value; }

    public String getUF() { return uf; }
    public void setUF(String value) { this.uf = value; }

}
