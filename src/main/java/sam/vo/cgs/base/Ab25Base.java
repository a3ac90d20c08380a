package sam.vo.cgs.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab10;
import cadastro.Ab15;
import cadastro.Ab20;
import cadastro.Ab25;
import cadastro.Ab80;

/**
 *
 * Classe base do vo(Object) Ab25.
 *
 */
public abstract class Ab25Base extends EntidadeMultitec  { 

	/**
	 * The order of this array is the column contract: ormQueryCreate reads at hodul + index and
	 * ormGetValores writes at the same index, so inserting or moving an entry means changing all
	 * three together.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
			new PropriedadeVO( "ab25id", java.sql.Types.BIGINT ),
			new PropriedadeVO( "ab25versao", java.sql.Types.INTEGER ),
			new PropriedadeVO( "ab25empresa", java.sql.Types.BIGINT ),
			new PropriedadeVO( "ab25codigo", java.sql.Types.VARCHAR ),
			new PropriedadeVO( "ab25nome", java.sql.Types.VARCHAR ),
			new PropriedadeVO( "ab25descr", java.sql.Types.VARCHAR ),
			new PropriedadeVO( "ab25funcao", java.sql.Types.VARCHAR ),
			new PropriedadeVO( "ab25chapa", java.sql.Types.INTEGER ),
			new PropriedadeVO( "ab25cc", java.sql.Types.BIGINT ),
			new PropriedadeVO( "ab25aquis", java.sql.Types.DATE ),
			new PropriedadeVO( "ab25dtgarantia", java.sql.Types.DATE ),
			new PropriedadeVO( "ab25vidautil", java.sql.Types.INTEGER ),
			new PropriedadeVO( "ab25construcao", java.sql.Types.INTEGER ),
			new PropriedadeVO( "ab25tipodoc", java.sql.Types.BIGINT ),
			new PropriedadeVO( "ab25numdoc", java.sql.Types.INTEGER ),
			new PropriedadeVO( "ab25entidade", java.sql.Types.BIGINT ),
			new PropriedadeVO( "ab25seqitem", java.sql.Types.INTEGER ),
			new PropriedadeVO( "ab25baixa", java.sql.Types.DATE ),
			new PropriedadeVO( "ab25motivo", java.sql.Types.VARCHAR ),
			new PropriedadeVO( "ab25tipodocb", java.sql.Types.BIGINT ),
			new PropriedadeVO( "ab25numdocb", java.sql.Types.INTEGER ),
			new PropriedadeVO( "ab25clasbaixa", java.sql.Types.INTEGER ),
			new PropriedadeVO( "ab25bxagrup", java.sql.Types.INTEGER ),
			new PropriedadeVO( "ab25entidadeb", java.sql.Types.BIGINT ),
			new PropriedadeVO( "ab25seqitemb", java.sql.Types.INTEGER ),
			new PropriedadeVO( "ab25ncm", java.sql.Types.BIGINT ),
			new PropriedadeVO( "ab25smr", java.sql.Types.INTEGER ),
			new PropriedadeVO( "ab25custo", java.sql.Types.DOUBLE ),
			new PropriedadeVO( "ab25arquivo", java.sql.Types.VARCHAR ),
			new PropriedadeVO( "ab25imagem", java.sql.Types.VARCHAR ),
			new PropriedadeVO( "ab25coordx", java.sql.Types.INTEGER ),
			new PropriedadeVO( "ab25coordy", java.sql.Types.INTEGER ),
			new PropriedadeVO( "ab25largura", java.sql.Types.INTEGER ),
			new PropriedadeVO( "ab25altura", java.sql.Types.INTEGER ),
			new PropriedadeVO( "ab25obs", java.sql.Types.VARCHAR ),
			new PropriedadeVO( "ab25du", java.sql.Types.VARCHAR ),
			new PropriedadeVO( "ab25nv", java.sql.Types.INTEGER )
	}; 

	// relacionamentos da Classe
	private List<Relacionamento> joins;
   
	// campos
	protected Long ab25id;
	protected Integer ab25versao;
	protected Aa65 aa65;
	protected String ab25codigo;
	protected String ab25nome;
	protected String ab25descr;
	protected String ab25funcao;
	protected Integer ab25chapa;
	protected Ab20 ab20;
	protected Date ab25aquis;
	protected Date ab25dtgarantia;
	protected Integer ab25vidautil;
	protected Integer ab25construcao;
	protected Ab15 ab15ByAb25tipodoc;
	protected Integer ab25numdoc;
	protected Ab80 ab80ByAb25entidade;
	protected Integer ab25seqitem;
	protected Date ab25baixa;
	protected String ab25motivo;
	protected Ab15 ab15ByAb25tipodocb;
	protected Integer ab25numdocb;
	protected Integer ab25clasbaixa;
	protected Integer ab25bxagrup;
	protected Ab80 ab80ByAb25entidadeb;
	protected Integer ab25seqitemb;
	protected Ab10 ab10;
	protected Integer ab25smr;
	protected Decimal ab25custo;
	protected String ab25arquivo;
	protected String ab25imagem;
	protected Integer ab25coordx;
	protected Integer ab25coordy;
	protected Integer ab25largura;
	protected Integer ab25altura;
	protected String ab25obs;
	protected String ab25du;
	protected Integer ab25nv;

	/**
	 * Construtor da classe.
	 * @param id Long
	 * @param isLazy <tt>true</tt> se o registro for lazy e tiver que ir no banco carregar
	 **/
	public Ab25Base(Long id, boolean isLazy) {

		// A lazy record holds only its id until a field is read; the version starts at 1 so a new
		// record has a valid value for ormGetValorVersao.
		super(isLazy);

		this.ab25id = id;
		this.ab25versao = 1;
	}

