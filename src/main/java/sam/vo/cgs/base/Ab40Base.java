/*
 * Maps one row of table ab40 to an entity for the Multitec ORM that can start as a lazy reference
 * holding only its id. Most accessors call loadLazy on first use; it fetches the full record
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters report real changes
 * on records that already have an id through informeAlteracao. ormQueryCreate, ormGetValores,
 * ormDuplicarLazy and the propriedades array share one fixed column order, and custom fields
 * follow at index 12. The joins to aa65, ab23, ab41 and the cascaded ab401 set are built once and
 * cached in joins.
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
import cadastro.Ab23;
import cadastro.Ab40;
import cadastro.Ab401;
import cadastro.Ab41;

/**
 * Entidade Multitec que representa a tabela ab40.
 */
public abstract class Ab40Base extends EntidadeMultitec {

	/**
	 * isPK goes to the superclass. The version starts at 1. ab401s starts as an EmptySet
	 * placeholder, which getAb401s or addToAb401s later replaces with a real set.
	 */
	public Ab40Base(final Long ab40id, final boolean isPK) {
		super(isPK);
		this.ab40id = ab40id;
		ab40versao = 1;
		ab401s = new EmptySet<Ab401>();
	}

	/**
	 * Coluna ab40id: identificador (chave primária) do registro.
	 */
	protected Long ab40id;

	/**
	 * Unlike the other column getters, this does not call loadLazy, so the id of a lazy reference
	 * can be read without a query.
	 */
	public Long getAb40id(){
		return ab40id;
	}

	public void setAb40id( final Long newValue ){
		ab40id = newValue;
	}

	/** 
	 * Coluna ab40versao: versão do registro.
	 */
	protected Integer ab40versao;

	public Integer getAb40versao(){
		if ( isLazy() ){
			loadLazy();
		}
		return ab40versao;
	}

	public void setAb40versao( final Integer newValue ){
		if( isLazy() ){
			loadLazy();
		}
		// A change is reported only when the record already has an id and isEquals sees a
		// different value, so unsaved records and same-value assignments report nothing. Each
		// setter passes a number one above its column's index in propriedades: ab40versao sits at
		// index 1 and reports 2.
		if ( this.getValorId() != null && !isEquals( ab40versao, newValue ) ) {
			informeAlteracao( 2 );
		}
		ab40versao = newValue;
	}

	/** 
	 * Coluna ab40empresa: empresa (aa65) dona do registro.
	 */
	protected Aa65 aa65;

	public Aa65 getAa65(){
		if ( isLazy() ){
			loadLazy();
		}
		return aa65;
	}

	public void setAa65( final Aa65Base newValue ){
		if( isLazy() ){
			loadLazy();
		}
		if ( this.getValorId() != null && !isEquals( aa65, newValue ) ) {
			informeAlteracao( 3 );
		}
		// The parameter is typed as Aa65Base so the reflective lookup in criaRelacionamentos finds
		// this method. Any argument that is not an Aa65 fails this cast with ClassCastException.
		aa65 = (Aa65) newValue;
	}

	/** 
	 * Coluna ab40codigo.
	 */
	protected String ab40codigo;

	public String getAb40codigo(){
		if ( isLazy() ){
			loadLazy();
		}
		return ab40codigo;
	}

	public void setAb40codigo( final String newValue ){
		if( isLazy() ){
			loadLazy();
		}
		if ( this.getValorId() != null && !isEquals( ab40codigo, newValue ) ) {
			informeAlteracao( 4 );
		}
		ab40codigo = newValue;
	}

	/** 
	 * Coluna ab40nome.
	 */
	protected String ab40nome;

	public String getAb40nome(){
		if ( isLazy() ){
			loadLazy();
		}
		return ab40nome;
	}

	public void setAb40nome( final String newValue ){
		if( isLazy() ){
			loadLazy();
		}
		if ( this.getValorId() != null && !isEquals( ab40nome, newValue ) ) {
			informeAlteracao( 5 );
		}
		ab40nome = newValue;
	}

