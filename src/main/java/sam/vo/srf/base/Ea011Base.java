/*
 * Maps one row of a table whose columns are named ea011* onto a Java object, and maps it back. It
 * also tracks field changes, loads a record lazily by id, and wires up the references and child
 * collections the persistence layer needs. A row is read in by ormQueryCreate and written out by
 * ormGetValores, and both use the order of the propriedades array, which is also the order of the
 * change numbers the setters report. An instance may start holding only its id; the first getter
 * or setter then calls loadLazy, which fetches the full record and copies it in through
 * ormDuplicarLazy. Five child sets start as EmptySet markers and are queried or created only when
 * first read or added to. Relationship metadata is built once per instance by reflection and
 * cached in joins.
 */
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
import sam.vo.cgs.base.Ab10Base;
import sam.vo.cgs.base.Ab13Base;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.cgs.base.Ab54Base;
import sam.vo.cgs.base.Ab55Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.cgs.base.Ab16Base;
import sam.vo.cgs.base.Ab17Base;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab36Base;
import sam.vo.cgs.base.Ab37Base;
import sam.vo.cgs.base.Ab40Base;
import sam.vo.scv.base.Cb021Base;
import sam.vo.spp.base.Ba011Base;
import sam.dao.kernel.EntidadeMultitecDAO;
import sam.types.PersistSet;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.vo.srf.Ea011;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import sam.kernel.exceptions.ValidacaoCadastroException;

/**
 * Abstract base extended by Ea011: ormDuplicarLazy and equals cast their arguments to Ea011. Each
 * property follows the same pattern: load the record lazily if needed, report a change only when
 * the record already has an id and the value differs, then store the value. Reference setters take
 * the matching *Base type and cast it to the concrete class, which is what the reflective setter
 * lookup in criaRelacionamentos expects.
 */
public abstract class Ea011Base extends EntidadeMultitec {
	/**
	 * Column descriptors in the exact order used everywhere else. Index n here is read from result
	 * column i + n in ormQueryCreate, written to os[n] in ormGetValores, and reported as
	 * informeAlteracao(n + 1) by that property's setter. For example, ea011vlr0 sits at index 75,
	 * so it is read from i + 75, written to os[75] and reported as 76. There are 205 entries,
	 * indexes 0 to 204, and custom fields are numbered from 205. Inserting or reordering an entry
	 * shifts all three mappings at once.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("ea011id", java.sql.Types.BIGINT), new PropriedadeVO("ea011versao", java.sql.Types.INTEGER), new PropriedadeVO("ea011doc", java.sql.Types.BIGINT),
			new PropriedadeVO("ea011seq", java.sql.Types.INTEGER), new PropriedadeVO("ea011ti", java.sql.Types.INTEGER), new PropriedadeVO("ea011item", java.sql.Types.BIGINT), new PropriedadeVO("ea011descr", java.sql.Types.VARCHAR),
			new PropriedadeVO("ea011complem", java.sql.Types.VARCHAR), new PropriedadeVO("ea011espec", java.sql.Types.VARCHAR), new PropriedadeVO("ea011umf", java.sql.Types.VARCHAR), new PropriedadeVO("ea011umv", java.sql.Types.VARCHAR),
			new PropriedadeVO("ea011umu", java.sql.Types.VARCHAR), new PropriedadeVO("ea011umc", java.sql.Types.VARCHAR), new PropriedadeVO("ea011umt", java.sql.Types.VARCHAR), new PropriedadeVO("ea011stat", java.sql.Types.BIGINT),
			new PropriedadeVO("ea011local", java.sql.Types.BIGINT), new PropriedadeVO("ea011lote", java.sql.Types.VARCHAR), new PropriedadeVO("ea011serie", java.sql.Types.VARCHAR), new PropriedadeVO("ea011tipo", java.sql.Types.BIGINT),
			new PropriedadeVO("ea011num", java.sql.Types.INTEGER), new PropriedadeVO("ea011ent", java.sql.Types.BIGINT), new PropriedadeVO("ea011dtentrega", java.sql.Types.DATE), new PropriedadeVO("ea011dtfabric", java.sql.Types.DATE),
			new PropriedadeVO("ea011dtvalid", java.sql.Types.DATE), new PropriedadeVO("ea011dtlivre0", java.sql.Types.DATE), new PropriedadeVO("ea011ci", java.sql.Types.INTEGER), new PropriedadeVO("ea011ncm", java.sql.Types.BIGINT),
			new PropriedadeVO("ea011contrprev", java.sql.Types.BIGINT), new PropriedadeVO("ea011origemcred", java.sql.Types.INTEGER), new PropriedadeVO("ea011clasreceita", java.sql.Types.INTEGER),
			new PropriedadeVO("ea011codbccred", java.sql.Types.BIGINT), new PropriedadeVO("ea011fci", java.sql.Types.BIGINT), new PropriedadeVO("ea011csosn", java.sql.Types.BIGINT), new PropriedadeVO("ea011csticms", java.sql.Types.BIGINT),
			new PropriedadeVO("ea011cstipi", java.sql.Types.BIGINT), new PropriedadeVO("ea011codenqlegal", java.sql.Types.VARCHAR), new PropriedadeVO("ea011cstpis", java.sql.Types.BIGINT),
			new PropriedadeVO("ea011cstcofins", java.sql.Types.BIGINT), new PropriedadeVO("ea011motdeso", java.sql.Types.INTEGER), new PropriedadeVO("ea011cfop", java.sql.Types.BIGINT), new PropriedadeVO("ea011natoper", java.sql.Types.BIGINT),
			new PropriedadeVO("ea011txcomis0", java.sql.Types.DOUBLE), new PropriedadeVO("ea011txcomis1", java.sql.Types.DOUBLE), new PropriedadeVO("ea011txcomis2", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011txcomis3", java.sql.Types.DOUBLE), new PropriedadeVO("ea011txcomis4", java.sql.Types.DOUBLE), new PropriedadeVO("ea011formula", java.sql.Types.INTEGER),
			new PropriedadeVO("ea011itemplano", java.sql.Types.BIGINT), new PropriedadeVO("ea011itemsi", java.sql.Types.BIGINT), new PropriedadeVO("ea011pedcli", java.sql.Types.VARCHAR),
			new PropriedadeVO("ea011seqpedcli", java.sql.Types.INTEGER), new PropriedadeVO("ea011cc", java.sql.Types.BIGINT), new PropriedadeVO("ea011nat", java.sql.Types.BIGINT), new PropriedadeVO("ea011un", java.sql.Types.BIGINT),
			new PropriedadeVO("ea011eun", java.sql.Types.BIGINT), new PropriedadeVO("ea011pfcd", java.sql.Types.BIGINT), new PropriedadeVO("ea011pccd", java.sql.Types.BIGINT), new PropriedadeVO("ea011codif", java.sql.Types.VARCHAR),
			new PropriedadeVO("ea011tanque", java.sql.Types.VARCHAR), new PropriedadeVO("ea011docult", java.sql.Types.BIGINT), new PropriedadeVO("ea011msg", java.sql.Types.VARCHAR), new PropriedadeVO("ea011precomin", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011precomax", java.sql.Types.DOUBLE), new PropriedadeVO("ea011aliqecf", java.sql.Types.VARCHAR), new PropriedadeVO("ea011totecf", java.sql.Types.VARCHAR),
			new PropriedadeVO("ea011incentivo", java.sql.Types.INTEGER), new PropriedadeVO("ea011indiciss", java.sql.Types.INTEGER), new PropriedadeVO("ea011codtribiss", java.sql.Types.INTEGER),
			new PropriedadeVO("ea011soma", java.sql.Types.INTEGER), new PropriedadeVO("ea011strnaosoma", java.sql.Types.VARCHAR), new PropriedadeVO("ea011itematend", java.sql.Types.INTEGER),
			new PropriedadeVO("ea011indescala", java.sql.Types.INTEGER), new PropriedadeVO("ea011cnpjfab", java.sql.Types.VARCHAR), new PropriedadeVO("ea011codagreg", java.sql.Types.VARCHAR),
			new PropriedadeVO("ea011strlivre0", java.sql.Types.VARCHAR), new PropriedadeVO("ea011vlr0", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr1", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr2", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr3", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr4", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr5", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr6", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr7", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr8", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr9", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr10", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr11", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr12", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr13", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr14", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr15", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr16", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr17", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr18", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr19", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr20", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr21", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr22", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr23", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr24", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr25", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr26", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr27", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr28", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr29", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr30", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr31", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr32", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr33", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr34", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr35", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr36", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr37", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr38", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr39", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr40", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr41", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr42", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr43", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr44", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr45", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr46", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr47", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr48", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr49", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr50", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr51", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr52", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr53", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr54", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr55", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr56", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr57", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr58", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr59", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr60", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr61", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr62", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr63", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr64", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr65", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr66", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr67", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr68", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr69", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr70", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr71", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr72", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr73", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr74", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr75", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr76", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr77", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr78", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr79", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr80", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr81", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr82", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr83", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr84", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr85", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr86", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr87", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr88", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr89", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr90", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr91", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr92", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr93", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr94", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr95", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr96", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr97", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr98", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr99", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr100", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr101", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr102", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr103", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr104", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr105", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr106", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr107", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr108", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr109", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr110", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr111", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr112", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr113", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr114", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr115", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr116", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr117", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr118", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr119", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr120", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr121", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr122", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr123", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr124", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr125", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr126", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea011vlr127", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr128", java.sql.Types.DOUBLE), new PropriedadeVO("ea011vlr129", java.sql.Types.DOUBLE) };

	/**
	 * Per-instance cache of the relationship list built by criaRelacionamentos. It stays null
	 * until one of the ormGet*Relacionamento* methods first needs it, and it then holds an
	 * unmodifiable list.
	 */
	private List<Relacionamento> joins;

	/**
	 * Primary key. getValorId returns it, loadLazy uses it to fetch the full record, and a null
	 * value turns off change reporting in every setter.
	 */
	protected Long ea011id;
	/**
	 * Version column named by ormGetCampoVersao; the constructor sets it to 1 and setEa011versao
	 * reports its changes as number 2.
	 */
	protected Integer ea011versao;
	/**
	 * Reference stored in column ea011doc. Together with ea011seq it forms the identity used by
	 * equals and hashCode.
	 */
	protected Ea01 ea01ByEa011doc;
	/**
	 * Sequence value that, combined with the ea011doc reference id, decides equality and the hash.
	 */
	protected Integer ea011seq;
	protected Integer ea011ti;
	/**
	 * Reference stored in column ea011item (not a column named after the field); the ab50 join in
	 * criaRelacionamentos links the two by matching ab50id.
	 */
	protected Ab50 ab50;
	protected String ea011descr;
	protected String ea011complem;
	protected String ea011espec;
	protected String ea011umf;
	protected String ea011umv;
	protected String ea011umu;
	protected String ea011umc;
	protected String ea011umt;
	/**
	 * Reference stored in column ea011stat, joined on ab54id.
	 */
	protected Ab54 ab54;
	/**
	 * Ab19 is referenced from eight columns, so each such field carries a ByEa011<column> suffix
	 * that names the column it comes from; this one uses ea011local.
	 */
	protected Ab19 ab19ByEa011local;
	protected String ea011lote;
	protected String ea011serie;
	/**
	 * Reference stored in column ea011tipo, joined on ab15id.
	 */
	protected Ab15 ab15;
	protected Integer ea011num;
	/**
	 * Reference stored in column ea011ent, joined on ab80id.
	 */
	protected Ab80 ab80;
	protected Date ea011dtentrega;
	protected Date ea011dtfabric;
	protected Date ea011dtvalid;
	protected Date ea011dtlivre0;
	protected Integer ea011ci;
	/**
	 * Reference stored in column ea011ncm, joined on ab10id.
	 */
	protected Ab10 ab10;
	/**
	 * Reference stored in column ea011contrprev, joined on ab55id.
	 */
	protected Ab55 ab55;
	protected Integer ea011origemcred;
	protected Integer ea011clasreceita;
	protected Ab19 ab19ByEa011codbccred;
	/**
	 * Reference stored in column ea011fci, joined on ea601id.
	 */
	protected Ea601 ea601;
	protected Ab19 ab19ByEa011csosn;
	protected Ab19 ab19ByEa011csticms;
	protected Ab19 ab19ByEa011cstipi;
	protected String ea011codenqlegal;
	protected Ab19 ab19ByEa011cstpis;
	protected Ab19 ab19ByEa011cstcofins;
	protected Integer ea011motdeso;
	/**
	 * Reference stored in column ea011cfop, joined on ab13id.
	 */
	protected Ab13 ab13;
	protected Ab19 ab19ByEa011natoper;
	protected Decimal ea011txcomis0;
	protected Decimal ea011txcomis1;
	protected Decimal ea011txcomis2;
	protected Decimal ea011txcomis3;
	protected Decimal ea011txcomis4;
	protected Integer ea011formula;
	/**
	 * Reference stored in column ea011itemplano, joined on ba011id.
	 */
	protected Ba011 ba011;
	/**
	 * Reference stored in column ea011itemsi, joined on cb021id.
	 */
	protected Cb021 cb021;
	protected String ea011pedcli;
	protected Integer ea011seqpedcli;
	/**
	 * Reference stored in column ea011cc; the next five fields come from ea011nat, ea011un,
	 * ea011eun, ea011pfcd and ea011pccd, each joined on the target's own id column.
	 */
	protected Ab20 ab20;
	protected Ab40 ab40;
	protected Ab36 ab36;
	protected Ab37 ab37;
	protected Ab17 ab17;
	protected Ab16 ab16;
	protected String ea011codif;
	protected String ea011tanque;
	/**
	 * Second Ea01 reference, stored in column ea011docult; it is separate from ea01ByEa011doc and
	 * takes no part in equals or hashCode.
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
	 * The 130 numbered decimals ea011vlr0 to ea011vlr129 occupy property indexes 75 to 204, so
	 * ea011vlrN lives at index 75 + N. For example, ea011vlr129 is at 204 and is reported as
	 * change 205.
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
	 * Child collections loaded through the child's ea011Xitemdoc column. An EmptySet value marks a
	 * set that has not been loaded yet; the getters and addTo methods replace it on first use, and
	 * ormGetRegistrosCascade skips it.
	 */
	protected Set<Ea0111> ea0111s;
	protected Set<Ea0112> ea0112s;
	protected Set<Ea0113> ea0113s;
	protected Set<Ea0114> ea0114s;
	protected Set<Ea0115> ea0115s;

	/**
	 * Builds an instance holding only its id and the isAtivo flag, which is passed to the
	 * superclass. No other column is filled here, so values come later from ormQueryCreate, from
	 * setters, or from loadLazy.
	 */
	public Ea011Base(Long ea011id, boolean isAtivo) {
		super(isAtivo);
		this.ea011id = ea011id;
		// Starts the version at 1 for a newly built object; ormQueryCreate and ormDuplicarLazy
		// overwrite it with the stored value.
		this.ea011versao = 1;
		// EmptySet is the "not loaded" marker tested by the child-set getters, by addToEa0111s and
		// the other addTo methods, and by ormGetRegistrosCascade. Using null here would skip the
		// lazy query and break those instanceof checks.
		this.ea0111s = new EmptySet<>();
		this.ea0112s = new EmptySet<>();
		this.ea0113s = new EmptySet<>();
		this.ea0114s = new EmptySet<>();
		this.ea0115s = new EmptySet<>();
	}

	
	
