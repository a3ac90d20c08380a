/*
 * Maps one row of the dc02 table onto an entity whose state can be loaded lazily. The row holds an
 * id, a version, two linked records (dc02empresa as Aa65 and dc02rep as Ab80), three dates, two
 * integers and 130 Decimal values named dc02vlr0 to dc02vlr129, followed by any custom fields. The
 * propriedades array fixes a single column order. ormQueryCreate reads a result set in that order,
 * ormGetValores writes values back out in it, and each setter except setDc02id reports its
 * one-based position in it through informeAlteracao. A lazy instance holds only its id until a
 * getter other than getDc02id, a setter, equals, hashCode or toString calls loadLazy. loadLazy
 * fetches the full row by id and copies it in through ormDuplicarLazy. The two joins are built
 * once by reflection and cached in joins for the relationship lookups.
 */
package sam.vo.scc.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.scc.Dc02;

/**
 * The persistent class for the dc02 database table.
 * 
 */
public abstract class Dc02Base extends EntidadeMultitec
{

	/**
	 * Column names with their java.sql.Types codes, in the fixed order 0 to 138. ormQueryCreate
	 * (offSet + i), ormGetValores (out[i]) and toString all rely on this order. Inserting or
	 * moving an entry shifts every later index, so all of those and the informeAlteracao numbers
	 * must move together. It is an instance field, so each entity carries its own array.
	 */
	PropriedadeVO[] propriedades =
	{ new PropriedadeVO("dc02id", Types.BIGINT), new PropriedadeVO("dc02versao", Types.INTEGER),
	  new PropriedadeVO("dc02empresa", Types.BIGINT), new PropriedadeVO("dc02rep", Types.BIGINT),
	  new PropriedadeVO("dc02data", Types.DATE), new PropriedadeVO("dc02dtcredi", Types.DATE),
	  new PropriedadeVO("dc02dtcredf", Types.DATE), new PropriedadeVO("dc02scf", Types.INTEGER),
	  new PropriedadeVO("dc02sgc", Types.INTEGER), new PropriedadeVO("dc02vlr0", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr1", Types.DOUBLE), new PropriedadeVO("dc02vlr2", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr3", Types.DOUBLE), new PropriedadeVO("dc02vlr4", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr5", Types.DOUBLE), new PropriedadeVO("dc02vlr6", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr7", Types.DOUBLE), new PropriedadeVO("dc02vlr8", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr9", Types.DOUBLE), new PropriedadeVO("dc02vlr10", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr11", Types.DOUBLE), new PropriedadeVO("dc02vlr12", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr13", Types.DOUBLE), new PropriedadeVO("dc02vlr14", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr15", Types.DOUBLE), new PropriedadeVO("dc02vlr16", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr17", Types.DOUBLE), new PropriedadeVO("dc02vlr18", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr19", Types.DOUBLE), new PropriedadeVO("dc02vlr20", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr21", Types.DOUBLE), new PropriedadeVO("dc02vlr22", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr23", Types.DOUBLE), new PropriedadeVO("dc02vlr24", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr25", Types.DOUBLE), new PropriedadeVO("dc02vlr26", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr27", Types.DOUBLE), new PropriedadeVO("dc02vlr28", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr29", Types.DOUBLE), new PropriedadeVO("dc02vlr30", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr31", Types.DOUBLE), new PropriedadeVO("dc02vlr32", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr33", Types.DOUBLE), new PropriedadeVO("dc02vlr34", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr35", Types.DOUBLE), new PropriedadeVO("dc02vlr36", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr37", Types.DOUBLE), new PropriedadeVO("dc02vlr38", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr39", Types.DOUBLE), new PropriedadeVO("dc02vlr40", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr41", Types.DOUBLE), new PropriedadeVO("dc02vlr42", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr43", Types.DOUBLE), new PropriedadeVO("dc02vlr44", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr45", Types.DOUBLE), new PropriedadeVO("dc02vlr46", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr47", Types.DOUBLE), new PropriedadeVO("dc02vlr48", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr49", Types.DOUBLE), new PropriedadeVO("dc02vlr50", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr51", Types.DOUBLE), new PropriedadeVO("dc02vlr52", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr53", Types.DOUBLE), new PropriedadeVO("dc02vlr54", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr55", Types.DOUBLE), new PropriedadeVO("dc02vlr56", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr57", Types.DOUBLE), new PropriedadeVO("dc02vlr58", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr59", Types.DOUBLE), new PropriedadeVO("dc02vlr60", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr61", Types.DOUBLE), new PropriedadeVO("dc02vlr62", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr63", Types.DOUBLE), new PropriedadeVO("dc02vlr64", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr65", Types.DOUBLE), new PropriedadeVO("dc02vlr66", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr67", Types.DOUBLE), new PropriedadeVO("dc02vlr68", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr69", Types.DOUBLE), new PropriedadeVO("dc02vlr70", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr71", Types.DOUBLE), new PropriedadeVO("dc02vlr72", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr73", Types.DOUBLE), new PropriedadeVO("dc02vlr74", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr75", Types.DOUBLE), new PropriedadeVO("dc02vlr76", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr77", Types.DOUBLE), new PropriedadeVO("dc02vlr78", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr79", Types.DOUBLE), new PropriedadeVO("dc02vlr80", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr81", Types.DOUBLE), new PropriedadeVO("dc02vlr82", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr83", Types.DOUBLE), new PropriedadeVO("dc02vlr84", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr85", Types.DOUBLE), new PropriedadeVO("dc02vlr86", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr87", Types.DOUBLE), new PropriedadeVO("dc02vlr88", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr89", Types.DOUBLE), new PropriedadeVO("dc02vlr90", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr91", Types.DOUBLE), new PropriedadeVO("dc02vlr92", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr93", Types.DOUBLE), new PropriedadeVO("dc02vlr94", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr95", Types.DOUBLE), new PropriedadeVO("dc02vlr96", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr97", Types.DOUBLE), new PropriedadeVO("dc02vlr98", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr99", Types.DOUBLE), new PropriedadeVO("dc02vlr100", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr101", Types.DOUBLE), new PropriedadeVO("dc02vlr102", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr103", Types.DOUBLE), new PropriedadeVO("dc02vlr104", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr105", Types.DOUBLE), new PropriedadeVO("dc02vlr106", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr107", Types.DOUBLE), new PropriedadeVO("dc02vlr108", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr109", Types.DOUBLE), new PropriedadeVO("dc02vlr110", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr111", Types.DOUBLE), new PropriedadeVO("dc02vlr112", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr113", Types.DOUBLE), new PropriedadeVO("dc02vlr114", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr115", Types.DOUBLE), new PropriedadeVO("dc02vlr116", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr117", Types.DOUBLE), new PropriedadeVO("dc02vlr118", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr119", Types.DOUBLE), new PropriedadeVO("dc02vlr120", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr121", Types.DOUBLE), new PropriedadeVO("dc02vlr122", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr123", Types.DOUBLE), new PropriedadeVO("dc02vlr124", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr125", Types.DOUBLE), new PropriedadeVO("dc02vlr126", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr127", Types.DOUBLE), new PropriedadeVO("dc02vlr128", Types.DOUBLE),
	  new PropriedadeVO("dc02vlr129", Types.DOUBLE) };
	/**
	 * Relationship cache. It stays null until the first relationship lookup calls
	 * criaRelacionamentos, and afterwards holds the unmodifiable list that method returns.
	 */
	private List<Relacionamento> joins;

	/**
	 * Starts at 1 from the constructor. ormGetValorVersao unboxes it directly, so it must not be
	 * null when that method is called.
	 */
	protected Integer dc02versao;
	/**
	 * Record linked through column dc02empresa (index 2). After ormQueryCreate it holds an Aa65
	 * built from the id alone, and ormGetValores writes back only its getValorId().
	 */
	protected Aa65 aa65;
	/**
	 * Together with the aa65 and ab80 ids, this date is the only field that equals and hashCode
	 * compare.
	 */
	protected java.util.Date dc02data;
	/**
	 * This date and the next are written out by ormGetValores as java.sql.Date values that keep
	 * only the getTime() milliseconds.
	 */
	protected Date dc02dtcredi;
	protected Date dc02dtcredf;
	protected Integer dc02scf;
	protected Integer dc02sgc;
	/**
	 * First of the 130 Decimal values, at column index 9. dc02vlrN sits at index N + 9, so
	 * dc02vlr129 is at 138.
	 */
	protected Decimal dc02vlr0;

	protected Decimal dc02vlr1;

	protected Decimal dc02vlr2;

	protected Decimal dc02vlr3;

	protected Decimal dc02vlr4;

	protected Decimal dc02vlr5;

	protected Decimal dc02vlr6;

	protected Decimal dc02vlr7;

	protected Decimal dc02vlr8;

	protected Decimal dc02vlr9;

	protected Decimal dc02vlr10;

	protected Decimal dc02vlr11;

	protected Decimal dc02vlr12;

	protected Decimal dc02vlr13;

	protected Decimal dc02vlr14;

	protected Decimal dc02vlr15;

	protected Decimal dc02vlr16;

	protected Decimal dc02vlr17;

	protected Decimal dc02vlr18;

	protected Decimal dc02vlr19;

	protected Decimal dc02vlr20;

	protected Decimal dc02vlr21;

	protected Decimal dc02vlr22;

	protected Decimal dc02vlr23;

	protected Decimal dc02vlr24;

	protected Decimal dc02vlr25;

	protected Decimal dc02vlr26;

	protected Decimal dc02vlr27;

	protected Decimal dc02vlr28;

	protected Decimal dc02vlr29;

	protected Decimal dc02vlr30;

	protected Decimal dc02vlr31;

	protected Decimal dc02vlr32;

	protected Decimal dc02vlr33;

	protected Decimal dc02vlr34;

	protected Decimal dc02vlr35;

	protected Decimal dc02vlr36;

	protected Decimal dc02vlr37;

	protected Decimal dc02vlr38;

	protected Decimal dc02vlr39;

	protected Decimal dc02vlr40;

	protected Decimal dc02vlr41;

	protected Decimal dc02vlr42;

	protected Decimal dc02vlr43;

	protected Decimal dc02vlr44;

	protected Decimal dc02vlr45;

	protected Decimal dc02vlr46;

	protected Decimal dc02vlr47;

	protected Decimal dc02vlr48;

	protected Decimal dc02vlr49;

	protected Decimal dc02vlr50;

	protected Decimal dc02vlr51;

	protected Decimal dc02vlr52;

	protected Decimal dc02vlr53;

	protected Decimal dc02vlr54;

	protected Decimal dc02vlr55;

	protected Decimal dc02vlr56;

	protected Decimal dc02vlr57;

	protected Decimal dc02vlr58;

	protected Decimal dc02vlr59;

	protected Decimal dc02vlr60;

	protected Decimal dc02vlr61;

	protected Decimal dc02vlr62;

	protected Decimal dc02vlr63;

	protected Decimal dc02vlr64;

	protected Decimal dc02vlr65;

	protected Decimal dc02vlr66;

	protected Decimal dc02vlr67;

	protected Decimal dc02vlr68;

	protected Decimal dc02vlr69;

	protected Decimal dc02vlr70;

	protected Decimal dc02vlr71;

	protected Decimal dc02vlr72;

	protected Decimal dc02vlr73;

	protected Decimal dc02vlr74;

	protected Decimal dc02vlr75;

	protected Decimal dc02vlr76;

	protected Decimal dc02vlr77;

	protected Decimal dc02vlr78;

	protected Decimal dc02vlr79;

	protected Decimal dc02vlr80;

	protected Decimal dc02vlr81;

	protected Decimal dc02vlr82;

	protected Decimal dc02vlr83;

	protected Decimal dc02vlr84;

	protected Decimal dc02vlr85;

	protected Decimal dc02vlr86;

	protected Decimal dc02vlr87;

	protected Decimal dc02vlr88;

	protected Decimal dc02vlr89;

	protected Decimal dc02vlr90;

	protected Decimal dc02vlr91;

	protected Decimal dc02vlr92;

	protected Decimal dc02vlr93;

	protected Decimal dc02vlr94;

	protected Decimal dc02vlr95;

	protected Decimal dc02vlr96;

	protected Decimal dc02vlr97;

	protected Decimal dc02vlr98;

	protected Decimal dc02vlr99;

	protected Decimal dc02vlr100;

	protected Decimal dc02vlr101;

	protected Decimal dc02vlr102;

	protected Decimal dc02vlr103;

	protected Decimal dc02vlr104;

	protected Decimal dc02vlr105;

