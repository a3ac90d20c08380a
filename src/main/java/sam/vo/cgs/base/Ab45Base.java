/*
 * Maps one database row of 29 fixed columns, plus optional custom fields, onto a persistent entity
 * that can start as an unloaded stub holding only its id. ormQueryCreate fills the fields from a
 * result set in the column order of propriedades, and ormGetValores writes them back in that same
 * order, with references reduced to their ids. Most getters and setters first call loadLazy, which
 * fetches the full row through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters
 * on a record that already has an id report the changed column through informeAlteracao. Three
 * child sets start as EmptySet markers and are fetched on first use, and criaRelacionamentos
 * describes four reference joins and three cascading child joins.
 */
package sam.vo.cgs.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab02;
import cadastro.Ab19;
import cadastro.Ab45;
import cadastro.Ab451;
import cadastro.Ab452;
import cadastro.Ab453;

public abstract class Ab45Base extends EntidadeMultitec
{
	/**
	 * Column order here is the contract for ormQueryCreate, ormGetValores and toString: position 0
	 * is ab45id, 1 is ab45versao, and so on up to 28 for ab45nv. Adding or moving a column means
	 * updating the reads at indice + n, the valores indexes, the informeAlteracao numbers and the
	 * 29 used as the custom-field offset. The columns ab45empresa, ab45bcocr, ab45port and
	 * ab45oper hold ids that ormQueryCreate turns into aa65, ab45, ab02 and ab19 objects.
	 */
	PropriedadeVO[] propriedades = { 
			new PropriedadeVO( "ab45id", Types.BIGINT ),
			new PropriedadeVO( "ab45versao", Types.INTEGER ),
			new PropriedadeVO( "ab45empresa", Types.BIGINT ),
			new PropriedadeVO( "ab45codigo", Types.VARCHAR ),
			new PropriedadeVO( "ab45nome", Types.VARCHAR ),
			new PropriedadeVO( "ab45numero", Types.VARCHAR ),
			new PropriedadeVO( "ab45agencia", Types.VARCHAR ),
			new PropriedadeVO( "ab45digagencia", Types.VARCHAR ),
			new PropriedadeVO( "ab45conta", Types.VARCHAR ),
			new PropriedadeVO( "ab45digconta", Types.VARCHAR ),
			new PropriedadeVO( "ab45bcocr", Types.BIGINT ),
			new PropriedadeVO( "ab45msgbol", Types.VARCHAR ),
			new PropriedadeVO( "ab45nossonum", Types.INTEGER ),
			new PropriedadeVO( "ab45gerardv", Types.INTEGER ),
			new PropriedadeVO( "ab45historico", Types.VARCHAR ),
			new PropriedadeVO( "ab45port", Types.BIGINT ),
			new PropriedadeVO( "ab45oper", Types.BIGINT ),
			new PropriedadeVO( "ab45idmboleto", Types.VARCHAR ),
			new PropriedadeVO( "ab45localarqrem", Types.VARCHAR ),
			new PropriedadeVO( "ab45localarqret", Types.VARCHAR ),
			new PropriedadeVO( "ab45extrem", Types.VARCHAR ),
			new PropriedadeVO( "ab45carteira", Types.INTEGER ),
			new PropriedadeVO( "ab45tipodoc", Types.INTEGER ),
			new PropriedadeVO( "ab45motivo", Types.INTEGER ),
			new PropriedadeVO( "ab45operacao", Types.INTEGER ),
			new PropriedadeVO( "ab45layout", Types.INTEGER ),
			new PropriedadeVO( "ab45di", Types.DATE ),
			new PropriedadeVO( "ab45du", Types.VARCHAR ),
			new PropriedadeVO( "ab45nv", Types.INTEGER ),
	};

	/**
	 * Built once per instance by criaRelacionamentos on first use, then reused by the three
	 * relationship lookups; it stays null until one of them is called.
	 */
	private List<Relacionamento> joins;

	protected Long ab45id;
	protected Integer ab45versao;
	/**
	 * Read from column ab45empresa; ormQueryCreate always builds a lazy stub here, and
	 * ormGetValores writes back only its id.
	 */
	protected Aa65 aa65;
	protected String ab45codigo;
	protected String ab45nome;
	protected String ab45numero;
	protected String ab45agencia;
	protected String ab45digagencia;
	protected String ab45conta;
	protected String ab45digconta;
	/**
	 * Points at another record of this same class through column ab45bcocr; it is null when that
	 * column is null.
	 */
	protected Ab45 ab45;
	protected String ab45msgbol;
	protected Integer ab45nossonum;
	protected Integer ab45gerardv;
	protected String ab45historico;
	protected Ab02 ab02;
	protected Ab19 ab19;
	protected String ab45idmboleto;
	protected String ab45localarqrem;
	protected String ab45localarqret;
	protected String ab45extrem;
	protected Integer ab45carteira;
	protected Integer ab45tipodoc;
	protected Integer ab45motivo;
	protected Integer ab45operacao;
	protected Integer ab45layout;
	protected Date ab45di;
	protected String ab45du;
	protected Integer ab45nv;
	/**
	 * Each child set holds an EmptySet marker until it is first read or added to, when it is
	 * replaced by the set the DAO loads or by a fresh PersistSet; while the marker is present the
	 * set is also left out of ormGetRegistrosCascade.
	 */
	protected Set<Ab451> ab451s;
	protected Set<Ab452> ab452s;
	protected Set<Ab453> ab453s;

