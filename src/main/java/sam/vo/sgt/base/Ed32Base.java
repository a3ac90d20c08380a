/*
 * Maps one database row of fourteen columns (id, version, a reference to Aa65, month, year,
 * several integer flags, three decimal amounts and three strings) to a persistable entity, plus
 * any custom fields registered for the class. Instances built with an id and the lazy flag hold
 * only the id until a getter, equals, hashCode or toString calls loadLazy, which fetches the full
 * row through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. The ORM layer reads rows
 * through ormQueryCreate and writes them through ormGetValores; both rely on the column order
 * fixed in propriedades. Setters report changed positions through informeAlteracao once the entity
 * has an id.
 */
package sam.vo.sgt.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import sam.vo.sgt.Ed32;

/**
 *Classe Base da Entidade Ed32.
 */
public abstract class Ed32Base extends EntidadeMultitec{

	/**
	 * Column order here is the contract for ormQueryCreate, ormGetValores and toString; position
	 * 2, ed32empresa, stores the id of the linked Aa65, and custom fields follow from position 14.
	 */
	PropriedadeVO[] propriedades = 
			{new PropriedadeVO("ed32id",Types.BIGINT), 
	         new PropriedadeVO("ed32versao",Types.INTEGER), 
	         new PropriedadeVO("ed32empresa",Types.BIGINT),
	         new PropriedadeVO("ed32mes",Types.INTEGER), 
	         new PropriedadeVO("ed32ano",Types.INTEGER), 
	         new PropriedadeVO("ed32origem",Types.INTEGER), 
	         new PropriedadeVO("ed32cumulativa",Types.INTEGER), 
	         new PropriedadeVO("ed32bc",Types.DOUBLE), 
	         new PropriedadeVO("ed32pis",Types.DOUBLE), 
	         new PropriedadeVO("ed32cofins",Types.DOUBLE), 
	         new PropriedadeVO("ed32cnpj",Types.VARCHAR), 
	         new PropriedadeVO("ed32complem",Types.VARCHAR), 
	         new PropriedadeVO("ed32du",Types.VARCHAR), 
	         new PropriedadeVO("ed32nv",Types.INTEGER)
	        }; 

	protected Long ed32id; 
	protected Integer ed32versao;          //---- version 
	protected Aa65 aa65; 
	protected Integer ed32mes; 
	protected Integer ed32ano; 
	protected Integer ed32origem; 
	protected Integer ed32cumulativa; 
	protected Decimal ed32bc; 
	protected Decimal ed32pis; 
	protected Decimal ed32cofins; 
	protected String ed32cnpj; 
	protected String ed32complem; 
	protected String ed32du; 
	protected Integer ed32nv; 

	/**
	 * A new instance starts at version 1; with isLazy true, only the id is set until the first
	 * getter triggers loadLazy.
	 */
	public Ed32Base(Long id, boolean isLazy) {
		super(isLazy);
		this.ed32id = id;
		this.ed32versao = 1;
	}

	/**
	 * The id getter skips loadLazy, because loadLazy itself needs the id to fetch the row.
	 */
	public Long getEd32id(){
		return this.ed32id;
	}

	public void setEd32id(Long ed32id){
		this.ed32id = ed32id;
	}

	public Integer getEd32versao() {
		if(isLazy()) loadLazy();
		return this.ed32versao;
	}

