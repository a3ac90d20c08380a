/*
 * Maps one database row, whose columns are listed in propriedades, onto a persistent entity with
 * lazy loading, change tracking and three relationships. Rows enter through ormQueryCreate, which
 * fills the fields by column offset, and leave through ormGetValores, which returns them in the
 * same column order. A lazy instance holds only its id until a getter or setter calls loadLazy,
 * which fetches a full copy through the DAO and copies its fields in with ormDuplicarLazy. Setters
 * report changes by column position to the inherited tracking. The joins list describes two single
 * references, resolved by id, and one cascading child set filled through addToFb101s.
 */
package sam.vo.sfp.base;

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
import cadastro.Ab83;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.sfp.Fb10;
import sam.vo.sfp.Fb101;

/**
 * Base entity for Fb10; subclasses inherit all mapping, and ormDuplicarLazy and equals cast to
 * Fb10, so the concrete type must be Fb10.
 */
public abstract class Fb10Base extends EntidadeMultitec {

	/**
	 * Column order is fixed here: ormQueryCreate reads and ormGetValores writes by the same
	 * positions, and each setter's informeAlteracao argument is its column's position plus one
	 * (fb10versao is at 1 and reports 2; fb10nv is at 30 and reports 31), so reordering or
	 * inserting entries means renumbering all three places.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO(("fb10id"), Types.BIGINT),
			new PropriedadeVO(("fb10versao"), Types.INTEGER),
			new PropriedadeVO(("fb10empresa"), Types.BIGINT),
			new PropriedadeVO(("fb10trab"), Types.BIGINT),
			new PropriedadeVO(("fb10dtferias"), Types.DATE),
			new PropriedadeVO(("fb10dtsaidaferias"), Types.DATE),
			new PropriedadeVO(("fb10dtabono"), Types.DATE),
			new PropriedadeVO(("fb10dt13sal"), Types.DATE),
			new PropriedadeVO(("fb10tipocalc"), Types.INTEGER),
			new PropriedadeVO(("fb10perabono"), Types.INTEGER),
			new PropriedadeVO(("fb10base13sal"), Types.INTEGER),
			new PropriedadeVO(("fb10fthoras"), Types.INTEGER),
			new PropriedadeVO(("fb10ftdias"), Types.DOUBLE),
			new PropriedadeVO(("fb10afastdias"), Types.DOUBLE),
			new PropriedadeVO(("fb10diasdireito"), Types.INTEGER),
			new PropriedadeVO(("fb10diasadiant"), Types.INTEGER),
			new PropriedadeVO(("fb10diasferias"), Types.INTEGER),
			new PropriedadeVO(("fb10diasabono"), Types.INTEGER),
			new PropriedadeVO(("fb10diaslr"), Types.INTEGER),
			new PropriedadeVO(("fb10pai"), Types.DATE),
			new PropriedadeVO(("fb10paf"), Types.DATE),
			new PropriedadeVO(("fb10pgi"), Types.DATE),
			new PropriedadeVO(("fb10pgf"), Types.DATE),
			new PropriedadeVO(("fb10pbi"), Types.DATE),
			new PropriedadeVO(("fb10pbf"), Types.DATE),
			new PropriedadeVO(("fb10pli"), Types.DATE),
			new PropriedadeVO(("fb10plf"), Types.DATE),
			new PropriedadeVO(("fb10vlrmr"), Types.DOUBLE),
			new PropriedadeVO(("fb10obs"), Types.VARCHAR),
			new PropriedadeVO(("fb10du"), Types.VARCHAR),
			new PropriedadeVO(("fb10nv"), Types.INTEGER),
	};

	/**
	 * Cached by the first call to ormGetAllRelacionamentos, ormGetRelacionamentoByName or
	 * ormGetRelacionamentosCascade, so reflection runs once per instance.
	 */
	private List<Relacionamento> joins;

