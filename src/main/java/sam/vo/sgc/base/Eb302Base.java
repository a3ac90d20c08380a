/*
 * Maps an Eb302 row onto an entity that may start as a lazy stub and owns a set of Eb3021 children
 * that point back to it; the row holds its id, its version and foreign keys to an Eb30 record and
 * an Ab21 record. Most accessors load a stub through loadLazy first; the id accessors and
 * setEb3021s do not. The child set starts as an EmptySet marker meaning "not fetched". getEb3021s
 * and addToEb3021s replace it with the rows whose eb3021lctcta column holds this id, and only a
 * replaced set is handed over for cascade. Column order in propriedades is shared by
 * ormQueryCreate, ormGetValores and toString.
 */
package sam.vo.sgc.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab21;
import sam.vo.cgs.base.Ab21Base;
import sam.vo.sgc.Eb30;
import sam.vo.sgc.Eb302;
import sam.vo.sgc.Eb3021;

public abstract class Eb302Base extends sam.types.EntidadeMultitec
{
  protected Long eb302id;
  protected Integer eb302versao;
  protected Eb30 eb30;
  protected Ab21 ab21;
  /**
   * The code tests for the EmptySet type to tell an unfetched set from a real one. Replacing the
   * marker with an ordinary empty set would make the children look already loaded.
   */
  protected java.util.Set<sam.vo.sgc.Eb3021> eb3021s;

  public Eb302Base(Long p_id, boolean isLazy)
  {
    super(isLazy);
    eb302id = p_id;
    eb302versao = 1;
    eb3021s = new sam.types.EmptySet<sam.vo.sgc.Eb3021>();
  }

  public Long getEb302id()
  {
    return eb302id;
  }

  public void setEb302id(Long p_eb302id)
  {
    eb302id = p_eb302id;
  }

  public Integer getEb302versao()
  {
    if (isLazy())
      loadLazy();

    return eb302versao;
  }

  /**
   * A change is reported only once the record has an id, passing the property's one-based position
   * in propriedades: the version is 2, eb30 is 3 and ab21 is 4.
   */
  public void setEb302versao(Integer p_eb302versao)
  {
    if (isLazy())
      loadLazy();

    if (getValorId() != null && !isEquals(eb302versao, p_eb302versao))
      informeAlteracao(2);

    eb302versao = p_eb302versao;
  }

  public Eb30 getEb30()
  {
    if (isLazy())
      loadLazy();

    return eb30;
  }

  public void setEb30(Eb30Base p_eb30)
  {
    if (isLazy())
      loadLazy();

    if (getValorId() != null && !isEquals(eb30, p_eb30))
      informeAlteracao(3);

    eb30 = (Eb30) p_eb30;
  }

  public Ab21 getAb21()
  {
    if (isLazy())
      loadLazy();

    return ab21;
  }

  /**
   * Casts to Ab21, so any other Ab21Base subclass throws ClassCastException.
   */
  public void setAb21(Ab21Base p_ab21)
  {
    if (isLazy())
      loadLazy();

    if (getValorId() != null && !isEquals(ab21, p_ab21))
      informeAlteracao(4);

    ab21 = (Ab21) p_ab21;
  }

  /**
   * While the marker is present, fetches the children whose eb3021lctcta column holds this
   * record's id and keeps the result. Later calls return that same set without another query.
   */
  public java.util.Set<sam.vo.sgc.Eb3021> getEb3021s()
  {
    if (isLazy())
      loadLazy();

    if (eb3021s instanceof sam.types.EmptySet)
      eb3021s = (java.util.Set<sam.vo.sgc.Eb3021>) new EntidadeMultitecDAO().getSetLazy(this, "eb3021lctcta",
          sam.vo.sgc.Eb3021.class);

    return eb3021s;
  }

  /**
   * Replaces the set directly, without loading a stub or reporting a change; passing an EmptySet
   * restores the unfetched state.
   */
  public void setEb3021s(java.util.Set<sam.vo.sgc.Eb3021> p_eb3021s)
  {
    this.eb3021s = p_eb3021s;
  }

