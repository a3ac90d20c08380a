/*
 * Maps a row of table AB33 to an entity with eight fixed columns plus any custom fields, with lazy
 * loading, change tracking and a child collection ab331s. An instance built with lazy=true holds
 * only its id. The first getter or setter calls loadLazy, which fetches the full record through
 * EntidadeMultitecDAO and copies it in through ormDuplicarLazy. ormQueryCreate reads result
 * columns and ormGetValores writes values in the order of the propriedades array, with custom
 * fields from position 8 on. Relationship metadata is built once and cached in joins.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab33;
import cadastro.Ab331;

/**
 * CLASSE VO MAPEADA AO BANCO DE DADOS, RESPONSÁVEL PELA CONEXÃO COM A TABELA AB33, 
 * TABELA DE VENDEDORES CADASTRADOS.
 *  
 */
public abstract class Ab33Base extends EntidadeMultitec
{	
	/**
	 * The array order is the column contract: the index of each entry must match its offset in
	 * ormQueryCreate and its slot in ormGetValores, and the setters report changes as that index
	 * plus one.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[8];

	{
		propriedades[0] = new PropriedadeVO( "ab33id", java.sql.Types.BIGINT );
		propriedades[1] = new PropriedadeVO( "ab33versao", java.sql.Types.INTEGER );
		propriedades[2] = new PropriedadeVO( "ab33empresa", java.sql.Types.BIGINT );
		propriedades[3] = new PropriedadeVO( "ab33codigo", java.sql.Types.VARCHAR );
		propriedades[4] = new PropriedadeVO( "ab33nome", java.sql.Types.VARCHAR );
		propriedades[5] = new PropriedadeVO( "ab33di", java.sql.Types.DATE );
		propriedades[6] = new PropriedadeVO( "ab33du", java.sql.Types.VARCHAR );
		propriedades[7] = new PropriedadeVO( "ab33nv", java.sql.Types.INTEGER );
	}
	/**
	 * Built on first use by criaRelacionamentos and then reused; it holds an unmodifiable list.
	 */
	private List<Relacionamento> joins;
	/**ID da tabela AB33, utilizado para entidade DAO.*/
	protected Long ab33id;
	/**Controlar a versão do registro.*/
	protected Integer ab33versao;
	/**Empresa à qual o Vendedor pertence.*/
	protected Aa65 aa65;
	/**Código do vendedor.*/
	protected String ab33codigo;
	/**Nome do Vendedor.*/
	protected String ab33nome;
	/**Data em que a informação foi criada. */
	protected Date ab33di;
	/**Usuário que criou a informação. */
	protected String ab33du;
	/**Nível do Vendedor.*/
	protected Integer ab33nv;
	
	//CHAVES ESTRANGEIRAS
	/**Taxas do Vendedor.*/
	protected Set<Ab331> ab331s;
	

	//CONSTRUTOR
	public Ab33Base( Long ab33id, boolean lazy)
	{
		super(lazy);
		this.ab33id = ab33id;
		// A new record starts at version 1, and ab331s starts as an EmptySet marker, meaning the
		// children have not been fetched yet.
		ab33versao = 1;
		ab331s = new EmptySet<Ab331>();
	}

	
	//get e set
	public Long getAb33id(){
		return ab33id;
	}

	public void setAb33id( Long ab33id){
		this.ab33id = ab33id;
	}

	public Integer getAb33versao(){
		// Loading first makes the getter return the stored row's value rather than the empty
		// stub's.
		if( isLazy() ) loadLazy();
		return ab33versao;
	}

	public void setAb33versao( Integer ab33versao){
		if( isLazy() ) loadLazy();
		// Changes are reported only for a record that already has an id and only when the value
		// really differs; 2 is the position counted from 1 (ab33versao is propriedades[1]).
		if ( getValorId() != null && !isEquals(this.ab33versao, ab33versao))
		{
			informeAlteracao(2);
		}
		this.ab33versao = ab33versao;
	}

	public Aa65 getAa65(){
		if( isLazy() ) loadLazy();
		return aa65;
	}

	public void setAa65( Aa65Base aa65){
		if( isLazy() ) loadLazy();
		if ( getValorId() != null && !isEquals(this.aa65, aa65))
		{
			informeAlteracao(3);
		}
		// The argument is cast to Aa65, so any other Aa65Base subtype fails here with
		// ClassCastException.
		this.aa65 = (Aa65)aa65;
	}

