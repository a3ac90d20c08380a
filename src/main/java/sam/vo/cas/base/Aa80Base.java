/*
 * Maps one record of the aa80 columns onto a persistent entity, with a typed field per column,
 * optional custom columns and two child collections. An instance built with lazy set holds only
 * its id. Its first use through a field getter other than getAa80id, through most setters, or
 * through equals, hashCode or toString runs loadLazy, which fetches the full record through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Once the record has an id, each
 * setter reports a change with the property's 1-based position in propriedades. The ORM reads rows
 * through ormQueryCreate, writes them through ormGetValores, and resolves joins and cascades
 * through the cached list from criaRelacionamentos, and all of these rely on the same column
 * order.
 */
package sam.vo.cas.base;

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
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa64;
import sam.vo.cadastro.Aa66;
import sam.vo.cadastro.Aa80;
import sam.vo.cadastro.Aa802;
import cadastro.Ab80;

/**
 * Abstract base whose concrete type must be Aa80, because ormDuplicarLazy and equals cast their
 * argument to Aa80.
 */
public abstract class Aa80Base extends EntidadeMultitec
{
	
	/**
	 * Column list in the fixed order the ORM uses. Index k here is the column read at init + k in
	 * ormQueryCreate and the slot valores[k] in ormGetValores. Setters report position k + 1:
	 * aa80nome sits at index 3 and reports 4. Reordering entries breaks all three unless every
	 * index is moved together.
	 */
	PropriedadeVO[] propriedades = {new PropriedadeVO("aa80id",Types.BIGINT),new PropriedadeVO("aa80versao",Types.INTEGER),new PropriedadeVO("aa80na",Types.VARCHAR),new PropriedadeVO("aa80nome",Types.VARCHAR),new PropriedadeVO("aa80nasc",Types.DATE),new PropriedadeVO("aa80nat",Types.VARCHAR),new PropriedadeVO("aa80sexo",Types.INTEGER),new PropriedadeVO("aa80ecivil",Types.INTEGER),new PropriedadeVO("aa80pais",Types.BIGINT),new PropriedadeVO("aa80regiao",Types.BIGINT),new PropriedadeVO("aa80cep",Types.BIGINT),new PropriedadeVO("aa80endereco",Types.VARCHAR),new PropriedadeVO("aa80complem",Types.VARCHAR),new PropriedadeVO("aa80numero",Types.VARCHAR),new PropriedadeVO("aa80bairro",Types.VARCHAR),new PropriedadeVO("aa80municipio",Types.BIGINT),new PropriedadeVO("aa80ddd",Types.VARCHAR),new PropriedadeVO("aa80fone",Types.VARCHAR),new PropriedadeVO("aa80email",Types.VARCHAR),new PropriedadeVO("aa80cp",Types.INTEGER),new PropriedadeVO("aa80cepcp",Types.BIGINT),new PropriedadeVO("aa80site",Types.VARCHAR),new PropriedadeVO("aa80rg",Types.VARCHAR),new PropriedadeVO("aa80ti",Types.INTEGER),new PropriedadeVO("aa80ni",Types.VARCHAR),new PropriedadeVO("aa80cei",Types.VARCHAR),new PropriedadeVO("aa80contribicms",Types.INTEGER),new PropriedadeVO("aa80cprb",Types.INTEGER),new PropriedadeVO("aa80ie",Types.VARCHAR),new PropriedadeVO("aa80im",Types.VARCHAR),new PropriedadeVO("aa80suframa",Types.VARCHAR),new PropriedadeVO("aa80cnae",Types.VARCHAR),new PropriedadeVO("aa80ean",Types.VARCHAR),new PropriedadeVO("aa80nit",Types.VARCHAR),new PropriedadeVO("aa80spc",Types.INTEGER),new PropriedadeVO("aa80pai",Types.VARCHAR),new PropriedadeVO("aa80mae",Types.VARCHAR),new PropriedadeVO("aa80rgexped",Types.DATE),new PropriedadeVO("aa80rgee",Types.VARCHAR),new PropriedadeVO("aa80rgoe",Types.VARCHAR),new PropriedadeVO("aa80obs",Types.VARCHAR),new PropriedadeVO("aa80arqext",Types.VARCHAR),new PropriedadeVO("aa80du",Types.VARCHAR),new PropriedadeVO("aa80nv",Types.INTEGER)}; 
	/**
	 * Cache of the relationship list, built on first demand by whichever of the three
	 * ormGet...Relacionamento... methods runs first, and reused afterwards.
	 */
	private List<Relacionamento> joins;
 
