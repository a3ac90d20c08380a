/*
 * Supplies Eb3021 query settings to its base class. Navigation moves by the record's own id column
 * and orders by it. The F4, join and extra navigation filter getters return null.
 */
package sam.vo.sgc;

import sam.types.ParametrosWhere;
import sam.vo.sgc.base.Eb3021Base;

public class Eb3021 extends Eb3021Base{

    public Eb3021(Long valorId, boolean carregarRegistro) {
        super(valorId, carregarRegistro);
    }
    

    public Eb3021(){
        super(null, false);
    }

    
    @Override
    public String getNomeEmpCentralizadora() {
        return "EB";
    }

    @Override
    public String[] getCamposF4() {
        return null;
    }

    @Override
    public String getJoinF4() {
        return null;
    }

    @Override
    public String getJoinNoFetchNavegacao() {
        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
        // Builds a strict "less than" bound on the id column with the current id as atrib1. With
        // id 5, only ids below 5 match.
        return ParametrosWhere.createWhere(this.getCampoId() + " < :atrib1", "atrib1", this.getValorId());
    }
    
    @Override
    public ParametrosWhere getWhereNavegacaoPgDown(){
        return ParametrosWhere.createWhere(this.getCampoId() + " > :atrib1", "atrib1", this.getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }
    
    @Override
    public String[] getOrderBy(){
        return new String[]{this.getCampoId()};
    }

}
