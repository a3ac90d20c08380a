/*
 * Maps one row of the ab49 table onto an entity for the EntidadeMultitec persistence layer,
 * holding 107 fixed column values as typed fields or as references to other entities. Rows come in
 * through ormQueryCreate, which reads columns by position from an offset the caller gives, and go
 * out through ormGetValores, which returns values in the same order as the propriedades array, so
 * that array, the read offsets and the value indices must stay aligned. An instance built with
 * lazy set holds only its id and a version of 1 until a getter or setter other than those for
 * ab49id runs, or until equals, hashCode or toString runs; loadLazy then fetches the full row
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters on a record that
 * already has an id pass the changed property's one-based position to informeAlteracao.
 * Relationship metadata for the 34 reference columns is built once by reflection and cached in
 * joins, and equals and hashCode depend only on the aa65 id and ab49codigo.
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
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;

/**
 * Declared abstract; ormDuplicarLazy and equals cast to cadastro.Ab49, so those two methods throw
 * ClassCastException on any instance that is not that class or one of its subclasses.
 */
public abstract class Ab49Base extends EntidadeMultitec {

	/**
	 * Column names and JDBC types in the one order used everywhere else: entry i is read from
	 * column offset + i in ormQueryCreate, written to slot i in ormGetValores, and reported as i +
	 * 1 by its setter. Reference columns, including ab49empresa and ab49tipotes, are BIGINT ids;
	 * ab49txpis and ab49txcofins are DOUBLE though held as sam.types.Decimal; ab49di is DATE.
	 * Inserting or reordering an entry without changing those three places shifts every later
	 * column. The array is an instance field, so each object builds its own, and toString walks it
	 * directly.
	 */
	PropriedadeVO propriedades[] = { //

			new PropriedadeVO("ab49id", Types.BIGINT), new PropriedadeVO("ab49versao", Types.INTEGER), //
			new PropriedadeVO("ab49empresa", Types.BIGINT), new PropriedadeVO("ab49codigo", Types.VARCHAR), //
			new PropriedadeVO("ab49descr", Types.VARCHAR), new PropriedadeVO("ab49oper", Types.INTEGER), //
			new PropriedadeVO("ab49docum", Types.INTEGER), new PropriedadeVO("ab49diario", Types.INTEGER), //
			new PropriedadeVO("ab49contab", Types.INTEGER), new PropriedadeVO("ab49ctac", Types.INTEGER), //
			new PropriedadeVO("ab49sco", Types.INTEGER), new PropriedadeVO("ab49pgtocomis", Types.INTEGER), //
			new PropriedadeVO("ab49hp", Types.BIGINT), new PropriedadeVO("ab49cc", Types.BIGINT), //
			new PropriedadeVO("ab49tipotes", Types.BIGINT), new PropriedadeVO("ab49statch", Types.INTEGER), //
			new PropriedadeVO("ab49ccfinanc", Types.BIGINT), new PropriedadeVO("ab49piscofins", Types.INTEGER), //
			new PropriedadeVO("ab49txpis", Types.DOUBLE), new PropriedadeVO("ab49txcofins", Types.DOUBLE), //
			new PropriedadeVO("ab49natvalor", Types.BIGINT), new PropriedadeVO("ab49natmulta", Types.BIGINT), //
			new PropriedadeVO("ab49natjuros", Types.BIGINT), new PropriedadeVO("ab49natencargos", Types.BIGINT), //
			new PropriedadeVO("ab49natdesconto", Types.BIGINT), new PropriedadeVO("ab49natpis", Types.BIGINT), //
			new PropriedadeVO("ab49natcofins", Types.BIGINT), new PropriedadeVO("ab49ctavalor", Types.BIGINT), //
			new PropriedadeVO("ab49ctamulta", Types.BIGINT), new PropriedadeVO("ab49ctajuros", Types.BIGINT), //
			new PropriedadeVO("ab49ctaencargos", Types.BIGINT), new PropriedadeVO("ab49ctadesconto", Types.BIGINT), //
			new PropriedadeVO("ab49ctaliquido", Types.BIGINT), new PropriedadeVO("ab49ctanat", Types.BIGINT), //
			new PropriedadeVO("ab49ctates", Types.BIGINT), new PropriedadeVO("ab49ctatrans", Types.BIGINT), //
			new PropriedadeVO("ab49ctapis", Types.BIGINT), new PropriedadeVO("ab49ctacofins", Types.BIGINT), //
			new PropriedadeVO("ab49hpvalor", Types.BIGINT), new PropriedadeVO("ab49hpmulta", Types.BIGINT), //
			new PropriedadeVO("ab49hpjuros", Types.BIGINT), new PropriedadeVO("ab49hpencargo", Types.BIGINT), //
			new PropriedadeVO("ab49hpdesconto", Types.BIGINT), new PropriedadeVO("ab49hpliquido", Types.BIGINT), //
			new PropriedadeVO("ab49hpnat", Types.BIGINT), new PropriedadeVO("ab49hptes", Types.BIGINT), //
			new PropriedadeVO("ab49hptrans", Types.BIGINT), new PropriedadeVO("ab49hppis", Types.BIGINT), //
			new PropriedadeVO("ab49hpcofins", Types.BIGINT), new PropriedadeVO("ab49debvalor", Types.INTEGER), //
			new PropriedadeVO("ab49debvalorseq", Types.INTEGER), new PropriedadeVO("ab49debmulta", Types.INTEGER), //
			new PropriedadeVO("ab49debmultaseq", Types.INTEGER), new PropriedadeVO("ab49debjuros", Types.INTEGER), //
			new PropriedadeVO("ab49debjurosseq", Types.INTEGER), new PropriedadeVO("ab49debencargos", Types.INTEGER), //
			new PropriedadeVO("ab49debencargosseq", Types.INTEGER), new PropriedadeVO("ab49debdesconto", Types.INTEGER), //
			new PropriedadeVO("ab49debdescontoseq", Types.INTEGER), new PropriedadeVO("ab49debliquido", Types.INTEGER), //
			new PropriedadeVO("ab49debliquidoseq", Types.INTEGER), new PropriedadeVO("ab49debnat", Types.INTEGER), //
			new PropriedadeVO("ab49debnatseq", Types.INTEGER), new PropriedadeVO("ab49debtes", Types.INTEGER), //
			new PropriedadeVO("ab49debtesseq", Types.INTEGER), new PropriedadeVO("ab49debtrans", Types.INTEGER), //
			new PropriedadeVO("ab49debtransseq", Types.INTEGER), new PropriedadeVO("ab49debpis", Types.INTEGER), //
			new PropriedadeVO("ab49debpisseq", Types.INTEGER), new PropriedadeVO("ab49debcofins", Types.INTEGER), //
			new PropriedadeVO("ab49debcofinsseq", Types.INTEGER), new PropriedadeVO("ab49credvalor", Types.INTEGER), //
			new PropriedadeVO("ab49credvalorseq", Types.INTEGER), new PropriedadeVO("ab49credmulta", Types.INTEGER), //
			new PropriedadeVO("ab49credmultaseq", Types.INTEGER), new PropriedadeVO("ab49credjuros", Types.INTEGER), //
			new PropriedadeVO("ab49credjurosseq", Types.INTEGER), new PropriedadeVO("ab49credencargos", Types.INTEGER), //
			new PropriedadeVO("ab49credencargosseq", Types.INTEGER), new PropriedadeVO("ab49creddesconto", Types.INTEGER), //
			new PropriedadeVO("ab49creddescontoseq", Types.INTEGER), new PropriedadeVO("ab49credliquido", Types.INTEGER), //
			new PropriedadeVO("ab49credliquidoseq", Types.INTEGER), new PropriedadeVO("ab49crednat", Types.INTEGER), //
			new PropriedadeVO("ab49crednatseq", Types.INTEGER), new PropriedadeVO("ab49credtes", Types.INTEGER), //
			new PropriedadeVO("ab49credtesseq", Types.INTEGER), new PropriedadeVO("ab49credtrans", Types.INTEGER), //
			new PropriedadeVO("ab49credtransseq", Types.INTEGER), new PropriedadeVO("ab49credpis", Types.INTEGER), //
			new PropriedadeVO("ab49credpisseq", Types.INTEGER), new PropriedadeVO("ab49credcofins", Types.INTEGER), //
			new PropriedadeVO("ab49credcofinsseq", Types.INTEGER), new PropriedadeVO("ab49histvalor", Types.INTEGER), //
			new PropriedadeVO("ab49histmulta", Types.INTEGER), new PropriedadeVO("ab49histjuros", Types.INTEGER), //
			new PropriedadeVO("ab49histencargos", Types.INTEGER), new PropriedadeVO("ab49histdesconto", Types.INTEGER), //
			new PropriedadeVO("ab49histliquido", Types.INTEGER), new PropriedadeVO("ab49histnat", Types.INTEGER), //
			new PropriedadeVO("ab49histtes", Types.INTEGER), new PropriedadeVO("ab49histtrans", Types.INTEGER), //
			new PropriedadeVO("ab49histpis", Types.INTEGER), new PropriedadeVO("ab49histcofins", Types.INTEGER), //
			new PropriedadeVO("ab49di", Types.DATE), new PropriedadeVO("ab49du", Types.VARCHAR), //
			new PropriedadeVO("ab49nv", Types.INTEGER), //
	};

	/**
	 * Relationship cache; null until ormGetAllRelacionamentos, ormGetRelacionamentosCascade or
	 * ormGetRelacionamentoByName first needs it, then the unmodifiable list from
	 * criaRelacionamentos for the life of the object.
	 */
	private java.util.List<Relacionamento> joins;

	/**
	 * Primary key, column 0. getValorId, getCampoId and ormSetValorId all work on it, and its
	 * getter and setter skip the lazy load so a stub can give its id without a database read.
	 */
	protected Long ab49id;

	/**
	 * Version counter, column 1, named to the persistence layer by ormGetCampoVersao; the
	 * constructor starts it at 1.
	 */
	protected Integer ab49versao;

	/**
	 * Reference read from column 2, whose column name is ab49empresa; ormGetValores stores only
	 * its id, and equals and hashCode compare that id.
	 */
	protected sam.vo.cadastro.Aa65 aa65;

	/**
	 * Column 3; with the aa65 id it is the only state equals and hashCode look at.
	 */
	protected String ab49codigo;

	protected String ab49descr;

	protected Integer ab49oper;

	protected Integer ab49docum;

	protected Integer ab49diario;

	protected Integer ab49contab;

	protected Integer ab49ctac;

	protected Integer ab49sco;

	protected Integer ab49pgtocomis;

	/**
	 * Reference for column 12, ab49hp; null when the column is null, otherwise a cadastro.Ab23
	 * built from the id with the lazy flag set.
	 */
	protected cadastro.Ab23 ab23ByAb49hp;

	/**
	 * Reference for column 13, ab49cc, joined to ab20id.
	 */
	protected cadastro.Ab20 ab20ByAb49cc;

	/**
	 * Reference for column 14, whose column name is ab49tipotes rather than one built from the
	 * field name; the join named ab15 links that column to ab15id.
	 */
	protected cadastro.Ab15 ab15;

	protected Integer ab49statch;

	/**
	 * Second cadastro.Ab20 reference, column 16, ab49ccfinanc; it has the same target type as
	 * ab20ByAb49cc but its own column and join name.
	 */
	protected cadastro.Ab20 ab20ByAb49ccfinanc;

	protected Integer ab49piscofins;

	/**
	 * Column 18, declared DOUBLE in propriedades but read with rsc.getDecimal and handed back as
	 * this Decimal object by ormGetValores.
	 */
	protected sam.types.Decimal ab49txpis;

	protected sam.types.Decimal ab49txcofins;

	/**
	 * First of seven cadastro.Ab40 references, columns 20 to 26, one for each suffix valor, multa,
	 * juros, encargos, desconto, pis and cofins; each is null or an id-only stub after a read.
	 */
	protected cadastro.Ab40 ab40ByAb49natvalor;

	protected cadastro.Ab40 ab40ByAb49natmulta;

	protected cadastro.Ab40 ab40ByAb49natjuros;

	protected cadastro.Ab40 ab40ByAb49natencargos;

	protected cadastro.Ab40 ab40ByAb49natdesconto;

	protected cadastro.Ab40 ab40ByAb49natpis;

	protected cadastro.Ab40 ab40ByAb49natcofins;

	/**
	 * First of eleven cadastro.Ab21 references, columns 27 to 37, with suffixes valor through
	 * cofins in the same order as the propriedades entries.
	 */
	protected cadastro.Ab21 ab21ByAb49ctavalor;

	protected cadastro.Ab21 ab21ByAb49ctamulta;

	protected cadastro.Ab21 ab21ByAb49ctajuros;

	protected cadastro.Ab21 ab21ByAb49ctaencargos;

	protected cadastro.Ab21 ab21ByAb49ctadesconto;

	protected cadastro.Ab21 ab21ByAb49ctaliquido;

	protected cadastro.Ab21 ab21ByAb49ctanat;

	protected cadastro.Ab21 ab21ByAb49ctates;

	protected cadastro.Ab21 ab21ByAb49ctatrans;

	protected cadastro.Ab21 ab21ByAb49ctapis;

	protected cadastro.Ab21 ab21ByAb49ctacofins;

	/**
	 * First of eleven cadastro.Ab23 references, columns 38 to 48; the one for encargos is spelled
	 * ab23ByAb49hpencargo, singular, in the field, setter, column and join name alike.
	 */
	protected cadastro.Ab23 ab23ByAb49hpvalor;

	protected cadastro.Ab23 ab23ByAb49hpmulta;

	protected cadastro.Ab23 ab23ByAb49hpjuros;

	protected cadastro.Ab23 ab23ByAb49hpencargo;

	protected cadastro.Ab23 ab23ByAb49hpdesconto;

	protected cadastro.Ab23 ab23ByAb49hpliquido;

	protected cadastro.Ab23 ab23ByAb49hpnat;

	protected cadastro.Ab23 ab23ByAb49hptes;

