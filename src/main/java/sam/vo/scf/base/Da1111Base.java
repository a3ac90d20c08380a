/*
 * Maps one table row (an id, a version, two reference columns and a decimal value) onto an entity
 * that the persistence layer reads, writes and can load lazily. ormQueryCreate reads a row from a
 * given column offset and turns the two reference columns into lazy stubs that hold only an id.
 * ormGetValores writes values back in the same order as propriedades, followed by any custom
 * fields. An instance built with lazy true pulls its full state on first use through loadLazy,
 * which copies a freshly fetched instance with ormDuplicarLazy.
 */
package sam.vo.scf.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import cadastro.Ab40;
import sam.vo.cgs.base.Ab40Base;
import sam.vo.scf.Da111;
import sam.vo.scf.Da1111;

public abstract class Da1111Base extends EntidadeMultitec
{
	/**
	 * This column order is shared by ormQueryCreate (offsets 0–4), ormGetValores (slots 0–4) and
	 * toString. da1111cclct and da1111nat carry the ids of da111 and ab40.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("da1111id", Types.BIGINT),
		new PropriedadeVO("da1111versao", Types.INTEGER),
		new PropriedadeVO("da1111cclct", Types.BIGINT),
		new PropriedadeVO("da1111nat", Types.BIGINT),
		new PropriedadeVO("da1111valor", Types.DOUBLE),
	};

	/**
	 * Built by criaRelacionamentos on the first call to any join method, then reused; the list
	 * itself is unmodifiable.
	 */
	private List<Relacionamento> joins;

	protected Long da1111id;
	protected Integer da1111versao;
	protected Da111 da111;
	protected Ab40 ab40;
	protected Decimal da1111valor;

	/**
	 * Only the id is stored and da1111versao starts at 1. When lazy is true, every other field
	 * stays unset until loadLazy fills it.
	 */
	public Da1111Base( Long da1111id, boolean lazy )
	{
		super( lazy );
		this.da1111id = da1111id;
		da1111versao = 1;
	}

	/**
	 * Does not call loadLazy, so a lazy stub can report its id without a database read.
	 */
	public Long getDa1111id()
	{
		return da1111id;
	}
	public void setDa1111id( Long da1111id )
	{
		this.da1111id = da1111id;
	}
	public Integer getDa1111versao()
	{
		if ( isLazy() )
			loadLazy();
		return da1111versao;
	}
	/**
	 * The current state is loaded first so the comparison sees the stored value. A change is
	 * reported only for rows that already have an id. For example, with id 10, moving from 3 to 4
	 * calls informeAlteracao(2), and setting 4 again calls nothing. The number passed is one more
	 * than the column's index in propriedades.
	 */
	public void setDa1111versao( Integer da1111versao )
	{
		if ( isLazy() )
			loadLazy();

		if ( getValorId() != null )
			if ( !isEquals( this.da1111versao, da1111versao ) )
			{
				informeAlteracao( 2 );
			}
		
		this.da1111versao = da1111versao;
	}
	public Da111 getDa111()
	{
		if ( isLazy() )
			loadLazy();
		return da111;
	}
	/**
	 * The argument is cast to Da111, so a Da111Base that is not a Da111 raises ClassCastException.
	 */
	public void setDa111( Da111Base da111 )
	{
		if ( isLazy() )
			loadLazy();

		if ( getValorId() != null )
			if ( !isEquals( this.da111, da111 ) )
			{
				informeAlteracao( 3 );
			}
		
		this.da111 = (Da111)da111;
	}
	public Ab40 getAb40()
	{
		if ( isLazy() )
			loadLazy();
		return ab40;
	}
	public void setAb40( Ab40Base ab40 )
	{
		if ( isLazy() )
			loadLazy();

		if ( getValorId() != null )
			if ( !isEquals( this.ab40, ab40 ) )
			{
				informeAlteracao( 4 );
			}
		
		this.ab40 = (Ab40)ab40;
	}
	public Decimal getDa1111valor()
	{
		if ( isLazy() )
			loadLazy();
		return da1111valor;
	}
	public void setDa1111valor( Decimal da1111valor )
	{
		if ( isLazy() )
			loadLazy();

		if ( getValorId() != null )
			if ( !isEquals( this.da1111valor, da1111valor ) )
			{
				informeAlteracao( 5 );
			}
		
		this.da1111valor = da1111valor;
	}

	
	@Override
	public void validar() throws ValidacaoCadastroException
	{
	}

	/**
	 * Columns are read relative to startIndex, with custom fields following the five fixed ones.
	 * For example, with startIndex 7, the id is column 7, the value column 11 and the first custom
	 * field column 12. The references become lazy stubs keyed by the stored ids.
	 */
	@Override
	public void ormQueryCreate( IResultSetControl rsc, int startIndex ) throws Exception
	{
		da1111id = rsc.getLong( startIndex + 0 );
		da1111versao = rsc.getInteger( startIndex + 1 );
		da111 = new Da111(rsc.getLong( startIndex + 2 ), true);
		ab40 = new Ab40(rsc.getLong( startIndex + 3 ), true);
		da1111valor = rsc.getDecimal( startIndex + 4 );

		PropriedadeCustom[] customFields = super.getCustomFields( getClass() );
		if ( customFields != null )
			for ( int i = 0; i < customFields.length; i++ )
			{
				setCustomFieldValue( customFields[i].getNome(), rsc.getObject( startIndex + 5 + i, MultiSQLType.NO_TYPED ), false );
			}
	}

