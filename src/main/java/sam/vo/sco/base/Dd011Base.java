/*
 * Maps one database row onto an object: an id, a version counter, two foreign keys (columns
 * dd011orccc and dd011nat), a decimal value, and the Dd0111 children that point back to it through
 * dd0111orcnat. An instance built with lazy set holds only its id. The first getter, setter,
 * equals, hashCode or toString then calls loadLazy, which fetches the full row by id through the
 * DAO and copies it in via ormDuplicarLazy. Once an id exists, setters report changed columns with
 * informeAlteracao. Row reading, value export and the propriedades array share one column order,
 * with any custom fields appended after the five fixed columns.
 */
package sam.vo.sco.base;

import java.util.Collection;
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
import cadastro.Ab40;
import sam.vo.cgs.base.Ab40Base;
import sam.vo.sco.Dd01;
import sam.vo.sco.Dd011;
import sam.vo.sco.Dd0111;

public abstract class Dd011Base extends EntidadeMultitec
{
	/**
	 * Column order here is the contract for ormQueryCreate, ormGetValores and toString: entry i is
	 * read from ini + i and written to vlr[i].
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO( "dd011id", java.sql.Types.BIGINT ),
		new PropriedadeVO( "dd011versao", java.sql.Types.INTEGER ),
		new PropriedadeVO( "dd011orccc", java.sql.Types.BIGINT ),
		new PropriedadeVO( "dd011nat", java.sql.Types.BIGINT ),
		new PropriedadeVO( "dd011valor", java.sql.Types.DOUBLE )
	};
	/**
	 * Built on first use by criaRelacionamentos and reused by every later relationship lookup.
	 */
	private java.util.List<Relacionamento> joins;
	protected Long dd011id;
	protected Integer dd011versao;
	protected Dd01 dd01;
	protected Ab40 ab40;
	protected Decimal dd011valor;
	/**
	 * An EmptySet here means the children have not been fetched yet; getDd0111s, addToDd0111s and
	 * ormGetRegistrosCascade all test for that type.
	 */
	protected Set<Dd0111> dd0111s;

	public Dd011Base( Long dd011id, boolean lazy )
	{
		super( lazy );

		// The version starts at 1 and the child set starts as the placeholder; with lazy set,
		// every other field stays unloaded until first access.
		this.dd011id = dd011id;
		dd011versao = 1;
		dd0111s = new EmptySet<Dd0111>();
	}

	/**
	 * Returns the id without loading, so a lazy stub can be identified without a query.
	 */
	public Long getDd011id()
	{
		return dd011id;
	}

	public void setDd011id( Long dd011id )
	{
		this.dd011id = dd011id;
	}

	public Integer getDd011versao()
	{
		if( isLazy() )
			loadLazy();

		return dd011versao;
	}

	public void setDd011versao( Integer dd011versao )
	{
		if( isLazy() )
			loadLazy();

		// The number passed is one more than the field's index in propriedades, so versao at index
		// 1 reports 2. Changes are reported only when the row already has an id and isEquals sees
		// a difference.
		if( getValorId() != null && !isEquals( this.dd011versao, dd011versao ) )
			informeAlteracao( 2 );

		this.dd011versao = dd011versao;
	}

	public Dd01 getDd01()
	{
		if( isLazy() )
			loadLazy();

		return dd01;
	}

	/**
	 * The parameter takes the base type so the reflective lookup in criaRelacionamentos finds it
	 * by Dd01Base.class; the cast throws ClassCastException for any other Dd01Base subclass.
	 */
	public void setDd01( Dd01Base dd01 )
	{
		if( isLazy() )
			loadLazy();

		if( getValorId() != null && !isEquals( this.dd01, dd01 ) )
			informeAlteracao( 3 );

		this.dd01 = (Dd01)dd01;
	}

	public Ab40 getAb40()
	{
		if( isLazy() )
			loadLazy();

		return ab40;
	}

	public void setAb40( Ab40Base ab40 )
	{
		if( isLazy() )
			loadLazy();

		if( getValorId() != null && !isEquals( this.ab40, ab40 ) )
			informeAlteracao( 4 );

		this.ab40 = (Ab40)ab40;
	}

	public Decimal getDd011valor()
	{
		if( isLazy() )
			loadLazy();

		return dd011valor;
	}

	public void setDd011valor( Decimal dd011valor )
	{
		if( isLazy() )
			loadLazy();

		if( getValorId() != null && !isEquals( this.dd011valor, dd011valor ) )
			informeAlteracao( 5 );

		this.dd011valor = dd011valor;
	}

	public Set<Dd0111> getDd0111s()
	{
		if( isLazy() )
			loadLazy();

		// The first call after construction or a lazy load swaps the placeholder for a set fetched
		// by this object's id through column dd0111orcnat; later calls return that same set.
		if( dd0111s instanceof EmptySet )
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			dd0111s = dao.getSetLazy( this, "dd0111orcnat", Dd0111.class );
		}

