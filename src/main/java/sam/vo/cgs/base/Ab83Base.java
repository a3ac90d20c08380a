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

// Base value object: the property table, the relation and value fields,
// and the constructor that sets their defaults.
public abstract class Ab83Base extends EntidadeMultitec {

  /**
   * Builds an instance with the given key. The boolean goes to the superclass unchanged, and the
   * id may be null because it is stored as given. Every other scalar and relation field starts as
   * null, apart from the version and the six child collections set below.
   */
  public Ab83Base(Long id, boolean fisico) {
    super(fisico);
    // The key is set here and never derived. The property table's first entry, "ab83id", names
    // this field.
    this.ab83id = id;
    // The version starts at 1, not null. Code that reads ab83versao on a new instance gets a
    // number without a null check. The property table lists it with code 4, the same code used for
    // every other Integer field.
    ab83versao = 1;
    // Each child collection starts as an EmptySet rather than null, so callers can iterate it
    // right away. A subclass or loader that wants to add children has to assign its own set first.
    // Nothing here shows that EmptySet accepts additions.
    ab831s = new EmptySet<Ab831>();
    ab832s = new EmptySet<Ab832>();
    ab833s = new EmptySet<Ab833>();
    ab834s = new EmptySet<Ab834>();
    // ab836s is assigned before ab835s, which matches the order of their declarations below.
    // Swapping the two lines changes nothing, because each assignment stands alone.
    ab836s = new EmptySet<Ab836>();
    ab835s = new EmptySet<Ab835>();
  }

