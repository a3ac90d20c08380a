/*
 * Maps one row of a database table to a lazily loaded entity with 93 base columns, optional custom
 * columns, 20 single-row references and 8 child collections. An instance built with the lazy flag
 * holds only its id. The first column getter or setter, or a call to equals, hashCode or toString,
 * runs loadLazy, which fetches the full row through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. Rows are read by ormQueryCreate and written from ormGetValores, both following
 * the column order of propriedades, with custom fields appended after position 92. Setters report
 * changes on persisted rows through informeAlteracao, and criaRelacionamentos builds the join
 * descriptors, cached in joins, that the framework uses to resolve references and cascade child
 * sets.
 */
package sam.vo.srf.base;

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
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa64;
import sam.vo.cadastro.Aa66;
import sam.vo.cadastro.Aa85;
import sam.vo.cas.base.Aa601Base;
import sam.vo.cas.base.Aa60Base;
import sam.vo.cas.base.Aa62Base;
import sam.vo.cas.base.Aa64Base;
import sam.vo.cas.base.Aa66Base;
import sam.vo.cas.base.Aa85Base;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea0121;
import sam.vo.srf.Ea0122;
import sam.vo.srf.Ea0123;
import sam.vo.srf.Ea0124;
import sam.vo.srf.Ea0125;
import sam.vo.srf.Ea0127;
import sam.vo.srf.Ea0128;
import sam.vo.srf.Ea0129;

/**
 * Concrete rows are Ea012 instances. equals and ormDuplicarLazy cast their argument to Ea012, and
 * loadLazy asks the DAO for this.getClass(), so the loaded copy always has the same class as the
 * stub it fills.
 */
public abstract class Ea012Base extends EntidadeMultitec {
	/**
	 * Column names and JDBC types in storage order. The position in this array is the contract
	 * shared by several methods: ormQueryCreate reads from index plus position, ormGetValores
	 * fills valores[position], toString walks it, and each setter passes position plus one to
	 * informeAlteracao. Inserting or reordering an entry must be mirrored in all of them. Custom
	 * fields start right after the last entry, at position 93. Because this is an instance field,
	 * every entity carries its own copy of the array.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] { new PropriedadeVO("ea012id", Types.BIGINT),
			new PropriedadeVO("ea012versao", Types.INTEGER), new PropriedadeVO("ea012doc", Types.BIGINT),
			new PropriedadeVO("ea012cendereco", Types.VARCHAR), new PropriedadeVO("ea012ccomplem", Types.VARCHAR),
			new PropriedadeVO("ea012cnumero", Types.VARCHAR), new PropriedadeVO("ea012cbairro", Types.VARCHAR),
			new PropriedadeVO("ea012cmunicipio", Types.BIGINT), new PropriedadeVO("ea012ccp", Types.INTEGER),
			new PropriedadeVO("ea012ccep", Types.BIGINT), new PropriedadeVO("ea012despacho", Types.BIGINT),
			new PropriedadeVO("ea012veiculo1", Types.BIGINT), new PropriedadeVO("ea012veiculo2", Types.BIGINT),
			new PropriedadeVO("ea012veiculo3", Types.BIGINT), new PropriedadeVO("ea012redespacho", Types.BIGINT),
			new PropriedadeVO("ea012dtdespacho", Types.DATE), new PropriedadeVO("ea012obsdespacho", Types.VARCHAR),
			new PropriedadeVO("ea012despfrete", Types.INTEGER), new PropriedadeVO("ea012despfretered", Types.INTEGER),
			new PropriedadeVO("ea012motorista", Types.VARCHAR), new PropriedadeVO("ea012cpfmotorista", Types.VARCHAR),
			new PropriedadeVO("ea012codaut", Types.VARCHAR), new PropriedadeVO("ea012passe", Types.VARCHAR),
			new PropriedadeVO("ea012temp", Types.DOUBLE), new PropriedadeVO("ea012modfrete", Types.INTEGER),
			new PropriedadeVO("ea012eent", Types.BIGINT), new PropriedadeVO("ea012eendereco", Types.VARCHAR),
			new PropriedadeVO("ea012ecomplem", Types.VARCHAR), new PropriedadeVO("ea012enumero", Types.VARCHAR),
			new PropriedadeVO("ea012ebairro", Types.VARCHAR), new PropriedadeVO("ea012emunicipio", Types.BIGINT),
			new PropriedadeVO("ea012eregiao", Types.BIGINT), new PropriedadeVO("ea012ecp", Types.INTEGER),
			new PropriedadeVO("ea012ecep", Types.BIGINT), new PropriedadeVO("ea012eti", Types.INTEGER),
			new PropriedadeVO("ea012eni", Types.VARCHAR), new PropriedadeVO("ea012eie", Types.VARCHAR),
			new PropriedadeVO("ea012sent", Types.BIGINT), new PropriedadeVO("ea012sendereco", Types.VARCHAR),
			new PropriedadeVO("ea012scomplem", Types.VARCHAR), new PropriedadeVO("ea012snumero", Types.VARCHAR),
			new PropriedadeVO("ea012sbairro", Types.VARCHAR), new PropriedadeVO("ea012smunicipio", Types.BIGINT),
			new PropriedadeVO("ea012scep", Types.BIGINT), new PropriedadeVO("ea012sti", Types.INTEGER),
			new PropriedadeVO("ea012sni", Types.VARCHAR), new PropriedadeVO("ea012sie", Types.VARCHAR),
			new PropriedadeVO("ea012codigo", Types.VARCHAR), new PropriedadeVO("ea012nome", Types.VARCHAR),
			new PropriedadeVO("ea012pais", Types.BIGINT), new PropriedadeVO("ea012regiao", Types.BIGINT),
			new PropriedadeVO("ea012cep", Types.BIGINT), new PropriedadeVO("ea012endereco", Types.VARCHAR),
			new PropriedadeVO("ea012complem", Types.VARCHAR), new PropriedadeVO("ea012numero", Types.VARCHAR),
			new PropriedadeVO("ea012bairro", Types.VARCHAR), new PropriedadeVO("ea012municipio", Types.BIGINT),
			new PropriedadeVO("ea012codgia", Types.VARCHAR), new PropriedadeVO("ea012contribicms", Types.INTEGER),
			new PropriedadeVO("ea012consfinal", Types.INTEGER), new PropriedadeVO("ea012presenca", Types.INTEGER),
			new PropriedadeVO("ea012ddd", Types.VARCHAR), new PropriedadeVO("ea012fone", Types.VARCHAR),
			new PropriedadeVO("ea012email", Types.VARCHAR), new PropriedadeVO("ea012cp", Types.INTEGER),
			new PropriedadeVO("ea012rg", Types.VARCHAR), new PropriedadeVO("ea012ti", Types.INTEGER),
			new PropriedadeVO("ea012ni", Types.VARCHAR), new PropriedadeVO("ea012cei", Types.VARCHAR),
			new PropriedadeVO("ea012ie", Types.VARCHAR), new PropriedadeVO("ea012im", Types.VARCHAR),
			new PropriedadeVO("ea012suframa", Types.VARCHAR), new PropriedadeVO("ea012ean", Types.VARCHAR),
			new PropriedadeVO("ea012gia28", Types.VARCHAR), new PropriedadeVO("ea012ufemb", Types.BIGINT),
			new PropriedadeVO("ea012localemb", Types.VARCHAR), new PropriedadeVO("ea012aquatipo", Types.INTEGER),
			new PropriedadeVO("ea012aquaident", Types.VARCHAR), new PropriedadeVO("ea012aquanav", Types.INTEGER),
			new PropriedadeVO("ea012aquaviagem", Types.INTEGER), new PropriedadeVO("ea012aereoident", Types.VARCHAR),
			new PropriedadeVO("ea012aereovoo", Types.INTEGER), new PropriedadeVO("ea012aereotar", Types.INTEGER),
			new PropriedadeVO("ea012tpassinante", Types.INTEGER), new PropriedadeVO("ea012database", Types.DATE),
			new PropriedadeVO("ea012datacambio", Types.DATE), new PropriedadeVO("ea012obscontnfe0", Types.VARCHAR),
			new PropriedadeVO("ea012obscontnfe1", Types.VARCHAR), new PropriedadeVO("ea012obscontnfe2", Types.VARCHAR),
			new PropriedadeVO("ea012niautnfe0", Types.VARCHAR), new PropriedadeVO("ea012niautnfe1", Types.VARCHAR),
			new PropriedadeVO("ea012niautnfe2", Types.VARCHAR), new PropriedadeVO("ea012reinf", Types.INTEGER) };

	/**
	 * Cache of the 28 relationship descriptors. criaRelacionamentos builds it on first use, after
	 * which ormGetAllRelacionamentos, ormGetRelacionamentoByName and ormGetRelacionamentosCascade
	 * share it. It stays null until one of those three is called.
	 */
	private List<Relacionamento> joins;

	// ----------------------------------------------------------
	protected Long ea012id;

	/**
	 * Version column, whose name ormGetCampoVersao reports to the framework. The constructor seeds
	 * it with 1, and ormGetValorVersao unboxes it, so it must not be null when the framework asks
	 * for it.
	 */
	protected Integer ea012versao;

	// Relacionamento
	protected Ea01 ea01;

	/**
	 * Text column at position 3. Like every scalar field here, it is filled by ormQueryCreate,
	 * copied by ormDuplicarLazy and emitted by ormGetValores at that same position.
	 */
	protected String ea012cendereco;

	/**
	 * Position 4; setEa012ccomplem reports 5 when the value changes on a row that has an id.
	 */
	protected String ea012ccomplem;

	/**
	 * Kept as a String even though its name suggests a number. The column is declared VARCHAR, and
	 * ormQueryCreate reads it with getString.
	 */
	protected String ea012cnumero;

	/**
	 * Position 6, the last plain text field of the first address block before the
	 * aa601ByEa012cmunicipio reference at 7.
	 */
	protected String ea012cbairro;

	// Relacionamento
	protected Aa601 aa601ByEa012cmunicipio;

	/**
	 * Integer at position 8, between two reference columns. Its neighbours, cmunicipio at 7 and
	 * ccep at 9, are held as lazy Aa601 and Aa62 stubs rather than raw ids.
	 */
	protected Integer ea012ccp;

	// Relacionamento
	protected Aa62 aa62ByEa012ccep;

	// Relacionamento
	protected Ab80 ab80ByEa012despacho;

	// Relacionamento
	protected Aa85 aa85ByEa012veiculo1;

	// Relacionamento
	protected Aa85 aa85ByEa012veiculo2;

	// Relacionamento
	protected Aa85 aa85ByEa012veiculo3;

	// Relacionamento
	protected Ab80 ab80ByEa012redespacho;

	/**
	 * Held as java.util.Date. ormGetValores turns it into a java.sql.Date via getTime before
	 * writing, as it does for ea012database and ea012datacambio.
	 */
	protected Date ea012dtdespacho;

	/**
	 * Position 16, so its change index is 17.
	 */
	protected String ea012obsdespacho;

	/**
	 * Integer at position 17, paired with ea012despfretered at 18. Each has its own setter and
	 * change index (18 and 19).
	 */
	protected Integer ea012despfrete;

	protected Integer ea012despfretered;

	/**
	 * Positions 19 to 22 (motorista, cpfmotorista, codaut, passe) are all plain VARCHAR columns,
	 * read with getString and written unchanged.
	 */
	protected String ea012motorista;

	protected String ea012cpfmotorista;

	protected String ea012codaut;

	protected String ea012passe;

	/**
	 * Held as the project's Decimal type. ormQueryCreate reads it with result.getDecimal, and
	 * ormGetValores passes the object through as is.
	 */
	protected Decimal ea012temp;

	/**
	 * Position 24. The next column, ea012eent at 25, is held as an Ab80 reference.
	 */
	protected Integer ea012modfrete;

	// Relacionamento
	protected Ab80 ab80ByEa012eent;

	/**
	 * Start of a second address block covering positions 26 to 36. Its references are
	 * ab80ByEa012eent at 25, aa601ByEa012emunicipio at 30, aa64ByEa012eregiao at 31 and
	 * aa62ByEa012ecep at 33.
	 */
	protected String ea012eendereco;

	protected String ea012ecomplem;

	protected String ea012enumero;

	protected String ea012ebairro;

	// Relacionamento
	protected Aa601 aa601ByEa012emunicipio;

	// Relacionamento
	protected Aa64 aa64ByEa012eregiao;

	/**
	 * Integer at position 32. It is separate from ea012ccp (8) and ea012cp (64), each of which has
	 * its own setter and change index.
	 */
	protected Integer ea012ecp;

	// Relacionamento
	protected Aa62 aa62ByEa012ecep;

