/*
 * Maps one database row of the aa70 columns onto a lazily loadable entity for the EntidadeMultitec
 * ORM, and back. A lazy instance holds only its id until a getter other than getAa70id, a setter,
 * equals, hashCode or toString calls loadLazy. loadLazy fetches a full copy through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. ormQueryCreate reads columns and
 * ormGetValores writes values in propriedades order, with custom fields after the seventh slot.
 * Aa701 children sit in a set that stays an EmptySet placeholder until read or added to, and only
 * a loaded set is offered for cascade.
 */
package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa70;
import sam.vo.cadastro.Aa701;

public abstract class Aa70Base extends EntidadeMultitec {
  /**
   * Column names and SQL types in the fixed order that ormQueryCreate reads and ormGetValores
   * writes: entry i is result-set offset start+i and value-array index i, so reordering entries
   * breaks both.
   */
  PropriedadeVO[] propriedades = {
    new PropriedadeVO("aa70id", java.sql.Types.BIGINT),
    new PropriedadeVO("aa70versao", java.sql.Types.INTEGER),
    new PropriedadeVO("aa70codigo", java.sql.Types.VARCHAR),
    new PropriedadeVO("aa70nome", java.sql.Types.VARCHAR),
    new PropriedadeVO("aa70di", java.sql.Types.DATE),
    new PropriedadeVO("aa70du", java.sql.Types.VARCHAR),
    new PropriedadeVO("aa70nv", java.sql.Types.INTEGER),
  };

  /**
   * Built once by criaRelacionamentos and then reused by the three relationship lookups below.
   */
  private List<Relacionamento> joins;
  // Campos da entidade
  protected Long aa70id;
  protected Integer aa70versao;
  protected String aa70codigo;
  protected String aa70nome;
  protected Date aa70di;
  protected String aa70du;
  protected Integer aa70nv;

  // Relacionamentos da entidade
  protected Set<Aa701> aa701s;

  /**
   * Sets the version to 1 and puts an EmptySet in aa701s as the not-yet-fetched marker that
   * getAa701s, addToAa701s and ormGetRegistrosCascade test for.
   */
  public Aa70Base(Long id, boolean lazy) {
    super(lazy);
    this.aa70id = id;
    this.aa70versao = 1;
    // inicia valores default.
    aa701s = new EmptySet<Aa701>();
  }



  /** PROPRIEDADES DA ENTIDADE */
  public Long getAa70id() {
    // Reads the id without a lazy load, so a lazy instance can give its key without a database
    // query.
    return aa70id;
  }

  public void setAa70id(Long aa70id) {
    this.aa70id = aa70id;
  }

  public Integer getAa70versao() {
    if (isLazy()) {loadLazy();}
    return aa70versao;
  }

  public void setAa70versao(Integer value) {
    if (isLazy()) {loadLazy();}
    // A change is reported only when the row already has an id and the value really differs. The
    // number is the property's position in propriedades plus one, so aa70versao at index 1 reports
    // 2. The lazy load above runs first so the comparison is against the loaded value.
    if ((getValorId() != null) && !isEquals(aa70versao,value )) {
      informeAlteracao(2);
    }
    aa70versao = value;
  }

  public String getAa70codigo() {
    if (isLazy()) {loadLazy();}
    return aa70codigo;
  }

  public void setAa70codigo(String value) {
    if (isLazy()) {loadLazy();}
    if ((getValorId() != null) && !isEquals(aa70codigo,value )) {
      informeAlteracao(3);
    }
    aa70codigo = value;
  }

  public String getAa70nome() {
    if (isLazy()) {loadLazy();}
    return aa70nome;
  }

  public void setAa70nome(String value) {
    if (isLazy()) {loadLazy();}
    // aa70nome is index 3 of propriedades, so a change reports 4.
    if ((getValorId() != null) && !isEquals(aa70nome,value )) {
      informeAlteracao(4);
    }
    aa70nome = value;
  }

  public Date getAa70di() {
    if (isLazy()) {loadLazy();}
    return aa70di;
  }

  public void setAa70di(Date value) {
    if (isLazy()) {loadLazy();}
    if ((getValorId() != null) && !isEquals(aa70di,value )) {
      informeAlteracao(5);
    }
    aa70di = value;
  }

  public String getAa70du() {
    if (isLazy()) {loadLazy();}
    return aa70du;
  }

  public void setAa70du(String value) {
    if (isLazy()) {loadLazy();}
    if ((getValorId() != null) && !isEquals(aa70du,value )) {
      informeAlteracao(6);
    }
    aa70du = value;
  }

  public Integer getAa70nv() {
    if (isLazy()) {loadLazy();}
    return aa70nv;
  }

  public void setAa70nv(Integer value) {
    if (isLazy()) {loadLazy();}
    // aa70nv is the last fixed column, index 6, so a change reports 7.
    if ((getValorId() != null) && !isEquals(aa70nv,value )) {
      informeAlteracao(7);
    }
    aa70nv = value;
  }



