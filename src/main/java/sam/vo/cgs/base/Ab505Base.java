/*
 * Maps one database record to an object and back: an id, a version counter, two linked records
 * held as objects but stored by their id columns, twenty Decimal values and five strings, followed
 * by any custom fields. An instance may be created lazy, holding only its id; most getters and
 * setters then call loadLazy, which fetches the full record through EntidadeMultitecDAO and copies
 * it in with ormDuplicarLazy. Setters on an instance that has an id report each real change with
 * informeAlteracao before assigning. The column order in propriedades, the read order in
 * ormQueryCreate and the write order in ormGetValores must stay identical, and the relationship
 * list is built once and cached in joins.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa601;
import sam.vo.cas.base.Aa601Base;
import cadastro.Ab50;
import cadastro.Ab505;

@SuppressWarnings({ "unused", "serial" })
public abstract class Ab505Base extends EntidadeMultitec 
		{

	// One entry per persisted column, giving its name and JDBC type. The array index is the column
	// offset used by ormQueryCreate and ormGetValores and the label index used by toString. Each
	// setter reports index + 1 to informeAlteracao, so ab505str4 at index 28 is read from pos + 28
	// and reports 29. Columns are declared DOUBLE, yet the values are read and held as Decimal.
	PropriedadeVO[] propriedades = 
									{
										 	new PropriedadeVO("ab505id", Types.BIGINT),
										 	new PropriedadeVO("ab505versao", Types.INTEGER),
										 	new PropriedadeVO("ab505item", Types.BIGINT),
										 	new PropriedadeVO("ab505municipio", Types.BIGINT),
										 	new PropriedadeVO("ab505vlr0", Types.DOUBLE),
										 	new PropriedadeVO("ab505vlr1", Types.DOUBLE),
										 	new PropriedadeVO("ab505vlr2", Types.DOUBLE),
										 	new PropriedadeVO("ab505vlr3", Types.DOUBLE),
										 	new PropriedadeVO("ab505vlr4", Types.DOUBLE),
										 	new PropriedadeVO("ab505vlr5", Types.DOUBLE),
										 	new PropriedadeVO("ab505vlr6", Types.DOUBLE),
										 	new PropriedadeVO("ab505vlr7", Types.DOUBLE),
										 	new PropriedadeVO("ab505vlr8", Types.DOUBLE),
										 	new PropriedadeVO("ab505vlr9", Types.DOUBLE),
										 	new PropriedadeVO("ab505vlr10", Types.DOUBLE),
										 	new PropriedadeVO("ab505vlr11", Types.DOUBLE),
										 	new PropriedadeVO("ab505vlr12", Types.DOUBLE),
										 	new PropriedadeVO("ab505vlr13", Types.DOUBLE),
										 	new PropriedadeVO("ab505vlr14", Types.DOUBLE),
										 	new PropriedadeVO("ab505vlr15", Types.DOUBLE),
										 	new PropriedadeVO("ab505vlr16", Types.DOUBLE),
										 	new PropriedadeVO("ab505vlr17", Types.DOUBLE),
										 	new PropriedadeVO("ab505vlr18", Types.DOUBLE),
										 	new PropriedadeVO("ab505vlr19", Types.DOUBLE),
										 	new PropriedadeVO("ab505str0", Types.VARCHAR),
										 	new PropriedadeVO("ab505str1", Types.VARCHAR),
										 	new PropriedadeVO("ab505str2", Types.VARCHAR),
										 	new PropriedadeVO("ab505str3", Types.VARCHAR),
										 	new PropriedadeVO("ab505str4", Types.VARCHAR)
									};
	
	// Cached relationship list, filled on first use by ormGetAllRelacionamentos,
	// ormGetRelacionamentoByName or ormGetRelacionamentosCascade and never rebuilt afterwards.
	private java.util.List<Relacionamento> joins;
	protected java.lang.Long ab505id;
	protected java.lang.Integer ab505versao;

	// Persisted through column ab505item, as index 2 of propriedades and the ab50 relationship
	// show; only its getValorId() is written back.
	protected Ab50 ab50;
	// Persisted through column ab505municipio at index 3; only its getValorId() is written back.
	protected Aa601 aa601;

	// Twenty Decimal values mapped to column offsets 4 to 23, with change indexes 5 to 24.
	protected Decimal ab505vlr0;
	protected Decimal ab505vlr1;
	protected Decimal ab505vlr2;
	protected Decimal ab505vlr3;
	protected Decimal ab505vlr4;
	protected Decimal ab505vlr5;
	protected Decimal ab505vlr6;
	protected Decimal ab505vlr7;
	protected Decimal ab505vlr8;
	protected Decimal ab505vlr9;
	protected Decimal ab505vlr10;
	protected Decimal ab505vlr11;
	protected Decimal ab505vlr12;
	protected Decimal ab505vlr13;
	protected Decimal ab505vlr14;
	protected Decimal ab505vlr15;
	protected Decimal ab505vlr16;
	protected Decimal ab505vlr17;
	protected Decimal ab505vlr18;
	protected Decimal ab505vlr19;
	// Five string values mapped to column offsets 24 to 28, with change indexes 25 to 29.
	protected java.lang.String ab505str0;
	protected java.lang.String ab505str1;
	protected java.lang.String ab505str2;
	protected java.lang.String ab505str3;
	protected java.lang.String ab505str4;
	

	// Does not query anything, even when isLazy is true. The version starts at 1 for a new object,
	// and ormQueryCreate or loadLazy overwrite it with the stored value.
	public Ab505Base(java.lang.Long ab505id, boolean isLazy)
		{
			super(isLazy);
			this.ab505id = ab505id;
			this.ab505versao = 1 ;

		}
	// Reads the field without loading, because loadLazy needs the id to run its query.
	public java.lang.Long getAb505id()
		{ 
		  	return this.ab505id;
	  	}
	  	
	// Neither loads the record nor reports a change, unlike the other setters.
	public void setAb505id(java.lang.Long ab505id)
		{
		  	this.ab505id = ab505id;
	  	}
	  	
	// Loads first so that a lazy instance returns the stored version and not the 1 set by the
	// constructor.
	public java.lang.Integer getAb505versao()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505versao;
	  	}
	  	
	// Template shared by every setter below. It loads the full record first so the comparison sees
	// stored data, then reports a change only when the new value differs. A replaced value would
	// otherwise be overwritten by a later lazy load.
	public void setAb505versao(java.lang.Integer ab505versao)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    // An object without an id has no stored copy yet, so no change is reported;
		    // informeAlteracao runs only for records that already have an id.
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505versao, ab505versao))
    					this.informeAlteracao(2);
		    	}

		  	this.ab505versao = ab505versao;
	  	}
	// On a row read by ormQueryCreate, this holds an Ab50 built from the id in column offset 2; no
	// further loading of it happens here.
	public Ab50 getAb50()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab50;
	  	}
	  	
	// The parameter type must stay Ab50Base, because criaRelacionamentos looks this method up by
	// reflection with exactly that signature. The change is reported as 3, that is, offset 2 + 1.
	public void setAb50(Ab50Base ab50)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab50, ab50))
    					this.informeAlteracao(3);
		    	}

		  	// The argument is cast to Ab50; an Ab50Base of any other class throws
		  	// ClassCastException here, after the change has already been reported.
		  	this.ab50 = (Ab50) ab50;
	  	}
	public Aa601 getAa601()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.aa601;
	  	}
	  	
	// Must keep the Aa601Base parameter type that criaRelacionamentos looks up by reflection. The
	// change is reported as 4, that is, offset 3 + 1.
	public void setAa601(Aa601Base aa601)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.aa601, aa601))
    					this.informeAlteracao(4);
		    	}

		  	// A non-Aa601 argument throws ClassCastException at this cast.
		  	this.aa601 = (Aa601) aa601;
	  	}
	public Decimal getAb505vlr0()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505vlr0;
	  	}
	  	
	public void setAb505vlr0(Decimal ab505vlr0)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					// Reported as 5 because ab505vlr0 sits at offset 4; each following vlr setter
					// reports one more, up to 24 for ab505vlr19.
					if(!isEquals(this.ab505vlr0, ab505vlr0))
    					this.informeAlteracao(5);
		    	}

		  	this.ab505vlr0 = ab505vlr0;
	  	}
	public Decimal getAb505vlr1()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505vlr1;
	  	}
	  	
	public void setAb505vlr1(Decimal ab505vlr1)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505vlr1, ab505vlr1))
    					this.informeAlteracao(6);
		    	}

		  	this.ab505vlr1 = ab505vlr1;
	  	}
	public Decimal getAb505vlr2()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505vlr2;
	  	}
	  	
	public void setAb505vlr2(Decimal ab505vlr2)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505vlr2, ab505vlr2))
    					this.informeAlteracao(7);
		    	}

		  	this.ab505vlr2 = ab505vlr2;
	  	}
	public Decimal getAb505vlr3()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505vlr3;
	  	}
	  	
	public void setAb505vlr3(Decimal ab505vlr3)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505vlr3, ab505vlr3))
    					this.informeAlteracao(8);
		    	}

		  	this.ab505vlr3 = ab505vlr3;
	  	}
	public Decimal getAb505vlr4()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505vlr4;
	  	}
	  	
	public void setAb505vlr4(Decimal ab505vlr4)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505vlr4, ab505vlr4))
    					this.informeAlteracao(9);
		    	}

		  	this.ab505vlr4 = ab505vlr4;
	  	}
	public Decimal getAb505vlr5()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505vlr5;
	  	}
	  	
	public void setAb505vlr5(Decimal ab505vlr5)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505vlr5, ab505vlr5))
    					this.informeAlteracao(10);
		    	}

		  	this.ab505vlr5 = ab505vlr5;
	  	}
	public Decimal getAb505vlr6()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505vlr6;
	  	}
	  	
	public void setAb505vlr6(Decimal ab505vlr6)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505vlr6, ab505vlr6))
    					this.informeAlteracao(11);
		    	}

		  	this.ab505vlr6 = ab505vlr6;
	  	}
	public Decimal getAb505vlr7()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505vlr7;
	  	}
	  	
	public void setAb505vlr7(Decimal ab505vlr7)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505vlr7, ab505vlr7))
    					this.informeAlteracao(12);
		    	}

		  	this.ab505vlr7 = ab505vlr7;
	  	}
	public Decimal getAb505vlr8()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505vlr8;
	  	}
	  	
	public void setAb505vlr8(Decimal ab505vlr8)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505vlr8, ab505vlr8))
    					this.informeAlteracao(13);
		    	}

		  	this.ab505vlr8 = ab505vlr8;
	  	}
	public Decimal getAb505vlr9()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505vlr9;
	  	}
	  	
	public void setAb505vlr9(Decimal ab505vlr9)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505vlr9, ab505vlr9))
    					this.informeAlteracao(14);
		    	}

		  	this.ab505vlr9 = ab505vlr9;
	  	}
	public Decimal getAb505vlr10()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505vlr10;
	  	}
	  	
	public void setAb505vlr10(Decimal ab505vlr10)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505vlr10, ab505vlr10))
    					this.informeAlteracao(15);
		    	}

		  	this.ab505vlr10 = ab505vlr10;
	  	}
	public Decimal getAb505vlr11()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505vlr11;
	  	}
	  	
	public void setAb505vlr11(Decimal ab505vlr11)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505vlr11, ab505vlr11))
    					this.informeAlteracao(16);
		    	}

		  	this.ab505vlr11 = ab505vlr11;
	  	}
	public Decimal getAb505vlr12()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505vlr12;
	  	}
	  	
	public void setAb505vlr12(Decimal ab505vlr12)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505vlr12, ab505vlr12))
    					this.informeAlteracao(17);
		    	}

		  	this.ab505vlr12 = ab505vlr12;
	  	}
	public Decimal getAb505vlr13()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505vlr13;
	  	}
	  	
	public void setAb505vlr13(Decimal ab505vlr13)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505vlr13, ab505vlr13))
    					this.informeAlteracao(18);
		    	}

		  	this.ab505vlr13 = ab505vlr13;
	  	}
	public Decimal getAb505vlr14()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505vlr14;
	  	}
	  	
	public void setAb505vlr14(Decimal ab505vlr14)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505vlr14, ab505vlr14))
    					this.informeAlteracao(19);
		    	}

		  	this.ab505vlr14 = ab505vlr14;
	  	}
	public Decimal getAb505vlr15()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505vlr15;
	  	}
	  	
	public void setAb505vlr15(Decimal ab505vlr15)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505vlr15, ab505vlr15))
    					this.informeAlteracao(20);
		    	}

		  	this.ab505vlr15 = ab505vlr15;
	  	}
	public Decimal getAb505vlr16()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505vlr16;
	  	}
	  	
	public void setAb505vlr16(Decimal ab505vlr16)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505vlr16, ab505vlr16))
    					this.informeAlteracao(21);
		    	}

		  	this.ab505vlr16 = ab505vlr16;
	  	}
	public Decimal getAb505vlr17()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505vlr17;
	  	}
	  	
	public void setAb505vlr17(Decimal ab505vlr17)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505vlr17, ab505vlr17))
    					this.informeAlteracao(22);
		    	}

		  	this.ab505vlr17 = ab505vlr17;
	  	}
	public Decimal getAb505vlr18()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505vlr18;
	  	}
	  	
	public void setAb505vlr18(Decimal ab505vlr18)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505vlr18, ab505vlr18))
    					this.informeAlteracao(23);
		    	}

		  	this.ab505vlr18 = ab505vlr18;
	  	}
	public Decimal getAb505vlr19()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505vlr19;
	  	}
	  	
	public void setAb505vlr19(Decimal ab505vlr19)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505vlr19, ab505vlr19))
    					this.informeAlteracao(24);
		    	}

		  	this.ab505vlr19 = ab505vlr19;
	  	}
	public java.lang.String getAb505str0()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505str0;
	  	}
	  	
	public void setAb505str0(java.lang.String ab505str0)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					// The string setters continue the sequence: ab505str0 at offset 24 reports 25.
					if(!isEquals(this.ab505str0, ab505str0))
    					this.informeAlteracao(25);
		    	}

		  	this.ab505str0 = ab505str0;
	  	}
	public java.lang.String getAb505str1()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505str1;
	  	}
	  	
	public void setAb505str1(java.lang.String ab505str1)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505str1, ab505str1))
    					this.informeAlteracao(26);
		    	}

		  	this.ab505str1 = ab505str1;
	  	}
	public java.lang.String getAb505str2()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505str2;
	  	}
	  	
	public void setAb505str2(java.lang.String ab505str2)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505str2, ab505str2))
    					this.informeAlteracao(27);
		    	}

		  	this.ab505str2 = ab505str2;
	  	}
	public java.lang.String getAb505str3()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505str3;
	  	}
	  	
	public void setAb505str3(java.lang.String ab505str3)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					if(!isEquals(this.ab505str3, ab505str3))
    					this.informeAlteracao(28);
		    	}

		  	this.ab505str3 = ab505str3;
	  	}
	public java.lang.String getAb505str4()
		{ 
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    return this.ab505str4;
	  	}
	  	
	public void setAb505str4(java.lang.String ab505str4)
		{
		
			if (isLazy())
				{
					this.loadLazy();
				}

	  	
		    if (this.getValorId() != null)
		    	{
					// Last fixed change index, 29, matching offset 28; custom fields are not
					// reported through these setters.
					if(!isEquals(this.ab505str4, ab505str4))
    					this.informeAlteracao(29);
		    	}

		  	this.ab505str4 = ab505str4;
	  	}
	
	  	
	// Fills every field straight from a result row starting at pos, without change reporting or
	// lazy checks. With pos = 1, ab505id comes from column 1, ab505str4 from column 29 and the
	// first custom field from column 30.
	@Override
	public void ormQueryCreate(IResultSetControl ormResult, int pos)
			throws Exception 
			{
				this.ab505id = ormResult.getLong(pos + 0);
				this.ab505versao = ormResult.getInteger(pos + 1);
				// Each linked object is built from the stored id with a true flag; no further
				// query happens at this point.
				this.ab50 = new Ab50(ormResult.getLong(pos + 2), true);
				this.aa601 = new Aa601(ormResult.getLong(pos + 3), true);
				this.ab505vlr0 = ormResult.getDecimal(pos + 4);
				this.ab505vlr1 = ormResult.getDecimal(pos + 5);
				this.ab505vlr2 = ormResult.getDecimal(pos + 6);
				this.ab505vlr3 = ormResult.getDecimal(pos + 7);
				this.ab505vlr4 = ormResult.getDecimal(pos + 8);
				this.ab505vlr5 = ormResult.getDecimal(pos + 9);
				this.ab505vlr6 = ormResult.getDecimal(pos + 10);
				this.ab505vlr7 = ormResult.getDecimal(pos + 11);
				this.ab505vlr8 = ormResult.getDecimal(pos + 12);
				this.ab505vlr9 = ormResult.getDecimal(pos + 13);
				this.ab505vlr10 = ormResult.getDecimal(pos + 14);
				this.ab505vlr11 = ormResult.getDecimal(pos + 15);
				this.ab505vlr12 = ormResult.getDecimal(pos + 16);
				this.ab505vlr13 = ormResult.getDecimal(pos + 17);
				this.ab505vlr14 = ormResult.getDecimal(pos + 18);
				this.ab505vlr15 = ormResult.getDecimal(pos + 19);
				this.ab505vlr16 = ormResult.getDecimal(pos + 20);
				this.ab505vlr17 = ormResult.getDecimal(pos + 21);
				this.ab505vlr18 = ormResult.getDecimal(pos + 22);
				this.ab505vlr19 = ormResult.getDecimal(pos + 23);
				this.ab505str0 = ormResult.getString(pos + 24);
				this.ab505str1 = ormResult.getString(pos + 25);
				this.ab505str2 = ormResult.getString(pos + 26);
				this.ab505str3 = ormResult.getString(pos + 27);
				this.ab505str4 = ormResult.getString(pos + 28);
				
				// Custom Fields 
		
				PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());				
				// A null result means the class has no custom fields, so only the 29 fixed columns
				// are read.
				if (customFields != null)
					{
						for (int i=0; i < customFields.length; i++)
							{
								// Custom field i is read untyped from the column just after the
								// fixed ones, at pos + 29 + i.
								this.setCustomFieldValue(customFields[i].getNome(), ormResult.getObject(pos + 29 + i, MultiSQLType.NO_TYPED), false);	
							}
					}

			}
	
	
	// A new DAO is created on each call, and the full record is fetched by this class and
	// getValorId(). Any failure, including the record-not-found exception thrown inside the try,
	// is caught and rethrown wrapped as "Erro ao carregar registro Lazy.". Because isLazy is
	// cleared only after the copy succeeds, a failed load leaves the instance lazy, and the next
	// accessor tries again.
	private void loadLazy()
		{
			try 
				{
					EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
					EntidadeMultitec obj = dao.getInstancia(this.getClass(), getValorId());
							
					if (obj == null)
						throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ this.getClass().getSimpleName() + " Id: " + getValorId()+"");
			
					// Copies every field from the freshly loaded object before the lazy flag is
					// cleared, so accessors never return a partial state.
					this.ormDuplicarLazy(obj);
					isLazy = false;
				} 
			catch ( Exception e)
				{
					throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
				} 
		}


	// The argument must be an Ab505; any other entity throws ClassCastException. Fields are
	// assigned directly, so no changes are reported, and the loaded object's Decimal and linked
	// instances are shared, not duplicated. isLazy is left for the caller to clear.
	@Override
	public void ormDuplicarLazy( EntidadeMultitec ormObj )
		{
			Ab505 obj = (Ab505) ormObj;
			
			this.ab505id = obj.ab505id;
			this.ab505versao = obj.ab505versao;
			this.ab50 = obj.ab50;
			this.aa601 = obj.aa601;
			this.ab505vlr0 = obj.ab505vlr0;
			this.ab505vlr1 = obj.ab505vlr1;
			this.ab505vlr2 = obj.ab505vlr2;
			this.ab505vlr3 = obj.ab505vlr3;
			this.ab505vlr4 = obj.ab505vlr4;
			this.ab505vlr5 = obj.ab505vlr5;
			this.ab505vlr6 = obj.ab505vlr6;
			this.ab505vlr7 = obj.ab505vlr7;
			this.ab505vlr8 = obj.ab505vlr8;
			this.ab505vlr9 = obj.ab505vlr9;
			this.ab505vlr10 = obj.ab505vlr10;
			this.ab505vlr11 = obj.ab505vlr11;
			this.ab505vlr12 = obj.ab505vlr12;
			this.ab505vlr13 = obj.ab505vlr13;
			this.ab505vlr14 = obj.ab505vlr14;
			this.ab505vlr15 = obj.ab505vlr15;
			this.ab505vlr16 = obj.ab505vlr16;
			this.ab505vlr17 = obj.ab505vlr17;
			this.ab505vlr18 = obj.ab505vlr18;
			this.ab505vlr19 = obj.ab505vlr19;
			this.ab505str0 = obj.ab505str0;
			this.ab505str1 = obj.ab505str1;
			this.ab505str2 = obj.ab505str2;
			this.ab505str3 = obj.ab505str3;
			this.ab505str4 = obj.ab505str4;
			
			// Custom Fields 
		
			PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());				
			if (customFields != null)
				{
					for (int i=0; i < customFields.length; i++)
						{
							// Custom values are copied by name, so a missing name on the source
							// yields whatever getCustomFieldValue returns for it.
							this.setCustomFieldValue(customFields[i].getNome(), obj.getCustomFieldValue(customFields[i].getNome()), false);	
						}
				}

		}


	// Produces the values to persist, in the same order as propriedades. It goes through the
	// getters, so a lazy instance is loaded first. The array length comes from ormGetPropriedades,
	// so it has room for custom fields when the class has any.
	public Object[] ormGetValores() 
		{
			Object[] valores = new Object[this.ormGetPropriedades().length];
			valores[0] = this.getAb505id();
			valores[1] = this.getAb505versao();
			// Linked objects are reduced to their ids; a missing link writes null to the column.
			valores[2] = this.getAb50() == null ? null : this.getAb50().getValorId();
			valores[3] = this.getAa601() == null ? null : this.getAa601().getValorId();
			valores[4] = this.getAb505vlr0();
			valores[5] = this.getAb505vlr1();
			valores[6] = this.getAb505vlr2();
			valores[7] = this.getAb505vlr3();
			valores[8] = this.getAb505vlr4();
			valores[9] = this.getAb505vlr5();
			valores[10] = this.getAb505vlr6();
			valores[11] = this.getAb505vlr7();
			valores[12] = this.getAb505vlr8();
			valores[13] = this.getAb505vlr9();
			valores[14] = this.getAb505vlr10();
			valores[15] = this.getAb505vlr11();
			valores[16] = this.getAb505vlr12();
			valores[17] = this.getAb505vlr13();
			valores[18] = this.getAb505vlr14();
			valores[19] = this.getAb505vlr15();
			valores[20] = this.getAb505vlr16();
			valores[21] = this.getAb505vlr17();
			valores[22] = this.getAb505vlr18();
			valores[23] = this.getAb505vlr19();
			valores[24] = this.getAb505str0();
			valores[25] = this.getAb505str1();
			valores[26] = this.getAb505str2();
			valores[27] = this.getAb505str3();
			valores[28] = this.getAb505str4();
			
			// Custom Fields 
		
			PropriedadeCustom[] customfields = super.getCustomFields(this.getClass());				
			if (customfields != null)
				{
					for (int i=0; i < customfields.length; i++)
						{
							// Custom values follow the 29 fixed ones, matching the pos + 29 + i
							// offsets used when reading.
							valores[29 + i] = this.getCustomFieldValue(customfields[i].getNome());
						}
				}

			return valores;
		}


	public String getCampoId()
		{
			return "ab505id";
	  	}
	// Returns the field directly, without loading, since loadLazy and every setter depend on it.
	public java.lang.Long getValorId() 
		{
			return this.ab505id;
	  	}
	  	
	public void ormSetValorId(java.lang.Long ormObjId) 
		{
			this.ab505id = ormObjId;
	  	}
	  	
	public String ormGetCampoVersao() 
		{
			return "ab505versao";
	  	}
	  	
	// Goes through the setter, so a lazy instance is loaded and a differing version is reported as
	// change 2.
	public void ormSetValorVersao(int valorVersao) 
		{
			setAb505versao(valorVersao);
	  	}
	  	
	// Unboxes the field without lazy loading; a null version throws NullPointerException.
	public int ormGetValorVersao()
		{
			return this.ab505versao;
	  	}
	  	
	// Without custom fields, the shared propriedades array itself is returned, so a caller that
	// changes it changes this instance's mapping. With custom fields, the fixed properties are
	// passed to criaPropriedadesAgrupadas.
	public PropriedadeVO[] ormGetPropriedades() 
		{
			PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
			if (customFields != null)
				{
					return criaPropriedadesAgrupadas( this.propriedades );
				}
			else
				{
					return this.propriedades;
				}			
	  	}
	  	
	public String ormGetSequenceName() 
		{
			return "ab_sequence";
	  	}


	public int ormGetIndexId( int indexRelacionamento)
		{
			// The relationship index is returned unchanged, so index 0 maps to 0.
			return 0 + indexRelacionamento;
	  	}
  	
  	
	// Builds two relationships. Each one links a column of this record to the id column of the
	// other entity and names the setter used to attach the loaded object. A renamed setter or
	// changed parameter type makes getMethod throw, which surfaces as the RuntimeException below.
	private java.util.List<Relacionamento> criaRelacionamentos()
		{
			List<Relacionamento> registrosRelacionamentos = new ArrayList<Relacionamento>(2);
	  		try {
			
					Relacionamento relacionamento ;
					
	      			relacionamento = new Relacionamento();
    				relacionamento = new Relacionamento();
    				relacionamento.setJoinName("ab50");
    				relacionamento.setEntidadeDoParametro(new Ab50());
    				relacionamento.setColunaObjeto("ab505item");
    				relacionamento.setColunaParametro("ab50id");
    				relacionamento.setMetodo( this.getClass().getMethod("setAb50", Ab50Base.class) );
    				registrosRelacionamentos.add(relacionamento);
    			
    				relacionamento = new Relacionamento();
    				relacionamento.setJoinName("aa601");
    				relacionamento.setEntidadeDoParametro(new Aa601());
    				relacionamento.setColunaObjeto("ab505municipio");
    				relacionamento.setColunaParametro("aa601id");
    				relacionamento.setMetodo( this.getClass().getMethod("setAa601", Aa601Base.class) );
    				registrosRelacionamentos.add(relacionamento);
    			
	  		}catch (Exception e) {
	  			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
	  		}

		// Wrapped as unmodifiable, so callers cannot add or remove entries from the cached list.
		return (List)Collections.unmodifiableList(registrosRelacionamentos);
	  }    


	// The first call builds the list and later calls return the same instance.
	public java.util.List<Relacionamento> ormGetAllRelacionamentos()
		{
			if(this.joins == null)
				{
					this.joins = criaRelacionamentos();
				}	
				
			return this.joins; 
	  	}

	public List<Collection> ormGetRegistrosCascade()
		{
			// Returns null, not an empty list, so callers must check for null before iterating.
			return null;
	  	}


	// Matches join names ignoring case, so "AB50" finds the ab50 relationship. An unknown or null
	// name returns null.
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		
		for (Relacionamento relacionamento : this.joins) {
			if (relacionamento.getJoinName().equalsIgnoreCase(joinName))
				return relacionamento;
		}
		return null;
	}


	public List<Relacionamento> ormGetRelacionamentosCascade()
		{
		    if(this.joins == null){
		        this.joins = criaRelacionamentos();
		    }
		    
			// A new list is built on every call, so changing it does not affect the cached joins.
			List<Relacionamento> listaJoins = new ArrayList<Relacionamento>();
			
			for (Relacionamento join : this.joins) {
				if (join.isCascadeJoin())
					listaJoins.add(join);
			}
			return listaJoins;
	  	}
	  	

	// No checks are performed, so any combination of values passes validation.
	public void validar() throws ValidacaoCadastroException 
	  	{
	  	}
  	

	// Equality depends only on the ids of the two linked objects, not on this record's id or its
	// values. Two rows with the same ab50 id and aa601 id are equal even if every Decimal differs.
	// This instance is loaded first; the other one is read through its getters, which load it when
	// it is lazy.
	@Override
	public boolean equals(Object obj) 
		{
			if(this.isLazy())
				this.loadLazy();


			if (this == obj)
				return true;
		     if (null == obj)
		             return false;
		        // An exact runtime class match is required, so a subclass instance is never equal
		        // to a base instance.
		        if (getClass() != obj.getClass())
		          return false;
		        Ab505 other = (Ab505) obj;
		        if (this.ab50 == null) 
		        	{
		            	if (other.getAb50() != null)
		               		return false;
		        	}
		        else 
		        	{
		        		if (other.getAb50() == null)
		               		return false;
		            	// Linked objects that both lack an id are treated as the same link.
		            	if (this.ab50.getValorId() == null) 
		            		{
			            		if (other.getAb50().getValorId() != null)
				               		return false;
		            		}
			            else if (!this.ab50.getValorId().equals( other.getAb50().getValorId() ))
			            	return false;
				}
		 
		        if (this.aa601 == null) 
		        	{
		            	if (other.getAa601() != null)
		               		return false;
		        	}
		        else 
		        	{
		        		if (other.getAa601() == null)
		               		return false;
		            	if (this.aa601.getValorId() == null) 
		            		{
			            		if (other.getAa601().getValorId() != null)
				               		return false;
		            		}
			            else if (!this.aa601.getValorId().equals( other.getAa601().getValorId() ))
			            	return false;
				}
		 

		       return true;
		}
	
	// Builds the hash from the same two ids that equals compares, so equal objects always hash
	// alike. The ids are concatenated as text: ids 12 and 345 give "12345", and so do 123 and 45.
	// That only causes a collision, since equals still tells them apart.
	@Override
	public int hashCode() 
		{
			if(this.isLazy())
				this.loadLazy();

		    final StringBuffer prime = new StringBuffer("");
		    // A missing link or id contributes an empty string, so an object with neither link
		    // hashes as "".
		    prime.append(this.ab50 != null &&  this.ab50.getValorId() != null ? this.ab50.getValorId(): "");
		    prime.append(this.aa601 != null &&  this.aa601.getValorId() != null ? this.aa601.getValorId(): "");
		    
		    return prime.toString().hashCode();
		}

	
	 // Prints only the 29 fixed properties, as name=value pairs separated by semicolons, for
	 // example ab505id=7;ab505versao=1;ab505item=12. Linked objects appear as their ids because
	 // the values come from ormGetValores; custom values are computed but not printed.
	 @Override
	public String toString() 
	 {
		 if(this.isLazy())
			this.loadLazy();

		 int i = 0;
	 	
	 	StringBuilder builder = new StringBuilder();
	 	Object[] valores = this.ormGetValores();
	 	for (PropriedadeVO prop : this.propriedades) 
	 		{
	 			if(i != 0)
	 				builder.append(";");
	 			
				builder.append(prop.getNome()).append("=").append(valores[i]);
				i++;
			}
			return builder.toString();
	 }


}
