/*
 * JAXB binding for the xmldsig TransformType: an Algorithm attribute plus any number of XPath
 * child elements.
 */
package sam.business.srf.jaxbnfe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransformType", namespace = "http://www.w3.org/2000/09/xmldsig#", propOrder = "xPath")
public class TransformType {

    @XmlElement(name = "XPath")
    protected List<String> xPath;
    /**
     * Written as an XML attribute, not a child element, so it stays outside propOrder.
     */
    @XmlAttribute(name = "Algorithm")
    protected String algorithm;

    /**
     * Creates the list on first call and returns it live; there is no setter, so callers add XPath
     * values to the returned list.
     */
    public List<String> getXPath() {
        if (xPath == null) xPath = new ArrayList<String>();
        return xPath;
    }

    public String getAlgorithm() { return algorithm; }
    public void setAlgorithm(String value) { this.algorithm = value; }

}
