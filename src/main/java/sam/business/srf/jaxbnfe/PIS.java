/*
 * Wraps four nested groups, each bound by JAXB to its own upper-case element name. The class keeps
 * all four references and does not check how many are set. Every non-null one is written in
 * propOrder sequence, and a PIS with none set marshals as an empty element.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"pisAliq", "pisQtde", "pisnt", "pisOutr"})
public class PIS {

    // propOrder uses the field name pisAliq, while PISAliq is the XML element name.
    @XmlElement(name = "PISAliq")
    protected PISAliq pisAliq;
    @XmlElement(name = "PISQtde")
    protected PISQtde pisQtde;
    @XmlElement(name = "PISNT")
    protected PISNT pisnt;
    @XmlElement(name = "PISOutr")
    protected PISOutr pisOutr;

    public PISAliq getPISAliq() { return pisAliq; }
    public void setPISAliq(PISAliq value) { this.pisAliq = value; }

    public PISQtde getPISQtde() { return pisQtde; }
    public void setPISQtde(PISQtde value) { this.pisQtde = value; }

    public PISNT getPISNT() { return pisnt; }
    public void setPISNT(PISNT value) { this.pisnt = value; }

    public PISOutr getPISOutr() { return pisOutr; }
    public void setPISOutr(PISOutr value) { this.pisOutr = value; }

}
