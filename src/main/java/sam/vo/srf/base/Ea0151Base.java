/*
 * Maps one database row of five columns to an entity whose foreign keys point to an Ea015 parent
 * and an Ab40 record, and hands that row to a generic persistence layer through the orm callbacks.
 * ormQueryCreate reads a row in column order, ormGetValores writes it back in the same order, and
 * custom fields come after the fixed five. Instances built with lazy=true hold only an id. The
 * property getters and setters other than those for the id, plus equals, hashCode and toString,
 * first pull the full record through loadLazy. Relationship metadata for both keys is built once
 * on demand and cached in joins.
 */
package sam.vo.srf.base;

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
import cadastro.Ab40;
import sam.vo.cgs.base.Ab40Base;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;

public abstract class Ea0151Base extends EntidadeMultitec {
	/**
	 * Column order here fixes the positions used by ormQueryCreate, ormGetValores and toString.
	 * ea0151cc holds the Ea015 id and ea0151nat the Ab40 id, and valor is declared as DOUBLE while
	 * the field holds a Decimal.
	 */
	PropriedadeVO[] propriedades = { 
		new PropriedadeVO("ea0151id", Types.BIGINT),
		new PropriedadeVO("ea0151versao", Types.INTEGER),
		new PropriedadeVO("ea0151cc", Types.BIGINT),
		new PropriedadeVO("ea0151nat", Types.BIGINT),
		new PropriedadeVO("ea0151valor", Types.DOUBLE)
	};
	/**
	 * Built by criaRelacionamentos on first use, then reused by the three relationship lookups.
	 */
	private List<Relacionamento> joins;
	protected Long ea0151id;
	protected Integer ea0151versao;
	protected Ea015 ea015; // FK
	protected Ab40 ab40; // FK
	protected Decimal ea0151valor;
	
	/**
	 * The version starts at 1 for a fresh object; when lazy is true the other fields stay null
	 * until loadLazy copies them in.
	 */
	public Ea0151Base(Long id,boolean lazy){
		super(lazy);
		this.ea0151id = id;
		this.ea0151versao = 1;
	}
	
	/**
	 * Reads the field directly without loading, because a lazy stub already carries its id.
	 */
	public  Long getEa0151id(){
		return this.ea0151id;
	}
	public void setEa0151id(Long ea0151id){
		this.ea0151id = ea0151id;
	}
	
	public  Integer getEa0151versao(){ 
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0151versao;
	}
	/**
	 * A change is reported only for a record that already has an id. The argument is the field's
	 * one-based place in propriedades: version 2, Ea015 3, Ab40 4, value 5. A record without an id
	 * records nothing.
	 */
	public void setEa0151versao(Integer ea0151versao){ 
		if(isLazy()) {
			loadLazy();
		}
		if((getValorId() != null) && (!isEquals(this.ea0151versao,ea0151versao))){
			this.informeAlteracao(2);
		}
		this.ea0151versao = ea0151versao;
	}
	
	public  Ea015 getEa015(){ 
		if(isLazy()) {
			loadLazy();
		}
		return this.ea015;
	}
	/**
	 * The parameter is the base type so criaRelacionamentos can find this method by Ea015Base. The
	 * value is cast to Ea015, so any other subclass of Ea015Base fails with ClassCastException.
	 */
	public void setEa015(Ea015Base ea015){
		if(isLazy()) {
			loadLazy();
		}
		if((getValorId() != null) && (!isEquals(this.ea015,ea015))){
			this.informeAlteracao(3);
		}
		this.ea015 = (Ea015)ea015;
	}
	
	public  Ab40 getAb40(){ 
		if(isLazy()) {
			loadLazy();
		}
		return this.ab40;
	}
	public void setAb40(Ab40Base ab40){
		if(isLazy()) {
			loadLazy();
		}
		if((getValorId() != null) && (!isEquals(this.ab40,ab40))){
			this.informeAlteracao(4);
		}
		this.ab40 = (Ab40)ab40;
	}
	
	public  Decimal getEa0151valor(){ 
		if(isLazy()) {
			loadLazy();
		}
		return this.ea0151valor;
	}
	public void setEa0151valor(Decimal ea0151valor){ 
		if(isLazy()) {
			loadLazy();
		}
		if((getValorId() != null) && (!isEquals(this.ea0151valor,ea0151valor))){
			this.informeAlteracao(5);
		}
		this.ea0151valor = ea0151valor;
	}
	
