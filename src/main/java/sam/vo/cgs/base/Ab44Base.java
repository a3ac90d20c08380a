/*
 * Maps one database record with eight columns to an entity object that also holds a reference to
 * an Aa65 and a set of Ab441 children. An instance built as lazy knows only its id. Its first
 * getter or setter call runs loadLazy, which fetches the full record through EntidadeMultitecDAO
 * and copies it in with ormDuplicarLazy. ormQueryCreate reads columns, and ormGetValores writes
 * them, in the order of propriedades, with any custom fields placed after the eighth column. The
 * relationship metadata used for joins and cascades is built once and kept in joins.
 */
package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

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
import cadastro.Ab44;
import cadastro.Ab441;

@SuppressWarnings("rawtypes")
public abstract class Ab44Base  extends EntidadeMultitec{

	/**
 	 * <p>Campos mapeados da entidade (nome, tipo SQL)</p>
 	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
				new PropriedadeVO("ab44id",java.sql.Types.BIGINT),
				new PropriedadeVO("ab44versao",java.sql.Types.INTEGER),
				new PropriedadeVO("ab44empresa",java.sql.Types.BIGINT),
				new PropriedadeVO("ab44codigo",java.sql.Types.VARCHAR),
				new PropriedadeVO("ab44nome",java.sql.Types.VARCHAR),
				new PropriedadeVO("ab44di",java.sql.Types.DATE),
				new PropriedadeVO("ab44du",java.sql.Types.VARCHAR),
				new PropriedadeVO("ab44nv",java.sql.Types.INTEGER)
		};
	
	/**
	 * Relationship metadata, null until the first call to ormGetAllRelacionamentos,
	 * ormGetRelacionamentoByName or ormGetRelacionamentosCascade, which then build it once and
	 * share it.
	 */
	private java.util.List<Relacionamento> joins;

	protected Long ab44id;
	protected Integer ab44versao;
	/**
	 * Filled from column ab44empresa (position 2 in propriedades), which the aa65 join pairs with
	 * aa65id.
	 */
	protected Aa65 aa65;
	protected String ab44codigo;
	protected String ab44nome;
	protected java.util.Date ab44di;
	protected String ab44du;
	protected Integer ab44nv;
	/**
	 * An EmptySet here means the children have not been loaded yet; getAb441s and addToAb441s test
	 * for it and swap in a real set.
	 */
	protected java.util.Set<cadastro.Ab441> ab441s;

/**
 * With isLazy true only the id is known, and the other fields wait for loadLazy; ab44versao still
 * starts at 1.
 */
public Ab44Base (Long ab44id,boolean isLazy) {
	super(isLazy);
	this.ab44id = ab44id;
	
	/***  Valor Default */
	this.ab44versao = (Integer)1;
	
	/***  Relacionamento 1:N  */
	this.ab441s = new EmptySet<cadastro.Ab441>();
}

	public Long getAb44id(){
		return this.ab44id;
	}
	
	public void setAb44id(Long ab44id) {
		this.ab44id = ab44id;
	}
	
	public Integer getAb44versao(){
		if(isLazy()){loadLazy();}
		return this.ab44versao;
	}
	
	public void setAb44versao(final Integer ab44versao) {
		if(isLazy()){loadLazy();}
		// The number passed to informeAlteracao is the field's one-based position in propriedades
		// (ab44versao is second, so 2); a record with no id yet reports no changes.
		if(this.getValorId() != null && !this.isEquals(this.ab44versao,ab44versao)) {
			this.informeAlteracao(2);
		}
		this.ab44versao = ab44versao;
	}
	
	public Aa65 getAa65(){
		if(isLazy()){loadLazy();}
		return this.aa65;
	}
	
	public void setAa65(final Aa65Base aa65) {
		if(isLazy()){loadLazy();}
		if(this.getValorId() != null && !this.isEquals(this.aa65,aa65)) {
			this.informeAlteracao(3);
		}
		// The cast means an Aa65Base that is not an Aa65 throws ClassCastException.
		this.aa65 = (Aa65)aa65;
	}
	
	public String getAb44codigo(){
		if(isLazy()){loadLazy();}
		return this.ab44codigo;
	}
	
