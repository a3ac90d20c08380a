/*
 * Entity value object under the "BC" central company that pages through rows in a fixed order:
 * date, then the joined Ab50 mps and code, then the id. The PgUp and PgDown filters select rows
 * strictly before or after the current row in that same order. They name ab50 columns, so the
 * navigation query must apply the Ab50 join this class supplies.
 */
package sam.vo.sce;

import sam.types.ParametrosWhere;
import sam.vo.sce.base.Bc01Base;

public class Bc01 extends Bc01Base {
    public Bc01(Long id, boolean novo) {
		super(id, novo);
	}
    public Bc01() {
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
		return "INNER JOIN Ab50 ON bc01item = ab50id ";
	}
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// The four OR branches form a lexicographic "less than" over (date, mps, code, id). For a
		// row on date D with mps 1 and code "X", this matches earlier dates, a lower mps on D, a
		// lower code at mps 1, or the same key with a smaller id. getAb50() is dereferenced, so it
		// must be set first.
		return ParametrosWhere.createWhere("((bc01data = :data AND ab50mps = :mps AND ab50codigo = :codigoitem AND bc01id < :idInventario) OR (bc01data = :data AND ab50mps = :mps AND ab50codigo < :codigoitem) OR (bc01data = :data AND ab50mps < :mps) OR bc01data < :data)",
				 new String[] { "data", "mps", "codigoitem", "idInventario"},
				 new Object[] { getBc01data(), getAb50().getAb50mps(), getAb50().getAb50codigo(), getBc01id() });
	}
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("((bc01data = :data AND ab50mps = :mps AND ab50codigo = :codigoitem AND bc01id > :idInventario) OR (bc01data = :data AND ab50mps = :mps AND ab50codigo > :codigoitem) OR (bc01data = :data AND ab50mps > :mps) OR bc01data > :data)",
				 new String[] { "data", "mps", "codigoitem", "idInventario"},
				new Object[] { getBc01data(), getAb50().getAb50mps(), getAb50().getAb50codigo(), getBc01id() });
	}
	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}
	@Override
	public String[] getOrderBy() {
		return new String[] {"bc01data", "ab50mps", "ab50codigo", "bc01id"};
	}

}
