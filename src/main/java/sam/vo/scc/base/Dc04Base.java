/*
 * Maps one row of 143 columns to a persistent entity. A fixed column list drives three things:
 * reading a result row into fields, writing the fields back out as a value array, and copying
 * fields from a fully loaded twin when this instance was built as a lazy placeholder. The property
 * getters and setters, except those for the id and the child set, force that lazy load first.
 * Those setters then report a change by 1-based column position on an entity that already has an
 * id. Three foreign-key columns become lazy shells of related entities, and the Dc041 children
 * start as an EmptySet that is fetched through the DAO on first use. Relationships are described
 * once per instance for the ORM layer, and equality and hashing use the three related ids plus
 * dc04seq rather than the primary key.
 */
package sam.vo.scc.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.scc.Dc04;
import sam.vo.scc.Dc041;
import sam.vo.scf.Da02;
import sam.vo.scf.base.Da02Base;

public abstract class Dc04Base extends EntidadeMultitec
{
	/**
	 * Column list in the exact order that ormQueryCreate reads, ormGetValores writes and toString
	 * prints. It has 143 entries: dc04id at index 0, dc04versao at 1, the foreign keys
	 * dc04empresa, dc04rep and dc04doc at 2 to 4, and dc04vlr0 through dc04vlr129 at 11 to 140.
	 * Inserting, removing or reordering an entry shifts every later column, so those three methods
	 * and the change numbers passed by the setters must move with it.
	 */
	PropriedadeVO propriedades[] = {
		new PropriedadeVO( "dc04id", Types.BIGINT ),
		new PropriedadeVO( "dc04versao", Types.INTEGER ),
		new PropriedadeVO( "dc04empresa", Types.BIGINT ),
		new PropriedadeVO( "dc04rep", Types.BIGINT ),
		new PropriedadeVO( "dc04doc", Types.BIGINT ),
		new PropriedadeVO( "dc04seq", Types.INTEGER ),
		new PropriedadeVO( "dc04dtcredito", Types.DATE ),
		new PropriedadeVO( "dc04dtcalc", Types.DATE ),
		new PropriedadeVO( "dc04bccomis", Types.DOUBLE ),
		new PropriedadeVO( "dc04txcomis", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlrcomis", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr0", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr1", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr2", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr3", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr4", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr5", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr6", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr7", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr8", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr9", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr10", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr11", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr12", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr13", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr14", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr15", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr16", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr17", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr18", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr19", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr20", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr21", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr22", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr23", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr24", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr25", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr26", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr27", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr28", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr29", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr30", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr31", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr32", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr33", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr34", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr35", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr36", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr37", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr38", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr39", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr40", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr41", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr42", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr43", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr44", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr45", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr46", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr47", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr48", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr49", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr50", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr51", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr52", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr53", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr54", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr55", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr56", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr57", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr58", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr59", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr60", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr61", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr62", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr63", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr64", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr65", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr66", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr67", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr68", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr69", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr70", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr71", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr72", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr73", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr74", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr75", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr76", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr77", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr78", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr79", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr80", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr81", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr82", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr83", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr84", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr85", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr86", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr87", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr88", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr89", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr90", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr91", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr92", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr93", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr94", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr95", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr96", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr97", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr98", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr99", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr100", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr101", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr102", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr103", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr104", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr105", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr106", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr107", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr108", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr109", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr110", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr111", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr112", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr113", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr114", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr115", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr116", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr117", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr118", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr119", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr120", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr121", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr122", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr123", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr124", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr125", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr126", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr127", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr128", Types.DOUBLE ),
		new PropriedadeVO( "dc04vlr129", Types.DOUBLE ),
		new PropriedadeVO( "dc04du", Types.VARCHAR ),
		new PropriedadeVO( "dc04nv", Types.INTEGER )
	};

	/**
	 * Relationship descriptions, built on the first request by criaRelacionamentos and then reused
	 * by ormGetAllRelacionamentos, ormGetRelacionamentoByName and ormGetRelacionamentosCascade;
	 * null until one of them runs.
	 */
	private List<Relacionamento> joins;

	/**
	 * Primary key and the lookup key that loadLazy hands to the DAO, so it must be set before any
	 * lazy load can succeed; its getter and setter never trigger loading.
	 */
	protected Long dc04id;
	/**
	 * Version value exposed to the ORM through ormGetCampoVersao, ormGetValorVersao and
	 * ormSetValorVersao; the constructor starts it at 1.
	 */
	protected Integer dc04versao;
	/**
	 * Related entity stored through column dc04empresa and joined on aa65id; only its id is
	 * written by ormGetValores, and after ormQueryCreate it is a shell built from that id with its
	 * lazy flag set.
	 */
	protected Aa65 aa65;
	/**
	 * Related entity stored through column dc04rep and joined on ab80id; like aa65, it takes part
	 * in equals and hashCode only through its id.
	 */
	protected Ab80 ab80;
	/**
	 * Related entity stored through column dc04doc and joined on da02id; its id is the third of
	 * the four values that make up equals and hashCode.
	 */
	protected Da02 da02;
	/**
	 * Sequence number, the only plain column among the four values compared by equals and
	 * hashCode, so changing it on an instance already held in a hash-based collection leaves it
	 * filed under its old hash.
	 */
	protected Integer dc04seq;
	/**
	 * Held as java.util.Date, but when ormGetValores builds the row to write it is converted to
	 * java.sql.Date, keeping only the millisecond value.
	 */
	protected Date dc04dtcredito;
	protected Date dc04dtcalc;
	protected Decimal dc04bccomis;
	protected Decimal dc04txcomis;
	protected Decimal dc04vlrcomis;
	/**
	 * First of 130 numbered value columns, dc04vlr0 to dc04vlr129. Each is read with getDecimal,
	 * written as held, and sits at index 11 plus its number in propriedades, so dc04vlr0 is at 11
	 * and dc04vlr129 is at 140.
	 */
	protected Decimal dc04vlr0;
	protected Decimal dc04vlr1;
	protected Decimal dc04vlr2;
	protected Decimal dc04vlr3;
	protected Decimal dc04vlr4;
	protected Decimal dc04vlr5;
	protected Decimal dc04vlr6;
	protected Decimal dc04vlr7;
	protected Decimal dc04vlr8;
	protected Decimal dc04vlr9;
	protected Decimal dc04vlr10;
	protected Decimal dc04vlr11;
	protected Decimal dc04vlr12;
	protected Decimal dc04vlr13;
	protected Decimal dc04vlr14;
	protected Decimal dc04vlr15;
	protected Decimal dc04vlr16;
	protected Decimal dc04vlr17;
	protected Decimal dc04vlr18;
	protected Decimal dc04vlr19;
	protected Decimal dc04vlr20;
	protected Decimal dc04vlr21;
	protected Decimal dc04vlr22;
	protected Decimal dc04vlr23;
	protected Decimal dc04vlr24;
	protected Decimal dc04vlr25;
	protected Decimal dc04vlr26;
	protected Decimal dc04vlr27;
	protected Decimal dc04vlr28;
	protected Decimal dc04vlr29;
	protected Decimal dc04vlr30;
	protected Decimal dc04vlr31;
	protected Decimal dc04vlr32;
	protected Decimal dc04vlr33;
	protected Decimal dc04vlr34;
	protected Decimal dc04vlr35;
	protected Decimal dc04vlr36;
	protected Decimal dc04vlr37;
	protected Decimal dc04vlr38;
	protected Decimal dc04vlr39;
	protected Decimal dc04vlr40;
	protected Decimal dc04vlr41;
	protected Decimal dc04vlr42;
	protected Decimal dc04vlr43;
	protected Decimal dc04vlr44;
	protected Decimal dc04vlr45;
	protected Decimal dc04vlr46;
	protected Decimal dc04vlr47;
	protected Decimal dc04vlr48;
	protected Decimal dc04vlr49;
	protected Decimal dc04vlr50;
	protected Decimal dc04vlr51;
	protected Decimal dc04vlr52;
	protected Decimal dc04vlr53;
	protected Decimal dc04vlr54;
	protected Decimal dc04vlr55;
	protected Decimal dc04vlr56;
	protected Decimal dc04vlr57;
	protected Decimal dc04vlr58;
	protected Decimal dc04vlr59;
	protected Decimal dc04vlr60;
	protected Decimal dc04vlr61;
	protected Decimal dc04vlr62;
	protected Decimal dc04vlr63;
	protected Decimal dc04vlr64;
	protected Decimal dc04vlr65;
	protected Decimal dc04vlr66;
	protected Decimal dc04vlr67;
	protected Decimal dc04vlr68;
	protected Decimal dc04vlr69;
	protected Decimal dc04vlr70;
	protected Decimal dc04vlr71;
	protected Decimal dc04vlr72;
	protected Decimal dc04vlr73;
	protected Decimal dc04vlr74;
	protected Decimal dc04vlr75;
	protected Decimal dc04vlr76;
	protected Decimal dc04vlr77;
	protected Decimal dc04vlr78;
	protected Decimal dc04vlr79;
	protected Decimal dc04vlr80;
	protected Decimal dc04vlr81;
	protected Decimal dc04vlr82;
	protected Decimal dc04vlr83;
	protected Decimal dc04vlr84;
	protected Decimal dc04vlr85;
	protected Decimal dc04vlr86;
	protected Decimal dc04vlr87;
	protected Decimal dc04vlr88;
	protected Decimal dc04vlr89;
	protected Decimal dc04vlr90;
	protected Decimal dc04vlr91;
	protected Decimal dc04vlr92;
	protected Decimal dc04vlr93;
	protected Decimal dc04vlr94;
	protected Decimal dc04vlr95;
	protected Decimal dc04vlr96;
	protected Decimal dc04vlr97;
	protected Decimal dc04vlr98;
	protected Decimal dc04vlr99;
	protected Decimal dc04vlr100;
	protected Decimal dc04vlr101;
	protected Decimal dc04vlr102;
	protected Decimal dc04vlr103;
	protected Decimal dc04vlr104;
	protected Decimal dc04vlr105;
	protected Decimal dc04vlr106;
	protected Decimal dc04vlr107;
	protected Decimal dc04vlr108;
	protected Decimal dc04vlr109;
	protected Decimal dc04vlr110;
	protected Decimal dc04vlr111;
	protected Decimal dc04vlr112;
	protected Decimal dc04vlr113;
	protected Decimal dc04vlr114;
	protected Decimal dc04vlr115;
	protected Decimal dc04vlr116;
	protected Decimal dc04vlr117;
	protected Decimal dc04vlr118;
	protected Decimal dc04vlr119;
	protected Decimal dc04vlr120;
	protected Decimal dc04vlr121;
	protected Decimal dc04vlr122;
	protected Decimal dc04vlr123;
	protected Decimal dc04vlr124;
	protected Decimal dc04vlr125;
	protected Decimal dc04vlr126;
	protected Decimal dc04vlr127;
	protected Decimal dc04vlr128;
	protected Decimal dc04vlr129;
	/**
	 * Only VARCHAR column, at index 141 in propriedades and read with getString.
	 */
	protected String dc04du;
	/**
	 * Last fixed column, at index 142; custom field values follow directly after it in both the
	 * read positions and the written value array.
	 */
	protected Integer dc04nv;
	/**
	 * Child Dc041 records. An EmptySet here marks the set as not yet fetched: getDc041s and
	 * addToDc041s swap it for a DAO-backed set, and ormGetRegistrosCascade leaves it out.
	 */
	protected Set<Dc041> dc041s;

