/*
 * Groups five text values with two nested objects, IPITrib and IPINT, all bound by field through
 * JAXB. The nested objects are marshalled as child elements after cEnq. The class holds both
 * references side by side and does not stop a caller from setting both, so whichever are non-null
 * are written in propOrder sequence.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"clEnq", "cnpjProd", "cSelo", "qSelo", "cEnq", "ipiTrib", "ipint"})
public class IPI {

    protected String clEnq;
    // Maps the lower-case field to the CNPJProd element; propOrder still refers to it by the field
    // name cnpjProd.
    @XmlElement(name = "CNPJProd")
    protected String cnpjProd;
    protected String cSelo;
    protected String qSelo;
    protected String cEnq;
    // The element names IPITrib and IPINT come from these annotations, since the field names
    // differ in case.
    @XmlElement(name = "IPITrib")
    protected IPITrib ipiTrib;
    @XmlElement(name = "IPINT")
    protected IPINT ipint;

    public String getClEnq() { return clEnq; }
    public void setClEnq(String value) { this.clEnq = value; }

    public String getCNPJProd() { return cnpjProd; }
    public void setCNPJProd(String value) { this.cnpjProd = value; }

    public String getCSelo() { return cSelo; }
    public void setCSelo(String value) { this.cSelo = value; }

    public String getQSelo() { return qSelo; }
    public void setQSelo(String value) { this.qSelo = value; }

    public String getCEnq() { return cEnq; }
    public void setCEnq(String value) { this.cEnq = value; }

    public IPITrib getIPITrib() { return ipiTrib; }
    public void setIPITrib(IPITrib value) { this.ipiTrib = value; }

    public IPINT getIPINT() { return ipint; }
    public void setIPINT(IPINT value) { this.ipint = value; }

}
