/*
 * Maps one element to a JAXB bean whose fields each bind to a child element, written in propOrder
 * order, with every scalar value kept as raw text. Repeated elements are held in lists that have
 * only a getter, so callers fill them through the list the getter returns. Nested parts use
 * VeicProd, Med, Arma, Comb and DI objects.
 */
package sam.business.srf.jaxbnfe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder names Java fields, not XML names, so it lists ncm and cfop rather than NCM and CFOP; a
 * new mapped field must be added here too, or JAXB rejects the class when building its context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cProd", "cEAN", "xProd", "ncm", "nve", "cest", "extipi", "cfop", "uCom", "qCom", "vUnCom", "vProd", "cEANTrib", "uTrib", "qTrib", "vUnTrib", "vFrete", "vSeg", "vDesc", "vOutro", "indTot", "di", "xPed", "nItemPed", "nFCI", "veicProd", "med", "arma", "comb", "nRECOPI"})
public class Prod {

    protected String cProd;
    protected String cEAN;
    protected String xProd;
    // The field name is lower case, but it is written as the upper-case element NCM; the getter
    // and setter also use the upper-case spelling.
    @XmlElement(name = "NCM")
    protected String ncm;
    // This is a repeated element: each list entry becomes its own NVE element, and an empty list
    // writes none.
    @XmlElement(name = "NVE")
    protected List<String> nve;
    @XmlElement(name = "CEST")
    protected String cest;
    @XmlElement(name = "EXTIPI")
    protected String extipi;
    @XmlElement(name = "CFOP")
    protected String cfop;
    protected String uCom;
    // Quantities and amounts such as qCom, vUnCom and vProd are stored as strings, so nothing here
    // parses, rounds or checks their format; whatever text is set is written out as is.
    protected String qCom;
    protected String vUnCom;
    protected String vProd;
    protected String cEANTrib;
    protected String uTrib;
    protected String qTrib;
    protected String vUnTrib;
    protected String vFrete;
    protected String vSeg;
    protected String vDesc;
    protected String vOutro;
    protected String indTot;
    // Each DI in the list is written as one DI element, placed after indTot and before xPed as
    // propOrder requires.
    @XmlElement(name = "DI")
    protected List<DI> di;
    protected String xPed;
    protected String nItemPed;
    protected String nFCI;
    protected VeicProd veicProd;
    protected List<Med> med;
    protected List<Arma> arma;
    protected Comb comb;
    protected String nRECOPI;

    public String getCProd() { return cProd; }
    public void setCProd(String value) { this.cProd = value; }

    public String getCEAN() { return cEAN; }
    public void setCEAN(String value) { this.cEAN = value; }

    public String getXProd() { return xProd; }
    public void setXProd(String value) { this.xProd = value; }

    public String getNCM() { return ncm; }
    public void setNCM(String value) { this.ncm = value; }

    // Creates the list on the first call and returns that live list, so adding to it changes what
    // is marshalled; there is no setter, and later calls return the same instance.
    public List<String> getNVE() {
        if (nve == null) nve = new ArrayList<String>();
        return nve;
    }

    public String getCEST() { return cest; }
    public void setCEST(String value) { this.cest = value; }

    public String getEXTIPI() { return extipi; }
    public void setEXTIPI(String value) { this.extipi = value; }

    public String getCFOP() { return cfop; }
    public void setCFOP(String value) { this.cfop = value; }

    public String getUCom() { return uCom; }
    public void setUCom(String value) { this.uCom = value; }

    public String getQCom() { return qCom; }
    public void setQCom(String value) { this.qCom = value; }

    public String getVUnCom() { return vUnCom; }
    public void setVUnCom(String value) { this.vUnCom = value; }

    public String getVProd() { return vProd; }
    public void setVProd(String value) { this.vProd = value; }

    public String getCEANTrib() { return cEANTrib; }
    public void setCEANTrib(String value) { this.cEANTrib = value; }

    public String getUTrib() { return uTrib; }
    public void setUTrib(String value) { this.uTrib = value; }

    public String getQTrib() { return qTrib; }
    public void setQTrib(String value) { this.qTrib = value; }

    public String getVUnTrib() { return vUnTrib; }
    public void setVUnTrib(String value) { this.vUnTrib = value; }

    public String getVFrete() { return vFrete; }
    public void setVFrete(String value) { this.vFrete = value; }

    public String getVSeg() { return vSeg; }
    public void setVSeg(String value) { this.vSeg = value; }

    public String getVDesc() { return vDesc; }
    public void setVDesc(String value) { this.vDesc = value; }

    public String getVOutro() { return vOutro; }
    public void setVOutro(String value) { this.vOutro = value; }

    public String getIndTot() { return indTot; }
    public void setIndTot(String value) { this.indTot = value; }

    // Uses the same lazy pattern as getNVE: the first call stores a new empty ArrayList in di, and
    // later calls return that list.
    public List<DI> getDI() {
        if (di == null) di = new ArrayList<DI>();
        return di;
    }

    public String getXPed() { return xPed; }
    public void setXPed(String value) { this.xPed = value; }

    public String getNItemPed() { return nItemPed; }
    public void setNItemPed(String value) { this.nItemPed = value; }

    public String getNFCI() { return nFCI; }
    public void setNFCI(String value) { this.nFCI = value; }

    public VeicProd getVeicProd() { return veicProd; }
    public void setVeicProd(VeicProd value) { this.veicProd = value; }

    // Created lazily like the other lists; an empty med list writes no med elements.
    public List<Med> getMed() {
        if (med == null) med = new ArrayList<Med>();
        return med;
    }

    // A lazily created list of Arma entries, returned live, with no setter to replace it.
    public List<Arma> getArma() {
        if (arma == null) arma = new ArrayList<Arma>();
        return arma;
    }

    public Comb getComb() { return comb; }
    public void setComb(Comb value) { this.comb = value; }

    public String getNRECOPI() { return nRECOPI; }
    public void setNRECOPI(String value) { this.nRECOPI = value; }

}
