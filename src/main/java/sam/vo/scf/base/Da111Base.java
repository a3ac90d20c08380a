/*
 * Maps a row with an id, a version, two reference columns and a value onto an entity, and also
 * owns a child set of Da1111 rows whose da1111cclct holds this row's id. The child set starts as
 * an EmptySet marker meaning "not fetched". getDa1111s or addToDa1111s replace the marker with a
 * set loaded through EntidadeMultitecDAO.getSetLazy. addToDa1111s also points each child back at
 * this parent. The da1111s join is flagged as cascading. ormGetRegistrosCascade hands the set to
 * the persistence layer only once it has replaced the marker. Lazy loading, change reporting and
 * value order follow the same pattern as the other fields.
 */
package sam.vo.scf.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import cadastro.Ab20;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.scf.Da11;
import sam.vo.scf.Da111;
import sam.vo.scf.Da1111;

public abstract class Da111Base extends EntidadeMultitec
{
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("da111id", Types.BIGINT),
		new PropriedadeVO("da111versao", Types.INTEGER),
		new PropriedadeVO("da111lct", Types.BIGINT),
		new PropriedadeVO("da111cc", Types.BIGINT),
		new PropriedadeVO("da111valor", Types.DOUBLE),
	};

	private List<Relacionamento> joins;

	protected Long da111id;
	protected Integer da111versao;
	protected Da11 da11;
	protected Ab20 ab20;
	protected Decimal da111valor;
	/**
	 * Holds the EmptySet marker until first access. Every check on this field uses instanceof
	 * EmptySet to tell "never fetched" apart from a real set.
	 */
	protected Set<Da1111> da1111s;

	public Da111Base( Long da111id, boolean lazy )
	{
		super( lazy );
		this.da111id = da111id;
		da111versao = 1;
		da1111s = new EmptySet<Da1111>( );
	}

	public Long getDa111id()
	{
		return da111id;
	}
	public void setDa111id( Long da111id )
	{
		this.da111id = da111id;
	}
	public Integer getDa111versao()
	{
		if ( isLazy() )
			loadLazy();
		return da111versao;
	}
	public void setDa111versao( Integer da111versao )
	{
		if ( isLazy() )
			loadLazy();

		if ( getValorId() != null )
			if ( !isEquals( this.da111versao, da111versao ) )
			{
				informeAlteracao( 2 );
			}
		
		this.da111versao = da111versao;
	}
	public Da11 getDa11()
	{
		if ( isLazy() )
			loadLazy();
		return da11;
	}
	public void setDa11( Da11Base da11 )
	{
		if ( isLazy() )
			loadLazy();

		if ( getValorId() != null )
			if ( !isEquals( this.da11, da11 ) )
			{
				informeAlteracao( 3 );
			}
		
		this.da11 = (Da11)da11;
	}
	public Ab20 getAb20()
	{
		if ( isLazy() )
			loadLazy();
		return ab20;
	}
	public void setAb20( Ab20Base ab20 )
	{
		if ( isLazy() )
			loadLazy();

		if ( getValorId() != null )
			if ( !isEquals( this.ab20, ab20 ) )
			{
				informeAlteracao( 4 );
			}
		
		this.ab20 = (Ab20)ab20;
	}
	public Decimal getDa111valor()
	{
		if ( isLazy() )
			loadLazy();
		return da111valor;
	}
	public void setDa111valor( Decimal da111valor )
	{
		if ( isLazy() )
			loadLazy();

		if ( getValorId() != null )
			if ( !isEquals( this.da111valor, da111valor ) )
			{
				informeAlteracao( 5 );
			}
		
		this.da111valor = da111valor;
	}

	/**
	 * When the set has never been fetched, it loads the children whose da1111cclct column matches
	 * this entity. Later calls return that same set.
	 */
	public Set<Da1111> getDa1111s()
	{
		if ( isLazy() )
			loadLazy();
		
		if ( da1111s instanceof EmptySet ) 
		{
			da1111s = new EntidadeMultitecDAO().getSetLazy( this, "da1111cclct", Da1111.class );
		}
		
		return da1111s;
	}
	/**
	 * Assigns directly, with no loadLazy or change report. On a lazy instance, a later loadLazy
	 * replaces this set through ormDuplicarLazy.
	 */
	public void setDa1111s( Set<Da1111> da1111s )
	{
		this.da1111s = da1111s;
	}

	/**
	 * A null child is ignored. A null set becomes a new PersistSet. An unfetched set becomes a new
	 * PersistSet while inLoadLazy is true, and otherwise is fetched first so the child joins the
	 * rows already stored. The back-reference is set before add because the child's equals and
	 * hashCode depend on its da111.
	 */
	public void addToDa1111s( Da1111 da1111 )
	{
		if ( da1111 == null )
			return;
		if (isLazy()) loadLazy();

		if ( da1111s == null )
		{
			da1111s = new PersistSet<Da1111>( Da1111.class );
		}
		if ( da1111s instanceof EmptySet ) 
		{
			if ( inLoadLazy )
				da1111s = new PersistSet<Da1111>( Da1111.class );
			else
				da1111s = new EntidadeMultitecDAO().getSetLazy( this, "da1111cclct", Da1111.class );
		}

		da1111.setDa111( this );
		da1111s.add( da1111 );
	}

	
	@Override
	public void validar() throws ValidacaoCadastroException
	{
	}

	/**
	 * Same offset layout as the child entity: five fixed columns from startIndex, then custom
	 * fields from startIndex + 5. The child set is left as the marker.
	 */
	@Override
	public void ormQueryCreate( IResultSetControl rsc, int startIndex ) throws Exception
	{
		da111id = rsc.getLong( startIndex + 0 );
		da111versao = rsc.getInteger( startIndex + 1 );
		da11 = new Da11(rsc.getLong( startIndex + 2 ), true);
		ab20 = new Ab20(rsc.getLong( startIndex + 3 ), true);
		da111valor = rsc.getDecimal( startIndex + 4 );

		PropriedadeCustom[] customFields = super.getCustomFields( getClass() );
		if ( customFields != null )
			for ( int i = 0; i < customFields.length; i++ )
			{
				setCustomFieldValue( customFields[i].getNome(), rsc.getObject( startIndex + 5 + i, MultiSQLType.NO_TYPED ), false );
			}
	}

	/**
	 * A missing row and any other failure both surface as the outer "Erro ao carregar registro
	 * Lazy." exception. isLazy stays true unless the copy completes.
	 */
	private void loadLazy()
	{
		try
		{
			EntidadeMultitec de = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if ( de == null )
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+ " Id: "+getValorId()+"");

			ormDuplicarLazy(de);
			isLazy = false;
		}
		catch (Exception e)
		{
			throw new MultitecRuntimeException( "Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec de)
	{
		Da111 entidade = (Da111) de;

		this.da111id = entidade.da111id;
		this.da111versao = entidade.da111versao;
		this.da11 = entidade.da11;
		this.ab20 = entidade.ab20;
		this.da111valor = entidade.da111valor;
		// The child set reference is shared with the fetched instance, including when it is still
		// the EmptySet marker.
		this.da1111s = entidade.da1111s;

		PropriedadeCustom[] customFields = super.getCustomFields( getClass() );
		if ( customFields != null )
			for ( int i = 0; i < customFields.length; i++ )
			{
				setCustomFieldValue( customFields[i].getNome(), entidade.getCustomFieldValue( customFields[i].getNome() ), false );
			}
	}
	
	/**
	 * Children do not appear here; only the five columns and the custom fields are written.
	 */
	@Override
	public Object[] ormGetValores()
	{
		Object[] retorno = new Object[ormGetPropriedades().length];

		retorno[0] = getDa111id();
		retorno[1] = getDa111versao();
		retorno[2] = getDa11() == null ? null : getDa11().getValorId();
		retorno[3] = getAb20() == null ? null : getAb20().getValorId();
		retorno[4] = getDa111valor();

		PropriedadeCustom[] customFields = super.getCustomFields( getClass() );
		if ( customFields != null )
			for ( int i = 0; i < customFields.length; i++ )
			{
				retorno[5 + i] = getCustomFieldValue( customFields[i].getNome() );
			}

		return retorno;
	}

	@Override
	public String getCampoId()
	{
		return "da111id";
	}
	
	@Override
	public Long getValorId()
	{
		return da111id;
	}
	
	@Override
	public void ormSetValorId( Long valor )
	{
		this.da111id = valor;
	}
	
	@Override
	public String ormGetCampoVersao()
	{
		return "da111versao";
	}
	
	@Override
	public void ormSetValorVersao( int v )
	{
		setDa111versao(v);
	}
	
	@Override
	public int ormGetValorVersao()
	{
		return da111versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		if (super.getCustomFields( getClass() ) != null)
		{
			return criaPropriedadesAgrupadas(propriedades);
		}
		else
		{
			return propriedades;
		}
	}

	@Override
	public String ormGetSequenceName()
	{
		return "da_sequence";
	}

	@Override
	public int ormGetIndexId( int indiceCampoId )
	{
		return 0 + indiceCampoId;
	}

	/**
	 * Holds three joins: two many-to-one references and the cascading child join. For the child
	 * join, this row's da111id is matched to the child's da1111cclct. Its method is looked up with
	 * the runtime class of a new Da1111, so each child row is fed into addToDa1111s.
	 */
	private List<Relacionamento> criaRelacionamentos()
	{
		List<Relacionamento> joins = new ArrayList<Relacionamento>(3);
		try
		{
			Relacionamento join;

			join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName( "da11" );
			join.setEntidadeDoParametro(new sam.vo.scf.Da11());
			join.setColunaObjeto("da111lct");
			join.setColunaParametro("da11id");
			join.setMetodo( this.getClass().getMethod("setDa11", new Class[] { Da11Base.class } ) );
			joins.add( join );

			join = new Relacionamento();
			join.setJoinName( "ab20" );
			join.setEntidadeDoParametro(new cadastro.Ab20());
			join.setColunaObjeto("da111cc");
			join.setColunaParametro("ab20id");
			join.setMetodo( this.getClass().getMethod("setAb20", new Class[] { Ab20Base.class } ) );
			joins.add( join );

			join = new Relacionamento();
			join.setJoinName( "da1111s" );
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new sam.vo.scf.Da1111());
			join.setColunaObjeto("da111id");
			join.setColunaParametro("da1111cclct");
			join.setMetodo( this.getClass().getMethod("addToDa1111s", new Class[] { join.getEntidadeDoParametro().getClass() } ) );
			joins.add( join );

			return Collections.unmodifiableList( joins );
		}
		catch ( Exception e )
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if ( joins == null )
		{
			joins = criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * Returns an empty list while the set is still the marker, so children that were never fetched
	 * or added are not cascaded.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		List<Collection> lotesEntidades = new ArrayList<Collection>();
		
		if ( !(da1111s instanceof EmptySet) ) 
		{
			lotesEntidades.add( da1111s);
		}
		
		return lotesEntidades;
	}
	
	/**
	 * Matching ignores case; null comes back when no join has the name.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName( String joinName ) throws Exception
	{

		if ( joins == null )
		{
			joins = criaRelacionamentos();
		}

		for ( Relacionamento rel : joins )
		{
			if ( rel.getJoinName().equalsIgnoreCase( joinName ) )
				return rel;
		}

		return null;
	}

	/**
	 * Builds a new list on each call; given the flags set in criaRelacionamentos, da1111s is the
	 * only join marked as cascading.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if ( joins == null )
		{
			joins = criaRelacionamentos();
		}

		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for ( Relacionamento relacionamento : joins )
		{
			if ( relacionamento.isCascadeJoin() )
				lista.add( relacionamento );
		}

		return lista;
	}

	/**
	 * Equality uses only the class and the ids of da11 and ab20; the id, version, value and
	 * children are ignored. The other side is loaded through its getters.
	 */
	@Override
	public boolean equals( Object obj )
	{
		if ( isLazy() )
			loadLazy();

		if ( this == obj )
		{
			return true;
		}

		if ( null == obj )
		{
			return false;
		}

		if ( getClass() != obj.getClass() )
		{
			return false;
		}

		final Da111 other = (Da111) obj;

		if ( this.da11 == null )
		{
			if ( other.getDa11() != null )
				return false;
		}
		else 
		{
			if ( other.getDa11() == null )
				return false;
			
			if ( this.da11.getValorId() == null )
			{
				if ( other.getDa11().getValorId() != null )
					return false;
			}
			else if ( !this.da11.getValorId().equals( other.getDa11().getValorId() ) )
				return false;
		}


		if ( this.ab20 == null )
		{
			if ( other.getAb20() != null )
				return false;
		}
		else 
		{
			if ( other.getAb20() == null )
				return false;
			
			if ( this.ab20.getValorId() == null )
			{
				if ( other.getAb20().getValorId() != null )
					return false;
			}
			else if ( !this.ab20.getValorId().equals( other.getAb20().getValorId() ) )
				return false;
		}

		return true;
	}

	/**
	 * Concatenates the da11 and ab20 ids as text, with "" for a missing one, so it stays
	 * consistent with equals. For ids 3 and 12 the hash is that of "312".
	 */
	@Override
	public int hashCode()
	{
		if ( isLazy() )
			loadLazy();

		StringBuffer retorno = new StringBuffer("");
		
		retorno.append( da11 != null && da11.getValorId() != null ? (Object) da11.getValorId() : "" );
		retorno.append( ab20 != null && ab20.getValorId() != null ? (Object) ab20.getValorId() : "" );

		return retorno.toString().hashCode();
	}
	
	/**
	 * Prints the five base columns from ormGetValores; the child set and custom fields are not
	 * included.
	 */
	@Override
	public String toString()
	{
		if ( isLazy() )
			loadLazy();

		int i = 0;
		StringBuilder retorno = new StringBuilder();
		Object[] valores = ormGetValores();
		PropriedadeVO[] props = propriedades;
		for ( PropriedadeVO p : props )
		{
			if ( i != 0 )
				retorno.append(";");
			retorno.append(p.getNome()).append( "=" ).append( valores[i] );
			i++;
		}
		return retorno.toString();
	}
}