	protected Decimal dc02vlr106;

	protected Decimal dc02vlr107;

	protected Decimal dc02vlr108;

	protected Decimal dc02vlr109;

	protected Decimal dc02vlr110;

	protected Decimal dc02vlr111;

	protected Decimal dc02vlr112;

	protected Decimal dc02vlr113;

	protected Decimal dc02vlr114;

	protected Decimal dc02vlr115;

	protected Decimal dc02vlr116;

	protected Decimal dc02vlr117;

	protected Decimal dc02vlr118;

	protected Decimal dc02vlr119;

	protected Decimal dc02vlr120;

	protected Decimal dc02vlr121;

	protected Decimal dc02vlr122;

	protected Decimal dc02vlr123;

	protected Decimal dc02vlr124;

	protected Decimal dc02vlr125;

	protected Decimal dc02vlr126;

	protected Decimal dc02vlr127;

	protected Decimal dc02vlr128;

	protected Decimal dc02vlr129;

	/**
	 * Primary key. No accessor of it runs the lazy check, which lets loadLazy use it to find the
	 * row while every other field is still unloaded.
	 */
	protected Long dc02id;
	/**
	 * Record linked through column dc02rep (index 3), held and written out by id in the same way
	 * as aa65.
	 */
	protected Ab80 ab80;

	/**
	 * Stores the id and sets the version to 1. Every other field stays null until ormQueryCreate,
	 * ormDuplicarLazy or a setter fills it. The lazy flag is handed to the parent constructor.
	 */
	public Dc02Base(Long id, boolean lazy)
	{
		super(lazy);
		this.dc02id = id;
		this.dc02versao = 1;
	}

	/**
	 * Returns the field without a lazy load. It is the one getter that works on an unloaded
	 * instance without reaching the database.
	 */
	public Long getDc02id()
	{
		return this.dc02id;
	}

	/**
	 * Neither loads nor reports a change, so it has the same effect as ormSetValorId.
	 */
	public void setDc02id(Long dc02id)
	{
		this.dc02id = dc02id;
	}

