/*
 * Supplies Eb11 query settings. Paging and sorting use eb11chave, and F4 offers month, year, group
 * and title columns. The joins and the extra navigation filter return null.
 */
package sam.vo.sgc;

import sam.types.ParametrosWhere;
import sam.vo.sgc.base.Eb11Base;

public class Eb11 extends Eb11Base{


    public Eb11(Long valorId, boolean carregarRegistro) {
        super(valorId, carregarRegistro);
    }
    

    public Eb11(){
        super(null, false);
    }

    
    @Override
    public String getNomeEmpCentralizadora() {
        return "EB";
    }

    @Override
    public String[] getCamposF4() {
        // Holds four entries in column;label;code form, with code C on month and year and code N
        // on group and title.
        return new String[]{"eb11mes;Mês;C","eb11ano;Ano;C","eb11grupo;Grupo;N","eb11titulo;Título;N"};
    }

    @Override
    public String getJoinF4() {
        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
        // Compares strictly against the field eb11chave, so the current record is never in the
        // page-up set.
        return ParametrosWhere.createWhere("eb11chave < :atrib1", "atrib1", this.eb11chave);
    }
    
    @Override
    public ParametrosWhere getWhereNavegacaoPgDown(){
        return ParametrosWhere.createWhere("eb11chave > :atrib1", "atrib1", this.eb11chave);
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
        return new String[]{"eb11chave"};
    }

}
