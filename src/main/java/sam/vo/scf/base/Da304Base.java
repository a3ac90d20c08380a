/*
 * Maps one row of six columns (id, version, contract reference, due date and two document
 * references) onto an abstract entity, plus any custom fields the superclass reports for the
 * concrete class. Instances can start lazy, holding only an id. The first getter, setter, equals,
 * hashCode or toString call on a lazy instance then fetches the full row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. ormQueryCreate, ormGetValores and
 * toString all rely on the column order fixed in propriedades. Relationship metadata is built once
 * and cached in joins.
 */
package sam.vo.scf.base;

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
import sam.vo.scf.Da02;
import sam.vo.scf.Da30;
import sam.vo.scf.Da304;
import sam.vo.srf.Ea01;
import sam.vo.srf.base.Ea01Base;

public abstract class Da304Base extends EntidadeMultitec { 

	//Atributos
	private List<Relacionamento> joins;
	protected Long da304id;
	protected Integer da304versao;
	protected Da30 da30;
	protected Date da304vcto;
	protected Ea01 ea01;
	protected Da02 da02;
	/**
	 * Position here is the column position: ormQueryCreate reads offset+0 through offset+5 and
	 * ormGetValores fills slots 0 to 5 in this order. The columns da304contrato, da304docsrf and
	 * da304docscf back the da30, ea01 and da02 references.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("da304id", Types.BIGINT),
		new PropriedadeVO("da304versao", Types.INTEGER),
		new PropriedadeVO("da304contrato", Types.BIGINT),
		new PropriedadeVO("da304vcto", Types.DATE),
		new PropriedadeVO("da304docsrf", Types.BIGINT),
		new PropriedadeVO("da304docscf", Types.BIGINT)
	};

	public Da304Base(Long da304id, boolean isLazy) {
		super(isLazy);
		this.da304id = da304id;
		// The constructor never loads anything, so a lazy stub reports version 1 from the field
		// until it is loaded.
		this.da304versao = 1;
	}

	//Getters/Setters
	
	public Long getDa304id() {
		return da304id;
	}
	
	public void setDa304id(Long da304id) {
		this.da304id = da304id;
	}
	
	public Integer getDa304versao() {
		if (isLazy()) {
			loadLazy();
		}
		return da304versao;
	}
	
	public void setDa304versao(Integer da304versao) {
		if (isLazy()) {
			loadLazy();
		}
		// A change is reported only once an id exists. Each setter passes its own number, from 2
		// here to 6 in setDa02, which is one more than that property's slot in propriedades.
		if (this.getValorId() != null && !isEquals(this.da304versao, da304versao)) {
			informeAlteracao(2);
		}
		this.da304versao = da304versao;
	}
	
	public Da30 getDa30() {
		if (isLazy()) {
			loadLazy();
		}
		return da30;
	}
	
	public void setDa30(Da30Base da30) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.da30, da30)) {
			informeAlteracao(3);
		}
		// The parameter is the base type so that the reflective lookup in criaRelacionamentos
		// finds this method. A Da30Base that is not a Da30 fails this cast.
		this.da30 = (Da30) da30;
	}
	
	public Date getDa304vcto() {
		if (isLazy()) {
			loadLazy();
		}
		return da304vcto;
	}
	
	public void setDa304vcto(Date da304vcto) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.da304vcto, da304vcto)) {
			informeAlteracao(4);
		}
		this.da304vcto = da304vcto;
	}
	
	public Ea01 getEa01() {
		if (isLazy()) {
			loadLazy();
		}
		return ea01;
	}
	
	public void setEa01(Ea01Base ea01) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.ea01, ea01)) {
			informeAlteracao(5);
		}
		this.ea01 = (Ea01) ea01;
	}
	
	public Da02 getDa02() {
		if (isLazy()) {
			loadLazy();
		}
		return da02;
	}
	
	public void setDa02(Da02Base da02) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.da02, da02)) {
			informeAlteracao(6);
		}
		this.da02 = (Da02) da02;
	}

	//ormQueryCreate
	public void ormQueryCreate(IResultSetControl rc, int index) throws Exception {
		da304id = rc.getLong(index + 0);
		da304versao = rc.getInteger(index + 1);
		// Each reference becomes a lazy stub that holds only the id read from the column and loads
		// itself on first access.
		da30 = new Da30(rc.getLong(index + 2), true);
		da304vcto = rc.getDate(index + 3);
		// ea01 and da02 stay null when their column is null.
		ea01 = rc.getLong(index + 4) == null ? null : new Ea01(rc.getLong(index + 4), true);
		da02 = rc.getLong(index + 5) == null ? null : new Da02(rc.getLong(index + 5), true);
		PropriedadeCustom[] propriedades = super.getCustomFields(this.getClass());
		if(propriedades  != null){
			for(int i = 0; i<propriedades.length; i++){
				// Custom field values follow the six base columns, starting at index+6.
				this.setCustomFieldValue(propriedades[i].getNome(), rc.getObject(index + 6 + i,  MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * getValorId reads the id field directly and never triggers this method again, so the lookup
	 * cannot recurse.
	 */
	private void loadLazy() {
		try {		
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				EntidadeMultitec vo = dao.getInstancia(this.getClass(), this.getValorId());								
				if(vo == null){
					throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+
							this.getClass().getSimpleName() + 
							" Id: "+getValorId()+"");
				} else{
					// The not-found exception is raised inside this try, so the catch below wraps
					// it again with the generic message.
					ormDuplicarLazy(vo);
				}
				// isLazy is cleared only after a successful copy. After a failure the instance
				// stays lazy and the next accessor retries the load.
				this.isLazy = false;					
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
		
	}