	/**
	 * Positions 34 to 36 (eti, eni, eie) close the second block. eti is an Integer, while the
	 * other two are VARCHAR.
	 */
	protected Integer ea012eti;

	protected String ea012eni;

	protected String ea012eie;

	// Relacionamento
	protected Ab80 ab80ByEa012sent;

	/**
	 * Third address block, positions 38 to 46. It is tied to ab80ByEa012sent at 37 and to the
	 * smunicipio and scep references at 42 and 43. Unlike the second block, it has no region
	 * reference and no cp column.
	 */
	protected String ea012sendereco;

	protected String ea012scomplem;

	protected String ea012snumero;

	protected String ea012sbairro;

	// Relacionamento
	protected Aa601 aa601ByEa012smunicipio;

	// Relacionamento
	protected Aa62 aa62ByEa012scep;

	/**
	 * Position 44. Mirrors ea012eti in the second block, but its change index is 45.
	 */
	protected Integer ea012sti;

	protected String ea012sni;

	protected String ea012sie;

	/**
	 * Positions 47 and 48 (codigo, nome) precede the aa66 reference. That reference is stored in
	 * column ea012pais, not in a column named after aa66.
	 */
	protected String ea012codigo;

	protected String ea012nome;

	// Relacionamento
	protected Aa66 aa66;

	// Relacionamento
	protected Aa64 aa64ByEa012regiao;

	// Relacionamento
	protected Aa62 aa62ByEa012cep;

	/**
	 * Fourth address block, positions 52 to 55. Its references are aa64ByEa012regiao at 50,
	 * aa62ByEa012cep at 51 and aa601ByEa012municipio at 56.
	 */
	protected String ea012endereco;

	protected String ea012complem;

	protected String ea012numero;

	protected String ea012bairro;

	// Relacionamento
	protected Aa601 aa601ByEa012municipio;

	/**
	 * Position 57, first of a run of scalar columns that runs up to ea012gia28 at 73.
	 */
	protected String ea012codgia;

	/**
	 * Positions 58 to 60 (contribicms, consfinal, presenca) are Integer columns read with
	 * getInteger, so a SQL NULL stays null rather than 0.
	 */
	protected Integer ea012contribicms;

	protected Integer ea012consfinal;

	protected Integer ea012presenca;

	/**
	 * Positions 61 to 63 (ddd, fone, email) are VARCHAR and are stored exactly as assigned.
	 */
	protected String ea012ddd;

	protected String ea012fone;

	protected String ea012email;

	/**
	 * Integer at position 64. It is distinct from ea012ccp at 8 and ea012ecp at 32.
	 */
	protected Integer ea012cp;

	protected String ea012rg;

	protected Integer ea012ti;

	protected String ea012ni;

	protected String ea012cei;

	protected String ea012ie;

	protected String ea012im;

	protected String ea012suframa;

	protected String ea012ean;

	/**
	 * Position 73. The next column, ea012ufemb at 74, is held as the aa60 reference rather than as
	 * a scalar.
	 */
	protected String ea012gia28;

	// Relacionamento
	protected Aa60 aa60;

	/**
	 * Position 75, directly after the aa60 reference stored in ea012ufemb.
	 */
	protected String ea012localemb;

	/**
	 * Positions 76 to 79 group the aqua fields. Types alternate between Integer and String, as
	 * declared in propriedades.
	 */
	protected Integer ea012aquatipo;

	protected String ea012aquaident;

	protected Integer ea012aquanav;

	protected Integer ea012aquaviagem;

	/**
	 * Positions 80 to 82 group the aereo fields: one VARCHAR followed by two INTEGER columns.
	 */
	protected String ea012aereoident;

	protected Integer ea012aereovoo;

	protected Integer ea012aereotar;

	protected Integer ea012tpassinante;

	/**
	 * Date at position 84, converted to java.sql.Date by ormGetValores like the other two date
	 * columns.
	 */
	protected Date ea012database;

	protected Date ea012datacambio;

	/**
	 * Positions 86 to 91 are six VARCHAR columns (obscontnfe0 to 2, niautnfe0 to 2) with change
	 * indexes 87 to 92.
	 */
	protected String ea012obscontnfe0;

	protected String ea012obscontnfe1;

	protected String ea012obscontnfe2;

	protected String ea012niautnfe0;

	protected String ea012niautnfe1;

	protected String ea012niautnfe2;

	/**
	 * Last base column, at position 92, so custom fields begin at 93.
	 */
	protected Integer ea012reinf;

	/**
	 * Child collection keyed on the child column ea0121doc. It starts as an EmptySet marker, so
	 * the getter knows it has never been fetched.
	 */
	protected Set<Ea0121> ea0121s;

	protected Set<Ea0122> ea0122s;

	protected Set<Ea0123> ea0123s;

	protected Set<Ea0125> ea0125s;

	/**
	 * Declared after ea0125s. Joins 20 to 27 and ormGetRegistrosCascade follow this same
	 * declaration order, in which Ea0125 comes before Ea0124.
	 */
	protected Set<Ea0124> ea0124s;

	protected Set<Ea0127> ea0127s;

	protected Set<Ea0128> ea0128s;

	/**
	 * Last of the eight child sets. Each is fetched separately, on first access, by its own
	 * getter.
	 */
	protected Set<Ea0129> ea0129s;

	/**
	 * Construtor (chave primária)
	 * 
	 */
	public Ea012Base(Long ea012id, boolean lazy) {
		// Passes the lazy flag on to EntidadeMultitec. With lazy set to true, the other columns
		// stay unset until loadLazy copies the stored row over them.
		super(lazy);
		// The id is stored immediately because loadLazy needs it, through getValorId, to find the
		// row.
		this.ea012id = ea012id;

		// New entities start at version 1. A lazy load overwrites this with the stored version.
		ea012versao = 1;

		// Each child set starts as an EmptySet marker rather than null. The getter and addTo
		// methods treat the marker as "not fetched yet" and replace it on first use, and
		// ormGetRegistrosCascade skips any set still holding it.
		ea0121s = new EmptySet<Ea0121>();

		ea0122s = new EmptySet<Ea0122>();

		ea0123s = new EmptySet<Ea0123>();

		ea0125s = new EmptySet<Ea0125>();

		ea0124s = new EmptySet<Ea0124>();

		ea0127s = new EmptySet<Ea0127>();

		ea0128s = new EmptySet<Ea0128>();

		ea0129s = new EmptySet<Ea0129>();
	}

	/**
	 * Obter Id
	 * 
	 */
	public Long getEa012id() {
		// Returns the field without calling loadLazy, like getValorId, so reading the id never
		// touches the database.
		return ea012id;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012id(Long valor) {
		// Neither loads the stub nor calls informeAlteracao, so changing the id is not reported as
		// a column change, unlike the other scalar setters.
		ea012id = valor;
	}

	/**
	 * Obter Versao
	 * 
	 */
	public Integer getEa012versao() {
		// Pattern used by every column getter here: while the entity is still a lazy stub,
		// loadLazy fetches the row first. The first call can therefore hit the database, and it
		// throws MultitecRuntimeException if the row cannot be loaded.
		if (isLazy()) {
			loadLazy();
		}

		return ea012versao;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012versao(Integer valor) {
		// Loading first matters in every setter. Without it, a later loadLazy would copy the
		// stored row over the value assigned here.
		if (isLazy()) {
			loadLazy();
		}

		// Changes are reported only for rows that already have an id; on a new entity, assignments
		// are silent. The argument is the column's position in propriedades plus one, here 1 + 1 =
		// 2 for ea012versao.
		if (getValorId() != null && !isEquals(ea012versao, valor)) {
			informeAlteracao(2);
		}

		ea012versao = valor;
	}

	/**
	 * Obter Ea01
	 * 
	 */
	public Ea01 getEa01() {
		// Returns the Ea01 stub created by ormQueryCreate, or the full object copied in by
		// loadLazy. Reading its own fields may trigger a separate load of that row.
		if (isLazy()) {
			loadLazy();
		}

		return ea01;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa01(Ea01Base valor) {
		// Takes the Base type so that criaRelacionamentos can find this method with
		// Ea01Base.class. The cast below means any other Ea01Base subclass throws
		// ClassCastException.
		if (isLazy()) {
			loadLazy();
		}

		// ea012doc sits at position 2 in propriedades, so a change is reported with index 3.
		if (getValorId() != null && !isEquals(ea01, valor)) {
			informeAlteracao(3);
		}

		// equals and hashCode depend only on this reference's id, so reassigning it changes the
		// entity's hash. Set it before the entity is placed in hashed collections.
		ea01 = (Ea01) valor;
	}

	/**
	 * Obter Cendereco
	 * 
	 */
	public String getEa012cendereco() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012cendereco;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012cendereco(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012cendereco, valor)) {
			// Position 3, so index 4 is reported.
			informeAlteracao(4);
		}

		ea012cendereco = valor;
	}

	/**
	 * Obter Ccomplem
	 * 
	 */
	public String getEa012ccomplem() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012ccomplem;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012ccomplem(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012ccomplem, valor)) {
			informeAlteracao(5);
		}

