/*
 * Maps one database row (26 fixed columns plus any custom fields) onto a lazily loadable entity
 * for a generic ORM layer. A row arrives through ormQueryCreate, which reads columns by position,
 * or through loadLazy, which fetches the whole record by id and copies it in with ormDuplicarLazy.
 * Every getter and setter except the id pair first forces that lazy load. Once an id is set,
 * setters report changes through informeAlteracao. ormGetValores flattens the entity back into a
 * column-ordered array, and criaRelacionamentos describes the five foreign-key joins to the
 * referenced entities.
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
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab19;
import cadastro.Ab83;
import cadastro.Ab831;
import cadastro.Ab93;

/**
 * Abstract base holding the column state; Ab831 is the concrete type that loadLazy and
 * ormDuplicarLazy cast to, and its custom fields are looked up by runtime class.
 */
public abstract class Ab831Base extends EntidadeMultitec
{

  /**
   * Column name and JDBC type per column; the array order fixes the positions used by
   * ormQueryCreate, ormGetValores and toString, and each setter passes its column's position plus
   * one to informeAlteracao (ab831nome is at index 3 and reports 4). The DOUBLE columns are held
   * in Decimal fields.
   */
  PropriedadeVO[] propriedades =
  {
    new PropriedadeVO("ab831id", Types.BIGINT),
    new PropriedadeVO("ab831versao", Types.INTEGER),
    new PropriedadeVO("ab831trab", Types.BIGINT),
    new PropriedadeVO("ab831nome", Types.VARCHAR),
    new PropriedadeVO("ab831dtnasc", Types.DATE),
    new PropriedadeVO("ab831parentesco", Types.BIGINT),
    new PropriedadeVO("ab831salfam", Types.INTEGER),
    new PropriedadeVO("ab831ir", Types.INTEGER),
    new PropriedadeVO("ab831ps", Types.INTEGER),
    new PropriedadeVO("ab831psr1", Types.DOUBLE),
    new PropriedadeVO("ab831psr2", Types.DOUBLE),
    new PropriedadeVO("ab831pseve1", Types.BIGINT),
    new PropriedadeVO("ab831pseve2", Types.BIGINT),
    new PropriedadeVO("ab831psvlr1", Types.DOUBLE),
    new PropriedadeVO("ab831psvlr2", Types.DOUBLE),
    new PropriedadeVO("ab831pa", Types.INTEGER),
    new PropriedadeVO("ab831evepa", Types.BIGINT),
    new PropriedadeVO("ab831psp", Types.VARCHAR),
    new PropriedadeVO("ab831cpf", Types.VARCHAR),
    new PropriedadeVO("ab831nat", Types.VARCHAR),
    new PropriedadeVO("ab831cartorio", Types.VARCHAR),
    new PropriedadeVO("ab831registro", Types.VARCHAR),
    new PropriedadeVO("ab831livro", Types.VARCHAR),
    new PropriedadeVO("ab831folha", Types.VARCHAR),
    new PropriedadeVO("ab831dtcert", Types.DATE),
    new PropriedadeVO("ab831dtbaixa", Types.DATE)
  };

  /**
   * Join descriptors, built on first use by ormGetAllRelacionamentos, ormGetRelacionamentoByName
   * or ormGetRelacionamentosCascade and then reused.
   */
  private List<Relacionamento> joins;
  protected Long ab831id;
  protected Integer ab831versao;
  /**
   * Filled from column ab831trab and joined to ab83id; ormGetValores writes only its id back.
   */
  protected Ab83 ab83;
  protected String ab831nome;
  protected Date ab831dtnasc;
  /**
   * Filled from column ab831parentesco and joined to ab19id.
   */
  protected Ab19 ab19;
  protected Integer ab831salfam;
  protected Integer ab831ir;
  protected Integer ab831ps;
  protected Decimal ab831psr1;
  protected Decimal ab831psr2;
  /**
   * This field, ab93ByAb831pseve2 and ab93ByAb831evepa all reference Ab93, from columns
   * ab831pseve1, ab831pseve2 and ab831evepa, each joined to ab93id.
   */
  protected Ab93 ab93ByAb831pseve1;
  protected Ab93 ab93ByAb831pseve2;
  protected Decimal ab831psvlr1;
  protected Decimal ab831psvlr2;
  protected Integer ab831pa;
  protected Ab93 ab93ByAb831evepa;
  protected String ab831psp;
  protected String ab831cpf;
  protected String ab831nat;
  protected String ab831cartorio;
  protected String ab831registro;
  protected String ab831livro;
  protected String ab831folha;
  protected Date ab831dtcert;
  protected Date ab831dtbaixa;

