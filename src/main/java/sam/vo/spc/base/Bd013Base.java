/*
 * Maps one row that links a cost record to an item, with a percentage, onto an entity that the
 * persistence layer fills, writes back and compares. A row either comes in whole through
 * ormQueryCreate or starts as a lazy shell with only its id. Every getter and setter other than
 * those of the id triggers loadLazy, which reads the full row by id and copies it in with
 * ormDuplicarLazy. The five entries of propriedades fix the column order that ormQueryCreate reads
 * and ormGetValores writes, and custom fields follow them. Equality and hashing depend only on the
 * ids of the linked cost and item.
 */
package sam.vo.spc.base;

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
import cadastro.Ab50;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.spc.Bd01;
import sam.vo.spc.Bd013;

/**
 * Relaciona o custo (Bd01) com os itens (Ab50) e seu percentual
 */
public abstract class Bd013Base extends EntidadeMultitec{
	
	//Identificador do Objeto
	protected Long bd013id;
	/**
	 * Set to 1 by the constructor. ormSetValorVersao updates it through its setter, and
	 * ormGetValorVersao reads it without a lazy load.
	 */
	protected Integer bd013versao;
	//
        
       //Parameters
	//Relacionamento com as informações cadastradas em Custo
	protected Bd01 bd01;
	//Item
	protected Ab50 ab50;
        //
        
        //Informations
	//Percentual do item
	protected Decimal bd013percentual;
	//
	
        /**
	 * Construtor
	 */	
	public Bd013Base(Long bd013id,boolean lazy){
		// When lazy is true, only the id is known until a getter or setter other than those of the
		// id fetches the row.
		super(lazy);
		this.bd013id = bd013id;
		this.bd013versao = 1;
	}
	//
		
	public Long getBd013id(	){
		// Skips loadLazy on purpose, because loadLazy needs this id through getValorId to find the
		// row.
		return this.bd013id;
	}

	public void setBd013id(	Long id) {
		this.bd013id = id;
	}	
		
	public Integer getBd013versao() {
		if (super.isLazy()) {
			this.loadLazy();
		}
		return bd013versao;
	}

	public void setBd013versao(Integer bd013versao) {
		if (super.isLazy()) {
			this.loadLazy();
		}
		// The change is reported only once the entity has an id and the value really differs. The
		// number 2 equals the version's 1-based position in propriedades, and the setters below
		// use 3 to 5 in the same way.
		if (this.getValorId() != null && ! this.isEquals(this.bd013versao, bd013versao)) {
			informeAlteracao(2);//Atributo 2 - Informa que a classe foi alterada
		}
		this.bd013versao = bd013versao;
	}
	public Bd01 getBd01() 
	{
		if(super.isLazy()) 
		{
			loadLazy();
		}
		return this.bd01;
	}
	
	public void setBd01(Bd01Base object) 
	{
		if(super.isLazy()) 
		{
			loadLazy();
		}
		if(this.getValorId() != null && !isEquals(bd01, object))
		{
			informeAlteracao(3);
		}
		// Any Bd01Base is accepted by the signature, but only a Bd01 or null survives this cast.
		this.bd01 = (Bd01)object;
	}

	public Ab50 getAb50() 
	{
		if(super.isLazy()) 
		{
			loadLazy();
		}
		return this.ab50;
	}
	
	public void setAb50(Ab50Base object) 
	{
		if(super.isLazy()) 
		{
			loadLazy();
		}
		if(this.getValorId() != null && !isEquals(ab50, object))
		{
			informeAlteracao(4);
		}
		// Only an Ab50 or null survives this cast.
		this.ab50 = (Ab50)object;
	}

	public Decimal getBd013percentual() {
		if (super.isLazy()) {
			this.loadLazy();
		}
		return bd013percentual;
	}