	public void setAb44codigo(final String ab44codigo) {
		if(isLazy()){loadLazy();}
		if(this.getValorId() != null && !this.isEquals(this.ab44codigo,ab44codigo)) {
			this.informeAlteracao(4);
		}
		this.ab44codigo = ab44codigo;
	}
	
	public String getAb44nome(){
		if(isLazy()){loadLazy();}
		return this.ab44nome;
	}
	
	public void setAb44nome(final String ab44nome) {
		if(isLazy()){loadLazy();}
		if(this.getValorId() != null && !this.isEquals(this.ab44nome,ab44nome)) {
			this.informeAlteracao(5);
		}
		this.ab44nome = ab44nome;
	}
	
	/**
	 *    Retorna um obj do tipo: java.util.Date
	 */
	public java.util.Date getAb44di(){
		if(isLazy()){loadLazy();}
		return this.ab44di;
	}
 	 
	/**
 	 *   Configura objeto do tipo: java.util.Date
	 */
	public void setAb44di(final java.util.Date ab44di) {
		if(isLazy()){loadLazy();}
		if(this.getValorId() != null && !this.isEquals(this.ab44di,ab44di)) {
			this.informeAlteracao(6);
		}
		this.ab44di = ab44di;
	}
	
	public String getAb44du(){
		if(isLazy()){loadLazy();}
		return this.ab44du;
	}
	
	public void setAb44du(final String ab44du) {
		if(isLazy()){loadLazy();}
		if(this.getValorId() != null && !this.isEquals(this.ab44du,ab44du)) {
			this.informeAlteracao(7);
		}
		this.ab44du = ab44du;
	}
	
	public Integer getAb44nv(){
		if(isLazy()){loadLazy();}
		return this.ab44nv;
	}
	
	public void setAb44nv(final Integer ab44nv) {
		if(isLazy()){loadLazy();}
		if(this.getValorId() != null && !this.isEquals(this.ab44nv,ab44nv)) {
			this.informeAlteracao(8);
		}
		this.ab44nv = ab44nv;
	}
	
	public java.util.Set<cadastro.Ab441> getAb441s(){
		if(isLazy()){loadLazy();}
		// The first read swaps the placeholder for the children whose ab441rateio column points at
		// this record.
		if(this.ab441s instanceof EmptySet) {
			this.ab441s = new EntidadeMultitecDAO().getSetLazy(this, "ab441rateio", cadastro.Ab441.class);
		}
		return this.ab441s;
	}
	
	/**
	 * Unlike the other setters, this neither triggers a lazy load nor reports a change.
	 */
	public void setAb441s(java.util.Set<cadastro.Ab441> ab441s){
		this.ab441s = ab441s;
	}
	
	public void addToAb441s(cadastro.Ab441 ab){
		if (isLazy()) loadLazy();
		if(ab == null) {return;}
		// A null set gets a new empty PersistSet, so the add below always has a target.
		if(ab441s == null) {
			this.ab441s = new PersistSet<Ab441>(Ab441.class);
		}
		if(this.ab441s instanceof EmptySet) {
			// While a lazy load is running, a fresh set is used instead of a second query;
			// otherwise the existing children are fetched first, so the new child joins them
			// rather than replacing them.
			if(inLoadLazy) {
				this.ab441s = new PersistSet<Ab441>(Ab441.class);
			}else {
				this.ab441s = new EntidadeMultitecDAO().getSetLazy(this, "ab441rateio", cadastro.Ab441.class);
			}
		}
		// The child is linked back to this parent before it goes into the set.
		ab.setAb44(this);
		this.ab441s.add(ab);
	}

