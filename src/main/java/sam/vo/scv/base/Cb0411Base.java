/*
 * Maps one row of a table with 148 fixed columns, plus any custom fields, onto an EntidadeMultitec
 * subclass and back again. ormQueryCreate fills the fields from a result set in the order of the
 * propriedades array, and ormGetValores turns them back into an array in that same order. Every
 * setter except setCb0411id reports a change by the column's one-based position in that array, but
 * only once the record has an id. An instance built as lazy holds only its id until a getter,
 * setter, equals, hashCode or toString calls loadLazy, which fetches the full record through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Four reference columns are described
 * as joins, which are built once per instance and cached in joins. All of these methods share the
 * column order, so adding or moving a column means changing each of them together.
 */
package sam.vo.scv.base;

import java.sql.Time;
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
import sam.vo.cadastro.Aa30;
import sam.vo.cas.base.Aa30Base;
import cadastro.Ab31;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab31Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.scv.Cb041;
import sam.vo.scv.Cb0411;

public abstract class Cb0411Base extends EntidadeMultitec {

	/**
	 * Column list in the order every other method relies on: ormQueryCreate reads columns in this
	 * order, ormGetValores fills slots 0 to 147 in it, setters report one-based positions into it,
	 * and toString walks it. It holds 148 entries, 18 named columns followed by cb0411vlr0 to
	 * cb0411vlr129. The reference columns cb0411itemoc, cb0411ent, cb0411condpagto and
	 * cb0411useraprov hold the ids of the cb041, ab80, ab31 and aa30 objects. The DOUBLE columns
	 * map to Decimal fields. Because this is an instance field, each object builds its own array.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {

	new PropriedadeVO("cb0411id",java.sql.Types.BIGINT),
	new PropriedadeVO("cb0411versao",java.sql.Types.INTEGER),
	new PropriedadeVO("cb0411itemoc",java.sql.Types.BIGINT),
	new PropriedadeVO("cb0411ent",java.sql.Types.BIGINT),
	new PropriedadeVO("cb0411contato",java.sql.Types.VARCHAR),
	new PropriedadeVO("cb0411condpagto",java.sql.Types.BIGINT),
	new PropriedadeVO("cb0411descr",java.sql.Types.VARCHAR),
	new PropriedadeVO("cb0411espec",java.sql.Types.VARCHAR),
	new PropriedadeVO("cb0411dias",java.sql.Types.INTEGER),
	new PropriedadeVO("cb0411data",java.sql.Types.DATE),
	new PropriedadeVO("cb0411vcto",java.sql.Types.DATE),
	new PropriedadeVO("cb0411unitumu",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411aprov",java.sql.Types.INTEGER),
	new PropriedadeVO("cb0411useraprov",java.sql.Types.BIGINT),
	new PropriedadeVO("cb0411dtaprov",java.sql.Types.DATE),
	new PropriedadeVO("cb0411hraprov",java.sql.Types.TIME),
	new PropriedadeVO("cb0411umc",java.sql.Types.VARCHAR),
	new PropriedadeVO("cb0411obs",java.sql.Types.VARCHAR),
	new PropriedadeVO("cb0411vlr0",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr1",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr2",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr3",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr4",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr5",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr6",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr7",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr8",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr9",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr10",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr11",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr12",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr13",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr14",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr15",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr16",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr17",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr18",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr19",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr20",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr21",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr22",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr23",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr24",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr25",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr26",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr27",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr28",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr29",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr30",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr31",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr32",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr33",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr34",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr35",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr36",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr37",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr38",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr39",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr40",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr41",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr42",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr43",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr44",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr45",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr46",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr47",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr48",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr49",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr50",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr51",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr52",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr53",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr54",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr55",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr56",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr57",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr58",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr59",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr60",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr61",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr62",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr63",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr64",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr65",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr66",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr67",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr68",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr69",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr70",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr71",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr72",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr73",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr74",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr75",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr76",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr77",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr78",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr79",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr80",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr81",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr82",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr83",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr84",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr85",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr86",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr87",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr88",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr89",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr90",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr91",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr92",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr93",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr94",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr95",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr96",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr97",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr98",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr99",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr100",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr101",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr102",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr103",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr104",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr105",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr106",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr107",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr108",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr109",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr110",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr111",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr112",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr113",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr114",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr115",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr116",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr117",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr118",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr119",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr120",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr121",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr122",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr123",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr124",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr125",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr126",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr127",java.sql.Types.DOUBLE),
	new PropriedadeVO("cb0411vlr128",java.sql.Types.DOUBLE),
    new PropriedadeVO("cb0411vlr129",java.sql.Types.DOUBLE),

	};

	/**
	 * Join descriptions built by criaRelacionamentos on first use and reused after that. The field
	 * stays null until ormGetAllRelacionamentos, ormGetRelacionamentoByName or
	 * ormGetRelacionamentosCascade is first called.
	 */
	private List< Relacionamento > joins;

	// #region Atributos;

	protected Long cb0411id;
	/**
	 * The constructor sets this to 1, and ormGetValorVersao unboxes it, so it must not be null
	 * when that method runs.
	 */
	protected Integer cb0411versao;
	/**
	 * Held as an object but stored as its id in column cb0411itemoc. ormQueryCreate creates it as
	 * a lazy Cb041 from that id.
	 */
	protected Cb041 cb041;
	/**
	 * Held as an object but stored as its id in column cb0411ent, at position 4.
	 */
	protected Ab80 ab80;
	protected String cb0411contato;
	/**
	 * Held as an object but stored as its id in column cb0411condpagto, at position 6.
	 */
	protected Ab31 ab31;
	protected String cb0411descr;
	protected String cb0411espec;
	protected Integer cb0411dias;
	protected Date cb0411data;
	protected Date cb0411vcto;
	/**
	 * A Decimal, although the column is declared DOUBLE. The same holds for cb0411vlr0 to
	 * cb0411vlr129.
	 */
	protected Decimal cb0411unitumu;
	protected Integer cb0411aprov;
	/**
	 * Stored as its id in column cb0411useraprov. This is the only reference that ormQueryCreate
	 * leaves null when the column has no id.
	 */
	protected Aa30 aa30;
	protected Date cb0411dtaprov;
	/**
	 * Already a java.sql.Time, so ormGetValores passes it on as is, while the Date fields are
	 * converted there.
	 */
	protected Time cb0411hraprov;
	protected String cb0411umc;
	protected String cb0411obs;
	/**
	 * cb0411vlr0 to cb0411vlr129 occupy positions 19 to 148 of propriedades, so vlrK sits at array
	 * index 18+K; for example, cb0411vlr10 is at index 28.
	 */
	protected Decimal cb0411vlr0;
	protected Decimal cb0411vlr1;
	protected Decimal cb0411vlr2;
	protected Decimal cb0411vlr3;
	protected Decimal cb0411vlr4;
	protected Decimal cb0411vlr5;
	protected Decimal cb0411vlr6;
	protected Decimal cb0411vlr7;
	protected Decimal cb0411vlr8;
	protected Decimal cb0411vlr9;
	protected Decimal cb0411vlr10;
	protected Decimal cb0411vlr11;
	protected Decimal cb0411vlr12;
	protected Decimal cb0411vlr13;
	protected Decimal cb0411vlr14;
	protected Decimal cb0411vlr15;
	protected Decimal cb0411vlr16;
	protected Decimal cb0411vlr17;
	protected Decimal cb0411vlr18;
	protected Decimal cb0411vlr19;
	protected Decimal cb0411vlr20;
	protected Decimal cb0411vlr21;
	protected Decimal cb0411vlr22;
	protected Decimal cb0411vlr23;
	protected Decimal cb0411vlr24;
	protected Decimal cb0411vlr25;
	protected Decimal cb0411vlr26;
	protected Decimal cb0411vlr27;
	protected Decimal cb0411vlr28;
	protected Decimal cb0411vlr29;
	protected Decimal cb0411vlr30;
	protected Decimal cb0411vlr31;
	protected Decimal cb0411vlr32;
	protected Decimal cb0411vlr33;
	protected Decimal cb0411vlr34;
	protected Decimal cb0411vlr35;
	protected Decimal cb0411vlr36;
	protected Decimal cb0411vlr37;
	protected Decimal cb0411vlr38;
	protected Decimal cb0411vlr39;
	protected Decimal cb0411vlr40;
	protected Decimal cb0411vlr41;
	protected Decimal cb0411vlr42;
	protected Decimal cb0411vlr43;
	protected Decimal cb0411vlr44;
	protected Decimal cb0411vlr45;
	protected Decimal cb0411vlr46;
	protected Decimal cb0411vlr47;
	protected Decimal cb0411vlr48;
	protected Decimal cb0411vlr49;
	protected Decimal cb0411vlr50;
	protected Decimal cb0411vlr51;
	protected Decimal cb0411vlr52;
	protected Decimal cb0411vlr53;
	protected Decimal cb0411vlr54;
	protected Decimal cb0411vlr55;
	protected Decimal cb0411vlr56;
	protected Decimal cb0411vlr57;
	protected Decimal cb0411vlr58;
	protected Decimal cb0411vlr59;
	protected Decimal cb0411vlr60;
	protected Decimal cb0411vlr61;
	protected Decimal cb0411vlr62;
	protected Decimal cb0411vlr63;
	protected Decimal cb0411vlr64;
	protected Decimal cb0411vlr65;
	protected Decimal cb0411vlr66;
	protected Decimal cb0411vlr67;
	protected Decimal cb0411vlr68;
	protected Decimal cb0411vlr69;
	protected Decimal cb0411vlr70;
	protected Decimal cb0411vlr71;
	protected Decimal cb0411vlr72;
	protected Decimal cb0411vlr73;
	protected Decimal cb0411vlr74;
	protected Decimal cb0411vlr75;
	protected Decimal cb0411vlr76;
	protected Decimal cb0411vlr77;
	protected Decimal cb0411vlr78;
	protected Decimal cb0411vlr79;
	protected Decimal cb0411vlr80;
	protected Decimal cb0411vlr81;
	protected Decimal cb0411vlr82;
	protected Decimal cb0411vlr83;
	protected Decimal cb0411vlr84;
	protected Decimal cb0411vlr85;
	protected Decimal cb0411vlr86;
	protected Decimal cb0411vlr87;
	protected Decimal cb0411vlr88;
	protected Decimal cb0411vlr89;
	protected Decimal cb0411vlr90;
	protected Decimal cb0411vlr91;
	protected Decimal cb0411vlr92;
	protected Decimal cb0411vlr93;
	protected Decimal cb0411vlr94;
	protected Decimal cb0411vlr95;
	protected Decimal cb0411vlr96;
	protected Decimal cb0411vlr97;
	protected Decimal cb0411vlr98;
	protected Decimal cb0411vlr99;
	protected Decimal cb0411vlr100;
	protected Decimal cb0411vlr101;
	protected Decimal cb0411vlr102;
	protected Decimal cb0411vlr103;
	protected Decimal cb0411vlr104;
	protected Decimal cb0411vlr105;
	protected Decimal cb0411vlr106;
	protected Decimal cb0411vlr107;
	protected Decimal cb0411vlr108;
	protected Decimal cb0411vlr109;
	protected Decimal cb0411vlr110;
	protected Decimal cb0411vlr111;
	protected Decimal cb0411vlr112;
	protected Decimal cb0411vlr113;
	protected Decimal cb0411vlr114;
	protected Decimal cb0411vlr115;
	protected Decimal cb0411vlr116;
	protected Decimal cb0411vlr117;
	protected Decimal cb0411vlr118;
	protected Decimal cb0411vlr119;
	protected Decimal cb0411vlr120;
	protected Decimal cb0411vlr121;
	protected Decimal cb0411vlr122;
	protected Decimal cb0411vlr123;
	protected Decimal cb0411vlr124;
	protected Decimal cb0411vlr125;
	protected Decimal cb0411vlr126;
	protected Decimal cb0411vlr127;
	protected Decimal cb0411vlr128;
	protected Decimal cb0411vlr129;

	

	// #endregion

	



	public Cb0411Base(Long pid, boolean pisLazy) {
		// pisLazy goes to the superclass. The getters and setters check isLazy() before touching
		// any field, except getCb0411id and setCb0411id, which never load.
		super(pisLazy);
		// The id is stored even for a lazy instance because loadLazy fetches the record by
		// getValorId, which returns this field.
		cb0411id = pid;
		// New records start at version 1. A lazy load through ormDuplicarLazy or a read through
		// ormQueryCreate replaces this with the stored value.
		cb0411versao = 1;
		
		
	}

	

	

	// #region Getters and Setters;

	public Long getCb0411id() {
		// Returns the id without loading, so a lazy instance can report its id without a database
		// read.
		return this.cb0411id;
	}

	public void setCb0411id(Long pCb0411id) {
		// Assigns directly, with no lazy load and no change report. On a lazy instance this
		// changes which record loadLazy will fetch later.
		this.cb0411id = pCb0411id;
	}

	public Integer getCb0411versao() {
		// Each getter loads first, so a lazy instance never hands out the empty value of a field
		// that has not been filled yet.
		if(isLazy()) loadLazy();
		return this.cb0411versao;
	}

	public void setCb0411versao(Integer pCb0411versao) {
		// Loading before the comparison matters for two reasons: the comparison needs the stored
		// value, and a later loadLazy would otherwise overwrite the new value through
		// ormDuplicarLazy.
		if(isLazy()) loadLazy();
		
		// A change is reported only when the record already has an id and isEquals finds that the
		// values differ. A record without an id reports nothing.
		if (getValorId() != null && !isEquals(this.cb0411versao, pCb0411versao)) {
			// Position 2 is cb0411versao's one-based slot in propriedades. Each setter passes its
			// own column's position, which must stay in step with that array.
			informeAlteracao(2);
		}
		

		// The assignment comes after the report so that the comparison above still sees the old
		// value.
		this.cb0411versao = pCb0411versao;
	}

