/*
 * Maps an eight-column row to an entity that holds its three foreign keys as Aa65, Ab21 and Ab20
 * objects. ormQueryCreate fills it from a result set and creates the related objects as lazy
 * stubs. A lazy instance loads its full data through loadLazy and ormDuplicarLazy the first time
 * most accessors are used. Setters report changes by property position once an id exists.
 * ormGetValores turns the object back into column values in propriedades order, and the join
 * descriptors are built once by reflection and cached.
 */
package sam.vo.sgc.base;

import java.lang.reflect.Method;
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
import cadastro.Ab20;
import cadastro.Ab21;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab21Base;
import sam.vo.sgc.Eb09;

public abstract class Eb09Base extends EntidadeMultitec{
	
    /**
     * Column order here is shared by ormQueryCreate, ormGetValores and toString: position 0 is the
     * id, 1 the version, 2 to 4 are the foreign keys eb09empresa, eb09cta and eb09cc behind aa65,
     * ab21 and ab20, and then come the three scalar columns.
     */
    PropriedadeVO[] propriedades = {
        new PropriedadeVO("eb09id", Types.BIGINT),
		new PropriedadeVO("eb09versao", Types.INTEGER),
		new PropriedadeVO("eb09empresa", Types.BIGINT),
		new PropriedadeVO("eb09cta", Types.BIGINT),
		new PropriedadeVO("eb09cc", Types.BIGINT),
		new PropriedadeVO("eb09clas", Types.INTEGER),
		new PropriedadeVO("eb09du", Types.VARCHAR),
		new PropriedadeVO("eb09nv", Types.INTEGER)
	};
	
