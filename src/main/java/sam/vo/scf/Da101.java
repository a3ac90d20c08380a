/*
 * Value object Da101, built on Da101Base, whose overrides set the "DA" name and declare no F4
 * fields, joins or fixed navigation filter; stepping and ordering all use the id column inherited
 * from the base class.
 */
package sam.vo.scf;

import sam.types.ParametrosWhere;
import sam.vo.scf.base.Da101Base;

/**
 * Vo para o dominio Da101
 */
public class Da101 extends Da101Base {

    public Da101(Long pId, boolean pHerdado) {
        super(pId, pHerdado);
    }

    public Da101() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "DA";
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
     * The previous-step condition keeps only rows whose id is below the current one; with
     * getOrderBy sorting on that same column, a current id of 10 matches 9, 8 and so on.
     */
    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
        return ParametrosWhere.createWhere(
            getCampoId() + " < :atrib1",
            "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere(
            getCampoId() + " > :atrib1",
            "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[] { getCampoId() };
    }
}
