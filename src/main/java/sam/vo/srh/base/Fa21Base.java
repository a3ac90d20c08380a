/*
 * Abstract persistent entity that maps one database row to a Long id, an Integer version, four
 * references to other entities and six plain fields. Every getter except getFa21id, and every
 * setter, first calls loadLazy when the instance is lazy. loadLazy fetches the full row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. ormQueryCreate reads columns and
 * ormGetValores writes them in the same order as the propriedades array, with custom fields
 * appended after the eleven fixed columns. The relationship list is built on first request and
 * cached in joins.
 */
package sam.vo.srh.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import cadastro.Ab20;
import cadastro.Ab83;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.srh.Fa20;
import sam.vo.srh.Fa21;

public abstract class Fa21Base extends EntidadeMultitec{

	/**
	 * Relationship cache, null until one of the three relationship methods first calls
	 * criaRelacionamentos; after that it holds an unmodifiable list that is reused.
	 */
	private List<Relacionamento> joins;
    	
	protected Long fa21id;
	protected Integer fa21versao;
	protected Aa65 aa65;
	protected Ab83 ab83;
	protected Fa20 fa20;
	protected Ab20 ab20;
	protected Integer fa21qt;
	protected Date fa21dtentrega;
	protected Date fa21dtvcto;
	protected String fa21du;
	protected Integer fa21nv;
	
	/**
	 * When lazy is true, only the id is known and the other fields are filled on first access; the
	 * version starts at 1 for a new entity.
	 */
	public Fa21Base(Long fa21id, boolean lazy){
		super(lazy);
		this.fa21id = fa21id;
		this.fa21versao=1;
	}
		
	/**
	 * This getter does not call loadLazy, so the id can be read on a stub without a query;
	 * loadLazy itself depends on that id.
	 */
	public Long getFa21id(){
		return this.fa21id;
	}
	
	public void setFa21id(Long fa21id) {
		this.fa21id = fa21id;
	}
	
	public Integer getFa21versao(){
		if(isLazy()){
			loadLazy();
		}
		
		 return this.fa21versao;
	}
	
	public void setFa21versao(Integer fa21versao) {
		if(isLazy()){
			loadLazy();
		}
		
		// A change is reported only once an id is set, so an entity that has no id yet records
		// nothing; each informeAlteracao argument is one more than the field's position in
		// propriedades (version at position 1 passes 2, fa21nv at position 10 passes 11).
		if(getValorId() != null && !isEquals(this.fa21versao,fa21versao)){
			informeAlteracao(2);
		}
		
		this.fa21versao = fa21versao;
	}
	
	public Aa65 getAa65(){
		if(isLazy()){
			loadLazy();
		}
		
		 return this.aa65;
	}
	
	public void setAa65(Aa65Base aa65) {
		if(isLazy()){
			loadLazy();
		}
		
		if(getValorId() != null && !isEquals(this.aa65,aa65)){
			informeAlteracao(3);
		}
		
		// The parameter is typed as the base class but the field holds the subclass, so an
		// Aa65Base that is not an Aa65 fails this cast with ClassCastException.
		this.aa65 = (Aa65)aa65;
	}
	
	public Ab83 getAb83(){
		if(isLazy()){
			loadLazy();
		}
		
		 return this.ab83;
	}
	
	public void setAb83(Ab83Base ab83) {
		if(isLazy()){
			loadLazy();
		}
		
		if(getValorId() != null && !isEquals(this.ab83,ab83)){
			informeAlteracao(4);
		}
		
		this.ab83 = (Ab83)ab83;
	}
	
	public Fa20 getFa20(){
		if(isLazy()){
			loadLazy();
		}
		
		 return this.fa20;
	}
	
	public void setFa20(Fa20Base fa20) {
		if(isLazy()){
			loadLazy();
		}
		
		if(getValorId() != null && !isEquals(this.fa20,fa20)){
			informeAlteracao(5);
		}
		
		this.fa20 = (Fa20)fa20;
	}
	
	public Ab20 getAb20(){
		if(isLazy()){
			loadLazy();
		}
		
		 return this.ab20;
	}
	
	public void setAb20(Ab20Base ab20) {
		if(isLazy()){
			loadLazy();
		}
		
		if(getValorId() != null && !isEquals(this.ab20,ab20)){
			informeAlteracao(6);
		}
		
		this.ab20 = (Ab20)ab20;
	}
	
	public Integer getFa21qt(){
		if(isLazy()){
			loadLazy();
		}
		
		 return this.fa21qt;
	}
	
	public void setFa21qt(Integer fa21qt) {
		if(isLazy()){
			loadLazy();
		}
		
		if(getValorId() != null && !isEquals(this.fa21qt,fa21qt)){
			informeAlteracao(7);
		}
		
		this.fa21qt = fa21qt;
	}
	
