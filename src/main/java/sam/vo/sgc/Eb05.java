/*
 * Entity keyed for lookup and paging by its name eb05nome: F4 shows that single column, and the
 * ordering and the previous/next filters all use it, read from the field directly.
 */
package sam.vo.sgc;

import sam.types.ParametrosWhere;
import sam.vo.sgc.base.Eb05Base;

public class Eb05 extends Eb05Base {

	public Eb05(Long eb05id, boolean ativo) {
		super(eb05id, ativo);
	}

	public Eb05() {
		this(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "EB";
	}

	@Override
	public String[] getCamposF4() {
		return new String[] { "eb05nome;Nome;C" };
	}

	@Override
	public String getJoinF4() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// Because the comparison is strict, records sharing the current name are skipped when
		// paging up or down.
		return ParametrosWhere.createWhere("eb05nome < :atrib1", "atrib1", eb05nome);
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("eb05nome > :atrib1", "atrib1", eb05nome);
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
		return new String[] { "eb05nome" };
	}

}
