/*
 * Maps one database row to an entity with five fixed columns, two of them foreign keys to Ab81 and
 * Ab19 and one a Decimal, plus optional custom fields after them. An instance created lazily holds
 * only its id. It loads the row through EntidadeMultitecDAO and copies it in with ormDuplicarLazy
 * on the first call to a setter, equals, hashCode, toString or any getter except getAb812id.
 * ormQueryCreate, ormGetValores and the propriedades array share one column order, and
 * criaRelacionamentos exposes the two joins by name. Two instances are equal when their Ab81 and
 * Ab19 ids match.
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
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab19;
import cadastro.Ab81;
import cadastro.Ab812;

public abstract class Ab812Base extends EntidadeMultitec {
	
    //ATRIBUTOS DA CLASSE
	protected Long ab812id;
	protected Integer ab812versao;
	protected Ab81 ab81;
	protected Ab19 ab19;
	protected Decimal ab812taxa;

    // CONSTRUTOR
	public Ab812Base(Long parOperatorRateId,boolean isLazy){
		super(isLazy);
		// Only the id and a starting version of 1 are set; the other fields wait for
		// ormQueryCreate or a lazy load.
		this.ab812id = parOperatorRateId; 
		this.ab812versao = 1;
	}
	//GETTERS E SETTERS ABAIXO	
   

	/**
	 * @return id
	 */
	public Long getAb812id() {
		// No lazy load here, so the id of a stub is readable without a query.
		return ab812id;
	}

	/**
	 * @param operatorRateId
	 */
	public void setAb812id(Long operatorRateId) {
		this.ab812id = operatorRateId;
	} 

   

	/**
	 * @return versao
	 */
	public Integer getAb812versao() {
		if(isLazy()) {
			this.loadLazy();
		}		
		return ab812versao;
	}

	/**
	 * @param ab812versao
	 */
	public void setAb812versao(Integer ab812versao) {
		if(isLazy()) {
			this.loadLazy();
		}		
		// Change 2 is reported only when the instance has an id and the value differs; the numbers
		// run 2 to 5, each one more than the field's index in propriedades.
		if(this.getValorId()!=null && !isEquals(this.ab812versao, ab812versao)){
			this.informeAlteracao(2);
		}
		this.ab812versao = ab812versao;
		
	}

   

	/**
	 * @return operadora
	 */
	public Ab81 getAb81() {
		if(isLazy()) {
			this.loadLazy();
		}	
		return ab81;		
	}

	/**
	 * @param operator objeto parametro da entidade subordinada
	 */
	public void setAb81(Ab81Base operator) {
		// Declared with the base type so that getMethod in criaRelacionamentos can find it by
		// Ab81Base.class; an argument that is not an Ab81 fails the cast.
		if(isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId()!=null && !isEquals(this.ab81, operator)){
			this.informeAlteracao(3);
		}
		this.ab81 = (Ab81) operator;		
	}

   

	/**
	 * @return oper
	 */
	public Ab19 getAb19() {
		if(isLazy()) {
			this.loadLazy();
		}	
		return ab19;		
	}

	/**
	 * @param operation objeto parametro da entidade subordinada
	 */
	public void setAb19(Ab19Base operation) {
		if(isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId()!=null && !isEquals(this.ab19, operation)){
			this.informeAlteracao(4);
		}
		this.ab19 = (Ab19) operation;		
	}

   

	/**
	 * @return taxa
	 */
	public Decimal getAb812taxa() {
		if(isLazy()) {
			this.loadLazy();
		}		
		return ab812taxa;
	}

	/**
	 * @param ab812taxa
	 */
	public void setAb812taxa(Decimal ab812taxa) {
		if(isLazy()) {
			this.loadLazy();
		}		
		if(this.getValorId()!=null && !isEquals(this.ab812taxa, ab812taxa)){
			this.informeAlteracao(5);
		}
		this.ab812taxa = ab812taxa;
		
	}

   

	/**
	 * @param resultControl
	 */
	@Override
	public void ormQueryCreate(IResultSetControl resultControl, int offsetColumnIndex) throws Exception {
		
		// Reads five columns by position from offsetColumnIndex; both foreign keys become lazy
		// stubs even when their column is null, so ab81 and ab19 are non-null after this method.
		this.ab812id = resultControl.getLong(offsetColumnIndex+0);
		this.ab812versao = resultControl.getInteger(offsetColumnIndex+1);
		/** ab81 */ 
		this.ab81 = new Ab81(resultControl.getLong(offsetColumnIndex+2), true);

		/** ab19 */ 
		this.ab19 = new Ab19(resultControl.getLong(offsetColumnIndex+3), true);
		this.ab812taxa = resultControl.getDecimal(offsetColumnIndex+4);

		// Custom fields start at offsetColumnIndex+5, one column each in getCustomFields order;
		// with offset 0 and two custom fields they are columns 5 and 6.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null) {
			int x=0;
			for(PropriedadeCustom customObject:customFields) {
				setCustomFieldValue(customObject.getNome(), resultControl.getObject(offsetColumnIndex+5+x++, MultiSQLType.NO_TYPED), false);				
			}
		}		
		
	}

   

	/**
	 * Fetches by class and id, copies, then clears isLazy; clearing it last means a failed load
	 * leaves the stub lazy for a retry, and any failure is rethrown wrapped with the generic load
	 * message.
	 */
	private void loadLazy(){
		try{
			EntidadeMultitec po = new EntidadeMultitecDAO().getInstancia(getClass(), this.getValorId());
			if(po==null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			this.ormDuplicarLazy(po);
			isLazy=false;
		}catch(Exception x){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",x);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec po) {
		// Copies fields directly so no lazy load is triggered; Ab81, Ab19 and the Decimal end up
		// shared by reference with the fetched instance.
		Ab812 orig = (Ab812) po;
		this.ab812id = orig.ab812id; 
		this.ab812versao = orig.ab812versao;
		this.ab81 = orig.ab81;
		this.ab19 = orig.ab19;
		this.ab812taxa = orig.ab812taxa;
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null) {
			for(int x=0; x<customFields.length; x++) {
				setCustomFieldValue(customFields[x].getNome(), orig.getCustomFieldValue(customFields[x].getNome()), false);				
			}
		}				
	}   	
	
    // PROPRIEDADES          
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("ab812id", Types.BIGINT),
		new PropriedadeVO("ab812versao", Types.INTEGER),
		new PropriedadeVO("ab812operadora", Types.BIGINT),
		new PropriedadeVO("ab812oper", Types.BIGINT),
		new PropriedadeVO("ab812taxa", Types.DOUBLE)
	};		
   
	
	//INFORMAÇÕES DE PERSISTÊNCIA
    @Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades so custom values fit at index 5 onward; the getters load a
		// lazy instance, and the two related entities are stored as ids or null.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = this.getAb812id();
		valores[1] = this.getAb812versao();
		valores[2] = (this.getAb81() == null ? null : this.getAb81().getValorId());
		valores[3] = (this.getAb19() == null ? null : this.getAb19().getValorId());
		valores[4] = this.getAb812taxa();
		
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null) {
			for(int x=0; x<customFields.length; x++) {
				valores[5+x] = getCustomFieldValue(customFields[x].getNome());
			}
		}
		
		
		return valores; 
    } 	
	
	@Override
	public String getCampoId() {
		return "ab812id";
	}
	
	@Override
	public Long getValorId() {
		return ab812id;
	}
	
	@Override
	public void ormSetValorId(Long novoValor) {
		ab812id = novoValor;
	}
	
	
	@Override
	public String ormGetCampoVersao() {  
		return "ab812versao";
	}
	
	@Override
	public void ormSetValorVersao(int versaoNova) {
		// Routed through the setter, so a lazy instance is loaded and change 2 may be reported.
		setAb812versao(versaoNova);		
	}
	
	@Override
	public int ormGetValorVersao() {   
		// Reads the field directly, without loading, and a null version throws
		// NullPointerException on unboxing.
		return ab812versao;
	}	
	

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// The base array is returned unchanged unless custom fields exist, in which case
		// criaPropriedadesAgrupadas supplies the array that ormGetValores sizes itself from.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields!=null)
			return criaPropriedadesAgrupadas(this.propriedades);
		else
			return this.propriedades;
	}
	
		
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";		
	}
	
	@Override
	public int ormGetIndexId(int offsetIndex) {
		return 0+offsetIndex;
	}
	
	
