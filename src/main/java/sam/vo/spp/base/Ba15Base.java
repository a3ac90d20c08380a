package sam.vo.spp.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab72;
import sam.vo.cgs.base.Ab72Base;
import sam.vo.batch.Ba1114;
import sam.vo.batch.Ba15;

/** 
 * Base da entidade Ba15, mapeada para as colunas ba15*.
 */
public abstract class Ba15Base extends EntidadeMultitec
{
	/**
	 * The order here is the column order. ormQueryCreate reads these columns at offsets
	 * vIndex+0..6, and ormGetValores fills slots 0..6 in the same order. Custom fields always come
	 * after these seven, so reordering or inserting an entry means changing both methods.
	 */
	PropriedadeVO propriedades[] = { new PropriedadeVO( "ba15id", Types.BIGINT ), new PropriedadeVO( "ba15versao", Types.INTEGER ),
                          new PropriedadeVO( "ba15empresa", Types.BIGINT ),
                      new PropriedadeVO( "ba15recurso", Types.BIGINT ),
                      new PropriedadeVO( "ba15subdocrec", Types.BIGINT ),
                          new PropriedadeVO( "ba15tempo", Types.BIGINT ), new PropriedadeVO( "ba15inicio", Types.BIGINT ) };

	private List<Relacionamento> joins;

	/**Identificador unico da entidade*/
	protected Long ba15id;

	/**Campo interno de controle do estado de alteração*/
	protected Integer ba15versao;

	/**Campo que informa qual a empresa do registro*/
	protected Aa65 aa65;

	/**Informacao do recurso*/
	protected Ab72 ab72;

	/**Informacao do subdocumento do recurso*/
	protected Ba1114 ba1114;

	/**Tempo do registro*/
	protected Long ba15tempo;

	/**Tempo inicial*/
	protected Long ba15inicio;

	/** 
	 * Construtor para definir o valor do Identificador da Entidade, o valor 1 para a versão, e evitar alterar este último campo diretamente.
	 *
	 * @param ba15id Identificador unico da entidade
	 * @param isLazy Indica se a entidade será carregada sob demanda
	 */
	public Ba15Base( Long ba15id, boolean isLazy )
	{
		super( isLazy );
		this.ba15id = ba15id;
		// A new instance starts at version 1. Assigning the field directly skips the change
		// notification that setBa15versao would raise.
		this.ba15versao = 1;
	}

	/** 
	 * Obtém o valor do Identificador unico da entidade
	 * @return Identificador unico da entidade
	 */
	public Long getBa15id( )
	{
		return this.ba15id;
	}

	/** 
	 * Altera o valor do Identificador unico da entidade
	 *
	 * @param ba15id Identificador unico da entidade
	 */
	public void setBa15id( Long ba15id )
	{
		this.ba15id = ba15id;
	}

	/** 
	 * Obtém o valor do Campo interno de controle do estado de alteração
	 * @return Campo interno de controle do estado de alteração
	 */
	public Integer getBa15versao( )
	{
		if( isLazy( ) )
			loadLazy( );
		return this.ba15versao;
	}

	/** 
	 * Altera o valor do Campo interno de controle do estado de alteração
	 *
	 * @param ba15versao Campo interno de controle do estado de alteração
	 */
	public void setBa15versao( Integer ba15versao )
	{
		if( isLazy( ) )
			loadLazy( );
		// A change is reported only for an entity that already has an id, and only when the value
		// really differs. The number passed is one above the property's index in propriedades, so
		// ba15versao at index 1 reports 2.
		if ( this.getValorId( ) != null && !isEquals( this.ba15versao, ba15versao ) ) this.informeAlteracao( 2 );
		this.ba15versao = ba15versao;
	}

	/** 
	 * Obtém o objeto Campo que informa qual a empresa do registro
	 * @return Campo que informa qual a empresa do registro
	 */
	public Aa65 getAa65( )
	{
		if( isLazy( ) )
			loadLazy( );
		return this.aa65;
	}

