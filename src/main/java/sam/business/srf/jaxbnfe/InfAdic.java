/*
 * Holds two text values and three repeatable lists, bound by JAXB field access. Each list is
 * created lazily by its getter and has no setter, so entries are added through the returned live
 * list.
 */
package sam.business.srf.jaxbnfe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"infAdFisco", "infCpl", "obsCont", "obsFisco", "procRef"})
public class InfAdic {

    protected String infAdFisco;
    protected String infCpl;
    // Without @XmlElement, each entry is written under the field name; for example, two ObsCont
    // objects give two consecutive obsCont elements.
    protected List<ObsCont> obsCont;
    protected List<ObsFisco> obsFisco;
    protected List<ProcRef> procRef;

    public String getInfAdFisco() { return infAdFisco; }
    public void setInfAdFisco(String value) { this.infAdFisco = value; }

    public String getInfCpl() { return infCpl; }
    public void setInfCpl(String value) { this.infCpl = value; }

    public List<ObsCont> getObsCont() {
        // An untouched list stays null and writes nothing; a list that is created but left empty
        // also writes nothing.
        if (obsCont == null) obsCont = new ArrayList<ObsCont>();
        return obsCont;
    }

    public List<ObsFisco> getObsFisco() {
        if (obsFisco == null) obsFisco = new ArrayList<ObsFisco>();
        return obsFisco;
    }

    public List<ProcRef> getProcRef() {
        if (procRef == null) procRef = new ArrayList<ProcRef>();
        return procRef;
    }

}