		return dd0111s;
	}

	public void setDd0111s( Set<Dd0111> dd0111s )
	{
		// Replaces the set directly, with no lazy load and no change report.
		this.dd0111s = dd0111s;
	}

	public void addToDd0111s( Dd0111 item )
	{
		// Null items are ignored.
		if( item == null )
			return;
		if (isLazy()) loadLazy();

		// A null set, such as one assigned through setDd0111s(null), becomes an empty PersistSet.
		if( this.dd0111s == null )
			this.dd0111s = new PersistSet<Dd0111>( Dd0111.class );

		if( dd0111s instanceof EmptySet )
		{
			// While inLoadLazy is set, a fresh PersistSet is used instead of querying the DAO
			// again. Otherwise the stored children are fetched first, so the new item joins them.
			if( inLoadLazy )
				this.dd0111s = new PersistSet<Dd0111>( Dd0111.class );
			else
			{
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				this.dd0111s = dao.getSetLazy( this, "dd0111orcnat", Dd0111.class );
			}
		}

		// The child's back-reference is set before it is added, so it points to this parent.
		item.setDd011( this );
		this.dd0111s.add( item );
	}

	@Override
	public void ormQueryCreate( IResultSetControl rs, int ini ) throws Exception
	{
		// The five fixed columns are read starting at ini. With ini 10, the id comes from column
		// 10, the value from 14 and a first custom field from 15.
		this.dd011id = rs.getLong( ini +0 );
		this.dd011versao = rs.getInteger( ini +1 );
		// Foreign keys become lazy stubs holding only the id; their rows load on first access.
		this.dd01 = new Dd01( rs.getLong( ini +2 ), true );
		this.ab40 = new Ab40( rs.getLong( ini +3 ), true );
		this.dd011valor = rs.getDecimal( ini +4 );

		// Carregar campos personalizados
		PropriedadeCustom[] props = super.getCustomFields( getClass() );
		if( props != null )
		{
			for( int idx = 0; idx < props.length; idx++ )
			{
				setCustomFieldValue( props[idx].getNome(), rs.getObject( ini + 5 + idx, MultiSQLType.NO_TYPED ), false );
			}
		}
	}

	/** Efetua o carregamento do objeto de modo lazy. */
	private void loadLazy()
	{
		try
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// Looks up the full record by this class and id; a null result is reported as not
			// found.
			EntidadeMultitec entidade = dao.getInstancia( this.getClass(), getValorId() );

			if( entidade == null )
				throw new MultitecRuntimeException( "Registro Lazy não localizado no Banco de Dados. Classe " +
					this.getClass().getSimpleName() + " Id: " + getValorId() + "" );

			this.ormDuplicarLazy( entidade );
			// The lazy flag is cleared only after the copy succeeds, so a failed load leaves the
			// object lazy and the next access tries again.
			isLazy = false;
		}
		catch( Exception x )
		{
			// Every failure, including the not-found exception thrown just above, is rewrapped in
			// a MultitecRuntimeException.
			throw new MultitecRuntimeException( "Erro ao carregar registro Lazy.", x );
		}
	}

	@Override
	public void ormDuplicarLazy( EntidadeMultitec lazy )
	{
		// References are copied rather than values, so this object and the loaded one share the
		// same Dd01, Ab40, Decimal and child set.
		Dd011 obj = (Dd011)lazy;
		dd011id = obj.dd011id;
		dd011versao = obj.dd011versao;
		dd01 = obj.dd01;
		ab40 = obj.ab40;
		dd011valor = obj.dd011valor;

		dd0111s = obj.dd0111s;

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
		// Sized by ormGetPropriedades so custom field values fit after the five fixed slots, at 5
		// + idx.
		Object[] vlr = new Object[ormGetPropriedades().length];
		vlr[0] = getDd011id();
		vlr[1] = getDd011versao();
		// Foreign keys are exported as the referenced ids, and null references as null.
		vlr[2] = getDd01() == null ? null : getDd01().getValorId();
		vlr[3] = getAb40() == null ? null : getAb40().getValorId();
		vlr[4] = getDd011valor();

		// Carregar campos personalizados
		PropriedadeCustom[] props = super.getCustomFields( getClass() );
		if( props != null )
		{
			for( int idx = 0; idx < props.length; idx++ )
			{
				vlr[5 + idx] = getCustomFieldValue( props[idx].getNome() );
			}
		}

		return vlr; 
	}

	@Override
	public String getCampoId()
	{
		return "dd011id";
	}

	@Override
	public Long getValorId()
	{
		return dd011id;
	}

	@Override
	public void ormSetValorId( Long valor )
	{
		this.dd011id = valor;
	}

	@Override
	public String ormGetCampoVersao()
	{
		return "dd011versao";
	}

	@Override
	public void ormSetValorVersao( int versao )
	{
		// Goes through the setter so a version change is reported like any other field change.
		setDd011versao( versao );
	}

	@Override
	public int ormGetValorVersao()
	{
		return dd011versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		// With custom fields defined, the fixed properties are merged with them through
		// criaPropriedadesAgrupadas; otherwise the fixed array is returned as is.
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
		// The id is the first column, so its index is the base index itself.
		return 0 + baseIndex;
	}

	private java.util.List<Relacionamento> criaRelacionamentos()
	{
		java.util.List<Relacionamento> lista = new java.util.ArrayList<Relacionamento>( 3 );

		try
		{
			Relacionamento joinItem;

			joinItem = new Relacionamento();

			joinItem = new Relacionamento();
			joinItem.setJoinName( "dd01" );
			joinItem.setEntidadeDoParametro( new Dd01() );
			joinItem.setColunaObjeto( "dd011orccc" );
			joinItem.setColunaParametro( "dd01id" );
			// Setters are found by reflection; a missing method aborts the whole list with a
			// RuntimeException.
			joinItem.setMetodo( getClass().getMethod( "setDd01", Dd01Base.class ));
			lista.add( joinItem );

			joinItem = new Relacionamento();
			joinItem.setJoinName( "ab40" );
			joinItem.setEntidadeDoParametro( new Ab40() );
			joinItem.setColunaObjeto( "dd011nat" );
			joinItem.setColunaParametro( "ab40id" );
			joinItem.setMetodo( getClass().getMethod( "setAb40", Ab40Base.class ));
			lista.add( joinItem );

			joinItem = new Relacionamento();
			joinItem.setJoinName( "dd0111s" );
			// Only this join is marked as cascading, so ormGetRelacionamentosCascade yields just
			// the child collection join.
			joinItem.setCascadeJoin( true );
			joinItem.setEntidadeDoParametro( new Dd0111() );
			joinItem.setColunaObjeto( "dd011id" );
			joinItem.setColunaParametro( "dd0111orcnat" );
			// The parameter type comes from the runtime class of the sample Dd0111, which matches
			// addToDd0111s(Dd0111).
			joinItem.setMetodo( getClass().getMethod( "addToDd0111s", joinItem.getEntidadeDoParametro().getClass() ) );
			lista.add( joinItem );
		}
		catch( Exception x )
		{
			throw new RuntimeException( "Erro ao carregar lista de relacionamentos", x );
		}

		// The list is wrapped unmodifiable because this one list is cached in joins and shared
		// across callers.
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
		java.util.List<Collection> lista = new java.util.ArrayList<Collection>();

		// The children are handed over for cascading only once the placeholder has been replaced,
		// so a never-touched set is skipped.
		if( !(dd0111s instanceof EmptySet) )
			lista.add( dd0111s );

		return lista;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName( String name ) throws Exception
	{
		if( joins == null )
			joins = criaRelacionamentos();

		// Names match case-insensitively; an unknown name yields null.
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
		// This object is loaded before dd01 and ab40 are read directly; the other object is read
		// through its getters, which load it as needed.
		if( isLazy() )
			loadLazy();

		if( this == obj )
			return true;

		if( null == obj )
			return false;

		if( getClass() != obj.getClass() )
			return false;

		Dd011 other = (Dd011)obj;

		// Two objects are equal when their Dd01 and Ab40 references are both null or have equal
		// ids. The id, version, value and children are not compared.
		if( dd01 == null )
		{
			if( other.getDd01() != null )
				return false;

		} else if( other.getDd01() == null )
			return false;

		else if( dd01.getValorId() == null )
		{
			if( other.getDd01().getValorId() != null )
				return false;

		} else if( !dd01.getValorId().equals( other.getDd01().getValorId() ) )
			return false;

		if( ab40 == null )
		{
			if( other.getAb40() != null )
				return false;

		} else if( other.getAb40() == null )
			return false;

		else if( ab40.getValorId() == null )
		{
			if( other.getAb40().getValorId() != null )
				return false;

		} else if( !ab40.getValorId().equals( other.getAb40().getValorId() ) )
			return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		if( isLazy() )
			loadLazy();

		StringBuffer sb = new StringBuffer( "" );

		// The two referenced ids are concatenated as text, so Dd01 id 12 and Ab40 id 7 hash the
		// string "127". A null reference or id adds an empty string, so objects that equals treats
		// as equal get the same hash.
		sb.append( dd01 != null && dd01.getValorId() != null ? dd01.getValorId() : "" );
		sb.append( ab40 != null && ab40.getValorId() != null ? ab40.getValorId() : "" );

		return sb.toString().hashCode();
	}

	@Override
	public String toString()
	{
		if( isLazy() )
			loadLazy();

		int idx = 0;
		StringBuilder sb = new StringBuilder();
		Object[] vlr = ormGetValores();

		// Only the fixed properties are printed, so custom field values are left out, as in
		// "dd011id=5;dd011versao=1;...".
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
