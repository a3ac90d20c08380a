/*
 * Supplies query settings for Eb09 records, which page and sort by ab21codigo of the linked Ab21
 * rather than by their own id. The navigation join brings in Ab21 through eb09cta and Ab20 through
 * eb09cc, so that column can be used in the condition.
 */
package sam.vo.sgc;

import sam.types.ParametrosWhere;
import sam.vo.sgc.base.Eb09Base;

public class Eb09 extends Eb09Base{

    public Eb09(Long valorId, boolean carregarRegistro) {
        super(valorId, carregarRegistro);
    }
    

    public Eb09(){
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
    public ParametrosWhere getWhereNavegacaoPgUp() {
        // Reads the code through getAb21(), so the linked Ab21 must be set before paging. The
        // bound is strict, which leaves out the current code.
        return ParametrosWhere.createWhere("ab21codigo < :atrib1", "atrib1", this.getAb21().getAb21codigo());
    }
    
    @Override
    public ParametrosWhere getWhereNavegacaoPgDown(){
        return ParametrosWhere.createWhere("ab21codigo > :atrib1", "atrib1", this.getAb21().getAb21codigo());
    }
    
    @Override
    public String getJoinNoFetchNavegacao() {
        return "INNER JOIN Ab21 ON eb09cta = ab21id " +
                "INNER JOIN Ab20 ON eb09cc = ab20id ";
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }
    
    @Override
    public String[] getOrderBy(){
        return new String[]{"ab21codigo"};
    }

}
