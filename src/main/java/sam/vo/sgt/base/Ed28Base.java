/*
 * Maps one database row of 28 columns onto a persistent entity, with lazy loading, change tracking
 * and join metadata for an ORM layer built on EntidadeMultitec. A lazy instance holds only its id
 * until a getter, setter, equals, hashCode or toString calls loadLazy, which fetches the full row
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Rows are read positionally by
 * ormQueryCreate and written back from ormGetValores, and both follow the order of the
 * propriedades array, with any custom fields appended after it. Setters on a persisted instance
 * report changes by position through informeAlteracao. The child collection ed281s starts as an
 * EmptySet marker and becomes a database-backed set on first use.
 */
package sam.vo.sgt.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa60Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.sgt.Ed28;
import sam.vo.sgt.Ed281;

public abstract class Ed28Base extends EntidadeMultitec {

	/**
	 * Column names and JDBC types in persistence order; index k here is result-set offset k in
	 * ormQueryCreate and slot k in ormGetValores, so all three must be reordered together, and
	 * custom fields begin at index 28.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {new PropriedadeVO("ed28id", java.sql.Types.BIGINT), new PropriedadeVO("ed28versao", java.sql.Types.INTEGER), new PropriedadeVO("ed28empresa", java.sql.Types.BIGINT), new PropriedadeVO("ed28ano", java.sql.Types.INTEGER), new PropriedadeVO("ed28mes", java.sql.Types.INTEGER), new PropriedadeVO("ed28uf", java.sql.Types.BIGINT), new PropriedadeVO("ed28sdocredantdifal", java.sql.Types.DOUBLE), new PropriedadeVO("ed28debdifal", java.sql.Types.DOUBLE), new PropriedadeVO("ed28ajudebdifal", java.sql.Types.DOUBLE), new PropriedadeVO("ed28creddifal", java.sql.Types.DOUBLE), new PropriedadeVO("ed28ajucreddifal", java.sql.Types.DOUBLE), new PropriedadeVO("ed28sdodevdifal", java.sql.Types.DOUBLE), new PropriedadeVO("ed28deducoesdifal", java.sql.Types.DOUBLE), new PropriedadeVO("ed28vlrrecoldifal", java.sql.Types.DOUBLE), new PropriedadeVO("ed28sdocreddifal", java.sql.Types.DOUBLE), new PropriedadeVO("ed28extradifal", java.sql.Types.DOUBLE), new PropriedadeVO("ed28sdocredantfcp", java.sql.Types.DOUBLE), new PropriedadeVO("ed28debfcp", java.sql.Types.DOUBLE), new PropriedadeVO("ed28ajudebfcp", java.sql.Types.DOUBLE), new PropriedadeVO("ed28credfcp", java.sql.Types.DOUBLE), new PropriedadeVO("ed28ajucredfcp", java.sql.Types.DOUBLE), new PropriedadeVO("ed28sdodevfcp", java.sql.Types.DOUBLE), new PropriedadeVO("ed28deducoesfcp", java.sql.Types.DOUBLE), new PropriedadeVO("ed28vlrrecolfcp", java.sql.Types.DOUBLE), new PropriedadeVO("ed28sdocredfcp", java.sql.Types.DOUBLE), new PropriedadeVO("ed28extrafcp", java.sql.Types.DOUBLE), new PropriedadeVO("ed28du", java.sql.Types.VARCHAR), new PropriedadeVO("ed28nv", java.sql.Types.INTEGER)};
	/**
	 * Relationship metadata, built once by criaRelacionamentos on the first call of any join
	 * accessor and then reused.
	 */
	private List<Relacionamento> joins;