// Relacionamentos FILHOS 
	
	private List<Relacionamento> joins;
	
	private List<Relacionamento> criaRelacionamentos(){
		// Two joins: ab81 from column ab812operadora to ab81id, and ab19 from ab812oper to ab19id;
		// each carries its setter found by reflection, and any lookup failure is rethrown as a
		// RuntimeException.
		List<Relacionamento> rels = new ArrayList<Relacionamento>(2);
		try{
			Relacionamento novoJoin = new Relacionamento();
			
			/*
			/  BROWSE
			*/
			//Não existem relacionamentos Destino que só serão usados em Browse
		
						
			/*
			/  QUERY BASICA E COMPLETA
			*/
			novoJoin = new Relacionamento();
			novoJoin.setJoinName("ab81");
			novoJoin.setEntidadeDoParametro(new Ab81());
			novoJoin.setColunaObjeto("ab812operadora");
			novoJoin.setColunaParametro("ab81id");
			novoJoin.setMetodo(this.getClass().getMethod("setAb81", new Class<?>[] { Ab81Base.class }));
			rels.add(novoJoin);
				
			novoJoin = new Relacionamento();
			novoJoin.setJoinName("ab19");
			novoJoin.setEntidadeDoParametro(new Ab19());
			novoJoin.setColunaObjeto("ab812oper");
			novoJoin.setColunaParametro("ab19id");
			novoJoin.setMetodo(this.getClass().getMethod("setAb19", new Class<?>[] { Ab19Base.class }));
			rels.add(novoJoin);
				

						
			return Collections.unmodifiableList(rels);			
		}catch(Exception x){			
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",x);
		}		
		
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Cached after the first build, and this unmodifiable list is shared by all three lookup
		// methods.
		if(joins==null){
			joins = criaRelacionamentos();
		}
		return joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Returns null rather than an empty list.
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception{
		if(joins==null){
			joins = criaRelacionamentos();
		}
		for(Relacionamento r : joins){
			// Case-insensitive match; an unknown or null name returns null.
			if(r.getJoinName().equalsIgnoreCase(nome))
				return r;
		}
		return null;		
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins==null){
			joins = criaRelacionamentos();
		}
		// A fresh list per call holding only the cascade-flagged joins.
		List<Relacionamento> result = new ArrayList<Relacionamento>();		
		for(Relacionamento j : joins){
			if(j.isCascadeJoin()){
				result.add(j);
			}
		}
		return result;	
	}

   

	/**
	 * Performs no checks, so any values, nulls included, pass.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

   

	@Override
	public boolean equals(Object obj) {
		if(isLazy()) {
			this.loadLazy();
		}
		
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;

		Ab812 other = (Ab812) obj;

		// Equality uses only the two related ids, so rows with the same Ab81 and Ab19 ids but
		// different ab812id, version or taxa compare equal.
		if(this.ab81 == null){
			if (other.getAb81()!= null) return false;
		}else{
			if (other.getAb81()== null) return false;
			if(this.ab81.getValorId()==null){
				if(other.getAb81().getValorId()!=null)return false;
			}else if(!this.ab81.getValorId().equals(other.getAb81().getValorId()))
				return false;
		}

		if(this.ab19 == null){
			if (other.getAb19()!= null) return false;
		}else{
			if (other.getAb19()== null) return false;
			if(this.ab19.getValorId()==null){
				if(other.getAb19().getValorId()!=null)return false;
			}else if(!this.ab19.getValorId().equals(other.getAb19().getValorId()))
				return false;
		}


		return true;
	}   

	@Override
	public int hashCode() {
		if(isLazy()) {
			this.loadLazy();
		}
		
		StringBuffer hash = new StringBuffer("");
		// Built from the same ids as equals; Ab81 id 12 and Ab19 id 3 give the hash of "123", the
		// same as ids 1 and 23.
		hash.append(this.ab81==null || this.ab81.getValorId()==null ? "" : this.ab81.getValorId());
		hash.append(this.ab19==null || this.ab19.getValorId()==null ? "" : this.ab19.getValorId());
	
		return hash.toString().hashCode();		
	}

	
   

	@Override
	public String toString(){
		
		if(isLazy()) {
			this.loadLazy();
		}		
		// Lists the five base properties as name=value pairs joined by semicolons, such as
		// ab812id=9;ab812versao=2; custom fields are not printed.
		int i =0;
		StringBuilder val = new StringBuilder();
		Object[] valores = ormGetValores();
		for(PropriedadeVO p : propriedades){
			if(i!=0) val.append(";");
			val.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return val.toString();
	}


}
