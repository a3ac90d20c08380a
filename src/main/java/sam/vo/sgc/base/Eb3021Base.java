/*
 * Maps one row onto an entity that may start as a lazy stub holding only its id; besides its own
 * id and version, the row has foreign keys to an Eb302 record and an Eb04 record. Every getter and
 * setter except the id accessors first calls loadLazy on a stub, and so do equals, hashCode and
 * toString. loadLazy fetches the full record through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. The column order in propriedades is shared by ormQueryCreate, ormGetValores and
 * toString, with custom fields following the four fixed columns.
 */
package sam.vo.sgc.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.sgc.Eb04;
import sam.vo.sgc.Eb302;
import sam.vo.sgc.Eb3021;

public abstract class Eb3021Base extends sam.types.EntidadeMultitec
{
  protected Long eb3021id;
  protected Integer eb3021versao;
  protected Eb302 eb302;
  protected Eb04 eb04;

  public Eb3021Base(Long p_id, boolean isLazy)
  {
    super(isLazy);
    eb3021id = p_id;
    eb3021versao = 1;
  }

  public Long getEb3021id()
  {
    return eb3021id;
  }

  public void setEb3021id(Long p_eb3021id)
  {
    eb3021id = p_eb3021id;
  }

  public Integer getEb3021versao()
  {
    if (isLazy())
      loadLazy();

    return eb3021versao;
  }

  /**
   * The stub is loaded first so the comparison sees the stored value. A change is reported only
   * once the record has an id. The number passed is the property's one-based position in
   * propriedades, so the version is 2, eb302 is 3 and eb04 is 4.
   */
  public void setEb3021versao(Integer p_eb3021versao)
  {
    if (isLazy())
      loadLazy();

    if (getValorId() != null && !isEquals(eb3021versao, p_eb3021versao))
      informeAlteracao(2);

    eb3021versao = p_eb3021versao;
  }

  public Eb302 getEb302()
  {
    if (isLazy())
      loadLazy();

    return eb302;
  }

  /**
   * Takes the base type but casts to Eb302, so any other Eb302Base subclass throws
   * ClassCastException; setEb04 follows the same pattern.
   */
  public void setEb302(Eb302Base p_eb302)
  {
    if (isLazy())
      loadLazy();

    if (getValorId() != null && !isEquals(eb302, p_eb302))
      informeAlteracao(3);

    eb302 = (Eb302) p_eb302;
  }

  public Eb04 getEb04()
  {
    if (isLazy())
      loadLazy();

    return eb04;
  }

  public void setEb04(Eb04Base p_eb04)
  {
    if (isLazy())
      loadLazy();

    if (getValorId() != null && !isEquals(eb04, p_eb04))
      informeAlteracao(4);

    eb04 = (Eb04) p_eb04;
  }

  /**
   * Reads this entity's block of columns starting at indice. With indice 5, the id is column 5,
   * the version 6, the eb302 id 7, the eb04 id 8 and the first custom field 9. Referenced records
   * become lazy stubs holding only their id, so no further query runs here.
   */
  public void ormQueryCreate(sam.types.IResultSetControl rs, int indice)
    throws Exception
  {
    eb3021id = rs.getLong(indice + 0);
    eb3021versao = rs.getInteger(indice + 1);

    eb302 = new Eb302(rs.getLong(indice + 2), true);
    eb04 = new Eb04(rs.getLong(indice + 3), true);

    PropriedadeCustom[] customsFields = super.getCustomFields(this.getClass());
    if (customsFields != null)
    {
      for (int i = 0; i < customsFields.length; i++)
      {
        this.setCustomFieldValue(customsFields[i].getNome(), rs.getObject(indice + 4 + i, MultiSQLType.NO_TYPED), false);
      }
    }
  }

  /**
   * The not-found exception thrown inside the try is caught below and rewrapped, so callers see
   * the generic load error with the not-found message as its cause. isLazy is cleared only after
   * the copy succeeds, so a failed load leaves a stub and the next access tries again.
   */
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

