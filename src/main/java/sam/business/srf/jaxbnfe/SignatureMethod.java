/*
 * Carries one value, the Algorithm attribute, and no child elements or text, so an instance
 * marshals as an empty element whose Algorithm attribute appears only when set.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class SignatureMethod {

    @XmlAttribute(name = "Algorithm")
    protected String algorithm;

    public String getAlgorithm() { return algorithm; }
    public void setAlgorithm(String value) { this.algorithm = value; }

}
