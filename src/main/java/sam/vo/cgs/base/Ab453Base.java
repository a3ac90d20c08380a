/*
 * Maps one record with an id, a version, a reference to an Ab45 stored in column ab453banco, a
 * code, a description and a set of Ab4531 children to and from database rows. ormQueryCreate reads
 * the columns in the order of propriedades, starting at an offset the caller gives, and
 * ormGetValores emits values in that same order with custom fields appended after the fixed five.
 * An instance created lazy holds only its id until an accessor calls loadLazy, which fetches a
 * full copy through EntidadeMultitecDAO and takes over its state with ormDuplicarLazy.
 * Relationships are built once and cached in joins, and the child set is the only one marked
 * cascade.
 */
package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import cadastro.Ab45;
import cadastro.Ab453;
import cadastro.Ab4531;

@SuppressWarnings("serial")
public abstract class Ab453Base extends EntidadeMultitec {

	/**
	 * Column order here is shared by ormQueryCreate, ormGetValores and toString; position 2,
	 * ab453banco, carries the Ab45 id rather than a value of this class.
	 */
	PropriedadeVO propriedades[] = {new PropriedadeVO("ab453id", java.sql.Types.BIGINT),new PropriedadeVO("ab453versao", java.sql.Types.INTEGER),new PropriedadeVO("ab453banco", java.sql.Types.BIGINT),new PropriedadeVO("ab453codigo", java.sql.Types.VARCHAR),new PropriedadeVO("ab453descr", java.sql.Types.VARCHAR)};

  /**
   * Filled on first use by any of the three relationship lookups and reused afterwards.
   */
  private List<Relacionamento> joins;

  protected Long ab453id;
  protected Integer ab453versao;
  protected Ab45 ab45;
  protected String ab453codigo;
  protected String ab453descr;
  protected Set<Ab4531> ab4531s;

  public Ab453Base(Long id, boolean lazy) {
    super(lazy);
    this.ab453id = id;
    this.ab453versao = 1;
	// EmptySet marks the children as not yet fetched; getAb4531s and addToAb4531s replace it on
	// first use, and ormGetRegistrosCascade skips it.
	ab4531s = new EmptySet<Ab4531>();

  }
  // ---------------------------------------------------------------METODOS GET E
  // SET

  public Long getAb453id() {
    return ab453id;
  }


  /**
   * Unlike the other setters, this one neither loads a lazy instance nor reports a change.
   */
  public void setAb453id(Long ab453id) {
    this.ab453id = ab453id;
  }

  public Integer getAb453versao() {
    if (isLazy()) {
      loadLazy();
    }
    return ab453versao;
  }
 
  public void setAb453versao(Integer ab453versao) {
    if (isLazy()) {
      loadLazy();
    }
    // A change is reported only when the object already has an id and the new value differs, so
    // filling a new object records nothing; each setter passes its own fixed number to
    // informeAlteracao.
    if (getValorId() != null && !isEquals(this.ab453versao, ab453versao)) {
      informeAlteracao(2);
    }
    this.ab453versao = ab453versao;
  }

  public Ab45 getAb45() {
    if (isLazy()) {
      loadLazy();
    }
    return ab45;
  }
 
