/*
 * Maps one fifteen-column database row onto a lazily loadable entity for the EntidadeMultitec
 * persistence layer, and maps it back again. ormQueryCreate fills the fields from a result set
 * starting at a column offset, and ormGetValores turns them back into an array in the same column
 * order as propriedades, with any custom fields appended after index 14. Each field getter and
 * setter other than those for be101id first calls loadLazy, which fetches the full row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters on an entity that already has
 * an id report changes through informeAlteracao. Relationship metadata for the four foreign-key
 * columns is built on first use and cached in joins.
 */
package sam.vo.smr.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab15;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.smr.Be10;
import sam.vo.smr.Be101;

public abstract class Be101Base extends EntidadeMultitec
{
  /**
   * Column names and JDBC types in the exact order used by the ormQueryCreate offsets, the
   * ormGetValores indexes and toString, so reordering one of them without the others misaligns
   * values. Custom-field columns always follow at index 15 and beyond.
   */
  PropriedadeVO[] propriedades = {
	new PropriedadeVO("be101id",Types.BIGINT),
	new PropriedadeVO("be101versao",Types.INTEGER),
	new PropriedadeVO("be101at",Types.BIGINT),
	new PropriedadeVO("be101ent",Types.BIGINT),
	new PropriedadeVO("be101dtenv",Types.DATE),
	new PropriedadeVO("be101dtprevret",Types.DATE),
	new PropriedadeVO("be101dtret",Types.DATE),
	new PropriedadeVO("be101remtipo",Types.BIGINT),
	new PropriedadeVO("be101remnum",Types.INTEGER),
	new PropriedadeVO("be101defeito",Types.VARCHAR),
	new PropriedadeVO("be101just",Types.VARCHAR),
	new PropriedadeVO("be101dtgarantia",Types.DATE),
	new PropriedadeVO("be101rettipo",Types.BIGINT),
	new PropriedadeVO("be101retnum",Types.INTEGER),
	new PropriedadeVO("be101retvalor",Types.DOUBLE),	};
  /**
   * Stays null until the first relationship lookup, then holds the unmodifiable list built by
   * criaRelacionamentos for the life of the object.
   */
  private List<Relacionamento> joins;
  
  protected Long be101id;
  protected Integer be101versao;
  /**
   * Stored in column be101at and joined on be10id, as declared in criaRelacionamentos; the field
   * name and the column name differ.
   */
  protected Be10 be10;
  protected Ab80 ab80;
  protected Date be101dtenv;
  protected Date be101dtprevret;
  protected Date be101dtret;
  protected Ab15 ab15ByBe101remtipo;
  protected Integer be101remnum;
  protected String be101defeito;
  protected String be101just;
  protected Date be101dtgarantia;
  protected Ab15 ab15ByBe101rettipo;
  protected Integer be101retnum;
  /**
   * Held as Decimal and read with rsc.getDecimal, although propriedades declares the column as
   * DOUBLE.
   */
  protected Decimal be101retvalor;
  
/* Construtor da Classe */
public Be101Base(Long id, boolean lazy)
 { super(lazy);
 // When lazy is true only the id is known, and the first access to any other field loads the rest
 // of the row using this id. The version starts at 1 and is replaced when the row is loaded or
 // read.
 this.be101id = id;
 this.be101versao = 1;
 }
 
 /** Retorna o valor do campo be101id */
public Long getBe101id()
 { return be101id;
 }
 
 /** Define o valor do campo be101id */
public void setBe101id(Long be101id)
 { this.be101id = be101id;
 }
 
 /** Retorna o valor do campo be101versao */
public Integer getBe101versao()
 { if (isLazy()) loadLazy();
 // Every field getter follows this pattern, so reading any field on a lazy instance may hit the
 // database and throw MultitecRuntimeException.
 return be101versao;
 }
 
 /** Define o valor do campo be101versao */
public void setBe101versao(Integer be101versao)
 { if (isLazy()) loadLazy();
 // Changes are tracked only once an id exists, so a new unsaved row reports nothing. The code
 // passed is the column's position in propriedades plus one: be101versao is at index 1, giving
 // 0x02, and be101retvalor is at index 14, giving 0x0f.
 if (getValorId() != null)
 { if (!isEquals(this.be101versao, be101versao))
 { informeAlteracao(0x02);
 }
 }
 this.be101versao = be101versao;
 }
 
