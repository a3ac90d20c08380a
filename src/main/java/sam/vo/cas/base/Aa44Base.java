/*
 * Maps one database record of eleven columns onto fields that the persistence layer inherited from
 * EntidadeMultitec fills, reads back and writes. Rows arrive through ormQueryCreate in the column
 * order of propriedades, and ormGetValores returns values in that same order, followed by any
 * custom fields the superclass reports for the class. An instance built as lazy holds only its id.
 * Every getter and setter except those of aa44id, and equals, hashCode and toString, first fetch
 * the full record through a DAO and copy it in with ormDuplicarLazy. Once an id exists, setters
 * report changed values by position, and equality and hashing rest on aa44codigo alone.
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
import sam.vo.cadastro.Aa44;

public abstract class Aa44Base extends EntidadeMultitec {

		
	/**
	 * Column order here is the contract shared by ormQueryCreate, ormGetValores, toString and the
	 * numbers passed to informeAlteracao, so adding or moving an entry means updating all of them.
	 * Positions 0 to 10 are fixed, and custom fields follow from position 11.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("aa44id", Types.BIGINT),
		new PropriedadeVO("aa44versao", Types.INTEGER),
		new PropriedadeVO("aa44codigo", Types.VARCHAR),
		new PropriedadeVO("aa44descr", Types.VARCHAR),
		new PropriedadeVO("aa44sefip", Types.VARCHAR),
		new PropriedadeVO("aa44manad", Types.VARCHAR),
		new PropriedadeVO("aa44grrf", Types.VARCHAR),
		new PropriedadeVO("aa44esocial", Types.VARCHAR),
		new PropriedadeVO("aa44di", Types.DATE),
		new PropriedadeVO("aa44du", Types.VARCHAR),
		new PropriedadeVO("aa44nv", Types.INTEGER)	};	
	/**
	 * Relationship list cached on first use by any of the three relationship methods.
	 * criaRelacionamentos builds it as an empty, unmodifiable list.
	 */
	private java.util.List<Relacionamento> joins;
/*Campos*/
	protected Long aa44id;
	protected Integer aa44versao;
	protected String aa44codigo;
	protected String aa44descr;
	protected String aa44sefip;
	protected String aa44manad;
	protected String aa44grrf;
	protected String aa44esocial;
	protected Date aa44di;
	protected String aa44du;
	protected Integer aa44nv;

	/**
	 * Stores only the id and starts aa44versao at 1, so a lazy instance can be created from an id
	 * without touching the database.
	 */
	public Aa44Base(Long id, boolean lazy){
	    super(lazy);
	    this.aa44id = id;

	    this.aa44versao = 1;
	}

/*get aa44id*/
	public Long getAa44id() {
		return this.aa44id;
	}

/*set aa44id*/
	public void setAa44id(Long aa44id) {
	    this.aa44id = aa44id;
	}

/*get aa44versao*/
	public Integer getAa44versao() {
	    if (this.isLazy())
	       this.loadLazy();

	    return this.aa44versao;
	}

/*set aa44versao*/
	public void setAa44versao(Integer aa44versao) {
	   // Loads before comparing, so the check below runs against the stored value rather than an
	   // unloaded null.
	   if (this.isLazy())
	      this.loadLazy();

	   // With no id yet, as for a record not yet saved, no change is reported. The number passed
	   // is the field's position in propriedades plus one: aa44versao sits at position 1, so it
	   // reports 2.
	   if (this.getValorId() != null && !isEquals(this.aa44versao, aa44versao)) {
	      this.informeAlteracao(2);
	   }
	   this.aa44versao = aa44versao;
	}

/*get aa44codigo*/
	public String getAa44codigo() {
	    if (this.isLazy())
	       this.loadLazy();

	    return this.aa44codigo;
	}

/*set aa44codigo*/
	public void setAa44codigo(String aa44codigo) {
	   if (this.isLazy())
	      this.loadLazy();

	   // Same numbering as every other setter: aa44codigo is at position 2, so it reports 3.
	   if (this.getValorId() != null && !isEquals(this.aa44codigo, aa44codigo)) {
	      this.informeAlteracao(3);
	   }
	   this.aa44codigo = aa44codigo;
	}

/*get aa44descr*/
	public String getAa44descr() {
	    if (this.isLazy())
	       this.loadLazy();

	    return this.aa44descr;
	}

/*set aa44descr*/
	public void setAa44descr(String aa44descr) {
	   if (this.isLazy())
	      this.loadLazy();

	   if (this.getValorId() != null && !isEquals(this.aa44descr, aa44descr)) {
	      this.informeAlteracao(4);
	   }
	   this.aa44descr = aa44descr;
	}

/*get aa44sefip*/
	public String getAa44sefip() {
	    if (this.isLazy())
	       this.loadLazy();

	    return this.aa44sefip;
	}

