/*
 * JAXB binding for an anonymous complex type that groups three nested blocks, ICMSTot, ISSQNtot
 * and retTrib, marshalled in that order; a block left null is not written.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"icmsTot", "issqNtot", "retTrib"})
public class Total {

    @XmlElement(name = "ICMSTot")
    protected ICMSTot icmsTot;
    @XmlElement(name = "ISSQNtot")
    protected ISSQNtot issqNtot;
    // Unannotated, so its element name is the field name retTrib.
    protected RetTrib retTrib;

    public ICMSTot getICMSTot() { return icmsTot; }
    public void setICMSTot(ICMSTot value) { this.icmsTot = value; }

    public ISSQNtot getISSQNtot() { return issqNtot; }
    public void setISSQNtot(ISSQNtot value) { this.issqNtot = value; }

    public RetTrib getRetTrib() { return retTrib; }
    public void setRetTrib(RetTrib value) { this.retTrib = value; }

}