	/** 
	 * Altera o objeto Campo que informa qual a empresa do registro
	 *
	 * @param aa65 Objeto: Campo que informa qual a empresa do registro
	 */
	public void setAa65( Aa65Base aa65 )
	{
		if( isLazy( ) )
			loadLazy( );
		if ( this.getValorId( ) != null && !isEquals( this.aa65, aa65 ) ) this.informeAlteracao( 3 );
		this.aa65 = (Aa65) aa65;
	}

	/** 
	 * Obtém o objeto Informacao do recurso
	 * @return Informacao do recurso
	 */
	public Ab72 getAb72( )
	{
		if( isLazy( ) )
			loadLazy( );
		return this.ab72;
	}

	/** 
	 * Altera o objeto Informacao do recurso
	 *
	 * @param ab72 Objeto: Informacao do recurso
	 */
	public void setAb72( Ab72Base ab72 )
	{
		if( isLazy( ) )
			loadLazy( );
		if ( this.getValorId( ) != null && !isEquals( this.ab72, ab72 ) ) this.informeAlteracao( 4 );
		this.ab72 = (Ab72) ab72;
	}

	/** 
	 * Obtém o objeto Informacao do subdocumento do recurso
	 * @return Informacao do subdocumento do recurso
	 */
	public Ba1114 getBa1114( )
	{
		if( isLazy( ) )
			loadLazy( );
		return this.ba1114;
	}

	/** 
	 * Altera o objeto Informacao do subdocumento do recurso
	 *
	 * @param ba1114 Objeto: Informacao do subdocumento do recurso
	 */
	public void setBa1114( Ba1114Base ba1114 )
	{
		if( isLazy( ) )
			loadLazy( );
		if ( this.getValorId( ) != null && !isEquals( this.ba1114, ba1114 ) ) this.informeAlteracao( 5 );
		this.ba1114 = (Ba1114) ba1114;
	}

	/** 
	 * Obtém o valor do Tempo do registro
	 * @return Tempo do registro
	 */
	public Long getBa15tempo( )
	{
		if( isLazy( ) )
			loadLazy( );
		return this.ba15tempo;
	}

	/** 
	 * Altera o valor do Tempo do registro
	 *
	 * @param ba15tempo Tempo do registro
	 */
	public void setBa15tempo( Long ba15tempo )
	{
		if( isLazy( ) )
			loadLazy( );
		if ( this.getValorId( ) != null && !isEquals( this.ba15tempo, ba15tempo ) ) this.informeAlteracao( 6 );
		this.ba15tempo = ba15tempo;
	}

	/** 
	 * Obtém o valor do Tempo inicial
	 * @return Tempo inicial
	 */
	public Long getBa15inicio( )
	{
		if( isLazy( ) )
			loadLazy( );
		return this.ba15inicio;
	}

	/** 
	 * Altera o valor do Tempo inicial
	 *
	 * @param ba15inicio Tempo inicial
	 */
	public void setBa15inicio( Long ba15inicio )
	{
		if( isLazy( ) )
			loadLazy( );
		if ( this.getValorId( ) != null && !isEquals( this.ba15inicio, ba15inicio ) ) this.informeAlteracao( 7 );
		this.ba15inicio = ba15inicio;
	}


	@Override
	public void validar( ) throws ValidacaoCadastroException
	{
	}

	/** 
	 * Popula os valores da entidade a partir do resultado da consulta.
	 *
	 * @param vIndex Indice da primeira coluna da entidade no resultado.
	 */
	@Override
	public void ormQueryCreate( IResultSetControl resultSet, int vIndex ) throws Exception
	{
		ba15id = resultSet.getLong( vIndex + 0 );
		ba15versao = resultSet.getInteger( vIndex + 1 );
		// Each related entity is built lazily from its foreign key alone. Its other fields load on
		// first access to that entity.
		aa65 = new Aa65( resultSet.getLong( vIndex + 2 ), true );
		ab72 = new Ab72( resultSet.getLong( vIndex + 3 ), true );
		ba1114 = new Ba1114( resultSet.getLong( vIndex + 4 ), true );
		ba15tempo = resultSet.getLong( vIndex + 5 );
		ba15inicio = resultSet.getLong( vIndex + 6 );

		PropriedadeCustom[] customFields = super.getCustomFields( getClass( ) );
		if( customFields != null )
		{
			for ( int i = 0; i < customFields.length; i++ )
			{
				// Custom field i is read from column vIndex+7+i, after the seven fixed columns.
				// For example, with vIndex 1 the fixed columns are 1 to 7 and the first custom
				// field is column 8.
				this.setCustomFieldValue( customFields[ i ].getNome( ), resultSet.getObject( vIndex + 7 + i, MultiSQLType.NO_TYPED ), false );
			}
		}
	}

