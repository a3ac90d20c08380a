/*
 * Maps one row of table cb06 to an entity that can start as a lazy stub holding only its id and
 * fill every other field from the database on first access. Getters and setters call loadLazy,
 * which fetches a full copy through EntidadeMultitecDAO and copies it in with ormDuplicarLazy.
 * Setters on a record that already has an id report each changed property through
 * informeAlteracao. The ORM methods share one column order: propriedades, ormQueryCreate offsets
 * and ormGetValores indexes 0 to 11 line up, with custom fields appended from 12, while related
 * rows are held as id-only lazy entities and the cb061s child set is fetched on demand and
 * cascaded.
 */
package sam.vo.scv.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import sam.vo.scv.Cb06;
import sam.vo.scv.Cb061;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea10;
import sam.vo.srf.base.Ea01Base;
import sam.vo.srf.base.Ea10Base;

/**
 * Entidade base com os campos e relacionamentos da tabela cb06.
 *
 * @see sam.vo.scv.Cb06
 */

public abstract class Cb06Base extends EntidadeMultitec {

  /**
   * Column order here is the contract for ormQueryCreate offsets, ormGetValores indexes and
   * toString; cb06empresa, cb06doc, cb06docfat and cb06lote are stored as the aa65, ea01ByCb06doc,
   * ea01ByCb06docfat and ea10 references.
   */
  PropriedadeVO[] propriedades = 
  	{
	new PropriedadeVO("cb06id", Types.BIGINT),
	new PropriedadeVO("cb06versao", Types.INTEGER),
	new PropriedadeVO("cb06empresa", Types.BIGINT),
	new PropriedadeVO("cb06doc", Types.BIGINT),
	new PropriedadeVO("cb06num", Types.INTEGER),
	new PropriedadeVO("cb06data", Types.DATE),
	new PropriedadeVO("cb06stat", Types.INTEGER),
	new PropriedadeVO("cb06sce", Types.INTEGER),
	new PropriedadeVO("cb06docfat", Types.BIGINT),
	new PropriedadeVO("cb06lote", Types.BIGINT),
	new PropriedadeVO("cb06du", Types.VARCHAR),
	new PropriedadeVO("cb06nv", Types.INTEGER)
	};
  /**
   * Relation list built once by criaRelacionamentos on first request and reused afterwards.
   */
  private List<Relacionamento> joins;

  protected Long cb06id;
  protected Integer cb06versao;
  protected Aa65 aa65;
  protected Ea01 ea01ByCb06doc;
  protected Integer cb06num;
  protected Date cb06data;
  protected Integer cb06stat;
  protected Integer cb06sce;
  protected Ea01 ea01ByCb06docfat;
  protected Ea10 ea10;
  protected String cb06du;
  protected Integer cb06nv;


  /**
   * Holds an EmptySet marker until the children are fetched or added; getCb061s, addToCb061s and
   * ormGetRegistrosCascade test for that marker type to tell an unloaded set from a real one.
   */
  protected Set<Cb061> cb061s;

  /**
   * Starts the version at 1 and the child set at the EmptySet marker; with lazy true the remaining
   * fields stay null until the first getter or setter loads them.
   */
  public Cb06Base(Long cb06idParam, boolean lazy)
  {
  	super(lazy);
  	this.cb06id = cb06idParam;
  	this.cb06versao = 1;
  	cb061s = new sam.types.EmptySet<Cb061>();
  }

  public Long getCb06id()
  {
  	return this.cb06id;
  }

  public void setCb06id(Long cb06idParam)
  {
  	this.cb06id = cb06idParam;
  }

