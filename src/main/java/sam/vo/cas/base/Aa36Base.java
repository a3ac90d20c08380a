/*
 * Maps one database row of six columns onto an entity that links to an Aa30 record through the
 * aa36user column and owns a set of Aa361 children joined on aa361config. An instance created as
 * lazy holds only its id. Most getters and setters, plus equals, hashCode and toString, first call
 * loadLazy, which fetches the full row through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. Setters report a change with informeAlteracao only once an id exists, so a
 * record without an id is never flagged. ormQueryCreate, ormGetValores and toString all depend on
 * the column order of propriedades, with any custom fields placed after the sixth slot.
 */
package sam.vo.cas.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa36;
import sam.vo.cadastro.Aa361;

public abstract class Aa36Base extends EntidadeMultitec {

	/**
	 * The order here fixes the index each column has in ormQueryCreate, ormGetValores and
	 * toString, so moving an entry means changing all three; aa36user is filled from the id of the
	 * Aa30 link.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("aa36id", java.sql.Types.BIGINT),
			new PropriedadeVO("aa36versao", java.sql.Types.INTEGER),
			new PropriedadeVO("aa36user", java.sql.Types.BIGINT),
			new PropriedadeVO("aa36classe", java.sql.Types.VARCHAR),
			new PropriedadeVO("aa36config", java.sql.Types.VARCHAR),
			new PropriedadeVO("aa36usermaster", java.sql.Types.INTEGER),
	};

	/**
	 * Built on first use by criaRelacionamentos and then reused; the list it holds is
	 * unmodifiable.
	 */
	private List<Relacionamento> joins;

	protected Long aa36id;
	protected Integer aa36versao;
	protected Aa30 aa30;
	protected String aa36classe;
	protected String aa36config;
	protected Integer aa36usermaster;
	protected Set<Aa361> aa361s;

	/**
	 * The version starts at 1, and the child set starts as an EmptySet marker that getAa36s-style
	 * accessors below read as "not fetched yet" and replace.
	 */
	public Aa36Base(Long aa36id, boolean isLazy) {
		super(isLazy);
		this.aa36id = aa36id;
		this.aa36versao = 1;
		aa361s = new EmptySet<Aa361>();
	}

	/**
	 * Reads the field without a lazy load, so the id of a lazy instance is available with no
	 * database call.
	 */
	public Long getAa36id(){
		return aa36id;
	}

	public void setAa36id(Long aa36id){
		this.aa36id = aa36id;
	}

	public Integer getAa36versao(){
		if(isLazy()){
			loadLazy();
		}
		return aa36versao;
	}

	public void setAa36versao(Integer aa36versao){
		if(isLazy()){
			loadLazy();
		}
        // The number passed to informeAlteracao is the column's index in propriedades plus one,
        // e.g. aa36versao is index 1 and reports 2; with a null id nothing is reported.
        if(getValorId() != null && !isEquals(this.aa36versao, aa36versao))
        	informeAlteracao(2);
		this.aa36versao = aa36versao;
	}

	public Aa30 getAa30(){
		if(isLazy()){
			loadLazy();
		}
		return aa30;
	}

	public void setAa30(Aa30Base aa30){
		if(isLazy()){
			loadLazy();
		}
        if(getValorId() != null && !isEquals(this.aa30, aa30))
        	informeAlteracao(3);
		// The argument must really be an Aa30, because any other Aa30Base subclass fails this cast
		// with ClassCastException.
		this.aa30 = (Aa30)aa30;
	}

	public String getAa36classe(){
		if(isLazy()){
			loadLazy();
		}
		return aa36classe;
	}

	public void setAa36classe(String aa36classe){
		if(isLazy()){
			loadLazy();
		}
        if(getValorId() != null && !isEquals(this.aa36classe, aa36classe))
        	informeAlteracao(4);
		this.aa36classe = aa36classe;
	}

	public String getAa36config(){
		if(isLazy()){
			loadLazy();
		}
		return aa36config;
	}

	public void setAa36config(String aa36config){
		if(isLazy()){
			loadLazy();
		}
        if(getValorId() != null && !isEquals(this.aa36config, aa36config))
        	informeAlteracao(5);
		this.aa36config = aa36config;
	}

	public Integer getAa36usermaster(){
		if(isLazy()){
			loadLazy();
		}
		return aa36usermaster;
	}