 /** Retorna o valor do campo be101at */
public Be10 getBe10()
 { if (isLazy()) loadLazy();
 return be10;
 }
 
 /** Define o valor do campo be101at */
public void setBe10(Be10Base be10)
 { if (isLazy()) loadLazy();
 if (getValorId() != null)
 { if (!isEquals(this.be10, be10))
 { informeAlteracao(0x03);
 }
 }
 // The parameter type is Be10Base, but the cast means only a Be10 instance (or null) is accepted;
 // any other subclass throws ClassCastException after the change has already been reported.
 this.be10 = (Be10) be10;
 }
 
 /** Retorna o valor do campo be101ent */
public Ab80 getAb80()
 { if (isLazy()) loadLazy();
 return ab80;
 }
 
 /** Define o valor do campo be101ent */
public void setAb80(Ab80Base ab80)
 { if (isLazy()) loadLazy();
 if (getValorId() != null)
 { if (!isEquals(this.ab80, ab80))
 { informeAlteracao(0x04);
 }
 }
 this.ab80 = (Ab80) ab80;
 }
 
 /** Retorna o valor do campo be101dtenv */
public Date getBe101dtenv()
 { if (isLazy()) loadLazy();
 return be101dtenv;
 }
 
 /** Define o valor do campo be101dtenv */
public void setBe101dtenv(Date be101dtenv)
 { if (isLazy()) loadLazy();
 if (getValorId() != null)
 { if (!isEquals(this.be101dtenv, be101dtenv))
 { informeAlteracao(0x05);
 }
 }
 // Stores the caller's Date reference itself, so later changes to that object show up here without
 // any change being reported.
 this.be101dtenv = be101dtenv;
 }
 
 /** Retorna o valor do campo be101dtprevret */
public Date getBe101dtprevret()
 { if (isLazy()) loadLazy();
 return be101dtprevret;
 }
 
 /** Define o valor do campo be101dtprevret */
public void setBe101dtprevret(Date be101dtprevret)
 { if (isLazy()) loadLazy();
 if (getValorId() != null)
 { if (!isEquals(this.be101dtprevret, be101dtprevret))
 { informeAlteracao(0x06);
 }
 }
 this.be101dtprevret = be101dtprevret;
 }
 
 /** Retorna o valor do campo be101dtret */
public Date getBe101dtret()
 { if (isLazy()) loadLazy();
 return be101dtret;
 }
 
 /** Define o valor do campo be101dtret */
public void setBe101dtret(Date be101dtret)
 { if (isLazy()) loadLazy();
 if (getValorId() != null)
 { if (!isEquals(this.be101dtret, be101dtret))
 { informeAlteracao(0x07);
 }
 }
 this.be101dtret = be101dtret;
 }
 
 /** Retorna o valor do campo be101remtipo */
public Ab15 getAb15ByBe101remtipo()
 { if (isLazy()) loadLazy();
 return ab15ByBe101remtipo;
 }
 
 /** Define o valor do campo be101remtipo */
public void setAb15ByBe101remtipo(Ab15Base ab15ByBe101remtipo)
 { if (isLazy()) loadLazy();
 if (getValorId() != null)
 { if (!isEquals(this.ab15ByBe101remtipo, ab15ByBe101remtipo))
 { informeAlteracao(0x08);
 }
 }
 this.ab15ByBe101remtipo = (Ab15) ab15ByBe101remtipo;
 }
 
 /** Retorna o valor do campo be101remnum */
public Integer getBe101remnum()
 { if (isLazy()) loadLazy();
 return be101remnum;
 }
 
 /** Define o valor do campo be101remnum */
public void setBe101remnum(Integer be101remnum)
 { if (isLazy()) loadLazy();
 if (getValorId() != null)
 { if (!isEquals(this.be101remnum, be101remnum))
 { informeAlteracao(0x09);
 }
 }
 this.be101remnum = be101remnum;
 }
 
 /** Retorna o valor do campo be101defeito */
public String getBe101defeito()
 { if (isLazy()) loadLazy();
 return be101defeito;
 }
 
