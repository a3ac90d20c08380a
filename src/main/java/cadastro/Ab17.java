/*
 * Describes Ab17 lookup and navigation. The lookup shows Ab17 code and description together with
 * ab15codigo and ab15nome, which an inner join on ab17doctipo makes available. Navigation and
 * ordering rely only on ab17codigo, bound to atrib1.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab17Base;

public class Ab17 extends Ab17Base {
	
	public Ab17(Long id, boolean lockable) {
		super(id, lockable);
	}

	public Ab17() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab17";
	}

	@Override
	public String[] getCamposF4() {
		return new String[] { "ab17codigo;Código;C", "ab17descr;Descrição;N", 
			"ab15codigo;Tipo Doc;C", "ab15nome;Nome;N" };
	}

	@Override
	public String getJoinF4() {
		// The join supplies the two Ab15 lookup columns. Because it is an INNER JOIN, an Ab17 row
		// whose ab17doctipo matches no ab15id does not appear.
		return "INNER JOIN Ab15 ON ab15id = ab17doctipo";
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere("ab17codigo < :atrib1", "atrib1", getAb17codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("ab17codigo > :atrib1", "atrib1", getAb17codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { "ab17codigo" };
	}
}
