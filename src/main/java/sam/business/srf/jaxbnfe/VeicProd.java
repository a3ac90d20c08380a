/*
 * JAXB binding for an anonymous element of twenty-four String fields, so every number and code
 * passes through exactly as written, with no parsing, range or format checks here. Each field has
 * a plain getter and setter, but JAXB itself reads and writes the fields directly.
 */
package sam.business.srf.jaxbnfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order of the child elements on output; every mapped field must appear here,
 * so adding or renaming a field means editing this list too, or building the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"tpOp", "chassi", "cCor", "xCor", "pot", "cilin", "pesoL", "pesoB", "nSerie", "tpComb", "nMotor", "cmt", "dist", "anoMod", "anoFab", "tpPint", "tpVeic", "espVeic", "vin", "condVeic", "cMod", "cCorDENATRAN", "lota", "tpRest"})
public class VeicProd {

    // Field names double as element names unless annotated, so renaming a field changes the XML;
    // cCorDENATRAN, for example, is written as an element named cCorDENATRAN.
    protected String tpOp;
    protected String chassi;
    protected String cCor;
    protected String xCor;
    protected String pot;
    protected String cilin;
    // pesoL and pesoB are Strings like the rest, so any decimal separator or precision is whatever
    // the caller put in.
    protected String pesoL;
    protected String pesoB;
    protected String nSerie;
    protected String tpComb;
    protected String nMotor;
    // cmt and vin are the only renamed fields, written as CMT and VIN, and their getters and
    // setters use the upper-case form.
    @XmlElement(name = "CMT")
    protected String cmt;
    protected String dist;
    protected String anoMod;
    protected String anoFab;
    protected String tpPint;
    protected String tpVeic;
    protected String espVeic;
    @XmlElement(name = "VIN")
    protected String vin;
    protected String condVeic;
    protected String cMod;
    protected String cCorDENATRAN;
    protected String lota;
    protected String tpRest;

    // Accessors for fields with a lower-case second letter only capitalize the first letter, so
    // cCor gives getCCor and nSerie gives getNSerie.
    public String getTpOp() { return tpOp; }
    public void setTpOp(String value) { this.tpOp = value; }

    public String getChassi() { return chassi; }
    public void setChassi(String value) { this.chassi = value; }

    public String getCCor() { return cCor; }
    public void setCCor(String value) { this.cCor = value; }

    public String getXCor() { return xCor; }
    public void setXCor(String value) { this.xCor = value; }

    public String getPot() { return pot; }
    public void setPot(String value) { this.pot = value; }

    public String getCilin() { return cilin; }
    public void setCilin(String value) { this.cilin = value; }

    public String getPesoL() { return pesoL; }
    public void setPesoL(String value) { this.pesoL = value; }

    public String getPesoB() { return pesoB; }
    public void setPesoB(String value) { this.pesoB = value; }

    public String getNSerie() { return nSerie; }
    public void setNSerie(String value) { this.nSerie = value; }

    public String getTpComb() { return tpComb; }
    public void setTpComb(String value) { this.tpComb = value; }

    public String getNMotor() { return nMotor; }
    public void setNMotor(String value) { this.nMotor = value; }

    public String getCMT() { return cmt; }
    public void setCMT(String value) { this.cmt = value; }

    public String getDist() { return dist; }
    public void setDist(String value) { this.dist = value; }

    public String getAnoMod() { return anoMod; }
    public void setAnoMod(String value) { this.anoMod = value; }

    public String getAnoFab() { return anoFab; }
    public void setAnoFab(String value) { this.anoFab = value; }

    public String getTpPint() { return tpPint; }
    public void setTpPint(String value) { this.tpPint = value; }

    public String getTpVeic() { return tpVeic; }
    public void setTpVeic(String value) { this.tpVeic = value; }

    public String getEspVeic() { return espVeic; }
    public void setEspVeic(String value) { this.espVeic = value; }

    public String getVIN() { return vin; }
    public void setVIN(String value) { this.vin = value; }

    public String getCondVeic() { return condVeic; }
    public void setCondVeic(String value) { this.condVeic = value; }

    public String getCMod() { return cMod; }
    public void setCMod(String value) { this.cMod = value; }

    public String getCCorDENATRAN() { return cCorDENATRAN; }
    public void setCCorDENATRAN(String value) { this.cCorDENATRAN = value; }

    public String getLota() { return lota; }
    public void setLota(String value) { this.lota = value; }

    public String getTpRest() { return tpRest; }
    public void setTpRest(String value) { this.tpRest = value; }

}