	/**
	 *  Método responsável por validar o objeto.
	 * @throws ValidacaoCadastroException
	 **/
	@Override
	public void validar() throws ValidacaoCadastroException {
	}


	/**
	 * The id getter never loads, so a lazy record can be identified and located without a database
	 * query.
	 */
	public Long getAb25id() {
		return ab25id;
	}

    /**
	 *  Método seter do atributo setAb25id 
	 **/
	  public void setAb25id(Long ab25id) {
		this.ab25id = ab25id;
	}
	public Integer getAb25versao() {

		// Every getter and setter except those for the id loads a lazy record first, so the first
		// access to any field can hit the database and throw MultitecRuntimeException.
		if (isLazy()) loadLazy();
		return ab25versao;
	}

    /**
	 *  Método seter do atributo setAb25versao 
	 **/
	  public void setAb25versao(Integer ab25versao) {

		// Loading before comparing matters: without it the old value would still be null and a
		// real change could be missed, or the load would later overwrite the new value.
		if (isLazy()) loadLazy();
		// The change is only reported for records that already have an id; on a new record every
		// field is still unsaved, so nothing is tracked. The number passed is the column's
		// position plus one, here versao at index 1.
		if (this.getValorId()!=null && !isEquals(this.ab25versao, ab25versao))
			informeAlteracao(2);

		this.ab25versao = ab25versao;
	}

	/**
	 *  Método getter do atributo Aa65
	 * @return Aa65
	 **/
	public Aa65 getAa65() {

		if (isLazy()) loadLazy();
		return aa65;
	}

    /**
	 *  Método seter do atributo setAa65 
	 **/
	  public void setAa65(Aa65Base aa65) {

		if (isLazy()) loadLazy();
		// Relations are compared with isEquals against the new value before the cast, and the
		// reported index 3 matches ab25empresa's position in propriedades.
		if (this.getValorId()!=null && !isEquals(this.aa65, aa65))
			informeAlteracao(3);

		// The setter takes the base type for the reflective lookup in criaRelacionamentos, but the
		// cast throws ClassCastException unless the argument is an Aa65.
		this.aa65 = (Aa65) aa65;
	}

	public String getAb25codigo() {

		if (isLazy()) loadLazy();
		return ab25codigo;
	}