  /**
   * A null child is ignored, and a null set becomes an empty PersistSet. While the inherited
   * inLoadLazy flag is set, the marker is swapped for an empty PersistSet without a query.
   * Otherwise the existing children are fetched first, so the new child joins them rather than
   * replacing them.
   */
  public void addToEb3021s(sam.vo.sgc.Eb3021 obj)
  {
    if (obj == null)
      return;
    if (isLazy()) loadLazy();

    if (eb3021s == null)
      eb3021s = new sam.types.PersistSet<Eb3021>(sam.vo.sgc.Eb3021.class);

    if (eb3021s instanceof sam.types.EmptySet)
    {
      if (inLoadLazy)
        eb3021s = new sam.types.PersistSet<Eb3021>(sam.vo.sgc.Eb3021.class);
      else
        eb3021s = (java.util.Set<sam.vo.sgc.Eb3021>) new EntidadeMultitecDAO().getSetLazy(this, "eb3021lctcta",
            sam.vo.sgc.Eb3021.class);
    }

    // The back-reference is set before the add because Eb3021's equals and hashCode depend on its
    // eb302 id. Changing that id after insertion would alter the hash of an element already held
    // in a hash-based set. If the child already has an id and pointed elsewhere, its setter
    // reports the change.
    obj.setEb302(this);
    eb3021s.add(obj);
  }

  public void ormQueryCreate(sam.types.IResultSetControl rs, int indice)
    throws Exception
  {
    // Offsets 0 to 3 hold the id, the version, the eb30 id and the ab21 id, and custom fields
    // start at offset 4. The child set is not touched, so a freshly built row keeps the marker.
    eb302id = rs.getLong(indice + 0);
    eb302versao = rs.getInteger(indice + 1);

    eb30 = new Eb30(rs.getLong(indice + 2), true);
    ab21 = new Ab21(rs.getLong(indice + 3), true);

    PropriedadeCustom[] customsFields = super.getCustomFields(this.getClass());
    if (customsFields != null)
    {
      for (int i = 0; i < customsFields.length; i++)
      {
        this.setCustomFieldValue(customsFields[i].getNome(), rs.getObject(indice + 4 + i, MultiSQLType.NO_TYPED), false);
      }
    }
  }

