/*
 * Maps one seven-column database row to an entity that holds its own id and version, three
 * required references (an Ea012 and two Ab19), a decimal value, an optional Ed10 reference and any
 * custom fields. Data enters either through ormQueryCreate, which reads result-set columns from a
 * starting index, or through loadLazy, which fetches a full copy with EntidadeMultitecDAO and
 * copies it in with ormDuplicarLazy. Every getter and setter except the id's triggers that load
 * first when the instance is lazy. ormGetValores returns values in the same column order as
 * propriedades, with each reference reduced to its id. Relationship metadata is built by
 * reflection on first use and cached per instance.
 */
package sam.vo.srf.base;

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
import cadastro.Ab19;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.sgt.Ed10;
import sam.vo.sgt.base.Ed10Base;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea0127;

public abstract class Ea0127Base extends EntidadeMultitec
{
	/**
	 * Order matters: positions 0 to 6 match the column offsets read in ormQueryCreate and the
	 * slots filled by ormGetValores, and custom fields follow from position 7.
	 */
	PropriedadeVO []propriedades = {
		new PropriedadeVO("ea0127id",Types.BIGINT),
		new PropriedadeVO("ea0127versao",Types.INTEGER),
		new PropriedadeVO("ea0127doc",Types.BIGINT),
		new PropriedadeVO("ea0127cr",Types.BIGINT),
		new PropriedadeVO("ea0127cl",Types.BIGINT),
		new PropriedadeVO("ea0127valor",Types.DOUBLE),
		new PropriedadeVO("ea0127ir",Types.BIGINT),
	};

	protected Long ea0127id;
	protected Integer ea0127versao;
	/**
	 * Filled from column ea0127doc, while ed10 below comes from column ea0127ir.
	 */
	protected Ea012 ea012;
	protected Ab19 ab19ByEa0127cr;
	protected Ab19 ab19ByEa0127cl;
	protected Decimal ea0127valor;
	protected Ed10 ed10;

	/**
	 * Built once by criaRelacionamentos on first access and then held as an unmodifiable list.
	 */
	private List<Relacionamento> joins;
	
	/**
	 * Version starts at 1. A lazy instance carries only this id until some other accessor loads
	 * the row.
	 */
	public Ea0127Base( Long ea0127id, boolean lazy ) {
		super( lazy );
		this.ea0127id = ea0127id;
		this.ea0127versao = 1;
	}

	/**
	 * Reads no lazy state, so the id is available without touching the database.
	 */
	public Long getEa0127id(){
		return ea0127id;
	}

	public void setEa0127id( Long ea0127id ){
		this.ea0127id = ea0127id;
	}

	public Integer getEa0127versao(){
		if( isLazy() ) loadLazy();
		return ea0127versao;
	}

	public void setEa0127versao( Integer ea0127versao ){
		if( isLazy() ) loadLazy();
		// Changes are reported only once the record has an id, so edits to a new record go
		// unreported. The number passed is one more than the property's position in propriedades
		// (version sits at position 1, so 2 is passed), and the other setters follow the same rule
		// through 7.
		if( getValorId() != null && !isEquals( this.ea0127versao, ea0127versao ) ){
			informeAlteracao( 2 );;
		}
		this.ea0127versao = ea0127versao;
	}

	public Ea012 getEa012(){
		if( isLazy() ) loadLazy();
		return ea012;
	}

	/**
	 * The argument must be an Ea012 or null because of the cast below, and any change is reported
	 * before the cast runs.
	 */
	public void setEa012( Ea012Base ea012 ){
		if( isLazy() ) loadLazy();
		if( getValorId() != null && !isEquals( this.ea012, ea012 ) ){
			informeAlteracao( 3 );;
		}
		this.ea012 = (Ea012) ea012;
	}

	public Ab19 getAb19ByEa0127cr(){
		if( isLazy() ) loadLazy();
		return ab19ByEa0127cr;
	}

	public void setAb19ByEa0127cr( Ab19Base ab19ByEa0127cr ){
		if( isLazy() ) loadLazy();
		if( getValorId() != null && !isEquals( this.ab19ByEa0127cr, ab19ByEa0127cr ) ){
			informeAlteracao( 4 );;
		}
		this.ab19ByEa0127cr = (Ab19) ab19ByEa0127cr;
	}