	public String getAb33codigo(){
		if( isLazy() ) loadLazy();
		return ab33codigo;
	}

	public void setAb33codigo( String ab33codigo){
		if( isLazy() ) loadLazy();
		if ( getValorId() != null && !isEquals(this.ab33codigo, ab33codigo))
		{
			informeAlteracao(4);
		}
		this.ab33codigo = ab33codigo;
	}

	public String getAb33nome(){
		if( isLazy() ) loadLazy();
		return ab33nome;
	}

	public void setAb33nome( String ab33nome){
		if( isLazy() ) loadLazy();
		if ( getValorId() != null && !isEquals(this.ab33nome, ab33nome))
		{
			informeAlteracao(5);
		}
		this.ab33nome = ab33nome;
	}

	public Date getAb33di(){
		if( isLazy() ) loadLazy();
		return ab33di;
	}

	public void setAb33di( Date ab33di){
		if( isLazy() ) loadLazy();
		if ( getValorId() != null && !isEquals(this.ab33di, ab33di))
		{
			informeAlteracao(6);
		}
		this.ab33di = ab33di;
	}

	public String getAb33du(){
		if( isLazy() ) loadLazy();
		return ab33du;
	}

	public void setAb33du( String ab33du){
		if( isLazy() ) loadLazy();
		if ( getValorId() != null && !isEquals(this.ab33du, ab33du))
		{
			informeAlteracao(7);
		}
		this.ab33du = ab33du;
	}

	public Integer getAb33nv(){
		if( isLazy() ) loadLazy();
		return ab33nv;
	}

	public void setAb33nv( Integer ab33nv){
		if( isLazy() ) loadLazy();
		if ( getValorId() != null && !isEquals(this.ab33nv, ab33nv))
		{
			informeAlteracao(8);
		}
		this.ab33nv = ab33nv;
	}

	public Set<Ab331> getAb331s(){
		if( isLazy() ) loadLazy();
		// The EmptySet marker is replaced by the set the DAO builds for the children whose
		// ab331taxavar column points at this record.
		if( ab331s instanceof EmptySet )
			ab331s = new EntidadeMultitecDAO().getSetLazy(this,"ab331taxavar", Ab331.class);
		return ab331s;
	}

	public void setAb331s(Set<Ab331> ab331s){
		// Replaces the set directly, without a lazy load or change tracking.
		this.ab331s = ab331s;
	}

	public void addToAb331s(Ab331 item)
	{
		// A null item is ignored.
		if(item == null) return;
		if( isLazy() ) loadLazy();

		if(ab331s ==null)
		{
			ab331s = new PersistSet<Ab331>(Ab331.class);
		}

		if(ab331s instanceof EmptySet)
		{
			// While inLoadLazy is set, a new empty PersistSet is used instead of a DAO query.
			if( inLoadLazy) {
				ab331s = new PersistSet<Ab331>(Ab331.class);
			}
			else
			{
				EntidadeMultitecDAO entDao = new EntidadeMultitecDAO();
				ab331s = entDao.getSetLazy( this,"ab331taxavar", Ab331.class );
			}
		}
		
		// The child is linked back to this parent before it is added to the set.
		item.setAb33(this);
		ab331s.add(item);
	}
	
