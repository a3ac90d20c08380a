/*
 * Maps one row of table AB371 to a value object holding an id, a version, links to an Ab37 and an
 * Aa291 record, and a text value. An instance may start lazy with only its id; the getters and
 * setters other than those for the id first call loadLazy, which reads the full row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Rows come in through ormQueryCreate
 * by consecutive columns, and ormGetValores returns values in the same order as propriedades, with
 * any custom fields after the five fixed ones. Relationships are built on first use and cached in
 * joins, and equals and hashCode compare only the ids of the two linked records.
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
import sam.vo.cadastro.Aa291;
import sam.vo.cas.base.Aa291Base;
import cadastro.Ab37;
import cadastro.Ab371;

/**
 * Classe base para o VO da tabela CGS AB371
 */
public abstract  class Ab371Base extends EntidadeMultitec{
	/**
	 * The position of each property here must match the column offsets in ormQueryCreate and the
	 * indexes in ormGetValores and toString, with the id at index 0.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ab371id", Types.BIGINT),
		new PropriedadeVO("ab371versao", Types.INTEGER),
		new PropriedadeVO("ab371elemento", Types.BIGINT),
		new PropriedadeVO("ab371campo", Types.BIGINT),
		new PropriedadeVO("ab371valor", Types.VARCHAR)
	};
	
	/**
	 * Built by the first of ormGetAllRelacionamentos, ormGetRelacionamentoByName or
	 * ormGetRelacionamentosCascade to run, then reused.
	 */
	private List<Relacionamento> joins;
	protected Long ab371id;
	protected Integer ab371versao;
	/**
	 * Stored in column ab371elemento as the Ab37 id, and aa291 below in column ab371campo, as
	 * declared in criaRelacionamentos.
	 */
	protected Ab37 ab37;
	protected Aa291 aa291;
	protected String ab371valor;

	
	
	/**
	 * Instancia VO, opcionalmente em modo Lazy
	 */
	public Ab371Base(Long id, boolean lazy){
		super(lazy);
		ab371id = id;
		// New records start at version 1.
		ab371versao = 1;
	}
	
	
	//Sets e Gets
	public Long getAb371id(){
		return this.ab371id;
	}
	
	public void setAb371id(Long ab371id){
		this.ab371id = ab371id;
	}
	
	public Integer getAb371versao(){
		// Loads the full row first so a lazy instance never returns the unloaded defaults.
		if(isLazy()) loadLazy();
		return this.ab371versao;
	}
	
	public void setAb371versao(Integer ab371versao){
		if(isLazy()) loadLazy();
		// A change is reported only for a record that already has an id and only when the value
		// differs; the number passed is the property's 1-based position in propriedades (versao is
		// second).
		if(getValorId() != null && !isEquals(this.ab371versao, ab371versao)){
			informeAlteracao(2);
		}
		this.ab371versao = ab371versao;
	}
	
	public Ab37 getAb37(){
		if(isLazy()) loadLazy();
		return this.ab37;
	}
	
