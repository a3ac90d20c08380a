/*
 * Maps one table row of ten columns onto a persistent entity with lazy loading, change tracking
 * and a cascaded set of Bc101 children. An instance built with lazy true holds only its id; most
 * accessors, and equals, hashCode and toString, first call loadLazy, which fetches the full row
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Once an id exists, setters
 * report real changes to informeAlteracao. ormQueryCreate reads columns, and ormGetValores writes
 * values, in the order of the propriedades array, with any custom fields after them. Relationships
 * are built once by reflection and cached in joins.
 */
package sam.vo.sce.base;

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
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa30Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.sce.Bc10;
import sam.vo.sce.Bc101;

public abstract class Bc10Base extends EntidadeMultitec {
	/**
	 * Column order is positional: ormQueryCreate reads and ormGetValores writes in exactly this
	 * order, so reordering here needs the same change in both; bc10empresa and bc10dn hold the ids
	 * of aa65 and aa30.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("bc10id", java.sql.Types.BIGINT),
			new PropriedadeVO("bc10versao", java.sql.Types.INTEGER),
			new PropriedadeVO("bc10empresa", java.sql.Types.BIGINT),
			new PropriedadeVO("bc10nome", java.sql.Types.VARCHAR),
			new PropriedadeVO("bc10data", java.sql.Types.DATE),
			new PropriedadeVO("bc10liberado", java.sql.Types.INTEGER),
			new PropriedadeVO("bc10di", java.sql.Types.DATE),
			new PropriedadeVO("bc10dn", java.sql.Types.BIGINT),
			new PropriedadeVO("bc10du", java.sql.Types.VARCHAR),
			new PropriedadeVO("bc10nv", java.sql.Types.INTEGER),
			};

	/**
	 * Built on first use by criaRelacionamentos and shared by the three ormGet relationship
	 * methods.
	 */
	private List<Relacionamento> joins;
	
	
	protected Long bc10id;
	
	protected Integer bc10versao;
	
	protected Aa65 aa65;
	
	protected String bc10nome;
	
	protected Date bc10data;
	
	protected Integer bc10liberado;
	
	protected Date bc10di;
	
	protected Aa30 aa30;
	
	protected String bc10du;
	
	protected Integer bc10nv;
	
	

	/**
	 * An EmptySet here means the children have not been loaded yet; getBc101s and addToBc101s
	 * replace it, and ormGetRegistrosCascade skips it.
	 */
	protected Set<Bc101> bc101s;
	
	/**
	 * Version starts at 1; on a lazy instance every other column stays null until loadLazy runs.
	 */
	public Bc10Base(Long bc10id, boolean lazy){
		super(lazy);
		this.bc10id=bc10id;		
		this.bc10versao=1;
		bc101s = new EmptySet<Bc101>();
	}
	
	
	/**
	 * Reads the field without loading, since the id is known from construction.
	 */
	public Long getBc10id(){
		return this.bc10id;
	}
	
	
	public void setBc10id(Long bc10id){
		this.bc10id = bc10id; 
	}
	
	public Integer getBc10versao(){
		if (isLazy())
			loadLazy();
		return this.bc10versao;
	}
	
	
		
	
	/**
	 * Loading first makes the comparison run against the stored value; a change is reported only
	 * for a record that has an id and only when the value differs, with the propriedades index
	 * plus one, so bc10versao at index 1 reports 2 and setBc10nome at index 3 reports 4.
	 */
	public void setBc10versao(Integer bc10versao){
		if (isLazy())
			loadLazy();
		
		if ((getValorId() != null) && (!isEquals(this.bc10versao, bc10versao)))
			informeAlteracao(2);
		
		this.bc10versao = bc10versao;
	}
	
	public Aa65 getAa65(){
		if (isLazy())
			loadLazy();
		return this.aa65;
	}
	
	
		
	
	/**
	 * The argument is cast to Aa65, so any other Aa65Base subclass throws ClassCastException.
	 */
	public void setAa65(Aa65Base aa65){
		if (isLazy())
			loadLazy();
		
		if ((getValorId() != null) && (!isEquals(this.aa65, aa65)))
			informeAlteracao(3);
		
		this.aa65 = (Aa65 )aa65;
	}
	
