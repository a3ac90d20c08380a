/*
 * Holds one record's columns in fields. It fills them from a result-set row, writes them out as an
 * ordered value array, and copies them from a fully loaded instance. When an instance is lazy, the
 * accessors (except the id ones), equals, hashCode and toString first call loadLazy. loadLazy
 * fetches the record through the DAO and copies it over. Setters report a change to the base class
 * only when the record already has an id and the value differs. Column order is shared by
 * ormQueryCreate, ormGetValores and propriedades, and custom fields follow the nine fixed columns
 * in each of them.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab54;

public abstract class Ab54Base extends EntidadeMultitec{

  
  protected Long ab54id;
  
  
  protected Integer ab54versao;
  
  protected Aa65 aa65;
  
  protected String ab54codigo;
  
  protected Integer ab54disp;
  
  protected Integer ab54posse;
  
  protected Date ab54di;
  
  protected String ab54du;
  
  protected Integer ab54nv;
  
  
  /**
   * The boolean goes to the superclass; ormQueryCreate passes true when it builds the Aa65
   * reference from an id alone. The version starts at 1 until a query or lazy load overwrites it.
   */
  public Ab54Base(Long ab54id, boolean b) {
      super(b);
      this.ab54id = ab54id;
      this.ab54versao = 1;
  }


  
  
  public Long getAb54id() {
    return this.ab54id;
  }

  
  /**
   * Unlike the other setters, this writes directly, with no lazy load and no change report.
   */
  public void setAb54id(Long ab54id) {
    this.ab54id = ab54id;
  }
  
  
  public Integer getAb54versao() {
    if (isLazy()) {
      loadLazy();
    }
    return this.ab54versao;
  }

  public void setAb54versao(Integer ab54versao) {
    if (isLazy()) {
      loadLazy();
    }
    // New records (null id) and assignments of an equal value report nothing. The number passed is
    // the column's position in propriedades counting from 1, so ab54versao at index 1 reports 2
    // and ab54codigo at index 3 reports 4.
    if (getValorId() != null && !isEquals(this.ab54versao, ab54versao)) {
      informeAlteracao(2);
    }
    this.ab54versao = ab54versao;
  }
  
  public Aa65 getAa65() {
    if (isLazy()) {
      loadLazy();
    }
    return this.aa65;
  }

  public void setAa65(Aa65Base aa65) {
    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.aa65, aa65)) {
      informeAlteracao(3);
    }
    // The parameter type Aa65Base must match the reflective lookup in criaRelacionamentos. The
    // cast means any argument that is not an Aa65 throws ClassCastException.
    this.aa65 = (Aa65) aa65;
  }
  
  public String getAb54codigo() {
    if (isLazy()) {
      loadLazy();
    }
    return this.ab54codigo;
  }

  public void setAb54codigo(String ab54codigo) {
    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.ab54codigo, ab54codigo)) {
      informeAlteracao(4);
    }
    this.ab54codigo = ab54codigo;
  }
  
  public Integer getAb54disp() {
    if (isLazy()) {
      loadLazy();
    }
    return this.ab54disp;
  }

  public void setAb54disp(Integer ab54disp) {
    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.ab54disp, ab54disp)) {
      informeAlteracao(5);
    }
    this.ab54disp = ab54disp;
  }
  
  public Integer getAb54posse() {
    if (isLazy()) {
      loadLazy();
    }
    return this.ab54posse;
  }

  public void setAb54posse(Integer ab54posse) {
    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.ab54posse, ab54posse)) {
      informeAlteracao(6);
    }
    this.ab54posse = ab54posse;
  }
  
  public Date getAb54di() {
    if (isLazy()) {
      loadLazy();
    }
    return this.ab54di;
  }

  public void setAb54di(Date ab54di) {
    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.ab54di, ab54di)) {
      informeAlteracao(7);
    }
    this.ab54di = ab54di;
  }
  
  public String getAb54du() {
    if (isLazy()) {
      loadLazy();
    }
    return this.ab54du;
  }

  public void setAb54du(String ab54du) {
    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.ab54du, ab54du)) {
      informeAlteracao(8);
    }
    this.ab54du = ab54du;
  }
  
  public Integer getAb54nv() {
    if (isLazy()) {
      loadLazy();
    }
    return this.ab54nv;
  }

  public void setAb54nv(Integer ab54nv) {
    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.ab54nv, ab54nv)) {
      informeAlteracao(9);
    }
    this.ab54nv = ab54nv;
  }

  
  
  @Override
  public void ormQueryCreate(IResultSetControl rs, int indice) throws Exception {
    // Reads nine consecutive columns starting at indice, in propriedades order. For example, with
    // indice 1 the id is column 1, ab54nv is column 9 and custom fields begin at 10.
    int i = indice;
         ab54id = rs.getLong(i + 0);
    
    ab54versao = rs.getInteger(i + 1);
    
    // The row carries only the related record's key, so the Aa65 is built from that id with the
    // flag set to true.
    aa65 = new Aa65(rs.getLong(i + 2), true);
    
    ab54codigo = rs.getString(i + 3);
    
    ab54disp = rs.getInteger(i + 4);
    
    ab54posse = rs.getInteger(i + 5);
    
    ab54di = rs.getDate(i + 6);
    
    ab54du = rs.getString(i + 7);
    
    ab54nv = rs.getInteger(i + 8);
    

    // Custom values are read right after the fixed columns, in the order getCustomFields returns
    // them.
    i += 9;
    PropriedadeCustom[] custom = super.getCustomFields(getClass());
    if (custom != null) {
      for (int j=0; j < custom.length; j++) {
	setCustomFieldValue(custom[j].getNome(), rs.getObject(i + j,
			      MultiSQLType.NO_TYPED), false);
      }
    }
  }
  
  
  // Loads the full record from the database and copies it into this lazy instance
  private void loadLazy() {
    // A missing record throws inside the try, so it reaches the caller wrapped in the generic load
    // error, with the first exception as its cause.
    try {
      EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
      EntidadeMultitec obj = dao.getInstancia(getClass(), getValorId());
      if (obj == null) {
	  throw new MultitecRuntimeException(
	    "Registro Lazy não localizado no Banco de Dados. Classe " 
	    + getClass().getSimpleName() + " Id: " + getValorId() + "");
      }
      ormDuplicarLazy(obj); 
      // The flag is cleared only after the copy succeeds, so a failed load leaves the instance
      // lazy and the next access tries again.
      isLazy = false; 
      
    } catch (Exception e) {
      throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
    }
  }
  
  
  @Override
  public void ormDuplicarLazy(EntidadeMultitec obj) {
    // The DAO is asked for getClass(), so obj is expected to be an Ab54. The aa65 reference below
    // is shared with obj, not rebuilt.
    Ab54 op = (Ab54) obj;
    
    ab54id = op.ab54id;
  
    ab54versao = op.ab54versao;
  
    aa65 = op.aa65;
  
    ab54codigo = op.ab54codigo;
  
    ab54disp = op.ab54disp;
  
    ab54posse = op.ab54posse;
  
    ab54di = op.ab54di;
  
    ab54du = op.ab54du;
  
    ab54nv = op.ab54nv;
    
    
    PropriedadeCustom[] custom = super.getCustomFields(getClass());
    if (custom != null) {
      for (int j=0; j < custom.length; j++) {
	setCustomFieldValue(custom[j].getNome(),
	  op.getCustomFieldValue(custom[j].getNome()) , false);
      }
    }
  }

  
  
  @Override
  public Object[] ormGetValores() {
    // Sized from ormGetPropriedades, so the array has slots for custom fields when any exist.
    Object[] valores = new Object[ormGetPropriedades().length];

    
         valores[0] = getAb54id();
    
    valores[1] = getAb54versao();
    
    // The relation is stored as the related id only, matching the BIGINT column ab54empresa.
    valores[2] = getAa65() == null ? null : getAa65().getValorId();
    
    valores[3] = getAb54codigo();
    
    valores[4] = getAb54disp();
    
    valores[5] = getAb54posse();
    
    // The date is converted to java.sql.Date to match the Types.DATE entry, keeping the same
    // millisecond value.
    valores[6] = getAb54di() == null ? null : new java.sql.Date(getAb54di().getTime());
    
    valores[7] = getAb54du();
    
    valores[8] = getAb54nv();
    

    int i = 9;
    PropriedadeCustom[] custom = super.getCustomFields(getClass());
    if (custom != null) {
      for (int j=0; j < custom.length; j++) {
	valores[i + j] = getCustomFieldValue(custom[j].getNome());
      }
    }
    return valores;
  }

  @Override
  public String getCampoId() {
    return "ab54id";
  }


  @Override
  public Long getValorId() {
    return ab54id;
  }


  @Override
  public void ormSetValorId(Long ab54id) {
    this.ab54id = ab54id;
  }


  @Override
  public String ormGetCampoVersao() {
    return "ab54versao";
  }


  @Override
  public void ormSetValorVersao(int value) {
    // Going through the setter means a version change on a saved record is reported as change 2.
    setAb54versao(value);
  }
  
  
  @Override
  public int ormGetValorVersao() {
    return this.ab54versao;
  }
  
  
  /**
   * Column names and JDBC types, in the order used by ormQueryCreate and ormGetValores. The aa65
   * field maps to column ab54empresa.
   */
  PropriedadeVO[] propriedades = new PropriedadeVO[] {
    new PropriedadeVO("ab54id", Types.BIGINT),
    new PropriedadeVO("ab54versao", Types.INTEGER),
    new PropriedadeVO("ab54empresa", Types.BIGINT),
    new PropriedadeVO("ab54codigo", Types.VARCHAR),
    new PropriedadeVO("ab54disp", Types.INTEGER),
    new PropriedadeVO("ab54posse", Types.INTEGER),
    new PropriedadeVO("ab54di", Types.DATE),
    new PropriedadeVO("ab54du", Types.VARCHAR),
    new PropriedadeVO("ab54nv", Types.INTEGER),
  };

  
  @Override
  public PropriedadeVO[] ormGetPropriedades() {
    if (super.getCustomFields(getClass()) != null) {
      // With custom fields, the combined array from criaPropriedadesAgrupadas is returned.
      // toString still walks only the fixed array.
      return criaPropriedadesAgrupadas(propriedades);
    } else {
      return propriedades;
    }
  }

  @Override
  public void validar() throws ValidacaoCadastroException  {
  }

  @Override
  public String ormGetSequenceName() {
    return "ab_sequence";
  }

 
  @Override
  public int ormGetIndexId (int idx) {
    // The id is the first column, so its offset is 0.
    return idx + 0;
  }

  
  
  private List<Relacionamento> joins;
  
   
  private List<Relacionamento> criaRelacionamentos() {
    List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
    
     
    try {
      // The single join links this record's ab54empresa to aa65id and fills the result through
      // setAa65. If the setter's signature changes, getMethod fails and the error is rethrown as a
      // RuntimeException.
      Relacionamento join = new Relacionamento();
      join = new Relacionamento();
      join.setJoinName("aa65");
      join.setEntidadeDoParametro(new Aa65());
      join.setColunaObjeto("ab54empresa");
      join.setColunaParametro("aa65id");
      join.setMetodo(getClass().getMethod("setAa65", 
	  new Class[]{Aa65Base.class}));
      lista.add(join);
      
      // Unmodifiable, so callers cannot alter the cached list.
      return Collections.unmodifiableList(lista);
      
    } catch (Exception e) {
      throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
    }
  }

  
  @Override
  public List<Relacionamento> ormGetAllRelacionamentos() {
    // Built on first use and cached on this instance; the other join lookups share the same cache.
    if (this.joins == null) {
      this.joins = criaRelacionamentos();
    } 
    return this.joins;
  }
  
  
  @Override
  public List<Collection> ormGetRegistrosCascade() {
    return null;
  } 
  
  
  @Override
  public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
    if (this.joins == null) {
      this.joins = criaRelacionamentos();
    } 
    for (Relacionamento rel: joins) {
      // Matching ignores case, so "AA65" finds the aa65 join. Null is returned when no join
      // matches.
      if (rel.getJoinName().equalsIgnoreCase(joinName)) {
	return rel;
      }
    }
    return null;
  }

  
  @Override
  public List<Relacionamento> ormGetRelacionamentosCascade() {
    if (this.joins == null) {
      this.joins = criaRelacionamentos();
    } 
    // A fresh list is returned on each call, holding only the joins flagged as cascade.
    List<Relacionamento> lista = new ArrayList<Relacionamento>();
    for (Relacionamento rel : joins) {
      if (rel.isCascadeJoin()) {
	lista.add(rel);
      }
    }
    return lista;
  }

  
  /**
   * Two records are equal when they have the same class, the same aa65 id and the same ab54codigo.
   * The record id, version and other fields are ignored. The other side is read through getters,
   * so it is lazy-loaded too.
   */
  @Override
	public boolean equals(Object outro) {
      if (isLazy()) {
	loadLazy(); 
      }

      if (this == outro)
        return true;	
    
      if (null == outro)
        return false;	
    
      if (getClass() != outro.getClass())
        return false; 
      
      final Ab54 other = (Ab54) outro;
    
      if (aa65 == null) {
	if (other.getAa65() != null)
		return false;
      } else if (other.getAa65() == null) {
	    return false;
      } else if (aa65.getValorId() == null) {
	    if (other.getAa65().getValorId() != null)
		    return false;
      } else if (!aa65.getValorId().equals(other.getAa65().getValorId())) {
	return false;
      }
      if (ab54codigo == null) {
	if (other.getAb54codigo() != null)
		return false;
      } else if (!ab54codigo.equals(other.getAb54codigo()))
	return false;
    
		return true;
	}

	@Override
	public int hashCode() {
      if (isLazy()) {
	loadLazy(); 
      }
      
      // Concatenates the same two values equals compares, so equal records hash alike. For
      // example, aa65 id 5 with code "X1" hashes the string "5X1". Different pairs can produce the
      // same string, which only causes collisions.
      final StringBuffer result = new StringBuffer("");  
  
      result.append(aa65 != null &&
                    aa65.getValorId() != null ? 
                       aa65.getValorId() : "");
      result.append(ab54codigo == null ? "": ab54codigo);
  
	  return result.toString().hashCode();
	}

  @Override
  public String toString() {
    if (isLazy()) {
      loadLazy(); 
    }
    
    // Produces name=value pairs joined by ';' for the fixed columns only. The related record shows
    // as ab54empresa=<id>.
    StringBuilder str = new StringBuilder();
    Object[] valores = ormGetValores();
    int i=0;
    for (PropriedadeVO prop : propriedades) {
      if (i != 0) {
	str.append(";");
      }
      str.append(prop.getNome()).append("=").append(valores[i++]);
    }
    return str.toString();
  }
  
  
} // fim da classe
