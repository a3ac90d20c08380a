/*
 * Holds one row of an entity table as an object that can start as a bare id and load itself on
 * first use. The row has 39 fixed columns plus optional custom fields. ormQueryCreate fills the
 * fields from a result set by column position. ormGetValores hands them back in the same order as
 * the propriedades array. Objects built with lazy true hold only an id; getters other than
 * getAb601id, setters, equals, hashCode and toString first call loadLazy, which fetches the full
 * record through the DAO and copies it in with ormDuplicarLazy. Setters report a change index to
 * the superclass only once the entity has an id.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import cadastro.Ab31;
import cadastro.Ab50;
import cadastro.Ab60;
import cadastro.Ab601;

/**
 * The casts in ormDuplicarLazy and equals expect the runtime object to be an Ab601, so this base
 * is used through that subclass.
 */
public abstract class Ab601Base extends EntidadeMultitec {

	/**
	 * The order of this array is the column order for the whole class. ormQueryCreate reads
	 * columns in it, ormGetValores fills indexes 0 to 38 in it, and toString pairs names with
	 * values by position. Adding or moving a column means changing all three together. ab601tab,
	 * ab601item and ab601cond hold the ids of the Ab60, Ab50 and Ab31 references, as mapped in
	 * criaRelacionamentos.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
			new PropriedadeVO("ab601id" ,Types.BIGINT),
			new PropriedadeVO("ab601versao" ,Types.INTEGER),
			new PropriedadeVO("ab601tab" ,Types.BIGINT),
			new PropriedadeVO("ab601item" ,Types.BIGINT),
			new PropriedadeVO("ab601cond" ,Types.BIGINT),
			new PropriedadeVO("ab601txdesc" ,Types.DOUBLE),
			new PropriedadeVO("ab601qt" ,Types.DOUBLE),
			new PropriedadeVO("ab601preco" ,Types.DOUBLE),
			new PropriedadeVO("ab601precomin" ,Types.DOUBLE),
			new PropriedadeVO("ab601precomax" ,Types.DOUBLE),
			new PropriedadeVO("ab601precoprov" ,Types.DOUBLE),
			new PropriedadeVO("ab601dtvigi" ,Types.DATE),
			new PropriedadeVO("ab601dtvigf" ,Types.DATE),
			new PropriedadeVO("ab601txcom0" ,Types.DOUBLE),
			new PropriedadeVO("ab601txcom1" ,Types.DOUBLE),
			new PropriedadeVO("ab601txcom2" ,Types.DOUBLE),
			new PropriedadeVO("ab601txcom3" ,Types.DOUBLE),
			new PropriedadeVO("ab601txcom4" ,Types.DOUBLE),
			new PropriedadeVO("ab601vlr0" ,Types.DOUBLE),
			new PropriedadeVO("ab601vlr1" ,Types.DOUBLE),
			new PropriedadeVO("ab601vlr2" ,Types.DOUBLE),
			new PropriedadeVO("ab601vlr3" ,Types.DOUBLE),
			new PropriedadeVO("ab601vlr4" ,Types.DOUBLE),
			new PropriedadeVO("ab601vlr5" ,Types.DOUBLE),
			new PropriedadeVO("ab601vlr6" ,Types.DOUBLE),
			new PropriedadeVO("ab601vlr7" ,Types.DOUBLE),
			new PropriedadeVO("ab601vlr8" ,Types.DOUBLE),
			new PropriedadeVO("ab601vlr9" ,Types.DOUBLE),
			new PropriedadeVO("ab601vlr10" ,Types.DOUBLE),
			new PropriedadeVO("ab601vlr11" ,Types.DOUBLE),
			new PropriedadeVO("ab601vlr12" ,Types.DOUBLE),
			new PropriedadeVO("ab601vlr13" ,Types.DOUBLE),
			new PropriedadeVO("ab601vlr14" ,Types.DOUBLE),
			new PropriedadeVO("ab601vlr15" ,Types.DOUBLE),
			new PropriedadeVO("ab601vlr16" ,Types.DOUBLE),
			new PropriedadeVO("ab601vlr17" ,Types.DOUBLE),
			new PropriedadeVO("ab601vlr18" ,Types.DOUBLE),
			new PropriedadeVO("ab601vlr19" ,Types.DOUBLE),
			new PropriedadeVO("ab601dtalt" ,Types.DATE)
	};

	/**
	 * The id and a starting version of 1 are assigned directly instead of through the setters. No
	 * change is reported and no load is attempted while the object is being built.
	 */
	public Ab601Base(Long id, boolean lazy) {
		super(lazy);
		this.ab601id = id;
		this.ab601versao = 1;
	}

