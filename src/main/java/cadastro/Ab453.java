/*
 * Completes Ab453Base for lookup and paging. The constructors forward an id and a relationship
 * flag to the base class. The overrides supply no F4 columns, joins or fixed filter, order rows by
 * the getCampoId column, and compare that column with getValorId to page backward or forward.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab453Base;

public class Ab453 extends Ab453Base
{
	public Ab453( Long id, boolean comRelacionamentos )
	{
		super( id, comRelacionamentos );
	}

	public Ab453()
	{
		// Passes a null id and false, so the base class gets no id and no relationship flag.
		super( null, false );
	}

	@Override
	public String getNomeEmpCentralizadora()
	{
		return "Ab453";
	}

	@Override
	public String[] getCamposF4()
	{
		return null;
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
		return ParametrosWhere.createWhere( getCampoId() + " < :atrib1", "atrib1", getValorId() );
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown()
	{
		// The strict > keeps the current row out of the next-page condition.
		return ParametrosWhere.createWhere( getCampoId() + " > :atrib1", "atrib1", getValorId() );
	}

	@Override
	public ParametrosWhere getWhereNavegacao()
	{
		return null;
	}

	@Override
	public String[] getOrderBy()
	{
		return new String[] { getCampoId() };
	}
}
