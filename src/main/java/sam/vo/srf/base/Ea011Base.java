package sam.vo.srf.base;

import java.util.Date;
import java.util.List;
import java.util.Set;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab10;
import cadastro.Ab13;
import cadastro.Ab15;
import cadastro.Ab16;
import cadastro.Ab17;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab37;
import cadastro.Ab40;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab55;
import cadastro.Ab80;
import sam.vo.scv.Cb021;
import sam.vo.batch.Ba011;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea0111;
import sam.vo.srf.Ea0112;
import sam.vo.srf.Ea0113;
import sam.vo.srf.Ea0114;
import sam.vo.srf.Ea0115;
import sam.vo.srf.Ea601;

/**
 * Abstract base for one row of ea011, holding one field per column listed in propriedades plus the
 * child collections. The field names track the column names, except for reference columns, which
 * are named after the related entity and, where needed, the column that points to it.
 */
public abstract class Ea011Base extends EntidadeMultitec {
	/**
	 * Each entry pairs a column name with its JDBC type code from java.sql.Types: -5 is BIGINT, 4
	 * is INTEGER, 12 is VARCHAR, 8 is DOUBLE and 91 is DATE. Entries follow the same order as the
	 * field declarations below, so adding, removing or moving a column means editing both places
	 * in step. Columns that hold a reference to another record, such as ea011doc or ea011item, are
	 * listed as BIGINT even though the matching field holds the related object rather than a
	 * number. For example, ea011doc maps to ea01ByEa011doc and ea011item maps to ab50. The vlr0
	 * through vlr129 block gives 130 DOUBLE columns, and its count must match the 130 Decimal
	 * fields declared further down.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("ea011id", -5), new PropriedadeVO("ea011versao", 4), new PropriedadeVO("ea011doc", -5),
			new PropriedadeVO("ea011seq", 4), new PropriedadeVO("ea011ti", 4), new PropriedadeVO("ea011item", -5), new PropriedadeVO("ea011descr", 12),
			new PropriedadeVO("ea011complem", 12), new PropriedadeVO("ea011espec", 12), new PropriedadeVO("ea011umf", 12), new PropriedadeVO("ea011umv", 12),
			new PropriedadeVO("ea011umu", 12), new PropriedadeVO("ea011umc", 12), new PropriedadeVO("ea011umt", 12), new PropriedadeVO("ea011stat", -5),
			new PropriedadeVO("ea011local", -5), new PropriedadeVO("ea011lote", 12), new PropriedadeVO("ea011serie", 12), new PropriedadeVO("ea011tipo", -5),
			new PropriedadeVO("ea011num", 4), new PropriedadeVO("ea011ent", -5), new PropriedadeVO("ea011dtentrega", 91), new PropriedadeVO("ea011dtfabric", 91),
			new PropriedadeVO("ea011dtvalid", 91), new PropriedadeVO("ea011dtlivre0", 91), new PropriedadeVO("ea011ci", 4), new PropriedadeVO("ea011ncm", -5),
			new PropriedadeVO("ea011contrprev", -5), new PropriedadeVO("ea011origemcred", 4), new PropriedadeVO("ea011clasreceita", 4),
			new PropriedadeVO("ea011codbccred", -5), new PropriedadeVO("ea011fci", -5), new PropriedadeVO("ea011csosn", -5), new PropriedadeVO("ea011csticms", -5),
			new PropriedadeVO("ea011cstipi", -5), new PropriedadeVO("ea011codenqlegal", 12), new PropriedadeVO("ea011cstpis", -5),
			new PropriedadeVO("ea011cstcofins", -5), new PropriedadeVO("ea011motdeso", 4), new PropriedadeVO("ea011cfop", -5), new PropriedadeVO("ea011natoper", -5),
			new PropriedadeVO("ea011txcomis0", 8), new PropriedadeVO("ea011txcomis1", 8), new PropriedadeVO("ea011txcomis2", 8),
			new PropriedadeVO("ea011txcomis3", 8), new PropriedadeVO("ea011txcomis4", 8), new PropriedadeVO("ea011formula", 4),
			new PropriedadeVO("ea011itemplano", -5), new PropriedadeVO("ea011itemsi", -5), new PropriedadeVO("ea011pedcli", 12),
			new PropriedadeVO("ea011seqpedcli", 4), new PropriedadeVO("ea011cc", -5), new PropriedadeVO("ea011nat", -5), new PropriedadeVO("ea011un", -5),
			new PropriedadeVO("ea011eun", -5), new PropriedadeVO("ea011pfcd", -5), new PropriedadeVO("ea011pccd", -5), new PropriedadeVO("ea011codif", 12),
			new PropriedadeVO("ea011tanque", 12), new PropriedadeVO("ea011docult", -5), new PropriedadeVO("ea011msg", 12), new PropriedadeVO("ea011precomin", 8),
			new PropriedadeVO("ea011precomax", 8), new PropriedadeVO("ea011aliqecf", 12), new PropriedadeVO("ea011totecf", 12),
			new PropriedadeVO("ea011incentivo", 4), new PropriedadeVO("ea011indiciss", 4), new PropriedadeVO("ea011codtribiss", 4),
			new PropriedadeVO("ea011soma", 4), new PropriedadeVO("ea011strnaosoma", 12), new PropriedadeVO("ea011itematend", 4),
			new PropriedadeVO("ea011indescala", 4), new PropriedadeVO("ea011cnpjfab", 12), new PropriedadeVO("ea011codagreg", 12),
			new PropriedadeVO("ea011strlivre0", 12), new PropriedadeVO("ea011vlr0", 8), new PropriedadeVO("ea011vlr1", 8), new PropriedadeVO("ea011vlr2", 8),
			new PropriedadeVO("ea011vlr3", 8), new PropriedadeVO("ea011vlr4", 8), new PropriedadeVO("ea011vlr5", 8), new PropriedadeVO("ea011vlr6", 8),
			new PropriedadeVO("ea011vlr7", 8), new PropriedadeVO("ea011vlr8", 8), new PropriedadeVO("ea011vlr9", 8), new PropriedadeVO("ea011vlr10", 8),
			new PropriedadeVO("ea011vlr11", 8), new PropriedadeVO("ea011vlr12", 8), new PropriedadeVO("ea011vlr13", 8), new PropriedadeVO("ea011vlr14", 8),
			new PropriedadeVO("ea011vlr15", 8), new PropriedadeVO("ea011vlr16", 8), new PropriedadeVO("ea011vlr17", 8), new PropriedadeVO("ea011vlr18", 8),
			new PropriedadeVO("ea011vlr19", 8), new PropriedadeVO("ea011vlr20", 8), new PropriedadeVO("ea011vlr21", 8), new PropriedadeVO("ea011vlr22", 8),
			new PropriedadeVO("ea011vlr23", 8), new PropriedadeVO("ea011vlr24", 8), new PropriedadeVO("ea011vlr25", 8), new PropriedadeVO("ea011vlr26", 8),
			new PropriedadeVO("ea011vlr27", 8), new PropriedadeVO("ea011vlr28", 8), new PropriedadeVO("ea011vlr29", 8), new PropriedadeVO("ea011vlr30", 8),
			new PropriedadeVO("ea011vlr31", 8), new PropriedadeVO("ea011vlr32", 8), new PropriedadeVO("ea011vlr33", 8), new PropriedadeVO("ea011vlr34", 8),
			new PropriedadeVO("ea011vlr35", 8), new PropriedadeVO("ea011vlr36", 8), new PropriedadeVO("ea011vlr37", 8), new PropriedadeVO("ea011vlr38", 8),
			new PropriedadeVO("ea011vlr39", 8), new PropriedadeVO("ea011vlr40", 8), new PropriedadeVO("ea011vlr41", 8), new PropriedadeVO("ea011vlr42", 8),
			new PropriedadeVO("ea011vlr43", 8), new PropriedadeVO("ea011vlr44", 8), new PropriedadeVO("ea011vlr45", 8), new PropriedadeVO("ea011vlr46", 8),
			new PropriedadeVO("ea011vlr47", 8), new PropriedadeVO("ea011vlr48", 8), new PropriedadeVO("ea011vlr49", 8), new PropriedadeVO("ea011vlr50", 8),
			new PropriedadeVO("ea011vlr51", 8), new PropriedadeVO("ea011vlr52", 8), new PropriedadeVO("ea011vlr53", 8), new PropriedadeVO("ea011vlr54", 8),
			new PropriedadeVO("ea011vlr55", 8), new PropriedadeVO("ea011vlr56", 8), new PropriedadeVO("ea011vlr57", 8), new PropriedadeVO("ea011vlr58", 8),
			new PropriedadeVO("ea011vlr59", 8), new PropriedadeVO("ea011vlr60", 8), new PropriedadeVO("ea011vlr61", 8), new PropriedadeVO("ea011vlr62", 8),
			new PropriedadeVO("ea011vlr63", 8), new PropriedadeVO("ea011vlr64", 8), new PropriedadeVO("ea011vlr65", 8), new PropriedadeVO("ea011vlr66", 8),
			new PropriedadeVO("ea011vlr67", 8), new PropriedadeVO("ea011vlr68", 8), new PropriedadeVO("ea011vlr69", 8), new PropriedadeVO("ea011vlr70", 8),
			new PropriedadeVO("ea011vlr71", 8), new PropriedadeVO("ea011vlr72", 8), new PropriedadeVO("ea011vlr73", 8), new PropriedadeVO("ea011vlr74", 8),
			new PropriedadeVO("ea011vlr75", 8), new PropriedadeVO("ea011vlr76", 8), new PropriedadeVO("ea011vlr77", 8), new PropriedadeVO("ea011vlr78", 8),
			new PropriedadeVO("ea011vlr79", 8), new PropriedadeVO("ea011vlr80", 8), new PropriedadeVO("ea011vlr81", 8), new PropriedadeVO("ea011vlr82", 8),
			new PropriedadeVO("ea011vlr83", 8), new PropriedadeVO("ea011vlr84", 8), new PropriedadeVO("ea011vlr85", 8), new PropriedadeVO("ea011vlr86", 8),
			new PropriedadeVO("ea011vlr87", 8), new PropriedadeVO("ea011vlr88", 8), new PropriedadeVO("ea011vlr89", 8), new PropriedadeVO("ea011vlr90", 8),
			new PropriedadeVO("ea011vlr91", 8), new PropriedadeVO("ea011vlr92", 8), new PropriedadeVO("ea011vlr93", 8), new PropriedadeVO("ea011vlr94", 8),
			new PropriedadeVO("ea011vlr95", 8), new PropriedadeVO("ea011vlr96", 8), new PropriedadeVO("ea011vlr97", 8), new PropriedadeVO("ea011vlr98", 8),
			new PropriedadeVO("ea011vlr99", 8), new PropriedadeVO("ea011vlr100", 8), new PropriedadeVO("ea011vlr101", 8), new PropriedadeVO("ea011vlr102", 8),
			new PropriedadeVO("ea011vlr103", 8), new PropriedadeVO("ea011vlr104", 8), new PropriedadeVO("ea011vlr105", 8), new PropriedadeVO("ea011vlr106", 8),
			new PropriedadeVO("ea011vlr107", 8), new PropriedadeVO("ea011vlr108", 8), new PropriedadeVO("ea011vlr109", 8), new PropriedadeVO("ea011vlr110", 8),
			new PropriedadeVO("ea011vlr111", 8), new PropriedadeVO("ea011vlr112", 8), new PropriedadeVO("ea011vlr113", 8), new PropriedadeVO("ea011vlr114", 8),
			new PropriedadeVO("ea011vlr115", 8), new PropriedadeVO("ea011vlr116", 8), new PropriedadeVO("ea011vlr117", 8), new PropriedadeVO("ea011vlr118", 8),
			new PropriedadeVO("ea011vlr119", 8), new PropriedadeVO("ea011vlr120", 8), new PropriedadeVO("ea011vlr121", 8), new PropriedadeVO("ea011vlr122", 8),
			new PropriedadeVO("ea011vlr123", 8), new PropriedadeVO("ea011vlr124", 8), new PropriedadeVO("ea011vlr125", 8), new PropriedadeVO("ea011vlr126", 8),
			new PropriedadeVO("ea011vlr127", 8), new PropriedadeVO("ea011vlr128", 8), new PropriedadeVO("ea011vlr129", 8) };

	/**
	 * Holds the relationships used when this row is queried together with related records. The
	 * constructor does not set it, so it stays null until something assigns it.
	 */
	private List<Relacionamento> joins;