	public Cb041 getCb041() {
		if(isLazy()) loadLazy();
		return this.cb041;
	}

	public void setCb041(Cb041Base pCb041) {
		if(isLazy()) loadLazy();
		
		// isEquals receives the Cb041Base argument before it is cast.
		if (getValorId() != null && !isEquals(this.cb041, pCb041)) {
			// Position 3 is column cb0411itemoc, which stores the id of this referenced object.
			informeAlteracao(3);
		}
		

		// The argument must be a Cb041 or null. Any other Cb041Base subtype fails this cast with
		// ClassCastException, after the change has already been reported.
		this.cb041 = (Cb041) pCb041;
	}

	public Ab80 getAb80() {
		if(isLazy()) loadLazy();
		return this.ab80;
	}

	public void setAb80(Ab80Base pAb80) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.ab80, pAb80)) {
			// Position 4 is column cb0411ent, which stores the id of the Ab80 object.
			informeAlteracao(4);
		}
		

		// The same cast rule as setCb041 applies: only an Ab80 or null passes.
		this.ab80 = (Ab80) pAb80;
	}

	public String getCb0411contato() {
		if(isLazy()) loadLazy();
		return this.cb0411contato;
	}

	public void setCb0411contato(String pCb0411contato) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411contato, pCb0411contato)) {
			// Position 5 is cb0411contato's one-based slot in propriedades.
			informeAlteracao(5);
		}
		

		this.cb0411contato = pCb0411contato;
	}

	public Ab31 getAb31() {
		if(isLazy()) loadLazy();
		return this.ab31;
	}

	public void setAb31(Ab31Base pAb31) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.ab31, pAb31)) {
			// Position 6 is column cb0411condpagto, which stores the id of the Ab31 object.
			informeAlteracao(6);
		}
		

		// Only an Ab31 or null passes this cast.
		this.ab31 = (Ab31) pAb31;
	}

	public String getCb0411descr() {
		if(isLazy()) loadLazy();
		return this.cb0411descr;
	}

	public void setCb0411descr(String pCb0411descr) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411descr, pCb0411descr)) {
			// Position 7 is cb0411descr's one-based slot in propriedades.
			informeAlteracao(7);
		}
		

		this.cb0411descr = pCb0411descr;
	}

	public String getCb0411espec() {
		if(isLazy()) loadLazy();
		return this.cb0411espec;
	}

	public void setCb0411espec(String pCb0411espec) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411espec, pCb0411espec)) {
			// Position 8 is cb0411espec's one-based slot in propriedades.
			informeAlteracao(8);
		}
		

		this.cb0411espec = pCb0411espec;
	}

	public Integer getCb0411dias() {
		if(isLazy()) loadLazy();
		return this.cb0411dias;
	}

	public void setCb0411dias(Integer pCb0411dias) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411dias, pCb0411dias)) {
			// Position 9 is cb0411dias's one-based slot in propriedades.
			informeAlteracao(9);
		}
		

		this.cb0411dias = pCb0411dias;
	}

	public Date getCb0411data() {
		if(isLazy()) loadLazy();
		return this.cb0411data;
	}

	public void setCb0411data(Date pCb0411data) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411data, pCb0411data)) {
			// Position 10 is cb0411data, a DATE column that ormGetValores fills with a
			// java.sql.Date.
			informeAlteracao(10);
		}
		

		this.cb0411data = pCb0411data;
	}

	public Date getCb0411vcto() {
		if(isLazy()) loadLazy();
		return this.cb0411vcto;
	}

	public void setCb0411vcto(Date pCb0411vcto) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vcto, pCb0411vcto)) {
			// Position 11 is cb0411vcto, which ormGetValores also converts to java.sql.Date.
			informeAlteracao(11);
		}
		

		this.cb0411vcto = pCb0411vcto;
	}

	public Decimal getCb0411unitumu() {
		if(isLazy()) loadLazy();
		return this.cb0411unitumu;
	}

	public void setCb0411unitumu(Decimal pCb0411unitumu) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411unitumu, pCb0411unitumu)) {
			// Position 12 is cb0411unitumu, the first Decimal field mapped to a DOUBLE column.
			informeAlteracao(12);
		}
		

		this.cb0411unitumu = pCb0411unitumu;
	}

	public Integer getCb0411aprov() {
		if(isLazy()) loadLazy();
		return this.cb0411aprov;
	}

	public void setCb0411aprov(Integer pCb0411aprov) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411aprov, pCb0411aprov)) {
			// Position 13 is cb0411aprov's one-based slot in propriedades.
			informeAlteracao(13);
		}
		

		this.cb0411aprov = pCb0411aprov;
	}

	public Aa30 getAa30() {
		if(isLazy()) loadLazy();
		return this.aa30;
	}

	public void setAa30(Aa30Base pAa30) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.aa30, pAa30)) {
			// Position 14 is column cb0411useraprov, which stores the id of the Aa30 object.
			informeAlteracao(14);
		}
		

		// Only an Aa30 or null passes this cast.
		this.aa30 = (Aa30) pAa30;
	}

	public Date getCb0411dtaprov() {
		if(isLazy()) loadLazy();
		return this.cb0411dtaprov;
	}

	public void setCb0411dtaprov(Date pCb0411dtaprov) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411dtaprov, pCb0411dtaprov)) {
			// Position 15 is cb0411dtaprov's one-based slot in propriedades.
			informeAlteracao(15);
		}
		

		this.cb0411dtaprov = pCb0411dtaprov;
	}

	public Time getCb0411hraprov() {
		if(isLazy()) loadLazy();
		return this.cb0411hraprov;
	}

	public void setCb0411hraprov(Time pCb0411hraprov) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411hraprov, pCb0411hraprov)) {
			// Position 16 is cb0411hraprov, the only TIME column.
			informeAlteracao(16);
		}
		

		this.cb0411hraprov = pCb0411hraprov;
	}

	public String getCb0411umc() {
		if(isLazy()) loadLazy();
		return this.cb0411umc;
	}

	public void setCb0411umc(String pCb0411umc) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411umc, pCb0411umc)) {
			// Position 17 is cb0411umc's one-based slot in propriedades.
			informeAlteracao(17);
		}
		

		this.cb0411umc = pCb0411umc;
	}

	public String getCb0411obs() {
		if(isLazy()) loadLazy();
		return this.cb0411obs;
	}

	public void setCb0411obs(String pCb0411obs) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411obs, pCb0411obs)) {
			// Position 18 is cb0411obs, the last named column before the value block.
			informeAlteracao(18);
		}
		

		this.cb0411obs = pCb0411obs;
	}

	public Decimal getCb0411vlr0() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr0;
	}

	public void setCb0411vlr0(Decimal pCb0411vlr0) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr0, pCb0411vlr0)) {
			// Position 19 is cb0411vlr0's one-based slot in propriedades; ormGetValores holds it
			// at index 18.
			informeAlteracao(19);
		}
		

		this.cb0411vlr0 = pCb0411vlr0;
	}

	public Decimal getCb0411vlr1() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr1;
	}

	public void setCb0411vlr1(Decimal pCb0411vlr1) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr1, pCb0411vlr1)) {
			// Position 20 is cb0411vlr1's one-based slot; ormGetValores holds it at index 19.
			informeAlteracao(20);
		}
		

		this.cb0411vlr1 = pCb0411vlr1;
	}

	public Decimal getCb0411vlr2() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr2;
	}

	public void setCb0411vlr2(Decimal pCb0411vlr2) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr2, pCb0411vlr2)) {
			// Position 21 is cb0411vlr2's one-based slot; ormGetValores holds it at index 20.
			informeAlteracao(21);
		}
		

		this.cb0411vlr2= pCb0411vlr2;
	}

	public Decimal getCb0411vlr3() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr3;
	}

	public void setCb0411vlr3(Decimal pCb0411vlr3) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr3, pCb0411vlr3)) {
			// Position 22 is cb0411vlr3's one-based slot; ormGetValores holds it at index 21.
			informeAlteracao(22);
		}
		

		this.cb0411vlr3 = pCb0411vlr3;
	}

	public Decimal getCb0411vlr4() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr4;
	}

	public void setCb0411vlr4(Decimal pCb0411vlr4) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr4, pCb0411vlr4)) {
			// Position 23 is cb0411vlr4's one-based slot; ormGetValores holds it at index 22.
			informeAlteracao(23);
		}
		

		this.cb0411vlr4 = pCb0411vlr4;
	}

	public Decimal getCb0411vlr5() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr5;
	}

	public void setCb0411vlr5(Decimal pCb0411vlr5) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr5, pCb0411vlr5)) {
			// Position 24 is cb0411vlr5's one-based slot; ormGetValores holds it at index 23.
			informeAlteracao(24);
		}
		

		this.cb0411vlr5 = pCb0411vlr5;
	}

	public Decimal getCb0411vlr6() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr6;
	}

	public void setCb0411vlr6(Decimal pCb0411vlr6) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr6, pCb0411vlr6)) {
			// Position 25 is cb0411vlr6's one-based slot; ormGetValores holds it at index 24.
			informeAlteracao(25);
		}
		

		this.cb0411vlr6 = pCb0411vlr6;
	}

	public Decimal getCb0411vlr7() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr7;
	}

	public void setCb0411vlr7(Decimal pCb0411vlr7) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr7, pCb0411vlr7)) {
			// Position 26 is cb0411vlr7's one-based slot; ormGetValores holds it at index 25.
			informeAlteracao(26);
		}
		

		this.cb0411vlr7 = pCb0411vlr7;
	}

	public Decimal getCb0411vlr8() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr8;
	}

	public void setCb0411vlr8(Decimal pCb0411vlr8) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr8, pCb0411vlr8)) {
			// Position 27 is cb0411vlr8's one-based slot; ormGetValores holds it at index 26.
			informeAlteracao(27);
		}
		

		this.cb0411vlr8 = pCb0411vlr8;
	}

	public Decimal getCb0411vlr9() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr9;
	}

	public void setCb0411vlr9(Decimal pCb0411vlr9) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr9, pCb0411vlr9)) {
			// Position 28 is cb0411vlr9's one-based slot; ormGetValores holds it at index 27.
			informeAlteracao(28);
		}
		

		this.cb0411vlr9 = pCb0411vlr9;
	}

	public Decimal getCb0411vlr10() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr10;
	}

	public void setCb0411vlr10(Decimal pCb0411vlr10) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr10, pCb0411vlr10)) {
			// Position 29 is cb0411vlr10's one-based slot; ormGetValores holds it at index 28.
			informeAlteracao(29);
		}
		

		this.cb0411vlr10 = pCb0411vlr10;
	}

	public Decimal getCb0411vlr11() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr11;
	}

	public void setCb0411vlr11(Decimal pCb0411vlr11) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr11, pCb0411vlr11)) {
			// Position 30 is cb0411vlr11's one-based slot; ormGetValores holds it at index 29.
			informeAlteracao(30);
		}
		

		this.cb0411vlr11 = pCb0411vlr11;
	}

	public Decimal getCb0411vlr12() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr12;
	}

	public void setCb0411vlr12(Decimal pCb0411vlr12) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr12, pCb0411vlr12)) {
			// Position 31 is cb0411vlr12's one-based slot; ormGetValores holds it at index 30.
			informeAlteracao(31);
		}
		

		this.cb0411vlr12 = pCb0411vlr12;
	}

	public Decimal getCb0411vlr13() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr13;
	}

	public void setCb0411vlr13(Decimal pCb0411vlr13) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr13, pCb0411vlr13)) {
			// Position 32 is cb0411vlr13's one-based slot; ormGetValores holds it at index 31.
			informeAlteracao(32);
		}
		

		this.cb0411vlr13 = pCb0411vlr13;
	}

	public Decimal getCb0411vlr14() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr14;
	}

	public void setCb0411vlr14(Decimal pCb0411vlr14) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr14, pCb0411vlr14)) {
			// Position 33 is cb0411vlr14's one-based slot; ormGetValores holds it at index 32.
			informeAlteracao(33);
		}
		

		this.cb0411vlr14 = pCb0411vlr14;
	}

	public Decimal getCb0411vlr15() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr15;
	}

	public void setCb0411vlr15(Decimal pCb0411vlr15) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr15, pCb0411vlr15)) {
			// Position 34 is cb0411vlr15's one-based slot; ormGetValores holds it at index 33.
			informeAlteracao(34);
		}
		

		this.cb0411vlr15 = pCb0411vlr15;
	}

	public Decimal getCb0411vlr16() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr16;
	}

	public void setCb0411vlr16(Decimal pCb0411vlr16) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr16, pCb0411vlr16)) {
			// Position 35 is cb0411vlr16's one-based slot; ormGetValores holds it at index 34.
			informeAlteracao(35);
		}
		

		this.cb0411vlr16 = pCb0411vlr16;
	}

	public Decimal getCb0411vlr17() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr17;
	}

	public void setCb0411vlr17(Decimal pCb0411vlr17) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr17, pCb0411vlr17)) {
			// Position 36 is cb0411vlr17's one-based slot; ormGetValores holds it at index 35.
			informeAlteracao(36);
		}
		

		this.cb0411vlr17 = pCb0411vlr17;
	}

	public Decimal getCb0411vlr18() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr18;
	}

	public void setCb0411vlr18(Decimal pCb0411vlr18) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr18, pCb0411vlr18)) {
			// Position 37 is cb0411vlr18's one-based slot; ormGetValores holds it at index 36.
			informeAlteracao(37);
		}
		

		this.cb0411vlr18 = pCb0411vlr18;
	}

	public Decimal getCb0411vlr19() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr19;
	}

	public void setCb0411vlr19(Decimal pCb0411vlr19) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr19, pCb0411vlr19)) {
			// Position 38 is cb0411vlr19's one-based slot; ormGetValores holds it at index 37.
			informeAlteracao(38);
		}
		

		this.cb0411vlr19 = pCb0411vlr19;
	}

	public Decimal getCb0411vlr20() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr20;
	}

	public void setCb0411vlr20(Decimal pCb0411vlr20) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr20, pCb0411vlr20)) {
			// Position 39 is cb0411vlr20's one-based slot; ormGetValores holds it at index 38.
			informeAlteracao(39);
		}
		

		this.cb0411vlr20 = pCb0411vlr20;
	}

	public Decimal getCb0411vlr21() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr21;
	}

	public void setCb0411vlr21(Decimal pCb0411vlr21) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr21, pCb0411vlr21)) {
			// Position 40 is cb0411vlr21's one-based slot; ormGetValores holds it at index 39.
			informeAlteracao(40);
		}
		

		this.cb0411vlr21 = pCb0411vlr21;
	}

	public Decimal getCb0411vlr22() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr22;
	}

	public void setCb0411vlr22(Decimal pCb0411vlr22) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr22, pCb0411vlr22)) {
			// Position 41 is cb0411vlr22's one-based slot; ormGetValores holds it at index 40.
			informeAlteracao(41);
		}
		

		this.cb0411vlr22 = pCb0411vlr22;
	}

	public Decimal getCb0411vlr23() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr23;
	}

	public void setCb0411vlr23(Decimal pCb0411vlr23) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr23, pCb0411vlr23)) {
			// Position 42 is cb0411vlr23's one-based slot; ormGetValores holds it at index 41.
			informeAlteracao(42);
		}
		

		this.cb0411vlr23 = pCb0411vlr23;
	}

	public Decimal getCb0411vlr24() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr24;
	}

	public void setCb0411vlr24(Decimal pCb0411vlr24) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr24, pCb0411vlr24)) {
			// Position 43 is cb0411vlr24's one-based slot; ormGetValores holds it at index 42.
			informeAlteracao(43);
		}
		

		this.cb0411vlr24 = pCb0411vlr24;
	}

	public Decimal getCb0411vlr25() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr25;
	}

	public void setCb0411vlr25(Decimal pCb0411vlr25) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr25, pCb0411vlr25)) {
			// Position 44 is cb0411vlr25's one-based slot; ormGetValores holds it at index 43.
			informeAlteracao(44);
		}
		

		this.cb0411vlr25 = pCb0411vlr25;
	}

	public Decimal getCb0411vlr26() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr26;
	}

	public void setCb0411vlr26(Decimal pCb0411vlr26) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr26, pCb0411vlr26)) {
			// Position 45 is cb0411vlr26's one-based slot; ormGetValores holds it at index 44.
			informeAlteracao(45);
		}
		

		this.cb0411vlr26 = pCb0411vlr26;
	}

	public Decimal getCb0411vlr27() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr27;
	}

	public void setCb0411vlr27(Decimal pCb0411vlr27) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr27, pCb0411vlr27)) {
			// Position 46 is cb0411vlr27's one-based slot; ormGetValores holds it at index 45.
			informeAlteracao(46);
		}
		

		this.cb0411vlr27 = pCb0411vlr27;
	}

	public Decimal getCb0411vlr28() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr28;
	}

	public void setCb0411vlr28(Decimal pCb0411vlr28) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr28, pCb0411vlr28)) {
			// Position 47 is cb0411vlr28's one-based slot; ormGetValores holds it at index 46.
			informeAlteracao(47);
		}
		

		this.cb0411vlr28 = pCb0411vlr28;
	}

	public Decimal getCb0411vlr29() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr29;
	}

	public void setCb0411vlr29(Decimal pCb0411vlr29) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr29, pCb0411vlr29)) {
			// Position 48 is cb0411vlr29's one-based slot; ormGetValores holds it at index 47.
			informeAlteracao(48);
		}
		

		this.cb0411vlr29 = pCb0411vlr29;
	}

	public Decimal getCb0411vlr30() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr30;
	}

	public void setCb0411vlr30(Decimal pCb0411vlr30) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr30, pCb0411vlr30)) {
			// Position 49 is cb0411vlr30's one-based slot; ormGetValores holds it at index 48.
			informeAlteracao(49);
		}
		

		this.cb0411vlr30 = pCb0411vlr30;
	}

	public Decimal getCb0411vlr31() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr31;
	}

	public void setCb0411vlr31(Decimal pCb0411vlr31) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr31, pCb0411vlr31)) {
			// Position 50 is cb0411vlr31's one-based slot; ormGetValores holds it at index 49.
			informeAlteracao(50);
		}
		

		this.cb0411vlr31 = pCb0411vlr31;
	}

	public Decimal getCb0411vlr32() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr32;
	}

	public void setCb0411vlr32(Decimal pCb0411vlr32) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr32, pCb0411vlr32)) {
			// Position 51 is cb0411vlr32's one-based slot; ormGetValores holds it at index 50.
			informeAlteracao(51);
		}
		

		this.cb0411vlr32 = pCb0411vlr32;
	}

	public Decimal getCb0411vlr33() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr33;
	}

	public void setCb0411vlr33(Decimal pCb0411vlr33) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr33, pCb0411vlr33)) {
			// Position 52 is cb0411vlr33's one-based slot; ormGetValores holds it at index 51.
			informeAlteracao(52);
		}
		

		this.cb0411vlr33 = pCb0411vlr33;
	}

	public Decimal getCb0411vlr34() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr34;
	}

	public void setCb0411vlr34(Decimal pCb0411vlr34) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr34, pCb0411vlr34)) {
			// Position 53 is cb0411vlr34's one-based slot; ormGetValores holds it at index 52.
			informeAlteracao(53);
		}
		

		this.cb0411vlr34 = pCb0411vlr34;
	}

	public Decimal getCb0411vlr35() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr35;
	}

	public void setCb0411vlr35(Decimal pCb0411vlr35) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr35, pCb0411vlr35)) {
			// Position 54 is cb0411vlr35's one-based slot; ormGetValores holds it at index 53.
			informeAlteracao(54);
		}
		

		this.cb0411vlr35 = pCb0411vlr35;
	}

	public Decimal getCb0411vlr36() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr36;
	}

	public void setCb0411vlr36(Decimal pCb0411vlr36) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr36, pCb0411vlr36)) {
			// Position 55 is cb0411vlr36's one-based slot; ormGetValores holds it at index 54.
			informeAlteracao(55);
		}
		

		this.cb0411vlr36 = pCb0411vlr36;
	}

	public Decimal getCb0411vlr37() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr37;
	}

	public void setCb0411vlr37(Decimal pCb0411vlr37) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr37, pCb0411vlr37)) {
			// Position 56 is cb0411vlr37's one-based slot; ormGetValores holds it at index 55.
			informeAlteracao(56);
		}
		

		this.cb0411vlr37 = pCb0411vlr37;
	}

	public Decimal getCb0411vlr38() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr38;
	}

	public void setCb0411vlr38(Decimal pCb0411vlr38) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr38, pCb0411vlr38)) {
			// Position 57 is cb0411vlr38's one-based slot; ormGetValores holds it at index 56.
			informeAlteracao(57);
		}
		

		this.cb0411vlr38 = pCb0411vlr38;
	}

	public Decimal getCb0411vlr39() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr39;
	}

	public void setCb0411vlr39(Decimal pCb0411vlr39) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr39, pCb0411vlr39)) {
			// Position 58 is cb0411vlr39's one-based slot; ormGetValores holds it at index 57.
			informeAlteracao(58);
		}
		

		this.cb0411vlr39 = pCb0411vlr39;
	}

	public Decimal getCb0411vlr40() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr40;
	}

	public void setCb0411vlr40(Decimal pCb0411vlr40) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr40, pCb0411vlr40)) {
			// Position 59 is cb0411vlr40's one-based slot; ormGetValores holds it at index 58.
			informeAlteracao(59);
		}
		

		this.cb0411vlr40 = pCb0411vlr40;
	}

	public Decimal getCb0411vlr41() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr41;
	}

	public void setCb0411vlr41(Decimal pCb0411vlr41) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr41, pCb0411vlr41)) {
			// Position 60 is cb0411vlr41's one-based slot; ormGetValores holds it at index 59.
			informeAlteracao(60);
		}
		

		this.cb0411vlr41 = pCb0411vlr41;
	}

	public Decimal getCb0411vlr42() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr42;
	}

	public void setCb0411vlr42(Decimal pCb0411vlr42) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr42, pCb0411vlr42)) {
			// Position 61 is cb0411vlr42's one-based slot; ormGetValores holds it at index 60.
			informeAlteracao(61);
		}
		

		this.cb0411vlr42 = pCb0411vlr42;
	}

	public Decimal getCb0411vlr43() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr43;
	}

	public void setCb0411vlr43(Decimal pCb0411vlr43) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr43, pCb0411vlr43)) {
			// Position 62 is cb0411vlr43's one-based slot; ormGetValores holds it at index 61.
			informeAlteracao(62);
		}
		

		this.cb0411vlr43 = pCb0411vlr43;
	}

	public Decimal getCb0411vlr44() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr44;
	}

	public void setCb0411vlr44(Decimal pCb0411vlr44) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr44, pCb0411vlr44)) {
			// Position 63 is cb0411vlr44's one-based slot; ormGetValores holds it at index 62.
			informeAlteracao(63);
		}
		

		this.cb0411vlr44 = pCb0411vlr44;
	}

	public Decimal getCb0411vlr45() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr45;
	}

	public void setCb0411vlr45(Decimal pCb0411vlr45) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr45, pCb0411vlr45)) {
			// Position 64 is cb0411vlr45's one-based slot; ormGetValores holds it at index 63.
			informeAlteracao(64);
		}
		

		this.cb0411vlr45 = pCb0411vlr45;
	}

	public Decimal getCb0411vlr46() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr46;
	}

	public void setCb0411vlr46(Decimal pCb0411vlr46) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr46, pCb0411vlr46)) {
			// Position 65 is cb0411vlr46's one-based slot; ormGetValores holds it at index 64.
			informeAlteracao(65);
		}
		

		this.cb0411vlr46 = pCb0411vlr46;
	}

	public Decimal getCb0411vlr47() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr47;
	}

	public void setCb0411vlr47(Decimal pCb0411vlr47) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr47, pCb0411vlr47)) {
			// Position 66 is cb0411vlr47's one-based slot; ormGetValores holds it at index 65.
			informeAlteracao(66);
		}
		

		this.cb0411vlr47 = pCb0411vlr47;
	}

	public Decimal getCb0411vlr48() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr48;
	}

	public void setCb0411vlr48(Decimal pCb0411vlr48) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr48, pCb0411vlr48)) {
			// Position 67 is cb0411vlr48's one-based slot; ormGetValores holds it at index 66.
			informeAlteracao(67);
		}
		

		this.cb0411vlr48 = pCb0411vlr48;
	}

	public Decimal getCb0411vlr49() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr49;
	}

	public void setCb0411vlr49(Decimal pCb0411vlr49) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr49, pCb0411vlr49)) {
			// Position 68 is cb0411vlr49's one-based slot; ormGetValores holds it at index 67.
			informeAlteracao(68);
		}
		

		this.cb0411vlr49 = pCb0411vlr49;
	}

	public Decimal getCb0411vlr50() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr50;
	}

	public void setCb0411vlr50(Decimal pCb0411vlr50) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr50, pCb0411vlr50)) {
			// Position 69 is cb0411vlr50's one-based slot; ormGetValores holds it at index 68.
			informeAlteracao(69);
		}
		

		this.cb0411vlr50 = pCb0411vlr50;
	}

	public Decimal getCb0411vlr51() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr51;
	}

	public void setCb0411vlr51(Decimal pCb0411vlr51) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr51, pCb0411vlr51)) {
			// Position 70 is cb0411vlr51's one-based slot; ormGetValores holds it at index 69.
			informeAlteracao(70);
		}
		

		this.cb0411vlr51 = pCb0411vlr51;
	}

	public Decimal getCb0411vlr52() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr52;
	}

	public void setCb0411vlr52(Decimal pCb0411vlr52) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr52, pCb0411vlr52)) {
			// Position 71 is cb0411vlr52's one-based slot; ormGetValores holds it at index 70.
			informeAlteracao(71);
		}
		

		this.cb0411vlr52 = pCb0411vlr52;
	}

	public Decimal getCb0411vlr53() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr53;
	}

	public void setCb0411vlr53(Decimal pCb0411vlr53) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr53, pCb0411vlr53)) {
			// Position 72 is cb0411vlr53's one-based slot; ormGetValores holds it at index 71.
			informeAlteracao(72);
		}
		

		this.cb0411vlr53 = pCb0411vlr53;
	}

	public Decimal getCb0411vlr54() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr54;
	}

	public void setCb0411vlr54(Decimal pCb0411vlr54) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr54, pCb0411vlr54)) {
			// Position 73 is cb0411vlr54's one-based slot; ormGetValores holds it at index 72.
			informeAlteracao(73);
		}
		

		this.cb0411vlr54 = pCb0411vlr54;
	}

	public Decimal getCb0411vlr55() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr55;
	}

	public void setCb0411vlr55(Decimal pCb0411vlr55) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr55, pCb0411vlr55)) {
			// Position 74 is cb0411vlr55's one-based slot; ormGetValores holds it at index 73.
			informeAlteracao(74);
		}
		

		this.cb0411vlr55 = pCb0411vlr55;
	}

	public Decimal getCb0411vlr56() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr56;
	}

	public void setCb0411vlr56(Decimal pCb0411vlr56) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr56, pCb0411vlr56)) {
			// Position 75 is cb0411vlr56's one-based slot; ormGetValores holds it at index 74.
			informeAlteracao(75);
		}
		

		this.cb0411vlr56 = pCb0411vlr56;
	}

	public Decimal getCb0411vlr57() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr57;
	}

	public void setCb0411vlr57(Decimal pCb0411vlr57) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr57, pCb0411vlr57)) {
			// Position 76 is cb0411vlr57's one-based slot; ormGetValores holds it at index 75.
			informeAlteracao(76);
		}
		

		this.cb0411vlr57 = pCb0411vlr57;
	}

	public Decimal getCb0411vlr58() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr58;
	}

	public void setCb0411vlr58(Decimal pCb0411vlr58) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr58, pCb0411vlr58)) {
			// Position 77 is cb0411vlr58's one-based slot; ormGetValores holds it at index 76.
			informeAlteracao(77);
		}
		

		this.cb0411vlr58 = pCb0411vlr58;
	}

	public Decimal getCb0411vlr59() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr59;
	}

	public void setCb0411vlr59(Decimal pCb0411vlr59) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr59, pCb0411vlr59)) {
			// Position 78 is cb0411vlr59's one-based slot; ormGetValores holds it at index 77.
			informeAlteracao(78);
		}
		

		this.cb0411vlr59 = pCb0411vlr59;
	}

	public Decimal getCb0411vlr60() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr60;
	}

	public void setCb0411vlr60(Decimal pCb0411vlr60) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr60, pCb0411vlr60)) {
			// Position 79 is cb0411vlr60's one-based slot; ormGetValores holds it at index 78.
			informeAlteracao(79);
		}
		

		this.cb0411vlr60 = pCb0411vlr60;
	}

	public Decimal getCb0411vlr61() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr61;
	}

	public void setCb0411vlr61(Decimal pCb0411vlr61) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr61, pCb0411vlr61)) {
			// Position 80 is cb0411vlr61's one-based slot; ormGetValores holds it at index 79.
			informeAlteracao(80);
		}
		

		this.cb0411vlr61 = pCb0411vlr61;
	}

	public Decimal getCb0411vlr62() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr62;
	}

	public void setCb0411vlr62(Decimal pCb0411vlr62) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr62, pCb0411vlr62)) {
			// Position 81 is cb0411vlr62's one-based slot; ormGetValores holds it at index 80.
			informeAlteracao(81);
		}
		

		this.cb0411vlr62 = pCb0411vlr62;
	}

	public Decimal getCb0411vlr63() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr63;
	}

	public void setCb0411vlr63(Decimal pCb0411vlr63) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr63, pCb0411vlr63)) {
			// Position 82 is cb0411vlr63's one-based slot; ormGetValores holds it at index 81.
			informeAlteracao(82);
		}
		

		this.cb0411vlr63 = pCb0411vlr63;
	}

	public Decimal getCb0411vlr64() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr64;
	}

	public void setCb0411vlr64(Decimal pCb0411vlr64) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr64, pCb0411vlr64)) {
			// Position 83 is cb0411vlr64's one-based slot; ormGetValores holds it at index 82.
			informeAlteracao(83);
		}
		

		this.cb0411vlr64 = pCb0411vlr64;
	}

	public Decimal getCb0411vlr65() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr65;
	}

	public void setCb0411vlr65(Decimal pCb0411vlr65) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr65, pCb0411vlr65)) {
			// Position 84 is cb0411vlr65's one-based slot; ormGetValores holds it at index 83.
			informeAlteracao(84);
		}
		

		this.cb0411vlr65 = pCb0411vlr65;
	}

	public Decimal getCb0411vlr66() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr66;
	}

	public void setCb0411vlr66(Decimal pCb0411vlr66) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr66, pCb0411vlr66)) {
			// Position 85 is cb0411vlr66's one-based slot; ormGetValores holds it at index 84.
			informeAlteracao(85);
		}
		

		this.cb0411vlr66 = pCb0411vlr66;
	}

	public Decimal getCb0411vlr67() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr67;
	}

	public void setCb0411vlr67(Decimal pCb0411vlr67) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr67, pCb0411vlr67)) {
			// Position 86 is cb0411vlr67's one-based slot; ormGetValores holds it at index 85.
			informeAlteracao(86);
		}
		

		this.cb0411vlr67 = pCb0411vlr67;
	}

	public Decimal getCb0411vlr68() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr68;
	}

	public void setCb0411vlr68(Decimal pCb0411vlr68) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr68, pCb0411vlr68)) {
			// Position 87 is cb0411vlr68's one-based slot; ormGetValores holds it at index 86.
			informeAlteracao(87);
		}
		

		this.cb0411vlr68 = pCb0411vlr68;
	}

	public Decimal getCb0411vlr69() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr69;
	}

	public void setCb0411vlr69(Decimal pCb0411vlr69) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr69, pCb0411vlr69)) {
			// Position 88 is cb0411vlr69's one-based slot; ormGetValores holds it at index 87.
			informeAlteracao(88);
		}
		

		this.cb0411vlr69 = pCb0411vlr69;
	}

	public Decimal getCb0411vlr70() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr70;
	}

	public void setCb0411vlr70(Decimal pCb0411vlr70) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr70, pCb0411vlr70)) {
			// Position 89 is cb0411vlr70's one-based slot; ormGetValores holds it at index 88.
			informeAlteracao(89);
		}
		

		this.cb0411vlr70 = pCb0411vlr70;
	}

	public Decimal getCb0411vlr71() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr71;
	}

	public void setCb0411vlr71(Decimal pCb0411vlr71) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr71, pCb0411vlr71)) {
			// Position 90 is cb0411vlr71's one-based slot; ormGetValores holds it at index 89.
			informeAlteracao(90);
		}
		

		this.cb0411vlr71 = pCb0411vlr71;
	}

	public Decimal getCb0411vlr72() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr72;
	}

	public void setCb0411vlr72(Decimal pCb0411vlr72) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr72, pCb0411vlr72)) {
			// Position 91 is cb0411vlr72's one-based slot; ormGetValores holds it at index 90.
			informeAlteracao(91);
		}
		

		this.cb0411vlr72 = pCb0411vlr72;
	}

	public Decimal getCb0411vlr73() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr73;
	}

	public void setCb0411vlr73(Decimal pCb0411vlr73) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr73, pCb0411vlr73)) {
			// Position 92 is cb0411vlr73's one-based slot; ormGetValores holds it at index 91.
			informeAlteracao(92);
		}
		

		this.cb0411vlr73 = pCb0411vlr73;
	}

	public Decimal getCb0411vlr74() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr74;
	}

	public void setCb0411vlr74(Decimal pCb0411vlr74) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr74, pCb0411vlr74)) {
			// Position 93 is cb0411vlr74's one-based slot; ormGetValores holds it at index 92.
			informeAlteracao(93);
		}
		

		this.cb0411vlr74 = pCb0411vlr74;
	}

	public Decimal getCb0411vlr75() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr75;
	}

	public void setCb0411vlr75(Decimal pCb0411vlr75) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr75, pCb0411vlr75)) {
			// Position 94 is cb0411vlr75's one-based slot; ormGetValores holds it at index 93.
			informeAlteracao(94);
		}
		

		this.cb0411vlr75 = pCb0411vlr75;
	}

	public Decimal getCb0411vlr76() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr76;
	}

	public void setCb0411vlr76(Decimal pCb0411vlr76) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr76, pCb0411vlr76)) {
			// Position 95 is cb0411vlr76's one-based slot; ormGetValores holds it at index 94.
			informeAlteracao(95);
		}
		

		this.cb0411vlr76 = pCb0411vlr76;
	}

	public Decimal getCb0411vlr77() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr77;
	}

	public void setCb0411vlr77(Decimal pCb0411vlr77) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr77, pCb0411vlr77)) {
			// Position 96 is cb0411vlr77's one-based slot; ormGetValores holds it at index 95.
			informeAlteracao(96);
		}
		

		this.cb0411vlr77 = pCb0411vlr77;
	}

	public Decimal getCb0411vlr78() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr78;
	}

	public void setCb0411vlr78(Decimal pCb0411vlr78) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr78, pCb0411vlr78)) {
			// Position 97 is cb0411vlr78's one-based slot; ormGetValores holds it at index 96.
			informeAlteracao(97);
		}
		

		this.cb0411vlr78 = pCb0411vlr78;
	}

	public Decimal getCb0411vlr79() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr79;
	}

	public void setCb0411vlr79(Decimal pCb0411vlr79) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr79, pCb0411vlr79)) {
			// Position 98 is cb0411vlr79's one-based slot; ormGetValores holds it at index 97.
			informeAlteracao(98);
		}
		

		this.cb0411vlr79 = pCb0411vlr79;
	}

	public Decimal getCb0411vlr80() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr80;
	}

	public void setCb0411vlr80(Decimal pCb0411vlr80) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr80, pCb0411vlr80)) {
			// Position 99 is cb0411vlr80's one-based slot; ormGetValores holds it at index 98.
			informeAlteracao(99);
		}
		

		this.cb0411vlr80 = pCb0411vlr80;
	}

	public Decimal getCb0411vlr81() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr81;
	}

	public void setCb0411vlr81(Decimal pCb0411vlr81) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr81, pCb0411vlr81)) {
			// Position 100 is cb0411vlr81's one-based slot; ormGetValores holds it at index 99.
			informeAlteracao(100);
		}
		

		this.cb0411vlr81 = pCb0411vlr81;
	}

	public Decimal getCb0411vlr82() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr82;
	}

	public void setCb0411vlr82(Decimal pCb0411vlr82) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr82, pCb0411vlr82)) {
			// Position 101 is cb0411vlr82's one-based slot; ormGetValores holds it at index 100.
			informeAlteracao(101);
		}
		

		this.cb0411vlr82 = pCb0411vlr82;
	}

	public Decimal getCb0411vlr83() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr83;
	}

	public void setCb0411vlr83(Decimal pCb0411vlr83) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr83, pCb0411vlr83)) {
			// Position 102 is cb0411vlr83's one-based slot; ormGetValores holds it at index 101.
			informeAlteracao(102);
		}
		

		this.cb0411vlr83 = pCb0411vlr83;
	}

	public Decimal getCb0411vlr84() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr84;
	}

	public void setCb0411vlr84(Decimal pCb0411vlr84) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr84, pCb0411vlr84)) {
			// Position 103 is cb0411vlr84's one-based slot; ormGetValores holds it at index 102.
			informeAlteracao(103);
		}
		

		this.cb0411vlr84 = pCb0411vlr84;
	}

	public Decimal getCb0411vlr85() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr85;
	}

	public void setCb0411vlr85(Decimal pCb0411vlr85) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr85, pCb0411vlr85)) {
			// Position 104 is cb0411vlr85's one-based slot; ormGetValores holds it at index 103.
			informeAlteracao(104);
		}
		

		this.cb0411vlr85 = pCb0411vlr85;
	}

	public Decimal getCb0411vlr86() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr86;
	}

	public void setCb0411vlr86(Decimal pCb0411vlr86) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr86, pCb0411vlr86)) {
			// Position 105 is cb0411vlr86's one-based slot; ormGetValores holds it at index 104.
			informeAlteracao(105);
		}
		

		this.cb0411vlr86 = pCb0411vlr86;
	}

	public Decimal getCb0411vlr87() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr87;
	}

	public void setCb0411vlr87(Decimal pCb0411vlr87) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr87, pCb0411vlr87)) {
			// Position 106 is cb0411vlr87's one-based slot; ormGetValores holds it at index 105.
			informeAlteracao(106);
		}
		

		this.cb0411vlr87 = pCb0411vlr87;
	}

	public Decimal getCb0411vlr88() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr88;
	}

	public void setCb0411vlr88(Decimal pCb0411vlr88) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr88, pCb0411vlr88)) {
			// Position 107 is cb0411vlr88's one-based slot; ormGetValores holds it at index 106.
			informeAlteracao(107);
		}
		

		this.cb0411vlr88 = pCb0411vlr88;
	}

	public Decimal getCb0411vlr89() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr89;
	}

	public void setCb0411vlr89(Decimal pCb0411vlr89) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr89, pCb0411vlr89)) {
			// Position 108 is cb0411vlr89's one-based slot; ormGetValores holds it at index 107.
			informeAlteracao(108);
		}
		

		this.cb0411vlr89 = pCb0411vlr89;
	}

	public Decimal getCb0411vlr90() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr90;
	}

	public void setCb0411vlr90(Decimal pCb0411vlr90) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr90, pCb0411vlr90)) {
			// Position 109 is cb0411vlr90's one-based slot; ormGetValores holds it at index 108.
			informeAlteracao(109);
		}
		

		this.cb0411vlr90 = pCb0411vlr90;
	}

	public Decimal getCb0411vlr91() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr91;
	}

	public void setCb0411vlr91(Decimal pCb0411vlr91) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr91, pCb0411vlr91)) {
			// Position 110 is cb0411vlr91's one-based slot; ormGetValores holds it at index 109.
			informeAlteracao(110);
		}
		

		this.cb0411vlr91 = pCb0411vlr91;
	}

	public Decimal getCb0411vlr92() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr92;
	}

	public void setCb0411vlr92(Decimal pCb0411vlr92) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr92, pCb0411vlr92)) {
			// Position 111 is cb0411vlr92's one-based slot; ormGetValores holds it at index 110.
			informeAlteracao(111);
		}
		

		this.cb0411vlr92 = pCb0411vlr92;
	}

	public Decimal getCb0411vlr93() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr93;
	}

	public void setCb0411vlr93(Decimal pCb0411vlr93) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr93, pCb0411vlr93)) {
			// Position 112 is cb0411vlr93's one-based slot; ormGetValores holds it at index 111.
			informeAlteracao(112);
		}
		

		this.cb0411vlr93 = pCb0411vlr93;
	}

	public Decimal getCb0411vlr94() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr94;
	}

	public void setCb0411vlr94(Decimal pCb0411vlr94) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr94, pCb0411vlr94)) {
			// Position 113 is cb0411vlr94's one-based slot; ormGetValores holds it at index 112.
			informeAlteracao(113);
		}
		

		this.cb0411vlr94 = pCb0411vlr94;
	}

	public Decimal getCb0411vlr95() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr95;
	}

	public void setCb0411vlr95(Decimal pCb0411vlr95) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr95, pCb0411vlr95)) {
			// Position 114 is cb0411vlr95's one-based slot; ormGetValores holds it at index 113.
			informeAlteracao(114);
		}
		

		this.cb0411vlr95 = pCb0411vlr95;
	}

	public Decimal getCb0411vlr96() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr96;
	}

	public void setCb0411vlr96(Decimal pCb0411vlr96) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr96, pCb0411vlr96)) {
			// Position 115 is cb0411vlr96's one-based slot; ormGetValores holds it at index 114.
			informeAlteracao(115);
		}
		

		this.cb0411vlr96 = pCb0411vlr96;
	}

	public Decimal getCb0411vlr97() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr97;
	}

	public void setCb0411vlr97(Decimal pCb0411vlr97) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr97, pCb0411vlr97)) {
			// Position 116 is cb0411vlr97's one-based slot; ormGetValores holds it at index 115.
			informeAlteracao(116);
		}
		

		this.cb0411vlr97 = pCb0411vlr97;
	}

	public Decimal getCb0411vlr98() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr98;
	}

	public void setCb0411vlr98(Decimal pCb0411vlr98) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr98, pCb0411vlr98)) {
			// Position 117 is cb0411vlr98's one-based slot; ormGetValores holds it at index 116.
			informeAlteracao(117);
		}
		

		this.cb0411vlr98 = pCb0411vlr98;
	}

	public Decimal getCb0411vlr99() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr99;
	}

	public void setCb0411vlr99(Decimal pCb0411vlr99) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr99, pCb0411vlr99)) {
			// Position 118 is cb0411vlr99's one-based slot; ormGetValores holds it at index 117.
			informeAlteracao(118);
		}
		

		this.cb0411vlr99 = pCb0411vlr99;
	}

	public Decimal getCb0411vlr100() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr100;
	}

	public void setCb0411vlr100(Decimal pCb0411vlr100) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr100, pCb0411vlr100)) {
			// Position 119 is cb0411vlr100's one-based slot; ormGetValores holds it at index 118.
			informeAlteracao(119);
		}
		

		this.cb0411vlr100 = pCb0411vlr100;
	}

	public Decimal getCb0411vlr101() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr101;
	}

	public void setCb0411vlr101(Decimal pCb0411vlr101) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr101, pCb0411vlr101)) {
			// Position 120 is cb0411vlr101's one-based slot; ormGetValores holds it at index 119.
			informeAlteracao(120);
		}
		

		this.cb0411vlr101 = pCb0411vlr101;
	}

	public Decimal getCb0411vlr102() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr102;
	}

	public void setCb0411vlr102(Decimal pCb0411vlr102) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr102, pCb0411vlr102)) {
			// Position 121 is cb0411vlr102's one-based slot; ormGetValores holds it at index 120.
			informeAlteracao(121);
		}
		

		this.cb0411vlr102 = pCb0411vlr102;
	}

	public Decimal getCb0411vlr103() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr103;
	}

	public void setCb0411vlr103(Decimal pCb0411vlr103) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr103, pCb0411vlr103)) {
			// Position 122 is cb0411vlr103's one-based slot; ormGetValores holds it at index 121.
			informeAlteracao(122);
		}
		

		this.cb0411vlr103 = pCb0411vlr103;
	}

	public Decimal getCb0411vlr104() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr104;
	}

	public void setCb0411vlr104(Decimal pCb0411vlr104) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr104, pCb0411vlr104)) {
			// Position 123 is cb0411vlr104's one-based slot; ormGetValores holds it at index 122.
			informeAlteracao(123);
		}
		

		this.cb0411vlr104 = pCb0411vlr104;
	}

	public Decimal getCb0411vlr105() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr105;
	}

	public void setCb0411vlr105(Decimal pCb0411vlr105) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr105, pCb0411vlr105)) {
			// Position 124 is cb0411vlr105's one-based slot; ormGetValores holds it at index 123.
			informeAlteracao(124);
		}
		

		this.cb0411vlr105 = pCb0411vlr105;
	}

	public Decimal getCb0411vlr106() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr106;
	}

	public void setCb0411vlr106(Decimal pCb0411vlr106) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr106, pCb0411vlr106)) {
			// Position 125 is cb0411vlr106's one-based slot; ormGetValores holds it at index 124.
			informeAlteracao(125);
		}
		

		this.cb0411vlr106 = pCb0411vlr106;
	}

	public Decimal getCb0411vlr107() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr107;
	}

	public void setCb0411vlr107(Decimal pCb0411vlr107) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr107, pCb0411vlr107)) {
			// Position 126 is cb0411vlr107's one-based slot; ormGetValores holds it at index 125.
			informeAlteracao(126);
		}
		

		this.cb0411vlr107 = pCb0411vlr107;
	}

	public Decimal getCb0411vlr108() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr108;
	}

	public void setCb0411vlr108(Decimal pCb0411vlr108) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr108, pCb0411vlr108)) {
			// Position 127 is cb0411vlr108's one-based slot; ormGetValores holds it at index 126.
			informeAlteracao(127);
		}
		

		this.cb0411vlr108 = pCb0411vlr108;
	}

	public Decimal getCb0411vlr109() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr109;
	}

	public void setCb0411vlr109(Decimal pCb0411vlr109) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr109, pCb0411vlr109)) {
			// Position 128 is cb0411vlr109's one-based slot; ormGetValores holds it at index 127.
			informeAlteracao(128);
		}
		

		this.cb0411vlr109 = pCb0411vlr109;
	}

	public Decimal getCb0411vlr110() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr110;
	}

	public void setCb0411vlr110(Decimal pCb0411vlr110) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr110, pCb0411vlr110)) {
			// Position 129 is cb0411vlr110's one-based slot; ormGetValores holds it at index 128.
			informeAlteracao(129);
		}
		

		this.cb0411vlr110 = pCb0411vlr110;
	}

	public Decimal getCb0411vlr111() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr111;
	}

	public void setCb0411vlr111(Decimal pCb0411vlr111) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr111, pCb0411vlr111)) {
			// Position 130 is cb0411vlr111's one-based slot; ormGetValores holds it at index 129.
			informeAlteracao(130);
		}
		

		this.cb0411vlr111 = pCb0411vlr111;
	}

	public Decimal getCb0411vlr112() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr112;
	}

	public void setCb0411vlr112(Decimal pCb0411vlr112) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr112, pCb0411vlr112)) {
			// Position 131 is cb0411vlr112's one-based slot; ormGetValores holds it at index 130.
			informeAlteracao(131);
		}
		

		this.cb0411vlr112 = pCb0411vlr112;
	}

	public Decimal getCb0411vlr113() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr113;
	}

	public void setCb0411vlr113(Decimal pCb0411vlr113) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr113, pCb0411vlr113)) {
			// Position 132 is cb0411vlr113's one-based slot; ormGetValores holds it at index 131.
			informeAlteracao(132);
		}
		

		this.cb0411vlr113 = pCb0411vlr113;
	}

	public Decimal getCb0411vlr114() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr114;
	}

	public void setCb0411vlr114(Decimal pCb0411vlr114) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr114, pCb0411vlr114)) {
			// Position 133 is cb0411vlr114's one-based slot; ormGetValores holds it at index 132.
			informeAlteracao(133);
		}
		

		this.cb0411vlr114 = pCb0411vlr114;
	}

	public Decimal getCb0411vlr115() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr115;
	}

	public void setCb0411vlr115(Decimal pCb0411vlr115) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr115, pCb0411vlr115)) {
			// Position 134 is cb0411vlr115's one-based slot; ormGetValores holds it at index 133.
			informeAlteracao(134);
		}
		

		this.cb0411vlr115 = pCb0411vlr115;
	}

	public Decimal getCb0411vlr116() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr116;
	}

	public void setCb0411vlr116(Decimal pCb0411vlr116) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr116, pCb0411vlr116)) {
			// Position 135 is cb0411vlr116's one-based slot; ormGetValores holds it at index 134.
			informeAlteracao(135);
		}
		

		this.cb0411vlr116 = pCb0411vlr116;
	}

	public Decimal getCb0411vlr117() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr117;
	}

	public void setCb0411vlr117(Decimal pCb0411vlr117) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr117, pCb0411vlr117)) {
			// Position 136 is cb0411vlr117's one-based slot; ormGetValores holds it at index 135.
			informeAlteracao(136);
		}
		

		this.cb0411vlr117 = pCb0411vlr117;
	}

	public Decimal getCb0411vlr118() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr118;
	}

	public void setCb0411vlr118(Decimal pCb0411vlr118) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr118, pCb0411vlr118)) {
			// Position 137 is cb0411vlr118's one-based slot; ormGetValores holds it at index 136.
			informeAlteracao(137);
		}
		

		this.cb0411vlr118 = pCb0411vlr118;
	}

	public Decimal getCb0411vlr119() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr119;
	}

	public void setCb0411vlr119(Decimal pCb0411vlr119) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr119, pCb0411vlr119)) {
			// Position 138 is cb0411vlr119's one-based slot; ormGetValores holds it at index 137.
			informeAlteracao(138);
		}
		

		this.cb0411vlr119 = pCb0411vlr119;
	}

	public Decimal getCb0411vlr120() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr120;
	}

	public void setCb0411vlr120(Decimal pCb0411vlr120) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr120, pCb0411vlr120)) {
			// Position 139 is cb0411vlr120's one-based slot; ormGetValores holds it at index 138.
			informeAlteracao(139);
		}
		

		this.cb0411vlr120 = pCb0411vlr120;
	}

	public Decimal getCb0411vlr121() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr121;
	}

	public void setCb0411vlr121(Decimal pCb0411vlr121) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr121, pCb0411vlr121)) {
			// Position 140 is cb0411vlr121's one-based slot; ormGetValores holds it at index 139.
			informeAlteracao(140);
		}
		

		this.cb0411vlr121 = pCb0411vlr121;
	}

	public Decimal getCb0411vlr122() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr122;
	}

	public void setCb0411vlr122(Decimal pCb0411vlr122) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr122, pCb0411vlr122)) {
			// Position 141 is cb0411vlr122's one-based slot; ormGetValores holds it at index 140.
			informeAlteracao(141);
		}
		

		this.cb0411vlr122 = pCb0411vlr122;
	}

	public Decimal getCb0411vlr123() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr123;
	}

	public void setCb0411vlr123(Decimal pCb0411vlr123) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr123, pCb0411vlr123)) {
			// Position 142 is cb0411vlr123's one-based slot; ormGetValores holds it at index 141.
			informeAlteracao(142);
		}
		

		this.cb0411vlr123 = pCb0411vlr123;
	}

	public Decimal getCb0411vlr124() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr124;
	}

	public void setCb0411vlr124(Decimal pCb0411vlr124) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr124, pCb0411vlr124)) {
			// Position 143 is cb0411vlr124's one-based slot; ormGetValores holds it at index 142.
			informeAlteracao(143);
		}
		

		this.cb0411vlr124 = pCb0411vlr124;
	}

	public Decimal getCb0411vlr125() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr125;
	}

	public void setCb0411vlr125(Decimal pCb0411vlr125) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr125, pCb0411vlr125)) {
			// Position 144 is cb0411vlr125's one-based slot; ormGetValores holds it at index 143.
			informeAlteracao(144);
		}
		

		this.cb0411vlr125 = pCb0411vlr125;
	}

	public Decimal getCb0411vlr126() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr126;
	}

	public void setCb0411vlr126(Decimal pCb0411vlr126) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr126, pCb0411vlr126)) {
			// Position 145 is cb0411vlr126's one-based slot; ormGetValores holds it at index 144.
			informeAlteracao(145);
		}
		

		this.cb0411vlr126 = pCb0411vlr126;
	}

	public Decimal getCb0411vlr127() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr127;
	}

	public void setCb0411vlr127(Decimal pCb0411vlr127) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr127, pCb0411vlr127)) {
			// Position 146 is cb0411vlr127's one-based slot; ormGetValores holds it at index 145.
			informeAlteracao(146);
		}
		

		this.cb0411vlr127 = pCb0411vlr127;
	}

	public Decimal getCb0411vlr128() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr128;
	}

	public void setCb0411vlr128(Decimal pCb0411vlr128) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr128, pCb0411vlr128)) {
			// Position 147 is cb0411vlr128's one-based slot; ormGetValores holds it at index 146.
			informeAlteracao(147);
		}
		

		this.cb0411vlr128 = pCb0411vlr128;
	}

	public Decimal getCb0411vlr129() {
		if(isLazy()) loadLazy();
		return this.cb0411vlr129;
	}

	public void setCb0411vlr129(Decimal pCb0411vlr129) {
		if(isLazy()) loadLazy();
		
		if (getValorId() != null && !isEquals(this.cb0411vlr129, pCb0411vlr129)) {
			// Position 148 is cb0411vlr129, the last fixed column; ormGetValores holds it at index
			// 147, and custom fields begin right after it.
			informeAlteracao(148);
		}
		

		this.cb0411vlr129 = pCb0411vlr129;
	}

	// #endregion;
	/**
	 * Método utilizado para recuperar os registros da consulta após a querySelect
	 * 
	 * @param result
	 * @param baseIndex índice da primeira coluna deste registro
	 * @throws Exception
	 */
	@Override
	public void ormQueryCreate(IResultSetControl result, int baseIndex) throws Exception {

		// Columns are read strictly in propriedades order starting at baseIndex, and each read
		// moves baseIndex on by one. With baseIndex 1, cb0411id comes from column 1, cb0411obs
		// from column 18 and cb0411vlr129 from column 148. The fields are assigned directly, so no
		// setter runs, nothing is loaded lazily and no change is reported.
		cb0411id = result.getLong(baseIndex++);
		cb0411versao = result.getInteger(baseIndex++);
		// The id of the referenced cb041 row, read from position 3.
		Long valorId3 = result.getLong(baseIndex++);
		// Only the id is known here, so a lazy Cb041 is made. It is built for any id read,
		// including null, unlike aa30 below.
		cb041 = new Cb041(valorId3, true);
		Long valorId4 = result.getLong(baseIndex++);
		// A lazy Ab80 is built from the cb0411ent id in the same way.
		ab80 = new Ab80(valorId4, true);
		cb0411contato = result.getString(baseIndex++);
		Long valorId6 = result.getLong(baseIndex++);
		// A lazy Ab31 is built from the cb0411condpagto id in the same way.
		ab31 = new Ab31(valorId6, true);
		cb0411descr = result.getString(baseIndex++);
		cb0411espec = result.getString(baseIndex++);
		cb0411dias = result.getInteger(baseIndex++);
		cb0411data = result.getDate(baseIndex++);
		cb0411vcto = result.getDate(baseIndex++);
		cb0411unitumu = result.getDecimal(baseIndex++);
		cb0411aprov = result.getInteger(baseIndex++);
		Long valorId14 = result.getLong(baseIndex++);
		// aa30 stays null when cb0411useraprov holds no id, so getAa30 can return null even for a
		// fully read record.
		aa30 = valorId14 == null ? null : new Aa30(valorId14, true);

		cb0411dtaprov = result.getDate(baseIndex++);
		cb0411hraprov = result.getTime(baseIndex++);
		cb0411umc = result.getString(baseIndex++);
		cb0411obs = result.getString(baseIndex++);
		// The 130 value columns follow in order, from cb0411vlr0 at baseIndex+18 up to
		// cb0411vlr129 at baseIndex+147.
		cb0411vlr0 = result.getDecimal(baseIndex++);
		cb0411vlr1 = result.getDecimal(baseIndex++);
		cb0411vlr2 = result.getDecimal(baseIndex++);
		cb0411vlr3 = result.getDecimal(baseIndex++);
		cb0411vlr4 = result.getDecimal(baseIndex++);
		cb0411vlr5 = result.getDecimal(baseIndex++);
		cb0411vlr6 = result.getDecimal(baseIndex++);
		cb0411vlr7 = result.getDecimal(baseIndex++);
		cb0411vlr8 = result.getDecimal(baseIndex++);
		cb0411vlr9 = result.getDecimal(baseIndex++);
		cb0411vlr10 = result.getDecimal(baseIndex++);
		cb0411vlr11 = result.getDecimal(baseIndex++);
		cb0411vlr12 = result.getDecimal(baseIndex++);
		cb0411vlr13 = result.getDecimal(baseIndex++);
		cb0411vlr14 = result.getDecimal(baseIndex++);
		cb0411vlr15 = result.getDecimal(baseIndex++);
		cb0411vlr16 = result.getDecimal(baseIndex++);
		cb0411vlr17 = result.getDecimal(baseIndex++);
		cb0411vlr18 = result.getDecimal(baseIndex++);
		cb0411vlr19 = result.getDecimal(baseIndex++);
		cb0411vlr20 = result.getDecimal(baseIndex++);
		cb0411vlr21 = result.getDecimal(baseIndex++);
		cb0411vlr22 = result.getDecimal(baseIndex++);
		cb0411vlr23 = result.getDecimal(baseIndex++);
		cb0411vlr24 = result.getDecimal(baseIndex++);
		cb0411vlr25 = result.getDecimal(baseIndex++);
		cb0411vlr26 = result.getDecimal(baseIndex++);
		cb0411vlr27 = result.getDecimal(baseIndex++);
		cb0411vlr28 = result.getDecimal(baseIndex++);
		cb0411vlr29 = result.getDecimal(baseIndex++);
		cb0411vlr30 = result.getDecimal(baseIndex++);
		cb0411vlr31 = result.getDecimal(baseIndex++);
		cb0411vlr32 = result.getDecimal(baseIndex++);
		cb0411vlr33 = result.getDecimal(baseIndex++);
		cb0411vlr34 = result.getDecimal(baseIndex++);
		cb0411vlr35 = result.getDecimal(baseIndex++);
		cb0411vlr36 = result.getDecimal(baseIndex++);
		cb0411vlr37 = result.getDecimal(baseIndex++);
		cb0411vlr38 = result.getDecimal(baseIndex++);
		cb0411vlr39 = result.getDecimal(baseIndex++);
		cb0411vlr40 = result.getDecimal(baseIndex++);
		cb0411vlr41 = result.getDecimal(baseIndex++);
		cb0411vlr42 = result.getDecimal(baseIndex++);
		cb0411vlr43 = result.getDecimal(baseIndex++);
		cb0411vlr44 = result.getDecimal(baseIndex++);
		cb0411vlr45 = result.getDecimal(baseIndex++);
		cb0411vlr46 = result.getDecimal(baseIndex++);
		cb0411vlr47 = result.getDecimal(baseIndex++);
		cb0411vlr48 = result.getDecimal(baseIndex++);
		cb0411vlr49 = result.getDecimal(baseIndex++);
		cb0411vlr50 = result.getDecimal(baseIndex++);
		cb0411vlr51 = result.getDecimal(baseIndex++);
		cb0411vlr52 = result.getDecimal(baseIndex++);
		cb0411vlr53 = result.getDecimal(baseIndex++);
		cb0411vlr54 = result.getDecimal(baseIndex++);
		cb0411vlr55 = result.getDecimal(baseIndex++);
		cb0411vlr56 = result.getDecimal(baseIndex++);
		cb0411vlr57 = result.getDecimal(baseIndex++);
		cb0411vlr58 = result.getDecimal(baseIndex++);
		cb0411vlr59 = result.getDecimal(baseIndex++);
		cb0411vlr60 = result.getDecimal(baseIndex++);
		cb0411vlr61 = result.getDecimal(baseIndex++);
		cb0411vlr62 = result.getDecimal(baseIndex++);
		cb0411vlr63 = result.getDecimal(baseIndex++);
		cb0411vlr64 = result.getDecimal(baseIndex++);
		cb0411vlr65 = result.getDecimal(baseIndex++);
		cb0411vlr66 = result.getDecimal(baseIndex++);
		cb0411vlr67 = result.getDecimal(baseIndex++);
		cb0411vlr68 = result.getDecimal(baseIndex++);
		cb0411vlr69 = result.getDecimal(baseIndex++);
		cb0411vlr70 = result.getDecimal(baseIndex++);
		cb0411vlr71 = result.getDecimal(baseIndex++);
		cb0411vlr72 = result.getDecimal(baseIndex++);
		cb0411vlr73 = result.getDecimal(baseIndex++);
		cb0411vlr74 = result.getDecimal(baseIndex++);
		cb0411vlr75 = result.getDecimal(baseIndex++);
		cb0411vlr76 = result.getDecimal(baseIndex++);
		cb0411vlr77 = result.getDecimal(baseIndex++);
		cb0411vlr78 = result.getDecimal(baseIndex++);
		cb0411vlr79 = result.getDecimal(baseIndex++);
		cb0411vlr80 = result.getDecimal(baseIndex++);
		cb0411vlr81 = result.getDecimal(baseIndex++);
		cb0411vlr82 = result.getDecimal(baseIndex++);
		cb0411vlr83 = result.getDecimal(baseIndex++);
		cb0411vlr84 = result.getDecimal(baseIndex++);
		cb0411vlr85 = result.getDecimal(baseIndex++);
		cb0411vlr86 = result.getDecimal(baseIndex++);
		cb0411vlr87 = result.getDecimal(baseIndex++);
		cb0411vlr88 = result.getDecimal(baseIndex++);
		cb0411vlr89 = result.getDecimal(baseIndex++);
		cb0411vlr90 = result.getDecimal(baseIndex++);
		cb0411vlr91 = result.getDecimal(baseIndex++);
		cb0411vlr92 = result.getDecimal(baseIndex++);
		cb0411vlr93 = result.getDecimal(baseIndex++);
		cb0411vlr94 = result.getDecimal(baseIndex++);
		cb0411vlr95 = result.getDecimal(baseIndex++);
		cb0411vlr96 = result.getDecimal(baseIndex++);
		cb0411vlr97 = result.getDecimal(baseIndex++);
		cb0411vlr98 = result.getDecimal(baseIndex++);
		cb0411vlr99 = result.getDecimal(baseIndex++);
		cb0411vlr100 = result.getDecimal(baseIndex++);
		cb0411vlr101 = result.getDecimal(baseIndex++);
		cb0411vlr102 = result.getDecimal(baseIndex++);
		cb0411vlr103 = result.getDecimal(baseIndex++);
		cb0411vlr104 = result.getDecimal(baseIndex++);
		cb0411vlr105 = result.getDecimal(baseIndex++);
		cb0411vlr106 = result.getDecimal(baseIndex++);
		cb0411vlr107 = result.getDecimal(baseIndex++);
		cb0411vlr108 = result.getDecimal(baseIndex++);
		cb0411vlr109 = result.getDecimal(baseIndex++);
		cb0411vlr110 = result.getDecimal(baseIndex++);
		cb0411vlr111 = result.getDecimal(baseIndex++);
		cb0411vlr112 = result.getDecimal(baseIndex++);
		cb0411vlr113 = result.getDecimal(baseIndex++);
		cb0411vlr114 = result.getDecimal(baseIndex++);
		cb0411vlr115 = result.getDecimal(baseIndex++);
		cb0411vlr116 = result.getDecimal(baseIndex++);
		cb0411vlr117 = result.getDecimal(baseIndex++);
		cb0411vlr118 = result.getDecimal(baseIndex++);
		cb0411vlr119 = result.getDecimal(baseIndex++);
		cb0411vlr120 = result.getDecimal(baseIndex++);
		cb0411vlr121 = result.getDecimal(baseIndex++);
		cb0411vlr122 = result.getDecimal(baseIndex++);
		cb0411vlr123 = result.getDecimal(baseIndex++);
		cb0411vlr124 = result.getDecimal(baseIndex++);
		cb0411vlr125 = result.getDecimal(baseIndex++);
		cb0411vlr126 = result.getDecimal(baseIndex++);
		cb0411vlr127 = result.getDecimal(baseIndex++);
		cb0411vlr128 = result.getDecimal(baseIndex++);
		cb0411vlr129 = result.getDecimal(baseIndex++);
		
		
		// Custom fields come after the 148 fixed columns, in the order getCustomFields returns
		// them. With baseIndex 1 and two custom fields, they are read from columns 149 and 150.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		
		if (customFields != null) {
			// No type is given for the custom columns, so each value is taken as whatever
			// getObject returns for NO_TYPED.
			MultiSQLType sqlType = MultiSQLType.NO_TYPED;
			for (int index = 0; index < customFields.length; index++) {
				// Values are stored by name with the flag false, the same call that
				// ormDuplicarLazy uses.
				setCustomFieldValue(customFields[index].getNome(), result.getObject(baseIndex++, sqlType), false);
			}
		}
	}

	/**
	 * Fills a lazy instance from the database. It is reached from the getters, setters, equals,
	 * hashCode and toString whenever isLazy() is true.
	 */
	private void loadLazy() {
		try {
			// A new DAO is created on each load.
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// The record is looked up by the runtime class and the current id, so changing
			// cb0411id beforehand changes which row is read.
			EntidadeMultitec obj = dao.getInstancia(this.getClass(), getValorId());

			// When no row exists for the id, an error naming the class and id is raised. The catch
			// below wraps it in turn, so callers see it as the cause.
			if (obj == null) {
				throw new MultitecRuntimeException(
						"Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			}

			// All fields are copied from the fetched instance into this one.
			this.ormDuplicarLazy(obj);

			// The flag is cleared only after a successful copy, so a failed load leaves the
			// instance lazy and the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			// Every failure, checked or not, leaves as a MultitecRuntimeException, so the getters
			// and setters need no throws clause.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec obj) {

		// obj must be a Cb0411; any other EntidadeMultitec throws ClassCastException here.
		Cb0411 cb0411 = (Cb0411) obj;
		// Fields are read straight from obj, so its getters and its lazy loading are not involved.
		// Plain assignment shares obj's Decimal, Date and Time values instead of copying them.
		cb0411id = cb0411.cb0411id;
		cb0411versao = cb0411.cb0411versao;
		// The referenced entities come over as the very same instances that obj holds.
		cb041 = cb0411.cb041;
		ab80 = cb0411.ab80;
		cb0411contato = cb0411.cb0411contato;
		ab31 = cb0411.ab31;
		cb0411descr = cb0411.cb0411descr;
		cb0411espec = cb0411.cb0411espec;
		cb0411dias = cb0411.cb0411dias;
		cb0411data = cb0411.cb0411data;
		cb0411vcto = cb0411.cb0411vcto;
		cb0411unitumu = cb0411.cb0411unitumu;
		cb0411aprov = cb0411.cb0411aprov;
		aa30 = cb0411.aa30;
		cb0411dtaprov = cb0411.cb0411dtaprov;
		cb0411hraprov = cb0411.cb0411hraprov;
		cb0411umc = cb0411.cb0411umc;
		cb0411obs = cb0411.cb0411obs;
		// The value columns are copied one to one, from cb0411vlr0 through cb0411vlr129.
		cb0411vlr0 = cb0411.cb0411vlr0;
		cb0411vlr1 = cb0411.cb0411vlr1;
		cb0411vlr2 = cb0411.cb0411vlr2;
		cb0411vlr3 = cb0411.cb0411vlr3;
		cb0411vlr4 = cb0411.cb0411vlr4;
		cb0411vlr5 = cb0411.cb0411vlr5;
		cb0411vlr6 = cb0411.cb0411vlr6;
		cb0411vlr7 = cb0411.cb0411vlr7;
		cb0411vlr8 = cb0411.cb0411vlr8;
		cb0411vlr9 = cb0411.cb0411vlr9;
		cb0411vlr10 = cb0411.cb0411vlr10;
		cb0411vlr11 = cb0411.cb0411vlr11;
		cb0411vlr12 = cb0411.cb0411vlr12;
		cb0411vlr13 = cb0411.cb0411vlr13;
		cb0411vlr14 = cb0411.cb0411vlr14;
		cb0411vlr15 = cb0411.cb0411vlr15;
		cb0411vlr16 = cb0411.cb0411vlr16;
		cb0411vlr17 = cb0411.cb0411vlr17;
		cb0411vlr18 = cb0411.cb0411vlr18;
		cb0411vlr19 = cb0411.cb0411vlr19;
		cb0411vlr20 = cb0411.cb0411vlr20;
		cb0411vlr21 = cb0411.cb0411vlr21;
		cb0411vlr22 = cb0411.cb0411vlr22;
		cb0411vlr23 = cb0411.cb0411vlr23;
		cb0411vlr24 = cb0411.cb0411vlr24;
		cb0411vlr25 = cb0411.cb0411vlr25;
		cb0411vlr26 = cb0411.cb0411vlr26;
		cb0411vlr27 = cb0411.cb0411vlr27;
		cb0411vlr28 = cb0411.cb0411vlr28;
		cb0411vlr29 = cb0411.cb0411vlr29;
		cb0411vlr30 = cb0411.cb0411vlr30;
		cb0411vlr31 = cb0411.cb0411vlr31;
		cb0411vlr32 = cb0411.cb0411vlr32;
		cb0411vlr33 = cb0411.cb0411vlr33;
		cb0411vlr34 = cb0411.cb0411vlr34;
		cb0411vlr35 = cb0411.cb0411vlr35;
		cb0411vlr36 = cb0411.cb0411vlr36;
		cb0411vlr37 = cb0411.cb0411vlr37;
		cb0411vlr38 = cb0411.cb0411vlr38;
		cb0411vlr39 = cb0411.cb0411vlr39;
		cb0411vlr40 = cb0411.cb0411vlr40;
		cb0411vlr41 = cb0411.cb0411vlr41;
		cb0411vlr42 = cb0411.cb0411vlr42;
		cb0411vlr43 = cb0411.cb0411vlr43;
		cb0411vlr44 = cb0411.cb0411vlr44;
		cb0411vlr45 = cb0411.cb0411vlr45;
		cb0411vlr46 = cb0411.cb0411vlr46;
		cb0411vlr47 = cb0411.cb0411vlr47;
		cb0411vlr48 = cb0411.cb0411vlr48;
		cb0411vlr49 = cb0411.cb0411vlr49;
		cb0411vlr50 = cb0411.cb0411vlr50;
		cb0411vlr51 = cb0411.cb0411vlr51;
		cb0411vlr52 = cb0411.cb0411vlr52;
		cb0411vlr53 = cb0411.cb0411vlr53;
		cb0411vlr54 = cb0411.cb0411vlr54;
		cb0411vlr55 = cb0411.cb0411vlr55;
		cb0411vlr56 = cb0411.cb0411vlr56;
		cb0411vlr57 = cb0411.cb0411vlr57;
		cb0411vlr58 = cb0411.cb0411vlr58;
		cb0411vlr59 = cb0411.cb0411vlr59;
		cb0411vlr60 = cb0411.cb0411vlr60;
		cb0411vlr61 = cb0411.cb0411vlr61;
		cb0411vlr62 = cb0411.cb0411vlr62;
		cb0411vlr63 = cb0411.cb0411vlr63;
		cb0411vlr64 = cb0411.cb0411vlr64;
		cb0411vlr65 = cb0411.cb0411vlr65;
		cb0411vlr66 = cb0411.cb0411vlr66;
		cb0411vlr67 = cb0411.cb0411vlr67;
		cb0411vlr68 = cb0411.cb0411vlr68;
		cb0411vlr69 = cb0411.cb0411vlr69;
		cb0411vlr70 = cb0411.cb0411vlr70;
		cb0411vlr71 = cb0411.cb0411vlr71;
		cb0411vlr72 = cb0411.cb0411vlr72;
		cb0411vlr73 = cb0411.cb0411vlr73;
		cb0411vlr74 = cb0411.cb0411vlr74;
		cb0411vlr75 = cb0411.cb0411vlr75;
		cb0411vlr76 = cb0411.cb0411vlr76;
		cb0411vlr77 = cb0411.cb0411vlr77;
		cb0411vlr78 = cb0411.cb0411vlr78;
		cb0411vlr79 = cb0411.cb0411vlr79;
		cb0411vlr80 = cb0411.cb0411vlr80;
		cb0411vlr81 = cb0411.cb0411vlr81;
		cb0411vlr82 = cb0411.cb0411vlr82;
		cb0411vlr83 = cb0411.cb0411vlr83;
		cb0411vlr84 = cb0411.cb0411vlr84;
		cb0411vlr85 = cb0411.cb0411vlr85;
		cb0411vlr86 = cb0411.cb0411vlr86;
		cb0411vlr87 = cb0411.cb0411vlr87;
		cb0411vlr88 = cb0411.cb0411vlr88;
		cb0411vlr89 = cb0411.cb0411vlr89;
		cb0411vlr90 = cb0411.cb0411vlr90;
		cb0411vlr91 = cb0411.cb0411vlr91;
		cb0411vlr92 = cb0411.cb0411vlr92;
		cb0411vlr93 = cb0411.cb0411vlr93;
		cb0411vlr94 = cb0411.cb0411vlr94;
		cb0411vlr95 = cb0411.cb0411vlr95;
		cb0411vlr96 = cb0411.cb0411vlr96;
		cb0411vlr97 = cb0411.cb0411vlr97;
		cb0411vlr98 = cb0411.cb0411vlr98;
		cb0411vlr99 = cb0411.cb0411vlr99;
		cb0411vlr100 = cb0411.cb0411vlr100;
		cb0411vlr101 = cb0411.cb0411vlr101;
		cb0411vlr102 = cb0411.cb0411vlr102;
		cb0411vlr103 = cb0411.cb0411vlr103;
		cb0411vlr104 = cb0411.cb0411vlr104;
		cb0411vlr105 = cb0411.cb0411vlr105;
		cb0411vlr106 = cb0411.cb0411vlr106;
		cb0411vlr107 = cb0411.cb0411vlr107;
		cb0411vlr108 = cb0411.cb0411vlr108;
		cb0411vlr109 = cb0411.cb0411vlr109;
		cb0411vlr110 = cb0411.cb0411vlr110;
		cb0411vlr111 = cb0411.cb0411vlr111;
		cb0411vlr112 = cb0411.cb0411vlr112;
		cb0411vlr113 = cb0411.cb0411vlr113;
		cb0411vlr114 = cb0411.cb0411vlr114;
		cb0411vlr115 = cb0411.cb0411vlr115;
		cb0411vlr116 = cb0411.cb0411vlr116;
		cb0411vlr117 = cb0411.cb0411vlr117;
		cb0411vlr118 = cb0411.cb0411vlr118;
		cb0411vlr119 = cb0411.cb0411vlr119;
		cb0411vlr120 = cb0411.cb0411vlr120;
		cb0411vlr121 = cb0411.cb0411vlr121;
		cb0411vlr122 = cb0411.cb0411vlr122;
		cb0411vlr123 = cb0411.cb0411vlr123;
		cb0411vlr124 = cb0411.cb0411vlr124;
		cb0411vlr125 = cb0411.cb0411vlr125;
		cb0411vlr126 = cb0411.cb0411vlr126;
		cb0411vlr127 = cb0411.cb0411vlr127;
		cb0411vlr128 = cb0411.cb0411vlr128;
		cb0411vlr129 = cb0411.cb0411vlr129;
		// Custom values follow the same list of names that ormQueryCreate and ormGetValores use.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		
		if (customFields != null) {
			for (int index = 0; index < customFields.length; index++) {
				// Each custom value is copied from obj and written with false, so its
				// change tracking is reset.
				Object value = cb0411.getCustomFieldValue(customFields[index].getNome());
				setCustomFieldValue(customFields[index].getNome(), value, false);
			}
		}
	}
	

	@Override
	public Object[] ormGetValores() {
		// The array is as long as ormGetPropriedades, which goes through criaPropriedadesAgrupadas
		// when custom fields exist. Slots 0 to 147 follow propriedades, and custom values start at
		// slot 148.
		Object[] valor = new Object[ormGetPropriedades().length];

		// Values come through the getters, so a lazy instance is loaded before the first slot is
		// filled.
		valor[0] = getCb0411id();
		valor[1] = getCb0411versao();
		// A reference column stores the referenced object's id, or null when there is no object;
		// here cb041 becomes the cb0411itemoc value.
		valor[2] = getCb041() == null ? null : getCb041().getValorId();
		valor[3] = getAb80() == null ? null : getAb80().getValorId();
		valor[4] = getCb0411contato();
		valor[5] = getAb31() == null ? null : getAb31().getValorId();
		valor[6] = getCb0411descr();
		valor[7] = getCb0411espec();
		valor[8] = getCb0411dias();
		// java.util.Date values become java.sql.Date with the same milliseconds, so the DATE
		// column gets a JDBC date type. A new object is made on each call.
		valor[9] = getCb0411data() == null ? null : new java.sql.Date(getCb0411data().getTime());
		valor[10] = getCb0411vcto() == null ? null : new java.sql.Date(getCb0411vcto().getTime());
		valor[11] = getCb0411unitumu();
		valor[12] = getCb0411aprov();
		valor[13] = getAa30() == null ? null : getAa30().getValorId();
		valor[14] = getCb0411dtaprov() == null ? null : new java.sql.Date(getCb0411dtaprov().getTime());
		// The Time field is already a java.sql type, so it goes in unchanged.
		valor[15] = getCb0411hraprov();
		valor[16] = getCb0411umc();
		valor[17] = getCb0411obs();
		// Slot 18 holds cb0411vlr0 and slot 147 holds cb0411vlr129, matching the positions 19 to
		// 148 that the setters report.
		valor[18] = getCb0411vlr0();
		valor[19] = getCb0411vlr1();
		valor[20] = getCb0411vlr2();
		valor[21] = getCb0411vlr3();
		valor[22] = getCb0411vlr4();
		valor[23] = getCb0411vlr5();
		valor[24] = getCb0411vlr6();
		valor[25] = getCb0411vlr7();
		valor[26] = getCb0411vlr8();
		valor[27] = getCb0411vlr9();
		valor[28] = getCb0411vlr10();
		valor[29] = getCb0411vlr11();
		valor[30] = getCb0411vlr12();
		valor[31] = getCb0411vlr13();
		valor[32] = getCb0411vlr14();
		valor[33] = getCb0411vlr15();
		valor[34] = getCb0411vlr16();
		valor[35] = getCb0411vlr17();
		valor[36] = getCb0411vlr18();
		valor[37] = getCb0411vlr19();
		valor[38] = getCb0411vlr20();
		valor[39] = getCb0411vlr21();
		valor[40] = getCb0411vlr22();
		valor[41] = getCb0411vlr23();
		valor[42] = getCb0411vlr24();
		valor[43] = getCb0411vlr25();
		valor[44] = getCb0411vlr26();
		valor[45] = getCb0411vlr27();
		valor[46] = getCb0411vlr28();
		valor[47] = getCb0411vlr29();
		valor[48] = getCb0411vlr30();
		valor[49] = getCb0411vlr31();
		valor[50] = getCb0411vlr32();
		valor[51] = getCb0411vlr33();
		valor[52] = getCb0411vlr34();
		valor[53] = getCb0411vlr35();
		valor[54] = getCb0411vlr36();
		valor[55] = getCb0411vlr37();
		valor[56] = getCb0411vlr38();
		valor[57] = getCb0411vlr39();
		valor[58] = getCb0411vlr40();
		valor[59] = getCb0411vlr41();
		valor[60] = getCb0411vlr42();
		valor[61] = getCb0411vlr43();
		valor[62] = getCb0411vlr44();
		valor[63] = getCb0411vlr45();
		valor[64] = getCb0411vlr46();
		valor[65] = getCb0411vlr47();
		valor[66] = getCb0411vlr48();
		valor[67] = getCb0411vlr49();
		valor[68] = getCb0411vlr50();
		valor[69] = getCb0411vlr51();
		valor[70] = getCb0411vlr52();
		valor[71] = getCb0411vlr53();
		valor[72] = getCb0411vlr54();
		valor[73] = getCb0411vlr55();
		valor[74] = getCb0411vlr56();
		valor[75] = getCb0411vlr57();
		valor[76] = getCb0411vlr58();
		valor[77] = getCb0411vlr59();
		valor[78] = getCb0411vlr60();
		valor[79] = getCb0411vlr61();
		valor[80] = getCb0411vlr62();
		valor[81] = getCb0411vlr63();
		valor[82] = getCb0411vlr64();
		valor[83] = getCb0411vlr65();
		valor[84] = getCb0411vlr66();
		valor[85] = getCb0411vlr67();
		valor[86] = getCb0411vlr68();
		valor[87] = getCb0411vlr69();
		valor[88] = getCb0411vlr70();
		valor[89] = getCb0411vlr71();
		valor[90] = getCb0411vlr72();
		valor[91] = getCb0411vlr73();
		valor[92] = getCb0411vlr74();
		valor[93] = getCb0411vlr75();
		valor[94] = getCb0411vlr76();
		valor[95] = getCb0411vlr77();
		valor[96] = getCb0411vlr78();
		valor[97] = getCb0411vlr79();
		valor[98] = getCb0411vlr80();
		valor[99] = getCb0411vlr81();
		valor[100] = getCb0411vlr82();
		valor[101] = getCb0411vlr83();
		valor[102] = getCb0411vlr84();
		valor[103] = getCb0411vlr85();
		valor[104] = getCb0411vlr86();
		valor[105] = getCb0411vlr87();
		valor[106] = getCb0411vlr88();
		valor[107] = getCb0411vlr89();
		valor[108] = getCb0411vlr90();
		valor[109] = getCb0411vlr91();
		valor[110] = getCb0411vlr92();
		valor[111] = getCb0411vlr93();
		valor[112] = getCb0411vlr94();
		valor[113] = getCb0411vlr95();
		valor[114] = getCb0411vlr96();
		valor[115] = getCb0411vlr97();
		valor[116] = getCb0411vlr98();
		valor[117] = getCb0411vlr99();
		valor[118] = getCb0411vlr100();
		valor[119] = getCb0411vlr101();
		valor[120] = getCb0411vlr102();
		valor[121] = getCb0411vlr103();
		valor[122] = getCb0411vlr104();
		valor[123] = getCb0411vlr105();
		valor[124] = getCb0411vlr106();
		valor[125] = getCb0411vlr107();
		valor[126] = getCb0411vlr108();
		valor[127] = getCb0411vlr109();
		valor[128] = getCb0411vlr110();
		valor[129] = getCb0411vlr111();
		valor[130] = getCb0411vlr112();
		valor[131] = getCb0411vlr113();
		valor[132] = getCb0411vlr114();
		valor[133] = getCb0411vlr115();
		valor[134] = getCb0411vlr116();
		valor[135] = getCb0411vlr117();
		valor[136] = getCb0411vlr118();
		valor[137] = getCb0411vlr119();
		valor[138] = getCb0411vlr120();
		valor[139] = getCb0411vlr121();
		valor[140] = getCb0411vlr122();
		valor[141] = getCb0411vlr123();
		valor[142] = getCb0411vlr124();
		valor[143] = getCb0411vlr125();
		valor[144] = getCb0411vlr126();
		valor[145] = getCb0411vlr127();
		valor[146] = getCb0411vlr128();
		valor[147] = getCb0411vlr129();
		
		
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		
		if (customFields != null) {
			for (int index = 0; index < customFields.length; index++) {
				// Custom value i lands at slot 148 + i, so with three custom fields the array
				// needs at least 151 slots.
				valor[148 + index] = getCustomFieldValue(customFields[index].getNome());
			}
		}

		return valor;
	}

	@Override
	public String getCampoId() {
		// Name of the id column, the first entry of propriedades.
		return "cb0411id";
	}

	@Override
	public Long getValorId() {
		// Returns the field without loading, which loadLazy depends on: it calls getValorId to
		// look the record up, and a loading getter here would recurse.
		return cb0411id;
	}

	@Override
	public void ormSetValorId(Long id) {
		// Sets the id directly, with no lazy load and no change report, unlike the other setters.
		cb0411id = id;
	}

	/**
	 * Nome da coluna que representa a versão do registro no banco
	 * 
	 * @return Nome da coluna
	 */
	@Override
	public String ormGetCampoVersao() {

		// Matches the second entry of propriedades.
		return "cb0411versao";
	}

	/**
	 * Set de versão do registro
	 * 
	 * @param versao Versão do registro a ser atualizada
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a lazy instance is loaded first. On a record with an id, a
		// version that differs is reported as a change at position 2.
		setCb0411versao(versao);
	}

	/**
	 * Método Get do valor de controle da versão do registro
	 * 
	 * @return Valor na versão do registro
	 */
	@Override
	public int ormGetValorVersao() {
		// Reads the field without loading and unboxes it, so a null cb0411versao would throw
		// NullPointerException.
		return cb0411versao;
	}

	/**
	 * Lista das propriedades da classe, incluindo os campos customizados quando existirem
	 * 
	 * @return Lista de PropriedadeVO contendo Nome e Tipo dos objetos
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		
		// When custom fields exist, the fixed list is merged through criaPropriedadesAgrupadas.
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		
		// Without custom fields the instance's own array is returned, not a copy, so writes to it
		// also change what toString prints.
		return propriedades;
	}

	/**
	 * Nome do Sequence para controle do id
	 * 
	 * @return Nome do Sequence padrão
	 */
	@Override
	public String ormGetSequenceName() {
		return "cb_sequence";
	}

	/**
	 * Índice da coluna de id, deslocado pelo valor informado
	 * 
	 * @param aumentarId Deslocamento do índice
	 * 
	 * @return Índice da coluna de id
	 */
	@Override
	public int ormGetIndexId(int aumentarId) {
		// The id is the first column, at index 0, so the result is just the offset;
		// ormGetIndexId(5) returns 5.
		return 0 + aumentarId;
	}

	/**
	 * Builds one join for each reference column: cb0411itemoc to cb041id, cb0411ent to ab80id,
	 * cb0411condpagto to ab31id and cb0411useraprov to aa30id. Each entry also carries an empty
	 * entity of the target type and the setter, found by reflection, that receives the joined
	 * object.
	 */
	private List< Relacionamento > criaRelacionamentos() { 
		
		// The capacity of 4 matches the four joins added below.
		List< Relacionamento > lista = new ArrayList< Relacionamento >(4);
		try {
			Relacionamento joinAux;
			joinAux = new Relacionamento();

			joinAux = new Relacionamento();
			joinAux.setJoinName ("cb041");
			
			joinAux.setEntidadeDoParametro ( new Cb041() );
			joinAux.setColunaObjeto ("cb0411itemoc");
			joinAux.setColunaParametro ("cb041id");
			// getMethod searches the runtime class and needs the exact parameter type Cb041Base,
			// the declared parameter of setCb041; any other parameter type would raise
			// NoSuchMethodException.
			joinAux.setMetodo( this.getClass().getMethod("setCb041",
				Cb041Base.class ) );
			lista.add( joinAux );

			joinAux = new Relacionamento();
			joinAux.setJoinName ("ab80");
			
			joinAux.setEntidadeDoParametro ( new Ab80() );
			joinAux.setColunaObjeto ("cb0411ent");
			joinAux.setColunaParametro ("ab80id");
			joinAux.setMetodo( this.getClass().getMethod("setAb80",
				Ab80Base.class ) );
			lista.add( joinAux );

			joinAux = new Relacionamento();
			joinAux.setJoinName ("ab31");
			
			joinAux.setEntidadeDoParametro ( new Ab31() );
			joinAux.setColunaObjeto ("cb0411condpagto");
			joinAux.setColunaParametro ("ab31id");
			joinAux.setMetodo( this.getClass().getMethod("setAb31",
				Ab31Base.class ) );
			lista.add( joinAux );

			joinAux = new Relacionamento();
			joinAux.setJoinName ("aa30");
			
			joinAux.setEntidadeDoParametro ( new Aa30() );
			joinAux.setColunaObjeto ("cb0411useraprov");
			joinAux.setColunaParametro ("aa30id");
			joinAux.setMetodo( this.getClass().getMethod("setAa30",
				Aa30Base.class ) );
			lista.add( joinAux );

			// Callers get a read-only view, so they cannot add joins to or remove them from the
			// cached list.
			return Collections.unmodifiableList( lista );

		} catch ( Exception e ) {
			// Any reflection failure stops the build with an unchecked exception. joins is then
			// left null, so the next call tries again.
			throw new RuntimeException ( "Erro ao carregar lista de relacionamentos", e );
		}
	}

	@Override
	public List< Relacionamento > ormGetAllRelacionamentos() {
		// The list is built once per instance on the first request, and the same list is handed
		// out afterwards.
		if( joins == null ) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List< Collection > ormGetRegistrosCascade() {
		// Returns null rather than an empty list, so callers must check for null.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName ( String join ) throws Exception {
		if( joins == null ) {
			joins = criaRelacionamentos();
		}
		for( Relacionamento join2 : joins ) {
			// Names match regardless of case, so AB80 finds ab80. A null name matches nothing,
			// because equalsIgnoreCase(null) is false.
			if( join2.getJoinName().equalsIgnoreCase ( join ) ) {
				return join2;
			}
		}
		// An unknown name gives null.
		return null;
	}

	@Override
	public List< Relacionamento > ormGetRelacionamentosCascade() {

		if( joins == null ) {
			joins = criaRelacionamentos();
		}
		
		// A new list is made on each call, holding only the joins whose isCascadeJoin is true, in
		// their original order; it may be empty.
		List< Relacionamento > joinsCascade = new ArrayList<>();

		for( Relacionamento join : joins ) {
			if( join.isCascadeJoin() ) {
				joinsCascade.add( join );
			}
		}

		return joinsCascade;
	}

	@Override
	public boolean equals(Object pObj) {
		// This instance is loaded first because its fields are read directly below, while the
		// other object is read through getters that load it.
		if (isLazy()) loadLazy();
		
		if (this == pObj)
			return true;
		if (null == pObj)
			return false;
		// The classes must match exactly, so instances of different subclasses never compare
		// equal.
		if (getClass() != pObj.getClass())
			return false;

		Cb0411 objeto = (Cb0411) pObj;
		
		// Only cb041 and ab80 decide equality, each compared by id. Two missing references count
		// as equal, and so do two references whose ids are both null.
		if (cb041 == null) {
			if (objeto.getCb041() != null)
				return false;
		} else {
			if (objeto.getCb041() == null) return false;
			
			if (cb041.getValorId() == null) {
				if (objeto.getCb041().getValorId() != null)
					return false;
				
			} else if(!cb041.getValorId().equals(objeto.getCb041().getValorId()))
				return false;
		}
		if (ab80 == null) {
			if (objeto.getAb80() != null)
				return false;
		} else {
			if (objeto.getAb80() == null) return false;
			
			if (ab80.getValorId() == null) {
				if (objeto.getAb80().getValorId() != null)
					return false;
				
			} else if(!ab80.getValorId().equals(objeto.getAb80().getValorId()))
				return false;
		}

		// All other fields, cb0411id included, are ignored, so two rows with the same cb041 and
		// ab80 ids are equal.
		return true;
	}

	@Override
	public int hashCode() {		
		// Loaded first for the same reason as in equals.
		if (isLazy()) loadLazy();

		StringBuffer valor = new StringBuffer("");

		// The hash comes from the two ids written side by side as text, the same two ids that
		// equals compares. With cb041 id 12 and ab80 id 3 the string is 123; a missing reference
		// or id adds nothing.
		valor.append((this.cb041 != null) && (this.cb041.getValorId() != null) ? this.cb041.getValorId() : "");
		valor.append(((this.ab80 != null) && (this.ab80.getValorId() != null) ? this.ab80.getValorId() : ""));

		// Different pairs can give the same string, for example ids 1 and 23 also give 123. Such
		// pairs simply share a hash value.
		return valor.toString().hashCode();
	}

	/**
	 * Método sobrescrito para exibir os parâmetros e valores da classe
	 * 
	 * @return Parâmetros e valores da classe
	 */
	
      @Override
      public String toString() {
        // Loads first, then ormGetValores supplies the values in the same order as propriedades.
        if (isLazy()) loadLazy();
	    StringBuilder builder = new StringBuilder();

	    int index = 0;
	    Object[] valores = ormGetValores();
	    // Walks only the fixed propriedades array, so custom values beyond slot 147 are not
	    // printed.
	    for (PropriedadeVO propriedade : propriedades) {

	      if (index != 0) {
	        builder.append(";");
	      }

	      // The output looks like cb0411id=7;cb0411versao=1;cb0411itemoc=12 and so on, with
	      // references shown by their id and missing values as null.
	      builder.append(propriedade.getNome()).append("=").append(valores[index]);
	      index++;
	    }

		return builder.toString();
	}
				

	/**
	 * Every record passes, since the body is empty. A subclass can override this method to reject
	 * a record with ValidacaoCadastroException.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {

		// Implemente sua regra de validação antes de salvar o objeto em banco.
	}
	
	
}