	protected Long ab601id;
	protected Integer ab601versao; 
	/**
	 * The three references are kept as objects, but only their ids are stored in the row and
	 * compared in equals and hashCode.
	 */
	protected Ab60 ab60; 
	protected Ab50 ab50; 
	protected Ab31 ab31; 
	protected Decimal ab601txdesc; 
	protected Decimal ab601qt; 
	protected Decimal ab601preco; 
	protected Decimal ab601precomin; 
	protected Decimal ab601precomax; 
	protected Decimal ab601precoprov; 
	protected Date ab601dtvigi; 
	protected Date ab601dtvigf; 
	protected Decimal ab601txcom0; 
	protected Decimal ab601txcom1; 
	protected Decimal ab601txcom2; 
	protected Decimal ab601txcom3; 
	protected Decimal ab601txcom4; 
	protected Decimal ab601vlr0; 
	protected Decimal ab601vlr1; 
	protected Decimal ab601vlr2; 
	protected Decimal ab601vlr3; 
	protected Decimal ab601vlr4; 
	protected Decimal ab601vlr5; 
	protected Decimal ab601vlr6; 
	protected Decimal ab601vlr7; 
	protected Decimal ab601vlr8; 
	protected Decimal ab601vlr9; 
	protected Decimal ab601vlr10; 
	protected Decimal ab601vlr11; 
	protected Decimal ab601vlr12; 
	protected Decimal ab601vlr13; 
	protected Decimal ab601vlr14; 
	protected Decimal ab601vlr15; 
	protected Decimal ab601vlr16; 
	protected Decimal ab601vlr17; 
	protected Decimal ab601vlr18; 
	protected Decimal ab601vlr19; 
	protected Date ab601dtalt; 


	
	//GETTERS & SETTERS

	public Long getAb601id() {
		// Unlike the other getters this one does not call loadLazy, so it works on a lazy stub
		// without touching the database.
		return ab601id;
	}

