/*
 * JAXB holder that mixes text elements with two repeated groups, forDia and deduc. The order in
 * propOrder places them between the text fields. The lists have no setters: callers add to the
 * list returned by the getter. All totals and values are kept as Strings with no summing or
 * checking.
 */
package sam.business.srf.jaxbnfe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * In propOrder the forDia entries are written after ref and before qTotMes, and the deduc entries
 * after qTotGer.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"safra", "ref", "forDia", "qTotMes", "qTotAnt", "qTotGer", "deduc", "vFor", "vTotDed", "vLiqFor"})
public class Cana {

    protected String safra;
    protected String ref;
    // Each ForDia in this list becomes one repeated forDia element.
    protected List<ForDia> forDia;
    protected String qTotMes;
    protected String qTotAnt;
    protected String qTotGer;
    protected List<Deduc> deduc;
    protected String vFor;
    protected String vTotDed;
    protected String vLiqFor;

    public String getSafra() { return safra; }
    public void setSafra(String value) { this.safra = value; }

    public String getRef() { return ref; }
    public void setRef(String value) { this.ref = value; }

    // Creates the list on first call, so the getter never returns null. Callers change the field
    // by adding to or clearing the returned list.
    public List<ForDia> getForDia() {
        if (forDia == null) forDia = new ArrayList<ForDia>();
        return forDia;
    }

    public String getQTotMes() { return qTotMes; }
    public void setQTotMes(String value) { this.qTotMes = value; }

    public String getQTotAnt() { return qTotAnt; }
    public void setQTotAnt(String value) { this.qTotAnt = value; }

    public String getQTotGer() { return qTotGer; }
    public void setQTotGer(String value) { this.qTotGer = value; }

    // Same lazy creation as getForDia: an empty list is created and stored on first call, and
    // later calls return that same list.
    public List<Deduc> getDeduc() {
        if (deduc == null) deduc = new ArrayList<Deduc>();
        return deduc;
    }

    public String getVFor() { return vFor; }
    public void setVFor(String value) { this.vFor = value; }

    public String getVTotDed() { return vTotDed; }
    public void setVTotDed(String value) { this.vTotDed = value; }

    public String getVLiqFor() { return vLiqFor; }
    public void setVLiqFor(String value) { this.vLiqFor = value; }

}
