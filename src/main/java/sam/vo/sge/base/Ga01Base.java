/*
 * Maps one row of a seventeen-column table to an entity that can load itself lazily and report
 * field changes. An instance built with lazy=true holds only its id. The first call to any
 * accessor other than the id getter and setter, or to equals, hashCode or toString, fetches the
 * full row through EntidadeMultitecDAO and copies it in via ormDuplicarLazy. Setters report a
 * numbered change through informeAlteracao only once the entity has an id, so filling in a new
 * record flags nothing. The propriedades array, ormQueryCreate and ormGetValores must keep the
 * same column order, with custom fields appended after the fixed columns. Relationship metadata
 * for aa90 (through ga01agrup) and the cascaded ga011s child set (through ga011oco) is built on
 * demand and then cached per instance.
 */
package sam.vo.sge.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa90;
import sam.vo.cas.base.Aa90Base;
import sam.vo.sge.Ga01;
import sam.vo.sge.Ga011;

public abstract class Ga01Base
  extends EntidadeMultitec
{
  /**
   * Relationship list built by criaRelacionamentos the first time ormGetAllRelacionamentos,
   * ormGetRelacionamentoByName or ormGetRelacionamentosCascade needs it, then reused by all three.
   */
  private List<Relacionamento> rels;
  /**
   * Column order here must match the read order in ormQueryCreate and the indexes in
   * ormGetValores; position 2, ga01agrup, carries the id of the related aa90 rather than a plain
   * value.
   */
  PropriedadeVO[] propriedades = { new PropriedadeVO("ga01id", java.sql.Types.BIGINT), new PropriedadeVO("ga01versao", java.sql.Types.INTEGER), new PropriedadeVO("ga01agrup", java.sql.Types.BIGINT), new PropriedadeVO("ga01codigo", java.sql.Types.VARCHAR), new PropriedadeVO("ga01nome", java.sql.Types.VARCHAR), new PropriedadeVO("ga01carga", java.sql.Types.INTEGER), new PropriedadeVO("ga01doc", java.sql.Types.INTEGER), new PropriedadeVO("ga01aviso", java.sql.Types.INTEGER), new PropriedadeVO("ga01aplicdoc", java.sql.Types.INTEGER), new PropriedadeVO("ga01campo", java.sql.Types.INTEGER), new PropriedadeVO("ga01valor", java.sql.Types.DOUBLE), new PropriedadeVO("ga01docobs1", java.sql.Types.INTEGER), new PropriedadeVO("ga01docobs4", java.sql.Types.INTEGER), new PropriedadeVO("ga01custo", java.sql.Types.INTEGER), new PropriedadeVO("ga01docvlr", java.sql.Types.INTEGER), new PropriedadeVO("ga01du", java.sql.Types.VARCHAR), new PropriedadeVO("ga01nv", java.sql.Types.INTEGER) };
  protected Long ga01id;
  protected Integer ga01versao;
  protected Aa90 aa90;
  protected String ga01codigo;
  protected String ga01nome;
  protected Integer ga01carga;
  protected Integer ga01doc;
  protected Integer ga01aviso;
  protected Integer ga01aplicdoc;
  protected Integer ga01campo;
  protected Decimal ga01valor;
  protected Integer ga01docobs1;
  protected Integer ga01docobs4;
  protected Integer ga01custo;
  protected Integer ga01docvlr;
  protected String ga01du;
  protected Integer ga01nv;
  /**
   * Starts as an EmptySet marker meaning the children have not been fetched yet, which is distinct
   * from a fetched set that happens to be empty.
   */
  protected Set<Ga011> ga011s;
  
  public Ga01Base(Long ga01id, boolean lazy)
  {
    super(lazy);
    this.ga01id = ga01id;
    // New records start at version 1.
    this.ga01versao = Integer.valueOf(1);
    this.ga011s = new EmptySet();
  }
  
  /**
   * Returns the id without a lazy load, because a lazy instance is created holding its id.
   */
  public Long getGa01id()
  {
    return this.ga01id;
  }
  
  public void setGa01id(Long ga01id)
  {
    this.ga01id = ga01id;
  }
  
  public Integer getGa01versao()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ga01versao;
  }
  
  /**
   * Loads first so the comparison runs against the stored value, and so a later lazy load cannot
   * overwrite the value assigned here.
   */
  public void setGa01versao(Integer ga01versao)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ga01versao, ga01versao))) {
      // The number passed is the column's position in propriedades plus one; for example,
      // ga01versao at index 1 reports 2 and ga01nv at index 16 reports 17.
      informeAlteracao(2);
    }
    this.ga01versao = ga01versao;
  }
  
  public Aa90 getAa90()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.aa90;
  }
  
  /**
   * Takes Aa90Base because criaRelacionamentos looks this method up by reflection with that
   * parameter type; the cast means any Aa90Base that is not an Aa90 throws ClassCastException.
   */
  public void setAa90(Aa90Base aa90Base)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.aa90, aa90Base))) {
      informeAlteracao(3);
    }
    this.aa90 = ((Aa90)aa90Base);
  }
  
  public String getGa01codigo()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ga01codigo;
  }
  
  public void setGa01codigo(String ga01codigo)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ga01codigo, ga01codigo))) {
      informeAlteracao(4);
    }
    this.ga01codigo = ga01codigo;
  }
  
  public String getGa01nome()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ga01nome;
  }
  
  public void setGa01nome(String ga01nome)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ga01nome, ga01nome))) {
      informeAlteracao(5);
    }
    this.ga01nome = ga01nome;
  }
  
  public Integer getGa01carga()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ga01carga;
  }
  
  public void setGa01carga(Integer ga01carga)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ga01carga, ga01carga))) {
      informeAlteracao(6);
    }
    this.ga01carga = ga01carga;
  }
  
  public Integer getGa01doc()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ga01doc;
  }
  
  public void setGa01doc(Integer ga01doc)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ga01doc, ga01doc))) {
      informeAlteracao(7);
    }
    this.ga01doc = ga01doc;
  }
  
  public Integer getGa01aviso()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ga01aviso;
  }
  
  public void setGa01aviso(Integer ga01aviso)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ga01aviso, ga01aviso))) {
      informeAlteracao(8);
    }
    this.ga01aviso = ga01aviso;
  }
  
  public Integer getGa01aplicdoc()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ga01aplicdoc;
  }
  
  public void setGa01aplicdoc(Integer ga01aplicdoc)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ga01aplicdoc, ga01aplicdoc))) {
      informeAlteracao(9);
    }
    this.ga01aplicdoc = ga01aplicdoc;
  }
  
  public Integer getGa01campo()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ga01campo;
  }
  
  public void setGa01campo(Integer ga01campo)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ga01campo, ga01campo))) {
      informeAlteracao(10);
    }
    this.ga01campo = ga01campo;
  }
  
  public Decimal getGa01valor()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ga01valor;
  }
  
  public void setGa01valor(Decimal ga01valor)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ga01valor, ga01valor))) {
      informeAlteracao(11);
    }
    this.ga01valor = ga01valor;
  }
  
  public Integer getGa01docobs1()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ga01docobs1;
  }
  
  public void setGa01docobs1(Integer ga01docobs1)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ga01docobs1, ga01docobs1))) {
      informeAlteracao(12);
    }
    this.ga01docobs1 = ga01docobs1;
  }
  
  public Integer getGa01docobs4()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ga01docobs4;
  }
  
  public void setGa01docobs4(Integer ga01docobs4)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ga01docobs4, ga01docobs4))) {
      informeAlteracao(13);
    }
    this.ga01docobs4 = ga01docobs4;
  }
  
  public Integer getGa01custo()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ga01custo;
  }
  
  public void setGa01custo(Integer ga01custo)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ga01custo, ga01custo))) {
      informeAlteracao(14);
    }
    this.ga01custo = ga01custo;
  }
  
  public Integer getGa01docvlr()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ga01docvlr;
  }
  
  public void setGa01docvlr(Integer ga01docvlr)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ga01docvlr, ga01docvlr))) {
      informeAlteracao(15);
    }
    this.ga01docvlr = ga01docvlr;
  }
  
  public String getGa01du()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ga01du;
  }
  
  public void setGa01du(String ga01du)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ga01du, ga01du))) {
      informeAlteracao(16);
    }
    this.ga01du = ga01du;
  }
  
  public Integer getGa01nv()
  {
    if (isLazy()) {
      loadLazy();
    }
    return this.ga01nv;
  }
  
  public void setGa01nv(Integer ga01nv)
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((getValorId() != null) && (!isEquals(this.ga01nv, ga01nv))) {
      informeAlteracao(17);
    }
    this.ga01nv = ga01nv;
  }
  
  /**
   * On first access the EmptySet marker is replaced by the children whose ga011oco column refers
   * to this record; later calls return that same set.
   */
  public Set<Ga011> getGa011s()
  {
    if (isLazy()) {
      loadLazy();
    }
    if ((this.ga011s instanceof EmptySet)) {
      this.ga011s = new EntidadeMultitecDAO().getSetLazy(this, "ga011oco", Ga011.class);
    }
    return this.ga011s;
  }
  
  /**
   * Assigns directly, with no lazy load and no change report, so on a still-lazy instance the next
   * load replaces this set with the stored one.
   */
  public void setGa011s(Set<Ga011> ga011s)
  {
    this.ga011s = ga011s;
  }
  
  /**
   * Registered by reflection in criaRelacionamentos as the method that fills the ga011s relation;
   * a null child is ignored.
   */
  public void addToGa011s(Ga011 ga011)
  {
    if (ga011 == null) {
      return;
    }
    if (isLazy()) loadLazy();
    // Handles a set cleared through setGa011s(null).
    if (this.ga011s == null) {
      this.ga011s = new PersistSet(Ga011.class);
    }
    if ((this.ga011s instanceof EmptySet)) {
      // While inLoadLazy is set it starts an empty PersistSet instead of querying; otherwise the
      // existing children are fetched first, so the new one joins them rather than replacing them.
      if (this.inLoadLazy) {
        this.ga011s = new PersistSet(Ga011.class);
      } else {
        this.ga011s = new EntidadeMultitecDAO().getSetLazy(this, "ga011oco", Ga011.class);
      }
    }
    // Points the child back at this parent before adding it to the set.
    ga011.setGa01(this);
    
    this.ga011s.add(ga011);
  }
  
  /**
   * Reads one row in propriedades order starting at indexInitial; with indexInitial 1, ga01id
   * comes from column 1, ga01nv from column 17 and the first custom field from column 18.
   */
  public void ormQueryCreate(IResultSetControl rs, int indexInitial)
    throws Exception
  {
    int cont = indexInitial;
    
    this.ga01id = rs.getLong(cont++);
    
    this.ga01versao = rs.getInteger(cont++);
    // Only the foreign key is read, so aa90 becomes a lazy instance that loads its own row on
    // first use.
    this.aa90 = new Aa90(rs.getLong(cont++), true);
    
    this.ga01codigo = rs.getString(cont++);
    
    this.ga01nome = rs.getString(cont++);
    
    this.ga01carga = rs.getInteger(cont++);
    
    this.ga01doc = rs.getInteger(cont++);
    
    this.ga01aviso = rs.getInteger(cont++);
    
    this.ga01aplicdoc = rs.getInteger(cont++);
    
    this.ga01campo = rs.getInteger(cont++);
    
    this.ga01valor = rs.getDecimal(cont++);
    
    this.ga01docobs1 = rs.getInteger(cont++);
    
    this.ga01docobs4 = rs.getInteger(cont++);
    
    this.ga01custo = rs.getInteger(cont++);
    
    this.ga01docvlr = rs.getInteger(cont++);
    
    this.ga01du = rs.getString(cont++);
    
    this.ga01nv = rs.getInteger(cont++);
    
    // Custom fields are read in the order getCustomFields returns them, continuing the same column
    // counter.
    PropriedadeCustom[] fields = super.getCustomFields(super.getClass());
    if (fields != null) {
      for (int i = 0; i < fields.length; i++) {
        setCustomFieldValue(fields[i].getNome(), rs.getObject(cont++, MultiSQLType.NO_TYPED), false);
      }
    }
  }
  
  /**
   * Replaces the lazy stub with the stored row, found by runtime class and id; the not-found
   * exception is also caught below, so it reaches callers as the cause of the generic load error.
   */
  private void loadLazy()
  {
    try
    {
      EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(super.getClass(), getValorId());
      if (instancia == null) {
        throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + super.getClass().getSimpleName() + " Id: " + getValorId() + "");
      }
      ormDuplicarLazy(instancia);
      // Cleared only after the copy succeeds, so a failed load leaves the instance lazy and the
      // next access tries again.
      this.isLazy = false;
    }
    catch (Exception e)
    {
      throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
    }
  }
  
  /**
   * Copies every fixed field from a freshly loaded Ga01; the child set reference is shared with
   * the source instead of being copied, and custom fields are copied by name.
   */
  public void ormDuplicarLazy(EntidadeMultitec entidade)
  {
    Ga01 tabela = (Ga01)entidade;
    
    this.ga01id = tabela.ga01id;
    this.ga01versao = tabela.ga01versao;
    this.aa90 = tabela.aa90;
    this.ga01codigo = tabela.ga01codigo;
    this.ga01nome = tabela.ga01nome;
    this.ga01carga = tabela.ga01carga;
    this.ga01doc = tabela.ga01doc;
    this.ga01aviso = tabela.ga01aviso;
    this.ga01aplicdoc = tabela.ga01aplicdoc;
    this.ga01campo = tabela.ga01campo;
    this.ga01valor = tabela.ga01valor;
    this.ga01docobs1 = tabela.ga01docobs1;
    this.ga01docobs4 = tabela.ga01docobs4;
    this.ga01custo = tabela.ga01custo;
    this.ga01docvlr = tabela.ga01docvlr;
    this.ga01du = tabela.ga01du;
    this.ga01nv = tabela.ga01nv;
    this.ga011s = tabela.ga011s;
    
    PropriedadeCustom[] fields = super.getCustomFields(super.getClass());
    if (fields != null) {
      for (int i = 0; i < fields.length; i++) {
        setCustomFieldValue(fields[i].getNome(), tabela.getCustomFieldValue(fields[i].getNome()), false);
      }
    }
  }
  
  /**
   * Builds the values to persist in propriedades order; the array is sized from
   * ormGetPropriedades, so it includes slots for custom fields, which fill indexes 17 onward.
   */
  public Object[] ormGetValores()
  {
    Object[] objs = new Object[ormGetPropriedades().length];
    
    objs[0] = getGa01id();
    objs[1] = getGa01versao();
    // Stores the related entity's id, matching the BIGINT ga01agrup column.
    objs[2] = (getAa90() == null ? null : getAa90().getValorId());
    objs[3] = getGa01codigo();
    objs[4] = getGa01nome();
    objs[5] = getGa01carga();
    objs[6] = getGa01doc();
    objs[7] = getGa01aviso();
    objs[8] = getGa01aplicdoc();
    objs[9] = getGa01campo();
    objs[10] = getGa01valor();
    objs[11] = getGa01docobs1();
    objs[12] = getGa01docobs4();
    objs[13] = getGa01custo();
    objs[14] = getGa01docvlr();
    objs[15] = getGa01du();
    objs[16] = getGa01nv();
    
    int cont = 17;
    PropriedadeCustom[] fields = super.getCustomFields(super.getClass());
    if (fields != null) {
      for (int i = 0; i < fields.length; i++) {
        objs[(cont++)] = getCustomFieldValue(fields[i].getNome());
      }
    }
    return objs;
  }
  
  public String getCampoId()
  {
    return "ga01id";
  }
  
  public Long getValorId()
  {
    return this.ga01id;
  }
  
  public void ormSetValorId(Long valor)
  {
    this.ga01id = valor;
  }
  
  public String ormGetCampoVersao()
  {
    return "ga01versao";
  }
  
  /**
   * Goes through the setter, so a version change on a record that has an id is reported as change
   * 2.
   */
  public void ormSetValorVersao(int idx)
  {
    setGa01versao(Integer.valueOf(idx));
  }
  
  /**
   * Unboxes directly, so a null version throws NullPointerException.
   */
  public int ormGetValorVersao()
  {
    return this.ga01versao.intValue();
  }
  
  /**
   * With custom fields present, returns the array combined by criaPropriedadesAgrupadas; otherwise
   * it returns the shared fixed array itself.
   */
  public PropriedadeVO[] ormGetPropriedades()
  {
    if (super.getCustomFields(super.getClass()) != null) {
      return criaPropriedadesAgrupadas(this.propriedades);
    }
    return this.propriedades;
  }
  
  public String ormGetSequenceName()
  {
    return "ga_sequence";
  }
  
  /**
   * The id is the first column, so its index equals the base index.
   */
  public int ormGetIndexId(int baseIndice)
  {
    return 0 + baseIndice;
  }
  
  /**
   * Describes the two joins. The reflection lookups must match the setAa90(Aa90Base) and
   * addToGa011s(Ga011) signatures, or the resulting NoSuchMethodException is rethrown as a
   * RuntimeException. The result is unmodifiable.
   */
  private List<Relacionamento> criaRelacionamentos()
  {
    List<Relacionamento> allRels = new ArrayList(2);
    try
    {
      Relacionamento rel = null;
      
      rel = new Relacionamento();
      rel = new Relacionamento();
      rel.setJoinName("aa90");
      rel.setEntidadeDoParametro(new Aa90());
      // This table's ga01agrup column is matched to the aa90id column of the related entity.
      rel.setColunaObjeto("ga01agrup");
      rel.setColunaParametro("aa90id");
      rel.setMetodo(super.getClass().getMethod("setAa90", new Class[] { Aa90Base.class }));
      allRels.add(rel);
      
      rel = new Relacionamento();
      rel.setJoinName("ga011s");
      // Only the child set cascades; the aa90 join does not.
      rel.setCascadeJoin(true);
      rel.setEntidadeDoParametro(new Ga011());
      rel.setColunaObjeto("ga01id");
      rel.setColunaParametro("ga011oco");
      rel.setMetodo(super.getClass().getMethod("addToGa011s", new Class[] { rel.getEntidadeDoParametro().getClass() }));
      allRels.add(rel);
      
      return Collections.unmodifiableList(allRels);
    }
    catch (Exception e)
    {
      throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
    }
  }
  
  public List<Relacionamento> ormGetAllRelacionamentos()
  {
    if (this.rels == null) {
      this.rels = criaRelacionamentos();
    }
    return this.rels;
  }
  
  /**
   * The child set is included only after it has been fetched or added to, so children that were
   * never touched are not cascaded.
   */
  public List<Collection> ormGetRegistrosCascade()
  {
    List<Collection> regs = new ArrayList();
    if (!(this.ga011s instanceof EmptySet)) {
      regs.add(this.ga011s);
    }
    return regs;
  }
  
  /**
   * Matches join names ignoring case, so "GA011S" finds the child relation; returns null when no
   * name matches.
   */
  public Relacionamento ormGetRelacionamentoByName(String nomeDoJoin)
    throws Exception
  {
    if (this.rels == null) {
      this.rels = criaRelacionamentos();
    }
    for (Relacionamento rel : this.rels) {
      if (rel.getJoinName().equalsIgnoreCase(nomeDoJoin)) {
        return rel;
      }
    }
    return null;
  }
  
  /**
   * Returns a new list each time; with the current joins it holds just the ga011s relation.
   */
  public List<Relacionamento> ormGetRelacionamentosCascade()
  {
    if (this.rels == null) {
      this.rels = criaRelacionamentos();
    }
    List<Relacionamento> relsCascade = new ArrayList();
    for (Relacionamento rel : this.rels) {
      if (rel.isCascadeJoin()) {
        relsCascade.add(rel);
      }
    }
    return relsCascade;
  }
  
  /**
   * No checks are made here, so validation always passes.
   */
  public void validar()
    throws ValidacaoCadastroException
  {}
  
  /**
   * Equality uses the aa90 id and ga01codigo, not ga01id, so two rows with different ids but the
   * same pair are equal. This side's fields are read directly after a lazy load, while the other
   * side's are read through getters, which trigger its own lazy load.
   */
  public boolean equals(Object obj)
  {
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
    Ga01 objComp = (Ga01)obj;
    if (this.aa90 == null)
    {
      if (objComp.getAa90() != null) {
        return false;
      }
    }
    else
    {
      if (objComp.getAa90() == null) {
        return false;
      }
      if (this.aa90.getValorId() == null)
      {
        if (objComp.getAa90().getValorId() != null) {
          return false;
        }
      }
      else if (!this.aa90.getValorId().equals(objComp.getAa90().getValorId())) {
        return false;
      }
    }
    if (this.ga01codigo == null)
    {
      if (objComp.getGa01codigo() != null) {
        return false;
      }
    }
    else if (!this.ga01codigo.equals(objComp.getGa01codigo())) {
      return false;
    }
    return true;
  }
  
  /**
   * Hashes the same two fields that equals compares, concatenated as text. An aa90 id of 5 with
   * code "1A" and an id of 51 with code "A" both give "51A", which is a permitted collision
   * because equals still tells them apart.
   */
  public int hashCode()
  {
    if (isLazy()) {
      loadLazy();
    }
    StringBuffer hash = new StringBuffer("");
    
    hash.append(this.aa90 == null ? "" : this.aa90.getValorId() == null ? "" : this.aa90.getValorId());
    hash.append(this.ga01codigo == null ? "" : this.ga01codigo);
    
    return hash.toString().hashCode();
  }
  
  /**
   * Produces name=value pairs joined by semicolons, such as "ga01id=10;ga01versao=1;…", with aa90
   * shown as its id. It walks only the fixed propriedades, so custom-field values are left out
   * even though ormGetValores returns them.
   */
  public String toString()
  {
    if (isLazy()) {
      loadLazy();
    }
    int cont = 0;
    StringBuilder valores = new StringBuilder();
    Object[] valuesByIndex = ormGetValores();
    for (PropriedadeVO propriedade : this.propriedades)
    {
      if (cont != 0) {
        valores.append(";");
      }
      valores.append(propriedade.getNome()).append("=").append(valuesByIndex[cont]);
      cont++;
    }
    return valores.toString();
  }
}
