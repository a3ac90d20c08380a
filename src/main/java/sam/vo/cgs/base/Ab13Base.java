/*
 * Maps one table row (id, version, company link, code, description and six more columns) onto a
 * lazily loadable entity for the EntidadeMultitec persistence layer. Rows come in through
 * ormQueryCreate in the column order of the propriedades array and go out through ormGetValores in
 * that same order, with custom fields appended after the ten fixed columns. Getters and setters on
 * a lazy instance first load the full row through EntidadeMultitecDAO. Setters report changed
 * columns by position, and the single join to Aa65 is built once and cached. Equality is by
 * company id plus code.
 */
package sam.vo.cgs.base;

import java.sql.Types;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab13;

public abstract class  Ab13Base extends EntidadeMultitec {


	/**
	 * Column order here is the contract shared by ormQueryCreate, ormGetValores and toString:
	 * index i in each refers to the same column, so reordering one without the others misaligns
	 * values.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("ab13id", Types.BIGINT),
			   								new PropriedadeVO("ab13versao", Types.INTEGER),
											 	 new PropriedadeVO("ab13empresa", Types.BIGINT),
			   								new PropriedadeVO("ab13codigo", Types.VARCHAR),
											 	 new PropriedadeVO("ab13descr", Types.VARCHAR),
			   								new PropriedadeVO("ab13st", Types.INTEGER),
											 	 new PropriedadeVO("ab13ciap", Types.INTEGER),
			   								new PropriedadeVO("ab13di", Types.DATE),
											 	 new PropriedadeVO("ab13du", Types.VARCHAR),
			   								new PropriedadeVO("ab13nv", Types.INTEGER) };

	/** Lista de relacionamentos da entidade ANOTADA*/
	private List<Relacionamento> joins;

	/** Atributos do bean ANOTADO */	
	protected Long ab13id;
	protected Integer ab13versao;
	/**
	 * Held in the ab13empresa column; only its id is read or written for that column.
	 */
	protected Aa65 aa65;
	protected String ab13codigo;
	protected String ab13descr;
	protected Integer ab13st;
	protected Integer ab13ciap;
	protected Date ab13di;
	protected String ab13du;
	protected Integer ab13nv;
	
	/**
	 * The version starts at 1 for every new instance, so a fresh entity already has a non-null
	 * version.
	 */
	public Ab13Base(Long id, boolean lazy) {
	  super(lazy);
	  this.ab13id = id;
	  ab13versao = 1;
	}
	
 public Long getAb13id() {
	return this.ab13id;
 }
 
 public void setAb13id( Long ab13id ) {
	this.ab13id = ab13id;
 }

 public Integer getAb13versao() {
  if (isLazy()) 
		loadLazy();
  return this.ab13versao;
 }
 
 public void setAb13versao( Integer ab13versao ) {
  if (isLazy()) 
		loadLazy();
	// The change is only reported once the entity has an id, so values set on a new, id-less
	// entity are not tracked. The argument is the column position plus one: ab13versao sits at
	// index 1, hence 2.
	if (this.getValorId() != null && !isEquals( this.ab13versao, ab13versao ) )
		this.informeAlteracao( 2 );
	this.ab13versao = ab13versao;
 }

 public Aa65 getAa65() {
  if (isLazy()) 
		loadLazy();
  return this.aa65;
 }
 
 /**
  * Takes the base type so that the reflective lookup in criaRelacionamentos, which asks for
  * setAa65(Aa65Base), finds this method. The value is cast to Aa65 before storing.
  */
 public void setAa65( Aa65Base aa65) {
  if (isLazy()) 
		loadLazy();
	if(this.getValorId() != null && !isEquals( this.aa65, aa65 ) )
		this.informeAlteracao( 3 );
	this.aa65 = (Aa65)aa65;
 }

 public String getAb13codigo() {
  if (isLazy()) 
		loadLazy();
  return this.ab13codigo;
 }
 
