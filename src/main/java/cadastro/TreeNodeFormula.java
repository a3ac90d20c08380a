/*
 * Describes one node in a field tree: field name, display label, editable flag, a foreign-key
 * table name, a flag for editable child fields, and a raw type code. getTipo turns the stored
 * single-character type codes into two-letter codes when read, and the tooltip shows the field
 * name.
 */
package cadastro;

public class TreeNodeFormula {

    private String nome;
    private String label;
    private boolean isEditable;
    private String tabelaFk;
    private boolean hasEditableFields;
    private String tipo;

    public TreeNodeFormula(String nome, String label, boolean isEditable, String tabelaFk, boolean hasEditableFields, String tipo) {
        this.nome = nome;
        this.label = label;
        this.isEditable = isEditable;
        this.tabelaFk = tabelaFk;
        this.hasEditableFields = hasEditableFields;
        this.tipo = tipo;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getTabelaFk() {
        return tabelaFk;
    }

    public void setTabelaFk(String tabelaFk) {
        this.tabelaFk = tabelaFk;
    }

    public boolean isHasEditableFields() {
        return hasEditableFields;
    }

    public void setHasEditableFields(boolean hasEditableFields) {
        this.hasEditableFields = hasEditableFields;
    }

    /**
     * The tooltip shows the field name, not the label.
     */
    public String getToolTipText(){
        return this.nome;
    }
    
    /**
     * Translates on read: "$" and "M" become "TX", "D" becomes "DT", "H" becomes "HR", "#" becomes
     * "DC", and "&" and "%" become "IN". Any other code comes back unchanged and null stays null.
     * Storing a translated value again is harmless, because "TX" and the other results fall
     * through unchanged.
     */
    public String getTipo() {
        if (tipo == null){
            return null;
        }
        if(tipo.equals("$")||tipo.equals("M")){
            return "TX";
        } else if(tipo.equals("D")){
            return "DT";
        } else if(tipo.equals("H")){
            return "HR";
        } else if(tipo.equals("#")){
            return "DC";
        } else if(tipo.equals("&")||tipo.equals("%")){
            return "IN";
        } else {
            return tipo;
        }
           
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
    
    

}