	public void setBd013percentual(Decimal bd013percentual) {
		if (super.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && ! this.isEquals(this.bd013percentual, bd013percentual)) {
			informeAlteracao(5);//Atributo 5 - Informa que a classe foi alterada
		}
		this.bd013percentual = bd013percentual;
	}
	
	
	/**
	 * Method Create
	 */
	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int offsetIndex) throws Exception {
		try {
		    // With offsetIndex 0, the id is column 0, the version 1, the cost id 2, the item id 3
		    // and the percentage 4, matching the order of propriedades.
		    this.bd013id = resultSet.getLong(offsetIndex + 0);
		    this.bd013versao = resultSet.getInteger(offsetIndex + 1);
		    //
			this.bd01 = new Bd01(
				resultSet.getLong(offsetIndex +2)                    
                , true);
			// The item, like the cost, is created as a lazy shell holding just its id, so its row
			// is read only when one of its lazy members is first used.
			this.ab50 = new Ab50(
				resultSet.getLong(offsetIndex +3)                    
                , true);
			this.bd013percentual = resultSet.getDecimal(offsetIndex + 4);
			
			// Custom fields start right after the five fixed columns, at offsetIndex + 5 + i. With
			// offsetIndex 0, the third custom field is column 7.
			PropriedadeCustom[] propriedadesCutom = super.getCustomFields(this.getClass());
			if (propriedadesCutom != null) {
				for (int i = 0; i < propriedadesCutom.length; i++) {
					setCustomFieldValue(propriedadesCutom[i].getNome(), resultSet.getObject(offsetIndex + 5 + i, MultiSQLType.NO_TYPED), false);
				}			
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	//Lista de Propiedades da Tabela
	PropriedadeVO[] propriedades = {
		 new PropriedadeVO("bd013id" ,java.sql.Types.BIGINT)
             ,new PropriedadeVO("bd013versao",java.sql.Types.INTEGER)
                    //Parameters
		,new PropriedadeVO("bd013custo",java.sql.Types.BIGINT)
		,new PropriedadeVO("bd013item",java.sql.Types.BIGINT)
                //
		,new PropriedadeVO("bd013percentual",java.sql.Types.DOUBLE)
	};
	//
	
	private void loadLazy() {
		try{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// The lookup uses the runtime class and the current id, so a lazy shell without an id
			// cannot be loaded.
			EntidadeMultitec instancia = dao.getInstancia(getClass(), getValorId());
			if (instancia == null) {
				// Because this is thrown inside the try, the catch below wraps it once more under
				// the general load message.
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + 
			        this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(instancia);
			// Reached only after the copy finishes, so a failed load leaves isLazy unchanged.
			isLazy = false;
		}catch(Exception e) {
			throw  new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	
	/**
	 * Método que duplica uma instancia carregando em modo Lazy
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec instance) {
		// The cast requires a Bd013. The cost and item objects are then shared with the source
		// rather than copied, and custom values are copied by field name.
		Bd013 local = (Bd013) instance;
    
	    this.bd013id =
		local.bd013id;
	    this.bd013versao =
		local.bd013versao;
		this.bd01 =
			local.bd01;
		this.ab50 =
			local.ab50;
		this.bd013percentual =
		local.bd013percentual
		;
		PropriedadeCustom[] propriedadesCutom = super.getCustomFields(this.getClass());
		if (propriedadesCutom != null) {
			for (int i = 0; i < propriedadesCutom.length; i++) {
				setCustomFieldValue(propriedadesCutom[i].getNome(), local.getCustomFieldValue(propriedadesCutom[i].getNome()), false);
			}			
		}
	}


	/**
	 * Method GetValores
	 */
	@Override
	public Object[] ormGetValores() {
		// The array length comes from ormGetPropriedades and so counts the custom columns. Slots 5
		// onward receive custom values in the order that ormQueryCreate reads them, and the
		// getters load a lazy instance first.
		Object[] retorno = new Object[this.ormGetPropriedades().length];
		retorno[0] = this.getBd013id();
		retorno[1] = this.getBd013versao();
        //Parameters
		retorno[2] = this.getBd01() == null ? null : this.getBd01().getValorId();
		retorno[3] = this.getAb50() == null ? null : this.getAb50().getValorId();
        //
		retorno[4] = this.getBd013percentual();
		PropriedadeCustom[] propriedadesCutom = super.getCustomFields(this.getClass());
		if (propriedadesCutom != null) {
			for (int i = 0; i < propriedadesCutom.length; i++) {
				retorno[5 + i] = getCustomFieldValue(propriedadesCutom[i].getNome());
			}			
		}		
		return retorno;
	}
		
		//get Campo Id
		@Override
	public String getCampoId (){
		return "bd013id";	
	}
	
	//get Valor Id
	@Override
	public Long getValorId (){
		return bd013id;	
	}
	
	//set Id 
	@Override
	public void ormSetValorId(Long id){
		this.bd013id = id;	
	}
	
	/*
	 * get Campo Versao
	 */
	@Override
	public String ormGetCampoVersao(){
		return "bd013versao";
	}
	@Override
	public void ormSetValorVersao(int versao){
		 // Using the setter means version updates also load a lazy instance and report the change.
		 this.setBd013versao(versao);
	}
	@Override
	public int ormGetValorVersao(){
		// Returns the field without loadLazy.
		return bd013versao;
	}
	
	
	/**
	 * Method Propriedades (Custumfields)
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields present, criaPropriedadesAgrupadas merges them with the five base
		// entries. Without them, the base array itself is returned.
		if (super.getCustomFields(this.getClass()) != null) {
			return criaPropriedadesAgrupadas(this.propriedades);
		} else {
			return this.propriedades;
		}
	}
	
	
	
	
	/**
	 * Method getSequencia
	 */
	@Override
	public String ormGetSequenceName (){
		// Bd012Base uses the same sequence name, so ids for both entities come from one sequence.
		return "bd_sequence";
	};
	
	/**
	 * Method getIndexId
	 * return - Index no resultset do campo Id
	 */
	@Override
	public int ormGetIndexId (int offsetIndex) {
	    return 0 + offsetIndex;
	}
	
	
	
	/**
	 * Lista de relacionamentos
	 */
	private List<Relacionamento> joins;
	
	/**
	 * Defines the cost and item joins, each pairing the local foreign-key column with the target's
	 * id column and the setter, found by reflection, that takes the target.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento join = new Relacionamento();
			//
			// Custo
                        //
			join = new Relacionamento();
			join.setJoinName(   "bd01");
			join.setEntidadeDoParametro(   new Bd01());
			join.setColunaObjeto("bd013custo");
			join.setColunaParametro("bd01id");
			// If the setter's parameter type no longer matches this one, getMethod fails and the
			// catch rethrows the failure as a RuntimeException.
			join.setMetodo(getClass().getMethod("setBd01", Bd01Base.class));
			relacionamentos.add(join);
			//
			// Item
                        //
			join = new Relacionamento();
			join.setJoinName(   "ab50");
			join.setEntidadeDoParametro(   new Ab50());
			join.setColunaObjeto("bd013item");
			join.setColunaParametro("ab50id");
			join.setMetodo(getClass().getMethod("setAb50", Ab50Base.class));
			relacionamentos.add(join);
                        //
		} catch(Exception e) {
            throw new RuntimeException ("Erro ao carregar lista de relacionamentos", e);
		}
		// Wrapped read-only, since the same list is cached in joins and handed to every caller.
		return Collections.unmodifiableList(relacionamentos);
	}
	/**
	 * Method GetRelacionamentos
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The first call builds the joins. Every later call here and in the two lookups below
		// returns the cached list.
		if (joins == null) {
			joins = criaRelacionamentos();
		}		
		return joins;
	}
        
	/**
	 * Method GetRegistrosCascade
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade () {
	    // Callers receive null, not an empty list, and must handle it.
	    return null;
	}
    
	/**
	 * Method GetRelacionamentosByName
	 */	   
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento join : joins) {
			// Case is ignored, so "AB50" returns the item join. A name with no match returns null.
			if (join.getJoinName().equalsIgnoreCase(joinName)) {
				return join;
			}
		}
		return null;
	}
        	    
	/**
	 * Method GetRelacionamentosCascade
	 */	   
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		// A new list is created per call containing only the joins flagged as cascade, so it may
		// be empty.
		List<Relacionamento> listJoin = new ArrayList<>();
		for (Relacionamento join : joins) {
			if (join.isCascadeJoin()) {
				listJoin.add(join);
			}
		}
		return listJoin;
	}

	/**
	 * Method Equals
	 */	
	@Override
	public boolean equals(Object propriedade) {
		// Loading this instance first matters because the comparisons read the bd01 and ab50
		// fields directly, while the peer goes through getters that load it.
		if(super.isLazy()) 
		{
			loadLazy();
		}
		if (this == propriedade) {
			return true;
		}
		if (null == propriedade) {
			return false;
		}
		// Classes must be identical, so an instance of another subclass is never equal.
		if (getClass() != propriedade.getClass()) {
			return false;
		}
		
		//Fazer comparação dos relacionamentos
		Bd013 peer = (Bd013) propriedade;
                //Parameters
		if(this.bd01 == null) 
		{
			// Equality compares only the ids of the linked cost and item, and treats a null link
			// or null id on both sides as a match. The entity's own id, version and percentage do
			// not count, so two rows linking cost 3 and item 40 are equal.
			if (peer.getBd01() != null)
				return false;
		} 
		else 
		{
			if (peer.getBd01()== null){
				return false;
			}
			if (this.bd01.getValorId() == null) 
			{
				if (peer.getBd01().getValorId() != null)
                    return false;
            } 
			else if (!this.bd01.getValorId().equals(peer.getBd01().getValorId())) 
			{
				return false;
			}
		}
		if(this.ab50 == null) 
		{
			if (peer.getAb50() != null)
				return false;
		} 
		else 
		{
			if (peer.getAb50()== null){
				return false;
			}
			if (this.ab50.getValorId() == null) 
			{
				if (peer.getAb50().getValorId() != null)
                    return false;
            } 
			else if (!this.ab50.getValorId().equals(peer.getAb50().getValorId())) 
			{
				return false;
			}
		}
                //
		
		return true;
	}
	
	/**
	 * Method hashCode
	 */	
	@Override
	public int hashCode() {
		if(super.isLazy()) 
		{
			loadLazy();
		}
		// Builds text from the cost id then the item id, with an empty string for a missing link
		// or id. Cost 3 and item 40 hash the text "340", which keeps the hash consistent with
		// equals.
		StringBuffer str = new StringBuffer("");
                //Parameters
		str.append( bd01 != null && this.bd01.getValorId() != null ?
            this.bd01.getValorId(): "");
		str.append( ab50 != null && this.ab50.getValorId() != null ?
            this.ab50.getValorId(): "");
                //
		return str.toString().hashCode();
	}
    
	/**
	 * Method toString
	 */	
	@Override
	public String toString() {
		if(super.isLazy()) 
		{
			loadLazy();
		}
		int index = 0;
		StringBuilder retorno = new StringBuilder();
		Object[] valores =  this.ormGetValores();
		
		// Iterates only the five base properties, so custom values held from slot 5 of valores are
		// not printed.
		for(PropriedadeVO propriedade : this.propriedades){
			if(index != 0){
				retorno.append(";");
			}
			retorno.append(propriedade.getNome()).append("=").append(valores[index]);
			index ++;
		}
		return retorno.toString();
	}
	
	/**
	 * Method Validar (Classe)
	 */	
	@Override
	public void validar() throws ValidacaoCadastroException {
	}



}
