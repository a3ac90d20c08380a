/*
 * Maps one database row onto an entity with an id, a version and four text columns, and no
 * relationships to other records. An instance created as lazy holds only its id; most getters and
 * setters, plus equals, hashCode and toString, call loadLazy, which fetches the row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters report a change with
 * informeAlteracao only when an id exists. ormQueryCreate, ormGetValores and toString rely on the
 * column order of propriedades, with custom fields placed after the sixth slot.
 */
package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa37;

public abstract class Aa37Base extends EntidadeMultitec {

	/**
	 * This order fixes each column's index in ormQueryCreate, ormGetValores and toString, so
	 * moving an entry means changing all three.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("aa37id", java.sql.Types.BIGINT),
			new PropriedadeVO("aa37versao", java.sql.Types.INTEGER),
			new PropriedadeVO("aa37tarefa", java.sql.Types.VARCHAR),
			new PropriedadeVO("aa37evento", java.sql.Types.VARCHAR),
			new PropriedadeVO("aa37scriptedit", java.sql.Types.VARCHAR),
			new PropriedadeVO("aa37scriptcomp", java.sql.Types.VARCHAR),
	};

	/**
	 * Filled on first use by criaRelacionamentos and reused afterwards.
	 */
	private List<Relacionamento> joins;

	protected Long aa37id;
	protected Integer aa37versao;
	protected String aa37tarefa;
	protected String aa37evento;
	protected String aa37scriptedit;
	protected String aa37scriptcomp;

	/**
	 * The version starts at 1 for a new instance.
	 */
	public Aa37Base(Long aa37id, boolean isLazy) {
		super(isLazy);
		this.aa37id = aa37id;
		this.aa37versao = 1;
	}

	/**
	 * Reads the field without a lazy load, so a lazy instance gives its id with no database call.
	 */
	public Long getAa37id(){
		return aa37id;
	}

	public void setAa37id(Long aa37id){
		this.aa37id = aa37id;
	}

	public Integer getAa37versao(){
		if(isLazy()){
			loadLazy();
		}
		return aa37versao;
	}

	public void setAa37versao(Integer aa37versao){
		if(isLazy()){
			loadLazy();
		}
        // The number reported is the column's index in propriedades plus one, e.g. aa37versao at
        // index 1 reports 2 and aa37scriptcomp at index 5 reports 6; with a null id nothing is
        // reported.
        if(getValorId() != null && !isEquals(this.aa37versao, aa37versao))
        	informeAlteracao(2);
		this.aa37versao = aa37versao;
	}

	public String getAa37tarefa(){
		if(isLazy()){
			loadLazy();
		}
		return aa37tarefa;
	}

	public void setAa37tarefa(String aa37tarefa){
		if(isLazy()){
			loadLazy();
		}
        if(getValorId() != null && !isEquals(this.aa37tarefa, aa37tarefa))
        	informeAlteracao(3);
		this.aa37tarefa = aa37tarefa;
	}

	public String getAa37evento(){
		if(isLazy()){
			loadLazy();
		}
		return aa37evento;
	}

	public void setAa37evento(String aa37evento){
		if(isLazy()){
			loadLazy();
		}
        if(getValorId() != null && !isEquals(this.aa37evento, aa37evento))
        	informeAlteracao(4);
		this.aa37evento = aa37evento;
	}

	public String getAa37scriptedit(){
		if(isLazy()){
			loadLazy();
		}
		return aa37scriptedit;
	}

	public void setAa37scriptedit(String aa37scriptedit){
		if(isLazy()){
			loadLazy();
		}
        if(getValorId() != null && !isEquals(this.aa37scriptedit, aa37scriptedit))
        	informeAlteracao(5);
		this.aa37scriptedit = aa37scriptedit;
	}

	public String getAa37scriptcomp(){
		if(isLazy()){
			loadLazy();
		}
		return aa37scriptcomp;
	}

	public void setAa37scriptcomp(String aa37scriptcomp){
		if(isLazy()){
			loadLazy();
		}
        if(getValorId() != null && !isEquals(this.aa37scriptcomp, aa37scriptcomp))
        	informeAlteracao(6);
		this.aa37scriptcomp = aa37scriptcomp;
	}

	/**
	 * Reads columns from idx on, in propriedades order; with idx 4 the id is at 4, aa37scriptcomp
	 * at 9 and the first custom field at 10.
	 */
	public void ormQueryCreate(IResultSetControl rs, int idx) throws Exception {
		aa37id = rs.getLong(idx + 0);
		aa37versao = rs.getInteger(idx + 1);
		aa37tarefa = rs.getString(idx + 2);
		aa37evento = rs.getString(idx + 3);
		aa37scriptedit = rs.getString(idx + 4);
		aa37scriptcomp = rs.getString(idx + 5);
		
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());

