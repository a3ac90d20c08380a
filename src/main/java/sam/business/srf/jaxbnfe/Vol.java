/*
 * JAXB binding for the anonymous element behind Vol: six text fields followed by any number of
 * Lacres children, written in propOrder sequence.
 */
package sam.business.srf.jaxbnfe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"qVol", "esp", "marca", "nVol", "pesoL", "pesoB", "lacres"})
public class Vol {

    // qVol, pesoL and pesoB are Strings like the rest, so their format is whatever the caller
    // sets.
    protected String qVol;
    protected String esp;
    protected String marca;
    protected String nVol;
    protected String pesoL;
    protected String pesoB;
    protected List<Lacres> lacres;

    public String getQVol() { return qVol; }
    public void setQVol(String value) { this.qVol = value; }

    public String getEsp() { return esp; }
    public void setEsp(String value) { this.esp = value; }

    public String getMarca() { return marca; }
    public void setMarca(String value) { this.marca = value; }

    public String getNVol() { return nVol; }
    public void setNVol(String value) { this.nVol = value; }

    public String getPesoL() { return pesoL; }
    public void setPesoL(String value) { this.pesoL = value; }

    public String getPesoB() { return pesoB; }
    public void setPesoB(String value) { this.pesoB = value; }

    // Created on first call and returned live, with no setter; each entry added becomes one lacres
    // element, and an empty list writes none.
    public List<Lacres> getLacres() {
        if (lacres == null) lacres = new ArrayList<Lacres>();
        return lacres;
    }

}
