/*
 * Concrete entity over Ga01Base that supplies the query fragments the base type asks for: null for
 * lookup columns, joins and a fixed filter, with paging and ordering on ga01codigo.
 */
package sam.vo.sge;

import sam.types.ParametrosWhere;
import sam.vo.sge.base.Ga01Base;

public class Ga01 extends Ga01Base {

    public Ga01(Long id, boolean lazy) {
        super(id, lazy);
    }

    public Ga01() {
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
     * Unlike the sibling classes, paging compares ga01codigo, not the id column; a current code of
     * 100 gives ga01codigo < :atrib1 with atrib1 bound to 100.
     */
    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
        return ParametrosWhere.createWhere("ga01codigo < :atrib1", "atrib1", getGa01codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("ga01codigo > :atrib1", "atrib1", getGa01codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{"ga01codigo"};
    }


}
