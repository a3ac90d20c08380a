/*
 * Gives Dd01 its browsing rules on top of Dd01Base. Records are ordered by dd01dti and then by the
 * Ab20 code, which is reached through a left join on dd01cc. There is no F4 setup and no fixed
 * filter.
 */
package sam.vo.sco;

import sam.types.ParametrosWhere;
import sam.vo.sco.base.Dd01Base;

public class Dd01 extends Dd01Base {
	public Dd01(Long id, boolean lazy) {
		super(id, lazy);
	}
	public Dd01() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "DD";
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
		// Previous record: the same date with a lower code, or any earlier date. With no Ab20 set,
		// the code is bound as null.
		return ParametrosWhere.createWhere(
				"((dd01dti = :dataI AND UPPER(ab20codigo) < :cc) OR dd01dti < :dataI)",
				new String[] { "dataI", "cc" },
				new Object[] { getDd01dti(), getAb20() == null ? null : getAb20().getAb20codigo()});
	}
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(
				"((dd01dti = :dataI AND UPPER(ab20codigo) > :cc) OR dd01dti > :dataI)",
				new String[] { "dataI", "cc" },
				new Object[] { getDd01dti(), getAb20() == null ? null : getAb20().getAb20codigo()});
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return "LEFT JOIN Ab20 ON ab20id = dd01cc ";
	}
	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}
	@Override
	public String[] getOrderBy() {
		return new String[] { "dd01dti", "ab20codigo" };
	}
}