	public void setAb37(Ab37Base ab37){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab37, ab37)){
			informeAlteracao(3);
		}
		// The cast throws ClassCastException if the argument is not an Ab37; null passes.
		this.ab37 = (Ab37)ab37;
	}
	
	public Aa291 getAa291(){
		if(isLazy()) loadLazy();
		return this.aa291;
	}
	
	public void setAa291(Aa291Base aa291){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa291, aa291)){
			informeAlteracao(4);
		}
		this.aa291 = (Aa291)aa291;
	}
	
	public String getAb371valor(){
		if(isLazy()) loadLazy();
		return this.ab371valor;
	}
	
	public void setAb371valor(String ab371valor){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab371valor, ab371valor)){
			informeAlteracao(5);
		}
		this.ab371valor = ab371valor;
	}
	
	

	/**
	 * Metodo para obter um VO a partir de uma linha do ResultSet de execucao de uma Query
	 */
	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int column) throws Exception{
		// Reads five consecutive columns from column, so with column 1 the fixed fields come from
		// 1 to 5 and custom field x from 6 + x.
		this.ab371id = resultSet.getLong(column+0);
		this.ab371versao = resultSet.getInteger(column+1);
		// Linked records are created lazy with only their id and load on first access.
		this.ab37 = new Ab37(resultSet.getLong(column+2), true);
		this.aa291 = new Aa291(resultSet.getLong(column+3), true);
		this.ab371valor = resultSet.getString(column+4);

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null) {
			for(int x=0; x < customFields.length; x++) {
				setCustomFieldValue(customFields[x].getNome(), resultSet.getObject(column + 5 + x, MultiSQLType.NO_TYPED), false);
			}
		}
		
	}
	
	private void loadLazy() {
		try{
			// If the row is missing, the exception thrown here is caught below and rethrown
			// wrapped as a load error.
			EntidadeMultitec parent = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId()); 
			if(parent == null ) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
			ormDuplicarLazy(parent);
			
			// Cleared only after a successful copy, so after a failure the instance stays lazy and
			// the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec parent){
		// The parent must be an Ab371, otherwise the cast throws.
		Ab371 vo = (Ab371)parent;
		
		this.ab371id = vo.ab371id;
		this.ab371versao = vo.ab371versao;
		this.ab37 = vo.ab37;
		this.aa291 = vo.aa291;
		this.ab371valor = vo.ab371valor;
		
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null) {
			for(int x=0; x < customFields.length; x++) {
				setCustomFieldValue(customFields[x].getNome(), vo.getCustomFieldValue(customFields[x].getNome()), false); 
			}
		}
	}
	
	@Override
	public Object[] ormGetValores(){
		// Sized from ormGetPropriedades so the array has room for custom fields after index 4.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getAb371id();
		valores[1] = getAb371versao();
		// Linked records are written as their ids, or null when no record is set.
		valores[2] = getAb37() == null?null:getAb37().getValorId();
		valores[3] = getAa291() == null?null:getAa291().getValorId();
		valores[4] = getAb371valor();
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null) {
			for(int x=0; x < customFields.length; x++) {
				valores[5+x] = getCustomFieldValue(customFields[x].getNome()); 
			}
		} 
		return valores;
	}
	
	
	
	@Override public String getCampoId(){
		return "ab371id";
	}
	
	@Override public Long getValorId(){
		return this.ab371id;
	}
	
	@Override public void ormSetValorId(Long id){
		this.ab371id = id;
	}
	
	
	
	@Override public String ormGetCampoVersao(){
		return "ab371versao";
	}
	
	@Override public void ormSetValorVersao(int versao){
		setAb371versao(versao);
	}
	
	@Override public int ormGetValorVersao(){
		return this.ab371versao;
	}
	
	
	@Override public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields the fixed properties are combined by criaPropriedadesAgrupadas;
		// without them the fixed array itself is returned.
		if(super.getCustomFields(getClass()) !=null) {
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}
	}
	
	@Override public String ormGetSequenceName(){
		return "ab_sequence";
	}

	@Override public int ormGetIndexId(int startColumn){
		// The id is the first column, so its index equals startColumn.
		return startColumn + 0; 
	}
	
	
	private List<Relacionamento> criaRelacionamentos() {
		List lista = new ArrayList(2);
		try{
			new Relacionamento();
			Relacionamento r0 = new sam.types.Relacionamento();
			r0.setJoinName("ab37");
			r0.setEntidadeDoParametro(new Ab37());
			r0.setColunaObjeto("ab371elemento");
			r0.setColunaParametro("ab37id");
			// Looks up the public setter by reflection; any failure here is wrapped in a
			// RuntimeException.
			r0.setMetodo(this.getClass().getMethod("setAb37", Ab37Base.class));
			lista.add(r0);

			Relacionamento r1 = new sam.types.Relacionamento();
			r1.setJoinName("aa291");
			r1.setEntidadeDoParametro(new Aa291());
			r1.setColunaObjeto("ab371campo");
			r1.setColunaParametro("aa291id");
			r1.setMetodo(this.getClass().getMethod("setAa291", Aa291Base.class));
			lista.add(r1);

			// Read-only, so callers cannot change the cached list.
			return Collections.unmodifiableList(lista);
		} catch(Exception ex){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins == null ) joins = criaRelacionamentos();
		return joins;
	}
	
	@Override
	 public List<Collection> ormGetRegistrosCascade(){
		return null;
	}
	
	@Override 
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(joins == null ) joins = criaRelacionamentos();
		for(Relacionamento r : joins){
			// Names match without regard to case; null is returned when none match.
			if(r.getJoinName().equalsIgnoreCase(joinName)) return r; 
		}
		return null;
	}
	
	@Override 
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null ) joins = criaRelacionamentos();
		List lista = new ArrayList();
		// Returns a new list holding only the cascade relationships.
		for(Relacionamento r : joins) if(r.isCascadeJoin()) lista.add(r);
		return lista;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Loads the lazy state before comparing so fields are filled in.
		if(isLazy()) loadLazy();
		if (this == obj){
			return true;
		}
		if (null == obj){
			return false;
		}
		if (getClass() != obj.getClass()){
			return false;
		}
		final Ab371 other = (Ab371) obj;
		
		//Campos Base
		if(this.ab37 == null){
			if(other.getAb37() != null) return false;
		} else {
			if(other.getAb37() == null) return false;
			if(this.ab37.getValorId() == null){
				if(other.getAb37().getValorId() != null) return false;
			} else if (!this.ab37.getValorId().equals(other.getAb37().getValorId())) return false;
		}

		//Campos Base
		if(this.aa291 == null){
			if(other.getAa291() != null) return false;
		} else {
			if(other.getAa291() == null) return false;
			if(this.aa291.getValorId() == null){
				if(other.getAa291().getValorId() != null) return false;
			} else if (!this.aa291.getValorId().equals(other.getAa291().getValorId())) return false;
		}
		

		
		return true;
	}

	@Override
	public int hashCode() {
		if(isLazy()) loadLazy();
		// Joins the two ids as text, so ids 12 and 34 hash the string "1234", and a missing link
		// contributes an empty string.
		StringBuffer sb = new StringBuffer("");
		//Campos Base
		sb.append(this.ab37 != null && this.ab37.getValorId() != null?this.ab37.getValorId():"");

		//Campos Base
		sb.append(this.aa291 != null && this.aa291.getValorId() != null?this.aa291.getValorId():"");

		return sb.toString().hashCode();
	}
	
	/**
	 * Descrição descritiva dos campos. Sobre-escrita do método de string default.
	 */
	@Override
	public String toString() {
		if(isLazy()) loadLazy();
		int cont = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		// Walks only the fixed properties, giving text like "ab371id=5;ab371versao=1;...", and
		// leaves out custom field values.
		for(PropriedadeVO p : propriedades){
			if(cont!=0) sb.append(";");
			sb.append(p.getNome()).append("=").append(valores[cont]);
			cont++;
		}
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException { }
}