	/**
	 * This setter bypasses both the lazy load and the change reporting that the other setters
	 * perform.
	 */
	public void setAb601id(Long ab601id) {
		this.ab601id = ab601id;
	}

	
	
	
	/**
	 * Each getter of this shape loads the full record first, so the first read on a lazy stub
	 * costs one database query.
	 */
	public Integer getAb601versao() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601versao;
	}
	
	/**
	 * The lazy load runs before the comparison so the new value is checked against the stored
	 * value rather than an unloaded null.
	 */
	public void setAb601versao(Integer ab601versao) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		// A change is reported only for an entity that already has an id; a new, unsaved entity
		// just takes the value. Each setter's index is its ormGetValores position plus one, so
		// version at valores[1] reports 2.
		if (this.getValorId() != null && !isEquals(this.ab601versao, ab601versao))
  		    informeAlteracao(2);
		
			// The assignment happens whether or not a change was reported, including when the
			// value is equal.
			this.ab601versao = ab601versao;
	}
	
	
	
	
	
	public Ab60 getAb60() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab60;
	}
	
	/**
	 * The parameter is typed Ab60Base so the reflective lookup in criaRelacionamentos finds this
	 * method by that signature. The cast below requires the argument to be an Ab60 or null.
	 */
	public void setAb60(Ab60Base ab60) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab60, ab60))
  		    informeAlteracao(3);
		
			this.ab60 = (Ab60)ab60;
	}
	
	
	
	
	
	public Ab50 getAb50() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab50;
	}
	
	/**
	 * As with setAb60, the Ab50Base parameter is what the reflective lookup uses, and the value
	 * must be an Ab50 or null.
	 */
	public void setAb50(Ab50Base ab50) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab50, ab50))
  		    informeAlteracao(4);
		
			this.ab50 = (Ab50)ab50;
	}
	
	
	
	
	
	public Ab31 getAb31() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab31;
	}
	
	/**
	 * Same pattern for Ab31: the base-type parameter serves the reflective lookup, and the
	 * argument is cast to Ab31.
	 */
	public void setAb31(Ab31Base ab31) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab31, ab31))
  		    informeAlteracao(5);
		
			this.ab31 = (Ab31)ab31;
	}
	
	
	
	
	
	public Decimal getAb601txdesc() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601txdesc;
	}
	
	public void setAb601txdesc(Decimal ab601txdesc) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601txdesc, ab601txdesc))
  		    informeAlteracao(6);
		
			this.ab601txdesc = ab601txdesc;
	}
	
	
	
	
	
	public Decimal getAb601qt() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601qt;
	}
	
	public void setAb601qt(Decimal ab601qt) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601qt, ab601qt))
  		    informeAlteracao(7);
		
			this.ab601qt = ab601qt;
	}
	
	
	
	
	
	public Decimal getAb601preco() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601preco;
	}
	
	public void setAb601preco(Decimal ab601preco) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		// Price sits at valores[7], so it reports index 8.
		if (this.getValorId() != null && !isEquals(this.ab601preco, ab601preco))
  		    informeAlteracao(8);
		
			this.ab601preco = ab601preco;
	}
	
	
	
	
	
	public Decimal getAb601precomin() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601precomin;
	}
	
	public void setAb601precomin(Decimal ab601precomin) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601precomin, ab601precomin))
  		    informeAlteracao(9);
		
			this.ab601precomin = ab601precomin;
	}
	
	
	
	
	
	public Decimal getAb601precomax() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601precomax;
	}
	
	public void setAb601precomax(Decimal ab601precomax) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601precomax, ab601precomax))
  		    informeAlteracao(10);
		
			this.ab601precomax = ab601precomax;
	}
	
	
	
	
	
	public Decimal getAb601precoprov() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601precoprov;
	}
	
	public void setAb601precoprov(Decimal ab601precoprov) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601precoprov, ab601precoprov))
  		    informeAlteracao(11);
		
			this.ab601precoprov = ab601precoprov;
	}
	
	
	
	
	
	public Date getAb601dtvigi() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601dtvigi;
	}
	
	public void setAb601dtvigi(Date ab601dtvigi) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		// ab601dtvigi sits at valores[11] and reports 12; ab601dtvigf follows with 13.
		if (this.getValorId() != null && !isEquals(this.ab601dtvigi, ab601dtvigi))
  		    informeAlteracao(12);
		
			this.ab601dtvigi = ab601dtvigi;
	}
	
	
	
	
	
	public Date getAb601dtvigf() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601dtvigf;
	}
	
	public void setAb601dtvigf(Date ab601dtvigf) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601dtvigf, ab601dtvigf))
  		    informeAlteracao(13);
		
			this.ab601dtvigf = ab601dtvigf;
	}
	
	
	
	
	
	public Decimal getAb601txcom0() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601txcom0;
	}
	
	public void setAb601txcom0(Decimal ab601txcom0) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		// The five txcom fields report 14 to 18, matching valores[13] to valores[17] plus one.
		if (this.getValorId() != null && !isEquals(this.ab601txcom0, ab601txcom0))
  		    informeAlteracao(14);
		
			this.ab601txcom0 = ab601txcom0;
	}
	
	
	
	
	
	public Decimal getAb601txcom1() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601txcom1;
	}
	
	public void setAb601txcom1(Decimal ab601txcom1) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601txcom1, ab601txcom1))
  		    informeAlteracao(15);
		
			this.ab601txcom1 = ab601txcom1;
	}
	
	
	
	
	
	public Decimal getAb601txcom2() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601txcom2;
	}
	
	public void setAb601txcom2(Decimal ab601txcom2) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601txcom2, ab601txcom2))
  		    informeAlteracao(16);
		
			this.ab601txcom2 = ab601txcom2;
	}
	
	
	
	
	
	public Decimal getAb601txcom3() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601txcom3;
	}
	
	public void setAb601txcom3(Decimal ab601txcom3) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601txcom3, ab601txcom3))
  		    informeAlteracao(17);
		
			this.ab601txcom3 = ab601txcom3;
	}
	
	
	
	
	
	public Decimal getAb601txcom4() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601txcom4;
	}
	
	public void setAb601txcom4(Decimal ab601txcom4) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601txcom4, ab601txcom4))
  		    informeAlteracao(18);
		
			this.ab601txcom4 = ab601txcom4;
	}
	
	
	
	
	
	public Decimal getAb601vlr0() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601vlr0;
	}
	
	public void setAb601vlr0(Decimal ab601vlr0) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		// For the vlr series, field n reports 19 + n; vlr0 gives 19 and vlr19 gives 38.
		if (this.getValorId() != null && !isEquals(this.ab601vlr0, ab601vlr0))
  		    informeAlteracao(19);
		
			this.ab601vlr0 = ab601vlr0;
	}
	
	
	
	
	
	public Decimal getAb601vlr1() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601vlr1;
	}
	
	public void setAb601vlr1(Decimal ab601vlr1) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601vlr1, ab601vlr1))
  		    informeAlteracao(20);
		
			this.ab601vlr1 = ab601vlr1;
	}
	
	
	
	
	
	public Decimal getAb601vlr2() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601vlr2;
	}
	
	public void setAb601vlr2(Decimal ab601vlr2) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601vlr2, ab601vlr2))
  		    informeAlteracao(21);
		
			this.ab601vlr2 = ab601vlr2;
	}
	
	
	
	
	
	public Decimal getAb601vlr3() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601vlr3;
	}
	
	public void setAb601vlr3(Decimal ab601vlr3) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601vlr3, ab601vlr3))
  		    informeAlteracao(22);
		
			this.ab601vlr3 = ab601vlr3;
	}
	
	
	
	
	
	public Decimal getAb601vlr4() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601vlr4;
	}
	
	public void setAb601vlr4(Decimal ab601vlr4) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601vlr4, ab601vlr4))
  		    informeAlteracao(23);
		
			this.ab601vlr4 = ab601vlr4;
	}
	
	
	
	
	
	public Decimal getAb601vlr5() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601vlr5;
	}
	
	public void setAb601vlr5(Decimal ab601vlr5) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601vlr5, ab601vlr5))
  		    informeAlteracao(24);
		
			this.ab601vlr5 = ab601vlr5;
	}
	
	
	
	
	
	public Decimal getAb601vlr6() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601vlr6;
	}
	
	public void setAb601vlr6(Decimal ab601vlr6) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601vlr6, ab601vlr6))
  		    informeAlteracao(25);
		
			this.ab601vlr6 = ab601vlr6;
	}
	
	
	
	
	
	public Decimal getAb601vlr7() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601vlr7;
	}
	
	public void setAb601vlr7(Decimal ab601vlr7) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601vlr7, ab601vlr7))
  		    informeAlteracao(26);
		
			this.ab601vlr7 = ab601vlr7;
	}
	
	
	
	
	
	public Decimal getAb601vlr8() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601vlr8;
	}
	
	public void setAb601vlr8(Decimal ab601vlr8) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601vlr8, ab601vlr8))
  		    informeAlteracao(27);
		
			this.ab601vlr8 = ab601vlr8;
	}
	
	
	
	
	
	public Decimal getAb601vlr9() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601vlr9;
	}
	
	public void setAb601vlr9(Decimal ab601vlr9) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601vlr9, ab601vlr9))
  		    informeAlteracao(28);
		
			this.ab601vlr9 = ab601vlr9;
	}
	
	
	
	
	
	public Decimal getAb601vlr10() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601vlr10;
	}
	
	public void setAb601vlr10(Decimal ab601vlr10) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601vlr10, ab601vlr10))
  		    informeAlteracao(29);
		
			this.ab601vlr10 = ab601vlr10;
	}
	
	
	
	
	
	public Decimal getAb601vlr11() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601vlr11;
	}
	
	public void setAb601vlr11(Decimal ab601vlr11) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601vlr11, ab601vlr11))
  		    informeAlteracao(30);
		
			this.ab601vlr11 = ab601vlr11;
	}
	
	
	
	
	
	public Decimal getAb601vlr12() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601vlr12;
	}
	
	public void setAb601vlr12(Decimal ab601vlr12) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601vlr12, ab601vlr12))
  		    informeAlteracao(31);
		
			this.ab601vlr12 = ab601vlr12;
	}
	
	
	
	
	
	public Decimal getAb601vlr13() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601vlr13;
	}
	
	public void setAb601vlr13(Decimal ab601vlr13) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601vlr13, ab601vlr13))
  		    informeAlteracao(32);
		
			this.ab601vlr13 = ab601vlr13;
	}
	
	
	
	
	
	public Decimal getAb601vlr14() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601vlr14;
	}
	
	public void setAb601vlr14(Decimal ab601vlr14) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601vlr14, ab601vlr14))
  		    informeAlteracao(33);
		
			this.ab601vlr14 = ab601vlr14;
	}
	
	
	
	
	
	public Decimal getAb601vlr15() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601vlr15;
	}
	
	public void setAb601vlr15(Decimal ab601vlr15) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601vlr15, ab601vlr15))
  		    informeAlteracao(34);
		
			this.ab601vlr15 = ab601vlr15;
	}
	
	
	
	
	
	public Decimal getAb601vlr16() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601vlr16;
	}
	
	public void setAb601vlr16(Decimal ab601vlr16) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601vlr16, ab601vlr16))
  		    informeAlteracao(35);
		
			this.ab601vlr16 = ab601vlr16;
	}
	
	
	
	
	
	public Decimal getAb601vlr17() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601vlr17;
	}
	
	public void setAb601vlr17(Decimal ab601vlr17) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601vlr17, ab601vlr17))
  		    informeAlteracao(36);
		
			this.ab601vlr17 = ab601vlr17;
	}
	
	
	
	
	
	public Decimal getAb601vlr18() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601vlr18;
	}
	
	public void setAb601vlr18(Decimal ab601vlr18) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		if (this.getValorId() != null && !isEquals(this.ab601vlr18, ab601vlr18))
  		    informeAlteracao(37);
		
			this.ab601vlr18 = ab601vlr18;
	}
	
	
	
	
	
	public Decimal getAb601vlr19() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601vlr19;
	}
	
	public void setAb601vlr19(Decimal ab601vlr19) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		// vlr19 is the last value field: valores[37], change index 38.
		if (this.getValorId() != null && !isEquals(this.ab601vlr19, ab601vlr19))
  		    informeAlteracao(38);
		
			this.ab601vlr19 = ab601vlr19;
	}
	
	
	
	
	
	public Date getAb601dtalt() { 
	
	if (isLazy())
	    loadLazy();
	    	
		return ab601dtalt;
	}
	
	public void setAb601dtalt(Date ab601dtalt) { 
	
	if (isLazy())
	    loadLazy();
	    	
	    
	
		// ab601dtalt closes the fixed columns with index 39, one above its valores[38] slot.
		if (this.getValorId() != null && !isEquals(this.ab601dtalt, ab601dtalt))
  		    informeAlteracao(39);
		
			this.ab601dtalt = ab601dtalt;
	}
	
	
	
	
	/**
	 * The fields are read in propriedades order starting at poIndice, with each read advancing the
	 * index by one. The fields are assigned directly, so loading a row neither reports changes nor
	 * triggers a lazy load. If poIndice starts at 1, the fixed columns are 1 to 39 and the first
	 * custom field is read from column 40.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rsc, int poIndice) throws Exception {
		this.ab601id = rsc.getLong(poIndice++); 
		this.ab601versao = rsc.getInteger(poIndice++); 
		// Relacionamentos criados em estado lazy, apenas com o id
		this.ab60 = new Ab60(rsc.getLong(poIndice++), true) ; 
		this.ab50 = new Ab50(rsc.getLong(poIndice++), true) ; 
		this.ab31 = new Ab31(rsc.getLong(poIndice++), true) ; 
		this.ab601txdesc = rsc.getDecimal(poIndice++); 
		this.ab601qt = rsc.getDecimal(poIndice++); 
		this.ab601preco = rsc.getDecimal(poIndice++); 
		this.ab601precomin = rsc.getDecimal(poIndice++); 
		this.ab601precomax = rsc.getDecimal(poIndice++); 
		this.ab601precoprov = rsc.getDecimal(poIndice++); 
		this.ab601dtvigi = rsc.getDate(poIndice++); 
		this.ab601dtvigf = rsc.getDate(poIndice++); 
		this.ab601txcom0 = rsc.getDecimal(poIndice++); 
		this.ab601txcom1 = rsc.getDecimal(poIndice++); 
		this.ab601txcom2 = rsc.getDecimal(poIndice++); 
		this.ab601txcom3 = rsc.getDecimal(poIndice++); 
		this.ab601txcom4 = rsc.getDecimal(poIndice++); 
		this.ab601vlr0 = rsc.getDecimal(poIndice++); 
		this.ab601vlr1 = rsc.getDecimal(poIndice++); 
		this.ab601vlr2 = rsc.getDecimal(poIndice++); 
		this.ab601vlr3 = rsc.getDecimal(poIndice++); 
		this.ab601vlr4 = rsc.getDecimal(poIndice++); 
		this.ab601vlr5 = rsc.getDecimal(poIndice++); 
		this.ab601vlr6 = rsc.getDecimal(poIndice++); 
		this.ab601vlr7 = rsc.getDecimal(poIndice++); 
		this.ab601vlr8 = rsc.getDecimal(poIndice++); 
		this.ab601vlr9 = rsc.getDecimal(poIndice++); 
		this.ab601vlr10 = rsc.getDecimal(poIndice++); 
		this.ab601vlr11 = rsc.getDecimal(poIndice++); 
		this.ab601vlr12 = rsc.getDecimal(poIndice++); 
		this.ab601vlr13 = rsc.getDecimal(poIndice++); 
		this.ab601vlr14 = rsc.getDecimal(poIndice++); 
		this.ab601vlr15 = rsc.getDecimal(poIndice++); 
		this.ab601vlr16 = rsc.getDecimal(poIndice++); 
		this.ab601vlr17 = rsc.getDecimal(poIndice++); 
		this.ab601vlr18 = rsc.getDecimal(poIndice++); 
		this.ab601vlr19 = rsc.getDecimal(poIndice++); 
		this.ab601dtalt = rsc.getDate(poIndice++); 
		
		// Custom Fields
		PropriedadeCustom[] pc = super.getCustomFields(getClass());
		// poIndice already points just past ab601dtalt here, so custom field x is read at poIndice
		// + x without advancing poIndice further.
		if (pc != null) {
			for (int x = 0; x < pc.length; x++) {
				setCustomFieldValue(pc[x].getNome(), rsc.getObject(poIndice + x, MultiSQLType.NO_TYPED), false);
			}
		}		
	}
	
	/**
	 * Fetches the row of the same runtime class by this object's id and copies it into this
	 * instance. A missing row raises an exception inside the try, so the catch wraps it in a
	 * second MultitecRuntimeException with the first as its cause. isLazy is cleared only after a
	 * successful copy. After a failure the object stays lazy and the next access queries again.
	 */
	private void loadLazy(){
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// getValorId reads ab601id directly, so the id must be set for the lookup to work.
			EntidadeMultitec entidade = dao.getInstancia(this.getClass(), getValorId());
			if (entidade == null){ //Lazy não carregou, emitir exceção de Lazy
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+ getValorId() + "" );
			}else {
				ormDuplicarLazy(entidade);
				isLazy = false;	
			}
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}	
	
	/**
	 * Each field is taken straight from the loaded object, bypassing its getters and their lazy
	 * check. The assignments copy references, so the Decimal, Date and related-entity objects end
	 * up shared between the two instances. The argument must be an Ab601 or the cast fails.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade){
		Ab601 objeto = (Ab601)entidade;
		
		this.ab601id = objeto.ab601id;
		this.ab601versao = objeto.ab601versao;
		this.ab60 = objeto.ab60;
		this.ab50 = objeto.ab50;
		this.ab31 = objeto.ab31;
		this.ab601txdesc = objeto.ab601txdesc;
		this.ab601qt = objeto.ab601qt;
		this.ab601preco = objeto.ab601preco;
		this.ab601precomin = objeto.ab601precomin;
		this.ab601precomax = objeto.ab601precomax;
		this.ab601precoprov = objeto.ab601precoprov;
		this.ab601dtvigi = objeto.ab601dtvigi;
		this.ab601dtvigf = objeto.ab601dtvigf;
		this.ab601txcom0 = objeto.ab601txcom0;
		this.ab601txcom1 = objeto.ab601txcom1;
		this.ab601txcom2 = objeto.ab601txcom2;
		this.ab601txcom3 = objeto.ab601txcom3;
		this.ab601txcom4 = objeto.ab601txcom4;
		this.ab601vlr0 = objeto.ab601vlr0;
		this.ab601vlr1 = objeto.ab601vlr1;
		this.ab601vlr2 = objeto.ab601vlr2;
		this.ab601vlr3 = objeto.ab601vlr3;
		this.ab601vlr4 = objeto.ab601vlr4;
		this.ab601vlr5 = objeto.ab601vlr5;
		this.ab601vlr6 = objeto.ab601vlr6;
		this.ab601vlr7 = objeto.ab601vlr7;
		this.ab601vlr8 = objeto.ab601vlr8;
		this.ab601vlr9 = objeto.ab601vlr9;
		this.ab601vlr10 = objeto.ab601vlr10;
		this.ab601vlr11 = objeto.ab601vlr11;
		this.ab601vlr12 = objeto.ab601vlr12;
		this.ab601vlr13 = objeto.ab601vlr13;
		this.ab601vlr14 = objeto.ab601vlr14;
		this.ab601vlr15 = objeto.ab601vlr15;
		this.ab601vlr16 = objeto.ab601vlr16;
		this.ab601vlr17 = objeto.ab601vlr17;
		this.ab601vlr18 = objeto.ab601vlr18;
		this.ab601vlr19 = objeto.ab601vlr19;
		this.ab601dtalt = objeto.ab601dtalt;
		
		// Custom Fields
		PropriedadeCustom[] pc = super.getCustomFields(getClass());
		// Custom field values are transferred by name from the loaded object.
		if (pc != null) {
			for (int x = 0; x < pc.length; x++) {
				setCustomFieldValue(pc[x].getNome(), objeto.getCustomFieldValue(pc[x].getNome()), false);
			}
		}		
	}	

	@Override 
	public Object[] ormGetValores(){	
	    
	    // The array length comes from ormGetPropriedades, so it includes room for custom fields
	    // whenever they exist. Values are read through the getters, so a lazy object is loaded
	    // first. References are stored as their ids, and the three date fields are converted to
	    // java.sql.Date.
	    Object[] valores = new Object[ormGetPropriedades().length];

		 //ID[0] 
		valores[0] = getAb601id(); 
		
		 //VERSAO[1] 
		valores[1] = getAb601versao(); 
		
		 //RELACIONAMENTO[2] 
		valores[2] = (getAb60()==null?null:getAb60().getValorId()); 
		
		 //RELACIONAMENTO[3] 
		valores[3] = (getAb50()==null?null:getAb50().getValorId()); 
		
		 //RELACIONAMENTO[4] 
		valores[4] = (getAb31()==null?null:getAb31().getValorId()); 
		
		//ab601txdesc [5] 
		valores[5] = getAb601txdesc(); 
		//ab601qt [6] 
		valores[6] = getAb601qt(); 
		//ab601preco [7] 
		valores[7] = getAb601preco(); 
		//ab601precomin [8] 
		valores[8] = getAb601precomin(); 
		//ab601precomax [9] 
		valores[9] = getAb601precomax(); 
		//ab601precoprov [10] 
		valores[10] = getAb601precoprov(); 
		//ab601dtvigi [11] 
		valores[11] = (getAb601dtvigi()==null?null:new java.sql.Date(getAb601dtvigi().getTime())); 
		//ab601dtvigf [12] 
		valores[12] = (getAb601dtvigf()==null?null:new java.sql.Date(getAb601dtvigf().getTime())); 
		//ab601txcom0 [13] 
		valores[13] = getAb601txcom0(); 
		//ab601txcom1 [14] 
		valores[14] = getAb601txcom1(); 
		//ab601txcom2 [15] 
		valores[15] = getAb601txcom2(); 
		//ab601txcom3 [16] 
		valores[16] = getAb601txcom3(); 
		//ab601txcom4 [17] 
		valores[17] = getAb601txcom4(); 
		//ab601vlr0 [18] 
		valores[18] = getAb601vlr0(); 
		//ab601vlr1 [19] 
		valores[19] = getAb601vlr1(); 
		//ab601vlr2 [20] 
		valores[20] = getAb601vlr2(); 
		//ab601vlr3 [21] 
		valores[21] = getAb601vlr3(); 
		//ab601vlr4 [22] 
		valores[22] = getAb601vlr4(); 
		//ab601vlr5 [23] 
		valores[23] = getAb601vlr5(); 
		//ab601vlr6 [24] 
		valores[24] = getAb601vlr6(); 
		//ab601vlr7 [25] 
		valores[25] = getAb601vlr7(); 
		//ab601vlr8 [26] 
		valores[26] = getAb601vlr8(); 
		//ab601vlr9 [27] 
		valores[27] = getAb601vlr9(); 
		//ab601vlr10 [28] 
		valores[28] = getAb601vlr10(); 
		//ab601vlr11 [29] 
		valores[29] = getAb601vlr11(); 
		//ab601vlr12 [30] 
		valores[30] = getAb601vlr12(); 
		//ab601vlr13 [31] 
		valores[31] = getAb601vlr13(); 
		//ab601vlr14 [32] 
		valores[32] = getAb601vlr14(); 
		//ab601vlr15 [33] 
		valores[33] = getAb601vlr15(); 
		//ab601vlr16 [34] 
		valores[34] = getAb601vlr16(); 
		//ab601vlr17 [35] 
		valores[35] = getAb601vlr17(); 
		//ab601vlr18 [36] 
		valores[36] = getAb601vlr18(); 
		//ab601vlr19 [37] 
		valores[37] = getAb601vlr19(); 
		//ab601dtalt [38] 
		valores[38] = (getAb601dtalt()==null?null:new java.sql.Date(getAb601dtalt().getTime())); 

		// Custom Fields
		PropriedadeCustom[] pc = super.getCustomFields(getClass());
		if (pc != null) {
			for (int x = 0; x < pc.length; x++) {
				// Custom field x lands at 39 + x, directly after ab601dtalt at 38; the first
				// custom field therefore takes index 39.
				valores[38+x+1] = getCustomFieldValue(pc[x].getNome());
			}
		}

		return valores; 
	} 

	/**
	 * No checks are made, so every state of the entity passes validation.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}


	@Override
	public String getCampoId() {
		// This column name matches propriedades[0] and the value returned by getValorId.
		return "ab601id";
	}

	@Override
	public Long getValorId() {
		// Returns the field without a lazy load; loadLazy depends on this to find the row of a
		// stub.
		return ab601id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.ab601id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab601versao";
	}

	@Override
	public void ormSetValorVersao(int valor) {
		// Goes through the setter, so it triggers a lazy load and reports change index 2 when the
		// id is set. The int is boxed to Integer.
		this.setAb601versao(valor);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field without a lazy load; a stub still holds the constructor's 1. Unboxing
		// throws NullPointerException if the version is null, for example after a row with a null
		// version column was read.
		return this.ab601versao;
	}


	@Override
	public PropriedadeVO[] ormGetPropriedades(){	
	    //Se houver Custom Fields, montar array concatenado
	    PropriedadeCustom[] pc = super.getCustomFields(getClass());
		// Without custom fields the shared propriedades array itself is returned. Otherwise a
		// combined array is built on each call.
		if (pc != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}else {
			return propriedades; 
		}
	} 

	@Override
	public String ormGetSequenceName(){
			// Every call returns the same sequence name.
			return "ab_sequence"; 
	}

	@Override
	public int ormGetIndexId(int index) {
		// Indexes pass through unchanged.
		return index; 
	}

	@Override
	public List<Collection> ormGetRegistrosCascade(){
		// Callers receive null here, not an empty list.
		return null; 
	}
	
	/**
	 * Builds one entry per reference. Each entry maps a column of this row to the related entity's
	 * id column and stores the matching setter, found by reflection with the base-type parameter.
	 * Any reflection failure becomes a RuntimeException. The returned list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> lista = new ArrayList<Relacionamento>(3); 
		try{ 
			Relacionamento rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("ab60");
			rel.setEntidadeDoParametro(new Ab60());
			rel.setColunaObjeto("ab601tab");
			rel.setColunaParametro("ab60id");
			rel.setMetodo(getClass().getMethod("setAb60", Ab60Base.class ));
			lista.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab50");
			rel.setEntidadeDoParametro(new Ab50());
			rel.setColunaObjeto("ab601item");
			rel.setColunaParametro("ab50id");
			rel.setMetodo(getClass().getMethod("setAb50", Ab50Base.class ));
			lista.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab31");
			rel.setEntidadeDoParametro(new Ab31());
			rel.setColunaObjeto("ab601cond");
			rel.setColunaParametro("ab31id");
			rel.setMetodo(getClass().getMethod("setAb31", Ab31Base.class ));
			lista.add(rel);
		} catch (Exception poErro) { 
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", poErro);
		}
		return Collections.unmodifiableList(lista);
	}
	
	/**
	 * The relationship list is cached per instance and built on first use by any of the three
	 * relationship methods below.
	 */
	private List<Relacionamento> joins;
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null) {
			joins = criaRelacionamentos(); 
		}
		return joins; 
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (this.joins == null) {
			joins = criaRelacionamentos(); 
		}
		for (Relacionamento join : joins) {
			// Names are matched without regard to case, so "AB50" finds the ab50 entry. An unknown
			// name returns null.
			if (join.getJoinName().equalsIgnoreCase(joinName)) {
				return join;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if (this.joins == null) {
			joins = criaRelacionamentos(); 
		}
		// A new mutable list is returned on each call. It holds only the entries flagged as
		// cascade and is empty when none are.
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento rel : joins) {
			if (rel.isCascadeJoin()) {
				lista.add(rel); 
			}
		}
		return lista; 
	}

	/**
	 * Equality uses only the three reference ids plus txdesc and qt. Id, version, prices, dates
	 * and the value fields are ignored, so two rows with different ids but the same table, item,
	 * condition, txdesc and qt compare equal. Only this object is loaded explicitly; the other
	 * object's values are read through its getters, which load it if it is lazy.
	 */
	@Override
	public boolean equals(Object obj){ 
		
		//Se esta em estado lazy, carrega todos os dados da entidade principal via sua chave primaria
		if (isLazy()){
			loadLazy();
		}
		
		if (this == obj) {
		       return true;
		}
		if (null == obj) {
			return false;
		}
		// Exact class comparison means instances of different subclasses are never equal, even
		// with identical fields.
		if (getClass() != obj.getClass()) {
			return false;
		}
		Ab601 est = (Ab601)obj; 

		 //RELACIONAMENTO 
		if (ab60 == null) {
            if (est.getAb60() != null) return false;
        }else {
			if (est.getAb60() == null) {
				return false;
			}else {
				// References are compared by id alone, so a lazy stub and a fully loaded object
				// with the same id match.
				if (ab60.getValorId() == null) {
		            if (est.getAb60().getValorId() != null) return false;
		        }else{ 
	            	if (!ab60.getValorId().equals(est.getAb60().getValorId())) return false;
		        }
			}
		}
		 //RELACIONAMENTO 
		if (ab50 == null) {
            if (est.getAb50() != null) return false;
        }else {
			if (est.getAb50() == null) {
				return false;
			}else {
				if (ab50.getValorId() == null) {
		            if (est.getAb50().getValorId() != null) return false;
		        }else{ 
	            	if (!ab50.getValorId().equals(est.getAb50().getValorId())) return false;
		        }
			}
		}
		 //RELACIONAMENTO 
		if (ab31 == null) {
            if (est.getAb31() != null) return false;
        }else {
			if (est.getAb31() == null) {
				return false;
			}else {
				if (ab31.getValorId() == null) {
		            if (est.getAb31().getValorId() != null) return false;
		        }else{ 
	            	if (!ab31.getValorId().equals(est.getAb31().getValorId())) return false;
		        }
			}
		}
		 //BASICO 
		if (ab601txdesc == null) {
            if (est.getAb601txdesc() != null) return false;
        }else { 
        	if (!ab601txdesc.equals(est.getAb601txdesc())) return false;
        }
		 //BASICO 
		if (ab601qt == null) {
            if (est.getAb601qt() != null) return false;
        }else { 
        	if (!ab601qt.equals(est.getAb601qt())) return false;
        }
		return true; 
	}

	@Override
	public int hashCode(){
		
		//Se esta em estado lazy, carrega todos os dados da entidade principal via sua chave primaria
		if (isLazy()){
			loadLazy();
		}
		
		// Hashes the same five fields that equals compares, keeping the two consistent. Values are
		// concatenated with no separator. With ab60 id 5, ab50 id 12 and the other three null, the
		// string is "512". Ids 51 and 2 give the same string, which only causes a hash collision,
		// not a wrong equality.
		StringBuffer sb = new StringBuffer(""); 
		sb.append(this.ab60 != null && this.ab60.getValorId() != null ? this.ab60.getValorId() : "");
		sb.append(this.ab50 != null && this.ab50.getValorId() != null ? this.ab50.getValorId() : "");
		sb.append(this.ab31 != null && this.ab31.getValorId() != null ? this.ab31.getValorId() : "");
		sb.append(this.ab601txdesc == null?"":this.ab601txdesc);
		sb.append(this.ab601qt == null?"":this.ab601qt);
		return sb.toString().hashCode();
	}
	
	@Override
	public String toString(){ 
		
		//Se esta em estado lazy, carrega todos os dados da entidade principal via sua chave primaria
		if (isLazy()){
			loadLazy();
		}
		
		StringBuilder sb = new StringBuilder();
		
		// Relationship slots show the related id, and dates appear as java.sql.Date values.
		Object[] valores = ormGetValores();
		
  		int i = 0;
		// Only the 39 fixed properties are walked, so custom field values in valores are left out.
		// The output looks like "ab601id=7;ab601versao=1;ab601tab=3;…", with ";" between pairs.
		for(PropriedadeVO prop : this.propriedades){
			if (i != 0){
				sb.append(";");
			}
			sb.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();

	}
	
}
