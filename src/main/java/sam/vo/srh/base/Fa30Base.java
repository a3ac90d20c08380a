/*
 * Maps one row of the fa30 table to a Java object and back, working with the EntidadeMultitec
 * persistence layer. ormQueryCreate reads a row into the fields using the column positions set by
 * the propriedades array, and ormGetValores writes them out in that same order. Referenced rows
 * become id-only lazy objects, and this record fills itself on first access through loadLazy and
 * ormDuplicarLazy. Once the record has an id, each setter reports a change by the property's
 * one-based position. The three child collections start as EmptySet markers and are fetched
 * through EntidadeMultitecDAO on first use. Join descriptors are built once per instance, and
 * equality and hashing depend only on the aa65 id and fa30num.
 */
package sam.vo.srh.base;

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
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa46;
import sam.vo.cadastro.Aa47;
import sam.vo.cadastro.Aa49;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa66;
import sam.vo.cas.base.Aa46Base;
import sam.vo.cas.base.Aa47Base;
import sam.vo.cas.base.Aa49Base;
import sam.vo.cas.base.Aa601Base;
import sam.vo.cas.base.Aa62Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.cas.base.Aa66Base;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab98;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab98Base;
import sam.vo.srh.Fa30;
import sam.vo.srh.Fa301;
import sam.vo.srh.Fa302;
import sam.vo.srh.Fa303;

/**
 * Abstract base for Fa30 whose propriedades array holds 84 column descriptors, from index 0
 * (fa30id) to index 83 (fa30nv). Every positional method in this class depends on that order, and
 * custom fields, when the class has any, follow from index 84. Adding or moving a column means
 * changing the array, ormQueryCreate, ormGetValores, ormDuplicarLazy and the numbers passed to
 * informeAlteracao together. The five salary columns are declared DOUBLE in the array yet held as
 * Decimal.
 */
public abstract class Fa30Base extends EntidadeMultitec {
	// Dados da propriedade
	PropriedadeVO[] propriedades = 
		new PropriedadeVO[] {
			new PropriedadeVO( "fa30id", Types.BIGINT ),
			new PropriedadeVO( "fa30versao", Types.INTEGER ),
			new PropriedadeVO( "fa30empresa", Types.BIGINT ),
			new PropriedadeVO( "fa30num", Types.INTEGER ),
			new PropriedadeVO( "fa30nome", Types.VARCHAR ),
			new PropriedadeVO( "fa30endereco", Types.VARCHAR ),
			new PropriedadeVO( "fa30complem", Types.VARCHAR ),
			new PropriedadeVO( "fa30numero", Types.VARCHAR ),
			new PropriedadeVO( "fa30bairro", Types.VARCHAR ),
			new PropriedadeVO( "fa30municipio", Types.BIGINT ),
			new PropriedadeVO( "fa30pais", Types.BIGINT ),
			new PropriedadeVO( "fa30cep", Types.BIGINT ),
			new PropriedadeVO( "fa30cp", Types.INTEGER ),
			new PropriedadeVO( "fa30ddd1", Types.VARCHAR ),
			new PropriedadeVO( "fa30fone1", Types.VARCHAR ),
			new PropriedadeVO( "fa30ddd2", Types.VARCHAR ),
			new PropriedadeVO( "fa30fone2", Types.VARCHAR ),
			new PropriedadeVO( "fa30email", Types.VARCHAR ),
			new PropriedadeVO( "fa30nomepai", Types.VARCHAR ),
			new PropriedadeVO( "fa30nomemae", Types.VARCHAR ),
			new PropriedadeVO( "fa30nasc", Types.DATE ),
			new PropriedadeVO( "fa30nat", Types.VARCHAR ),
			new PropriedadeVO( "fa30nac", Types.BIGINT ),
			new PropriedadeVO( "fa30dtcheg", Types.DATE ),
			new PropriedadeVO( "fa30gi", Types.BIGINT ),
			new PropriedadeVO( "fa30rc", Types.BIGINT ),
			new PropriedadeVO( "fa30deffisico", Types.INTEGER ),
			new PropriedadeVO( "fa30defauditivo", Types.INTEGER ),
			new PropriedadeVO( "fa30defvisual", Types.INTEGER ),
			new PropriedadeVO( "fa30defmental", Types.INTEGER ),
			new PropriedadeVO( "fa30defintelecto", Types.INTEGER ),
			new PropriedadeVO( "fa30defreabil", Types.INTEGER ),
			new PropriedadeVO( "fa30sexo", Types.INTEGER ),
			new PropriedadeVO( "fa30ecivil", Types.BIGINT ),
			new PropriedadeVO( "fa30cpf", Types.VARCHAR ),
			new PropriedadeVO( "fa30rg", Types.VARCHAR ),
			new PropriedadeVO( "fa30rgexped", Types.DATE ),
			new PropriedadeVO( "fa30rgee", Types.VARCHAR ),
			new PropriedadeVO( "fa30rgoe", Types.VARCHAR ),
			new PropriedadeVO( "fa30nit", Types.VARCHAR ),
			new PropriedadeVO( "fa30dtnit", Types.DATE ),
			new PropriedadeVO( "fa30habprof", Types.VARCHAR ),
			new PropriedadeVO( "fa30crnome", Types.VARCHAR ),
			new PropriedadeVO( "fa30crsigla", Types.VARCHAR ),
			new PropriedadeVO( "fa30crnr", Types.VARCHAR ),
			new PropriedadeVO( "fa30crrr", Types.VARCHAR ),
			new PropriedadeVO( "fa30ctpsnum", Types.VARCHAR ),
			new PropriedadeVO( "fa30ctpsserie", Types.VARCHAR ),
			new PropriedadeVO( "fa30ctpsee", Types.VARCHAR ),
			new PropriedadeVO( "fa30ctpsdtemis", Types.DATE ),
			new PropriedadeVO( "fa30cnh", Types.VARCHAR ),
			new PropriedadeVO( "fa30cnhcat", Types.VARCHAR ),
			new PropriedadeVO( "fa30cnhdtvcto", Types.DATE ),
			new PropriedadeVO( "fa30tenum", Types.VARCHAR ),
			new PropriedadeVO( "fa30tezona", Types.VARCHAR ),
			new PropriedadeVO( "fa30tesecao", Types.VARCHAR ),
			new PropriedadeVO( "fa30evisto", Types.VARCHAR ),
			new PropriedadeVO( "fa30evalid", Types.DATE ),
			new PropriedadeVO( "fa30evalidctps", Types.DATE ),
			new PropriedadeVO( "fa30dtapos", Types.DATE ),
			new PropriedadeVO( "fa30obs", Types.VARCHAR ),
			new PropriedadeVO( "fa30foto", Types.VARCHAR ),
			new PropriedadeVO( "fa30dtlctocur", Types.DATE ),
			new PropriedadeVO( "fa30dtvalidcur", Types.DATE ),
			new PropriedadeVO( "fa30sitcur", Types.INTEGER ),
			new PropriedadeVO( "fa30cargo1", Types.BIGINT ),
			new PropriedadeVO( "fa30cargo2", Types.BIGINT ),
			new PropriedadeVO( "fa30cargo3", Types.BIGINT ),
			new PropriedadeVO( "fa30cargo4", Types.BIGINT ),
			new PropriedadeVO( "fa30cargo5", Types.BIGINT ),
			new PropriedadeVO( "fa30salvlr1", Types.DOUBLE ),
			new PropriedadeVO( "fa30salvlr2", Types.DOUBLE ),
			new PropriedadeVO( "fa30salvlr3", Types.DOUBLE ),
			new PropriedadeVO( "fa30salvlr4", Types.DOUBLE ),
			new PropriedadeVO( "fa30salvlr5", Types.DOUBLE ),
			new PropriedadeVO( "fa30cc1", Types.BIGINT ),
			new PropriedadeVO( "fa30cc2", Types.BIGINT ),
			new PropriedadeVO( "fa30cc3", Types.BIGINT ),
			new PropriedadeVO( "fa30cc4", Types.BIGINT ),
			new PropriedadeVO( "fa30cc5", Types.BIGINT ),
			new PropriedadeVO( "fa30dtefetiv", Types.DATE ),
			new PropriedadeVO( "fa30codigosfp", Types.VARCHAR ),
			new PropriedadeVO( "fa30du", Types.VARCHAR ),
			new PropriedadeVO( "fa30nv", Types.INTEGER )			
	};	
	
	/**
	 * Cache of join descriptors, null until ormGetAllRelacionamentos, ormGetRelacionamentoByName
	 * or ormGetRelacionamentosCascade first runs criaRelacionamentos. From then on it holds the
	 * same unmodifiable list for the life of this instance.
	 */
	private List<Relacionamento> joins;	
	