	/**
	 * Reads the id without loading the record, because the id is the one value a lazy instance
	 * already has and loadLazy itself needs it.
	 */
	public Long getEa011id() {
		return this.ea011id;
	}

	
	/**
	 * Assigns the id directly, with no lazy load and no change report. ormSetValorId does the
	 * same.
	 */
	public void setEa011id(Long ea011id) {
		this.ea011id = ea011id;
	}

	
	/**
	 * Every getter except the id getter calls loadLazy first when the instance is lazy, so callers
	 * see stored values and never the empty fields of a placeholder.
	 */
	public Integer getEa011versao() {
		if(isLazy())
		loadLazy();
		return this.ea011versao;
	}

	
	/**
	 * Loading before assigning matters twice. The comparison runs against the stored value, and a
	 * later loadLazy cannot overwrite the new value, because ormDuplicarLazy copies every field
	 * over this object.
	 */
	public void setEa011versao(Integer ea011versao) {
		if(isLazy())
		loadLazy();

		// Reports number 2 (index 1 in propriedades, plus one) only when the record has an id and
		// isEquals finds the values differ. Objects without an id report nothing, and setting the
		// same value again reports nothing.
		if(getValorId()!=null && !isEquals(this.ea011versao,ea011versao))informeAlteracao(2);
		this.ea011versao=ea011versao;
	}

	
	/**
	 * Returns the referenced Ea01 object as stored. ormGetValores reduces it to its id when the
	 * row is written.
	 */
	public Ea01 getEa01ByEa011doc() {
		if(isLazy())
		loadLazy();
		return this.ea01ByEa011doc;
	}

	
	/**
	 * The parameter is Ea01Base because criaRelacionamentos looks this method up by reflection
	 * with exactly Ea01Base.class; changing the signature makes that lookup fail at runtime.
	 */
	public void setEa01ByEa011doc(Ea01Base ea01ByEa011doc) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea01ByEa011doc,ea01ByEa011doc))informeAlteracao(3);
		// The cast requires an actual Ea01 (or null); any other Ea01Base subclass raises
		// ClassCastException, after the change may already have been reported.
		this.ea01ByEa011doc=(Ea01)ea01ByEa011doc;
	}

	
	/**
	 * Sequence getter; equals and hashCode read this field directly rather than through this
	 * getter, after loading the record themselves.
	 */
	public Integer getEa011seq() {
		if(isLazy())
		loadLazy();
		return this.ea011seq;
	}

	
	/**
	 * Changing ea011seq on an object already held in a hash-based collection changes its hashCode,
	 * so it should be taken out and put back in.
	 */
	public void setEa011seq(Integer ea011seq) {
		if(isLazy())
		loadLazy();

		// Reports number 4, since ea011seq is at index 3 in propriedades.
		if(getValorId()!=null && !isEquals(this.ea011seq,ea011seq))informeAlteracao(4);
		this.ea011seq=ea011seq;
	}

	
	public Integer getEa011ti() {
		if(isLazy())
		loadLazy();
		return this.ea011ti;
	}

	
	/**
	 * Reports number 5 for index 4 (column ea011ti).
	 */
	public void setEa011ti(Integer ea011ti) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011ti,ea011ti))informeAlteracao(5);
		this.ea011ti=ea011ti;
	}

	
	public Ab50 getAb50() {
		if(isLazy())
		loadLazy();
		return this.ab50;
	}

	
	/**
	 * Reports number 6 because the ea011item column sits at index 5; the cast to Ab50 follows the
	 * same rule as the other reference setters.
	 */
	public void setAb50(Ab50Base ab50) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab50,ab50))informeAlteracao(6);
		this.ab50=(Ab50)ab50;
	}

	
	public String getEa011descr() {
		if(isLazy())
		loadLazy();
		return this.ea011descr;
	}

	
	/**
	 * Reports number 7 for ea011descr at index 6; the string is stored as given, with no trimming
	 * or length check here.
	 */
	public void setEa011descr(String ea011descr) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011descr,ea011descr))informeAlteracao(7);
		this.ea011descr=ea011descr;
	}

	
	public String getEa011complem() {
		if(isLazy())
		loadLazy();
		return this.ea011complem;
	}

	
	public void setEa011complem(String ea011complem) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011complem,ea011complem))informeAlteracao(8);
		this.ea011complem=ea011complem;
	}

	
	public String getEa011espec() {
		if(isLazy())
		loadLazy();
		return this.ea011espec;
	}

	
	public void setEa011espec(String ea011espec) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011espec,ea011espec))informeAlteracao(9);
		this.ea011espec=ea011espec;
	}

	
	public String getEa011umf() {
		if(isLazy())
		loadLazy();
		return this.ea011umf;
	}

	
	/**
	 * The five unit strings ea011umf to ea011umt occupy indexes 9 to 13 and report numbers 10 to
	 * 14 in that order.
	 */
	public void setEa011umf(String ea011umf) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011umf,ea011umf))informeAlteracao(10);
		this.ea011umf=ea011umf;
	}

	
	public String getEa011umv() {
		if(isLazy())
		loadLazy();
		return this.ea011umv;
	}

	
	public void setEa011umv(String ea011umv) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011umv,ea011umv))informeAlteracao(11);
		this.ea011umv=ea011umv;
	}

	
	public String getEa011umu() {
		if(isLazy())
		loadLazy();
		return this.ea011umu;
	}

	
	public void setEa011umu(String ea011umu) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011umu,ea011umu))informeAlteracao(12);
		this.ea011umu=ea011umu;
	}

	
	public String getEa011umc() {
		if(isLazy())
		loadLazy();
		return this.ea011umc;
	}

	
	public void setEa011umc(String ea011umc) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011umc,ea011umc))informeAlteracao(13);
		this.ea011umc=ea011umc;
	}

	
	public String getEa011umt() {
		if(isLazy())
		loadLazy();
		return this.ea011umt;
	}

	
	public void setEa011umt(String ea011umt) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011umt,ea011umt))informeAlteracao(14);
		this.ea011umt=ea011umt;
	}

	
	public Ab54 getAb54() {
		if(isLazy())
		loadLazy();
		return this.ab54;
	}

	
	/**
	 * Column ea011stat at index 14, so a change reports 15.
	 */
	public void setAb54(Ab54Base ab54) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab54,ab54))informeAlteracao(15);
		this.ab54=(Ab54)ab54;
	}

	
	public Ab19 getAb19ByEa011local() {
		if(isLazy())
		loadLazy();
		return this.ab19ByEa011local;
	}

	
	/**
	 * Column ea011local at index 15 reports 16; this is the first of eight setters storing an Ab19
	 * from a different column.
	 */
	public void setAb19ByEa011local(Ab19Base ab19ByEa011local) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab19ByEa011local,ab19ByEa011local))informeAlteracao(16);
		this.ab19ByEa011local=(Ab19)ab19ByEa011local;
	}

	
	public String getEa011lote() {
		if(isLazy())
		loadLazy();
		return this.ea011lote;
	}

	
	public void setEa011lote(String ea011lote) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011lote,ea011lote))informeAlteracao(17);
		this.ea011lote=ea011lote;
	}

	
	public String getEa011serie() {
		if(isLazy())
		loadLazy();
		return this.ea011serie;
	}

	
	public void setEa011serie(String ea011serie) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011serie,ea011serie))informeAlteracao(18);
		this.ea011serie=ea011serie;
	}

	
	public Ab15 getAb15() {
		if(isLazy())
		loadLazy();
		return this.ab15;
	}

	
	/**
	 * Column ea011tipo at index 18 reports 19.
	 */
	public void setAb15(Ab15Base ab15) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab15,ab15))informeAlteracao(19);
		this.ab15=(Ab15)ab15;
	}

	
	public Integer getEa011num() {
		if(isLazy())
		loadLazy();
		return this.ea011num;
	}

	
	public void setEa011num(Integer ea011num) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011num,ea011num))informeAlteracao(20);
		this.ea011num=ea011num;
	}

	
	public Ab80 getAb80() {
		if(isLazy())
		loadLazy();
		return this.ab80;
	}

	
	/**
	 * Column ea011ent at index 20 reports 21.
	 */
	public void setAb80(Ab80Base ab80) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab80,ab80))informeAlteracao(21);
		this.ab80=(Ab80)ab80;
	}

	
	public Date getEa011dtentrega() {
		if(isLazy())
		loadLazy();
		return this.ea011dtentrega;
	}

	
	/**
	 * The four dates at indexes 21 to 24 report 22 to 25. They are kept as java.util.Date here and
	 * converted to java.sql.Date only in ormGetValores.
	 */
	public void setEa011dtentrega(Date ea011dtentrega) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011dtentrega,ea011dtentrega))informeAlteracao(22);
		this.ea011dtentrega=ea011dtentrega;
	}

	
	public Date getEa011dtfabric() {
		if(isLazy())
		loadLazy();
		return this.ea011dtfabric;
	}

	
	public void setEa011dtfabric(Date ea011dtfabric) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011dtfabric,ea011dtfabric))informeAlteracao(23);
		this.ea011dtfabric=ea011dtfabric;
	}

	
	public Date getEa011dtvalid() {
		if(isLazy())
		loadLazy();
		return this.ea011dtvalid;
	}

	
	public void setEa011dtvalid(Date ea011dtvalid) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011dtvalid,ea011dtvalid))informeAlteracao(24);
		this.ea011dtvalid=ea011dtvalid;
	}

	
	public Date getEa011dtlivre0() {
		if(isLazy())
		loadLazy();
		return this.ea011dtlivre0;
	}

	
	public void setEa011dtlivre0(Date ea011dtlivre0) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011dtlivre0,ea011dtlivre0))informeAlteracao(25);
		this.ea011dtlivre0=ea011dtlivre0;
	}

	
	public Integer getEa011ci() {
		if(isLazy())
		loadLazy();
		return this.ea011ci;
	}

	
	/**
	 * Integer column ea011ci at index 25 reports 26.
	 */
	public void setEa011ci(Integer ea011ci) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011ci,ea011ci))informeAlteracao(26);
		this.ea011ci=ea011ci;
	}

	
	public Ab10 getAb10() {
		if(isLazy())
		loadLazy();
		return this.ab10;
	}

	
	/**
	 * Column ea011ncm at index 26 reports 27.
	 */
	public void setAb10(Ab10Base ab10) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab10,ab10))informeAlteracao(27);
		this.ab10=(Ab10)ab10;
	}

	
	public Ab55 getAb55() {
		if(isLazy())
		loadLazy();
		return this.ab55;
	}

	
	/**
	 * Column ea011contrprev at index 27 reports 28.
	 */
	public void setAb55(Ab55Base ab55) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab55,ab55))informeAlteracao(28);
		this.ab55=(Ab55)ab55;
	}

	
	public Integer getEa011origemcred() {
		if(isLazy())
		loadLazy();
		return this.ea011origemcred;
	}

	
	public void setEa011origemcred(Integer ea011origemcred) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011origemcred,ea011origemcred))informeAlteracao(29);
		this.ea011origemcred=ea011origemcred;
	}

	
	public Integer getEa011clasreceita() {
		if(isLazy())
		loadLazy();
		return this.ea011clasreceita;
	}

	
	public void setEa011clasreceita(Integer ea011clasreceita) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011clasreceita,ea011clasreceita))informeAlteracao(30);
		this.ea011clasreceita=ea011clasreceita;
	}

	
	public Ab19 getAb19ByEa011codbccred() {
		if(isLazy())
		loadLazy();
		return this.ab19ByEa011codbccred;
	}

	
	/**
	 * Column ea011codbccred at index 30 reports 31.
	 */
	public void setAb19ByEa011codbccred(Ab19Base ab19ByEa011codbccred) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab19ByEa011codbccred,ab19ByEa011codbccred))informeAlteracao(31);
		this.ab19ByEa011codbccred=(Ab19)ab19ByEa011codbccred;
	}

	
	public Ea601 getEa601() {
		if(isLazy())
		loadLazy();
		return this.ea601;
	}

	
	/**
	 * Column ea011fci at index 31 reports 32; Ea601Base is the parameter type that the reflective
	 * lookup in criaRelacionamentos expects.
	 */
	public void setEa601(Ea601Base ea601) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea601,ea601))informeAlteracao(32);
		this.ea601=(Ea601)ea601;
	}

	
	public Ab19 getAb19ByEa011csosn() {
		if(isLazy())
		loadLazy();
		return this.ab19ByEa011csosn;
	}

	
	/**
	 * The Ab19 columns ea011csosn, ea011csticms and ea011cstipi occupy indexes 32 to 34 and report
	 * 33 to 35.
	 */
	public void setAb19ByEa011csosn(Ab19Base ab19ByEa011csosn) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab19ByEa011csosn,ab19ByEa011csosn))informeAlteracao(33);
		this.ab19ByEa011csosn=(Ab19)ab19ByEa011csosn;
	}

	
	public Ab19 getAb19ByEa011csticms() {
		if(isLazy())
		loadLazy();
		return this.ab19ByEa011csticms;
	}

	
	public void setAb19ByEa011csticms(Ab19Base ab19ByEa011csticms) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab19ByEa011csticms,ab19ByEa011csticms))informeAlteracao(34);
		this.ab19ByEa011csticms=(Ab19)ab19ByEa011csticms;
	}

	
	public Ab19 getAb19ByEa011cstipi() {
		if(isLazy())
		loadLazy();
		return this.ab19ByEa011cstipi;
	}

	
	public void setAb19ByEa011cstipi(Ab19Base ab19ByEa011cstipi) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab19ByEa011cstipi,ab19ByEa011cstipi))informeAlteracao(35);
		this.ab19ByEa011cstipi=(Ab19)ab19ByEa011cstipi;
	}

	
	public String getEa011codenqlegal() {
		if(isLazy())
		loadLazy();
		return this.ea011codenqlegal;
	}

	
	/**
	 * String column ea011codenqlegal at index 35 reports 36; it sits between the IPI and PIS Ab19
	 * references.
	 */
	public void setEa011codenqlegal(String ea011codenqlegal) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011codenqlegal,ea011codenqlegal))informeAlteracao(36);
		this.ea011codenqlegal=ea011codenqlegal;
	}

	
	public Ab19 getAb19ByEa011cstpis() {
		if(isLazy())
		loadLazy();
		return this.ab19ByEa011cstpis;
	}

	
	/**
	 * ea011cstpis and ea011cstcofins occupy indexes 36 and 37 and report 37 and 38.
	 */
	public void setAb19ByEa011cstpis(Ab19Base ab19ByEa011cstpis) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab19ByEa011cstpis,ab19ByEa011cstpis))informeAlteracao(37);
		this.ab19ByEa011cstpis=(Ab19)ab19ByEa011cstpis;
	}

	
	public Ab19 getAb19ByEa011cstcofins() {
		if(isLazy())
		loadLazy();
		return this.ab19ByEa011cstcofins;
	}

	
	public void setAb19ByEa011cstcofins(Ab19Base ab19ByEa011cstcofins) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab19ByEa011cstcofins,ab19ByEa011cstcofins))informeAlteracao(38);
		this.ab19ByEa011cstcofins=(Ab19)ab19ByEa011cstcofins;
	}

	
	public Integer getEa011motdeso() {
		if(isLazy())
		loadLazy();
		return this.ea011motdeso;
	}

	
	public void setEa011motdeso(Integer ea011motdeso) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011motdeso,ea011motdeso))informeAlteracao(39);
		this.ea011motdeso=ea011motdeso;
	}

	
	public Ab13 getAb13() {
		if(isLazy())
		loadLazy();
		return this.ab13;
	}

	
	/**
	 * Column ea011cfop at index 39 reports 40.
	 */
	public void setAb13(Ab13Base ab13) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab13,ab13))informeAlteracao(40);
		this.ab13=(Ab13)ab13;
	}

	
	public Ab19 getAb19ByEa011natoper() {
		if(isLazy())
		loadLazy();
		return this.ab19ByEa011natoper;
	}

	
	/**
	 * Column ea011natoper at index 40 reports 41, the last Ab19 reference.
	 */
	public void setAb19ByEa011natoper(Ab19Base ab19ByEa011natoper) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ab19ByEa011natoper,ab19ByEa011natoper))informeAlteracao(41);
		this.ab19ByEa011natoper=(Ab19)ab19ByEa011natoper;
	}

	
	public Decimal getEa011txcomis0() {
		if(isLazy())
		loadLazy();
		return this.ea011txcomis0;
	}

	
	/**
	 * The five decimals ea011txcomis0 to ea011txcomis4 occupy indexes 41 to 45 and report 42 to
	 * 46.
	 */
	public void setEa011txcomis0(Decimal ea011txcomis0) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011txcomis0,ea011txcomis0))informeAlteracao(42);
		this.ea011txcomis0=ea011txcomis0;
	}

	
	public Decimal getEa011txcomis1() {
		if(isLazy())
		loadLazy();
		return this.ea011txcomis1;
	}

	
	public void setEa011txcomis1(Decimal ea011txcomis1) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011txcomis1,ea011txcomis1))informeAlteracao(43);
		this.ea011txcomis1=ea011txcomis1;
	}

	
	public Decimal getEa011txcomis2() {
		if(isLazy())
		loadLazy();
		return this.ea011txcomis2;
	}

	
	public void setEa011txcomis2(Decimal ea011txcomis2) {
		if(isLazy())
		loadLazy();

		if(getValorId()!=null && !isEquals(this.ea011txcomis2,ea011txcomis2))informeAlteracao(44);
		this.ea011txcomis2=ea011txcomis2;
	}

	
	public Decimal getEa011txcomis3() {
		if(isLazy())
		loadLazy();
		return this.ea011txcomis3;
	}
	
	/**
	 * Same contract as the setters above in a braced layout: lazy load, report 45 when the id is
	 * set and the value differs, then assign.
	 */
	public void setEa011txcomis3(Decimal ea011txcomis3) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011txcomis3, ea011txcomis3)) {
			informeAlteracao(45);
		}
		this.ea011txcomis3 = ea011txcomis3;
	}
	
	public Decimal getEa011txcomis4() {
		if (isLazy()) { loadLazy(); }
		return ea011txcomis4;
	}
	public void setEa011txcomis4(Decimal ea011txcomis4) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011txcomis4, ea011txcomis4)) {
			informeAlteracao(46);
		}
		this.ea011txcomis4 = ea011txcomis4;
	}
	
	public Integer getEa011formula() {
		if (isLazy()) { loadLazy(); }
		return ea011formula;
	}
	/**
	 * Integer column ea011formula at index 46 reports 47.
	 */
	public void setEa011formula(Integer ea011formula) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011formula, ea011formula)) {
			informeAlteracao(47);
		}
		this.ea011formula = ea011formula;
	}
	
	public Ba011 getBa011() {
		if (isLazy()) { loadLazy(); }
		return ba011;
	}
	/**
	 * Column ea011itemplano at index 47 reports 48; the parameter type Ba011Base matches the
	 * getMethod call in criaRelacionamentos.
	 */
	public void setBa011(Ba011Base ba011) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ba011, ba011)) {
			informeAlteracao(48);
		}
		this.ba011 = (Ba011)ba011;
	}
	
	public Cb021 getCb021() {
		if (isLazy()) { loadLazy(); }
		return cb021;
	}
	/**
	 * Column ea011itemsi at index 48 reports 49; Cb021Base matches the reflective lookup.
	 */
	public void setCb021(Cb021Base cb021) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.cb021, cb021)) {
			informeAlteracao(49);
		}
		this.cb021 = (Cb021)cb021;
	}
	
	public String getEa011pedcli() {
		if (isLazy()) { loadLazy(); }
		return ea011pedcli;
	}
	/**
	 * ea011pedcli and ea011seqpedcli occupy indexes 49 and 50 and report 50 and 51.
	 */
	public void setEa011pedcli(String ea011pedcli) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011pedcli, ea011pedcli)) {
			informeAlteracao(50);
		}
		this.ea011pedcli = ea011pedcli;
	}
	
	public Integer getEa011seqpedcli() {
		if (isLazy()) { loadLazy(); }
		return ea011seqpedcli;
	}
	public void setEa011seqpedcli(Integer ea011seqpedcli) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011seqpedcli, ea011seqpedcli)) {
			informeAlteracao(51);
		}
		this.ea011seqpedcli = ea011seqpedcli;
	}
	
	public Ab20 getAb20() {
		if (isLazy()) { loadLazy(); }
		return ab20;
	}
	/**
	 * The six references ab20, ab40, ab36, ab37, ab17 and ab16 occupy indexes 51 to 56 and report
	 * 52 to 57, matching columns ea011cc to ea011pccd.
	 */
	public void setAb20(Ab20Base ab20) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ab20, ab20)) {
			informeAlteracao(52);
		}
		this.ab20 = (Ab20)ab20;
	}
	
	public Ab40 getAb40() {
		if (isLazy()) { loadLazy(); }
		return ab40;
	}
	public void setAb40(Ab40Base ab40) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ab40, ab40)) {
			informeAlteracao(53);
		}
		this.ab40 = (Ab40)ab40;
	}
	
	public Ab36 getAb36() {
		if (isLazy()) { loadLazy(); }
		return ab36;
	}
	public void setAb36(Ab36Base ab36) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ab36, ab36)) {
			informeAlteracao(54);
		}
		this.ab36 = (Ab36)ab36;
	}
	
	public Ab37 getAb37() {
		if (isLazy()) { loadLazy(); }
		return ab37;
	}
	public void setAb37(Ab37Base ab37) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ab37, ab37)) {
			informeAlteracao(55);
		}
		this.ab37 = (Ab37)ab37;
	}
	
	public Ab17 getAb17() {
		if (isLazy()) { loadLazy(); }
		return ab17;
	}
	public void setAb17(Ab17Base ab17) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ab17, ab17)) {
			informeAlteracao(56);
		}
		this.ab17 = (Ab17)ab17;
	}
	
	public Ab16 getAb16() {
		if (isLazy()) { loadLazy(); }
		return ab16;
	}
	public void setAb16(Ab16Base ab16) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ab16, ab16)) {
			informeAlteracao(57);
		}
		this.ab16 = (Ab16)ab16;
	}
	
	public String getEa011codif() {
		if (isLazy()) { loadLazy(); }
		return ea011codif;
	}
	/**
	 * ea011codif and ea011tanque occupy indexes 57 and 58 and report 58 and 59.
	 */
	public void setEa011codif(String ea011codif) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011codif, ea011codif)) {
			informeAlteracao(58);
		}
		this.ea011codif = ea011codif;
	}
	
	public String getEa011tanque() {
		if (isLazy()) { loadLazy(); }
		return ea011tanque;
	}
	public void setEa011tanque(String ea011tanque) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011tanque, ea011tanque)) {
			informeAlteracao(59);
		}
		this.ea011tanque = ea011tanque;
	}
	
	public Ea01 getEa01ByEa011docult() {
		if (isLazy()) { loadLazy(); }
		return ea01ByEa011docult;
	}
	/**
	 * Column ea011docult at index 59 reports 60. This Ea01 reference is independent of
	 * ea01ByEa011doc and does not affect equality.
	 */
	public void setEa01ByEa011docult(Ea01Base ea01ByEa011docult) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea01ByEa011docult, ea01ByEa011docult)) {
			informeAlteracao(60);
		}
		this.ea01ByEa011docult = (Ea01)ea01ByEa011docult;
	}
	
	public String getEa011msg() {
		if (isLazy()) { loadLazy(); }
		return ea011msg;
	}
	/**
	 * String column ea011msg at index 60 reports 61.
	 */
	public void setEa011msg(String ea011msg) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011msg, ea011msg)) {
			informeAlteracao(61);
		}
		this.ea011msg = ea011msg;
	}
	
	public Decimal getEa011precomin() {
		if (isLazy()) { loadLazy(); }
		return ea011precomin;
	}
	/**
	 * ea011precomin and ea011precomax occupy indexes 61 and 62 and report 62 and 63. Nothing here
	 * checks that the minimum is below the maximum.
	 */
	public void setEa011precomin(Decimal ea011precomin) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011precomin, ea011precomin)) {
			informeAlteracao(62);
		}
		this.ea011precomin = ea011precomin;
	}
	
	public Decimal getEa011precomax() {
		if (isLazy()) { loadLazy(); }
		return ea011precomax;
	}
	public void setEa011precomax(Decimal ea011precomax) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011precomax, ea011precomax)) {
			informeAlteracao(63);
		}
		this.ea011precomax = ea011precomax;
	}
	
	public String getEa011aliqecf() {
		if (isLazy()) { loadLazy(); }
		return ea011aliqecf;
	}
	/**
	 * ea011aliqecf and ea011totecf occupy indexes 63 and 64 and report 64 and 65.
	 */
	public void setEa011aliqecf(String ea011aliqecf) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011aliqecf, ea011aliqecf)) {
			informeAlteracao(64);
		}
		this.ea011aliqecf = ea011aliqecf;
	}
	
	public String getEa011totecf() {
		if (isLazy()) { loadLazy(); }
		return ea011totecf;
	}
	public void setEa011totecf(String ea011totecf) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011totecf, ea011totecf)) {
			informeAlteracao(65);
		}
		this.ea011totecf = ea011totecf;
	}
	
	public Integer getEa011incentivo() {
		if (isLazy()) { loadLazy(); }
		return ea011incentivo;
	}
	/**
	 * The integer columns from ea011incentivo to ea011indescala occupy indexes 65 to 71, except
	 * ea011strnaosoma at 69 which is a string; each reports its index plus one.
	 */
	public void setEa011incentivo(Integer ea011incentivo) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011incentivo, ea011incentivo)) {
			informeAlteracao(66);
		}
		this.ea011incentivo = ea011incentivo;
	}
	
	public Integer getEa011indiciss() {
		if (isLazy()) { loadLazy(); }
		return ea011indiciss;
	}
	public void setEa011indiciss(Integer ea011indiciss) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011indiciss, ea011indiciss)) {
			informeAlteracao(67);
		}
		this.ea011indiciss = ea011indiciss;
	}
	
	public Integer getEa011codtribiss() {
		if (isLazy()) { loadLazy(); }
		return ea011codtribiss;
	}
	public void setEa011codtribiss(Integer ea011codtribiss) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011codtribiss, ea011codtribiss)) {
			informeAlteracao(68);
		}
		this.ea011codtribiss = ea011codtribiss;
	}
	
	public Integer getEa011soma() {
		if (isLazy()) { loadLazy(); }
		return ea011soma;
	}
	public void setEa011soma(Integer ea011soma) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011soma, ea011soma)) {
			informeAlteracao(69);
		}
		this.ea011soma = ea011soma;
	}
	
	public String getEa011strnaosoma() {
		if (isLazy()) { loadLazy(); }
		return ea011strnaosoma;
	}
	public void setEa011strnaosoma(String ea011strnaosoma) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011strnaosoma, ea011strnaosoma)) {
			informeAlteracao(70);
		}
		this.ea011strnaosoma = ea011strnaosoma;
	}
	
	public Integer getEa011itematend() {
		if (isLazy()) { loadLazy(); }
		return ea011itematend;
	}
	public void setEa011itematend(Integer ea011itematend) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011itematend, ea011itematend)) {
			informeAlteracao(71);
		}
		this.ea011itematend = ea011itematend;
	}
	
	public Integer getEa011indescala() {
		if (isLazy()) { loadLazy(); }
		return ea011indescala;
	}
	public void setEa011indescala(Integer ea011indescala) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011indescala, ea011indescala)) {
			informeAlteracao(72);
		}
		this.ea011indescala = ea011indescala;
	}
	
	public String getEa011cnpjfab() {
		if (isLazy()) { loadLazy(); }
		return ea011cnpjfab;
	}
	/**
	 * ea011cnpjfab, ea011codagreg and ea011strlivre0 occupy indexes 72 to 74 and report 73 to 75.
	 */
	public void setEa011cnpjfab(String ea011cnpjfab) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011cnpjfab, ea011cnpjfab)) {
			informeAlteracao(73);
		}
		this.ea011cnpjfab = ea011cnpjfab;
	}
	
	public String getEa011codagreg() {
		if (isLazy()) { loadLazy(); }
		return ea011codagreg;
	}
	public void setEa011codagreg(String ea011codagreg) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011codagreg, ea011codagreg)) {
			informeAlteracao(74);
		}
		this.ea011codagreg = ea011codagreg;
	}
	
	public String getEa011strlivre0() {
		if (isLazy()) { loadLazy(); }
		return ea011strlivre0;
	}
	public void setEa011strlivre0(String ea011strlivre0) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011strlivre0, ea011strlivre0)) {
			informeAlteracao(75);
		}
		this.ea011strlivre0 = ea011strlivre0;
	}
	
	public Decimal getEa011vlr0() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr0;
	}
	/**
	 * First of the numbered decimals: ea011vlr0 is at index 75 and reports 76, and every following
	 * ea011vlrN reports 76 + N.
	 */
	public void setEa011vlr0(Decimal ea011vlr0) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr0, ea011vlr0)) {
			informeAlteracao(76);
		}
		this.ea011vlr0 = ea011vlr0;
	}
	
	public Decimal getEa011vlr1() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr1;
	}
	public void setEa011vlr1(Decimal ea011vlr1) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr1, ea011vlr1)) {
			informeAlteracao(77);
		}
		this.ea011vlr1 = ea011vlr1;
	}
	
	public Decimal getEa011vlr2() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr2;
	}
	public void setEa011vlr2(Decimal ea011vlr2) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr2, ea011vlr2)) {
			informeAlteracao(78);
		}
		this.ea011vlr2 = ea011vlr2;
	}
	
	public Decimal getEa011vlr3() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr3;
	}
	public void setEa011vlr3(Decimal ea011vlr3) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr3, ea011vlr3)) {
			informeAlteracao(79);
		}
		this.ea011vlr3 = ea011vlr3;
	}
	
	public Decimal getEa011vlr4() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr4;
	}
	public void setEa011vlr4(Decimal ea011vlr4) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr4, ea011vlr4)) {
			informeAlteracao(80);
		}
		this.ea011vlr4 = ea011vlr4;
	}
	
	public Decimal getEa011vlr5() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr5;
	}
	public void setEa011vlr5(Decimal ea011vlr5) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr5, ea011vlr5)) {
			informeAlteracao(81);
		}
		this.ea011vlr5 = ea011vlr5;
	}
	
	public Decimal getEa011vlr6() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr6;
	}
	public void setEa011vlr6(Decimal ea011vlr6) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr6, ea011vlr6)) {
			informeAlteracao(82);
		}
		this.ea011vlr6 = ea011vlr6;
	}
	
	public Decimal getEa011vlr7() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr7;
	}
	public void setEa011vlr7(Decimal ea011vlr7) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr7, ea011vlr7)) {
			informeAlteracao(83);
		}
		this.ea011vlr7 = ea011vlr7;
	}
	
	public Decimal getEa011vlr8() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr8;
	}
	public void setEa011vlr8(Decimal ea011vlr8) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr8, ea011vlr8)) {
			informeAlteracao(84);
		}
		this.ea011vlr8 = ea011vlr8;
	}
	
	public Decimal getEa011vlr9() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr9;
	}
	public void setEa011vlr9(Decimal ea011vlr9) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr9, ea011vlr9)) {
			informeAlteracao(85);
		}
		this.ea011vlr9 = ea011vlr9;
	}
	
	public Decimal getEa011vlr10() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr10;
	}
	public void setEa011vlr10(Decimal ea011vlr10) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr10, ea011vlr10)) {
			informeAlteracao(86);
		}
		this.ea011vlr10 = ea011vlr10;
	}
	
	public Decimal getEa011vlr11() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr11;
	}
	public void setEa011vlr11(Decimal ea011vlr11) {
		if (isLazy()) { loadLazy(); }
		if (getValorId()!=null && !isEquals(this.ea011vlr11, ea011vlr11)) {
			informeAlteracao(87);
		}
		this.ea011vlr11 = ea011vlr11;
	}
	
	public Decimal getEa011vlr12() {
		if (isLazy()) { loadLazy(); }
		return ea011vlr12;
	}


	/**
	 * Same contract as the earlier setters, with a parameter prefixed p: ea011vlr12 is at index 87
	 * and reports 88 (76 + 12).
	 */
	public void setEa011vlr12(Decimal pEa011vlr12) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr12, pEa011vlr12))) informeAlteracao(88);
		this.ea011vlr12 = pEa011vlr12;
	}
	
	public Decimal getEa011vlr13() {
		if (isLazy()) loadLazy();
		return this.ea011vlr13;
	}
	
	/**
	 * ea011vlr13 is at index 88 and reports 89.
	 */
	public void setEa011vlr13(Decimal pEa011vlr13) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr13, pEa011vlr13))) informeAlteracao(89);
		this.ea011vlr13 = pEa011vlr13;
	}
	
	public Decimal getEa011vlr14() {
		if (isLazy()) loadLazy();
		return this.ea011vlr14;
	}
	
	public void setEa011vlr14(Decimal pEa011vlr14) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr14, pEa011vlr14))) informeAlteracao(90);
		this.ea011vlr14 = pEa011vlr14;
	}
	
	public Decimal getEa011vlr15() {
		if (isLazy()) loadLazy();
		return this.ea011vlr15;
	}
	
	public void setEa011vlr15(Decimal pEa011vlr15) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr15, pEa011vlr15))) informeAlteracao(91);
		this.ea011vlr15 = pEa011vlr15;
	}
	
	public Decimal getEa011vlr16() {
		if (isLazy()) loadLazy();
		return this.ea011vlr16;
	}
	
	public void setEa011vlr16(Decimal pEa011vlr16) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr16, pEa011vlr16))) informeAlteracao(92);
		this.ea011vlr16 = pEa011vlr16;
	}
	
	public Decimal getEa011vlr17() {
		if (isLazy()) loadLazy();
		return this.ea011vlr17;
	}
	
	public void setEa011vlr17(Decimal pEa011vlr17) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr17, pEa011vlr17))) informeAlteracao(93);
		this.ea011vlr17 = pEa011vlr17;
	}
	
	public Decimal getEa011vlr18() {
		if (isLazy()) loadLazy();
		return this.ea011vlr18;
	}
	
	public void setEa011vlr18(Decimal pEa011vlr18) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr18, pEa011vlr18))) informeAlteracao(94);
		this.ea011vlr18 = pEa011vlr18;
	}
	
	public Decimal getEa011vlr19() {
		if (isLazy()) loadLazy();
		return this.ea011vlr19;
	}
	
	public void setEa011vlr19(Decimal pEa011vlr19) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr19, pEa011vlr19))) informeAlteracao(95);
		this.ea011vlr19 = pEa011vlr19;
	}
	
	public Decimal getEa011vlr20() {
		if (isLazy()) loadLazy();
		return this.ea011vlr20;
	}
	
	public void setEa011vlr20(Decimal pEa011vlr20) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr20, pEa011vlr20))) informeAlteracao(96);
		this.ea011vlr20 = pEa011vlr20;
	}
	
	public Decimal getEa011vlr21() {
		if (isLazy()) loadLazy();
		return this.ea011vlr21;
	}
	
	public void setEa011vlr21(Decimal pEa011vlr21) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr21, pEa011vlr21))) informeAlteracao(97);
		this.ea011vlr21 = pEa011vlr21;
	}
	
	public Decimal getEa011vlr22() {
		if (isLazy()) loadLazy();
		return this.ea011vlr22;
	}
	
	public void setEa011vlr22(Decimal pEa011vlr22) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr22, pEa011vlr22))) informeAlteracao(98);
		this.ea011vlr22 = pEa011vlr22;
	}
	
	public Decimal getEa011vlr23() {
		if (isLazy()) loadLazy();
		return this.ea011vlr23;
	}
	
	public void setEa011vlr23(Decimal pEa011vlr23) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr23, pEa011vlr23))) informeAlteracao(99);
		this.ea011vlr23 = pEa011vlr23;
	}
	
	public Decimal getEa011vlr24() {
		if (isLazy()) loadLazy();
		return this.ea011vlr24;
	}
	
	/**
	 * ea011vlr24 reports 100, which is 76 + 24, at index 99.
	 */
	public void setEa011vlr24(Decimal pEa011vlr24) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr24, pEa011vlr24))) informeAlteracao(100);
		this.ea011vlr24 = pEa011vlr24;
	}
	
	public Decimal getEa011vlr25() {
		if (isLazy()) loadLazy();
		return this.ea011vlr25;
	}
	
	public void setEa011vlr25(Decimal pEa011vlr25) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr25, pEa011vlr25))) informeAlteracao(101);
		this.ea011vlr25 = pEa011vlr25;
	}
	
	public Decimal getEa011vlr26() {
		if (isLazy()) loadLazy();
		return this.ea011vlr26;
	}
	
	public void setEa011vlr26(Decimal pEa011vlr26) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr26, pEa011vlr26))) informeAlteracao(102);
		this.ea011vlr26 = pEa011vlr26;
	}
	
	public Decimal getEa011vlr27() {
		if (isLazy()) loadLazy();
		return this.ea011vlr27;
	}
	
	public void setEa011vlr27(Decimal pEa011vlr27) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr27, pEa011vlr27))) informeAlteracao(103);
		this.ea011vlr27 = pEa011vlr27;
	}
	
	public Decimal getEa011vlr28() {
		if (isLazy()) loadLazy();
		return this.ea011vlr28;
	}
	
	public void setEa011vlr28(Decimal pEa011vlr28) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr28, pEa011vlr28))) informeAlteracao(104);
		this.ea011vlr28 = pEa011vlr28;
	}
	
	public Decimal getEa011vlr29() {
		if (isLazy()) loadLazy();
		return this.ea011vlr29;
	}
	
	public void setEa011vlr29(Decimal pEa011vlr29) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr29, pEa011vlr29))) informeAlteracao(105);
		this.ea011vlr29 = pEa011vlr29;
	}
	
	public Decimal getEa011vlr30() {
		if (isLazy()) loadLazy();
		return this.ea011vlr30;
	}
	
	public void setEa011vlr30(Decimal pEa011vlr30) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr30, pEa011vlr30))) informeAlteracao(106);
		this.ea011vlr30 = pEa011vlr30;
	}
	
	public Decimal getEa011vlr31() {
		if (isLazy()) loadLazy();
		return this.ea011vlr31;
	}
	
	public void setEa011vlr31(Decimal pEa011vlr31) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr31, pEa011vlr31))) informeAlteracao(107);
		this.ea011vlr31 = pEa011vlr31;
	}
	
	public Decimal getEa011vlr32() {
		if (isLazy()) loadLazy();
		return this.ea011vlr32;
	}
	
	public void setEa011vlr32(Decimal pEa011vlr32) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr32, pEa011vlr32))) informeAlteracao(108);
		this.ea011vlr32 = pEa011vlr32;
	}
	
	public Decimal getEa011vlr33() {
		if (isLazy()) loadLazy();
		return this.ea011vlr33;
	}
	
	public void setEa011vlr33(Decimal pEa011vlr33) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr33, pEa011vlr33))) informeAlteracao(109);
		this.ea011vlr33 = pEa011vlr33;
	}
	
	public Decimal getEa011vlr34() {
		if (isLazy()) loadLazy();
		return this.ea011vlr34;
	}
	
	public void setEa011vlr34(Decimal pEa011vlr34) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr34, pEa011vlr34))) informeAlteracao(110);
		this.ea011vlr34 = pEa011vlr34;
	}
	
	public Decimal getEa011vlr35() {
		if (isLazy()) loadLazy();
		return this.ea011vlr35;
	}
	
	public void setEa011vlr35(Decimal pEa011vlr35) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr35, pEa011vlr35))) informeAlteracao(111);
		this.ea011vlr35 = pEa011vlr35;
	}
	
	public Decimal getEa011vlr36() {
		if (isLazy()) loadLazy();
		return this.ea011vlr36;
	}
	
	public void setEa011vlr36(Decimal pEa011vlr36) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr36, pEa011vlr36))) informeAlteracao(112);
		this.ea011vlr36 = pEa011vlr36;
	}
	
	public Decimal getEa011vlr37() {
		if (isLazy()) loadLazy();
		return this.ea011vlr37;
	}
	
	public void setEa011vlr37(Decimal pEa011vlr37) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr37, pEa011vlr37))) informeAlteracao(113);
		this.ea011vlr37 = pEa011vlr37;
	}
	
	public Decimal getEa011vlr38() {
		if (isLazy()) loadLazy();
		return this.ea011vlr38;
	}
	
	public void setEa011vlr38(Decimal pEa011vlr38) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr38, pEa011vlr38))) informeAlteracao(114);
		this.ea011vlr38 = pEa011vlr38;
	}
	
	public Decimal getEa011vlr39() {
		if (isLazy()) loadLazy();
		return this.ea011vlr39;
	}
	
	public void setEa011vlr39(Decimal pEa011vlr39) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr39, pEa011vlr39))) informeAlteracao(115);
		this.ea011vlr39 = pEa011vlr39;
	}
	
	public Decimal getEa011vlr40() {
		if (isLazy()) loadLazy();
		return this.ea011vlr40;
	}
	
	public void setEa011vlr40(Decimal pEa011vlr40) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr40, pEa011vlr40))) informeAlteracao(116);
		this.ea011vlr40 = pEa011vlr40;
	}
	
	public Decimal getEa011vlr41() {
		if (isLazy()) loadLazy();
		return this.ea011vlr41;
	}
	
	public void setEa011vlr41(Decimal pEa011vlr41) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr41, pEa011vlr41))) informeAlteracao(117);
		this.ea011vlr41 = pEa011vlr41;
	}
	
	public Decimal getEa011vlr42() {
		if (isLazy()) loadLazy();
		return this.ea011vlr42;
	}
	
	public void setEa011vlr42(Decimal pEa011vlr42) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr42, pEa011vlr42))) informeAlteracao(118);
		this.ea011vlr42 = pEa011vlr42;
	}
	
	public Decimal getEa011vlr43() {
		if (isLazy()) loadLazy();
		return this.ea011vlr43;
	}
	
	public void setEa011vlr43(Decimal pEa011vlr43) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr43, pEa011vlr43))) informeAlteracao(119);
		this.ea011vlr43 = pEa011vlr43;
	}
	
	public Decimal getEa011vlr44() {
		if (isLazy()) loadLazy();
		return this.ea011vlr44;
	}
	
	public void setEa011vlr44(Decimal pEa011vlr44) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr44, pEa011vlr44))) informeAlteracao(120);
		this.ea011vlr44 = pEa011vlr44;
	}
	
	public Decimal getEa011vlr45() {
		if (isLazy()) loadLazy();
		return this.ea011vlr45;
	}
	
	public void setEa011vlr45(Decimal pEa011vlr45) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr45, pEa011vlr45))) informeAlteracao(121);
		this.ea011vlr45 = pEa011vlr45;
	}
	
	public Decimal getEa011vlr46() {
		if (isLazy()) loadLazy();
		return this.ea011vlr46;
	}
	
	public void setEa011vlr46(Decimal pEa011vlr46) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr46, pEa011vlr46))) informeAlteracao(122);
		this.ea011vlr46 = pEa011vlr46;
	}
	
	public Decimal getEa011vlr47() {
		if (isLazy()) loadLazy();
		return this.ea011vlr47;
	}
	
	public void setEa011vlr47(Decimal pEa011vlr47) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr47, pEa011vlr47))) informeAlteracao(123);
		this.ea011vlr47 = pEa011vlr47;
	}
	
	public Decimal getEa011vlr48() {
		if (isLazy()) loadLazy();
		return this.ea011vlr48;
	}
	
	public void setEa011vlr48(Decimal pEa011vlr48) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr48, pEa011vlr48))) informeAlteracao(124);
		this.ea011vlr48 = pEa011vlr48;
	}
	
	public Decimal getEa011vlr49() {
		if (isLazy()) loadLazy();
		return this.ea011vlr49;
	}
	
	public void setEa011vlr49(Decimal pEa011vlr49) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr49, pEa011vlr49))) informeAlteracao(125);
		this.ea011vlr49 = pEa011vlr49;
	}
	
	public Decimal getEa011vlr50() {
		if (isLazy()) loadLazy();
		return this.ea011vlr50;
	}
	
	/**
	 * ea011vlr50 is at index 125 and reports 126.
	 */
	public void setEa011vlr50(Decimal pEa011vlr50) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr50, pEa011vlr50))) informeAlteracao(126);
		this.ea011vlr50 = pEa011vlr50;
	}
	
	public Decimal getEa011vlr51() {
		if (isLazy()) loadLazy();
		return this.ea011vlr51;
	}
	
	public void setEa011vlr51(Decimal pEa011vlr51) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr51, pEa011vlr51))) informeAlteracao(127);
		this.ea011vlr51 = pEa011vlr51;
	}
	
	public Decimal getEa011vlr52() {
		if (isLazy()) loadLazy();
		return this.ea011vlr52;
	}
	
	public void setEa011vlr52(Decimal pEa011vlr52) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr52, pEa011vlr52))) informeAlteracao(128);
		this.ea011vlr52 = pEa011vlr52;
	}
	
	public Decimal getEa011vlr53() {
		if (isLazy()) loadLazy();
		return this.ea011vlr53;
	}
	
	public void setEa011vlr53(Decimal pEa011vlr53) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr53, pEa011vlr53))) informeAlteracao(129);
		this.ea011vlr53 = pEa011vlr53;
	}
	
	public Decimal getEa011vlr54() {
		if (isLazy()) loadLazy();
		return this.ea011vlr54;
	}
	
	public void setEa011vlr54(Decimal pEa011vlr54) {
		if (isLazy()) loadLazy();
		if ((getValorId() != null) && (!isEquals(ea011vlr54, pEa011vlr54))) informeAlteracao(130);
		this.ea011vlr54 = pEa011vlr54;
	}
	
	
	
	public Decimal getEa011vlr55() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr55;
	}
	/**
	 * Same pattern again in another layout: ea011vlr55 is at index 130 and reports 131. The
	 * trailing comment on ormQueryCreate refers to this column.
	 */
	public void setEa011vlr55(Decimal ea011vlr55) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr55, ea011vlr55)) {
			informeAlteracao(131);
		}
		this.ea011vlr55 = ea011vlr55;
	}
	public Decimal getEa011vlr56() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr56;
	}
	public void setEa011vlr56(Decimal ea011vlr56) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr56, ea011vlr56)) {
			informeAlteracao(132);
		}
		this.ea011vlr56 = ea011vlr56;
	}
	public Decimal getEa011vlr57() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr57;
	}
	public void setEa011vlr57(Decimal ea011vlr57) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr57, ea011vlr57)) {
			informeAlteracao(133);
		}
		this.ea011vlr57 = ea011vlr57;
	}
	public Decimal getEa011vlr58() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr58;
	}
	public void setEa011vlr58(Decimal ea011vlr58) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr58, ea011vlr58)) {
			informeAlteracao(134);
		}
		this.ea011vlr58 = ea011vlr58;
	}
	public Decimal getEa011vlr59() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr59;
	}
	public void setEa011vlr59(Decimal ea011vlr59) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr59, ea011vlr59)) {
			informeAlteracao(135);
		}
		this.ea011vlr59 = ea011vlr59;
	}
	public Decimal getEa011vlr60() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr60;
	}
	public void setEa011vlr60(Decimal ea011vlr60) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr60, ea011vlr60)) {
			informeAlteracao(136);
		}
		this.ea011vlr60 = ea011vlr60;
	}
	public Decimal getEa011vlr61() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr61;
	}
	public void setEa011vlr61(Decimal ea011vlr61) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr61, ea011vlr61)) {
			informeAlteracao(137);
		}
		this.ea011vlr61 = ea011vlr61;
	}
	public Decimal getEa011vlr62() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr62;
	}
	public void setEa011vlr62(Decimal ea011vlr62) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr62, ea011vlr62)) {
			informeAlteracao(138);
		}
		this.ea011vlr62 = ea011vlr62;
	}
	public Decimal getEa011vlr63() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr63;
	}
	public void setEa011vlr63(Decimal ea011vlr63) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr63, ea011vlr63)) {
			informeAlteracao(139);
		}
		this.ea011vlr63 = ea011vlr63;
	}
	public Decimal getEa011vlr64() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr64;
	}
	/**
	 * ea011vlr64 is at index 139 and reports 140.
	 */
	public void setEa011vlr64(Decimal ea011vlr64) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr64, ea011vlr64)) {
			informeAlteracao(140);
		}
		this.ea011vlr64 = ea011vlr64;
	}
	public Decimal getEa011vlr65() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr65;
	}
	public void setEa011vlr65(Decimal ea011vlr65) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr65, ea011vlr65)) {
			informeAlteracao(141);
		}
		this.ea011vlr65 = ea011vlr65;
	}
	public Decimal getEa011vlr66() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr66;
	}
	public void setEa011vlr66(Decimal ea011vlr66) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr66, ea011vlr66)) {
			informeAlteracao(142);
		}
		this.ea011vlr66 = ea011vlr66;
	}
	public Decimal getEa011vlr67() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr67;
	}
	public void setEa011vlr67(Decimal ea011vlr67) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr67, ea011vlr67)) {
			informeAlteracao(143);
		}
		this.ea011vlr67 = ea011vlr67;
	}
	public Decimal getEa011vlr68() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr68;
	}
	public void setEa011vlr68(Decimal ea011vlr68) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr68, ea011vlr68)) {
			informeAlteracao(144);
		}
		this.ea011vlr68 = ea011vlr68;
	}
	public Decimal getEa011vlr69() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr69;
	}
	public void setEa011vlr69(Decimal ea011vlr69) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr69, ea011vlr69)) {
			informeAlteracao(145);
		}
		this.ea011vlr69 = ea011vlr69;
	}
	public Decimal getEa011vlr70() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr70;
	}
	public void setEa011vlr70(Decimal ea011vlr70) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr70, ea011vlr70)) {
			informeAlteracao(146);
		}
		this.ea011vlr70 = ea011vlr70;
	}
	public Decimal getEa011vlr71() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr71;
	}
	public void setEa011vlr71(Decimal ea011vlr71) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr71, ea011vlr71)) {
			informeAlteracao(147);
		}
		this.ea011vlr71 = ea011vlr71;
	}
	public Decimal getEa011vlr72() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr72;
	}
	public void setEa011vlr72(Decimal ea011vlr72) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr72, ea011vlr72)) {
			informeAlteracao(148);
		}
		this.ea011vlr72 = ea011vlr72;
	}
	public Decimal getEa011vlr73() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr73;
	}
	public void setEa011vlr73(Decimal ea011vlr73) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr73, ea011vlr73)) {
			informeAlteracao(149);
		}
		this.ea011vlr73 = ea011vlr73;
	}
	public Decimal getEa011vlr74() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr74;
	}
	public void setEa011vlr74(Decimal ea011vlr74) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr74, ea011vlr74)) {
			informeAlteracao(150);
		}
		this.ea011vlr74 = ea011vlr74;
	}
	public Decimal getEa011vlr75() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr75;
	}
	public void setEa011vlr75(Decimal ea011vlr75) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr75, ea011vlr75)) {
			informeAlteracao(151);
		}
		this.ea011vlr75 = ea011vlr75;
	}
	public Decimal getEa011vlr76() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr76;
	}
	public void setEa011vlr76(Decimal ea011vlr76) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr76, ea011vlr76)) {
			informeAlteracao(152);
		}
		this.ea011vlr76 = ea011vlr76;
	}
	public Decimal getEa011vlr77() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr77;
	}
	public void setEa011vlr77(Decimal ea011vlr77) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr77, ea011vlr77)) {
			informeAlteracao(153);
		}
		this.ea011vlr77 = ea011vlr77;
	}
	public Decimal getEa011vlr78() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr78;
	}
	public void setEa011vlr78(Decimal ea011vlr78) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr78, ea011vlr78)) {
			informeAlteracao(154);
		}
		this.ea011vlr78 = ea011vlr78;
	}
	public Decimal getEa011vlr79() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr79;
	}
	public void setEa011vlr79(Decimal ea011vlr79) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr79, ea011vlr79)) {
			informeAlteracao(155);
		}
		this.ea011vlr79 = ea011vlr79;
	}
	public Decimal getEa011vlr80() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr80;
	}
	/**
	 * ea011vlr80 is at index 155 and reports 156.
	 */
	public void setEa011vlr80(Decimal ea011vlr80) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr80, ea011vlr80)) {
			informeAlteracao(156);
		}
		this.ea011vlr80 = ea011vlr80;
	}
	public Decimal getEa011vlr81() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr81;
	}
	public void setEa011vlr81(Decimal ea011vlr81) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr81, ea011vlr81)) {
			informeAlteracao(157);
		}
		this.ea011vlr81 = ea011vlr81;
	}
	public Decimal getEa011vlr82() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr82;
	}
	public void setEa011vlr82(Decimal ea011vlr82) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr82, ea011vlr82)) {
			informeAlteracao(158);
		}
		this.ea011vlr82 = ea011vlr82;
	}
	public Decimal getEa011vlr83() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr83;
	}
	public void setEa011vlr83(Decimal ea011vlr83) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr83, ea011vlr83)) {
			informeAlteracao(159);
		}
		this.ea011vlr83 = ea011vlr83;
	}
	public Decimal getEa011vlr84() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr84;
	}
	public void setEa011vlr84(Decimal ea011vlr84) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr84, ea011vlr84)) {
			informeAlteracao(160);
		}
		this.ea011vlr84 = ea011vlr84;
	}
	public Decimal getEa011vlr85() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr85;
	}
	public void setEa011vlr85(Decimal ea011vlr85) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr85, ea011vlr85)) {
			informeAlteracao(161);
		}
		this.ea011vlr85 = ea011vlr85;
	}
	public Decimal getEa011vlr86() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr86;
	}
	public void setEa011vlr86(Decimal ea011vlr86) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr86, ea011vlr86)) {
			informeAlteracao(162);
		}
		this.ea011vlr86 = ea011vlr86;
	}
	public Decimal getEa011vlr87() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr87;
	}
	public void setEa011vlr87(Decimal ea011vlr87) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr87, ea011vlr87)) {
			informeAlteracao(163);
		}
		this.ea011vlr87 = ea011vlr87;
	}
	public Decimal getEa011vlr88() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr88;
	}
	public void setEa011vlr88(Decimal ea011vlr88) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr88, ea011vlr88)) {
			informeAlteracao(164);
		}
		this.ea011vlr88 = ea011vlr88;
	}
	public Decimal getEa011vlr89() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr89;
	}
	public void setEa011vlr89(Decimal ea011vlr89) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr89, ea011vlr89)) {
			informeAlteracao(165);
		}
		this.ea011vlr89 = ea011vlr89;
	}
	public Decimal getEa011vlr90() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr90;
	}
	public void setEa011vlr90(Decimal ea011vlr90) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr90, ea011vlr90)) {
			informeAlteracao(166);
		}
		this.ea011vlr90 = ea011vlr90;
	}
	public Decimal getEa011vlr91() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr91;
	}
	public void setEa011vlr91(Decimal ea011vlr91) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr91, ea011vlr91)) {
			informeAlteracao(167);
		}
		this.ea011vlr91 = ea011vlr91;
	}
	public Decimal getEa011vlr92() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr92;
	}
	public void setEa011vlr92(Decimal ea011vlr92) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr92, ea011vlr92)) {
			informeAlteracao(168);
		}
		this.ea011vlr92 = ea011vlr92;
	}
	public Decimal getEa011vlr93() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr93;
	}
	public void setEa011vlr93(Decimal ea011vlr93) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr93, ea011vlr93)) {
			informeAlteracao(169);
		}
		this.ea011vlr93 = ea011vlr93;
	}
	public Decimal getEa011vlr94() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr94;
	}
	public void setEa011vlr94(Decimal ea011vlr94) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr94, ea011vlr94)) {
			informeAlteracao(170);
		}
		this.ea011vlr94 = ea011vlr94;
	}
	public Decimal getEa011vlr95() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr95;
	}
	public void setEa011vlr95(Decimal ea011vlr95) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr95, ea011vlr95)) {
			informeAlteracao(171);
		}
		this.ea011vlr95 = ea011vlr95;
	}
	public Decimal getEa011vlr96() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr96;
	}
	public void setEa011vlr96(Decimal ea011vlr96) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea011vlr96, ea011vlr96)) {
			informeAlteracao(172);
		}
		this.ea011vlr96 = ea011vlr96;
	}
	public Decimal getEa011vlr97() {
		if (isLazy()) {
			loadLazy();
		}
		return ea011vlr97;
	}

	/**
	 * Same contract with braces on separate lines: ea011vlr97 is at index 172 and reports 173.
	 */
	public void setEa011vlr97(Decimal ea011vlr97)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr97, ea011vlr97)))
		{
			informeAlteracao(173);
		}
		this.ea011vlr97 = ea011vlr97;
	}

	public Decimal getEa011vlr98()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr98;
	}

	public void setEa011vlr98(Decimal ea011vlr98)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr98, ea011vlr98)))
		{
			informeAlteracao(174);
		}
		this.ea011vlr98 = ea011vlr98;
	}

	public Decimal getEa011vlr99()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr99;
	}

	public void setEa011vlr99(Decimal ea011vlr99)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr99, ea011vlr99)))
		{
			informeAlteracao(175);
		}
		this.ea011vlr99 = ea011vlr99;
	}

	public Decimal getEa011vlr100()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr100;
	}

	/**
	 * ea011vlr100 is at index 175 and reports 176.
	 */
	public void setEa011vlr100(Decimal ea011vlr100)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr100, ea011vlr100)))
		{
			informeAlteracao(176);
		}
		this.ea011vlr100 = ea011vlr100;
	}

	public Decimal getEa011vlr101()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr101;
	}

	public void setEa011vlr101(Decimal ea011vlr101)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr101, ea011vlr101)))
		{
			informeAlteracao(177);
		}
		this.ea011vlr101 = ea011vlr101;
	}

	public Decimal getEa011vlr102()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr102;
	}

	public void setEa011vlr102(Decimal ea011vlr102)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr102, ea011vlr102)))
		{
			informeAlteracao(178);
		}
		this.ea011vlr102 = ea011vlr102;
	}

	public Decimal getEa011vlr103()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr103;
	}

	public void setEa011vlr103(Decimal ea011vlr103)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr103, ea011vlr103)))
		{
			informeAlteracao(179);
		}
		this.ea011vlr103 = ea011vlr103;
	}

	public Decimal getEa011vlr104()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr104;
	}

	public void setEa011vlr104(Decimal ea011vlr104)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr104, ea011vlr104)))
		{
			informeAlteracao(180);
		}
		this.ea011vlr104 = ea011vlr104;
	}

	public Decimal getEa011vlr105()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr105;
	}

	public void setEa011vlr105(Decimal ea011vlr105)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr105, ea011vlr105)))
		{
			informeAlteracao(181);
		}
		this.ea011vlr105 = ea011vlr105;
	}

	public Decimal getEa011vlr106()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr106;
	}

	public void setEa011vlr106(Decimal ea011vlr106)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr106, ea011vlr106)))
		{
			informeAlteracao(182);
		}
		this.ea011vlr106 = ea011vlr106;
	}

	public Decimal getEa011vlr107()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr107;
	}

	public void setEa011vlr107(Decimal ea011vlr107)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr107, ea011vlr107)))
		{
			informeAlteracao(183);
		}
		this.ea011vlr107 = ea011vlr107;
	}

	public Decimal getEa011vlr108()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr108;
	}

	public void setEa011vlr108(Decimal ea011vlr108)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr108, ea011vlr108)))
		{
			informeAlteracao(184);
		}
		this.ea011vlr108 = ea011vlr108;
	}

	public Decimal getEa011vlr109()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr109;
	}

	public void setEa011vlr109(Decimal ea011vlr109)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr109, ea011vlr109)))
		{
			informeAlteracao(185);
		}
		this.ea011vlr109 = ea011vlr109;
	}

	public Decimal getEa011vlr110()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr110;
	}

	public void setEa011vlr110(Decimal ea011vlr110)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr110, ea011vlr110)))
		{
			informeAlteracao(186);
		}
		this.ea011vlr110 = ea011vlr110;
	}

	public Decimal getEa011vlr111()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr111;
	}

	public void setEa011vlr111(Decimal ea011vlr111)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr111, ea011vlr111)))
		{
			informeAlteracao(187);
		}
		this.ea011vlr111 = ea011vlr111;
	}

	public Decimal getEa011vlr112()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr112;
	}

	/**
	 * ea011vlr112 is at index 187 and reports 188.
	 */
	public void setEa011vlr112(Decimal ea011vlr112)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr112, ea011vlr112)))
		{
			informeAlteracao(188);
		}
		this.ea011vlr112 = ea011vlr112;
	}

	public Decimal getEa011vlr113()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr113;
	}

	public void setEa011vlr113(Decimal ea011vlr113)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr113, ea011vlr113)))
		{
			informeAlteracao(189);
		}
		this.ea011vlr113 = ea011vlr113;
	}

	public Decimal getEa011vlr114()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr114;
	}

	public void setEa011vlr114(Decimal ea011vlr114)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr114, ea011vlr114)))
		{
			informeAlteracao(190);
		}
		this.ea011vlr114 = ea011vlr114;
	}

	public Decimal getEa011vlr115()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr115;
	}

	public void setEa011vlr115(Decimal ea011vlr115)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr115, ea011vlr115)))
		{
			informeAlteracao(191);
		}
		this.ea011vlr115 = ea011vlr115;
	}

	public Decimal getEa011vlr116()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr116;
	}

	public void setEa011vlr116(Decimal ea011vlr116)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr116, ea011vlr116)))
		{
			informeAlteracao(192);
		}
		this.ea011vlr116 = ea011vlr116;
	}

	public Decimal getEa011vlr117()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr117;
	}

	public void setEa011vlr117(Decimal ea011vlr117)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr117, ea011vlr117)))
		{
			informeAlteracao(193);
		}
		this.ea011vlr117 = ea011vlr117;
	}

	public Decimal getEa011vlr118()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr118;
	}

	public void setEa011vlr118(Decimal ea011vlr118)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr118, ea011vlr118)))
		{
			informeAlteracao(194);
		}
		this.ea011vlr118 = ea011vlr118;
	}

	public Decimal getEa011vlr119()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr119;
	}

	public void setEa011vlr119(Decimal ea011vlr119)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr119, ea011vlr119)))
		{
			informeAlteracao(195);
		}
		this.ea011vlr119 = ea011vlr119;
	}

	public Decimal getEa011vlr120()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr120;
	}

	public void setEa011vlr120(Decimal ea011vlr120)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr120, ea011vlr120)))
		{
			informeAlteracao(196);
		}
		this.ea011vlr120 = ea011vlr120;
	}

	public Decimal getEa011vlr121()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr121;
	}

	public void setEa011vlr121(Decimal ea011vlr121)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr121, ea011vlr121)))
		{
			informeAlteracao(197);
		}
		this.ea011vlr121 = ea011vlr121;
	}

	public Decimal getEa011vlr122()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr122;
	}

	public void setEa011vlr122(Decimal ea011vlr122)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr122, ea011vlr122)))
		{
			informeAlteracao(198);
		}
		this.ea011vlr122 = ea011vlr122;
	}

	public Decimal getEa011vlr123()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr123;
	}

	public void setEa011vlr123(Decimal ea011vlr123)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr123, ea011vlr123)))
		{
			informeAlteracao(199);
		}
		this.ea011vlr123 = ea011vlr123;
	}

	public Decimal getEa011vlr124()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr124;
	}

	/**
	 * ea011vlr124 is at index 199 and reports 200.
	 */
	public void setEa011vlr124(Decimal ea011vlr124)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr124, ea011vlr124)))
		{
			informeAlteracao(200);
		}
		this.ea011vlr124 = ea011vlr124;
	}

	public Decimal getEa011vlr125()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr125;
	}

	public void setEa011vlr125(Decimal ea011vlr125)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr125, ea011vlr125)))
		{
			informeAlteracao(201);
		}
		this.ea011vlr125 = ea011vlr125;
	}

	public Decimal getEa011vlr126()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr126;
	}

	public void setEa011vlr126(Decimal ea011vlr126)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr126, ea011vlr126)))
		{
			informeAlteracao(202);
		}
		this.ea011vlr126 = ea011vlr126;
	}

	public Decimal getEa011vlr127()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr127;
	}

	public void setEa011vlr127(Decimal ea011vlr127)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr127, ea011vlr127)))
		{
			informeAlteracao(203);
		}
		this.ea011vlr127 = ea011vlr127;
	}

	public Decimal getEa011vlr128()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr128;
	}

	public void setEa011vlr128(Decimal ea011vlr128)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr128, ea011vlr128)))
		{
			informeAlteracao(204);
		}
		this.ea011vlr128 = ea011vlr128;
	}

	public Decimal getEa011vlr129()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr129;
	}

	/**
	 * Last fixed property: ea011vlr129 is at index 204 and reports 205. Custom fields start right
	 * after, at position 205 in ormQueryCreate and ormGetValores.
	 */
	public void setEa011vlr129(Decimal ea011vlr129)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr129, ea011vlr129)))
		{
			informeAlteracao(205);
		}
		this.ea011vlr129 = ea011vlr129;
	}

	/**
	 * Returns the child Ea0111 records whose ea0111itemdoc column points at this record. The first
	 * call after construction runs a query through the DAO; later calls return the same set
	 * object.
	 */
	public Set<Ea0111> getEa0111s()
	{
		if (isLazy())
		{
			loadLazy();
		}

		// The instanceof test is how "never loaded" is detected. A set installed by setEa0111s or
		// loaded earlier is returned as is, even when it has no elements.
		if ((ea0111s instanceof EmptySet))
		{
			// Queries by the child column ea0111itemdoc, the same column the ea0111s cascade join
			// uses as its parameter column.
			ea0111s = new EntidadeMultitecDAO().getSetLazy(this, "ea0111itemdoc", Ea0111.class);
		}
		return ea0111s;
	}

	/**
	 * Replaces the set as given, with no lazy load and no change report. Passing an EmptySet
	 * brings back the lazy query on the next get.
	 */
	public void setEa0111s(Set<Ea0111> ea0111s)
	{
		this.ea0111s = ea0111s;
	}

	/**
	 * Links one child to this record and adds it to the set. A null child is ignored. The cascade
	 * join for ea0111s registers this method, so row loading also adds children through it.
	 */
	public void addToEa0111s(Ea0111 ea)
	{
		if (isLazy()) loadLazy();
		if (ea == null)
		{
			return;
		}

		// A null set, for example one left by setEa0111s(null), is replaced by a new empty
		// persistent set instead of failing on add.
		if (ea0111s == null)
		{
			ea0111s = new PersistSet<Ea0111>(Ea0111.class);
		}

		// On the first add to a set that was never loaded, the set is either started empty or
		// filled by the query, so that the new child joins the existing children instead of
		// replacing them.
		if ((ea0111s instanceof EmptySet))
		{
			// While inLoadLazy is set, children are arriving one by one through this method, so
			// the set starts empty rather than being queried again.
			if (this.inLoadLazy)
			{
				ea0111s = new PersistSet<Ea0111>(Ea0111.class);
			}
			else
			{
				ea0111s = new EntidadeMultitecDAO().getSetLazy(this, "ea0111itemdoc", Ea0111.class);
			}
		}
		// Sets the child's back reference before adding it, so the child already points at this
		// record when the set compares or persists it.
		ea.setEa011(this);
		ea0111s.add(ea);
	}

	/**
	 * Same lazy-query pattern for Ea0112 children through column ea0112itemdoc.
	 */
	public Set<Ea0112> getEa0112s()
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((ea0112s instanceof EmptySet))
		{
			ea0112s = new EntidadeMultitecDAO().getSetLazy(this, "ea0112itemdoc", Ea0112.class);
		}
		return ea0112s;
	}

	public void setEa0112s(Set<Ea0112> ea0112s)
	{
		this.ea0112s = ea0112s;
	}

	/**
	 * Same add pattern as addToEa0111s for Ea0112: null is ignored, a null set is replaced, an
	 * unloaded set is queried or started empty depending on inLoadLazy, and the back reference is
	 * set before adding.
	 */
	public void addToEa0112s(Ea0112 ea)
	{
		if (isLazy()) loadLazy();
		if (ea == null)
		{
			return;
		}

		if (ea0112s == null)
		{
			ea0112s = new PersistSet<Ea0112>(Ea0112.class);
		}

		if ((ea0112s instanceof EmptySet))
		{
			if (this.inLoadLazy)
			{
				ea0112s = new PersistSet<Ea0112>(Ea0112.class);
			}
			else
			{
				ea0112s = new EntidadeMultitecDAO().getSetLazy(this, "ea0112itemdoc", Ea0112.class);
			}
		}
		ea.setEa011(this);
		ea0112s.add(ea);
	}

	/**
	 * Same lazy-query pattern for Ea0113 children through column ea0113itemdoc.
	 */
	public Set<Ea0113> getEa0113s()
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((ea0113s instanceof EmptySet))
		{
			ea0113s = new EntidadeMultitecDAO().getSetLazy(this, "ea0113itemdoc", Ea0113.class);
		}
		return ea0113s;
	}

	public void setEa0113s(Set<Ea0113> ea0113s)
	{
		this.ea0113s = ea0113s;
	}

	/**
	 * Same add pattern for Ea0113 children; it is the method registered by the ea0113s cascade
	 * join.
	 */
	public void addToEa0113s(Ea0113 ea)
	{
		if (isLazy()) loadLazy();
		if (ea == null)
		{
			return;
		}

		if (ea0113s == null)
		{
			ea0113s = new PersistSet<Ea0113>(Ea0113.class);
		}

		if ((ea0113s instanceof EmptySet))
		{
			if (this.inLoadLazy)
			{
				ea0113s = new PersistSet<Ea0113>(Ea0113.class);
			}
			else
			{
				ea0113s = new EntidadeMultitecDAO().getSetLazy(this, "ea0113itemdoc", Ea0113.class);
			}
		}
		ea.setEa011(this);
		ea0113s.add(ea);
	}

	/**
	 * Same lazy-query pattern for Ea0114 children through column ea0114itemdoc.
	 */
	public Set<Ea0114> getEa0114s()
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((ea0114s instanceof EmptySet))
		{
			ea0114s = new EntidadeMultitecDAO().getSetLazy(this, "ea0114itemdoc", Ea0114.class);
		}
		return ea0114s;
	}

	public void setEa0114s(Set<Ea0114> ea0114s)
	{
		this.ea0114s = ea0114s;
	}

	/**
	 * Same add pattern for Ea0114 children; it is the method registered by the ea0114s cascade
	 * join.
	 */
	public void addToEa0114s(Ea0114 ea)
	{
		if (isLazy()) loadLazy();
		if (ea == null)
		{
			return;
		}

		if (ea0114s == null)
		{
			ea0114s = new PersistSet<Ea0114>(Ea0114.class);
		}

		if ((ea0114s instanceof EmptySet))
		{
			if (this.inLoadLazy)
			{
				ea0114s = new PersistSet<Ea0114>(Ea0114.class);
			}
			else
			{
				ea0114s = new EntidadeMultitecDAO().getSetLazy(this, "ea0114itemdoc", Ea0114.class);
			}
		}
		ea.setEa011(this);
		ea0114s.add(ea);
	}

    /**
     * Same lazy-query pattern for Ea0115 children through column ea0115itemdoc.
     */
    public Set<Ea0115> getEa0115s() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.ea0115s instanceof EmptySet) {
            this.ea0115s = new EntidadeMultitecDAO().getSetLazy(this, "ea0115itemdoc", Ea0115.class);
        }

        return this.ea0115s;
    }


    /**
     * Replaces the Ea0115 set directly, like the other set setters.
     */
    public void setEa0115s(Set<Ea0115> ea0115s) {
        this.ea0115s = ea0115s;
    }


    /**
     * Same add pattern for Ea0115 children, except that the null check runs before the lazy load,
     * so adding null never triggers a database read.
     */
    public void addToEa0115s(Ea0115 ea) {
        if (ea == null)
            return;
        if (isLazy()) loadLazy();

        if (this.ea0115s == null) {
            this.ea0115s = new PersistSet<Ea0115>(Ea0115.class);
        }

        if (this.ea0115s instanceof EmptySet) {
            if (inLoadLazy) {
                this.ea0115s = new PersistSet<Ea0115>(Ea0115.class);
            } else {
                this.ea0115s = new EntidadeMultitecDAO().getSetLazy(this, "ea0115itemdoc", Ea0115.class);
            }
        }
        ea.setEa011(this);
        this.ea0115s.add(ea);
    }
    
    
    /**
     * Fills every field from the current result row, starting at column offset i. Field k comes
     * from column i + k in propriedades order, and custom fields follow at i + 205. For example,
     * with i = 10, ea011versao is read from column 11 and ea011vlr0 from column 85.
     */
    @Override
    public void ormQueryCreate(IResultSetControl control, int i) throws Exception 
    {
        ea011id = control.getLong(i + 0);
        ea011versao = control.getInteger(i + 1);
        // The document and item references are built without a null test, unlike the optional
        // references below that become null when their column is null. Only the id column is read
        // for each referenced object.
        ea01ByEa011doc = new Ea01(control.getLong(i + 2), true);
        ea011seq = control.getInteger(i + 3);
        ea011ti = control.getInteger(i + 4);
        ab50 = new Ab50(control.getLong(i + 5), true);
        ea011descr = control.getString(i + 6);
        ea011complem = control.getString(i + 7);
        ea011espec = control.getString(i + 8);
        ea011umf = control.getString(i + 9);
        ea011umv = control.getString(i + 10);
        ea011umu = control.getString(i + 11);
        ea011umc = control.getString(i + 12);
        ea011umt = control.getString(i + 13);
        // Optional reference: the column is read twice, once for the null test and once for the
        // constructor. A null id leaves the field null rather than creating an object with no id.
        ab54 = control.getLong(i + 14) == null ? null :
            new Ab54(control.getLong(i + 14), true);
        ab19ByEa011local = control.getLong(i + 15) == null ? null :
            new Ab19(control.getLong(i + 15), true);
        ea011lote = control.getString(i + 16);
        ea011serie = control.getString(i + 17);
        ab15 = control.getLong(i + 18) == null ? null :
            new Ab15(control.getLong(i + 18), true);
        ea011num = control.getInteger(i + 19);
        ab80 = control.getLong(i + 20) == null ? null :
            new Ab80(control.getLong(i + 20), true);
        ea011dtentrega = control.getDate(i + 21);
        ea011dtfabric = control.getDate(i + 22);
        ea011dtvalid = control.getDate(i + 23);
        ea011dtlivre0 = control.getDate(i + 24);
        ea011ci = control.getInteger(i + 25);
        ab10 = control.getLong(i + 26) == null ? null :
            new Ab10(control.getLong(i + 26), true);
        ab55 = control.getLong(i + 27) == null ? null :
            new Ab55(control.getLong(i + 27), true);
        ea011origemcred = control.getInteger(i + 28);
        ea011clasreceita = control.getInteger(i + 29);
        ab19ByEa011codbccred = control.getLong(i + 30) == null ? null :
            new Ab19(control.getLong(i + 30), true);
        ea601 = control.getLong(i + 31) == null ? null :
            new Ea601(control.getLong(i + 31), true);
        ab19ByEa011csosn = control.getLong(i + 32) == null ? null :
            new Ab19(control.getLong(i + 32), true);
        ab19ByEa011csticms = control.getLong(i + 33) == null ? null :
            new Ab19(control.getLong(i + 33), true);
        ab19ByEa011cstipi = control.getLong(i + 34) == null ? null :
            new Ab19(control.getLong(i + 34), true);
        ea011codenqlegal = control.getString(i + 35);
        ab19ByEa011cstpis = control.getLong(i + 36) == null ? null :
            new Ab19(control.getLong(i + 36), true);
        ab19ByEa011cstcofins = control.getLong(i + 37) == null ? null :
            new Ab19(control.getLong(i + 37), true);
        ea011motdeso = control.getInteger(i + 38);
        ab13 = control.getLong(i + 39) == null ? null :
            new Ab13(control.getLong(i + 39), true);
        ab19ByEa011natoper = control.getLong(i + 40) == null ? null :
            new Ab19(control.getLong(i + 40), true);
        // Decimal columns are read through getDecimal, although propriedades declares them as
        // DOUBLE.
        ea011txcomis0 = control.getDecimal(i + 41);
        ea011txcomis1 = control.getDecimal(i + 42);
        ea011txcomis2 = control.getDecimal(i + 43);
        ea011txcomis3 = control.getDecimal(i + 44);
        ea011txcomis4 = control.getDecimal(i + 45);
        ea011formula = control.getInteger(i + 46);
        ba011 = control.getLong(i + 47) == null ? null :
            new Ba011(control.getLong(i + 47), true);
        cb021 = control.getLong(i + 48) == null ? null :
            new Cb021(control.getLong(i + 48), true);
        ea011pedcli = control.getString(i + 49);
        ea011seqpedcli = control.getInteger(i + 50);
        ab20 = control.getLong(i + 51) == null ? null :
            new Ab20(control.getLong(i + 51), true);
        ab40 = control.getLong(i + 52) == null ? null :
            new Ab40(control.getLong(i + 52), true);
        ab36 = control.getLong(i + 53) == null ? null :
            new Ab36(control.getLong(i + 53), true);
        ab37 = control.getLong(i + 54) == null ? null :
            new Ab37(control.getLong(i + 54), true);
        ab17 = control.getLong(i + 55) == null ? null :
            new Ab17(control.getLong(i + 55), true);
        ab16 = control.getLong(i + 56) == null ? null :
            new Ab16(control.getLong(i + 56), true);
        ea011codif = control.getString(i + 57);
        ea011tanque = control.getString(i + 58);
        ea01ByEa011docult = control.getLong(i + 59) == null ? null :
            new Ea01(control.getLong(i + 59), true);
        ea011msg = control.getString(i + 60);
        ea011precomin = control.getDecimal(i + 61);
        ea011precomax = control.getDecimal(i + 62);
        ea011aliqecf = control.getString(i + 63);
        ea011totecf = control.getString(i + 64);
        ea011incentivo = control.getInteger(i + 65);
        ea011indiciss = control.getInteger(i + 66);
        ea011codtribiss = control.getInteger(i + 67);
        ea011soma = control.getInteger(i + 68);
        ea011strnaosoma = control.getString(i + 69);
        ea011itematend = control.getInteger(i + 70);
        ea011indescala = control.getInteger(i + 71);
        ea011cnpjfab = control.getString(i + 72);
        ea011codagreg = control.getString(i + 73);
        ea011strlivre0 = control.getString(i + 74);
        // The 130 numbered decimals run from offset 75 to 204, so ea011vlrN is column i + 75 + N.
        ea011vlr0 = control.getDecimal(i + 75);
        ea011vlr1 = control.getDecimal(i + 76);
        ea011vlr2 = control.getDecimal(i + 77);
        ea011vlr3 = control.getDecimal(i + 78);
        ea011vlr4 = control.getDecimal(i + 79);
        ea011vlr5 = control.getDecimal(i + 80);
        ea011vlr6 = control.getDecimal(i + 81);
        ea011vlr7 = control.getDecimal(i + 82);
        ea011vlr8 = control.getDecimal(i + 83);
        ea011vlr9 = control.getDecimal(i + 84);
        ea011vlr10 = control.getDecimal(i + 85);
        ea011vlr11 = control.getDecimal(i + 86);
        ea011vlr12 = control.getDecimal(i + 87);
        ea011vlr13 = control.getDecimal(i + 88);
        ea011vlr14 = control.getDecimal(i + 89);
        ea011vlr15 = control.getDecimal(i + 90);
        ea011vlr16 = control.getDecimal(i + 91);
        ea011vlr17 = control.getDecimal(i + 92);
        ea011vlr18 = control.getDecimal(i + 93);
        ea011vlr19 = control.getDecimal(i + 94);
        ea011vlr20 = control.getDecimal(i + 95);
        ea011vlr21 = control.getDecimal(i + 96);
        ea011vlr22 = control.getDecimal(i + 97);
        ea011vlr23 = control.getDecimal(i + 98);
        ea011vlr24 = control.getDecimal(i + 99);
        ea011vlr25 = control.getDecimal(i + 100);
        ea011vlr26 = control.getDecimal(i + 101);
        ea011vlr27 = control.getDecimal(i + 102);
        ea011vlr28 = control.getDecimal(i + 103);
        ea011vlr29 = control.getDecimal(i + 104);
        ea011vlr30 = control.getDecimal(i + 105);
        ea011vlr31 = control.getDecimal(i + 106);
        ea011vlr32 = control.getDecimal(i + 107);
        ea011vlr33 = control.getDecimal(i + 108);
        ea011vlr34 = control.getDecimal(i + 109);
        ea011vlr35 = control.getDecimal(i + 110);
        ea011vlr36 = control.getDecimal(i + 111);
        ea011vlr37 = control.getDecimal(i + 112);
        ea011vlr38 = control.getDecimal(i + 113);
        ea011vlr39 = control.getDecimal(i + 114);
        ea011vlr40 = control.getDecimal(i + 115);
        ea011vlr41 = control.getDecimal(i + 116);
        ea011vlr42 = control.getDecimal(i + 117);
        ea011vlr43 = control.getDecimal(i + 118);
        ea011vlr44 = control.getDecimal(i + 119);
        ea011vlr45 = control.getDecimal(i + 120);
        ea011vlr46 = control.getDecimal(i + 121);
        ea011vlr47 = control.getDecimal(i + 122);
        ea011vlr48 = control.getDecimal(i + 123);
        ea011vlr49 = control.getDecimal(i + 124);
        ea011vlr50 = control.getDecimal(i + 125);
        ea011vlr51 = control.getDecimal(i + 126);
        ea011vlr52 = control.getDecimal(i + 127);
        ea011vlr53 = control.getDecimal(i + 128);
        ea011vlr54 = control.getDecimal(i + 129);
        ea011vlr55 = control.getDecimal(i + 130);
        ea011vlr56 = control.getDecimal(i + 131);
        ea011vlr57 = control.getDecimal(i + 132);
        ea011vlr58 = control.getDecimal(i + 133);
        ea011vlr59 = control.getDecimal(i + 134);
        ea011vlr60 = control.getDecimal(i + 135);
        ea011vlr61 = control.getDecimal(i + 136);
        ea011vlr62 = control.getDecimal(i + 137);
        ea011vlr63 = control.getDecimal(i + 138);
        ea011vlr64 = control.getDecimal(i + 139);
        ea011vlr65 = control.getDecimal(i + 140);
        ea011vlr66 = control.getDecimal(i + 141);
        ea011vlr67 = control.getDecimal(i + 142);
        ea011vlr68 = control.getDecimal(i + 143);
        ea011vlr69 = control.getDecimal(i + 144);
        ea011vlr70 = control.getDecimal(i + 145);
        ea011vlr71 = control.getDecimal(i + 146);
        ea011vlr72 = control.getDecimal(i + 147);
        ea011vlr73 = control.getDecimal(i + 148);
        ea011vlr74 = control.getDecimal(i + 149);
        ea011vlr75 = control.getDecimal(i + 150);
        ea011vlr76 = control.getDecimal(i + 151);
        ea011vlr77 = control.getDecimal(i + 152);
        ea011vlr78 = control.getDecimal(i + 153);
        ea011vlr79 = control.getDecimal(i + 154);
        ea011vlr80 = control.getDecimal(i + 155);
        ea011vlr81 = control.getDecimal(i + 156);
        ea011vlr82 = control.getDecimal(i + 157);
        ea011vlr83 = control.getDecimal(i + 158);
        ea011vlr84 = control.getDecimal(i + 159);
        ea011vlr85 = control.getDecimal(i + 160);
        ea011vlr86 = control.getDecimal(i + 161);
        ea011vlr87 = control.getDecimal(i + 162);
        ea011vlr88 = control.getDecimal(i + 163);
        ea011vlr89 = control.getDecimal(i + 164);
        ea011vlr90 = control.getDecimal(i + 165);
        ea011vlr91 = control.getDecimal(i + 166);
        ea011vlr92 = control.getDecimal(i + 167);
        ea011vlr93 = control.getDecimal(i + 168);
        ea011vlr94 = control.getDecimal(i + 169);
        ea011vlr95 = control.getDecimal(i + 170);
        ea011vlr96 = control.getDecimal(i + 171);
        ea011vlr97 = control.getDecimal(i + 172);
        ea011vlr98 = control.getDecimal(i + 173);
        ea011vlr99 = control.getDecimal(i + 174);
        ea011vlr100 = control.getDecimal(i + 175);
        ea011vlr101 = control.getDecimal(i + 176);
        ea011vlr102 = control.getDecimal(i + 177);
        ea011vlr103 = control.getDecimal(i + 178);
        ea011vlr104 = control.getDecimal(i + 179);
        ea011vlr105 = control.getDecimal(i + 180);
        ea011vlr106 = control.getDecimal(i + 181);
        ea011vlr107 = control.getDecimal(i + 182);
        ea011vlr108 = control.getDecimal(i + 183);
        ea011vlr109 = control.getDecimal(i + 184);
        ea011vlr110 = control.getDecimal(i + 185);
        ea011vlr111 = control.getDecimal(i + 186);
        ea011vlr112 = control.getDecimal(i + 187);
        ea011vlr113 = control.getDecimal(i + 188);
        ea011vlr114 = control.getDecimal(i + 189);
        ea011vlr115 = control.getDecimal(i + 190);
        ea011vlr116 = control.getDecimal(i + 191);
        ea011vlr117 = control.getDecimal(i + 192);
        ea011vlr118 = control.getDecimal(i + 193);
        ea011vlr119 = control.getDecimal(i + 194);
        ea011vlr120 = control.getDecimal(i + 195);
        ea011vlr121 = control.getDecimal(i + 196);
        ea011vlr122 = control.getDecimal(i + 197);
        ea011vlr123 = control.getDecimal(i + 198);
        ea011vlr124 = control.getDecimal(i + 199);
        ea011vlr125 = control.getDecimal(i + 200);
        ea011vlr126 = control.getDecimal(i + 201);
        ea011vlr127 = control.getDecimal(i + 202);
        ea011vlr128 = control.getDecimal(i + 203);
        ea011vlr129 = control.getDecimal(i + 204);

        // campos extendidos
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        // Without custom fields for this class the loop is skipped and only the 205 fixed columns
        // are read.
        if (customFields != null) {
            for (int i1 = 0; i1 < customFields.length; i1++) {
                // The custom field at position i1 is read from column i + 205 + i1, untyped. It is
                // stored by name with false as the third argument, the same flag ormDuplicarLazy
                // passes.
                setCustomFieldValue(customFields[i1].getNome(), control.getObject(i + 205 + i1, MultiSQLType.NO_TYPED), false);
            }
        }
    } //campo livre quantidade ea011vlr55
	
	/**
	 * Replaces a placeholder with the stored record: it fetches a fresh instance of the same class
	 * by id, copies all of it into this object, and clears isLazy so later accessors stop calling
	 * it.
	 */
	private void loadLazy() {
		try {
			// getClass() lets the DAO build the concrete subclass, which ormDuplicarLazy then
			// casts to Ea011.
			EntidadeMultitec novaEntidade = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (novaEntidade == null) {
				// A missing row is reported with the class name and id; because this throw is
				// inside the try, it reaches the caller as the cause of the generic exception
				// below.
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			// The copy must finish before isLazy is cleared; if it fails, the flag stays set and
			// the next accessor tries again.
			ormDuplicarLazy(novaEntidade);
			isLazy = false;
			
		} catch (Exception ex) {
			// Every failure, including the not-found case above and any DAO exception, is rethrown
			// unchecked with the original as cause, so getters and setters do not declare checked
			// exceptions.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}
	
	/**
	 * Copies every column field, the five child sets and the custom field values from another
	 * Ea011 into this object. References and sets are shared with the source, not cloned. A
	 * non-Ea011 argument raises ClassCastException. It also copies the id and version, so a
	 * pending change on this object is overwritten.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidadeMultitec) {Ea011 entidade = (Ea011) entidadeMultitec;
		ea011id = entidade.ea011id;
		ea011versao = entidade.ea011versao;
		ea01ByEa011doc = entidade.ea01ByEa011doc;
		ea011seq = entidade.ea011seq;
		ea011ti = entidade.ea011ti;
		ab50 = entidade.ab50;
		ea011descr = entidade.ea011descr;
		ea011complem = entidade.ea011complem;
		ea011espec = entidade.ea011espec;
		ea011umf = entidade.ea011umf;
		ea011umv = entidade.ea011umv;
		ea011umu = entidade.ea011umu;
		ea011umc = entidade.ea011umc;
		ea011umt = entidade.ea011umt;
		ab54 = entidade.ab54;
		ab19ByEa011local = entidade.ab19ByEa011local;
		ea011lote = entidade.ea011lote;
		ea011serie = entidade.ea011serie;
		ab15 = entidade.ab15;
		ea011num = entidade.ea011num;
		ab80 = entidade.ab80;
		ea011dtentrega = entidade.ea011dtentrega;
		ea011dtfabric = entidade.ea011dtfabric;
		ea011dtvalid = entidade.ea011dtvalid;
		ea011dtlivre0 = entidade.ea011dtlivre0;
		ea011ci = entidade.ea011ci;
		ab10 = entidade.ab10;
		ab55 = entidade.ab55;
		ea011origemcred = entidade.ea011origemcred;
		ea011clasreceita = entidade.ea011clasreceita;
		ab19ByEa011codbccred = entidade.ab19ByEa011codbccred;
		ea601 = entidade.ea601;
		ab19ByEa011csosn = entidade.ab19ByEa011csosn;
		ab19ByEa011csticms = entidade.ab19ByEa011csticms;
		ab19ByEa011cstipi = entidade.ab19ByEa011cstipi;
		ea011codenqlegal = entidade.ea011codenqlegal;
		ab19ByEa011cstpis = entidade.ab19ByEa011cstpis;
		ab19ByEa011cstcofins = entidade.ab19ByEa011cstcofins;
		ea011motdeso = entidade.ea011motdeso;
		ab13 = entidade.ab13;
		ab19ByEa011natoper = entidade.ab19ByEa011natoper;
		ea011txcomis0 = entidade.ea011txcomis0;
		ea011txcomis1 = entidade.ea011txcomis1;
		ea011txcomis2 = entidade.ea011txcomis2;
		ea011txcomis3 = entidade.ea011txcomis3;
		ea011txcomis4 = entidade.ea011txcomis4;
		ea011formula = entidade.ea011formula;
		ba011 = entidade.ba011;
		cb021 = entidade.cb021;
		ea011pedcli = entidade.ea011pedcli;
		ea011seqpedcli = entidade.ea011seqpedcli;
		ab20 = entidade.ab20;
		ab40 = entidade.ab40;
		ab36 = entidade.ab36;
		ab37 = entidade.ab37;
		ab17 = entidade.ab17;
		ab16 = entidade.ab16;
		ea011codif = entidade.ea011codif;
		ea011tanque = entidade.ea011tanque;
		ea01ByEa011docult = entidade.ea01ByEa011docult;
		ea011msg = entidade.ea011msg;
		ea011precomin = entidade.ea011precomin;
		ea011precomax = entidade.ea011precomax;
		ea011aliqecf = entidade.ea011aliqecf;
		ea011totecf = entidade.ea011totecf;
		ea011incentivo = entidade.ea011incentivo;
		ea011indiciss = entidade.ea011indiciss;
		ea011codtribiss = entidade.ea011codtribiss;
		ea011soma = entidade.ea011soma;
		ea011strnaosoma = entidade.ea011strnaosoma;
		ea011itematend = entidade.ea011itematend;
		ea011indescala = entidade.ea011indescala;
		ea011cnpjfab = entidade.ea011cnpjfab;
		ea011codagreg = entidade.ea011codagreg;
		ea011strlivre0= entidade.ea011strlivre0;
		ea011vlr0= entidade.ea011vlr0;
	    ea011vlr1= entidade.ea011vlr1;
	    ea011vlr2= entidade.ea011vlr2;
	    ea011vlr3= entidade.ea011vlr3;
	    ea011vlr4= entidade.ea011vlr4;
	    ea011vlr5= entidade.ea011vlr5;
	    ea011vlr6= entidade.ea011vlr6;
	    ea011vlr7= entidade.ea011vlr7;
	    ea011vlr8= entidade.ea011vlr8;
	    ea011vlr9= entidade.ea011vlr9;
	    ea011vlr10= entidade.ea011vlr10;
	    ea011vlr11= entidade.ea011vlr11;
	    ea011vlr12= entidade.ea011vlr12;
	    ea011vlr13= entidade.ea011vlr13;
	    ea011vlr14= entidade.ea011vlr14;
	    ea011vlr15= entidade.ea011vlr15;
	    ea011vlr16= entidade.ea011vlr16;
	    ea011vlr17= entidade.ea011vlr17;
	    ea011vlr18= entidade.ea011vlr18;
	    ea011vlr19= entidade.ea011vlr19;
	    ea011vlr20= entidade.ea011vlr20;
	    ea011vlr21= entidade.ea011vlr21;
	    ea011vlr22= entidade.ea011vlr22;
	    ea011vlr23= entidade.ea011vlr23;
	    ea011vlr24= entidade.ea011vlr24;
	    ea011vlr25= entidade.ea011vlr25;
	    ea011vlr26= entidade.ea011vlr26;
	    ea011vlr27= entidade.ea011vlr27;
	    ea011vlr28= entidade.ea011vlr28;
	    ea011vlr29= entidade.ea011vlr29;
	    ea011vlr30= entidade.ea011vlr30;
	    ea011vlr31= entidade.ea011vlr31;
	    ea011vlr32= entidade.ea011vlr32;
	    ea011vlr33= entidade.ea011vlr33;
	    ea011vlr34= entidade.ea011vlr34;
	    ea011vlr35= entidade.ea011vlr35;
	    ea011vlr36= entidade.ea011vlr36;
	    ea011vlr37= entidade.ea011vlr37;
	    ea011vlr38= entidade.ea011vlr38;
	    ea011vlr39= entidade.ea011vlr39;
	    ea011vlr40= entidade.ea011vlr40;
	    ea011vlr41= entidade.ea011vlr41;
	    ea011vlr42= entidade.ea011vlr42;
	    ea011vlr43= entidade.ea011vlr43;
	    ea011vlr44= entidade.ea011vlr44;
	    ea011vlr45= entidade.ea011vlr45;
	    ea011vlr46= entidade.ea011vlr46;
	    ea011vlr47= entidade.ea011vlr47;
	    ea011vlr48= entidade.ea011vlr48;
	    ea011vlr49= entidade.ea011vlr49;
	    ea011vlr50= entidade.ea011vlr50;
	    ea011vlr51= entidade.ea011vlr51;
	    ea011vlr52= entidade.ea011vlr52;
	    ea011vlr53= entidade.ea011vlr53;
	    ea011vlr54= entidade.ea011vlr54;
	    ea011vlr55= entidade.ea011vlr55;
	    ea011vlr56= entidade.ea011vlr56;
	    ea011vlr57= entidade.ea011vlr57;
	    ea011vlr58= entidade.ea011vlr58;
	    ea011vlr59= entidade.ea011vlr59;
	    ea011vlr60= entidade.ea011vlr60;
	    ea011vlr61= entidade.ea011vlr61;
	    ea011vlr62= entidade.ea011vlr62;
	    ea011vlr63= entidade.ea011vlr63;
	    ea011vlr64= entidade.ea011vlr64;
	    ea011vlr65= entidade.ea011vlr65;
	    ea011vlr66= entidade.ea011vlr66;
	    ea011vlr67= entidade.ea011vlr67;
	    ea011vlr68= entidade.ea011vlr68;
	    ea011vlr69= entidade.ea011vlr69;
	    ea011vlr70= entidade.ea011vlr70;
	    ea011vlr71= entidade.ea011vlr71;
	    ea011vlr72= entidade.ea011vlr72;
	    ea011vlr73= entidade.ea011vlr73;
	    ea011vlr74= entidade.ea011vlr74;
	    ea011vlr75= entidade.ea011vlr75;
	    ea011vlr76= entidade.ea011vlr76;
	    ea011vlr77= entidade.ea011vlr77;
	    ea011vlr78= entidade.ea011vlr78;
	    ea011vlr79= entidade.ea011vlr79;
	    ea011vlr80= entidade.ea011vlr80;
	    ea011vlr81= entidade.ea011vlr81;
	    ea011vlr82= entidade.ea011vlr82;
	    ea011vlr83= entidade.ea011vlr83;
	    ea011vlr84= entidade.ea011vlr84;
	    ea011vlr85= entidade.ea011vlr85;
	    ea011vlr86= entidade.ea011vlr86;
	    ea011vlr87= entidade.ea011vlr87;
	    ea011vlr88= entidade.ea011vlr88;
	    ea011vlr89= entidade.ea011vlr89;
	    ea011vlr90= entidade.ea011vlr90;
	    ea011vlr91= entidade.ea011vlr91;
	    ea011vlr92= entidade.ea011vlr92;
	    ea011vlr93= entidade.ea011vlr93;
	    ea011vlr94= entidade.ea011vlr94;
	    ea011vlr95= entidade.ea011vlr95;
	    ea011vlr96= entidade.ea011vlr96;
	    ea011vlr97= entidade.ea011vlr97;
	    ea011vlr98= entidade.ea011vlr98;
	    ea011vlr99= entidade.ea011vlr99;
	    ea011vlr100= entidade.ea011vlr100;
	    ea011vlr101= entidade.ea011vlr101;
	    ea011vlr102= entidade.ea011vlr102;
	    ea011vlr103= entidade.ea011vlr103;
	    ea011vlr104= entidade.ea011vlr104;
	    ea011vlr105= entidade.ea011vlr105;
	    ea011vlr106= entidade.ea011vlr106;
	    ea011vlr107= entidade.ea011vlr107;
	    ea011vlr108= entidade.ea011vlr108;
	    ea011vlr109= entidade.ea011vlr109;
	    ea011vlr110= entidade.ea011vlr110;
	    ea011vlr111= entidade.ea011vlr111;
	    ea011vlr112= entidade.ea011vlr112;
	    ea011vlr113= entidade.ea011vlr113;
	    ea011vlr114= entidade.ea011vlr114;
	    ea011vlr115= entidade.ea011vlr115;
	    ea011vlr116= entidade.ea011vlr116;
	    ea011vlr117= entidade.ea011vlr117;
	    ea011vlr118= entidade.ea011vlr118;
	    ea011vlr119= entidade.ea011vlr119;
	    ea011vlr120= entidade.ea011vlr120;
	    ea011vlr121= entidade.ea011vlr121;
	    ea011vlr122= entidade.ea011vlr122;
	    ea011vlr123= entidade.ea011vlr123;
	    ea011vlr124= entidade.ea011vlr124;
	    ea011vlr125= entidade.ea011vlr125;
	    ea011vlr126= entidade.ea011vlr126;
	    ea011vlr127= entidade.ea011vlr127;
	    ea011vlr128= entidade.ea011vlr128;
	    ea011vlr129= entidade.ea011vlr129;
	    // The child sets are taken by reference, so a set still marked EmptySet in the source
	    // stays unloaded here and is queried on first access.
	    this.ea0111s = entidade.ea0111s;
	    this.ea0112s = entidade.ea0112s;
	    this.ea0113s = entidade.ea0113s;
	    this.ea0114s = entidade.ea0114s;
	    this.ea0115s = entidade.ea0115s;
		
		// Returns early when the class has no custom fields; otherwise each value is copied by
		// name from the source.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields == null) {
			return;
		}
		for (int i = 0; i < customFields.length; i++) {
			// Values go through setCustomFieldValue with false, the same flag ormQueryCreate uses
			// when filling them from a row.
			setCustomFieldValue(customFields[i].getNome(), entidade.getCustomFieldValue(customFields[i].getNome()), false);
		}
	}

    /**
     * Builds the values to write, in propriedades order. References are reduced to their ids,
     * dates become java.sql.Date, and custom field values follow from index 205. Everything is
     * read through the getters, so a lazy instance is loaded first.
     */
    @Override
    public Object[] ormGetValores() {
        // The array length comes from ormGetPropriedades, which includes the custom fields when
        // there are any. Writing os[205 + i] below depends on that array being longer than 205 by
        // the number of custom fields.
        final Object[] os = new Object[ormGetPropriedades().length];
        os[0] = getEa011id();
        os[1] = getEa011versao();
        // Only the referenced record's id is written, and null when there is no reference; the
        // same rule applies to every reference below.
        os[2] = getEa01ByEa011doc() == null ? null : getEa01ByEa011doc().getValorId();
        os[3] = getEa011seq();
        os[4] = getEa011ti();
        os[5] = getAb50() == null ? null : getAb50().getValorId();
        os[6] = getEa011descr();
        os[7] = getEa011complem();
        os[8] = getEa011espec();
        os[9] = getEa011umf();
        os[10] = getEa011umv();
        os[11] = getEa011umu();
        os[12] = getEa011umc();
        os[13] = getEa011umt();
        os[14] = getAb54() == null ? null : getAb54().getValorId();
        os[15] = getAb19ByEa011local() == null ? null : getAb19ByEa011local().getValorId();
        os[16] = getEa011lote();
        os[17] = getEa011serie();
        os[18] = getAb15() == null ? null : getAb15().getValorId();
        os[19] = getEa011num();
        os[20] = getAb80() == null ? null : getAb80().getValorId();
        // Converts through getTime into a java.sql.Date for the DATE column, and keeps null as
        // null.
        os[21] = getEa011dtentrega() == null ? null : new java.sql.Date(getEa011dtentrega().getTime());
        os[22] = getEa011dtfabric() == null ? null : new java.sql.Date(getEa011dtfabric().getTime());
        os[23] = getEa011dtvalid() == null ? null : new java.sql.Date(getEa011dtvalid().getTime());
        os[24] = getEa011dtlivre0() == null ? null : new java.sql.Date(getEa011dtlivre0().getTime());
        os[25] = getEa011ci();
        os[26] = getAb10() == null ? null : getAb10().getValorId();
        os[27] = getAb55() == null ? null : getAb55().getValorId();
        os[28] = getEa011origemcred();
        os[29] = getEa011clasreceita();
        os[30] = getAb19ByEa011codbccred() == null ? null : getAb19ByEa011codbccred().getValorId();
        os[31] = getEa601() == null ? null : getEa601().getValorId();
        os[32] = getAb19ByEa011csosn() == null ? null : getAb19ByEa011csosn().getValorId();
        os[33] = getAb19ByEa011csticms() == null ? null : getAb19ByEa011csticms().getValorId();
        os[34] = getAb19ByEa011cstipi() == null ? null : getAb19ByEa011cstipi().getValorId();
        os[35] = getEa011codenqlegal();
        os[36] = getAb19ByEa011cstpis() == null ? null : getAb19ByEa011cstpis().getValorId();
        os[37] = getAb19ByEa011cstcofins() == null ? null : getAb19ByEa011cstcofins().getValorId();
        os[38] = getEa011motdeso();
        os[39] = getAb13() == null ? null : getAb13().getValorId();
        os[40] = getAb19ByEa011natoper() == null ? null : getAb19ByEa011natoper().getValorId();
        os[41] = getEa011txcomis0();
        os[42] = getEa011txcomis1();
        os[43] = getEa011txcomis2();
        os[44] = getEa011txcomis3();
        os[45] = getEa011txcomis4();
        os[46] = getEa011formula();
        os[47] = getBa011() == null ? null : getBa011().getValorId();
        os[48] = getCb021() == null ? null : getCb021().getValorId();
        os[49] = getEa011pedcli();
        os[50] = getEa011seqpedcli();
        os[51] = getAb20() == null ? null : getAb20().getValorId();
        os[52] = getAb40() == null ? null : getAb40().getValorId();
        os[53] = getAb36() == null ? null : getAb36().getValorId();
        os[54] = getAb37() == null ? null : getAb37().getValorId();
        os[55] = getAb17() == null ? null : getAb17().getValorId();
        os[56] = getAb16() == null ? null : getAb16().getValorId();
        os[57] = getEa011codif();
        os[58] = getEa011tanque();
        os[59] = getEa01ByEa011docult() == null ? null : getEa01ByEa011docult().getValorId();
        os[60] = getEa011msg();
        os[61] = getEa011precomin();
        os[62] = getEa011precomax();
        os[63] = getEa011aliqecf();
        os[64] = getEa011totecf();
        os[65] = getEa011incentivo();
        os[66] = getEa011indiciss();
        os[67] = getEa011codtribiss();
        os[68] = getEa011soma();
        os[69] = getEa011strnaosoma();
        os[70] = getEa011itematend();
        os[71] = getEa011indescala();
        os[72] = getEa011cnpjfab();
        os[73] = getEa011codagreg();
        os[74] = getEa011strlivre0();
        // Numbered decimals go into os[75 + N] for ea011vlrN, matching the offsets in
        // ormQueryCreate and the positions in propriedades.
        os[75] = getEa011vlr0();
        os[76] = getEa011vlr1();
        os[77] = getEa011vlr2();
        os[78] = getEa011vlr3();
        os[79] = getEa011vlr4();
        os[80] = getEa011vlr5();
        os[81] = getEa011vlr6();
        os[82] = getEa011vlr7();
        os[83] = getEa011vlr8();
        os[84] = getEa011vlr9();
        os[85] = getEa011vlr10();
        os[86] = getEa011vlr11();
        os[87] = getEa011vlr12();
        os[88] = getEa011vlr13();
        os[89] = getEa011vlr14();
        os[90] = getEa011vlr15();
        os[91] = getEa011vlr16();
        os[92] = getEa011vlr17();
        os[93] = getEa011vlr18();
        os[94] = getEa011vlr19();
        os[95] = getEa011vlr20();
        os[96] = getEa011vlr21();
        os[97] = getEa011vlr22();
        os[98] = getEa011vlr23();
        os[99] = getEa011vlr24();
        os[100] = getEa011vlr25();
        os[101] = getEa011vlr26();
        os[102] = getEa011vlr27();
        os[103] = getEa011vlr28();
        os[104] = getEa011vlr29();
        os[105] = getEa011vlr30();
        os[106] = getEa011vlr31();
        os[107] = getEa011vlr32();
        os[108] = getEa011vlr33();
        os[109] = getEa011vlr34();
        os[110] = getEa011vlr35();
        os[111] = getEa011vlr36();
        os[112] = getEa011vlr37();
        os[113] = getEa011vlr38();
        os[114] = getEa011vlr39();
        os[115] = getEa011vlr40();
        os[116] = getEa011vlr41();
        os[117] = getEa011vlr42();
        os[118] = getEa011vlr43();
        os[119] = getEa011vlr44();
        os[120] = getEa011vlr45();
        os[121] = getEa011vlr46();
        os[122] = getEa011vlr47();
        os[123] = getEa011vlr48();
        os[124] = getEa011vlr49();
        os[125] = getEa011vlr50();
        os[126] = getEa011vlr51();
        os[127] = getEa011vlr52();
        os[128] = getEa011vlr53();
        os[129] = getEa011vlr54();
        os[130] = getEa011vlr55();
        os[131] = getEa011vlr56();
        os[132] = getEa011vlr57();
        os[133] = getEa011vlr58();
        os[134] = getEa011vlr59();
        os[135] = getEa011vlr60();
        os[136] = getEa011vlr61();
        os[137] = getEa011vlr62();
        os[138] = getEa011vlr63();
        os[139] = getEa011vlr64();
        os[140] = getEa011vlr65();
        os[141] = getEa011vlr66();
        os[142] = getEa011vlr67();
        os[143] = getEa011vlr68();
        os[144] = getEa011vlr69();
        os[145] = getEa011vlr70();
        os[146] = getEa011vlr71();
        os[147] = getEa011vlr72();
        os[148] = getEa011vlr73();
        os[149] = getEa011vlr74();
        os[150] = getEa011vlr75();
        os[151] = getEa011vlr76();
        os[152] = getEa011vlr77();
        os[153] = getEa011vlr78();
        os[154] = getEa011vlr79();
        os[155] = getEa011vlr80();
        os[156] = getEa011vlr81();
        os[157] = getEa011vlr82();
        os[158] = getEa011vlr83();
        os[159] = getEa011vlr84();
        os[160] = getEa011vlr85();
        os[161] = getEa011vlr86();
        os[162] = getEa011vlr87();
        os[163] = getEa011vlr88();
        os[164] = getEa011vlr89();
        os[165] = getEa011vlr90();
        os[166] = getEa011vlr91();
        os[167] = getEa011vlr92();
        os[168] = getEa011vlr93();
        os[169] = getEa011vlr94();
        os[170] = getEa011vlr95();
        os[171] = getEa011vlr96();
        os[172] = getEa011vlr97();
        os[173] = getEa011vlr98();
        os[174] = getEa011vlr99();
        os[175] = getEa011vlr100();
        os[176] = getEa011vlr101();
        os[177] = getEa011vlr102();
        os[178] = getEa011vlr103();
        os[179] = getEa011vlr104();
        os[180] = getEa011vlr105();
        os[181] = getEa011vlr106();
        os[182] = getEa011vlr107();
        os[183] = getEa011vlr108();
        os[184] = getEa011vlr109();
        os[185] = getEa011vlr110();
        os[186] = getEa011vlr111();
        os[187] = getEa011vlr112();
        os[188] = getEa011vlr113();
        os[189] = getEa011vlr114();
        os[190] = getEa011vlr115();
        os[191] = getEa011vlr116();
        os[192] = getEa011vlr117();
        os[193] = getEa011vlr118();
        os[194] = getEa011vlr119();
        os[195] = getEa011vlr120();
        os[196] = getEa011vlr121();
        os[197] = getEa011vlr122();
        os[198] = getEa011vlr123();
        os[199] = getEa011vlr124();
        os[200] = getEa011vlr125();
        os[201] = getEa011vlr126();
        os[202] = getEa011vlr127();
        os[203] = getEa011vlr128();
        os[204] = getEa011vlr129();

        // Campos customizados ficam depois dos campos fixos.
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        // Custom values are appended only when the class has custom fields; otherwise the array
        // holds exactly the 205 fixed values.
        if (customFields != null) {

            for (int i = 0; i < customFields.length; i++) {
                // Custom field i goes to position 205 + i, the same slot ormQueryCreate reads it
                // from.
                os[205+i] = getCustomFieldValue(customFields[i].getNome());
            }
        }
        return os;
    }

    /**
     * Column name of the primary key, which matches entry 0 of propriedades.
     */
    @Override
    public String getCampoId() {
        return "ea011id";
    }

    /**
     * Returns the raw field without loading. Every setter tests this value to decide whether to
     * report changes, and loadLazy uses it as the key for the fetch.
     */
    @Override
    public Long getValorId() {
        return ea011id;
    }

    /**
     * Sets the key without loading and without a change report, like setEa011id.
     */
    @Override
    public void ormSetValorId(Long valor) {
        this.ea011id = valor;
    }

    /**
     * Names the version column, which is entry 1 of propriedades.
     */
    @Override
    public String ormGetCampoVersao() {
        return "ea011versao";
    }

    /**
     * Goes through setEa011versao, so a real version change on a record with an id reports change
     * number 2.
     */
    @Override
    public void ormSetValorVersao(int valorVersao) {
        this.setEa011versao(valorVersao);
    }

    /**
     * Reads the field directly, without the lazy load the getter performs, and unboxes it to an
     * int.
     */
    @Override
    public int ormGetValorVersao() {
        return ea011versao;
    }

    /**
     * Returns the fixed array when the class has no custom fields, or the result of
     * criaPropriedadesAgrupadas when it does; ormGetValores sizes its array from this result.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
    	if(super.getCustomFields(this.getClass())!=null){
    		return criaPropriedadesAgrupadas(propriedades);
    	}
        return propriedades;
    }

    /**
     * Name of the database sequence passed to the persistence layer for this table's ids.
     */
    @Override
    public String ormGetSequenceName() {
        return "ea_sequence";
    }

    /**
     * Identity mapping: index n in the property list is position n for the persistence layer, with
     * no offset.
     */
    @Override
    public int ormGetIndexId(int index) {
        return 0 + index;
    }

    /**
     * Builds the relationship metadata once per instance: 26 references from a foreign key column
     * here to the target's id column, plus 5 cascade joins to the child tables. Each join holds
     * its setter or addTo method, found by reflection, to be called with the related object.
     */
    private List<Relacionamento> criaRelacionamentos() {
        // Sized to 31, the exact number of joins added below.
        List<Relacionamento> joins = new ArrayList<Relacionamento>(31);
        try {
            Relacionamento join = null;
            join = new Relacionamento();
            join = new Relacionamento();
            // A join's name matches the field and getter name; ormGetRelacionamentoByName looks
            // joins up by it, ignoring case.
            join.setJoinName("ea01ByEa011doc");
            join.setEntidadeDoParametro(new Ea01());
            // colunaObjeto is this table's column (ea011doc) and colunaParametro is the id column
            // of the related table (ea01id) it must equal.
            join.setColunaObjeto("ea011doc");
            join.setColunaParametro("ea01id");
            // getMethod needs the exact declared parameter type, which is why the lookup uses
            // Ea01Base.class, the setter's parameter type. A mismatch raises
            // NoSuchMethodException, which is wrapped at the end.
            join.setMetodo(this.getClass().getMethod("setEa01ByEa011doc",
                    new Class[] { Ea01Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab50");
            join.setEntidadeDoParametro(new Ab50());
            join.setColunaObjeto("ea011item");
            join.setColunaParametro("ab50id");
            join.setMetodo(this.getClass().getMethod("setAb50", new Class[] { Ab50Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab54");
            join.setEntidadeDoParametro(new Ab54());
            join.setColunaObjeto("ea011stat");
            join.setColunaParametro("ab54id");
            join.setMetodo(this.getClass().getMethod("setAb54", new Class[] { Ab54Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab19ByEa011local");
            join.setEntidadeDoParametro(new Ab19());
            join.setColunaObjeto("ea011local");
            join.setColunaParametro("ab19id");
            join.setMetodo(this.getClass().getMethod("setAb19ByEa011local",
                    new Class[] { Ab19Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab15");
            join.setEntidadeDoParametro(new Ab15());
            join.setColunaObjeto("ea011tipo");
            join.setColunaParametro("ab15id");
            join.setMetodo(this.getClass().getMethod("setAb15", new Class[] { Ab15Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab80");
            join.setEntidadeDoParametro(new Ab80());
            join.setColunaObjeto("ea011ent");
            join.setColunaParametro("ab80id");
            join.setMetodo(this.getClass().getMethod("setAb80", new Class[] { Ab80Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab10");
            join.setEntidadeDoParametro(new Ab10());
            join.setColunaObjeto("ea011ncm");
            join.setColunaParametro("ab10id");
            join.setMetodo(this.getClass().getMethod("setAb10", new Class[] { Ab10Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab55");
            join.setEntidadeDoParametro(new Ab55());
            join.setColunaObjeto("ea011contrprev");
            join.setColunaParametro("ab55id");
            join.setMetodo(this.getClass().getMethod("setAb55", new Class[] { Ab55Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab19ByEa011codbccred");
            join.setEntidadeDoParametro(new Ab19());
            join.setColunaObjeto("ea011codbccred");
            join.setColunaParametro("ab19id");
            join.setMetodo(this.getClass().getMethod("setAb19ByEa011codbccred",
                    new Class[] { Ab19Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ea601");
            join.setEntidadeDoParametro(new Ea601());
            join.setColunaObjeto("ea011fci");
            join.setColunaParametro("ea601id");
            join.setMetodo(this.getClass().getMethod("setEa601", new Class[] { Ea601Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab19ByEa011csosn");
            join.setEntidadeDoParametro(new Ab19());
            join.setColunaObjeto("ea011csosn");
            join.setColunaParametro("ab19id");
            join.setMetodo(this.getClass().getMethod("setAb19ByEa011csosn",
                    new Class[] { Ab19Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab19ByEa011csticms");
            join.setEntidadeDoParametro(new Ab19());
            join.setColunaObjeto("ea011csticms");
            join.setColunaParametro("ab19id");
            join.setMetodo(this.getClass().getMethod("setAb19ByEa011csticms",
                    new Class[] { Ab19Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab19ByEa011cstipi");
            join.setEntidadeDoParametro(new Ab19());
            join.setColunaObjeto("ea011cstipi");
            join.setColunaParametro("ab19id");
            join.setMetodo(this.getClass().getMethod("setAb19ByEa011cstipi",
                    new Class[] { Ab19Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab19ByEa011cstpis");
            join.setEntidadeDoParametro(new Ab19());
            join.setColunaObjeto("ea011cstpis");
            join.setColunaParametro("ab19id");
            join.setMetodo(this.getClass().getMethod("setAb19ByEa011cstpis",
                    new Class[] { Ab19Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab19ByEa011cstcofins");
            join.setEntidadeDoParametro(new Ab19());
            join.setColunaObjeto("ea011cstcofins");
            join.setColunaParametro("ab19id");
            join.setMetodo(this.getClass().getMethod("setAb19ByEa011cstcofins",
                    new Class[] { Ab19Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab13");
            join.setEntidadeDoParametro(new Ab13());
            join.setColunaObjeto("ea011cfop");
            join.setColunaParametro("ab13id");
            join.setMetodo(this.getClass().getMethod("setAb13", new Class[] { Ab13Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab19ByEa011natoper");
            join.setEntidadeDoParametro(new Ab19());
            join.setColunaObjeto("ea011natoper");
            join.setColunaParametro("ab19id");
            join.setMetodo(this.getClass().getMethod("setAb19ByEa011natoper",
                    new Class[] { Ab19Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ba011");
            join.setEntidadeDoParametro(new Ba011());
            join.setColunaObjeto("ea011itemplano");
            join.setColunaParametro("ba011id");
            join.setMetodo(this.getClass().getMethod("setBa011",
                    new Class[] { Ba011Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("cb021");
            join.setEntidadeDoParametro(new Cb021());
            join.setColunaObjeto("ea011itemsi");
            join.setColunaParametro("cb021id");
            join.setMetodo(this.getClass().getMethod("setCb021",
                    new Class[] { Cb021Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab20");
            join.setEntidadeDoParametro(new Ab20());
            join.setColunaObjeto("ea011cc");
            join.setColunaParametro("ab20id");
            join.setMetodo(this.getClass().getMethod("setAb20", new Class[] { Ab20Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab40");
            join.setEntidadeDoParametro(new Ab40());
            join.setColunaObjeto("ea011nat");
            join.setColunaParametro("ab40id");
            join.setMetodo(this.getClass().getMethod("setAb40", new Class[] { Ab40Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab36");
            join.setEntidadeDoParametro(new Ab36());
            join.setColunaObjeto("ea011un");
            join.setColunaParametro("ab36id");
            join.setMetodo(this.getClass().getMethod("setAb36", new Class[] { Ab36Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab37");
            join.setEntidadeDoParametro(new Ab37());
            join.setColunaObjeto("ea011eun");
            join.setColunaParametro("ab37id");
            join.setMetodo(this.getClass().getMethod("setAb37", new Class[] { Ab37Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab17");
            join.setEntidadeDoParametro(new Ab17());
            join.setColunaObjeto("ea011pfcd");
            join.setColunaParametro("ab17id");
            join.setMetodo(this.getClass().getMethod("setAb17", new Class[] { Ab17Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ab16");
            join.setEntidadeDoParametro(new Ab16());
            join.setColunaObjeto("ea011pccd");
            join.setColunaParametro("ab16id");
            join.setMetodo(this.getClass().getMethod("setAb16", new Class[] { Ab16Base.class }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ea01ByEa011docult");
            join.setEntidadeDoParametro(new Ea01());
            join.setColunaObjeto("ea011docult");
            join.setColunaParametro("ea01id");
            join.setMetodo(this.getClass().getMethod("setEa01ByEa011docult",
                    new Class[] { Ea01Base.class }));
            joins.add(join);
            // Cascade joins run the other way: this record's ea011id is matched against the
            // child's ea0111itemdoc, and the cascade flag makes ormGetRelacionamentosCascade
            // return them.
            join = new Relacionamento();
            join.setJoinName("ea0111s");
            join.setCascadeJoin(true);
            join.setEntidadeDoParametro(new Ea0111());
            join.setColunaObjeto("ea011id");
            join.setColunaParametro("ea0111itemdoc");
            // The addTo method is looked up with the child instance's runtime class, so the method
            // found must accept exactly that class.
            join.setMetodo(this.getClass().getMethod("addToEa0111s",
                    new Class[] { join.getEntidadeDoParametro().getClass() }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ea0112s");
            join.setCascadeJoin(true);
            join.setEntidadeDoParametro(new Ea0112());
            join.setColunaObjeto("ea011id");
            join.setColunaParametro("ea0112itemdoc");
            join.setMetodo(this.getClass().getMethod("addToEa0112s",
                    new Class[] { join.getEntidadeDoParametro().getClass() }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ea0113s");
            join.setCascadeJoin(true);
            join.setEntidadeDoParametro(new Ea0113());
            join.setColunaObjeto("ea011id");
            join.setColunaParametro("ea0113itemdoc");
            join.setMetodo(this.getClass().getMethod("addToEa0113s",
                    new Class[] { join.getEntidadeDoParametro().getClass() }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ea0114s");
            join.setCascadeJoin(true);
            join.setEntidadeDoParametro(new Ea0114());
            join.setColunaObjeto("ea011id");
            join.setColunaParametro("ea0114itemdoc");
            join.setMetodo(this.getClass().getMethod("addToEa0114s",
                    new Class[] { join.getEntidadeDoParametro().getClass() }));
            joins.add(join);
            join = new Relacionamento();
            join.setJoinName("ea0115s");
            join.setCascadeJoin(true);
            join.setEntidadeDoParametro(new Ea0115());
            join.setColunaObjeto("ea011id");
            join.setColunaParametro("ea0115itemdoc");
            join.setMetodo(this.getClass().getMethod("addToEa0115s",
                    new Class[] { join.getEntidadeDoParametro().getClass() }));
            joins.add(join);
            // The list is made read-only before it is cached, so callers of
            // ormGetAllRelacionamentos cannot add or remove joins.
            return Collections.unmodifiableList(joins);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    /**
     * Builds the relationship list on the first call and returns the same cached list on later
     * calls.
     */
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        return joins;
    }

    /**
     * Returns the child sets that have actually been loaded or added to. Sets still holding the
     * EmptySet marker are left out, so cascading never forces a child query. For example, after
     * only addToEa0112s has been called, the result holds just the Ea0112 set.
     */
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> colecoes = new ArrayList<Collection>();
        // A set replaced with null through its setter passes this test and is added to the list as
        // null.
        if (!(ea0111s instanceof EmptySet)) {
            colecoes.add(ea0111s);
        }
        if (!(ea0112s instanceof EmptySet)) {
            colecoes.add(ea0112s);
        }
        if (!(ea0113s instanceof EmptySet)) {
            colecoes.add(ea0113s);
        }
        if (!(ea0114s instanceof EmptySet)) {
            colecoes.add(ea0114s);
        }
        if (!(ea0115s instanceof EmptySet)) {
            colecoes.add(ea0115s);
        }
        return colecoes;
    }

    /**
     * Linear, case-insensitive search over the 31 cached joins, building the list first if needed;
     * "AB50" finds the ab50 join.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        for (Relacionamento join : joins) {
            if (join.getJoinName().equalsIgnoreCase(name)) {
                return join;
            }
        }
        // An unknown name gives null rather than an exception, so callers must test the result.
        return null;
    }

    /**
     * Returns a new list on each call, holding only joins flagged as cascade, which are the five
     * child-set joins in the order they were built.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();
        for (Relacionamento join : joins) {
            if (join.isCascadeJoin()) {
                joinsCascade.add(join);
            }
        }
        return joinsCascade;
    }

    /**
     * Two items are equal when they are the same concrete class and have the same ea011doc
     * reference id and the same ea011seq. The item's own id and every other column are ignored.
     * Two objects with both values null also compare equal.
     */
    @Override
    public boolean equals(Object other) {
        // Loads this object first because the comparison reads the fields directly; the other
        // object is read through its getters, which load it if needed.
        if (isLazy()) {
            loadLazy();
        }
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        // Exact class comparison, so an instance of a further subclass never equals a plain Ea011
        // even with the same key values.
        if (this.getClass() != other.getClass()) {
            return false;
        }
        Ea011 entidade = (Ea011) other;
        // References are compared by id, not by object: two different Ea01 instances with id 42
        // count as the same document.
        if (this.ea01ByEa011doc == null) {
            if (entidade.getEa01ByEa011doc() != null) {
                return false;
            }
        } else {
            if (entidade.getEa01ByEa011doc() == null) {
                return false;
            }
            // When both references exist but neither has an id, this check passes and equality
            // rests on ea011seq alone.
            if (this.ea01ByEa011doc.getValorId() == null) {
                if (entidade.getEa01ByEa011doc().getValorId() != null) {
                    return false;
                }
            } else if (!this.ea01ByEa011doc.getValorId().equals(entidade.getEa01ByEa011doc().getValorId())) {
                return false;
            }
        }
        // Null-safe comparison of the sequence: null equals only null, so doc 42 with seq 3
        // differs from doc 42 with seq null.
        if (this.ea011seq == null) {
            if (entidade.getEa011seq() != null) {
                return false;
            }
        } else if (!this.ea011seq.equals(entidade.getEa011seq())) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the text formed by the doc reference id followed by ea011seq, the same two values
     * equals compares, so equal objects always get equal hashes.
     */
    @Override
    public int hashCode() {
        if (isLazy()) {
            loadLazy();
        }
        // A missing reference or id and a null sequence each contribute nothing to the text, so an
        // object with neither hashes the same as any other such object.
        StringBuffer chave = new StringBuffer("");
        // Example: doc id 42 and seq 3 give the text "423". Doc id 4 with seq 23 gives the same
        // text and hash, but equals still tells the two apart.
        chave.append((((this.ea01ByEa011doc == null) || (this.ea01ByEa011doc.getValorId() == null)) ? ""
                : this.ea01ByEa011doc.getValorId()));
        chave.append((this.ea011seq == null) ? "" : this.ea011seq);
        return chave.toString().hashCode();
    }

    /**
     * Produces name=value pairs joined by ";" over the 205 fixed properties, for example
     * "ea011id=10;ea011versao=1;ea011doc=42;...". References appear as ids and dates as
     * java.sql.Date text.
     */
    @Override
    public String toString() {
        if (isLazy()) {
            loadLazy();
        }
        StringBuilder b = new StringBuilder();
        Object[] valores = ormGetValores();
        int i = 0;
        // Iterates the fixed propriedades array rather than ormGetPropriedades, so custom field
        // values are never included even when ormGetValores returned them.
        for (PropriedadeVO prop : propriedades) {
            if (i != 0) {
                b.append(";");
            }
            b.append(prop.getNome()).append("=").append(valores[i]);
            i++;
        }
        return b.toString();
    }

    /**
     * Has no rules of its own and never throws, so saving an item is not blocked by any check at
     * this level.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {

    }
}
