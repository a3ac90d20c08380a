/*
 * Concrete entity over Ga1021Base that supplies the query fragments the base type asks for: null
 * for lookup columns, joins and a fixed filter, with paging and ordering on the id column from
 * getCampoId.
 */
package sam.vo.sge;

import sam.types.ParametrosWhere;
import sam.vo.sge.base.Ga1021Base;

public class Ga1021 extends Ga1021Base {

    public Ga1021(Long id, boolean lazy) {
        super(id, lazy);
    }

    public Ga1021() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "GA";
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

    /**
     * Keeps only rows whose id is below this record's id; an id of 42 binds atrib1 to 42 in "<id
     * column> < :atrib1".
     */
    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
        return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{getCampoId()};
    }
}
