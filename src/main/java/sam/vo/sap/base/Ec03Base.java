/*
 * Maps one database row to a lazily loadable entity: the fields hold the columns, and the
 * propriedades array fixes the column order used both when a row is read in ormQueryCreate and
 * when values are written out by ormGetValores. An instance built with lazy true holds only its
 * id; the first getter or setter call runs loadLazy, which fetches the full record through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters on a record that has an id
 * report each real change to informeAlteracao with a fixed position number. Three child sets start
 * as EmptySet placeholders and are swapped for DAO-backed sets on first access, and
 * criaRelacionamentos builds, once per instance, the join metadata that wires related rows to the
 * setters and addTo methods through reflection.
 */
package sam.vo.sap.base;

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
import cadastro.Ab19;
import cadastro.Ab25;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab25Base;
import sam.vo.sap.Ec03;
import sam.vo.sap.Ec031;
import sam.vo.sap.Ec032;
import sam.vo.sap.Ec033;

public abstract class Ec03Base extends sam.types.EntidadeMultitec  {	
	protected Long ec03id;
	protected Integer ec03versao;
	protected sam.vo.cadastro.Aa65 aa65;
	protected cadastro.Ab25 ab25ByEc03bem;
	protected Decimal ec03vo;
	protected Date ec03dtimob;
	protected Decimal ec03va;
	protected Decimal ec03txdepr;
	protected Date ec03dtimobs;
	protected Decimal ec03vas;
	protected Decimal ec03txdeprs;
	protected Decimal ec03vj;
	protected Decimal ec03vr;
	protected Integer ec03vidautil;
	protected Decimal ec03vcf;
	protected Decimal ec03vb;
	protected cadastro.Ab25 ab25ByEc03bemagrup;
	protected Integer ec03ac;
	protected Integer ec03parcpc;
	protected Integer ec03efdpc;
	protected cadastro.Ab19 ab19;
	protected Decimal ec03ppis;
	protected Decimal ec03pcofins;
	protected Integer ec03ident;
	protected Integer ec03origem;
	protected Integer ec03utilizacao;
	protected String ec03obs;
	protected String ec03du;
	protected Integer ec03nv;
	/**
	 * Child sets hold either an EmptySet placeholder, meaning not yet fetched, or a real set; the
	 * placeholder check drives lazy fetching and cascade selection below.
	 */
	protected Set<Ec031> ec031s;
	protected Set<Ec032> ec032s;
	protected Set<Ec033> ec033s;
	
	/**
	 * Position in this array is the column position: ormQueryCreate reads in this order and
	 * ormGetValores fills slot i from entry i. The 29 fixed entries put custom fields at slot 29
	 * onward. Related objects are stored by id under their own column names: ec03empresa holds the
	 * aa65 id, ec03bem and ec03bemagrup the two Ab25 ids, and ec03codbccred the ab19 id.
	 */
	PropriedadeVO propriedades[] = {
			new PropriedadeVO("ec03id", java.sql.Types.BIGINT),
			new PropriedadeVO("ec03versao", java.sql.Types.INTEGER),
			new PropriedadeVO("ec03empresa", java.sql.Types.BIGINT),
			new PropriedadeVO("ec03bem", java.sql.Types.BIGINT),
			new PropriedadeVO("ec03vo", java.sql.Types.DOUBLE),
			new PropriedadeVO("ec03dtimob", java.sql.Types.DATE),
			new PropriedadeVO("ec03va", java.sql.Types.DOUBLE),
			new PropriedadeVO("ec03txdepr", java.sql.Types.DOUBLE),
			new PropriedadeVO("ec03dtimobs", java.sql.Types.DATE),
			new PropriedadeVO("ec03vas", java.sql.Types.DOUBLE),
			new PropriedadeVO("ec03txdeprs", java.sql.Types.DOUBLE),
			new PropriedadeVO("ec03vj", java.sql.Types.DOUBLE),
			new PropriedadeVO("ec03vr", java.sql.Types.DOUBLE),
			new PropriedadeVO("ec03vidautil", java.sql.Types.INTEGER),
			new PropriedadeVO("ec03vcf", java.sql.Types.DOUBLE),
			new PropriedadeVO("ec03vb", java.sql.Types.DOUBLE),
			new PropriedadeVO("ec03bemagrup", java.sql.Types.BIGINT),
			new PropriedadeVO("ec03ac", java.sql.Types.INTEGER),
			new PropriedadeVO("ec03parcpc", java.sql.Types.INTEGER),
			new PropriedadeVO("ec03efdpc", java.sql.Types.INTEGER),
			new PropriedadeVO("ec03codbccred", java.sql.Types.BIGINT),
			new PropriedadeVO("ec03ppis", java.sql.Types.DOUBLE),
			new PropriedadeVO("ec03pcofins", java.sql.Types.DOUBLE),
			new PropriedadeVO("ec03ident", java.sql.Types.INTEGER),
			new PropriedadeVO("ec03origem", java.sql.Types.INTEGER),
			new PropriedadeVO("ec03utilizacao", java.sql.Types.INTEGER),
			new PropriedadeVO("ec03obs", java.sql.Types.VARCHAR),
			new PropriedadeVO("ec03du", java.sql.Types.VARCHAR),
			new PropriedadeVO("ec03nv", java.sql.Types.INTEGER)
	};
	/**
	 * Cached join list; stays null until one of the ormGet...Relacionamento methods first needs
	 * it.
	 */
	private List<Relacionamento> joins;
	