	/**
	 * The lazy flag goes to the superclass. When it is set, only the id is known and every other
	 * field stays null until the first loading getter or setter calls loadLazy. dc04versao starts
	 * at 1 and the child set starts as an EmptySet, so nothing about the children is queried at
	 * construction.
	 */
	public Dc04Base( Long dc04id, boolean lazy )
	{
		super( lazy );
		this.dc04id = dc04id;
		this.dc04versao = 1;
		dc041s = new EmptySet<Dc041>();
	}

	/**
	 * Returns the field without calling loadLazy, because the id is all a placeholder holds and is
	 * exactly what a load needs.
	 */
	public Long getDc04id()
	{
		return dc04id;
	}

	/**
	 * Assigns without loading or change tracking; changing the id of a placeholder that has not
	 * loaded yet changes which row loadLazy will fetch.
	 */
	public void setDc04id( Long value )
	{
		this.dc04id = value;
	}

	/**
	 * Every loading property getter has this shape. While the superclass still marks the instance
	 * lazy, loadLazy copies in the stored row first, so a placeholder never hands out its unfilled
	 * null fields.
	 */
	public Integer getDc04versao()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04versao;
	}

	/**
	 * Every tracking property setter has this shape. Loading comes first, because a load run later
	 * would copy the stored row over the new value. The change is then reported only when the
	 * entity has an id and isEquals finds the value different, using the column's 1-based position
	 * in propriedades: dc04versao is at index 1, so it reports 2. An unsaved entity or a
	 * same-value assignment reports nothing, but the field is assigned in every case.
	 */
	public void setDc04versao( Integer value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04versao, value ) )
			this.informeAlteracao( 2 );
		this.dc04versao = value;
	}

	/**
	 * Returns the held instance itself; after ormQueryCreate it is a shell built from the
	 * dc04empresa id with its lazy flag set.
	 */
	public Aa65 getAa65()
	{
		if ( super.isLazy() )
			loadLazy();
		return aa65;
	}

	/**
	 * Takes the base type to match the signature that criaRelacionamentos looks up by reflection
	 * for the aa65 join, then casts to Aa65, so the argument must be an Aa65 or null. A change is
	 * reported as number 3, the index of dc04empresa plus one.
	 */
	public void setAa65( Aa65Base value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( this.aa65, value ) )
			this.informeAlteracao( 3 );
		this.aa65 = (Aa65) value;
	}

	public Ab80 getAb80()
	{
		if ( super.isLazy() )
			loadLazy();
		return ab80;
	}

	/**
	 * Same pattern as setAa65 for column dc04rep. Reflection finds it by its Ab80Base parameter,
	 * the value is cast to Ab80, and a change is reported as number 4.
	 */
	public void setAb80( Ab80Base value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( this.ab80, value ) )
			this.informeAlteracao( 4 );
		this.ab80 = (Ab80) value;
	}

	public Da02 getDa02()
	{
		if ( super.isLazy() )
			loadLazy();
		return da02;
	}

	/**
	 * Same pattern for column dc04doc, with change number 5. criaRelacionamentos binds this method
	 * for the da02 join, so its name and its Da02Base parameter must stay as they are.
	 */
	public void setDa02( Da02Base value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( this.da02, value ) )
			this.informeAlteracao( 5 );
		this.da02 = (Da02) value;
	}

	/**
	 * Loads first like the other getters; equals reads the other instance's sequence through this
	 * getter, so comparing against a placeholder loads that placeholder.
	 */
	public Integer getDc04seq()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04seq;
	}

	/**
	 * Change number 6. Because dc04seq is part of the equality key, setting it changes the result
	 * of equals and hashCode for this instance.
	 */
	public void setDc04seq( Integer value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04seq, value ) )
			this.informeAlteracao( 6 );
		this.dc04seq = value;
	}

	/**
	 * Returns the held Date object rather than a copy, so a caller that mutates it changes this
	 * entity without any change report.
	 */
	public Date getDc04dtcredito()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04dtcredito;
	}

	/**
	 * Change number 7. The Date passed in is kept as the same object, so later mutation of it by
	 * the caller also changes this field without a report.
	 */
	public void setDc04dtcredito( Date value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04dtcredito, value ) )
			this.informeAlteracao( 7 );
		this.dc04dtcredito = value;
	}

	public Date getDc04dtcalc()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04dtcalc;
	}

	/**
	 * Change number 8, for dc04dtcalc at index 7.
	 */
	public void setDc04dtcalc( Date value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04dtcalc, value ) )
			this.informeAlteracao( 8 );
		this.dc04dtcalc = value;
	}

	public Decimal getDc04bccomis()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04bccomis;
	}

	/**
	 * Indexes 8, 9 and 10 hold dc04bccomis, dc04txcomis and dc04vlrcomis, so their setters report
	 * 9, 10 and 11.
	 */
	public void setDc04bccomis( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04bccomis, value ) )
			this.informeAlteracao( 9 );
		this.dc04bccomis = value;
	}

	public Decimal getDc04txcomis()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04txcomis;
	}

	public void setDc04txcomis( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04txcomis, value ) )
			this.informeAlteracao( 10 );
		this.dc04txcomis = value;
	}

	public Decimal getDc04vlrcomis()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlrcomis;
	}

	public void setDc04vlrcomis( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlrcomis, value ) )
			this.informeAlteracao( 11 );
		this.dc04vlrcomis = value;
	}

	public Decimal getDc04vlr0()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr0;
	}

	/**
	 * For the numbered columns, the change number is the column number plus 12. For example,
	 * dc04vlr0 reports 12, dc04vlr57 reports 69 and dc04vlr129 reports 141.
	 */
	public void setDc04vlr0( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr0, value ) )
			this.informeAlteracao( 12 );
		this.dc04vlr0 = value;
	}

	public Decimal getDc04vlr1()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr1;
	}

	public void setDc04vlr1( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr1, value ) )
			this.informeAlteracao( 13 );
		this.dc04vlr1 = value;
	}

	public Decimal getDc04vlr2()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr2;
	}

	public void setDc04vlr2( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr2, value ) )
			this.informeAlteracao( 14 );
		this.dc04vlr2 = value;
	}

	public Decimal getDc04vlr3()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr3;
	}

	public void setDc04vlr3( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr3, value ) )
			this.informeAlteracao( 15 );
		this.dc04vlr3 = value;
	}

	public Decimal getDc04vlr4()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr4;
	}

	public void setDc04vlr4( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr4, value ) )
			this.informeAlteracao( 16 );
		this.dc04vlr4 = value;
	}

	public Decimal getDc04vlr5()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr5;
	}

	public void setDc04vlr5( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr5, value ) )
			this.informeAlteracao( 17 );
		this.dc04vlr5 = value;
	}

	public Decimal getDc04vlr6()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr6;
	}

	public void setDc04vlr6( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr6, value ) )
			this.informeAlteracao( 18 );
		this.dc04vlr6 = value;
	}

	public Decimal getDc04vlr7()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr7;
	}

	public void setDc04vlr7( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr7, value ) )
			this.informeAlteracao( 19 );
		this.dc04vlr7 = value;
	}

	public Decimal getDc04vlr8()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr8;
	}

	public void setDc04vlr8( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr8, value ) )
			this.informeAlteracao( 20 );
		this.dc04vlr8 = value;
	}

	public Decimal getDc04vlr9()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr9;
	}

	public void setDc04vlr9( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr9, value ) )
			this.informeAlteracao( 21 );
		this.dc04vlr9 = value;
	}

	public Decimal getDc04vlr10()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr10;
	}

	public void setDc04vlr10( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr10, value ) )
			this.informeAlteracao( 22 );
		this.dc04vlr10 = value;
	}

	public Decimal getDc04vlr11()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr11;
	}

	public void setDc04vlr11( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr11, value ) )
			this.informeAlteracao( 23 );
		this.dc04vlr11 = value;
	}

	public Decimal getDc04vlr12()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr12;
	}

	public void setDc04vlr12( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr12, value ) )
			this.informeAlteracao( 24 );
		this.dc04vlr12 = value;
	}

	public Decimal getDc04vlr13()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr13;
	}

	public void setDc04vlr13( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr13, value ) )
			this.informeAlteracao( 25 );
		this.dc04vlr13 = value;
	}

	public Decimal getDc04vlr14()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr14;
	}

	public void setDc04vlr14( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr14, value ) )
			this.informeAlteracao( 26 );
		this.dc04vlr14 = value;
	}

	public Decimal getDc04vlr15()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr15;
	}

	public void setDc04vlr15( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr15, value ) )
			this.informeAlteracao( 27 );
		this.dc04vlr15 = value;
	}

	public Decimal getDc04vlr16()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr16;
	}

	public void setDc04vlr16( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr16, value ) )
			this.informeAlteracao( 28 );
		this.dc04vlr16 = value;
	}

	public Decimal getDc04vlr17()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr17;
	}

	public void setDc04vlr17( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr17, value ) )
			this.informeAlteracao( 29 );
		this.dc04vlr17 = value;
	}

	public Decimal getDc04vlr18()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr18;
	}

	public void setDc04vlr18( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr18, value ) )
			this.informeAlteracao( 30 );
		this.dc04vlr18 = value;
	}

	public Decimal getDc04vlr19()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr19;
	}

	public void setDc04vlr19( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr19, value ) )
			this.informeAlteracao( 31 );
		this.dc04vlr19 = value;
	}

	public Decimal getDc04vlr20()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr20;
	}

	public void setDc04vlr20( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr20, value ) )
			this.informeAlteracao( 32 );
		this.dc04vlr20 = value;
	}

	public Decimal getDc04vlr21()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr21;
	}

	public void setDc04vlr21( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr21, value ) )
			this.informeAlteracao( 33 );
		this.dc04vlr21 = value;
	}

	public Decimal getDc04vlr22()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr22;
	}

	public void setDc04vlr22( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr22, value ) )
			this.informeAlteracao( 34 );
		this.dc04vlr22 = value;
	}

	public Decimal getDc04vlr23()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr23;
	}

	public void setDc04vlr23( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr23, value ) )
			this.informeAlteracao( 35 );
		this.dc04vlr23 = value;
	}

	public Decimal getDc04vlr24()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr24;
	}

	public void setDc04vlr24( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr24, value ) )
			this.informeAlteracao( 36 );
		this.dc04vlr24 = value;
	}

	public Decimal getDc04vlr25()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr25;
	}

	public void setDc04vlr25( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr25, value ) )
			this.informeAlteracao( 37 );
		this.dc04vlr25 = value;
	}

	public Decimal getDc04vlr26()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr26;
	}

	public void setDc04vlr26( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr26, value ) )
			this.informeAlteracao( 38 );
		this.dc04vlr26 = value;
	}

	public Decimal getDc04vlr27()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr27;
	}

	public void setDc04vlr27( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr27, value ) )
			this.informeAlteracao( 39 );
		this.dc04vlr27 = value;
	}

	public Decimal getDc04vlr28()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr28;
	}

	public void setDc04vlr28( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr28, value ) )
			this.informeAlteracao( 40 );
		this.dc04vlr28 = value;
	}

	public Decimal getDc04vlr29()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr29;
	}

	public void setDc04vlr29( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr29, value ) )
			this.informeAlteracao( 41 );
		this.dc04vlr29 = value;
	}

	public Decimal getDc04vlr30()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr30;
	}

	public void setDc04vlr30( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr30, value ) )
			this.informeAlteracao( 42 );
		this.dc04vlr30 = value;
	}

	public Decimal getDc04vlr31()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr31;
	}

	public void setDc04vlr31( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr31, value ) )
			this.informeAlteracao( 43 );
		this.dc04vlr31 = value;
	}

	public Decimal getDc04vlr32()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr32;
	}

	public void setDc04vlr32( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr32, value ) )
			this.informeAlteracao( 44 );
		this.dc04vlr32 = value;
	}

	public Decimal getDc04vlr33()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr33;
	}

	public void setDc04vlr33( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr33, value ) )
			this.informeAlteracao( 45 );
		this.dc04vlr33 = value;
	}

	public Decimal getDc04vlr34()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr34;
	}

	public void setDc04vlr34( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr34, value ) )
			this.informeAlteracao( 46 );
		this.dc04vlr34 = value;
	}

	public Decimal getDc04vlr35()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr35;
	}

	public void setDc04vlr35( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr35, value ) )
			this.informeAlteracao( 47 );
		this.dc04vlr35 = value;
	}

	public Decimal getDc04vlr36()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr36;
	}

	public void setDc04vlr36( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr36, value ) )
			this.informeAlteracao( 48 );
		this.dc04vlr36 = value;
	}

	public Decimal getDc04vlr37()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr37;
	}

	public void setDc04vlr37( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr37, value ) )
			this.informeAlteracao( 49 );
		this.dc04vlr37 = value;
	}

	public Decimal getDc04vlr38()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr38;
	}

	public void setDc04vlr38( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr38, value ) )
			this.informeAlteracao( 50 );
		this.dc04vlr38 = value;
	}

	public Decimal getDc04vlr39()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr39;
	}

	public void setDc04vlr39( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr39, value ) )
			this.informeAlteracao( 51 );
		this.dc04vlr39 = value;
	}

	public Decimal getDc04vlr40()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr40;
	}

	public void setDc04vlr40( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr40, value ) )
			this.informeAlteracao( 52 );
		this.dc04vlr40 = value;
	}

	public Decimal getDc04vlr41()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr41;
	}

	public void setDc04vlr41( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr41, value ) )
			this.informeAlteracao( 53 );
		this.dc04vlr41 = value;
	}

	public Decimal getDc04vlr42()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr42;
	}

	public void setDc04vlr42( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr42, value ) )
			this.informeAlteracao( 54 );
		this.dc04vlr42 = value;
	}

	public Decimal getDc04vlr43()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr43;
	}

	public void setDc04vlr43( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr43, value ) )
			this.informeAlteracao( 55 );
		this.dc04vlr43 = value;
	}

	public Decimal getDc04vlr44()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr44;
	}

	public void setDc04vlr44( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr44, value ) )
			this.informeAlteracao( 56 );
		this.dc04vlr44 = value;
	}

	public Decimal getDc04vlr45()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr45;
	}

	public void setDc04vlr45( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr45, value ) )
			this.informeAlteracao( 57 );
		this.dc04vlr45 = value;
	}

	public Decimal getDc04vlr46()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr46;
	}

	public void setDc04vlr46( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr46, value ) )
			this.informeAlteracao( 58 );
		this.dc04vlr46 = value;
	}

	public Decimal getDc04vlr47()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr47;
	}

	public void setDc04vlr47( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr47, value ) )
			this.informeAlteracao( 59 );
		this.dc04vlr47 = value;
	}

	public Decimal getDc04vlr48()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr48;
	}

	public void setDc04vlr48( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr48, value ) )
			this.informeAlteracao( 60 );
		this.dc04vlr48 = value;
	}

	public Decimal getDc04vlr49()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr49;
	}

	public void setDc04vlr49( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr49, value ) )
			this.informeAlteracao( 61 );
		this.dc04vlr49 = value;
	}

	public Decimal getDc04vlr50()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr50;
	}

	public void setDc04vlr50( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr50, value ) )
			this.informeAlteracao( 62 );
		this.dc04vlr50 = value;
	}

	public Decimal getDc04vlr51()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr51;
	}

	public void setDc04vlr51( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr51, value ) )
			this.informeAlteracao( 63 );
		this.dc04vlr51 = value;
	}

	public Decimal getDc04vlr52()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr52;
	}

	public void setDc04vlr52( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr52, value ) )
			this.informeAlteracao( 64 );
		this.dc04vlr52 = value;
	}

	public Decimal getDc04vlr53()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr53;
	}

	public void setDc04vlr53( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr53, value ) )
			this.informeAlteracao( 65 );
		this.dc04vlr53 = value;
	}

	public Decimal getDc04vlr54()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr54;
	}

	public void setDc04vlr54( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr54, value ) )
			this.informeAlteracao( 66 );
		this.dc04vlr54 = value;
	}

	public Decimal getDc04vlr55()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr55;
	}

	public void setDc04vlr55( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr55, value ) )
			this.informeAlteracao( 67 );
		this.dc04vlr55 = value;
	}

	public Decimal getDc04vlr56()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr56;
	}

	public void setDc04vlr56( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr56, value ) )
			this.informeAlteracao( 68 );
		this.dc04vlr56 = value;
	}

	public Decimal getDc04vlr57()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr57;
	}

	public void setDc04vlr57( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr57, value ) )
			this.informeAlteracao( 69 );
		this.dc04vlr57 = value;
	}

	public Decimal getDc04vlr58()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr58;
	}

	public void setDc04vlr58( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr58, value ) )
			this.informeAlteracao( 70 );
		this.dc04vlr58 = value;
	}

	public Decimal getDc04vlr59()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr59;
	}

	public void setDc04vlr59( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr59, value ) )
			this.informeAlteracao( 71 );
		this.dc04vlr59 = value;
	}

	public Decimal getDc04vlr60()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr60;
	}

	public void setDc04vlr60( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr60, value ) )
			this.informeAlteracao( 72 );
		this.dc04vlr60 = value;
	}

	public Decimal getDc04vlr61()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr61;
	}

	public void setDc04vlr61( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr61, value ) )
			this.informeAlteracao( 73 );
		this.dc04vlr61 = value;
	}

	public Decimal getDc04vlr62()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr62;
	}

	public void setDc04vlr62( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr62, value ) )
			this.informeAlteracao( 74 );
		this.dc04vlr62 = value;
	}

	public Decimal getDc04vlr63()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr63;
	}

	public void setDc04vlr63( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr63, value ) )
			this.informeAlteracao( 75 );
		this.dc04vlr63 = value;
	}

	public Decimal getDc04vlr64()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr64;
	}

	public void setDc04vlr64( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr64, value ) )
			this.informeAlteracao( 76 );
		this.dc04vlr64 = value;
	}

	public Decimal getDc04vlr65()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr65;
	}

	public void setDc04vlr65( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr65, value ) )
			this.informeAlteracao( 77 );
		this.dc04vlr65 = value;
	}

	public Decimal getDc04vlr66()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr66;
	}

	public void setDc04vlr66( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr66, value ) )
			this.informeAlteracao( 78 );
		this.dc04vlr66 = value;
	}

	public Decimal getDc04vlr67()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr67;
	}

	public void setDc04vlr67( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr67, value ) )
			this.informeAlteracao( 79 );
		this.dc04vlr67 = value;
	}

	public Decimal getDc04vlr68()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr68;
	}

	public void setDc04vlr68( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr68, value ) )
			this.informeAlteracao( 80 );
		this.dc04vlr68 = value;
	}

	public Decimal getDc04vlr69()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr69;
	}

	public void setDc04vlr69( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr69, value ) )
			this.informeAlteracao( 81 );
		this.dc04vlr69 = value;
	}

	public Decimal getDc04vlr70()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr70;
	}

	public void setDc04vlr70( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr70, value ) )
			this.informeAlteracao( 82 );
		this.dc04vlr70 = value;
	}

	public Decimal getDc04vlr71()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr71;
	}

	public void setDc04vlr71( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr71, value ) )
			this.informeAlteracao( 83 );
		this.dc04vlr71 = value;
	}

	public Decimal getDc04vlr72()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr72;
	}

	public void setDc04vlr72( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr72, value ) )
			this.informeAlteracao( 84 );
		this.dc04vlr72 = value;
	}

	public Decimal getDc04vlr73()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr73;
	}

	public void setDc04vlr73( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr73, value ) )
			this.informeAlteracao( 85 );
		this.dc04vlr73 = value;
	}

	public Decimal getDc04vlr74()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr74;
	}

	public void setDc04vlr74( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr74, value ) )
			this.informeAlteracao( 86 );
		this.dc04vlr74 = value;
	}

	public Decimal getDc04vlr75()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr75;
	}

	public void setDc04vlr75( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr75, value ) )
			this.informeAlteracao( 87 );
		this.dc04vlr75 = value;
	}

	public Decimal getDc04vlr76()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr76;
	}

	public void setDc04vlr76( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr76, value ) )
			this.informeAlteracao( 88 );
		this.dc04vlr76 = value;
	}

	public Decimal getDc04vlr77()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr77;
	}

	public void setDc04vlr77( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr77, value ) )
			this.informeAlteracao( 89 );
		this.dc04vlr77 = value;
	}

	public Decimal getDc04vlr78()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr78;
	}

	public void setDc04vlr78( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr78, value ) )
			this.informeAlteracao( 90 );
		this.dc04vlr78 = value;
	}

	public Decimal getDc04vlr79()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr79;
	}

	public void setDc04vlr79( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr79, value ) )
			this.informeAlteracao( 91 );
		this.dc04vlr79 = value;
	}

	public Decimal getDc04vlr80()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr80;
	}

	public void setDc04vlr80( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr80, value ) )
			this.informeAlteracao( 92 );
		this.dc04vlr80 = value;
	}

	public Decimal getDc04vlr81()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr81;
	}

	public void setDc04vlr81( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr81, value ) )
			this.informeAlteracao( 93 );
		this.dc04vlr81 = value;
	}

	public Decimal getDc04vlr82()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr82;
	}

	public void setDc04vlr82( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr82, value ) )
			this.informeAlteracao( 94 );
		this.dc04vlr82 = value;
	}

	public Decimal getDc04vlr83()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr83;
	}

	public void setDc04vlr83( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr83, value ) )
			this.informeAlteracao( 95 );
		this.dc04vlr83 = value;
	}

	public Decimal getDc04vlr84()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr84;
	}

	public void setDc04vlr84( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr84, value ) )
			this.informeAlteracao( 96 );
		this.dc04vlr84 = value;
	}

	public Decimal getDc04vlr85()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr85;
	}

	public void setDc04vlr85( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr85, value ) )
			this.informeAlteracao( 97 );
		this.dc04vlr85 = value;
	}

	public Decimal getDc04vlr86()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr86;
	}

	public void setDc04vlr86( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr86, value ) )
			this.informeAlteracao( 98 );
		this.dc04vlr86 = value;
	}

	public Decimal getDc04vlr87()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr87;
	}

	public void setDc04vlr87( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr87, value ) )
			this.informeAlteracao( 99 );
		this.dc04vlr87 = value;
	}

	public Decimal getDc04vlr88()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr88;
	}

	public void setDc04vlr88( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr88, value ) )
			this.informeAlteracao( 100 );
		this.dc04vlr88 = value;
	}

	public Decimal getDc04vlr89()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr89;
	}

	public void setDc04vlr89( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr89, value ) )
			this.informeAlteracao( 101 );
		this.dc04vlr89 = value;
	}

	public Decimal getDc04vlr90()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr90;
	}

	public void setDc04vlr90( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr90, value ) )
			this.informeAlteracao( 102 );
		this.dc04vlr90 = value;
	}

	public Decimal getDc04vlr91()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr91;
	}

	public void setDc04vlr91( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr91, value ) )
			this.informeAlteracao( 103 );
		this.dc04vlr91 = value;
	}

	public Decimal getDc04vlr92()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr92;
	}

	public void setDc04vlr92( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr92, value ) )
			this.informeAlteracao( 104 );
		this.dc04vlr92 = value;
	}

	public Decimal getDc04vlr93()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr93;
	}

	public void setDc04vlr93( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr93, value ) )
			this.informeAlteracao( 105 );
		this.dc04vlr93 = value;
	}

	public Decimal getDc04vlr94()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr94;
	}

	public void setDc04vlr94( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr94, value ) )
			this.informeAlteracao( 106 );
		this.dc04vlr94 = value;
	}

	public Decimal getDc04vlr95()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr95;
	}

	public void setDc04vlr95( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr95, value ) )
			this.informeAlteracao( 107 );
		this.dc04vlr95 = value;
	}

	public Decimal getDc04vlr96()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr96;
	}

	public void setDc04vlr96( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr96, value ) )
			this.informeAlteracao( 108 );
		this.dc04vlr96 = value;
	}

	public Decimal getDc04vlr97()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr97;
	}

	public void setDc04vlr97( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr97, value ) )
			this.informeAlteracao( 109 );
		this.dc04vlr97 = value;
	}

	public Decimal getDc04vlr98()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr98;
	}

	public void setDc04vlr98( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr98, value ) )
			this.informeAlteracao( 110 );
		this.dc04vlr98 = value;
	}

	public Decimal getDc04vlr99()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr99;
	}

	public void setDc04vlr99( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr99, value ) )
			this.informeAlteracao( 111 );
		this.dc04vlr99 = value;
	}

	public Decimal getDc04vlr100()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr100;
	}

	public void setDc04vlr100( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr100, value ) )
			this.informeAlteracao( 112 );
		this.dc04vlr100 = value;
	}

	public Decimal getDc04vlr101()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr101;
	}

	public void setDc04vlr101( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr101, value ) )
			this.informeAlteracao( 113 );
		this.dc04vlr101 = value;
	}

	public Decimal getDc04vlr102()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr102;
	}

	public void setDc04vlr102( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr102, value ) )
			this.informeAlteracao( 114 );
		this.dc04vlr102 = value;
	}

	public Decimal getDc04vlr103()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr103;
	}

	public void setDc04vlr103( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr103, value ) )
			this.informeAlteracao( 115 );
		this.dc04vlr103 = value;
	}

	public Decimal getDc04vlr104()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr104;
	}

	public void setDc04vlr104( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr104, value ) )
			this.informeAlteracao( 116 );
		this.dc04vlr104 = value;
	}

	public Decimal getDc04vlr105()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr105;
	}

	public void setDc04vlr105( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr105, value ) )
			this.informeAlteracao( 117 );
		this.dc04vlr105 = value;
	}

	public Decimal getDc04vlr106()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr106;
	}

	public void setDc04vlr106( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr106, value ) )
			this.informeAlteracao( 118 );
		this.dc04vlr106 = value;
	}

	public Decimal getDc04vlr107()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr107;
	}

	public void setDc04vlr107( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr107, value ) )
			this.informeAlteracao( 119 );
		this.dc04vlr107 = value;
	}

	public Decimal getDc04vlr108()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr108;
	}

	public void setDc04vlr108( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr108, value ) )
			this.informeAlteracao( 120 );
		this.dc04vlr108 = value;
	}

	public Decimal getDc04vlr109()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr109;
	}

	public void setDc04vlr109( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr109, value ) )
			this.informeAlteracao( 121 );
		this.dc04vlr109 = value;
	}

	public Decimal getDc04vlr110()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr110;
	}

	public void setDc04vlr110( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr110, value ) )
			this.informeAlteracao( 122 );
		this.dc04vlr110 = value;
	}

	public Decimal getDc04vlr111()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr111;
	}

	public void setDc04vlr111( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr111, value ) )
			this.informeAlteracao( 123 );
		this.dc04vlr111 = value;
	}

	public Decimal getDc04vlr112()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr112;
	}

	public void setDc04vlr112( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr112, value ) )
			this.informeAlteracao( 124 );
		this.dc04vlr112 = value;
	}

	public Decimal getDc04vlr113()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr113;
	}

	public void setDc04vlr113( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr113, value ) )
			this.informeAlteracao( 125 );
		this.dc04vlr113 = value;
	}

	public Decimal getDc04vlr114()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr114;
	}

	public void setDc04vlr114( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr114, value ) )
			this.informeAlteracao( 126 );
		this.dc04vlr114 = value;
	}

	public Decimal getDc04vlr115()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr115;
	}

	public void setDc04vlr115( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr115, value ) )
			this.informeAlteracao( 127 );
		this.dc04vlr115 = value;
	}

	public Decimal getDc04vlr116()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr116;
	}

	public void setDc04vlr116( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr116, value ) )
			this.informeAlteracao( 128 );
		this.dc04vlr116 = value;
	}

	public Decimal getDc04vlr117()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr117;
	}

	public void setDc04vlr117( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr117, value ) )
			this.informeAlteracao( 129 );
		this.dc04vlr117 = value;
	}

	public Decimal getDc04vlr118()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr118;
	}

	public void setDc04vlr118( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr118, value ) )
			this.informeAlteracao( 130 );
		this.dc04vlr118 = value;
	}

	public Decimal getDc04vlr119()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr119;
	}

	public void setDc04vlr119( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr119, value ) )
			this.informeAlteracao( 131 );
		this.dc04vlr119 = value;
	}

	public Decimal getDc04vlr120()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr120;
	}

	public void setDc04vlr120( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr120, value ) )
			this.informeAlteracao( 132 );
		this.dc04vlr120 = value;
	}

	public Decimal getDc04vlr121()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr121;
	}

	public void setDc04vlr121( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr121, value ) )
			this.informeAlteracao( 133 );
		this.dc04vlr121 = value;
	}

	public Decimal getDc04vlr122()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr122;
	}

	public void setDc04vlr122( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr122, value ) )
			this.informeAlteracao( 134 );
		this.dc04vlr122 = value;
	}

	public Decimal getDc04vlr123()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr123;
	}

	public void setDc04vlr123( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr123, value ) )
			this.informeAlteracao( 135 );
		this.dc04vlr123 = value;
	}

	public Decimal getDc04vlr124()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr124;
	}

	public void setDc04vlr124( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr124, value ) )
			this.informeAlteracao( 136 );
		this.dc04vlr124 = value;
	}

	public Decimal getDc04vlr125()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr125;
	}

	public void setDc04vlr125( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr125, value ) )
			this.informeAlteracao( 137 );
		this.dc04vlr125 = value;
	}

	public Decimal getDc04vlr126()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr126;
	}

	public void setDc04vlr126( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr126, value ) )
			this.informeAlteracao( 138 );
		this.dc04vlr126 = value;
	}

	public Decimal getDc04vlr127()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr127;
	}

	public void setDc04vlr127( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr127, value ) )
			this.informeAlteracao( 139 );
		this.dc04vlr127 = value;
	}

	public Decimal getDc04vlr128()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr128;
	}

	public void setDc04vlr128( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr128, value ) )
			this.informeAlteracao( 140 );
		this.dc04vlr128 = value;
	}

	public Decimal getDc04vlr129()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04vlr129;
	}

	/**
	 * Last numbered column, at index 140 in propriedades, so it reports change number 141.
	 */
	public void setDc04vlr129( Decimal value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04vlr129, value ) )
			this.informeAlteracao( 141 );
		this.dc04vlr129 = value;
	}

	public String getDc04du()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04du;
	}

	/**
	 * Change number 142, for the single VARCHAR column at index 141.
	 */
	public void setDc04du( String value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04du, value ) )
			this.informeAlteracao( 142 );
		this.dc04du = value;
	}

	public Integer getDc04nv()
	{
		if ( super.isLazy() )
			loadLazy();
		return dc04nv;
	}

	/**
	 * Highest change number, 143, matching the 143 entries in propriedades. Custom fields have no
	 * setter here; ormQueryCreate and ormDuplicarLazy store them by name through
	 * setCustomFieldValue.
	 */
	public void setDc04nv( Integer value )
	{
		if ( super.isLazy() )
			loadLazy();
		if ( getValorId() != null && !isEquals( dc04nv, value ) )
			this.informeAlteracao( 143 );
		this.dc04nv = value;
	}

	/**
	 * Loads this entity first. It then replaces the EmptySet with a set that the DAO builds for
	 * Dc041 through its dc041doc column and this entity, and later calls return that same set. A
	 * set assigned through setDc041s, or one already filled by addToDc041s, is returned without a
	 * query.
	 */
	public Set<Dc041> getDc041s()
	{
		if ( super.isLazy() )
			loadLazy();
		if ( dc041s instanceof EmptySet )
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			dc041s = dao.getSetLazy( this, "dc041doc", Dc041.class);
		}
		return dc041s;
	}

	/**
	 * Assigns directly, with no lazy load and no change report. Passing an EmptySet puts the
	 * children back into the not-fetched state, so the next getDc041s queries again.
	 */
	public void setDc041s( Set<Dc041> value )
	{
		this.dc041s = value;
	}

	/**
	 * Adds one child and points it back at this entity through setDc04. criaRelacionamentos
	 * registers this method for the cascade join dc041s, so the ORM calls it while attaching
	 * joined children. A null child returns at once, before any loading.
	 */
	public void addToDc041s( Dc041 value )
	{
		if( value == null )
			return;
		if (isLazy()) loadLazy();

		// A null set, which setDc041s can leave behind, is replaced by an empty PersistSet rather
		// than fetched.
		if( dc041s == null )
			dc041s = new PersistSet<Dc041>( Dc041.class );

		if ( dc041s instanceof EmptySet )
		{
			// While the superclass flag inLoadLazy is set, a fresh empty PersistSet is used
			// instead of a DAO query. Otherwise the stored children are fetched first, so the new
			// child is added to the fetched set.
			if( super.inLoadLazy )
				dc041s = new PersistSet<Dc041>( Dc041.class );
			else
			{
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				dc041s = dao.getSetLazy( this, "dc041doc", Dc041.class);
			}
		}
		value.setDc04( this );
		dc041s.add( value );
	}

	/**
	 * Fills the fields from one result row, reading consecutive columns from position add in
	 * propriedades order. With add = 1, dc04id comes from column 1, dc04vlr0 from column 12 and
	 * dc04nv from column 143. The order of these reads alone decides which column lands in which
	 * field.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int add) throws Exception
	{
		  int i = add;
		dc04id = rs.getLong( i++ );
		dc04versao = rs.getInteger( i++ );
		// Each of the three foreign-key columns becomes a new related instance holding only that
		// id, with its lazy flag set true, so no related row is read here.
		aa65 = new Aa65( rs.getLong( i++ ), true );
		ab80 = new Ab80( rs.getLong( i++ ), true );
		da02 = new Da02( rs.getLong( i++ ), true );
		dc04seq = rs.getInteger( i++ );
		dc04dtcredito = rs.getDate( i++ );
		dc04dtcalc = rs.getDate( i++ );
		dc04bccomis = rs.getDecimal( i++ );
		dc04txcomis = rs.getDecimal( i++ );
		dc04vlrcomis = rs.getDecimal( i++ );
		dc04vlr0 = rs.getDecimal( i++ );
		dc04vlr1 = rs.getDecimal( i++ );
		dc04vlr2 = rs.getDecimal( i++ );
		dc04vlr3 = rs.getDecimal( i++ );
		dc04vlr4 = rs.getDecimal( i++ );
		dc04vlr5 = rs.getDecimal( i++ );
		dc04vlr6 = rs.getDecimal( i++ );
		dc04vlr7 = rs.getDecimal( i++ );
		dc04vlr8 = rs.getDecimal( i++ );
		dc04vlr9 = rs.getDecimal( i++ );
		dc04vlr10 = rs.getDecimal( i++ );
		dc04vlr11 = rs.getDecimal( i++ );
		dc04vlr12 = rs.getDecimal( i++ );
		dc04vlr13 = rs.getDecimal( i++ );
		dc04vlr14 = rs.getDecimal( i++ );
		dc04vlr15 = rs.getDecimal( i++ );
		dc04vlr16 = rs.getDecimal( i++ );
		dc04vlr17 = rs.getDecimal( i++ );
		dc04vlr18 = rs.getDecimal( i++ );
		dc04vlr19 = rs.getDecimal( i++ );
		dc04vlr20 = rs.getDecimal( i++ );
		dc04vlr21 = rs.getDecimal( i++ );
		dc04vlr22 = rs.getDecimal( i++ );
		dc04vlr23 = rs.getDecimal( i++ );
		dc04vlr24 = rs.getDecimal( i++ );
		dc04vlr25 = rs.getDecimal( i++ );
		dc04vlr26 = rs.getDecimal( i++ );
		dc04vlr27 = rs.getDecimal( i++ );
		dc04vlr28 = rs.getDecimal( i++ );
		dc04vlr29 = rs.getDecimal( i++ );
		dc04vlr30 = rs.getDecimal( i++ );
		dc04vlr31 = rs.getDecimal( i++ );
		dc04vlr32 = rs.getDecimal( i++ );
		dc04vlr33 = rs.getDecimal( i++ );
		dc04vlr34 = rs.getDecimal( i++ );
		dc04vlr35 = rs.getDecimal( i++ );
		dc04vlr36 = rs.getDecimal( i++ );
		dc04vlr37 = rs.getDecimal( i++ );
		dc04vlr38 = rs.getDecimal( i++ );
		dc04vlr39 = rs.getDecimal( i++ );
		dc04vlr40 = rs.getDecimal( i++ );
		dc04vlr41 = rs.getDecimal( i++ );
		dc04vlr42 = rs.getDecimal( i++ );
		dc04vlr43 = rs.getDecimal( i++ );
		dc04vlr44 = rs.getDecimal( i++ );
		dc04vlr45 = rs.getDecimal( i++ );
		dc04vlr46 = rs.getDecimal( i++ );
		dc04vlr47 = rs.getDecimal( i++ );
		dc04vlr48 = rs.getDecimal( i++ );
		dc04vlr49 = rs.getDecimal( i++ );
		dc04vlr50 = rs.getDecimal( i++ );
		dc04vlr51 = rs.getDecimal( i++ );
		dc04vlr52 = rs.getDecimal( i++ );
		dc04vlr53 = rs.getDecimal( i++ );
		dc04vlr54 = rs.getDecimal( i++ );
		dc04vlr55 = rs.getDecimal( i++ );
		dc04vlr56 = rs.getDecimal( i++ );
		dc04vlr57 = rs.getDecimal( i++ );
		dc04vlr58 = rs.getDecimal( i++ );
		dc04vlr59 = rs.getDecimal( i++ );
		dc04vlr60 = rs.getDecimal( i++ );
		dc04vlr61 = rs.getDecimal( i++ );
		dc04vlr62 = rs.getDecimal( i++ );
		dc04vlr63 = rs.getDecimal( i++ );
		dc04vlr64 = rs.getDecimal( i++ );
		dc04vlr65 = rs.getDecimal( i++ );
		dc04vlr66 = rs.getDecimal( i++ );
		dc04vlr67 = rs.getDecimal( i++ );
		dc04vlr68 = rs.getDecimal( i++ );
		dc04vlr69 = rs.getDecimal( i++ );
		dc04vlr70 = rs.getDecimal( i++ );
		dc04vlr71 = rs.getDecimal( i++ );
		dc04vlr72 = rs.getDecimal( i++ );
		dc04vlr73 = rs.getDecimal( i++ );
		dc04vlr74 = rs.getDecimal( i++ );
		dc04vlr75 = rs.getDecimal( i++ );
		dc04vlr76 = rs.getDecimal( i++ );
		dc04vlr77 = rs.getDecimal( i++ );
		dc04vlr78 = rs.getDecimal( i++ );
		dc04vlr79 = rs.getDecimal( i++ );
		dc04vlr80 = rs.getDecimal( i++ );
		dc04vlr81 = rs.getDecimal( i++ );
		dc04vlr82 = rs.getDecimal( i++ );
		dc04vlr83 = rs.getDecimal( i++ );
		dc04vlr84 = rs.getDecimal( i++ );
		dc04vlr85 = rs.getDecimal( i++ );
		dc04vlr86 = rs.getDecimal( i++ );
		dc04vlr87 = rs.getDecimal( i++ );
		dc04vlr88 = rs.getDecimal( i++ );
		dc04vlr89 = rs.getDecimal( i++ );
		dc04vlr90 = rs.getDecimal( i++ );
		dc04vlr91 = rs.getDecimal( i++ );
		dc04vlr92 = rs.getDecimal( i++ );
		dc04vlr93 = rs.getDecimal( i++ );
		dc04vlr94 = rs.getDecimal( i++ );
		dc04vlr95 = rs.getDecimal( i++ );
		dc04vlr96 = rs.getDecimal( i++ );
		dc04vlr97 = rs.getDecimal( i++ );
		dc04vlr98 = rs.getDecimal( i++ );
		dc04vlr99 = rs.getDecimal( i++ );
		dc04vlr100 = rs.getDecimal( i++ );
		dc04vlr101 = rs.getDecimal( i++ );
		dc04vlr102 = rs.getDecimal( i++ );
		dc04vlr103 = rs.getDecimal( i++ );
		dc04vlr104 = rs.getDecimal( i++ );
		dc04vlr105 = rs.getDecimal( i++ );
		dc04vlr106 = rs.getDecimal( i++ );
		dc04vlr107 = rs.getDecimal( i++ );
		dc04vlr108 = rs.getDecimal( i++ );
		dc04vlr109 = rs.getDecimal( i++ );
		dc04vlr110 = rs.getDecimal( i++ );
		dc04vlr111 = rs.getDecimal( i++ );
		dc04vlr112 = rs.getDecimal( i++ );
		dc04vlr113 = rs.getDecimal( i++ );
		dc04vlr114 = rs.getDecimal( i++ );
		dc04vlr115 = rs.getDecimal( i++ );
		dc04vlr116 = rs.getDecimal( i++ );
		dc04vlr117 = rs.getDecimal( i++ );
		dc04vlr118 = rs.getDecimal( i++ );
		dc04vlr119 = rs.getDecimal( i++ );
		dc04vlr120 = rs.getDecimal( i++ );
		dc04vlr121 = rs.getDecimal( i++ );
		dc04vlr122 = rs.getDecimal( i++ );
		dc04vlr123 = rs.getDecimal( i++ );
		dc04vlr124 = rs.getDecimal( i++ );
		dc04vlr125 = rs.getDecimal( i++ );
		dc04vlr126 = rs.getDecimal( i++ );
		dc04vlr127 = rs.getDecimal( i++ );
		dc04vlr128 = rs.getDecimal( i++ );
		dc04vlr129 = rs.getDecimal( i++ );
		// These are the last two fixed reads, at indexes 141 and 142 in propriedades; afterwards i
		// equals add plus 143.
		dc04du = rs.getString( i++ );
		dc04nv = rs.getInteger( i++ );

		// Custom fields registered for this class follow the fixed columns. With add = 1, i is 144
		// after dc04nv, so the first custom value is read from column 144 and the second from 145;
		// each is read untyped and stored by the field's name.
		PropriedadeCustom[] pcs = super.getCustomFields( this.getClass() );
		if( pcs != null )
		{
			for( int j = 0; j < pcs.length; j++ )
				setCustomFieldValue( pcs[ j ].getNome(), rs.getObject( i + j, MultiSQLType.NO_TYPED ), false );
		}
	}

	/**
	 * Fills a placeholder in three steps. The DAO fetches a complete instance of the same class by
	 * getValorId, ormDuplicarLazy copies its fields here, and only then is isLazy cleared, so a
	 * failed copy leaves the instance lazy and the next loading accessor tries again. A missing
	 * row raises a MultitecRuntimeException inside the try; the catch below wraps it again under
	 * the general load message, with the not-found message kept as the cause.
	 */
	private void loadLazy()
	{
		try
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec origem = dao.getInstancia( this.getClass(), getValorId() );
			if ( origem == null )
				throw new MultitecRuntimeException( "Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "" );
			ormDuplicarLazy( origem );
			super.isLazy = false;
		}
		catch( Exception ex )
		{
			throw new MultitecRuntimeException( "Erro ao carregar registro Lazy.", ex );
		}
	}

	/**
	 * Copies every field of a loaded instance by reference, including the id, version, related
	 * entity instances and the child set. Afterwards this instance and origem share the same
	 * related objects, Date and Decimal values and Dc041 set. The cast requires origem to be a
	 * Dc04.
	 */
	@Override
	public void ormDuplicarLazy( EntidadeMultitec origem )
	{
		Dc04 o = (Dc04) origem;
		this.dc04id = o.dc04id;
		this.dc04versao = o.dc04versao;
		this.aa65 = o.aa65;
		this.ab80 = o.ab80;
		this.da02 = o.da02;
		this.dc04seq = o.dc04seq;
		this.dc04dtcredito = o.dc04dtcredito;
		this.dc04dtcalc = o.dc04dtcalc;
		this.dc04bccomis = o.dc04bccomis;
		this.dc04txcomis = o.dc04txcomis;
		this.dc04vlrcomis = o.dc04vlrcomis;
		this.dc04vlr0 = o.dc04vlr0;
		this.dc04vlr1 = o.dc04vlr1;
		this.dc04vlr2 = o.dc04vlr2;
		this.dc04vlr3 = o.dc04vlr3;
		this.dc04vlr4 = o.dc04vlr4;
		this.dc04vlr5 = o.dc04vlr5;
		this.dc04vlr6 = o.dc04vlr6;
		this.dc04vlr7 = o.dc04vlr7;
		this.dc04vlr8 = o.dc04vlr8;
		this.dc04vlr9 = o.dc04vlr9;
		this.dc04vlr10 = o.dc04vlr10;
		this.dc04vlr11 = o.dc04vlr11;
		this.dc04vlr12 = o.dc04vlr12;
		this.dc04vlr13 = o.dc04vlr13;
		this.dc04vlr14 = o.dc04vlr14;
		this.dc04vlr15 = o.dc04vlr15;
		this.dc04vlr16 = o.dc04vlr16;
		this.dc04vlr17 = o.dc04vlr17;
		this.dc04vlr18 = o.dc04vlr18;
		this.dc04vlr19 = o.dc04vlr19;
		this.dc04vlr20 = o.dc04vlr20;
		this.dc04vlr21 = o.dc04vlr21;
		this.dc04vlr22 = o.dc04vlr22;
		this.dc04vlr23 = o.dc04vlr23;
		this.dc04vlr24 = o.dc04vlr24;
		this.dc04vlr25 = o.dc04vlr25;
		this.dc04vlr26 = o.dc04vlr26;
		this.dc04vlr27 = o.dc04vlr27;
		this.dc04vlr28 = o.dc04vlr28;
		this.dc04vlr29 = o.dc04vlr29;
		this.dc04vlr30 = o.dc04vlr30;
		this.dc04vlr31 = o.dc04vlr31;
		this.dc04vlr32 = o.dc04vlr32;
		this.dc04vlr33 = o.dc04vlr33;
		this.dc04vlr34 = o.dc04vlr34;
		this.dc04vlr35 = o.dc04vlr35;
		this.dc04vlr36 = o.dc04vlr36;
		this.dc04vlr37 = o.dc04vlr37;
		this.dc04vlr38 = o.dc04vlr38;
		this.dc04vlr39 = o.dc04vlr39;
		this.dc04vlr40 = o.dc04vlr40;
		this.dc04vlr41 = o.dc04vlr41;
		this.dc04vlr42 = o.dc04vlr42;
		this.dc04vlr43 = o.dc04vlr43;
		this.dc04vlr44 = o.dc04vlr44;
		this.dc04vlr45 = o.dc04vlr45;
		this.dc04vlr46 = o.dc04vlr46;
		this.dc04vlr47 = o.dc04vlr47;
		this.dc04vlr48 = o.dc04vlr48;
		this.dc04vlr49 = o.dc04vlr49;
		this.dc04vlr50 = o.dc04vlr50;
		this.dc04vlr51 = o.dc04vlr51;
		this.dc04vlr52 = o.dc04vlr52;
		this.dc04vlr53 = o.dc04vlr53;
		this.dc04vlr54 = o.dc04vlr54;
		this.dc04vlr55 = o.dc04vlr55;
		this.dc04vlr56 = o.dc04vlr56;
		this.dc04vlr57 = o.dc04vlr57;
		this.dc04vlr58 = o.dc04vlr58;
		this.dc04vlr59 = o.dc04vlr59;
		this.dc04vlr60 = o.dc04vlr60;
		this.dc04vlr61 = o.dc04vlr61;
		this.dc04vlr62 = o.dc04vlr62;
		this.dc04vlr63 = o.dc04vlr63;
		this.dc04vlr64 = o.dc04vlr64;
		this.dc04vlr65 = o.dc04vlr65;
		this.dc04vlr66 = o.dc04vlr66;
		this.dc04vlr67 = o.dc04vlr67;
		this.dc04vlr68 = o.dc04vlr68;
		this.dc04vlr69 = o.dc04vlr69;
		this.dc04vlr70 = o.dc04vlr70;
		this.dc04vlr71 = o.dc04vlr71;
		this.dc04vlr72 = o.dc04vlr72;
		this.dc04vlr73 = o.dc04vlr73;
		this.dc04vlr74 = o.dc04vlr74;
		this.dc04vlr75 = o.dc04vlr75;
		this.dc04vlr76 = o.dc04vlr76;
		this.dc04vlr77 = o.dc04vlr77;
		this.dc04vlr78 = o.dc04vlr78;
		this.dc04vlr79 = o.dc04vlr79;
		this.dc04vlr80 = o.dc04vlr80;
		this.dc04vlr81 = o.dc04vlr81;
		this.dc04vlr82 = o.dc04vlr82;
		this.dc04vlr83 = o.dc04vlr83;
		this.dc04vlr84 = o.dc04vlr84;
		this.dc04vlr85 = o.dc04vlr85;
		this.dc04vlr86 = o.dc04vlr86;
		this.dc04vlr87 = o.dc04vlr87;
		this.dc04vlr88 = o.dc04vlr88;
		this.dc04vlr89 = o.dc04vlr89;
		this.dc04vlr90 = o.dc04vlr90;
		this.dc04vlr91 = o.dc04vlr91;
		this.dc04vlr92 = o.dc04vlr92;
		this.dc04vlr93 = o.dc04vlr93;
		this.dc04vlr94 = o.dc04vlr94;
		this.dc04vlr95 = o.dc04vlr95;
		this.dc04vlr96 = o.dc04vlr96;
		this.dc04vlr97 = o.dc04vlr97;
		this.dc04vlr98 = o.dc04vlr98;
		this.dc04vlr99 = o.dc04vlr99;
		this.dc04vlr100 = o.dc04vlr100;
		this.dc04vlr101 = o.dc04vlr101;
		this.dc04vlr102 = o.dc04vlr102;
		this.dc04vlr103 = o.dc04vlr103;
		this.dc04vlr104 = o.dc04vlr104;
		this.dc04vlr105 = o.dc04vlr105;
		this.dc04vlr106 = o.dc04vlr106;
		this.dc04vlr107 = o.dc04vlr107;
		this.dc04vlr108 = o.dc04vlr108;
		this.dc04vlr109 = o.dc04vlr109;
		this.dc04vlr110 = o.dc04vlr110;
		this.dc04vlr111 = o.dc04vlr111;
		this.dc04vlr112 = o.dc04vlr112;
		this.dc04vlr113 = o.dc04vlr113;
		this.dc04vlr114 = o.dc04vlr114;
		this.dc04vlr115 = o.dc04vlr115;
		this.dc04vlr116 = o.dc04vlr116;
		this.dc04vlr117 = o.dc04vlr117;
		this.dc04vlr118 = o.dc04vlr118;
		this.dc04vlr119 = o.dc04vlr119;
		this.dc04vlr120 = o.dc04vlr120;
		this.dc04vlr121 = o.dc04vlr121;
		this.dc04vlr122 = o.dc04vlr122;
		this.dc04vlr123 = o.dc04vlr123;
		this.dc04vlr124 = o.dc04vlr124;
		this.dc04vlr125 = o.dc04vlr125;
		this.dc04vlr126 = o.dc04vlr126;
		this.dc04vlr127 = o.dc04vlr127;
		this.dc04vlr128 = o.dc04vlr128;
		this.dc04vlr129 = o.dc04vlr129;
		this.dc04du = o.dc04du;
		this.dc04nv = o.dc04nv;
		this.dc041s = o.dc041s;

		// Custom values are copied by name from origem, so a loaded placeholder carries the same
		// extra fields as the fetched instance.
		PropriedadeCustom[] pcs = super.getCustomFields( this.getClass() );
		if ( pcs != null )
		{
			for ( int i = 0; i < pcs.length; i++ )
				setCustomFieldValue( pcs[ i ].getNome(), o.getCustomFieldValue( pcs[ i ].getNome() ), false );
		}
	}

	/**
	 * Builds the value row for writing, in propriedades order. Related entities become their ids
	 * or null, dates become java.sql.Date values with the same milliseconds, and everything else
	 * is passed as held. Each loading getter call runs loadLazy on a placeholder first, so writing
	 * a lazy instance loads it.
	 */
	@Override
	public Object[] ormGetValores()
	{
		Object[] o = new Object[ ormGetPropriedades().length ];
		int i = 0;
		o[i++] = getDc04id();
		o[i++] = getDc04versao();
		// Only each related entity's id is written, at indexes 2, 3 and 4 for dc04empresa, dc04rep
		// and dc04doc; a missing entity writes null.
		o[i++] = ( getAa65() == null ? null: getAa65().getValorId() );
		o[i++] = ( getAb80() == null ? null: getAb80().getValorId() );
		o[i++] = ( getDa02() == null ? null: getDa02().getValorId() );
		o[i++] = getDc04seq();
		// dc04dtcredito at index 6 and dc04dtcalc at index 7 are converted; a null date stays null
		// instead of failing on getTime.
		o[i++] = ( getDc04dtcredito() == null ? null: new java.sql.Date(getDc04dtcredito().getTime()) );
		o[i++] = ( getDc04dtcalc() == null ? null: new java.sql.Date(getDc04dtcalc().getTime()) );
		o[i++] = getDc04bccomis();
		o[i++] = getDc04txcomis();
		o[i++] = getDc04vlrcomis();
		o[i++] = getDc04vlr0();
		o[i++] = getDc04vlr1();
		o[i++] = getDc04vlr2();
		o[i++] = getDc04vlr3();
		o[i++] = getDc04vlr4();
		o[i++] = getDc04vlr5();
		o[i++] = getDc04vlr6();
		o[i++] = getDc04vlr7();
		o[i++] = getDc04vlr8();
		o[i++] = getDc04vlr9();
		o[i++] = getDc04vlr10();
		o[i++] = getDc04vlr11();
		o[i++] = getDc04vlr12();
		o[i++] = getDc04vlr13();
		o[i++] = getDc04vlr14();
		o[i++] = getDc04vlr15();
		o[i++] = getDc04vlr16();
		o[i++] = getDc04vlr17();
		o[i++] = getDc04vlr18();
		o[i++] = getDc04vlr19();
		o[i++] = getDc04vlr20();
		o[i++] = getDc04vlr21();
		o[i++] = getDc04vlr22();
		o[i++] = getDc04vlr23();
		o[i++] = getDc04vlr24();
		o[i++] = getDc04vlr25();
		o[i++] = getDc04vlr26();
		o[i++] = getDc04vlr27();
		o[i++] = getDc04vlr28();
		o[i++] = getDc04vlr29();
		o[i++] = getDc04vlr30();
		o[i++] = getDc04vlr31();
		o[i++] = getDc04vlr32();
		o[i++] = getDc04vlr33();
		o[i++] = getDc04vlr34();
		o[i++] = getDc04vlr35();
		o[i++] = getDc04vlr36();
		o[i++] = getDc04vlr37();
		o[i++] = getDc04vlr38();
		o[i++] = getDc04vlr39();
		o[i++] = getDc04vlr40();
		o[i++] = getDc04vlr41();
		o[i++] = getDc04vlr42();
		o[i++] = getDc04vlr43();
		o[i++] = getDc04vlr44();
		o[i++] = getDc04vlr45();
		o[i++] = getDc04vlr46();
		o[i++] = getDc04vlr47();
		o[i++] = getDc04vlr48();
		o[i++] = getDc04vlr49();
		o[i++] = getDc04vlr50();
		o[i++] = getDc04vlr51();
		o[i++] = getDc04vlr52();
		o[i++] = getDc04vlr53();
		o[i++] = getDc04vlr54();
		o[i++] = getDc04vlr55();
		o[i++] = getDc04vlr56();
		o[i++] = getDc04vlr57();
		o[i++] = getDc04vlr58();
		o[i++] = getDc04vlr59();
		o[i++] = getDc04vlr60();
		o[i++] = getDc04vlr61();
		o[i++] = getDc04vlr62();
		o[i++] = getDc04vlr63();
		o[i++] = getDc04vlr64();
		o[i++] = getDc04vlr65();
		o[i++] = getDc04vlr66();
		o[i++] = getDc04vlr67();
		o[i++] = getDc04vlr68();
		o[i++] = getDc04vlr69();
		o[i++] = getDc04vlr70();
		o[i++] = getDc04vlr71();
		o[i++] = getDc04vlr72();
		o[i++] = getDc04vlr73();
		o[i++] = getDc04vlr74();
		o[i++] = getDc04vlr75();
		o[i++] = getDc04vlr76();
		o[i++] = getDc04vlr77();
		o[i++] = getDc04vlr78();
		o[i++] = getDc04vlr79();
		o[i++] = getDc04vlr80();
		o[i++] = getDc04vlr81();
		o[i++] = getDc04vlr82();
		o[i++] = getDc04vlr83();
		o[i++] = getDc04vlr84();
		o[i++] = getDc04vlr85();
		o[i++] = getDc04vlr86();
		o[i++] = getDc04vlr87();
		o[i++] = getDc04vlr88();
		o[i++] = getDc04vlr89();
		o[i++] = getDc04vlr90();
		o[i++] = getDc04vlr91();
		o[i++] = getDc04vlr92();
		o[i++] = getDc04vlr93();
		o[i++] = getDc04vlr94();
		o[i++] = getDc04vlr95();
		o[i++] = getDc04vlr96();
		o[i++] = getDc04vlr97();
		o[i++] = getDc04vlr98();
		o[i++] = getDc04vlr99();
		o[i++] = getDc04vlr100();
		o[i++] = getDc04vlr101();
		o[i++] = getDc04vlr102();
		o[i++] = getDc04vlr103();
		o[i++] = getDc04vlr104();
		o[i++] = getDc04vlr105();
		o[i++] = getDc04vlr106();
		o[i++] = getDc04vlr107();
		o[i++] = getDc04vlr108();
		o[i++] = getDc04vlr109();
		o[i++] = getDc04vlr110();
		o[i++] = getDc04vlr111();
		o[i++] = getDc04vlr112();
		o[i++] = getDc04vlr113();
		o[i++] = getDc04vlr114();
		o[i++] = getDc04vlr115();
		o[i++] = getDc04vlr116();
		o[i++] = getDc04vlr117();
		o[i++] = getDc04vlr118();
		o[i++] = getDc04vlr119();
		o[i++] = getDc04vlr120();
		o[i++] = getDc04vlr121();
		o[i++] = getDc04vlr122();
		o[i++] = getDc04vlr123();
		o[i++] = getDc04vlr124();
		o[i++] = getDc04vlr125();
		o[i++] = getDc04vlr126();
		o[i++] = getDc04vlr127();
		o[i++] = getDc04vlr128();
		o[i++] = getDc04vlr129();
		o[i++] = getDc04du();
		o[i++] = getDc04nv();

		// Custom values go after dc04nv, at index 143 + j, so the array sized from
		// ormGetPropriedades must hold the 143 fixed entries plus one entry per custom field.
		PropriedadeCustom[] pcs = super.getCustomFields( this.getClass() );
		if ( pcs != null )
		{
			for ( int j = 0; j < pcs.length; j++ )
				o[ i + j ] = getCustomFieldValue( pcs[ j ].getNome() );
		}
		return o;
	}

	/**
	 * Names the primary-key column, which is the first entry of propriedades and matches the
	 * offset of 0 in ormGetIndexId.
	 */
	@Override
	public String getCampoId()
	{
		return "dc04id";
	}

	/**
	 * Returns the field directly. The setters treat a null result as an unsaved entity and skip
	 * change reports, and loadLazy uses the value as its lookup key.
	 */
	@Override
	public Long getValorId()
	{
		return dc04id;
	}

	/**
	 * Assigns the id without loading or change tracking, exactly like setDc04id.
	 */
	@Override
	public void ormSetValorId( Long value )
	{
		this.dc04id = value;
	}

	/**
	 * Version column name, which must match entry 1 of propriedades.
	 */
	@Override
	public String ormGetCampoVersao()
	{
		return "dc04versao";
	}
	
	/**
	 * Goes through setDc04versao, so a placeholder is loaded first and, once the entity has an id,
	 * a differing version is reported as change number 2.
	 */
	@Override
	public void ormSetValorVersao( int versao )
	{
		this.setDc04versao( versao );
	}

	/**
	 * Reads the field without loadLazy and unboxes it, so dc04versao must be non-null. A
	 * placeholder that has not loaded yet returns the constructor's starting value of 1.
	 */
	@Override
	public int ormGetValorVersao()
	{
		return dc04versao.intValue();
	}

	/**
	 * Returns propriedades itself when no custom fields are registered for this class. Otherwise
	 * criaPropriedadesAgrupadas builds a list that includes them, and ormGetValores uses that
	 * list's length for its array size.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		PropriedadeCustom[] pcs = super.getCustomFields( this.getClass() );
		if ( pcs != null )
			return criaPropriedadesAgrupadas( propriedades );
		else
			return propriedades;
	}

	/**
	 * Sequence name handed to the ORM for this entity.
	 */
	@Override
	public String ormGetSequenceName()
	{
		return "dc_sequence";
	}

  /**
   * dc04id sits at offset 0. With base 5, the id is at index 5, the same column ormQueryCreate
   * reads first when add is 5.
   */
  @Override
  public int ormGetIndexId( int base )
  {
    return 0 + base;
  }
	
	/**
	 * Describes four joins. Three pair a column of this row with the related entity's id column,
	 * and one cascade join pairs dc04id with the dc041doc column of the Dc041 children. Each entry
	 * carries the method the ORM calls with the joined instance, found by reflection. If one is
	 * renamed or its parameter type changes, getMethod fails and the whole build ends in a
	 * RuntimeException. The initial capacity of 4 matches the four entries added.
	 */
	private List<Relacionamento> criaRelacionamentos()
	{
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>( 4 );
		
		try
		{
			Relacionamento rel;

			rel = new Relacionamento();

			rel = new Relacionamento();
			rel.setJoinName( "aa65" );
			rel.setEntidadeDoParametro( new Aa65() );
			rel.setColunaObjeto( "dc04empresa" );
			rel.setColunaParametro( "aa65id" );
			rel.setMetodo( getClass().getMethod( "setAa65", Aa65Base.class ) );
			relacionamentos.add( rel );

			rel = new Relacionamento();
			rel.setJoinName( "ab80" );
			rel.setEntidadeDoParametro( new Ab80() );
			rel.setColunaObjeto( "dc04rep" );
			rel.setColunaParametro( "ab80id" );
			rel.setMetodo( getClass().getMethod( "setAb80", Ab80Base.class ) );
			relacionamentos.add( rel );

			rel = new Relacionamento();
			rel.setJoinName( "da02" );
			rel.setEntidadeDoParametro( new Da02() );
			rel.setColunaObjeto( "dc04doc" );
			rel.setColunaParametro( "da02id" );
			rel.setMetodo( getClass().getMethod( "setDa02", Da02Base.class ) );
			relacionamentos.add( rel );

			// The only join marked cascade. Its method is looked up with the runtime class of a
			// new Dc041, so addToDc041s must accept exactly Dc041.
			rel = new Relacionamento();
			rel.setJoinName( "dc041s" );
			rel.setCascadeJoin( true );
			rel.setEntidadeDoParametro( new Dc041() );
			rel.setColunaObjeto( "dc04id" );
			rel.setColunaParametro( "dc041doc" );
			rel.setMetodo( getClass().getMethod( "addToDc041s", rel.getEntidadeDoParametro().getClass() ) );
			relacionamentos.add( rel );

			// Unmodifiable because the cached joins list is shared by every caller of the three
			// relationship methods.
			return Collections.unmodifiableList( relacionamentos );
		}
		catch( Exception ex )
		{
			throw new RuntimeException( "Erro ao carregar lista de relacionamentos", ex );
		}
	}

	/**
	 * Builds the list on the first call and returns the same unmodifiable list afterwards.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if ( joins == null )
			joins = criaRelacionamentos();
		return joins;
	}

	/**
	 * Returns the child collections for the ORM to process along with this entity. The Dc041 set
	 * is included unless it is still the EmptySet, so untouched children are never fetched just to
	 * be cascaded. The field is read directly, so a placeholder is not loaded here.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		List<Collection> lista = new ArrayList<Collection>();
		{
			if( !( dc041s instanceof EmptySet ) )
				lista.add( dc041s );
		}
		return lista;
	}

	/**
	 * Matches join names ignoring case, so DC041S finds the child join; an unknown name returns
	 * null rather than throwing.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName( String joinName ) throws Exception
	{
		if ( joins == null )
			joins = criaRelacionamentos();

		for ( Relacionamento rel: joins )
		{
			if( rel.getJoinName().equalsIgnoreCase( joinName ) )
				return rel;
		}
		return null;
	}

	/**
	 * Filters a fresh list on each call; in criaRelacionamentos only the dc041s join is marked
	 * cascade.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if ( joins == null )
			joins = criaRelacionamentos();

		List<Relacionamento> lista = new ArrayList<Relacionamento>();

		for ( Relacionamento rel : joins )
		{
			if( rel.isCascadeJoin() )
				lista.add( rel );
		}
		return lista;
	}
	
	/**
	 * Compares a business key, not the primary key. Two instances of exactly the same class are
	 * equal when their aa65, ab80 and da02 ids and their dc04seq match, so two rows with different
	 * dc04id values but the same key are equal. This side is loaded first, and the other side
	 * loads through its getters.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if( super.isLazy() )
			loadLazy();
		
		if( this == obj )
			return true;

		if( null == obj )
			return false; 

		// Comparing classes instead of using instanceof means instances of different classes are
		// never equal, even when one extends the other.
		if( this.getClass() != obj.getClass() )
			return false; 

		Dc04 o = (Dc04)obj;
		
		// At each related entity, null equals only null. A related entity whose id is null equals
		// only another related entity with a null id, and a missing entity still differs from one
		// with a null id.
		if (aa65 == null)
		{
			if (o.getAa65() != null)
				return false;
		}
		else
		{
			if (o.getAa65() == null)
				return false;
			else
			{
				if (aa65.getValorId() == null)
				{
					if (o.getAa65().getValorId() != null)
						return false;
				}
				else
				{
					if ( !aa65.getValorId().equals(o.getAa65().getValorId()) )
						return false;
				}
			}
		}
		
		if (ab80 == null)
		{
			if (o.getAb80() != null)
				return false;
		}
		else
		{
			if (o.getAb80() == null)
				return false;
			else
			{
				if (ab80.getValorId() == null)
				{
					if (o.getAb80().getValorId() != null)
						return false;
				}
				else
				{
					if ( !ab80.getValorId().equals(o.getAb80().getValorId()) )
						return false;
				}
			}
		}
		
		if (da02 == null)
		{
			if (o.getDa02() != null)
				return false;
		}
		else
		{
			if (o.getDa02() == null)
				return false;
			else
			{
				if (da02.getValorId() == null)
				{
					if (o.getDa02().getValorId() != null)
						return false;
				}
				else
				{
					if ( !da02.getValorId().equals(o.getDa02().getValorId()) )
						return false;
				}
			}
		}
		
		// dc04seq is compared with equals after the null check, so two null sequence numbers
		// match.
		if (dc04seq == null)
		{
			if (o.getDc04seq() != null)
				return false;
		}
		else
		{
			if ( !dc04seq.equals(o.getDc04seq()) )
				return false;
		}

		return true;
	}

	/**
	 * Joins the same four key values as text, with empty text for nulls, and hashes the string, so
	 * equal instances give equal hashes. Example: aa65 id 1, ab80 id 23, no da02 and dc04seq 4
	 * give the string 1234. aa65 id 12 and ab80 id 3 with the same rest give it too, which the
	 * hashCode contract permits.
	 */
	@Override
	public int hashCode()
	{
		if ( super.isLazy() )
			loadLazy();
		StringBuffer sb = new StringBuffer("");
		sb.append(aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId());
		sb.append(ab80 == null || ab80.getValorId() == null ? "" : ab80.getValorId());
		sb.append(da02 == null || da02.getValorId() == null ? "" : da02.getValorId());
		sb.append(dc04seq == null ? "" : dc04seq);
		return sb.toString().hashCode();
	}

	/**
	 * Prints name=value pairs separated by semicolons for the 143 fixed columns, such as
	 * dc04id=7;dc04versao=1;dc04empresa=3. The values come from ormGetValores, so related entities
	 * appear as ids and dates as java.sql.Date text. Custom values at the end of that array are
	 * not printed, because the loop walks propriedades only.
	 */
	@Override
	public String toString()
	{
		if( super.isLazy() )
			loadLazy();
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		for( PropriedadeVO pai : propriedades )
		{
			if( i != 0 )
				sb.append( ";" );
			sb.append( pai.getNome() ).append( "=" ).append(valores[i]);
			i++;
		}
		return sb.toString();
	}
	
	/**
	 * Performs no checks and never throws, so every combination of field values passes validation
	 * at this level.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException
	{
	
	}
}