	public Ab19 getAb19ByEa0127cl(){
		if( isLazy() ) loadLazy();
		return ab19ByEa0127cl;
	}

	public void setAb19ByEa0127cl( Ab19Base ab19ByEa0127cl ){
		if( isLazy() ) loadLazy();
		if( getValorId() != null && !isEquals( this.ab19ByEa0127cl, ab19ByEa0127cl ) ){
			informeAlteracao( 5 );;
		}
		this.ab19ByEa0127cl = (Ab19) ab19ByEa0127cl;
	}

	public Decimal getEa0127valor(){
		if( isLazy() ) loadLazy();
		return ea0127valor;
	}

	public void setEa0127valor( Decimal ea0127valor ){
		if( isLazy() ) loadLazy();
		if( getValorId() != null && !isEquals( this.ea0127valor, ea0127valor ) ){
			informeAlteracao( 6 );;
		}
		this.ea0127valor = ea0127valor;
	}

	public Ed10 getEd10(){
		if( isLazy() ) loadLazy();
		return ed10;
	}

	public void setEd10( Ed10Base ed10 ){
		if( isLazy() ) loadLazy();
		if( getValorId() != null && !isEquals( this.ed10, ed10 ) ){
			informeAlteracao( 7 );;
		}
		this.ed10 = (Ed10) ed10;
	}

	/**
	 * Reads the block of columns that starts at index. With index 1, the id comes from column 1,
	 * ed10 from column 7 and the first custom field from column 8. References are created as lazy
	 * stubs that hold only their id.
	 */
	public void ormQueryCreate( IResultSetControl res, int index ) throws Exception {
		ea0127id = res.getLong( index + 0 );
		ea0127versao = res.getInteger( index + 1 );
		ea012 = new Ea012( res.getLong( index + 2 ), true );
		ab19ByEa0127cr = new Ab19( res.getLong( index + 3 ), true );
		ab19ByEa0127cl = new Ab19( res.getLong( index + 4 ), true );
		ea0127valor = res.getDecimal( index + 5 );
		// Unlike the three references above, which always get a stub even when the column is null,
		// a null Ed10 column leaves ed10 null.
		ed10 = ( res.getLong( index + 6 ) == null ?  null : new Ed10( res.getLong( index + 6 ), true ) );
		PropriedadeCustom[] props = super.getCustomFields( getClass() );
		if( props != null ){
			for( int i = 0 ; i < props.length ; i++ ){
				setCustomFieldValue( props[ i ].getNome(), res.getObject( index + 7 + i, MultiSQLType.NO_TYPED ), false );
			}
		}
	}

