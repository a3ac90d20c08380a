/*
 * Maps a record whose two reference columns, aa32user and aa32userdn, both point to Aa30 ids,
 * together with its id, version and any custom columns. Each Aa30 is held as an object: reading a
 * row builds each one as a lazy stub from its id, and writing reduces each one back to its id.
 * Getters other than the id getter pull the whole record in through loadLazy the first time a
 * field is touched on a stub. Two separate joins, one per column, are built once and cached, and
 * equals and hashCode depend on both referenced ids.
 */
package sam.vo.cas.base;

import java.lang.reflect.Method;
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
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa32;

@SuppressWarnings({"rawtypes"})
public abstract class Aa32Base extends sam.types.EntidadeMultitec
{
	// The index of each entry is relied on by ormQueryCreate, ormGetValores and toString; all
	// three must change together with this order.
	PropriedadeVO[] propriedades = {	
		new PropriedadeVO("aa32id", java.sql.Types.BIGINT),
		new PropriedadeVO("aa32versao", java.sql.Types.INTEGER),
		new PropriedadeVO("aa32user", java.sql.Types.BIGINT),
		new PropriedadeVO("aa32userdn", java.sql.Types.BIGINT)
	};
	
	
	/*
	 * Construtor
	 */
	public Aa32Base(Long aa32id, boolean lazy){
		// With lazy true only aa32id is usable until a getter loads the rest.
		super(lazy);
		this.aa32id = aa32id;
		// Version 1 is the default for a new object; a read from the database replaces it.
		aa32versao = Integer.valueOf(1);
	}
	//Fim construtor
	
	//Atributos
	protected Long aa32id;
	protected Integer aa32versao;
	protected Aa30 aa30ByAa32user;
	protected Aa30 aa30ByAa32userdn;
	//Fim atributos
	
	//Getters and Setters
	
