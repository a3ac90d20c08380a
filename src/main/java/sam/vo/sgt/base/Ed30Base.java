/*
 * Maps one database row of 23 columns, plus any custom fields, onto typed fields. Reference
 * columns become Aa65 and Ab19 entities, and the Ed301 children live in a set. An instance built
 * as lazy holds only its id; most accessors first call loadLazy, which fetches the full record
 * through EntidadeMultitecDAO and copies it in via ormDuplicarLazy. ormQueryCreate, ormGetValores
 * and toString all rely on the column order of propriedades. criaRelacionamentos builds the join
 * list once, and it describes the foreign keys and the cascading Ed301 set.
 */
package sam.vo.sgt.base;

import java.util.ArrayList;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab19;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.sgt.Ed30;
import sam.vo.sgt.Ed301;

public abstract class Ed30Base extends EntidadeMultitec {
	/**
	 * The position of each entry here is the column position: ormQueryCreate reads entry i at
	 * offset + i, and ormGetValores writes it to valores[i]. Each setter's change number is that
	 * position plus one. Inserting or reordering a column means updating all of these together.
	 * ed30empresa is held as aa65, and the four cst columns are held as Ab19 references.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("ed30id", java.sql.Types.BIGINT), new PropriedadeVO("ed30versao", java.sql.Types.INTEGER), new PropriedadeVO("ed30empresa", java.sql.Types.BIGINT), new PropriedadeVO("ed30ano", java.sql.Types.INTEGER), new PropriedadeVO("ed30mes", java.sql.Types.INTEGER), new PropriedadeVO("ed30incidtrib", java.sql.Types.INTEGER), new PropriedadeVO("ed30rbtrib", java.sql.Types.DOUBLE), new PropriedadeVO("ed30rbnaotrib", java.sql.Types.DOUBLE), new PropriedadeVO("ed30rbexp", java.sql.Types.DOUBLE), new PropriedadeVO("ed30rbcumul", java.sql.Types.DOUBLE), new PropriedadeVO("ed30prbtrib", java.sql.Types.DOUBLE), new PropriedadeVO("ed30prbnaotrib", java.sql.Types.DOUBLE), new PropriedadeVO("ed30prbexp", java.sql.Types.DOUBLE), new PropriedadeVO("ed30prbcumul", java.sql.Types.DOUBLE), new PropriedadeVO("ed30cstpis", java.sql.Types.BIGINT), new PropriedadeVO("ed30cstcofins", java.sql.Types.BIGINT), new PropriedadeVO("ed30cstpisf", java.sql.Types.BIGINT), new PropriedadeVO("ed30cstcofinsf", java.sql.Types.BIGINT), new PropriedadeVO("ed30ppis", java.sql.Types.DOUBLE), new PropriedadeVO("ed30pcofins", java.sql.Types.DOUBLE), new PropriedadeVO("ed30dctf", java.sql.Types.VARCHAR), new PropriedadeVO("ed30du", java.sql.Types.VARCHAR), new PropriedadeVO("ed30nv", java.sql.Types.INTEGER) };
	/**
	 * Cached relationship list: null until the first ormGet call needs it, then the unmodifiable
	 * list from criaRelacionamentos.
	 */
	private List<Relacionamento> joins;
	protected Long ed30id;
	protected Integer ed30versao;
	protected Aa65 aa65;
	protected Integer ed30ano;
	protected Integer ed30mes;
	protected Integer ed30incidtrib;
	protected Decimal ed30rbtrib;
	protected Decimal ed30rbnaotrib;
	protected Decimal ed30rbexp;
	protected Decimal ed30rbcumul;
	protected Decimal ed30prbtrib;
	protected Decimal ed30prbnaotrib;
	protected Decimal ed30prbexp;
	protected Decimal ed30prbcumul;
	protected Ab19 ab19ByEd30cstpis;
	protected Ab19 ab19ByEd30cstcofins;
	protected Ab19 ab19ByEd30cstpisf;
	protected Ab19 ab19ByEd30cstcofinsf;
	protected Decimal ed30ppis;
	protected Decimal ed30pcofins;
	protected String ed30dctf;
	protected String ed30du;
	protected Integer ed30nv;
	/**
	 * Starts as an EmptySet marker meaning the children were never loaded. getEd301s and
	 * addToEd301s swap the marker for a real set, and ormGetRegistrosCascade ignores the set while
	 * it is still the marker.
	 */
	protected Set<Ed301> ed301s;
	