		ea012ccomplem = valor;
	}

	/**
	 * Obter Cnumero
	 * 
	 */
	public String getEa012cnumero() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012cnumero;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012cnumero(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012cnumero, valor)) {
			informeAlteracao(6);
		}

		ea012cnumero = valor;
	}

	/**
	 * Obter Cbairro
	 * 
	 */
	public String getEa012cbairro() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012cbairro;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012cbairro(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012cbairro, valor)) {
			informeAlteracao(7);
		}

		ea012cbairro = valor;
	}

	/**
	 * Obter Aa601
	 * 
	 */
	public Aa601 getAa601ByEa012cmunicipio() {
		if (isLazy()) {
			loadLazy();
		}

		// Returns the lazy Aa601 stub built from column ea012cmunicipio, or null when that column
		// was NULL.
		return aa601ByEa012cmunicipio;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setAa601ByEa012cmunicipio(Aa601Base valor) {
		if (isLazy()) {
			loadLazy();
		}

		// The stored column is ea012cmunicipio at position 7, so the change is reported as 8. join
		// 1 points at this setter.
		if (getValorId() != null && !isEquals(aa601ByEa012cmunicipio, valor)) {
			informeAlteracao(8);
		}

		// Only an Aa601 can be stored; the Aa601Base parameter exists for the reflective lookup in
		// criaRelacionamentos.
		aa601ByEa012cmunicipio = (Aa601) valor;
	}

	/**
	 * Obter Ccp
	 * 
	 */
	public Integer getEa012ccp() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012ccp;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012ccp(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012ccp, valor)) {
			informeAlteracao(9);
		}

		// Position 8, reported as 9.
		ea012ccp = valor;
	}

	/**
	 * Obter Aa62
	 * 
	 */
	public Aa62 getAa62ByEa012ccep() {
		if (isLazy()) {
			loadLazy();
		}

		return aa62ByEa012ccep;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setAa62ByEa012ccep(Aa62Base valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(aa62ByEa012ccep, valor)) {
			informeAlteracao(10);
		}

		// Stored in column ea012ccep, at position 9 and reported as 10. ormGetValores writes only
		// the referenced id.
		aa62ByEa012ccep = (Aa62) valor;
	}

	/**
	 * Obter Ab80
	 * 
	 */
	public Ab80 getAb80ByEa012despacho() {
		if (isLazy()) {
			loadLazy();
		}

		return ab80ByEa012despacho;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setAb80ByEa012despacho(Ab80Base valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ab80ByEa012despacho, valor)) {
			informeAlteracao(11);
		}

		// Two Ab80 references appear before the second address block: despacho at position 10 and
		// redespacho at 14. Each has its own setter and join (3 and 7).
		ab80ByEa012despacho = (Ab80) valor;
	}

	/**
	 * Obter Aa851
	 * 
	 */
	public Aa85 getAa85ByEa012veiculo1() {
		if (isLazy()) {
			loadLazy();
		}

		return aa85ByEa012veiculo1;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setAa85ByEa012veiculo1(Aa85Base valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(aa85ByEa012veiculo1, valor)) {
			informeAlteracao(12);
		}

		// First of three Aa85 references at positions 11 to 13. Each has its own setter, lazy stub
		// and join (4 to 6), and reports 12, 13 or 14.
		aa85ByEa012veiculo1 = (Aa85) valor;
	}

	/**
	 * Obter Aa852
	 * 
	 */
	public Aa85 getAa85ByEa012veiculo2() {
		if (isLazy()) {
			loadLazy();
		}

		return aa85ByEa012veiculo2;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setAa85ByEa012veiculo2(Aa85Base valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(aa85ByEa012veiculo2, valor)) {
			informeAlteracao(13);
		}

		// Second Aa85 reference, column ea012veiculo2, change index 13.
		aa85ByEa012veiculo2 = (Aa85) valor;
	}

	/**
	 * Obter Aa853
	 * 
	 */
	public Aa85 getAa85ByEa012veiculo3() {
		if (isLazy()) {
			loadLazy();
		}

		return aa85ByEa012veiculo3;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setAa85ByEa012veiculo3(Aa85Base valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(aa85ByEa012veiculo3, valor)) {
			informeAlteracao(14);
		}

		// Third Aa85 reference, column ea012veiculo3, change index 14.
		aa85ByEa012veiculo3 = (Aa85) valor;
	}

	/**
	 * Obter Ab80
	 * 
	 */
	public Ab80 getAb80ByEa012redespacho() {
		if (isLazy()) {
			loadLazy();
		}

		return ab80ByEa012redespacho;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setAb80ByEa012redespacho(Ab80Base valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ab80ByEa012redespacho, valor)) {
			informeAlteracao(15);
		}

		ab80ByEa012redespacho = (Ab80) valor;
	}

	/**
	 * Obter Dtdespacho
	 * 
	 */
	public Date getEa012dtdespacho() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012dtdespacho;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012dtdespacho(Date valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012dtdespacho, valor)) {
			informeAlteracao(16);
		}

		// Keeps the caller's Date object itself. ormGetValores builds a new java.sql.Date from it
		// on each call.
		ea012dtdespacho = valor;
	}

	/**
	 * Obter Obsdespacho
	 * 
	 */
	public String getEa012obsdespacho() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012obsdespacho;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012obsdespacho(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012obsdespacho, valor)) {
			informeAlteracao(17);
		}

		ea012obsdespacho = valor;
	}

	/**
	 * Obter Despfrete
	 * 
	 */
	public Integer getEa012despfrete() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012despfrete;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012despfrete(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012despfrete, valor)) {
			informeAlteracao(18);
		}

		ea012despfrete = valor;
	}

	/**
	 * Obter Despfretered
	 * 
	 */
	public Integer getEa012despfretered() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012despfretered;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012despfretered(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012despfretered, valor)) {
			informeAlteracao(19);
		}

		ea012despfretered = valor;
	}

	/**
	 * Obter Motorista
	 * 
	 */
	public String getEa012motorista() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012motorista;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012motorista(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012motorista, valor)) {
			informeAlteracao(20);
		}

		ea012motorista = valor;
	}

	/**
	 * Obter Cpfmotorista
	 * 
	 */
	public String getEa012cpfmotorista() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012cpfmotorista;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012cpfmotorista(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012cpfmotorista, valor)) {
			informeAlteracao(21);
		}

		ea012cpfmotorista = valor;
	}

	/**
	 * Obter Codaut
	 * 
	 */
	public String getEa012codaut() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012codaut;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012codaut(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012codaut, valor)) {
			informeAlteracao(22);
		}

		ea012codaut = valor;
	}

	/**
	 * Obter Passe
	 * 
	 */
	public String getEa012passe() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012passe;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012passe(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012passe, valor)) {
			informeAlteracao(23);
		}

		ea012passe = valor;
	}

	/**
	 * Obter Temp
	 * 
	 */
	public Decimal getEa012temp() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012temp;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012temp(Decimal valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012temp, valor)) {
			informeAlteracao(24);
		}

		// Position 23, reported as 24. The Decimal is stored as passed.
		ea012temp = valor;
	}

	/**
	 * Obter Modfrete
	 * 
	 */
	public Integer getEa012modfrete() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012modfrete;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012modfrete(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012modfrete, valor)) {
			informeAlteracao(25);
		}

		ea012modfrete = valor;
	}

	/**
	 * Obter Ab80
	 * 
	 */
	public Ab80 getAb80ByEa012eent() {
		if (isLazy()) {
			loadLazy();
		}

		return ab80ByEa012eent;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setAb80ByEa012eent(Ab80Base valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ab80ByEa012eent, valor)) {
			informeAlteracao(26);
		}

		// Column ea012eent at position 25, reported as 26. join 8 maps it to ab80id.
		ab80ByEa012eent = (Ab80) valor;
	}

	/**
	 * Obter Eendereco
	 * 
	 */
	public String getEa012eendereco() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012eendereco;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012eendereco(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012eendereco, valor)) {
			informeAlteracao(27);
		}

		ea012eendereco = valor;
	}

	/**
	 * Obter Ecomplem
	 * 
	 */
	public String getEa012ecomplem() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012ecomplem;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012ecomplem(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012ecomplem, valor)) {
			informeAlteracao(28);
		}

		ea012ecomplem = valor;
	}

	/**
	 * Obter Enumero
	 * 
	 */
	public String getEa012enumero() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012enumero;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012enumero(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012enumero, valor)) {
			informeAlteracao(29);
		}

		ea012enumero = valor;
	}

	/**
	 * Obter Ebairro
	 * 
	 */
	public String getEa012ebairro() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012ebairro;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012ebairro(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012ebairro, valor)) {
			informeAlteracao(30);
		}

		ea012ebairro = valor;
	}

	/**
	 * Obter Aa601
	 * 
	 */
	public Aa601 getAa601ByEa012emunicipio() {
		if (isLazy()) {
			loadLazy();
		}

		return aa601ByEa012emunicipio;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setAa601ByEa012emunicipio(Aa601Base valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(aa601ByEa012emunicipio, valor)) {
			informeAlteracao(31);
		}

		// Column ea012emunicipio at position 30, reported as 31. join 9 points here.
		aa601ByEa012emunicipio = (Aa601) valor;
	}

	/**
	 * Obter Aa64
	 * 
	 */
	public Aa64 getAa64ByEa012eregiao() {
		if (isLazy()) {
			loadLazy();
		}

		return aa64ByEa012eregiao;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setAa64ByEa012eregiao(Aa64Base valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(aa64ByEa012eregiao, valor)) {
			informeAlteracao(32);
		}

		// Region reference for the second block: column ea012eregiao at position 31, reported as
		// 32, reached through join 10.
		aa64ByEa012eregiao = (Aa64) valor;
	}

	/**
	 * Obter Ecp
	 * 
	 */
	public Integer getEa012ecp() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012ecp;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012ecp(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012ecp, valor)) {
			informeAlteracao(33);
		}

		ea012ecp = valor;
	}

	/**
	 * Obter Aa62
	 * 
	 */
	public Aa62 getAa62ByEa012ecep() {
		if (isLazy()) {
			loadLazy();
		}

		return aa62ByEa012ecep;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setAa62ByEa012ecep(Aa62Base valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(aa62ByEa012ecep, valor)) {
			informeAlteracao(34);
		}

		// Column ea012ecep at position 33, reported as 34, through join 11.
		aa62ByEa012ecep = (Aa62) valor;
	}

	/**
	 * Obter Eti
	 * 
	 */
	public Integer getEa012eti() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012eti;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012eti(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012eti, valor)) {
			informeAlteracao(35);
		}

		ea012eti = valor;
	}

	/**
	 * Obter Eni
	 * 
	 */
	public String getEa012eni() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012eni;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012eni(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012eni, valor)) {
			informeAlteracao(36);
		}

		ea012eni = valor;
	}

	/**
	 * Obter Eie
	 * 
	 */
	public String getEa012eie() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012eie;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012eie(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012eie, valor)) {
			informeAlteracao(37);
		}

		ea012eie = valor;
	}

	/**
	 * Obter Ab80
	 * 
	 */
	public Ab80 getAb80ByEa012sent() {
		if (isLazy()) {
			loadLazy();
		}

		return ab80ByEa012sent;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setAb80ByEa012sent(Ab80Base valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ab80ByEa012sent, valor)) {
			informeAlteracao(38);
		}

		// Column ea012sent at position 37, reported as 38, through join 12.
		ab80ByEa012sent = (Ab80) valor;
	}

	/**
	 * Obter Sendereco
	 * 
	 */
	public String getEa012sendereco() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012sendereco;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012sendereco(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012sendereco, valor)) {
			informeAlteracao(39);
		}

		ea012sendereco = valor;
	}

	/**
	 * Obter Scomplem
	 * 
	 */
	public String getEa012scomplem() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012scomplem;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012scomplem(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012scomplem, valor)) {
			informeAlteracao(40);
		}

		ea012scomplem = valor;
	}

	/**
	 * Obter Snumero
	 * 
	 */
	public String getEa012snumero() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012snumero;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012snumero(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012snumero, valor)) {
			informeAlteracao(41);
		}

		ea012snumero = valor;
	}

	/**
	 * Obter Sbairro
	 * 
	 */
	public String getEa012sbairro() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012sbairro;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012sbairro(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012sbairro, valor)) {
			informeAlteracao(42);
		}

		ea012sbairro = valor;
	}

	/**
	 * Obter Aa601
	 * 
	 */
	public Aa601 getAa601ByEa012smunicipio() {
		if (isLazy()) {
			loadLazy();
		}

		return aa601ByEa012smunicipio;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setAa601ByEa012smunicipio(Aa601Base valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(aa601ByEa012smunicipio, valor)) {
			informeAlteracao(43);
		}

		// Column ea012smunicipio at position 42, reported as 43, through join 13.
		aa601ByEa012smunicipio = (Aa601) valor;
	}

	/**
	 * Obter Aa62
	 * 
	 */
	public Aa62 getAa62ByEa012scep() {
		if (isLazy()) {
			loadLazy();
		}

		return aa62ByEa012scep;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setAa62ByEa012scep(Aa62Base valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(aa62ByEa012scep, valor)) {
			informeAlteracao(44);
		}

		// Column ea012scep at position 43, reported as 44, through join 14.
		aa62ByEa012scep = (Aa62) valor;
	}

	/**
	 * Obter Sti
	 * 
	 */
	public Integer getEa012sti() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012sti;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012sti(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012sti, valor)) {
			informeAlteracao(45);
		}

		ea012sti = valor;
	}

	/**
	 * Obter Sni
	 * 
	 */
	public String getEa012sni() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012sni;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012sni(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012sni, valor)) {
			informeAlteracao(46);
		}

		ea012sni = valor;
	}

	/**
	 * Obter Sie
	 * 
	 */
	public String getEa012sie() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012sie;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012sie(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012sie, valor)) {
			informeAlteracao(47);
		}

		ea012sie = valor;
	}

	/**
	 * Obter Codigo
	 * 
	 */
	public String getEa012codigo() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012codigo;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012codigo(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012codigo, valor)) {
			informeAlteracao(48);
		}

		// Position 47, reported as 48.
		ea012codigo = valor;
	}

	/**
	 * Obter Nome
	 * 
	 */
	public String getEa012nome() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012nome;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012nome(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012nome, valor)) {
			informeAlteracao(49);
		}

		ea012nome = valor;
	}

	/**
	 * Obter Aa66
	 * 
	 */
	public Aa66 getAa66() {
		if (isLazy()) {
			loadLazy();
		}

		return aa66;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setAa66(Aa66Base valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(aa66, valor)) {
			informeAlteracao(50);
		}

		// Stored in column ea012pais at position 49, so 50 is reported. join 15 maps that column
		// to aa66id.
		aa66 = (Aa66) valor;
	}

	/**
	 * Obter Aa64
	 * 
	 */
	public Aa64 getAa64ByEa012regiao() {
		if (isLazy()) {
			loadLazy();
		}

		return aa64ByEa012regiao;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setAa64ByEa012regiao(Aa64Base valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(aa64ByEa012regiao, valor)) {
			informeAlteracao(51);
		}

		// Column ea012regiao at position 50, reported as 51, through join 16.
		aa64ByEa012regiao = (Aa64) valor;
	}

	/**
	 * Obter Aa62
	 * 
	 */
	public Aa62 getAa62ByEa012cep() {
		if (isLazy()) {
			loadLazy();
		}

		return aa62ByEa012cep;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setAa62ByEa012cep(Aa62Base valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(aa62ByEa012cep, valor)) {
			informeAlteracao(52);
		}

		// Column ea012cep at position 51, reported as 52, through join 17.
		aa62ByEa012cep = (Aa62) valor;
	}

	/**
	 * Obter Endereco
	 * 
	 */
	public String getEa012endereco() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012endereco;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012endereco(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012endereco, valor)) {
			informeAlteracao(53);
		}

		ea012endereco = valor;
	}

	/**
	 * Obter Complem
	 * 
	 */
	public String getEa012complem() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012complem;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012complem(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012complem, valor)) {
			informeAlteracao(54);
		}

		ea012complem = valor;
	}

	/**
	 * Obter Numero
	 * 
	 */
	public String getEa012numero() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012numero;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012numero(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012numero, valor)) {
			informeAlteracao(55);
		}

		ea012numero = valor;
	}

	/**
	 * Obter Bairro
	 * 
	 */
	public String getEa012bairro() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012bairro;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012bairro(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012bairro, valor)) {
			informeAlteracao(56);
		}

		ea012bairro = valor;
	}

	/**
	 * Obter Aa601
	 * 
	 */
	public Aa601 getAa601ByEa012municipio() {
		if (isLazy()) {
			loadLazy();
		}

		return aa601ByEa012municipio;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setAa601ByEa012municipio(Aa601Base valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(aa601ByEa012municipio, valor)) {
			informeAlteracao(57);
		}

		// Column ea012municipio at position 56, reported as 57, through join 18.
		aa601ByEa012municipio = (Aa601) valor;
	}

	/**
	 * Obter Codgia
	 * 
	 */
	public String getEa012codgia() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012codgia;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012codgia(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012codgia, valor)) {
			informeAlteracao(58);
		}

		ea012codgia = valor;
	}

	/**
	 * Obter Contribicms
	 * 
	 */
	public Integer getEa012contribicms() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012contribicms;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012contribicms(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012contribicms, valor)) {
			informeAlteracao(59);
		}

		ea012contribicms = valor;
	}

	/**
	 * Obter Consfinal
	 * 
	 */
	public Integer getEa012consfinal() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012consfinal;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012consfinal(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012consfinal, valor)) {
			informeAlteracao(60);
		}

		ea012consfinal = valor;
	}

	/**
	 * Obter Presenca
	 * 
	 */
	public Integer getEa012presenca() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012presenca;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012presenca(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012presenca, valor)) {
			informeAlteracao(61);
		}

		ea012presenca = valor;
	}

	/**
	 * Obter Ddd
	 * 
	 */
	public String getEa012ddd() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012ddd;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012ddd(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012ddd, valor)) {
			informeAlteracao(62);
		}

		ea012ddd = valor;
	}

	/**
	 * Obter Fone
	 * 
	 */
	public String getEa012fone() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012fone;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012fone(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012fone, valor)) {
			informeAlteracao(63);
		}

		ea012fone = valor;
	}

	/**
	 * Obter Email
	 * 
	 */
	public String getEa012email() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012email;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012email(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012email, valor)) {
			informeAlteracao(64);
		}

		ea012email = valor;
	}

	/**
	 * Obter Cp
	 * 
	 */
	public Integer getEa012cp() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012cp;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012cp(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012cp, valor)) {
			informeAlteracao(65);
		}

		// Position 64, reported as 65.
		ea012cp = valor;
	}

	/**
	 * Obter Rg
	 * 
	 */
	public String getEa012rg() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012rg;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012rg(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012rg, valor)) {
			informeAlteracao(66);
		}

		ea012rg = valor;
	}

	/**
	 * Obter Ti
	 * 
	 */
	public Integer getEa012ti() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012ti;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012ti(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012ti, valor)) {
			informeAlteracao(67);
		}

		ea012ti = valor;
	}

	/**
	 * Obter Ni
	 * 
	 */
	public String getEa012ni() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012ni;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012ni(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012ni, valor)) {
			informeAlteracao(68);
		}

		ea012ni = valor;
	}

	/**
	 * Obter Cei
	 * 
	 */
	public String getEa012cei() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012cei;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012cei(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012cei, valor)) {
			informeAlteracao(69);
		}

		ea012cei = valor;
	}

	/**
	 * Obter Ie
	 * 
	 */
	public String getEa012ie() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012ie;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012ie(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012ie, valor)) {
			informeAlteracao(70);
		}

		ea012ie = valor;
	}

	/**
	 * Obter Im
	 * 
	 */
	public String getEa012im() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012im;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012im(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012im, valor)) {
			informeAlteracao(71);
		}

		ea012im = valor;
	}

	/**
	 * Obter Suframa
	 * 
	 */
	public String getEa012suframa() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012suframa;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012suframa(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012suframa, valor)) {
			informeAlteracao(72);
		}

		ea012suframa = valor;
	}

	/**
	 * Obter Ean
	 * 
	 */
	public String getEa012ean() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012ean;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012ean(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012ean, valor)) {
			informeAlteracao(73);
		}

		ea012ean = valor;
	}

	/**
	 * Obter Gia28
	 * 
	 */
	public String getEa012gia28() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012gia28;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012gia28(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012gia28, valor)) {
			informeAlteracao(74);
		}

		ea012gia28 = valor;
	}

	/**
	 * Obter Aa60
	 * 
	 */
	public Aa60 getAa60() {
		if (isLazy()) {
			loadLazy();
		}

		return aa60;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setAa60(Aa60Base valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(aa60, valor)) {
			informeAlteracao(75);
		}

		// Stored in column ea012ufemb at position 74, reported as 75. join 19 maps it to aa60id.
		aa60 = (Aa60) valor;
	}

	/**
	 * Obter Localemb
	 * 
	 */
	public String getEa012localemb() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012localemb;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012localemb(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012localemb, valor)) {
			informeAlteracao(76);
		}

		ea012localemb = valor;
	}

	/**
	 * Obter Aquatipo
	 * 
	 */
	public Integer getEa012aquatipo() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012aquatipo;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012aquatipo(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012aquatipo, valor)) {
			informeAlteracao(77);
		}

		ea012aquatipo = valor;
	}

	/**
	 * Obter Aquaident
	 * 
	 */
	public String getEa012aquaident() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012aquaident;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012aquaident(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012aquaident, valor)) {
			informeAlteracao(78);
		}

		ea012aquaident = valor;
	}

	/**
	 * Obter Aquanav
	 * 
	 */
	public Integer getEa012aquanav() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012aquanav;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012aquanav(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012aquanav, valor)) {
			informeAlteracao(79);
		}

		ea012aquanav = valor;
	}

	/**
	 * Obter Aquaviagem
	 * 
	 */
	public Integer getEa012aquaviagem() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012aquaviagem;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012aquaviagem(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012aquaviagem, valor)) {
			informeAlteracao(80);
		}

		ea012aquaviagem = valor;
	}

	/**
	 * Obter Aereoident
	 * 
	 */
	public String getEa012aereoident() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012aereoident;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012aereoident(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012aereoident, valor)) {
			informeAlteracao(81);
		}

		ea012aereoident = valor;
	}

	/**
	 * Obter Aereovoo
	 * 
	 */
	public Integer getEa012aereovoo() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012aereovoo;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012aereovoo(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012aereovoo, valor)) {
			informeAlteracao(82);
		}

		ea012aereovoo = valor;
	}

	/**
	 * Obter Aereotar
	 * 
	 */
	public Integer getEa012aereotar() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012aereotar;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012aereotar(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012aereotar, valor)) {
			informeAlteracao(83);
		}

		ea012aereotar = valor;
	}

	/**
	 * Obter Tpassinante
	 * 
	 */
	public Integer getEa012tpassinante() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012tpassinante;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012tpassinante(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012tpassinante, valor)) {
			informeAlteracao(84);
		}

		ea012tpassinante = valor;
	}

	/**
	 * Obter Database
	 * 
	 */
	public Date getEa012database() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012database;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012database(Date valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012database, valor)) {
			informeAlteracao(85);
		}

		// Position 84, reported as 85.
		ea012database = valor;
	}

	/**
	 * Obter Datacambio
	 * 
	 */
	public Date getEa012datacambio() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012datacambio;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012datacambio(Date valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012datacambio, valor)) {
			informeAlteracao(86);
		}

		ea012datacambio = valor;
	}

	/**
	 * Obter Obscontnfe0
	 * 
	 */
	public String getEa012obscontnfe0() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012obscontnfe0;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012obscontnfe0(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012obscontnfe0, valor)) {
			informeAlteracao(87);
		}

		ea012obscontnfe0 = valor;
	}

	/**
	 * Obter Obscontnfe1
	 * 
	 */
	public String getEa012obscontnfe1() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012obscontnfe1;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012obscontnfe1(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012obscontnfe1, valor)) {
			informeAlteracao(88);
		}

		ea012obscontnfe1 = valor;
	}

	/**
	 * Obter Obscontnfe2
	 * 
	 */
	public String getEa012obscontnfe2() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012obscontnfe2;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012obscontnfe2(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012obscontnfe2, valor)) {
			informeAlteracao(89);
		}

		ea012obscontnfe2 = valor;
	}

	/**
	 * Obter Niautnfe0
	 * 
	 */
	public String getEa012niautnfe0() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012niautnfe0;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012niautnfe0(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012niautnfe0, valor)) {
			informeAlteracao(90);
		}

		ea012niautnfe0 = valor;
	}

	/**
	 * Obter Niautnfe1
	 * 
	 */
	public String getEa012niautnfe1() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012niautnfe1;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012niautnfe1(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012niautnfe1, valor)) {
			informeAlteracao(91);
		}

		ea012niautnfe1 = valor;
	}

	/**
	 * Obter Niautnfe2
	 * 
	 */
	public String getEa012niautnfe2() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012niautnfe2;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012niautnfe2(String valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012niautnfe2, valor)) {
			informeAlteracao(92);
		}

		ea012niautnfe2 = valor;
	}

	/**
	 * Obter Reinf
	 * 
	 */
	public Integer getEa012reinf() {
		if (isLazy()) {
			loadLazy();
		}

		return ea012reinf;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa012reinf(Integer valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(ea012reinf, valor)) {
			informeAlteracao(93);
		}

		// Highest change index, 93, because reinf sits at position 92.
		ea012reinf = valor;
	}

	/**
	 * Obter Ea0121s
	 * 
	 */
	public Set<Ea0121> getEa0121s() {
		// Loads the owner's own columns first, since loadLazy would otherwise replace the set
		// fetched below.
		if (isLazy()) {
			loadLazy();
		}

		// Lazy Load
		if (ea0121s instanceof EmptySet) {
			// Still the EmptySet marker, so the DAO fetches all Ea0121 rows whose ea0121doc column
			// points at this entity. The result is kept, so later calls return it without querying
			// again.
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			ea0121s = dao.getSetLazy(this, "ea0121doc", Ea0121.class);
		}

		return ea0121s;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa0121s(Set<Ea0121> valor) {
		// Replaces the set as given, with no lazy load and no change report. Passing an EmptySet
		// makes the next getter call query again.
		ea0121s = valor;
	}

	/**
	 * Adiciona
	 * 
	 */
	public void addToEa0121s(Ea0121 objeto) {
		// A null child is ignored silently.
		if (objeto == null) {
			return;
		}
		// The owner is loaded before the set is touched, because ormDuplicarLazy copies the child
		// sets and would discard a set built here first.
		if (isLazy()) loadLazy();

		// A null set, for example after setEa0121s(null), is replaced by an empty PersistSet for
		// Ea0121.
		if (ea0121s == null) {
			ea0121s = new PersistSet(Ea0121.class);
		}

		// Lazy Load
		if (ea0121s instanceof EmptySet) {
			// While the inherited inLoadLazy flag is set, no query is made and a fresh PersistSet
			// is started instead. Otherwise the stored children are fetched first, so the new
			// child joins them rather than replacing them.
			if (inLoadLazy) {
				ea0121s = new PersistSet(Ea0121.class);
			} else {
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				ea0121s = dao.getSetLazy(this, "ea0121doc", Ea0121.class);
			}
		}

		// The child is linked to this owner before it is added, so every element of the set refers
		// back to this entity.
		objeto.setEa012(this);

		// The set decides whether an equal child is already present; the add result is not
		// checked.
		ea0121s.add(objeto);
	}

	/**
	 * Obter Ea0122s
	 * 
	 */
	public Set<Ea0122> getEa0122s() {
		// Same fetch-once pattern as getEa0121s, keyed on column ea0122doc.
		if (isLazy()) {
			loadLazy();
		}

		// Lazy Load
		if (ea0122s instanceof EmptySet) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			ea0122s = dao.getSetLazy(this, "ea0122doc", Ea0122.class);
		}

		return ea0122s;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa0122s(Set<Ea0122> valor) {
		ea0122s = valor;
	}

	/**
	 * Adiciona
	 * 
	 */
	public void addToEa0122s(Ea0122 objeto) {
		if (objeto == null) {
			return;
		}
		if (isLazy()) loadLazy();

		if (ea0122s == null) {
			ea0122s = new PersistSet(Ea0122.class);
		}

		// Lazy Load
		if (ea0122s instanceof EmptySet) {
			if (inLoadLazy) {
				// As in addToEa0121s, inLoadLazy avoids a query and starts the Ea0122 set empty.
				ea0122s = new PersistSet(Ea0122.class);
			} else {
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				ea0122s = dao.getSetLazy(this, "ea0122doc", Ea0122.class);
			}
		}

		objeto.setEa012(this);

		ea0122s.add(objeto);
	}

	/**
	 * Obter Ea0123s
	 * 
	 */
	public Set<Ea0123> getEa0123s() {
		if (isLazy()) {
			loadLazy();
		}

		// Lazy Load
		if (ea0123s instanceof EmptySet) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			ea0123s = dao.getSetLazy(this, "ea0123doc", Ea0123.class);
		}

		return ea0123s;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa0123s(Set<Ea0123> valor) {
		ea0123s = valor;
	}

	/**
	 * Adiciona
	 * 
	 */
	public void addToEa0123s(Ea0123 objeto) {
		if (objeto == null) {
			return;
		}
		if (isLazy()) loadLazy();

		if (ea0123s == null) {
			ea0123s = new PersistSet(Ea0123.class);
		}

		// Lazy Load
		if (ea0123s instanceof EmptySet) {
			if (inLoadLazy) {
				ea0123s = new PersistSet(Ea0123.class);
			} else {
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				ea0123s = dao.getSetLazy(this, "ea0123doc", Ea0123.class);
			}
		}

		objeto.setEa012(this);

		ea0123s.add(objeto);
	}

	/**
	 * Obter Ea0125s
	 * 
	 */
	public Set<Ea0125> getEa0125s() {
		if (isLazy()) {
			loadLazy();
		}

		// Lazy Load
		if (ea0125s instanceof EmptySet) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// Fetches Ea0125 rows keyed on ea0125doc. This set is declared, joined and cascaded
			// before the Ea0124 set.
			ea0125s = dao.getSetLazy(this, "ea0125doc", Ea0125.class);
		}

		return ea0125s;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa0125s(Set<Ea0125> valor) {
		ea0125s = valor;
	}

	/**
	 * Adiciona
	 * 
	 */
	public void addToEa0125s(Ea0125 objeto) {
		if (objeto == null) {
			return;
		}
		if (isLazy()) loadLazy();

		if (ea0125s == null) {
			ea0125s = new PersistSet(Ea0125.class);
		}

		// Lazy Load
		if (ea0125s instanceof EmptySet) {
			if (inLoadLazy) {
				ea0125s = new PersistSet(Ea0125.class);
			} else {
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				ea0125s = dao.getSetLazy(this, "ea0125doc", Ea0125.class);
			}
		}

		objeto.setEa012(this);

		ea0125s.add(objeto);
	}

	/**
	 * Obter Ea0124s
	 * 
	 */
	public Set<Ea0124> getEa0124s() {
		if (isLazy()) {
			loadLazy();
		}

		// Lazy Load
		if (ea0124s instanceof EmptySet) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// Keyed on ea0124doc. The DAO call is identical apart from the column and class.
			ea0124s = dao.getSetLazy(this, "ea0124doc", Ea0124.class);
		}

		return ea0124s;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa0124s(Set<Ea0124> valor) {
		ea0124s = valor;
	}

	/**
	 * Adiciona
	 * 
	 */
	public void addToEa0124s(Ea0124 objeto) {
		if (objeto == null) {
			return;
		}
		if (isLazy()) loadLazy();

		if (ea0124s == null) {
			ea0124s = new PersistSet(Ea0124.class);
		}

		// Lazy Load
		if (ea0124s instanceof EmptySet) {
			if (inLoadLazy) {
				ea0124s = new PersistSet(Ea0124.class);
			} else {
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				ea0124s = dao.getSetLazy(this, "ea0124doc", Ea0124.class);
			}
		}

		objeto.setEa012(this);

		ea0124s.add(objeto);
	}

	/**
	 * Obter Ea0127s
	 * 
	 */
	public Set<Ea0127> getEa0127s() {
		if (isLazy()) {
			loadLazy();
		}

		// Lazy Load
		if (ea0127s instanceof EmptySet) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// Keyed on ea0127doc.
			ea0127s = dao.getSetLazy(this, "ea0127doc", Ea0127.class);
		}

		return ea0127s;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa0127s(Set<Ea0127> valor) {
		ea0127s = valor;
	}

	/**
	 * Adiciona
	 * 
	 */
	public void addToEa0127s(Ea0127 objeto) {
		if (objeto == null) {
			return;
		}
		if (isLazy()) loadLazy();

		if (ea0127s == null) {
			ea0127s = new PersistSet(Ea0127.class);
		}

		// Lazy Load
		if (ea0127s instanceof EmptySet) {
			if (inLoadLazy) {
				ea0127s = new PersistSet(Ea0127.class);
			} else {
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				ea0127s = dao.getSetLazy(this, "ea0127doc", Ea0127.class);
			}
		}

		objeto.setEa012(this);

		ea0127s.add(objeto);
	}

	/**
	 * Obter Ea0128s
	 * 
	 */
	public Set<Ea0128> getEa0128s() {
		if (isLazy()) {
			loadLazy();
		}

		// Lazy Load
		if (ea0128s instanceof EmptySet) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// Keyed on ea0128doc.
			ea0128s = dao.getSetLazy(this, "ea0128doc", Ea0128.class);
		}

		return ea0128s;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa0128s(Set<Ea0128> valor) {
		ea0128s = valor;
	}

	/**
	 * Adiciona
	 * 
	 */
	public void addToEa0128s(Ea0128 objeto) {
		if (objeto == null) {
			return;
		}
		if (isLazy()) loadLazy();

		if (ea0128s == null) {
			ea0128s = new PersistSet(Ea0128.class);
		}

		// Lazy Load
		if (ea0128s instanceof EmptySet) {
			if (inLoadLazy) {
				ea0128s = new PersistSet(Ea0128.class);
			} else {
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				ea0128s = dao.getSetLazy(this, "ea0128doc", Ea0128.class);
			}
		}

		objeto.setEa012(this);

		ea0128s.add(objeto);
	}

	/**
	 * Obter Ea0129s
	 * 
	 */
	public Set<Ea0129> getEa0129s() {
		if (isLazy()) {
			loadLazy();
		}

		// Lazy Load
		if (ea0129s instanceof EmptySet) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// Keyed on ea0129doc, the last of the eight child collections.
			ea0129s = dao.getSetLazy(this, "ea0129doc", Ea0129.class);
		}

		return ea0129s;
	}

	/**
	 * Atribui valor
	 * 
	 */
	public void setEa0129s(Set<Ea0129> valor) {
		ea0129s = valor;
	}

	/**
	 * Adiciona
	 * 
	 */
	public void addToEa0129s(Ea0129 objeto) {
		if (objeto == null) {
			return;
		}
		if (isLazy()) loadLazy();

		if (ea0129s == null) {
			ea0129s = new PersistSet(Ea0129.class);
		}

		// Lazy Load
		if (ea0129s instanceof EmptySet) {
			if (inLoadLazy) {
				ea0129s = new PersistSet(Ea0129.class);
			} else {
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				ea0129s = dao.getSetLazy(this, "ea0129doc", Ea0129.class);
			}
		}

		// The back-link uses the same setEa012 call as the other seven addTo methods, so every
		// child type must offer it.
		objeto.setEa012(this);

		ea0129s.add(objeto);
	}

	/**
	 * ORM
	 * 
	 */
	@Override
	public void ormQueryCreate(IResultSetControl result, int index) throws Exception {
		// Reads one row from the result, starting at column index; offsets 0 to 92 must match the
		// positions in propriedades. With index 5, ea012id comes from column 5, ea012reinf from 97
		// and the first custom field from 98. Fields are assigned directly, so no change is
		// reported and the lazy flag is not consulted. The child sets are left as they are.
		ea012id = result.getLong(index + 0);

		ea012versao = result.getInteger(index + 1);

		// The reference at position 2 is wrapped in a lazy Ea01 stub unconditionally.
		ea01 = new Ea01(result.getLong(index + 2), true);

		ea012cendereco = result.getString(index + 3);

		ea012ccomplem = result.getString(index + 4);

		ea012cnumero = result.getString(index + 5);

		ea012cbairro = result.getString(index + 6);

		// Nullable reference: a null id leaves the field null. Otherwise a stub created with lazy
		// set to true holds just the id and loads its own row on first access.
		aa601ByEa012cmunicipio = result.getLong(index + 7) == null ? null
				: new Aa601(result.getLong(index + 7), true);

		ea012ccp = result.getInteger(index + 8);

		aa62ByEa012ccep = result.getLong(index + 9) == null ? null
				: new Aa62(result.getLong(index + 9), true);

		ab80ByEa012despacho = result.getLong(index + 10) == null ? null
				: new Ab80(result.getLong(index + 10), true);

		aa85ByEa012veiculo1 = result.getLong(index + 11) == null ? null
				: new Aa85(result.getLong(index + 11), true);

		aa85ByEa012veiculo2 = result.getLong(index + 12) == null ? null
				: new Aa85(result.getLong(index + 12), true);

		aa85ByEa012veiculo3 = result.getLong(index + 13) == null ? null
				: new Aa85(result.getLong(index + 13), true);

		ab80ByEa012redespacho = result.getLong(index + 14) == null ? null
				: new Ab80(result.getLong(index + 14), true);

		ea012dtdespacho = result.getDate(index + 15);

		ea012obsdespacho = result.getString(index + 16);

		ea012despfrete = result.getInteger(index + 17);

		ea012despfretered = result.getInteger(index + 18);

		ea012motorista = result.getString(index + 19);

		ea012cpfmotorista = result.getString(index + 20);

		ea012codaut = result.getString(index + 21);

		ea012passe = result.getString(index + 22);

		// Position 23 is read as a Decimal, matching the field type rather than a double.
		ea012temp = result.getDecimal(index + 23);

		ea012modfrete = result.getInteger(index + 24);

		ab80ByEa012eent = result.getLong(index + 25) == null ? null
				: new Ab80(result.getLong(index + 25), true);

		ea012eendereco = result.getString(index + 26);

		ea012ecomplem = result.getString(index + 27);

		ea012enumero = result.getString(index + 28);

		ea012ebairro = result.getString(index + 29);

		aa601ByEa012emunicipio = result.getLong(index + 30) == null ? null
				: new Aa601(result.getLong(index + 30), true);

		aa64ByEa012eregiao = result.getLong(index + 31) == null ? null
				: new Aa64(result.getLong(index + 31), true);

		ea012ecp = result.getInteger(index + 32);

		aa62ByEa012ecep = result.getLong(index + 33) == null ? null
				: new Aa62(result.getLong(index + 33), true);

		ea012eti = result.getInteger(index + 34);

		ea012eni = result.getString(index + 35);

		ea012eie = result.getString(index + 36);

		ab80ByEa012sent = result.getLong(index + 37) == null ? null
				: new Ab80(result.getLong(index + 37), true);

		ea012sendereco = result.getString(index + 38);

		ea012scomplem = result.getString(index + 39);

		ea012snumero = result.getString(index + 40);

		ea012sbairro = result.getString(index + 41);

		aa601ByEa012smunicipio = result.getLong(index + 42) == null ? null
				: new Aa601(result.getLong(index + 42), true);

		aa62ByEa012scep = result.getLong(index + 43) == null ? null
				: new Aa62(result.getLong(index + 43), true);

		ea012sti = result.getInteger(index + 44);

		ea012sni = result.getString(index + 45);

		ea012sie = result.getString(index + 46);

		ea012codigo = result.getString(index + 47);

		ea012nome = result.getString(index + 48);

		// Column ea012pais, at position 49, fills aa66.
		aa66 = result.getLong(index + 49) == null ? null
				: new Aa66(result.getLong(index + 49), true);

		aa64ByEa012regiao = result.getLong(index + 50) == null ? null
				: new Aa64(result.getLong(index + 50), true);

		aa62ByEa012cep = result.getLong(index + 51) == null ? null
				: new Aa62(result.getLong(index + 51), true);

		ea012endereco = result.getString(index + 52);

		ea012complem = result.getString(index + 53);

		ea012numero = result.getString(index + 54);

		ea012bairro = result.getString(index + 55);

		aa601ByEa012municipio = result.getLong(index + 56) == null ? null
				: new Aa601(result.getLong(index + 56), true);

		ea012codgia = result.getString(index + 57);

		ea012contribicms = result.getInteger(index + 58);

		ea012consfinal = result.getInteger(index + 59);

		ea012presenca = result.getInteger(index + 60);

		ea012ddd = result.getString(index + 61);

		ea012fone = result.getString(index + 62);

		ea012email = result.getString(index + 63);

		ea012cp = result.getInteger(index + 64);

		ea012rg = result.getString(index + 65);

		ea012ti = result.getInteger(index + 66);

		ea012ni = result.getString(index + 67);

		ea012cei = result.getString(index + 68);

		ea012ie = result.getString(index + 69);

		ea012im = result.getString(index + 70);

		ea012suframa = result.getString(index + 71);

		ea012ean = result.getString(index + 72);

		ea012gia28 = result.getString(index + 73);

		// Column ea012ufemb, at position 74, fills aa60.
		aa60 = result.getLong(index + 74) == null ? null
				: new Aa60(result.getLong(index + 74), true);

		ea012localemb = result.getString(index + 75);

		ea012aquatipo = result.getInteger(index + 76);

		ea012aquaident = result.getString(index + 77);

		ea012aquanav = result.getInteger(index + 78);

		ea012aquaviagem = result.getInteger(index + 79);

		ea012aereoident = result.getString(index + 80);

		ea012aereovoo = result.getInteger(index + 81);

		ea012aereotar = result.getInteger(index + 82);

		ea012tpassinante = result.getInteger(index + 83);

		ea012database = result.getDate(index + 84);

		ea012datacambio = result.getDate(index + 85);

		ea012obscontnfe0 = result.getString(index + 86);

		ea012obscontnfe1 = result.getString(index + 87);

		ea012obscontnfe2 = result.getString(index + 88);

		ea012niautnfe0 = result.getString(index + 89);

		ea012niautnfe1 = result.getString(index + 90);

		ea012niautnfe2 = result.getString(index + 91);

		// Last base column; anything after index + 92 belongs to custom fields.
		ea012reinf = result.getInteger(index + 92);

		// Trato campos customizados
		PropriedadeCustom[] props = super.getCustomFields(getClass());

		// When the class has custom fields, each one is read untyped from index + 93 + i, in
		// getCustomFields order. With two custom fields and index 0, they come from columns 93 and
		// 94.
		if (props != null) {
			for (int i = 0; i < props.length; i++) {
				setCustomFieldValue(props[i].getNome(), result.getObject(index + 93 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Load Lazy
	 * 
	 */
	private void loadLazy() {
		// Replaces this stub's contents with the stored row. The DAO fetches an instance of the
		// same runtime class by getValorId, ormDuplicarLazy copies every field across, and only
		// then is isLazy cleared. Any failure, including the not-found exception thrown below, is
		// caught and wrapped in a MultitecRuntimeException with a generic message, so the
		// not-found message survives only as the cause.
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec obj = dao.getInstancia(this.getClass(), this.getValorId());

			// A missing row is an error rather than an empty entity, because a stub is only built
			// for an id expected to exist.
			if (obj == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "
						+ this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}

			this.ormDuplicarLazy(obj);

			// Cleared only after a successful copy. If anything above throws, the entity stays
			// lazy and the next accessor retries the load.
			isLazy = false;
		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}

	/**
	 * lazyDuplica
	 * 
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec objOrigem) {
		// Copies from the freshly loaded Ea012 by direct field access, not through getters, so it
		// cannot recurse into loadLazy. References, dates and child sets become shared with the
		// source object; they are not cloned.
		Ea012 obj = (Ea012) objOrigem;

		ea012id = obj.ea012id;

		ea012versao = obj.ea012versao;

		ea01 = obj.ea01;

		ea012cendereco = obj.ea012cendereco;

		ea012ccomplem = obj.ea012ccomplem;

		ea012cnumero = obj.ea012cnumero;

		ea012cbairro = obj.ea012cbairro;

		aa601ByEa012cmunicipio = obj.aa601ByEa012cmunicipio;

		ea012ccp = obj.ea012ccp;

		aa62ByEa012ccep = obj.aa62ByEa012ccep;

		ab80ByEa012despacho = obj.ab80ByEa012despacho;

		aa85ByEa012veiculo1 = obj.aa85ByEa012veiculo1;

		aa85ByEa012veiculo2 = obj.aa85ByEa012veiculo2;

		aa85ByEa012veiculo3 = obj.aa85ByEa012veiculo3;

		ab80ByEa012redespacho = obj.ab80ByEa012redespacho;

		ea012dtdespacho = obj.ea012dtdespacho;

		ea012obsdespacho = obj.ea012obsdespacho;

		ea012despfrete = obj.ea012despfrete;

		ea012despfretered = obj.ea012despfretered;

		ea012motorista = obj.ea012motorista;

		ea012cpfmotorista = obj.ea012cpfmotorista;

		ea012codaut = obj.ea012codaut;

		ea012passe = obj.ea012passe;

		ea012temp = obj.ea012temp;

		ea012modfrete = obj.ea012modfrete;

		ab80ByEa012eent = obj.ab80ByEa012eent;

		ea012eendereco = obj.ea012eendereco;

		ea012ecomplem = obj.ea012ecomplem;

		ea012enumero = obj.ea012enumero;

		ea012ebairro = obj.ea012ebairro;

		aa601ByEa012emunicipio = obj.aa601ByEa012emunicipio;

		aa64ByEa012eregiao = obj.aa64ByEa012eregiao;

		ea012ecp = obj.ea012ecp;

		aa62ByEa012ecep = obj.aa62ByEa012ecep;

		ea012eti = obj.ea012eti;

		ea012eni = obj.ea012eni;

		ea012eie = obj.ea012eie;

		ab80ByEa012sent = obj.ab80ByEa012sent;

		ea012sendereco = obj.ea012sendereco;

		ea012scomplem = obj.ea012scomplem;

		ea012snumero = obj.ea012snumero;

		ea012sbairro = obj.ea012sbairro;

		aa601ByEa012smunicipio = obj.aa601ByEa012smunicipio;

		aa62ByEa012scep = obj.aa62ByEa012scep;

		ea012sti = obj.ea012sti;

		ea012sni = obj.ea012sni;

		ea012sie = obj.ea012sie;

		ea012codigo = obj.ea012codigo;

		ea012nome = obj.ea012nome;

		aa66 = obj.aa66;

		aa64ByEa012regiao = obj.aa64ByEa012regiao;

		aa62ByEa012cep = obj.aa62ByEa012cep;

		ea012endereco = obj.ea012endereco;

		ea012complem = obj.ea012complem;

		ea012numero = obj.ea012numero;

		ea012bairro = obj.ea012bairro;

		aa601ByEa012municipio = obj.aa601ByEa012municipio;

		ea012codgia = obj.ea012codgia;

		ea012contribicms = obj.ea012contribicms;

		ea012consfinal = obj.ea012consfinal;

		ea012presenca = obj.ea012presenca;

		ea012ddd = obj.ea012ddd;

		ea012fone = obj.ea012fone;

		ea012email = obj.ea012email;

		ea012cp = obj.ea012cp;

		ea012rg = obj.ea012rg;

		ea012ti = obj.ea012ti;

		ea012ni = obj.ea012ni;

		ea012cei = obj.ea012cei;

		ea012ie = obj.ea012ie;

		ea012im = obj.ea012im;

		ea012suframa = obj.ea012suframa;

		ea012ean = obj.ea012ean;

		ea012gia28 = obj.ea012gia28;

		aa60 = obj.aa60;

		ea012localemb = obj.ea012localemb;

		ea012aquatipo = obj.ea012aquatipo;

		ea012aquaident = obj.ea012aquaident;

		ea012aquanav = obj.ea012aquanav;

		ea012aquaviagem = obj.ea012aquaviagem;

		ea012aereoident = obj.ea012aereoident;

		ea012aereovoo = obj.ea012aereovoo;

		ea012aereotar = obj.ea012aereotar;

		ea012tpassinante = obj.ea012tpassinante;

		ea012database = obj.ea012database;

		ea012datacambio = obj.ea012datacambio;

		ea012obscontnfe0 = obj.ea012obscontnfe0;

		ea012obscontnfe1 = obj.ea012obscontnfe1;

		ea012obscontnfe2 = obj.ea012obscontnfe2;

		ea012niautnfe0 = obj.ea012niautnfe0;

		ea012niautnfe1 = obj.ea012niautnfe1;

		ea012niautnfe2 = obj.ea012niautnfe2;

		ea012reinf = obj.ea012reinf;

		// Child sets are taken over as they stand in the loaded object, replacing any EmptySet
		// marker or set held before the load.
		ea0121s = obj.ea0121s;

		ea0122s = obj.ea0122s;

		ea0123s = obj.ea0123s;

		ea0125s = obj.ea0125s;

		ea0124s = obj.ea0124s;

		ea0127s = obj.ea0127s;

		ea0128s = obj.ea0128s;

		ea0129s = obj.ea0129s;

		// Trato campos customizados
		PropriedadeCustom[] props = super.getCustomFields(getClass());

		// Custom field values are copied by name, in the same order getCustomFields lists them.
		if (props != null) {
			for (int i = 0; i < props.length; i++) {
				setCustomFieldValue(props[i].getNome(), obj.getCustomFieldValue(props[i].getNome()), false);
			}
		}
	}

	/**
	 * getValores
	 * 
	 */
	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so the array has room for the 93 base values plus any
		// custom fields. Values are read through the getters, which run loadLazy on a stub.
		// References are reduced to their ids, and dates to java.sql.Date.
		Object[] valores = new Object[ormGetPropriedades().length];

		valores[0] = this.getEa012id();

		valores[1] = this.getEa012versao();

		// Only the referenced row's getValorId goes into the BIGINT column; a null reference
		// writes null.
		valores[2] = this.getEa01() == null ? null : this.getEa01().getValorId();

		valores[3] = this.getEa012cendereco();

		valores[4] = this.getEa012ccomplem();

		valores[5] = this.getEa012cnumero();

		valores[6] = this.getEa012cbairro();

		valores[7] = this.getAa601ByEa012cmunicipio() == null ? null
				: this.getAa601ByEa012cmunicipio().getValorId();

		valores[8] = this.getEa012ccp();

		valores[9] = this.getAa62ByEa012ccep() == null ? null : this.getAa62ByEa012ccep().getValorId();

		valores[10] = this.getAb80ByEa012despacho() == null ? null : this.getAb80ByEa012despacho().getValorId();

		valores[11] = this.getAa85ByEa012veiculo1() == null ? null : this.getAa85ByEa012veiculo1().getValorId();

		valores[12] = this.getAa85ByEa012veiculo2() == null ? null : this.getAa85ByEa012veiculo2().getValorId();

		valores[13] = this.getAa85ByEa012veiculo3() == null ? null : this.getAa85ByEa012veiculo3().getValorId();

		valores[14] = this.getAb80ByEa012redespacho() == null ? null
				: this.getAb80ByEa012redespacho().getValorId();

		// A new java.sql.Date carrying the same millisecond value is written, so the DATE column
		// receives a JDBC date type; null stays null.
		valores[15] = this.getEa012dtdespacho() == null ? null
				: new java.sql.Date(this.getEa012dtdespacho().getTime());

		valores[16] = this.getEa012obsdespacho();

		valores[17] = this.getEa012despfrete();

		valores[18] = this.getEa012despfretered();

		valores[19] = this.getEa012motorista();

		valores[20] = this.getEa012cpfmotorista();

		valores[21] = this.getEa012codaut();

		valores[22] = this.getEa012passe();

		// The Decimal object is passed through without conversion.
		valores[23] = this.getEa012temp();

		valores[24] = this.getEa012modfrete();

		valores[25] = this.getAb80ByEa012eent() == null ? null : this.getAb80ByEa012eent().getValorId();

		valores[26] = this.getEa012eendereco();

		valores[27] = this.getEa012ecomplem();

		valores[28] = this.getEa012enumero();

		valores[29] = this.getEa012ebairro();

		valores[30] = this.getAa601ByEa012emunicipio() == null ? null
				: this.getAa601ByEa012emunicipio().getValorId();

		valores[31] = this.getAa64ByEa012eregiao() == null ? null
				: this.getAa64ByEa012eregiao().getValorId();

		valores[32] = this.getEa012ecp();

		valores[33] = this.getAa62ByEa012ecep() == null ? null : this.getAa62ByEa012ecep().getValorId();

		valores[34] = this.getEa012eti();

		valores[35] = this.getEa012eni();

		valores[36] = this.getEa012eie();

		valores[37] = this.getAb80ByEa012sent() == null ? null : this.getAb80ByEa012sent().getValorId();

		valores[38] = this.getEa012sendereco();

		valores[39] = this.getEa012scomplem();

		valores[40] = this.getEa012snumero();

		valores[41] = this.getEa012sbairro();

		valores[42] = this.getAa601ByEa012smunicipio() == null ? null
				: this.getAa601ByEa012smunicipio().getValorId();

		valores[43] = this.getAa62ByEa012scep() == null ? null : this.getAa62ByEa012scep().getValorId();

		valores[44] = this.getEa012sti();

		valores[45] = this.getEa012sni();

		valores[46] = this.getEa012sie();

		valores[47] = this.getEa012codigo();

		valores[48] = this.getEa012nome();

		valores[49] = this.getAa66() == null ? null : this.getAa66().getValorId();

		valores[50] = this.getAa64ByEa012regiao() == null ? null : this.getAa64ByEa012regiao().getValorId();

		valores[51] = this.getAa62ByEa012cep() == null ? null : this.getAa62ByEa012cep().getValorId();

		valores[52] = this.getEa012endereco();

		valores[53] = this.getEa012complem();

		valores[54] = this.getEa012numero();

		valores[55] = this.getEa012bairro();

		valores[56] = this.getAa601ByEa012municipio() == null ? null
				: this.getAa601ByEa012municipio().getValorId();

		valores[57] = this.getEa012codgia();

		valores[58] = this.getEa012contribicms();

		valores[59] = this.getEa012consfinal();

		valores[60] = this.getEa012presenca();

		valores[61] = this.getEa012ddd();

		valores[62] = this.getEa012fone();

		valores[63] = this.getEa012email();

		valores[64] = this.getEa012cp();

		valores[65] = this.getEa012rg();

		valores[66] = this.getEa012ti();

		valores[67] = this.getEa012ni();

		valores[68] = this.getEa012cei();

		valores[69] = this.getEa012ie();

		valores[70] = this.getEa012im();

		valores[71] = this.getEa012suframa();

		valores[72] = this.getEa012ean();

		valores[73] = this.getEa012gia28();

		valores[74] = this.getAa60() == null ? null : this.getAa60().getValorId();

		valores[75] = this.getEa012localemb();

		valores[76] = this.getEa012aquatipo();

		valores[77] = this.getEa012aquaident();

		valores[78] = this.getEa012aquanav();

		valores[79] = this.getEa012aquaviagem();

		valores[80] = this.getEa012aereoident();

		valores[81] = this.getEa012aereovoo();

		valores[82] = this.getEa012aereotar();

		valores[83] = this.getEa012tpassinante();

		valores[84] = this.getEa012database() == null ? null
				: new java.sql.Date(this.getEa012database().getTime());

		valores[85] = this.getEa012datacambio() == null ? null
				: new java.sql.Date(this.getEa012datacambio().getTime());

		valores[86] = this.getEa012obscontnfe0();

		valores[87] = this.getEa012obscontnfe1();

		valores[88] = this.getEa012obscontnfe2();

		valores[89] = this.getEa012niautnfe0();

		valores[90] = this.getEa012niautnfe1();

		valores[91] = this.getEa012niautnfe2();

		valores[92] = this.getEa012reinf();

		// Trato campos customizados
		PropriedadeCustom[] props = super.getCustomFields(getClass());

		if (props != null) {
			for (int i = 0; i < props.length; i++) {
				// Custom values go at 93 + i, the same offsets ormQueryCreate reads from. This
				// only fits because ormGetPropriedades grew the array by the number of custom
				// fields.
				valores[93 + i] = this.getCustomFieldValue(props[i].getNome());
			}
		}

		return valores;
	}

	/**
	 * Obter Campo Id
	 * 
	 */
	@Override
	public String getCampoId() {
		// Primary key column name, equal to the name in propriedades[0].
		return "ea012id";
	}

	/**
	 * Obter valor de Id
	 * 
	 */
	@Override
	public Long getValorId() {
		// Reads the field without loadLazy, which lets loadLazy and the setters' change checks
		// call it on a stub.
		return ea012id;
	}

	/**
	 * Atribui valor Id
	 * 
	 */
	@Override
	public void ormSetValorId(Long valor) {
		// Like setEa012id, assigns the key with no lazy load and no change report.
		ea012id = valor;
	}

	/**
	 * Obter campo versão
	 * 
	 */
	@Override
	public String ormGetCampoVersao() {
		// Must name the column at position 1 of propriedades, whose value ormGetValorVersao
		// returns.
		return "ea012versao";
	}

	/**
	 * Atribui valor da versão
	 * 
	 */
	@Override
	public void ormSetValorVersao(int value) {
		// Goes through setEa012versao, so a stub is loaded first and a row with an id reports
		// change index 2.
		setEa012versao(Integer.valueOf(value));
	}

	/**
	 * Obter valor da versão
	 * 
	 */
	@Override
	public int ormGetValorVersao() {
		// Reads the field directly, without loadLazy, and unboxes it. It relies on the version
		// being non-null, which the constructor's 1 ensures for new entities.
		return ea012versao.intValue();
	}

	/**
	 * Obter propriedades
	 * 
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Trato campos customizados
		PropriedadeCustom[] props = super.getCustomFields(getClass());

		// Without custom fields, the base array itself is returned with its 93 entries. Otherwise
		// criaPropriedadesAgrupadas builds the combined array, whose length ormGetValores relies
		// on.
		return props == null ? propriedades : criaPropriedadesAgrupadas(propriedades);
	}

	/**
	 * Sequence
	 * 
	 */
	@Override
	public String ormGetSequenceName() {
		// Sequence name handed to the framework for this entity's keys.
		return "ea_sequence";
	}

	/**
	 * Tamanho PK
	 * 
	 */
	@Override
	public int ormGetIndexId(int indexPai) {
		// The key is the first column of this entity's block, so its offset equals the parent
		// index; with indexPai 10, the id is at 10.
		return indexPai + 0;
	}

	/**
	 * Cria os relacionamentos
	 * 
	 */
	private List<Relacionamento> criaRelacionamentos() {
		// Builds the 28 join descriptors. Joins 0 to 19 map a foreign-key column of this row
		// (colunaObjeto) to the key of a referenced entity (colunaParametro) and point at the
		// matching setter. Joins 20 to 27 are cascade joins that map this row's ea012id to a
		// child's doc column and point at the addTo method. Methods are found by reflection on the
		// runtime class, and any lookup failure becomes a RuntimeException.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(28);

		try {
			// Join 0
			Relacionamento join0 = new Relacionamento();

			join0 = new Relacionamento();

			// ormGetRelacionamentoByName matches on this join name, ignoring case.
			join0.setJoinName("ea01");

			// A fresh, empty instance tells the framework which entity the join reaches.
			join0.setEntidadeDoParametro(new Ea01());

			join0.setColunaObjeto("ea012doc");

			join0.setColunaParametro("ea01id");

			// The parameter type must be exactly the Base class declared in setEa01, or getMethod
			// throws NoSuchMethodException and the whole list fails to build.
			join0.setMetodo(getClass().getMethod("setEa01",
					new Class[] { sam.vo.srf.base.Ea01Base.class }));

			lista.add(join0);

			// Join 1
			Relacionamento join1 = new Relacionamento();

			join1 = new Relacionamento();

			join1.setJoinName("aa601ByEa012cmunicipio");

			join1.setEntidadeDoParametro(new Aa601());

			join1.setColunaObjeto("ea012cmunicipio");

			join1.setColunaParametro("aa601id");

			join1.setMetodo(getClass().getMethod("setAa601ByEa012cmunicipio",
					new Class[] { sam.vo.cas.base.Aa601Base.class }));

			lista.add(join1);

			// Join 2
			Relacionamento join2 = new Relacionamento();

			join2 = new Relacionamento();

			join2.setJoinName("aa62ByEa012ccep");

			join2.setEntidadeDoParametro(new Aa62());

			join2.setColunaObjeto("ea012ccep");

			join2.setColunaParametro("aa62id");

			join2.setMetodo(getClass().getMethod("setAa62ByEa012ccep",
					new Class[] { sam.vo.cas.base.Aa62Base.class }));

			lista.add(join2);

			// Join 3
			Relacionamento join3 = new Relacionamento();

			join3 = new Relacionamento();

			join3.setJoinName("ab80ByEa012despacho");

			// Joins 3, 7, 8 and 12 all reach Ab80 through different columns, so the join name, not
			// the target type, tells them apart.
			join3.setEntidadeDoParametro(new Ab80());

			join3.setColunaObjeto("ea012despacho");

			join3.setColunaParametro("ab80id");

			join3.setMetodo(getClass().getMethod("setAb80ByEa012despacho",
					new Class[] { sam.vo.cgs.base.Ab80Base.class }));

			lista.add(join3);

			// Join 4
			Relacionamento join4 = new Relacionamento();

			join4 = new Relacionamento();

			join4.setJoinName("aa85ByEa012veiculo1");

			// Joins 4 to 6 reach Aa85 through ea012veiculo1 to 3, one setter each.
			join4.setEntidadeDoParametro(new Aa85());

			join4.setColunaObjeto("ea012veiculo1");

			join4.setColunaParametro("aa85id");

			join4.setMetodo(getClass().getMethod("setAa85ByEa012veiculo1",
					new Class[] { sam.vo.cas.base.Aa85Base.class }));

			lista.add(join4);

			// Join 5
			Relacionamento join5 = new Relacionamento();

			join5 = new Relacionamento();

			join5.setJoinName("aa85ByEa012veiculo2");

			join5.setEntidadeDoParametro(new Aa85());

			join5.setColunaObjeto("ea012veiculo2");

			join5.setColunaParametro("aa85id");

			join5.setMetodo(getClass().getMethod("setAa85ByEa012veiculo2",
					new Class[] { sam.vo.cas.base.Aa85Base.class }));

			lista.add(join5);

			// Join 6
			Relacionamento join6 = new Relacionamento();

			join6 = new Relacionamento();

			join6.setJoinName("aa85ByEa012veiculo3");

			join6.setEntidadeDoParametro(new Aa85());

			join6.setColunaObjeto("ea012veiculo3");

			join6.setColunaParametro("aa85id");

			join6.setMetodo(getClass().getMethod("setAa85ByEa012veiculo3",
					new Class[] { sam.vo.cas.base.Aa85Base.class }));

			lista.add(join6);

			// Join 7
			Relacionamento join7 = new Relacionamento();

			join7 = new Relacionamento();

			join7.setJoinName("ab80ByEa012redespacho");

			join7.setEntidadeDoParametro(new Ab80());

			join7.setColunaObjeto("ea012redespacho");

			join7.setColunaParametro("ab80id");

			join7.setMetodo(getClass().getMethod("setAb80ByEa012redespacho",
					new Class[] { sam.vo.cgs.base.Ab80Base.class }));

			lista.add(join7);

			// Join 8
			Relacionamento join8 = new Relacionamento();

			join8 = new Relacionamento();

			join8.setJoinName("ab80ByEa012eent");

			join8.setEntidadeDoParametro(new Ab80());

			join8.setColunaObjeto("ea012eent");

			join8.setColunaParametro("ab80id");

			join8.setMetodo(getClass().getMethod("setAb80ByEa012eent",
					new Class[] { sam.vo.cgs.base.Ab80Base.class }));

			lista.add(join8);

			// Join 9
			Relacionamento join9 = new Relacionamento();

			join9 = new Relacionamento();

			join9.setJoinName("aa601ByEa012emunicipio");

			join9.setEntidadeDoParametro(new Aa601());

			join9.setColunaObjeto("ea012emunicipio");

			join9.setColunaParametro("aa601id");

			join9.setMetodo(getClass().getMethod("setAa601ByEa012emunicipio",
					new Class[] { sam.vo.cas.base.Aa601Base.class }));

			lista.add(join9);

			// Join 10
			Relacionamento join10 = new Relacionamento();

			join10 = new Relacionamento();

			join10.setJoinName("aa64ByEa012eregiao");

			join10.setEntidadeDoParametro(new Aa64());

			join10.setColunaObjeto("ea012eregiao");

			join10.setColunaParametro("aa64id");

			join10.setMetodo(getClass().getMethod("setAa64ByEa012eregiao",
					new Class[] { sam.vo.cas.base.Aa64Base.class }));

			lista.add(join10);

			// Join 11
			Relacionamento join11 = new Relacionamento();

			join11 = new Relacionamento();

			join11.setJoinName("aa62ByEa012ecep");

			join11.setEntidadeDoParametro(new Aa62());

			join11.setColunaObjeto("ea012ecep");

			join11.setColunaParametro("aa62id");

			join11.setMetodo(getClass().getMethod("setAa62ByEa012ecep",
					new Class[] { sam.vo.cas.base.Aa62Base.class }));

			lista.add(join11);

			// Join 12
			Relacionamento join12 = new Relacionamento();

			join12 = new Relacionamento();

			join12.setJoinName("ab80ByEa012sent");

			join12.setEntidadeDoParametro(new Ab80());

			join12.setColunaObjeto("ea012sent");

			join12.setColunaParametro("ab80id");

			join12.setMetodo(getClass().getMethod("setAb80ByEa012sent",
					new Class[] { sam.vo.cgs.base.Ab80Base.class }));

			lista.add(join12);

			// Join 13
			Relacionamento join13 = new Relacionamento();

			join13 = new Relacionamento();

			join13.setJoinName("aa601ByEa012smunicipio");

			join13.setEntidadeDoParametro(new Aa601());

			join13.setColunaObjeto("ea012smunicipio");

			join13.setColunaParametro("aa601id");

			join13.setMetodo(getClass().getMethod("setAa601ByEa012smunicipio",
					new Class[] { sam.vo.cas.base.Aa601Base.class }));

			lista.add(join13);

			// Join 14
			Relacionamento join14 = new Relacionamento();

			join14 = new Relacionamento();

			join14.setJoinName("aa62ByEa012scep");

			join14.setEntidadeDoParametro(new Aa62());

			join14.setColunaObjeto("ea012scep");

			join14.setColunaParametro("aa62id");

			join14.setMetodo(getClass().getMethod("setAa62ByEa012scep",
					new Class[] { sam.vo.cas.base.Aa62Base.class }));

			lista.add(join14);

			// Join 15
			Relacionamento join15 = new Relacionamento();

			join15 = new Relacionamento();

			join15.setJoinName("aa66");

			join15.setEntidadeDoParametro(new Aa66());

			// aa66 is reached through column ea012pais, so here the join name and the column name
			// differ.
			join15.setColunaObjeto("ea012pais");

			join15.setColunaParametro("aa66id");

			join15.setMetodo(getClass().getMethod("setAa66",
					new Class[] { sam.vo.cas.base.Aa66Base.class }));

			lista.add(join15);

			// Join 16
			Relacionamento join16 = new Relacionamento();

			join16 = new Relacionamento();

			join16.setJoinName("aa64ByEa012regiao");

			join16.setEntidadeDoParametro(new Aa64());

			join16.setColunaObjeto("ea012regiao");

			join16.setColunaParametro("aa64id");

			join16.setMetodo(getClass().getMethod("setAa64ByEa012regiao",
					new Class[] { sam.vo.cas.base.Aa64Base.class }));

			lista.add(join16);

			// Join 17
			Relacionamento join17 = new Relacionamento();

			join17 = new Relacionamento();

			join17.setJoinName("aa62ByEa012cep");

			join17.setEntidadeDoParametro(new Aa62());

			join17.setColunaObjeto("ea012cep");

			join17.setColunaParametro("aa62id");

			join17.setMetodo(getClass().getMethod("setAa62ByEa012cep",
					new Class[] { sam.vo.cas.base.Aa62Base.class }));

			lista.add(join17);

			// Join 18
			Relacionamento join18 = new Relacionamento();

			join18 = new Relacionamento();

			join18.setJoinName("aa601ByEa012municipio");

			join18.setEntidadeDoParametro(new Aa601());

			join18.setColunaObjeto("ea012municipio");

			join18.setColunaParametro("aa601id");

			join18.setMetodo(getClass().getMethod("setAa601ByEa012municipio",
					new Class[] { sam.vo.cas.base.Aa601Base.class }));

			lista.add(join18);

			// Join 19
			Relacionamento join19 = new Relacionamento();

			join19 = new Relacionamento();

			join19.setJoinName("aa60");

			join19.setEntidadeDoParametro(new Aa60());

			// aa60 is reached through column ea012ufemb.
			join19.setColunaObjeto("ea012ufemb");

			join19.setColunaParametro("aa60id");

			join19.setMetodo(getClass().getMethod("setAa60",
					new Class[] { sam.vo.cas.base.Aa60Base.class }));

			lista.add(join19);

			// Join 20
			Relacionamento join20 = new Relacionamento();

			join20 = new Relacionamento();

			join20.setJoinName("ea0121s");

			// The cascade flag is what ormGetRelacionamentosCascade filters on.
			join20.setCascadeJoin(true);

			join20.setEntidadeDoParametro(new Ea0121());

			// Reverse direction: this row's key matches the child's ea0121doc column, the same
			// column getEa0121s queries.
			join20.setColunaObjeto("ea012id");

			join20.setColunaParametro("ea0121doc");

			// The parameter type comes from the child instance's runtime class, Ea0121, which
			// matches addToEa0121s(Ea0121).
			join20.setMetodo(
					getClass().getMethod("addToEa0121s",
							new Class[] { join20.getEntidadeDoParametro().getClass() }));

			lista.add(join20);

			// Join 21
			Relacionamento join21 = new Relacionamento();

			join21 = new Relacionamento();

			join21.setJoinName("ea0122s");

			join21.setCascadeJoin(true);

			join21.setEntidadeDoParametro(new Ea0122());

			join21.setColunaObjeto("ea012id");

			join21.setColunaParametro("ea0122doc");

			join21.setMetodo(
					getClass().getMethod("addToEa0122s",
							new Class[] { join21.getEntidadeDoParametro().getClass() }));

			lista.add(join21);

			// Join 22
			Relacionamento join22 = new Relacionamento();

			join22 = new Relacionamento();

			join22.setJoinName("ea0123s");

			join22.setCascadeJoin(true);

			join22.setEntidadeDoParametro(new Ea0123());

			join22.setColunaObjeto("ea012id");

			join22.setColunaParametro("ea0123doc");

			join22.setMetodo(
					getClass().getMethod("addToEa0123s",
							new Class[] { join22.getEntidadeDoParametro().getClass() }));

			lista.add(join22);

			// Join 23
			Relacionamento join23 = new Relacionamento();

			join23 = new Relacionamento();

			join23.setJoinName("ea0125s");

			join23.setCascadeJoin(true);

			join23.setEntidadeDoParametro(new Ea0125());

			join23.setColunaObjeto("ea012id");

			join23.setColunaParametro("ea0125doc");

			join23.setMetodo(
					getClass().getMethod("addToEa0125s",
							new Class[] { join23.getEntidadeDoParametro().getClass() }));

			lista.add(join23);

			// Join 24
			Relacionamento join24 = new Relacionamento();

			join24 = new Relacionamento();

			join24.setJoinName("ea0124s");

			join24.setCascadeJoin(true);

			join24.setEntidadeDoParametro(new Ea0124());

			join24.setColunaObjeto("ea012id");

			join24.setColunaParametro("ea0124doc");

			join24.setMetodo(
					getClass().getMethod("addToEa0124s",
							new Class[] { join24.getEntidadeDoParametro().getClass() }));

			lista.add(join24);

			// Join 25
			Relacionamento join25 = new Relacionamento();

			join25 = new Relacionamento();

			join25.setJoinName("ea0127s");

			join25.setCascadeJoin(true);

			join25.setEntidadeDoParametro(new Ea0127());

			join25.setColunaObjeto("ea012id");

			join25.setColunaParametro("ea0127doc");

			join25.setMetodo(
					getClass().getMethod("addToEa0127s",
							new Class[] { join25.getEntidadeDoParametro().getClass() }));

			lista.add(join25);

			// Join 26
			Relacionamento join26 = new Relacionamento();

			join26 = new Relacionamento();

			join26.setJoinName("ea0128s");

			join26.setCascadeJoin(true);

			join26.setEntidadeDoParametro(new Ea0128());

			join26.setColunaObjeto("ea012id");

			join26.setColunaParametro("ea0128doc");

			join26.setMetodo(
					getClass().getMethod("addToEa0128s",
							new Class[] { join26.getEntidadeDoParametro().getClass() }));

			lista.add(join26);

			// Join 27
			Relacionamento join27 = new Relacionamento();

			join27 = new Relacionamento();

			join27.setJoinName("ea0129s");

			join27.setCascadeJoin(true);

			join27.setEntidadeDoParametro(new Ea0129());

			join27.setColunaObjeto("ea012id");

			join27.setColunaParametro("ea0129doc");

			join27.setMetodo(
					getClass().getMethod("addToEa0129s",
							new Class[] { join27.getEntidadeDoParametro().getClass() }));

			lista.add(join27);

			// Returned read-only because the list is cached in joins and shared by every caller.
			return Collections.unmodifiableList(lista);
		} catch (Exception ex) {
			// A failed reflective lookup stops the whole build, so no partial list is ever cached.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
	}

	/**
	 * Obter Relacionamentos
	 * 
	 */
	@Override
	public java.util.List<Relacionamento> ormGetAllRelacionamentos() {
		// Built once per instance; later calls return the same unmodifiable list.
		if (joins == null) {
			joins = criaRelacionamentos();
		}

		return joins;
	}

	/**
	 * Obter Registros Join
	 * 
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Collects only child sets that have been fetched or assigned; a set still holding the
		// EmptySet marker was never touched and is left out. For example, after only addToEa0122s,
		// the list holds just ea0122s.
		List lista = new ArrayList();

		if (!(ea0121s instanceof EmptySet)) {
			lista.add(ea0121s);
		}

		if (!(ea0122s instanceof EmptySet)) {
			lista.add(ea0122s);
		}

		if (!(ea0123s instanceof EmptySet)) {
			lista.add(ea0123s);
		}

		if (!(ea0125s instanceof EmptySet)) {
			lista.add(ea0125s);
		}

		if (!(ea0124s instanceof EmptySet)) {
			lista.add(ea0124s);
		}

		if (!(ea0127s instanceof EmptySet)) {
			lista.add(ea0127s);
		}

		if (!(ea0128s instanceof EmptySet)) {
			lista.add(ea0128s);
		}

		if (!(ea0129s instanceof EmptySet)) {
			lista.add(ea0129s);
		}

		return lista;
	}

	/**
	 * Obter Array Relacionamentos
	 * 
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}

		// Linear, case-insensitive scan: "AA66" finds join 15. An unknown name returns null rather
		// than throwing.
		for (Relacionamento join : joins) {
			if (join.getJoinName().equalsIgnoreCase(joinName)) {
				return join;
			}
		}

		return null;
	}

	/**
	 * Obter Relacionamentos em cascata
	 * 
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}

		// A new mutable list on each call, holding the eight child joins 20 to 27 in their
		// declared order.
		List p = new ArrayList();

		for (Relacionamento join : joins) {
			if (join.isCascadeJoin()) {
				p.add(join);
			}
		}

		return p;
	}

	/**
	 * Equals
	 * 
	 */
	@Override
	public boolean equals(Object o) {
		// Seta valores do Lazy Load
		if (isLazy()) {
			// Loads this stub before comparing. The other side's reference is read via getEa01,
			// which loads that entity too.
			loadLazy();
		}

		if (this == o) {
			return true;
		}

		if (null == o) {
			return false;
		}

		// Exact class match, so an instance never equals one of a different subclass.
		if (getClass() != o.getClass()) {
			return false;
		}

		// Equality is decided only by the id of the referenced Ea01, not by ea012id or any other
		// column. Two rows pointing at the same Ea01 compare equal, and so do two rows with no
		// Ea01 at all.
		final Ea012 ea = (Ea012) o;

		// Relacionamento

		if (ea01 == null) {
			if (ea.getEa01() != null) {
				return false;
			}
		} else {
			if (ea.getEa01() == null) {
				return false;
			}

			// Two null ids count as equal; a null id against a set one does not.
			if (this.ea01.getValorId() == null) {
				if (ea.getEa01().getValorId() != null) {
					return false;
				}
			} else if (!this.ea01.getValorId().equals(ea.getEa01().getValorId())) {
				return false;
			}
		}

		return true;
	}

	/**
	 * HashCode
	 * 
	 */
	@Override
	public int hashCode() {
		// Seta valores do Lazy Load
		if (isLazy()) {
			loadLazy();
		}

		// Hashes the text of the Ea01 id, or the empty string when there is none, matching equals.
		// An Ea01 with id 42 gives "42".hashCode() for every row that references it.
		StringBuffer retorno = new StringBuffer("");

		retorno.append((ea01 != null && ea01.getValorId() != null) ? (Object) ea01.getValorId() : "");

		return retorno.toString().hashCode();
	}

	/**
	 * toString
	 * 
	 */
	@Override
	public String toString() {
		// Seta valores do Lazy Load
		if (isLazy()) {
			loadLazy();
		}

		// Pairs each base column name with the value ormGetValores produced at the same position,
		// as in "ea012id=7;ea012versao=1;...". References print as ids, and custom fields are left
		// out because only propriedades is walked.
		int index = 0;
		StringBuilder sb = new StringBuilder();

		Object[] valores = this.ormGetValores();

		for (PropriedadeVO p : propriedades) {
			if (index != 0) {
				sb.append(";");
			}

			sb.append(p.getNome()).append("=").append(valores[index]);

			index++;
		}

		return sb.toString();
	}

	/**
	 * No validation at this level: the empty body never throws ValidacaoCadastroException.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
