/*
 * Abstract persistent entity that maps a twelve-column record onto typed fields, plus any custom
 * fields the base class reports for the concrete class. ormQueryCreate fills the fields from a
 * result set. ormGetValores writes them back out in the same column order, and toString also walks
 * the base columns in that order. Getters, setters, equals, hashCode and toString first call
 * loadLazy while the instance is marked lazy; it fetches the full record by id and copies it in
 * through ormDuplicarLazy. The relationship list declares a join to Aa65 through column
 * ab82empresa and a cascading one-to-many to Ab821 through ab821amb.
 */
package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab82;
import cadastro.Ab821;

public abstract class Ab82Base extends EntidadeMultitec {

	/**
	 * The position of each entry is its column offset in ormQueryCreate and its slot in
	 * ormGetValores. The number a setter passes to informeAlteracao is that position plus one:
	 * ab82versao sits at 1 and reports 2.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("ab82id", java.sql.Types.BIGINT), 
		new PropriedadeVO("ab82versao", java.sql.Types.INTEGER), 
		new PropriedadeVO("ab82empresa", java.sql.Types.BIGINT), 
		new PropriedadeVO("ab82codigo", java.sql.Types.VARCHAR), 
		new PropriedadeVO("ab82nome", java.sql.Types.VARCHAR), 
		new PropriedadeVO("ab82descr", java.sql.Types.VARCHAR), 
		new PropriedadeVO("ab82local", java.sql.Types.INTEGER), 
		new PropriedadeVO("ab82ti", java.sql.Types.INTEGER), 
		new PropriedadeVO("ab82ni", java.sql.Types.VARCHAR), 
		new PropriedadeVO("ab82di", java.sql.Types.DATE), 
		new PropriedadeVO("ab82du", java.sql.Types.VARCHAR), 
		new PropriedadeVO("ab82nv", java.sql.Types.INTEGER)
	};

	//CAMPOS
	protected Long ab82id;
	protected Integer ab82versao;
	/**
	 * Filled from column ab82empresa; only its id is persisted, in slot 2 of ormGetValores.
	 */
	protected Aa65 aa65;
	protected String ab82codigo;
	protected String ab82nome;
	protected String ab82descr;
	protected Integer ab82local;
	protected Integer ab82ti;
	protected String ab82ni;
	protected Date ab82di;
	protected String ab82du;
	protected Integer ab82nv;
	/**
	 * An EmptySet here is a sentinel meaning the children were never loaded; getAb821s and
	 * addToAb821s swap it for a real set.
	 */
	protected Set<Ab821> ab821s;
	
	/**
	 * Built once on first use by criaRelacionamentos and then reused by all relationship lookups.
	 */
	private List<Relacionamento> joins;
	
	/**
	 * New instances start at version 1 with the unloaded-children sentinel.
	 */
	public Ab82Base(Long ab82id, boolean persistido) {
		super(persistido);
		this.ab82id = ab82id;
		this.ab82versao = 1;
		this.ab821s = new EmptySet<Ab821>();
	}


	public Long getAb82id() {
		return ab82id;
	}
	/**
	 * Unlike the other setters, this one neither triggers loadLazy nor reports a change.
	 */
	public void setAb82id(Long ab82id) {
		this.ab82id = ab82id;
	}
	public Integer getAb82versao() {
		if (isLazy())
			loadLazy();
		return this.ab82versao;
	}
	
	public void setAb82versao(Integer ab82versao) {
		if (isLazy())
			loadLazy();
		
		// A change is reported only once the record has an id and the value actually differs, so
		// filling a new unsaved record records nothing.
		if (this.getValorId() != null && !isEquals(this.ab82versao, ab82versao))
			this.informeAlteracao(2);
			
		this.ab82versao = ab82versao;
	}
	public Aa65 getAa65() {
		if (isLazy())
			loadLazy();
		return this.aa65;
	}
	
	public void setAa65(Aa65Base aa65) {
		if (isLazy())
			loadLazy();
		
		// The argument is cast to Aa65 on the next line, so it must be an Aa65 or null.
		if (this.getValorId() != null && !isEquals(this.aa65, aa65))
			this.informeAlteracao(3);
			
		this.aa65 = (Aa65) aa65;
	}
	public String getAb82codigo() {
		if (isLazy())
			loadLazy();
		return this.ab82codigo;
	}
	
	public void setAb82codigo(String ab82codigo) {
		if (isLazy())
			loadLazy();
		
		if (this.getValorId() != null && !isEquals(this.ab82codigo, ab82codigo))
			this.informeAlteracao(4);
			
		this.ab82codigo = ab82codigo;
	}
	public String getAb82nome() {
		if (isLazy())
			loadLazy();
		return this.ab82nome;
	}
	