	/** 
	 * Coluna ab40hp: referência opcional a ab23.
	 */
	protected Ab23 ab23;

	public Ab23 getAb23(){
		if ( isLazy() ){
			loadLazy();
		}
		return ab23;
	}

	public void setAb23( final Ab23Base newValue ){
		if( isLazy() ){
			loadLazy();
		}
		if ( this.getValorId() != null && !isEquals( ab23, newValue ) ) {
			informeAlteracao( 6 );
		}
		// As with setAa65, the Ab23Base parameter matches the reflective lookup, and the value
		// must really be an Ab23.
		ab23 = (Ab23) newValue;
	}

	/** 
	 * Coluna ab40can: referência opcional a ab41.
	 */
	protected Ab41 ab41;

	public Ab41 getAb41(){
		if ( isLazy() ){
			loadLazy();
		}
		return ab41;
	}

	public void setAb41( final Ab41Base newValue ){
		if( isLazy() ){
			loadLazy();
		}
		if ( this.getValorId() != null && !isEquals( ab41, newValue ) ) {
			informeAlteracao( 7 );
		}
		// The Ab41Base parameter matches the reflective lookup, and the cast requires an actual
		// Ab41.
		ab41 = (Ab41) newValue;
	}

	/** 
	 * Coluna ab40tipo.
	 */
	protected Integer ab40tipo;

	public Integer getAb40tipo(){
		if ( isLazy() ){
			loadLazy();
		}
		return ab40tipo;
	}

	public void setAb40tipo( final Integer newValue ){
		if( isLazy() ){
			loadLazy();
		}
		if ( this.getValorId() != null && !isEquals( ab40tipo, newValue ) ) {
			informeAlteracao( 8 );
		}
		ab40tipo = newValue;
	}

	/** 
	 * Coluna ab40sco.
	 */
	protected Integer ab40sco;

	public Integer getAb40sco(){
		if ( isLazy() ){
			loadLazy();
		}
		return ab40sco;
	}

	public void setAb40sco( final Integer newValue ){
		if( isLazy() ){
			loadLazy();
		}
		if ( this.getValorId() != null && !isEquals( ab40sco, newValue ) ) {
			informeAlteracao( 9 );
		}
		ab40sco = newValue;
	}

	/** 
	 * Coluna ab40di (DATE).
	 */
	protected Date ab40di;

	public Date getAb40di(){
		if ( isLazy() ){
			loadLazy();
		}
		return ab40di;
	}

	public void setAb40di( final Date newValue ){
		if( isLazy() ){
			loadLazy();
		}
		if ( this.getValorId() != null && !isEquals( ab40di, newValue ) ) {
			informeAlteracao( 10 );
		}
		ab40di = newValue;
	}

	/** 
	 * Coluna ab40du.
	 */
	protected String ab40du;

	public String getAb40du(){
		if ( isLazy() ){
			loadLazy();
		}
		return ab40du;
	}

	public void setAb40du( final String newValue ){
		if( isLazy() ){
			loadLazy();
		}
		if ( this.getValorId() != null && !isEquals( ab40du, newValue ) ) {
			informeAlteracao( 11 );
		}
		ab40du = newValue;
	}

	/** 
	 * Coluna ab40nv.
	 */
	protected Integer ab40nv;

	public Integer getAb40nv(){
		if ( isLazy() ){
			loadLazy();
		}
		return ab40nv;
	}

	public void setAb40nv( final Integer newValue ){
		if( isLazy() ){
			loadLazy();
		}
		if ( this.getValorId() != null && !isEquals( ab40nv, newValue ) ) {
			informeAlteracao( 12 );
		}
		ab40nv = newValue;
	}

	/**
	 * Registros de ab401 ligados pela coluna ab401nat, gravados em cascata.
	 */
	protected Set<Ab401> ab401s;