	/**
	 * 
	 * @param id Identificador único do Registro
	 * @param lazy true = Lazy
	 */
	public Ab45Base( final Long id, final boolean lazy )
	{
		// With lazy true the object holds only its id, and the other fields are filled from the
		// database on first access through loadLazy.
		super( lazy );
		this.ab45id = id;
		// A new record starts at version 1; on a lazy stub this value is overwritten when loadLazy
		// copies the stored row.
		this.ab45versao = 1;
		// EmptySet marks the child set as not yet fetched; getAb451s and addToAb451s swap it for a
		// real set on first use.
		this.ab451s = new EmptySet<Ab451>();
		this.ab452s = new EmptySet<Ab452>();
		this.ab453s = new EmptySet<Ab453>();
	}

	/**
	 * 
	 * @return Identificador único do Registro
	 */
	public Long getAb45id()
	{
		// No lazy load here because the id is the one value a stub already holds, and loadLazy
		// itself needs it through getValorId.
		return this.ab45id;
	}

	/**
	 * 
	 * @param ab45id Identificador único do Registro
	 */
	public void setAb45id( final Long ab45id )
	{
		// Sets the id without loading or reporting a change, since the id decides which row a
		// later lazy load fetches.
		this.ab45id = ab45id;
	}

	/**
	 * 
	 * @return Controle de Versão
	 */
	public Integer getAb45versao()
	{
		// The lazy check comes first so a stub returns the stored value instead of the value it
		// was built with.
		if( isLazy() )
			loadLazy();
		return this.ab45versao;
	}

	/**
	 * 
	 * @param ab45versao Controle de Versão
	 */
	public void setAb45versao( final Integer ab45versao )
	{
		if( isLazy() )
			loadLazy();
		// Changes are reported only once the record has an id. The number passed is the column's
		// position in propriedades plus one, so ab45versao at position 1 reports 2 and ab45nome at
		// position 4 reports 5. Loading before comparing matters: without it a stub would compare
		// against its unloaded null and report a change even when the value is the same.
		if( this.getValorId() != null && !isEquals( this.ab45versao, ab45versao ) )
			informeAlteracao( 2 );
		this.ab45versao = ab45versao;
	}

	/**
	 * 
	 * @return Empresa
	 */
	public Aa65 getAa65()
	{
		if( isLazy() )
			loadLazy();
		return this.aa65;
	}

	/**
	 * 
	 * @param aa65 Empresa
	 */
	public void setAa65( final Aa65Base aa65 )
	{
		if( isLazy() )
			loadLazy();
		if( this.getValorId() != null && !isEquals( this.aa65, aa65 ) )
			informeAlteracao( 3 );
		// The cast means the argument must be an Aa65 or null; any other Aa65Base type throws
		// ClassCastException.
		this.aa65 = (Aa65)aa65;
	}