	/**
	 * Only entities that already have an id report changes, and only when the value differs; the
	 * number passed is the column's position plus one, so ed32versao at position 1 reports 2.
	 */
	public void setEd32versao(Integer versao) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ed32versao,versao)) informeAlteracao(2); 
		this.ed32versao = versao;
	}

	public Aa65 getAa65() {
		if(isLazy()) loadLazy();
		return this.aa65;
	}

	/**
	 * Accepts the base type but stores it cast to Aa65; criaRelacionamentos looks this method up
	 * by that Aa65Base signature.
	 */
	public void setAa65(Aa65Base aa65) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa65,aa65)) informeAlteracao(3); 
		this.aa65 = (Aa65)aa65;
	}

	public Integer getEd32mes() {
		if(isLazy()) loadLazy();
		return this.ed32mes;
	}

	public void setEd32mes(Integer ed32mes) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ed32mes,ed32mes)) informeAlteracao(4); 
		this.ed32mes = ed32mes;
	}

	public Integer getEd32ano() {
		if(isLazy()) loadLazy();
		return this.ed32ano;
	}

	public void setEd32ano(Integer ed32ano) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ed32ano,ed32ano)) informeAlteracao(5); 
		this.ed32ano = ed32ano;
	}

	public Integer getEd32origem() {
		if(isLazy()) loadLazy();
		return this.ed32origem;
	}

	public void setEd32origem(Integer ed32origem) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ed32origem,ed32origem)) informeAlteracao(6); 
		this.ed32origem = ed32origem;
	}

	public Integer getEd32cumulativa() {
		if(isLazy()) loadLazy();
		return this.ed32cumulativa;
	}

	public void setEd32cumulativa(Integer ed32cumulativa) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ed32cumulativa,ed32cumulativa)) informeAlteracao(7); 
		this.ed32cumulativa = ed32cumulativa;
	}

	public Decimal getEd32bc() {
		if(isLazy()) loadLazy();
		return this.ed32bc;
	}

	public void setEd32bc(Decimal ed32bc) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ed32bc,ed32bc)) informeAlteracao(8); 
		this.ed32bc = ed32bc;
	}

	public Decimal getEd32pis() {
		if(isLazy()) loadLazy();
		return this.ed32pis;
	}

	public void setEd32pis(Decimal ed32pis) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ed32pis,ed32pis)) informeAlteracao(9); 
		this.ed32pis = ed32pis;
	}

	public Decimal getEd32cofins() {
		if(isLazy()) loadLazy();
		return this.ed32cofins;
	}

	public void setEd32cofins(Decimal ed32cofins) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ed32cofins,ed32cofins)) informeAlteracao(10); 
		this.ed32cofins = ed32cofins;
	}

	public String getEd32cnpj() {
		if(isLazy()) loadLazy();
		return this.ed32cnpj;
	}

	public void setEd32cnpj(String ed32cnpj) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ed32cnpj,ed32cnpj)) informeAlteracao(11); 
		this.ed32cnpj = ed32cnpj;
	}

	public String getEd32complem() {
		if(isLazy()) loadLazy();
		return this.ed32complem;
	}

	public void setEd32complem(String ed32complem) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ed32complem,ed32complem)) informeAlteracao(12); 
		this.ed32complem = ed32complem;
	}

	public String getEd32du() {
		if(isLazy()) loadLazy();
		return this.ed32du;
	}

	public void setEd32du(String ed32du) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ed32du,ed32du)) informeAlteracao(13); 
		this.ed32du = ed32du;
	}

	public Integer getEd32nv() {
		if(isLazy()) loadLazy();
		return this.ed32nv;
	}

	public void setEd32nv(Integer ed32nv) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ed32nv,ed32nv)) informeAlteracao(14); 
		this.ed32nv = ed32nv;
	}

	/**
	 * Reads columns indice to indice+13 in propriedades order, so with indice 1 the id comes from
	 * column 1 and ed32nv from column 14.
	 */
	public void ormQueryCreate(IResultSetControl sqlControl, int indice)
		throws Exception { 

		this.ed32id = sqlControl.getLong(indice + 0);
		this.ed32versao = sqlControl.getInteger(indice + 1);
		// Only the company id is read here; the Aa65 is created lazy and loads its own row on
		// first access.
		this.aa65 = new Aa65(sqlControl.getLong(indice + 2),true);
		this.ed32mes = sqlControl.getInteger(indice + 3);
		this.ed32ano = sqlControl.getInteger(indice + 4);
		this.ed32origem = sqlControl.getInteger(indice + 5);
		this.ed32cumulativa = sqlControl.getInteger(indice + 6);
		this.ed32bc = sqlControl.getDecimal(indice + 7);
		this.ed32pis = sqlControl.getDecimal(indice + 8);
		this.ed32cofins = sqlControl.getDecimal(indice + 9);
		this.ed32cnpj = sqlControl.getString(indice + 10);
		this.ed32complem = sqlControl.getString(indice + 11);
		this.ed32du = sqlControl.getString(indice + 12);
		this.ed32nv = sqlControl.getInteger(indice + 13);
		
		PropriedadeCustom[] p = super.getCustomFields(getClass());

		if (p != null){
		 for (int i = 0; i < p.length; i++) {
		  // Custom field values follow the fixed columns, the i-th one at indice+14+i, read
		  // untyped; false is passed as the third argument, unlike the setters, which report
		  // changes.
		  setCustomFieldValue(p[i].getNome(), sqlControl.getObject(indice + 14 + i, MultiSQLType.NO_TYPED), false);
		 }
		}
	}

	/**
	 * A missing row raises MultitecRuntimeException inside the try, so callers receive it wrapped
	 * as the cause of the generic load error; isLazy is cleared only after the copy succeeds.
	 */
	private void loadLazy() {
		try{
			EntidadeMultitec multi = new EntidadeMultitecDAO().getInstancia(getClass(),getValorId());
			if(multi == null) 
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ getClass().getSimpleName()
					+ " Id: " + getValorId() + "");
			this.ormDuplicarLazy(multi);
			this.isLazy = false;
		}catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Copies every field, including the Aa65 reference itself, and then each custom field by name,
	 * from an entity fetched for the same class and id.
	 */
	public void ormDuplicarLazy(EntidadeMultitec entrada){
		Ed32 entidade = (Ed32) entrada;
		this.ed32id = entidade.ed32id;
		this.ed32versao = entidade.ed32versao;
		this.aa65 = entidade.aa65;
		this.ed32mes = entidade.ed32mes;
		this.ed32ano = entidade.ed32ano;
		this.ed32origem = entidade.ed32origem;
		this.ed32cumulativa = entidade.ed32cumulativa;
		this.ed32bc = entidade.ed32bc;
		this.ed32pis = entidade.ed32pis;
		this.ed32cofins = entidade.ed32cofins;
		this.ed32cnpj = entidade.ed32cnpj;
		this.ed32complem = entidade.ed32complem;
		this.ed32du = entidade.ed32du;
		this.ed32nv = entidade.ed32nv;
		
		PropriedadeCustom[] p = super.getCustomFields(getClass());
		if (p != null){
		 for (int i = 0; i < p.length; i++) {
		  setCustomFieldValue(p[i].getNome(), entidade.getCustomFieldValue(p[i].getNome()), false);
		 }
		} 
	}

	/**
	 * Calls the getters, so a lazy entity loads first; the array is sized from ormGetPropriedades,
	 * so it has room for custom fields when any exist.
	 */
	public Object[] ormGetValores() {
		Object[] obj = new Object[this.ormGetPropriedades().length];
			obj[0] = getEd32id(); 
			obj[1] = getEd32versao(); 
			// The relationship is written as the Aa65 id, or null when no company is set, matching
			// the BIGINT column ed32empresa.
			obj[2] = getAa65() == null ? null : getAa65().getValorId(); 
			obj[3] = getEd32mes(); 
			obj[4] = getEd32ano(); 
			obj[5] = getEd32origem(); 
			obj[6] = getEd32cumulativa(); 
			obj[7] = getEd32bc(); 
			obj[8] = getEd32pis(); 
			obj[9] = getEd32cofins(); 
			obj[10] = getEd32cnpj(); 
			obj[11] = getEd32complem(); 
			obj[12] = getEd32du(); 
			obj[13] = getEd32nv(); 
			
			PropriedadeCustom[] p = super.getCustomFields(getClass());
			if (p != null){
			 for (int i = 0; i < p.length; i++) {
			  // Custom values fill slots 14 onward in the order getCustomFields returns them, the
			  // same order ormQueryCreate reads them.
			  obj[14 + i] = getCustomFieldValue(p[i].getNome());
			 }
			}
		return obj;
	}

	public String getCampoId(){
		return "ed32id";
	}  

	public Long getValorId() {
		return this.ed32id;
	}

	public void ormSetValorId(Long valorID) {
		this.ed32id = valorID;
	}

	public String ormGetCampoVersao() {
		return "ed32versao";
	}

	/**
	 * Goes through the setter, so an entity that has an id reports position 2 as changed when the
	 * version differs.
	 */
	public void ormSetValorVersao(int versao){
		this.setEd32versao((Integer)versao);
	}

	public int ormGetValorVersao(){
		return (int)this.ed32versao;
	}

	/**
	 * Without custom fields the shared propriedades array itself is returned; otherwise
	 * criaPropriedadesAgrupadas builds the list from it.
	 */
	public PropriedadeVO[] ormGetPropriedades(){

		if (super.getCustomFields(getClass()) != null)
		 return criaPropriedadesAgrupadas(propriedades);
		
		return propriedades;

	}

	public String ormGetSequenceName(){
		return "ed_sequence";
	} 

	/**
	 * The id sits at position 0 of propriedades, so the result is just the offset: min 3 gives 3.
	 */
	public int ormGetIndexId(int min){
		return 0 + min;
	} 


	/**
	 * Builds the single join named aa65, which links column ed32empresa to aa65id and uses setAa65
	 * to assign the loaded entity; any reflection failure is rethrown as a RuntimeException, and
	 * the list returned cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos(){

		List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
		try{
			EntidadeMultitec entidade = null;
			Relacionamento antigo = new Relacionamento();

			entidade = new Aa65();
			Relacionamento novo = new Relacionamento();
			novo.setJoinName("aa65"); 
			novo.setEntidadeDoParametro(entidade);
			novo.setColunaObjeto("ed32empresa");
			novo.setColunaParametro("aa65id");
			novo.setMetodo(getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));
			lista.add(novo);

			return Collections.unmodifiableList(lista); 
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	/**
	 * Per-instance cache of the join list, filled on first use by any of the three relationship
	 * methods.
	 */
	private List<Relacionamento> joins;

	@SuppressWarnings("unchecked")
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null) {
			this.joins	= criaRelacionamentos();
		}
		return this.joins; 
	}

	@SuppressWarnings("rawtypes")
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	/**
	 * Compares names ignoring case, so "AA65" finds the aa65 join; returns null when nothing
	 * matches.
	 */
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		for (Relacionamento join : this.joins) {
			if (join.getJoinName().equalsIgnoreCase(nomeJoin)) {
				return join;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento rel : this.joins) {
			if (rel.isCascadeJoin()) {
				lista.add(rel);
			}
		}
		return lista;
	}

	/**
	 * Loads a lazy entity first, then returns true for the same reference and false for null or
	 * for an object of another runtime class.
	 */
	@Override 
	public boolean equals(Object obj) {
		if(isLazy())
			loadLazy();
		
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;

		return false;
	} 

 
	@Override 
	public int hashCode() {
		if(isLazy())
			loadLazy();
		return super.hashCode();
	} 

	public void validar() throws ValidacaoCadastroException { 
	} 
	
	/**
	 * Pairs each of the fourteen base column names with its value in order, for example
	 * "ed32id=5;ed32versao=1;...", and leaves out custom fields because it iterates only
	 * propriedades.
	 */
	public String toString() {
		if(isLazy())
			loadLazy();
		int index = 0;
		StringBuilder builder = new StringBuilder();
		Object[] objValues = ormGetValores();
		for (PropriedadeVO pro : this.propriedades){
			if(index != 0){
				builder.append(";");
			}
			builder.append(pro.getNome()).append("=").append(objValues[index]);
			index ++;
		}
		return builder.toString();
	}
}