	public Set<Ab401> getAb401s(){
		if( isLazy() ){
			loadLazy();
		}
		// The EmptySet placeholder is swapped, on first read, for a set that the DAO loads lazily
		// by matching ab401nat to this record. Later calls return that same instance.
		if ( ab401s instanceof EmptySet ){
			ab401s = (Set<Ab401>)new EntidadeMultitecDAO().getSetLazy( this, "ab401nat", Ab401.class );
		}
		return ab401s;
	}

	/**
	 * This neither triggers loadLazy nor rejects null. A null set is replaced by an empty
	 * PersistSet on the next addToAb401s.
	 */
	public void setAb401s( final Set<Ab401> registros ){
		ab401s = registros;
	}

	public void addToAb401s( final Ab401 registro ){
		if ( registro == null ){
			return;
		}
		if (isLazy()) loadLazy();
		if ( ab401s == null ){
			ab401s = new PersistSet<Ab401>( Ab401.class );
		}
		if ( ab401s instanceof EmptySet ){
			// While inLoadLazy is set, an empty PersistSet is started instead of querying the DAO.
			// Otherwise the existing children are loaded first so the new one joins them.
			if( inLoadLazy ){
				ab401s = new PersistSet<Ab401>( Ab401.class );
			} else {
				ab401s = (Set<Ab401>)new EntidadeMultitecDAO().getSetLazy( this, "ab401nat", Ab401.class );
			}
		}
		// The back-reference is set before insertion so the child points at this record when the
		// set is later cascaded.
		registro.setAb40( this );
		ab401s.add( registro );
	}

	/**
	 * Método lê os campos especificados na sua instrução SQL e atribui respectivamente os 
	 * valores aos campos do registro.
	 */
	@Override
	public void ormQueryCreate( final IResultSetControl rs, final int posicaoIni ) throws Exception {

		// Each read is offset from posicaoIni in the same order as propriedades. Reordering either
		// one shifts every column.
		ab40id = rs.getLong( posicaoIni + 0 );
		ab40versao = rs.getInteger( posicaoIni + 1 );
		// The company is always built as an id-only lazy reference, even when the column holds no
		// value.
		aa65 = new Aa65( rs.getLong( posicaoIni + 2 ), true );
		ab40codigo = rs.getString( posicaoIni + 3 );
		ab40nome = rs.getString( posicaoIni + 4 );
		// A null ab40hp yields a null reference rather than a stub. The same column is read twice,
		// once to test and once to build.
		ab23 = rs.getLong( posicaoIni + 5 ) == null ? null : new Ab23( rs.getLong( posicaoIni + 5 ), true );
		ab41 = rs.getLong( posicaoIni + 6 ) == null ? null : new Ab41( rs.getLong( posicaoIni + 6 ), true );
		ab40tipo = rs.getInteger( posicaoIni + 7 );
		ab40sco = rs.getInteger( posicaoIni + 8 );
		ab40di = rs.getDate( posicaoIni + 9 );
		ab40du = rs.getString( posicaoIni + 10 );
		ab40nv = rs.getInteger( posicaoIni + 11 );

		final PropriedadeCustom[] customProps = super.getCustomFields( this.getClass() );
		if( customProps != null ){
			for( int i = 0; i < customProps.length; i++ ){
				// Custom fields occupy the positions after the 12 fixed columns. For example, the
				// second custom field is read at posicaoIni + 13.
				setCustomFieldValue( customProps[i].getNome(), rs.getObject( posicaoIni + 12 + i, MultiSQLType.NO_TYPED ), false );
			}
		}
	}

	/**
	 * Método responsável por atualizar o objeto a partir do banco de dados. É
	 * chamado quando um objeto Lazy é acessado, para carregar o objeto
	 * completo a partir do seu ID.
	 */
	private void loadLazy(){
		try {
			// If the id is not found, the MultitecRuntimeException thrown below is caught by this
			// method's own catch. The caller then gets the generic "Erro ao carregar registro
			// Lazy." wrapper with the not-found error as its cause.
			final EntidadeMultitec lazyEntity = new EntidadeMultitecDAO().getInstancia( this.getClass(), this.getValorId() );

			if ( null == lazyEntity ) {
				throw new MultitecRuntimeException( "Registro Lazy não localizado no Banco de Dados. Classe "
						+ this.getClass().getSimpleName() + " Id: " + this.getValorId() + "" );
			}
			this.ormDuplicarLazy( lazyEntity );
			// The lazy flag is cleared only after the copy succeeds, so a failed load leaves the
			// instance lazy and a later access retries.
			isLazy = false;
		} catch ( final Exception e ) {
			throw new MultitecRuntimeException( "Erro ao carregar registro Lazy.", e );
		}
	}