	protected Long fb10id;
	protected Integer fb10versao;
	/**
	 * Mapped to column fb10empresa; only the id of this object is stored, and equals and hashCode
	 * compare that id.
	 */
	protected Aa65 aa65;
	/**
	 * Mapped to column fb10trab, stored and compared by id like aa65.
	 */
	protected Ab83 ab83;
	protected Date fb10dtferias;
	protected Date fb10dtsaidaferias;
	protected Date fb10dtabono;
	protected Date fb10dt13sal;
	protected Integer fb10tipocalc;
	protected Integer fb10perabono;
	protected Integer fb10base13sal;
	protected Integer fb10fthoras;
	protected Decimal fb10ftdias;
	protected Decimal fb10afastdias;
	protected Integer fb10diasdireito;
	protected Integer fb10diasadiant;
	protected Integer fb10diasferias;
	protected Integer fb10diasabono;
	protected Integer fb10diaslr;
	protected Date fb10pai;
	protected Date fb10paf;
	protected Date fb10pgi;
	protected Date fb10pgf;
	protected Date fb10pbi;
	protected Date fb10pbf;
	protected Date fb10pli;
	protected Date fb10plf;
	protected Decimal fb10vlrmr;
	protected String fb10obs;
	protected String fb10du;
	protected Integer fb10nv;

	/**
	 * Holds an EmptySet while the children are not yet loaded; getFb101s, addToFb101s and
	 * ormGetRegistrosCascade all test for that marker.
	 */
	protected Set<Fb101> fb101s;

	/*construtor*/
	public Fb10Base(Long fb10id, boolean lazy) {
		// With lazy true the object carries only its id until the first access triggers loadLazy.
		super(lazy);
		this.fb10id = fb10id;
		// New records start at version 1; ormGetValorVersao later unboxes this value.
		this.fb10versao = 1;
		// Marker for an unloaded child set, replaced on first access instead of querying here.
		this.fb101s = new EmptySet<Fb101>();
	}

	public Long getFb10id() {
		return this.fb10id;
	}

	/**
	 * Writes the key directly, without loading or change reporting, so it can be set on a lazy
	 * stub before loadLazy looks the row up by this id.
	 */
	public void setFb10id(Long fb10id) {
		this.fb10id = fb10id;
	}

	public Integer getFb10versao() {
		if(isLazy()) loadLazy();
		return this.fb10versao;
	}

	public void setFb10versao(Integer fb10versao) {
		// Loading before assigning matters: loadLazy copies every field from the database, so a
		// value set on a still-lazy object would be overwritten by the next getter's load.
		if(isLazy()) {
			loadLazy();
		}
		// Changes are reported only for records that already have an id; an unsaved record is
		// written whole, and equal values (per isEquals) report nothing.
		if(getValorId()!=null && !isEquals(this.fb10versao, fb10versao)) {
			informeAlteracao(2);
		}
		this.fb10versao = fb10versao;
	}

	public Aa65 getAa65() {
		if(isLazy()) loadLazy();
		return this.aa65;
	}

