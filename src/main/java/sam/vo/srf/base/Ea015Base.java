/*
 * Maps one row to an entity that references an Ea01 record and an Ab20 record and owns a
 * collection of Ea0151 children whose ea0151cc column holds this entity's id. Reading, writing,
 * lazy loading and relationship metadata follow the same callback pattern as the child entity,
 * with custom fields after five fixed columns. The child set starts as an EmptySet marker meaning
 * not yet loaded; getEa0151s and addToEa0151s swap it for a database-backed set on first use.
 * ormGetRegistrosCascade returns the set only once it has been replaced, and the children join is
 * the one flagged with setCascadeJoin(true).
 */
package sam.vo.srf.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab20;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;

public abstract class Ea015Base extends EntidadeMultitec {
	/**
	 * Column order fixes the positions in ormQueryCreate, ormGetValores and toString. ea015doc
	 * holds the Ea01 id and ea015cc the Ab20 id; the children have no column here.
	 */
	PropriedadeVO[] propriedades = { 
		new PropriedadeVO("ea015id", Types.BIGINT),
		new PropriedadeVO("ea015versao", Types.INTEGER),
		new PropriedadeVO("ea015doc", Types.BIGINT),
		new PropriedadeVO("ea015cc", Types.BIGINT),
		new PropriedadeVO("ea015valor", Types.DOUBLE)
	};
	private List<Relacionamento> joins;
	protected Long ea015id;
	protected Integer ea015versao;
	protected Ea01 ea01; // FK
	protected Ab20 ab20; // FK
	protected Decimal ea015valor;
	/**
	 * An EmptySet here marks children not yet fetched. Code tests for it with instanceof, so any
	 * other set, even an empty one, counts as loaded.
	 */
	protected Set<Ea0151> ea0151s;
	
	/**
	 * Starts at version 1 with the unloaded-children marker; a lazy instance keeps its other
	 * fields null until loadLazy.
	 */
	public Ea015Base(Long id,boolean lazy){
		super(lazy);		
		this.ea015id = id;
		this.ea015versao = 1;
		this.ea0151s = new EmptySet<Ea0151>();
	}
	
	/**
	 * No lazy load, because the id is known from construction.
	 */
	public  Long getEa015id(){
		return this.ea015id;
	}
	public void setEa015id(Long ea015id){
		this.ea015id = ea015id;
	}
	
	public  Integer getEa015versao(){ 
		if(isLazy()) {
			loadLazy();
		}
		return this.ea015versao;
	}
	/**
	 * A change is reported only once the record has an id. The argument is the field's one-based
	 * place in propriedades: version 2, Ea01 3, Ab20 4, value 5.
	 */
	public void setEa015versao(Integer ea015versao){ 
		if(isLazy()) {
			loadLazy();
		}
		if((getValorId() != null) && (!isEquals(this.ea015versao,ea015versao))){
			this.informeAlteracao(2);
		}
		this.ea015versao = ea015versao;
	}
	
	public  Ea01 getEa01(){ 
		if(isLazy()) {
			loadLazy();
		}
		return this.ea01;
	}
	/**
	 * Casts to Ea01, so a different subclass of Ea01Base fails with ClassCastException. The base
	 * parameter type is what criaRelacionamentos looks up by reflection.
	 */
	public void setEa01(Ea01Base ea01){
		if(isLazy()) {
			loadLazy();
		}
		if((getValorId() != null) && (!isEquals(this.ea01,ea01))){
			this.informeAlteracao(3);
		}
		this.ea01 = (Ea01)ea01;
	}
	
	public  Ab20 getAb20(){ 
		if(isLazy()) {
			loadLazy();
		}
		return this.ab20;
	}
	public void setAb20(Ab20Base ab20){
		if(isLazy()) {
			loadLazy();
		}
		if((getValorId() != null) && (!isEquals(this.ab20,ab20))){
			this.informeAlteracao(4);
		}
		this.ab20 = (Ab20)ab20;
	}
	
	public  Decimal getEa015valor(){ 
		if(isLazy()) {
			loadLazy();
		}
		return this.ea015valor;
	}
	public void setEa015valor(Decimal ea015valor){ 
		if(isLazy()) {
			loadLazy();
		}
		if((getValorId() != null) && (!isEquals(this.ea015valor,ea015valor))){
			this.informeAlteracao(5);
		}
		this.ea015valor = ea015valor;
	}
	
