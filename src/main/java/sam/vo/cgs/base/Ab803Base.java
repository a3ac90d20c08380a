/*
 * Maps one row of the ab803 table onto an entity of the EntidadeMultitec framework. The row links
 * an Ab80 record (column ab803ent) to an Ab031 record (column ab803crititem). The four-entry
 * property array fixes the column order for reading, writing and printing, and any custom fields
 * follow it. A lazy instance loads its row through the DAO on first use of a getter, setter,
 * equals, hashCode or toString. For equals and hashCode, identity is the pair of related ids, not
 * the row id.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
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
import cadastro.Ab031;
import cadastro.Ab80;
import cadastro.Ab803;

public abstract class Ab803Base extends EntidadeMultitec
{
  /**
   * This order drives the ormQueryCreate offsets, the ormGetValores indices and the
   * informeAlteracao numbers, where each number is the position plus one. Reordering entries here
   * breaks all three.
   */
  PropriedadeVO propriedades[] = { 
    new PropriedadeVO("ab803id", Types.BIGINT),
    new PropriedadeVO("ab803versao", Types.INTEGER),
    new PropriedadeVO("ab803ent", Types.BIGINT),
    new PropriedadeVO("ab803crititem", Types.BIGINT)
  };
  
  // Coleção de relacionamentos da entidade (criada no primeiro uso)
  private List<Relacionamento> joins;
  protected Long ab803id;
  protected Integer ab803versao;
  protected Ab80 ab80;
  protected Ab031 ab031;
  
  /**
   * The lazy flag goes to the superclass and decides whether accessors load the row first. The
   * version starts at 1.
   */
  public Ab803Base(Long ab803id, boolean lazy)
  {
    super(lazy);
    this.ab803id = ab803id;
    this.ab803versao = 1;
  }

  public Long getAb803id(){
    return ab803id;
  }

  public void setAb803id(Long valor){
    ab803id = valor;
  }

  public Integer getAb803versao() {
    if (isLazy())
      loadLazy();
    return this.ab803versao;
  }

  /**
   * Reports change 2 only when the record already has an id and the new version differs from the
   * loaded one.
   */
  public void setAb803versao(Integer ab803versao) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab803versao, ab803versao))) {
      informeAlteracao(2);
    }
    this.ab803versao = ab803versao;
  }

  public Ab80 getAb80() {
    if (isLazy())
      loadLazy();
    return this.ab80;
  }

  public void setAb80(Ab80Base parametro) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab80, parametro))) {
      informeAlteracao(3);
    }
    this.ab80 = ((Ab80)parametro);
  }

  public Ab031 getAb031() {
    if (isLazy())
      loadLazy();
    return this.ab031;
  }

  /**
   * Casts the Ab031Base argument to Ab031, matching the reflective lookup in criaRelacionamentos.
   * A differing value on a record with an id reports change 4.
   */
  public void setAb031(Ab031Base parametro) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab031, parametro))) {
      informeAlteracao(4);
    }
    this.ab031 = ((Ab031)parametro);
  }

  /**
   * Reads columns _pos to _pos + 3 in property order, and custom fields from _pos + 4 onward. Both
   * related entities are always created as lazy references that carry the column value as their
   * id.
   */
  @Override
  public void ormQueryCreate(IResultSetControl _resultado, int _pos)
    throws Exception
  {
    this.ab803id = _resultado.getLong(0 + _pos);
    this.ab803versao = _resultado.getInteger(1 + _pos);
    this.ab80 = new Ab80(_resultado.getLong(2 + _pos), true);
    this.ab031 = new Ab031(_resultado.getLong(3 + _pos), true);
    PropriedadeCustom[] customs = super.getCustomFields(getClass());
    if (customs != null) {
      for (int i = 0; i < customs.length; i++) {
        setCustomFieldValue(customs[i].getNome(), _resultado.getObject(4 + _pos + i, MultiSQLType.NO_TYPED), false);
      }

    }
  }
  /**
   * Carregamento padr\u00e3o de Entidades Lazy, executado internamente 
   */
  private void loadLazy() {
    // Any failure, including the not-found case thrown below, is rethrown wrapped, so the
    // not-found message appears only as the cause.
    try {
      EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
      EntidadeMultitec recarregada = dao.getInstancia(getClass(), getValorId());
      if (recarregada == null) {
        throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe " + 
          getClass().getSimpleName() + " Id: " + getValorId() + "");
      }
      ormDuplicarLazy(recarregada);
      this.isLazy = false;
    } catch (Exception e) {
      throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
    }
  }

  @Override
