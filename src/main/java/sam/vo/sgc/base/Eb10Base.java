/*
 * Maps one database record of seven columns (id, version, owning Aa65 id, code, name, du, nv),
 * plus any custom fields, to and from the generic ORM layer of EntidadeMultitec. An instance may
 * start lazy, holding only its id: most getters and setters first call loadLazy, which fetches the
 * full record through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. ormQueryCreate
 * reads result-set columns in the same order as propriedades, and ormGetValores writes them back
 * in that order. The child Eb101 collection starts as an EmptySet marker and is fetched only on
 * first access. Relationship metadata is built once and cached in joins.
 */
package sam.vo.sgc.base;

import java.sql.Types;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import sam.vo.sgc.Eb10;
import sam.vo.sgc.Eb101;

public abstract class Eb10Base extends EntidadeMultitec{
	
	/**
	 * The order here must match the read order in ormQueryCreate and the indices in ormGetValores;
	 * eb10empresa holds the id of the linked Aa65, not the object.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("eb10id", Types.BIGINT),
		new PropriedadeVO("eb10versao", Types.INTEGER),
		new PropriedadeVO("eb10empresa", Types.BIGINT),
		new PropriedadeVO("eb10codigo", Types.VARCHAR),
		new PropriedadeVO("eb10nome", Types.VARCHAR),
		new PropriedadeVO("eb10du", Types.VARCHAR),
		new PropriedadeVO("eb10nv", Types.INTEGER),
		};
	/**
	 * Built on first request by criaRelacionamentos and then reused by the three relationship
	 * lookup methods.
	 */
	private List<Relacionamento> joins;
	
	protected Long eb10id;
	protected Integer eb10versao;
	protected Aa65 aa65;
	protected String eb10codigo;
	protected String eb10nome;
	protected String eb10du;
	protected Integer eb10nv;
	protected Set<Eb101> eb101s;
	
	/**
	 * The version starts at 1, and the child set starts as the EmptySet marker so that getEb101s
	 * knows it still has to fetch the children.
	 */
	public Eb10Base(Long eb10id, boolean lazy) {
		super(lazy);
		this.eb10id = eb10id;
		eb10versao = 1;
		eb101s = new EmptySet<Eb101>();
	}

	//===================================================================
	//=                        GETTERS E SETTERS                        =
	//===================================================================
	public Long getEb10id(){ 
		return eb10id; 
	}
	
	/**
	 * Unlike the other setters, this one neither loads the lazy record nor reports a change.
	 */
	public void setEb10id(Long eb10id){ 
		this.eb10id=eb10id; 
	}
	
	public Integer getEb10versao(){ 
		if(isLazy()){ 
			loadLazy(); 
		} 
		return eb10versao; 
	}
	
	public void setEb10versao(Integer eb10versao){ 
		if(isLazy()){ 
			loadLazy(); 
		} 
		// A change is reported only when the entity already has an id and the value really
		// differs; the numbers 2 to 7 used by these setters follow the one-based position of each
		// column in propriedades.
		if(getValorId()!=null && !isEquals(this.eb10versao, eb10versao))
			informeAlteracao(2); 
		this.eb10versao=eb10versao; 
	}
	
	public Aa65 getAa65(){ 
		if(isLazy()){ 
			loadLazy(); 
		} 
		return aa65; 
	}
	
	public void setAa65(Aa65Base aa65){ 
		if(isLazy()){ 
			loadLazy(); 
		} 
		if(getValorId()!=null && !isEquals(this.aa65, aa65))
			informeAlteracao(3); 
		// The cast means an Aa65Base that is not an Aa65 throws ClassCastException; null passes
		// through.
		this.aa65=(Aa65) aa65; 
	}
	
	public String getEb10codigo(){ 
		if(isLazy()){ 
			loadLazy(); 
		} 
		return eb10codigo; 
	}
	
	public void setEb10codigo(String eb10codigo){ 
		if(isLazy()){ 
			loadLazy(); 
		} 
		if(getValorId()!=null && !isEquals(this.eb10codigo, eb10codigo))
			informeAlteracao(4); 
		this.eb10codigo=eb10codigo; 
	}
	
	public String getEb10nome(){ 
		if(isLazy()){ 
			loadLazy(); 
		} 
		return eb10nome; 
	}
	
	public void setEb10nome(String eb10nome){ 
		if(isLazy()){ 
			loadLazy(); 
		} 
		if(getValorId()!=null && !isEquals(this.eb10nome, eb10nome))
			informeAlteracao(5); 
		this.eb10nome=eb10nome; 
	}
	
