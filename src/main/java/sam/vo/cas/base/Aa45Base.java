/*
 * Maps one database record of nine columns onto fields that the persistence layer in
 * EntidadeMultitec loads, reads back and writes. ormQueryCreate and ormGetValores both follow the
 * column order of propriedades, with any custom fields of the class appended after position 8. A
 * lazy instance carries only its id until a getter or setter (other than those for aa45id),
 * equals, hashCode or toString fetches the record through a DAO and copies it in with
 * ormDuplicarLazy. Setters report changes by position once an id is set, and equality and hashing
 * use aa45codigo only.
 */
package sam.vo.cas.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa45;

public abstract class Aa45Base extends EntidadeMultitec {

		
	/**
	 * Order matters: ormQueryCreate, ormGetValores, toString and each setter's informeAlteracao
	 * number all depend on these positions, so they must change together. Custom fields start at
	 * position 9.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("aa45id", Types.BIGINT),
		new PropriedadeVO("aa45versao", Types.INTEGER),
		new PropriedadeVO("aa45codigo", Types.VARCHAR),
		new PropriedadeVO("aa45descr", Types.VARCHAR),
		new PropriedadeVO("aa45caged", Types.VARCHAR),
		new PropriedadeVO("aa45esocial", Types.VARCHAR),
		new PropriedadeVO("aa45di", Types.DATE),
		new PropriedadeVO("aa45du", Types.VARCHAR),
		new PropriedadeVO("aa45nv", Types.INTEGER)	};	
	/**
	 * Built once, on first use, by criaRelacionamentos as an empty, unmodifiable list.
	 */
	private java.util.List<Relacionamento> joins;
/*Campos*/
	protected Long aa45id;
	protected Integer aa45versao;
	protected String aa45codigo;
	protected String aa45descr;
	protected String aa45caged;
	protected String aa45esocial;
	protected Date aa45di;
	protected String aa45du;
	protected Integer aa45nv;

	/**
	 * Records the id and sets aa45versao to 1 without any database access, which is what allows a
	 * lazy instance to exist from its id alone.
	 */
	public Aa45Base(Long id, boolean lazy){
	    super(lazy);
	    this.aa45id = id;

	    this.aa45versao = 1;
	}

/*get aa45id*/
	public Long getAa45id() {
		return this.aa45id;
	}

/*set aa45id*/
	public void setAa45id(Long aa45id) {
	    this.aa45id = aa45id;
	}

/*get aa45versao*/
	public Integer getAa45versao() {
	    if (this.isLazy())
	       this.loadLazy();

	    return this.aa45versao;
	}

/*set aa45versao*/
	public void setAa45versao(Integer aa45versao) {
	   // The record is loaded first, so the comparison below sees the stored value and not a field
	   // that was never filled.
	   if (this.isLazy())
	      this.loadLazy();

	   // Nothing is reported while the id is null. Otherwise the number is the field's position
	   // plus one; aa45versao is at position 1, hence 2.
	   if (this.getValorId() != null && !isEquals(this.aa45versao, aa45versao)) {
	      this.informeAlteracao(2);
	   }
	   this.aa45versao = aa45versao;
	}

/*get aa45codigo*/
	public String getAa45codigo() {
	    if (this.isLazy())
	       this.loadLazy();

	    return this.aa45codigo;
	}

/*set aa45codigo*/
	public void setAa45codigo(String aa45codigo) {
	   if (this.isLazy())
	      this.loadLazy();

	   if (this.getValorId() != null && !isEquals(this.aa45codigo, aa45codigo)) {
	      this.informeAlteracao(3);
	   }
	   this.aa45codigo = aa45codigo;
	}

/*get aa45descr*/
	public String getAa45descr() {
	    if (this.isLazy())
	       this.loadLazy();

	    return this.aa45descr;
	}

/*set aa45descr*/
	public void setAa45descr(String aa45descr) {
	   if (this.isLazy())
	      this.loadLazy();

	   if (this.getValorId() != null && !isEquals(this.aa45descr, aa45descr)) {
	      this.informeAlteracao(4);
	   }
	   this.aa45descr = aa45descr;
	}

/*get aa45caged*/
	public String getAa45caged() {
	    if (this.isLazy())
	       this.loadLazy();

	    return this.aa45caged;
	}

/*set aa45caged*/
	public void setAa45caged(String aa45caged) {
	   if (this.isLazy())
	      this.loadLazy();

	   // aa45caged is at position 4 in propriedades, so a change reports 5.
	   if (this.getValorId() != null && !isEquals(this.aa45caged, aa45caged)) {
	      this.informeAlteracao(5);
	   }
	   this.aa45caged = aa45caged;
	}

/*get aa45esocial*/
	public String getAa45esocial() {
	    if (this.isLazy())
	       this.loadLazy();

	    return this.aa45esocial;
	}

/*set aa45esocial*/
	public void setAa45esocial(String aa45esocial) {
	   if (this.isLazy())
	      this.loadLazy();

	   if (this.getValorId() != null && !isEquals(this.aa45esocial, aa45esocial)) {
	      this.informeAlteracao(6);
	   }
	   this.aa45esocial = aa45esocial;
	}

/*get aa45di*/
	public Date getAa45di() {
	    if (this.isLazy())
	       this.loadLazy();

	    return this.aa45di;
	}

/*set aa45di*/
	public void setAa45di(Date aa45di) {
	   if (this.isLazy())
	      this.loadLazy();

	   if (this.getValorId() != null && !isEquals(this.aa45di, aa45di)) {
	      this.informeAlteracao(7);
	   }
	   this.aa45di = aa45di;
	}

/*get aa45du*/
	public String getAa45du() {
	    if (this.isLazy())
	       this.loadLazy();

	    return this.aa45du;
	}

/*set aa45du*/
	public void setAa45du(String aa45du) {
	   if (this.isLazy())
	      this.loadLazy();

	   if (this.getValorId() != null && !isEquals(this.aa45du, aa45du)) {
	      this.informeAlteracao(8);
	   }
	   this.aa45du = aa45du;
	}

/*get aa45nv*/
	public Integer getAa45nv() {
	    if (this.isLazy())
	       this.loadLazy();

	    return this.aa45nv;
	}

/*set aa45nv*/
	public void setAa45nv(Integer aa45nv) {
	   if (this.isLazy())
	      this.loadLazy();

	   if (this.getValorId() != null && !isEquals(this.aa45nv, aa45nv)) {
	      this.informeAlteracao(9);
	   }
	   this.aa45nv = aa45nv;
	}