	protected Long aa80id;			/* Id do registro (typeUtil: -5 ) */ 
	protected Integer aa80versao;			/* Controle de versão do registro (typeUtil: 4 ) */ 
	protected String aa80na;			/* Apelido (typeUtil: 12 ) */ 
	protected String aa80nome;			/* Nome (typeUtil: 12 ) */ 
	protected Date aa80nasc;			/* Data de nascimento (typeUtil: 91 ) */ 
	protected String aa80nat;			/* Nacionalidade (typeUtil: 12 ) */ 
	protected Integer aa80sexo;			/* Sexo (typeUtil: 4 ) */ 
	protected Integer aa80ecivil;			/* Estado civil (typeUtil: 4 ) */ 
	/**
	 * Foreign-key columns are held as entity objects. ormQueryCreate fills them with lazy
	 * instances that carry only the id, and ormGetValores reduces them back to that id when
	 * writing.
	 */
	protected Aa66 aa66;			/* FK para País (typeUtil: -5 ) */ 
	protected Aa64 aa64;			/* FK para Região (typeUtil: -5 ) */ 
	protected Aa62 aa62ByAa80cep;			/* FK para CEP (typeUtil: -5 ) */ 
	protected String aa80endereco;			/* Endereço (typeUtil: 12 ) */ 
	protected String aa80complem;			/* Complemento (typeUtil: 12 ) */ 
	protected String aa80numero;			/* Número (typeUtil: 12 ) */ 
	protected String aa80bairro;			/* Bairro (typeUtil: 12 ) */ 
	protected Aa601 aa601;			/* FK para Município (typeUtil: -5 ) */ 
	protected String aa80ddd;			/* DDD (typeUtil: 12 ) */ 
	protected String aa80fone;			/* Fone (typeUtil: 12 ) */ 
	protected String aa80email;			/* Email (typeUtil: 12 ) */ 
	protected Integer aa80cp;			/* (typeUtil: 4 ) */ 
	protected Aa62 aa62ByAa80cepcp;			/* FK para CEP (typeUtil: -5 ) */ 
	protected String aa80site;			/* Site (typeUtil: 12 ) */ 
	protected String aa80rg;			/* Número identidade (typeUtil: 12 ) */ 
	protected Integer aa80ti;			/* TI (typeUtil: 4 ) */ 
	protected String aa80ni;			/* NI (typeUtil: 12 ) */ 
	protected String aa80cei;			/* Registro CEI (typeUtil: 12 ) */ 
	protected Integer aa80contribicms;			/* Contribuinte ICMS (typeUtil: 4 ) */ 
	protected Integer aa80cprb;			/* CPRB (typeUtil: 4 ) */ 
	protected String aa80ie;			/* Insc Estadual (typeUtil: 12 ) */ 
	protected String aa80im;			/* Insc Municipal (typeUtil: 12 ) */ 
	protected String aa80suframa;			/* Insc Suframa (typeUtil: 12 ) */ 
	protected String aa80cnae;			/* Cod CNAE (typeUtil: 12 ) */ 
	protected String aa80ean;			/* EAN (typeUtil: 12 ) */ 
	protected String aa80nit;			/* NIT (typeUtil: 12 ) */ 
	protected Integer aa80spc;			/* SPC (typeUtil: 4 ) */ 
	protected String aa80pai;			/* Nome Pai (typeUtil: 12 ) */ 
	protected String aa80mae;			/* Nome Mãe (typeUtil: 12 ) */ 
	protected Date aa80rgexped;			/* Data expedição (typeUtil: 91 ) */ 
	protected String aa80rgee;			/* Estado emissão (typeUtil: 12 ) */ 
	protected String aa80rgoe;			/* Orgão emissor (typeUtil: 12 ) */ 
	protected String aa80obs;			/* Observação (typeUtil: 12 ) */ 
	protected String aa80arqext;			/* Id arquivo externo (typeUtil: 12 ) */ 
	protected String aa80du;			/* Documento Único (typeUtil: 12 ) */ 
	protected Integer aa80nv;			/* Nível (typeUtil: 4 ) */ 
	
	
		 
	/**
	 * Both child sets start as EmptySet, which the code treats as "not yet fetched". The getters
	 * and the addTo methods replace that marker with a set fetched by the DAO, and
	 * ormGetRegistrosCascade skips a set that still holds it.
	 */
	protected Set<Aa802> aa802s; 
protected Set<Ab80> ab80s; 
	
	
	/**
	 * Stores the id and passes the lazy flag up. The version starts at 1 so that ormGetValorVersao
	 * can unbox it on a new record. On a lazy instance, loadLazy later overwrites that 1 with the
	 * stored version.
	 */
	public Aa80Base(Long aa80id, boolean lazy){
		super(lazy);
                this.aa80id = aa80id;
		aa80versao = 1;

		aa802s = new EmptySet<>(); 
 
		ab80s = new EmptySet<>(); 
 
	}

	 
	/**
	 * Reads the field without triggering loadLazy, so asking a lazy instance for its id costs no
	 * query.
	 */
	public Long getAa80id() {
		return aa80id;
	}

	/**
	 * Neither loads nor reports a change, because the id is the key that loadLazy uses to fetch
	 * the record.
	 */
	public void setAa80id(Long value) {
		this.aa80id = value;	
	}
				 
	/**
	 * Every field getter below follows this pattern: load the full record on first access, then
	 * return the field.
	 */
	public Integer getAa80versao() {
		if (isLazy()) loadLazy();
		return aa80versao;
	}