/*set aa44sefip*/
	public void setAa44sefip(String aa44sefip) {
	   if (this.isLazy())
	      this.loadLazy();

	   if (this.getValorId() != null && !isEquals(this.aa44sefip, aa44sefip)) {
	      this.informeAlteracao(5);
	   }
	   this.aa44sefip = aa44sefip;
	}

/*get aa44manad*/
	public String getAa44manad() {
	    if (this.isLazy())
	       this.loadLazy();

	    return this.aa44manad;
	}

/*set aa44manad*/
	public void setAa44manad(String aa44manad) {
	   if (this.isLazy())
	      this.loadLazy();

	   if (this.getValorId() != null && !isEquals(this.aa44manad, aa44manad)) {
	      this.informeAlteracao(6);
	   }
	   this.aa44manad = aa44manad;
	}

/*get aa44grrf*/
	public String getAa44grrf() {
	    if (this.isLazy())
	       this.loadLazy();

	    return this.aa44grrf;
	}

/*set aa44grrf*/
	public void setAa44grrf(String aa44grrf) {
	   if (this.isLazy())
	      this.loadLazy();

	   if (this.getValorId() != null && !isEquals(this.aa44grrf, aa44grrf)) {
	      this.informeAlteracao(7);
	   }
	   this.aa44grrf = aa44grrf;
	}

/*get aa44esocial*/
	public String getAa44esocial() {
	    if (this.isLazy())
	       this.loadLazy();

	    return this.aa44esocial;
	}

/*set aa44esocial*/
	public void setAa44esocial(String aa44esocial) {
	   if (this.isLazy())
	      this.loadLazy();

	   if (this.getValorId() != null && !isEquals(this.aa44esocial, aa44esocial)) {
	      this.informeAlteracao(8);
	   }
	   this.aa44esocial = aa44esocial;
	}

/*get aa44di*/
	public Date getAa44di() {
	    if (this.isLazy())
	       this.loadLazy();

	    return this.aa44di;
	}

/*set aa44di*/
	public void setAa44di(Date aa44di) {
	   if (this.isLazy())
	      this.loadLazy();

	   // A Date change is reported as 9 because aa44di is at position 8 in propriedades.
	   if (this.getValorId() != null && !isEquals(this.aa44di, aa44di)) {
	      this.informeAlteracao(9);
	   }
	   this.aa44di = aa44di;
	}

/*get aa44du*/
	public String getAa44du() {
	    if (this.isLazy())
	       this.loadLazy();

	    return this.aa44du;
	}

/*set aa44du*/
	public void setAa44du(String aa44du) {
	   if (this.isLazy())
	      this.loadLazy();

	   if (this.getValorId() != null && !isEquals(this.aa44du, aa44du)) {
	      this.informeAlteracao(10);
	   }
	   this.aa44du = aa44du;
	}

/*get aa44nv*/
	public Integer getAa44nv() {
	    if (this.isLazy())
	       this.loadLazy();

	    return this.aa44nv;
	}