	/**
	 * Join descriptors, built by criaRelacionamentos on the first request and reused by the three
	 * relationship lookups.
	 */
	private List<Relacionamento> joins;
	protected Long eb09id;
	protected Integer eb09versao;
	protected Aa65 aa65;
	protected Ab21 ab21;
	protected Ab20 ab20;
	protected Integer eb09clas;
	protected String eb09du;
	protected Integer eb09nv;

	
	/**
	 * Construtor.
	 * 
	 * @param eb09id Id.
	 * @param isLazy Indica se instância é Lazy.
	 */
	public Eb09Base(Long eb09id, boolean isLazy) {
		// The id is stored even for a lazy instance because loadLazy finds the row through
		// getValorId; the version starts at 1.
		super(isLazy);
		this.eb09id = eb09id;
		this.eb09versao = 1;
	}

	
	/**
	 * Retorna eb09id.
	 * 
	 * @return eb09id.
	 */
	public Long getEb09id() {
		// No lazy load here, so a stub can return its id without a database access.
		return this.eb09id;
	}

	
	/**
	 * Modifica o atributo eb09id.
	 * 
	 * @param eb09id Valor inteiro.
	 */
	public void setEb09id(Long eb09id) {
		this.eb09id = eb09id;
	}

	
	/**
	 * Retorna eb09versao.
	 * 
	 * @return eb09versao.
	 */
	public Integer getEb09versao() {
		// A lazy object loads all its fields from the database first, so the stored value is
		// returned rather than the unset field.
		if (isLazy()) loadLazy();
		return this.eb09versao;
	}

	
	/**
	 * Modifica o atributo eb09versao.
	 * 
	 * @param eb09versao Valor inteiro.
	 */
	public void setEb09versao(Integer eb09versao) {
		// Loading must come before the assignment because loadLazy copies every stored field and
		// would otherwise overwrite the new value.
		if (isLazy()) loadLazy();
		// A change is reported only when the entity already has an id and the value differs; the
		// number passed, 2 here, is this property's one-based position in propriedades.
		if (this.getValorId() != null) {
			if (!isEquals(this.eb09versao, eb09versao)) {
				informeAlteracao(2);
			}
		}
		this.eb09versao = eb09versao;
	}

	
	/**
	 * Retorna aa65.
	 * 
	 * @return aa65.
	 */
	public Aa65 getAa65() {
		if (isLazy()) loadLazy();
		return this.aa65;
	}

	
	/**
	 * Modifica o atributo aa65.
	 * 
	 * @param aa65 Valor de instância de Tabela.
	 */
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.aa65, aa65)) {
				informeAlteracao(3);
			}
		}
		this.aa65 = (Aa65) aa65;
	}

	
	/**
	 * Retorna ab21.
	 * 
	 * @return ab21.
	 */
	public Ab21 getAb21() {
		if (isLazy()) loadLazy();
		return this.ab21;
	}

	
	/**
	 * Modifica o atributo ab21.
	 * 
	 * @param ab21 Valor de instância de Tabela.
	 */
	public void setAb21(Ab21Base ab21) {
		if (isLazy()) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.ab21, ab21)) {
				informeAlteracao(4);
			}
		}
		this.ab21 = (Ab21) ab21;
	}

	
	/**
	 * Retorna ab20.
	 * 
	 * @return ab20.
	 */
	public Ab20 getAb20() {
		if (isLazy()) loadLazy();
		return this.ab20;
	}

	
	/**
	 * Modifica o atributo ab20.
	 * 
	 * @param ab20 Valor de instância de Tabela.
	 */
	public void setAb20(Ab20Base ab20) {
		if (isLazy()) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.ab20, ab20)) {
				informeAlteracao(5);
			}
		}
		this.ab20 = (Ab20) ab20;
	}

	
	/**
	 * Retorna eb09clas.
	 * 
	 * @return eb09clas.
	 */
	public Integer getEb09clas() {
		if (isLazy()) loadLazy();
		return this.eb09clas;
	}

	
	/**
	 * Modifica o atributo eb09clas.
	 * 
	 * @param eb09clas Valor inteiro.
	 */
	public void setEb09clas(Integer eb09clas) {
		if (isLazy()) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.eb09clas, eb09clas)) {
				informeAlteracao(6);
			}
		}
		this.eb09clas = eb09clas;
	}

	
	/**
	 * Retorna eb09du.
	 * 
	 * @return eb09du.
	 */
	public String getEb09du() {
		if (isLazy()) loadLazy();
		return this.eb09du;
	}

	
	/**
	 * Modifica o atributo eb09du.
	 * 
	 * @param eb09du Valor string.
	 */
	public void setEb09du(String eb09du) {
		if (isLazy()) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.eb09du, eb09du)) {
				informeAlteracao(7);
			}
		}
		this.eb09du = eb09du;
	}

	
	/**
	 * Retorna eb09nv.
	 * 
	 * @return eb09nv.
	 */
	public Integer getEb09nv() {
		if (isLazy()) loadLazy();
		return this.eb09nv;
	}

	
	/**
	 * Modifica o atributo eb09nv.
	 * 
	 * @param eb09nv Valor inteiro.
	 */
	public void setEb09nv(Integer eb09nv) {
		if (isLazy()) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.eb09nv, eb09nv)) {
				informeAlteracao(8);
			}
		}
		this.eb09nv = eb09nv;
	}

    
	/**
	 * ormQueryCreate - void </BR>
	 * Preenche o objeto a partir dos dados do resultset. 
	 */	
    @Override
	public void ormQueryCreate(IResultSetControl rsc, int indice) throws Exception {		
		// Columns are read from indice onward in propriedades order; with indice 1, eb09id comes
		// from column 1 and eb09nv from column 8.
		this.eb09id = rsc.getLong(indice + 0);
		this.eb09versao = rsc.getInteger(indice + 1);
		// Each related entity starts as a lazy stub that holds only the foreign key value, so
		// nothing more is fetched until one of its accessors is used.
		this.aa65 = new sam.vo.cadastro.Aa65(rsc.getLong(indice + 2), true);
		this.ab21 = new cadastro.Ab21(rsc.getLong(indice + 3), true);
		this.ab20 = new cadastro.Ab20(rsc.getLong(indice + 4), true);
		this.eb09clas = rsc.getInteger(indice + 5);
		this.eb09du = rsc.getString(indice + 6);
		this.eb09nv = rsc.getInteger(indice + 7);
		   
		
		// Custom fields follow the eight base columns in the order getCustomFields returns them;
		// with indice 1 the first one is read from column 9.
		PropriedadeCustom [] cp = super.getCustomFields(getClass());
		if (cp != null) {
			for (int i=0; i<cp.length; i++) {
				setCustomFieldValue(cp[i].getNome(), rsc.getObject(indice+8+i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	
	/**
	 * loadLazy - void </BR>
	 * Preenche os dados de um objeto lazy. 
	 */	
	private void loadLazy(){
		try{
			// Fetches a complete instance of the runtime class by this object's id and copies its
			// state into this object.
			EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if (entidade != null){
				this.ormDuplicarLazy(entidade);
			} else {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			}
			// The flag is cleared only after a successful copy, so if the lookup fails the object
			// stays lazy and the next access tries again.
			this.isLazy = false; 
		} catch (Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
    
    
	/**
	 * ormDuplicarLazy - void <BR>
	 * Popula o atual objeto lazy com os dados do objeto recebido
	 * @param entidade Objeto que contém os dados a serem copiados
	 */	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade){
		// The source must be an Eb09; the related objects are assigned by reference, so afterwards
		// both instances share the same Aa65, Ab21 and Ab20 objects.
		Eb09 objeto = (Eb09)entidade;
		this.eb09id = objeto.eb09id;
		this.eb09versao = objeto.eb09versao;
		this.aa65 = objeto.aa65;
		this.ab21 = objeto.ab21;
		this.ab20 = objeto.ab20;
		this.eb09clas = objeto.eb09clas;
		this.eb09du = objeto.eb09du;
		this.eb09nv = objeto.eb09nv;
		PropriedadeCustom [] praps = super.getCustomFields(getClass());
		if (praps != null){
			for (int i = 0; i < praps.length; i++ ){
				setCustomFieldValue(praps[i].getNome(), objeto.getCustomFieldValue(praps[i].getNome()), false);
			}
		}
	}

	
	/**
	 * ormGetValores - Object [] </BR>
	 * Retorna array de campos correspondentes a cada propriedade. 
	 * @return Array de campos correspondentes a cada propriedade. 
	 */	
    @Override
	public Object[] ormGetValores(){
		// The array is sized from ormGetPropriedades, so it also has room for custom fields when
		// the class has any; the getters below load a lazy instance before its values are read.
		Object[] retorno = new Object[ormGetPropriedades().length];		
		retorno[0] = this.getEb09id();
		retorno[1] = this.getEb09versao();
		// Each related entity is reduced to its id, which is the value of its eb09empresa, eb09cta
		// or eb09cc column; a missing reference gives null.
		retorno[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		retorno[3] = this.getAb21() == null ? null : this.getAb21().getValorId();
		retorno[4] = this.getAb20() == null ? null : this.getAb20().getValorId();
		retorno[5] = this.getEb09clas();
		retorno[6] = this.getEb09du();
		retorno[7] = this.getEb09nv();
		
		PropriedadeCustom [] cp = super.getCustomFields(getClass());
		if (cp != null) { 
			for (int i=0; i<cp.length; i++) {
				// Custom values fill the positions from 8 onward, matching the columns that
				// ormQueryCreate reads after the base ones.
				retorno[8+i] = getCustomFieldValue(cp[i].getNome());
			}
		}
		return retorno;
	}

    
    @Override
	public String getCampoId() {
		return "eb09id";
	}

    
    @Override
	public Long getValorId(){
		return this.eb09id;
	}
	
	
    @Override
	public void ormSetValorId(Long valor){
		this.eb09id = valor;	
	}

	
    @Override
	public String ormGetCampoVersao() {
		return "eb09versao";
	}

	
    @Override
	public void ormSetValorVersao(int versao) {
		// The version goes through the setter, so a version change on an entity with an id is
		// reported like any other change.
		this.setEb09versao(versao);
	}

	
    @Override
	public int ormGetValorVersao() {
		return this.eb09versao;
	}

	
    @Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, criaPropriedadesAgrupadas combines the base properties with
		// them; otherwise the base array is returned as it is.
		if (super.getCustomFields(this.getClass()) != null){
			return criaPropriedadesAgrupadas(this.propriedades);
		} else{
			return this.propriedades;
	}
	}
	
    @Override
	public String ormGetSequenceName() {
		return "eb_sequence";
	}

	@Override
	public int ormGetIndexId(int indiceIncremental) {
		// The id is the first value of this entity's block, so the offset is returned unchanged;
		// for an offset of 5 the id is at 5.
		return 0+indiceIncremental;
	}
	
	/**
	 * criaRelacionamentos - List <Relacionamento>  <BR>
	 * Preenche lista de relacionamentos (joins) e sua configuração a partir dos metadados
	 * @return Lista de joins
	 */
	private List <Relacionamento> criaRelacionamentos(){
		Method metodo;
		Relacionamento join;
		// Each descriptor ties a local foreign key column to the related entity's id column and to
		// the setter that receives the loaded object.
		List <Relacionamento> lista = new ArrayList<Relacionamento>(3);
		/* **************************************************** */
		try{		 
			// Para cada necessidade de join, cria um objeto Relacionamento da lista servirá para ajudar
			// as consultas da lib de DAO.
			// config join entidade aa65
			join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new sam.vo.cadastro.Aa65());
			join.setColunaObjeto("eb09empresa");
			join.setColunaParametro("aa65id"); 
			// The setter is looked up on the runtime class with the exact base parameter type; if
			// it is not found, the exception is wrapped in the RuntimeException below.
			metodo = this.getClass().getMethod("setAa65", new Class[] {sam.vo.cas.base.Aa65Base.class} );
			join.setMetodo(metodo);
			lista.add(join);
			
			// config join entidade ab21
			join = new Relacionamento();
			join.setJoinName("ab21");
			join.setEntidadeDoParametro(new cadastro.Ab21());
			join.setColunaObjeto("eb09cta");
			join.setColunaParametro("ab21id"); 
			metodo = this.getClass().getMethod("setAb21", new Class[] {sam.vo.cgs.base.Ab21Base.class} );
			join.setMetodo(metodo);
			lista.add(join);
			
			// config join entidade ab20
			join = new Relacionamento();
			join.setJoinName("ab20");
			join.setEntidadeDoParametro(new cadastro.Ab20());
			join.setColunaObjeto("eb09cc");
			join.setColunaParametro("ab20id"); 
			metodo = this.getClass().getMethod("setAb20", new Class[] {sam.vo.cgs.base.Ab20Base.class} );
			join.setMetodo(metodo);
			lista.add(join);
			
		} catch (Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
		
		return Collections.unmodifiableList(lista);
	}
	
    @Override
	public List <Relacionamento> ormGetAllRelacionamentos(){
		if (joins == null){
			joins = criaRelacionamentos();
		}
		return joins;
	}
    @Override
	public List <Collection> ormGetRegistrosCascade() {
		return null;
	}
	    
    @Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception{
		if (joins == null){
			joins = criaRelacionamentos();
		}
		for (Relacionamento r : joins){
			// Names are matched without regard to case; an unknown or null name returns null.
			if (r.getJoinName().equalsIgnoreCase(joinName)){
				return r;
			}
		} 
		return null;
	}
    
    @Override
	public List <Relacionamento> ormGetRelacionamentosCascade(){
		if (joins == null){
			joins = criaRelacionamentos();
		}
		// A new list is built on each call and holds only the joins marked for cascade.
		List<Relacionamento> listaCascade = new ArrayList<Relacionamento>();
		for (Relacionamento r : joins){
			if (r.isCascadeJoin()){
				listaCascade.add(r);
			}
		} 
		return listaCascade;
	}
	   
    @Override
	public boolean equals(Object obj) {
		// This object is loaded first; the other object's getters load it in turn if it is lazy.
		if(isLazy()) {
			this.loadLazy();
		}
		if (this == obj){
			return true;
		}
		if ((obj == null)){
			return false;
		}
		if (getClass() != obj.getClass()){
			return false;
		}
		// Equality depends only on the ids of aa65, ab21 and ab20. The object's own id, its
		// version and its scalar columns are not compared, and two missing references, or two
		// references without ids, count as equal.
		final Eb09 other = (Eb09)obj;
		if(aa65 == null) {
		if(other.getAa65() != null) {
			return false;
			}	
		} else {
			if(other.getAa65() == null){
				return false;
			} else if (aa65.getValorId() == null){
				if (other.getAa65().getValorId() != null){
					return false;	
				}	
			} else if(!aa65.getValorId().equals(other.getAa65().getValorId())){
				return false;	
			}
		}
		if(ab21 == null) {
		if(other.getAb21() != null) {
			return false;
			}	
		} else {
			if(other.getAb21() == null){
				return false;
			} else if (ab21.getValorId() == null){
				if (other.getAb21().getValorId() != null){
					return false;	
				}	
			} else if(!ab21.getValorId().equals(other.getAb21().getValorId())){
				return false;	
			}
		}
		if(ab20 == null) {
		if(other.getAb20() != null) {
			return false;
			}	
		} else {
			if(other.getAb20() == null){
				return false;
			} else if (ab20.getValorId() == null){
				if (other.getAb20().getValorId() != null){
					return false;	
				}	
			} else if(!ab20.getValorId().equals(other.getAb20().getValorId())){
				return false;	
			}
		}
		return true;
	}

	/**
	 * Gera um hashCode para este objeto.
	 */
    @Override
	public int hashCode() {
		if(isLazy()) {
			this.loadLazy();
		}
		// The three related ids are joined as text, with an empty string for each missing one,
		// which matches what equals compares; with aa65 id 7, no ab21 and ab20 id 12, the result
		// is the hash of "712".
		StringBuffer toHash = new StringBuffer("");
		toHash.append(this.aa65 != null && this.aa65.getValorId() != null ? this.aa65.getValorId() : "");
		toHash.append(this.ab21 != null && this.ab21.getValorId() != null ? this.ab21.getValorId() : "");
		toHash.append(this.ab20 != null && this.ab20.getValorId() != null ? this.ab20.getValorId() : "");
		return toHash.toString().hashCode();
	}
	
	
    /**
     * Makes no checks, so it never throws.
     */
    @Override
	public void validar() throws ValidacaoCadastroException{
	}
	
	
    @Override
	public String toString(){
		if(isLazy()) {
			this.loadLazy();
		}
		int cont = 0;
		StringBuilder buf = new StringBuilder();
		Object[] aObjs = ormGetValores();
		// Only the eight base properties are printed, in the form eb09id=5;eb09versao=1;..., so
		// custom field values are left out even though ormGetValores returns them.
		for (PropriedadeVO p : this.propriedades) {
			if (cont != 0) buf.append(";");
			buf.append(p.getNome()).append("=").append(aObjs[cont]);
			cont++;
		}
		return buf.toString();
	}


}
