/*
 * Maps a ten-column database record onto a Java object for the EntidadeMultitec persistence layer
 * and back again. Data enters through ormQueryCreate from a query row or through ormDuplicarLazy
 * when a lazy instance is filled by loadLazy, and leaves through ormGetValores as an array ordered
 * like propriedades. Every getter and setter except those for the id triggers loadLazy while the
 * instance is still lazy, and setters report changed columns by position with informeAlteracao.
 * The single foreign key, column ab841script, is exposed as an Ab84 object and described by one
 * cached Relacionamento.
 */
package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab84;
import cadastro.Ab841;

/**
 * Abstract; ormDuplicarLazy casts its source to Ab841, which is the type this mapping works with
 * at runtime.
 */
public abstract class Ab841Base extends EntidadeMultitec {

	/**
	 * Positions here drive the column offsets in ormQueryCreate, the array slots in ormGetValores,
	 * the labels in toString and the one-based numbers the setters pass to informeAlteracao, for
	 * example ab841comentario is tenth and reports 10. The ab841valor column is declared DOUBLE
	 * while the field holds a Decimal.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("ab841id",java.sql.Types.BIGINT),
		new PropriedadeVO("ab841versao",java.sql.Types.INTEGER),
		new PropriedadeVO("ab841script",java.sql.Types.BIGINT),
		new PropriedadeVO("ab841chave1",java.sql.Types.VARCHAR),
		new PropriedadeVO("ab841chave2",java.sql.Types.VARCHAR),
		new PropriedadeVO("ab841chave3",java.sql.Types.VARCHAR),
		new PropriedadeVO("ab841valor",java.sql.Types.DOUBLE),
		new PropriedadeVO("ab841data",java.sql.Types.DATE),
		new PropriedadeVO("ab841texto",java.sql.Types.VARCHAR),
		new PropriedadeVO("ab841comentario",java.sql.Types.VARCHAR)
			
	};
	/**
	 * Lazily built relationship cache, one per instance, filled by the first of the three lookup
	 * methods that runs.
	 */
	private List<Relacionamento> joins;
	protected Long ab841id;
	/**
	 * No lazy load for the id, since a lazy instance is created with it and loadLazy uses it for
	 * the lookup.
	 */
	public Long getAb841id(){return ab841id;}
	public void setAb841id(Long newValue){this.ab841id=newValue;}
	protected Integer ab841versao;
	public Integer getAb841versao(){
		if(super.isLazy())loadLazy();
		return ab841versao;
	}
	
	/**
	 * Each setter loads first so a later lazy load cannot replace the assigned value with the
	 * stored one.
	 */
	public void setAb841versao(Integer newValue){
		if(super.isLazy())loadLazy();
		// Only records with an id report changes, and only when isEquals sees a different value;
		// null to null counts as no change if isEquals treats it so.
		if(this.getValorId() != null && !this.isEquals(this.ab841versao, newValue)){
			 this.informeAlteracao(2);
		}
		this.ab841versao=newValue;
	}
	protected Ab84 ab84;
	public Ab84 getAb84(){
		if(super.isLazy())loadLazy();
		return ab84;
	}
	
