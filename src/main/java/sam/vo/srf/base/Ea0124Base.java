/*
 * Maps one table record, with its tax values, dates, and links to a parent note, two state records
 * and a set of tax child records, onto an entity that the sam ORM layer reads, writes and lazily
 * loads. Rows come in through ormQueryCreate by column position and go out through ormGetValores
 * in the same order. That order must match the propriedades array, with custom fields placed after
 * the 24 fixed columns. A record built with only its id is lazy: most getters and setters, and
 * equals, hashCode and toString, first fetch the full row by id and copy it in. Setters report
 * each changed column to the base class by number, and the relationship list tells the ORM how to
 * join the parent, the states and the children.
 */
package sam.vo.srf.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.MultiSQLType;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa60;
import sam.vo.cas.base.Aa60Base;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea0124;
import sam.vo.srf.Ea01241;

/**
 * Objeto da entidade EA0124.
 */
public abstract class Ea0124Base extends sam.types.EntidadeMultitec {

	/**
	 * Primary key, column 0 of the row and of ormGetValores; getValorId returns it, and while it
	 * is null the setters report no changes.
	 */
	protected Long ea0124id;

	/**
	 * Versao.
	 */
	protected Integer ea0124versao;

	/**
	 * Nota.
	 */
	protected Ea012 ea012;

	/**
	 * serie+num+fil(E/S)
	 */
	protected String ea0124num;

	/**
	 * Data de registro.
	 */
	protected Date ea0124dtreg;

	/**
	 * Tipo.
	 */
	protected Integer ea0124tipo;

	/**
	 * Total da NF.
	 */
	protected sam.types.Decimal ea0124total;

	/**
	 * Base PIS.
	 */
	protected sam.types.Decimal ea0124bcpis;

	/**
	 * Valor PIS.
	 */
	protected sam.types.Decimal ea0124pis;

	/**
	 * Base COFINS.
	 */
	protected sam.types.Decimal ea0124bccofins;

	/**
	 * Valor COFINS.
	 */
	protected sam.types.Decimal ea0124cofins;

	/**
	 * Data Pagto PIS.
	 */
	protected Date ea0124pgtopis;

	/**
	 * Data Pagto COFINS.
	 */
	protected Date ea0124pgtocofins;

	/**
	 * Exec serviço.
	 */
	protected Integer ea0124execserv;

	/**
	 * Local de saída.
	 */
	protected String ea0124local;

	/**
	 * Estado (Local de saída).
	 */
	protected Aa60 aa60ByEa0124uflocal;

	/**
	 * Data do desembaraço aduaneiro.
	 */
	protected Date ea0124dtdesemb;

	/**
	 * Código do componente da exportação.
	 */
	protected String ea0124codexp;

	/**
	 * Número ato concessório Drawback
	 */
	protected String ea0124drawback;

	/**
	 * Via de transporte.
	 */
	protected Integer ea0124viatransp;

	/**
	 * AFRMM.
	 */
	protected sam.types.Decimal ea0124afrmm;

	/**
	 * Forma de importação.
	 */
	protected Integer ea0124formaimp;

	/**
	 * CNPJ do adquirente.
	 */
	protected String ea0124cnpjadq;

	/**
	 * Estado do adquirente.
	 */
	protected Aa60 aa60ByEa0124ufadq;

    /**
     * Imposto.
     * @comment@relation=1:n cascade
     */
	protected java.util.Set<Ea01241> ea01241s;

	/**
	 * Construtor padr&atilde;o
	 *
	 * @param id
	 * @param requiredId
	 */
	public Ea0124Base(Long id, boolean requiredId) {
		// The version starts at 1 and the child set at an EmptySet placeholder, which getEa01241s
		// and addToEa01241s later swap for a set loaded by this id; ormGetRegistrosCascade skips
		// the set while it is still the placeholder.
		super(requiredId);
		this.ea0124id = id;
		this.ea0124versao = 1;
		this.ea01241s = new sam.types.EmptySet<Ea01241>();
	}

	/**
	 * C&oacute;digo do registro
	 *
	 * @return Long
	 */
	public Long getEa0124id() {
		// Returns the field without the lazy load the other getters do, because the id is the one
		// value a lazy record already holds and loadLazy needs it.
		return this.ea0124id;
	}

