/*
 * Entity value object under the "BC" central company that sorts and pages by bc20codigo. PgUp
 * keeps codes below the current getBc20codigo() and PgDown keeps codes above it. It is the only
 * class here with F4 search fields; each entry packs a column name, a caption and a one-letter
 * flag, separated by semicolons.
 */
package sam.vo.sce;

import sam.types.ParametrosWhere;
import sam.vo.sce.base.Bc20Base;

public class Bc20 extends Bc20Base {

    public Bc20(Long id, boolean novo) {
        super(id, novo);
    }

    public Bc20() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "BC";
    }

    @Override
    public String[] getCamposF4() {
        return new String[]{"bc20codigo;Código;C", "bc20descr;Descrição;N"};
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
        return ParametrosWhere.createWhere("bc20codigo < :atrib1", "atrib1", getBc20codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("bc20codigo > :atrib1", "atrib1", getBc20codigo());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{"bc20codigo"};
    }

}
