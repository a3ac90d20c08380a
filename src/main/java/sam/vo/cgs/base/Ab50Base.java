package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa55;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa50Base;
import sam.vo.cas.base.Aa55Base;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab10;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab40;
import cadastro.Ab44;
import cadastro.Ab50;
import cadastro.Ab501;
import cadastro.Ab502;
import cadastro.Ab503;
import cadastro.Ab504;
import cadastro.Ab505;
import cadastro.Ab506;
import cadastro.Ab507;
import cadastro.Ab508;
import cadastro.Ab509;
import cadastro.Ab51;
import cadastro.Ab510;
import cadastro.Ab511;
import cadastro.Ab54;
import cadastro.Ab55;

public abstract class Ab50Base extends EntidadeMultitec
{
  /**
   * Each entry's position is its column index everywhere else in this class: ormQueryCreate reads
   * column offset+i, ormGetValores fills vals[i], and each setter passes i+1 to informeAlteracao
   * (ab50versao is entry 1 and reports 2). Inserting, removing or reordering an entry means
   * changing all of those together.
   */
  PropriedadeVO[] propriedades =
  {
    new PropriedadeVO("ab50id", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50versao", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50empresa", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50item", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50mps", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50codigo", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50reduzido", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50ean", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50livre", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50itemest", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50grupo", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50umf", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50umv", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50umu", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50umi", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50umvol", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50umt", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50eant", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50fcfv", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50fcvv", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50fcvu", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50fcvi", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50fcui", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50fcuc", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50tipo", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50genero", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50ncm", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50contrprev", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50local", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50stat", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50abc", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50inv", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50iteminv", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50dtultinv", java.sql.Types.DATE),
    new PropriedadeVO("ab50itemterc", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50class", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50tiporec", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50rastreavel", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50txcom0", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50txcom1", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50txcom2", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50txcom3", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50txcom4", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50vlr0", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50vlr1", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50vlr2", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50vlr3", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50vlr4", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50vlr5", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50vlr6", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50vlr7", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50vlr8", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50vlr9", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50vlr10", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50vlr11", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50vlr12", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50vlr13", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50vlr14", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50vlr15", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50vlr16", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50vlr17", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50vlr18", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50vlr19", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50str0", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50str1", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50str2", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50str3", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50str4", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50coddnf", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50fcusodnf", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50cvdnf", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50codserv", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50servreinf", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50codanp", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50icmsdif", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50pontos", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50estmax", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50estmin", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50estseg", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50ptoped", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50calcniveis", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50leadtime", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50lotemin", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50multilote", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50cprahomol", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50nivelcpra", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50nivelvda", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50pmant", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50pmatu", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50custo", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50maior", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50menor", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50ultimo", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50precolivre", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50precolivre1", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50dtcusto", java.sql.Types.DATE),
    new PropriedadeVO("ab50dtmaior", java.sql.Types.DATE),
    new PropriedadeVO("ab50dtmenor", java.sql.Types.DATE),
    new PropriedadeVO("ab50dtultimo", java.sql.Types.DATE),
    new PropriedadeVO("ab50dtlivre", java.sql.Types.DATE),
    new PropriedadeVO("ab50dtlivre1", java.sql.Types.DATE),
    new PropriedadeVO("ab50txindireto", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50txmargem", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50tximpostos", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50bcicmsstant", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50icmsstant", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50icmsstatu", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50bcicmsstatu", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50nats", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50nate", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50cce", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50ccs", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50ratccnat", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50diasvalid", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50calcvalid", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50dispvenda", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50dispcompra", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50movest", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50amostragem", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50cq", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50txamostra", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50uma", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50loteserie", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50txtolera", java.sql.Types.DOUBLE),
    new PropriedadeVO("ab50atulctos", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50origemcred", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50clasreceita", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50codbccred", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50cest", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50csta", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50csosn", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50csticms", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50cstipis", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50cstipie", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50codenqlegal", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50cstpiss", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50cstpise", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50cstcofinss", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50cstcofinse", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50modbcicms", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50modbcicmsst", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50indiciss", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50incentivo", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50codtribiss", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50indescala", java.sql.Types.INTEGER),
    new PropriedadeVO("ab50cnpjfab", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50msg", java.sql.Types.BIGINT),
    new PropriedadeVO("ab50obs", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50di", java.sql.Types.DATE),
    new PropriedadeVO("ab50du", java.sql.Types.VARCHAR),
    new PropriedadeVO("ab50nv", java.sql.Types.INTEGER),
  };


  /**
   * Built on first use by criaRelacionamentos and then reused by every ormGet...Relacionamento
   * method on this instance.
   */
  private List<Relacionamento> joins;


  /**
   * Foreign-key columns such as ab50empresa are held as entity references. They are named after
   * the target class, or "ab19ByAb50genero" style when several columns point at the same class.
   * The column name survives only in propriedades and in criaRelacionamentos.
   */
  protected Long ab50id;
  protected Integer ab50versao;
  protected Aa65 aa65;
  protected Aa50 aa50;
  protected Integer ab50mps;
  protected String ab50codigo;
  protected Integer ab50reduzido;
  protected String ab50ean;
  protected String ab50livre;
  protected Ab50 ab50ByAb50itemest;
  protected Integer ab50grupo;
  protected String ab50umf;
  protected String ab50umv;
  protected String ab50umu;
  protected String ab50umi;
  protected String ab50umvol;
  protected String ab50umt;
  protected String ab50eant;
  protected Decimal ab50fcfv;
  protected Decimal ab50fcvv;
  protected Decimal ab50fcvu;
  protected Decimal ab50fcvi;
  protected Decimal ab50fcui;
  protected Decimal ab50fcuc;
  protected Integer ab50tipo;
  protected Ab19 ab19ByAb50genero;
  protected Ab10 ab10;
  protected Ab55 ab55;
  protected Ab19 ab19ByAb50local;
  protected Ab54 ab54;
  protected String ab50abc;
  protected Integer ab50inv;
  protected Ab50 ab50ByAb50iteminv;
  protected Date ab50dtultinv;
  protected Integer ab50itemterc;
  protected String ab50class;
  protected Integer ab50tiporec;
  protected Integer ab50rastreavel;
  protected Decimal ab50txcom0;
  protected Decimal ab50txcom1;
  protected Decimal ab50txcom2;
  protected Decimal ab50txcom3;
  protected Decimal ab50txcom4;
  protected Decimal ab50vlr0;
  protected Decimal ab50vlr1;
  protected Decimal ab50vlr2;
  protected Decimal ab50vlr3;
  protected Decimal ab50vlr4;
  protected Decimal ab50vlr5;
  protected Decimal ab50vlr6;
  protected Decimal ab50vlr7;
  protected Decimal ab50vlr8;
  protected Decimal ab50vlr9;
  protected Decimal ab50vlr10;
  protected Decimal ab50vlr11;
  protected Decimal ab50vlr12;
  protected Decimal ab50vlr13;
  protected Decimal ab50vlr14;
  protected Decimal ab50vlr15;
  protected Decimal ab50vlr16;
  protected Decimal ab50vlr17;
  protected Decimal ab50vlr18;
  protected Decimal ab50vlr19;
  protected String ab50str0;
  protected String ab50str1;
  protected String ab50str2;
  protected String ab50str3;
  protected String ab50str4;
  protected Integer ab50coddnf;
  protected Decimal ab50fcusodnf;
  protected Integer ab50cvdnf;
  protected Ab19 ab19ByAb50codserv;
  protected Ab19 ab19ByAb50servreinf;
  protected Ab19 ab19ByAb50codanp;
  protected Integer ab50icmsdif;
  protected Decimal ab50pontos;
  protected Decimal ab50estmax;
  protected Decimal ab50estmin;
  protected Decimal ab50estseg;
  protected Decimal ab50ptoped;
  protected Integer ab50calcniveis;
  protected Integer ab50leadtime;
  protected Decimal ab50lotemin;
  protected Decimal ab50multilote;
  protected Integer ab50cprahomol;
  protected Integer ab50nivelcpra;
  protected Integer ab50nivelvda;
  protected Decimal ab50pmant;
  protected Decimal ab50pmatu;
  protected Decimal ab50custo;
  protected Decimal ab50maior;
  protected Decimal ab50menor;
  protected Decimal ab50ultimo;
  protected Decimal ab50precolivre;
  protected Decimal ab50precolivre1;
  protected Date ab50dtcusto;
  protected Date ab50dtmaior;
  protected Date ab50dtmenor;
  protected Date ab50dtultimo;
  protected Date ab50dtlivre;
  protected Date ab50dtlivre1;
  protected Decimal ab50txindireto;
  protected Decimal ab50txmargem;
  protected Decimal ab50tximpostos;
  protected Decimal ab50bcicmsstant;
  protected Decimal ab50icmsstant;
  protected Decimal ab50icmsstatu;
  protected Decimal ab50bcicmsstatu;
  protected Ab40 ab40ByAb50nats;
  protected Ab40 ab40ByAb50nate;
  protected Ab20 ab20ByAb50cce;
  protected Ab20 ab20ByAb50ccs;
  protected Ab44 ab44;
  protected Integer ab50diasvalid;
  protected Integer ab50calcvalid;
  protected Integer ab50dispvenda;
  protected Integer ab50dispcompra;
  protected Integer ab50movest;
  protected Aa55 aa55;
  protected Integer ab50cq;
  protected Decimal ab50txamostra;
  protected String ab50uma;
  protected Integer ab50loteserie;
  protected Decimal ab50txtolera;
  protected Integer ab50atulctos;
  protected Integer ab50origemcred;
  protected Integer ab50clasreceita;
  protected Ab19 ab19ByAb50codbccred;
  protected String ab50cest;
  protected Integer ab50csta;
  protected Ab19 ab19ByAb50csosn;
  protected Ab19 ab19ByAb50csticms;
  protected Ab19 ab19ByAb50cstipis;
  protected Ab19 ab19ByAb50cstipie;
  protected String ab50codenqlegal;
  protected Ab19 ab19ByAb50cstpiss;
  protected Ab19 ab19ByAb50cstpise;
  protected Ab19 ab19ByAb50cstcofinss;
  protected Ab19 ab19ByAb50cstcofinse;
  protected Integer ab50modbcicms;
  protected Integer ab50modbcicmsst;
  protected Integer ab50indiciss;
  protected Integer ab50incentivo;
  protected Integer ab50codtribiss;
  protected Integer ab50indescala;
  protected String ab50cnpjfab;
  protected Ab19 ab19ByAb50msg;
  protected String ab50obs;
  protected Date ab50di;
  protected String ab50du;
  protected Integer ab50nv;
  /**
   * The child sets start as EmptySet, which marks them as not yet loaded. They are replaced by a
   * real set on first access or on the first addTo call.
   */
  protected Set<Ab503> ab503s;
  protected Set<Ab504> ab504s;
  protected Set<Ab502> ab502s;
  protected Set<Ab501> ab501s;
  protected Set<Ab505> ab505s;
  protected Set<Ab506> ab506s;
  protected Set<Ab507> ab507s;
  protected Set<Ab508> ab508s;
  protected Set<Ab509> ab509s;
  protected Set<Ab51> ab51s;
  protected Set<Ab510> ab510s;
  protected Set<Ab511> ab511s;


  /**
   * Cria a instância com o id informado, versão 1 e coleções ainda não carregadas.
   */
  public Ab50Base(Long ab50id, boolean lazy)
  {
    // ab50id is assigned before any other field because getValorId, and therefore both lazy
    // loading and change tracking, depends on it.
    super(lazy);
    this.ab50id = ab50id;
    // A new instance starts at version 1. ormGetValorVersao unboxes this field, so it has to stay
    // non-null.
    this.ab50versao = 1;
    // EmptySet, not null. The getters and ormGetRegistrosCascade test for EmptySet to tell "never
    // loaded" apart from "loaded".
    this.ab503s = new EmptySet();
    this.ab504s = new EmptySet();
    this.ab502s = new EmptySet();
    this.ab501s = new EmptySet();
    this.ab505s = new EmptySet();
    this.ab506s = new EmptySet();
    this.ab507s = new EmptySet();
    this.ab508s = new EmptySet();
    this.ab509s = new EmptySet();
    this.ab51s = new EmptySet();
    this.ab510s = new EmptySet();
    this.ab511s = new EmptySet();
  }


  /**
   * Retorna o valor do campo ab50id.
   */
  public Long getAb50id()
  {
    // No lazy load here, because the id is known without reading the row.
    return ab50id;
  }


  /**
   * Define o valor do campo ab50id.
   */
  public void setAb50id(Long valor)
  {
    this.ab50id = valor;
  }


  /**
   * Retorna o valor do campo ab50versao.
   */
  public Integer getAb50versao()
  {
    // Loading before reading means a lazy reference never returns the unloaded null defaults.
    if(isLazy())
      loadLazy();
    return ab50versao;
  }


  /**
   * Define o valor do campo ab50versao.
   */
  public void setAb50versao(Integer valor)
  {
    // The record is loaded before the comparison below, so the new value is compared with the
    // stored value and not with an unloaded null.
    if(isLazy())
      loadLazy();
    // A change is reported only for a persisted row (id set) and only when the value actually
    // differs. Setting the same value again, or setting any value on a new row, reports nothing.
    // The 2 is this property's index in propriedades plus one.
    if(getValorId() != null && !isEquals(this.ab50versao, valor))
      informeAlteracao(2);
    // The field is assigned even when no change was reported.
    this.ab50versao = valor;
  }


  /**
   * Retorna o valor do campo aa65.
   */
  public Aa65 getAa65()
  {
    if(isLazy())
      loadLazy();
    return aa65;
  }


  /**
   * Define o valor do campo aa65.
   */
  public void setAa65(Aa65Base ref)
  {
    if(isLazy())
      loadLazy();
    // The comparison uses isEquals on the referenced entity, and the 3 is aa65's index plus one.
    // The parameter type is Aa65Base, so a caller could pass any Aa65Base, but the cast below
    // accepts only an Aa65 and throws ClassCastException for anything else.
    if(getValorId() != null && !isEquals(this.aa65, ref))
      informeAlteracao(3);
    // A null ref is stored as null. ormGetValores then writes null into the ab50empresa column.
    this.aa65 = (Aa65) ref;
  }


  /**
   * Retorna o valor do campo aa50.
   */
  public Aa50 getAa50()
  {
    if(isLazy())
      loadLazy();
    return aa50;
  }


  /**
   * Define o valor do campo aa50.
   */
  public void setAa50(Aa50Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.aa50, ref))
      informeAlteracao(4);
    this.aa50 = (Aa50) ref;
  }


  /**
   * Retorna o valor do campo ab50mps.
   */
  public Integer getAb50mps()
  {
    if(isLazy())
      loadLazy();
    return ab50mps;
  }


  /**
   * Define o valor do campo ab50mps.
   */
  public void setAb50mps(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50mps, valor))
      informeAlteracao(5);
    this.ab50mps = valor;
  }


  /**
   * Retorna o valor do campo ab50codigo.
   */
  public String getAb50codigo()
  {
    if(isLazy())
      loadLazy();
    return ab50codigo;
  }