	/**
	 * The version starts at 1 and each child set starts as an EmptySet, so nothing is queried
	 * until a getter or addTo method asks for the children; lazy is handed to the superclass and
	 * decides whether the first access triggers loadLazy.
	 */
	public Ec03Base(Long ec03id, boolean lazy) {
		super(lazy);
		
		this.ec03id = ec03id;
		this.ec03versao = 1;
		this.ec031s = new EmptySet<Ec031>();
		this.ec032s = new EmptySet<Ec032>();
		this.ec033s = new EmptySet<Ec033>();
		
	}
	
	/**
	 * Reads the id without loading, since loadLazy itself needs the id to find the record.
	 */
	public Long getEc03id() {
		return this.ec03id;
	}
	/**
	 * Sets the id with no lazy load and no change report, unlike the other setters.
	 */
	public void setEc03id(Long ec03id) {
		this.ec03id = ec03id;
	}
	
	public Integer getEc03versao() {
		if(this.isLazy()) loadLazy();
		return this.ec03versao;
	}
	public void setEc03versao(Integer ec03versao) {
		if(this.isLazy()) loadLazy();
		// Loads first so the comparison sees the stored value, then reports only when the record
		// already has an id and the value really differs. The number passed is the property's
		// position in propriedades plus one: ec03versao sits at position 1 and reports 2; setting
		// ec03vo from 10 to 12 on record 5 reports 5, matching propriedades[4].
		if(this.getValorId() != null && !isEquals(this.ec03versao, ec03versao)) informeAlteracao(2);
		this.ec03versao = ec03versao;
	}
	