	/**
	 * Copia os dados de uma entidade para a entidade atual.
	 */
	@Override
	public void ormDuplicarLazy( final EntidadeMultitec entidade ){
		// The argument must be an Ab40, or this cast throws.
		final Ab40 ab40 = (Ab40) entidade;
		this.ab40id = ab40.ab40id;
		this.ab40versao = ab40.ab40versao;
		this.aa65 = ab40.aa65;
		this.ab40codigo = ab40.ab40codigo;
		this.ab40nome = ab40.ab40nome;
		this.ab23 = ab40.ab23;
		this.ab41 = ab40.ab41;
		this.ab40tipo = ab40.ab40tipo;
		this.ab40sco = ab40.ab40sco;
		this.ab40di = ab40.ab40di;
		this.ab40du = ab40.ab40du;
		this.ab40nv = ab40.ab40nv;
		// The child set instance is shared with the loaded entity, not rebuilt.
		this.ab401s = ab40.ab401s;

		final PropriedadeCustom[] customProps = super.getCustomFields( this.getClass() );
		if( customProps != null ){
			for( int i = 0; i < customProps.length; i++ ){
				this.setCustomFieldValue( customProps[i].getNome(), ab40.getCustomFieldValue( customProps[i].getNome() ), false );
			}
		}
	}

	/**
	 * Método retorna um vetor com os valores da entidade respeitando a ordem dos atributos mapeada na entidade.
	 */
	@Override
	public Object[] ormGetValores(){

		// The length comes from ormGetPropriedades, so it grows to include the custom fields when
		// any exist.
		final Object[] valor = new Object[ormGetPropriedades().length];

		valor[0] = getAb40id();
		valor[1] = getAb40versao();
		// Foreign keys are written as the referenced ids, and a null reference writes null.
		valor[2] = getAa65() == null ? null : getAa65().getValorId();
		valor[3] = getAb40codigo();
		valor[4] = getAb40nome();
		valor[5] = getAb23() == null ? null : getAb23().getValorId();
		valor[6] = getAb41() == null ? null : getAb41().getValorId();
		valor[7] = getAb40tipo();
		valor[8] = getAb40sco();
		// The java.util.Date is turned into a java.sql.Date to match the DATE type declared for
		// ab40di.
		valor[9] = getAb40di() == null ? null : new java.sql.Date( getAb40di().getTime() );
		valor[10] = getAb40du();
		valor[11] = getAb40nv();

		final PropriedadeCustom[] customProps = super.getCustomFields( this.getClass() );
		if( customProps != null ){
			for( int i = 0; i < customProps.length; i++ ){
				valor[(12 + i)] = getCustomFieldValue( customProps[i].getNome() );
			}
		}

		return valor;
	}

	/**
	 * This array fixes the column order and JDBC types. Its indexes must stay aligned with
	 * ormQueryCreate, ormGetValores and the numbers passed to informeAlteracao.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO( "ab40id", Types.BIGINT ),
			new PropriedadeVO( "ab40versao", Types.INTEGER ), new PropriedadeVO( "ab40empresa", Types.BIGINT ),
			new PropriedadeVO( "ab40codigo", Types.VARCHAR ), new PropriedadeVO( "ab40nome", Types.VARCHAR ),
			new PropriedadeVO( "ab40hp", Types.BIGINT ), new PropriedadeVO( "ab40can", Types.BIGINT ),
			new PropriedadeVO( "ab40tipo", Types.INTEGER ), new PropriedadeVO( "ab40sco", Types.INTEGER ),
			new PropriedadeVO( "ab40di", Types.DATE ), new PropriedadeVO( "ab40du", Types.VARCHAR ),
			new PropriedadeVO( "ab40nv", Types.INTEGER ) };

	/**
	 * Método fornece a "receita de bolo" para ORM (Objetc Relational Mapping)
	 * mapear uma instância deste objeto.
	 */
	@Override
	public String getCampoId(){
		return "ab40id";
	}