	/**
	 * The lazy flag goes to the superclass, which decides whether later accessor calls trigger
	 * loadLazy. The version starts at 1 and the children start as the unloaded marker.
	 */
	public Ed30Base(Long id, boolean lazy) {
		super(lazy);
		this.ed30id = id;
		this.ed30versao = Integer.valueOf(1);
		this.ed301s = new EmptySet<Ed301>();
	}
	
	/**
	 * Reads the id without loading, so a lazy instance can report its key without a database round
	 * trip.
	 */
	public Long getEd30id() {
		return ed30id;
	}
	
	public void setEd30id(Long ed30id) {
		this.ed30id = ed30id;
	}
	
	/**
	 * Loads a lazy instance first, so callers see the stored value rather than the null left by
	 * the id-only constructor.
	 */
	public Integer getEd30versao() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ed30versao;
	}
	
	/**
	 * The load must happen before the comparison, or a lazy instance would compare against null
	 * and report a false change. A change is reported only when the record already has an id, so
	 * filling in a new, unsaved record reports nothing. The number 2 is the position of ed30versao
	 * in propriedades (1) plus one.
	 */
	public void setEd30versao(Integer ed30versao) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ed30versao, ed30versao)) {
			informeAlteracao(2);
		}
		
		this.ed30versao = ed30versao;
	}
	
	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		
		return aa65;
	}
	
	/**
	 * Accepts the base type so the reflective lookup in criaRelacionamentos finds this signature.
	 * The argument is still cast to Aa65 on assignment. Reports change 3, since ed30empresa is at
	 * position 2.
	 */
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.aa65, aa65)) {
			informeAlteracao(3);
		}
		
		this.aa65 = (Aa65) aa65;
	}
	
	public Integer getEd30ano() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ed30ano;
	}
	
	public void setEd30ano(Integer ed30ano) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ed30ano, ed30ano)) {
			informeAlteracao(4);
		}
		
		this.ed30ano = ed30ano;
	}
	
	public Integer getEd30mes() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ed30mes;
	}
	
	public void setEd30mes(Integer ed30mes) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ed30mes, ed30mes)) {
			informeAlteracao(5);
		}
		
		this.ed30mes = ed30mes;
	}
	
	public Integer getEd30incidtrib() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ed30incidtrib;
	}
	
	public void setEd30incidtrib(Integer ed30incidtrib) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ed30incidtrib, ed30incidtrib)) {
			informeAlteracao(6);
		}
		
		this.ed30incidtrib = ed30incidtrib;
	}
	
	public Decimal getEd30rbtrib() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ed30rbtrib;
	}
	
	/**
	 * Same pattern as the other setters: load, report change 7 (column position 6) if the stored
	 * record differs, then assign.
	 */
	public void setEd30rbtrib(Decimal ed30rbtrib) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ed30rbtrib, ed30rbtrib)) {
			informeAlteracao(7);
		}
		
		this.ed30rbtrib = ed30rbtrib;
	}
	
	public Decimal getEd30rbnaotrib() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ed30rbnaotrib;
	}
	
	public void setEd30rbnaotrib(Decimal ed30rbnaotrib) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ed30rbnaotrib, ed30rbnaotrib)) {
			informeAlteracao(8);
		}
		
		this.ed30rbnaotrib = ed30rbnaotrib;
	}
	
	public Decimal getEd30rbexp() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ed30rbexp;
	}
	
	public void setEd30rbexp(Decimal ed30rbexp) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ed30rbexp, ed30rbexp)) {
			informeAlteracao(9);
		}
		
		this.ed30rbexp = ed30rbexp;
	}
	
	public Decimal getEd30rbcumul() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ed30rbcumul;
	}
	
	public void setEd30rbcumul(Decimal ed30rbcumul) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ed30rbcumul, ed30rbcumul)) {
			informeAlteracao(10);
		}
		
		this.ed30rbcumul = ed30rbcumul;
	}
	
	public Decimal getEd30prbtrib() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ed30prbtrib;
	}
	
	public void setEd30prbtrib(Decimal ed30prbtrib) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ed30prbtrib, ed30prbtrib)) {
			informeAlteracao(11);
		}
		
		this.ed30prbtrib = ed30prbtrib;
	}
	
	public Decimal getEd30prbnaotrib() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ed30prbnaotrib;
	}
	
	public void setEd30prbnaotrib(Decimal ed30prbnaotrib) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ed30prbnaotrib, ed30prbnaotrib)) {
			informeAlteracao(12);
		}
		
		this.ed30prbnaotrib = ed30prbnaotrib;
	}
	
	public Decimal getEd30prbexp() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ed30prbexp;
	}
	
	public void setEd30prbexp(Decimal ed30prbexp) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ed30prbexp, ed30prbexp)) {
			informeAlteracao(13);
		}
		
		this.ed30prbexp = ed30prbexp;
	}
	
	public Decimal getEd30prbcumul() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ed30prbcumul;
	}
	
	public void setEd30prbcumul(Decimal ed30prbcumul) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ed30prbcumul, ed30prbcumul)) {
			informeAlteracao(14);
		}
		
		this.ed30prbcumul = ed30prbcumul;
	}
	
	public Ab19 getAb19ByEd30cstpis() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ab19ByEd30cstpis;
	}
	
	/**
	 * The four Ab19 setters follow the same cast-and-report pattern. This one reports 15 for
	 * ed30cstpis at position 14, and the next three report 16, 17 and 18.
	 */
	public void setAb19ByEd30cstpis(Ab19Base ab19ByEd30cstpis) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ab19ByEd30cstpis, ab19ByEd30cstpis)) {
			informeAlteracao(15);
		}
		
		this.ab19ByEd30cstpis = (Ab19) ab19ByEd30cstpis;
	}
	
	public Ab19 getAb19ByEd30cstcofins() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ab19ByEd30cstcofins;
	}
	
	public void setAb19ByEd30cstcofins(Ab19Base ab19ByEd30cstcofins) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ab19ByEd30cstcofins, ab19ByEd30cstcofins)) {
			informeAlteracao(16);
		}
		
		this.ab19ByEd30cstcofins = (Ab19) ab19ByEd30cstcofins;
	}
	
	public Ab19 getAb19ByEd30cstpisf() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ab19ByEd30cstpisf;
	}
	
	public void setAb19ByEd30cstpisf(Ab19Base ab19ByEd30cstpisf) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ab19ByEd30cstpisf, ab19ByEd30cstpisf)) {
			informeAlteracao(17);
		}
		
		this.ab19ByEd30cstpisf = (Ab19) ab19ByEd30cstpisf;
	}
	
	public Ab19 getAb19ByEd30cstcofinsf() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ab19ByEd30cstcofinsf;
	}
	
	public void setAb19ByEd30cstcofinsf(Ab19Base ab19ByEd30cstcofinsf) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ab19ByEd30cstcofinsf, ab19ByEd30cstcofinsf)) {
			informeAlteracao(18);
		}
		
		this.ab19ByEd30cstcofinsf = (Ab19) ab19ByEd30cstcofinsf;
	}
	
	public Decimal getEd30ppis() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ed30ppis;
	}
	
	/**
	 * Reports change 19 for ed30ppis at position 18. Values are compared with isEquals, so an
	 * unchanged value causes no report.
	 */
	public void setEd30ppis(Decimal ed30ppis) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ed30ppis, ed30ppis)) {
			informeAlteracao(19);
		}
		
		this.ed30ppis = ed30ppis;
	}
	
	public Decimal getEd30pcofins() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ed30pcofins;
	}
	
	public void setEd30pcofins(Decimal ed30pcofins) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ed30pcofins, ed30pcofins)) {
			informeAlteracao(20);
		}
		
		this.ed30pcofins = ed30pcofins;
	}
	
	public String getEd30dctf() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ed30dctf;
	}
	
	public void setEd30dctf(String ed30dctf) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ed30dctf, ed30dctf)) {
			informeAlteracao(21);
		}
		
		this.ed30dctf = ed30dctf;
	}
	
	public String getEd30du() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ed30du;
	}
	
	public void setEd30du(String ed30du) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ed30du, ed30du)) {
			informeAlteracao(22);
		}
		
		this.ed30du = ed30du;
	}
	
	public Integer getEd30nv() {
		if (isLazy()) {
			loadLazy();
		}
		
		return ed30nv;
	}
	
	/**
	 * Last fixed column: position 22, change 23.
	 */
	public void setEd30nv(Integer ed30nv) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (getValorId() != null && !isEquals(this.ed30nv, ed30nv)) {
			informeAlteracao(23);
		}
		
		this.ed30nv = ed30nv;
	}
	
	/**
	 * While the set is still the marker, the children are queried through getSetLazy by their
	 * ed301receita column. The result replaces the marker, so later calls reuse it without another
	 * query.
	 */
	public Set<Ed301> getEd301s() {
		if (isLazy()) {
			loadLazy();
		}
		
		if (ed301s instanceof EmptySet) {
			ed301s = new EntidadeMultitecDAO().getSetLazy(this, "ed301receita", Ed301.class);
		}
		
		return ed301s;
	}
	
	/**
	 * Skips loading and change reporting. Passing an EmptySet makes the next getEd301s query
	 * again, and it makes ormGetRegistrosCascade skip the children.
	 */
	public void setEd301s(Set<Ed301> ed301) {
		this.ed301s = ed301;
	}
	
	/**
	 * A null child is ignored. The ed301s join also calls this method through reflection while
	 * rows are being loaded.
	 */
	public void addToEd301s(Ed301 receita) {
		if (receita == null) {
			return;
		}
		if (isLazy()) loadLazy();
		
		// A set cleared to null through setEd301s is replaced by an empty PersistSet rather than
		// being queried.
		if (ed301s == null) {
			ed301s = new PersistSet(Ed301.class);
		}
		
		// During lazy loading (inLoadLazy), the children are arriving through this method, so a
		// fresh set avoids a second query. Otherwise the existing children are fetched first, so
		// the new one joins them instead of replacing them.
		if (ed301s instanceof EmptySet) {
			if (inLoadLazy) {
				ed301s = new PersistSet(Ed301.class);
			} else {
				ed301s = new EntidadeMultitecDAO().getSetLazy(this, "ed301receita", Ed301.class);
			}
		}
		
		// Sets the back reference before adding, so the child already points at this parent when
		// the set holds it.
		receita.setEd30(this);
		ed301s.add(receita);
	}
	
	/**
	 * Fills the fields from a result row whose columns start at offset, in propriedades order.
	 * References are built as lazy stubs that hold only an id and load on first access.
	 */
	public void ormQueryCreate(IResultSetControl res, int offset) throws Exception {
		this.ed30id = res.getLong(offset + 0);
		this.ed30versao = res.getInteger(offset + 1);
		// Always builds an Aa65, even when the column is null, so getAa65 returns a stub rather
		// than null in that case.
		this.aa65 = new Aa65(res.getLong(offset + 2), true);
		this.ed30ano = res.getInteger(offset + 3);
		this.ed30mes = res.getInteger(offset + 4);
		this.ed30incidtrib = res.getInteger(offset + 5);
		this.ed30rbtrib = res.getDecimal(offset + 6);
		this.ed30rbnaotrib = res.getDecimal(offset + 7);
		this.ed30rbexp = res.getDecimal(offset + 8);
		this.ed30rbcumul = res.getDecimal(offset + 9);
		this.ed30prbtrib = res.getDecimal(offset + 10);
		this.ed30prbnaotrib = res.getDecimal(offset + 11);
		this.ed30prbexp = res.getDecimal(offset + 12);
		this.ed30prbcumul = res.getDecimal(offset + 13);
		// The cst references become null when the column is null, so getters return null instead
		// of an id-less stub.
		this.ab19ByEd30cstpis = res.getLong(offset + 14) == null ? null : new Ab19(res.getLong(offset + 14), true);
		this.ab19ByEd30cstcofins = res.getLong(offset + 15) == null ? null : new Ab19(res.getLong(offset + 15), true);
		this.ab19ByEd30cstpisf = res.getLong(offset + 16) == null ? null : new Ab19(res.getLong(offset + 16), true);
		this.ab19ByEd30cstcofinsf = res.getLong(offset + 17) == null ? null : new Ab19(res.getLong(offset + 17), true);
		this.ed30ppis = res.getDecimal(offset + 18);
		this.ed30pcofins = res.getDecimal(offset + 19);
		this.ed30dctf = res.getString(offset + 20);
		this.ed30du = res.getString(offset + 21);
		this.ed30nv = res.getInteger(offset + 22);
		
		// Custom fields come after the 23 fixed columns. With two custom fields, they are read at
		// offset + 23 and offset + 24.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				this.setCustomFieldValue(customFields[i].getNome(), res.getObject(offset + 23 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	/**
	 * Fetches the full record by runtime class and id, and then copies it in. A missing record
	 * raises an exception inside the try. The catch wraps it too, so callers always get "Erro ao
	 * carregar registro Lazy." with the cause attached. isLazy is cleared only after the copy
	 * succeeds, so a failed load is retried on the next access.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec registroLazy = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			
			if (registroLazy == null) {
				throw new MultitecRuntimeException("Registro Lazy n\u00E3o localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			
			ormDuplicarLazy(registroLazy);
			
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	/**
	 * Casts to Ed30, so the argument must be an Ed30. Fields are copied by reference, so the
	 * referenced objects, including the ed301s set, are shared with the loaded instance rather
	 * than duplicated.
	 */
	public void ormDuplicarLazy(EntidadeMultitec original) {
		Ed30 entidadeOringal = (Ed30) original;
		
		this.ed30id = entidadeOringal.ed30id;
		this.ed30versao = entidadeOringal.ed30versao;
		this.aa65 = entidadeOringal.aa65;
		this.ed30ano = entidadeOringal.ed30ano;
		this.ed30mes = entidadeOringal.ed30mes;
		this.ed30incidtrib = entidadeOringal.ed30incidtrib;
		this.ed30rbtrib = entidadeOringal.ed30rbtrib;
		this.ed30rbnaotrib = entidadeOringal.ed30rbnaotrib;
		this.ed30rbexp = entidadeOringal.ed30rbexp;
		this.ed30rbcumul = entidadeOringal.ed30rbcumul;
		this.ed30prbtrib = entidadeOringal.ed30prbtrib;
		this.ed30prbnaotrib = entidadeOringal.ed30prbnaotrib;
		this.ed30prbexp = entidadeOringal.ed30prbexp;
		this.ed30prbcumul = entidadeOringal.ed30prbcumul;
		this.ab19ByEd30cstpis = entidadeOringal.ab19ByEd30cstpis;
		this.ab19ByEd30cstcofins = entidadeOringal.ab19ByEd30cstcofins;
		this.ab19ByEd30cstpisf = entidadeOringal.ab19ByEd30cstpisf;
		this.ab19ByEd30cstcofinsf = entidadeOringal.ab19ByEd30cstcofinsf;
		this.ed30ppis = entidadeOringal.ed30ppis;
		this.ed30pcofins = entidadeOringal.ed30pcofins;
		this.ed30dctf = entidadeOringal.ed30dctf;
		this.ed30du = entidadeOringal.ed30du;
		this.ed30nv = entidadeOringal.ed30nv;
		this.ed301s = entidadeOringal.ed301s;
		
		// Custom values are copied without marking a change (false), as in ormQueryCreate.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				this.setCustomFieldValue(customFields[i].getNome(), entidadeOringal.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}
	
	/**
	 * Builds the values to persist in column order. Because it goes through the getters, a lazy
	 * instance is loaded first. References are reduced to their ids, and a null reference gives
	 * null.
	 */
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so it has room for any custom fields starting at index
		// 23.
		Object[] valores = new Object[ormGetPropriedades().length];
		
		valores[0] = getEd30id();
		
		valores[1] = getEd30versao();
		
		valores[2] = getAa65() == null ? null : getAa65().getValorId();
		
		valores[3] = getEd30ano();
		
		valores[4] = getEd30mes();
		
		valores[5] = getEd30incidtrib();
		
		valores[6] = getEd30rbtrib();
		
		valores[7] = getEd30rbnaotrib();
		
		valores[8] = getEd30rbexp();
		
		valores[9] = getEd30rbcumul();
		
		valores[10] = getEd30prbtrib();
		
		valores[11] = getEd30prbnaotrib();
		
		valores[12] = getEd30prbexp();
		
		valores[13] = getEd30prbcumul();
		
		valores[14] = getAb19ByEd30cstpis() == null ? null : getAb19ByEd30cstpis().getValorId();
		
		valores[15] = getAb19ByEd30cstcofins() == null ? null : getAb19ByEd30cstcofins().getValorId();
		
		valores[16] = getAb19ByEd30cstpisf() == null ? null : getAb19ByEd30cstpisf().getValorId();
		
		valores[17] = getAb19ByEd30cstcofinsf() == null ? null : getAb19ByEd30cstcofinsf().getValorId();
		
		valores[18] = getEd30ppis();
		
		valores[19] = getEd30pcofins();
		
		valores[20] = getEd30dctf();
		
		valores[21] = getEd30du();
		
		valores[22] = getEd30nv();
		
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				valores[23 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}
		return valores;
	}
	
	public String getCampoId() {
		return "ed30id";
	}
	
	public Long getValorId() {
		return ed30id;
	}
	
	/**
	 * Assigns the id directly, with no change report.
	 */
	public void ormSetValorId(Long id) {
		this.ed30id = id;
	}
	
	public String ormGetCampoVersao() {
		return "ed30versao";
	}
	
	/**
	 * Goes through the setter, so on a saved record a version change is reported as change 2.
	 */
	public void ormSetValorVersao(int versao) {
		this.setEd30versao(Integer.valueOf(versao));
	}
	
	public int ormGetValorVersao() {
		return ed30versao.intValue();
	}
	
	/**
	 * When custom fields exist, returns the combined array from criaPropriedadesAgrupadas;
	 * otherwise it returns the fixed 23 entries.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] props = super.getCustomFields(this.getClass());
		if (props != null) {
			return super.criaPropriedadesAgrupadas(propriedades);
		}
		
		return propriedades;
	}
	
	public String ormGetSequenceName() {
		return "ed_sequence";
	}
	
	/**
	 * The id is the first column, so its index is topSql plus zero.
	 */
	public int ormGetIndexId(int topSql) {
		return 0 + topSql;
	}
	
	/**
	 * Builds six joins. Each names the column on this side, the column on the other entity, and
	 * the setter found by reflection on the runtime class. A missing setter throws, and the
	 * exception is wrapped in a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> joins = new ArrayList<Relacionamento>(6);
		
		try {
			Relacionamento cascade = new Relacionamento();
			
			Relacionamento join = new Relacionamento();
			// ed30empresa on this side matches aa65id on Aa65, and setAa65 receives the loaded
			// entity.
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("ed30empresa");
			join.setColunaParametro("aa65id");
			join.setMetodo(this.getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
			joins.add(join);
			
			join = new Relacionamento();
			// The four Ab19 joins all target ab19id and differ only in the source column and the
			// setter.
			join.setJoinName("ab19ByEd30cstpis");
			join.setEntidadeDoParametro(new Ab19());
			join.setColunaObjeto("ed30cstpis");
			join.setColunaParametro("ab19id");
			join.setMetodo(this.getClass().getMethod("setAb19ByEd30cstpis", new Class[] { Ab19Base.class }));
			joins.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab19ByEd30cstcofins");
			join.setEntidadeDoParametro(new Ab19());
			join.setColunaObjeto("ed30cstcofins");
			join.setColunaParametro("ab19id");
			join.setMetodo(this.getClass().getMethod("setAb19ByEd30cstcofins", new Class[] { Ab19Base.class }));
			joins.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab19ByEd30cstpisf");
			join.setEntidadeDoParametro(new Ab19());
			join.setColunaObjeto("ed30cstpisf");
			join.setColunaParametro("ab19id");
			join.setMetodo(this.getClass().getMethod("setAb19ByEd30cstpisf", new Class[] { Ab19Base.class }));
			joins.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab19ByEd30cstcofinsf");
			join.setEntidadeDoParametro(new Ab19());
			join.setColunaObjeto("ed30cstcofinsf");
			join.setColunaParametro("ab19id");
			join.setMetodo(this.getClass().getMethod("setAb19ByEd30cstcofinsf", new Class[] { Ab19Base.class }));
			joins.add(join);
			
			// The only cascade join: it links this record's ed30id to the child column
			// ed301receita. It locates addToEd301s by the runtime class of the Ed301 instance.
			join = new Relacionamento();
			join.setJoinName("ed301s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ed301());
			join.setColunaObjeto("ed30id");
			join.setColunaParametro("ed301receita");
			join.setMetodo(this.getClass().getMethod("addToEd301s", new Class[] { join.getEntidadeDoParametro().getClass() }));
			joins.add(join);
			
			return Collections.unmodifiableList(joins);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	/**
	 * Builds the list on first use and caches it. Later calls return the same unmodifiable list.
	 */
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}
	
	/**
	 * Returns the child set only after it has been loaded or added to. A marker set contributes
	 * nothing, so untouched children are not cascaded.
	 */
	public List<java.util.Collection> ormGetRegistrosCascade() {
		List<java.util.Collection> cascades = new ArrayList<java.util.Collection>();
		
		if (!(ed301s instanceof EmptySet)) {
			cascades.add(ed301s);
		}
		
		return cascades;
	}
	
	/**
	 * The name match ignores case, so "AA65" finds the aa65 join. The method returns null when no
	 * name matches.
	 */
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		
		for (Relacionamento join : joins) {
			if (join.getJoinName().equalsIgnoreCase(nomeJoin)) {
				return join;
			}
		}
		
		return null;
	}
	
	/**
	 * Keeps only joins flagged as cascade; given the list built above, that is the ed301s join
	 * alone.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		
		for (Relacionamento join : joins) {
			if (join.isCascadeJoin()) {
				cascades.add(join);
			}
		}
		
		return cascades;
	}
	
	/**
	 * Equality uses the company reference id, year and month, not ed30id. Two records with
	 * different ids but the same three values compare equal. This instance is loaded first, and
	 * the other side is read through its getters, which load it too.
	 */
	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}
		
		if (this == obj) {
			return true;
		}
		
		if (null == obj) {
			return false;
		}
		
		if (getClass() != obj.getClass()) {
			return false;
		}
		
		// Safe to cast, since the class check above has already required the exact same runtime
		// class.
		Ed30 other = (Ed30) obj;
		
		// Null references match only each other. Otherwise the Aa65 ids are compared, with two
		// null ids counted as equal.
		if (aa65 == null) {
			if (other.getAa65() != null) {
				return false;
			}
		} else {
			if (other.getAa65() == null) {
				return false;
			}
			if (aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null) {
					return false;
				}
			} else if (!aa65.getValorId().equals(other.getAa65().getValorId())) {
				return false;
			}
		}
		if (ed30ano == null) {
			if (other.getEd30ano() != null) {
				return false;
			}
		} else if (!ed30ano.equals(other.getEd30ano())) {
			return false;
		}
		if (ed30mes == null) {
			if (other.getEd30mes() != null) {
				return false;
			}
		} else if (!ed30mes.equals(other.getEd30mes())) {
			return false;
		}
		return true;
	}
	
	/**
	 * Concatenates the same three values used by equals as text and hashes the string. For
	 * example, company id 7, ano 24 and mes 3 give "7243". Null parts add nothing, which keeps the
	 * hash consistent with equals.
	 */
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		
		StringBuffer s = new StringBuffer("");
		s.append((aa65 == null) || (aa65.getValorId() == null) ? "" : aa65.getValorId());
		s.append((ed30ano == null ? "" : ed30ano));
		s.append((ed30mes == null ? "" : ed30mes));
		return s.toString().hashCode();
	}
	
	/**
	 * Pairs each fixed column name with its value as nome=valor separated by ";", for example
	 * "ed30id=5;ed30versao=1;...". The loop walks only propriedades, so custom field values are
	 * not printed.
	 */
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		
		int count = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO prop : propriedades) {
			if (count != 0) {
				sb.append(";");
			}
			sb.append(prop.getNome()).append("=").append(valores[count]);
			count++;
		}
		return sb.toString();
	}
	
	/**
	 * Adds no checks of its own, so any record passes this validation.
	 */
	public void validar() throws ValidacaoCadastroException {
	}
}