	/**
	 * Assigns the key with no change notice and no lazy load; ormSetValorId does the same.
	 */
	public void setEa0124id(Long valor) {
		this.ea0124id = valor;
	}

	/**
	 * Versao.
	 *
	 * @return Integer
	 */
	public Integer getEa0124versao() {
		// A record still marked lazy holds only its id, so each getter and setter loads the full
		// row first; otherwise it would return, or compare against, unloaded nulls.
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0124versao;
	}

	public void setEa0124versao(Integer valor) {
		if(isLazy()) {
			loadLazy();
		}
		// The change is reported only for a record that already has an id and only when the value
		// differs; 2 is this column's index in propriedades plus one, and each setter below
		// follows the same rule, up to 24 for ea0124ufadq.
		if(getValorId() != null && !isEquals(this.ea0124versao, valor)) {
			informeAlteracao(2);
		}
		this.ea0124versao = valor;
	}

	/**
	 * Nota.
	 *
	 * @return Ea012
	 */
	public Ea012 getEa012() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ea012;
	}

	/**
	 * Takes the base type because criaRelacionamentos looks this method up by reflection with an
	 * Ea012Base parameter; the cast on the last line throws ClassCastException for any other
	 * subclass of Ea012Base.
	 */
	public void setEa012(Ea012Base valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ea012, valor)) {
			informeAlteracao(3);
		}
		this.ea012 = (Ea012)valor;
	}

	/**
	 * serie+num+fil(E/S)
	 *
	 * @return String
	 */
	public String getEa0124num() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0124num;
	}

	public void setEa0124num(String valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ea0124num, valor)) {
			informeAlteracao(4);
		}
		this.ea0124num = valor;
	}

	/**
	 * Data de registro.
	 *
	 * @return Date
	 */
	public Date getEa0124dtreg() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0124dtreg;
	}

	public void setEa0124dtreg(Date valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ea0124dtreg, valor)) {
			informeAlteracao(5);
		}
		this.ea0124dtreg = valor;
	}

	/**
	 * Tipo.
	 *
	 * @return Integer
	 */
	public Integer getEa0124tipo() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0124tipo;
	}

	public void setEa0124tipo(Integer valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ea0124tipo, valor)) {
			informeAlteracao(6);
		}
		this.ea0124tipo = valor;
	}

	/**
	 * Total da NF.
	 *
	 * @return sam.types.Decimal
	 */
	public sam.types.Decimal getEa0124total() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0124total;
	}

	public void setEa0124total(sam.types.Decimal valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ea0124total, valor)) {
			informeAlteracao(7);
		}
		this.ea0124total = valor;
	}

	/**
	 * Base PIS.
	 *
	 * @return sam.types.Decimal
	 */
	public sam.types.Decimal getEa0124bcpis() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0124bcpis;
	}

	public void setEa0124bcpis(sam.types.Decimal valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ea0124bcpis, valor)) {
			informeAlteracao(8);
		}
		this.ea0124bcpis = valor;
	}

	/**
	 * Valor PIS.
	 *
	 * @return sam.types.Decimal
	 */
	public sam.types.Decimal getEa0124pis() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0124pis;
	}

	public void setEa0124pis(sam.types.Decimal valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ea0124pis, valor)) {
			informeAlteracao(9);
		}
		this.ea0124pis = valor;
	}

	/**
	 * Base COFINS.
	 *
	 * @return sam.types.Decimal
	 */
	public sam.types.Decimal getEa0124bccofins() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0124bccofins;
	}

	public void setEa0124bccofins(sam.types.Decimal valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ea0124bccofins, valor)) {
			informeAlteracao(10);
		}
		this.ea0124bccofins = valor;
	}

	/**
	 * Valor COFINS.
	 *
	 * @return sam.types.Decimal
	 */
	public sam.types.Decimal getEa0124cofins() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0124cofins;
	}

	public void setEa0124cofins(sam.types.Decimal valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ea0124cofins, valor)) {
			informeAlteracao(11);
		}
		this.ea0124cofins = valor;
	}

	/**
	 * Data Pagto PIS.
	 *
	 * @return Date
	 */
	public Date getEa0124pgtopis() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0124pgtopis;
	}

	public void setEa0124pgtopis(Date valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ea0124pgtopis, valor)) {
			informeAlteracao(12);
		}
		this.ea0124pgtopis = valor;
	}

	/**
	 * Data Pagto COFINS.
	 *
	 * @return Date
	 */
	public Date getEa0124pgtocofins() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0124pgtocofins;
	}

	public void setEa0124pgtocofins(Date valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ea0124pgtocofins, valor)) {
			informeAlteracao(13);
		}
		this.ea0124pgtocofins = valor;
	}

	/**
	 * Exec serviço.
	 *
	 * @return Integer
	 */
	public Integer getEa0124execserv() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0124execserv;
	}

	public void setEa0124execserv(Integer valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ea0124execserv, valor)) {
			informeAlteracao(14);
		}
		this.ea0124execserv = valor;
	}

	/**
	 * Local de saída.
	 *
	 * @return String
	 */
	public String getEa0124local() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0124local;
	}

	public void setEa0124local(String valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ea0124local, valor)) {
			informeAlteracao(15);
		}
		this.ea0124local = valor;
	}

	/**
	 * Estado (Local de saída).
	 *
	 * @return Aa60
	 */
	public Aa60 getAa60ByEa0124uflocal() {
		if(isLazy()) {
			loadLazy();
		}
		return this.aa60ByEa0124uflocal;
	}

	/**
	 * The Aa60Base parameter matches the reflective lookup in criaRelacionamentos; the stored Aa60
	 * is written out as its id in column 15.
	 */
	public void setAa60ByEa0124uflocal(Aa60Base valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa60ByEa0124uflocal, valor)) {
			informeAlteracao(16);
		}
		this.aa60ByEa0124uflocal = (Aa60)valor;
	}

	/**
	 * Data do desembaraço aduaneiro.
	 *
	 * @return Date
	 */
	public Date getEa0124dtdesemb() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0124dtdesemb;
	}

	public void setEa0124dtdesemb(Date valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ea0124dtdesemb, valor)) {
			informeAlteracao(17);
		}
		this.ea0124dtdesemb = valor;
	}

	/**
	 * Código do componente da exportação.
	 *
	 * @return String
	 */
	public String getEa0124codexp() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0124codexp;
	}

	public void setEa0124codexp(String valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ea0124codexp, valor)) {
			informeAlteracao(18);
		}
		this.ea0124codexp = valor;
	}

	/**
	 * Número ato concessório Drawback
	 *
	 * @return String
	 */
	public String getEa0124drawback() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0124drawback;
	}

	public void setEa0124drawback(String valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ea0124drawback, valor)) {
			informeAlteracao(19);
		}
		this.ea0124drawback = valor;
	}

	/**
	 * Via de transporte.
	 *
	 * @return Integer
	 */
	public Integer getEa0124viatransp() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0124viatransp;
	}

	public void setEa0124viatransp(Integer valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ea0124viatransp, valor)) {
			informeAlteracao(20);
		}
		this.ea0124viatransp = valor;
	}

	/**
	 * AFRMM.
	 *
	 * @return sam.types.Decimal
	 */
	public sam.types.Decimal getEa0124afrmm() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0124afrmm;
	}

	public void setEa0124afrmm(sam.types.Decimal valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ea0124afrmm, valor)) {
			informeAlteracao(21);
		}
		this.ea0124afrmm = valor;
	}

	/**
	 * Forma de importação.
	 *
	 * @return Integer
	 */
	public Integer getEa0124formaimp() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0124formaimp;
	}

	public void setEa0124formaimp(Integer valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ea0124formaimp, valor)) {
			informeAlteracao(22);
		}
		this.ea0124formaimp = valor;
	}

	/**
	 * CNPJ do adquirente.
	 *
	 * @return String
	 */
	public String getEa0124cnpjadq() {
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0124cnpjadq;
	}

	public void setEa0124cnpjadq(String valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ea0124cnpjadq, valor)) {
			informeAlteracao(23);
		}
		this.ea0124cnpjadq = valor;
	}

	/**
	 * Estado do adquirente.
	 *
	 * @return Aa60
	 */
	public Aa60 getAa60ByEa0124ufadq() {
		if(isLazy()) {
			loadLazy();
		}
		return this.aa60ByEa0124ufadq;
	}

	/**
	 * Same pattern as the exit-location state, reported as change 24 and written out as its id in
	 * column 23.
	 */
	public void setAa60ByEa0124ufadq(Aa60Base valor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa60ByEa0124ufadq, valor)) {
			informeAlteracao(24);
		}
		this.aa60ByEa0124ufadq = (Aa60)valor;
	}

    /**
     * Imposto.
     * @return java.util.Set<Ea01241>
     */
	@SuppressWarnings("unchecked")
	public java.util.Set<Ea01241> getEa01241s() {
		if(isLazy()) {
			loadLazy();
		}
		// Until the first read the set is the constructor's placeholder; it is then replaced by
		// the DAO's lazy set of child records whose ea01241imp column points at this record, and
		// that set is kept for later calls.
		if(ea01241s instanceof sam.types.EmptySet) {
			ea01241s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy(this, "ea01241imp", Ea01241.class);
		}
		return ea01241s;
	}

	/**
	 * Replaces the set directly, with no lazy load and no change notice; passing an EmptySet makes
	 * the next getter load from the database again.
	 */
	public void setEa01241s(java.util.Set<Ea01241> valor) {
		this.ea01241s = valor;
	}

	/**
	 * criaRelacionamentos registers this method as the reflective adder of the cascade join, so
	 * its signature must stay as it is.
	 */
	public void addToEa01241s(Ea01241 valor) {
		// A null child is ignored.
		if(valor == null) {
			return;
		}
		// Loading comes first because ormDuplicarLazy replaces the set with the loaded record's
		// set, which would drop a child added before it.
		if (isLazy()) loadLazy();
		if(this.ea01241s == null) {
			this.ea01241s = new sam.types.PersistSet<Ea01241>(Ea01241.class);
		}
		// While inLoadLazy is set, the placeholder becomes a new empty PersistSet with no database
		// query; otherwise the stored children are fetched first, so the new child is added beside
		// them rather than into an empty set.
		if(this.ea01241s instanceof sam.types.EmptySet) {
			if(this.inLoadLazy) {
				this.ea01241s = new sam.types.PersistSet<Ea01241>(Ea01241.class);
			} else {
				this.ea01241s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy(this, "ea01241imp", Ea01241.class);
			}
		}
		// The back-reference to this record is set before the child is put in the set.
		valor.setEa0124(this);
		this.ea01241s.add(valor);
	}

	public void ormQueryCreate(sam.types.IResultSetControl r, int index) throws Exception {
		// Reads 24 columns starting at index, in the order of propriedades, so other columns may
		// come before them in the row; with index 5 the id comes from column 5 and ea0124ufadq
		// from column 28. Fields are assigned directly, not through the setters, so nothing is
		// reported as changed.
		this.ea0124id = r.getLong(index+0);
		this.ea0124versao = r.getInteger(index+1);
		// The parent note is built as a reference object holding only the id read from the row,
		// while the two state references below are built only when their column holds an id and
		// are null otherwise.
		this.ea012 = new Ea012(r.getLong(index+2), true);
		this.ea0124num = r.getString(index+3);
		this.ea0124dtreg = r.getDate(index+4);
		this.ea0124tipo = r.getInteger(index+5);
		this.ea0124total = r.getDecimal(index+6);
		this.ea0124bcpis = r.getDecimal(index+7);
		this.ea0124pis = r.getDecimal(index+8);
		this.ea0124bccofins = r.getDecimal(index+9);
		this.ea0124cofins = r.getDecimal(index+10);
		this.ea0124pgtopis = r.getDate(index+11);
		this.ea0124pgtocofins = r.getDate(index+12);
		this.ea0124execserv = r.getInteger(index+13);
		this.ea0124local = r.getString(index+14);
		this.aa60ByEa0124uflocal = (r.getLong(index+15) == null ? null : new Aa60(r.getLong(index+15), true));
		this.ea0124dtdesemb = r.getDate(index+16);
		this.ea0124codexp = r.getString(index+17);
		this.ea0124drawback = r.getString(index+18);
		this.ea0124viatransp = r.getInteger(index+19);
		this.ea0124afrmm = r.getDecimal(index+20);
		this.ea0124formaimp = r.getInteger(index+21);
		this.ea0124cnpjadq = r.getString(index+22);
		this.aa60ByEa0124ufadq = (r.getLong(index+23) == null ? null : new Aa60(r.getLong(index+23), true));

		// Custom fields follow the fixed columns, one per entry in getCustomFields order; with two
		// custom fields they come from index+24 and index+25.
		sam.types.PropriedadeCustom[] propriedadesCustom = super.getCustomFields(this.getClass());
		if (propriedadesCustom != null) {
			for (int i = 0; i < propriedadesCustom.length; i++) {
				setCustomFieldValue(propriedadesCustom[i].getNome(), r.getObject(index+24+i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Column names and SQL types, in the positional order shared by ormQueryCreate, ormGetValores,
	 * toString and the change numbers in the setters. The field ea012 maps to column ea0124doc and
	 * the two Aa60 fields map to ea0124uflocal and ea0124ufadq; Decimal fields are declared as
	 * DOUBLE.
	 */
	sam.types.PropriedadeVO propriedades[] = { 
		new sam.types.PropriedadeVO("ea0124id", java.sql.Types.BIGINT),
		new sam.types.PropriedadeVO("ea0124versao", java.sql.Types.INTEGER),
		new sam.types.PropriedadeVO("ea0124doc", java.sql.Types.BIGINT),
		new sam.types.PropriedadeVO("ea0124num", java.sql.Types.VARCHAR),
		new sam.types.PropriedadeVO("ea0124dtreg", java.sql.Types.DATE),
		new sam.types.PropriedadeVO("ea0124tipo", java.sql.Types.INTEGER),
		new sam.types.PropriedadeVO("ea0124total", java.sql.Types.DOUBLE),
		new sam.types.PropriedadeVO("ea0124bcpis", java.sql.Types.DOUBLE),
		new sam.types.PropriedadeVO("ea0124pis", java.sql.Types.DOUBLE),
		new sam.types.PropriedadeVO("ea0124bccofins", java.sql.Types.DOUBLE),
		new sam.types.PropriedadeVO("ea0124cofins", java.sql.Types.DOUBLE),
		new sam.types.PropriedadeVO("ea0124pgtopis", java.sql.Types.DATE),
		new sam.types.PropriedadeVO("ea0124pgtocofins", java.sql.Types.DATE),
		new sam.types.PropriedadeVO("ea0124execserv", java.sql.Types.INTEGER),
		new sam.types.PropriedadeVO("ea0124local", java.sql.Types.VARCHAR),
		new sam.types.PropriedadeVO("ea0124uflocal", java.sql.Types.BIGINT),
		new sam.types.PropriedadeVO("ea0124dtdesemb", java.sql.Types.DATE),
		new sam.types.PropriedadeVO("ea0124codexp", java.sql.Types.VARCHAR),
		new sam.types.PropriedadeVO("ea0124drawback", java.sql.Types.VARCHAR),
		new sam.types.PropriedadeVO("ea0124viatransp", java.sql.Types.INTEGER),
		new sam.types.PropriedadeVO("ea0124afrmm", java.sql.Types.DOUBLE),
		new sam.types.PropriedadeVO("ea0124formaimp", java.sql.Types.INTEGER),
		new sam.types.PropriedadeVO("ea0124cnpjadq", java.sql.Types.VARCHAR),
		new sam.types.PropriedadeVO("ea0124ufadq", java.sql.Types.BIGINT)
	};

	/**
	 * Fetches a fresh instance by class and id, copies its state in, and clears the lazy flag only
	 * after the copy succeeds. The not-found exception thrown inside the try is caught by the same
	 * catch, so callers see every failure, that one included, wrapped in the generic loading
	 * error.
	 */
	private void loadLazy() {
		try {
			sam.dao.kernel.EntidadeMultitecDAO dao = new sam.dao.kernel.EntidadeMultitecDAO();
			EntidadeMultitec lazy = dao.getInstancia(getClass(), getValorId());
			if(lazy == null) {
				throw new sam.kernel.exceptions.MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId());
			}
			ormDuplicarLazy(lazy);
			this.isLazy = false;
		} catch (Exception e) {
			throw new sam.kernel.exceptions.MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		// The cast requires an Ea0124; fields are copied by reference, so this record and the
		// loaded one share the same child set, Date objects and reference objects.
		Ea0124 registroId = (Ea0124)entidade;
		this.ea0124id = registroId.ea0124id;
		this.ea0124versao = registroId.ea0124versao;
		this.ea012 = registroId.ea012;
		this.ea0124num = registroId.ea0124num;
		this.ea0124dtreg = registroId.ea0124dtreg;
		this.ea0124tipo = registroId.ea0124tipo;
		this.ea0124total = registroId.ea0124total;
		this.ea0124bcpis = registroId.ea0124bcpis;
		this.ea0124pis = registroId.ea0124pis;
		this.ea0124bccofins = registroId.ea0124bccofins;
		this.ea0124cofins = registroId.ea0124cofins;
		this.ea0124pgtopis = registroId.ea0124pgtopis;
		this.ea0124pgtocofins = registroId.ea0124pgtocofins;
		this.ea0124execserv = registroId.ea0124execserv;
		this.ea0124local = registroId.ea0124local;
		this.aa60ByEa0124uflocal = registroId.aa60ByEa0124uflocal;
		this.ea0124dtdesemb = registroId.ea0124dtdesemb;
		this.ea0124codexp = registroId.ea0124codexp;
		this.ea0124drawback = registroId.ea0124drawback;
		this.ea0124viatransp = registroId.ea0124viatransp;
		this.ea0124afrmm = registroId.ea0124afrmm;
		this.ea0124formaimp = registroId.ea0124formaimp;
		this.ea0124cnpjadq = registroId.ea0124cnpjadq;
		this.aa60ByEa0124ufadq = registroId.aa60ByEa0124ufadq;
		this.ea01241s = registroId.ea01241s;

		// Custom field values are copied by name from the loaded record.
		sam.types.PropriedadeCustom[] propriedadesCustom = super.getCustomFields(this.getClass());
		if (propriedadesCustom != null) {
			for (int i = 0; i < propriedadesCustom.length; i++) {
				setCustomFieldValue(propriedadesCustom[i].getNome(), registroId.getCustomFieldValue(propriedadesCustom[i].getNome()), false);
			}
		}
	}
	
	public Object[] ormGetValores() {
		// The array length comes from ormGetPropriedades, which includes custom fields when there
		// are any, so positions 24 and beyond hold them. Values are read through the getters, so a
		// lazy record is loaded first.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getEa0124id();
		valores[1] = getEa0124versao();
		// References are reduced to their ids, and java.util.Date values become java.sql.Date with
		// the same milliseconds, so each slot matches the SQL type declared in propriedades.
		valores[2] = getEa012() == null ? null : getEa012().getValorId();
		valores[3] = getEa0124num();
		valores[4] = getEa0124dtreg() == null ? null : new java.sql.Date(getEa0124dtreg().getTime());
		valores[5] = getEa0124tipo();
		valores[6] = getEa0124total();
		valores[7] = getEa0124bcpis();
		valores[8] = getEa0124pis();
		valores[9] = getEa0124bccofins();
		valores[10] = getEa0124cofins();
		valores[11] = getEa0124pgtopis() == null ? null : new java.sql.Date(getEa0124pgtopis().getTime());
		valores[12] = getEa0124pgtocofins() == null ? null : new java.sql.Date(getEa0124pgtocofins().getTime());
		valores[13] = getEa0124execserv();
		valores[14] = getEa0124local();
		valores[15] = getAa60ByEa0124uflocal() == null ? null : getAa60ByEa0124uflocal().getValorId();
		valores[16] = getEa0124dtdesemb() == null ? null : new java.sql.Date(getEa0124dtdesemb().getTime());
		valores[17] = getEa0124codexp();
		valores[18] = getEa0124drawback();
		valores[19] = getEa0124viatransp();
		valores[20] = getEa0124afrmm();
		valores[21] = getEa0124formaimp();
		valores[22] = getEa0124cnpjadq();
		valores[23] = getAa60ByEa0124ufadq() == null ? null : getAa60ByEa0124ufadq().getValorId();

		sam.types.PropriedadeCustom[] propriedadesCustom = super.getCustomFields(this.getClass());
		if (propriedadesCustom != null) {
			for (int i = 0; i < propriedadesCustom.length; i++) {
				valores[24+i] = getCustomFieldValue(propriedadesCustom[i].getNome());
			}
		}

		return valores;
	}

    /**
     * Built on first use by any of the three relationship lookups below and reused after that.
     */
    private java.util.List<Relacionamento> joins;

		public String getCampoId() {
			return "ea0124id";
		}

		public Long getValorId() {
			return ea0124id;
		}

		public void ormSetValorId(Long id) {
			this.ea0124id = id;
		}

		public String ormGetCampoVersao() {
			return "ea0124versao";
		}

		/**
		 * Goes through the setter, so a lazy record is loaded and, once it has an id, a differing
		 * version is reported as change 2.
		 */
		public void ormSetValorVersao(int versao) {
			this.setEa0124versao(versao);
		}

		/**
		 * Unboxes the field directly with no lazy load; a null version makes this throw
		 * NullPointerException.
		 */
		public int ormGetValorVersao() {
			return ea0124versao;
		}

		/**
		 * Without custom fields the fixed 24-entry array is returned; otherwise
		 * criaPropriedadesAgrupadas builds a combined array, and ormGetValores takes its length
		 * from it.
		 */
		public sam.types.PropriedadeVO[] ormGetPropriedades() {
			if (super.getCustomFields(this.getClass()) != null) {
				return criaPropriedadesAgrupadas(propriedades);
			}
			return propriedades;
		}

		public int ormGetIndexId(int subEntidade) {
			// The id is the first column, so its index is just the sub-entity offset.
			return 0 + subEntidade;
		}

		public String ormGetSequenceName() {
			return "ea_sequence";
		}

		private java.util.List<Relacionamento> criaRelacionamentos() {
			// Describes four joins: the parent note by ea0124doc = ea012id, the two states by
			// their own columns = aa60id, and the cascading child set by ea0124id = ea01241imp.
			// Each join stores the setter or adder found by reflection, so renaming one of those
			// methods or changing its parameter type makes getMethod fail, and this method then
			// throws the wrapped RuntimeException. The returned list cannot be modified.
			java.util.List<Relacionamento> joins = new java.util.ArrayList<Relacionamento>(4);
			try {
				sam.types.Relacionamento join;
				join = new sam.types.Relacionamento();
				join = new sam.types.Relacionamento();
				join.setJoinName("ea012");
				join.setEntidadeDoParametro(new Ea012());
				join.setColunaObjeto("ea0124doc");
				join.setColunaParametro("ea012id");
				java.lang.reflect.Method metodo = this.getClass().getMethod("setEa012", new Class<?>[]{Ea012Base.class});
				join.setMetodo(metodo);
				joins.add(join);
				join = new sam.types.Relacionamento();
				join.setJoinName("aa60ByEa0124uflocal");
				join.setEntidadeDoParametro(new Aa60());
				join.setColunaObjeto("ea0124uflocal");
				join.setColunaParametro("aa60id");
				metodo = this.getClass().getMethod("setAa60ByEa0124uflocal", new Class<?>[]{Aa60Base.class});
				join.setMetodo(metodo);
				joins.add(join);
				join = new sam.types.Relacionamento();
				join.setJoinName("aa60ByEa0124ufadq");
				join.setEntidadeDoParametro(new Aa60());
				join.setColunaObjeto("ea0124ufadq");
				join.setColunaParametro("aa60id");
				metodo = this.getClass().getMethod("setAa60ByEa0124ufadq", new Class<?>[]{Aa60Base.class});
				join.setMetodo(metodo);
				joins.add(join);
				join = new sam.types.Relacionamento();
				join.setJoinName("ea01241s");
				join.setCascadeJoin(true);
				join.setEntidadeDoParametro(new Ea01241());
				join.setColunaObjeto("ea0124id");
				join.setColunaParametro("ea01241imp");
				// The parameter type is the child entity's runtime class, which must be exactly
				// Ea01241 for getMethod to find addToEa01241s.
				metodo = this.getClass().getMethod("addToEa01241s", new Class<?>[]{join.getEntidadeDoParametro().getClass()});
				join.setMetodo(metodo);
				joins.add(join);
				return Collections.unmodifiableList(joins);
			} catch (Exception e) {
				throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
			}
		}

		public java.util.List<Relacionamento> ormGetAllRelacionamentos() {
			if (this.joins == null) {
				this.joins = criaRelacionamentos();
			}
			return this.joins;
		}

		public List<Collection> ormGetRegistrosCascade() {
			// A child set is returned for cascading only once it has been loaded or added to;
			// while it is still the placeholder the list is empty, so untouched children are not
			// visited.
			java.util.List<java.util.Collection> tmp = new ArrayList<java.util.Collection>();
			if(!(ea01241s instanceof sam.types.EmptySet)){
				tmp.add(ea01241s);
			}
			return tmp;
		}

		public sam.types.Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
			if(this.joins == null){
				this.joins = criaRelacionamentos();
			}
			// Names match ignoring case, so ea012 and EA012 find the same join; an unknown name
			// returns null.
			for(sam.types.Relacionamento r : this.joins){
				if(r.getJoinName().equalsIgnoreCase(nome))
					return r;
			}
			return null;
		}

		public java.util.List<sam.types.Relacionamento> ormGetRelacionamentosCascade() {
			if(this.joins == null){
				this.joins = criaRelacionamentos();
			}
			// Of the four joins only ea01241s is marked cascade, so this returns a one-element
			// list, newly built on each call.
			java.util.List<Relacionamento> nivel1 = new java.util.ArrayList<Relacionamento>();
			for(sam.types.Relacionamento r : this.joins){
				if(r.isCascadeJoin())
					nivel1.add(r);
			}
			return nivel1;
		}

	@Override
	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}
		// Two objects of exactly the same class are equal when their parent note id and num string
		// match; all other columns, the id and version among them, are ignored. This side reads
		// its own fields after loading, while the other side is read through its getters, which
		// load it if it is lazy.
		if (this == obj) return true;
		if (null == obj) return false;
		if (getClass() != obj.getClass()) return false;
		final Ea0124 other = (Ea0124) obj;
		if (ea012 == null) {
			if (other.getEa012() != null) return false;
		} else {
			if(other.getEa012() == null) return false;
			// Two parents that both lack ids count as equal here.
			if (ea012.getValorId() == null) {
				if(other.getEa012().getValorId() != null)
					return false;
			} else if(!ea012.getValorId().equals(other.getEa012().getValorId()))
				return false;
		}
		if (ea0124num == null) {
			if (other.getEa0124num() != null) return false;
		} else {
			if(!ea0124num.equals(other.getEa0124num())) return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Loads first so the hash uses the real parent and num rather than the nulls of a lazy
		// record.
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer retorno = new StringBuffer("");
		// Hashes the same two values that equals compares: parent id 15 and num "1-A" give the
		// string "151-A". A missing parent id or num adds an empty string, so records that are
		// equal always hash alike.
		retorno.append((ea012 != null && ea012.getValorId() != null) ? ea012.getValorId() : "").append((ea0124num == null ? "" :  ea0124num));
		return retorno.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		// Lists only the 24 fixed columns as name=value pairs separated by semicolons, for example
		// ea0124id=10;ea0124versao=1;ea0124doc=15. Custom fields are left out because the loop
		// walks propriedades, not ormGetPropriedades.
		int index = 0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = ormGetValores();
		for(PropriedadeVO p : propriedades){
			if(index != 0)
				builder.append(";");
			builder.append(p.getNome()).append("=").append(valores[index]);
			index ++;
		}
		return builder.toString();
	}

	public void validar() throws ValidacaoCadastroException {
	}

}
