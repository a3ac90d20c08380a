/*
 * JAXB binding for the xmldsig TransformsType, a wrapper holding a sequence of Transform elements.
 */
package sam.business.srf.jaxbnfe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransformsType", namespace = "http://www.w3.org/2000/09/xmldsig#", propOrder = "transform")
public class TransformsType {

    @XmlElement(name = "Transform")
    protected List<TransformType> transform;

    /**
     * No setter: the list is created on first call and callers add Transform entries to it
     * directly; list order is the element order in the XML.
     */
    public List<TransformType> getTransform() {
        if (transform == null) transform = new ArrayList<TransformType>();
        return transform;
    }

}
