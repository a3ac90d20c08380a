/*
 * Maps one row of a 238-column table onto a lazily loaded entity with typed fields, to-one links
 * to other entities and six child sets, and serves the EntidadeMultitec persistence layer through
 * its orm* methods. ormQueryCreate fills the fields from a result row in the fixed column order of
 * propriedades. ormGetValores turns them back into a value array in that same order, with dates as
 * java.sql.Date and links as their ids, and custom fields follow from position 238. An instance
 * marked lazy loads its full row by id through loadLazy on first access through most getters and
 * setters, copying the fetched instance in with ormDuplicarLazy. Each column setter except
 * setAb83id compares against the loaded value and, once an id exists, calls informeAlteracao with
 * the property's position counted from one. criaRelacionamentos ties link columns and child sets
 * to setter and addTo methods by reflection, and equals and hashCode use only the
 * aa65ByAb83empresa id and ab83codigo.
 */
package sam.vo.cgs.base;

import java.util.Date;
import java.util.List;
import java.util.Set;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa19;
import sam.vo.cadastro.Aa44;
import sam.vo.cadastro.Aa45;
import sam.vo.cadastro.Aa46;
import sam.vo.cadastro.Aa47;
import sam.vo.cadastro.Aa49;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa66;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab45;
import cadastro.Ab831;
import cadastro.Ab832;
import cadastro.Ab833;
import cadastro.Ab834;
import cadastro.Ab835;
import cadastro.Ab836;
import cadastro.Ab88;
import cadastro.Ab89;
import cadastro.Ab94;
import cadastro.Ab96;
import cadastro.Ab97;
import cadastro.Ab98;
import sam.vo.cas.base.Aa19Base;
import sam.vo.cas.base.Aa46Base;
import sam.vo.cas.base.Aa47Base;
import sam.vo.cas.base.Aa49Base;
import sam.vo.cas.base.Aa601Base;
import sam.vo.cas.base.Aa62Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.cas.base.Aa66Base;
import sam.vo.cas.base.Aa45Base;
import sam.vo.cas.base.Aa44Base;
import sam.dao.kernel.EntidadeMultitecDAO;
import sam.types.PersistSet;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.kernel.exceptions.MultitecRuntimeException;
import cadastro.Ab83;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import sam.kernel.exceptions.ValidacaoCadastroException;

// Base value object: the property table, the relation and value fields,
// and the constructor that sets their defaults.
public abstract class Ab83Base extends EntidadeMultitec {

  /**
   * Sets only the id, a starting version of 1 and an EmptySet placeholder in each of the six child
   * sets; every other field stays null until ormQueryCreate, loadLazy or a setter fills it. The
   * set getters, the addTo methods and ormGetRegistrosCascade test for these placeholders with
   * instanceof EmptySet, so putting another set type here changes when children are fetched and
   * which sets are cascaded. The fisico flag is passed to the EntidadeMultitec constructor
   * unchanged.
   */
  public Ab83Base(Long id, boolean fisico) {
    super(fisico);
    this.ab83id = id;
    // Version 1 is what ormGetValorVersao reports until a loaded row or ormSetValorVersao replaces
    // it.
    ab83versao = 1;
    // EmptySet rather than null marks the set as not yet fetched; the first getAb831s call swaps
    // it for the rows stored in the database.
    ab831s = new EmptySet<Ab831>();
    ab832s = new EmptySet<Ab832>();
    ab833s = new EmptySet<Ab833>();
    ab834s = new EmptySet<Ab834>();
    ab836s = new EmptySet<Ab836>();
    ab835s = new EmptySet<Ab835>();
  }

  // -----------------------------------
  // Propriedades
  // -----------------------------------
  PropriedadeVO[] propriedades = {new PropriedadeVO("ab83id", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83versao", java.sql.Types.INTEGER), new PropriedadeVO("ab83empresa", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83codigo", java.sql.Types.VARCHAR), new PropriedadeVO("ab83nome", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83codaux", java.sql.Types.VARCHAR), new PropriedadeVO("ab83tipologra", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83endereco", java.sql.Types.VARCHAR), new PropriedadeVO("ab83complem", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83numero", java.sql.Types.VARCHAR), new PropriedadeVO("ab83bairro", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83municipio", java.sql.Types.BIGINT), new PropriedadeVO("ab83pais", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83cep", java.sql.Types.BIGINT), new PropriedadeVO("ab83cp", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83ddd1", java.sql.Types.VARCHAR), new PropriedadeVO("ab83fone1", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83ddd2", java.sql.Types.VARCHAR), new PropriedadeVO("ab83fone2", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83email", java.sql.Types.VARCHAR), new PropriedadeVO("ab83pai", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83mae", java.sql.Types.VARCHAR), new PropriedadeVO("ab83nasc", java.sql.Types.DATE),
      new PropriedadeVO("ab83nat", java.sql.Types.VARCHAR), new PropriedadeVO("ab83nac", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83tiponac", java.sql.Types.INTEGER), new PropriedadeVO("ab83paisorigem", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83dtcheg", java.sql.Types.DATE), new PropriedadeVO("ab83paisnasc", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83munnasc", java.sql.Types.BIGINT), new PropriedadeVO("ab83clasestrang", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83portnat", java.sql.Types.VARCHAR), new PropriedadeVO("ab83dtnat", java.sql.Types.DATE),
      new PropriedadeVO("ab83conjbras", java.sql.Types.INTEGER), new PropriedadeVO("ab83filhobras", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83gi", java.sql.Types.BIGINT), new PropriedadeVO("ab83rc", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83deffisico", java.sql.Types.INTEGER), new PropriedadeVO("ab83defvisual", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83defauditivo", java.sql.Types.INTEGER), new PropriedadeVO("ab83defmental", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83defintelecto", java.sql.Types.INTEGER), new PropriedadeVO("ab83defreabil", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83defcota", java.sql.Types.INTEGER), new PropriedadeVO("ab83defobs", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83sexo", java.sql.Types.INTEGER), new PropriedadeVO("ab83ecivil", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83cpf", java.sql.Types.VARCHAR), new PropriedadeVO("ab83rg", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83rgexped", java.sql.Types.DATE), new PropriedadeVO("ab83rgee", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83rgoe", java.sql.Types.VARCHAR), new PropriedadeVO("ab83rgoecod", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83rcomp", java.sql.Types.VARCHAR), new PropriedadeVO("ab83nit", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83dtnit", java.sql.Types.DATE), new PropriedadeVO("ab83habprof", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83crnome", java.sql.Types.VARCHAR), new PropriedadeVO("ab83crsigla", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83crnr", java.sql.Types.VARCHAR), new PropriedadeVO("ab83crrr", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83crdtexped", java.sql.Types.DATE), new PropriedadeVO("ab83crdtvalid", java.sql.Types.DATE),
      new PropriedadeVO("ab83ctpsnum", java.sql.Types.VARCHAR), new PropriedadeVO("ab83ctpsserie", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83ctpsee", java.sql.Types.VARCHAR), new PropriedadeVO("ab83ctpsdtemis", java.sql.Types.DATE),
      new PropriedadeVO("ab83cnh", java.sql.Types.VARCHAR), new PropriedadeVO("ab83cnhcat", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83cnhdtvcto", java.sql.Types.DATE), new PropriedadeVO("ab83cnhdtexped", java.sql.Types.DATE),
      new PropriedadeVO("ab83cnhuf", java.sql.Types.VARCHAR), new PropriedadeVO("ab83cnhprihab", java.sql.Types.DATE),
      new PropriedadeVO("ab83tenum", java.sql.Types.VARCHAR), new PropriedadeVO("ab83tezona", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83tesecao", java.sql.Types.VARCHAR), new PropriedadeVO("ab83evisto", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83evaliv", java.sql.Types.DATE), new PropriedadeVO("ab83evalidctps", java.sql.Types.DATE),
      new PropriedadeVO("ab83rnenum", java.sql.Types.VARCHAR), new PropriedadeVO("ab83rneoe", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83rnedtexped", java.sql.Types.DATE), new PropriedadeVO("ab83recapos", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83regparc", java.sql.Types.INTEGER), new PropriedadeVO("ab83jortipo", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83jordescr", java.sql.Types.VARCHAR), new PropriedadeVO("ab83primempr", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83dtalt", java.sql.Types.DATE), new PropriedadeVO("ab83justalt", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83eacateg", java.sql.Types.VARCHAR), new PropriedadeVO("ab83motexame", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83motdtexame", java.sql.Types.DATE), new PropriedadeVO("ab83motlab", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83motuf", java.sql.Types.VARCHAR), new PropriedadeVO("ab83motcrm", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83motdesldir", java.sql.Types.INTEGER), new PropriedadeVO("ab83tipo", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83munlocaltrab", java.sql.Types.BIGINT), new PropriedadeVO("ab83cc", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83dtadmis", java.sql.Types.DATE), new PropriedadeVO("ab83segdesemp", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83dttransf", java.sql.Types.DATE), new PropriedadeVO("ab83tpadmis", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83indadmis", java.sql.Types.INTEGER), new PropriedadeVO("ab83natativ", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83regjor", java.sql.Types.INTEGER), new PropriedadeVO("ab83dtapos", java.sql.Types.DATE),
      new PropriedadeVO("ab83hs", java.sql.Types.INTEGER), new PropriedadeVO("ab83cargo", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83salfv", java.sql.Types.INTEGER), new PropriedadeVO("ab83saldescr", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83salvlr", java.sql.Types.DOUBLE), new PropriedadeVO("ab83saltipo", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83tpprev", java.sql.Types.INTEGER), new PropriedadeVO("ab83vt0", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83vt1", java.sql.Types.INTEGER), new PropriedadeVO("ab83vt2", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83vt3", java.sql.Types.INTEGER), new PropriedadeVO("ab83vt4", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83dvt", java.sql.Types.INTEGER), new PropriedadeVO("ab83mesdtbase", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83txconf", java.sql.Types.DOUBLE), new PropriedadeVO("ab83sindass1", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83sindass2", java.sql.Types.BIGINT), new PropriedadeVO("ab83sindsindical", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83sindassist", java.sql.Types.BIGINT), new PropriedadeVO("ab83sindconfed", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83tsind", java.sql.Types.INTEGER), new PropriedadeVO("ab83cs", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83tmpserv", java.sql.Types.BIGINT), new PropriedadeVO("ab83dttmpserv", java.sql.Types.DATE),
      new PropriedadeVO("ab83ci", java.sql.Types.INTEGER), new PropriedadeVO("ab83causa", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83dtres", java.sql.Types.DATE), new PropriedadeVO("ab83dtpgres", java.sql.Types.DATE),
      new PropriedadeVO("ab83saque", java.sql.Types.VARCHAR), new PropriedadeVO("ab83homol", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83dthomol", java.sql.Types.DATE), new PropriedadeVO("ab83dtprojres", java.sql.Types.DATE),
      new PropriedadeVO("ab83divhe", java.sql.Types.BIGINT), new PropriedadeVO("ab83sca", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83tabhor", java.sql.Types.BIGINT), new PropriedadeVO("ab83aplichor", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83tphor", java.sql.Types.INTEGER), new PropriedadeVO("ab83hc", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83hd", java.sql.Types.VARCHAR), new PropriedadeVO("ab83sdofgts", java.sql.Types.DOUBLE),
      new PropriedadeVO("ab83contafgts", java.sql.Types.VARCHAR), new PropriedadeVO("ab83txfgts", java.sql.Types.DOUBLE),
      new PropriedadeVO("ab83txsat", java.sql.Types.DOUBLE), new PropriedadeVO("ab83revez", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83contribinss", java.sql.Types.INTEGER), new PropriedadeVO("ab83txempr", java.sql.Types.DOUBLE),
      new PropriedadeVO("ab83txauton", java.sql.Types.DOUBLE), new PropriedadeVO("ab83txterc", java.sql.Types.DOUBLE),
      new PropriedadeVO("ab83txfrete", java.sql.Types.DOUBLE), new PropriedadeVO("ab83vincemp", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83categ", java.sql.Types.BIGINT), new PropriedadeVO("ab83oco", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83dtic", java.sql.Types.DATE), new PropriedadeVO("ab83dtfc", java.sql.Types.DATE),
      new PropriedadeVO("ab83ut", java.sql.Types.VARCHAR), new PropriedadeVO("ab83cr", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83tsrais", java.sql.Types.BIGINT), new PropriedadeVO("ab83admisrais", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83aprendiz", java.sql.Types.INTEGER), new PropriedadeVO("ab83estagiario", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83estnat", java.sql.Types.INTEGER), new PropriedadeVO("ab83estnivel", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83estareaatu", java.sql.Types.VARCHAR), new PropriedadeVO("ab83estapolseg", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83estvlrbolsa", java.sql.Types.DOUBLE), new PropriedadeVO("ab83estdtterm", java.sql.Types.DATE),
      new PropriedadeVO("ab83estcpfsup", java.sql.Types.VARCHAR), new PropriedadeVO("ab83estnomesup", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83ieecnpj", java.sql.Types.VARCHAR), new PropriedadeVO("ab83ieenome", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83ieeendereco", java.sql.Types.VARCHAR), new PropriedadeVO("ab83ieenumero", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83ieebairro", java.sql.Types.VARCHAR), new PropriedadeVO("ab83ieecep", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83ieemunicipio", java.sql.Types.BIGINT), new PropriedadeVO("ab83aiecnpj", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83aienome", java.sql.Types.VARCHAR), new PropriedadeVO("ab83aieendereco", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83aienumero", java.sql.Types.VARCHAR), new PropriedadeVO("ab83aiebairro", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83aiecep", java.sql.Types.BIGINT), new PropriedadeVO("ab83aiemunicipio", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83cipa", java.sql.Types.VARCHAR), new PropriedadeVO("ab83dtmolestia", java.sql.Types.DATE),
      new PropriedadeVO("ab83dtexmedico", java.sql.Types.DATE), new PropriedadeVO("ab83pat", java.sql.Types.INTEGER),
      new PropriedadeVO("ab83alvara", java.sql.Types.INTEGER), new PropriedadeVO("ab83banco", java.sql.Types.BIGINT),
      new PropriedadeVO("ab83conta", java.sql.Types.VARCHAR), new PropriedadeVO("ab83digcta", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83agencia", java.sql.Types.VARCHAR), new PropriedadeVO("ab83digagencia", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83tpcontrato", java.sql.Types.BIGINT), new PropriedadeVO("ab83pares", java.sql.Types.DOUBLE),
      new PropriedadeVO("ab83pafgts", java.sql.Types.DOUBLE), new PropriedadeVO("ab83str0", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83str1", java.sql.Types.VARCHAR), new PropriedadeVO("ab83str2", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83str3", java.sql.Types.VARCHAR), new PropriedadeVO("ab83str4", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83data0", java.sql.Types.DATE), new PropriedadeVO("ab83data1", java.sql.Types.DATE),
      new PropriedadeVO("ab83data2", java.sql.Types.DATE), new PropriedadeVO("ab83data3", java.sql.Types.DATE),
      new PropriedadeVO("ab83data4", java.sql.Types.DATE), new PropriedadeVO("ab83vlr0", java.sql.Types.DOUBLE),
      new PropriedadeVO("ab83vlr1", java.sql.Types.DOUBLE), new PropriedadeVO("ab83vlr2", java.sql.Types.DOUBLE),
      new PropriedadeVO("ab83vlr3", java.sql.Types.DOUBLE), new PropriedadeVO("ab83vlr4", java.sql.Types.DOUBLE),
      new PropriedadeVO("ab83vlr5", java.sql.Types.DOUBLE), new PropriedadeVO("ab83vlr6", java.sql.Types.DOUBLE),
      new PropriedadeVO("ab83vlr7", java.sql.Types.DOUBLE), new PropriedadeVO("ab83vlr8", java.sql.Types.DOUBLE),
      new PropriedadeVO("ab83vlr9", java.sql.Types.DOUBLE), new PropriedadeVO("ab83vlr10", java.sql.Types.DOUBLE),
      new PropriedadeVO("ab83vlr11", java.sql.Types.DOUBLE), new PropriedadeVO("ab83vlr12", java.sql.Types.DOUBLE),
      new PropriedadeVO("ab83vlr13", java.sql.Types.DOUBLE), new PropriedadeVO("ab83vlr14", java.sql.Types.DOUBLE),
      new PropriedadeVO("ab83emporigem", java.sql.Types.BIGINT), new PropriedadeVO("ab83eacnpj", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83eamatric", java.sql.Types.VARCHAR), new PropriedadeVO("ab83eaadmis", java.sql.Types.DATE),
      new PropriedadeVO("ab83eecnpj", java.sql.Types.VARCHAR), new PropriedadeVO("ab83obscad", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83obstrab", java.sql.Types.VARCHAR), new PropriedadeVO("ab83foto", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83esdti", java.sql.Types.DATE), new PropriedadeVO("ab83du", java.sql.Types.VARCHAR),
      new PropriedadeVO("ab83nv", java.sql.Types.INTEGER)};

  // ---------------------------------
  // JOINS
  // --------------------------------
  private List<Relacionamento> joins;

  // ----------------------------------
  // VALUE OBJECTS
  // ----------------------------------
  protected Long ab83id;
  /**
   * Version column, written through ormSetValorVersao, which uses setAb83versao and so is
   * change-tracked like any other column.
   */
  protected Integer ab83versao;
  /**
   * One of the two values equals and hashCode compare, by its getValorId(); stored in column
   * ab83empresa, which ormQueryCreate reads at offset + 2.
   */
  protected Aa65 aa65ByAb83empresa;
  /**
   * The other equality key: two instances with the same ab83codigo and the same aa65ByAb83empresa
   * id are equal even when their ab83id values differ.
   */
  protected String ab83codigo;
  protected String ab83nome;
  protected String ab83codaux;
  /**
   * Stored in column ab83tipologra, not in a column named after the field; criaRelacionamentos
   * joins that column to aa19id.
   */
  protected Aa19 aa19;
  protected String ab83endereco;
  protected String ab83complem;
  protected String ab83numero;
  protected String ab83bairro;
  protected Aa601 aa601ByAb83municipio;
  protected Aa66 aa66ByAb83pais;
  protected Aa62 aa62ByAb83cep;
  protected Integer ab83cp;
  protected String ab83ddd1;
  protected String ab83fone1;
  protected String ab83ddd2;
  protected String ab83fone2;
  protected String ab83email;
  protected String ab83pai;
  protected String ab83mae;
  protected Date ab83nasc;
  protected String ab83nat;
  protected Ab19 ab19ByAb83nac;
  protected Integer ab83tiponac;
  protected Aa66 aa66ByAb83paisorigem;
  protected Date ab83dtcheg;
  protected Aa66 aa66ByAb83paisnasc;
  protected Aa601 aa601ByAb83munnasc;
  protected Integer ab83clasestrang;
  protected String ab83portnat;
  protected Date ab83dtnat;
  protected Integer ab83conjbras;
  protected Integer ab83filhobras;
  /**
   * Stored in column ab83gi, which criaRelacionamentos joins to aa46id.
   */
  protected Aa46 aa46;
  /**
   * Stored in column ab83rc, joined to aa49id.
   */
  protected Aa49 aa49;
  protected Integer ab83deffisico;
  protected Integer ab83defvisual;
  protected Integer ab83defauditivo;
  protected Integer ab83defmental;
  protected Integer ab83defintelecto;
  protected Integer ab83defreabil;
  protected Integer ab83defcota;
  protected String ab83defobs;
  protected Integer ab83sexo;
  /**
   * Stored in column ab83ecivil, joined to aa47id.
   */
  protected Aa47 aa47;
  protected String ab83cpf;
  protected String ab83rg;
  protected Date ab83rgexped;
  protected String ab83rgee;
  protected String ab83rgoe;
  protected String ab83rgoecod;
  protected String ab83rcomp;
  protected String ab83nit;
  protected Date ab83dtnit;
  protected String ab83habprof;
  protected String ab83crnome;
  protected String ab83crsigla;
  protected String ab83crnr;
  protected String ab83crrr;
  protected Date ab83crdtexped;
  protected Date ab83crdtvalid;
  protected String ab83ctpsnum;
  protected String ab83ctpsserie;
  protected String ab83ctpsee;
  protected Date ab83ctpsdtemis;
  protected String ab83cnh;
  protected String ab83cnhcat;
  protected Date ab83cnhdtvcto;
  protected Date ab83cnhdtexped;
  protected String ab83cnhuf;
  protected Date ab83cnhprihab;
  protected String ab83tenum;
  protected String ab83tezona;
  protected String ab83tesecao;
  protected String ab83evisto;
  protected Date ab83evaliv;
  protected Date ab83evalidctps;
  protected String ab83rnenum;
  protected String ab83rneoe;
  protected Date ab83rnedtexped;
  protected Integer ab83recapos;
  protected Integer ab83regparc;
  protected Integer ab83jortipo;
  protected String ab83jordescr;
  protected Integer ab83primempr;
  protected Date ab83dtalt;
  protected String ab83justalt;
  protected String ab83eacateg;
  protected String ab83motexame;
  protected Date ab83motdtexame;
  protected String ab83motlab;
  protected String ab83motuf;
  protected String ab83motcrm;
  protected Integer ab83motdesldir;
  protected Integer ab83tipo;
  protected Aa601 aa601ByAb83munlocaltrab;
  /**
   * Stored in column ab83cc, joined to ab20id.
   */
  protected Ab20 ab20;
  protected Date ab83dtadmis;
  protected Integer ab83segdesemp;
  protected Date ab83dttransf;
  /**
   * Stored in column ab83tpadmis, joined to aa45id.
   */
  protected Aa45 aa45;
  protected Integer ab83indadmis;
  protected Integer ab83natativ;
  protected Integer ab83regjor;
  protected Date ab83dtapos;
  protected Integer ab83hs;
  /**
   * Stored in column ab83cargo, joined to ab98id.
   */
  protected Ab98 ab98;
  protected Integer ab83salfv;
  protected String ab83saldescr;
  /**
   * Decimal in Java although propriedades declares its column as java.sql.Types.DOUBLE;
   * ormQueryCreate reads it with getDecimal and ormGetValores passes the Decimal on as is. Every
   * other Decimal field in this class follows the same rule.
   */
  protected Decimal ab83salvlr;
  protected Integer ab83saltipo;
  protected Integer ab83tpprev;
  protected Integer ab83vt0;
  protected Integer ab83vt1;
  protected Integer ab83vt2;
  protected Integer ab83vt3;
  protected Integer ab83vt4;
  protected Integer ab83dvt;
  protected Integer ab83mesdtbase;
  protected Decimal ab83txconf;
  protected Ab96 ab96ByAb83sindass1;
  protected Ab96 ab96ByAb83sindass2;
  protected Ab96 ab96ByAb83sindsindical;
  protected Ab96 ab96ByAb83sindassist;
  protected Ab96 ab96ByAb83sindconfed;
  protected Integer ab83tsind;
  protected Integer ab83cs;
  /**
   * Stored in column ab83tmpserv, joined to ab97id; the date ab83dttmpserv is a separate column of
   * its own.
   */
  protected Ab97 ab97;
  protected Date ab83dttmpserv;
  protected Integer ab83ci;
  /**
   * Stored in column ab83causa, joined to ab94id.
   */
  protected Ab94 ab94;
  protected Date ab83dtres;
  protected Date ab83dtpgres;
  protected String ab83saque;
  protected String ab83homol;
  protected Date ab83dthomol;
  protected Date ab83dtprojres;
  /**
   * Stored in column ab83divhe, joined to ab88id.
   */
  protected Ab88 ab88;
  protected Integer ab83sca;
  /**
   * Stored in column ab83tabhor, joined to ab89id.
   */
  protected Ab89 ab89;
  protected Integer ab83aplichor;
  protected Integer ab83tphor;
  protected String ab83hc;
  protected String ab83hd;
  protected Decimal ab83sdofgts;
  protected String ab83contafgts;
  protected Decimal ab83txfgts;
  protected Decimal ab83txsat;
  protected String ab83revez;
  protected Integer ab83contribinss;
  protected Decimal ab83txempr;
  protected Decimal ab83txauton;
  protected Decimal ab83txterc;
  protected Decimal ab83txfrete;
  protected Ab19 ab19ByAb83vincemp;
  /**
   * Stored in column ab83categ, joined to aa44id.
   */
  protected Aa44 aa44;
  protected Ab19 ab19ByAb83oco;
  protected Date ab83dtic;
  protected Date ab83dtfc;
  protected String ab83ut;
  protected Ab19 ab19ByAb83cr;
  protected Ab19 ab19ByAb83tsrais;
  protected Ab19 ab19ByAb83admisrais;
  protected Integer ab83aprendiz;
  protected Integer ab83estagiario;
  protected Integer ab83estnat;
  protected Integer ab83estnivel;
  protected String ab83estareaatu;
  protected String ab83estapolseg;
  protected Decimal ab83estvlrbolsa;
  protected Date ab83estdtterm;
  protected String ab83estcpfsup;
  protected String ab83estnomesup;
  protected String ab83ieecnpj;
  protected String ab83ieenome;
  protected String ab83ieeendereco;
  protected String ab83ieenumero;
  protected String ab83ieebairro;
  protected Aa62 aa62ByAb83ieecep;
  protected Aa601 aa601ByAb83ieemunicipio;
  protected String ab83aiecnpj;
  protected String ab83aienome;
  protected String ab83aieendereco;
  protected String ab83aienumero;
  protected String ab83aiebairro;
  protected Aa62 aa62ByAb83aiecep;
  protected Aa601 aa601ByAb83aiemunicipio;
  protected String ab83cipa;
  protected Date ab83dtmolestia;
  protected Date ab83dtexmedico;
  protected Integer ab83pat;
  protected Integer ab83alvara;
  /**
   * Stored in column ab83banco, joined to ab45id.
   */
  protected Ab45 ab45;
  protected String ab83conta;
  protected String ab83digcta;
  protected String ab83agencia;
  protected String ab83digagencia;
  protected Ab19 ab19ByAb83tpcontrato;
  protected Decimal ab83pares;
  protected Decimal ab83pafgts;
  protected String ab83str0;
  protected String ab83str1;
  protected String ab83str2;
  protected String ab83str3;
  protected String ab83str4;
  protected Date ab83data0;
  protected Date ab83data1;
  protected Date ab83data2;
  protected Date ab83data3;
  protected Date ab83data4;
  protected Decimal ab83vlr0;
  protected Decimal ab83vlr1;
  protected Decimal ab83vlr2;
  protected Decimal ab83vlr3;
  protected Decimal ab83vlr4;
  protected Decimal ab83vlr5;
  protected Decimal ab83vlr6;
  protected Decimal ab83vlr7;
  protected Decimal ab83vlr8;
  protected Decimal ab83vlr9;
  protected Decimal ab83vlr10;
  protected Decimal ab83vlr11;
  protected Decimal ab83vlr12;
  protected Decimal ab83vlr13;
  protected Decimal ab83vlr14;
  protected Aa65 aa65ByAb83emporigem;
  protected String ab83eacnpj;
  protected String ab83eamatric;
  protected Date ab83eaadmis;
  protected String ab83eecnpj;
  protected String ab83obscad;
  protected String ab83obstrab;
  protected String ab83foto;
  protected Date ab83esdti;
  protected String ab83du;
  protected Integer ab83nv;
  /**
   * Child rows whose ab831trab column holds this ab83id; starts as an EmptySet placeholder and
   * becomes a loaded set or a PersistSet on the first getAb831s or addToAb831s call.
   */
  protected Set<Ab831> ab831s;
  /**
   * Same lifecycle as ab831s, keyed by the child column ab832trab.
   */
  protected Set<Ab832> ab832s;
  /**
   * Same lifecycle as ab831s, keyed by the child column ab833trab.
   */
  protected Set<Ab833> ab833s;
  /**
   * Same lifecycle as ab831s, keyed by the child column ab834trab.
   */
  protected Set<Ab834> ab834s;
  /**
   * Same lifecycle as ab831s, keyed by the child column ab836trab; it is declared, built and
   * cascaded before ab835s.
   */
  protected Set<Ab836> ab836s;
  /**
   * Same lifecycle as ab831s, keyed by the child column ab835trab.
   */
  protected Set<Ab835> ab835s;


    
    /**
     * Reads the field without loadLazy: the constructor already sets the id, so even a lazy
     * instance holds it, and loadLazy itself needs it through getValorId.
     */
    public Long getAb83id() {
        return ab83id;
    }

    /**
     * Writes the id directly, with no lazy load and no informeAlteracao call, the same as
     * ormSetValorId; changing it on a lazy instance changes which row loadLazy will later fetch.
     */
    public void setAb83id(Long ab83id) {
        this.ab83id = ab83id;
    }

    /**
     * Like every getter below, it loads the whole row first when the instance is lazy, so the
     * value returned is the stored one and not the constructor default.
     */
    public Integer getAb83versao() {
        if (isLazy()) loadLazy();

        return ab83versao;
    }

    /**
     * Loads the row first so the comparison sees the stored value rather than the unloaded
     * default, then calls informeAlteracao only when the entity has an id and the value differs; a
     * new entity with a null id records nothing. The argument 2 is this property's position in
     * propriedades counted from one, since ab83versao sits at index 1, and every setter in the
     * class follows that rule.
     */
    public void setAb83versao(Integer ab83versao) {
        if (isLazy()) loadLazy();

        // The inherited isEquals decides whether anything changed; assigning an equal value skips
        // the report but still assigns.
        if ((getValorId() != null) && !this.isEquals(this.ab83versao, ab83versao)) informeAlteracao(2);
        this.ab83versao = ab83versao;
    }

    
    public Aa65 getAa65ByAb83empresa() {
        if (isLazy()) loadLazy();

        return aa65ByAb83empresa;
    }

    /**
     * Takes the Base type so the reflective lookup getMethod("setAa65ByAb83empresa",
     * Aa65Base.class) in criaRelacionamentos finds it; the cast means the argument must really be
     * an Aa65 at runtime. Position 3 is ab83empresa at index 2, where ormGetValores stores only
     * the linked id.
     */
    public void setAa65ByAb83empresa(Aa65Base aa65ByAb83empresa) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa65ByAb83empresa, aa65ByAb83empresa)) informeAlteracao(3);
        this.aa65ByAb83empresa = (Aa65) aa65ByAb83empresa;
    }

    public String getAb83codigo() {
        if (isLazy()) loadLazy();

        return ab83codigo;
    }

    /**
     * Position 4 is ab83codigo at index 3. Because equals and hashCode use this value, changing it
     * on an instance already held in a HashSet or used as a HashMap key leaves the instance filed
     * under its old hash.
     */
    public void setAb83codigo(String ab83codigo) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83codigo, ab83codigo)) informeAlteracao(4);
        this.ab83codigo = ab83codigo;
    }

    public String getAb83nome() {
        if (isLazy()) loadLazy();

        return ab83nome;
    }

    /**
     * Position 5, ab83nome at index 4, read with getString at offset + 4 and exported unchanged.
     */
    public void setAb83nome(String ab83nome) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83nome, ab83nome)) informeAlteracao(5);
        this.ab83nome = ab83nome;
    }

    public String getAb83codaux() {
        if (isLazy()) loadLazy();

        return ab83codaux;
    }

    /**
     * Position 6, ab83codaux at index 5, a VARCHAR read with getString.
     */
    public void setAb83codaux(String ab83codaux) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83codaux, ab83codaux)) informeAlteracao(6);
        this.ab83codaux = ab83codaux;
    }