	public void setAa36usermaster(Integer aa36usermaster){
		if(isLazy()){
			loadLazy();
		}
        if(getValorId() != null && !isEquals(this.aa36usermaster, aa36usermaster))
        	informeAlteracao(6);
		this.aa36usermaster = aa36usermaster;
	}

	public Set<Aa361> getAa361s(){
		if(isLazy()){
			loadLazy();
		}
		// The marker causes one fetch of the children whose aa361config points to this record; the
		// fetched set is kept, so later calls skip the query.
		if(aa361s instanceof EmptySet){
	           aa361s = new EntidadeMultitecDAO().getSetLazy(this, "aa361config", Aa361.class);
		}
		return aa361s;
	}

	/**
	 * Replaces the set directly, with no lazy load and no change report.
	 */
	public void setAa361s(Set<Aa361> aa361s){
		this.aa361s = aa361s;
	}

	public void addToAa361s(Aa361 base)
	{
		if(base == null)
			return;
		if (isLazy()) loadLazy();

		// A null set, for example after setAa361s(null), becomes a new empty PersistSet that takes
		// the child.
		if(aa361s == null){
			aa361s = new PersistSet(Aa361.class);
		}
		// While inLoadLazy is set an empty PersistSet is started without a query; otherwise the
		// stored children are fetched first, so the new child joins them instead of replacing
		// them.
		if(aa361s instanceof EmptySet){
			if(inLoadLazy){
				aa361s = new PersistSet(Aa361.class);
			} else {
				aa361s = new EntidadeMultitecDAO().getSetLazy(this, "aa361config", Aa361.class);
			}
		}
		// The back-reference is set before the add, so the child already points to this record
		// when it enters the set.
		base.setAa36(this);
		aa361s.add(base);
	}

	/**
	 * Reads columns from idx on, in propriedades order; with idx 10 the id is at 10,
	 * aa36usermaster at 15 and the first custom field at 16. The Aa30 link is created lazy from
	 * its id, so it is not fetched here.
	 */
	public void ormQueryCreate(IResultSetControl rs, int idx) throws Exception {
		aa36id = rs.getLong(idx + 0);
		aa36versao = rs.getInteger(idx + 1);
		aa30 = new Aa30(rs.getLong(idx + 2), true);
		aa36classe = rs.getString(idx + 3);
		aa36config = rs.getString(idx + 4);
		aa36usermaster = rs.getInteger(idx + 5);
		
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());