	@Override
	public Long getValorId(){
		return ab40id;
	}

	@Override
	public void ormSetValorId( final Long valorId ){
		this.ab40id = valorId;
	}

	@Override
	public String ormGetCampoVersao(){
		return "ab40versao";
	}

	@Override
	public void ormSetValorVersao( final int valorVersao ){
		// The value goes through the setter, so a version change on a saved record is reported
		// like any other field.
		this.setAb40versao( valorVersao );
	}

	@Override
	public int ormGetValorVersao(){
		// The field is read directly, without loadLazy, and auto-unboxing throws
		// NullPointerException if it is null.
		return ab40versao;
	}

	/**
	 * Método fornece a "receita de bolo" para ORM (Objetc Relational Mapping)
	 * mapear uma instância deste objeto.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		// When custom fields exist, they are merged in by criaPropriedadesAgrupadas, and the bare
		// array is returned otherwise.
		return ( super.getCustomFields( this.getClass() ) != null ? criaPropriedadesAgrupadas( propriedades )
				: propriedades );
	}

	/**
	 * Método retorna o nome da sequencia global de registros desta entidade.
	 */
	@Override
	public String ormGetSequenceName(){
		return "ab_sequence";
	}

	/**
	 * Método retorna a posição do campo "PrimaryKey" a partir do indice informado.
	 */
	@Override
	public int ormGetIndexId( final int indicePrimaryKey ){
		// The primary key is at index 0, so the result equals the given index.
		return 0 + indicePrimaryKey;
	}

	private List<Relacionamento> joins;

