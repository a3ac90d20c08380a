/*
 * Supplies query settings for Ab24 records. The lookup view pulls in columns from related Ab21 and
 * Ab23 rows through the joins in getJoinF4. Paging and sorting use ab24codigo alone.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab24Base;

public class Ab24 extends Ab24Base {
	public Ab24(Long id, boolean anon) {
		super(id, anon);
	}

	public Ab24() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ab24";
	}

	@Override
	public String[] getCamposF4() {
		// Entries prefixed ab21deb. and ab21cred. refer to the aliases declared in getJoinF4, so
		// both places must keep the same alias names.
		return new String[] { "ab24codigo;Código;C",
			"ab24descr;Descrição;N",
			"ab21deb.ab21codigo;Conta Débito;N",
			"ab21deb.ab21nome;Nome Conta Débito;N",
			"ab21cred.ab21codigo;Conta Crédito;N",
			"ab21cred.ab21nome;Nome Conta Crédito;N",
			"ab23codigo;Histórico Padrão;N",
			"ab23redacao;Redação;N",
			"ab24di;Data Inativação;N" };
	}

	@Override
	public String getJoinF4() {
		// Joins Ab21 twice, once per account field, under separate aliases. The INNER JOINs drop
		// any row whose ab24ctadeb or ab24ctacred has no matching ab21id. The LEFT JOIN keeps rows
		// whose ab24hp has no match, leaving the ab23 columns null.
		return new String("INNER JOIN Ab21 ab21deb ON ab24ctadeb = ab21deb.ab21id "
			+ "INNER JOIN Ab21 ab21cred ON ab24ctacred = ab21cred.ab21id "
			+ "LEFT JOIN Ab23 ON ab24hp = ab23id");
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere("ab24codigo < :atrib1", "atrib1", getAb24codigo());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("ab24codigo > :atrib1", "atrib1", getAb24codigo());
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
		return new String[] { "ab24codigo" };
	}

}
