/*
 * Abstract ORM entity mapping a record with id, version, two foreign-key joins (aa65 via
 * eb01empresa, ab20 via eb01cc), year, month and a decimal value onto the EntidadeMultitec
 * persistence layer. ormQueryCreate reads columns in the order of the propriedades array, and
 * ormGetValores writes them back in that same order, with custom fields appended after the seven
 * fixed columns. An instance built with carregarLazy true holds only its id; the accessors other
 * than those for eb01id, plus equals, hashCode and toString, first call loadLazy, which fetches
 * the stored record and copies it in through ormDuplicarLazy.
 */
package sam.vo.sgc.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab20;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.sgc.Eb01;

/**
 * <b>Estrutura</b> <br>
 * - <b>MasterId</b><br>
 * [campo]:eb01id (-5)<br>
 * - <b>Modelo Base</b><br>
 * [campo]:eb01versao (4)<br>
 * [join]:aa65 [campo]:eb01empresa (-5) [Classe]:sam.vo.cadastro.Aa65<br>
 * [join]:ab20 [campo]:eb01cc (-5) [Classe]:cadastro.Ab20<br>
 * [campo]:eb01ano (4)<br>
 * [campo]:eb01mes (4)<br>
 * [campo]:eb01valor (8)<br>
 */
public abstract class Eb01Base extends EntidadeMultitec{

	/**
	 * Column metadata in persistence order; ormQueryCreate, ormGetValores and toString all index
	 * by this order, so reordering one without the others misaligns values. eb01valor is declared
	 * DOUBLE but held as Decimal.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		 new PropriedadeVO("eb01id",java.sql.Types.BIGINT)
		,new PropriedadeVO("eb01versao",java.sql.Types.INTEGER)
		,new PropriedadeVO("eb01empresa",java.sql.Types.BIGINT)
		,new PropriedadeVO("eb01cc",java.sql.Types.BIGINT)
		,new PropriedadeVO("eb01ano",java.sql.Types.INTEGER)
		,new PropriedadeVO("eb01mes",java.sql.Types.INTEGER)
		,new PropriedadeVO("eb01valor",java.sql.Types.DOUBLE)
	}; 

	/**
	 * Built on first use by any of the three relationship lookups below and then reused.
	 */
	private List<Relacionamento> joins;
	

	protected Long eb01id;		
	protected Integer eb01versao;		
	protected Aa65 aa65;
	protected Ab20 ab20;
	protected Integer eb01ano;		
	protected Integer eb01mes;		
	protected Decimal eb01valor;
	

	// -------------------- construtor
	public Eb01Base(Long id,boolean carregarLazy){
		// The superclass keeps carregarLazy, so an instance made with true reads as lazy until
		// loadLazy clears the flag.
		super(carregarLazy);
		this.eb01id = id;
		// New objects start at version 1; a lazy load later replaces this with the stored version.
		this.eb01versao = 1;	
	}

	// -------------------- MasterId
	public Long getEb01id() {
		return eb01id;
	}

	public void setEb01id(Long eb01id) {
		this.eb01id = eb01id;
	}

	// -------------------- Modelo Base
	public Integer getEb01versao() {
		// Loading first lets a stub created with only an id return the stored value instead of
		// null.
		if (isLazy()){
			loadLazy();
		}
		return eb01versao;
	}

	public void setEb01versao(Integer eb01versao) {
		if (isLazy()) {
			loadLazy();
		}
		// Changes are reported only once the record has an id, so filling a new object does not
		// flag anything; the indices passed to informeAlteracao run 2 to 7 for propriedades
		// entries 1 to 6.
		if (this.getValorId() != null){
			if (!isEquals(this.eb01versao, eb01versao)){
				informeAlteracao(2);
			}
		}
		this.eb01versao = eb01versao;    
	}


	public Aa65 getAa65() {
		if (isLazy()){
			loadLazy();
		}
		return aa65;
	}


