/*
 * Maps one database row of thirteen fixed columns, plus any custom fields the superclass reports
 * for the runtime class, onto a persistent entity and back. Rows arrive through ormQueryCreate. An
 * instance built lazy with only an id is filled by loadLazy, which fetches a full copy by id and
 * copies its state in through ormDuplicarLazy; most accessors trigger that load first. Setters
 * report a changed value to the superclass by number once the entity has an id. Three referenced
 * entities and a cascaded child set are described by a cached relation list built by reflection,
 * and ormGetValores flattens the state back into column order for writing.
 */
package sam.vo.sce.base;

import java.lang.reflect.Method;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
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
import cadastro.Ab21;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab21Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.sce.Bc20;
import sam.vo.sce.Bc201;

public abstract class Bc20Base extends EntidadeMultitec {

	/**
	 * Fixed column order shared by ormQueryCreate, ormGetValores and toString: position n is
	 * offset start+n in a result row and index n in the values array, so any reordering must be
	 * mirrored in all three. Each setter's change number is the position plus one; for example,
	 * bc20codigo at position 3 reports 4.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO( "bc20id", Types.BIGINT),
		new PropriedadeVO( "bc20versao", Types.INTEGER),
		new PropriedadeVO( "bc20empresa", Types.BIGINT),
		new PropriedadeVO( "bc20codigo", Types.VARCHAR),
		new PropriedadeVO( "bc20descr", Types.VARCHAR),
		new PropriedadeVO( "bc20unit", Types.INTEGER),
		new PropriedadeVO( "bc20txunit", Types.DOUBLE),
		new PropriedadeVO( "bc20numvalor", Types.INTEGER),
		new PropriedadeVO( "bc20posse", Types.INTEGER),
		new PropriedadeVO( "bc20ent", Types.BIGINT),
		new PropriedadeVO( "bc20cta", Types.BIGINT),
		new PropriedadeVO( "bc20du", Types.VARCHAR),
		new PropriedadeVO( "bc20nv", Types.INTEGER),
	};
	
	/**
	 * Built on first use by any of the three relation lookup methods and then reused for the life
	 * of the instance.
	 */
	private List<Relacionamento> joins;

	protected Long bc20id;
	protected Integer bc20versao;
	/**
	 * Kept as an entity rather than a raw id; its id goes to column bc20empresa, as
	 * criaRelacionamentos and ormGetValores show.
	 */
	protected Aa65 aa65;
	protected String bc20codigo;
	protected String bc20descr;
	protected Integer bc20unit;
	protected Decimal bc20txunit;
	protected Integer bc20numvalor;
	protected Integer bc20posse;
	/**
	 * Stored through column bc20ent, and ab21 below through bc20cta.
	 */
	protected Ab80 ab80;
	protected Ab21 ab21;
	protected String bc20du;
	protected Integer bc20nv;

	/**
	 * Starts as an EmptySet marker meaning not yet fetched; getBc201s, addToBc201s and
	 * ormGetRegistrosCascade test for that marker rather than for null.
	 */
	protected Set<Bc201> bc201s;

