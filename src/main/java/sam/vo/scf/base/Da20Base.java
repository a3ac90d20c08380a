/*
 * Maps one database record of eight columns, listed in `propriedades`, plus two child collections,
 * onto the EntidadeMultitec persistence layer. An instance built as lazy holds only its id, and
 * most accessors first call loadLazy, which fetches the stored record through EntidadeMultitecDAO
 * and copies its fields in with ormDuplicarLazy. ormQueryCreate reads a result row in column
 * order, and ormGetValores writes values back in that same order, with custom fields after the
 * eighth. criaRelacionamentos builds the join list that the relationship lookups cache in `joins`;
 * two of its links are cascade links, and those fill the child sets through the addTo methods.
 */
package sam.vo.scf.base;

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
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa30Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.scf.Da20;
import sam.vo.scf.Da201;
import sam.vo.scf.Da202;

public abstract class Da20Base extends EntidadeMultitec {
	
	/**
	 * Column order here must match ormGetValores indexes and ormQueryCreate offsets, so the three
	 * change together; custom fields always follow at position 8.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[8];
	/**
	 * Built once by criaRelacionamentos on the first call to any of the three relationship
	 * lookups, then reused.
	 */
	private java.util.List<Relacionamento> joins;
	
	protected Long da20id;
	protected Integer da20versao;
	protected Aa65 aa65;
	protected String da20nome;
	protected Date da20data;
	protected Aa30 aa30;
	protected String da20du;
	protected Integer da20nv;
	
	/**
	 * Holds an EmptySet marker until the first read or add, which replaces it with a DAO fetch
	 * keyed by "da202movim".
	 */
	protected java.util.Set<Da202> da202s ;
	
	protected java.util.Set<Da201> da201s ;
	
	public Da20Base(Long da20id, boolean lazy){
		super(lazy);
		this.da20id = da20id;
		
		propriedades[0]=new PropriedadeVO("da20id",java.sql.Types.BIGINT);
		propriedades[1]=new PropriedadeVO("da20versao",java.sql.Types.INTEGER);
		propriedades[2]=new PropriedadeVO("da20empresa",java.sql.Types.BIGINT);
		propriedades[3]=new PropriedadeVO("da20nome",java.sql.Types.VARCHAR);
		propriedades[4]=new PropriedadeVO("da20data",java.sql.Types.DATE);
		propriedades[5]=new PropriedadeVO("da20dn",java.sql.Types.BIGINT);
		propriedades[6]=new PropriedadeVO("da20du",java.sql.Types.VARCHAR);
		propriedades[7]=new PropriedadeVO("da20nv",java.sql.Types.INTEGER);
		
		// Starting both sets as EmptySet lets the getters tell "not yet fetched" apart from a real
		// set that may be empty.
		this.da20versao=1;
		this.da202s= new EmptySet();
		this.da201s= new EmptySet();
	}
	
	/**
	 *
	 * Retorna o Valor do atributo 
	 */	
	public Long getDa20id(){
		
		return da20id;
	}
	
	/**
	 *
	 * Seta o Valor do atributo 
	 */		
	public void setDa20id(Long da20id) {
		 
		this.da20id = da20id;
	}
	
	/**
	 *
	 * Retorna o Valor do atributo 
	 */	
	public Integer getDa20versao(){
		// A lazy instance holds only its id, so loadLazy replaces every field with the stored
		// record before any value is read.
		if(isLazy()){
			loadLazy(); 
		}
		return da20versao;
	}
	
	/**
	 *
	 * Seta o Valor do atributo 
	 */		
	public void setDa20versao(Integer da20versao) {
		if(isLazy()){
			loadLazy(); 
		}
		// Changes are reported only for records that already have an id; the index passed is the
		// 1-based position in `propriedades`, e.g. da20versao sits at [1] and reports 2.
		if(this.getValorId() != null && !isEquals(this.da20versao, da20versao)){
			informeAlteracao(2);
		}
		this.da20versao = da20versao;
	}
	
	/**
	 *
	 * Retorna o Valor do atributo 
	 */	
	public Aa65 getAa65(){
		if(isLazy()){
			loadLazy(); 
		}
		return aa65;
	}
	
