/*
 * Maps one thirteen-column table row onto an entity that can start as a lazy stub holding only its
 * id. The propriedades array fixes the column order that ormQueryCreate reads, ormGetValores
 * writes and toString prints. Most accessors, and equals, hashCode and toString, first call
 * loadLazy, which fetches the full row through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. Setters report a change through informeAlteracao only once the entity has an
 * id. The ea0128doc and ea0128irreg columns are held as Ea012 and Ab19 objects and described by a
 * relationship list that is built on first use and then cached.
 */
package sam.vo.srf.base;

import java.sql.Time;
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
import cadastro.Ab19;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea0128;

public abstract class Ea0128Base extends EntidadeMultitec
{
  /**
   * Position is the contract here: entry i matches column offset indice + i in ormQueryCreate and
   * valores[i] in ormGetValores, and custom fields follow from position 13, so reordering or
   * inserting an entry shifts all three.
   */
  PropriedadeVO[] propriedades = { new PropriedadeVO("ea0128id", java.sql.Types.BIGINT), 
      new PropriedadeVO("ea0128versao", java.sql.Types.INTEGER), new PropriedadeVO("ea0128doc", java.sql.Types.BIGINT), new PropriedadeVO("ea0128irreg", java.sql.Types.BIGINT), 
      new PropriedadeVO("ea0128impresso", java.sql.Types.VARCHAR), new PropriedadeVO("ea0128correcao", java.sql.Types.VARCHAR), 
      new PropriedadeVO("ea0128status", java.sql.Types.INTEGER), new PropriedadeVO("ea0128seq", java.sql.Types.INTEGER), 
      new PropriedadeVO("ea0128codvalid", java.sql.Types.INTEGER), new PropriedadeVO("ea0128descrvalid", java.sql.Types.VARCHAR), 
      new PropriedadeVO("ea0128dtret", java.sql.Types.DATE), new PropriedadeVO("ea0128horaret", java.sql.Types.TIME), 
      new PropriedadeVO("ea0128protocolo", java.sql.Types.VARCHAR) };

  /**
   * Filled on first call to ormGetAllRelacionamentos, ormGetRelacionamentoByName or
   * ormGetRelacionamentosCascade, then reused; it holds the unmodifiable list from
   * criaRelacionamentos.
   */
  private List<Relacionamento> joins;
  protected Long ea0128id;
  protected Integer ea0128versao;
  /**
   * ea012 stands for column ea0128doc and ab19 for column ea0128irreg; ormGetValores writes their
   * ids back into those positions.
   */
  protected Ea012 ea012;
  protected Ab19 ab19;
  protected String ea0128impresso;
  protected String ea0128correcao;
  protected Integer ea0128status;
  protected Integer ea0128seq;
  protected Integer ea0128codvalid;
  protected String ea0128descrvalid;
  protected Date ea0128dtret;
  protected Time ea0128horaret;
  protected String ea0128protocolo;

  /**
   * The version starts at 1 whether or not the entity is lazy; with lazy true only the id is
   * meaningful until loadLazy runs.
   */
  public Ea0128Base(Long ea0128id, boolean lazy)
  {
    super(lazy);
    this.ea0128id = ea0128id;

    this.ea0128versao = Integer.valueOf(1);
  }

  public Long getEa0128id()
  {
    return this.ea0128id;
  }

  /**
   * Unlike the other setters, this neither triggers a lazy load nor reports a change.
   */
  public void setEa0128id(Long ea0128id)
  {
    this.ea0128id = ea0128id;
  }

  public Integer getEa0128versao()
  {
    if (isLazy())
    {
      loadLazy();
    }
    return this.ea0128versao;
  }

  public void setEa0128versao(Integer ea0128versao)
  {
    if (isLazy()) {
      loadLazy();
    }
    // The argument to informeAlteracao is the property's position in propriedades counted from 1:
    // version sits at position 1, so it reports 2, and status at 6 reports 7. An entity with no id
    // yet reports nothing.
    if ((getValorId() != null) && (!isEquals(this.ea0128versao, ea0128versao))) {
      informeAlteracao(2);
    }
    this.ea0128versao = ea0128versao;
  }

