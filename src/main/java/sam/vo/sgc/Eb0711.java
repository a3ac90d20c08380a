/*
 * Cost-center split of an Eb071 line: comporEntidade links it to the line and an Ab20 with a
 * value, then adds it to the line's collection. The remaining hooks give "EB", no F4 setup and
 * id-based paging.
 */
package sam.vo.sgc;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab20;
import sam.vo.sgc.base.Eb0711Base;

public class Eb0711 extends Eb0711Base {

	public Eb0711(Long eb0701id, boolean ativo) {
		super(eb0701id, ativo);
	}

	public Eb0711() {
		this(null, false);
	}

	/**
	 * eb071 must be non-null, as it is both stored and called for addToEb0711s.
	 */
	public void comporEntidade(Eb071 eb071, Ab20 costcenter, Decimal valor) {
		setEb071(eb071);
		setAb20(costcenter);
		setEb0711valor(valor);
		eb071.addToEb0711s(this);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "EB";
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
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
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
		return new String[] { getCampoId() };
	}
}
