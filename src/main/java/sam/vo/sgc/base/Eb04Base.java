package sam.vo.sgc.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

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
import sam.vo.cadastro.Aa65;
import cadastro.Ab21;
import cadastro.Ab80;
import sam.vo.sgc.Eb04;
import sam.vo.sgc.Eb041;

/**
 * Classe de map ORM da tabela: EB04
 */
public abstract class Eb04Base extends sam.types.EntidadeMultitec {
	
	/**
	 * Column order here is the contract shared by ormQueryCreate, ormGetValores and toString: each
	 * reads or writes the same positions, so a column added, removed or moved here must be moved
	 * in all three at the same index.
	 */
	PropriedadeVO[] propriedades = 
	{
		new PropriedadeVO("eb04id", java.sql.Types.BIGINT)
		,new PropriedadeVO("eb04versao", java.sql.Types.INTEGER)
		,new PropriedadeVO("eb04empresa", java.sql.Types.BIGINT)
		,new PropriedadeVO("eb04lct", java.sql.Types.INTEGER)
		,new PropriedadeVO("eb04data", java.sql.Types.DATE)
		,new PropriedadeVO("eb04ctadeb", java.sql.Types.BIGINT)
		,new PropriedadeVO("eb04ctacred", java.sql.Types.BIGINT)
		,new PropriedadeVO("eb04ctacc", java.sql.Types.INTEGER)
		,new PropriedadeVO("eb04valor", java.sql.Types.DOUBLE)
		,new PropriedadeVO("eb04historico", java.sql.Types.VARCHAR)
		,new PropriedadeVO("eb04ci", java.sql.Types.INTEGER)
		,new PropriedadeVO("eb04concdeb", java.sql.Types.INTEGER)
		,new PropriedadeVO("eb04conccred", java.sql.Types.INTEGER)
		,new PropriedadeVO("eb04docent", java.sql.Types.BIGINT)
		,new PropriedadeVO("eb04docnome", java.sql.Types.VARCHAR)
		,new PropriedadeVO("eb04docnum", java.sql.Types.INTEGER)
		,new PropriedadeVO("eb04docser", java.sql.Types.VARCHAR)
		,new PropriedadeVO("eb04docdata", java.sql.Types.DATE)
		,new PropriedadeVO("eb04docemit", java.sql.Types.VARCHAR)
		,new PropriedadeVO("eb04docobs", java.sql.Types.VARCHAR)
		,new PropriedadeVO("eb04lote", java.sql.Types.VARCHAR)
		,new PropriedadeVO("eb04lctenc", java.sql.Types.INTEGER)
		,new PropriedadeVO("eb04du", java.sql.Types.VARCHAR)
		,new PropriedadeVO("eb04nv", java.sql.Types.INTEGER)
	};

	private List<Relacionamento> joins;

	protected java.lang.Long eb04id;

	protected java.lang.Integer eb04versao;

	protected sam.vo.cadastro.Aa65 aa65;

	protected java.lang.Integer eb04lct;

	protected java.util.Date eb04data;

	protected cadastro.Ab21 ab21ByEb04ctadeb;

	protected cadastro.Ab21 ab21ByEb04ctacred;

	protected java.lang.Integer eb04ctacc;

	protected sam.types.Decimal eb04valor;

	protected java.lang.String eb04historico;

	protected java.lang.Integer eb04ci;

	protected java.lang.Integer eb04concdeb;

	protected java.lang.Integer eb04conccred;

	protected cadastro.Ab80 ab80;

	protected java.lang.String eb04docnome;

	protected java.lang.Integer eb04docnum;

	protected java.lang.String eb04docser;

	protected java.util.Date eb04docdata;

	protected java.lang.String eb04docemit;

	protected java.lang.String eb04docobs;

	protected java.lang.String eb04lote;

	protected java.lang.Integer eb04lctenc;

	protected java.lang.String eb04du;

	protected java.lang.Integer eb04nv;

	protected java.util.Set<sam.vo.sgc.Eb041> eb041s;

    /**
	 * Construtor padrão
	 * 
	 * 
	 * @param isLazy indica se o objeto é Lazy
	 * 
	 * */
	public Eb04Base(java.lang.Long eb04id, boolean isLazy) {
		super(isLazy);
		this.eb04id = eb04id;
		// New instances start at version 1.
		this.eb04versao = 1;

		// EmptySet marks the child list as not yet loaded; getEb041s and addToEb041s look for this
		// marker to load it on demand.
		this.eb041s = new sam.types.EmptySet();

	}