	// Dados da entidade
	protected Long fa30id;
	/**
	 * Version column, named by ormGetCampoVersao. The constructor starts it at 1, and
	 * ormSetValorVersao routes new values through setFa30versao, so a change on a stored record is
	 * reported like any other property.
	 */
	protected Integer fa30versao;
	/**
	 * Reference stored in column fa30empresa, as the aa65 join shows. Unlike most references,
	 * ormQueryCreate always builds an object for it, so after a read this field is never null,
	 * although the object's id can be.
	 */
	protected Aa65 aa65;	
	protected Integer fa30num;
	protected String fa30nome;
	protected String fa30endereco;
	protected String fa30complem;
	protected String fa30numero;
	protected String fa30bairro;
	/**
	 * These three references are stored in fa30municipio, fa30pais and fa30cep respectively. Each
	 * is left null after a read when its column is null.
	 */
	protected Aa601 aa601;
	protected Aa66 aa66;
	protected Aa62 aa62;
	protected Integer fa30cp;
	protected String fa30ddd1;
	protected String fa30fone1;
	protected String fa30ddd2;
	protected String fa30fone2;
	protected String fa30email;
	protected String fa30nomepai;
	protected String fa30nomemae;
	protected Date fa30nasc;
	protected String fa30nat;
	/**
	 * Stored in column fa30nac and matched to ab19id on the referenced row.
	 */
	protected Ab19 ab19;
	protected Date fa30dtcheg;
	/**
	 * aa46 is stored in fa30gi and aa49 in fa30rc. Both are null after a read when their column is
	 * null.
	 */
	protected Aa46 aa46;
	protected Aa49 aa49;
	protected Integer fa30deffisico;
	protected Integer fa30defauditivo;
	protected Integer fa30defvisual;
	protected Integer fa30defmental;
	protected Integer fa30defintelecto;
	protected Integer fa30defreabil;
	protected Integer fa30sexo;
	/**
	 * Stored in column fa30ecivil and matched to aa47id.
	 */
	protected Aa47 aa47;
	protected String fa30cpf;
	protected String fa30rg;
	protected Date fa30rgexped;
	protected String fa30rgee;
	protected String fa30rgoe;
	protected String fa30nit;
	protected Date fa30dtnit;
	protected String fa30habprof;
	protected String fa30crnome;
	protected String fa30crsigla;
	protected String fa30crnr;
	protected String fa30crrr;
	protected String fa30ctpsnum;
	protected String fa30ctpsserie;
	protected String fa30ctpsee;
	protected Date fa30ctpsdtemis;
	protected String fa30cnh;
	protected String fa30cnhcat;
	protected Date fa30cnhdtvcto;
	protected String fa30tenum;
	protected String fa30tezona;
	protected String fa30tesecao;
	protected String fa30evisto;
	protected Date fa30evalid;
	protected Date fa30evalidctps;
	protected Date fa30dtapos;
	protected String fa30obs;
	protected String fa30foto;
	protected Date fa30dtlctocur;
	protected Date fa30dtvalidcur;
	protected Integer fa30sitcur;
	/**
	 * Five references kept in columns fa30cargo1 to fa30cargo5, all matched to ab98id.
	 * ormQueryCreate always builds the first one, and builds the other four only when their column
	 * holds a value.
	 */
	protected Ab98 ab98ByFa30cargo1;
	protected Ab98 ab98ByFa30cargo2;
	protected Ab98 ab98ByFa30cargo3;
	protected Ab98 ab98ByFa30cargo4;
	protected Ab98 ab98ByFa30cargo5;
	/**
	 * Held as Decimal although propriedades declares these five columns as Types.DOUBLE.
	 * ormQueryCreate reads them with getDecimal, and ormGetValores hands the Decimal back
	 * unchanged.
	 */
	protected Decimal fa30salvlr1;
	protected Decimal fa30salvlr2;
	protected Decimal fa30salvlr3;
	protected Decimal fa30salvlr4;
	protected Decimal fa30salvlr5;
	/**
	 * Five references kept in fa30cc1 to fa30cc5, matched to ab20id. As with the cargo fields,
	 * only the first is built unconditionally on read.
	 */
	protected Ab20 ab20ByFa30cc1;
	protected Ab20 ab20ByFa30cc2;
	protected Ab20 ab20ByFa30cc3;
	protected Ab20 ab20ByFa30cc4;
	protected Ab20 ab20ByFa30cc5;
	protected Date fa30dtefetiv;
	protected String fa30codigosfp;
	protected String fa30du;
	protected Integer fa30nv;
	
	/**
	 * Child rows whose fa301cur column holds this record's fa30id. An EmptySet here means "not
	 * fetched yet": getFa301s and addToFa301s replace it, and ormGetRegistrosCascade skips it.
	 */
	protected Set<Fa301> fa301s;
	
	/**
	 * Same scheme for fa302 rows, joined on fa302cur.
	 */
	protected Set<Fa302> fa302s;
	
	/**
	 * Same scheme for fa303 rows, joined on fa303cur.
	 */
	protected Set<Fa303> fa303s;

	/**
	 * Creates a record with the given id. When lazy is true, the other fields stay unset until the
	 * first getter or setter calls loadLazy, which fetches the row by that id, so a lazy instance
	 * needs an id that exists in the table. The version starts at 1. Each child set starts as an
	 * EmptySet marker rather than null, so the collection methods can tell "not fetched" apart
	 * from "fetched and empty".
	 */
	public Fa30Base(Long id, boolean lazy) {
		super(lazy);
		this.fa30id = id;
		this.fa30versao = 1;
		this.fa301s = new EmptySet<Fa301>();
		this.fa302s = new EmptySet<Fa302>();
		this.fa303s = new EmptySet<Fa303>();
	}

	/**
	 * Reads the field directly without loadLazy, so a lazy instance can report its id without
	 * touching the database.
	 */
	public Long getFa30id() {
		return this.fa30id;
	}	
		
	/**
	 * Sets the id with no change report and no lazy load, just as ormSetValorId does.
	 */
	public void setFa30id(Long id) {
		this.fa30id = id;
	}	
	
	/**
	 * Like every getter below, this one first completes a lazy instance through loadLazy. The
	 * first read of any property may therefore query the database, and it throws
	 * MultitecRuntimeException if the row cannot be loaded.
	 */
	public Integer getFa30versao() {
		if ( isLazy() ) loadLazy();
		return this.fa30versao;
	}	
		
