/*
 * Represents an ab805 row that ties an Ab80, through ab805ent, to an Ab21, through ab805cta, and
 * adds a type and a sequence number. ormQueryCreate reads the six fixed columns in propriedades
 * order, followed by any custom fields, and ormGetValores emits values in that same order. A lazy
 * instance holds only its id until a setter or getter calls loadLazy, which fetches the row by id
 * and copies it in through ormDuplicarLazy. equals and hashCode both rely on the Ab80 id, the type
 * and the sequence together.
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
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab21;
import cadastro.Ab80;
import cadastro.Ab805;

public abstract class Ab805Base extends EntidadeMultitec {

	/**
	 * Position in this array drives the column offsets in ormQueryCreate and the slots in
	 * ormGetValores and toString; the three must stay aligned.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ab805id", Types.BIGINT),
		new PropriedadeVO("ab805versao", Types.INTEGER),
		new PropriedadeVO("ab805ent", Types.BIGINT),
		new PropriedadeVO("ab805tipo", Types.INTEGER),
		new PropriedadeVO("ab805seq", Types.INTEGER),
		new PropriedadeVO("ab805cta", Types.BIGINT)
		};
	/**
	 * Created once by criaRelacionamentos and reused by every relationship lookup.
	 */
	private List<Relacionamento> joins;
	
	protected Long ab805id;
	protected Integer ab805versao;
	protected Ab80 ab80;
	protected Integer ab805tipo;
	protected Integer ab805seq;
	protected Ab21 ab21;


	public Ab805Base(Long ab805id,boolean fillLazy) {
		super(fillLazy);
		this.ab805id=ab805id;
		// Version 1 is the starting value for a new object until a row is read or copied over it.
		this.ab805versao=1;
	}

	/**
	 * Does not call loadLazy, so the id can be read from a lazy instance.
	 */
	public Long getAb805id(){
		return ab805id;
	}
	public void setAb805id(Long ab805id){
		this.ab805id=ab805id;
	}

	public Integer getAb805versao(){
		if(isLazy()){
			loadLazy();
		}
		return ab805versao;
	}
	public void setAb805versao(Integer ab805versao){
		if(isLazy()){
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.ab805versao,ab805versao)){
			// Reports the 1-based position of the property, so version passes 2 and type passes 4.
			// Nothing is reported while the id is null or the value is unchanged.
			informeAlteracao(2);
		}
		this.ab805versao=ab805versao;
	}

	public Ab80 getAb80(){
		if(isLazy()){
			loadLazy();
		}
		return ab80;
	}
	public void setAb80(Ab80Base ab80){
		if(isLazy()){
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.ab80,ab80)){
			informeAlteracao(3);
		}
		// A non-Ab80 subclass of Ab80Base would fail this cast.
		this.ab80=(Ab80)ab80;
	}

	public Integer getAb805tipo(){
		if(isLazy()){
			loadLazy();
		}
		return ab805tipo;
	}
	public void setAb805tipo(Integer ab805tipo){
		if(isLazy()){
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.ab805tipo,ab805tipo)){
			informeAlteracao(4);
		}
		this.ab805tipo=ab805tipo;
	}

	public Integer getAb805seq(){
		if(isLazy()){
			loadLazy();
		}
		return ab805seq;
	}
	public void setAb805seq(Integer ab805seq){
		if(isLazy()){
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.ab805seq,ab805seq)){
			informeAlteracao(5);
		}
		this.ab805seq=ab805seq;
	}

	public Ab21 getAb21(){
		if(isLazy()){
			loadLazy();
		}
		return ab21;
	}
	public void setAb21(Ab21Base ab21){
		if(isLazy()){
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.ab21,ab21)){
			informeAlteracao(6);
		}
		this.ab21=(Ab21)ab21;
	}

	public void ormQueryCreate(IResultSetControl rs,int start) throws Exception{

		int i0 = start;
		// With start 3 the id is column 3, type column 6, sequence column 7 and the Ab21 key
		// column 8.
		this.ab805id = rs.getLong(i0 +0);
		this.ab805versao = rs.getInteger(i0 +1);
		// Referenced entities are created from the key alone, with the flag true, not fetched now.
		this.ab80 = new Ab80(rs.getLong(i0 +2),true);
		this.ab805tipo = rs.getInteger(i0 +3);
		this.ab805seq = rs.getInteger(i0 +4);
		this.ab21 = new Ab21(rs.getLong(i0 +5),true);


		//Propriedades Customizadas
		PropriedadeCustom[] lista=super.getCustomFields(this.getClass());
		if(lista!=null){
			for (int x=0;x<lista.length;x++){
				// Custom columns begin after the six fixed ones, at start + 6.
				Object object=rs.getObject(i0 +6+x,MultiSQLType.NO_TYPED);
				super.setCustomFieldValue(lista[x].getNome(),object,false);
			}
		}
	}

	private void loadLazy(){
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec lazy =  dao.getInstancia(this.getClass(),getValorId());
			if(lazy==null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+ " Id: "+ getValorId() + "");
			}else{
				// Fields are copied by direct assignment, so no setter runs, nothing re-enters
				// loadLazy and no change is reported.
				this.ormDuplicarLazy(lazy);
				// Cleared only after a successful copy; any failure is rethrown and the instance
				// stays lazy for the next attempt.
				isLazy = false;
			}
		}catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	public void ormDuplicarLazy(EntidadeMultitec lazy) {

		// Related entity references are shared with the loaded instance rather than duplicated.
		Ab805 copia=(Ab805)lazy;
		this.ab805id=copia.ab805id;
		this.ab805versao=copia.ab805versao;
		this.ab80=copia.ab80;
		this.ab805tipo=copia.ab805tipo;
		this.ab805seq=copia.ab805seq;
		this.ab21=copia.ab21;
		//Propriedades Customizadas
		PropriedadeCustom[] lista=super.getCustomFields(this.getClass());
		if(lista!=null){
			for (int x=0;x<lista.length;x++){
				Object object=copia.getCustomFieldValue(lista[x].getNome());
				super.setCustomFieldValue(lista[x].getNome(),object,false);
			}
		}
	}

	public Object[] ormGetValores(){

		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0]=this.getAb805id();
		valores[1]=this.getAb805versao();
		// Each reference becomes its id, or null when it is absent; these getters may trigger
		// loadLazy.
		valores[2]=this.getAb80()==null?null:this.getAb80().getValorId();
		valores[3]=this.getAb805tipo();
		valores[4]=this.getAb805seq();
		valores[5]=this.getAb21()==null?null:this.getAb21().getValorId();
		
		//Propriedades Customizadas
		PropriedadeCustom[] lista=super.getCustomFields(this.getClass());
		if(lista!=null){
			for (int x=0;x<lista.length;x++){
				// Custom values fill slots from 6, assuming the array from ormGetPropriedades is
				// large enough to hold them.
				valores[6+x]=super.getCustomFieldValue(lista[x].getNome());
			}
		}
		return valores;
				
	}
	
	public String getCampoId() {
		return "ab805id";
	}
	
	public Long getValorId() {
		return ab805id;
	}
	
	public void ormSetValorId(Long id){
		this.ab805id=id;
	}

	public String ormGetCampoVersao() {
		return "ab805versao";
	}
	
	public void ormSetValorVersao(int valor){
		// Goes through the setter, so it may load the entity and report a change, unlike
		// ormSetValorId.
		this.setAb805versao(valor);
	}

	@Override
	public int ormGetValorVersao() {
		return ab805versao;
	}
	
	public PropriedadeVO[] ormGetPropriedades() {
		if(super.getCustomFields(this.getClass())!=null){
			// Without custom fields the fixed array is returned unchanged.
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	public String ormGetSequenceName(){
		return "ab_sequence";
	}
	
	public int ormGetIndexId(int start){
		int i0 = start;
		// The id is the block's first column, so its index is start itself.
		return 0 +i0;
	}

	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento rel;
			rel = new Relacionamento();

			rel = new Relacionamento();
			rel.setJoinName("ab80");
			rel.setEntidadeDoParametro(new Ab80());
			// Joins ab805ent here to ab80id on Ab80.
			rel.setColunaObjeto("ab805ent");
			rel.setColunaParametro("ab80id");
			rel.setMetodo(this.getClass().getMethod("setAb80",new Class[]{Ab80Base.class}));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab21");
			rel.setEntidadeDoParametro(new Ab21());
			// Joins ab805cta here to ab21id on Ab21.
			rel.setColunaObjeto("ab805cta");
			rel.setColunaParametro("ab21id");
			// Reflection looks up the public setter taking Ab21Base; if the lookup fails, it is
			// wrapped in the RuntimeException below.
			rel.setMetodo(this.getClass().getMethod("setAb21",new Class[]{Ab21Base.class}));
			lista.add(rel);

		}
		catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
		// The list is wrapped as read-only, so cached joins cannot be changed by callers.
		return Collections.unmodifiableList(lista);
	}
	
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins==null){
			joins = criaRelacionamentos();
		}
		return joins;
	}

	public List<Collection> ormGetRegistrosCascade(){
		// No cascade record collections are supplied; the result is null.
		return null; 
	}
	
	public Relacionamento ormGetRelacionamentoByName(String joinName)throws Exception{
		if(joins==null){
			joins = criaRelacionamentos();
		}
		for(Relacionamento rel :joins){
			// Comparison ignores case, and null means no relationship by that name.
			if(rel.getJoinName().equalsIgnoreCase(joinName)){
				return rel;
			}
		}
		return null;
	}

	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins==null){
			joins = criaRelacionamentos();
		}
		// A new list is filtered from the cached joins on every call.
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for(Relacionamento rel :joins){
			if(rel.isCascadeJoin()){
				lista.add(rel);
			}
		}
		return lista;
	}
	
	@SuppressWarnings("unchecked")
	public boolean equals(Object obj) {
		// Loads only this object; the other's getters load it when they run.
		if(isLazy()){
			loadLazy();
		}
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Ab805 other=(Ab805)obj;
		// Equality uses the Ab80 id, the type and the sequence; ab805id, the version and the Ab21
		// reference take no part.
		if (ab80 == null) {
			if (other.getAb80() != null) {
				return false;
			}
		} else if (other.getAb80() == null) {
			return false;
		} else if (this.ab80.getValorId() == null) {
			if (other.getAb80().getValorId()!= null) {
				return false;
			}
		} else if (!this.ab80.getValorId().equals(other.getAb80().getValorId())) {
			return false;
		}
		if (ab805tipo == null) {
			if (other.getAb805tipo() != null) {
				return false;
			}
		} else if (!this.ab805tipo.equals(other.getAb805tipo())) {
			return false;
		}
		if (ab805seq == null) {
			if (other.getAb805seq() != null) {
				return false;
			}
		} else if (!this.ab805seq.equals(other.getAb805seq())) {
			return false;
		}
		return true;	
	}
	
	public int hashCode() {
		if(isLazy()){
			loadLazy();
		}
		StringBuffer result = new StringBuffer("");
		// Concatenates Ab80 id, type and sequence, the fields equals checks; 5, 2 and 10 hash the
		// string "5210".
		result.append(ab80 == null || ab80.getValorId() == null ? "" : this.ab80.getValorId());
		result.append(ab805tipo == null ? "" : this.ab805tipo);
		result.append(ab805seq == null ? "" : this.ab805seq);
		return result.toString().hashCode();
	} 

	public String toString(){
		if(isLazy()){
			loadLazy();
		}
		int index = 0;
		StringBuilder texto = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Only fixed properties are printed, such as
		// "ab805id=1;ab805versao=1;ab805ent=5;ab805tipo=2;ab805seq=10;ab805cta=7".
		for (PropriedadeVO vo : propriedades) {
			if (index != 0) {
				texto.append(";");
			}
			texto.append(vo.getNome()).append("=").append(valores[index]);
			index++;
		}
		return texto.toString();
	}
	
	/**
	 * Has no rules, so this entity always passes validation.
	 */
	public void validar() throws ValidacaoCadastroException {
	}
	
}
