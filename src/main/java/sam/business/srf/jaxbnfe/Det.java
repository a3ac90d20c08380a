/*
 * JAXB holder of one item: nested Prod and Imposto objects, a free-text infAdProd, and an nItem
 * attribute kept as text.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder covers only the child elements, because nItem is an attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"prod", "imposto", "infAdProd"})
public class Det {

    protected Prod prod;
    protected Imposto imposto;
    protected String infAdProd;
    // With no name given, the attribute takes the field's name and is written as nItem on the
    // element itself.
    @XmlAttribute
    protected String nItem;

    public Prod getProd() { return prod; }
    public void setProd(Prod value) { this.prod = value; }

    public Imposto getImposto() { return imposto; }
    public void setImposto(Imposto value) { this.imposto = value; }

    public String getInfAdProd() { return infAdProd; }
    public void setInfAdProd(String value) { this.infAdProd = value; }

    public String getNItem() { return nItem; }
    public void setNItem(String value) { this.nItem = value; }

}
