/*
 * Maps a four-column row to an entity that holds references to an Eb10 and an Ab21, joined through
 * its eb101agrup and eb101cta columns. ormQueryCreate fills the id and version and creates both
 * related objects as lazy stubs from their foreign key values. A lazy instance loads its full data
 * through loadLazy and ormDuplicarLazy the first time most accessors are used. Setters report
 * changes by property position once an id exists, ormGetValores rebuilds the column values in
 * propriedades order, and the join descriptors are built once by reflection and cached.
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
import cadastro.Ab21;
import sam.vo.cgs.base.Ab21Base;
import sam.vo.sgc.Eb10;
import sam.vo.sgc.Eb101;

public abstract class Eb101Base extends EntidadeMultitec{
	
    /**
     * This order is shared by ormQueryCreate, ormGetValores and toString: id, version, then
     * eb101agrup behind eb10 and eb101cta behind ab21.
     */
    PropriedadeVO[] propriedades = {
        new PropriedadeVO("eb101id", Types.BIGINT),
		new PropriedadeVO("eb101versao", Types.INTEGER),
		new PropriedadeVO("eb101agrup", Types.BIGINT),
		new PropriedadeVO("eb101cta", Types.BIGINT)
	};
	
	/**
	 * Join descriptors, built by criaRelacionamentos on the first request and reused afterwards.
	 */
	private List<Relacionamento> joins;
	protected Long eb101id;
	protected Integer eb101versao;
	protected Eb10 eb10;
	protected Ab21 ab21;

	
	/**
	 * Construtor.
	 * 
	 * @param eb101id Id.
	 * @param isLazy Indica se instância é Lazy.
	 */
	public Eb101Base(Long eb101id, boolean isLazy) {
		super(isLazy);
		// The id is kept even for a lazy instance because loadLazy looks the row up by it; the
		// version starts at 1.
		this.eb101id = eb101id;
		this.eb101versao = 1;
	}

	
	/**
	 * Retorna eb101id.
	 * 
	 * @return eb101id.
	 */
	public Long getEb101id() {
		// No lazy load here, so a stub returns its id without a database access.
		return this.eb101id;
	}

	
	/**
	 * Modifica o atributo eb101id.
	 * 
	 * @param eb101id Valor inteiro.
	 */
	public void setEb101id(Long eb101id) {
		this.eb101id = eb101id;
	}

	
	/**
	 * Retorna eb101versao.
	 * 
	 * @return eb101versao.
	 */
	public Integer getEb101versao() {
		if (isLazy()) loadLazy();
		return this.eb101versao;
	}

	
	/**
	 * Modifica o atributo eb101versao.
	 * 
	 * @param eb101versao Valor inteiro.
	 */
	public void setEb101versao(Integer eb101versao) {
		// Loading must come before the assignment because loadLazy copies every stored field and
		// would otherwise overwrite the new value.
		if (isLazy()) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.eb101versao, eb101versao)) {
				// A change is reported only when an id exists and the value differs; 2 is the
				// version's one-based position in propriedades.
				informeAlteracao(2);
			}
		}
		this.eb101versao = eb101versao;
	}

	
	/**
	 * Retorna eb10.
	 * 
	 * @return eb10.
	 */
	public Eb10 getEb10() {
		if (isLazy()) loadLazy();
		return this.eb10;
	}

	
	/**
	 * Modifica o atributo eb10.
	 * 
	 * @param eb10 Valor de instância de Tabela.
	 */
	public void setEb10(Eb10Base eb10) {
		if (isLazy()) loadLazy();
		if (this.getValorId() != null) {
			if (!isEquals(this.eb10, eb10)) {
				// Position 3 is eb101agrup; the argument must also be an Eb10, or the cast below
				// throws ClassCastException.
				informeAlteracao(3);
			}
		}
		this.eb10 = (Eb10) eb10;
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
	 * ormQueryCreate - void </BR>
	 * Preenche o objeto a partir dos dados do resultset. 
	 */	
    @Override
	public void ormQueryCreate(IResultSetControl rsc, int indice) throws Exception {		
		// Columns are read from indice onward in propriedades order; with indice 1, the id is
		// column 1 and eb101cta is column 4.
		this.eb101id = rsc.getLong(indice + 0);
		this.eb101versao = rsc.getInteger(indice + 1);
		// Both related objects start as lazy stubs that hold only their foreign key value.
		this.eb10 = new sam.vo.sgc.Eb10(rsc.getLong(indice + 2), true);
		this.ab21 = new cadastro.Ab21(rsc.getLong(indice + 3), true);
		   
		
		PropriedadeCustom [] cp = super.getCustomFields(getClass());
		if (cp != null) {
			for (int i=0; i<cp.length; i++) {
				// Custom fields follow the four base columns; with indice 1 the first one is read
				// from column 5.
				setCustomFieldValue(cp[i].getNome(), rsc.getObject(indice+4+i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	
	/**
	 * loadLazy - void </BR>
	 * Preenche os dados de um objeto lazy. 
	 */	
	private void loadLazy(){
		try{
			// Fetches a full instance of the runtime class by this object's id and copies it into
			// this object.
			EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if (entidade != null){
				this.ormDuplicarLazy(entidade);
			} else {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			}
			// The flag is cleared only after the copy succeeds, so a failed load leaves the object
			// lazy and a later access tries again.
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
		// The source must be an Eb101; the related Eb10 and Ab21 objects are shared by reference,
		// not copied.
		Eb101 objeto = (Eb101)entidade;
		this.eb101id = objeto.eb101id;
		this.eb101versao = objeto.eb101versao;
		this.eb10 = objeto.eb10;
		this.ab21 = objeto.ab21;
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
		// The array is sized from ormGetPropriedades, so custom fields fit after the four base
		// values; the getters load a lazy instance before reading.
		Object[] retorno = new Object[ormGetPropriedades().length];		
		retorno[0] = this.getEb101id();
		retorno[1] = this.getEb101versao();
		// Each related entity becomes its id, which is the eb101agrup or eb101cta value, or null
		// when the reference is missing.
		retorno[2] = this.getEb10() == null ? null : this.getEb10().getValorId();
		retorno[3] = this.getAb21() == null ? null : this.getAb21().getValorId();
		
		PropriedadeCustom [] cp = super.getCustomFields(getClass());
		if (cp != null) { 
			for (int i=0; i<cp.length; i++) {
				retorno[4+i] = getCustomFieldValue(cp[i].getNome());
			}
		}
		return retorno;
	}

    
    @Override
	public String getCampoId() {
		return "eb101id";
	}

    
    @Override
	public Long getValorId(){
		return this.eb101id;
	}
	
	
    @Override
	public void ormSetValorId(Long valor){
		this.eb101id = valor;	
	}

	
    @Override
	public String ormGetCampoVersao() {
		return "eb101versao";
	}

	
    @Override
	public void ormSetValorVersao(int versao) {
		// The version goes through the setter, so a version change on an entity with an id is
		// reported.
		this.setEb101versao(versao);
	}

	
    @Override
	public int ormGetValorVersao() {
		return this.eb101versao;
	}

	
    @Override
	public PropriedadeVO[] ormGetPropriedades() {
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
		// The id is first in this entity's block, so the offset is returned unchanged.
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
		// Two descriptors link eb101agrup to eb10id and eb101cta to ab21id, each with its setter
		// found by reflection on the runtime class; a missing setter comes out as the
		// RuntimeException below.
		List <Relacionamento> lista = new ArrayList<Relacionamento>(2);
		/* **************************************************** */
		try{		 
			// Para cada necessidade de join, cria um objeto Relacionamento da lista servirá para ajudar
			// as consultas da lib de DAO.
			// config join entidade eb10
			join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("eb10");
			join.setEntidadeDoParametro(new sam.vo.sgc.Eb10());
			join.setColunaObjeto("eb101agrup");
			join.setColunaParametro("eb10id"); 
			metodo = this.getClass().getMethod("setEb10", new Class[] {sam.vo.sgc.base.Eb10Base.class} );
			join.setMetodo(metodo);
			lista.add(join);
			
			// config join entidade ab21
			join = new Relacionamento();
			join.setJoinName("ab21");
			join.setEntidadeDoParametro(new cadastro.Ab21());
			join.setColunaObjeto("eb101cta");
			join.setColunaParametro("ab21id"); 
			metodo = this.getClass().getMethod("setAb21", new Class[] {sam.vo.cgs.base.Ab21Base.class} );
			join.setMetodo(metodo);
			lista.add(join);
			
		} catch (Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
		
		// Callers get a list they cannot modify.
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
		// The list is rebuilt on each call from the joins marked for cascade.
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
		// Only the ids of eb10 and ab21 are compared. The object's own id, its version and its
		// custom fields do not affect equality, and matching missing references count as equal.
		final Eb101 other = (Eb101)obj;
		if(eb10 == null) {
		if(other.getEb10() != null) {
			return false;
			}	
		} else {
			if(other.getEb10() == null){
				return false;
			} else if (eb10.getValorId() == null){
				if (other.getEb10().getValorId() != null){
					return false;	
				}	
			} else if(!eb10.getValorId().equals(other.getEb10().getValorId())){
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
		// The two related ids are joined as text, with an empty string when one is missing, so
		// equal objects get the same hash; with eb10 id 4 and ab21 id 30, the result is the hash
		// of "430".
		StringBuffer toHash = new StringBuffer("");
		toHash.append(this.eb10 != null && this.eb10.getValorId() != null ? this.eb10.getValorId() : "");
		toHash.append(this.ab21 != null && this.ab21.getValorId() != null ? this.ab21.getValorId() : "");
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
		// Only the four base properties are printed, for example
		// eb101id=9;eb101versao=1;eb101agrup=4;eb101cta=30, so custom fields are left out.
		for (PropriedadeVO p : this.propriedades) {
			if (cont != 0) buf.append(";");
			buf.append(p.getNome()).append("=").append(aObjs[cont]);
			cont++;
		}
		return buf.toString();
	}


}