  public void setAb45(Ab45Base ab45) {
    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.ab45, ab45)) {
      informeAlteracao(3);
    }
    // The parameter is typed Ab45Base because criaRelacionamentos finds this method reflectively
    // with that type; an argument that is not an Ab45 fails this cast.
    this.ab45 = (Ab45) ab45;
  }

  public String getAb453codigo() {
    if (isLazy()) {
      loadLazy();
    }
    return ab453codigo;
  }
 
  public void setAb453codigo(String ab453codigo) {
    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.ab453codigo, ab453codigo)) {
      informeAlteracao(4);
    }
    this.ab453codigo = ab453codigo;
  }

  public String getAb453descr() {
    if (isLazy()) {
      loadLazy();
    }
    return ab453descr;
  }
 
  public void setAb453descr(String ab453descr) {
    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.ab453descr, ab453descr)) {
      informeAlteracao(5);
    }
    this.ab453descr = ab453descr;
  }

  public Set<Ab4531> getAb4531s() {
    if (isLazy()) {
      loadLazy();
    }
    if(ab4531s instanceof EmptySet){
    	// First access queries the Ab4531 rows whose ab4531oco column points at this record and
    	// keeps the result, so later calls return the same set.
    	ab4531s = (Set<Ab4531>) new EntidadeMultitecDAO().getSetLazy(this, "ab4531oco", Ab4531.class);
    }
    return ab4531s;
  }

  public void setAb4531s(Set<Ab4531> ab4531s) {
    this.ab4531s = ab4531s;
  }
  
  /**
   * Null arguments are ignored; otherwise a real set is ensured, the child is linked back to this
   * parent and then added.
   */
  public void addToAb4531s(Ab4531 ab4531s) {
	    if(ab4531s==null){
	    	return;
	    }
	    if (isLazy()) loadLazy();
	    if(this.ab4531s==null){
	    	this.ab4531s = new PersistSet<Ab4531>(Ab4531.class);
	    }
	    if(this.ab4531s instanceof EmptySet){
	    	// While inLoadLazy is set an empty PersistSet is started without querying; otherwise
	    	// the stored children are fetched first so the new child joins them instead of
	    	// replacing them.
	    	if(inLoadLazy){
	    		this.ab4531s = new PersistSet<Ab4531>(Ab4531.class);
	    	}else{
	    		this.ab4531s = (Set<Ab4531>) new EntidadeMultitecDAO().getSetLazy(this, "ab4531oco", Ab4531.class);
	    	}
	    }
	    ab4531s.setAb453(this);
	    this.ab4531s.add(ab4531s);
	  }

  // ---------------------------------------------------------------METODOS
  // AUXILIARES
  @Override
  public void validar() throws ValidacaoCadastroException {


  }

  /**
   * tamanhoRes is this entity's first column in the row; with tamanhoRes 10 the id is read from
   * 10, version 11, Ab45 id 12, code 13, description 14, and custom fields from 15 on.
   */
  public void ormQueryCreate(IResultSetControl res, int tamanhoRes)
      throws Exception {
    ab453id = res.getLong(tamanhoRes + 0);
    ab453versao = res.getInteger(tamanhoRes + 1);
    // Only the Ab45 id is read here, so the reference starts as a lazy Ab45 that loads itself when
    // used.
    ab45 = new Ab45(res.getLong(tamanhoRes + 2), true);
    ab453codigo = res.getString(tamanhoRes + 3);
    ab453descr = res.getString(tamanhoRes + 4);
    PropriedadeCustom[] props = getCustomFields(getClass());
    if (props != null) {
      int resIndice = 0;
      for (int i = 0; i < props.length; i++) {
        resIndice = tamanhoRes + 5 + i;
        Object valor = res.getObject(resIndice, MultiSQLType.NO_TYPED);
        setCustomFieldValue(props[i].getNome(), valor, false);
      }
    }
  }

  /**
   * Any failure, including a missing row, surfaces as a MultitecRuntimeException; isLazy is
   * cleared only after the copy succeeds, so a failed load is tried again on the next access.
   */
  private void loadLazy() {
    try {
      EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
      EntidadeMultitec ent = dao.getInstancia(getClass(), getValorId());
      if (ent == null) {
        throw new MultitecRuntimeException(
            "Registro Lazy não localizado no Banco de Dados. " + "Classe "
                + getClass().getSimpleName() + " Id: " + getValorId() + "");
      }
      ormDuplicarLazy(ent);
      isLazy = false;
    } catch (Exception e) {
      throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
    }
  }

  public void ormDuplicarLazy(EntidadeMultitec entidade) {
    Ab453 _this = (Ab453) entidade;
          ab453id = _this.ab453id;
      ab453versao = _this.ab453versao;
      ab45 = _this.ab45;
      ab453codigo = _this.ab453codigo;
      ab453descr = _this.ab453descr;
      // The child set is shared by reference with the loaded instance, not copied.
      ab4531s = _this.ab4531s;


    /** Customs */
    PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
    // Each custom value is copied from the loaded entity into this object.
    if (customs != null) {
      for (int i = 0; i < customs.length; i++) {
        this.setCustomFieldValue(customs[i].getNome(), _this
            .getCustomFieldValue(customs[i].getNome()), false);
      }
    }
  }

  /**
   * Sizing from ormGetPropriedades leaves room for custom fields; the getters trigger a lazy load,
   * and Ab45 is written as its id, or null when absent.
   */
  public Object[] ormGetValores() {
    Object[] valores = new Object[ormGetPropriedades().length];
    valores[0] = getAb453id();
    valores[1] = getAb453versao();
    valores[2] = getAb45()==null? null:getAb45().getValorId();
    valores[3] = getAb453codigo();
    valores[4] = getAb453descr();

    /** Customs */
    PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
    if (customs != null) {
      for (int i = 0; i < customs.length; i++) {
        valores[5 + i] = this.getCustomFieldValue(customs[i].getNome());
      }
    }
    return valores;
  }

  public String getCampoId() {
    return "ab453id";
  }

  public Long getValorId() {
    return ab453id;
  }

  public void ormSetValorId(Long valor) {
    ab453id = valor;
  }

  public String ormGetCampoVersao() {
    return "ab453versao";
  }

  /**
   * Going through the setter makes a version change reported like any other edit.
   */
  public void ormSetValorVersao(int valor) {
	  setAb453versao(valor);
  }

  public int ormGetValorVersao() {
    return this.ab453versao;
  }

  public PropriedadeVO[] ormGetPropriedades() {
    if (super.getCustomFields(this.getClass()) != null) {
      // With custom fields the fixed properties are combined with them by
      // criaPropriedadesAgrupadas; otherwise the fixed array is returned.
      return criaPropriedadesAgrupadas(propriedades);
    }
    return propriedades;
  }

  public String ormGetSequenceName() {
    return "ab_sequence";
  }

  public int ormGetIndexId(int propIndice) {
    // Property positions map one to one onto id indexes, with no offset.
    return 0 + propIndice;
  }

	/**
	 * Builds the Ab45 join, ab453banco to ab45id applied through setAb45, and the cascading Ab4531
	 * join, ab453id to ab4531oco applied through addToAb4531s. The methods are looked up on the
	 * runtime class, so subclasses must keep these public signatures or a RuntimeException is
	 * thrown.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		try {
			List<Relacionamento> rels = new ArrayList<Relacionamento>(2);
			@SuppressWarnings("unused")
			Relacionamento rel;
			rel = new Relacionamento();
			
			rel = new Relacionamento();
			rel.setJoinName("ab45");
			rel.setEntidadeDoParametro(new Ab45());
			rel.setColunaObjeto("ab453banco");
			rel.setColunaParametro("ab45id");
			rel.setMetodo(this.getClass().getMethod("setAb45",Ab45Base.class));
			rels.add(rel);
			
			rel = new Relacionamento();
			rel.setJoinName("ab4531s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Ab4531());
			rel.setColunaObjeto("ab453id");
			rel.setColunaParametro("ab4531oco");
			rel.setMetodo(this.getClass().getMethod("addToAb4531s",rel.getEntidadeDoParametro().getClass()));
			rels.add(rel);
			
	   		// Returned unmodifiable because the same list is cached in joins and handed to every
	   		// caller.
	   		return Collections.unmodifiableList(rels);
	   	} catch (Exception e) {
	   		throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}


	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {

		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> set = new ArrayList<Collection>();

			 // Children still held as the EmptySet placeholder were never loaded or touched, so
			 // there is nothing to cascade and the list stays empty.
			 if(!(ab4531s instanceof EmptySet)){ 
				 set.add(ab4531s);
			 }


		return set;
	}

	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento rel : joins) {
			// Names match ignoring case; an unknown name gives null.
			if (rel.getJoinName().equalsIgnoreCase(name)) {
				return rel;
			}
		}
		return null;
	}

	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		List<Relacionamento> rels = new ArrayList<Relacionamento>();
		for (Relacionamento rel : joins) {
			if(rel.isCascadeJoin()){
				rels.add(rel);
			}
		}
		return rels;
	}
	
  /**
   * Two records are equal when they have the same class, the same Ab45 id and the same code; id,
   * version and description are ignored. This instance is loaded first, and the other loads
   * through its getters.
   */
  @Override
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
    final Ab453 other = (Ab453) obj;
    if(ab45==null){
      if(other.getAb45()!=null){
        return false;
      }
    }else{
	    if(other.getAb45()==null){
	      return false;
	    }
	    if(this.ab45.getValorId()==null){
	    	if(other.getAb45().getValorId()!=null){
	    		return false;
	    	}
	    } else if(!this.ab45.getValorId().equals(other.getAb45().getValorId())){
		        return false;
		    }
    }
    if(ab453codigo==null){
      if(other.getAb453codigo()!=null){
        return false;
      }
    } else if(!this.ab453codigo.equals(other.getAb453codigo())){
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    if (isLazy()) {
      loadLazy();
    }
    final StringBuffer buff = new StringBuffer("");
    // Hashes the concatenated Ab45 id and code, the same fields equals compares; for Ab45 id 7 and
    // code A1 the hashed text is 7A1.
    buff.append((ab45==null || ab45.getValorId()==null)? "" : ab45.getValorId());
    buff.append((ab453codigo==null)? "" : ab453codigo);
    return buff.toString().hashCode();
  }

  @Override
  public String toString() {
    if (isLazy()) {
      loadLazy();
    }
    int i=0;
    StringBuilder strb = new StringBuilder();
    Object[] programacionProps = ormGetValores();
    // Only the fixed properties are printed, paired with values by position, so custom fields
    // never appear, e.g. ab453id=1;ab453versao=1;ab453banco=7;ab453codigo=A1;ab453descr=null.
    for (PropriedadeVO prop : propriedades) {
      if(i!=0){
        strb.append(";");
      }
      strb.append(prop.getNome()).append("=").append(programacionProps[i]);
      i++;
    }
    return strb.toString();
  }

}