 public void setAb13codigo( String ab13codigo ) {
  if (isLazy()) 
		loadLazy();
	if (this.getValorId() != null && !isEquals( this.ab13codigo, ab13codigo ) )
		this.informeAlteracao( 4 );
	this.ab13codigo = ab13codigo;
 }

 public String getAb13descr() {
  if (isLazy()) 
		loadLazy();
  return this.ab13descr;
 }
 
 public void setAb13descr( String ab13descr ) {
  if (isLazy()) 
		loadLazy();
	if (this.getValorId() != null && !isEquals( this.ab13descr, ab13descr ) )
		this.informeAlteracao( 5 );
	this.ab13descr = ab13descr;
 }

 public Integer getAb13st() {
  if (isLazy()) 
		loadLazy();
  return this.ab13st;
 }
 
 public void setAb13st( Integer ab13st ) {
  if (isLazy()) 
		loadLazy();
	if (this.getValorId() != null && !isEquals( this.ab13st, ab13st ) )
		this.informeAlteracao( 6 );
	this.ab13st = ab13st;
 }

 public Integer getAb13ciap() {
  if (isLazy()) 
		loadLazy();
  return this.ab13ciap;
 }
 
 public void setAb13ciap( Integer ab13ciap ) {
  if (isLazy()) 
		loadLazy();
	if (this.getValorId() != null && !isEquals( this.ab13ciap, ab13ciap ) )
		this.informeAlteracao( 7 );
	this.ab13ciap = ab13ciap;
 }

 public Date getAb13di() {
  if (isLazy()) 
		loadLazy();
  return this.ab13di;
 }
 
 public void setAb13di( Date ab13di ) {
  if (isLazy()) 
		loadLazy();
	if (this.getValorId() != null && !isEquals( this.ab13di, ab13di ) )
		this.informeAlteracao( 8 );
	this.ab13di = ab13di;
 }

 public String getAb13du() {
  if (isLazy()) 
		loadLazy();
  return this.ab13du;
 }
 
 public void setAb13du( String ab13du ) {
  if (isLazy()) 
		loadLazy();
	if (this.getValorId() != null && !isEquals( this.ab13du, ab13du ) )
		this.informeAlteracao( 9 );
	this.ab13du = ab13du;
 }

 public Integer getAb13nv() {
  if (isLazy()) 
		loadLazy();
  return this.ab13nv;
 }
 
 public void setAb13nv( Integer ab13nv ) {
  if (isLazy()) 
		loadLazy();
	if (this.getValorId() != null && !isEquals( this.ab13nv, ab13nv ) )
		this.informeAlteracao( 10 );
	this.ab13nv = ab13nv;
 }

 @Override
 public void ormQueryCreate(IResultSetControl rs, int inicioColuna) throws Exception {
  // Columns are read relative to inicioColuna, so the row may start mid-result-set, for example
  // after the columns of a joined entity.
  int col = inicioColuna;
  this.ab13id = rs.getLong(col+0);
  this.ab13versao = rs.getInteger(col+1);
  // Only the company id is in the row, so a lazy Aa65 holding just that id is built; its other
  // fields load on first access.
  this.aa65 = new Aa65(rs.getLong(col+2),true);
  this.ab13codigo = rs.getString(col+3);
  this.ab13descr = rs.getString(col+4);
  this.ab13st = rs.getInteger(col+5);
  this.ab13ciap = rs.getInteger(col+6);
  this.ab13di = rs.getDate(col+7);
  this.ab13du = rs.getString(col+8);
  this.ab13nv = rs.getInteger(col+9);
	PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
	if (customFields != null) {
		for (int i = 0; i < customFields.length; i++) {
			// Custom fields follow the ten fixed columns. With inicioColuna 1, the first custom
			// field is read from column 11.
			Object value = rs.getObject(col+10+i,MultiSQLType.NO_TYPED);
			this.setCustomFieldValue(customFields[i].getNome(), value, false);
		}
	}
 }