	/**
	 * Carrega os dados da entidade através do seu valor de chave primária/estrangeira.
	 */
	private void loadLazy( )
	{
		try
		{
			// The lazy load fetches a full copy by id and then copies its fields into this
			// instance.
			EntidadeMultitec entidadeMultitecCargaLazy = new EntidadeMultitecDAO( ).getInstancia( this.getClass( ), this.getValorId( ) );
			if( entidadeMultitecCargaLazy == null )
				throw new MultitecRuntimeException( "Registro Lazy n\u00e3o localizado no Banco de Dados. Classe " + this.getClass( ).getSimpleName( ) + " Id: " + this.getValorId( ) + "" );
			this.ormDuplicarLazy( entidadeMultitecCargaLazy );
			// The lazy flag is cleared only after the copy succeeds. If the load fails, the
			// instance stays lazy and the next access tries again.
			this.isLazy = false;
		}
		catch ( Exception ex )
		{
			// Every failure is wrapped here, including the not-found exception thrown just above.
			// Callers therefore see this message, with the specific one as its cause.
			throw new MultitecRuntimeException( "Erro ao carregar registro Lazy.", ex );
		}
	}

	/**
	 * Duplica os campos da instância da entidade recebida como parâmetro, para a entidade que chamou esse método.
	 * @param multitec Instância da entidade a ser duplicada.
	 */
	@Override
	public void ormDuplicarLazy( EntidadeMultitec multitec )
	{
		Ba15 entidade = (Ba15) multitec;

		this.ba15id = entidade.ba15id;
		this.ba15versao = entidade.ba15versao;
		// Related entities are copied by reference, so both instances share the same objects.
		this.aa65 = entidade.aa65;
		this.ab72 = entidade.ab72;
		this.ba1114 = entidade.ba1114;
		this.ba15tempo = entidade.ba15tempo;
		this.ba15inicio = entidade.ba15inicio;

		PropriedadeCustom[] customFields = super.getCustomFields( this.getClass( ) );
		if( customFields != null )
		{
			for ( int i = 0; i < customFields.length; i++ )
				this.setCustomFieldValue( customFields[ i ].getNome( ), entidade.getCustomFieldValue( customFields[ i ].getNome( ) ), false );
		}
	}

	@Override
	public Object[] ormGetValores( )
	{
		// The array is sized from ormGetPropriedades, which includes custom fields when they
		// exist. That size leaves room for slots 7+i.
		Object valores[] = new Object[ this.ormGetPropriedades( ).length ];
		valores[ 0 ] = this.getBa15id( );
		valores[ 1 ] = this.getBa15versao( );
		// Only the foreign key id is stored, never the related object. A missing relation yields
		// null.
		valores[ 2 ] = ( this.getAa65( ) == null ? null : this.getAa65( ).getValorId( ) );
		valores[ 3 ] = ( this.getAb72( ) == null ? null : this.getAb72( ).getValorId( ) );
		valores[ 4 ] = ( this.getBa1114( ) == null ? null : this.getBa1114( ).getValorId( ) );
		valores[ 5 ] = this.getBa15tempo( );
		valores[ 6 ] = this.getBa15inicio( );

		PropriedadeCustom[] customFields = super.getCustomFields( this.getClass( ) );
		if( customFields != null )
		{
			for ( int i = 0; i < customFields.length; i++ )
				valores[ 7 + i ] = this.getCustomFieldValue( customFields[ i ].getNome( ) );
		}
		return valores;
	}

	/**
	 * Obtem o nome do campo de banco de dados correspondente à PK/FK
	 * @return String
	 */
	@Override
	public String getCampoId( )
	{
		return "ba15id";
	}