    public Aa19 getAa19() {
        if (isLazy()) loadLazy();

        return aa19;
    }

    /**
     * Position 7, the ab83tipologra slot at index 6; ormQueryCreate leaves aa19 null when that
     * column is null and otherwise builds an Aa19 from the id it holds.
     */
    public void setAa19(Aa19Base aa19) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa19, aa19)) informeAlteracao(7);
        this.aa19 = (Aa19) aa19;
    }

    public String getAb83endereco() {
        if (isLazy()) loadLazy();

        return ab83endereco;
    }

    /**
     * Position 8, ab83endereco at index 7.
     */
    public void setAb83endereco(String ab83endereco) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83endereco, ab83endereco)) informeAlteracao(8);
        this.ab83endereco = ab83endereco;
    }

    public String getAb83complem() {
        if (isLazy()) loadLazy();

        return ab83complem;
    }

    /**
     * Position 9, ab83complem at index 8.
     */
    public void setAb83complem(String ab83complem) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83complem, ab83complem)) informeAlteracao(9);
        this.ab83complem = ab83complem;
    }

    public String getAb83numero() {
        if (isLazy()) loadLazy();

        return ab83numero;
    }

    /**
     * Position 10, ab83numero at index 9, kept as a String because its column is VARCHAR.
     */
    public void setAb83numero(String ab83numero) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83numero, ab83numero)) informeAlteracao(10);
        this.ab83numero = ab83numero;
    }

    public String getAb83bairro() {
        if (isLazy()) loadLazy();

        return ab83bairro;
    }

    /**
     * Position 11, ab83bairro at index 10.
     */
    public void setAb83bairro(String ab83bairro) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83bairro, ab83bairro)) informeAlteracao(11);
        this.ab83bairro = ab83bairro;
    }

    public Aa601 getAa601ByAb83municipio() {
        if (isLazy()) loadLazy();

        return aa601ByAb83municipio;
    }

    /**
     * Position 12, the ab83municipio slot at index 11; ormGetValores writes the linked
     * getValorId() there, or null when no link is set.
     */
    public void setAa601ByAb83municipio(Aa601Base aa601ByAb83municipio) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa601ByAb83municipio, aa601ByAb83municipio)) informeAlteracao(12);
        this.aa601ByAb83municipio = (Aa601) aa601ByAb83municipio;
    }

    public Aa66 getAa66ByAb83pais() {
        if (isLazy()) loadLazy();

        return aa66ByAb83pais;
    }

    /**
     * Position 13, ab83pais at index 12; the same Aa66 type also backs the paisorigem and paisnasc
     * links, each with its own column and position.
     */
    public void setAa66ByAb83pais(Aa66Base aa66ByAb83pais) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa66ByAb83pais, aa66ByAb83pais)) informeAlteracao(13);
        this.aa66ByAb83pais = (Aa66) aa66ByAb83pais;
    }

    public Aa62 getAa62ByAb83cep() {
        if (isLazy()) loadLazy();

        return aa62ByAb83cep;
    }

    /**
     * Position 14, ab83cep at index 13, a BIGINT column that holds the linked Aa62 id rather than
     * text.
     */
    public void setAa62ByAb83cep(Aa62Base aa62ByAb83cep) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa62ByAb83cep, aa62ByAb83cep)) informeAlteracao(14);
        this.aa62ByAb83cep = (Aa62) aa62ByAb83cep;
    }

    public Integer getAb83cp() {
        if (isLazy()) loadLazy();

        return ab83cp;
    }

    /**
     * Position 15, ab83cp at index 14, an INTEGER read with getInteger.
     */
    public void setAb83cp(Integer ab83cp) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83cp, ab83cp)) informeAlteracao(15);
        this.ab83cp = ab83cp;
    }

    public String getAb83ddd1() {
        if (isLazy()) loadLazy();

        return ab83ddd1;
    }

    /**
     * Position 16, ab83ddd1 at index 15, paired with ab83fone1 at the next index.
     */
    public void setAb83ddd1(String ab83ddd1) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83ddd1, ab83ddd1)) informeAlteracao(16);
        this.ab83ddd1 = ab83ddd1;
    }

    public String getAb83fone1() {
        if (isLazy()) loadLazy();

        return ab83fone1;
    }

    /**
     * Position 17, ab83fone1 at index 16.
     */
    public void setAb83fone1(String ab83fone1) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83fone1, ab83fone1)) informeAlteracao(17);
        this.ab83fone1 = ab83fone1;
    }

    public String getAb83ddd2() {
        if (isLazy()) loadLazy();

        return ab83ddd2;
    }

    /**
     * Position 18, ab83ddd2 at index 17, paired with ab83fone2 at the next index.
     */
    public void setAb83ddd2(String ab83ddd2) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83ddd2, ab83ddd2)) informeAlteracao(18);
        this.ab83ddd2 = ab83ddd2;
    }

    public String getAb83fone2() {
        if (isLazy()) loadLazy();

        return ab83fone2;
    }

    /**
     * Position 19, ab83fone2 at index 18.
     */
    public void setAb83fone2(String ab83fone2) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83fone2, ab83fone2)) informeAlteracao(19);
        this.ab83fone2 = ab83fone2;
    }

    public String getAb83email() {
        if (isLazy()) loadLazy();

        return ab83email;
    }

    /**
     * Position 20, ab83email at index 19; no format check happens here, and validar adds none.
     */
    public void setAb83email(String ab83email) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83email, ab83email)) informeAlteracao(20);
        this.ab83email = ab83email;
    }

    public String getAb83pai() {
        if (isLazy()) loadLazy();

        return ab83pai;
    }

    /**
     * Position 21, ab83pai at index 20.
     */
    public void setAb83pai(String ab83pai) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83pai, ab83pai)) informeAlteracao(21);
        this.ab83pai = ab83pai;
    }

    public String getAb83mae() {
        if (isLazy()) loadLazy();

        return ab83mae;
    }

    /**
     * Position 22, ab83mae at index 21.
     */
    public void setAb83mae(String ab83mae) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83mae, ab83mae)) informeAlteracao(22);
        this.ab83mae = ab83mae;
    }

    public Date getAb83nasc() {
        if (isLazy()) loadLazy();

        return ab83nasc;
    }

    /**
     * Position 23, ab83nasc at index 22; a DATE column, so ormGetValores converts the
     * java.util.Date to java.sql.Date from getTime(), and ormQueryCreate reads it back with
     * getDate.
     */
    public void setAb83nasc(Date ab83nasc) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83nasc, ab83nasc)) informeAlteracao(23);
        this.ab83nasc = ab83nasc;
    }

    public String getAb83nat() {
        if (isLazy()) loadLazy();

        return ab83nat;
    }

    /**
     * Position 24, ab83nat at index 23, a VARCHAR, unlike the Ab19 link ab83nac at the next index.
     */
    public void setAb83nat(String ab83nat) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83nat, ab83nat)) informeAlteracao(24);
        this.ab83nat = ab83nat;
    }

    public Ab19 getAb19ByAb83nac() {
        if (isLazy()) loadLazy();

        return ab19ByAb83nac;
    }

    /**
     * Position 25, ab83nac at index 24; ormQueryCreate turns this BIGINT into an Ab19 link, or
     * null when the column is null.
     */
    public void setAb19ByAb83nac(Ab19Base ab19ByAb83nac) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab19ByAb83nac, ab19ByAb83nac)) informeAlteracao(25);
        this.ab19ByAb83nac = (Ab19) ab19ByAb83nac;
    }

    public Integer getAb83tiponac() {
        if (isLazy()) loadLazy();

        return ab83tiponac;
    }

    /**
     * Position 26, ab83tiponac at index 25, an INTEGER.
     */
    public void setAb83tiponac(Integer ab83tiponac) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83tiponac, ab83tiponac)) informeAlteracao(26);
        this.ab83tiponac = ab83tiponac;
    }

    public Aa66 getAa66ByAb83paisorigem() {
        if (isLazy()) loadLazy();

        return aa66ByAb83paisorigem;
    }

    /**
     * Position 27, ab83paisorigem at index 26, holding the Aa66 id.
     */
    public void setAa66ByAb83paisorigem(Aa66Base aa66ByAb83paisorigem) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa66ByAb83paisorigem, aa66ByAb83paisorigem)) informeAlteracao(27);
        this.aa66ByAb83paisorigem = (Aa66) aa66ByAb83paisorigem;
    }

    public Date getAb83dtcheg() {
        if (isLazy()) loadLazy();

        return ab83dtcheg;
    }

    /**
     * Position 28, ab83dtcheg at index 27, converted to java.sql.Date on export.
     */
    public void setAb83dtcheg(Date ab83dtcheg) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83dtcheg, ab83dtcheg)) informeAlteracao(28);
        this.ab83dtcheg = ab83dtcheg;
    }

    public Aa66 getAa66ByAb83paisnasc() {
        if (isLazy()) loadLazy();

        return aa66ByAb83paisnasc;
    }

    /**
     * Position 29, ab83paisnasc at index 28, holding the Aa66 id.
     */
    public void setAa66ByAb83paisnasc(Aa66Base aa66ByAb83paisnasc) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa66ByAb83paisnasc, aa66ByAb83paisnasc)) informeAlteracao(29);
        this.aa66ByAb83paisnasc = (Aa66) aa66ByAb83paisnasc;
    }

    public Aa601 getAa601ByAb83munnasc() {
        if (isLazy()) loadLazy();

        return aa601ByAb83munnasc;
    }

    /**
     * Position 30, ab83munnasc at index 29, an Aa601 link separate from ab83municipio.
     */
    public void setAa601ByAb83munnasc(Aa601Base aa601ByAb83munnasc) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa601ByAb83munnasc, aa601ByAb83munnasc)) informeAlteracao(30);
        this.aa601ByAb83munnasc = (Aa601) aa601ByAb83munnasc;
    }

    public Integer getAb83clasestrang() {
        if (isLazy()) loadLazy();

        return ab83clasestrang;
    }

    /**
     * Position 31, ab83clasestrang at index 30, an INTEGER.
     */
    public void setAb83clasestrang(Integer ab83clasestrang) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83clasestrang, ab83clasestrang)) informeAlteracao(31);
        this.ab83clasestrang = ab83clasestrang;
    }

    public String getAb83portnat() {
        if (isLazy()) loadLazy();

        return ab83portnat;
    }

    /**
     * Position 32, ab83portnat at index 31.
     */
    public void setAb83portnat(String ab83portnat) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83portnat, ab83portnat)) informeAlteracao(32);
        this.ab83portnat = ab83portnat;
    }

    public Date getAb83dtnat() {
        if (isLazy()) loadLazy();

        return ab83dtnat;
    }

    /**
     * Position 33, ab83dtnat at index 32, a DATE column.
     */
    public void setAb83dtnat(Date ab83dtnat) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83dtnat, ab83dtnat)) informeAlteracao(33);
        this.ab83dtnat = ab83dtnat;
    }

    public Integer getAb83conjbras() {
        if (isLazy()) loadLazy();

        return ab83conjbras;
    }

    /**
     * Position 34, ab83conjbras at index 33, an INTEGER.
     */
    public void setAb83conjbras(Integer ab83conjbras) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83conjbras, ab83conjbras)) informeAlteracao(34);
        this.ab83conjbras = ab83conjbras;
    }

    public Integer getAb83filhobras() {
        if (isLazy()) loadLazy();

        return ab83filhobras;
    }

    /**
     * Position 35, ab83filhobras at index 34, an INTEGER.
     */
    public void setAb83filhobras(Integer ab83filhobras) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83filhobras, ab83filhobras)) informeAlteracao(35);
        this.ab83filhobras = ab83filhobras;
    }

    public Aa46 getAa46() {
        if (isLazy()) loadLazy();

        return aa46;
    }

    /**
     * Position 36, the ab83gi slot at index 35, where ormGetValores puts the Aa46 id.
     */
    public void setAa46(Aa46Base aa46) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa46, aa46)) informeAlteracao(36);
        this.aa46 = (Aa46) aa46;
    }

    public Aa49 getAa49() {
        if (isLazy()) loadLazy();

        return aa49;
    }

    /**
     * Position 37, the ab83rc slot at index 36, holding the Aa49 id.
     */
    public void setAa49(Aa49Base aa49) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa49, aa49)) informeAlteracao(37);
        this.aa49 = (Aa49) aa49;
    }

    public Integer getAb83deffisico() {
        if (isLazy()) loadLazy();

        return ab83deffisico;
    }

    /**
     * Position 38, ab83deffisico at index 37, the first of seven INTEGER def columns at indexes 37
     * to 43.
     */
    public void setAb83deffisico(Integer ab83deffisico) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83deffisico, ab83deffisico)) informeAlteracao(38);
        this.ab83deffisico = ab83deffisico;
    }

    public Integer getAb83defvisual() {
        if (isLazy()) loadLazy();

        return ab83defvisual;
    }

    /**
     * Position 39, ab83defvisual at index 38.
     */
    public void setAb83defvisual(Integer ab83defvisual) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83defvisual, ab83defvisual)) informeAlteracao(39);
        this.ab83defvisual = ab83defvisual;
    }

    public Integer getAb83defauditivo() {
        if (isLazy()) loadLazy();

        return ab83defauditivo;
    }

    /**
     * Position 40, ab83defauditivo at index 39.
     */
    public void setAb83defauditivo(Integer ab83defauditivo) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83defauditivo, ab83defauditivo)) informeAlteracao(40);
        this.ab83defauditivo = ab83defauditivo;
    }

    public Integer getAb83defmental() {
        if (isLazy()) loadLazy();

        return ab83defmental;
    }

    /**
     * Position 41, ab83defmental at index 40.
     */
    public void setAb83defmental(Integer ab83defmental) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83defmental, ab83defmental)) informeAlteracao(41);
        this.ab83defmental = ab83defmental;
    }

    public Integer getAb83defintelecto() {
        if (isLazy()) loadLazy();

        return ab83defintelecto;
    }

    /**
     * Position 42, ab83defintelecto at index 41.
     */
    public void setAb83defintelecto(Integer ab83defintelecto) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83defintelecto, ab83defintelecto)) informeAlteracao(42);
        this.ab83defintelecto = ab83defintelecto;
    }

    public Integer getAb83defreabil() {
        if (isLazy()) loadLazy();

        return ab83defreabil;
    }

    /**
     * Position 43, ab83defreabil at index 42.
     */
    public void setAb83defreabil(Integer ab83defreabil) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83defreabil, ab83defreabil)) informeAlteracao(43);
        this.ab83defreabil = ab83defreabil;
    }

    public Integer getAb83defcota() {
        if (isLazy()) loadLazy();

        return ab83defcota;
    }

    /**
     * Position 44, ab83defcota at index 43, the last INTEGER of the def group.
     */
    public void setAb83defcota(Integer ab83defcota) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83defcota, ab83defcota)) informeAlteracao(44);
        this.ab83defcota = ab83defcota;
    }

    public String getAb83defobs() {
        if (isLazy()) loadLazy();

        return ab83defobs;
    }

    /**
     * Position 45, ab83defobs at index 44, the VARCHAR that follows the INTEGER def columns.
     */
    public void setAb83defobs(String ab83defobs) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83defobs, ab83defobs)) informeAlteracao(45);
        this.ab83defobs = ab83defobs;
    }

    public Integer getAb83sexo() {
        if (isLazy()) loadLazy();

        return ab83sexo;
    }

    /**
     * Position 46, ab83sexo at index 45, an INTEGER.
     */
    public void setAb83sexo(Integer ab83sexo) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83sexo, ab83sexo)) informeAlteracao(46);
        this.ab83sexo = ab83sexo;
    }

    public Aa47 getAa47() {
        if (isLazy()) loadLazy();

        return aa47;
    }

    /**
     * Position 47, the ab83ecivil slot at index 46, holding the Aa47 id.
     */
    public void setAa47(Aa47Base aa47) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa47, aa47)) informeAlteracao(47);
        this.aa47 = (Aa47) aa47;
    }

    public String getAb83cpf() {
        if (isLazy()) loadLazy();

        return ab83cpf;
    }

    /**
     * Position 48, ab83cpf at index 47; stored as given, with no formatting or check in this
     * class.
     */
    public void setAb83cpf(String ab83cpf) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83cpf, ab83cpf)) informeAlteracao(48);
        this.ab83cpf = ab83cpf;
    }

    public String getAb83rg() {
        if (isLazy()) loadLazy();

        return ab83rg;
    }

    /**
     * Position 49, ab83rg at index 48.
     */
    public void setAb83rg(String ab83rg) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83rg, ab83rg)) informeAlteracao(49);
        this.ab83rg = ab83rg;
    }

    public Date getAb83rgexped() {
        if (isLazy()) loadLazy();

        return ab83rgexped;
    }

    /**
     * Position 50, ab83rgexped at index 49, a DATE.
     */
    public void setAb83rgexped(Date ab83rgexped) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83rgexped, ab83rgexped)) informeAlteracao(50);
        this.ab83rgexped = ab83rgexped;
    }

    public String getAb83rgee() {
        if (isLazy()) loadLazy();

        return ab83rgee;
    }

	/**
	 * Position 51, ab83rgee at index 50; the same load, compare, report and assign order as
	 * setAb83versao, only laid out differently.
	 */
	public void setAb83rgee(String ab83rgee) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83rgee, ab83rgee))
			this.informeAlteracao(51);

		this.ab83rgee = ab83rgee;
	}

	public String getAb83rgoe() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83rgoe;
	}

	/**
	 * Position 52, ab83rgoe at index 51.
	 */
	public void setAb83rgoe(String ab83rgoe) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83rgoe, ab83rgoe))
			this.informeAlteracao(52);

		this.ab83rgoe = ab83rgoe;
	}

	public String getAb83rgoecod() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83rgoecod;
	}

	/**
	 * Position 53, ab83rgoecod at index 52.
	 */
	public void setAb83rgoecod(String ab83rgoecod) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83rgoecod, ab83rgoecod))
			this.informeAlteracao(53);

		this.ab83rgoecod = ab83rgoecod;
	}

	public String getAb83rcomp() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83rcomp;
	}

	/**
	 * Position 54, ab83rcomp at index 53.
	 */
	public void setAb83rcomp(String ab83rcomp) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83rcomp, ab83rcomp))
			this.informeAlteracao(54);

		this.ab83rcomp = ab83rcomp;
	}

	public String getAb83nit() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83nit;
	}

	/**
	 * Position 55, ab83nit at index 54.
	 */
	public void setAb83nit(String ab83nit) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83nit, ab83nit))
			this.informeAlteracao(55);

		this.ab83nit = ab83nit;
	}

	public Date getAb83dtnit() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83dtnit;
	}

	/**
	 * Position 56, ab83dtnit at index 55, a DATE.
	 */
	public void setAb83dtnit(Date ab83dtnit) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83dtnit, ab83dtnit))
			this.informeAlteracao(56);

		this.ab83dtnit = ab83dtnit;
	}

	public String getAb83habprof() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83habprof;
	}

	/**
	 * Position 57, ab83habprof at index 56.
	 */
	public void setAb83habprof(String ab83habprof) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83habprof, ab83habprof))
			this.informeAlteracao(57);

		this.ab83habprof = ab83habprof;
	}

	public String getAb83crnome() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83crnome;
	}

	/**
	 * Position 58, ab83crnome at index 57, the first of the cr group that runs to ab83crdtvalid at
	 * index 62.
	 */
	public void setAb83crnome(String ab83crnome) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83crnome, ab83crnome))
			this.informeAlteracao(58);

		this.ab83crnome = ab83crnome;
	}

	public String getAb83crsigla() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83crsigla;
	}

	/**
	 * Position 59, ab83crsigla at index 58.
	 */
	public void setAb83crsigla(String ab83crsigla) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83crsigla, ab83crsigla))
			this.informeAlteracao(59);

		this.ab83crsigla = ab83crsigla;
	}

	public String getAb83crnr() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83crnr;
	}

	/**
	 * Position 60, ab83crnr at index 59.
	 */
	public void setAb83crnr(String ab83crnr) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83crnr, ab83crnr))
			this.informeAlteracao(60);

		this.ab83crnr = ab83crnr;
	}

	public String getAb83crrr() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83crrr;
	}

	/**
	 * Position 61, ab83crrr at index 60.
	 */
	public void setAb83crrr(String ab83crrr) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83crrr, ab83crrr))
			this.informeAlteracao(61);

		this.ab83crrr = ab83crrr;
	}

	public Date getAb83crdtexped() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83crdtexped;
	}

	/**
	 * Position 62, ab83crdtexped at index 61, a DATE.
	 */
	public void setAb83crdtexped(Date ab83crdtexped) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83crdtexped, ab83crdtexped))
			this.informeAlteracao(62);

		this.ab83crdtexped = ab83crdtexped;
	}

	public Date getAb83crdtvalid() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83crdtvalid;
	}

	/**
	 * Position 63, ab83crdtvalid at index 62, a DATE; nothing here orders it against
	 * ab83crdtexped.
	 */
	public void setAb83crdtvalid(Date ab83crdtvalid) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83crdtvalid, ab83crdtvalid))
			this.informeAlteracao(63);

		this.ab83crdtvalid = ab83crdtvalid;
	}

	public String getAb83ctpsnum() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83ctpsnum;
	}

	/**
	 * Position 64, ab83ctpsnum at index 63.
	 */
	public void setAb83ctpsnum(String ab83ctpsnum) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83ctpsnum, ab83ctpsnum))
			this.informeAlteracao(64);

		this.ab83ctpsnum = ab83ctpsnum;
	}

	public String getAb83ctpsserie() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83ctpsserie;
	}

	/**
	 * Position 65, ab83ctpsserie at index 64.
	 */
	public void setAb83ctpsserie(String ab83ctpsserie) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83ctpsserie, ab83ctpsserie))
			this.informeAlteracao(65);

		this.ab83ctpsserie = ab83ctpsserie;
	}

	public String getAb83ctpsee() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83ctpsee;
	}

	/**
	 * Position 66, ab83ctpsee at index 65.
	 */
	public void setAb83ctpsee(String ab83ctpsee) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83ctpsee, ab83ctpsee))
			this.informeAlteracao(66);

		this.ab83ctpsee = ab83ctpsee;
	}

	public Date getAb83ctpsdtemis() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83ctpsdtemis;
	}

	/**
	 * Position 67, ab83ctpsdtemis at index 66, a DATE.
	 */
	public void setAb83ctpsdtemis(Date ab83ctpsdtemis) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83ctpsdtemis, ab83ctpsdtemis))
			this.informeAlteracao(67);

		this.ab83ctpsdtemis = ab83ctpsdtemis;
	}

	public String getAb83cnh() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83cnh;
	}

	/**
	 * Position 68, ab83cnh at index 67.
	 */
	public void setAb83cnh(String ab83cnh) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83cnh, ab83cnh))
			this.informeAlteracao(68);

		this.ab83cnh = ab83cnh;
	}

	public String getAb83cnhcat() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83cnhcat;
	}

	/**
	 * Position 69, ab83cnhcat at index 68.
	 */
	public void setAb83cnhcat(String ab83cnhcat) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83cnhcat, ab83cnhcat))
			this.informeAlteracao(69);

		this.ab83cnhcat = ab83cnhcat;
	}

	public Date getAb83cnhdtvcto() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83cnhdtvcto;
	}

	/**
	 * Position 70, ab83cnhdtvcto at index 69, a DATE.
	 */
	public void setAb83cnhdtvcto(Date ab83cnhdtvcto) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83cnhdtvcto, ab83cnhdtvcto))
			this.informeAlteracao(70);

		this.ab83cnhdtvcto = ab83cnhdtvcto;
	}

	public Date getAb83cnhdtexped() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83cnhdtexped;
	}

	/**
	 * Position 71, ab83cnhdtexped at index 70, a DATE.
	 */
	public void setAb83cnhdtexped(Date ab83cnhdtexped) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83cnhdtexped, ab83cnhdtexped))
			this.informeAlteracao(71);

		this.ab83cnhdtexped = ab83cnhdtexped;
	}

	public String getAb83cnhuf() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83cnhuf;
	}

	/**
	 * Position 72, ab83cnhuf at index 71.
	 */
	public void setAb83cnhuf(String ab83cnhuf) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83cnhuf, ab83cnhuf))
			this.informeAlteracao(72);

		this.ab83cnhuf = ab83cnhuf;
	}

	public Date getAb83cnhprihab() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83cnhprihab;
	}

	/**
	 * Position 73, ab83cnhprihab at index 72, a DATE column read with getDate.
	 */
	public void setAb83cnhprihab(Date ab83cnhprihab) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83cnhprihab, ab83cnhprihab))
			this.informeAlteracao(73);

		this.ab83cnhprihab = ab83cnhprihab;
	}

	public String getAb83tenum() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83tenum;
	}

	/**
	 * Position 74, ab83tenum at index 73.
	 */
	public void setAb83tenum(String ab83tenum) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83tenum, ab83tenum))
			this.informeAlteracao(74);

		this.ab83tenum = ab83tenum;
	}

	public String getAb83tezona() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83tezona;
	}

	/**
	 * Position 75, ab83tezona at index 74, kept as VARCHAR.
	 */
	public void setAb83tezona(String ab83tezona) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83tezona, ab83tezona))
			this.informeAlteracao(75);

		this.ab83tezona = ab83tezona;
	}

	public String getAb83tesecao() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83tesecao;
	}

	/**
	 * Position 76, ab83tesecao at index 75.
	 */
	public void setAb83tesecao(String ab83tesecao) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83tesecao, ab83tesecao))
			this.informeAlteracao(76);

		this.ab83tesecao = ab83tesecao;
	}

	public String getAb83evisto() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83evisto;
	}

	/**
	 * Position 77, ab83evisto at index 76.
	 */
	public void setAb83evisto(String ab83evisto) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83evisto, ab83evisto))
			this.informeAlteracao(77);

		this.ab83evisto = ab83evisto;
	}

	public Date getAb83evaliv() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83evaliv;
	}

	/**
	 * Position 78, ab83evaliv at index 77, a DATE.
	 */
	public void setAb83evaliv(Date ab83evaliv) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83evaliv, ab83evaliv))
			this.informeAlteracao(78);

		this.ab83evaliv = ab83evaliv;
	}

	public Date getAb83evalidctps() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83evalidctps;
	}

	/**
	 * Position 79, ab83evalidctps at index 78, a DATE.
	 */
	public void setAb83evalidctps(Date ab83evalidctps) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83evalidctps, ab83evalidctps))
			this.informeAlteracao(79);

		this.ab83evalidctps = ab83evalidctps;
	}

	public String getAb83rnenum() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83rnenum;
	}

	/**
	 * Position 80, ab83rnenum at index 79.
	 */
	public void setAb83rnenum(String ab83rnenum) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83rnenum, ab83rnenum))
			this.informeAlteracao(80);

		this.ab83rnenum = ab83rnenum;
	}

	public String getAb83rneoe() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83rneoe;
	}

	/**
	 * Position 81, ab83rneoe at index 80.
	 */
	public void setAb83rneoe(String ab83rneoe) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83rneoe, ab83rneoe))
			this.informeAlteracao(81);

		this.ab83rneoe = ab83rneoe;
	}

	public Date getAb83rnedtexped() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83rnedtexped;
	}

	/**
	 * Position 82, ab83rnedtexped at index 81, a DATE.
	 */
	public void setAb83rnedtexped(Date ab83rnedtexped) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83rnedtexped, ab83rnedtexped))
			this.informeAlteracao(82);

		this.ab83rnedtexped = ab83rnedtexped;
	}

	public Integer getAb83recapos() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83recapos;
	}

	/**
	 * Position 83, ab83recapos at index 82, an INTEGER.
	 */
	public void setAb83recapos(Integer ab83recapos) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83recapos, ab83recapos))
			this.informeAlteracao(83);

		this.ab83recapos = ab83recapos;
	}

	public Integer getAb83regparc() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83regparc;
	}

	/**
	 * Position 84, ab83regparc at index 83, an INTEGER.
	 */
	public void setAb83regparc(Integer ab83regparc) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83regparc, ab83regparc))
			this.informeAlteracao(84);

		this.ab83regparc = ab83regparc;
	}

	public Integer getAb83jortipo() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83jortipo;
	}

	/**
	 * Position 85, ab83jortipo at index 84, an INTEGER paired with the text ab83jordescr.
	 */
	public void setAb83jortipo(Integer ab83jortipo) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83jortipo, ab83jortipo))
			this.informeAlteracao(85);

		this.ab83jortipo = ab83jortipo;
	}

	public String getAb83jordescr() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83jordescr;
	}

	/**
	 * Position 86, ab83jordescr at index 85.
	 */
	public void setAb83jordescr(String ab83jordescr) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83jordescr, ab83jordescr))
			this.informeAlteracao(86);

		this.ab83jordescr = ab83jordescr;
	}

	public Integer getAb83primempr() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83primempr;
	}

	/**
	 * Position 87, ab83primempr at index 86, an INTEGER.
	 */
	public void setAb83primempr(Integer ab83primempr) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83primempr, ab83primempr))
			this.informeAlteracao(87);

		this.ab83primempr = ab83primempr;
	}

	public Date getAb83dtalt() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83dtalt;
	}

	/**
	 * Position 88, ab83dtalt at index 87, a DATE.
	 */
	public void setAb83dtalt(Date ab83dtalt) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83dtalt, ab83dtalt))
			this.informeAlteracao(88);

		this.ab83dtalt = ab83dtalt;
	}

	public String getAb83justalt() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83justalt;
	}

	/**
	 * Position 89, ab83justalt at index 88.
	 */
	public void setAb83justalt(String ab83justalt) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83justalt, ab83justalt))
			this.informeAlteracao(89);

		this.ab83justalt = ab83justalt;
	}

	public String getAb83eacateg() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83eacateg;
	}

	/**
	 * Position 90, ab83eacateg at index 89, a VARCHAR.
	 */
	public void setAb83eacateg(String ab83eacateg) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83eacateg, ab83eacateg))
			this.informeAlteracao(90);

		this.ab83eacateg = ab83eacateg;
	}

	public String getAb83motexame() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83motexame;
	}

	/**
	 * Position 91, ab83motexame at index 90, opening the mot group that ends with ab83motdesldir
	 * at index 95.
	 */
	public void setAb83motexame(String ab83motexame) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83motexame, ab83motexame))
			this.informeAlteracao(91);

		this.ab83motexame = ab83motexame;
	}

	public Date getAb83motdtexame() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83motdtexame;
	}

	/**
	 * Position 92, ab83motdtexame at index 91, a DATE.
	 */
	public void setAb83motdtexame(Date ab83motdtexame) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83motdtexame, ab83motdtexame))
			this.informeAlteracao(92);

		this.ab83motdtexame = ab83motdtexame;
	}

	public String getAb83motlab() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83motlab;
	}

	/**
	 * Position 93, ab83motlab at index 92.
	 */
	public void setAb83motlab(String ab83motlab) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83motlab, ab83motlab))
			this.informeAlteracao(93);

		this.ab83motlab = ab83motlab;
	}

	public String getAb83motuf() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83motuf;
	}

	/**
	 * Position 94, ab83motuf at index 93.
	 */
	public void setAb83motuf(String ab83motuf) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83motuf, ab83motuf))
			this.informeAlteracao(94);

		this.ab83motuf = ab83motuf;
	}

	public String getAb83motcrm() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83motcrm;
	}

	/**
	 * Position 95, ab83motcrm at index 94.
	 */
	public void setAb83motcrm(String ab83motcrm) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83motcrm, ab83motcrm))
			this.informeAlteracao(95);

		this.ab83motcrm = ab83motcrm;
	}

	public Integer getAb83motdesldir() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83motdesldir;
	}

	/**
	 * Position 96, ab83motdesldir at index 95, an INTEGER.
	 */
	public void setAb83motdesldir(Integer ab83motdesldir) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83motdesldir, ab83motdesldir))
			this.informeAlteracao(96);

		this.ab83motdesldir = ab83motdesldir;
	}

	public Integer getAb83tipo() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83tipo;
	}

	/**
	 * Position 97, ab83tipo at index 96, an INTEGER.
	 */
	public void setAb83tipo(Integer ab83tipo) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab83tipo, ab83tipo))
			this.informeAlteracao(97);

		this.ab83tipo = ab83tipo;
	}

	public Aa601 getAa601ByAb83munlocaltrab() {
		if (this.isLazy())
			this.loadLazy();

		return this.aa601ByAb83munlocaltrab;
	}

	/**
	 * Position 98, ab83munlocaltrab at index 97, a third Aa601 link independent of ab83municipio
	 * and ab83munnasc.
	 */
	public void setAa601ByAb83munlocaltrab(Aa601Base aa601ByAb83munlocaltrab) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.aa601ByAb83munlocaltrab, aa601ByAb83munlocaltrab))
			this.informeAlteracao(98);

		this.aa601ByAb83munlocaltrab = (Aa601) aa601ByAb83munlocaltrab;
	}

	public Ab20 getAb20() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab20;
	}

	/**
	 * Position 99, the ab83cc slot at index 98, holding the Ab20 id.
	 */
	public void setAb20(Ab20Base ab20) {
		if (this.isLazy())
			this.loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab20, ab20))
			this.informeAlteracao(99);

		this.ab20 = (Ab20) ab20;
	}

	public Date getAb83dtadmis() {
		if (this.isLazy())
			this.loadLazy();

		return this.ab83dtadmis;
	}
    
    

	/**
	 * Position 100, ab83dtadmis at index 99; the nested if is the same test as the combined
	 * condition in the earlier setters, so nothing is reported while the id is null.
	 */
	public void setAb83dtadmis( java.util.Date ab83dtadmis) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83dtadmis, ab83dtadmis) ) {
				informeAlteracao(100);
	        }
		this.ab83dtadmis = ab83dtadmis;
	}
	public Integer getAb83segdesemp() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83segdesemp;
	}
	/**
	 * Position 101, ab83segdesemp at index 100.
	 */
	public void setAb83segdesemp( Integer ab83segdesemp) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83segdesemp, ab83segdesemp) ) {
				informeAlteracao(101);
	        }
		this.ab83segdesemp = ab83segdesemp;
	}
	public java.util.Date getAb83dttransf() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83dttransf;
	}
	/**
	 * Position 102, ab83dttransf at index 101, a DATE.
	 */
	public void setAb83dttransf( java.util.Date ab83dttransf) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83dttransf, ab83dttransf) ) {
				informeAlteracao(102);
	        }
		this.ab83dttransf = ab83dttransf;
	}
	public Aa45 getAa45() {
		if(isLazy()) {
			loadLazy();
		}
		return aa45;
	}
	/**
	 * Position 103, the ab83tpadmis slot at index 102, holding the Aa45 id; the underscore
	 * parameter lets the field be written without this.
	 */
	public void setAa45(Aa45Base _aa45) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(aa45, _aa45) ) {
		    	informeAlteracao(103);
	    	}
		aa45 = (Aa45) _aa45;
	}
	public Integer getAb83indadmis() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83indadmis;
	}
	/**
	 * Position 104, ab83indadmis at index 103.
	 */
	public void setAb83indadmis( Integer ab83indadmis) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83indadmis, ab83indadmis) ) {
				informeAlteracao(104);
	        }
		this.ab83indadmis = ab83indadmis;
	}
	public Integer getAb83natativ() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83natativ;
	}
	/**
	 * Position 105, ab83natativ at index 104.
	 */
	public void setAb83natativ( Integer ab83natativ) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83natativ, ab83natativ) ) {
				informeAlteracao(105);
	        }
		this.ab83natativ = ab83natativ;
	}
	public Integer getAb83regjor() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83regjor;
	}
	/**
	 * Position 106, ab83regjor at index 105.
	 */
	public void setAb83regjor( Integer ab83regjor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83regjor, ab83regjor) ) {
				informeAlteracao(106);
	        }
		this.ab83regjor = ab83regjor;
	}
	public java.util.Date getAb83dtapos() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83dtapos;
	}
	/**
	 * Position 107, ab83dtapos at index 106, a DATE.
	 */
	public void setAb83dtapos( java.util.Date ab83dtapos) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83dtapos, ab83dtapos) ) {
				informeAlteracao(107);
	        }
		this.ab83dtapos = ab83dtapos;
	}
	public Integer getAb83hs() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83hs;
	}
	/**
	 * Position 108, ab83hs at index 107, an INTEGER.
	 */
	public void setAb83hs( Integer ab83hs) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83hs, ab83hs) ) {
				informeAlteracao(108);
	        }
		this.ab83hs = ab83hs;
	}
	public Ab98 getAb98() {
		if(isLazy()) {
			loadLazy();
		}
		return ab98;
	}
	/**
	 * Position 109, the ab83cargo slot at index 108, holding the Ab98 id.
	 */
	public void setAb98(Ab98Base _ab98) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(ab98, _ab98) ) {
		    	informeAlteracao(109);
	    	}
		ab98 = (Ab98) _ab98;
	}
	public Integer getAb83salfv() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83salfv;
	}
	/**
	 * Position 110, ab83salfv at index 109.
	 */
	public void setAb83salfv( Integer ab83salfv) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83salfv, ab83salfv) ) {
				informeAlteracao(110);
	        }
		this.ab83salfv = ab83salfv;
	}
	public String getAb83saldescr() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83saldescr;
	}
	/**
	 * Position 111, ab83saldescr at index 110.
	 */
	public void setAb83saldescr( String ab83saldescr) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83saldescr, ab83saldescr) ) {
				informeAlteracao(111);
	        }
		this.ab83saldescr = ab83saldescr;
	}
	public sam.types.Decimal getAb83salvlr() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83salvlr;
	}
	/**
	 * Position 112, ab83salvlr at index 111; the Decimal goes into the value array as is, against
	 * a DOUBLE column.
	 */
	public void setAb83salvlr( sam.types.Decimal ab83salvlr) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83salvlr, ab83salvlr) ) {
				informeAlteracao(112);
	        }
		this.ab83salvlr = ab83salvlr;
	}
	public Integer getAb83saltipo() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83saltipo;
	}
	/**
	 * Position 113, ab83saltipo at index 112.
	 */
	public void setAb83saltipo( Integer ab83saltipo) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83saltipo, ab83saltipo) ) {
				informeAlteracao(113);
	        }
		this.ab83saltipo = ab83saltipo;
	}
	public Integer getAb83tpprev() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83tpprev;
	}
	/**
	 * Position 114, ab83tpprev at index 113.
	 */
	public void setAb83tpprev( Integer ab83tpprev) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83tpprev, ab83tpprev) ) {
				informeAlteracao(114);
	        }
		this.ab83tpprev = ab83tpprev;
	}
	public Integer getAb83vt0() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83vt0;
	}
	/**
	 * Position 115, ab83vt0 at index 114; the five vt columns take positions 115 to 119, so vtN
	 * reports 115 + N.
	 */
	public void setAb83vt0( Integer ab83vt0) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83vt0, ab83vt0) ) {
				informeAlteracao(115);
	        }
		this.ab83vt0 = ab83vt0;
	}
	public Integer getAb83vt1() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83vt1;
	}
	/**
	 * Position 116, ab83vt1 at index 115.
	 */
	public void setAb83vt1( Integer ab83vt1) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83vt1, ab83vt1) ) {
				informeAlteracao(116);
	        }
		this.ab83vt1 = ab83vt1;
	}
	public Integer getAb83vt2() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83vt2;
	}
	/**
	 * Position 117, ab83vt2 at index 116.
	 */
	public void setAb83vt2( Integer ab83vt2) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83vt2, ab83vt2) ) {
				informeAlteracao(117);
	        }
		this.ab83vt2 = ab83vt2;
	}
	public Integer getAb83vt3() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83vt3;
	}
	/**
	 * Position 118, ab83vt3 at index 117.
	 */
	public void setAb83vt3( Integer ab83vt3) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83vt3, ab83vt3) ) {
				informeAlteracao(118);
	        }
		this.ab83vt3 = ab83vt3;
	}
	public Integer getAb83vt4() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83vt4;
	}
	/**
	 * Position 119, ab83vt4 at index 118.
	 */
	public void setAb83vt4( Integer ab83vt4) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83vt4, ab83vt4) ) {
				informeAlteracao(119);
	        }
		this.ab83vt4 = ab83vt4;
	}
	public Integer getAb83dvt() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83dvt;
	}
	/**
	 * Position 120, ab83dvt at index 119.
	 */
	public void setAb83dvt( Integer ab83dvt) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83dvt, ab83dvt) ) {
				informeAlteracao(120);
	        }
		this.ab83dvt = ab83dvt;
	}
	public Integer getAb83mesdtbase() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83mesdtbase;
	}
	/**
	 * Position 121, ab83mesdtbase at index 120, an INTEGER column rather than a date.
	 */
	public void setAb83mesdtbase( Integer ab83mesdtbase) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83mesdtbase, ab83mesdtbase) ) {
				informeAlteracao(121);
	        }
		this.ab83mesdtbase = ab83mesdtbase;
	}
	public sam.types.Decimal getAb83txconf() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83txconf;
	}
	/**
	 * Position 122, ab83txconf at index 121, a Decimal.
	 */
	public void setAb83txconf( sam.types.Decimal ab83txconf) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83txconf, ab83txconf) ) {
				informeAlteracao(122);
	        }
		this.ab83txconf = ab83txconf;
	}
	public Ab96 getAb96ByAb83sindass1() {
		if(isLazy()) {
			loadLazy();
		}
		return ab96ByAb83sindass1;
	}
	/**
	 * Position 123, ab83sindass1 at index 122, the first of five Ab96 links at indexes 122 to 126,
	 * each with its own column and setter.
	 */
	public void setAb96ByAb83sindass1(Ab96Base _ab96ByAb83sindass1) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(ab96ByAb83sindass1, _ab96ByAb83sindass1) ) {
		    	informeAlteracao(123);
	    	}
		ab96ByAb83sindass1 = (Ab96) _ab96ByAb83sindass1;
	}
	public Ab96 getAb96ByAb83sindass2() {
		if(isLazy()) {
			loadLazy();
		}
		return ab96ByAb83sindass2;
	}
	/**
	 * Position 124, ab83sindass2 at index 123.
	 */
	public void setAb96ByAb83sindass2(Ab96Base _ab96ByAb83sindass2) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(ab96ByAb83sindass2, _ab96ByAb83sindass2) ) {
		    	informeAlteracao(124);
	    	}
		ab96ByAb83sindass2 = (Ab96) _ab96ByAb83sindass2;
	}
	public Ab96 getAb96ByAb83sindsindical() {
		if(isLazy()) {
			loadLazy();
		}
		return ab96ByAb83sindsindical;
	}
	/**
	 * Position 125, ab83sindsindical at index 124.
	 */
	public void setAb96ByAb83sindsindical(Ab96Base _ab96ByAb83sindsindical) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(ab96ByAb83sindsindical, _ab96ByAb83sindsindical) ) {
		    	informeAlteracao(125);
	    	}
		ab96ByAb83sindsindical = (Ab96) _ab96ByAb83sindsindical;
	}
	public Ab96 getAb96ByAb83sindassist() {
		if(isLazy()) {
			loadLazy();
		}
		return ab96ByAb83sindassist;
	}
	/**
	 * Position 126, ab83sindassist at index 125.
	 */
	public void setAb96ByAb83sindassist(Ab96Base _ab96ByAb83sindassist) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(ab96ByAb83sindassist, _ab96ByAb83sindassist) ) {
		    	informeAlteracao(126);
	    	}
		ab96ByAb83sindassist = (Ab96) _ab96ByAb83sindassist;
	}
	public Ab96 getAb96ByAb83sindconfed() {
		if(isLazy()) {
			loadLazy();
		}
		return ab96ByAb83sindconfed;
	}
	/**
	 * Position 127, ab83sindconfed at index 126, the last of the Ab96 links.
	 */
	public void setAb96ByAb83sindconfed(Ab96Base _ab96ByAb83sindconfed) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(ab96ByAb83sindconfed, _ab96ByAb83sindconfed) ) {
		    	informeAlteracao(127);
	    	}
		ab96ByAb83sindconfed = (Ab96) _ab96ByAb83sindconfed;
	}
	public Integer getAb83tsind() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83tsind;
	}
	/**
	 * Position 128, ab83tsind at index 127.
	 */
	public void setAb83tsind( Integer ab83tsind) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83tsind, ab83tsind) ) {
				informeAlteracao(128);
	        }
		this.ab83tsind = ab83tsind;
	}
	public Integer getAb83cs() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83cs;
	}
	/**
	 * Position 129, ab83cs at index 128.
	 */
	public void setAb83cs( Integer ab83cs) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83cs, ab83cs) ) {
				informeAlteracao(129);
	        }
		this.ab83cs = ab83cs;
	}
	public Ab97 getAb97() {
		if(isLazy()) {
			loadLazy();
		}
		return ab97;
	}
	/**
	 * Position 130, the ab83tmpserv slot at index 129, holding the Ab97 id.
	 */
	public void setAb97(Ab97Base _ab97) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(ab97, _ab97) ) {
		    	informeAlteracao(130);
	    	}
		ab97 = (Ab97) _ab97;
	}
	public java.util.Date getAb83dttmpserv() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83dttmpserv;
	}
	/**
	 * Position 131, ab83dttmpserv at index 130, a DATE.
	 */
	public void setAb83dttmpserv( java.util.Date ab83dttmpserv) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83dttmpserv, ab83dttmpserv) ) {
				informeAlteracao(131);
	        }
		this.ab83dttmpserv = ab83dttmpserv;
	}
	public Integer getAb83ci() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83ci;
	}
	/**
	 * Position 132, ab83ci at index 131.
	 */
	public void setAb83ci( Integer ab83ci) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83ci, ab83ci) ) {
				informeAlteracao(132);
	        }
		this.ab83ci = ab83ci;
	}
	public Ab94 getAb94() {
		if(isLazy()) {
			loadLazy();
		}
		return ab94;
	}
	/**
	 * Position 133, the ab83causa slot at index 132, holding the Ab94 id.
	 */
	public void setAb94(Ab94Base _ab94) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(ab94, _ab94) ) {
		    	informeAlteracao(133);
	    	}
		ab94 = (Ab94) _ab94;
	}
	public java.util.Date getAb83dtres() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83dtres;
	}
	/**
	 * Position 134, ab83dtres at index 133, a DATE.
	 */
	public void setAb83dtres( java.util.Date ab83dtres) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83dtres, ab83dtres) ) {
				informeAlteracao(134);
	        }
		this.ab83dtres = ab83dtres;
	}
	public java.util.Date getAb83dtpgres() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83dtpgres;
	}
	/**
	 * Position 135, ab83dtpgres at index 134, a DATE.
	 */
	public void setAb83dtpgres( java.util.Date ab83dtpgres) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83dtpgres, ab83dtpgres) ) {
				informeAlteracao(135);
	        }
		this.ab83dtpgres = ab83dtpgres;
	}
	public String getAb83saque() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83saque;
	}
	/**
	 * Position 136, ab83saque at index 135, a VARCHAR.
	 */
	public void setAb83saque( String ab83saque) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83saque, ab83saque) ) {
				informeAlteracao(136);
	        }
		this.ab83saque = ab83saque;
	}
	public String getAb83homol() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83homol;
	}
	/**
	 * Position 137, ab83homol at index 136.
	 */
	public void setAb83homol( String ab83homol) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83homol, ab83homol) ) {
				informeAlteracao(137);
	        }
		this.ab83homol = ab83homol;
	}
	public java.util.Date getAb83dthomol() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83dthomol;
	}
	/**
	 * Position 138, ab83dthomol at index 137, a DATE.
	 */
	public void setAb83dthomol( java.util.Date ab83dthomol) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83dthomol, ab83dthomol) ) {
				informeAlteracao(138);
	        }
		this.ab83dthomol = ab83dthomol;
	}
	public java.util.Date getAb83dtprojres() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83dtprojres;
	}
	/**
	 * Position 139, ab83dtprojres at index 138, a DATE.
	 */
	public void setAb83dtprojres( java.util.Date ab83dtprojres) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83dtprojres, ab83dtprojres) ) {
				informeAlteracao(139);
	        }
		this.ab83dtprojres = ab83dtprojres;
	}
	public Ab88 getAb88() {
		if(isLazy()) {
			loadLazy();
		}
		return ab88;
	}
	/**
	 * Position 140, the ab83divhe slot at index 139, holding the Ab88 id.
	 */
	public void setAb88(Ab88Base _ab88) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(ab88, _ab88) ) {
		    	informeAlteracao(140);
	    	}
		ab88 = (Ab88) _ab88;
	}
	public Integer getAb83sca() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83sca;
	}
	/**
	 * Position 141, ab83sca at index 140.
	 */
	public void setAb83sca( Integer ab83sca) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83sca, ab83sca) ) {
				informeAlteracao(141);
	        }
		this.ab83sca = ab83sca;
	}
	public Ab89 getAb89() {
		if(isLazy()) {
			loadLazy();
		}
		return ab89;
	}
	/**
	 * Position 142, the ab83tabhor slot at index 141, holding the Ab89 id.
	 */
	public void setAb89(Ab89Base _ab89) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(ab89, _ab89) ) {
		    	informeAlteracao(142);
	    	}
		ab89 = (Ab89) _ab89;
	}
	public Integer getAb83aplichor() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83aplichor;
	}
	/**
	 * Position 143, ab83aplichor at index 142.
	 */
	public void setAb83aplichor( Integer ab83aplichor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83aplichor, ab83aplichor) ) {
				informeAlteracao(143);
	        }
		this.ab83aplichor = ab83aplichor;
	}
	public Integer getAb83tphor() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83tphor;
	}
	/**
	 * Position 144, ab83tphor at index 143.
	 */
	public void setAb83tphor( Integer ab83tphor) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83tphor, ab83tphor) ) {
				informeAlteracao(144);
	        }
		this.ab83tphor = ab83tphor;
	}
	public String getAb83hc() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83hc;
	}
	/**
	 * Position 145, ab83hc at index 144, a VARCHAR.
	 */
	public void setAb83hc( String ab83hc) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83hc, ab83hc) ) {
				informeAlteracao(145);
	        }
		this.ab83hc = ab83hc;
	}
	public String getAb83hd() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83hd;
	}
	/**
	 * Position 146, ab83hd at index 145, a VARCHAR.
	 */
	public void setAb83hd( String ab83hd) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83hd, ab83hd) ) {
				informeAlteracao(146);
	        }
		this.ab83hd = ab83hd;
	}
	public sam.types.Decimal getAb83sdofgts() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83sdofgts;
	}
	/**
	 * Position 147, ab83sdofgts at index 146, a Decimal.
	 */
	public void setAb83sdofgts( sam.types.Decimal ab83sdofgts) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83sdofgts, ab83sdofgts) ) {
				informeAlteracao(147);
	        }
		this.ab83sdofgts = ab83sdofgts;
	}
	public String getAb83contafgts() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83contafgts;
	}
	/**
	 * Position 148, ab83contafgts at index 147, a VARCHAR.
	 */
	public void setAb83contafgts( String ab83contafgts) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83contafgts, ab83contafgts) ) {
				informeAlteracao(148);
	        }
		this.ab83contafgts = ab83contafgts;
	}
	public sam.types.Decimal getAb83txfgts() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83txfgts;
	}
	/**
	 * Position 149, ab83txfgts at index 148, a Decimal.
	 */
	public void setAb83txfgts( sam.types.Decimal ab83txfgts) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null)
	        if(!isEquals(this.ab83txfgts, ab83txfgts) ) {
				informeAlteracao(149);
	        }
		this.ab83txfgts = ab83txfgts;
	}
	public sam.types.Decimal getAb83txsat() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83txsat;
	}
   
  	// Getters and Setters------------------------------------------------------------------------------

  /**
   * Set Tx sat
   */
  public void setAb83txsat(sam.types.Decimal ab83txsat) {
     // Position 150, ab83txsat at index 149, a Decimal read with getDecimal.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83txsat,ab83txsat)) 
  	        this.informeAlteracao(150);
     this.ab83txsat = ab83txsat;
  }
  
  public java.lang.String getAb83revez() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83revez;
  }
  
  /**
   * Set Revez
   */
  public void setAb83revez(java.lang.String ab83revez) {
     // Position 151, ab83revez at index 150.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83revez,ab83revez)) 
  	        this.informeAlteracao(151);
     this.ab83revez = ab83revez;
  }
  
  public java.lang.Integer getAb83contribinss() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83contribinss;
  }
  
  /**
   * Set Contribuição Inss
   */
  public void setAb83contribinss(java.lang.Integer ab83contribinss) {
     // Position 152, ab83contribinss at index 151, an INTEGER.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83contribinss,ab83contribinss)) 
  	        this.informeAlteracao(152);
     this.ab83contribinss = ab83contribinss;
  }
  
  public sam.types.Decimal getAb83txempr() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83txempr;
  }
  
  /**
   * Position 153, ab83txempr at index 152, the first of four Decimal rates through ab83txfrete at
   * index 155.
   */
  public void setAb83txempr(sam.types.Decimal ab83txempr) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83txempr,ab83txempr)) 
  	        this.informeAlteracao(153);
     this.ab83txempr = ab83txempr;
  }
  
  public sam.types.Decimal getAb83txauton() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83txauton;
  }
  
  /**
   * Set Autonomos
   */
  public void setAb83txauton(sam.types.Decimal ab83txauton) {
     // Position 154, ab83txauton at index 153.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83txauton,ab83txauton)) 
  	        this.informeAlteracao(154);
     this.ab83txauton = ab83txauton;
  }
  
  public sam.types.Decimal getAb83txterc() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83txterc;
  }
  
  /**
   * Set Terceiros
   */
  public void setAb83txterc(sam.types.Decimal ab83txterc) {
     // Position 155, ab83txterc at index 154.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83txterc,ab83txterc)) 
  	        this.informeAlteracao(155);
     this.ab83txterc = ab83txterc;
  }
  
  public sam.types.Decimal getAb83txfrete() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83txfrete;
  }
  
  /**
   * Set Frete
   */
  public void setAb83txfrete(sam.types.Decimal ab83txfrete) {
     // Position 156, ab83txfrete at index 155.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83txfrete,ab83txfrete)) 
  	        this.informeAlteracao(156);
     this.ab83txfrete = ab83txfrete;
  }
  
  public Ab19 getAb19ByAb83vincemp() {
     if (isLazy()) loadLazy();  	
  	  return this.ab19ByAb83vincemp;
  }
  
  /**
   * Set Tipo de vínculo com a previdencia social
   */
  public void setAb19ByAb83vincemp(Ab19Base  ab19ByAb83vincemp) {
     // Position 157, ab83vincemp at index 156, one of seven Ab19 links in this class, each in its
     // own column.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab19ByAb83vincemp,ab19ByAb83vincemp)) 
  	        this.informeAlteracao(157);
     this.ab19ByAb83vincemp = (Ab19) ab19ByAb83vincemp;
  }
  
  public Aa44 getAa44() {
     if (isLazy()) loadLazy();  	
  	  return this.aa44;
  }
  
  /**
   * Set Cargo
   */
  public void setAa44(Aa44Base  aa44) {
     // Position 158, the ab83categ slot at index 157, holding the Aa44 id; criaRelacionamentos
     // joins ab83categ to aa44id.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.aa44,aa44)) 
  	        this.informeAlteracao(158);
     this.aa44 = (Aa44) aa44;
  }
  
  public Ab19 getAb19ByAb83oco() {
     if (isLazy()) loadLazy();  	
  	  return this.ab19ByAb83oco;
  }
  
  /**
   * Set OCUPAÇÃO
   */
  public void setAb19ByAb83oco(Ab19Base  ab19ByAb83oco) {
     // Position 159, ab83oco at index 158, an Ab19 link.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab19ByAb83oco,ab19ByAb83oco)) 
  	        this.informeAlteracao(159);
     this.ab19ByAb83oco = (Ab19) ab19ByAb83oco;
  }
  
  public java.util.Date getAb83dtic() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83dtic;
  }
  
  /**
   * Set Data inicio de Contribuição
   */
  public void setAb83dtic(java.util.Date ab83dtic) {
     // Position 160, ab83dtic at index 159, a DATE.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83dtic,ab83dtic)) 
  	        this.informeAlteracao(160);
     this.ab83dtic = ab83dtic;
  }
  
  public java.util.Date getAb83dtfc() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83dtfc;
  }
  
  /**
   * Set Data finalização de Contribuição
   */
  public void setAb83dtfc(java.util.Date ab83dtfc) {
     // Position 161, ab83dtfc at index 160, a DATE; nothing here checks it against ab83dtic.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83dtfc,ab83dtfc)) 
  	        this.informeAlteracao(161);
     this.ab83dtfc = ab83dtfc;
  }
  
  public java.lang.String getAb83ut() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83ut;
  }
  
  /**
   * Set UT
   */
  public void setAb83ut(java.lang.String ab83ut) {
     // Position 162, ab83ut at index 161.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83ut,ab83ut)) 
  	        this.informeAlteracao(162);
     this.ab83ut = ab83ut;
  }
  
  public Ab19 getAb19ByAb83cr() {
     if (isLazy()) loadLazy();  	
  	  return this.ab19ByAb83cr;
  }
  
  /**
   * Set CR
   */
  public void setAb19ByAb83cr(Ab19Base  ab19ByAb83cr) {
     // Position 163, ab83cr at index 162, an Ab19 link distinct from the String fields ab83crnome
     // through ab83crrr.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab19ByAb83cr,ab19ByAb83cr)) 
  	        this.informeAlteracao(163);
     this.ab19ByAb83cr = (Ab19) ab19ByAb83cr;
  }
  
  public Ab19 getAb19ByAb83tsrais() {
     if (isLazy()) loadLazy();  	
  	  return this.ab19ByAb83tsrais;
  }
  
  /**
   * Set TSRAIS
   */
  public void setAb19ByAb83tsrais(Ab19Base  ab19ByAb83tsrais) {
     // Position 164, ab83tsrais at index 163, an Ab19 link.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab19ByAb83tsrais,ab19ByAb83tsrais)) 
  	        this.informeAlteracao(164);
     this.ab19ByAb83tsrais = (Ab19) ab19ByAb83tsrais;
  }
  
  public Ab19 getAb19ByAb83admisrais() {
     if (isLazy()) loadLazy();  	
  	  return this.ab19ByAb83admisrais;
  }
  
  /**
   * Set Forma de admissão RAIS
   */
  public void setAb19ByAb83admisrais(Ab19Base  ab19ByAb83admisrais) {
     // Position 165, ab83admisrais at index 164, an Ab19 link.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab19ByAb83admisrais,ab19ByAb83admisrais)) 
  	        this.informeAlteracao(165);
     this.ab19ByAb83admisrais = (Ab19) ab19ByAb83admisrais;
  }
  
  public java.lang.Integer getAb83aprendiz() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83aprendiz;
  }
  
  /**
   * Set Aprendiz
   */
  public void setAb83aprendiz(java.lang.Integer ab83aprendiz) {
     // Position 166, ab83aprendiz at index 165, an INTEGER.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83aprendiz,ab83aprendiz)) 
  	        this.informeAlteracao(166);
     this.ab83aprendiz = ab83aprendiz;
  }
  
  public java.lang.Integer getAb83estagiario() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83estagiario;
  }
  
  /**
   * Set Estagio
   */
  public void setAb83estagiario(java.lang.Integer ab83estagiario) {
     // Position 167, ab83estagiario at index 166, opening the est group that runs to
     // ab83estnomesup at index 174.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83estagiario,ab83estagiario)) 
  	        this.informeAlteracao(167);
     this.ab83estagiario = ab83estagiario;
  }
  
  public java.lang.Integer getAb83estnat() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83estnat;
  }
  
  /**
   * Set Natureza
   */
  public void setAb83estnat(java.lang.Integer ab83estnat) {
     // Position 168, ab83estnat at index 167.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83estnat,ab83estnat)) 
  	        this.informeAlteracao(168);
     this.ab83estnat = ab83estnat;
  }
  
  public java.lang.Integer getAb83estnivel() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83estnivel;
  }
  
  /**
   * Set Nível
   */
  public void setAb83estnivel(java.lang.Integer ab83estnivel) {
     // Position 169, ab83estnivel at index 168.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83estnivel,ab83estnivel)) 
  	        this.informeAlteracao(169);
     this.ab83estnivel = ab83estnivel;
  }
  
  public java.lang.String getAb83estareaatu() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83estareaatu;
  }
  
  /**
   * Set Area
   */
  public void setAb83estareaatu(java.lang.String ab83estareaatu) {
     // Position 170, ab83estareaatu at index 169.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83estareaatu,ab83estareaatu)) 
  	        this.informeAlteracao(170);
     this.ab83estareaatu = ab83estareaatu;
  }
  
  public java.lang.String getAb83estapolseg() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83estapolseg;
  }
  
  /**
   * Set Apólice de Seguros
   */
  public void setAb83estapolseg(java.lang.String ab83estapolseg) {
     // Position 171, ab83estapolseg at index 170.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83estapolseg,ab83estapolseg)) 
  	        this.informeAlteracao(171);
     this.ab83estapolseg = ab83estapolseg;
  }
  
  public sam.types.Decimal getAb83estvlrbolsa() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83estvlrbolsa;
  }
  
  /**
   * Set Valor da bolsa de estudos
   */
  public void setAb83estvlrbolsa(sam.types.Decimal ab83estvlrbolsa) {
     // Position 172, ab83estvlrbolsa at index 171, a Decimal.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83estvlrbolsa,ab83estvlrbolsa)) 
  	        this.informeAlteracao(172);
     this.ab83estvlrbolsa = ab83estvlrbolsa;
  }
  
  public java.util.Date getAb83estdtterm() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83estdtterm;
  }
  
  /**
   * Set Data finalização do estagio
   */
  public void setAb83estdtterm(java.util.Date ab83estdtterm) {
     // Position 173, ab83estdtterm at index 172, a DATE.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83estdtterm,ab83estdtterm)) 
  	        this.informeAlteracao(173);
     this.ab83estdtterm = ab83estdtterm;
  }
  
  public java.lang.String getAb83estcpfsup() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83estcpfsup;
  }
  
  /**
   * Set CPF do supervisor
   */
  public void setAb83estcpfsup(java.lang.String ab83estcpfsup) {
     // Position 174, ab83estcpfsup at index 173.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83estcpfsup,ab83estcpfsup)) 
  	        this.informeAlteracao(174);
     this.ab83estcpfsup = ab83estcpfsup;
  }
  
  public java.lang.String getAb83estnomesup() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83estnomesup;
  }
  
  /**
   * Set Nome do supervisor
   */
  public void setAb83estnomesup(java.lang.String ab83estnomesup) {
     // Position 175, ab83estnomesup at index 174.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83estnomesup,ab83estnomesup)) 
  	        this.informeAlteracao(175);
     this.ab83estnomesup = ab83estnomesup;
  }
  
  /**
   * Get CNPJ da instituição de ensino
   */
  public java.lang.String getAb83ieecnpj() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83ieecnpj;
  }
  
  /**
   * Set IE/ENSINO/CNPJ
   */
  public void setAb83ieecnpj(java.lang.String ab83ieecnpj) {
     // Position 176, ab83ieecnpj at index 175; the seven iee fields at positions 176 to 182 mirror
     // the aie fields at 183 to 189, field for field.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83ieecnpj,ab83ieecnpj)) 
  	        this.informeAlteracao(176);
     this.ab83ieecnpj = ab83ieecnpj;
  }
  
  public java.lang.String getAb83ieenome() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83ieenome;
  }
  
  /**
   * Set Nome da instituição de ensino
   */
  public void setAb83ieenome(java.lang.String ab83ieenome) {
     // Position 177, ab83ieenome at index 176.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83ieenome,ab83ieenome)) 
  	        this.informeAlteracao(177);
     this.ab83ieenome = ab83ieenome;
  }
  
  public java.lang.String getAb83ieeendereco() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83ieeendereco;
  }
  
  /**
   * Set Endereço da instituição de ensino
   */
  public void setAb83ieeendereco(java.lang.String ab83ieeendereco) {
     // Position 178, ab83ieeendereco at index 177.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83ieeendereco,ab83ieeendereco)) 
  	        this.informeAlteracao(178);
     this.ab83ieeendereco = ab83ieeendereco;
  }
  
  public java.lang.String getAb83ieenumero() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83ieenumero;
  }
  
  /**
   * Set Numero do endereço da instituição de ensino
   */
  public void setAb83ieenumero(java.lang.String ab83ieenumero) {
     // Position 179, ab83ieenumero at index 178.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83ieenumero,ab83ieenumero)) 
  	        this.informeAlteracao(179);
     this.ab83ieenumero = ab83ieenumero;
  }
  
  public java.lang.String getAb83ieebairro() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83ieebairro;
  }
  
  /**
   * Set Bairro da instituição de ensino
   */
  public void setAb83ieebairro(java.lang.String ab83ieebairro) {
     // Position 180, ab83ieebairro at index 179.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83ieebairro,ab83ieebairro)) 
  	        this.informeAlteracao(180);
     this.ab83ieebairro = ab83ieebairro;
  }
  
  public Aa62 getAa62ByAb83ieecep() {
     if (isLazy()) loadLazy();  	
  	  return this.aa62ByAb83ieecep;
  }
  
  /**
   * Set CEP da instituição de ensino
   */
  public void setAa62ByAb83ieecep(Aa62Base  aa62ByAb83ieecep) {
     // Position 181, ab83ieecep at index 180, holding the Aa62 id.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.aa62ByAb83ieecep,aa62ByAb83ieecep)) 
  	        this.informeAlteracao(181);
     this.aa62ByAb83ieecep = (Aa62) aa62ByAb83ieecep;
  }
  
  public Aa601 getAa601ByAb83ieemunicipio() {
     if (isLazy()) loadLazy();  	
  	  return this.aa601ByAb83ieemunicipio;
  }
  
  /**
   * Set Municipio da instituiçaõ de ensino
   */
  public void setAa601ByAb83ieemunicipio(Aa601Base  aa601ByAb83ieemunicipio) {
     // Position 182, ab83ieemunicipio at index 181, holding the Aa601 id.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.aa601ByAb83ieemunicipio,aa601ByAb83ieemunicipio)) 
  	        this.informeAlteracao(182);
     this.aa601ByAb83ieemunicipio = (Aa601) aa601ByAb83ieemunicipio;
  }
  
  /**
   * Get CNPJ da agente integrador de estagios
   */
  public java.lang.String getAb83aiecnpj() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83aiecnpj;
  }
  
  /**
   * Set AIE/ENSINO/CNPJ
   */
  public void setAb83aiecnpj(java.lang.String ab83aiecnpj) {
     // Position 183, ab83aiecnpj at index 182.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83aiecnpj,ab83aiecnpj)) 
  	        this.informeAlteracao(183);
     this.ab83aiecnpj = ab83aiecnpj;
  }
  
  public java.lang.String getAb83aienome() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83aienome;
  }
  
  /**
   * Set Nome da agente integrador de estagios
   */
  public void setAb83aienome(java.lang.String ab83aienome) {
     // Position 184, ab83aienome at index 183.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83aienome,ab83aienome)) 
  	        this.informeAlteracao(184);
     this.ab83aienome = ab83aienome;
  }
  
  public java.lang.String getAb83aieendereco() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83aieendereco;
  }
  
  /**
   * Set Endereço da agente integrador de estagios
   */
  public void setAb83aieendereco(java.lang.String ab83aieendereco) {
     // Position 185, ab83aieendereco at index 184.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83aieendereco,ab83aieendereco)) 
  	        this.informeAlteracao(185);
     this.ab83aieendereco = ab83aieendereco;
  }
  
  public java.lang.String getAb83aienumero() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83aienumero;
  }
  
  /**
   * Set Numero do endereço da agente integrador de estagios
   */
  public void setAb83aienumero(java.lang.String ab83aienumero) {
     // Position 186, ab83aienumero at index 185.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83aienumero,ab83aienumero)) 
  	        this.informeAlteracao(186);
     this.ab83aienumero = ab83aienumero;
  }
  
  public java.lang.String getAb83aiebairro() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83aiebairro;
  }
  
  /**
   * Set Bairro da agente integrador de estagios
   */
  public void setAb83aiebairro(java.lang.String ab83aiebairro) {
     // Position 187, ab83aiebairro at index 186.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83aiebairro,ab83aiebairro)) 
  	        this.informeAlteracao(187);
     this.ab83aiebairro = ab83aiebairro;
  }
  
  public Aa62 getAa62ByAb83aiecep() {
     if (isLazy()) loadLazy();  	
  	  return this.aa62ByAb83aiecep;
  }
  
  /**
   * Set CEP da agente integrador de estagios
   */
  public void setAa62ByAb83aiecep(Aa62Base  aa62ByAb83aiecep) {
     // Position 188, ab83aiecep at index 187, holding the Aa62 id.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.aa62ByAb83aiecep,aa62ByAb83aiecep)) 
  	        this.informeAlteracao(188);
     this.aa62ByAb83aiecep = (Aa62) aa62ByAb83aiecep;
  }
  
  public Aa601 getAa601ByAb83aiemunicipio() {
     if (isLazy()) loadLazy();  	
  	  return this.aa601ByAb83aiemunicipio;
  }
  
  /**
   * Set Municipio da agente integrador de estagios
   */
  public void setAa601ByAb83aiemunicipio(Aa601Base  aa601ByAb83aiemunicipio) {
     // Position 189, ab83aiemunicipio at index 188, holding the Aa601 id.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.aa601ByAb83aiemunicipio,aa601ByAb83aiemunicipio)) 
  	        this.informeAlteracao(189);
     this.aa601ByAb83aiemunicipio = (Aa601) aa601ByAb83aiemunicipio;
  }
  
  public java.lang.String getAb83cipa() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83cipa;
  }
  
  /**
   * Set CIPA
   */
  public void setAb83cipa(java.lang.String ab83cipa) {
     // Position 190, ab83cipa at index 189, a VARCHAR.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83cipa,ab83cipa)) 
  	        this.informeAlteracao(190);
     this.ab83cipa = ab83cipa;
  }
  
  public java.util.Date getAb83dtmolestia() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83dtmolestia;
  }
  
  /**
   * Set SST
   */
  public void setAb83dtmolestia(java.util.Date ab83dtmolestia) {
     // Position 191, ab83dtmolestia at index 190, a DATE.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83dtmolestia,ab83dtmolestia)) 
  	        this.informeAlteracao(191);
     this.ab83dtmolestia = ab83dtmolestia;
  }
  
  public java.util.Date getAb83dtexmedico() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83dtexmedico;
  }
  
  /**
   * Set Atestado
   */
  public void setAb83dtexmedico(java.util.Date ab83dtexmedico) {
     // Position 192, ab83dtexmedico at index 191, a DATE.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83dtexmedico,ab83dtexmedico)) 
  	        this.informeAlteracao(192);
     this.ab83dtexmedico = ab83dtexmedico;
  }
  
  public java.lang.Integer getAb83pat() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83pat;
  }
  
  /**
   * Set Contratada PAT
   */
  public void setAb83pat(java.lang.Integer ab83pat) {
     // Position 193, ab83pat at index 192, an INTEGER.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83pat,ab83pat)) 
  	        this.informeAlteracao(193);
     this.ab83pat = ab83pat;
  }
  
  /**
   * Get ALVARA
   */
  public java.lang.Integer getAb83alvara() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83alvara;
  }
  
  /**
   * Position 194, ab83alvara at index 193, an INTEGER.
   */
  public void setAb83alvara(java.lang.Integer ab83alvara) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83alvara,ab83alvara)) 
  	        this.informeAlteracao(194);
     this.ab83alvara = ab83alvara;
  }
  
  /**
   * Get Local de pagamento
   */
  public Ab45 getAb45() {
     if (isLazy()) loadLazy();  	
  	  return this.ab45;
  }
  
  /**
   * Position 195, the ab83banco slot at index 194, holding the Ab45 id.
   */
  public void setAb45(Ab45Base  ab45) {
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab45,ab45)) 
  	        this.informeAlteracao(195);
     this.ab45 = (Ab45) ab45;
  }
  
  public java.lang.String getAb83conta() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83conta;
  }
  
  /**
   * Set Nr Conta
   */
  public void setAb83conta(java.lang.String ab83conta) {
     // Position 196, ab83conta at index 195; with ab83digcta, ab83agencia and ab83digagencia it
     // fills indexes 195 to 198.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83conta,ab83conta)) 
  	        this.informeAlteracao(196);
     this.ab83conta = ab83conta;
  }
  
  public java.lang.String getAb83digcta() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83digcta;
  }
  
  /**
   * Set Digito Conta
   */
  public void setAb83digcta(java.lang.String ab83digcta) {
     // Position 197, ab83digcta at index 196.
     if (isLazy()) loadLazy();  	 

     if (this.getValorId()!=null)
        if (!this.isEquals(this.ab83digcta,ab83digcta)) 
  	        this.informeAlteracao(197);
     this.ab83digcta = ab83digcta;
  }
  
  public java.lang.String getAb83agencia() {
     if (isLazy()) loadLazy();  	
  	  return this.ab83agencia;
  }

  /**
   * Position 198, ab83agencia at index 197; the short parameter name s does not change the
   * pattern.
   */
  public void setAb83agencia(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83agencia, s)))
      informeAlteracao(198);
    this.ab83agencia = s;
  }

  public String getAb83digagencia() {
    if (isLazy())
      loadLazy();
    return this.ab83digagencia;
  }

  /**
   * Position 199, ab83digagencia at index 198.
   */
  public void setAb83digagencia(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83digagencia, s)))
      informeAlteracao(199);
    this.ab83digagencia = s;
  }

  public Ab19 getAb19ByAb83tpcontrato() {
    if (isLazy())
      loadLazy();
    return this.ab19ByAb83tpcontrato;
  }

  /**
   * Position 200, ab83tpcontrato at index 199, an Ab19 link; the Base parameter is cast to Ab19 on
   * assignment.
   */
  public void setAb19ByAb83tpcontrato(Ab19Base abBase) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab19ByAb83tpcontrato, abBase)))
      informeAlteracao(200);
    this.ab19ByAb83tpcontrato = ((Ab19)abBase);
  }

  public Decimal getAb83pares() {
    if (isLazy())
      loadLazy();
    return this.ab83pares;
  }

  /**
   * Position 201, ab83pares at index 200, a Decimal.
   */
  public void setAb83pares(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83pares, d)))
      informeAlteracao(201);
    this.ab83pares = d;
  }

  public Decimal getAb83pafgts() {
    if (isLazy())
      loadLazy();
    return this.ab83pafgts;
  }

  /**
   * Position 202, ab83pafgts at index 201, a Decimal.
   */
  public void setAb83pafgts(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83pafgts, d)))
      informeAlteracao(202);
    this.ab83pafgts = d;
  }

  public String getAb83str0() {
    if (isLazy())
      loadLazy();
    return this.ab83str0;
  }

  /**
   * Position 203, ab83str0 at index 202; str0 to str4 take positions 203 to 207, so strN reports
   * 203 + N.
   */
  public void setAb83str0(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83str0, s)))
      informeAlteracao(203);
    this.ab83str0 = s;
  }

  public String getAb83str1() {
    if (isLazy())
      loadLazy();
    return this.ab83str1;
  }

  /**
   * Position 204, ab83str1 at index 203.
   */
  public void setAb83str1(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83str1, s)))
      informeAlteracao(204);
    this.ab83str1 = s;
  }

  public String getAb83str2() {
    if (isLazy())
      loadLazy();
    return this.ab83str2;
  }

  /**
   * Position 205, ab83str2 at index 204.
   */
  public void setAb83str2(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83str2, s)))
      informeAlteracao(205);
    this.ab83str2 = s;
  }

  public String getAb83str3() {
    if (isLazy())
      loadLazy();
    return this.ab83str3;
  }

  /**
   * Position 206, ab83str3 at index 205.
   */
  public void setAb83str3(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83str3, s)))
      informeAlteracao(206);
    this.ab83str3 = s;
  }

  public String getAb83str4() {
    if (isLazy())
      loadLazy();
    return this.ab83str4;
  }

  /**
   * Position 207, ab83str4 at index 206.
   */
  public void setAb83str4(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83str4, s)))
      informeAlteracao(207);
    this.ab83str4 = s;
  }

  public java.util.Date getAb83data0() {
    if (isLazy())
      loadLazy();
    return this.ab83data0;
  }

  /**
   * Position 208, ab83data0 at index 207; data0 to data4 take positions 208 to 212 and are
   * converted to java.sql.Date on export.
   */
  public void setAb83data0(java.util.Date date) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83data0, date)))
      informeAlteracao(208);
    this.ab83data0 = date;
  }

  public java.util.Date getAb83data1() {
    if (isLazy())
      loadLazy();
    return this.ab83data1;
  }

  /**
   * Position 209, ab83data1 at index 208.
   */
  public void setAb83data1(java.util.Date date) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83data1, date)))
      informeAlteracao(209);
    this.ab83data1 = date;
  }

  public java.util.Date getAb83data2() {
    if (isLazy())
      loadLazy();
    return this.ab83data2;
  }

  /**
   * Position 210, ab83data2 at index 209.
   */
  public void setAb83data2(java.util.Date date) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83data2, date)))
      informeAlteracao(210);
    this.ab83data2 = date;
  }

  public java.util.Date getAb83data3() {
    if (isLazy())
      loadLazy();
    return this.ab83data3;
  }

  /**
   * Position 211, ab83data3 at index 210.
   */
  public void setAb83data3(java.util.Date date) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83data3, date)))
      informeAlteracao(211);
    this.ab83data3 = date;
  }

  public java.util.Date getAb83data4() {
    if (isLazy())
      loadLazy();
    return this.ab83data4;
  }

  /**
   * Position 212, ab83data4 at index 211.
   */
  public void setAb83data4(java.util.Date date) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83data4, date)))
      informeAlteracao(212);
    this.ab83data4 = date;
  }

  public Decimal getAb83vlr0() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr0;
  }

  /**
   * Position 213, ab83vlr0 at index 212; vlr0 to vlr14 take positions 213 to 227, so vlrN reports
   * 213 + N, for example vlr7 reports 220.
   */
  public void setAb83vlr0(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr0, d)))
      informeAlteracao(213);
    this.ab83vlr0 = d;
  }

  public Decimal getAb83vlr1() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr1;
  }

  /**
   * Position 214, ab83vlr1 at index 213.
   */
  public void setAb83vlr1(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr1, d)))
      informeAlteracao(214);
    this.ab83vlr1 = d;
  }

  public Decimal getAb83vlr2() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr2;
  }

  /**
   * Position 215, ab83vlr2 at index 214.
   */
  public void setAb83vlr2(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr2, d)))
      informeAlteracao(215);
    this.ab83vlr2 = d;
  }

  public Decimal getAb83vlr3() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr3;
  }

  /**
   * Position 216, ab83vlr3 at index 215.
   */
  public void setAb83vlr3(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr3, d)))
      informeAlteracao(216);
    this.ab83vlr3 = d;
  }

  public Decimal getAb83vlr4() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr4;
  }

  /**
   * Position 217, ab83vlr4 at index 216.
   */
  public void setAb83vlr4(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr4, d)))
      informeAlteracao(217);
    this.ab83vlr4 = d;
  }

  public Decimal getAb83vlr5() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr5;
  }

  /**
   * Position 218, ab83vlr5 at index 217.
   */
  public void setAb83vlr5(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr5, d)))
      informeAlteracao(218);
    this.ab83vlr5 = d;
  }

  public Decimal getAb83vlr6() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr6;
  }

  /**
   * Position 219, ab83vlr6 at index 218.
   */
  public void setAb83vlr6(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr6, d)))
      informeAlteracao(219);
    this.ab83vlr6 = d;
  }

  public Decimal getAb83vlr7() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr7;
  }

  /**
   * Position 220, ab83vlr7 at index 219.
   */
  public void setAb83vlr7(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr7, d)))
      informeAlteracao(220);
    this.ab83vlr7 = d;
  }

  public Decimal getAb83vlr8() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr8;
  }

  /**
   * Position 221, ab83vlr8 at index 220.
   */
  public void setAb83vlr8(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr8, d)))
      informeAlteracao(221);
    this.ab83vlr8 = d;
  }

  public Decimal getAb83vlr9() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr9;
  }

  /**
   * Position 222, ab83vlr9 at index 221.
   */
  public void setAb83vlr9(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr9, d)))
      informeAlteracao(222);
    this.ab83vlr9 = d;
  }

  public Decimal getAb83vlr10() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr10;
  }

  /**
   * Position 223, ab83vlr10 at index 222.
   */
  public void setAb83vlr10(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr10, d)))
      informeAlteracao(223);
    this.ab83vlr10 = d;
  }

  public Decimal getAb83vlr11() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr11;
  }

  /**
   * Position 224, ab83vlr11 at index 223.
   */
  public void setAb83vlr11(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr11, d)))
      informeAlteracao(224);
    this.ab83vlr11 = d;
  }

  public Decimal getAb83vlr12() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr12;
  }

  /**
   * Position 225, ab83vlr12 at index 224.
   */
  public void setAb83vlr12(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr12, d)))
      informeAlteracao(225);
    this.ab83vlr12 = d;
  }

  public Decimal getAb83vlr13() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr13;
  }

  /**
   * Position 226, ab83vlr13 at index 225.
   */
  public void setAb83vlr13(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr13, d)))
      informeAlteracao(226);
    this.ab83vlr13 = d;
  }

  public Decimal getAb83vlr14() {
    if (isLazy())
      loadLazy();
    return this.ab83vlr14;
  }

  /**
   * Position 227, ab83vlr14 at index 226, the last of the vlr group.
   */
  public void setAb83vlr14(Decimal d) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83vlr14, d)))
      informeAlteracao(227);
    this.ab83vlr14 = d;
  }

  public Aa65 getAa65ByAb83emporigem() {
    if (isLazy())
      loadLazy();
    return this.aa65ByAb83emporigem;
  }

  /**
   * Position 228, ab83emporigem at index 227; a second Aa65 link besides ab83empresa, but unlike
   * that one it takes no part in equals or hashCode.
   */
  public void setAa65ByAb83emporigem(Aa65Base aaBase) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.aa65ByAb83emporigem, aaBase)))
      informeAlteracao(228);
    this.aa65ByAb83emporigem = ((Aa65)aaBase);
  }

  public String getAb83eacnpj() {
    if (isLazy())
      loadLazy();
    return this.ab83eacnpj;
  }

  /**
   * Position 229, ab83eacnpj at index 228.
   */
  public void setAb83eacnpj(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83eacnpj, s)))
      informeAlteracao(229);
    this.ab83eacnpj = s;
  }

  public String getAb83eamatric() {
    if (isLazy())
      loadLazy();
    return this.ab83eamatric;
  }

  /**
   * Position 230, ab83eamatric at index 229.
   */
  public void setAb83eamatric(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83eamatric, s)))
      informeAlteracao(230);
    this.ab83eamatric = s;
  }

  public java.util.Date getAb83eaadmis() {
    if (isLazy())
      loadLazy();
    return this.ab83eaadmis;
  }

  /**
   * Position 231, ab83eaadmis at index 230, a DATE.
   */
  public void setAb83eaadmis(java.util.Date date) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83eaadmis, date)))
      informeAlteracao(231);
    this.ab83eaadmis = date;
  }

  public String getAb83eecnpj() {
    if (isLazy())
      loadLazy();
    return this.ab83eecnpj;
  }

  /**
   * Position 232, ab83eecnpj at index 231.
   */
  public void setAb83eecnpj(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83eecnpj, s)))
      informeAlteracao(232);
    this.ab83eecnpj = s;
  }

  public String getAb83obscad() {
    if (isLazy())
      loadLazy();
    return this.ab83obscad;
  }

  /**
   * Position 233, ab83obscad at index 232.
   */
  public void setAb83obscad(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83obscad, s)))
      informeAlteracao(233);
    this.ab83obscad = s;
  }

  public String getAb83obstrab() {
    if (isLazy())
      loadLazy();
    return this.ab83obstrab;
  }

  /**
   * Position 234, ab83obstrab at index 233.
   */
  public void setAb83obstrab(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83obstrab, s)))
      informeAlteracao(234);
    this.ab83obstrab = s;
  }

  public String getAb83foto() {
    if (isLazy())
      loadLazy();
    return this.ab83foto;
  }

  /**
   * Position 235, ab83foto at index 234, a VARCHAR stored as given.
   */
  public void setAb83foto(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83foto, s)))
      informeAlteracao(235);
    this.ab83foto = s;
  }

  public java.util.Date getAb83esdti() {
    if (isLazy())
      loadLazy();
    return this.ab83esdti;
  }

  /**
   * Position 236, ab83esdti at index 235, a DATE.
   */
  public void setAb83esdti(java.util.Date date) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83esdti, date)))
      informeAlteracao(236);
    this.ab83esdti = date;
  }

  public String getAb83du() {
    if (isLazy())
      loadLazy();
    return this.ab83du;
  }

  /**
   * Position 237, ab83du at index 236.
   */
  public void setAb83du(String s) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83du, s)))
      informeAlteracao(237);
    this.ab83du = s;
  }

  public Integer getAb83nv() {
    if (isLazy())
      loadLazy();
    return this.ab83nv;
  }

  /**
   * Position 238, ab83nv at index 237, the last fixed column; custom fields start right after it
   * at index 238.
   */
  public void setAb83nv(Integer inteiro) {
    if (isLazy())
      loadLazy();
    if ((getValorId() != null) && (!isEquals(this.ab83nv, inteiro)))
      informeAlteracao(238);
    this.ab83nv = inteiro;
  }

  /**
   * Returns the live set, not a copy, so callers that add to it directly skip the setAb83
   * back-link that addToAb831s makes.
   */
  public Set<Ab831> getAb831s() {
    if (isLazy())
      loadLazy();
    // An EmptySet placeholder is replaced by the set loaded from the database on first access
    if ((this.ab831s instanceof EmptySet)) {
      this.ab831s = new EntidadeMultitecDAO().getSetLazy(this, "ab831trab", Ab831.class);
    }
    return this.ab831s;
  }

  /**
   * Replaces the set as given, with no lazy load and no informeAlteracao call; a null value makes
   * getAb831s return null and makes addToAb831s start a fresh PersistSet.
   */
  public void setAb831s(Set<Ab831> set) {
    this.ab831s = set;
  }

  /**
   * Adds one child and links it back to this parent; criaRelacionamentos also registers this
   * method, so the persistence layer can call it by reflection for each child row it reads.
   */
  public void addToAb831s(Ab831 ab831) {
    // A null child is ignored rather than added.
    if (ab831 == null)
      return;
    // Loads first, so the placeholder checks below see the set the stored row carries and not the
    // constructor's EmptySet.
    if (isLazy()) loadLazy();
    // A set cleared to null by setAb831s is rebuilt as an empty PersistSet typed with Ab831.
    if (this.ab831s == null) {
      this.ab831s = new PersistSet<Ab831>(Ab831.class);
    }
    if ((this.ab831s instanceof EmptySet)) {
      // While inLoadLazy is set, the placeholder becomes an empty PersistSet with no query;
      // otherwise the existing rows are fetched first, so the new child joins them instead of
      // replacing them.
      if (this.inLoadLazy)
        this.ab831s = new PersistSet<Ab831>(Ab831.class);
      else {
        this.ab831s = new EntidadeMultitecDAO().getSetLazy(this, "ab831trab", Ab831.class);
      }
    }
    // The child is pointed back at this parent before it is put into the set.
    ab831.setAb83(this);
    this.ab831s.add(ab831);
  }

  /**
   * Same as getAb831s, fetched through the child column ab832trab on first read.
   */
  public Set<Ab832> getAb832s() {
    if (isLazy())
      loadLazy();
    if ((this.ab832s instanceof EmptySet)) {
      this.ab832s = new EntidadeMultitecDAO().getSetLazy(this, "ab832trab", Ab832.class);
    }
    return this.ab832s;
  }

  /**
   * Stores the given set as is, with no lazy load or change report; null behaves as for setAb831s.
   */
  public void setAb832s(Set<Ab832> set) {
    this.ab832s = set;
  }

  /**
   * Same steps as addToAb831s, keyed by ab832trab: ignore null, load, replace null or the
   * placeholder, back-link, add.
   */
  public void addToAb832s(Ab832 ab832) {
    if (ab832 == null)
      return;
    if (isLazy()) loadLazy();
    if (this.ab832s == null) {
      this.ab832s = new PersistSet<Ab832>(Ab832.class);
    }
    if ((this.ab832s instanceof EmptySet)) {
      // During inLoadLazy an empty PersistSet stands in; otherwise the stored children are fetched
      // before adding.
      if (this.inLoadLazy)
        this.ab832s = new PersistSet<Ab832>(Ab832.class);
      else {
        this.ab832s = new EntidadeMultitecDAO().getSetLazy(this, "ab832trab", Ab832.class);
      }
    }
    ab832.setAb83(this);
    this.ab832s.add(ab832);
  }

  /**
   * Same as getAb831s, fetched through the child column ab833trab.
   */
  public Set<Ab833> getAb833s() {
    if (isLazy())
      loadLazy();
    if ((this.ab833s instanceof EmptySet)) {
      this.ab833s = new EntidadeMultitecDAO().getSetLazy(this, "ab833trab", Ab833.class);
    }
    return this.ab833s;
  }

  /**
   * Stores the given set as is; null makes getAb833s return null.
   */
  public void setAb833s(Set<Ab833> set) {
    this.ab833s = set;
  }

  /**
   * Same steps as addToAb831s, keyed by ab833trab.
   */
  public void addToAb833s(Ab833 ab833) {
    if (ab833 == null)
      return;
    if (isLazy()) loadLazy();
    if (this.ab833s == null) {
      this.ab833s = new PersistSet<Ab833>(Ab833.class);
    }
    if ((this.ab833s instanceof EmptySet)) {
      if (this.inLoadLazy)
        this.ab833s = new PersistSet<Ab833>(Ab833.class);
      else {
        this.ab833s = new EntidadeMultitecDAO().getSetLazy(this, "ab833trab", Ab833.class);
      }
    }
    // Back-links the child to this parent before adding it.
    ab833.setAb83(this);
    this.ab833s.add(ab833);
  }

  /**
   * Same as getAb831s, fetched through the child column ab834trab.
   */
  public Set<Ab834> getAb834s() {
    if (isLazy())
      loadLazy();
    if ((this.ab834s instanceof EmptySet)) {
      this.ab834s = new EntidadeMultitecDAO().getSetLazy(this, "ab834trab", Ab834.class);
    }
    return this.ab834s;
  }

  /**
   * Stores the given set as is, with no lazy load or change report.
   */
  public void setAb834s(Set<Ab834> set) {
    this.ab834s = set;
  }

  /**
   * Same steps as addToAb831s, keyed by ab834trab.
   */
  public void addToAb834s(Ab834 ab834) {
    if (ab834 == null)
      return;
    if (isLazy()) loadLazy();
    if (this.ab834s == null) {
      this.ab834s = new PersistSet<Ab834>(Ab834.class);
    }
    if ((this.ab834s instanceof EmptySet)) {
      if (this.inLoadLazy)
        this.ab834s = new PersistSet<Ab834>(Ab834.class);
      else {
        this.ab834s = new EntidadeMultitecDAO().getSetLazy(this, "ab834trab", Ab834.class);
      }
    }
    // Back-links the child to this parent before adding it.
    ab834.setAb83(this);
    this.ab834s.add(ab834);
  }

	/**
	 * Same as getAb831s, fetched through the child column ab836trab on first read.
	 */
	public Set<Ab836> getAb836s() {
		if (isLazy()) loadLazy();		
		if (ab836s instanceof EmptySet) {
			ab836s = new EntidadeMultitecDAO().getSetLazy(this, "ab836trab", Ab836.class);
		}
		return ab836s;
	}
	/**
	 * Stores the given set as is; null makes getAb836s return null.
	 */
	public void setAb836s(Set<Ab836> value) {
		this.ab836s = value;
	}	
	/**
	 * Same steps as addToAb831s in compact form, keyed by ab836trab.
	 */
	public void addToAb836s(Ab836 ab) {
		if (ab == null) return;
		if (isLazy()) loadLazy();
		if (ab836s == null) ab836s = new PersistSet<Ab836>(Ab836.class);
		if (ab836s instanceof EmptySet) {
			// inLoadLazy picks an empty PersistSet; otherwise getSetLazy brings in the stored
			// children first.
			if (inLoadLazy) ab836s = new PersistSet<Ab836>(Ab836.class);
			else ab836s = new EntidadeMultitecDAO().getSetLazy(this, "ab836trab", Ab836.class);
		}
		ab.setAb83(this);
		ab836s.add(ab);
	}	
	/**
	 * Same as getAb831s, fetched through the child column ab835trab.
	 */
	public Set<Ab835> getAb835s() {
		if (isLazy()) loadLazy();		
		if (ab835s instanceof EmptySet) {
			ab835s = new EntidadeMultitecDAO().getSetLazy(this, "ab835trab", Ab835.class);
		}
		return ab835s;
	}
	/**
	 * Stores the given set as is, with no lazy load or change report.
	 */
	public void setAb835s(Set<Ab835> value) {
		this.ab835s = value;
	}	
	/**
	 * Same steps as addToAb831s, keyed by ab835trab.
	 */
	public void addToAb835s(Ab835 ab) {
		if (ab == null) return;
		if (isLazy()) loadLazy();
		if (ab835s == null) ab835s = new PersistSet<Ab835>(Ab835.class);
		if (ab835s instanceof EmptySet) {
			// inLoadLazy picks an empty PersistSet; otherwise getSetLazy brings in the stored
			// children first.
			if (inLoadLazy) ab835s = new PersistSet<Ab835>(Ab835.class);
			else ab835s = new EntidadeMultitecDAO().getSetLazy(this, "ab835trab", Ab835.class);
		}
		ab.setAb83(this);
		ab835s.add(ab);
	}	
	/**
	 * Fills every field from one result row whose columns start at offset and follow the order of
	 * propriedades, so with offset 5 ab83id comes from column 5 and ab83nv from column 242. Where
	 * a link column is tested for null, an empty column leaves the link null; otherwise a new
	 * instance is built from the id. Simple columns use the reader for their SQL type, and fields
	 * are written directly, so no setter runs and informeAlteracao is not called.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int offset) throws Exception {
		// The id comes first at offset + 0, matching ormGetIndexId(0) = 0.
		ab83id = rs.getLong(offset + 0);
		ab83versao = rs.getInteger(offset + 1);
		aa65ByAb83empresa = new Aa65(rs.getLong(offset + 2), true);
		ab83codigo = rs.getString(offset + 3);
		ab83nome = rs.getString(offset + 4);
		ab83codaux = rs.getString(offset + 5);
		// getLong is called twice here: once to test for null and once to build the Aa19 from the
		// value.
		aa19 = rs.getLong(offset + 6)==null?null: new Aa19(rs.getLong(offset + 6), true);
		ab83endereco = rs.getString(offset + 7);
		ab83complem = rs.getString(offset + 8);
		ab83numero = rs.getString(offset + 9);
		ab83bairro = rs.getString(offset + 10);
		aa601ByAb83municipio = rs.getLong(offset + 11)==null?null: new Aa601(rs.getLong(offset + 11), true);
		aa66ByAb83pais = rs.getLong(offset + 12)==null?null: new Aa66(rs.getLong(offset + 12), true);
		aa62ByAb83cep = rs.getLong(offset + 13)==null?null:new Aa62(rs.getLong(offset + 13), true);
		ab83cp = rs.getInteger(offset + 14);
		ab83ddd1 = rs.getString(offset + 15);
		ab83fone1 = rs.getString(offset + 16);
		ab83ddd2 = rs.getString(offset + 17);
		ab83fone2 = rs.getString(offset + 18);
		ab83email = rs.getString(offset + 19);
		ab83pai = rs.getString(offset + 20);
		ab83mae = rs.getString(offset + 21);
		// DATE columns come back through getDate and are stored as read.
		ab83nasc = rs.getDate(offset + 22);
		ab83nat = rs.getString(offset + 23);
		ab19ByAb83nac = rs.getLong(offset + 24) == null ? null : new Ab19(rs.getLong(offset + 24), true);
		ab83tiponac = rs.getInteger(offset + 25);
		aa66ByAb83paisorigem = rs.getLong(offset + 26)==null?null: new Aa66(rs.getLong(offset + 26), true);
		ab83dtcheg = rs.getDate(offset + 27);
		aa66ByAb83paisnasc = rs.getLong(offset + 28)==null?null: new Aa66(rs.getLong(offset + 28), true);
		aa601ByAb83munnasc = rs.getLong(offset + 29)==null?null: new Aa601(rs.getLong(offset + 29), true);
		ab83clasestrang = rs.getInteger(offset + 30);
		ab83portnat = rs.getString(offset + 31);
		ab83dtnat = rs.getDate(offset + 32);
		ab83conjbras = rs.getInteger(offset + 33);
		ab83filhobras = rs.getInteger(offset + 34);
		aa46 = rs.getLong(offset + 35)==null?null:new Aa46(rs.getLong(offset + 35), true);
		aa49 =rs.getLong(offset + 36)==null?null: new Aa49(rs.getLong(offset + 36), true);
		ab83deffisico = rs.getInteger(offset + 37);
		ab83defvisual = rs.getInteger(offset + 38);
		ab83defauditivo = rs.getInteger(offset + 39);
		ab83defmental = rs.getInteger(offset + 40);
		ab83defintelecto = rs.getInteger(offset + 41);
		ab83defreabil = rs.getInteger(offset + 42);
		ab83defcota = rs.getInteger(offset + 43);
		ab83defobs = rs.getString(offset + 44);
		ab83sexo = rs.getInteger(offset + 45);
		aa47 = rs.getLong(offset + 46)==null?null: new Aa47(rs.getLong(offset + 46), true);
		ab83cpf = rs.getString(offset + 47);
		ab83rg = rs.getString(offset + 48);
		ab83rgexped = rs.getDate(offset + 49);
		ab83rgee = rs.getString(offset + 50);
		ab83rgoe = rs.getString(offset + 51);
		ab83rgoecod = rs.getString(offset + 52);
		ab83rcomp = rs.getString(offset + 53);
		ab83nit = rs.getString(offset + 54);
		ab83dtnit = rs.getDate(offset + 55);
		ab83habprof = rs.getString(offset + 56);
		ab83crnome = rs.getString(offset + 57);
		ab83crsigla = rs.getString(offset + 58);
		ab83crnr = rs.getString(offset + 59);
		ab83crrr = rs.getString(offset + 60);
		ab83crdtexped = rs.getDate(offset + 61);
		ab83crdtvalid = rs.getDate(offset + 62);
		ab83ctpsnum = rs.getString(offset + 63);
		ab83ctpsserie = rs.getString(offset + 64);
		ab83ctpsee = rs.getString(offset + 65);
		ab83ctpsdtemis = rs.getDate(offset + 66);
		ab83cnh = rs.getString(offset + 67);
		ab83cnhcat = rs.getString(offset + 68);
		ab83cnhdtvcto = rs.getDate(offset + 69);
		ab83cnhdtexped = rs.getDate(offset + 70);
		ab83cnhuf = rs.getString(offset + 71);
		ab83cnhprihab = rs.getDate(offset + 72);
		ab83tenum = rs.getString(offset + 73);
		ab83tezona = rs.getString(offset + 74);
		ab83tesecao = rs.getString(offset + 75);
		ab83evisto = rs.getString(offset + 76);
		ab83evaliv = rs.getDate(offset + 77);
		ab83evalidctps = rs.getDate(offset + 78);
		ab83rnenum = rs.getString(offset + 79);
		ab83rneoe = rs.getString(offset + 80);
		ab83rnedtexped = rs.getDate(offset + 81);
		ab83recapos = rs.getInteger(offset + 82);
		ab83regparc = rs.getInteger(offset + 83);
		ab83jortipo = rs.getInteger(offset + 84);
		ab83jordescr = rs.getString(offset + 85);
		ab83primempr = rs.getInteger(offset + 86);
		ab83dtalt = rs.getDate(offset + 87);
		ab83justalt = rs.getString(offset + 88);
		ab83eacateg = rs.getString(offset + 89);
		ab83motexame = rs.getString(offset + 90);
		ab83motdtexame = rs.getDate(offset + 91);
		ab83motlab = rs.getString(offset + 92);
		ab83motuf = rs.getString(offset + 93);
		ab83motcrm = rs.getString(offset + 94);
		ab83motdesldir = rs.getInteger(offset + 95);
		ab83tipo = rs.getInteger(offset + 96);
		aa601ByAb83munlocaltrab =  rs.getLong(offset + 97)==null?null: new Aa601(rs.getLong(offset + 97), true);
		ab20 = new Ab20(rs.getLong(offset + 98), true);
		ab83dtadmis = rs.getDate(offset + 99);
		ab83segdesemp = rs.getInteger(offset + 100);
		ab83dttransf = rs.getDate(offset + 101);
		aa45 = rs.getLong(offset + 102)==null?null:new Aa45(rs.getLong(offset + 102), true);
		ab83indadmis = rs.getInteger(offset + 103);
		ab83natativ = rs.getInteger(offset + 104);
		ab83regjor = rs.getInteger(offset + 105);
		ab83dtapos = rs.getDate(offset + 106);
		ab83hs = rs.getInteger(offset + 107);
		ab98 = new Ab98(rs.getLong(offset + 108), true);
		ab83salfv = rs.getInteger(offset + 109);
		ab83saldescr = rs.getString(offset + 110);
		// Read with getDecimal although propriedades declares this column as DOUBLE.
		ab83salvlr = rs.getDecimal(offset + 111);
		ab83saltipo = rs.getInteger(offset + 112);
		ab83tpprev = rs.getInteger(offset + 113);
		ab83vt0 = rs.getInteger(offset + 114);
		ab83vt1 = rs.getInteger(offset + 115);
		ab83vt2 = rs.getInteger(offset + 116);
		ab83vt3 = rs.getInteger(offset + 117);
		ab83vt4 = rs.getInteger(offset + 118);
		ab83dvt = rs.getInteger(offset + 119);
		ab83mesdtbase = rs.getInteger(offset + 120);
		ab83txconf = rs.getDecimal(offset + 121);
		ab96ByAb83sindass1 = rs.getLong(offset + 122)==null?null: new Ab96(rs.getLong(offset + 122), true);
		ab96ByAb83sindass2 = rs.getLong(offset + 123)==null?null: new Ab96(rs.getLong(offset + 123), true);
		ab96ByAb83sindsindical =  new Ab96(rs.getLong(offset + 124), true);
		ab96ByAb83sindassist = rs.getLong(offset + 125)==null?null: new Ab96(rs.getLong(offset + 125), true);
		ab96ByAb83sindconfed = rs.getLong(offset + 126)==null?null: new Ab96(rs.getLong(offset + 126), true);
		ab83tsind = rs.getInteger(offset + 127);
		ab83cs = rs.getInteger(offset + 128);
		ab97 = rs.getLong(offset + 129)==null?null:new Ab97(rs.getLong(offset + 129), true);
		ab83dttmpserv = rs.getDate(offset + 130);
		ab83ci = rs.getInteger(offset + 131);
		ab94 = rs.getLong(offset + 132)==null?null: new Ab94(rs.getLong(offset + 132), true);
		ab83dtres = rs.getDate(offset + 133);
		ab83dtpgres = rs.getDate(offset + 134);
		ab83saque = rs.getString(offset + 135);
		ab83homol = rs.getString(offset + 136);
		ab83dthomol = rs.getDate(offset + 137);
		ab83dtprojres = rs.getDate(offset + 138);
		ab88 = rs.getLong(offset + 139)==null?null: new Ab88(rs.getLong(offset + 139), true);
		ab83sca = rs.getInteger(offset + 140);
		ab89 = rs.getLong(offset + 141)==null?null: new Ab89(rs.getLong(offset + 141), true);
		ab83aplichor = rs.getInteger(offset + 142);
		ab83tphor = rs.getInteger(offset + 143);
		ab83hc = rs.getString(offset + 144);
		ab83hd = rs.getString(offset + 145);
		ab83sdofgts = rs.getDecimal(offset + 146);
		ab83contafgts = rs.getString(offset + 147);
		ab83txfgts = rs.getDecimal(offset + 148);
		ab83txsat = rs.getDecimal(offset + 149);
		ab83revez = rs.getString(offset + 150);
		ab83contribinss = rs.getInteger(offset + 151);
		ab83txempr = rs.getDecimal(offset + 152);
		ab83txauton = rs.getDecimal(offset + 153);
		ab83txterc = rs.getDecimal(offset + 154);
		ab83txfrete = rs.getDecimal(offset + 155);
		ab19ByAb83vincemp = rs.getLong(offset + 156)==null?null: new Ab19(rs.getLong(offset + 156), true);
		aa44 = rs.getLong(offset + 157)==null?null: new Aa44(rs.getLong(offset + 157), true);
		ab19ByAb83oco = rs.getLong(offset + 158)==null?null: new Ab19(rs.getLong(offset + 158), true);
		ab83dtic = rs.getDate(offset + 159);
		ab83dtfc = rs.getDate(offset + 160);
		ab83ut = rs.getString(offset + 161);
		ab19ByAb83cr = rs.getLong(offset + 162)==null?null: new Ab19(rs.getLong(offset + 162), true);
		ab19ByAb83tsrais = rs.getLong(offset + 163)==null?null: new Ab19(rs.getLong(offset + 163), true);
		ab19ByAb83admisrais = rs.getLong(offset + 164)==null?null: new Ab19(rs.getLong(offset + 164), true);
		ab83aprendiz = rs.getInteger(offset + 165);
		ab83estagiario = rs.getInteger(offset + 166);
		ab83estnat = rs.getInteger(offset + 167);
		ab83estnivel = rs.getInteger(offset + 168);
		ab83estareaatu = rs.getString(offset + 169);
		ab83estapolseg = rs.getString(offset + 170);
		ab83estvlrbolsa = rs.getDecimal(offset + 171);
		ab83estdtterm = rs.getDate(offset + 172);
		ab83estcpfsup = rs.getString(offset + 173);
		ab83estnomesup = rs.getString(offset + 174);
		ab83ieecnpj = rs.getString(offset + 175);
		ab83ieenome = rs.getString(offset + 176);
		ab83ieeendereco = rs.getString(offset + 177);
		ab83ieenumero = rs.getString(offset + 178);
		ab83ieebairro = rs.getString(offset + 179);
		aa62ByAb83ieecep = rs.getLong(offset + 180)==null?null: new Aa62(rs.getLong(offset + 180), true);
		aa601ByAb83ieemunicipio = rs.getLong(offset + 181)==null?null: new Aa601(rs.getLong(offset + 181), true);
		ab83aiecnpj = rs.getString(offset + 182);
		ab83aienome = rs.getString(offset + 183);
		ab83aieendereco = rs.getString(offset + 184);
		ab83aienumero = rs.getString(offset + 185);
		ab83aiebairro = rs.getString(offset + 186);
		aa62ByAb83aiecep = rs.getLong(offset + 187)==null?null: new Aa62(rs.getLong(offset + 187), true);
		aa601ByAb83aiemunicipio = rs.getLong(offset + 188)==null?null: new Aa601(rs.getLong(offset + 188), true);
		ab83cipa = rs.getString(offset + 189);
		ab83dtmolestia = rs.getDate(offset + 190);
		ab83dtexmedico = rs.getDate(offset + 191);
		ab83pat = rs.getInteger(offset + 192);
		ab83alvara = rs.getInteger(offset + 193);
		ab45 =  rs.getLong(offset + 194)==null?null: new Ab45(rs.getLong(offset + 194), true);
		ab83conta = rs.getString(offset + 195);
		ab83digcta = rs.getString(offset + 196);
		ab83agencia = rs.getString(offset + 197);
		ab83digagencia = rs.getString(offset + 198);
		ab19ByAb83tpcontrato = rs.getLong(offset + 199)==null?null: new Ab19(rs.getLong(offset + 199), true);
		ab83pares = rs.getDecimal(offset + 200);
		ab83pafgts = rs.getDecimal(offset + 201);
		ab83str0 = rs.getString(offset + 202);
		ab83str1 = rs.getString(offset + 203);
		ab83str2 = rs.getString(offset + 204);
		ab83str3 = rs.getString(offset + 205);
		ab83str4 = rs.getString(offset + 206);
		ab83data0 = rs.getDate(offset + 207);
		ab83data1 = rs.getDate(offset + 208);
		ab83data2 = rs.getDate(offset + 209);
		ab83data3 = rs.getDate(offset + 210);
		ab83data4 = rs.getDate(offset + 211);
		ab83vlr0 = rs.getDecimal(offset + 212);
		ab83vlr1 = rs.getDecimal(offset + 213);
		ab83vlr2 = rs.getDecimal(offset + 214);
		ab83vlr3 = rs.getDecimal(offset + 215);
		ab83vlr4 = rs.getDecimal(offset + 216);
		ab83vlr5 = rs.getDecimal(offset + 217);
		ab83vlr6 = rs.getDecimal(offset + 218);
		ab83vlr7 = rs.getDecimal(offset + 219);
		ab83vlr8 = rs.getDecimal(offset + 220);
		ab83vlr9 = rs.getDecimal(offset + 221);
		ab83vlr10 = rs.getDecimal(offset + 222);
		ab83vlr11 = rs.getDecimal(offset + 223);
		ab83vlr12 = rs.getDecimal(offset + 224);
		ab83vlr13 = rs.getDecimal(offset + 225);
		ab83vlr14 = rs.getDecimal(offset + 226);
		aa65ByAb83emporigem = rs.getLong(offset + 227)==null?null: new Aa65(rs.getLong(offset + 227), true);
		ab83eacnpj = rs.getString(offset + 228);
		ab83eamatric = rs.getString(offset + 229);
		ab83eaadmis = rs.getDate(offset + 230);
		ab83eecnpj = rs.getString(offset + 231);
		ab83obscad = rs.getString(offset + 232);
		ab83obstrab = rs.getString(offset + 233);
		ab83foto = rs.getString(offset + 234);
		ab83esdti = rs.getDate(offset + 235);
		ab83du = rs.getString(offset + 236);
		// Index 237 is the last fixed column; the custom-field loop below starts at 238.
		ab83nv = rs.getInteger(offset + 237);		
		// custom fields follow the fixed columns
		PropriedadeCustom[] pfs = super.getCustomFields(getClass());
		// A null result means there are no custom fields, so the loop is skipped.
		if (pfs != null) {
			for(int i = 0; i < pfs.length; i++) {
				// Custom field i is read untyped from column offset + 238 + i; with offset 0 and
				// two custom fields they come from columns 238 and 239, in the order
				// getCustomFields returns them.
				setCustomFieldValue(pfs[i].getNome(), rs.getObject(offset + 238 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

    /**
     * Fills this lazy placeholder with the full row: fetches a fresh instance of the same class by
     * getValorId() through EntidadeMultitecDAO.getInstancia, copies it in with ormDuplicarLazy,
     * then clears isLazy. Every getter and setter that checks isLazy() calls this, so the first
     * access costs one database read and later accesses none.
     */
    private void loadLazy() {
        try {
            EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
            // A missing row becomes a MultitecRuntimeException naming the class and id; because
            // the throw sits inside the try, the catch below wraps it again, so callers see the
            // general message with this one as the cause.
            if (instancia == null) {
                throw new MultitecRuntimeException(
                        "Registro Lazy n\u00e3o localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
            }
            ormDuplicarLazy(instancia);
            // Cleared only after the copy succeeds; if the fetch or the copy fails, isLazy stays
            // true and the next access tries again.
            isLazy = false;
        } catch (Exception e) {
            // Any failure comes out unchecked, so the getters can call this without a throws
            // clause.
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * Este m\u00e9todo, tr\u00e1s como par\u00e2metro, uma entidade como a entidade atual que foi carregada lazy por
     * demonstrar a necessidade de ser preenchida no banco que ap\u00f3s o 1\u00ba acesso por um campo que n\u00e3o o identify,
     * iniciar\u00e1 o preenchimento dos demais campos da classe entidade com base no registro buscado.
     * 
     * @param instancia
     *            Registro Lazy Recuperado
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec instancia) {
        // The cast expects the DAO to return an Ab83; any other EntidadeMultitec type here throws
        // ClassCastException.
        Ab83 mEnt = (Ab83) instancia;
        // A field-by-field copy by reference: linked instances, Dates and Decimals are shared with
        // the fetched instance, not cloned.
        this.ab83id = mEnt.ab83id;
        this.ab83versao = mEnt.ab83versao;
        this.aa65ByAb83empresa = mEnt.aa65ByAb83empresa;
        this.ab83codigo = mEnt.ab83codigo;
        this.ab83nome = mEnt.ab83nome;
        this.ab83codaux = mEnt.ab83codaux;
        this.aa19 = mEnt.aa19;
        this.ab83endereco = mEnt.ab83endereco;
        this.ab83complem = mEnt.ab83complem;
        this.ab83numero = mEnt.ab83numero;
        this.ab83bairro = mEnt.ab83bairro;
        this.aa601ByAb83municipio = mEnt.aa601ByAb83municipio;
        this.aa66ByAb83pais = mEnt.aa66ByAb83pais;
        this.aa62ByAb83cep = mEnt.aa62ByAb83cep;
        this.ab83cp = mEnt.ab83cp;
        this.ab83ddd1 = mEnt.ab83ddd1;
        this.ab83fone1 = mEnt.ab83fone1;
        this.ab83ddd2 = mEnt.ab83ddd2;
        this.ab83fone2 = mEnt.ab83fone2;
        this.ab83email = mEnt.ab83email;
        this.ab83pai = mEnt.ab83pai;
        this.ab83mae = mEnt.ab83mae;
        this.ab83nasc = mEnt.ab83nasc;
        this.ab83nat = mEnt.ab83nat;
        this.ab19ByAb83nac = mEnt.ab19ByAb83nac;
        this.ab83tiponac = mEnt.ab83tiponac;
        this.aa66ByAb83paisorigem = mEnt.aa66ByAb83paisorigem;
        this.ab83dtcheg = mEnt.ab83dtcheg;
        this.aa66ByAb83paisnasc = mEnt.aa66ByAb83paisnasc;
        this.aa601ByAb83munnasc = mEnt.aa601ByAb83munnasc;
        this.ab83clasestrang = mEnt.ab83clasestrang;
        this.ab83portnat = mEnt.ab83portnat;
        this.ab83dtnat = mEnt.ab83dtnat;
        this.ab83conjbras = mEnt.ab83conjbras;
        this.ab83filhobras = mEnt.ab83filhobras;
        this.aa46 = mEnt.aa46;
        this.aa49 = mEnt.aa49;
        this.ab83deffisico = mEnt.ab83deffisico;
        this.ab83defvisual = mEnt.ab83defvisual;
        this.ab83defauditivo = mEnt.ab83defauditivo;
        this.ab83defmental = mEnt.ab83defmental;
        this.ab83defintelecto = mEnt.ab83defintelecto;
        this.ab83defreabil = mEnt.ab83defreabil;
        this.ab83defcota = mEnt.ab83defcota;
        this.ab83defobs = mEnt.ab83defobs;
        this.ab83sexo = mEnt.ab83sexo;
        this.aa47 = mEnt.aa47;
        this.ab83cpf = mEnt.ab83cpf;
        this.ab83rg = mEnt.ab83rg;
        this.ab83rgexped = mEnt.ab83rgexped;
        this.ab83rgee = mEnt.ab83rgee;
        this.ab83rgoe = mEnt.ab83rgoe;
        this.ab83rgoecod = mEnt.ab83rgoecod;
        this.ab83rcomp = mEnt.ab83rcomp;
        this.ab83nit = mEnt.ab83nit;
        this.ab83dtnit = mEnt.ab83dtnit;
        this.ab83habprof = mEnt.ab83habprof;
        this.ab83crnome = mEnt.ab83crnome;
        this.ab83crsigla = mEnt.ab83crsigla;
        this.ab83crnr = mEnt.ab83crnr;
        this.ab83crrr = mEnt.ab83crrr;
        this.ab83crdtexped = mEnt.ab83crdtexped;
        this.ab83crdtvalid = mEnt.ab83crdtvalid;
        this.ab83ctpsnum = mEnt.ab83ctpsnum;
        this.ab83ctpsserie = mEnt.ab83ctpsserie;
        this.ab83ctpsee = mEnt.ab83ctpsee;
        this.ab83ctpsdtemis = mEnt.ab83ctpsdtemis;
        this.ab83cnh = mEnt.ab83cnh;
        this.ab83cnhcat = mEnt.ab83cnhcat;
        this.ab83cnhdtvcto = mEnt.ab83cnhdtvcto;
        this.ab83cnhdtexped = mEnt.ab83cnhdtexped;
        this.ab83cnhuf = mEnt.ab83cnhuf;
        this.ab83cnhprihab = mEnt.ab83cnhprihab;
        this.ab83tenum = mEnt.ab83tenum;
        this.ab83tezona = mEnt.ab83tezona;
        this.ab83tesecao = mEnt.ab83tesecao;
        this.ab83evisto = mEnt.ab83evisto;
        this.ab83evaliv = mEnt.ab83evaliv;
        this.ab83evalidctps = mEnt.ab83evalidctps;
        this.ab83rnenum = mEnt.ab83rnenum;
        this.ab83rneoe = mEnt.ab83rneoe;
        this.ab83rnedtexped = mEnt.ab83rnedtexped;
        this.ab83recapos = mEnt.ab83recapos;
        this.ab83regparc = mEnt.ab83regparc;
        this.ab83jortipo = mEnt.ab83jortipo;
        this.ab83jordescr = mEnt.ab83jordescr;
        this.ab83primempr = mEnt.ab83primempr;
        this.ab83dtalt = mEnt.ab83dtalt;
        this.ab83justalt = mEnt.ab83justalt;
        this.ab83eacateg = mEnt.ab83eacateg;
        this.ab83motexame = mEnt.ab83motexame;
        this.ab83motdtexame = mEnt.ab83motdtexame;
        this.ab83motlab = mEnt.ab83motlab;
        this.ab83motuf = mEnt.ab83motuf;
        this.ab83motcrm = mEnt.ab83motcrm;
        this.ab83motdesldir = mEnt.ab83motdesldir;
        this.ab83tipo = mEnt.ab83tipo;
        this.aa601ByAb83munlocaltrab = mEnt.aa601ByAb83munlocaltrab;
        this.ab20 = mEnt.ab20;
        this.ab83dtadmis = mEnt.ab83dtadmis;
        this.ab83segdesemp = mEnt.ab83segdesemp;
        this.ab83dttransf = mEnt.ab83dttransf;
        this.aa45 = mEnt.aa45;
        this.ab83indadmis = mEnt.ab83indadmis;
        this.ab83natativ = mEnt.ab83natativ;
        this.ab83regjor = mEnt.ab83regjor;
        this.ab83dtapos = mEnt.ab83dtapos;
        this.ab83hs = mEnt.ab83hs;
        this.ab98 = mEnt.ab98;
        this.ab83salfv = mEnt.ab83salfv;
        this.ab83saldescr = mEnt.ab83saldescr;
        this.ab83salvlr = mEnt.ab83salvlr;
        this.ab83saltipo = mEnt.ab83saltipo;
        this.ab83tpprev = mEnt.ab83tpprev;
        this.ab83vt0 = mEnt.ab83vt0;
        this.ab83vt1 = mEnt.ab83vt1;
        this.ab83vt2 = mEnt.ab83vt2;
        this.ab83vt3 = mEnt.ab83vt3;
        this.ab83vt4 = mEnt.ab83vt4;
        this.ab83dvt = mEnt.ab83dvt;
        this.ab83mesdtbase = mEnt.ab83mesdtbase;
        this.ab83txconf = mEnt.ab83txconf;
        this.ab96ByAb83sindass1 = mEnt.ab96ByAb83sindass1;
        this.ab96ByAb83sindass2 = mEnt.ab96ByAb83sindass2;
        this.ab96ByAb83sindsindical = mEnt.ab96ByAb83sindsindical;
        this.ab96ByAb83sindassist = mEnt.ab96ByAb83sindassist;
        this.ab96ByAb83sindconfed = mEnt.ab96ByAb83sindconfed;
        this.ab83tsind = mEnt.ab83tsind;
        this.ab83cs = mEnt.ab83cs;
        this.ab97 = mEnt.ab97;
        this.ab83dttmpserv = mEnt.ab83dttmpserv;
        this.ab83ci = mEnt.ab83ci;
        this.ab94 = mEnt.ab94;
        this.ab83dtres = mEnt.ab83dtres;
        this.ab83dtpgres = mEnt.ab83dtpgres;
        this.ab83saque = mEnt.ab83saque;
        this.ab83homol = mEnt.ab83homol;
        this.ab83dthomol = mEnt.ab83dthomol;
        this.ab83dtprojres = mEnt.ab83dtprojres;
        this.ab88 = mEnt.ab88;
        this.ab83sca = mEnt.ab83sca;
        this.ab89 = mEnt.ab89;
        this.ab83aplichor = mEnt.ab83aplichor;
        this.ab83tphor = mEnt.ab83tphor;
        this.ab83hc = mEnt.ab83hc;
        this.ab83hd = mEnt.ab83hd;
        this.ab83sdofgts = mEnt.ab83sdofgts;
        this.ab83contafgts = mEnt.ab83contafgts;
        this.ab83txfgts = mEnt.ab83txfgts;
        this.ab83txsat = mEnt.ab83txsat;
        this.ab83revez = mEnt.ab83revez;
        this.ab83contribinss = mEnt.ab83contribinss;
        this.ab83txempr = mEnt.ab83txempr;
        this.ab83txauton = mEnt.ab83txauton;
        this.ab83txterc = mEnt.ab83txterc;
        this.ab83txfrete = mEnt.ab83txfrete;
        this.ab19ByAb83vincemp = mEnt.ab19ByAb83vincemp;
        this.aa44 = mEnt.aa44;
        this.ab19ByAb83oco = mEnt.ab19ByAb83oco;
        this.ab83dtic = mEnt.ab83dtic;
        this.ab83dtfc = mEnt.ab83dtfc;
        this.ab83ut = mEnt.ab83ut;
        this.ab19ByAb83cr = mEnt.ab19ByAb83cr;
        this.ab19ByAb83tsrais = mEnt.ab19ByAb83tsrais;
        this.ab19ByAb83admisrais = mEnt.ab19ByAb83admisrais;
        this.ab83aprendiz = mEnt.ab83aprendiz;
        this.ab83estagiario = mEnt.ab83estagiario;
        this.ab83estnat = mEnt.ab83estnat;
        this.ab83estnivel = mEnt.ab83estnivel;
        this.ab83estareaatu = mEnt.ab83estareaatu;
        this.ab83estapolseg = mEnt.ab83estapolseg;
        this.ab83estvlrbolsa = mEnt.ab83estvlrbolsa;
        this.ab83estdtterm = mEnt.ab83estdtterm;
        this.ab83estcpfsup = mEnt.ab83estcpfsup;
        this.ab83estnomesup = mEnt.ab83estnomesup;
        this.ab83ieecnpj = mEnt.ab83ieecnpj;
        this.ab83ieenome = mEnt.ab83ieenome;
        this.ab83ieeendereco = mEnt.ab83ieeendereco;
        this.ab83ieenumero = mEnt.ab83ieenumero;
        this.ab83ieebairro = mEnt.ab83ieebairro;
        this.aa62ByAb83ieecep = mEnt.aa62ByAb83ieecep;
        this.aa601ByAb83ieemunicipio = mEnt.aa601ByAb83ieemunicipio;
        this.ab83aiecnpj = mEnt.ab83aiecnpj;
        this.ab83aienome = mEnt.ab83aienome;
        this.ab83aieendereco = mEnt.ab83aieendereco;
        this.ab83aienumero = mEnt.ab83aienumero;
        this.ab83aiebairro = mEnt.ab83aiebairro;
        this.aa62ByAb83aiecep = mEnt.aa62ByAb83aiecep;
        this.aa601ByAb83aiemunicipio = mEnt.aa601ByAb83aiemunicipio;
        this.ab83cipa = mEnt.ab83cipa;
        this.ab83dtmolestia = mEnt.ab83dtmolestia;
        this.ab83dtexmedico = mEnt.ab83dtexmedico;
        this.ab83pat = mEnt.ab83pat;
        this.ab83alvara = mEnt.ab83alvara;
        this.ab45 = mEnt.ab45;
        this.ab83conta = mEnt.ab83conta;
        this.ab83digcta = mEnt.ab83digcta;
        this.ab83agencia = mEnt.ab83agencia;
        this.ab83digagencia = mEnt.ab83digagencia;
        this.ab19ByAb83tpcontrato = mEnt.ab19ByAb83tpcontrato;
        this.ab83pares = mEnt.ab83pares;
        this.ab83pafgts = mEnt.ab83pafgts;
        this.ab83str0 = mEnt.ab83str0;
        this.ab83str1 = mEnt.ab83str1;
        this.ab83str2 = mEnt.ab83str2;
        this.ab83str3 = mEnt.ab83str3;
        this.ab83str4 = mEnt.ab83str4;
        this.ab83data0 = mEnt.ab83data0;
        this.ab83data1 = mEnt.ab83data1;
        this.ab83data2 = mEnt.ab83data2;
        this.ab83data3 = mEnt.ab83data3;
        this.ab83data4 = mEnt.ab83data4;
        this.ab83vlr0 = mEnt.ab83vlr0;
        this.ab83vlr1 = mEnt.ab83vlr1;
        this.ab83vlr2 = mEnt.ab83vlr2;
        this.ab83vlr3 = mEnt.ab83vlr3;
        this.ab83vlr4 = mEnt.ab83vlr4;
        this.ab83vlr5 = mEnt.ab83vlr5;
        this.ab83vlr6 = mEnt.ab83vlr6;
        this.ab83vlr7 = mEnt.ab83vlr7;
        this.ab83vlr8 = mEnt.ab83vlr8;
        this.ab83vlr9 = mEnt.ab83vlr9;
        this.ab83vlr10 = mEnt.ab83vlr10;
        this.ab83vlr11 = mEnt.ab83vlr11;
        this.ab83vlr12 = mEnt.ab83vlr12;
        this.ab83vlr13 = mEnt.ab83vlr13;
        this.ab83vlr14 = mEnt.ab83vlr14;
        this.aa65ByAb83emporigem = mEnt.aa65ByAb83emporigem;
        this.ab83eacnpj = mEnt.ab83eacnpj;
        this.ab83eamatric = mEnt.ab83eamatric;
        this.ab83eaadmis = mEnt.ab83eaadmis;
        this.ab83eecnpj = mEnt.ab83eecnpj;
        this.ab83obscad = mEnt.ab83obscad;
        this.ab83obstrab = mEnt.ab83obstrab;
        this.ab83foto = mEnt.ab83foto;
        this.ab83esdti = mEnt.ab83esdti;
        this.ab83du = mEnt.ab83du;
        this.ab83nv = mEnt.ab83nv;
        // The child sets are shared as well; if the fetched instance still holds EmptySet
        // placeholders, this one keeps them and the set getters fetch the rows later.
        this.ab831s = mEnt.ab831s;
        this.ab832s = mEnt.ab832s;
        this.ab833s = mEnt.ab833s;
        this.ab834s = mEnt.ab834s;
        this.ab836s = mEnt.ab836s;
        this.ab835s = mEnt.ab835s;

        // Custom field values are copied by name with the third argument false, as in
        // ormQueryCreate.
        PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
        if (pc != null) {
            for (int i = 0; i < pc.length; i++) {
                setCustomFieldValue(pc[i].getNome(), mEnt.getCustomFieldValue(pc[i].getNome()), false);
            }
        }
    }

	/**
	 * Obtem os valores da entidade, indexados conforme ormGetIndexId.
	 * Datas são convertidas para <C>java.sql.Date</C>, relacionamentos para o id da entidade relacionada
	 * e os campos customizados são acrescentados ao final.
	 * @return Um array de objetos.
	 * @see #ormGetIndexId(int)
	 */
	@Override
	public Object[] ormGetValores(){

		// Sized by ormGetPropriedades(), which returns the grouped table from
		// criaPropriedadesAgrupadas when custom fields exist; the loop at the end writes the
		// custom values into slots 238 onward of this same array.
		Object[] os = new Object[ormGetPropriedades().length];

		// Filling goes through the getters, so the first call loads a lazy instance and every
		// value written is the loaded one.
		os[0] = getAb83id();
		os[1] = getAb83versao();
		// A link is reduced to its getValorId(); a missing link gives null, and so does a link
		// whose own id is null.
		os[2] =  getAa65ByAb83empresa()==null?null:getAa65ByAb83empresa().getValorId();
		os[3] = getAb83codigo();
		os[4] = getAb83nome();
		os[5] = getAb83codaux();
		os[6] =  getAa19()==null?null:getAa19().getValorId();
		os[7] = getAb83endereco();
		os[8] = getAb83complem();
		os[9] = getAb83numero();
		os[10] = getAb83bairro();
		os[11] =  getAa601ByAb83municipio()==null?null:getAa601ByAb83municipio().getValorId();
		os[12] =  getAa66ByAb83pais()==null?null:getAa66ByAb83pais().getValorId();
		os[13] =  getAa62ByAb83cep()==null?null:getAa62ByAb83cep().getValorId();
		os[14] = getAb83cp();
		os[15] = getAb83ddd1();
		os[16] = getAb83fone1();
		os[17] = getAb83ddd2();
		os[18] = getAb83fone2();
		os[19] = getAb83email();
		os[20] = getAb83pai();
		os[21] = getAb83mae();
	// Dates are rebuilt as java.sql.Date from getTime(), keeping the millisecond value; a null
	// date stays null.
	os[22] = getAb83nasc() == null ? null : new java.sql.Date(getAb83nasc().getTime());
		os[23] = getAb83nat();
		os[24] =  getAb19ByAb83nac()==null?null:getAb19ByAb83nac().getValorId();
		os[25] = getAb83tiponac();
		os[26] =  getAa66ByAb83paisorigem()==null?null:getAa66ByAb83paisorigem().getValorId();
	os[27] = getAb83dtcheg() == null ? null : new java.sql.Date(getAb83dtcheg().getTime());
		os[28] =  getAa66ByAb83paisnasc()==null?null:getAa66ByAb83paisnasc().getValorId();
		os[29] =  getAa601ByAb83munnasc()==null?null:getAa601ByAb83munnasc().getValorId();
		os[30] = getAb83clasestrang();
		os[31] = getAb83portnat();
	os[32] = getAb83dtnat() == null ? null : new java.sql.Date(getAb83dtnat().getTime());
		os[33] = getAb83conjbras();
		os[34] = getAb83filhobras();
		os[35] =  getAa46()==null?null:getAa46().getValorId();
		os[36] =  getAa49()==null?null:getAa49().getValorId();
		os[37] = getAb83deffisico();
		os[38] = getAb83defvisual();
		os[39] = getAb83defauditivo();
		os[40] = getAb83defmental();
		os[41] = getAb83defintelecto();
		os[42] = getAb83defreabil();
		os[43] = getAb83defcota();
		os[44] = getAb83defobs();
		os[45] = getAb83sexo();
		os[46] =  getAa47()==null?null:getAa47().getValorId();
		os[47] = getAb83cpf();
		os[48] = getAb83rg();
	os[49] = getAb83rgexped() == null ? null : new java.sql.Date(getAb83rgexped().getTime());
		os[50] = getAb83rgee();
		os[51] = getAb83rgoe();
		os[52] = getAb83rgoecod();
		os[53] = getAb83rcomp();
		os[54] = getAb83nit();
	os[55] = getAb83dtnit() == null ? null : new java.sql.Date(getAb83dtnit().getTime());
		os[56] = getAb83habprof();
		os[57] = getAb83crnome();
		os[58] = getAb83crsigla();
		os[59] = getAb83crnr();
		os[60] = getAb83crrr();
	os[61] = getAb83crdtexped() == null ? null : new java.sql.Date(getAb83crdtexped().getTime());
	os[62] = getAb83crdtvalid() == null ? null : new java.sql.Date(getAb83crdtvalid().getTime());
		os[63] = getAb83ctpsnum();
		os[64] = getAb83ctpsserie();
		os[65] = getAb83ctpsee();
	os[66] = getAb83ctpsdtemis() == null ? null : new java.sql.Date(getAb83ctpsdtemis().getTime());
		os[67] = getAb83cnh();
		os[68] = getAb83cnhcat();
	os[69] = getAb83cnhdtvcto() == null ? null : new java.sql.Date(getAb83cnhdtvcto().getTime());
	os[70] = getAb83cnhdtexped() == null ? null : new java.sql.Date(getAb83cnhdtexped().getTime());
		os[71] = getAb83cnhuf();
	os[72] = getAb83cnhprihab() == null ? null : new java.sql.Date(getAb83cnhprihab().getTime());
		os[73] = getAb83tenum();
		os[74] = getAb83tezona();
		os[75] = getAb83tesecao();
		os[76] = getAb83evisto();
	os[77] = getAb83evaliv() == null ? null : new java.sql.Date(getAb83evaliv().getTime());
	os[78] = getAb83evalidctps() == null ? null : new java.sql.Date(getAb83evalidctps().getTime());
		os[79] = getAb83rnenum();
		os[80] = getAb83rneoe();
	os[81] = getAb83rnedtexped() == null ? null : new java.sql.Date(getAb83rnedtexped().getTime());
		os[82] = getAb83recapos();
		os[83] = getAb83regparc();
		os[84] = getAb83jortipo();
		os[85] = getAb83jordescr();
		os[86] = getAb83primempr();
	os[87] = getAb83dtalt() == null ? null : new java.sql.Date(getAb83dtalt().getTime());
		os[88] = getAb83justalt();
		os[89] = getAb83eacateg();
		os[90] = getAb83motexame();
	os[91] = getAb83motdtexame() == null ? null : new java.sql.Date(getAb83motdtexame().getTime());
		os[92] = getAb83motlab();
		os[93] = getAb83motuf();
		os[94] = getAb83motcrm();
		os[95] = getAb83motdesldir();
		os[96] = getAb83tipo();
		os[97] =  getAa601ByAb83munlocaltrab()==null?null:getAa601ByAb83munlocaltrab().getValorId();
		os[98] =  getAb20()==null?null:getAb20().getValorId();
	os[99] = getAb83dtadmis() == null ? null : new java.sql.Date(getAb83dtadmis().getTime());
		os[100] = getAb83segdesemp();
	os[101] = getAb83dttransf() == null ? null : new java.sql.Date(getAb83dttransf().getTime());
		os[102] =  getAa45()==null?null:getAa45().getValorId();
		os[103] = getAb83indadmis();
		os[104] = getAb83natativ();
		os[105] = getAb83regjor();
	os[106] = getAb83dtapos() == null ? null : new java.sql.Date(getAb83dtapos().getTime());
		os[107] = getAb83hs();
		os[108] =  getAb98()==null?null:getAb98().getValorId();
		os[109] = getAb83salfv();
		os[110] = getAb83saldescr();
		// Decimal values go into the array unchanged.
		os[111] = getAb83salvlr();
		os[112] = getAb83saltipo();
		os[113] = getAb83tpprev();
		os[114] = getAb83vt0();
		os[115] = getAb83vt1();
		os[116] = getAb83vt2();
		os[117] = getAb83vt3();
		os[118] = getAb83vt4();
		os[119] = getAb83dvt();
		os[120] = getAb83mesdtbase();
		os[121] = getAb83txconf();
		os[122] =  getAb96ByAb83sindass1()==null?null:getAb96ByAb83sindass1().getValorId();
		os[123] =  getAb96ByAb83sindass2()==null?null:getAb96ByAb83sindass2().getValorId();
		os[124] =  getAb96ByAb83sindsindical()==null?null:getAb96ByAb83sindsindical().getValorId();
		os[125] =  getAb96ByAb83sindassist()==null?null:getAb96ByAb83sindassist().getValorId();
		os[126] =  getAb96ByAb83sindconfed()==null?null:getAb96ByAb83sindconfed().getValorId();
		os[127] = getAb83tsind();
		os[128] = getAb83cs();
		os[129] =  getAb97()==null?null:getAb97().getValorId();
	os[130] = getAb83dttmpserv() == null ? null : new java.sql.Date(getAb83dttmpserv().getTime());
		os[131] = getAb83ci();
		os[132] =  getAb94()==null?null:getAb94().getValorId();
	os[133] = getAb83dtres() == null ? null : new java.sql.Date(getAb83dtres().getTime());
	os[134] = getAb83dtpgres() == null ? null : new java.sql.Date(getAb83dtpgres().getTime());
		os[135] = getAb83saque();
		os[136] = getAb83homol();
	os[137] = getAb83dthomol() == null ? null : new java.sql.Date(getAb83dthomol().getTime());
	os[138] = getAb83dtprojres() == null ? null : new java.sql.Date(getAb83dtprojres().getTime());
		os[139] =  getAb88()==null?null:getAb88().getValorId();
		os[140] = getAb83sca();
		os[141] =  getAb89()==null?null:getAb89().getValorId();
		os[142] = getAb83aplichor();
		os[143] = getAb83tphor();
		os[144] = getAb83hc();
		os[145] = getAb83hd();
		os[146] = getAb83sdofgts();
		os[147] = getAb83contafgts();
		os[148] = getAb83txfgts();
		os[149] = getAb83txsat();
		os[150] = getAb83revez();
		os[151] = getAb83contribinss();
		os[152] = getAb83txempr();
		os[153] = getAb83txauton();
		os[154] = getAb83txterc();
		os[155] = getAb83txfrete();
		os[156] =  getAb19ByAb83vincemp()==null?null:getAb19ByAb83vincemp().getValorId();
		os[157] =  getAa44()==null?null:getAa44().getValorId();
		os[158] =  getAb19ByAb83oco()==null?null:getAb19ByAb83oco().getValorId();
	os[159] = getAb83dtic() == null ? null : new java.sql.Date(getAb83dtic().getTime());
	os[160] = getAb83dtfc() == null ? null : new java.sql.Date(getAb83dtfc().getTime());
		os[161] = getAb83ut();
		os[162] =  getAb19ByAb83cr()==null?null:getAb19ByAb83cr().getValorId();
		os[163] =  getAb19ByAb83tsrais()==null?null:getAb19ByAb83tsrais().getValorId();
		os[164] =  getAb19ByAb83admisrais()==null?null:getAb19ByAb83admisrais().getValorId();
		os[165] = getAb83aprendiz();
		os[166] = getAb83estagiario();
		os[167] = getAb83estnat();
		os[168] = getAb83estnivel();
		os[169] = getAb83estareaatu();
		os[170] = getAb83estapolseg();
		os[171] = getAb83estvlrbolsa();
	os[172] = getAb83estdtterm() == null ? null : new java.sql.Date(getAb83estdtterm().getTime());
		os[173] = getAb83estcpfsup();
		os[174] = getAb83estnomesup();
		os[175] = getAb83ieecnpj();
		os[176] = getAb83ieenome();
		os[177] = getAb83ieeendereco();
		os[178] = getAb83ieenumero();
		os[179] = getAb83ieebairro();
		os[180] =  getAa62ByAb83ieecep()==null?null:getAa62ByAb83ieecep().getValorId();
		os[181] =  getAa601ByAb83ieemunicipio()==null?null:getAa601ByAb83ieemunicipio().getValorId();
		os[182] = getAb83aiecnpj();
		os[183] = getAb83aienome();
		os[184] = getAb83aieendereco();
		os[185] = getAb83aienumero();
		os[186] = getAb83aiebairro();
		os[187] =  getAa62ByAb83aiecep()==null?null:getAa62ByAb83aiecep().getValorId();
		os[188] =  getAa601ByAb83aiemunicipio()==null?null:getAa601ByAb83aiemunicipio().getValorId();
		os[189] = getAb83cipa();
	os[190] = getAb83dtmolestia() == null ? null : new java.sql.Date(getAb83dtmolestia().getTime());
	os[191] = getAb83dtexmedico() == null ? null : new java.sql.Date(getAb83dtexmedico().getTime());
		os[192] = getAb83pat();
		os[193] = getAb83alvara();
		os[194] =  getAb45()==null?null:getAb45().getValorId();
		os[195] = getAb83conta();
		os[196] = getAb83digcta();
		os[197] = getAb83agencia();
		os[198] = getAb83digagencia();
		os[199] =  getAb19ByAb83tpcontrato()==null?null:getAb19ByAb83tpcontrato().getValorId();
		os[200] = getAb83pares();
		os[201] = getAb83pafgts();
		os[202] = getAb83str0();
		os[203] = getAb83str1();
		os[204] = getAb83str2();
		os[205] = getAb83str3();
		os[206] = getAb83str4();
	os[207] = getAb83data0() == null ? null : new java.sql.Date(getAb83data0().getTime());
	os[208] = getAb83data1() == null ? null : new java.sql.Date(getAb83data1().getTime());
	os[209] = getAb83data2() == null ? null : new java.sql.Date(getAb83data2().getTime());
	os[210] = getAb83data3() == null ? null : new java.sql.Date(getAb83data3().getTime());
	os[211] = getAb83data4() == null ? null : new java.sql.Date(getAb83data4().getTime());
		os[212] = getAb83vlr0();
		os[213] = getAb83vlr1();
		os[214] = getAb83vlr2();
		os[215] = getAb83vlr3();
		os[216] = getAb83vlr4();
		os[217] = getAb83vlr5();
		os[218] = getAb83vlr6();
		os[219] = getAb83vlr7();
		os[220] = getAb83vlr8();
		os[221] = getAb83vlr9();
		os[222] = getAb83vlr10();
		os[223] = getAb83vlr11();
		os[224] = getAb83vlr12();
		os[225] = getAb83vlr13();
		os[226] = getAb83vlr14();
		os[227] =  getAa65ByAb83emporigem()==null?null:getAa65ByAb83emporigem().getValorId();
		os[228] = getAb83eacnpj();
		os[229] = getAb83eamatric();
	os[230] = getAb83eaadmis() == null ? null : new java.sql.Date(getAb83eaadmis().getTime());
		os[231] = getAb83eecnpj();
		os[232] = getAb83obscad();
		os[233] = getAb83obstrab();
		os[234] = getAb83foto();
	os[235] = getAb83esdti() == null ? null : new java.sql.Date(getAb83esdti().getTime());
		os[236] = getAb83du();
		os[237] = getAb83nv();

		// Custom values follow the 238 fixed slots: with two custom fields they land at indexes
		// 238 and 239.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null){
			for (int i=0; i < customFields.length; i++) {
				os[238 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}
		// Each slot i lines up with propriedades[i], which toString relies on when it pairs names
		// with values.
		return os;
	}

	/**
	 * Obtém o nome do campo Id da tabela da {@link EntidadeMultitec}.
	 * @return Nome do id da tabela.
	 */
	@Override
	public String getCampoId(){ return "ab83id"; }

	/**
	 * Obtém o valor do Id da {@link EntidadeMultitec}.
	 * @return Valor do id da tabela.
	 */
	@Override
	public Long getValorId(){ return ab83id; }

	/**
	 * Seta o valor do Id da {@link EntidadeMultitec}.
	 */
	@Override
    public void ormSetValorId(Long i) {
        // A direct write like setAb83id: no lazy load and no change report.
        this.ab83id = (i);
    }

	/**
	 * Obtém o nome campo versão da {@link EntidadeMultitec}.
	 *
	 * @return nome do campo de versão
	 */
	@Override
	public String ormGetCampoVersao() {
		return "ab83versao";
	}

	/**
	 * Seta o valor do campo versão da {@link EntidadeMultitec}
	 * @param i O valor da versão
	 */
	@Override
    public void ormSetValorVersao(int i) {
	// Unlike ormSetValorId this goes through the tracked setter, so a lazy instance loads first
	// and a version change on an entity with an id calls informeAlteracao(2).
	setAb83versao(i);
    }

	/**
	 * Obtém o valor do campo versão da {@link EntidadeMultitec}
	 */
	@Override
	public int ormGetValorVersao() {
		// Reads the field directly without loadLazy and unboxes it, so a null ab83versao throws
		// NullPointerException here.
		return ab83versao;
	}

	/**
	 * Obtém as propriedades (campo, coluna ou relacionamento) da {@link EntidadeMultitec}.
	 * Havendo campos customizados, eles são agrupados às propriedades.
	 * @return Propriedades da entidade
	 */

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields the fixed table is merged by criaPropriedadesAgrupadas; without them
		// the same 238-entry array instance is returned on every call.
		if (super.getCustomFields(this.getClass()) != null){
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	/**
	 * Obtém o nome da sequência utilizada
	 * @return nome da sequência
	 */

	@Override
    public String ormGetSequenceName() {
	return "ab_sequence";
    }

	/**
	 * Obtém o INDEX das propriedades
	 * @param i Index na ordem do array
	 * @return valor do INDEX correspondente
	 */
	@Override
    public int ormGetIndexId(int i) {
        // Identity mapping: property i sits at value index i, which is why propriedades,
        // ormQueryCreate and ormGetValores must keep exactly the same order.
        return 0 + i;
    }

	/**
	 * Builds the join table: one entry per link column, tying that column to the target's id
	 * column and to the setter the persistence layer calls by reflection, plus one cascade entry
	 * per child set, tying ab83id to the child's trab column and to its addTo method.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		// Capacity 44 matches the entries added below: 38 link entries and 6 child-set entries.
		List<Relacionamento> list = new ArrayList<>(37 + 7);
		try {
			Relacionamento r = null;
			
			r = new Relacionamento();
			r = new Relacionamento();
			// The join name is the field name, which ormGetRelacionamentoByName matches ignoring
			// case.
			r.setJoinName("aa65ByAb83empresa");
			r.setEntidadeDoParametro(new Aa65()); 
			// Column ab83empresa of this row is joined to aa65id of the target.
			r.setColunaObjeto("ab83empresa");
			r.setColunaParametro("aa65id");
			// getMethod needs the exact parameter type, so renaming the setter or changing its
			// parameter from Aa65Base to Aa65 makes the lookup fail and the whole list
			// construction throw.
			r.setMetodo(getClass().getMethod("setAa65ByAb83empresa", Aa65Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa19");
			r.setEntidadeDoParametro(new Aa19()); 
			// Here the column and join names differ: the aa19 link is stored in ab83tipologra.
			r.setColunaObjeto("ab83tipologra");
			r.setColunaParametro("aa19id");
			r.setMetodo(getClass().getMethod("setAa19", Aa19Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa601ByAb83municipio");
			r.setEntidadeDoParametro(new Aa601()); 
			r.setColunaObjeto("ab83municipio");
			r.setColunaParametro("aa601id");
			r.setMetodo(getClass().getMethod("setAa601ByAb83municipio", Aa601Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa66ByAb83pais");
			r.setEntidadeDoParametro(new Aa66()); 
			r.setColunaObjeto("ab83pais");
			r.setColunaParametro("aa66id");
			r.setMetodo(getClass().getMethod("setAa66ByAb83pais", Aa66Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa62ByAb83cep");
			r.setEntidadeDoParametro(new Aa62()); 
			r.setColunaObjeto("ab83cep");
			r.setColunaParametro("aa62id");
			r.setMetodo(getClass().getMethod("setAa62ByAb83cep", Aa62Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab19ByAb83nac");
			r.setEntidadeDoParametro(new Ab19()); 
			r.setColunaObjeto("ab83nac");
			r.setColunaParametro("ab19id");
			r.setMetodo(getClass().getMethod("setAb19ByAb83nac", Ab19Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa66ByAb83paisorigem");
			r.setEntidadeDoParametro(new Aa66()); 
			r.setColunaObjeto("ab83paisorigem");
			r.setColunaParametro("aa66id");
			r.setMetodo(getClass().getMethod("setAa66ByAb83paisorigem", Aa66Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa66ByAb83paisnasc");
			r.setEntidadeDoParametro(new Aa66()); 
			r.setColunaObjeto("ab83paisnasc");
			r.setColunaParametro("aa66id");
			r.setMetodo(getClass().getMethod("setAa66ByAb83paisnasc", Aa66Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa601ByAb83munnasc");
			r.setEntidadeDoParametro(new Aa601()); 
			r.setColunaObjeto("ab83munnasc");
			r.setColunaParametro("aa601id");
			r.setMetodo(getClass().getMethod("setAa601ByAb83munnasc", Aa601Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa46");
			r.setEntidadeDoParametro(new Aa46()); 
			// The aa46 link lives in column ab83gi, so the column name gives no hint of the
			// target.
			r.setColunaObjeto("ab83gi");
			r.setColunaParametro("aa46id");
			r.setMetodo(getClass().getMethod("setAa46", Aa46Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa49");
			r.setEntidadeDoParametro(new Aa49()); 
			r.setColunaObjeto("ab83rc");
			r.setColunaParametro("aa49id");
			r.setMetodo(getClass().getMethod("setAa49", Aa49Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa47");
			r.setEntidadeDoParametro(new Aa47()); 
			r.setColunaObjeto("ab83ecivil");
			r.setColunaParametro("aa47id");
			r.setMetodo(getClass().getMethod("setAa47", Aa47Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa601ByAb83munlocaltrab");
			r.setEntidadeDoParametro(new Aa601()); 
			r.setColunaObjeto("ab83munlocaltrab");
			r.setColunaParametro("aa601id");
			r.setMetodo(getClass().getMethod("setAa601ByAb83munlocaltrab", Aa601Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab20");
			r.setEntidadeDoParametro(new Ab20()); 
			r.setColunaObjeto("ab83cc");
			r.setColunaParametro("ab20id");
			r.setMetodo(getClass().getMethod("setAb20", Ab20Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa45");
			r.setEntidadeDoParametro(new Aa45()); 
			r.setColunaObjeto("ab83tpadmis");
			r.setColunaParametro("aa45id");
			r.setMetodo(getClass().getMethod("setAa45", Aa45Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab98");
			r.setEntidadeDoParametro(new Ab98()); 
			r.setColunaObjeto("ab83cargo");
			r.setColunaParametro("ab98id");
			r.setMetodo(getClass().getMethod("setAb98", Ab98Base.class));
			list.add(r);
			
			r = new Relacionamento();
			// The five Ab96 entries share the target class and the target column ab96id and differ
			// only in the local column and the setter.
			r.setJoinName("ab96ByAb83sindass1");
			r.setEntidadeDoParametro(new Ab96()); 
			r.setColunaObjeto("ab83sindass1");
			r.setColunaParametro("ab96id");
			r.setMetodo(getClass().getMethod("setAb96ByAb83sindass1", Ab96Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab96ByAb83sindass2");
			r.setEntidadeDoParametro(new Ab96()); 
			r.setColunaObjeto("ab83sindass2");
			r.setColunaParametro("ab96id");
			r.setMetodo(getClass().getMethod("setAb96ByAb83sindass2", Ab96Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab96ByAb83sindsindical");
			r.setEntidadeDoParametro(new Ab96()); 
			r.setColunaObjeto("ab83sindsindical");
			r.setColunaParametro("ab96id");
			r.setMetodo(getClass().getMethod("setAb96ByAb83sindsindical", Ab96Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab96ByAb83sindassist");
			r.setEntidadeDoParametro(new Ab96()); 
			r.setColunaObjeto("ab83sindassist");
			r.setColunaParametro("ab96id");
			r.setMetodo(getClass().getMethod("setAb96ByAb83sindassist", Ab96Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab96ByAb83sindconfed");
			r.setEntidadeDoParametro(new Ab96()); 
			r.setColunaObjeto("ab83sindconfed");
			r.setColunaParametro("ab96id");
			r.setMetodo(getClass().getMethod("setAb96ByAb83sindconfed", Ab96Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab97");
			r.setEntidadeDoParametro(new Ab97()); 
			r.setColunaObjeto("ab83tmpserv");
			r.setColunaParametro("ab97id");
			r.setMetodo(getClass().getMethod("setAb97", Ab97Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab94");
			r.setEntidadeDoParametro(new Ab94()); 
			r.setColunaObjeto("ab83causa");
			r.setColunaParametro("ab94id");
			r.setMetodo(getClass().getMethod("setAb94", Ab94Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab88");
			r.setEntidadeDoParametro(new Ab88()); 
			r.setColunaObjeto("ab83divhe");
			r.setColunaParametro("ab88id");
			r.setMetodo(getClass().getMethod("setAb88", Ab88Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab89");
			r.setEntidadeDoParametro(new Ab89()); 
			r.setColunaObjeto("ab83tabhor");
			r.setColunaParametro("ab89id");
			r.setMetodo(getClass().getMethod("setAb89", Ab89Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab19ByAb83vincemp");
			r.setEntidadeDoParametro(new Ab19()); 
			r.setColunaObjeto("ab83vincemp");
			r.setColunaParametro("ab19id");
			r.setMetodo(getClass().getMethod("setAb19ByAb83vincemp", Ab19Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa44");
			r.setEntidadeDoParametro(new Aa44()); 
			r.setColunaObjeto("ab83categ");
			r.setColunaParametro("aa44id");
			r.setMetodo(getClass().getMethod("setAa44", Aa44Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab19ByAb83oco");
			r.setEntidadeDoParametro(new Ab19()); 
			r.setColunaObjeto("ab83oco");
			r.setColunaParametro("ab19id");
			r.setMetodo(getClass().getMethod("setAb19ByAb83oco", Ab19Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab19ByAb83cr");
			r.setEntidadeDoParametro(new Ab19()); 
			r.setColunaObjeto("ab83cr");
			r.setColunaParametro("ab19id");
			r.setMetodo(getClass().getMethod("setAb19ByAb83cr", Ab19Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab19ByAb83tsrais");
			r.setEntidadeDoParametro(new Ab19()); 
			r.setColunaObjeto("ab83tsrais");
			r.setColunaParametro("ab19id");
			r.setMetodo(getClass().getMethod("setAb19ByAb83tsrais", Ab19Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab19ByAb83admisrais");
			r.setEntidadeDoParametro(new Ab19()); 
			r.setColunaObjeto("ab83admisrais");
			r.setColunaParametro("ab19id");
			r.setMetodo(getClass().getMethod("setAb19ByAb83admisrais", Ab19Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa62ByAb83ieecep");
			r.setEntidadeDoParametro(new Aa62()); 
			r.setColunaObjeto("ab83ieecep");
			r.setColunaParametro("aa62id");
			r.setMetodo(getClass().getMethod("setAa62ByAb83ieecep", Aa62Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa601ByAb83ieemunicipio");
			r.setEntidadeDoParametro(new Aa601()); 
			r.setColunaObjeto("ab83ieemunicipio");
			r.setColunaParametro("aa601id");
			r.setMetodo(getClass().getMethod("setAa601ByAb83ieemunicipio", Aa601Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa62ByAb83aiecep");
			r.setEntidadeDoParametro(new Aa62()); 
			r.setColunaObjeto("ab83aiecep");
			r.setColunaParametro("aa62id");
			r.setMetodo(getClass().getMethod("setAa62ByAb83aiecep", Aa62Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa601ByAb83aiemunicipio");
			r.setEntidadeDoParametro(new Aa601()); 
			r.setColunaObjeto("ab83aiemunicipio");
			r.setColunaParametro("aa601id");
			r.setMetodo(getClass().getMethod("setAa601ByAb83aiemunicipio", Aa601Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab45");
			r.setEntidadeDoParametro(new Ab45()); 
			r.setColunaObjeto("ab83banco");
			r.setColunaParametro("ab45id");
			r.setMetodo(getClass().getMethod("setAb45", Ab45Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab19ByAb83tpcontrato");
			r.setEntidadeDoParametro(new Ab19()); 
			r.setColunaObjeto("ab83tpcontrato");
			r.setColunaParametro("ab19id");
			r.setMetodo(getClass().getMethod("setAb19ByAb83tpcontrato", Ab19Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("aa65ByAb83emporigem");
			r.setEntidadeDoParametro(new Aa65()); 
			r.setColunaObjeto("ab83emporigem");
			r.setColunaParametro("aa65id");
			r.setMetodo(getClass().getMethod("setAa65ByAb83emporigem", Aa65Base.class));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab831s");
			// Only entries flagged like this are returned by ormGetRelacionamentosCascade.
			r.setCascadeJoin(true); 
			r.setEntidadeDoParametro(new Ab831());
			// For a child set the roles flip: this row's ab83id is matched by the child's
			// ab831trab column, the same column getAb831s passes to getSetLazy.
			r.setColunaObjeto("ab83id");
			r.setColunaParametro("ab831trab");
			// The addTo method is looked up with the runtime class of the sample Ab831, so it must
			// match the parameter type of addToAb831s exactly.
			r.setMetodo(getClass().getMethod("addToAb831s", r.getEntidadeDoParametro().getClass()));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab832s");
			r.setCascadeJoin(true); 
			r.setEntidadeDoParametro(new Ab832());
			r.setColunaObjeto("ab83id");
			r.setColunaParametro("ab832trab");
			r.setMetodo(getClass().getMethod("addToAb832s", r.getEntidadeDoParametro().getClass()));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab833s");
			r.setCascadeJoin(true); 
			r.setEntidadeDoParametro(new Ab833());
			r.setColunaObjeto("ab83id");
			r.setColunaParametro("ab833trab");
			r.setMetodo(getClass().getMethod("addToAb833s", r.getEntidadeDoParametro().getClass()));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab834s");
			r.setCascadeJoin(true); 
			r.setEntidadeDoParametro(new Ab834());
			r.setColunaObjeto("ab83id");
			r.setColunaParametro("ab834trab");
			r.setMetodo(getClass().getMethod("addToAb834s", r.getEntidadeDoParametro().getClass()));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab836s");
			r.setCascadeJoin(true); 
			r.setEntidadeDoParametro(new Ab836());
			r.setColunaObjeto("ab83id");
			r.setColunaParametro("ab836trab");
			r.setMetodo(getClass().getMethod("addToAb836s", r.getEntidadeDoParametro().getClass()));
			list.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab835s");
			r.setCascadeJoin(true); 
			r.setEntidadeDoParametro(new Ab835());
			r.setColunaObjeto("ab83id");
			r.setColunaParametro("ab835trab");
			r.setMetodo(getClass().getMethod("addToAb835s", r.getEntidadeDoParametro().getClass()));
			list.add(r);
			
		} catch (Exception e) {
			// Any lookup failure, such as NoSuchMethodException, is rethrown unchecked and no
			// partial list is kept.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		// The list is read-only; callers that need a subset, like ormGetRelacionamentosCascade,
		// build their own copy.
		return Collections.unmodifiableList(list);
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built on first use and then kept in joins for the life of the instance.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Collects only the child sets that have left their EmptySet placeholder, that is, sets
		// that were read, added to or replaced; untouched sets are left out of the result.
		List<Collection> list = new ArrayList<Collection>();
		
		// Fields are read directly, so this does not trigger loadLazy.
		if(!( ab831s instanceof EmptySet ))
			list.add(ab831s);
		
		if(!( ab832s instanceof EmptySet ))
			list.add(ab832s);
		
		if(!( ab833s instanceof EmptySet ))
			list.add(ab833s);
		
		if(!( ab834s instanceof EmptySet ))
			list.add(ab834s);
		
		if(!( ab836s instanceof EmptySet ))
			list.add(ab836s);
		
		if(!( ab835s instanceof EmptySet ))
			list.add(ab835s);
		
		return list;
	}

    @Override
    public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
        // Builds and caches joins on first use, like ormGetAllRelacionamentos.
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        for (Relacionamento joinx : joins) {
            // Case-insensitive: "AB19BYAB83NAC" finds the ab19ByAb83nac entry; no match, or a null
            // name, ends with null.
            if (joinx.getJoinName().equalsIgnoreCase(nome)) {
                return joinx;
            }
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        // A new list on each call, holding the six child-set entries in creation order.
        List<Relacionamento> rels = new ArrayList<Relacionamento>();
        for (Relacionamento joinx : joins) {
            if (joinx.isCascadeJoin()) {
                rels.add(joinx);
            }
        }
        return rels;
    }

    /**
     * Accepts any state; nothing here throws ValidacaoCadastroException.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {
    }

    /**
     * Compara objetos Ab83Base pelo valor das chaves primarias.
     * @param objeto Objeto a ser comparado.
     * @return boolean verdadeiro se forem iguais, false caso contrario.
     */
    @Override
    public boolean equals(final Object objeto) {
        // Loads this instance, and the getters on the other side load that one, before comparing;
        // ab83id and every other column are ignored. Two rows with equal aa65ByAb83empresa ids and
        // equal ab83codigo count as equal, including when both link ids are null.
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this == objeto) {
            return true;
        }
        if (null == objeto) {
            return false;
        }
        // An exact class match, so an instance of a subclass never equals an instance of its
        // parent and vice versa.
        if (getClass() != objeto.getClass()) {
            return false;
        }
        final Ab83 ab = (Ab83) objeto;
        if (this.aa65ByAb83empresa == null) {
            if (ab.getAa65ByAb83empresa() != null) {
                return false;
            }
        } else {
            if (ab.getAa65ByAb83empresa() == null) {
                return false;
            }
            // Links are compared by id, not by reference, so two separately built Aa65 objects
            // with id 7 count as the same.
            if (this.aa65ByAb83empresa.getValorId() == null) {
                if (ab.getAa65ByAb83empresa().getValorId() != null) {
                    return false;
                }
            } else if (!this.aa65ByAb83empresa.getValorId().equals(ab.getAa65ByAb83empresa().getValorId())) {
                return false;
            }
        }
        // A null code equals only another null code.
        if (this.ab83codigo == null) {
            if (ab.getAb83codigo() != null) {
                return false;
            }
        } else if (!ab83codigo.equals(ab.getAb83codigo())) {
            return false;
        }
        return true;
    }

    /**
     * @return int HashCode do objeto.
     */
    @Override
    public int hashCode() {
        // Built from the same two values as equals: the Aa65 id text followed by the code, so id 5
        // and code "A1" hash as "5A1".hashCode(). A missing link or link id adds nothing. Unequal
        // pairs can share a hash, such as id 5 with "1A" and id 51 with "A", which the hashCode
        // contract allows.
        if (this.isLazy()) {
            this.loadLazy();
        }
        StringBuffer buf = new StringBuffer("");
        // The (Object) cast lets the conditional mix an empty String with a Long id.
        buf.append((this.aa65ByAb83empresa == null) || (this.aa65ByAb83empresa.getValorId() == null) ? "" : (Object) this.aa65ByAb83empresa.getValorId());
        buf.append(this.ab83codigo == null ? "" : this.ab83codigo);
        return buf.toString().hashCode();
    }

    @Override
    public String toString() {
        // Produces name=value pairs joined by semicolons, such as ab83id=10;ab83versao=1;...,
        // using the exported values, so links show as ids and dates as java.sql.Date.
        if (this.isLazy()) {
            this.loadLazy();
        }
        StringBuilder conteudo = new StringBuilder();
        int i = 0;
        final Object[] valores = this.ormGetValores();
        // Walks only the fixed 238-entry table, so custom values at index 238 and beyond in
        // valores are never printed.
        for (final PropriedadeVO prop : this.propriedades) {
            if (i != 0) {
                conteudo.append(";");
            }
            conteudo.append(prop.getNome()).append("=").append(valores[i++]);
        }
        return conteudo.toString();
    }
}
