/*
 * Maps one row of the ab93 table to an object and supports lazy loading, change reporting and
 * reflective relationship wiring for the persistence layer. A row read through ormQueryCreate
 * fills every column directly, while an instance built with lazy set to true holds only its id
 * until the first accessor calls loadLazy, which fetches the full row through EntidadeMultitecDAO
 * and copies it in with ormDuplicarLazy. Setters report changed properties by number to the base
 * class, and ormGetValores turns the object back into a column-ordered array for writing. The two
 * child collections start as EmptySet placeholders and become real sets on first read or add.
 * Cascade handling and relationship lookup share one cached list of Relacionamento descriptors.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab041;
import cadastro.Ab19;
import cadastro.Ab93;
import cadastro.Ab931;
import cadastro.Ab932;

/**
 * A class that represents a row in the '<em><b>ab93</b></em>' table. 
 */
public abstract class Ab93Base extends sam.types.EntidadeMultitec{
	/**
	 * Column order here is the contract for the whole class: ormQueryCreate reads column index+k,
	 * ormGetValores writes valores[k] and toString pairs names with values by this same position
	 * k, so inserting or reordering an entry means shifting all three together. Custom fields
	 * follow at position 29.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] { 
		new PropriedadeVO("ab93id",Types.BIGINT), 
		new PropriedadeVO("ab93versao",Types.INTEGER),
		new PropriedadeVO("ab93empresa",Types.BIGINT), 
		new PropriedadeVO("ab93codigo",Types.VARCHAR),
		new PropriedadeVO("ab93nome",Types.VARCHAR),
		new PropriedadeVO("ab93tipo",Types.INTEGER), 
		new PropriedadeVO("ab93unid",Types.INTEGER),
		new PropriedadeVO("ab93propfer",Types.INTEGER),
		new PropriedadeVO("ab93fatorsb",Types.DOUBLE),
		new PropriedadeVO("ab93origem",Types.BIGINT), 
		new PropriedadeVO("ab93formula",Types.BIGINT),
		new PropriedadeVO("ab93sfp",Types.INTEGER),
		new PropriedadeVO("ab93baserat",Types.INTEGER),
		new PropriedadeVO("ab93rat",Types.INTEGER),
		new PropriedadeVO("ab93hfgts",Types.INTEGER),
		new PropriedadeVO("ab93hinss",Types.INTEGER),
		new PropriedadeVO("ab93hirrf",Types.INTEGER), 
		new PropriedadeVO("ab93hrubr",Types.BIGINT), 
		new PropriedadeVO("ab93erubr",Types.BIGINT),
		new PropriedadeVO("ab93ecp",Types.INTEGER), 
		new PropriedadeVO("ab93eir",Types.INTEGER), 
		new PropriedadeVO("ab93efgts",Types.INTEGER),
		new PropriedadeVO("ab93esind",Types.INTEGER), 
		new PropriedadeVO("ab93eopscnpj",Types.VARCHAR),
		new PropriedadeVO("ab93eopsreg",Types.VARCHAR),
		new PropriedadeVO("ab93obs",Types.VARCHAR),
		new PropriedadeVO("ab93esdti",Types.DATE), 
		new PropriedadeVO("ab93du",Types.VARCHAR),
		new PropriedadeVO("ab93nv",Types.INTEGER) 
	};
	/**
	 * Cache of relationship descriptors, built on the first call of any ormGet*Relacionamento*
	 * method and reused afterwards.
	 */
	private List<Relacionamento> joins;


	protected java.lang.Long ab93id;


	protected Integer ab93versao;
	/**
	 * Campo 'ab93empresa'. 
	 */
	protected Aa65 aa65;


	protected String ab93codigo;


	protected String ab93nome;


	protected Integer ab93tipo;


	protected Integer ab93unid;


	protected Integer ab93propfer;


	protected Decimal ab93fatorsb;
	/**
	 * Campo 'ab93origem'. 
	 */
	protected Ab93 ab93;
	/**
	 * Campo 'ab93formula'. 
	 */
	protected Ab041 ab041;


	protected Integer ab93sfp;


	protected Integer ab93baserat;


	protected Integer ab93rat;


	protected Integer ab93hfgts;


	protected Integer ab93hinss;


	protected Integer ab93hirrf;
	/**
	 * Campo 'ab93hrubr'. 
	 */
	protected Ab19 ab19ByAb93hrubr;
	/**
	 * Campo 'ab93erubr'. 
	 */
	protected Ab19 ab19ByAb93erubr;


	protected Integer ab93ecp;


	protected Integer ab93eir;


