/*
 * Entity value object under the "BC" central company that navigates by bc101lct rather than by its
 * id. Rows sort on bc101lct alone, and PgUp and PgDown keep rows with a strictly lower or higher
 * bc101lct than getBc101lct(). Rows whose bc101lct equals the current value match neither filter.
 * No joins or F4 fields are defined.
 */
package sam.vo.sce;

import sam.types.ParametrosWhere;
import sam.vo.sce.base.Bc101Base;

public class Bc101 extends Bc101Base {

    public Bc101(Long id, boolean novo) {
        super(id, novo);
    }

    public Bc101() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "BC";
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
        return ParametrosWhere.createWhere(" bc101lct < :atrib1", "atrib1", getBc101lct());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere(" bc101lct > :atrib1", "atrib1", getBc101lct());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{"bc101lct"};
    }

}