  /** JOINS DA ENTIDADE */
  public Set<Aa701> getAa701s() {
    if (isLazy()) {loadLazy();}
    // An EmptySet means the children were never fetched. The DAO replaces it with the set of Aa701
    // rows whose aa701moeda matches this entity, and later calls return that same set.
    if (aa701s instanceof EmptySet) {
      EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
      aa701s = dao.getSetLazy(this, "aa701moeda", Aa701.class);
    }
    return aa701s;
  }

  public void setAa701s(Set<Aa701> aa701s) {
    this.aa701s = aa701s;
  }

  public void addToAa701s(Aa701 vo) {
    // A null child is ignored.
    if (vo == null) return;
    if (isLazy()) loadLazy();
    // A null set, as left by setAa701s(null), becomes an empty PersistSet before adding.
    if (aa701s == null) {
      aa701s = new PersistSet<Aa701>(Aa701.class);
    }
    if (aa701s instanceof EmptySet) {
      // During a lazy load the placeholder becomes a fresh PersistSet without another DAO query.
      // Otherwise the existing children are fetched first, so the new one joins them.
      if (inLoadLazy) {
        aa701s = new PersistSet<Aa701>(Aa701.class);
      } else {
        EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
        aa701s = dao.getSetLazy(this, "aa701moeda", Aa701.class);
      }
    }
    // The child's back-reference is set to this entity before the child is put into the set.
    vo.setAa70(this);
    aa701s.add(vo);
  }

  /** CARREGA VALORES DO RESULTSET */
  @Override
  public void ormQueryCreate(IResultSetControl rs, int start) throws Exception {
    // Offsets are relative to start in propriedades order: with start 1, aa70id comes from column
    // 1 and aa70nv from column 7.
    this.aa70id = rs.getLong(start + 0);
    this.aa70versao = rs.getInteger(start + 1);
    this.aa70codigo = rs.getString(start + 2);
    this.aa70nome = rs.getString(start + 3);
    this.aa70di = rs.getDate(start + 4);
    this.aa70du = rs.getString(start + 5);
    this.aa70nv = rs.getInteger(start + 6);

    // Carrega Custom Fields
    PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
    if (customs != null) {
      for (int i = 0; i < customs.length; i++) {
        // Custom fields follow the seven fixed columns and are read untyped: with start 1 the
        // first custom field is column 8.
        setCustomFieldValue(customs[i].getNome(), rs.getObject(start + i + 7, MultiSQLType.NO_TYPED), false);
      }
    }
  }

  /**
   * Carrega propriedades de um VO semelhante.
   */
  private void loadLazy() {
    // Copies in the values, then clears isLazy, so a failed copy leaves the entity lazy. Any
    // failure reaches the caller as a MultitecRuntimeException with the original as cause,
    // including the not-found exception thrown inside this try.
    try {
      EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
      EntidadeMultitec vo = dao.getInstancia(this.getClass(), getValorId());
      if (vo == null) {
        throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
      }
      ormDuplicarLazy(vo);
      isLazy = false;
    } catch (Exception e) {
      throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
    }
  }

  /**
   * Duplica VO.
   */
  @Override
  public void ormDuplicarLazy(EntidadeMultitec entidade) {
    // Fields are assigned directly, not through setters, so copying reports no change and triggers
    // no lazy load. The argument must be an Aa70 for the cast. The child set is taken by
    // reference, so both instances share it.
    Aa70 outroVO = (Aa70) entidade;
    this.aa70id = outroVO.aa70id;
    this.aa70versao = outroVO.aa70versao;
    this.aa70codigo = outroVO.aa70codigo;
    this.aa70nome = outroVO.aa70nome;
    this.aa70di = outroVO.aa70di;
    this.aa70du = outroVO.aa70du;
    this.aa70nv = outroVO.aa70nv;
    this.aa701s = outroVO.aa701s;
    // Carrega Custom Fields
    PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
    if (customs != null) {
      for (int i = 0; i < customs.length; i++) {
        setCustomFieldValue(customs[i].getNome(), outroVO.getCustomFieldValue(customs[i].getNome()), false);
      }
    }
  }

  /**
   * Retorna um objeto com todos os valores propriedades, incluindo joins.
   * Utilizado pelo ORM.
   */
  @Override
  public Object[] ormGetValores() {
    // Sized from ormGetPropriedades so the custom-field slots after index 6 exist. Values come
    // through the getters, so a lazy instance loads first.
    Object[] valores = new Object[ormGetPropriedades().length];
    valores[0] = getAa70id();
    valores[1] = getAa70versao();
    valores[2] = getAa70codigo();
    valores[3] = getAa70nome();
    // Converted to java.sql.Date for the SQL layer; null stays null.
    valores[4] = getAa70di() == null ? null : new java.sql.Date(getAa70di().getTime());
    valores[5] = getAa70du();
    valores[6] = getAa70nv();
    // Carrega Custom Fields
    PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
    if (customs != null) {
      for (int i = 0; i < customs.length; i++) {
        // Custom field i goes to slot 7+i, matching its column offset in ormQueryCreate.
        valores[i + 7] = getCustomFieldValue(customs[i].getNome());
      }
    }
    return valores;
  }