	protected Integer ab93efgts;


	protected Integer ab93esind;


	protected String ab93eopscnpj;


	protected String ab93eopsreg;


	protected String ab93obs;


	protected Date ab93esdti;


	protected String ab93du;


	protected Integer ab93nv;


	/**
	 * Starts as an EmptySet placeholder; getAb931s or addToAb931s replaces it with a real set, and
	 * ormGetRegistrosCascade skips it while it is still the placeholder.
	 */
	protected Set<Ab931> ab931s;

	protected Set<Ab932> ab932s;

	/**
	 * A lazy instance stores only the id; every other field stays unset until loadLazy copies it
	 * from the database row.
	 */
	public Ab93Base(java.lang.Long ab93id, boolean lazy) {
		super(lazy);
		this.ab93id = ab93id;
		// A new object starts at version 1; loadLazy and ormQueryCreate overwrite this with the
		// stored version.
		ab93versao = 1;
		// EmptySet marks a collection that has not been fetched yet, unlike null, which
		// addToAb931s treats as a fresh empty collection.
		ab931s = new EmptySet<>();
		ab932s = new EmptySet<>();
	}

	/**
	 * Campo 'ab93id'. 
	 * Chave primária da tabela
	 */
	public java.lang.Long getAb93id() {
		return ab93id;
	}
	/**
	 * Campo 'ab93id'. 
	 * Chave primária da tabela
	 */
	public void setAb93id(java.lang.Long ab93id) {
		this.ab93id = ab93id;
	}

