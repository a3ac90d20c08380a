/*
 * JAXB binding for a vehicle element holding three text children, written in the order placa, UF,
 * RNTC.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TVeiculo", propOrder = {"placa", "uf", "rntc"})
public class TVeiculo {

    protected String placa;
    // Field access binds these fields directly; uf and rntc get upper-case element names, while
    // placa keeps its field name as its element name.
    @XmlElement(name = "UF")
    protected String uf;
    @XmlElement(name = "RNTC")
    protected String rntc;

    public String getPlaca() { return placa; }
    public void setPlaca(String value) { this.placa = value; }

    public String getUF() { return uf; }
    public void setUF(String value) { this.uf = value; }

    public String getRNTC() { return rntc; }
    public void setRNTC(String value) { this.rntc = value; }

}
