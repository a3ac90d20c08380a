/*
 * Maps one row of a table of 184 fixed columns, from bc02id to bc02nv, plus any custom fields onto
 * an entity that can start as a lazy proxy holding only its id. Column getters and setters, apart
 * from those for the id, first call loadLazy, which fetches the full row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters report changes to the
 * superclass through informeAlteracao, keyed by property position plus one. Rows are read by
 * ormQueryCreate and written from ormGetValores, both walking columns in propriedades order, so
 * that order, the read offsets and the reported numbers must change together. Foreign keys are
 * described by criaRelacionamentos, and the child set bc021s is fetched on demand and cascaded
 * only after it has been fetched or built.
 */
package sam.vo.sce.base;

import java.sql.Time;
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
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa30Base;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab36Base;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.cgs.base.Ab54Base;
import sam.vo.cgs.base.Ab59Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.sce.Bc021;
import sam.vo.sce.Bc02;
import sam.vo.sce.Bc06;

/**
 * Abstract entity base whose lazy load requires the record fetched for getClass() to be a Bc02,
 * because ormDuplicarLazy casts it to Bc02; relation fields hold concrete types such as Ab50 while
 * setters accept their Base types.
 */
public abstract class Bc02Base extends EntidadeMultitec{
	/**
	 * Column name and JDBC type for each persisted column. The array position is the column's
	 * index everywhere else: ormQueryCreate reads p_offSet plus this position, ormGetValores
	 * writes to it, ormGetIndexId returns it and setters report it plus one. For example bc02qt
	 * sits at 18, is read from p_offSet+18 and reported as 19. Inserting or removing an entry
	 * shifts all of these at once.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("bc02id",Types.BIGINT)
		,new PropriedadeVO("bc02versao",Types.INTEGER)
		,new PropriedadeVO("bc02empresa",Types.BIGINT)
		,new PropriedadeVO("bc02data",Types.DATE)
		,new PropriedadeVO("bc02item",Types.BIGINT)
		,new PropriedadeVO("bc02codmov",Types.BIGINT)
		,new PropriedadeVO("bc02mov",Types.INTEGER)
		,new PropriedadeVO("bc02descrmov",Types.VARCHAR)
		,new PropriedadeVO("bc02idvinc",Types.BIGINT)
		,new PropriedadeVO("bc02cc",Types.BIGINT)
		,new PropriedadeVO("bc02stat",Types.BIGINT)
		,new PropriedadeVO("bc02local",Types.BIGINT)
		,new PropriedadeVO("bc02lote",Types.VARCHAR)
		,new PropriedadeVO("bc02serie",Types.VARCHAR)
		,new PropriedadeVO("bc02lctprinc",Types.INTEGER)
		,new PropriedadeVO("bc02codaglut",Types.VARCHAR)
		,new PropriedadeVO("bc02famaglut",Types.BIGINT)
		,new PropriedadeVO("bc02ctrlaglut",Types.INTEGER)
		,new PropriedadeVO("bc02qt",Types.DOUBLE)
		,new PropriedadeVO("bc02custounit",Types.DOUBLE)
		,new PropriedadeVO("bc02pm",Types.DOUBLE)
		,new PropriedadeVO("bc02custo",Types.DOUBLE)
		,new PropriedadeVO("bc02maior",Types.DOUBLE)
		,new PropriedadeVO("bc02menor",Types.DOUBLE)
		,new PropriedadeVO("bc02ultimo",Types.DOUBLE)
		,new PropriedadeVO("bc02precolivre",Types.DOUBLE)
		,new PropriedadeVO("bc02precolivre1",Types.DOUBLE)
		,new PropriedadeVO("bc02bcicmsstatu",Types.DOUBLE)
		,new PropriedadeVO("bc02icmsstatu",Types.DOUBLE)
		,new PropriedadeVO("bc02tipoped",Types.BIGINT)
		,new PropriedadeVO("bc02numped",Types.INTEGER)
		,new PropriedadeVO("bc02tipo",Types.BIGINT)
		,new PropriedadeVO("bc02num",Types.INTEGER)
		,new PropriedadeVO("bc02ecfserie",Types.VARCHAR)
		,new PropriedadeVO("bc02umd",Types.VARCHAR)
		,new PropriedadeVO("bc02ent",Types.BIGINT)
		,new PropriedadeVO("bc02dtfabric",Types.DATE)
		,new PropriedadeVO("bc02hrfabric",Types.TIME)
		,new PropriedadeVO("bc02dtvalid",Types.DATE)
		,new PropriedadeVO("bc02dtemis",Types.DATE)
		,new PropriedadeVO("bc02un",Types.BIGINT)
		,new PropriedadeVO("bc02resbx",Types.DOUBLE)
		,new PropriedadeVO("bc02tipo3",Types.BIGINT)
		,new PropriedadeVO("bc02num3",Types.INTEGER)
		,new PropriedadeVO("bc02ent3",Types.BIGINT)
		,new PropriedadeVO("bc02nfcobertura",Types.VARCHAR)
		,new PropriedadeVO("bc02retorno",Types.INTEGER)
		,new PropriedadeVO("bc02etiqueta",Types.BIGINT)
		,new PropriedadeVO("bc02itemorigem",Types.BIGINT)
		,new PropriedadeVO("bc02vlr0",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr1",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr2",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr3",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr4",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr5",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr6",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr7",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr8",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr9",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr10",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr11",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr12",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr13",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr14",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr15",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr16",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr17",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr18",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr19",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr20",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr21",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr22",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr23",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr24",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr25",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr26",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr27",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr28",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr29",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr30",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr31",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr32",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr33",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr34",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr35",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr36",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr37",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr38",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr39",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr40",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr41",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr42",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr43",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr44",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr45",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr46",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr47",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr48",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr49",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr50",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr51",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr52",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr53",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr54",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr55",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr56",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr57",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr58",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr59",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr60",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr61",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr62",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr63",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr64",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr65",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr66",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr67",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr68",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr69",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr70",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr71",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr72",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr73",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr74",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr75",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr76",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr77",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr78",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr79",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr80",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr81",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr82",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr83",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr84",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr85",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr86",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr87",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr88",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr89",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr90",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr91",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr92",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr93",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr94",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr95",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr96",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr97",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr98",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr99",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr100",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr101",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr102",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr103",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr104",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr105",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr106",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr107",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr108",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr109",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr110",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr111",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr112",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr113",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr114",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr115",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr116",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr117",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr118",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr119",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr120",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr121",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr122",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr123",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr124",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr125",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr126",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr127",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr128",Types.DOUBLE)
		,new PropriedadeVO("bc02vlr129",Types.DOUBLE)
		,new PropriedadeVO("bc02uinc",Types.BIGINT)
		,new PropriedadeVO("bc02dtinc",Types.DATE)
		,new PropriedadeVO("bc02horainc",Types.TIME)
		,new PropriedadeVO("bc02du",Types.VARCHAR)
		,new PropriedadeVO("bc02nv",Types.INTEGER)
	};

	/** 
	 * Mapa de relacionamentos desta entidade
	 */
	 
	private List<Relacionamento> joins;

	/**
	 * Primary key, also returned by getValorId; while it is null every setter skips change
	 * reporting, so edits to a new record are never reported.
	 */
	protected Long bc02id;
	/**
	 * Version column named by ormGetCampoVersao; the constructor starts it at 1, and a lazy load
	 * overwrites it with the stored value.
	 */
	protected Integer bc02versao;
	/**
	 * Persisted in column bc02empresa as the related entity's id only; ormQueryCreate fills it
	 * with a lazy proxy.
	 */
	protected Aa65 aa65;
	protected Date bc02data;
	/**
	 * One of two links to Ab50: this one uses column bc02item, while ab50ByBc02itemorigem uses
	 * bc02itemorigem.
	 */
	protected Ab50 ab50ByBc02item;
	/**
	 * Persisted in column bc02codmov.
	 */
	protected Ab59 ab59;
	protected Integer bc02mov;
	protected String bc02descrmov;
	/**
	 * Reference to another row of this same table through column bc02idvinc, joined back onto
	 * bc02id.
	 */
	protected Bc02 bc02;
	/**
	 * Persisted in column bc02cc; null when that column is null.
	 */
	protected Ab20 ab20;
	/**
	 * Persisted in column bc02stat.
	 */
	protected Ab54 ab54;
	/**
	 * Persisted in column bc02local.
	 */
	protected Ab19 ab19;
	protected String bc02lote;
	protected String bc02serie;
	protected Integer bc02lctprinc;
	protected String bc02codaglut;
	/**
	 * A BIGINT column kept as a plain Long, not turned into a related entity.
	 */
	protected Long bc02famaglut;
	protected Integer bc02ctrlaglut;
	/**
	 * Declared Types.DOUBLE in propriedades but held as Decimal and read with getDecimal; the
	 * amount fields down to bc02resbx and the vlr block follow the same pattern.
	 */
	protected Decimal bc02qt;
	protected Decimal bc02custounit;
	protected Decimal bc02pm;
	protected Decimal bc02custo;
	protected Decimal bc02maior;
	protected Decimal bc02menor;
	protected Decimal bc02ultimo;
	protected Decimal bc02precolivre;
	protected Decimal bc02precolivre1;
	protected Decimal bc02bcicmsstatu;
	protected Decimal bc02icmsstatu;
	/**
	 * First of three links to Ab15, through columns bc02tipoped, bc02tipo and bc02tipo3
	 * respectively.
	 */
	protected Ab15 ab15ByBc02tipoped;
	protected Integer bc02numped;
	protected Ab15 ab15ByBc02tipo;
	protected Integer bc02num;
	protected String bc02ecfserie;
	protected String bc02umd;
	/**
	 * Persisted in column bc02ent; ab80ByBc02ent3 is the second link to Ab80, through bc02ent3.
	 */
	protected Ab80 ab80ByBc02ent;
	protected Date bc02dtfabric;
	/**
	 * Time-only value; it passes through ormGetValores unchanged, while the Date fields are
	 * converted to java.sql.Date.
	 */
	protected Time bc02hrfabric;
	protected Date bc02dtvalid;
	protected Date bc02dtemis;
	/**
	 * Persisted in column bc02un.
	 */
	protected Ab36 ab36;
	protected Decimal bc02resbx;
	protected Ab15 ab15ByBc02tipo3;
	protected Integer bc02num3;
	protected Ab80 ab80ByBc02ent3;
	protected String bc02nfcobertura;
	protected Integer bc02retorno;
	/**
	 * Persisted in column bc02etiqueta.
	 */
	protected Bc06 bc06;
	protected Ab50 ab50ByBc02itemorigem;
	/**
	 * First of 130 numbered amount fields, bc02vlr0 to bc02vlr129, taking positions 49 to 178, so
	 * bc02vlrN always sits at 49 + N.
	 */
	protected Decimal bc02vlr0;
	protected Decimal bc02vlr1;
	protected Decimal bc02vlr2;
	protected Decimal bc02vlr3;
	protected Decimal bc02vlr4;
	protected Decimal bc02vlr5;
	protected Decimal bc02vlr6;
	protected Decimal bc02vlr7;
	protected Decimal bc02vlr8;
	protected Decimal bc02vlr9;
	protected Decimal bc02vlr10;
	protected Decimal bc02vlr11;
	protected Decimal bc02vlr12;
	protected Decimal bc02vlr13;
	protected Decimal bc02vlr14;
	protected Decimal bc02vlr15;
	protected Decimal bc02vlr16;
	protected Decimal bc02vlr17;
	protected Decimal bc02vlr18;
	protected Decimal bc02vlr19;
	protected Decimal bc02vlr20;
	protected Decimal bc02vlr21;
	protected Decimal bc02vlr22;
	protected Decimal bc02vlr23;
	protected Decimal bc02vlr24;
	protected Decimal bc02vlr25;
	protected Decimal bc02vlr26;
	protected Decimal bc02vlr27;
	protected Decimal bc02vlr28;
	protected Decimal bc02vlr29;
	protected Decimal bc02vlr30;
	protected Decimal bc02vlr31;
	protected Decimal bc02vlr32;
	protected Decimal bc02vlr33;
	protected Decimal bc02vlr34;
	protected Decimal bc02vlr35;
	protected Decimal bc02vlr36;
	protected Decimal bc02vlr37;
	protected Decimal bc02vlr38;
	protected Decimal bc02vlr39;
	protected Decimal bc02vlr40;
	protected Decimal bc02vlr41;
	protected Decimal bc02vlr42;
	protected Decimal bc02vlr43;
	protected Decimal bc02vlr44;
	protected Decimal bc02vlr45;
	protected Decimal bc02vlr46;
	protected Decimal bc02vlr47;
	protected Decimal bc02vlr48;
	protected Decimal bc02vlr49;
	protected Decimal bc02vlr50;
	protected Decimal bc02vlr51;
	protected Decimal bc02vlr52;
	protected Decimal bc02vlr53;
	protected Decimal bc02vlr54;
	protected Decimal bc02vlr55;
	protected Decimal bc02vlr56;
	protected Decimal bc02vlr57;
	protected Decimal bc02vlr58;
	protected Decimal bc02vlr59;
	protected Decimal bc02vlr60;
	protected Decimal bc02vlr61;
	protected Decimal bc02vlr62;
	protected Decimal bc02vlr63;
	protected Decimal bc02vlr64;
	protected Decimal bc02vlr65;
	protected Decimal bc02vlr66;
	protected Decimal bc02vlr67;
	protected Decimal bc02vlr68;
	protected Decimal bc02vlr69;
	protected Decimal bc02vlr70;
	protected Decimal bc02vlr71;
	protected Decimal bc02vlr72;
	protected Decimal bc02vlr73;
	protected Decimal bc02vlr74;
	protected Decimal bc02vlr75;
	protected Decimal bc02vlr76;
	protected Decimal bc02vlr77;
	protected Decimal bc02vlr78;
	protected Decimal bc02vlr79;
	protected Decimal bc02vlr80;
	protected Decimal bc02vlr81;
	protected Decimal bc02vlr82;
	protected Decimal bc02vlr83;
	protected Decimal bc02vlr84;
	protected Decimal bc02vlr85;
	protected Decimal bc02vlr86;
	protected Decimal bc02vlr87;
	protected Decimal bc02vlr88;
	protected Decimal bc02vlr89;
	protected Decimal bc02vlr90;
	protected Decimal bc02vlr91;
	protected Decimal bc02vlr92;
	protected Decimal bc02vlr93;
	protected Decimal bc02vlr94;
	protected Decimal bc02vlr95;
	protected Decimal bc02vlr96;
	protected Decimal bc02vlr97;
	protected Decimal bc02vlr98;
	protected Decimal bc02vlr99;
	protected Decimal bc02vlr100;
	protected Decimal bc02vlr101;
	protected Decimal bc02vlr102;
	protected Decimal bc02vlr103;
	protected Decimal bc02vlr104;
	protected Decimal bc02vlr105;
	protected Decimal bc02vlr106;
	protected Decimal bc02vlr107;
	protected Decimal bc02vlr108;
	protected Decimal bc02vlr109;
	protected Decimal bc02vlr110;
	protected Decimal bc02vlr111;
	protected Decimal bc02vlr112;
	protected Decimal bc02vlr113;
	protected Decimal bc02vlr114;
	protected Decimal bc02vlr115;
	protected Decimal bc02vlr116;
	protected Decimal bc02vlr117;
	protected Decimal bc02vlr118;
	protected Decimal bc02vlr119;
	protected Decimal bc02vlr120;
	protected Decimal bc02vlr121;
	protected Decimal bc02vlr122;
	protected Decimal bc02vlr123;
	protected Decimal bc02vlr124;
	protected Decimal bc02vlr125;
	protected Decimal bc02vlr126;
	protected Decimal bc02vlr127;
	protected Decimal bc02vlr128;
	protected Decimal bc02vlr129;
	/**
	 * Persisted in column bc02uinc, right after the vlr block at position 179.
	 */
	protected Aa30 aa30;
	protected Date bc02dtinc;
	protected Time bc02horainc;
	protected String bc02du;
	protected Integer bc02nv;

	/**
	 * Children whose bc021lct column holds this bc02id. An EmptySet instance marks not fetched
	 * yet: getBc021s and addToBc021s replace it, and ormGetRegistrosCascade skips it.
	 */
	protected Set<Bc021> bc021s;

	/**
	 * With lazy true the object knows only its id until the first column access triggers loadLazy,
	 * which replaces the starting version of 1 and the EmptySet marker with the stored values.
	 */
	public Bc02Base(Long bc02id,boolean lazy){
		super(lazy);
		this.bc02id=bc02id;
		this.bc02versao=1;
		this.bc021s=new EmptySet<>();
	}
	/**
	 * Reads the field without loadLazy, because the id is known from construction and loading
	 * needs it.
	 */
	public Long getBc02id(){
		return bc02id;
	}

