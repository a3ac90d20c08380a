/*
 * Supplies query settings for Eb10 records. Paging and sorting use eb10codigo, and code and name
 * are offered as F4 columns. The join and extra navigation filter getters return null.
 */
package sam.vo.sgc;

import sam.types.ParametrosWhere;
import sam.vo.sgc.base.Eb10Base;

public class Eb10 extends Eb10Base{

    public Eb10(Long valorId, boolean carregarRegistro) {
        super(valorId, carregarRegistro);
    }
    

    public Eb10(){
        super(null, false);
    }

    
    @Override
    public String getNomeEmpCentralizadora() {
        return "EB";
    }

    @Override
    public String[] getCamposF4() {
        // Each entry has three semicolon-separated parts: column, label and a one-letter code. For
        // example, eb10codigo is shown as Código with C.
        return new String[]{"eb10codigo;Código;C","eb10nome;Nome;N"};
    }

    @Override
    public String getJoinF4() {
        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
        // Binds the field eb10codigo directly as atrib1, rather than the generic id.
        return ParametrosWhere.createWhere("eb10codigo < :atrib1", "atrib1", this.eb10codigo);
    }
    
    @Override
    public ParametrosWhere getWhereNavegacaoPgDown(){
        return ParametrosWhere.createWhere("eb10codigo > :atrib1", "atrib1", this.eb10codigo);
    }
    
    @Override
    public String getJoinNoFetchNavegacao() {
        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }
    
    @Override
    public String[] getOrderBy(){
        return new String[]{"eb10codigo"};
    }

}
