/*
 * Maps one budget cost category record to a twelve-column row and keeps it synchronised with the
 * database through EntidadeMultitecDAO. An instance created as lazy holds only its id; the first
 * getter or setter call runs loadLazy, which fetches the full record and copies it in through
 * ormDuplicarLazy. Setters report changes by property position once the record has an id. The
 * three child collections start as EmptySet sentinels and are swapped for DAO-backed sets on first
 * read or add. Reads (ormQueryCreate), writes (ormGetValores) and toString all depend on the
 * column order of propriedades, and the relationship metadata is built once and cached in joins.
 */
package sam.vo.spc.base;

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
import cadastro.Ab20;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.spc.Bd01;
import sam.vo.spc.Bd011;
import sam.vo.spc.Bd012;
import sam.vo.spc.Bd013;

/**
 * BUDGET COST CATEGORY
 * Cost Category
 * Represents the categories of measured costs used for control purposes in the budget.
 */

public abstract class Bd01Base extends EntidadeMultitec {
	
	/**
	 * Column order here is the contract: entry i is read from result-set position posicao + i in
	 * ormQueryCreate, written to valores[i] in ormGetValores and printed in the same order by
	 * toString. Inserting or reordering an entry would misalign all three.
	 */
	PropriedadeVO[] propriedades = 
		{
			new PropriedadeVO("bd01id" 				,Types.BIGINT)
			,new PropriedadeVO("bd01versao" 		,Types.INTEGER)
			,new PropriedadeVO("bd01empresa" 		,Types.BIGINT)
			,new PropriedadeVO("bd01codigo" 		,Types.VARCHAR)
			,new PropriedadeVO("bd01nome" 			,Types.VARCHAR)
			,new PropriedadeVO("bd01rateio" 		,Types.INTEGER)
			,new PropriedadeVO("bd01fase" 			,Types.INTEGER)
			,new PropriedadeVO("bd01cc" 			,Types.BIGINT)
			,new PropriedadeVO("bd01listacodmov" 	,Types.VARCHAR)
			,new PropriedadeVO("bd01di" 			,Types.DATE)
			,new PropriedadeVO("bd01du" 			,Types.VARCHAR)
			,new PropriedadeVO("bd01nv" 			,Types.INTEGER)
		};
	
	/**
	 * Built on first use by ormGetAllRelacionamentos, ormGetRelacionamentoByName or
	 * ormGetRelacionamentosCascade, then reused. The list is unmodifiable.
	 */
	private List<Relacionamento> joins;

	
	/** IDENTIFIER */	
	protected Long bd01id;
	
	/** CASCADE CONTROL */
	protected Integer bd01versao;
	
	/** COMPANY */
	protected Aa65 aa65;
	
	/** CODE */
	protected String bd01codigo;
	
	/** NAME */
	protected String bd01nome;
	
	/** DISTRIBUTION */
	protected Integer bd01rateio;
	
	/** PHASE */
	protected Integer bd01fase;
	
	/** COST CENTER */
	protected Ab20 ab20;
	
	/** LIST MOVEMENT CODE */
	protected String bd01listacodmov;
	
	/** INITIAL DATE */
	protected Date bd01di;
	
	/** USER */
	protected String bd01du;
	
	/** GERENCIAL LEVEL */
	protected Integer bd01nv;
	
	/** EXPENSE INVOICES */
	protected Set<Bd011> bd011s;
	
	/** INPUT * */
	protected Set<Bd013> bd013s;
	
	/** PRODUCTION */
	protected Set<Bd012> bd012s;
	
 	
	/**
	 * The version starts at 1. Each child set starts as an EmptySet, which the accessors treat as
	 * "not loaded yet". The lazy flag goes to the superclass, whose isLazy() gates every loadLazy
	 * call below.
	 */
	public Bd01Base(Long bd01id, boolean lazy) {
		super(lazy);
		this.bd01id = bd01id;
		this.bd01versao = 1; 
		bd011s = new EmptySet<Bd011>();
		bd013s = new EmptySet<Bd013>();
		bd012s = new EmptySet<Bd012>(); 
	}
	