	/**
	 * Obtem o valor da PK/FK
	 * @return Long
	 */
	@Override
	public Long getValorId( )
	{
		return this.ba15id;
	}

	/**
	 * Altera o valor da PK/FK
	 * @param chave
	 */
	@Override
	public void ormSetValorId( Long chave )
	{
		this.ba15id = chave;
	}

	/**
	 * Retorna o nome do campo de controle de concorrencia
	 * @return String
	 */
	@Override
	public String ormGetCampoVersao( )
	{
		return "ba15versao";
	}

	/**
	 * Altera o valor de controle de concorrencia
	 * @param versao
	 */
	@Override
	public void ormSetValorVersao( int versao )
	{
		// This goes through the setter so the version change is reported like any other property
		// change.
		this.setBa15versao( versao );
	}

	/**
	 * Retorna o valor de controle de concorrencia
	 * @return int
	 */
	@Override
	public int ormGetValorVersao( )
	{
		return this.ba15versao;
	}

	/** 
	 * Define o array de objeto do tipo {@link PropriedadeVO} destacando seu nome e o campo de banco de dados correspondente.
	 * @return O array de objeto
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades( )
	{
		// With custom fields, a grouped array covering both fixed and custom properties is
		// returned instead of the fixed list.
		if( super.getCustomFields( this.getClass( ) ) != null )
			return this.criaPropriedadesAgrupadas( this.propriedades );
		return this.propriedades;
	}

	@Override
	public String ormGetSequenceName( )
	{
		return "ba_sequence";
	}

	/**
	 * Define o indice do array de objetos ormPropriedades a qual contem a PK.
	 * @return int
	 */
	@Override
	public int ormGetIndexId( int fields )
	{
		/**com a herança é possivel reorganizar a ordem do indice incrementado-*/
		return ( 0 + fields );
	}

