/*
 * Maps one table row (an id, a version, two foreign keys and three stock quantities) to an entity
 * that can start lazy, holding only its id until a getter needs the rest. ormQueryCreate fills the
 * fields from a result set, and loadLazy fetches a full copy through the DAO, which
 * ormDuplicarLazy copies in. ormGetValores turns the fields back into an array in the same column
 * order as propriedades. Setters report changes by column position once the id is set, and
 * relationship metadata for the two foreign keys is built on demand and cached in joins.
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
import cadastro.Ab19;
import cadastro.Ab50;
import cadastro.Ab511;

@SuppressWarnings("all")
public abstract class Ab511Base extends EntidadeMultitec  {
		
	/**
	 * This column order is shared by the ormQueryCreate offsets, the ormGetValores indexes and the
	 * numbers passed to informeAlteracao; custom fields follow from position 7 onward.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		new PropriedadeVO("ab511id",Types.BIGINT),
		new PropriedadeVO("ab511versao",Types.INTEGER),
		new PropriedadeVO("ab511item",Types.BIGINT),
		new PropriedadeVO("ab511local",Types.BIGINT),
		new PropriedadeVO("ab511estmax",Types.DOUBLE),
		new PropriedadeVO("ab511estmin",Types.DOUBLE),
		new PropriedadeVO("ab511ptoped",Types.DOUBLE)
	};

	/**
	 * Built on first use by whichever relationship method runs first, then reused for the life of
	 * this instance.
	 */
	private List<Relacionamento> joins;
	protected Long ab511id;
	protected Integer ab511versao;
	protected Ab50 ab50;
	protected Ab19 ab19;
	protected Decimal ab511estmax;
	protected Decimal ab511estmin;
	protected Decimal ab511ptoped;
	
	/**
	 * Construtor padrão da classe.
	 * @param id ID do objeto.
	 * @param lazy true - o objeto será lazy.
	 */
	public Ab511Base(Long id, boolean lazy) {
		super(lazy);
		
			// The version starts at 1 for both new and lazy instances; a lazy instance keeps it
			// only until loadLazy overwrites it.
			this.ab511id=id;
			this.ab511versao=1;
		
	}
	
	/**
	 * Skips loadLazy because the id is known from construction, so reading it never reaches the
	 * database.
	 */
	public Long getAb511id(){
		return this.ab511id;
	}

	/**
	 * Unlike the other setters, this one neither loads lazy data nor calls informeAlteracao.
	 */
	public void setAb511id(Long ab511id){
			this.ab511id=ab511id;
	}			
	public Integer getAb511versao(){
		if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
		return this.ab511versao;
	}

	public void setAb511versao(Integer ab511versao){
			if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
			// A change is reported only for a record that already has an id and only when the
			// value really differs; the number is the column's index in propriedades plus one, so
			// the version at index 1 reports 2.
			if(getValorId()!=null&&!isEquals(this.ab511versao, ab511versao)){
				informeAlteracao(2);
			}
		this.ab511versao=ab511versao;
	}			
	public Ab50 getAb50(){
		if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
		return this.ab50;
	}

	/**
	 * The parameter is typed Ab50Base, but the cast below throws ClassCastException unless the
	 * argument is an Ab50 or null.
	 */
	public void setAb50(Ab50Base ab50){
			if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
			if(getValorId()!=null&&!isEquals(this.ab50, ab50)){
				informeAlteracao(3);
			}
		this.ab50=(Ab50) ab50;
	}			
	public Ab19 getAb19(){
		if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
		return this.ab19;
	}

	/**
	 * Same cast rule as setAb50: the argument must be an Ab19 or null.
	 */
	public void setAb19(Ab19Base ab19){
			if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
			if(getValorId()!=null&&!isEquals(this.ab19, ab19)){
				informeAlteracao(4);
			}
		this.ab19=(Ab19)ab19;
	}			
	public Decimal getAb511estmax(){
		if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
		return this.ab511estmax;
	}

	public void setAb511estmax(Decimal ab511estmax){
			if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
			if(getValorId()!=null&&!isEquals(this.ab511estmax, ab511estmax)){
				informeAlteracao(5);
			}
		this.ab511estmax=ab511estmax;
	}			
	public Decimal getAb511estmin(){
		if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
		return this.ab511estmin;
	}

	public void setAb511estmin(Decimal ab511estmin){
			if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
			if(getValorId()!=null&&!isEquals(this.ab511estmin, ab511estmin)){
				informeAlteracao(6);
			}
		this.ab511estmin=ab511estmin;
	}			
	public Decimal getAb511ptoped(){
		if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
		return this.ab511ptoped;
	}

	public void setAb511ptoped(Decimal ab511ptoped){
			if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
			if(getValorId()!=null&&!isEquals(this.ab511ptoped, ab511ptoped)){
				informeAlteracao(7);
			}
		this.ab511ptoped=ab511ptoped;
	}			
	
	public void ormQueryCreate(IResultSetControl rsControl, int i) throws Exception{
		// i is this entity's first column in the result set, and the offsets follow propriedades,
		// so with i = 1 the id comes from column 1 and ab511ptoped from column 7.
		ab511id = rsControl.getLong(i+0);
		ab511versao = rsControl.getInteger(i+1);
		// Related entities are created as lazy placeholders carrying only the foreign id, and
		// their data loads the first time one of their getters runs.
		ab50 = new Ab50(rsControl.getLong(i+2), true);
		ab19 = new Ab19(rsControl.getLong(i+3), true);
		ab511estmax = rsControl.getDecimal(i+4);
		ab511estmin = rsControl.getDecimal(i+5);
		ab511ptoped = rsControl.getDecimal(i+6);
		
		//Set Custom Fields:
		PropriedadeCustom[] customProps = super.getCustomFields(getClass());
		// Custom fields come after the seven fixed columns, so custom field idx is read from
		// column i+7+idx.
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
		// A missing row throws inside this try and is then wrapped by the catch, so callers always
		// get the generic load error, with the not-found exception as its cause.
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec multitec = dao.getInstancia(this.getClass(), getValorId());
			if(multitec==null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. " +
						"Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
			}
			// Copying through fields instead of setters avoids change reports and avoids
			// re-entering loadLazy; the lazy flag is cleared only after the copy succeeds, so a
			// failed load is tried again on the next access.
			ormDuplicarLazy(multitec);
			this.isLazy=false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	
	/**
	 * Copies fields from a freshly loaded instance; the related entities are shared, not cloned.
	 */
	public void ormDuplicarLazy(EntidadeMultitec multitec){
		Ab511 vo = (Ab511) multitec;
		ab511id = vo.ab511id;
		ab511versao = vo.ab511versao;
		ab50 = vo.ab50;
		ab19 = vo.ab19;
		ab511estmax = vo.ab511estmax;
		ab511estmin = vo.ab511estmin;
		ab511ptoped = vo.ab511ptoped;
		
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
		// The length comes from ormGetPropriedades, which counts custom fields when any exist,
		// leaving room for them from index 7.
		Object[] valores = new Object[ormGetPropriedades().length];
		// Getters are used here so that a lazy instance is loaded before its values are read.
		valores[0] = getAb511id();
		valores[1] = getAb511versao();
		// Each foreign key is stored as the related entity's id, or as null when there is no
		// related entity.
		valores[2] = getAb50()==null ? null : getAb50().getValorId();
		valores[3] = getAb19()==null ? null : getAb19().getValorId();
		valores[4] = getAb511estmax();
		valores[5] = getAb511estmin();
		valores[6] = getAb511ptoped();
		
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
		return "ab511id";
	}

	@Override
	public Long getValorId() {
		return this.ab511id;
	}

	@Override
	public void ormSetValorId(Long valorId) {
		this.ab511id = valorId;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab511versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a lazy instance is loaded first and a differing version is
		// reported as a change.
		this.setAb511versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field without loading lazy data; a null version throws NullPointerException
		// when it is unboxed.
		return this.ab511versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist they are combined with the fixed array by
		// criaPropriedadesAgrupadas; otherwise the fixed seven-element array itself is returned.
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
		// The index passes through unchanged.
		return 0 + idx;
	}

	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> rels = new ArrayList< Relacionamento >(2);
		try{
			
			new Relacionamento();
			Relacionamento relacionamento;
		
					
			relacionamento = new Relacionamento();
				// Links column ab511item of this table to ab50id of the related table; the setter
				// is found by reflection, so renaming setAb50 or changing its parameter type makes
				// this throw the RuntimeException below.
				relacionamento.setJoinName("ab50");
				relacionamento.setEntidadeDoParametro(new Ab50());
				relacionamento.setColunaObjeto("ab511item");
				relacionamento.setColunaParametro("ab50id");
				relacionamento.setMetodo(getClass().getMethod("setAb50", new Class[] {Ab50Base.class}));
			rels.add(relacionamento);
				
					
			relacionamento = new Relacionamento();
				// Links ab511local to ab19id in the same way, through setAb19.
				relacionamento.setJoinName("ab19");
				relacionamento.setEntidadeDoParametro(new Ab19());
				relacionamento.setColunaObjeto("ab511local");
				relacionamento.setColunaParametro("ab19id");
				relacionamento.setMetodo(getClass().getMethod("setAb19", new Class[] {Ab19Base.class}));
			rels.add(relacionamento);
			
			// The list is read-only, so callers cannot change the cached list in joins.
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
		// Returns null rather than an empty list, so callers must handle null.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeDoRelacionamento) throws Exception {
		if (this.joins == null){
			this.joins = criaRelacionamentos();
		}
		for (Relacionamento relacionamento : joins){
			// The match ignores case, so "AB50" finds the ab50 relationship; a null or unknown
			// name yields null.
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
		// A new list is built on each call and holds only the relationships flagged as cascade
		// joins.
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
		// Identity is the pair of related ids, not ab511id, so two rows that both point to item 10
		// and local 3 are equal even with different ids. This instance is loaded first so its
		// fields can be read directly, while the other instance is read through getters, which
		// load it if it is lazy.
		if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
		if (this == obj) 
			return true; 
		if (null == obj) 
			return false; 
		if (getClass() != obj.getClass()) 
			return false;
		
		Ab511 other = (Ab511) obj;
			if (ab50 == null) {
				if (other.getAb50() != null)
					return false;
			} else {
				if (other.getAb50() == null)
					return false;
				// A related entity with a null id matches only another related entity whose id is
				// also null.
				if (ab50.getValorId() == null) {
					if (other.getAb50().getValorId() != null)
						return false; 
				} else if (!ab50.getValorId().equals(other.getAb50().getValorId()))
					return false; 
			}
			if (ab19 == null) {
				if (other.getAb19() != null)
					return false;
			} else {
				if (other.getAb19() == null)
					return false;
				if (ab19.getValorId() == null) {
					if (other.getAb19().getValorId() != null)
						return false; 
				} else if (!ab19.getValorId().equals(other.getAb19().getValorId()))
					return false; 
			}
			
		return true;
	}
	
	/**
	 * Implementação do HashCode baseada nas propriedades chaves da Entidade:
	 * ['ab50','ab19',]
	 */
	@Override
	public int hashCode() {
		if(isLazy()) loadLazy(); //Preenche dados se for Lazy(ainda não carregado)
		StringBuffer buf = new StringBuffer("");
			// The ids are joined as text, so item 12 with local 3 hashes the string "123", and a
			// null entity or id adds nothing. Equal objects share both ids and so always get the
			// same hash.
			buf.append(ab50==null || ab50.getValorId()==null ? "" : ab50.getValorId());
			buf.append(ab19==null || ab19.getValorId()==null ? "" : ab19.getValorId());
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
			// Walks only the seven fixed properties, so custom field values in valores are left
			// out.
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
	 * No validation rules are applied here, so any state passes.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException{
		
	}
	
}