	/**
	 * Coluna:	aa32id 
	 */
	public Long getAa32id() { return aa32id; }
	// Setting the id neither loads nor reports a change, which keeps stubs cheap to create and
	// inspect.
	public void setAa32id(Long value) { this.aa32id = value; }
	
	
	/**
	 * Coluna:	aa32versao 
	 */
	public Integer getAa32versao() {
		if (isLazy())
			loadLazy();
		return aa32versao; 
	}
	public void setAa32versao(Integer value) {
		if (isLazy())
			loadLazy();
		// Reports a change only once the record has an id and only for a differing value; 2, 3 and
		// 4 are the 1-based positions of versao, aa32user and aa32userdn in propriedades.
		if (getValorId() != null && !isEquals(aa32versao, value))
			this.informeAlteracao(2);
		this.aa32versao = value;		
	}
	
	
	/**
	 * Coluna:	aa32user 
	 */
	public Aa30 getAa30ByAa32user() {
		if (isLazy())
			loadLazy();
		return aa30ByAa32user; 
	}
	public void setAa30ByAa32user(Aa30Base value) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(aa30ByAa32user, value))
			this.informeAlteracao(3);
		// Typed as Aa30Base to match the signature looked up in criaRelacionamentos; a non-Aa30
		// argument makes this cast throw.
		this.aa30ByAa32user = (Aa30) value;		
	}
	
	
	/**
	 * Coluna:	aa32userdn 
	 */
	public Aa30 getAa30ByAa32userdn() {
		if (isLazy())
			loadLazy();
		return aa30ByAa32userdn; 
	}
	public void setAa30ByAa32userdn(Aa30Base value) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(aa30ByAa32userdn, value))
			this.informeAlteracao(4);
		// Same pattern as the other reference setter, but it reports position 4, the aa32userdn
		// column.
		this.aa30ByAa32userdn = (Aa30) value;		
	}
	
	
	//Fim Getters and Setters
	
	
	
	
	//loadQuery
	
	@Override
	public void ormQueryCreate(IResultSetControl resultset, int pos) throws Exception {
		// Reads four fixed columns starting at pos and then one column per custom field; with pos
		// 1 the two references sit at 3 and 4. Each reference is wrapped in a new lazy Aa30, so
		// two stubs are created even when both columns hold the same id.
		int idx = pos;
		
		//aa32id
		this.aa32id = resultset.getLong(idx++);
		//aa32versao
		this.aa32versao = resultset.getInteger(idx++);
		//aa32user
		this.aa30ByAa32user = new Aa30(resultset.getLong(idx++), true);
		//aa32userdn
		this.aa30ByAa32userdn = new Aa30(resultset.getLong(idx++), true);
		
		//Outros campos
		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if (custom != null){
			for (int i = 0; i < custom.length; i++){
				// Each custom field takes the next column untyped, in getCustomFields order.
				setCustomFieldValue(custom[i].getNome(), resultset.getObject(idx++, MultiSQLType.NO_TYPED), false);
			}
		}

	}
	//Fim loadQuery
	
	/*Begin Methods*/
	private void loadLazy(){
		// The not-found exception thrown inside the try is also caught below, so callers always
		// receive the outer "Erro ao carregar registro Lazy." exception with the cause attached.
		try {
			EntidadeMultitec entLazy = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if (entLazy == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. " +
						"Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			ormDuplicarLazy(entLazy);			
			// Reset only after a successful copy, so a failed load leaves the stub lazy and
			// retryable.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}

	}

	/**
	 * É necessário sobreescrever esse metodo
	 * */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy){
		// The cast requires an Aa32; both Aa30 references are shared with the fetched object
		// rather than rebuilt.
		Aa32 entity = (Aa32) lazy;
		this.aa32id = entity.aa32id;
		this.aa32versao = entity.aa32versao;
		this.aa30ByAa32user = entity.aa30ByAa32user;
		this.aa30ByAa32userdn = entity.aa30ByAa32userdn;
		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if (custom != null){
			for (int i = 0; i < custom.length; i++){
				setCustomFieldValue(custom[i].getNome(), entity.getCustomFieldValue(custom[i].getNome()), false);
			}
		}

	}
	
	@Override
	public Object[] ormGetValores(){
		// The length covers custom fields too, which are placed from index 4 in the same order
		// they were read.
		Object[] ret = new Object[this.ormGetPropriedades().length];
		
		ret[0] = this.getAa32id();
		ret[1] = this.getAa32versao();
		// Each reference contributes only its id, or null when unset, matching the BIGINT columns
		// in propriedades.
		ret[2] = this.getAa30ByAa32user() == null ? null : this.getAa30ByAa32user().getValorId();
		ret[3] = this.getAa30ByAa32userdn() == null ? null : this.getAa30ByAa32userdn().getValorId();
		
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null){
			for (int i = 0; i < customFields.length; i++){
				ret[4 + i] = this.getCustomFieldValue(customFields[i].getNome());
			}
		}
		
		
		return ret;
	}
		
	/**
	 * Aa32
	 */
	@Override
	public String getCampoId(){
		return "aa32id";
	}
	
	/**
	 * Aa32
	 */
	@Override
	public Long getValorId(){
		return this.aa32id;
	}
	
	/**
	 * Aa32
	 */
	@Override
	public void ormSetValorId(Long id){
		this.aa32id = id;
	}

	
	@Override
	public String ormGetCampoVersao(){
		return "aa32versao";
	}
	
	@Override
	public void ormSetValorVersao(int versao){
		// The setter path means the version update is recorded as a change on persisted records.
		setAa32versao(versao);
	}
	
	@Override
	public int ormGetValorVersao(){
		// Bypasses lazy loading and reads the stored field as is.
		return this.aa32versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		PropriedadeCustom[] ctms = super.getCustomFields(this.getClass());
		if (ctms != null){
			// With custom fields present, the combined array from criaPropriedadesAgrupadas
			// replaces the four fixed entries.
			return criaPropriedadesAgrupadas(propriedades);
			
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName(){
		return "aa_sequence";
	}

	@Override
	public int ormGetIndexId(int posicaoPrimeiroAtributo){
		// aa32id is the first column read, so its index equals the starting position passed in.
		int idx = posicaoPrimeiroAtributo;
		//aa32id
		
		return idx;
	}
	
	/**
	 * Método para a criação dos relacionamentos
	 * */
	private List<Relacionamento> criaRelacionamentos(){
		// Two joins to Aa30 are built, one for aa32user and one for aa32userdn, both matching
		// aa30id; each carries its own reflected setter so a loaded Aa30 lands in the right field.
		List<Relacionamento> rels = new ArrayList<Relacionamento>(2);
		Method metodo = null;
		try {
			@SuppressWarnings("unused")
			Relacionamento r1 = new Relacionamento();
			Relacionamento r2 = new Relacionamento();
			
			/* Criando relacionamento v1 */
			// Criando necessários para instanciar o método
			metodo = this.getClass().getMethod("setAa30ByAa32user", new Class[] {Aa30Base.class});
			
			// Instanciando relacionamento e setando atributos
			r2.setJoinName("aa30ByAa32user");
			r2.setEntidadeDoParametro(new Aa30());
			r2.setColunaObjeto("aa32user");
			r2.setColunaParametro("aa30id");
			r2.setMetodo(metodo);
			
			rels.add(r2);

				// A new object is needed here; reusing r2 would make both list entries the same
				// join with the second join's settings.
				r2 = new Relacionamento();
			
			/* Criando relacionamento v2 */
			// Criando necessários para instanciar o método
			metodo = this.getClass().getMethod("setAa30ByAa32userdn", new Class[] {Aa30Base.class});
			
			// Instanciando relacionamento e setando atributos
			r2.setJoinName("aa30ByAa32userdn");
			r2.setEntidadeDoParametro(new Aa30());
			r2.setColunaObjeto("aa32userdn");
			r2.setColunaParametro("aa30id");
			r2.setMetodo(metodo);
			
			rels.add(r2);
			
			// Unmodifiable because this list is cached in joins and returned as is to callers.
			return Collections.unmodifiableList(rels);
		} catch (Exception e) {
			// Raised when a setter's name or Aa30Base parameter no longer matches what getMethod
			// searches for.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	private List<Relacionamento> joins;
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Lazily built once per instance and shared by the three relationship accessors.
		if (joins == null){
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Callers get null here, not an empty collection.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null){
			joins = criaRelacionamentos();
		}
		for (Relacionamento r : joins){
			// Matching ignores case, so "AA30BYAA32USER" finds the first join; null is returned
			// when nothing matches.
			if (r.getJoinName().equalsIgnoreCase(joinName)){
				return r;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null){
			joins = criaRelacionamentos();
		}
		// Each call returns a new list that contains only the cascade-flagged joins.
		List<Relacionamento> rels = new ArrayList<Relacionamento>();
		for (Relacionamento r : joins){
			if (r.isCascadeJoin()){
				rels.add(r);
			}
		}
		return rels;
	}
	
	
	@Override 
	public boolean equals(Object obj) {
		// This object is loaded before its fields are read; the other object's values come through
		// its getters, which load it on demand.
		if (isLazy()) {
			loadLazy();
		}
		
		if (this == obj) return true;
		if(null == obj) return false;
		if (getClass() != obj.getClass())
			return false;
		// Equality rests on both referenced user ids only; aa32id and version are ignored, so
		// records (7, 9) and (7, 9) are equal while (7, 9) and (9, 7) are not.
		Aa32 other = (Aa32) obj;
		// A missing reference equals only another missing reference, and present references
		// compare by id, where two null ids count as equal.
		if (aa30ByAa32user == null) {
			if (other.getAa30ByAa32user() != null)
				return false;
		} else if (other.getAa30ByAa32user() == null)
				return false;
		 else if (aa30ByAa32user.getValorId() == null) {
			if (other.getAa30ByAa32user().getValorId() != null)
				return false;
		} else if (!aa30ByAa32user.getValorId().equals(other.getAa30ByAa32user().getValorId()))
			return false;
		if (aa30ByAa32userdn == null) {
			if (other.getAa30ByAa32userdn() != null)
				return false;
		} else if (other.getAa30ByAa32userdn() == null)
				return false;
		 else if (aa30ByAa32userdn.getValorId() == null) {
			if (other.getAa30ByAa32userdn().getValorId() != null)
				return false;
		} else if (!aa30ByAa32userdn.getValorId().equals(other.getAa30ByAa32userdn().getValorId()))
			return false;
		
		return true;
	}
	
	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		
		// Concatenates both ids as text, consistent with equals; users 7 and 9 hash the string
		// "79", and an unset reference adds nothing.
		StringBuffer hash = new StringBuffer("");
		hash.append((aa30ByAa32user != null && aa30ByAa32user.getValorId() != null) ?  aa30ByAa32user.getValorId(): "");
		hash.append((aa30ByAa32userdn != null && aa30ByAa32userdn.getValorId() != null) ?  aa30ByAa32userdn.getValorId(): "");
		
		return hash.toString().hashCode();
	}
	
	/* End Methods */

		@Override
		public void validar() throws ValidacaoCadastroException {
		}
		
		@Override
		public String toString(){
			if (isLazy()) {
				loadLazy();
			}
		
		    int count = 0;
		    StringBuilder builder = new StringBuilder();
		    Object[] val = ormGetValores();
		    // Loops over the four fixed entries only, so custom values are left out; output looks
		    // like aa32id=3;aa32versao=1;aa32user=7;aa32userdn=9.
		    for (PropriedadeVO pv : propriedades) {
		      if (count != 0)
		        builder.append(";");
		      builder.append(pv.getNome()).append("=").append(val[(count++)]);
		    }
		
		    return builder.toString();
		}
}
