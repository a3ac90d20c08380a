/*
 * Container for four alternative child elements, each one its own class. Nothing in this class
 * stops more than one child from being set. With JAXB's default element handling, a child left
 * null is not written, so a caller normally fills only the child it needs.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder names the Java fields, which are lower-case, while the elements carry the upper-case
 * names given below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cofinsAliq", "cofinsQtde", "cofinsnt", "cofinsOutr"})
public class COFINS {

    // Each child needs an explicit name, because its field name, cofinsAliq for example, differs
    // in case from the element name.
    @XmlElement(name = "COFINSAliq")
    protected COFINSAliq cofinsAliq;
    @XmlElement(name = "COFINSQtde")
    protected COFINSQtde cofinsQtde;
    @XmlElement(name = "COFINSNT")
    protected COFINSNT cofinsnt;
    @XmlElement(name = "COFINSOutr")
    protected COFINSOutr cofinsOutr;

    public COFINSAliq getCOFINSAliq() { return cofinsAliq; }
    public void setCOFINSAliq(COFINSAliq value) { this.cofinsAliq = value; }

    public COFINSQtde getCOFINSQtde() { return cofinsQtde; }
    public void setCOFINSQtde(COFINSQtde value) { this.cofinsQtde = value; }

    public COFINSNT getCOFINSNT() { return cofinsnt; }
    public void setCOFINSNT(COFINSNT value) { this.cofinsnt = value; }

    public COFINSOutr getCOFINSOutr() { return cofinsOutr; }
    public void setCOFINSOutr(COFINSOutr value) { this.cofinsOutr = value; }

}
