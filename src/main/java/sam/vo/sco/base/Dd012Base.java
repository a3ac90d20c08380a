/*
 * Maps one database row onto an object: an id, a version counter, a foreign key to Dd01 in column
 * dd012orc, a date, two text columns and a decimal value. A lazily built instance holds only its
 * id until a getter, setter, equals, hashCode or toString calls loadLazy. That method fetches the
 * row by id through the DAO and copies it in with ormDuplicarLazy. Once an id exists, setters
 * report changed columns through informeAlteracao. Row reading, value export and the propriedades
 * array share one column order, with custom fields placed after the seven fixed columns.
 */
package sam.vo.sco.base;

import java.util.Collection;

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
import sam.vo.sco.Dd01;
import sam.vo.sco.Dd012;

public abstract class Dd012Base extends EntidadeMultitec
{
	/**
	 * Entry i is read from ini + i in ormQueryCreate and written to vlr[i] in ormGetValores, so
	 * the order must stay in step with both.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO( "dd012id", java.sql.Types.BIGINT ),
		new PropriedadeVO( "dd012versao", java.sql.Types.INTEGER ),
		new PropriedadeVO( "dd012orc", java.sql.Types.BIGINT ),
		new PropriedadeVO( "dd012data", java.sql.Types.DATE ),
		new PropriedadeVO( "dd012hist", java.sql.Types.VARCHAR ),
		new PropriedadeVO( "dd012user", java.sql.Types.VARCHAR ),
		new PropriedadeVO( "dd012valor", java.sql.Types.DOUBLE )
	};
	/**
	 * Filled once by criaRelacionamentos on the first relationship lookup.
	 */
	private java.util.List<Relacionamento> joins;
	protected Long dd012id;
	protected Integer dd012versao;
	protected Dd01 dd01;
	protected java.util.Date dd012data;
	protected String dd012hist;
	protected String dd012user;
	protected Decimal dd012valor;

	public Dd012Base( Long dd012id, boolean lazy )
	{
		super( lazy );

		this.dd012id = dd012id;
		// New objects start at version 1; the other fields stay null until set or loaded.
		dd012versao = 1;
	}

	public Long getDd012id()
	{
		// No lazy load happens here, since a stub already knows its id.
		return dd012id;
	}

	public void setDd012id( Long dd012id )
	{
		this.dd012id = dd012id;
	}

	public Integer getDd012versao()
	{
		if( isLazy() )
			loadLazy();

		return dd012versao;
	}

	public void setDd012versao( Integer dd012versao )
	{
		if( isLazy() )
			loadLazy();

		// Reports 2, one more than versao's index in propriedades, and only for a row that already
		// has an id.
		if( getValorId() != null && !isEquals( this.dd012versao, dd012versao ) )
			informeAlteracao( 2 );

		this.dd012versao = dd012versao;
	}

	public Dd01 getDd01()
	{
		if( isLazy() )
			loadLazy();

		return dd01;
	}

	public void setDd01( Dd01Base dd01 )
	{
		if( isLazy() )
			loadLazy();

		if( getValorId() != null && !isEquals( this.dd01, dd01 ) )
			informeAlteracao( 3 );

		// The cast to Dd01 throws ClassCastException for any other Dd01Base subclass.
		this.dd01 = (Dd01)dd01;
	}

	public java.util.Date getDd012data()
	{
		if( isLazy() )
			loadLazy();

		return dd012data;
	}

	public void setDd012data( java.util.Date dd012data )
	{
		if( isLazy() )
			loadLazy();

		if( getValorId() != null && !isEquals( this.dd012data, dd012data ) )
			informeAlteracao( 4 );

		this.dd012data = dd012data;
	}

	public String getDd012hist()
	{
		if( isLazy() )
			loadLazy();

		return dd012hist;
	}

	public void setDd012hist( String dd012hist )
	{
		if( isLazy() )
			loadLazy();

		if( getValorId() != null && !isEquals( this.dd012hist, dd012hist ) )
			informeAlteracao( 5 );

		this.dd012hist = dd012hist;
	}

	public String getDd012user()
	{
		if( isLazy() )
			loadLazy();

		return dd012user;
	}

	public void setDd012user( String dd012user )
	{
		if( isLazy() )
			loadLazy();

		if( getValorId() != null && !isEquals( this.dd012user, dd012user ) )
			informeAlteracao( 6 );

		this.dd012user = dd012user;
	}