	  /**
	   * Column numbers are offset by indexStart so this record can be read from a wider row. For
	   * example, with indexStart 3, aa45id is column 3 and aa45nv is column 11. Custom fields
	   * follow at column 9 plus indexStart plus i.
	   */
	  @Override
	  public void ormQueryCreate(IResultSetControl rs, int indexStart) throws Exception {
	      this.aa45id = rs.getLong(0+indexStart);
	      this.aa45versao = rs.getInteger(1+indexStart);
	      this.aa45codigo = rs.getString(2+indexStart);
	      this.aa45descr = rs.getString(3+indexStart);
	      this.aa45caged = rs.getString(4+indexStart);
	      this.aa45esocial = rs.getString(5+indexStart);
	      this.aa45di = rs.getDate(6+indexStart);
	      this.aa45du = rs.getString(7+indexStart);
	      this.aa45nv = rs.getInteger(8+indexStart);
	    PropriedadeCustom[] customFields = super.getCustomFields(getClass());
	    if (customFields != null)
	      for (int i = 0; i < customFields.length; i++)
	        setCustomFieldValue(customFields[i].getNome(), rs.getObject(9 + indexStart + i, MultiSQLType.NO_TYPED), false);
	  }

	/**
	 * Looks the record up by id through EntidadeMultitecDAO and copies it in. The not-found
	 * exception is raised inside the try, so it reaches the caller wrapped by the catch below,
	 * like any other failure.
	 */
	private void loadLazy() {
		try{
		    final EntidadeMultitec instancia = new sam.dao.kernel.EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
		    if (instancia == null)
		      throw new sam.kernel.exceptions.MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
	
	        this.ormDuplicarLazy(instancia);
	        // Set only after a successful copy, so a failed load keeps the object lazy and a later
	        // access retries it.
	        this.isLazy = false;
		}catch(Exception ex){
			throw new sam.kernel.exceptions.MultitecRuntimeException("Erro ao carregar registro Lazy.",ex);
		}
	}

	/**
	 * Casting requires an Aa45 argument. Direct field reads avoid triggering the source's own lazy
	 * load.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec instancia){  

		final Aa45 multitec = (Aa45) instancia;
		this.aa45id = multitec.aa45id;
		this.aa45versao = multitec.aa45versao;
		this.aa45codigo = multitec.aa45codigo;
		this.aa45descr = multitec.aa45descr;
		this.aa45caged = multitec.aa45caged;
		this.aa45esocial = multitec.aa45esocial;
		this.aa45di = multitec.aa45di;
		this.aa45du = multitec.aa45du;
		this.aa45nv = multitec.aa45nv;
	    PropriedadeCustom[] customFields = super.getCustomFields(getClass());
	    if (customFields != null)
	      for (int i = 0; i < customFields.length; i++)
	        setCustomFieldValue(customFields[i].getNome(), multitec.getCustomFieldValue(customFields[i].getNome()), false);
	}

	/**
	 * Array length comes from ormGetPropriedades, so custom field values fit after the nine base
	 * values. Getters load a lazy object before any value is read.
	 */
	@Override
	public Object[] ormGetValores(){
	    final Object[] ret = new Object[ormGetPropriedades().length];

	    ret[0] = this.getAa45id();
	    ret[1] = this.getAa45versao();
	    ret[2] = this.getAa45codigo();
	    ret[3] = this.getAa45descr();
	    ret[4] = this.getAa45caged();
	    ret[5] = this.getAa45esocial();
	    // Turned into java.sql.Date with the same time value to match Types.DATE; a null date
	    // stays null.
	    ret[6] = this.getAa45di() == null ? null : new java.sql.Date(this.getAa45di().getTime()) ;
	    ret[7] = this.getAa45du();
	    ret[8] = this.getAa45nv();
	    final PropriedadeCustom[] customFields = super.getCustomFields(getClass());
	    if (customFields != null)
	        for (int i = 0; i < customFields.length; i++)
	          ret[9 + i] = getCustomFieldValue(customFields[i].getNome());
	    return ret;
	}

