/*
 * Plain JAXB holder of four text elements, tpArma, nSerie, nCano and descr, kept as Strings with
 * no conversion or validation.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding goes through the fields, so renaming a field renames its XML element, and propOrder must
 * be changed with it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"tpArma", "nSerie", "nCano", "descr"})
public class Arma {

    protected String tpArma;
    protected String nSerie;
    protected String nCano;
    protected String descr;

    public String getTpArma() { return tpArma; }
    public void setTpArma(String value) { this.tpArma = value; }

    public String getNSerie() { return nSerie; }
    public void setNSerie(String value) { this.nSerie = value; }

    public String getNCano() { return nCano; }
    public void setNCano(String value) { this.nCano = value; }

    public String getDescr() { return descr; }
    public void setDescr(String value) { this.descr = value; }

}
