/*
 * Entity value object under the "BC" central company that sorts by year, month, group code, item
 * mps and item code. The group code comes from the joined Bc20 and the item fields from Ab50. PgUp
 * and PgDown turn that five-part key into lexicographic "before" and "after" filters. The
 * navigation query must apply the joins this class supplies.
 */
package sam.vo.sce;

import sam.types.ParametrosWhere;
import sam.vo.sce.base.Bc21Base;

public class Bc21 extends Bc21Base {

    public Bc21(Long id, boolean novo) {
        super(id, novo);
    }

    public Bc21() {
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
        // Both inner joins bring bc20codigo, ab50mps and ab50codigo into scope for the filters and
        // the sort. A Bc21 row without a matching Bc20 or Ab50 is dropped from navigation.
        return " INNER JOIN Bc20 ON bc21grupo = bc20id INNER JOIN Ab50 ON bc21item = ab50id ";
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
        // The filter compares the columns as the sort does. There is no id tie-breaker, so rows
        // with the same key are skipped. getBc20() and getAb50() must be non-null.
        return ParametrosWhere.createWhere(" ((bc21ano = :ano AND bc21mes = :mes AND bc20codigo = :grupo AND ab50mps = :mps AND ab50codigo < :codigo) "
                + "OR (bc21ano = :ano AND bc21mes = :mes AND bc20codigo = :grupo AND ab50mps < :mps) "
                + "OR (bc21ano = :ano AND bc21mes = :mes AND bc20codigo < :grupo) "
                + "OR (bc21ano = :ano AND bc21mes < :mes) OR (bc21ano < :ano)) ",
                new String[]{"ano", "mes", "grupo", "mps", "codigo"},
                new Object[]{this.bc21ano, this.bc21mes, this.getBc20().getBc20codigo(), this.getAb50().getAb50mps(), this.getAb50().getAb50codigo()});
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() { 
        // Mirror of PgUp with every < turned into >. For a current key (year A, month M, group G,
        // mps P, code C), it matches a higher code under the same A, M, G and P, or a higher mps
        // under the same A, M and G, and so on out to any later year. Year and month come straight
        // from the bc21ano and bc21mes fields, not through getters.
        return ParametrosWhere.createWhere(" ((bc21ano = :ano AND bc21mes = :mes AND bc20codigo = :grupo AND ab50mps = :mps AND ab50codigo > :codigo) "
                + "OR (bc21ano = :ano AND bc21mes = :mes AND bc20codigo = :grupo AND ab50mps > :mps) "
                + "OR (bc21ano = :ano AND bc21mes = :mes AND bc20codigo > :grupo) "
                + "OR (bc21ano = :ano AND bc21mes > :mes) OR (bc21ano > :ano)) ",
                new String[]{"ano", "mes", "grupo", "mps", "codigo"},
                new Object[]{this.bc21ano, this.bc21mes, this.getBc20().getBc20codigo(), this.getAb50().getAb50mps(), this.getAb50().getAb50codigo()});
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        // The same columns, uncased, that the filters compare.
        return new String[]{"bc21ano", "bc21mes", "bc20codigo", "ab50mps", "ab50codigo"};
    }

}
