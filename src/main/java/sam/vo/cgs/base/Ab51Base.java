/*
 * Maps one table row (an id, a version, an item foreign key and four quantities) to an entity that
 * may start lazy, holding only its id until a getter needs the rest. ormQueryCreate reads result
 * set columns in propriedades order, and loadLazy fetches a full copy through the DAO, which
 * ormDuplicarLazy copies into this instance. ormGetValores writes the values back out in that same
 * order. Setters report changes by column position, and identity rests on the item id together
 * with the minimum and maximum quantities.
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
import cadastro.Ab50;
import cadastro.Ab51;

@SuppressWarnings("all")
public abstract class Ab51Base extends EntidadeMultitec  {
		
	/**
	 * This order ties together the ormQueryCreate offsets, the ormGetValores indexes and the
	 * numbers given to informeAlteracao; custom fields start at position 7.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		new PropriedadeVO("ab51id",Types.BIGINT),
		new PropriedadeVO("ab51versao",Types.INTEGER),
		new PropriedadeVO("ab51item",Types.BIGINT),
		new PropriedadeVO("ab51qtmin",Types.DOUBLE),
		new PropriedadeVO("ab51qtmax",Types.DOUBLE),
		new PropriedadeVO("ab51qtamostra",Types.DOUBLE),
		new PropriedadeVO("ab51qttolera",Types.DOUBLE)
	};

	/**
	 * Built lazily by the first relationship method that needs it and then kept for this instance.
	 */
	private List<Relacionamento> joins;
	protected Long ab51id;
	protected Integer ab51versao;
	protected Ab50 ab50;
	protected Decimal ab51qtmin;
	protected Decimal ab51qtmax;
	protected Decimal ab51qtamostra;
	protected Decimal ab51qttolera;
	
	/**
	 * Construtor padrão da classe.
	 * @param id ID do objeto.
	 * @param lazy true - o objeto será lazy.
	 */
	public Ab51Base(Long id, boolean lazy) {
		super(lazy);
		
			this.ab51id=id;
			// Every instance starts at version 1; for a lazy one, loadLazy later replaces this
			// with the stored version.
			this.ab51versao=1;
		
	}
	
	/**
	 * No lazy load is needed, because the id is set at construction.
	 */
	public Long getAb51id(){
		return this.ab51id;
	}

	/**
	 * Sets the id without loading lazy data and without reporting a change.
	 */
	public void setAb51id(Long ab51id){
			this.ab51id=ab51id;
	}			
	public Integer getAb51versao(){
		if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
		return this.ab51versao;
	}

	public void setAb51versao(Integer ab51versao){
			if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
			// A change is reported only once an id exists and the value differs; the number is the
			// column's index plus one, so versao reports 2, ab50 3 and ab51qttolera 7.
			if(getValorId()!=null&&!isEquals(this.ab51versao, ab51versao)){
				informeAlteracao(2);
			}
		this.ab51versao=ab51versao;
	}			
	public Ab50 getAb50(){
		if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
		return this.ab50;
	}

	/**
	 * The cast below accepts only an Ab50 or null; any other Ab50Base subclass throws
	 * ClassCastException.
	 */
	public void setAb50(Ab50Base ab50){
			if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
			if(getValorId()!=null&&!isEquals(this.ab50, ab50)){
				informeAlteracao(3);
			}
		this.ab50=(Ab50) ab50;
	}			
	public Decimal getAb51qtmin(){
		if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
		return this.ab51qtmin;
	}

	public void setAb51qtmin(Decimal ab51qtmin){
			if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
			if(getValorId()!=null&&!isEquals(this.ab51qtmin, ab51qtmin)){
				informeAlteracao(4);
			}
		this.ab51qtmin=ab51qtmin;
	}			
	public Decimal getAb51qtmax(){
		if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
		return this.ab51qtmax;
	}

	public void setAb51qtmax(Decimal ab51qtmax){
			if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
			if(getValorId()!=null&&!isEquals(this.ab51qtmax, ab51qtmax)){
				informeAlteracao(5);
			}
		this.ab51qtmax=ab51qtmax;
	}			
	public Decimal getAb51qtamostra(){
		if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
		return this.ab51qtamostra;
	}

	public void setAb51qtamostra(Decimal ab51qtamostra){
			if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
			if(getValorId()!=null&&!isEquals(this.ab51qtamostra, ab51qtamostra)){
				informeAlteracao(6);
			}
		this.ab51qtamostra=ab51qtamostra;
	}			
	public Decimal getAb51qttolera(){
		if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
		return this.ab51qttolera;
	}

	public void setAb51qttolera(Decimal ab51qttolera){
			if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
			if(getValorId()!=null&&!isEquals(this.ab51qttolera, ab51qttolera)){
				informeAlteracao(7);
			}
		this.ab51qttolera=ab51qttolera;
	}			
	
	public void ormQueryCreate(IResultSetControl rsControl, int i) throws Exception{
		// Offsets follow propriedades from the entity's first column i, so with i = 1 the id is
		// column 1 and ab51qttolera is column 7.
		ab51id = rsControl.getLong(i+0);
		ab51versao = rsControl.getInteger(i+1);
		// The item is built as a lazy Ab50 holding only its foreign id, and it loads itself on
		// first access.
		ab50 = new Ab50(rsControl.getLong(i+2), true);
		ab51qtmin = rsControl.getDecimal(i+3);
		ab51qtmax = rsControl.getDecimal(i+4);
		ab51qtamostra = rsControl.getDecimal(i+5);
		ab51qttolera = rsControl.getDecimal(i+6);
		
		//Set Custom Fields:
		PropriedadeCustom[] customProps = super.getCustomFields(getClass());
		// Custom field idx is read from column i+7+idx, right after the seven fixed columns.
		if(customProps!=null){
			for(int idx=0;idx<customProps.length;idx++){
				setCustomFieldValue(customProps[idx].getNome()
				, rsControl.getObject(i+7+idx, MultiSQLType.NO_TYPED), false);
			} //for
		}//if
	}

	/**
	 * Se objeto for lazy, executa a consulta que obtém os dados do BD.
	 * Copia os dados para o objeto atual e desativa o Lazy;
	 */ 
	private void loadLazy(){
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec multitec = dao.getInstancia(this.getClass(), getValorId());
			// This exception is thrown inside the try, so the catch rewraps it and callers see the
			// generic load error with this one as its cause.
			if(multitec==null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. " +
						"Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
			}
			// Fields are copied directly, so no change is reported and loadLazy is not re-entered;
			// the flag is cleared only on success, which means a failed load repeats on the next
			// access.
			ormDuplicarLazy(multitec);
			this.isLazy=false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	
	public void ormDuplicarLazy(EntidadeMultitec multitec){
		// The cast fails for any entity that is not an Ab51, and the item reference is shared with
		// the source instance.
		Ab51 vo = (Ab51) multitec;
		ab51id = vo.ab51id;
		ab51versao = vo.ab51versao;
		ab50 = vo.ab50;
		ab51qtmin = vo.ab51qtmin;
		ab51qtmax = vo.ab51qtmax;
		ab51qtamostra = vo.ab51qtamostra;
		ab51qttolera = vo.ab51qttolera;
		
		//Set Custom Fields:
		PropriedadeCustom[] customProps = super.getCustomFields(getClass());
		if(customProps!=null){
			for(int i=0;i<customProps.length;i++){
				setCustomFieldValue(customProps[i].getNome()
						, vo.getCustomFieldValue(customProps[i].getNome()), false);
			} //for
		}//if
	}

	public Object[] ormGetValores(){
		// Sized by ormGetPropriedades, so custom field slots exist from index 7 whenever custom
		// fields are defined.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getAb51id();
		valores[1] = getAb51versao();
		// The item is written as its id, or null when no item is set; the getter loads lazy data
		// first.
		valores[2] = getAb50()==null ? null : getAb50().getValorId();
		valores[3] = getAb51qtmin();
		valores[4] = getAb51qtmax();
		valores[5] = getAb51qtamostra();
		valores[6] = getAb51qttolera();
		
		//Get Custom Fields valores:	
		PropriedadeCustom[] customProps = super.getCustomFields(getClass());
		if(customProps!=null){
			for(int i=0;i<customProps.length;i++){
				valores[i+7] = getCustomFieldValue(customProps[i].getNome());
			} //for
		}//if
		return valores;
	}

	@Override
	public String getCampoId() {
		return "ab51id";
	}

	@Override
	public Long getValorId() {
		return this.ab51id;
	}

	@Override
	public void ormSetValorId(Long valorId) {
		this.ab51id = valorId;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab51versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Uses the setter, which loads a lazy instance and reports the version change when the
		// value differs.
		this.setAb51versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly, without a lazy load; a null version throws
		// NullPointerException on unboxing.
		return this.ab51versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields are defined, the fixed properties are merged with them; otherwise the
		// seven-element array is returned as is.
		if(super.getCustomFields(getClass())!=null){
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}
	}

	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int idx) {
		// Returns the index unchanged.
		return 0 + idx;
	}

	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> rels = new ArrayList< Relacionamento >(1);
		try{
			
			new Relacionamento();
			Relacionamento relacionamento;
		
					
			relacionamento = new Relacionamento();
				// Joins column ab51item to ab50id; setAb50 is looked up by name and parameter
				// type, so changing either makes construction fail with the RuntimeException
				// below.
				relacionamento.setJoinName("ab50");
				relacionamento.setEntidadeDoParametro(new Ab50());
				relacionamento.setColunaObjeto("ab51item");
				relacionamento.setColunaParametro("ab50id");
				relacionamento.setMetodo(getClass().getMethod("setAb50", new Class[] {Ab50Base.class}));
			rels.add(relacionamento);
			
			// Wrapped as unmodifiable so the cached list in joins stays as built.
			return Collections.unmodifiableList(rels);
		} catch(Exception ex){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",ex);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null){
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// There are no cascaded record collections, and callers get null, not an empty list.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeDoRelacionamento) throws Exception {
		if (this.joins == null){
			this.joins = criaRelacionamentos();
		}
		for (Relacionamento relacionamento : joins){
			// The comparison ignores case, and an unmatched or null name returns null.
			if (relacionamento.getJoinName().equalsIgnoreCase(nomeDoRelacionamento)){
				return relacionamento;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null){
			this.joins = criaRelacionamentos();
		}
		// Each call returns a fresh list filtered to the relationships flagged for cascade.
		List<Relacionamento> rels = new ArrayList<Relacionamento>();
		for (Relacionamento relac : joins){
			if(relac.isCascadeJoin()){
				rels.add(relac);
			}
		}
		return rels;
	}

	/**
	 * Verifica se os atributos chaves são iguais.
	 */
	@Override
	public boolean equals(Object obj){
		// Equality uses the item id plus ab51qtmin and ab51qtmax, never ab51id, so two rows for
		// item 5 with the same minimum and maximum are equal. This instance is loaded before its
		// fields are read directly, while the other one is read through getters that load it if
		// needed.
		if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
		if (this == obj) 
			return true; 
		if (null == obj) 
			return false; 
		if (getClass() != obj.getClass()) 
			return false;
		
		Ab51 other = (Ab51) obj;
			if (ab50 == null) {
				if (other.getAb50() != null)
					return false;
			} else {
				if (other.getAb50() == null)
					return false;
				if (ab50.getValorId() == null) {
					if (other.getAb50().getValorId() != null)
						return false; 
				} else if (!ab50.getValorId().equals(other.getAb50().getValorId()))
					return false; 
			}
			// The quantities are compared with Decimal.equals, and a null quantity matches only
			// another null quantity.
			if (ab51qtmin == null) {
				if (other.getAb51qtmin() != null)
					return false;
			} else if (!ab51qtmin.equals(other.getAb51qtmin()))
				return false; 
			if (ab51qtmax == null) {
				if (other.getAb51qtmax() != null)
					return false;
			} else if (!ab51qtmax.equals(other.getAb51qtmax()))
				return false; 
			
		return true;
	}
	
	/**
	 * Implementação do HashCode baseada nas propriedades chaves da Entidade:
	 * ['ab50','ab51qtmin','ab51qtmax',]
	 */
	@Override
	public int hashCode() {
		if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
		StringBuffer buf = new StringBuffer("");
			// The item id and both quantities are appended in string form and hashed as one
			// string, with null parts adding nothing, so equal objects produce the same text and
			// the same hash.
			buf.append(ab50==null || ab50.getValorId()==null ? "" : ab50.getValorId());
			buf.append(ab51qtmin==null ? "" : ab51qtmin);
			buf.append(ab51qtmax==null ? "" : ab51qtmax);
		return buf.toString().hashCode();
	}
	
	/**
	 * Implementação do toString.Nome e valor das propriedades da entidade.
	 */
	@Override
	public String toString() {
		if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
		StringBuilder	buf=new StringBuilder();
		int 			index=0;
		Object[] 		valores = this.ormGetValores();
			// Only the seven fixed properties are printed, so custom field values are omitted.
			for (PropriedadeVO prop: this.propriedades){
				if (index!=0) buf.append(";");
				buf.
					append(prop.getNome()).
					append("=").
					append(valores[index]);
						
				index++;
			}
		return buf.toString();
	}
	
	/**
	 * No rules are checked, so validation always passes.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException{
		
	}
	
}
