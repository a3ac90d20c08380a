/*
 * Maps one row that links a cost record to an account, with a percentage and an origin code, onto
 * an entity that the persistence layer fills, writes back and compares. A row either arrives whole
 * through ormQueryCreate or starts as a lazy shell holding only its id. Every getter and setter
 * except those of the id first calls loadLazy, which fetches the full row by id and copies it in
 * through ormDuplicarLazy. The column order in propriedades, the read offsets in ormQueryCreate
 * and the slots in ormGetValores must stay aligned. Equality and hashing rest only on the ids of
 * the linked cost and account. The join list is built on first use and then reused.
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
import cadastro.Ab21;
import sam.vo.cgs.base.Ab21Base;
import sam.vo.spc.Bd01;
import sam.vo.spc.Bd012;

/**
 * Relaciona o custo (Bd01) com as contas (Ab21) e seu percentual
 */
public abstract class Bd012Base extends EntidadeMultitec{
	
	//Identificador do Objeto
	protected Long bd012id;
	/**
	 * Starts at 1 in the constructor. ormSetValorVersao changes it through the setter, while
	 * ormGetValorVersao reads the field directly.
	 */
	protected Integer bd012versao;
	//
        
       //Parameters
	//Relacionamento com as informações cadastradas em Custo
	protected Bd01 bd01;
	//Informe a conta
	protected Ab21 ab21;
        //
        
        //Informations
	//
	protected Decimal bd012percentual;
	//Origem do registro
	protected Integer bd012origem;
	
        /**
	 * Construtor
	 */	
	public Bd012Base(Long bd012id,boolean lazy){
		// The lazy flag is passed to the parent. When it is true, the instance holds only the id
		// until its first getter or setter call loads the rest.
		super(lazy);
		this.bd012id = bd012id;
		this.bd012versao = 1;
	}
	//
		
	public Long getBd012id(	){
		// Reads the field without loadLazy, so a lazy shell can report its id without a query.
		// loadLazy itself relies on this through getValorId.
		return this.bd012id;
	}

	public void setBd012id(	Long id) {
		this.bd012id = id;
	}	
		
	public Integer getBd012versao() {
		if (super.isLazy()) {
			this.loadLazy();
		}
		return bd012versao;
	}

	public void setBd012versao(Integer bd012versao) {
		if (super.isLazy()) {
			this.loadLazy();
		}
		// A change is reported only for an entity that already has an id, and only when the value
		// differs. The argument 2 matches the version column's 1-based position in propriedades,
		// as 3 to 6 do for the setters below.
		if (this.getValorId() != null && ! this.isEquals(this.bd012versao, bd012versao)) {
			informeAlteracao(2);//Atributo 2 - Informa que a classe foi alterada
		}
		this.bd012versao = bd012versao;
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
		// The parameter accepts any Bd01Base, but the cast throws ClassCastException at run time
		// unless the object is a Bd01 or null.
		this.bd01 = (Bd01)object;
	}

	public Ab21 getAb21() 
	{
		if(super.isLazy()) 
		{
			loadLazy();
		}
		return this.ab21;
	}
	
	public void setAb21(Ab21Base object) 
	{
		if(super.isLazy()) 
		{
			loadLazy();
		}
		if(this.getValorId() != null && !isEquals(ab21, object))
		{
			informeAlteracao(4);
		}
		// As in setBd01, only an Ab21 or null passes the cast.
		this.ab21 = (Ab21)object;
	}

	public Decimal getBd012percentual() {
		if (super.isLazy()) {
			this.loadLazy();
		}
		return bd012percentual;
	}

	public void setBd012percentual(Decimal bd012percentual) {
		if (super.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && ! this.isEquals(this.bd012percentual, bd012percentual)) {
			informeAlteracao(5);//Atributo 5 - Informa que a classe foi alterada
		}
		this.bd012percentual = bd012percentual;
	}
	
	//Origem do registro
	public Integer getBd012origem() {
		if (super.isLazy()) {
			this.loadLazy();
		}
		return this.bd012origem;
	}
	
