/*
 * Maps one stored row onto an EntidadeMultitec entity: a key, a version, a link to a Dc04, a
 * sequence number, a link to an Ab50, two text columns and 130 numeric columns. The propriedades
 * array fixes the column order, and ormQueryCreate, ormGetValores, ormDuplicarLazy, toString and
 * the change indexes in the setters all follow that order, with custom fields appended after the
 * 137 fixed columns. An instance built with lazy set to true holds only its key until a getter or
 * setter other than the key ones, or equals, hashCode or toString, calls loadLazy. loadLazy
 * fetches the full row through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters
 * on a record that already has a key report a differing value through informeAlteracao, passing
 * the column's position plus one. The two links are also described as Relacionamento joins, built
 * once per instance by reflection on setDc04 and setAb50.
 */
package sam.vo.scc.base;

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
import cadastro.Ab50;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.scc.Dc04;
import sam.vo.scc.Dc041;

/**
 * Abstract base whose equals and ormDuplicarLazy both cast to Dc041, so the instances compared or
 * copied from are expected to be of that concrete class.
 */
public abstract class Dc041Base extends EntidadeMultitec {

	// Campos chaves
	protected Long dc041id;

	/**
	 * Column list in storage order: entry k is read from result-set column offset + k in
	 * ormQueryCreate, written to slot k in ormGetValores and paired with valores[k] in toString,
	 * and each setter reports k + 1. Inserting or reordering an entry shifts every later index,
	 * including the custom-field start at 137.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("dc041id", java.sql.Types.BIGINT),
			new PropriedadeVO("dc041versao", java.sql.Types.INTEGER),
			new PropriedadeVO("dc041doc", java.sql.Types.BIGINT),
			new PropriedadeVO("dc041seq", java.sql.Types.INTEGER),
			new PropriedadeVO("dc041item", java.sql.Types.BIGINT),
			new PropriedadeVO("dc041descr", java.sql.Types.VARCHAR),
			new PropriedadeVO("dc041umv", java.sql.Types.VARCHAR),
			new PropriedadeVO("dc041vlr0", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr1", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr2", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr3", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr4", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr5", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr6", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr7", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr8", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr9", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr10", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr11", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr12", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr13", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr14", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr15", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr16", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr17", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr18", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr19", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr20", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr21", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr22", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr23", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr24", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr25", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr26", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr27", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr28", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr29", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr30", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr31", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr32", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr33", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr34", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr35", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr36", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr37", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr38", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr39", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr40", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr41", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr42", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr43", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr44", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr45", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr46", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr47", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr48", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr49", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr50", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr51", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr52", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr53", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr54", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr55", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr56", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr57", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr58", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr59", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr60", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr61", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr62", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr63", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr64", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr65", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr66", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr67", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr68", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr69", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr70", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr71", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr72", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr73", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr74", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr75", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr76", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr77", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr78", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr79", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr80", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr81", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr82", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr83", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr84", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr85", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr86", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr87", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr88", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr89", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr90", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr91", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr92", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr93", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr94", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr95", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr96", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr97", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr98", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr99", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr100", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr101", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr102", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr103", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr104", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr105", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr106", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr107", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr108", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr109", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr110", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr111", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr112", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr113", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr114", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr115", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr116", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr117", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr118", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr119", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr120", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr121", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr122", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr123", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr124", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr125", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr126", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr127", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr128", java.sql.Types.DOUBLE),
			new PropriedadeVO("dc041vlr129", java.sql.Types.DOUBLE)
			};

	/**
	 * Cache of the two relationships; it stays null until the first relationship method builds it
	 * with criaRelacionamentos, and afterwards it holds an unmodifiable list.
	 */
	private List<Relacionamento> joins;

	// Campos
	protected Integer dc041versao;
	/**
	 * Object for column dc041doc; ormGetValores writes only its getValorId, and equals and
	 * hashCode compare only that key.
	 */
	protected Dc04 dc04;
	/**
	 * Sequence that, together with the Dc04 key, is the whole identity used by equals and
	 * hashCode.
	 */
	protected Integer dc041seq;
	/**
	 * Object for column dc041item; only its getValorId is written back by ormGetValores.
	 */
	protected Ab50 ab50;
	/**
	 * Text column at slot 5 of propriedades.
	 */
	protected String dc041descr;
	/**
	 * Text column at slot 6, the last one before the numeric block.
	 */
	protected String dc041umv;
	/**
	 * Fields dc041vlr0 to dc041vlr129 are held as Decimal although their columns are declared
	 * DOUBLE; dc041vlrN sits at slot N + 7.
	 */
	protected Decimal dc041vlr0;
	protected Decimal dc041vlr1;
	protected Decimal dc041vlr2;
	protected Decimal dc041vlr3;
	protected Decimal dc041vlr4;
	protected Decimal dc041vlr5;
	protected Decimal dc041vlr6;
	protected Decimal dc041vlr7;
	protected Decimal dc041vlr8;
	protected Decimal dc041vlr9;
	protected Decimal dc041vlr10;
	protected Decimal dc041vlr11;
	protected Decimal dc041vlr12;
	protected Decimal dc041vlr13;
	protected Decimal dc041vlr14;
	protected Decimal dc041vlr15;
	protected Decimal dc041vlr16;
	protected Decimal dc041vlr17;
	protected Decimal dc041vlr18;
	protected Decimal dc041vlr19;
	protected Decimal dc041vlr20;
	protected Decimal dc041vlr21;
	protected Decimal dc041vlr22;
	protected Decimal dc041vlr23;
	protected Decimal dc041vlr24;
	protected Decimal dc041vlr25;
	protected Decimal dc041vlr26;
	protected Decimal dc041vlr27;
	protected Decimal dc041vlr28;
	protected Decimal dc041vlr29;
	protected Decimal dc041vlr30;
	protected Decimal dc041vlr31;
	protected Decimal dc041vlr32;
	protected Decimal dc041vlr33;
	protected Decimal dc041vlr34;
	protected Decimal dc041vlr35;
	protected Decimal dc041vlr36;
	protected Decimal dc041vlr37;
	protected Decimal dc041vlr38;
	protected Decimal dc041vlr39;
	protected Decimal dc041vlr40;
	protected Decimal dc041vlr41;
	protected Decimal dc041vlr42;
	protected Decimal dc041vlr43;
	protected Decimal dc041vlr44;
	protected Decimal dc041vlr45;
	protected Decimal dc041vlr46;
	protected Decimal dc041vlr47;
	protected Decimal dc041vlr48;
	protected Decimal dc041vlr49;
	protected Decimal dc041vlr50;
	protected Decimal dc041vlr51;
	protected Decimal dc041vlr52;
	protected Decimal dc041vlr53;
	protected Decimal dc041vlr54;
	protected Decimal dc041vlr55;
	protected Decimal dc041vlr56;
	protected Decimal dc041vlr57;
	protected Decimal dc041vlr58;
	protected Decimal dc041vlr59;
	protected Decimal dc041vlr60;
	protected Decimal dc041vlr61;
	protected Decimal dc041vlr62;
	protected Decimal dc041vlr63;
	protected Decimal dc041vlr64;
	protected Decimal dc041vlr65;
	protected Decimal dc041vlr66;
	protected Decimal dc041vlr67;
	protected Decimal dc041vlr68;
	protected Decimal dc041vlr69;
	protected Decimal dc041vlr70;
	protected Decimal dc041vlr71;
	protected Decimal dc041vlr72;
	protected Decimal dc041vlr73;
	protected Decimal dc041vlr74;
	protected Decimal dc041vlr75;
	protected Decimal dc041vlr76;
	protected Decimal dc041vlr77;
	protected Decimal dc041vlr78;
	protected Decimal dc041vlr79;
	protected Decimal dc041vlr80;
	protected Decimal dc041vlr81;
	protected Decimal dc041vlr82;
	protected Decimal dc041vlr83;
	protected Decimal dc041vlr84;
	protected Decimal dc041vlr85;
	protected Decimal dc041vlr86;
	protected Decimal dc041vlr87;
	protected Decimal dc041vlr88;
	protected Decimal dc041vlr89;
	protected Decimal dc041vlr90;
	protected Decimal dc041vlr91;
	protected Decimal dc041vlr92;
	protected Decimal dc041vlr93;
	protected Decimal dc041vlr94;
	protected Decimal dc041vlr95;
	protected Decimal dc041vlr96;
	protected Decimal dc041vlr97;
	protected Decimal dc041vlr98;
	protected Decimal dc041vlr99;
	protected Decimal dc041vlr100;
	protected Decimal dc041vlr101;
	protected Decimal dc041vlr102;
	protected Decimal dc041vlr103;
	protected Decimal dc041vlr104;
	protected Decimal dc041vlr105;
	protected Decimal dc041vlr106;
	protected Decimal dc041vlr107;
	protected Decimal dc041vlr108;
	protected Decimal dc041vlr109;
	protected Decimal dc041vlr110;
	protected Decimal dc041vlr111;
	protected Decimal dc041vlr112;
	protected Decimal dc041vlr113;
	protected Decimal dc041vlr114;
	protected Decimal dc041vlr115;
	protected Decimal dc041vlr116;
	protected Decimal dc041vlr117;
	protected Decimal dc041vlr118;
	protected Decimal dc041vlr119;
	protected Decimal dc041vlr120;
	protected Decimal dc041vlr121;
	protected Decimal dc041vlr122;
	protected Decimal dc041vlr123;
	protected Decimal dc041vlr124;
	protected Decimal dc041vlr125;
	protected Decimal dc041vlr126;
	protected Decimal dc041vlr127;
	protected Decimal dc041vlr128;
	protected Decimal dc041vlr129;

	// Construtores
	public Dc041Base(Long dc041id, boolean lazy) {
		// The lazy flag is held by the superclass and checked through isLazy by every accessor
		// below except the key ones.
		super(lazy);
		// The key is the only value a lazy instance holds; loadLazy uses it to find the row.
		this.dc041id = dc041id;
		// New instances start at version 1; on a lazy instance the first loadLazy replaces this
		// with the stored version.
		dc041versao = 1;
	}

	/* Metodos getters e setters */

	public Long getDc041id() {
		// Returns the key without a lazy load, because the key is already present and loading
		// would need it anyway.
		return dc041id;
	}

	/**
	 * Changes the key with no lazy load and no informeAlteracao call; on a still-lazy instance
	 * this changes which row a later loadLazy fetches.
	 */
	public void setDc041id(Long dc041id) {
		this.dc041id = dc041id;
	}

	/**
	 * Loads a lazy instance first so the stored version is returned instead of the constructor's
	 * default of 1.
	 */
	public Integer getDc041versao() {
		if (isLazy())
			loadLazy();
		return dc041versao;
	}

	/**
	 * Reports index 2, one past the version's slot 1; ormSetValorVersao also routes through here.
	 */
	public void setDc041versao(Integer dc041versao) {
		// Loading before assigning matters: loadLazy copies every field from the stored row, so a
		// value set on a still-lazy instance would be overwritten by the next load.
		if (isLazy())
			loadLazy();
		// A change is reported only when the record has a key and isEquals finds old and new
		// different; setting version 3 over 3 reports nothing, and with a null key nothing is
		// reported at all.
		if (getValorId() != null && !isEquals(this.dc041versao, dc041versao))
			informeAlteracao(2);
		this.dc041versao = dc041versao;
	}

	/**
	 * After ormQueryCreate this is a Dc04 built with only its key, so reading its own fields goes
	 * through that object's own loading.
	 */
	public Dc04 getDc04() {
		if (isLazy())
			loadLazy();
		return dc04;
	}