		if(customFields != null){
			for(int i = 0; i < customFields.length; i++)
				setCustomFieldValue(customFields[i].getNome(), rs.getObject(idx + 6 + i, MultiSQLType.NO_TYPED), false);
		}
	}

	/**
	 * Any failure, including the not-found case thrown below, is wrapped again with a generic
	 * message and the cause; isLazy is cleared only after a successful copy, so a failed load is
	 * tried again on the next access.
	 */
	private void loadLazy(){
		try {
			EntidadeMultitec lazyInstance = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if(lazyInstance == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. "
						+ "Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			ormDuplicarLazy(lazyInstance);
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Assigns fields directly instead of using setters, so the copy reports no changes and starts
	 * no nested lazy load.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazyInstance) {
		Aa37 entidadePrincipal = (Aa37) lazyInstance;
		this.aa37id = entidadePrincipal.aa37id;
		this.aa37versao = entidadePrincipal.aa37versao;
		this.aa37tarefa = entidadePrincipal.aa37tarefa;
		this.aa37evento = entidadePrincipal.aa37evento;
		this.aa37scriptedit = entidadePrincipal.aa37scriptedit;
		this.aa37scriptcomp = entidadePrincipal.aa37scriptcomp;
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null){
			for(int i = 0; i < customFields.length; i++){
				setCustomFieldValue(customFields[i].getNome(), entidadePrincipal.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}

	/**
	 * The array length comes from ormGetPropriedades and covers custom fields; the getters used
	 * here can trigger a lazy load.
	 */
	public Object[] ormGetValores() {
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getAa37id();
		valores[1] = getAa37versao();
		valores[2] = getAa37tarefa();
		valores[3] = getAa37evento();
		valores[4] = getAa37scriptedit();
		valores[5] = getAa37scriptcomp();
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null){
			for(int i = 0; i < customFields.length; i++){
				valores[6 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}
		return valores;
	}

	public String getCampoId() {
		return "aa37id";
	}

	public Long getValorId() {
		return aa37id;
	}

	public void ormSetValorId(Long id) {
		this.aa37id = id;
	}

	public String ormGetCampoVersao() {
		return "aa37versao";
	}

	/**
	 * Goes through the setter, so a version change is reported once the record has an id.
	 */
	public void ormSetValorVersao(int versao) {
		setAa37versao(versao);
	}
	
	/**
	 * Reads the field directly, without a lazy load.
	 */
	public int ormGetValorVersao(){
		return aa37versao;
	}

	/**
	 * With custom fields the fixed array is combined by criaPropriedadesAgrupadas; otherwise the
	 * six-entry array is returned.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		if(super.getCustomFields(getClass()) != null){
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	/**
	 * The id is column 0, so its index is the alias offset unchanged.
	 */
	public int ormGetIndexId(int alias) {
		return 0 + alias;
	}

	/**
	 * This entity has no relationships, so the list is empty and unmodifiable.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> listaDeRelacionamentos = new ArrayList<Relacionamento>(0);
		try {
			return Collections.unmodifiableList(listaDeRelacionamentos);
		} catch (Exception x) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", x);
		}
	}
	
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if(joins == null){
			joins = criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * Returns null rather than an empty list, so callers have to check for null.
	 */
	public List<Collection> ormGetRegistrosCascade(){
		return null;
	}

	/**
	 * The relationship list is empty, so this returns null for every name.
	 */
	public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento) throws Exception {
		if(joins == null){
			joins = criaRelacionamentos();
		}
		for(Relacionamento rel: joins){
			if(rel.getJoinName().equalsIgnoreCase(nomeRelacionamento)){
				return rel;
			}
		}
		return null;
	}

	/**
	 * The relationship list is empty, so this returns a new empty list.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if(joins == null){
			joins = criaRelacionamentos();
		}
		List<Relacionamento> temp = new ArrayList<Relacionamento>();
		for(Relacionamento rel: joins){
			if(rel.isCascadeJoin()){
				temp.add(rel);
			}
		}
		return temp;
	}

    /**
     * Equality looks only at aa37tarefa and aa37evento, null matching null; id, version and both
     * script columns are ignored, so two rows with the same task and event are equal.
     */
    public boolean equals(final Object obj) {
		if(isLazy()){
			loadLazy();
		}
        if (this == obj) { return true; }
        if (null == obj) { return false; }
        if (getClass() != obj.getClass()){ return false; }

        Aa37 other = (Aa37) obj;
		if (aa37tarefa == null) {
			if (other.getAa37tarefa() != null) {
				return false;
			}
		} else if (!aa37tarefa.equals(other.getAa37tarefa())) {
			return false;
		} 
		if (aa37evento == null) {
			if (other.getAa37evento() != null) {
				return false;
			}
		} else if (!aa37evento.equals(other.getAa37evento())) {
			return false;
		} 
        return true;
    }

    /**
     * Uses the same two fields as equals, with nulls turned into empty strings; tarefa "A" with
     * evento "B" hashes "AB", as does tarefa "AB" with a null evento.
     */
    public int hashCode() {
		if(isLazy()){
			loadLazy();
		}
        StringBuffer toHash = new StringBuffer("");
		toHash.append((aa37tarefa == null)?"":aa37tarefa);
		toHash.append((aa37evento == null)?"":aa37evento);
        return toHash.toString().hashCode();
    }

    /**
     * Pairs only the six fixed names with their values, e.g. "aa37id=3;aa37versao=1;..."; custom
     * field values are not printed.
     */
    public String toString(){
		if(isLazy()){
			loadLazy();
		}
		int i = 0;
    	StringBuilder sb = new StringBuilder();
    	Object[] valores = ormGetValores();
    	for(PropriedadeVO propriedade: propriedades){
    		if(i != 0){
    			sb.append(";");
    		}
    		sb.append(propriedade.getNome()).append("=").append(valores[i]);
    		i++;
    	}
    	return sb.toString();
    }

	/**
	 * No validation rules apply to this entity.
	 */
	public void validar() throws ValidacaoCadastroException { }
}