	@SuppressWarnings("unchecked")
	public void setAa65(Aa65Base aa65) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.aa65, aa65)) {
			informeAlteracao(3);
		}
		// The parameter is typed as the base class for the reflective lookup in
		// criaRelacionamentos, and the cast requires the argument to be an Aa65.
		this.aa65 = (Aa65) aa65;
	}

	public Ab83 getAb83() {
		if(isLazy()) loadLazy();
		return this.ab83;
	}

	@SuppressWarnings("unchecked")
	public void setAb83(Ab83Base ab83) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.ab83, ab83)) {
			informeAlteracao(4);
		}
		// Same pattern as setAa65; the argument must be an Ab83 or the cast fails.
		this.ab83 = (Ab83) ab83;
	}

	public Date getFb10dtferias() {
		if(isLazy()) loadLazy();
		return this.fb10dtferias;
	}

	public void setFb10dtferias(Date fb10dtferias) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10dtferias, fb10dtferias)) {
			informeAlteracao(5);
		}
		this.fb10dtferias = fb10dtferias;
	}

	public Date getFb10dtsaidaferias() {
		if(isLazy()) loadLazy();
		return this.fb10dtsaidaferias;
	}

	public void setFb10dtsaidaferias(Date fb10dtsaidaferias) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10dtsaidaferias, fb10dtsaidaferias)) {
			informeAlteracao(6);
		}
		this.fb10dtsaidaferias = fb10dtsaidaferias;
	}

	public Date getFb10dtabono() {
		if(isLazy()) loadLazy();
		return this.fb10dtabono;
	}

	public void setFb10dtabono(Date fb10dtabono) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10dtabono, fb10dtabono)) {
			informeAlteracao(7);
		}
		this.fb10dtabono = fb10dtabono;
	}

	public Date getFb10dt13sal() {
		if(isLazy()) loadLazy();
		return this.fb10dt13sal;
	}

	public void setFb10dt13sal(Date fb10dt13sal) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10dt13sal, fb10dt13sal)) {
			informeAlteracao(8);
		}
		this.fb10dt13sal = fb10dt13sal;
	}

	public Integer getFb10tipocalc() {
		if(isLazy()) loadLazy();
		return this.fb10tipocalc;
	}

	public void setFb10tipocalc(Integer fb10tipocalc) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10tipocalc, fb10tipocalc)) {
			informeAlteracao(9);
		}
		this.fb10tipocalc = fb10tipocalc;
	}

	public Integer getFb10perabono() {
		if(isLazy()) loadLazy();
		return this.fb10perabono;
	}

	public void setFb10perabono(Integer fb10perabono) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10perabono, fb10perabono)) {
			informeAlteracao(10);
		}
		this.fb10perabono = fb10perabono;
	}

	public Integer getFb10base13sal() {
		if(isLazy()) loadLazy();
		return this.fb10base13sal;
	}

	public void setFb10base13sal(Integer fb10base13sal) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10base13sal, fb10base13sal)) {
			informeAlteracao(11);
		}
		this.fb10base13sal = fb10base13sal;
	}

	public Integer getFb10fthoras() {
		if(isLazy()) loadLazy();
		return this.fb10fthoras;
	}

	public void setFb10fthoras(Integer fb10fthoras) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10fthoras, fb10fthoras)) {
			informeAlteracao(12);
		}
		this.fb10fthoras = fb10fthoras;
	}

	/**
	 * Stored as Decimal even though the column is declared DOUBLE; ormQueryCreate reads it with
	 * getDecimal.
	 */
	public Decimal getFb10ftdias() {
		if(isLazy()) loadLazy();
		return this.fb10ftdias;
	}

	public void setFb10ftdias(Decimal fb10ftdias) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10ftdias, fb10ftdias)) {
			informeAlteracao(13);
		}
		this.fb10ftdias = fb10ftdias;
	}

	public Decimal getFb10afastdias() {
		if(isLazy()) loadLazy();
		return this.fb10afastdias;
	}

	public void setFb10afastdias(Decimal fb10afastdias) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10afastdias, fb10afastdias)) {
			informeAlteracao(14);
		}
		this.fb10afastdias = fb10afastdias;
	}

	public Integer getFb10diasdireito() {
		if(isLazy()) loadLazy();
		return this.fb10diasdireito;
	}

	public void setFb10diasdireito(Integer fb10diasdireito) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10diasdireito, fb10diasdireito)) {
			informeAlteracao(15);
		}
		this.fb10diasdireito = fb10diasdireito;
	}

	public Integer getFb10diasadiant() {
		if(isLazy()) loadLazy();
		return this.fb10diasadiant;
	}

	public void setFb10diasadiant(Integer fb10diasadiant) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10diasadiant, fb10diasadiant)) {
			informeAlteracao(16);
		}
		this.fb10diasadiant = fb10diasadiant;
	}

	public Integer getFb10diasferias() {
		if(isLazy()) loadLazy();
		return this.fb10diasferias;
	}

	public void setFb10diasferias(Integer fb10diasferias) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10diasferias, fb10diasferias)) {
			informeAlteracao(17);
		}
		this.fb10diasferias = fb10diasferias;
	}

	public Integer getFb10diasabono() {
		if(isLazy()) loadLazy();
		return this.fb10diasabono;
	}

	public void setFb10diasabono(Integer fb10diasabono) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10diasabono, fb10diasabono)) {
			informeAlteracao(18);
		}
		this.fb10diasabono = fb10diasabono;
	}

	public Integer getFb10diaslr() {
		if(isLazy()) loadLazy();
		return this.fb10diaslr;
	}

	public void setFb10diaslr(Integer fb10diaslr) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10diaslr, fb10diaslr)) {
			informeAlteracao(19);
		}
		this.fb10diaslr = fb10diaslr;
	}

	public Date getFb10pai() {
		if(isLazy()) loadLazy();
		return this.fb10pai;
	}

	public void setFb10pai(Date fb10pai) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10pai, fb10pai)) {
			informeAlteracao(20);
		}
		this.fb10pai = fb10pai;
	}

	public Date getFb10paf() {
		if(isLazy()) loadLazy();
		return this.fb10paf;
	}

	public void setFb10paf(Date fb10paf) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10paf, fb10paf)) {
			informeAlteracao(21);
		}
		this.fb10paf = fb10paf;
	}

	public Date getFb10pgi() {
		if(isLazy()) loadLazy();
		return this.fb10pgi;
	}

	public void setFb10pgi(Date fb10pgi) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10pgi, fb10pgi)) {
			informeAlteracao(22);
		}
		this.fb10pgi = fb10pgi;
	}

	public Date getFb10pgf() {
		if(isLazy()) loadLazy();
		return this.fb10pgf;
	}

	public void setFb10pgf(Date fb10pgf) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10pgf, fb10pgf)) {
			informeAlteracao(23);
		}
		this.fb10pgf = fb10pgf;
	}

	public Date getFb10pbi() {
		if(isLazy()) loadLazy();
		return this.fb10pbi;
	}

	public void setFb10pbi(Date fb10pbi) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10pbi, fb10pbi)) {
			informeAlteracao(24);
		}
		this.fb10pbi = fb10pbi;
	}

	public Date getFb10pbf() {
		if(isLazy()) loadLazy();
		return this.fb10pbf;
	}

	public void setFb10pbf(Date fb10pbf) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10pbf, fb10pbf)) {
			informeAlteracao(25);
		}
		this.fb10pbf = fb10pbf;
	}

	public Date getFb10pli() {
		if(isLazy()) loadLazy();
		return this.fb10pli;
	}

	public void setFb10pli(Date fb10pli) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10pli, fb10pli)) {
			informeAlteracao(26);
		}
		this.fb10pli = fb10pli;
	}

	public Date getFb10plf() {
		if(isLazy()) loadLazy();
		return this.fb10plf;
	}

	public void setFb10plf(Date fb10plf) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10plf, fb10plf)) {
			informeAlteracao(27);
		}
		this.fb10plf = fb10plf;
	}

	public Decimal getFb10vlrmr() {
		if(isLazy()) loadLazy();
		return this.fb10vlrmr;
	}

	public void setFb10vlrmr(Decimal fb10vlrmr) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10vlrmr, fb10vlrmr)) {
			informeAlteracao(28);
		}
		this.fb10vlrmr = fb10vlrmr;
	}

	public String getFb10obs() {
		if(isLazy()) loadLazy();
		return this.fb10obs;
	}

	public void setFb10obs(String fb10obs) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10obs, fb10obs)) {
			informeAlteracao(29);
		}
		this.fb10obs = fb10obs;
	}

	public String getFb10du() {
		if(isLazy()) loadLazy();
		return this.fb10du;
	}

	public void setFb10du(String fb10du) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10du, fb10du)) {
			informeAlteracao(30);
		}
		this.fb10du = fb10du;
	}

	public Integer getFb10nv() {
		if(isLazy()) loadLazy();
		return this.fb10nv;
	}

	public void setFb10nv(Integer fb10nv) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.fb10nv, fb10nv)) {
			informeAlteracao(31);
		}
		this.fb10nv = fb10nv;
	}

	/**
	 * The first call after an unloaded state swaps the EmptySet for a DAO-backed set of Fb101 rows
	 * whose fb101ferias column points at this record; later calls return that same set.
	 */
	public Set<Fb101> getFb101s() {
		if(isLazy()) loadLazy();
		if(this.fb101s instanceof EmptySet) {
			this.fb101s = (Set<Fb101>) new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy(this, "fb101ferias", Fb101.class);
		}
		return this.fb101s;
	}

	/**
	 * Replaces the set without change reporting; passing an EmptySet puts the collection back in
	 * the unloaded state.
	 */
	public void setFb101s(Set<Fb101> set) {
		this.fb101s = set;
	}

	/**
	 * Reached reflectively through the fb101s relationship as well as by direct calls, so its name
	 * and parameter type must match the getMethod lookup.
	 */
	@SuppressWarnings({"unchecked"})
	public void addToFb101s(Fb101 obj) {
		// A null child is ignored instead of being added.
		if(obj==null) return;
		if(isLazy()) loadLazy();
		if(fb101s==null) fb101s = new PersistSet(Fb101.class);
		if(this.fb101s instanceof EmptySet) {
			// While the inherited inLoadLazy flag is set, an empty PersistSet is used so no
			// separate DAO query for existing children is made; otherwise the existing children
			// are loaded first so the new one joins them.
			if(inLoadLazy) {
				this.fb101s = new PersistSet(Fb101.class);
			} else {
				this.fb101s = (Set<Fb101>) new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy(this, "fb101ferias", Fb101.class);
			}
		}
		// The child is pointed at this parent before it is added, so both sides of the link agree
		// once it is in the set.
		obj.setFb10(this);
		this.fb101s.add(obj);
	}

	@Override
	public void ormQueryCreate(IResultSetControl o, int i) throws Exception {
		this.fb10id = o.getLong(i + 0);
		this.fb10versao = o.getInteger(i + 1);
		// Related rows become lazy stubs holding only the foreign id; their own columns are loaded
		// on first access.
		this.aa65 = new Aa65(o.getLong(i + 2), true);
		this.ab83 = new Ab83(o.getLong(i + 3), true);
		this.fb10dtferias = o.getDate(i + 4);
		this.fb10dtsaidaferias = o.getDate(i + 5);
		this.fb10dtabono = o.getDate(i + 6);
		this.fb10dt13sal = o.getDate(i + 7);
		this.fb10tipocalc = o.getInteger(i + 8);
		this.fb10perabono = o.getInteger(i + 9);
		this.fb10base13sal = o.getInteger(i + 10);
		this.fb10fthoras = o.getInteger(i + 11);
		this.fb10ftdias = o.getDecimal(i + 12);
		this.fb10afastdias = o.getDecimal(i + 13);
		this.fb10diasdireito = o.getInteger(i + 14);
		this.fb10diasadiant = o.getInteger(i + 15);
		this.fb10diasferias = o.getInteger(i + 16);
		this.fb10diasabono = o.getInteger(i + 17);
		this.fb10diaslr = o.getInteger(i + 18);
		this.fb10pai = o.getDate(i + 19);
		this.fb10paf = o.getDate(i + 20);
		this.fb10pgi = o.getDate(i + 21);
		this.fb10pgf = o.getDate(i + 22);
		this.fb10pbi = o.getDate(i + 23);
		this.fb10pbf = o.getDate(i + 24);
		this.fb10pli = o.getDate(i + 25);
		this.fb10plf = o.getDate(i + 26);
		this.fb10vlrmr = o.getDecimal(i + 27);
		this.fb10obs = o.getString(i + 28);
		this.fb10du = o.getString(i + 29);
		this.fb10nv = o.getInteger(i + 30);
		/*Campos personalizados*/
		PropriedadeCustom[] fieldsCustom = super.getCustomFields(getClass());
		if(fieldsCustom!=null) {
			for(int j=0;j<fieldsCustom.length;j++) {
				setCustomFieldValue(fieldsCustom[j].getNome(), o.getObject(i+31+j, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Fetches a complete instance of the runtime class by the current id and copies it into this
	 * one; isLazy is cleared only after the copy succeeds, so a failed load leaves the object lazy
	 * and the next access tries again.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec multitec = new sam.dao.kernel.EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if(multitec==null) {
				// A missing row is thrown inside the try, so callers receive it wrapped as the
				// cause of the outer "Erro ao carregar registro Lazy." exception.
				throw new sam.kernel.exceptions.MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. " +
						"Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
			}
			ormDuplicarLazy(multitec);
			this.isLazy = false;
		} catch(Exception e) {
			throw new sam.kernel.exceptions.MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void ormDuplicarLazy(EntidadeMultitec multitec) {
		Fb10 reference = (Fb10) multitec;
		this.fb10id  = reference.fb10id;
		this.fb10versao  = reference.fb10versao;
		this.aa65  = reference.aa65;
		this.ab83  = reference.ab83;
		this.fb10dtferias  = reference.fb10dtferias;
		this.fb10dtsaidaferias  = reference.fb10dtsaidaferias;
		this.fb10dtabono  = reference.fb10dtabono;
		this.fb10dt13sal  = reference.fb10dt13sal;
		this.fb10tipocalc  = reference.fb10tipocalc;
		this.fb10perabono  = reference.fb10perabono;
		this.fb10base13sal  = reference.fb10base13sal;
		this.fb10fthoras  = reference.fb10fthoras;
		this.fb10ftdias  = reference.fb10ftdias;
		this.fb10afastdias  = reference.fb10afastdias;
		this.fb10diasdireito  = reference.fb10diasdireito;
		this.fb10diasadiant  = reference.fb10diasadiant;
		this.fb10diasferias  = reference.fb10diasferias;
		this.fb10diasabono  = reference.fb10diasabono;
		this.fb10diaslr  = reference.fb10diaslr;
		this.fb10pai  = reference.fb10pai;
		this.fb10paf  = reference.fb10paf;
		this.fb10pgi  = reference.fb10pgi;
		this.fb10pgf  = reference.fb10pgf;
		this.fb10pbi  = reference.fb10pbi;
		this.fb10pbf  = reference.fb10pbf;
		this.fb10pli  = reference.fb10pli;
		this.fb10plf  = reference.fb10plf;
		this.fb10vlrmr  = reference.fb10vlrmr;
		this.fb10obs  = reference.fb10obs;
		this.fb10du  = reference.fb10du;
		this.fb10nv  = reference.fb10nv;
		this.fb101s  = reference.fb101s;

		/*Campos personalizados*/
		PropriedadeCustom[] fieldsCustom = super.getCustomFields(getClass());
		if(fieldsCustom!=null) {
			for(int i1=0;i1<fieldsCustom.length;i1++) {
				setCustomFieldValue(fieldsCustom[i1].getNome(), reference.getCustomFieldValue(fieldsCustom[i1].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// Sized by ormGetPropriedades, so with n custom fields that array must have 31 + n entries
		// to hold the custom values written from index 31.
		Object[] values = new Object[ormGetPropriedades().length];

		values[0] = getFb10id();
		values[1] = getFb10versao();
		values[2] = getAa65()==null?null:getAa65().getValorId();
		values[3] = getAb83()==null?null:getAb83().getValorId();
		values[4] = getFb10dtferias()==null?null:new java.sql.Date(getFb10dtferias().getTime());
		values[5] = getFb10dtsaidaferias()==null?null:new java.sql.Date(getFb10dtsaidaferias().getTime());
		values[6] = getFb10dtabono()==null?null:new java.sql.Date(getFb10dtabono().getTime());
		values[7] = getFb10dt13sal()==null?null:new java.sql.Date(getFb10dt13sal().getTime());
		values[8] = getFb10tipocalc();
		values[9] = getFb10perabono();
		values[10] = getFb10base13sal();
		values[11] = getFb10fthoras();
		values[12] = getFb10ftdias();
		values[13] = getFb10afastdias();
		values[14] = getFb10diasdireito();
		values[15] = getFb10diasadiant();
		values[16] = getFb10diasferias();
		values[17] = getFb10diasabono();
		values[18] = getFb10diaslr();
		values[19] = getFb10pai()==null?null:new java.sql.Date(getFb10pai().getTime());
		values[20] = getFb10paf()==null?null:new java.sql.Date(getFb10paf().getTime());
		values[21] = getFb10pgi()==null?null:new java.sql.Date(getFb10pgi().getTime());
		values[22] = getFb10pgf()==null?null:new java.sql.Date(getFb10pgf().getTime());
		values[23] = getFb10pbi()==null?null:new java.sql.Date(getFb10pbi().getTime());
		values[24] = getFb10pbf()==null?null:new java.sql.Date(getFb10pbf().getTime());
		values[25] = getFb10pli()==null?null:new java.sql.Date(getFb10pli().getTime());
		values[26] = getFb10plf()==null?null:new java.sql.Date(getFb10plf().getTime());
		values[27] = getFb10vlrmr();
		values[28] = getFb10obs();
		values[29] = getFb10du();
		values[30] = getFb10nv();

		/*Campos personalizados*/
		PropriedadeCustom[] fieldsCustom = super.getCustomFields(getClass());
		if(fieldsCustom!=null) {
			for(int i=0;i<fieldsCustom.length;i++) {
				// The custom value with index i goes to slot 31 + i, matching the column
				// ormQueryCreate reads it from.
				values[31+i] = getCustomFieldValue(fieldsCustom[i].getNome());
			}
		}
		return values;
	}

	@Override
	public String getCampoId() {
		return "fb10id";
	}

	@Override
	public Long getValorId() {
		return fb10id;
	}

	@Override
	public void ormSetValorId(Long fb10id) {
		this.fb10id = fb10id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "fb10versao";
	}

	@Override
	public void ormSetValorVersao(int version) {
		// Goes through the setter, so a persisted record reports the version change as position 2
		// like any other edit.
		setFb10versao(version);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field without loading, so on a lazy object this is the value the constructor
		// set.
		return fb10versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields present, the base columns are passed to criaPropriedadesAgrupadas and
		// its result is returned; otherwise the 31 fixed columns are returned as is.
		if(super.getCustomFields(getClass())!=null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "fb_sequence";
	}

	@Override
	public int ormGetIndexId(int indice) {
		// The id is the first column of this entity's block, matching ormQueryCreate reading
		// fb10id at i + 0.
		return indice+0;
	}

	/**
	 * Builds the three relationships. Each one names the column on this side, the matching column
	 * on the other entity and the public method that receives a loaded related object. Any
	 * reflection failure is rethrown unchecked, and the returned list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> list = new ArrayList<Relacionamento>(3);
		try {
			new Relacionamento();

			Relacionamento join3 = new Relacionamento();
			join3.setJoinName("aa65");
			join3.setEntidadeDoParametro(new Aa65());
			join3.setColunaObjeto("fb10empresa");
			join3.setColunaParametro("aa65id");
			// getMethod searches the runtime class, which finds this public base method through
			// inheritance as long as the parameter type matches exactly.
			join3.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			list.add(join3);

			join3 = new Relacionamento();
			join3.setJoinName("ab83");
			join3.setEntidadeDoParametro(new Ab83());
			join3.setColunaObjeto("fb10trab");
			join3.setColunaParametro("ab83id");
			join3.setMetodo(this.getClass().getMethod("setAb83", Ab83Base.class));
			list.add(join3);

			join3 = new Relacionamento();
			join3.setJoinName("fb101s");
			// Only this relationship cascades, so ormGetRelacionamentosCascade returns just this
			// one entry.
			join3.setCascadeJoin(true);
			join3.setEntidadeDoParametro(new Fb101());
			join3.setColunaObjeto("fb10id");
			join3.setColunaParametro("fb101ferias");
			// Children are matched by their fb101ferias column equal to this fb10id and are added
			// one at a time through addToFb101s.
			join3.setMetodo(this.getClass().getMethod("addToFb101s", new Class[]{join3.getEntidadeDoParametro().getClass()}));
			list.add(join3);

			return Collections.unmodifiableList(list);
		} catch(Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins==null) joins = criaRelacionamentos();
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
			List<Collection> list = new ArrayList<Collection>();
			if(!(this.fb101s instanceof EmptySet)) list.add(this.fb101s);
		return list;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String join) throws Exception {
		if(joins==null) joins = criaRelacionamentos();
		for(Relacionamento relacionamento : joins) {
			// Names match case-insensitively, so "FB101S" finds the child relationship; an unknown
			// name returns null instead of throwing.
			if(relacionamento.getJoinName().equalsIgnoreCase(join)) return relacionamento;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins==null) joins = criaRelacionamentos();
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for(Relacionamento relacionamento : joins) {
			if(relacionamento.isCascadeJoin()) list.add(relacionamento);
		}
		return list;
	}

	@Override
	public boolean equals(Object obj) {
		if(isLazy()) loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Fb10 o = (Fb10) obj;

		if(aa65==null) {
			if(o.getAa65()!=null)
				return false;
		} else {
			if(o.getAa65()==null)
				return false;
			// References are compared by id, not by identity, so two separate stubs for the same
			// related row count as equal.
			if(aa65.getValorId()==null) {
				if(o.getAa65().getValorId()!=null)
				return false;
			} else {
				if(!aa65.getValorId().equals(o.getAa65().getValorId()))
				return false;
			}
		}
		if(ab83==null) {
			if(o.getAb83()!=null)
				return false;
		} else {
			if(o.getAb83()==null)
				return false;
			if(ab83.getValorId()==null) {
				if(o.getAb83().getValorId()!=null)
				return false;
			} else {
				if(!ab83.getValorId().equals(o.getAb83().getValorId()))
				return false;
			}
		}
		if(fb10dtferias==null) {
			if(o.getFb10dtferias()!=null)
				return false;
		} else {
			if(!fb10dtferias.equals(o.getFb10dtferias()))
				return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Combines the same three values that equals checks, so equal objects yield equal hashes.
		// With aa65 id 7, ab83 id 12 and a null date, the string "712" is hashed.
		if(isLazy()) loadLazy();
		StringBuffer campos = new StringBuffer("");
		campos.append((aa65==null || aa65.getValorId() == null)?"":aa65.getValorId());
		campos.append((ab83==null || ab83.getValorId() == null)?"":ab83.getValorId());
		campos.append((fb10dtferias==null)?"":fb10dtferias);
		return campos.toString().hashCode();
	}

	@Override
	public String toString() {
		// Prints only the 31 fixed columns as name=value pairs separated by ";", such as
		// "fb10id=5;fb10versao=1;..."; custom values in the array are not printed.
		if(isLazy()) loadLazy();
	StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		PropriedadeVO prop1;
		int i=0;
		for(int i1=0;i1<propriedades.length;i1++) {
			prop1 = propriedades[i1];
			if(i!=0) sb.append(";");
			sb.append(prop1.getNome()).append("=").append(valores[i]);
			i++;
		}
	return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException { }
}