  // -----------------------------------
  // Propriedades
  // -----------------------------------
  PropriedadeVO[] propriedades = {new PropriedadeVO("ab83id", -5),
      new PropriedadeVO("ab83versao", 4), new PropriedadeVO("ab83empresa", -5),
      new PropriedadeVO("ab83codigo", 12), new PropriedadeVO("ab83nome", 12),
      new PropriedadeVO("ab83codaux", 12), new PropriedadeVO("ab83tipologra", -5),
      new PropriedadeVO("ab83endereco", 12), new PropriedadeVO("ab83complem", 12),
      new PropriedadeVO("ab83numero", 12), new PropriedadeVO("ab83bairro", 12),
      new PropriedadeVO("ab83municipio", -5), new PropriedadeVO("ab83pais", -5),
      new PropriedadeVO("ab83cep", -5), new PropriedadeVO("ab83cp", 4),
      new PropriedadeVO("ab83ddd1", 12), new PropriedadeVO("ab83fone1", 12),
      new PropriedadeVO("ab83ddd2", 12), new PropriedadeVO("ab83fone2", 12),
      new PropriedadeVO("ab83email", 12), new PropriedadeVO("ab83pai", 12),
      new PropriedadeVO("ab83mae", 12), new PropriedadeVO("ab83nasc", 91),
      new PropriedadeVO("ab83nat", 12), new PropriedadeVO("ab83nac", -5),
      new PropriedadeVO("ab83tiponac", 4), new PropriedadeVO("ab83paisorigem", -5),
      new PropriedadeVO("ab83dtcheg", 91), new PropriedadeVO("ab83paisnasc", -5),
      new PropriedadeVO("ab83munnasc", -5), new PropriedadeVO("ab83clasestrang", 4),
      new PropriedadeVO("ab83portnat", 12), new PropriedadeVO("ab83dtnat", 91),
      new PropriedadeVO("ab83conjbras", 4), new PropriedadeVO("ab83filhobras", 4),
      new PropriedadeVO("ab83gi", -5), new PropriedadeVO("ab83rc", -5),
      new PropriedadeVO("ab83deffisico", 4), new PropriedadeVO("ab83defvisual", 4),
      new PropriedadeVO("ab83defauditivo", 4), new PropriedadeVO("ab83defmental", 4),
      new PropriedadeVO("ab83defintelecto", 4), new PropriedadeVO("ab83defreabil", 4),
      new PropriedadeVO("ab83defcota", 4), new PropriedadeVO("ab83defobs", 12),
      new PropriedadeVO("ab83sexo", 4), new PropriedadeVO("ab83ecivil", -5),
      new PropriedadeVO("ab83cpf", 12), new PropriedadeVO("ab83rg", 12),
      new PropriedadeVO("ab83rgexped", 91), new PropriedadeVO("ab83rgee", 12),
      new PropriedadeVO("ab83rgoe", 12), new PropriedadeVO("ab83rgoecod", 12),
      new PropriedadeVO("ab83rcomp", 12), new PropriedadeVO("ab83nit", 12),
      new PropriedadeVO("ab83dtnit", 91), new PropriedadeVO("ab83habprof", 12),
      new PropriedadeVO("ab83crnome", 12), new PropriedadeVO("ab83crsigla", 12),
      new PropriedadeVO("ab83crnr", 12), new PropriedadeVO("ab83crrr", 12),
      new PropriedadeVO("ab83crdtexped", 91), new PropriedadeVO("ab83crdtvalid", 91),
      new PropriedadeVO("ab83ctpsnum", 12), new PropriedadeVO("ab83ctpsserie", 12),
      new PropriedadeVO("ab83ctpsee", 12), new PropriedadeVO("ab83ctpsdtemis", 91),
      new PropriedadeVO("ab83cnh", 12), new PropriedadeVO("ab83cnhcat", 12),
      new PropriedadeVO("ab83cnhdtvcto", 91), new PropriedadeVO("ab83cnhdtexped", 91),
      new PropriedadeVO("ab83cnhuf", 12), new PropriedadeVO("ab83cnhprihab", 91),
      new PropriedadeVO("ab83tenum", 12), new PropriedadeVO("ab83tezona", 12),
      new PropriedadeVO("ab83tesecao", 12), new PropriedadeVO("ab83evisto", 12),
      new PropriedadeVO("ab83evaliv", 91), new PropriedadeVO("ab83evalidctps", 91),
      new PropriedadeVO("ab83rnenum", 12), new PropriedadeVO("ab83rneoe", 12),
      new PropriedadeVO("ab83rnedtexped", 91), new PropriedadeVO("ab83recapos", 4),
      new PropriedadeVO("ab83regparc", 4), new PropriedadeVO("ab83jortipo", 4),
      new PropriedadeVO("ab83jordescr", 12), new PropriedadeVO("ab83primempr", 4),
      new PropriedadeVO("ab83dtalt", 91), new PropriedadeVO("ab83justalt", 12),
      new PropriedadeVO("ab83eacateg", 12), new PropriedadeVO("ab83motexame", 12),
      new PropriedadeVO("ab83motdtexame", 91), new PropriedadeVO("ab83motlab", 12),
      new PropriedadeVO("ab83motuf", 12), new PropriedadeVO("ab83motcrm", 12),
      new PropriedadeVO("ab83motdesldir", 4), new PropriedadeVO("ab83tipo", 4),
      new PropriedadeVO("ab83munlocaltrab", -5), new PropriedadeVO("ab83cc", -5),
      new PropriedadeVO("ab83dtadmis", 91), new PropriedadeVO("ab83segdesemp", 4),
      new PropriedadeVO("ab83dttransf", 91), new PropriedadeVO("ab83tpadmis", -5),
      new PropriedadeVO("ab83indadmis", 4), new PropriedadeVO("ab83natativ", 4),
      new PropriedadeVO("ab83regjor", 4), new PropriedadeVO("ab83dtapos", 91),
      new PropriedadeVO("ab83hs", 4), new PropriedadeVO("ab83cargo", -5),
      new PropriedadeVO("ab83salfv", 4), new PropriedadeVO("ab83saldescr", 12),
      new PropriedadeVO("ab83salvlr", 8), new PropriedadeVO("ab83saltipo", 4),
      new PropriedadeVO("ab83tpprev", 4), new PropriedadeVO("ab83vt0", 4),
      new PropriedadeVO("ab83vt1", 4), new PropriedadeVO("ab83vt2", 4),
      new PropriedadeVO("ab83vt3", 4), new PropriedadeVO("ab83vt4", 4),
      new PropriedadeVO("ab83dvt", 4), new PropriedadeVO("ab83mesdtbase", 4),
      new PropriedadeVO("ab83txconf", 8), new PropriedadeVO("ab83sindass1", -5),
      new PropriedadeVO("ab83sindass2", -5), new PropriedadeVO("ab83sindsindical", -5),
      new PropriedadeVO("ab83sindassist", -5), new PropriedadeVO("ab83sindconfed", -5),
      new PropriedadeVO("ab83tsind", 4), new PropriedadeVO("ab83cs", 4),
      new PropriedadeVO("ab83tmpserv", -5), new PropriedadeVO("ab83dttmpserv", 91),
      new PropriedadeVO("ab83ci", 4), new PropriedadeVO("ab83causa", -5),
      new PropriedadeVO("ab83dtres", 91), new PropriedadeVO("ab83dtpgres", 91),
      new PropriedadeVO("ab83saque", 12), new PropriedadeVO("ab83homol", 12),
      new PropriedadeVO("ab83dthomol", 91), new PropriedadeVO("ab83dtprojres", 91),
      new PropriedadeVO("ab83divhe", -5), new PropriedadeVO("ab83sca", 4),
      new PropriedadeVO("ab83tabhor", -5), new PropriedadeVO("ab83aplichor", 4),
      new PropriedadeVO("ab83tphor", 4), new PropriedadeVO("ab83hc", 12),
      new PropriedadeVO("ab83hd", 12), new PropriedadeVO("ab83sdofgts", 8),
      new PropriedadeVO("ab83contafgts", 12), new PropriedadeVO("ab83txfgts", 8),
      new PropriedadeVO("ab83txsat", 8), new PropriedadeVO("ab83revez", 12),
      new PropriedadeVO("ab83contribinss", 4), new PropriedadeVO("ab83txempr", 8),
      new PropriedadeVO("ab83txauton", 8), new PropriedadeVO("ab83txterc", 8),
      new PropriedadeVO("ab83txfrete", 8), new PropriedadeVO("ab83vincemp", -5),
      new PropriedadeVO("ab83categ", -5), new PropriedadeVO("ab83oco", -5),
      new PropriedadeVO("ab83dtic", 91), new PropriedadeVO("ab83dtfc", 91),
      new PropriedadeVO("ab83ut", 12), new PropriedadeVO("ab83cr", -5),
      new PropriedadeVO("ab83tsrais", -5), new PropriedadeVO("ab83admisrais", -5),
      new PropriedadeVO("ab83aprendiz", 4), new PropriedadeVO("ab83estagiario", 4),
      new PropriedadeVO("ab83estnat", 4), new PropriedadeVO("ab83estnivel", 4),
      new PropriedadeVO("ab83estareaatu", 12), new PropriedadeVO("ab83estapolseg", 12),
      new PropriedadeVO("ab83estvlrbolsa", 8), new PropriedadeVO("ab83estdtterm", 91),
      new PropriedadeVO("ab83estcpfsup", 12), new PropriedadeVO("ab83estnomesup", 12),
      new PropriedadeVO("ab83ieecnpj", 12), new PropriedadeVO("ab83ieenome", 12),
      new PropriedadeVO("ab83ieeendereco", 12), new PropriedadeVO("ab83ieenumero", 12),
      new PropriedadeVO("ab83ieebairro", 12), new PropriedadeVO("ab83ieecep", -5),
      new PropriedadeVO("ab83ieemunicipio", -5), new PropriedadeVO("ab83aiecnpj", 12),
      new PropriedadeVO("ab83aienome", 12), new PropriedadeVO("ab83aieendereco", 12),
      new PropriedadeVO("ab83aienumero", 12), new PropriedadeVO("ab83aiebairro", 12),
      new PropriedadeVO("ab83aiecep", -5), new PropriedadeVO("ab83aiemunicipio", -5),
      new PropriedadeVO("ab83cipa", 12), new PropriedadeVO("ab83dtmolestia", 91),
      new PropriedadeVO("ab83dtexmedico", 91), new PropriedadeVO("ab83pat", 4),
      new PropriedadeVO("ab83alvara", 4), new PropriedadeVO("ab83banco", -5),
      new PropriedadeVO("ab83conta", 12), new PropriedadeVO("ab83digcta", 12),
      new PropriedadeVO("ab83agencia", 12), new PropriedadeVO("ab83digagencia", 12),
      new PropriedadeVO("ab83tpcontrato", -5), new PropriedadeVO("ab83pares", 8),
      new PropriedadeVO("ab83pafgts", 8), new PropriedadeVO("ab83str0", 12),
      new PropriedadeVO("ab83str1", 12), new PropriedadeVO("ab83str2", 12),
      new PropriedadeVO("ab83str3", 12), new PropriedadeVO("ab83str4", 12),
      new PropriedadeVO("ab83data0", 91), new PropriedadeVO("ab83data1", 91),
      new PropriedadeVO("ab83data2", 91), new PropriedadeVO("ab83data3", 91),
      new PropriedadeVO("ab83data4", 91), new PropriedadeVO("ab83vlr0", 8),
      new PropriedadeVO("ab83vlr1", 8), new PropriedadeVO("ab83vlr2", 8),
      new PropriedadeVO("ab83vlr3", 8), new PropriedadeVO("ab83vlr4", 8),
      new PropriedadeVO("ab83vlr5", 8), new PropriedadeVO("ab83vlr6", 8),
      new PropriedadeVO("ab83vlr7", 8), new PropriedadeVO("ab83vlr8", 8),
      new PropriedadeVO("ab83vlr9", 8), new PropriedadeVO("ab83vlr10", 8),
      new PropriedadeVO("ab83vlr11", 8), new PropriedadeVO("ab83vlr12", 8),
      new PropriedadeVO("ab83vlr13", 8), new PropriedadeVO("ab83vlr14", 8),
      new PropriedadeVO("ab83emporigem", -5), new PropriedadeVO("ab83eacnpj", 12),
      new PropriedadeVO("ab83eamatric", 12), new PropriedadeVO("ab83eaadmis", 91),
      new PropriedadeVO("ab83eecnpj", 12), new PropriedadeVO("ab83obscad", 12),
      new PropriedadeVO("ab83obstrab", 12), new PropriedadeVO("ab83foto", 12),
      new PropriedadeVO("ab83esdti", 91), new PropriedadeVO("ab83du", 12),
      new PropriedadeVO("ab83nv", 4)};