	public Date getFa21dtentrega(){
		if(isLazy()){
			loadLazy();
		}
		
		 return this.fa21dtentrega;
	}
	
	public void setFa21dtentrega(Date fa21dtentrega) {
		if(isLazy()){
			loadLazy();
		}
		
		if(getValorId() != null && !isEquals(this.fa21dtentrega,fa21dtentrega)){
			informeAlteracao(8);
		}
		
		this.fa21dtentrega = fa21dtentrega;
	}
	
	public Date getFa21dtvcto(){
		if(isLazy()){
			loadLazy();
		}
		
		 return this.fa21dtvcto;
	}
	
	public void setFa21dtvcto(Date fa21dtvcto) {
		if(isLazy()){
			loadLazy();
		}
		
		if(getValorId() != null && !isEquals(this.fa21dtvcto,fa21dtvcto)){
			informeAlteracao(9);
		}
		
		this.fa21dtvcto = fa21dtvcto;
	}
	
	public String getFa21du(){
		if(isLazy()){
			loadLazy();
		}
		
		 return this.fa21du;
	}
	
	public void setFa21du(String fa21du) {
		if(isLazy()){
			loadLazy();
		}
		
		if(getValorId() != null && !isEquals(this.fa21du,fa21du)){
			informeAlteracao(10);
		}
		
		this.fa21du = fa21du;
	}
	
	public Integer getFa21nv(){
		if(isLazy()){
			loadLazy();
		}
		
		 return this.fa21nv;
	}
	
	public void setFa21nv(Integer fa21nv) {
		if(isLazy()){
			loadLazy();
		}
		
		if(getValorId() != null && !isEquals(this.fa21nv,fa21nv)){
			informeAlteracao(11);
		}
		
		this.fa21nv = fa21nv;
	}
	

	/* (non-Javadoc)
	* @see sam.types.EntidadeMultitec#ormQueryCreate(sam.types.IResultSetControl, int)
	*/
	@Override
	public void ormQueryCreate(IResultSetControl rs, int posicao) throws Exception{
		int iAtributo = posicao;
		// Offsets 0 to 10 from posicao follow the order of propriedades exactly; reordering either
		// one misaligns every later column.
		this.fa21id = rs.getLong(iAtributo+0);
		this.fa21versao = rs.getInteger(iAtributo+1);
		// References are built as lazy stubs that carry only the id, so reading a row does not
		// query the referenced tables.
		this.aa65 = new Aa65(rs.getLong(iAtributo+2), true);
		this.ab83 = new Ab83(rs.getLong(iAtributo+3), true);
		this.fa20 = new Fa20(rs.getLong(iAtributo+4), true);
		// Only this reference is checked for a null column, in which case ab20 stays null instead
		// of becoming a stub.
		this.ab20 = ((rs.getLong(iAtributo+5) == null) ? null : new Ab20(rs.getLong(iAtributo+5), true));
		this.fa21qt = rs.getInteger(iAtributo+6);
		this.fa21dtentrega = rs.getDate(iAtributo+7);
		this.fa21dtvcto = rs.getDate(iAtributo+8);
		this.fa21du = rs.getString(iAtributo+9);
		this.fa21nv = rs.getInteger(iAtributo+10);
		
		// Popula o campos Customizados
        PropriedadeCustom propriedadesCustom[] = super.getCustomFields( getClass() );
        // Custom fields start right after the fixed columns, one per PropriedadeCustom in
        // getCustomFields order; for example, posicao 1 with two custom fields reads columns 12
        // and 13.
        if(propriedadesCustom != null ){
            for (int i = 0; i < propriedadesCustom.length; i++) {
                Object valorCampo = rs.getObject(iAtributo+11 + i, MultiSQLType.NO_TYPED);
                setCustomFieldValue(propriedadesCustom[i].getNome(), valorCampo, false);
            }
        }
        
		
	}
	