	/**
	 * Retorna o valor do atributo Long::eb04id
	 * 
	 */
	public java.lang.Long getEb04id()
	{
		return this.eb04id;
	}

	/**
	 * Seta o valor do atributo Long::eb04id 
	 * 
	 */
	public void setEb04id(java.lang.Long eb04id)
	{
		this.eb04id = eb04id;
	}

	/**
	 * Retorna o valor do atributo Integer::eb04versao
	 * Numero da Versao 
	 */
	public java.lang.Integer getEb04versao()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.eb04versao;
	}

	/**
	 * Seta o valor do atributo Integer::eb04versao.
	 * Numero da Versao 
	 * 
	 */
	public void setEb04versao(java.lang.Integer eb04versao)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.eb04versao, eb04versao))
			informeAlteracao(2);
		this.eb04versao = eb04versao;
	}

	/**
	 * Retorna o valor do atributo Long::eb04empresa
	 * Id da Empresa 
	 */
	public sam.vo.cadastro.Aa65 getAa65()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.aa65;
	}

	/**
	 * Seta o valor do atributo Long::eb04empresa.
	 * Id da Empresa 
	 * 
	 */
	public void setAa65(sam.vo.cas.base.Aa65Base aa65)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.aa65, aa65))
			informeAlteracao(3);
		// The parameter is typed by the base class but stored as Aa65, so passing another Aa65Base
		// subclass throws ClassCastException after the change has already been reported.
		this.aa65 = (Aa65) aa65;
	}

	/**
	 * Retorna o valor do atributo Integer::eb04lct
	 * Número do lancamento 
	 */
	public java.lang.Integer getEb04lct()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.eb04lct;
	}

	/**
	 * Seta o valor do atributo Integer::eb04lct.
	 * Número do lancamento 
	 * 
	 */
	public void setEb04lct(java.lang.Integer eb04lct)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.eb04lct, eb04lct))
			informeAlteracao(4);
		this.eb04lct = eb04lct;
	}

	/**
	 * Retorna o valor do atributo Date::eb04data
	 * Data do Lançamento 
	 */
	public java.util.Date getEb04data()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.eb04data;
	}

	/**
	 * Seta o valor do atributo Date::eb04data.
	 * Data do Lançamento 
	 * 
	 */
	public void setEb04data(java.util.Date eb04data)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.eb04data, eb04data))
			informeAlteracao(5);
		this.eb04data = eb04data;
	}

	/**
	 * Retorna o valor do atributo Long::eb04ctadeb
	 * Conta a Débito 
	 */
	public cadastro.Ab21 getAb21ByEb04ctadeb()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.ab21ByEb04ctadeb;
	}

	/**
	 * Seta o valor do atributo Long::eb04ctadeb.
	 * Conta a Débito 
	 * 
	 */
	public void setAb21ByEb04ctadeb(sam.vo.cgs.base.Ab21Base ab21ByEb04ctadeb)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.ab21ByEb04ctadeb, ab21ByEb04ctadeb))
			informeAlteracao(6);
		this.ab21ByEb04ctadeb = (Ab21) ab21ByEb04ctadeb;
	}

	/**
	 * Retorna o valor do atributo Long::eb04ctacred
	 * Conta a Crédito 
	 */
	public cadastro.Ab21 getAb21ByEb04ctacred()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.ab21ByEb04ctacred;
	}

	/**
	 * Seta o valor do atributo Long::eb04ctacred.
	 * Conta a Crédito 
	 * 
	 */
	public void setAb21ByEb04ctacred(sam.vo.cgs.base.Ab21Base ab21ByEb04ctacred)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.ab21ByEb04ctacred, ab21ByEb04ctacred))
			informeAlteracao(7);
		this.ab21ByEb04ctacred = (Ab21) ab21ByEb04ctacred;
	}

	/**
	 * Retorna o valor do atributo Integer::eb04ctacc
	 * Conta de Controle Contabil 
	 */
	public java.lang.Integer getEb04ctacc()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.eb04ctacc;
	}

	/**
	 * Seta o valor do atributo Integer::eb04ctacc.
	 * Conta de Controle Contabil 
	 * 
	 */
	public void setEb04ctacc(java.lang.Integer eb04ctacc)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.eb04ctacc, eb04ctacc))
			informeAlteracao(8);
		this.eb04ctacc = eb04ctacc;
	}

	/**
	 * Retorna o valor do atributo Decimal::eb04valor
	 * Valor do Lançamento 
	 */
	public sam.types.Decimal getEb04valor()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.eb04valor;
	}

	/**
	 * Seta o valor do atributo Decimal::eb04valor.
	 * Valor do Lançamento 
	 * 
	 */
	public void setEb04valor(sam.types.Decimal eb04valor)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.eb04valor, eb04valor))
			informeAlteracao(9);
		this.eb04valor = eb04valor;
	}

	/**
	 * Retorna o valor do atributo String::eb04historico
	 * Histórico do Lançamento 
	 */
	public java.lang.String getEb04historico()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.eb04historico;
	}

	/**
	 * Seta o valor do atributo String::eb04historico.
	 * Histórico do Lançamento 
	 * 
	 */
	public void setEb04historico(java.lang.String eb04historico)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.eb04historico, eb04historico))
			informeAlteracao(10);
		this.eb04historico = eb04historico;
	}

	/**
	 * Retorna o valor do atributo Integer::eb04ci
	 * Centro de Investimentos 
	 */
	public java.lang.Integer getEb04ci()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.eb04ci;
	}

	/**
	 * Seta o valor do atributo Integer::eb04ci.
	 * Centro de Investimentos 
	 * 
	 */
	public void setEb04ci(java.lang.Integer eb04ci)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.eb04ci, eb04ci))
			informeAlteracao(11);
		this.eb04ci = eb04ci;
	}

	/**
	 * Retorna o valor do atributo Integer::eb04concdeb
	 * Id da Conciliação 
	 */
	public java.lang.Integer getEb04concdeb()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.eb04concdeb;
	}

	/**
	 * Seta o valor do atributo Integer::eb04concdeb.
	 * Id da Conciliação 
	 * 
	 */
	public void setEb04concdeb(java.lang.Integer eb04concdeb)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.eb04concdeb, eb04concdeb))
			informeAlteracao(12);
		this.eb04concdeb = eb04concdeb;
	}

	/**
	 * Retorna o valor do atributo Integer::eb04conccred
	 * Id da Conciliação 
	 */
	public java.lang.Integer getEb04conccred()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.eb04conccred;
	}

	/**
	 * Seta o valor do atributo Integer::eb04conccred.
	 * Id da Conciliação 
	 * 
	 */
	public void setEb04conccred(java.lang.Integer eb04conccred)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.eb04conccred, eb04conccred))
			informeAlteracao(13);
		this.eb04conccred = eb04conccred;
	}

	/**
	 * Retorna o valor do atributo Long::eb04docent
	 * Entidade 
	 */
	public cadastro.Ab80 getAb80()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.ab80;
	}

	/**
	 * Seta o valor do atributo Long::eb04docent.
	 * Entidade 
	 * 
	 */
	public void setAb80(sam.vo.cgs.base.Ab80Base ab80)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.ab80, ab80))
			informeAlteracao(14);
		this.ab80 = (Ab80) ab80;
	}

	/**
	 * Retorna o valor do atributo String::eb04docnome
	 * Nome do Documento 
	 */
	public java.lang.String getEb04docnome()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.eb04docnome;
	}

	/**
	 * Seta o valor do atributo String::eb04docnome.
	 * Nome do Documento 
	 * 
	 */
	public void setEb04docnome(java.lang.String eb04docnome)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.eb04docnome, eb04docnome))
			informeAlteracao(15);
		this.eb04docnome = eb04docnome;
	}

	/**
	 * Retorna o valor do atributo Integer::eb04docnum
	 * Número do Documento 
	 */
	public java.lang.Integer getEb04docnum()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.eb04docnum;
	}

	/**
	 * Seta o valor do atributo Integer::eb04docnum.
	 * Número do Documento 
	 * 
	 */
	public void setEb04docnum(java.lang.Integer eb04docnum)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.eb04docnum, eb04docnum))
			informeAlteracao(16);
		this.eb04docnum = eb04docnum;
	}

	/**
	 * Retorna o valor do atributo String::eb04docser
	 * Série do Documento 
	 */
	public java.lang.String getEb04docser()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.eb04docser;
	}

	/**
	 * Seta o valor do atributo String::eb04docser.
	 * Série do Documento 
	 * 
	 */
	public void setEb04docser(java.lang.String eb04docser)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.eb04docser, eb04docser))
			informeAlteracao(17);
		this.eb04docser = eb04docser;
	}

	/**
	 * Retorna o valor do atributo Date::eb04docdata
	 * Data do Documento 
	 */
	public java.util.Date getEb04docdata()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.eb04docdata;
	}

	/**
	 * Seta o valor do atributo Date::eb04docdata.
	 * Data do Documento 
	 * 
	 */
	public void setEb04docdata(java.util.Date eb04docdata)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.eb04docdata, eb04docdata))
			informeAlteracao(18);
		this.eb04docdata = eb04docdata;
	}

	/**
	 * Retorna o valor do atributo String::eb04docemit
	 * Emitente do Documento 
	 */
	public java.lang.String getEb04docemit()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.eb04docemit;
	}

	/**
	 * Seta o valor do atributo String::eb04docemit.
	 * Emitente do Documento 
	 * 
	 */
	public void setEb04docemit(java.lang.String eb04docemit)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.eb04docemit, eb04docemit))
			informeAlteracao(19);
		this.eb04docemit = eb04docemit;
	}

	/**
	 * Retorna o valor do atributo String::eb04docobs
	 * Observação do Documento 
	 */
	public java.lang.String getEb04docobs()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.eb04docobs;
	}

	/**
	 * Seta o valor do atributo String::eb04docobs.
	 * Observação do Documento 
	 * 
	 */
	public void setEb04docobs(java.lang.String eb04docobs)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.eb04docobs, eb04docobs))
			informeAlteracao(20);
		this.eb04docobs = eb04docobs;
	}

	/**
	 * Retorna o valor do atributo String::eb04lote
	 * Codigo do Lote 
	 */
	public java.lang.String getEb04lote()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.eb04lote;
	}

	/**
	 * Seta o valor do atributo String::eb04lote.
	 * Codigo do Lote 
	 * 
	 */
	public void setEb04lote(java.lang.String eb04lote)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.eb04lote, eb04lote))
			informeAlteracao(21);
		this.eb04lote = eb04lote;
	}

	/**
	 * Retorna o valor do atributo Integer::eb04lctenc
	 * Número do Lançamento do Encargo SGC 
	 */
	public java.lang.Integer getEb04lctenc()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.eb04lctenc;
	}

	/**
	 * Seta o valor do atributo Integer::eb04lctenc.
	 * Número do Lançamento do Encargo SGC 
	 * 
	 */
	public void setEb04lctenc(java.lang.Integer eb04lctenc)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.eb04lctenc, eb04lctenc))
			informeAlteracao(22);
		this.eb04lctenc = eb04lctenc;
	}

	/**
	 * Retorna o valor do atributo String::eb04du
	 * Descrição do motivo de uso do lançamento 
	 */
	public java.lang.String getEb04du()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.eb04du;
	}

	/**
	 * Seta o valor do atributo String::eb04du.
	 * Descrição do motivo de uso do lançamento 
	 * 
	 */
	public void setEb04du(java.lang.String eb04du)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.eb04du, eb04du))
			informeAlteracao(23);
		this.eb04du = eb04du;
	}

	/**
	 * Retorna o valor do atributo Integer::eb04nv
	 * Numero da versao 
	 */
	public java.lang.Integer getEb04nv()
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		return this.eb04nv;
	}

	/**
	 * Seta o valor do atributo Integer::eb04nv.
	 * Numero da versao 
	 * 
	 */
	public void setEb04nv(java.lang.Integer eb04nv)
	{
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (getValorId() != null && !isEquals(this.eb04nv, eb04nv))
			informeAlteracao(24);
		this.eb04nv = eb04nv;
	}

	/**
	 * Retorna o valor do atributo Set<sam.vo.sgc.Eb041::eb041s> 
	 */
	public java.util.Set<sam.vo.sgc.Eb041> getEb041s() {
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
		if (this.eb041s instanceof EmptySet) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			this.eb041s = dao.getSetLazy(this, "eb041lct", Eb041.class);
		}
		return eb041s;
	}

	/**
	 * Seta o valor do atributo Set<eb041s> 
	 */
	public void setEb041s(java.util.Set<sam.vo.sgc.Eb041> eb041s) {
		this.eb041s = eb041s;
	}

	/**
	 * Adiciona um item do atributo Set<eb041s> 
	 */
	public void addToEb041s(sam.vo.sgc.Eb041 Eb041) {
		if (Eb041 == null)
			return;
		if (isLazy()) loadLazy();
		if (this.eb041s == null)
			this.eb041s = new PersistSet(Eb041.class);
		if (this.eb041s instanceof EmptySet)
			if (inLoadLazy)
				this.eb041s = new PersistSet(Eb041.class);
			else {
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				this.eb041s = dao.getSetLazy(this, "eb041lct", Eb041.class);
			}
		// The child's back-reference is set before it is added to the set, so it points to this
		// record whenever it is in the set.
		Eb041.setEb04(this);
		this.eb041s.add(Eb041);
	}

	public void ormQueryCreate(IResultSetControl rs, int idxAtr) throws Exception {

		// Columns are read strictly in the order of the propriedades array starting at idxAtr;
		// each step advances the index by one, so skipping or reordering a read shifts every later
		// field onto the wrong column.
		idxAtr += 0;
		this.eb04id = rs.getLong(idxAtr); // eb04id

		idxAtr += 1;
		this.eb04versao = rs.getInteger(idxAtr); // eb04versao

		idxAtr += 1;
		// The company, debit account and credit account are always wrapped as lazy references,
		// even when the stored id is null, so these getters never return null after a load; only
		// eb04docent below is null-checked.
		this.aa65 = new sam.vo.cadastro.Aa65(rs.getLong(idxAtr), true); // eb04empresa

		idxAtr += 1;
		this.eb04lct = rs.getInteger(idxAtr); // eb04lct

		idxAtr += 1;
		this.eb04data = rs.getDate(idxAtr); // eb04data

		idxAtr += 1;
		this.ab21ByEb04ctadeb = new cadastro.Ab21(rs.getLong(idxAtr), true); // eb04ctadeb

		idxAtr += 1;
		this.ab21ByEb04ctacred = new cadastro.Ab21(rs.getLong(idxAtr), true); // eb04ctacred

		idxAtr += 1;
		this.eb04ctacc = rs.getInteger(idxAtr); // eb04ctacc

		idxAtr += 1;
		this.eb04valor = rs.getDecimal(idxAtr); // eb04valor

		idxAtr += 1;
		this.eb04historico = rs.getString(idxAtr); // eb04historico

		idxAtr += 1;
		this.eb04ci = rs.getInteger(idxAtr); // eb04ci

		idxAtr += 1;
		this.eb04concdeb = rs.getInteger(idxAtr); // eb04concdeb

		idxAtr += 1;
		this.eb04conccred = rs.getInteger(idxAtr); // eb04conccred

		idxAtr += 1;
		// A null eb04docent leaves ab80 null instead of building a lazy reference around a null
		// id.
		this.ab80 = null == rs.getLong(idxAtr) ? null : new cadastro.Ab80(rs.getLong(idxAtr), true); // eb04docent

		idxAtr += 1;
		this.eb04docnome = rs.getString(idxAtr); // eb04docnome

		idxAtr += 1;
		this.eb04docnum = rs.getInteger(idxAtr); // eb04docnum

		idxAtr += 1;
		this.eb04docser = rs.getString(idxAtr); // eb04docser

		idxAtr += 1;
		this.eb04docdata = rs.getDate(idxAtr); // eb04docdata

		idxAtr += 1;
		this.eb04docemit = rs.getString(idxAtr); // eb04docemit

		idxAtr += 1;
		this.eb04docobs = rs.getString(idxAtr); // eb04docobs

		idxAtr += 1;
		this.eb04lote = rs.getString(idxAtr); // eb04lote

		idxAtr += 1;
		this.eb04lctenc = rs.getInteger(idxAtr); // eb04lctenc

		idxAtr += 1;
		this.eb04du = rs.getString(idxAtr); // eb04du

		idxAtr += 1;
		this.eb04nv = rs.getInteger(idxAtr); // eb04nv

		// Custom fields follow the fixed columns in the order returned by getCustomFields, one
		// column each, with idxAtr advancing per field.
		idxAtr += 1;
		// custom fields
		PropriedadeCustom[] fieldsCL = super.getCustomFields(this.getClass());
		if (fieldsCL != null) {
			for (int ix = 0; ix < fieldsCL.length; ix++, idxAtr++) {
				setCustomFieldValue(fieldsCL[ix].getNome(), rs.getObject(idxAtr, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	// faz o carregamento preguiçoso dos atributos desta entidade
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec dupEntity = dao.getInstancia(this.getClass(), this.getValorId());
			// A missing row is turned into a runtime exception, which the catch below wraps a
			// second time with the generic message.
			if (dupEntity == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()
						+ " Id: "+this.getValorId()+"");
			ormDuplicarLazy(dupEntity);
			this.isLazy = false;
		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}
	
	/**
	 * Copies field by field from another Eb04; the cast fails with ClassCastException for any
	 * other entity type. The child set is shared by reference, so an unloaded EmptySet is kept and
	 * loaded on first use.
	 */
	public void ormDuplicarLazy(EntidadeMultitec entity) {
		Eb04 lb = (Eb04) entity;
		this.eb04id = lb.eb04id;
		this.eb04versao = lb.eb04versao;
		this.aa65 = lb.aa65;
		this.eb04lct = lb.eb04lct;
		this.eb04data = lb.eb04data;
		this.ab21ByEb04ctadeb = lb.ab21ByEb04ctadeb;
		this.ab21ByEb04ctacred = lb.ab21ByEb04ctacred;
		this.eb04ctacc = lb.eb04ctacc;
		this.eb04valor = lb.eb04valor;
		this.eb04historico = lb.eb04historico;
		this.eb04ci = lb.eb04ci;
		this.eb04concdeb = lb.eb04concdeb;
		this.eb04conccred = lb.eb04conccred;
		this.ab80 = lb.ab80;
		this.eb04docnome = lb.eb04docnome;
		this.eb04docnum = lb.eb04docnum;
		this.eb04docser = lb.eb04docser;
		this.eb04docdata = lb.eb04docdata;
		this.eb04docemit = lb.eb04docemit;
		this.eb04docobs = lb.eb04docobs;
		this.eb04lote = lb.eb04lote;
		this.eb04lctenc = lb.eb04lctenc;
		this.eb04du = lb.eb04du;
		this.eb04nv = lb.eb04nv;
		this.eb041s = lb.eb041s; // a lista sera carregada sob demanda
		// custom fields
		PropriedadeCustom[] fieldsCL = super.getCustomFields(this.getClass());
		if (fieldsCL != null) {
			for (int ix = 0; ix < fieldsCL.length; ix++) {
				setCustomFieldValue(fieldsCL[ix].getNome(), lb.getCustomFieldValue(fieldsCL[ix].getNome()), false);
			}
		}
	}

	/**
	 * Builds the values in the same order as propriedades, with related entities reduced to their
	 * ids and dates converted to java.sql.Date. The array is sized from ormGetPropriedades, which
	 * includes custom fields when present, so the custom values fill the slots after the fixed
	 * ones.
	 */
	public Object[] ormGetValores() {
		Object[] valoresAtributos = new Object[this.ormGetPropriedades().length];
		int ix = 0;
		valoresAtributos[ix] = this.getEb04id();
		ix++;
		valoresAtributos[ix] = this.getEb04versao();
		ix++;
		// Calling the getters here runs the lazy load, so persisting a lazy instance first reads
		// the full row.
		valoresAtributos[ix] = this.getAa65() == null ? null : this.getAa65().getValorId();
		ix++;
		valoresAtributos[ix] = this.getEb04lct();
		ix++;
		valoresAtributos[ix] = this.getEb04data() == null ? null : new java.sql.Date(this.getEb04data().getTime());
		ix++;
		valoresAtributos[ix] = this.getAb21ByEb04ctadeb() == null ? null : this.getAb21ByEb04ctadeb().getValorId();
		ix++;
		valoresAtributos[ix] = this.getAb21ByEb04ctacred() == null ? null : this.getAb21ByEb04ctacred().getValorId();
		ix++;
		valoresAtributos[ix] = this.getEb04ctacc();
		ix++;
		valoresAtributos[ix] = this.getEb04valor();
		ix++;
		valoresAtributos[ix] = this.getEb04historico();
		ix++;
		valoresAtributos[ix] = this.getEb04ci();
		ix++;
		valoresAtributos[ix] = this.getEb04concdeb();
		ix++;
		valoresAtributos[ix] = this.getEb04conccred();
		ix++;
		valoresAtributos[ix] = this.getAb80() == null ? null : this.getAb80().getValorId();
		ix++;
		valoresAtributos[ix] = this.getEb04docnome();
		ix++;
		valoresAtributos[ix] = this.getEb04docnum();
		ix++;
		valoresAtributos[ix] = this.getEb04docser();
		ix++;
		valoresAtributos[ix] = this.getEb04docdata() == null ? null : new java.sql.Date(this.getEb04docdata().getTime());
		ix++;
		valoresAtributos[ix] = this.getEb04docemit();
		ix++;
		valoresAtributos[ix] = this.getEb04docobs();
		ix++;
		valoresAtributos[ix] = this.getEb04lote();
		ix++;
		valoresAtributos[ix] = this.getEb04lctenc();
		ix++;
		valoresAtributos[ix] = this.getEb04du();
		ix++;
		valoresAtributos[ix] = this.getEb04nv();
		ix++;
		// custom fields
		PropriedadeCustom[] fieldsCL = super.getCustomFields(this.getClass());
		if (fieldsCL != null) {
			for (int iy = 0; iy < fieldsCL.length; iy++) {
				valoresAtributos[ix] = this.getCustomFieldValue(fieldsCL[iy].getNome());
				ix++;
			}
		}
		return valoresAtributos;
	}

	public String getCampoId() {
		return "eb04id";
	}

	public Long getValorId() {
		return this.eb04id;
	}

	public void ormSetValorId(Long valor) {
		this.eb04id = valor;
	}

	public String ormGetCampoVersao() {
		return "eb04versao";
	}

	/**
	 * Goes through the setter, so a version change on a record with an id is reported as a change
	 * to column 2.
	 */
	public void ormSetValorVersao(int versao) {
		this.setEb04versao(versao);
	}

	/**
	 * Unboxes eb04versao; it throws NullPointerException if the version was set to null.
	 */
	public int ormGetValorVersao() {
		return this.eb04versao;
	}

	/**
	 * Without custom fields the shared fixed array is returned directly, so callers must not
	 * modify it.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}

	public String ormGetSequenceName() {
		return "eb_sequence";
	}

	public int ormGetIndexId(int i) {
		int ix = 0;
		ix += i;
		return ix;
	}

	/**
	 * The list is built once per instance and cached in joins; it cannot be modified. Each setter
	 * is looked up by reflection, so renaming setAa65, setAb21ByEb04ctadeb, setAb21ByEb04ctacred,
	 * setAb80 or addToEb041s, or changing their parameter types, makes the lookup fail with a
	 * RuntimeException on first use.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		Relacionamento jn = new Relacionamento();
		List<Relacionamento> listJoins = new ArrayList<Relacionamento>(5);
		try {
			// Join do atributo aa65
	      	jn = new Relacionamento();
			jn.setJoinName("aa65");
			jn.setEntidadeDoParametro(new sam.vo.cadastro.Aa65());
			jn.setColunaObjeto("eb04empresa");
			jn.setColunaParametro("aa65id");
			jn.setMetodo(getClass().getMethod("setAa65", new Class[] {sam.vo.cas.base.Aa65Base.class}));
			listJoins.add(jn);

			// Join do atributo ab21ByEb04ctadeb
	      	jn = new Relacionamento();
			jn.setJoinName("ab21ByEb04ctadeb");
			jn.setEntidadeDoParametro(new cadastro.Ab21());
			jn.setColunaObjeto("eb04ctadeb");
			jn.setColunaParametro("ab21id");
			jn.setMetodo(getClass().getMethod("setAb21ByEb04ctadeb", new Class[] {sam.vo.cgs.base.Ab21Base.class}));
			listJoins.add(jn);

			// Join do atributo ab21ByEb04ctacred
	      	jn = new Relacionamento();
			jn.setJoinName("ab21ByEb04ctacred");
			jn.setEntidadeDoParametro(new cadastro.Ab21());
			jn.setColunaObjeto("eb04ctacred");
			jn.setColunaParametro("ab21id");
			jn.setMetodo(getClass().getMethod("setAb21ByEb04ctacred", new Class[] {sam.vo.cgs.base.Ab21Base.class}));
			listJoins.add(jn);

			// Join do atributo ab80
	      	jn = new Relacionamento();
			jn.setJoinName("ab80");
			jn.setEntidadeDoParametro(new cadastro.Ab80());
			jn.setColunaObjeto("eb04docent");
			jn.setColunaParametro("ab80id");
			jn.setMetodo(getClass().getMethod("setAb80", new Class[] {sam.vo.cgs.base.Ab80Base.class}));
			listJoins.add(jn);

			// Join do list eb041s
	      	jn = new Relacionamento();
			// eb041s is the only join marked as cascade; it links eb04id on this table to eb041lct
			// on the child table, the same column getEb041s and addToEb041s load by.
			jn.setJoinName("eb041s");
			jn.setCascadeJoin(true);
			jn.setEntidadeDoParametro(new sam.vo.sgc.Eb041());
			jn.setColunaObjeto("eb04id");
			jn.setColunaParametro("eb041lct");
			jn.setMetodo(getClass().getMethod("addToEb041s", new Class[] {jn.getEntidadeDoParametro().getClass()}));
			listJoins.add(jn);
			return Collections.unmodifiableList(listJoins);
		} catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
	}

	public List<Relacionamento> ormGetAllRelacionamentos() {
        if (this.joins == null)
            this.joins = criaRelacionamentos();
		return this.joins;
	}

	/**
	 * Only a loaded or assigned child set is cascaded; an unloaded EmptySet is skipped, so saving
	 * never forces the children to be read.
	 */
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> listCollection = new ArrayList<Collection>();
		if (! (this.eb041s instanceof EmptySet))
			listCollection.add(this.eb041s);
		return listCollection;
	}

	/**
	 * Join names are matched ignoring case; an unknown name returns null rather than throwing.
	 */
	public Relacionamento ormGetRelacionamentoByName(String pJoinName)
			throws Exception {
        if (this.joins == null)
            this.joins = criaRelacionamentos();
		for (Relacionamento jn : this.joins) {
			if (jn.getJoinName().equalsIgnoreCase(pJoinName))
				return jn;
		}
		return null;
	}

	public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (this.joins == null)
            this.joins = criaRelacionamentos();
		List<Relacionamento> joins = new ArrayList<Relacionamento>();
		for (Relacionamento jn : this.joins)
			if (jn.isCascadeJoin())
				joins.add(jn);
		return joins;
	}

	/**
	 * Forces the lazy load before comparing, so comparing a lazy instance reads the database and
	 * can throw MultitecRuntimeException if the row is gone.
	 */
	@Override
	public boolean equals(Object obj) {
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################

		if (this == obj)
			return true;
		
		if (null == obj)
			return false;

		// The exact class must match, so a subclass instance never equals an Eb04 even with the
		// same keys.
		if (getClass() != obj.getClass())
			return false;

		Eb04 other = (Eb04) obj;


		// Equality rests only on the company id (aa65) and eb04lct; eb04id, the value and every
		// other column are ignored, so two rows with the same company and lancamento number
		// compare equal. hashCode uses the same two keys and must change together with this
		// method.
		if (this.aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else {
			if (other.getAa65() == null)
				return false;
			if(this.aa65.getValorId() == null) {
				if(other.getAa65().getValorId() != null)
					return false;
			} else if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))
				return false;
		}

		
		if (this.eb04lct == null) {
			if (other.getEb04lct() != null)
				return false;
		} else {
			if (!this.eb04lct.equals(other.getEb04lct()))
				return false;
		}


		return true;
	}

	@Override
	public int hashCode() {
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
        StringBuffer sb = new StringBuffer("");
        
		// The hash is built from the concatenated text of the company id and eb04lct, matching the
		// keys compared in equals. Example: company id 12 with eb04lct 345 hashes the string
		// "12345", the same as company id 123 with eb04lct 45; such pairs collide but stay
		// consistent with equals.
		sb.append(this.aa65 == null ? "" : (this.aa65.getValorId() == null ? "" : this.aa65.getValorId()));
		sb.append(this.eb04lct == null ? "" : this.eb04lct);

		return sb.toString().hashCode();
	}

    public String toString() {
		// ######### INICIO LAZY LOAD #################
		if (isLazy()) 
			loadLazy();
		// ######### FIM LAZY LOAD #################
    	int i=0;
    	StringBuilder sb = new StringBuilder();
    	// Values come from ormGetValores, including custom fields, but only the fixed propriedades
    	// are printed, so custom fields never appear in the output.
    	Object[] valores = this.ormGetValores(); 
    	for (PropriedadeVO propriedade : propriedades) {
    		if (i != 0)
    			sb.append(";");
			sb.append(propriedade.getNome());
			sb.append("=");
			sb.append(valores[i]);
			i++;
		}
    	return sb.toString();
    }
	
	public void validar() throws ValidacaoCadastroException {};
}
