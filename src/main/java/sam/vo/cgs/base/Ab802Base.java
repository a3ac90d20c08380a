/*
 * Maps one row of the ab802 table onto an entity that the EntidadeMultitec framework reads, writes
 * and loads lazily. The row is a contact record with phone, name, date, e-mail and notes, plus two
 * foreign keys. The property array fixes the column order that ormQueryCreate reads, ormGetValores
 * writes and toString prints, and any custom fields follow the twelve base columns. A lazy
 * instance holds only its id until a getter, setter, equals, hashCode or toString calls loadLazy.
 * loadLazy fetches the row through the DAO and copies it in with ormDuplicarLazy. The two foreign
 * keys are described by Relacionamento objects built once per instance and cached in joins.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import cadastro.Ab19;
import cadastro.Ab80;
import cadastro.Ab802;

public abstract class Ab802Base extends EntidadeMultitec
{
  /**
   * Column names and SQL types, in the order shared by the ormQueryCreate offsets, the
   * ormGetValores indices and the change numbers passed to informeAlteracao. Each change number is
   * the position plus one, so ab802ent at index 2 reports 3. Reordering entries here breaks all
   * three.
   */
  PropriedadeVO propriedades[] = { 
    new PropriedadeVO("ab802id", Types.BIGINT),
    new PropriedadeVO("ab802versao", Types.INTEGER),
    new PropriedadeVO("ab802ent", Types.BIGINT),
    new PropriedadeVO("ab802ddi", Types.VARCHAR),
    new PropriedadeVO("ab802ddd", Types.VARCHAR),
    new PropriedadeVO("ab802fone", Types.VARCHAR),
    new PropriedadeVO("ab802ramal", Types.INTEGER),
    new PropriedadeVO("ab802nome", Types.VARCHAR),
    new PropriedadeVO("ab802data", Types.DATE),
    new PropriedadeVO("ab802email", Types.VARCHAR),
    new PropriedadeVO("ab802obs", Types.VARCHAR),
    new PropriedadeVO("ab802clas", Types.BIGINT)
  };
  
  // Coleção de relacionamentos da entidade (criada no primeiro uso)
  private List<Relacionamento> joins;
  protected Long ab802id;
  protected Integer ab802versao;
  /**
   * Holds the related Ab80 entity for column ab802ent. Only its id is written back, read through
   * getValorId.
   */
  protected Ab80 ab80;
  protected String ab802ddi;
  protected String ab802ddd;
  protected String ab802fone;
  protected Integer ab802ramal;
  protected String ab802nome;
  protected Date ab802data;
  protected String ab802email;
  protected String ab802obs;
  /**
   * Holds the related Ab19 entity for column ab802clas; it is null when that column is null.
   */
  protected Ab19 ab19;
  
  /**
   * The lazy flag goes to the superclass and decides whether getters must first load the row. The
   * version starts at 1.
   */
  public Ab802Base(Long ab802id, boolean lazy)
  {
    super(lazy);
    this.ab802id = ab802id;
    this.ab802versao = 1;
  }

  /**
   * Reads the field without lazy loading, because the id is the value a lazy instance already has
   * and the value loadLazy needs.
   */
  public Long getAb802id(){
    return ab802id;
  }

  public void setAb802id(Long valor){
    ab802id = valor;
  }

  public Integer getAb802versao() {
    if (isLazy())
      loadLazy();
    return this.ab802versao;
  }

  /**
   * Loads first so the comparison is made against stored data. It reports change 2 only when the
   * record has an id and the value differs, so records with a null id report nothing. The other
   * setters follow the same pattern with their own numbers.
   */
  public void setAb802versao(Integer ab802versao) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab802versao, ab802versao))) {
      informeAlteracao(2);
    }
    this.ab802versao = ab802versao;
  }

  public Ab80 getAb80() {
    if (isLazy())
      loadLazy();
    return this.ab80;
  }

  /**
   * Takes Ab80Base to match the reflective lookup in criaRelacionamentos, then casts to Ab80.
   */
  public void setAb80(Ab80Base parametro) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab80, parametro))) {
      informeAlteracao(3);
    }
    this.ab80 = ((Ab80)parametro);
  }

  public String getAb802ddi() {
    if (isLazy())
      loadLazy();
    return this.ab802ddi;
  }

  public void setAb802ddi(String ab802ddi) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab802ddi, ab802ddi))) {
      informeAlteracao(4);
    }
    this.ab802ddi = ab802ddi;
  }

  public String getAb802ddd() {
    if (isLazy())
      loadLazy();
    return this.ab802ddd;
  }

  public void setAb802ddd(String ab802ddd) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab802ddd, ab802ddd))) {
      informeAlteracao(5);
    }
    this.ab802ddd = ab802ddd;
  }

  public String getAb802fone() {
    if (isLazy())
      loadLazy();
    return this.ab802fone;
  }

  public void setAb802fone(String ab802fone) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab802fone, ab802fone))) {
      informeAlteracao(6);
    }
    this.ab802fone = ab802fone;
  }

  public Integer getAb802ramal() {
    if (isLazy())
      loadLazy();
    return this.ab802ramal;
  }

  public void setAb802ramal(Integer ab802ramal) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab802ramal, ab802ramal))) {
      informeAlteracao(7);
    }
    this.ab802ramal = ab802ramal;
  }

  public String getAb802nome() {
    if (isLazy())
      loadLazy();
    return this.ab802nome;
  }

  public void setAb802nome(String ab802nome) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab802nome, ab802nome))) {
      informeAlteracao(8);
    }
    this.ab802nome = ab802nome;
  }

  public Date getAb802data() {
    if (isLazy())
      loadLazy();
    return this.ab802data;
  }

  public void setAb802data(Date ab802data) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab802data, ab802data))) {
      informeAlteracao(9);
    }
    this.ab802data = ab802data;
  }

  public String getAb802email() {
    if (isLazy())
      loadLazy();
    return this.ab802email;
  }

  public void setAb802email(String ab802email) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab802email, ab802email))) {
      informeAlteracao(10);
    }
    this.ab802email = ab802email;
  }

  public String getAb802obs() {
    if (isLazy())
      loadLazy();
    return this.ab802obs;
  }

  public void setAb802obs(String ab802obs) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab802obs, ab802obs))) {
      informeAlteracao(11);
    }
    this.ab802obs = ab802obs;
  }

  public Ab19 getAb19() {
    if (isLazy())
      loadLazy();
    return this.ab19;
  }

  public void setAb19(Ab19Base parametro) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab19, parametro))) {
      informeAlteracao(12);
    }
    this.ab19 = ( (Ab19) parametro);
  }

  /**
   * Fills the fields from a result row, starting at column _pos, so one row can carry several
   * entities side by side. Offsets 0 to 11 follow the property array, and custom fields start at
   * 12 + _pos. For example, with _pos 0 and two custom fields, those fields come from columns 12
   * and 13.
   */
  @Override
  public void ormQueryCreate(IResultSetControl _resultado, int _pos)
    throws Exception
  {
    this.ab802id = _resultado.getLong(0 + _pos);
    this.ab802versao = _resultado.getInteger(1 + _pos);
    this.ab80 = new Ab80(_resultado.getLong(2 + _pos), true);
    this.ab802ddi = _resultado.getString(3 + _pos);
    this.ab802ddd = _resultado.getString(4 + _pos);
    this.ab802fone = _resultado.getString(5 + _pos);
    this.ab802ramal = _resultado.getInteger(6 + _pos);
    this.ab802nome = _resultado.getString(7 + _pos);
    this.ab802data = _resultado.getDate(8 + _pos);
    this.ab802email = _resultado.getString(9 + _pos);
    this.ab802obs = _resultado.getString(10 + _pos);
    // Ab19 stays null for a null column instead of becoming a reference with a null id.
    this.ab19 = (_resultado.getLong(11 + _pos) == null ? null : new Ab19(_resultado.getLong(11 + _pos), true));
    PropriedadeCustom[] customs = super.getCustomFields(getClass());
    if (customs != null) {
      for (int i = 0; i < customs.length; i++) {
        setCustomFieldValue(customs[i].getNome(), _resultado.getObject(12 + _pos + i, MultiSQLType.NO_TYPED), false);
      }

    }
  }
  /**
   * Carregamento padr\u00e3o de Entidades Lazy, executado internamente 
   */
  private void loadLazy() {
    // Any failure, including the not-found case thrown below, is rethrown wrapped as a runtime
    // error, so callers see the not-found message only as the cause.
    try {
      EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
      EntidadeMultitec recarregada = dao.getInstancia(getClass(), getValorId());
      if (recarregada == null) {
        throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe " + 
          getClass().getSimpleName() + " Id: " + getValorId() + "");
      }
      ormDuplicarLazy(recarregada);
      // Cleared only after a successful copy; a failed load leaves the flag set.
      this.isLazy = false;
    } catch (Exception e) {
      throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
    }
  }

  @Override