	protected cadastro.Ab23 ab23ByAb49hptrans;

	protected cadastro.Ab23 ab23ByAb49hppis;

	protected cadastro.Ab23 ab23ByAb49hpcofins;

	/**
	 * Plain Integer columns 49 to 70 come in pairs, each value field followed by its seq field, so
	 * ab49debvalor is column 49 and ab49debvalorseq is column 50.
	 */
	protected Integer ab49debvalor;

	protected Integer ab49debvalorseq;

	protected Integer ab49debmulta;

	protected Integer ab49debmultaseq;

	protected Integer ab49debjuros;

	protected Integer ab49debjurosseq;

	protected Integer ab49debencargos;

	protected Integer ab49debencargosseq;

	protected Integer ab49debdesconto;

	protected Integer ab49debdescontoseq;

	protected Integer ab49debliquido;

	protected Integer ab49debliquidoseq;

	protected Integer ab49debnat;

	protected Integer ab49debnatseq;

	protected Integer ab49debtes;

	protected Integer ab49debtesseq;

	protected Integer ab49debtrans;

	protected Integer ab49debtransseq;

	protected Integer ab49debpis;

	protected Integer ab49debpisseq;

	protected Integer ab49debcofins;

	protected Integer ab49debcofinsseq;

	/**
	 * The cred pairs mirror the deb pairs at columns 71 to 92, so ab49credvalor is 71 and
	 * ab49credcofinsseq is 92.
	 */
	protected Integer ab49credvalor;

	protected Integer ab49credvalorseq;

	protected Integer ab49credmulta;

	protected Integer ab49credmultaseq;

	protected Integer ab49credjuros;

	protected Integer ab49credjurosseq;

	protected Integer ab49credencargos;

	protected Integer ab49credencargosseq;

	protected Integer ab49creddesconto;

	protected Integer ab49creddescontoseq;

	protected Integer ab49credliquido;

	protected Integer ab49credliquidoseq;

	protected Integer ab49crednat;

	protected Integer ab49crednatseq;

	protected Integer ab49credtes;

	protected Integer ab49credtesseq;

	protected Integer ab49credtrans;

	protected Integer ab49credtransseq;

	protected Integer ab49credpis;

	protected Integer ab49credpisseq;

	protected Integer ab49credcofins;

	protected Integer ab49credcofinsseq;

	/**
	 * Columns 93 to 103 hold one Integer for each suffix, with no seq partner, from ab49histvalor
	 * at 93 to ab49histcofins at 103.
	 */
	protected Integer ab49histvalor;

	protected Integer ab49histmulta;

	protected Integer ab49histjuros;

	protected Integer ab49histencargos;

	protected Integer ab49histdesconto;

	protected Integer ab49histliquido;

	protected Integer ab49histnat;

	protected Integer ab49histtes;

	protected Integer ab49histtrans;

	protected Integer ab49histpis;

	protected Integer ab49histcofins;

	/**
	 * Column 104, declared as SQL DATE; held as java.util.Date and turned into java.sql.Date only
	 * when ormGetValores builds the value array.
	 */
	protected java.util.Date ab49di;

	/**
	 * Column 105, read and written as a plain string.
	 */
	protected String ab49du;

	/**
	 * Column 106, the last fixed column; custom fields, if any, start right after it at position
	 * 107.
	 */
	protected Integer ab49nv;

	/**
	 * Creates an object with only its id set; lazy goes to EntidadeMultitec and decides whether
	 * the first access to any other field loads the row. Every other field starts null.
	 */
	public Ab49Base( //
			Long ab49id, //
			boolean lazy) {

		super(lazy);
		this.ab49id = ab49id;
		// Assigned directly rather than through setAb49versao, so construction neither loads the
		// row nor calls informeAlteracao.
		this.ab49versao = 1;
	}

	/**
	 * Returns the field as it stands with no lazy load, so a record that has no id yet gives null.
	 */
	public Long getAb49id() {
		return ab49id;
	}

	/**
	 * Changes the key without loading the row and without calling informeAlteracao, unlike the
	 * other setters; on a stub, the next load looks the row up by this new id, because loadLazy
	 * reads it through getValorId.
	 */
	public void setAb49id(Long ab49id) {
		this.ab49id = ab49id;
	}

	/**
	 * Like each getter below except getAb49id, loads the full row first while the object is lazy,
	 * so a plain read can query the database and can throw MultitecRuntimeException when the row
	 * is missing.
	 */
	public Integer getAb49versao() {
		if (isLazy())
			loadLazy();
		return ab49versao;
	}

	/**
	 * Same steps as each setter below: load first if lazy so the comparison sees the stored value,
	 * then call informeAlteracao with the one-based position of the property (2 here, for entry 1
	 * of propriedades) only when the record has an id and isEquals reports a difference, and
	 * finally store the value.
	 */
	public void setAb49versao(Integer ab49versao) {
		if (isLazy())
			loadLazy();
		// Example: on a loaded record with id 10 and version 3, setting 3 again reports nothing
		// and setting 4 reports position 2; on a record with a null id neither call reports
		// anything and the value is just stored.
		if (this.getValorId() != null && !isEquals(this.ab49versao, ab49versao)) {
			this.informeAlteracao(2);
		}
		this.ab49versao = ab49versao;
	}

	/**
	 * Returns the object itself, which after a row read is an id-only stub built in ormQueryCreate
	 * rather than a loaded Aa65.
	 */
	public sam.vo.cadastro.Aa65 getAa65() {
		if (isLazy())
			loadLazy();
		return aa65;
	}