	protected java.lang.Long         ed28id;
	protected java.lang.Integer      ed28versao;
	/**
	 * Entity referenced through column ed28empresa; after a query it is a lazy placeholder that
	 * carries only its id.
	 */
	protected sam.vo.cadastro.Aa65        aa65;
	protected java.lang.Integer      ed28ano;
	protected java.lang.Integer      ed28mes;
	/**
	 * Entity referenced through column ed28uf; loaded lazily in the same way as aa65.
	 */
	protected sam.vo.cadastro.Aa60        aa60;
	protected sam.types.Decimal      ed28sdocredantdifal;
	protected sam.types.Decimal      ed28debdifal;
	protected sam.types.Decimal      ed28ajudebdifal;
	protected sam.types.Decimal      ed28creddifal;
	protected sam.types.Decimal      ed28ajucreddifal;
	protected sam.types.Decimal      ed28sdodevdifal;
	protected sam.types.Decimal      ed28deducoesdifal;
	protected sam.types.Decimal      ed28vlrrecoldifal;
	protected sam.types.Decimal      ed28sdocreddifal;
	protected sam.types.Decimal      ed28extradifal;
	protected sam.types.Decimal      ed28sdocredantfcp;
	protected sam.types.Decimal      ed28debfcp;
	protected sam.types.Decimal      ed28ajudebfcp;
	protected sam.types.Decimal      ed28credfcp;
	protected sam.types.Decimal      ed28ajucredfcp;
	protected sam.types.Decimal      ed28sdodevfcp;
	protected sam.types.Decimal      ed28deducoesfcp;
	protected sam.types.Decimal      ed28vlrrecolfcp;
	protected sam.types.Decimal      ed28sdocredfcp;
	protected sam.types.Decimal      ed28extrafcp;
	protected java.lang.String       ed28du;
	protected java.lang.Integer      ed28nv;
	/**
	 * Child rows joined on column ed281apur; an EmptySet means not yet loaded, which getEd281s and
	 * addToEd281s test for before they touch the database.
	 */
	protected Set<sam.vo.sgt.Ed281>    ed281s;

	/**
	 * Sets only the id and a version of 1; when isLazy is true every other field stays empty until
	 * the first access triggers loadLazy.
	 */
	public Ed28Base(Long ed28id, boolean isLazy) {
		super(isLazy);
		this.ed28id = ed28id;
		ed28versao  = 1;
		ed281s      = new EmptySet();
	}

	public Long getEd28id() { return ed28id; }

	public void setEd28id(Long ed28id) { this.ed28id = ed28id; }

	public Integer getEd28versao() {
		if (isLazy())
			loadLazy();
		return ed28versao;
	}

