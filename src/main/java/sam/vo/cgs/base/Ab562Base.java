/*
 * Abstract base for a persisted record with five mapped columns: an id, a version, a reference to
 * Ab56 and two strings. An instance can be built lazy, holding only its id; the first call to any
 * accessor other than the id accessors loads the row through EntidadeMultitecDAO and copies it in
 * with ormDuplicarLazy. Setters on a record that already has an id report each real change to
 * informeAlteracao. ormQueryCreate and ormGetValores read and write values in the order of
 * propriedades, with any custom fields after the fifth slot.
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
import cadastro.Ab56;
import cadastro.Ab562;

public abstract class Ab562Base extends EntidadeMultitec {

	/**
	 * The order here fixes the column offsets used by ormQueryCreate, ormGetValores and toString,
	 * so reordering means changing all three; slot 2, ab562b2b, holds the id of the referenced
	 * Ab56.
	 */
	PropriedadeVO propriedades[] = {
		new PropriedadeVO("ab562id",Types.BIGINT),
		new PropriedadeVO("ab562versao",Types.INTEGER),
		new PropriedadeVO("ab562b2b",Types.BIGINT),
		new PropriedadeVO("ab562unident",Types.VARCHAR),
		new PropriedadeVO("ab562unidsam",Types.VARCHAR)
	};
	protected Long ab562id;
	protected Integer ab562versao;
	protected Ab56 ab56;
	protected String ab562unident;
	protected String ab562unidsam;
	private List<Relacionamento> joins;

	/**
	 * The version starts at 1; the lasy flag goes to the superclass and decides whether the other
	 * fields are fetched on first access.
	 */
	public Ab562Base(Long ab562id, boolean lasy){
		super(lasy);
		this.ab562id = ab562id;
		this.ab562versao = 1;
	}

	/**
	 * Does not trigger a lazy load, because loadLazy itself needs the id to find the row.
	 */
	public Long getAb562id(){
		return ab562id;
	}

	public void setAb562id(Long ab562id){
		this.ab562id = ab562id;
	}

	public Integer getAb562versao(){
		if(isLazy()) loadLazy();
		return ab562versao;
	}

	public void setAb562versao(Integer ab562versao){
		if(isLazy()) loadLazy();
		// A change is reported only for a record with an id and only when the value differs; the
		// number is the property's 1-based position in propriedades, so 2 is ab562versao. Loading
		// first makes the comparison run against the stored value rather than an unloaded null.
		if(getValorId() != null && !isEquals(this.ab562versao, ab562versao)){
			 informeAlteracao(2);
		}
		this.ab562versao = ab562versao;
	}

	public Ab56 getAb56(){
		if(isLazy()) loadLazy();
		return ab56;
	}

	public void setAb56(Ab56Base ab56){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab56, ab56)){
			 informeAlteracao(3);
		}
		// The parameter is typed Ab56Base so criaRelacionamentos can find this method by that
		// signature; the cast throws ClassCastException for any other subclass.
		this.ab56 = (Ab56) ab56;
	}

	public String getAb562unident(){
		if(isLazy()) loadLazy();
		return ab562unident;
	}

	public void setAb562unident(String ab562unident){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab562unident, ab562unident)){
			 informeAlteracao(4);
		}
		this.ab562unident = ab562unident;
	}

	public String getAb562unidsam(){
		if(isLazy()) loadLazy();
		return ab562unidsam;
	}

	public void setAb562unidsam(String ab562unidsam){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab562unidsam, ab562unidsam)){
			 informeAlteracao(5);
		}
		this.ab562unidsam = ab562unidsam;
	}

	/**
	 * Reads five consecutive columns from index: with index 1, the id is column 1, the version 2,
	 * the Ab56 id 3, unident 4, unidsam 5, and custom fields start at 6. The Ab56 is built as a
	 * lazy stub that holds only its id.
	 */
	public void ormQueryCreate(IResultSetControl rsc, int index) throws Exception{
		this.ab562id= rsc.getLong(index+0);
		this.ab562versao= rsc.getInteger(index+1);
		this.ab56 = new Ab56(rsc.getLong(index+2), true);
		this.ab562unident= rsc.getString(index+3);
		this.ab562unidsam= rsc.getString(index+4);
		PropriedadeCustom pcs[] = getCustomFields(getClass());
		if(pcs != null){
			for(int i=0; i < pcs.length; i++){
				setCustomFieldValue(pcs[i].getNome(), rsc.getObject(index+5+i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	/**
	 * Any failure, including the missing-row case, is wrapped in a new MultitecRuntimeException.
	 * isLazy is cleared only after the copy succeeds, so a failed load is retried on the next
	 * access.
	 */
	private void loadLazy(){
		try{
			EntidadeMultitec eo = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if(eo == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName() + " Id: "+getValorId()+"");
			ormDuplicarLazy(eo);
			isLazy = false;
		}
		catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Assigns the fields directly instead of through the setters, so copying neither re-enters
	 * loadLazy nor reports changes; p must be an Ab562.
	 */
	public void ormDuplicarLazy(EntidadeMultitec p){
		Ab562 en = (Ab562) p;
		this.ab562id = en.ab562id;
		this.ab562versao = en.ab562versao;
		this.ab56 = en.ab56;
		this.ab562unident = en.ab562unident;
		this.ab562unidsam = en.ab562unidsam;
		PropriedadeCustom pcs[] = getCustomFields(getClass());
		if(pcs != null){
			for(int i=0; i < pcs.length; i++){
				setCustomFieldValue(pcs[i].getNome(), en.getCustomFieldValue(pcs[i].getNome()), false);
			}
		}
	}

	/**
	 * The array length comes from ormGetPropriedades, so it covers custom fields too; the
	 * reference is stored as the Ab56 id, or null when there is none.
	 */
	public Object[] ormGetValores(){
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getAb562id();
		valores[1] = getAb562versao();
		valores[2] = getAb56()==null?null:getAb56().getValorId();
		valores[3] = getAb562unident();
		valores[4] = getAb562unidsam();
		PropriedadeCustom pcs[] = getCustomFields(getClass());
		if(pcs != null){
			for(int i=0; i < pcs.length; i++){
				valores[5+i] = getCustomFieldValue(pcs[i].getNome());
			}
		}
		return valores;
	}

	public String getCampoId(){
		return "ab562id";
	}

	public Long getValorId(){
		return ab562id;
	}

	public void ormSetValorId(Long id){
		this.ab562id = id;
	}

	public String ormGetCampoVersao(){
		return "ab562versao";
	}

	/**
	 * Goes through the setter, so a new version is reported as change 2.
	 */
	public void ormSetValorVersao(int versao){
		this.setAb562versao(versao);
	}

	/**
	 * Reads the field without a lazy load and unboxes it, so a null version throws
	 * NullPointerException.
	 */
	public int ormGetValorVersao(){
		return ab562versao;
	}

	/**
	 * With custom fields, the base properties and the custom ones come back as one array from
	 * criaPropriedadesAgrupadas.
	 */
	public PropriedadeVO[] ormGetPropriedades(){
		PropriedadeCustom pcs[] = getCustomFields(getClass());
		if(pcs != null){
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	public String ormGetSequenceName(){
		return "ab_sequence";
	}

	/**
	 * Returns index unchanged, because the id is the first column, at offset 0.
	 */
	public int ormGetIndexId(int index){
		int idx = 0;
		idx = idx + index;
		return idx;
	}

	/**
	 * Builds one join, ab56, matching column ab562b2b to ab56id. The setter is found by
	 * reflection, so renaming setAb56 or changing its parameter type makes getMethod fail, and
	 * that failure surfaces as a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
		try{
			// Relacionamento 1 - ab56
			Relacionamento relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab56");
			relacionamento.setEntidadeDoParametro(new Ab56());
			relacionamento.setColunaObjeto("ab562b2b");
			relacionamento.setColunaParametro("ab56id");
			relacionamento.setMetodo(this.getClass().getMethod("setAb56", new Class[]{Ab56Base.class}));
			lista.add(relacionamento);
			return Collections.unmodifiableList(lista);
		}
		catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	/**
	 * The list is built once and kept in joins; it cannot be modified.
	 */
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if(joins == null){
			joins = criaRelacionamentos();
		}
		return joins;
	}

	public List<Collection> ormGetRegistrosCascade(){
		return null;
	}

	public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento) throws Exception{
		if(joins == null){
			joins = criaRelacionamentos();
		}
		for(Relacionamento item : joins){
			if(item.getJoinName().equalsIgnoreCase(nomeRelacionamento)){
				return item;
			}
		}
		return null;
	}

	/**
	 * Returns a new list holding only the cached joins marked as cascade.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if(joins == null){
			joins = criaRelacionamentos();
		}
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for(Relacionamento item : joins){
			if(item.isCascadeJoin()){
				lista.add(item);
			}
		}
		return lista;
	}

	/**
	 * Identity is the Ab56 id together with ab562unident; the id, the version and unidsam are
	 * ignored. For example, two records whose Ab56 id is 10 and whose unident is "CX" are equal
	 * even with different ab562id values.
	 */
	@Override
	public boolean equals(Object obj){
		if(isLazy()) loadLazy();
		if(this == obj) return true;
		if(null == obj) return false;
		if(getClass() != obj.getClass()) return false;
		Ab562 other = (Ab562) obj;
		if (ab56 == null) {if (other.getAb56() != null)return false;}
		else {
			if(other.getAb56() == null) return false;
			if (ab56.getValorId() == null){if (other.getAb56().getValorId() != null)return false;}
			else if(!ab56.getValorId().equals(other.getAb56().getValorId())) return false;
		}
		if (ab562unident == null) {if (other.getAb562unident() != null)return false;}
		else if(!ab562unident.equals(other.getAb562unident())) return false;
		return true;
	}

	/**
	 * Uses the same fields as equals, joined as text with nulls treated as empty, so an Ab56 id of
	 * 10 and "CX" hash as the string "10CX".
	 */
	@Override
	public int hashCode(){
		if(isLazy()) loadLazy();
		StringBuffer sb = new StringBuffer("");
		sb.append((ab56==null || ab56.getValorId()==null?"":ab56.getValorId()));
		sb.append((ab562unident==null?"":ab562unident));
		return sb.toString().hashCode();
	}

	/**
	 * Iterates only the five base properties, so custom fields are left out, giving text such as
	 * "ab562id=7;ab562versao=1;ab562b2b=10;ab562unident=CX;ab562unidsam=UN".
	 */
	@Override
	public String toString(){
		if(isLazy()) loadLazy();
		int index = 0;
		StringBuilder sb = new StringBuilder();
		Object[] values = ormGetValores();
		for(PropriedadeVO pro: propriedades){
			if(index != 0) sb.append(";");
			sb.append(pro.getNome()).append("=").append(values[index]);
			index++;
		}
		return sb.toString();
	}

	/**
	 * Performs no checks and never throws.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException{
	}

}
