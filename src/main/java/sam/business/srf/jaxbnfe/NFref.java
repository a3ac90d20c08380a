/*
 * Holds five reference slots, two strings and three nested objects, bound by JAXB field access.
 * Each non-null slot is written as a child in propOrder order, and the class does not limit how
 * many are set.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"refNFe", "refNF", "refNFP", "refCTe", "refECF"})
public class NFref {

    protected String refNFe;
    protected RefNF refNF;
    protected RefNFP refNFP;
    protected String refCTe;
    protected RefECF refECF;

    public String getRefNFe() { return refNFe; }
    public void setRefNFe(String value) { this.refNFe = value; }

    public RefNF getRefNF() { return refNF; }
    public void setRefNF(RefNF value) { this.refNF = value; }

    public RefNFP getRefNFP() { return refNFP; }
    public void setRefNFP(RefNFP value) { this.refNFP = value; }

    public String getRefCTe() { return refCTe; }
    public void setRefCTe(String value) { this.refCTe = value; }

    public RefECF getRefECF() { return refECF; }
    public void setRefECF(RefECF value) { this.refECF = value; }

}
