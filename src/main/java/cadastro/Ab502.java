/*
 * Completes Ab502Base with the usual id-based lookup and paging pieces. It also adds access by
 * name to the numbered fields: twenty Decimal fields, vlr0 to vlr19, and five String fields, str0
 * to str4. Each get/set pair compares the given name against fixed names without regard to case
 * and calls the matching generated getter or setter. Any name that matches nothing falls through
 * to the last field of its kind, for both reads and writes.
 */
package cadastro;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab502Base;

public class Ab502 extends Ab502Base
{
	public Ab502( Long id, final boolean comRelacionamentos )
	{
		super( id, comRelacionamentos );
	}
	public Ab502()
	{
		super( null, false );
	}

	@Override
	public String getNomeEmpCentralizadora()
	{
		return "Ab502";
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
	public ParametrosWhere getWhereNavegacaoPgUp()
	{
		// Paging works on the generic id column, with no joins or fixed filter.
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
	/**
	 * Checks AB502VLR00 through AB502VLR18 in order and returns the getter of the first match. The
	 * names use two digits but the getters do not, so "ab502vlr07" returns getAb502vlr7(). A null
	 * name throws NullPointerException at the first equalsIgnoreCase call.
	 */
	public Decimal getValorDecimal( String nomeCampo )
	{
		if ( nomeCampo.equalsIgnoreCase( "AB502VLR00" ) )
		{
			return getAb502vlr0();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR01" ) )
		{
			return getAb502vlr1();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR02" ) )
		{
			return getAb502vlr2();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR03" ) )
		{
			return getAb502vlr3();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR04" ) )
		{
			return getAb502vlr4();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR05" ) )
		{
			return getAb502vlr5();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR06" ) )
		{
			return getAb502vlr6();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR07" ) )
		{
			return getAb502vlr7();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR08" ) )
		{
			return getAb502vlr8();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR09" ) )
		{
			return getAb502vlr9();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR10" ) )
		{
			return getAb502vlr10();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR11" ) )
		{
			return getAb502vlr11();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR12" ) )
		{
			return getAb502vlr12();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR13" ) )
		{
			return getAb502vlr13();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR14" ) )
		{
			return getAb502vlr14();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR15" ) )
		{
			return getAb502vlr15();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR16" ) )
		{
			return getAb502vlr16();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR17" ) )
		{
			return getAb502vlr17();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR18" ) )
		{
			return getAb502vlr18();
		}
		// Reached by AB502VLR19 and by every other name. So "AB502VLR7" (one digit) or a
		// misspelled name also returns vlr19 instead of failing.
		return getAb502vlr19();
	}
	/**
	 * Same scheme for the five String fields, but these names use a single digit, AB502STR0 to
	 * AB502STR3, with no leading zero.
	 */
	public String getValorString( String nomeCampo )
	{
		if ( nomeCampo.equalsIgnoreCase( "AB502STR0" ) )
		{
			return getAb502str0();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502STR1" ) )
		{
			return getAb502str1();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502STR2" ) )
		{
			return getAb502str2();
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502STR3" ) )
		{
			return getAb502str3();
		}
		// Any name not matched above reads str4, whether or not it is AB502STR4.
		return getAb502str4();
	}
	/**
	 * Mirror of getValorDecimal: each name selects the same field, so a value written under a name
	 * is read back under that name. A null name throws NullPointerException.
	 */
	public void setValorDecimal( String nomeCampo, Decimal valor )
	{
		if ( nomeCampo.equalsIgnoreCase( "AB502VLR00" ) )
		{
			setAb502vlr0( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR01" ) )
		{
			setAb502vlr1( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR02" ) )
		{
			setAb502vlr2( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR03" ) )
		{
			setAb502vlr3( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR04" ) )
		{
			setAb502vlr4( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR05" ) )
		{
			setAb502vlr5( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR06" ) )
		{
			setAb502vlr6( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR07" ) )
		{
			setAb502vlr7( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR08" ) )
		{
			setAb502vlr8( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR09" ) )
		{
			setAb502vlr9( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR10" ) )
		{
			setAb502vlr10( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR11" ) )
		{
			setAb502vlr11( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR12" ) )
		{
			setAb502vlr12( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR13" ) )
		{
			setAb502vlr13( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR14" ) )
		{
			setAb502vlr14( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR15" ) )
		{
			setAb502vlr15( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR16" ) )
		{
			setAb502vlr16( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR17" ) )
		{
			setAb502vlr17( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502VLR18" ) )
		{
			setAb502vlr18( valor );
		}
		else
		{
			// Every unmatched name writes here, replacing whatever was stored under AB502VLR19.
			setAb502vlr19( valor );
		}
	}
	/**
	 * Mirror of getValorString, using the same one-digit names.
	 */
	public void setValorString( String nomeCampo, String valor )
	{
		if ( nomeCampo.equalsIgnoreCase( "AB502STR0" ) )
		{
			setAb502str0( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502STR1" ) )
		{
			setAb502str1( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502STR2" ) )
		{
			setAb502str2( valor );
		}
		else if ( nomeCampo.equalsIgnoreCase( "AB502STR3" ) )
		{
			setAb502str3( valor );
		}
		else
		{
			// Every unmatched name writes into str4.
			setAb502str4( valor );
		}
	}
}