	@Override
	public String getCampoId(){
		return "aa45id";
	}

	@Override
	public Long getValorId(){
		return this.aa45id;
	}

	@Override
	public void ormSetValorId(Long id){
		this.aa45id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "aa45versao";
	}

	/**
	 * Uses the setter so a new version is reported as change 2 and loads a lazy object first.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		setAa45versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		return this.aa45versao;
	}

	/**
	 * Returns the base array when the class has no custom fields, and otherwise the array
	 * criaPropriedadesAgrupadas builds from it.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		if (super.getCustomFields(getClass()) != null)
	      	return criaPropriedadesAgrupadas(propriedades);
	    	return propriedades;
	}

	@Override
	public String ormGetSequenceName(){
		// return Nome da sequence da Entidade
		return "aa_sequence";
	}

	@Override
	public int ormGetIndexId(int i) {
		int inicio = 0;
	    return inicio + i;
	}

	private java.util.List<Relacionamento> criaRelacionamentos() {
	    java.util.List<Relacionamento> lista = new ArrayList<>(0);
	    try{
	      return Collections.unmodifiableList(lista);
	    }catch(Exception ex){
	      throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
	    }
	}

	@Override
	public java.util.List<Relacionamento> ormGetAllRelacionamentos(){
		if(this.joins == null)
	        this.joins = this.criaRelacionamentos();

	    return this.joins;
	}

	@Override
	public java.util.List<Collection> ormGetRegistrosCascade(){
		java.util.List<Collection> relations = null;


		return relations;
	}

	/**
	 * Case-insensitive name match, or null when nothing matches. With the empty list built here,
	 * that is every name.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		if(this.joins == null)
			this.joins = this.criaRelacionamentos();

		for(Relacionamento r : this.joins){
			if(r.getJoinName().equalsIgnoreCase(nome))
				return r;
		}

		return null;
	}

	/**
	 * Each call returns a fresh list of the cascade joins, separate from the cached list.
	 */
	@Override
	public java.util.List<Relacionamento> ormGetRelacionamentosCascade(){
		if(this.joins == null)
	        this.joins = this.criaRelacionamentos();

	    java.util.List<Relacionamento> cascades = new ArrayList();

	    for(Relacionamento r : this.joins){
	      if(r.isCascadeJoin())
	        cascades.add(r);
	    }

	    return cascades;
	}

	/**
	 * Equal means the same runtime class and equal aa45codigo, where two nulls match; the id is
	 * not compared. The other object's getter loads it if it is lazy.
	 */
	@Override
	public boolean equals(Object other) {
		if (this.isLazy())
	        this.loadLazy();

	    if (this == other)
	        return true;

	    if (null == other)
	        return false;

	    if (this.getClass() != other.getClass())
	        return false;

	    final Aa45 that = (Aa45) other;

	    if (this.aa45codigo == null) {
	        if (that.getAa45codigo() != null)
	            return false;
	    } else if (!this.aa45codigo .equals(that.getAa45codigo()))
	        return false;

	    	return true;
	}

	/**
	 * Hashes only aa45codigo, with null mapped to the empty string, which keeps it consistent with
	 * equals.
	 */
	@Override
	public int hashCode() {
		if (isLazy())
		      loadLazy();

		    StringBuffer sb = new StringBuffer("");
		    sb.append((aa45codigo == null) ? "" : aa45codigo);
		    return sb.toString().hashCode();
	}

	/**
	 * Output looks like aa45id=4;aa45versao=1;... with ";" between pairs. Only the nine base
	 * properties are printed, even when custom values exist.
	 */
	@Override
	public String toString() {
		if (this.isLazy())
		      this.loadLazy();

		    int i = 0;
		    final StringBuilder str = new StringBuilder();
		    final Object[] values = ormGetValores();
		    for (final PropriedadeVO p : propriedades) {
		      if (i != 0)
		        str.append(";");
		      str.append(p.getNome()).append("=").append(values[i]);
		      i++;
		    }
		    return str.toString();
	}

	/**
	 * No checks at this level; nothing is thrown.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
