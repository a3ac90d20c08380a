/*
 * Maps one database row with 22 columns plus optional custom fields, and two child collections of
 * Ed251 and Ed252 rows linked back through ed251apur and ed252apur. An instance built as lazy
 * holds only its id. The first getter or setter call runs loadLazy, which fetches the full record
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters report changes with
 * informeAlteracao, but only after an id exists. ormQueryCreate, ormGetValores and the
 * propriedades array must keep the same column order, and the join list built by
 * criaRelacionamentos drives how related rows are loaded and cascaded.
 */
package sam.vo.sgt.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import sam.vo.sgt.Ed25;
import sam.vo.sgt.Ed251;
import sam.vo.sgt.Ed252;

/**
 * Abstract entity base. equals and hashCode identify a record by its Aa65 reference, year and
 * month, not by its id.
 */
public abstract class Ed25Base extends EntidadeMultitec
{
	
	/**
	 * Primary key, also returned by getValorId. loadLazy needs it to find the record, so it is
	 * never loaded lazily itself.
	 */
	protected Long ed25id;
	protected Integer ed25versao;
	/**
	 * Reference stored in column ed25empresa. When read from a query it is a lazy Aa65 carrying
	 * only the referenced id.
	 */
	protected Aa65 aa65;
	protected Integer ed25ano;
	protected Integer ed25mes;
	protected Decimal ed25debito;
	protected Decimal ed25ajustesdeb1;
	protected Decimal ed25ajustesdeb2;
	protected Decimal ed25estcred;
	protected Decimal ed25credito;
	protected Decimal ed25ajustescred1;
	protected Decimal ed25ajustescred2;
	protected Decimal ed25estdeb;
	protected Decimal ed25credant;
	protected Decimal ed25saldo;
	protected Decimal ed25deducoes;
	protected Decimal ed25saldodevedor;
	protected Decimal ed25saldocredor;
	protected Decimal ed25extra;
	protected String ed25obs;
	protected String ed25du;
	protected Integer ed25nv;
	/**
	 * Starts as an EmptySet marker meaning the children have not been fetched. getEd251s and
	 * addToEd251s swap it for a real set on first use.
	 */
	protected Set<Ed251> ed251s;
	protected Set<Ed252> ed252s;
	
	
	/**
	 * The version starts at 1 for new records. With isLazy true, every later accessor except the
	 * id accessors first loads the stored row.
	 */
	public Ed25Base( Long ed25id, boolean isLazy )
	{
		super( isLazy );
		this.ed25id = ed25id;
		ed25versao = 1;
		ed251s = new EmptySet<Ed251>();
		ed252s = new EmptySet<Ed252>();
	}

	
	/**
	 * Does not trigger loadLazy, so reading the id of a lazy instance never touches the database.
	 */
	public Long getEd25id()
	{
		return ed25id;
	}

	
	/**
	 * Unlike the other setters, this neither loads nor reports a change.
	 */
	public void setEd25id( Long ed25id )
	{
		this.ed25id = ed25id;
	}

	
	public Integer getEd25versao()
	{
		if ( isLazy() ) { loadLazy(); }
		return ed25versao;
	}

	
	/**
	 * Each setter follows this pattern. It loads first, so the comparison is made against stored
	 * data. It then reports the column's index in propriedades only when the record already has an
	 * id and the value really differs. For example, setEd25mes(4) on a saved row whose month is 3
	 * reports 5, while the same call on a new row with a null id reports nothing.
	 */
	public void setEd25versao( Integer ed25versao )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.ed25versao, ed25versao ) )
		{
			informeAlteracao( 2 );
		}
		this.ed25versao = ed25versao;
	}	

	
	public Aa65 getAa65() 
	{	
		if ( isLazy() ) { loadLazy(); }
		return aa65;
	}
	
	/**
	 * Takes Aa65Base so that criaRelacionamentos can find this method by reflection with that
	 * parameter type. The value is then cast to Aa65 for storage.
	 */
	public void setAa65( Aa65Base aa65 )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.aa65, aa65 ) )
		{
			informeAlteracao( 3 );
		}
		// Any Aa65Base that is not an Aa65 fails this cast with a ClassCastException.
		this.aa65 = (Aa65)aa65;
	}
	
	
	public Integer getEd25ano()
	{
		if ( isLazy() ) { loadLazy(); }
		return ed25ano;
	}

	
	public void setEd25ano( Integer ed25ano )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.ed25ano, ed25ano ) )
		{
			informeAlteracao( 4 );
		}
		this.ed25ano = ed25ano;
	}	

	
	public Integer getEd25mes()
	{
		if ( isLazy() ) { loadLazy(); }
		return ed25mes;
	}

	
	public void setEd25mes( Integer ed25mes )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.ed25mes, ed25mes ) )
		{
			informeAlteracao( 5 );
		}
		this.ed25mes = ed25mes;
	}	

	
	public Decimal getEd25debito()
	{
		if ( isLazy() ) { loadLazy(); }
		return ed25debito;
	}

	
	public void setEd25debito( Decimal ed25debito )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.ed25debito, ed25debito ) )
		{
			informeAlteracao( 6 );
		}
		this.ed25debito = ed25debito;
	}	

	
	public Decimal getEd25ajustesdeb1()
	{
		if ( isLazy() ) { loadLazy(); }
		return ed25ajustesdeb1;
	}

	
	public void setEd25ajustesdeb1( Decimal ed25ajustesdeb1 )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.ed25ajustesdeb1, ed25ajustesdeb1 ) )
		{
			informeAlteracao( 7 );
		}
		this.ed25ajustesdeb1 = ed25ajustesdeb1;
	}	

	
	public Decimal getEd25ajustesdeb2()
	{
		if ( isLazy() ) { loadLazy(); }
		return ed25ajustesdeb2;
	}

	
	public void setEd25ajustesdeb2( Decimal ed25ajustesdeb2 )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.ed25ajustesdeb2, ed25ajustesdeb2 ) )
		{
			informeAlteracao( 8 );
		}
		this.ed25ajustesdeb2 = ed25ajustesdeb2;
	}	

	
	public Decimal getEd25estcred()
	{
		if ( isLazy() ) { loadLazy(); }
		return ed25estcred;
	}

	
	public void setEd25estcred( Decimal ed25estcred )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.ed25estcred, ed25estcred ) )
		{
			informeAlteracao( 9 );
		}
		this.ed25estcred = ed25estcred;
	}	

	
	public Decimal getEd25credito()
	{
		if ( isLazy() ) { loadLazy(); }
		return ed25credito;
	}

	
	public void setEd25credito( Decimal ed25credito )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.ed25credito, ed25credito ) )
		{
			informeAlteracao( 10 );
		}
		this.ed25credito = ed25credito;
	}	

	
	public Decimal getEd25ajustescred1()
	{
		if ( isLazy() ) { loadLazy(); }
		return ed25ajustescred1;
	}

	
	public void setEd25ajustescred1( Decimal ed25ajustescred1 )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.ed25ajustescred1, ed25ajustescred1 ) )
		{
			informeAlteracao( 11 );
		}
		this.ed25ajustescred1 = ed25ajustescred1;
	}	

	
	public Decimal getEd25ajustescred2()
	{
		if ( isLazy() ) { loadLazy(); }
		return ed25ajustescred2;
	}

	
	public void setEd25ajustescred2( Decimal ed25ajustescred2 )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.ed25ajustescred2, ed25ajustescred2 ) )
		{
			informeAlteracao( 12 );
		}
		this.ed25ajustescred2 = ed25ajustescred2;
	}	

	
	public Decimal getEd25estdeb()
	{
		if ( isLazy() ) { loadLazy(); }
		return ed25estdeb;
	}

	
	public void setEd25estdeb( Decimal ed25estdeb )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.ed25estdeb, ed25estdeb ) )
		{
			informeAlteracao( 13 );
		}
		this.ed25estdeb = ed25estdeb;
	}	

	
	public Decimal getEd25credant()
	{
		if ( isLazy() ) { loadLazy(); }
		return ed25credant;
	}

	
	public void setEd25credant( Decimal ed25credant )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.ed25credant, ed25credant ) )
		{
			informeAlteracao( 14 );
		}
		this.ed25credant = ed25credant;
	}	

	
	public Decimal getEd25saldo()
	{
		if ( isLazy() ) { loadLazy(); }
		return ed25saldo;
	}

	
	public void setEd25saldo( Decimal ed25saldo )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.ed25saldo, ed25saldo ) )
		{
			informeAlteracao( 15 );
		}
		this.ed25saldo = ed25saldo;
	}	

	
	public Decimal getEd25deducoes()
	{
		if ( isLazy() ) { loadLazy(); }
		return ed25deducoes;
	}

	
	public void setEd25deducoes( Decimal ed25deducoes )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.ed25deducoes, ed25deducoes ) )
		{
			informeAlteracao( 16 );
		}
		this.ed25deducoes = ed25deducoes;
	}	

	
	public Decimal getEd25saldodevedor()
	{
		if ( isLazy() ) { loadLazy(); }
		return ed25saldodevedor;
	}

	
	public void setEd25saldodevedor( Decimal ed25saldodevedor )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.ed25saldodevedor, ed25saldodevedor ) )
		{
			informeAlteracao( 17 );
		}
		this.ed25saldodevedor = ed25saldodevedor;
	}	

	
	public Decimal getEd25saldocredor()
	{
		if ( isLazy() ) { loadLazy(); }
		return ed25saldocredor;
	}

	
	public void setEd25saldocredor( Decimal ed25saldocredor )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.ed25saldocredor, ed25saldocredor ) )
		{
			informeAlteracao( 18 );
		}
		this.ed25saldocredor = ed25saldocredor;
	}	

	
	public Decimal getEd25extra()
	{
		if ( isLazy() ) { loadLazy(); }
		return ed25extra;
	}

	
	public void setEd25extra( Decimal ed25extra )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.ed25extra, ed25extra ) )
		{
			informeAlteracao( 19 );
		}
		this.ed25extra = ed25extra;
	}	

	
	public String getEd25obs()
	{
		if ( isLazy() ) { loadLazy(); }
		return ed25obs;
	}

	
	public void setEd25obs( String ed25obs )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.ed25obs, ed25obs ) )
		{
			informeAlteracao( 20 );
		}
		this.ed25obs = ed25obs;
	}	

	
	public String getEd25du()
	{
		if ( isLazy() ) { loadLazy(); }
		return ed25du;
	}

	
	public void setEd25du( String ed25du )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.ed25du, ed25du ) )
		{
			informeAlteracao( 21 );
		}
		this.ed25du = ed25du;
	}	

	
	public Integer getEd25nv()
	{
		if ( isLazy() ) { loadLazy(); }
		return ed25nv;
	}

	
	public void setEd25nv( Integer ed25nv )
	{
		if ( isLazy() ) { loadLazy(); }
		if ( getValorId() != null && !isEquals( this.ed25nv, ed25nv ) )
		{
			informeAlteracao( 22 );
		}
		this.ed25nv = ed25nv;
	}	

	
	/**
	 * On the first call it replaces the EmptySet marker with a DAO-backed set of Ed251 rows whose
	 * ed251apur refers to this record. Later calls return that same set.
	 */
	public Set<Ed251> getEd251s()
	{
		if ( isLazy() ) { loadLazy(); }
		if ( ed251s instanceof EmptySet ) { ed251s = new EntidadeMultitecDAO().getSetLazy( this, "ed251apur", Ed251.class ); }
		return ed251s;
	}

	/**
	 * Replaces the collection as is, without loading the record or reporting a change.
	 */
	public void setEd251s( Set<Ed251> ed251s )
	{
		this.ed251s = ed251s;
	}

	/**
	 * The ed251s join calls this by reflection for each child read. A null child is ignored.
	 */
	public void addToEd251s( Ed251 ed251 )
	{
		if (isLazy()) loadLazy();
		if ( ed251 == null )
		{
			return;
		}
		if ( ed251s == null )
		{
			ed251s = new PersistSet<Ed251>( Ed251.class );
		}
		// While loadLazy is filling the record, inLoadLazy selects a fresh PersistSet so no extra
		// query runs. Otherwise the stored children are fetched first, so the new child joins them
		// instead of replacing them.
		if ( ed251s instanceof EmptySet )
		{
			if ( inLoadLazy )
			{
				ed251s = new PersistSet<Ed251>( Ed251.class );
			}
			else
			{
				ed251s = new EntidadeMultitecDAO().getSetLazy( this, "ed251apur", Ed251.class );
			}
		}
		// The child gets its back-reference before it is added, so it points at this record once
		// it is in the set.
		ed251.setEd25(this) ;
		ed251s.add( ed251 );
	}
	
	public Set<Ed252> getEd252s()
	{
		if ( isLazy() ) { loadLazy(); }
		if ( ed252s instanceof EmptySet ) { ed252s = new EntidadeMultitecDAO().getSetLazy( this, "ed252apur", Ed252.class ); }
		return ed252s;
	}

	public void setEd252s( Set<Ed252> ed252s )
	{
		this.ed252s = ed252s;
	}

	/**
	 * Same rules as addToEd251s, for Ed252 children linked through ed252apur.
	 */
	public void addToEd252s( Ed252 ed252 )
	{
		if (isLazy()) loadLazy();
		if ( ed252 == null )
		{
			return;
		}
		if ( ed252s == null )
		{
			ed252s = new PersistSet<Ed252>( Ed252.class );
		}
		if ( ed252s instanceof EmptySet )
		{
			if ( inLoadLazy )
			{
				ed252s = new PersistSet<Ed252>( Ed252.class );
			}
			else
			{
				ed252s = new EntidadeMultitecDAO().getSetLazy( this, "ed252apur", Ed252.class );
			}
		}
		ed252.setEd25(this) ;
		ed252s.add( ed252 );
	}
	
	/**
	 * Reads columns in propriedades order starting at pos, assigning fields directly so that no
	 * change is reported and no lazy load runs. With pos 1, the id comes from column 1, ed25nv
	 * from column 22, and the first custom field from column 23.
	 */
	@Override
	public void ormQueryCreate( IResultSetControl rs, int pos ) throws Exception
	{
		ed25id = rs.getLong( pos + 0 );
		ed25versao = rs.getInteger( pos + 1);
		// Only the referenced id is known here, so the Aa65 is created lazy and loads itself when
		// first used.
		aa65 = new Aa65( rs.getLong( pos + 2 ), true  );
		ed25ano = rs.getInteger( pos + 3);
		ed25mes = rs.getInteger( pos + 4);
		ed25debito = rs.getDecimal( pos + 5);
		ed25ajustesdeb1 = rs.getDecimal( pos + 6);
		ed25ajustesdeb2 = rs.getDecimal( pos + 7);
		ed25estcred = rs.getDecimal( pos + 8);
		ed25credito = rs.getDecimal( pos + 9);
		ed25ajustescred1 = rs.getDecimal( pos + 10);
		ed25ajustescred2 = rs.getDecimal( pos + 11);
		ed25estdeb = rs.getDecimal( pos + 12);
		ed25credant = rs.getDecimal( pos + 13);
		ed25saldo = rs.getDecimal( pos + 14);
		ed25deducoes = rs.getDecimal( pos + 15);
		ed25saldodevedor = rs.getDecimal( pos + 16);
		ed25saldocredor = rs.getDecimal( pos + 17);
		ed25extra = rs.getDecimal( pos + 18);
		ed25obs = rs.getString( pos + 19);
		ed25du = rs.getString( pos + 20);
		ed25nv = rs.getInteger( pos + 21);
		// Custom fields follow the 22 fixed columns in the order getCustomFields returns them.
		// Passing false keeps them from counting as changes.
		PropriedadeCustom[] cfs = super.getCustomFields( getClass() );
		if ( cfs != null )
		{
			for ( int i = 0; i < cfs.length; i++ )
			{
				setCustomFieldValue( cfs[ i ].getNome(), rs.getObject( pos + 22 + i, MultiSQLType.NO_TYPED ), false );
			}
		}
	}
	
	/**
	 * Fetches the full record by id and throws if no row exists. Any failure, including that one,
	 * is rethrown wrapped in a MultitecRuntimeException. isLazy is cleared only after the copy
	 * succeeds, so a failed load leaves the instance lazy and the next access tries again.
	 */
	private void loadLazy()
	{
		try
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec eLazy = dao.getInstancia( getClass(), getValorId() );
			if (eLazy == null)
			{
				throw new MultitecRuntimeException( "Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + ""  );
			}
			ormDuplicarLazy( eLazy );
			isLazy = false;
		}
		catch ( Exception e )
		{
			throw new MultitecRuntimeException( "Erro ao carregar registro Lazy.", e );
		}
	}
	
	
	/**
	 * Copies every field from the fetched instance, which must be an Ed25. The child sets are
	 * taken by reference, so this instance and the fetched one share the same set objects.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec proxymec) 
	{
		Ed25 ed25 = (Ed25) proxymec;
		this.ed25id = ed25.ed25id;
		this.ed25versao = ed25.ed25versao;
		this.aa65 = ed25.aa65;
		this.ed25ano = ed25.ed25ano;
		this.ed25mes = ed25.ed25mes;
		this.ed25debito = ed25.ed25debito;
		this.ed25ajustesdeb1 = ed25.ed25ajustesdeb1;
		this.ed25ajustesdeb2 = ed25.ed25ajustesdeb2;
		this.ed25estcred = ed25.ed25estcred;
		this.ed25credito = ed25.ed25credito;
		this.ed25ajustescred1 = ed25.ed25ajustescred1;
		this.ed25ajustescred2 = ed25.ed25ajustescred2;
		this.ed25estdeb = ed25.ed25estdeb;
		this.ed25credant = ed25.ed25credant;
		this.ed25saldo = ed25.ed25saldo;
		this.ed25deducoes = ed25.ed25deducoes;
		this.ed25saldodevedor = ed25.ed25saldodevedor;
		this.ed25saldocredor = ed25.ed25saldocredor;
		this.ed25extra = ed25.ed25extra;
		this.ed25obs = ed25.ed25obs;
		this.ed25du = ed25.ed25du;
		this.ed25nv = ed25.ed25nv;
		this.ed251s = ed25.ed251s;
		this.ed252s = ed25.ed252s;
		PropriedadeCustom[] cfs = super.getCustomFields( getClass() );
		if ( cfs != null )
		{
			for ( int i = 0; i < cfs.length; i++ )
			{
				setCustomFieldValue( cfs[ i ].getNome(), ed25.getCustomFieldValue( cfs[ i ].getNome() ), false );
			}
		}
	}

	
	/**
	 * The array is sized by ormGetPropriedades, so it has room for custom fields when they exist.
	 * Values come through the getters, so a lazy instance loads before they are read.
	 */
	@Override
	public Object[] ormGetValores() 
	{
		Object[] objetos = new Object[ ormGetPropriedades().length ];
		objetos[ 0 ] = getEd25id();
		objetos[ 1 ] = getEd25versao();
		// The reference is written as its id, matching the BIGINT column ed25empresa.
		objetos[ 2 ] = getAa65() == null ? null : getAa65().getValorId();
		objetos[ 3 ] = getEd25ano();
		objetos[ 4 ] = getEd25mes();
		objetos[ 5 ] = getEd25debito();
		objetos[ 6 ] = getEd25ajustesdeb1();
		objetos[ 7 ] = getEd25ajustesdeb2();
		objetos[ 8 ] = getEd25estcred();
		objetos[ 9 ] = getEd25credito();
		objetos[ 10 ] = getEd25ajustescred1();
		objetos[ 11 ] = getEd25ajustescred2();
		objetos[ 12 ] = getEd25estdeb();
		objetos[ 13 ] = getEd25credant();
		objetos[ 14 ] = getEd25saldo();
		objetos[ 15 ] = getEd25deducoes();
		objetos[ 16 ] = getEd25saldodevedor();
		objetos[ 17 ] = getEd25saldocredor();
		objetos[ 18 ] = getEd25extra();
		objetos[ 19 ] = getEd25obs();
		objetos[ 20 ] = getEd25du();
		objetos[ 21 ] = getEd25nv();
		PropriedadeCustom[] cfs = super.getCustomFields( getClass() );
		if ( cfs != null )
		{
			for ( int i = 0; i < cfs.length; i++ )
			{
				// Custom field values go right after the 22 fixed slots, matching their column
				// positions in ormQueryCreate.
				objetos[ 22 + i ] = getCustomFieldValue( cfs[ i ].getNome() );
			}
		}
		return objetos;
	}

	
	@Override
	public String getCampoId() 
	{
		return "ed25id";
	}

	@Override
	public Long getValorId() 
	{
		return ed25id;
	}

	@Override
	public void ormSetValorId( Long id ) 
	{
		this.ed25id = id;
	}

	@Override
	public String ormGetCampoVersao() 
	{
		return "ed25versao";
	}
	
	/**
	 * Goes through the setter, so a version change on a saved record is reported as column 2 and
	 * loads a lazy instance first.
	 */
	@Override
	public void ormSetValorVersao( int versao )
	{
		this.setEd25versao( versao );	
	}
	
	/**
	 * Reads the field without loading, so a lazy instance returns the constructor's 1. A null
	 * version fails when it is unboxed.
	 */
	@Override
	public int ormGetValorVersao()
	{
		return ed25versao;
	}

	/**
	 * When custom fields exist, it returns the result of criaPropriedadesAgrupadas instead of the
	 * fixed 22-entry array.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() 
	{
		if ( super.getCustomFields( getClass() ) != null )
		{
			return criaPropriedadesAgrupadas( propriedades );
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() 
	{	
		return "ed_sequence"; 
	}
	
	/**
	 * The id is at offset 0 in each table's column block, so the result equals tableIndex.
	 */
	@Override
	public int ormGetIndexId( int tableIndex )
	{
		return 0 + tableIndex;
	}


	/**
	 * The order here is the column contract shared with ormQueryCreate, ormGetValores and
	 * toString. Decimal fields are declared as DOUBLE, and ed25empresa holds the Aa65 id.
	 */
	PropriedadeVO[] propriedades = {
    new PropriedadeVO( "ed25id", Types.BIGINT ) ,
    new PropriedadeVO( "ed25versao", Types.INTEGER ),
    new PropriedadeVO( "ed25empresa", Types.BIGINT ),
    new PropriedadeVO( "ed25ano", Types.INTEGER ),
    new PropriedadeVO( "ed25mes", Types.INTEGER ),
    new PropriedadeVO( "ed25debito", Types.DOUBLE ),
    new PropriedadeVO( "ed25ajustesdeb1", Types.DOUBLE ),
    new PropriedadeVO( "ed25ajustesdeb2", Types.DOUBLE ),
    new PropriedadeVO( "ed25estcred", Types.DOUBLE ),
    new PropriedadeVO( "ed25credito", Types.DOUBLE ),
    new PropriedadeVO( "ed25ajustescred1", Types.DOUBLE ),
    new PropriedadeVO( "ed25ajustescred2", Types.DOUBLE ),
    new PropriedadeVO( "ed25estdeb", Types.DOUBLE ),
    new PropriedadeVO( "ed25credant", Types.DOUBLE ),
    new PropriedadeVO( "ed25saldo", Types.DOUBLE ),
    new PropriedadeVO( "ed25deducoes", Types.DOUBLE ),
    new PropriedadeVO( "ed25saldodevedor", Types.DOUBLE ),
    new PropriedadeVO( "ed25saldocredor", Types.DOUBLE ),
    new PropriedadeVO( "ed25extra", Types.DOUBLE ),
    new PropriedadeVO( "ed25obs", Types.VARCHAR ),
    new PropriedadeVO( "ed25du", Types.VARCHAR ),
    new PropriedadeVO( "ed25nv", Types.INTEGER ) 	};

	/**
	 * Built on first use by whichever ormGet method needs it, then reused for the life of the
	 * instance.
	 */
	private List<Relacionamento> joins;

	
	/**
	 * Builds three joins. The first is aa65, from ed25empresa to aa65id, applied through setAa65.
	 * The other two are cascading joins from ed25id to ed251apur and ed252apur, applied through
	 * the addTo methods. Methods are found by reflection on the runtime class, and a
	 * NoSuchMethodException becomes a RuntimeException. The returned list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos()
	{
		List<Relacionamento> joins = new ArrayList<Relacionamento>( 3 );
		try 
		{
			Relacionamento r;
			r = new Relacionamento();
			r = new Relacionamento();
			r.setJoinName("aa65");
			r.setEntidadeDoParametro( new Aa65() );
			r.setColunaObjeto("ed25empresa");
			r.setColunaParametro("aa65id");
			r.setMetodo( getClass().getMethod("setAa65", Aa65Base.class ) );
			joins.add(r);
			r = new Relacionamento();
			r.setJoinName("ed251s");
			r.setCascadeJoin(true);
			r.setEntidadeDoParametro( new Ed251() );
			r.setColunaObjeto("ed25id");
			r.setColunaParametro("ed251apur");
			// The lookup uses the class of the sample Ed251, so the addTo method must keep
			// accepting exactly that type.
			r.setMetodo( getClass().getMethod("addToEd251s", r.getEntidadeDoParametro().getClass() ) );
			joins.add(r);
			r = new Relacionamento();
			r.setJoinName("ed252s");
			r.setCascadeJoin(true);
			r.setEntidadeDoParametro( new Ed252() );
			r.setColunaObjeto("ed25id");
			r.setColunaParametro("ed252apur");
			r.setMetodo( getClass().getMethod("addToEd252s", r.getEntidadeDoParametro().getClass() ) );
			joins.add(r);
			return Collections.unmodifiableList( joins );
		} 
		catch (Exception e) 
		{
			throw new RuntimeException( "Erro ao carregar lista de relacionamentos", e );
		}
	}
	
	/**
	 * Returns the cached join list, creating it if needed.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() 
	{
		if (joins == null)
		{
			joins = criaRelacionamentos();
		}
		return joins;
	}
	
	/**
	 * Returns only the child sets that were fetched or added to. Sets still holding the EmptySet
	 * marker are skipped, so a cascade never starts a query for children nobody touched. Fields
	 * are read directly, without loadLazy.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		List<Collection> regs = new ArrayList<Collection>();
		if ( !(ed251s instanceof EmptySet) )
		{
			regs.add( ed251s );
		}
		if ( !(ed252s instanceof EmptySet) )
		{
			regs.add( ed252s );
		}
		return regs;
	}	
	
	
	/**
	 * Matches join names ignoring case, for example "ED251S" finds ed251s. Returns null when no
	 * join matches.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName( String joinName ) throws Exception
	{
		if ( joins == null )
		{
			joins = criaRelacionamentos();
		}
		for ( Relacionamento rel: joins)
		{
			if ( rel.getJoinName().equalsIgnoreCase( joinName ) )
			{
				return rel;
			}
		}
		return null;
	}

	/**
	 * Keeps only cascading joins, so here that is ed251s and ed252s and never aa65. A new list is
	 * built on each call.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if (joins == null)
		{
			joins = criaRelacionamentos();
		}
		List<Relacionamento> rels = new ArrayList<Relacionamento>();
		for (Relacionamento r : joins)
		{
			if (r.isCascadeJoin())
			{
				rels.add(r);
			}
		}
		return rels;
	}	
	
	
		
	/**
	 * Compares only the Aa65 id, year and month. The id, amounts and texts are ignored. Both
	 * objects must have the same runtime class, and the other side is read through getters, so a
	 * lazy other loads itself. Two records with Aa65 id 7, the same year and month 3 are equal
	 * even when their ed25id values differ.
	 */
	@Override
	public boolean equals(Object obj) 
	{
		if ( isLazy() ) { loadLazy(); }
        if (this == obj) return true;
        if (null == obj) return false;
        if (getClass() != obj.getClass()) return false;
        Ed25 other = (Ed25) obj;
        if ( aa65 == null ) {
            if (other.getAa65() != null) return false;
        } else {
            if (other.getAa65() == null) return false;
            // Two distinct Aa65 objects count as the same when their ids match, so separately
            // loaded references still compare equal.
            if ( aa65.getValorId() == null ) {
                if (other.getAa65().getValorId() != null) return false;
            } else {
                if (!aa65.getValorId().equals(other.getAa65().getValorId())) return false;
            }
        }
		if ( ed25ano == null )
		{
			if ( other.getEd25ano() != null )
			{
				return false;
			}
		}
		else if ( !ed25ano.equals( other.getEd25ano() ) )
		{
			return false;
		}
		if ( ed25mes == null )
		{
			if ( other.getEd25mes() != null )
			{
				return false;
			}
		}
		else if ( !ed25mes.equals( other.getEd25mes() ) )
		{
			return false;
		}
		return true;
	}

	
	/**
	 * Hashes the concatenated text of the same three fields equals uses, so equal objects always
	 * hash alike. Different keys can collide. Aa65 id 7 with no year and month 3 gives "73", and
	 * so does Aa65 id 73 with neither year nor month. equals then tells such records apart.
	 */
	@Override
	public int hashCode() 
	{
		 if ( isLazy() ) { loadLazy(); }
	        StringBuffer key = new StringBuffer( "" );
	        key.append( ( aa65 == null || aa65.getValorId() == null ) ? "" : aa65.getValorId() );
key.append( ( ed25ano == null ) ? "" : ed25ano );
key.append( ( ed25mes == null ) ? "" : ed25mes );
	        return key.toString().hashCode();
	}

	
	/**
	 * Produces name=value pairs joined by ";" for the 22 fixed columns only. Any custom field
	 * values in valores are left out, because the loop walks propriedades.
	 */
	@Override
	public String toString() 
	{
		if ( isLazy() ) { loadLazy(); }
		StringBuilder nfo = new StringBuilder();
		int i = 0;
		Object[] valores = ormGetValores();
		for ( PropriedadeVO propriedade : propriedades )
		{
			if ( i != 0 )
			{
				nfo.append( ";" );
			}
			nfo.append( propriedade.getNome() ).append( "=" ).append( valores[ i ] );
			i++;
		}
		return nfo.toString();
	}

	
	/**
	 * Performs no checks, so any combination of values passes validation.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException 
	{
		
	}
	
}