	/**
	 * Returns the field value bd01id.
	 * @return Long
	 */
	public Long getBd01id(){
		// Does not call loadLazy, because loadLazy itself needs this id to find the row.
		return bd01id;
	}
		
	/**
	 * Sets the field value .
	 * @param bd01id
	 */
	public void setBd01id(Long bd01id){
		this.bd01id = bd01id;
	}
	
	/**
	 * Returns the field value bd01versao.
	 * @return Integer
	 */
	public Integer getBd01versao(){
		if(isLazy()) loadLazy();
		return (bd01versao);
	}
		
	/**
	 * Sets the field value .
	 * @param bd01versao
	 */
	public void setBd01versao(Integer bd01versao){
		if(isLazy()) loadLazy();
		// informeAlteracao receives the field's index in propriedades plus one, so bd01versao
		// (index 1) reports 2 and bd01nome (index 4) reports 5. Nothing is reported while the id
		// is null or when the new value equals the old one.
		if(getValorId()!=null && !isEquals(this.bd01versao,bd01versao)){
			informeAlteracao(2);
		}
		this.bd01versao = bd01versao;
	}
	
	/**
	 * Returns the field value bd01empresa.
	 * @return Aa65
	 */
	public Aa65 getAa65(){
		if(isLazy()) loadLazy();
		return (aa65);
	}
		
