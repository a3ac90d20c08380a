/*
 * Supplies query settings for Ab19 records, which are ordered by the pair ab19grupo then
 * ab19codigo. The paging filters compare that pair in the same order. getCamposF4 lists four
 * entries, each in column;label;flag form.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab19Base;

public class Ab19 extends Ab19Base {
	public Ab19(Long id, boolean anon) {
		super(id, anon);
	}

	public Ab19() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab19";
	}

	@Override
	public String[] getCamposF4() {
		return new String[] { "ab19grupo;Grupo;C",
			"ab19codigo;Código;C",
			"ab19descr;Descrição;N",
			"ab19di;Data Inativação;N" };
	}

	@Override
	public String getJoinF4() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// Compares the pair lexicographically: with grupo 2 and codigo 5, rows (2,4) and (1,9)
		// match but (2,6) does not. atrib1 and atrib3 both take ab19grupo, which is read from the
		// field directly rather than through a getter.
		return ParametrosWhere.createWhere("((ab19grupo = :atrib1 And ab19codigo < :atrib2) Or ab19grupo < :atrib3)",
			new String[] { "atrib1", "atrib2", "atrib3" }, new Object[] { ab19grupo, ab19codigo, ab19grupo });
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("((ab19grupo = :atrib1 And ab19codigo > :atrib2) Or ab19grupo > :atrib3)",
			new String[] { "atrib1", "atrib2", "atrib3" }, new Object[] { ab19grupo, ab19codigo, ab19grupo });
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
		return new String[] { "ab19grupo", "ab19codigo" };
	}

}
