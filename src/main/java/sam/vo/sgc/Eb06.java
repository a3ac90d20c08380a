/*
 * Entity looked up and paged by name: F4 lists eb06nome, eb06valor and the eb06dti and eb06dtf
 * columns labelled start and end, and the ordering and previous/next filters use eb06nome through
 * its getter.
 */
package sam.vo.sgc;

import sam.types.ParametrosWhere;
import sam.vo.sgc.base.Eb06Base;

public class Eb06 extends Eb06Base {

	public Eb06(Long eb06id, boolean ativo) {
		super(eb06id, ativo);
	}

	public Eb06() {
		this(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "EB";
	}

	@Override
	public String[] getCamposF4() {
		return new String[] { "eb06nome;Nome;C", "eb06valor;Valor;N", "eb06dti;Início;N", "eb06dtf;Fim;N" };
	}

	@Override
	public String getJoinF4() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// Rows with the same name as the current one fail both the < and > tests, so paging passes
		// over them.
		return ParametrosWhere.createWhere("eb06nome < :atrib1", "atrib1", getEb06nome());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("eb06nome > :atrib1", "atrib1", getEb06nome());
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
		return new String[] { "eb06nome" };
	}

}