	public void setBd012origem(Integer bd012origem) {
		if (super.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && ! this.isEquals(this.bd012origem, bd012origem)) {
	    	informeAlteracao(6);//Atributo 6 - Informa que a classe foi alterada
		}
		this.bd012origem = bd012origem;
	}

	
	/**
	 * Method Create
	 */
	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int offsetIndex) throws Exception {
		try {
		    // Columns are read at fixed offsets in the order of propriedades. For example, with
		    // offsetIndex 10 the id is column 10, the version 11, the cost id 12, the account id
		    // 13, the percentage 14 and the origin 15.
		    this.bd012id = resultSet.getLong(offsetIndex + 0);
		    this.bd012versao = resultSet.getInteger(offsetIndex + 1);
		    //
			this.bd01 = new Bd01(
				resultSet.getLong(offsetIndex +2)                    
                , true);
			// Like the cost above, the account is built as a lazy shell holding only its id (flag
			// true), so its row is fetched only when one of its own lazy members is used.
			this.ab21 = new Ab21(
				resultSet.getLong(offsetIndex +3)                    
                , true);
			this.bd012percentual = resultSet.getDecimal(offsetIndex + 4);
			this.bd012origem = resultSet.getInteger(offsetIndex + 5);
			
			// Custom fields follow the six fixed columns, so the i-th one is read from offsetIndex
			// + 6 + i. With offsetIndex 10, the first is column 16.
			PropriedadeCustom[] propriedadesCutom = super.getCustomFields(this.getClass());
			if (propriedadesCutom != null) {
				for (int i = 0; i < propriedadesCutom.length; i++) {
					setCustomFieldValue(propriedadesCutom[i].getNome(), resultSet.getObject(offsetIndex + 6 + i, MultiSQLType.NO_TYPED), false);
				}			
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	//Lista de Propiedades da Tabela
	PropriedadeVO[] propriedades = {
		 new PropriedadeVO("bd012id" ,java.sql.Types.BIGINT)
             ,new PropriedadeVO("bd012versao",java.sql.Types.INTEGER)
                    //Parameters
		,new PropriedadeVO("bd012custo",java.sql.Types.BIGINT)
		,new PropriedadeVO("bd012cta",java.sql.Types.BIGINT)
                //
		,new PropriedadeVO("bd012percentual",java.sql.Types.DOUBLE)
		,new PropriedadeVO("bd012origem",java.sql.Types.INTEGER)
	};
	//
	
	private void loadLazy() {
		try{
			// Looks the row up by this runtime class and the current id, so the id must already be
			// set before any lazy access.
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec instancia = dao.getInstancia(getClass(), getValorId());
			if (instancia == null) {
				// This not-found exception is thrown inside the try, so the catch below wraps it
				// again as the cause of the general load error.
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + 
			        this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(instancia);
			// The flag is cleared only after the copy succeeds, so a failed load leaves isLazy
			// unchanged.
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
		// The source must be a Bd012 or the cast throws. The linked cost and account are shared by
		// reference with the source, and custom values are copied by field name.
		Bd012 local = (Bd012) instance;
    
	    this.bd012id =
		local.bd012id;
	    this.bd012versao =
		local.bd012versao;
		this.bd01 =
			local.bd01;
		this.ab21 =
			local.ab21;
		this.bd012percentual =
		local.bd012percentual;
		this.bd012origem =
		local.bd012origem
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
		// Sized from ormGetPropriedades, which includes custom columns when any exist, so slots 6
		// onward hold custom values in the same order that ormQueryCreate reads them. Calling the
		// getters loads a lazy instance first.
		Object[] retorno = new Object[this.ormGetPropriedades().length];
		retorno[0] = this.getBd012id();
		retorno[1] = this.getBd012versao();
        //Parameters
		retorno[2] = this.getBd01() == null ? null : this.getBd01().getValorId();
		retorno[3] = this.getAb21() == null ? null : this.getAb21().getValorId();
        //
		retorno[4] = this.getBd012percentual();
		retorno[5] = this.getBd012origem();
		PropriedadeCustom[] propriedadesCutom = super.getCustomFields(this.getClass());
		if (propriedadesCutom != null) {
			for (int i = 0; i < propriedadesCutom.length; i++) {
				retorno[6 + i] = getCustomFieldValue(propriedadesCutom[i].getNome());
			}			
		}		
		return retorno;
	}
		
		//get Campo Id
		@Override
	public String getCampoId (){
		return "bd012id";	
	}
	
	//get Valor Id
	@Override
	public Long getValorId (){
		return bd012id;	
	}
	
	//set Id 
	@Override
	public void ormSetValorId(Long id){
		this.bd012id = id;	
	}
	
	/*
	 * get Campo Versao
	 */
	@Override
	public String ormGetCampoVersao(){
		return "bd012versao";
	}
	@Override
	public void ormSetValorVersao(int versao){
		 // Goes through the setter, so lazy loading and change reporting also apply to version
		 // updates.
		 this.setBd012versao(versao);
	}
	@Override
	public int ormGetValorVersao(){
		// Reads the field directly without triggering loadLazy.
		return bd012versao;
	}
	
	
	/**
	 * Method Propriedades (Custumfields)
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When the class has custom fields, the base columns are combined with them by
		// criaPropriedadesAgrupadas. Otherwise the fixed six-entry array is returned as is.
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
		// Bd013Base returns the same name, so both entities draw ids from one sequence.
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
	 * Each join names the local foreign-key column, the id column of the target entity and the
	 * public setter that receives the target, looked up by reflection on the runtime class.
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
			join.setColunaObjeto("bd012custo");
			join.setColunaParametro("bd01id");
			// getMethod throws NoSuchMethodException if this parameter type stops matching the
			// setter's signature. The catch below turns that into a RuntimeException.
			join.setMetodo(getClass().getMethod("setBd01", Bd01Base.class));
			relacionamentos.add(join);
			//
			// Conta
                        //
			join = new Relacionamento();
			join.setJoinName(   "ab21");
			join.setEntidadeDoParametro(   new Ab21());
			join.setColunaObjeto("bd012cta");
			join.setColunaParametro("ab21id");
			join.setMetodo(getClass().getMethod("setAb21", Ab21Base.class));
			relacionamentos.add(join);
                        //
		} catch(Exception e) {
            throw new RuntimeException ("Erro ao carregar lista de relacionamentos", e);
		}
		// Returned read-only, so callers cannot alter the list cached in joins.
		return Collections.unmodifiableList(relacionamentos);
	}
	/**
	 * Method GetRelacionamentos
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built on the first call and cached in joins. Later calls, including the two lookups
		// below, reuse it.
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
	    // Returns null rather than an empty list, so callers must check for null.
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
			// The match ignores case, so "BD01" finds the cost join. An unknown name gives null.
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
		// A new list is built on every call and holds only joins marked as cascade, so it can be
		// empty.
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
		// This instance is loaded first because the checks below read the bd01 and ab21 fields
		// directly, while the peer is read through getters that load it.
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
		// An exact class match is required, so an instance of another subclass never equals this
		// one.
		if (getClass() != propriedade.getClass()) {
			return false;
		}
		
		//Fazer comparação dos relacionamentos
		Bd012 peer = (Bd012) propriedade;
                //Parameters
		if(this.bd01 == null) 
		{
			// Rows are equal when both their cost and account links match by id, and a null link
			// or null id on both sides also counts as a match. The row's own id, version,
			// percentage and origin are ignored, so rows 1 and 2 that both link cost 7 and account
			// 15 are equal.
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
		if(this.ab21 == null) 
		{
			if (peer.getAb21() != null)
				return false;
		} 
		else 
		{
			if (peer.getAb21()== null){
				return false;
			}
			if (this.ab21.getValorId() == null) 
			{
				if (peer.getAb21().getValorId() != null)
                    return false;
            } 
			else if (!this.ab21.getValorId().equals(peer.getAb21().getValorId())) 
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
		// The hash text is the cost id followed by the account id, with an empty string for a
		// missing link or id. Cost 7 and account 15 give "715", so equal rows always share a hash.
		StringBuffer str = new StringBuffer("");
                //Parameters
		str.append( bd01 != null && this.bd01.getValorId() != null ?
            this.bd01.getValorId(): "");
		str.append( ab21 != null && this.ab21.getValorId() != null ?
            this.ab21.getValorId(): "");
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
		
		// Walks only the fixed base properties, so custom values stored after slot 5 in valores
		// are left out. The output looks like bd012id=1;bd012versao=1;...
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