  @Override
  public String getCampoId() {
    return "aa70id";
  }

  @Override
  public Long getValorId() {
    return aa70id;
  }

  @Override
  public void ormSetValorId(Long valor) {
    this.aa70id = valor;
  }

  @Override
  public String ormGetCampoVersao() {
    return "aa70versao";
  }

  @Override
  public void ormSetValorVersao(int valor) {
    // Goes through the setter, so on an entity with an id a new version is reported as change 2.
    setAa70versao(valor);
  }

  @Override
  public int ormGetValorVersao() {
    // Reads the field directly, without the lazy load that getAa70versao performs.
    return aa70versao;
  }

  @Override
  public PropriedadeVO[] ormGetPropriedades() {
    // With custom fields, the fixed list is combined with them by criaPropriedadesAgrupadas.
    // Without them, the fixed array itself is returned.
    PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
    if (customFields != null) {
      return criaPropriedadesAgrupadas(propriedades);
    }
    return propriedades;
  }

  @Override
  public String ormGetSequenceName() {
    return "aa_sequence";
  }


  @Override
  public int ormGetIndexId(int start) {
    // The id is the first column, so its offset equals start.
    return start + 0;
  }


  private List<Relacionamento> criaRelacionamentos() {
    // One cascading join: this entity's aa70id matches Aa701's aa701moeda. The ORM attaches each
    // child through addToAa701s, looked up by reflection with the runtime class of a new Aa701 as
    // the parameter type. A missing method surfaces as a RuntimeException.
    List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(1);
    try {
      Relacionamento relacionamento;

      relacionamento = new Relacionamento();
      relacionamento.setJoinName("aa701s");
      relacionamento.setCascadeJoin(true);
      relacionamento.setEntidadeDoParametro(new Aa701());
      relacionamento.setColunaObjeto("aa70id");
      relacionamento.setColunaParametro("aa701moeda");
      relacionamento.setMetodo(this.getClass().getMethod("addToAa701s", relacionamento.getEntidadeDoParametro().getClass()));
      relacionamentos.add(relacionamento);
      // Returned read-only, so callers cannot change the cached list.
      return Collections.unmodifiableList(relacionamentos);
    } catch (Exception e){
      throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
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
    List<Collection> registros = new ArrayList<Collection>();

    // Only a set that was read or added to is handed over. An untouched EmptySet contributes
    // nothing, so children never fetched are left out.
    if (!(aa701s instanceof EmptySet)) {
      registros.add(aa701s);
    }
    return registros;
  }


  @Override
  public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
    if (joins == null) {
      joins = criaRelacionamentos();
    }
    for (Relacionamento rel : joins) {
      // Matching ignores case; an unknown name gives null.
      if (rel.getJoinName().equalsIgnoreCase(joinName)) {
        return rel;
      }
    }
    return null;
  }

  @Override
  public List<Relacionamento> ormGetRelacionamentosCascade() {
    if (joins == null) {
      joins = criaRelacionamentos();
    }
    List<Relacionamento> cjoins = new ArrayList<Relacionamento>();
    for (Relacionamento rel : joins) {
      // Keeps only joins flagged as cascading.
      if (rel.isCascadeJoin()) {
        cjoins.add(rel);
      }
    }
    return cjoins;
  }

  /**
   * Compara Pela Chaves Alternativas
   */
  @Override
  public boolean equals(Object obj) {
    // Equality rests on aa70codigo alone: same code means equal even with different ids, and two
    // null codes are equal. The other side is read through its getter, so a lazy argument loads
    // too.
    if (isLazy()) {loadLazy();}
    // O próprio objeto
    if (this == obj) {
      return true;
    }
    // Nulos não são iguais a nada.
    if (null == obj) {
      return false;
    }
    // não é da mesma classe
    if (getClass() != obj.getClass()) {
      return false;
    }

    Aa70 outroVO = (Aa70) obj;
    // codigo
    if (this.aa70codigo == null) {
      if (outroVO.getAa70codigo() != null) {
        return false;
      }
    } else if (!this.aa70codigo.equals(outroVO.getAa70codigo())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the code alone, matching equals; a null code hashes like an empty code.
    if (isLazy()) {loadLazy();}
    StringBuffer hash = new StringBuffer("");

    hash.append(this.aa70codigo == null ? "" : this.aa70codigo);
    return hash.toString().hashCode();
  }

  @Override
  public String toString() {
    if (isLazy()) {loadLazy();}
    int i = 0;
    StringBuilder out = new StringBuilder();
    Object[] values = ormGetValores();
    // Walks only the fixed properties, so custom fields are left out. Output looks like
    // aa70id=5;aa70versao=1;aa70codigo=X;..., with null printed for unset values.
    for (PropriedadeVO prop : propriedades) {
      if (i != 0) {
        out.append(";");
      }
      out.append(prop.getNome()).append("=").append(values[i++]);
    }
    return out.toString();
  }

  @Override
  public void validar() throws ValidacaoCadastroException {
  }
}