	/**
	 * The not-found exception thrown inside the try is caught below and rewrapped, so callers see
	 * one error for both failures. isLazy is cleared only after the copy succeeds, so a failed
	 * load is retried on the next access.
	 */
	private void loadLazy(){
		try{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec ent = dao.getInstancia( getClass(), getValorId() );
			if( ent == null ) throw new MultitecRuntimeException( "Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "" );
			ormDuplicarLazy( ent );
			isLazy = false;
		}catch( Exception e ){
			throw new MultitecRuntimeException( "Erro ao carregar registro Lazy.", e );
		}		
	}

	/**
	 * ent must be an Ea0127. Fields are copied by reference, so related objects are shared with
	 * ent rather than cloned.
	 */
	public void ormDuplicarLazy( EntidadeMultitec ent ){
		Ea0127 ea = (Ea0127) ent;
		this.ea0127id = ea.ea0127id;
		this.ea0127versao = ea.ea0127versao;
		this.ea012 = ea.ea012;
		this.ab19ByEa0127cr = ea.ab19ByEa0127cr;
		this.ab19ByEa0127cl = ea.ab19ByEa0127cl;
		this.ea0127valor = ea.ea0127valor;
		this.ed10 = ea.ed10;
		PropriedadeCustom[] props = super.getCustomFields( getClass() );
		if( props != null ){
			for( int i = 0 ; i < props.length ; i++ ){
				setCustomFieldValue( props[ i ].getNome(), ea.getCustomFieldValue( props[ i ].getNome() ), false );
			}
		}
	}

	/**
	 * The array is sized by ormGetPropriedades, which includes custom fields when they exist. The
	 * getters used here trigger a lazy load.
	 */
	public Object[] ormGetValores(){
		Object[] valores = new Object[ ormGetPropriedades().length ];
		valores[ 0 ] = getEa0127id();
		valores[ 1 ] = getEa0127versao();
		valores[ 2 ] = getEa012() == null ? null : getEa012().getValorId();
		valores[ 3 ] = getAb19ByEa0127cr() == null ? null : getAb19ByEa0127cr().getValorId();
		valores[ 4 ] = getAb19ByEa0127cl() == null ? null : getAb19ByEa0127cl().getValorId();
		valores[ 5 ] = getEa0127valor();
		valores[ 6 ] = getEd10() == null ? null : getEd10().getValorId();
		PropriedadeCustom[] props = super.getCustomFields( getClass() );
		if( props != null ){
			for( int i = 0 ; i < props.length ; i++ ){
				valores[ 7 + i ] = getCustomFieldValue( props[ i ].getNome() );
			}
		}
		return valores;
	}

	public String getCampoId(){
		return "ea0127id";
	}

	public Long getValorId(){
		return ea0127id;
	}

	public void ormSetValorId( Long valor ){
		this.ea0127id = valor;
	}

	public String ormGetCampoVersao(){
		return "ea0127versao";
	}

	/**
	 * Goes through the public setter, so a version change on a record with an id is reported like
	 * any other edit.
	 */
	public void ormSetValorVersao( int valor ){
		setEa0127versao( valor );
	}

	/**
	 * Skips the lazy load and unboxes the field, so a null version raises NullPointerException.
	 */
	public int ormGetValorVersao(){
		return ea0127versao;
	}

	public PropriedadeVO[] ormGetPropriedades(){
		// When custom fields exist, returns the array built by criaPropriedadesAgrupadas from the
		// base list. Otherwise it returns the shared propriedades array itself.
		if( super.getCustomFields( getClass() ) != null ) return criaPropriedadesAgrupadas( this.propriedades );
		else return this.propriedades;
	}

	public String ormGetSequenceName(){
		return "ea_sequence";
	}

	/**
	 * The id is the first column of the entity's block, so its position equals the block start.
	 */
	public int ormGetIndexId( int index ){
		return 0 + index;
	}

	/**
	 * Each entry links a local column to the referenced entity's id column and to the setter used
	 * to attach the loaded object. getMethod runs on the runtime class, and a lookup failure
	 * becomes a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> lista = new ArrayList( 4 );
		try{
			Relacionamento rel;
			rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName( "ea012" );
			rel.setEntidadeDoParametro( new Ea012() );
			rel.setColunaObjeto( "ea0127doc" );
			rel.setColunaParametro( "ea012id" );
			rel.setMetodo( getClass().getMethod( "setEa012", Ea012Base.class ) );
			lista.add( rel );
			rel = new Relacionamento();
			rel.setJoinName( "ab19ByEa0127cr" );
			rel.setEntidadeDoParametro( new Ab19() );
			rel.setColunaObjeto( "ea0127cr" );
			rel.setColunaParametro( "ab19id" );
			rel.setMetodo( getClass().getMethod( "setAb19ByEa0127cr", Ab19Base.class ) );
			lista.add( rel );
			rel = new Relacionamento();
			rel.setJoinName( "ab19ByEa0127cl" );
			rel.setEntidadeDoParametro( new Ab19() );
			rel.setColunaObjeto( "ea0127cl" );
			rel.setColunaParametro( "ab19id" );
			rel.setMetodo( getClass().getMethod( "setAb19ByEa0127cl", Ab19Base.class ) );
			lista.add( rel );
			rel = new Relacionamento();
			rel.setJoinName( "ed10" );
			rel.setEntidadeDoParametro( new Ed10() );
			rel.setColunaObjeto( "ea0127ir" );
			rel.setColunaParametro( "ed10id" );
			rel.setMetodo( getClass().getMethod( "setEd10", Ed10Base.class ) );
			lista.add( rel );
			lista = Collections.unmodifiableList( lista );
		}catch( Exception e ){
			throw new RuntimeException( "Erro ao carregar lista de relacionamentos", e );
		}
		return lista;
	}

	public List<Relacionamento> ormGetAllRelacionamentos(){
		if( this.joins == null ) this.joins = criaRelacionamentos();		
		return this.joins;
	}

	public List<Collection> ormGetRegistrosCascade(){
		return null;
	}

	/**
	 * Matches join names ignoring case, and returns null when no join matches.
	 */
	public Relacionamento ormGetRelacionamentoByName( String joinName ) throws Exception {
		if( this.joins == null ) this.joins = criaRelacionamentos();		
		for( Relacionamento rel : this.joins ){
			if( rel.getJoinName().equalsIgnoreCase( joinName ) ) return rel;
		}
		return null;
	}

	/**
	 * Returns a fresh mutable list holding only joins flagged as cascade, which may be empty.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if( this.joins == null ) this.joins = criaRelacionamentos();		
		List<Relacionamento> lista = new ArrayList();
		for( Relacionamento rel : this.joins ){
			if( rel.isCascadeJoin() ) lista.add( rel );
		}
		return lista;
	}

	/**
	 * Equality rests only on the ids of ea012 and the two Ab19 references. Two rows with different
	 * own ids, values or Ed10 still compare equal when those three ids match. Calling other's
	 * getters lazily loads other.
	 */
	public boolean equals( Object obj ){
		if( isLazy() ) loadLazy();
		if( this == obj )
			return true;
		if( null == obj )
			return false;
		if( getClass() != obj.getClass() )
			return false;
		final Ea0127Base other = (Ea0127Base) obj;
		if( this.ea012 == null ){
			if( other.getEa012() != null )
				return false;
		}else{
			if( other.getEa012() == null )
				return false;
			else{
				if( this.ea012.getValorId() == null ){
					if( other.getEa012().getValorId() != null )
						return false;
				}else if( !this.ea012.getValorId().equals( other.getEa012().getValorId() ) )
					return false;
			}
		}
		if( this.ab19ByEa0127cr == null ){
			if( other.getAb19ByEa0127cr() != null )
				return false;
		}else{
			if( other.getAb19ByEa0127cr() == null )
				return false;
			else{
				if( this.ab19ByEa0127cr.getValorId() == null ){
					if( other.getAb19ByEa0127cr().getValorId() != null )
						return false;
				}else if( !this.ab19ByEa0127cr.getValorId().equals( other.getAb19ByEa0127cr().getValorId() ) )
					return false;
			}
		}
		if( this.ab19ByEa0127cl == null ){
			if( other.getAb19ByEa0127cl() != null )
				return false;
		}else{
			if( other.getAb19ByEa0127cl() == null )
				return false;
			else{
				if( this.ab19ByEa0127cl.getValorId() == null ){
					if( other.getAb19ByEa0127cl().getValorId() != null )
						return false;
				}else if( !this.ab19ByEa0127cl.getValorId().equals( other.getAb19ByEa0127cl().getValorId() ) )
					return false;
			}
		}
		return true;
	}

	/**
	 * Concatenates the same three ids that equals compares, which keeps equal objects hashing
	 * alike. For example, ids 5, 12 and 3 give the string "5123", and a null reference adds
	 * nothing.
	 */
	public int hashCode(){
		if( isLazy() ) loadLazy();
		StringBuffer buffer = new StringBuffer( "" );
		buffer.append( this.ea012 != null && this.ea012.getValorId() != null ?  this.ea012.getValorId() : "" );
		buffer.append( this.ab19ByEa0127cr != null && this.ab19ByEa0127cr.getValorId() != null ?  this.ab19ByEa0127cr.getValorId() : "" );
		buffer.append( this.ab19ByEa0127cl != null && this.ab19ByEa0127cl.getValorId() != null ?  this.ab19ByEa0127cl.getValorId() : "" );
		return buffer.toString().hashCode();
	};

	public void validar() throws ValidacaoCadastroException {}

	/**
	 * Iterates propriedades rather than ormGetPropriedades, so custom fields are left out. Output
	 * looks like "ea0127id=10;ea0127versao=1;..." with references shown by id.
	 */
	public String toString(){
		if( isLazy() ) loadLazy();
		int idx = 0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = ormGetValores();
		for( PropriedadeVO p : propriedades ){
			if( idx != 0 ) builder.append( ";" );
			builder.append( p.getNome() ).append( "=" ).append( valores[ idx ] );
			idx++;
		}
		return builder.toString();
	}

}
