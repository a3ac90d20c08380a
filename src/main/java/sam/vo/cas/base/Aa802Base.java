/*
 * Maps one row of the aa802 columns onto a lazily loadable entity for the EntidadeMultitec ORM,
 * holding a reference to an Aa80 whose id travels in the aa802ent column. A lazy instance keeps
 * only its id until a getter other than getAa802id, a setter, equals, hashCode or toString calls
 * loadLazy. loadLazy fetches a full copy through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. ormQueryCreate and ormGetValores follow propriedades order, with custom fields
 * after the sixth slot. Identity for equals and hashCode is the Aa80 id, aa802data and aa802campo
 * together.
 */
package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa80;
import sam.vo.cadastro.Aa802;

public abstract class Aa802Base extends EntidadeMultitec {
  /**
   * Column names and SQL types in the order that ormQueryCreate reads and ormGetValores writes;
   * entry i is offset start+i and value index i, so reordering breaks both.
   */
  PropriedadeVO[] propriedades = {
    new PropriedadeVO("aa802id", java.sql.Types.BIGINT),
    new PropriedadeVO("aa802versao", java.sql.Types.INTEGER),
    new PropriedadeVO("aa802ent", java.sql.Types.BIGINT),
    new PropriedadeVO("aa802data", java.sql.Types.DATE),
    new PropriedadeVO("aa802campo", java.sql.Types.VARCHAR),
    new PropriedadeVO("aa802conteudoant", java.sql.Types.VARCHAR),
  };

  /**
   * Built once by criaRelacionamentos and then reused by the relationship lookups.
   */
  private List<Relacionamento> joins;
  // Campos da entidade
  protected Long aa802id;
  protected Integer aa802versao;
  /**
   * The related Aa80 object. On a row read by ormQueryCreate it starts as a lazy Aa80 carrying
   * only its id.
   */
  protected Aa80 aa80;
  protected Date aa802data;
  protected String aa802campo;
  protected String aa802conteudoant;

  /**
   * Sets the version to 1; no Aa80 is attached.
   */
  public Aa802Base(Long id, boolean lazy) {
    super(lazy);
    this.aa802id = id;
    this.aa802versao = 1;
  }



  /** PROPRIEDADES DA ENTIDADE */
  public Long getAa802id() {
    // Reads the id without a lazy load, so a lazy instance can give its key without a query.
    return aa802id;
  }

  public void setAa802id(Long aa802id) {
    this.aa802id = aa802id;
  }

  public Integer getAa802versao() {
    if (isLazy()) {loadLazy();}
    return aa802versao;
  }

  public void setAa802versao(Integer value) {
    if (isLazy()) {loadLazy();}
    // A change is reported only when an id exists and the value differs. The number is the
    // position in propriedades plus one, so aa802versao at index 1 reports 2.
    if ((getValorId() != null) && !isEquals(aa802versao,value )) {
      informeAlteracao(2);
    }
    aa802versao = value;
  }

  public Aa80 getAa80() {
    if (isLazy()) {loadLazy();}
    return aa80;
  }

  /**
   * Takes the base type so criaRelacionamentos can find it by Aa80Base.class. The value is cast to
   * Aa80, so it must be an Aa80 or null.
   */
  public void setAa80(Aa80Base value) {
    if (isLazy()) {loadLazy();}
    // aa802ent, the column holding this reference, is index 2, so a change reports 3.
    if ((getValorId() != null) && !isEquals(aa80,value )) {
      informeAlteracao(3);
    }
    aa80 = (Aa80) value;
  }

  public Date getAa802data() {
    if (isLazy()) {loadLazy();}
    return aa802data;
  }

  public void setAa802data(Date value) {
    if (isLazy()) {loadLazy();}
    if ((getValorId() != null) && !isEquals(aa802data,value )) {
      informeAlteracao(4);
    }
    aa802data = value;
  }

  public String getAa802campo() {
    if (isLazy()) {loadLazy();}
    return aa802campo;
  }

  public void setAa802campo(String value) {
    if (isLazy()) {loadLazy();}
    if ((getValorId() != null) && !isEquals(aa802campo,value )) {
      informeAlteracao(5);
    }
    aa802campo = value;
  }

  public String getAa802conteudoant() {
    if (isLazy()) {loadLazy();}
    return aa802conteudoant;
  }

  public void setAa802conteudoant(String value) {
    if (isLazy()) {loadLazy();}
    if ((getValorId() != null) && !isEquals(aa802conteudoant,value )) {
      // aa802conteudoant is index 5, so a change reports 6.
      informeAlteracao(6);
    }
    aa802conteudoant = value;
  }



  /** CARREGA VALORES DO RESULTSET */
  @Override
  public void ormQueryCreate(IResultSetControl rs, int start) throws Exception {
    this.aa802id = rs.getLong(start + 0);
    this.aa802versao = rs.getInteger(start + 1);
    // Wraps the id from the aa802ent column in a lazy Aa80 whose fields load only when read. With
    // start 1 that id is column 3.
    this.aa80 = new Aa80(rs.getLong(start + 2),true);
    this.aa802data = rs.getDate(start + 3);
    this.aa802campo = rs.getString(start + 4);
    this.aa802conteudoant = rs.getString(start + 5);

    // Carrega Custom Fields
    PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
    if (customs != null) {
      for (int i = 0; i < customs.length; i++) {
        // Custom fields follow the six fixed columns: with start 1 the first is column 7.
        setCustomFieldValue(customs[i].getNome(), rs.getObject(start + i + 6, MultiSQLType.NO_TYPED), false);
      }
    }
  }