public void ormDuplicarLazy(EntidadeMultitec _original) {
    // The cast requires the loaded entity to be an Ab803. The related references are shared with
    // it, not copied.
    Ab803 _nova = (Ab803)_original;
    this.ab803id = _nova.ab803id;
    this.ab803versao = _nova.ab803versao;
    this.ab80 = _nova.ab80;
    this.ab031 = _nova.ab031;
    PropriedadeCustom[] customs = super.getCustomFields(getClass());
    if (customs != null) {
      for (int i = 0; i < customs.length; i++) {
          setCustomFieldValue(customs[i].getNome(), _nova.getCustomFieldValue(customs[i].getNome()), false);
      }

    }
  }
  
  /**
   * Reads through the getters, which forces a lazy load first. Related entities are written as
   * their ids, and custom values start at index 4.
   */
  @Override
  public Object[] ormGetValores()
  {
    Object[] retorno = new Object[ormGetPropriedades().length];
    
    retorno[0] = getAb803id();
    retorno[1] = getAb803versao();
    retorno[2] = (getAb80() == null ? null : getAb80().getValorId());
    retorno[3] = (getAb031() == null ? null : getAb031().getValorId());
    PropriedadeCustom[] customs = super.getCustomFields(getClass());
    if (customs != null) {
      for (int i = 0; i < customs.length; i++) {
        retorno[(4 + i)] = getCustomFieldValue(customs[i].getNome());
      }
    }
    return retorno;
  }
  
  @Override
  public String getCampoId(){
    return "ab803id";
  }
  
  @Override
  public Long getValorId(){
    return ab803id;
  }
  @Override
  public void ormSetValorId(Long id){
    this.ab803id = id;
  }
  
  @Override
  public String ormGetCampoVersao() {
    return "ab803versao";
  }
  
  /**
   * Routed through the setter, so the version change is reported.
   */
  @Override
  public void ormSetValorVersao(int _versao){
    setAb803versao(_versao);
  }
  
  /**
   * Reads the field directly, with no lazy load, and unboxes it to int.
   */
  @Override
  public int ormGetValorVersao(){
    return ab803versao;
  }
  
  @Override
  public PropriedadeVO[] ormGetPropriedades()
  {
    if (super.getCustomFields(getClass()) != null) {
      return criaPropriedadesAgrupadas(this.propriedades);
    }
    return this.propriedades;
  }
  
  @Override
  public String ormGetSequenceName(){
    return "ab_sequence";
  }
  
  @Override
  public int ormGetIndexId(int _coluna){
    return 0 + _coluna;
  }
  
  /**
   * Each join pairs a local column with the related id column and records the setter found by
   * reflection. A failed lookup is rethrown as RuntimeException, and the returned list cannot be
   * modified.
   */
  private List<Relacionamento> criaRelacionamentos(){
    List list = new ArrayList(2);
    try {
          new Relacionamento();
          
          Relacionamento join1 = new Relacionamento();
          join1.setJoinName("ab80");
          join1.setEntidadeDoParametro(new Ab80());
          join1.setColunaObjeto("ab803ent");
          join1.setColunaParametro("ab80id");
          
          join1.setMetodo(getClass().getMethod("setAb80", new Class[] { Ab80Base.class }));
          
          list.add(join1);
          Relacionamento join2 = new Relacionamento();
          join2.setJoinName("ab031");
          join2.setEntidadeDoParametro(new Ab031());
          join2.setColunaObjeto("ab803crititem");
          join2.setColunaParametro("ab031id");
          
          join2.setMetodo(getClass().getMethod("setAb031", new Class[] { Ab031Base.class }));
          
          list.add(join2);
    }
    catch (Exception e) {
      throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
    }
    return Collections.unmodifiableList(list);
  }
  

  /**
   * Built on the first call and reused afterwards.
   */
  @Override
  public List<Relacionamento> ormGetAllRelacionamentos() {
    if (this.joins == null) {
      this.joins = criaRelacionamentos();
    }
    return this.joins;
  }
  
  @Override
  public List<Collection> ormGetRegistrosCascade()
  {
    return null;
  }
  
  /**
   * Matches names ignoring case; returns null when no join matches.
   */
  @Override
  public Relacionamento ormGetRelacionamentoByName(String _nomeJoin) throws Exception {
    if (this.joins == null) {
      this.joins = criaRelacionamentos();
    }
    Iterator it = this.joins.iterator();
    while (it.hasNext()) {
      Relacionamento repositorioTemp = (Relacionamento)it.next();
      if (repositorioTemp.getJoinName().equalsIgnoreCase(_nomeJoin)) {
        return repositorioTemp;
      }
    }
    return null;
  }

  /**
   * Returns a new list of only the cascade-flagged joins.
   */
  @Override
  public List<Relacionamento> ormGetRelacionamentosCascade()
  {
    if (this.joins == null) {
      this.joins = criaRelacionamentos();
    }
    List colecao = new ArrayList();
    Iterator it = this.joins.iterator();
    while (it.hasNext()) {
      Relacionamento joinTemp = (Relacionamento)it.next();
      if (joinTemp.isCascadeJoin()) {
        colecao.add(joinTemp);
      }
    }
    return colecao;
  }
  
      /**
       * Two records are equal when, for each relation, both sides are absent or both have equal
       * ids, with two null ids counting as equal. The row id and version are ignored, so two rows
       * with different ab803id but ab80 id 7 and ab031 id 12 on both sides compare equal.
       */
      @Override
    public boolean equals(Object obj)
    {
      if (isLazy())
        loadLazy();
      if (this == obj)
        return true;
      if (null == obj)
        return false;
      if (getClass() != obj.getClass())
        return false;
      Ab803 other = (Ab803)obj;
      // Reads this side's field but the other side's getter, so a lazy argument is loaded before
      // it is compared.
      if (this.ab80 == null) {
        if (other.getAb80() != null)
          return false;
      } else if (other.getAb80() == null)
        return false;
      else if (this.ab80.getValorId() == null) {
        if (other.getAb80().getValorId() != null)
          return false;
      } else if (!this.ab80.getValorId().equals(other.getAb80().getValorId()))
        return false;
      if (this.ab031 == null) {
        if (other.getAb031() != null)
          return false;
      } else if (other.getAb031() == null)
        return false;
      else if (this.ab031.getValorId() == null) {
        if (other.getAb031().getValorId() != null)
          return false;
      } else if (!this.ab031.getValorId().equals(other.getAb031().getValorId()))
        return false;
      return true;
    }
    
    
    /**
     * Concatenates the two related ids as text and hashes the result, so ab80 id 7 and ab031 id 12
     * hash "712". Equal objects produce equal strings, which keeps the hash consistent with
     * equals.
     */
    @Override
    public int hashCode()
    {
      int retorno = 0;

      if (isLazy())
        loadLazy();
      StringBuffer hashCode = new StringBuffer("");
      hashCode.append(this.ab80 == null ? "" : this.ab80.getValorId() ==null?"":this.ab80.getValorId());
      hashCode.append(this.ab031 == null ? "" : this.ab031.getValorId() ==null?"":this.ab031.getValorId());
      retorno = hashCode.toString().hashCode();
      return retorno;
    }
    
    
    /**
     * Walks only the base properties, not custom fields, pairing each name with the value at the
     * same index, for example "ab803id=3;ab803versao=1;ab803ent=7;ab803crititem=12".
     */
    @Override
    public String toString(){
      if (isLazy())
        loadLazy();
      int i = 0;
      StringBuilder retorno = new StringBuilder();
      Object[] valores = ormGetValores();
      PropriedadeVO props[] = this.propriedades;
      for(PropriedadeVO prop : props){
        if (i != 0) {
          retorno.append(";");
        }
        retorno.append(prop.getNome()).append("=").append(valores[i]);
        i++;
      }
      return retorno.toString();
    }

  
  /**
   * No validation rules, so every record passes.
   */
  @Override
  public void validar() throws ValidacaoCadastroException
  {
  }
}
