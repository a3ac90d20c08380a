/*
 * Completes Ab49Base for lookup and paging keyed on ab49codigo rather than the generic id. F4
 * shows three columns and there is no join or fixed filter. Rows sort by ab49codigo, and
 * previous/next conditions compare that column with the current getAb49codigo value.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab49Base;

public class Ab49 extends Ab49Base
{
	public Ab49( Long id, boolean comRelacionamentos )
	{
		super( id, comRelacionamentos );
	}

	public Ab49()
	{
		super( null, false );
	}

	@Override
	public String getNomeEmpCentralizadora()
	{
		return "Ab49";
	}
	@Override
	public String[] getCamposF4()
	{
		// Each entry packs a column, a label and a one-letter flag, separated by semicolons; only
		// the code column carries C.
		return new String[] { "ab49codigo;Código;C", "ab49descr;Descrição;N", "ab49di;Data Inativação;N" };
	}
	@Override
	public String getJoinF4()
	{
		return null;
	}
	@Override
	public String getJoinNoFetchNavegacao()
	{
		return null;
	}
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp()
	{
		// Paging and getOrderBy both use ab49codigo, so they must change together if the key
		// column changes.
		return ParametrosWhere.createWhere( "ab49codigo < :atrib1", "atrib1", getAb49codigo() );
	}
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown()
	{
		return ParametrosWhere.createWhere( "ab49codigo > :atrib1", "atrib1", getAb49codigo() );
	}
	@Override
	public ParametrosWhere getWhereNavegacao()
	{
		return null;
	}
	@Override
	public String[] getOrderBy()
	{
		return new String[] { "ab49codigo" };
	}
}
