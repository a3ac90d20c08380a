/*
 * Describes Ab16 lookup and navigation. The lookup list mixes Ab16 columns with ab15codigo and
 * ab15nome, which come in through an inner join on ab16doctipo. Navigation and ordering use
 * ab16codigo alone, with the current code bound to atrib1.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab16Base;

public class Ab16 extends Ab16Base {
	
	public Ab16(Long id, boolean lockable) {
		super(id, lockable);
	}

	public Ab16() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab16";
	}

	@Override
	public String[] getCamposF4() {
		return new String[] { "ab16codigo;Código;C", "ab16descr;Descrição;N", 
			"ab15codigo;Tipo Doc;C", "ab15nome;Nome;N" };
	}

	@Override
	public String getJoinF4() {
		// The INNER JOIN leaves out of the lookup any Ab16 row whose ab16doctipo matches no
		// ab15id.
		return "INNER JOIN Ab15 ON ab15id = ab16doctipo";
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere("ab16codigo < :atrib1", "atrib1", getAb16codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("ab16codigo > :atrib1", "atrib1", getAb16codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { "ab16codigo" };
	}
}
