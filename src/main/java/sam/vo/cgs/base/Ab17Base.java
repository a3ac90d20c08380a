/*
 * Abstract base for a persistent entity that maps eight fixed columns plus any configured custom
 * fields, with lazy loading and change tracking. An instance built with pLazy set holds only its
 * id, and the first read or write of any other field calls loadLazy, which fetches the full row
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. ormQueryCreate reads columns
 * by offset and ormGetValores writes them back, both in the order of propriedades, with custom
 * fields from index 8 on. Setters report a change only once the id is set. Relationship metadata
 * is built once into joins and drives join lookup and the cascade of the ab171s child set.
 */
package sam.vo.cgs.base;

import java.sql.Types;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab15;
import cadastro.Ab17;
import cadastro.Ab171;

public abstract class Ab17Base
  extends EntidadeMultitec
{
  /**
   * Order here is the contract for ormQueryCreate, ormGetValores and toString; ab17empresa stores
   * the Aa65 id and ab17doctipo the Ab15 id, as the relationships in criaRelacionamentos show.
   */
  PropriedadeVO[] propriedades =
    { new PropriedadeVO("ab17id", Types.BIGINT),
     new PropriedadeVO("ab17versao", Types.INTEGER),
     new PropriedadeVO("ab17empresa", Types.BIGINT),
     new PropriedadeVO("ab17codigo", Types.VARCHAR),
     new PropriedadeVO("ab17descr", Types.VARCHAR),
     new PropriedadeVO("ab17doctipo", Types.BIGINT),
     new PropriedadeVO("ab17du", Types.VARCHAR),
     new PropriedadeVO("ab17nv", Types.INTEGER), };
  
  /**
   * Built on first use by whichever of ormGetAllRelacionamentos, ormGetRelacionamentoByName or
   * ormGetRelacionamentosCascade runs first, then reused.
   */
  private List<Relacionamento> joins;
  
  protected Long ab17id;
  
  protected Integer ab17versao;
  
  protected Aa65 aa65;
  
  protected String ab17codigo;
  
  protected String ab17descr;
  
  protected Ab15 ab15;
  
  protected String ab17du;
  
  protected Integer ab17nv;
  
  /**
   * An EmptySet here marks a child set not yet fetched, which getAb171s and addToAb171s replace
   * before use.
   */
  protected Set<Ab171> ab171s;
  
  /**
   * Version starts at 1 and children at EmptySet, so a new record reads version 1 and fetches its
   * children only on demand.
   */
  public Ab17Base(Long id, boolean pLazy)
  {
    super(pLazy);
    ab17id = id;
    
    ab17versao = 1;
    ab171s = new EmptySet<>();
  }
  
  public Long getAb17id()
  {
    return ab17id;
  }
  
  public void setAb17id(Long value)
  {
    ab17id = value;
  }
  
  public Integer getAb17versao()
  {
    if (isLazy())
    {
      loadLazy();
    }
    return ab17versao;
  }
  
  public void setAb17versao(Integer value)
  {
    if (isLazy())
    {
      loadLazy();
    }
    // Each setter passes its column's position in propriedades plus one, e.g. ab17versao at index
    // 1 passes 2, ab17nv at index 7 passes 8; a record with a null id reports nothing.
    if ((getValorId() != null) && (!isEquals(ab17versao, value)))
    {
      informeAlteracao((byte)2);
    }
    ab17versao = value;
  }
  
  public Aa65 getAa65()
  {
    if (isLazy())
    {
      loadLazy();
    }
    return aa65;
  }
  
  /**
   * The argument is cast to Aa65, so passing any other Aa65Base subclass throws
   * ClassCastException.
   */
  public void setAa65(Aa65Base value)
  {
    if (isLazy())
    {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(aa65, value)))
    {
      informeAlteracao((byte)3);
    }
    aa65 = ((Aa65)value);
  }
  
  public String getAb17codigo()
  {
    if (isLazy())
    {
      loadLazy();
    }
    return ab17codigo;
  }
  
  public void setAb17codigo(String value)
  {
    if (isLazy())
    {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(ab17codigo, value)))
    {
      informeAlteracao((byte)4);
    }
    ab17codigo = value;
  }
  
  public String getAb17descr()
  {
    if (isLazy())
    {
      loadLazy();
    }
    return ab17descr;
  }
  
  public void setAb17descr(String value)
  {
    if (isLazy())
    {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(ab17descr, value)))
    {
      informeAlteracao((byte)5);
    }
    ab17descr = value;
  }
  
  public Ab15 getAb15()
  {
    if (isLazy())
    {
      loadLazy();
    }
    return ab15;
  }
  
  public void setAb15(Ab15Base value)
  {
    if (isLazy())
    {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(ab15, value)))
    {
      informeAlteracao((byte)6);
    }
    ab15 = ((Ab15)value);
  }
  
  public String getAb17du()
  {
    if (isLazy())
    {
      loadLazy();
    }
    return ab17du;
  }
  
  public void setAb17du(String value)
  {
    if (isLazy())
    {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(ab17du, value)))
    {
      informeAlteracao((byte)7);
    }
    ab17du = value;
  }
  
  public Integer getAb17nv()
  {
    if (isLazy())
    {
      loadLazy();
    }
    return ab17nv;
  }
  
  public void setAb17nv(Integer value)
  {
    if (isLazy())
    {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(ab17nv, value)))
    {
      informeAlteracao((byte)8);
    }
    ab17nv = value;
  }
  
  public Set<Ab171> getAb171s()
  {
    if (isLazy())
    {
      loadLazy();
    }
    // Swaps the EmptySet marker for a set from the DAO, keyed by the child column ab171pfcd on
    // this record's id.
    if ((ab171s instanceof EmptySet))
    {
      EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
      ab171s = dao.getSetLazy(this, "ab171pfcd", Ab171.class);
    }
    return ab171s;
  }
  
  /**
   * Writes the field directly, with no lazy load and no change report.
   */
  public void setAb171s(Set<Ab171> value)
  {
    ab171s = value;
  }
  
  /**
   * Null children are ignored; the child gets this record as its parent before it joins the set.
   */
  public void addToAb171s(Ab171 value)
  {
    if (isLazy()) loadLazy();
    if (value == null)
    {
      return;
    }
    if (ab171s == null)
    {
      ab171s = new PersistSet<>(Ab171.class);
    }
    if ((ab171s instanceof EmptySet))
    {
      // While loadLazy is running, a fresh PersistSet avoids a second database fetch; otherwise
      // existing children are loaded first, so the new one is added next to them rather than
      // replacing them.
      if (inLoadLazy)
      {
        ab171s = new PersistSet<>(Ab171.class);
      }
      else
      {
        EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
        ab171s = dao.getSetLazy(this, "ab171pfcd", Ab171.class);
      }
    }
    value.setAb17(this);
    ab171s.add(value);
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public void ormQueryCreate(IResultSetControl r, int inicio)
    throws Exception
  {
    // Offsets are relative to inicio, e.g. inicio 3 reads the id from 3, ab17nv from 10 and the
    // first custom field from 11; the two relations become lazy stubs holding only their id.
    ab17id = r.getLong(0 + inicio);
    ab17versao = r.getInteger(1 + inicio);
    aa65 = new Aa65(r.getLong(2 + inicio), true);
    ab17codigo = r.getString(3 + inicio);
    ab17descr = r.getString(4 + inicio);
    ab15 = new Ab15(r.getLong(5 + inicio), true);
    ab17du = r.getString(6 + inicio);
    ab17nv = r.getInteger(7 + inicio);
    PropriedadeCustom[] pcs = super.getCustomFields(getClass());
    if (pcs != null)
    {
      for (int i = 0; i < pcs.length; i++) {
        // Custom values are stored with false as the last argument, as in ormDuplicarLazy.
        setCustomFieldValue(pcs[i].getNome(), r.getObject(8 + inicio + i, MultiSQLType.NO_TYPED), false);
      }
    }
  }
  
  /**
   * Every failure, including the not-found case raised inside the try, reaches the caller wrapped
   * as "Erro ao carregar registro Lazy." with the original as cause; isLazy is cleared only after
   * the copy succeeds.
   */
  private void loadLazy()
  {
    try
    {
      EntidadeMultitecDAO daoImpl = new EntidadeMultitecDAO();
      EntidadeMultitec instanciaLazy = daoImpl.getInstancia(getClass(), getValorId());
      if (instanciaLazy == null) {
        throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
      }
      ormDuplicarLazy(instanciaLazy);
      isLazy = false;
    }
    catch (Exception ex)
    {
      throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
    }
  }
  
  @Override
  public void ormDuplicarLazy(EntidadeMultitec entidadeLazy)
  {
    // Copies fields directly instead of through setters, so no changes are reported and no getter
    // calls loadLazy again; the child set is shared with the fetched instance.
    Ab17 temp = (Ab17)entidadeLazy;
    ab17id = temp.ab17id;
    ab17versao = temp.ab17versao;
    aa65 = temp.aa65;
    ab17codigo = temp.ab17codigo;
    ab17descr = temp.ab17descr;
    ab15 = temp.ab15;
    ab17du = temp.ab17du;
    ab17nv = temp.ab17nv;
    ab171s = temp.ab171s;
    PropriedadeCustom[] pcs = super.getCustomFields(getClass());
    if (pcs != null) {
      for (int i = 0; i < pcs.length; i++) {
        setCustomFieldValue(pcs[i].getNome(), temp.getCustomFieldValue(pcs[i].getNome()), false);
      }
    }
  }
  
  @Override
  public Object[] ormGetValores()
  {
    // Length comes from ormGetPropriedades, so it covers custom fields when defined; relations are
    // stored as their ids, or null when unset.
    Object[] valores = new Object[ormGetPropriedades().length];
    valores[0] = getAb17id();
    valores[1] = getAb17versao();
    valores[2] = (getAa65() == null ? null : getAa65().getValorId());
    valores[3] = getAb17codigo();
    valores[4] = getAb17descr();
    valores[5] = (getAb15() == null ? null : getAb15().getValorId());
    valores[6] = getAb17du();
    valores[7] = getAb17nv();
    
    PropriedadeCustom[] pcs = super.getCustomFields(getClass());
    if (pcs != null) {
      for (int i = 0; i < pcs.length; i++) {
        valores[(8 + i)] = getCustomFieldValue(pcs[i].getNome());
      }
    }
    return valores;
  }
  
  @Override
  public String getCampoId()
  {
    return "ab17id";
  }
  
  @Override
  public Long getValorId()
  {
    return ab17id;
  }
  
  @Override
  public void ormSetValorId(Long id)
  {
    ab17id = id;
  }
  
  @Override
  public String ormGetCampoVersao()
  {
    return "ab17versao";
  }
  
  @Override
  public void ormSetValorVersao(int versao)
  {
    // Goes through the setter, so a version change on a record with an id is reported as change 2.
    setAb17versao(Integer.valueOf(versao));
  }
  
  @Override
  public int ormGetValorVersao()
  {
    // Unboxes without a null check, so a null version throws NullPointerException; the constructor
    // sets 1.
    return ab17versao.intValue();
  }
  
  @Override
  public PropriedadeVO[] ormGetPropriedades()
  {
    PropriedadeCustom[] pcs = super.getCustomFields(getClass());
    if (pcs != null) {
      // With custom fields defined the base list is combined with them by
      // criaPropriedadesAgrupadas, matching the extra slots read and written from index 8.
      return criaPropriedadesAgrupadas(propriedades);
    }
    return propriedades;
  }
  
  @Override
  public String ormGetSequenceName()
  {
    return "ab_sequence";
  }
  
  @Override
  public int ormGetIndexId(int inicio)
  {
    // The id is the first column of this entity's block in a result row.
    return 0 + inicio;
  }
  
  @SuppressWarnings("unchecked")
  private List<Relacionamento> criaRelacionamentos()
  {
    // Three relationships: aa65 joins ab17empresa to aa65id, ab15 joins ab17doctipo to ab15id, and
    // ab171s cascades, joining ab17id to ab171pfcd; each records the method used to attach the
    // joined value.
    List<Relacionamento> relacoes = new ArrayList<>(3);
    try
    {
      Relacionamento relacionamento = new Relacionamento();
      
      relacionamento = new Relacionamento();
      relacionamento.setJoinName("aa65");
      relacionamento.setEntidadeDoParametro(new Aa65());
      relacionamento.setColunaObjeto("ab17empresa");
      relacionamento.setColunaParametro("aa65id");
      
      relacionamento.setMetodo(getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
      
      relacoes.add(relacionamento);
      
      relacionamento = new Relacionamento();
      relacionamento.setJoinName("ab15");
      relacionamento.setEntidadeDoParametro(new Ab15());
      relacionamento.setColunaObjeto("ab17doctipo");
      relacionamento.setColunaParametro("ab15id");
      
      relacionamento.setMetodo(getClass().getMethod("setAb15", new Class[] { Ab15Base.class }));
      
      relacoes.add(relacionamento);
      
      relacionamento = new Relacionamento();
      relacionamento.setJoinName("ab171s");
      relacionamento.setCascadeJoin(true);
      relacionamento.setEntidadeDoParametro(new Ab171());
      relacionamento.setColunaObjeto("ab17id");
      relacionamento.setColunaParametro("ab171pfcd");
      
      // The adder is looked up by the runtime class of the Ab171 instance, so it must match the
      // addToAb171s parameter type exactly or getMethod fails.
      relacionamento.setMetodo(getClass().getMethod("addToAb171s", new Class[] { relacionamento.getEntidadeDoParametro().getClass() }));
      
      relacoes.add(relacionamento);
      
      // Returned unmodifiable because the same list is cached in joins and handed to every caller.
      return Collections.unmodifiableList(relacoes);
    }
    catch (Exception ex)
    {
      throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
    }
  }
  
  @Override
  public List<Relacionamento> ormGetAllRelacionamentos()
  {
    if (joins == null) {
      joins = criaRelacionamentos();
    }
    return joins;
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public List<Collection> ormGetRegistrosCascade()
  {
    List<Collection> registros = new ArrayList<>();
    // A child set still holding the EmptySet marker is skipped, so cascading never forces a fetch
    // of children that were never touched.
    if (!(ab171s instanceof EmptySet)) {
      registros.add(ab171s);
    }
    return registros;
  }
  
  @Override
  public Relacionamento ormGetRelacionamentoByName(String joinName)
    throws Exception
  {
    if (joins == null) {
      joins = criaRelacionamentos();
    }
    for (Relacionamento r : joins) {
      // Match ignores case; an unknown name returns null.
      if (r.getJoinName().equalsIgnoreCase(joinName)) {
        return r;
      }
    }
    return null;
  }
  
  @Override
  public List<Relacionamento> ormGetRelacionamentosCascade()
  {
    if (joins == null) {
      joins = criaRelacionamentos();
    }
    List<Relacionamento> cascata = new ArrayList<>();
    for (Relacionamento r : joins) {
      if (r.isCascadeJoin()) {
        cascata.add(r);
      }
    }
    return cascata;
  }
  
  @Override
  public boolean equals(Object obj)
  {
    // Equality uses the Aa65 id and ab17codigo, not ab17id, so two rows with different ids but the
    // same company and code are equal; the classes must match exactly.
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
    Ab17 other = (Ab17)obj;
    if (aa65 == null)
    {
      if (other.getAa65() != null) {
        return false;
      }
    }
    else
    {
      if (other.getAa65() == null) {
        return false;
      }
      if (aa65.getValorId() == null)
      {
        if (other.getAa65().getValorId() != null) {
          return false;
        }
      }
      else if (!aa65.getValorId().equals(other.getAa65().getValorId())) {
        return false;
      }
    }
    if (ab17codigo == null)
    {
      if (other.getAb17codigo() != null) {
        return false;
      }
    }
    else if (!ab17codigo.equals(other.getAb17codigo())) {
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    if (isLazy()) {
      loadLazy();
    }
    StringBuffer cod = new StringBuffer("");
    // Uses the same two values as equals, e.g. company id 5 and code "A1" hash the string "5A1"; a
    // missing part contributes an empty string.
    cod.append(((aa65 == null) || (aa65.getValorId() == null) ? "" : aa65.getValorId())).append(ab17codigo == null ? "" : ab17codigo);
    return cod.toString().hashCode();
  }
  
  @Override
  public String toString()
  {
    if (isLazy()) {
      loadLazy();
    }
    // Walks only the eight base properties, so custom field values are left out; relations print
    // as their ids, e.g. ab17empresa=5.
    int i = 0;
    StringBuilder buffer = new StringBuilder();
    Object[] values = ormGetValores();
    for (PropriedadeVO pvo : propriedades)
    {
      if (i != 0) {
        buffer.append(";");
      }
      buffer.append(pvo.getNome()).append("=").append(values[(i++)]);
    }
    return buffer.toString();
  }
  
  /**
   * No validation rules are applied; the method returns without checks.
   */
  @Override
  public void validar()
    throws ValidacaoCadastroException
  {}
}
