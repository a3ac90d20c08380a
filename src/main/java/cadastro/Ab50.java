/*
 * Completes Ab50Base for lookup and paging over a two-part key: ab50mps first, then ab50codigo.
 * The F4 query and the paging query both add an inner join to Aa50 through ab50item, which
 * supplies the aa50 columns listed for F4. Previous/next conditions compare the pair in the same
 * column order that getOrderBy sorts by.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab50Base;

public class Ab50 extends Ab50Base
{
	public Ab50( Long id, boolean comRelacionamentos )
	{
		super( id, comRelacionamentos );
	}

	public Ab50()
	{
		super( null, false );
	}

	@Override
	public String getNomeEmpCentralizadora()
	{
		return "Ab50";
	}

	@Override
	public String[] getCamposF4()
	{
		// Entries follow the column;label;flag format. The aa50 columns resolve only because
		// getJoinF4 adds the Aa50 join.
		return new String[] { "ab50mps;MPS;C", "ab50codigo;Código;C", "ab50reduzido;Reduzido;N",
				"aa50na;Nome;N", "aa50descr;Descrição;N", "aa50complem;Descr. Complementar;N",
				"ab50livre;Livre;N", "ab50ean;EAN;N", "ab50umu;Unid. Uso;N", "ab50umv;Unid. Venda;N",
				"ab50str0;Campo Livre 0;N", "ab50str1;Campo Livre 1;N", "ab50str2;Campo Livre 2;N",
				"ab50str3;Campo Livre 3;N", "ab50str4;Campo Livre 4;N", "ab50grupo;Grupo;N",
				"ab50di;Data Inativação;N" };
	}

	@Override
	public String getJoinF4()
	{
		return " INNER JOIN Aa50 ON aa50id = ab50item ";
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp()
	{
		// Matches rows before the current pair: either the same mps with a smaller upper-cased
		// code, or any smaller mps. For example, at mps 2 and code "b", (2,"A") and (1,"z") match,
		// but (2,"C") and (3,"a") do not.
		return ParametrosWhere.createWhere(
				"((ab50mps = :mps AND UPPER(ab50codigo) < UPPER(:codigo)) OR ab50mps < :mps)",
				new String[] { "mps", "codigo" }, new Object[] { getAb50mps(), getAb50codigo() } );
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown()
	{
		// Mirror of the previous-page condition with > in both places, so at mps 2 and code "b",
		// (2,"C") and (3,"a") match.
		return ParametrosWhere.createWhere(
				"((ab50mps = :mps AND UPPER(ab50codigo) > UPPER(:codigo)) OR ab50mps > :mps)",
				new String[] { "mps", "codigo" }, new Object[] { getAb50mps(), getAb50codigo() } );
	}

	@Override
	public String getJoinNoFetchNavegacao()
	{
		// Because this is an inner join, an Ab50 row with no matching Aa50 row is skipped while
		// paging.
		return " INNER JOIN Aa50 ON aa50id = ab50item ";
	}

	@Override
	public ParametrosWhere getWhereNavegacao()
	{
		return null;
	}

	@Override
	public String[] getOrderBy()
	{
		return new String[] { "ab50mps", "ab50codigo" };
	}
}