	@Override
	public void ormQueryCreate(IResultSetControl rsc,int beginIndex) throws Exception {
		 // Offsets are relative to beginIndex: with beginIndex 5, the id is read at 5, ab44nv at
		 // 12 and the first custom field at 13. Column index+2 becomes an Aa65 that holds only its
		 // id and is marked lazy.
		 int index=beginIndex;
		/***  Atributo Básico */
		this.ab44id = rsc.getLong(index+0);
		this.ab44versao = rsc.getInteger(index+1);
		/***  Atributo Relacionamento (carregado como Lazy) */
		this.aa65 = new Aa65(rsc.getLong(index+2),true);
		/***  Atributo Básico */
		this.ab44codigo = rsc.getString(index+3);
		/***  Atributo Básico */
		this.ab44nome = rsc.getString(index+4);
		/***  Atributo Básico */
		this.ab44di = rsc.getDate(index+5);
		/***  Atributo Básico */
		this.ab44du = rsc.getString(index+6);
		/***  Atributo Básico */
		this.ab44nv = rsc.getInteger(index+7);
		/*** Custom Fields *** */
		PropriedadeCustom[] customfields = super.getCustomFields(this.getClass());
		// Custom field values follow the eight base columns, in the order getCustomFields returns
		// them.
		if(customfields != null){
			for(int i=0;i<customfields.length;i++){
				this.setCustomFieldValue(customfields[i].getNome(), rsc.getObject(index+8+i,MultiSQLType.NO_TYPED),false);
			}
		}
	}
private void loadLazy() {
		try {
			// Loads a complete copy of the same class by id; a missing record raises an exception,
			// and the catch below wraps it again.
			EntidadeMultitec vo = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if (vo == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "
						+ this.getClass().getSimpleName() + " Id: " + this.getValorId() +"");
			}
			this.ormDuplicarLazy(vo);
			// The flag is cleared only after every field has been copied, so a failed load leaves
			// the object lazy.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec vo){
		Ab44 voLazy = (Ab44)vo;
		this.ab44id = voLazy.ab44id;
		this.ab44versao = voLazy.ab44versao;
		this.aa65 = voLazy.aa65;
		this.ab44codigo = voLazy.ab44codigo;
		this.ab44nome = voLazy.ab44nome;
		this.ab44di = voLazy.ab44di;
		this.ab44du = voLazy.ab44du;
		this.ab44nv = voLazy.ab44nv;
		// The children set is shared with the loaded copy, not duplicated.
		this.ab441s = voLazy.ab441s;
		/*** Custom Fields *** */
		PropriedadeCustom[] customfields = super.getCustomFields(this.getClass());
		if(customfields != null){
			for( int i=0;i<customfields.length;i++){
				this.setCustomFieldValue(customfields[i].getNome(), voLazy.getCustomFieldValue(customfields[i].getNome()),false);
			}
		}
	}
	
	@Override
	public Object[] ormGetValores(){
		// The array is sized from ormGetPropriedades, so it includes room for custom fields when
		// they exist.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getAb44id();
		valores[1] = getAb44versao();
		// Only the Aa65 id is stored, which matches the ab44empresa column.
		valores[2] = getAa65()!=null?getAa65().getValorId():null;
		valores[3] = getAb44codigo();
		valores[4] = getAb44nome();
		// Converted to java.sql.Date to match the DATE type declared in propriedades.
		valores[5] = getAb44di()!= null? new java.sql.Date(getAb44di().getTime()):null;
		valores[6] = getAb44du();
		valores[7] = getAb44nv();
		/*** Custom Fields *** */
		PropriedadeCustom[] customfields = super.getCustomFields(this.getClass());
		if(customfields != null){
			for(int i=0;i<customfields.length;i++){
				valores[8+i] = this.getCustomFieldValue(customfields[i].getNome());
			}
		}
		return valores;
	}
	
	@Override
	public String getCampoId() {
	    return "ab44id";
	  }
	
	@Override
	public Long getValorId() {
		return ab44id;
	}
	