public void ormDuplicarLazy(EntidadeMultitec _original) {
    // The cast requires the loaded entity to be an Ab802. Fields are copied by reference, so
    // related entities are shared with the loaded instance.
    Ab802 _nova = (Ab802)_original;
    this.ab802id = _nova.ab802id;
    this.ab802versao = _nova.ab802versao;
    this.ab80 = _nova.ab80;
    this.ab802ddi = _nova.ab802ddi;
    this.ab802ddd = _nova.ab802ddd;
    this.ab802fone = _nova.ab802fone;
    this.ab802ramal = _nova.ab802ramal;
    this.ab802nome = _nova.ab802nome;
    this.ab802data = _nova.ab802data;
    this.ab802email = _nova.ab802email;
    this.ab802obs = _nova.ab802obs;
    this.ab19 = _nova.ab19;
    PropriedadeCustom[] customs = super.getCustomFields(getClass());
    if (customs != null) {
      for (int i = 0; i < customs.length; i++) {
          setCustomFieldValue(customs[i].getNome(), _nova.getCustomFieldValue(customs[i].getNome()), false);
      }

    }
  }
  
  /**
   * Builds the values to write, in property order. The array is sized by ormGetPropriedades, so
   * slots exist for custom fields. Going through the getters forces a lazy load first, and related
   * entities are written as their ids.
   */
  @Override
  public Object[] ormGetValores()
  {
    Object[] retorno = new Object[ormGetPropriedades().length];
    
    retorno[0] = getAb802id();
    retorno[1] = getAb802versao();
    retorno[2] = (getAb80() == null ? null : getAb80().getValorId());
    retorno[3] = getAb802ddi();
    retorno[4] = getAb802ddd();
    retorno[5] = getAb802fone();
    retorno[6] = getAb802ramal();
    retorno[7] = getAb802nome();
    // Converts to java.sql.Date through the millisecond value, matching the DATE type declared for
    // ab802data.
    retorno[8] = (getAb802data() == null ? null : new java.sql.Date(getAb802data().getTime()));
    retorno[9] = getAb802email();
    retorno[10] = getAb802obs();
    retorno[11] = (getAb19() == null ? null : getAb19().getValorId());
    PropriedadeCustom[] customs = super.getCustomFields(getClass());
    if (customs != null) {
      for (int i = 0; i < customs.length; i++) {
        retorno[(12 + i)] = getCustomFieldValue(customs[i].getNome());
      }
    }
    return retorno;
  }
  
  @Override
  public String getCampoId(){
    return "ab802id";
  }
  
  @Override
  public Long getValorId(){
    return ab802id;
  }
  @Override
  public void ormSetValorId(Long id){
    this.ab802id = id;
  }
  
  @Override
  public String ormGetCampoVersao() {
    return "ab802versao";
  }
  
  /**
   * Goes through the setter, so a version change is reported like any other field change.
   */
  @Override
  public void ormSetValorVersao(int _versao){
    setAb802versao(_versao);
  }
  
  /**
   * Reads the field directly, with no lazy load, and unboxes it to int.
   */
  @Override
  public int ormGetValorVersao(){
    return ab802versao;
  }
  
  @Override
  public PropriedadeVO[] ormGetPropriedades()
  {
    // When custom fields exist, they are merged with the base array; otherwise the twelve base
    // properties are returned unchanged.
    if (super.getCustomFields(getClass()) != null) {
      return criaPropriedadesAgrupadas(this.propriedades);
    }
    return this.propriedades;
  }
  
  @Override
  public String ormGetSequenceName(){
    return "ab_sequence";
  }
  
  /**
   * No column offset for this entity, so column n maps to index n.
   */
  @Override
  public int ormGetIndexId(int _coluna){
    return 0 + _coluna;
  }
  
  /**
   * Each join pairs a local column with the related table's id column. It also records the setter
   * that receives the loaded entity, found by reflection using the Base parameter type. A failed
   * lookup is rethrown as RuntimeException, and the returned list cannot be modified.
   */
  private List<Relacionamento> criaRelacionamentos(){
    List list = new ArrayList(2);
    try {
          new Relacionamento();
          
          Relacionamento join1 = new Relacionamento();
          join1.setJoinName("ab80");
          join1.setEntidadeDoParametro(new Ab80());
          join1.setColunaObjeto("ab802ent");
          join1.setColunaParametro("ab80id");
          
          join1.setMetodo(getClass().getMethod("setAb80", new Class[] { Ab80Base.class }));
          
          list.add(join1);
          Relacionamento join2 = new Relacionamento();
          join2.setJoinName("ab19");
          join2.setEntidadeDoParametro(new Ab19());
          join2.setColunaObjeto("ab802clas");
          join2.setColunaParametro("ab19id");
          
          join2.setMetodo(getClass().getMethod("setAb19", new Class[] { Ab19Base.class }));
          
          list.add(join2);
    }
    catch (Exception e) {
      throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
    }
    return Collections.unmodifiableList(list);
  }
  

  /**
   * Builds the join list on the first call and reuses it afterwards.
   */
  @Override
  public List<Relacionamento> ormGetAllRelacionamentos() {
    if (this.joins == null) {
      this.joins = criaRelacionamentos();
    }
    return this.joins;
  }
  
  /**
   * Returns null because no cascaded child collections are declared.
   */
  @Override
  public List<Collection> ormGetRegistrosCascade()
  {
    return null;
  }
  
  /**
   * Matches join names ignoring case, so "AB80" finds the ab80 join. Returns null when no name
   * matches.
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
   * Returns a new list on each call, holding only the joins flagged as cascade.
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
       * Every path after the identity check returns false, so an instance equals only itself. A
       * lazy instance is still loaded first.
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
      return false;
    }
    @Override
    public int hashCode()
    {
      if (isLazy())
        loadLazy();
      return super.hashCode();
    }
    
    /**
     * Walks only the base properties, not custom fields, pairing each name with the value at the
     * same index. For example, it prints "ab802id=5;ab802versao=1;ab802ent=7;..." with null for
     * empty values.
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