	//ORMQUERYCREATE
	@Override
	public void ormQueryCreate(IResultSetControl rs, int first) throws Exception 
	{
		ab33id = rs.getLong( first+ 0 );
		ab33versao = rs.getInteger( first+ 1 );
		// The company is built as a lazy stub that holds only its id and loads itself on first
		// access.
		aa65 = new Aa65 ( rs.getLong( first+ 2 ) , true);
		ab33codigo = rs.getString( first+ 3 );
		ab33nome = rs.getString( first+ 4 );
		ab33di = rs.getDate( first+ 5 );
		ab33du = rs.getString( first+ 6 );
		ab33nv = rs.getInteger( first+ 7 );
		PropriedadeCustom[] fieldValues = super.getCustomFields(this.getClass());
		if(fieldValues != null)
		{
			for( int x = 0; x < fieldValues.length; x++)
			{
				// Custom fields follow the eight fixed columns, so with first=1 the first custom
				// field is read from column 9.
				setCustomFieldValue(fieldValues[x].getNome(), rs.getObject(first + 8 +x, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/** NÃO EXIBIR ESSE MÉTODO 
	 * @exclude */
	private void loadLazy(){
	try
	{
		EntidadeMultitecDAO entidadeDAO = new EntidadeMultitecDAO();
		// Fetches a complete copy of the same class by this record's id.
		EntidadeMultitec ent = entidadeDAO.getInstancia(this.getClass(), getValorId());
		
		if(ent== null)
		{
			// This exception is thrown inside the try, so the catch below wraps it, and callers
			// see the generic message with this one as the cause.
			throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() +" Id: " + getValorId() + "");
		}
		ormDuplicarLazy(ent);
		// Cleared only after a successful copy, so later getters stop fetching.
		isLazy=false;
	}
	catch (Exception e)
	{
		throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
	}
}

@Override
	public void ormDuplicarLazy(EntidadeMultitec ent) {					
		// Copies references, so the loaded record and this one share the same ab331s set and Aa65
		// object.
		Ab33 loaded = (Ab33)ent;
		this.ab33id = loaded.ab33id;
		this.ab33versao = loaded.ab33versao;
		this.aa65 = loaded.aa65;
		this.ab33codigo = loaded.ab33codigo;
		this.ab33nome = loaded.ab33nome;
		this.ab33di = loaded.ab33di;
		this.ab33du = loaded.ab33du;
		this.ab33nv = loaded.ab33nv;
		this.ab331s = loaded.ab331s;
		PropriedadeCustom[] fieldValues = super.getCustomFields(this.getClass());
		if(fieldValues != null)
		{
			for(int x = 0;x<fieldValues.length; x++)
			{
				setCustomFieldValue(fieldValues[x].getNome(), loaded.getCustomFieldValue(fieldValues[x].getNome()), false);
			}
		}
	}

	//ORM VALORES
	@Override
	public Object[] ormGetValores()
	{
		// The size comes from ormGetPropriedades, which includes the custom fields when they
		// exist. This leaves room for the slots from 8 on.
		Object[] valor = new Object[ormGetPropriedades().length];
		valor[0] = getAb33id();
		valor[1] = getAb33versao();
		// The company is stored as its id value, matching the BIGINT column ab33empresa.
		valor[2] = getAa65()==null ? null :  getAa65().getValorId();
		valor[3] = getAb33codigo();
		valor[4] = getAb33nome();
		// A java.util.Date is turned into a java.sql.Date with the same milliseconds.
		valor[5] = getAb33di()==null? null : new java.sql.Date( getAb33di().getTime() );
		valor[6] = getAb33du();
		valor[7] = getAb33nv();
		PropriedadeCustom[] fieldValues = super.getCustomFields(this.getClass());
		if(fieldValues != null)
		{
			for(int x = 0;x<fieldValues.length; x++)
			{
				valor[8+x] = getCustomFieldValue(fieldValues[x].getNome());
			}
		}
		return valor;
	}

	
	//ORM CAMPO ID
	@Override
	public String getCampoId() {
		return "ab33id";
	}

	@Override
	public Long getValorId(){
		return ab33id;
	}

	@Override
	public void ormSetValorId(Long id){
	 this.ab33id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab33versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so on a persisted record a new version number is reported as
		// change 2.
		setAb33versao(versao);
	}
	
	@Override
	public int ormGetValorVersao() {
		// Reads the field directly, without the loadLazy call that getAb33versao makes.
		return ab33versao;
	}
	//ORMGETPROPRIEDADES
	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		// With custom fields present, the combined property array from criaPropriedadesAgrupadas
		// is returned. Otherwise the fixed eight are returned.
		if(super.getCustomFields(this.getClass()) != null )
			return criaPropriedadesAgrupadas(propriedades);
		else return propriedades;
	}

	/**
	 * RETORNA O NOME DA SEQUENCE COM O ID DESTA ENTIDADE.
	 */
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}
	
	/**
	 * RETORNA O INDICE DO CAMPO ID, EX: QUANDO HÁ REGISTROS ANTES DO ID.
	 */
	@Override
	public int ormGetIndexId(int first) {
		// The id is the first column, so its index is just the offset.
		return 0 + first;
	}
	
	//RELACIONAMENTOS
	private List<Relacionamento> criaRelacionamentos()
	{
		Relacionamento join = null;
		List<Relacionamento> ret =  new ArrayList<>( 2);
		try { 
			 join = new Relacionamento();
		
		// The company join links ab33empresa to aa65id and assigns the result through setAa65,
		// found by reflection.
		join = new Relacionamento();
		join.setJoinName("aa65");
		join.setEntidadeDoParametro( new Aa65() );
		join.setColunaObjeto( "ab33empresa");
		join.setColunaParametro("aa65id");
		join.setMetodo( this.getClass().getMethod( "setAa65", new Class[]{Aa65Base.class} ) );
		ret.add(join);
		

		join = new Relacionamento();
		join.setJoinName("ab331s");
		// The ab331s join links ab33id to the child's ab331taxavar and is marked cascade. Each
		// child row is handed to addToAb331s.
		join.setCascadeJoin(true);
		join.setEntidadeDoParametro( new Ab331() );
		join.setColunaObjeto( "ab33id");
		join.setColunaParametro("ab331taxavar" );
		join.setMetodo( this.getClass().getMethod( "addToAb331s", new Class[]{ join.getEntidadeDoParametro().getClass() } ) );
		ret.add(join);
		

	 } catch (Exception e) {
			// A missing method from getMethod ends up here, wrapped in a RuntimeException.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return Collections.unmodifiableList( ret);
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if( joins ==null)
		{
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> ret = new ArrayList<>(1);
		// An EmptySet means the children were never loaded or added, so there is nothing to
		// cascade.
		if( ! (ab331s instanceof EmptySet) ) ret.add( ab331s );
		return ret;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName)throws Exception {
		if( joins==null)
		{
			joins = criaRelacionamentos();
		}
		for(Relacionamento join: joins)
		{
			// Names are matched ignoring case, and null is returned when no join matches.
			if( join.getJoinName().equalsIgnoreCase( joinName ) ) return join;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if( joins==null)
			joins = criaRelacionamentos();
		
		// A new list is built on each call, holding only the joins marked cascade; here that is
		// ab331s.
		List<Relacionamento> ret = new ArrayList<>();
		for(Relacionamento join : joins )
			if( join.isCascadeJoin() ) ret.add(join);
		return ret;
	}


	//HASHCODE E EQUALS
	
@Override
public boolean equals(Object obj) 
{
	// Equality uses the business key of company id plus ab33codigo, not ab33id. For example, two
	// records with company 5 and code "A1" are equal even with different ids. The other object's
	// getters load it too if it is lazy.
	if(isLazy())
	{
		loadLazy();
	}	
	if ( this == obj ) return true;
	if ( null == obj ) return false;
	if ( getClass() != obj.getClass() )	return false;
	final Ab33 other = (Ab33) obj;

	if ( aa65 == null )
	{
		if ( other.getAa65() != null )
		return false;
	}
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
			if ( !aa65.getValorId().equals( other.getAa65().getValorId() ) )
				return false;
	}

	if ( ab33codigo == null )
	{
		if ( other.getAb33codigo() != null )
		return false;
	}
	else
		if ( !ab33codigo.equals( other.getAb33codigo() ) )
			return false;

	return true;
}

	
@Override
public int hashCode() 
{
	if(isLazy())
	{
		loadLazy();
	}
	StringBuffer buf = new StringBuffer("");

	// The hash text joins the company id and the code, so company 5 with code "A1" hashes "5A1".
	// This keeps it consistent with equals.
	buf.append(aa65 != null && aa65.getValorId() != null ? aa65.getValorId() : "");

	buf.append(ab33codigo == null ? "" : ab33codigo);
	

	return buf.toString().hashCode();
}

	
	@Override
	public String toString()
	{
		if(isLazy())
		{
			loadLazy();
		}
		// Only the eight fixed properties are printed, so custom fields are left out, giving text
		// such as "ab33id=10;ab33versao=1;…".
		int x = 0;
		StringBuilder ret = new StringBuilder();
		Object[] objects = ormGetValores();
		for(PropriedadeVO p : propriedades)
		{
			if(x!= 0)ret.append(";");
			ret.append(p.getNome()).append("=").append( objects[x] );
			++x;
		}	
		return ret.toString();
	}
	
	//VALIDAR
	@Override
	public void validar() throws ValidacaoCadastroException {}
	
	
}