	private List<Relacionamento> criaRelacionamentos(){
		// The capacity of 4 matches the four joins added below.
		final List<Relacionamento> joins = new ArrayList<Relacionamento>( 4 );
		try {
			new Relacionamento();
			Relacionamento join = new Relacionamento();
			join.setJoinName( "aa65" );
			join.setEntidadeDoParametro( new Aa65() );
			join.setColunaObjeto( "ab40empresa" );
			join.setColunaParametro( "aa65id" );
			join.setMetodo( this.getClass().getMethod( "setAa65", new Class<?>[] { Aa65Base.class } ) );
			joins.add( join );

			join = new Relacionamento();
			join.setJoinName( "ab23" );
			join.setEntidadeDoParametro( new Ab23() );
			join.setColunaObjeto( "ab40hp" );
			join.setColunaParametro( "ab23id" );
			join.setMetodo( this.getClass().getMethod( "setAb23", new Class<?>[] { Ab23Base.class } ) );
			joins.add( join );

			join = new Relacionamento();
			join.setJoinName( "ab41" );
			join.setEntidadeDoParametro( new Ab41() );
			join.setColunaObjeto( "ab40can" );
			join.setColunaParametro( "ab41id" );
			join.setMetodo( this.getClass().getMethod( "setAb41", new Class<?>[] { Ab41Base.class } ) );
			joins.add( join );

			join = new Relacionamento();
			join.setJoinName( "ab401s" );
			join.setCascadeJoin( true );
			join.setEntidadeDoParametro( new Ab401() );
			join.setColunaObjeto( "ab40id" );
			join.setColunaParametro( "ab401nat" );
			// The method is looked up by the runtime class of the Ab401 instance, so it must match
			// addToAb401s's parameter exactly.
			join.setMetodo( this.getClass().getMethod( "addToAb401s", new Class<?>[] { join.getEntidadeDoParametro().getClass() } ) );
			joins.add( join );

			// The returned list is unmodifiable, and the cached copy is shared by every caller.
			return Collections.unmodifiableList( joins );
		} catch ( final Exception e ) {
			// Any reflective lookup failure, such as a renamed setter, surfaces here as a
			// RuntimeException.
			throw new RuntimeException( "Erro ao carregar lista de relacionamentos", e );
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		// The joins are built on the first call and reused afterwards.
		if ( joins == null ){
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@SuppressWarnings( "rawtypes" )
	@Override
	public List<Collection> ormGetRegistrosCascade(){
		final List<Collection> collAux = new ArrayList<Collection>();
		// A set still holding the EmptySet placeholder was never read or added to, so it is left
		// out and no children are cascaded.
		if( !( this.ab401s instanceof EmptySet ) ){collAux.add( this.ab401s );}

		return collAux;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName( final String name ) throws Exception {
		if ( joins == null ){
			joins = criaRelacionamentos();
		}
		for ( final Relacionamento rel : joins ) {
			// Names match without regard to case, and null is returned when nothing matches.
			if ( rel.getJoinName().equalsIgnoreCase( name ) ) {
				return rel;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if ( joins == null ){
			joins = criaRelacionamentos();
		}
		// A new list is built on each call. Of the four joins, only ab401s is marked as a cascade.
		final List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for ( final Relacionamento rel : joins ) {
			if ( rel.isCascadeJoin() ) {
				cascades.add( rel );
			}
		}
		return cascades;
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	/**
	 * Método compara as entidades pela empresa (aa65) e pelo código (ab40codigo).
	 */	
	@Override
	public boolean equals( final Object obj ){
		
		// Equality ignores ab40id and uses the company id and the code. Two records with company
		// id 5 and code "01" are equal even with different ids. The other object's fields are read
		// through getters, which may load it as well.
		if ( isLazy() ) {
			loadLazy();
		}
				
		if ( this == obj ) {
			return true;
		}
		if ( null == obj ) {
			return false;
		}

		// An exact class match is required, so subclasses of different types never compare equal.
		if ( getClass() != obj.getClass() ) {
			return false;
		}

		final Ab40 other = (Ab40) obj;
		if ( aa65 == null ) {
			if ( other.getAa65() != null ) {
				return false;
			}
		} else {
			if ( other.getAa65() == null ) {
				return false;
			}
			if ( aa65.getValorId() == null ) {
				if ( other.getAa65().getValorId() != null ) {
					return false;
				}
			} else if ( !aa65.getValorId().equals( other.getAa65().getValorId() ) ) {
				return false;
			}
		}
		if ( ab40codigo == null ) {
			if ( other.getAb40codigo() != null ){
				return false;
			}
		} else if ( !ab40codigo.equals( other.getAb40codigo() ) ) {
			return false;
		}
		return true;
	}

	/**
	 * Método retorna o hashCode baseado na empresa (aa65) e no código (ab40codigo).
	 */	
	@Override
	public int hashCode(){
		
		if ( isLazy() ) {
			loadLazy();
		}
		
		final StringBuffer codigoHash = new StringBuffer("");
		
		// The company id and code are concatenated. Company 12 with code "3" gives "123", the same
		// as company 1 with code "23". Records equal under equals always produce the same string.
		codigoHash.append( aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId() );
		codigoHash.append( ab40codigo == null ? "" : ab40codigo );
		
		return codigoHash.toString().hashCode();
	}

	@Override
	public String toString(){
		if ( isLazy() ) {
			loadLazy();
		}		
		int i = 0;
		final StringBuilder sb = new StringBuilder();
		final Object[] valores = ormGetValores();
		// Only the fixed properties are walked, so custom fields are left out of the text even
		// though ormGetValores computes them.
		for ( final PropriedadeVO propriedade : propriedades ) {
			if ( i != 0 ){
				sb.append( ";" );
			}
			sb.append( propriedade.getNome() ).append( "=" ).append( valores[i++] );
		}
		return sb.toString();
	}
}