	public  sam.vo.cadastro.Aa65 getAa65() {
		if(this.isLazy()) loadLazy();
		return this.aa65;
	}
	/**
	 * Takes the base type but stores it cast to sam.vo.cadastro.Aa65, so any other Aa65Base
	 * subclass fails here with ClassCastException; null passes the cast and clears the link.
	 */
	public void setAa65(sam.vo.cas.base.Aa65Base aa65) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.aa65, aa65)) informeAlteracao(3);
		this.aa65 = (sam.vo.cadastro.Aa65) aa65;
	}
	
	public  cadastro.Ab25 getAb25ByEc03bem() {
		if(this.isLazy()) loadLazy();
		return this.ab25ByEc03bem;
	}
	/**
	 * Same cast rule as setAa65; this link is written to column ec03bem and reports change number
	 * 4.
	 */
	public void setAb25ByEc03bem(sam.vo.cgs.base.Ab25Base ab25) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ab25ByEc03bem, ab25)) informeAlteracao(4);
		this.ab25ByEc03bem = (cadastro.Ab25) ab25;
	}
	
	public Decimal getEc03vo() {
		if(this.isLazy()) loadLazy();
		return this.ec03vo;
	}
	public void setEc03vo(Decimal ec03vo) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03vo, ec03vo)) informeAlteracao(5);
		this.ec03vo = ec03vo;
	}
	
	public Date getEc03dtimob() {
		if(this.isLazy()) loadLazy();
		return this.ec03dtimob;
	}
	public void setEc03dtimob(Date ec03dtimob) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03dtimob, ec03dtimob)) informeAlteracao(6);
		this.ec03dtimob = ec03dtimob;
	}
	
	public Decimal getEc03va() {
		if(this.isLazy()) loadLazy();
		return this.ec03va;
	}
	public void setEc03va(Decimal ec03va) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03va, ec03va)) informeAlteracao(7);
		this.ec03va = ec03va;
	}
	
	public Decimal getEc03txdepr() {
		if(this.isLazy()) loadLazy();
		return this.ec03txdepr;
	}
	public void setEc03txdepr(Decimal ec03txdepr) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03txdepr, ec03txdepr)) informeAlteracao(8);
		this.ec03txdepr = ec03txdepr;
	}
	
	public Date getEc03dtimobs() {
		if(this.isLazy()) loadLazy();
		return this.ec03dtimobs;
	}
	public void setEc03dtimobs(Date ec03dtimobs) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03dtimobs, ec03dtimobs)) informeAlteracao(9);
		this.ec03dtimobs = ec03dtimobs;
	}
	
	public Decimal getEc03vas() {
		if(this.isLazy()) loadLazy();
		return this.ec03vas;
	}
	public void setEc03vas(Decimal ec03vas) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03vas, ec03vas)) informeAlteracao(10);
		this.ec03vas = ec03vas;
	}
	
	public Decimal getEc03txdeprs() {
		if(this.isLazy()) loadLazy();
		return this.ec03txdeprs;
	}
	public void setEc03txdeprs(Decimal ec03txdeprs) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03txdeprs, ec03txdeprs)) informeAlteracao(11);
		this.ec03txdeprs = ec03txdeprs;
	}
	
	public Decimal getEc03vj() {
		if(this.isLazy()) loadLazy();
		return this.ec03vj;
	}
	public void setEc03vj(Decimal ec03vj) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03vj, ec03vj)) informeAlteracao(12);
		this.ec03vj = ec03vj;
	}
	
	public Decimal getEc03vr() {
		if(this.isLazy()) loadLazy();
		return this.ec03vr;
	}
	public void setEc03vr(Decimal ec03vr) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03vr, ec03vr)) informeAlteracao(13);
		this.ec03vr = ec03vr;
	}
	
	public Integer getEc03vidautil() {
		if(this.isLazy()) loadLazy();
		return this.ec03vidautil;
	}
	public void setEc03vidautil(Integer ec03vidautil) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03vidautil, ec03vidautil)) informeAlteracao(14);
		this.ec03vidautil = ec03vidautil;
	}
	
	public Decimal getEc03vcf() {
		if(this.isLazy()) loadLazy();
		return this.ec03vcf;
	}
	public void setEc03vcf(Decimal ec03vcf) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03vcf, ec03vcf)) informeAlteracao(15);
		this.ec03vcf = ec03vcf;
	}
	
	public Decimal getEc03vb() {
		if(this.isLazy()) loadLazy();
		return this.ec03vb;
	}
	public void setEc03vb(Decimal ec03vb) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03vb, ec03vb)) informeAlteracao(16);
		this.ec03vb = ec03vb;
	}
	
	public  cadastro.Ab25 getAb25ByEc03bemagrup() {
		if(this.isLazy()) loadLazy();
		return this.ab25ByEc03bemagrup;
	}
	/**
	 * Second Ab25 link, kept apart from ab25ByEc03bem and written to column ec03bemagrup.
	 */
	public void setAb25ByEc03bemagrup(sam.vo.cgs.base.Ab25Base ab25) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ab25ByEc03bemagrup, ab25)) informeAlteracao(17);
		this.ab25ByEc03bemagrup = (cadastro.Ab25) ab25;
	}
	
	public Integer getEc03ac() {
		if(this.isLazy()) loadLazy();
		return this.ec03ac;
	}
	public void setEc03ac(Integer ec03ac) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03ac, ec03ac)) informeAlteracao(18);
		this.ec03ac = ec03ac;
	}
	
	public Integer getEc03parcpc() {
		if(this.isLazy()) loadLazy();
		return this.ec03parcpc;
	}
	public void setEc03parcpc(Integer ec03parcpc) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03parcpc, ec03parcpc)) informeAlteracao(19);
		this.ec03parcpc = ec03parcpc;
	}
	
	public Integer getEc03efdpc() {
		if(this.isLazy()) loadLazy();
		return this.ec03efdpc;
	}
	public void setEc03efdpc(Integer ec03efdpc) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03efdpc, ec03efdpc)) informeAlteracao(20);
		this.ec03efdpc = ec03efdpc;
	}
	
	public  cadastro.Ab19 getAb19() {
		if(this.isLazy()) loadLazy();
		return this.ab19;
	}
	/**
	 * Stored under column ec03codbccred, reporting change number 21.
	 */
	public void setAb19(sam.vo.cgs.base.Ab19Base ab19) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ab19, ab19)) informeAlteracao(21);
		this.ab19 = (cadastro.Ab19) ab19;
	}
	
	public Decimal getEc03ppis() {
		if(this.isLazy()) loadLazy();
		return this.ec03ppis;
	}
	public void setEc03ppis(Decimal ec03ppis) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03ppis, ec03ppis)) informeAlteracao(22);
		this.ec03ppis = ec03ppis;
	}
	
	public Decimal getEc03pcofins() {
		if(this.isLazy()) loadLazy();
		return this.ec03pcofins;
	}
	public void setEc03pcofins(Decimal ec03pcofins) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03pcofins, ec03pcofins)) informeAlteracao(23);
		this.ec03pcofins = ec03pcofins;
	}
	
	public Integer getEc03ident() {
		if(this.isLazy()) loadLazy();
		return this.ec03ident;
	}
	public void setEc03ident(Integer ec03ident) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03ident, ec03ident)) informeAlteracao(24);
		this.ec03ident = ec03ident;
	}
	
	public Integer getEc03origem() {
		if(this.isLazy()) loadLazy();
		return this.ec03origem;
	}
	public void setEc03origem(Integer ec03origem) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03origem, ec03origem)) informeAlteracao(25);
		this.ec03origem = ec03origem;
	}
	
	public Integer getEc03utilizacao() {
		if(this.isLazy()) loadLazy();
		return this.ec03utilizacao;
	}
	public void setEc03utilizacao(Integer ec03utilizacao) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03utilizacao, ec03utilizacao)) informeAlteracao(26);
		this.ec03utilizacao = ec03utilizacao;
	}
	
	public String getEc03obs() {
		if(this.isLazy()) loadLazy();
		return this.ec03obs;
	}
	public void setEc03obs(String ec03obs) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03obs, ec03obs)) informeAlteracao(27);
		this.ec03obs = ec03obs;
	}
	
	public String getEc03du() {
		if(this.isLazy()) loadLazy();
		return this.ec03du;
	}
	public void setEc03du(String ec03du) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03du, ec03du)) informeAlteracao(28);
		this.ec03du = ec03du;
	}
	
	public Integer getEc03nv() {
		if(this.isLazy()) loadLazy();
		return this.ec03nv;
	}
	public void setEc03nv(Integer ec03nv) {
		if(this.isLazy()) loadLazy();
		if(this.getValorId() != null && !isEquals(this.ec03nv, ec03nv)) informeAlteracao(29);
		this.ec03nv = ec03nv;
	}
	
	/**
	 * On first call after the placeholder, replaces it with a set fetched by the DAO through
	 * column ec031esp of the children; later calls return that same set without querying again.
	 */
	public Set<Ec031> getEc031s(){
		if(isLazy()) loadLazy();
		if(ec031s instanceof EmptySet) ec031s = new EntidadeMultitecDAO().getSetLazy(this, "ec031esp", Ec031.class);
		return ec031s;
	}
	/**
	 * Replaces the set directly, with no lazy load and no change report; passing an EmptySet
	 * brings back fetch-on-access behaviour.
	 */
	public void setEc031s(Set<Ec031> ec031s) {
		this.ec031s = ec031s;
	}
	/**
	 * Also the method the ec031s join calls through reflection for each child row read. Null
	 * children are ignored. A null set becomes a new PersistSet; a placeholder becomes an empty
	 * PersistSet while inLoadLazy is set, otherwise the already stored children are fetched first
	 * so the new one is added alongside them.
	 */
	public void addToEc031s(Ec031 ec031) {
		if(ec031 == null) return;
		if(this.isLazy()) loadLazy();
	
		if(ec031s == null) ec031s = new PersistSet<Ec031>(Ec031.class);
		if(ec031s instanceof EmptySet){
			if(inLoadLazy) ec031s = new PersistSet<Ec031>(Ec031.class);
			else ec031s = new EntidadeMultitecDAO().getSetLazy(this, "ec031esp", Ec031.class);
		}
		
		// The child is pointed back at this entity before it enters the set.
		ec031.setEc03(this);
		this.ec031s.add(ec031);
	}
	public Set<Ec032> getEc032s(){
		if(isLazy()) loadLazy();
		if(ec032s instanceof EmptySet) ec032s = new EntidadeMultitecDAO().getSetLazy(this, "ec032esp", Ec032.class);
		return ec032s;
	}
	public void setEc032s(Set<Ec032> ec032s) {
		this.ec032s = ec032s;
	}
	/**
	 * Same steps as addToEc031s, for Ec032 children linked through column ec032esp.
	 */
	public void addToEc032s(Ec032 ec032) {
		if(ec032 == null) return;
		if(this.isLazy()) loadLazy();
	
		if(ec032s == null) ec032s = new PersistSet<Ec032>(Ec032.class);
		if(ec032s instanceof EmptySet){
			if(inLoadLazy) ec032s = new PersistSet<Ec032>(Ec032.class);
			else ec032s = new EntidadeMultitecDAO().getSetLazy(this, "ec032esp", Ec032.class);
		}
		
		ec032.setEc03(this);
		this.ec032s.add(ec032);
	}
	public Set<Ec033> getEc033s(){
		if(isLazy()) loadLazy();
		if(ec033s instanceof EmptySet) ec033s = new EntidadeMultitecDAO().getSetLazy(this, "ec033esp", Ec033.class);
		return ec033s;
	}
	public void setEc033s(Set<Ec033> ec033s) {
		this.ec033s = ec033s;
	}
	/**
	 * Same steps as addToEc031s, for Ec033 children linked through column ec033esp.
	 */
	public void addToEc033s(Ec033 ec033) {
		if(ec033 == null) return;
		if(this.isLazy()) loadLazy();
	
		if(ec033s == null) ec033s = new PersistSet<Ec033>(Ec033.class);
		if(ec033s instanceof EmptySet){
			if(inLoadLazy) ec033s = new PersistSet<Ec033>(Ec033.class);
			else ec033s = new EntidadeMultitecDAO().getSetLazy(this, "ec033esp", Ec033.class);
		}
		
		ec033.setEc03(this);
		this.ec033s.add(ec033);
	}
	
	/**
	 * Reads the fixed columns in propriedades order starting at index, which advances by one per
	 * column. Starting at index 1, the 29 reads leave index at 30, where the first custom field is
	 * read.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl control, int index)throws Exception
	{
		ec03id = control.getLong(index++);
		ec03versao = control.getInteger(index++);
		// Aa65 and the ec03bem Ab25 are always built as lazy stubs, even for a null id, so these
		// two links are never null after a read.
		aa65 = new Aa65(control.getLong(index++), true);
		ab25ByEc03bem = new Ab25(control.getLong(index++), true);
		ec03vo = control.getDecimal(index++);
		ec03dtimob = control.getDate(index++);
		ec03va = control.getDecimal(index++);
		ec03txdepr = control.getDecimal(index++);
		ec03dtimobs = control.getDate(index++);
		ec03vas = control.getDecimal(index++);
		ec03txdeprs = control.getDecimal(index++);
		ec03vj = control.getDecimal(index++);
		ec03vr = control.getDecimal(index++);
		ec03vidautil = control.getInteger(index++);
		ec03vcf = control.getDecimal(index++);
		ec03vb = control.getDecimal(index++);
		// The id is read again at index - 1 because the first read already advanced index; a null
		// id leaves the link null instead of making a stub.
		ab25ByEc03bemagrup = control.getLong(index++) == null ? null : new Ab25(control.getLong(index - 1), true);
		ec03ac = control.getInteger(index++);
		ec03parcpc = control.getInteger(index++);
		ec03efdpc = control.getInteger(index++);
		ab19 = control.getLong(index++) == null ? null : new Ab19(control.getLong(index - 1), true);
		ec03ppis = control.getDecimal(index++);
		ec03pcofins = control.getDecimal(index++);
		ec03ident = control.getInteger(index++);
		ec03origem = control.getInteger(index++);
		ec03utilizacao = control.getInteger(index++);
		ec03obs = control.getString(index++);
		ec03du = control.getString(index++);
		ec03nv = control.getInteger(index++);
		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if(pc != null){
			for(int ic = 0; ic < pc.length; ic++){
				// Custom values follow the fixed columns, so custom field ic is read at index +
				// ic.
				this.setCustomFieldValue(pc[ic].getNome(), control.getObject(index+ic, MultiSQLType.NO_TYPED), false);
			}
		}

	}
	
	/**
	 * Fetches a full copy by class and id and copies it in; isLazy is cleared only after the copy
	 * succeeds, so any failure leaves the entity lazy and the next access tries again. Every
	 * exception, the not-found one included, is rethrown wrapped in a MultitecRuntimeException
	 * carrying the generic load message.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec multitec = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if(multitec == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId() + "");
			this.ormDuplicarLazy(multitec);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade){
		// The argument must be an Ec03. Fields are assigned by reference, so related objects and
		// child sets are shared with the loaded instance, not copied.
		sam.vo.sap.Ec03 ec03 = (Ec03) entidade;
		this.ec03id = ec03.ec03id;
		this.ec03versao = ec03.ec03versao;
		this.aa65 = ec03.aa65;
		this.ab25ByEc03bem = ec03.ab25ByEc03bem;
		this.ec03vo = ec03.ec03vo;
		this.ec03dtimob = ec03.ec03dtimob;
		this.ec03va = ec03.ec03va;
		this.ec03txdepr = ec03.ec03txdepr;
		this.ec03dtimobs = ec03.ec03dtimobs;
		this.ec03vas = ec03.ec03vas;
		this.ec03txdeprs = ec03.ec03txdeprs;
		this.ec03vj = ec03.ec03vj;
		this.ec03vr = ec03.ec03vr;
		this.ec03vidautil = ec03.ec03vidautil;
		this.ec03vcf = ec03.ec03vcf;
		this.ec03vb = ec03.ec03vb;
		this.ab25ByEc03bemagrup = ec03.ab25ByEc03bemagrup;
		this.ec03ac = ec03.ec03ac;
		this.ec03parcpc = ec03.ec03parcpc;
		this.ec03efdpc = ec03.ec03efdpc;
		this.ab19 = ec03.ab19;
		this.ec03ppis = ec03.ec03ppis;
		this.ec03pcofins = ec03.ec03pcofins;
		this.ec03ident = ec03.ec03ident;
		this.ec03origem = ec03.ec03origem;
		this.ec03utilizacao = ec03.ec03utilizacao;
		this.ec03obs = ec03.ec03obs;
		this.ec03du = ec03.ec03du;
		this.ec03nv = ec03.ec03nv;
		this.ec031s = ec03.ec031s;
		this.ec032s = ec03.ec032s;
		this.ec033s = ec03.ec033s;
		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if(pc != null){
			for(int ic = 0; ic < pc.length; ic++){
				this.setCustomFieldValue(pc[ic].getNome(), ec03.getCustomFieldValue(pc[ic].getNome()), false);
			}
		}
	}
	
	@Override
	public Object[] ormGetValores(){
		// The array length comes from ormGetPropriedades, so it has room for custom fields when
		// they exist. Values are read through the getters, which loads a lazy entity first;
		// related entities become their ids and dates become java.sql.Date.
		Object[] o = new Object[this.ormGetPropriedades().length];
		o[0] = this.getEc03id();
		o[1] = this.getEc03versao();
		o[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		o[3] = this.getAb25ByEc03bem() == null ? null : this.getAb25ByEc03bem().getValorId();
		o[4] = this.getEc03vo();
		o[5] = this.getEc03dtimob() == null ? null : new java.sql.Date(this.getEc03dtimob().getTime());
		o[6] = this.getEc03va();
		o[7] = this.getEc03txdepr();
		o[8] = this.getEc03dtimobs() == null ? null : new java.sql.Date(this.getEc03dtimobs().getTime());
		o[9] = this.getEc03vas();
		o[10] = this.getEc03txdeprs();
		o[11] = this.getEc03vj();
		o[12] = this.getEc03vr();
		o[13] = this.getEc03vidautil();
		o[14] = this.getEc03vcf();
		o[15] = this.getEc03vb();
		o[16] = this.getAb25ByEc03bemagrup() == null ? null : this.getAb25ByEc03bemagrup().getValorId();
		o[17] = this.getEc03ac();
		o[18] = this.getEc03parcpc();
		o[19] = this.getEc03efdpc();
		o[20] = this.getAb19() == null ? null : this.getAb19().getValorId();
		o[21] = this.getEc03ppis();
		o[22] = this.getEc03pcofins();
		o[23] = this.getEc03ident();
		o[24] = this.getEc03origem();
		o[25] = this.getEc03utilizacao();
		o[26] = this.getEc03obs();
		o[27] = this.getEc03du();
		o[28] = this.getEc03nv();
		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if(pc != null){
			for(int ic = 0; ic < pc.length; ic++){
				o[29+ic] = this.getCustomFieldValue(pc[ic].getNome());
			}
		}
		return o;
	}
	
	@Override
	public String getCampoId(){
		return "ec03id";
	}
	
	/**
	 * Returns the field directly, so reading the id never triggers a load.
	 */
	@Override
	public java.lang.Long getValorId(){
		return ec03id;
	}
	
	@Override
	public void ormSetValorId(Long valorId){
		ec03id = valorId;
	}
	@Override
	public String ormGetCampoVersao(){
		return "ec03versao";
	}
	@Override
	public void ormSetValorVersao(int valorVersao){
		this.setEc03versao(valorVersao);
	}
	
	/**
	 * Reads the field without loading and unboxes it, so a null version throws
	 * NullPointerException; the constructor starts it at 1.
	 */
	@Override
	public int ormGetValorVersao() {
		return ec03versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		PropriedadeCustom[] cf = super.getCustomFields(this.getClass());
		return cf != null ? this.criaPropriedadesAgrupadas(propriedades) : propriedades;
	}
	@Override
	public String ormGetSequenceName(){
		return "ec_sequence";
	}
	/**
	 * Index i maps to itself, since the id column sits at position 0.
	 */
	@Override
	public int ormGetIndexId(int i)
	{
		return 0 + i;
	}
	
	/**
	 * Builds seven joins. The first four link a column of this row to the id column of a related
	 * entity and name the setter that receives it. The last three are cascade joins from ec03id to
	 * the child's column and name the addTo method. getMethod runs against the runtime class and
	 * finds these public inherited methods; any lookup failure becomes a RuntimeException. The
	 * list is returned read-only.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> joins = new ArrayList<Relacionamento>(7);
		try {
			Relacionamento join = null;
			join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("ec03empresa");
			join.setColunaParametro("aa65id");
			join.setMetodo(this.getClass().getMethod("setAa65", sam.vo.cas.base.Aa65Base.class));
			joins.add(join);

			join = new Relacionamento();
			join.setJoinName("ab25ByEc03bem");
			join.setEntidadeDoParametro(new Ab25());
			join.setColunaObjeto("ec03bem");
			join.setColunaParametro("ab25id");
			join.setMetodo(this.getClass().getMethod("setAb25ByEc03bem", sam.vo.cgs.base.Ab25Base.class));
			joins.add(join);

			join = new Relacionamento();
			join.setJoinName("ab25ByEc03bemagrup");
			join.setEntidadeDoParametro(new Ab25());
			join.setColunaObjeto("ec03bemagrup");
			join.setColunaParametro("ab25id");
			join.setMetodo(this.getClass().getMethod("setAb25ByEc03bemagrup", sam.vo.cgs.base.Ab25Base.class));
			joins.add(join);

			join = new Relacionamento();
			join.setJoinName("ab19");
			join.setEntidadeDoParametro(new Ab19());
			join.setColunaObjeto("ec03codbccred");
			join.setColunaParametro("ab19id");
			join.setMetodo(this.getClass().getMethod("setAb19", sam.vo.cgs.base.Ab19Base.class));
			joins.add(join);

			join = new Relacionamento();
			join.setJoinName("ec031s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ec031());
			join.setColunaObjeto("ec03id");
			join.setColunaParametro("ec031esp");
			join.setMetodo(this.getClass().getMethod("addToEc031s", join.getEntidadeDoParametro().getClass()));
			joins.add(join);

			join = new Relacionamento();
			join.setJoinName("ec032s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ec032());
			join.setColunaObjeto("ec03id");
			join.setColunaParametro("ec032esp");
			join.setMetodo(this.getClass().getMethod("addToEc032s", join.getEntidadeDoParametro().getClass()));
			joins.add(join);

			join = new Relacionamento();
			join.setJoinName("ec033s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ec033());
			join.setColunaObjeto("ec03id");
			join.setColunaParametro("ec033esp");
			join.setMetodo(this.getClass().getMethod("addToEc033s", join.getEntidadeDoParametro().getClass()));
			joins.add(join);

			return Collections.unmodifiableList(joins);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		// Built on first use and reused afterwards; no lock guards this check.
		if(joins == null) joins = criaRelacionamentos();
		return joins;
	}
	
	/**
	 * Only sets that were fetched or added to are returned; a set still holding its placeholder is
	 * skipped, so untouched children are left out of cascading. Fields are read directly, with no
	 * lazy load.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade(){
		List<Collection> ret = new ArrayList<Collection>();
		if(!(ec031s instanceof EmptySet)) ret.add(ec031s);
		if(!(ec032s instanceof EmptySet)) ret.add(ec032s);
		if(!(ec033s instanceof EmptySet)) ret.add(ec033s);
		return ret;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception{
		if(joins == null) joins = criaRelacionamentos();
		for(Relacionamento join: joins){
			// Names match case-insensitively, so "EC031S" finds the ec031s join; an unknown name
			// gives null.
			if(join.getJoinName().equalsIgnoreCase(joinName)) return join;
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		// Returns a new list on each call holding the three child joins, the only ones marked
		// cascade.
		if(joins == null) joins = criaRelacionamentos();
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for(Relacionamento join: joins){
			if(join.isCascadeJoin()) list.add(join);
		}
		return list;
	}
	
	/**
	 * Performs no checks, so every record passes validation here.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException{
	}
	
	/**
	 * Two instances are equal only when they have the same runtime class and their aa65 ids and
	 * ab25ByEc03bem ids match, nulls matching nulls; all other fields are ignored. This side is
	 * loaded first, and the other side is read through its getters, which load it too.
	 */
	@Override
	public boolean equals(Object outro) {
		if(this.isLazy()) loadLazy();
		if (this == outro)
			 return true;
		if (null == outro)
			 return false;			
		if (getClass() != outro.getClass())
		     return false;
		Ec03 sap = (Ec03) outro;
		if(aa65 == null){
			if(sap.getAa65() != null) return false;
		} else {
			if(sap.getAa65() == null) return false;
			if(aa65.getValorId() == null){
				if(sap.getAa65().getValorId() != null) return false;
			} else if(!aa65.getValorId().equals(sap.getAa65().getValorId())) return false; 
		}
		if(ab25ByEc03bem == null){
			if(sap.getAb25ByEc03bem() != null) return false;
		} else {
			if(sap.getAb25ByEc03bem() == null) return false;
			if(ab25ByEc03bem.getValorId() == null){
				if(sap.getAb25ByEc03bem().getValorId() != null) return false;
			} else if(!ab25ByEc03bem.getValorId().equals(sap.getAb25ByEc03bem().getValorId())) return false; 
		}
		return true;
	}
	
	/**
	 * Hashes the same two ids that equals compares, joined as text, so equal objects hash alike:
	 * aa65 id 7 and ab25ByEc03bem id 12 hash the string "712", and two null links hash "".
	 */
	@Override
	public int hashCode(){
		if(this.isLazy()) loadLazy();
		StringBuffer sb = new StringBuffer("");
		sb.append(aa65 == null ?  "" : aa65.getValorId() == null ? "" : aa65.getValorId());
		sb.append(ab25ByEc03bem == null ?  "" : ab25ByEc03bem.getValorId() == null ? "" : ab25ByEc03bem.getValorId());
		return sb.toString().hashCode();
	}
	
	/**
	 * Pairs each fixed property name with its slot from ormGetValores, joined by ";", such as
	 * "ec03id=5;ec03versao=1;...". Custom field values from slot 29 on are not printed.
	 */
	@Override
	public String toString(){
		if(this.isLazy()) loadLazy();
		int cont = 0;
		StringBuilder sb = new StringBuilder();
		Object[] values = ormGetValores();
		for(PropriedadeVO prop: propriedades){
			if(cont != 0) sb.append(";");
			sb.append(prop.getNome()).append("=").append(values[cont]);
			cont++;
		}
		return sb.toString();
	}
	
}