	public Decimal getDd012valor()
	{
		if( isLazy() )
			loadLazy();

		return dd012valor;
	}

	public void setDd012valor( Decimal dd012valor )
	{
		if( isLazy() )
			loadLazy();

		// The value is reported as 7, its index 6 in propriedades plus one.
		if( getValorId() != null && !isEquals( this.dd012valor, dd012valor ) )
			informeAlteracao( 7 );

		this.dd012valor = dd012valor;
	}

	@Override
	public void ormQueryCreate( IResultSetControl rs, int ini ) throws Exception
	{
		// With ini 3, columns 3 to 9 fill the fixed fields and a first custom field comes from
		// column 10.
		this.dd012id = rs.getLong( ini +0 );
		this.dd012versao = rs.getInteger( ini +1 );
		// The referenced Dd01 becomes a lazy stub holding just its id.
		this.dd01 = new Dd01( rs.getLong( ini +2 ), true );
		this.dd012data = rs.getDate( ini +3 );
		this.dd012hist = rs.getString( ini +4 );
		this.dd012user = rs.getString( ini +5 );
		this.dd012valor = rs.getDecimal( ini +6 );

		// Carregar campos personalizados
		PropriedadeCustom[] props = super.getCustomFields( getClass() );
		if( props != null )
		{
			for( int idx = 0; idx < props.length; idx++ )
			{
				setCustomFieldValue( props[idx].getNome(), rs.getObject( ini + 7 + idx, MultiSQLType.NO_TYPED ), false );
			}
		}
	}