  // ---------------------------------
  // JOINS
  // --------------------------------
  private List<Relacionamento> joins;

  // ----------------------------------
  // VALUE OBJECTS
  // ----------------------------------
  protected Long ab83id;
  /**
   * The fields follow the order of the property table. Where an entry names a reference to another
   * entity, the field holds that entity instead of the raw column value. For example,
   * "ab83empresa" becomes aa65ByAb83empresa, and "ab83municipio" becomes aa601ByAb83municipio.
   * When a property is added or moved, keep this list and the table in the same order.
   */
  protected Integer ab83versao;
  /**
   * The "ByAb83..." suffix tells apart fields that point to the same entity type through different
   * columns. Here, aa65ByAb83empresa and aa65ByAb83emporigem both hold an Aa65, and
   * aa65ByAb83emporigem appears near the end.
   */
  protected Aa65 aa65ByAb83empresa;
  protected String ab83codigo;
  protected String ab83nome;
  protected String ab83codaux;
  /**
   * Some relation fields drop the column name entirely. This one stands for the "ab83tipologra"
   * entry. Likewise, aa46 stands for "ab83gi", aa49 for "ab83rc", aa47 for "ab83ecivil", ab20 for
   * "ab83cc", aa45 for "ab83tpadmis", ab98 for "ab83cargo", ab97 for "ab83tmpserv", ab94 for
   * "ab83causa", ab88 for "ab83divhe", ab89 for "ab83tabhor", aa44 for "ab83categ" and ab45 for
   * "ab83banco". In each case the table entry and the field sit in the same position.
   */
  protected Aa19 aa19;
  protected String ab83endereco;
  protected String ab83complem;
  protected String ab83numero;
  protected String ab83bairro;
  protected Aa601 aa601ByAb83municipio;
  /**
   * Aa66 is referenced three times, as ab83pais, ab83paisorigem and ab83paisnasc. Only the suffix
   * tells the three apart, so a rename has to keep them distinct.
   */
  protected Aa66 aa66ByAb83pais;
  /**
   * Every reference field carries code -5 in the property table, the same code as the Long key.
   * Plain scalars carry 4 for Integer, 12 for String, 91 for Date and 8 for Decimal. A new field
   * should take the code that matches its Java type.
   */
  protected Aa62 aa62ByAb83cep;
  protected Integer ab83cp;
  protected String ab83ddd1;
  protected String ab83fone1;
  protected String ab83ddd2;
  protected String ab83fone2;
  protected String ab83email;
  protected String ab83pai;
  protected String ab83mae;
  /**
   * Date-typed fields pair with code 91 in the table. Examples are ab83nasc, ab83dtcheg and
   * ab83dtnat.
   */
  protected Date ab83nasc;
  protected String ab83nat;
  /**
   * Ab19 is the most reused target. It fills ab83nac, ab83vincemp, ab83oco, ab83cr, ab83tsrais,
   * ab83admisrais and ab83tpcontrato, each through its own field.
   */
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
  protected Aa46 aa46;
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
  protected Ab20 ab20;
  protected Date ab83dtadmis;
  protected Integer ab83segdesemp;
  protected Date ab83dttransf;
  protected Aa45 aa45;
  protected Integer ab83indadmis;
  protected Integer ab83natativ;
  protected Integer ab83regjor;
  protected Date ab83dtapos;
  protected Integer ab83hs;
  protected Ab98 ab98;
  protected Integer ab83salfv;
  protected String ab83saldescr;
  /**
   * Decimal fields pair with code 8 in the table. This covers the salary value here and the rate
   * and balance fields that follow, such as ab83txconf, ab83sdofgts and ab83txfgts.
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
  /**
   * Ab96 is referenced through five separate columns, ab83sindass1, ab83sindass2,
   * ab83sindsindical, ab83sindassist and ab83sindconfed. Each keeps its own field.
   */
  protected Ab96 ab96ByAb83sindass1;
  protected Ab96 ab96ByAb83sindass2;
  protected Ab96 ab96ByAb83sindsindical;
  protected Ab96 ab96ByAb83sindassist;
  protected Ab96 ab96ByAb83sindconfed;
  protected Integer ab83tsind;
  protected Integer ab83cs;
  protected Ab97 ab97;
  protected Date ab83dttmpserv;
  protected Integer ab83ci;
  protected Ab94 ab94;
  protected Date ab83dtres;
  protected Date ab83dtpgres;
  protected String ab83saque;
  protected String ab83homol;
  protected Date ab83dthomol;
  protected Date ab83dtprojres;
  protected Ab88 ab88;
  protected Integer ab83sca;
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
  /**
   * The two groups of address fields, "iee" and "aie", mirror each other. Each holds a CEP
   * reference (Aa62) and a municipality reference (Aa601), and both references carry code -5 like
   * the main address.
   */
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
  protected Ab45 ab45;
  protected String ab83conta;
  protected String ab83digcta;
  protected String ab83agencia;
  protected String ab83digagencia;
  protected Ab19 ab19ByAb83tpcontrato;
  protected Decimal ab83pares;
  protected Decimal ab83pafgts;
  /**
   * These generic slots come in fixed counts: five strings (str0 to str4), five dates (data0 to
   * data4) and fifteen decimals (vlr0 to vlr14). Adding a slot takes both a new field and a new
   * table entry with the matching code.
   */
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
   * The six child collections have no entry in the property table. They are set up only by the
   * constructor, which never leaves them null, while the scalar fields above do start as null.
   */
  protected Set<Ab831> ab831s;
  protected Set<Ab832> ab832s;
  protected Set<Ab833> ab833s;
  protected Set<Ab834> ab834s;
  protected Set<Ab836> ab836s;
  protected Set<Ab835> ab835s;
}