	//ormDuplicarLazy
	public void ormDuplicarLazy(EntidadeMultitec vo){
		// The fields are assigned directly rather than through the setters. This avoids change
		// notifications and avoids calling loadLazy again while loading.
		Da304 entidade = (Da304) vo;
		this.da304id = entidade.da304id;
		this.da304versao = entidade.da304versao;
		this.da30 = entidade.da30;
		this.da304vcto = entidade.da304vcto;
		this.ea01 = entidade.ea01;
		this.da02 = entidade.da02;
		PropriedadeCustom[] propriedades = super.getCustomFields(this.getClass());
		if(propriedades  != null){
			for(int i = 0; i<propriedades.length; i++){
				this.setCustomFieldValue(propriedades[i].getNome(), entidade.getCustomFieldValue(propriedades[i].getNome()), false);
			}
		}

	}
	
	/**
	 * Método que retorna uma lista de objetos organizada de acordo com a lista de propriedades.
	 * @return Uma lista de Objetos com os atributos da classe, junto dos seus respectivos valores 
	 */
	public Object[] ormGetValores(){
		// The array size comes from ormGetPropriedades, so it also has room for custom fields in
		// slots 6 onward. The getters used below may trigger a lazy load first.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getDa304id();
		valores[1] = this.getDa304versao();
		// Referenced entities are stored as their ids, matching the BIGINT foreign-key columns.
		valores[2] = this.getDa30()==null? null : this.getDa30().getValorId();
		// The due date is converted to java.sql.Date for the DATE column.
		valores[3] = this.getDa304vcto()==null? null : new java.sql.Date(this.getDa304vcto().getTime());
		valores[4] = this.getEa01()==null? null : this.getEa01().getValorId();
		valores[5] = this.getDa02()==null? null : this.getDa02().getValorId();
		PropriedadeCustom[] propriedades = super.getCustomFields(this.getClass());
		if(propriedades  != null){
			for(int i = 0; i<propriedades.length; i++){
				valores[6 + i] = this.getCustomFieldValue(propriedades[i].getNome());
			}
		}

		return valores;
	}
	
	//Id
	public String getCampoId() {
		return "da304id";
	}
	
	public Long getValorId() {
		return this.da304id;
	}
	
	public void ormSetValorId(Long id) {
		this.da304id = id;
	}
	
	//Versão
	public String ormGetCampoVersao() {
		return "da304versao";
	}
	
	public void ormSetValorVersao(int versao) {
		// Setting the version goes through the setter, so it can trigger a lazy load and a change
		// notification.
		this.setDa304versao(versao);
	}
	