  public Ea012 getEa012()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ea012;
  }

  /**
   * The parameter is declared as Ea012Base because criaRelacionamentos looks this method up by
   * reflection with that type, but the stored value is cast to Ea012, so other subclasses fail
   * with ClassCastException.
   */
  public void setEa012(Ea012Base ea012)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ea012, ea012))) {
      informeAlteracao(3);
    }
    this.ea012 = ((Ea012)ea012);
  }

  public Ab19 getAb19()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ab19;
  }

  public void setAb19(Ab19Base ab19)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ab19, ab19))) {
      informeAlteracao(4);
    }
    this.ab19 = ((Ab19)ab19);
  }

  public String getEa0128impresso()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ea0128impresso;
  }

  public void setEa0128impresso(String ea0128impresso)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ea0128impresso, ea0128impresso))) {
      informeAlteracao(5);
    }
    this.ea0128impresso = ea0128impresso;
  }

  public String getEa0128correcao()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ea0128correcao;
  }

  public void setEa0128correcao(String ea0128correcao)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ea0128correcao, ea0128correcao))) {
      informeAlteracao(6);
    }
    this.ea0128correcao = ea0128correcao;
  }

  public Integer getEa0128status()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ea0128status;
  }

  public void setEa0128status(Integer ea0128status)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ea0128status, ea0128status))) {
      informeAlteracao(7);
    }
    this.ea0128status = ea0128status;
  }

  public Integer getEa0128seq()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ea0128seq;
  }

  public void setEa0128seq(Integer ea0128seq)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ea0128seq, ea0128seq))) {
      informeAlteracao(8);
    }
    this.ea0128seq = ea0128seq;
  }

  public Integer getEa0128codvalid()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ea0128codvalid;
  }

  public void setEa0128codvalid(Integer ea0128codvalid)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ea0128codvalid, ea0128codvalid))) {
      informeAlteracao(9);
    }
    this.ea0128codvalid = ea0128codvalid;
  }

  public String getEa0128descrvalid()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ea0128descrvalid;
  }

  public void setEa0128descrvalid(String ea0128descrvalid)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ea0128descrvalid, ea0128descrvalid))) {
      informeAlteracao(10);
    }
    this.ea0128descrvalid = ea0128descrvalid;
  }

  public Date getEa0128dtret()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ea0128dtret;
  }

  public void setEa0128dtret(Date ea0128dtret)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ea0128dtret, ea0128dtret))) {
      informeAlteracao(11);
    }
    this.ea0128dtret = ea0128dtret;
  }

  public Time getEa0128horaret()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ea0128horaret;
  }

  public void setEa0128horaret(Time ea0128horaret)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ea0128horaret, ea0128horaret))) {
      informeAlteracao(12);
    }
    this.ea0128horaret = ea0128horaret;
  }

  public String getEa0128protocolo()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ea0128protocolo;
  }

  public void setEa0128protocolo(String ea0128protocolo)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ea0128protocolo, ea0128protocolo))) {
      informeAlteracao(13);
    }
    this.ea0128protocolo = ea0128protocolo;
  }

  @Override
  public void ormQueryCreate(IResultSetControl control, int indice)
    throws Exception 
  {
    // Reads this entity's columns starting at offset indice, in propriedades order; with indice 1
    // the id comes from column 1 and the protocol from column 13.
    this.ea0128id = control.getLong(indice + 0);
    this.ea0128versao = control.getInteger(indice + 1);
    this.ea012 = new Ea012(control.getLong(indice + 2), true);
    // A null ea0128irreg column leaves ab19 null; otherwise a lazy Ab19 stub is created that loads
    // itself on first access.
    this.ab19 = (control.getLong(indice + 3) == null ? null : 
      new Ab19(control.getLong(indice + 3), true));
    this.ea0128impresso = control.getString(indice + 4);
    this.ea0128correcao = control.getString(indice + 5);
    this.ea0128status = control.getInteger(indice + 6);
    this.ea0128seq = control.getInteger(indice + 7);
    this.ea0128codvalid = control.getInteger(indice + 8);
    this.ea0128descrvalid = control.getString(indice + 9);
    this.ea0128dtret = control.getDate(indice + 10);
    this.ea0128horaret = control.getTime(indice + 11);
    this.ea0128protocolo = control.getString(indice + 12);

    // Custom fields take the columns after the thirteen fixed ones, in getCustomFields order; with
    // indice 1 and two custom fields they come from columns 14 and 15.
    PropriedadeCustom[] listaCustom = super.getCustomFields(getClass());
    if (listaCustom != null)
      for (int indItem = 0; indItem < listaCustom.length; indItem++) {
        Object valor = control.getObject(indice + 13 + indItem, MultiSQLType.NO_TYPED);
        setCustomFieldValue(listaCustom[indItem].getNome(), valor, false);
      }
  }

  private void loadLazy()
  {
    try
    {
      // Fetches a fresh instance by class and id and copies it into this object. Any failure,
      // including a missing row, reaches the caller as a MultitecRuntimeException with message
      // "Erro ao carregar registro Lazy." and the original cause.
      EntidadeMultitecDAO fabricaDAO = new EntidadeMultitecDAO();
      EntidadeMultitec entidade = fabricaDAO.getInstancia(getClass(), getValorId());
      if (entidade == null) {
        throw new MultitecRuntimeException("Registro Lazy " + 
          "não localizado no Banco de Dados. Classe " + 
          getClass().getSimpleName() + " Id: " + 
          getValorId() + "");
      }
      ormDuplicarLazy(entidade);
      // Cleared only after the copy succeeds, so later accessors stop refetching; if the fetch
      // throws, the flag stays set and the next access retries.
      this.isLazy = false;
    } catch (Exception e) {
      throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
    }
  }

  @Override
  public void ormDuplicarLazy(EntidadeMultitec entidadeMultitec)
  {
    // Fields are assigned directly rather than through the setters, so copying reports no changes.
    // The related Ea012 and Ab19 references are shared with the source, and the cast requires an
    // Ea0128.
    Ea0128 entidade = (Ea0128)entidadeMultitec;

    this.ea0128id = entidade.ea0128id;
    this.ea0128versao = entidade.ea0128versao;
    this.ea012 = entidade.ea012;
    this.ab19 = entidade.ab19;
    this.ea0128impresso = entidade.ea0128impresso;
    this.ea0128correcao = entidade.ea0128correcao;
    this.ea0128status = entidade.ea0128status;
    this.ea0128seq = entidade.ea0128seq;
    this.ea0128codvalid = entidade.ea0128codvalid;
    this.ea0128descrvalid = entidade.ea0128descrvalid;
    this.ea0128dtret = entidade.ea0128dtret;
    this.ea0128horaret = entidade.ea0128horaret;
    this.ea0128protocolo = entidade.ea0128protocolo;

    PropriedadeCustom[] listaCustom = super.getCustomFields(getClass());
    if (listaCustom != null)
      for (int indItem = 0; indItem < listaCustom.length; indItem++)
      {
        Object valor = entidade.getCustomFieldValue(listaCustom[indItem].getNome());
        setCustomFieldValue(listaCustom[indItem].getNome(), valor, false);
      }
  }

  @Override
  public Object[] ormGetValores()
  {
    // The array is sized from ormGetPropriedades so the custom field slots after position 12
    // exist; going through the getters forces a lazy load before anything is read.
    Object[] valores = new Object[ormGetPropriedades().length];
    valores[0] = getEa0128id();
    valores[1] = getEa0128versao();
    // Related entities are written as their ids, or null when the reference itself is null.
    valores[2] = (getEa012() == null ? null : getEa012().getValorId());
    valores[3] = (getAb19() == null ? null : getAb19().getValorId());
    valores[4] = getEa0128impresso();
    valores[5] = getEa0128correcao();
    valores[6] = getEa0128status();
    valores[7] = getEa0128seq();
    valores[8] = getEa0128codvalid();
    valores[9] = getEa0128descrvalid();
    // Converts the java.util.Date to java.sql.Date with the same millisecond value, for the DATE
    // column declared in propriedades.
    valores[10] = (getEa0128dtret() == null ? null : 
      new java.sql.Date(getEa0128dtret().getTime()));
    valores[11] = getEa0128horaret();
    valores[12] = getEa0128protocolo();

    PropriedadeCustom[] listaCustom = super.getCustomFields(getClass());
    if (listaCustom != null) {
      for (int i = 0; i < listaCustom.length; i++) {
        valores[(13 + i)] = getCustomFieldValue(listaCustom[i].getNome());
      }
    }
    return valores;
  }

  @Override
  public String getCampoId()
  {
    return "ea0128id";
  }

  @Override
  public Long getValorId()
  {
    return this.ea0128id;
  }

  @Override
  public void ormSetValorId(Long valor)
  {
    this.ea0128id = valor;
  }

  @Override
  public String ormGetCampoVersao()
  {
    return "ea0128versao";
  }

  @Override
  public void ormSetValorVersao(int versao)
  {
    // Goes through the setter, so on an entity that has an id a changed version is reported with
    // index 2.
    setEa0128versao(Integer.valueOf(versao));
  }

  @Override
  public int ormGetValorVersao()
  {
    // Unboxes without a null check, so the version must be non-null; the constructor sets it to 1,
    // but setEa0128versao(null) or a null from ormQueryCreate would make this throw.
    return this.ea0128versao.intValue();
  }

  @Override
  public PropriedadeVO[] ormGetPropriedades()
  {
    PropriedadeCustom[] listaCustom = super.getCustomFields(getClass());
    // When custom fields exist, the array from criaPropriedadesAgrupadas is returned; otherwise it
    // is the thirteen base properties.
    return listaCustom != null ? criaPropriedadesAgrupadas(this.propriedades) : 
      this.propriedades;
  }

  @Override
  public String ormGetSequenceName()
  {
    return "ea_sequence";
  }

  @Override
  public int ormGetIndexId(int indexBase)
  {
    // The id is the first column of this entity's block, so its index equals the block's base
    // offset.
    return 0 + indexBase;
  }

  private List<Relacionamento> criaRelacionamentos()
  {
    // Builds two joins: ea012 links ea0128doc to ea012id, and ab19 links ea0128irreg to ab19id.
    // Each stores its setter, found by reflection, and a missing setter is rethrown as
    // RuntimeException.
    ArrayList lista = new ArrayList(2);
    try {
      Relacionamento relacionamento = new Relacionamento();

      relacionamento = new Relacionamento();
      relacionamento.setJoinName("ea012");
      relacionamento.setEntidadeDoParametro(new Ea012());
      relacionamento.setColunaObjeto("ea0128doc");
      relacionamento.setColunaParametro("ea012id");
      relacionamento.setMetodo(getClass().getMethod("setEa012", new Class[] { 
        Ea012Base.class }));
      lista.add(relacionamento);

      relacionamento = new Relacionamento();
      relacionamento.setJoinName("ab19");
      relacionamento.setEntidadeDoParametro(new Ab19());
      relacionamento.setColunaObjeto("ea0128irreg");
      relacionamento.setColunaParametro("ab19id");
      relacionamento.setMetodo(getClass().getMethod("setAb19", new Class[] { 
        Ab19Base.class }));
      lista.add(relacionamento);
    } catch (Exception e) {
      throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
    }
    return Collections.unmodifiableList(lista);
  }

  @Override
  public List<Relacionamento> ormGetAllRelacionamentos()
  {
    if (this.joins == null) {
      this.joins = criaRelacionamentos();
    }
    return this.joins;
  }

  @Override
  public List<Collection> ormGetRegistrosCascade()
  {
    // No cascade collections are supplied for this entity.
    return null;
  }

  @Override
  public Relacionamento ormGetRelacionamentoByName(String joinName)
    throws Exception
  {
    if (this.joins == null) {
      this.joins = criaRelacionamentos();
    }
    // Names match case-insensitively, so "EA012" finds the ea012 join; an unknown or null name
    // returns null.
    for (Relacionamento join : this.joins) {
      if (join.getJoinName().equalsIgnoreCase(joinName)) {
        return join;
      }
    }
    return null;
  }

  @Override
  public List<Relacionamento> ormGetRelacionamentosCascade()
  {
    if (this.joins == null) {
      this.joins = criaRelacionamentos();
    }
    // Builds a new list on every call, keeping only the joins whose isCascadeJoin is true.
    List relacionamentosCascade = new ArrayList();
    for (Relacionamento joinDef : this.joins) {
      if (joinDef.isCascadeJoin()) {
        relacionamentosCascade.add(joinDef);
      }
    }
    return relacionamentosCascade;
  }

  @Override
  public boolean equals(Object obj)
  {
    // The lazy load happens before the comparison. Only the same instance yields true; any other
    // object, even of the same class with the same id, yields false.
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
    return false;
  }

  @Override
  public int hashCode()
  {
    // Loads lazy state first, then defers entirely to the inherited hash.
    if (isLazy()) {
      loadLazy();
    }
    return super.hashCode();
  }

  @Override
  public String toString()
  {
    if (isLazy()) {
      loadLazy();
    }
    // Walks only the thirteen base properties, so custom field values are left out. The output
    // looks like "ea0128id=5;ea0128versao=1;ea0128doc=7;...", with the related entities shown by
    // id.
    int indice = 0;
    StringBuilder retorno = new StringBuilder();
    Object[] valores = ormGetValores();
    for (PropriedadeVO p : this.propriedades) {
      if (indice != 0)
        retorno.append(";");
      retorno.append(p.getNome()).append("=").append(valores[indice]);

      indice++;
    }
    return retorno.toString();
  }

  @Override
  public void validar()
    throws ValidacaoCadastroException
  {
  }
}