  /**
   * When lazy is true, only the id is known and the other fields stay empty until the first
   * accessor call triggers loadLazy; the version starts at 1 in both modes.
   */
  public Ab831Base (Long ab831id, boolean lazy)
  {
    super(lazy);
    this.ab831id = ab831id;
    this.ab831versao = 1;
  }

  /**
   * The id is known at construction, so reading it does not load the lazy record from the
   * database.
   */
  public Long getAb831id()
  {
    return ab831id;
  }

  public void setAb831id(Long ab831id)
  {
    this.ab831id = ab831id;
  }

  /**
   * Each getter loads a lazy record first, so the value returned comes from the database row
   * rather than from the empty constructed state.
   */
  public Integer getAb831versao()
  {
    if (isLazy()) loadLazy();
    return ab831versao;
  }

  /**
   * Loading before assigning matters: if the record were loaded afterwards, ormDuplicarLazy would
   * overwrite the new value with the stored one, and the change comparison would run against an
   * unloaded old value.
   */
  public void setAb831versao(Integer ab831versao)
  {
    if (isLazy()) loadLazy();
    // A change is reported only for records that already have an id, and only when isEquals finds
    // the old and new values different; setting the same value again reports nothing.
    if (getValorId() != null && !isEquals(this.ab831versao, ab831versao))
      informeAlteracao(2);
    this.ab831versao = ab831versao;
  }

  public Ab83 getAb83()
  {
    if (isLazy()) loadLazy();
    return ab83;
  }