	public String getEb10du(){ 
		if(isLazy()){ 
			loadLazy(); 
		} 
		return eb10du; 
	}
	
	public void setEb10du(String eb10du){ 
		if(isLazy()){ 
			loadLazy(); 
		} 
		if(getValorId()!=null && !isEquals(this.eb10du, eb10du))
			informeAlteracao(6); 
		this.eb10du=eb10du; 
	}
	
	public Integer getEb10nv(){ 
		if(isLazy()){ 
			loadLazy(); 
		} 
		return eb10nv; 
	}
	
	public void setEb10nv(Integer eb10nv){ 
		if(isLazy()){ 
			loadLazy(); 
		} 
		if(getValorId()!=null && !isEquals(this.eb10nv, eb10nv))
			informeAlteracao(7); 
		this.eb10nv=eb10nv; 
	}
	
	public Set<Eb101> getEb101s(){ 
		if(isLazy()){ 
			loadLazy(); 
		} 
		// The first access swaps the marker for the DAO's lazy set keyed on eb101agrup; later
		// calls return that same set.
		if(eb101s instanceof EmptySet ){
			eb101s = new EntidadeMultitecDAO().getSetLazy(this, "eb101agrup",Eb101.class);
		}
		return eb101s; 
	}
	
	public void setEb101s(Set<Eb101> eb101s){ 
		this.eb101s=eb101s; 
	}
	