/*set aa44nv*/
	public void setAa44nv(Integer aa44nv) {
	   if (this.isLazy())
	      this.loadLazy();

	   if (this.getValorId() != null && !isEquals(this.aa44nv, aa44nv)) {
	      this.informeAlteracao(11);
	   }
	   this.aa44nv = aa44nv;
	}

	  /**
	   * Reads columns relative to indexStart, so the record can be read from a result set where
	   * its columns start later. For example, with indexStart 5, aa44id comes from column 5 and
	   * aa44nv from column 15. Custom fields, if any, are read from column 11 plus indexStart plus
	   * i, in the order getCustomFields returns them.
	   */
	  @Override
	  public void ormQueryCreate(IResultSetControl rs, int indexStart) throws Exception {
	      this.aa44id = rs.getLong(0+indexStart);
	      this.aa44versao = rs.getInteger(1+indexStart);
	      this.aa44codigo = rs.getString(2+indexStart);
	      this.aa44descr = rs.getString(3+indexStart);
	      this.aa44sefip = rs.getString(4+indexStart);
	      this.aa44manad = rs.getString(5+indexStart);
	      this.aa44grrf = rs.getString(6+indexStart);
	      this.aa44esocial = rs.getString(7+indexStart);
	      this.aa44di = rs.getDate(8+indexStart);
	      this.aa44du = rs.getString(9+indexStart);
	      this.aa44nv = rs.getInteger(10+indexStart);
	    PropriedadeCustom[] customFields = super.getCustomFields(getClass());
	    if (customFields != null)
	      for (int i = 0; i < customFields.length; i++)
	        setCustomFieldValue(customFields[i].getNome(), rs.getObject(11 + indexStart + i, MultiSQLType.NO_TYPED), false);
	  }

	/**
	 * Fetches the record by id through EntidadeMultitecDAO and copies it into this object. The
	 * not-found exception thrown inside the try is also caught below, so both a missing record and
	 * any other failure reach the caller wrapped in the "Erro ao carregar registro Lazy."
	 * MultitecRuntimeException.
	 */
	private void loadLazy() {
		try{
		    final EntidadeMultitec instancia = new sam.dao.kernel.EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
		    if (instancia == null)
		      throw new sam.kernel.exceptions.MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
	
	        this.ormDuplicarLazy(instancia);
	        // Cleared only after the copy succeeds, so a failed load leaves the object lazy and
	        // the next access tries again.
	        this.isLazy = false;
		}catch(Exception ex){
			throw new sam.kernel.exceptions.MultitecRuntimeException("Erro ao carregar registro Lazy.",ex);
		}
	}

	/**
	 * The argument must be an Aa44, or the cast throws ClassCastException. Fields are read
	 * directly rather than through getters, so a lazy source is not loaded by this call.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec instancia){  

		final Aa44 multitec = (Aa44) instancia;
		this.aa44id = multitec.aa44id;
		this.aa44versao = multitec.aa44versao;
		this.aa44codigo = multitec.aa44codigo;
		this.aa44descr = multitec.aa44descr;
		this.aa44sefip = multitec.aa44sefip;
		this.aa44manad = multitec.aa44manad;
		this.aa44grrf = multitec.aa44grrf;
		this.aa44esocial = multitec.aa44esocial;
		this.aa44di = multitec.aa44di;
		this.aa44du = multitec.aa44du;
		this.aa44nv = multitec.aa44nv;
	    PropriedadeCustom[] customFields = super.getCustomFields(getClass());
	    if (customFields != null)
	      for (int i = 0; i < customFields.length; i++)
	        setCustomFieldValue(customFields[i].getNome(), multitec.getCustomFieldValue(customFields[i].getNome()), false);
	}

	/**
	 * Sizes the array from ormGetPropriedades so there is room for custom fields after the eleven
	 * base values. Values come through getters, so a lazy object is loaded first.
	 */
	@Override
	public Object[] ormGetValores(){
	    final Object[] ret = new Object[ormGetPropriedades().length];

	    ret[0] = this.getAa44id();
	    ret[1] = this.getAa44versao();
	    ret[2] = this.getAa44codigo();
	    ret[3] = this.getAa44descr();
	    ret[4] = this.getAa44sefip();
	    ret[5] = this.getAa44manad();
	    ret[6] = this.getAa44grrf();
	    ret[7] = this.getAa44esocial();
	    // Converts to java.sql.Date with the same millisecond value because the column is declared
	    // Types.DATE; null stays null.
	    ret[8] = this.getAa44di() == null ? null : new java.sql.Date(this.getAa44di().getTime()) ;
	    ret[9] = this.getAa44du();
	    ret[10] = this.getAa44nv();
	    final PropriedadeCustom[] customFields = super.getCustomFields(getClass());
	    if (customFields != null)
	        for (int i = 0; i < customFields.length; i++)
	          ret[11 + i] = getCustomFieldValue(customFields[i].getNome());
	    return ret;
	}

	@Override
	public String getCampoId(){
		return "aa44id";
	}

	@Override
	public Long getValorId(){
		return this.aa44id;
	}

	@Override
	public void ormSetValorId(Long id){
		this.aa44id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "aa44versao";
	}

	/**
	 * Goes through the setter, so a version change is reported with number 2 like any other edit.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		setAa44versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		return this.aa44versao;
	}

	/**
	 * With no custom fields for this class, the base array itself is returned; otherwise the
	 * result is whatever criaPropriedadesAgrupadas builds from it.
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
	 * Compares join names ignoring case and returns null when none match. Since the list built
	 * here is empty, this returns null for every name.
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
	 * Builds a new list on every call holding only joins flagged as cascade, so callers can change
	 * it without touching the cached joins.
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
	 * Two objects are equal when they have the same runtime class and equal aa44codigo, with two
	 * nulls counting as equal; the id and every other field are ignored. The other object's code
	 * is read through its getter, which loads it if it is lazy.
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

	    final Aa44 that = (Aa44) other;

	    if (this.aa44codigo == null) {
	        if (that.getAa44codigo() != null)
	            return false;
	    } else if (!this.aa44codigo .equals(that.getAa44codigo()))
	        return false;

	    	return true;
	}

	/**
	 * Hashes aa44codigo with null treated as the empty string, so objects that equals accepts
	 * always get the same hash.
	 */
	@Override
	public int hashCode() {
		if (isLazy())
		      loadLazy();

		    StringBuffer sb = new StringBuffer("");
		    sb.append((aa44codigo == null) ? "" : aa44codigo);
		    return sb.toString().hashCode();
	}

	/**
	 * Produces pairs such as aa44id=7;aa44versao=1;aa44codigo=... joined by ";". It walks only the
	 * base propriedades, so custom values at the end of ormGetValores are not printed.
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
	 * Performs no checks and throws nothing.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