	public String getBc10nome(){
		if (isLazy())
			loadLazy();
		return this.bc10nome;
	}
	
	
		
	
	public void setBc10nome(String bc10nome){
		if (isLazy())
			loadLazy();
		
		if ((getValorId() != null) && (!isEquals(this.bc10nome, bc10nome)))
			informeAlteracao(4);
		
		this.bc10nome = bc10nome;
	}
	
	public Date getBc10data(){
		if (isLazy())
			loadLazy();
		return this.bc10data;
	}
	
	
		
	
	public void setBc10data(Date bc10data){
		if (isLazy())
			loadLazy();
		
		if ((getValorId() != null) && (!isEquals(this.bc10data, bc10data)))
			informeAlteracao(5);
		
		this.bc10data = bc10data;
	}
	
	public Integer getBc10liberado(){
		if (isLazy())
			loadLazy();
		return this.bc10liberado;
	}
	
	
		
	
	public void setBc10liberado(Integer bc10liberado){
		if (isLazy())
			loadLazy();
		
		if ((getValorId() != null) && (!isEquals(this.bc10liberado, bc10liberado)))
			informeAlteracao(6);
		
		this.bc10liberado = bc10liberado;
	}
	
	public Date getBc10di(){
		if (isLazy())
			loadLazy();
		return this.bc10di;
	}
	
	
		
	
	public void setBc10di(Date bc10di){
		if (isLazy())
			loadLazy();
		
		if ((getValorId() != null) && (!isEquals(this.bc10di, bc10di)))
			informeAlteracao(7);
		
		this.bc10di = bc10di;
	}
	
	public Aa30 getAa30(){
		if (isLazy())
			loadLazy();
		return this.aa30;
	}
	
	
		
	
	/**
	 * Same cast rule as setAa65, here to Aa30.
	 */
	public void setAa30(Aa30Base aa30){
		if (isLazy())
			loadLazy();
		
		if ((getValorId() != null) && (!isEquals(this.aa30, aa30)))
			informeAlteracao(8);
		
		this.aa30 = (Aa30 )aa30;
	}
	
	public String getBc10du(){
		if (isLazy())
			loadLazy();
		return this.bc10du;
	}
	
	
		
	
	public void setBc10du(String bc10du){
		if (isLazy())
			loadLazy();
		
		if ((getValorId() != null) && (!isEquals(this.bc10du, bc10du)))
			informeAlteracao(9);
		
		this.bc10du = bc10du;
	}
	
	public Integer getBc10nv(){
		if (isLazy())
			loadLazy();
		return this.bc10nv;
	}
	
	
		
	
	public void setBc10nv(Integer bc10nv){
		if (isLazy())
			loadLazy();
		
		if ((getValorId() != null) && (!isEquals(this.bc10nv, bc10nv)))
			informeAlteracao(10);
		
		this.bc10nv = bc10nv;
	}
	