    /**
	 *  Método seter do atributo setAb25codigo 
	 **/
	  public void setAb25codigo(String ab25codigo) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25codigo, ab25codigo))
			informeAlteracao(4);

		this.ab25codigo = ab25codigo;
	}

	public String getAb25nome() {

		if (isLazy()) loadLazy();
		return ab25nome;
	}

    /**
	 *  Método seter do atributo setAb25nome 
	 **/
	  public void setAb25nome(String ab25nome) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25nome, ab25nome))
			informeAlteracao(5);

		this.ab25nome = ab25nome;
	}

	public String getAb25descr() {

		if (isLazy()) loadLazy();
		return ab25descr;
	}

    /**
	 *  Método seter do atributo setAb25descr 
	 **/
	  public void setAb25descr(String ab25descr) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25descr, ab25descr))
			informeAlteracao(6);

		this.ab25descr = ab25descr;
	}

	public String getAb25funcao() {

		if (isLazy()) loadLazy();
		return ab25funcao;
	}

    /**
	 *  Método seter do atributo setAb25funcao 
	 **/
	  public void setAb25funcao(String ab25funcao) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25funcao, ab25funcao))
			informeAlteracao(7);

		this.ab25funcao = ab25funcao;
	}

	public Integer getAb25chapa() {

		if (isLazy()) loadLazy();
		return ab25chapa;
	}

    /**
	 *  Método seter do atributo setAb25chapa 
	 **/
	  public void setAb25chapa(Integer ab25chapa) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25chapa, ab25chapa))
			informeAlteracao(8);

		this.ab25chapa = ab25chapa;
	}

	/**
	 *  Método getter do atributo Ab20
	 * @return Ab20
	 **/
	public Ab20 getAb20() {

		if (isLazy()) loadLazy();
		return ab20;
	}

    /**
	 *  Método seter do atributo setAb20 
	 **/
	  public void setAb20(Ab20Base ab20) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab20, ab20))
			informeAlteracao(9);

		this.ab20 = (Ab20) ab20;
	}

	public Date getAb25aquis() {

		if (isLazy()) loadLazy();
		return ab25aquis;
	}

    /**
	 *  Método seter do atributo setAb25aquis 
	 **/
	  public void setAb25aquis(Date ab25aquis) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25aquis, ab25aquis))
			informeAlteracao(10);

		this.ab25aquis = ab25aquis;
	}

	public Date getAb25dtgarantia() {

		if (isLazy()) loadLazy();
		return ab25dtgarantia;
	}

    /**
	 *  Método seter do atributo setAb25dtgarantia 
	 **/
	  public void setAb25dtgarantia(Date ab25dtgarantia) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25dtgarantia, ab25dtgarantia))
			informeAlteracao(11);

		this.ab25dtgarantia = ab25dtgarantia;
	}

	public Integer getAb25vidautil() {

		if (isLazy()) loadLazy();
		return ab25vidautil;
	}

    /**
	 *  Método seter do atributo setAb25vidautil 
	 **/
	  public void setAb25vidautil(Integer ab25vidautil) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25vidautil, ab25vidautil))
			informeAlteracao(12);

		this.ab25vidautil = ab25vidautil;
	}

	public Integer getAb25construcao() {

		if (isLazy()) loadLazy();
		return ab25construcao;
	}

    /**
	 *  Método seter do atributo setAb25construcao 
	 **/
	  public void setAb25construcao(Integer ab25construcao) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25construcao, ab25construcao))
			informeAlteracao(13);

		this.ab25construcao = ab25construcao;
	}

	/**
	 *  Método getter do atributo Ab15
	 * @return Ab15
	 **/
	public Ab15 getAb15ByAb25tipodoc() {

		if (isLazy()) loadLazy();
		return ab15ByAb25tipodoc;
	}

    /**
	 *  Método seter do atributo setAb15ByAb25tipodoc 
	 **/
	  public void setAb15ByAb25tipodoc(Ab15Base ab15ByAb25tipodoc) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab15ByAb25tipodoc, ab15ByAb25tipodoc))
			informeAlteracao(14);

		this.ab15ByAb25tipodoc = (Ab15) ab15ByAb25tipodoc;
	}

	public Integer getAb25numdoc() {

		if (isLazy()) loadLazy();
		return ab25numdoc;
	}

    /**
	 *  Método seter do atributo setAb25numdoc 
	 **/
	  public void setAb25numdoc(Integer ab25numdoc) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25numdoc, ab25numdoc))
			informeAlteracao(15);

		this.ab25numdoc = ab25numdoc;
	}

	/**
	 *  Método getter do atributo Ab80
	 * @return Ab80
	 **/
	public Ab80 getAb80ByAb25entidade() {

		if (isLazy()) loadLazy();
		return ab80ByAb25entidade;
	}

    /**
	 *  Método seter do atributo setAb80ByAb25entidade 
	 **/
	  public void setAb80ByAb25entidade(Ab80Base ab80ByAb25entidade) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab80ByAb25entidade, ab80ByAb25entidade))
			informeAlteracao(16);

		this.ab80ByAb25entidade = (Ab80) ab80ByAb25entidade;
	}

	public Integer getAb25seqitem() {

		if (isLazy()) loadLazy();
		return ab25seqitem;
	}

    /**
	 *  Método seter do atributo setAb25seqitem 
	 **/
	  public void setAb25seqitem(Integer ab25seqitem) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25seqitem, ab25seqitem))
			informeAlteracao(17);

		this.ab25seqitem = ab25seqitem;
	}

	public Date getAb25baixa() {

		if (isLazy()) loadLazy();
		return ab25baixa;
	}

    /**
	 *  Método seter do atributo setAb25baixa 
	 **/
	  public void setAb25baixa(Date ab25baixa) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25baixa, ab25baixa))
			informeAlteracao(18);

		this.ab25baixa = ab25baixa;
	}

	public String getAb25motivo() {

		if (isLazy()) loadLazy();
		return ab25motivo;
	}

    /**
	 *  Método seter do atributo setAb25motivo 
	 **/
	  public void setAb25motivo(String ab25motivo) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25motivo, ab25motivo))
			informeAlteracao(19);

		this.ab25motivo = ab25motivo;
	}

	/**
	 *  Método getter do atributo Ab15
	 * @return Ab15
	 **/
	public Ab15 getAb15ByAb25tipodocb() {

		if (isLazy()) loadLazy();
		return ab15ByAb25tipodocb;
	}

    /**
	 *  Método seter do atributo setAb15ByAb25tipodocb 
	 **/
	  public void setAb15ByAb25tipodocb(Ab15Base ab15ByAb25tipodocb) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab15ByAb25tipodocb, ab15ByAb25tipodocb))
			informeAlteracao(20);

		this.ab15ByAb25tipodocb = (Ab15) ab15ByAb25tipodocb;
	}

	public Integer getAb25numdocb() {

		if (isLazy()) loadLazy();
		return ab25numdocb;
	}

    /**
	 *  Método seter do atributo setAb25numdocb 
	 **/
	  public void setAb25numdocb(Integer ab25numdocb) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25numdocb, ab25numdocb))
			informeAlteracao(21);

		this.ab25numdocb = ab25numdocb;
	}

	public Integer getAb25clasbaixa() {

		if (isLazy()) loadLazy();
		return ab25clasbaixa;
	}

    /**
	 *  Método seter do atributo setAb25clasbaixa 
	 **/
	  public void setAb25clasbaixa(Integer ab25clasbaixa) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25clasbaixa, ab25clasbaixa))
			informeAlteracao(22);

		this.ab25clasbaixa = ab25clasbaixa;
	}

	public Integer getAb25bxagrup() {

		if (isLazy()) loadLazy();
		return ab25bxagrup;
	}

    /**
	 *  Método seter do atributo setAb25bxagrup 
	 **/
	  public void setAb25bxagrup(Integer ab25bxagrup) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25bxagrup, ab25bxagrup))
			informeAlteracao(23);

		this.ab25bxagrup = ab25bxagrup;
	}

	/**
	 *  Método getter do atributo Ab80
	 * @return Ab80
	 **/
	public Ab80 getAb80ByAb25entidadeb() {

		if (isLazy()) loadLazy();
		return ab80ByAb25entidadeb;
	}

    /**
	 *  Método seter do atributo setAb80ByAb25entidadeb 
	 **/
	  public void setAb80ByAb25entidadeb(Ab80Base ab80ByAb25entidadeb) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab80ByAb25entidadeb, ab80ByAb25entidadeb))
			informeAlteracao(24);

		this.ab80ByAb25entidadeb = (Ab80) ab80ByAb25entidadeb;
	}

	public Integer getAb25seqitemb() {

		if (isLazy()) loadLazy();
		return ab25seqitemb;
	}

    /**
	 *  Método seter do atributo setAb25seqitemb 
	 **/
	  public void setAb25seqitemb(Integer ab25seqitemb) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25seqitemb, ab25seqitemb))
			informeAlteracao(25);

		this.ab25seqitemb = ab25seqitemb;
	}

	/**
	 *  Método getter do atributo Ab10
	 * @return Ab10
	 **/
	public Ab10 getAb10() {

		if (isLazy()) loadLazy();
		return ab10;
	}

    /**
	 *  Método seter do atributo setAb10 
	 **/
	  public void setAb10(Ab10Base ab10) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab10, ab10))
			informeAlteracao(26);

		this.ab10 = (Ab10) ab10;
	}

	public Integer getAb25smr() {

		if (isLazy()) loadLazy();
		return ab25smr;
	}

    /**
	 *  Método seter do atributo setAb25smr 
	 **/
	  public void setAb25smr(Integer ab25smr) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25smr, ab25smr))
			informeAlteracao(27);

		this.ab25smr = ab25smr;
	}

	public Decimal getAb25custo() {

		if (isLazy()) loadLazy();
		return ab25custo;
	}

    /**
	 *  Método seter do atributo setAb25custo 
	 **/
	  public void setAb25custo(Decimal ab25custo) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25custo, ab25custo))
			informeAlteracao(28);

		this.ab25custo = ab25custo;
	}

	public String getAb25arquivo() {

		if (isLazy()) loadLazy();
		return ab25arquivo;
	}

    /**
	 *  Método seter do atributo setAb25arquivo 
	 **/
	  public void setAb25arquivo(String ab25arquivo) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25arquivo, ab25arquivo))
			informeAlteracao(29);

		this.ab25arquivo = ab25arquivo;
	}

	public String getAb25imagem() {

		if (isLazy()) loadLazy();
		return ab25imagem;
	}

    /**
	 *  Método seter do atributo setAb25imagem 
	 **/
	  public void setAb25imagem(String ab25imagem) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25imagem, ab25imagem))
			informeAlteracao(30);

		this.ab25imagem = ab25imagem;
	}

	public Integer getAb25coordx() {

		if (isLazy()) loadLazy();
		return ab25coordx;
	}

    /**
	 *  Método seter do atributo setAb25coordx 
	 **/
	  public void setAb25coordx(Integer ab25coordx) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25coordx, ab25coordx))
			informeAlteracao(31);

		this.ab25coordx = ab25coordx;
	}

	public Integer getAb25coordy() {

		if (isLazy()) loadLazy();
		return ab25coordy;
	}

    /**
	 *  Método seter do atributo setAb25coordy 
	 **/
	  public void setAb25coordy(Integer ab25coordy) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25coordy, ab25coordy))
			informeAlteracao(32);

		this.ab25coordy = ab25coordy;
	}

	public Integer getAb25largura() {

		if (isLazy()) loadLazy();
		return ab25largura;
	}

    /**
	 *  Método seter do atributo setAb25largura 
	 **/
	  public void setAb25largura(Integer ab25largura) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25largura, ab25largura))
			informeAlteracao(33);

		this.ab25largura = ab25largura;
	}

	public Integer getAb25altura() {

		if (isLazy()) loadLazy();
		return ab25altura;
	}

    /**
	 *  Método seter do atributo setAb25altura 
	 **/
	  public void setAb25altura(Integer ab25altura) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25altura, ab25altura))
			informeAlteracao(34);

		this.ab25altura = ab25altura;
	}

	public String getAb25obs() {

		if (isLazy()) loadLazy();
		return ab25obs;
	}

    /**
	 *  Método seter do atributo setAb25obs 
	 **/
	  public void setAb25obs(String ab25obs) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25obs, ab25obs))
			informeAlteracao(35);

		this.ab25obs = ab25obs;
	}

	public String getAb25du() {

		if (isLazy()) loadLazy();
		return ab25du;
	}

    /**
	 *  Método seter do atributo setAb25du 
	 **/
	  public void setAb25du(String ab25du) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25du, ab25du))
			informeAlteracao(36);

		this.ab25du = ab25du;
	}

	public Integer getAb25nv() {

		if (isLazy()) loadLazy();
		return ab25nv;
	}

    /**
	 *  Método seter do atributo setAb25nv 
	 **/
	  public void setAb25nv(Integer ab25nv) {

		if (isLazy()) loadLazy();
		if (this.getValorId()!=null && !isEquals(this.ab25nv, ab25nv))
			informeAlteracao(37);

		this.ab25nv = ab25nv;
	}


	/**
	 *
	 * Método reponsável por transportar os dados do ResultSet para o VO de Ab25.
	 * 
	 * @param control objeto do ResultSet que trás os dados dos campos
	 * @param hodul seqüência inicial para leitura do objeto.
	 * 
	 **/
	@Override
	public void ormQueryCreate(IResultSetControl control, int hodul) throws Exception {

		ab25id = control.getLong(hodul + 0);
		ab25versao = control.getInteger(hodul + 1);
		// Unlike the other foreign keys, aa65 is always built even when the column is null, giving
		// a lazy Aa65 with a null id.
		aa65 = new Aa65(control.getLong(hodul + 2), true);
		ab25codigo = control.getString(hodul + 3);
		ab25nome = control.getString(hodul + 4);
		ab25descr = control.getString(hodul + 5);
		ab25funcao = control.getString(hodul + 6);
		ab25chapa = control.getInteger(hodul + 7);
		// Each foreign key becomes a lazy stub holding only the id; the referenced row is fetched
		// on its first getter call, and a null column gives a null reference.
		ab20 = (control.getLong(hodul + 8) == null ? null : new Ab20(control.getLong(hodul + 8), true));
		ab25aquis = control.getDate(hodul + 9);
		ab25dtgarantia = control.getDate(hodul + 10);
		ab25vidautil = control.getInteger(hodul + 11);
		ab25construcao = control.getInteger(hodul + 12);
		ab15ByAb25tipodoc = (control.getLong(hodul + 13) == null ? null : new Ab15(control.getLong(hodul + 13), true));
		ab25numdoc = control.getInteger(hodul + 14);
		ab80ByAb25entidade = (control.getLong(hodul + 15) == null ? null : new Ab80(control.getLong(hodul + 15), true));
		ab25seqitem = control.getInteger(hodul + 16);
		ab25baixa = control.getDate(hodul + 17);
		ab25motivo = control.getString(hodul + 18);
		ab15ByAb25tipodocb = (control.getLong(hodul + 19) == null ? null : new Ab15(control.getLong(hodul + 19), true));
		ab25numdocb = control.getInteger(hodul + 20);
		ab25clasbaixa = control.getInteger(hodul + 21);
		ab25bxagrup = control.getInteger(hodul + 22);
		ab80ByAb25entidadeb = (control.getLong(hodul + 23) == null ? null : new Ab80(control.getLong(hodul + 23), true));
		ab25seqitemb = control.getInteger(hodul + 24);
		ab10 = (control.getLong(hodul + 25) == null ? null : new Ab10(control.getLong(hodul + 25), true));
		ab25smr = control.getInteger(hodul + 26);
		// The column is declared as DOUBLE but read and held as Decimal, so the cost keeps its
		// decimal form in the object.
		ab25custo = control.getDecimal(hodul + 27);
		ab25arquivo = control.getString(hodul + 28);
		ab25imagem = control.getString(hodul + 29);
		ab25coordx = control.getInteger(hodul + 30);
		ab25coordy = control.getInteger(hodul + 31);
		ab25largura = control.getInteger(hodul + 32);
		ab25altura = control.getInteger(hodul + 33);
		ab25obs = control.getString(hodul + 34);
		ab25du = control.getString(hodul + 35);
		ab25nv = control.getInteger(hodul + 36);

		// metodo para ler custom fields
		PropriedadeCustom[] properties = super.getCustomFields(getClass());
		if (properties != null) {
			for (int i=0; i<properties.length; i++) {

				// Custom field columns follow the 37 fixed columns, so the first one is read at
				// hodul + 37; this offset must grow with every column added to propriedades.
				Object o = control.getObject(hodul + 37 + i, MultiSQLType.NO_TYPED);
				setCustomFieldValue(properties[i].getNome(), o, false);
			}
		}
    }

	/**
	 * Método reponsável por carregar o objeto LAZY.
	 */
	private void loadLazy() {

		try	{
			// recuperar o objeto no banco de dados
			EntidadeMultitec obj = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());

			if (obj == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: " + this.getValorId()+"");

			// The loaded copy's fields are moved into this instance, so references already held to
			// this object see the data.
			ormDuplicarLazy(obj);

			// The flag is cleared only after copying succeeds; if the lookup fails the record
			// stays lazy and the next access tries again.
			this.isLazy = false;
		}
		catch (Exception e) {
			// This also wraps the not-found exception thrown just above, so callers see that one
			// as the cause of a generic load error.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	/**
	 * 
	 * Método reponsável duplicar os dados do lazy.
	 * 
	 * @see sam.types.EntidadeMultitec#ormDuplicarLazy(sam.types.EntidadeMultitec)
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {

		// The cast expects an Ab25 loaded by the DAO for this same class; any other entity throws
		// ClassCastException.
		Ab25 vo = (Ab25) entidade;

		this.ab25id = vo.ab25id;
		this.ab25versao = vo.ab25versao;
		this.aa65 = vo.aa65;
		this.ab25codigo = vo.ab25codigo;
		this.ab25nome = vo.ab25nome;
		this.ab25descr = vo.ab25descr;
		this.ab25funcao = vo.ab25funcao;
		this.ab25chapa = vo.ab25chapa;
		this.ab20 = vo.ab20;
		this.ab25aquis = vo.ab25aquis;
		this.ab25dtgarantia = vo.ab25dtgarantia;
		this.ab25vidautil = vo.ab25vidautil;
		this.ab25construcao = vo.ab25construcao;
		this.ab15ByAb25tipodoc = vo.ab15ByAb25tipodoc;
		this.ab25numdoc = vo.ab25numdoc;
		this.ab80ByAb25entidade = vo.ab80ByAb25entidade;
		this.ab25seqitem = vo.ab25seqitem;
		this.ab25baixa = vo.ab25baixa;
		this.ab25motivo = vo.ab25motivo;
		this.ab15ByAb25tipodocb = vo.ab15ByAb25tipodocb;
		this.ab25numdocb = vo.ab25numdocb;
		this.ab25clasbaixa = vo.ab25clasbaixa;
		this.ab25bxagrup = vo.ab25bxagrup;
		this.ab80ByAb25entidadeb = vo.ab80ByAb25entidadeb;
		this.ab25seqitemb = vo.ab25seqitemb;
		this.ab10 = vo.ab10;
		this.ab25smr = vo.ab25smr;
		this.ab25custo = vo.ab25custo;
		this.ab25arquivo = vo.ab25arquivo;
		this.ab25imagem = vo.ab25imagem;
		this.ab25coordx = vo.ab25coordx;
		this.ab25coordy = vo.ab25coordy;
		this.ab25largura = vo.ab25largura;
		this.ab25altura = vo.ab25altura;
		this.ab25obs = vo.ab25obs;
		this.ab25du = vo.ab25du;
		this.ab25nv = vo.ab25nv;

		// duplicar custom fields
		PropriedadeCustom[] properties = super.getCustomFields(getClass());
		if (properties != null) {
			for (int i=0; i<properties.length; i++)
				setCustomFieldValue(properties[i].getNome(), vo.getCustomFieldValue(properties[i].getNome()), false);
		}
	}
	/**
	 *
	 * Método reponsável por transportar os dados do VO de Ab25 para um vetor de Object.
	 * 
	 * @return vo[] o vetor de Object com os dados do VO
	 *
	 **/
	@Override
	public Object[] ormGetValores() {

		// alimenta um vetor de objetos e retorna
		Object[] vo = new Object[ormGetPropriedades().length];

		vo[0]  = getAb25id();
		vo[1]  = getAb25versao();
		// Relations are stored as the id of the referenced record; the getter loads this record if
		// it is lazy, not the related one.
		vo[2]  = (getAa65() == null ? null : getAa65().getValorId());
		vo[3]  = getAb25codigo();
		vo[4]  = getAb25nome();
		vo[5]  = getAb25descr();
		vo[6]  = getAb25funcao();
		vo[7]  = getAb25chapa();
		vo[8]  = (getAb20() == null ? null : getAb20().getValorId());
		// Dates are converted to java.sql.Date for the DATE columns; a null date stays null.
		vo[9]  = (getAb25aquis() == null ? null : new java.sql.Date(getAb25aquis().getTime()));
		vo[10]  = (getAb25dtgarantia() == null ? null : new java.sql.Date(getAb25dtgarantia().getTime()));
		vo[11]  = getAb25vidautil();
		vo[12]  = getAb25construcao();
		vo[13]  = (getAb15ByAb25tipodoc() == null ? null : getAb15ByAb25tipodoc().getValorId());
		vo[14]  = getAb25numdoc();
		vo[15]  = (getAb80ByAb25entidade() == null ? null : getAb80ByAb25entidade().getValorId());
		vo[16]  = getAb25seqitem();
		vo[17]  = (getAb25baixa() == null ? null : new java.sql.Date(getAb25baixa().getTime()));
		vo[18]  = getAb25motivo();
		vo[19]  = (getAb15ByAb25tipodocb() == null ? null : getAb15ByAb25tipodocb().getValorId());
		vo[20]  = getAb25numdocb();
		vo[21]  = getAb25clasbaixa();
		vo[22]  = getAb25bxagrup();
		vo[23]  = (getAb80ByAb25entidadeb() == null ? null : getAb80ByAb25entidadeb().getValorId());
		vo[24]  = getAb25seqitemb();
		vo[25]  = (getAb10() == null ? null : getAb10().getValorId());
		vo[26]  = getAb25smr();
		vo[27]  = getAb25custo();
		vo[28]  = getAb25arquivo();
		vo[29]  = getAb25imagem();
		vo[30]  = getAb25coordx();
		vo[31]  = getAb25coordy();
		vo[32]  = getAb25largura();
		vo[33]  = getAb25altura();
		vo[34]  = getAb25obs();
		vo[35]  = getAb25du();
		vo[36]  = getAb25nv();

		// metodo para pegar valores dos custom fields
		PropriedadeCustom[] properties = super.getCustomFields(getClass());
		if (properties != null) {
			for (int i=0; i<properties.length; i++)
				vo[37 + i] = getCustomFieldValue(properties[i].getNome());
		}
		return vo;
	}

	/**
	 *
	 * Método reponsável por retornar o nome do campo ID da tabela.
	 * 
	 * @return String nome do campo ID da tabela
	 *
	 **/
	@Override
	public String getCampoId() {
		return "ab25id";
	} 

	/**
	 *
	 * Método reponsável por retornar o ID do objeto.
	 * 
	 * @return Long id do objeto.
	 *
	 **/
	@Override
	public Long getValorId() {
		return ab25id;
	}

	/**
	 *
	 * Método reponsável por transportar o Id do registro para o objeto.
	 * 
	 * @param id Valor do id a ser transportado para o objeto.
	 *
	 **/
	@Override
	public void ormSetValorId(Long id) {
		this.ab25id = id;
	}

	/**
	 *
	 * Método reponsável por retornar o nome do campo versão da tabela.
	 * 
	 * @return nome do campo versão da tabela
	 *
	 **/
	@Override
	public String ormGetCampoVersao() {
		return "ab25versao";
	}

	/**
	 *
	 * Método reponsável por setar um valor do campo versão no objeto.
	 * 
	 * @param versao número da nova versão do objeto.
	 *
	 **/
	@Override
	public void ormSetValorVersao(int versao) {
		// Going through the setter means a version bump on a saved record is reported as change 2,
		// like any user edit.
		this.setAb25versao(versao);
	}

	/**
	 *
	 * Método reponsável por retornar o valor do campo versão.
	 * 
	 * @return ab25versao a versão do objeto
	 *
	 **/
	@Override
	public int ormGetValorVersao() {
		// Unboxing throws NullPointerException if the version was set to null, for example by a
		// null column in ormQueryCreate.
		return ab25versao;
	}

	/**
	 *
	 * Método reponsável por retornar as propriedade de Ab25.
	 * 
	 * @return PropriedadeVO[] vetor com as propriedades.
	 *
	 **/
	@Override
	public PropriedadeVO[] ormGetPropriedades() {

		// With custom fields defined the array is regrouped, so its length, which sizes the
		// ormGetValores array, covers the extra columns.
		if (super.getCustomFields(getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}

	/**
	 *
	 * Método reponsável por retornar a sequencia ID da tabela.
	 * 
	 * @return String a seqüência referente a tabela
	 *
	 **/
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	/**
	 *
	 * Método reponsável por retornar a posição do campo ID.
	 * 
	 * @return int número da posição do campo ID
	 *
	 **/
	@Override
	public int ormGetIndexId(int base) {
		// The id is the first column of the block, so its position equals the base offset,
		// matching hodul + 0 in ormQueryCreate.
		return 0+base;
	}

	 /**
	 * 
	 * Método reponsável por criar os relacionamentos.
	 * 
	 **/
	private List<Relacionamento> criaRelacionamentos() {

		// The capacity of 7 matches the seven relations added below.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(7);

		try	{

			Relacionamento relac;

			relac = new Relacionamento();

			// Each relation ties a column of this table to the id column of the target and to the
			// setter that receives the loaded object; the setter is found by reflection, so
			// renaming it or changing its parameter type breaks this at run time.
			relac = new Relacionamento();
			relac.setJoinName("aa65");
			relac.setEntidadeDoParametro(new Aa65());
			relac.setColunaObjeto("ab25empresa");
			relac.setColunaParametro("aa65id");
			relac.setMetodo(getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));
			lista.add(relac);

			relac = new Relacionamento();
			relac.setJoinName("ab20");
			relac.setEntidadeDoParametro(new Ab20());
			relac.setColunaObjeto("ab25cc");
			relac.setColunaParametro("ab20id");
			relac.setMetodo(getClass().getMethod("setAb20", new Class[]{Ab20Base.class}));
			lista.add(relac);

			relac = new Relacionamento();
			relac.setJoinName("ab15ByAb25tipodoc");
			relac.setEntidadeDoParametro(new Ab15());
			relac.setColunaObjeto("ab25tipodoc");
			relac.setColunaParametro("ab15id");
			relac.setMetodo(getClass().getMethod("setAb15ByAb25tipodoc", new Class[]{Ab15Base.class}));
			lista.add(relac);

			relac = new Relacionamento();
			relac.setJoinName("ab80ByAb25entidade");
			relac.setEntidadeDoParametro(new Ab80());
			relac.setColunaObjeto("ab25entidade");
			relac.setColunaParametro("ab80id");
			relac.setMetodo(getClass().getMethod("setAb80ByAb25entidade", new Class[]{Ab80Base.class}));
			lista.add(relac);

			relac = new Relacionamento();
			relac.setJoinName("ab15ByAb25tipodocb");
			relac.setEntidadeDoParametro(new Ab15());
			relac.setColunaObjeto("ab25tipodocb");
			relac.setColunaParametro("ab15id");
			relac.setMetodo(getClass().getMethod("setAb15ByAb25tipodocb", new Class[]{Ab15Base.class}));
			lista.add(relac);

			relac = new Relacionamento();
			relac.setJoinName("ab80ByAb25entidadeb");
			relac.setEntidadeDoParametro(new Ab80());
			relac.setColunaObjeto("ab25entidadeb");
			relac.setColunaParametro("ab80id");
			relac.setMetodo(getClass().getMethod("setAb80ByAb25entidadeb", new Class[]{Ab80Base.class}));
			lista.add(relac);

			relac = new Relacionamento();
			relac.setJoinName("ab10");
			relac.setEntidadeDoParametro(new Ab10());
			// The ab10 relation is stored in column ab25ncm, not a column named after ab10.
			relac.setColunaObjeto("ab25ncm");
			relac.setColunaParametro("ab10id");
			relac.setMetodo(getClass().getMethod("setAb10", new Class[]{Ab10Base.class}));
			lista.add(relac);

			// tornando a lista imutável
			return Collections.unmodifiableList(lista);

		} catch (Exception ex) {
			// A missing setter becomes an unchecked exception on the first call that needs the
			// relations.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
	}


	/**
	 * 
	 * Método reponsável por retornar todos os relacionamentos do objeto, criando-os na primeira chamada.
	 * 
	 **/
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {

		// The list is built once and cached; two threads reaching this at the same moment may each
		// build one, and both lists are equivalent.
		if (joins == null)
			joins = criaRelacionamentos();
		return joins;
	}

	/**
	 * 
	 * Método reponsável por retornar os registros dependentes para o cascade salve; este objeto não possui nenhum.
	 * 
	 **/
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Returns null, not an empty list, so callers must check for null.
		return null;
	}

	/**
	 *
	 * Método reponsável por retornar o objeto Relacionamento através do nome.
	 * 
	 * @param name É o nome do relacionamento a ser localizado.
	 * 
	 **/
	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {

		if (joins == null)
			joins = criaRelacionamentos();

		for (Relacionamento item : joins) {
			// Relation names are matched ignoring case; with no match the result is null, not an
			// exception.
			if (item.getJoinName().equalsIgnoreCase(name))
				return item;
		}
		return null;
	}

	/**
	 * 
	 * Método reponsável por retornar os relacionamentos que devem ter o cascade com o objeto.
	 * 
	 * @return List<Relacionamento> com os relacionamentos que querem  o cascade obrigatoriamente.
	 * 
	 **/
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = criaRelacionamentos();

		// A new list is returned on each call, so callers may change it without touching the
		// cached relations.
		List<Relacionamento> result = new ArrayList<Relacionamento>();
		for (Relacionamento item : joins) {
			if (item.isCascadeJoin())
				result.add(item);
		}
		return result;
	}
	/**
	 * Método reponsável por retornar "true" caso o objeto atual seja equivalente ao passado por parâmetro.
	 * 
	 * @param obj objeto a comparar
	 */
	@Override
	public boolean equals(Object obj) {

		if (isLazy()) loadLazy();

		if (this == obj) return true;
		if (null == obj) return false;
		if (getClass() != obj.getClass()) return false;

		// Equality rests only on the aa65 id and ab25codigo, so two records with different ab25id
		// but the same pair compare equal; hashCode hashes the same pair to stay consistent with
		// this.
		final Ab25 other = (Ab25) obj;
		if (this.aa65 == null) {
			if (other.getAa65() != null)
				return false;
		}
		else if (other.getAa65() == null)
			return false;
		else if (this.aa65.getValorId() == null) {
			if (other.getAa65().getValorId() != null)
				return false;
		}
		else if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))
			return false;

		if (this.ab25codigo == null) {
			if (other.getAb25codigo() != null)
				return false;
		}
		else if (!this.ab25codigo.equals(other.getAb25codigo()))
			return false;

		return true;
	}
	/**
	 * Gera um hashCode com base no conteudo do objeto
	 * 
	 * @return hashCode da empresa e do código
	 */
	@Override
	public int hashCode() {

		if (isLazy()) loadLazy();

		StringBuffer i = new StringBuffer("");
		// The aa65 id and the code are concatenated without a separator, so id 1 with code "23"
		// and id 12 with code "3" both hash "123"; equals still tells them apart, and only the
		// hash collides.
		i.append((this.aa65 != null && this.aa65.getValorId() != null) ? this.aa65.getValorId() : "");
		i.append((this.ab25codigo == null ? "" : this.ab25codigo));
		return i.toString().hashCode();
	}
	/**
	 * Retorna uma String representando o objeto atual, ela é usada normalmente para imprimir o estado do obj atual.
	 * 
	 * @return String formatada.
	 */
	@Override
	public String toString() {

		if (isLazy()) loadLazy();

		int i = 0;
		StringBuilder sb = new StringBuilder();

		Object[] values = ormGetValores();
		// Only the fixed properties are printed, so custom field values are left out even though
		// ormGetValores computes them.
		for (PropriedadeVO pro : propriedades) {
			if (i != 0) sb.append(";");
			sb.append(pro.getNome()).append("=").append(values[i]);
			i++;
		}
		return sb.toString();
	}
}