	/**
	 *
	 * Seta o Valor do atributo 
	 */		
	public void setAa65(Aa65Base aa65) {
		if(isLazy()){
			loadLazy(); 
		}
		if(this.getValorId() != null && !isEquals(this.aa65, aa65)){
			informeAlteracao(3);
		}
		// The parameter is typed Aa65Base so the reflective lookup in criaRelacionamentos finds
		// this method; the cast requires the argument to actually be an Aa65.
		this.aa65 = (Aa65)aa65;
	}
	
	/**
	 *
	 * Retorna o Valor do atributo 
	 */	
	public String getDa20nome(){
		if(isLazy()){
			loadLazy(); 
		}
		return da20nome;
	}
	
	/**
	 *
	 * Seta o Valor do atributo 
	 */		
	public void setDa20nome(String da20nome) {
		if(isLazy()){
			loadLazy(); 
		}
		if(this.getValorId() != null && !isEquals(this.da20nome, da20nome)){
			informeAlteracao(4);
		}
		this.da20nome = da20nome;
	}
	
	/**
	 *
	 * Retorna o Valor do atributo 
	 */	
	public Date getDa20data(){
		if(isLazy()){
			loadLazy(); 
		}
		return da20data;
	}
	
	/**
	 *
	 * Seta o Valor do atributo 
	 */		
	public void setDa20data(Date da20data) {
		if(isLazy()){
			loadLazy(); 
		}
		if(this.getValorId() != null && !isEquals(this.da20data, da20data)){
			informeAlteracao(5);
		}
		this.da20data = da20data;
	}
	
	/**
	 *
	 * Retorna o Valor do atributo 
	 */	
	public Aa30 getAa30(){
		if(isLazy()){
			loadLazy(); 
		}
		return aa30;
	}
	
	/**
	 *
	 * Seta o Valor do atributo 
	 */		
	public void setAa30(Aa30Base aa30) {
		if(isLazy()){
			loadLazy(); 
		}
		if(this.getValorId() != null && !isEquals(this.aa30, aa30)){
			informeAlteracao(6);
		}
		// Same pattern as setAa65: the Aa30Base parameter matches the reflective lookup, and
		// change index 6 matches `propriedades[5]`.
		this.aa30 = (Aa30)aa30;
	}
	
	/**
	 *
	 * Retorna o Valor do atributo 
	 */	
	public String getDa20du(){
		if(isLazy()){
			loadLazy(); 
		}
		return da20du;
	}
	
	/**
	 *
	 * Seta o Valor do atributo 
	 */		
	public void setDa20du(String da20du) {
		if(isLazy()){
			loadLazy(); 
		}
		if(this.getValorId() != null && !isEquals(this.da20du, da20du)){
			informeAlteracao(7);
		}
		this.da20du = da20du;
	}
	
	/**
	 *
	 * Retorna o Valor do atributo 
	 */	
	public Integer getDa20nv(){
		if(isLazy()){
			loadLazy(); 
		}
		return da20nv;
	}
	
	/**
	 *
	 * Seta o Valor do atributo 
	 */		
	public void setDa20nv(Integer da20nv) {
		if(isLazy()){
			loadLazy(); 
		}
		if(this.getValorId() != null && !isEquals(this.da20nv, da20nv)){
			informeAlteracao(8);
		}
		this.da20nv = da20nv;
	}

	/**
	 *
	 * Retorna um Set<Da202> do Banco de Dados para este Objeto
	 */	
	public java.util.Set<Da202> getDa202s() {		
		if(isLazy()){
			loadLazy(); 
		}
		// After the first fetch the field no longer holds the marker, so later calls return the
		// same set, including any children added since.
		if(da202s instanceof EmptySet){
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			da202s = (java.util.Set<Da202>) dao.getSetLazy(this, "da202movim",Da202.class) ;
		}
		
		return da202s;
	}

	/**
	 *
	 * Recebe um Set<T> para carregar nesta Entidade
	 */	
	public void setDa202s(java.util.Set<Da202> da202s) {
		
		this.da202s = da202s;
	}

