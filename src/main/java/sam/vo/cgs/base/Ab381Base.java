/*
 * Maps one database row to an entity with an id, a version, a required link to Ab38, an integer
 * parc and an optional link to Ab31, with any custom fields placed after those five columns. An
 * instance may start lazy; the accessors for the non-id fields then call loadLazy, which fetches
 * the full record through EntidadeMultitecDAO and copies it in with ormDuplicarLazy.
 * ormQueryCreate reads columns by offset, and ormGetValores and toString write them back by index.
 * All of them follow the order of propriedades, so that order must stay the same everywhere. The
 * links to Ab38 and Ab31 are built once on demand and find their setters by reflection.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab31;
import cadastro.Ab38;
import cadastro.Ab381;

public abstract class Ab381Base extends EntidadeMultitec {

	protected Long ab381id;
	protected Integer ab381versao;
	protected Ab38 ab38;
	protected Integer ab381parc;
	protected Ab31 ab31;

	/**
	 * The order here fixes the positions, 0 to 4, used by ormQueryCreate, ormGetValores and
	 * toString; ab381fp and ab381condpgto are the columns holding the Ab38 and Ab31 ids, and
	 * custom fields follow from index 5.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO( "ab381id", Types.BIGINT ),
			new PropriedadeVO( "ab381versao", Types.INTEGER ),
			new PropriedadeVO( "ab381fp", Types.BIGINT ),
			new PropriedadeVO( "ab381parc", Types.INTEGER ),
			new PropriedadeVO( "ab381condpgto", Types.BIGINT ),
	};

	private List<Relacionamento> joins;
	
	public Ab381Base( Long ab381id, boolean lazy) {
		super(lazy);
		this.ab381id = ab381id;
		// New instances start at version 1.
		this.ab381versao = 1;
	}

	public Long getAb381id() {
		return ab381id;
	}

	public void setAb381id( Long ab381id ) {
		this.ab381id = ab381id;
	}

	public Integer getAb381versao() {
		if( isLazy() )
			loadLazy();
		return ab381versao;
	}

	public void setAb381versao( Integer ab381versao ) {
		if( isLazy() )
			loadLazy();
		// A change is reported only when the id is set and the value really differs; the number
		// passed is one more than the field's index in propriedades.
		if( getValorId() != null && !isEquals( this.ab381versao, ab381versao ) )
			informeAlteracao( 2 );
		this.ab381versao = ab381versao;
	}

	public Ab38 getAb38() {
		if( isLazy() )
			loadLazy();
		return ab38;
	}

	public void setAb38( Ab38Base ab38 ) {
		if( isLazy() )
			loadLazy();
		if( getValorId() != null && !isEquals( this.ab38, ab38 ) )
			informeAlteracao( 3 );
		// The parameter type must stay Ab38Base because criaRelacionamentos looks this setter up
		// with that type; an argument that is not an Ab38 fails the cast.
		this.ab38 = (Ab38) ab38;
	}

	public Integer getAb381parc() {
		if( isLazy() )
			loadLazy();
		return ab381parc;
	}

	public void setAb381parc( Integer ab381parc ) {
		if( isLazy() )
			loadLazy();
		if( getValorId() != null && !isEquals( this.ab381parc, ab381parc ) )
			informeAlteracao( 4 );
		this.ab381parc = ab381parc;
	}

	public Ab31 getAb31() {
		if( isLazy() )
			loadLazy();
		return ab31;
	}

	public void setAb31( Ab31Base ab31 ) {
		if( isLazy() )
			loadLazy();
		if( getValorId() != null && !isEquals( this.ab31, ab31 ) )
			informeAlteracao( 5 );
		this.ab31 = (Ab31) ab31;
	}

	public void validar() throws ValidacaoCadastroException {}

	public void ormQueryCreate( IResultSetControl rs, int ormOffSet) throws Exception {
		this.ab381id= rs.getLong(ormOffSet + 0);
		this.ab381versao= rs.getInteger(ormOffSet + 1);
		// Unlike ab31, ab38 gets no null check, so it always becomes a lazy Ab38 built from
		// whatever the column holds.
		this.ab38= new Ab38( rs.getLong(ormOffSet + 2),true);
		this.ab381parc= rs.getInteger(ormOffSet + 3);
		// A null column leaves ab31 null; otherwise a lazy Ab31 is loaded on its first access.
		this.ab31= ((rs.getLong(ormOffSet + 4) == null) ? null : new Ab31( rs.getLong(ormOffSet + 4),true));
		
		PropriedadeCustom[] propsCustom = super.getCustomFields( getClass() );
		if( propsCustom != null ) {
			for( int j = 0; j < propsCustom.length; j++ ) {
				// Custom field j sits at column ormOffSet + 5 + j; with offset 10 and two custom
				// fields they are read from columns 15 and 16.
				setCustomFieldValue( propsCustom[ j ].getNome(), rs.getObject( ormOffSet + 5 + j, MultiSQLType.NO_TYPED ), false );
			}
		}
		
	}
	
	private void loadLazy() {
		try {
			// The record is looked up by the current id. The exception thrown below when nothing
			// is found is caught by the catch block and wrapped again, so callers see "Erro ao
			// carregar registro Lazy." with the original as its cause.
			EntidadeMultitec vo = new EntidadeMultitecDAO().getInstancia( getClass(), getValorId() );

			if( vo == null )
				throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "+ getClass().getSimpleName()+" Id: "+ getValorId()+"");

			ormDuplicarLazy( vo );
			// isLazy is cleared only after a successful copy, so a failed load is retried on the
			// next access.
			isLazy  = false;
			
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e );
		}
	}
	
	@Override
	public void ormDuplicarLazy( EntidadeMultitec vo ) {
		Ab381 objeto= (Ab381)vo;  
		this.ab381id=objeto.ab381id;
		this.ab381versao=objeto.ab381versao;
		// The related objects are shared with the fetched record, not copied.
		this.ab38=objeto.ab38;
		this.ab381parc=objeto.ab381parc;
		this.ab31=objeto.ab31;
	
		PropriedadeCustom[] propsCustom = super.getCustomFields( getClass() );
		if( propsCustom != null ) {
			for( int i = 0; i < propsCustom.length; i++ )
				setCustomFieldValue( propsCustom[ i ].getNome() , objeto.getCustomFieldValue( propsCustom[ i ].getNome() ), false );
		}
	}

	@Override
	public Object[] ormGetValores() {
		// The size includes custom fields when they exist, so indexes 5 + i fit. The getters below
		// trigger a lazy load.
		Object[] valores= new Object[ ormGetPropriedades().length ];
		valores[0]= this.getAb381id();
		valores[1]= this.getAb381versao();
		// Links are stored as the referenced entity's id, matching the BIGINT columns.
		valores[2]= this.getAb38() == null ? null : this.getAb38().getValorId();
		valores[3]= this.getAb381parc();
		valores[4]= this.getAb31() == null ? null : this.getAb31().getValorId();
		
		PropriedadeCustom[] propsCustom = super.getCustomFields( getClass() );
		if( propsCustom != null ) {
			for( int i = 0; i < propsCustom.length; i++ ) {
				valores[ 5 + i ] = getCustomFieldValue( propsCustom[ i ].getNome() );
			}
		}
		return valores;

	}

	public String getCampoId() {
		return "ab381id";  
	}

	public Long getValorId() {
		return ab381id;
	}

	public void ormSetValorId( Long id ) {
		this.ab381id = id;
	}

	public String ormGetCampoVersao() {
		return "ab381versao";
	}

	public void ormSetValorVersao( int versao ) {
		// Going through the setter means a version change is reported like any other field change.
		setAb381versao( versao );
	}
	
	public int ormGetValorVersao (){
		// Reads the field directly, without a lazy load.
		return ab381versao;
	}

	public PropriedadeVO[] ormGetPropriedades() {
		if( super.getCustomFields( getClass() ) != null )
			return criaPropriedadesAgrupadas( propriedades );
		else
			return propriedades;
	}
	
	@Override
	public String  ormGetSequenceName() {
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId( int ormOffset ) {
		return 0 + ormOffset;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName( String cascadeJoinName ) throws Exception {
		// The join list is built once and cached; it is unmodifiable.
		if( joins == null)
			joins = criaRelacionamentos();
		// Names match ignoring case; null is returned when nothing matches.
		for ( Relacionamento join : joins)
			if (join.getJoinName().equalsIgnoreCase(cascadeJoinName))
				return join;
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if( joins == null)
			joins = criaRelacionamentos();
		// A new list is built on every call, holding only the cascade joins.
		List<Relacionamento>  relacionamentos = new ArrayList<Relacionamento>();
		for ( Relacionamento join : joins)
			if( join.isCascadeJoin())
				relacionamentos.add(join);
		return relacionamentos;
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if( joins == null)
			joins= criaRelacionamentos();
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
	
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> joins = new ArrayList<Relacionamento>(2);
		try {
			new Relacionamento();
			
			Relacionamento join1 = new Relacionamento();
			join1.setJoinName( "ab38" );
			join1.setEntidadeDoParametro( new Ab38() );
			join1.setColunaObjeto( "ab381fp" );
			join1.setColunaParametro( "ab38id" );
			// getMethod runs on the runtime class, and a lookup failure is rethrown as a
			// RuntimeException.
			join1.setMetodo( this.getClass().getMethod( "setAb38", Ab38Base.class ));
			joins.add(join1);
			Relacionamento join2 = new Relacionamento();
			join2.setJoinName( "ab31" );
			join2.setEntidadeDoParametro( new Ab31() );
			join2.setColunaObjeto( "ab381condpgto" );
			join2.setColunaParametro( "ab31id" );
			join2.setMetodo( this.getClass().getMethod( "setAb31", Ab31Base.class ));
			joins.add(join2);
			
			return Collections.unmodifiableList(joins);
			
		} catch (Exception e) {
		 	throw new RuntimeException( "Erro ao carregar lista de relacionamentos", e );
		}
	}
	
	/**
	 * Equality uses only the Ab38 id and ab381parc, not ab381id, the version or ab31. Two rows
	 * with different ids but Ab38 id 7 and parc 2 compare equal.
	 */
	public boolean equals( Object object ) {
		if( isLazy() )
			loadLazy();
		if( this == object )
			return true;
		if( null == object )
			return false;
		if( getClass() != object.getClass() )
			return false;

		Ab381 other = (Ab381) object;

		if( ab38 == null ) {
			if( other.getAb38() != null )
				return false;
		} else {
			if( other.getAb38() == null )
				return false;
			if( ab38.getValorId() == null ) {
				if( other.getAb38().getValorId() != null )
					return false;
			} else if( !ab38.getValorId().equals( other.getAb38().getValorId()) )
				return false;
		}
		
		
		if( ab381parc == null ) {
			if( other.getAb381parc() != null )
				return false;
		} else if( !ab381parc.equals( other.getAb381parc()) )
			return false;
		return true;
	}

	public int hashCode() {
		if( isLazy() )
			loadLazy();
		StringBuffer buf = new StringBuffer("");
		// The hash is built from the concatenated text: Ab38 id 7 and parc 2 give "72".hashCode(),
		// which stays consistent with equals.
		buf.append( ( ( ab38 == null || ab38.getValorId() == null ) ? "" : ab38.getValorId() ) );
		buf.append( ( ( ab381parc == null ) ? "" : ab381parc ) );
		return buf.toString().hashCode();
	}
	
	public String toString() {
		if( isLazy() )
			loadLazy();
		int index= 0;
		StringBuilder sb= new StringBuilder();
		Object[] valores= ormGetValores();
		// Only the five fixed properties are printed, for example
		// "ab381id=5;ab381versao=1;ab381fp=7;ab381parc=2;ab381condpgto=null", so custom fields
		// never appear.
		for( PropriedadeVO  prop : this.propriedades ){
			if( index != 0 )
				sb.append( ";" );
			sb.append( prop.getNome() ).append( "=" ).append( valores[ index ] );
			index++;
		}
		return sb.toString();
	}

}