  /**
   * Each getter below loads the stub first, so reading any field of a lazy entity may query the
   * database and throws MultitecRuntimeException if the row cannot be loaded.
   */
  public Integer getCb06versao()
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	return cb06versao;
  }

  public void setCb06versao(Integer cb06versaoParam)
  {
  	// Loading before assigning matters: if the stub were loaded afterwards, ormDuplicarLazy would
  	// overwrite the new value with the stored one.
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	// Changes are reported only for records that already have an id and only when the value
  	// differs; the number passed is one more than the property's index in propriedades, so
  	// cb06versao at index 1 passes 2 and cb06nv at index 11 passes 12.
  	if ((this.getValorId() != null) && !isEquals(this.cb06versao, cb06versaoParam))
  	{
  	  informeAlteracao(2);
  	}
  	this.cb06versao = cb06versaoParam;
  }

  public Aa65 getAa65()
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	return aa65;
  }

  public void setAa65(Aa65Base aa65Param)
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	if ((this.getValorId() != null) && !isEquals(this.aa65, aa65Param))
  	{
  	  informeAlteracao(3);
  	}
  	// Accepts the base type but stores it cast to Aa65, so passing any other Aa65Base subclass
  	// fails with ClassCastException.
  	this.aa65 = (Aa65) aa65Param;
  }

  public Ea01 getEa01ByCb06doc()
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	return ea01ByCb06doc;
  }

  public void setEa01ByCb06doc(Ea01Base ea01ParamByCb06doc)
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	if ((this.getValorId() != null) && !isEquals(this.ea01ByCb06doc, ea01ParamByCb06doc))
  	{
  	  informeAlteracao(4);
  	}
  	this.ea01ByCb06doc = (Ea01) ea01ParamByCb06doc;
  }

  public Integer getCb06num()
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	return cb06num;
  }

  public void setCb06num(Integer cb06numParam)
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	if ((this.getValorId() != null) && !isEquals(this.cb06num, cb06numParam))
  	{
  	  informeAlteracao(5);
  	}
  	this.cb06num = cb06numParam;
  }

  public Date getCb06data()
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	return cb06data;
  }

  public void setCb06data(Date cb06dataParam)
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	if ((this.getValorId() != null) && !isEquals(this.cb06data, cb06dataParam))
  	{
  	  informeAlteracao(6);
  	}
  	this.cb06data = cb06dataParam;
  }

  public Integer getCb06stat()
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	return cb06stat;
  }

  public void setCb06stat(Integer cb06statParam)
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	if ((this.getValorId() != null) && !isEquals(this.cb06stat, cb06statParam))
  	{
  	  informeAlteracao(7);
  	}
  	this.cb06stat = cb06statParam;
  }

  public Integer getCb06sce()
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	return cb06sce;
  }

  public void setCb06sce(Integer cb06sceParam)
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	if ((this.getValorId() != null) && !isEquals(this.cb06sce, cb06sceParam))
  	{
  	  informeAlteracao(8);
  	}
  	this.cb06sce = cb06sceParam;
  }

  public Ea01 getEa01ByCb06docfat()
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	return ea01ByCb06docfat;
  }

  public void setEa01ByCb06docfat(Ea01Base ea01ParamByCb06docfat)
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	if ((this.getValorId() != null) && !isEquals(this.ea01ByCb06docfat, ea01ParamByCb06docfat))
  	{
  	  informeAlteracao(9);
  	}
  	this.ea01ByCb06docfat = (Ea01) ea01ParamByCb06docfat;
  }

  public Ea10 getEa10()
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	return ea10;
  }

  public void setEa10(Ea10Base ea10Param)
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	if ((this.getValorId() != null) && !isEquals(this.ea10, ea10Param))
  	{
  	  informeAlteracao(10);
  	}
  	this.ea10 = (Ea10) ea10Param;
  }

  public String getCb06du()
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	return cb06du;
  }

  public void setCb06du(String cb06duParam)
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	if ((this.getValorId() != null) && !isEquals(this.cb06du, cb06duParam))
  	{
  	  informeAlteracao(11);
  	}
  	this.cb06du = cb06duParam;
  }

  public Integer getCb06nv()
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	return cb06nv;
  }

  public void setCb06nv(Integer cb06nvParam)
  {
  	if (this.isLazy())
  	{
  	  loadLazy();
  	}
  	if ((this.getValorId() != null) && !isEquals(this.cb06nv, cb06nvParam))
  	{
  	  informeAlteracao(12);
  	}
  	this.cb06nv = cb06nvParam;
  }


	public Set<Cb061> getCb061s()
	{
	  if (this.isLazy())
	  {
	  	loadLazy();
	  }
	
	  // The first call replaces the marker with a set fetched lazily by the cb061rom column
	  // matching this record; later calls return that same set.
	  if (this.cb061s instanceof sam.types.EmptySet)
	  {
		this.cb061s = new EntidadeMultitecDAO().getSetLazy(this, "cb061rom", Cb061.class);
	  }
	  return this.cb061s;
	}

	public void setCb061s(Set<Cb061> cb061sParam) 
	{
	  this.cb061s = cb061sParam;
	}

	/**
	 * Adds a child and points its cb06 reference back here; a null child is ignored.
	 */
	public void addToCb061s(Cb061 cb061child) 
	{
	  
	  if (isLazy()) loadLazy();
	  if (cb061child == null)
	  {
		return;
	  }
	  
	  // A null set, possible after setCb061s(null), is replaced with an empty PersistSet.
	  if (this.cb061s == null) 
	  {
		this.cb061s = new sam.types.PersistSet<Cb061>(Cb061.class);
	  }
	  
	  if (this.cb061s instanceof sam.types.EmptySet) 
	  {
		// While inLoadLazy is set the marker becomes an empty PersistSet without a query;
		// otherwise the stored children are fetched first so the new child joins them rather than
		// replacing them.
		if (inLoadLazy) 
		{
		  this.cb061s = new sam.types.PersistSet<Cb061>(Cb061.class);
		}
		else 
		{
		  this.cb061s = new EntidadeMultitecDAO().getSetLazy(this, "cb061rom", Cb061.class);
		}
	  }
	  cb061child.setCb06(this);
	  this.cb061s.add(cb061child);
	}


  @Override
  @SuppressWarnings("boxing")
  public void ormQueryCreate(IResultSetControl rs, int columnCount) throws Exception
  {
	// Columns are read from columnCount onward in propriedades order: with columnCount 1, cb06id
	// is column 1, cb06nv column 12 and the first custom field column 13.
	int i = columnCount;
    this.cb06id = rs.getLong(i + 0);
    this.cb06versao = rs.getInteger(i + 1);
    // The two references here are always built as lazy stubs from the column value, while the two
    // at offsets 8 and 9 become null when their column is null.
    this.aa65 = new Aa65(rs.getLong(i + 2), true);
    this.ea01ByCb06doc = new Ea01(rs.getLong(i + 3), true);
    this.cb06num = rs.getInteger(i + 4);
    this.cb06data = rs.getDate(i + 5);
    this.cb06stat = rs.getInteger(i + 6);
    this.cb06sce = rs.getInteger(i + 7);
    this.ea01ByCb06docfat = rs.getLong(i + 8) == null ? null : new Ea01(rs.getLong(i + 8), true);
    this.ea10 = rs.getLong(i + 9) == null ? null : new Ea10(rs.getLong(i + 9), true);
    this.cb06du = rs.getString(i + 10);
    this.cb06nv = rs.getInteger(i + 11);

	// Custom fields follow the twelve fixed columns in the order getCustomFields returns them.
	PropriedadeCustom customFields[] = super.getCustomFields(this.getClass());
	if (customFields != null)
	{
	  for (int j = 0; j < customFields.length; j++)
	  {
		setCustomFieldValue(customFields[j].getNome(), rs.getObject(i + 12 + j, MultiSQLType.NO_TYPED), false);
	  }
	}
  }

  /**
   * Loads this entity's row by its id and copies every field in; the lazy flag is cleared only
   * after the copy succeeds, and any failure surfaces as MultitecRuntimeException.
   */
  private void loadLazy()
  {
    try
    {
      EntidadeMultitec objLazy = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
	  if (objLazy == null)
	  {
	  	throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " +
										   this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
	  }
	  this.ormDuplicarLazy(objLazy);
	  isLazy = false;
    }
    catch (Exception e)
    {
        throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
    }
  }

  /**
   * Copies field references from a loaded Cb06, including the child set itself, and then each
   * custom field value; obj must be a Cb06 or the cast fails.
   */
  @Override
  public void ormDuplicarLazy(EntidadeMultitec obj)
  {
	Cb06 objeto = (Cb06) obj;
    this.cb06id = objeto.cb06id;
    this.cb06versao = objeto.cb06versao;
    this.aa65 = objeto.aa65;
    this.ea01ByCb06doc = objeto.ea01ByCb06doc;
    this.cb06num = objeto.cb06num;
    this.cb06data = objeto.cb06data;
    this.cb06stat = objeto.cb06stat;
    this.cb06sce = objeto.cb06sce;
    this.ea01ByCb06docfat = objeto.ea01ByCb06docfat;
    this.ea10 = objeto.ea10;
    this.cb06du = objeto.cb06du;
    this.cb06nv = objeto.cb06nv;
    this.cb061s = objeto.cb061s;

	PropriedadeCustom customFields[] = super.getCustomFields(this.getClass());
	if (customFields != null)
	{
	  for (int i = 0; i < customFields.length; i++)
	  {
		setCustomFieldValue(customFields[i].getNome(), objeto.getCustomFieldValue(customFields[i].getNome()), false);
	  }
	}
  }

  /**
   * Builds the values for persistence in propriedades order; each read goes through a getter so a
   * lazy stub is loaded first, and related entities are reduced to their ids.
   */
  @Override
  public Object[] ormGetValores()
  {
    // Sized from ormGetPropriedades so the custom-field slots from index 12 exist when custom
    // fields are defined.
    Object[] t = new Object[this.ormGetPropriedades().length];
    t[0] = this.getCb06id();
    t[1] = this.getCb06versao();
    t[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
    t[3] = this.getEa01ByCb06doc() == null ? null : this.getEa01ByCb06doc().getValorId();
    t[4] = this.getCb06num();
    // The java.util.Date is converted to java.sql.Date for the DATE column.
    t[5] = this.getCb06data() == null ? null : new java.sql.Date(this.getCb06data().getTime());
    t[6] = this.getCb06stat();
    t[7] = this.getCb06sce();
    t[8] = this.getEa01ByCb06docfat() == null ? null : this.getEa01ByCb06docfat().getValorId();
    t[9] = this.getEa10() == null ? null : this.getEa10().getValorId();
    t[10] = this.getCb06du();
    t[11] = this.getCb06nv();
    
	PropriedadeCustom customFields[] = super.getCustomFields(this.getClass());
	if (customFields != null)
	{
	  for (int i = 0; i < customFields.length; i++)
	  {
		t[12 + i] = this.getCustomFieldValue(customFields[i].getNome());
	  }
	}
    
    return t;
  }

  @Override
  public String getCampoId()
  {
  	return "cb06id";
  }

  @Override
  public Long getValorId()
  {
  	return this.cb06id;
  }

  @Override
  public void ormSetValorId(Long chave)
  {
  	this.cb06id = chave;
  }

  @Override
  public String ormGetCampoVersao()
  {
  	return "cb06versao";
  }

  /**
   * Goes through setCb06versao, so a version change on a saved record is reported like any other
   * edit.
   */
  @Override
  public void ormSetValorVersao(int param)
  {
  	this.setCb06versao(param);
  }

  /**
   * Reads the field directly without loading a lazy stub and unboxes it, so a null version throws
   * NullPointerException.
   */
  @Override
  public int ormGetValorVersao()
  {
  	return this.cb06versao;
  }

  /**
   * With custom fields the fixed list is merged with them by criaPropriedadesAgrupadas; otherwise
   * the fixed array itself is returned.
   */
  @Override
  public PropriedadeVO[] ormGetPropriedades()
  {
	  PropriedadeCustom customFields[] = super.getCustomFields(this.getClass());
	  if (customFields != null)
	  {
		  return this.criaPropriedadesAgrupadas(this.propriedades);
	  }
	  else
	  {
	  	return this.propriedades;
	  }
  }

  /**
   * Retorna o nome da sequence para geração da chave primária (ID).
   * @return Sequence.
   */
  @Override
  public String ormGetSequenceName()
  {
    return "cb_sequence";
  }

  /**
   * Retorna a posição da chave primária.
   * @return Posição.
   */
  @Override
  public int ormGetIndexId(int indice)
  {
    // The id is the first property, so the index passed in is returned unchanged, e.g. 3 gives 3.
    int posicao = 0;
    return posicao + indice;
  }

  /**
   * Describes five relations: four references, each linking one cb06 column to the target's id
   * column and naming the setter used to attach the loaded entity, plus the cascading cb061s
   * collection. A setter not found by reflection ends in RuntimeException.
   */
  private List<Relacionamento> criaRelacionamentos()
  {
    List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(5);
	try
	{
	  Relacionamento relac = new Relacionamento();
	  relac = new Relacionamento();
	  relac.setJoinName("aa65");
	  relac.setEntidadeDoParametro(new Aa65());
	  relac.setColunaObjeto("cb06empresa");
	  relac.setColunaParametro("aa65id");
	  relac.setMetodo(this.getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
	  relacionamentos.add(relac);
	  relac = new Relacionamento();
	  relac.setJoinName("ea01ByCb06doc");
	  relac.setEntidadeDoParametro(new Ea01());
	  relac.setColunaObjeto("cb06doc");
	  relac.setColunaParametro("ea01id");
	  relac.setMetodo(this.getClass().getMethod("setEa01ByCb06doc", new Class[] { Ea01Base.class }));
	  relacionamentos.add(relac);
	  relac = new Relacionamento();
	  relac.setJoinName("ea01ByCb06docfat");
	  relac.setEntidadeDoParametro(new Ea01());
	  relac.setColunaObjeto("cb06docfat");
	  relac.setColunaParametro("ea01id");
	  relac.setMetodo(this.getClass().getMethod("setEa01ByCb06docfat", new Class[] { Ea01Base.class }));
	  relacionamentos.add(relac);
	  relac = new Relacionamento();
	  relac.setJoinName("ea10");
	  relac.setEntidadeDoParametro(new Ea10());
	  relac.setColunaObjeto("cb06lote");
	  relac.setColunaParametro("ea10id");
	  relac.setMetodo(this.getClass().getMethod("setEa10", new Class[] { Ea10Base.class }));
	  relacionamentos.add(relac);
	  relac = new Relacionamento();
	  relac.setJoinName("cb061s");
	  // The only cascade relation: children are matched where cb061rom equals this cb06id and
	  // attached one at a time through addToCb061s.
	  relac.setCascadeJoin(true);
	  relac.setEntidadeDoParametro(new Cb061());
	  relac.setColunaObjeto("cb06id");
	  relac.setColunaParametro("cb061rom");   
	  relac.setMetodo(this.getClass().getMethod("addToCb061s", new Class[] { relac.getEntidadeDoParametro().getClass() }));
	  relacionamentos.add(relac);
	  // Callers get a read-only list, so the cached joins cannot be altered through it.
	  return Collections.unmodifiableList(relacionamentos);
	}
	catch (Exception e)
	{
	  throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
	}
  }

  @Override
  public List<Relacionamento> ormGetAllRelacionamentos()
  {
    if (this.joins == null)
    {
      this.joins = this.criaRelacionamentos();
    }
    return this.joins;
  }

  /**
   * Returns the child set for cascading only once it has been fetched or filled, so an untouched
   * marker set adds nothing; the field is read directly without loading a lazy stub.
   */
  @Override
  public List<Collection> ormGetRegistrosCascade()
  {
    List<Collection> colecoes = new ArrayList<Collection>();
	if (!(this.cb061s instanceof sam.types.EmptySet))
	{
	  colecoes.add(this.cb061s);
	}
    return colecoes;
  }

   /**
    * Name matching ignores case, so "EA10" finds ea10; an unknown name returns null.
    */
   @Override
  public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento)throws Exception 
  {
    if (this.joins == null)
    {
      this.joins = this.criaRelacionamentos();
    }
	for (Relacionamento rel : this.joins)
	{
	  if (rel.getJoinName().equalsIgnoreCase(nomeRelacionamento))
	  {
		return rel;
	  }
	}
	return null;
  }

  /**
   * Filters the cached relations by the cascade flag; with the list built in criaRelacionamentos
   * this yields only cb061s.
   */
  @Override
  public List<Relacionamento> ormGetRelacionamentosCascade()
  {
    if (this.joins == null)
    {
      this.joins = this.criaRelacionamentos();
    }
    List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>();
	for (Relacionamento rel : this.joins)
	{
	  if (rel.isCascadeJoin())
	  {
		relacionamentos.add(rel);
	  }
	}
	return relacionamentos;
  }

  /**
   * Equality uses the business key only, the id of ea01ByCb06doc and cb06num, so two records with
   * different cb06id but the same document and number are equal. This side is loaded here, the
   * other through its getters.
   */
  public boolean equals(final Object obj)
  {
    if (this.isLazy())
    {
	  loadLazy();
    }
    
	if (this == obj)
	{
	  return true;
	}
	
	if (null == obj)
	{
	  return false;
	}
	
	if (getClass() != obj.getClass())
	{
	  return false;
	}
	
	final Cb06 other = (Cb06) obj;
	
	/* Verifica compatibilidade com a chave de negócios */
	
	if (ea01ByCb06doc == null)
	{
		if (other.getEa01ByCb06doc() != null)
		{
			return false;
		}
	}  	
	else if ( other.getEa01ByCb06doc() == null )
	{
		return false;
	}
	else if ( ea01ByCb06doc.getValorId() == null )
	{
		// Two referenced documents that both have no id yet count as matching.
		if ( other.getEa01ByCb06doc().getValorId() != null )
		{
			return false;
		}
	}
	else if ( !ea01ByCb06doc.getValorId().equals( other.getEa01ByCb06doc().getValorId() ) )
	{
		return false;
	}
	
	if ( cb06num == null )
	{
		if ( other.getCb06num() != null )
		{
			return false;
		}
	}
	else if ( !cb06num.equals( other.getCb06num() ) )
	{
		return false;
	}

	return true;
  }

  /**
   * Hashes the same two key parts as equals, joined as text: document id 42 and number 7 give
   * "427", so equal objects always get equal hashes.
   */
  public int hashCode()
  {
	  if (this.isLazy())
	  {
	    loadLazy();
	  }
	  
	  StringBuffer sb = new StringBuffer("");
	  
	  sb.append( ( ea01ByCb06doc == null || ea01ByCb06doc.getValorId() == null ) ? "" : ea01ByCb06doc.getValorId() );
	  sb.append( ( cb06num       == null )                                       ? "" : cb06num       );
	
	  return ( sb.toString() ).hashCode();
  }

  /**
   * Prints name=value pairs separated by semicolons for the twelve fixed properties only, e.g.
   * "cb06id=5;cb06versao=1;...", with references shown as ids because values come from
   * ormGetValores.
   */
  public String toString()
  {
	  if (this.isLazy())
	  {
	    loadLazy();
	  }

	int i = 0;
	StringBuilder sb = new StringBuilder();
    Object[] values = this.ormGetValores();
    for (PropriedadeVO propriedade: this.propriedades)
    {
    	if (i != 0 )
    	{
    		sb.append(";");
    	}
      	sb.append(propriedade.getNome()).append("=").append(values[i]);
      	i++;
    }
	return sb.toString();
  }
  
  /**
   * Performs no checks, so validation always passes at this level.
   */
  public void validar() throws ValidacaoCadastroException {
  }
  
}
