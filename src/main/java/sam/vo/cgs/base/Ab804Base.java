/*
 * Maps one ab804 row to an entity that links an Ab80, through the ab804ent column, to an Aa85,
 * through the ab804veiculo column. ormQueryCreate fills the fields from a result-set block whose
 * column order follows propriedades, with any custom fields after the fixed ones, and
 * ormGetValores writes values back in that same order. While the entity is lazy, each setter and
 * each getter except the id getter first calls loadLazy, which fetches the full row by id and
 * copies it in through ormDuplicarLazy. Setters report a change only once the entity has an id.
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
import sam.vo.cadastro.Aa85;
import sam.vo.cas.base.Aa85Base;
import cadastro.Ab80;
import cadastro.Ab804;

public abstract class Ab804Base extends EntidadeMultitec {

	/**
	 * The order here fixes the result-set offsets in ormQueryCreate and the slots in ormGetValores
	 * and toString, so reordering one without the others puts values in the wrong place.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ab804id", Types.BIGINT),
		new PropriedadeVO("ab804versao", Types.INTEGER),
		new PropriedadeVO("ab804ent", Types.BIGINT),
		new PropriedadeVO("ab804veiculo", Types.BIGINT)
		};
	/**
	 * Built on first use by criaRelacionamentos and then reused by the three relationship lookups
	 * below.
	 */
	private List<Relacionamento> joins;
	
	protected Long ab804id;
	protected Integer ab804versao;
	protected Ab80 ab80;
	protected Aa85 aa85;


	public Ab804Base(Long ab804id,boolean fillLazy) {
		super(fillLazy);
		this.ab804id=ab804id;
		// New objects start at version 1; ormQueryCreate and ormDuplicarLazy overwrite it.
		this.ab804versao=1;
	}

	/**
	 * Reads the field without loading, so a lazy instance can still give its id.
	 */
	public Long getAb804id(){
		return ab804id;
	}
	public void setAb804id(Long ab804id){
		this.ab804id=ab804id;
	}

	public Integer getAb804versao(){
		if(isLazy()){
			loadLazy();
		}
		return ab804versao;
	}
	public void setAb804versao(Integer ab804versao){
		if(isLazy()){
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.ab804versao,ab804versao)){
			// The number passed is the property's position in propriedades plus one, so version at
			// slot 1 passes 2. A change is reported only when an id exists and the value really
			// differs.
			informeAlteracao(2);
		}
		this.ab804versao=ab804versao;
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
		// The argument is cast to Ab80, so passing another Ab80Base subclass throws
		// ClassCastException.
		this.ab80=(Ab80)ab80;
	}

	public Aa85 getAa85(){
		if(isLazy()){
			loadLazy();
		}
		return aa85;
	}
	public void setAa85(Aa85Base aa85){
		if(isLazy()){
			loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.aa85,aa85)){
			informeAlteracao(4);
		}
		this.aa85=(Aa85)aa85;
	}

	public void ormQueryCreate(IResultSetControl rs,int start) throws Exception{

		int i0 = start;
		// Offsets are relative to start; with start 5 the id comes from column 5 and the vehicle
		// key from column 8.
		this.ab804id = rs.getLong(i0 +0);
		this.ab804versao = rs.getInteger(i0 +1);
		// Related entities are built from their key alone, with the flag true, instead of being
		// fetched here.
		this.ab80 = new Ab80(rs.getLong(i0 +2),true);
		this.aa85 = new Aa85(rs.getLong(i0 +3),true);


		//Propriedades Customizadas
		PropriedadeCustom[] lista=super.getCustomFields(this.getClass());
		if(lista!=null){
			for (int x=0;x<lista.length;x++){
				// Custom columns follow the four fixed ones; with two custom fields and start 0
				// they are read from columns 4 and 5.
				Object object=rs.getObject(i0 +4+x,MultiSQLType.NO_TYPED);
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
				// ormDuplicarLazy assigns fields directly rather than through setters, so the copy
				// neither re-enters loadLazy nor reports changes. isLazy is cleared only after the
				// copy, so a failed load leaves the entity lazy and the next access tries again.
				this.ormDuplicarLazy(lazy);
				isLazy = false;
			}
		}catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	public void ormDuplicarLazy(EntidadeMultitec lazy) {

		// The reference fields are shared with the loaded instance, not copied.
		Ab804 copia=(Ab804)lazy;
		this.ab804id=copia.ab804id;
		this.ab804versao=copia.ab804versao;
		this.ab80=copia.ab80;
		this.aa85=copia.aa85;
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
		valores[0]=this.getAb804id();
		valores[1]=this.getAb804versao();
		// Foreign keys are written as the referenced entity's id, or null when no reference is
		// set.
		valores[2]=this.getAb80()==null?null:this.getAb80().getValorId();
		valores[3]=this.getAa85()==null?null:this.getAa85().getValorId();
		
		//Propriedades Customizadas
		PropriedadeCustom[] lista=super.getCustomFields(this.getClass());
		if(lista!=null){
			for (int x=0;x<lista.length;x++){
				// Custom values start at slot 4, relying on ormGetPropriedades to count them in
				// the array length.
				valores[4+x]=super.getCustomFieldValue(lista[x].getNome());
			}
		}
		return valores;
				
	}
	
	public String getCampoId() {
		return "ab804id";
	}
	
	public Long getValorId() {
		return ab804id;
	}
	
	public void ormSetValorId(Long id){
		this.ab804id=id;
	}

	public String ormGetCampoVersao() {
		return "ab804versao";
	}
	
	/**
	 * Goes through the setter, so unlike ormSetValorId it can trigger lazy loading and change
	 * reporting.
	 */
	public void ormSetValorVersao(int valor){
		this.setAb804versao(valor);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly, without the lazy load that getAb804versao does.
		return ab804versao;
	}
	
	public PropriedadeVO[] ormGetPropriedades() {
		if(super.getCustomFields(this.getClass())!=null){
			// With custom fields present, the fixed columns are combined with them through
			// criaPropriedadesAgrupadas.
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	public String ormGetSequenceName(){
		return "ab_sequence";
	}
	
	public int ormGetIndexId(int start){
		int i0 = start;
		// The id is the first column of this entity's block, so its index equals start.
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
			// Joins this entity's ab804ent column to ab80id on Ab80.
			rel.setColunaObjeto("ab804ent");
			rel.setColunaParametro("ab80id");
			// The setter is found by reflection on the runtime class; if the lookup fails, it is
			// wrapped in the RuntimeException below.
			rel.setMetodo(this.getClass().getMethod("setAb80",new Class[]{Ab80Base.class}));
			lista.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("aa85");
			rel.setEntidadeDoParametro(new Aa85());
			rel.setColunaObjeto("ab804veiculo");
			rel.setColunaParametro("aa85id");
			rel.setMetodo(this.getClass().getMethod("setAa85",new Class[]{Aa85Base.class}));
			lista.add(rel);

		}
		catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
		// The cached list is read-only; ormGetRelacionamentosCascade builds its own list for
		// filtering.
		return Collections.unmodifiableList(lista);
	}
	
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins==null){
			joins = criaRelacionamentos();
		}
		return joins;
	}

	public List<Collection> ormGetRegistrosCascade(){
		// Supplies no cascade record collections and returns null, not an empty list.
		return null; 
	}
	
	public Relacionamento ormGetRelacionamentoByName(String joinName)throws Exception{
		if(joins==null){
			joins = criaRelacionamentos();
		}
		for(Relacionamento rel :joins){
			// Join names match ignoring case; null is returned when none matches.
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
		// A new list is built on each call, keeping only the relationships marked as cascade.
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
		// Only this object is loaded here; the other object's getters load it when needed.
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
		Ab804 other=(Ab804)obj;
		// Equality rests only on the Ab80 and Aa85 ids, so ab804id and the version take no part.
		// Two references whose ids are both null count as equal.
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
		if (aa85 == null) {
			if (other.getAa85() != null) {
				return false;
			}
		} else if (other.getAa85() == null) {
			return false;
		} else if (this.aa85.getValorId() == null) {
			if (other.getAa85().getValorId()!= null) {
				return false;
			}
		} else if (!this.aa85.getValorId().equals(other.getAa85().getValorId())) {
			return false;
		}
		return true;	
	}
	
	public int hashCode() {
		if(isLazy()){
			loadLazy();
		}
		StringBuffer result = new StringBuffer("");
		// Concatenates the same ids that equals compares, so equal objects hash alike; ids 12 and
		// 3 hash the string "123".
		result.append(ab80 == null || ab80.getValorId() == null ? "" : this.ab80.getValorId());
		result.append(aa85 == null || aa85.getValorId() == null ? "" : this.aa85.getValorId());
		return result.toString().hashCode();
	} 

	public String toString(){
		if(isLazy()){
			loadLazy();
		}
		int index = 0;
		StringBuilder texto = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Walks only the fixed properties, so custom fields are left out, giving for example
		// "ab804id=10;ab804versao=1;ab804ent=5;ab804veiculo=7".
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
	 * Holds no checks, so validation never fails for this entity.
	 */
	public void validar() throws ValidacaoCadastroException {
	}
	
}