	public void setAa65(Aa65Base company) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null){
			if (!isEquals(this.aa65, company)) {
				informeAlteracao(3);
			}
		}
		// The cast means any Aa65Base that is not an Aa65 throws ClassCastException here.
		this.aa65 = (Aa65) company;
	}


	public Ab20 getAb20() {
		if (isLazy()){
			loadLazy();
		}
		return ab20;
	}


	public void setAb20(Ab20Base costCenter) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null){
			if (!isEquals(this.ab20, costCenter)) {
				informeAlteracao(4);
			}
		}
		this.ab20 = (Ab20) costCenter;
	}


	public Integer getEb01ano() {
		if (isLazy()){
			loadLazy();
		}
		return eb01ano;
	}


	public void setEb01ano(Integer eb01ano) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null){
			if (!isEquals(this.eb01ano, eb01ano)){
				informeAlteracao(5);
			}
		}
		this.eb01ano = eb01ano;    
	}


	public Integer getEb01mes() {
		if (isLazy()){
			loadLazy();
		}
		return eb01mes;
	}


	public void setEb01mes(Integer eb01mes) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null){
			if (!isEquals(this.eb01mes, eb01mes)){
				informeAlteracao(6);
			}
		}
		this.eb01mes = eb01mes;    
	}

	public Decimal getEb01valor() {
		if (isLazy()){
			loadLazy();
		}
		return eb01valor;
	}


	public void setEb01valor(Decimal eb01valor) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null){
			if (!isEquals(this.eb01valor, eb01valor)){
				informeAlteracao(7);
			}
		}
		this.eb01valor = eb01valor;    
	}

	// ==================== OORMPF ===========================	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
		eb01id = rs.getLong(index++);		  // [ 0] Identificador unico do registro
		eb01versao= rs.getInteger(index++);		  // [ 1] Modelo Base
		// Joined entities become lazy stubs holding just the foreign key, so their own data is
		// fetched only when their accessors are used.
		aa65 = new Aa65(rs.getLong(index++),true);
		ab20= new Ab20(rs.getLong(index++),true);
		eb01ano= rs.getInteger(index++);		  // [ 4]
		eb01mes= rs.getInteger(index++);		  // [ 5]
		eb01valor= rs.getDecimal(index++);		  // [ 6]
		 
		// custom fields follow the fixed columns
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				this.setCustomFieldValue(customFields[i].getNome(), rs.getObject(index++, MultiSQLType.NO_TYPED),false);
			}	
		}	
	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, which includes the custom fields when there are any,
		// leaving room for the loop below.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		int index = 0;
		valores[index++] = this.getEb01id();
		valores[index++] = this.getEb01versao();
		// Foreign keys are stored as the referenced ids; an unset join yields a null column.
		valores[index++] = this.getAa65() == null ? null : this.getAa65().getValorId(); 
		valores[index++] = this.getAb20() == null ? null : this.getAb20().getValorId(); 
		valores[index++] = this.getEb01ano();
		valores[index++] = this.getEb01mes();
		valores[index++] = this.getEb01valor();
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				valores[index++] = this.getCustomFieldValue(customFields[i].getNome());
			}	
		}
		return valores;
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	@Override
	public String getCampoId() { return "eb01id"; }
	@Override
	public Long getValorId() { return this.eb01id; }
	@Override
	public void ormSetValorId(Long valorId) { this.eb01id = valorId;	}
	@Override
	public String ormGetCampoVersao(){ return "eb01versao"; }
	/**
	 * Going through the setter means a version bump on a persisted record is reported as a change.
	 */
	@Override
	public void ormSetValorVersao(int versao) { this.setEb01versao(versao); }
	/**
	 * Reads the field directly, without a lazy load.
	 */
	@Override
	public int ormGetValorVersao() { return this.eb01versao;}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() { 
		// With custom fields present, criaPropriedadesAgrupadas builds the combined array;
		// otherwise only the seven fixed entries are returned.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null){
			return this.criaPropriedadesAgrupadas(this.propriedades);
		}
		return this.propriedades; 
	}


	@Override
	public String ormGetSequenceName(){
		return "eb_sequence";
	}
	
	@Override
	public int ormGetIndexId(int index) {
		// The id sits at offset 0, so the id column index equals the given index.
		return 0 + index;
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec caller){
		// Caller must be an Eb01; fields are copied by reference, so the joined stubs are shared
		// with the loaded instance.
		Eb01 obj = (Eb01) caller;
		eb01id = obj.eb01id;
		eb01versao = obj.eb01versao;
		aa65 = obj.aa65;
		ab20 = obj.ab20;
		eb01ano = obj.eb01ano;
		eb01mes = obj.eb01mes;
		eb01valor = obj.eb01valor;
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				this.setCustomFieldValue(customFields[i].getNome(),obj.getCustomFieldValue(customFields[i].getNome()),false);
			}	
		}
	}
	
	private void loadLazy() {
		try{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// Looks up the full stored record by this class and id.
			EntidadeMultitec caller = dao.getInstancia(this.getClass(),this.getValorId());
			if (caller == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados."
						+ " Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			this.ormDuplicarLazy(caller);
			// Clearing the flag after copying stops every later accessor from reloading.
			this.isLazy = false;

		} catch (Exception ex) {
			// The not-found exception thrown above is also caught here and becomes the cause of
			// this one.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}
	
	private List<Relacionamento> criaRelacionamentos(){
		// Maps eb01empresa to aa65id and eb01cc to ab20id, each with the setter reached by
		// reflection to fill the object; a missing method surfaces as a RuntimeException.
		List<Relacionamento> empty = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento join01 = new Relacionamento();
			join01 = new Relacionamento();
			join01.setJoinName("aa65");
			join01.setEntidadeDoParametro(new Aa65());
			join01.setColunaObjeto("eb01empresa");
			join01.setColunaParametro("aa65id");
			join01.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			empty.add(join01);

			Relacionamento join04 = new Relacionamento();
			join04.setJoinName("ab20");
			join04.setEntidadeDoParametro(new Ab20());
			join04.setColunaObjeto("eb01cc");
			join04.setColunaParametro("ab20id");
			join04.setMetodo(this.getClass().getMethod("setAb20", Ab20Base.class));
			empty.add(join04);
		} catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",ex);
		}	
		// Unmodifiable, so callers cannot alter the list cached in joins.
		return Collections.unmodifiableList(empty);
	}
	

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null){
			joins = this.criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() { return null; }


	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if (joins == null){
			joins = this.criaRelacionamentos();
		}
		for (Relacionamento rel : joins){
			// Matching ignores case; null is returned when no join has that name.
			if (rel.getJoinName().equalsIgnoreCase(name)){
				return rel;
			}
		}
		return null;
	}


	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null){
			joins = this.criaRelacionamentos();
		}
		// A fresh mutable list holding only the joins marked as cascade.
		List<Relacionamento> empty = new ArrayList();
		for (Relacionamento rel : joins){
			if (rel.isCascadeJoin()){
				empty.add(rel);
			}
		}
		return empty;
	}


	@Override
	public int hashCode() {
		// Hashes the concatenated join ids, year and month, the same fields equals compares, so
		// id, version and value do not affect it. With aa65 id 3, ab20 id 12, year 5, month 1 the
		// string is "31251"; joins 31 and 2 give the same string.
		if (this.isLazy()){
			this.loadLazy();
		}
		StringBuffer sb = new StringBuffer("");
		sb.append(this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65.getValorId());
		sb.append(this.ab20 == null || this.ab20.getValorId() == null ? "" : this.ab20.getValorId());
		sb.append(this.eb01ano == null ? "" : this.eb01ano);
		sb.append(this.eb01mes == null ? "" : this.eb01mes);
		return sb.toString().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this.isLazy()){
			this.loadLazy();
		}
		
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		// An exact class match is required, so an instance of a different subclass is never equal.
		if (this.getClass() != obj.getClass())
			return false;
		
		// Compares the joins by their ids, then year and month; the other side is read through its
		// getters, which load it if it is lazy.
		Eb01 c = (Eb01) obj;
		
		if (this.aa65 == null) {
			if (c.getAa65() != null){
				return false;
			}
		}else {
			if (c.getAa65() == null){
				return false;
			}
			if (this.aa65.getValorId() == null) {
				if (c.getAa65().getValorId() != null){
					return false;
				}
			} else if (!this.aa65.getValorId().equals(c.getAa65().getValorId())){
				return false;
			}
		}
		
		if (this.ab20 == null) {
			if (c.getAb20() != null){
				return false;
			}
		}else {
			if (c.getAb20() == null){
				return false;
			}
			if (this.ab20.getValorId() == null) {
				if (c.getAb20().getValorId() != null){
					return false;
				}
			} else if (!this.ab20.getValorId().equals(c.getAb20().getValorId())){
				return false;
			}
		}
		
		if (this.eb01ano == null) {
			if (c.getEb01ano() != null)
				return false;
		} else if (!this.eb01ano.equals(c.getEb01ano()))
			return false;
		
		if (this.eb01mes == null) {
			if (c.getEb01mes() != null)
				return false;
		} else if (!this.eb01mes.equals(c.getEb01mes()))
			return false;
		
		return true;
	}

	@Override
	public String toString(){
		if (this.isLazy()){
			this.loadLazy();
		}
		int index = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Iterates only the seven fixed properties, so custom field values at the end of valores
		// are not printed; output looks like eb01id=5;eb01versao=1;...
		for (PropriedadeVO pty: this.propriedades){
			if (index != 0){
				sb.append(";");
			}
			sb.append(pty.getNome()).append("=").append(valores[index]);
			index++;
		}
		return sb.toString();
	}

}