  private void loadLazy()
  {
    try
    {
      EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
      EntidadeMultitec source = dao.getInstancia(this.getClass(), this.getValorId());
      if (source == null)
      {
        throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass()
            .getSimpleName() + " Id: " + this.getValorId() + "");
      }

      // isLazy is cleared only after the copy succeeds. The not-found exception above is caught
      // and rewrapped as the generic load error.
      ormDuplicarLazy(source);
      isLazy = false;
    }
    catch (Exception ex)
    {
      throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
    }
  }

  /**
   * Also takes over the source's child set reference. A fetched set is therefore shared with
   * source, while a marker is later replaced separately in each object.
   */
  public void ormDuplicarLazy(EntidadeMultitec source)
  {
    Eb302 objetoTemp = (Eb302) source;

    eb302id = objetoTemp.eb302id;
    eb302versao = objetoTemp.eb302versao;
    eb30 = objetoTemp.eb30;
    ab21 = objetoTemp.ab21;
    eb3021s = objetoTemp.eb3021s;

    PropriedadeCustom[] customsFields = super.getCustomFields(this.getClass());
    if (customsFields != null)
    {
      for (int i = 0; i < customsFields.length; i++)
      {
        this.setCustomFieldValue(customsFields[i].getNome(), objetoTemp.getCustomFieldValue(customsFields[i].getNome()), false);
      }
    }

  }

  /**
   * Children are not part of the row; only the two foreign keys are written, each as the
   * referenced id.
   */
  public Object[] ormGetValores()
  {
    Object[] valores = new Object[this.ormGetPropriedades().length];

    valores[0] = this.getEb302id();
    valores[1] = this.getEb302versao();
    valores[2] = this.getEb30() == null ? null : this.getEb30().getValorId();
    valores[3] = this.getAb21() == null ? null : this.getAb21().getValorId();

    PropriedadeCustom[] customsFields = super.getCustomFields(this.getClass());
    if (customsFields != null)
    {
      for (int i = 0; i < customsFields.length; i++)
      {
        valores[4 + i] = getCustomFieldValue(customsFields[i].getNome());
      }
    }

    return valores;
  }

  public Long getValorId()
  {
    return eb302id;
  }

  public void ormSetValorId(Long id)
  {
    eb302id = id;
  }

  public String ormGetCampoVersao()
  {
    return "eb302versao";
  }

  public void ormSetValorVersao(int versao)
  {
    this.setEb302versao(versao);
  }

  public int ormGetValorVersao()
  {
    return eb302versao;
  }

  public String getCampoId()
  {
    return "eb302id";
  }

  /**
   * eb302lct holds the eb30 id and eb302cta the ab21 id; this order must match ormQueryCreate and
   * ormGetValores.
   */
  PropriedadeVO[] propriedades =
    {
      new PropriedadeVO("eb302id", java.sql.Types.BIGINT),
      new PropriedadeVO("eb302versao", java.sql.Types.INTEGER),
      new PropriedadeVO("eb302lct", java.sql.Types.BIGINT),
      new PropriedadeVO("eb302cta", java.sql.Types.BIGINT),
    };

  public void validar() throws ValidacaoCadastroException
  {

  }

  public PropriedadeVO[] ormGetPropriedades()
  {
    if (super.getCustomFields(this.getClass()) != null)
    {
      return criaPropriedadesAgrupadas(propriedades);
    }
    else
    {
      return propriedades;
    }
  }

  /**
   * The id is the first column of the block, so relativo 3 gives 3.
   */
  public int ormGetIndexId(int relativo)
  {
    int indice = 0;
    indice += relativo;
    return indice;
  }

  public String ormGetSequenceName()
  {
    return "eb_sequence";
  }

  private List<Relacionamento> joins;

  /**
   * The first two joins attach single references through their setters.
   */
  private List<Relacionamento> criaRelacionamentos()
  {
    // Define a lista de acordo com o numero de relacionamentos
    List<Relacionamento> listaDeRelacionamentosTemp = new ArrayList<Relacionamento>(3);

    try
    {
      Relacionamento temp = new Relacionamento();

      // eb30
      temp = new Relacionamento();
      temp.setJoinName("eb30");
      temp.setEntidadeDoParametro(new Eb30());
      temp.setColunaObjeto("eb302lct");
      temp.setColunaParametro("eb30id");
      temp.setMetodo(this.getClass().getMethod("setEb30", new Class[]
        { sam.vo.sgc.base.Eb30Base.class }));
      listaDeRelacionamentosTemp.add(temp);

      // ab21
      temp = new Relacionamento();
      temp.setJoinName("ab21");
      temp.setEntidadeDoParametro(new Ab21());
      temp.setColunaObjeto("eb302cta");
      temp.setColunaParametro("ab21id");
      temp.setMetodo(this.getClass().getMethod("setAb21", new Class[]
        { sam.vo.cgs.base.Ab21Base.class }));
      listaDeRelacionamentosTemp.add(temp);

      // eb3021s
      temp = new Relacionamento();
      temp.setJoinName("eb3021s");
      temp.setCascadeJoin(true);
      temp.setEntidadeDoParametro(new sam.vo.sgc.Eb3021());
      temp.setColunaObjeto("eb302id");
      temp.setColunaParametro("eb3021lctcta");
      temp.setMetodo(this.getClass().getMethod("addToEb3021s", new Class[]
        { temp.getEntidadeDoParametro().getClass() }));
      listaDeRelacionamentosTemp.add(temp);

      return Collections.unmodifiableList(listaDeRelacionamentosTemp);
    }
    catch (Exception ex)
    {
      throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
    }
  }

  public List<Relacionamento> ormGetAllRelacionamentos()
  {
    if (joins == null)
    {
      joins = criaRelacionamentos();
    }

    return joins;
  }

  /**
   * Adds the child set only once it has been fetched, added to or set to a non-marker set, so an
   * untouched set is never cascaded; otherwise the list is empty.
   */
  public List<Collection> ormGetRegistrosCascade()
  {
    List<Collection> cascade = new ArrayList<Collection>();

    if (!(eb3021s instanceof EmptySet))
    {
      cascade.add(eb3021s);
    }

    return cascade;
  }

  /**
   * Join names match without regard to case; null is returned when nothing matches.
   */
  public Relacionamento ormGetRelacionamentoByName(String nomeDoJoin)
    throws Exception
  {
    if (joins == null)
    {
      joins = criaRelacionamentos();
    }

    for (Relacionamento relacionamentoTemp : joins)
    {
      if (relacionamentoTemp.getJoinName().equalsIgnoreCase(nomeDoJoin))
        return relacionamentoTemp;
    }

    return null;
  }

  /**
   * Returns a new list on each call, holding the joins flagged as cascade, eb3021s among them.
   */
  public List<Relacionamento> ormGetRelacionamentosCascade()
  {
    if (joins == null)
    {
      joins = criaRelacionamentos();
    }

    List<Relacionamento> cascade = new ArrayList<Relacionamento>();
    for (Relacionamento relacionamentoTemp : joins)
    {
      if (relacionamentoTemp.isCascadeJoin())
        cascade.add(relacionamentoTemp);
    }

    return cascade;
  }

  /**
   * Compares only the eb30 and ab21 ids; the record's own id, version and children are ignored. A
   * null reference equals only a null reference, and a null id only a null id. The other object is
   * read through getters, so it is loaded if it is a stub.
   */
  public boolean equals(final Object o)
  {
    if (isLazy())
      loadLazy();

    if (this == o)
      return true;

    if (null == o)
      return false;

    if (this.getClass() != o.getClass())
      return false;

    sam.vo.sgc.Eb302 obj = (sam.vo.sgc.Eb302) o;

    if (this.eb30 == null)
    {
      if (obj.getEb30() != null)
        return false;
    }
    else
    {
      if (obj.getEb30() == null)
        return false;

      if (this.eb30.getValorId() == null)
      {
        if (obj.getEb30().getValorId() != null)
          return false;
      }
      else
      {
        if (!this.eb30.getValorId().equals(obj.getEb30().getValorId()))
          return false;
      }
    }

    if (this.ab21 == null)
    {
      if (obj.getAb21() != null)
        return false;
    }
    else
    {
      if (obj.getAb21() == null)
        return false;

      if (this.ab21.getValorId() == null)
      {
        if (obj.getAb21().getValorId() != null)
          return false;
      }
      else
      {
        if (!this.ab21.getValorId().equals(obj.getAb21().getValorId()))
          return false;
      }
    }

    return true;
  }

  /**
   * Joins the eb30 and ab21 ids as text before hashing, matching the fields equals compares; for
   * example, ids 4 and 56 hash "456".
   */
  public int hashCode()
  {
    if (isLazy())
      loadLazy();

    StringBuffer buffer = new StringBuffer("");

    buffer.append(eb30 == null || eb30.getValorId() == null ? "" : eb30.getValorId());
    buffer.append(ab21 == null || ab21.getValorId() == null ? "" : ab21.getValorId());

    return buffer.toString().hashCode();
  }

  /**
   * Prints the four fixed columns as name=value pairs joined by semicolons; children and custom
   * fields are left out.
   */
  public String toString()
  {
    if (isLazy())
      loadLazy();

    int i = 0;
    StringBuilder sb = new StringBuilder();
    Object[] valores = ormGetValores();
    for (PropriedadeVO prop : propriedades)
    {
      if (i != 0)
      {
        sb.append(";");
      }
      sb.append(prop.getNome()).append("=").append(valores[i]);
      i++;
    }

    return sb.toString();
  }
}