	/** Efetua o carregamento do objeto de modo lazy. */
	private void loadLazy()
	{
		try
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// Fetches the full record by class and id; null means the row is absent.
			EntidadeMultitec entidade = dao.getInstancia( this.getClass(), getValorId() );

			if( entidade == null )
				throw new MultitecRuntimeException( "Registro Lazy não localizado no Banco de Dados. Classe " +
					this.getClass().getSimpleName() + " Id: " + getValorId() + "" );

			this.ormDuplicarLazy( entidade );
			// The flag is cleared only after a successful copy, so a failed load is retried on the
			// next access.
			isLazy = false;
		}
		catch( Exception x )
		{
			// The not-found exception thrown above is caught here too and rewrapped.
			throw new MultitecRuntimeException( "Erro ao carregar registro Lazy.", x );
		}
	}

	@Override
	public void ormDuplicarLazy( EntidadeMultitec lazy )
	{
		// Field references are copied, not cloned, so the loaded object and this one share the
		// same Date and Decimal instances.
		Dd012 obj = (Dd012)lazy;
		dd012id = obj.dd012id;
		dd012versao = obj.dd012versao;
		dd01 = obj.dd01;
		dd012data = obj.dd012data;
		dd012hist = obj.dd012hist;
		dd012user = obj.dd012user;
		dd012valor = obj.dd012valor;

		// Carregar campos personalizados
		PropriedadeCustom[] props = super.getCustomFields( getClass() );
		if( props != null )
		{
			for( int idx = 0; idx < props.length; idx++ )
			{
				setCustomFieldValue( props[idx].getNome(), obj.getCustomFieldValue( props[idx].getNome() ), false );
			}
		}
	}

	@Override
	public Object[] ormGetValores()
	{
		// The array length follows ormGetPropriedades, leaving room for custom fields at 7 + idx.
		Object[] vlr = new Object[ormGetPropriedades().length];
		vlr[0] = getDd012id();
		vlr[1] = getDd012versao();
		vlr[2] = getDd01() == null ? null : getDd01().getValorId();
		// The date is exported as a java.sql.Date built from the same millisecond value, matching
		// the DATE column type.
		vlr[3] = getDd012data() == null ? null : new java.sql.Date( getDd012data().getTime() );
		vlr[4] = getDd012hist();
		vlr[5] = getDd012user();
		vlr[6] = getDd012valor();

		// Carregar campos personalizados
		PropriedadeCustom[] props = super.getCustomFields( getClass() );
		if( props != null )
		{
			for( int idx = 0; idx < props.length; idx++ )
			{
				vlr[7 + idx] = getCustomFieldValue( props[idx].getNome() );
			}
		}

		return vlr; 
	}

	@Override
	public String getCampoId()
	{
		return "dd012id";
	}

	@Override
	public Long getValorId()
	{
		return dd012id;
	}

	@Override
	public void ormSetValorId( Long valor )
	{
		this.dd012id = valor;
	}

	@Override
	public String ormGetCampoVersao()
	{
		return "dd012versao";
	}

	@Override
	public void ormSetValorVersao( int versao )
	{
		// Uses the setter so a version change is flagged.
		setDd012versao( versao );
	}

	@Override
	public int ormGetValorVersao()
	{
		return dd012versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		// When custom fields exist, the merged list from criaPropriedadesAgrupadas is returned;
		// otherwise the seven fixed properties.
		if( super.getCustomFields( getClass() ) != null )
			return criaPropriedadesAgrupadas( propriedades );
		else
			return propriedades;
	}

	/** Retorna o nome da sequence. */
	@Override
	public String ormGetSequenceName()
	{
		return "dd_sequence";
	}

	@Override
	public int ormGetIndexId( int baseIndex ) 
	{
		// The id sits in the first column, so the base index is returned unchanged.
		return 0 + baseIndex;
	}

	private java.util.List<Relacionamento> criaRelacionamentos()
	{
		java.util.List<Relacionamento> lista = new java.util.ArrayList<Relacionamento>( 1 );

		try
		{
			Relacionamento joinItem;

			joinItem = new Relacionamento();

			joinItem = new Relacionamento();
			joinItem.setJoinName( "dd01" );
			joinItem.setEntidadeDoParametro( new Dd01() );
			joinItem.setColunaObjeto( "dd012orc" );
			joinItem.setColunaParametro( "dd01id" );
			// Resolved by reflection against Dd01Base.class; a lookup failure is wrapped in a
			// RuntimeException.
			joinItem.setMetodo( getClass().getMethod( "setDd01", Dd01Base.class ));
			lista.add( joinItem );
		}
		catch( Exception x )
		{
			throw new RuntimeException( "Erro ao carregar lista de relacionamentos", x );
		}

		// The list is unmodifiable because this one instance is cached and shared.
		return java.util.Collections.unmodifiableList( lista );
	}

	@Override
	public java.util.List<Relacionamento> ormGetAllRelacionamentos()
	{
		if( joins == null )
			joins = criaRelacionamentos();

		return joins;
	}

	@Override
	public java.util.List<Collection> ormGetRegistrosCascade()
	{
		// Returns null because there are no child collections, so callers must handle a null
		// result.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName( String name ) throws Exception
	{
		if( joins == null )
			joins = criaRelacionamentos();

		// Names match case-insensitively; null is returned when no join has that name.
		for( Relacionamento joinItem : joins )
			if( joinItem.getJoinName().equalsIgnoreCase( name ) )
				return joinItem;

		return null;
	}

	@Override
	public java.util.List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if( joins == null )
			joins = criaRelacionamentos();

		java.util.List<Relacionamento> effectJoins = new java.util.ArrayList<Relacionamento>();

		for( Relacionamento joinItem : joins )
			if( joinItem.isCascadeJoin() )
				effectJoins.add( joinItem );

		return effectJoins;
	}

	@Override
	public boolean equals( Object obj )
	{
		// Loads before comparing; beyond the identity, null and class checks, no field is
		// compared.
		if( isLazy() )
			loadLazy();

		if( this == obj )
			return true;

		if( null == obj )
			return false;

		if( getClass() != obj.getClass() )
			return false;

		// Distinct instances never compare equal, even when they have the same id.
		return false;
	}

	@Override
	public int hashCode()
	{
		if( isLazy() )
			loadLazy();

		// Delegates to the superclass hash once the object is loaded.
		return super.hashCode();
	}

	@Override
	public String toString()
	{
		if( isLazy() )
			loadLazy();

		int idx = 0;
		StringBuilder sb = new StringBuilder();
		Object[] vlr = ormGetValores();

		// Only the seven fixed properties are printed, separated by semicolons, as in
		// "dd012id=8;dd012versao=1;...".
		for( PropriedadeVO p : propriedades )
		{
			if( idx != 0 )
				sb.append( ";" );
			sb.append( p.getNome() ).append( "=" ).append( vlr[idx++] );
		}
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException
	{ }
}