	/**
	 * 
	 * @return Código
	 */
	public String getAb45codigo()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45codigo;
	}

	/**
	 * 
	 * @param ab45codigo Código
	 */
	public void setAb45codigo( final String ab45codigo )
	{
		if( isLazy() )
			loadLazy();
		// ab45codigo sits at position 3 and reports 4; it is also one of the two values that
		// equals and hashCode use.
		if( this.getValorId() != null && !isEquals( this.ab45codigo, ab45codigo ) )
			informeAlteracao( 4 );
		this.ab45codigo = ab45codigo;
	}

	/**
	 * 
	 * @return Nome
	 */
	public String getAb45nome()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45nome;
	}

	/**
	 * 
	 * @param ab45nome Nome
	 */
	public void setAb45nome( final String ab45nome )
	{
		if( isLazy() )
			loadLazy();
		if( this.getValorId() != null && !isEquals( this.ab45nome, ab45nome ) )
			informeAlteracao( 5 );
		this.ab45nome = ab45nome;
	}

	/**
	 * 
	 * @return Número
	 */
	public String getAb45numero()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45numero;
	}

	/**
	 * 
	 * @param ab45numero Número
	 */
	public void setAb45numero( final String ab45numero )
	{
		if( isLazy() )
			loadLazy();
		if( this.getValorId() != null && !isEquals( this.ab45numero, ab45numero ) )
			informeAlteracao( 6 );
		this.ab45numero = ab45numero;
	}

	/**
	 * 
	 * @return Agência
	 */
	public String getAb45agencia()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45agencia;
	}

	/**
	 * 
	 * @param ab45agencia Agência
	 */
	public void setAb45agencia( final String ab45agencia )
	{
		if( isLazy() )
			loadLazy();
		if( this.getValorId() != null && !isEquals( this.ab45agencia, ab45agencia ) )
			informeAlteracao( 7 );
		this.ab45agencia = ab45agencia;
	}

	/**
	 * 
	 * @return Dígito da Agência
	 */
	public String getAb45digagencia()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45digagencia;
	}

	/**
	 * 
	 * @param ab45digagencia Dígito da Agência
	 */
	public void setAb45digagencia( final String ab45digagencia )
	{
		if( isLazy() )
			loadLazy();
		if( this.getValorId() != null && !isEquals( this.ab45digagencia, ab45digagencia ) )
			informeAlteracao( 8 );
		this.ab45digagencia = ab45digagencia;
	}

	/**
	 * 
	 * @return Conta
	 */
	public String getAb45conta()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45conta;
	}

	/**
	 * 
	 * @param ab45conta Conta
	 */
	public void setAb45conta( final String ab45conta )
	{
		if( isLazy() )
			loadLazy();
		if( this.getValorId() != null && !isEquals( this.ab45conta, ab45conta ) )
			informeAlteracao( 9 );
		this.ab45conta = ab45conta;
	}

	/**
	 * 
	 * @return Dígito da Conta
	 */
	public String getAb45digconta()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45digconta;
	}

	/**
	 * 
	 * @param ab45digconta Dígito da Conta
	 */
	public void setAb45digconta( final String ab45digconta )
	{
		if( isLazy() )
			loadLazy();
		if( this.getValorId() != null && !isEquals( this.ab45digconta, ab45digconta ) )
			informeAlteracao( 10 );
		this.ab45digconta = ab45digconta;
	}

	/**
	 * 
	 * @return Banco
	 */
	public Ab45 getAb45()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45;
	}

	/**
	 * 
	 * @param ab45 Banco
	 */
	public void setAb45( final Ab45Base ab45 )
	{
		if( isLazy() )
			loadLazy();
		// Column ab45bcocr is at position 10 and reports 11; the value may be another record of
		// this same class.
		if( this.getValorId() != null && !isEquals( this.ab45, ab45 ) )
			informeAlteracao( 11 );
		this.ab45 = (Ab45)ab45;
	}

	/**
	 * 
	 * @return Mensagem de Boleto
	 */
	public String getAb45msgbol()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45msgbol;
	}

	/**
	 * 
	 * @param ab45msgbol Mensagem de Boleto
	 */
	public void setAb45msgbol( final String ab45msgbol )
	{
		if( isLazy() )
			loadLazy();
		if( this.getValorId() != null && !isEquals( this.ab45msgbol, ab45msgbol ) )
			informeAlteracao( 12 );
		this.ab45msgbol = ab45msgbol;
	}

	/**
	 * 
	 * @return Nosso Número
	 */
	public Integer getAb45nossonum()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45nossonum;
	}

	/**
	 * 
	 * @param ab45nossonum Nosso Número
	 */
	public void setAb45nossonum( final Integer ab45nossonum )
	{
		if( isLazy() )
			loadLazy();
		// ab45nossonum is at position 12 and reports 13.
		if( this.getValorId() != null && !isEquals( this.ab45nossonum, ab45nossonum ) )
			informeAlteracao( 13 );
		this.ab45nossonum = ab45nossonum;
	}

	/**
	 * 
	 * @return Geração de DV
	 */
	public Integer getAb45gerardv()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45gerardv;
	}

	/**
	 * 
	 * @param ab45gerardv Geração de DV
	 */
	public void setAb45gerardv( final Integer ab45gerardv )
	{
		if( isLazy() )
			loadLazy();
		if( this.getValorId() != null && !isEquals( this.ab45gerardv, ab45gerardv ) )
			informeAlteracao( 14 );
		this.ab45gerardv = ab45gerardv;
	}

	/**
	 * 
	 * @return Histórico
	 */
	public String getAb45historico()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45historico;
	}

	/**
	 * 
	 * @param ab45historico Histórico
	 */
	public void setAb45historico( final String ab45historico )
	{
		if( isLazy() )
			loadLazy();
		if( this.getValorId() != null && !isEquals( this.ab45historico, ab45historico ) )
			informeAlteracao( 15 );
		this.ab45historico = ab45historico;
	}

	public Ab02 getAb02()
	{
		if( isLazy() )
			loadLazy();
		return this.ab02;
	}

	public void setAb02( final Ab02Base ab02 )
	{
		if( isLazy() )
			loadLazy();
		// Column ab45port is at position 15 and reports 16; ormGetValores writes back only the
		// referenced object's id.
		if( this.getValorId() != null && !isEquals( this.ab02, ab02 ) )
			informeAlteracao( 16 );
		this.ab02 = (Ab02)ab02;
	}

	public Ab19 getAb19()
	{
		if( isLazy() )
			loadLazy();
		return this.ab19;
	}

	public void setAb19( final Ab19Base ab19 )
	{
		if( isLazy() )
			loadLazy();
		// Column ab45oper is at position 16 and reports 17.
		if( this.getValorId() != null && !isEquals( this.ab19, ab19 ) )
			informeAlteracao( 17 );
		this.ab19 = (Ab19)ab19;
	}

	public String getAb45idmboleto()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45idmboleto;
	}

	public void setAb45idmboleto( final String ab45idmboleto )
	{
		if( isLazy() )
			loadLazy();
		if( this.getValorId() != null && !isEquals( this.ab45idmboleto, ab45idmboleto ) )
			informeAlteracao( 18 );
		this.ab45idmboleto = ab45idmboleto;
	}

	/**
	 * 
	 * @return Local Arquivo Remessa
	 */
	public String getAb45localarqrem()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45localarqrem;
	}

	/**
	 * 
	 * @param ab45localarqrem Local Arquivo Remessa
	 */
	public void setAb45localarqrem( final String ab45localarqrem )
	{
		if( isLazy() )
			loadLazy();
		if( this.getValorId() != null && !isEquals( this.ab45localarqrem, ab45localarqrem ) )
			informeAlteracao( 19 );
		this.ab45localarqrem = ab45localarqrem;
	}

	/**
	 * 
	 * @return Local Arquivo Retorno
	 */
	public String getAb45localarqret()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45localarqret;
	}

	/**
	 * 
	 * @param ab45localarqret Local Arquivo Retorno
	 */
	public void setAb45localarqret( final String ab45localarqret )
	{
		if( isLazy() )
			loadLazy();
		if( this.getValorId() != null && !isEquals( this.ab45localarqret, ab45localarqret ) )
			informeAlteracao( 20 );
		this.ab45localarqret = ab45localarqret;
	}

	/**
	 * 
	 * @return Extensão Remessa
	 */
	public String getAb45extrem()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45extrem;
	}

	/**
	 * 
	 * @param ab45extrem Extensão Remessa
	 */
	public void setAb45extrem( final String ab45extrem )
	{
		if( isLazy() )
			loadLazy();
		if( this.getValorId() != null && !isEquals( this.ab45extrem, ab45extrem ) )
			informeAlteracao( 21 );
		this.ab45extrem = ab45extrem;
	}

	/**
	 * 
	 * @return Carteira
	 */
	public Integer getAb45carteira()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45carteira;
	}

	/**
	 * 
	 * @param ab45carteira Carteira
	 */
	public void setAb45carteira( final Integer ab45carteira )
	{
		if( isLazy() )
			loadLazy();
		if( this.getValorId() != null && !isEquals( this.ab45carteira, ab45carteira ) )
			informeAlteracao( 22 );
		this.ab45carteira = ab45carteira;
	}

	/**
	 * 
	 * @return Tipo de Documento
	 */
	public Integer getAb45tipodoc()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45tipodoc;
	}

	/**
	 * 
	 * @param ab45tipodoc Tipo de Documento
	 */
	public void setAb45tipodoc( final Integer ab45tipodoc )
	{
		if( isLazy() )
			loadLazy();
		if( this.getValorId() != null && !isEquals( this.ab45tipodoc, ab45tipodoc ) )
			informeAlteracao( 23 );
		this.ab45tipodoc = ab45tipodoc;
	}

	/**
	 * 
	 * @return Motivo
	 */
	public Integer getAb45motivo()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45motivo;
	}

	/**
	 * 
	 * @param ab45motivo Motivo
	 */
	public void setAb45motivo( final Integer ab45motivo )
	{
		if( isLazy() )
			loadLazy();
		if( this.getValorId() != null && !isEquals( this.ab45motivo, ab45motivo ) )
			informeAlteracao( 24 );
		this.ab45motivo = ab45motivo;
	}

	/**
	 * 
	 * @return Operação
	 */
	public Integer getAb45operacao()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45operacao;
	}

	/**
	 * 
	 * @param ab45operacao Operação
	 */
	public void setAb45operacao( final Integer ab45operacao )
	{
		if( isLazy() )
			loadLazy();
		if( this.getValorId() != null && !isEquals( this.ab45operacao, ab45operacao ) )
			informeAlteracao( 25 );
		this.ab45operacao = ab45operacao;
	}

	/**
	 * 
	 * @return Layout
	 */
	public Integer getAb45layout()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45layout;
	}

	/**
	 * 
	 * @param ab45layout Layout
	 */
	public void setAb45layout( final Integer ab45layout )
	{
		if( isLazy() )
			loadLazy();
		if( this.getValorId() != null && !isEquals( this.ab45layout, ab45layout ) )
			informeAlteracao( 26 );
		this.ab45layout = ab45layout;
	}

	public Date getAb45di()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45di;
	}

	public void setAb45di( final Date ab45di )
	{
		if( isLazy() )
			loadLazy();
		// Position 26; the java.util.Date kept here is converted to java.sql.Date only when
		// ormGetValores builds the values to write.
		if( this.getValorId() != null && !isEquals( this.ab45di, ab45di ) )
			informeAlteracao( 27 );
		this.ab45di = ab45di;
	}

	public String getAb45du()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45du;
	}

	public void setAb45du( final String ab45du )
	{
		if( isLazy() )
			loadLazy();
		if( this.getValorId() != null && !isEquals( this.ab45du, ab45du ) )
			informeAlteracao( 28 );
		this.ab45du = ab45du;
	}

	public Integer getAb45nv()
	{
		if( isLazy() )
			loadLazy();
		return this.ab45nv;
	}

	public void setAb45nv( final Integer ab45nv )
	{
		if( isLazy() )
			loadLazy();
		// ab45nv is the last fixed column, position 28, reporting 29; custom fields come after it.
		if( this.getValorId() != null && !isEquals( this.ab45nv, ab45nv ) )
			informeAlteracao( 29 );
		this.ab45nv = ab45nv;
	}

	public Set<Ab451> getAb451s()
	{
		if( isLazy() )
			loadLazy();
		// When the field holds the EmptySet marker, the children whose ab451banco column points at
		// this record are fetched and stored in its place, so later calls can reuse that set.
		if( this.ab451s instanceof EmptySet )
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			this.ab451s = dao.getSetLazy( this, "ab451banco", Ab451.class );
		}
		return this.ab451s;
	}

	public void setAb451s( final Set<Ab451> ab451s )
	{
		// Replaces the set outright without loading lazy fields or reporting a change; passing an
		// EmptySet makes the next get query again and keeps the set out of cascading saves.
		this.ab451s = ab451s;
	}

	public void addToAb451s( Ab451 ab )
	{
		// A null child is ignored.
		if( ab == null )
			return;
		if (isLazy()) loadLazy();
		// A null set, which setAb451s(null) or ormDuplicarLazy can leave, is replaced by an empty
		// PersistSet for Ab451 rows.
		if( this.ab451s == null )
			this.ab451s = new PersistSet<Ab451>( Ab451.class );
		if( this.ab451s instanceof EmptySet )
		{
			// While inLoadLazy is true a fresh PersistSet is started instead of querying the DAO.
			// Otherwise the stored children are fetched first, so the new child joins them instead
			// of the set holding only the new one.
			if( this.inLoadLazy == true )
				this.ab451s = new PersistSet<Ab451>( Ab451.class );
			else
			{
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				this.ab451s = dao.getSetLazy( this, "ab451banco", Ab451.class );
			}
		}
		// The back reference is set before the add, so the child already points at this record
		// when the set receives it. The ab451s relationship also calls this method by reflection.
		ab.setAb45( this );
		this.ab451s.add( ab );
	}

	public Set<Ab452> getAb452s()
	{
		if( isLazy() )
			loadLazy();
		if( this.ab452s instanceof EmptySet )
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			this.ab452s = dao.getSetLazy( this, "ab452banco", Ab452.class );
		}
		return this.ab452s;
	}

	public void setAb452s( final Set<Ab452> ab452s )
	{
		this.ab452s = ab452s;
	}

	/**
	 * Same steps as addToAb451s, for children linked through their ab452banco column.
	 */
	public void addToAb452s( Ab452 ab )
	{
		if( ab == null )
			return;
		if (isLazy()) loadLazy();
		if( this.ab452s == null )
			this.ab452s = new PersistSet<Ab452>( Ab452.class );
		if( this.ab452s instanceof EmptySet )
		{
			if( this.inLoadLazy == true )
				this.ab452s = new PersistSet<Ab452>( Ab452.class );
			else
			{
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				this.ab452s = dao.getSetLazy( this, "ab452banco", Ab452.class );
			}
		}
		ab.setAb45( this );
		this.ab452s.add( ab );
	}

	public Set<Ab453> getAb453s()
	{
		if( isLazy() )
			loadLazy();
		if( this.ab453s instanceof EmptySet )
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			this.ab453s = dao.getSetLazy( this, "ab453banco", Ab453.class );
		}
		return this.ab453s;
	}

	public void setAb453s( final Set<Ab453> ab453s )
	{
		this.ab453s = ab453s;
	}

	/**
	 * Same steps as addToAb451s, for children linked through their ab453banco column.
	 */
	public void addToAb453s( Ab453 ab )
	{
		if( ab == null )
			return;
		if (isLazy()) loadLazy();
		if( this.ab453s == null )
			this.ab453s = new PersistSet<Ab453>( Ab453.class );
		if( this.ab453s instanceof EmptySet )
		{
			if( this.inLoadLazy == true )
				this.ab453s = new PersistSet<Ab453>( Ab453.class );
			else
			{
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				this.ab453s = dao.getSetLazy( this, "ab453banco", Ab453.class );
			}
		}
		ab.setAb45( this );
		this.ab453s.add( ab );
	}

	@Override
	public void ormQueryCreate( IResultSetControl rsc, final int indice ) throws Exception
	{
		// Reads the 29 fixed columns from offset indice in propriedades order: with indice 5,
		// ab45id comes from column 5 and ab45nv from column 33.
		this.ab45id = rsc.getLong( indice + 0 );
		this.ab45versao = rsc.getInteger( indice + 1 );
		// Unlike the other references, aa65 has no null check, so a stub is built even when the
		// ab45empresa value read is null.
		this.aa65 = new Aa65( rsc.getLong( indice + 2 ), true );
		this.ab45codigo = rsc.getString( indice + 3 );
		this.ab45nome = rsc.getString( indice + 4 );
		this.ab45numero = rsc.getString( indice + 5 );
		this.ab45agencia = rsc.getString( indice + 6 );
		this.ab45digagencia = rsc.getString( indice + 7 );
		this.ab45conta = rsc.getString( indice + 8 );
		this.ab45digconta = rsc.getString( indice + 9 );
		// getLong is called twice, once to test for null and once to build the lazy stub with that
		// id; stubs read nothing more until they are used.
		this.ab45 = rsc.getLong( indice + 10 ) == null ? null : new Ab45( rsc.getLong( indice + 10 ), true );
		this.ab45msgbol = rsc.getString( indice + 11 );
		this.ab45nossonum = rsc.getInteger( indice + 12 );
		this.ab45gerardv = rsc.getInteger( indice + 13 );
		this.ab45historico = rsc.getString( indice + 14 );
		this.ab02 = rsc.getLong( indice + 15 ) == null ? null : new Ab02( rsc.getLong( indice + 15 ), true );
		this.ab19 = rsc.getLong( indice + 16 ) == null ? null : new Ab19( rsc.getLong( indice + 16 ), true );
		this.ab45idmboleto = rsc.getString( indice + 17 );
		this.ab45localarqrem = rsc.getString( indice + 18 );
		this.ab45localarqret = rsc.getString( indice + 19 );
		this.ab45extrem = rsc.getString( indice + 20 );
		this.ab45carteira = rsc.getInteger( indice + 21 );
		this.ab45tipodoc = rsc.getInteger( indice + 22 );
		this.ab45motivo = rsc.getInteger( indice + 23 );
		this.ab45operacao = rsc.getInteger( indice + 24 );
		this.ab45layout = rsc.getInteger( indice + 25 );
		this.ab45di = rsc.getDate( indice + 26 );
		this.ab45du = rsc.getString( indice + 27 );
		this.ab45nv = rsc.getInteger( indice + 28 );
		// Custom values are read without a fixed SQL type: with indice 1 and two custom fields
		// they come from columns 30 and 31.
		PropriedadeCustom[] pc = super.getCustomFields( this.getClass() );
		if( pc != null )
		{
			// campos customizados vêm após as 29 colunas fixas
			for( int i = 0; i < pc.length; i++ )
				this.setCustomFieldValue( pc[i].getNome(), rsc.getObject( indice + 29 + i, MultiSQLType.NO_TYPED ), false );
		}
	}


	/**
	 * Fetches the full row for this class and id, copies it in with ormDuplicarLazy, and only then
	 * clears isLazy, so a failed load leaves the object lazy and the next access tries again. Any
	 * exception, including the not-found one thrown inside the try, reaches the caller wrapped in
	 * a MultitecRuntimeException with the original as its cause.
	 */
	private void loadLazy()
	{
		try
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// The lookup uses the runtime class and ab45id as its key.
			EntidadeMultitec multitec = dao.getInstancia( this.getClass(), this.getValorId() );
			if( multitec == null )
				throw new MultitecRuntimeException( "Registro Lazy n\u00e3o localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "" );
			this.ormDuplicarLazy( multitec );
			this.isLazy = false;
		}
		catch( Exception e )
		{
			throw new MultitecRuntimeException( "Erro ao carregar registro Lazy.", e );
		}
	}

	@Override
	public void ormDuplicarLazy( EntidadeMultitec m )
	{
		// The loaded object must be an Ab45 or the cast throws. Fields are assigned by reference,
		// so this object shares the loaded instance's referenced objects, date and child sets
		// instead of holding copies.
		Ab45 obj = (Ab45)m;
		this.ab45id = obj.ab45id;
		this.ab45versao = obj.ab45versao;
		this.aa65 = obj.aa65;
		this.ab45codigo = obj.ab45codigo;
		this.ab45nome = obj.ab45nome;
		this.ab45numero = obj.ab45numero;
		this.ab45agencia = obj.ab45agencia;
		this.ab45digagencia = obj.ab45digagencia;
		this.ab45conta = obj.ab45conta;
		this.ab45digconta = obj.ab45digconta;
		this.ab45 = obj.ab45;
		this.ab45msgbol = obj.ab45msgbol;
		this.ab45nossonum = obj.ab45nossonum;
		this.ab45gerardv = obj.ab45gerardv;
		this.ab45historico = obj.ab45historico;
		this.ab02 = obj.ab02;
		this.ab19 = obj.ab19;
		this.ab45idmboleto = obj.ab45idmboleto;
		this.ab45localarqrem = obj.ab45localarqrem;
		this.ab45localarqret = obj.ab45localarqret;
		this.ab45extrem = obj.ab45extrem;
		this.ab45carteira = obj.ab45carteira;
		this.ab45tipodoc = obj.ab45tipodoc;
		this.ab45motivo = obj.ab45motivo;
		this.ab45operacao = obj.ab45operacao;
		this.ab45layout = obj.ab45layout;
		this.ab45di = obj.ab45di;
		this.ab45du = obj.ab45du;
		this.ab45nv = obj.ab45nv;
		this.ab451s = obj.ab451s;
		this.ab452s = obj.ab452s;
		this.ab453s = obj.ab453s;
		// Custom-field values are copied by name after the fixed fields.
		PropriedadeCustom[] pc = super.getCustomFields( this.getClass() );
		if( pc != null )
		{
			for( int i = 0; i < pc.length; i++ )
				this.setCustomFieldValue( pc[i].getNome(), obj.getCustomFieldValue( pc[i].getNome() ), false );
		}
	}

	@Override
	public Object[] ormGetValores()
	{
		// The length comes from ormGetPropriedades, which switches to the grouped list from
		// criaPropriedadesAgrupadas when custom fields exist; custom values are written from index
		// 29 onward.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		// Values come through the getters, so calling this on a stub triggers loadLazy; getAb45id
		// itself does not.
		valores[0] = this.getAb45id();
		valores[1] = this.getAb45versao();
		// A reference contributes only its id, so the foreign-key value is null unless the
		// referenced object has an id.
		valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		valores[3] = this.getAb45codigo();
		valores[4] = this.getAb45nome();
		valores[5] = this.getAb45numero();
		valores[6] = this.getAb45agencia();
		valores[7] = this.getAb45digagencia();
		valores[8] = this.getAb45conta();
		valores[9] = this.getAb45digconta();
		valores[10] = this.getAb45() == null ? null : this.getAb45().getValorId();
		valores[11] = this.getAb45msgbol();
		valores[12] = this.getAb45nossonum();
		valores[13] = this.getAb45gerardv();
		valores[14] = this.getAb45historico();
		valores[15] = this.getAb02() == null ? null : this.getAb02().getValorId();
		valores[16] = this.getAb19() == null ? null : this.getAb19().getValorId();
		valores[17] = this.getAb45idmboleto();
		valores[18] = this.getAb45localarqrem();
		valores[19] = this.getAb45localarqret();
		valores[20] = this.getAb45extrem();
		valores[21] = this.getAb45carteira();
		valores[22] = this.getAb45tipodoc();
		valores[23] = this.getAb45motivo();
		valores[24] = this.getAb45operacao();
		valores[25] = this.getAb45layout();
		// The java.util.Date becomes a java.sql.Date with the same millisecond value.
		valores[26] = this.getAb45di() == null ? null : new java.sql.Date( this.getAb45di().getTime() );
		valores[27] = this.getAb45du();
		valores[28] = this.getAb45nv();
		PropriedadeCustom[] pc = super.getCustomFields( this.getClass() );
		if( pc != null )
		{
			for( int i = 0; i < pc.length; i++ )
				valores[29 + i] = this.getCustomFieldValue( pc[i].getNome() );
		}
		return valores;
	}

	@Override
	public String getCampoId()
	{
		// Must match the name of propriedades entry 0.
		return "ab45id";
	}

	@Override
	public Long getValorId()
	{
		// Returns the raw field without loading, which loadLazy and the setters' id checks rely
		// on.
		return this.ab45id;
	}

	@Override
	public void ormSetValorId( final Long id )
	{
		this.ab45id = id;
	}

	@Override
	public String ormGetCampoVersao()
	{
		// Must match the name of propriedades entry 1.
		return "ab45versao";
	}

	@Override
	public void ormSetValorVersao( final int versao )
	{
		// Goes through the setter, so on a record with an id a version change is reported as
		// change 2 like any other column.
		this.setAb45versao( versao );
	}

	@Override
	public int ormGetValorVersao()
	{
		// Unboxes ab45versao, which the constructor starts at 1; a null version read from a row or
		// set through setAb45versao throws NullPointerException here. No lazy load is done, so on
		// a stub this returns the value set by the constructor.
		return this.ab45versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		// customFields
		PropriedadeCustom[] pc = super.getCustomFields( this.getClass() );
		// With custom fields a grouped list is built on each call; otherwise the fixed array
		// itself is returned, so callers share it.
		if( pc != null )
			return criaPropriedadesAgrupadas( this.propriedades );
		return this.propriedades;
	}

	@Override
	public String ormGetSequenceName()
	{
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId( final int indice )
	{
		// The id is the first column, so its index is the base offset itself: with indice 7 this
		// returns 7.
		return 0 + indice;
	}

	@SuppressWarnings("unchecked")
	private List<Relacionamento> criaRelacionamentos()
	{
		try
		{
			// Holds seven entries: four reference joins followed by three cascading child joins.
			final List<Relacionamento> list = new ArrayList<Relacionamento>( 7 );
			// Gerar todos os relacionamentos
			Relacionamento rel;

			rel = new Relacionamento();
			rel.setJoinName( "aa65" );
			rel.setEntidadeDoParametro( new Aa65() );
			rel.setColunaObjeto( "ab45empresa" );
			rel.setColunaParametro( "aa65id" );
			// The setter is found by reflection with the exact parameter type Aa65Base; if that
			// does not match the declared signature, NoSuchMethodException is thrown and the catch
			// wraps it in a RuntimeException. colunaObjeto names the column on this table and
			// colunaParametro the key column on the joined entity.
			rel.setMetodo( this.getClass().getMethod( "setAa65", new Class[] { Aa65Base.class } ) );
			list.add( rel );


			rel = new Relacionamento();
			rel.setJoinName( "ab45" );
			rel.setEntidadeDoParametro( new Ab45() );
			// This join points back at this same class, matching ab45bcocr to another record's
			// ab45id.
			rel.setColunaObjeto( "ab45bcocr" );
			rel.setColunaParametro( "ab45id" );
			rel.setMetodo( this.getClass().getMethod( "setAb45", new Class[] { Ab45Base.class } ) );
			list.add( rel );


			rel = new Relacionamento();
			rel.setJoinName( "ab02" );
			rel.setEntidadeDoParametro( new Ab02() );
			rel.setColunaObjeto( "ab45port" );
			rel.setColunaParametro( "ab02id" );
			rel.setMetodo( this.getClass().getMethod( "setAb02", new Class[] { Ab02Base.class } ) );
			list.add( rel );


			rel = new Relacionamento();
			rel.setJoinName( "ab19" );
			rel.setEntidadeDoParametro( new Ab19() );
			rel.setColunaObjeto( "ab45oper" );
			rel.setColunaParametro( "ab19id" );
			rel.setMetodo( this.getClass().getMethod( "setAb19", new Class[] { Ab19Base.class } ) );
			list.add( rel );


			rel = new Relacionamento();
			rel.setJoinName( "ab451s" );
			// Cascade joins run the other way: this record's ab45id is matched to the child's
			// ab451banco column, and each fetched child is passed to addToAb451s, looked up with
			// the child's runtime class as the parameter type.
			rel.setCascadeJoin( true );
			rel.setEntidadeDoParametro( new Ab451() );
			rel.setColunaObjeto( "ab45id" );
			rel.setColunaParametro( "ab451banco" );
			rel.setMetodo( this.getClass().getMethod( "addToAb451s", new Class[] { rel.getEntidadeDoParametro().getClass() } ) );
			list.add( rel );


			rel = new Relacionamento();
			rel.setJoinName( "ab452s" );
			rel.setCascadeJoin( true );
			rel.setEntidadeDoParametro( new Ab452() );
			rel.setColunaObjeto( "ab45id" );
			rel.setColunaParametro( "ab452banco" );
			rel.setMetodo( this.getClass().getMethod( "addToAb452s", new Class[] { rel.getEntidadeDoParametro().getClass() } ) );
			list.add( rel );


			rel = new Relacionamento();
			rel.setJoinName( "ab453s" );
			rel.setCascadeJoin( true );
			rel.setEntidadeDoParametro( new Ab453() );
			rel.setColunaObjeto( "ab45id" );
			rel.setColunaParametro( "ab453banco" );
			rel.setMetodo( this.getClass().getMethod( "addToAb453s", new Class[] { rel.getEntidadeDoParametro().getClass() } ) );
			list.add( rel );

			// Made read-only because the list is cached in joins and shared by each lookup.
			return Collections.unmodifiableList( list );
		}
		catch( Exception e )
		{
			throw new RuntimeException( "Erro ao carregar lista de relacionamentos", e );
		}
	}

	/**
	 * Retorna todos os relacionamentos(join's) desta classe. 
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		// Built on the first call and reused afterwards.
		if( this.joins == null )
			this.joins = criaRelacionamentos();
		return this.joins;
	}

	/**
	 * @return Retorna uma lista de Registros filhos(SET) que devem ser salvos juntamente com este registro
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		final List<Collection> lista = new ArrayList<Collection>();

		// Reads the fields directly instead of the getters, so no DAO query is triggered; a set
		// still holding the EmptySet marker was never fetched or added to and is left out.
		if( !(this.ab451s instanceof EmptySet) )
			lista.add( this.ab451s );

		if( !(this.ab452s instanceof EmptySet) )
			lista.add( this.ab452s );

		if( !(this.ab453s instanceof EmptySet) )
			lista.add( this.ab453s );

		return lista;
	}

	/**
	 * Retorna o relacionamento(join) pelo seu nome
	 * 
	 * @param joinName Nome do relacionamento(join) desejado
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName( String joinName ) throws Exception
	{
		if( this.joins == null )
			this.joins = criaRelacionamentos();
		// The name match ignores case, so "AB451S" finds ab451s; an unknown name returns null
		// instead of throwing.
		for( Relacionamento rel : this.joins )
		{
			if( rel.getJoinName().equalsIgnoreCase( joinName ) )
				return rel;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if( this.joins == null )
			this.joins = criaRelacionamentos();
		// A new list is built on each call from the cached joins, keeping the three child joins
		// and dropping the four reference joins.
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for( Relacionamento rel : this.joins )
		{
			if( rel.isCascadeJoin() )
				lista.add( rel );
		}
		return lista;
	}

	@Override
	public boolean equals( final Object obj )
	{
		// Equality is by business key, the ab45empresa reference's id plus ab45codigo, not by
		// ab45id, so two different rows with the same key compare equal. This side is loaded
		// first; the other side's values come through its getters, which load it if needed.
		if( this.isLazy() )
			this.loadLazy();
		if( this == obj )
			return true;
		if( null == obj )
			return false;
		// The exact class check means an instance never equals an object of a different class,
		// even a subclass.
		if( getClass() != obj.getClass() )
			return false;
		final Ab45 other = (Ab45)obj;
		if( this.aa65 == null )
		{
			if( other.getAa65() != null )
				return false;
		}
		else
		{
			if( other.getAa65() == null )
				return false;
			// Two references whose ids are both null count as equal here, even if they are
			// different objects.
			if( this.aa65.getValorId() == null )
			{
				if( other.getAa65().getValorId() != null )
					return false;
			}
			else if( !this.aa65.getValorId().equals( other.getAa65().getValorId() ) )
				return false;
		}
		if( this.ab45codigo == null )
		{
			if( other.getAb45codigo() != null )
				return false;
		}
		else if( !this.ab45codigo.equals( other.getAb45codigo() ) )
			return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		if( this.isLazy() )
			this.loadLazy();
		// Hashes the same two values that equals compares, joined as text: empresa id 12 with code
		// "A7" gives "12A7". Null parts become empty, so when both are null the string is "" and
		// the hash is 0.
		final String concat = new StringBuffer( "" ).append( this.aa65 != null && this.aa65.getValorId() != null ? this.aa65.getValorId() : "" ).append( this.ab45codigo == null ? "" : this.ab45codigo ).toString();
		return concat.hashCode();
	}

	@Override
	public String toString()
	{
		if( this.isLazy() )
			this.loadLazy();
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Iterates the fixed propriedades array, not ormGetPropriedades, so only the 29 fixed
		// columns are printed, as name=value pairs separated by semicolons, such as
		// "ab45id=10;ab45versao=1;...". References print as their ids.
		for( PropriedadeVO p : this.propriedades )
		{
			if( i != 0 )
				sb.append( ";" );
			sb.append( p.getNome() ).append( "=" ).append( valores[i] );
			i++;
		}
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException
	{
	}


}
