/*
 * Maps one database row of thirteen fixed columns, plus any custom fields, onto typed fields, with
 * lazy loading, change reporting, relationship metadata and value-based equality. An instance
 * built lazily holds only its id; the first getter or setter call runs loadLazy, which fetches a
 * full copy through the DAO and copies its state in with ormDuplicarLazy. ormQueryCreate reads
 * columns in the order of the propriedades array, and ormGetValores writes values in that same
 * order, so the array order, the column offsets and the value indices must stay aligned.
 * Relationship descriptors are built once and cached, and the fa261s child set is fetched only
 * when first needed.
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
import sam.vo.srh.Fa25;
import sam.vo.srh.Fa26;
import sam.vo.srh.Fa261;

public abstract class Fa26Base extends EntidadeMultitec
{
	/**
	 * Column names and SQL types in the exact order used by the offsets in ormQueryCreate and the
	 * indices in ormGetValores; custom fields always come after these thirteen entries, at
	 * position 13 + x.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]
	{
		new PropriedadeVO( "fa26id", Types.BIGINT ),
		new PropriedadeVO( "fa26versao", Types.INTEGER ),
		new PropriedadeVO( "fa26empresa", Types.BIGINT ),
		new PropriedadeVO( "fa26curso", Types.BIGINT ),
		new PropriedadeVO( "fa26data", Types.DATE ),
		new PropriedadeVO( "fa26clas", Types.VARCHAR ),
		new PropriedadeVO( "fa26ch", Types.INTEGER ),
		new PropriedadeVO( "fa26ementa", Types.VARCHAR ),
		new PropriedadeVO( "fa26em", Types.VARCHAR ),
		new PropriedadeVO( "fa26instrutor", Types.VARCHAR ),
		new PropriedadeVO( "fa26obs", Types.VARCHAR ),
		new PropriedadeVO( "fa26du", Types.VARCHAR ),
		new PropriedadeVO( "fa26nv", Types.INTEGER )
	};
	/**
	 * Cached relationship descriptors, built by criaRelacionamentos on first request and reused
	 * afterwards.
	 */
	private List<Relacionamento> joins;
	protected Long fa26id;
	protected Integer fa26versao;
	/**
	 * The stored columns fa26empresa and fa26curso hold only these entities' ids, as ormGetValores
	 * shows.
	 */
	protected Aa65 aa65;
	protected Fa25 fa25;
	protected Date fa26data;
	protected String fa26clas;
	protected Integer fa26ch;
	protected String fa26ementa;
	protected String fa26em;
	protected String fa26instrutor;
	protected String fa26obs;
	protected String fa26du;
	protected Integer fa26nv;
	/**
	 * An EmptySet here means the children have not been fetched yet, which is different from a
	 * real set that happens to be empty.
	 */
	protected Set<Fa261> fa261s;

	/**
	 * Only the id is set here. The version starts at 1, and fa261s starts as an EmptySet
	 * placeholder so getFa261s fetches it on demand.
	 */
	public Fa26Base ( Long fa26id, boolean lazy )
	{
		super( lazy );
		this.fa26id = fa26id;
		fa26versao = 1;
		fa261s = new EmptySet<Fa261>();
	}

	public Long getFa26id()
	{
		return fa26id;
	}
	public void setFa26id( Long fa26id )
	{
		this.fa26id = fa26id;
	}

	public Integer getFa26versao()
	{
		if( isLazy() )
			loadLazy();
		return fa26versao;
	}

	public void setFa26versao( Integer fa26versao )
	{
		if( isLazy() )
			loadLazy();
		// A change is reported only when the row already has an id and isEquals finds a different
		// value. The argument 2 is this property's index in propriedades plus one, and each setter
		// below passes its own position, from 3 to 13.
		if( getValorId() != null && !isEquals( this.fa26versao , fa26versao ) )
			informeAlteracao( 2 );
		this.fa26versao = fa26versao;
	}

	public Aa65 getAa65()
	{
		if( isLazy() )
			loadLazy();
		return aa65;
	}

	/**
	 * The argument is cast to Aa65, so it must be an Aa65 or null.
	 */
	public void setAa65( Aa65Base aa65 )
	{
		if( isLazy() )
			loadLazy();
		if( getValorId() != null && !isEquals( this.aa65 , aa65 ) )
			informeAlteracao( 3 );
		this.aa65 = (Aa65) aa65;
	}

	public Fa25 getFa25()
	{
		if( isLazy() )
			loadLazy();
		return fa25;
	}

	public void setFa25( Fa25Base fa25 )
	{
		if( isLazy() )
			loadLazy();
		if( getValorId() != null && !isEquals( this.fa25 , fa25 ) )
			informeAlteracao( 4 );
		this.fa25 = (Fa25) fa25;
	}

	public Date getFa26data()
	{
		if( isLazy() )
			loadLazy();
		return fa26data;
	}

	public void setFa26data( Date fa26data )
	{
		if( isLazy() )
			loadLazy();
		if( getValorId() != null && !isEquals( this.fa26data , fa26data ) )
			informeAlteracao( 5 );
		this.fa26data = fa26data;
	}

	public String getFa26clas()
	{
		if( isLazy() )
			loadLazy();
		return fa26clas;
	}

	public void setFa26clas( String fa26clas )
	{
		if( isLazy() )
			loadLazy();
		if( getValorId() != null && !isEquals( this.fa26clas , fa26clas ) )
			informeAlteracao( 6 );
		this.fa26clas = fa26clas;
	}

	public Integer getFa26ch()
	{
		if( isLazy() )
			loadLazy();
		return fa26ch;
	}

	public void setFa26ch( Integer fa26ch )
	{
		if( isLazy() )
			loadLazy();
		if( getValorId() != null && !isEquals( this.fa26ch , fa26ch ) )
			informeAlteracao( 7 );
		this.fa26ch = fa26ch;
	}

	public String getFa26ementa()
	{
		if( isLazy() )
			loadLazy();
		return fa26ementa;
	}

	public void setFa26ementa( String fa26ementa )
	{
		if( isLazy() )
			loadLazy();
		if( getValorId() != null && !isEquals( this.fa26ementa , fa26ementa ) )
			informeAlteracao( 8 );
		this.fa26ementa = fa26ementa;
	}

	public String getFa26em()
	{
		if( isLazy() )
			loadLazy();
		return fa26em;
	}

	public void setFa26em( String fa26em )
	{
		if( isLazy() )
			loadLazy();
		if( getValorId() != null && !isEquals( this.fa26em , fa26em ) )
			informeAlteracao( 9 );
		this.fa26em = fa26em;
	}

	public String getFa26instrutor()
	{
		if( isLazy() )
			loadLazy();
		return fa26instrutor;
	}

	public void setFa26instrutor( String fa26instrutor )
	{
		if( isLazy() )
			loadLazy();
		if( getValorId() != null && !isEquals( this.fa26instrutor , fa26instrutor ) )
			informeAlteracao( 10 );
		this.fa26instrutor = fa26instrutor;
	}

	public String getFa26obs()
	{
		if( isLazy() )
			loadLazy();
		return fa26obs;
	}

	public void setFa26obs( String fa26obs )
	{
		if( isLazy() )
			loadLazy();
		if( getValorId() != null && !isEquals( this.fa26obs , fa26obs ) )
			informeAlteracao( 11 );
		this.fa26obs = fa26obs;
	}

	public String getFa26du()
	{
		if( isLazy() )
			loadLazy();
		return fa26du;
	}

	public void setFa26du( String fa26du )
	{
		if( isLazy() )
			loadLazy();
		if( getValorId() != null && !isEquals( this.fa26du , fa26du ) )
			informeAlteracao( 12 );
		this.fa26du = fa26du;
	}

	public Integer getFa26nv()
	{
		if( isLazy() )
			loadLazy();
		return fa26nv;
	}

	public void setFa26nv( Integer fa26nv )
	{
		if( isLazy() )
			loadLazy();
		if( getValorId() != null && !isEquals( this.fa26nv , fa26nv ) )
			informeAlteracao( 13 );
		this.fa26nv = fa26nv;
	}

	public Set<Fa261> getFa261s()
	{
		if( isLazy() )
			loadLazy();
		// The EmptySet placeholder is replaced by the DAO's set of children whose fa261lcto column
		// points to this row; later calls return the stored set without querying again.
		if( fa261s instanceof EmptySet )
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			fa261s = dao.getSetLazy( this, "fa261lcto", Fa261.class );
		}
		return fa261s;
	}

	public void setFa261s( Set<Fa261> fa261s )
	{
		// Assigns directly, with no lazy load and no change report; passing an EmptySet makes the
		// next getFa261s query again.
		this.fa261s = fa261s;
	}

	public void addToFa261s( Fa261 fa261 )
	{
		if( fa261 == null )
			return;
		if (isLazy()) loadLazy();
		// A null set, which setFa261s allows, is replaced by an empty PersistSet.
		if( fa261s == null )
			fa261s = new PersistSet<Fa261>( Fa261.class );

		if( fa261s instanceof EmptySet )
		{
			// During a lazy load (inLoadLazy), a fresh PersistSet is used instead of a DAO query.
			// Otherwise the existing children are fetched first, so the new child joins them
			// rather than replacing them.
			if( inLoadLazy )
				fa261s = new PersistSet<Fa261>( Fa261.class );	
			else
			{
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				fa261s = dao.getSetLazy( this, "fa261lcto", Fa261.class );
			}
		}
		// Links the child back to this parent before it goes into the set.
		fa261.setFa26( this );
		fa261s.add( fa261 );
	}

	/**
	 * Reads columns from columnIndexStart in propriedades order. For example, with a start of 1,
	 * fa26id is column 1, fa26nv is column 13 and the first custom field is column 14. Related
	 * entities become lazy stubs that hold only the id read from offsets 2 and 3.
	 */
	@Override
	public void ormQueryCreate( IResultSetControl rs, int columnIndexStart ) throws Exception
	{
		fa26id = rs.getLong( columnIndexStart + 0 );
		fa26versao = rs.getInteger( columnIndexStart + 1 );
		aa65 = new Aa65( rs.getLong( columnIndexStart + 2 ), true );
		fa25 = new Fa25( rs.getLong( columnIndexStart + 3 ), true );
		fa26data = rs.getDate( columnIndexStart + 4 );
		fa26clas = rs.getString( columnIndexStart + 5 );
		fa26ch = rs.getInteger( columnIndexStart + 6 );
		fa26ementa = rs.getString( columnIndexStart + 7 );
		fa26em = rs.getString( columnIndexStart + 8 );
		fa26instrutor = rs.getString( columnIndexStart + 9 );
		fa26obs = rs.getString( columnIndexStart + 10 );
		fa26du = rs.getString( columnIndexStart + 11 );
		fa26nv = rs.getInteger( columnIndexStart + 12 );
		PropriedadeCustom[] cps = super.getCustomFields( getClass() );
		// Custom field values follow the thirteen fixed columns and are read untyped.
		if( cps != null )
			for( int x = 0; x < cps.length; x++ )
				setCustomFieldValue( cps[x].getNome(), rs.getObject( columnIndexStart + 13 + x, MultiSQLType.NO_TYPED ),false );
	}

	/**
	 * Fetches a full copy by class and id, copies its state into this object, then clears isLazy
	 * so later accessors do not query again. A missing row throws, but the catch below also
	 * catches that exception, so callers always get "Erro ao carregar registro Lazy." with the
	 * original exception as its cause.
	 */
	private void loadLazy()
	{
		try
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec temp = dao.getInstancia( getClass(), getValorId() );
			if ( temp == null )
				throw new MultitecRuntimeException( "Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "" );
			ormDuplicarLazy( temp );
			isLazy = false;
		}
		catch( Exception e )
		{
			throw new MultitecRuntimeException( "Erro ao carregar registro Lazy.", e );
		}
	}

	@Override
	public void ormDuplicarLazy( EntidadeMultitec entidade )
	{	
		// The given entity must be an Fa26. Related entities and the child set are shared by
		// reference, not cloned, and custom fields are copied by name.
		Fa26 instancia = (Fa26) entidade;
		fa26id = instancia.fa26id;
		fa26versao = instancia.fa26versao;
		aa65 = instancia.aa65;
		fa25 = instancia.fa25;
		fa26data = instancia.fa26data;
		fa26clas = instancia.fa26clas;
		fa26ch = instancia.fa26ch;
		fa26ementa = instancia.fa26ementa;
		fa26em = instancia.fa26em;
		fa26instrutor = instancia.fa26instrutor;
		fa26obs = instancia.fa26obs;
		fa26du = instancia.fa26du;
		fa26nv = instancia.fa26nv;
		fa261s = instancia.fa261s;
		PropriedadeCustom[] cps = super.getCustomFields( getClass() );
		if( cps != null )
			for( int x = 0; x < cps.length; x++ )
				setCustomFieldValue( cps[x].getNome(), instancia.getCustomFieldValue( cps[x].getNome() ),false );
	}

	@Override
	public Object[] ormGetValores()
	{
		// The array is sized from ormGetPropriedades, so it includes room for custom fields when
		// any exist. Values are read through the getters, so a lazy row is loaded first.
		Object[] obj = new Object[ormGetPropriedades().length];
		obj[0] = getFa26id();
		obj[1] = getFa26versao();
		obj[2] = getAa65() == null ? null : getAa65().getValorId();
		obj[3] = getFa25() == null ? null : getFa25().getValorId();
		// Related entities are reduced to their ids, and the date is converted to java.sql.Date
		// for the DATE column.
		obj[4] = getFa26data() == null ? null : new java.sql.Date( getFa26data().getTime() );
		obj[5] = getFa26clas();
		obj[6] = getFa26ch();
		obj[7] = getFa26ementa();
		obj[8] = getFa26em();
		obj[9] = getFa26instrutor();
		obj[10] = getFa26obs();
		obj[11] = getFa26du();
		obj[12] = getFa26nv();
		PropriedadeCustom[] cps = super.getCustomFields( getClass() );
		if( cps != null )
			for( int x = 0; x < cps.length; x++ )
				obj[13 + x] = getCustomFieldValue( cps[x].getNome() );
		return obj;
	}

	@Override
	public String getCampoId()
	{
		return "fa26id";
	}
	@Override
	public Long getValorId()
	{
		return fa26id;
	}
	@Override
	public void ormSetValorId( Long id )
	{
		this.fa26id = id;
	}
	@Override
	public String ormGetCampoVersao()
	{
		return "fa26versao";
	}
	/**
	 * Goes through the setter, so a version change on a row that has an id is reported as
	 * alteration 2.
	 */
	@Override
	public void ormSetValorVersao( int ver )
	{
		setFa26versao( ver );
	}
	/**
	 * Reads the field directly, without triggering a lazy load.
	 */
	@Override
	public int ormGetValorVersao()
	{
		return fa26versao;
	}
	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		// When custom fields are defined, returns the grouped array from criaPropriedadesAgrupadas
		// instead of the thirteen fixed entries.
		PropriedadeCustom[] cps = super.getCustomFields( getClass() );
		if( cps != null )
			return criaPropriedadesAgrupadas( propriedades );
		return propriedades;
	}
	@Override
	public void validar() throws ValidacaoCadastroException
	{
	}
	@Override
	public String ormGetSequenceName()
	{
		return "fa_sequence";
	}
	/**
	 * Returns the given offset unchanged, because the id sits at index 0 of propriedades.
	 */
	@Override
	public int ormGetIndexId( int dummy )
	{
		return 0 + dummy;
	}

	/**
	 * Builds three descriptors. The first two map fa26empresa and fa26curso to the related id
	 * columns and use setAa65 and setFa25. The third maps this row's id to the child column
	 * fa261lcto, is marked cascade, and uses addToFa261s. Setter methods are found by reflection,
	 * any failure is rethrown as a RuntimeException, and the returned list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos()
	{	
		List<Relacionamento> junsao = new ArrayList<Relacionamento>( 3 );
		try
		{	
			Relacionamento j = new Relacionamento();
			j = new Relacionamento();
			j.setJoinName( "aa65" );
			j.setEntidadeDoParametro( new Aa65() );
			j.setColunaObjeto( "fa26empresa" );
			j.setColunaParametro( "aa65id" );
			j.setMetodo( getClass().getMethod( "setAa65", Aa65Base.class ) );
			junsao.add( j );

			j = new Relacionamento();
			j.setJoinName( "fa25" );
			j.setEntidadeDoParametro( new Fa25() );
			j.setColunaObjeto( "fa26curso" );
			j.setColunaParametro( "fa25id" );
			j.setMetodo( getClass().getMethod( "setFa25", Fa25Base.class ) );
			junsao.add( j );

			j = new Relacionamento();
			j.setJoinName( "fa261s" );
			j.setCascadeJoin( true );
			j.setEntidadeDoParametro( new Fa261() );
			j.setColunaObjeto( "fa26id" );
			j.setColunaParametro( "fa261lcto" );
			j.setMetodo( getClass().getMethod( "addToFa261s", j.getEntidadeDoParametro().getClass() ) );
			junsao.add( j );

			return Collections.unmodifiableList( junsao );
		}
		catch ( Exception e )
		{
			throw new RuntimeException( "Erro ao carregar lista de relacionamentos", e );
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if( joins == null )
			joins = criaRelacionamentos();
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		List<Collection> dados = new ArrayList<Collection>();
		// Only a set that was fetched or assigned is returned; an unfetched EmptySet adds nothing,
		// so the cascade skips children that were never touched.
		if( !(fa261s instanceof EmptySet) )
			dados.add( fa261s );
		return dados;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName( String joinName ) throws Exception
	{
		if( joins == null )
			joins = criaRelacionamentos();

		// Names match ignoring case, and null is returned when no descriptor matches.
		for( Relacionamento r : joins )
		{
			if( r.getJoinName().equalsIgnoreCase( joinName ) )
				return r;
		}

		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if( joins == null )
			joins = criaRelacionamentos();

		// Keeps only cascade-flagged descriptors, which with the current list is fa261s alone.
		List<Relacionamento> dados = new ArrayList<Relacionamento>();
		for( Relacionamento r : joins )
			if( r.isCascadeJoin() )
				dados.add( r );
		return dados;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Two rows are equal when they have the same class, the same aa65 id, the same fa25 id and
		// the same date; the id, version and all other columns are ignored. This object is loaded
		// first, and the other object's values are read through getters, which load it if it is
		// lazy.
		if( isLazy() )
			loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Fa26 other = (Fa26) obj;
		if ( aa65 == null )
		{ if ( other.getAa65() != null) return false; }
		else
		{
			if ( other.getAa65() == null )
				return false;
			if ( aa65.getValorId() == null )
			{
				if ( other.getAa65().getValorId() != null )
					return false;
			}
			else
			{
				if ( !aa65.getValorId().equals( other.getAa65().getValorId() ) )
				return false;
			}
		}
		if ( fa25 == null )
		{ if ( other.getFa25() != null) return false; }
		else
		{
			if ( other.getFa25() == null )
				return false;
			if ( fa25.getValorId() == null )
			{
				if ( other.getFa25().getValorId() != null )
					return false;
			}
			else
			{
				if ( !fa25.getValorId().equals( other.getFa25().getValorId() ) )
				return false;
			}
		}
		if ( fa26data == null )
		{ if ( other.getFa26data() != null) return false; }
		else if ( !fa26data.equals( other.getFa26data() ) )
			return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		if( isLazy() )
			loadLazy();
		// Matches equals by hashing the concatenation of the aa65 id, the fa25 id and the date
		// text. For example, ids 5 and 12 with a null date hash the string "512".
		StringBuffer hash = new StringBuffer();
		hash.append( (aa65 != null && aa65.getValorId() != null) ? aa65.getValorId() : "" );
		hash.append( (fa25 != null && fa25.getValorId() != null) ? fa25.getValorId() : "" );
		hash.append( fa26data == null ? "" : fa26data );
		return hash.toString().hashCode();
	}

	@Override
	public String toString()
	{
		if( isLazy() )
			loadLazy();
		// primeiro becomes true after the first pair, so ";" goes only between pairs.
		boolean primeiro = false;
		StringBuilder sb = new StringBuilder();
		Object[] propValues = ormGetValores();
		int x = 0;
		// Loops over the thirteen fixed properties only, so custom values are left out. Related
		// entities appear as ids, for example "fa26id=7;fa26versao=1;fa26empresa=5;...".
		for( PropriedadeVO p: propriedades )
		{
			if( primeiro )
				sb.append( ";" );
			sb.append( p.getNome() ).append( "=" ).append( propValues[x] );
			primeiro = true;
			x++;
		}
		return sb.toString();
	}
}