 /** Define o valor do campo be101defeito */
public void setBe101defeito(String be101defeito)
 { if (isLazy()) loadLazy();
 if (getValorId() != null)
 { if (!isEquals(this.be101defeito, be101defeito))
 { informeAlteracao(0x0a);
 }
 }
 this.be101defeito = be101defeito;
 }
 
 /** Retorna o valor do campo be101just */
public String getBe101just()
 { if (isLazy()) loadLazy();
 return be101just;
 }
 
 /** Define o valor do campo be101just */
public void setBe101just(String be101just)
 { if (isLazy()) loadLazy();
 if (getValorId() != null)
 { if (!isEquals(this.be101just, be101just))
 { informeAlteracao(0x0b);
 }
 }
 this.be101just = be101just;
 }
 
 /** Retorna o valor do campo be101dtgarantia */
public Date getBe101dtgarantia()
 { if (isLazy()) loadLazy();
 return be101dtgarantia;
 }
 
 /** Define o valor do campo be101dtgarantia */
public void setBe101dtgarantia(Date be101dtgarantia)
 { if (isLazy()) loadLazy();
 if (getValorId() != null)
 { if (!isEquals(this.be101dtgarantia, be101dtgarantia))
 { informeAlteracao(0x0c);
 }
 }
 this.be101dtgarantia = be101dtgarantia;
 }
 
 /** Retorna o valor do campo be101rettipo */
public Ab15 getAb15ByBe101rettipo()
 { if (isLazy()) loadLazy();
 return ab15ByBe101rettipo;
 }
 
 /** Define o valor do campo be101rettipo */
public void setAb15ByBe101rettipo(Ab15Base ab15ByBe101rettipo)
 { if (isLazy()) loadLazy();
 if (getValorId() != null)
 { if (!isEquals(this.ab15ByBe101rettipo, ab15ByBe101rettipo))
 { informeAlteracao(0x0d);
 }
 }
 this.ab15ByBe101rettipo = (Ab15) ab15ByBe101rettipo;
 }
 
 /** Retorna o valor do campo be101retnum */
public Integer getBe101retnum()
 { if (isLazy()) loadLazy();
 return be101retnum;
 }
 
 /** Define o valor do campo be101retnum */
public void setBe101retnum(Integer be101retnum)
 { if (isLazy()) loadLazy();
 if (getValorId() != null)
 { if (!isEquals(this.be101retnum, be101retnum))
 { informeAlteracao(0x0e);
 }
 }
 this.be101retnum = be101retnum;
 }
 
 /** Retorna o valor do campo be101retvalor */
public Decimal getBe101retvalor()
 { if (isLazy()) loadLazy();
 return be101retvalor;
 }
 