	public void setAb82nome(String ab82nome) {
		if (isLazy())
			loadLazy();
		
		if (this.getValorId() != null && !isEquals(this.ab82nome, ab82nome))
			this.informeAlteracao(5);
			
		this.ab82nome = ab82nome;
	}
	public String getAb82descr() {
		if (isLazy())
			loadLazy();
		return this.ab82descr;
	}
	
	public void setAb82descr(String ab82descr) {
		if (isLazy())
			loadLazy();
		
		if (this.getValorId() != null && !isEquals(this.ab82descr, ab82descr))
			this.informeAlteracao(6);
			
		this.ab82descr = ab82descr;
	}
	public Integer getAb82local() {
		if (isLazy())
			loadLazy();
		return this.ab82local;
	}
	
	public void setAb82local(Integer ab82local) {
		if (isLazy())
			loadLazy();
		
		if (this.getValorId() != null && !isEquals(this.ab82local, ab82local))
			this.informeAlteracao(7);
			
		this.ab82local = ab82local;
	}
	public Integer getAb82ti() {
		if (isLazy())
			loadLazy();
		return this.ab82ti;
	}
	
	public void setAb82ti(Integer ab82ti) {
		if (isLazy())
			loadLazy();
		
		if (this.getValorId() != null && !isEquals(this.ab82ti, ab82ti))
			this.informeAlteracao(8);
			
		this.ab82ti = ab82ti;
	}
	public String getAb82ni() {
		if (isLazy())
			loadLazy();
		return this.ab82ni;
	}
	
	public void setAb82ni(String ab82ni) {
		if (isLazy())
			loadLazy();
		
		if (this.getValorId() != null && !isEquals(this.ab82ni, ab82ni))
			this.informeAlteracao(9);
			
		this.ab82ni = ab82ni;
	}
	public Date getAb82di() {
		if (isLazy())
			loadLazy();
		return this.ab82di;
	}
	
	public void setAb82di(Date ab82di) {
		if (isLazy())
			loadLazy();
		
		if (this.getValorId() != null && !isEquals(this.ab82di, ab82di))
			this.informeAlteracao(10);
			
		this.ab82di = ab82di;
	}
	public String getAb82du() {
		if (isLazy())
			loadLazy();
		return this.ab82du;
	}
	
	public void setAb82du(String ab82du) {
		if (isLazy())
			loadLazy();
		
		if (this.getValorId() != null && !isEquals(this.ab82du, ab82du))
			this.informeAlteracao(11);
			
		this.ab82du = ab82du;
	}
	public Integer getAb82nv() {
		if (isLazy())
			loadLazy();
		return this.ab82nv;
	}
	
	public void setAb82nv(Integer ab82nv) {
		if (isLazy())
			loadLazy();
		
		if (this.getValorId() != null && !isEquals(this.ab82nv, ab82nv))
			this.informeAlteracao(12);
			
		this.ab82nv = ab82nv;
	}
	public Set<Ab821> getAb821s() {
		
		if (isLazy())
			loadLazy();
		
		// On first access the sentinel is replaced by a set the DAO builds from children whose
		// ab821amb column points at this record.
		if (this.ab821s instanceof EmptySet)
			this.ab821s = new EntidadeMultitecDAO().getSetLazy(this, "ab821amb", Ab821.class);
		
		return this.ab821s;
	}
	
	/**
	 * Assigns the set as given, with no lazy load and no change report.
	 */
	public void setAb821s(Set<Ab821> ab821s) {
		this.ab821s = ab821s;
	}
	
