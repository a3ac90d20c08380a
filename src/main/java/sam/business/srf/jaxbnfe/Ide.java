/*
 * Holds twenty-six text fields and one repeatable NFref list, bound by JAXB field access and
 * written in the order fixed by propOrder. Date and time values such as dEmi, dhEmi and dhSaiEnt
 * are plain strings, so the caller must format them, and the class does not check which of them
 * are filled. Unset fields stay null and are omitted. The NFref list is created lazily and filled
 * through its getter, since it has no setter.
 */
package sam.business.srf.jaxbnfe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cUF", "cNF", "natOp", "indPag", "mod", "serie", "nNF", "dEmi", "dhEmi", "dSaiEnt", "hSaiEnt", "dhSaiEnt", "tpNF", "idDest", "cMunFG", "nFref", "tpImp", "tpEmis", "cDV", "tpAmb", "finNFe", "indFinal", "indPres", "procEmi", "verProc", "dhCont", "xJust"})
public class Ide {

    protected String cUF;
    protected String cNF;
    protected String natOp;
    protected String indPag;
    protected String mod;
    protected String serie;
    protected String nNF;
    // dEmi and dhEmi, like dSaiEnt, hSaiEnt and dhSaiEnt, are separate fields. Setting one does
    // not clear or fill another, and every non-null one is written.
    protected String dEmi;
    protected String dhEmi;
    protected String dSaiEnt;
    protected String hSaiEnt;
    protected String dhSaiEnt;
    protected String tpNF;
    protected String idDest;
    protected String cMunFG;
    // Each list entry marshals as its own NFref element: a list of two gives two consecutive NFref
    // elements, and an empty list writes nothing.
    @XmlElement(name = "NFref")
    protected List<NFref> nFref;
    protected String tpImp;
    protected String tpEmis;
    // cDV is stored as given; the class does not compute it from any other field.
    protected String cDV;
    protected String tpAmb;
    protected String finNFe;
    protected String indFinal;
    protected String indPres;
    protected String procEmi;
    protected String verProc;
    // dhCont and xJust are ordinary strings written last; nothing in this class ties their
    // presence to tpEmis.
    protected String dhCont;
    protected String xJust;

    public String getCUF() { return cUF; }
    public void setCUF(String value) { this.cUF = value; }

    public String getCNF() { return cNF; }
    public void setCNF(String value) { this.cNF = value; }

    public String getNatOp() { return natOp; }
    public void setNatOp(String value) { this.natOp = value; }

    public String getIndPag() { return indPag; }
    public void setIndPag(String value) { this.indPag = value; }

    public String getMod() { return mod; }
    public void setMod(String value) { this.mod = value; }

    public String getSerie() { return serie; }
    public void setSerie(String value) { this.serie = value; }

    public String getNNF() { return nNF; }
    public void setNNF(String value) { this.nNF = value; }

    public String getDEmi() { return dEmi; }
    public void setDEmi(String value) { this.dEmi = value; }

    public String getDhEmi() { return dhEmi; }
    public void setDhEmi(String value) { this.dhEmi = value; }

    public String getDSaiEnt() { return dSaiEnt; }
    public void setDSaiEnt(String value) { this.dSaiEnt = value; }

    public String getHSaiEnt() { return hSaiEnt; }
    public void setHSaiEnt(String value) { this.hSaiEnt = value; }

    public String getDhSaiEnt() { return dhSaiEnt; }
    public void setDhSaiEnt(String value) { this.dhSaiEnt = value; }

    public String getTpNF() { return tpNF; }
    public void setTpNF(String value) { this.tpNF = value; }

    public String getIdDest() { return idDest; }
    public void setIdDest(String value) { this.idDest = value; }

    public String getCMunFG() { return cMunFG; }
    public void setCMunFG(String value) { this.cMunFG = value; }

    // Returns the live list, creating it on first call, so callers add references with
    // getNFref().add(...). With field access, JAXB reads and writes the field itself.
    public List<NFref> getNFref() {
        // Lazy creation means a fresh Ide returns an empty list rather than null; calling the
        // getter alone leaves an empty list, which still marshals to no elements.
        if (nFref == null) nFref = new ArrayList<NFref>();
        return nFref;
    }

    public String getTpImp() { return tpImp; }
    public void setTpImp(String value) { this.tpImp = value; }

    public String getTpEmis() { return tpEmis; }
    public void setTpEmis(String value) { this.tpEmis = value; }

    public String getCDV() { return cDV; }
    public void setCDV(String value) { this.cDV = value; }

    public String getTpAmb() { return tpAmb; }
    public void setTpAmb(String value) { this.tpAmb = value; }

    public String getFinNFe() { return finNFe; }
    public void setFinNFe(String value) { this.finNFe = value; }

    public String getIndFinal() { return indFinal; }
    public void setIndFinal(String value) { this.indFinal = value; }

    public String getIndPres() { return indPres; }
    public void setIndPres(String value) { this.indPres = value; }

    public String getProcEmi() { return procEmi; }
    public void setProcEmi(String value) { this.procEmi = value; }

    public String getVerProc() { return verProc; }
    public void setVerProc(String value) { this.verProc = value; }

    public String getDhCont() { return dhCont; }
    public void setDhCont(String value) { this.dhCont = value; }

    public String getXJust() { return xJust; }
    public void setXJust(String value) { this.xJust = value; }

}