 /** Define o valor do campo be101retvalor */
public void setBe101retvalor(Decimal be101retvalor)
 { if (isLazy()) loadLazy();
 if (getValorId() != null)
 { if (!isEquals(this.be101retvalor, be101retvalor))
 { informeAlteracao(0x0f);
 }
 }
 this.be101retvalor = be101retvalor;
 }
 
@Override 
public void ormQueryCreate(IResultSetControl rsc, int pos) throws Exception
 { this.be101id = rsc.getLong(pos + 0);
 this.be101versao = rsc.getInteger(pos + 1);
 // Related rows become placeholder instances that hold only the key and are created with lazy set
 // to true, so they are fetched only when one of their fields is read.
 this.be10 = new Be10(rsc.getLong(pos + 2), true);
 this.ab80 = new Ab80(rsc.getLong(pos + 3), true);
 this.be101dtenv = rsc.getDate(pos + 4);
 this.be101dtprevret = rsc.getDate(pos + 5);
 this.be101dtret = rsc.getDate(pos + 6);
 // The two Ab15 references stay null when the column is SQL NULL; otherwise they become lazy
 // placeholders holding only the key.
 this.ab15ByBe101remtipo = (rsc.getLong(pos + 7) == null) ? null : new Ab15(rsc.getLong(pos + 7), true);
 this.be101remnum = rsc.getInteger(pos + 8);
 this.be101defeito = rsc.getString(pos + 9);
 this.be101just = rsc.getString(pos + 10);
 this.be101dtgarantia = rsc.getDate(pos + 11);
 this.ab15ByBe101rettipo = (rsc.getLong(pos + 12) == null) ? null : new Ab15(rsc.getLong(pos + 12), true);
 this.be101retnum = rsc.getInteger(pos + 13);
 this.be101retvalor = rsc.getDecimal(pos + 14);
 // Custom values are read from the columns after the fifteen fixed ones, in the order
 // getCustomFields returns them; this must match the order in ormGetValores.
 PropriedadeCustom[] campoCustoms = super.getCustomFields(this.getClass());
 if (campoCustoms != null)
 { for (int i = 0; i < campoCustoms.length; i++)
 { setCustomFieldValue(campoCustoms[i].getNome(), rsc.getObject(pos + 15 + i, MultiSQLType.NO_TYPED), false);
 }
 }
}

/**
 * Replaces a lazy placeholder with the stored row. Because the catch wraps everything, a missing
 * row also surfaces as "Erro ao carregar registro Lazy." with the not-found exception as its
 * cause. isLazy is cleared only after copying succeeds, so a failed load leaves the object lazy
 * and the next access tries again.
 */
private void loadLazy()
 { try
 { EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
 EntidadeMultitec obj = dao.getInstancia(getClass(), this.getValorId());
 if (obj == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
 // Copies the fields directly rather than through the setters, so no changes are reported and
 // loadLazy is not entered again.
 ormDuplicarLazy(obj);
 isLazy = false;
 }
 catch (Exception e)
 { throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
 }
 }
 
@Override 
public void ormDuplicarLazy(EntidadeMultitec obj)
 { Be101 entidade = (Be101) obj;
 this.be101id = entidade.be101id;
 this.be101versao = entidade.be101versao;
 this.be10 = entidade.be10;
 this.ab80 = entidade.ab80;
 this.be101dtenv = entidade.be101dtenv;
 this.be101dtprevret = entidade.be101dtprevret;
 this.be101dtret = entidade.be101dtret;
 this.ab15ByBe101remtipo = entidade.ab15ByBe101remtipo;
 this.be101remnum = entidade.be101remnum;
 this.be101defeito = entidade.be101defeito;
 this.be101just = entidade.be101just;
 this.be101dtgarantia = entidade.be101dtgarantia;
 this.ab15ByBe101rettipo = entidade.ab15ByBe101rettipo;
 this.be101retnum = entidade.be101retnum;
 this.be101retvalor = entidade.be101retvalor;
 PropriedadeCustom[] campoCustoms = super.getCustomFields(this.getClass());
 if (campoCustoms != null)
 { for (int i = 0; i < campoCustoms.length; i++)
 { setCustomFieldValue(campoCustoms[i].getNome(), entidade.getCustomFieldValue(campoCustoms[i].getNome()), false);
 }
 }
}

@Override
public Object[] ormGetValores()
 { Object[] val = new Object[ormGetPropriedades().length];
 val[0] = this.getBe101id();
 val[1] = this.getBe101versao();
 // Foreign entities are reduced to their key, or null when the reference is unset, to match the
 // BIGINT columns.
 val[2] = this.getBe10() == null ? null : this.getBe10().getValorId();
 val[3] = this.getAb80() == null ? null : this.getAb80().getValorId();
 // Converts java.util.Date into java.sql.Date with the same millisecond value to match the DATE
 // columns.
 val[4] = this.getBe101dtenv() == null ? null : new java.sql.Date(this.getBe101dtenv().getTime());
 val[5] = this.getBe101dtprevret() == null ? null : new java.sql.Date(this.getBe101dtprevret().getTime());
 val[6] = this.getBe101dtret() == null ? null : new java.sql.Date(this.getBe101dtret().getTime());
 val[7] = this.getAb15ByBe101remtipo() == null ? null : this.getAb15ByBe101remtipo().getValorId();
 val[8] = this.getBe101remnum();
 val[9] = this.getBe101defeito();
 val[10] = this.getBe101just();
 val[11] = this.getBe101dtgarantia() == null ? null : new java.sql.Date(this.getBe101dtgarantia().getTime());
 val[12] = this.getAb15ByBe101rettipo() == null ? null : this.getAb15ByBe101rettipo().getValorId();
 val[13] = this.getBe101retnum();
 val[14] = this.getBe101retvalor();
 PropriedadeCustom[] campoCustoms = super.getCustomFields(this.getClass());
 if (campoCustoms != null)
 { for (int i = 0; i < campoCustoms.length; i++)
 { val[15 + i] = getCustomFieldValue(campoCustoms[i].getNome());
 }
 }
 return val;
 }
 
@Override
public String getCampoId()
 { return "be101id";
 }
 
@Override
public Long getValorId()
 { return this.be101id;
 }
 
@Override
public void ormSetValorId(Long id)
 { this.be101id = id;
 }

@Override
public String ormGetCampoVersao()
 { return "be101versao";
 }
 
/**
 * Goes through the setter, so on an entity with an id a version change is reported as 0x02, and a
 * lazy entity is loaded first.
 */
@Override
public void ormSetValorVersao(int versao)
 { setBe101versao(versao);
 }
 
/**
 * Reads the field without loadLazy and unboxes it, so a null version throws NullPointerException.
 */
@Override
public int ormGetValorVersao()
 { return this.be101versao;
 }
 
/**
 * Without custom fields the shared fixed array is returned; otherwise the base class builds an
 * array that includes them.
 */
@Override
public PropriedadeVO[] ormGetPropriedades()
 { if (super.getCustomFields(this.getClass()) != null)
 { return criaPropriedadesAgrupadas(this.propriedades);
 }
 else { return this.propriedades;
 }
 }
 
@Override
public String ormGetSequenceName()
 { return "be_sequence";
 }
 
/**
 * The id is the first column, so an ordemId of 0 maps to index 0 without any shift.
 */
@Override
public int ormGetIndexId(int ordemId)
 { return 0 + ordemId;
 }

/** Cria uma lista de relacionamentos cadastrados na entidade */
private List<Relacionamento> criaRelacionamentos()
 { final List<Relacionamento> lista = new ArrayList(4);
 // getMethod looks up public methods whose parameter types exactly match the declared Be10Base,
 // Ab80Base and Ab15Base. A mismatch raises NoSuchMethodException, which is wrapped in a
 // RuntimeException.
 try
 { Relacionamento relacionamento = null;
 relacionamento = new Relacionamento();
 relacionamento = new Relacionamento();
 relacionamento.setJoinName("be10");
 relacionamento.setEntidadeDoParametro(new Be10());
 relacionamento.setColunaObjeto("be101at");
 relacionamento.setColunaParametro("be10id");
 relacionamento.setMetodo(this.getClass().getMethod("setBe10", new Class[] {Be10Base.class}));
 lista.add(relacionamento);
 relacionamento = new Relacionamento();
 relacionamento.setJoinName("ab80");
 relacionamento.setEntidadeDoParametro(new Ab80());
 relacionamento.setColunaObjeto("be101ent");
 relacionamento.setColunaParametro("ab80id");
 relacionamento.setMetodo(this.getClass().getMethod("setAb80", new Class[] {Ab80Base.class}));
 lista.add(relacionamento);
 relacionamento = new Relacionamento();
 // Both Ab15 columns join on ab15id, so each one is told apart only by its join name and its own
 // column.
 relacionamento.setJoinName("ab15ByBe101remtipo");
 relacionamento.setEntidadeDoParametro(new Ab15());
 relacionamento.setColunaObjeto("be101remtipo");
 relacionamento.setColunaParametro("ab15id");
 relacionamento.setMetodo(this.getClass().getMethod("setAb15ByBe101remtipo", new Class[] {Ab15Base.class}));
 lista.add(relacionamento);
 relacionamento = new Relacionamento();
 relacionamento.setJoinName("ab15ByBe101rettipo");
 relacionamento.setEntidadeDoParametro(new Ab15());
 relacionamento.setColunaObjeto("be101rettipo");
 relacionamento.setColunaParametro("ab15id");
 relacionamento.setMetodo(this.getClass().getMethod("setAb15ByBe101rettipo", new Class[] {Ab15Base.class}));
 lista.add(relacionamento);
 }
 catch (Exception erro)
 { throw new RuntimeException("Erro ao carregar lista de relacionamentos" , erro);
 }
 // Made unmodifiable because this same list is cached in joins and handed to every caller.
 return Collections.unmodifiableList(lista);
 }
 
@Override
public List<Relacionamento> ormGetAllRelacionamentos()
 { if (joins == null) joins = criaRelacionamentos();
 return joins;
 }
 
/**
 * Returns null rather than an empty list.
 */
@Override
public List<Collection> ormGetRegistrosCascade()
 { return null;
 }
 
/** Localiza o relacionamento pelo nome do join */
@Override
public Relacionamento ormGetRelacionamentoByName(String name) throws Exception
 { if (joins == null) joins = criaRelacionamentos();
 // Matching ignores case and the first match wins; a name that matches nothing, including null,
 // returns null.
 for (Relacionamento reg : joins) { if (reg.getJoinName().equalsIgnoreCase(name)) return reg; }
 return null;
 }
 
@Override
public List<Relacionamento> ormGetRelacionamentosCascade()
 { if (joins == null) joins = criaRelacionamentos();
 // A new list is built on each call, so callers may change it without touching the cache.
 List<Relacionamento> lista = new ArrayList();
 for (Relacionamento reg : joins)
 { if (reg.isCascadeJoin()) lista.add(reg);
 }
 return lista;
 }
 
/**
 * Two objects are equal when their be10 key, ab80 key and be101dtenv match. be101id and every
 * other field are ignored, so two stored rows that share these three values compare equal. The
 * other object is read through its getters, which load it if it is lazy.
 */
@Override
public boolean equals(Object obj) 
 { if (isLazy()) loadLazy();
 if (this == obj) return true;
 if (obj == null) return false;
 if (getClass() != obj.getClass()) return false;
 Be101 outroObj = (Be101) obj;
 if (be10 == null)
 { if (outroObj.getBe10() != null) return false;
 }
 else
 { if (outroObj.getBe10() == null) return false;
 if (be10.getValorId() == null)
 { if (outroObj.getBe10().getValorId() != null) return false;
 }
 else if (!be10.getValorId().equals(outroObj.getBe10().getValorId())) return false;
 }
 if (ab80 == null)
 { if (outroObj.getAb80() != null) return false;
 }
 else
 { if (outroObj.getAb80() == null) return false;
 if (ab80.getValorId() == null)
 { if (outroObj.getAb80().getValorId() != null) return false;
 }
 else if (!ab80.getValorId().equals(outroObj.getAb80().getValorId())) return false;
 }
 if (be101dtenv == null)
 { if (outroObj.getBe101dtenv() != null) return false;
 }
 else if (!be101dtenv.equals(outroObj.getBe101dtenv())) return false;
 return true;
 }
 
@Override
public int hashCode() 
 { if (isLazy()) loadLazy();
 // Concatenates the same three values that equals compares, so equal objects produce the same
 // string and hash. Collisions can occur: a be10 key of 5 with an ab80 key of 12, and a be10 key
 // of 51 with an ab80 key of 2, both start with "512".
 final StringBuffer hash = new StringBuffer("");
 hash.append((be10 != null && be10.getValorId() != null) ? be10.getValorId() : "");
 hash.append((ab80 != null && ab80.getValorId() != null) ? ab80.getValorId() : "");
 hash.append(be101dtenv == null ? "" : be101dtenv);
 return hash.toString().hashCode();
 }
 
@Override
public String toString()
 { if (isLazy()) loadLazy();
 int cont = 0;
 final StringBuilder geral = new StringBuilder();
 // Only the fifteen fixed properties are printed, so custom values in vals are left out. Output
 // takes the form be101id=7;be101versao=1;..., with foreign keys shown as their ids.
 Object[] vals = ormGetValores();
 for (PropriedadeVO propriedade : propriedades) 
 { if (cont != 0) { geral.append(";"); }
 geral.append(propriedade.getNome()).append("=").append(vals[cont++]);
 }
 return geral.toString();
 }
 
/**
 * Performs no checks, so every field state passes validation at this level.
 */
@Override
public void validar() throws ValidacaoCadastroException
 {
 }
 
}
