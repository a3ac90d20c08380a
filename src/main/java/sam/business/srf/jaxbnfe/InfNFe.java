/*
 * Ties together thirteen single child objects, one repeatable det list and two attributes, bound
 * by JAXB field access. Children are written in propOrder sequence, and each takes its field name
 * as its element name; versao and Id are written as attributes of the enclosing element. The class
 * validates nothing: nulls are omitted, and the det list is created lazily and filled through
 * getDet().
 */
package sam.business.srf.jaxbnfe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"ide", "emit", "avulsa", "dest", "retirada", "entrega", "det", "total", "transp", "cobr", "infAdic", "exporta", "compra", "cana"})
public class InfNFe {

    protected Ide ide;
    protected Emit emit;
    protected Avulsa avulsa;
    protected Dest dest;
    // retirada and entrega share one type, TLocal; only the field an object is stored in decides
    // which element it is written under.
    protected TLocal retirada;
    protected TLocal entrega;
    // Each Det becomes its own det element in list order, placed after entrega and before total.
    protected List<Det> det;
    protected Total total;
    protected Transp transp;
    protected Cobr cobr;
    protected InfAdic infAdic;
    protected Exporta exporta;
    protected Compra compra;
    protected Cana cana;
    // With no name given, the attribute is called versao after the field; attributes are not
    // listed in propOrder because they have no element order.
    @XmlAttribute
    protected String versao;
    @XmlAttribute(name = "Id")
    protected String id;

    public Ide getIde() { return ide; }
    public void setIde(Ide value) { this.ide = value; }

    public Emit getEmit() { return emit; }
    public void setEmit(Emit value) { this.emit = value; }

    public Avulsa getAvulsa() { return avulsa; }
    public void setAvulsa(Avulsa value) { this.avulsa = value; }

    public Dest getDest() { return dest; }
    public void setDest(Dest value) { this.dest = value; }

    public TLocal getRetirada() { return retirada; }
    public void setRetirada(TLocal value) { this.retirada = value; }

    public TLocal getEntrega() { return entrega; }
    public void setEntrega(TLocal value) { this.entrega = value; }

    // Returns the live list, creating it on first call, so getDet().add(...) is how items are
    // attached; there is no setter.
    public List<Det> getDet() {
        if (det == null) det = new ArrayList<Det>();
        return det;
    }

    public Total getTotal() { return total; }
    public void setTotal(Total value) { this.total = value; }

    public Transp getTransp() { return transp; }
    public void setTransp(Transp value) { this.transp = value; }

    public Cobr getCobr() { return cobr; }
    public void setCobr(Cobr value) { this.cobr = value; }

    public InfAdic getInfAdic() { return infAdic; }
    public void setInfAdic(InfAdic value) { this.infAdic = value; }

    public Exporta getExporta() { return exporta; }
    public void setExporta(Exporta value) { this.exporta = value; }

    public Compra getCompra() { return compra; }
    public void setCompra(Compra value) { this.compra = value; }

    public Cana getCana() { return cana; }
    public void setCana(Cana value) { this.cana = value; }

    public String getVersao() { return versao; }
    public void setVersao(String value) { this.versao = value; }

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }

}