	/**
	 * Like each getter below, it fetches the full row on first use when the instance is lazy, then
	 * returns the field. A row that cannot be found surfaces as MultitecRuntimeException from
	 * loadLazy.
	 */
	public Integer getDc02versao()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02versao;
	}

	/**
	 * Loads first so that the comparison sees the stored version and a later lazy load cannot
	 * overwrite the value set here. A change is reported as number 2 (index 1 plus one), and only
	 * when the record already has an id and isEquals finds the values different. A new record with
	 * a null id reports nothing. The same steps repeat in each setter below with its own number.
	 */
	public void setDc02versao(Integer dc02versao)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02versao, dc02versao))
				informeAlteracao(2);
		}
		this.dc02versao = dc02versao;
	}

	/**
	 * Returns the linked record as held. After ormQueryCreate that is the Aa65 built from the id
	 * column alone.
	 */
	public Aa65 getAa65()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return this.aa65;
	}
	

	/**
	 * Accepts the base type but stores it cast to Aa65, so the argument must be an Aa65 or null,
	 * or the cast throws ClassCastException. The declared Aa65Base parameter is the exact
	 * signature criaRelacionamentos looks up by reflection. Change number 3 matches dc02empresa at
	 * index 2.
	 */
	public void setAa65(Aa65Base base)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.aa65, base))
				informeAlteracao(3);
		}
		this.aa65 = (Aa65) base;
	}

	/**
	 * Returns the linked record held for dc02rep. After ormQueryCreate it carries only the id read
	 * from that column.
	 */
	public Ab80 getAb80()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return ab80;
	}
	
	/**
	 * Follows the same rules as setAa65, for Ab80. The argument must be an Ab80 or null,
	 * criaRelacionamentos looks up this Ab80Base signature, and change number 4 matches dc02rep at
	 * index 3.
	 */
	public void setAb80(Ab80Base base)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.ab80, base))
				informeAlteracao(4);
		}
		this.ab80 = (Ab80) base;
	}
	
	public Date getDc02data()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02data;
	}

	/**
	 * Change number 5 matches dc02data at index 4. Because this date is part of equals and
	 * hashCode, changing it on an object already held in a hash-based collection leaves the object
	 * filed under its old hash.
	 */
	public void setDc02data(Date dc02data)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02data, dc02data))
				informeAlteracao(5);
		}
		this.dc02data = dc02data;
	}

	public Date getDc02dtcredi()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02dtcredi;
	}

	/**
	 * Change number 6 matches dc02dtcredi at index 5 and column offSet + 5.
	 */
	public void setDc02dtcredi(Date dc02dtcredi)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02dtcredi, dc02dtcredi))
				informeAlteracao(6);
		}
		this.dc02dtcredi = dc02dtcredi;
	}

	public Date getDc02dtcredf()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02dtcredf;
	}

	/**
	 * Change number 7 matches dc02dtcredf at index 6 and column offSet + 6.
	 */
	public void setDc02dtcredf(Date dc02dtcredf)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02dtcredf, dc02dtcredf))
				informeAlteracao(7);
		}
		this.dc02dtcredf = dc02dtcredf;
	}

	public Integer getDc02scf()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02scf;
	}

	/**
	 * Change number 8 matches dc02scf at index 7 and column offSet + 7.
	 */
	public void setDc02scf(Integer dc02scf)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02scf, dc02scf))
				informeAlteracao(8);
		}
		this.dc02scf = dc02scf;
	}

	public Integer getDc02sgc()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02sgc;
	}

	/**
	 * Change number 9 matches dc02sgc at index 8 and column offSet + 8.
	 */
	public void setDc02sgc(Integer dc02sgc)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02sgc, dc02sgc))
				informeAlteracao(9);
		}
		this.dc02sgc = dc02sgc;
	}

	public Decimal getDc02vlr0()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr0;
	}

	/**
	 * For the Decimal values the change number is N + 10 for dc02vlrN. Here 0 + 10 = 10, one past
	 * index 9, which is also the column read at offSet + 9.
	 */
	public void setDc02vlr0(Decimal dc02vlr0)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr0, dc02vlr0))
				informeAlteracao(10);
		}
		this.dc02vlr0 = dc02vlr0;
	}

	public Decimal getDc02vlr1()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr1;
	}

	/**
	 * Reports change 11: dc02vlr1 sits at index 10 and is read from offSet + 10.
	 */
	public void setDc02vlr1(Decimal dc02vlr1)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr1, dc02vlr1))
				informeAlteracao(11);
		}
		this.dc02vlr1 = dc02vlr1;
	}

	public Decimal getDc02vlr2()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr2;
	}

	/**
	 * Reports change 12: dc02vlr2 sits at index 11 and is read from offSet + 11.
	 */
	public void setDc02vlr2(Decimal dc02vlr2)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr2, dc02vlr2))
				informeAlteracao(12);
		}
		this.dc02vlr2 = dc02vlr2;
	}

	public Decimal getDc02vlr3()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr3;
	}

	/**
	 * Reports change 13: dc02vlr3 sits at index 12 and is read from offSet + 12.
	 */
	public void setDc02vlr3(Decimal dc02vlr3)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr3, dc02vlr3))
				informeAlteracao(13);
		}
		this.dc02vlr3 = dc02vlr3;
	}

	public Decimal getDc02vlr4()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr4;
	}

	/**
	 * Reports change 14: dc02vlr4 sits at index 13 and is read from offSet + 13.
	 */
	public void setDc02vlr4(Decimal dc02vlr4)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr4, dc02vlr4))
				informeAlteracao(14);
		}
		this.dc02vlr4 = dc02vlr4;
	}

	public Decimal getDc02vlr5()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr5;
	}

	/**
	 * Reports change 15: dc02vlr5 sits at index 14 and is read from offSet + 14.
	 */
	public void setDc02vlr5(Decimal dc02vlr5)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr5, dc02vlr5))
				informeAlteracao(15);
		}
		this.dc02vlr5 = dc02vlr5;
	}

	public Decimal getDc02vlr6()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr6;
	}

	/**
	 * Reports change 16: dc02vlr6 sits at index 15 and is read from offSet + 15.
	 */
	public void setDc02vlr6(Decimal dc02vlr6)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr6, dc02vlr6))
				informeAlteracao(16);
		}
		this.dc02vlr6 = dc02vlr6;
	}

	public Decimal getDc02vlr7()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr7;
	}

	/**
	 * Reports change 17: dc02vlr7 sits at index 16 and is read from offSet + 16.
	 */
	public void setDc02vlr7(Decimal dc02vlr7)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr7, dc02vlr7))
				informeAlteracao(17);
		}
		this.dc02vlr7 = dc02vlr7;
	}

	public Decimal getDc02vlr8()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr8;
	}

	/**
	 * Reports change 18: dc02vlr8 sits at index 17 and is read from offSet + 17.
	 */
	public void setDc02vlr8(Decimal dc02vlr8)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr8, dc02vlr8))
				informeAlteracao(18);
		}
		this.dc02vlr8 = dc02vlr8;
	}

	public Decimal getDc02vlr9()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr9;
	}

	/**
	 * Reports change 19: dc02vlr9 sits at index 18 and is read from offSet + 18.
	 */
	public void setDc02vlr9(Decimal dc02vlr9)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr9, dc02vlr9))
				informeAlteracao(19);
		}
		this.dc02vlr9 = dc02vlr9;
	}

	public Decimal getDc02vlr10()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr10;
	}

	/**
	 * Reports change 20: dc02vlr10 sits at index 19 and is read from offSet + 19.
	 */
	public void setDc02vlr10(Decimal dc02vlr10)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr10, dc02vlr10))
				informeAlteracao(20);
		}
		this.dc02vlr10 = dc02vlr10;
	}

	public Decimal getDc02vlr11()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr11;
	}

	/**
	 * Reports change 21: dc02vlr11 sits at index 20 and is read from offSet + 20.
	 */
	public void setDc02vlr11(Decimal dc02vlr11)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr11, dc02vlr11))
				informeAlteracao(21);
		}
		this.dc02vlr11 = dc02vlr11;
	}

	public Decimal getDc02vlr12()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr12;
	}

	/**
	 * Reports change 22: dc02vlr12 sits at index 21 and is read from offSet + 21.
	 */
	public void setDc02vlr12(Decimal dc02vlr12)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr12, dc02vlr12))
				informeAlteracao(22);
		}
		this.dc02vlr12 = dc02vlr12;
	}

	public Decimal getDc02vlr13()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr13;
	}

	/**
	 * Reports change 23: dc02vlr13 sits at index 22 and is read from offSet + 22.
	 */
	public void setDc02vlr13(Decimal dc02vlr13)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr13, dc02vlr13))
				informeAlteracao(23);
		}
		this.dc02vlr13 = dc02vlr13;
	}

	public Decimal getDc02vlr14()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr14;
	}

	/**
	 * Reports change 24: dc02vlr14 sits at index 23 and is read from offSet + 23.
	 */
	public void setDc02vlr14(Decimal dc02vlr14)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr14, dc02vlr14))
				informeAlteracao(24);
		}
		this.dc02vlr14 = dc02vlr14;
	}

	public Decimal getDc02vlr15()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr15;
	}

	/**
	 * Reports change 25: dc02vlr15 sits at index 24 and is read from offSet + 24.
	 */
	public void setDc02vlr15(Decimal dc02vlr15)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr15, dc02vlr15))
				informeAlteracao(25);
		}
		this.dc02vlr15 = dc02vlr15;
	}

	public Decimal getDc02vlr16()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr16;
	}

	/**
	 * Reports change 26: dc02vlr16 sits at index 25 and is read from offSet + 25.
	 */
	public void setDc02vlr16(Decimal dc02vlr16)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr16, dc02vlr16))
				informeAlteracao(26);
		}
		this.dc02vlr16 = dc02vlr16;
	}

	public Decimal getDc02vlr17()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr17;
	}

	/**
	 * Reports change 27: dc02vlr17 sits at index 26 and is read from offSet + 26.
	 */
	public void setDc02vlr17(Decimal dc02vlr17)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr17, dc02vlr17))
				informeAlteracao(27);
		}
		this.dc02vlr17 = dc02vlr17;
	}

	public Decimal getDc02vlr18()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr18;
	}

	/**
	 * Reports change 28: dc02vlr18 sits at index 27 and is read from offSet + 27.
	 */
	public void setDc02vlr18(Decimal dc02vlr18)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr18, dc02vlr18))
				informeAlteracao(28);
		}
		this.dc02vlr18 = dc02vlr18;
	}

	public Decimal getDc02vlr19()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr19;
	}

	/**
	 * Reports change 29: dc02vlr19 sits at index 28 and is read from offSet + 28.
	 */
	public void setDc02vlr19(Decimal dc02vlr19)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr19, dc02vlr19))
				informeAlteracao(29);
		}
		this.dc02vlr19 = dc02vlr19;
	}

	public Decimal getDc02vlr20()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr20;
	}

	/**
	 * Reports change 30: dc02vlr20 sits at index 29 and is read from offSet + 29.
	 */
	public void setDc02vlr20(Decimal dc02vlr20)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr20, dc02vlr20))
				informeAlteracao(30);
		}
		this.dc02vlr20 = dc02vlr20;
	}

	public Decimal getDc02vlr21()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr21;
	}

	/**
	 * Reports change 31: dc02vlr21 sits at index 30 and is read from offSet + 30.
	 */
	public void setDc02vlr21(Decimal dc02vlr21)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr21, dc02vlr21))
				informeAlteracao(31);
		}
		this.dc02vlr21 = dc02vlr21;
	}

	public Decimal getDc02vlr22()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr22;
	}

	/**
	 * Reports change 32: dc02vlr22 sits at index 31 and is read from offSet + 31.
	 */
	public void setDc02vlr22(Decimal dc02vlr22)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr22, dc02vlr22))
				informeAlteracao(32);
		}
		this.dc02vlr22 = dc02vlr22;
	}

	public Decimal getDc02vlr23()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr23;
	}

	/**
	 * Reports change 33: dc02vlr23 sits at index 32 and is read from offSet + 32.
	 */
	public void setDc02vlr23(Decimal dc02vlr23)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr23, dc02vlr23))
				informeAlteracao(33);
		}
		this.dc02vlr23 = dc02vlr23;
	}

	public Decimal getDc02vlr24()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr24;
	}

	/**
	 * Reports change 34: dc02vlr24 sits at index 33 and is read from offSet + 33.
	 */
	public void setDc02vlr24(Decimal dc02vlr24)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr24, dc02vlr24))
				informeAlteracao(34);
		}
		this.dc02vlr24 = dc02vlr24;
	}

	public Decimal getDc02vlr25()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr25;
	}

	/**
	 * Reports change 35: dc02vlr25 sits at index 34 and is read from offSet + 34.
	 */
	public void setDc02vlr25(Decimal dc02vlr25)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr25, dc02vlr25))
				informeAlteracao(35);
		}
		this.dc02vlr25 = dc02vlr25;
	}

	public Decimal getDc02vlr26()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr26;
	}

	/**
	 * Reports change 36: dc02vlr26 sits at index 35 and is read from offSet + 35.
	 */
	public void setDc02vlr26(Decimal dc02vlr26)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr26, dc02vlr26))
				informeAlteracao(36);
		}
		this.dc02vlr26 = dc02vlr26;
	}

	public Decimal getDc02vlr27()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr27;
	}

	/**
	 * Reports change 37: dc02vlr27 sits at index 36 and is read from offSet + 36.
	 */
	public void setDc02vlr27(Decimal dc02vlr27)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr27, dc02vlr27))
				informeAlteracao(37);
		}
		this.dc02vlr27 = dc02vlr27;
	}

	public Decimal getDc02vlr28()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr28;
	}

	/**
	 * Reports change 38: dc02vlr28 sits at index 37 and is read from offSet + 37.
	 */
	public void setDc02vlr28(Decimal dc02vlr28)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr28, dc02vlr28))
				informeAlteracao(38);
		}
		this.dc02vlr28 = dc02vlr28;
	}

	public Decimal getDc02vlr29()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr29;
	}

	/**
	 * Reports change 39: dc02vlr29 sits at index 38 and is read from offSet + 38.
	 */
	public void setDc02vlr29(Decimal dc02vlr29)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr29, dc02vlr29))
				informeAlteracao(39);
		}
		this.dc02vlr29 = dc02vlr29;
	}

	public Decimal getDc02vlr30()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr30;
	}

	/**
	 * Reports change 40: dc02vlr30 sits at index 39 and is read from offSet + 39.
	 */
	public void setDc02vlr30(Decimal dc02vlr30)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr30, dc02vlr30))
				informeAlteracao(40);
		}
		this.dc02vlr30 = dc02vlr30;
	}

	public Decimal getDc02vlr31()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr31;
	}

	/**
	 * Reports change 41: dc02vlr31 sits at index 40 and is read from offSet + 40.
	 */
	public void setDc02vlr31(Decimal dc02vlr31)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr31, dc02vlr31))
				informeAlteracao(41);
		}
		this.dc02vlr31 = dc02vlr31;
	}

	public Decimal getDc02vlr32()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr32;
	}

	/**
	 * Reports change 42: dc02vlr32 sits at index 41 and is read from offSet + 41.
	 */
	public void setDc02vlr32(Decimal dc02vlr32)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr32, dc02vlr32))
				informeAlteracao(42);
		}
		this.dc02vlr32 = dc02vlr32;
	}

	public Decimal getDc02vlr33()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr33;
	}

	/**
	 * Reports change 43: dc02vlr33 sits at index 42 and is read from offSet + 42.
	 */
	public void setDc02vlr33(Decimal dc02vlr33)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr33, dc02vlr33))
				informeAlteracao(43);
		}
		this.dc02vlr33 = dc02vlr33;
	}

	public Decimal getDc02vlr34()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr34;
	}

	/**
	 * Reports change 44: dc02vlr34 sits at index 43 and is read from offSet + 43.
	 */
	public void setDc02vlr34(Decimal dc02vlr34)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr34, dc02vlr34))
				informeAlteracao(44);
		}
		this.dc02vlr34 = dc02vlr34;
	}

	public Decimal getDc02vlr35()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr35;
	}

	/**
	 * Reports change 45: dc02vlr35 sits at index 44 and is read from offSet + 44.
	 */
	public void setDc02vlr35(Decimal dc02vlr35)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr35, dc02vlr35))
				informeAlteracao(45);
		}
		this.dc02vlr35 = dc02vlr35;
	}

	public Decimal getDc02vlr36()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr36;
	}

	/**
	 * Reports change 46: dc02vlr36 sits at index 45 and is read from offSet + 45.
	 */
	public void setDc02vlr36(Decimal dc02vlr36)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr36, dc02vlr36))
				informeAlteracao(46);
		}
		this.dc02vlr36 = dc02vlr36;
	}

	public Decimal getDc02vlr37()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr37;
	}

	/**
	 * Reports change 47: dc02vlr37 sits at index 46 and is read from offSet + 46.
	 */
	public void setDc02vlr37(Decimal dc02vlr37)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr37, dc02vlr37))
				informeAlteracao(47);
		}
		this.dc02vlr37 = dc02vlr37;
	}

	public Decimal getDc02vlr38()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr38;
	}

	/**
	 * Reports change 48: dc02vlr38 sits at index 47 and is read from offSet + 47.
	 */
	public void setDc02vlr38(Decimal dc02vlr38)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr38, dc02vlr38))
				informeAlteracao(48);
		}
		this.dc02vlr38 = dc02vlr38;
	}

	public Decimal getDc02vlr39()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr39;
	}

	/**
	 * Reports change 49: dc02vlr39 sits at index 48 and is read from offSet + 48.
	 */
	public void setDc02vlr39(Decimal dc02vlr39)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr39, dc02vlr39))
				informeAlteracao(49);
		}
		this.dc02vlr39 = dc02vlr39;
	}

	public Decimal getDc02vlr40()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr40;
	}

	/**
	 * Reports change 50: dc02vlr40 sits at index 49 and is read from offSet + 49.
	 */
	public void setDc02vlr40(Decimal dc02vlr40)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr40, dc02vlr40))
				informeAlteracao(50);
		}
		this.dc02vlr40 = dc02vlr40;
	}

	public Decimal getDc02vlr41()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr41;
	}

	/**
	 * Reports change 51: dc02vlr41 sits at index 50 and is read from offSet + 50.
	 */
	public void setDc02vlr41(Decimal dc02vlr41)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr41, dc02vlr41))
				informeAlteracao(51);
		}
		this.dc02vlr41 = dc02vlr41;
	}

	public Decimal getDc02vlr42()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr42;
	}

	/**
	 * Reports change 52: dc02vlr42 sits at index 51 and is read from offSet + 51.
	 */
	public void setDc02vlr42(Decimal dc02vlr42)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr42, dc02vlr42))
				informeAlteracao(52);
		}
		this.dc02vlr42 = dc02vlr42;
	}

	public Decimal getDc02vlr43()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr43;
	}

	/**
	 * Reports change 53: dc02vlr43 sits at index 52 and is read from offSet + 52.
	 */
	public void setDc02vlr43(Decimal dc02vlr43)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr43, dc02vlr43))
				informeAlteracao(53);
		}
		this.dc02vlr43 = dc02vlr43;
	}

	public Decimal getDc02vlr44()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr44;
	}

	/**
	 * Reports change 54: dc02vlr44 sits at index 53 and is read from offSet + 53.
	 */
	public void setDc02vlr44(Decimal dc02vlr44)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr44, dc02vlr44))
				informeAlteracao(54);
		}
		this.dc02vlr44 = dc02vlr44;
	}

	public Decimal getDc02vlr45()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr45;
	}

	/**
	 * Reports change 55: dc02vlr45 sits at index 54 and is read from offSet + 54.
	 */
	public void setDc02vlr45(Decimal dc02vlr45)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr45, dc02vlr45))
				informeAlteracao(55);
		}
		this.dc02vlr45 = dc02vlr45;
	}

	public Decimal getDc02vlr46()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr46;
	}

	/**
	 * Reports change 56: dc02vlr46 sits at index 55 and is read from offSet + 55.
	 */
	public void setDc02vlr46(Decimal dc02vlr46)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr46, dc02vlr46))
				informeAlteracao(56);
		}
		this.dc02vlr46 = dc02vlr46;
	}

	public Decimal getDc02vlr47()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr47;
	}

	/**
	 * Reports change 57: dc02vlr47 sits at index 56 and is read from offSet + 56.
	 */
	public void setDc02vlr47(Decimal dc02vlr47)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr47, dc02vlr47))
				informeAlteracao(57);
		}
		this.dc02vlr47 = dc02vlr47;
	}

	public Decimal getDc02vlr48()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr48;
	}

	/**
	 * Reports change 58: dc02vlr48 sits at index 57 and is read from offSet + 57.
	 */
	public void setDc02vlr48(Decimal dc02vlr48)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr48, dc02vlr48))
				informeAlteracao(58);
		}
		this.dc02vlr48 = dc02vlr48;
	}

	public Decimal getDc02vlr49()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr49;
	}

	/**
	 * Reports change 59: dc02vlr49 sits at index 58 and is read from offSet + 58.
	 */
	public void setDc02vlr49(Decimal dc02vlr49)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr49, dc02vlr49))
				informeAlteracao(59);
		}
		this.dc02vlr49 = dc02vlr49;
	}

	public Decimal getDc02vlr50()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr50;
	}

	/**
	 * Reports change 60: dc02vlr50 sits at index 59 and is read from offSet + 59.
	 */
	public void setDc02vlr50(Decimal dc02vlr50)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr50, dc02vlr50))
				informeAlteracao(60);
		}
		this.dc02vlr50 = dc02vlr50;
	}

	public Decimal getDc02vlr51()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr51;
	}

	/**
	 * Reports change 61: dc02vlr51 sits at index 60 and is read from offSet + 60.
	 */
	public void setDc02vlr51(Decimal dc02vlr51)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr51, dc02vlr51))
				informeAlteracao(61);
		}
		this.dc02vlr51 = dc02vlr51;
	}

	public Decimal getDc02vlr52()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr52;
	}

	/**
	 * Reports change 62: dc02vlr52 sits at index 61 and is read from offSet + 61.
	 */
	public void setDc02vlr52(Decimal dc02vlr52)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr52, dc02vlr52))
				informeAlteracao(62);
		}
		this.dc02vlr52 = dc02vlr52;
	}

	public Decimal getDc02vlr53()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr53;
	}

	/**
	 * Reports change 63: dc02vlr53 sits at index 62 and is read from offSet + 62.
	 */
	public void setDc02vlr53(Decimal dc02vlr53)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr53, dc02vlr53))
				informeAlteracao(63);
		}
		this.dc02vlr53 = dc02vlr53;
	}

	public Decimal getDc02vlr54()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr54;
	}

	/**
	 * Reports change 64: dc02vlr54 sits at index 63 and is read from offSet + 63.
	 */
	public void setDc02vlr54(Decimal dc02vlr54)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr54, dc02vlr54))
				informeAlteracao(64);
		}
		this.dc02vlr54 = dc02vlr54;
	}

	public Decimal getDc02vlr55()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr55;
	}

	/**
	 * Reports change 65: dc02vlr55 sits at index 64 and is read from offSet + 64.
	 */
	public void setDc02vlr55(Decimal dc02vlr55)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr55, dc02vlr55))
				informeAlteracao(65);
		}
		this.dc02vlr55 = dc02vlr55;
	}

	public Decimal getDc02vlr56()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr56;
	}

	/**
	 * Reports change 66: dc02vlr56 sits at index 65 and is read from offSet + 65.
	 */
	public void setDc02vlr56(Decimal dc02vlr56)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr56, dc02vlr56))
				informeAlteracao(66);
		}
		this.dc02vlr56 = dc02vlr56;
	}

	public Decimal getDc02vlr57()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr57;
	}

	/**
	 * Reports change 67: dc02vlr57 sits at index 66 and is read from offSet + 66.
	 */
	public void setDc02vlr57(Decimal dc02vlr57)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr57, dc02vlr57))
				informeAlteracao(67);
		}
		this.dc02vlr57 = dc02vlr57;
	}

	public Decimal getDc02vlr58()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr58;
	}

	/**
	 * Reports change 68: dc02vlr58 sits at index 67 and is read from offSet + 67.
	 */
	public void setDc02vlr58(Decimal dc02vlr58)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr58, dc02vlr58))
				informeAlteracao(68);
		}
		this.dc02vlr58 = dc02vlr58;
	}

	public Decimal getDc02vlr59()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr59;
	}

	/**
	 * Reports change 69: dc02vlr59 sits at index 68 and is read from offSet + 68.
	 */
	public void setDc02vlr59(Decimal dc02vlr59)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr59, dc02vlr59))
				informeAlteracao(69);
		}
		this.dc02vlr59 = dc02vlr59;
	}

	public Decimal getDc02vlr60()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr60;
	}

	/**
	 * Reports change 70: dc02vlr60 sits at index 69 and is read from offSet + 69.
	 */
	public void setDc02vlr60(Decimal dc02vlr60)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr60, dc02vlr60))
				informeAlteracao(70);
		}
		this.dc02vlr60 = dc02vlr60;
	}

	public Decimal getDc02vlr61()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr61;
	}

	/**
	 * Reports change 71: dc02vlr61 sits at index 70 and is read from offSet + 70.
	 */
	public void setDc02vlr61(Decimal dc02vlr61)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr61, dc02vlr61))
				informeAlteracao(71);
		}
		this.dc02vlr61 = dc02vlr61;
	}

	public Decimal getDc02vlr62()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr62;
	}

	/**
	 * Reports change 72: dc02vlr62 sits at index 71 and is read from offSet + 71.
	 */
	public void setDc02vlr62(Decimal dc02vlr62)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr62, dc02vlr62))
				informeAlteracao(72);
		}
		this.dc02vlr62 = dc02vlr62;
	}

	public Decimal getDc02vlr63()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr63;
	}

	/**
	 * Reports change 73: dc02vlr63 sits at index 72 and is read from offSet + 72.
	 */
	public void setDc02vlr63(Decimal dc02vlr63)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr63, dc02vlr63))
				informeAlteracao(73);
		}
		this.dc02vlr63 = dc02vlr63;
	}

	public Decimal getDc02vlr64()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr64;
	}

	/**
	 * Reports change 74: dc02vlr64 sits at index 73 and is read from offSet + 73.
	 */
	public void setDc02vlr64(Decimal dc02vlr64)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr64, dc02vlr64))
				informeAlteracao(74);
		}
		this.dc02vlr64 = dc02vlr64;
	}

	public Decimal getDc02vlr65()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr65;
	}

	/**
	 * Reports change 75: dc02vlr65 sits at index 74 and is read from offSet + 74.
	 */
	public void setDc02vlr65(Decimal dc02vlr65)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr65, dc02vlr65))
				informeAlteracao(75);
		}
		this.dc02vlr65 = dc02vlr65;
	}

	public Decimal getDc02vlr66()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr66;
	}

	/**
	 * Reports change 76: dc02vlr66 sits at index 75 and is read from offSet + 75.
	 */
	public void setDc02vlr66(Decimal dc02vlr66)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr66, dc02vlr66))
				informeAlteracao(76);
		}
		this.dc02vlr66 = dc02vlr66;
	}

	public Decimal getDc02vlr67()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr67;
	}

	/**
	 * Reports change 77: dc02vlr67 sits at index 76 and is read from offSet + 76.
	 */
	public void setDc02vlr67(Decimal dc02vlr67)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr67, dc02vlr67))
				informeAlteracao(77);
		}
		this.dc02vlr67 = dc02vlr67;
	}

	public Decimal getDc02vlr68()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr68;
	}

	/**
	 * Reports change 78: dc02vlr68 sits at index 77 and is read from offSet + 77.
	 */
	public void setDc02vlr68(Decimal dc02vlr68)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr68, dc02vlr68))
				informeAlteracao(78);
		}
		this.dc02vlr68 = dc02vlr68;
	}

	public Decimal getDc02vlr69()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr69;
	}

	/**
	 * Reports change 79: dc02vlr69 sits at index 78 and is read from offSet + 78.
	 */
	public void setDc02vlr69(Decimal dc02vlr69)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr69, dc02vlr69))
				informeAlteracao(79);
		}
		this.dc02vlr69 = dc02vlr69;
	}

	public Decimal getDc02vlr70()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr70;
	}

	/**
	 * Reports change 80: dc02vlr70 sits at index 79 and is read from offSet + 79.
	 */
	public void setDc02vlr70(Decimal dc02vlr70)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr70, dc02vlr70))
				informeAlteracao(80);
		}
		this.dc02vlr70 = dc02vlr70;
	}

	public Decimal getDc02vlr71()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr71;
	}

	/**
	 * Reports change 81: dc02vlr71 sits at index 80 and is read from offSet + 80.
	 */
	public void setDc02vlr71(Decimal dc02vlr71)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr71, dc02vlr71))
				informeAlteracao(81);
		}
		this.dc02vlr71 = dc02vlr71;
	}

	public Decimal getDc02vlr72()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr72;
	}

	/**
	 * Reports change 82: dc02vlr72 sits at index 81 and is read from offSet + 81.
	 */
	public void setDc02vlr72(Decimal dc02vlr72)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr72, dc02vlr72))
				informeAlteracao(82);
		}
		this.dc02vlr72 = dc02vlr72;
	}

	public Decimal getDc02vlr73()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr73;
	}

	/**
	 * Reports change 83: dc02vlr73 sits at index 82 and is read from offSet + 82.
	 */
	public void setDc02vlr73(Decimal dc02vlr73)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr73, dc02vlr73))
				informeAlteracao(83);
		}
		this.dc02vlr73 = dc02vlr73;
	}

	public Decimal getDc02vlr74()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr74;
	}

	/**
	 * Reports change 84: dc02vlr74 sits at index 83 and is read from offSet + 83.
	 */
	public void setDc02vlr74(Decimal dc02vlr74)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr74, dc02vlr74))
				informeAlteracao(84);
		}
		this.dc02vlr74 = dc02vlr74;
	}

	public Decimal getDc02vlr75()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr75;
	}

	/**
	 * Reports change 85: dc02vlr75 sits at index 84 and is read from offSet + 84.
	 */
	public void setDc02vlr75(Decimal dc02vlr75)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr75, dc02vlr75))
				informeAlteracao(85);
		}
		this.dc02vlr75 = dc02vlr75;
	}

	public Decimal getDc02vlr76()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr76;
	}

	/**
	 * Reports change 86: dc02vlr76 sits at index 85 and is read from offSet + 85.
	 */
	public void setDc02vlr76(Decimal dc02vlr76)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr76, dc02vlr76))
				informeAlteracao(86);
		}
		this.dc02vlr76 = dc02vlr76;
	}

	public Decimal getDc02vlr77()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr77;
	}

	/**
	 * Reports change 87: dc02vlr77 sits at index 86 and is read from offSet + 86.
	 */
	public void setDc02vlr77(Decimal dc02vlr77)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr77, dc02vlr77))
				informeAlteracao(87);
		}
		this.dc02vlr77 = dc02vlr77;
	}

	public Decimal getDc02vlr78()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr78;
	}

	/**
	 * Reports change 88: dc02vlr78 sits at index 87 and is read from offSet + 87.
	 */
	public void setDc02vlr78(Decimal dc02vlr78)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr78, dc02vlr78))
				informeAlteracao(88);
		}
		this.dc02vlr78 = dc02vlr78;
	}

	public Decimal getDc02vlr79()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr79;
	}

	/**
	 * Reports change 89: dc02vlr79 sits at index 88 and is read from offSet + 88.
	 */
	public void setDc02vlr79(Decimal dc02vlr79)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr79, dc02vlr79))
				informeAlteracao(89);
		}
		this.dc02vlr79 = dc02vlr79;
	}

	public Decimal getDc02vlr80()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr80;
	}

	/**
	 * Reports change 90: dc02vlr80 sits at index 89 and is read from offSet + 89.
	 */
	public void setDc02vlr80(Decimal dc02vlr80)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr80, dc02vlr80))
				informeAlteracao(90);
		}
		this.dc02vlr80 = dc02vlr80;
	}

	public Decimal getDc02vlr81()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr81;
	}

	/**
	 * Reports change 91: dc02vlr81 sits at index 90 and is read from offSet + 90.
	 */
	public void setDc02vlr81(Decimal dc02vlr81)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr81, dc02vlr81))
				informeAlteracao(91);
		}
		this.dc02vlr81 = dc02vlr81;
	}

	public Decimal getDc02vlr82()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr82;
	}

	/**
	 * Reports change 92: dc02vlr82 sits at index 91 and is read from offSet + 91.
	 */
	public void setDc02vlr82(Decimal dc02vlr82)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr82, dc02vlr82))
				informeAlteracao(92);
		}
		this.dc02vlr82 = dc02vlr82;
	}

	public Decimal getDc02vlr83()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr83;
	}

	/**
	 * Reports change 93: dc02vlr83 sits at index 92 and is read from offSet + 92.
	 */
	public void setDc02vlr83(Decimal dc02vlr83)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr83, dc02vlr83))
				informeAlteracao(93);
		}
		this.dc02vlr83 = dc02vlr83;
	}

	public Decimal getDc02vlr84()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr84;
	}

	/**
	 * Reports change 94: dc02vlr84 sits at index 93 and is read from offSet + 93.
	 */
	public void setDc02vlr84(Decimal dc02vlr84)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr84, dc02vlr84))
				informeAlteracao(94);
		}
		this.dc02vlr84 = dc02vlr84;
	}

	public Decimal getDc02vlr85()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr85;
	}

	/**
	 * Reports change 95: dc02vlr85 sits at index 94 and is read from offSet + 94.
	 */
	public void setDc02vlr85(Decimal dc02vlr85)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr85, dc02vlr85))
				informeAlteracao(95);
		}
		this.dc02vlr85 = dc02vlr85;
	}

	public Decimal getDc02vlr86()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr86;
	}

	/**
	 * Reports change 96: dc02vlr86 sits at index 95 and is read from offSet + 95.
	 */
	public void setDc02vlr86(Decimal dc02vlr86)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr86, dc02vlr86))
				informeAlteracao(96);
		}
		this.dc02vlr86 = dc02vlr86;
	}

	public Decimal getDc02vlr87()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr87;
	}

	/**
	 * Reports change 97: dc02vlr87 sits at index 96 and is read from offSet + 96.
	 */
	public void setDc02vlr87(Decimal dc02vlr87)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr87, dc02vlr87))
				informeAlteracao(97);
		}
		this.dc02vlr87 = dc02vlr87;
	}

	public Decimal getDc02vlr88()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr88;
	}

	/**
	 * Reports change 98: dc02vlr88 sits at index 97 and is read from offSet + 97.
	 */
	public void setDc02vlr88(Decimal dc02vlr88)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr88, dc02vlr88))
				informeAlteracao(98);
		}
		this.dc02vlr88 = dc02vlr88;
	}

	public Decimal getDc02vlr89()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr89;
	}

	/**
	 * Reports change 99: dc02vlr89 sits at index 98 and is read from offSet + 98.
	 */
	public void setDc02vlr89(Decimal dc02vlr89)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr89, dc02vlr89))
				informeAlteracao(99);
		}
		this.dc02vlr89 = dc02vlr89;
	}

	public Decimal getDc02vlr90()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr90;
	}

	/**
	 * Reports change 100: dc02vlr90 sits at index 99 and is read from offSet + 99.
	 */
	public void setDc02vlr90(Decimal dc02vlr90)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr90, dc02vlr90))
				informeAlteracao(100);
		}
		this.dc02vlr90 = dc02vlr90;
	}

	public Decimal getDc02vlr91()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr91;
	}

	/**
	 * Reports change 101: dc02vlr91 sits at index 100 and is read from offSet + 100.
	 */
	public void setDc02vlr91(Decimal dc02vlr91)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr91, dc02vlr91))
				informeAlteracao(101);
		}
		this.dc02vlr91 = dc02vlr91;
	}

	public Decimal getDc02vlr92()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr92;
	}

	/**
	 * Reports change 102: dc02vlr92 sits at index 101 and is read from offSet + 101.
	 */
	public void setDc02vlr92(Decimal dc02vlr92)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr92, dc02vlr92))
				informeAlteracao(102);
		}
		this.dc02vlr92 = dc02vlr92;
	}

	public Decimal getDc02vlr93()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr93;
	}

	/**
	 * Reports change 103: dc02vlr93 sits at index 102 and is read from offSet + 102.
	 */
	public void setDc02vlr93(Decimal dc02vlr93)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr93, dc02vlr93))
				informeAlteracao(103);
		}
		this.dc02vlr93 = dc02vlr93;
	}

	public Decimal getDc02vlr94()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr94;
	}

	/**
	 * Reports change 104: dc02vlr94 sits at index 103 and is read from offSet + 103.
	 */
	public void setDc02vlr94(Decimal dc02vlr94)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr94, dc02vlr94))
				informeAlteracao(104);
		}
		this.dc02vlr94 = dc02vlr94;
	}

	public Decimal getDc02vlr95()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr95;
	}

	/**
	 * Reports change 105: dc02vlr95 sits at index 104 and is read from offSet + 104.
	 */
	public void setDc02vlr95(Decimal dc02vlr95)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr95, dc02vlr95))
				informeAlteracao(105);
		}
		this.dc02vlr95 = dc02vlr95;
	}

	public Decimal getDc02vlr96()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr96;
	}

	/**
	 * Reports change 106: dc02vlr96 sits at index 105 and is read from offSet + 105.
	 */
	public void setDc02vlr96(Decimal dc02vlr96)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr96, dc02vlr96))
				informeAlteracao(106);
		}
		this.dc02vlr96 = dc02vlr96;
	}

	public Decimal getDc02vlr97()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr97;
	}

	/**
	 * Reports change 107: dc02vlr97 sits at index 106 and is read from offSet + 106.
	 */
	public void setDc02vlr97(Decimal dc02vlr97)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr97, dc02vlr97))
				informeAlteracao(107);
		}
		this.dc02vlr97 = dc02vlr97;
	}

	public Decimal getDc02vlr98()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr98;
	}

	/**
	 * Reports change 108: dc02vlr98 sits at index 107 and is read from offSet + 107.
	 */
	public void setDc02vlr98(Decimal dc02vlr98)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr98, dc02vlr98))
				informeAlteracao(108);
		}
		this.dc02vlr98 = dc02vlr98;
	}

	public Decimal getDc02vlr99()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr99;
	}

	/**
	 * Reports change 109: dc02vlr99 sits at index 108 and is read from offSet + 108.
	 */
	public void setDc02vlr99(Decimal dc02vlr99)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr99, dc02vlr99))
				informeAlteracao(109);
		}
		this.dc02vlr99 = dc02vlr99;
	}

	public Decimal getDc02vlr100()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr100;
	}

	/**
	 * Reports change 110: dc02vlr100 sits at index 109 and is read from offSet + 109.
	 */
	public void setDc02vlr100(Decimal dc02vlr100)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr100, dc02vlr100))
				informeAlteracao(110);
		}
		this.dc02vlr100 = dc02vlr100;
	}

	public Decimal getDc02vlr101()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr101;
	}

	/**
	 * Reports change 111: dc02vlr101 sits at index 110 and is read from offSet + 110.
	 */
	public void setDc02vlr101(Decimal dc02vlr101)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr101, dc02vlr101))
				informeAlteracao(111);
		}
		this.dc02vlr101 = dc02vlr101;
	}

	public Decimal getDc02vlr102()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr102;
	}

	/**
	 * Reports change 112: dc02vlr102 sits at index 111 and is read from offSet + 111.
	 */
	public void setDc02vlr102(Decimal dc02vlr102)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr102, dc02vlr102))
				informeAlteracao(112);
		}
		this.dc02vlr102 = dc02vlr102;
	}

	public Decimal getDc02vlr103()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr103;
	}

	/**
	 * Reports change 113: dc02vlr103 sits at index 112 and is read from offSet + 112.
	 */
	public void setDc02vlr103(Decimal dc02vlr103)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr103, dc02vlr103))
				informeAlteracao(113);
		}
		this.dc02vlr103 = dc02vlr103;
	}

	public Decimal getDc02vlr104()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr104;
	}

	/**
	 * Reports change 114: dc02vlr104 sits at index 113 and is read from offSet + 113.
	 */
	public void setDc02vlr104(Decimal dc02vlr104)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr104, dc02vlr104))
				informeAlteracao(114);
		}
		this.dc02vlr104 = dc02vlr104;
	}

	public Decimal getDc02vlr105()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr105;
	}

	/**
	 * Reports change 115: dc02vlr105 sits at index 114 and is read from offSet + 114.
	 */
	public void setDc02vlr105(Decimal dc02vlr105)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr105, dc02vlr105))
				informeAlteracao(115);
		}
		this.dc02vlr105 = dc02vlr105;
	}

	public Decimal getDc02vlr106()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr106;
	}

	/**
	 * Reports change 116: dc02vlr106 sits at index 115 and is read from offSet + 115.
	 */
	public void setDc02vlr106(Decimal dc02vlr106)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr106, dc02vlr106))
				informeAlteracao(116);
		}
		this.dc02vlr106 = dc02vlr106;
	}

	public Decimal getDc02vlr107()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr107;
	}

	/**
	 * Reports change 117: dc02vlr107 sits at index 116 and is read from offSet + 116.
	 */
	public void setDc02vlr107(Decimal dc02vlr107)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr107, dc02vlr107))
				informeAlteracao(117);
		}
		this.dc02vlr107 = dc02vlr107;
	}

	public Decimal getDc02vlr108()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr108;
	}

	/**
	 * Reports change 118: dc02vlr108 sits at index 117 and is read from offSet + 117.
	 */
	public void setDc02vlr108(Decimal dc02vlr108)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr108, dc02vlr108))
				informeAlteracao(118);
		}
		this.dc02vlr108 = dc02vlr108;
	}

	public Decimal getDc02vlr109()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr109;
	}

	/**
	 * Reports change 119: dc02vlr109 sits at index 118 and is read from offSet + 118.
	 */
	public void setDc02vlr109(Decimal dc02vlr109)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr109, dc02vlr109))
				informeAlteracao(119);
		}
		this.dc02vlr109 = dc02vlr109;
	}

	public Decimal getDc02vlr110()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr110;
	}

	/**
	 * Reports change 120: dc02vlr110 sits at index 119 and is read from offSet + 119.
	 */
	public void setDc02vlr110(Decimal dc02vlr110)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr110, dc02vlr110))
				informeAlteracao(120);
		}
		this.dc02vlr110 = dc02vlr110;
	}

	public Decimal getDc02vlr111()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr111;
	}

	/**
	 * Reports change 121: dc02vlr111 sits at index 120 and is read from offSet + 120.
	 */
	public void setDc02vlr111(Decimal dc02vlr111)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr111, dc02vlr111))
				informeAlteracao(121);
		}
		this.dc02vlr111 = dc02vlr111;
	}

	public Decimal getDc02vlr112()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr112;
	}

	/**
	 * Reports change 122: dc02vlr112 sits at index 121 and is read from offSet + 121.
	 */
	public void setDc02vlr112(Decimal dc02vlr112)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr112, dc02vlr112))
				informeAlteracao(122);
		}
		this.dc02vlr112 = dc02vlr112;
	}

	public Decimal getDc02vlr113()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr113;
	}

	/**
	 * Reports change 123: dc02vlr113 sits at index 122 and is read from offSet + 122.
	 */
	public void setDc02vlr113(Decimal dc02vlr113)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr113, dc02vlr113))
				informeAlteracao(123);
		}
		this.dc02vlr113 = dc02vlr113;
	}

	public Decimal getDc02vlr114()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr114;
	}

	/**
	 * Reports change 124: dc02vlr114 sits at index 123 and is read from offSet + 123.
	 */
	public void setDc02vlr114(Decimal dc02vlr114)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr114, dc02vlr114))
				informeAlteracao(124);
		}
		this.dc02vlr114 = dc02vlr114;
	}

	public Decimal getDc02vlr115()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr115;
	}

	/**
	 * Reports change 125: dc02vlr115 sits at index 124 and is read from offSet + 124.
	 */
	public void setDc02vlr115(Decimal dc02vlr115)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr115, dc02vlr115))
				informeAlteracao(125);
		}
		this.dc02vlr115 = dc02vlr115;
	}

	public Decimal getDc02vlr116()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr116;
	}

	/**
	 * Reports change 126: dc02vlr116 sits at index 125 and is read from offSet + 125.
	 */
	public void setDc02vlr116(Decimal dc02vlr116)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr116, dc02vlr116))
				informeAlteracao(126);
		}
		this.dc02vlr116 = dc02vlr116;
	}

	public Decimal getDc02vlr117()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr117;
	}

	/**
	 * Reports change 127: dc02vlr117 sits at index 126 and is read from offSet + 126.
	 */
	public void setDc02vlr117(Decimal dc02vlr117)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr117, dc02vlr117))
				informeAlteracao(127);
		}
		this.dc02vlr117 = dc02vlr117;
	}

	public Decimal getDc02vlr118()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr118;
	}

	/**
	 * Reports change 128: dc02vlr118 sits at index 127 and is read from offSet + 127.
	 */
	public void setDc02vlr118(Decimal dc02vlr118)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr118, dc02vlr118))
				informeAlteracao(128);
		}
		this.dc02vlr118 = dc02vlr118;
	}

	public Decimal getDc02vlr119()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr119;
	}

	/**
	 * Reports change 129: dc02vlr119 sits at index 128 and is read from offSet + 128.
	 */
	public void setDc02vlr119(Decimal dc02vlr119)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr119, dc02vlr119))
				informeAlteracao(129);
		}
		this.dc02vlr119 = dc02vlr119;
	}

	public Decimal getDc02vlr120()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr120;
	}

	/**
	 * Reports change 130: dc02vlr120 sits at index 129 and is read from offSet + 129.
	 */
	public void setDc02vlr120(Decimal dc02vlr120)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr120, dc02vlr120))
				informeAlteracao(130);
		}
		this.dc02vlr120 = dc02vlr120;
	}

	public Decimal getDc02vlr121()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr121;
	}

	/**
	 * Reports change 131: dc02vlr121 sits at index 130 and is read from offSet + 130.
	 */
	public void setDc02vlr121(Decimal dc02vlr121)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr121, dc02vlr121))
				informeAlteracao(131);
		}
		this.dc02vlr121 = dc02vlr121;
	}

	public Decimal getDc02vlr122()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr122;
	}

	/**
	 * Reports change 132: dc02vlr122 sits at index 131 and is read from offSet + 131.
	 */
	public void setDc02vlr122(Decimal dc02vlr122)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr122, dc02vlr122))
				informeAlteracao(132);
		}
		this.dc02vlr122 = dc02vlr122;
	}

	public Decimal getDc02vlr123()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr123;
	}

	/**
	 * Reports change 133: dc02vlr123 sits at index 132 and is read from offSet + 132.
	 */
	public void setDc02vlr123(Decimal dc02vlr123)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr123, dc02vlr123))
				informeAlteracao(133);
		}
		this.dc02vlr123 = dc02vlr123;
	}

	public Decimal getDc02vlr124()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr124;
	}

	/**
	 * Reports change 134: dc02vlr124 sits at index 133 and is read from offSet + 133.
	 */
	public void setDc02vlr124(Decimal dc02vlr124)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr124, dc02vlr124))
				informeAlteracao(134);
		}
		this.dc02vlr124 = dc02vlr124;
	}

	public Decimal getDc02vlr125()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr125;
	}

	/**
	 * Reports change 135: dc02vlr125 sits at index 134 and is read from offSet + 134.
	 */
	public void setDc02vlr125(Decimal dc02vlr125)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr125, dc02vlr125))
				informeAlteracao(135);
		}
		this.dc02vlr125 = dc02vlr125;
	}

	public Decimal getDc02vlr126()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr126;
	}

	/**
	 * Reports change 136: dc02vlr126 sits at index 135 and is read from offSet + 135.
	 */
	public void setDc02vlr126(Decimal dc02vlr126)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr126, dc02vlr126))
				informeAlteracao(136);
		}
		this.dc02vlr126 = dc02vlr126;
	}

	public Decimal getDc02vlr127()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr127;
	}

	/**
	 * Reports change 137: dc02vlr127 sits at index 136 and is read from offSet + 136.
	 */
	public void setDc02vlr127(Decimal dc02vlr127)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr127, dc02vlr127))
				informeAlteracao(137);
		}
		this.dc02vlr127 = dc02vlr127;
	}

	public Decimal getDc02vlr128()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr128;
	}

	/**
	 * Reports change 138: dc02vlr128 sits at index 137 and is read from offSet + 137.
	 */
	public void setDc02vlr128(Decimal dc02vlr128)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr128, dc02vlr128))
				informeAlteracao(138);
		}
		this.dc02vlr128 = dc02vlr128;
	}

	public Decimal getDc02vlr129()
	{
		if (isLazy())
		 {
			loadLazy();
		}
		return dc02vlr129;
	}

	/**
	 * Reports change 139, the last fixed position: dc02vlr129 sits at index 138 and is read from
	 * offSet + 138.
	 */
	public void setDc02vlr129(Decimal dc02vlr129)
	{
		if (isLazy())
		 {
			loadLazy();
		}
		if (getValorId() != null)
		{
			if (!isEquals(this.dc02vlr129, dc02vlr129))
				informeAlteracao(139);
		}
		this.dc02vlr129 = dc02vlr129;
	}

	/**
	 * Fills the fields straight from a result-set row whose columns start at offSet, in
	 * propriedades order. With offSet 10, for example, dc02id is read at 10, dc02vlr0 at 19,
	 * dc02vlr129 at 148 and the first custom field at 149. Fields are assigned directly rather
	 * than through the setters, so no change is reported and no lazy load starts.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl result, int offSet) throws Exception
	{

		dc02id = result.getLong(offSet + 0);
		dc02versao = result.getInteger(offSet + 1);
		// Only the dc02empresa id is read from this row. The Aa65 is built from that id with flag
		// true, and none of that record's own columns come from here.
		aa65 = new Aa65(result.getLong(offSet + 2), true);
		// Same treatment for dc02rep: only the id is read, and an Ab80 is built from it with flag
		// true.
		ab80 = new Ab80(result.getLong(offSet + 3), true);
		dc02data = result.getDate(offSet + 4);
		dc02dtcredi = result.getDate(offSet + 5);
		dc02dtcredf = result.getDate(offSet + 6);
		dc02scf = result.getInteger(offSet + 7);
		dc02sgc = result.getInteger(offSet + 8);
		// dc02vlrN is read at offSet + N + 9, matching its index in propriedades.
		dc02vlr0 = result.getDecimal(offSet + 9);

		dc02vlr1 = result.getDecimal(offSet + 10);

		dc02vlr2 = result.getDecimal(offSet + 11);

		dc02vlr3 = result.getDecimal(offSet + 12);

		dc02vlr4 = result.getDecimal(offSet + 13);

		dc02vlr5 = result.getDecimal(offSet + 14);

		dc02vlr6 = result.getDecimal(offSet + 15);

		dc02vlr7 = result.getDecimal(offSet + 16);

		dc02vlr8 = result.getDecimal(offSet + 17);

		dc02vlr9 = result.getDecimal(offSet + 18);

		dc02vlr10 = result.getDecimal(offSet + 19);

		dc02vlr11 = result.getDecimal(offSet + 20);

		dc02vlr12 = result.getDecimal(offSet + 21);

		dc02vlr13 = result.getDecimal(offSet + 22);

		dc02vlr14 = result.getDecimal(offSet + 23);

		dc02vlr15 = result.getDecimal(offSet + 24);

		dc02vlr16 = result.getDecimal(offSet + 25);

		dc02vlr17 = result.getDecimal(offSet + 26);

		dc02vlr18 = result.getDecimal(offSet + 27);

		dc02vlr19 = result.getDecimal(offSet + 28);

		dc02vlr20 = result.getDecimal(offSet + 29);

		dc02vlr21 = result.getDecimal(offSet + 30);

		dc02vlr22 = result.getDecimal(offSet + 31);

		dc02vlr23 = result.getDecimal(offSet + 32);

		dc02vlr24 = result.getDecimal(offSet + 33);

		dc02vlr25 = result.getDecimal(offSet + 34);

		dc02vlr26 = result.getDecimal(offSet + 35);

		dc02vlr27 = result.getDecimal(offSet + 36);

		dc02vlr28 = result.getDecimal(offSet + 37);

		dc02vlr29 = result.getDecimal(offSet + 38);

		dc02vlr30 = result.getDecimal(offSet + 39);

		dc02vlr31 = result.getDecimal(offSet + 40);

		dc02vlr32 = result.getDecimal(offSet + 41);

		dc02vlr33 = result.getDecimal(offSet + 42);

		dc02vlr34 = result.getDecimal(offSet + 43);

		dc02vlr35 = result.getDecimal(offSet + 44);

		dc02vlr36 = result.getDecimal(offSet + 45);

		dc02vlr37 = result.getDecimal(offSet + 46);

		dc02vlr38 = result.getDecimal(offSet + 47);

		dc02vlr39 = result.getDecimal(offSet + 48);

		dc02vlr40 = result.getDecimal(offSet + 49);

		dc02vlr41 = result.getDecimal(offSet + 50);

		dc02vlr42 = result.getDecimal(offSet + 51);

		dc02vlr43 = result.getDecimal(offSet + 52);

		dc02vlr44 = result.getDecimal(offSet + 53);

		dc02vlr45 = result.getDecimal(offSet + 54);

		dc02vlr46 = result.getDecimal(offSet + 55);

		dc02vlr47 = result.getDecimal(offSet + 56);

		dc02vlr48 = result.getDecimal(offSet + 57);

		dc02vlr49 = result.getDecimal(offSet + 58);

		dc02vlr50 = result.getDecimal(offSet + 59);

		dc02vlr51 = result.getDecimal(offSet + 60);

		dc02vlr52 = result.getDecimal(offSet + 61);

		dc02vlr53 = result.getDecimal(offSet + 62);

		dc02vlr54 = result.getDecimal(offSet + 63);

		dc02vlr55 = result.getDecimal(offSet + 64);

		dc02vlr56 = result.getDecimal(offSet + 65);

		dc02vlr57 = result.getDecimal(offSet + 66);

		dc02vlr58 = result.getDecimal(offSet + 67);

		dc02vlr59 = result.getDecimal(offSet + 68);

		dc02vlr60 = result.getDecimal(offSet + 69);

		dc02vlr61 = result.getDecimal(offSet + 70);

		dc02vlr62 = result.getDecimal(offSet + 71);

		dc02vlr63 = result.getDecimal(offSet + 72);

		dc02vlr64 = result.getDecimal(offSet + 73);

		dc02vlr65 = result.getDecimal(offSet + 74);

		dc02vlr66 = result.getDecimal(offSet + 75);

		dc02vlr67 = result.getDecimal(offSet + 76);

		dc02vlr68 = result.getDecimal(offSet + 77);

		dc02vlr69 = result.getDecimal(offSet + 78);

		dc02vlr70 = result.getDecimal(offSet + 79);

		dc02vlr71 = result.getDecimal(offSet + 80);

		dc02vlr72 = result.getDecimal(offSet + 81);

		dc02vlr73 = result.getDecimal(offSet + 82);

		dc02vlr74 = result.getDecimal(offSet + 83);

		dc02vlr75 = result.getDecimal(offSet + 84);

		dc02vlr76 = result.getDecimal(offSet + 85);

		dc02vlr77 = result.getDecimal(offSet + 86);

		dc02vlr78 = result.getDecimal(offSet + 87);

		dc02vlr79 = result.getDecimal(offSet + 88);

		dc02vlr80 = result.getDecimal(offSet + 89);

		dc02vlr81 = result.getDecimal(offSet + 90);

		dc02vlr82 = result.getDecimal(offSet + 91);

		dc02vlr83 = result.getDecimal(offSet + 92);

		dc02vlr84 = result.getDecimal(offSet + 93);

		dc02vlr85 = result.getDecimal(offSet + 94);

		dc02vlr86 = result.getDecimal(offSet + 95);

		dc02vlr87 = result.getDecimal(offSet + 96);

		dc02vlr88 = result.getDecimal(offSet + 97);

		dc02vlr89 = result.getDecimal(offSet + 98);

		dc02vlr90 = result.getDecimal(offSet + 99);

		dc02vlr91 = result.getDecimal(offSet + 100);

		dc02vlr92 = result.getDecimal(offSet + 101);

		dc02vlr93 = result.getDecimal(offSet + 102);

		dc02vlr94 = result.getDecimal(offSet + 103);

		dc02vlr95 = result.getDecimal(offSet + 104);

		dc02vlr96 = result.getDecimal(offSet + 105);

		dc02vlr97 = result.getDecimal(offSet + 106);

		dc02vlr98 = result.getDecimal(offSet + 107);

		dc02vlr99 = result.getDecimal(offSet + 108);

		dc02vlr100 = result.getDecimal(offSet + 109);

		dc02vlr101 = result.getDecimal(offSet + 110);

		dc02vlr102 = result.getDecimal(offSet + 111);

		dc02vlr103 = result.getDecimal(offSet + 112);

		dc02vlr104 = result.getDecimal(offSet + 113);

		dc02vlr105 = result.getDecimal(offSet + 114);

		dc02vlr106 = result.getDecimal(offSet + 115);

		dc02vlr107 = result.getDecimal(offSet + 116);

		dc02vlr108 = result.getDecimal(offSet + 117);

		dc02vlr109 = result.getDecimal(offSet + 118);

		dc02vlr110 = result.getDecimal(offSet + 119);

		dc02vlr111 = result.getDecimal(offSet + 120);

		dc02vlr112 = result.getDecimal(offSet + 121);

		dc02vlr113 = result.getDecimal(offSet + 122);

		dc02vlr114 = result.getDecimal(offSet + 123);

		dc02vlr115 = result.getDecimal(offSet + 124);

		dc02vlr116 = result.getDecimal(offSet + 125);

		dc02vlr117 = result.getDecimal(offSet + 126);

		dc02vlr118 = result.getDecimal(offSet + 127);

		dc02vlr119 = result.getDecimal(offSet + 128);

		dc02vlr120 = result.getDecimal(offSet + 129);

		dc02vlr121 = result.getDecimal(offSet + 130);

		dc02vlr122 = result.getDecimal(offSet + 131);

		dc02vlr123 = result.getDecimal(offSet + 132);

		dc02vlr124 = result.getDecimal(offSet + 133);

		dc02vlr125 = result.getDecimal(offSet + 134);

		dc02vlr126 = result.getDecimal(offSet + 135);

		dc02vlr127 = result.getDecimal(offSet + 136);

		dc02vlr128 = result.getDecimal(offSet + 137);

		dc02vlr129 = result.getDecimal(offSet + 138);

		// Custom fields, when the class has any, follow the 139 fixed columns in the order
		// getCustomFields returns them. Each is read untyped and stored with the false flag.
		PropriedadeCustom[] pCustoms = super.getCustomFields(this.getClass());

		if (pCustoms != null)
		{
			for (int field = 0; field < pCustoms.length; field++)
			{
				// With offSet 0 and three custom fields, the loop reads columns 139, 140 and 141.
				Object value = result.getObject(offSet + 139 + field, MultiSQLType.NO_TYPED);
				this.setCustomFieldValue(pCustoms[field].getNome(), value, false);
			}
		}
	}

	/**
	 * Replaces the lazy stub with the stored row. It looks the record up by class and by the id
	 * from getValorId, then copies every field over with ormDuplicarLazy. isLazy is cleared only
	 * after that copy, so if any step fails the instance stays lazy and the next access tries
	 * again.
	 */
	private void loadLazy()
	{
		EntidadeMultitec multitec;
		try
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// getClass() is the runtime subclass, so the DAO is asked for that class with this id.
			multitec = dao.getInstancia(getClass(), getValorId());
			// A row that cannot be found becomes an exception here. The catch below wraps it once
			// more, so callers see the not-found message as the cause of the outer
			// MultitecRuntimeException.
			if (multitec == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "
				        + getClass().getSimpleName() + " Id: " + getValorId() + "");
			ormDuplicarLazy(multitec);
			isLazy = false;
		}
		catch (Exception e)
		{
			// Every failure, from the DAO, the not-found check or the copy, leaves through this
			// single exception type, with the original kept as the cause.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Copies every column field and every custom field from another instance onto this one; the
	 * argument must be a Dc02, or the cast throws ClassCastException. Plain assignment shares the
	 * Date, Decimal, Aa65 and Ab80 objects with the source rather than copying them. Nothing goes
	 * through informeAlteracao, so loading does not count as a change, and the lazy flag is left
	 * for loadLazy to clear.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec multiTec)
	{

		Dc02 aux = ((Dc02) multiTec);
		// The id is overwritten too, so the source's id replaces this one.
		this.dc02id = aux.dc02id;

		this.dc02versao = aux.dc02versao;

		this.aa65 = aux.aa65;

		this.ab80 = aux.ab80;

		this.dc02data = aux.dc02data;

		this.dc02dtcredi = aux.dc02dtcredi;

		this.dc02dtcredf = aux.dc02dtcredf;

		this.dc02scf = aux.dc02scf;

		this.dc02sgc = aux.dc02sgc;

		this.dc02vlr0 = aux.dc02vlr0;

		this.dc02vlr1 = aux.dc02vlr1;

		this.dc02vlr2 = aux.dc02vlr2;

		this.dc02vlr3 = aux.dc02vlr3;

		this.dc02vlr4 = aux.dc02vlr4;

		this.dc02vlr5 = aux.dc02vlr5;

		this.dc02vlr6 = aux.dc02vlr6;

		this.dc02vlr7 = aux.dc02vlr7;

		this.dc02vlr8 = aux.dc02vlr8;

		this.dc02vlr9 = aux.dc02vlr9;

		this.dc02vlr10 = aux.dc02vlr10;

		this.dc02vlr11 = aux.dc02vlr11;

		this.dc02vlr12 = aux.dc02vlr12;

		this.dc02vlr13 = aux.dc02vlr13;

		this.dc02vlr14 = aux.dc02vlr14;

		this.dc02vlr15 = aux.dc02vlr15;

		this.dc02vlr16 = aux.dc02vlr16;

		this.dc02vlr17 = aux.dc02vlr17;

		this.dc02vlr18 = aux.dc02vlr18;

		this.dc02vlr19 = aux.dc02vlr19;

		this.dc02vlr20 = aux.dc02vlr20;

		this.dc02vlr21 = aux.dc02vlr21;

		this.dc02vlr22 = aux.dc02vlr22;

		this.dc02vlr23 = aux.dc02vlr23;

		this.dc02vlr24 = aux.dc02vlr24;

		this.dc02vlr25 = aux.dc02vlr25;

		this.dc02vlr26 = aux.dc02vlr26;

		this.dc02vlr27 = aux.dc02vlr27;

		this.dc02vlr28 = aux.dc02vlr28;

		this.dc02vlr29 = aux.dc02vlr29;

		this.dc02vlr30 = aux.dc02vlr30;

		this.dc02vlr31 = aux.dc02vlr31;

		this.dc02vlr32 = aux.dc02vlr32;

		this.dc02vlr33 = aux.dc02vlr33;

		this.dc02vlr34 = aux.dc02vlr34;

		this.dc02vlr35 = aux.dc02vlr35;

		this.dc02vlr36 = aux.dc02vlr36;

		this.dc02vlr37 = aux.dc02vlr37;

		this.dc02vlr38 = aux.dc02vlr38;

		this.dc02vlr39 = aux.dc02vlr39;

		this.dc02vlr40 = aux.dc02vlr40;

		this.dc02vlr41 = aux.dc02vlr41;

		this.dc02vlr42 = aux.dc02vlr42;

		this.dc02vlr43 = aux.dc02vlr43;

		this.dc02vlr44 = aux.dc02vlr44;

		this.dc02vlr45 = aux.dc02vlr45;

		this.dc02vlr46 = aux.dc02vlr46;

		this.dc02vlr47 = aux.dc02vlr47;

		this.dc02vlr48 = aux.dc02vlr48;

		this.dc02vlr49 = aux.dc02vlr49;

		this.dc02vlr50 = aux.dc02vlr50;

		this.dc02vlr51 = aux.dc02vlr51;

		this.dc02vlr52 = aux.dc02vlr52;

		this.dc02vlr53 = aux.dc02vlr53;

		this.dc02vlr54 = aux.dc02vlr54;

		this.dc02vlr55 = aux.dc02vlr55;

		this.dc02vlr56 = aux.dc02vlr56;

		this.dc02vlr57 = aux.dc02vlr57;

		this.dc02vlr58 = aux.dc02vlr58;

		this.dc02vlr59 = aux.dc02vlr59;

		this.dc02vlr60 = aux.dc02vlr60;

		this.dc02vlr61 = aux.dc02vlr61;

		this.dc02vlr62 = aux.dc02vlr62;

		this.dc02vlr63 = aux.dc02vlr63;

		this.dc02vlr64 = aux.dc02vlr64;

		this.dc02vlr65 = aux.dc02vlr65;

		this.dc02vlr66 = aux.dc02vlr66;

		this.dc02vlr67 = aux.dc02vlr67;

		this.dc02vlr68 = aux.dc02vlr68;

		this.dc02vlr69 = aux.dc02vlr69;

		this.dc02vlr70 = aux.dc02vlr70;

		this.dc02vlr71 = aux.dc02vlr71;

		this.dc02vlr72 = aux.dc02vlr72;

		this.dc02vlr73 = aux.dc02vlr73;

		this.dc02vlr74 = aux.dc02vlr74;

		this.dc02vlr75 = aux.dc02vlr75;

		this.dc02vlr76 = aux.dc02vlr76;

		this.dc02vlr77 = aux.dc02vlr77;

		this.dc02vlr78 = aux.dc02vlr78;

		this.dc02vlr79 = aux.dc02vlr79;

		this.dc02vlr80 = aux.dc02vlr80;

		this.dc02vlr81 = aux.dc02vlr81;

		this.dc02vlr82 = aux.dc02vlr82;

		this.dc02vlr83 = aux.dc02vlr83;

		this.dc02vlr84 = aux.dc02vlr84;

		this.dc02vlr85 = aux.dc02vlr85;

		this.dc02vlr86 = aux.dc02vlr86;

		this.dc02vlr87 = aux.dc02vlr87;

		this.dc02vlr88 = aux.dc02vlr88;

		this.dc02vlr89 = aux.dc02vlr89;

		this.dc02vlr90 = aux.dc02vlr90;

		this.dc02vlr91 = aux.dc02vlr91;

		this.dc02vlr92 = aux.dc02vlr92;

		this.dc02vlr93 = aux.dc02vlr93;

		this.dc02vlr94 = aux.dc02vlr94;

		this.dc02vlr95 = aux.dc02vlr95;

		this.dc02vlr96 = aux.dc02vlr96;

		this.dc02vlr97 = aux.dc02vlr97;

		this.dc02vlr98 = aux.dc02vlr98;

		this.dc02vlr99 = aux.dc02vlr99;

		this.dc02vlr100 = aux.dc02vlr100;

		this.dc02vlr101 = aux.dc02vlr101;

		this.dc02vlr102 = aux.dc02vlr102;

		this.dc02vlr103 = aux.dc02vlr103;

		this.dc02vlr104 = aux.dc02vlr104;

		this.dc02vlr105 = aux.dc02vlr105;

		this.dc02vlr106 = aux.dc02vlr106;

		this.dc02vlr107 = aux.dc02vlr107;

		this.dc02vlr108 = aux.dc02vlr108;

		this.dc02vlr109 = aux.dc02vlr109;

		this.dc02vlr110 = aux.dc02vlr110;

		this.dc02vlr111 = aux.dc02vlr111;

		this.dc02vlr112 = aux.dc02vlr112;

		this.dc02vlr113 = aux.dc02vlr113;

		this.dc02vlr114 = aux.dc02vlr114;

		this.dc02vlr115 = aux.dc02vlr115;

		this.dc02vlr116 = aux.dc02vlr116;

		this.dc02vlr117 = aux.dc02vlr117;

		this.dc02vlr118 = aux.dc02vlr118;

		this.dc02vlr119 = aux.dc02vlr119;

		this.dc02vlr120 = aux.dc02vlr120;

		this.dc02vlr121 = aux.dc02vlr121;

		this.dc02vlr122 = aux.dc02vlr122;

		this.dc02vlr123 = aux.dc02vlr123;

		this.dc02vlr124 = aux.dc02vlr124;

		this.dc02vlr125 = aux.dc02vlr125;

		this.dc02vlr126 = aux.dc02vlr126;

		this.dc02vlr127 = aux.dc02vlr127;

		this.dc02vlr128 = aux.dc02vlr128;

		this.dc02vlr129 = aux.dc02vlr129;

		// Each custom field is taken from aux and written with the false flag.
		PropriedadeCustom[] pCustoms = super.getCustomFields(this.getClass());

		if (pCustoms != null)
		{
			for (int field = 0; field < pCustoms.length; field++)
			{
				// The value is looked up by name, so the copy does not depend on the order of the
				// custom columns.
				Object value = aux.getCustomFieldValue(pCustoms[field].getNome());
				this.setCustomFieldValue(pCustoms[field].getNome(), value, false);
			}
		}
	}

	/**
	 * Builds the values to write, in propriedades order, in an array sized from ormGetPropriedades
	 * so that custom-field slots exist after the 139 fixed ones. Values come through the getters,
	 * so on a lazy instance the first getter that loads triggers loadLazy. out[0] uses getDc02id,
	 * which does not load.
	 */
	@Override
	public Object[] ormGetValores()
	{
		Object[] out = new Object[ormGetPropriedades().length];
		out[0] = this.getDc02id();
		out[1] = this.getDc02versao();
		// Linked records are written as their ids only: for an Aa65 with id 5, the dc02empresa
		// slot holds 5, and a missing link gives null.
		out[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		out[3] = this.getAb80() == null ? null : this.getAb80().getValorId();
		// Each date is rewritten as a java.sql.Date with the same millisecond value from
		// getTime(), and null stays null.
		out[4] = this.getDc02data() == null ? null : new java.sql.Date(this.getDc02data().getTime());
		out[5] = this.getDc02dtcredi() == null ? null : new java.sql.Date(this.getDc02dtcredi().getTime());
		out[6] = this.getDc02dtcredf() == null ? null : new java.sql.Date(this.getDc02dtcredf().getTime());
		out[7] = this.getDc02scf();
		out[8] = this.getDc02sgc();
		// dc02vlrN goes to out[N + 9], for example dc02vlr0 to out[9] and dc02vlr129 to out[138].
		out[9] = this.getDc02vlr0();
		out[10] = this.getDc02vlr1();
		out[11] = this.getDc02vlr2();
		out[12] = this.getDc02vlr3();
		out[13] = this.getDc02vlr4();
		out[14] = this.getDc02vlr5();
		out[15] = this.getDc02vlr6();
		out[16] = this.getDc02vlr7();
		out[17] = this.getDc02vlr8();
		out[18] = this.getDc02vlr9();
		out[19] = this.getDc02vlr10();
		out[20] = this.getDc02vlr11();
		out[21] = this.getDc02vlr12();
		out[22] = this.getDc02vlr13();
		out[23] = this.getDc02vlr14();
		out[24] = this.getDc02vlr15();
		out[25] = this.getDc02vlr16();
		out[26] = this.getDc02vlr17();
		out[27] = this.getDc02vlr18();
		out[28] = this.getDc02vlr19();
		out[29] = this.getDc02vlr20();
		out[30] = this.getDc02vlr21();
		out[31] = this.getDc02vlr22();
		out[32] = this.getDc02vlr23();
		out[33] = this.getDc02vlr24();
		out[34] = this.getDc02vlr25();
		out[35] = this.getDc02vlr26();
		out[36] = this.getDc02vlr27();
		out[37] = this.getDc02vlr28();
		out[38] = this.getDc02vlr29();
		out[39] = this.getDc02vlr30();
		out[40] = this.getDc02vlr31();
		out[41] = this.getDc02vlr32();
		out[42] = this.getDc02vlr33();
		out[43] = this.getDc02vlr34();
		out[44] = this.getDc02vlr35();
		out[45] = this.getDc02vlr36();
		out[46] = this.getDc02vlr37();
		out[47] = this.getDc02vlr38();
		out[48] = this.getDc02vlr39();
		out[49] = this.getDc02vlr40();
		out[50] = this.getDc02vlr41();
		out[51] = this.getDc02vlr42();
		out[52] = this.getDc02vlr43();
		out[53] = this.getDc02vlr44();
		out[54] = this.getDc02vlr45();
		out[55] = this.getDc02vlr46();
		out[56] = this.getDc02vlr47();
		out[57] = this.getDc02vlr48();
		out[58] = this.getDc02vlr49();
		out[59] = this.getDc02vlr50();
		out[60] = this.getDc02vlr51();
		out[61] = this.getDc02vlr52();
		out[62] = this.getDc02vlr53();
		out[63] = this.getDc02vlr54();
		out[64] = this.getDc02vlr55();
		out[65] = this.getDc02vlr56();
		out[66] = this.getDc02vlr57();
		out[67] = this.getDc02vlr58();
		out[68] = this.getDc02vlr59();
		out[69] = this.getDc02vlr60();
		out[70] = this.getDc02vlr61();
		out[71] = this.getDc02vlr62();
		out[72] = this.getDc02vlr63();
		out[73] = this.getDc02vlr64();
		out[74] = this.getDc02vlr65();
		out[75] = this.getDc02vlr66();
		out[76] = this.getDc02vlr67();
		out[77] = this.getDc02vlr68();
		out[78] = this.getDc02vlr69();
		out[79] = this.getDc02vlr70();
		out[80] = this.getDc02vlr71();
		out[81] = this.getDc02vlr72();
		out[82] = this.getDc02vlr73();
		out[83] = this.getDc02vlr74();
		out[84] = this.getDc02vlr75();
		out[85] = this.getDc02vlr76();
		out[86] = this.getDc02vlr77();
		out[87] = this.getDc02vlr78();
		out[88] = this.getDc02vlr79();
		out[89] = this.getDc02vlr80();
		out[90] = this.getDc02vlr81();
		out[91] = this.getDc02vlr82();
		out[92] = this.getDc02vlr83();
		out[93] = this.getDc02vlr84();
		out[94] = this.getDc02vlr85();
		out[95] = this.getDc02vlr86();
		out[96] = this.getDc02vlr87();
		out[97] = this.getDc02vlr88();
		out[98] = this.getDc02vlr89();
		out[99] = this.getDc02vlr90();
		out[100] = this.getDc02vlr91();
		out[101] = this.getDc02vlr92();
		out[102] = this.getDc02vlr93();
		out[103] = this.getDc02vlr94();
		out[104] = this.getDc02vlr95();
		out[105] = this.getDc02vlr96();
		out[106] = this.getDc02vlr97();
		out[107] = this.getDc02vlr98();
		out[108] = this.getDc02vlr99();
		out[109] = this.getDc02vlr100();
		out[110] = this.getDc02vlr101();
		out[111] = this.getDc02vlr102();
		out[112] = this.getDc02vlr103();
		out[113] = this.getDc02vlr104();
		out[114] = this.getDc02vlr105();
		out[115] = this.getDc02vlr106();
		out[116] = this.getDc02vlr107();
		out[117] = this.getDc02vlr108();
		out[118] = this.getDc02vlr109();
		out[119] = this.getDc02vlr110();
		out[120] = this.getDc02vlr111();
		out[121] = this.getDc02vlr112();
		out[122] = this.getDc02vlr113();
		out[123] = this.getDc02vlr114();
		out[124] = this.getDc02vlr115();
		out[125] = this.getDc02vlr116();
		out[126] = this.getDc02vlr117();
		out[127] = this.getDc02vlr118();
		out[128] = this.getDc02vlr119();
		out[129] = this.getDc02vlr120();
		out[130] = this.getDc02vlr121();
		out[131] = this.getDc02vlr122();
		out[132] = this.getDc02vlr123();
		out[133] = this.getDc02vlr124();
		out[134] = this.getDc02vlr125();
		out[135] = this.getDc02vlr126();
		out[136] = this.getDc02vlr127();
		out[137] = this.getDc02vlr128();
		out[138] = this.getDc02vlr129();

		PropriedadeCustom[] pCustoms = super.getCustomFields(this.getClass());

		if (pCustoms != null)
		{
			for (int field = 0; field < pCustoms.length; field++)
			{
				// With two custom fields, the values land in out[139] and out[140], so the array
				// from ormGetPropriedades must have room for them. That method switches to
				// criaPropriedadesAgrupadas under the same non-null check used here.
				out[139 + field] = this.getCustomFieldValue(pCustoms[field].getNome());
			}
		}
		return out;
	}

	/**
	 * Name of the key column, the same as entry 0 of propriedades.
	 */
	@Override
	public String getCampoId()
	{
		return "dc02id";
	}

	/**
	 * Reads the field directly, with no lazy load. loadLazy and each setter's change check depend
	 * on this, since they call it before or during loading.
	 */
	@Override
	public Long getValorId()
	{
		return this.dc02id;
	}

	/**
	 * Same effect as setDc02id: no load and no change report.
	 */
	@Override
	public void ormSetValorId(Long id)
	{
		this.dc02id = id;
	}

	/**
	 * Names the version column, entry 1 of propriedades.
	 */
	@Override
	public String ormGetCampoVersao()
	{
		return "dc02versao";
	}

	/**
	 * Goes through setDc02versao, so a lazy instance is loaded first, and for a record with an id
	 * a changed version is reported as change 2.
	 */
	@Override
	public void ormSetValorVersao(int versao)
	{
		this.setDc02versao(versao);
	}

	/**
	 * Reads the field with no lazy load and unboxes it. On a lazy instance not yet loaded it
	 * returns the 1 set by the constructor, and a null stored through setDc02versao throws
	 * NullPointerException.
	 */
	@Override
	public int ormGetValorVersao()
	{
		return this.dc02versao;
	}

	/**
	 * Without custom fields, this instance's own propriedades array is returned as is, so writing
	 * into the result changes this entity's column list. With custom fields, the grouped array
	 * from criaPropriedadesAgrupadas is returned instead.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		if (super.getCustomFields(this.getClass()) != null)
			return this.criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}
	
	@Override
	public String ormGetSequenceName(){
	 return "dc_sequence";
	}

	/**
	 * Identity mapping with no shift: position pos is index pos, so pos 4 gives 4 and the id
	 * column stays at 0.
	 */
	@Override
	public int ormGetIndexId(int pos)
	{
		return 0 + pos;
	}

	@Override
	public void validar() throws ValidacaoCadastroException
	{
	}

	/**
	 * Two instances are equal when they are of the same class and share the aa65 id, the ab80 id
	 * and dc02data. dc02id and the other columns are ignored, so two rows with different ids but
	 * the same three keys compare equal. This side is loaded first and its fields read directly;
	 * the other side goes through its getters, which load it when needed.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (isLazy())
			loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		// Requires an exact class match, so an instance never equals one of a different subclass.
		if (getClass() != obj.getClass())
			return false;
		Dc02 other = (Dc02) obj;
		// Links compare by id. Both null, both with null ids, or equal ids all pass: aa65 id 5
		// against 5 passes, while 5 against 6 returns false.
		if (aa65 == null)
		{
			if (other.getAa65() != null)
				return false;
		}
		else if (other.getAa65() == null)
			return false;
		else if (aa65.getValorId() == null)
		{
			if (other.getAa65().getValorId() != null)
				return false;
		}
		else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
			return false;
		// Same comparison for the ab80 link: a null link or null id on only one side returns
		// false.
		if (ab80 == null)
		{
			if (other.getAb80() != null)
				return false;
		}
		else if (other.getAb80() == null)
			return false;
		else if (ab80.getValorId() == null)
		{
			if (other.getAb80().getValorId() != null)
				return false;
		}
		else if (!ab80.getValorId().equals(other.getAb80().getValorId()))
			return false;
		// java.util.Date equality compares the millisecond values, so a null date matches only a
		// null date.
		if (dc02data == null)
		{
			if (other.getDc02data() != null)
				return false;
		}
		else if (!dc02data.equals(other.getDc02data()))
			return false;
		return true;
	}

	/**
	 * Apenas chaves de unicidade do objeto.
	 * 
	 */
	@Override
	public int hashCode()
	{
		// Loads first so the key fields are the stored ones, matching what equals compares.
		if (isLazy())
			loadLazy();
		// Concatenates the two ids and the date's text and hashes the resulting string: aa65 id 5
		// and ab80 id 7 give "57" followed by the date. Different keys can produce the same text,
		// such as aa65 id 57 with a null ab80. That only causes a hash collision, and equals still
		// tells the two apart.
		StringBuffer strHash = new StringBuffer("");
		strHash.append(aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId());
		strHash.append(ab80 == null || ab80.getValorId() == null ? "" : ab80.getValorId());
		strHash.append(dc02data == null ? "" : dc02data);
		return strHash.toString().hashCode();
	}

	@Override
	public String toString()
	{
		// Produces name=value pairs joined by semicolons, such as
		// "dc02id=12;dc02versao=3;dc02empresa=5;...". Linked records show as ids and dates as
		// java.sql.Date.
		if (isLazy())
			loadLazy();
		int pos = 0;
		StringBuilder out = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Only the 139 entries of propriedades are walked, so custom-field values that
		// ormGetValores placed after them are left out.
		for (PropriedadeVO prop : propriedades)
		{
			// The separator goes before every pair except the first, so the text has no trailing
			// semicolon.
			if (pos != 0) out.append(";");
			out.append(prop.getNome()).append("=").append(valores[pos]);
			pos++;
		}
		return out.toString();
	}

	/**
	 * Returns null rather than an empty list, so callers must handle null.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		return null;
	}

	/**
	 * Builds the two joins. Each names the join, an empty target instance, this table's column,
	 * the target's id column and the public setter to call, and the list is then frozen with
	 * Collections.unmodifiableList. The setters are found with getMethod using the exact parameter
	 * types Aa65Base and Ab80Base. Renaming a setter or changing its parameter type makes
	 * getMethod throw NoSuchMethodException, which is rethrown as RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos()
	{

		List<Relacionamento> out = new ArrayList<Relacionamento>(2);
		try
		{
			Relacionamento relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();

			// Join aa65
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa65");
			relacionamento.setEntidadeDoParametro(new Aa65());
			// Column dc02empresa on this table joins to aa65id on Aa65.
			relacionamento.setColunaObjeto("dc02empresa");
			relacionamento.setColunaParametro("aa65id");
			// getMethod runs on the runtime class, which still finds this public setter when it is
			// inherited.
			relacionamento.setMetodo(this.getClass().getMethod("setAa65", new Class[]
			{ Aa65Base.class }));
			out.add(relacionamento);

			// Join ab80
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab80");
			relacionamento.setEntidadeDoParametro(new Ab80());
			// Column dc02rep on this table joins to ab80id on Ab80.
			relacionamento.setColunaObjeto("dc02rep");
			relacionamento.setColunaParametro("ab80id");
			relacionamento.setMetodo(this.getClass().getMethod("setAb80", new Class[]
			{ Ab80Base.class }));
			out.add(relacionamento);
			// Frozen before it is cached, so callers of ormGetAllRelacionamentos cannot add or
			// remove joins.
			out = Collections.unmodifiableList(out);
		}
		catch (Exception e)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}

		return out;
	}

	/**
	 * Builds the list on the first call and returns the same cached list afterwards.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if (this.joins == null) this.joins = criaRelacionamentos();
		return this.joins;
	}

	/**
	 * Matches join names ignoring case, so "AB80" finds the ab80 join, and an unknown name returns
	 * null. The only names built are aa65 and ab80.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception
	{
		if (this.joins == null) this.joins = criaRelacionamentos();
		for (Relacionamento contR : this.joins)
		{
			if (contR.getJoinName().equalsIgnoreCase(name)) return contR;
		}
		return null;
	}

	/**
	 * Returns a new mutable list on each call, holding only the joins whose isCascadeJoin() is
	 * true. Changes to the returned list do not affect the cache.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if (this.joins == null) this.joins = criaRelacionamentos();
		List<Relacionamento> cascadeR = new ArrayList<Relacionamento>();
		for (Relacionamento r : joins)
			if (r.isCascadeJoin()) cascadeR.add(r);
		return cascadeR;
	}
}