  /**
   * Define o valor do campo ab50codigo.
   */
  public void setAb50codigo(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50codigo, valor))
      informeAlteracao(6);
    this.ab50codigo = valor;
  }


  /**
   * Retorna o valor do campo ab50reduzido.
   */
  public Integer getAb50reduzido()
  {
    if(isLazy())
      loadLazy();
    return ab50reduzido;
  }


  /**
   * Define o valor do campo ab50reduzido.
   */
  public void setAb50reduzido(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50reduzido, valor))
      informeAlteracao(7);
    this.ab50reduzido = valor;
  }


  /**
   * Retorna o valor do campo ab50ean.
   */
  public String getAb50ean()
  {
    if(isLazy())
      loadLazy();
    return ab50ean;
  }


  /**
   * Define o valor do campo ab50ean.
   */
  public void setAb50ean(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50ean, valor))
      informeAlteracao(8);
    this.ab50ean = valor;
  }


  /**
   * Retorna o valor do campo ab50livre.
   */
  public String getAb50livre()
  {
    if(isLazy())
      loadLazy();
    return ab50livre;
  }


  /**
   * Define o valor do campo ab50livre.
   */
  public void setAb50livre(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50livre, valor))
      informeAlteracao(9);
    this.ab50livre = valor;
  }


  /**
   * Retorna o valor do campo ab50ByAb50itemest.
   */
  public Ab50 getAb50ByAb50itemest()
  {
    if(isLazy())
      loadLazy();
    return ab50ByAb50itemest;
  }


  /**
   * Define o valor do campo ab50ByAb50itemest.
   */
  public void setAb50ByAb50itemest(Ab50Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50ByAb50itemest, ref))
      informeAlteracao(10);
    // The reference may point back to an Ab50, including this same instance. Nothing here prevents
    // that.
    this.ab50ByAb50itemest = (Ab50) ref;
  }


  /**
   * Retorna o valor do campo ab50grupo.
   */
  public Integer getAb50grupo()
  {
    if(isLazy())
      loadLazy();
    return ab50grupo;
  }


  /**
   * Define o valor do campo ab50grupo.
   */
  public void setAb50grupo(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50grupo, valor))
      informeAlteracao(11);
    this.ab50grupo = valor;
  }


  /**
   * Retorna o valor do campo ab50umf.
   */
  public String getAb50umf()
  {
    if(isLazy())
      loadLazy();
    return ab50umf;
  }


  /**
   * Define o valor do campo ab50umf.
   */
  public void setAb50umf(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50umf, valor))
      informeAlteracao(12);
    this.ab50umf = valor;
  }


  /**
   * Retorna o valor do campo ab50umv.
   */
  public String getAb50umv()
  {
    if(isLazy())
      loadLazy();
    return ab50umv;
  }


  /**
   * Define o valor do campo ab50umv.
   */
  public void setAb50umv(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50umv, valor))
      informeAlteracao(13);
    this.ab50umv = valor;
  }


  /**
   * Retorna o valor do campo ab50umu.
   */
  public String getAb50umu()
  {
    if(isLazy())
      loadLazy();
    return ab50umu;
  }


  /**
   * Define o valor do campo ab50umu.
   */
  public void setAb50umu(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50umu, valor))
      informeAlteracao(14);
    this.ab50umu = valor;
  }


  /**
   * Retorna o valor do campo ab50umi.
   */
  public String getAb50umi()
  {
    if(isLazy())
      loadLazy();
    return ab50umi;
  }


  /**
   * Define o valor do campo ab50umi.
   */
  public void setAb50umi(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50umi, valor))
      informeAlteracao(15);
    this.ab50umi = valor;
  }


  /**
   * Retorna o valor do campo ab50umvol.
   */
  public String getAb50umvol()
  {
    if(isLazy())
      loadLazy();
    return ab50umvol;
  }


  /**
   * Define o valor do campo ab50umvol.
   */
  public void setAb50umvol(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50umvol, valor))
      informeAlteracao(16);
    this.ab50umvol = valor;
  }


  /**
   * Retorna o valor do campo ab50umt.
   */
  public String getAb50umt()
  {
    if(isLazy())
      loadLazy();
    return ab50umt;
  }


  /**
   * Define o valor do campo ab50umt.
   */
  public void setAb50umt(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50umt, valor))
      informeAlteracao(17);
    this.ab50umt = valor;
  }


  /**
  * Retorna o valor do campo ab50eant
  */
 public String getAb50eant()
 {
   if(isLazy())
     loadLazy();
   return ab50eant;
 }


 /**
  * Define o valor do campo ab50eant
  */
 public void setAb50eant(String valor)
 {
   if(isLazy())
     loadLazy();
   if(getValorId() != null && !isEquals(this.ab50eant, valor))
     informeAlteracao(18);
   this.ab50eant = valor;
 }


  /**
   * Retorna o valor do campo ab50fcfv.
   */
  public Decimal getAb50fcfv()
  {
    if(isLazy())
      loadLazy();
    return ab50fcfv;
  }


  /**
   * Define o valor do campo ab50fcfv.
   */
  public void setAb50fcfv(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50fcfv, valor))
      informeAlteracao(19);
    this.ab50fcfv = valor;
  }


  /**
   * Retorna o valor do campo ab50fcvv.
   */
  public Decimal getAb50fcvv()
  {
    if(isLazy())
      loadLazy();
    return ab50fcvv;
  }


  /**
   * Define o valor do campo ab50fcvv.
   */
  public void setAb50fcvv(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50fcvv, valor))
      informeAlteracao(20);
    this.ab50fcvv = valor;
  }


  /**
   * Retorna o valor do campo ab50fcvu.
   */
  public Decimal getAb50fcvu()
  {
    if(isLazy())
      loadLazy();
    return ab50fcvu;
  }


  /**
   * Define o valor do campo ab50fcvu.
   */
  public void setAb50fcvu(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50fcvu, valor))
      informeAlteracao(21);
    this.ab50fcvu = valor;
  }


  /**
   * Retorna o valor do campo ab50fcvi.
   */
  public Decimal getAb50fcvi()
  {
    if(isLazy())
      loadLazy();
    return ab50fcvi;
  }


  /**
   * Define o valor do campo ab50fcvi.
   */
  public void setAb50fcvi(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50fcvi, valor))
      informeAlteracao(22);
    this.ab50fcvi = valor;
  }


  /**
   * Retorna o valor do campo ab50fcui.
   */
  public Decimal getAb50fcui()
  {
    if(isLazy())
      loadLazy();
    return ab50fcui;
  }


  /**
   * Define o valor do campo ab50fcui.
   */
  public void setAb50fcui(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50fcui, valor))
      informeAlteracao(23);
    this.ab50fcui = valor;
  }


  /**
   * Retorna o valor do campo ab50fcuc.
   */
  public Decimal getAb50fcuc()
  {
    if(isLazy())
      loadLazy();
    return ab50fcuc;
  }


  /**
   * Define o valor do campo ab50fcuc.
   */
  public void setAb50fcuc(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50fcuc, valor))
      informeAlteracao(24);
    this.ab50fcuc = valor;
  }


  /**
   * Retorna o valor do campo ab50tipo.
   */
  public Integer getAb50tipo()
  {
    if(isLazy())
      loadLazy();
    return ab50tipo;
  }


  /**
   * Define o valor do campo ab50tipo.
   */
  public void setAb50tipo(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50tipo, valor))
      informeAlteracao(25);
    this.ab50tipo = valor;
  }


  /**
   * Retorna o valor do campo ab19ByAb50genero.
   */
  public Ab19 getAb19ByAb50genero()
  {
    if(isLazy())
      loadLazy();
    return ab19ByAb50genero;
  }


  /**
   * Define o valor do campo ab19ByAb50genero.
   */
  public void setAb19ByAb50genero(Ab19Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab19ByAb50genero, ref))
      informeAlteracao(26);
    this.ab19ByAb50genero = (Ab19) ref;
  }


  /**
   * Retorna o valor do campo ab10.
   */
  public Ab10 getAb10()
  {
    if(isLazy())
      loadLazy();
    return ab10;
  }


  /**
   * Define o valor do campo ab10.
   */
  public void setAb10(Ab10Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab10, ref))
      informeAlteracao(27);
    this.ab10 = (Ab10) ref;
  }


  /**
   * Retorna o valor do campo ab55.
   */
  public Ab55 getAb55()
  {
    if(isLazy())
      loadLazy();
    return ab55;
  }


  /**
   * Define o valor do campo ab55.
   */
  public void setAb55(Ab55Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab55, ref))
      informeAlteracao(28);
    this.ab55 = (Ab55) ref;
  }


  /**
   * Retorna o valor do campo ab19ByAb50local.
   */
  public Ab19 getAb19ByAb50local()
  {
    if(isLazy())
      loadLazy();
    return ab19ByAb50local;
  }


  /**
   * Define o valor do campo ab19ByAb50local.
   */
  public void setAb19ByAb50local(Ab19Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab19ByAb50local, ref))
      informeAlteracao(29);
    this.ab19ByAb50local = (Ab19) ref;
  }


  /**
   * Retorna o valor do campo ab54.
   */
  public Ab54 getAb54()
  {
    if(isLazy())
      loadLazy();
    return ab54;
  }


  /**
   * Define o valor do campo ab54.
   */
  public void setAb54(Ab54Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab54, ref))
      informeAlteracao(30);
    this.ab54 = (Ab54) ref;
  }


  /**
   * Retorna o valor do campo ab50abc.
   */
  public String getAb50abc()
  {
    if(isLazy())
      loadLazy();
    return ab50abc;
  }


  /**
   * Define o valor do campo ab50abc.
   */
  public void setAb50abc(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50abc, valor))
      informeAlteracao(31);
    this.ab50abc = valor;
  }


  /**
   * Retorna o valor do campo ab50inv.
   */
  public Integer getAb50inv()
  {
    if(isLazy())
      loadLazy();
    return ab50inv;
  }


  /**
   * Define o valor do campo ab50inv.
   */
  public void setAb50inv(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50inv, valor))
      informeAlteracao(32);
    this.ab50inv = valor;
  }


  /**
   * Retorna o valor do campo ab50ByAb50iteminv.
   */
  public Ab50 getAb50ByAb50iteminv()
  {
    if(isLazy())
      loadLazy();
    return ab50ByAb50iteminv;
  }


  /**
   * Define o valor do campo ab50ByAb50iteminv.
   */
  public void setAb50ByAb50iteminv(Ab50Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50ByAb50iteminv, ref))
      informeAlteracao(33);
    this.ab50ByAb50iteminv = (Ab50) ref;
  }


  /**
   * Retorna o valor do campo ab50dtultinv.
   */
  public Date getAb50dtultinv()
  {
    if(isLazy())
      loadLazy();
    return ab50dtultinv;
  }


  /**
   * Define o valor do campo ab50dtultinv.
   */
  public void setAb50dtultinv(Date valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50dtultinv, valor))
      informeAlteracao(34);
    this.ab50dtultinv = valor;
  }


  /**
   * Retorna o valor do campo ab50itemterc.
   */
  public Integer getAb50itemterc()
  {
    if(isLazy())
      loadLazy();
    return ab50itemterc;
  }


  /**
   * Define o valor do campo ab50itemterc.
   */
  public void setAb50itemterc(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50itemterc, valor))
      informeAlteracao(35);
    this.ab50itemterc = valor;
  }


  /**
   * Retorna o valor do campo ab50class.
   */
  public String getAb50class()
  {
    if(isLazy())
      loadLazy();
    return ab50class;
  }


  /**
   * Define o valor do campo ab50class.
   */
  public void setAb50class(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50class, valor))
      informeAlteracao(36);
    this.ab50class = valor;
  }


  /**
   * Retorna o valor do campo ab50tiporec.
   */
  public Integer getAb50tiporec()
  {
    if(isLazy())
      loadLazy();
    return ab50tiporec;
  }


  /**
   * Define o valor do campo ab50tiporec.
   */
  public void setAb50tiporec(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50tiporec, valor))
      informeAlteracao(37);
    this.ab50tiporec = valor;
  }


  /**
   * Retorna o valor do campo ab50rastreavel.
   */
  public Integer getAb50rastreavel()
  {
    if(isLazy())
      loadLazy();
    return ab50rastreavel;
  }


  /**
   * Define o valor do campo ab50rastreavel.
   */
  public void setAb50rastreavel(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50rastreavel, valor))
      informeAlteracao(38);
    this.ab50rastreavel = valor;
  }


  /**
   * Retorna o valor do campo ab50txcom0.
   */
  public Decimal getAb50txcom0()
  {
    if(isLazy())
      loadLazy();
    return ab50txcom0;
  }


  /**
   * Define o valor do campo ab50txcom0.
   */
  public void setAb50txcom0(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50txcom0, valor))
      informeAlteracao(39);
    this.ab50txcom0 = valor;
  }


  /**
   * Retorna o valor do campo ab50txcom1.
   */
  public Decimal getAb50txcom1()
  {
    if(isLazy())
      loadLazy();
    return ab50txcom1;
  }


  /**
   * Define o valor do campo ab50txcom1.
   */
  public void setAb50txcom1(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50txcom1, valor))
      informeAlteracao(40);
    this.ab50txcom1 = valor;
  }


  /**
   * Retorna o valor do campo ab50txcom2.
   */
  public Decimal getAb50txcom2()
  {
    if(isLazy())
      loadLazy();
    return ab50txcom2;
  }


  /**
   * Define o valor do campo ab50txcom2.
   */
  public void setAb50txcom2(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50txcom2, valor))
      informeAlteracao(41);
    this.ab50txcom2 = valor;
  }


  /**
   * Retorna o valor do campo ab50txcom3.
   */
  public Decimal getAb50txcom3()
  {
    if(isLazy())
      loadLazy();
    return ab50txcom3;
  }


  /**
   * Define o valor do campo ab50txcom3.
   */
  public void setAb50txcom3(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50txcom3, valor))
      informeAlteracao(42);
    this.ab50txcom3 = valor;
  }


  /**
   * Retorna o valor do campo ab50txcom4.
   */
  public Decimal getAb50txcom4()
  {
    if(isLazy())
      loadLazy();
    return ab50txcom4;
  }


  /**
   * Define o valor do campo ab50txcom4.
   */
  public void setAb50txcom4(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50txcom4, valor))
      informeAlteracao(43);
    this.ab50txcom4 = valor;
  }


  /**
   * Retorna o valor do campo ab50vlr0.
   */
  public Decimal getAb50vlr0()
  {
    if(isLazy())
      loadLazy();
    return ab50vlr0;
  }


  /**
   * Define o valor do campo ab50vlr0.
   */
  public void setAb50vlr0(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50vlr0, valor))
      informeAlteracao(44);
    this.ab50vlr0 = valor;
  }


  /**
   * Retorna o valor do campo ab50vlr1.
   */
  public Decimal getAb50vlr1()
  {
    if(isLazy())
      loadLazy();
    return ab50vlr1;
  }


  /**
   * Define o valor do campo ab50vlr1.
   */
  public void setAb50vlr1(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50vlr1, valor))
      informeAlteracao(45);
    this.ab50vlr1 = valor;
  }


  /**
   * Retorna o valor do campo ab50vlr2.
   */
  public Decimal getAb50vlr2()
  {
    if(isLazy())
      loadLazy();
    return ab50vlr2;
  }


  /**
   * Define o valor do campo ab50vlr2.
   */
  public void setAb50vlr2(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50vlr2, valor))
      informeAlteracao(46);
    this.ab50vlr2 = valor;
  }


  /**
   * Retorna o valor do campo ab50vlr3.
   */
  public Decimal getAb50vlr3()
  {
    if(isLazy())
      loadLazy();
    return ab50vlr3;
  }


  /**
   * Define o valor do campo ab50vlr3.
   */
  public void setAb50vlr3(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50vlr3, valor))
      informeAlteracao(47);
    this.ab50vlr3 = valor;
  }


  /**
   * Retorna o valor do campo ab50vlr4.
   */
  public Decimal getAb50vlr4()
  {
    if(isLazy())
      loadLazy();
    return ab50vlr4;
  }


  /**
   * Define o valor do campo ab50vlr4.
   */
  public void setAb50vlr4(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50vlr4, valor))
      informeAlteracao(48);
    this.ab50vlr4 = valor;
  }


  /**
   * Retorna o valor do campo ab50vlr5.
   */
  public Decimal getAb50vlr5()
  {
    if(isLazy())
      loadLazy();
    return ab50vlr5;
  }


  /**
   * Define o valor do campo ab50vlr5.
   */
  public void setAb50vlr5(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50vlr5, valor))
      informeAlteracao(49);
    this.ab50vlr5 = valor;
  }


  /**
   * Retorna o valor do campo ab50vlr6.
   */
  public Decimal getAb50vlr6()
  {
    if(isLazy())
      loadLazy();
    return ab50vlr6;
  }


  /**
   * Define o valor do campo ab50vlr6.
   */
  public void setAb50vlr6(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50vlr6, valor))
      informeAlteracao(50);
    this.ab50vlr6 = valor;
  }


  /**
   * Retorna o valor do campo ab50vlr7.
   */
  public Decimal getAb50vlr7()
  {
    if(isLazy())
      loadLazy();
    return ab50vlr7;
  }


  /**
   * Define o valor do campo ab50vlr7.
   */
  public void setAb50vlr7(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50vlr7, valor))
      informeAlteracao(51);
    this.ab50vlr7 = valor;
  }


  /**
   * Retorna o valor do campo ab50vlr8.
   */
  public Decimal getAb50vlr8()
  {
    if(isLazy())
      loadLazy();
    return ab50vlr8;
  }


  /**
   * Define o valor do campo ab50vlr8.
   */
  public void setAb50vlr8(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50vlr8, valor))
      informeAlteracao(52);
    this.ab50vlr8 = valor;
  }


  /**
   * Retorna o valor do campo ab50vlr9.
   */
  public Decimal getAb50vlr9()
  {
    if(isLazy())
      loadLazy();
    return ab50vlr9;
  }


  /**
   * Define o valor do campo ab50vlr9.
   */
  public void setAb50vlr9(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50vlr9, valor))
      informeAlteracao(53);
    this.ab50vlr9 = valor;
  }


  /**
   * Retorna o valor do campo ab50vlr10.
   */
  public Decimal getAb50vlr10()
  {
    if(isLazy())
      loadLazy();
    return ab50vlr10;
  }


  /**
   * Define o valor do campo ab50vlr10.
   */
  public void setAb50vlr10(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50vlr10, valor))
      informeAlteracao(54);
    this.ab50vlr10 = valor;
  }


  /**
   * Retorna o valor do campo ab50vlr11.
   */
  public Decimal getAb50vlr11()
  {
    if(isLazy())
      loadLazy();
    return ab50vlr11;
  }


  /**
   * Define o valor do campo ab50vlr11.
   */
  public void setAb50vlr11(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50vlr11, valor))
      informeAlteracao(55);
    this.ab50vlr11 = valor;
  }


  /**
   * Retorna o valor do campo ab50vlr12.
   */
  public Decimal getAb50vlr12()
  {
    if(isLazy())
      loadLazy();
    return ab50vlr12;
  }


  /**
   * Define o valor do campo ab50vlr12.
   */
  public void setAb50vlr12(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50vlr12, valor))
      informeAlteracao(56);
    this.ab50vlr12 = valor;
  }


  /**
   * Retorna o valor do campo ab50vlr13.
   */
  public Decimal getAb50vlr13()
  {
    if(isLazy())
      loadLazy();
    return ab50vlr13;
  }


  /**
   * Define o valor do campo ab50vlr13.
   */
  public void setAb50vlr13(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50vlr13, valor))
      informeAlteracao(57);
    this.ab50vlr13 = valor;
  }


  /**
   * Retorna o valor do campo ab50vlr14.
   */
  public Decimal getAb50vlr14()
  {
    if(isLazy())
      loadLazy();
    return ab50vlr14;
  }


  /**
   * Define o valor do campo ab50vlr14.
   */
  public void setAb50vlr14(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50vlr14, valor))
      informeAlteracao(58);
    this.ab50vlr14 = valor;
  }


  /**
   * Retorna o valor do campo ab50vlr15.
   */
  public Decimal getAb50vlr15()
  {
    if(isLazy())
      loadLazy();
    return ab50vlr15;
  }


  /**
   * Define o valor do campo ab50vlr15.
   */
  public void setAb50vlr15(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50vlr15, valor))
      informeAlteracao(59);
    this.ab50vlr15 = valor;
  }


  /**
   * Retorna o valor do campo ab50vlr16.
   */
  public Decimal getAb50vlr16()
  {
    if(isLazy())
      loadLazy();
    return ab50vlr16;
  }


  /**
   * Define o valor do campo ab50vlr16.
   */
  public void setAb50vlr16(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50vlr16, valor))
      informeAlteracao(60);
    this.ab50vlr16 = valor;
  }


  /**
   * Retorna o valor do campo ab50vlr17.
   */
  public Decimal getAb50vlr17()
  {
    if(isLazy())
      loadLazy();
    return ab50vlr17;
  }


  /**
   * Define o valor do campo ab50vlr17.
   */
  public void setAb50vlr17(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50vlr17, valor))
      informeAlteracao(61);
    this.ab50vlr17 = valor;
  }


  /**
   * Retorna o valor do campo ab50vlr18.
   */
  public Decimal getAb50vlr18()
  {
    if(isLazy())
      loadLazy();
    return ab50vlr18;
  }


  /**
   * Define o valor do campo ab50vlr18.
   */
  public void setAb50vlr18(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50vlr18, valor))
      informeAlteracao(62);
    this.ab50vlr18 = valor;
  }


  /**
   * Retorna o valor do campo ab50vlr19.
   */
  public Decimal getAb50vlr19()
  {
    if(isLazy())
      loadLazy();
    return ab50vlr19;
  }


  /**
   * Define o valor do campo ab50vlr19.
   */
  public void setAb50vlr19(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50vlr19, valor))
      informeAlteracao(63);
    this.ab50vlr19 = valor;
  }


  /**
   * Retorna o valor do campo ab50str0.
   */
  public String getAb50str0()
  {
    if(isLazy())
      loadLazy();
    return ab50str0;
  }


  /**
   * Define o valor do campo ab50str0.
   */
  public void setAb50str0(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50str0, valor))
      informeAlteracao(64);
    this.ab50str0 = valor;
  }


  /**
   * Retorna o valor do campo ab50str1.
   */
  public String getAb50str1()
  {
    if(isLazy())
      loadLazy();
    return ab50str1;
  }


  /**
   * Define o valor do campo ab50str1.
   */
  public void setAb50str1(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50str1, valor))
      informeAlteracao(65);
    this.ab50str1 = valor;
  }


  /**
   * Retorna o valor do campo ab50str2.
   */
  public String getAb50str2()
  {
    if(isLazy())
      loadLazy();
    return ab50str2;
  }


  /**
   * Define o valor do campo ab50str2.
   */
  public void setAb50str2(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50str2, valor))
      informeAlteracao(66);
    this.ab50str2 = valor;
  }


  /**
   * Retorna o valor do campo ab50str3.
   */
  public String getAb50str3()
  {
    if(isLazy())
      loadLazy();
    return ab50str3;
  }


  /**
   * Define o valor do campo ab50str3.
   */
  public void setAb50str3(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50str3, valor))
      informeAlteracao(67);
    this.ab50str3 = valor;
  }


  /**
   * Retorna o valor do campo ab50str4.
   */
  public String getAb50str4()
  {
    if(isLazy())
      loadLazy();
    return ab50str4;
  }


  /**
   * Define o valor do campo ab50str4.
   */
  public void setAb50str4(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50str4, valor))
      informeAlteracao(68);
    this.ab50str4 = valor;
  }


  /**
   * Retorna o valor do campo ab50coddnf.
   */
  public Integer getAb50coddnf()
  {
    if(isLazy())
      loadLazy();
    return ab50coddnf;
  }


  /**
   * Define o valor do campo ab50coddnf.
   */
  public void setAb50coddnf(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50coddnf, valor))
      informeAlteracao(69);
    this.ab50coddnf = valor;
  }


  /**
   * Retorna o valor do campo ab50fcusodnf.
   */
  public Decimal getAb50fcusodnf()
  {
    if(isLazy())
      loadLazy();
    return ab50fcusodnf;
  }


  /**
   * Define o valor do campo ab50fcusodnf.
   */
  public void setAb50fcusodnf(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50fcusodnf, valor))
      informeAlteracao(70);
    this.ab50fcusodnf = valor;
  }


  /**
   * Retorna o valor do campo ab50cvdnf.
   */
  public Integer getAb50cvdnf()
  {
    if(isLazy())
      loadLazy();
    return ab50cvdnf;
  }


  /**
   * Define o valor do campo ab50cvdnf.
   */
  public void setAb50cvdnf(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50cvdnf, valor))
      informeAlteracao(71);
    this.ab50cvdnf = valor;
  }


  /**
   * Retorna o valor do campo ab19ByAb50codserv.
   */
  public Ab19 getAb19ByAb50codserv()
  {
    if(isLazy())
      loadLazy();
    return ab19ByAb50codserv;
  }


  /**
   * Define o valor do campo ab19ByAb50codserv.
   */
  public void setAb19ByAb50codserv(Ab19Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab19ByAb50codserv, ref))
      informeAlteracao(72);
    this.ab19ByAb50codserv = (Ab19) ref;
  }


  /**
   * Retorna o valor do campo ab19ByAb50servreinf.
   */
  public Ab19 getAb19ByAb50servreinf()
  {
    if(isLazy())
      loadLazy();
    return ab19ByAb50servreinf;
  }


  /**
   * Define o valor do campo ab19ByAb50servreinf.
   */
  public void setAb19ByAb50servreinf(Ab19Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab19ByAb50servreinf, ref))
      informeAlteracao(73);
    this.ab19ByAb50servreinf = (Ab19) ref;
  }


  /**
   * Retorna o valor do campo ab19ByAb50codanp.
   */
  public Ab19 getAb19ByAb50codanp()
  {
    if(isLazy())
      loadLazy();
    return ab19ByAb50codanp;
  }


  /**
   * Define o valor do campo ab19ByAb50codanp.
   */
  public void setAb19ByAb50codanp(Ab19Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab19ByAb50codanp, ref))
      informeAlteracao(74);
    this.ab19ByAb50codanp = (Ab19) ref;
  }


  /**
   * Retorna o valor do campo ab50icmsdif.
   */
  public Integer getAb50icmsdif()
  {
    if(isLazy())
      loadLazy();
    return ab50icmsdif;
  }


  /**
   * Define o valor do campo ab50icmsdif.
   */
  public void setAb50icmsdif(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50icmsdif, valor))
      informeAlteracao(75);
    this.ab50icmsdif = valor;
  }


  /**
   * Retorna o valor do campo ab50pontos.
   */
  public Decimal getAb50pontos()
  {
    if(isLazy())
      loadLazy();
    return ab50pontos;
  }


  /**
   * Define o valor do campo ab50pontos.
   */
  public void setAb50pontos(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50pontos, valor))
      informeAlteracao(76);
    this.ab50pontos = valor;
  }


  /**
   * Retorna o valor do campo ab50estmax.
   */
  public Decimal getAb50estmax()
  {
    if(isLazy())
      loadLazy();
    return ab50estmax;
  }


  /**
   * Define o valor do campo ab50estmax.
   */
  public void setAb50estmax(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50estmax, valor))
      informeAlteracao(77);
    this.ab50estmax = valor;
  }


  /**
   * Retorna o valor do campo ab50estmin.
   */
  public Decimal getAb50estmin()
  {
    if(isLazy())
      loadLazy();
    return ab50estmin;
  }


  /**
   * Define o valor do campo ab50estmin.
   */
  public void setAb50estmin(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50estmin, valor))
      informeAlteracao(78);
    this.ab50estmin = valor;
  }


  /**
   * Retorna o valor do campo ab50estseg.
   */
  public Decimal getAb50estseg()
  {
    if(isLazy())
      loadLazy();
    return ab50estseg;
  }


  /**
   * Define o valor do campo ab50estseg.
   */
  public void setAb50estseg(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50estseg, valor))
      informeAlteracao(79);
    this.ab50estseg = valor;
  }


  /**
   * Retorna o valor do campo ab50ptoped.
   */
  public Decimal getAb50ptoped()
  {
    if(isLazy())
      loadLazy();
    return ab50ptoped;
  }


  /**
   * Define o valor do campo ab50ptoped.
   */
  public void setAb50ptoped(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50ptoped, valor))
      informeAlteracao(80);
    this.ab50ptoped = valor;
  }


  /**
   * Retorna o valor do campo ab50calcniveis.
   */
  public Integer getAb50calcniveis()
  {
    if(isLazy())
      loadLazy();
    return ab50calcniveis;
  }


  /**
   * Define o valor do campo ab50calcniveis.
   */
  public void setAb50calcniveis(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50calcniveis, valor))
      informeAlteracao(81);
    this.ab50calcniveis = valor;
  }


  /**
   * Retorna o valor do campo ab50leadtime.
   */
  public Integer getAb50leadtime()
  {
    if(isLazy())
      loadLazy();
    return ab50leadtime;
  }


  /**
   * Define o valor do campo ab50leadtime.
   */
  public void setAb50leadtime(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50leadtime, valor))
      informeAlteracao(82);
    this.ab50leadtime = valor;
  }


  /**
   * Retorna o valor do campo ab50lotemin.
   */
  public Decimal getAb50lotemin()
  {
    if(isLazy())
      loadLazy();
    return ab50lotemin;
  }


  /**
   * Define o valor do campo ab50lotemin.
   */
  public void setAb50lotemin(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50lotemin, valor))
      informeAlteracao(83);
    this.ab50lotemin = valor;
  }


  /**
   * Retorna o valor do campo ab50multilote.
   */
  public Decimal getAb50multilote()
  {
    if(isLazy())
      loadLazy();
    return ab50multilote;
  }


  /**
   * Define o valor do campo ab50multilote.
   */
  public void setAb50multilote(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50multilote, valor))
      informeAlteracao(84);
    this.ab50multilote = valor;
  }


  /**
   * Retorna o valor do campo ab50cprahomol.
   */
  public Integer getAb50cprahomol()
  {
    if(isLazy())
      loadLazy();
    return ab50cprahomol;
  }


  /**
   * Define o valor do campo ab50cprahomol.
   */
  public void setAb50cprahomol(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50cprahomol, valor))
      informeAlteracao(85);
    this.ab50cprahomol = valor;
  }


  /**
   * Retorna o valor do campo ab50nivelcpra.
   */
  public Integer getAb50nivelcpra()
  {
    if(isLazy())
      loadLazy();
    return ab50nivelcpra;
  }


  /**
   * Define o valor do campo ab50nivelcpra.
   */
  public void setAb50nivelcpra(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50nivelcpra, valor))
      informeAlteracao(86);
    this.ab50nivelcpra = valor;
  }


  /**
   * Retorna o valor do campo ab50nivelvda.
   */
  public Integer getAb50nivelvda()
  {
    if(isLazy())
      loadLazy();
    return ab50nivelvda;
  }


  /**
   * Define o valor do campo ab50nivelvda.
   */
  public void setAb50nivelvda(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50nivelvda, valor))
      informeAlteracao(87);
    this.ab50nivelvda = valor;
  }


  /**
   * Retorna o valor do campo ab50pmant.
   */
  public Decimal getAb50pmant()
  {
    if(isLazy())
      loadLazy();
    return ab50pmant;
  }


  /**
   * Define o valor do campo ab50pmant.
   */
  public void setAb50pmant(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50pmant, valor))
      informeAlteracao(88);
    this.ab50pmant = valor;
  }


  /**
   * Retorna o valor do campo ab50pmatu.
   */
  public Decimal getAb50pmatu()
  {
    if(isLazy())
      loadLazy();
    return ab50pmatu;
  }


  /**
   * Define o valor do campo ab50pmatu.
   */
  public void setAb50pmatu(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50pmatu, valor))
      informeAlteracao(89);
    this.ab50pmatu = valor;
  }


  /**
   * Retorna o valor do campo ab50custo.
   */
  public Decimal getAb50custo()
  {
    if(isLazy())
      loadLazy();
    return ab50custo;
  }


  /**
   * Define o valor do campo ab50custo.
   */
  public void setAb50custo(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50custo, valor))
      informeAlteracao(90);
    this.ab50custo = valor;
  }


  /**
   * Retorna o valor do campo ab50maior.
   */
  public Decimal getAb50maior()
  {
    if(isLazy())
      loadLazy();
    return ab50maior;
  }


  /**
   * Define o valor do campo ab50maior.
   */
  public void setAb50maior(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50maior, valor))
      informeAlteracao(91);
    this.ab50maior = valor;
  }


  /**
   * Retorna o valor do campo ab50menor.
   */
  public Decimal getAb50menor()
  {
    if(isLazy())
      loadLazy();
    return ab50menor;
  }


  /**
   * Define o valor do campo ab50menor.
   */
  public void setAb50menor(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50menor, valor))
      informeAlteracao(92);
    this.ab50menor = valor;
  }


  /**
   * Retorna o valor do campo ab50ultimo.
   */
  public Decimal getAb50ultimo()
  {
    if(isLazy())
      loadLazy();
    return ab50ultimo;
  }


  /**
   * Define o valor do campo ab50ultimo.
   */
  public void setAb50ultimo(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50ultimo, valor))
      informeAlteracao(93);
    this.ab50ultimo = valor;
  }


  /**
   * Retorna o valor do campo ab50precolivre.
   */
  public Decimal getAb50precolivre()
  {
    if(isLazy())
      loadLazy();
    return ab50precolivre;
  }


  /**
   * Define o valor do campo ab50precolivre.
   */
  public void setAb50precolivre(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50precolivre, valor))
      informeAlteracao(94);
    this.ab50precolivre = valor;
  }


  /**
   * Retorna o valor do campo ab50precolivre1.
   */
  public Decimal getAb50precolivre1()
  {
    if(isLazy())
      loadLazy();
    return ab50precolivre1;
  }


  /**
   * Define o valor do campo ab50precolivre1.
   */
  public void setAb50precolivre1(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50precolivre1, valor))
      informeAlteracao(95);
    this.ab50precolivre1 = valor;
  }


  /**
   * Retorna o valor do campo ab50dtcusto.
   */
  public Date getAb50dtcusto()
  {
    if(isLazy())
      loadLazy();
    return ab50dtcusto;
  }


  /**
   * Define o valor do campo ab50dtcusto.
   */
  public void setAb50dtcusto(Date valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50dtcusto, valor))
      informeAlteracao(96);
    this.ab50dtcusto = valor;
  }


  /**
   * Retorna o valor do campo ab50dtmaior.
   */
  public Date getAb50dtmaior()
  {
    if(isLazy())
      loadLazy();
    return ab50dtmaior;
  }


  /**
   * Define o valor do campo ab50dtmaior.
   */
  public void setAb50dtmaior(Date valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50dtmaior, valor))
      informeAlteracao(97);
    this.ab50dtmaior = valor;
  }


  /**
   * Retorna o valor do campo ab50dtmenor.
   */
  public Date getAb50dtmenor()
  {
    if(isLazy())
      loadLazy();
    return ab50dtmenor;
  }


  /**
   * Define o valor do campo ab50dtmenor.
   */
  public void setAb50dtmenor(Date valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50dtmenor, valor))
      informeAlteracao(98);
    this.ab50dtmenor = valor;
  }


  /**
   * Retorna o valor do campo ab50dtultimo.
   */
  public Date getAb50dtultimo()
  {
    if(isLazy())
      loadLazy();
    return ab50dtultimo;
  }


  /**
   * Define o valor do campo ab50dtultimo.
   */
  public void setAb50dtultimo(Date valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50dtultimo, valor))
      informeAlteracao(99);
    this.ab50dtultimo = valor;
  }


  /**
   * Retorna o valor do campo ab50dtlivre.
   */
  public Date getAb50dtlivre()
  {
    if(isLazy())
      loadLazy();
    return ab50dtlivre;
  }


  /**
   * Define o valor do campo ab50dtlivre.
   */
  public void setAb50dtlivre(Date valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50dtlivre, valor))
      informeAlteracao(100);
    this.ab50dtlivre = valor;
  }


  /**
   * Retorna o valor do campo ab50dtlivre1.
   */
  public Date getAb50dtlivre1()
  {
    if(isLazy())
      loadLazy();
    return ab50dtlivre1;
  }


  /**
   * Define o valor do campo ab50dtlivre1.
   */
  public void setAb50dtlivre1(Date valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50dtlivre1, valor))
      informeAlteracao(101);
    this.ab50dtlivre1 = valor;
  }


  /**
   * Retorna o valor do campo ab50txindireto.
   */
  public Decimal getAb50txindireto()
  {
    if(isLazy())
      loadLazy();
    return ab50txindireto;
  }


  /**
   * Define o valor do campo ab50txindireto.
   */
  public void setAb50txindireto(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50txindireto, valor))
      informeAlteracao(102);
    this.ab50txindireto = valor;
  }


  /**
   * Retorna o valor do campo ab50txmargem.
   */
  public Decimal getAb50txmargem()
  {
    if(isLazy())
      loadLazy();
    return ab50txmargem;
  }


  /**
   * Define o valor do campo ab50txmargem.
   */
  public void setAb50txmargem(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50txmargem, valor))
      informeAlteracao(103);
    this.ab50txmargem = valor;
  }


  /**
   * Retorna o valor do campo ab50tximpostos.
   */
  public Decimal getAb50tximpostos()
  {
    if(isLazy())
      loadLazy();
    return ab50tximpostos;
  }


  /**
   * Define o valor do campo ab50tximpostos.
   */
  public void setAb50tximpostos(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50tximpostos, valor))
      informeAlteracao(104);
    this.ab50tximpostos = valor;
  }


  /**
   * Retorna o valor do campo ab50bcicmsstant.
   */
  public Decimal getAb50bcicmsstant()
  {
    if(isLazy())
      loadLazy();
    return ab50bcicmsstant;
  }


  /**
   * Define o valor do campo ab50bcicmsstant.
   */
  public void setAb50bcicmsstant(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50bcicmsstant, valor))
      informeAlteracao(105);
    this.ab50bcicmsstant = valor;
  }


  /**
   * Retorna o valor do campo ab50icmsstant.
   */
  public Decimal getAb50icmsstant()
  {
    if(isLazy())
      loadLazy();
    return ab50icmsstant;
  }


  /**
   * Define o valor do campo ab50icmsstant.
   */
  public void setAb50icmsstant(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50icmsstant, valor))
      informeAlteracao(106);
    this.ab50icmsstant = valor;
  }


  /**
   * Retorna o valor do campo ab50icmsstatu.
   */
  public Decimal getAb50icmsstatu()
  {
    if(isLazy())
      loadLazy();
    return ab50icmsstatu;
  }


  /**
   * Define o valor do campo ab50icmsstatu.
   */
  public void setAb50icmsstatu(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50icmsstatu, valor))
      informeAlteracao(107);
    this.ab50icmsstatu = valor;
  }


  /**
   * Retorna o valor do campo ab50bcicmsstatu.
   */
  public Decimal getAb50bcicmsstatu()
  {
    if(isLazy())
      loadLazy();
    return ab50bcicmsstatu;
  }


  /**
   * Define o valor do campo ab50bcicmsstatu.
   */
  public void setAb50bcicmsstatu(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50bcicmsstatu, valor))
      informeAlteracao(108);
    this.ab50bcicmsstatu = valor;
  }


  /**
   * Retorna o valor do campo ab40ByAb50nats.
   */
  public Ab40 getAb40ByAb50nats()
  {
    if(isLazy())
      loadLazy();
    return ab40ByAb50nats;
  }


  /**
   * Define o valor do campo ab40ByAb50nats.
   */
  public void setAb40ByAb50nats(Ab40Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab40ByAb50nats, ref))
      informeAlteracao(109);
    this.ab40ByAb50nats = (Ab40) ref;
  }


  /**
   * Retorna o valor do campo ab40ByAb50nate.
   */
  public Ab40 getAb40ByAb50nate()
  {
    if(isLazy())
      loadLazy();
    return ab40ByAb50nate;
  }


  /**
   * Define o valor do campo ab40ByAb50nate.
   */
  public void setAb40ByAb50nate(Ab40Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab40ByAb50nate, ref))
      informeAlteracao(110);
    this.ab40ByAb50nate = (Ab40) ref;
  }


  /**
   * Retorna o valor do campo ab20ByAb50cce.
   */
  public Ab20 getAb20ByAb50cce()
  {
    if(isLazy())
      loadLazy();
    return ab20ByAb50cce;
  }


  /**
   * Define o valor do campo ab20ByAb50cce.
   */
  public void setAb20ByAb50cce(Ab20Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab20ByAb50cce, ref))
      informeAlteracao(111);
    this.ab20ByAb50cce = (Ab20) ref;
  }


  /**
   * Retorna o valor do campo ab20ByAb50ccs.
   */
  public Ab20 getAb20ByAb50ccs()
  {
    if(isLazy())
      loadLazy();
    return ab20ByAb50ccs;
  }


  /**
   * Define o valor do campo ab20ByAb50ccs.
   */
  public void setAb20ByAb50ccs(Ab20Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab20ByAb50ccs, ref))
      informeAlteracao(112);
    this.ab20ByAb50ccs = (Ab20) ref;
  }


  /**
   * Retorna o valor do campo ab44.
   */
  public Ab44 getAb44()
  {
    if(isLazy())
      loadLazy();
    return ab44;
  }


  /**
   * Define o valor do campo ab44.
   */
  public void setAb44(Ab44Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab44, ref))
      informeAlteracao(113);
    this.ab44 = (Ab44) ref;
  }


  /**
   * Retorna o valor do campo ab50diasvalid.
   */
  public Integer getAb50diasvalid()
  {
    if(isLazy())
      loadLazy();
    return ab50diasvalid;
  }


  /**
   * Define o valor do campo ab50diasvalid.
   */
  public void setAb50diasvalid(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50diasvalid, valor))
      informeAlteracao(114);
    this.ab50diasvalid = valor;
  }


  /**
   * Retorna o valor do campo ab50calcvalid.
   */
  public Integer getAb50calcvalid()
  {
    if(isLazy())
      loadLazy();
    return ab50calcvalid;
  }


  /**
   * Define o valor do campo ab50calcvalid.
   */
  public void setAb50calcvalid(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50calcvalid, valor))
      informeAlteracao(115);
    this.ab50calcvalid = valor;
  }


  /**
   * Retorna o valor do campo ab50dispvenda.
   */
  public Integer getAb50dispvenda()
  {
    if(isLazy())
      loadLazy();
    return ab50dispvenda;
  }


  /**
   * Define o valor do campo ab50dispvenda.
   */
  public void setAb50dispvenda(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50dispvenda, valor))
      informeAlteracao(116);
    this.ab50dispvenda = valor;
  }


  /**
   * Retorna o valor do campo ab50dispcompra.
   */
  public Integer getAb50dispcompra()
  {
    if(isLazy())
      loadLazy();
    return ab50dispcompra;
  }


  /**
   * Define o valor do campo ab50dispcompra.
   */
  public void setAb50dispcompra(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50dispcompra, valor))
      informeAlteracao(117);
    this.ab50dispcompra = valor;
  }


  /**
   * Retorna o valor do campo ab50movest.
   */
  public Integer getAb50movest()
  {
    if(isLazy())
      loadLazy();
    return ab50movest;
  }


  /**
   * Define o valor do campo ab50movest.
   */
  public void setAb50movest(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50movest, valor))
      informeAlteracao(118);
    this.ab50movest = valor;
  }


  /**
   * Retorna o valor do campo aa55.
   */
  public Aa55 getAa55()
  {
    if(isLazy())
      loadLazy();
    return aa55;
  }


  /**
   * Define o valor do campo aa55.
   */
  public void setAa55(Aa55Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.aa55, ref))
      informeAlteracao(119);
    this.aa55 = (Aa55) ref;
  }


  /**
   * Retorna o valor do campo ab50cq.
   */
  public Integer getAb50cq()
  {
    if(isLazy())
      loadLazy();
    return ab50cq;
  }


  /**
   * Define o valor do campo ab50cq.
   */
  public void setAb50cq(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50cq, valor))
      informeAlteracao(120);
    this.ab50cq = valor;
  }


  /**
   * Retorna o valor do campo ab50txamostra.
   */
  public Decimal getAb50txamostra()
  {
    if(isLazy())
      loadLazy();
    return ab50txamostra;
  }


  /**
   * Define o valor do campo ab50txamostra.
   */
  public void setAb50txamostra(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50txamostra, valor))
      informeAlteracao(121);
    this.ab50txamostra = valor;
  }


  /**
   * Retorna o valor do campo ab50uma.
   */
  public String getAb50uma()
  {
    if(isLazy())
      loadLazy();
    return ab50uma;
  }


  /**
   * Define o valor do campo ab50uma.
   */
  public void setAb50uma(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50uma, valor))
      informeAlteracao(122);
    this.ab50uma = valor;
  }


  /**
   * Retorna o valor do campo ab50loteserie.
   */
  public Integer getAb50loteserie()
  {
    if(isLazy())
      loadLazy();
    return ab50loteserie;
  }


  /**
   * Define o valor do campo ab50loteserie.
   */
  public void setAb50loteserie(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50loteserie, valor))
      informeAlteracao(123);
    this.ab50loteserie = valor;
  }


  /**
   * Retorna o valor do campo ab50txtolera.
   */
  public Decimal getAb50txtolera()
  {
    if(isLazy())
      loadLazy();
    return ab50txtolera;
  }


  /**
   * Define o valor do campo ab50txtolera.
   */
  public void setAb50txtolera(Decimal valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50txtolera, valor))
      informeAlteracao(124);
    this.ab50txtolera = valor;
  }


  /**
   * Retorna o valor do campo ab50atulctos.
   */
  public Integer getAb50atulctos()
  {
    if(isLazy())
      loadLazy();
    return ab50atulctos;
  }


  /**
   * Define o valor do campo ab50atulctos.
   */
  public void setAb50atulctos(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50atulctos, valor))
      informeAlteracao(125);
    this.ab50atulctos = valor;
  }


  /**
   * Retorna o valor do campo ab50origemcred.
   */
  public Integer getAb50origemcred()
  {
    if(isLazy())
      loadLazy();
    return ab50origemcred;
  }


  /**
   * Define o valor do campo ab50origemcred.
   */
  public void setAb50origemcred(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50origemcred, valor))
      informeAlteracao(126);
    this.ab50origemcred = valor;
  }


  /**
   * Retorna o valor do campo ab50clasreceita.
   */
  public Integer getAb50clasreceita()
  {
    if(isLazy())
      loadLazy();
    return ab50clasreceita;
  }


  /**
   * Define o valor do campo ab50clasreceita.
   */
  public void setAb50clasreceita(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50clasreceita, valor))
      informeAlteracao(127);
    this.ab50clasreceita = valor;
  }


  /**
   * Retorna o valor do campo ab19ByAb50codbccred.
   */
  public Ab19 getAb19ByAb50codbccred()
  {
    if(isLazy())
      loadLazy();
    return ab19ByAb50codbccred;
  }


  /**
   * Define o valor do campo ab19ByAb50codbccred.
   */
  public void setAb19ByAb50codbccred(Ab19Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab19ByAb50codbccred, ref))
      informeAlteracao(128);
    this.ab19ByAb50codbccred = (Ab19) ref;
  }


  /**
   * Retorna o valor do campo ab50cest.
   */
  public String getAb50cest()
  {
    if(isLazy())
      loadLazy();
    return ab50cest;
  }


  /**
   * Define o valor do campo ab50cest.
   */
  public void setAb50cest(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50cest, valor))
      informeAlteracao(129);
    this.ab50cest = valor;
  }


  /**
   * Retorna o valor do campo ab50csta.
   */
  public Integer getAb50csta()
  {
    if(isLazy())
      loadLazy();
    return ab50csta;
  }


  /**
   * Define o valor do campo ab50csta.
   */
  public void setAb50csta(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50csta, valor))
      informeAlteracao(130);
    this.ab50csta = valor;
  }


  /**
   * Retorna o valor do campo ab19ByAb50csosn.
   */
  public Ab19 getAb19ByAb50csosn()
  {
    if(isLazy())
      loadLazy();
    return ab19ByAb50csosn;
  }


  /**
   * Define o valor do campo ab19ByAb50csosn.
   */
  public void setAb19ByAb50csosn(Ab19Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab19ByAb50csosn, ref))
      informeAlteracao(131);
    this.ab19ByAb50csosn = (Ab19) ref;
  }


  /**
   * Retorna o valor do campo ab19ByAb50csticms.
   */
  public Ab19 getAb19ByAb50csticms()
  {
    if(isLazy())
      loadLazy();
    return ab19ByAb50csticms;
  }


  /**
   * Define o valor do campo ab19ByAb50csticms.
   */
  public void setAb19ByAb50csticms(Ab19Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab19ByAb50csticms, ref))
      informeAlteracao(132);
    this.ab19ByAb50csticms = (Ab19) ref;
  }


  /**
   * Retorna o valor do campo ab19ByAb50cstipis.
   */
  public Ab19 getAb19ByAb50cstipis()
  {
    if(isLazy())
      loadLazy();
    return ab19ByAb50cstipis;
  }


  /**
   * Define o valor do campo ab19ByAb50cstipis.
   */
  public void setAb19ByAb50cstipis(Ab19Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab19ByAb50cstipis, ref))
      informeAlteracao(133);
    this.ab19ByAb50cstipis = (Ab19) ref;
  }


  /**
   * Retorna o valor do campo ab19ByAb50cstipie.
   */
  public Ab19 getAb19ByAb50cstipie()
  {
    if(isLazy())
      loadLazy();
    return ab19ByAb50cstipie;
  }


  /**
   * Define o valor do campo ab19ByAb50cstipie.
   */
  public void setAb19ByAb50cstipie(Ab19Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab19ByAb50cstipie, ref))
      informeAlteracao(134);
    this.ab19ByAb50cstipie = (Ab19) ref;
  }


  /**
   * Retorna o valor do campo ab50codenqlegal.
   */
  public String getAb50codenqlegal()
  {
    if(isLazy())
      loadLazy();
    return ab50codenqlegal;
  }


  /**
   * Define o valor do campo ab50codenqlegal.
   */
  public void setAb50codenqlegal(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50codenqlegal, valor))
      informeAlteracao(135);
    this.ab50codenqlegal = valor;
  }


  /**
   * Retorna o valor do campo ab19ByAb50cstpiss.
   */
  public Ab19 getAb19ByAb50cstpiss()
  {
    if(isLazy())
      loadLazy();
    return ab19ByAb50cstpiss;
  }


  /**
   * Define o valor do campo ab19ByAb50cstpiss.
   */
  public void setAb19ByAb50cstpiss(Ab19Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab19ByAb50cstpiss, ref))
      informeAlteracao(136);
    this.ab19ByAb50cstpiss = (Ab19) ref;
  }


  /**
   * Retorna o valor do campo ab19ByAb50cstpise.
   */
  public Ab19 getAb19ByAb50cstpise()
  {
    if(isLazy())
      loadLazy();
    return ab19ByAb50cstpise;
  }


  /**
   * Define o valor do campo ab19ByAb50cstpise.
   */
  public void setAb19ByAb50cstpise(Ab19Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab19ByAb50cstpise, ref))
      informeAlteracao(137);
    this.ab19ByAb50cstpise = (Ab19) ref;
  }


  /**
   * Retorna o valor do campo ab19ByAb50cstcofinss.
   */
  public Ab19 getAb19ByAb50cstcofinss()
  {
    if(isLazy())
      loadLazy();
    return ab19ByAb50cstcofinss;
  }


  /**
   * Define o valor do campo ab19ByAb50cstcofinss.
   */
  public void setAb19ByAb50cstcofinss(Ab19Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab19ByAb50cstcofinss, ref))
      informeAlteracao(138);
    this.ab19ByAb50cstcofinss = (Ab19) ref;
  }


  /**
   * Retorna o valor do campo ab19ByAb50cstcofinse.
   */
  public Ab19 getAb19ByAb50cstcofinse()
  {
    if(isLazy())
      loadLazy();
    return ab19ByAb50cstcofinse;
  }


  /**
   * Define o valor do campo ab19ByAb50cstcofinse.
   */
  public void setAb19ByAb50cstcofinse(Ab19Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab19ByAb50cstcofinse, ref))
      informeAlteracao(139);
    this.ab19ByAb50cstcofinse = (Ab19) ref;
  }


  /**
   * Retorna o valor do campo ab50modbcicms.
   */
  public Integer getAb50modbcicms()
  {
    if(isLazy())
      loadLazy();
    return ab50modbcicms;
  }


  /**
   * Define o valor do campo ab50modbcicms.
   */
  public void setAb50modbcicms(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50modbcicms, valor))
      informeAlteracao(140);
    this.ab50modbcicms = valor;
  }


  /**
   * Retorna o valor do campo ab50modbcicmsst.
   */
  public Integer getAb50modbcicmsst()
  {
    if(isLazy())
      loadLazy();
    return ab50modbcicmsst;
  }


  /**
   * Define o valor do campo ab50modbcicmsst.
   */
  public void setAb50modbcicmsst(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50modbcicmsst, valor))
      informeAlteracao(141);
    this.ab50modbcicmsst = valor;
  }


  /**
   * Retorna o valor do campo ab50indiciss.
   */
  public Integer getAb50indiciss()
  {
    if(isLazy())
      loadLazy();
    return ab50indiciss;
  }


  /**
   * Define o valor do campo ab50indiciss.
   */
  public void setAb50indiciss(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50indiciss, valor))
      informeAlteracao(142);
    this.ab50indiciss = valor;
  }


  /**
   * Retorna o valor do campo ab50incentivo.
   */
  public Integer getAb50incentivo()
  {
    if(isLazy())
      loadLazy();
    return ab50incentivo;
  }


  /**
   * Define o valor do campo ab50incentivo.
   */
  public void setAb50incentivo(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50incentivo, valor))
      informeAlteracao(143);
    this.ab50incentivo = valor;
  }


  /**
   * Retorna o valor do campo ab50codtribiss.
   */
  public Integer getAb50codtribiss()
  {
    if(isLazy())
      loadLazy();
    return ab50codtribiss;
  }


  /**
   * Define o valor do campo ab50codtribiss.
   */
  public void setAb50codtribiss(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50codtribiss, valor))
      informeAlteracao(144);
    this.ab50codtribiss = valor;
  }


  /**
   * Retorna o valor do campo ab50indescala.
   */
  public Integer getAb50indescala()
  {
    if(isLazy())
      loadLazy();
    return ab50indescala;
  }


  /**
   * Define o valor do campo ab50indescala.
   */
  public void setAb50indescala(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50indescala, valor))
      informeAlteracao(145);
    this.ab50indescala = valor;
  }


  /**
   * Retorna o valor do campo ab50cnpjfab.
   */
  public String getAb50cnpjfab()
  {
    if(isLazy())
      loadLazy();
    return ab50cnpjfab;
  }


  /**
   * Define o valor do campo ab50cnpjfab.
   */
  public void setAb50cnpjfab(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50cnpjfab, valor))
      informeAlteracao(146);
    this.ab50cnpjfab = valor;
  }


  /**
   * Retorna o valor do campo ab19ByAb50msg.
   */
  public Ab19 getAb19ByAb50msg()
  {
    if(isLazy())
      loadLazy();
    return ab19ByAb50msg;
  }


  /**
   * Define o valor do campo ab19ByAb50msg.
   */
  public void setAb19ByAb50msg(Ab19Base ref)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab19ByAb50msg, ref))
      informeAlteracao(147);
    this.ab19ByAb50msg = (Ab19) ref;
  }


  /**
   * Retorna o valor do campo ab50obs.
   */
  public String getAb50obs()
  {
    if(isLazy())
      loadLazy();
    return ab50obs;
  }


  /**
   * Define o valor do campo ab50obs.
   */
  public void setAb50obs(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50obs, valor))
      informeAlteracao(148);
    this.ab50obs = valor;
  }


  /**
   * Retorna o valor do campo ab50di.
   */
  public Date getAb50di()
  {
    if(isLazy())
      loadLazy();
    return ab50di;
  }


  /**
   * Define o valor do campo ab50di.
   */
  public void setAb50di(Date valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50di, valor))
      informeAlteracao(149);
    this.ab50di = valor;
  }


  /**
   * Retorna o valor do campo ab50du.
   */
  public String getAb50du()
  {
    if(isLazy())
      loadLazy();
    return ab50du;
  }


  /**
   * Define o valor do campo ab50du.
   */
  public void setAb50du(String valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50du, valor))
      informeAlteracao(150);
    this.ab50du = valor;
  }


  /**
   * Retorna o valor do campo ab50nv.
   */
  public Integer getAb50nv()
  {
    if(isLazy())
      loadLazy();
    return ab50nv;
  }


  /**
   * Define o valor do campo ab50nv.
   */
  public void setAb50nv(Integer valor)
  {
    if(isLazy())
      loadLazy();
    if(getValorId() != null && !isEquals(this.ab50nv, valor))
      informeAlteracao(151);
    this.ab50nv = valor;
  }

  /**
   * Retorna um Set[Ab503;] (Child) associado à esta entidade através do atributo ab503item.
   */
  public Set<Ab503> getAb503s()
  {
    // The parent is loaded first so that getValorId is settled before the children are queried by
    // it.
    if(isLazy())
      loadLazy();
    // Only the EmptySet placeholder triggers the query. Any other set, including one given to
    // setAb503s, is returned as is, and a null set is returned as null.
    if(ab503s instanceof EmptySet)
    {
      // The children are fetched by matching their ab503item column to this entity. The result
      // replaces the placeholder, so later calls do not query again.
      ab503s = new EntidadeMultitecDAO().getSetLazy(this, "ab503item", Ab503.class);
    }
    return ab503s;
  }

  /**
   * Define o Set ab503s contendo objetos Ab503 (Child).
   */
  public void setAb503s(Set<Ab503> set)
  {
    // This replaces the set directly. It does not load the parent, it does not report a change,
    // and the caller's set becomes the one this entity uses.
    this.ab503s = set;
  }

  /**
   * Adiciona um objeto ab do tipo Ab503 no Set ab503s se a instância ainda não estiver presente.
   */
  public void addToAb503s(Ab503 ab)
  {
    // A null child is ignored silently.
    if(ab == null)
      return;
    if (isLazy()) loadLazy();
    if(this.ab503s == null)
    {
      // A null set is recovered as an empty PersistSet, without querying the existing children.
      this.ab503s = new PersistSet(Ab503.class);
    }
    if(this.ab503s instanceof EmptySet)
    {
      // While loadLazy is copying state, the children are not queried. This avoids a nested
      // database read in the middle of a load.
      if(this.inLoadLazy)
      {
        this.ab503s = new PersistSet(Ab503.class);
      }
      else
      {
        // Outside a load, the existing children are fetched first, so that adding one does not
        // hide the rows already stored.
        this.ab503s = new EntidadeMultitecDAO().getSetLazy(this, "ab503item", Ab503.class);
      }
    }
    // The back-reference to this parent is set before the child goes into the set.
    ab.setAb50(this);
    // Set semantics decide whether a duplicate is kept, using the child's own equals and hashCode.
    this.ab503s.add(ab);
  }

  /**
   * Retorna um Set[Ab504;] (Child) associado à esta entidade através do atributo ab504item.
   */
  public Set<Ab504> getAb504s()
  {
    if(isLazy())
      loadLazy();
    if(ab504s instanceof EmptySet)
    {
      ab504s = new EntidadeMultitecDAO().getSetLazy(this, "ab504item", Ab504.class);
    }
    return ab504s;
  }

  /**
   * Define o Set ab504s contendo objetos Ab504 (Child).
   */
  public void setAb504s(Set<Ab504> set)
  {
    this.ab504s = set;
  }

  /**
   * Adiciona um objeto ab do tipo Ab504 no Set ab504s se a instância ainda não estiver presente.
   */
  public void addToAb504s(Ab504 ab)
  {
    if(ab == null)
      return;
    if (isLazy()) loadLazy();
    if(this.ab504s == null)
    {
      this.ab504s = new PersistSet(Ab504.class);
    }
    if(this.ab504s instanceof EmptySet)
    {
      if(this.inLoadLazy)
      {
        this.ab504s = new PersistSet(Ab504.class);
      }
      else
      {
        this.ab504s = new EntidadeMultitecDAO().getSetLazy(this, "ab504item", Ab504.class);
      }
    }
    // Ab504 links back through setAb50ByAb504item, not setAb50 like the other child types.
    ab.setAb50ByAb504item(this);
    this.ab504s.add(ab);
  }

  /**
   * Retorna um Set[Ab502;] (Child) associado à esta entidade através do atributo ab502item.
   */
  public Set<Ab502> getAb502s()
  {
    if(isLazy())
      loadLazy();
    if(ab502s instanceof EmptySet)
    {
      ab502s = new EntidadeMultitecDAO().getSetLazy(this, "ab502item", Ab502.class);
    }
    return ab502s;
  }

  /**
   * Define o Set ab502s contendo objetos Ab502 (Child).
   */
  public void setAb502s(Set<Ab502> set)
  {
    this.ab502s = set;
  }

  /**
   * Adiciona um objeto ab do tipo Ab502 no Set ab502s se a instância ainda não estiver presente.
   */
  public void addToAb502s(Ab502 ab)
  {
    if(ab == null)
      return;
    if (isLazy()) loadLazy();
    if(this.ab502s == null)
    {
      this.ab502s = new PersistSet(Ab502.class);
    }
    if(this.ab502s instanceof EmptySet)
    {
      if(this.inLoadLazy)
      {
        this.ab502s = new PersistSet(Ab502.class);
      }
      else
      {
        this.ab502s = new EntidadeMultitecDAO().getSetLazy(this, "ab502item", Ab502.class);
      }
    }
    ab.setAb50(this);
    this.ab502s.add(ab);
  }

  /**
   * Retorna um Set[Ab501;] (Child) associado à esta entidade através do atributo ab501item.
   */
  public Set<Ab501> getAb501s()
  {
    if(isLazy())
      loadLazy();
    if(ab501s instanceof EmptySet)
    {
      ab501s = new EntidadeMultitecDAO().getSetLazy(this, "ab501item", Ab501.class);
    }
    return ab501s;
  }

  /**
   * Define o Set ab501s contendo objetos Ab501 (Child).
   */
  public void setAb501s(Set<Ab501> set)
  {
    this.ab501s = set;
  }

  /**
   * Adiciona um objeto ab do tipo Ab501 no Set ab501s se a instância ainda não estiver presente.
   */
  public void addToAb501s(Ab501 ab)
  {
    if(ab == null)
      return;
    if (isLazy()) loadLazy();
    if(this.ab501s == null)
    {
      this.ab501s = new PersistSet(Ab501.class);
    }
    if(this.ab501s instanceof EmptySet)
    {
      if(this.inLoadLazy)
      {
        this.ab501s = new PersistSet(Ab501.class);
      }
      else
      {
        this.ab501s = new EntidadeMultitecDAO().getSetLazy(this, "ab501item", Ab501.class);
      }
    }
    ab.setAb50(this);
    this.ab501s.add(ab);
  }

  /**
   * Retorna um Set[Ab505;] (Child) associado à esta entidade através do atributo ab505item.
   */
  public Set<Ab505> getAb505s()
  {
    if(isLazy())
      loadLazy();
    if(ab505s instanceof EmptySet)
    {
      ab505s = new EntidadeMultitecDAO().getSetLazy(this, "ab505item", Ab505.class);
    }
    return ab505s;
  }

  /**
   * Define o Set ab505s contendo objetos Ab505 (Child).
   */
  public void setAb505s(Set<Ab505> set)
  {
    this.ab505s = set;
  }

  /**
   * Adiciona um objeto ab do tipo Ab505 no Set ab505s se a instância ainda não estiver presente.
   */
  public void addToAb505s(Ab505 ab)
  {
    if(ab == null)
      return;
    if (isLazy()) loadLazy();
    if(this.ab505s == null)
    {
      this.ab505s = new PersistSet(Ab505.class);
    }
    if(this.ab505s instanceof EmptySet)
    {
      if(this.inLoadLazy)
      {
        this.ab505s = new PersistSet(Ab505.class);
      }
      else
      {
        this.ab505s = new EntidadeMultitecDAO().getSetLazy(this, "ab505item", Ab505.class);
      }
    }
    ab.setAb50(this);
    this.ab505s.add(ab);
  }

  /**
   * Retorna um Set[Ab506;] (Child) associado à esta entidade através do atributo ab506item.
   */
  public Set<Ab506> getAb506s()
  {
    if(isLazy())
      loadLazy();
    if(ab506s instanceof EmptySet)
    {
      ab506s = new EntidadeMultitecDAO().getSetLazy(this, "ab506item", Ab506.class);
    }
    return ab506s;
  }

  /**
   * Define o Set ab506s contendo objetos Ab506 (Child).
   */
  public void setAb506s(Set<Ab506> set)
  {
    this.ab506s = set;
  }

  /**
   * Adiciona um objeto ab do tipo Ab506 no Set ab506s se a instância ainda não estiver presente.
   */
  public void addToAb506s(Ab506 ab)
  {
    if(ab == null)
      return;
    if (isLazy()) loadLazy();
    if(this.ab506s == null)
    {
      this.ab506s = new PersistSet(Ab506.class);
    }
    if(this.ab506s instanceof EmptySet)
    {
      if(this.inLoadLazy)
      {
        this.ab506s = new PersistSet(Ab506.class);
      }
      else
      {
        this.ab506s = new EntidadeMultitecDAO().getSetLazy(this, "ab506item", Ab506.class);
      }
    }
    ab.setAb50(this);
    this.ab506s.add(ab);
  }

  /**
   * Retorna um Set[Ab507;] (Child) associado à esta entidade através do atributo ab507item.
   */
  public Set<Ab507> getAb507s()
  {
    if(isLazy())
      loadLazy();
    if(ab507s instanceof EmptySet)
    {
      ab507s = new EntidadeMultitecDAO().getSetLazy(this, "ab507item", Ab507.class);
    }
    return ab507s;
  }

  /**
   * Define o Set ab507s contendo objetos Ab507 (Child).
   */
  public void setAb507s(Set<Ab507> set)
  {
    this.ab507s = set;
  }

  /**
   * Adiciona um objeto ab do tipo Ab507 no Set ab507s se a instância ainda não estiver presente.
   */
  public void addToAb507s(Ab507 ab)
  {
    if(ab == null)
      return;
    if (isLazy()) loadLazy();
    if(this.ab507s == null)
    {
      this.ab507s = new PersistSet(Ab507.class);
    }
    if(this.ab507s instanceof EmptySet)
    {
      if(this.inLoadLazy)
      {
        this.ab507s = new PersistSet(Ab507.class);
      }
      else
      {
        this.ab507s = new EntidadeMultitecDAO().getSetLazy(this, "ab507item", Ab507.class);
      }
    }
    ab.setAb50(this);
    this.ab507s.add(ab);
  }

  /**
   * Retorna um Set[Ab508;] (Child) associado à esta entidade através do atributo ab508item.
   */
  public Set<Ab508> getAb508s()
  {
    if(isLazy())
      loadLazy();
    if(ab508s instanceof EmptySet)
    {
      ab508s = new EntidadeMultitecDAO().getSetLazy(this, "ab508item", Ab508.class);
    }
    return ab508s;
  }

  /**
   * Define o Set ab508s contendo objetos Ab508 (Child).
   */
  public void setAb508s(Set<Ab508> set)
  {
    this.ab508s = set;
  }

  /**
   * Adiciona um objeto ab do tipo Ab508 no Set ab508s se a instância ainda não estiver presente.
   */
  public void addToAb508s(Ab508 ab)
  {
    if(ab == null)
      return;
    if (isLazy()) loadLazy();
    if(this.ab508s == null)
    {
      this.ab508s = new PersistSet(Ab508.class);
    }
    if(this.ab508s instanceof EmptySet)
    {
      if(this.inLoadLazy)
      {
        this.ab508s = new PersistSet(Ab508.class);
      }
      else
      {
        this.ab508s = new EntidadeMultitecDAO().getSetLazy(this, "ab508item", Ab508.class);
      }
    }
    ab.setAb50(this);
    this.ab508s.add(ab);
  }

  /**
   * Retorna um Set[Ab509;] (Child) associado à esta entidade através do atributo ab509item.
   */
  public Set<Ab509> getAb509s()
  {
    if(isLazy())
      loadLazy();
    if(ab509s instanceof EmptySet)
    {
      ab509s = new EntidadeMultitecDAO().getSetLazy(this, "ab509item", Ab509.class);
    }
    return ab509s;
  }

  /**
   * Define o Set ab509s contendo objetos Ab509 (Child).
   */
  public void setAb509s(Set<Ab509> set)
  {
    this.ab509s = set;
  }

  /**
   * Adiciona um objeto ab do tipo Ab509 no Set ab509s se a instância ainda não estiver presente.
   */
  public void addToAb509s(Ab509 ab)
  {
    if(ab == null)
      return;
    if (isLazy()) loadLazy();
    if(this.ab509s == null)
    {
      this.ab509s = new PersistSet(Ab509.class);
    }
    if(this.ab509s instanceof EmptySet)
    {
      if(this.inLoadLazy)
      {
        this.ab509s = new PersistSet(Ab509.class);
      }
      else
      {
        this.ab509s = new EntidadeMultitecDAO().getSetLazy(this, "ab509item", Ab509.class);
      }
    }
    ab.setAb50(this);
    this.ab509s.add(ab);
  }

  /**
   * Retorna um Set[Ab51;] (Child) associado à esta entidade através do atributo ab51item.
   */
  public Set<Ab51> getAb51s()
  {
    if(isLazy())
      loadLazy();
    if(ab51s instanceof EmptySet)
    {
      ab51s = new EntidadeMultitecDAO().getSetLazy(this, "ab51item", Ab51.class);
    }
    return ab51s;
  }

  /**
   * Define o Set ab51s contendo objetos Ab51 (Child).
   */
  public void setAb51s(Set<Ab51> set)
  {
    this.ab51s = set;
  }

  /**
   * Adiciona um objeto ab do tipo Ab51 no Set ab51s se a instância ainda não estiver presente.
   */
  public void addToAb51s(Ab51 ab)
  {
    if(ab == null)
      return;
    if (isLazy()) loadLazy();
    if(this.ab51s == null)
    {
      this.ab51s = new PersistSet(Ab51.class);
    }
    if(this.ab51s instanceof EmptySet)
    {
      if(this.inLoadLazy)
      {
        this.ab51s = new PersistSet(Ab51.class);
      }
      else
      {
        this.ab51s = new EntidadeMultitecDAO().getSetLazy(this, "ab51item", Ab51.class);
      }
    }
    ab.setAb50(this);
    this.ab51s.add(ab);
  }

  /**
   * Retorna um Set[Ab510;] (Child) associado à esta entidade através do atributo ab510item.
   */
  public Set<Ab510> getAb510s()
  {
    if(isLazy())
      loadLazy();
    if(ab510s instanceof EmptySet)
    {
      ab510s = new EntidadeMultitecDAO().getSetLazy(this, "ab510item", Ab510.class);
    }
    return ab510s;
  }

  /**
   * Define o Set ab510s contendo objetos Ab510 (Child).
   */
  public void setAb510s(Set<Ab510> set)
  {
    this.ab510s = set;
  }

  /**
   * Adiciona um objeto ab do tipo Ab510 no Set ab510s se a instância ainda não estiver presente.
   */
  public void addToAb510s(Ab510 ab)
  {
    if(ab == null)
      return;
    if (isLazy()) loadLazy();
    if(this.ab510s == null)
    {
      this.ab510s = new PersistSet(Ab510.class);
    }
    if(this.ab510s instanceof EmptySet)
    {
      if(this.inLoadLazy)
      {
        this.ab510s = new PersistSet(Ab510.class);
      }
      else
      {
        this.ab510s = new EntidadeMultitecDAO().getSetLazy(this, "ab510item", Ab510.class);
      }
    }
    ab.setAb50(this);
    this.ab510s.add(ab);
  }

  /**
   * Retorna um Set[Ab511;] (Child) associado à esta entidade através do atributo ab511item.
   */
  public Set<Ab511> getAb511s()
  {
    if(isLazy())
      loadLazy();
    if(ab511s instanceof EmptySet)
    {
      ab511s = new EntidadeMultitecDAO().getSetLazy(this, "ab511item", Ab511.class);
    }
    return ab511s;
  }

  /**
   * Define o Set ab511s contendo objetos Ab511 (Child).
   */
  public void setAb511s(Set<Ab511> set)
  {
    this.ab511s = set;
  }

  /**
   * Adiciona um objeto ab do tipo Ab511 no Set ab511s se a instância ainda não estiver presente.
   */
  public void addToAb511s(Ab511 ab)
  {
    if(ab == null)
      return;
    if (isLazy()) loadLazy();
    if(this.ab511s == null)
    {
      this.ab511s = new PersistSet(Ab511.class);
    }
    if(this.ab511s instanceof EmptySet)
    {
      if(this.inLoadLazy)
      {
        this.ab511s = new PersistSet(Ab511.class);
      }
      else
      {
        this.ab511s = new EntidadeMultitecDAO().getSetLazy(this, "ab511item", Ab511.class);
      }
    }
    ab.setAb50(this);
    this.ab511s.add(ab);
  }



  /**
   * Preenche os campos a partir do resultado da consulta, começando na coluna offset.
   */
  public void ormQueryCreate(IResultSetControl resultSet, int offset) throws Exception
  {
    // The column order must match propriedades: column offset+i fills entry i. The caller passes
    // offset as the position of ab50id when several entities share one result row.
    this.ab50id = resultSet.getLong(offset+0);
    this.ab50versao = resultSet.getInteger(offset+1);
    // aa65 and aa50 are always wrapped in a lazy reference, unlike the other references below,
    // which become null when the column is null.
    this.aa65 = new Aa65(resultSet.getLong(offset+2), true);
    this.aa50 = new Aa50(resultSet.getLong(offset+3), true);
    this.ab50mps = resultSet.getInteger(offset+4);
    this.ab50codigo = resultSet.getString(offset+5);
    this.ab50reduzido = resultSet.getInteger(offset+6);
    this.ab50ean = resultSet.getString(offset+7);
    this.ab50livre = resultSet.getString(offset+8);
    // A null column gives a null reference. Otherwise the result is a lazy stub that holds only
    // the id and loads the rest on first access.
    this.ab50ByAb50itemest = resultSet.getLong(offset+9) == null ? null : new Ab50(resultSet.getLong(offset+9), true);
    this.ab50grupo = resultSet.getInteger(offset+10);
    this.ab50umf = resultSet.getString(offset+11);
    this.ab50umv = resultSet.getString(offset+12);
    this.ab50umu = resultSet.getString(offset+13);
    this.ab50umi = resultSet.getString(offset+14);
    this.ab50umvol = resultSet.getString(offset+15);
    this.ab50umt = resultSet.getString(offset+16);
    this.ab50eant = resultSet.getString(offset+17);
    this.ab50fcfv = resultSet.getDecimal(offset+18);
    this.ab50fcvv = resultSet.getDecimal(offset+19);
    this.ab50fcvu = resultSet.getDecimal(offset+20);
    this.ab50fcvi = resultSet.getDecimal(offset+21);
    this.ab50fcui = resultSet.getDecimal(offset+22);
    this.ab50fcuc = resultSet.getDecimal(offset+23);
    this.ab50tipo = resultSet.getInteger(offset+24);
    this.ab19ByAb50genero = resultSet.getLong(offset+25) == null ? null : new Ab19(resultSet.getLong(offset+25), true);
    this.ab10 = resultSet.getLong(offset+26) == null ? null : new Ab10(resultSet.getLong(offset+26), true);
    this.ab55 = resultSet.getLong(offset+27) == null ? null : new Ab55(resultSet.getLong(offset+27), true);
    this.ab19ByAb50local = resultSet.getLong(offset+28) == null ? null : new Ab19(resultSet.getLong(offset+28), true);
    this.ab54 = resultSet.getLong(offset+29) == null ? null : new Ab54(resultSet.getLong(offset+29), true);
    this.ab50abc = resultSet.getString(offset+30);
    this.ab50inv = resultSet.getInteger(offset+31);
    this.ab50ByAb50iteminv = resultSet.getLong(offset+32) == null ? null : new Ab50(resultSet.getLong(offset+32), true);
    this.ab50dtultinv = resultSet.getDate(offset+33);
    this.ab50itemterc = resultSet.getInteger(offset+34);
    this.ab50class = resultSet.getString(offset+35);
    this.ab50tiporec = resultSet.getInteger(offset+36);
    this.ab50rastreavel = resultSet.getInteger(offset+37);
    this.ab50txcom0 = resultSet.getDecimal(offset+38);
    this.ab50txcom1 = resultSet.getDecimal(offset+39);
    this.ab50txcom2 = resultSet.getDecimal(offset+40);
    this.ab50txcom3 = resultSet.getDecimal(offset+41);
    this.ab50txcom4 = resultSet.getDecimal(offset+42);
    this.ab50vlr0 = resultSet.getDecimal(offset+43);
    this.ab50vlr1 = resultSet.getDecimal(offset+44);
    this.ab50vlr2 = resultSet.getDecimal(offset+45);
    this.ab50vlr3 = resultSet.getDecimal(offset+46);
    this.ab50vlr4 = resultSet.getDecimal(offset+47);
    this.ab50vlr5 = resultSet.getDecimal(offset+48);
    this.ab50vlr6 = resultSet.getDecimal(offset+49);
    this.ab50vlr7 = resultSet.getDecimal(offset+50);
    this.ab50vlr8 = resultSet.getDecimal(offset+51);
    this.ab50vlr9 = resultSet.getDecimal(offset+52);
    this.ab50vlr10 = resultSet.getDecimal(offset+53);
    this.ab50vlr11 = resultSet.getDecimal(offset+54);
    this.ab50vlr12 = resultSet.getDecimal(offset+55);
    this.ab50vlr13 = resultSet.getDecimal(offset+56);
    this.ab50vlr14 = resultSet.getDecimal(offset+57);
    this.ab50vlr15 = resultSet.getDecimal(offset+58);
    this.ab50vlr16 = resultSet.getDecimal(offset+59);
    this.ab50vlr17 = resultSet.getDecimal(offset+60);
    this.ab50vlr18 = resultSet.getDecimal(offset+61);
    this.ab50vlr19 = resultSet.getDecimal(offset+62);
    this.ab50str0 = resultSet.getString(offset+63);
    this.ab50str1 = resultSet.getString(offset+64);
    this.ab50str2 = resultSet.getString(offset+65);
    this.ab50str3 = resultSet.getString(offset+66);
    this.ab50str4 = resultSet.getString(offset+67);
    this.ab50coddnf = resultSet.getInteger(offset+68);
    this.ab50fcusodnf = resultSet.getDecimal(offset+69);
    this.ab50cvdnf = resultSet.getInteger(offset+70);
    this.ab19ByAb50codserv = resultSet.getLong(offset+71) == null ? null : new Ab19(resultSet.getLong(offset+71), true);
    this.ab19ByAb50servreinf = resultSet.getLong(offset+72) == null ? null : new Ab19(resultSet.getLong(offset+72), true);
    this.ab19ByAb50codanp = resultSet.getLong(offset+73) == null ? null : new Ab19(resultSet.getLong(offset+73), true);
    this.ab50icmsdif = resultSet.getInteger(offset+74);
    this.ab50pontos = resultSet.getDecimal(offset+75);
    this.ab50estmax = resultSet.getDecimal(offset+76);
    this.ab50estmin = resultSet.getDecimal(offset+77);
    this.ab50estseg = resultSet.getDecimal(offset+78);
    this.ab50ptoped = resultSet.getDecimal(offset+79);
    this.ab50calcniveis = resultSet.getInteger(offset+80);
    this.ab50leadtime = resultSet.getInteger(offset+81);
    this.ab50lotemin = resultSet.getDecimal(offset+82);
    this.ab50multilote = resultSet.getDecimal(offset+83);
    this.ab50cprahomol = resultSet.getInteger(offset+84);
    this.ab50nivelcpra = resultSet.getInteger(offset+85);
    this.ab50nivelvda = resultSet.getInteger(offset+86);
    this.ab50pmant = resultSet.getDecimal(offset+87);
    this.ab50pmatu = resultSet.getDecimal(offset+88);
    this.ab50custo = resultSet.getDecimal(offset+89);
    this.ab50maior = resultSet.getDecimal(offset+90);
    this.ab50menor = resultSet.getDecimal(offset+91);
    this.ab50ultimo = resultSet.getDecimal(offset+92);
    this.ab50precolivre = resultSet.getDecimal(offset+93);
    this.ab50precolivre1 = resultSet.getDecimal(offset+94);
    this.ab50dtcusto = resultSet.getDate(offset+95);
    this.ab50dtmaior = resultSet.getDate(offset+96);
    this.ab50dtmenor = resultSet.getDate(offset+97);
    this.ab50dtultimo = resultSet.getDate(offset+98);
    this.ab50dtlivre = resultSet.getDate(offset+99);
    this.ab50dtlivre1 = resultSet.getDate(offset+100);
    this.ab50txindireto = resultSet.getDecimal(offset+101);
    this.ab50txmargem = resultSet.getDecimal(offset+102);
    this.ab50tximpostos = resultSet.getDecimal(offset+103);
    this.ab50bcicmsstant = resultSet.getDecimal(offset+104);
    this.ab50icmsstant = resultSet.getDecimal(offset+105);
    this.ab50icmsstatu = resultSet.getDecimal(offset+106);
    this.ab50bcicmsstatu = resultSet.getDecimal(offset+107);
    this.ab40ByAb50nats = resultSet.getLong(offset+108) == null ? null : new Ab40(resultSet.getLong(offset+108), true);
    this.ab40ByAb50nate = resultSet.getLong(offset+109) == null ? null : new Ab40(resultSet.getLong(offset+109), true);
    this.ab20ByAb50cce = resultSet.getLong(offset+110) == null ? null : new Ab20(resultSet.getLong(offset+110), true);
    this.ab20ByAb50ccs = resultSet.getLong(offset+111) == null ? null : new Ab20(resultSet.getLong(offset+111), true);
    this.ab44 = resultSet.getLong(offset+112) == null ? null : new Ab44(resultSet.getLong(offset+112), true);
    this.ab50diasvalid = resultSet.getInteger(offset+113);
    this.ab50calcvalid = resultSet.getInteger(offset+114);
    this.ab50dispvenda = resultSet.getInteger(offset+115);
    this.ab50dispcompra = resultSet.getInteger(offset+116);
    this.ab50movest = resultSet.getInteger(offset+117);
    this.aa55 = resultSet.getLong(offset+118) == null ? null : new Aa55(resultSet.getLong(offset+118), true);
    this.ab50cq = resultSet.getInteger(offset+119);
    this.ab50txamostra = resultSet.getDecimal(offset+120);
    this.ab50uma = resultSet.getString(offset+121);
    this.ab50loteserie = resultSet.getInteger(offset+122);
    this.ab50txtolera = resultSet.getDecimal(offset+123);
    this.ab50atulctos = resultSet.getInteger(offset+124);
    this.ab50origemcred = resultSet.getInteger(offset+125);
    this.ab50clasreceita = resultSet.getInteger(offset+126);
    this.ab19ByAb50codbccred = resultSet.getLong(offset+127) == null ? null : new Ab19(resultSet.getLong(offset+127), true);
    this.ab50cest = resultSet.getString(offset+128);
    this.ab50csta = resultSet.getInteger(offset+129);
    this.ab19ByAb50csosn = resultSet.getLong(offset+130) == null ? null : new Ab19(resultSet.getLong(offset+130), true);
    this.ab19ByAb50csticms = resultSet.getLong(offset+131) == null ? null : new Ab19(resultSet.getLong(offset+131), true);
    this.ab19ByAb50cstipis = resultSet.getLong(offset+132) == null ? null : new Ab19(resultSet.getLong(offset+132), true);
    this.ab19ByAb50cstipie = resultSet.getLong(offset+133) == null ? null : new Ab19(resultSet.getLong(offset+133), true);
    this.ab50codenqlegal = resultSet.getString(offset+134);
    this.ab19ByAb50cstpiss = resultSet.getLong(offset+135) == null ? null : new Ab19(resultSet.getLong(offset+135), true);
    this.ab19ByAb50cstpise = resultSet.getLong(offset+136) == null ? null : new Ab19(resultSet.getLong(offset+136), true);
    this.ab19ByAb50cstcofinss = resultSet.getLong(offset+137) == null ? null : new Ab19(resultSet.getLong(offset+137), true);
    this.ab19ByAb50cstcofinse = resultSet.getLong(offset+138) == null ? null : new Ab19(resultSet.getLong(offset+138), true);
    this.ab50modbcicms = resultSet.getInteger(offset+139);
    this.ab50modbcicmsst = resultSet.getInteger(offset+140);
    this.ab50indiciss = resultSet.getInteger(offset+141);
    this.ab50incentivo = resultSet.getInteger(offset+142);
    this.ab50codtribiss = resultSet.getInteger(offset+143);
    this.ab50indescala = resultSet.getInteger(offset+144);
    this.ab50cnpjfab = resultSet.getString(offset+145);
    this.ab19ByAb50msg = resultSet.getLong(offset+146) == null ? null : new Ab19(resultSet.getLong(offset+146), true);
    this.ab50obs = resultSet.getString(offset+147);
    this.ab50di = resultSet.getDate(offset+148);
    this.ab50du = resultSet.getString(offset+149);
    this.ab50nv = resultSet.getInteger(offset+150);
    // The custom fields come after the 151 fixed columns. With two custom fields, they are read
    // from offset+151 and offset+152, in the order returned by getCustomFields.
    PropriedadeCustom[] cf = super.getCustomFields(this.getClass());
    if(cf != null)
    {
      for(int xx = 0; xx < cf.length; xx++)
      {
        // The false argument is passed with every value read from the row, as opposed to a value
        // set by the user.
        setCustomFieldValue(cf[xx].getNome(), resultSet.getObject(offset+151+xx, MultiSQLType.NO_TYPED), false);
      }
    }
  } // Fim do método ormQueryCreate.


  /**
   * Chama o DAO para carregar os dados lazy.
   */
  private void loadLazy()
  {
    try
    {
      // The record is re-read by class and by this instance's id. With a null id, the outcome
      // depends on getInstancia.
      EntidadeMultitec em = new EntidadeMultitecDAO().getInstancia(getClass(), this.getValorId());
      if(em == null)
        throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + this.getValorId() + "");
      // The loaded copy's fields are copied into this object, so references that other code
      // already holds to this instance see the data.
      ormDuplicarLazy(em);
      // The flag is cleared only after a successful copy. After a failure the object stays lazy,
      // and the next access tries again.
      this.isLazy = false;
    }
    catch(Exception ex)
    {
      // Every failure, including a checked exception from the DAO, reaches the caller as an
      // unchecked MultitecRuntimeException. A failure can therefore surface from any getter,
      // setter, equals, hashCode or toString.
      throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
    }
  }


  /**
   * Depois que a referência foi carregada, os campos de uma instância temporária são copiados para cá.
   */
  public void ormDuplicarLazy(EntidadeMultitec temporaria)
  {
    // The argument must be an Ab50, or the cast throws ClassCastException.
    Ab50 vo = (Ab50) temporaria;
    // Every field is copied by reference. The referenced entities, Dates and child sets are shared
    // with the temporary instance, not copied.
    this.ab50id = vo.ab50id;
    this.ab50versao = vo.ab50versao;
    this.aa65 = vo.aa65;
    this.aa50 = vo.aa50;
    this.ab50mps = vo.ab50mps;
    this.ab50codigo = vo.ab50codigo;
    this.ab50reduzido = vo.ab50reduzido;
    this.ab50ean = vo.ab50ean;
    this.ab50livre = vo.ab50livre;
    this.ab50ByAb50itemest = vo.ab50ByAb50itemest;
    this.ab50grupo = vo.ab50grupo;
    this.ab50umf = vo.ab50umf;
    this.ab50umv = vo.ab50umv;
    this.ab50umu = vo.ab50umu;
    this.ab50umi = vo.ab50umi;
    this.ab50umvol = vo.ab50umvol;
    this.ab50umt = vo.ab50umt;
    this.ab50eant = vo.ab50eant;
    this.ab50fcfv = vo.ab50fcfv;
    this.ab50fcvv = vo.ab50fcvv;
    this.ab50fcvu = vo.ab50fcvu;
    this.ab50fcvi = vo.ab50fcvi;
    this.ab50fcui = vo.ab50fcui;
    this.ab50fcuc = vo.ab50fcuc;
    this.ab50tipo = vo.ab50tipo;
    this.ab19ByAb50genero = vo.ab19ByAb50genero;
    this.ab10 = vo.ab10;
    this.ab55 = vo.ab55;
    this.ab19ByAb50local = vo.ab19ByAb50local;
    this.ab54 = vo.ab54;
    this.ab50abc = vo.ab50abc;
    this.ab50inv = vo.ab50inv;
    this.ab50ByAb50iteminv = vo.ab50ByAb50iteminv;
    this.ab50dtultinv = vo.ab50dtultinv;
    this.ab50itemterc = vo.ab50itemterc;
    this.ab50class = vo.ab50class;
    this.ab50tiporec = vo.ab50tiporec;
    this.ab50rastreavel = vo.ab50rastreavel;
    this.ab50txcom0 = vo.ab50txcom0;
    this.ab50txcom1 = vo.ab50txcom1;
    this.ab50txcom2 = vo.ab50txcom2;
    this.ab50txcom3 = vo.ab50txcom3;
    this.ab50txcom4 = vo.ab50txcom4;
    this.ab50vlr0 = vo.ab50vlr0;
    this.ab50vlr1 = vo.ab50vlr1;
    this.ab50vlr2 = vo.ab50vlr2;
    this.ab50vlr3 = vo.ab50vlr3;
    this.ab50vlr4 = vo.ab50vlr4;
    this.ab50vlr5 = vo.ab50vlr5;
    this.ab50vlr6 = vo.ab50vlr6;
    this.ab50vlr7 = vo.ab50vlr7;
    this.ab50vlr8 = vo.ab50vlr8;
    this.ab50vlr9 = vo.ab50vlr9;
    this.ab50vlr10 = vo.ab50vlr10;
    this.ab50vlr11 = vo.ab50vlr11;
    this.ab50vlr12 = vo.ab50vlr12;
    this.ab50vlr13 = vo.ab50vlr13;
    this.ab50vlr14 = vo.ab50vlr14;
    this.ab50vlr15 = vo.ab50vlr15;
    this.ab50vlr16 = vo.ab50vlr16;
    this.ab50vlr17 = vo.ab50vlr17;
    this.ab50vlr18 = vo.ab50vlr18;
    this.ab50vlr19 = vo.ab50vlr19;
    this.ab50str0 = vo.ab50str0;
    this.ab50str1 = vo.ab50str1;
    this.ab50str2 = vo.ab50str2;
    this.ab50str3 = vo.ab50str3;
    this.ab50str4 = vo.ab50str4;
    this.ab50coddnf = vo.ab50coddnf;
    this.ab50fcusodnf = vo.ab50fcusodnf;
    this.ab50cvdnf = vo.ab50cvdnf;
    this.ab19ByAb50codserv = vo.ab19ByAb50codserv;
    this.ab19ByAb50servreinf = vo.ab19ByAb50servreinf;
    this.ab19ByAb50codanp = vo.ab19ByAb50codanp;
    this.ab50icmsdif = vo.ab50icmsdif;
    this.ab50pontos = vo.ab50pontos;
    this.ab50estmax = vo.ab50estmax;
    this.ab50estmin = vo.ab50estmin;
    this.ab50estseg = vo.ab50estseg;
    this.ab50ptoped = vo.ab50ptoped;
    this.ab50calcniveis = vo.ab50calcniveis;
    this.ab50leadtime = vo.ab50leadtime;
    this.ab50lotemin = vo.ab50lotemin;
    this.ab50multilote = vo.ab50multilote;
    this.ab50cprahomol = vo.ab50cprahomol;
    this.ab50nivelcpra = vo.ab50nivelcpra;
    this.ab50nivelvda = vo.ab50nivelvda;
    this.ab50pmant = vo.ab50pmant;
    this.ab50pmatu = vo.ab50pmatu;
    this.ab50custo = vo.ab50custo;
    this.ab50maior = vo.ab50maior;
    this.ab50menor = vo.ab50menor;
    this.ab50ultimo = vo.ab50ultimo;
    this.ab50precolivre = vo.ab50precolivre;
    this.ab50precolivre1 = vo.ab50precolivre1;
    this.ab50dtcusto = vo.ab50dtcusto;
    this.ab50dtmaior = vo.ab50dtmaior;
    this.ab50dtmenor = vo.ab50dtmenor;
    this.ab50dtultimo = vo.ab50dtultimo;
    this.ab50dtlivre = vo.ab50dtlivre;
    this.ab50dtlivre1 = vo.ab50dtlivre1;
    this.ab50txindireto = vo.ab50txindireto;
    this.ab50txmargem = vo.ab50txmargem;
    this.ab50tximpostos = vo.ab50tximpostos;
    this.ab50bcicmsstant = vo.ab50bcicmsstant;
    this.ab50icmsstant = vo.ab50icmsstant;
    this.ab50icmsstatu = vo.ab50icmsstatu;
    this.ab50bcicmsstatu = vo.ab50bcicmsstatu;
    this.ab40ByAb50nats = vo.ab40ByAb50nats;
    this.ab40ByAb50nate = vo.ab40ByAb50nate;
    this.ab20ByAb50cce = vo.ab20ByAb50cce;
    this.ab20ByAb50ccs = vo.ab20ByAb50ccs;
    this.ab44 = vo.ab44;
    this.ab50diasvalid = vo.ab50diasvalid;
    this.ab50calcvalid = vo.ab50calcvalid;
    this.ab50dispvenda = vo.ab50dispvenda;
    this.ab50dispcompra = vo.ab50dispcompra;
    this.ab50movest = vo.ab50movest;
    this.aa55 = vo.aa55;
    this.ab50cq = vo.ab50cq;
    this.ab50txamostra = vo.ab50txamostra;
    this.ab50uma = vo.ab50uma;
    this.ab50loteserie = vo.ab50loteserie;
    this.ab50txtolera = vo.ab50txtolera;
    this.ab50atulctos = vo.ab50atulctos;
    this.ab50origemcred = vo.ab50origemcred;
    this.ab50clasreceita = vo.ab50clasreceita;
    this.ab19ByAb50codbccred = vo.ab19ByAb50codbccred;
    this.ab50cest = vo.ab50cest;
    this.ab50csta = vo.ab50csta;
    this.ab19ByAb50csosn = vo.ab19ByAb50csosn;
    this.ab19ByAb50csticms = vo.ab19ByAb50csticms;
    this.ab19ByAb50cstipis = vo.ab19ByAb50cstipis;
    this.ab19ByAb50cstipie = vo.ab19ByAb50cstipie;
    this.ab50codenqlegal = vo.ab50codenqlegal;
    this.ab19ByAb50cstpiss = vo.ab19ByAb50cstpiss;
    this.ab19ByAb50cstpise = vo.ab19ByAb50cstpise;
    this.ab19ByAb50cstcofinss = vo.ab19ByAb50cstcofinss;
    this.ab19ByAb50cstcofinse = vo.ab19ByAb50cstcofinse;
    this.ab50modbcicms = vo.ab50modbcicms;
    this.ab50modbcicmsst = vo.ab50modbcicmsst;
    this.ab50indiciss = vo.ab50indiciss;
    this.ab50incentivo = vo.ab50incentivo;
    this.ab50codtribiss = vo.ab50codtribiss;
    this.ab50indescala = vo.ab50indescala;
    this.ab50cnpjfab = vo.ab50cnpjfab;
    this.ab19ByAb50msg = vo.ab19ByAb50msg;
    this.ab50obs = vo.ab50obs;
    this.ab50di = vo.ab50di;
    this.ab50du = vo.ab50du;
    this.ab50nv = vo.ab50nv;
    // The temporary instance's child sets replace the placeholders. They may still be EmptySet, in
    // which case the getters query again when first used.
    this.ab503s = vo.ab503s;
    this.ab504s = vo.ab504s;
    this.ab502s = vo.ab502s;
    this.ab501s = vo.ab501s;
    this.ab505s = vo.ab505s;
    this.ab506s = vo.ab506s;
    this.ab507s = vo.ab507s;
    this.ab508s = vo.ab508s;
    this.ab509s = vo.ab509s;
    this.ab51s = vo.ab51s;
    this.ab510s = vo.ab510s;
    this.ab511s = vo.ab511s;
    PropriedadeCustom[] cf = super.getCustomFields(this.getClass());
    if(cf != null)
    {
      for(int xx = 0; xx < cf.length; xx++)
      {
        setCustomFieldValue(cf[xx].getNome(), vo.getCustomFieldValue(cf[xx].getNome()), false);
      }
    }
  } // Fim do método ormDuplicarLazy.


  /**
   * Retorna os valores mapeados como array.
   */
  public Object[] ormGetValores()
  {
    // The length comes from ormGetPropriedades, so it includes the slots for custom fields when
    // any exist.
    Object[] vals = new Object[ormGetPropriedades().length];
    // This reads through the getters, not the fields, so a lazy instance is loaded before any
    // value is taken.
    vals[0] = getAb50id();
    vals[1] = getAb50versao();
    // A reference is stored as the referenced entity's id, which goes into the foreign-key column.
    // A missing reference is stored as null.
    vals[2] = getAa65() == null ? null : getAa65().getValorId();
    vals[3] = getAa50() == null ? null : getAa50().getValorId();
    vals[4] = getAb50mps();
    vals[5] = getAb50codigo();
    vals[6] = getAb50reduzido();
    vals[7] = getAb50ean();
    vals[8] = getAb50livre();
    vals[9] = getAb50ByAb50itemest() == null ? null : getAb50ByAb50itemest().getValorId();
    vals[10] = getAb50grupo();
    vals[11] = getAb50umf();
    vals[12] = getAb50umv();
    vals[13] = getAb50umu();
    vals[14] = getAb50umi();
    vals[15] = getAb50umvol();
    vals[16] = getAb50umt();
    vals[17] = getAb50eant();
    vals[18] = getAb50fcfv();
    vals[19] = getAb50fcvv();
    vals[20] = getAb50fcvu();
    vals[21] = getAb50fcvi();
    vals[22] = getAb50fcui();
    vals[23] = getAb50fcuc();
    vals[24] = getAb50tipo();
    vals[25] = getAb19ByAb50genero() == null ? null : getAb19ByAb50genero().getValorId();
    vals[26] = getAb10() == null ? null : getAb10().getValorId();
    vals[27] = getAb55() == null ? null : getAb55().getValorId();
    vals[28] = getAb19ByAb50local() == null ? null : getAb19ByAb50local().getValorId();
    vals[29] = getAb54() == null ? null : getAb54().getValorId();
    vals[30] = getAb50abc();
    vals[31] = getAb50inv();
    vals[32] = getAb50ByAb50iteminv() == null ? null : getAb50ByAb50iteminv().getValorId();
    // A java.util.Date is converted to java.sql.Date for a DATE column. Only the millisecond value
    // is copied, into a new object.
    vals[33] = getAb50dtultinv() == null ? null : new java.sql.Date(getAb50dtultinv().getTime());
    vals[34] = getAb50itemterc();
    vals[35] = getAb50class();
    vals[36] = getAb50tiporec();
    vals[37] = getAb50rastreavel();
    vals[38] = getAb50txcom0();
    vals[39] = getAb50txcom1();
    vals[40] = getAb50txcom2();
    vals[41] = getAb50txcom3();
    vals[42] = getAb50txcom4();
    vals[43] = getAb50vlr0();
    vals[44] = getAb50vlr1();
    vals[45] = getAb50vlr2();
    vals[46] = getAb50vlr3();
    vals[47] = getAb50vlr4();
    vals[48] = getAb50vlr5();
    vals[49] = getAb50vlr6();
    vals[50] = getAb50vlr7();
    vals[51] = getAb50vlr8();
    vals[52] = getAb50vlr9();
    vals[53] = getAb50vlr10();
    vals[54] = getAb50vlr11();
    vals[55] = getAb50vlr12();
    vals[56] = getAb50vlr13();
    vals[57] = getAb50vlr14();
    vals[58] = getAb50vlr15();
    vals[59] = getAb50vlr16();
    vals[60] = getAb50vlr17();
    vals[61] = getAb50vlr18();
    vals[62] = getAb50vlr19();
    vals[63] = getAb50str0();
    vals[64] = getAb50str1();
    vals[65] = getAb50str2();
    vals[66] = getAb50str3();
    vals[67] = getAb50str4();
    vals[68] = getAb50coddnf();
    vals[69] = getAb50fcusodnf();
    vals[70] = getAb50cvdnf();
    vals[71] = getAb19ByAb50codserv() == null ? null : getAb19ByAb50codserv().getValorId();
    vals[72] = getAb19ByAb50servreinf() == null ? null : getAb19ByAb50servreinf().getValorId();
    vals[73] = getAb19ByAb50codanp() == null ? null : getAb19ByAb50codanp().getValorId();
    vals[74] = getAb50icmsdif();
    vals[75] = getAb50pontos();
    vals[76] = getAb50estmax();
    vals[77] = getAb50estmin();
    vals[78] = getAb50estseg();
    vals[79] = getAb50ptoped();
    vals[80] = getAb50calcniveis();
    vals[81] = getAb50leadtime();
    vals[82] = getAb50lotemin();
    vals[83] = getAb50multilote();
    vals[84] = getAb50cprahomol();
    vals[85] = getAb50nivelcpra();
    vals[86] = getAb50nivelvda();
    vals[87] = getAb50pmant();
    vals[88] = getAb50pmatu();
    vals[89] = getAb50custo();
    vals[90] = getAb50maior();
    vals[91] = getAb50menor();
    vals[92] = getAb50ultimo();
    vals[93] = getAb50precolivre();
    vals[94] = getAb50precolivre1();
    vals[95] = getAb50dtcusto() == null ? null : new java.sql.Date(getAb50dtcusto().getTime());
    vals[96] = getAb50dtmaior() == null ? null : new java.sql.Date(getAb50dtmaior().getTime());
    vals[97] = getAb50dtmenor() == null ? null : new java.sql.Date(getAb50dtmenor().getTime());
    vals[98] = getAb50dtultimo() == null ? null : new java.sql.Date(getAb50dtultimo().getTime());
    vals[99] = getAb50dtlivre() == null ? null : new java.sql.Date(getAb50dtlivre().getTime());
    vals[100] = getAb50dtlivre1() == null ? null : new java.sql.Date(getAb50dtlivre1().getTime());
    vals[101] = getAb50txindireto();
    vals[102] = getAb50txmargem();
    vals[103] = getAb50tximpostos();
    vals[104] = getAb50bcicmsstant();
    vals[105] = getAb50icmsstant();
    vals[106] = getAb50icmsstatu();
    vals[107] = getAb50bcicmsstatu();
    vals[108] = getAb40ByAb50nats() == null ? null : getAb40ByAb50nats().getValorId();
    vals[109] = getAb40ByAb50nate() == null ? null : getAb40ByAb50nate().getValorId();
    vals[110] = getAb20ByAb50cce() == null ? null : getAb20ByAb50cce().getValorId();
    vals[111] = getAb20ByAb50ccs() == null ? null : getAb20ByAb50ccs().getValorId();
    vals[112] = getAb44() == null ? null : getAb44().getValorId();
    vals[113] = getAb50diasvalid();
    vals[114] = getAb50calcvalid();
    vals[115] = getAb50dispvenda();
    vals[116] = getAb50dispcompra();
    vals[117] = getAb50movest();
    vals[118] = getAa55() == null ? null : getAa55().getValorId();
    vals[119] = getAb50cq();
    vals[120] = getAb50txamostra();
    vals[121] = getAb50uma();
    vals[122] = getAb50loteserie();
    vals[123] = getAb50txtolera();
    vals[124] = getAb50atulctos();
    vals[125] = getAb50origemcred();
    vals[126] = getAb50clasreceita();
    vals[127] = getAb19ByAb50codbccred() == null ? null : getAb19ByAb50codbccred().getValorId();
    vals[128] = getAb50cest();
    vals[129] = getAb50csta();
    vals[130] = getAb19ByAb50csosn() == null ? null : getAb19ByAb50csosn().getValorId();
    vals[131] = getAb19ByAb50csticms() == null ? null : getAb19ByAb50csticms().getValorId();
    vals[132] = getAb19ByAb50cstipis() == null ? null : getAb19ByAb50cstipis().getValorId();
    vals[133] = getAb19ByAb50cstipie() == null ? null : getAb19ByAb50cstipie().getValorId();
    vals[134] = getAb50codenqlegal();
    vals[135] = getAb19ByAb50cstpiss() == null ? null : getAb19ByAb50cstpiss().getValorId();
    vals[136] = getAb19ByAb50cstpise() == null ? null : getAb19ByAb50cstpise().getValorId();
    vals[137] = getAb19ByAb50cstcofinss() == null ? null : getAb19ByAb50cstcofinss().getValorId();
    vals[138] = getAb19ByAb50cstcofinse() == null ? null : getAb19ByAb50cstcofinse().getValorId();
    vals[139] = getAb50modbcicms();
    vals[140] = getAb50modbcicmsst();
    vals[141] = getAb50indiciss();
    vals[142] = getAb50incentivo();
    vals[143] = getAb50codtribiss();
    vals[144] = getAb50indescala();
    vals[145] = getAb50cnpjfab();
    vals[146] = getAb19ByAb50msg() == null ? null : getAb19ByAb50msg().getValorId();
    vals[147] = getAb50obs();
    vals[148] = getAb50di() == null ? null : new java.sql.Date(getAb50di().getTime());
    vals[149] = getAb50du();
    vals[150] = getAb50nv();
    PropriedadeCustom[] cf = super.getCustomFields(this.getClass());
    if(cf != null)
    {
      for(int xx = 0; xx < cf.length; xx++)
      {
        // Custom values go into the slots after the 151 fixed ones, in the same order that
        // ormQueryCreate reads them.
        vals[151+xx] = getCustomFieldValue(cf[xx].getNome());
      }
    }
    return vals;
  }


  /**
   * Retorna o nome do campo ID.
   */
  public String getCampoId()
  {
    return "ab50id";
  }


  /**
   * Retorna o valor do campo ID da instância.
   */
  public Long getValorId()
  {
    return ab50id;
  }


  /**
   * Define o valor do campo de ID da instância.
   */
  public void ormSetValorId(Long valor)
  {
    ab50id = valor;
  }


  /**
   * Retorna o nome do campo de versão.
   */
  public String ormGetCampoVersao()
  {
    return "ab50versao";
  }


  /**
   * Define o valor da versão.
   */
  public void ormSetValorVersao(int valor)
  {
    // This goes through the setter, so on a persisted row a different version is reported as a
    // change to property index 1.
    setAb50versao(valor);
  }


  /**
   * Retorna o valor da versão.
   */
  public int ormGetValorVersao()
  {
    // This unboxes the field, so a null version throws NullPointerException. The constructor sets
    // 1. Unlike the getter, this does not trigger a lazy load.
    return ab50versao;
  }


  /**
   * Retorna as definições dos campos mapeados.
   */
  public PropriedadeVO[] ormGetPropriedades()
  {
    // With custom fields present, a combined array is returned, which ormGetValores and the
    // custom-field offsets rely on. Without them, the shared static-like array itself is returned.
    if(super.getCustomFields(this.getClass()) != null)
      return criaPropriedadesAgrupadas(propriedades);
    return propriedades;
  }


  /**
   * Retorna o nome da sequence no banco de dados.
   */
  public String ormGetSequenceName()
  {
    return "ab_sequence";
  }


  /**
   * Retorna o índice correspondente ao parâmetro.
   */
  public int ormGetIndexId(int indice)
  {
    // The index is returned unchanged, because the id sits at position 0 of propriedades.
    return 0+indice;
  }


  /**
   * This builds the join metadata that maps each foreign-key column to its entity and to the
   * method the ORM calls reflectively to attach a loaded row. There are 28 single references and
   * 12 child collections, 40 in total, which matches the initial capacity.
   */
  private List<Relacionamento> criaRelacionamentos()
  {
  // The capacity of 40 equals the number of relations added below.
  List<Relacionamento> rets = new ArrayList(40);
  try
  {
    Relacionamento rel;
    new Relacionamento();
rel = new Relacionamento();
// The join name is the key that ormGetRelacionamentoByName matches, case-insensitively. It matches
// the field name.
rel.setJoinName("aa65");
rel.setEntidadeDoParametro(new Aa65());
// The column is in this table (ab50empresa), and setColunaParametro names the key column of the
// joined table.
rel.setColunaObjeto("ab50empresa");
rel.setColunaParametro("aa65id");
// This is looked up by exact name and parameter type. Renaming a setter, or changing its parameter
// from the Base type, makes getMethod throw here, and the whole list then fails to build.
rel.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("aa50");
rel.setEntidadeDoParametro(new Aa50());
rel.setColunaObjeto("ab50item");
rel.setColunaParametro("aa50id");
rel.setMetodo(this.getClass().getMethod("setAa50", Aa50Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab50ByAb50itemest");
rel.setEntidadeDoParametro(new Ab50());
rel.setColunaObjeto("ab50itemest");
rel.setColunaParametro("ab50id");
rel.setMetodo(this.getClass().getMethod("setAb50ByAb50itemest", Ab50Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab19ByAb50genero");
rel.setEntidadeDoParametro(new Ab19());
rel.setColunaObjeto("ab50genero");
rel.setColunaParametro("ab19id");
rel.setMetodo(this.getClass().getMethod("setAb19ByAb50genero", Ab19Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab10");
rel.setEntidadeDoParametro(new Ab10());
rel.setColunaObjeto("ab50ncm");
rel.setColunaParametro("ab10id");
rel.setMetodo(this.getClass().getMethod("setAb10", Ab10Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab55");
rel.setEntidadeDoParametro(new Ab55());
rel.setColunaObjeto("ab50contrprev");
rel.setColunaParametro("ab55id");
rel.setMetodo(this.getClass().getMethod("setAb55", Ab55Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab19ByAb50local");
rel.setEntidadeDoParametro(new Ab19());
rel.setColunaObjeto("ab50local");
rel.setColunaParametro("ab19id");
rel.setMetodo(this.getClass().getMethod("setAb19ByAb50local", Ab19Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab54");
rel.setEntidadeDoParametro(new Ab54());
rel.setColunaObjeto("ab50stat");
rel.setColunaParametro("ab54id");
rel.setMetodo(this.getClass().getMethod("setAb54", Ab54Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab50ByAb50iteminv");
rel.setEntidadeDoParametro(new Ab50());
rel.setColunaObjeto("ab50iteminv");
rel.setColunaParametro("ab50id");
rel.setMetodo(this.getClass().getMethod("setAb50ByAb50iteminv", Ab50Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab19ByAb50codserv");
rel.setEntidadeDoParametro(new Ab19());
rel.setColunaObjeto("ab50codserv");
rel.setColunaParametro("ab19id");
rel.setMetodo(this.getClass().getMethod("setAb19ByAb50codserv", Ab19Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab19ByAb50servreinf");
rel.setEntidadeDoParametro(new Ab19());
rel.setColunaObjeto("ab50servreinf");
rel.setColunaParametro("ab19id");
rel.setMetodo(this.getClass().getMethod("setAb19ByAb50servreinf", Ab19Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab19ByAb50codanp");
rel.setEntidadeDoParametro(new Ab19());
rel.setColunaObjeto("ab50codanp");
rel.setColunaParametro("ab19id");
rel.setMetodo(this.getClass().getMethod("setAb19ByAb50codanp", Ab19Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab40ByAb50nats");
rel.setEntidadeDoParametro(new Ab40());
rel.setColunaObjeto("ab50nats");
rel.setColunaParametro("ab40id");
rel.setMetodo(this.getClass().getMethod("setAb40ByAb50nats", Ab40Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab40ByAb50nate");
rel.setEntidadeDoParametro(new Ab40());
rel.setColunaObjeto("ab50nate");
rel.setColunaParametro("ab40id");
rel.setMetodo(this.getClass().getMethod("setAb40ByAb50nate", Ab40Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab20ByAb50cce");
rel.setEntidadeDoParametro(new Ab20());
rel.setColunaObjeto("ab50cce");
rel.setColunaParametro("ab20id");
rel.setMetodo(this.getClass().getMethod("setAb20ByAb50cce", Ab20Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab20ByAb50ccs");
rel.setEntidadeDoParametro(new Ab20());
rel.setColunaObjeto("ab50ccs");
rel.setColunaParametro("ab20id");
rel.setMetodo(this.getClass().getMethod("setAb20ByAb50ccs", Ab20Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab44");
rel.setEntidadeDoParametro(new Ab44());
rel.setColunaObjeto("ab50ratccnat");
rel.setColunaParametro("ab44id");
rel.setMetodo(this.getClass().getMethod("setAb44", Ab44Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("aa55");
rel.setEntidadeDoParametro(new Aa55());
rel.setColunaObjeto("ab50amostragem");
rel.setColunaParametro("aa55id");
rel.setMetodo(this.getClass().getMethod("setAa55", Aa55Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab19ByAb50codbccred");
rel.setEntidadeDoParametro(new Ab19());
rel.setColunaObjeto("ab50codbccred");
rel.setColunaParametro("ab19id");
rel.setMetodo(this.getClass().getMethod("setAb19ByAb50codbccred", Ab19Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab19ByAb50csosn");
rel.setEntidadeDoParametro(new Ab19());
rel.setColunaObjeto("ab50csosn");
rel.setColunaParametro("ab19id");
rel.setMetodo(this.getClass().getMethod("setAb19ByAb50csosn", Ab19Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab19ByAb50csticms");
rel.setEntidadeDoParametro(new Ab19());
rel.setColunaObjeto("ab50csticms");
rel.setColunaParametro("ab19id");
rel.setMetodo(this.getClass().getMethod("setAb19ByAb50csticms", Ab19Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab19ByAb50cstipis");
rel.setEntidadeDoParametro(new Ab19());
rel.setColunaObjeto("ab50cstipis");
rel.setColunaParametro("ab19id");
rel.setMetodo(this.getClass().getMethod("setAb19ByAb50cstipis", Ab19Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab19ByAb50cstipie");
rel.setEntidadeDoParametro(new Ab19());
rel.setColunaObjeto("ab50cstipie");
rel.setColunaParametro("ab19id");
rel.setMetodo(this.getClass().getMethod("setAb19ByAb50cstipie", Ab19Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab19ByAb50cstpiss");
rel.setEntidadeDoParametro(new Ab19());
rel.setColunaObjeto("ab50cstpiss");
rel.setColunaParametro("ab19id");
rel.setMetodo(this.getClass().getMethod("setAb19ByAb50cstpiss", Ab19Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab19ByAb50cstpise");
rel.setEntidadeDoParametro(new Ab19());
rel.setColunaObjeto("ab50cstpise");
rel.setColunaParametro("ab19id");
rel.setMetodo(this.getClass().getMethod("setAb19ByAb50cstpise", Ab19Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab19ByAb50cstcofinss");
rel.setEntidadeDoParametro(new Ab19());
rel.setColunaObjeto("ab50cstcofinss");
rel.setColunaParametro("ab19id");
rel.setMetodo(this.getClass().getMethod("setAb19ByAb50cstcofinss", Ab19Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab19ByAb50cstcofinse");
rel.setEntidadeDoParametro(new Ab19());
rel.setColunaObjeto("ab50cstcofinse");
rel.setColunaParametro("ab19id");
rel.setMetodo(this.getClass().getMethod("setAb19ByAb50cstcofinse", Ab19Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab19ByAb50msg");
rel.setEntidadeDoParametro(new Ab19());
rel.setColunaObjeto("ab50msg");
rel.setColunaParametro("ab19id");
rel.setMetodo(this.getClass().getMethod("setAb19ByAb50msg", Ab19Base.class));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab503s");
// Child relations are marked cascade. ormGetRelacionamentosCascade returns only these.
rel.setCascadeJoin(true);
rel.setEntidadeDoParametro(new Ab503());
// For children the direction is reversed: this entity's ab50id is matched against the child's
// ab503item column.
rel.setColunaObjeto("ab50id");
rel.setColunaParametro("ab503item");
// The method is looked up with the concrete child class, which must be exactly the parameter type
// of addToAb503s.
rel.setMetodo(this.getClass().getMethod("addToAb503s", rel.getEntidadeDoParametro().getClass()));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab504s");
rel.setCascadeJoin(true);
rel.setEntidadeDoParametro(new Ab504());
rel.setColunaObjeto("ab50id");
rel.setColunaParametro("ab504item");
rel.setMetodo(this.getClass().getMethod("addToAb504s", rel.getEntidadeDoParametro().getClass()));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab502s");
rel.setCascadeJoin(true);
rel.setEntidadeDoParametro(new Ab502());
rel.setColunaObjeto("ab50id");
rel.setColunaParametro("ab502item");
rel.setMetodo(this.getClass().getMethod("addToAb502s", rel.getEntidadeDoParametro().getClass()));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab501s");
rel.setCascadeJoin(true);
rel.setEntidadeDoParametro(new Ab501());
rel.setColunaObjeto("ab50id");
rel.setColunaParametro("ab501item");
rel.setMetodo(this.getClass().getMethod("addToAb501s", rel.getEntidadeDoParametro().getClass()));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab505s");
rel.setCascadeJoin(true);
rel.setEntidadeDoParametro(new Ab505());
rel.setColunaObjeto("ab50id");
rel.setColunaParametro("ab505item");
rel.setMetodo(this.getClass().getMethod("addToAb505s", rel.getEntidadeDoParametro().getClass()));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab506s");
rel.setCascadeJoin(true);
rel.setEntidadeDoParametro(new Ab506());
rel.setColunaObjeto("ab50id");
rel.setColunaParametro("ab506item");
rel.setMetodo(this.getClass().getMethod("addToAb506s", rel.getEntidadeDoParametro().getClass()));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab507s");
rel.setCascadeJoin(true);
rel.setEntidadeDoParametro(new Ab507());
rel.setColunaObjeto("ab50id");
rel.setColunaParametro("ab507item");
rel.setMetodo(this.getClass().getMethod("addToAb507s", rel.getEntidadeDoParametro().getClass()));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab508s");
rel.setCascadeJoin(true);
rel.setEntidadeDoParametro(new Ab508());
rel.setColunaObjeto("ab50id");
rel.setColunaParametro("ab508item");
rel.setMetodo(this.getClass().getMethod("addToAb508s", rel.getEntidadeDoParametro().getClass()));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab509s");
rel.setCascadeJoin(true);
rel.setEntidadeDoParametro(new Ab509());
rel.setColunaObjeto("ab50id");
rel.setColunaParametro("ab509item");
rel.setMetodo(this.getClass().getMethod("addToAb509s", rel.getEntidadeDoParametro().getClass()));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab51s");
rel.setCascadeJoin(true);
rel.setEntidadeDoParametro(new Ab51());
rel.setColunaObjeto("ab50id");
rel.setColunaParametro("ab51item");
rel.setMetodo(this.getClass().getMethod("addToAb51s", rel.getEntidadeDoParametro().getClass()));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab510s");
rel.setCascadeJoin(true);
rel.setEntidadeDoParametro(new Ab510());
rel.setColunaObjeto("ab50id");
rel.setColunaParametro("ab510item");
rel.setMetodo(this.getClass().getMethod("addToAb510s", rel.getEntidadeDoParametro().getClass()));
rets.add(rel);
rel = new Relacionamento();
rel.setJoinName("ab511s");
rel.setCascadeJoin(true);
rel.setEntidadeDoParametro(new Ab511());
rel.setColunaObjeto("ab50id");
rel.setColunaParametro("ab511item");
rel.setMetodo(this.getClass().getMethod("addToAb511s", rel.getEntidadeDoParametro().getClass()));
rets.add(rel);
    // The list is read-only, so callers cannot alter the cached joins.
    return Collections.unmodifiableList(rets);
  }
  catch(Exception ex)
  {
    // Any reflection failure becomes an unchecked exception, raised the first time any join method
    // is called on an instance.
    throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
  }
  } // Fim do método que cria relacionamentos.


  /**
   * Retorna uma lista com todos os relacionamentos disponíveis.
   */
  public List<Relacionamento> ormGetAllRelacionamentos()
  {
    // The list is built lazily per instance. Nothing synchronizes this, so concurrent first calls
    // may each build their own list.
    if(this.joins == null)
      this.joins = criaRelacionamentos();
    return this.joins;
  }


  /**
   * This returns only the child sets that have been loaded or added to. Sets still holding the
   * EmptySet placeholder are skipped, so unloaded children are not visited by cascade operations.
   */
  public List<Collection> ormGetRegistrosCascade()
  {
    List<Collection> rets = new ArrayList();
    if(!(this.ab503s instanceof EmptySet))
      rets.add(this.ab503s);
    if(!(this.ab504s instanceof EmptySet))
      rets.add(this.ab504s);
    if(!(this.ab502s instanceof EmptySet))
      rets.add(this.ab502s);
    if(!(this.ab501s instanceof EmptySet))
      rets.add(this.ab501s);
    if(!(this.ab505s instanceof EmptySet))
      rets.add(this.ab505s);
    if(!(this.ab506s instanceof EmptySet))
      rets.add(this.ab506s);
    if(!(this.ab507s instanceof EmptySet))
      rets.add(this.ab507s);
    if(!(this.ab508s instanceof EmptySet))
      rets.add(this.ab508s);
    if(!(this.ab509s instanceof EmptySet))
      rets.add(this.ab509s);
    if(!(this.ab51s instanceof EmptySet))
      rets.add(this.ab51s);
    if(!(this.ab510s instanceof EmptySet))
      rets.add(this.ab510s);
    if(!(this.ab511s instanceof EmptySet))
      rets.add(this.ab511s);
    return rets;
  }


  /**
   * Retorna o relacionamento pelo nome, sem diferenciar maiúsculas de minúsculas.
   */
  public Relacionamento ormGetRelacionamentoByName(String parteNome) throws Exception
  {
    if(this.joins == null)
      this.joins = criaRelacionamentos();
    for(Relacionamento rel : joins)
    {
      // The whole name must match, ignoring case. A partial name finds nothing, and the method
      // returns null rather than throwing.
      if(rel.getJoinName().equalsIgnoreCase(parteNome))
      {
        return rel;
      }
    }
    return null;
  }


  /**
   * Retorna relacionamentos do tipo CASCADE.
   */
  public List<Relacionamento> ormGetRelacionamentosCascade()
  {
    if(this.joins == null)
      this.joins = criaRelacionamentos();
    // A new list is built on every call, so callers may change it freely.
    List<Relacionamento> rets = new ArrayList();
    for(Relacionamento rel : joins)
    {
      if(rel.isCascadeJoin())
        rets.add(rel);
    }
    return rets;
  }


  /**
   * Comparação entre instâncias pelos campos aa65, ab50mps e ab50codigo.
   */
  public boolean equals(Object obj)
  {
    // This instance is loaded before its fields are read. The other instance is read through its
    // getters, which load it as needed.
    if(this.isLazy())
    {
      loadLazy();
    }
    if(this == obj)
    {
      return true;
    }
    if(null == obj)
    {
      return false;
    }
    // The classes must be identical, so an Ab50 and a subclass instance are never equal.
    if(getClass() != obj.getClass())
    {
      return false;
    }
    final Ab50 other = (Ab50) obj;
    // The natural key is the aa65 id, then ab50mps, then ab50codigo. Two rows with equal keys are
    // equal even when their ab50id values differ, and two unsaved rows with all three keys null
    // are equal.
    if(this.aa65 == null)
    {
      if(other.getAa65() != null)
        return false;
    }
    else
    {
      if(other.getAa65() == null)
        return false;
      // The aa65 references are compared by id, not by identity, so two stubs of the same row
      // match.
      if(this.aa65.getValorId() == null)
      {
        if(other.getAa65().getValorId() != null)
          return false;
      }
      else if(!this.aa65.getValorId().equals(other.getAa65().getValorId()))
        return false;
    }
    if(this.ab50mps == null)
    {
      if(other.getAb50mps() != null)
        return false;
    }
    else if(!this.ab50mps.equals(other.getAb50mps()))
      return false;
    if(this.ab50codigo == null)
    {
      if(other.getAb50codigo() != null)
        return false;
    }
    else if(!this.ab50codigo.equals(other.getAb50codigo()))
      return false;
    return true;
  }


  /**
   * Hashcode baseado nos campos aa65, ab50mps e ab50codigo.
   */
  public int hashCode()
  {
    if(this.isLazy())
    {
      loadLazy();
    }
    // This hashes the concatenated key fields that equals compares, and treats null as "". For
    // example, aa65 id 7, mps 1 and codigo "A" hash the string "71A". Different keys can
    // concatenate to the same string, which only causes a hash collision.
    StringBuffer hash = new StringBuffer("");
    hash.append(this.aa65 != null && this.aa65.getValorId() != null ? this.aa65.getValorId() : "");
    hash.append(this.ab50mps == null ? "" : this.ab50mps);
    hash.append(this.ab50codigo == null ? "" : this.ab50codigo);
    return hash.toString().hashCode();
  }


  /**
   * This gives semicolon-separated name=value pairs, in propriedades order, with references shown
   * by id. Custom fields are left out, because only the base array is iterated.
   */
  public String toString()
  {
    if(this.isLazy())
    {
      loadLazy();
    }
    int xx = 0;
    StringBuilder ret = new StringBuilder();
    // Getting the values triggers the getters, so printing an unloaded instance reads it from the
    // database.
    Object[] vals = ormGetValores();
    for(PropriedadeVO vo : this.propriedades)
    {
      if(xx != 0)
        ret.append(";");
      ret.append(vo.getNome()).append("=").append(vals[xx]);
      xx++;
    }
    return ret.toString();
  }


  /**
   * No rules are enforced at this level. Anything that calls this accepts every combination of
   * values.
   */
  public void validar() throws ValidacaoCadastroException
  {
  }
}
