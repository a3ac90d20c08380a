/*
 * Entity class on top of Aa481Base. Its paging filters and ordering take the column from the
 * inherited getCampoId and the value from getValorId, so all three follow the same id. The other
 * hooks return null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa481Base;

public class Aa481 extends Aa481Base {

    public Aa481(Long id, boolean modoConsulta) {
        super(id, modoConsulta);
    }

    public Aa481() {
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
    public String getJoinNoFetchNavegacao() {
        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
        // PgUp keeps rows below the current id value and PgDown keeps rows above it, both bound
        // through atrib1.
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