  /**
   * Carrega propriedades de um VO semelhante.
   */
  private void loadLazy() {
    // Copies in the values, then clears isLazy, so a failed copy leaves it lazy. Every failure,
    // including the not-found case, reaches the caller as a MultitecRuntimeException with the
    // cause attached.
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
    // Fields are assigned directly, so copying reports no change. The argument must be an Aa802,
    // and the Aa80 reference is shared with it rather than copied.
    Aa802 outroVO = (Aa802) entidade;
    this.aa802id = outroVO.aa802id;
    this.aa802versao = outroVO.aa802versao;
    this.aa80 = outroVO.aa80;
    this.aa802data = outroVO.aa802data;
    this.aa802campo = outroVO.aa802campo;
    this.aa802conteudoant = outroVO.aa802conteudoant;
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
    Object[] valores = new Object[ormGetPropriedades().length];
    valores[0] = getAa802id();
    valores[1] = getAa802versao();
    // Stores the related entity's id, not the object, as the value of aa802ent; no Aa80 gives
    // null.
    valores[2] = getAa80() == null ? null : getAa80().getValorId();
    // Converted to java.sql.Date for the SQL layer; null stays null.
    valores[3] = getAa802data() == null ? null : new java.sql.Date(getAa802data().getTime());
    valores[4] = getAa802campo();
    valores[5] = getAa802conteudoant();
    // Carrega Custom Fields
    PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
    if (customs != null) {
      for (int i = 0; i < customs.length; i++) {
        // Custom field i goes to slot 6+i, matching its column offset in ormQueryCreate.
        valores[i + 6] = getCustomFieldValue(customs[i].getNome());
      }
    }
    return valores;
  }

  @Override
  public String getCampoId() {
    return "aa802id";
  }

  @Override
  public Long getValorId() {
    return aa802id;
  }

  @Override
  public void ormSetValorId(Long valor) {
    this.aa802id = valor;
  }

  @Override
  public String ormGetCampoVersao() {
    return "aa802versao";
  }

  @Override
  public void ormSetValorVersao(int valor) {
    // Goes through the setter, so on an entity with an id a new version is reported as change 2.
    setAa802versao(valor);
  }

  @Override
  public int ormGetValorVersao() {
    return aa802versao;
  }

  @Override
  public PropriedadeVO[] ormGetPropriedades() {
    PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
    if (customFields != null) {
      // With custom fields, the fixed list is combined with them by criaPropriedadesAgrupadas.
      // Otherwise the fixed array is returned.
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
    List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(1);
    try {
      Relacionamento relacionamento;

      // One join: this entity's aa802ent matches Aa80's aa80id, and the ORM sets the loaded Aa80
      // through setAa80, found by reflection. setCascadeJoin is never called here. A missing
      // method becomes a RuntimeException.
      relacionamento = new Relacionamento();
      relacionamento.setJoinName("aa80");
      relacionamento.setEntidadeDoParametro(new Aa80());
      relacionamento.setColunaObjeto("aa802ent");
      relacionamento.setColunaParametro("aa80id");
      relacionamento.setMetodo(this.getClass().getMethod("setAa80", Aa80Base.class));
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
    // There are no child collections here. Null is returned rather than an empty list, so callers
    // must allow for null.
    return null;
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
    // Equality rests on the Aa80 id, aa802data and aa802campo; aa802id, the version and
    // aa802conteudoant are ignored. The other side is read through getters, so a lazy argument
    // loads too.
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

    Aa802 outroVO = (Aa802) obj;
    // aa80
    if (this.aa80 == null) {
      if (outroVO.getAa80() != null) {
        return false;
      }
    } else if (outroVO.getAa80() == null) {
      return false;
    } else {  // Joins do Equals dele.
      // Two Aa80 references match when both ids are null or the ids are equal.
      if (this.aa80.getValorId() == null) {
        if (outroVO.getAa80().getValorId() != null) {
          return false;
        }
      } else if (!this.aa80.getValorId().equals(outroVO.getAa80().getValorId())) {
        return false;
      }
    }
    // data
    if (this.aa802data == null) {
      if (outroVO.getAa802data() != null) {
        return false;
      }
    } else if (!this.aa802data.equals(outroVO.getAa802data())) {
      return false;
    }
    // campo
    if (this.aa802campo == null) {
      if (outroVO.getAa802campo() != null) {
        return false;
      }
    } else if (!this.aa802campo.equals(outroVO.getAa802campo())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    if (isLazy()) {loadLazy();}
    StringBuffer hash = new StringBuffer("");

    // Joins the same three parts as equals, each null written as empty. For example, Aa80 id 12,
    // no date and campo x give 12x, and that string's hash is returned.
    hash.append(this.aa80 == null || this.aa80.getValorId() == null ? "" : this.aa80.getValorId());
    hash.append(this.aa802data == null ? "" : this.aa802data);
    hash.append(this.aa802campo == null ? "" : this.aa802campo);

    return hash.toString().hashCode();
  }

  @Override
  public String toString() {
    if (isLazy()) {loadLazy();}
    int i = 0;
    StringBuilder out = new StringBuilder();
    Object[] values = ormGetValores();
    // Walks only the fixed properties, so custom fields are left out. aa802ent prints as the Aa80
    // id, as in aa802ent=12.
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
