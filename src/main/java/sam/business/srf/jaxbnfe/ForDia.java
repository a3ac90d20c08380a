/*
 * Binds one child element, qtde, and one attribute, dia, on the same element, so for example dia
 * "5" and qtde "10" marshal as an element with dia="5" and a qtde child holding 10.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "qtde")
public class ForDia {

    protected String qtde;
    /**
     * Only qtde appears in propOrder because attributes have no element order, and listing dia
     * there would make JAXB reject the class.
     */
    @XmlAttribute
    protected String dia;

    public String getQtde() { return qtde; }
    public void setQtde(String value) { this.qtde = value; }

    public String getDia() { return dia; }
    public void setDia(String value) { this.dia = value; }

}