 private void loadLazy() {
  try {
	EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
	// Looks the row up again by class and id, so the lazy instance must already have an id.
	EntidadeMultitec en = dao.getInstancia(this.getClass(), this.getValorId());
	if(en == null)
		throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. " +
				   													"Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId()+ "");
	// The not-found exception above is also caught below and wrapped as the cause of the generic
	// load error.
	this.ormDuplicarLazy(en);
	
	// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and the next
	// access retries.
	this.isLazy = false;
  } catch (Exception e) {
	throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
  }
 }

 @Override
 public void ormDuplicarLazy(EntidadeMultitec multi) {
	Ab13 obj = (Ab13)multi;
	this.ab13id = obj.ab13id;
	this.ab13versao = obj.ab13versao;
	this.aa65 = obj.aa65;
	this.ab13codigo = obj.ab13codigo;
	this.ab13descr = obj.ab13descr;
	this.ab13st = obj.ab13st;
	this.ab13ciap = obj.ab13ciap;
	this.ab13di = obj.ab13di;
	this.ab13du = obj.ab13du;
	this.ab13nv = obj.ab13nv;
   // Custom values are copied without a change flag, so loading does not count as an edit.
   PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
   if (customFields != null) {
		for (int i = 0; i < customFields.length; i++) {
			this.setCustomFieldValue( customFields[i].getNome(), obj.getCustomFieldValue(customFields[i].getNome()) ,false);
		}
	}
 }

 public Object[] ormGetValores() {
	// Sized from ormGetPropriedades, which includes custom properties when any exist, so the slots
	// at 10+i are available for them.
	Object[] valores = new Object[this.ormGetPropriedades().length];
	// Reading through the getters forces a lazy load first, so no unloaded placeholder values are
	// written.
	valores[0] = this.getAb13id();
	valores[1] = this.getAb13versao();
	// Only the company's id is stored for the ab13empresa column, or null when no company is set.
	valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
	valores[3] = this.getAb13codigo();
	valores[4] = this.getAb13descr();
	valores[5] = this.getAb13st();
	valores[6] = this.getAb13ciap();
	// DATE convertido em java.sql.Date
	valores[7] = this.getAb13di() == null ? null : new java.sql.Date(this.getAb13di().getTime());
	valores[8] = this.getAb13du();
	valores[9] = this.getAb13nv();
	PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
	if (customFields != null) {
		for (int i = 0; i < customFields.length; i++) {
			valores[10+i] = this.getCustomFieldValue(customFields[i].getNome());
		}
	}
	return valores;
}

@Override
public String getCampoId() {
	return "ab13id";
}

@Override
public Long getValorId() {
	return ab13id;
}

@Override
public void ormSetValorId(Long id) {
	this.ab13id = id;
}

@Override
public String ormGetCampoVersao() {
	return "ab13versao";
}

@Override
public void ormSetValorVersao(int versao) {
	// Goes through the setter so that a version bump is reported as a change to column 2.
	this.setAb13versao(versao);
}

@Override
public int ormGetValorVersao() {
	return this.ab13versao;
}

@Override
public PropriedadeVO[] ormGetPropriedades() {
	// With custom fields, a combined property array is returned; otherwise the fixed ten-column
	// array itself is returned.
	if (super.getCustomFields(this.getClass()) != null) {
		return this.criaPropriedadesAgrupadas(this.propriedades);
	} else {
		return this.propriedades;
	}
}

public String ormGetSequenceName() {
	return "ab_sequence";
}

public int ormGetIndexId(int inicioColuna) {
	// The id is the first column, so its index equals the starting column.
	return 0+inicioColuna;
}

/**
 * Criação dos relacionamentos desta entidade.
 * 
 */
private List<Relacionamento> criaRelacionamentos(){
	List<Relacionamento> list = new ArrayList<Relacionamento>(1);
	Relacionamento rel;	
	try {
		rel = new Relacionamento();
		// Configures the one join: ab13empresa on this row matches aa65id on the Aa65 row, and the
		// loaded Aa65 is applied through setAa65.
		rel = new Relacionamento();
		rel.setJoinName("aa65");
		rel.setEntidadeDoParametro(new Aa65());
		rel.setColunaObjeto("ab13empresa");
		rel.setColunaParametro("aa65id");
		rel.setMetodo(this.getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));
		list.add(rel);
		// The list is read-only, so callers cannot add joins to the cached instance.
		return Collections.unmodifiableList(list); 
	} catch (Exception e) {
		// Fails if setAa65 cannot be found by reflection, for example after its parameter type
		// changes.
		throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
	}
}

