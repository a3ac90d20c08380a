/*
 * Holds four text values bound to XML by JAXB field access, written in propOrder sequence and
 * omitted when null.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"vBC", "vDespAdu", "vII", "vIOF"})
public class II {

    protected String vBC;
    protected String vDespAdu;
    protected String vII;
    protected String vIOF;

    public String getVBC() { return vBC; }
    public void setVBC(String value) { this.vBC = value; }

    public String getVDespAdu() { return vDespAdu; }
    public void setVDespAdu(String value) { this.vDespAdu = value; }

    public String getVII() { return vII; }
    public void setVII(String value) { this.vII = value; }

    public String getVIOF() { return vIOF; }
    public void setVIOF(String value) { this.vIOF = value; }

}