	/**
	 * Takes the Aa65Base type named in the reflective lookup in criaRelacionamentos, then casts to
	 * sam.vo.cadastro.Aa65, so any other Aa65Base subclass throws ClassCastException while null
	 * passes the cast. Reports position 3, the ab49empresa column.
	 */
	public void setAa65(sam.vo.cas.base.Aa65Base aa65) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.aa65, aa65)) {
			this.informeAlteracao(3);
		}
		this.aa65 = (sam.vo.cadastro.Aa65) aa65;
	}

	public String getAb49codigo() {
		if (isLazy())
			loadLazy();
		return ab49codigo;
	}

	/**
	 * Reports position 4, for entry 3. Because ab49codigo feeds hashCode, changing it on an object
	 * already stored in a hash-based collection leaves that object filed under its old hash.
	 */
	public void setAb49codigo(String ab49codigo) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49codigo, ab49codigo)) {
			this.informeAlteracao(4);
		}
		this.ab49codigo = ab49codigo;
	}

	public String getAb49descr() {
		if (isLazy())
			loadLazy();
		return ab49descr;
	}

	/**
	 * Reports position 5; ab49descr plays no part in equals or hashCode.
	 */
	public void setAb49descr(String ab49descr) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49descr, ab49descr)) {
			this.informeAlteracao(5);
		}
		this.ab49descr = ab49descr;
	}

	public Integer getAb49oper() {
		if (isLazy())
			loadLazy();
		return ab49oper;
	}

	/**
	 * From here to setAb49pgtocomis the Integer setters report positions 6 to 12 in propriedades
	 * order.
	 */
	public void setAb49oper(Integer ab49oper) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49oper, ab49oper)) {
			this.informeAlteracao(6);
		}
		this.ab49oper = ab49oper;
	}

	public Integer getAb49docum() {
		if (isLazy())
			loadLazy();
		return ab49docum;
	}

	public void setAb49docum(Integer ab49docum) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49docum, ab49docum)) {
			this.informeAlteracao(7);
		}
		this.ab49docum = ab49docum;
	}

	public Integer getAb49diario() {
		if (isLazy())
			loadLazy();
		return ab49diario;
	}

	public void setAb49diario(Integer ab49diario) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49diario, ab49diario)) {
			this.informeAlteracao(8);
		}
		this.ab49diario = ab49diario;
	}

	public Integer getAb49contab() {
		if (isLazy())
			loadLazy();
		return ab49contab;
	}

	public void setAb49contab(Integer ab49contab) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49contab, ab49contab)) {
			this.informeAlteracao(9);
		}
		this.ab49contab = ab49contab;
	}

	public Integer getAb49ctac() {
		if (isLazy())
			loadLazy();
		return ab49ctac;
	}

	public void setAb49ctac(Integer ab49ctac) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49ctac, ab49ctac)) {
			this.informeAlteracao(10);
		}
		this.ab49ctac = ab49ctac;
	}

	public Integer getAb49sco() {
		if (isLazy())
			loadLazy();
		return ab49sco;
	}

	public void setAb49sco(Integer ab49sco) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49sco, ab49sco)) {
			this.informeAlteracao(11);
		}
		this.ab49sco = ab49sco;
	}

	public Integer getAb49pgtocomis() {
		if (isLazy())
			loadLazy();
		return ab49pgtocomis;
	}

	public void setAb49pgtocomis(Integer ab49pgtocomis) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49pgtocomis, ab49pgtocomis)) {
			this.informeAlteracao(12);
		}
		this.ab49pgtocomis = ab49pgtocomis;
	}

	public cadastro.Ab23 getAb23ByAb49hp() {
		if (isLazy())
			loadLazy();
		return ab23ByAb49hp;
	}

	/**
	 * Reference setters share this form: the parameter is the base type so the Method found by
	 * getMethod in criaRelacionamentos matches, the value is cast to the cadastro type before it
	 * is stored, and isEquals from EntidadeMultitec decides whether old and new references count
	 * as a change. Reports position 13.
	 */
	public void setAb23ByAb49hp(sam.vo.cgs.base.Ab23Base ab23ByAb49hp) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab23ByAb49hp, ab23ByAb49hp)) {
			this.informeAlteracao(13);
		}
		this.ab23ByAb49hp = (cadastro.Ab23) ab23ByAb49hp;
	}

	public cadastro.Ab20 getAb20ByAb49cc() {
		if (isLazy())
			loadLazy();
		return ab20ByAb49cc;
	}

	/**
	 * Reports position 14, the ab49cc column.
	 */
	public void setAb20ByAb49cc(sam.vo.cgs.base.Ab20Base ab20ByAb49cc) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab20ByAb49cc, ab20ByAb49cc)) {
			this.informeAlteracao(14);
		}
		this.ab20ByAb49cc = (cadastro.Ab20) ab20ByAb49cc;
	}

	public cadastro.Ab15 getAb15() {
		if (isLazy())
			loadLazy();
		return ab15;
	}

	/**
	 * Reports position 15, which is the ab49tipotes column even though the setter is named after
	 * ab15.
	 */
	public void setAb15(sam.vo.cgs.base.Ab15Base ab15) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab15, ab15)) {
			this.informeAlteracao(15);
		}
		this.ab15 = (cadastro.Ab15) ab15;
	}

	public Integer getAb49statch() {
		if (isLazy())
			loadLazy();
		return ab49statch;
	}

	/**
	 * Reports position 16 for the Integer column between the ab15 and ccfinanc references.
	 */
	public void setAb49statch(Integer ab49statch) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49statch, ab49statch)) {
			this.informeAlteracao(16);
		}
		this.ab49statch = ab49statch;
	}

	public cadastro.Ab20 getAb20ByAb49ccfinanc() {
		if (isLazy())
			loadLazy();
		return ab20ByAb49ccfinanc;
	}

	/**
	 * Reports position 17; takes the same Ab20Base type as setAb20ByAb49cc, so both setters accept
	 * the same objects but write separate columns.
	 */
	public void setAb20ByAb49ccfinanc(sam.vo.cgs.base.Ab20Base ab20ByAb49ccfinanc) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab20ByAb49ccfinanc, ab20ByAb49ccfinanc)) {
			this.informeAlteracao(17);
		}
		this.ab20ByAb49ccfinanc = (cadastro.Ab20) ab20ByAb49ccfinanc;
	}

	public Integer getAb49piscofins() {
		if (isLazy())
			loadLazy();
		return ab49piscofins;
	}

	public void setAb49piscofins(Integer ab49piscofins) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49piscofins, ab49piscofins)) {
			this.informeAlteracao(18);
		}
		this.ab49piscofins = ab49piscofins;
	}

	public sam.types.Decimal getAb49txpis() {
		if (isLazy())
			loadLazy();
		return ab49txpis;
	}

	/**
	 * Reports position 19; stores the Decimal reference passed in, and a null argument is stored
	 * as null.
	 */
	public void setAb49txpis(sam.types.Decimal ab49txpis) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49txpis, ab49txpis)) {
			this.informeAlteracao(19);
		}
		this.ab49txpis = ab49txpis;
	}

	public sam.types.Decimal getAb49txcofins() {
		if (isLazy())
			loadLazy();
		return ab49txcofins;
	}

	public void setAb49txcofins(sam.types.Decimal ab49txcofins) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49txcofins, ab49txcofins)) {
			this.informeAlteracao(20);
		}
		this.ab49txcofins = ab49txcofins;
	}

	public cadastro.Ab40 getAb40ByAb49natvalor() {
		if (isLazy())
			loadLazy();
		return ab40ByAb49natvalor;
	}

	/**
	 * The seven Ab40 setters report positions 21 through 27 in suffix order, from natvalor to
	 * natcofins.
	 */
	public void setAb40ByAb49natvalor(sam.vo.cgs.base.Ab40Base ab40ByAb49natvalor) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab40ByAb49natvalor, ab40ByAb49natvalor)) {
			this.informeAlteracao(21);
		}
		this.ab40ByAb49natvalor = (cadastro.Ab40) ab40ByAb49natvalor;
	}

	public cadastro.Ab40 getAb40ByAb49natmulta() {
		if (isLazy())
			loadLazy();
		return ab40ByAb49natmulta;
	}

	public void setAb40ByAb49natmulta(sam.vo.cgs.base.Ab40Base ab40ByAb49natmulta) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab40ByAb49natmulta, ab40ByAb49natmulta)) {
			this.informeAlteracao(22);
		}
		this.ab40ByAb49natmulta = (cadastro.Ab40) ab40ByAb49natmulta;
	}

	public cadastro.Ab40 getAb40ByAb49natjuros() {
		if (isLazy())
			loadLazy();
		return ab40ByAb49natjuros;
	}

	public void setAb40ByAb49natjuros(sam.vo.cgs.base.Ab40Base ab40ByAb49natjuros) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab40ByAb49natjuros, ab40ByAb49natjuros)) {
			this.informeAlteracao(23);
		}
		this.ab40ByAb49natjuros = (cadastro.Ab40) ab40ByAb49natjuros;
	}

	public cadastro.Ab40 getAb40ByAb49natencargos() {
		if (isLazy())
			loadLazy();
		return ab40ByAb49natencargos;
	}

	public void setAb40ByAb49natencargos(sam.vo.cgs.base.Ab40Base ab40ByAb49natencargos) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab40ByAb49natencargos, ab40ByAb49natencargos)) {
			this.informeAlteracao(24);
		}
		this.ab40ByAb49natencargos = (cadastro.Ab40) ab40ByAb49natencargos;
	}

	public cadastro.Ab40 getAb40ByAb49natdesconto() {
		if (isLazy())
			loadLazy();
		return ab40ByAb49natdesconto;
	}

	public void setAb40ByAb49natdesconto(sam.vo.cgs.base.Ab40Base ab40ByAb49natdesconto) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab40ByAb49natdesconto, ab40ByAb49natdesconto)) {
			this.informeAlteracao(25);
		}
		this.ab40ByAb49natdesconto = (cadastro.Ab40) ab40ByAb49natdesconto;
	}

	public cadastro.Ab40 getAb40ByAb49natpis() {
		if (isLazy())
			loadLazy();
		return ab40ByAb49natpis;
	}

	public void setAb40ByAb49natpis(sam.vo.cgs.base.Ab40Base ab40ByAb49natpis) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab40ByAb49natpis, ab40ByAb49natpis)) {
			this.informeAlteracao(26);
		}
		this.ab40ByAb49natpis = (cadastro.Ab40) ab40ByAb49natpis;
	}

	public cadastro.Ab40 getAb40ByAb49natcofins() {
		if (isLazy())
			loadLazy();
		return ab40ByAb49natcofins;
	}

	public void setAb40ByAb49natcofins(sam.vo.cgs.base.Ab40Base ab40ByAb49natcofins) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab40ByAb49natcofins, ab40ByAb49natcofins)) {
			this.informeAlteracao(27);
		}
		this.ab40ByAb49natcofins = (cadastro.Ab40) ab40ByAb49natcofins;
	}

	public cadastro.Ab21 getAb21ByAb49ctavalor() {
		if (isLazy())
			loadLazy();
		return ab21ByAb49ctavalor;
	}

	/**
	 * The eleven Ab21 setters report positions 28 through 38, from ctavalor to ctacofins.
	 */
	public void setAb21ByAb49ctavalor(sam.vo.cgs.base.Ab21Base ab21ByAb49ctavalor) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab21ByAb49ctavalor, ab21ByAb49ctavalor)) {
			this.informeAlteracao(28);
		}
		this.ab21ByAb49ctavalor = (cadastro.Ab21) ab21ByAb49ctavalor;
	}

	public cadastro.Ab21 getAb21ByAb49ctamulta() {
		if (isLazy())
			loadLazy();
		return ab21ByAb49ctamulta;
	}

	public void setAb21ByAb49ctamulta(sam.vo.cgs.base.Ab21Base ab21ByAb49ctamulta) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab21ByAb49ctamulta, ab21ByAb49ctamulta)) {
			this.informeAlteracao(29);
		}
		this.ab21ByAb49ctamulta = (cadastro.Ab21) ab21ByAb49ctamulta;
	}

	public cadastro.Ab21 getAb21ByAb49ctajuros() {
		if (isLazy())
			loadLazy();
		return ab21ByAb49ctajuros;
	}

	public void setAb21ByAb49ctajuros(sam.vo.cgs.base.Ab21Base ab21ByAb49ctajuros) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab21ByAb49ctajuros, ab21ByAb49ctajuros)) {
			this.informeAlteracao(30);
		}
		this.ab21ByAb49ctajuros = (cadastro.Ab21) ab21ByAb49ctajuros;
	}

	public cadastro.Ab21 getAb21ByAb49ctaencargos() {
		if (isLazy())
			loadLazy();
		return ab21ByAb49ctaencargos;
	}

	public void setAb21ByAb49ctaencargos(sam.vo.cgs.base.Ab21Base ab21ByAb49ctaencargos) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab21ByAb49ctaencargos, ab21ByAb49ctaencargos)) {
			this.informeAlteracao(31);
		}
		this.ab21ByAb49ctaencargos = (cadastro.Ab21) ab21ByAb49ctaencargos;
	}

	public cadastro.Ab21 getAb21ByAb49ctadesconto() {
		if (isLazy())
			loadLazy();
		return ab21ByAb49ctadesconto;
	}

	public void setAb21ByAb49ctadesconto(sam.vo.cgs.base.Ab21Base ab21ByAb49ctadesconto) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab21ByAb49ctadesconto, ab21ByAb49ctadesconto)) {
			this.informeAlteracao(32);
		}
		this.ab21ByAb49ctadesconto = (cadastro.Ab21) ab21ByAb49ctadesconto;
	}

	public cadastro.Ab21 getAb21ByAb49ctaliquido() {
		if (isLazy())
			loadLazy();
		return ab21ByAb49ctaliquido;
	}

	public void setAb21ByAb49ctaliquido(sam.vo.cgs.base.Ab21Base ab21ByAb49ctaliquido) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab21ByAb49ctaliquido, ab21ByAb49ctaliquido)) {
			this.informeAlteracao(33);
		}
		this.ab21ByAb49ctaliquido = (cadastro.Ab21) ab21ByAb49ctaliquido;
	}

	public cadastro.Ab21 getAb21ByAb49ctanat() {
		if (isLazy())
			loadLazy();
		return ab21ByAb49ctanat;
	}

	public void setAb21ByAb49ctanat(sam.vo.cgs.base.Ab21Base ab21ByAb49ctanat) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab21ByAb49ctanat, ab21ByAb49ctanat)) {
			this.informeAlteracao(34);
		}
		this.ab21ByAb49ctanat = (cadastro.Ab21) ab21ByAb49ctanat;
	}

	public cadastro.Ab21 getAb21ByAb49ctates() {
		if (isLazy())
			loadLazy();
		return ab21ByAb49ctates;
	}

	public void setAb21ByAb49ctates(sam.vo.cgs.base.Ab21Base ab21ByAb49ctates) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab21ByAb49ctates, ab21ByAb49ctates)) {
			this.informeAlteracao(35);
		}
		this.ab21ByAb49ctates = (cadastro.Ab21) ab21ByAb49ctates;
	}

	public cadastro.Ab21 getAb21ByAb49ctatrans() {
		if (isLazy())
			loadLazy();
		return ab21ByAb49ctatrans;
	}

	public void setAb21ByAb49ctatrans(sam.vo.cgs.base.Ab21Base ab21ByAb49ctatrans) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab21ByAb49ctatrans, ab21ByAb49ctatrans)) {
			this.informeAlteracao(36);
		}
		this.ab21ByAb49ctatrans = (cadastro.Ab21) ab21ByAb49ctatrans;
	}

	public cadastro.Ab21 getAb21ByAb49ctapis() {
		if (isLazy())
			loadLazy();
		return ab21ByAb49ctapis;
	}

	public void setAb21ByAb49ctapis(sam.vo.cgs.base.Ab21Base ab21ByAb49ctapis) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab21ByAb49ctapis, ab21ByAb49ctapis)) {
			this.informeAlteracao(37);
		}
		this.ab21ByAb49ctapis = (cadastro.Ab21) ab21ByAb49ctapis;
	}

	public cadastro.Ab21 getAb21ByAb49ctacofins() {
		if (isLazy())
			loadLazy();
		return ab21ByAb49ctacofins;
	}

	public void setAb21ByAb49ctacofins(sam.vo.cgs.base.Ab21Base ab21ByAb49ctacofins) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab21ByAb49ctacofins, ab21ByAb49ctacofins)) {
			this.informeAlteracao(38);
		}
		this.ab21ByAb49ctacofins = (cadastro.Ab21) ab21ByAb49ctacofins;
	}

	public cadastro.Ab23 getAb23ByAb49hpvalor() {
		if (isLazy())
			loadLazy();
		return ab23ByAb49hpvalor;
	}

	/**
	 * The eleven Ab23 setters for the hp suffixes report positions 39 through 49, from hpvalor to
	 * hpcofins.
	 */
	public void setAb23ByAb49hpvalor(sam.vo.cgs.base.Ab23Base ab23ByAb49hpvalor) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab23ByAb49hpvalor, ab23ByAb49hpvalor)) {
			this.informeAlteracao(39);
		}
		this.ab23ByAb49hpvalor = (cadastro.Ab23) ab23ByAb49hpvalor;
	}

	public cadastro.Ab23 getAb23ByAb49hpmulta() {
		if (isLazy())
			loadLazy();
		return ab23ByAb49hpmulta;
	}

	public void setAb23ByAb49hpmulta(sam.vo.cgs.base.Ab23Base ab23ByAb49hpmulta) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab23ByAb49hpmulta, ab23ByAb49hpmulta)) {
			this.informeAlteracao(40);
		}
		this.ab23ByAb49hpmulta = (cadastro.Ab23) ab23ByAb49hpmulta;
	}

	public cadastro.Ab23 getAb23ByAb49hpjuros() {
		if (isLazy())
			loadLazy();
		return ab23ByAb49hpjuros;
	}

	public void setAb23ByAb49hpjuros(sam.vo.cgs.base.Ab23Base ab23ByAb49hpjuros) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab23ByAb49hpjuros, ab23ByAb49hpjuros)) {
			this.informeAlteracao(41);
		}
		this.ab23ByAb49hpjuros = (cadastro.Ab23) ab23ByAb49hpjuros;
	}

	public cadastro.Ab23 getAb23ByAb49hpencargo() {
		if (isLazy())
			loadLazy();
		return ab23ByAb49hpencargo;
	}

	public void setAb23ByAb49hpencargo(sam.vo.cgs.base.Ab23Base ab23ByAb49hpencargo) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab23ByAb49hpencargo, ab23ByAb49hpencargo)) {
			this.informeAlteracao(42);
		}
		this.ab23ByAb49hpencargo = (cadastro.Ab23) ab23ByAb49hpencargo;
	}

	public cadastro.Ab23 getAb23ByAb49hpdesconto() {
		if (isLazy())
			loadLazy();
		return ab23ByAb49hpdesconto;
	}

	public void setAb23ByAb49hpdesconto(sam.vo.cgs.base.Ab23Base ab23ByAb49hpdesconto) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab23ByAb49hpdesconto, ab23ByAb49hpdesconto)) {
			this.informeAlteracao(43);
		}
		this.ab23ByAb49hpdesconto = (cadastro.Ab23) ab23ByAb49hpdesconto;
	}

	public cadastro.Ab23 getAb23ByAb49hpliquido() {
		if (isLazy())
			loadLazy();
		return ab23ByAb49hpliquido;
	}

	public void setAb23ByAb49hpliquido(sam.vo.cgs.base.Ab23Base ab23ByAb49hpliquido) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab23ByAb49hpliquido, ab23ByAb49hpliquido)) {
			this.informeAlteracao(44);
		}
		this.ab23ByAb49hpliquido = (cadastro.Ab23) ab23ByAb49hpliquido;
	}

	public cadastro.Ab23 getAb23ByAb49hpnat() {
		if (isLazy())
			loadLazy();
		return ab23ByAb49hpnat;
	}

	public void setAb23ByAb49hpnat(sam.vo.cgs.base.Ab23Base ab23ByAb49hpnat) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab23ByAb49hpnat, ab23ByAb49hpnat)) {
			this.informeAlteracao(45);
		}
		this.ab23ByAb49hpnat = (cadastro.Ab23) ab23ByAb49hpnat;
	}

	public cadastro.Ab23 getAb23ByAb49hptes() {
		if (isLazy())
			loadLazy();
		return ab23ByAb49hptes;
	}

	public void setAb23ByAb49hptes(sam.vo.cgs.base.Ab23Base ab23ByAb49hptes) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab23ByAb49hptes, ab23ByAb49hptes)) {
			this.informeAlteracao(46);
		}
		this.ab23ByAb49hptes = (cadastro.Ab23) ab23ByAb49hptes;
	}

	public cadastro.Ab23 getAb23ByAb49hptrans() {
		if (isLazy())
			loadLazy();
		return ab23ByAb49hptrans;
	}

	public void setAb23ByAb49hptrans(sam.vo.cgs.base.Ab23Base ab23ByAb49hptrans) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab23ByAb49hptrans, ab23ByAb49hptrans)) {
			this.informeAlteracao(47);
		}
		this.ab23ByAb49hptrans = (cadastro.Ab23) ab23ByAb49hptrans;
	}

	public cadastro.Ab23 getAb23ByAb49hppis() {
		if (isLazy())
			loadLazy();
		return ab23ByAb49hppis;
	}

	public void setAb23ByAb49hppis(sam.vo.cgs.base.Ab23Base ab23ByAb49hppis) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab23ByAb49hppis, ab23ByAb49hppis)) {
			this.informeAlteracao(48);
		}
		this.ab23ByAb49hppis = (cadastro.Ab23) ab23ByAb49hppis;
	}

	public cadastro.Ab23 getAb23ByAb49hpcofins() {
		if (isLazy())
			loadLazy();
		return ab23ByAb49hpcofins;
	}

	public void setAb23ByAb49hpcofins(sam.vo.cgs.base.Ab23Base ab23ByAb49hpcofins) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab23ByAb49hpcofins, ab23ByAb49hpcofins)) {
			this.informeAlteracao(49);
		}
		this.ab23ByAb49hpcofins = (cadastro.Ab23) ab23ByAb49hpcofins;
	}

	public Integer getAb49debvalor() {
		if (isLazy())
			loadLazy();
		return ab49debvalor;
	}

	/**
	 * The deb setters report positions 50 to 71; each value and its seq partner are consecutive,
	 * so debvalor is 50 and debvalorseq is 51.
	 */
	public void setAb49debvalor(Integer ab49debvalor) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debvalor, ab49debvalor)) {
			this.informeAlteracao(50);
		}
		this.ab49debvalor = ab49debvalor;
	}

	public Integer getAb49debvalorseq() {
		if (isLazy())
			loadLazy();
		return ab49debvalorseq;
	}

	public void setAb49debvalorseq(Integer ab49debvalorseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debvalorseq, ab49debvalorseq)) {
			this.informeAlteracao(51);
		}
		this.ab49debvalorseq = ab49debvalorseq;
	}

	public Integer getAb49debmulta() {
		if (isLazy())
			loadLazy();
		return ab49debmulta;
	}

	public void setAb49debmulta(Integer ab49debmulta) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debmulta, ab49debmulta)) {
			this.informeAlteracao(52);
		}
		this.ab49debmulta = ab49debmulta;
	}

	public Integer getAb49debmultaseq() {
		if (isLazy())
			loadLazy();
		return ab49debmultaseq;
	}

	public void setAb49debmultaseq(Integer ab49debmultaseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debmultaseq, ab49debmultaseq)) {
			this.informeAlteracao(53);
		}
		this.ab49debmultaseq = ab49debmultaseq;
	}

	public Integer getAb49debjuros() {
		if (isLazy())
			loadLazy();
		return ab49debjuros;
	}

	public void setAb49debjuros(Integer ab49debjuros) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debjuros, ab49debjuros)) {
			this.informeAlteracao(54);
		}
		this.ab49debjuros = ab49debjuros;
	}

	public Integer getAb49debjurosseq() {
		if (isLazy())
			loadLazy();
		return ab49debjurosseq;
	}

	public void setAb49debjurosseq(Integer ab49debjurosseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debjurosseq, ab49debjurosseq)) {
			this.informeAlteracao(55);
		}
		this.ab49debjurosseq = ab49debjurosseq;
	}

	public Integer getAb49debencargos() {
		if (isLazy())
			loadLazy();
		return ab49debencargos;
	}

	public void setAb49debencargos(Integer ab49debencargos) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debencargos, ab49debencargos)) {
			this.informeAlteracao(56);
		}
		this.ab49debencargos = ab49debencargos;
	}

	public Integer getAb49debencargosseq() {
		if (isLazy())
			loadLazy();
		return ab49debencargosseq;
	}

	public void setAb49debencargosseq(Integer ab49debencargosseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debencargosseq, ab49debencargosseq)) {
			this.informeAlteracao(57);
		}
		this.ab49debencargosseq = ab49debencargosseq;
	}

	public Integer getAb49debdesconto() {
		if (isLazy())
			loadLazy();
		return ab49debdesconto;
	}

	public void setAb49debdesconto(Integer ab49debdesconto) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debdesconto, ab49debdesconto)) {
			this.informeAlteracao(58);
		}
		this.ab49debdesconto = ab49debdesconto;
	}

	public Integer getAb49debdescontoseq() {
		if (isLazy())
			loadLazy();
		return ab49debdescontoseq;
	}

	public void setAb49debdescontoseq(Integer ab49debdescontoseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debdescontoseq, ab49debdescontoseq)) {
			this.informeAlteracao(59);
		}
		this.ab49debdescontoseq = ab49debdescontoseq;
	}

	public Integer getAb49debliquido() {
		if (isLazy())
			loadLazy();
		return ab49debliquido;
	}

	public void setAb49debliquido(Integer ab49debliquido) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debliquido, ab49debliquido)) {
			this.informeAlteracao(60);
		}
		this.ab49debliquido = ab49debliquido;
	}

	public Integer getAb49debliquidoseq() {
		if (isLazy())
			loadLazy();
		return ab49debliquidoseq;
	}

	public void setAb49debliquidoseq(Integer ab49debliquidoseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debliquidoseq, ab49debliquidoseq)) {
			this.informeAlteracao(61);
		}
		this.ab49debliquidoseq = ab49debliquidoseq;
	}

	public Integer getAb49debnat() {
		if (isLazy())
			loadLazy();
		return ab49debnat;
	}

	public void setAb49debnat(Integer ab49debnat) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debnat, ab49debnat)) {
			this.informeAlteracao(62);
		}
		this.ab49debnat = ab49debnat;
	}

	public Integer getAb49debnatseq() {
		if (isLazy())
			loadLazy();
		return ab49debnatseq;
	}

	public void setAb49debnatseq(Integer ab49debnatseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debnatseq, ab49debnatseq)) {
			this.informeAlteracao(63);
		}
		this.ab49debnatseq = ab49debnatseq;
	}

	public Integer getAb49debtes() {
		if (isLazy())
			loadLazy();
		return ab49debtes;
	}

	public void setAb49debtes(Integer ab49debtes) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debtes, ab49debtes)) {
			this.informeAlteracao(64);
		}
		this.ab49debtes = ab49debtes;
	}

	public Integer getAb49debtesseq() {
		if (isLazy())
			loadLazy();
		return ab49debtesseq;
	}

	public void setAb49debtesseq(Integer ab49debtesseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debtesseq, ab49debtesseq)) {
			this.informeAlteracao(65);
		}
		this.ab49debtesseq = ab49debtesseq;
	}

	public Integer getAb49debtrans() {
		if (isLazy())
			loadLazy();
		return ab49debtrans;
	}

	public void setAb49debtrans(Integer ab49debtrans) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debtrans, ab49debtrans)) {
			this.informeAlteracao(66);
		}
		this.ab49debtrans = ab49debtrans;
	}

	public Integer getAb49debtransseq() {
		if (isLazy())
			loadLazy();
		return ab49debtransseq;
	}

	public void setAb49debtransseq(Integer ab49debtransseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debtransseq, ab49debtransseq)) {
			this.informeAlteracao(67);
		}
		this.ab49debtransseq = ab49debtransseq;
	}

	public Integer getAb49debpis() {
		if (isLazy())
			loadLazy();
		return ab49debpis;
	}

	public void setAb49debpis(Integer ab49debpis) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debpis, ab49debpis)) {
			this.informeAlteracao(68);
		}
		this.ab49debpis = ab49debpis;
	}

	public Integer getAb49debpisseq() {
		if (isLazy())
			loadLazy();
		return ab49debpisseq;
	}

	public void setAb49debpisseq(Integer ab49debpisseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debpisseq, ab49debpisseq)) {
			this.informeAlteracao(69);
		}
		this.ab49debpisseq = ab49debpisseq;
	}

	public Integer getAb49debcofins() {
		if (isLazy())
			loadLazy();
		return ab49debcofins;
	}

	public void setAb49debcofins(Integer ab49debcofins) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debcofins, ab49debcofins)) {
			this.informeAlteracao(70);
		}
		this.ab49debcofins = ab49debcofins;
	}

	public Integer getAb49debcofinsseq() {
		if (isLazy())
			loadLazy();
		return ab49debcofinsseq;
	}

	public void setAb49debcofinsseq(Integer ab49debcofinsseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49debcofinsseq, ab49debcofinsseq)) {
			this.informeAlteracao(71);
		}
		this.ab49debcofinsseq = ab49debcofinsseq;
	}

	public Integer getAb49credvalor() {
		if (isLazy())
			loadLazy();
		return ab49credvalor;
	}

	/**
	 * The cred setters report positions 72 to 93, 22 above their deb counterparts, so credvalor is
	 * 72 where debvalor is 50.
	 */
	public void setAb49credvalor(Integer ab49credvalor) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49credvalor, ab49credvalor)) {
			this.informeAlteracao(72);
		}
		this.ab49credvalor = ab49credvalor;
	}

	public Integer getAb49credvalorseq() {
		if (isLazy())
			loadLazy();
		return ab49credvalorseq;
	}

	public void setAb49credvalorseq(Integer ab49credvalorseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49credvalorseq, ab49credvalorseq)) {
			this.informeAlteracao(73);
		}
		this.ab49credvalorseq = ab49credvalorseq;
	}

	public Integer getAb49credmulta() {
		if (isLazy())
			loadLazy();
		return ab49credmulta;
	}

	public void setAb49credmulta(Integer ab49credmulta) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49credmulta, ab49credmulta)) {
			this.informeAlteracao(74);
		}
		this.ab49credmulta = ab49credmulta;
	}

	public Integer getAb49credmultaseq() {
		if (isLazy())
			loadLazy();
		return ab49credmultaseq;
	}

	public void setAb49credmultaseq(Integer ab49credmultaseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49credmultaseq, ab49credmultaseq)) {
			this.informeAlteracao(75);
		}
		this.ab49credmultaseq = ab49credmultaseq;
	}

	public Integer getAb49credjuros() {
		if (isLazy())
			loadLazy();
		return ab49credjuros;
	}

	public void setAb49credjuros(Integer ab49credjuros) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49credjuros, ab49credjuros)) {
			this.informeAlteracao(76);
		}
		this.ab49credjuros = ab49credjuros;
	}

	public Integer getAb49credjurosseq() {
		if (isLazy())
			loadLazy();
		return ab49credjurosseq;
	}

	public void setAb49credjurosseq(Integer ab49credjurosseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49credjurosseq, ab49credjurosseq)) {
			this.informeAlteracao(77);
		}
		this.ab49credjurosseq = ab49credjurosseq;
	}

	public Integer getAb49credencargos() {
		if (isLazy())
			loadLazy();
		return ab49credencargos;
	}

	public void setAb49credencargos(Integer ab49credencargos) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49credencargos, ab49credencargos)) {
			this.informeAlteracao(78);
		}
		this.ab49credencargos = ab49credencargos;
	}

	public Integer getAb49credencargosseq() {
		if (isLazy())
			loadLazy();
		return ab49credencargosseq;
	}

	public void setAb49credencargosseq(Integer ab49credencargosseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49credencargosseq, ab49credencargosseq)) {
			this.informeAlteracao(79);
		}
		this.ab49credencargosseq = ab49credencargosseq;
	}

	public Integer getAb49creddesconto() {
		if (isLazy())
			loadLazy();
		return ab49creddesconto;
	}

	public void setAb49creddesconto(Integer ab49creddesconto) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49creddesconto, ab49creddesconto)) {
			this.informeAlteracao(80);
		}
		this.ab49creddesconto = ab49creddesconto;
	}

	public Integer getAb49creddescontoseq() {
		if (isLazy())
			loadLazy();
		return ab49creddescontoseq;
	}

	public void setAb49creddescontoseq(Integer ab49creddescontoseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49creddescontoseq, ab49creddescontoseq)) {
			this.informeAlteracao(81);
		}
		this.ab49creddescontoseq = ab49creddescontoseq;
	}

	public Integer getAb49credliquido() {
		if (isLazy())
			loadLazy();
		return ab49credliquido;
	}

	public void setAb49credliquido(Integer ab49credliquido) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49credliquido, ab49credliquido)) {
			this.informeAlteracao(82);
		}
		this.ab49credliquido = ab49credliquido;
	}

	public Integer getAb49credliquidoseq() {
		if (isLazy())
			loadLazy();
		return ab49credliquidoseq;
	}

	public void setAb49credliquidoseq(Integer ab49credliquidoseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49credliquidoseq, ab49credliquidoseq)) {
			this.informeAlteracao(83);
		}
		this.ab49credliquidoseq = ab49credliquidoseq;
	}

	public Integer getAb49crednat() {
		if (isLazy())
			loadLazy();
		return ab49crednat;
	}

	public void setAb49crednat(Integer ab49crednat) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49crednat, ab49crednat)) {
			this.informeAlteracao(84);
		}
		this.ab49crednat = ab49crednat;
	}

	public Integer getAb49crednatseq() {
		if (isLazy())
			loadLazy();
		return ab49crednatseq;
	}

	public void setAb49crednatseq(Integer ab49crednatseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49crednatseq, ab49crednatseq)) {
			this.informeAlteracao(85);
		}
		this.ab49crednatseq = ab49crednatseq;
	}

	public Integer getAb49credtes() {
		if (isLazy())
			loadLazy();
		return ab49credtes;
	}

	public void setAb49credtes(Integer ab49credtes) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49credtes, ab49credtes)) {
			this.informeAlteracao(86);
		}
		this.ab49credtes = ab49credtes;
	}

	public Integer getAb49credtesseq() {
		if (isLazy())
			loadLazy();
		return ab49credtesseq;
	}

	public void setAb49credtesseq(Integer ab49credtesseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49credtesseq, ab49credtesseq)) {
			this.informeAlteracao(87);
		}
		this.ab49credtesseq = ab49credtesseq;
	}

	public Integer getAb49credtrans() {
		if (isLazy())
			loadLazy();
		return ab49credtrans;
	}

	public void setAb49credtrans(Integer ab49credtrans) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49credtrans, ab49credtrans)) {
			this.informeAlteracao(88);
		}
		this.ab49credtrans = ab49credtrans;
	}

	public Integer getAb49credtransseq() {
		if (isLazy())
			loadLazy();
		return ab49credtransseq;
	}

	public void setAb49credtransseq(Integer ab49credtransseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49credtransseq, ab49credtransseq)) {
			this.informeAlteracao(89);
		}
		this.ab49credtransseq = ab49credtransseq;
	}

	public Integer getAb49credpis() {
		if (isLazy())
			loadLazy();
		return ab49credpis;
	}

	public void setAb49credpis(Integer ab49credpis) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49credpis, ab49credpis)) {
			this.informeAlteracao(90);
		}
		this.ab49credpis = ab49credpis;
	}

	public Integer getAb49credpisseq() {
		if (isLazy())
			loadLazy();
		return ab49credpisseq;
	}

	public void setAb49credpisseq(Integer ab49credpisseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49credpisseq, ab49credpisseq)) {
			this.informeAlteracao(91);
		}
		this.ab49credpisseq = ab49credpisseq;
	}

	public Integer getAb49credcofins() {
		if (isLazy())
			loadLazy();
		return ab49credcofins;
	}

	public void setAb49credcofins(Integer ab49credcofins) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49credcofins, ab49credcofins)) {
			this.informeAlteracao(92);
		}
		this.ab49credcofins = ab49credcofins;
	}

	public Integer getAb49credcofinsseq() {
		if (isLazy())
			loadLazy();
		return ab49credcofinsseq;
	}

	public void setAb49credcofinsseq(Integer ab49credcofinsseq) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49credcofinsseq, ab49credcofinsseq)) {
			this.informeAlteracao(93);
		}
		this.ab49credcofinsseq = ab49credcofinsseq;
	}

	public Integer getAb49histvalor() {
		if (isLazy())
			loadLazy();
		return ab49histvalor;
	}

	/**
	 * The hist setters report positions 94 to 104, one for each suffix, with no seq setters
	 * between them.
	 */
	public void setAb49histvalor(Integer ab49histvalor) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49histvalor, ab49histvalor)) {
			this.informeAlteracao(94);
		}
		this.ab49histvalor = ab49histvalor;
	}

	public Integer getAb49histmulta() {
		if (isLazy())
			loadLazy();
		return ab49histmulta;
	}

	public void setAb49histmulta(Integer ab49histmulta) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49histmulta, ab49histmulta)) {
			this.informeAlteracao(95);
		}
		this.ab49histmulta = ab49histmulta;
	}

	public Integer getAb49histjuros() {
		if (isLazy())
			loadLazy();
		return ab49histjuros;
	}

	public void setAb49histjuros(Integer ab49histjuros) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49histjuros, ab49histjuros)) {
			this.informeAlteracao(96);
		}
		this.ab49histjuros = ab49histjuros;
	}

	public Integer getAb49histencargos() {
		if (isLazy())
			loadLazy();
		return ab49histencargos;
	}

	public void setAb49histencargos(Integer ab49histencargos) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49histencargos, ab49histencargos)) {
			this.informeAlteracao(97);
		}
		this.ab49histencargos = ab49histencargos;
	}

	public Integer getAb49histdesconto() {
		if (isLazy())
			loadLazy();
		return ab49histdesconto;
	}

	public void setAb49histdesconto(Integer ab49histdesconto) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49histdesconto, ab49histdesconto)) {
			this.informeAlteracao(98);
		}
		this.ab49histdesconto = ab49histdesconto;
	}

	public Integer getAb49histliquido() {
		if (isLazy())
			loadLazy();
		return ab49histliquido;
	}

	public void setAb49histliquido(Integer ab49histliquido) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49histliquido, ab49histliquido)) {
			this.informeAlteracao(99);
		}
		this.ab49histliquido = ab49histliquido;
	}

	public Integer getAb49histnat() {
		if (isLazy())
			loadLazy();
		return ab49histnat;
	}

	public void setAb49histnat(Integer ab49histnat) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49histnat, ab49histnat)) {
			this.informeAlteracao(100);
		}
		this.ab49histnat = ab49histnat;
	}

	public Integer getAb49histtes() {
		if (isLazy())
			loadLazy();
		return ab49histtes;
	}

	public void setAb49histtes(Integer ab49histtes) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49histtes, ab49histtes)) {
			this.informeAlteracao(101);
		}
		this.ab49histtes = ab49histtes;
	}

	public Integer getAb49histtrans() {
		if (isLazy())
			loadLazy();
		return ab49histtrans;
	}

	public void setAb49histtrans(Integer ab49histtrans) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49histtrans, ab49histtrans)) {
			this.informeAlteracao(102);
		}
		this.ab49histtrans = ab49histtrans;
	}

	public Integer getAb49histpis() {
		if (isLazy())
			loadLazy();
		return ab49histpis;
	}

	public void setAb49histpis(Integer ab49histpis) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49histpis, ab49histpis)) {
			this.informeAlteracao(103);
		}
		this.ab49histpis = ab49histpis;
	}

	public Integer getAb49histcofins() {
		if (isLazy())
			loadLazy();
		return ab49histcofins;
	}

	public void setAb49histcofins(Integer ab49histcofins) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49histcofins, ab49histcofins)) {
			this.informeAlteracao(104);
		}
		this.ab49histcofins = ab49histcofins;
	}

	public java.util.Date getAb49di() {
		if (isLazy())
			loadLazy();
		return ab49di;
	}

	/**
	 * Reports position 105. The Date reference is stored as given, and java.util.Date is mutable,
	 * so a caller that later changes that object also changes this field without any report.
	 */
	public void setAb49di(java.util.Date ab49di) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49di, ab49di)) {
			this.informeAlteracao(105);
		}
		this.ab49di = ab49di;
	}

	public String getAb49du() {
		if (isLazy())
			loadLazy();
		return ab49du;
	}

	/**
	 * Reports position 106.
	 */
	public void setAb49du(String ab49du) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49du, ab49du)) {
			this.informeAlteracao(106);
		}
		this.ab49du = ab49du;
	}

	public Integer getAb49nv() {
		if (isLazy())
			loadLazy();
		return ab49nv;
	}

	/**
	 * Reports position 107, the highest fixed position; custom fields are not set through any
	 * setter here.
	 */
	public void setAb49nv(Integer ab49nv) {
		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab49nv, ab49nv)) {
			this.informeAlteracao(107);
		}
		this.ab49nv = ab49nv;
	}

	/**
	 * Enforces no rule and never throws, so nothing here stops a record with null reference
	 * columns from being passed on.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	/**
	 * Fills every field from the current row of rsc, reading column relativeBeginColumIndex + i
	 * for property i, so the entity can be read from a result set where its columns start after
	 * other columns. Reference columns become id-only stubs rather than loaded objects, and no
	 * change is reported because fields are assigned directly instead of through setters.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rsc, int relativeBeginColumIndex) throws Exception {

		// With relativeBeginColumIndex 5, ab49id comes from column 5, ab49codigo from 8 and ab49nv
		// from 111; whether those indices start at zero or one is up to IResultSetControl.
		this.ab49id = rsc.getLong(0 + relativeBeginColumIndex);

		this.ab49versao = rsc.getInteger(1 + relativeBeginColumIndex);

		this.aa65 = new Aa65(rsc.getLong(2 + relativeBeginColumIndex), true);

		this.ab49codigo = rsc.getString(3 + relativeBeginColumIndex);

		this.ab49descr = rsc.getString(4 + relativeBeginColumIndex);

		this.ab49oper = rsc.getInteger(5 + relativeBeginColumIndex);

		this.ab49docum = rsc.getInteger(6 + relativeBeginColumIndex);

		this.ab49diario = rsc.getInteger(7 + relativeBeginColumIndex);

		this.ab49contab = rsc.getInteger(8 + relativeBeginColumIndex);

		this.ab49ctac = rsc.getInteger(9 + relativeBeginColumIndex);

		this.ab49sco = rsc.getInteger(10 + relativeBeginColumIndex);

		this.ab49pgtocomis = rsc.getInteger(11 + relativeBeginColumIndex);

		// Nullable references read the column twice: a null id leaves the field null, otherwise a
		// new stub is built from the id with the lazy flag set.
		this.ab23ByAb49hp = rsc.getLong(12 + relativeBeginColumIndex) == null ? null : new cadastro.Ab23(rsc.getLong(12 + relativeBeginColumIndex), true);

		this.ab20ByAb49cc = new cadastro.Ab20(rsc.getLong(13 + relativeBeginColumIndex), true);

		this.ab15 = rsc.getLong(14 + relativeBeginColumIndex) == null ? null : new cadastro.Ab15(rsc.getLong(14 + relativeBeginColumIndex), true);

		this.ab49statch = rsc.getInteger(15 + relativeBeginColumIndex);

		this.ab20ByAb49ccfinanc = rsc.getLong(16 + relativeBeginColumIndex) == null ? null : new cadastro.Ab20(rsc.getLong(16 + relativeBeginColumIndex), true);

		this.ab49piscofins = rsc.getInteger(17 + relativeBeginColumIndex);

		// getDecimal yields the Decimal type the field holds, though propriedades declares the
		// column as DOUBLE.
		this.ab49txpis = rsc.getDecimal(18 + relativeBeginColumIndex);

		this.ab49txcofins = rsc.getDecimal(19 + relativeBeginColumIndex);

		this.ab40ByAb49natvalor = rsc.getLong(20 + relativeBeginColumIndex) == null ? null : new cadastro.Ab40(rsc.getLong(20 + relativeBeginColumIndex), true);

		this.ab40ByAb49natmulta = rsc.getLong(21 + relativeBeginColumIndex) == null ? null : new cadastro.Ab40(rsc.getLong(21 + relativeBeginColumIndex), true);

		this.ab40ByAb49natjuros = rsc.getLong(22 + relativeBeginColumIndex) == null ? null : new cadastro.Ab40(rsc.getLong(22 + relativeBeginColumIndex), true);

		this.ab40ByAb49natencargos = rsc.getLong(23 + relativeBeginColumIndex) == null ? null : new cadastro.Ab40(rsc.getLong(23 + relativeBeginColumIndex), true);

		this.ab40ByAb49natdesconto = rsc.getLong(24 + relativeBeginColumIndex) == null ? null : new cadastro.Ab40(rsc.getLong(24 + relativeBeginColumIndex), true);

		this.ab40ByAb49natpis = rsc.getLong(25 + relativeBeginColumIndex) == null ? null : new cadastro.Ab40(rsc.getLong(25 + relativeBeginColumIndex), true);

		this.ab40ByAb49natcofins = rsc.getLong(26 + relativeBeginColumIndex) == null ? null : new cadastro.Ab40(rsc.getLong(26 + relativeBeginColumIndex), true);

		this.ab21ByAb49ctavalor = rsc.getLong(27 + relativeBeginColumIndex) == null ? null : new cadastro.Ab21(rsc.getLong(27 + relativeBeginColumIndex), true);

		this.ab21ByAb49ctamulta = rsc.getLong(28 + relativeBeginColumIndex) == null ? null : new cadastro.Ab21(rsc.getLong(28 + relativeBeginColumIndex), true);

		this.ab21ByAb49ctajuros = rsc.getLong(29 + relativeBeginColumIndex) == null ? null : new cadastro.Ab21(rsc.getLong(29 + relativeBeginColumIndex), true);

		this.ab21ByAb49ctaencargos = rsc.getLong(30 + relativeBeginColumIndex) == null ? null : new cadastro.Ab21(rsc.getLong(30 + relativeBeginColumIndex), true);

		this.ab21ByAb49ctadesconto = rsc.getLong(31 + relativeBeginColumIndex) == null ? null : new cadastro.Ab21(rsc.getLong(31 + relativeBeginColumIndex), true);

		this.ab21ByAb49ctaliquido = rsc.getLong(32 + relativeBeginColumIndex) == null ? null : new cadastro.Ab21(rsc.getLong(32 + relativeBeginColumIndex), true);

		this.ab21ByAb49ctanat = rsc.getLong(33 + relativeBeginColumIndex) == null ? null : new cadastro.Ab21(rsc.getLong(33 + relativeBeginColumIndex), true);

		this.ab21ByAb49ctates = rsc.getLong(34 + relativeBeginColumIndex) == null ? null : new cadastro.Ab21(rsc.getLong(34 + relativeBeginColumIndex), true);

		this.ab21ByAb49ctatrans = rsc.getLong(35 + relativeBeginColumIndex) == null ? null : new cadastro.Ab21(rsc.getLong(35 + relativeBeginColumIndex), true);

		this.ab21ByAb49ctapis = rsc.getLong(36 + relativeBeginColumIndex) == null ? null : new cadastro.Ab21(rsc.getLong(36 + relativeBeginColumIndex), true);

		this.ab21ByAb49ctacofins = rsc.getLong(37 + relativeBeginColumIndex) == null ? null : new cadastro.Ab21(rsc.getLong(37 + relativeBeginColumIndex), true);

		this.ab23ByAb49hpvalor = rsc.getLong(38 + relativeBeginColumIndex) == null ? null : new cadastro.Ab23(rsc.getLong(38 + relativeBeginColumIndex), true);

		this.ab23ByAb49hpmulta = rsc.getLong(39 + relativeBeginColumIndex) == null ? null : new cadastro.Ab23(rsc.getLong(39 + relativeBeginColumIndex), true);

		this.ab23ByAb49hpjuros = rsc.getLong(40 + relativeBeginColumIndex) == null ? null : new cadastro.Ab23(rsc.getLong(40 + relativeBeginColumIndex), true);

		this.ab23ByAb49hpencargo = rsc.getLong(41 + relativeBeginColumIndex) == null ? null : new cadastro.Ab23(rsc.getLong(41 + relativeBeginColumIndex), true);

		this.ab23ByAb49hpdesconto = rsc.getLong(42 + relativeBeginColumIndex) == null ? null : new cadastro.Ab23(rsc.getLong(42 + relativeBeginColumIndex), true);

		this.ab23ByAb49hpliquido = rsc.getLong(43 + relativeBeginColumIndex) == null ? null : new cadastro.Ab23(rsc.getLong(43 + relativeBeginColumIndex), true);

		this.ab23ByAb49hpnat = rsc.getLong(44 + relativeBeginColumIndex) == null ? null : new cadastro.Ab23(rsc.getLong(44 + relativeBeginColumIndex), true);

		this.ab23ByAb49hptes = rsc.getLong(45 + relativeBeginColumIndex) == null ? null : new cadastro.Ab23(rsc.getLong(45 + relativeBeginColumIndex), true);

		this.ab23ByAb49hptrans = rsc.getLong(46 + relativeBeginColumIndex) == null ? null : new cadastro.Ab23(rsc.getLong(46 + relativeBeginColumIndex), true);

		this.ab23ByAb49hppis = rsc.getLong(47 + relativeBeginColumIndex) == null ? null : new cadastro.Ab23(rsc.getLong(47 + relativeBeginColumIndex), true);

		this.ab23ByAb49hpcofins = rsc.getLong(48 + relativeBeginColumIndex) == null ? null : new cadastro.Ab23(rsc.getLong(48 + relativeBeginColumIndex), true);

		// From here to column 103 every column is a plain Integer read in the deb, cred and hist
		// order of propriedades.
		this.ab49debvalor = rsc.getInteger(49 + relativeBeginColumIndex);

		this.ab49debvalorseq = rsc.getInteger(50 + relativeBeginColumIndex);

		this.ab49debmulta = rsc.getInteger(51 + relativeBeginColumIndex);

		this.ab49debmultaseq = rsc.getInteger(52 + relativeBeginColumIndex);

		this.ab49debjuros = rsc.getInteger(53 + relativeBeginColumIndex);

		this.ab49debjurosseq = rsc.getInteger(54 + relativeBeginColumIndex);

		this.ab49debencargos = rsc.getInteger(55 + relativeBeginColumIndex);

		this.ab49debencargosseq = rsc.getInteger(56 + relativeBeginColumIndex);

		this.ab49debdesconto = rsc.getInteger(57 + relativeBeginColumIndex);

		this.ab49debdescontoseq = rsc.getInteger(58 + relativeBeginColumIndex);

		this.ab49debliquido = rsc.getInteger(59 + relativeBeginColumIndex);

		this.ab49debliquidoseq = rsc.getInteger(60 + relativeBeginColumIndex);

		this.ab49debnat = rsc.getInteger(61 + relativeBeginColumIndex);

		this.ab49debnatseq = rsc.getInteger(62 + relativeBeginColumIndex);

		this.ab49debtes = rsc.getInteger(63 + relativeBeginColumIndex);

		this.ab49debtesseq = rsc.getInteger(64 + relativeBeginColumIndex);

		this.ab49debtrans = rsc.getInteger(65 + relativeBeginColumIndex);

		this.ab49debtransseq = rsc.getInteger(66 + relativeBeginColumIndex);

		this.ab49debpis = rsc.getInteger(67 + relativeBeginColumIndex);

		this.ab49debpisseq = rsc.getInteger(68 + relativeBeginColumIndex);

		this.ab49debcofins = rsc.getInteger(69 + relativeBeginColumIndex);

		this.ab49debcofinsseq = rsc.getInteger(70 + relativeBeginColumIndex);

		this.ab49credvalor = rsc.getInteger(71 + relativeBeginColumIndex);

		this.ab49credvalorseq = rsc.getInteger(72 + relativeBeginColumIndex);

		this.ab49credmulta = rsc.getInteger(73 + relativeBeginColumIndex);

		this.ab49credmultaseq = rsc.getInteger(74 + relativeBeginColumIndex);

		this.ab49credjuros = rsc.getInteger(75 + relativeBeginColumIndex);

		this.ab49credjurosseq = rsc.getInteger(76 + relativeBeginColumIndex);

		this.ab49credencargos = rsc.getInteger(77 + relativeBeginColumIndex);

		this.ab49credencargosseq = rsc.getInteger(78 + relativeBeginColumIndex);

		this.ab49creddesconto = rsc.getInteger(79 + relativeBeginColumIndex);

		this.ab49creddescontoseq = rsc.getInteger(80 + relativeBeginColumIndex);

		this.ab49credliquido = rsc.getInteger(81 + relativeBeginColumIndex);

		this.ab49credliquidoseq = rsc.getInteger(82 + relativeBeginColumIndex);

		this.ab49crednat = rsc.getInteger(83 + relativeBeginColumIndex);

		this.ab49crednatseq = rsc.getInteger(84 + relativeBeginColumIndex);

		this.ab49credtes = rsc.getInteger(85 + relativeBeginColumIndex);

		this.ab49credtesseq = rsc.getInteger(86 + relativeBeginColumIndex);

		this.ab49credtrans = rsc.getInteger(87 + relativeBeginColumIndex);

		this.ab49credtransseq = rsc.getInteger(88 + relativeBeginColumIndex);

		this.ab49credpis = rsc.getInteger(89 + relativeBeginColumIndex);

		this.ab49credpisseq = rsc.getInteger(90 + relativeBeginColumIndex);

		this.ab49credcofins = rsc.getInteger(91 + relativeBeginColumIndex);

		this.ab49credcofinsseq = rsc.getInteger(92 + relativeBeginColumIndex);

		this.ab49histvalor = rsc.getInteger(93 + relativeBeginColumIndex);

		this.ab49histmulta = rsc.getInteger(94 + relativeBeginColumIndex);

		this.ab49histjuros = rsc.getInteger(95 + relativeBeginColumIndex);

		this.ab49histencargos = rsc.getInteger(96 + relativeBeginColumIndex);

		this.ab49histdesconto = rsc.getInteger(97 + relativeBeginColumIndex);

		this.ab49histliquido = rsc.getInteger(98 + relativeBeginColumIndex);

		this.ab49histnat = rsc.getInteger(99 + relativeBeginColumIndex);

		this.ab49histtes = rsc.getInteger(100 + relativeBeginColumIndex);

		this.ab49histtrans = rsc.getInteger(101 + relativeBeginColumIndex);

		this.ab49histpis = rsc.getInteger(102 + relativeBeginColumIndex);

		this.ab49histcofins = rsc.getInteger(103 + relativeBeginColumIndex);

		// Read as a date into the java.util.Date field; ormGetValores converts it back to
		// java.sql.Date.
		this.ab49di = rsc.getDate(104 + relativeBeginColumIndex);

		this.ab49du = rsc.getString(105 + relativeBeginColumIndex);

		this.ab49nv = rsc.getInteger(106 + relativeBeginColumIndex);

		// Custom fields follow the 107 fixed columns in the order getCustomFields returns them, so
		// custom field i comes from column 107 + offset + i; with offset 0 and two custom fields
		// they are columns 107 and 108.
		PropriedadeCustom[] propriedades = super.getCustomFields(getClass());

		if (propriedades != null) {
			for (int i = 0; i < propriedades.length; i++) {
				// Values are read untyped with MultiSQLType.NO_TYPED and stored by field name,
				// passing false just as ormDuplicarLazy does when it copies them.
				this.setCustomFieldValue(propriedades[i].getNome(), rsc.getObject(107 + relativeBeginColumIndex + i, MultiSQLType.NO_TYPED), false);
			}
		}

	}

	/**
	 * Turns a stub into a full object: fetches an instance of the runtime class by id through
	 * EntidadeMultitecDAO, copies it in with ormDuplicarLazy and clears isLazy. Getters, setters,
	 * equals, hashCode and toString call it while isLazy() is true, so a database failure surfaces
	 * at any of those calls as MultitecRuntimeException.
	 */
	private void loadLazy() {
		try {
			// getClass() gives the concrete subclass, so the DAO is asked for that type, and
			// getValorId supplies ab49id as the key.
			EntidadeMultitec registroLazy = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			// A missing row raises an error naming the class and id rather than leaving the stub
			// with null fields.
			if (registroLazy == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");

			this.ormDuplicarLazy(registroLazy);
			// Cleared only after the copy succeeds, so a failed load leaves the object lazy and
			// the next access tries again.
			this.isLazy = false;

		}
		catch (Exception e) {
			// Any failure from the DAO or the copy is rethrown unchecked with the original as
			// cause, so callers of getters and setters need no throws clause.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Copies every field of another instance into this one by plain assignment, so afterwards both
	 * objects share the same reference, Date and Decimal objects. eLazy must be a cadastro.Ab49 or
	 * the cast throws ClassCastException. Fields of e are read directly, not through getters, so a
	 * lazy e is copied as it stands without triggering its own load.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec eLazy) {

		cadastro.Ab49 e = (cadastro.Ab49) eLazy;

		// The id is copied too, so this object takes e's id; in loadLazy the two are the same id.
		this.ab49id = e.ab49id;
		this.ab49versao = e.ab49versao;
		this.aa65 = e.aa65;
		this.ab49codigo = e.ab49codigo;
		this.ab49descr = e.ab49descr;
		this.ab49oper = e.ab49oper;
		this.ab49docum = e.ab49docum;
		this.ab49diario = e.ab49diario;
		this.ab49contab = e.ab49contab;
		this.ab49ctac = e.ab49ctac;
		this.ab49sco = e.ab49sco;
		this.ab49pgtocomis = e.ab49pgtocomis;
		this.ab23ByAb49hp = e.ab23ByAb49hp;
		this.ab20ByAb49cc = e.ab20ByAb49cc;
		this.ab15 = e.ab15;
		this.ab49statch = e.ab49statch;
		this.ab20ByAb49ccfinanc = e.ab20ByAb49ccfinanc;
		this.ab49piscofins = e.ab49piscofins;
		this.ab49txpis = e.ab49txpis;
		this.ab49txcofins = e.ab49txcofins;
		this.ab40ByAb49natvalor = e.ab40ByAb49natvalor;
		this.ab40ByAb49natmulta = e.ab40ByAb49natmulta;
		this.ab40ByAb49natjuros = e.ab40ByAb49natjuros;
		this.ab40ByAb49natencargos = e.ab40ByAb49natencargos;
		this.ab40ByAb49natdesconto = e.ab40ByAb49natdesconto;
		this.ab40ByAb49natpis = e.ab40ByAb49natpis;
		this.ab40ByAb49natcofins = e.ab40ByAb49natcofins;
		this.ab21ByAb49ctavalor = e.ab21ByAb49ctavalor;
		this.ab21ByAb49ctamulta = e.ab21ByAb49ctamulta;
		this.ab21ByAb49ctajuros = e.ab21ByAb49ctajuros;
		this.ab21ByAb49ctaencargos = e.ab21ByAb49ctaencargos;
		this.ab21ByAb49ctadesconto = e.ab21ByAb49ctadesconto;
		this.ab21ByAb49ctaliquido = e.ab21ByAb49ctaliquido;
		this.ab21ByAb49ctanat = e.ab21ByAb49ctanat;
		this.ab21ByAb49ctates = e.ab21ByAb49ctates;
		this.ab21ByAb49ctatrans = e.ab21ByAb49ctatrans;
		this.ab21ByAb49ctapis = e.ab21ByAb49ctapis;
		this.ab21ByAb49ctacofins = e.ab21ByAb49ctacofins;
		this.ab23ByAb49hpvalor = e.ab23ByAb49hpvalor;
		this.ab23ByAb49hpmulta = e.ab23ByAb49hpmulta;
		this.ab23ByAb49hpjuros = e.ab23ByAb49hpjuros;
		this.ab23ByAb49hpencargo = e.ab23ByAb49hpencargo;
		this.ab23ByAb49hpdesconto = e.ab23ByAb49hpdesconto;
		this.ab23ByAb49hpliquido = e.ab23ByAb49hpliquido;
		this.ab23ByAb49hpnat = e.ab23ByAb49hpnat;
		this.ab23ByAb49hptes = e.ab23ByAb49hptes;
		this.ab23ByAb49hptrans = e.ab23ByAb49hptrans;
		this.ab23ByAb49hppis = e.ab23ByAb49hppis;
		this.ab23ByAb49hpcofins = e.ab23ByAb49hpcofins;
		this.ab49debvalor = e.ab49debvalor;
		this.ab49debvalorseq = e.ab49debvalorseq;
		this.ab49debmulta = e.ab49debmulta;
		this.ab49debmultaseq = e.ab49debmultaseq;
		this.ab49debjuros = e.ab49debjuros;
		this.ab49debjurosseq = e.ab49debjurosseq;
		this.ab49debencargos = e.ab49debencargos;
		this.ab49debencargosseq = e.ab49debencargosseq;
		this.ab49debdesconto = e.ab49debdesconto;
		this.ab49debdescontoseq = e.ab49debdescontoseq;
		this.ab49debliquido = e.ab49debliquido;
		this.ab49debliquidoseq = e.ab49debliquidoseq;
		this.ab49debnat = e.ab49debnat;
		this.ab49debnatseq = e.ab49debnatseq;
		this.ab49debtes = e.ab49debtes;
		this.ab49debtesseq = e.ab49debtesseq;
		this.ab49debtrans = e.ab49debtrans;
		this.ab49debtransseq = e.ab49debtransseq;
		this.ab49debpis = e.ab49debpis;
		this.ab49debpisseq = e.ab49debpisseq;
		this.ab49debcofins = e.ab49debcofins;
		this.ab49debcofinsseq = e.ab49debcofinsseq;
		this.ab49credvalor = e.ab49credvalor;
		this.ab49credvalorseq = e.ab49credvalorseq;
		this.ab49credmulta = e.ab49credmulta;
		this.ab49credmultaseq = e.ab49credmultaseq;
		this.ab49credjuros = e.ab49credjuros;
		this.ab49credjurosseq = e.ab49credjurosseq;
		this.ab49credencargos = e.ab49credencargos;
		this.ab49credencargosseq = e.ab49credencargosseq;
		this.ab49creddesconto = e.ab49creddesconto;
		this.ab49creddescontoseq = e.ab49creddescontoseq;
		this.ab49credliquido = e.ab49credliquido;
		this.ab49credliquidoseq = e.ab49credliquidoseq;
		this.ab49crednat = e.ab49crednat;
		this.ab49crednatseq = e.ab49crednatseq;
		this.ab49credtes = e.ab49credtes;
		this.ab49credtesseq = e.ab49credtesseq;
		this.ab49credtrans = e.ab49credtrans;
		this.ab49credtransseq = e.ab49credtransseq;
		this.ab49credpis = e.ab49credpis;
		this.ab49credpisseq = e.ab49credpisseq;
		this.ab49credcofins = e.ab49credcofins;
		this.ab49credcofinsseq = e.ab49credcofinsseq;
		this.ab49histvalor = e.ab49histvalor;
		this.ab49histmulta = e.ab49histmulta;
		this.ab49histjuros = e.ab49histjuros;
		this.ab49histencargos = e.ab49histencargos;
		this.ab49histdesconto = e.ab49histdesconto;
		this.ab49histliquido = e.ab49histliquido;
		this.ab49histnat = e.ab49histnat;
		this.ab49histtes = e.ab49histtes;
		this.ab49histtrans = e.ab49histtrans;
		this.ab49histpis = e.ab49histpis;
		this.ab49histcofins = e.ab49histcofins;
		this.ab49di = e.ab49di;
		this.ab49du = e.ab49du;
		this.ab49nv = e.ab49nv;

		// Custom values are copied by field name rather than position, using the custom field list
		// of this object's class.
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				this.setCustomFieldValue(customs[i].getNome(), e.getCustomFieldValue(customs[i].getNome()), false);
			}
		}
	}

	/**
	 * Builds the array the persistence layer receives, in propriedades order, by calling the
	 * getters, so a lazy object is loaded on the first call. Each reference is reduced to its id
	 * or to null, and custom field values follow from slot 107 on.
	 */
	@Override
	public Object[] ormGetValores() {

		// The length comes from ormGetPropriedades, which takes custom fields into account; the
		// slots written below at 107 + i must lie within it.
		Object[] valores = new Object[this.ormGetPropriedades().length];

		valores[0] = this.getAb49id();
		valores[1] = this.getAb49versao();
		// The referenced object's getValorId supplies the value stored in ab49empresa; a null
		// reference stores null rather than throwing.
		valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		valores[3] = this.getAb49codigo();
		valores[4] = this.getAb49descr();
		valores[5] = this.getAb49oper();
		valores[6] = this.getAb49docum();
		valores[7] = this.getAb49diario();
		valores[8] = this.getAb49contab();
		valores[9] = this.getAb49ctac();
		valores[10] = this.getAb49sco();
		valores[11] = this.getAb49pgtocomis();
		// Every reference slot from here to 48 follows the same null test, so a missing reference
		// writes null into its id column.
		valores[12] = this.getAb23ByAb49hp() == null ? null : this.getAb23ByAb49hp().getValorId();
		valores[13] = this.getAb20ByAb49cc() == null ? null : this.getAb20ByAb49cc().getValorId();
		valores[14] = this.getAb15() == null ? null : this.getAb15().getValorId();
		valores[15] = this.getAb49statch();
		valores[16] = this.getAb20ByAb49ccfinanc() == null ? null : this.getAb20ByAb49ccfinanc().getValorId();
		valores[17] = this.getAb49piscofins();
		// The Decimal objects go into the array as they are, with no conversion to the DOUBLE type
		// propriedades declares.
		valores[18] = this.getAb49txpis();
		valores[19] = this.getAb49txcofins();
		valores[20] = this.getAb40ByAb49natvalor() == null ? null : this.getAb40ByAb49natvalor().getValorId();
		valores[21] = this.getAb40ByAb49natmulta() == null ? null : this.getAb40ByAb49natmulta().getValorId();
		valores[22] = this.getAb40ByAb49natjuros() == null ? null : this.getAb40ByAb49natjuros().getValorId();
		valores[23] = this.getAb40ByAb49natencargos() == null ? null : this.getAb40ByAb49natencargos().getValorId();
		valores[24] = this.getAb40ByAb49natdesconto() == null ? null : this.getAb40ByAb49natdesconto().getValorId();
		valores[25] = this.getAb40ByAb49natpis() == null ? null : this.getAb40ByAb49natpis().getValorId();
		valores[26] = this.getAb40ByAb49natcofins() == null ? null : this.getAb40ByAb49natcofins().getValorId();
		valores[27] = this.getAb21ByAb49ctavalor() == null ? null : this.getAb21ByAb49ctavalor().getValorId();
		valores[28] = this.getAb21ByAb49ctamulta() == null ? null : this.getAb21ByAb49ctamulta().getValorId();
		valores[29] = this.getAb21ByAb49ctajuros() == null ? null : this.getAb21ByAb49ctajuros().getValorId();
		valores[30] = this.getAb21ByAb49ctaencargos() == null ? null : this.getAb21ByAb49ctaencargos().getValorId();
		valores[31] = this.getAb21ByAb49ctadesconto() == null ? null : this.getAb21ByAb49ctadesconto().getValorId();
		valores[32] = this.getAb21ByAb49ctaliquido() == null ? null : this.getAb21ByAb49ctaliquido().getValorId();
		valores[33] = this.getAb21ByAb49ctanat() == null ? null : this.getAb21ByAb49ctanat().getValorId();
		valores[34] = this.getAb21ByAb49ctates() == null ? null : this.getAb21ByAb49ctates().getValorId();
		valores[35] = this.getAb21ByAb49ctatrans() == null ? null : this.getAb21ByAb49ctatrans().getValorId();
		valores[36] = this.getAb21ByAb49ctapis() == null ? null : this.getAb21ByAb49ctapis().getValorId();
		valores[37] = this.getAb21ByAb49ctacofins() == null ? null : this.getAb21ByAb49ctacofins().getValorId();
		valores[38] = this.getAb23ByAb49hpvalor() == null ? null : this.getAb23ByAb49hpvalor().getValorId();
		valores[39] = this.getAb23ByAb49hpmulta() == null ? null : this.getAb23ByAb49hpmulta().getValorId();
		valores[40] = this.getAb23ByAb49hpjuros() == null ? null : this.getAb23ByAb49hpjuros().getValorId();
		valores[41] = this.getAb23ByAb49hpencargo() == null ? null : this.getAb23ByAb49hpencargo().getValorId();
		valores[42] = this.getAb23ByAb49hpdesconto() == null ? null : this.getAb23ByAb49hpdesconto().getValorId();
		valores[43] = this.getAb23ByAb49hpliquido() == null ? null : this.getAb23ByAb49hpliquido().getValorId();
		valores[44] = this.getAb23ByAb49hpnat() == null ? null : this.getAb23ByAb49hpnat().getValorId();
		valores[45] = this.getAb23ByAb49hptes() == null ? null : this.getAb23ByAb49hptes().getValorId();
		valores[46] = this.getAb23ByAb49hptrans() == null ? null : this.getAb23ByAb49hptrans().getValorId();
		valores[47] = this.getAb23ByAb49hppis() == null ? null : this.getAb23ByAb49hppis().getValorId();
		valores[48] = this.getAb23ByAb49hpcofins() == null ? null : this.getAb23ByAb49hpcofins().getValorId();
		valores[49] = this.getAb49debvalor();
		valores[50] = this.getAb49debvalorseq();
		valores[51] = this.getAb49debmulta();
		valores[52] = this.getAb49debmultaseq();
		valores[53] = this.getAb49debjuros();
		valores[54] = this.getAb49debjurosseq();
		valores[55] = this.getAb49debencargos();
		valores[56] = this.getAb49debencargosseq();
		valores[57] = this.getAb49debdesconto();
		valores[58] = this.getAb49debdescontoseq();
		valores[59] = this.getAb49debliquido();
		valores[60] = this.getAb49debliquidoseq();
		valores[61] = this.getAb49debnat();
		valores[62] = this.getAb49debnatseq();
		valores[63] = this.getAb49debtes();
		valores[64] = this.getAb49debtesseq();
		valores[65] = this.getAb49debtrans();
		valores[66] = this.getAb49debtransseq();
		valores[67] = this.getAb49debpis();
		valores[68] = this.getAb49debpisseq();
		valores[69] = this.getAb49debcofins();
		valores[70] = this.getAb49debcofinsseq();
		valores[71] = this.getAb49credvalor();
		valores[72] = this.getAb49credvalorseq();
		valores[73] = this.getAb49credmulta();
		valores[74] = this.getAb49credmultaseq();
		valores[75] = this.getAb49credjuros();
		valores[76] = this.getAb49credjurosseq();
		valores[77] = this.getAb49credencargos();
		valores[78] = this.getAb49credencargosseq();
		valores[79] = this.getAb49creddesconto();
		valores[80] = this.getAb49creddescontoseq();
		valores[81] = this.getAb49credliquido();
		valores[82] = this.getAb49credliquidoseq();
		valores[83] = this.getAb49crednat();
		valores[84] = this.getAb49crednatseq();
		valores[85] = this.getAb49credtes();
		valores[86] = this.getAb49credtesseq();
		valores[87] = this.getAb49credtrans();
		valores[88] = this.getAb49credtransseq();
		valores[89] = this.getAb49credpis();
		valores[90] = this.getAb49credpisseq();
		valores[91] = this.getAb49credcofins();
		valores[92] = this.getAb49credcofinsseq();
		valores[93] = this.getAb49histvalor();
		valores[94] = this.getAb49histmulta();
		valores[95] = this.getAb49histjuros();
		valores[96] = this.getAb49histencargos();
		valores[97] = this.getAb49histdesconto();
		valores[98] = this.getAb49histliquido();
		valores[99] = this.getAb49histnat();
		valores[100] = this.getAb49histtes();
		valores[101] = this.getAb49histtrans();
		valores[102] = this.getAb49histpis();
		valores[103] = this.getAb49histcofins();
		// Converted to java.sql.Date through its millisecond value, matching the DATE type
		// declared for ab49di; a null date stays null.
		valores[104] = this.getAb49di() == null ? null : new java.sql.Date(this.getAb49di().getTime());
		valores[105] = this.getAb49du();
		valores[106] = this.getAb49nv();

		PropriedadeCustom[] propriedades = super.getCustomFields(getClass());

		if (propriedades != null) {
			for (int i = 0; i < propriedades.length; i++) {
				// Custom values are looked up by name, in the same order ormQueryCreate reads
				// them.
				valores[107 + i] = this.getCustomFieldValue(propriedades[i].getNome());
			}
		}
		return valores;
	}

	/**
	 * Name of the key column, matching entry 0 of propriedades.
	 */
	@Override
	public String getCampoId() {

		return "ab49id";
	}

	/**
	 * Returns the field without a lazy load; every setter uses it to decide whether a change is
	 * reported, and loadLazy uses it as the lookup key.
	 */
	@Override
	public Long getValorId() {

		return ab49id;
	}

	/**
	 * Sets the key directly, like setAb49id, so nothing is reported and no row is loaded.
	 */
	@Override
	public void ormSetValorId(Long valorId) {

		ab49id = valorId;
	}

	/**
	 * Name of the version column, matching entry 1 of propriedades.
	 */
	@Override
	public String ormGetCampoVersao() {

		return "ab49versao";
	}

	/**
	 * Goes through setAb49versao, so on a record with an id and a different version it loads the
	 * row if lazy and reports position 2.
	 */
	@Override
	public void ormSetValorVersao(int valorVersao) {

		this.setAb49versao(valorVersao);
	}

	/**
	 * Reads the field directly and unboxes it to int; unlike getAb49versao it does not load a lazy
	 * object, so a stub fresh from the constructor returns 1.
	 */
	@Override
	public int ormGetValorVersao() {

		return ab49versao;
	}

	/**
	 * Returns the fixed array itself when the class has no custom fields, and otherwise the result
	 * criaPropriedadesAgrupadas builds from it. The array is returned without a copy, so a caller
	 * that writes into it changes this object's column list and the names toString prints.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {

		PropriedadeCustom[] propriedadesCustom = super.getCustomFields(getClass());
		if (propriedadesCustom != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	/**
	 * Returns its argument unchanged, so index 5 gives 5.
	 */
	@Override
	public int ormGetIndexId(int index) {

		return 0 + index;
	}

	/**
	 * Returns the fixed sequence name ab_sequence for the persistence layer; it is a constant
	 * string, not derived from the class name.
	 */
	@Override
	public String ormGetSequenceName() {

		return "ab_sequence";
	}

	/**
	 * Describes each of the 34 reference columns for the persistence layer: join name, a blank
	 * instance of the target type, the column on this table, the key column on the target and the
	 * public setter that takes the joined object. Setters are found by reflection on the runtime
	 * class with their exact base-type parameter, so renaming a setter or changing its parameter
	 * type makes getMethod throw and the whole list fails with a RuntimeException.
	 */
	private java.util.List<Relacionamento> criaRelacionamentos() {

		List<Relacionamento> lista = new java.util.ArrayList<Relacionamento>(34);

		try {

			Relacionamento rel = new Relacionamento();

			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new sam.vo.cadastro.Aa65());
			// Join name and column differ here: aa65 is linked through ab49empresa to aa65id.
			rel.setColunaObjeto("ab49empresa");
			rel.setColunaParametro("aa65id");
			// getMethod matches parameter types exactly, so the type given must be Aa65Base, the
			// declared parameter of setAa65, and not the subclass the field holds.
			rel.setMetodo(getClass().getMethod("setAa65", sam.vo.cas.base.Aa65Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab23ByAb49hp");
			rel.setEntidadeDoParametro(new cadastro.Ab23());
			rel.setColunaObjeto("ab49hp");
			rel.setColunaParametro("ab23id");
			rel.setMetodo(getClass().getMethod("setAb23ByAb49hp", sam.vo.cgs.base.Ab23Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab20ByAb49cc");
			rel.setEntidadeDoParametro(new cadastro.Ab20());
			rel.setColunaObjeto("ab49cc");
			rel.setColunaParametro("ab20id");
			rel.setMetodo(getClass().getMethod("setAb20ByAb49cc", sam.vo.cgs.base.Ab20Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab15");
			rel.setEntidadeDoParametro(new cadastro.Ab15());
			// The ab15 join goes through ab49tipotes, not through a column named after ab15.
			rel.setColunaObjeto("ab49tipotes");
			rel.setColunaParametro("ab15id");
			rel.setMetodo(getClass().getMethod("setAb15", sam.vo.cgs.base.Ab15Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			// Second join onto the same target type as ab20ByAb49cc, kept apart by its own join
			// name and column.
			rel.setJoinName("ab20ByAb49ccfinanc");
			rel.setEntidadeDoParametro(new cadastro.Ab20());
			rel.setColunaObjeto("ab49ccfinanc");
			rel.setColunaParametro("ab20id");
			rel.setMetodo(getClass().getMethod("setAb20ByAb49ccfinanc", sam.vo.cgs.base.Ab20Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			// From here the joins follow propriedades order: seven onto ab40id, eleven onto ab21id
			// and eleven onto ab23id, each from its own column.
			rel.setJoinName("ab40ByAb49natvalor");
			rel.setEntidadeDoParametro(new cadastro.Ab40());
			rel.setColunaObjeto("ab49natvalor");
			rel.setColunaParametro("ab40id");
			rel.setMetodo(getClass().getMethod("setAb40ByAb49natvalor", sam.vo.cgs.base.Ab40Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab40ByAb49natmulta");
			rel.setEntidadeDoParametro(new cadastro.Ab40());
			rel.setColunaObjeto("ab49natmulta");
			rel.setColunaParametro("ab40id");
			rel.setMetodo(getClass().getMethod("setAb40ByAb49natmulta", sam.vo.cgs.base.Ab40Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab40ByAb49natjuros");
			rel.setEntidadeDoParametro(new cadastro.Ab40());
			rel.setColunaObjeto("ab49natjuros");
			rel.setColunaParametro("ab40id");
			rel.setMetodo(getClass().getMethod("setAb40ByAb49natjuros", sam.vo.cgs.base.Ab40Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab40ByAb49natencargos");
			rel.setEntidadeDoParametro(new cadastro.Ab40());
			rel.setColunaObjeto("ab49natencargos");
			rel.setColunaParametro("ab40id");
			rel.setMetodo(getClass().getMethod("setAb40ByAb49natencargos", sam.vo.cgs.base.Ab40Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab40ByAb49natdesconto");
			rel.setEntidadeDoParametro(new cadastro.Ab40());
			rel.setColunaObjeto("ab49natdesconto");
			rel.setColunaParametro("ab40id");
			rel.setMetodo(getClass().getMethod("setAb40ByAb49natdesconto", sam.vo.cgs.base.Ab40Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab40ByAb49natpis");
			rel.setEntidadeDoParametro(new cadastro.Ab40());
			rel.setColunaObjeto("ab49natpis");
			rel.setColunaParametro("ab40id");
			rel.setMetodo(getClass().getMethod("setAb40ByAb49natpis", sam.vo.cgs.base.Ab40Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab40ByAb49natcofins");
			rel.setEntidadeDoParametro(new cadastro.Ab40());
			rel.setColunaObjeto("ab49natcofins");
			rel.setColunaParametro("ab40id");
			rel.setMetodo(getClass().getMethod("setAb40ByAb49natcofins", sam.vo.cgs.base.Ab40Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab21ByAb49ctavalor");
			rel.setEntidadeDoParametro(new cadastro.Ab21());
			rel.setColunaObjeto("ab49ctavalor");
			rel.setColunaParametro("ab21id");
			rel.setMetodo(getClass().getMethod("setAb21ByAb49ctavalor", sam.vo.cgs.base.Ab21Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab21ByAb49ctamulta");
			rel.setEntidadeDoParametro(new cadastro.Ab21());
			rel.setColunaObjeto("ab49ctamulta");
			rel.setColunaParametro("ab21id");
			rel.setMetodo(getClass().getMethod("setAb21ByAb49ctamulta", sam.vo.cgs.base.Ab21Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab21ByAb49ctajuros");
			rel.setEntidadeDoParametro(new cadastro.Ab21());
			rel.setColunaObjeto("ab49ctajuros");
			rel.setColunaParametro("ab21id");
			rel.setMetodo(getClass().getMethod("setAb21ByAb49ctajuros", sam.vo.cgs.base.Ab21Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab21ByAb49ctaencargos");
			rel.setEntidadeDoParametro(new cadastro.Ab21());
			rel.setColunaObjeto("ab49ctaencargos");
			rel.setColunaParametro("ab21id");
			rel.setMetodo(getClass().getMethod("setAb21ByAb49ctaencargos", sam.vo.cgs.base.Ab21Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab21ByAb49ctadesconto");
			rel.setEntidadeDoParametro(new cadastro.Ab21());
			rel.setColunaObjeto("ab49ctadesconto");
			rel.setColunaParametro("ab21id");
			rel.setMetodo(getClass().getMethod("setAb21ByAb49ctadesconto", sam.vo.cgs.base.Ab21Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab21ByAb49ctaliquido");
			rel.setEntidadeDoParametro(new cadastro.Ab21());
			rel.setColunaObjeto("ab49ctaliquido");
			rel.setColunaParametro("ab21id");
			rel.setMetodo(getClass().getMethod("setAb21ByAb49ctaliquido", sam.vo.cgs.base.Ab21Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab21ByAb49ctanat");
			rel.setEntidadeDoParametro(new cadastro.Ab21());
			rel.setColunaObjeto("ab49ctanat");
			rel.setColunaParametro("ab21id");
			rel.setMetodo(getClass().getMethod("setAb21ByAb49ctanat", sam.vo.cgs.base.Ab21Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab21ByAb49ctates");
			rel.setEntidadeDoParametro(new cadastro.Ab21());
			rel.setColunaObjeto("ab49ctates");
			rel.setColunaParametro("ab21id");
			rel.setMetodo(getClass().getMethod("setAb21ByAb49ctates", sam.vo.cgs.base.Ab21Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab21ByAb49ctatrans");
			rel.setEntidadeDoParametro(new cadastro.Ab21());
			rel.setColunaObjeto("ab49ctatrans");
			rel.setColunaParametro("ab21id");
			rel.setMetodo(getClass().getMethod("setAb21ByAb49ctatrans", sam.vo.cgs.base.Ab21Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab21ByAb49ctapis");
			rel.setEntidadeDoParametro(new cadastro.Ab21());
			rel.setColunaObjeto("ab49ctapis");
			rel.setColunaParametro("ab21id");
			rel.setMetodo(getClass().getMethod("setAb21ByAb49ctapis", sam.vo.cgs.base.Ab21Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab21ByAb49ctacofins");
			rel.setEntidadeDoParametro(new cadastro.Ab21());
			rel.setColunaObjeto("ab49ctacofins");
			rel.setColunaParametro("ab21id");
			rel.setMetodo(getClass().getMethod("setAb21ByAb49ctacofins", sam.vo.cgs.base.Ab21Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab23ByAb49hpvalor");
			rel.setEntidadeDoParametro(new cadastro.Ab23());
			rel.setColunaObjeto("ab49hpvalor");
			rel.setColunaParametro("ab23id");
			rel.setMetodo(getClass().getMethod("setAb23ByAb49hpvalor", sam.vo.cgs.base.Ab23Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab23ByAb49hpmulta");
			rel.setEntidadeDoParametro(new cadastro.Ab23());
			rel.setColunaObjeto("ab49hpmulta");
			rel.setColunaParametro("ab23id");
			rel.setMetodo(getClass().getMethod("setAb23ByAb49hpmulta", sam.vo.cgs.base.Ab23Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab23ByAb49hpjuros");
			rel.setEntidadeDoParametro(new cadastro.Ab23());
			rel.setColunaObjeto("ab49hpjuros");
			rel.setColunaParametro("ab23id");
			rel.setMetodo(getClass().getMethod("setAb23ByAb49hpjuros", sam.vo.cgs.base.Ab23Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			// Singular encargo in the join name and column, matching the field and setter names.
			rel.setJoinName("ab23ByAb49hpencargo");
			rel.setEntidadeDoParametro(new cadastro.Ab23());
			rel.setColunaObjeto("ab49hpencargo");
			rel.setColunaParametro("ab23id");
			rel.setMetodo(getClass().getMethod("setAb23ByAb49hpencargo", sam.vo.cgs.base.Ab23Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab23ByAb49hpdesconto");
			rel.setEntidadeDoParametro(new cadastro.Ab23());
			rel.setColunaObjeto("ab49hpdesconto");
			rel.setColunaParametro("ab23id");
			rel.setMetodo(getClass().getMethod("setAb23ByAb49hpdesconto", sam.vo.cgs.base.Ab23Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab23ByAb49hpliquido");
			rel.setEntidadeDoParametro(new cadastro.Ab23());
			rel.setColunaObjeto("ab49hpliquido");
			rel.setColunaParametro("ab23id");
			rel.setMetodo(getClass().getMethod("setAb23ByAb49hpliquido", sam.vo.cgs.base.Ab23Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab23ByAb49hpnat");
			rel.setEntidadeDoParametro(new cadastro.Ab23());
			rel.setColunaObjeto("ab49hpnat");
			rel.setColunaParametro("ab23id");
			rel.setMetodo(getClass().getMethod("setAb23ByAb49hpnat", sam.vo.cgs.base.Ab23Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab23ByAb49hptes");
			rel.setEntidadeDoParametro(new cadastro.Ab23());
			rel.setColunaObjeto("ab49hptes");
			rel.setColunaParametro("ab23id");
			rel.setMetodo(getClass().getMethod("setAb23ByAb49hptes", sam.vo.cgs.base.Ab23Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab23ByAb49hptrans");
			rel.setEntidadeDoParametro(new cadastro.Ab23());
			rel.setColunaObjeto("ab49hptrans");
			rel.setColunaParametro("ab23id");
			rel.setMetodo(getClass().getMethod("setAb23ByAb49hptrans", sam.vo.cgs.base.Ab23Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab23ByAb49hppis");
			rel.setEntidadeDoParametro(new cadastro.Ab23());
			rel.setColunaObjeto("ab49hppis");
			rel.setColunaParametro("ab23id");
			rel.setMetodo(getClass().getMethod("setAb23ByAb49hppis", sam.vo.cgs.base.Ab23Base.class));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab23ByAb49hpcofins");
			rel.setEntidadeDoParametro(new cadastro.Ab23());
			rel.setColunaObjeto("ab49hpcofins");
			rel.setColunaParametro("ab23id");
			rel.setMetodo(getClass().getMethod("setAb23ByAb49hpcofins", sam.vo.cgs.base.Ab23Base.class));
			lista.add(rel);

			// Callers cannot add or remove entries, but the Relacionamento objects in the list can
			// still be changed.
			return Collections.unmodifiableList(lista);

		}
		catch (Exception erro) {
			// A missing setter or any other failure while building the list becomes one unchecked
			// error, so nothing partial is cached in joins.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", erro);
		}
	}

	/**
	 * Builds the list on the first call and returns the same cached list on every call after that.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {

		if (joins == null) {
			joins = criaRelacionamentos();
		}

		return joins;
	}

	/**
	 * Returns a new ArrayList of the cached relationships whose isCascadeJoin is true;
	 * criaRelacionamentos sets no cascade flag itself, so the result depends on what
	 * Relacionamento holds by default or is given later.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {

		if (joins == null) {
			joins = criaRelacionamentos();
		}

		List<Relacionamento> lista = new ArrayList<Relacionamento>();

		for (Relacionamento rel : joins) {
			if (rel.isCascadeJoin()) {
				lista.add(rel);
			}
		}

		return lista;
	}

	/**
	 * Linear, case-insensitive search by join name, so ab23byab49hp finds ab23ByAb49hp; returns
	 * null when nothing matches, which includes a null name, since equalsIgnoreCase(null) is
	 * false.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {

		if (joins == null) {
			joins = criaRelacionamentos();
		}

		for (Relacionamento rel : joins) {
			if (rel.getJoinName().equalsIgnoreCase(nome)) {
				return rel;
			}
		}

		return null;
	}

	/**
	 * Returns null rather than an empty list.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {

		return null;
	}

	/**
	 * Two objects are equal when they have the same runtime class, their aa65 references have
	 * equal ids (both null counts as equal) and their ab49codigo values are equal or both null;
	 * ab49id and every other column are ignored. This object is loaded first if lazy, and the
	 * other is read through its getters, which load it too.
	 */
	@Override
	public boolean equals(Object obj) {

		if (isLazy())
			loadLazy();
		if (this == obj)
			return true;

		if (null == obj)
			return false;

		// Exact class match, so an object is never equal to one of another subclass even when the
		// values agree.
		if (getClass() != obj.getClass())
			return false;

		cadastro.Ab49 outro = (cadastro.Ab49) obj;

		// Own fields are read directly because loadLazy has already run above.
		if (this.aa65 == null) {

			if (outro.getAa65() != null) {
				return false;
			}
		} else {

			if (outro.getAa65() == null) {
				return false;
			}
			// Example: aa65 ids 7 and 7 with codigo A1 on both gives true; ids 7 and 8 returns
			// false here; an aa65 present on one side only returned false just above.
			if (this.aa65.getValorId() == null) {

				if (outro.getAa65().getValorId() != null) {
					return false;
				}
			} else if (!this.aa65.getValorId().equals(outro.getAa65().getValorId())) {
				return false;
			}
		}

		if (this.ab49codigo == null) {

			if (outro.getAb49codigo() != null) {
				return false;
			}
		} else if (!this.ab49codigo.equals(outro.getAb49codigo())) {
			return false;
		}
		return true;
	}

	/**
	 * Hash of the aa65 id and codigo joined as text, with an empty string for a missing part, so
	 * equal objects always share a hash. Example: id 7 and codigo A1 hash the string 7A1; id 1
	 * with codigo 23 and id 12 with codigo 3 both give 123, a collision that unequal objects are
	 * allowed to have.
	 */
	@Override
	public int hashCode() {

		if (isLazy())
			loadLazy();
		StringBuffer s = new StringBuffer("");

		// The cast to Object lets the conditional mix a String and a Long, so append(Object)
		// writes the Long's text.
		s.append((this.aa65 == null || this.aa65.getValorId() == null) ? (Object) "" : this.aa65.getValorId());
		s.append(this.ab49codigo == null ? "" : this.ab49codigo);

		return s.toString().hashCode();

	}

	/**
	 * Lists name=value pairs separated by semicolons, such as ab49id=10;ab49versao=1, taking
	 * values from ormGetValores so references show as ids. Only the 107 fixed entries of
	 * propriedades are walked, so custom field values in the array are left out.
	 */
	@Override
	public String toString() {

		if (isLazy())
			loadLazy();
		int contador = 0;

		StringBuilder retorno = new StringBuilder();

		// Called after loadLazy, so the getters inside do not load the row again.
		Object[] valores = this.ormGetValores();

		for (PropriedadeVO vo : propriedades) {
			if (contador != 0) {
				retorno.append(";");
			}
			retorno.append(vo.getNome()).append("=").append(valores[contador]);
			contador++;
		}
		return retorno.toString();
	}

}