	/**
	 *
	 * Acrescenta um Objeto a um relacionamento Set<Da202>, evitando null.
	 */	
	public void addToDa202s(Da202 da202) {
		if(da202==null){
			return;
		}
		if (isLazy()) loadLazy();
		if (this.da202s == null) {
			// A null set, for example after setDa202s(null), becomes a fresh PersistSet instead of
			// a DAO fetch.
			this.da202s = new PersistSet<Da202>(Da202.class);
		}
		if(this.da202s instanceof EmptySet){
			// While inLoadLazy is set, no fetch is made and an empty PersistSet is used; otherwise
			// the stored children are loaded first, so the new child is appended to them instead
			// of replacing them.
			if(inLoadLazy){
				this.da202s = new PersistSet<Da202>(Da202.class);
			}else{
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				this.da202s = (Set<Da202>) dao.getSetLazy(this, "da202movim",Da202.class) ;
			}
		}
		
		// The back-link is set before the add, so the child refers to this record when it is
		// stored.
		da202.setDa20(this);
		this.da202s.add(da202);
	}
	
	/**
	 *
	 * Retorna um Set<Da201> do Banco de Dados para este Objeto
	 */	
	public java.util.Set<Da201> getDa201s() {		
		if(isLazy()){
			loadLazy(); 
		}
		if(da201s instanceof EmptySet){
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			da201s = (java.util.Set<Da201>) dao.getSetLazy(this, "da201movim",Da201.class) ;
		}
		
		return da201s;
	}

	/**
	 *
	 * Recebe um Set<T> para carregar nesta Entidade
	 */	
	public void setDa201s(java.util.Set<Da201> da201s) {
		
		this.da201s = da201s;
	}

	/**
	 *
	 * Acrescenta um Objeto a um relacionamento Set<Da201>, evitando null.
	 */	
	public void addToDa201s(Da201 da201) {
		if(da201==null){
			return;
		}
		if (isLazy()) loadLazy();
		if (this.da201s == null) {
			this.da201s = new PersistSet<Da201>(Da201.class);
		}
		// Same marker handling as addToDa202s, keyed by "da201movim".
		if(this.da201s instanceof EmptySet){
			if(inLoadLazy){
				this.da201s = new PersistSet<Da201>(Da201.class);
			}else{
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				this.da201s = (Set<Da201>) dao.getSetLazy(this, "da201movim",Da201.class) ;
			}
		}
		
		da201.setDa20(this);
		this.da201s.add(da201);
	}

	/**
	 * Reads columns from offset i in `propriedades` order; e.g. with i=1, da20id is column 1,
	 * da20nv is column 8 and the first custom field is column 9. The related records become lazy
	 * stubs that carry only their id.
	 */
	public void ormQueryCreate(IResultSetControl rs, int i) throws Exception {
		
		this.da20id = rs.getLong(i+0);
		
		this.da20versao = rs.getInteger(i+1);
		
		this.aa65 = new Aa65(rs.getLong(i+2),true);
		
		this.da20nome = rs.getString(i+3);
		
		this.da20data = rs.getDate(i+4);
		
		this.aa30 = new Aa30(rs.getLong(i+5),true);
		
		this.da20du = rs.getString(i+6);
		
		this.da20nv = rs.getInteger(i+7);
		
		PropriedadeCustom[] customs =  super.getCustomFields(getClass());
		if(customs != null){	
			for (int j = 0; j < customs.length; j++) {	
				setCustomFieldValue(customs[j].getNome(), rs.getObject(i+8+j, MultiSQLType.NO_TYPED), false);
			}
		}
		
	}
	
