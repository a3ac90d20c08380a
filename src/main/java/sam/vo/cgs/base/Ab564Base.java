/*
 * Maps one database row to an entity with a numeric id, a version counter, a text column and two
 * references to other entities, stored as foreign-key ids in the columns ab564b2b and ab564pcdsam.
 * ormQueryCreate reads a row in the column order of propriedades, and ormGetValores returns values
 * in that same order, with any custom fields after the five fixed columns. An instance created as
 * lazy holds only its id. The first getter, setter, equals, hashCode or toString call runs
 * loadLazy, which fetches the full row through the DAO and copies it in. Join descriptions are
 * built by reflection on first request and cached in joins.
 */
package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab18;
import cadastro.Ab56;
import cadastro.Ab564;

public abstract class Ab564Base extends EntidadeMultitec
{
  /**
   * Column names and SQL types in the order used by ormQueryCreate, ormGetValores and toString.
   * The setters report a change by the 1-based position of its column here: ab564pcdent is fourth,
   * so setAb564pcdent passes 4.
   */
  PropriedadeVO[] propriedades =
  {
    new PropriedadeVO("ab564id", java.sql.Types.BIGINT),
    new PropriedadeVO("ab564versao", java.sql.Types.INTEGER),
    new PropriedadeVO("ab564b2b", java.sql.Types.BIGINT),
    new PropriedadeVO("ab564pcdent", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab564pcdsam", java.sql.Types.BIGINT)
  };

  /**
   * Filled on first request by criaRelacionamentos and then reused by the three relationship
   * accessors below.
   */
  private List<Relacionamento> joins;

  protected Long ab564id;
  protected Integer ab564versao;
  protected Ab56 ab56;
  protected String ab564pcdent;
  protected Ab18 ab18;

  /**
   * The version starts at 1. When lazy is true the other fields stay unset until loadLazy fills
   * them from the database.
   */
  public Ab564Base(Long ab564id, boolean lazy)
  {
    super(lazy);
    this.ab564id = ab564id;
    ab564versao = 1;
  }
	
  /**
   * Unlike the other getters this one never loads, so the id stays readable on a lazy instance;
   * loadLazy depends on that through getValorId.
   */
  public Long getAb564id()
  {
    return ab564id;
  }

  public void setAb564id(Long ab564id)
  {
    this.ab564id = ab564id;
  }

  public Integer getAb564versao()
  {
    if (isLazy()) loadLazy();
    return ab564versao;
  }

  /**
   * Loads first so the comparison sees the stored value. A change is reported only when the record
   * already has an id and the new value differs, so repeating the same value or editing an unsaved
   * record reports nothing.
   */
  public void setAb564versao(Integer ab564versao)
  {
    if (isLazy()) loadLazy();

    if ((getValorId() != null) && (!isEquals(this.ab564versao, ab564versao))) {
      informeAlteracao(2);
    }
    this.ab564versao = ab564versao;
  }

  public Ab56 getAb56()
  {
    if (isLazy()) loadLazy();
    return ab56;
  }

  /**
   * Accepts the base type but stores it cast to Ab56, so the argument must be an Ab56 or null.
   * criaRelacionamentos looks this method up by its Ab56Base parameter type.
   */
  public void setAb56(Ab56Base ab56)
  {
    if (isLazy()) loadLazy();

    if ((getValorId() != null) && (!isEquals(this.ab56, ab56))) {
      informeAlteracao(3);
    }
    this.ab56 = (Ab56)ab56;
  }

  public String getAb564pcdent()
  {
    if (isLazy()) loadLazy();
    return ab564pcdent;
  }

  public void setAb564pcdent(String ab564pcdent)
  {
    if (isLazy()) loadLazy();

    if ((getValorId() != null) && (!isEquals(this.ab564pcdent, ab564pcdent))) {
      informeAlteracao(4);
    }
    this.ab564pcdent = ab564pcdent;
  }

  public Ab18 getAb18()
  {
    if (isLazy()) loadLazy();
    return ab18;
  }

  /**
   * Follows the same pattern as setAb56 and reports position 5, the ab564pcdsam column.
   */
  public void setAb18(Ab18Base ab18)
  {
    if (isLazy()) loadLazy();

    if ((getValorId() != null) && (!isEquals(this.ab18, ab18))) {
      informeAlteracao(5);
    }
    this.ab18 = (Ab18)ab18;
  }

  /**
   * Reads consecutive columns from baseColumn. With baseColumn 1, the id is column 1, the version
   * 2, the ab56 key 3, ab564pcdent 4 and the ab18 key 5, and custom fields start at 6.
   */
  public void ormQueryCreate(IResultSetControl _resultSet, int baseColumn)
    throws Exception
  {
    int i = baseColumn;
    ab564id = _resultSet.getLong(i++);
    ab564versao = _resultSet.getInteger(i++);

    // The related entity is created lazy with only its key, so its own row is fetched only when
    // one of its loading accessors is first used.
    ab56 = new Ab56(_resultSet.getLong(i++), true);
    ab564pcdent = _resultSet.getString(i++);

    ab18 = new Ab18(_resultSet.getLong(i++), true);

    // Custom fields follow the fixed columns in the order getCustomFields returns them and are
    // read untyped.
    PropriedadeCustom[] arr = super.getCustomFields(getClass());
    if (arr != null)
    {
      for (int a = 0; a < arr.length; ++a)
        setCustomFieldValue(arr[a].getNome(), _resultSet.getObject(i++, MultiSQLType.NO_TYPED), false);
    }
  }

  /**
   * Replaces the lazy placeholder with the stored row: it fetches a full instance of the same
   * class by id, copies its fields and clears isLazy so later accessors skip the load.
   */
  private void loadLazy()
  {
    try
    {
      EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
      EntidadeMultitec entidade = dao.getInstancia(getClass(), getValorId());

      if (entidade != null)
      {
        // The flag is cleared only after the copy succeeds, so if copying throws, the instance
        // stays lazy and the next access tries again.
        ormDuplicarLazy(entidade); isLazy = false;
      }
      else
      {
        // This not-found exception is raised inside the try, so the catch below wraps it too;
        // callers see the generic message with this one as the cause.
        throw new sam.kernel.exceptions.MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
      }

    }
    catch (Exception x)
    {
      throw new sam.kernel.exceptions.MultitecRuntimeException("Erro ao carregar registro Lazy.", x);
    }
  }

  /**
   * Copies the mapped fields from a freshly loaded instance.
   */
  public void ormDuplicarLazy(EntidadeMultitec entidade)
  {
    // The cast requires an Ab564. Related entities are shared by reference with the loaded
    // instance, and fields are assigned directly instead of through setters, so no change is
    // reported and loadLazy is not re-entered.
    Ab564 imp = (Ab564)entidade;
    ab564id = imp.ab564id;
    ab564versao = imp.ab564versao;
    ab56 = imp.ab56;
    ab564pcdent = imp.ab564pcdent;
    ab18 = imp.ab18;

    PropriedadeCustom[] arr = super.getCustomFields(getClass());
    if (arr != null)
    {
      for (int i = 0; i < arr.length; ++i)
        setCustomFieldValue(arr[i].getNome(), imp.getCustomFieldValue(arr[i].getNome()), false);
    }
  }

  /**
   * Related entities are reduced to their ids, and custom values fill the slots from index 5. The
   * getters trigger the lazy load, so a lazy instance is filled before its values are read.
   */
  public Object[] ormGetValores()
  {
    Object[] valores = new Object[ormGetPropriedades().length];
    valores[0] = getAb564id();
    valores[1] = getAb564versao();
    valores[2] = ((getAb56() == null) ? null : getAb56().getValorId());
    valores[3] = getAb564pcdent();
    valores[4] = ((getAb18() == null) ? null : getAb18().getValorId());

    PropriedadeCustom[] arr = super.getCustomFields(getClass());
    if (arr != null)
    {
      for (int i = 0; i < arr.length; ++i)
        valores[(5 + i)] = getCustomFieldValue(arr[i].getNome());
    }
    return valores;
  }

  public String getCampoId()
  {
    return "ab564id";
  }

  public Long getValorId()
  {
    return ab564id;
  }

  public void ormSetValorId(Long id)
  {
    ab564id = id;
  }

  public String ormGetCampoVersao()
  {
    return "ab564versao";
  }

  /**
   * Goes through the setter, so a version change on a saved record is reported like any other
   * edit.
   */
  public void ormSetValorVersao(int versao)
  {
    setAb564versao( versao );
  }

  /**
   * Reads the field directly without loading and unboxes it to int.
   */
  public int ormGetValorVersao()
  {
    return ab564versao;
  }

  /**
   * When custom fields are defined, criaPropriedadesAgrupadas combines them with the fixed
   * columns; otherwise the five fixed entries are returned as is.
   */
  public PropriedadeVO[] ormGetPropriedades()
  {
    if (super.getCustomFields(getClass()) != null)
      return criaPropriedadesAgrupadas(propriedades);

    return propriedades;
  }

  public String ormGetSequenceName()
  {
    return "ab_sequence";
  }

  /**
   * No offset is applied: the column index is returned unchanged.
   */
  public int ormGetIndexId(int iColuna)
  {
    return 0 + iColuna;
  }

  /**
   * Describes each reference as a join: the column of this entity, the id column of the related
   * entity, an empty prototype of that entity and the setter used to assign it. If getMethod
   * fails, for example because a setter's parameter type changes, the error is rethrown as a
   * RuntimeException. The returned list cannot be modified.
   */
  private List<Relacionamento> criaRelacionamentos()
  {
    Relacionamento relacao = null;
    List<Relacionamento> retornar = new ArrayList<Relacionamento>( 2 );
    try
    {
      relacao = new Relacionamento();

      relacao = new Relacionamento();
      relacao.setJoinName("ab56");
      relacao.setEntidadeDoParametro(new Ab56());
      relacao.setColunaObjeto("ab564b2b");
      relacao.setColunaParametro("ab56id");
      relacao.setMetodo(getClass().getMethod("setAb56", new Class[] { Ab56Base.class }));
      retornar.add(relacao);

      relacao = new Relacionamento();
      relacao.setJoinName("ab18");
      relacao.setEntidadeDoParametro(new Ab18());
      relacao.setColunaObjeto("ab564pcdsam");
      relacao.setColunaParametro("ab18id");
      relacao.setMetodo(getClass().getMethod("setAb18", new Class[] { Ab18Base.class }));
      retornar.add(relacao);

      return Collections.unmodifiableList(retornar);
    }
    catch (Exception ex)
    {
      throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
    }
  }

  public List<Relacionamento> ormGetAllRelacionamentos()
  {
    if (joins == null) {
      joins = criaRelacionamentos();
    }
    return joins;
  }

  public List<Collection> ormGetRegistrosCascade()
  {
    return null;
  }

  /**
   * Matches the join name ignoring case, so "AB18" finds the ab18 join; returns null when no name
   * matches.
   */
  public Relacionamento ormGetRelacionamentoByName(String name) throws Exception
  {
    if (joins == null) {
      joins = criaRelacionamentos();
    }
    for (Relacionamento j : joins) {
      if (j.getJoinName().equalsIgnoreCase(name))
        return j;
    }
    return null;
  }

  /**
   * Returns a new list holding only the joins flagged as cascade, so the cached list itself is
   * never handed out through this method.
   */
  public List<Relacionamento> ormGetRelacionamentosCascade()
  {
    if (joins == null) {
      joins = criaRelacionamentos();
    }
    List<Relacionamento> retornar = new ArrayList();

      for (Relacionamento j : joins) {
      if (j.isCascadeJoin()) {
        retornar.add(j);
      }
    }
    return retornar;
  }

  /**
   * Equality uses only the ab56 key and ab564pcdent, not the own id, the version or ab18, so two
   * rows with the same ab56 id and the same text compare equal. This instance is loaded first and
   * its fields are read directly, while other is read through getters that load it if it is lazy.
   */
  public boolean equals(Object o)
  {
    if (isLazy()) loadLazy();

    if (this == o)
    {
      return true;
    }if (null == o)
    {
      return false;
    }if (getClass() != o.getClass())
    {
      return false;
    }Ab564 other = (Ab564)o;

    if (this.ab56 == null) {
      if (other.getAb56() != null)
        return false;
    } else {
      if (other.getAb56() == null)
        return false;
      if (this.ab56.getValorId() == null) {
        if (other.getAb56().getValorId() != null)
          return false;
      }
      else if (!this.ab56.getValorId().equals(other.getAb56().getValorId()))
        return false;
    }
    if (this.ab564pcdent == null) {
      if (other.getAb564pcdent() != null)
        return false;
    }
    else if (!this.ab564pcdent.equals(other.getAb564pcdent()))
      return false;

    return true;
  }

  /**
   * Hashes the joined text of the same two fields that equals compares, keeping the two
   * consistent. For example, ab56 id 7 and text "X" hash as "7X", and null parts add nothing.
   */
  public int hashCode()
  {
    if (isLazy()) loadLazy();

    StringBuffer hash = new StringBuffer("");

    hash.append((this.ab56 == null) ? "" : (this.ab56.getValorId() == null) ? "" : this.ab56.getValorId());
    hash.append((this.ab564pcdent == null) ? "" : this.ab564pcdent);
    return hash.toString().hashCode();
  }

  /**
   * Prints name=value pairs joined by semicolons for the five fixed columns only; the loop runs
   * over propriedades, so custom values in ormGetValores are left out.
   */
  public String toString()
  {
    if (isLazy()) loadLazy();

    StringBuilder sb = new StringBuilder();
    int i = 0;

    Object[] obj = ormGetValores();
    for (PropriedadeVO p : propriedades)
    {
      if (i != 0)
        sb.append(";");

      sb.append(p.getNome()).append("=").append(obj[i]);

      ++i;
    }
    return sb.toString();
  }

  /**
   * Makes no checks, so every instance passes validation.
   */
  public void validar()
    throws sam.kernel.exceptions.ValidacaoCadastroException
  {
  }
}
