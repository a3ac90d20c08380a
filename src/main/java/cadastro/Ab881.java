/*
 * Entity class that adds two lookups to its generated base, plus the query pieces for moving
 * between records. getEventoDiv and getHorasDiv use the same layout: tipo picks one of two groups
 * of five getters and indice picks slot 0 to 4 within that group. Calling both with the same pair
 * therefore reads an Ab93 and the Integer kept at the same slot position. Navigation compares the
 * id field named by getCampoId with this record's getValorId. getOrderBy sorts on that same field,
 * so moving up or down follows the row order.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab881Base;

public class Ab881 extends Ab881Base {

    /**
     * Passes both arguments straight to the base constructor, which decides what the flag does.
     */
    public Ab881(Long id, boolean flag) {
        super(id, flag);
    }

    /**
     * Equivalent to new Ab881(null, false).
     */
    public Ab881() {
        super(null, false);
    }

    /**
     * Returns null instead of throwing when tipo is not 0 or 1, or when indice is outside 0 to 4.
     * For example, (1, 3) reads getAb93ByAb881heneve3, while (2, 0) gives null. Both Integers are
     * unboxed, so a null tipo throws NullPointerException, and so does a null indice when tipo is
     * 0 or 1.
     */
    public Ab93 getEventoDiv(Integer tipo, Integer indice) {
        Ab93 ab93codigo = null;

        if (tipo == 0) {
            switch (indice) {
                case 0:
                    ab93codigo = getAb93ByAb881hedeve0();
                    break;
                case 1:
                    ab93codigo = getAb93ByAb881hedeve1();
                    break;
                case 2:
                    ab93codigo = getAb93ByAb881hedeve2();
                    break;
                case 3:
                    ab93codigo = getAb93ByAb881hedeve3();
                    break;
                case 4:
                    ab93codigo = getAb93ByAb881hedeve4();
                    break;
            }
        } else if (tipo == 1) {
            switch (indice) {
                case 0:
                    ab93codigo = getAb93ByAb881heneve0();
                    break;
                case 1:
                    ab93codigo = getAb93ByAb881heneve1();
                    break;
                case 2:
                    ab93codigo = getAb93ByAb881heneve2();
                    break;
                case 3:
                    ab93codigo = getAb93ByAb881heneve3();
                    break;
                case 4:
                    ab93codigo = getAb93ByAb881heneve4();
                    break;
            }
        }

        return ab93codigo;
    }

    /**
     * Makes the same choice as getEventoDiv, but over the lim getters: (0, 4) reads
     * getAb881hedlim4. An out-of-range pair also yields null, so a caller cannot tell an empty
     * slot from a bad index.
     */
    public Integer getHorasDiv(Integer tipo, Integer indice) {
        Integer hora = null;

        if (tipo == 0) {
            switch (indice) {
                case 0:
                    hora = getAb881hedlim0();
                    break;
                case 1:
                    hora = getAb881hedlim1();
                    break;
                case 2:
                    hora = getAb881hedlim2();
                    break;
                case 3:
                    hora = getAb881hedlim3();
                    break;
                case 4:
                    hora = getAb881hedlim4();
                    break;
            }
        } else if (tipo == 1) {
            switch (indice) {
                case 0:
                    hora = getAb881henlim0();
                    break;
                case 1:
                    hora = getAb881henlim1();
                    break;
                case 2:
                    hora = getAb881henlim2();
                    break;
                case 3:
                    hora = getAb881henlim3();
                    break;
                case 4:
                    hora = getAb881henlim4();
                    break;
            }
        }

        return hora;
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab881";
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
     * Selects rows whose id field is strictly below this record's value, which is bound to the
     * named parameter atrib1.
     */
    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
        return ParametrosWhere.createWhere(getCampoId() + " < :atrib1",
                "atrib1", getValorId());
    }

    /**
     * Mirrors the PgUp condition with a strict greater-than, so the current row itself is left
     * out.
     */
    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere(getCampoId() + " > :atrib1",
                "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    /**
     * Uses the navigation field as the only sort column, which keeps the < and > conditions in
     * step with the row order.
     */
    @Override
    public String[] getOrderBy() {
        return new String[]{getCampoId()};
    }

}