	/**
	 * Any failure, including the not-found error thrown below, is rethrown wrapped with its cause;
	 * isLazy is cleared only after a successful copy.
	 */
	private void loadLazy() {
		try {
			             
			EntidadeMultitec da20 = new EntidadeMultitecDAO().getInstancia(getClass(), this.getValorId());
			
			if(da20 == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			}
			
			ormDuplicarLazy(da20);
			isLazy = false;
		}catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec obj) {
		
		// getInstancia is called with getClass(), so the returned object is cast to Da20; both
		// child sets are taken by reference.
		Da20 da20 = (Da20)obj;
	
		this.da20id = da20.da20id;
		this.da20versao = da20.da20versao;
		this.aa65 = da20.aa65;
		this.da20nome = da20.da20nome;
		this.da20data = da20.da20data;
		this.aa30 = da20.aa30;
		this.da20du = da20.da20du;
		this.da20nv = da20.da20nv;
		this.da202s = da20.da202s;
		this.da201s = da20.da201s;
		
		PropriedadeCustom[] fields =  super.getCustomFields(getClass());
		if(fields != null){	
			for (int j = 0; j < fields.length; j++) {	
				setCustomFieldValue(fields[j].getNome(), da20.getCustomFieldValue(fields[j].getNome()), false);
			}
		}
	
	}

	public void validar() throws ValidacaoCadastroException {

	}

	/**
	 * Reads through the getters, so a lazy instance loads first. Related records are reduced to
	 * their ids, and the date becomes java.sql.Date. The array is sized by ormGetPropriedades, so
	 * custom values fit from index 8 onward.
	 */
	public Object[] ormGetValores() {
		
		Object[] result = new Object[ormGetPropriedades().length];
		result[0] = this.getDa20id();
		result[1] = this.getDa20versao();
		result[2] = this.getAa65()==null?null:this.getAa65().getValorId();
		result[3] = this.getDa20nome();
		result[4] = this.getDa20data()==null?null:new java.sql.Date(this.getDa20data().getTime());
		result[5] = this.getAa30()==null?null:this.getAa30().getValorId();
		result[6] = this.getDa20du();
		result[7] = this.getDa20nv();
		PropriedadeCustom[] customs =  super.getCustomFields(getClass());
		if(customs != null){
			for (int i = 0; i < customs.length; i++) {
				result[8+i] = this.getCustomFieldValue(customs[i].getNome());
			}
		}
		
		return result;
	}

	public String getCampoId() {		
		return "da20id";
	}

	public Long getValorId() {
		return da20id;
	}

	public void ormSetValorId(Long id) {
		this.da20id = id;
		
	}

	public String ormGetCampoVersao() {
		return "da20versao";
	}

	public void ormSetValorVersao(int versao) {
		this.setDa20versao(versao);
	}

	public int ormGetValorVersao() {

		return da20versao;
	}

	/**
	 * When custom fields exist, returns the grouped array from criaPropriedadesAgrupadas;
	 * otherwise returns the eight base entries.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		
		return (super.getCustomFields(getClass()) != null)?criaPropriedadesAgrupadas(propriedades):propriedades;
	}

	public String ormGetSequenceName() {
		return "da_sequence";
	}

	/**
	 * da20id is the first column, so its index equals the row offset.
	 */
	public int ormGetIndexId(int i) {
		return 0 + i;
	}
			