	/**
	 * Fills this object from one result row starting at posicao, in propriedades order, and turns
	 * each key column into a lazy stub holding only the id. With posicao 3, the id is read from
	 * column 3, the value from 7 and the first custom field from 8.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl result, int posicao) throws Exception {
		this.ea0151id = result.getLong(posicao + 0);
		this.ea0151versao = result.getInteger(posicao + 1);
		this.ea015 = new Ea015(result.getLong(posicao + 2),true);
		this.ab40 = new Ab40(result.getLong(posicao + 3),true);
		this.ea0151valor = result.getDecimal(posicao + 4);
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
	 * Fetches the full record by class and id and copies it into this object. A missing row and
	 * any other failure both reach the caller as MultitecRuntimeException with the load-error
	 * message, since the not-found exception thrown inside the try is caught and wrapped too.
	 */
	private void loadLazy(){
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec multitec = dao.getInstancia(this.getClass(),this.getValorId());
			if(multitec == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			}
			this.ormDuplicarLazy(multitec);
			// Cleared only after the copy succeeds, so a failed load leaves the object lazy and
			// the next access tries again.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}


	/**
	 * Assigns fields directly instead of through setters, so copying neither reports changes nor
	 * re-enters loadLazy. The key objects are the loaded instance's own references.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy) {
		Ea0151 entidade   = (Ea0151)lazy;
		this.ea0151id = entidade.ea0151id;
		this.ea0151versao = entidade.ea0151versao;
		this.ea015 = entidade.ea015;
		this.ab40 = entidade.ab40;
		this.ea0151valor = entidade.ea0151valor;
		PropriedadeCustom[] pCustom = super.getCustomFields(this.getClass());
		if(pCustom != null){
			for(int count = 0;count < pCustom.length;count++){
				this.setCustomFieldValue(pCustom[count].getNome(),entidade.getCustomFieldValue(pCustom[count].getNome()),false);
			}
		}
	}
	

	/**
	 * Builds the row to write in propriedades order. It reads through getters, so a lazy object
	 * loads first, and stores each key as the referenced entity's id, or null when unset. The
	 * array length comes from ormGetPropriedades and must hold the five fixed columns plus one
	 * slot per custom field, written at 5 + count.
	 */
	@Override
	public Object[] ormGetValores() {
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getEa0151id();
		valores[1] = this.getEa0151versao();
		valores[2] = this.getEa015() == null ? null : this.getEa015().getValorId();
		valores[3] = this.getAb40() == null ? null : this.getAb40().getValorId();
		valores[4] = this.getEa0151valor();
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
		return "ea0151id";
	}


	/**
	 * Reads the field without loading, so the id is usable on a lazy stub; loadLazy and the
	 * setters rely on this.
	 */
	@Override
	public Long getValorId() {
		return this.ea0151id;
	}


	@Override
	public void ormSetValorId(Long id) {
		this.ea0151id = id;
	}


	@Override
	public String ormGetCampoVersao() {
		return "ea0151versao";
	}


	/**
	 * Goes through the setter, so a version change on a saved record is reported like any other
	 * edit.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		this.setEa0151versao(versao);		
	}


	/**
	 * Reads the field directly, with no lazy load, unlike getEa0151versao.
	 */
	@Override
	public int ormGetValorVersao() {
		return this.ea0151versao;		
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
	 * The id is the first column of this entity's block, so its index equals the block start.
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
	 * Describes both keys. Each join links a local column to the target's id column and names the
	 * setter that attaches the loaded target, found by reflection with the exact parameter type.
	 * If a setter signature changes, getMethod fails and surfaces as RuntimeException. The
	 * returned list is read-only.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);
		try {			
			new Relacionamento();
			
			//Relação 1
			Relacionamento join0 = new Relacionamento();
			join0.setJoinName("ea015");					
			join0.setEntidadeDoParametro(new Ea015());
			join0.setColunaObjeto("ea0151cc");
			join0.setColunaParametro("ea015id");
			join0.setMetodo(this.getClass().getMethod("setEa015", new Class[]{Ea015Base.class}));
			relacionamentos.add(join0);
			//Relação 2
			Relacionamento join1 = new Relacionamento();
			join1.setJoinName("ab40");					
			join1.setEntidadeDoParametro(new Ab40());
			join1.setColunaObjeto("ea0151nat");
			join1.setColunaParametro("ab40id");
			join1.setMetodo(this.getClass().getMethod("setAb40", new Class[]{Ab40Base.class}));
			relacionamentos.add(join1);
			return Collections.unmodifiableList(relacionamentos);		} catch (Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}


	/**
	 * Reports null rather than a list for child collections.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}


	/**
	 * Matches the join name ignoring case and returns null when none matches.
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
	 * Returns a new list on each call, holding only joins flagged for cascade.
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
	 * Equality rests only on the ids of the two referenced records; id, version, value and custom
	 * fields are ignored, so two rows under the same Ea015 and Ab40 compare equal. The other
	 * object is read through getters, which load it if it is lazy.
	 */
	@Override
	public boolean equals(Object obj) {
		if(isLazy()) {
			loadLazy();
		}
		if (this == obj) return true; 
        if (null == obj) return false;
        if (getClass() != obj.getClass()) return false; 
        Ea0151 other = (Ea0151)obj;
		if(this.ea015 == null){
			if(other.getEa015() != null) return false;
		}else{
			if(other.getEa015() == null) return false;
			if(this.ea015.getValorId() == null){
				if(other.getEa015().getValorId() != null) return false;
			}else if(!this.ea015.getValorId().equals(other.getEa015().getValorId())) return false;
		}
		if(this.ab40 == null){
			if(other.getAb40() != null) return false;
		}else{
			if(other.getAb40() == null) return false;
			if(this.ab40.getValorId() == null){
				if(other.getAb40().getValorId() != null) return false;
			}else if(!this.ab40.getValorId().equals(other.getAb40().getValorId())) return false;
		}
		return true;
	}

	/**
	 * Concatenates the two key ids as text, empty for a missing key or id, and hashes that string,
	 * in line with equals. Ea015 id 12 with Ab40 id 3 hashes the string 123.
	 */
	@Override
	public int hashCode() {
		if(isLazy()) {
			loadLazy();
		}
        StringBuffer str = new StringBuffer(""); 
        str.append(((this.ea015 == null) || (this.ea015.getValorId() == null)) ? "" : this.ea015.getValorId());
		str.append(((this.ab40 == null) || (this.ab40.getValorId() == null)) ? "" : this.ab40.getValorId());
        return str.toString().hashCode(); 
	}	


	/**
	 * Lists only the five fixed columns as name=value pairs joined by semicolons, for example
	 * ea0151id=7;ea0151versao=1;ea0151cc=12;ea0151nat=3;ea0151valor=10. Custom field values in the
	 * array are left out.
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
