/*
 * Plain JAXB holder for three optional text elements, xNEmp, xPed and xCont, bound through the
 * fields in that order.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field names are used unchanged as element names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"xNEmp", "xPed", "xCont"})
public class Compra {

    protected String xNEmp;
    protected String xPed;
    protected String xCont;

    public String getXNEmp() { return xNEmp; }
    public void setXNEmp(String value) { this.xNEmp = value; }

    public String getXPed() { return xPed; }
    public void setXPed(String value) { this.xPed = value; }

    public String getXCont() { return xCont; }
    public void setXCont(String value) { this.xCont = value; }

}