	/**
	 * Sets the field value .
	 * @param aa65
	 */
	public void setAa65(Aa65Base aa65){
		// loadLazy runs first so the comparison is against the stored company, not an unloaded
		// null. The later cast to Aa65 throws ClassCastException for any other Aa65Base subclass.
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.aa65,aa65)){
			informeAlteracao(3);
		}
		this.aa65 = (Aa65) aa65;
	}
	
	/**
	 * Returns the field value bd01codigo.
	 * @return String
	 */
	public String getBd01codigo(){
		if(isLazy()) loadLazy();
		return (bd01codigo);
	}
		
	/**
	 * Sets the field value .
	 * @param bd01codigo
	 */
	public void setBd01codigo(String bd01codigo){
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.bd01codigo,bd01codigo)){
			informeAlteracao(4);
		}
		this.bd01codigo = bd01codigo;
	}
	
	/**
	 * Returns the field value bd01nome.
	 * @return String
	 */
	public String getBd01nome(){
		if(isLazy()) loadLazy();
		return (bd01nome);
	}
		
	/**
	 * Sets the field value .
	 * @param bd01nome
	 */
	public void setBd01nome(String bd01nome){
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.bd01nome,bd01nome)){
			informeAlteracao(5);
		}
		this.bd01nome = bd01nome;
	}
	
	/**
	 * Returns the field value bd01rateio.
	 * @return Integer
	 */
	public Integer getBd01rateio(){
		if(isLazy()) loadLazy();
		return (bd01rateio);
	}
		
	/**
	 * Sets the field value .
	 * @param bd01rateio
	 */
	public void setBd01rateio(Integer bd01rateio){
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.bd01rateio,bd01rateio)){
			informeAlteracao(6);
		}
		this.bd01rateio = bd01rateio;
	}
	
	/**
	 * Returns the field value bd01fase.
	 * @return Integer
	 */
	public Integer getBd01fase(){
		if(isLazy()) loadLazy();
		return (bd01fase);
	}
		
	/**
	 * Sets the field value .
	 * @param bd01fase
	 */
	public void setBd01fase(Integer bd01fase){
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.bd01fase,bd01fase)){
			informeAlteracao(7);
		}
		this.bd01fase = bd01fase;
	}
	
	/**
	 * Returns the field value bd01cc.
	 * @return Ab20
	 */
	public Ab20 getAb20(){
		if(isLazy()) loadLazy();
		return (ab20);
	}
		
	/**
	 * Sets the field value .
	 * @param ab20
	 */
	public void setAb20(Ab20Base ab20){
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ab20,ab20)){
			informeAlteracao(8);
		}
		this.ab20 = (Ab20) ab20;
	}
	
	/**
	 * Returns the field value bd01listacodmov.
	 * @return String
	 */
	public String getBd01listacodmov(){
		if(isLazy()) loadLazy();
		return (bd01listacodmov);
	}
		
	/**
	 * Sets the field value .
	 * @param bd01listacodmov
	 */
	public void setBd01listacodmov(String bd01listacodmov){
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.bd01listacodmov,bd01listacodmov)){
			informeAlteracao(9);
		}
		this.bd01listacodmov = bd01listacodmov;
	}
	
	/**
	 * Returns the field value bd01di.
	 * @return Date
	 */
	public Date getBd01di(){
		if(isLazy()) loadLazy();
		return (bd01di);
	}
		
	/**
	 * Sets the field value .
	 * @param bd01di
	 */
	public void setBd01di(Date bd01di){
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.bd01di,bd01di)){
			informeAlteracao(10);
		}
		this.bd01di = bd01di;
	}
	
	/**
	 * Returns the field value bd01du.
	 * @return String
	 */
	public String getBd01du(){
		if(isLazy()) loadLazy();
		return (bd01du);
	}
		
	/**
	 * Sets the field value .
	 * @param bd01du
	 */
	public void setBd01du(String bd01du){
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.bd01du,bd01du)){
			informeAlteracao(11);
		}
		this.bd01du = bd01du;
	}
	
	/**
	 * Returns the field value bd01nv.
	 * @return Integer
	 */
	public Integer getBd01nv(){
		if(isLazy()) loadLazy();
		return (bd01nv);
	}
		
	/**
	 * Sets the field value .
	 * @param bd01nv
	 */
	public void setBd01nv(Integer bd01nv){
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.bd01nv,bd01nv)){
			informeAlteracao(12);
		}
		this.bd01nv = bd01nv;
	}
	
	/** EXPENSE INVOICES */
	public Set<Bd011> getBd011s() {
		if(isLazy()) loadLazy(); 
		// The EmptySet sentinel is replaced by a DAO lazy set whose children are matched on their
		// bd011custo column. A set that is null, or was already replaced, is returned as is.
		if(bd011s instanceof EmptySet){
			bd011s = new EntidadeMultitecDAO().getSetLazy(this,"bd011custo",Bd011.class);
		}
		return bd011s;
	}
	
	public void setBd011s(Set<Bd011> bd011) {
		// No lazy load and no change report. Passing an EmptySet puts the collection back into the
		// "not loaded" state.
		this.bd011s = bd011;
	}
	
	/**
	 * A null child is ignored. A null set becomes a fresh PersistSet. While inLoadLazy is set, an
	 * EmptySet becomes an empty PersistSet instead of a DAO query. The child's back-reference to
	 * this category is set before it is added.
	 */
	public void addToBd011s(Bd011 bd) {
		if(bd==null) return;
		if(isLazy()) loadLazy();
		if(bd011s==null) bd011s = new PersistSet<Bd011>(Bd011.class);
		if(bd011s instanceof EmptySet){
			if(inLoadLazy)
				bd011s = new PersistSet<Bd011>(Bd011.class);
			else
				bd011s = new EntidadeMultitecDAO().getSetLazy(this, "bd011custo", Bd011.class);
		}
		bd.setBd01(this);
		bd011s.add(bd);
	}
	
	/** INPUT * */
	public Set<Bd013> getBd013s() {
		if(isLazy()) loadLazy(); 
		if(bd013s instanceof EmptySet){
			bd013s = new EntidadeMultitecDAO().getSetLazy(this,"bd013custo",Bd013.class);
		}
		return bd013s;
	}
	
	public void setBd013s(Set<Bd013> bd013) {
		this.bd013s = bd013;
	}
	
	/**
	 * Same steps as addToBd011s, for the bd013custo children.
	 */
	public void addToBd013s(Bd013 bd) {
		if(bd==null) return;
		if(isLazy()) loadLazy();
		if(bd013s==null) bd013s = new PersistSet<Bd013>(Bd013.class);
		if(bd013s instanceof EmptySet){
			if(inLoadLazy)
				bd013s = new PersistSet<Bd013>(Bd013.class);
			else
				bd013s = new EntidadeMultitecDAO().getSetLazy(this, "bd013custo", Bd013.class);
		}
		bd.setBd01(this);
		bd013s.add(bd);
	}
	
	/** PRODUCTION */
	public Set<Bd012> getBd012s() {
		if(isLazy()) loadLazy(); 
		if(bd012s instanceof EmptySet){
			bd012s = new EntidadeMultitecDAO().getSetLazy(this,"bd012custo",Bd012.class);
		}
		return bd012s;
	}
	
	public void setBd012s(Set<Bd012> bd012) {
		this.bd012s = bd012;
	}
	
	/**
	 * Same steps as addToBd011s, for the bd012custo children.
	 */
	public void addToBd012s(Bd012 bd) {
		if(bd==null) return;
		if(isLazy()) loadLazy();
		if(bd012s==null) bd012s = new PersistSet<Bd012>(Bd012.class);
		if(bd012s instanceof EmptySet){
			if(inLoadLazy)
				bd012s = new PersistSet<Bd012>(Bd012.class);
			else
				bd012s = new EntidadeMultitecDAO().getSetLazy(this, "bd012custo", Bd012.class);
		}
		bd.setBd01(this);
		bd012s.add(bd);
	}
	
	@Override 
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void ormQueryCreate(IResultSetControl rs, int posicao) throws Exception {
		// Columns are read from posicao onward in propriedades order. With posicao 5, bd01id comes
		// from column 5, bd01nv from column 16, and the first custom field from column 17.
		bd01id = rs.getLong(posicao + 0);
		bd01versao = rs.getInteger(posicao + 1);
		// A lazy Aa65 is built from the column value even when that value is null. The cost centre
		// below instead becomes null when its column is null.
		aa65 = new Aa65(rs.getLong(posicao + 2),true);
		bd01codigo = rs.getString(posicao + 3);
		bd01nome = rs.getString(posicao + 4);
		bd01rateio = rs.getInteger(posicao + 5);
		bd01fase = rs.getInteger(posicao + 6);
		ab20 = (rs.getLong(posicao + 7) == null ? null : new Ab20(rs.getLong(posicao + 7), true));
		bd01listacodmov = rs.getString(posicao + 8);
		bd01di = rs.getDate(posicao + 9);
		bd01du = rs.getString(posicao + 10);
		bd01nv = rs.getInteger(posicao + 11);
		// Custom fields follow the twelve fixed columns, in the order getCustomFields returns
		// them.
		PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
		if(propsCustom != null){
			for(int i = 0; i < propsCustom.length; i++) 
				setCustomFieldValue(propsCustom[i].getNome(), rs.getObject(posicao + 12 + i, MultiSQLType.NO_TYPED), false);
		}
	}
	
	@SuppressWarnings("unchecked")
	private void loadLazy() {
		// If the record is not found, the exception thrown inside the try is caught by the catch
		// below. Callers therefore see "Erro ao carregar registro Lazy." with the not-found
		// exception as its cause.
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec entidade = dao.getInstancia(this.getClass(), getValorId());
			if (entidade == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			ormDuplicarLazy(entidade);
			// Cleared only after the copy succeeds, so a failed load leaves the entity lazy and
			// the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec instancia){
		// Fields are copied by reference, so the related entities and child sets are shared with
		// the freshly loaded instance. Passing an instance that is not a Bd01 throws
		// ClassCastException.
		Bd01 entidade = (Bd01)instancia;
		this.bd01id = entidade.bd01id;
		this.bd01versao = entidade.bd01versao;
		this.aa65 = entidade.aa65;
		this.bd01codigo = entidade.bd01codigo;
		this.bd01nome = entidade.bd01nome;
		this.bd01rateio = entidade.bd01rateio;
		this.bd01fase = entidade.bd01fase;
		this.ab20 = entidade.ab20;
		this.bd01listacodmov = entidade.bd01listacodmov;
		this.bd01di = entidade.bd01di;
		this.bd01du = entidade.bd01du;
		this.bd01nv = entidade.bd01nv;
		this.bd011s = entidade.bd011s;
		this.bd013s = entidade.bd013s;
		this.bd012s = entidade.bd012s;
		PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
		if(propsCustom != null){
			for(int i = 0; i < propsCustom.length; i++) 
				setCustomFieldValue(propsCustom[i].getNome(), entidade.getCustomFieldValue(propsCustom[i].getNome()), false);
		}
	}
	
	@Override
	public Object[] ormGetValores(){
		// The array size includes custom fields when there are any. The getters trigger loadLazy,
		// foreign keys are stored as plain ids, and the date becomes a java.sql.Date for JDBC
		// binding.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = this.getBd01id();
		valores[1] = this.getBd01versao();
		valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		valores[3] = this.getBd01codigo();
		valores[4] = this.getBd01nome();
		valores[5] = this.getBd01rateio();
		valores[6] = this.getBd01fase();
		valores[7] = this.getAb20() == null ? null : this.getAb20().getValorId();
		valores[8] = this.getBd01listacodmov();
		valores[9] = this.getBd01di() == null ? null : new java.sql.Date(this.getBd01di().getTime());
		valores[10] = this.getBd01du();
		valores[11] = this.getBd01nv();
		PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
		if(propsCustom != null){
			for(int i = 0; i < propsCustom.length; i++) 
				valores[12 + i] = this.getCustomFieldValue(propsCustom[i].getNome());
		}
		return valores;
	}
	
	@Override
	public String getCampoId(){
		return "bd01id";
	}
		
	@Override
	public Long getValorId(){
		return bd01id;
	}
		
	@Override
	public void ormSetValorId(Long valor){
		this.bd01id = valor;
	}
	
	@Override
	public String ormGetCampoVersao(){
		return "bd01versao";
	}
	
	@Override
	public void ormSetValorVersao(int versao){
		// Goes through the setter, so a persisted record reports change index 2 when the version
		// differs.
		setBd01versao(versao);
	}
		
	@Override
	public int ormGetValorVersao(){
		// Unboxes the field, so a null version read from the database raises NullPointerException
		// here.
		return bd01versao;
	}
		
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Without custom fields the shared fixed array itself is returned. With custom fields,
		// criaPropriedadesAgrupadas builds the combined list.
		if(super.getCustomFields(this.getClass())!=null){
			return this.criaPropriedadesAgrupadas(propriedades);
		} else {
			return this.propriedades;
		}
	}
	
	@Override
	public String ormGetSequenceName(){
		return "bd_sequence";
	}
	
	@Override
	public int ormGetIndexId(int posicao) {
		// The id is the first column, matching bd01id at index 0 of propriedades.
		return 0 + posicao;
	}
		
	@SuppressWarnings("unchecked")
	private List<Relacionamento> criaRelacionamentos() {
		// Five joins: two foreign keys from this row (bd01empresa, bd01cc) to parent ids, and
		// three cascade joins whose child column points back to bd01id. Each join stores the
		// setter or addTo method, found by reflection, that attaches a loaded related entity.
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(5);
		try {

			Relacionamento join = new Relacionamento();

			join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("bd01empresa");
			join.setColunaParametro("aa65id");
			join.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			relacionamentos.add(join);

			join = new Relacionamento();
			join.setJoinName("ab20");
			join.setEntidadeDoParametro(new Ab20());
			join.setColunaObjeto("bd01cc");
			join.setColunaParametro("ab20id");
			join.setMetodo(this.getClass().getMethod("setAb20", Ab20Base.class));
			relacionamentos.add(join);

			join = new Relacionamento();
			join.setJoinName("bd011s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Bd011());
			join.setColunaObjeto("bd01id");
			join.setColunaParametro("bd011custo");
			// The parameter type is the runtime class of the prototype, Bd011, which matches the
			// addToBd011s signature. A failed lookup is wrapped in the RuntimeException below.
			join.setMetodo(this.getClass().getMethod("addToBd011s", join.getEntidadeDoParametro().getClass()));
			relacionamentos.add(join);

			join = new Relacionamento();
			join.setJoinName("bd013s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Bd013());
			join.setColunaObjeto("bd01id");
			join.setColunaParametro("bd013custo");
			join.setMetodo(this.getClass().getMethod("addToBd013s", join.getEntidadeDoParametro().getClass()));
			relacionamentos.add(join);

			join = new Relacionamento();
			join.setJoinName("bd012s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Bd012());
			join.setColunaObjeto("bd01id");
			join.setColunaParametro("bd012custo");
			join.setMetodo(this.getClass().getMethod("addToBd012s", join.getEntidadeDoParametro().getClass()));
			relacionamentos.add(join);
		} catch (Exception erro) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", erro);
		}

		return Collections.unmodifiableList(relacionamentos);
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null) {
			joins = this.criaRelacionamentos();
		}
		return this.joins;
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<Collection> ormGetRegistrosCascade() {
		// Only child sets that were read or added to (no longer EmptySet) are returned, so
		// cascading never triggers loading untouched children.
		List<Collection> lista = new ArrayList<Collection>();
		if(!(this.bd011s instanceof EmptySet)) lista.add(this.bd011s);
		if(!(this.bd013s instanceof EmptySet)) lista.add(this.bd013s);
		if(!(this.bd012s instanceof EmptySet)) lista.add(this.bd012s);
		return lista;
	}
		
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception{
		if (this.joins == null) {
			this.joins = this.criaRelacionamentos();
		}
		
		// Names match case-insensitively. An unknown or null name falls through and returns null.
		for(Relacionamento r : joins) {
			if(r.getJoinName().equalsIgnoreCase(nomeJoin)) return r;
		}
		
		return null;
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) {
			this.joins = this.criaRelacionamentos();
		}
		
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		
		// With the joins built above this yields bd011s, bd013s and bd012s, in that order, and
		// skips the two foreign-key joins.
		for(Relacionamento r : this.joins){
			if(r.isCascadeJoin())
				lista.add(r);
		}
		
		return lista;
	}
	
	/**
	 * No checks are made, so every record passes validation.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException{
	}

	@Override
	public boolean equals(Object obj) {
		// The load must come first because the fields below are read directly. The other object's
		// fields are read through getters, which load it if it is lazy.
		if (this.isLazy())this.loadLazy();//Deve ser o primeiro
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		// Requires the exact same runtime class, so instances of different subclasses are never
		// equal.
		if (getClass() != obj.getClass())
			return false;
		// Identity is the company id plus the code; id, name and the other fields are ignored. Two
		// categories with company 7 and code "A1" are equal even if their bd01id values differ.
		Bd01 other = (Bd01) obj;
		
		if (aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else if(other.getAa65() == null) {
			return false;
		} else {
			if (aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null)
					return false;
			} else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
				return false;
		}
		
		if (bd01codigo == null) {
			if (other.getBd01codigo() != null)
				return false;
		} else if (!bd01codigo.equals(other.getBd01codigo()))
			return false;

		return true;
	}
	
	@Override
	public int hashCode() {
		if (this.isLazy())this.loadLazy();
		// Uses the same two fields as equals, so equal objects hash alike. Company 7 with code
		// "A1" hashes the string "7A1", and a null company or code contributes an empty string.
		StringBuffer str = new StringBuffer("");
		str.append((aa65 == null || aa65.getValorId() == null) ? "" : aa65.getValorId());
		str.append((bd01codigo == null) ? "" : bd01codigo);
		return str.toString().hashCode();
	}
	
	@Override
	public String toString(){
		if (this.isLazy())this.loadLazy();//Deve ser o primeiro
		int i = 0;
		StringBuilder str = new StringBuilder();
		// Only the fixed propriedades are printed, so custom fields are left out. Output looks
		// like "bd01id=10;bd01versao=1;bd01empresa=7;...", with the company and cost centre shown
		// as ids.
		Object[] valores = this.ormGetValores();
		for(PropriedadeVO p : propriedades){
			if(i != 0) str.append(";");
			str.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return str.toString();
	}
}
