/*
 * Describes one node in a tree display of a composition: item code, an Ab76 id, label, a kind code
 * in mps, quantity, unit, formula number, and alternate and search-hit flags. toString builds the
 * node's HTML caption from these fields, and getBGColor picks the row background from the search
 * flag. The class has no constructor or logic beyond that, so callers fill the node through its
 * setters before it is rendered.
 */
package cadastro;

import java.awt.Color;
import java.text.DecimalFormat;

import sam.types.Decimal;

public class TreeNodeComposicao {

    private String codigo;
    private Long idAb76;
    private String label;
    /**
     * Selects the caption letter in toString: 0 gives M, 1 gives P and 2 gives S. Any other value
     * gives an empty caption, and null gives a plain code-and-label caption.
     */
    private Integer mps;
    private Decimal quantidade;
    private String unidade;
    /**
     * Printed zero-padded to two digits after an F, so 3 appears as F03.
     */
    private int formula;
    private boolean isAlt;
    /**
     * When true, getBGColor returns the highlighted background instead of white.
     */
    private boolean inBusca;

    public String getLabel(){
        return label;
    }

    public void setLabel(String label){
        this.label = label;
    }

    public Integer getMps(){
        return mps;
    }

    public void setMps(Integer mps){
        this.mps = mps;
    }

    public Decimal getQuantidade(){
        return quantidade;
    }

    public void setQuantidade(Decimal quantidade){
        this.quantidade = quantidade;
    }

    /**
     * @return the idAb76
     */
    public Long getIdAb76(){
        return idAb76;
    }

    /**
     * @param idAb76 the idAb76 to set
     */
    public void setIdAb76(Long idAb76){
        this.idAb76 = idAb76;
    }

    /**
     * @return the codigo
     */
    public String getCodigo(){
        return codigo;
    }

    /**
     * @param codigo the codigo to set
     */
    public void setCodigo(String codigo){
        this.codigo = codigo;
    }

    /**
     * @return the formula
     */
    public int getFormula(){
        return formula;
    }

    /**
     * @param formula the formula to set
     */
    public void setFormula(int formula){
        this.formula = formula;
    }

    /**
     * @return the unidade
     */
    public String getUnidade(){
        return unidade;
    }

    /**
     * @param unidade the unidade to set
     */
    public void setUnidade(String unidade){
        this.unidade = unidade;
    }

    /**
     * @return the inBusca
     */
    public boolean isInBusca(){
        return inBusca;
    }

    /**
     * @param inBusca the inBusca to set
     */
    public void setInBusca(boolean inBusca){
        this.inBusca = inBusca;
    }

    /**
     * @return the isAlt
     */
    public boolean isAlt(){
        return isAlt;
    }

    /**
     * @param isAlt the isAlt to set
     */
    public void setAlt(boolean isAlt){
        this.isAlt = isAlt;
    }

    /**
     * Builds a new Color on each call: 0xffffcc when the node is a search hit, otherwise white
     * (0xffffff).
     */
    public Color getBGColor(){
        if (isInBusca()){
            return new Color(0xffffcc);
        } else {
            return new Color(0xffffff);
        }
    }

    @Override
    public String toString(){
        if (mps!=null){
            switch (mps) {
                case 0:
                    return "<html><b>M</b> - "+codigo+" "+label+" - F"+String.format("%02d",formula) + (unidade==null ? "" : " - "+unidade)+" - Qt. "+new DecimalFormat("##0.000000").format(quantidade)+(isAlt? " - Alt." : "")+"</html>";
                case 1:
                    return "<html><b>P</b> - "+codigo+" "+label+" - F"+String.format("%02d",formula) + (unidade==null ? "" : " - "+unidade)+" - Qt. "+new DecimalFormat("##0.000000").format(quantidade)+(isAlt? " - Alt." : "")+"</html>";
                case 2:
                    return "<html><b>S</b> - "+codigo+" "+label+" - F"+String.format("%02d",formula) + (unidade==null ? "" : " - "+unidade)+" - Qt. "+new DecimalFormat("##0.000000").format(quantidade)+(isAlt? " - Alt." : "")+"</html>";
                // Values of mps outside 0 to 2 produce an empty caption.
                default:
                    return "";
            }
        } else {
            // Without mps the caption is plain text, not HTML; a null code or label prints as
            // "null".
            return codigo+" "+label;
        }
    }
}