	/**Método responsável por carregar a entidade lazy. */
	private void loadLazy(){
		// The not-found exception thrown inside the try is caught by the catch below and wrapped
		// again, so callers always see the generic message, with the original as its cause.
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec entidade = dao.getInstancia(this.getClass(), getValorId());
			if(entidade == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			
			ormDuplicarLazy(entidade);
			// The flag is cleared only after the copy succeeds; if the load fails the instance
			// stays lazy, and the next access tries again.
			this.isLazy = false; 
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}


	/*(non-Javadoc)
	 * @see sam.types.EntidadeMultitec#ormDuplicarLazy(sam.types.EntidadeMultitec)
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidadeLazy){
		// Requires the DAO to return an Fa21; the reference objects are shared with the loaded
		// entity, not copied.
		Fa21 loadedEntity = (Fa21)entidadeLazy;

		this.fa21id = loadedEntity.fa21id;         
		this.fa21versao = loadedEntity.fa21versao;         
		this.aa65 = loadedEntity.aa65;         
		this.ab83 = loadedEntity.ab83;         
		this.fa20 = loadedEntity.fa20;         
		this.ab20 = loadedEntity.ab20;         
		this.fa21qt = loadedEntity.fa21qt;         
		this.fa21dtentrega = loadedEntity.fa21dtentrega;         
		this.fa21dtvcto = loadedEntity.fa21dtvcto;         
		this.fa21du = loadedEntity.fa21du;         
		this.fa21nv = loadedEntity.fa21nv;         
		
		// Carrega campos customizados no Objeto Persistente.
		PropriedadeCustom propriedadesCustom[] = super.getCustomFields( getClass() );
		if(propriedadesCustom != null ){
		    for (int i = 0; i < propriedadesCustom.length; i++) {
                        setCustomFieldValue( 
                            propriedadesCustom[i].getNome(), 
                            loadedEntity.getCustomFieldValue(propriedadesCustom[i].getNome()), 
                            false 
                        );
                    }
                }
	}

	

	public Object[] ormGetValores() {
	// The array is sized from ormGetPropriedades, so it already has room for custom fields; the
	// getters below load a lazy instance first.
	Object[] valores = new Object[ormGetPropriedades().length];
	valores[0] = getFa21id();
	valores[1] = getFa21versao();
	// References are stored as their ids to match the BIGINT columns; a null reference gives a
	// null column value.
	valores[2] = ( getAa65() == null ? null : getAa65().getValorId() );
	valores[3] = ( getAb83() == null ? null : getAb83().getValorId() );
	valores[4] = ( getFa20() == null ? null : getFa20().getValorId() );
	valores[5] = ( getAb20() == null ? null : getAb20().getValorId() );
	valores[6] = getFa21qt();
	// Dates are converted to java.sql.Date, which keeps the same millisecond value, to match the
	// DATE column type.
	valores[7] = (getFa21dtentrega() == null ? null : new java.sql.Date(getFa21dtentrega().getTime()));
	valores[8] = (getFa21dtvcto() == null ? null : new java.sql.Date(getFa21dtvcto().getTime()));
	valores[9] = getFa21du();
	valores[10] = getFa21nv();

		// Seta valores dos campos Customizados.
            PropriedadeCustom propriedadesCustom[] = super.getCustomFields( getClass() );
            if(propriedadesCustom != null ){
                    for (int i = 0; i < propriedadesCustom.length; i++) {
                        // The i+11 offset matches the custom column offset used in ormQueryCreate.
                        valores[i+11] =  getCustomFieldValue(propriedadesCustom[i].getNome());
                    }
            }
	return valores;
	}

	public String getCampoId(){
	return "fa21id";
	}

	public Long getValorId() {
	return this.fa21id;
	}

	public void ormSetValorId(Long valor) {
	this.fa21id = valor;
	}

	public String ormGetCampoVersao() {
	return "fa21versao";
	}
	
	public void ormSetValorVersao(int valor) {
	// Going through the setter means a version change is reported as alteration 2 when an id
	// exists.
	setFa21versao(valor);
	}
	
	public int ormGetValorVersao() {
	// Needs a non-null version, because intValue on null throws NullPointerException.
	return this.fa21versao.intValue();
	}
	
	/**
	 * Column names and JDBC types in positional order; the four BIGINT columns at positions 2 to 5
	 * hold the ids of aa65, ab83, fa20 and ab20, as mapped in criaRelacionamentos.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] { new PropriedadeVO( "fa21id",Types.BIGINT ),   															
															new PropriedadeVO( "fa21versao",Types.INTEGER ),   															
															new PropriedadeVO( "fa21empresa",Types.BIGINT ),   															
															new PropriedadeVO( "fa21trab",Types.BIGINT ),   															
															new PropriedadeVO( "fa21ep",Types.BIGINT ),   															
															new PropriedadeVO( "fa21cc",Types.BIGINT ),   															
															new PropriedadeVO( "fa21qt",Types.INTEGER ),   															
															new PropriedadeVO( "fa21dtentrega",Types.DATE ),   															
															new PropriedadeVO( "fa21dtvcto",Types.DATE ),   															
															new PropriedadeVO( "fa21du",Types.VARCHAR ),   															
															new PropriedadeVO( "fa21nv",Types.INTEGER ) };

	public PropriedadeVO[] ormGetPropriedades() {
		// Verifica a lista de propriedades CUSTOM a ser inclusa.
		if ( super.getCustomFields( getClass() ) != null ) {
			// When custom fields exist, the result comes from criaPropriedadesAgrupadas instead of
			// the fixed array.
			return criaPropriedadesAgrupadas(propriedades); 
		} else {
			return this.propriedades;
		}
	}

	public String ormGetSequenceName() {
		return "fa_sequence";
	}

	/**
	 * Returns index unchanged, because the base offset is 0; for example, 3 gives 3.
	 */
	public int ormGetIndexId( int index ) {
		int indiceAtributo = 0;
		indiceAtributo = indiceAtributo + index;
		return indiceAtributo;
	}

	/**Método privado reponsável pela Criação dos Relacionamentos. */
	private List<Relacionamento> criaRelacionamentos(){
		
		// Each Relacionamento joins a local column to the referenced id column and carries the
		// public setter found by reflection, which uses the base-class parameter type; a lookup
		// failure becomes a RuntimeException.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(4);
		try {
			// Seta os Relacionamentos
			Relacionamento r = new Relacionamento();
			r = new Relacionamento();
			r.setJoinName( "aa65" );
			r.setEntidadeDoParametro( new Aa65() );
			r.setColunaObjeto( "fa21empresa" );
			r.setColunaParametro( "aa65id" );
			r.setMetodo( this.getClass().getMethod( "setAa65", new Class[] { Aa65Base.class } ) );
			lista.add(r);
				
			r = new Relacionamento();
			r.setJoinName( "ab83" );
			r.setEntidadeDoParametro( new Ab83() );
			r.setColunaObjeto( "fa21trab" );
			r.setColunaParametro( "ab83id" );
			r.setMetodo( this.getClass().getMethod( "setAb83", new Class[] { Ab83Base.class } ) );
			lista.add(r);
				
			r = new Relacionamento();
			r.setJoinName( "fa20" );
			r.setEntidadeDoParametro( new Fa20() );
			r.setColunaObjeto( "fa21ep" );
			r.setColunaParametro( "fa20id" );
			r.setMetodo( this.getClass().getMethod( "setFa20", new Class[] { Fa20Base.class } ) );
			lista.add(r);
				
			r = new Relacionamento();
			r.setJoinName( "ab20" );
			r.setEntidadeDoParametro( new Ab20() );
			r.setColunaObjeto( "fa21cc" );
			r.setColunaParametro( "ab20id" );
			r.setMetodo( this.getClass().getMethod( "setAb20", new Class[] { Ab20Base.class } ) );
			lista.add(r);
				
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
		
		// Wrapped as unmodifiable so callers cannot change the shared cached list.
		return Collections.unmodifiableList(lista);
	}
	
	public  List<Relacionamento> ormGetAllRelacionamentos(){
		if(joins == null){
			joins = criaRelacionamentos();
		}
		
		return joins;
	}

	public List<Collection> ormGetRegistrosCascade(){
		return null;
	}
	

    public Relacionamento ormGetRelacionamentoByName( String nomeJoin ) throws Exception {
	if(joins == null){
		joins = criaRelacionamentos();
	}
	
	for (Relacionamento rel : joins) {
			// Matching ignores case; an unknown or null name matches nothing, and the method
			// returns null.
			if( rel.getJoinName().equalsIgnoreCase( nomeJoin ) ) {
				return rel;
			}	
	}
	
	return null;
    }


	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		
		if(joins == null){
			joins = criaRelacionamentos();
		}
	
    	// Builds a new mutable list on each call, holding only the cached relationships marked as
    	// cascade joins.
    	List<Relacionamento> lista = new ArrayList<Relacionamento>();
    	for (Relacionamento r : joins) {
    		if(r.isCascadeJoin()) lista.add(r); 
		}
    	
		return lista;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Loads the lazy state first; with the checks below, the result is true only when obj is
		// this same instance.
		if(isLazy()){
			loadLazy();
		}
		
        if (this == obj) return true;
        if (null == obj) return false;
        if (this.getClass() != obj.getClass()) return false;
        
		return false;
	}
	
	@Override
	public int hashCode() {
		if(isLazy()){
			loadLazy();
		}
	
        // Loads the lazy state, then delegates to the superclass hash.
        return super.hashCode();
	}
	
	@Override
	public String toString() {
		if(isLazy()){
			loadLazy();
		}
	
        // Writes only the fixed properties as name=value pairs separated by ";", with references
        // shown as ids (for example "fa21id=5;fa21versao=1;..."); custom values are in valores but
        // are not printed.
        int cont = 0;
        StringBuilder result = new StringBuilder();
        Object[] valores = ormGetValores();
        for (PropriedadeVO prop : propriedades) {
            if(cont != 0){
                result.append(";"); 
            }
            result.append(prop.getNome() + "=" + valores[cont]);
            cont++;
        }
        return result.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {

		
	}
	

}