  /**
   * The parameter is the base type so that criaRelacionamentos can find this setter by reflection
   * with Ab83Base.class; the cast below throws ClassCastException for any Ab83Base that is not an
   * Ab83.
   */
  public void setAb83(Ab83Base ab83)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab83, ab83))
      informeAlteracao(3);
    this.ab83 = (Ab83) ab83;
  }

  public String getAb831nome()
  {
    if (isLazy()) loadLazy();
    return ab831nome;
  }

  public void setAb831nome(String ab831nome)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab831nome, ab831nome))
      informeAlteracao(4);
    this.ab831nome = ab831nome;
  }

  public Date getAb831dtnasc()
  {
    if (isLazy()) loadLazy();
    return ab831dtnasc;
  }

  public void setAb831dtnasc(Date ab831dtnasc)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab831dtnasc, ab831dtnasc))
      informeAlteracao(5);
    this.ab831dtnasc = ab831dtnasc;
  }

  public Ab19 getAb19()
  {
    if (isLazy()) loadLazy();
    return ab19;
  }

  /**
   * Like setAb83, this takes the base type for the reflective lookup and reports change number 6,
   * matching column ab831parentesco at index 5.
   */
  public void setAb19(Ab19Base ab19)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab19, ab19))
      informeAlteracao(6);
    this.ab19 = (Ab19) ab19;
  }

  public Integer getAb831salfam()
  {
    if (isLazy()) loadLazy();
    return ab831salfam;
  }

  public void setAb831salfam(Integer ab831salfam)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab831salfam, ab831salfam))
      informeAlteracao(7);
    this.ab831salfam = ab831salfam;
  }

  public Integer getAb831ir()
  {
    if (isLazy()) loadLazy();
    return ab831ir;
  }

  public void setAb831ir(Integer ab831ir)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab831ir, ab831ir))
      informeAlteracao(8);
    this.ab831ir = ab831ir;
  }

  public Integer getAb831ps()
  {
    if (isLazy()) loadLazy();
    return ab831ps;
  }

  public void setAb831ps(Integer ab831ps)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab831ps, ab831ps))
      informeAlteracao(9);
    this.ab831ps = ab831ps;
  }

  public Decimal getAb831psr1()
  {
    if (isLazy()) loadLazy();
    return ab831psr1;
  }

  public void setAb831psr1(Decimal ab831psr1)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab831psr1, ab831psr1))
      informeAlteracao(10);
    this.ab831psr1 = ab831psr1;
  }

  public Decimal getAb831psr2()
  {
    if (isLazy()) loadLazy();
    return ab831psr2;
  }

  public void setAb831psr2(Decimal ab831psr2)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab831psr2, ab831psr2))
      informeAlteracao(11);
    this.ab831psr2 = ab831psr2;
  }

  public Ab93 getAb93ByAb831pseve1()
  {
    if (isLazy()) loadLazy();
    return ab93ByAb831pseve1;
  }

  /**
   * The three Ab93 setters share this pattern and differ only in field and change number (12, 13,
   * 17).
   */
  public void setAb93ByAb831pseve1(Ab93Base ab93ByAb831pseve1)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab93ByAb831pseve1, ab93ByAb831pseve1))
      informeAlteracao(12);
    this.ab93ByAb831pseve1 = (Ab93) ab93ByAb831pseve1;
  }

  public Ab93 getAb93ByAb831pseve2()
  {
    if (isLazy()) loadLazy();
    return ab93ByAb831pseve2;
  }

  public void setAb93ByAb831pseve2(Ab93Base ab93ByAb831pseve2)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab93ByAb831pseve2, ab93ByAb831pseve2))
      informeAlteracao(13);
    this.ab93ByAb831pseve2 = (Ab93) ab93ByAb831pseve2;
  }

  public Decimal getAb831psvlr1()
  {
    if (isLazy()) loadLazy();
    return ab831psvlr1;
  }

  public void setAb831psvlr1(Decimal ab831psvlr1)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab831psvlr1, ab831psvlr1))
      informeAlteracao(14);
    this.ab831psvlr1 = ab831psvlr1;
  }

  public Decimal getAb831psvlr2()
  {
    if (isLazy()) loadLazy();
    return ab831psvlr2;
  }

  public void setAb831psvlr2(Decimal ab831psvlr2)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab831psvlr2, ab831psvlr2))
      informeAlteracao(15);
    this.ab831psvlr2 = ab831psvlr2;
  }

  public Integer getAb831pa()
  {
    if (isLazy()) loadLazy();
    return ab831pa;
  }

  public void setAb831pa(Integer ab831pa)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab831pa, ab831pa))
      informeAlteracao(16);
    this.ab831pa = ab831pa;
  }

  public Ab93 getAb93ByAb831evepa()
  {
    if (isLazy()) loadLazy();
    return ab93ByAb831evepa;
  }

  public void setAb93ByAb831evepa(Ab93Base ab93ByAb831evepa)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab93ByAb831evepa, ab93ByAb831evepa))
      informeAlteracao(17);
    this.ab93ByAb831evepa = (Ab93) ab93ByAb831evepa;
  }

  public String getAb831psp()
  {
    if (isLazy()) loadLazy();
    return ab831psp;
  }

  public void setAb831psp(String ab831psp)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab831psp, ab831psp))
      informeAlteracao(18);
    this.ab831psp = ab831psp;
  }

  public String getAb831cpf()
  {
    if (isLazy()) loadLazy();
    return ab831cpf;
  }

  public void setAb831cpf(String ab831cpf)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab831cpf, ab831cpf))
      informeAlteracao(19);
    this.ab831cpf = ab831cpf;
  }

  public String getAb831nat()
  {
    if (isLazy()) loadLazy();
    return ab831nat;
  }

  public void setAb831nat(String ab831nat)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab831nat, ab831nat))
      informeAlteracao(20);
    this.ab831nat = ab831nat;
  }

  public String getAb831cartorio()
  {
    if (isLazy()) loadLazy();
    return ab831cartorio;
  }

  public void setAb831cartorio(String ab831cartorio)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab831cartorio, ab831cartorio))
      informeAlteracao(21);
    this.ab831cartorio = ab831cartorio;
  }

  public String getAb831registro()
  {
    if (isLazy()) loadLazy();
    return ab831registro;
  }

  public void setAb831registro(String ab831registro)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab831registro, ab831registro))
      informeAlteracao(22);
    this.ab831registro = ab831registro;
  }

  public String getAb831livro()
  {
    if (isLazy()) loadLazy();
    return ab831livro;
  }

  public void setAb831livro(String ab831livro)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab831livro, ab831livro))
      informeAlteracao(23);
    this.ab831livro = ab831livro;
  }

  public String getAb831folha()
  {
    if (isLazy()) loadLazy();
    return ab831folha;
  }

  public void setAb831folha(String ab831folha)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab831folha, ab831folha))
      informeAlteracao(24);
    this.ab831folha = ab831folha;
  }

  public Date getAb831dtcert()
  {
    if (isLazy()) loadLazy();
    return ab831dtcert;
  }

  public void setAb831dtcert(Date ab831dtcert)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab831dtcert, ab831dtcert))
      informeAlteracao(25);
    this.ab831dtcert = ab831dtcert;
  }

  public Date getAb831dtbaixa()
  {
    if (isLazy()) loadLazy();
    return ab831dtbaixa;
  }

  /**
   * This is the last column, at index 25, so it reports 26; custom fields come after this position
   * in every array.
   */
  public void setAb831dtbaixa(Date ab831dtbaixa)
  {
    if (isLazy()) loadLazy();
    if (getValorId() != null && !isEquals(this.ab831dtbaixa, ab831dtbaixa))
      informeAlteracao(26);
    this.ab831dtbaixa = ab831dtbaixa;
  }

  /**
   * Reads the columns in propriedades order starting at offset; with offset 10, the id comes from
   * position 10, ab831dtbaixa from 35, and the first custom field from 36.
   */
  @Override
  public void ormQueryCreate (IResultSetControl rs, int offset) throws Exception
  {
    this.ab831id = rs.getLong(0 + offset);
    this.ab831versao = rs.getInteger(1 + offset);
    // Referenced entities are created in lazy mode with only their id, so their rows are fetched
    // only when one of their accessors is called.
    this.ab83 = new Ab83(rs.getLong(2 + offset), true);
    this.ab831nome = rs.getString(3 + offset);
    this.ab831dtnasc = rs.getDate(4 + offset);
    // A null foreign-key column leaves the reference null instead of creating a lazy entity with a
    // null id.
    this.ab19 = rs.getLong(5 + offset) == null ? null : new Ab19(rs.getLong(5 + offset), true);
    this.ab831salfam = rs.getInteger(6 + offset);
    this.ab831ir = rs.getInteger(7 + offset);
    this.ab831ps = rs.getInteger(8 + offset);
    this.ab831psr1 = rs.getDecimal(9 + offset);
    this.ab831psr2 = rs.getDecimal(10 + offset);
    this.ab93ByAb831pseve1 = rs.getLong(11 + offset) == null ? null : new Ab93(rs.getLong(11 + offset), true);
    this.ab93ByAb831pseve2 = rs.getLong(12 + offset) == null ? null : new Ab93(rs.getLong(12 + offset), true);
    this.ab831psvlr1 = rs.getDecimal(13 + offset);
    this.ab831psvlr2 = rs.getDecimal(14 + offset);
    this.ab831pa = rs.getInteger(15 + offset);
    this.ab93ByAb831evepa = rs.getLong(16 + offset) == null ? null : new Ab93(rs.getLong(16 + offset), true);
    this.ab831psp = rs.getString(17 + offset);
    this.ab831cpf = rs.getString(18 + offset);
    this.ab831nat = rs.getString(19 + offset);
    this.ab831cartorio = rs.getString(20 + offset);
    this.ab831registro = rs.getString(21 + offset);
    this.ab831livro = rs.getString(22 + offset);
    this.ab831folha = rs.getString(23 + offset);
    this.ab831dtcert = rs.getDate(24 + offset);
    this.ab831dtbaixa = rs.getDate(25 + offset);
    // Custom fields are read untyped from the positions after the 26 fixed columns, in the order
    // getCustomFields returns them.
    PropriedadeCustom[] customFields = super.getCustomFields(getClass());
    if (customFields != null)
    {
      for (int i = 0; i < customFields.length; i++)
      {
        setCustomFieldValue(customFields[i].getNome(), rs.getObject(26 + offset + i, MultiSQLType.NO_TYPED), false);
      }
    }
  }

  /**
   * Fetches the full row for this class and id and copies it over the current instance; isLazy is
   * cleared only after a successful copy, so a failed load is tried again on the next access.
   */
  private void loadLazy()
  {
    try
    {
      // The lookup uses the runtime class, so a subclass instance fetches a record of that
      // subclass.
      EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
      // This exception is thrown inside the try, so the catch below wraps it: callers see "Erro ao
      // carregar registro Lazy." with the not-found message as its cause.
      if (instancia == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
      ormDuplicarLazy(instancia);
      this.isLazy = false;
    }
    catch (Exception e)
    {
      throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
    }
  }

  /**
   * Assigns fields directly rather than through setters, which avoids both change reporting and a
   * recursive loadLazy. The Date objects and referenced entities are shared with the source rather
   * than copied.
   */
  @Override
  public void ormDuplicarLazy(EntidadeMultitec cp)
  {
    // The cast requires the loaded instance to be an Ab831; any other type throws
    // ClassCastException.
    Ab831 source = (Ab831) cp;
    this.ab831id = source.ab831id;
    this.ab831versao = source.ab831versao;
    this.ab83 = source.ab83;
    this.ab831nome = source.ab831nome;
    this.ab831dtnasc = source.ab831dtnasc;
    this.ab19 = source.ab19;
    this.ab831salfam = source.ab831salfam;
    this.ab831ir = source.ab831ir;
    this.ab831ps = source.ab831ps;
    this.ab831psr1 = source.ab831psr1;
    this.ab831psr2 = source.ab831psr2;
    this.ab93ByAb831pseve1 = source.ab93ByAb831pseve1;
    this.ab93ByAb831pseve2 = source.ab93ByAb831pseve2;
    this.ab831psvlr1 = source.ab831psvlr1;
    this.ab831psvlr2 = source.ab831psvlr2;
    this.ab831pa = source.ab831pa;
    this.ab93ByAb831evepa = source.ab93ByAb831evepa;
    this.ab831psp = source.ab831psp;
    this.ab831cpf = source.ab831cpf;
    this.ab831nat = source.ab831nat;
    this.ab831cartorio = source.ab831cartorio;
    this.ab831registro = source.ab831registro;
    this.ab831livro = source.ab831livro;
    this.ab831folha = source.ab831folha;
    this.ab831dtcert = source.ab831dtcert;
    this.ab831dtbaixa = source.ab831dtbaixa;
    PropriedadeCustom[] customFields = super.getCustomFields(getClass());
    if (customFields != null)
    {
      for (int i = 0; i < customFields.length; i++)
      {
        // Custom values are copied by name from the source's custom-field map.
        setCustomFieldValue(customFields[i].getNome(), source.getCustomFieldValue(customFields[i].getNome()), false);
      }
    }
  }

  /**
   * Builds the values to persist in the same order as ormGetPropriedades; because every call goes
   * through a getter, a lazy record is loaded first.
   */
  @Override
  public Object[] ormGetValores()
  {
    // The length includes custom fields when they exist, leaving indexes 26 onwards for them.
    Object[] result = new Object[this.ormGetPropriedades().length];
    result[0] = this.getAb831id();
    result[1] = this.getAb831versao();
    // References are stored as their ids, matching the BIGINT foreign-key columns in propriedades.
    result[2] = this.getAb83() == null ? null : this.getAb83().getValorId();
    result[3] = this.getAb831nome();
    // java.util.Date values are converted to java.sql.Date to match the DATE column type.
    result[4] = this.getAb831dtnasc() == null ? null : new java.sql.Date(this.getAb831dtnasc().getTime());
    result[5] = this.getAb19() == null ? null : this.getAb19().getValorId();
    result[6] = this.getAb831salfam();
    result[7] = this.getAb831ir();
    result[8] = this.getAb831ps();
    result[9] = this.getAb831psr1();
    result[10] = this.getAb831psr2();
    result[11] = this.getAb93ByAb831pseve1() == null ? null : this.getAb93ByAb831pseve1().getValorId();
    result[12] = this.getAb93ByAb831pseve2() == null ? null : this.getAb93ByAb831pseve2().getValorId();
    result[13] = this.getAb831psvlr1();
    result[14] = this.getAb831psvlr2();
    result[15] = this.getAb831pa();
    result[16] = this.getAb93ByAb831evepa() == null ? null : this.getAb93ByAb831evepa().getValorId();
    result[17] = this.getAb831psp();
    result[18] = this.getAb831cpf();
    result[19] = this.getAb831nat();
    result[20] = this.getAb831cartorio();
    result[21] = this.getAb831registro();
    result[22] = this.getAb831livro();
    result[23] = this.getAb831folha();
    result[24] = this.getAb831dtcert() == null ? null : new java.sql.Date(this.getAb831dtcert().getTime());
    result[25] = this.getAb831dtbaixa() == null ? null : new java.sql.Date(this.getAb831dtbaixa().getTime());
    PropriedadeCustom[] customFields = super.getCustomFields(getClass());
    if (customFields != null)
    {
      for (int i = 0; i < customFields.length; i++)
      {
        // Custom values follow the fixed columns, mirroring the positions ormQueryCreate reads
        // them from.
        result[26 + i] = getCustomFieldValue(customFields[i].getNome());
      }
    }
    return result;
  }

  @Override
  public String getCampoId()
  {
    return "ab831id";
  }

  @Override
  public Long getValorId()
  {
    return this.ab831id;
  }

  /**
   * Sets the id without change reporting or lazy loading, unlike the regular setters.
   */
  @Override
  public void ormSetValorId(Long id)
  {
    this.ab831id = id;
  }

  @Override
  public String ormGetCampoVersao()
  {
    return "ab831versao";
  }

  /**
   * Goes through the setter, so a lazy record is loaded and, when an id exists and the value
   * differs, change 2 is reported.
   */
  @Override
  public void ormSetValorVersao(int versao)
  {
    setAb831versao(versao);
  }

  /**
   * Reads the field directly, skipping the lazy load that getAb831versao performs.
   */
  @Override
  public int ormGetValorVersao()
  {
    return this.ab831versao;
  }

  /**
   * Without custom fields this returns the fixed 26-entry array; with them, it returns the grouped
   * array from criaPropriedadesAgrupadas.
   */
  @Override
  public PropriedadeVO[] ormGetPropriedades()
  {
    if (super.getCustomFields(getClass()) != null) return criaPropriedadesAgrupadas(propriedades);
    return propriedades;
  }

  @Override
  public String ormGetSequenceName()
  {
    return "ab_sequence";
  }

  /**
   * Returns the index unchanged, since the id is at position 0 of the column order.
   */
  @Override
  public int ormGetIndexId(int index)
  {
    return 0 + index;
  }

  /**
   * Describes each foreign key as a pair: the column in this table and the id column in the
   * referenced entity, plus the setter that receives the joined entity.
   */
  private List<Relacionamento> criaRelacionamentos()
  {
    // The capacity of 5 matches the five joins added below.
    List<Relacionamento> lista = new ArrayList<Relacionamento>(5);
    try
    {
      Relacionamento relac = new Relacionamento();
      Relacionamento join = null;
      join = new Relacionamento();
      join.setJoinName("ab83");
      join.setEntidadeDoParametro(new Ab83());
      join.setColunaObjeto("ab831trab");
      join.setColunaParametro("ab83id");
      // getMethod requires a public setter with exactly this parameter type; renaming a setter or
      // changing its signature makes this throw, and the catch turns that into a RuntimeException.
      join.setMetodo(this.getClass().getMethod("setAb83", Ab83Base.class));
      lista.add(join);
      join = null;
      join = new Relacionamento();
      join.setJoinName("ab19");
      join.setEntidadeDoParametro(new Ab19());
      join.setColunaObjeto("ab831parentesco");
      join.setColunaParametro("ab19id");
      join.setMetodo(this.getClass().getMethod("setAb19", Ab19Base.class));
      lista.add(join);
      join = null;
      join = new Relacionamento();
      join.setJoinName("ab93ByAb831pseve1");
      join.setEntidadeDoParametro(new Ab93());
      join.setColunaObjeto("ab831pseve1");
      join.setColunaParametro("ab93id");
      join.setMetodo(this.getClass().getMethod("setAb93ByAb831pseve1", Ab93Base.class));
      lista.add(join);
      join = null;
      join = new Relacionamento();
      join.setJoinName("ab93ByAb831pseve2");
      join.setEntidadeDoParametro(new Ab93());
      join.setColunaObjeto("ab831pseve2");
      join.setColunaParametro("ab93id");
      join.setMetodo(this.getClass().getMethod("setAb93ByAb831pseve2", Ab93Base.class));
      lista.add(join);
      join = null;
      join = new Relacionamento();
      join.setJoinName("ab93ByAb831evepa");
      join.setEntidadeDoParametro(new Ab93());
      join.setColunaObjeto("ab831evepa");
      join.setColunaParametro("ab93id");
      join.setMetodo(this.getClass().getMethod("setAb93ByAb831evepa", Ab93Base.class));
      lista.add(join);
      join = null;
    }
    catch (Exception e)
    {
      throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
    }
    // The cached list is returned unmodifiable, so callers cannot add or remove joins.
    return Collections.unmodifiableList(lista);
  }

  /**
   * The list is built on the first call and the same instance is returned afterwards.
   */
  @Override
  public List<Relacionamento> ormGetAllRelacionamentos()
  {
    if (joins == null) joins = criaRelacionamentos();
    return joins;
  }

  @Override
  public List<Collection> ormGetRegistrosCascade()
  {
    return null;
  }

  /**
   * Returns the first join whose name matches regardless of case, so "AB19" finds "ab19"; returns
   * null when no join matches.
   */
  @Override
  public Relacionamento ormGetRelacionamentoByName(String name) throws Exception
  {
    if (joins == null) joins = criaRelacionamentos();
    for (Relacionamento r : joins)
    {

      if (r.getJoinName().equalsIgnoreCase(name))

      {
        return r;
      }
    }
    return null;

  }

  /**
   * Returns a new, modifiable list with only the joins flagged as cascade, so callers can change
   * it without affecting the cached list.
   */
  @Override
  public List<Relacionamento> ormGetRelacionamentosCascade()
  {
    if (joins == null) joins = criaRelacionamentos();
    List<Relacionamento> novo = new ArrayList<Relacionamento>();
    for (Relacionamento r : joins)
    {
      if (r.isCascadeJoin()) novo.add(r);
    }
    return novo;
  }

  /**
   * Equality is by identity: a null, an object of another class, or a distinct instance of the
   * same class all compare unequal.
   */
  @Override
  public boolean equals(Object other)
  {
    // Se o registro for lazy load, precisa carregar todos os dados do banco de
    // dados para que funcione o método equals.
    if (isLazy()) loadLazy();

    if (this == other) return true;
    if (null == other) return false;
    if (this.getClass() != other.getClass()) return false;
    return false;
  }

  /**
   * Delegates to the inherited hash after the lazy load.
   */
  @Override
  public int hashCode()
  {
    // Se o registro for lazy load, precisa carregar todos os dados do banco de
    // dados para que funcione o método hashCode.
    if (isLazy()) loadLazy();
    return super.hashCode();
  }

  /**
   * Produces "name=value" pairs joined by ";", for example "ab831id=7;ab831versao=1;...", with
   * dates shown as java.sql.Date strings.
   */
  @Override
  public String toString()
  {
    // Se o registro for lazy load, precisa carregar todos os dados do banco de
    // dados para que funcione o método toString.
    if (isLazy()) loadLazy();
    StringBuilder s = new StringBuilder();
    Object[] valores = ormGetValores();
    int u = 0;
    // The loop covers only the 26 fixed properties, so custom values past index 25 in valores are
    // not printed.
    for (PropriedadeVO p : propriedades)
    {
      // Faz o append dos valores dos campos no StringBuilder determinando qual será o separador desses valores através do ";"
      if (u != 0) s.append(";");
      s.append(p.getNome()).append("=").append(valores[u]);
      u++;
    }
    return s.toString();
  }
  
  /**
   * No validation rules are applied at this level, so every record passes.
   */
  @Override
  public void validar() throws ValidacaoCadastroException
  {
    
  }

}