	/**
	 * This is the key column, typed BIGINT in propriedades, and it is the only value the
	 * constructor takes from the caller besides the isAtivo flag.
	 */
	protected Long ea011id;
	protected Integer ea011versao;
	/**
	 * The ea011doc column is stored as the related Ea01 object. The ea011docult column further
	 * down refers to the same type through ea01ByEa011docult, which is why both field names carry
	 * the column they come from.
	 */
	protected Ea01 ea01ByEa011doc;
	protected Integer ea011seq;
	protected Integer ea011ti;
	protected Ab50 ab50;
	protected String ea011descr;
	protected String ea011complem;
	protected String ea011espec;
	protected String ea011umf;
	protected String ea011umv;
	protected String ea011umu;
	protected String ea011umc;
	protected String ea011umt;
	protected Ab54 ab54;
	/**
	 * Ab19 is referenced by several different columns, namely local, codbccred, csosn, csticms,
	 * cstipi, cstpis, cstcofins and natoper. Each of these has its own field with a By suffix, so
	 * none of them shares an object with another. Renaming a column means renaming its matching
	 * field as well.
	 */
	protected Ab19 ab19ByEa011local;
	protected String ea011lote;
	protected String ea011serie;
	protected Ab15 ab15;
	protected Integer ea011num;
	protected Ab80 ab80;
	/**
	 * These four dates map to DATE columns, type code 91, and so carry no time-of-day meaning in
	 * the column definition.
	 */
	protected Date ea011dtentrega;
	protected Date ea011dtfabric;
	protected Date ea011dtvalid;
	protected Date ea011dtlivre0;
	protected Integer ea011ci;
	protected Ab10 ab10;
	protected Ab55 ab55;
	protected Integer ea011origemcred;
	protected Integer ea011clasreceita;
	protected Ab19 ab19ByEa011codbccred;
	protected Ea601 ea601;
	protected Ab19 ab19ByEa011csosn;
	protected Ab19 ab19ByEa011csticms;
	protected Ab19 ab19ByEa011cstipi;
	protected String ea011codenqlegal;
	protected Ab19 ab19ByEa011cstpis;
	protected Ab19 ab19ByEa011cstcofins;
	protected Integer ea011motdeso;
	protected Ab13 ab13;
	protected Ab19 ab19ByEa011natoper;
	/**
	 * These five commission fields are DOUBLE columns and are held as Decimal values, the same as
	 * the vlr block below.
	 */
	protected Decimal ea011txcomis0;
	protected Decimal ea011txcomis1;
	protected Decimal ea011txcomis2;
	protected Decimal ea011txcomis3;
	protected Decimal ea011txcomis4;
	protected Integer ea011formula;
	protected Ba011 ba011;
	protected Cb021 cb021;
	protected String ea011pedcli;
	protected Integer ea011seqpedcli;
	protected Ab20 ab20;
	protected Ab40 ab40;
	protected Ab36 ab36;
	protected Ab37 ab37;
	protected Ab17 ab17;
	protected Ab16 ab16;
	protected String ea011codif;
	protected String ea011tanque;
	/**
	 * This is a second link to Ea01, separate from ea01ByEa011doc, and it is filled from the
	 * ea011docult column.
	 */
	protected Ea01 ea01ByEa011docult;
	protected String ea011msg;
	protected Decimal ea011precomin;
	protected Decimal ea011precomax;
	protected String ea011aliqecf;
	protected String ea011totecf;
	protected Integer ea011incentivo;
	protected Integer ea011indiciss;
	protected Integer ea011codtribiss;
	protected Integer ea011soma;
	protected String ea011strnaosoma;
	protected Integer ea011itematend;
	protected Integer ea011indescala;
	protected String ea011cnpjfab;
	protected String ea011codagreg;
	protected String ea011strlivre0;
	/**
	 * The ea011vlr0 to ea011vlr129 fields are the DOUBLE columns from the propriedades list, held
	 * as Decimal values. Their position here has to stay aligned with the order of that list.
	 */
	protected Decimal ea011vlr0;
	protected Decimal ea011vlr1;
	protected Decimal ea011vlr2;
	protected Decimal ea011vlr3;
	protected Decimal ea011vlr4;
	protected Decimal ea011vlr5;
	protected Decimal ea011vlr6;
	protected Decimal ea011vlr7;
	protected Decimal ea011vlr8;
	protected Decimal ea011vlr9;
	protected Decimal ea011vlr10;
	protected Decimal ea011vlr11;
	protected Decimal ea011vlr12;
	protected Decimal ea011vlr13;
	protected Decimal ea011vlr14;
	protected Decimal ea011vlr15;
	protected Decimal ea011vlr16;
	protected Decimal ea011vlr17;
	protected Decimal ea011vlr18;
	protected Decimal ea011vlr19;
	protected Decimal ea011vlr20;
	protected Decimal ea011vlr21;
	protected Decimal ea011vlr22;
	protected Decimal ea011vlr23;
	protected Decimal ea011vlr24;
	protected Decimal ea011vlr25;
	protected Decimal ea011vlr26;
	protected Decimal ea011vlr27;
	protected Decimal ea011vlr28;
	protected Decimal ea011vlr29;
	protected Decimal ea011vlr30;
	protected Decimal ea011vlr31;
	protected Decimal ea011vlr32;
	protected Decimal ea011vlr33;
	protected Decimal ea011vlr34;
	protected Decimal ea011vlr35;
	protected Decimal ea011vlr36;
	protected Decimal ea011vlr37;
	protected Decimal ea011vlr38;
	protected Decimal ea011vlr39;
	protected Decimal ea011vlr40;
	protected Decimal ea011vlr41;
	protected Decimal ea011vlr42;
	protected Decimal ea011vlr43;
	protected Decimal ea011vlr44;
	protected Decimal ea011vlr45;
	protected Decimal ea011vlr46;
	protected Decimal ea011vlr47;
	protected Decimal ea011vlr48;
	protected Decimal ea011vlr49;
	protected Decimal ea011vlr50;
	protected Decimal ea011vlr51;
	protected Decimal ea011vlr52;
	protected Decimal ea011vlr53;
	protected Decimal ea011vlr54;
	protected Decimal ea011vlr55;
	protected Decimal ea011vlr56;
	protected Decimal ea011vlr57;
	protected Decimal ea011vlr58;
	protected Decimal ea011vlr59;
	protected Decimal ea011vlr60;
	protected Decimal ea011vlr61;
	protected Decimal ea011vlr62;
	protected Decimal ea011vlr63;
	protected Decimal ea011vlr64;
	protected Decimal ea011vlr65;
	protected Decimal ea011vlr66;
	protected Decimal ea011vlr67;
	protected Decimal ea011vlr68;
	protected Decimal ea011vlr69;
	protected Decimal ea011vlr70;
	protected Decimal ea011vlr71;
	protected Decimal ea011vlr72;
	protected Decimal ea011vlr73;
	protected Decimal ea011vlr74;
	protected Decimal ea011vlr75;
	protected Decimal ea011vlr76;
	protected Decimal ea011vlr77;
	protected Decimal ea011vlr78;
	protected Decimal ea011vlr79;
	protected Decimal ea011vlr80;
	protected Decimal ea011vlr81;
	protected Decimal ea011vlr82;
	protected Decimal ea011vlr83;
	protected Decimal ea011vlr84;
	protected Decimal ea011vlr85;
	protected Decimal ea011vlr86;
	protected Decimal ea011vlr87;
	protected Decimal ea011vlr88;
	protected Decimal ea011vlr89;
	protected Decimal ea011vlr90;
	protected Decimal ea011vlr91;
	protected Decimal ea011vlr92;
	protected Decimal ea011vlr93;
	protected Decimal ea011vlr94;
	protected Decimal ea011vlr95;
	protected Decimal ea011vlr96;
	protected Decimal ea011vlr97;
	protected Decimal ea011vlr98;
	protected Decimal ea011vlr99;
	protected Decimal ea011vlr100;
	protected Decimal ea011vlr101;
	protected Decimal ea011vlr102;
	protected Decimal ea011vlr103;
	protected Decimal ea011vlr104;
	protected Decimal ea011vlr105;
	protected Decimal ea011vlr106;
	protected Decimal ea011vlr107;
	protected Decimal ea011vlr108;
	protected Decimal ea011vlr109;
	protected Decimal ea011vlr110;
	protected Decimal ea011vlr111;
	protected Decimal ea011vlr112;
	protected Decimal ea011vlr113;
	protected Decimal ea011vlr114;
	protected Decimal ea011vlr115;
	protected Decimal ea011vlr116;
	protected Decimal ea011vlr117;
	protected Decimal ea011vlr118;
	protected Decimal ea011vlr119;
	protected Decimal ea011vlr120;
	protected Decimal ea011vlr121;
	protected Decimal ea011vlr122;
	protected Decimal ea011vlr123;
	protected Decimal ea011vlr124;
	protected Decimal ea011vlr125;
	protected Decimal ea011vlr126;
	protected Decimal ea011vlr127;
	protected Decimal ea011vlr128;
	protected Decimal ea011vlr129;
	/**
	 * These child collections do not appear in propriedades, so they are not columns of this row.
	 * The constructor fills each of them with an EmptySet.
	 */
	protected Set<Ea0111> ea0111s;
	protected Set<Ea0112> ea0112s;
	protected Set<Ea0113> ea0113s;
	protected Set<Ea0114> ea0114s;
	protected Set<Ea0115> ea0115s;

	/**
	 * The id may be null before the row has been stored; nothing here checks it. The isAtivo flag
	 * is passed straight to EntidadeMultitec, and this class does not read it again.
	 */
	public Ea011Base(Long ea011id, boolean isAtivo) {
		super(isAtivo);
		this.ea011id = ea011id;
		// A new row always starts at version 1, whatever the id is. Code that loads an existing
		// row has to set the stored version afterwards, or the row will carry version 1.
		this.ea011versao = 1;
		// Every child set starts as an EmptySet instead of null, so callers can iterate over a
		// freshly built row without a null check. Code that adds children has to replace the set
		// first, because this constructor never installs a regular mutable set.
		this.ea0111s = new EmptySet<>();
		this.ea0112s = new EmptySet<>();
		this.ea0113s = new EmptySet<>();
		this.ea0114s = new EmptySet<>();
		this.ea0115s = new EmptySet<>();
	}

}