	/** 
	 * Cria e carrega a lista de objetos FK.
	 */
	@SuppressWarnings( { "unused" } )
	private List<Relacionamento> criaRelacionamentos( )
	{
		// The capacity of 3 matches the three joins built below. The result is unmodifiable, so
		// callers cannot alter the cached list.
		List<Relacionamento> retorno = new ArrayList<Relacionamento>( 3 );
		Relacionamento join = null;
		try
		{
			join = new Relacionamento( );
			join.setJoinName( "aa65" );
			join.setEntidadeDoParametro( new Aa65( ) );
			join.setColunaObjeto( "ba15empresa" );
			join.setColunaParametro( "aa65id" );
			// The setter is looked up by its exact parameter type, the base class. If the
			// signature changes, getMethod fails and the error surfaces as the RuntimeException
			// below.
			join.setMetodo( getClass( ).getMethod( "setAa65", Aa65Base.class ) );
			retorno.add( join );

			join = new Relacionamento( );
			join.setJoinName( "ab72" );
			join.setEntidadeDoParametro( new Ab72( ) );
			join.setColunaObjeto( "ba15recurso" );
			join.setColunaParametro( "ab72id" );
			join.setMetodo( getClass( ).getMethod( "setAb72", Ab72Base.class ) );
			retorno.add( join );

			join = new Relacionamento( );
			join.setJoinName( "ba1114" );
			join.setEntidadeDoParametro( new Ba1114( ) );
			join.setColunaObjeto( "ba15subdocrec" );
			join.setColunaParametro( "ba1114id" );
			join.setMetodo( getClass( ).getMethod( "setBa1114", Ba1114Base.class ) );
			retorno.add( join );

			return Collections.unmodifiableList( retorno );
		}
		catch ( Exception joinE )
		{
			throw new RuntimeException( "Erro ao carregar lista de relacionamentos", joinE );
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos( )
	{
		// The join list is built once per instance and cached.
		if( this.joins == null )
			this.joins = criaRelacionamentos( );
		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade( )
	{
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName( String joinName ) throws Exception
	{
		if( this.joins == null )
			this.joins = criaRelacionamentos( );
		Relacionamento entidadeRetorno = null;
		for ( Relacionamento entidade : joins )
		{
			// Names are matched ignoring case. If no join matches, null is returned.
			if( entidade.getJoinName( ).equalsIgnoreCase( joinName ) )
			{
				entidadeRetorno = entidade;
				break;
			}
		}
		return entidadeRetorno;
	}

	@Override
	public java.util.List<Relacionamento> ormGetRelacionamentosCascade( )
	{
		if( this.joins == null )
			this.joins = criaRelacionamentos( );
		List<Relacionamento> retorno = new ArrayList<Relacionamento>( );
		for ( Relacionamento entidade : joins )
		{
			// Only joins flagged as cascade are copied, into a new list that callers may modify.
			if( entidade.isCascadeJoin( ) )
				retorno.add( entidade );
		}
		return retorno;
	}

	@Override
	public boolean equals( Object outraEntidade )
	{
		boolean result = false;
		boolean nulo = false;

		// This instance is loaded first because its fields are read directly below. The other
		// instance is read through getters, which load it on their own.
		if( isLazy( ) )
			this.loadLazy( );

		if( this == outraEntidade )
			result = true;
		else
		{
			//verifica nulidade...
			nulo = ( null == outraEntidade );

			if( !( nulo ) )
			{
				//verifica as classes
				nulo = ( getClass( ) != outraEntidade.getClass( ) );

				if( !nulo )
				{
					// Equality depends only on the aa65 id, the ab72 id and ba15tempo. The id,
					// version, ba1114 and ba15inicio are not compared, so two distinct records
					// with these three values equal are equal.
					Ba15 a = (Ba15) outraEntidade;

					if( this.aa65 == null )
					{
						if( a.getAa65( ) != null )
							return false;
					}
					else if( a.getAa65( ) == null )
					{
						return false;
					}
					else
					{
						// Two related entities with null ids count as equal. A null id on only one
						// side does not.
						if( this.aa65.getValorId( ) == null )
						{
							if( a.getAa65( ).getValorId( ) != null )
								return false;
						}
						else
						{
							if( !this.aa65.getValorId( ).equals( a.getAa65( ).getValorId( ) ) )
								return false;
						}
					}
					if( this.ab72 == null )
					{
						if( a.getAb72( ) != null )
							return false;
					}
					else if( a.getAb72( ) == null )
					{
						return false;
					}
					else
					{
						if( this.ab72.getValorId( ) == null )
						{
							if( a.getAb72( ).getValorId( ) != null )
								return false;
						}
						else
						{
							if( !this.ab72.getValorId( ).equals( a.getAb72( ).getValorId( ) ) )
								return false;
						}
					}
					if( this.ba15tempo == null )
					{
						if( a.getBa15tempo( ) != null )
							return false;
					}
					else if( !this.ba15tempo.equals( a.getBa15tempo( ) ) )
					{
						return false;
					}
					result = true;
				}
				else
				{
					result = false;
				}

			}
			else
			{
				result = false;
			}

		}
		return result;
	}

	@Override
	public int hashCode( )
	{
		if( isLazy( ) )
			this.loadLazy( );
		// The hash uses the same three values as equals, so equal entities always hash alike. For
		// example, aa65 id 5, ab72 id 12 and tempo 300 hash the string "512300". A null value
		// contributes nothing.
		StringBuffer string = new StringBuffer( "" );

		string.append( ( aa65 != null && aa65.getValorId( ) != null ) ? aa65.getValorId( ) : "" );
		string.append( ( ab72 != null && ab72.getValorId( ) != null ) ? ab72.getValorId( ) : "" );
		string.append( ( ba15tempo == null ) ? "" : ba15tempo );

		return string.toString( ).hashCode( );
	}

	@Override
	public String toString( )
	{
		if( isLazy( ) )
			this.loadLazy( );
		StringBuilder builder = new StringBuilder( );
		int index = 0;
		Object valores[] = ormGetValores( );

		// Only the fixed properties are listed, so custom field values never appear in the text.
		// The output looks like "ba15id=10;ba15versao=1;...".
		for ( PropriedadeVO propriedade : propriedades )
		{
			if( index != 0 )
			{
				builder.append( ";" );
			}
			builder.append( propriedade.getNome( ) ).append( "=" ).append( valores[ index ] );
			index++;
		}
		return builder.toString( );
	}
}