      ormDuplicarLazy(source);
      isLazy = false;
    }
    catch (Exception ex)
    {
      throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
    }
  }

  /**
   * Copies field references, so afterwards this object and source share the same Eb302 and Eb04
   * instances.
   */
  public void ormDuplicarLazy(EntidadeMultitec source)
  {
    Eb3021 objetoTemp = (Eb3021) source;

    eb3021id = objetoTemp.eb3021id;
    eb3021versao = objetoTemp.eb3021versao;
    eb302 = objetoTemp.eb302;
    eb04 = objetoTemp.eb04;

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
   * Builds values in propriedades order, storing each referenced entity as its id, or null when
   * the reference is absent. The array is sized by ormGetPropriedades, so custom fields take slots
   * 4 onward.
   */
  public Object[] ormGetValores()
  {
    Object[] valores = new Object[this.ormGetPropriedades().length];

    valores[0] = this.getEb3021id();
    valores[1] = this.getEb3021versao();
    valores[2] = this.getEb302() == null ? null : this.getEb302().getValorId();
    valores[3] = this.getEb04() == null ? null : this.getEb04().getValorId();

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
    return eb3021id;
  }

  public void ormSetValorId(Long id)
  {
    eb3021id = id;
  }

  public String ormGetCampoVersao()
  {
    return "eb3021versao";
  }

  /**
   * Goes through the setter so a version change on a stored record is reported like any other
   * edit.
   */
  public void ormSetValorVersao(int versao)
  {
    this.setEb3021versao(versao);
  }

  public int ormGetValorVersao()
  {
    return eb3021versao;
  }

  public String getCampoId()
  {
    return "eb3021id";
  }

  /**
   * eb3021lctcta holds the eb302 id and eb3021lcto the eb04 id, as the joins below show; this
   * order must match the indices in ormQueryCreate and ormGetValores.
   */
  PropriedadeVO[] propriedades =
    {
      new PropriedadeVO("eb3021id", java.sql.Types.BIGINT),
      new PropriedadeVO("eb3021versao", java.sql.Types.INTEGER),
      new PropriedadeVO("eb3021lctcta", java.sql.Types.BIGINT),
      new PropriedadeVO("eb3021lcto", java.sql.Types.BIGINT),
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
   * The id is the first column of this entity's block, so the absolute index equals the offset:
   * relativo 7 gives 7.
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
   * Each Relacionamento pairs a column of this row with the key column of the referenced entity,
   * plus the public setter that attaches it, found by reflection on the runtime class. A missing
   * setter surfaces as a RuntimeException.
   */
  private List<Relacionamento> criaRelacionamentos()
  {
    // Define a lista de acordo com o numero de relacionamentos
    List<Relacionamento> listaDeRelacionamentosTemp = new ArrayList<Relacionamento>(2);

    try
    {
      Relacionamento temp = new Relacionamento();

      // eb302
      temp = new Relacionamento();
      temp.setJoinName("eb302");
      temp.setEntidadeDoParametro(new Eb302());
      temp.setColunaObjeto("eb3021lctcta");
      temp.setColunaParametro("eb302id");
      temp.setMetodo(this.getClass().getMethod("setEb302", new Class[]
        { Eb302Base.class }));
      listaDeRelacionamentosTemp.add(temp);

      // eb04
      temp = new Relacionamento();
      temp.setJoinName("eb04");
      temp.setEntidadeDoParametro(new Eb04());
      temp.setColunaObjeto("eb3021lcto");
      temp.setColunaParametro("eb04id");
      temp.setMetodo(this.getClass().getMethod("setEb04", new Class[]
        { Eb04Base.class }));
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

  public List<Collection> ormGetRegistrosCascade()
  {
    // Se n possui nenhum registro no Cascade retorna null
    return null;
  }

  /**
   * Join names match without regard to case, so EB04 finds eb04; null is returned when nothing
   * matches.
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
   * Ignores the record's own id and version. Two rows are equal when their eb302 ids match and
   * their eb04 ids match. A null reference equals only a null reference, and a null id only a null
   * id. This object's fields are read directly after loading, while the other object's go through
   * getters that load it if it is a stub.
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

    sam.vo.sgc.Eb3021 obj = (sam.vo.sgc.Eb3021) o;

    if (this.eb302 == null)
    {
      if (obj.getEb302() != null)
        return false;
    }
    else
    {
      if (obj.getEb302() == null)
        return false;

      if (this.eb302.getValorId() == null)
      {
        if (obj.getEb302().getValorId() != null)
          return false;
      }
      else
      {
        if (!this.eb302.getValorId().equals(obj.getEb302().getValorId()))
          return false;
      }
    }

    if (this.eb04 == null)
    {
      if (obj.getEb04() != null)
        return false;
    }
    else
    {
      if (obj.getEb04() == null)
        return false;

      if (this.eb04.getValorId() == null)
      {
        if (obj.getEb04().getValorId() != null)
          return false;
      }
      else
      {
        if (!this.eb04.getValorId().equals(obj.getEb04().getValorId()))
          return false;
      }
    }

    return true;
  }

  /**
   * Hashes the two referenced ids joined as text, which keeps it consistent with equals. For
   * example, eb302 id 12 with eb04 id 345 hashes "12345". The pair 123 and 45 gives the same
   * string, and equals still tells the two apart.
   */
  public int hashCode()
  {
    if (isLazy())
      loadLazy();

    StringBuffer buffer = new StringBuffer("");

    buffer.append(eb302 == null || eb302.getValorId() == null ? "" : eb302.getValorId());
    buffer.append(eb04 == null || eb04.getValorId() == null ? "" : eb04.getValorId());

    return buffer.toString().hashCode();
  }

  /**
   * Prints only the four fixed columns, as in
   * eb3021id=10;eb3021versao=1;eb3021lctcta=7;eb3021lcto=8; custom field values present in valores
   * are left out.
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
