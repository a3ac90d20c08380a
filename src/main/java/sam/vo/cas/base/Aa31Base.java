/*
 * Maps one record with four columns (id, version, a user reference and a table-name text) plus any
 * custom columns onto an entity that can start as a lazy stub holding only its id. Rows enter
 * through ormQueryCreate, which reads columns in the order of propriedades, and ormGetValores
 * writes them back out in that same order. Every getter except the id getter first calls loadLazy,
 * which fetches the full record by id and copies it in, so a stub costs no query until a field is
 * read. Relationship metadata is built once on demand and cached in joins.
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
import sam.vo.cadastro.Aa31;

@SuppressWarnings({"rawtypes"})
public abstract class Aa31Base extends sam.types.EntidadeMultitec
{
	// Column order here is the contract shared by ormQueryCreate, ormGetValores and toString;
	// reordering entries without changing those index-based reads and writes misaligns every
	// value.
	PropriedadeVO[] propriedades = {	
		new PropriedadeVO("aa31id", java.sql.Types.BIGINT),
		new PropriedadeVO("aa31versao", java.sql.Types.INTEGER),
		new PropriedadeVO("aa31user", java.sql.Types.BIGINT),
		new PropriedadeVO("aa31tabela", java.sql.Types.VARCHAR)
	};
	
	
	/*
	 * Construtor
	 */
	public Aa31Base(Long aa31id, boolean lazy){
		// A true lazy flag makes this a stub: only aa31id is meaningful until some getter triggers
		// loadLazy.
		super(lazy);
		this.aa31id = aa31id;
		// New instances start at version 1; ormQueryCreate and ormDuplicarLazy overwrite it with
		// the stored value.
		aa31versao = Integer.valueOf(1);
	}
	//Fim construtor
	
	//Atributos
	protected Long aa31id;
	protected Integer aa31versao;
	protected Aa30 aa30;
	protected String aa31tabela;
	//Fim atributos
	
	//Getters and Setters
	
	/**
	 * Coluna:	aa31id 
	 */
	public Long getAa31id() { return aa31id; }
	// There is no lazy load and no change report here, so the id can be read or set on a stub
	// without touching the database.
	public void setAa31id(Long value) { this.aa31id = value; }
	
	
	/**
	 * Coluna:	aa31versao 
	 */
	public Integer getAa31versao() {
		if (isLazy())
			loadLazy();
		return aa31versao; 
	}
	public void setAa31versao(Integer value) {
		if (isLazy())
			loadLazy();
		// A change is reported only for an entity that already has an id, and only when the value
		// differs; the argument is the column's 1-based position in propriedades, so versao is 2,
		// user 3 and tabela 4.
		if (getValorId() != null && !isEquals(aa31versao, value))
			this.informeAlteracao(2);
		this.aa31versao = value;		
	}
	
	
	/**
	 * Coluna:	aa31user 
	 */
	public Aa30 getAa30() {
		if (isLazy())
			loadLazy();
		return aa30; 
	}
	public void setAa30(Aa30Base value) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(aa30, value))
			this.informeAlteracao(3);
		// The parameter is typed as Aa30Base because criaRelacionamentos looks this setter up by
		// that exact signature; an Aa30Base that is not an Aa30 fails this cast with
		// ClassCastException.
		this.aa30 = (Aa30) value;		
	}
	
	
	/**
	 * Coluna:	aa31tabela 
	 */
	public String getAa31tabela() {
		if (isLazy())
			loadLazy();
		return aa31tabela; 
	}
	public void setAa31tabela(String value) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(aa31tabela, value))
			this.informeAlteracao(4);
		this.aa31tabela = value;		
	}
	
	
	//Fim Getters and Setters
	
	
	
	
	//loadQuery
	
	@Override
	public void ormQueryCreate(IResultSetControl resultset, int pos) throws Exception {
		// Columns are consumed from pos onward: with pos 1, id is at 1, version at 2, user at 3,
		// tabela at 4 and custom fields from 5. The user column becomes an Aa30 built with lazy
		// true, so that record loads only when it is read.
		int idx = pos;
		
		//aa31id
		this.aa31id = resultset.getLong(idx++);
		//aa31versao
		this.aa31versao = resultset.getInteger(idx++);
		//aa31user
		this.aa30 = new Aa30(resultset.getLong(idx++), true);
		//aa31tabela
		this.aa31tabela = resultset.getString(idx++);
		
		//Outros campos
		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		// Custom values follow the fixed columns in the order getCustomFields returns them, one
		// result column each.
		if (custom != null){
			for (int i = 0; i < custom.length; i++){
				setCustomFieldValue(custom[i].getNome(), resultset.getObject(idx++, MultiSQLType.NO_TYPED), false);
			}
		}

	}
	//Fim loadQuery
	
	/*Begin Methods*/
	private void loadLazy(){
		// Every failure, including the not-found exception thrown just below, lands in the catch
		// and is rethrown wrapped as "Erro ao carregar registro Lazy." with the original as cause.
		try {
			EntidadeMultitec entLazy = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if (entLazy == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. " +
						"Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			ormDuplicarLazy(entLazy);			
			// The flag is cleared only after the copy succeeds; if loading fails it stays set and
			// the next getter call tries again.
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
		// Expects a loaded Aa31. Fields are copied by reference, so the aa30 object is shared with
		// the fetched instance.
		Aa31 entity = (Aa31) lazy;
		this.aa31id = entity.aa31id;
		this.aa31versao = entity.aa31versao;
		this.aa30 = entity.aa30;
		this.aa31tabela = entity.aa31tabela;
		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if (custom != null){
			for (int i = 0; i < custom.length; i++){
				setCustomFieldValue(custom[i].getNome(), entity.getCustomFieldValue(custom[i].getNome()), false);
			}
		}

	}
	
	@Override
	public Object[] ormGetValores(){
		// Sized by ormGetPropriedades so that custom values fit in slots 4 onward, in the same
		// order ormQueryCreate reads them.
		Object[] ret = new Object[this.ormGetPropriedades().length];
		
		ret[0] = this.getAa31id();
		ret[1] = this.getAa31versao();
		// Only the referenced user's id is written, matching the numeric aa31user column; it is
		// null when no user is set.
		ret[2] = this.getAa30() == null ? null : this.getAa30().getValorId();
		ret[3] = this.getAa31tabela();
		
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null){
			for (int i = 0; i < customFields.length; i++){
				ret[4 + i] = this.getCustomFieldValue(customFields[i].getNome());
			}
		}
		
		
		return ret;
	}
		
	/**
	 * Aa31
	 */
	@Override
	public String getCampoId(){
		return "aa31id";
	}
	
	/**
	 * Aa31
	 */
	@Override
	public Long getValorId(){
		return this.aa31id;
	}
	
	/**
	 * Aa31
	 */
	@Override
	public void ormSetValorId(Long id){
		this.aa31id = id;
	}

	
	@Override
	public String ormGetCampoVersao(){
		return "aa31versao";
	}
	
	@Override
	public void ormSetValorVersao(int versao){
		// Routed through the setter so that a version change is reported like any other edit.
		setAa31versao(versao);
	}
	
	@Override
	public int ormGetValorVersao(){
		// Reads the field directly, without the lazy load the getter performs.
		return this.aa31versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		PropriedadeCustom[] ctms = super.getCustomFields(this.getClass());
		if (ctms != null){
			// When custom fields exist, the base array goes through criaPropriedadesAgrupadas and
			// that result is returned instead of propriedades.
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
		// Returns the given position unchanged, since aa31id is the first column ormQueryCreate
		// reads.
		int idx = posicaoPrimeiroAtributo;
		//aa31id
		
		return idx;
	}
	
	/**
	 * Método para a criação dos relacionamentos
	 * */
	private List<Relacionamento> criaRelacionamentos(){
		// Declares a single join: aa31user on this record matches aa30id on Aa30, and the
		// reflected setAa30 is the method that receives the joined entity. The list is made
		// unmodifiable because it is cached in joins and handed out directly.
		List<Relacionamento> rels = new ArrayList<Relacionamento>(1);
		Method metodo = null;
		try {
			@SuppressWarnings("unused")
			Relacionamento r1 = new Relacionamento();
			Relacionamento r2 = new Relacionamento();
			
			/* Criando relacionamento v1 */
			// Criando necessários para instanciar o método
			metodo = this.getClass().getMethod("setAa30", new Class[] {Aa30Base.class});
			
			// Instanciando relacionamento e setando atributos
			r2.setJoinName("aa30");
			r2.setEntidadeDoParametro(new Aa30());
			r2.setColunaObjeto("aa31user");
			r2.setColunaParametro("aa30id");
			r2.setMetodo(metodo);
			
			rels.add(r2);
			
			return Collections.unmodifiableList(rels);
		} catch (Exception e) {
			// getMethod fails only if the setter's name or parameter type stop matching; that
			// failure surfaces here as an unchecked exception.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	private List<Relacionamento> joins;
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built on first use by any of the three relationship accessors, then reused.
		if (joins == null){
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Returns null rather than an empty list.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null){
			joins = criaRelacionamentos();
		}
		for (Relacionamento r : joins){
			// Join names match case-insensitively; null comes back when none matches.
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
		// A fresh mutable list on each call, holding only the joins flagged as cascade.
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
		// Loads this instance's fields before comparing; the other object's values are read
		// through its getters, which load it lazily as well.
		if (isLazy()) {
			loadLazy();
		}
		
		if (this == obj) return true;
		if(null == obj) return false;
		if (getClass() != obj.getClass())
			return false;
		// Identity is the user id plus tabela, not aa31id or version, so two records with
		// different ids are equal when both have user 7 and tabela "x".
		Aa31 other = (Aa31) obj;

		// Users compare by id only: both absent, or both present with equal ids, where two null
		// ids also count as equal.
		if (aa30 == null) {
			if (other.getAa30() != null)
				return false;
		} else if (other.getAa30() == null)
				return false;
		 else if (aa30.getValorId() == null) {
			if (other.getAa30().getValorId() != null)
				return false;
		} else if (!aa30.getValorId().equals(other.getAa30().getValorId()))
			return false;
		if (aa31tabela == null) {
			if (other.getAa31tabela() != null)
				return false;
		} else if (!aa31tabela.equals(other.getAa31tabela()))
			return false;
		
		return true;
	}
	
	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		
		// The hash comes from the string concatenation of user id and tabela, the same fields
		// equals uses; user 7 with "x" hashes the string "7x".
		StringBuffer hash = new StringBuffer("");
		hash.append((aa30 != null && aa30.getValorId() != null) ?  aa30.getValorId(): "");
		hash.append((aa31tabela == null) ? "" : aa31tabela);
		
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
		    // Only the four fixed columns are printed and custom values past index 3 are skipped,
		    // giving output like aa31id=5;aa31versao=1;aa31user=7;aa31tabela=x.
		    for (PropriedadeVO pv : propriedades) {
		      if (count != 0)
		        builder.append(";");
		      builder.append(pv.getNome()).append("=").append(val[(count++)]);
		    }
		
		    return builder.toString();
		}
}