	public void addToAb821s(Ab821 ab821) {
        
        // A null child is ignored.
        if (ab821 == null)
            return;
        if (isLazy()) loadLazy();
        
        if (this.ab821s == null)
            this.ab821s = new PersistSet<Ab821>(Ab821.class);
        
        if (this.ab821s instanceof EmptySet){
            
            // While the inherited inLoadLazy flag is set, a new empty PersistSet is started
            // instead of asking the DAO for the stored children.
            if (this.inLoadLazy ){
                this.ab821s = new PersistSet<Ab821>(Ab821.class);
            } else {
                this.ab821s = new EntidadeMultitecDAO().getSetLazy(this, "ab821amb", Ab821.class);
            }
        }
        
        // The child gets its back reference to this parent before it is added to the set.
        ab821.setAb82(this);
        this.ab821s.add(ab821);
	}	
	
	
	@Override
	public void ormQueryCreate(IResultSetControl rsc, int indice) throws Exception {
		// Offsets follow propriedades exactly: indice + 0 is ab82id and indice + 11 is ab82nv.
		this.ab82id = rsc.getLong(indice + 0);
		this.ab82versao = rsc.getInteger(indice + 1);
		// Only the id is read for the related row, so the Aa65 is created from that id with
		// persistido set to true.
		this.aa65 = new Aa65(rsc.getLong(indice + 2), true);
		this.ab82codigo = rsc.getString(indice + 3);
		this.ab82nome = rsc.getString(indice + 4);
		this.ab82descr = rsc.getString(indice + 5);
		this.ab82local = rsc.getInteger(indice + 6);
		this.ab82ti = rsc.getInteger(indice + 7);
		this.ab82ni = rsc.getString(indice + 8);
		this.ab82di = rsc.getDate(indice + 9);
		this.ab82du = rsc.getString(indice + 10);
		this.ab82nv = rsc.getInteger(indice + 11);
		
		// LEITURA CAMPOS CUSTOMIZADOS
		PropriedadeCustom cumCampos[] = super.getCustomFields(this.getClass());
		if (cumCampos != null){
			// Custom fields follow the base columns: with indice 1 and two custom fields, they are
			// read from columns 13 and 14.
			int i = 0;
			for (PropriedadeCustom p : cumCampos){
				setCustomFieldValue(p.getNome(), rsc.getObject(indice + 12 + i, MultiSQLType.NO_TYPED), false);
				i++;
			}
		}
		
	}
	
	
	/**
	 * Any failure, including the record not being found, leaves the message "Erro ao carregar
	 * registro Lazy." on the outer exception, because the inner throw is caught and wrapped again.
	 * isLazy is cleared only after the copy succeeds.
	 */
	private void loadLazy(){
		try{
			//CARREGA DADOS DO REGISTRO LAZY
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec entidade = dao.getInstancia(this.getClass(), getValorId());
			if (entidade == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			
			//DUPLICA REGISTRO
			this.ormDuplicarLazy(entidade);
			
			//DESMARCA FLAG DE CARREGAMENTO LAZY
			this.isLazy = false;
		}catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidadeOrigem) {
		
		//PASSA OS CAMPOS DA ENTIDADE ORIGEM PARA A ATUAL
		Ab82 origem = (Ab82) entidadeOrigem;
		
		// Fields are assigned directly rather than through setters, so the copy reports no changes
		// and does not trigger lazy loading again.
		this.ab82id = origem.ab82id;
		this.ab82versao = origem.ab82versao;
		this.aa65 = origem.aa65;
		this.ab82codigo = origem.ab82codigo;
		this.ab82nome = origem.ab82nome;
		this.ab82descr = origem.ab82descr;
		this.ab82local = origem.ab82local;
		this.ab82ti = origem.ab82ti;
		this.ab82ni = origem.ab82ni;
		this.ab82di = origem.ab82di;
		this.ab82du = origem.ab82du;
		this.ab82nv = origem.ab82nv;
		// The child set is shared by reference with the origin entity.
		this.ab821s = origem.ab821s;

		// COPIAR CAMPOS CUSTOMIZADOS
		PropriedadeCustom propsCustom[] = super.getCustomFields(this.getClass());
		if (propsCustom != null){
			for (int i = 0; i < propsCustom.length; i++){
				setCustomFieldValue(propsCustom[i].getNome(), origem.getCustomFieldValue(propsCustom[i].getNome()), false);
			}
		}	
	}
	
	 
	/**
	 * No validation rules are applied to this entity.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
	
	@Override
	public Object[]	ormGetValores(){
		// The length comes from ormGetPropriedades, so it already includes room for custom fields.
		// Values are read through the getters, so a lazy instance loads first.
		Object[] v = new Object[this.ormGetPropriedades().length];
		v[0] = getAb82id();
		v[1] = getAb82versao();
		v[2] = getAa65() == null ? null : getAa65().getValorId();
		v[3] = getAb82codigo();
		v[4] = getAb82nome();
		v[5] = getAb82descr();
		v[6] = getAb82local();
		v[7] = getAb82ti();
		v[8] = getAb82ni();
		// Converted to java.sql.Date to match the DATE type declared for this column.
		v[9] = getAb82di() == null ? null : new java.sql.Date(getAb82di().getTime());
		v[10] = getAb82du();
		v[11] = getAb82nv();

		//CAMPOS CUSTOMIZADOS
		PropriedadeCustom cumCampos[] = super.getCustomFields(this.getClass());
		if (cumCampos != null){
			for (int i = 0; i < cumCampos.length; i++){
				// Custom values go after the twelve base slots, matching the order ormQueryCreate
				// reads them in.
				v[12+i] = getCustomFieldValue(cumCampos[i].getNome());
			}
		}
	
		return v;
	}

	@Override
	public String getCampoId() {
		return "ab82id";
	}

	@Override
	public Long getValorId() {
		return this.ab82id;
	}
	
	@Override
	public void ormSetValorId(Long idGerado) {
		this.ab82id = idGerado;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab82versao";
	}

	@Override
	public void ormSetValorVersao(int novaVersao) {
		// Goes through the setter, so a version bump on a record with an id is reported as change
		// 2.
		setAb82versao(novaVersao);	
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly without loadLazy; a null version fails when it is unboxed to
		// int.
		return this.ab82versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		// With custom fields present, the base entries are combined with them; otherwise the
		// twelve base entries are returned.
		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if (custom != null)
			return criaPropriedadesAgrupadas(propriedades);
		
		return propriedades;
	}
	
	@Override
	public String ormGetSequenceName(){
		return "ab_sequence";
	}
	
	@Override
	public int ormGetIndexId(int indiceInicial) {
		// The id is the first column, so its index is just the starting index.
		return 0 + indiceInicial;
	}

	// RELACIONAMENTOS

	private List<Relacionamento> criaRelacionamentos(){
			try{	
				List<Relacionamento> listaRelacionamentos = new ArrayList<Relacionamento>(2);
				
				Relacionamento join = new Relacionamento();
				join = new Relacionamento();
				join.setJoinName("aa65");
				join.setEntidadeDoParametro(new Aa65());
				join.setColunaObjeto("ab82empresa");
				join.setColunaParametro("aa65id");
				// The lookup names the Aa65Base parameter type because that is the declared
				// signature of setAa65.
				join.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
				listaRelacionamentos.add(join);

				join = new Relacionamento();
				join.setJoinName("ab821s");
				// Only the child set is marked cascade; the company join is not.
				join.setCascadeJoin(true);
				join.setEntidadeDoParametro(new Ab821());
				join.setColunaObjeto("ab82id");
				join.setColunaParametro("ab821amb");
				// The parameter type is taken from the runtime class of the Ab821 instance, which
				// must match addToAb821s's signature.
				join.setMetodo(this.getClass().getMethod("addToAb821s", join.getEntidadeDoParametro().getClass()));
				listaRelacionamentos.add(join);

		
				return Collections.unmodifiableList(listaRelacionamentos);
			}catch(Exception e){
				throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
			}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if (joins == null)
			joins = criaRelacionamentos();
		return joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> lista = new ArrayList<Collection>();
		// Children still at the sentinel were never loaded, so they are left out of the cascade.
		if (!(this.ab821s instanceof EmptySet)) lista.add(this.ab821s);
		return lista;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
		if (joins == null)
			joins = criaRelacionamentos();
		
		for (Relacionamento join : joins){
			// Names match case-insensitively; null is returned when none matches.
			if (join.getJoinName().equalsIgnoreCase(nomeJoin)){
				return join;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		// Filters the cached list down to cascade joins, which here is only ab821s.
		if (this.joins == null) joins = criaRelacionamentos();

		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento join : joins){
			if (join.isCascadeJoin()){
				lista.add(join);
			}
		}
		return lista;
	}
	
	// MÉTODOS
	

	
	@Override
	public boolean equals(Object obj) {
		
		//VERIFICA SE É UMA INSTANCIA LAZY
		if (this.isLazy())
			this.loadLazy();
		
		// Identity rests only on the related Aa65's id and on ab82codigo; the other fields are
		// ignored.
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		
		// Safe to cast because the classes were just checked to be identical. The other side is
		// read through its getters, so it loads itself if lazy.
		Ab82 other = (Ab82) obj;
		if (this.aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else if (other.getAa65() == null)
			return false;
		else if (this.aa65.getValorId() == null) {
			if (other.getAa65().getValorId() != null)
				return false;
		} else if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))
			return false;

		if (this.ab82codigo == null) {
			if (other.getAb82codigo() != null)
				return false;
		} else {
			if (!this.ab82codigo.equals(other.getAb82codigo()))
				return false;
		}

		return true;
	}
	
	@Override
	public int hashCode() {

		if (this.isLazy())
			this.loadLazy();
		
		StringBuffer hash = new StringBuffer("");
		
		// Hashes the same two values equals compares, concatenated as text: an Aa65 id of 7 with
		// code "A1" hashes the string "7A1". Objects that are equal therefore share a hash.
		hash.append(this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65.getValorId());
		hash.append(this.ab82codigo == null ? "" : this.ab82codigo);
		
		return hash.toString().hashCode();
	}
	
	@Override
	public String toString(){
		if (this.isLazy())
			this.loadLazy();
		
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Only the base properties are printed, so custom values are left out, for example
		// "ab82id=5;ab82versao=1;ab82empresa=7;...". Because slot 2 holds the related id,
		// ab82empresa shows the Aa65 id.
		for (PropriedadeVO prop : this.propriedades){
			if (i != 0) sb.append(";");
			sb.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}
	
}
