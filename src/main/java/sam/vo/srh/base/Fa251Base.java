/*
 * Abstract persistent entity that maps a row holding a Long id, an Integer version and two
 * references, one to an Fa25 and one to an Ab98. Getters other than getFa251id, and every setter,
 * first call loadLazy on a lazy instance. loadLazy loads the full row through EntidadeMultitecDAO
 * and copies it in via ormDuplicarLazy. Columns are read and written in the order of propriedades,
 * with custom fields after the four fixed columns. Equality and hashing compare only the ids of
 * the two references, not the entity's own id or version.
 */
package sam.vo.srh.base;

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
import cadastro.Ab98;
import sam.vo.cgs.base.Ab98Base;
import sam.vo.srh.Fa25;
import sam.vo.srh.Fa251;

public abstract class Fa251Base extends EntidadeMultitec{

	/**
	 * Relationship cache, null until first use; after that it holds the unmodifiable list from
	 * criaRelacionamentos.
	 */
	private List<Relacionamento> joins;
    	
	protected Long fa251id;
	protected Integer fa251versao;
	protected Fa25 fa25;
	protected Ab98 ab98;
	
	/**
	 * When lazy is true, only the id is set and the rest is loaded on first access; the version
	 * starts at 1.
	 */
	public Fa251Base(Long fa251id, boolean lazy){
		super(lazy);
		this.fa251id = fa251id;
		this.fa251versao=1;
	}
		
	/**
	 * Does not trigger loadLazy, so it is safe to call on a stub, and loadLazy uses it to find the
	 * row.
	 */
	public Long getFa251id(){
		return this.fa251id;
	}
	
	public void setFa251id(Long fa251id) {
		this.fa251id = fa251id;
	}
	
	public Integer getFa251versao(){
		if(isLazy()){
			loadLazy();
		}
		
		 return this.fa251versao;
	}
	
	public void setFa251versao(Integer fa251versao) {
		if(isLazy()){
			loadLazy();
		}
		
		// Changes are reported only once an id exists; the indices 2, 3 and 4 are each one more
		// than the field's position in propriedades.
		if(getValorId() != null && !isEquals(this.fa251versao,fa251versao)){
			informeAlteracao(2);
		}
		
		this.fa251versao = fa251versao;
	}
	
	public Fa25 getFa25(){
		if(isLazy()){
			loadLazy();
		}
		
		 return this.fa25;
	}
	
	public void setFa25(Fa25Base fa25) {
		if(isLazy()){
			loadLazy();
		}
		
		if(getValorId() != null && !isEquals(this.fa25,fa25)){
			informeAlteracao(3);
		}
		
		// The base-typed argument must be an Fa25, or the cast throws ClassCastException.
		this.fa25 = (Fa25)fa25;
	}
	
	public Ab98 getAb98(){
		if(isLazy()){
			loadLazy();
		}
		
		 return this.ab98;
	}
	
	public void setAb98(Ab98Base ab98) {
		if(isLazy()){
			loadLazy();
		}
		
		if(getValorId() != null && !isEquals(this.ab98,ab98)){
			informeAlteracao(4);
		}
		
		this.ab98 = (Ab98)ab98;
	}
	

	/* (non-Javadoc)
	* @see sam.types.EntidadeMultitec#ormQueryCreate(sam.types.IResultSetControl, int)
	*/
	@Override
	public void ormQueryCreate(IResultSetControl rs, int posicao) throws Exception{
		int iAtributo = posicao;
		// Offsets 0 to 3 match propriedades; both references become lazy stubs even when their
		// column is null.
		this.fa251id = rs.getLong(iAtributo+0);
		this.fa251versao = rs.getInteger(iAtributo+1);
		this.fa25 = new Fa25(rs.getLong(iAtributo+2), true);
		this.ab98 = new Ab98(rs.getLong(iAtributo+3), true);
		
		// Popula o campos Customizados
        PropriedadeCustom propriedadesCustom[] = super.getCustomFields( getClass() );
        // Custom columns begin at posicao+4; for example, posicao 1 with one custom field reads
        // column 5.
        if(propriedadesCustom != null ){
            for (int i = 0; i < propriedadesCustom.length; i++) {
                Object valorCampo = rs.getObject(iAtributo+4 + i, MultiSQLType.NO_TYPED);
                setCustomFieldValue(propriedadesCustom[i].getNome(), valorCampo, false);
            }
        }
        
		
	}
	