	/**
	 * The first call swaps the placeholder for a DAO-backed set of Bc101 rows whose bc101movim
	 * column matches this record; later calls return that set.
	 */
	public Set<Bc101> getBc101s(){
		if (isLazy())
			loadLazy();
		
		if (bc101s instanceof EmptySet)			
			bc101s = new EntidadeMultitecDAO().getSetLazy(this, "bc101movim", Bc101.class);
    	
		return bc101s;		
	}
	
	
		
	
	/**
	 * Replaces the set without loading or reporting a change.
	 */
	public void setBc101s(Set<Bc101> bc101s){
		this.bc101s = bc101s;
	}

	
	/**
	 * Null children are ignored; the child's back reference is set before it is added.
	 */
	public void addToBc101s(Bc101 bc101){
		if (bc101 == null)
			return;
		if (isLazy()) loadLazy();
		
		if (bc101s == null)
			bc101s = new PersistSet<Bc101>(Bc101.class);
		
		// While inLoadLazy is set, an empty PersistSet is used instead of asking the DAO, so
		// children added during a load do not start another query.
		if (bc101s instanceof EmptySet){
			if (inLoadLazy)
				bc101s = new PersistSet<Bc101>(Bc101.class);	
			else
				bc101s = new EntidadeMultitecDAO().getSetLazy(this, "bc101movim", Bc101.class);	
		}
			
		bc101.setBc10(this);
		bc101s.add(bc101);		
	}

	
	/**
	 * Consumes ten consecutive columns from posIni; with posIni 1, bc10id is column 1, bc10nv
	 * column 10 and custom fields begin at 11.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl iRS, int posIni) throws Exception {
		int i = posIni;
		bc10id =iRS.getLong(i);
		i++;
		bc10versao =iRS.getInteger(i);
		i++;
		
		// Related records are created lazy with only their id, so they load on first access.
		aa65 =new Aa65(iRS.getLong(i), true);
		i++;
		bc10nome =iRS.getString(i);
		i++;
		bc10data =iRS.getDate(i);
		i++;
		bc10liberado =iRS.getInteger(i);
		i++;
		bc10di =iRS.getDate(i);
		i++;
		
		aa30 =new Aa30(iRS.getLong(i), true);
		i++;
		bc10du =iRS.getString(i);
		i++;
		bc10nv =iRS.getInteger(i);
		i++;
		

		PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
		if (propsCustom != null )
			for (int j = 0; j < propsCustom.length; j++) {
				PropriedadeCustom prop = propsCustom[j];
				// Custom field j is read at column i + j, right after the fixed columns.
				setCustomFieldValue(prop.getNome(), iRS.getObject(i + j, MultiSQLType.NO_TYPED), false);		
			}

	}
	
	/**
	 * The not-found exception is thrown inside the try, so the catch rewraps it as well; isLazy is
	 * cleared only after a successful copy, so a failed load is retried on the next access.
	 */
	private void loadLazy() {
		EntidadeMultitec entidadeMultitec;
		try {
			entidadeMultitec = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			
			if (entidadeMultitec == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName()
						+ " Id: " + getValorId() + "");
			
			ormDuplicarLazy(entidadeMultitec);
			
			isLazy = false;		
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		} 
	}

	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec obj) {
		// The argument must be a Bc10; references, including the child set and related records,
		// are shared with the loaded instance, not copied.
		Bc10 entidade = (Bc10 )obj;

		this.bc10id = entidade.bc10id;
		this.bc10versao = entidade.bc10versao;
		this.aa65 = entidade.aa65;
		this.bc10nome = entidade.bc10nome;
		this.bc10data = entidade.bc10data;
		this.bc10liberado = entidade.bc10liberado;
		this.bc10di = entidade.bc10di;
		this.aa30 = entidade.aa30;
		this.bc10du = entidade.bc10du;
		this.bc10nv = entidade.bc10nv;
		
		this.bc101s = entidade.bc101s;
		
		PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
		if (propsCustom != null )
			for (int j = 0; j < propsCustom.length; j++) 
				setCustomFieldValue(propsCustom[j].getNome(), entidade.getCustomFieldValue(propsCustom[j].getNome()), false);		

	}

	
	@Override
	public Object[] ormGetValores() {
		// The length includes custom fields when they exist, through ormGetPropriedades; getters
		// are used, so a lazy instance loads here.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getBc10id();
		valores[1] = getBc10versao();
		// Related records are stored as their ids and dates as java.sql.Date, matching the BIGINT
		// and DATE types in propriedades.
		valores[2] = (getAa65() == null) ? null : getAa65().getValorId();
		valores[3] = getBc10nome();
		valores[4] = (getBc10data() == null) ? null : new java.sql.Date(getBc10data().getTime());
		valores[5] = getBc10liberado();
		valores[6] = (getBc10di() == null) ? null : new java.sql.Date(getBc10di().getTime());
		valores[7] = (getAa30() == null) ? null : getAa30().getValorId();
		valores[8] = getBc10du();
		valores[9] = getBc10nv();
		
		PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
		if (propsCustom != null )
			for (int i = 0; i < propsCustom.length; i++) 
				valores[10 + i] = getCustomFieldValue(propsCustom[i].getNome());		

		return valores;
	}
	
	@Override
	public String getCampoId() {
		return "bc10id";
	}

	@Override
	public Long getValorId() {
		return this.bc10id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.bc10id = id;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "bc10versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Going through the setter means a version change on a saved record is reported like any
		// other change.
		this.setBc10versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly, without loading, and unboxing a null version would throw
		// NullPointerException.
		return this.bc10versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields present a combined array is returned, so its length exceeds ten.
		if (super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "bc_sequence";
	}

	@Override
	public int ormGetIndexId(int posIniPK) {
		// bc10id is the first key column, so its index equals the starting position.
		return posIniPK + 0; 
	}
	@Override
	public void validar() throws ValidacaoCadastroException{

	}

	@Override
	public List<Collection> ormGetRegistrosCascade(){ 
		List<Collection> listaRegistrosCascade = new ArrayList<Collection>();
		
		// Only a loaded or filled child set takes part in cascade; an untouched placeholder is
		// left out.
		if (!(bc101s instanceof EmptySet))
			listaRegistrosCascade.add(bc101s);
		
		return listaRegistrosCascade;
	}
	
	/**
	 * Setter lookups use getClass(), so they resolve on the runtime subclass; a missing method is
	 * wrapped in RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> rels = new ArrayList<Relacionamento>(3);
		
		try{
			Relacionamento rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			// Joins bc10empresa to aa65id and fills the result through setAa65.
			rel.setColunaObjeto("bc10empresa");
			rel.setColunaParametro("aa65id");
			rel.setMetodo(this.getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
			rels.add(rel);


			rel = new Relacionamento();
			rel.setJoinName("aa30");
			rel.setEntidadeDoParametro(new Aa30());
			rel.setColunaObjeto("bc10dn");
			rel.setColunaParametro("aa30id");
			rel.setMetodo(this.getClass().getMethod("setAa30", new Class[] { Aa30Base.class }));
			rels.add(rel);


			rel = new Relacionamento();
			rel.setJoinName("bc101s");
			// Only this relationship cascades: children match bc101movim to bc10id and are
			// attached through addToBc101s.
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Bc101());
			rel.setColunaObjeto("bc10id");
			rel.setColunaParametro("bc101movim");
			rel.setMetodo(this.getClass().getMethod("addToBc101s", new Class[] { rel.getEntidadeDoParametro().getClass() }));
			rels.add(rel);

			// The cached list cannot be modified by callers.
			return Collections.unmodifiableList(rels);
			
		} catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null)
			joins = criaRelacionamentos();
		
		return joins;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		if (joins == null)
			joins = criaRelacionamentos();
		
		for (Relacionamento rel : joins)
			if (rel.getJoinName().equalsIgnoreCase(nome))
				return rel;
		
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = criaRelacionamentos();
		
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for (Relacionamento rel : joins)
			if (rel.isCascadeJoin())
				cascades.add(rel);
		
		return cascades;
	}
	

	/**
	 * Identity is the aa65 id plus bc10nome, not bc10id, so two records with the same company id
	 * and name are equal; the other side is read through getters, so it loads too.
	 */
	@Override public boolean equals(Object obj) {
		if (isLazy())
			loadLazy();

		if (this == obj)
	        return true;
	        
	    if (null == obj)
	        return false;
	        
	    if (getClass() != obj.getClass())
	        return false;
	        
	    final Bc10 other = (Bc10) obj;
		if (this.aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else if (other.getAa65() == null) 
			return false;
		else if (this.aa65.getValorId() == null){
			if (other.getAa65().getValorId() != null)
				return false;
		} else if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))
			return false;
			
		
		if (this.bc10nome == null) {
			if (other.getBc10nome() != null)
				return false;
		} else if (!this.bc10nome.equals(other.getBc10nome()))
			return false;
		
	    return true;
	}

	/**
	 * Hashes the same two values that equals compares: aa65 id 5 and name X give the string 5X,
	 * and a null id or name adds nothing.
	 */
	@Override public int hashCode() {
		if (isLazy())
			loadLazy();
		
		StringBuffer valor = new StringBuffer("");
				
		
		valor.append((this.aa65 == null || this.aa65.getValorId() == null) ? "" : aa65.getValorId());
				
		
		valor.append((this.bc10nome == null) ? "" : bc10nome);
				

		return valor.toString().hashCode();
	}
	
	
	@Override
	public String toString() {
		if (isLazy())
			loadLazy();
		
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO prop : propriedades) {
			if (i != 0)
				sb.append(";");
			
			sb.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		
		return sb.toString();
	}


}