	/**
	 * Parameter type is the base class so the reflective getMethod in criaRelacionamentos finds
	 * it; the cast to Ab84 throws ClassCastException for other subclasses.
	 */
	public void setAb84(Ab84Base newValue){
		if(super.isLazy())loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.ab84, newValue)){
			 this.informeAlteracao(3);
		}
		this.ab84 = (Ab84)newValue;
	}
	protected String ab841chave1;
	public String getAb841chave1(){
		if(super.isLazy())loadLazy();
		return ab841chave1;
	}
	
	public void setAb841chave1(String newValue){
		if(super.isLazy())loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.ab841chave1, newValue)){
			 this.informeAlteracao(4);
		}
		this.ab841chave1=newValue;
	}
	protected String ab841chave2;
	public String getAb841chave2(){
		if(super.isLazy())loadLazy();
		return ab841chave2;
	}
	
	public void setAb841chave2(String newValue){
		if(super.isLazy())loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.ab841chave2, newValue)){
			 this.informeAlteracao(5);
		}
		this.ab841chave2=newValue;
	}
	protected String ab841chave3;
	public String getAb841chave3(){
		if(super.isLazy())loadLazy();
		return ab841chave3;
	}
	
	public void setAb841chave3(String newValue){
		if(super.isLazy())loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.ab841chave3, newValue)){
			 this.informeAlteracao(6);
		}
		this.ab841chave3=newValue;
	}
	protected Decimal ab841valor;
	public Decimal getAb841valor(){
		if(super.isLazy())loadLazy();
		return ab841valor;
	}
	
	/**
	 * The Decimal is stored as given; ormGetValores passes it to the DOUBLE column without
	 * conversion.
	 */
	public void setAb841valor(Decimal newValue){
		if(super.isLazy())loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.ab841valor, newValue)){
			 this.informeAlteracao(7);
		}
		this.ab841valor=newValue;
	}
	protected java.util.Date ab841data;
	public java.util.Date getAb841data(){
		if(super.isLazy())loadLazy();
		return ab841data;
	}
	
	public void setAb841data(java.util.Date newValue){
		if(super.isLazy())loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.ab841data, newValue)){
			 this.informeAlteracao(8);
		}
		this.ab841data=newValue;
	}
	protected String ab841texto;
	public String getAb841texto(){
		if(super.isLazy())loadLazy();
		return ab841texto;
	}
	
	public void setAb841texto(String newValue){
		if(super.isLazy())loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.ab841texto, newValue)){
			 this.informeAlteracao(9);
		}
		this.ab841texto=newValue;
	}
	protected String ab841comentario;
	public String getAb841comentario(){
		if(super.isLazy())loadLazy();
		return ab841comentario;
	}
	
	public void setAb841comentario(String newValue){
		if(super.isLazy())loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.ab841comentario, newValue)){
			 this.informeAlteracao(10);
		}
		this.ab841comentario=newValue;
	}
	/**
	 * New instances start at version 1; lazy ones keep only the id until first access loads the
	 * rest.
	 */
	public Ab841Base(Long identificador, boolean isLazy) {
		super(isLazy);
		this.ab841id=identificador;
		this.ab841versao = 1;
	}
	
	@Override
	public void ormQueryCreate(IResultSetControl myQuery, int inicio) throws Exception{
		int indice = 0;
		this.ab841id=myQuery.getLong(inicio+indice);
		indice++;
		this.ab841versao=myQuery.getInteger(inicio+indice);
		indice++;
		// Builds a lazy Ab84 holding just the foreign id read from the row; its other data is
		// fetched only when used.
		this.ab84= new Ab84(myQuery.getLong(inicio+indice),true);
		indice++;
		this.ab841chave1=myQuery.getString(inicio+indice);
		indice++;
		this.ab841chave2=myQuery.getString(inicio+indice);
		indice++;
		this.ab841chave3=myQuery.getString(inicio+indice);
		indice++;
		this.ab841valor=myQuery.getDecimal(inicio+indice);
		indice++;
		this.ab841data=myQuery.getDate(inicio+indice);
		indice++;
		this.ab841texto=myQuery.getString(inicio+indice);
		indice++;
		this.ab841comentario=myQuery.getString(inicio+indice);
		indice++;
		// Custom fields are read untyped from the columns after the fixed ten, in getCustomFields
		// order.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields !=null){
			for(int x=0;x<customFields.length;x++){
				setCustomFieldValue(customFields[x].getNome(), myQuery.getObject(inicio+indice+x,MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	/**
	 * Loads the stored version of this record by class and id through EntidadeMultitecDAO, copies
	 * it in and clears the lazy flag; since the not-found throw sits inside the try, callers
	 * always see the wrapping exception with the not-found one as its cause.
	 */
	private void loadLazy(){
		
		try {
			EntidadeMultitec ent = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if(ent != null){
				// Copying happens before the flag is cleared, and ormDuplicarLazy writes fields
				// directly, so no getter inside it re-enters loadLazy.
				ormDuplicarLazy(ent);
				this.isLazy = false;
			}else{
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName() +" Id: "+this.getValorId()+"");
			}
		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",ex);
		}
	}
	@Override
	public void ormDuplicarLazy(EntidadeMultitec origem) {
		// Field-by-field copy of references from the loaded record, including the id and version;
		// custom values are copied by name.
		Ab841 clone = (Ab841)origem;
		this.ab841id=clone.ab841id;
		this.ab841versao=clone.ab841versao;
		this.ab84=clone.ab84;
		this.ab841chave1=clone.ab841chave1;
		this.ab841chave2=clone.ab841chave2;
		this.ab841chave3=clone.ab841chave3;
		this.ab841valor=clone.ab841valor;
		this.ab841data=clone.ab841data;
		this.ab841texto=clone.ab841texto;
		this.ab841comentario=clone.ab841comentario;
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields !=null){
			for(int x=0;x<customFields.length;x++){
				setCustomFieldValue(customFields[x].getNome(), clone.getCustomFieldValue(customFields[x].getNome()), false);
			}
		}			
	}

	@Override
	public Object[] ormGetValores(){
		// Sized from ormGetPropriedades, so the custom-field writes after index 9 fit only when
		// custom fields are defined.
		Object valores[] = new Object[this.ormGetPropriedades().length];
		int indice = 0;
		valores[indice] = this.getAb841id();
		indice++;
		valores[indice] = this.getAb841versao();
		indice++;
		// The Ab84 reference is flattened to its id for the ab841script column, or null when
		// unset.
		valores[indice] = this.getAb84() == null? null:this.getAb84().getValorId();
		indice++;
		valores[indice] = this.getAb841chave1();
		indice++;
		valores[indice] = this.getAb841chave2();
		indice++;
		valores[indice] = this.getAb841chave3();
		indice++;
		valores[indice] = this.getAb841valor();
		indice++;
		// A java.util.Date is rewrapped as java.sql.Date with the same millisecond value for the
		// DATE column.
		valores[indice] = this.getAb841data() == null? null:new java.sql.Date(this.getAb841data().getTime());
		indice++;
		valores[indice] = this.getAb841texto();
		indice++;
		valores[indice] = this.getAb841comentario();
		indice++;
		// Custom values fill the slots from index 10 onward, matching the column order
		// ormQueryCreate reads.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields !=null){
			for(int x=0;x<customFields.length;x++){
				valores[indice+x] = this.getCustomFieldValue(customFields[x].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "ab841id";
	}
	@Override
	public Long getValorId(){
	    return ab841id;
	}

	@Override
	public void ormSetValorId(Long id){
	    this.ab841id = id;
	    return;
	}
	@Override
	public String ormGetCampoVersao() {
		return "ab841versao";
	}

	@Override
	public void ormSetValorVersao(int versao){
	    // Uses the setter, so setting a different version on a record with an id reports column 2
	    // as changed.
	    this.setAb841versao(versao);
	    return;
	}
	
	@Override
	public int ormGetValorVersao(){
	    // Reads the field without loading and unboxes it, which throws NullPointerException if the
	    // version is null.
	    return this.ab841versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Merges the fixed properties with custom ones through criaPropriedadesAgrupadas only when
		// custom fields exist.
		if(super.getCustomFields(this.getClass()) !=null){
			return this.criaPropriedadesAgrupadas(propriedades);
		}else{
			return propriedades;
		}
	}

	@Override
	public String ormGetSequenceName() {
		// Ab836Base above returns this same sequence name.
		return "ab_sequence";
	}	
	
	@Override
	public int ormGetIndexId(int queryAdaptada) {
		int indice = 0;
		return indice + queryAdaptada;
	}


	/**
	 * One relationship: column ab841script on this record matches ab84id on Ab84, and setAb84
	 * receives the loaded object. Reflection errors surface as RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(1);
		try{
			Relacionamento rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("ab84");
			rel.setEntidadeDoParametro(new cadastro.Ab84());
			rel.setColunaObjeto("ab841script");
			rel.setColunaParametro("ab84id");
			rel.setMetodo(this.getClass().getMethod("setAb84",new Class[]{Ab84Base.class}));
			relacionamentos.add(rel);
			// Returned read-only, so the list cached in joins stays as built.
			return Collections.unmodifiableList(relacionamentos);
		}catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",ex);
		}
	}
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(this.joins ==null){
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}
	
	@Override
	public void validar() throws sam.kernel.exceptions.ValidacaoCadastroException{}

	@Override
	public List<Collection> ormGetRegistrosCascade(){
		// Returns null rather than an empty list: no dependent record collections are cascaded.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception{
		if(this.joins ==null){
			this.joins = criaRelacionamentos();
		}
		for(Relacionamento rel: this.joins){
			// Case-insensitive match on the join name; with one relationship only "ab84" in any
			// case returns it, anything else null.
			if(rel.getJoinName().equalsIgnoreCase(nome)){
				return rel;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if(this.joins ==null){
			this.joins = criaRelacionamentos();
		}
		// Filters the cached joins into a fresh mutable list each call, empty if no join is marked
		// cascade.
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for(Relacionamento rel: this.joins){
			if(rel.isCascadeJoin()){
				cascades.add(rel);
			}
		}
		return cascades;
	}
	@Override
	public boolean equals(Object o) {
		if(super.isLazy())loadLazy();
	    if (this == o) return true;
	    if (null == o) return false;
	    if (getClass() != o.getClass()) return false;
	    // Once loaded, only the same instance compares equal; another object of the same class
	    // still gives false.
	    return false;
	  }

	@Override
	public int hashCode(){
		if(super.isLazy())loadLazy();
		// Loads first, then uses the inherited hash code.
		return super.hashCode();
	}

	@Override
	public String toString(){
		if(super.isLazy())loadLazy();
		int indice = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Walks only the ten fixed properties, pairing each name with the value at the same index,
		// such as ab841id=5;ab841versao=1; custom fields are not printed.
		for (PropriedadeVO p : propriedades) {
			if(indice!=0){
				sb.append(";");
			}
			sb.append(p.getNome()).append("=").append(valores[indice]);
			indice++;
		}
		return sb.toString();
	}
}