	/**Método responsável por carregar a entidade lazy. */
	private void loadLazy(){
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// A null lookup result throws, but the catch below wraps that exception, so callers
			// get the generic message with the not-found one as its cause.
			EntidadeMultitec entidade = dao.getInstancia(this.getClass(), getValorId());
			if(entidade == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			
			ormDuplicarLazy(entidade);
			// Cleared only after a successful copy, so a failed load is retried on the next
			// access.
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
		// Requires the DAO to return an Fa251; the reference objects are shared, not copied.
		Fa251 loadedEntity = (Fa251)entidadeLazy;

		this.fa251id = loadedEntity.fa251id;         
		this.fa251versao = loadedEntity.fa251versao;         
		this.fa25 = loadedEntity.fa25;         
		this.ab98 = loadedEntity.ab98;         
		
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
	Object[] valores = new Object[ormGetPropriedades().length];
	valores[0] = getFa251id();
	valores[1] = getFa251versao();
	// References are written as their ids, or null when the reference is absent.
	valores[2] = ( getFa25() == null ? null : getFa25().getValorId() );
	valores[3] = ( getAb98() == null ? null : getAb98().getValorId() );

		// Seta valores dos campos Customizados.
            PropriedadeCustom propriedadesCustom[] = super.getCustomFields( getClass() );
            if(propriedadesCustom != null ){
                    for (int i = 0; i < propriedadesCustom.length; i++) {
                        // The i+4 offset lines up with the custom columns read in ormQueryCreate.
                        valores[i+4] =  getCustomFieldValue(propriedadesCustom[i].getNome());
                    }
            }
	return valores;
	}

	public String getCampoId(){
	return "fa251id";
	}

	public Long getValorId() {
	return this.fa251id;
	}

	public void ormSetValorId(Long valor) {
	this.fa251id = valor;
	}

	public String ormGetCampoVersao() {
	return "fa251versao";
	}
	
	public void ormSetValorVersao(int valor) {
	// The setter reports version alteration 2 when an id is present.
	setFa251versao(valor);
	}
	
	public int ormGetValorVersao() {
	// A null version would throw NullPointerException here.
	return this.fa251versao.intValue();
	}
	
	/**
	 * fa251curso and fa251cargo hold the ids of fa25 and ab98, as linked in criaRelacionamentos.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] { new PropriedadeVO( "fa251id",Types.BIGINT ),   															
															new PropriedadeVO( "fa251versao",Types.INTEGER ),   															
															new PropriedadeVO( "fa251curso",Types.BIGINT ),   															
															new PropriedadeVO( "fa251cargo",Types.BIGINT ) };

	public PropriedadeVO[] ormGetPropriedades() {
		// Verifica a lista de propriedades CUSTOM a ser inclusa.
		if ( super.getCustomFields( getClass() ) != null ) {
			return criaPropriedadesAgrupadas(propriedades); 
		} else {
			return this.propriedades;
		}
	}

	public String ormGetSequenceName() {
		return "fa_sequence";
	}

	/**
	 * Identity mapping: 0 plus index, so 2 gives 2.
	 */
	public int ormGetIndexId( int index ) {
		int indiceAtributo = 0;
		indiceAtributo = indiceAtributo + index;
		return indiceAtributo;
	}

	/**Método privado reponsável pela Criação dos Relacionamentos. */
	private List<Relacionamento> criaRelacionamentos(){
		
		// Builds the two joins, each pairing a local column with the referenced id column and with
		// the public setter looked up by reflection; a reflection error becomes a
		// RuntimeException.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		try {
			// Seta os Relacionamentos
			Relacionamento r = new Relacionamento();
			r = new Relacionamento();
			r.setJoinName( "fa25" );
			r.setEntidadeDoParametro( new Fa25() );
			r.setColunaObjeto( "fa251curso" );
			r.setColunaParametro( "fa25id" );
			r.setMetodo( this.getClass().getMethod( "setFa25", new Class[] { Fa25Base.class } ) );
			lista.add(r);
				
			r = new Relacionamento();
			r.setJoinName( "ab98" );
			r.setEntidadeDoParametro( new Ab98() );
			r.setColunaObjeto( "fa251cargo" );
			r.setColunaParametro( "ab98id" );
			r.setMetodo( this.getClass().getMethod( "setAb98", new Class[] { Ab98Base.class } ) );
			lista.add(r);
				
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
		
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
			// Case-insensitive match; returns null when no join has the name.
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
	
    	// Builds a new list on each call, holding only joins flagged as cascade.
    	List<Relacionamento> lista = new ArrayList<Relacionamento>();
    	for (Relacionamento r : joins) {
    		if(r.isCascadeJoin()) lista.add(r); 
		}
    	
		return lista;
	}
	
	@Override
	public boolean equals(Object obj) {
		if(isLazy()){
			loadLazy();
		}
		
        if (this == obj) return true;
        if (null == obj) return false;
        if (this.getClass() != obj.getClass()) return false;
        
    		// Two instances with equal fa25 ids and equal ab98 ids are equal, even if their own
    		// ids differ; this side reads the fields directly, while the other side goes through
    		// getters, which load it if lazy.
    		final Fa251 other = (Fa251)obj;
    		// Both references missing counts as equal; otherwise both must exist and their ids
    		// must be both null or equal.
    		if (this.fa25 == null) {
    			if (other.getFa25() != null) {
    				return false;
    			}
    		} else {
    			if (other.getFa25() == null) {
    				return false;
    			} else {
    				if (this.fa25.getValorId() == null) {
    				 if (other.getFa25().getValorId() != null) {
    				    return false;
    				 }
    				} else {
    				 if (!this.fa25.getValorId().equals(other.getFa25().getValorId())) {
    				    return false;
    				 }
    				}
    			}
    		}

    		if (this.ab98 == null) {
    			if (other.getAb98() != null) {
    				return false;
    			}
    		} else {
    			if (other.getAb98() == null) {
    				return false;
    			} else {
    				if (this.ab98.getValorId() == null) {
    				 if (other.getAb98().getValorId() != null) {
    				    return false;
    				 }
    				} else {
    				 if (!this.ab98.getValorId().equals(other.getAb98().getValorId())) {
    				    return false;
    				 }
    				}
    			}
    		}

    		return true;
        
       }
	
	@Override
	public int hashCode() {
		if(isLazy()){
			loadLazy();
		}
	
	    StringBuffer hash = new StringBuffer("");

		// The two ids are joined as strings, so fa25 id 12 with ab98 id 3 gives "123", the same as
		// 1 with 23; equals still tells them apart. Both missing gives "", whose hash is 0.
		hash.append(( this.fa25 == null || this.fa25.getValorId() == null ? "" : this.fa25.getValorId() ));
		hash.append(( this.ab98 == null || this.ab98.getValorId() == null ? "" : this.ab98.getValorId() ));

		return hash.toString().hashCode();
        
	}
	
	@Override
	public String toString() {
		if(isLazy()){
			loadLazy();
		}
	
        // Prints only the four fixed properties, as name=value pairs separated by ";", for example
        // "fa251id=7;fa251versao=1;fa251curso=12;fa251cargo=3".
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
