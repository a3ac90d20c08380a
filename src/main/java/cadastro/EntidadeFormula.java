/*
 * Keeps an entity class and a label, and collects field descriptors in a set that is created on
 * the first addCampo call. The two addCampo overloads differ in argument order: the three-argument
 * form takes tipo before label and always marks the field editable.
 */
package cadastro;

import java.util.Set;
import java.util.TreeSet;

public class EntidadeFormula{

    private Class                       entidadeClass;
    private String                      label;
    private Set<PropriedadeFormula>     campos;

    public EntidadeFormula(){

    }

    public EntidadeFormula(Class entidadeClass, String label){
        this.entidadeClass = entidadeClass;
        this.label = label;
    }

    /**
     * Returns null until addCampo has been called at least once.
     */
    public Set<PropriedadeFormula> getCampos(){
        return campos;
    }

    public void addCampo(String nome, String tipo, String label){
        addCampo(nome, label, tipo, true);
    }

    public void addCampo(String nome, String label, String tipo, boolean isEditable){
        if(campos == null){
            // TreeSet keeps the fields in their natural order and drops any descriptor that
            // compares equal to one already present.
            campos = new TreeSet<PropriedadeFormula>();
        }
        campos.add(new PropriedadeFormula(nome, label, isEditable, tipo));
    }

    /**
     * @return the entidadeClass
     */
    public Class getEntidadeClass(){
        return entidadeClass;
    }

    /**
     * @param entidadeClass the entidadeClass to set
     */
    public void setEntidadeClass(Class entidadeClass){
        this.entidadeClass = entidadeClass;
    }

    /**
     * @return the label
     */
    public String getLabel(){
        return label;
    }

    /**
     * @param label the label to set
     */
    public void setLabel(String label){
        this.label = label;
    }

}