	/**
	 * The first call on a loaded object replaces the marker with a set from the DAO, keyed on the
	 * child column ea0151cc and this entity. Later calls return that same set.
	 */
	public  Set<Ea0151> getEa0151s(){
		if(this.isLazy()) {
			this.loadLazy();
		}
		if(this.ea0151s instanceof EmptySet) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			this.ea0151s = dao.getSetLazy(this,"ea0151cc", Ea0151.class);
		}
		return this.ea0151s;
	}
	
	/**
	 * Replaces the set with no lazy load and no change report. Passing an EmptySet makes the next
	 * get fetch again.
	 */
	public void setEa0151s(Set<Ea0151> ea0151s){ 
		this.ea0151s = ea0151s;
	}
	
	/**
	 * Attaches a child and ignores null. A null set becomes a new PersistSet. The marker becomes a
	 * new empty PersistSet when inLoadLazy is set, which avoids a database read, and the
	 * DAO-backed set otherwise.
	 */
	public void addToEa0151s(Ea0151 ea0151){
		if(ea0151 == null) {
			return;
		}
		if (isLazy()) loadLazy();
		if(this.ea0151s == null) {
			this.ea0151s = new PersistSet<Ea0151>(Ea0151.class);
		}
		if(this.ea0151s instanceof EmptySet) {
			if(this.inLoadLazy) {
				this.ea0151s = new PersistSet<Ea0151>(Ea0151.class);
			} else{
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				this.ea0151s = dao.getSetLazy(this,"ea0151cc", Ea0151.class);
			}
		}
		// Sets the child's parent before adding it, so its ea0151cc value points at this entity.
		// This also reports a change on the child when it already has an id and had a different
		// parent.
		ea0151.setEa015(this);
		this.ea0151s.add(ea0151); 
	}
	
	/**
	 * Fills fields from a row starting at posicao. Ea01 and Ab20 become lazy stubs holding only
	 * their ids, and the child set is left as it was, to be fetched on demand.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl result, int posicao) throws Exception {
		this.ea015id = result.getLong(posicao + 0);
		this.ea015versao = result.getInteger(posicao + 1);
		this.ea01 = new Ea01(result.getLong(posicao + 2),true);
		this.ab20 = new Ab20(result.getLong(posicao + 3),true);
		this.ea015valor = result.getDecimal(posicao + 4);
		PropriedadeCustom[] pCustom = super.getCustomFields(this.getClass());
		if(pCustom != null){
			for(int count = 0;count < pCustom.length;count++){
				this.setCustomFieldValue(pCustom[count].getNome(),result.getObject(posicao + 5 + count, MultiSQLType.NO_TYPED),false);
			}
		}
	}

	@Override
	public void validar() throws ValidacaoCadastroException{
		
	}
	
	/**
	 * Loads the full record by class and id and copies it in. A missing row and any other failure
	 * both surface as MultitecRuntimeException with the load-error message, and isLazy clears only
	 * after a successful copy.
	 */
	private void loadLazy(){
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec multitec = dao.getInstancia(this.getClass(),this.getValorId());
			if(multitec == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			}
			this.ormDuplicarLazy(multitec);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}


	/**
	 * Assigns fields directly, bypassing setters and their change reports. The child set is the
	 * loaded instance's own object, so both instances share it.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy) {
		Ea015 entidade   = (Ea015)lazy;
		this.ea015id = entidade.ea015id;
		this.ea015versao = entidade.ea015versao;
		this.ea01 = entidade.ea01;
		this.ab20 = entidade.ab20;
		this.ea015valor = entidade.ea015valor;
		this.ea0151s = entidade.ea0151s;
		PropriedadeCustom[] pCustom = super.getCustomFields(this.getClass());
		if(pCustom != null){
			for(int count = 0;count < pCustom.length;count++){
				this.setCustomFieldValue(pCustom[count].getNome(),entidade.getCustomFieldValue(pCustom[count].getNome()),false);
			}
		}
	}
	

	/**
	 * Writes fields in propriedades order through getters, which load a lazy object, and turns
	 * each key into the referenced id or null. The children are not part of the row;
	 * ormGetRegistrosCascade returns them separately.
	 */
	@Override
	public Object[] ormGetValores() {
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getEa015id();
		valores[1] = this.getEa015versao();
		valores[2] = this.getEa01() == null ? null : this.getEa01().getValorId();
		valores[3] = this.getAb20() == null ? null : this.getAb20().getValorId();
		valores[4] = this.getEa015valor();
		PropriedadeCustom[] pCustom = super.getCustomFields(this.getClass());
		if(pCustom != null){
			for(int count = 0;count < pCustom.length;count++){
				valores[5 + count] = this.getCustomFieldValue(pCustom[count].getNome());
			}
		}		
		return valores;
	}

	@Override
	public String getCampoId() {
		return "ea015id";
	}


	/**
	 * Reads the id with no lazy load; loadLazy needs it to query the record.
	 */
	@Override
	public Long getValorId() {
		return this.ea015id;
	}


	@Override
	public void ormSetValorId(Long id) {
		this.ea015id = id;
	}


	@Override
	public String ormGetCampoVersao() {
		return "ea015versao";
	}


	/**
	 * Uses the setter, so a version change on a saved record is reported.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		this.setEa015versao(versao);		
	}


	@Override
	public int ormGetValorVersao() {
		return this.ea015versao;		
	}


	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if(super.getCustomFields(this.getClass()) != null){
			return this.criaPropriedadesAgrupadas(this.propriedades);
		}
		return this.propriedades;
	}


	@Override
	public String ormGetSequenceName() {
		return "ea_sequence";
	}


	/**
	 * The id sits first in the column block, so its index is the block start.
	 */
	@Override
	public int ormGetIndexId(int indiceBase) {
		return indiceBase + 0;
	}


	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}
	
	/**
	 * Builds three joins. The two keys map a local column to the target id and name the setter
	 * that attaches the target. The third maps this id to the child column ea0151cc, is flagged
	 * for cascade and names addToEa0151s. Methods are found by reflection with exact parameter
	 * types, a mismatch becomes a RuntimeException, and the list is read-only.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(3);
		try {			
			new Relacionamento();
			
			//Relação 1
			Relacionamento join0 = new Relacionamento();
			join0.setJoinName("ea01");					
			join0.setEntidadeDoParametro(new Ea01());
			join0.setColunaObjeto("ea015doc");
			join0.setColunaParametro("ea01id");
			join0.setMetodo(this.getClass().getMethod("setEa01", new Class[]{Ea01Base.class}));
			relacionamentos.add(join0);
			//Relação 2
			Relacionamento join1 = new Relacionamento();
			join1.setJoinName("ab20");					
			join1.setEntidadeDoParametro(new Ab20());
			join1.setColunaObjeto("ea015cc");
			join1.setColunaParametro("ab20id");
			join1.setMetodo(this.getClass().getMethod("setAb20", new Class[]{Ab20Base.class}));
			relacionamentos.add(join1);
			//Relação 3
			Relacionamento join2 = new Relacionamento();
			join2.setJoinName("ea0151s");					
			join2.setCascadeJoin(true);					
			join2.setEntidadeDoParametro(new Ea0151());
			join2.setColunaObjeto("ea015id");
			join2.setColunaParametro("ea0151cc");
			// The parameter type comes from the instance just created, Ea0151, which matches
			// addToEa0151s(Ea0151).
			join2.setMetodo(this.getClass().getMethod("addToEa0151s", new Class[]{join2.getEntidadeDoParametro().getClass()}));
			relacionamentos.add(join2);
			return Collections.unmodifiableList(relacionamentos);		} catch (Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}


	/**
	 * Includes the child set only once something, such as getEa0151s or addToEa0151s, has replaced
	 * the marker. While the children are untouched, the list is empty.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> cascades = new ArrayList<Collection>();
		if(!(this.ea0151s instanceof EmptySet)){
			cascades.add(this.ea0151s);
		}
		return cascades;
	}


	/**
	 * Matches the join name ignoring case; returns null when none matches.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		for(Relacionamento relacionamento : this.joins){
			if(relacionamento.getJoinName().equalsIgnoreCase(name)){
				return relacionamento;
			}
		}
		return null;
	}


	/**
	 * Returns a new list per call holding only cascade joins, which includes the children join.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(this.joins == null){
			this.joins = this.criaRelacionamentos();
		}
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for(Relacionamento relacionamento : this.joins){
			if(relacionamento.isCascadeJoin()){
				cascades.add(relacionamento);
			}
		}
		return cascades;
	}


	
	/**
	 * Equal when the Ea01 ids and the Ab20 ids match, with two null keys, or two keys without ids,
	 * counted as equal. Own id, version, value and children are ignored. The other object is read
	 * through its getters, which load it if it is lazy.
	 */
	@Override
	public boolean equals(Object obj) {
		if(isLazy()) {
			loadLazy();
		}
		if (this == obj) return true; 
        if (null == obj) return false;
        if (getClass() != obj.getClass()) return false; 
        Ea015 other = (Ea015)obj;
		if(this.ea01 == null){
			if(other.getEa01() != null) return false;
		}else{
			if(other.getEa01() == null) return false;
			if(this.ea01.getValorId() == null){
				if(other.getEa01().getValorId() != null) return false;
			}else if(!this.ea01.getValorId().equals(other.getEa01().getValorId())) return false;
		}
		if(this.ab20 == null){
			if(other.getAb20() != null) return false;
		}else{
			if(other.getAb20() == null) return false;
			if(this.ab20.getValorId() == null){
				if(other.getAb20().getValorId() != null) return false;
			}else if(!this.ab20.getValorId().equals(other.getAb20().getValorId())) return false;
		}
		return true;
	}

	/**
	 * Hashes the two key ids concatenated as text, empty for a missing key or id. Ea01 id 4 with
	 * Ab20 id 56 hashes the string 456.
	 */
	@Override
	public int hashCode() {
		if(isLazy()) {
			loadLazy();
		}
        StringBuffer str = new StringBuffer(""); 
        str.append(((this.ea01 == null) || (this.ea01.getValorId() == null)) ? "" : this.ea01.getValorId());
		str.append(((this.ab20 == null) || (this.ab20.getValorId() == null)) ? "" : this.ab20.getValorId());
        return str.toString().hashCode(); 
	}	


	/**
	 * Prints only the five fixed columns as name=value pairs separated by semicolons; custom
	 * fields and children are left out.
	 */
	@Override
	public String toString() {
		if(isLazy()) {
			loadLazy();
		}
		int count = 0;
		StringBuilder str = new StringBuilder();
		Object[] valores  = this.ormGetValores();
		for(PropriedadeVO propriedade : this.propriedades){
			if(count != 0){
				str.append(";");
			}
			str.append(propriedade.getNome()).append("=").append(valores[count]);
			count++;	
		}		
		return str.toString();
	}

}