	/**
	 * The first two links join this record's own column to the other record's id and are applied
	 * through setters. The last two are cascade links, applied through the addTo methods. Any
	 * reflection failure is wrapped in RuntimeException, and the returned list cannot be modified.
	 */
	private java.util.List<Relacionamento> criaRelacionamentos(){

		java.util.List<Relacionamento> result = new ArrayList<Relacionamento>(4);
		try {

			
		Relacionamento link =new Relacionamento();
		
			link = new Relacionamento();
			link.setJoinName("aa65");
			link.setEntidadeDoParametro(new Aa65());
			link.setColunaObjeto("da20empresa");
			link.setColunaParametro("aa65id");
			link.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			
			result.add(link);
			
			link = new Relacionamento();
			link.setJoinName("aa30");
			link.setEntidadeDoParametro(new Aa30());
			link.setColunaObjeto("da20dn");
			link.setColunaParametro("aa30id");
			link.setMetodo(this.getClass().getMethod("setAa30", Aa30Base.class));
			
			result.add(link);
			
			link = new Relacionamento();
			link.setJoinName("da202s");
			link.setCascadeJoin(true);

			link.setEntidadeDoParametro(new Da202());
			link.setColunaObjeto("da20id");
			link.setColunaParametro("da202movim");
			// The method is looked up using the runtime class of the new Da202 instance, so it
			// matches addToDa202s(Da202) only when that class is exactly Da202.
			link.setMetodo(this.getClass().getMethod("addToDa202s", link.getEntidadeDoParametro().getClass()));

			result.add(link);
			
			link = new Relacionamento();
			link.setJoinName("da201s");
			link.setCascadeJoin(true);

			link.setEntidadeDoParametro(new Da201());
			link.setColunaObjeto("da20id");
			link.setColunaParametro("da201movim");
			link.setMetodo(this.getClass().getMethod("addToDa201s", link.getEntidadeDoParametro().getClass()));

			result.add(link);
			
		}catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e); 
		}
		return Collections.unmodifiableList(result); 
	}
	

	public java.util.List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins==null){	
			joins = criaRelacionamentos();
		}
		return joins;
	}
	
	/**
	 * Only sets that have been fetched or added to are returned; untouched EmptySet markers are
	 * skipped, so a cascade does not trigger a fetch.
	 */
	public List<Collection> ormGetRegistrosCascade() {
	
		List<Collection> result = new ArrayList<Collection>();
		
		if(!(da202s instanceof EmptySet)){result.add(da202s);}
		if(!(da201s instanceof EmptySet)){result.add(da201s);}
		
		return result;
	}
	
	/**
	 * Matching ignores case, so "AA65" finds the "aa65" link; returns null when no link matches.
	 */
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if(joins==null){	
			joins = criaRelacionamentos();
		}
		for (Relacionamento link : joins) {
			if(link.getJoinName().equalsIgnoreCase(name)){
				return link;
			}
		}
		return null;
	}
	
	/**
	 * Builds a new list on every call, holding only the links flagged as cascade, here da202s and
	 * da201s.
	 */
	public java.util.List<Relacionamento> ormGetRelacionamentosCascade() {
		
		if(joins==null){
			joins = criaRelacionamentos();
		}	
		
		ArrayList<Relacionamento> result = new ArrayList<Relacionamento>();
		
		for (Relacionamento link : joins) {
			if(link.isCascadeJoin()){
				result.add(link);
			}
		}
		
		return result;
	}
	
	/**
	 * Equality compares only the aa65 id and da20nome; the record's own id and its other fields
	 * are ignored. The getters on tmp make the other object load itself if it is lazy.
	 */
	@Override
	public boolean equals(Object obj) {
		if(isLazy()){
			loadLazy(); 
		}
		if (this == obj)
		return true;
		if (null == obj)
		return false;
		if (getClass() != obj.getClass())
		return false;
		Da20 tmp = (Da20) obj;
		
		if (this.aa65 == null  ) {
			if (tmp.getAa65() != null  )
				return false;
		} else if (tmp.getAa65() == null) {
			return false;
		} else if (this.aa65.getValorId() == null) {
			if (tmp.getAa65().getValorId() != null)
				return false;
		} else if (!this.aa65.getValorId().equals(tmp.getAa65().getValorId()))
			return false;
		if (this.da20nome == null  ) {
			if (tmp.getDa20nome() != null  )
				return false;
		} else if (!this.da20nome.equals(tmp.getDa20nome()))
			return false;
		
		return true;
	}
	
	@Override
	public int hashCode(){
		
		if(isLazy()){
			loadLazy(); 
		}
		StringBuffer comparacao = new StringBuffer("");
		// Hashes the same two fields that equals compares, concatenated as text; e.g. aa65 id 7
		// with name "X" hashes "7X".
		comparacao.append(this.aa65==null||this.aa65.getValorId()==null?"":this.aa65.getValorId());
		comparacao.append(this.da20nome==null?"":this.da20nome);
		return comparacao.toString().hashCode();
	}
	
	@Override
	public String toString() {
		if(isLazy()){
			loadLazy(); 
		}
		int i=0;
		StringBuilder sb = new StringBuilder(); 
		// The loop walks only the eight base properties, so custom values stored past index 7 of
		// itens are not printed.
		Object[] itens= ormGetValores();
		for(PropriedadeVO prop : propriedades){
			if(i!=0){sb.append(";");}
			sb.append(prop.getNome()).append("=").append(itens[i]);
			i++;
		}
		return sb.toString();
	}
		
}
