/*
 * Maps one database row to an entity with a numeric id, a version counter, a text column and two
 * references to other entities, kept as foreign-key ids in the columns ab565b2b and ab565cpsam.
 * ormQueryCreate fills the fields from consecutive result-set columns in the order of
 * propriedades, and ormGetValores returns them in that order for writing, with custom fields after
 * the fixed five. A lazy instance knows only its id until an accessor, equals, hashCode or
 * toString calls loadLazy, which loads the row through the DAO and copies it in. The two join
 * descriptions are built by reflection once and cached.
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
import cadastro.Ab31;
import cadastro.Ab56;
import cadastro.Ab565;

public abstract class Ab565Base extends EntidadeMultitec
{
  /**
   * Fixed columns in the order shared by reading, writing and toString. Setters pass the 1-based
   * position of their column to informeAlteracao; ab565cpent is fourth and the ab31 key fifth.
   */
  PropriedadeVO[] propriedades =
  {
    new PropriedadeVO("ab565id", java.sql.Types.BIGINT),
    new PropriedadeVO("ab565versao", java.sql.Types.INTEGER),
    new PropriedadeVO("ab565b2b", java.sql.Types.BIGINT),
    new PropriedadeVO("ab565cpent", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab565cpsam", java.sql.Types.BIGINT)
  };

  /**
   * Filled by criaRelacionamentos on first use and reused by every later relationship lookup.
   */
  private List<Relacionamento> joins;

  protected Long ab565id;
  protected Integer ab565versao;
  protected Ab56 ab56;
  protected String ab565cpent;
  protected Ab31 ab31;

  /**
   * A new instance starts at version 1. A lazy one holds only the given id until loadLazy runs.
   */
  public Ab565Base(Long ab565id, boolean lazy)
  {
    super(lazy);
    this.ab565id = ab565id;
    ab565versao = 1;
  }
	
  /**
   * Never triggers a load, because loadLazy needs the id through getValorId to find the row.
   */
  public Long getAb565id()
  {
    return ab565id;
  }

  public void setAb565id(Long ab565id)
  {
    this.ab565id = ab565id;
  }

  public Integer getAb565versao()
  {
    if (isLazy()) loadLazy();
    return ab565versao;
  }

  /**
   * The stored value is loaded before the comparison. A change is reported only for a record that
   * already has an id and only when the value actually differs.
   */
  public void setAb565versao(Integer ab565versao)
  {
    if (isLazy()) loadLazy();

    if ((getValorId() != null) && (!isEquals(this.ab565versao, ab565versao))) {
      informeAlteracao(2);
    }
    this.ab565versao = ab565versao;
  }

  public Ab56 getAb56()
  {
    if (isLazy()) loadLazy();
    return ab56;
  }

  /**
   * The parameter is the base type, but the value is kept cast to Ab56, so anything other than an
   * Ab56 or null fails the cast. The join for ab56 finds this method by that parameter type.
   */
  public void setAb56(Ab56Base ab56)
  {
    if (isLazy()) loadLazy();

    if ((getValorId() != null) && (!isEquals(this.ab56, ab56))) {
      informeAlteracao(3);
    }
    this.ab56 = (Ab56)ab56;
  }

  public String getAb565cpent()
  {
    if (isLazy()) loadLazy();
    return ab565cpent;
  }

  public void setAb565cpent(String ab565cpent)
  {
    if (isLazy()) loadLazy();

    if ((getValorId() != null) && (!isEquals(this.ab565cpent, ab565cpent))) {
      informeAlteracao(4);
    }
    this.ab565cpent = ab565cpent;
  }

  public Ab31 getAb31()
  {
    if (isLazy()) loadLazy();
    return ab31;
  }

  /**
   * Same pattern as setAb56 for the ab565cpsam column, reported as position 5.
   */
  public void setAb31(Ab31Base ab31)
  {
    if (isLazy()) loadLazy();

    if ((getValorId() != null) && (!isEquals(this.ab31, ab31))) {
      informeAlteracao(5);
    }
    this.ab31 = (Ab31)ab31;
  }

  /**
   * Columns are read one after another from baseColumn. With baseColumn 3, the id is column 3, the
   * version 4, the ab56 key 5, ab565cpent 6 and the ab31 key 7, and custom fields begin at 8.
   */
  public void ormQueryCreate(IResultSetControl _resultSet, int baseColumn)
    throws Exception
  {
    int i = baseColumn;
    ab565id = _resultSet.getLong(i++);
    ab565versao = _resultSet.getInteger(i++);

    // Only the key is known here, so the related entity is built lazy and fetches its own row on
    // first use.
    ab56 = new Ab56(_resultSet.getLong(i++), true);
    ab565cpent = _resultSet.getString(i++);

    ab31 = new Ab31(_resultSet.getLong(i++), true);

    // Custom fields come after the fixed columns, in getCustomFields order, read without a
    // declared type.
    PropriedadeCustom[] arr = super.getCustomFields(getClass());
    if (arr != null)
    {
      for (int a = 0; a < arr.length; ++a)
        setCustomFieldValue(arr[a].getNome(), _resultSet.getObject(i++, MultiSQLType.NO_TYPED), false);
    }
  }

  /**
   * Fetches a complete instance of the same class by id, copies it into this one and marks it no
   * longer lazy.
   */
  private void loadLazy()
  {
    try
    {
      EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
      EntidadeMultitec entidade = dao.getInstancia(getClass(), getValorId());

      if (entidade != null)
      {
        // isLazy is cleared only after the copy, so if copying fails the next access loads again.
        ormDuplicarLazy(entidade); isLazy = false;
      }
      else
      {
        // Thrown inside the try, so the catch below rewraps it and callers get the generic message
        // with this exception as the cause.
        throw new sam.kernel.exceptions.MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
      }

    }
    catch (Exception x)
    {
      throw new sam.kernel.exceptions.MultitecRuntimeException("Erro ao carregar registro Lazy.", x);
    }
  }

  /**
   * Copies the mapped fields from a loaded instance.
   */
  public void ormDuplicarLazy(EntidadeMultitec entidade)
  {
    // The cast requires an Ab565. Assignments go straight to the fields, so no change is reported
    // and no load is triggered, and the related entities are the same objects as in the loaded
    // instance.
    Ab565 imp = (Ab565)entidade;
    ab565id = imp.ab565id;
    ab565versao = imp.ab565versao;
    ab56 = imp.ab56;
    ab565cpent = imp.ab565cpent;
    ab31 = imp.ab31;

    PropriedadeCustom[] arr = super.getCustomFields(getClass());
    if (arr != null)
    {
      for (int i = 0; i < arr.length; ++i)
        setCustomFieldValue(arr[i].getNome(), imp.getCustomFieldValue(arr[i].getNome()), false);
    }
  }

  /**
   * The array size comes from ormGetPropriedades, so it includes the custom fields, which occupy
   * the slots from index 5. References are written as their ids, and the getters load a lazy
   * instance first.
   */
  public Object[] ormGetValores()
  {
    Object[] valores = new Object[ormGetPropriedades().length];
    valores[0] = getAb565id();
    valores[1] = getAb565versao();
    valores[2] = ((getAb56() == null) ? null : getAb56().getValorId());
    valores[3] = getAb565cpent();
    valores[4] = ((getAb31() == null) ? null : getAb31().getValorId());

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
    return "ab565id";
  }

  public Long getValorId()
  {
    return ab565id;
  }

  public void ormSetValorId(Long id)
  {
    ab565id = id;
  }

  public String ormGetCampoVersao()
  {
    return "ab565versao";
  }

  /**
   * Routed through the setter so that a version change on a saved record is reported.
   */
  public void ormSetValorVersao(int versao)
  {
    setAb565versao( versao );
  }

  /**
   * Returns the field unboxed without loading it first.
   */
  public int ormGetValorVersao()
  {
    return ab565versao;
  }

  /**
   * With custom fields present, the fixed columns are combined with them by
   * criaPropriedadesAgrupadas; otherwise the fixed array is returned itself.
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
   * The index passes through unchanged.
   */
  public int ormGetIndexId(int iColuna)
  {
    return 0 + iColuna;
  }

  /**
   * Each join pairs a column of this entity with the id column of the related entity, an empty
   * instance of that entity and the setter found by reflection. If a setter cannot be found, the
   * error surfaces as a RuntimeException, and the finished list is unmodifiable.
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
      relacao.setColunaObjeto("ab565b2b");
      relacao.setColunaParametro("ab56id");
      relacao.setMetodo(getClass().getMethod("setAb56", new Class[] { Ab56Base.class }));
      retornar.add(relacao);

      relacao = new Relacionamento();
      relacao.setJoinName("ab31");
      relacao.setEntidadeDoParametro(new Ab31());
      relacao.setColunaObjeto("ab565cpsam");
      relacao.setColunaParametro("ab31id");
      relacao.setMetodo(getClass().getMethod("setAb31", new Class[] { Ab31Base.class }));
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
   * The lookup ignores case, so "Ab31" finds the ab31 join, and it yields null when nothing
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
   * Builds a fresh list of only the joins whose cascade flag is set.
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
   * Only the ab56 key and ab565cpent decide equality; the own id, version and ab31 are ignored.
   * This instance is loaded and read field by field, while other is read through getters that load
   * it if needed.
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
    }Ab565 other = (Ab565)o;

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
    if (this.ab565cpent == null) {
      if (other.getAb565cpent() != null)
        return false;
    }
    else if (!this.ab565cpent.equals(other.getAb565cpent()))
      return false;

    return true;
  }

  /**
   * Built from the same two fields as equals. For example, ab56 id 12 with text "B" hashes the
   * string "12B", and a null field contributes nothing.
   */
  public int hashCode()
  {
    if (isLazy()) loadLazy();

    StringBuffer hash = new StringBuffer("");

    hash.append((this.ab56 == null) ? "" : (this.ab56.getValorId() == null) ? "" : this.ab56.getValorId());
    hash.append((this.ab565cpent == null) ? "" : this.ab565cpent);
    return hash.toString().hashCode();
  }

  /**
   * Lists name=value pairs separated by semicolons for the five fixed columns; custom values
   * returned by ormGetValores are not printed.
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
   * Contains no checks, so validation always passes.
   */
  public void validar()
    throws sam.kernel.exceptions.ValidacaoCadastroException
  {
  }
}
