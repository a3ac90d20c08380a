/*
 * Carries sixteen amounts as plain strings, bound field by field by JAXB, so each field name is
 * also its XML element name. Values are neither summed nor checked against any other data here;
 * whoever fills this object supplies already computed and formatted text. For example,
 * setVNF("150.00") marshals as <vNF>150.00</vNF> with no rounding. Unset fields stay null and are
 * left out of the output.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"vBC", "vICMS", "vICMSDeson", "vBCST", "vST", "vProd", "vFrete", "vSeg", "vDesc", "vII", "vIPI", "vPIS", "vCOFINS", "vOutro", "vNF", "vTotTrib"})
public class ICMSTot {

    // Each field keeps the exact case written in XML, such as vBC, because no @XmlElement
    // overrides any name in this class.
    protected String vBC;
    protected String vICMS;
    protected String vICMSDeson;
    protected String vBCST;
    protected String vST;
    protected String vProd;
    protected String vFrete;
    protected String vSeg;
    protected String vDesc;
    protected String vII;
    protected String vIPI;
    protected String vPIS;
    protected String vCOFINS;
    protected String vOutro;
    // Getter names capitalize the first letter, as in getVNF; this does not affect binding, since
    // access is by field.
    protected String vNF;
    protected String vTotTrib;

    public String getVBC() { return vBC; }
    public void setVBC(String value) { this.vBC = value; }

    public String getVICMS() { return vICMS; }
    public void setVICMS(String value) { this.vICMS = value; }

    public String getVICMSDeson() { return vICMSDeson; }
    public void setVICMSDeson(String value) { this.vICMSDeson = value; }

    public String getVBCST() { return vBCST; }
    public void setVBCST(String value) { this.vBCST = value; }

    public String getVST() { return vST; }
    public void setVST(String value) { this.vST = value; }

    public String getVProd() { return vProd; }
    public void setVProd(String value) { this.vProd = value; }

    public String getVFrete() { return vFrete; }
    public void setVFrete(String value) { this.vFrete = value; }

    public String getVSeg() { return vSeg; }
    public void setVSeg(String value) { this.vSeg = value; }

    public String getVDesc() { return vDesc; }
    public void setVDesc(String value) { this.vDesc = value; }

    public String getVII() { return vII; }
    public void setVII(String value) { this.vII = value; }

    public String getVIPI() { return vIPI; }
    public void setVIPI(String value) { this.vIPI = value; }

    public String getVPIS() { return vPIS; }
    public void setVPIS(String value) { this.vPIS = value; }

    public String getVCOFINS() { return vCOFINS; }
    public void setVCOFINS(String value) { this.vCOFINS = value; }

    public String getVOutro() { return vOutro; }
    public void setVOutro(String value) { this.vOutro = value; }

    public String getVNF() { return vNF; }
    public void setVNF(String value) { this.vNF = value; }

    public String getVTotTrib() { return vTotTrib; }
    public void setVTotTrib(String value) { this.vTotTrib = value; }

}