	/**
	 * Assigns without loading or reporting; setting a non-null id turns on change reporting in
	 * every other setter.
	 */
	public void setBc02id(Long bc02id){
		this.bc02id = bc02id;
	}
	/**
	 * Like every column getter other than getBc02id, loads a proxy on first use: the first access
	 * costs one query for the whole row and throws MultitecRuntimeException if the row is missing
	 * or the load fails.
	 */
	public Integer getBc02versao(){
		if (isLazy())
			this.loadLazy();
		return bc02versao;
	}

	/**
	 * Setters share this shape: load a proxy first so the comparison sees stored values, report a
	 * change only for a record with an id and a value that isEquals finds different, then assign.
	 * The number passed is position plus one: bc02versao is at position 1 and reports 2.
	 */
	public void setBc02versao(Integer bc02versao){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02versao,bc02versao))
			this.informeAlteracao(2);
			// Runs on every call, including new records and unchanged values; only the report
			// above depends on the condition.
			this.bc02versao = bc02versao;
	}
	/**
	 * Returns the lazy proxy built by ormQueryCreate or ormDuplicarLazy; reading its own fields
	 * triggers its own load, not this one's.
	 */
	public Aa65 getAa65(){
		if (isLazy())
			this.loadLazy();
		return aa65;
	}

	/**
	 * Accepts any Aa65Base but stores it cast to Aa65, so a Base instance of another subclass
	 * throws ClassCastException. Column bc02empresa is at position 2, so a change reports 3.
	 */
	public void setAa65(Aa65Base aa65Entidade){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.aa65,aa65Entidade))
			this.informeAlteracao(3);
			this.aa65 = (Aa65)aa65Entidade;
	}
	/**
	 * Returns the stored java.util.Date reference; ormGetValores converts it to java.sql.Date only
	 * when writing.
	 */
	public Date getBc02data(){
		if (isLazy())
			this.loadLazy();
		return bc02data;
	}

	/**
	 * Stores the caller's Date object itself, so mutating it later changes this entity without any
	 * report. Position 3, reported as 4.
	 */
	public void setBc02data(Date bc02data){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02data,bc02data))
			this.informeAlteracao(4);
			this.bc02data = bc02data;
	}
	/**
	 * Item link read from bc02item; null only if set so, since ormQueryCreate always builds a
	 * proxy for this column.
	 */
	public Ab50 getAb50ByBc02item(){
		if (isLazy())
			this.loadLazy();
		return ab50ByBc02item;
	}

	/**
	 * Column bc02item is position 4, so a changed Ab50 is reported as 5; the argument is cast to
	 * Ab50.
	 */
	public void setAb50ByBc02item(Ab50Base ab50ByBc02itemEntidade){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.ab50ByBc02item,ab50ByBc02itemEntidade))
			this.informeAlteracao(5);
			this.ab50ByBc02item = (Ab50)ab50ByBc02itemEntidade;
	}
	public Ab59 getAb59(){
		if (isLazy())
			this.loadLazy();
		return ab59;
	}

	/**
	 * Column bc02codmov at position 5, reported as 6; the Ab59Base argument is cast to Ab59.
	 */
	public void setAb59(Ab59Base ab59Entidade){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.ab59,ab59Entidade))
			this.informeAlteracao(6);
			this.ab59 = (Ab59)ab59Entidade;
	}
	public Integer getBc02mov(){
		if (isLazy())
			this.loadLazy();
		return bc02mov;
	}

	/**
	 * Position 6, reported as 7.
	 */
	public void setBc02mov(Integer bc02mov){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02mov,bc02mov))
			this.informeAlteracao(7);
			this.bc02mov = bc02mov;
	}
	public String getBc02descrmov(){
		if (isLazy())
			this.loadLazy();
		return bc02descrmov;
	}

	/**
	 * Position 7, reported as 8; isEquals decides whether two strings count as a change.
	 */
	public void setBc02descrmov(String bc02descrmov){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02descrmov,bc02descrmov))
			this.informeAlteracao(8);
			this.bc02descrmov = bc02descrmov;
	}
	/**
	 * Returns the row linked through bc02idvinc, itself a lazy Bc02 proxy until one of its
	 * accessors runs.
	 */
	public Bc02 getBc02(){
		if (isLazy())
			this.loadLazy();
		return bc02;
	}

	/**
	 * Column bc02idvinc at position 8, reported as 9; accepts any Bc02Base and casts it to Bc02.
	 */
	public void setBc02(Bc02Base bc02Entidade){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02,bc02Entidade))
			this.informeAlteracao(9);
			this.bc02 = (Bc02)bc02Entidade;
	}
	public Ab20 getAb20(){
		if (isLazy())
			this.loadLazy();
		return ab20;
	}

	/**
	 * Column bc02cc at position 9, reported as 10; null clears the link.
	 */
	public void setAb20(Ab20Base ab20Entidade){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.ab20,ab20Entidade))
			this.informeAlteracao(10);
			this.ab20 = (Ab20)ab20Entidade;
	}
	public Ab54 getAb54(){
		if (isLazy())
			this.loadLazy();
		return ab54;
	}

	/**
	 * Column bc02stat at position 10, reported as 11.
	 */
	public void setAb54(Ab54Base ab54Entidade){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.ab54,ab54Entidade))
			this.informeAlteracao(11);
			this.ab54 = (Ab54)ab54Entidade;
	}
	public Ab19 getAb19(){
		if (isLazy())
			this.loadLazy();
		return ab19;
	}

	/**
	 * Column bc02local at position 11, reported as 12.
	 */
	public void setAb19(Ab19Base ab19Entidade){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.ab19,ab19Entidade))
			this.informeAlteracao(12);
			this.ab19 = (Ab19)ab19Entidade;
	}
	public String getBc02lote(){
		if (isLazy())
			this.loadLazy();
		return bc02lote;
	}

	/**
	 * Position 12, reported as 13.
	 */
	public void setBc02lote(String bc02lote){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02lote,bc02lote))
			this.informeAlteracao(13);
			this.bc02lote = bc02lote;
	}
	public String getBc02serie(){
		if (isLazy())
			this.loadLazy();
		return bc02serie;
	}

	/**
	 * Position 13, reported as 14.
	 */
	public void setBc02serie(String bc02serie){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02serie,bc02serie))
			this.informeAlteracao(14);
			this.bc02serie = bc02serie;
	}
	public Integer getBc02lctprinc(){
		if (isLazy())
			this.loadLazy();
		return bc02lctprinc;
	}

	/**
	 * Position 14, reported as 15.
	 */
	public void setBc02lctprinc(Integer bc02lctprinc){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02lctprinc,bc02lctprinc))
			this.informeAlteracao(15);
			this.bc02lctprinc = bc02lctprinc;
	}
	public String getBc02codaglut(){
		if (isLazy())
			this.loadLazy();
		return bc02codaglut;
	}

	/**
	 * Position 15, reported as 16.
	 */
	public void setBc02codaglut(String bc02codaglut){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02codaglut,bc02codaglut))
			this.informeAlteracao(16);
			this.bc02codaglut = bc02codaglut;
	}
	public Long getBc02famaglut(){
		if (isLazy())
			this.loadLazy();
		return bc02famaglut;
	}

	/**
	 * Plain Long at position 16, reported as 17; no entity lookup is involved.
	 */
	public void setBc02famaglut(Long bc02famaglut){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02famaglut,bc02famaglut))
			this.informeAlteracao(17);
			this.bc02famaglut = bc02famaglut;
	}
	public Integer getBc02ctrlaglut(){
		if (isLazy())
			this.loadLazy();
		return bc02ctrlaglut;
	}

	/**
	 * Position 17, reported as 18.
	 */
	public void setBc02ctrlaglut(Integer bc02ctrlaglut){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02ctrlaglut,bc02ctrlaglut))
			this.informeAlteracao(18);
			this.bc02ctrlaglut = bc02ctrlaglut;
	}
	/**
	 * Decimal read with getDecimal even though propriedades declares the column DOUBLE.
	 */
	public Decimal getBc02qt(){
		if (isLazy())
			this.loadLazy();
		return bc02qt;
	}

	/**
	 * Position 18, reported as 19; ormGetValores writes the Decimal object itself to slot 18.
	 */
	public void setBc02qt(Decimal bc02qt){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02qt,bc02qt))
			this.informeAlteracao(19);
			this.bc02qt = bc02qt;
	}
	public Decimal getBc02custounit(){
		if (isLazy())
			this.loadLazy();
		return bc02custounit;
	}

	/**
	 * Position 19, reported as 20.
	 */
	public void setBc02custounit(Decimal bc02custounit){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02custounit,bc02custounit))
			this.informeAlteracao(20);
			this.bc02custounit = bc02custounit;
	}
	public Decimal getBc02pm(){
		if (isLazy())
			this.loadLazy();
		return bc02pm;
	}

	/**
	 * Position 20, reported as 21.
	 */
	public void setBc02pm(Decimal bc02pm){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02pm,bc02pm))
			this.informeAlteracao(21);
			this.bc02pm = bc02pm;
	}
	public Decimal getBc02custo(){
		if (isLazy())
			this.loadLazy();
		return bc02custo;
	}

	/**
	 * Position 21, reported as 22.
	 */
	public void setBc02custo(Decimal bc02custo){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02custo,bc02custo))
			this.informeAlteracao(22);
			this.bc02custo = bc02custo;
	}
	public Decimal getBc02maior(){
		if (isLazy())
			this.loadLazy();
		return bc02maior;
	}

	/**
	 * Position 22, reported as 23.
	 */
	public void setBc02maior(Decimal bc02maior){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02maior,bc02maior))
			this.informeAlteracao(23);
			this.bc02maior = bc02maior;
	}
	public Decimal getBc02menor(){
		if (isLazy())
			this.loadLazy();
		return bc02menor;
	}

	/**
	 * Position 23, reported as 24.
	 */
	public void setBc02menor(Decimal bc02menor){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02menor,bc02menor))
			this.informeAlteracao(24);
			this.bc02menor = bc02menor;
	}
	public Decimal getBc02ultimo(){
		if (isLazy())
			this.loadLazy();
		return bc02ultimo;
	}

	/**
	 * Position 24, reported as 25.
	 */
	public void setBc02ultimo(Decimal bc02ultimo){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02ultimo,bc02ultimo))
			this.informeAlteracao(25);
			this.bc02ultimo = bc02ultimo;
	}
	public Decimal getBc02precolivre(){
		if (isLazy())
			this.loadLazy();
		return bc02precolivre;
	}

	/**
	 * Position 25, reported as 26.
	 */
	public void setBc02precolivre(Decimal bc02precolivre){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02precolivre,bc02precolivre))
			this.informeAlteracao(26);
			this.bc02precolivre = bc02precolivre;
	}
	public Decimal getBc02precolivre1(){
		if (isLazy())
			this.loadLazy();
		return bc02precolivre1;
	}

	/**
	 * Position 26, reported as 27.
	 */
	public void setBc02precolivre1(Decimal bc02precolivre1){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02precolivre1,bc02precolivre1))
			this.informeAlteracao(27);
			this.bc02precolivre1 = bc02precolivre1;
	}
	public Decimal getBc02bcicmsstatu(){
		if (isLazy())
			this.loadLazy();
		return bc02bcicmsstatu;
	}

	/**
	 * Position 27, reported as 28.
	 */
	public void setBc02bcicmsstatu(Decimal bc02bcicmsstatu){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02bcicmsstatu,bc02bcicmsstatu))
			this.informeAlteracao(28);
			this.bc02bcicmsstatu = bc02bcicmsstatu;
	}
	public Decimal getBc02icmsstatu(){
		if (isLazy())
			this.loadLazy();
		return bc02icmsstatu;
	}

	/**
	 * Position 28, reported as 29.
	 */
	public void setBc02icmsstatu(Decimal bc02icmsstatu){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02icmsstatu,bc02icmsstatu))
			this.informeAlteracao(29);
			this.bc02icmsstatu = bc02icmsstatu;
	}
	public Ab15 getAb15ByBc02tipoped(){
		if (isLazy())
			this.loadLazy();
		return ab15ByBc02tipoped;
	}

	/**
	 * Column bc02tipoped at position 29, reported as 30; cast from Ab15Base to Ab15.
	 */
	public void setAb15ByBc02tipoped(Ab15Base ab15ByBc02tipopedEntidade){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.ab15ByBc02tipoped,ab15ByBc02tipopedEntidade))
			this.informeAlteracao(30);
			this.ab15ByBc02tipoped = (Ab15)ab15ByBc02tipopedEntidade;
	}
	public Integer getBc02numped(){
		if (isLazy())
			this.loadLazy();
		return bc02numped;
	}

	/**
	 * Position 30, reported as 31.
	 */
	public void setBc02numped(Integer bc02numped){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02numped,bc02numped))
			this.informeAlteracao(31);
			this.bc02numped = bc02numped;
	}
	public Ab15 getAb15ByBc02tipo(){
		if (isLazy())
			this.loadLazy();
		return ab15ByBc02tipo;
	}

	/**
	 * Column bc02tipo at position 31, reported as 32; a different slot from the other two Ab15
	 * links even though the type is the same.
	 */
	public void setAb15ByBc02tipo(Ab15Base ab15ByBc02tipoEntidade){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.ab15ByBc02tipo,ab15ByBc02tipoEntidade))
			this.informeAlteracao(32);
			this.ab15ByBc02tipo = (Ab15)ab15ByBc02tipoEntidade;
	}
	public Integer getBc02num(){
		if (isLazy())
			this.loadLazy();
		return bc02num;
	}

	/**
	 * Position 32, reported as 33.
	 */
	public void setBc02num(Integer bc02num){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02num,bc02num))
			this.informeAlteracao(33);
			this.bc02num = bc02num;
	}
	public String getBc02ecfserie(){
		if (isLazy())
			this.loadLazy();
		return bc02ecfserie;
	}

	/**
	 * Position 33, reported as 34.
	 */
	public void setBc02ecfserie(String bc02ecfserie){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02ecfserie,bc02ecfserie))
			this.informeAlteracao(34);
			this.bc02ecfserie = bc02ecfserie;
	}
	public String getBc02umd(){
		if (isLazy())
			this.loadLazy();
		return bc02umd;
	}

	/**
	 * Position 34, reported as 35.
	 */
	public void setBc02umd(String bc02umd){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02umd,bc02umd))
			this.informeAlteracao(35);
			this.bc02umd = bc02umd;
	}
	public Ab80 getAb80ByBc02ent(){
		if (isLazy())
			this.loadLazy();
		return ab80ByBc02ent;
	}

	/**
	 * Column bc02ent at position 35, reported as 36; cast to Ab80.
	 */
	public void setAb80ByBc02ent(Ab80Base ab80ByBc02entEntidade){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.ab80ByBc02ent,ab80ByBc02entEntidade))
			this.informeAlteracao(36);
			this.ab80ByBc02ent = (Ab80)ab80ByBc02entEntidade;
	}
	public Date getBc02dtfabric(){
		if (isLazy())
			this.loadLazy();
		return bc02dtfabric;
	}

	/**
	 * Position 36, reported as 37; the Date reference is stored as given.
	 */
	public void setBc02dtfabric(Date bc02dtfabric){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02dtfabric,bc02dtfabric))
			this.informeAlteracao(37);
			this.bc02dtfabric = bc02dtfabric;
	}
	/**
	 * Returns a java.sql.Time read with getTime and written back unchanged by ormGetValores.
	 */
	public Time getBc02hrfabric(){
		if (isLazy())
			this.loadLazy();
		return bc02hrfabric;
	}

	/**
	 * Position 37, reported as 38.
	 */
	public void setBc02hrfabric(Time bc02hrfabric){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02hrfabric,bc02hrfabric))
			this.informeAlteracao(38);
			this.bc02hrfabric = bc02hrfabric;
	}
	public Date getBc02dtvalid(){
		if (isLazy())
			this.loadLazy();
		return bc02dtvalid;
	}

	/**
	 * Position 38, reported as 39.
	 */
	public void setBc02dtvalid(Date bc02dtvalid){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02dtvalid,bc02dtvalid))
			this.informeAlteracao(39);
			this.bc02dtvalid = bc02dtvalid;
	}
	public Date getBc02dtemis(){
		if (isLazy())
			this.loadLazy();
		return bc02dtemis;
	}

	/**
	 * Position 39, reported as 40.
	 */
	public void setBc02dtemis(Date bc02dtemis){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02dtemis,bc02dtemis))
			this.informeAlteracao(40);
			this.bc02dtemis = bc02dtemis;
	}
	public Ab36 getAb36(){
		if (isLazy())
			this.loadLazy();
		return ab36;
	}

	/**
	 * Column bc02un at position 40, reported as 41; cast to Ab36.
	 */
	public void setAb36(Ab36Base ab36Entidade){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.ab36,ab36Entidade))
			this.informeAlteracao(41);
			this.ab36 = (Ab36)ab36Entidade;
	}
	public Decimal getBc02resbx(){
		if (isLazy())
			this.loadLazy();
		return bc02resbx;
	}

	/**
	 * Position 41, reported as 42.
	 */
	public void setBc02resbx(Decimal bc02resbx){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02resbx,bc02resbx))
			this.informeAlteracao(42);
			this.bc02resbx = bc02resbx;
	}
	public Ab15 getAb15ByBc02tipo3(){
		if (isLazy())
			this.loadLazy();
		return ab15ByBc02tipo3;
	}

	/**
	 * Column bc02tipo3 at position 42, reported as 43; the third Ab15 link.
	 */
	public void setAb15ByBc02tipo3(Ab15Base ab15ByBc02tipo3Entidade){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.ab15ByBc02tipo3,ab15ByBc02tipo3Entidade))
			this.informeAlteracao(43);
			this.ab15ByBc02tipo3 = (Ab15)ab15ByBc02tipo3Entidade;
	}
	public Integer getBc02num3(){
		if (isLazy())
			this.loadLazy();
		return bc02num3;
	}

	/**
	 * Position 43, reported as 44.
	 */
	public void setBc02num3(Integer bc02num3){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02num3,bc02num3))
			this.informeAlteracao(44);
			this.bc02num3 = bc02num3;
	}
	public Ab80 getAb80ByBc02ent3(){
		if (isLazy())
			this.loadLazy();
		return ab80ByBc02ent3;
	}

	/**
	 * Column bc02ent3 at position 44, reported as 45; the second Ab80 link.
	 */
	public void setAb80ByBc02ent3(Ab80Base ab80ByBc02ent3Entidade){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.ab80ByBc02ent3,ab80ByBc02ent3Entidade))
			this.informeAlteracao(45);
			this.ab80ByBc02ent3 = (Ab80)ab80ByBc02ent3Entidade;
	}
	public String getBc02nfcobertura(){
		if (isLazy())
			this.loadLazy();
		return bc02nfcobertura;
	}

	/**
	 * Position 45, reported as 46.
	 */
	public void setBc02nfcobertura(String bc02nfcobertura){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02nfcobertura,bc02nfcobertura))
			this.informeAlteracao(46);
			this.bc02nfcobertura = bc02nfcobertura;
	}
	public Integer getBc02retorno(){
		if (isLazy())
			this.loadLazy();
		return bc02retorno;
	}

	/**
	 * Position 46, reported as 47.
	 */
	public void setBc02retorno(Integer bc02retorno){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02retorno,bc02retorno))
			this.informeAlteracao(47);
			this.bc02retorno = bc02retorno;
	}
	public Bc06 getBc06(){
		if (isLazy())
			this.loadLazy();
		return bc06;
	}

	/**
	 * Column bc02etiqueta at position 47, reported as 48; Bc06Base resolves from this same package
	 * and is cast to Bc06.
	 */
	public void setBc06(Bc06Base bc06Entidade){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc06,bc06Entidade))
			this.informeAlteracao(48);
			this.bc06 = (Bc06)bc06Entidade;
	}
	public Ab50 getAb50ByBc02itemorigem(){
		if (isLazy())
			this.loadLazy();
		return ab50ByBc02itemorigem;
	}

	/**
	 * Column bc02itemorigem at position 48, reported as 49; the last single reference before the
	 * vlr block.
	 */
	public void setAb50ByBc02itemorigem(Ab50Base ab50ByBc02itemorigemEntidade){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.ab50ByBc02itemorigem,ab50ByBc02itemorigemEntidade))
			this.informeAlteracao(49);
			this.ab50ByBc02itemorigem = (Ab50)ab50ByBc02itemorigemEntidade;
	}
	/**
	 * The 130 vlr getters all load a proxy first and return the Decimal held, which may be null
	 * when the column is null.
	 */
	public Decimal getBc02vlr0(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr0;
	}

	/**
	 * First of the numbered amount setters: bc02vlr0 is property 49, so it reports 50, and each
	 * later bc02vlrN reports 50 + N.
	 */
	public void setBc02vlr0(Decimal bc02vlr0){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr0,bc02vlr0))
			this.informeAlteracao(50);
			this.bc02vlr0 = bc02vlr0;
	}
	public Decimal getBc02vlr1(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr1;
	}

	/**
	 * Reports 51, one past its position 50 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr1(Decimal bc02vlr1){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr1,bc02vlr1))
			this.informeAlteracao(51);
			this.bc02vlr1 = bc02vlr1;
	}
	public Decimal getBc02vlr2(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr2;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr2 sits at 51 and a change is reported as
	 * 52.
	 */
	public void setBc02vlr2(Decimal bc02vlr2){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr2,bc02vlr2))
			this.informeAlteracao(52);
			this.bc02vlr2 = bc02vlr2;
	}
	public Decimal getBc02vlr3(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr3;
	}

	/**
	 * Written to slot 52 by ormGetValores and reported as 53 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr3(Decimal bc02vlr3){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr3,bc02vlr3))
			this.informeAlteracao(53);
			this.bc02vlr3 = bc02vlr3;
	}
	public Decimal getBc02vlr4(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr4;
	}

	/**
	 * bc02vlr4 is property 53 (49 + 4), read from p_offSet+53; a differing value on a saved record
	 * reports 54.
	 */
	public void setBc02vlr4(Decimal bc02vlr4){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr4,bc02vlr4))
			this.informeAlteracao(54);
			this.bc02vlr4 = bc02vlr4;
	}
	public Decimal getBc02vlr5(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr5;
	}

	/**
	 * Reports 55, one past its position 54 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr5(Decimal bc02vlr5){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr5,bc02vlr5))
			this.informeAlteracao(55);
			this.bc02vlr5 = bc02vlr5;
	}
	public Decimal getBc02vlr6(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr6;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr6 sits at 55 and a change is reported as
	 * 56.
	 */
	public void setBc02vlr6(Decimal bc02vlr6){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr6,bc02vlr6))
			this.informeAlteracao(56);
			this.bc02vlr6 = bc02vlr6;
	}
	public Decimal getBc02vlr7(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr7;
	}

	/**
	 * Written to slot 56 by ormGetValores and reported as 57 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr7(Decimal bc02vlr7){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr7,bc02vlr7))
			this.informeAlteracao(57);
			this.bc02vlr7 = bc02vlr7;
	}
	public Decimal getBc02vlr8(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr8;
	}

	/**
	 * bc02vlr8 is property 57 (49 + 8), read from p_offSet+57; a differing value on a saved record
	 * reports 58.
	 */
	public void setBc02vlr8(Decimal bc02vlr8){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr8,bc02vlr8))
			this.informeAlteracao(58);
			this.bc02vlr8 = bc02vlr8;
	}
	public Decimal getBc02vlr9(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr9;
	}

	/**
	 * Reports 59, one past its position 58 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr9(Decimal bc02vlr9){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr9,bc02vlr9))
			this.informeAlteracao(59);
			this.bc02vlr9 = bc02vlr9;
	}
	public Decimal getBc02vlr10(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr10;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr10 sits at 59 and a change is reported
	 * as 60.
	 */
	public void setBc02vlr10(Decimal bc02vlr10){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr10,bc02vlr10))
			this.informeAlteracao(60);
			this.bc02vlr10 = bc02vlr10;
	}
	public Decimal getBc02vlr11(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr11;
	}

	/**
	 * Written to slot 60 by ormGetValores and reported as 61 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr11(Decimal bc02vlr11){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr11,bc02vlr11))
			this.informeAlteracao(61);
			this.bc02vlr11 = bc02vlr11;
	}
	public Decimal getBc02vlr12(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr12;
	}

	/**
	 * bc02vlr12 is property 61 (49 + 12), read from p_offSet+61; a differing value on a saved
	 * record reports 62.
	 */
	public void setBc02vlr12(Decimal bc02vlr12){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr12,bc02vlr12))
			this.informeAlteracao(62);
			this.bc02vlr12 = bc02vlr12;
	}
	public Decimal getBc02vlr13(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr13;
	}

	/**
	 * Reports 63, one past its position 62 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr13(Decimal bc02vlr13){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr13,bc02vlr13))
			this.informeAlteracao(63);
			this.bc02vlr13 = bc02vlr13;
	}
	public Decimal getBc02vlr14(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr14;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr14 sits at 63 and a change is reported
	 * as 64.
	 */
	public void setBc02vlr14(Decimal bc02vlr14){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr14,bc02vlr14))
			this.informeAlteracao(64);
			this.bc02vlr14 = bc02vlr14;
	}
	public Decimal getBc02vlr15(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr15;
	}

	/**
	 * Written to slot 64 by ormGetValores and reported as 65 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr15(Decimal bc02vlr15){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr15,bc02vlr15))
			this.informeAlteracao(65);
			this.bc02vlr15 = bc02vlr15;
	}
	public Decimal getBc02vlr16(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr16;
	}

	/**
	 * bc02vlr16 is property 65 (49 + 16), read from p_offSet+65; a differing value on a saved
	 * record reports 66.
	 */
	public void setBc02vlr16(Decimal bc02vlr16){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr16,bc02vlr16))
			this.informeAlteracao(66);
			this.bc02vlr16 = bc02vlr16;
	}
	public Decimal getBc02vlr17(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr17;
	}

	/**
	 * Reports 67, one past its position 66 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr17(Decimal bc02vlr17){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr17,bc02vlr17))
			this.informeAlteracao(67);
			this.bc02vlr17 = bc02vlr17;
	}
	public Decimal getBc02vlr18(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr18;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr18 sits at 67 and a change is reported
	 * as 68.
	 */
	public void setBc02vlr18(Decimal bc02vlr18){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr18,bc02vlr18))
			this.informeAlteracao(68);
			this.bc02vlr18 = bc02vlr18;
	}
	public Decimal getBc02vlr19(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr19;
	}

	/**
	 * Written to slot 68 by ormGetValores and reported as 69 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr19(Decimal bc02vlr19){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr19,bc02vlr19))
			this.informeAlteracao(69);
			this.bc02vlr19 = bc02vlr19;
	}
	public Decimal getBc02vlr20(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr20;
	}

	/**
	 * bc02vlr20 is property 69 (49 + 20), read from p_offSet+69; a differing value on a saved
	 * record reports 70.
	 */
	public void setBc02vlr20(Decimal bc02vlr20){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr20,bc02vlr20))
			this.informeAlteracao(70);
			this.bc02vlr20 = bc02vlr20;
	}
	public Decimal getBc02vlr21(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr21;
	}

	/**
	 * Reports 71, one past its position 70 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr21(Decimal bc02vlr21){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr21,bc02vlr21))
			this.informeAlteracao(71);
			this.bc02vlr21 = bc02vlr21;
	}
	public Decimal getBc02vlr22(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr22;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr22 sits at 71 and a change is reported
	 * as 72.
	 */
	public void setBc02vlr22(Decimal bc02vlr22){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr22,bc02vlr22))
			this.informeAlteracao(72);
			this.bc02vlr22 = bc02vlr22;
	}
	public Decimal getBc02vlr23(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr23;
	}

	/**
	 * Written to slot 72 by ormGetValores and reported as 73 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr23(Decimal bc02vlr23){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr23,bc02vlr23))
			this.informeAlteracao(73);
			this.bc02vlr23 = bc02vlr23;
	}
	public Decimal getBc02vlr24(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr24;
	}

	/**
	 * bc02vlr24 is property 73 (49 + 24), read from p_offSet+73; a differing value on a saved
	 * record reports 74.
	 */
	public void setBc02vlr24(Decimal bc02vlr24){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr24,bc02vlr24))
			this.informeAlteracao(74);
			this.bc02vlr24 = bc02vlr24;
	}
	public Decimal getBc02vlr25(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr25;
	}

	/**
	 * Reports 75, one past its position 74 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr25(Decimal bc02vlr25){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr25,bc02vlr25))
			this.informeAlteracao(75);
			this.bc02vlr25 = bc02vlr25;
	}
	public Decimal getBc02vlr26(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr26;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr26 sits at 75 and a change is reported
	 * as 76.
	 */
	public void setBc02vlr26(Decimal bc02vlr26){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr26,bc02vlr26))
			this.informeAlteracao(76);
			this.bc02vlr26 = bc02vlr26;
	}
	public Decimal getBc02vlr27(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr27;
	}

	/**
	 * Written to slot 76 by ormGetValores and reported as 77 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr27(Decimal bc02vlr27){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr27,bc02vlr27))
			this.informeAlteracao(77);
			this.bc02vlr27 = bc02vlr27;
	}
	public Decimal getBc02vlr28(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr28;
	}

	/**
	 * bc02vlr28 is property 77 (49 + 28), read from p_offSet+77; a differing value on a saved
	 * record reports 78.
	 */
	public void setBc02vlr28(Decimal bc02vlr28){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr28,bc02vlr28))
			this.informeAlteracao(78);
			this.bc02vlr28 = bc02vlr28;
	}
	public Decimal getBc02vlr29(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr29;
	}

	/**
	 * Reports 79, one past its position 78 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr29(Decimal bc02vlr29){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr29,bc02vlr29))
			this.informeAlteracao(79);
			this.bc02vlr29 = bc02vlr29;
	}
	public Decimal getBc02vlr30(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr30;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr30 sits at 79 and a change is reported
	 * as 80.
	 */
	public void setBc02vlr30(Decimal bc02vlr30){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr30,bc02vlr30))
			this.informeAlteracao(80);
			this.bc02vlr30 = bc02vlr30;
	}
	public Decimal getBc02vlr31(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr31;
	}

	/**
	 * Written to slot 80 by ormGetValores and reported as 81 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr31(Decimal bc02vlr31){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr31,bc02vlr31))
			this.informeAlteracao(81);
			this.bc02vlr31 = bc02vlr31;
	}
	public Decimal getBc02vlr32(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr32;
	}

	/**
	 * bc02vlr32 is property 81 (49 + 32), read from p_offSet+81; a differing value on a saved
	 * record reports 82.
	 */
	public void setBc02vlr32(Decimal bc02vlr32){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr32,bc02vlr32))
			this.informeAlteracao(82);
			this.bc02vlr32 = bc02vlr32;
	}
	public Decimal getBc02vlr33(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr33;
	}

	/**
	 * Reports 83, one past its position 82 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr33(Decimal bc02vlr33){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr33,bc02vlr33))
			this.informeAlteracao(83);
			this.bc02vlr33 = bc02vlr33;
	}
	public Decimal getBc02vlr34(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr34;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr34 sits at 83 and a change is reported
	 * as 84.
	 */
	public void setBc02vlr34(Decimal bc02vlr34){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr34,bc02vlr34))
			this.informeAlteracao(84);
			this.bc02vlr34 = bc02vlr34;
	}
	public Decimal getBc02vlr35(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr35;
	}

	/**
	 * Written to slot 84 by ormGetValores and reported as 85 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr35(Decimal bc02vlr35){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr35,bc02vlr35))
			this.informeAlteracao(85);
			this.bc02vlr35 = bc02vlr35;
	}
	public Decimal getBc02vlr36(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr36;
	}

	/**
	 * bc02vlr36 is property 85 (49 + 36), read from p_offSet+85; a differing value on a saved
	 * record reports 86.
	 */
	public void setBc02vlr36(Decimal bc02vlr36){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr36,bc02vlr36))
			this.informeAlteracao(86);
			this.bc02vlr36 = bc02vlr36;
	}
	public Decimal getBc02vlr37(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr37;
	}

	/**
	 * Reports 87, one past its position 86 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr37(Decimal bc02vlr37){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr37,bc02vlr37))
			this.informeAlteracao(87);
			this.bc02vlr37 = bc02vlr37;
	}
	public Decimal getBc02vlr38(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr38;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr38 sits at 87 and a change is reported
	 * as 88.
	 */
	public void setBc02vlr38(Decimal bc02vlr38){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr38,bc02vlr38))
			this.informeAlteracao(88);
			this.bc02vlr38 = bc02vlr38;
	}
	public Decimal getBc02vlr39(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr39;
	}

	/**
	 * Written to slot 88 by ormGetValores and reported as 89 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr39(Decimal bc02vlr39){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr39,bc02vlr39))
			this.informeAlteracao(89);
			this.bc02vlr39 = bc02vlr39;
	}
	public Decimal getBc02vlr40(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr40;
	}

	/**
	 * bc02vlr40 is property 89 (49 + 40), read from p_offSet+89; a differing value on a saved
	 * record reports 90.
	 */
	public void setBc02vlr40(Decimal bc02vlr40){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr40,bc02vlr40))
			this.informeAlteracao(90);
			this.bc02vlr40 = bc02vlr40;
	}
	public Decimal getBc02vlr41(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr41;
	}

	/**
	 * Reports 91, one past its position 90 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr41(Decimal bc02vlr41){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr41,bc02vlr41))
			this.informeAlteracao(91);
			this.bc02vlr41 = bc02vlr41;
	}
	public Decimal getBc02vlr42(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr42;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr42 sits at 91 and a change is reported
	 * as 92.
	 */
	public void setBc02vlr42(Decimal bc02vlr42){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr42,bc02vlr42))
			this.informeAlteracao(92);
			this.bc02vlr42 = bc02vlr42;
	}
	public Decimal getBc02vlr43(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr43;
	}

	/**
	 * Written to slot 92 by ormGetValores and reported as 93 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr43(Decimal bc02vlr43){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr43,bc02vlr43))
			this.informeAlteracao(93);
			this.bc02vlr43 = bc02vlr43;
	}
	public Decimal getBc02vlr44(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr44;
	}

	/**
	 * bc02vlr44 is property 93 (49 + 44), read from p_offSet+93; a differing value on a saved
	 * record reports 94.
	 */
	public void setBc02vlr44(Decimal bc02vlr44){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr44,bc02vlr44))
			this.informeAlteracao(94);
			this.bc02vlr44 = bc02vlr44;
	}
	public Decimal getBc02vlr45(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr45;
	}

	/**
	 * Reports 95, one past its position 94 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr45(Decimal bc02vlr45){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr45,bc02vlr45))
			this.informeAlteracao(95);
			this.bc02vlr45 = bc02vlr45;
	}
	public Decimal getBc02vlr46(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr46;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr46 sits at 95 and a change is reported
	 * as 96.
	 */
	public void setBc02vlr46(Decimal bc02vlr46){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr46,bc02vlr46))
			this.informeAlteracao(96);
			this.bc02vlr46 = bc02vlr46;
	}
	public Decimal getBc02vlr47(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr47;
	}

	/**
	 * Written to slot 96 by ormGetValores and reported as 97 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr47(Decimal bc02vlr47){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr47,bc02vlr47))
			this.informeAlteracao(97);
			this.bc02vlr47 = bc02vlr47;
	}
	public Decimal getBc02vlr48(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr48;
	}

	/**
	 * bc02vlr48 is property 97 (49 + 48), read from p_offSet+97; a differing value on a saved
	 * record reports 98.
	 */
	public void setBc02vlr48(Decimal bc02vlr48){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr48,bc02vlr48))
			this.informeAlteracao(98);
			this.bc02vlr48 = bc02vlr48;
	}
	public Decimal getBc02vlr49(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr49;
	}

	/**
	 * Reports 99, one past its position 98 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr49(Decimal bc02vlr49){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr49,bc02vlr49))
			this.informeAlteracao(99);
			this.bc02vlr49 = bc02vlr49;
	}
	public Decimal getBc02vlr50(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr50;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr50 sits at 99 and a change is reported
	 * as 100.
	 */
	public void setBc02vlr50(Decimal bc02vlr50){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr50,bc02vlr50))
			this.informeAlteracao(100);
			this.bc02vlr50 = bc02vlr50;
	}
	public Decimal getBc02vlr51(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr51;
	}

	/**
	 * Written to slot 100 by ormGetValores and reported as 101 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr51(Decimal bc02vlr51){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr51,bc02vlr51))
			this.informeAlteracao(101);
			this.bc02vlr51 = bc02vlr51;
	}
	public Decimal getBc02vlr52(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr52;
	}

	/**
	 * bc02vlr52 is property 101 (49 + 52), read from p_offSet+101; a differing value on a saved
	 * record reports 102.
	 */
	public void setBc02vlr52(Decimal bc02vlr52){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr52,bc02vlr52))
			this.informeAlteracao(102);
			this.bc02vlr52 = bc02vlr52;
	}
	public Decimal getBc02vlr53(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr53;
	}

	/**
	 * Reports 103, one past its position 102 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr53(Decimal bc02vlr53){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr53,bc02vlr53))
			this.informeAlteracao(103);
			this.bc02vlr53 = bc02vlr53;
	}
	public Decimal getBc02vlr54(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr54;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr54 sits at 103 and a change is reported
	 * as 104.
	 */
	public void setBc02vlr54(Decimal bc02vlr54){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr54,bc02vlr54))
			this.informeAlteracao(104);
			this.bc02vlr54 = bc02vlr54;
	}
	public Decimal getBc02vlr55(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr55;
	}

	/**
	 * Written to slot 104 by ormGetValores and reported as 105 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr55(Decimal bc02vlr55){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr55,bc02vlr55))
			this.informeAlteracao(105);
			this.bc02vlr55 = bc02vlr55;
	}
	public Decimal getBc02vlr56(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr56;
	}

	/**
	 * bc02vlr56 is property 105 (49 + 56), read from p_offSet+105; a differing value on a saved
	 * record reports 106.
	 */
	public void setBc02vlr56(Decimal bc02vlr56){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr56,bc02vlr56))
			this.informeAlteracao(106);
			this.bc02vlr56 = bc02vlr56;
	}
	public Decimal getBc02vlr57(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr57;
	}

	/**
	 * Reports 107, one past its position 106 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr57(Decimal bc02vlr57){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr57,bc02vlr57))
			this.informeAlteracao(107);
			this.bc02vlr57 = bc02vlr57;
	}
	public Decimal getBc02vlr58(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr58;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr58 sits at 107 and a change is reported
	 * as 108.
	 */
	public void setBc02vlr58(Decimal bc02vlr58){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr58,bc02vlr58))
			this.informeAlteracao(108);
			this.bc02vlr58 = bc02vlr58;
	}
	public Decimal getBc02vlr59(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr59;
	}

	/**
	 * Written to slot 108 by ormGetValores and reported as 109 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr59(Decimal bc02vlr59){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr59,bc02vlr59))
			this.informeAlteracao(109);
			this.bc02vlr59 = bc02vlr59;
	}
	public Decimal getBc02vlr60(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr60;
	}

	/**
	 * bc02vlr60 is property 109 (49 + 60), read from p_offSet+109; a differing value on a saved
	 * record reports 110.
	 */
	public void setBc02vlr60(Decimal bc02vlr60){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr60,bc02vlr60))
			this.informeAlteracao(110);
			this.bc02vlr60 = bc02vlr60;
	}
	public Decimal getBc02vlr61(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr61;
	}

	/**
	 * Reports 111, one past its position 110 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr61(Decimal bc02vlr61){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr61,bc02vlr61))
			this.informeAlteracao(111);
			this.bc02vlr61 = bc02vlr61;
	}
	public Decimal getBc02vlr62(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr62;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr62 sits at 111 and a change is reported
	 * as 112.
	 */
	public void setBc02vlr62(Decimal bc02vlr62){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr62,bc02vlr62))
			this.informeAlteracao(112);
			this.bc02vlr62 = bc02vlr62;
	}
	public Decimal getBc02vlr63(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr63;
	}

	/**
	 * Written to slot 112 by ormGetValores and reported as 113 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr63(Decimal bc02vlr63){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr63,bc02vlr63))
			this.informeAlteracao(113);
			this.bc02vlr63 = bc02vlr63;
	}
	public Decimal getBc02vlr64(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr64;
	}

	/**
	 * bc02vlr64 is property 113 (49 + 64), read from p_offSet+113; a differing value on a saved
	 * record reports 114.
	 */
	public void setBc02vlr64(Decimal bc02vlr64){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr64,bc02vlr64))
			this.informeAlteracao(114);
			this.bc02vlr64 = bc02vlr64;
	}
	public Decimal getBc02vlr65(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr65;
	}

	/**
	 * Reports 115, one past its position 114 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr65(Decimal bc02vlr65){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr65,bc02vlr65))
			this.informeAlteracao(115);
			this.bc02vlr65 = bc02vlr65;
	}
	public Decimal getBc02vlr66(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr66;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr66 sits at 115 and a change is reported
	 * as 116.
	 */
	public void setBc02vlr66(Decimal bc02vlr66){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr66,bc02vlr66))
			this.informeAlteracao(116);
			this.bc02vlr66 = bc02vlr66;
	}
	public Decimal getBc02vlr67(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr67;
	}

	/**
	 * Written to slot 116 by ormGetValores and reported as 117 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr67(Decimal bc02vlr67){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr67,bc02vlr67))
			this.informeAlteracao(117);
			this.bc02vlr67 = bc02vlr67;
	}
	public Decimal getBc02vlr68(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr68;
	}

	/**
	 * bc02vlr68 is property 117 (49 + 68), read from p_offSet+117; a differing value on a saved
	 * record reports 118.
	 */
	public void setBc02vlr68(Decimal bc02vlr68){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr68,bc02vlr68))
			this.informeAlteracao(118);
			this.bc02vlr68 = bc02vlr68;
	}
	public Decimal getBc02vlr69(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr69;
	}

	/**
	 * Reports 119, one past its position 118 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr69(Decimal bc02vlr69){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr69,bc02vlr69))
			this.informeAlteracao(119);
			this.bc02vlr69 = bc02vlr69;
	}
	public Decimal getBc02vlr70(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr70;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr70 sits at 119 and a change is reported
	 * as 120.
	 */
	public void setBc02vlr70(Decimal bc02vlr70){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr70,bc02vlr70))
			this.informeAlteracao(120);
			this.bc02vlr70 = bc02vlr70;
	}
	public Decimal getBc02vlr71(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr71;
	}

	/**
	 * Written to slot 120 by ormGetValores and reported as 121 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr71(Decimal bc02vlr71){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr71,bc02vlr71))
			this.informeAlteracao(121);
			this.bc02vlr71 = bc02vlr71;
	}
	public Decimal getBc02vlr72(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr72;
	}

	/**
	 * bc02vlr72 is property 121 (49 + 72), read from p_offSet+121; a differing value on a saved
	 * record reports 122.
	 */
	public void setBc02vlr72(Decimal bc02vlr72){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr72,bc02vlr72))
			this.informeAlteracao(122);
			this.bc02vlr72 = bc02vlr72;
	}
	public Decimal getBc02vlr73(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr73;
	}

	/**
	 * Reports 123, one past its position 122 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr73(Decimal bc02vlr73){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr73,bc02vlr73))
			this.informeAlteracao(123);
			this.bc02vlr73 = bc02vlr73;
	}
	public Decimal getBc02vlr74(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr74;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr74 sits at 123 and a change is reported
	 * as 124.
	 */
	public void setBc02vlr74(Decimal bc02vlr74){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr74,bc02vlr74))
			this.informeAlteracao(124);
			this.bc02vlr74 = bc02vlr74;
	}
	public Decimal getBc02vlr75(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr75;
	}

	/**
	 * Written to slot 124 by ormGetValores and reported as 125 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr75(Decimal bc02vlr75){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr75,bc02vlr75))
			this.informeAlteracao(125);
			this.bc02vlr75 = bc02vlr75;
	}
	public Decimal getBc02vlr76(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr76;
	}

	/**
	 * bc02vlr76 is property 125 (49 + 76), read from p_offSet+125; a differing value on a saved
	 * record reports 126.
	 */
	public void setBc02vlr76(Decimal bc02vlr76){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr76,bc02vlr76))
			this.informeAlteracao(126);
			this.bc02vlr76 = bc02vlr76;
	}
	public Decimal getBc02vlr77(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr77;
	}

	/**
	 * Reports 127, one past its position 126 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr77(Decimal bc02vlr77){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr77,bc02vlr77))
			this.informeAlteracao(127);
			this.bc02vlr77 = bc02vlr77;
	}
	public Decimal getBc02vlr78(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr78;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr78 sits at 127 and a change is reported
	 * as 128.
	 */
	public void setBc02vlr78(Decimal bc02vlr78){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr78,bc02vlr78))
			this.informeAlteracao(128);
			this.bc02vlr78 = bc02vlr78;
	}
	public Decimal getBc02vlr79(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr79;
	}

	/**
	 * Written to slot 128 by ormGetValores and reported as 129 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr79(Decimal bc02vlr79){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr79,bc02vlr79))
			this.informeAlteracao(129);
			this.bc02vlr79 = bc02vlr79;
	}
	public Decimal getBc02vlr80(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr80;
	}

	/**
	 * bc02vlr80 is property 129 (49 + 80), read from p_offSet+129; a differing value on a saved
	 * record reports 130.
	 */
	public void setBc02vlr80(Decimal bc02vlr80){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr80,bc02vlr80))
			this.informeAlteracao(130);
			this.bc02vlr80 = bc02vlr80;
	}
	public Decimal getBc02vlr81(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr81;
	}

	/**
	 * Reports 131, one past its position 130 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr81(Decimal bc02vlr81){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr81,bc02vlr81))
			this.informeAlteracao(131);
			this.bc02vlr81 = bc02vlr81;
	}
	public Decimal getBc02vlr82(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr82;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr82 sits at 131 and a change is reported
	 * as 132.
	 */
	public void setBc02vlr82(Decimal bc02vlr82){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr82,bc02vlr82))
			this.informeAlteracao(132);
			this.bc02vlr82 = bc02vlr82;
	}
	public Decimal getBc02vlr83(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr83;
	}

	/**
	 * Written to slot 132 by ormGetValores and reported as 133 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr83(Decimal bc02vlr83){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr83,bc02vlr83))
			this.informeAlteracao(133);
			this.bc02vlr83 = bc02vlr83;
	}
	public Decimal getBc02vlr84(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr84;
	}

	/**
	 * bc02vlr84 is property 133 (49 + 84), read from p_offSet+133; a differing value on a saved
	 * record reports 134.
	 */
	public void setBc02vlr84(Decimal bc02vlr84){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr84,bc02vlr84))
			this.informeAlteracao(134);
			this.bc02vlr84 = bc02vlr84;
	}
	public Decimal getBc02vlr85(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr85;
	}

	/**
	 * Reports 135, one past its position 134 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr85(Decimal bc02vlr85){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr85,bc02vlr85))
			this.informeAlteracao(135);
			this.bc02vlr85 = bc02vlr85;
	}
	public Decimal getBc02vlr86(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr86;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr86 sits at 135 and a change is reported
	 * as 136.
	 */
	public void setBc02vlr86(Decimal bc02vlr86){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr86,bc02vlr86))
			this.informeAlteracao(136);
			this.bc02vlr86 = bc02vlr86;
	}
	public Decimal getBc02vlr87(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr87;
	}

	/**
	 * Written to slot 136 by ormGetValores and reported as 137 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr87(Decimal bc02vlr87){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr87,bc02vlr87))
			this.informeAlteracao(137);
			this.bc02vlr87 = bc02vlr87;
	}
	public Decimal getBc02vlr88(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr88;
	}

	/**
	 * bc02vlr88 is property 137 (49 + 88), read from p_offSet+137; a differing value on a saved
	 * record reports 138.
	 */
	public void setBc02vlr88(Decimal bc02vlr88){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr88,bc02vlr88))
			this.informeAlteracao(138);
			this.bc02vlr88 = bc02vlr88;
	}
	public Decimal getBc02vlr89(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr89;
	}

	/**
	 * Reports 139, one past its position 138 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr89(Decimal bc02vlr89){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr89,bc02vlr89))
			this.informeAlteracao(139);
			this.bc02vlr89 = bc02vlr89;
	}
	public Decimal getBc02vlr90(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr90;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr90 sits at 139 and a change is reported
	 * as 140.
	 */
	public void setBc02vlr90(Decimal bc02vlr90){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr90,bc02vlr90))
			this.informeAlteracao(140);
			this.bc02vlr90 = bc02vlr90;
	}
	public Decimal getBc02vlr91(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr91;
	}

	/**
	 * Written to slot 140 by ormGetValores and reported as 141 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr91(Decimal bc02vlr91){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr91,bc02vlr91))
			this.informeAlteracao(141);
			this.bc02vlr91 = bc02vlr91;
	}
	public Decimal getBc02vlr92(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr92;
	}

	/**
	 * bc02vlr92 is property 141 (49 + 92), read from p_offSet+141; a differing value on a saved
	 * record reports 142.
	 */
	public void setBc02vlr92(Decimal bc02vlr92){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr92,bc02vlr92))
			this.informeAlteracao(142);
			this.bc02vlr92 = bc02vlr92;
	}
	public Decimal getBc02vlr93(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr93;
	}

	/**
	 * Reports 143, one past its position 142 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr93(Decimal bc02vlr93){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr93,bc02vlr93))
			this.informeAlteracao(143);
			this.bc02vlr93 = bc02vlr93;
	}
	public Decimal getBc02vlr94(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr94;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr94 sits at 143 and a change is reported
	 * as 144.
	 */
	public void setBc02vlr94(Decimal bc02vlr94){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr94,bc02vlr94))
			this.informeAlteracao(144);
			this.bc02vlr94 = bc02vlr94;
	}
	public Decimal getBc02vlr95(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr95;
	}

	/**
	 * Written to slot 144 by ormGetValores and reported as 145 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr95(Decimal bc02vlr95){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr95,bc02vlr95))
			this.informeAlteracao(145);
			this.bc02vlr95 = bc02vlr95;
	}
	public Decimal getBc02vlr96(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr96;
	}

	/**
	 * bc02vlr96 is property 145 (49 + 96), read from p_offSet+145; a differing value on a saved
	 * record reports 146.
	 */
	public void setBc02vlr96(Decimal bc02vlr96){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr96,bc02vlr96))
			this.informeAlteracao(146);
			this.bc02vlr96 = bc02vlr96;
	}
	public Decimal getBc02vlr97(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr97;
	}

	/**
	 * Reports 147, one past its position 146 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr97(Decimal bc02vlr97){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr97,bc02vlr97))
			this.informeAlteracao(147);
			this.bc02vlr97 = bc02vlr97;
	}
	public Decimal getBc02vlr98(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr98;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr98 sits at 147 and a change is reported
	 * as 148.
	 */
	public void setBc02vlr98(Decimal bc02vlr98){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr98,bc02vlr98))
			this.informeAlteracao(148);
			this.bc02vlr98 = bc02vlr98;
	}
	public Decimal getBc02vlr99(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr99;
	}

	/**
	 * Written to slot 148 by ormGetValores and reported as 149 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr99(Decimal bc02vlr99){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr99,bc02vlr99))
			this.informeAlteracao(149);
			this.bc02vlr99 = bc02vlr99;
	}
	public Decimal getBc02vlr100(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr100;
	}

	/**
	 * bc02vlr100 is property 149 (49 + 100), read from p_offSet+149; a differing value on a saved
	 * record reports 150.
	 */
	public void setBc02vlr100(Decimal bc02vlr100){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr100,bc02vlr100))
			this.informeAlteracao(150);
			this.bc02vlr100 = bc02vlr100;
	}
	public Decimal getBc02vlr101(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr101;
	}

	/**
	 * Reports 151, one past its position 150 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr101(Decimal bc02vlr101){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr101,bc02vlr101))
			this.informeAlteracao(151);
			this.bc02vlr101 = bc02vlr101;
	}
	public Decimal getBc02vlr102(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr102;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr102 sits at 151 and a change is reported
	 * as 152.
	 */
	public void setBc02vlr102(Decimal bc02vlr102){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr102,bc02vlr102))
			this.informeAlteracao(152);
			this.bc02vlr102 = bc02vlr102;
	}
	public Decimal getBc02vlr103(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr103;
	}

	/**
	 * Written to slot 152 by ormGetValores and reported as 153 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr103(Decimal bc02vlr103){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr103,bc02vlr103))
			this.informeAlteracao(153);
			this.bc02vlr103 = bc02vlr103;
	}
	public Decimal getBc02vlr104(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr104;
	}

	/**
	 * bc02vlr104 is property 153 (49 + 104), read from p_offSet+153; a differing value on a saved
	 * record reports 154.
	 */
	public void setBc02vlr104(Decimal bc02vlr104){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr104,bc02vlr104))
			this.informeAlteracao(154);
			this.bc02vlr104 = bc02vlr104;
	}
	public Decimal getBc02vlr105(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr105;
	}

	/**
	 * Reports 155, one past its position 154 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr105(Decimal bc02vlr105){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr105,bc02vlr105))
			this.informeAlteracao(155);
			this.bc02vlr105 = bc02vlr105;
	}
	public Decimal getBc02vlr106(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr106;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr106 sits at 155 and a change is reported
	 * as 156.
	 */
	public void setBc02vlr106(Decimal bc02vlr106){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr106,bc02vlr106))
			this.informeAlteracao(156);
			this.bc02vlr106 = bc02vlr106;
	}
	public Decimal getBc02vlr107(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr107;
	}

	/**
	 * Written to slot 156 by ormGetValores and reported as 157 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr107(Decimal bc02vlr107){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr107,bc02vlr107))
			this.informeAlteracao(157);
			this.bc02vlr107 = bc02vlr107;
	}
	public Decimal getBc02vlr108(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr108;
	}

	/**
	 * bc02vlr108 is property 157 (49 + 108), read from p_offSet+157; a differing value on a saved
	 * record reports 158.
	 */
	public void setBc02vlr108(Decimal bc02vlr108){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr108,bc02vlr108))
			this.informeAlteracao(158);
			this.bc02vlr108 = bc02vlr108;
	}
	public Decimal getBc02vlr109(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr109;
	}

	/**
	 * Reports 159, one past its position 158 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr109(Decimal bc02vlr109){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr109,bc02vlr109))
			this.informeAlteracao(159);
			this.bc02vlr109 = bc02vlr109;
	}
	public Decimal getBc02vlr110(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr110;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr110 sits at 159 and a change is reported
	 * as 160.
	 */
	public void setBc02vlr110(Decimal bc02vlr110){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr110,bc02vlr110))
			this.informeAlteracao(160);
			this.bc02vlr110 = bc02vlr110;
	}
	public Decimal getBc02vlr111(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr111;
	}

	/**
	 * Written to slot 160 by ormGetValores and reported as 161 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr111(Decimal bc02vlr111){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr111,bc02vlr111))
			this.informeAlteracao(161);
			this.bc02vlr111 = bc02vlr111;
	}
	public Decimal getBc02vlr112(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr112;
	}

	/**
	 * bc02vlr112 is property 161 (49 + 112), read from p_offSet+161; a differing value on a saved
	 * record reports 162.
	 */
	public void setBc02vlr112(Decimal bc02vlr112){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr112,bc02vlr112))
			this.informeAlteracao(162);
			this.bc02vlr112 = bc02vlr112;
	}
	public Decimal getBc02vlr113(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr113;
	}

	/**
	 * Reports 163, one past its position 162 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr113(Decimal bc02vlr113){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr113,bc02vlr113))
			this.informeAlteracao(163);
			this.bc02vlr113 = bc02vlr113;
	}
	public Decimal getBc02vlr114(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr114;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr114 sits at 163 and a change is reported
	 * as 164.
	 */
	public void setBc02vlr114(Decimal bc02vlr114){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr114,bc02vlr114))
			this.informeAlteracao(164);
			this.bc02vlr114 = bc02vlr114;
	}
	public Decimal getBc02vlr115(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr115;
	}

	/**
	 * Written to slot 164 by ormGetValores and reported as 165 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr115(Decimal bc02vlr115){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr115,bc02vlr115))
			this.informeAlteracao(165);
			this.bc02vlr115 = bc02vlr115;
	}
	public Decimal getBc02vlr116(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr116;
	}

	/**
	 * bc02vlr116 is property 165 (49 + 116), read from p_offSet+165; a differing value on a saved
	 * record reports 166.
	 */
	public void setBc02vlr116(Decimal bc02vlr116){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr116,bc02vlr116))
			this.informeAlteracao(166);
			this.bc02vlr116 = bc02vlr116;
	}
	public Decimal getBc02vlr117(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr117;
	}

	/**
	 * Reports 167, one past its position 166 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr117(Decimal bc02vlr117){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr117,bc02vlr117))
			this.informeAlteracao(167);
			this.bc02vlr117 = bc02vlr117;
	}
	public Decimal getBc02vlr118(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr118;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr118 sits at 167 and a change is reported
	 * as 168.
	 */
	public void setBc02vlr118(Decimal bc02vlr118){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr118,bc02vlr118))
			this.informeAlteracao(168);
			this.bc02vlr118 = bc02vlr118;
	}
	public Decimal getBc02vlr119(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr119;
	}

	/**
	 * Written to slot 168 by ormGetValores and reported as 169 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr119(Decimal bc02vlr119){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr119,bc02vlr119))
			this.informeAlteracao(169);
			this.bc02vlr119 = bc02vlr119;
	}
	public Decimal getBc02vlr120(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr120;
	}

	/**
	 * bc02vlr120 is property 169 (49 + 120), read from p_offSet+169; a differing value on a saved
	 * record reports 170.
	 */
	public void setBc02vlr120(Decimal bc02vlr120){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr120,bc02vlr120))
			this.informeAlteracao(170);
			this.bc02vlr120 = bc02vlr120;
	}
	public Decimal getBc02vlr121(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr121;
	}

	/**
	 * Reports 171, one past its position 170 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr121(Decimal bc02vlr121){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr121,bc02vlr121))
			this.informeAlteracao(171);
			this.bc02vlr121 = bc02vlr121;
	}
	public Decimal getBc02vlr122(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr122;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr122 sits at 171 and a change is reported
	 * as 172.
	 */
	public void setBc02vlr122(Decimal bc02vlr122){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr122,bc02vlr122))
			this.informeAlteracao(172);
			this.bc02vlr122 = bc02vlr122;
	}
	public Decimal getBc02vlr123(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr123;
	}

	/**
	 * Written to slot 172 by ormGetValores and reported as 173 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr123(Decimal bc02vlr123){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr123,bc02vlr123))
			this.informeAlteracao(173);
			this.bc02vlr123 = bc02vlr123;
	}
	public Decimal getBc02vlr124(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr124;
	}

	/**
	 * bc02vlr124 is property 173 (49 + 124), read from p_offSet+173; a differing value on a saved
	 * record reports 174.
	 */
	public void setBc02vlr124(Decimal bc02vlr124){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr124,bc02vlr124))
			this.informeAlteracao(174);
			this.bc02vlr124 = bc02vlr124;
	}
	public Decimal getBc02vlr125(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr125;
	}

	/**
	 * Reports 175, one past its position 174 in propriedades; nothing is reported while bc02id is
	 * still null.
	 */
	public void setBc02vlr125(Decimal bc02vlr125){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr125,bc02vlr125))
			this.informeAlteracao(175);
			this.bc02vlr125 = bc02vlr125;
	}
	public Decimal getBc02vlr126(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr126;
	}

	/**
	 * The numbered block starts at position 49, so bc02vlr126 sits at 175 and a change is reported
	 * as 176.
	 */
	public void setBc02vlr126(Decimal bc02vlr126){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr126,bc02vlr126))
			this.informeAlteracao(176);
			this.bc02vlr126 = bc02vlr126;
	}
	public Decimal getBc02vlr127(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr127;
	}

	/**
	 * Written to slot 176 by ormGetValores and reported as 177 when isEquals finds the old and new
	 * amounts differ.
	 */
	public void setBc02vlr127(Decimal bc02vlr127){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr127,bc02vlr127))
			this.informeAlteracao(177);
			this.bc02vlr127 = bc02vlr127;
	}
	public Decimal getBc02vlr128(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr128;
	}

	/**
	 * bc02vlr128 is property 177 (49 + 128), read from p_offSet+177; a differing value on a saved
	 * record reports 178.
	 */
	public void setBc02vlr128(Decimal bc02vlr128){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr128,bc02vlr128))
			this.informeAlteracao(178);
			this.bc02vlr128 = bc02vlr128;
	}
	public Decimal getBc02vlr129(){
		if (isLazy())
			this.loadLazy();
		return bc02vlr129;
	}

	/**
	 * Last of the numbered amounts: position 178 (49 + 129), reported as 179, so the fields after
	 * it start at 179.
	 */
	public void setBc02vlr129(Decimal bc02vlr129){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02vlr129,bc02vlr129))
			this.informeAlteracao(179);
			this.bc02vlr129 = bc02vlr129;
	}
	/**
	 * Returns the link read from bc02uinc, or null when that column was null.
	 */
	public Aa30 getAa30(){
		if (isLazy())
			this.loadLazy();
		return aa30;
	}

	/**
	 * Column bc02uinc at position 179, reported as 180; the Aa30Base argument is cast to Aa30.
	 */
	public void setAa30(Aa30Base aa30Entidade){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.aa30,aa30Entidade))
			this.informeAlteracao(180);
			this.aa30 = (Aa30)aa30Entidade;
	}
	public Date getBc02dtinc(){
		if (isLazy())
			this.loadLazy();
		return bc02dtinc;
	}

	/**
	 * Position 180, reported as 181; the Date reference is stored as given.
	 */
	public void setBc02dtinc(Date bc02dtinc){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02dtinc,bc02dtinc))
			this.informeAlteracao(181);
			this.bc02dtinc = bc02dtinc;
	}
	public Time getBc02horainc(){
		if (isLazy())
			this.loadLazy();
		return bc02horainc;
	}

	/**
	 * Position 181, reported as 182.
	 */
	public void setBc02horainc(Time bc02horainc){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02horainc,bc02horainc))
			this.informeAlteracao(182);
			this.bc02horainc = bc02horainc;
	}
	public String getBc02du(){
		if (isLazy())
			this.loadLazy();
		return bc02du;
	}

	/**
	 * Position 182, reported as 183.
	 */
	public void setBc02du(String bc02du){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02du,bc02du))
			this.informeAlteracao(183);
			this.bc02du = bc02du;
	}
	public Integer getBc02nv(){
		if (isLazy())
			this.loadLazy();
		return bc02nv;
	}

	/**
	 * Last fixed property: position 183, reported as 184; custom fields follow from position 184.
	 */
	public void setBc02nv(Integer bc02nv){
		if (isLazy())
			this.loadLazy();
		if(getValorId()!=null && !this.isEquals(this.bc02nv,bc02nv))
			this.informeAlteracao(184);
			this.bc02nv = bc02nv;
	}
	/**
	 * While bc021s is the EmptySet marker, replaces it with the set EntidadeMultitecDAO returns
	 * for the Bc021 rows whose bc021lct refers to this record; later calls return that same set
	 * without querying.
	 */
	public Set<Bc021> getBc021s(){
		if(isLazy())
			this.loadLazy();
		if(this.bc021s instanceof EmptySet){
			bc021s= new EntidadeMultitecDAO().getSetLazy(this, "bc021lct", Bc021.class);
		}
		return bc021s;
	}
	/**
	 * Replaces the set with no lazy load and no change report; passing an EmptySet makes getBc021s
	 * fetch again and makes ormGetRegistrosCascade skip it.
	 */
	public void setBc021s(Set<Bc021> bc021s){
		this.bc021s = bc021s;
	}

	/**
	 * Attaches one child: null is ignored, a proxy is loaded first, the marker is swapped for a
	 * real set, then the child gets its back reference and joins the set. criaRelacionamentos
	 * registers this method to receive each child of the bc021s join.
	 */
	public void addToBc021s(Bc021 bc021){
		if (bc021 == null)
			return;
		if (isLazy()) loadLazy();
		// A set cleared to null through setBc021s restarts as an empty PersistSet, which no longer
		// counts as the marker below.
		if(this.bc021s==null)
			bc021s = new PersistSet<>(Bc021.class);
		if(this.bc021s instanceof EmptySet){
			// When inLoadLazy is set an empty PersistSet is used instead of asking the DAO;
			// otherwise the existing children are fetched first so the added child joins them
			// instead of replacing them.
			if (this.inLoadLazy) {
				this.bc021s = new PersistSet<>(Bc021.class);
			} else {
				this.bc021s=new EntidadeMultitecDAO().getSetLazy(this, "bc021lct", Bc021.class);
			}
		}
		// Set before adding, so the child already refers to this record when the set receives it.
		bc021.setBc02(this);
		this.bc021s.add(bc021);
	}
	/**
	 * Fills this object from the current row of p_rs, reading column p_offSet + i for the property
	 * at position i and then one column per custom field. Related entities are not read from the
	 * row; each becomes a lazy proxy holding only the foreign key. Example: with p_offSet 10,
	 * bc02qt comes from column 28 and the first custom field from column 194.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl p_rs,int p_offSet) throws Exception{
			bc02id = p_rs.getLong(p_offSet+0);
			bc02versao = p_rs.getInteger(p_offSet+1);
			// aa65, ab50ByBc02item, ab59, ab54 and ab19 are wrapped without a null check, so a
			// proxy is built from whatever getLong returns, while each braced block below leaves
			// its field null when the key is null.
			aa65 = new Aa65(p_rs.getLong(p_offSet+2), true);
			bc02data = p_rs.getDate(p_offSet+3);
			ab50ByBc02item = new Ab50(p_rs.getLong(p_offSet+4), true);
			ab59 = new Ab59(p_rs.getLong(p_offSet+5), true);
			bc02mov = p_rs.getInteger(p_offSet+6);
			bc02descrmov = p_rs.getString(p_offSet+7);
		{
			// The key is read once for the null test and again from the same column for the
			// constructor.
			Long id = p_rs.getLong(p_offSet+8);
			bc02 = (id == null)?null:new Bc02(p_rs.getLong(p_offSet+8), true);
		}
		{
			Long id = p_rs.getLong(p_offSet+9);
			ab20 = (id == null)?null:new Ab20(p_rs.getLong(p_offSet+9), true);
		}
			ab54 = new Ab54(p_rs.getLong(p_offSet+10), true);
			ab19 = new Ab19(p_rs.getLong(p_offSet+11), true);
			bc02lote = p_rs.getString(p_offSet+12);
			bc02serie = p_rs.getString(p_offSet+13);
			bc02lctprinc = p_rs.getInteger(p_offSet+14);
			bc02codaglut = p_rs.getString(p_offSet+15);
			// Read as a Long value, not wrapped in an entity, although the column is BIGINT like
			// the foreign keys.
			bc02famaglut = p_rs.getLong(p_offSet+16);
			bc02ctrlaglut = p_rs.getInteger(p_offSet+17);
			// Amount columns are read with getDecimal from position 18 through 28, then bc02resbx
			// at 41 and the vlr block.
			bc02qt = p_rs.getDecimal(p_offSet+18);
			bc02custounit = p_rs.getDecimal(p_offSet+19);
			bc02pm = p_rs.getDecimal(p_offSet+20);
			bc02custo = p_rs.getDecimal(p_offSet+21);
			bc02maior = p_rs.getDecimal(p_offSet+22);
			bc02menor = p_rs.getDecimal(p_offSet+23);
			bc02ultimo = p_rs.getDecimal(p_offSet+24);
			bc02precolivre = p_rs.getDecimal(p_offSet+25);
			bc02precolivre1 = p_rs.getDecimal(p_offSet+26);
			bc02bcicmsstatu = p_rs.getDecimal(p_offSet+27);
			bc02icmsstatu = p_rs.getDecimal(p_offSet+28);
		{
			Long id = p_rs.getLong(p_offSet+29);
			// Same column type as the other two Ab15 links at 31 and 42; each builds its own
			// proxy, even when two carry the same id.
			ab15ByBc02tipoped = (id == null)?null:new Ab15(p_rs.getLong(p_offSet+29), true);
		}
			bc02numped = p_rs.getInteger(p_offSet+30);
		{
			Long id = p_rs.getLong(p_offSet+31);
			ab15ByBc02tipo = (id == null)?null:new Ab15(p_rs.getLong(p_offSet+31), true);
		}
			bc02num = p_rs.getInteger(p_offSet+32);
			bc02ecfserie = p_rs.getString(p_offSet+33);
			bc02umd = p_rs.getString(p_offSet+34);
		{
			Long id = p_rs.getLong(p_offSet+35);
			ab80ByBc02ent = (id == null)?null:new Ab80(p_rs.getLong(p_offSet+35), true);
		}
			bc02dtfabric = p_rs.getDate(p_offSet+36);
			// getTime yields a Time value; the Date columns at 36, 38 and 39 use getDate.
			bc02hrfabric = p_rs.getTime(p_offSet+37);
			bc02dtvalid = p_rs.getDate(p_offSet+38);
			bc02dtemis = p_rs.getDate(p_offSet+39);
		{
			Long id = p_rs.getLong(p_offSet+40);
			ab36 = (id == null)?null:new Ab36(p_rs.getLong(p_offSet+40), true);
		}
			bc02resbx = p_rs.getDecimal(p_offSet+41);
		{
			Long id = p_rs.getLong(p_offSet+42);
			ab15ByBc02tipo3 = (id == null)?null:new Ab15(p_rs.getLong(p_offSet+42), true);
		}
			bc02num3 = p_rs.getInteger(p_offSet+43);
		{
			Long id = p_rs.getLong(p_offSet+44);
			ab80ByBc02ent3 = (id == null)?null:new Ab80(p_rs.getLong(p_offSet+44), true);
		}
			bc02nfcobertura = p_rs.getString(p_offSet+45);
			bc02retorno = p_rs.getInteger(p_offSet+46);
		{
			Long id = p_rs.getLong(p_offSet+47);
			bc06 = (id == null)?null:new Bc06(p_rs.getLong(p_offSet+47), true);
		}
		{
			Long id = p_rs.getLong(p_offSet+48);
			ab50ByBc02itemorigem = (id == null)?null:new Ab50(p_rs.getLong(p_offSet+48), true);
		}
			// The vlr block runs from p_offSet+49 (bc02vlr0) to p_offSet+178 (bc02vlr129), offset
			// always 49 + N.
			bc02vlr0 = p_rs.getDecimal(p_offSet+49);
			bc02vlr1 = p_rs.getDecimal(p_offSet+50);
			bc02vlr2 = p_rs.getDecimal(p_offSet+51);
			bc02vlr3 = p_rs.getDecimal(p_offSet+52);
			bc02vlr4 = p_rs.getDecimal(p_offSet+53);
			bc02vlr5 = p_rs.getDecimal(p_offSet+54);
			bc02vlr6 = p_rs.getDecimal(p_offSet+55);
			bc02vlr7 = p_rs.getDecimal(p_offSet+56);
			bc02vlr8 = p_rs.getDecimal(p_offSet+57);
			bc02vlr9 = p_rs.getDecimal(p_offSet+58);
			bc02vlr10 = p_rs.getDecimal(p_offSet+59);
			bc02vlr11 = p_rs.getDecimal(p_offSet+60);
			bc02vlr12 = p_rs.getDecimal(p_offSet+61);
			bc02vlr13 = p_rs.getDecimal(p_offSet+62);
			bc02vlr14 = p_rs.getDecimal(p_offSet+63);
			bc02vlr15 = p_rs.getDecimal(p_offSet+64);
			bc02vlr16 = p_rs.getDecimal(p_offSet+65);
			bc02vlr17 = p_rs.getDecimal(p_offSet+66);
			bc02vlr18 = p_rs.getDecimal(p_offSet+67);
			bc02vlr19 = p_rs.getDecimal(p_offSet+68);
			bc02vlr20 = p_rs.getDecimal(p_offSet+69);
			bc02vlr21 = p_rs.getDecimal(p_offSet+70);
			bc02vlr22 = p_rs.getDecimal(p_offSet+71);
			bc02vlr23 = p_rs.getDecimal(p_offSet+72);
			bc02vlr24 = p_rs.getDecimal(p_offSet+73);
			bc02vlr25 = p_rs.getDecimal(p_offSet+74);
			bc02vlr26 = p_rs.getDecimal(p_offSet+75);
			bc02vlr27 = p_rs.getDecimal(p_offSet+76);
			bc02vlr28 = p_rs.getDecimal(p_offSet+77);
			bc02vlr29 = p_rs.getDecimal(p_offSet+78);
			bc02vlr30 = p_rs.getDecimal(p_offSet+79);
			bc02vlr31 = p_rs.getDecimal(p_offSet+80);
			bc02vlr32 = p_rs.getDecimal(p_offSet+81);
			bc02vlr33 = p_rs.getDecimal(p_offSet+82);
			bc02vlr34 = p_rs.getDecimal(p_offSet+83);
			bc02vlr35 = p_rs.getDecimal(p_offSet+84);
			bc02vlr36 = p_rs.getDecimal(p_offSet+85);
			bc02vlr37 = p_rs.getDecimal(p_offSet+86);
			bc02vlr38 = p_rs.getDecimal(p_offSet+87);
			bc02vlr39 = p_rs.getDecimal(p_offSet+88);
			bc02vlr40 = p_rs.getDecimal(p_offSet+89);
			bc02vlr41 = p_rs.getDecimal(p_offSet+90);
			bc02vlr42 = p_rs.getDecimal(p_offSet+91);
			bc02vlr43 = p_rs.getDecimal(p_offSet+92);
			bc02vlr44 = p_rs.getDecimal(p_offSet+93);
			bc02vlr45 = p_rs.getDecimal(p_offSet+94);
			bc02vlr46 = p_rs.getDecimal(p_offSet+95);
			bc02vlr47 = p_rs.getDecimal(p_offSet+96);
			bc02vlr48 = p_rs.getDecimal(p_offSet+97);
			bc02vlr49 = p_rs.getDecimal(p_offSet+98);
			bc02vlr50 = p_rs.getDecimal(p_offSet+99);
			bc02vlr51 = p_rs.getDecimal(p_offSet+100);
			bc02vlr52 = p_rs.getDecimal(p_offSet+101);
			bc02vlr53 = p_rs.getDecimal(p_offSet+102);
			bc02vlr54 = p_rs.getDecimal(p_offSet+103);
			bc02vlr55 = p_rs.getDecimal(p_offSet+104);
			bc02vlr56 = p_rs.getDecimal(p_offSet+105);
			bc02vlr57 = p_rs.getDecimal(p_offSet+106);
			bc02vlr58 = p_rs.getDecimal(p_offSet+107);
			bc02vlr59 = p_rs.getDecimal(p_offSet+108);
			bc02vlr60 = p_rs.getDecimal(p_offSet+109);
			bc02vlr61 = p_rs.getDecimal(p_offSet+110);
			bc02vlr62 = p_rs.getDecimal(p_offSet+111);
			bc02vlr63 = p_rs.getDecimal(p_offSet+112);
			bc02vlr64 = p_rs.getDecimal(p_offSet+113);
			bc02vlr65 = p_rs.getDecimal(p_offSet+114);
			bc02vlr66 = p_rs.getDecimal(p_offSet+115);
			bc02vlr67 = p_rs.getDecimal(p_offSet+116);
			bc02vlr68 = p_rs.getDecimal(p_offSet+117);
			bc02vlr69 = p_rs.getDecimal(p_offSet+118);
			bc02vlr70 = p_rs.getDecimal(p_offSet+119);
			bc02vlr71 = p_rs.getDecimal(p_offSet+120);
			bc02vlr72 = p_rs.getDecimal(p_offSet+121);
			bc02vlr73 = p_rs.getDecimal(p_offSet+122);
			bc02vlr74 = p_rs.getDecimal(p_offSet+123);
			bc02vlr75 = p_rs.getDecimal(p_offSet+124);
			bc02vlr76 = p_rs.getDecimal(p_offSet+125);
			bc02vlr77 = p_rs.getDecimal(p_offSet+126);
			bc02vlr78 = p_rs.getDecimal(p_offSet+127);
			bc02vlr79 = p_rs.getDecimal(p_offSet+128);
			bc02vlr80 = p_rs.getDecimal(p_offSet+129);
			bc02vlr81 = p_rs.getDecimal(p_offSet+130);
			bc02vlr82 = p_rs.getDecimal(p_offSet+131);
			bc02vlr83 = p_rs.getDecimal(p_offSet+132);
			bc02vlr84 = p_rs.getDecimal(p_offSet+133);
			bc02vlr85 = p_rs.getDecimal(p_offSet+134);
			bc02vlr86 = p_rs.getDecimal(p_offSet+135);
			bc02vlr87 = p_rs.getDecimal(p_offSet+136);
			bc02vlr88 = p_rs.getDecimal(p_offSet+137);
			bc02vlr89 = p_rs.getDecimal(p_offSet+138);
			bc02vlr90 = p_rs.getDecimal(p_offSet+139);
			bc02vlr91 = p_rs.getDecimal(p_offSet+140);
			bc02vlr92 = p_rs.getDecimal(p_offSet+141);
			bc02vlr93 = p_rs.getDecimal(p_offSet+142);
			bc02vlr94 = p_rs.getDecimal(p_offSet+143);
			bc02vlr95 = p_rs.getDecimal(p_offSet+144);
			bc02vlr96 = p_rs.getDecimal(p_offSet+145);
			bc02vlr97 = p_rs.getDecimal(p_offSet+146);
			bc02vlr98 = p_rs.getDecimal(p_offSet+147);
			bc02vlr99 = p_rs.getDecimal(p_offSet+148);
			bc02vlr100 = p_rs.getDecimal(p_offSet+149);
			bc02vlr101 = p_rs.getDecimal(p_offSet+150);
			bc02vlr102 = p_rs.getDecimal(p_offSet+151);
			bc02vlr103 = p_rs.getDecimal(p_offSet+152);
			bc02vlr104 = p_rs.getDecimal(p_offSet+153);
			bc02vlr105 = p_rs.getDecimal(p_offSet+154);
			bc02vlr106 = p_rs.getDecimal(p_offSet+155);
			bc02vlr107 = p_rs.getDecimal(p_offSet+156);
			bc02vlr108 = p_rs.getDecimal(p_offSet+157);
			bc02vlr109 = p_rs.getDecimal(p_offSet+158);
			bc02vlr110 = p_rs.getDecimal(p_offSet+159);
			bc02vlr111 = p_rs.getDecimal(p_offSet+160);
			bc02vlr112 = p_rs.getDecimal(p_offSet+161);
			bc02vlr113 = p_rs.getDecimal(p_offSet+162);
			bc02vlr114 = p_rs.getDecimal(p_offSet+163);
			bc02vlr115 = p_rs.getDecimal(p_offSet+164);
			bc02vlr116 = p_rs.getDecimal(p_offSet+165);
			bc02vlr117 = p_rs.getDecimal(p_offSet+166);
			bc02vlr118 = p_rs.getDecimal(p_offSet+167);
			bc02vlr119 = p_rs.getDecimal(p_offSet+168);
			bc02vlr120 = p_rs.getDecimal(p_offSet+169);
			bc02vlr121 = p_rs.getDecimal(p_offSet+170);
			bc02vlr122 = p_rs.getDecimal(p_offSet+171);
			bc02vlr123 = p_rs.getDecimal(p_offSet+172);
			bc02vlr124 = p_rs.getDecimal(p_offSet+173);
			bc02vlr125 = p_rs.getDecimal(p_offSet+174);
			bc02vlr126 = p_rs.getDecimal(p_offSet+175);
			bc02vlr127 = p_rs.getDecimal(p_offSet+176);
			bc02vlr128 = p_rs.getDecimal(p_offSet+177);
			bc02vlr129 = p_rs.getDecimal(p_offSet+178);
		{
			Long id = p_rs.getLong(p_offSet+179);
			// Last foreign key in the row: bc02uinc at position 179, after the vlr block.
			aa30 = (id == null)?null:new Aa30(p_rs.getLong(p_offSet+179), true);
		}
			bc02dtinc = p_rs.getDate(p_offSet+180);
			bc02horainc = p_rs.getTime(p_offSet+181);
			bc02du = p_rs.getString(p_offSet+182);
			bc02nv = p_rs.getInteger(p_offSet+183);
		// Custom fields for the concrete class, or null when there are none, in which case reading
		// stops at p_offSet+183.
		PropriedadeCustom[] customs=super.getCustomFields(getClass());
		if(customs!=null)
			for(int v=0;v<customs.length;v++){
				String p_nome=customs[v].getNome();
				// v starts at 0, so the first custom value comes from p_offSet+184, right after
				// bc02nv; values are matched to custom fields only by their order in the array
				// getCustomFields returns.
				setCustomFieldValue(p_nome, p_rs.getObject(p_offSet+184+v,MultiSQLType.NO_TYPED),false);
			}
	}
	/**
	 * Replaces this proxy's fields with the stored row: fetches a full instance of the same class
	 * by id and copies it in through ormDuplicarLazy. getValorId reads the field directly, which
	 * keeps this call from recursing back into loadLazy.
	 */
	private void loadLazy(){
		try{
			// A new DAO is created for each load, and getClass() asks for the concrete subclass,
			// which ormDuplicarLazy then casts to Bc02.
			EntidadeMultitec p_cadastro = new EntidadeMultitecDAO().getInstancia(getClass(),this.getValorId());
			if (p_cadastro != null){
				this.ormDuplicarLazy(p_cadastro);
				// Cleared only after the copy, so if ormDuplicarLazy throws the object stays lazy
				// and the next access tries again.
				isLazy = false;
			}else{
				// Thrown inside the try, so the catch below wraps it: callers receive the generic
				// load message with this not-found message as its cause.
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			}

		}catch (Exception e){
			// Any failure from the DAO or the copy surfaces as an unchecked
			// MultitecRuntimeException, which is why plain getters and setters can throw it.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	
	}
	/**
	 * Copies every field of another entity into this one by reference, so both end up sharing the
	 * same related proxies, value objects and child set. Fields are assigned directly, not through
	 * setters, so nothing is reported and p_cadastro's own accessors are never called.
	 */
	@Override
	public void ormDuplicarLazy (EntidadeMultitec p_cadastro){
		// ClassCastException unless p_cadastro is a Bc02 or a subclass of it.
		Bc02 entidade = (Bc02)p_cadastro;
		// The id is overwritten too; for a lazy load it equals the id used for the lookup.
		this.bc02id = entidade.bc02id;
		this.bc02versao = entidade.bc02versao;
		this.aa65 = entidade.aa65;
		this.bc02data = entidade.bc02data;
		this.ab50ByBc02item = entidade.ab50ByBc02item;
		this.ab59 = entidade.ab59;
		this.bc02mov = entidade.bc02mov;
		this.bc02descrmov = entidade.bc02descrmov;
		this.bc02 = entidade.bc02;
		this.ab20 = entidade.ab20;
		this.ab54 = entidade.ab54;
		this.ab19 = entidade.ab19;
		this.bc02lote = entidade.bc02lote;
		this.bc02serie = entidade.bc02serie;
		this.bc02lctprinc = entidade.bc02lctprinc;
		this.bc02codaglut = entidade.bc02codaglut;
		this.bc02famaglut = entidade.bc02famaglut;
		this.bc02ctrlaglut = entidade.bc02ctrlaglut;
		this.bc02qt = entidade.bc02qt;
		this.bc02custounit = entidade.bc02custounit;
		this.bc02pm = entidade.bc02pm;
		this.bc02custo = entidade.bc02custo;
		this.bc02maior = entidade.bc02maior;
		this.bc02menor = entidade.bc02menor;
		this.bc02ultimo = entidade.bc02ultimo;
		this.bc02precolivre = entidade.bc02precolivre;
		this.bc02precolivre1 = entidade.bc02precolivre1;
		this.bc02bcicmsstatu = entidade.bc02bcicmsstatu;
		this.bc02icmsstatu = entidade.bc02icmsstatu;
		this.ab15ByBc02tipoped = entidade.ab15ByBc02tipoped;
		this.bc02numped = entidade.bc02numped;
		this.ab15ByBc02tipo = entidade.ab15ByBc02tipo;
		this.bc02num = entidade.bc02num;
		this.bc02ecfserie = entidade.bc02ecfserie;
		this.bc02umd = entidade.bc02umd;
		this.ab80ByBc02ent = entidade.ab80ByBc02ent;
		this.bc02dtfabric = entidade.bc02dtfabric;
		this.bc02hrfabric = entidade.bc02hrfabric;
		this.bc02dtvalid = entidade.bc02dtvalid;
		this.bc02dtemis = entidade.bc02dtemis;
		this.ab36 = entidade.ab36;
		this.bc02resbx = entidade.bc02resbx;
		this.ab15ByBc02tipo3 = entidade.ab15ByBc02tipo3;
		this.bc02num3 = entidade.bc02num3;
		this.ab80ByBc02ent3 = entidade.ab80ByBc02ent3;
		this.bc02nfcobertura = entidade.bc02nfcobertura;
		this.bc02retorno = entidade.bc02retorno;
		this.bc06 = entidade.bc06;
		this.ab50ByBc02itemorigem = entidade.ab50ByBc02itemorigem;
		this.bc02vlr0 = entidade.bc02vlr0;
		this.bc02vlr1 = entidade.bc02vlr1;
		this.bc02vlr2 = entidade.bc02vlr2;
		this.bc02vlr3 = entidade.bc02vlr3;
		this.bc02vlr4 = entidade.bc02vlr4;
		this.bc02vlr5 = entidade.bc02vlr5;
		this.bc02vlr6 = entidade.bc02vlr6;
		this.bc02vlr7 = entidade.bc02vlr7;
		this.bc02vlr8 = entidade.bc02vlr8;
		this.bc02vlr9 = entidade.bc02vlr9;
		this.bc02vlr10 = entidade.bc02vlr10;
		this.bc02vlr11 = entidade.bc02vlr11;
		this.bc02vlr12 = entidade.bc02vlr12;
		this.bc02vlr13 = entidade.bc02vlr13;
		this.bc02vlr14 = entidade.bc02vlr14;
		this.bc02vlr15 = entidade.bc02vlr15;
		this.bc02vlr16 = entidade.bc02vlr16;
		this.bc02vlr17 = entidade.bc02vlr17;
		this.bc02vlr18 = entidade.bc02vlr18;
		this.bc02vlr19 = entidade.bc02vlr19;
		this.bc02vlr20 = entidade.bc02vlr20;
		this.bc02vlr21 = entidade.bc02vlr21;
		this.bc02vlr22 = entidade.bc02vlr22;
		this.bc02vlr23 = entidade.bc02vlr23;
		this.bc02vlr24 = entidade.bc02vlr24;
		this.bc02vlr25 = entidade.bc02vlr25;
		this.bc02vlr26 = entidade.bc02vlr26;
		this.bc02vlr27 = entidade.bc02vlr27;
		this.bc02vlr28 = entidade.bc02vlr28;
		this.bc02vlr29 = entidade.bc02vlr29;
		this.bc02vlr30 = entidade.bc02vlr30;
		this.bc02vlr31 = entidade.bc02vlr31;
		this.bc02vlr32 = entidade.bc02vlr32;
		this.bc02vlr33 = entidade.bc02vlr33;
		this.bc02vlr34 = entidade.bc02vlr34;
		this.bc02vlr35 = entidade.bc02vlr35;
		this.bc02vlr36 = entidade.bc02vlr36;
		this.bc02vlr37 = entidade.bc02vlr37;
		this.bc02vlr38 = entidade.bc02vlr38;
		this.bc02vlr39 = entidade.bc02vlr39;
		this.bc02vlr40 = entidade.bc02vlr40;
		this.bc02vlr41 = entidade.bc02vlr41;
		this.bc02vlr42 = entidade.bc02vlr42;
		this.bc02vlr43 = entidade.bc02vlr43;
		this.bc02vlr44 = entidade.bc02vlr44;
		this.bc02vlr45 = entidade.bc02vlr45;
		this.bc02vlr46 = entidade.bc02vlr46;
		this.bc02vlr47 = entidade.bc02vlr47;
		this.bc02vlr48 = entidade.bc02vlr48;
		this.bc02vlr49 = entidade.bc02vlr49;
		this.bc02vlr50 = entidade.bc02vlr50;
		this.bc02vlr51 = entidade.bc02vlr51;
		this.bc02vlr52 = entidade.bc02vlr52;
		this.bc02vlr53 = entidade.bc02vlr53;
		this.bc02vlr54 = entidade.bc02vlr54;
		this.bc02vlr55 = entidade.bc02vlr55;
		this.bc02vlr56 = entidade.bc02vlr56;
		this.bc02vlr57 = entidade.bc02vlr57;
		this.bc02vlr58 = entidade.bc02vlr58;
		this.bc02vlr59 = entidade.bc02vlr59;
		this.bc02vlr60 = entidade.bc02vlr60;
		this.bc02vlr61 = entidade.bc02vlr61;
		this.bc02vlr62 = entidade.bc02vlr62;
		this.bc02vlr63 = entidade.bc02vlr63;
		this.bc02vlr64 = entidade.bc02vlr64;
		this.bc02vlr65 = entidade.bc02vlr65;
		this.bc02vlr66 = entidade.bc02vlr66;
		this.bc02vlr67 = entidade.bc02vlr67;
		this.bc02vlr68 = entidade.bc02vlr68;
		this.bc02vlr69 = entidade.bc02vlr69;
		this.bc02vlr70 = entidade.bc02vlr70;
		this.bc02vlr71 = entidade.bc02vlr71;
		this.bc02vlr72 = entidade.bc02vlr72;
		this.bc02vlr73 = entidade.bc02vlr73;
		this.bc02vlr74 = entidade.bc02vlr74;
		this.bc02vlr75 = entidade.bc02vlr75;
		this.bc02vlr76 = entidade.bc02vlr76;
		this.bc02vlr77 = entidade.bc02vlr77;
		this.bc02vlr78 = entidade.bc02vlr78;
		this.bc02vlr79 = entidade.bc02vlr79;
		this.bc02vlr80 = entidade.bc02vlr80;
		this.bc02vlr81 = entidade.bc02vlr81;
		this.bc02vlr82 = entidade.bc02vlr82;
		this.bc02vlr83 = entidade.bc02vlr83;
		this.bc02vlr84 = entidade.bc02vlr84;
		this.bc02vlr85 = entidade.bc02vlr85;
		this.bc02vlr86 = entidade.bc02vlr86;
		this.bc02vlr87 = entidade.bc02vlr87;
		this.bc02vlr88 = entidade.bc02vlr88;
		this.bc02vlr89 = entidade.bc02vlr89;
		this.bc02vlr90 = entidade.bc02vlr90;
		this.bc02vlr91 = entidade.bc02vlr91;
		this.bc02vlr92 = entidade.bc02vlr92;
		this.bc02vlr93 = entidade.bc02vlr93;
		this.bc02vlr94 = entidade.bc02vlr94;
		this.bc02vlr95 = entidade.bc02vlr95;
		this.bc02vlr96 = entidade.bc02vlr96;
		this.bc02vlr97 = entidade.bc02vlr97;
		this.bc02vlr98 = entidade.bc02vlr98;
		this.bc02vlr99 = entidade.bc02vlr99;
		this.bc02vlr100 = entidade.bc02vlr100;
		this.bc02vlr101 = entidade.bc02vlr101;
		this.bc02vlr102 = entidade.bc02vlr102;
		this.bc02vlr103 = entidade.bc02vlr103;
		this.bc02vlr104 = entidade.bc02vlr104;
		this.bc02vlr105 = entidade.bc02vlr105;
		this.bc02vlr106 = entidade.bc02vlr106;
		this.bc02vlr107 = entidade.bc02vlr107;
		this.bc02vlr108 = entidade.bc02vlr108;
		this.bc02vlr109 = entidade.bc02vlr109;
		this.bc02vlr110 = entidade.bc02vlr110;
		this.bc02vlr111 = entidade.bc02vlr111;
		this.bc02vlr112 = entidade.bc02vlr112;
		this.bc02vlr113 = entidade.bc02vlr113;
		this.bc02vlr114 = entidade.bc02vlr114;
		this.bc02vlr115 = entidade.bc02vlr115;
		this.bc02vlr116 = entidade.bc02vlr116;
		this.bc02vlr117 = entidade.bc02vlr117;
		this.bc02vlr118 = entidade.bc02vlr118;
		this.bc02vlr119 = entidade.bc02vlr119;
		this.bc02vlr120 = entidade.bc02vlr120;
		this.bc02vlr121 = entidade.bc02vlr121;
		this.bc02vlr122 = entidade.bc02vlr122;
		this.bc02vlr123 = entidade.bc02vlr123;
		this.bc02vlr124 = entidade.bc02vlr124;
		this.bc02vlr125 = entidade.bc02vlr125;
		this.bc02vlr126 = entidade.bc02vlr126;
		this.bc02vlr127 = entidade.bc02vlr127;
		this.bc02vlr128 = entidade.bc02vlr128;
		this.bc02vlr129 = entidade.bc02vlr129;
		this.aa30 = entidade.aa30;
		this.bc02dtinc = entidade.bc02dtinc;
		this.bc02horainc = entidade.bc02horainc;
		this.bc02du = entidade.bc02du;
		this.bc02nv = entidade.bc02nv;
		// The child set is shared with p_cadastro as is, so an EmptySet marker there stays a
		// marker here and getBc021s will fetch it later.
		this.bc021s = entidade.bc021s;
		// Custom values are copied by name from p_cadastro with the same false flag ormQueryCreate
		// passes.
		PropriedadeCustom[] customs=super.getCustomFields(getClass());
		if(customs!=null)
			for(int v=0;v<customs.length;v++){
				String pNome=customs[v].getNome();
				this.setCustomFieldValue(pNome, entidade.getCustomFieldValue(pNome), false);
			}

	}
	/**
	 * Produces the values to store, in propriedades order, reading each through its getter so a
	 * proxy loads first. Relations collapse to the related id or null, Date fields become
	 * java.sql.Date with the same millisecond value, and Time and Decimal values pass through as
	 * held. After bc02nv, i equals 184, the fixed count, and custom values follow from 184.
	 */
	@Override
	public Object[] ormGetValores(){
		int i=0;
		// Sized from ormGetPropriedades, which includes custom properties when any exist, so there
		// is room for the values written after the loop; without customs it has exactly 184 slots.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[i++] = this.getBc02id(); 
		valores[i++] = this.getBc02versao(); 
		// Only getValorId of the related object is stored, so the foreign key column receives the
		// id, and a missing relation becomes null.
		valores[i++] = this.getAa65() == null ? null : this.getAa65().getValorId();
		// Converted because the field holds java.util.Date; the millisecond value is kept, so the
		// time of day carried by the Date is passed along.
		valores[i++] = this.getBc02data()==null? null: new java.sql.Date(this.getBc02data().getTime()); 
		valores[i++] = this.getAb50ByBc02item() == null ? null : this.getAb50ByBc02item().getValorId();
		valores[i++] = this.getAb59() == null ? null : this.getAb59().getValorId();
		valores[i++] = this.getBc02mov(); 
		valores[i++] = this.getBc02descrmov(); 
		valores[i++] = this.getBc02() == null ? null : this.getBc02().getValorId();
		valores[i++] = this.getAb20() == null ? null : this.getAb20().getValorId();
		valores[i++] = this.getAb54() == null ? null : this.getAb54().getValorId();
		valores[i++] = this.getAb19() == null ? null : this.getAb19().getValorId();
		valores[i++] = this.getBc02lote(); 
		valores[i++] = this.getBc02serie(); 
		valores[i++] = this.getBc02lctprinc(); 
		valores[i++] = this.getBc02codaglut(); 
		valores[i++] = this.getBc02famaglut(); 
		valores[i++] = this.getBc02ctrlaglut(); 
		valores[i++] = this.getBc02qt(); 
		valores[i++] = this.getBc02custounit(); 
		valores[i++] = this.getBc02pm(); 
		valores[i++] = this.getBc02custo(); 
		valores[i++] = this.getBc02maior(); 
		valores[i++] = this.getBc02menor(); 
		valores[i++] = this.getBc02ultimo(); 
		valores[i++] = this.getBc02precolivre(); 
		valores[i++] = this.getBc02precolivre1(); 
		valores[i++] = this.getBc02bcicmsstatu(); 
		valores[i++] = this.getBc02icmsstatu(); 
		valores[i++] = this.getAb15ByBc02tipoped() == null ? null : this.getAb15ByBc02tipoped().getValorId();
		valores[i++] = this.getBc02numped(); 
		valores[i++] = this.getAb15ByBc02tipo() == null ? null : this.getAb15ByBc02tipo().getValorId();
		valores[i++] = this.getBc02num(); 
		valores[i++] = this.getBc02ecfserie(); 
		valores[i++] = this.getBc02umd(); 
		valores[i++] = this.getAb80ByBc02ent() == null ? null : this.getAb80ByBc02ent().getValorId();
		valores[i++] = this.getBc02dtfabric()==null? null: new java.sql.Date(this.getBc02dtfabric().getTime()); 
		// Already a java.sql.Time, so it is stored without conversion, unlike the Date columns
		// around it.
		valores[i++] = this.getBc02hrfabric(); 
		valores[i++] = this.getBc02dtvalid()==null? null: new java.sql.Date(this.getBc02dtvalid().getTime()); 
		valores[i++] = this.getBc02dtemis()==null? null: new java.sql.Date(this.getBc02dtemis().getTime()); 
		valores[i++] = this.getAb36() == null ? null : this.getAb36().getValorId();
		valores[i++] = this.getBc02resbx(); 
		valores[i++] = this.getAb15ByBc02tipo3() == null ? null : this.getAb15ByBc02tipo3().getValorId();
		valores[i++] = this.getBc02num3(); 
		valores[i++] = this.getAb80ByBc02ent3() == null ? null : this.getAb80ByBc02ent3().getValorId();
		valores[i++] = this.getBc02nfcobertura(); 
		valores[i++] = this.getBc02retorno(); 
		valores[i++] = this.getBc06() == null ? null : this.getBc06().getValorId();
		valores[i++] = this.getAb50ByBc02itemorigem() == null ? null : this.getAb50ByBc02itemorigem().getValorId();
		// The vlr values fill slots 49 to 178 in order; moving one line here without moving its
		// propriedades entry would write the amount into the wrong column.
		valores[i++] = this.getBc02vlr0(); 
		valores[i++] = this.getBc02vlr1(); 
		valores[i++] = this.getBc02vlr2(); 
		valores[i++] = this.getBc02vlr3(); 
		valores[i++] = this.getBc02vlr4(); 
		valores[i++] = this.getBc02vlr5(); 
		valores[i++] = this.getBc02vlr6(); 
		valores[i++] = this.getBc02vlr7(); 
		valores[i++] = this.getBc02vlr8(); 
		valores[i++] = this.getBc02vlr9(); 
		valores[i++] = this.getBc02vlr10(); 
		valores[i++] = this.getBc02vlr11(); 
		valores[i++] = this.getBc02vlr12(); 
		valores[i++] = this.getBc02vlr13(); 
		valores[i++] = this.getBc02vlr14(); 
		valores[i++] = this.getBc02vlr15(); 
		valores[i++] = this.getBc02vlr16(); 
		valores[i++] = this.getBc02vlr17(); 
		valores[i++] = this.getBc02vlr18(); 
		valores[i++] = this.getBc02vlr19(); 
		valores[i++] = this.getBc02vlr20(); 
		valores[i++] = this.getBc02vlr21(); 
		valores[i++] = this.getBc02vlr22(); 
		valores[i++] = this.getBc02vlr23(); 
		valores[i++] = this.getBc02vlr24(); 
		valores[i++] = this.getBc02vlr25(); 
		valores[i++] = this.getBc02vlr26(); 
		valores[i++] = this.getBc02vlr27(); 
		valores[i++] = this.getBc02vlr28(); 
		valores[i++] = this.getBc02vlr29(); 
		valores[i++] = this.getBc02vlr30(); 
		valores[i++] = this.getBc02vlr31(); 
		valores[i++] = this.getBc02vlr32(); 
		valores[i++] = this.getBc02vlr33(); 
		valores[i++] = this.getBc02vlr34(); 
		valores[i++] = this.getBc02vlr35(); 
		valores[i++] = this.getBc02vlr36(); 
		valores[i++] = this.getBc02vlr37(); 
		valores[i++] = this.getBc02vlr38(); 
		valores[i++] = this.getBc02vlr39(); 
		valores[i++] = this.getBc02vlr40(); 
		valores[i++] = this.getBc02vlr41(); 
		valores[i++] = this.getBc02vlr42(); 
		valores[i++] = this.getBc02vlr43(); 
		valores[i++] = this.getBc02vlr44(); 
		valores[i++] = this.getBc02vlr45(); 
		valores[i++] = this.getBc02vlr46(); 
		valores[i++] = this.getBc02vlr47(); 
		valores[i++] = this.getBc02vlr48(); 
		valores[i++] = this.getBc02vlr49(); 
		valores[i++] = this.getBc02vlr50(); 
		valores[i++] = this.getBc02vlr51(); 
		valores[i++] = this.getBc02vlr52(); 
		valores[i++] = this.getBc02vlr53(); 
		valores[i++] = this.getBc02vlr54(); 
		valores[i++] = this.getBc02vlr55(); 
		valores[i++] = this.getBc02vlr56(); 
		valores[i++] = this.getBc02vlr57(); 
		valores[i++] = this.getBc02vlr58(); 
		valores[i++] = this.getBc02vlr59(); 
		valores[i++] = this.getBc02vlr60(); 
		valores[i++] = this.getBc02vlr61(); 
		valores[i++] = this.getBc02vlr62(); 
		valores[i++] = this.getBc02vlr63(); 
		valores[i++] = this.getBc02vlr64(); 
		valores[i++] = this.getBc02vlr65(); 
		valores[i++] = this.getBc02vlr66(); 
		valores[i++] = this.getBc02vlr67(); 
		valores[i++] = this.getBc02vlr68(); 
		valores[i++] = this.getBc02vlr69(); 
		valores[i++] = this.getBc02vlr70(); 
		valores[i++] = this.getBc02vlr71(); 
		valores[i++] = this.getBc02vlr72(); 
		valores[i++] = this.getBc02vlr73(); 
		valores[i++] = this.getBc02vlr74(); 
		valores[i++] = this.getBc02vlr75(); 
		valores[i++] = this.getBc02vlr76(); 
		valores[i++] = this.getBc02vlr77(); 
		valores[i++] = this.getBc02vlr78(); 
		valores[i++] = this.getBc02vlr79(); 
		valores[i++] = this.getBc02vlr80(); 
		valores[i++] = this.getBc02vlr81(); 
		valores[i++] = this.getBc02vlr82(); 
		valores[i++] = this.getBc02vlr83(); 
		valores[i++] = this.getBc02vlr84(); 
		valores[i++] = this.getBc02vlr85(); 
		valores[i++] = this.getBc02vlr86(); 
		valores[i++] = this.getBc02vlr87(); 
		valores[i++] = this.getBc02vlr88(); 
		valores[i++] = this.getBc02vlr89(); 
		valores[i++] = this.getBc02vlr90(); 
		valores[i++] = this.getBc02vlr91(); 
		valores[i++] = this.getBc02vlr92(); 
		valores[i++] = this.getBc02vlr93(); 
		valores[i++] = this.getBc02vlr94(); 
		valores[i++] = this.getBc02vlr95(); 
		valores[i++] = this.getBc02vlr96(); 
		valores[i++] = this.getBc02vlr97(); 
		valores[i++] = this.getBc02vlr98(); 
		valores[i++] = this.getBc02vlr99(); 
		valores[i++] = this.getBc02vlr100(); 
		valores[i++] = this.getBc02vlr101(); 
		valores[i++] = this.getBc02vlr102(); 
		valores[i++] = this.getBc02vlr103(); 
		valores[i++] = this.getBc02vlr104(); 
		valores[i++] = this.getBc02vlr105(); 
		valores[i++] = this.getBc02vlr106(); 
		valores[i++] = this.getBc02vlr107(); 
		valores[i++] = this.getBc02vlr108(); 
		valores[i++] = this.getBc02vlr109(); 
		valores[i++] = this.getBc02vlr110(); 
		valores[i++] = this.getBc02vlr111(); 
		valores[i++] = this.getBc02vlr112(); 
		valores[i++] = this.getBc02vlr113(); 
		valores[i++] = this.getBc02vlr114(); 
		valores[i++] = this.getBc02vlr115(); 
		valores[i++] = this.getBc02vlr116(); 
		valores[i++] = this.getBc02vlr117(); 
		valores[i++] = this.getBc02vlr118(); 
		valores[i++] = this.getBc02vlr119(); 
		valores[i++] = this.getBc02vlr120(); 
		valores[i++] = this.getBc02vlr121(); 
		valores[i++] = this.getBc02vlr122(); 
		valores[i++] = this.getBc02vlr123(); 
		valores[i++] = this.getBc02vlr124(); 
		valores[i++] = this.getBc02vlr125(); 
		valores[i++] = this.getBc02vlr126(); 
		valores[i++] = this.getBc02vlr127(); 
		valores[i++] = this.getBc02vlr128(); 
		valores[i++] = this.getBc02vlr129(); 
		// Slot 179, the id of the Aa30 link or null.
		valores[i++] = this.getAa30() == null ? null : this.getAa30().getValorId();
		valores[i++] = this.getBc02dtinc()==null? null: new java.sql.Date(this.getBc02dtinc().getTime()); 
		valores[i++] = this.getBc02horainc(); 
		valores[i++] = this.getBc02du(); 
		valores[i++] = this.getBc02nv(); 
		PropriedadeCustom[] customs=super.getCustomFields(getClass());
		if(customs!=null)
			for(int r=0;r<customs.length;r++){
				String p_nome=customs[r].getNome();
				// r=0 lands at index 184 and r=2 at 186, mirroring the read offsets p_offSet+184+v
				// in ormQueryCreate.
				valores[184+r]=this.getCustomFieldValue(p_nome);
			}

		return valores;
	}

	/**
	 * Column name of the key, the same name as position 0 of propriedades.
	 */
	@Override
	public String getCampoId() {
		return "bc02id";
	}
	/**
	 * Returns the field without loadLazy, because loadLazy and every setter call it; loading here
	 * would recurse.
	 */
	@Override
	public Long getValorId(){
		return this.bc02id;
	}
	/**
	 * Assigns directly with no report; once the id is non-null, setters begin reporting changes.
	 */
	@Override
	public void ormSetValorId(Long id){
		this.bc02id=id;
	}
	/**
	 * Names the version column, position 1 of propriedades.
	 */
	@Override
	public String ormGetCampoVersao() {
		return "bc02versao";
	}
	/**
	 * Goes through setBc02versao, so it loads a proxy and, for a record with an id, reports the
	 * change as 2.
	 */
	@Override
	public void ormSetValorVersao(int versao){
		this.setBc02versao(versao);
	}
	/**
	 * Reads the field without loading and unboxes it: an unloaded proxy yields the 1 set by the
	 * constructor, and a version set to null throws NullPointerException here.
	 */
	@Override
	public int ormGetValorVersao(){
		return this.bc02versao;
	}
	/**
	 * Returns the fixed 184 entries, or, when the class has custom fields, the array
	 * criaPropriedadesAgrupadas builds; ormGetValores writes the fixed values to slots 0 to 183
	 * and custom values from 184 of an array of this length.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		PropriedadeCustom[] customs=super.getCustomFields(getClass());
		if(customs!=null)
			return super.criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}
	/**
	 * Name of the sequence the persistence layer uses for new ids of this entity.
	 */
	@Override
	public String ormGetSequenceName() { 
		return "bc_sequence";
	}
	/**
	 * Property position and index coincide with no offset: position 18 (bc02qt) maps to 18.
	 */
	@Override
	public int ormGetIndexId(int pPropriedade) { 
		return 0 + pPropriedade; 
	} 
	/**
	 * Describes each foreign key as a Relacionamento: a join name matching the field, an empty
	 * instance of the related type, the column in this table, the key column on the other side,
	 * and the public setter that receives the joined entity. Sixteen entries are single
	 * references; the last, bc021s, runs the other way and is the only one marked cascade here.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		try {
			List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>();
				Relacionamento join = null;
				// This object is replaced on the next line before use; only the one built there is
				// configured and added.
				join=new Relacionamento();
				join = new Relacionamento();
				join.setJoinName("aa65");
				join.setEntidadeDoParametro(new  Aa65());
				join.setColunaObjeto("bc02empresa");
				join.setColunaParametro("aa65id");
				// getMethod on getClass() finds the inherited public setter on the concrete
				// subclass; the parameter type must be the Base type exactly as declared, here
				// Aa65Base.
				join.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
				relacionamentos.add(join);
				join = new Relacionamento();
				join.setJoinName("ab50ByBc02item");
				join.setEntidadeDoParametro(new  Ab50());
				join.setColunaObjeto("bc02item");
				join.setColunaParametro("ab50id");
				join.setMetodo(getClass().getMethod("setAb50ByBc02item", Ab50Base.class));
				relacionamentos.add(join);
				join = new Relacionamento();
				join.setJoinName("ab59");
				join.setEntidadeDoParametro(new  Ab59());
				join.setColunaObjeto("bc02codmov");
				join.setColunaParametro("ab59id");
				join.setMetodo(getClass().getMethod("setAb59", Ab59Base.class));
				relacionamentos.add(join);
				join = new Relacionamento();
				join.setJoinName("bc02");
				join.setEntidadeDoParametro(new  Bc02());
				// Self join: column bc02idvinc of this row matches bc02id of another row of the
				// same table.
				join.setColunaObjeto("bc02idvinc");
				join.setColunaParametro("bc02id");
				join.setMetodo(getClass().getMethod("setBc02", Bc02Base.class));
				relacionamentos.add(join);
				join = new Relacionamento();
				join.setJoinName("ab20");
				join.setEntidadeDoParametro(new  Ab20());
				join.setColunaObjeto("bc02cc");
				join.setColunaParametro("ab20id");
				join.setMetodo(getClass().getMethod("setAb20", Ab20Base.class));
				relacionamentos.add(join);
				join = new Relacionamento();
				join.setJoinName("ab54");
				join.setEntidadeDoParametro(new  Ab54());
				join.setColunaObjeto("bc02stat");
				join.setColunaParametro("ab54id");
				join.setMetodo(getClass().getMethod("setAb54", Ab54Base.class));
				relacionamentos.add(join);
				join = new Relacionamento();
				join.setJoinName("ab19");
				join.setEntidadeDoParametro(new  Ab19());
				join.setColunaObjeto("bc02local");
				join.setColunaParametro("ab19id");
				join.setMetodo(getClass().getMethod("setAb19", Ab19Base.class));
				relacionamentos.add(join);
				join = new Relacionamento();
				join.setJoinName("ab15ByBc02tipoped");
				join.setEntidadeDoParametro(new  Ab15());
				join.setColunaObjeto("bc02tipoped");
				join.setColunaParametro("ab15id");
				join.setMetodo(getClass().getMethod("setAb15ByBc02tipoped", Ab15Base.class));
				relacionamentos.add(join);
				join = new Relacionamento();
				join.setJoinName("ab15ByBc02tipo");
				join.setEntidadeDoParametro(new  Ab15());
				join.setColunaObjeto("bc02tipo");
				join.setColunaParametro("ab15id");
				join.setMetodo(getClass().getMethod("setAb15ByBc02tipo", Ab15Base.class));
				relacionamentos.add(join);
				join = new Relacionamento();
				join.setJoinName("ab80ByBc02ent");
				join.setEntidadeDoParametro(new  Ab80());
				join.setColunaObjeto("bc02ent");
				join.setColunaParametro("ab80id");
				join.setMetodo(getClass().getMethod("setAb80ByBc02ent", Ab80Base.class));
				relacionamentos.add(join);
				join = new Relacionamento();
				// Column bc02un holds the Ab36 id, the relation kept in field ab36.
				join.setJoinName("ab36");
				join.setEntidadeDoParametro(new  Ab36());
				join.setColunaObjeto("bc02un");
				join.setColunaParametro("ab36id");
				join.setMetodo(getClass().getMethod("setAb36", Ab36Base.class));
				relacionamentos.add(join);
				join = new Relacionamento();
				join.setJoinName("ab15ByBc02tipo3");
				join.setEntidadeDoParametro(new  Ab15());
				join.setColunaObjeto("bc02tipo3");
				join.setColunaParametro("ab15id");
				join.setMetodo(getClass().getMethod("setAb15ByBc02tipo3", Ab15Base.class));
				relacionamentos.add(join);
				join = new Relacionamento();
				join.setJoinName("ab80ByBc02ent3");
				join.setEntidadeDoParametro(new  Ab80());
				join.setColunaObjeto("bc02ent3");
				join.setColunaParametro("ab80id");
				join.setMetodo(getClass().getMethod("setAb80ByBc02ent3", Ab80Base.class));
				relacionamentos.add(join);
				join = new Relacionamento();
				// Column bc02etiqueta holds the Bc06 id, the relation kept in field bc06.
				join.setJoinName("bc06");
				join.setEntidadeDoParametro(new  Bc06());
				join.setColunaObjeto("bc02etiqueta");
				join.setColunaParametro("bc06id");
				join.setMetodo(getClass().getMethod("setBc06", Bc06Base.class));
				relacionamentos.add(join);
				join = new Relacionamento();
				join.setJoinName("ab50ByBc02itemorigem");
				join.setEntidadeDoParametro(new  Ab50());
				join.setColunaObjeto("bc02itemorigem");
				join.setColunaParametro("ab50id");
				join.setMetodo(getClass().getMethod("setAb50ByBc02itemorigem", Ab50Base.class));
				relacionamentos.add(join);
				join = new Relacionamento();
				// Column bc02uinc holds the Aa30 id, the relation kept in field aa30.
				join.setJoinName("aa30");
				join.setEntidadeDoParametro(new  Aa30());
				join.setColunaObjeto("bc02uinc");
				join.setColunaParametro("aa30id");
				join.setMetodo(getClass().getMethod("setAa30", Aa30Base.class));
				relacionamentos.add(join);
				join=new Relacionamento();

				// Reversed direction: this row's bc02id is matched against the children's
				// bc021lct, the same column getBc021s queries, and each joined child is handed to
				// addToBc021s instead of a setter.
				join.setJoinName("bc021s");
				// Marks the join for ormGetRelacionamentosCascade; no other entry in this list
				// calls setCascadeJoin.
				join.setCascadeJoin(true);
				join.setEntidadeDoParametro(new Bc021());
				join.setColunaObjeto("bc02id");
				join.setColunaParametro("bc021lct");
				// The parameter type is the runtime class of new Bc021(), which is Bc021, the
				// exact type addToBc021s declares.
				join.setMetodo(getClass().getMethod("addToBc021s", join.getEntidadeDoParametro().getClass()));
				relacionamentos.add(join);
			// Unmodifiable, so callers cannot add or remove joins from the list cached in joins.
			return Collections.unmodifiableList(relacionamentos);
		} catch (Exception e) {
			// Any reflection failure, such as a setter renamed without updating its name here, is
			// rethrown unchecked with this message.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	/**
	 * Builds the join list on first use and keeps it in joins, so each instance builds it once.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null)
			joins = criaRelacionamentos();
		return joins;
	}
	/**
	 * Returns the child set for cascading only once it is more than the EmptySet marker; the field
	 * is read directly, so a proxy is not loaded. A set made null through setBc021s passes the
	 * test and is added as a null entry.
	 */
	@Override 
	public List<Collection> ormGetRegistrosCascade(){
		List<Collection> lista=new ArrayList<>();
		if(!(this.bc021s instanceof EmptySet))
			lista.add(this.bc021s);
		return lista;
	}
	/**
	 * Case-insensitive linear search over the cached joins: AB20 finds ab20; returns null when no
	 * join has that name.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String p_nome) throws Exception {
		if (joins == null)
			joins = criaRelacionamentos();
		for (Relacionamento r : joins) {
			if (r.getJoinName().equalsIgnoreCase(p_nome)) {
				return r; 				
			}
		}
		return null;
	}
	/**
	 * Filters the cached joins by isCascadeJoin into a new, modifiable list on each call; of the
	 * joins built here only bc021s sets the flag.
	 */
	@Override
	public List<Relacionamento>  ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = criaRelacionamentos();
		List<Relacionamento> lista=new ArrayList<>();
		for (Relacionamento r:joins){
			if(r.isCascadeJoin()){
				lista.add(r);
			}
		}
		return lista;
	}
	/**
	 * Loads a proxy first, then treats only the very same object as equal: every other path,
	 * including another instance of the same class with the same id, returns false.
	 */
	@Override
	public boolean equals(final Object obj) {
		if(isLazy()){
			this.loadLazy();
		}
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if ((this.getClass() != obj.getClass()))
			return false;
		return false;
	}
	/**
	 * Loads a proxy before delegating to the superclass's hashCode.
	 */
	@Override
	public int hashCode() {
		if (this.isLazy())
			this.loadLazy();
		return super.hashCode();
	}
	/**
	 * Joins name=value pairs with semicolons, e.g. bc02id=7;bc02versao=1;bc02empresa=3 and so on;
	 * names are column names, relations show their ids, and custom fields are left out because the
	 * loop walks only the fixed propriedades.
	 */
	@Override
	public String toString()
	{
		if (this.isLazy())
			this.loadLazy();
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO p : propriedades) {
			if (i > 0)
				sb.append(";");
			sb.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}
	/**
	 * Empty validation: any state of this entity is accepted here.
	 */
	@Override
	public void validar()throws ValidacaoCadastroException{}
}