	@Override
	public void ormSetValorId(Long id) {
		this.ab44id = id;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "ab44versao";
	}
	
	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a changed version is reported as change 2 when the record
		// already has an id.
		this.setAb44versao(versao);
	}
	
	@Override
	public int ormGetValorVersao() {
		return this.ab44versao;
	}
	
	/*** Propriedades Personalizadas */
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		// With custom fields, the base columns are combined by criaPropriedadesAgrupadas;
		// otherwise the eight base columns are returned as they are.
		if(super.getCustomFields(this.getClass()) != null){
			return criaPropriedadesAgrupadas(propriedades);
		}else{
			return propriedades;
		}
	}
	
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}
	
	@Override
	public int ormGetIndexId(int beginIndex){
		// The id is the first column, so its position is beginIndex itself.
		return 0+beginIndex;
	}
	
	/**
	 * Builds two joins: aa65 (ab44empresa to aa65id, applied through setAa65) and the cascading
	 * ab441s (ab44id to ab441rateio, applied through addToAb441s). If a reflective method lookup
	 * fails, it is wrapped in a RuntimeException.
	 */
	private java.util.List<Relacionamento> criaRelacionamentos(){
		java.util.List<Relacionamento> relacionamentos = new java.util.ArrayList<Relacionamento>(2);
		try{
			/*Atributo Relacionamento */
			Relacionamento join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("ab44empresa");
			join.setColunaParametro("aa65id");
			join.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
			relacionamentos.add(join);
			/*Lista Relacionamento */
			join = new Relacionamento();
			join.setJoinName("ab441s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ab441());
			join.setColunaObjeto("ab44id");
			join.setColunaParametro("ab441rateio");
			join.setMetodo(getClass().getMethod("addToAb441s", join.getEntidadeDoParametro().getClass()));
			relacionamentos.add(join);
			return Collections.unmodifiableList(relacionamentos);
		}catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	@Override
	public java.util.List<Relacionamento> ormGetAllRelacionamentos(){
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		return joins;
	}
	
	@Override
	public java.util.List<Collection> ormGetRegistrosCascade() {
		java.util.List<Collection> listas = new java.util.ArrayList<Collection>();
		// The children are cascaded only once they have been loaded or replaced; an untouched
		// placeholder is skipped.
		if(!(ab441s instanceof EmptySet)){
			listas.add(ab441s);
		}
		return listas;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome)throws Exception{
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		for (Relacionamento join : joins) {
			// Names match without regard to case; an unknown name returns null.
			if(join.getJoinName().equalsIgnoreCase(nome)){
				return join;
			}
		}
		return null;
	}
	
	@Override
	public java.util.List<Relacionamento> ormGetRelacionamentosCascade() {
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for (Relacionamento join : joins) {
			if(join.isCascadeJoin()){
				list.add(join);
			}
		}
		return list;
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
	
	@Override
	public boolean equals(Object obj) {
		// Equality ignores ab44id and compares the Aa65 id and ab44codigo, so two records with the
		// same Aa65 id and codigo are equal.
		if(this.isLazy()){this.loadLazy();}
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Ab44 other = (Ab44) obj;
		if (this.aa65 == null) {
			if (other.getAa65() != null){
				return false;
			}
		} else if(other.getAa65() == null){
			return false;
		} else if (this.aa65.getValorId() == null) {
			if (other.getAa65().getValorId()!= null) {
				return false;
			}
		} else if (!this.aa65.getValorId().equals(other.getAa65().getValorId())) {
			return false;
		}	
		if (this.ab44codigo == null) {
			if (other.getAb44codigo()!= null) {
				return false;
			}
		} else if (!this.ab44codigo.equals(other.getAb44codigo())) {
			return false;
		}	
		return true;
	}
	
	@Override
	public int hashCode(){
		if(this.isLazy()){this.loadLazy();}
		StringBuffer sf = new StringBuffer("");
		// Uses the same fields as equals: Aa65 id 7 with codigo "A1" hashes the string "7A1", and
		// a missing Aa65 or codigo adds nothing.
		sf.append(this.aa65 != null && this.aa65.getValorId() != null ? this.aa65.getValorId() :"");
		sf.append(this.ab44codigo == null ? "" : this.ab44codigo);
		return sf.toString().hashCode();
	}
	
	@Override
	public String toString() {
		if(this.isLazy()){this.loadLazy();}
		int index = 0;
		StringBuilder sb = new StringBuilder();
		Object[] obj = this.ormGetValores();
		// Only the eight base columns are printed, so custom field values from ormGetValores are
		// left out.
		for (PropriedadeVO prop : this.propriedades) {
			if (index != 0) {
				sb.append(";");
			}
			sb.append(prop.getNome()).append("=").append(obj[index]);
			index++;
		}
		return sb.toString();
	}
}