	/**
	 * If the lookup finds no row, or anything else fails, the error is wrapped in a
	 * MultitecRuntimeException. isLazy is cleared only after the copy succeeds, so after a failure
	 * the instance stays lazy and the next access tries again.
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
	
	/**
	 * Plain reference assignment, so this instance and de end up sharing the same da111 and ab40
	 * objects. Custom fields are copied by name.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec de)
	{
		Da1111 entidade = (Da1111) de;

		this.da1111id = entidade.da1111id;
		this.da1111versao = entidade.da1111versao;
		this.da111 = entidade.da111;
		this.ab40 = entidade.ab40;
		this.da1111valor = entidade.da1111valor;

		PropriedadeCustom[] customFields = super.getCustomFields( getClass() );
		if ( customFields != null )
			for ( int i = 0; i < customFields.length; i++ )
			{
				setCustomFieldValue( customFields[i].getNome(), entidade.getCustomFieldValue( customFields[i].getNome() ), false );
			}
	}
	
	/**
	 * Goes through the getters, so calling it on a lazy instance loads it. References are reduced
	 * to their ids. The array is sized from ormGetPropriedades, which makes room for the custom
	 * fields.
	 */
	@Override
	public Object[] ormGetValores()
	{
		Object[] retorno = new Object[ormGetPropriedades().length];

		retorno[0] = getDa1111id();
		retorno[1] = getDa1111versao();
		retorno[2] = getDa111() == null ? null : getDa111().getValorId();
		retorno[3] = getAb40() == null ? null : getAb40().getValorId();
		retorno[4] = getDa1111valor();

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
		return "da1111id";
	}
	
	@Override
	public Long getValorId()
	{
		return da1111id;
	}
	
	@Override
	public void ormSetValorId( Long valor )
	{
		this.da1111id = valor;
	}
	
	@Override
	public String ormGetCampoVersao()
	{
		return "da1111versao";
	}
	
	/**
	 * Routed through the setter, so a version bump is reported like any other edit.
	 */
	@Override
	public void ormSetValorVersao( int v )
	{
		setDa1111versao(v);
	}
	
	/**
	 * Reads the field without loadLazy, so on a lazy stub it returns the constructor's 1; a null
	 * version fails when unboxed to int.
	 */
	@Override
	public int ormGetValorVersao()
	{
		return da1111versao;
	}
	
	/**
	 * When custom fields exist, the grouped array from criaPropriedadesAgrupadas is returned;
	 * otherwise the instance's own array.
	 */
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

	/**
	 * The id sits at index 0, so the argument comes back unchanged.
	 */
	@Override
	public int ormGetIndexId( int indiceCampoId )
	{
		return 0 + indiceCampoId;
	}

	/**
	 * Each join ties a local column to the referenced table's id and names the setter that is
	 * invoked reflectively. If getMethod fails, the error is rethrown as a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos()
	{
		List<Relacionamento> joins = new ArrayList<Relacionamento>(2);
		try
		{
			Relacionamento join;

			join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName( "da111" );
			join.setEntidadeDoParametro(new sam.vo.scf.Da111());
			join.setColunaObjeto("da1111cclct");
			join.setColunaParametro("da111id");
			join.setMetodo( this.getClass().getMethod("setDa111", new Class[] { Da111Base.class } ) );
			joins.add( join );

			join = new Relacionamento();
			join.setJoinName( "ab40" );
			join.setEntidadeDoParametro(new cadastro.Ab40());
			join.setColunaObjeto("da1111nat");
			join.setColunaParametro("ab40id");
			join.setMetodo( this.getClass().getMethod("setAb40", new Class[] { Ab40Base.class } ) );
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
	 * Returns null rather than a list, since this entity holds no child collections.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		return null;
	}
	
	/**
	 * Names are matched ignoring case, so "DA111" finds the da111 join; an unknown name yields
	 * null.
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
	 * Two instances are equal when they have the same class and the same da111 id and ab40 id.
	 * Their own id, version and value are ignored. For example, rows 10 and 11 that both point to
	 * da111 5 and ab40 9 are equal.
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

		final Da1111 other = (Da1111) obj;

		if ( this.da111 == null )
		{
			if ( other.getDa111() != null )
				return false;
		}
		else 
		{
			if ( other.getDa111() == null )
				return false;
			
			if ( this.da111.getValorId() == null )
			{
				if ( other.getDa111().getValorId() != null )
					return false;
			}
			else if ( !this.da111.getValorId().equals( other.getDa111().getValorId() ) )
				return false;
		}


		if ( this.ab40 == null )
		{
			if ( other.getAb40() != null )
				return false;
		}
		else 
		{
			if ( other.getAb40() == null )
				return false;
			
			if ( this.ab40.getValorId() == null )
			{
				if ( other.getAb40().getValorId() != null )
					return false;
			}
			else if ( !this.ab40.getValorId().equals( other.getAb40().getValorId() ) )
				return false;
		}


		return true;
	}

	/**
	 * Uses the same inputs as equals: the two ids are concatenated as text, and an absent one adds
	 * "". For ids 5 and 9 the hash is that of "59".
	 */
	@Override
	public int hashCode()
	{
		if ( isLazy() )
			loadLazy();

		StringBuffer retorno = new StringBuffer("");
		
		retorno.append( da111 != null && da111.getValorId() != null ? (Object) da111.getValorId() : "" );
		retorno.append( ab40 != null && ab40.getValorId() != null ? (Object) ab40.getValorId() : "" );

		return retorno.toString().hashCode();
	}
	
	/**
	 * Walks only the five base properties, so custom field values are left out. The output looks
	 * like "da1111id=10;da1111versao=1;…".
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
