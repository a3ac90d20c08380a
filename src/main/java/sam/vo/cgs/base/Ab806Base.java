/*
 * Maps one database row to an entity with ten fixed columns, three of them foreign keys to Ab80,
 * Aa601 and Aa62, plus optional custom fields placed after them. An instance created lazily holds
 * only its id. The first call to a setter, to equals, hashCode or toString, or to any getter
 * except getAb806id fetches the row through EntidadeMultitecDAO and copies it in via
 * ormDuplicarLazy. ormQueryCreate reads columns by position, and ormGetValores writes them back in
 * the same order as the propriedades array. criaRelacionamentos describes the three joins, and
 * equality rests on the Ab80 id and ab806local alone.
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
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cas.base.Aa601Base;
import sam.vo.cas.base.Aa62Base;
import cadastro.Ab80;
import cadastro.Ab806;

public abstract class Ab806Base extends EntidadeMultitec {
	
    //ATRIBUTOS DA CLASSE
	protected Long ab806id;
	/**
	 * Starts at 1 in the constructor, and ormGetValorVersao reads the field without loading, so a
	 * lazy instance reports 1 there until its row is loaded.
	 */
	protected Integer ab806versao;
	/**
	 * Related entities are held as objects: ormQueryCreate fills them with lazy stubs carrying
	 * only the foreign key, and ormGetValores reduces them back to their ids.
	 */
	protected Ab80 ab80;
	protected String ab806local;
	protected String ab806endereco;
	protected String ab806complem;
	protected String ab806numero;
	protected String ab806bairro;
	protected Aa601 aa601;
	protected Aa62 aa62;

    // CONSTRUTOR
	public Ab806Base(Long parAddressId,boolean isLazy){
		super(isLazy);
		// Apart from the version default below, every other field stays null until ormQueryCreate
		// runs or a lazy instance loads its row.
		this.ab806id = parAddressId; 
		this.ab806versao = 1;
	}
	//GETTERS E SETTERS ABAIXO	
   

	/**
	 * @return id
	 */
	public Long getAb806id() {
		// Reads the field without loadLazy, so a lazy stub can report its id without a query;
		// loadLazy itself relies on this id through getValorId.
		return ab806id;
	}

	/**
	 * @param addressId
	 */
	public void setAb806id(Long addressId) {
		this.ab806id = addressId;
	} 

   

	/**
	 * @return versao
	 */
	public Integer getAb806versao() {
		// A lazy instance loads its row first, so the value comes from the database rather than
		// the constructor's default of 1.
		if(isLazy()) {
			this.loadLazy();
		}		
		return ab806versao;
	}

	/**
	 * @param ab806versao
	 */
	public void setAb806versao(Integer ab806versao) {
		if(isLazy()) {
			this.loadLazy();
		}		
		// A change is reported only for an instance that already has an id and only when isEquals
		// says the value differs; the number passed is the field's index in propriedades plus one
		// (versao is index 1, so 2), and the other setters follow the same scheme up to 10.
		if(this.getValorId()!=null && !isEquals(this.ab806versao, ab806versao)){
			this.informeAlteracao(2);
		}
		this.ab806versao = ab806versao;
		
	}

   

	/**
	 * @return entidade
	 */
	public Ab80 getAb80() {
		if(isLazy()) {
			this.loadLazy();
		}	
		return ab80;		
	}

	/**
	 * @param entity objeto parametro da entidade subordinada
	 */
	public void setAb80(Ab80Base entity) {
		// Declared with the base type so that getMethod in criaRelacionamentos finds it with
		// Ab80Base.class; an argument that is not an Ab80 fails the cast below with
		// ClassCastException.
		if(isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId()!=null && !isEquals(this.ab80, entity)){
			this.informeAlteracao(3);
		}
		this.ab80 = (Ab80) entity;		
	}

   

	/**
	 * @return local
	 */
	public String getAb806local() {
		if(isLazy()) {
			this.loadLazy();
		}		
		return ab806local;
	}

	/**
	 * @param ab806local
	 */
	public void setAb806local(String ab806local) {
		if(isLazy()) {
			this.loadLazy();
		}		
		if(this.getValorId()!=null && !isEquals(this.ab806local, ab806local)){
			this.informeAlteracao(4);
		}
		this.ab806local = ab806local;
		
	}

   

	/**
	 * @return endereco
	 */
	public String getAb806endereco() {
		if(isLazy()) {
			this.loadLazy();
		}		
		return ab806endereco;
	}

	/**
	 * @param ab806endereco
	 */
	public void setAb806endereco(String ab806endereco) {
		if(isLazy()) {
			this.loadLazy();
		}		
		if(this.getValorId()!=null && !isEquals(this.ab806endereco, ab806endereco)){
			this.informeAlteracao(5);
		}
		this.ab806endereco = ab806endereco;
		
	}

   

	/**
	 * @return complemento
	 */
	public String getAb806complem() {
		if(isLazy()) {
			this.loadLazy();
		}		
		return ab806complem;
	}

	/**
	 * @param ab806complem
	 */
	public void setAb806complem(String ab806complem) {
		if(isLazy()) {
			this.loadLazy();
		}		
		if(this.getValorId()!=null && !isEquals(this.ab806complem, ab806complem)){
			this.informeAlteracao(6);
		}
		this.ab806complem = ab806complem;
		
	}

   

	/**
	 * @return número
	 */
	public String getAb806numero() {
		if(isLazy()) {
			this.loadLazy();
		}		
		return ab806numero;
	}

	/**
	 * @param ab806numero
	 */
	public void setAb806numero(String ab806numero) {
		if(isLazy()) {
			this.loadLazy();
		}		
		if(this.getValorId()!=null && !isEquals(this.ab806numero, ab806numero)){
			this.informeAlteracao(7);
		}
		this.ab806numero = ab806numero;
		
	}

   

	/**
	 * @return bairro
	 */
	public String getAb806bairro() {
		if(isLazy()) {
			this.loadLazy();
		}		
		return ab806bairro;
	}

	/**
	 * @param ab806bairro
	 */
	public void setAb806bairro(String ab806bairro) {
		if(isLazy()) {
			this.loadLazy();
		}		
		if(this.getValorId()!=null && !isEquals(this.ab806bairro, ab806bairro)){
			this.informeAlteracao(8);
		}
		this.ab806bairro = ab806bairro;
		
	}

   

	/**
	 * @return municipio
	 */
	public Aa601 getAa601() {
		if(isLazy()) {
			this.loadLazy();
		}	
		return aa601;		
	}

	/**
	 * @param city objeto parametro da entidade subordinada
	 */
	public void setAa601(Aa601Base city) {
		if(isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId()!=null && !isEquals(this.aa601, city)){
			this.informeAlteracao(9);
		}
		this.aa601 = (Aa601) city;		
	}

   

	/**
	 * @return cep
	 */
	public Aa62 getAa62() {
		if(isLazy()) {
			this.loadLazy();
		}	
		return aa62;		
	}

	/**
	 * @param zipRegion objeto parametro da entidade subordinada
	 */
	public void setAa62(Aa62Base zipRegion) {
		if(isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId()!=null && !isEquals(this.aa62, zipRegion)){
			this.informeAlteracao(10);
		}
		this.aa62 = (Aa62) zipRegion;		
	}

   

	/**
	 * @param resultControl
	 */
	@Override
	public void ormQueryCreate(IResultSetControl resultControl, int offsetColumnIndex) throws Exception {
		
		// Columns are read by position relative to offsetColumnIndex, in propriedades order; with
		// offset 4 the id is column 4, the version column 5 and the first custom field column 14.
		this.ab806id = resultControl.getLong(offsetColumnIndex+0);
		this.ab806versao = resultControl.getInteger(offsetColumnIndex+1);
		/** ab80 */ 
		this.ab80 = new Ab80(resultControl.getLong(offsetColumnIndex+2), true);
		this.ab806local = resultControl.getString(offsetColumnIndex+3);
		this.ab806endereco = resultControl.getString(offsetColumnIndex+4);
		this.ab806complem = resultControl.getString(offsetColumnIndex+5);
		this.ab806numero = resultControl.getString(offsetColumnIndex+6);
		this.ab806bairro = resultControl.getString(offsetColumnIndex+7);
		/** aa601 */ 
		this.aa601 = (resultControl.getLong(offsetColumnIndex+8)==null ? null : new Aa601(resultControl.getLong(offsetColumnIndex+8), true));
		/** aa62 */ 
		this.aa62 = (resultControl.getLong(offsetColumnIndex+9)==null ? null : new Aa62(resultControl.getLong(offsetColumnIndex+9), true));

		// Custom fields follow the ten fixed columns in the order getCustomFields returns them,
		// and the post-increment on x moves one column per field.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null) {
			int x=0;
			for(PropriedadeCustom customObject:customFields) {
				setCustomFieldValue(customObject.getNome(), resultControl.getObject(offsetColumnIndex+10+x++, MultiSQLType.NO_TYPED), false);				
			}
		}		
		
	}

   

	/**
	 * Fetches the full row for this class and id, copies it in, and only then clears isLazy, so a
	 * failed load leaves the instance lazy and the next access tries again. Any failure, including
	 * the not-found exception thrown inside the try, reaches the caller wrapped in a
	 * MultitecRuntimeException with the generic load message.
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
		// Fields are read directly rather than through getters, so copying triggers no lazy load
		// on either instance; related entities end up shared by reference with the fetched
		// instance.
		Ab806 orig = (Ab806) po;
		this.ab806id = orig.ab806id; 
		this.ab806versao = orig.ab806versao;
		this.ab80 = orig.ab80;
		this.ab806local = orig.ab806local;
		this.ab806endereco = orig.ab806endereco;
		this.ab806complem = orig.ab806complem;
		this.ab806numero = orig.ab806numero;
		this.ab806bairro = orig.ab806bairro;
		this.aa601 = orig.aa601;
		this.aa62 = orig.aa62;
		// Custom values are copied by name, so this instance and the fetched one must see the same
		// custom field definitions for their class.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null) {
			for(int x=0; x<customFields.length; x++) {
				setCustomFieldValue(customFields[x].getNome(), orig.getCustomFieldValue(customFields[x].getNome()), false);				
			}
		}				
	}   	
	
    // PROPRIEDADES          
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("ab806id", Types.BIGINT),
		new PropriedadeVO("ab806versao", Types.INTEGER),
		new PropriedadeVO("ab806ent", Types.BIGINT),
		new PropriedadeVO("ab806local", Types.VARCHAR),
		new PropriedadeVO("ab806endereco", Types.VARCHAR),
		new PropriedadeVO("ab806complem", Types.VARCHAR),
		new PropriedadeVO("ab806numero", Types.VARCHAR),
		new PropriedadeVO("ab806bairro", Types.VARCHAR),
		new PropriedadeVO("ab806municipio", Types.BIGINT),
		new PropriedadeVO("ab806cep", Types.BIGINT)
	};		
   
	
	//INFORMAÇÕES DE PERSISTÊNCIA
    @Override
	public Object[] ormGetValores() {
		// The array is sized by ormGetPropriedades, which accounts for custom fields when they
		// exist, so indexes 10 and up hold them; each getter here loads a lazy instance first.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = this.getAb806id();
		valores[1] = this.getAb806versao();
		valores[2] = (this.getAb80() == null ? null : this.getAb80().getValorId());
		valores[3] = this.getAb806local();
		valores[4] = this.getAb806endereco();
		valores[5] = this.getAb806complem();
		valores[6] = this.getAb806numero();
		valores[7] = this.getAb806bairro();
		valores[8] = (this.getAa601() == null ? null : this.getAa601().getValorId());
		valores[9] = (this.getAa62() == null ? null : this.getAa62().getValorId());
		
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null) {
			for(int x=0; x<customFields.length; x++) {
				valores[10+x] = getCustomFieldValue(customFields[x].getNome());
			}
		}
		
		
		return valores; 
    } 	
	
	@Override
	public String getCampoId() {
		return "ab806id";
	}
	
	@Override
	public Long getValorId() {
		return ab806id;
	}
	
	@Override
	public void ormSetValorId(Long novoValor) {
		ab806id = novoValor;
	}
	
	
	@Override
	public String ormGetCampoVersao() {  
		return "ab806versao";
	}
	
	@Override
	public void ormSetValorVersao(int versaoNova) {
		// Goes through the setter, so a new version loads a lazy instance and reports change 2
		// when the value differs.
		setAb806versao(versaoNova);		
	}
	
	@Override
	public int ormGetValorVersao() {   
		// Reads the field without loadLazy, and unboxing a null version throws
		// NullPointerException.
		return ab806versao;
	}	
	

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Without custom fields the shared base array is returned as is; with them,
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
		// The id is the first column of this entity's block, matching ormQueryCreate reading it at
		// offsetColumnIndex+0.
		return 0+offsetIndex;
	}
	
	
// Relacionamentos FILHOS 
	
	private List<Relacionamento> joins;
	
	/**
	 * Each join records its name, an empty instance of the target entity, the column in this row,
	 * the matching id column of the target, and the setter that attaches the joined object.
	 * getMethod needs the exact parameter type, hence the base classes; a missing setter surfaces
	 * as a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> rels = new ArrayList<Relacionamento>(3);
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
			novoJoin.setJoinName("ab80");
			novoJoin.setEntidadeDoParametro(new Ab80());
			novoJoin.setColunaObjeto("ab806ent");
			novoJoin.setColunaParametro("ab80id");
			novoJoin.setMetodo(this.getClass().getMethod("setAb80", new Class<?>[] { Ab80Base.class }));
			rels.add(novoJoin);
				
			novoJoin = new Relacionamento();
			novoJoin.setJoinName("aa601");
			novoJoin.setEntidadeDoParametro(new Aa601());
			novoJoin.setColunaObjeto("ab806municipio");
			novoJoin.setColunaParametro("aa601id");
			novoJoin.setMetodo(this.getClass().getMethod("setAa601", new Class<?>[] { Aa601Base.class }));
			rels.add(novoJoin);
				
			novoJoin = new Relacionamento();
			novoJoin.setJoinName("aa62");
			novoJoin.setEntidadeDoParametro(new Aa62());
			novoJoin.setColunaObjeto("ab806cep");
			novoJoin.setColunaParametro("aa62id");
			novoJoin.setMetodo(this.getClass().getMethod("setAa62", new Class<?>[] { Aa62Base.class }));
			rels.add(novoJoin);
				

						
			// Unmodifiable because the list is cached in joins and handed to every caller.
			return Collections.unmodifiableList(rels);			
		}catch(Exception x){			
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",x);
		}		
		
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built on first use and reused afterwards.
		if(joins==null){
			joins = criaRelacionamentos();
		}
		return joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// There are no cascade record collections, and callers receive null, not an empty list.
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception{
		if(joins==null){
			joins = criaRelacionamentos();
		}
		for(Relacionamento r : joins){
			// Names match case-insensitively, so "AA601" finds the aa601 join; an unknown or null
			// name falls through to null.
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
		// A new list on each call, holding only the joins flagged as cascade, so callers may
		// modify it without touching the cache.
		List<Relacionamento> result = new ArrayList<Relacionamento>();		
		for(Relacionamento j : joins){
			if(j.isCascadeJoin()){
				result.add(j);
			}
		}
		return result;	
	}

   

	/**
	 * No rules are checked, so any combination of values, nulls included, passes without an
	 * exception.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

   

	@Override
	public boolean equals(Object obj) {
		// Loads this instance first; the getters called on other load that one too, so comparing
		// two lazy instances may query the database twice.
		if(isLazy()) {
			this.loadLazy();
		}
		
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;

		Ab806 other = (Ab806) obj;

		// Only the Ab80 id and ab806local decide equality, so two rows with different ab806id but
		// the same pair compare equal; Ab80 objects are compared by id, not with their own equals.
		if(this.ab80 == null){
			if (other.getAb80()!= null) return false;
		}else{
			if (other.getAb80()== null) return false;
			if(this.ab80.getValorId()==null){
				if(other.getAb80().getValorId()!=null)return false;
			}else if(!this.ab80.getValorId().equals(other.getAb80().getValorId()))
				return false;
		}

		if(this.ab806local == null){
			if (other.getAb806local()!= null) return false;
		}else if(!this.ab806local.equals(other.getAb806local()))
			return false;


		return true;
	}   

	@Override
	public int hashCode() {
		if(isLazy()) {
			this.loadLazy();
		}
		
		StringBuffer hash = new StringBuffer("");
		// Concatenates the same two values that equals compares, with null taken as empty text;
		// Ab80 id 5 and local "A" give the hash of "5A".
		hash.append(this.ab80==null || this.ab80.getValorId()==null ? "" : this.ab80.getValorId());
		hash.append(this.ab806local==null ? "" : this.ab806local);
	
		return hash.toString().hashCode();		
	}

	
   

	@Override
	public String toString(){
		
		// Loads first, then pairs each fixed property name with its value from ormGetValores,
		// separated by semicolons, as in ab806id=7;ab806versao=1;ab806ent=3; custom fields are
		// left out because only the base array is walked.
		if(isLazy()) {
			this.loadLazy();
		}		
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
