/*
 * JAXB binding for an anonymous element that gathers modFrete, a Transporta, a RetTransp, TVeiculo
 * vehicles, vagao, balsa and Vol entries; TVeiculo serves both the single veicTransp and each
 * reboque entry.
 */
package sam.business.srf.jaxbnfe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Marshalling follows this order; a new field must be listed here too, or JAXB rejects the class
 * when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"modFrete", "transporta", "retTransp", "veicTransp", "reboque", "vagao", "balsa", "vol"})
public class Transp {

    protected String modFrete;
    protected Transporta transporta;
    protected RetTransp retTransp;
    protected TVeiculo veicTransp;
    // Repeated element: each TVeiculo in the list becomes one reboque element, and an empty list
    // writes none.
    protected List<TVeiculo> reboque;
    protected String vagao;
    protected String balsa;
    protected List<Vol> vol;

    public String getModFrete() { return modFrete; }
    public void setModFrete(String value) { this.modFrete = value; }

    public Transporta getTransporta() { return transporta; }
    public void setTransporta(Transporta value) { this.transporta = value; }

    public RetTransp getRetTransp() { return retTransp; }
    public void setRetTransp(RetTransp value) { this.retTransp = value; }

    public TVeiculo getVeicTransp() { return veicTransp; }
    public void setVeicTransp(TVeiculo value) { this.veicTransp = value; }

    public List<TVeiculo> getReboque() {
        if (reboque == null) reboque = new ArrayList<TVeiculo>();
        return reboque;
    }

    public String getVagao() { return vagao; }
    public void setVagao(String value) { this.vagao = value; }

    public String getBalsa() { return balsa; }
    public void setBalsa(String value) { this.balsa = value; }

    // Like getReboque, created on first use and returned live; add Vol entries to this list, since
    // there is no setter.
    public List<Vol> getVol() {
        if (vol == null) vol = new ArrayList<Vol>();
        return vol;
    }

}