	/**
	 * Used as the fill method of the eb101s relationship. Null children are ignored. While
	 * inLoadLazy is set, the marker becomes an empty PersistSet instead of a DAO query. The
	 * back-reference is set before the child is added.
	 */
	public void addToEb101s(Eb101 eb){
		if (isLazy()) loadLazy();
		if(eb == null){
			return;
		}; 
		if(eb101s == null){
			eb101s = new PersistSet<Eb101>(Eb101.class);
		} 
		if(eb101s instanceof EmptySet){ 
			if(inLoadLazy){ 
				eb101s = new PersistSet<Eb101>(Eb101.class); 
			}else{ 
				eb101s = new EntidadeMultitecDAO().getSetLazy(this, "eb101agrup",Eb101.class); 
			} 
		}
		eb.setEb10(this); 
		this.eb101s.add(eb); 
	}
	
	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int coluna) throws Exception {
		// The post-increment reads column k at coluna+k; with coluna=1, eb10id comes from column
		// 1, eb10nv from 7, and the first custom field from 8. Aa65 is created lazy, holding only
		// its id.
		int inathId=0;
		eb10id = rs.getLong(coluna+inathId++);
		eb10versao = rs.getInteger(coluna+inathId++);
		aa65 = new Aa65(rs.getLong(coluna+inathId++),true);
		eb10codigo = rs.getString(coluna+inathId++);
		eb10nome = rs.getString(coluna+inathId++);
		eb10du = rs.getString(coluna+inathId++);
		eb10nv = rs.getInteger(coluna+inathId++);
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields!=null){
			for (int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(), rs.getObject(coluna+inathId++,MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	/**
	 * A missing record throws inside the try, so it is caught and rewrapped like any DAO error;
	 * callers always see the generic message with the cause attached.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec lazy = new EntidadeMultitecDAO().getInstancia(getClass(),getValorId());
			if(lazy == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
			}
			ormDuplicarLazy(lazy);
			isLazy=false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy){
		Eb10 obj = (Eb10)lazy;
		eb10id =obj.eb10id;
		eb10versao =obj.eb10versao;
		aa65 =obj.aa65;
		eb10codigo =obj.eb10codigo;
		eb10nome =obj.eb10nome;
		eb10du =obj.eb10du;
		eb10nv =obj.eb10nv;
		eb101s =obj.eb101s;
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields!=null){
			for (int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(), obj.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}
	
	@Override
	public Object[] ormGetValores(){
		// The array length comes from ormGetPropriedades, which includes custom fields, so custom
		// value i lands at index 7+i. The getters used here may trigger a lazy load.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0]=getEb10id();
		valores[1]=getEb10versao();
		valores[2]=(getAa65() == null)?null:getAa65().getValorId();
		valores[3]=getEb10codigo();
		valores[4]=getEb10nome();
		valores[5]=getEb10du();
		valores[6]=getEb10nv();	
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields!=null){
			for (int i = 0; i < customFields.length; i++) {
				valores[7+i]=getCustomFieldValue(customFields[i].getNome());
			}
		}
		return valores;
	}
	
	@Override
	public String getCampoId(){
		return "eb10id";
	}
	
	@Override
	public Long getValorId(){
		return eb10id;
	}
	
	@Override
	public void ormSetValorId(Long valor){ 
		eb10id = valor; 
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "eb10versao";
	}
	
	@Override
	public void ormSetValorVersao(int versao) {
		setEb10versao(versao);
	}
	
	@Override
	public int ormGetValorVersao() {
		// Reads the field directly, without loading a lazy record.
		return eb10versao;
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, the superclass helper builds the combined array; otherwise
		// only the seven base columns are used.
		if(super.getCustomFields(getClass())!=null){   
			return criaPropriedadesAgrupadas(propriedades);
		}else{
			return propriedades;
		}
	}

	@Override
	public String ormGetSequenceName() {
		return "eb_sequence";
	}
	
	@Override
	public int ormGetIndexId(int coluna) {
		// The id is the first column, so its index equals the starting column.
		int i =0;
		return coluna+i;
	}
	
	/**
	 * Builds two joins. aa65 maps eb10empresa to aa65id and is filled through setAa65. eb101s is a
	 * cascade join mapping eb10id to eb101agrup and filled through addToEb101s. Both methods are
	 * looked up by reflection, so a signature change surfaces here as a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> relacs = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento rel = new Relacionamento();
			rel= new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			rel.setColunaObjeto("eb10empresa");
			rel.setColunaParametro("aa65id");
			rel.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
			relacs.add(rel);
			
			
			rel= new Relacionamento();
			rel.setJoinName("eb101s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Eb101());
			rel.setColunaObjeto("eb10id");
			rel.setColunaParametro("eb101agrup");
			rel.setMetodo(getClass().getMethod("addToEb101s", rel.getEntidadeDoParametro().getClass()));
			relacs.add(rel);
			
			
			// The cached list is shared by every caller, so it is made read-only.
			return Collections.unmodifiableList(relacs);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins==null){
			joins = criaRelacionamentos();
		}
		return joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> cascadeList = new ArrayList<Collection>();
		// The untouched marker is skipped, so saving never forces the children to be fetched just
		// to cascade them.
		if(!(eb101s instanceof EmptySet)){
			cascadeList.add(eb101s);
		}
		return cascadeList;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName)throws Exception {
		if(joins==null)
			joins = criaRelacionamentos();
		
		for (Relacionamento rel : joins) {
			// Matching ignores case; null is returned when no join has that name.
			if(rel.getJoinName().equalsIgnoreCase(joinName)){
				return rel;
			}
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins==null){
			joins = criaRelacionamentos();
		}
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		// With the two joins built here, only eb101s qualifies.
		for (Relacionamento rel : joins) {
			if(rel.isCascadeJoin()){
				lista.add(rel);
			}
		}
		 return lista;
	}
	//===================================================================
	//=                         SOBRESCRITA DE MÉTODOS                  =
	//===================================================================
	
	@Override
	public boolean equals(Object obj) {
		if(isLazy()){
			loadLazy();
		}
		if (this == obj)
			return true;
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Eb10 other = (Eb10) obj;
		if (aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else if (other.getAa65() == null) {
			return false;
		} else if (aa65.getValorId() == null) {
			if (other.getAa65().getValorId() != null)
				return false;
		} else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
			return false;
		if (eb10codigo == null) {
			if (other.getEb10codigo() != null)
				return false;
		} else if (!eb10codigo.equals(other.getEb10codigo()))
			return false;
		return true;
	}

	@Override
	public String toString() {
		if(isLazy()){
			loadLazy();
		}	
		int i=0;
		StringBuilder ret = new StringBuilder();
		Object[] valores = ormGetValores();
		// Only the base columns are printed, so custom values are left out; e.g.
		// "eb10id=5;eb10versao=1;eb10empresa=3;...".
		for (PropriedadeVO pro : propriedades) {
			if(i!=0) ret.append(";");
			ret.append(pro.getNome()).append("=").append(valores[i]);
			i++;
		}
		return ret.toString();
	}
	@Override
	public int hashCode() {
		if(isLazy()){
			loadLazy();
		}
		StringBuffer ret = new StringBuffer("");
		
		ret.append((aa65 == null || aa65.getValorId()==null)?"":aa65.getValorId());
		ret.append((eb10codigo==null)?"":eb10codigo);
		
		return ret.toString().hashCode();
	}


}
