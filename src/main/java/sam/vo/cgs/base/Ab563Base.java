/*
 * Abstract base for a persisted record with five mapped columns: an id, a version, a reference to
 * Ab56, a string and a reference to Ab60, which is stored in column ab563tabsam. Built lazy, an
 * instance holds only its id until the first call to any accessor other than the id accessors;
 * that call fetches the row through EntidadeMultitecDAO and copies it in. Setters report real
 * changes on records that have an id, and ormQueryCreate and ormGetValores share the column order
 * of propriedades, with custom fields after it.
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
import cadastro.Ab563;
import cadastro.Ab60;

public abstract class Ab563Base extends EntidadeMultitec {

	/**
	 * Column order here is shared by ormQueryCreate, ormGetValores and toString; slots 2 and 4
	 * hold the ids of the referenced Ab56 and Ab60.
	 */
	PropriedadeVO propriedades[] = {
		new PropriedadeVO("ab563id",Types.BIGINT),
		new PropriedadeVO("ab563versao",Types.INTEGER),
		new PropriedadeVO("ab563b2b",Types.BIGINT),
		new PropriedadeVO("ab563tabent",Types.VARCHAR),
		new PropriedadeVO("ab563tabsam",Types.BIGINT)
	};
	protected Long ab563id;
	protected Integer ab563versao;
	protected Ab56 ab56;
	protected String ab563tabent;
	protected Ab60 ab60;
	private List<Relacionamento> joins;

	/**
	 * The version starts at 1; lasy tells the superclass whether the remaining fields are loaded
	 * on first use.
	 */
	public Ab563Base(Long ab563id, boolean lasy){
		super(lasy);
		this.ab563id = ab563id;
		this.ab563versao = 1;
	}

	/**
	 * Skips the lazy load, since loadLazy needs the id to look the row up.
	 */
	public Long getAb563id(){
		return ab563id;
	}

	public void setAb563id(Long ab563id){
		this.ab563id = ab563id;
	}

	public Integer getAb563versao(){
		if(isLazy()) loadLazy();
		return ab563versao;
	}

	public void setAb563versao(Integer ab563versao){
		if(isLazy()) loadLazy();
		// A change is reported only once the record has an id and the value really differs; the
		// number is the 1-based position in propriedades, running from 2 for the version to 5 for
		// ab60.
		if(getValorId() != null && !isEquals(this.ab563versao, ab563versao)){
			 informeAlteracao(2);
		}
		this.ab563versao = ab563versao;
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
		// Typed as Ab56Base to match the reflective lookup in criaRelacionamentos; the cast
		// rejects any other subclass with ClassCastException.
		this.ab56 = (Ab56) ab56;
	}

	public String getAb563tabent(){
		if(isLazy()) loadLazy();
		return ab563tabent;
	}

	public void setAb563tabent(String ab563tabent){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab563tabent, ab563tabent)){
			 informeAlteracao(4);
		}
		this.ab563tabent = ab563tabent;
	}

	public Ab60 getAb60(){
		if(isLazy()) loadLazy();
		return ab60;
	}

	public void setAb60(Ab60Base ab60){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab60, ab60)){
			 informeAlteracao(5);
		}
		// Same pattern as setAb56: the Ab60Base signature is what criaRelacionamentos looks up,
		// and the value is kept as Ab60.
		this.ab60 = (Ab60) ab60;
	}

	/**
	 * With index 1, column 1 is the id, 2 the version, 3 the Ab56 id, 4 tabent, 5 the Ab60 id, and
	 * custom fields begin at 6. Both references become lazy stubs holding only their ids.
	 */
	public void ormQueryCreate(IResultSetControl rsc, int index) throws Exception{
		this.ab563id= rsc.getLong(index+0);
		this.ab563versao= rsc.getInteger(index+1);
		this.ab56 = new Ab56(rsc.getLong(index+2), true);
		this.ab563tabent= rsc.getString(index+3);
		this.ab60 = new Ab60(rsc.getLong(index+4), true);
		PropriedadeCustom pcs[] = getCustomFields(getClass());
		if(pcs != null){
			for(int i=0; i < pcs.length; i++){
				setCustomFieldValue(pcs[i].getNome(), rsc.getObject(index+5+i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	/**
	 * Wraps every failure, including a missing row, in a new MultitecRuntimeException; isLazy
	 * stays set until the copy succeeds, so the next access tries again.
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
	 * Direct field assignment avoids the setters' lazy check and change reports; p must be an
	 * Ab563, and both references are shared with it rather than rebuilt.
	 */
	public void ormDuplicarLazy(EntidadeMultitec p){
		Ab563 en = (Ab563) p;
		this.ab563id = en.ab563id;
		this.ab563versao = en.ab563versao;
		this.ab56 = en.ab56;
		this.ab563tabent = en.ab563tabent;
		this.ab60 = en.ab60;
		PropriedadeCustom pcs[] = getCustomFields(getClass());
		if(pcs != null){
			for(int i=0; i < pcs.length; i++){
				setCustomFieldValue(pcs[i].getNome(), en.getCustomFieldValue(pcs[i].getNome()), false);
			}
		}
	}

	/**
	 * The array size includes custom fields; each reference is reduced to its id, or null.
	 */
	public Object[] ormGetValores(){
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getAb563id();
		valores[1] = getAb563versao();
		valores[2] = getAb56()==null?null:getAb56().getValorId();
		valores[3] = getAb563tabent();
		valores[4] = getAb60()==null?null:getAb60().getValorId();
		PropriedadeCustom pcs[] = getCustomFields(getClass());
		if(pcs != null){
			for(int i=0; i < pcs.length; i++){
				valores[5+i] = getCustomFieldValue(pcs[i].getNome());
			}
		}
		return valores;
	}

	public String getCampoId(){
		return "ab563id";
	}

	public Long getValorId(){
		return ab563id;
	}

	public void ormSetValorId(Long id){
		this.ab563id = id;
	}

	public String ormGetCampoVersao(){
		return "ab563versao";
	}

	/**
	 * Uses the setter, so the new version counts as change 2.
	 */
	public void ormSetValorVersao(int versao){
		this.setAb563versao(versao);
	}

	/**
	 * No lazy load here, and unboxing a null version throws NullPointerException.
	 */
	public int ormGetValorVersao(){
		return ab563versao;
	}

	/**
	 * Merges the base and custom properties when custom fields exist.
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
	 * Returns index as is; the id sits at offset 0.
	 */
	public int ormGetIndexId(int index){
		int idx = 0;
		idx = idx + index;
		return idx;
	}

	/**
	 * Defines two joins: ab56 maps ab563b2b to ab56id, and ab60 maps ab563tabsam to ab60id. Each
	 * setter is found by name and parameter type, so changing either signature makes getMethod
	 * fail, and the failure is rethrown as a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		try{
			// Relacionamento 1 - ab56
			Relacionamento relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab56");
			relacionamento.setEntidadeDoParametro(new Ab56());
			relacionamento.setColunaObjeto("ab563b2b");
			relacionamento.setColunaParametro("ab56id");
			relacionamento.setMetodo(this.getClass().getMethod("setAb56", new Class[]{Ab56Base.class}));
			lista.add(relacionamento);
			// Relacionamento 2 - ab60
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab60");
			relacionamento.setEntidadeDoParametro(new Ab60());
			relacionamento.setColunaObjeto("ab563tabsam");
			relacionamento.setColunaParametro("ab60id");
			relacionamento.setMetodo(this.getClass().getMethod("setAb60", new Class[]{Ab60Base.class}));
			lista.add(relacionamento);
			return Collections.unmodifiableList(lista);
		}
		catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	/**
	 * Built on first use and then reused; the list cannot be modified.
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
	 * Collects the cached joins flagged as cascade into a fresh list.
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
	 * Identity is the Ab56 id plus ab563tabent; the id, the version and the Ab60 reference are
	 * ignored. Two rows with Ab56 id 10 and tabent "T1" are therefore equal even when they point
	 * to different Ab60 records.
	 */
	@Override
	public boolean equals(Object obj){
		if(isLazy()) loadLazy();
		if(this == obj) return true;
		if(null == obj) return false;
		if(getClass() != obj.getClass()) return false;
		Ab563 other = (Ab563) obj;
		if (ab56 == null) {if (other.getAb56() != null)return false;}
		else {
			if(other.getAb56() == null) return false;
			if (ab56.getValorId() == null){if (other.getAb56().getValorId() != null)return false;}
			else if(!ab56.getValorId().equals(other.getAb56().getValorId())) return false;
		}
		if (ab563tabent == null) {if (other.getAb563tabent() != null)return false;}
		else if(!ab563tabent.equals(other.getAb563tabent())) return false;
		return true;
	}

	/**
	 * Matches equals by hashing the Ab56 id and tabent as one string with nulls as empty, so 10
	 * and "T1" hash "10T1".
	 */
	@Override
	public int hashCode(){
		if(isLazy()) loadLazy();
		StringBuffer sb = new StringBuffer("");
		sb.append((ab56==null || ab56.getValorId()==null?"":ab56.getValorId()));
		sb.append((ab563tabent==null?"":ab563tabent));
		return sb.toString().hashCode();
	}

	/**
	 * Lists only the five base properties, such as
	 * "ab563id=7;ab563versao=1;ab563b2b=10;ab563tabent=T1;ab563tabsam=3"; custom fields are
	 * omitted.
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
	 * No rules are checked, and the method never throws.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException{
	}

}
