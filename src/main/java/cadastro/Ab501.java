/*
 * Completes Ab501Base with the lookup and paging pieces. F4 shows two columns, and there are no
 * joins or fixed filter. Rows sort by the getCampoId column, and previous/next conditions compare
 * that column with getValorId.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab501Base;

public class Ab501 extends Ab501Base
{
	public Ab501( Long id, final boolean comRelacionamentos )
	{
		super( id, comRelacionamentos );
	}
	public Ab501()
	{
		super( null, false );
	}

	@Override
	public String getNomeEmpCentralizadora()
	{
		return "Ab501";
	}
	@Override
	public String[] getCamposF4()
	{
		// Entries follow the column;label;flag format, and only the unit column is marked C.
		return new String[] { "ab501umc;Unid.;C", "ab501fccu;Fator Compra para Uso;N" };
	}
	@Override
	public String getJoinF4()
	{
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp()
	{
		// The strict < leaves the current row out of the previous-page condition.
		return ParametrosWhere.createWhere( getCampoId() + " < :atrib1", "atrib1", getValorId() );
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown()
	{
		return ParametrosWhere.createWhere( getCampoId() + " > :atrib1", "atrib1", getValorId() );
	}

	@Override
	public String getJoinNoFetchNavegacao()
	{
		return null;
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
