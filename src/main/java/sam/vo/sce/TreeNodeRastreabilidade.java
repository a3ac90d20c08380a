/*
 * Holds the display data of one node in a traceability tree: code, label, mps, quantity, unit,
 * lot, series, a linked Bc02 and its id, and a search-hit flag. toString builds the node text, and
 * its format depends on mps. getBGColor highlights nodes flagged by setInBusca. Apart from those
 * two methods the class only stores and returns values.
 */
package sam.vo.sce;

import java.awt.Color;

import sam.types.Decimal;

public class TreeNodeRastreabilidade {

    private String codigo;
    private Long idBc02;
    private String label;
    private Integer mps;
    private Decimal quantidade;
    private String unidade;
    private String lote;
    private String serie;
    private Bc02 bc02LctPrinc;
    private boolean inBusca;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Integer getMps() {
        return mps;
    }

    public void setMps(Integer mps) {
        this.mps = mps;
    }

    public Decimal getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Decimal quantidade) {
        this.quantidade = quantidade;
    }

    public Long getIdBc02() {
        return idBc02;
    }

    public void setIdBc02(Long idBc02) {
        this.idBc02 = idBc02;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getLote() {
        return lote;
    }

    public void setLote(String lote) {
        this.lote = lote;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public Bc02 getBc02LctPrinc() {
        return bc02LctPrinc;
    }

    public void setBc02LctPrinc(Bc02 bc02LctPrinc) {
        this.bc02LctPrinc = bc02LctPrinc;
    }

    public boolean isInBusca() {
        return inBusca;
    }

    public void setInBusca(boolean inBusca) {
        this.inBusca = inBusca;
    }
 
    /**
     * Gives a pale yellow, RGB (255,255,204), for a node flagged as a search hit and white
     * otherwise. A new Color object is created on each call.
     */
    public Color getBGColor() {
        if (isInBusca()) {
            return new Color(255,255,204);
        }
        return new Color(255,255,255);
    }
    
    @Override
    public String toString() {
        // A null mps yields the plain text "codigo label". An mps of 0, 1 or 2 yields a
        // Swing-style HTML label led by the bold letter M, P or S. Any other mps value falls
        // through the switch to the empty string. Null unit, lot and series print as empty text. A
        // null codigo, label or quantidade prints as "null" through string concatenation.
        if(mps != null){
            switch (mps) {
            // With codigo "A1", label "Bolt", unidade null, lote "L7" and serie null, the result
            // is "<html><b>M</b> - A1 Bolt  - Unid:   - Qtde: " + quantidade + "  - Lote: L7  -
            // Série: </html>". The only difference between the three cases is the leading letter.
            case 0: return "<html><b>M</b> - " + codigo + " " + label + "  - Unid: " + (unidade == null ? "" : unidade) +
                           "  - Qtde: " + quantidade + "  - Lote: " + (lote == null ? "" : lote) + "  - Série: " + (serie == null ? "" : serie) + "</html>";
            case 1: return "<html><b>P</b> - " + codigo + " " + label + "  - Unid: " + (unidade == null ? "" : unidade) +
                          "  - Qtde: " + quantidade + "  - Lote: " + (lote == null ? "" : lote) + "  - Série: " + (serie == null ? "" : serie) + "</html>";
            case 2: return "<html><b>S</b> - " + codigo + " " + label + "  - Unid: " + (unidade == null ? "" : unidade) +
                    "  - Qtde: " + quantidade + "  - Lote: " + (lote == null ? "" : lote) + "  - Série: " + (serie == null ? "" : serie) + "</html>";
            }
        }else{
             return codigo + " " + label;
        }
        return "";
    }
}