	/**
	 * Every field setter below follows this pattern. It loads first, so the comparison sees the
	 * stored value, and so a later load cannot overwrite the value assigned here. The change is
	 * reported only when the record has an id and the value differs according to isEquals. For
	 * example, setting aa80versao from 1 to 2 on record 7 reports position 2, while setting it to
	 * 1 again reports nothing.
	 */
	public void setAa80versao(Integer value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80versao, value) ){
			informeAlteracao(2);
		}
		this.aa80versao = value;	
	}
				 
	public String getAa80na() {
		if (isLazy()) loadLazy();
		return aa80na;
	}

	public void setAa80na(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80na, value) ){
			informeAlteracao(3);
		}
		this.aa80na = value;	
	}
				 
	public String getAa80nome() {
		if (isLazy()) loadLazy();
		return aa80nome;
	}

	public void setAa80nome(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80nome, value) ){
			informeAlteracao(4);
		}
		this.aa80nome = value;	
	}
				 
	public Date getAa80nasc() {
		if (isLazy()) loadLazy();
		return aa80nasc;
	}

	public void setAa80nasc(Date value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80nasc, value) ){
			informeAlteracao(5);
		}
		this.aa80nasc = value;	
	}
				 
	public String getAa80nat() {
		if (isLazy()) loadLazy();
		return aa80nat;
	}

	public void setAa80nat(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80nat, value) ){
			informeAlteracao(6);
		}
		this.aa80nat = value;	
	}
				 
	public Integer getAa80sexo() {
		if (isLazy()) loadLazy();
		return aa80sexo;
	}

	public void setAa80sexo(Integer value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80sexo, value) ){
			informeAlteracao(7);
		}
		this.aa80sexo = value;	
	}
				 
	public Integer getAa80ecivil() {
		if (isLazy()) loadLazy();
		return aa80ecivil;
	}

	public void setAa80ecivil(Integer value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80ecivil, value) ){
			informeAlteracao(8);
		}
		this.aa80ecivil = value;	
	}
						 
	public Aa66 getAa66() {
		if (isLazy()) loadLazy();
		return aa66;
	}

	/**
	 * The parameter is typed as the base class, which matches the reflective lookup in
	 * criaRelacionamentos. The value must still be an Aa66 or null, or the cast below throws
	 * ClassCastException. The other foreign-key setters follow the same rule for their own types.
	 */
	public void setAa66(Aa66Base value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa66, value) ){
			informeAlteracao(9);
		}
		this.aa66 = (Aa66) value;	
	}
				 
	public Aa64 getAa64() {
		if (isLazy()) loadLazy();
		return aa64;
	}

	public void setAa64(Aa64Base value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa64, value) ){
			informeAlteracao(10);
		}
		this.aa64 = (Aa64) value;	
	}
				 
	public Aa62 getAa62ByAa80cep() {
		if (isLazy()) loadLazy();
		return aa62ByAa80cep;
	}

	public void setAa62ByAa80cep(Aa62Base value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa62ByAa80cep, value) ){
			informeAlteracao(11);
		}
		this.aa62ByAa80cep = (Aa62) value;	
	}
				 
	public String getAa80endereco() {
		if (isLazy()) loadLazy();
		return aa80endereco;
	}

	public void setAa80endereco(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80endereco, value) ){
			informeAlteracao(12);
		}
		this.aa80endereco = value;	
	}
				 
	public String getAa80complem() {
		if (isLazy()) loadLazy();
		return aa80complem;
	}

	public void setAa80complem(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80complem, value) ){
			informeAlteracao(13);
		}
		this.aa80complem = value;	
	}
				 
	public String getAa80numero() {
		if (isLazy()) loadLazy();
		return aa80numero;
	}

	public void setAa80numero(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80numero, value) ){
			informeAlteracao(14);
		}
		this.aa80numero = value;	
	}
				 
	public String getAa80bairro() {
		if (isLazy()) loadLazy();
		return aa80bairro;
	}

	public void setAa80bairro(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80bairro, value) ){
			informeAlteracao(15);
		}
		this.aa80bairro = value;	
	}
						 
	public Aa601 getAa601() {
		if (isLazy()) loadLazy();
		return aa601;
	}

	public void setAa601(Aa601Base value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa601, value) ){
			informeAlteracao(16);
		}
		this.aa601 = (Aa601) value;	
	}
				 
	public String getAa80ddd() {
		if (isLazy()) loadLazy();
		return aa80ddd;
	}

	public void setAa80ddd(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80ddd, value) ){
			informeAlteracao(17);
		}
		this.aa80ddd = value;	
	}
				 
	public String getAa80fone() {
		if (isLazy()) loadLazy();
		return aa80fone;
	}

	public void setAa80fone(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80fone, value) ){
			informeAlteracao(18);
		}
		this.aa80fone = value;	
	}
				 
	public String getAa80email() {
		if (isLazy()) loadLazy();
		return aa80email;
	}

	public void setAa80email(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80email, value) ){
			informeAlteracao(19);
		}
		this.aa80email = value;	
	}
				 
	public Integer getAa80cp() {
		if (isLazy()) loadLazy();
		return aa80cp;
	}

	public void setAa80cp(Integer value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80cp, value) ){
			informeAlteracao(20);
		}
		this.aa80cp = value;	
	}
						 
	public Aa62 getAa62ByAa80cepcp() {
		if (isLazy()) loadLazy();
		return aa62ByAa80cepcp;
	}

	public void setAa62ByAa80cepcp(Aa62Base value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa62ByAa80cepcp, value) ){
			informeAlteracao(21);
		}
		this.aa62ByAa80cepcp = (Aa62) value;	
	}
				 
	public String getAa80site() {
		if (isLazy()) loadLazy();
		return aa80site;
	}

	public void setAa80site(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80site, value) ){
			informeAlteracao(22);
		}
		this.aa80site = value;	
	}
				 
	public String getAa80rg() {
		if (isLazy()) loadLazy();
		return aa80rg;
	}

	public void setAa80rg(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80rg, value) ){
			informeAlteracao(23);
		}
		this.aa80rg = value;	
	}
				 
	public Integer getAa80ti() {
		if (isLazy()) loadLazy();
		return aa80ti;
	}

	public void setAa80ti(Integer value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80ti, value) ){
			informeAlteracao(24);
		}
		this.aa80ti = value;	
	}
				 
	public String getAa80ni() {
		if (isLazy()) loadLazy();
		return aa80ni;
	}

	public void setAa80ni(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80ni, value) ){
			informeAlteracao(25);
		}
		this.aa80ni = value;	
	}
				 
	public String getAa80cei() {
		if (isLazy()) loadLazy();
		return aa80cei;
	}

	public void setAa80cei(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80cei, value) ){
			informeAlteracao(26);
		}
		this.aa80cei = value;	
	}
				 
	public Integer getAa80contribicms() {
		if (isLazy()) loadLazy();
		return aa80contribicms;
	}

	public void setAa80contribicms(Integer value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80contribicms, value) ){
			informeAlteracao(27);
		}
		this.aa80contribicms = value;	
	}
				 
	public Integer getAa80cprb() {
		if (isLazy()) loadLazy();
		return aa80cprb;
	}

	public void setAa80cprb(Integer value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80cprb, value) ){
			informeAlteracao(28);
		}
		this.aa80cprb = value;	
	}
				 
	public String getAa80ie() {
		if (isLazy()) loadLazy();
		return aa80ie;
	}

	public void setAa80ie(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80ie, value) ){
			informeAlteracao(29);
		}
		this.aa80ie = value;	
	}
				 
	public String getAa80im() {
		if (isLazy()) loadLazy();
		return aa80im;
	}

	public void setAa80im(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80im, value) ){
			informeAlteracao(30);
		}
		this.aa80im = value;	
	}
				 
	public String getAa80suframa() {
		if (isLazy()) loadLazy();
		return aa80suframa;
	}

	public void setAa80suframa(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80suframa, value) ){
			informeAlteracao(31);
		}
		this.aa80suframa = value;	
	}
				 
	public String getAa80cnae() {
		if (isLazy()) loadLazy();
		return aa80cnae;
	}

	public void setAa80cnae(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80cnae, value) ){
			informeAlteracao(32);
		}
		this.aa80cnae = value;	
	}
				 
	public String getAa80ean() {
		if (isLazy()) loadLazy();
		return aa80ean;
	}

	public void setAa80ean(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80ean, value) ){
			informeAlteracao(33);
		}
		this.aa80ean = value;	
	}
				 
	public String getAa80nit() {
		if (isLazy()) loadLazy();
		return aa80nit;
	}

	public void setAa80nit(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80nit, value) ){
			informeAlteracao(34);
		}
		this.aa80nit = value;	
	}
				 
	public Integer getAa80spc() {
		if (isLazy()) loadLazy();
		return aa80spc;
	}

	public void setAa80spc(Integer value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80spc, value) ){
			informeAlteracao(35);
		}
		this.aa80spc = value;	
	}
				 
	public String getAa80pai() {
		if (isLazy()) loadLazy();
		return aa80pai;
	}

	public void setAa80pai(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80pai, value) ){
			informeAlteracao(36);
		}
		this.aa80pai = value;	
	}
				 
	public String getAa80mae() {
		if (isLazy()) loadLazy();
		return aa80mae;
	}

	public void setAa80mae(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80mae, value) ){
			informeAlteracao(37);
		}
		this.aa80mae = value;	
	}
				 
	public Date getAa80rgexped() {
		if (isLazy()) loadLazy();
		return aa80rgexped;
	}

	public void setAa80rgexped(Date value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80rgexped, value) ){
			informeAlteracao(38);
		}
		this.aa80rgexped = value;	
	}
				 
	public String getAa80rgee() {
		if (isLazy()) loadLazy();
		return aa80rgee;
	}

	public void setAa80rgee(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80rgee, value) ){
			informeAlteracao(39);
		}
		this.aa80rgee = value;	
	}
				 
	public String getAa80rgoe() {
		if (isLazy()) loadLazy();
		return aa80rgoe;
	}

	public void setAa80rgoe(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80rgoe, value) ){
			informeAlteracao(40);
		}
		this.aa80rgoe = value;	
	}
				 
	public String getAa80obs() {
		if (isLazy()) loadLazy();
		return aa80obs;
	}

	public void setAa80obs(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80obs, value) ){
			informeAlteracao(41);
		}
		this.aa80obs = value;	
	}
				 
	public String getAa80arqext() {
		if (isLazy()) loadLazy();
		return aa80arqext;
	}

	public void setAa80arqext(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80arqext, value) ){
			informeAlteracao(42);
		}
		this.aa80arqext = value;	
	}
				 
	public String getAa80du() {
		if (isLazy()) loadLazy();
		return aa80du;
	}

	public void setAa80du(String value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80du, value) ){
			informeAlteracao(43);
		}
		this.aa80du = value;	
	}
				 
	public Integer getAa80nv() {
		if (isLazy()) loadLazy();
		return aa80nv;
	}

	public void setAa80nv(Integer value) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && ! isEquals(this.aa80nv, value) ){
			informeAlteracao(44);
		}
		this.aa80nv = value;	
	}
		 
	/**
	 * On first call, replaces the EmptySet marker with the set that the DAO fetches by matching
	 * column aa802ent to this record. Later calls return the same set. If setAa802s stored null,
	 * null is returned, since null is not an EmptySet.
	 */
	public Set<Aa802> getAa802s() {
		if (isLazy()) loadLazy();
		
		if (aa802s instanceof EmptySet ){
		 	EntidadeMultitecDAO  dao = new EntidadeMultitecDAO();
		 	aa802s = dao. getSetLazy(this, "aa802ent", Aa802.class);
		}
		
		return aa802s;
	}

	/**
	 * Replaces the set directly, with no lazy load and no change report. A non-EmptySet value is
	 * later treated as already fetched.
	 */
	public void setAa802s(Set<Aa802> values) {
		this.aa802s = values;	
	}
		/**
		 * Called by application code and, by reflection, by the ORM as the method of the aa802s
		 * join. A null item is ignored before any loading happens.
		 */
		public void addToAa802s(Aa802 newItem){
					if (newItem == null){
			return;
		}
					if (isLazy()) loadLazy();
		// A set cleared to null through setAa802s is rebuilt as an empty PersistSet rather than
		// fetched.
		if (aa802s == null){
			aa802s = new PersistSet<Aa802>(Aa802.class); 
		}
		if (aa802s instanceof EmptySet){
			// While a lazy load is running, the ORM may be filling this set through this method,
			// so a fresh PersistSet is used instead of starting another DAO query.
			if (this.inLoadLazy ){
				aa802s = new PersistSet<Aa802>(Aa802.class); 
				}else{
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				aa802s = dao.getSetLazy(this, "aa802ent", Aa802.class);
				}
		}
		// Points the child back at this record before adding it, so the child carries the link
		// column that getSetLazy matches on.
		newItem.setAa80(this);
		aa802s.add(newItem);		
	}	
	 
	/**
	 * Same fetch-on-first-call behaviour as getAa802s, matching column ab80ent.
	 */
	public Set<Ab80> getAb80s() {
		if (isLazy()) loadLazy();
		
		if (ab80s instanceof EmptySet ){
		 	EntidadeMultitecDAO  dao = new EntidadeMultitecDAO();
		 	ab80s = dao. getSetLazy(this, "ab80ent", Ab80.class);
		}
		
		return ab80s;
	}

	public void setAb80s(Set<Ab80> values) {
		this.ab80s = values;	
	}
		/**
		 * Same steps as addToAa802s for the ab80s collection. It is also the reflective method of
		 * the ab80s join.
		 */
		public void addToAb80s(Ab80 newItem){
					if (newItem == null){
			return;
		}
					if (isLazy()) loadLazy();
		if (ab80s == null){
			ab80s = new PersistSet<Ab80>(Ab80.class); 
		}
		if (ab80s instanceof EmptySet){
			if (this.inLoadLazy ){
				ab80s = new PersistSet<Ab80>(Ab80.class); 
				}else{
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				ab80s = dao.getSetLazy(this, "ab80ent", Ab80.class);
				}
		}
		newItem.setAa80(this);
		ab80s.add(newItem);		
	}	



	/**
	 * Este método é utilizado pelo ORM para criar o objeto.
	 */
	public void ormQueryCreate(IResultSetControl prs, int init) throws Exception{

		// Reads the 44 fixed columns starting at offset init, in propriedades order. With init =
		// 1, the id is column 1 and aa80nv is column 44.
		aa80id = prs.getLong(init + 0);		
		aa80versao = prs.getInteger(init + 1);		
		aa80na = prs.getString(init + 2);		
		aa80nome = prs.getString(init + 3);		
		aa80nasc = prs.getDate(init + 4);		
		aa80nat = prs.getString(init + 5);		
		aa80sexo = prs.getInteger(init + 6);		
		aa80ecivil = prs.getInteger(init + 7);		
		// A non-null key becomes a lazy stub holding only that id, and its own record is loaded
		// only when one of the stub's fields is read. The column is read twice: once for the null
		// test and once for the value.
		aa66 = prs.getLong(init + 8) == null? null :  new Aa66(prs.getLong((init + 8)), true);
		aa64 = prs.getLong(init + 9) == null? null :  new Aa64(prs.getLong((init + 9)), true);
		aa62ByAa80cep = prs.getLong(init + 10) == null? null :  new Aa62(prs.getLong((init + 10)), true);
		aa80endereco = prs.getString(init + 11);		
		aa80complem = prs.getString(init + 12);		
		aa80numero = prs.getString(init + 13);		
		aa80bairro = prs.getString(init + 14);		
		aa601 = prs.getLong(init + 15) == null? null :  new Aa601(prs.getLong((init + 15)), true);
		aa80ddd = prs.getString(init + 16);		
		aa80fone = prs.getString(init + 17);		
		aa80email = prs.getString(init + 18);		
		aa80cp = prs.getInteger(init + 19);		
		aa62ByAa80cepcp = prs.getLong(init + 20) == null? null :  new Aa62(prs.getLong((init + 20)), true);
		aa80site = prs.getString(init + 21);		
		aa80rg = prs.getString(init + 22);		
		aa80ti = prs.getInteger(init + 23);		
		aa80ni = prs.getString(init + 24);		
		aa80cei = prs.getString(init + 25);		
		aa80contribicms = prs.getInteger(init + 26);		
		aa80cprb = prs.getInteger(init + 27);		
		aa80ie = prs.getString(init + 28);		
		aa80im = prs.getString(init + 29);		
		aa80suframa = prs.getString(init + 30);		
		aa80cnae = prs.getString(init + 31);		
		aa80ean = prs.getString(init + 32);		
		aa80nit = prs.getString(init + 33);		
		aa80spc = prs.getInteger(init + 34);		
		aa80pai = prs.getString(init + 35);		
		aa80mae = prs.getString(init + 36);		
		aa80rgexped = prs.getDate(init + 37);		
		aa80rgee = prs.getString(init + 38);		
		aa80rgoe = prs.getString(init + 39);		
		aa80obs = prs.getString(init + 40);		
		aa80arqext = prs.getString(init + 41);		
		aa80du = prs.getString(init + 42);		
		aa80nv = prs.getInteger(init + 43);		
		
		// Custom columns follow the fixed ones. With init = 1 and two custom fields, their values
		// come from columns 45 and 46.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				Object value = prs.getObject((44 + i) + init, MultiSQLType.NO_TYPED);
				setCustomFieldValue(customFields[i].getNome(), value, false);
			}
		}
	}

	/**
	 * Carrega Lazy instance.
	 */
	private void loadLazy(){
		// Fetches the stored record by this instance's id and copies every field into this
		// instance. Any failure, including a record that is no longer present, surfaces as a
		// MultitecRuntimeException.
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec lazy = dao.getInstancia(getClass(), getValorId() );
			if (lazy == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ 
				            	   getClass().getSimpleName() + " Id: " +  getValorId() + "");
			}
			// Copy first, then clear the flag. If the copy throws, the instance stays lazy and the
			// next access retries.
			ormDuplicarLazy(lazy);
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
		
	}
	
	/**
	 * Este método é utilizado pelo ORM para duplicar o objeto lazy.
	 */
	@Override   
  	public void ormDuplicarLazy(EntidadeMultitec entidade){

		// The argument must be an Aa80, or this cast throws ClassCastException.
		Aa80 p = (Aa80) entidade;

		aa80id = p.aa80id;
		 
		aa80versao = p.aa80versao;
		 
		aa80na = p.aa80na;
		 
		aa80nome = p.aa80nome;
		 
		aa80nasc = p.aa80nasc;
		 
		aa80nat = p.aa80nat;
		 
		aa80sexo = p.aa80sexo;
		 
		aa80ecivil = p.aa80ecivil;
		 
		aa66 = p.aa66;
		 
		aa64 = p.aa64;
		 
		aa62ByAa80cep = p.aa62ByAa80cep;
		 
		aa80endereco = p.aa80endereco;
		 
		aa80complem = p.aa80complem;
		 
		aa80numero = p.aa80numero;
		 
		aa80bairro = p.aa80bairro;
		 
		aa601 = p.aa601;
		 
		aa80ddd = p.aa80ddd;
		 
		aa80fone = p.aa80fone;
		 
		aa80email = p.aa80email;
		 
		aa80cp = p.aa80cp;
		 
		aa62ByAa80cepcp = p.aa62ByAa80cepcp;
		 
		aa80site = p.aa80site;
		 
		aa80rg = p.aa80rg;
		 
		aa80ti = p.aa80ti;
		 
		aa80ni = p.aa80ni;
		 
		aa80cei = p.aa80cei;
		 
		aa80contribicms = p.aa80contribicms;
		 
		aa80cprb = p.aa80cprb;
		 
		aa80ie = p.aa80ie;
		 
		aa80im = p.aa80im;
		 
		aa80suframa = p.aa80suframa;
		 
		aa80cnae = p.aa80cnae;
		 
		aa80ean = p.aa80ean;
		 
		aa80nit = p.aa80nit;
		 
		aa80spc = p.aa80spc;
		 
		aa80pai = p.aa80pai;
		 
		aa80mae = p.aa80mae;
		 
		aa80rgexped = p.aa80rgexped;
		 
		aa80rgee = p.aa80rgee;
		 
		aa80rgoe = p.aa80rgoe;
		 
		aa80obs = p.aa80obs;
		 
		aa80arqext = p.aa80arqext;
		 
		aa80du = p.aa80du;
		 
		aa80nv = p.aa80nv;
		 
		// The child sets are shared by reference with the fetched instance, not copied. A set
		// still holding EmptySet stays a marker, so it is fetched on first access.
		aa802s = p.aa802s;
				ab80s = p.ab80s;
		// Copies custom-field values by name, so a custom field absent from the source gets
		// whatever getCustomFieldValue returns for it.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				Object value = p.getCustomFieldValue(customFields[i].getNome());
				setCustomFieldValue(customFields[i].getNome(), value, false);
			}
		}

	}
	
	/**
	 * Este método é utilizado pelo ORM para retornar o conteudo da instancia.
	 */
	public Object[] ormGetValores() {
		
		// Sized from ormGetPropriedades, so the array includes slots for custom fields when there
		// are any. The fixed values use indexes 0 to 43.
		Object[] valores = new Object[ormGetPropriedades().length];

		// Values are read through the getters, so calling this on a lazy instance loads it first.
		valores[0] = getAa80id();
		
		valores[1] = getAa80versao();
		
		valores[2] = getAa80na();
		
		valores[3] = getAa80nome();
		
		// Converts java.util.Date to java.sql.Date, keeping the same millisecond value, for the
		// DATE column. A null date stays null.
		valores[4] = (getAa80nasc() ==null? null :  new java.sql.Date(getAa80nasc().getTime()));
		
		valores[5] = getAa80nat();
		
		valores[6] = getAa80sexo();
		
		valores[7] = getAa80ecivil();
		
		// A foreign key is written as the referenced record's id. No reference writes null.
		valores[8] = getAa66() == null? null : getAa66().getValorId();
		
		valores[9] = getAa64() == null? null : getAa64().getValorId();
		
		valores[10] = getAa62ByAa80cep() == null? null : getAa62ByAa80cep().getValorId();
		
		valores[11] = getAa80endereco();
		
		valores[12] = getAa80complem();
		
		valores[13] = getAa80numero();
		
		valores[14] = getAa80bairro();
		
		valores[15] = getAa601() == null? null : getAa601().getValorId();
		
		valores[16] = getAa80ddd();
		
		valores[17] = getAa80fone();
		
		valores[18] = getAa80email();
		
		valores[19] = getAa80cp();
		
		valores[20] = getAa62ByAa80cepcp() == null? null : getAa62ByAa80cepcp().getValorId();
		
		valores[21] = getAa80site();
		
		valores[22] = getAa80rg();
		
		valores[23] = getAa80ti();
		
		valores[24] = getAa80ni();
		
		valores[25] = getAa80cei();
		
		valores[26] = getAa80contribicms();
		
		valores[27] = getAa80cprb();
		
		valores[28] = getAa80ie();
		
		valores[29] = getAa80im();
		
		valores[30] = getAa80suframa();
		
		valores[31] = getAa80cnae();
		
		valores[32] = getAa80ean();
		
		valores[33] = getAa80nit();
		
		valores[34] = getAa80spc();
		
		valores[35] = getAa80pai();
		
		valores[36] = getAa80mae();
		
		valores[37] = (getAa80rgexped() ==null? null :  new java.sql.Date(getAa80rgexped().getTime()));
		
		valores[38] = getAa80rgee();
		
		valores[39] = getAa80rgoe();
		
		valores[40] = getAa80obs();
		
		valores[41] = getAa80arqext();
		
		valores[42] = getAa80du();
		
		valores[43] = getAa80nv();
		
		// Custom values fill the slots from 44 onwards in the order getCustomFields returns them.
		// This relies on the array from ormGetPropriedades having one extra slot per custom field.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				valores[44 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}
		return valores;
	}

	/**
	 * Este método é utilizado pelo ORM para retornar o retornar o nome do campo identificador.
	 */
	public String getCampoId() {
		return "aa80id";
	}

	/**
	 * Este método é utilizado pelo ORM para retornar o conteúdo do identificador.
	 */
	public Long getValorId() {
		return aa80id;
	}
	
	/**
	 * Este método é utilizado pelo ORM para preencher o conteúdo do identificador.
	 */
	public void ormSetValorId(Long id) {
		this.aa80id = id;

	}
	
	/**
	 * Este método é utilizado pelo ORM para retornar o retornar o nome do campo versão.
	 */
	public String ormGetCampoVersao() {
		return "aa80versao";
	}
	
	/**
	 * Este método é utilizado pelo ORM para retornar o preencher o número da versão
	 */
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so the instance is loaded and the version change is reported
		// like any other edit.
		this.setAa80versao(versao);
	}

	/**
	 * Este método é utilizado pelo ORM para retornar o número da versão do registro.
	 */
	public int ormGetValorVersao() {
		// Unboxes the field, so it needs a non-null version. The constructor's 1 covers new
		// records.
		return aa80versao.intValue();
	}

	/**
	 * Este método é utilizado pelo ORM para retornar a lista de campos do banco de dados.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields, the combined list from criaPropriedadesAgrupadas is returned.
		// Without them, the fixed array is returned.
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	/**
	 * Este método é utilizado pelo ORM para retornar o nome da sequence no banco de dados.
	 */
	@Override 
	public String ormGetSequenceName(){
		return "aa_sequence";
	
	}

	/**
	 * The id is the first entry in propriedades, so the offset added to i is zero: i = 3 gives 3.
	 */
	public int ormGetIndexId(int i) {
		

		return 0 + i;
	}

	private List<Relacionamento> criaRelacionamentos() {
		// Builds seven relationships: five foreign-key joins, which map one of this record's
		// columns to the target's id column, and two cascade joins, which map this record's id to
		// the child's link column.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(7);
		 

		try {
 
			Relacionamento joinAtual = new Relacionamento();
 
		
			joinAtual = new Relacionamento();
			joinAtual.setJoinName("aa66");
			joinAtual.setEntidadeDoParametro(new Aa66());
			joinAtual.setColunaObjeto("aa80pais");
			joinAtual.setColunaParametro("aa66id");
			// Looked up by reflection with the declared parameter type. Renaming the setter or
			// changing its parameter type makes getMethod fail, and the failure shows up when the
			// join list is first requested.
			joinAtual.setMetodo(this.getClass().getMethod("setAa66",  Aa66Base.class));
			lista.add(joinAtual);
			joinAtual = new Relacionamento();
			joinAtual.setJoinName("aa64");
			joinAtual.setEntidadeDoParametro(new Aa64());
			joinAtual.setColunaObjeto("aa80regiao");
			joinAtual.setColunaParametro("aa64id");
			joinAtual.setMetodo(this.getClass().getMethod("setAa64",  Aa64Base.class));
			lista.add(joinAtual);
			joinAtual = new Relacionamento();
			joinAtual.setJoinName("aa62ByAa80cep");
			joinAtual.setEntidadeDoParametro(new Aa62());
			joinAtual.setColunaObjeto("aa80cep");
			joinAtual.setColunaParametro("aa62id");
			joinAtual.setMetodo(this.getClass().getMethod("setAa62ByAa80cep",  Aa62Base.class));
			lista.add(joinAtual);
			joinAtual = new Relacionamento();
			joinAtual.setJoinName("aa601");
			joinAtual.setEntidadeDoParametro(new Aa601());
			joinAtual.setColunaObjeto("aa80municipio");
			joinAtual.setColunaParametro("aa601id");
			joinAtual.setMetodo(this.getClass().getMethod("setAa601",  Aa601Base.class));
			lista.add(joinAtual);
			joinAtual = new Relacionamento();
			joinAtual.setJoinName("aa62ByAa80cepcp");
			joinAtual.setEntidadeDoParametro(new Aa62());
			joinAtual.setColunaObjeto("aa80cepcp");
			joinAtual.setColunaParametro("aa62id");
			joinAtual.setMetodo(this.getClass().getMethod("setAa62ByAa80cepcp",  Aa62Base.class));
			lista.add(joinAtual);
 
		
			joinAtual = new Relacionamento();
			joinAtual.setJoinName("aa802s");
			// Marks this join for cascading, so ormGetRelacionamentosCascade returns it.
			joinAtual.setCascadeJoin(true);
			joinAtual.setEntidadeDoParametro(new Aa802());
			// For cascade joins the direction is reversed: this record's aa80id is matched against
			// the child's aa802ent column.
			joinAtual.setColunaObjeto("aa80id");
			joinAtual.setColunaParametro("aa802ent");			
			// The parameter type comes from the runtime class of the sample entity, Aa802, which
			// matches the declared parameter of addToAa802s.
			joinAtual.setMetodo(this.getClass().getMethod("addToAa802s",  joinAtual.getEntidadeDoParametro().getClass()));
			lista.add(joinAtual);
 
		
			joinAtual = new Relacionamento();
			joinAtual.setJoinName("ab80s");
			joinAtual.setCascadeJoin(true);
			joinAtual.setEntidadeDoParametro(new Ab80());
			joinAtual.setColunaObjeto("aa80id");
			joinAtual.setColunaParametro("ab80ent");			
			joinAtual.setMetodo(this.getClass().getMethod("addToAb80s",  joinAtual.getEntidadeDoParametro().getClass()));
			lista.add(joinAtual);
 
		} catch (Exception e) {
			// Any reflection failure is rethrown unchecked, so callers of the relationship methods
			// see a RuntimeException instead of a checked exception.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		// Returned read-only, because the same list is cached in joins and shared by every caller.
		return Collections.unmodifiableList(lista) ;

	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {

		// Builds the list once, then reuses the cached copy.
		if (joins == null)
			joins = criaRelacionamentos();

		return joins;
	}

 

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> addList = new ArrayList<Collection>();

		
		// Only child sets that have been fetched, replaced or added to are handed over for
		// cascading. A set still holding EmptySet was never touched, so it is skipped without a
		// query.
		if ( (! (  aa802s instanceof EmptySet)  ) ){
			addList.add(aa802s) ;
		}
		
		if ( (! (  ab80s instanceof EmptySet)  ) ){
			addList.add(ab80s) ;
		}
		

		return addList;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nameJoin) throws Exception {

		if (joins == null)
			joins = criaRelacionamentos();

		// Compares names ignoring case, so "AA66" finds the aa66 join. An unknown or null name
		// returns null.
		for (Relacionamento atual : joins) {
			if (atual.getJoinName().equalsIgnoreCase(nameJoin)) {
				return atual;
			}
		}

		return null;
	}

 
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {

		if (joins == null)
			joins = criaRelacionamentos();

		// Returns a new list on each call, so callers can change it without touching the cache.
		// With the joins built here, it holds aa802s and ab80s.
		List<Relacionamento> listaDeCascade = new ArrayList<Relacionamento>();

		for (Relacionamento atual : joins) {
			if (atual.isCascadeJoin()) {
				listaDeCascade.add(atual);
			}
		}

		return listaDeCascade;
	}

	@Override
	public boolean equals(Object obj) {
		// Equality compares only aa80ni, after an exact class check. Two records with different
		// ids but the same aa80ni are equal, and two with aa80ni null on both sides are equal too.
		// The other object's value is read through its getter, so it is loaded as well.
		if (isLazy()) loadLazy();
		if ( this == obj ) return true;
        if ( null == obj) return false;
        if ( getClass() != obj.getClass() ) return false;
        Aa80 o = (Aa80) obj;
		if (aa80ni == null) {
			if (o.getAa80ni() != null)
				return false;
		} else if (!aa80ni.equals(o.getAa80ni()))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Hashes only aa80ni, which keeps it consistent with equals. A null aa80ni hashes like an
		// empty string, to 0. Changing aa80ni changes the hash, so an instance held in a
		// hash-based set would then be looked up under the wrong hash.
		if (isLazy()) loadLazy();
		StringBuffer value = new StringBuffer("");
		value.append((aa80ni == null) ? "" : aa80ni);
		return value.toString().hashCode();
	}

	/**
	 * Representação em String do Objeto
	 */
	@Override
	public String toString() {
		if (isLazy()) loadLazy();
		StringBuilder retorno = new StringBuilder();
		int index = 0;
		
		// Pairs each fixed property name with the value at the same index, giving text such as
		// aa80id=5;aa80versao=1;... Custom fields are not listed, and foreign keys show only their
		// ids.
		Object[] valores = ormGetValores();
		for (PropriedadeVO vo : propriedades) {
			if (index != 0){
				retorno.append(";");
			}
			retorno.append(vo.getNome()).append("=").append(valores[index]);
			index++;				
		}

		return retorno.toString();
	}
 
	/**
	 * Adds no checks of its own for this record.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
		// Utilizado para validar outros campos obrigatórios
	}	
	}