		if(customFields != null){
			for(int i = 0; i < customFields.length; i++)
				setCustomFieldValue(customFields[i].getNome(), rs.getObject(idx + 6 + i, MultiSQLType.NO_TYPED), false);
		}
	}

	/**
	 * Any failure, including the not-found case thrown below, is wrapped again with a generic
	 * message and the cause. isLazy is cleared only after the copy succeeds, so a failed load
	 * leaves the instance lazy and the next access tries again.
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
	 * Assigns fields directly instead of using setters, so no change is reported and no further
	 * lazy load starts; the child set object is shared with the loaded instance.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazyInstance) {
		Aa36 entidadePrincipal = (Aa36) lazyInstance;
		this.aa36id = entidadePrincipal.aa36id;
		this.aa36versao = entidadePrincipal.aa36versao;
		this.aa30 = entidadePrincipal.aa30;
		this.aa36classe = entidadePrincipal.aa36classe;
		this.aa36config = entidadePrincipal.aa36config;
		this.aa36usermaster = entidadePrincipal.aa36usermaster;
		this.aa361s = entidadePrincipal.aa361s;
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null){
			for(int i = 0; i < customFields.length; i++){
				setCustomFieldValue(customFields[i].getNome(), entidadePrincipal.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}

	/**
	 * The array length comes from ormGetPropriedades, so it has room for custom fields; the
	 * getters used here can trigger a lazy load, and slot 2 holds only the Aa30 id or null.
	 */
	public Object[] ormGetValores() {
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getAa36id();
		valores[1] = getAa36versao();
		valores[2] = getAa30() == null?null:getAa30().getValorId();
		valores[3] = getAa36classe();
		valores[4] = getAa36config();
		valores[5] = getAa36usermaster();
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null){
			for(int i = 0; i < customFields.length; i++){
				valores[6 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}
		return valores;
	}

	public String getCampoId() {
		return "aa36id";
	}

	public Long getValorId() {
		return aa36id;
	}

	public void ormSetValorId(Long id) {
		this.aa36id = id;
	}

	public String ormGetCampoVersao() {
		return "aa36versao";
	}

	/**
	 * Goes through the setter, so a version change is reported once the record has an id.
	 */
	public void ormSetValorVersao(int versao) {
		setAa36versao(versao);
	}
	
	/**
	 * Reads the field directly, without a lazy load.
	 */
	public int ormGetValorVersao(){
		return aa36versao;
	}

	/**
	 * With custom fields the fixed array is combined by criaPropriedadesAgrupadas; without them
	 * the six-entry array is returned as is.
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
	 * Builds two relationships: a link to Aa30 where aa36user equals aa30id, filled through
	 * setAa30, and a cascading link to Aa361 where aa36id equals aa361config, filled through
	 * addToAa361s. Both setters are found by reflection, and a missing one turns into a
	 * RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> listaDeRelacionamentos = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento relacionamento;
			relacionamento = new Relacionamento();

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa30");
			relacionamento.setEntidadeDoParametro(new Aa30());
			relacionamento.setColunaObjeto("aa36user");
			relacionamento.setColunaParametro("aa30id");
			relacionamento.setMetodo(getClass().getMethod("setAa30", Aa30Base.class));
			listaDeRelacionamentos.add(relacionamento);

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa361s");
			relacionamento.setCascadeJoin(true);
			relacionamento.setEntidadeDoParametro(new Aa361());
			relacionamento.setColunaObjeto("aa36id");
			relacionamento.setColunaParametro("aa361config");
			// The lookup uses the runtime class of the Aa361 instance, which matches
			// addToAa361s(Aa361) exactly.
			relacionamento.setMetodo(getClass().getMethod("addToAa361s", relacionamento.getEntidadeDoParametro().getClass()));
			listaDeRelacionamentos.add(relacionamento);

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
	 * Reads the field without a lazy load and returns an empty list while the set is still the
	 * EmptySet marker; a fetched or added-to set is the only entry.
	 */
	public List<Collection> ormGetRegistrosCascade(){
		List<Collection> temp = new ArrayList<Collection>();
		if(!(aa361s instanceof EmptySet)){
			temp.add(aa361s);
		}
		return temp;
	}

	/**
	 * Matches names ignoring case, e.g. "AA30" finds the "aa30" entry; returns null when no name
	 * matches.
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
	 * Builds a new filtered list on every call; of the two relationships only aa361s is marked
	 * cascade.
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
     * Equality ignores id, version and aa36usermaster: two records are equal when their Aa30 ids,
     * aa36classe and aa36config match, with null matching null. Only this side is loaded up front;
     * the other side loads through its getters.
     */
    public boolean equals(final Object obj) {
		if(isLazy()){
			loadLazy();
		}
        if (this == obj) { return true; }
        if (null == obj) { return false; }
        if (getClass() != obj.getClass()){ return false; }

        Aa36 other = (Aa36) obj;
        // Compares Aa30 ids, not the Aa30 objects themselves.
        if (aa30 == null) {
        	if (other.getAa30() != null) {
        		return false;
        	}
        } else if (other.getAa30() == null) {
        	return false;
        } else if (aa30.getValorId() == null) {
        	if (other.getAa30().getValorId() != null) {
        		return false;
        	}
        } else if (!aa30.getValorId().equals(other.getAa30().getValorId())) {
        	return false;
        } 
		if (aa36classe == null) {
			if (other.getAa36classe() != null) {
				return false;
			}
		} else if (!aa36classe.equals(other.getAa36classe())) {
			return false;
		} 
		if (aa36config == null) {
			if (other.getAa36config() != null) {
				return false;
			}
		} else if (!aa36config.equals(other.getAa36config())) {
			return false;
		} 
        return true;
    }

    /**
     * Uses the same three fields as equals, with nulls turned into empty strings; Aa30 id 7,
     * aa36classe "X" and a null aa36config hash the string "7X".
     */
    public int hashCode() {
		if(isLazy()){
			loadLazy();
		}
        StringBuffer toHash = new StringBuffer("");
		toHash.append((aa30 == null || aa30.getValorId() == null)?"":aa30.getValorId());
		toHash.append((aa36classe == null)?"":aa36classe);
		toHash.append((aa36config == null)?"":aa36config);
        return toHash.toString().hashCode();
    }

    /**
     * Pairs only the six fixed names with their values, giving e.g. "aa36id=5;aa36versao=1;...";
     * custom field values past index 5 are left out.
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
