/*
 * JAXB holder of one optional Fat element followed by any number of Dup elements, in that order.
 */
package sam.business.srf.jaxbnfe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"fat", "dup"})
public class Cobr {

    protected Fat fat;
    protected List<Dup> dup;

    public Fat getFat() { return fat; }
    public void setFat(Fat value) { this.fat = value; }

    // Lazily creates the list on first call, so it is never null. Add Dup objects to the returned
    // list, because there is no setter.
    public List<Dup> getDup() {
        if (dup == null) dup = new ArrayList<Dup>();
        return dup;
    }

}
