/*
 * Provides Ab14's lookup columns, its navigation conditions and its ordering, all built on
 * ab14codigo. Each navigation condition binds the current record's code to parameter atrib1.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab14Base;

public class Ab14 extends Ab14Base {

	public Ab14(Long id, boolean lockable) {
		super(id, lockable);
	}
	
	public Ab14() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab14";
	}

	@Override
	public String[] getCamposF4() {
		return new String[] { "ab14codigo;Código;C", "ab14descr;Descrição;N" };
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
		// With a current code of 5, PgUp matches codes below 5 and PgDown matches codes above 5,
		// so which neighbour is reached depends on the order from getOrderBy.
		return ParametrosWhere.createWhere("ab14codigo < :atrib1", "atrib1", getAb14codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("ab14codigo > :atrib1", "atrib1", getAb14codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { "ab14codigo" };
	}
}