	/**
	 * With lazy true only the id is known, and the first call to most accessors loads the rest.
	 * Version starts at 1.
	 */
	public Bc20Base( Long id, boolean lazy){
		super(lazy);
		bc20id = id;
		bc20versao = 1;	
		this.bc201s = new EmptySet<Bc201>();
	}
	public Long getBc20id(){
		return bc20id;
	}
	public void setBc20id(Long parm){
		this.bc20id = parm;
	}
	public Integer getBc20versao(){
		if(isLazy()){
			loadLazy();
		}
		return bc20versao;
	}
	public void setBc20versao(Integer parm){
		if(isLazy()){
			loadLazy();
		}
		// Changes are reported only once the entity has an id, so values set on a new instance
		// raise no report; every setter below follows the same rule.
		if(getValorId() != null && !isEquals(bc20versao,parm)){
			informeAlteracao(2);
		}
		this.bc20versao = parm;
	}
	public Aa65 getAa65(){
		if(isLazy()){
			loadLazy();
		}
		return aa65;
	}
	/**
	 * Takes the base type so the reflective lookup with Aa65Base.class finds it; the cast throws
	 * ClassCastException for any other subclass of Aa65Base.
	 */
	public void setAa65(Aa65Base parm){
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(aa65,parm)){
			informeAlteracao(3);
		}
		this.aa65 = (Aa65) parm;
	}
	public String getBc20codigo(){
		if(isLazy()){
			loadLazy();
		}
		return bc20codigo;
	}
	public void setBc20codigo(String parm){
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(bc20codigo,parm)){
			informeAlteracao(4);
		}
		this.bc20codigo = parm;
	}
	public String getBc20descr(){
		if(isLazy()){
			loadLazy();
		}
		return bc20descr;
	}
	public void setBc20descr(String parm){
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(bc20descr,parm)){
			informeAlteracao(5);
		}
		this.bc20descr = parm;
	}
	public Integer getBc20unit(){
		if(isLazy()){
			loadLazy();
		}
		return bc20unit;
	}
	public void setBc20unit(Integer parm){
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(bc20unit,parm)){
			informeAlteracao(6);
		}
		this.bc20unit = parm;
	}
	public Decimal getBc20txunit(){
		if(isLazy()){
			loadLazy();
		}
		return bc20txunit;
	}
	public void setBc20txunit(Decimal parm){
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(bc20txunit,parm)){
			informeAlteracao(7);
		}
		this.bc20txunit = parm;
	}
	public Integer getBc20numvalor(){
		if(isLazy()){
			loadLazy();
		}
		return bc20numvalor;
	}
	public void setBc20numvalor(Integer parm){
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(bc20numvalor,parm)){
			informeAlteracao(8);
		}
		this.bc20numvalor = parm;
	}
	public Integer getBc20posse(){
		if(isLazy()){
			loadLazy();
		}
		return bc20posse;
	}
	public void setBc20posse(Integer parm){
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(bc20posse,parm)){
			informeAlteracao(9);
		}
		this.bc20posse = parm;
	}
	public Ab80 getAb80(){
		if(isLazy()){
			loadLazy();
		}
		return ab80;
	}
	public void setAb80(Ab80Base parm){
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(ab80,parm)){
			informeAlteracao(10);
		}
		this.ab80 = (Ab80) parm;
	}
	public Ab21 getAb21(){
		if(isLazy()){
			loadLazy();
		}
		return ab21;
	}
	public void setAb21(Ab21Base parm){
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(ab21,parm)){
			informeAlteracao(11);
		}
		this.ab21 = (Ab21) parm;
	}
	public String getBc20du(){
		if(isLazy()){
			loadLazy();
		}
		return bc20du;
	}
	public void setBc20du(String parm){
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(bc20du,parm)){
			informeAlteracao(12);
		}
		this.bc20du = parm;
	}
	public Integer getBc20nv(){
		if(isLazy()){
			loadLazy();
		}
		return bc20nv;
	}
	public void setBc20nv(Integer parm){
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(bc20nv,parm)){
			informeAlteracao(13);
		}
		this.bc20nv = parm;
	}
	public Set<Bc201> getBc201s(){
		if(isLazy()){
			loadLazy();
		}
		// The marker is replaced by a set fetched by matching bc201grupo to this id, so the fetch
		// runs at most once unless setBc201s puts a marker back.
		if(bc201s instanceof EmptySet<?>){
			EntidadeMultitecDAO  ormUtils = new EntidadeMultitecDAO();
			bc201s = ormUtils.getSetLazy(this,"bc201grupo",Bc201.class);
		}
		return bc201s;
	}
	
	public void setBc201s(Set<Bc201> set1){
		this.bc201s = set1;
	}
	
	public void addToBc201s(Bc201 parm){
		if (isLazy()) loadLazy();
		if(parm == null){return;}
		if(bc201s == null){
			bc201s = new PersistSet<Bc201>(Bc201.class);
		}
		if(bc201s instanceof EmptySet<?>){
			// While inLoadLazy is set the DAO is not called; a new empty PersistSet replaces the
			// marker, so only children added during loading end up in it.
			if(inLoadLazy){
				bc201s = new PersistSet<Bc201>(Bc201.class);
			}else{
				EntidadeMultitecDAO  ormUtils = new EntidadeMultitecDAO();
				bc201s = ormUtils.getSetLazy(this,"bc201grupo",Bc201.class);
			}
		}
		// The back-reference is set before the child joins the set.
		parm.setBc20(this);
		bc201s.add(parm);
	}
	
	public void ormQueryCreate(IResultSetControl rs, int start) throws Exception{


		// Reads columns from start in propriedades order; with start 1, bc20id comes from column
		// 1, bc20nv from 13 and the first custom field from 14. Referenced entities become lazy
		// stubs holding only their id.
		bc20id = rs.getLong(start + 0);
		bc20versao = rs.getInteger(start + 1);
		aa65 = new Aa65(rs.getLong(start + 2),true);
		bc20codigo = rs.getString(start + 3);
		bc20descr = rs.getString(start + 4);
		bc20unit = rs.getInteger(start + 5);
		bc20txunit = rs.getDecimal(start + 6);
		bc20numvalor = rs.getInteger(start + 7);
		bc20posse = rs.getInteger(start + 8);
		// A null column leaves the reference null instead of creating a stub.
		ab80 = (rs.getLong(start + 9) == null) ? null : new Ab80(rs.getLong(start + 9),true);
		ab21 = (rs.getLong(start + 10) == null) ? null : new Ab21(rs.getLong(start + 10),true);
		bc20du = rs.getString(start + 11);
		bc20nv = rs.getInteger(start + 12);
		// Custom fields follow the thirteen fixed columns and are read untyped, in the order
		// getCustomFields returns them.
		PropriedadeCustom[] cams = super.getCustomFields(this.getClass());
		
		if(cams != null){
			for(int i = 0; i < cams.length; i++){
				Object valor = rs.getObject(start + 13 + i,MultiSQLType.NO_TYPED);
				setCustomFieldValue(cams[i].getNome(), valor,false);
			}
		}
	}

	/**
	 * Any failure, including the not-found exception thrown inside the try, reaches the caller
	 * wrapped in a second MultitecRuntimeException with the first as cause. isLazy is cleared only
	 * after copying succeeds, so a failed load is retried on the next access.
	 */
	private void loadLazy(){
		try{
			EntidadeMultitecDAO  ormUtils= new EntidadeMultitecDAO();
			EntidadeMultitec bean = ormUtils.getInstancia(this.getClass(),getValorId());
			if(bean == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " +getValorId() + "");
			}
			ormDuplicarLazy(bean);
			isLazy = false;
		}catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	public void ormDuplicarLazy(EntidadeMultitec entidade){
		// The argument must be a Bc20; the child set is taken by reference, so both instances then
		// share the same set object.
		Bc20 bean = (Bc20) entidade;
		this.bc20id = bean.bc20id;
		this.bc20versao = bean.bc20versao;
		this.aa65 = bean.aa65;
		this.bc20codigo = bean.bc20codigo;
		this.bc20descr = bean.bc20descr;
		this.bc20unit = bean.bc20unit;
		this.bc20txunit = bean.bc20txunit;
		this.bc20numvalor = bean.bc20numvalor;
		this.bc20posse = bean.bc20posse;
		this.ab80 = bean.ab80;
		this.ab21 = bean.ab21;
		this.bc20du = bean.bc20du;
		this.bc20nv = bean.bc20nv;
		this.bc201s = bean.bc201s;
		PropriedadeCustom[] cams = super.getCustomFields(this.getClass());
		if(cams != null){
			for(int i = 0; i < cams.length; i++){
				setCustomFieldValue(cams[i].getNome(), bean.getCustomFieldValue(cams[i].getNome()),false);
			}
		}
	}

	public Object[] ormGetValores(){
		// Sized from ormGetPropriedades, so with custom fields the grouped array must hold at
		// least thirteen plus the custom count. Values are read through getters, which loads a
		// lazy instance first, and references are written as their ids.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getBc20id();
		valores[1] = getBc20versao();
		valores[2] = getAa65() == null ? null : getAa65().getValorId();
		valores[3] = getBc20codigo();
		valores[4] = getBc20descr();
		valores[5] = getBc20unit();
		valores[6] = getBc20txunit();
		valores[7] = getBc20numvalor();
		valores[8] = getBc20posse();
		valores[9] = getAb80() == null ? null : getAb80().getValorId();
		valores[10] = getAb21() == null ? null : getAb21().getValorId();
		valores[11] = getBc20du();
		valores[12] = getBc20nv();

		PropriedadeCustom[] cams = super.getCustomFields(this.getClass());
		if(cams != null){
			for(int i = 0; i < cams.length; i++){
				valores[13 + i] = getCustomFieldValue(cams[i].getNome());
			}
		}

		return valores;
	}

	public String getCampoId(){
		return "bc20id";
	}

	public Long getValorId(){ 
		return bc20id;
	}

	public void ormSetValorId(Long parm){ 
		this.bc20id = parm;
	}

	public String ormGetCampoVersao(){ 
		return "bc20versao";
	}

	public void ormSetValorVersao(int parm){ 
		// Goes through the setter, so lazy loading and change number 2 apply here too.
		this.setBc20versao(parm);
	}

	public int ormGetValorVersao(){
		return this.bc20versao.intValue();
	}     


	public PropriedadeVO[] ormGetPropriedades(){
		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if(custom != null){
			// With custom fields present, the grouped array from the superclass is returned
			// instead of the fixed one.
			return criaPropriedadesAgrupadas(this.propriedades);
		}
		return this.propriedades;
	}

	public String ormGetSequenceName(){
		return "bc_sequence";
	}

	public int ormGetIndexId(int chromu) {
		// The id sits at offset 0 of a row, so the given base offset is returned unchanged.
		return 0 + chromu;
	}

	@SuppressWarnings("unchecked")
	private List<Relacionamento> criaRelacionamentos(){
		// Four relations: three single references and one cascaded child set.
		List<Relacionamento> relaList = new ArrayList<Relacionamento>(4);
		try{
			Relacionamento rela = new Relacionamento();
			Method metodo = null;
			rela = new Relacionamento();
			rela.setJoinName("aa65");
			rela.setEntidadeDoParametro(new Aa65());
			rela.setColunaObjeto("bc20empresa");
			rela.setColunaParametro("aa65id");
			// getMethod on the runtime class needs the exact public signature; if a setter's
			// parameter type changes, the NoSuchMethodException is wrapped in the RuntimeException
			// below.
			metodo = this.getClass().getMethod("setAa65", new Class[]{Aa65Base.class});
			rela.setMetodo(metodo);
			relaList.add(rela);
			rela = new Relacionamento();
			rela.setJoinName("ab80");
			rela.setEntidadeDoParametro(new Ab80());
			rela.setColunaObjeto("bc20ent");
			rela.setColunaParametro("ab80id");
			metodo = this.getClass().getMethod("setAb80", new Class[]{Ab80Base.class});
			rela.setMetodo(metodo);
			relaList.add(rela);
			rela = new Relacionamento();
			rela.setJoinName("ab21");
			rela.setEntidadeDoParametro(new Ab21());
			rela.setColunaObjeto("bc20cta");
			rela.setColunaParametro("ab21id");
			metodo = this.getClass().getMethod("setAb21", new Class[]{Ab21Base.class});
			rela.setMetodo(metodo);
			relaList.add(rela);
			rela = new Relacionamento();
			rela.setJoinName("bc201s");
			// The only cascaded relation. Children are attached through addToBc201s, looked up
			// with the runtime class of a new Bc201.
			rela.setCascadeJoin(true);
			rela.setEntidadeDoParametro(new Bc201());
			rela.setColunaObjeto("bc20id");
			rela.setColunaParametro("bc201grupo");
			metodo = this.getClass().getMethod("addToBc201s", new Class[]{rela.getEntidadeDoParametro().getClass()});
			rela.setMetodo(metodo);
			relaList.add(rela);
		}catch (Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
		// Returned read-only because the same list is cached in joins and shared by every lookup.
		return Collections.unmodifiableList(relaList);
	}

	public List<Relacionamento> ormGetAllRelacionamentos(){
		if(joins == null){
			joins = criaRelacionamentos();
		}
		return joins;
	}	

	public List<Collection> ormGetRegistrosCascade(){
		List<Collection> casLista = new ArrayList<Collection>();
		// A set still holding the marker is skipped, so preparing a cascade never fetches children
		// that were not touched.
		if(!(bc201s instanceof EmptySet<?>)){
			casLista.add(bc201s);
		}
		return casLista;
	}

	public Relacionamento ormGetRelacionamentoByName(String parl) throws Exception{
		if(joins == null){
			joins = criaRelacionamentos();
		}
		for(Relacionamento rel : joins){
			// Names match case-insensitively; an unknown name yields null rather than an
			// exception.
			if(rel.getJoinName().equalsIgnoreCase(parl)){
				return rel;
			}
		}
		return null;
	}

	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if(joins == null){
			joins = criaRelacionamentos();
		}
		// A new list on each call, so callers may change it without touching the cached joins.
		List<Relacionamento> casList = new ArrayList<Relacionamento>();
		for(Relacionamento rel : joins){
			if(rel.isCascadeJoin()){
				casList.add(rel);
			}
		}
		return casList;		
	}

	/**
	 * Equality uses only the aa65 id and bc20codigo; bc20id and every other column are ignored, so
	 * two rows with different ids but the same pair are equal.
	 */
	public boolean equals(Object obj) {
		if(isLazy()){
			loadLazy();
		}
		if (this == obj){
			return true;
		}
		if (null == obj ){
			return false;
		}
		if (getClass() != obj.getClass()){
			return false;
		}

		final Bc20 bean = (Bc20) obj;
		if (aa65 == null){
			// The other bean is read through its getters, which loads it if it is lazy.
			if (bean.getAa65() != null){
				return false;
			}
		}else{
			if (bean.getAa65() == null){
				return false;
			}
			if(aa65.getValorId() == null){
				if(bean.getAa65().getValorId() != null){return false;}
			}else if(!aa65.getValorId().equals(bean.getAa65().getValorId())){
				return false;
			}
		}
		if (bc20codigo == null){
			if (bean.getBc20codigo() != null){
				return false;
			}
		}else{
			if (!(bc20codigo.equals(bean.getBc20codigo()))){
				return false;
			}
		}
		return true;
	}


	/**
	 * Hashes the same pair that equals compares, joined as text: aa65 id 7 with code "A1" hashes
	 * the string "7A1". Id 71 with code "A" gives the same string, which is allowed because those
	 * objects are simply unequal.
	 */
	public int hashCode() {
		if(isLazy()){
			loadLazy();
		}
		StringBuffer hashStr = new StringBuffer("");
		hashStr.append(aa65 == null || aa65.getValorId() == null? "" :aa65.getValorId());
		hashStr.append(bc20codigo == null? "" :bc20codigo);
		return hashStr.toString().hashCode();
	}

	public String toString(){
		if(isLazy()){
			loadLazy();
		}
		int i = 0;
		StringBuilder temp = new StringBuilder();
		Object[] valores = ormGetValores();
		// Walks the fixed properties only, so custom field values are left out; output looks like
		// "bc20id=5;bc20versao=1;bc20empresa=7".
		for(PropriedadeVO prop : propriedades){
			if(i!= 0){
				temp.append(";");
			}
			temp.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return temp.toString();
	}


	public void validar() throws ValidacaoCadastroException{
	}
}
