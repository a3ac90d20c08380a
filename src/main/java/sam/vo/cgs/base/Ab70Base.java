/*
 * Maps a row of eight columns (id, version, an `ab70empresa` foreign key to `Aa65`, code,
 * description, a date, and two further fields), followed by custom fields. It also owns a
 * one-to-many collection of `Ab701` children linked through their `ab701jornada` column. Lazy
 * stubs load their row through `EntidadeMultitecDAO` on the first access to any field but the id.
 * The child set starts as an `EmptySet` marker and is swapped for a set fetched by the DAO on
 * first use. Column order is shared by `propriedades`, `ormQueryCreate` and `ormGetValores`, and
 * relationship metadata is cached in `joins`.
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
import cadastro.Ab70;
import cadastro.Ab701;

public abstract class Ab70Base extends EntidadeMultitec {
	/**
	 * `ab701s` starts as the `EmptySet` marker, meaning the children have not been fetched. Both
	 * `getAb701s` and `addToAb701s` replace it on first use.
	 */
	public Ab70Base(Long id, boolean lazy){
		super(lazy);
		ab70id = id;
		ab70versao = 1;
		ab701s = new EmptySet<Ab701>();
	}
	private List<Relacionamento> joins;

	protected Long ab70id;
	protected Integer ab70versao;
	protected Aa65 aa65;
	protected String ab70codigo;
	protected String ab70descr;
	protected Date ab70di;
	protected String ab70du;
	protected Integer ab70nv;
	/**
	 * Holds the `EmptySet` marker, a fetched or new set, or whatever `setAb701s` last stored,
	 * including null.
	 */
	protected Set<Ab701> ab701s;
	
	/**
	 * The order must match `ormQueryCreate` offsets 0 to 7 and `ormGetValores` indexes. The third
	 * column holds the id of the related `Aa65`.
	 */
	PropriedadeVO[] propriedades = {new PropriedadeVO("ab70id", java.sql.Types.BIGINT),
			new PropriedadeVO("ab70versao", java.sql.Types.INTEGER),
			new PropriedadeVO("ab70empresa", java.sql.Types.BIGINT),
			new PropriedadeVO("ab70codigo", java.sql.Types.VARCHAR),
			new PropriedadeVO("ab70descr", java.sql.Types.VARCHAR),
			new PropriedadeVO("ab70di", java.sql.Types.DATE),
			new PropriedadeVO("ab70du", java.sql.Types.VARCHAR),
			new PropriedadeVO("ab70nv", java.sql.Types.INTEGER)};
	
	
	/**
	 * Reading the id does not trigger `loadLazy`.
	 */
	public Long getAb70id(){
		return ab70id;
	}
	public void setAb70id(Long ab70id){
		this.ab70id = ab70id;
	}
	
	public Integer getAb70versao(){
		if (isLazy()){
			loadLazy();
		}
		return ab70versao;
	}
	public void setAb70versao(Integer ab70versao){
		if (isLazy()){
			loadLazy();
		}
		// Reports a change only when an id exists and the value differs. The number is the
		// column's index plus one, so `versao` reports 2 and `ab70nv` reports 8.
		if (getValorId()!=null && !isEquals(this.ab70versao,ab70versao)){
			informeAlteracao(2);
		}
		this.ab70versao = ab70versao;
	}
	
	public Aa65 getAa65(){
		if (isLazy()){
			loadLazy();
		}
		return aa65;
	}
	/**
	 * Reflection in `criaRelacionamentos` finds this method by the `Aa65Base` parameter. The cast
	 * throws for any other subclass.
	 */
	public void setAa65(Aa65Base aa65){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId()!=null && !isEquals(this.aa65, aa65)){
			informeAlteracao(3);
		}
		this.aa65 = (Aa65)aa65;
	}
	
	public String getAb70codigo(){
		if (isLazy()){
			loadLazy();
		}
		return ab70codigo;
	}
	public void setAb70codigo(String ab70codigo){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId()!=null && !isEquals(this.ab70codigo,ab70codigo)){
			informeAlteracao(4);
		}
		this.ab70codigo = ab70codigo;
	}
	
	public String getAb70descr(){
		if (isLazy()){
			loadLazy();
		}
		return ab70descr;
	}
	public void setAb70descr(String ab70descr){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId()!=null && !isEquals(this.ab70descr,ab70descr)){
			informeAlteracao(5);
		}
		this.ab70descr = ab70descr;
	}
	
	public Date getAb70di(){
		if (isLazy()){
			loadLazy();
		}
		return ab70di;
	}
	public void setAb70di(Date ab70di){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId()!=null && !isEquals(this.ab70di,ab70di)){
			informeAlteracao(6);
		}
		this.ab70di = ab70di;
	}
	
	public String getAb70du(){
		if (isLazy()){
			loadLazy();
		}
		return ab70du;
	}
	public void setAb70du(String ab70du){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId()!=null && !isEquals(this.ab70du,ab70du)){
			informeAlteracao(7);
		}
		this.ab70du = ab70du;
	}
	
	public Integer getAb70nv(){
		if (isLazy()){
			loadLazy();
		}
		return ab70nv;
	}
	public void setAb70nv(Integer ab70nv){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId()!=null && !isEquals(this.ab70nv,ab70nv)){
			informeAlteracao(8);
		}
		this.ab70nv = ab70nv;
	}
	
	/**
	 * Loads this record first, then replaces the marker with the DAO set for children whose
	 * `ab701jornada` points here. Later calls return that same set.
	 */
	public Set<Ab701> getAb701s(){
		if (isLazy()){
			loadLazy();
		}
		if (this.ab701s instanceof EmptySet<?>){
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			this.ab701s = dao.getSetLazy(this, "ab701jornada",Ab701.class);
		}
		return this.ab701s;
	}
	/**
	 * Unlike the other setters, this does no lazy load and reports no change.
	 */
	public void setAb701s(Set<Ab701> ab701s){
		this.ab701s = ab701s;
	}
	/**
	 * Used by reflection as the fill method for the `ab701s` relation. A null child is ignored and
	 * a null set is replaced by a new empty `PersistSet`.
	 */
	public void addToAb701s(Ab701 ab701){
		if (ab701==null) return;
		if (isLazy()) loadLazy();
		if (ab701s == null){
			ab701s = new PersistSet<Ab701>(Ab701.class);
		}
		if (ab701s instanceof EmptySet<?>){
			// While `inLoadLazy` is set, the marker becomes a new empty set instead of being
			// fetched. Otherwise the DAO set is loaded first, so existing children stay in the set
			// alongside the new one.
			if (inLoadLazy){
				ab701s = new PersistSet<Ab701>(Ab701.class);
			}else{
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				this.ab701s = dao.getSetLazy(this, "ab701jornada",Ab701.class);
			}
		}
		// The back-reference is set before adding because `Ab701.hashCode` uses the parent id. The
		// child is therefore stored in the set under its final hash.
		ab701.setAb70(this);
		ab701s.add(ab701);
	}
	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int offset) throws Exception {
		ab70id = rs.getLong(offset + 0);
		ab70versao = rs.getInteger(offset + 1);
		// The `Aa65` becomes a lazy stub holding only the foreign id. `ab701s` is not touched and
		// stays the marker.
		aa65 = new Aa65(rs.getLong(offset + 2) ,true);
		ab70codigo = rs.getString(offset + 3);
		ab70descr = rs.getString(offset + 4);
		ab70di = rs.getDate(offset + 5);
		ab70du = rs.getString(offset + 6);
		ab70nv = rs.getInteger(offset + 7);
		PropriedadeCustom[] customs = getCustomFields(this.getClass());
		if (customs!=null){
			for (int i=0; i<customs.length; i++){
				// Custom field i is read at `offset + 8 + i`, after the eight fixed columns.
				setCustomFieldValue(customs[i].getNome(), rs.getObject(offset + 8 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	/**
	 * Same lazy load as the child entity. `isLazy` is cleared only after `ormDuplicarLazy`
	 * succeeds, and every failure is rewrapped as a `MultitecRuntimeException`.
	 */
	private void loadLazy(){
		try{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec obj = dao.getInstancia(this.getClass(), getValorId());
			if (obj == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. "+
						"Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
			ormDuplicarLazy(obj);
			isLazy = false;
		}catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	public void ormDuplicarLazy(EntidadeMultitec porigem){
		Ab70 o = (Ab70)porigem;
		this.ab70id = o.ab70id;
		this.ab70versao = o.ab70versao;
		this.aa65 = o.aa65;
		this.ab70codigo = o.ab70codigo;
		this.ab70descr = o.ab70descr;
		this.ab70di = o.ab70di;
		this.ab70du = o.ab70du;
		this.ab70nv = o.ab70nv;
		// The child set is shared by reference with the source, whether it is still the marker or
		// a loaded set.
		this.ab701s = o.ab701s;
		PropriedadeCustom[] customs = getCustomFields(getClass());
		if (customs!=null){
			for (int i=0; i<customs.length; i++){
				setCustomFieldValue(customs[i].getNome(), o.getCustomFieldValue(customs[i].getNome()), false);
			}
		}
	}
	
	public Object[] ormGetValores(){
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getAb70id();
		valores[1] = getAb70versao();
		valores[2] = getAa65()==null?null:getAa65().getValorId();
		valores[3] = getAb70codigo();
		valores[4] = getAb70descr();
		// The date is turned into a `java.sql.Date` with the same millisecond value for the `DATE`
		// column.
		valores[5] = getAb70di()==null?null:new java.sql.Date(getAb70di().getTime());
		valores[6] = getAb70du();
		valores[7] = getAb70nv();
		PropriedadeCustom[] customs = getCustomFields(getClass());
		if (customs!=null){
			for (int i=0; i<customs.length; i++){
				valores[8+i] = getCustomFieldValue(customs[i].getNome());
			}
		}
		return valores;
	}
	@Override
	public String getCampoId(){
		return "ab70id";
	}
	@Override
	public Long getValorId(){
		return ab70id;
	}
	
	public void ormSetValorId(Long v){
		this.ab70id = v;
	}
	@Override
	public String ormGetCampoVersao(){
		return "ab70versao";
	}
	@Override
	public void ormSetValorVersao(int versao){
		this.setAb70versao(versao);
	}
	
	@Override
	public int ormGetValorVersao(){
		return ab70versao;
	}
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		if (getCustomFields(getClass())!=null){
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int propriedade){
		int indice = 0;
		indice = indice + propriedade;
		return indice;
	}

	private List<Relacionamento> criaRelacionamentos(){
		// Builds two links. One is many-to-one to `Aa65`, matching `ab70empresa` with `aa65id`.
		// The other is a cascading one-to-many to `Ab701`, matching `ab70id` with the child's
		// `ab701jornada`.
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);
		try{
			Relacionamento rel;
			rel = new Relacionamento(); //many to one Fields
			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			rel.setColunaObjeto("ab70empresa");
			rel.setColunaParametro("aa65id");
			rel.setMetodo(this.getClass().
					getMethod("setAa65",new Class[]{Aa65Base.class}));
			relacionamentos.add(rel);
			//one to many fields
			rel = new Relacionamento();
			rel.setJoinName("ab701s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Ab701());
			rel.setColunaObjeto("ab70id");
			rel.setColunaParametro("ab701jornada");
			// The parameter type comes from `new Ab701().getClass()`, so `addToAb701s` must keep
			// taking exactly `Ab701`.
			rel.setMetodo(this.getClass().getMethod("addToAb701s",
							new Class[]{rel.getEntidadeDoParametro().getClass()}));
			relacionamentos.add(rel);
			return Collections.unmodifiableList(relacionamentos);
		}catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if (joins==null){
			joins = criaRelacionamentos();
		}
		return joins;
	}
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> listaCollections = new ArrayList<Collection>();
		if (!(this.ab701s instanceof EmptySet<?>))
			listaCollections.add(this.ab701s);
		return listaCollections;
	}

	/**
	 * Case-insensitive name match, returning null when no join has that name.
	 */
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin)throws Exception{
		if (joins==null){
			joins = criaRelacionamentos();
		}
		for (Relacionamento rel : joins){
			if (rel.getJoinName().equalsIgnoreCase(nomeJoin))
				return rel;
		}
		return null;
	}

	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins==null){
			joins = criaRelacionamentos();
		}
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for (Relacionamento rel : joins){
			if (rel.isCascadeJoin())
				list.add(rel);
		}
		return list;
	}
	
		@Override
		public boolean equals(Object o) {
			if (isLazy()){
				loadLazy();
			}
			if (this == o)
				return true;
			if (null == o) 
				return false;
		    if (getClass() != o.getClass())
		        return false;
		    Ab70 t = (Ab70)o;
			if(aa65 == null) {
				if(t.getAa65() != null) return false;
			}else{
				if(t.getAa65() == null) return false;
				if(aa65.getValorId() == null){
					if(t.getAa65().getValorId() != null) return false;
				}else if(!aa65.getValorId().equals(t.getAa65().getValorId())) return false;
			}
			if(ab70codigo == null) {
				if(t.getAb70codigo() != null) return false;
			}else if(!ab70codigo.equals(t.getAb70codigo())) return false;
			return true;
		}
		@Override
		public int hashCode(){
			if (isLazy()){
				loadLazy();
			}
			StringBuffer sb = new StringBuffer("");
			sb.append(aa65 == null? "" : (aa65.getValorId()==null? "" : aa65.getValorId()));
			sb.append(ab70codigo == null? "" : ab70codigo);
			return sb.toString().hashCode();
		}
		@Override
		public String toString(){
			if (isLazy()){
				loadLazy();
			}
			int ind=0;
			StringBuilder sb = new StringBuilder();
			Object[] valores = ormGetValores();
			for(PropriedadeVO pos : propriedades){
				if (ind!=0)sb.append(";");
				sb.append(pos.getNome()).append("=").append(valores[ind]);
				ind++;
			}
			return sb.toString();
		}
	@Override
	public void validar()throws ValidacaoCadastroException{};
}