	public int ormGetValorVersao() {
		// The version is read without loading, so a lazy stub returns the 1 set by the
		// constructor.
		return this.da304versao;
	}
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] p = super.getCustomFields(this.getClass());
		// When custom fields exist, criaPropriedadesAgrupadas supplies the combined array.
		// Otherwise the six base properties are returned.
		return p != null ? criaPropriedadesAgrupadas(this.propriedades) : this.propriedades;
	}
	
	public String ormGetSequenceName() {
		return "da_sequence";
	}
	
	public int ormGetIndexId(int offSet){
		// The id is the first column, so its index equals the offset. For example, offset 10 gives
		// index 10.
		return 0 + offSet;
	}
	
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> relations = new ArrayList<Relacionamento>(3);
		try {
			
  
			Relacionamento relation = new Relacionamento(); 
			relation = new Relacionamento();
			relation.setJoinName("da30");
			relation.setEntidadeDoParametro(new Da30());
			// Each relation pairs a local column with the target entity's id column and records
			// the setter to call.
			relation.setColunaObjeto("da304contrato");
			relation.setColunaParametro("da30id");
			// getMethod matches the exact parameter type, so changing a setter's signature makes
			// this throw. The RuntimeException below then reports the failure.
			relation.setMetodo(this.getClass().getMethod("setDa30", Da30Base.class));
			relations.add(relation);
	
			relation = new Relacionamento();
			relation.setJoinName("ea01");
			relation.setEntidadeDoParametro(new Ea01());
			relation.setColunaObjeto("da304docsrf");
			relation.setColunaParametro("ea01id");
			relation.setMetodo(this.getClass().getMethod("setEa01", Ea01Base.class));
			relations.add(relation);
	
			relation = new Relacionamento();
			relation.setJoinName("da02");
			relation.setEntidadeDoParametro(new Da02());
			relation.setColunaObjeto("da304docscf");
			relation.setColunaParametro("da02id");
			relation.setMetodo(this.getClass().getMethod("setDa02", Da02Base.class));
			relations.add(relation);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		// The list is returned read-only because it is cached in joins and shared by every caller.
		return Collections.unmodifiableList(relations);
	}

	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The list is built on the first call and reused afterwards.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeDoRelacionamento) throws Exception {
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		for(Relacionamento r : this.joins){
			// Names match case-insensitively, so "DA30" finds da30. An unknown name returns null.
			if(r.getJoinName().equalsIgnoreCase(nomeDoRelacionamento)){
				return r;	
			}
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		// A new list is built on each call, so callers may modify it without touching the cache.
		List<Relacionamento> cascadeJoins = new ArrayList<Relacionamento>();
		for(Relacionamento r : this.joins){
			if(r.isCascadeJoin()){
				cascadeJoins.add(r);
			}
		}
		return cascadeJoins;		
	}	

	@Override
	public boolean equals(Object obj) {
		// Equality compares only the da30 id and the due date. Two rows with different ids but the
		// same contract and date are equal. The other entity's getters load it if it is lazy.
		if(this.isLazy()){
			loadLazy();
		}
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Da304 other = (Da304) obj;
		if (this.da30==null) {
			if (other.getDa30()!=null){
				return false;
			}
		} else {
			if (other.getDa30()==null){
				return false;
			}
			if (this.da30.getValorId() == null) {
				if (other.getDa30().getValorId()!= null){
					return false;
				}
			} else if (!this.da30.getValorId().equals(other.getDa30().getValorId())){
				return false;
			}
		}
		if (this.da304vcto==null) {
			if (other.getDa304vcto()!=null){
				return false;
			}	
		} else if (!this.da304vcto.equals(other.getDa304vcto())){
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		if(this.isLazy()){
			loadLazy();
		}
		StringBuffer sBuffer = new StringBuffer("");
		// The hash uses the same two fields as equals, joined as text. For example, contract id 7
		// with a null date hashes the string "7".
		sBuffer.append(this.da30 != null && this.da30.getValorId() != null ? this.da30.getValorId() : "");
		sBuffer.append(this.da304vcto ==null  ? "" : this.da304vcto);
		return sBuffer.toString().hashCode();
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	@Override
	public String toString() {
		if(this.isLazy()){
			loadLazy();
		}
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Only the six base properties are printed, so custom values in valores are left out. The
		// output looks like da304id=5;da304versao=1;…
		for(PropriedadeVO p : this.propriedades){
			if(i!=0){
				sb.append(";");
			}
			sb.append(p.getNome()).append("=").append(valores[i++]);
		}
		return sb.toString();
	}

}
