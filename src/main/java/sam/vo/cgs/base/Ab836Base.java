/*
 * Maps one seven-column database record onto a Java object and back for the EntidadeMultitec
 * persistence layer. ormQueryCreate fills the fields from a result row, ormGetValores turns them
 * back into column values in the order of propriedades, and each setter reports its changed column
 * through informeAlteracao. An instance built as lazy holds only its id; the first getter, setter,
 * equals, hashCode or toString call runs loadLazy, which fetches the full record and copies it in
 * through ormDuplicarLazy. The two foreign-key columns are exposed as Ab83 and Ab19 objects,
 * described by a cached Relacionamento list.
 */
package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab19;
import cadastro.Ab83;
import cadastro.Ab836;

/**
 * Abstract, and ormDuplicarLazy casts loaded records to Ab836, so instances handled here are
 * expected to be Ab836 objects.
 */
public abstract class Ab836Base extends EntidadeMultitec {

	/**
	 * This column order is the contract shared by ormQueryCreate, ormGetValores and toString, and
	 * each setter's informeAlteracao argument is its column's one-based position here (ab836versao
	 * is second, so 2). Column ab836trab carries the Ab83 id and ab836tipo the Ab19 id.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("ab836id",java.sql.Types.BIGINT),
		new PropriedadeVO("ab836versao",java.sql.Types.INTEGER),
		new PropriedadeVO("ab836trab",java.sql.Types.BIGINT),
		new PropriedadeVO("ab836tipo",java.sql.Types.BIGINT),
		new PropriedadeVO("ab836data",java.sql.Types.DATE),
		new PropriedadeVO("ab836ficha",java.sql.Types.INTEGER),
		new PropriedadeVO("ab836nota",java.sql.Types.VARCHAR)
			
	};
	/**
	 * Built on first use by criaRelacionamentos and reused by every later relationship lookup on
	 * this instance.
	 */
	private List<Relacionamento> joins;
	protected Long ab836id;
	/**
	 * The id accessors skip loadLazy because the id is already set on a lazy instance and loadLazy
	 * needs it to find the record.
	 */
	public Long getAb836id(){return ab836id;}
	public void setAb836id(Long newValue){this.ab836id=newValue;}
	protected Integer ab836versao;
	public Integer getAb836versao(){
		if(super.isLazy())loadLazy();
		return ab836versao;
	}
	
	/**
	 * Loading before assigning matters: a lazy load triggered later would copy the stored value
	 * over the one set here.
	 */
	public void setAb836versao(Integer newValue){
		if(super.isLazy())loadLazy();
		// A change is reported only for a record that already has an id and only when isEquals
		// finds the values different; a record without an id reports nothing.
		if(this.getValorId() != null && !this.isEquals(this.ab836versao, newValue)){
			 this.informeAlteracao(2);
		}
		this.ab836versao=newValue;
	}
	protected Ab83 ab83;
	public Ab83 getAb83(){
		if(super.isLazy())loadLazy();
		return ab83;
	}
	
