/*
 * Entity class for aa361 rows on top of Aa361Base. It pages and orders rows by aa361id, defines
 * three state constants and carries a deletar flag declared here rather than inherited. The F4,
 * join, base-filter and company-name hooks return null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa361Base;

public class Aa361 extends Aa361Base {
    /**
     * DEFAULT is null while DESABILITADO is 1 and INVISIVEL is 2. A test against DEFAULT therefore
     * needs a null check, not equals on the value.
     */
    public static final Integer DEFAULT = null;
    public static final Integer DESABILITADO = 1;
    public static final Integer INVISIVEL = 2;

    /**
     * Starts false on every construction and changes only through setDeletar. Within this class it
     * is read only by isDeletar.
     */
    private boolean deletar;

    public Aa361(Long id, boolean modoConsulta) {
        super(id, modoConsulta);
    }

    public Aa361() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return null;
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
        // Both paging filters bind the current aa361id to atrib1. PgUp keeps smaller ids and
        // PgDown keeps larger ones.
        return ParametrosWhere.createWhere("aa361.aa361id < :atrib1", "atrib1", getAa361id());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("aa361.aa361id > :atrib1", "atrib1", getAa361id());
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
    public String[] getOrderBy() {
        return new String[]{"aa361.aa361id"};
    }

    public boolean isDeletar() {
        return deletar;
    }

    public void setDeletar(boolean deletar) {
        this.deletar = deletar;
    }

}