	/**
	 * Each setter first loads the row so the comparison sees stored values and a later load cannot
	 * overwrite the new value; a change is reported only once an id exists, with the property
	 * index plus one, so the version (index 1) reports 2.
	 */
	public void setEd28versao(Integer ed28versao) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28versao, ed28versao))
			informeAlteracao(2);
		this.ed28versao = ed28versao;
	}

	public Aa65 getAa65() {
		if (isLazy())
			loadLazy();
		return aa65;
	}

	/**
	 * The argument is cast to Aa65, so callers must pass an Aa65 or subclass, or a
	 * ClassCastException is thrown; passing null is allowed and clears the reference.
	 */
	public void setAa65(final Aa65Base aa65) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.aa65, aa65))
			informeAlteracao(3);
		this.aa65 = (Aa65)aa65;
	}

	public Integer getEd28ano() {
		if (isLazy())
			loadLazy();
		return ed28ano;
	}

	/**
	 * ed28ano sits at property index 3, so a change on a persisted instance is reported as 4.
	 */
	public void setEd28ano(Integer ed28ano) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28ano, ed28ano))
			informeAlteracao(4);
		this.ed28ano = ed28ano;
	}

	public Integer getEd28mes() {
		if (isLazy())
			loadLazy();
		return ed28mes;
	}

	public void setEd28mes(Integer ed28mes) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28mes, ed28mes))
			informeAlteracao(5);
		this.ed28mes = ed28mes;
	}

	public Aa60 getAa60() {
		if (isLazy())
			loadLazy();
		return aa60;
	}

	/**
	 * Same cast rule as setAa65; this reference maps to column ed28uf at property index 5,
	 * reported as 6.
	 */
	public void setAa60(final Aa60Base aa60) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.aa60, aa60))
			informeAlteracao(6);
		this.aa60 = (Aa60)aa60;
	}

	public Decimal getEd28sdocredantdifal() {
		if (isLazy())
			loadLazy();
		return ed28sdocredantdifal;
	}

	public void setEd28sdocredantdifal(Decimal ed28sdocredantdifal) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28sdocredantdifal, ed28sdocredantdifal))
			informeAlteracao(7);
		this.ed28sdocredantdifal = ed28sdocredantdifal;
	}

	public Decimal getEd28debdifal() {
		if (isLazy())
			loadLazy();
		return ed28debdifal;
	}

	public void setEd28debdifal(Decimal ed28debdifal) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28debdifal, ed28debdifal))
			informeAlteracao(8);
		this.ed28debdifal = ed28debdifal;
	}

	public Decimal getEd28ajudebdifal() {
		if (isLazy())
			loadLazy();
		return ed28ajudebdifal;
	}

	public void setEd28ajudebdifal(Decimal ed28ajudebdifal) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28ajudebdifal, ed28ajudebdifal))
			informeAlteracao(9);
		this.ed28ajudebdifal = ed28ajudebdifal;
	}

	public Decimal getEd28creddifal() {
		if (isLazy())
			loadLazy();
		return ed28creddifal;
	}

	public void setEd28creddifal(Decimal ed28creddifal) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28creddifal, ed28creddifal))
			informeAlteracao(10);
		this.ed28creddifal = ed28creddifal;
	}

	public Decimal getEd28ajucreddifal() {
		if (isLazy())
			loadLazy();
		return ed28ajucreddifal;
	}

	public void setEd28ajucreddifal(Decimal ed28ajucreddifal) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28ajucreddifal, ed28ajucreddifal))
			informeAlteracao(11);
		this.ed28ajucreddifal = ed28ajucreddifal;
	}

	public Decimal getEd28sdodevdifal() {
		if (isLazy())
			loadLazy();
		return ed28sdodevdifal;
	}

	public void setEd28sdodevdifal(Decimal ed28sdodevdifal) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28sdodevdifal, ed28sdodevdifal))
			informeAlteracao(12);
		this.ed28sdodevdifal = ed28sdodevdifal;
	}

	public Decimal getEd28deducoesdifal() {
		if (isLazy())
			loadLazy();
		return ed28deducoesdifal;
	}

	public void setEd28deducoesdifal(Decimal ed28deducoesdifal) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28deducoesdifal, ed28deducoesdifal))
			informeAlteracao(13);
		this.ed28deducoesdifal = ed28deducoesdifal;
	}

	public Decimal getEd28vlrrecoldifal() {
		if (isLazy())
			loadLazy();
		return ed28vlrrecoldifal;
	}

	public void setEd28vlrrecoldifal(Decimal ed28vlrrecoldifal) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28vlrrecoldifal, ed28vlrrecoldifal))
			informeAlteracao(14);
		this.ed28vlrrecoldifal = ed28vlrrecoldifal;
	}

	public Decimal getEd28sdocreddifal() {
		if (isLazy())
			loadLazy();
		return ed28sdocreddifal;
	}

	public void setEd28sdocreddifal(Decimal ed28sdocreddifal) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28sdocreddifal, ed28sdocreddifal))
			informeAlteracao(15);
		this.ed28sdocreddifal = ed28sdocreddifal;
	}

	public Decimal getEd28extradifal() {
		if (isLazy())
			loadLazy();
		return ed28extradifal;
	}

	public void setEd28extradifal(Decimal ed28extradifal) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28extradifal, ed28extradifal))
			informeAlteracao(16);
		this.ed28extradifal = ed28extradifal;
	}

	public Decimal getEd28sdocredantfcp() {
		if (isLazy())
			loadLazy();
		return ed28sdocredantfcp;
	}

	public void setEd28sdocredantfcp(Decimal ed28sdocredantfcp) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28sdocredantfcp, ed28sdocredantfcp))
			informeAlteracao(17);
		this.ed28sdocredantfcp = ed28sdocredantfcp;
	}

	public Decimal getEd28debfcp() {
		if (isLazy())
			loadLazy();
		return ed28debfcp;
	}

	public void setEd28debfcp(Decimal ed28debfcp) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28debfcp, ed28debfcp))
			informeAlteracao(18);
		this.ed28debfcp = ed28debfcp;
	}

	public Decimal getEd28ajudebfcp() {
		if (isLazy())
			loadLazy();
		return ed28ajudebfcp;
	}

	public void setEd28ajudebfcp(Decimal ed28ajudebfcp) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28ajudebfcp, ed28ajudebfcp))
			informeAlteracao(19);
		this.ed28ajudebfcp = ed28ajudebfcp;
	}

	public Decimal getEd28credfcp() {
		if (isLazy())
			loadLazy();
		return ed28credfcp;
	}

	public void setEd28credfcp(Decimal ed28credfcp) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28credfcp, ed28credfcp))
			informeAlteracao(20);
		this.ed28credfcp = ed28credfcp;
	}

	public Decimal getEd28ajucredfcp() {
		if (isLazy())
			loadLazy();
		return ed28ajucredfcp;
	}

	public void setEd28ajucredfcp(Decimal ed28ajucredfcp) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28ajucredfcp, ed28ajucredfcp))
			informeAlteracao(21);
		this.ed28ajucredfcp = ed28ajucredfcp;
	}

	public Decimal getEd28sdodevfcp() {
		if (isLazy())
			loadLazy();
		return ed28sdodevfcp;
	}

	public void setEd28sdodevfcp(Decimal ed28sdodevfcp) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28sdodevfcp, ed28sdodevfcp))
			informeAlteracao(22);
		this.ed28sdodevfcp = ed28sdodevfcp;
	}

	public Decimal getEd28deducoesfcp() {
		if (isLazy())
			loadLazy();
		return ed28deducoesfcp;
	}

	public void setEd28deducoesfcp(Decimal ed28deducoesfcp) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28deducoesfcp, ed28deducoesfcp))
			informeAlteracao(23);
		this.ed28deducoesfcp = ed28deducoesfcp;
	}

	public Decimal getEd28vlrrecolfcp() {
		if (isLazy())
			loadLazy();
		return ed28vlrrecolfcp;
	}

	public void setEd28vlrrecolfcp(Decimal ed28vlrrecolfcp) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28vlrrecolfcp, ed28vlrrecolfcp))
			informeAlteracao(24);
		this.ed28vlrrecolfcp = ed28vlrrecolfcp;
	}

	public Decimal getEd28sdocredfcp() {
		if (isLazy())
			loadLazy();
		return ed28sdocredfcp;
	}

	public void setEd28sdocredfcp(Decimal ed28sdocredfcp) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28sdocredfcp, ed28sdocredfcp))
			informeAlteracao(25);
		this.ed28sdocredfcp = ed28sdocredfcp;
	}

	public Decimal getEd28extrafcp() {
		if (isLazy())
			loadLazy();
		return ed28extrafcp;
	}

	public void setEd28extrafcp(Decimal ed28extrafcp) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28extrafcp, ed28extrafcp))
			informeAlteracao(26);
		this.ed28extrafcp = ed28extrafcp;
	}

	/**
	 * Returns the value read from column ed28du (VARCHAR); no length or format check is applied
	 * here or in the setter.
	 */
	public String getEd28du() {
		if (isLazy())
			loadLazy();
		return ed28du;
	}

	public void setEd28du(String ed28du) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28du, ed28du))
			informeAlteracao(27);
		this.ed28du = ed28du;
	}

	public Integer getEd28nv() {
		if (isLazy())
			loadLazy();
		return ed28nv;
	}

	public void setEd28nv(Integer ed28nv) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ed28nv, ed28nv))
			informeAlteracao(28);
		this.ed28nv = ed28nv;
	}

	/**
	 * Swaps the EmptySet marker for a set that the DAO loads from Ed281 rows whose ed281apur
	 * column points at this entity; later calls return that same set.
	 */
	public Set<sam.vo.sgt.Ed281> getEd281s() {
		if (isLazy())
			loadLazy();
		if (ed281s instanceof EmptySet)
			ed281s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy(this, "ed281apur", sam.vo.sgt.Ed281.class);
		return ed281s;
	}

	/**
	 * Replaces the set directly with no lazy load or change report, so a null or EmptySet passed
	 * here resets the collection to its unloaded state.
	 */
	public void setEd281s(Set<sam.vo.sgt.Ed281> ed281s) { this.ed281s = ed281s; }

	/**
	 * Registered by reflection as the join setter for ed281s, so the ORM calls it once per child
	 * row while filling this entity; null children are ignored.
	 */
	public void addToEd281s(sam.vo.sgt.Ed281 ed281) {
		if (ed281 == null)
			return;
		if (isLazy()) loadLazy();
		// A null set gets a fresh in-memory PersistSet so the add below has a target.
		if (ed281s == null)
			ed281s = new PersistSet<Ed281>(sam.vo.sgt.Ed281.class);
		if (ed281s instanceof EmptySet) {
			// While inLoadLazy is set, a new empty PersistSet is used instead of asking the DAO
			// for the stored children.
			if (inLoadLazy)
				ed281s = new PersistSet<Ed281>(sam.vo.sgt.Ed281.class);
			else
				ed281s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy(this, "ed281apur", sam.vo.sgt.Ed281.class);
		}
		// Sets the back-reference before adding, so the child already points at this parent when
		// it lands in the set.
		ed281.setEd28(this);
		ed281s.add(ed281);
	}

	/**
	 * Reads 28 consecutive columns starting at rsInicial; with rsInicial 5, the id comes from
	 * column 5, ed28nv from column 32 and the first custom field from column 33.
	 */
	@Override public void ormQueryCreate(IResultSetControl rs, int rsInicial) throws Exception {
		int rsIndice = rsInicial;
		ed28id           = rs.getLong(rsIndice + 0);
		ed28versao       = rs.getInteger(rsIndice + 1);
		// Both foreign keys become lazy placeholder objects that hold only the id, so no extra
		// query runs until one of their fields is read.
		aa65             = new Aa65(rs.getLong(rsIndice + 2), true);
		ed28ano          = rs.getInteger(rsIndice + 3);
		ed28mes          = rs.getInteger(rsIndice + 4);
		aa60             = new Aa60(rs.getLong(rsIndice + 5), true);
		ed28sdocredantdifal  = rs.getDecimal(rsIndice + 6);
		ed28debdifal      = rs.getDecimal(rsIndice + 7);
		ed28ajudebdifal   = rs.getDecimal(rsIndice + 8);
		ed28creddifal     = rs.getDecimal(rsIndice + 9);
		ed28ajucreddifal  = rs.getDecimal(rsIndice + 10);
		ed28sdodevdifal   = rs.getDecimal(rsIndice + 11);
		ed28deducoesdifal = rs.getDecimal(rsIndice + 12);
		ed28vlrrecoldifal = rs.getDecimal(rsIndice + 13);
		ed28sdocreddifal  = rs.getDecimal(rsIndice + 14);
		ed28extradifal    = rs.getDecimal(rsIndice + 15);
		ed28sdocredantfcp = rs.getDecimal(rsIndice + 16);
		ed28debfcp        = rs.getDecimal(rsIndice + 17);
		ed28ajudebfcp     = rs.getDecimal(rsIndice + 18);
		ed28credfcp       = rs.getDecimal(rsIndice + 19);
		ed28ajucredfcp    = rs.getDecimal(rsIndice + 20);
		ed28sdodevfcp     = rs.getDecimal(rsIndice + 21);
		ed28deducoesfcp   = rs.getDecimal(rsIndice + 22);
		ed28vlrrecolfcp   = rs.getDecimal(rsIndice + 23);
		ed28sdocredfcp    = rs.getDecimal(rsIndice + 24);
		ed28extrafcp      = rs.getDecimal(rsIndice + 25);
		ed28du           = rs.getString(rsIndice + 26);
		ed28nv           = rs.getInteger(rsIndice + 27);
		// Custom fields are read untyped by position, in the order getCustomFields returns them,
		// after the fixed columns.
		PropriedadeCustom[] pcs = super.getCustomFields(getClass());
		if (pcs != null) {
			for (int i = 0; i < pcs.length; i++)
				setCustomFieldValue(pcs[i].getNome(), rs.getObject(rsIndice + 28 + i, MultiSQLType.NO_TYPED), false);
		}
	}

	/**
	 * Fetches the full row by the current id and copies it into this instance; isLazy is cleared
	 * only after a successful copy, so a failure leaves the entity lazy and the next access tries
	 * again.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec obj = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			// This not-found exception is itself caught by the catch below and rethrown wrapped in
			// a generic load error, with the original as its cause.
			if (obj == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			ormDuplicarLazy(obj);
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Copies every field from a fully loaded instance of the same row; the child set and the
	 * referenced entities are shared by reference, not copied.
	 */
	@Override public void ormDuplicarLazy(EntidadeMultitec entidade) {
		Ed28 obj = (Ed28)entidade;
		ed28id         = obj.ed28id;
		ed28versao     = obj.ed28versao;
		aa65           = obj.aa65;
		ed28ano        = obj.ed28ano;
		ed28mes        = obj.ed28mes;
		aa60           = obj.aa60;
		ed28sdocredantdifal  = obj.ed28sdocredantdifal;
		ed28debdifal      = obj.ed28debdifal;
		ed28ajudebdifal   = obj.ed28ajudebdifal;
		ed28creddifal     = obj.ed28creddifal;
		ed28ajucreddifal  = obj.ed28ajucreddifal;
		ed28sdodevdifal   = obj.ed28sdodevdifal;
		ed28deducoesdifal = obj.ed28deducoesdifal;
		ed28vlrrecoldifal = obj.ed28vlrrecoldifal;
		ed28sdocreddifal  = obj.ed28sdocreddifal;
		ed28extradifal    = obj.ed28extradifal;
		ed28sdocredantfcp = obj.ed28sdocredantfcp;
		ed28debfcp        = obj.ed28debfcp;
		ed28ajudebfcp     = obj.ed28ajudebfcp;
		ed28credfcp       = obj.ed28credfcp;
		ed28ajucredfcp    = obj.ed28ajucredfcp;
		ed28sdodevfcp     = obj.ed28sdodevfcp;
		ed28deducoesfcp   = obj.ed28deducoesfcp;
		ed28vlrrecolfcp   = obj.ed28vlrrecolfcp;
		ed28sdocredfcp    = obj.ed28sdocredfcp;
		ed28extrafcp      = obj.ed28extrafcp;
		ed28du           = obj.ed28du;
		ed28nv           = obj.ed28nv;
		ed281s         = obj.ed281s;
		// Custom field values are carried over by name, so they match even if the two instances
		// list them in a different order.
		PropriedadeCustom[] pcs = super.getCustomFields(getClass());
		if (pcs != null) {
			for (int i = 0; i < pcs.length; i++)
				setCustomFieldValue(pcs[i].getNome(), obj.getCustomFieldValue(pcs[i].getNome()), false);
		}
	}

	/**
	 * Builds the values to persist in propriedades order; it goes through the getters, so a lazy
	 * instance is loaded first.
	 */
	@Override public Object[] ormGetValores() {
		// The length comes from ormGetPropriedades, so it includes one slot per custom field when
		// any exist and 28 otherwise.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0]  = getEd28id();
		valores[1]  = getEd28versao();
		// References are stored as their ids, which match the ed28empresa and ed28uf columns; a
		// null reference gives a null column value.
		valores[2]  = getAa65() == null ? null: getAa65().getValorId() ;
		valores[3]  = getEd28ano();
		valores[4]  = getEd28mes();
		valores[5]  = getAa60() == null ? null: getAa60().getValorId() ;
		valores[6]  = getEd28sdocredantdifal();
		valores[7]  = getEd28debdifal();
		valores[8]  = getEd28ajudebdifal();
		valores[9]  = getEd28creddifal();
		valores[10] = getEd28ajucreddifal();
		valores[11] = getEd28sdodevdifal();
		valores[12] = getEd28deducoesdifal();
		valores[13] = getEd28vlrrecoldifal();
		valores[14] = getEd28sdocreddifal();
		valores[15] = getEd28extradifal();
		valores[16] = getEd28sdocredantfcp();
		valores[17] = getEd28debfcp();
		valores[18] = getEd28ajudebfcp();
		valores[19] = getEd28credfcp();
		valores[20] = getEd28ajucredfcp();
		valores[21] = getEd28sdodevfcp();
		valores[22] = getEd28deducoesfcp();
		valores[23] = getEd28vlrrecolfcp();
		valores[24] = getEd28sdocredfcp();
		valores[25] = getEd28extrafcp();
		valores[26] = getEd28du();
		valores[27] = getEd28nv();
		PropriedadeCustom[] pcs = super.getCustomFields(getClass());
		if (pcs != null) {
			for (int i = 0; i < pcs.length; i++)
				valores[28 + i] = getCustomFieldValue(pcs[i].getNome());
		}
		return valores;
	}

	@Override public String getCampoId() { return "ed28id"; }

	@Override public Long getValorId() { return ed28id; }

	@Override public void ormSetValorId(Long id) { ed28id = id; }

	@Override public String ormGetCampoVersao() { return "ed28versao"; }

	/**
	 * Goes through the setter, so a version bump on a persisted instance is reported as a change
	 * at position 2.
	 */
	@Override public void ormSetValorVersao(int versao) { setEd28versao(versao); }

	/**
	 * Reads the field without triggering loadLazy and unboxes the Integer.
	 */
	@Override public int ormGetValorVersao() { return ed28versao; }

	/**
	 * Returns the fixed array unless custom fields are defined for this class, in which case
	 * criaPropriedadesAgrupadas combines them.
	 */
	@Override public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}

	@Override public String ormGetSequenceName() { return "ed_sequence"; }

	/**
	 * The id is the first column of this entity's block, so its position equals the starting
	 * offset.
	 */
	@Override public int ormGetIndexId(int rsInicial) { return 0 + rsInicial; }

	/**
	 * Describes three joins: two many-to-one references matched on their id columns, and the
	 * cascaded ed281s collection filled through addToEd281s; each setter is found by reflection.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> tempJoins = new ArrayList<Relacionamento>(3);
		try {
			Relacionamento jp;
			jp = new Relacionamento();
			jp = new Relacionamento();
			jp.setJoinName("aa65");
			jp.setEntidadeDoParametro(new Aa65());
			jp.setColunaObjeto("ed28empresa");
			jp.setColunaParametro("aa65id");
			// getMethod needs the exact parameter type Aa65Base, matching the setter signature; a
			// mismatch throws NoSuchMethodException, which becomes the RuntimeException below.
			jp.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
			tempJoins.add(jp);
			jp = new Relacionamento();
			jp.setJoinName("aa60");
			jp.setEntidadeDoParametro(new Aa60());
			jp.setColunaObjeto("ed28uf");
			jp.setColunaParametro("aa60id");
			jp.setMetodo(getClass().getMethod("setAa60", Aa60Base.class));
			tempJoins.add(jp);
			jp = new Relacionamento();
			jp.setJoinName("ed281s");
			// Only this join is cascaded, so ormGetRelacionamentosCascade returns just ed281s.
			jp.setCascadeJoin(true);
			jp.setEntidadeDoParametro(new sam.vo.sgt.Ed281());
			jp.setColunaObjeto("ed28id");
			jp.setColunaParametro("ed281apur");
			// The parameter type is taken from the new Ed281 instance's runtime class, which must
			// match the signature of addToEd281s.
			jp.setMetodo(getClass().getMethod("addToEd281s", jp.getEntidadeDoParametro().getClass()));
			tempJoins.add(jp);
			// Wrapped as unmodifiable because the same list is cached in joins and returned to
			// every caller.
			return Collections.unmodifiableList(tempJoins);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",  e);
		}
	}

	@Override public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null)
			joins = criaRelacionamentos();
		return joins;
	}

	/**
	 * Reads the field directly without loading, so a child set never accessed (still EmptySet) is
	 * left out of cascade processing.
	 */
	@Override public List<Collection> ormGetRegistrosCascade() {
		List<Collection> colecoes = new ArrayList<Collection>();
		if (!(ed281s instanceof sam.types.EmptySet))
			colecoes.add(ed281s);
		return colecoes;
	}

	/**
	 * Matches join names case-insensitively, so "AA65" finds the aa65 join; returns null when no
	 * join has that name.
	 */
	@Override public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null)
			joins = criaRelacionamentos();
		for (Relacionamento jp : joins) {
			if (jp.getJoinName().equalsIgnoreCase(joinName))
				return jp;
		}
		return null;
	}

	/**
	 * Returns a new list on each call, so callers may change it without affecting the cached
	 * joins.
	 */
	@Override public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = criaRelacionamentos();
		List<Relacionamento> tempJoins = new ArrayList<Relacionamento>();
		for (Relacionamento jp : joins) {
			if (jp.isCascadeJoin())
				tempJoins.add(jp);
		}
		return tempJoins;
	}

	/**
	 * Equality uses the natural key only: referenced ids from aa65 and aa60 plus ed28ano and
	 * ed28mes; the own id, version and all amounts are ignored, so two rows with different ids but
	 * the same key are equal.
	 */
	@Override public boolean equals(final Object obj) {
		if (isLazy())
			loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		// Exact class comparison, so a subclass instance never equals this class even with the
		// same key.
		if (getClass() != obj.getClass())
			return false;
		final Ed28 other = (Ed28) obj;
		// This side reads fields after its own load, while the other side is read through getters
		// so that a lazy other instance is loaded too.
		if (aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else {
			if (other.getAa65() == null)
				return false;
			else if (aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null)
					return false;
			} else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
				return false;
		}
		if (ed28ano == null) {
			if (other.getEd28ano() != null)
				return false;
		} else if (!ed28ano.equals(other.getEd28ano()))
			return false;
		if (ed28mes == null) {
			if (other.getEd28mes() != null)
				return false;
		} else if (!ed28mes.equals(other.getEd28mes()))
			return false;
		if (aa60 == null) {
			if (other.getAa60() != null)
				return false;
		} else {
			if (other.getAa60() == null)
				return false;
			else if (aa60.getValorId() == null) {
				if (other.getAa60().getValorId() != null)
					return false;
			} else if (!aa60.getValorId().equals(other.getAa60().getValorId()))
				return false;
		}
		return true;
	}

	/**
	 * Concatenates the same four key values used by equals, so equal instances give equal hashes;
	 * for aa65 id 7, year 5, month 3 and aa60 id 12 the string is "75312".
	 */
	@Override public int hashCode() {
		if (isLazy())
			loadLazy();
		final StringBuffer s = new StringBuffer("");
		// A null reference or a null id adds nothing, which keeps this consistent with equals
		// treating such references alike.
		s.append((aa65 == null || aa65.getValorId() == null) ? "" : aa65.getValorId());
		s.append(ed28ano == null ? "" : ed28ano);
		s.append(ed28mes == null ? "" : ed28mes);
		s.append((aa60 == null || aa60.getValorId() == null) ? "" : aa60.getValorId());
		return s.toString().hashCode();
	}

	/**
	 * Prints name=value pairs joined by ";", such as "ed28id=10;ed28versao=1;ed28empresa=7"; it
	 * walks only the 28 fixed properties, so custom fields are not shown even though ormGetValores
	 * holds them.
	 */
	@Override public String toString() {
		if (isLazy())
			loadLazy();
		int i = 0 ;
		StringBuilder builder = new StringBuilder();
		final Object[] valores = ormGetValores();
		for (final PropriedadeVO p : propriedades) {
			if (i != 0)
				builder.append(";");
			builder.append(p.getNome()).append("=").append(valores[i ++]);
		}
		return builder.toString();
	}

	/**
	 * No validation rules apply here; the method returns without checking anything.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException { }
}
