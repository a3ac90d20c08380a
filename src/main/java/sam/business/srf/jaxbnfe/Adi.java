/*
 * Holds one entry of the list that DI exposes through getAdi, as five text elements. JAXB binds
 * these straight to the fields. The getters and setters only read and write those fields, with no
 * parsing or checks.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the protected fields directly, so each element takes its
 * field's name, such as nAdicao. propOrder fixes the order in which the elements are written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"nAdicao", "nSeqAdic", "cFabricante", "vDescDI", "nDraw"})
public class Adi {

    protected String nAdicao;
    protected String nSeqAdic;
    protected String cFabricante;
    protected String vDescDI;
    protected String nDraw;

    public String getNAdicao() { return nAdicao; }
    public void setNAdicao(String value) { this.nAdicao = value; }

    public String getNSeqAdic() { return nSeqAdic; }
    public void setNSeqAdic(String value) { this.nSeqAdic = value; }

    public String getCFabricante() { return cFabricante; }
    public void setCFabricante(String value) { this.cFabricante = value; }

    public String getVDescDI() { return vDescDI; }
    public void setVDescDI(String value) { this.vDescDI = value; }

    public String getNDraw() { return nDraw; }
    public void setNDraw(String value) { this.nDraw = value; }

}