	/**
	 * Pattern shared by every setter. It loads first, so the comparison sees the stored value
	 * rather than an unloaded blank. It then reports through informeAlteracao only when the record
	 * already has an id and isEquals finds the value really differs. The number passed is the
	 * property's one-based position in propriedades: fa30versao sits at index 1, so it passes 2. A
	 * record with a null id never reports.
	 */
	public void setFa30versao(Integer fa30versao) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30versao, fa30versao)) {
				this.informeAlteracao(
						2);
			}
		}			
		this.fa30versao = fa30versao;
	}
	/**
	 * Returns the object built by ormQueryCreate with its lazy flag set. That object's own fields
	 * load only when one of its own getters is used.
	 */
	public Aa65 getAa65() {
		if ( isLazy() ) loadLazy();
		return aa65;
	}
	
	/**
	 * Takes the base type but casts the value to Aa65, so an argument that is some other Aa65Base
	 * subclass throws ClassCastException. Reports 3, matching fa30empresa at index 2. The same
	 * cast rule holds for every reference setter below.
	 */
	public void setAa65(Aa65Base aa65) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.aa65, aa65)) {
				this.informeAlteracao(
						3);
			}
		}			
		this.aa65 = (Aa65) aa65;
	}
	public Integer getFa30num() {
		if ( isLazy() ) loadLazy();
		return fa30num;
	}	
		
	/**
	 * Reports 4, for index 3. fa30num is one of the two values that equals and hashCode use, so
	 * changing it on a record already held in a hash-based collection leaves the record filed
	 * under its old hash.
	 */
	public void setFa30num(Integer fa30num) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30num, fa30num)) {
				this.informeAlteracao(
						4);
			}
		}			
		this.fa30num = fa30num;
	}	
	public String getFa30nome() {
		if ( isLazy() ) loadLazy();
		return fa30nome;
	}	
		
	/**
	 * Reports 5, for fa30nome at index 4. No trimming or length check happens here; the string is
	 * stored as given.
	 */
	public void setFa30nome(String fa30nome) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30nome, fa30nome)) {
				this.informeAlteracao(
						5);
			}
		}			
		this.fa30nome = fa30nome;
	}	
	public String getFa30endereco() {
		if ( isLazy() ) loadLazy();
		return fa30endereco;
	}	
		
	public void setFa30endereco(String fa30endereco) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30endereco, fa30endereco)) {
				this.informeAlteracao(
						6);
			}
		}			
		this.fa30endereco = fa30endereco;
	}	
	public String getFa30complem() {
		if ( isLazy() ) loadLazy();
		return fa30complem;
	}	
		
	public void setFa30complem(String fa30complem) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30complem, fa30complem)) {
				this.informeAlteracao(
						7);
			}
		}			
		this.fa30complem = fa30complem;
	}	
	public String getFa30numero() {
		if ( isLazy() ) loadLazy();
		return fa30numero;
	}	
		
	public void setFa30numero(String fa30numero) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30numero, fa30numero)) {
				this.informeAlteracao(
						8);
			}
		}			
		this.fa30numero = fa30numero;
	}	
	public String getFa30bairro() {
		if ( isLazy() ) loadLazy();
		return fa30bairro;
	}	
		
	public void setFa30bairro(String fa30bairro) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30bairro, fa30bairro)) {
				this.informeAlteracao(
						9);
			}
		}			
		this.fa30bairro = fa30bairro;
	}	
	/**
	 * Can return null, unlike getAa65, when fa30municipio was empty on read.
	 */
	public Aa601 getAa601() {
		if ( isLazy() ) loadLazy();
		return aa601;
	}
	
	/**
	 * Reports 10, for fa30municipio at index 9. Passing null clears the reference, and
	 * ormGetValores then writes null for that column.
	 */
	public void setAa601(Aa601Base aa601) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.aa601, aa601)) {
				this.informeAlteracao(
						10);
			}
		}			
		this.aa601 = (Aa601) aa601;
	}
	public Aa66 getAa66() {
		if ( isLazy() ) loadLazy();
		return aa66;
	}
	
	/**
	 * Reports 11, for fa30pais at index 10.
	 */
	public void setAa66(Aa66Base aa66) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.aa66, aa66)) {
				this.informeAlteracao(
						11);
			}
		}			
		this.aa66 = (Aa66) aa66;
	}
	public Aa62 getAa62() {
		if ( isLazy() ) loadLazy();
		return aa62;
	}
	
	/**
	 * Reports 12, for fa30cep at index 11.
	 */
	public void setAa62(Aa62Base aa62) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.aa62, aa62)) {
				this.informeAlteracao(
						12);
			}
		}			
		this.aa62 = (Aa62) aa62;
	}
	public Integer getFa30cp() {
		if ( isLazy() ) loadLazy();
		return fa30cp;
	}	
		
	public void setFa30cp(Integer fa30cp) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30cp, fa30cp)) {
				this.informeAlteracao(
						13);
			}
		}			
		this.fa30cp = fa30cp;
	}	
	public String getFa30ddd1() {
		if ( isLazy() ) loadLazy();
		return fa30ddd1;
	}	
		
	public void setFa30ddd1(String fa30ddd1) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30ddd1, fa30ddd1)) {
				this.informeAlteracao(
						14);
			}
		}			
		this.fa30ddd1 = fa30ddd1;
	}	
	public String getFa30fone1() {
		if ( isLazy() ) loadLazy();
		return fa30fone1;
	}	
		
	public void setFa30fone1(String fa30fone1) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30fone1, fa30fone1)) {
				this.informeAlteracao(
						15);
			}
		}			
		this.fa30fone1 = fa30fone1;
	}	
	public String getFa30ddd2() {
		if ( isLazy() ) loadLazy();
		return fa30ddd2;
	}	
		
	public void setFa30ddd2(String fa30ddd2) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30ddd2, fa30ddd2)) {
				this.informeAlteracao(
						16);
			}
		}			
		this.fa30ddd2 = fa30ddd2;
	}	
	public String getFa30fone2() {
		if ( isLazy() ) loadLazy();
		return fa30fone2;
	}	
		
	public void setFa30fone2(String fa30fone2) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30fone2, fa30fone2)) {
				this.informeAlteracao(
						17);
			}
		}			
		this.fa30fone2 = fa30fone2;
	}	
	public String getFa30email() {
		if ( isLazy() ) loadLazy();
		return fa30email;
	}	
		
	public void setFa30email(String fa30email) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30email, fa30email)) {
				this.informeAlteracao(
						18);
			}
		}			
		this.fa30email = fa30email;
	}	
	public String getFa30nomepai() {
		if ( isLazy() ) loadLazy();
		return fa30nomepai;
	}	
		
	public void setFa30nomepai(String fa30nomepai) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30nomepai, fa30nomepai)) {
				this.informeAlteracao(
						19);
			}
		}			
		this.fa30nomepai = fa30nomepai;
	}	
	public String getFa30nomemae() {
		if ( isLazy() ) loadLazy();
		return fa30nomemae;
	}	
		
	public void setFa30nomemae(String fa30nomemae) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30nomemae, fa30nomemae)) {
				this.informeAlteracao(
						20);
			}
		}			
		this.fa30nomemae = fa30nomemae;
	}	
	/**
	 * Returns the stored Date object itself. A caller that mutates it changes this record without
	 * going through the setter, so no change is reported.
	 */
	public Date getFa30nasc() {
		if ( isLazy() ) loadLazy();
		return fa30nasc;
	}	
		
	/**
	 * Stores the Date reference as given. ormGetValores later rewraps it as java.sql.Date by its
	 * millisecond value. Reports 21, for index 20.
	 */
	public void setFa30nasc(Date fa30nasc) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30nasc, fa30nasc)) {
				this.informeAlteracao(
						21);
			}
		}			
		this.fa30nasc = fa30nasc;
	}	
	public String getFa30nat() {
		if ( isLazy() ) loadLazy();
		return fa30nat;
	}	
		
	public void setFa30nat(String fa30nat) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30nat, fa30nat)) {
				this.informeAlteracao(
						22);
			}
		}			
		this.fa30nat = fa30nat;
	}	
	public Ab19 getAb19() {
		if ( isLazy() ) loadLazy();
		return ab19;
	}
	
	/**
	 * Reports 23, for fa30nac at index 22. The argument must actually be an Ab19.
	 */
	public void setAb19(Ab19Base ab19) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.ab19, ab19)) {
				this.informeAlteracao(
						23);
			}
		}			
		this.ab19 = (Ab19) ab19;
	}
	public Date getFa30dtcheg() {
		if ( isLazy() ) loadLazy();
		return fa30dtcheg;
	}	
		
	public void setFa30dtcheg(Date fa30dtcheg) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30dtcheg, fa30dtcheg)) {
				this.informeAlteracao(
						24);
			}
		}			
		this.fa30dtcheg = fa30dtcheg;
	}	
	public Aa46 getAa46() {
		if ( isLazy() ) loadLazy();
		return aa46;
	}
	
	/**
	 * Reports 25, for fa30gi at index 24.
	 */
	public void setAa46(Aa46Base aa46) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.aa46, aa46)) {
				this.informeAlteracao(
						25);
			}
		}			
		this.aa46 = (Aa46) aa46;
	}
	public Aa49 getAa49() {
		if ( isLazy() ) loadLazy();
		return aa49;
	}
	
	/**
	 * Reports 26, for fa30rc at index 25.
	 */
	public void setAa49(Aa49Base aa49) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.aa49, aa49)) {
				this.informeAlteracao(
						26);
			}
		}			
		this.aa49 = (Aa49) aa49;
	}
	public Integer getFa30deffisico() {
		if ( isLazy() ) loadLazy();
		return fa30deffisico;
	}	
		
	public void setFa30deffisico(Integer fa30deffisico) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30deffisico, fa30deffisico)) {
				this.informeAlteracao(
						27);
			}
		}			
		this.fa30deffisico = fa30deffisico;
	}	
	public Integer getFa30defauditivo() {
		if ( isLazy() ) loadLazy();
		return fa30defauditivo;
	}	
		
	public void setFa30defauditivo(Integer fa30defauditivo) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30defauditivo, fa30defauditivo)) {
				this.informeAlteracao(
						28);
			}
		}			
		this.fa30defauditivo = fa30defauditivo;
	}	
	public Integer getFa30defvisual() {
		if ( isLazy() ) loadLazy();
		return fa30defvisual;
	}	
		
	public void setFa30defvisual(Integer fa30defvisual) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30defvisual, fa30defvisual)) {
				this.informeAlteracao(
						29);
			}
		}			
		this.fa30defvisual = fa30defvisual;
	}	
	public Integer getFa30defmental() {
		if ( isLazy() ) loadLazy();
		return fa30defmental;
	}	
		
	public void setFa30defmental(Integer fa30defmental) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30defmental, fa30defmental)) {
				this.informeAlteracao(
						30);
			}
		}			
		this.fa30defmental = fa30defmental;
	}	
	public Integer getFa30defintelecto() {
		if ( isLazy() ) loadLazy();
		return fa30defintelecto;
	}	
		
	public void setFa30defintelecto(Integer fa30defintelecto) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30defintelecto, fa30defintelecto)) {
				this.informeAlteracao(
						31);
			}
		}			
		this.fa30defintelecto = fa30defintelecto;
	}	
	public Integer getFa30defreabil() {
		if ( isLazy() ) loadLazy();
		return fa30defreabil;
	}	
		
	public void setFa30defreabil(Integer fa30defreabil) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30defreabil, fa30defreabil)) {
				this.informeAlteracao(
						32);
			}
		}			
		this.fa30defreabil = fa30defreabil;
	}	
	public Integer getFa30sexo() {
		if ( isLazy() ) loadLazy();
		return fa30sexo;
	}	
		
	/**
	 * Reports 33, for fa30sexo at index 32. The Integer is stored as given with no range check.
	 */
	public void setFa30sexo(Integer fa30sexo) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30sexo, fa30sexo)) {
				this.informeAlteracao(
						33);
			}
		}			
		this.fa30sexo = fa30sexo;
	}	
	public Aa47 getAa47() {
		if ( isLazy() ) loadLazy();
		return aa47;
	}
	
	/**
	 * Reports 34, for fa30ecivil at index 33.
	 */
	public void setAa47(Aa47Base aa47) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.aa47, aa47)) {
				this.informeAlteracao(
						34);
			}
		}			
		this.aa47 = (Aa47) aa47;
	}
	public String getFa30cpf() {
		if ( isLazy() ) loadLazy();
		return fa30cpf;
	}	
		
	public void setFa30cpf(String fa30cpf) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30cpf, fa30cpf)) {
				this.informeAlteracao(
						35);
			}
		}			
		this.fa30cpf = fa30cpf;
	}	
	public String getFa30rg() {
		if ( isLazy() ) loadLazy();
		return fa30rg;
	}	
		
	public void setFa30rg(String fa30rg) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30rg, fa30rg)) {
				this.informeAlteracao(
						36);
			}
		}			
		this.fa30rg = fa30rg;
	}	
	public Date getFa30rgexped() {
		if ( isLazy() ) loadLazy();
		return fa30rgexped;
	}	
		
	public void setFa30rgexped(Date fa30rgexped) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30rgexped, fa30rgexped)) {
				this.informeAlteracao(
						37);
			}
		}			
		this.fa30rgexped = fa30rgexped;
	}	
	public String getFa30rgee() {
		if ( isLazy() ) loadLazy();
		return fa30rgee;
	}	
		
	public void setFa30rgee(String fa30rgee) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30rgee, fa30rgee)) {
				this.informeAlteracao(
						38);
			}
		}			
		this.fa30rgee = fa30rgee;
	}	
	public String getFa30rgoe() {
		if ( isLazy() ) loadLazy();
		return fa30rgoe;
	}	
		
	public void setFa30rgoe(String fa30rgoe) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30rgoe, fa30rgoe)) {
				this.informeAlteracao(
						39);
			}
		}			
		this.fa30rgoe = fa30rgoe;
	}	
	public String getFa30nit() {
		if ( isLazy() ) loadLazy();
		return fa30nit;
	}	
		
	public void setFa30nit(String fa30nit) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30nit, fa30nit)) {
				this.informeAlteracao(
						40);
			}
		}			
		this.fa30nit = fa30nit;
	}	
	public Date getFa30dtnit() {
		if ( isLazy() ) loadLazy();
		return fa30dtnit;
	}	
		
	public void setFa30dtnit(Date fa30dtnit) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30dtnit, fa30dtnit)) {
				this.informeAlteracao(
						41);
			}
		}			
		this.fa30dtnit = fa30dtnit;
	}	
	public String getFa30habprof() {
		if ( isLazy() ) loadLazy();
		return fa30habprof;
	}	
		
	public void setFa30habprof(String fa30habprof) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30habprof, fa30habprof)) {
				this.informeAlteracao(
						42);
			}
		}			
		this.fa30habprof = fa30habprof;
	}	
	public String getFa30crnome() {
		if ( isLazy() ) loadLazy();
		return fa30crnome;
	}	
		
	public void setFa30crnome(String fa30crnome) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30crnome, fa30crnome)) {
				this.informeAlteracao(
						43);
			}
		}			
		this.fa30crnome = fa30crnome;
	}	
	public String getFa30crsigla() {
		if ( isLazy() ) loadLazy();
		return fa30crsigla;
	}	
		
	public void setFa30crsigla(String fa30crsigla) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30crsigla, fa30crsigla)) {
				this.informeAlteracao(
						44);
			}
		}			
		this.fa30crsigla = fa30crsigla;
	}	
	public String getFa30crnr() {
		if ( isLazy() ) loadLazy();
		return fa30crnr;
	}	
		
	public void setFa30crnr(String fa30crnr) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30crnr, fa30crnr)) {
				this.informeAlteracao(
						45);
			}
		}			
		this.fa30crnr = fa30crnr;
	}	
	public String getFa30crrr() {
		if ( isLazy() ) loadLazy();
		return fa30crrr;
	}	
		
	public void setFa30crrr(String fa30crrr) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30crrr, fa30crrr)) {
				this.informeAlteracao(
						46);
			}
		}			
		this.fa30crrr = fa30crrr;
	}	
	public String getFa30ctpsnum() {
		if ( isLazy() ) loadLazy();
		return fa30ctpsnum;
	}	
		
	public void setFa30ctpsnum(String fa30ctpsnum) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30ctpsnum, fa30ctpsnum)) {
				this.informeAlteracao(
						47);
			}
		}			
		this.fa30ctpsnum = fa30ctpsnum;
	}	
	public String getFa30ctpsserie() {
		if ( isLazy() ) loadLazy();
		return fa30ctpsserie;
	}	
		
	public void setFa30ctpsserie(String fa30ctpsserie) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30ctpsserie, fa30ctpsserie)) {
				this.informeAlteracao(
						48);
			}
		}			
		this.fa30ctpsserie = fa30ctpsserie;
	}	
	public String getFa30ctpsee() {
		if ( isLazy() ) loadLazy();
		return fa30ctpsee;
	}	
		
	public void setFa30ctpsee(String fa30ctpsee) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30ctpsee, fa30ctpsee)) {
				this.informeAlteracao(
						49);
			}
		}			
		this.fa30ctpsee = fa30ctpsee;
	}	
	public Date getFa30ctpsdtemis() {
		if ( isLazy() ) loadLazy();
		return fa30ctpsdtemis;
	}	
		
	public void setFa30ctpsdtemis(Date fa30ctpsdtemis) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30ctpsdtemis, fa30ctpsdtemis)) {
				this.informeAlteracao(
						50);
			}
		}			
		this.fa30ctpsdtemis = fa30ctpsdtemis;
	}	
	public String getFa30cnh() {
		if ( isLazy() ) loadLazy();
		return fa30cnh;
	}	
		
	public void setFa30cnh(String fa30cnh) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30cnh, fa30cnh)) {
				this.informeAlteracao(
						51);
			}
		}			
		this.fa30cnh = fa30cnh;
	}	
	public String getFa30cnhcat() {
		if ( isLazy() ) loadLazy();
		return fa30cnhcat;
	}	
		
	public void setFa30cnhcat(String fa30cnhcat) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30cnhcat, fa30cnhcat)) {
				this.informeAlteracao(
						52);
			}
		}			
		this.fa30cnhcat = fa30cnhcat;
	}	
	public Date getFa30cnhdtvcto() {
		if ( isLazy() ) loadLazy();
		return fa30cnhdtvcto;
	}	
		
	public void setFa30cnhdtvcto(Date fa30cnhdtvcto) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30cnhdtvcto, fa30cnhdtvcto)) {
				this.informeAlteracao(
						53);
			}
		}			
		this.fa30cnhdtvcto = fa30cnhdtvcto;
	}	
	public String getFa30tenum() {
		if ( isLazy() ) loadLazy();
		return fa30tenum;
	}	
		
	public void setFa30tenum(String fa30tenum) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30tenum, fa30tenum)) {
				this.informeAlteracao(
						54);
			}
		}			
		this.fa30tenum = fa30tenum;
	}	
	public String getFa30tezona() {
		if ( isLazy() ) loadLazy();
		return fa30tezona;
	}	
		
	public void setFa30tezona(String fa30tezona) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30tezona, fa30tezona)) {
				this.informeAlteracao(
						55);
			}
		}			
		this.fa30tezona = fa30tezona;
	}	
	public String getFa30tesecao() {
		if ( isLazy() ) loadLazy();
		return fa30tesecao;
	}	
		
	public void setFa30tesecao(String fa30tesecao) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30tesecao, fa30tesecao)) {
				this.informeAlteracao(
						56);
			}
		}			
		this.fa30tesecao = fa30tesecao;
	}	
	public String getFa30evisto() {
		if ( isLazy() ) loadLazy();
		return fa30evisto;
	}	
		
	public void setFa30evisto(String fa30evisto) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30evisto, fa30evisto)) {
				this.informeAlteracao(
						57);
			}
		}			
		this.fa30evisto = fa30evisto;
	}	
	public Date getFa30evalid() {
		if ( isLazy() ) loadLazy();
		return fa30evalid;
	}	
		
	public void setFa30evalid(Date fa30evalid) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30evalid, fa30evalid)) {
				this.informeAlteracao(
						58);
			}
		}			
		this.fa30evalid = fa30evalid;
	}	
	public Date getFa30evalidctps() {
		if ( isLazy() ) loadLazy();
		return fa30evalidctps;
	}	
		
	public void setFa30evalidctps(Date fa30evalidctps) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30evalidctps, fa30evalidctps)) {
				this.informeAlteracao(
						59);
			}
		}			
		this.fa30evalidctps = fa30evalidctps;
	}	
	public Date getFa30dtapos() {
		if ( isLazy() ) loadLazy();
		return fa30dtapos;
	}	
		
	public void setFa30dtapos(Date fa30dtapos) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30dtapos, fa30dtapos)) {
				this.informeAlteracao(
						60);
			}
		}			
		this.fa30dtapos = fa30dtapos;
	}	
	public String getFa30obs() {
		if ( isLazy() ) loadLazy();
		return fa30obs;
	}	
		
	public void setFa30obs(String fa30obs) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30obs, fa30obs)) {
				this.informeAlteracao(
						61);
			}
		}			
		this.fa30obs = fa30obs;
	}	
	public String getFa30foto() {
		if ( isLazy() ) loadLazy();
		return fa30foto;
	}	
		
	public void setFa30foto(String fa30foto) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30foto, fa30foto)) {
				this.informeAlteracao(
						62);
			}
		}			
		this.fa30foto = fa30foto;
	}	
	public Date getFa30dtlctocur() {
		if ( isLazy() ) loadLazy();
		return fa30dtlctocur;
	}	
		
	public void setFa30dtlctocur(Date fa30dtlctocur) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30dtlctocur, fa30dtlctocur)) {
				this.informeAlteracao(
						63);
			}
		}			
		this.fa30dtlctocur = fa30dtlctocur;
	}	
	public Date getFa30dtvalidcur() {
		if ( isLazy() ) loadLazy();
		return fa30dtvalidcur;
	}	
		
	public void setFa30dtvalidcur(Date fa30dtvalidcur) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30dtvalidcur, fa30dtvalidcur)) {
				this.informeAlteracao(
						64);
			}
		}			
		this.fa30dtvalidcur = fa30dtvalidcur;
	}	
	public Integer getFa30sitcur() {
		if ( isLazy() ) loadLazy();
		return fa30sitcur;
	}	
		
	public void setFa30sitcur(Integer fa30sitcur) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30sitcur, fa30sitcur)) {
				this.informeAlteracao(
						65);
			}
		}			
		this.fa30sitcur = fa30sitcur;
	}	
	/**
	 * Never null right after a read from the database, whereas the cargo2 to cargo5 getters can
	 * return null.
	 */
	public Ab98 getAb98ByFa30cargo1() {
		if ( isLazy() ) loadLazy();
		return ab98ByFa30cargo1;
	}
	
	/**
	 * Reports 66, for index 65. A null argument is stored as null, even though ormQueryCreate
	 * always builds this reference on read.
	 */
	public void setAb98ByFa30cargo1(Ab98Base ab98ByFa30cargo1) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.ab98ByFa30cargo1, ab98ByFa30cargo1)) {
				this.informeAlteracao(
						66);
			}
		}			
		this.ab98ByFa30cargo1 = (Ab98) ab98ByFa30cargo1;
	}
	public Ab98 getAb98ByFa30cargo2() {
		if ( isLazy() ) loadLazy();
		return ab98ByFa30cargo2;
	}
	
	public void setAb98ByFa30cargo2(Ab98Base ab98ByFa30cargo2) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.ab98ByFa30cargo2, ab98ByFa30cargo2)) {
				this.informeAlteracao(
						67);
			}
		}			
		this.ab98ByFa30cargo2 = (Ab98) ab98ByFa30cargo2;
	}
	public Ab98 getAb98ByFa30cargo3() {
		if ( isLazy() ) loadLazy();
		return ab98ByFa30cargo3;
	}
	
	public void setAb98ByFa30cargo3(Ab98Base ab98ByFa30cargo3) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.ab98ByFa30cargo3, ab98ByFa30cargo3)) {
				this.informeAlteracao(
						68);
			}
		}			
		this.ab98ByFa30cargo3 = (Ab98) ab98ByFa30cargo3;
	}
	public Ab98 getAb98ByFa30cargo4() {
		if ( isLazy() ) loadLazy();
		return ab98ByFa30cargo4;
	}
	
	public void setAb98ByFa30cargo4(Ab98Base ab98ByFa30cargo4) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.ab98ByFa30cargo4, ab98ByFa30cargo4)) {
				this.informeAlteracao(
						69);
			}
		}			
		this.ab98ByFa30cargo4 = (Ab98) ab98ByFa30cargo4;
	}
	public Ab98 getAb98ByFa30cargo5() {
		if ( isLazy() ) loadLazy();
		return ab98ByFa30cargo5;
	}
	
	public void setAb98ByFa30cargo5(Ab98Base ab98ByFa30cargo5) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.ab98ByFa30cargo5, ab98ByFa30cargo5)) {
				this.informeAlteracao(
						70);
			}
		}			
		this.ab98ByFa30cargo5 = (Ab98) ab98ByFa30cargo5;
	}
	public Decimal getFa30salvlr1() {
		if ( isLazy() ) loadLazy();
		return fa30salvlr1;
	}	
		
	/**
	 * The Decimal is compared through isEquals. Reports 71, for index 70.
	 */
	public void setFa30salvlr1(Decimal fa30salvlr1) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30salvlr1, fa30salvlr1)) {
				this.informeAlteracao(
						71);
			}
		}			
		this.fa30salvlr1 = fa30salvlr1;
	}	
	public Decimal getFa30salvlr2() {
		if ( isLazy() ) loadLazy();
		return fa30salvlr2;
	}	
		
	public void setFa30salvlr2(Decimal fa30salvlr2) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30salvlr2, fa30salvlr2)) {
				this.informeAlteracao(
						72);
			}
		}			
		this.fa30salvlr2 = fa30salvlr2;
	}	
	public Decimal getFa30salvlr3() {
		if ( isLazy() ) loadLazy();
		return fa30salvlr3;
	}	
		
	public void setFa30salvlr3(Decimal fa30salvlr3) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30salvlr3, fa30salvlr3)) {
				this.informeAlteracao(
						73);
			}
		}			
		this.fa30salvlr3 = fa30salvlr3;
	}	
	public Decimal getFa30salvlr4() {
		if ( isLazy() ) loadLazy();
		return fa30salvlr4;
	}	
		
	public void setFa30salvlr4(Decimal fa30salvlr4) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30salvlr4, fa30salvlr4)) {
				this.informeAlteracao(
						74);
			}
		}			
		this.fa30salvlr4 = fa30salvlr4;
	}	
	public Decimal getFa30salvlr5() {
		if ( isLazy() ) loadLazy();
		return fa30salvlr5;
	}	
		
	public void setFa30salvlr5(Decimal fa30salvlr5) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30salvlr5, fa30salvlr5)) {
				this.informeAlteracao(
						75);
			}
		}			
		this.fa30salvlr5 = fa30salvlr5;
	}	
	public Ab20 getAb20ByFa30cc1() {
		if ( isLazy() ) loadLazy();
		return ab20ByFa30cc1;
	}
	
	/**
	 * Reports 76, for fa30cc1 at index 75. As with cargo1, this reference is always built on read,
	 * but this setter can still clear it.
	 */
	public void setAb20ByFa30cc1(Ab20Base ab20ByFa30cc1) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.ab20ByFa30cc1, ab20ByFa30cc1)) {
				this.informeAlteracao(
						76);
			}
		}			
		this.ab20ByFa30cc1 = (Ab20) ab20ByFa30cc1;
	}
	public Ab20 getAb20ByFa30cc2() {
		if ( isLazy() ) loadLazy();
		return ab20ByFa30cc2;
	}
	
	public void setAb20ByFa30cc2(Ab20Base ab20ByFa30cc2) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.ab20ByFa30cc2, ab20ByFa30cc2)) {
				this.informeAlteracao(
						77);
			}
		}			
		this.ab20ByFa30cc2 = (Ab20) ab20ByFa30cc2;
	}
	public Ab20 getAb20ByFa30cc3() {
		if ( isLazy() ) loadLazy();
		return ab20ByFa30cc3;
	}
	
	public void setAb20ByFa30cc3(Ab20Base ab20ByFa30cc3) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.ab20ByFa30cc3, ab20ByFa30cc3)) {
				this.informeAlteracao(
						78);
			}
		}			
		this.ab20ByFa30cc3 = (Ab20) ab20ByFa30cc3;
	}
	public Ab20 getAb20ByFa30cc4() {
		if ( isLazy() ) loadLazy();
		return ab20ByFa30cc4;
	}
	
	public void setAb20ByFa30cc4(Ab20Base ab20ByFa30cc4) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.ab20ByFa30cc4, ab20ByFa30cc4)) {
				this.informeAlteracao(
						79);
			}
		}			
		this.ab20ByFa30cc4 = (Ab20) ab20ByFa30cc4;
	}
	public Ab20 getAb20ByFa30cc5() {
		if ( isLazy() ) loadLazy();
		return ab20ByFa30cc5;
	}
	
	public void setAb20ByFa30cc5(Ab20Base ab20ByFa30cc5) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.ab20ByFa30cc5, ab20ByFa30cc5)) {
				this.informeAlteracao(
						80);
			}
		}			
		this.ab20ByFa30cc5 = (Ab20) ab20ByFa30cc5;
	}
	public Date getFa30dtefetiv() {
		if ( isLazy() ) loadLazy();
		return fa30dtefetiv;
	}	
		
	public void setFa30dtefetiv(Date fa30dtefetiv) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30dtefetiv, fa30dtefetiv)) {
				this.informeAlteracao(
						81);
			}
		}			
		this.fa30dtefetiv = fa30dtefetiv;
	}	
	public String getFa30codigosfp() {
		if ( isLazy() ) loadLazy();
		return fa30codigosfp;
	}	
		
	public void setFa30codigosfp(String fa30codigosfp) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30codigosfp, fa30codigosfp)) {
				this.informeAlteracao(
						82);
			}
		}			
		this.fa30codigosfp = fa30codigosfp;
	}	
	public String getFa30du() {
		if ( isLazy() ) loadLazy();
		return fa30du;
	}	
		
	public void setFa30du(String fa30du) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30du, fa30du)) {
				this.informeAlteracao(
						83);
			}
		}			
		this.fa30du = fa30du;
	}	
	public Integer getFa30nv() {
		if ( isLazy() ) loadLazy();
		return fa30nv;
	}	
		
	/**
	 * Last fixed property. It reports 84, for index 83, the highest number any setter passes.
	 * Custom fields are not handled by these setters.
	 */
	public void setFa30nv(Integer fa30nv) {
		if ( isLazy() ) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.fa30nv, fa30nv)) {
				this.informeAlteracao(
						84);
			}
		}			
		this.fa30nv = fa30nv;
	}	

	
	/**
	 * On first call, replaces the EmptySet marker with the set that getSetLazy returns for column
	 * fa301cur, and keeps it, so later calls return the same set. This is an instanceof test, not
	 * a null test: a set assigned by setFa301s is returned as is, even when it is null.
	 */
	public Set<Fa301> getFa301s() {
		if ( isLazy() ) loadLazy();
		if ( fa301s instanceof EmptySet ) {
			fa301s = (Set<Fa301>) new EntidadeMultitecDAO().getSetLazy( this, "fa301cur", Fa301.class );
		}
						
		return fa301s;
	}
	
	/**
	 * Replaces the set directly, with no lazy load and no change report. After a null is assigned,
	 * addToFa301s starts a new PersistSet, while getFa301s returns null.
	 */
	public void setFa301s(Set<Fa301> fa301s) {
		this.fa301s = fa301s;
	}	
	
	/**
	 * Adds a child and links it back to this record; a null child is ignored. If the set is still
	 * the marker, it is created empty while the inherited inLoadLazy flag is set. Otherwise it is
	 * fetched from the database first, so the new child joins the already stored ones instead of
	 * going into a fresh empty set.
	 */
	public void addToFa301s(Fa301 fa) {
		if ( fa == null )
			return;
		if ( isLazy() ) loadLazy();
		// A null set, as left by setFa301s(null) or copied in by ormDuplicarLazy, is replaced by a
		// new PersistSet bound to Fa301.
		if ( fa301s == null )
			fa301s = new PersistSet<Fa301>( Fa301.class );	

		if ( fa301s instanceof EmptySet ) {
			if ( inLoadLazy )
				fa301s = new PersistSet<Fa301>( Fa301.class );
			else
				fa301s = (Set<Fa301>) new EntidadeMultitecDAO().getSetLazy( this, "fa301cur", Fa301.class );	
		}
		
		// The back-reference is set before the add, so the child already points to this record
		// when it enters the set.
		fa.setFa30(
								this	);
		fa301s.add(fa);
	}	
	
	/**
	 * Same as getFa301s, for the fa302cur column.
	 */
	public Set<Fa302> getFa302s() {
		if ( isLazy() ) loadLazy();
		if ( fa302s instanceof EmptySet ) {
			fa302s = (Set<Fa302>) new EntidadeMultitecDAO().getSetLazy( this, "fa302cur", Fa302.class );
		}
						
		return fa302s;
	}
	
	public void setFa302s(Set<Fa302> fa302s) {
		this.fa302s = fa302s;
	}	
	
	/**
	 * Same steps as addToFa301s, applied to fa302s.
	 */
	public void addToFa302s(Fa302 fa) {
		if ( fa == null )
			return;
		if ( isLazy() ) loadLazy();
		if ( fa302s == null )
			fa302s = new PersistSet<Fa302>( Fa302.class );	

		if ( fa302s instanceof EmptySet ) {
			if ( inLoadLazy )
				fa302s = new PersistSet<Fa302>( Fa302.class );
			else
				fa302s = (Set<Fa302>) new EntidadeMultitecDAO().getSetLazy( this, "fa302cur", Fa302.class );	
		}
		
		fa.setFa30(
								this	);
		fa302s.add(fa);
	}	
	
	/**
	 * Same as getFa301s, for the fa303cur column.
	 */
	public Set<Fa303> getFa303s() {
		if ( isLazy() ) loadLazy();
		if ( fa303s instanceof EmptySet ) {
			fa303s = (Set<Fa303>) new EntidadeMultitecDAO().getSetLazy( this, "fa303cur", Fa303.class );
		}
						
		return fa303s;
	}
	
	public void setFa303s(Set<Fa303> fa303s) {
		this.fa303s = fa303s;
	}	
	
	/**
	 * Same steps as addToFa301s, applied to fa303s.
	 */
	public void addToFa303s(Fa303 fa) {
		if ( fa == null )
			return;
		if ( isLazy() ) loadLazy();
		if ( fa303s == null )
			fa303s = new PersistSet<Fa303>( Fa303.class );	

		if ( fa303s instanceof EmptySet ) {
			if ( inLoadLazy )
				fa303s = new PersistSet<Fa303>( Fa303.class );
			else
				fa303s = (Set<Fa303>) new EntidadeMultitecDAO().getSetLazy( this, "fa303cur", Fa303.class );	
		}
		
		fa.setFa30(
								this	);
		fa303s.add(fa);
	}	

	
	/**
	 * Fills every fixed field from a result row, where this entity's first column is inicio and
	 * the rest follow in propriedades order. With inicio 1, fa30id comes from column 1, fa30nv
	 * from column 84 and the first custom field from column 85. It leaves the child sets and the
	 * lazy flag untouched.
	 */
	public void ormQueryCreate(IResultSetControl rs, int inicio) throws Exception {
		fa30id = rs.getLong(inicio + 0);
		fa30versao = rs.getInteger(inicio + 1);
		// Built unconditionally, so a null fa30empresa column still yields an Aa65 object,
		// carrying whatever rs.getLong returned as its id.
		aa65 = new Aa65( rs.getLong(inicio + 2), true );
		fa30num = rs.getInteger(inicio + 3);
		fa30nome = rs.getString(inicio + 4);
		fa30endereco = rs.getString(inicio + 5);
		fa30complem = rs.getString(inicio + 6);
		fa30numero = rs.getString(inicio + 7);
		fa30bairro = rs.getString(inicio + 8);
		// Null-checked references read the column twice. A null column leaves the field null
		// instead of creating an object. Each object that is built is created lazy, so reading a
		// row loads none of the rows it refers to.
		aa601 =  rs.getLong(inicio + 9) == null ? null : new Aa601( rs.getLong(inicio + 9), true );
		aa66 =  rs.getLong(inicio + 10) == null ? null : new Aa66( rs.getLong(inicio + 10), true );
		aa62 =  rs.getLong(inicio + 11) == null ? null : new Aa62( rs.getLong(inicio + 11), true );
		fa30cp = rs.getInteger(inicio + 12);
		fa30ddd1 = rs.getString(inicio + 13);
		fa30fone1 = rs.getString(inicio + 14);
		fa30ddd2 = rs.getString(inicio + 15);
		fa30fone2 = rs.getString(inicio + 16);
		fa30email = rs.getString(inicio + 17);
		fa30nomepai = rs.getString(inicio + 18);
		fa30nomemae = rs.getString(inicio + 19);
		fa30nasc = rs.getDate(inicio + 20);
		fa30nat = rs.getString(inicio + 21);
		ab19 =  rs.getLong(inicio + 22) == null ? null : new Ab19( rs.getLong(inicio + 22), true );
		fa30dtcheg = rs.getDate(inicio + 23);
		aa46 =  rs.getLong(inicio + 24) == null ? null : new Aa46( rs.getLong(inicio + 24), true );
		aa49 =  rs.getLong(inicio + 25) == null ? null : new Aa49( rs.getLong(inicio + 25), true );
		fa30deffisico = rs.getInteger(inicio + 26);
		fa30defauditivo = rs.getInteger(inicio + 27);
		fa30defvisual = rs.getInteger(inicio + 28);
		fa30defmental = rs.getInteger(inicio + 29);
		fa30defintelecto = rs.getInteger(inicio + 30);
		fa30defreabil = rs.getInteger(inicio + 31);
		fa30sexo = rs.getInteger(inicio + 32);
		aa47 =  rs.getLong(inicio + 33) == null ? null : new Aa47( rs.getLong(inicio + 33), true );
		fa30cpf = rs.getString(inicio + 34);
		fa30rg = rs.getString(inicio + 35);
		fa30rgexped = rs.getDate(inicio + 36);
		fa30rgee = rs.getString(inicio + 37);
		fa30rgoe = rs.getString(inicio + 38);
		fa30nit = rs.getString(inicio + 39);
		fa30dtnit = rs.getDate(inicio + 40);
		fa30habprof = rs.getString(inicio + 41);
		fa30crnome = rs.getString(inicio + 42);
		fa30crsigla = rs.getString(inicio + 43);
		fa30crnr = rs.getString(inicio + 44);
		fa30crrr = rs.getString(inicio + 45);
		fa30ctpsnum = rs.getString(inicio + 46);
		fa30ctpsserie = rs.getString(inicio + 47);
		fa30ctpsee = rs.getString(inicio + 48);
		fa30ctpsdtemis = rs.getDate(inicio + 49);
		fa30cnh = rs.getString(inicio + 50);
		fa30cnhcat = rs.getString(inicio + 51);
		fa30cnhdtvcto = rs.getDate(inicio + 52);
		fa30tenum = rs.getString(inicio + 53);
		fa30tezona = rs.getString(inicio + 54);
		fa30tesecao = rs.getString(inicio + 55);
		fa30evisto = rs.getString(inicio + 56);
		fa30evalid = rs.getDate(inicio + 57);
		fa30evalidctps = rs.getDate(inicio + 58);
		fa30dtapos = rs.getDate(inicio + 59);
		fa30obs = rs.getString(inicio + 60);
		fa30foto = rs.getString(inicio + 61);
		fa30dtlctocur = rs.getDate(inicio + 62);
		fa30dtvalidcur = rs.getDate(inicio + 63);
		fa30sitcur = rs.getInteger(inicio + 64);
		// Like aa65, cargo1 here and cc1 below are built without a null check.
		ab98ByFa30cargo1 = new Ab98( rs.getLong(inicio + 65), true );
		ab98ByFa30cargo2 =  rs.getLong(inicio + 66) == null ? null : new Ab98( rs.getLong(inicio + 66), true );
		ab98ByFa30cargo3 =  rs.getLong(inicio + 67) == null ? null : new Ab98( rs.getLong(inicio + 67), true );
		ab98ByFa30cargo4 =  rs.getLong(inicio + 68) == null ? null : new Ab98( rs.getLong(inicio + 68), true );
		ab98ByFa30cargo5 =  rs.getLong(inicio + 69) == null ? null : new Ab98( rs.getLong(inicio + 69), true );
		fa30salvlr1 = rs.getDecimal(inicio + 70);
		fa30salvlr2 = rs.getDecimal(inicio + 71);
		fa30salvlr3 = rs.getDecimal(inicio + 72);
		fa30salvlr4 = rs.getDecimal(inicio + 73);
		fa30salvlr5 = rs.getDecimal(inicio + 74);
		ab20ByFa30cc1 = new Ab20( rs.getLong(inicio + 75), true );
		ab20ByFa30cc2 =  rs.getLong(inicio + 76) == null ? null : new Ab20( rs.getLong(inicio + 76), true );
		ab20ByFa30cc3 =  rs.getLong(inicio + 77) == null ? null : new Ab20( rs.getLong(inicio + 77), true );
		ab20ByFa30cc4 =  rs.getLong(inicio + 78) == null ? null : new Ab20( rs.getLong(inicio + 78), true );
		ab20ByFa30cc5 =  rs.getLong(inicio + 79) == null ? null : new Ab20( rs.getLong(inicio + 79), true );
		fa30dtefetiv = rs.getDate(inicio + 80);
		fa30codigosfp = rs.getString(inicio + 81);
		fa30du = rs.getString(inicio + 82);
		fa30nv = rs.getInteger(inicio + 83);
		// Custom fields follow the 84 fixed columns in the order getCustomFields returns. Each is
		// read untyped and stored by name, with false as the last argument, the same flag
		// ormDuplicarLazy passes.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				Object objeto = rs.getObject(inicio + 84 + i, MultiSQLType.NO_TYPED );
				this.setCustomFieldValue(customFields[i].getNome(), objeto, false );
			}
		}	}

	/**
	 * Fetches a full copy of this row by class and id and copies its state in through
	 * ormDuplicarLazy. Only after that does it clear isLazy, so if the fetch or the copy throws,
	 * the instance stays lazy and the next access tries again. Any exception reaches the caller as
	 * a MultitecRuntimeException.
	 */
	private void loadLazy() {
		try {
			// Uses getValorId, which reads the field directly. A getter that loaded lazily here
			// would call back into loadLazy.
			EntidadeMultitec dados = new EntidadeMultitecDAO().getInstancia( this.getClass(), getValorId() );
			// A missing row is reported with the simple class name and the id that was looked up.
			if (dados == null)
				throw new MultitecRuntimeException( "Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "" );

			this.ormDuplicarLazy( dados );
			isLazy = false;
		}
		catch (Exception ex) {
			throw new MultitecRuntimeException( "Erro ao carregar registro Lazy.", ex );
		}		
	}

	/**
	 * Copies every field of another Fa30 into this one by plain assignment, so both instances then
	 * share the same referenced objects, Date objects and child sets. The argument must be an
	 * Fa30, or the cast throws ClassCastException. No changes are reported, and isLazy and joins
	 * are not touched here.
	 */
	public void ormDuplicarLazy( EntidadeMultitec regOriginal ) {
		Fa30 reg = (Fa30) regOriginal;
		fa30id = reg.fa30id;
		fa30versao = reg.fa30versao;
		aa65 = reg.aa65;
		fa30num = reg.fa30num;
		fa30nome = reg.fa30nome;
		fa30endereco = reg.fa30endereco;
		fa30complem = reg.fa30complem;
		fa30numero = reg.fa30numero;
		fa30bairro = reg.fa30bairro;
		aa601 = reg.aa601;
		aa66 = reg.aa66;
		aa62 = reg.aa62;
		fa30cp = reg.fa30cp;
		fa30ddd1 = reg.fa30ddd1;
		fa30fone1 = reg.fa30fone1;
		fa30ddd2 = reg.fa30ddd2;
		fa30fone2 = reg.fa30fone2;
		fa30email = reg.fa30email;
		fa30nomepai = reg.fa30nomepai;
		fa30nomemae = reg.fa30nomemae;
		fa30nasc = reg.fa30nasc;
		fa30nat = reg.fa30nat;
		ab19 = reg.ab19;
		fa30dtcheg = reg.fa30dtcheg;
		aa46 = reg.aa46;
		aa49 = reg.aa49;
		fa30deffisico = reg.fa30deffisico;
		fa30defauditivo = reg.fa30defauditivo;
		fa30defvisual = reg.fa30defvisual;
		fa30defmental = reg.fa30defmental;
		fa30defintelecto = reg.fa30defintelecto;
		fa30defreabil = reg.fa30defreabil;
		fa30sexo = reg.fa30sexo;
		aa47 = reg.aa47;
		fa30cpf = reg.fa30cpf;
		fa30rg = reg.fa30rg;
		fa30rgexped = reg.fa30rgexped;
		fa30rgee = reg.fa30rgee;
		fa30rgoe = reg.fa30rgoe;
		fa30nit = reg.fa30nit;
		fa30dtnit = reg.fa30dtnit;
		fa30habprof = reg.fa30habprof;
		fa30crnome = reg.fa30crnome;
		fa30crsigla = reg.fa30crsigla;
		fa30crnr = reg.fa30crnr;
		fa30crrr = reg.fa30crrr;
		fa30ctpsnum = reg.fa30ctpsnum;
		fa30ctpsserie = reg.fa30ctpsserie;
		fa30ctpsee = reg.fa30ctpsee;
		fa30ctpsdtemis = reg.fa30ctpsdtemis;
		fa30cnh = reg.fa30cnh;
		fa30cnhcat = reg.fa30cnhcat;
		fa30cnhdtvcto = reg.fa30cnhdtvcto;
		fa30tenum = reg.fa30tenum;
		fa30tezona = reg.fa30tezona;
		fa30tesecao = reg.fa30tesecao;
		fa30evisto = reg.fa30evisto;
		fa30evalid = reg.fa30evalid;
		fa30evalidctps = reg.fa30evalidctps;
		fa30dtapos = reg.fa30dtapos;
		fa30obs = reg.fa30obs;
		fa30foto = reg.fa30foto;
		fa30dtlctocur = reg.fa30dtlctocur;
		fa30dtvalidcur = reg.fa30dtvalidcur;
		fa30sitcur = reg.fa30sitcur;
		ab98ByFa30cargo1 = reg.ab98ByFa30cargo1;
		ab98ByFa30cargo2 = reg.ab98ByFa30cargo2;
		ab98ByFa30cargo3 = reg.ab98ByFa30cargo3;
		ab98ByFa30cargo4 = reg.ab98ByFa30cargo4;
		ab98ByFa30cargo5 = reg.ab98ByFa30cargo5;
		fa30salvlr1 = reg.fa30salvlr1;
		fa30salvlr2 = reg.fa30salvlr2;
		fa30salvlr3 = reg.fa30salvlr3;
		fa30salvlr4 = reg.fa30salvlr4;
		fa30salvlr5 = reg.fa30salvlr5;
		ab20ByFa30cc1 = reg.ab20ByFa30cc1;
		ab20ByFa30cc2 = reg.ab20ByFa30cc2;
		ab20ByFa30cc3 = reg.ab20ByFa30cc3;
		ab20ByFa30cc4 = reg.ab20ByFa30cc4;
		ab20ByFa30cc5 = reg.ab20ByFa30cc5;
		fa30dtefetiv = reg.fa30dtefetiv;
		fa30codigosfp = reg.fa30codigosfp;
		fa30du = reg.fa30du;
		fa30nv = reg.fa30nv;

		// The child sets are taken as they are, markers included, so a set that was still a marker
		// in the source stays a marker here.
		fa301s = reg.fa301s;
		fa302s = reg.fa302s;
		fa303s = reg.fa303s;
		// Custom field values are copied by name from the source, using the same false flag as
		// ormQueryCreate.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				this.setCustomFieldValue(customFields[i].getNome(), reg.getCustomFieldValue( customFields[i].getNome() ), false );
			}
		}		
	}

	/**
	 * Builds the values to write, in propriedades order. It goes through the getters, so a lazy
	 * instance is loaded first. References become their ids, with null for a missing reference.
	 * java.util.Date values are rewrapped as java.sql.Date by millisecond value, and all other
	 * values pass through unchanged.
	 */
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so that custom fields, when present, have room after
		// index 83.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[ 0] = this.getFa30id();
		valores[ 1] = this.getFa30versao();
		valores[ 2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		valores[ 3] = this.getFa30num();
		valores[ 4] = this.getFa30nome();
		valores[ 5] = this.getFa30endereco();
		valores[ 6] = this.getFa30complem();
		valores[ 7] = this.getFa30numero();
		valores[ 8] = this.getFa30bairro();
		valores[ 9] = this.getAa601() == null ? null : this.getAa601().getValorId();
		valores[ 10] = this.getAa66() == null ? null : this.getAa66().getValorId();
		valores[ 11] = this.getAa62() == null ? null : this.getAa62().getValorId();
		valores[ 12] = this.getFa30cp();
		valores[ 13] = this.getFa30ddd1();
		valores[ 14] = this.getFa30fone1();
		valores[ 15] = this.getFa30ddd2();
		valores[ 16] = this.getFa30fone2();
		valores[ 17] = this.getFa30email();
		valores[ 18] = this.getFa30nomepai();
		valores[ 19] = this.getFa30nomemae();
		// For example, a birth date whose getTime is 0 becomes a java.sql.Date built from 0, and
		// null stays null.
		valores[ 20] = this.getFa30nasc() == null ? null : new java.sql.Date( this.getFa30nasc().getTime() );
		valores[ 21] = this.getFa30nat();
		valores[ 22] = this.getAb19() == null ? null : this.getAb19().getValorId();
		valores[ 23] = this.getFa30dtcheg() == null ? null : new java.sql.Date( this.getFa30dtcheg().getTime() );
		valores[ 24] = this.getAa46() == null ? null : this.getAa46().getValorId();
		valores[ 25] = this.getAa49() == null ? null : this.getAa49().getValorId();
		valores[ 26] = this.getFa30deffisico();
		valores[ 27] = this.getFa30defauditivo();
		valores[ 28] = this.getFa30defvisual();
		valores[ 29] = this.getFa30defmental();
		valores[ 30] = this.getFa30defintelecto();
		valores[ 31] = this.getFa30defreabil();
		valores[ 32] = this.getFa30sexo();
		valores[ 33] = this.getAa47() == null ? null : this.getAa47().getValorId();
		valores[ 34] = this.getFa30cpf();
		valores[ 35] = this.getFa30rg();
		valores[ 36] = this.getFa30rgexped() == null ? null : new java.sql.Date( this.getFa30rgexped().getTime() );
		valores[ 37] = this.getFa30rgee();
		valores[ 38] = this.getFa30rgoe();
		valores[ 39] = this.getFa30nit();
		valores[ 40] = this.getFa30dtnit() == null ? null : new java.sql.Date( this.getFa30dtnit().getTime() );
		valores[ 41] = this.getFa30habprof();
		valores[ 42] = this.getFa30crnome();
		valores[ 43] = this.getFa30crsigla();
		valores[ 44] = this.getFa30crnr();
		valores[ 45] = this.getFa30crrr();
		valores[ 46] = this.getFa30ctpsnum();
		valores[ 47] = this.getFa30ctpsserie();
		valores[ 48] = this.getFa30ctpsee();
		valores[ 49] = this.getFa30ctpsdtemis() == null ? null : new java.sql.Date( this.getFa30ctpsdtemis().getTime() );
		valores[ 50] = this.getFa30cnh();
		valores[ 51] = this.getFa30cnhcat();
		valores[ 52] = this.getFa30cnhdtvcto() == null ? null : new java.sql.Date( this.getFa30cnhdtvcto().getTime() );
		valores[ 53] = this.getFa30tenum();
		valores[ 54] = this.getFa30tezona();
		valores[ 55] = this.getFa30tesecao();
		valores[ 56] = this.getFa30evisto();
		valores[ 57] = this.getFa30evalid() == null ? null : new java.sql.Date( this.getFa30evalid().getTime() );
		valores[ 58] = this.getFa30evalidctps() == null ? null : new java.sql.Date( this.getFa30evalidctps().getTime() );
		valores[ 59] = this.getFa30dtapos() == null ? null : new java.sql.Date( this.getFa30dtapos().getTime() );
		valores[ 60] = this.getFa30obs();
		valores[ 61] = this.getFa30foto();
		valores[ 62] = this.getFa30dtlctocur() == null ? null : new java.sql.Date( this.getFa30dtlctocur().getTime() );
		valores[ 63] = this.getFa30dtvalidcur() == null ? null : new java.sql.Date( this.getFa30dtvalidcur().getTime() );
		valores[ 64] = this.getFa30sitcur();
		valores[ 65] = this.getAb98ByFa30cargo1() == null ? null : this.getAb98ByFa30cargo1().getValorId();
		valores[ 66] = this.getAb98ByFa30cargo2() == null ? null : this.getAb98ByFa30cargo2().getValorId();
		valores[ 67] = this.getAb98ByFa30cargo3() == null ? null : this.getAb98ByFa30cargo3().getValorId();
		valores[ 68] = this.getAb98ByFa30cargo4() == null ? null : this.getAb98ByFa30cargo4().getValorId();
		valores[ 69] = this.getAb98ByFa30cargo5() == null ? null : this.getAb98ByFa30cargo5().getValorId();
		valores[ 70] = this.getFa30salvlr1();
		valores[ 71] = this.getFa30salvlr2();
		valores[ 72] = this.getFa30salvlr3();
		valores[ 73] = this.getFa30salvlr4();
		valores[ 74] = this.getFa30salvlr5();
		valores[ 75] = this.getAb20ByFa30cc1() == null ? null : this.getAb20ByFa30cc1().getValorId();
		valores[ 76] = this.getAb20ByFa30cc2() == null ? null : this.getAb20ByFa30cc2().getValorId();
		valores[ 77] = this.getAb20ByFa30cc3() == null ? null : this.getAb20ByFa30cc3().getValorId();
		valores[ 78] = this.getAb20ByFa30cc4() == null ? null : this.getAb20ByFa30cc4().getValorId();
		valores[ 79] = this.getAb20ByFa30cc5() == null ? null : this.getAb20ByFa30cc5().getValorId();
		valores[ 80] = this.getFa30dtefetiv() == null ? null : new java.sql.Date( this.getFa30dtefetiv().getTime() );
		valores[ 81] = this.getFa30codigosfp();
		valores[ 82] = this.getFa30du();
		valores[ 83] = this.getFa30nv();
		// Custom values go at index 84 onward, in getCustomFields order, matching where
		// ormQueryCreate reads them.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				valores[84 + i] = this.getCustomFieldValue(customFields[i].getNome());			}
		}		
		return valores;
	}

	/**
	 * Name of the id column. The matching value comes from getValorId.
	 */
	public String getCampoId() {
		return "fa30id";
	}
	
	/**
	 * Returns the raw field with no lazy load; loadLazy relies on that to avoid recursion.
	 */
	public Long getValorId() {
		return fa30id;
	}
	
	/**
	 * Sets the id directly, with no change report and no lazy load.
	 */
	public void ormSetValorId(Long id) {
		this.fa30id = id;
	}	
	
	/**
	 * Column name that pairs with ormGetValorVersao and ormSetValorVersao.
	 */
	public String ormGetCampoVersao() {
		return "fa30versao";
	}

	/**
	 * Goes through the setter, so on a record with an id a different version is reported with
	 * position 2.
	 */
	public void ormSetValorVersao(int versao) {
		this.setFa30versao(versao);
	}	
	
	/**
	 * Reads the field directly, with no lazy load, and unboxes it. A null version, which
	 * ormQueryCreate stores when the column is null, throws NullPointerException here.
	 */
	public int ormGetValorVersao() {
		return this.fa30versao;
	}	
	
	/**
	 * Returns the fixed array itself when the class has no custom fields. Otherwise
	 * criaPropriedadesAgrupadas combines the array with them, and that longer result sets the size
	 * of ormGetValores.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null)
			return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}
	
	/**
	 * Name of the database sequence reported to the persistence layer for this entity.
	 */
	public String ormGetSequenceName() {
		return "fa_sequence";
	}
	
	/**
	 * The offset is zero, so each index maps to itself: 5 stays 5.
	 */
	public int ormGetIndexId(int indice) {
		return 0 + indice;
	}
	
	/**
	 * Describes 21 joins: 18 to single referenced rows and 3 to child collections. Each join has a
	 * name, a sample target entity, the column on this row, the matching column on the other row,
	 * and a method, found by reflection, that receives a loaded target. The capacity 21 equals
	 * that count. Any reflection failure is rethrown as a RuntimeException, and the result is
	 * unmodifiable.
	 */
	private List<Relacionamento> criaRelacionamentos()  {
		List<Relacionamento> list;
		try {
			list = new ArrayList<Relacionamento>(21);
			Relacionamento join;
			join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("fa30empresa");
			join.setColunaParametro("aa65id");
			// getMethod needs the exact public signature setAa65(Aa65Base). Renaming the setter or
			// changing its parameter type makes this throw NoSuchMethodException, which surfaces
			// as the RuntimeException below.
			join.setMetodo( this.getClass().getMethod( "setAa65", Aa65Base.class ) );		
			list.add(join);					
			join = new Relacionamento();
			join.setJoinName("aa601");
			join.setEntidadeDoParametro(new Aa601());
			join.setColunaObjeto("fa30municipio");
			join.setColunaParametro("aa601id");
			join.setMetodo( this.getClass().getMethod( "setAa601", Aa601Base.class ) );		
			list.add(join);					
			join = new Relacionamento();
			join.setJoinName("aa66");
			join.setEntidadeDoParametro(new Aa66());
			join.setColunaObjeto("fa30pais");
			join.setColunaParametro("aa66id");
			join.setMetodo( this.getClass().getMethod( "setAa66", Aa66Base.class ) );		
			list.add(join);					
			join = new Relacionamento();
			join.setJoinName("aa62");
			join.setEntidadeDoParametro(new Aa62());
			join.setColunaObjeto("fa30cep");
			join.setColunaParametro("aa62id");
			join.setMetodo( this.getClass().getMethod( "setAa62", Aa62Base.class ) );		
			list.add(join);					
			join = new Relacionamento();
			join.setJoinName("ab19");
			join.setEntidadeDoParametro(new Ab19());
			join.setColunaObjeto("fa30nac");
			join.setColunaParametro("ab19id");
			join.setMetodo( this.getClass().getMethod( "setAb19", Ab19Base.class ) );		
			list.add(join);					
			join = new Relacionamento();
			join.setJoinName("aa46");
			join.setEntidadeDoParametro(new Aa46());
			join.setColunaObjeto("fa30gi");
			join.setColunaParametro("aa46id");
			join.setMetodo( this.getClass().getMethod( "setAa46", Aa46Base.class ) );		
			list.add(join);					
			join = new Relacionamento();
			join.setJoinName("aa49");
			join.setEntidadeDoParametro(new Aa49());
			join.setColunaObjeto("fa30rc");
			join.setColunaParametro("aa49id");
			join.setMetodo( this.getClass().getMethod( "setAa49", Aa49Base.class ) );		
			list.add(join);					
			join = new Relacionamento();
			join.setJoinName("aa47");
			join.setEntidadeDoParametro(new Aa47());
			join.setColunaObjeto("fa30ecivil");
			join.setColunaParametro("aa47id");
			join.setMetodo( this.getClass().getMethod( "setAa47", Aa47Base.class ) );		
			list.add(join);					
			join = new Relacionamento();
			// The five cargo joins all point at ab98id. They differ only by local column and
			// setter, so each needs its own join name for ormGetRelacionamentoByName.
			join.setJoinName("ab98ByFa30cargo1");
			join.setEntidadeDoParametro(new Ab98());
			join.setColunaObjeto("fa30cargo1");
			join.setColunaParametro("ab98id");
			join.setMetodo( this.getClass().getMethod( "setAb98ByFa30cargo1", Ab98Base.class ) );		
			list.add(join);					
			join = new Relacionamento();
			join.setJoinName("ab98ByFa30cargo2");
			join.setEntidadeDoParametro(new Ab98());
			join.setColunaObjeto("fa30cargo2");
			join.setColunaParametro("ab98id");
			join.setMetodo( this.getClass().getMethod( "setAb98ByFa30cargo2", Ab98Base.class ) );		
			list.add(join);					
			join = new Relacionamento();
			join.setJoinName("ab98ByFa30cargo3");
			join.setEntidadeDoParametro(new Ab98());
			join.setColunaObjeto("fa30cargo3");
			join.setColunaParametro("ab98id");
			join.setMetodo( this.getClass().getMethod( "setAb98ByFa30cargo3", Ab98Base.class ) );		
			list.add(join);					
			join = new Relacionamento();
			join.setJoinName("ab98ByFa30cargo4");
			join.setEntidadeDoParametro(new Ab98());
			join.setColunaObjeto("fa30cargo4");
			join.setColunaParametro("ab98id");
			join.setMetodo( this.getClass().getMethod( "setAb98ByFa30cargo4", Ab98Base.class ) );		
			list.add(join);					
			join = new Relacionamento();
			join.setJoinName("ab98ByFa30cargo5");
			join.setEntidadeDoParametro(new Ab98());
			join.setColunaObjeto("fa30cargo5");
			join.setColunaParametro("ab98id");
			join.setMetodo( this.getClass().getMethod( "setAb98ByFa30cargo5", Ab98Base.class ) );		
			list.add(join);					
			join = new Relacionamento();
			join.setJoinName("ab20ByFa30cc1");
			join.setEntidadeDoParametro(new Ab20());
			join.setColunaObjeto("fa30cc1");
			join.setColunaParametro("ab20id");
			join.setMetodo( this.getClass().getMethod( "setAb20ByFa30cc1", Ab20Base.class ) );		
			list.add(join);					
			join = new Relacionamento();
			join.setJoinName("ab20ByFa30cc2");
			join.setEntidadeDoParametro(new Ab20());
			join.setColunaObjeto("fa30cc2");
			join.setColunaParametro("ab20id");
			join.setMetodo( this.getClass().getMethod( "setAb20ByFa30cc2", Ab20Base.class ) );		
			list.add(join);					
			join = new Relacionamento();
			join.setJoinName("ab20ByFa30cc3");
			join.setEntidadeDoParametro(new Ab20());
			join.setColunaObjeto("fa30cc3");
			join.setColunaParametro("ab20id");
			join.setMetodo( this.getClass().getMethod( "setAb20ByFa30cc3", Ab20Base.class ) );		
			list.add(join);					
			join = new Relacionamento();
			join.setJoinName("ab20ByFa30cc4");
			join.setEntidadeDoParametro(new Ab20());
			join.setColunaObjeto("fa30cc4");
			join.setColunaParametro("ab20id");
			join.setMetodo( this.getClass().getMethod( "setAb20ByFa30cc4", Ab20Base.class ) );		
			list.add(join);					
			join = new Relacionamento();
			join.setJoinName("ab20ByFa30cc5");
			join.setEntidadeDoParametro(new Ab20());
			join.setColunaObjeto("fa30cc5");
			join.setColunaParametro("ab20id");
			join.setMetodo( this.getClass().getMethod( "setAb20ByFa30cc5", Ab20Base.class ) );		
			list.add(join);					

			// Child joins are marked cascade and run the other way: this row's fa30id is matched
			// to the child's fa301cur. Each loaded child is passed to addToFa301s, which is looked
			// up with the runtime class of the sample Fa301.
			join = new Relacionamento();
			join.setJoinName("fa301s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Fa301());
			join.setColunaObjeto("fa30id");
			join.setColunaParametro("fa301cur");
			join.setMetodo( this.getClass().getMethod( "addToFa301s", join.getEntidadeDoParametro().getClass() ) );
			list.add(join);
			join = new Relacionamento();
			join.setJoinName("fa302s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Fa302());
			join.setColunaObjeto("fa30id");
			join.setColunaParametro("fa302cur");
			join.setMetodo( this.getClass().getMethod( "addToFa302s", join.getEntidadeDoParametro().getClass() ) );
			list.add(join);
			join = new Relacionamento();
			join.setJoinName("fa303s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Fa303());
			join.setColunaObjeto("fa30id");
			join.setColunaParametro("fa303cur");
			join.setMetodo( this.getClass().getMethod( "addToFa303s", join.getEntidadeDoParametro().getClass() ) );
			list.add(join);
			// Returned unmodifiable because the same list is cached in joins and handed to every
			// caller.
			return Collections.unmodifiableList(list);
		}
		catch ( Exception ex ) {
			throw new RuntimeException( "Erro ao carregar lista de relacionamentos", ex );
		}
	}	

	/**
	 * Builds the list on the first call and then returns the cached one.
	 */
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null)
			joins = this.criaRelacionamentos();
		return this.joins;
	}

	/**
	 * Collects the child sets that have been fetched or replaced and skips the EmptySet markers,
	 * so nothing is loaded from the database here. A set that was set to null is not a marker, so
	 * it is added to the list as null.
	 */
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> list = new ArrayList<Collection>();
		if (!(fa301s instanceof EmptySet<?>))
			list.add(this.fa301s);
		if (!(fa302s instanceof EmptySet<?>))
			list.add(this.fa302s);
		if (!(fa303s instanceof EmptySet<?>))
			list.add(this.fa303s);
		return list;
	}
	
	/**
	 * Matches names ignoring case and returns the first hit, or null when none matches. For
	 * example, "AB98BYFA30CARGO2" finds the second cargo join.
	 */
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null)
			joins = criaRelacionamentos();
		for (Relacionamento join : joins) {
			if (join.getJoinName().equalsIgnoreCase(joinName) == true) 
				return join;
		}
		return null;
	}	
	
	/**
	 * Returns a new list on each call, holding only the cascade joins: the fa301s, fa302s and
	 * fa303s entries.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = this.criaRelacionamentos();

		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for (Relacionamento rel : joins ) {
			if (rel.isCascadeJoin())
				list.add(rel);
		}
		return list;
	}	
	
	/**
	 * Two records are equal when they have the same runtime class, the same aa65 id and the same
	 * fa30num. fa30id and every other field are ignored, so two distinct rows with the same pair
	 * compare equal. Both sides are loaded first: this one here, and the other through its
	 * getters.
	 */
	public boolean equals(Object obj) {
		if ( isLazy() ) loadLazy();
		if (this == obj) return true;
		if (null == obj) return false;
		
		if (this.getClass() != obj.getClass()) return false;
		
		final Fa30 other = (Fa30) obj;			

		// A null aa65 and an aa65 with a null id are checked separately. Two null references
		// match, and so do two references that both have null ids.
		if (aa65 == null) {
			if (other.getAa65() != null) return false;
		}	
		else {
			if (other.getAa65() == null) return false;

			if (aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null) return false;
			}	
			else if (!aa65.getValorId().equals(other.getAa65().getValorId())) return false;
		}	
		if (fa30num == null) {
			if (other.getFa30num() != null) return false;
		}	
		else if (!fa30num.equals(other.getFa30num())) return false;
	
		return true;		
	}
	
	/**
	 * Hashes the text formed by joining the aa65 id and fa30num, each written as empty when null,
	 * so records that are equal under equals get the same hash. With aa65 id 12 and fa30num 7 the
	 * text is "127". Id 1 with fa30num 27 gives the same text, an allowed collision between
	 * unequal records.
	 */
	public int hashCode() {
		if ( isLazy() ) loadLazy();
		StringBuffer sb = new StringBuffer("");	
		sb.append(aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId());
		sb.append(fa30num == null ? "" : fa30num);
		return sb.toString().hashCode();
	}
	
	/**
	 * Prints name=value pairs separated by semicolons, for the 84 fixed properties only. It uses
	 * the column names from propriedades, so the aa65 reference appears as fa30empresa followed by
	 * its id. Custom values, though computed by ormGetValores, are left out.
	 */
	public String toString() {
		if ( isLazy() ) loadLazy();
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] vlrs = this.ormGetValores();
		for(PropriedadeVO p : this.propriedades) {
			if (i != 0)
				sb.append(";");
			sb.append(p.getNome()).append("=").append(vlrs[i]);
			i++;
		}
		return sb.toString();
	}
	
	/**
	 * Performs no checks at this level, so the call completes without throwing.
	 */
	public void validar() throws ValidacaoCadastroException {
	}
}