	/**
	 * Takes the base type so criaRelacionamentos can find this method by reflection, then casts,
	 * so an Ab83Base that is not an Ab83 throws ClassCastException.
	 */
	public void setAb83(Ab83Base newValue){
		if(super.isLazy())loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.ab83, newValue)){
			 this.informeAlteracao(3);
		}
		this.ab83 = (Ab83)newValue;
	}
	protected Ab19 ab19;
	public Ab19 getAb19(){
		if(super.isLazy())loadLazy();
		return ab19;
	}
	
	public void setAb19(Ab19Base newValue){
		if(super.isLazy())loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.ab19, newValue)){
			 this.informeAlteracao(4);
		}
		this.ab19 = (Ab19)newValue;
	}
	protected java.util.Date ab836data;
	public java.util.Date getAb836data(){
		if(super.isLazy())loadLazy();
		return ab836data;
	}
	
	public void setAb836data(java.util.Date newValue){
		if(super.isLazy())loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.ab836data, newValue)){
			 this.informeAlteracao(5);
		}
		this.ab836data=newValue;
	}
	protected Integer ab836ficha;
	public Integer getAb836ficha(){
		if(super.isLazy())loadLazy();
		return ab836ficha;
	}
	
	public void setAb836ficha(Integer newValue){
		if(super.isLazy())loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.ab836ficha, newValue)){
			 this.informeAlteracao(6);
		}
		this.ab836ficha=newValue;
	}
	protected String ab836nota;
	public String getAb836nota(){
		if(super.isLazy())loadLazy();
		return ab836nota;
	}
	
	public void setAb836nota(String newValue){
		if(super.isLazy())loadLazy();
		if(this.getValorId() != null && !this.isEquals(this.ab836nota, newValue)){
			 this.informeAlteracao(7);
		}
		this.ab836nota=newValue;
	}
	/**
	 * The version starts at 1; with isLazy true only the id is usable until a getter or setter
	 * triggers loadLazy.
	 */
	public Ab836Base(Long identificador, boolean isLazy) {
		super(isLazy);
		this.ab836id=identificador;
		this.ab836versao = 1;
	}
	
	@Override
	public void ormQueryCreate(IResultSetControl myQuery, int inicio) throws Exception{
		int indice = 0;
		this.ab836id=myQuery.getLong(inicio+indice);
		indice++;
		this.ab836versao=myQuery.getInteger(inicio+indice);
		indice++;
		// Only the foreign id is read; the related entity is created lazy and loads itself when
		// first accessed.
		this.ab83= new Ab83(myQuery.getLong(inicio+indice),true);
		indice++;
		this.ab19= new Ab19(myQuery.getLong(inicio+indice),true);
		indice++;
		this.ab836data=myQuery.getDate(inicio+indice);
		indice++;
		this.ab836ficha=myQuery.getInteger(inicio+indice);
		indice++;
		this.ab836nota=myQuery.getString(inicio+indice);
		indice++;
		// Custom fields follow the seven fixed columns, in the order getCustomFields returns them;
		// the false argument is passed unchanged to setCustomFieldValue.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields !=null){
			for(int x=0;x<customFields.length;x++){
				setCustomFieldValue(customFields[x].getNome(), myQuery.getObject(inicio+indice+x,MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	/**
	 * Fetches a full copy of this record by class and id and copies its fields in; any failure,
	 * including the not-found exception thrown inside the try, leaves the catch as a
	 * MultitecRuntimeException carrying the message below.
	 */
	private void loadLazy(){
		
		try {
			EntidadeMultitec ent = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if(ent != null){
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
		Ab836 clone = (Ab836)origem;
		this.ab836id=clone.ab836id;
		this.ab836versao=clone.ab836versao;
		this.ab83=clone.ab83;
		this.ab19=clone.ab19;
		this.ab836data=clone.ab836data;
		this.ab836ficha=clone.ab836ficha;
		this.ab836nota=clone.ab836nota;
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields !=null){
			for(int x=0;x<customFields.length;x++){
				setCustomFieldValue(customFields[x].getNome(), clone.getCustomFieldValue(customFields[x].getNome()), false);
			}
		}			
	}

	@Override
	public Object[] ormGetValores(){
		// The array length comes from ormGetPropriedades, so custom-field slots after index 6
		// exist only when custom fields are defined.
		Object valores[] = new Object[this.ormGetPropriedades().length];
		int indice = 0;
		valores[indice] = this.getAb836id();
		indice++;
		valores[indice] = this.getAb836versao();
		indice++;
		// Related entities are written as their id, and a null entity becomes a null column.
		valores[indice] = this.getAb83() == null? null:this.getAb83().getValorId();
		indice++;
		valores[indice] = this.getAb19() == null? null:this.getAb19().getValorId();
		indice++;
		// Converts to java.sql.Date to match the DATE column type in propriedades.
		valores[indice] = this.getAb836data() == null? null:new java.sql.Date(this.getAb836data().getTime());
		indice++;
		valores[indice] = this.getAb836ficha();
		indice++;
		valores[indice] = this.getAb836nota();
		indice++;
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
		return "ab836id";
	}
	@Override
	public Long getValorId(){
	    return ab836id;
	}

	@Override
	public void ormSetValorId(Long id){
	    this.ab836id = id;
	    return;
	}
	@Override
	public String ormGetCampoVersao() {
		return "ab836versao";
	}

	@Override
	public void ormSetValorVersao(int versao){
	    // Goes through the setter so a version change on a record with an id is reported like any
	    // other change.
	    this.setAb836versao(versao);
	    return;
	}
	
	@Override
	public int ormGetValorVersao(){
	    // Reads the field directly without a lazy load; unboxing a null version would throw
	    // NullPointerException.
	    return this.ab836versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields present the fixed columns are combined with them by
		// criaPropriedadesAgrupadas; otherwise the fixed array itself is returned.
		if(super.getCustomFields(this.getClass()) !=null){
			return this.criaPropriedadesAgrupadas(propriedades);
		}else{
			return propriedades;
		}
	}

	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}	
	
	@Override
	public int ormGetIndexId(int queryAdaptada) {
		int indice = 0;
		return indice + queryAdaptada;
	}


	/**
	 * Each entry links a column on this record to the other entity's id column and the setter that
	 * receives the loaded object; a setter missing from getMethod throws RuntimeException here.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);
		try{
			Relacionamento rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("ab83");
			rel.setEntidadeDoParametro(new cadastro.Ab83());
			rel.setColunaObjeto("ab836trab");
			rel.setColunaParametro("ab83id");
			rel.setMetodo(this.getClass().getMethod("setAb83",new Class[]{Ab83Base.class}));
			relacionamentos.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab19");
			rel.setEntidadeDoParametro(new cadastro.Ab19());
			rel.setColunaObjeto("ab836tipo");
			rel.setColunaParametro("ab19id");
			rel.setMetodo(this.getClass().getMethod("setAb19",new Class[]{Ab19Base.class}));
			relacionamentos.add(rel);
			// Callers get a read-only list, so the cached joins cannot be changed from outside.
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
		// No dependent record collections are supplied for cascading; callers receive null, not an
		// empty list.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception{
		if(this.joins ==null){
			this.joins = criaRelacionamentos();
		}
		for(Relacionamento rel: this.joins){
			// Names match case-insensitively, so "AB83" finds the ab83 entry; an unknown name
			// returns null.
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
		// A new list is built on each call from the joins marked as cascade.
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
	    // After the lazy load, equal is returned only when o is this same instance.
	    return false;
	  }

	@Override
	public int hashCode(){
		if(super.isLazy())loadLazy();
		// Delegates to the inherited hash after loading, keeping it consistent with equals, which
		// matches only the same instance.
		return super.hashCode();
	}

	@Override
	public String toString(){
		if(super.isLazy())loadLazy();
		int indice = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Iterates only the seven fixed properties, so custom-field values in valores are left out
		// of the text.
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