	/**
	 * The parameter is typed Dc04Base so that getMethod("setDc04", Dc04Base.class) in
	 * criaRelacionamentos finds it; the cast below throws ClassCastException for a Dc04Base that
	 * is not a Dc04. Reports index 3.
	 */
	public void setDc04(Dc04Base dc04) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc04, dc04))
			informeAlteracao(3);
		this.dc04 = (Dc04) dc04;
	}

	public Integer getDc041seq() {
		if (isLazy())
			loadLazy();
		return dc041seq;
	}

	/**
	 * Reports index 4; because the sequence feeds hashCode, changing it on an instance held in a
	 * hash-based collection makes that instance unreachable there.
	 */
	public void setDc041seq(Integer dc041seq) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041seq, dc041seq))
			informeAlteracao(4);
		this.dc041seq = dc041seq;
	}

	public Ab50 getAb50() {
		if (isLazy())
			loadLazy();
		return ab50;
	}

	/**
	 * Typed Ab50Base to match the getMethod lookup in criaRelacionamentos; the argument must be an
	 * Ab50 or null or the cast throws. Reports index 5.
	 */
	public void setAb50(Ab50Base ab50) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab50, ab50))
			informeAlteracao(5);
		this.ab50 = (Ab50) ab50;
	}

	public String getDc041descr() {
		if (isLazy())
			loadLazy();
		return dc041descr;
	}

	/**
	 * Reports index 6, one past slot 5 of dc041descr.
	 */
	public void setDc041descr(String dc041descr) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041descr, dc041descr))
			informeAlteracao(6);
		this.dc041descr = dc041descr;
	}

	public String getDc041umv() {
		if (isLazy())
			loadLazy();
		return dc041umv;
	}

	/**
	 * Reports index 7, one past slot 6 of dc041umv; slot 7 starts the numeric block.
	 */
	public void setDc041umv(String dc041umv) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041umv, dc041umv))
			informeAlteracao(7);
		this.dc041umv = dc041umv;
	}

	/**
	 * Like the other non-key getters, loads a lazy instance first; ormGetValores calls every
	 * getter, but after the first load isLazy is false and the rest read fields directly.
	 */
	public Decimal getDc041vlr0() {
		if (isLazy())
			loadLazy();
		return dc041vlr0;
	}

	/**
	 * First numeric column: slot 7 in propriedades, so it reports index 8 and ormQueryCreate reads
	 * it from offset + 7.
	 */
	public void setDc041vlr0(Decimal dc041vlr0) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr0, dc041vlr0))
			informeAlteracao(8);
		this.dc041vlr0 = dc041vlr0;
	}

	public Decimal getDc041vlr1() {
		if (isLazy())
			loadLazy();
		return dc041vlr1;
	}

	/**
	 * Slot 8 in the column order, so a changed dc041vlr1 on a record with a key reports 9.
	 */
	public void setDc041vlr1(Decimal dc041vlr1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr1, dc041vlr1))
			informeAlteracao(9);
		this.dc041vlr1 = dc041vlr1;
	}

	public Decimal getDc041vlr2() {
		if (isLazy())
			loadLazy();
		return dc041vlr2;
	}

	/**
	 * Passes 10, slot 9 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr2(Decimal dc041vlr2) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr2, dc041vlr2))
			informeAlteracao(10);
		this.dc041vlr2 = dc041vlr2;
	}

	public Decimal getDc041vlr3() {
		if (isLazy())
			loadLazy();
		return dc041vlr3;
	}

	/**
	 * Index 11 here pairs with column offset + 10, read into dc041vlr3 by ormQueryCreate.
	 */
	public void setDc041vlr3(Decimal dc041vlr3) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr3, dc041vlr3))
			informeAlteracao(11);
		this.dc041vlr3 = dc041vlr3;
	}

	public Decimal getDc041vlr4() {
		if (isLazy())
			loadLazy();
		return dc041vlr4;
	}

	/**
	 * Reports index 12, one past slot 11 that dc041vlr4 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr4(Decimal dc041vlr4) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr4, dc041vlr4))
			informeAlteracao(12);
		this.dc041vlr4 = dc041vlr4;
	}

	public Decimal getDc041vlr5() {
		if (isLazy())
			loadLazy();
		return dc041vlr5;
	}

	/**
	 * Slot 12 in the column order, so a changed dc041vlr5 on a record with a key reports 13.
	 */
	public void setDc041vlr5(Decimal dc041vlr5) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr5, dc041vlr5))
			informeAlteracao(13);
		this.dc041vlr5 = dc041vlr5;
	}

	public Decimal getDc041vlr6() {
		if (isLazy())
			loadLazy();
		return dc041vlr6;
	}

	/**
	 * Passes 14, slot 13 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr6(Decimal dc041vlr6) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr6, dc041vlr6))
			informeAlteracao(14);
		this.dc041vlr6 = dc041vlr6;
	}

	public Decimal getDc041vlr7() {
		if (isLazy())
			loadLazy();
		return dc041vlr7;
	}

	/**
	 * Index 15 here pairs with column offset + 14, read into dc041vlr7 by ormQueryCreate.
	 */
	public void setDc041vlr7(Decimal dc041vlr7) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr7, dc041vlr7))
			informeAlteracao(15);
		this.dc041vlr7 = dc041vlr7;
	}

	public Decimal getDc041vlr8() {
		if (isLazy())
			loadLazy();
		return dc041vlr8;
	}

	/**
	 * Reports index 16, one past slot 15 that dc041vlr8 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr8(Decimal dc041vlr8) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr8, dc041vlr8))
			informeAlteracao(16);
		this.dc041vlr8 = dc041vlr8;
	}

	public Decimal getDc041vlr9() {
		if (isLazy())
			loadLazy();
		return dc041vlr9;
	}

	/**
	 * Slot 16 in the column order, so a changed dc041vlr9 on a record with a key reports 17.
	 */
	public void setDc041vlr9(Decimal dc041vlr9) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr9, dc041vlr9))
			informeAlteracao(17);
		this.dc041vlr9 = dc041vlr9;
	}

	public Decimal getDc041vlr10() {
		if (isLazy())
			loadLazy();
		return dc041vlr10;
	}

	/**
	 * Passes 18, slot 17 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr10(Decimal dc041vlr10) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr10, dc041vlr10))
			informeAlteracao(18);
		this.dc041vlr10 = dc041vlr10;
	}

	public Decimal getDc041vlr11() {
		if (isLazy())
			loadLazy();
		return dc041vlr11;
	}

	/**
	 * Index 19 here pairs with column offset + 18, read into dc041vlr11 by ormQueryCreate.
	 */
	public void setDc041vlr11(Decimal dc041vlr11) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr11, dc041vlr11))
			informeAlteracao(19);
		this.dc041vlr11 = dc041vlr11;
	}

	public Decimal getDc041vlr12() {
		if (isLazy())
			loadLazy();
		return dc041vlr12;
	}

	/**
	 * Reports index 20, one past slot 19 that dc041vlr12 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr12(Decimal dc041vlr12) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr12, dc041vlr12))
			informeAlteracao(20);
		this.dc041vlr12 = dc041vlr12;
	}

	public Decimal getDc041vlr13() {
		if (isLazy())
			loadLazy();
		return dc041vlr13;
	}

	/**
	 * Slot 20 in the column order, so a changed dc041vlr13 on a record with a key reports 21.
	 */
	public void setDc041vlr13(Decimal dc041vlr13) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr13, dc041vlr13))
			informeAlteracao(21);
		this.dc041vlr13 = dc041vlr13;
	}

	public Decimal getDc041vlr14() {
		if (isLazy())
			loadLazy();
		return dc041vlr14;
	}

	/**
	 * Passes 22, slot 21 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr14(Decimal dc041vlr14) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr14, dc041vlr14))
			informeAlteracao(22);
		this.dc041vlr14 = dc041vlr14;
	}

	public Decimal getDc041vlr15() {
		if (isLazy())
			loadLazy();
		return dc041vlr15;
	}

	/**
	 * Index 23 here pairs with column offset + 22, read into dc041vlr15 by ormQueryCreate.
	 */
	public void setDc041vlr15(Decimal dc041vlr15) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr15, dc041vlr15))
			informeAlteracao(23);
		this.dc041vlr15 = dc041vlr15;
	}

	public Decimal getDc041vlr16() {
		if (isLazy())
			loadLazy();
		return dc041vlr16;
	}

	/**
	 * Reports index 24, one past slot 23 that dc041vlr16 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr16(Decimal dc041vlr16) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr16, dc041vlr16))
			informeAlteracao(24);
		this.dc041vlr16 = dc041vlr16;
	}

	public Decimal getDc041vlr17() {
		if (isLazy())
			loadLazy();
		return dc041vlr17;
	}

	/**
	 * Slot 24 in the column order, so a changed dc041vlr17 on a record with a key reports 25.
	 */
	public void setDc041vlr17(Decimal dc041vlr17) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr17, dc041vlr17))
			informeAlteracao(25);
		this.dc041vlr17 = dc041vlr17;
	}

	public Decimal getDc041vlr18() {
		if (isLazy())
			loadLazy();
		return dc041vlr18;
	}

	/**
	 * Passes 26, slot 25 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr18(Decimal dc041vlr18) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr18, dc041vlr18))
			informeAlteracao(26);
		this.dc041vlr18 = dc041vlr18;
	}

	public Decimal getDc041vlr19() {
		if (isLazy())
			loadLazy();
		return dc041vlr19;
	}

	/**
	 * Index 27 here pairs with column offset + 26, read into dc041vlr19 by ormQueryCreate.
	 */
	public void setDc041vlr19(Decimal dc041vlr19) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr19, dc041vlr19))
			informeAlteracao(27);
		this.dc041vlr19 = dc041vlr19;
	}

	public Decimal getDc041vlr20() {
		if (isLazy())
			loadLazy();
		return dc041vlr20;
	}

	/**
	 * Reports index 28, one past slot 27 that dc041vlr20 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr20(Decimal dc041vlr20) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr20, dc041vlr20))
			informeAlteracao(28);
		this.dc041vlr20 = dc041vlr20;
	}

	public Decimal getDc041vlr21() {
		if (isLazy())
			loadLazy();
		return dc041vlr21;
	}

	/**
	 * Slot 28 in the column order, so a changed dc041vlr21 on a record with a key reports 29.
	 */
	public void setDc041vlr21(Decimal dc041vlr21) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr21, dc041vlr21))
			informeAlteracao(29);
		this.dc041vlr21 = dc041vlr21;
	}

	public Decimal getDc041vlr22() {
		if (isLazy())
			loadLazy();
		return dc041vlr22;
	}

	/**
	 * Passes 30, slot 29 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr22(Decimal dc041vlr22) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr22, dc041vlr22))
			informeAlteracao(30);
		this.dc041vlr22 = dc041vlr22;
	}

	public Decimal getDc041vlr23() {
		if (isLazy())
			loadLazy();
		return dc041vlr23;
	}

	/**
	 * Index 31 here pairs with column offset + 30, read into dc041vlr23 by ormQueryCreate.
	 */
	public void setDc041vlr23(Decimal dc041vlr23) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr23, dc041vlr23))
			informeAlteracao(31);
		this.dc041vlr23 = dc041vlr23;
	}

	public Decimal getDc041vlr24() {
		if (isLazy())
			loadLazy();
		return dc041vlr24;
	}

	/**
	 * Reports index 32, one past slot 31 that dc041vlr24 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr24(Decimal dc041vlr24) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr24, dc041vlr24))
			informeAlteracao(32);
		this.dc041vlr24 = dc041vlr24;
	}

	public Decimal getDc041vlr25() {
		if (isLazy())
			loadLazy();
		return dc041vlr25;
	}

	/**
	 * Slot 32 in the column order, so a changed dc041vlr25 on a record with a key reports 33.
	 */
	public void setDc041vlr25(Decimal dc041vlr25) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr25, dc041vlr25))
			informeAlteracao(33);
		this.dc041vlr25 = dc041vlr25;
	}

	public Decimal getDc041vlr26() {
		if (isLazy())
			loadLazy();
		return dc041vlr26;
	}

	/**
	 * Passes 34, slot 33 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr26(Decimal dc041vlr26) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr26, dc041vlr26))
			informeAlteracao(34);
		this.dc041vlr26 = dc041vlr26;
	}

	public Decimal getDc041vlr27() {
		if (isLazy())
			loadLazy();
		return dc041vlr27;
	}

	/**
	 * Index 35 here pairs with column offset + 34, read into dc041vlr27 by ormQueryCreate.
	 */
	public void setDc041vlr27(Decimal dc041vlr27) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr27, dc041vlr27))
			informeAlteracao(35);
		this.dc041vlr27 = dc041vlr27;
	}

	public Decimal getDc041vlr28() {
		if (isLazy())
			loadLazy();
		return dc041vlr28;
	}

	/**
	 * Reports index 36, one past slot 35 that dc041vlr28 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr28(Decimal dc041vlr28) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr28, dc041vlr28))
			informeAlteracao(36);
		this.dc041vlr28 = dc041vlr28;
	}

	public Decimal getDc041vlr29() {
		if (isLazy())
			loadLazy();
		return dc041vlr29;
	}

	/**
	 * Slot 36 in the column order, so a changed dc041vlr29 on a record with a key reports 37.
	 */
	public void setDc041vlr29(Decimal dc041vlr29) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr29, dc041vlr29))
			informeAlteracao(37);
		this.dc041vlr29 = dc041vlr29;
	}

	public Decimal getDc041vlr30() {
		if (isLazy())
			loadLazy();
		return dc041vlr30;
	}

	/**
	 * Passes 38, slot 37 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr30(Decimal dc041vlr30) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr30, dc041vlr30))
			informeAlteracao(38);
		this.dc041vlr30 = dc041vlr30;
	}

	public Decimal getDc041vlr31() {
		if (isLazy())
			loadLazy();
		return dc041vlr31;
	}

	/**
	 * Index 39 here pairs with column offset + 38, read into dc041vlr31 by ormQueryCreate.
	 */
	public void setDc041vlr31(Decimal dc041vlr31) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr31, dc041vlr31))
			informeAlteracao(39);
		this.dc041vlr31 = dc041vlr31;
	}

	public Decimal getDc041vlr32() {
		if (isLazy())
			loadLazy();
		return dc041vlr32;
	}

	/**
	 * Reports index 40, one past slot 39 that dc041vlr32 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr32(Decimal dc041vlr32) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr32, dc041vlr32))
			informeAlteracao(40);
		this.dc041vlr32 = dc041vlr32;
	}

	public Decimal getDc041vlr33() {
		if (isLazy())
			loadLazy();
		return dc041vlr33;
	}

	/**
	 * Slot 40 in the column order, so a changed dc041vlr33 on a record with a key reports 41.
	 */
	public void setDc041vlr33(Decimal dc041vlr33) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr33, dc041vlr33))
			informeAlteracao(41);
		this.dc041vlr33 = dc041vlr33;
	}

	public Decimal getDc041vlr34() {
		if (isLazy())
			loadLazy();
		return dc041vlr34;
	}

	/**
	 * Passes 42, slot 41 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr34(Decimal dc041vlr34) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr34, dc041vlr34))
			informeAlteracao(42);
		this.dc041vlr34 = dc041vlr34;
	}

	public Decimal getDc041vlr35() {
		if (isLazy())
			loadLazy();
		return dc041vlr35;
	}

	/**
	 * Index 43 here pairs with column offset + 42, read into dc041vlr35 by ormQueryCreate.
	 */
	public void setDc041vlr35(Decimal dc041vlr35) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr35, dc041vlr35))
			informeAlteracao(43);
		this.dc041vlr35 = dc041vlr35;
	}

	public Decimal getDc041vlr36() {
		if (isLazy())
			loadLazy();
		return dc041vlr36;
	}

	/**
	 * Reports index 44, one past slot 43 that dc041vlr36 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr36(Decimal dc041vlr36) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr36, dc041vlr36))
			informeAlteracao(44);
		this.dc041vlr36 = dc041vlr36;
	}

	public Decimal getDc041vlr37() {
		if (isLazy())
			loadLazy();
		return dc041vlr37;
	}

	/**
	 * Slot 44 in the column order, so a changed dc041vlr37 on a record with a key reports 45.
	 */
	public void setDc041vlr37(Decimal dc041vlr37) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr37, dc041vlr37))
			informeAlteracao(45);
		this.dc041vlr37 = dc041vlr37;
	}

	public Decimal getDc041vlr38() {
		if (isLazy())
			loadLazy();
		return dc041vlr38;
	}

	/**
	 * Passes 46, slot 45 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr38(Decimal dc041vlr38) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr38, dc041vlr38))
			informeAlteracao(46);
		this.dc041vlr38 = dc041vlr38;
	}

	public Decimal getDc041vlr39() {
		if (isLazy())
			loadLazy();
		return dc041vlr39;
	}

	/**
	 * Index 47 here pairs with column offset + 46, read into dc041vlr39 by ormQueryCreate.
	 */
	public void setDc041vlr39(Decimal dc041vlr39) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr39, dc041vlr39))
			informeAlteracao(47);
		this.dc041vlr39 = dc041vlr39;
	}

	public Decimal getDc041vlr40() {
		if (isLazy())
			loadLazy();
		return dc041vlr40;
	}

	/**
	 * Reports index 48, one past slot 47 that dc041vlr40 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr40(Decimal dc041vlr40) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr40, dc041vlr40))
			informeAlteracao(48);
		this.dc041vlr40 = dc041vlr40;
	}

	public Decimal getDc041vlr41() {
		if (isLazy())
			loadLazy();
		return dc041vlr41;
	}

	/**
	 * Slot 48 in the column order, so a changed dc041vlr41 on a record with a key reports 49.
	 */
	public void setDc041vlr41(Decimal dc041vlr41) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr41, dc041vlr41))
			informeAlteracao(49);
		this.dc041vlr41 = dc041vlr41;
	}

	public Decimal getDc041vlr42() {
		if (isLazy())
			loadLazy();
		return dc041vlr42;
	}

	/**
	 * Passes 50, slot 49 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr42(Decimal dc041vlr42) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr42, dc041vlr42))
			informeAlteracao(50);
		this.dc041vlr42 = dc041vlr42;
	}

	public Decimal getDc041vlr43() {
		if (isLazy())
			loadLazy();
		return dc041vlr43;
	}

	/**
	 * Index 51 here pairs with column offset + 50, read into dc041vlr43 by ormQueryCreate.
	 */
	public void setDc041vlr43(Decimal dc041vlr43) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr43, dc041vlr43))
			informeAlteracao(51);
		this.dc041vlr43 = dc041vlr43;
	}

	public Decimal getDc041vlr44() {
		if (isLazy())
			loadLazy();
		return dc041vlr44;
	}

	/**
	 * Reports index 52, one past slot 51 that dc041vlr44 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr44(Decimal dc041vlr44) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr44, dc041vlr44))
			informeAlteracao(52);
		this.dc041vlr44 = dc041vlr44;
	}

	public Decimal getDc041vlr45() {
		if (isLazy())
			loadLazy();
		return dc041vlr45;
	}

	/**
	 * Slot 52 in the column order, so a changed dc041vlr45 on a record with a key reports 53.
	 */
	public void setDc041vlr45(Decimal dc041vlr45) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr45, dc041vlr45))
			informeAlteracao(53);
		this.dc041vlr45 = dc041vlr45;
	}

	public Decimal getDc041vlr46() {
		if (isLazy())
			loadLazy();
		return dc041vlr46;
	}

	/**
	 * Passes 54, slot 53 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr46(Decimal dc041vlr46) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr46, dc041vlr46))
			informeAlteracao(54);
		this.dc041vlr46 = dc041vlr46;
	}

	public Decimal getDc041vlr47() {
		if (isLazy())
			loadLazy();
		return dc041vlr47;
	}

	/**
	 * Index 55 here pairs with column offset + 54, read into dc041vlr47 by ormQueryCreate.
	 */
	public void setDc041vlr47(Decimal dc041vlr47) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr47, dc041vlr47))
			informeAlteracao(55);
		this.dc041vlr47 = dc041vlr47;
	}

	public Decimal getDc041vlr48() {
		if (isLazy())
			loadLazy();
		return dc041vlr48;
	}

	/**
	 * Reports index 56, one past slot 55 that dc041vlr48 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr48(Decimal dc041vlr48) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr48, dc041vlr48))
			informeAlteracao(56);
		this.dc041vlr48 = dc041vlr48;
	}

	public Decimal getDc041vlr49() {
		if (isLazy())
			loadLazy();
		return dc041vlr49;
	}

	/**
	 * Slot 56 in the column order, so a changed dc041vlr49 on a record with a key reports 57.
	 */
	public void setDc041vlr49(Decimal dc041vlr49) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr49, dc041vlr49))
			informeAlteracao(57);
		this.dc041vlr49 = dc041vlr49;
	}

	public Decimal getDc041vlr50() {
		if (isLazy())
			loadLazy();
		return dc041vlr50;
	}

	/**
	 * Passes 58, slot 57 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr50(Decimal dc041vlr50) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr50, dc041vlr50))
			informeAlteracao(58);
		this.dc041vlr50 = dc041vlr50;
	}

	public Decimal getDc041vlr51() {
		if (isLazy())
			loadLazy();
		return dc041vlr51;
	}

	/**
	 * Index 59 here pairs with column offset + 58, read into dc041vlr51 by ormQueryCreate.
	 */
	public void setDc041vlr51(Decimal dc041vlr51) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr51, dc041vlr51))
			informeAlteracao(59);
		this.dc041vlr51 = dc041vlr51;
	}

	public Decimal getDc041vlr52() {
		if (isLazy())
			loadLazy();
		return dc041vlr52;
	}

	/**
	 * Reports index 60, one past slot 59 that dc041vlr52 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr52(Decimal dc041vlr52) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr52, dc041vlr52))
			informeAlteracao(60);
		this.dc041vlr52 = dc041vlr52;
	}

	public Decimal getDc041vlr53() {
		if (isLazy())
			loadLazy();
		return dc041vlr53;
	}

	/**
	 * Slot 60 in the column order, so a changed dc041vlr53 on a record with a key reports 61.
	 */
	public void setDc041vlr53(Decimal dc041vlr53) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr53, dc041vlr53))
			informeAlteracao(61);
		this.dc041vlr53 = dc041vlr53;
	}

	public Decimal getDc041vlr54() {
		if (isLazy())
			loadLazy();
		return dc041vlr54;
	}

	/**
	 * Passes 62, slot 61 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr54(Decimal dc041vlr54) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr54, dc041vlr54))
			informeAlteracao(62);
		this.dc041vlr54 = dc041vlr54;
	}

	public Decimal getDc041vlr55() {
		if (isLazy())
			loadLazy();
		return dc041vlr55;
	}

	/**
	 * Index 63 here pairs with column offset + 62, read into dc041vlr55 by ormQueryCreate.
	 */
	public void setDc041vlr55(Decimal dc041vlr55) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr55, dc041vlr55))
			informeAlteracao(63);
		this.dc041vlr55 = dc041vlr55;
	}

	public Decimal getDc041vlr56() {
		if (isLazy())
			loadLazy();
		return dc041vlr56;
	}

	/**
	 * Reports index 64, one past slot 63 that dc041vlr56 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr56(Decimal dc041vlr56) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr56, dc041vlr56))
			informeAlteracao(64);
		this.dc041vlr56 = dc041vlr56;
	}

	public Decimal getDc041vlr57() {
		if (isLazy())
			loadLazy();
		return dc041vlr57;
	}

	/**
	 * Slot 64 in the column order, so a changed dc041vlr57 on a record with a key reports 65.
	 */
	public void setDc041vlr57(Decimal dc041vlr57) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr57, dc041vlr57))
			informeAlteracao(65);
		this.dc041vlr57 = dc041vlr57;
	}

	public Decimal getDc041vlr58() {
		if (isLazy())
			loadLazy();
		return dc041vlr58;
	}

	/**
	 * Passes 66, slot 65 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr58(Decimal dc041vlr58) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr58, dc041vlr58))
			informeAlteracao(66);
		this.dc041vlr58 = dc041vlr58;
	}

	public Decimal getDc041vlr59() {
		if (isLazy())
			loadLazy();
		return dc041vlr59;
	}

	/**
	 * Index 67 here pairs with column offset + 66, read into dc041vlr59 by ormQueryCreate.
	 */
	public void setDc041vlr59(Decimal dc041vlr59) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr59, dc041vlr59))
			informeAlteracao(67);
		this.dc041vlr59 = dc041vlr59;
	}

	public Decimal getDc041vlr60() {
		if (isLazy())
			loadLazy();
		return dc041vlr60;
	}

	/**
	 * Reports index 68, one past slot 67 that dc041vlr60 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr60(Decimal dc041vlr60) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr60, dc041vlr60))
			informeAlteracao(68);
		this.dc041vlr60 = dc041vlr60;
	}

	public Decimal getDc041vlr61() {
		if (isLazy())
			loadLazy();
		return dc041vlr61;
	}

	/**
	 * Slot 68 in the column order, so a changed dc041vlr61 on a record with a key reports 69.
	 */
	public void setDc041vlr61(Decimal dc041vlr61) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr61, dc041vlr61))
			informeAlteracao(69);
		this.dc041vlr61 = dc041vlr61;
	}

	public Decimal getDc041vlr62() {
		if (isLazy())
			loadLazy();
		return dc041vlr62;
	}

	/**
	 * Passes 70, slot 69 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr62(Decimal dc041vlr62) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr62, dc041vlr62))
			informeAlteracao(70);
		this.dc041vlr62 = dc041vlr62;
	}

	public Decimal getDc041vlr63() {
		if (isLazy())
			loadLazy();
		return dc041vlr63;
	}

	/**
	 * Index 71 here pairs with column offset + 70, read into dc041vlr63 by ormQueryCreate.
	 */
	public void setDc041vlr63(Decimal dc041vlr63) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr63, dc041vlr63))
			informeAlteracao(71);
		this.dc041vlr63 = dc041vlr63;
	}

	public Decimal getDc041vlr64() {
		if (isLazy())
			loadLazy();
		return dc041vlr64;
	}

	/**
	 * Reports index 72, one past slot 71 that dc041vlr64 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr64(Decimal dc041vlr64) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr64, dc041vlr64))
			informeAlteracao(72);
		this.dc041vlr64 = dc041vlr64;
	}

	public Decimal getDc041vlr65() {
		if (isLazy())
			loadLazy();
		return dc041vlr65;
	}

	/**
	 * Slot 72 in the column order, so a changed dc041vlr65 on a record with a key reports 73.
	 */
	public void setDc041vlr65(Decimal dc041vlr65) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr65, dc041vlr65))
			informeAlteracao(73);
		this.dc041vlr65 = dc041vlr65;
	}

	public Decimal getDc041vlr66() {
		if (isLazy())
			loadLazy();
		return dc041vlr66;
	}

	/**
	 * Passes 74, slot 73 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr66(Decimal dc041vlr66) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr66, dc041vlr66))
			informeAlteracao(74);
		this.dc041vlr66 = dc041vlr66;
	}

	public Decimal getDc041vlr67() {
		if (isLazy())
			loadLazy();
		return dc041vlr67;
	}

	/**
	 * Index 75 here pairs with column offset + 74, read into dc041vlr67 by ormQueryCreate.
	 */
	public void setDc041vlr67(Decimal dc041vlr67) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr67, dc041vlr67))
			informeAlteracao(75);
		this.dc041vlr67 = dc041vlr67;
	}

	public Decimal getDc041vlr68() {
		if (isLazy())
			loadLazy();
		return dc041vlr68;
	}

	/**
	 * Reports index 76, one past slot 75 that dc041vlr68 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr68(Decimal dc041vlr68) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr68, dc041vlr68))
			informeAlteracao(76);
		this.dc041vlr68 = dc041vlr68;
	}

	public Decimal getDc041vlr69() {
		if (isLazy())
			loadLazy();
		return dc041vlr69;
	}

	/**
	 * Slot 76 in the column order, so a changed dc041vlr69 on a record with a key reports 77.
	 */
	public void setDc041vlr69(Decimal dc041vlr69) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr69, dc041vlr69))
			informeAlteracao(77);
		this.dc041vlr69 = dc041vlr69;
	}

	public Decimal getDc041vlr70() {
		if (isLazy())
			loadLazy();
		return dc041vlr70;
	}

	/**
	 * Passes 78, slot 77 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr70(Decimal dc041vlr70) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr70, dc041vlr70))
			informeAlteracao(78);
		this.dc041vlr70 = dc041vlr70;
	}

	public Decimal getDc041vlr71() {
		if (isLazy())
			loadLazy();
		return dc041vlr71;
	}

	/**
	 * Index 79 here pairs with column offset + 78, read into dc041vlr71 by ormQueryCreate.
	 */
	public void setDc041vlr71(Decimal dc041vlr71) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr71, dc041vlr71))
			informeAlteracao(79);
		this.dc041vlr71 = dc041vlr71;
	}

	public Decimal getDc041vlr72() {
		if (isLazy())
			loadLazy();
		return dc041vlr72;
	}

	/**
	 * Reports index 80, one past slot 79 that dc041vlr72 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr72(Decimal dc041vlr72) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr72, dc041vlr72))
			informeAlteracao(80);
		this.dc041vlr72 = dc041vlr72;
	}

	public Decimal getDc041vlr73() {
		if (isLazy())
			loadLazy();
		return dc041vlr73;
	}

	/**
	 * Slot 80 in the column order, so a changed dc041vlr73 on a record with a key reports 81.
	 */
	public void setDc041vlr73(Decimal dc041vlr73) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr73, dc041vlr73))
			informeAlteracao(81);
		this.dc041vlr73 = dc041vlr73;
	}

	public Decimal getDc041vlr74() {
		if (isLazy())
			loadLazy();
		return dc041vlr74;
	}

	/**
	 * Passes 82, slot 81 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr74(Decimal dc041vlr74) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr74, dc041vlr74))
			informeAlteracao(82);
		this.dc041vlr74 = dc041vlr74;
	}

	public Decimal getDc041vlr75() {
		if (isLazy())
			loadLazy();
		return dc041vlr75;
	}

	/**
	 * Index 83 here pairs with column offset + 82, read into dc041vlr75 by ormQueryCreate.
	 */
	public void setDc041vlr75(Decimal dc041vlr75) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr75, dc041vlr75))
			informeAlteracao(83);
		this.dc041vlr75 = dc041vlr75;
	}

	public Decimal getDc041vlr76() {
		if (isLazy())
			loadLazy();
		return dc041vlr76;
	}

	/**
	 * Reports index 84, one past slot 83 that dc041vlr76 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr76(Decimal dc041vlr76) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr76, dc041vlr76))
			informeAlteracao(84);
		this.dc041vlr76 = dc041vlr76;
	}

	public Decimal getDc041vlr77() {
		if (isLazy())
			loadLazy();
		return dc041vlr77;
	}

	/**
	 * Slot 84 in the column order, so a changed dc041vlr77 on a record with a key reports 85.
	 */
	public void setDc041vlr77(Decimal dc041vlr77) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr77, dc041vlr77))
			informeAlteracao(85);
		this.dc041vlr77 = dc041vlr77;
	}

	public Decimal getDc041vlr78() {
		if (isLazy())
			loadLazy();
		return dc041vlr78;
	}

	/**
	 * Passes 86, slot 85 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr78(Decimal dc041vlr78) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr78, dc041vlr78))
			informeAlteracao(86);
		this.dc041vlr78 = dc041vlr78;
	}

	public Decimal getDc041vlr79() {
		if (isLazy())
			loadLazy();
		return dc041vlr79;
	}

	/**
	 * Index 87 here pairs with column offset + 86, read into dc041vlr79 by ormQueryCreate.
	 */
	public void setDc041vlr79(Decimal dc041vlr79) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr79, dc041vlr79))
			informeAlteracao(87);
		this.dc041vlr79 = dc041vlr79;
	}

	public Decimal getDc041vlr80() {
		if (isLazy())
			loadLazy();
		return dc041vlr80;
	}

	/**
	 * Reports index 88, one past slot 87 that dc041vlr80 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr80(Decimal dc041vlr80) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr80, dc041vlr80))
			informeAlteracao(88);
		this.dc041vlr80 = dc041vlr80;
	}

	public Decimal getDc041vlr81() {
		if (isLazy())
			loadLazy();
		return dc041vlr81;
	}

	/**
	 * Slot 88 in the column order, so a changed dc041vlr81 on a record with a key reports 89.
	 */
	public void setDc041vlr81(Decimal dc041vlr81) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr81, dc041vlr81))
			informeAlteracao(89);
		this.dc041vlr81 = dc041vlr81;
	}

	public Decimal getDc041vlr82() {
		if (isLazy())
			loadLazy();
		return dc041vlr82;
	}

	/**
	 * Passes 90, slot 89 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr82(Decimal dc041vlr82) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr82, dc041vlr82))
			informeAlteracao(90);
		this.dc041vlr82 = dc041vlr82;
	}

	public Decimal getDc041vlr83() {
		if (isLazy())
			loadLazy();
		return dc041vlr83;
	}

	/**
	 * Index 91 here pairs with column offset + 90, read into dc041vlr83 by ormQueryCreate.
	 */
	public void setDc041vlr83(Decimal dc041vlr83) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr83, dc041vlr83))
			informeAlteracao(91);
		this.dc041vlr83 = dc041vlr83;
	}

	public Decimal getDc041vlr84() {
		if (isLazy())
			loadLazy();
		return dc041vlr84;
	}

	/**
	 * Reports index 92, one past slot 91 that dc041vlr84 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr84(Decimal dc041vlr84) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr84, dc041vlr84))
			informeAlteracao(92);
		this.dc041vlr84 = dc041vlr84;
	}

	public Decimal getDc041vlr85() {
		if (isLazy())
			loadLazy();
		return dc041vlr85;
	}

	/**
	 * Slot 92 in the column order, so a changed dc041vlr85 on a record with a key reports 93.
	 */
	public void setDc041vlr85(Decimal dc041vlr85) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr85, dc041vlr85))
			informeAlteracao(93);
		this.dc041vlr85 = dc041vlr85;
	}

	public Decimal getDc041vlr86() {
		if (isLazy())
			loadLazy();
		return dc041vlr86;
	}

	/**
	 * Passes 94, slot 93 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr86(Decimal dc041vlr86) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr86, dc041vlr86))
			informeAlteracao(94);
		this.dc041vlr86 = dc041vlr86;
	}

	public Decimal getDc041vlr87() {
		if (isLazy())
			loadLazy();
		return dc041vlr87;
	}

	/**
	 * Index 95 here pairs with column offset + 94, read into dc041vlr87 by ormQueryCreate.
	 */
	public void setDc041vlr87(Decimal dc041vlr87) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr87, dc041vlr87))
			informeAlteracao(95);
		this.dc041vlr87 = dc041vlr87;
	}

	public Decimal getDc041vlr88() {
		if (isLazy())
			loadLazy();
		return dc041vlr88;
	}

	/**
	 * Reports index 96, one past slot 95 that dc041vlr88 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr88(Decimal dc041vlr88) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr88, dc041vlr88))
			informeAlteracao(96);
		this.dc041vlr88 = dc041vlr88;
	}

	public Decimal getDc041vlr89() {
		if (isLazy())
			loadLazy();
		return dc041vlr89;
	}

	/**
	 * Slot 96 in the column order, so a changed dc041vlr89 on a record with a key reports 97.
	 */
	public void setDc041vlr89(Decimal dc041vlr89) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr89, dc041vlr89))
			informeAlteracao(97);
		this.dc041vlr89 = dc041vlr89;
	}

	public Decimal getDc041vlr90() {
		if (isLazy())
			loadLazy();
		return dc041vlr90;
	}

	/**
	 * Passes 98, slot 97 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr90(Decimal dc041vlr90) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr90, dc041vlr90))
			informeAlteracao(98);
		this.dc041vlr90 = dc041vlr90;
	}

	public Decimal getDc041vlr91() {
		if (isLazy())
			loadLazy();
		return dc041vlr91;
	}

	/**
	 * Index 99 here pairs with column offset + 98, read into dc041vlr91 by ormQueryCreate.
	 */
	public void setDc041vlr91(Decimal dc041vlr91) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr91, dc041vlr91))
			informeAlteracao(99);
		this.dc041vlr91 = dc041vlr91;
	}

	public Decimal getDc041vlr92() {
		if (isLazy())
			loadLazy();
		return dc041vlr92;
	}

	/**
	 * Reports index 100, one past slot 99 that dc041vlr92 holds in propriedades and ormGetValores.
	 */
	public void setDc041vlr92(Decimal dc041vlr92) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr92, dc041vlr92))
			informeAlteracao(100);
		this.dc041vlr92 = dc041vlr92;
	}

	public Decimal getDc041vlr93() {
		if (isLazy())
			loadLazy();
		return dc041vlr93;
	}

	/**
	 * Slot 100 in the column order, so a changed dc041vlr93 on a record with a key reports 101.
	 */
	public void setDc041vlr93(Decimal dc041vlr93) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr93, dc041vlr93))
			informeAlteracao(101);
		this.dc041vlr93 = dc041vlr93;
	}

	public Decimal getDc041vlr94() {
		if (isLazy())
			loadLazy();
		return dc041vlr94;
	}

	/**
	 * Passes 102, slot 101 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr94(Decimal dc041vlr94) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr94, dc041vlr94))
			informeAlteracao(102);
		this.dc041vlr94 = dc041vlr94;
	}

	public Decimal getDc041vlr95() {
		if (isLazy())
			loadLazy();
		return dc041vlr95;
	}

	/**
	 * Index 103 here pairs with column offset + 102, read into dc041vlr95 by ormQueryCreate.
	 */
	public void setDc041vlr95(Decimal dc041vlr95) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr95, dc041vlr95))
			informeAlteracao(103);
		this.dc041vlr95 = dc041vlr95;
	}

	public Decimal getDc041vlr96() {
		if (isLazy())
			loadLazy();
		return dc041vlr96;
	}

	/**
	 * Reports index 104, one past slot 103 that dc041vlr96 holds in propriedades and
	 * ormGetValores.
	 */
	public void setDc041vlr96(Decimal dc041vlr96) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr96, dc041vlr96))
			informeAlteracao(104);
		this.dc041vlr96 = dc041vlr96;
	}

	public Decimal getDc041vlr97() {
		if (isLazy())
			loadLazy();
		return dc041vlr97;
	}

	/**
	 * Slot 104 in the column order, so a changed dc041vlr97 on a record with a key reports 105.
	 */
	public void setDc041vlr97(Decimal dc041vlr97) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr97, dc041vlr97))
			informeAlteracao(105);
		this.dc041vlr97 = dc041vlr97;
	}

	public Decimal getDc041vlr98() {
		if (isLazy())
			loadLazy();
		return dc041vlr98;
	}

	/**
	 * Passes 106, slot 105 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr98(Decimal dc041vlr98) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr98, dc041vlr98))
			informeAlteracao(106);
		this.dc041vlr98 = dc041vlr98;
	}

	public Decimal getDc041vlr99() {
		if (isLazy())
			loadLazy();
		return dc041vlr99;
	}

	/**
	 * Index 107 here pairs with column offset + 106, read into dc041vlr99 by ormQueryCreate.
	 */
	public void setDc041vlr99(Decimal dc041vlr99) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr99, dc041vlr99))
			informeAlteracao(107);
		this.dc041vlr99 = dc041vlr99;
	}

	public Decimal getDc041vlr100() {
		if (isLazy())
			loadLazy();
		return dc041vlr100;
	}

	/**
	 * Reports index 108, one past slot 107 that dc041vlr100 holds in propriedades and
	 * ormGetValores.
	 */
	public void setDc041vlr100(Decimal dc041vlr100) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr100, dc041vlr100))
			informeAlteracao(108);
		this.dc041vlr100 = dc041vlr100;
	}

	public Decimal getDc041vlr101() {
		if (isLazy())
			loadLazy();
		return dc041vlr101;
	}

	/**
	 * Slot 108 in the column order, so a changed dc041vlr101 on a record with a key reports 109.
	 */
	public void setDc041vlr101(Decimal dc041vlr101) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr101, dc041vlr101))
			informeAlteracao(109);
		this.dc041vlr101 = dc041vlr101;
	}

	public Decimal getDc041vlr102() {
		if (isLazy())
			loadLazy();
		return dc041vlr102;
	}

	/**
	 * Passes 110, slot 109 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr102(Decimal dc041vlr102) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr102, dc041vlr102))
			informeAlteracao(110);
		this.dc041vlr102 = dc041vlr102;
	}

	public Decimal getDc041vlr103() {
		if (isLazy())
			loadLazy();
		return dc041vlr103;
	}

	/**
	 * Index 111 here pairs with column offset + 110, read into dc041vlr103 by ormQueryCreate.
	 */
	public void setDc041vlr103(Decimal dc041vlr103) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr103, dc041vlr103))
			informeAlteracao(111);
		this.dc041vlr103 = dc041vlr103;
	}

	public Decimal getDc041vlr104() {
		if (isLazy())
			loadLazy();
		return dc041vlr104;
	}

	/**
	 * Reports index 112, one past slot 111 that dc041vlr104 holds in propriedades and
	 * ormGetValores.
	 */
	public void setDc041vlr104(Decimal dc041vlr104) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr104, dc041vlr104))
			informeAlteracao(112);
		this.dc041vlr104 = dc041vlr104;
	}

	public Decimal getDc041vlr105() {
		if (isLazy())
			loadLazy();
		return dc041vlr105;
	}

	/**
	 * Slot 112 in the column order, so a changed dc041vlr105 on a record with a key reports 113.
	 */
	public void setDc041vlr105(Decimal dc041vlr105) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr105, dc041vlr105))
			informeAlteracao(113);
		this.dc041vlr105 = dc041vlr105;
	}

	public Decimal getDc041vlr106() {
		if (isLazy())
			loadLazy();
		return dc041vlr106;
	}

	/**
	 * Passes 114, slot 113 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr106(Decimal dc041vlr106) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr106, dc041vlr106))
			informeAlteracao(114);
		this.dc041vlr106 = dc041vlr106;
	}

	public Decimal getDc041vlr107() {
		if (isLazy())
			loadLazy();
		return dc041vlr107;
	}

	/**
	 * Index 115 here pairs with column offset + 114, read into dc041vlr107 by ormQueryCreate.
	 */
	public void setDc041vlr107(Decimal dc041vlr107) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr107, dc041vlr107))
			informeAlteracao(115);
		this.dc041vlr107 = dc041vlr107;
	}

	public Decimal getDc041vlr108() {
		if (isLazy())
			loadLazy();
		return dc041vlr108;
	}

	/**
	 * Reports index 116, one past slot 115 that dc041vlr108 holds in propriedades and
	 * ormGetValores.
	 */
	public void setDc041vlr108(Decimal dc041vlr108) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr108, dc041vlr108))
			informeAlteracao(116);
		this.dc041vlr108 = dc041vlr108;
	}

	public Decimal getDc041vlr109() {
		if (isLazy())
			loadLazy();
		return dc041vlr109;
	}

	/**
	 * Slot 116 in the column order, so a changed dc041vlr109 on a record with a key reports 117.
	 */
	public void setDc041vlr109(Decimal dc041vlr109) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr109, dc041vlr109))
			informeAlteracao(117);
		this.dc041vlr109 = dc041vlr109;
	}

	public Decimal getDc041vlr110() {
		if (isLazy())
			loadLazy();
		return dc041vlr110;
	}

	/**
	 * Passes 118, slot 117 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr110(Decimal dc041vlr110) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr110, dc041vlr110))
			informeAlteracao(118);
		this.dc041vlr110 = dc041vlr110;
	}

	public Decimal getDc041vlr111() {
		if (isLazy())
			loadLazy();
		return dc041vlr111;
	}

	/**
	 * Index 119 here pairs with column offset + 118, read into dc041vlr111 by ormQueryCreate.
	 */
	public void setDc041vlr111(Decimal dc041vlr111) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr111, dc041vlr111))
			informeAlteracao(119);
		this.dc041vlr111 = dc041vlr111;
	}

	public Decimal getDc041vlr112() {
		if (isLazy())
			loadLazy();
		return dc041vlr112;
	}

	/**
	 * Reports index 120, one past slot 119 that dc041vlr112 holds in propriedades and
	 * ormGetValores.
	 */
	public void setDc041vlr112(Decimal dc041vlr112) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr112, dc041vlr112))
			informeAlteracao(120);
		this.dc041vlr112 = dc041vlr112;
	}

	public Decimal getDc041vlr113() {
		if (isLazy())
			loadLazy();
		return dc041vlr113;
	}

	/**
	 * Slot 120 in the column order, so a changed dc041vlr113 on a record with a key reports 121.
	 */
	public void setDc041vlr113(Decimal dc041vlr113) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr113, dc041vlr113))
			informeAlteracao(121);
		this.dc041vlr113 = dc041vlr113;
	}

	public Decimal getDc041vlr114() {
		if (isLazy())
			loadLazy();
		return dc041vlr114;
	}

	/**
	 * Passes 122, slot 121 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr114(Decimal dc041vlr114) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr114, dc041vlr114))
			informeAlteracao(122);
		this.dc041vlr114 = dc041vlr114;
	}

	public Decimal getDc041vlr115() {
		if (isLazy())
			loadLazy();
		return dc041vlr115;
	}

	/**
	 * Index 123 here pairs with column offset + 122, read into dc041vlr115 by ormQueryCreate.
	 */
	public void setDc041vlr115(Decimal dc041vlr115) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr115, dc041vlr115))
			informeAlteracao(123);
		this.dc041vlr115 = dc041vlr115;
	}

	public Decimal getDc041vlr116() {
		if (isLazy())
			loadLazy();
		return dc041vlr116;
	}

	/**
	 * Reports index 124, one past slot 123 that dc041vlr116 holds in propriedades and
	 * ormGetValores.
	 */
	public void setDc041vlr116(Decimal dc041vlr116) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr116, dc041vlr116))
			informeAlteracao(124);
		this.dc041vlr116 = dc041vlr116;
	}

	public Decimal getDc041vlr117() {
		if (isLazy())
			loadLazy();
		return dc041vlr117;
	}

	/**
	 * Slot 124 in the column order, so a changed dc041vlr117 on a record with a key reports 125.
	 */
	public void setDc041vlr117(Decimal dc041vlr117) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr117, dc041vlr117))
			informeAlteracao(125);
		this.dc041vlr117 = dc041vlr117;
	}

	public Decimal getDc041vlr118() {
		if (isLazy())
			loadLazy();
		return dc041vlr118;
	}

	/**
	 * Passes 126, slot 125 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr118(Decimal dc041vlr118) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr118, dc041vlr118))
			informeAlteracao(126);
		this.dc041vlr118 = dc041vlr118;
	}

	public Decimal getDc041vlr119() {
		if (isLazy())
			loadLazy();
		return dc041vlr119;
	}

	/**
	 * Index 127 here pairs with column offset + 126, read into dc041vlr119 by ormQueryCreate.
	 */
	public void setDc041vlr119(Decimal dc041vlr119) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr119, dc041vlr119))
			informeAlteracao(127);
		this.dc041vlr119 = dc041vlr119;
	}

	public Decimal getDc041vlr120() {
		if (isLazy())
			loadLazy();
		return dc041vlr120;
	}

	/**
	 * Reports index 128, one past slot 127 that dc041vlr120 holds in propriedades and
	 * ormGetValores.
	 */
	public void setDc041vlr120(Decimal dc041vlr120) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr120, dc041vlr120))
			informeAlteracao(128);
		this.dc041vlr120 = dc041vlr120;
	}

	public Decimal getDc041vlr121() {
		if (isLazy())
			loadLazy();
		return dc041vlr121;
	}

	/**
	 * Slot 128 in the column order, so a changed dc041vlr121 on a record with a key reports 129.
	 */
	public void setDc041vlr121(Decimal dc041vlr121) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr121, dc041vlr121))
			informeAlteracao(129);
		this.dc041vlr121 = dc041vlr121;
	}

	public Decimal getDc041vlr122() {
		if (isLazy())
			loadLazy();
		return dc041vlr122;
	}

	/**
	 * Passes 130, slot 129 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr122(Decimal dc041vlr122) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr122, dc041vlr122))
			informeAlteracao(130);
		this.dc041vlr122 = dc041vlr122;
	}

	public Decimal getDc041vlr123() {
		if (isLazy())
			loadLazy();
		return dc041vlr123;
	}

	/**
	 * Index 131 here pairs with column offset + 130, read into dc041vlr123 by ormQueryCreate.
	 */
	public void setDc041vlr123(Decimal dc041vlr123) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr123, dc041vlr123))
			informeAlteracao(131);
		this.dc041vlr123 = dc041vlr123;
	}

	public Decimal getDc041vlr124() {
		if (isLazy())
			loadLazy();
		return dc041vlr124;
	}

	/**
	 * Reports index 132, one past slot 131 that dc041vlr124 holds in propriedades and
	 * ormGetValores.
	 */
	public void setDc041vlr124(Decimal dc041vlr124) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr124, dc041vlr124))
			informeAlteracao(132);
		this.dc041vlr124 = dc041vlr124;
	}

	public Decimal getDc041vlr125() {
		if (isLazy())
			loadLazy();
		return dc041vlr125;
	}

	/**
	 * Slot 132 in the column order, so a changed dc041vlr125 on a record with a key reports 133.
	 */
	public void setDc041vlr125(Decimal dc041vlr125) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr125, dc041vlr125))
			informeAlteracao(133);
		this.dc041vlr125 = dc041vlr125;
	}

	public Decimal getDc041vlr126() {
		if (isLazy())
			loadLazy();
		return dc041vlr126;
	}

	/**
	 * Passes 134, slot 133 plus one; a null key or an isEquals-equal value skips the report.
	 */
	public void setDc041vlr126(Decimal dc041vlr126) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr126, dc041vlr126))
			informeAlteracao(134);
		this.dc041vlr126 = dc041vlr126;
	}

	public Decimal getDc041vlr127() {
		if (isLazy())
			loadLazy();
		return dc041vlr127;
	}

	/**
	 * Index 135 here pairs with column offset + 134, read into dc041vlr127 by ormQueryCreate.
	 */
	public void setDc041vlr127(Decimal dc041vlr127) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr127, dc041vlr127))
			informeAlteracao(135);
		this.dc041vlr127 = dc041vlr127;
	}

	public Decimal getDc041vlr128() {
		if (isLazy())
			loadLazy();
		return dc041vlr128;
	}

	/**
	 * Reports index 136, one past slot 135 that dc041vlr128 holds in propriedades and
	 * ormGetValores.
	 */
	public void setDc041vlr128(Decimal dc041vlr128) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr128, dc041vlr128))
			informeAlteracao(136);
		this.dc041vlr128 = dc041vlr128;
	}

	public Decimal getDc041vlr129() {
		if (isLazy())
			loadLazy();
		return dc041vlr129;
	}

	/**
	 * Last fixed column: slot 136, so it reports index 137; custom fields start at slot 137 right
	 * after it.
	 */
	public void setDc041vlr129(Decimal dc041vlr129) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.dc041vlr129, dc041vlr129))
			informeAlteracao(137);
		this.dc041vlr129 = dc041vlr129;
	}

	/**
	 * Fills the fields from one result-set row starting at offset: the key comes from offset + 0
	 * and dc041vlr129 from offset + 136, so with offset 10 those are columns 10 and 146.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int offset) throws Exception {
		dc041id = resultSet.getLong(offset + 0);
		dc041versao = resultSet.getInteger(offset + 1);
		// The dc041doc key becomes a Dc04 built with only that key and the lazy flag set, the same
		// pattern this class's constructor uses, instead of reading the linked row here.
		dc04 = new Dc04(resultSet.getLong(offset + 2), true);
		dc041seq = resultSet.getInteger(offset + 3);
		// The dc041item key becomes an Ab50 built the same way, holding only its key.
		ab50 = new Ab50(resultSet.getLong(offset + 4), true);
		dc041descr = resultSet.getString(offset + 5);
		dc041umv = resultSet.getString(offset + 6);
		// The 130 numeric columns follow in propriedades order, dc041vlrN at offset + N + 7.
		dc041vlr0 = resultSet.getDecimal(offset + 7);
		dc041vlr1 = resultSet.getDecimal(offset + 8);
		dc041vlr2 = resultSet.getDecimal(offset + 9);
		dc041vlr3 = resultSet.getDecimal(offset + 10);
		dc041vlr4 = resultSet.getDecimal(offset + 11);
		dc041vlr5 = resultSet.getDecimal(offset + 12);
		dc041vlr6 = resultSet.getDecimal(offset + 13);
		dc041vlr7 = resultSet.getDecimal(offset + 14);
		dc041vlr8 = resultSet.getDecimal(offset + 15);
		dc041vlr9 = resultSet.getDecimal(offset + 16);
		dc041vlr10 = resultSet.getDecimal(offset + 17);
		dc041vlr11 = resultSet.getDecimal(offset + 18);
		dc041vlr12 = resultSet.getDecimal(offset + 19);
		dc041vlr13 = resultSet.getDecimal(offset + 20);
		dc041vlr14 = resultSet.getDecimal(offset + 21);
		dc041vlr15 = resultSet.getDecimal(offset + 22);
		dc041vlr16 = resultSet.getDecimal(offset + 23);
		dc041vlr17 = resultSet.getDecimal(offset + 24);
		dc041vlr18 = resultSet.getDecimal(offset + 25);
		dc041vlr19 = resultSet.getDecimal(offset + 26);
		dc041vlr20 = resultSet.getDecimal(offset + 27);
		dc041vlr21 = resultSet.getDecimal(offset + 28);
		dc041vlr22 = resultSet.getDecimal(offset + 29);
		dc041vlr23 = resultSet.getDecimal(offset + 30);
		dc041vlr24 = resultSet.getDecimal(offset + 31);
		dc041vlr25 = resultSet.getDecimal(offset + 32);
		dc041vlr26 = resultSet.getDecimal(offset + 33);
		dc041vlr27 = resultSet.getDecimal(offset + 34);
		dc041vlr28 = resultSet.getDecimal(offset + 35);
		dc041vlr29 = resultSet.getDecimal(offset + 36);
		dc041vlr30 = resultSet.getDecimal(offset + 37);
		dc041vlr31 = resultSet.getDecimal(offset + 38);
		dc041vlr32 = resultSet.getDecimal(offset + 39);
		dc041vlr33 = resultSet.getDecimal(offset + 40);
		dc041vlr34 = resultSet.getDecimal(offset + 41);
		dc041vlr35 = resultSet.getDecimal(offset + 42);
		dc041vlr36 = resultSet.getDecimal(offset + 43);
		dc041vlr37 = resultSet.getDecimal(offset + 44);
		dc041vlr38 = resultSet.getDecimal(offset + 45);
		dc041vlr39 = resultSet.getDecimal(offset + 46);
		dc041vlr40 = resultSet.getDecimal(offset + 47);
		dc041vlr41 = resultSet.getDecimal(offset + 48);
		dc041vlr42 = resultSet.getDecimal(offset + 49);
		dc041vlr43 = resultSet.getDecimal(offset + 50);
		dc041vlr44 = resultSet.getDecimal(offset + 51);
		dc041vlr45 = resultSet.getDecimal(offset + 52);
		dc041vlr46 = resultSet.getDecimal(offset + 53);
		dc041vlr47 = resultSet.getDecimal(offset + 54);
		dc041vlr48 = resultSet.getDecimal(offset + 55);
		dc041vlr49 = resultSet.getDecimal(offset + 56);
		dc041vlr50 = resultSet.getDecimal(offset + 57);
		dc041vlr51 = resultSet.getDecimal(offset + 58);
		dc041vlr52 = resultSet.getDecimal(offset + 59);
		dc041vlr53 = resultSet.getDecimal(offset + 60);
		dc041vlr54 = resultSet.getDecimal(offset + 61);
		dc041vlr55 = resultSet.getDecimal(offset + 62);
		dc041vlr56 = resultSet.getDecimal(offset + 63);
		dc041vlr57 = resultSet.getDecimal(offset + 64);
		dc041vlr58 = resultSet.getDecimal(offset + 65);
		dc041vlr59 = resultSet.getDecimal(offset + 66);
		dc041vlr60 = resultSet.getDecimal(offset + 67);
		dc041vlr61 = resultSet.getDecimal(offset + 68);
		dc041vlr62 = resultSet.getDecimal(offset + 69);
		dc041vlr63 = resultSet.getDecimal(offset + 70);
		dc041vlr64 = resultSet.getDecimal(offset + 71);
		dc041vlr65 = resultSet.getDecimal(offset + 72);
		dc041vlr66 = resultSet.getDecimal(offset + 73);
		dc041vlr67 = resultSet.getDecimal(offset + 74);
		dc041vlr68 = resultSet.getDecimal(offset + 75);
		dc041vlr69 = resultSet.getDecimal(offset + 76);
		dc041vlr70 = resultSet.getDecimal(offset + 77);
		dc041vlr71 = resultSet.getDecimal(offset + 78);
		dc041vlr72 = resultSet.getDecimal(offset + 79);
		dc041vlr73 = resultSet.getDecimal(offset + 80);
		dc041vlr74 = resultSet.getDecimal(offset + 81);
		dc041vlr75 = resultSet.getDecimal(offset + 82);
		dc041vlr76 = resultSet.getDecimal(offset + 83);
		dc041vlr77 = resultSet.getDecimal(offset + 84);
		dc041vlr78 = resultSet.getDecimal(offset + 85);
		dc041vlr79 = resultSet.getDecimal(offset + 86);
		dc041vlr80 = resultSet.getDecimal(offset + 87);
		dc041vlr81 = resultSet.getDecimal(offset + 88);
		dc041vlr82 = resultSet.getDecimal(offset + 89);
		dc041vlr83 = resultSet.getDecimal(offset + 90);
		dc041vlr84 = resultSet.getDecimal(offset + 91);
		dc041vlr85 = resultSet.getDecimal(offset + 92);
		dc041vlr86 = resultSet.getDecimal(offset + 93);
		dc041vlr87 = resultSet.getDecimal(offset + 94);
		dc041vlr88 = resultSet.getDecimal(offset + 95);
		dc041vlr89 = resultSet.getDecimal(offset + 96);
		dc041vlr90 = resultSet.getDecimal(offset + 97);
		dc041vlr91 = resultSet.getDecimal(offset + 98);
		dc041vlr92 = resultSet.getDecimal(offset + 99);
		dc041vlr93 = resultSet.getDecimal(offset + 100);
		dc041vlr94 = resultSet.getDecimal(offset + 101);
		dc041vlr95 = resultSet.getDecimal(offset + 102);
		dc041vlr96 = resultSet.getDecimal(offset + 103);
		dc041vlr97 = resultSet.getDecimal(offset + 104);
		dc041vlr98 = resultSet.getDecimal(offset + 105);
		dc041vlr99 = resultSet.getDecimal(offset + 106);
		dc041vlr100 = resultSet.getDecimal(offset + 107);
		dc041vlr101 = resultSet.getDecimal(offset + 108);
		dc041vlr102 = resultSet.getDecimal(offset + 109);
		dc041vlr103 = resultSet.getDecimal(offset + 110);
		dc041vlr104 = resultSet.getDecimal(offset + 111);
		dc041vlr105 = resultSet.getDecimal(offset + 112);
		dc041vlr106 = resultSet.getDecimal(offset + 113);
		dc041vlr107 = resultSet.getDecimal(offset + 114);
		dc041vlr108 = resultSet.getDecimal(offset + 115);
		dc041vlr109 = resultSet.getDecimal(offset + 116);
		dc041vlr110 = resultSet.getDecimal(offset + 117);
		dc041vlr111 = resultSet.getDecimal(offset + 118);
		dc041vlr112 = resultSet.getDecimal(offset + 119);
		dc041vlr113 = resultSet.getDecimal(offset + 120);
		dc041vlr114 = resultSet.getDecimal(offset + 121);
		dc041vlr115 = resultSet.getDecimal(offset + 122);
		dc041vlr116 = resultSet.getDecimal(offset + 123);
		dc041vlr117 = resultSet.getDecimal(offset + 124);
		dc041vlr118 = resultSet.getDecimal(offset + 125);
		dc041vlr119 = resultSet.getDecimal(offset + 126);
		dc041vlr120 = resultSet.getDecimal(offset + 127);
		dc041vlr121 = resultSet.getDecimal(offset + 128);
		dc041vlr122 = resultSet.getDecimal(offset + 129);
		dc041vlr123 = resultSet.getDecimal(offset + 130);
		dc041vlr124 = resultSet.getDecimal(offset + 131);
		dc041vlr125 = resultSet.getDecimal(offset + 132);
		dc041vlr126 = resultSet.getDecimal(offset + 133);
		dc041vlr127 = resultSet.getDecimal(offset + 134);
		dc041vlr128 = resultSet.getDecimal(offset + 135);
		dc041vlr129 = resultSet.getDecimal(offset + 136);

		// Custom fields come after the 137 fixed columns: with offset 0 and two custom fields they
		// are read from columns 137 and 138, in the order getCustomFields returns them.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// Each value is read untyped and stored under the custom field's name, with false
				// passed as the last argument.
				setCustomFieldValue(customFields[i].getNome(), resultSet.getObject(offset + 137 + i, MultiSQLType.NO_TYPED),
						false);
			}
		}
	}

	/**
	 * Fetches the stored row for this class and the current key, copies it in, then clears isLazy
	 * so later accessors read fields directly.
	 */
	private void loadLazy() {
		try {
			// The lookup uses the runtime class, so a Dc041 instance fetches a Dc041, which
			// ormDuplicarLazy then casts.
			EntidadeMultitec registroLazy = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			// A missing row throws inside the try, so the catch below wraps it and the not-found
			// message reaches the caller as the cause of the generic load error.
			if (registroLazy == null)
				throw new MultitecRuntimeException(
						"Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			// isLazy is cleared only after the copy succeeds; if the fetch or copy fails the
			// instance stays lazy and the next accessor tries again.
			ormDuplicarLazy(registroLazy);
			isLazy = false;
		} catch (Exception e) {
			// Every failure, including an unchecked one from the DAO, surfaces as this
			// MultitecRuntimeException, which the getters and setters pass on unchecked.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Copies every field from origem, which must be a Dc041 or the cast throws; the Dc04 and Ab50
	 * links and the Decimal values are shared by reference with origem, not duplicated.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec origem) {
		Dc041 dc041 = (Dc041) origem;
		// The key is copied as well, so afterwards this instance carries origem's key.
		dc041id = dc041.dc041id;
		dc041versao = dc041.dc041versao;
		dc04 = dc041.dc04;
		dc041seq = dc041.dc041seq;
		ab50 = dc041.ab50;
		dc041descr = dc041.dc041descr;
		dc041umv = dc041.dc041umv;
		dc041vlr0 = dc041.dc041vlr0;
		dc041vlr1 = dc041.dc041vlr1;
		dc041vlr2 = dc041.dc041vlr2;
		dc041vlr3 = dc041.dc041vlr3;
		dc041vlr4 = dc041.dc041vlr4;
		dc041vlr5 = dc041.dc041vlr5;
		dc041vlr6 = dc041.dc041vlr6;
		dc041vlr7 = dc041.dc041vlr7;
		dc041vlr8 = dc041.dc041vlr8;
		dc041vlr9 = dc041.dc041vlr9;
		dc041vlr10 = dc041.dc041vlr10;
		dc041vlr11 = dc041.dc041vlr11;
		dc041vlr12 = dc041.dc041vlr12;
		dc041vlr13 = dc041.dc041vlr13;
		dc041vlr14 = dc041.dc041vlr14;
		dc041vlr15 = dc041.dc041vlr15;
		dc041vlr16 = dc041.dc041vlr16;
		dc041vlr17 = dc041.dc041vlr17;
		dc041vlr18 = dc041.dc041vlr18;
		dc041vlr19 = dc041.dc041vlr19;
		dc041vlr20 = dc041.dc041vlr20;
		dc041vlr21 = dc041.dc041vlr21;
		dc041vlr22 = dc041.dc041vlr22;
		dc041vlr23 = dc041.dc041vlr23;
		dc041vlr24 = dc041.dc041vlr24;
		dc041vlr25 = dc041.dc041vlr25;
		dc041vlr26 = dc041.dc041vlr26;
		dc041vlr27 = dc041.dc041vlr27;
		dc041vlr28 = dc041.dc041vlr28;
		dc041vlr29 = dc041.dc041vlr29;
		dc041vlr30 = dc041.dc041vlr30;
		dc041vlr31 = dc041.dc041vlr31;
		dc041vlr32 = dc041.dc041vlr32;
		dc041vlr33 = dc041.dc041vlr33;
		dc041vlr34 = dc041.dc041vlr34;
		dc041vlr35 = dc041.dc041vlr35;
		dc041vlr36 = dc041.dc041vlr36;
		dc041vlr37 = dc041.dc041vlr37;
		dc041vlr38 = dc041.dc041vlr38;
		dc041vlr39 = dc041.dc041vlr39;
		dc041vlr40 = dc041.dc041vlr40;
		dc041vlr41 = dc041.dc041vlr41;
		dc041vlr42 = dc041.dc041vlr42;
		dc041vlr43 = dc041.dc041vlr43;
		dc041vlr44 = dc041.dc041vlr44;
		dc041vlr45 = dc041.dc041vlr45;
		dc041vlr46 = dc041.dc041vlr46;
		dc041vlr47 = dc041.dc041vlr47;
		dc041vlr48 = dc041.dc041vlr48;
		dc041vlr49 = dc041.dc041vlr49;
		dc041vlr50 = dc041.dc041vlr50;
		dc041vlr51 = dc041.dc041vlr51;
		dc041vlr52 = dc041.dc041vlr52;
		dc041vlr53 = dc041.dc041vlr53;
		dc041vlr54 = dc041.dc041vlr54;
		dc041vlr55 = dc041.dc041vlr55;
		dc041vlr56 = dc041.dc041vlr56;
		dc041vlr57 = dc041.dc041vlr57;
		dc041vlr58 = dc041.dc041vlr58;
		dc041vlr59 = dc041.dc041vlr59;
		dc041vlr60 = dc041.dc041vlr60;
		dc041vlr61 = dc041.dc041vlr61;
		dc041vlr62 = dc041.dc041vlr62;
		dc041vlr63 = dc041.dc041vlr63;
		dc041vlr64 = dc041.dc041vlr64;
		dc041vlr65 = dc041.dc041vlr65;
		dc041vlr66 = dc041.dc041vlr66;
		dc041vlr67 = dc041.dc041vlr67;
		dc041vlr68 = dc041.dc041vlr68;
		dc041vlr69 = dc041.dc041vlr69;
		dc041vlr70 = dc041.dc041vlr70;
		dc041vlr71 = dc041.dc041vlr71;
		dc041vlr72 = dc041.dc041vlr72;
		dc041vlr73 = dc041.dc041vlr73;
		dc041vlr74 = dc041.dc041vlr74;
		dc041vlr75 = dc041.dc041vlr75;
		dc041vlr76 = dc041.dc041vlr76;
		dc041vlr77 = dc041.dc041vlr77;
		dc041vlr78 = dc041.dc041vlr78;
		dc041vlr79 = dc041.dc041vlr79;
		dc041vlr80 = dc041.dc041vlr80;
		dc041vlr81 = dc041.dc041vlr81;
		dc041vlr82 = dc041.dc041vlr82;
		dc041vlr83 = dc041.dc041vlr83;
		dc041vlr84 = dc041.dc041vlr84;
		dc041vlr85 = dc041.dc041vlr85;
		dc041vlr86 = dc041.dc041vlr86;
		dc041vlr87 = dc041.dc041vlr87;
		dc041vlr88 = dc041.dc041vlr88;
		dc041vlr89 = dc041.dc041vlr89;
		dc041vlr90 = dc041.dc041vlr90;
		dc041vlr91 = dc041.dc041vlr91;
		dc041vlr92 = dc041.dc041vlr92;
		dc041vlr93 = dc041.dc041vlr93;
		dc041vlr94 = dc041.dc041vlr94;
		dc041vlr95 = dc041.dc041vlr95;
		dc041vlr96 = dc041.dc041vlr96;
		dc041vlr97 = dc041.dc041vlr97;
		dc041vlr98 = dc041.dc041vlr98;
		dc041vlr99 = dc041.dc041vlr99;
		dc041vlr100 = dc041.dc041vlr100;
		dc041vlr101 = dc041.dc041vlr101;
		dc041vlr102 = dc041.dc041vlr102;
		dc041vlr103 = dc041.dc041vlr103;
		dc041vlr104 = dc041.dc041vlr104;
		dc041vlr105 = dc041.dc041vlr105;
		dc041vlr106 = dc041.dc041vlr106;
		dc041vlr107 = dc041.dc041vlr107;
		dc041vlr108 = dc041.dc041vlr108;
		dc041vlr109 = dc041.dc041vlr109;
		dc041vlr110 = dc041.dc041vlr110;
		dc041vlr111 = dc041.dc041vlr111;
		dc041vlr112 = dc041.dc041vlr112;
		dc041vlr113 = dc041.dc041vlr113;
		dc041vlr114 = dc041.dc041vlr114;
		dc041vlr115 = dc041.dc041vlr115;
		dc041vlr116 = dc041.dc041vlr116;
		dc041vlr117 = dc041.dc041vlr117;
		dc041vlr118 = dc041.dc041vlr118;
		dc041vlr119 = dc041.dc041vlr119;
		dc041vlr120 = dc041.dc041vlr120;
		dc041vlr121 = dc041.dc041vlr121;
		dc041vlr122 = dc041.dc041vlr122;
		dc041vlr123 = dc041.dc041vlr123;
		dc041vlr124 = dc041.dc041vlr124;
		dc041vlr125 = dc041.dc041vlr125;
		dc041vlr126 = dc041.dc041vlr126;
		dc041vlr127 = dc041.dc041vlr127;
		dc041vlr128 = dc041.dc041vlr128;
		dc041vlr129 = dc041.dc041vlr129;
		// Custom field values are copied by name from origem, with the same false flag used in
		// ormQueryCreate.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(), dc041.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}

	}

	/**
	 * Builds the value array in propriedades order for writing the row; it reads through the
	 * getters, so a lazy instance is loaded first.
	 */
	@Override
	public Object[] ormGetValores() {
		// Sized by ormGetPropriedades, which includes the custom fields when there are any; the
		// custom loop below writes slots 137 onward and needs the grouped array to be at least 137
		// plus the custom count long.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = this.getDc041id();
		valores[1] = this.getDc041versao();
		// Links are written as their keys: a Dc04 whose key is 42 puts 42 in slot 2, and a null
		// link puts null.
		valores[2] = this.getDc04() == null ? null : this.getDc04().getValorId();
		valores[3] = this.getDc041seq();
		// Same rule for Ab50: slot 4, the dc041item column, receives the link's key or null.
		valores[4] = this.getAb50() == null ? null : this.getAb50().getValorId();
		valores[5] = this.getDc041descr();
		valores[6] = this.getDc041umv();
		// Numeric values go into slots 7 to 136 as the Decimal objects themselves.
		valores[7] = this.getDc041vlr0();
		valores[8] = this.getDc041vlr1();
		valores[9] = this.getDc041vlr2();
		valores[10] = this.getDc041vlr3();
		valores[11] = this.getDc041vlr4();
		valores[12] = this.getDc041vlr5();
		valores[13] = this.getDc041vlr6();
		valores[14] = this.getDc041vlr7();
		valores[15] = this.getDc041vlr8();
		valores[16] = this.getDc041vlr9();
		valores[17] = this.getDc041vlr10();
		valores[18] = this.getDc041vlr11();
		valores[19] = this.getDc041vlr12();
		valores[20] = this.getDc041vlr13();
		valores[21] = this.getDc041vlr14();
		valores[22] = this.getDc041vlr15();
		valores[23] = this.getDc041vlr16();
		valores[24] = this.getDc041vlr17();
		valores[25] = this.getDc041vlr18();
		valores[26] = this.getDc041vlr19();
		valores[27] = this.getDc041vlr20();
		valores[28] = this.getDc041vlr21();
		valores[29] = this.getDc041vlr22();
		valores[30] = this.getDc041vlr23();
		valores[31] = this.getDc041vlr24();
		valores[32] = this.getDc041vlr25();
		valores[33] = this.getDc041vlr26();
		valores[34] = this.getDc041vlr27();
		valores[35] = this.getDc041vlr28();
		valores[36] = this.getDc041vlr29();
		valores[37] = this.getDc041vlr30();
		valores[38] = this.getDc041vlr31();
		valores[39] = this.getDc041vlr32();
		valores[40] = this.getDc041vlr33();
		valores[41] = this.getDc041vlr34();
		valores[42] = this.getDc041vlr35();
		valores[43] = this.getDc041vlr36();
		valores[44] = this.getDc041vlr37();
		valores[45] = this.getDc041vlr38();
		valores[46] = this.getDc041vlr39();
		valores[47] = this.getDc041vlr40();
		valores[48] = this.getDc041vlr41();
		valores[49] = this.getDc041vlr42();
		valores[50] = this.getDc041vlr43();
		valores[51] = this.getDc041vlr44();
		valores[52] = this.getDc041vlr45();
		valores[53] = this.getDc041vlr46();
		valores[54] = this.getDc041vlr47();
		valores[55] = this.getDc041vlr48();
		valores[56] = this.getDc041vlr49();
		valores[57] = this.getDc041vlr50();
		valores[58] = this.getDc041vlr51();
		valores[59] = this.getDc041vlr52();
		valores[60] = this.getDc041vlr53();
		valores[61] = this.getDc041vlr54();
		valores[62] = this.getDc041vlr55();
		valores[63] = this.getDc041vlr56();
		valores[64] = this.getDc041vlr57();
		valores[65] = this.getDc041vlr58();
		valores[66] = this.getDc041vlr59();
		valores[67] = this.getDc041vlr60();
		valores[68] = this.getDc041vlr61();
		valores[69] = this.getDc041vlr62();
		valores[70] = this.getDc041vlr63();
		valores[71] = this.getDc041vlr64();
		valores[72] = this.getDc041vlr65();
		valores[73] = this.getDc041vlr66();
		valores[74] = this.getDc041vlr67();
		valores[75] = this.getDc041vlr68();
		valores[76] = this.getDc041vlr69();
		valores[77] = this.getDc041vlr70();
		valores[78] = this.getDc041vlr71();
		valores[79] = this.getDc041vlr72();
		valores[80] = this.getDc041vlr73();
		valores[81] = this.getDc041vlr74();
		valores[82] = this.getDc041vlr75();
		valores[83] = this.getDc041vlr76();
		valores[84] = this.getDc041vlr77();
		valores[85] = this.getDc041vlr78();
		valores[86] = this.getDc041vlr79();
		valores[87] = this.getDc041vlr80();
		valores[88] = this.getDc041vlr81();
		valores[89] = this.getDc041vlr82();
		valores[90] = this.getDc041vlr83();
		valores[91] = this.getDc041vlr84();
		valores[92] = this.getDc041vlr85();
		valores[93] = this.getDc041vlr86();
		valores[94] = this.getDc041vlr87();
		valores[95] = this.getDc041vlr88();
		valores[96] = this.getDc041vlr89();
		valores[97] = this.getDc041vlr90();
		valores[98] = this.getDc041vlr91();
		valores[99] = this.getDc041vlr92();
		valores[100] = this.getDc041vlr93();
		valores[101] = this.getDc041vlr94();
		valores[102] = this.getDc041vlr95();
		valores[103] = this.getDc041vlr96();
		valores[104] = this.getDc041vlr97();
		valores[105] = this.getDc041vlr98();
		valores[106] = this.getDc041vlr99();
		valores[107] = this.getDc041vlr100();
		valores[108] = this.getDc041vlr101();
		valores[109] = this.getDc041vlr102();
		valores[110] = this.getDc041vlr103();
		valores[111] = this.getDc041vlr104();
		valores[112] = this.getDc041vlr105();
		valores[113] = this.getDc041vlr106();
		valores[114] = this.getDc041vlr107();
		valores[115] = this.getDc041vlr108();
		valores[116] = this.getDc041vlr109();
		valores[117] = this.getDc041vlr110();
		valores[118] = this.getDc041vlr111();
		valores[119] = this.getDc041vlr112();
		valores[120] = this.getDc041vlr113();
		valores[121] = this.getDc041vlr114();
		valores[122] = this.getDc041vlr115();
		valores[123] = this.getDc041vlr116();
		valores[124] = this.getDc041vlr117();
		valores[125] = this.getDc041vlr118();
		valores[126] = this.getDc041vlr119();
		valores[127] = this.getDc041vlr120();
		valores[128] = this.getDc041vlr121();
		valores[129] = this.getDc041vlr122();
		valores[130] = this.getDc041vlr123();
		valores[131] = this.getDc041vlr124();
		valores[132] = this.getDc041vlr125();
		valores[133] = this.getDc041vlr126();
		valores[134] = this.getDc041vlr127();
		valores[135] = this.getDc041vlr128();
		valores[136] = this.getDc041vlr129();

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// Custom values take slots 137 onward, matching the columns ormQueryCreate reads
				// them from.
				valores[137 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}

		// The returned array lines up with ormGetPropriedades entry by entry.
		return valores;

	}

	/* Metodos exigidos pelo EntidadeMultitec */

	@Override
	public String getCampoId() {
		// Name of the key column, which is slot 0 of propriedades.
		return "dc041id";
	}

	@Override
	public Long getValorId() {
		// Returns the field without a lazy load, like getDc041id; every setter uses this to decide
		// whether to report a change.
		return dc041id;
	}

	@Override
	public void ormSetValorId(Long id) {
		// Assigns the key with neither the lazy load nor the change report, the same as
		// setDc041id.
		dc041id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		// Version column name, matching slot 1 of propriedades.
		return "dc041versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a lazy instance is loaded first and a differing version on a
		// record with a key is reported with index 2.
		setDc041versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field without a lazy load and unboxes it, so a null version throws
		// NullPointerException, and a not-yet-loaded instance returns the field's current value, 1
		// from the constructor.
		return dc041versao.intValue();
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields present, criaPropriedadesAgrupadas builds the combined list; only
		// null is checked, so an empty custom array still takes that path.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null)
			return criaPropriedadesAgrupadas(propriedades);
		// Without custom fields the shared propriedades array itself is returned.
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		// Fixed sequence name handed to the framework.
		return "dc_sequence";
	}

	@Override
	public int ormGetIndexId(int offset) {
		// The key is the first column, so its index is the offset itself; with offset 5 it returns
		// 5.
		return 0 + offset;
	}

	/* Metodos referentes aos joins */

	private List<Relacionamento> criaRelacionamentos() {
		// Capacity 2 matches the two joins added below.
		List<Relacionamento> joins = new ArrayList<>(2);
		try {
			Relacionamento join;
			join = new Relacionamento();
			// Join de Dc04
			join = new Relacionamento();
			// Join named dc04 pairs this entity's dc041doc column with dc04id on Dc04 and stores
			// setDc04 as its method.
			join.setJoinName("dc04");
			join.setEntidadeDoParametro(new Dc04());
			join.setColunaObjeto("dc041doc");
			join.setColunaParametro("dc04id");
			// getMethod needs the exact parameter type, which is why setDc04 takes Dc04Base;
			// looking it up on the runtime class still finds this public inherited method in
			// subclasses.
			join.setMetodo(this.getClass().getMethod("setDc04", new Class[] { Dc04Base.class }));
			joins.add(join);
			// Join de Ab50
			join = new Relacionamento();
			// Join named ab50 pairs dc041item with ab50id on Ab50 and stores setAb50 as its
			// method.
			join.setJoinName("ab50");
			join.setEntidadeDoParametro(new Ab50());
			join.setColunaObjeto("dc041item");
			join.setColunaParametro("ab50id");
			join.setMetodo(this.getClass().getMethod("setAb50", new Class[] { Ab50Base.class }));
			joins.add(join);
			// Returned unmodifiable, so callers cannot change the cached list; a new join has to
			// be added in this method.
			return Collections.unmodifiableList(joins);
		} catch (Exception e) {
			// A failed reflection lookup, such as a renamed or retyped setter, surfaces as an
			// unchecked RuntimeException on the first relationship call.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built on first use and kept per instance, so later calls return the same list.
		if (joins == null)
			joins = criaRelacionamentos();
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Returns null rather than an empty list, so callers have to check for null.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String apelido) throws Exception {
		// Builds the cache here too, so this method works even if ormGetAllRelacionamentos was
		// never called.
		if (joins == null)
			joins = criaRelacionamentos();
		// The name match ignores case, so DC04 and dc04 both find the first join; an unknown name
		// or a null name returns null.
		for (Relacionamento join : joins)
			if (join.getJoinName().equalsIgnoreCase(apelido))
				return join;
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = criaRelacionamentos();
		// A new mutable list is built on each call, holding only joins whose isCascadeJoin is
		// true; criaRelacionamentos never sets a cascade flag, so the result rests on
		// Relacionamento's default.
		List<Relacionamento> joinsL = new ArrayList<>();
		for (Relacionamento join : joins)
			if (join.isCascadeJoin())
				joinsL.add(join);
		return joinsL;
	}

	/**
	 * Equal means the same class, the same Dc04 key and the same dc041seq; the key, version and
	 * every other column are ignored, so two instances with Dc04 key 15 and seq 3 are equal even
	 * with different keys of their own.
	 */
	@Override
	public boolean equals(Object obj) {
		// Loads this instance so dc04 and dc041seq hold stored values; the other instance is read
		// through its getters, which load it if needed.
		if (isLazy())
			loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		// Exact class match, so instances of different subclasses are never equal.
		if (getClass() != obj.getClass())
			return false;
		// After the class check obj is of this same runtime class, and the cast expects that class
		// to be Dc041.
		Dc041 other = (Dc041) obj;
		// A null link equals only a null link, a link with a null key equals only a link with a
		// null key, and otherwise the keys are compared with equals.
		if (dc04 == null) {
			if (other.getDc04() != null)
				return false;
		} else if (other.getDc04() == null)
			return false;
		else if (dc04.getValorId() == null) {
			if (other.getDc04().getValorId() != null)
				return false;
		} else if (!dc04.getValorId().equals(other.getDc04().getValorId()))
			return false;
		// Null sequences match each other; otherwise Integer equals compares the values.
		if (dc041seq == null) {
			if (other.getDc041seq() != null)
				return false;
		} else if (!dc041seq.equals(other.getDc041seq()))
			return false;
		return true;
	}

	/**
	 * Concatenates the Dc04 key and seq as text and hashes that string; key 15 with seq 3 hashes
	 * "153", and equal instances share it because equals compares the same two values. Key 1 with
	 * seq 53 also gives "153", which is only a collision.
	 */
	@Override
	public int hashCode() {
		// Loads first so the hash comes from stored values rather than the empty fields of a lazy
		// instance.
		if (isLazy())
			loadLazy();
		StringBuffer hash = new StringBuffer("");
		// A missing link and a link without a key both contribute an empty string.
		hash.append((dc04 == null || dc04.getValorId() == null) ? "" : dc04.getValorId());
		hash.append((dc041seq == null) ? "" : dc041seq);
		return hash.toString().hashCode();
	}

	/**
	 * Lists name=value pairs joined by semicolons, such as
	 * dc041id=7;dc041versao=1;dc041doc=15;..., with names taken from propriedades and values from
	 * ormGetValores, so links show their keys.
	 */
	@Override
	public String toString() {
		if (isLazy())
			loadLazy();
		int i = 0;
		StringBuilder valor = new StringBuilder();
		Object[] valores = ormGetValores();
		// Iterates only the fixed propriedades, so custom-field values in valores from slot 137 on
		// are left out.
		for (PropriedadeVO propriedadeVO : propriedades) {
			if (i != 0)
				valor.append(";");
			valor.append(propriedadeVO.getNome()).append("=").append(valores[i]);
			i++;
		}
		return valor.toString();
	}

	/**
	 * Accepts every state and never throws ValidacaoCadastroException.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
		// Sem validacões

	}

}