/** Lista todos os relacionamentos desta entidade. */
@Override
public List<Relacionamento> ormGetAllRelacionamentos(){
	// Built on first request and then cached for the life of this instance.
	if(joins == null)
		joins = criaRelacionamentos();
	return joins;
}

@Override
public List<Collection> ormGetRegistrosCascade() {
	// Nenhum.
	return null;
}

@Override
public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
	if(joins == null)
		joins = criaRelacionamentos();
	for (Relacionamento r : joins) {
		// Matching ignores case, so "AA65" finds the aa65 join; null is returned when no name
		// matches.
		if(r.getJoinName().equalsIgnoreCase(joinName))
			return r;
	}
	return null;
}

@Override
public List<Relacionamento> ormGetRelacionamentosCascade(){
	if(joins == null)
		joins = criaRelacionamentos();
	
	// A new list is built on each call from the cached joins.
	List<Relacionamento> cascades = new ArrayList<Relacionamento>();
	for (Relacionamento r : joins) 
		if (r.isCascadeJoin())
			cascades.add(r);
	return cascades;
}

public boolean equals(Object o) {
	if (this.isLazy())
	this.loadLazy();
 if (this == o)
		return true;
	if (null == o)
		return false;
	if (this.getClass() != o.getClass())
		return false;
		
	Ab13 obj = (Ab13) o;
	// The other object is read through its getters, which load it if it is lazy, while this side
	// reads fields already loaded above. Two entities are equal when company id and code match;
	// other columns are ignored.
	if (this.aa65 == null) {
		if (obj.getAa65() != null)
			return false;
	} else if (obj.getAa65() == null)
		return false;
	else {
		if (this.aa65.getValorId() == null) {
			if (obj.getAa65().getValorId() != null)
				return false;
		} else if (!this.aa65.getValorId().equals(obj.getAa65().getValorId()))
			return false;
	}
	if (this.ab13codigo == null) {
		if (obj.getAb13codigo() != null)
			return false;
	} else if (!this.ab13codigo.equals(obj.getAb13codigo()))
		return false;
	return true;
}

/**Implementação do comportamento: HashCode.  
 */
 public int hashCode() {
 if (this.isLazy())
		this.loadLazy();
	StringBuffer buffer = new StringBuffer("");
	// Matches equals by hashing the same two values joined as text. Company id 7 and code "X1"
	// hash as "7X1", and a missing company or code contributes an empty string.
	buffer.append(this.aa65 == null || this.aa65.getValorId()==null ?"" : this.aa65.getValorId());
	buffer.append(this.ab13codigo == null ? "":this.ab13codigo);
	return buffer.toString().hashCode();
}

 /**Implementação do comportamento: ToString.  
  */
 public String toString() {
 if (this.isLazy())
		this.loadLazy();
	int i = 0;
	StringBuilder builder = new StringBuilder();
	Object[] valores = this.ormGetValores();
	// Only the ten fixed properties are printed, so custom field values do not appear even when
	// valores holds them.
	for (PropriedadeVO p : this.propriedades) {
		if (i != 0) builder.append(";");
		builder.append(p.getNome()).append("=").append(valores[i]);	
		i++;
	 }
	 return builder.toString();
 } 


	@Override
	public void validar() throws ValidacaoCadastroException  {
	
	
	}
 
}