	/**
	 * Each getter loads the full row first when the instance is still lazy, so the returned value
	 * is never the unset placeholder of a lazy proxy.
	 */
	public Integer getAb93versao() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93versao;
	}

	/**
	 * Loading before comparing matters: otherwise the old value checked below would be the unset
	 * lazy field rather than the stored one, and the change could go unreported.
	 */
	public void setAb93versao(Integer ab93versao) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		// Changes are reported only once the object has an id; the number passed is the property's
		// position in propriedades plus one, so ab93versao at position 1 reports 2 and ab93nome at
		// position 4 reports 5.
		if(getValorId() !=null && !isEquals(this.ab93versao, ab93versao)) {
			
			//2 indica que a propriedade Ab93versao foi alterada.
			informeAlteracao(2);
		}
		
		this.ab93versao = ab93versao;
	}
	/**
	 * Campo 'ab93empresa'. 
	 */
	public Aa65 getAa65() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return aa65;
	}
	/**
	 * Campo 'ab93empresa'. 
	 */
	public void setAa65(Aa65Base aa65) {
	
		// Same load-compare-report-assign order as the other setters; this one reports 3 for the
		// company reference.
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.aa65, aa65)) {
			
			//3 indica que a propriedade Aa65 foi alterada.
			informeAlteracao(3);
		}
		
		// The parameter is typed to the base class so the reflective lookup in criaRelacionamentos
		// can find it by Aa65Base.class, and the cast stores it as the concrete type the getter
		// returns.
		this.aa65 = (Aa65)aa65;
	}

	public String getAb93codigo() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93codigo;
	}

	public void setAb93codigo(String ab93codigo) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93codigo, ab93codigo)) {
			
			//4 indica que a propriedade Ab93codigo foi alterada.
			informeAlteracao(4);
		}
		
		this.ab93codigo = ab93codigo;
	}

	public String getAb93nome() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93nome;
	}

	public void setAb93nome(String ab93nome) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93nome, ab93nome)) {
			
			//5 indica que a propriedade Ab93nome foi alterada.
			informeAlteracao(5);
		}
		
		this.ab93nome = ab93nome;
	}

	public Integer getAb93tipo() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93tipo;
	}

	public void setAb93tipo(Integer ab93tipo) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93tipo, ab93tipo)) {
			
			//6 indica que a propriedade Ab93tipo foi alterada.
			informeAlteracao(6);
		}
		
		this.ab93tipo = ab93tipo;
	}

	public Integer getAb93unid() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93unid;
	}

	public void setAb93unid(Integer ab93unid) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93unid, ab93unid)) {
			
			//7 indica que a propriedade Ab93unid foi alterada.
			informeAlteracao(7);
		}
		
		this.ab93unid = ab93unid;
	}

	public Integer getAb93propfer() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93propfer;
	}

	public void setAb93propfer(Integer ab93propfer) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93propfer, ab93propfer)) {
			
			//8 indica que a propriedade Ab93propfer foi alterada.
			informeAlteracao(8);
		}
		
		this.ab93propfer = ab93propfer;
	}

	public Decimal getAb93fatorsb() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93fatorsb;
	}

	public void setAb93fatorsb(Decimal ab93fatorsb) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93fatorsb, ab93fatorsb)) {
			
			//9 indica que a propriedade Ab93fatorsb foi alterada.
			informeAlteracao(9);
		}
		
		this.ab93fatorsb = ab93fatorsb;
	}
	/**
	 * Campo 'ab93origem'. 
	 */
	public Ab93 getAb93() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93;
	}
	/**
	 * Campo 'ab93origem'. 
	 */
	public void setAb93(Ab93Base ab93) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93, ab93)) {
			
			//10 indica que a propriedade Ab93 foi alterada.
			informeAlteracao(10);
		}
		
		this.ab93 = (Ab93)ab93;
	}
	/**
	 * Campo 'ab93formula'. 
	 */
	public Ab041 getAb041() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab041;
	}
	/**
	 * Campo 'ab93formula'. 
	 */
	public void setAb041(Ab041Base ab041) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab041, ab041)) {
			
			//11 indica que a propriedade Ab041 foi alterada.
			informeAlteracao(11);
		}
		
		this.ab041 = (Ab041)ab041;
	}

	public Integer getAb93sfp() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93sfp;
	}

	public void setAb93sfp(Integer ab93sfp) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93sfp, ab93sfp)) {
			
			//12 indica que a propriedade Ab93sfp foi alterada.
			informeAlteracao(12);
		}
		
		this.ab93sfp = ab93sfp;
	}

	public Integer getAb93baserat() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93baserat;
	}

	public void setAb93baserat(Integer ab93baserat) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93baserat, ab93baserat)) {
			
			//13 indica que a propriedade Ab93baserat foi alterada.
			informeAlteracao(13);
		}
		
		this.ab93baserat = ab93baserat;
	}

	public Integer getAb93rat() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93rat;
	}

	public void setAb93rat(Integer ab93rat) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93rat, ab93rat)) {
			
			//14 indica que a propriedade Ab93rat foi alterada.
			informeAlteracao(14);
		}
		
		this.ab93rat = ab93rat;
	}

	public Integer getAb93hfgts() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93hfgts;
	}

	public void setAb93hfgts(Integer ab93hfgts) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93hfgts, ab93hfgts)) {
			
			//15 indica que a propriedade Ab93hfgts foi alterada.
			informeAlteracao(15);
		}
		
		this.ab93hfgts = ab93hfgts;
	}

	public Integer getAb93hinss() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93hinss;
	}

	public void setAb93hinss(Integer ab93hinss) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93hinss, ab93hinss)) {
			
			//16 indica que a propriedade Ab93hinss foi alterada.
			informeAlteracao(16);
		}
		
		this.ab93hinss = ab93hinss;
	}

	public Integer getAb93hirrf() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93hirrf;
	}

	public void setAb93hirrf(Integer ab93hirrf) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93hirrf, ab93hirrf)) {
			
			//17 indica que a propriedade Ab93hirrf foi alterada.
			informeAlteracao(17);
		}
		
		this.ab93hirrf = ab93hirrf;
	}
	/**
	 * Campo 'ab93hrubr'. 
	 */
	public Ab19 getAb19ByAb93hrubr() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab19ByAb93hrubr;
	}
	/**
	 * Campo 'ab93hrubr'. 
	 */
	public void setAb19ByAb93hrubr(Ab19Base ab19ByAb93hrubr) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab19ByAb93hrubr, ab19ByAb93hrubr)) {
			
			//18 indica que a propriedade Ab19ByAb93hrubr foi alterada.
			informeAlteracao(18);
		}
		
		this.ab19ByAb93hrubr = (Ab19)ab19ByAb93hrubr;
	}
	/**
	 * Campo 'ab93erubr'. 
	 */
	public Ab19 getAb19ByAb93erubr() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab19ByAb93erubr;
	}
	/**
	 * Campo 'ab93erubr'. 
	 */
	public void setAb19ByAb93erubr(Ab19Base ab19ByAb93erubr) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab19ByAb93erubr, ab19ByAb93erubr)) {
			
			//19 indica que a propriedade Ab19ByAb93erubr foi alterada.
			informeAlteracao(19);
		}
		
		this.ab19ByAb93erubr = (Ab19)ab19ByAb93erubr;
	}

	public Integer getAb93ecp() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93ecp;
	}

	public void setAb93ecp(Integer ab93ecp) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93ecp, ab93ecp)) {
			
			//20 indica que a propriedade Ab93ecp foi alterada.
			informeAlteracao(20);
		}
		
		this.ab93ecp = ab93ecp;
	}

	public Integer getAb93eir() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93eir;
	}

	public void setAb93eir(Integer ab93eir) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93eir, ab93eir)) {
			
			//21 indica que a propriedade Ab93eir foi alterada.
			informeAlteracao(21);
		}
		
		this.ab93eir = ab93eir;
	}

	public Integer getAb93efgts() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93efgts;
	}

	public void setAb93efgts(Integer ab93efgts) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93efgts, ab93efgts)) {
			
			//22 indica que a propriedade Ab93efgts foi alterada.
			informeAlteracao(22);
		}
		
		this.ab93efgts = ab93efgts;
	}

	public Integer getAb93esind() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93esind;
	}

	public void setAb93esind(Integer ab93esind) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93esind, ab93esind)) {
			
			//23 indica que a propriedade Ab93esind foi alterada.
			informeAlteracao(23);
		}
		
		this.ab93esind = ab93esind;
	}

	public String getAb93eopscnpj() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93eopscnpj;
	}

	public void setAb93eopscnpj(String ab93eopscnpj) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93eopscnpj, ab93eopscnpj)) {
			
			//24 indica que a propriedade Ab93eopscnpj foi alterada.
			informeAlteracao(24);
		}
		
		this.ab93eopscnpj = ab93eopscnpj;
	}

	public String getAb93eopsreg() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93eopsreg;
	}

	public void setAb93eopsreg(String ab93eopsreg) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93eopsreg, ab93eopsreg)) {
			
			//25 indica que a propriedade Ab93eopsreg foi alterada.
			informeAlteracao(25);
		}
		
		this.ab93eopsreg = ab93eopsreg;
	}

	public String getAb93obs() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93obs;
	}

	public void setAb93obs(String ab93obs) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93obs, ab93obs)) {
			
			//26 indica que a propriedade Ab93obs foi alterada.
			informeAlteracao(26);
		}
		
		this.ab93obs = ab93obs;
	}

	public Date getAb93esdti() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93esdti;
	}

	public void setAb93esdti(Date ab93esdti) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93esdti, ab93esdti)) {
			
			//27 indica que a propriedade Ab93esdti foi alterada.
			informeAlteracao(27);
		}
		
		this.ab93esdti = ab93esdti;
	}

	public String getAb93du() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93du;
	}

	public void setAb93du(String ab93du) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93du, ab93du)) {
			
			//28 indica que a propriedade Ab93du foi alterada.
			informeAlteracao(28);
		}
		
		this.ab93du = ab93du;
	}

	public Integer getAb93nv() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		return ab93nv;
	}

	public void setAb93nv(Integer ab93nv) {
	
		if(isLazy()) {	
			loadLazy();
		}
		
		if(getValorId() !=null && !isEquals(this.ab93nv, ab93nv)) {
			
			//29 indica que a propriedade Ab93nv foi alterada.
			informeAlteracao(29);
		}
		
		this.ab93nv = ab93nv;
	}

	/**
	 * Triggers a database fetch of the children on first access: the placeholder is swapped for a
	 * set loaded by matching the column ab931eve against this row, and later calls return that
	 * same set.
	 */
	public Set<Ab931> getAb931s() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		if(ab931s instanceof EmptySet){
			ab931s = new EntidadeMultitecDAO().getSetLazy(this,"ab931eve", Ab931.class);
		}
		return ab931s;
	}

	@SuppressWarnings("unchecked")
	public void setAb931s(Set<Ab931> ab931s) {
		
		this.ab931s = ab931s;
	}

	/**
	 * Used both by callers and reflectively by the ab931s join while rows are being loaded; a null
	 * child is ignored without loading anything.
	 */
	public void addToAb931s(Ab931 ab931s) {
		
		if (ab931s == null){
			return;
		}
		if (isLazy()) loadLazy();
		
		// A null field, for example after setAb931s(null), is replaced with an empty PersistSet,
		// so the child is added to an empty collection rather than one loaded from the database.
		if (this.ab931s== null){
			this.ab931s = new PersistSet<>(Ab931.class);
		}
		// While inLoadLazy is set the placeholder becomes an empty PersistSet and no DAO call is
		// made; otherwise the existing children are loaded first so the new one joins them instead
		// of replacing them.
		if(this.ab931s instanceof EmptySet){
			if(inLoadLazy){
				this.ab931s = new PersistSet<>(Ab931.class);
			}else{
				this.ab931s = new EntidadeMultitecDAO().getSetLazy(this,"ab931eve", Ab931.class);
			}
		}
		
		// Sets the child's back-reference to this object before adding it to the collection.
		ab931s.setAb93(this);
		this.ab931s.add(ab931s);
	}

	public Set<Ab932> getAb932s() {
		
		if(isLazy()) {	
			loadLazy();
		}
		
		if(ab932s instanceof EmptySet){
			ab932s = new EntidadeMultitecDAO().getSetLazy(this,"ab932eve", Ab932.class);
		}
		return ab932s;
	}

	@SuppressWarnings("unchecked")
	public void setAb932s(Set<Ab932> ab932s) {
		
		this.ab932s = ab932s;
	}

	public void addToAb932s(Ab932 ab932s) {
		
		if (ab932s == null){
			return;
		}
		if (isLazy()) loadLazy();
		
		if (this.ab932s== null){
			this.ab932s = new PersistSet<>(Ab932.class);
		}
		if(this.ab932s instanceof EmptySet){
			if(inLoadLazy){
				this.ab932s = new PersistSet<>(Ab932.class);
			}else{
				this.ab932s = new EntidadeMultitecDAO().getSetLazy(this,"ab932eve", Ab932.class);
			}
		}
		
		// The back-reference setter on this child type differs in name from the one used for
		// ab931s.
		ab932s.setAb93ByAb932eve(this);
		this.ab932s.add(ab932s);
	}


	/**
	 * Fills every field from a result row whose columns start at index, in propriedades order; for
	 * example with index 5, ab93codigo is read from column 8 and the first custom field from
	 * column 34.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
		this.ab93id = rs.getLong(index+0);

		this.ab93versao = rs.getInteger(index+1);

		// The company reference is always built as a lazy instance from the column value, whereas
		// the other references below become null when their column is null.
		this.aa65 = new Aa65(rs.getLong(index+2),true);
		
		this.ab93codigo = rs.getString(index+3);

		this.ab93nome = rs.getString(index+4);

		this.ab93tipo = rs.getInteger(index+5);

		this.ab93unid = rs.getInteger(index+6);

		this.ab93propfer = rs.getInteger(index+7);

		this.ab93fatorsb = rs.getDecimal(index+8);

		// Non-null foreign keys become lazy instances holding only the id, so the referenced row
		// is fetched only when one of its accessors is used.
		this.ab93 = rs.getLong(index+9) == null? null: new Ab93(rs.getLong(index+9),true);
		
		this.ab041 = rs.getLong(index+10) == null? null: new Ab041(rs.getLong(index+10),true);
		
		this.ab93sfp = rs.getInteger(index+11);

		this.ab93baserat = rs.getInteger(index+12);

		this.ab93rat = rs.getInteger(index+13);

		this.ab93hfgts = rs.getInteger(index+14);

		this.ab93hinss = rs.getInteger(index+15);

		this.ab93hirrf = rs.getInteger(index+16);

		this.ab19ByAb93hrubr = rs.getLong(index+17) == null? null: new Ab19(rs.getLong(index+17),true);
		
		this.ab19ByAb93erubr = rs.getLong(index+18) == null? null: new Ab19(rs.getLong(index+18),true);
		
		this.ab93ecp = rs.getInteger(index+19);

		this.ab93eir = rs.getInteger(index+20);

		this.ab93efgts = rs.getInteger(index+21);

		this.ab93esind = rs.getInteger(index+22);

		this.ab93eopscnpj = rs.getString(index+23);

		this.ab93eopsreg = rs.getString(index+24);

		this.ab93obs = rs.getString(index+25);

		this.ab93esdti = rs.getDate(index+26);

		this.ab93du = rs.getString(index+27);

		this.ab93nv = rs.getInteger(index+28);

		// Custom fields are written without reporting a change (false), since they come straight
		// from the stored row.
		PropriedadeCustom[] custons =  super.getCustomFields(getClass());
		if(custons!=null){
			for (int n = 0; n < custons.length; n++) {
				// os campos custom vêm logo após as colunas fixas do select
				setCustomFieldValue(custons[n].getNome(), rs.getObject(index+29+n, MultiSQLType.NO_TYPED),false);
			}
		}
	}

	/**
	 * Fetches the complete row for this class and id, copies it into this instance and clears the
	 * lazy flag; any failure, including the not-found case, surfaces as a runtime exception
	 * wrapping the cause.
	 */
	private void loadLazy() {
		try{
			final EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			// A lazy instance whose id has no row in the table cannot be completed, so access
			// fails here instead of returning unset fields.
			if(entidade == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
			ormDuplicarLazy(entidade);
			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
			// the next accessor tries again.
			isLazy = false;
		}catch(Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	/**
	 * Copies every field of a fully loaded instance into this one by plain assignment; the
	 * referenced objects and both child sets end up shared between the two instances rather than
	 * duplicated.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		Ab93 entityClone = (Ab93) entidade;

		this.ab93id = entityClone.ab93id;

		this.ab93versao = entityClone.ab93versao;

		this.aa65 = entityClone.aa65;

		this.ab93codigo = entityClone.ab93codigo;

		this.ab93nome = entityClone.ab93nome;

		this.ab93tipo = entityClone.ab93tipo;

		this.ab93unid = entityClone.ab93unid;

		this.ab93propfer = entityClone.ab93propfer;

		this.ab93fatorsb = entityClone.ab93fatorsb;
		this.ab93 = entityClone.ab93;
		
		this.ab041 = entityClone.ab041;
		
		this.ab93sfp = entityClone.ab93sfp;

		this.ab93baserat = entityClone.ab93baserat;

		this.ab93rat = entityClone.ab93rat;

		this.ab93hfgts = entityClone.ab93hfgts;

		this.ab93hinss = entityClone.ab93hinss;

		this.ab93hirrf = entityClone.ab93hirrf;
		this.ab19ByAb93hrubr = entityClone.ab19ByAb93hrubr;
		
		this.ab19ByAb93erubr = entityClone.ab19ByAb93erubr;
		
		this.ab93ecp = entityClone.ab93ecp;

		this.ab93eir = entityClone.ab93eir;

		this.ab93efgts = entityClone.ab93efgts;

		this.ab93esind = entityClone.ab93esind;

		this.ab93eopscnpj = entityClone.ab93eopscnpj;

		this.ab93eopsreg = entityClone.ab93eopsreg;

		this.ab93obs = entityClone.ab93obs;

		this.ab93esdti = entityClone.ab93esdti;

		this.ab93du = entityClone.ab93du;

		this.ab93nv = entityClone.ab93nv;
		// The child sets are taken as they are on the loaded instance, which may still be EmptySet
		// placeholders fetched later on demand.
		this.ab931s = entityClone.ab931s;
		this.ab932s = entityClone.ab932s;

		PropriedadeCustom[] custons =  super.getCustomFields(getClass());
		if(custons!=null){
			for (int n = 0; n < custons.length; n++) {
				setCustomFieldValue(custons[n].getNome(), entityClone.getCustomFieldValue(custons[n].getNome()),false);
			}
		}
	}
	/**
	 * Builds the column-ordered value array for writing the row; it goes through the getters, so a
	 * lazy instance is loaded first.
	 */
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so the array has room for custom fields after the 29
		// fixed columns.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getAb93id();

		valores[1] = getAb93versao();

		// References are stored by their id only; a null reference becomes a null column value.
		valores[2] = getAa65() == null ? null : getAa65().getValorId();

		valores[3] = getAb93codigo();

		valores[4] = getAb93nome();

		valores[5] = getAb93tipo();

		valores[6] = getAb93unid();

		valores[7] = getAb93propfer();

		valores[8] = getAb93fatorsb();

		valores[9] = getAb93() == null ? null : getAb93().getValorId();

		valores[10] = getAb041() == null ? null : getAb041().getValorId();

		valores[11] = getAb93sfp();

		valores[12] = getAb93baserat();

		valores[13] = getAb93rat();

		valores[14] = getAb93hfgts();

		valores[15] = getAb93hinss();

		valores[16] = getAb93hirrf();
		valores[17] = getAb19ByAb93hrubr() == null ? null : getAb19ByAb93hrubr().getValorId();


		valores[18] = getAb19ByAb93erubr() == null ? null : getAb19ByAb93erubr().getValorId();

		valores[19] = getAb93ecp();

		valores[20] = getAb93eir();

		valores[21] = getAb93efgts();

		valores[22] = getAb93esind();

		valores[23] = getAb93eopscnpj();

		valores[24] = getAb93eopsreg();

		valores[25] = getAb93obs();

		// java.util.Date is converted to java.sql.Date for the DATE column, keeping the same
		// millisecond value.
		valores[26] = getAb93esdti() == null ? null : new java.sql.Date(getAb93esdti().getTime());

		valores[27] = getAb93du();

		valores[28] = getAb93nv();

		// Custom values fill positions from 29 onward in the order getCustomFields returns them,
		// matching the columns read by ormQueryCreate.
		PropriedadeCustom[] custons =  super.getCustomFields(getClass());
		if(custons!=null){
			for (int n = 0; n < custons.length; n++) {
				valores[29+n] = getCustomFieldValue(custons[n].getNome());
			}
		}
		return valores;
	}

	public String getCampoId() {
		return "ab93id";
	}
	public Long getValorId() {
		return this.ab93id;
	}
	public void ormSetValorId(Long ab93id) {
		this.ab93id = ab93id;
	}
	
	public String ormGetCampoVersao() {
		return "ab93versao";
	}
	
	/**
	 * Goes through the setter, so a changed version on a row with an id is reported as property 2.
	 */
	public void ormSetValorVersao(int versao) {
		setAb93versao(versao);
	}
	
	/**
	 * Reads the field directly, without the lazy load done by getAb93versao.
	 */
	public int ormGetValorVersao() {
		return this.ab93versao;
	}
	
	/**
	 * Returns the fixed array as is when the class has no custom fields, and a combined array from
	 * criaPropriedadesAgrupadas when it does.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		//se houver custom fields, as propriedades são agrupadas com eles.
		if( super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(this.propriedades);
		}
		return this.propriedades;
	}
	
	public String ormGetSequenceName() { return "ab_sequence";} 
	/**
	 * The id column is the first property, so a position maps to itself: position 3 gives 3.
	 */
	public int ormGetIndexId(int posicao) {
		final int startIndexId = 0;
		return startIndexId+posicao;
	}

	/**
	 * Builds seven descriptors: five link a foreign-key column of this row to another table's id
	 * and name the setter that receives the referenced object, and two are cascade joins that link
	 * this row's id to a child column and name the addTo method for each child.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		final List<Relacionamento> lista = new ArrayList<Relacionamento>(7);
		 try{
				 Relacionamento join = new Relacionamento();
				 
				join = new Relacionamento();
				join.setJoinName("aa65");
				join.setEntidadeDoParametro(new Aa65());
				join.setColunaObjeto("ab93empresa");
				join.setColunaParametro("aa65id");
				
				// The setter is found by reflection on the runtime class with its exact parameter
				// type; if no such public method exists, getMethod fails and the whole list build
				// fails with the wrapped exception below.
				join.setMetodo(this.getClass().getMethod("setAa65",new Class[]{Aa65Base.class}));
				lista.add(join);

			 
				join = new Relacionamento();
				join.setJoinName("ab93");
				join.setEntidadeDoParametro(new Ab93());
				
				join.setColunaObjeto("ab93origem");
				
				join.setColunaParametro("ab93id");
				
				join.setMetodo(this.getClass().getMethod("setAb93",new Class[]{Ab93Base.class}));
				lista.add(join);

			 
				join = new Relacionamento();
				join.setJoinName("ab041");
				join.setEntidadeDoParametro(new Ab041());
				join.setColunaObjeto("ab93formula");
				join.setColunaParametro("ab041id");
				join.setMetodo(this.getClass().getMethod("setAb041",new Class[]{Ab041Base.class}));
				lista.add(join);

			 
				join = new Relacionamento();
				join.setJoinName("ab19ByAb93hrubr");
				join.setEntidadeDoParametro(new Ab19());
				join.setColunaObjeto("ab93hrubr");
				join.setColunaParametro("ab19id");
				join.setMetodo(this.getClass().getMethod("setAb19ByAb93hrubr",new Class[]{Ab19Base.class}));
				lista.add(join);

			 
				join = new Relacionamento();
				join.setJoinName("ab19ByAb93erubr");
				join.setEntidadeDoParametro(new Ab19());
				join.setColunaObjeto("ab93erubr");
				join.setColunaParametro("ab19id");
				join.setMetodo(this.getClass().getMethod("setAb19ByAb93erubr",new Class[]{Ab19Base.class}));
				lista.add(join);


				// Cascade joins run the other way: the child's ab931eve column is matched against
				// this row's ab93id, and each child found is passed to addToAb931s.
				join = new Relacionamento();
				join.setJoinName("ab931s");
				join.setCascadeJoin(true);
				join.setEntidadeDoParametro(new Ab931());

				join.setColunaObjeto("ab93id");

				join.setColunaParametro("ab931eve");
				// The parameter type is taken from the sample entity, so it resolves to the Ab931
				// class that addToAb931s declares.
				join.setMetodo(this.getClass().getMethod("addToAb931s",new Class[]{join.getEntidadeDoParametro().getClass()}));
				lista.add(join);

				join = new Relacionamento();
				join.setJoinName("ab932s");
				join.setCascadeJoin(true);
				join.setEntidadeDoParametro(new Ab932());

				join.setColunaObjeto("ab93id");

				join.setColunaParametro("ab932eve");
				join.setMetodo(this.getClass().getMethod("addToAb932s",new Class[]{join.getEntidadeDoParametro().getClass()}));
				lista.add(join);


			// Returned read-only because the list is cached in joins and shared by every caller.
			return Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}

	}
	/**
	 * Builds the descriptor list once per instance and returns the cached list afterwards.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(this.joins == null) {
			this.joins =  criaRelacionamentos();
		}
		return this.joins;
	}

	/**
	 * Lists only child collections that were fetched or added to; sets still holding the EmptySet
	 * placeholder are skipped, and the fields are read directly, so no lazy load is triggered
	 * here.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> lista = new ArrayList<Collection>();

		if(!(this.ab931s instanceof EmptySet)) lista.add(this.ab931s);

		if(!(this.ab932s instanceof EmptySet)) lista.add(this.ab932s);

		return lista;
	}
	/**
	 * Matches names ignoring case, so "AB931S" finds the ab931s join; returns null when no join
	 * has that name.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(this.joins == null) {
			this.joins =  criaRelacionamentos();
		}
		for (Relacionamento join : joins) {
			if(join.getJoinName().equalsIgnoreCase(joinName)) {
				return join;
			}
		}
		return null;
	}
	
	/**
	 * Returns a new list each call, filtered to the cascade joins, which with the current
	 * descriptors are ab931s and ab932s.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(this.joins == null) {
			this.joins =  criaRelacionamentos();
		}
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for (Relacionamento join : joins) {
			if(join.isCascadeJoin()) {
				list.add(join);
			}
		}
		return list;
	}
	/**
	 * Equality rests on the company id and ab93codigo, not on ab93id: two rows with company id 7
	 * and code X are equal even if their ab93id values differ. The other object is read through
	 * its getters, so it is loaded too if it is lazy.
	 */
	@Override
	public boolean equals(Object obj) {
		// Loaded first because the key fields below are read directly and would otherwise be unset
		// on a lazy proxy.
		if(isLazy()){
			loadLazy();
		}
		
        if (this == obj) return true;
	        if (null == obj) {
	            return false;
        }
        
        if (getClass() != obj.getClass()) {
            return false;
        }
 
	    // The cast holds because the getClass check above has already required the same runtime
	    // class.
	    Ab93 other = (Ab93) obj;
		
							/**
						  * Compara pelos campos chave:
						  * aa65 e ab93codigo
						  */
						 
							if (aa65 == null) {
								// Two companies match when both are null, or both are present with
								// equal ids, including both ids being null.
								if (other.getAa65() != null) {
									return false;
								}
							} else{ 
								if(other.getAa65() == null){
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
						
							// Codes are compared case-sensitively with String.equals; two null
							// codes count as equal.
							if (ab93codigo == null) {
								if (other.getAb93codigo() != null) {
									return false;
								}
							} else if (!ab93codigo.equals(other.getAb93codigo())) {
								return false;
							}
						
	 
		return true;
	}
		
	/**
	 * Hashes the same two key fields as equals, concatenated as text: company id 7 with code X
	 * hashes the string 7X, so equal objects always produce equal hashes.
	 */
	@Override
	public int hashCode() {
		if(isLazy()){
			loadLazy();
		}
		final StringBuffer strBuffer = new StringBuffer(""); 
		
							
						  /**
						   * Acessa os campos chave:
						   * aa65 e ab93codigo 
						   */ 
					strBuffer.append((aa65 == null || aa65.getValorId() == null) ? "" : aa65.getValorId());
					// A null code adds nothing, as does a missing company or company id, so a row
					// with neither hashes the empty string.
					strBuffer.append((ab93codigo == null) ? "" : ab93codigo);
							
		return strBuffer.toString().hashCode();
	}
			
	/**
	 * Produces name=value pairs joined by semicolons, for example ab93id=10;ab93versao=1;... after
	 * loading a lazy instance.
	 */
	@Override
	public String toString() {
		if(isLazy()){
			loadLazy();
		}
		int i = 0;
	       StringBuilder sb = new StringBuilder();
	       Object[] values = ormGetValores();
	       // Walks only the fixed propriedades array, so custom field values present in the value
	       // array are left out of the text.
	       for (PropriedadeVO propriedade : propriedades) {
	            if(i!=0){
	            	sb.append(";");
	            }
	            sb.append(propriedade.getNome()).append("=").append(values[i]);
	            i++;
	        }
	        return sb.toString();
	}
	

	/**
	 * Hook called before saving to validate the entity; here it performs no checks and never
	 * throws.
	 */
	public void validar() throws ValidacaoCadastroException {
 

	}

}
