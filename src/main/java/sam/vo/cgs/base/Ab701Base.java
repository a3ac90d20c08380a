/*
 * Maps one table row of four columns (id, version, an `ab701jornada` foreign key to an `Ab70`, and
 * `tempo`), followed by any custom fields, onto an entity for the persistence layer. An instance
 * may be a lazy stub that holds only its id. The first read or write of any field other than the
 * id calls `loadLazy`, which fetches the full row through `EntidadeMultitecDAO` and copies it in
 * with `ormDuplicarLazy`. `ormQueryCreate`, `ormGetValores` and `propriedades` all share one
 * column order. Relationship metadata is built on first demand and cached in `joins`.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab70;
import cadastro.Ab701;

public abstract class Ab701Base extends EntidadeMultitec {
	/**
	 * The version starts at 1 for a new object. The id is kept even for a lazy stub because
	 * `loadLazy` needs it to find the row.
	 */
	public Ab701Base(Long id, boolean lazy){
		super(lazy);
		ab701id = id;
		ab701versao = 1;
	}
	/**
	 * Built by `criaRelacionamentos` the first time any of the three relationship methods runs.
	 * All later calls reuse this list.
	 */
	private List<Relacionamento> joins;

	protected Long ab701id;
	protected Integer ab701versao;
	protected Ab70 ab70;
	protected Long ab701tempo;
	
	/**
	 * Column order here must match the offsets in `ormQueryCreate` and the indexes in
	 * `ormGetValores`. The third column holds the id of the related `Ab70`.
	 */
	PropriedadeVO[] propriedades = {new PropriedadeVO("ab701id", java.sql.Types.BIGINT),
			new PropriedadeVO("ab701versao", java.sql.Types.INTEGER),
			new PropriedadeVO("ab701jornada", java.sql.Types.BIGINT),
			new PropriedadeVO("ab701tempo", java.sql.Types.BIGINT)};
	
	
	/**
	 * Reading the id does not trigger `loadLazy`, so it works on a stub.
	 */
	public Long getAb701id(){
		return ab701id;
	}
	public void setAb701id(Long ab701id){
		this.ab701id = ab701id;
	}
	
	public Integer getAb701versao(){
		if (isLazy()){
			loadLazy();
		}
		return ab701versao;
	}
	public void setAb701versao(Integer ab701versao){
		if (isLazy()){
			loadLazy();
		}
		// A change is reported only once an id exists and the value really differs. The number
		// passed is one more than the column's index in `propriedades`, so `versao` at index 1
		// reports 2.
		if (getValorId()!=null && !isEquals(this.ab701versao,ab701versao)){
			informeAlteracao(2);
		}
		this.ab701versao = ab701versao;
	}
	
	public Ab70 getAb70(){
		if (isLazy()){
			loadLazy();
		}
		return ab70;
	}
	/**
	 * Takes the base type because `criaRelacionamentos` looks this method up by reflection with
	 * `Ab70Base.class`. The cast throws `ClassCastException` for any other `Ab70Base` subclass.
	 */
	public void setAb70(Ab70Base ab70){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId()!=null && !isEquals(this.ab70, ab70)){
			informeAlteracao(3);
		}
		this.ab70 = (Ab70)ab70;
	}
	
	public Long getAb701tempo(){
		if (isLazy()){
			loadLazy();
		}
		return ab701tempo;
	}
	public void setAb701tempo(Long ab701tempo){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId()!=null && !isEquals(this.ab701tempo,ab701tempo)){
			informeAlteracao(4);
		}
		this.ab701tempo = ab701tempo;
	}
	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int offset) throws Exception {
		// Columns are read relative to `offset`, so several entities can be read from one joined
		// row.
		ab701id = rs.getLong(offset + 0);
		ab701versao = rs.getInteger(offset + 1);
		// The related `Ab70` becomes a lazy stub that carries only the foreign id. It is loaded
		// when one of its own getters is used.
		ab70 = new Ab70(rs.getLong(offset + 2) ,true);
		ab701tempo = rs.getLong(offset + 3);
		PropriedadeCustom[] customs = getCustomFields(this.getClass());
		if (customs!=null){
			for (int i=0; i<customs.length; i++){
				// Custom fields follow the four fixed columns, so custom field i is read at
				// `offset + 4 + i`.
				setCustomFieldValue(customs[i].getNome(), rs.getObject(offset + 4 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	/**
	 * Fetches a fresh instance by class and id and copies its state in. `isLazy` is cleared only
	 * after the copy succeeds. The not-found exception is caught and rewrapped, so it ends up as
	 * the cause of the outer error.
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
	/**
	 * Fields are copied by reference, so `ab70` is the same object as in the source instance.
	 */
	public void ormDuplicarLazy(EntidadeMultitec porigem){
		Ab701 o = (Ab701)porigem;
		this.ab701id = o.ab701id;
		this.ab701versao = o.ab701versao;
		this.ab70 = o.ab70;
		this.ab701tempo = o.ab701tempo;
		PropriedadeCustom[] customs = getCustomFields(getClass());
		if (customs!=null){
			for (int i=0; i<customs.length; i++){
				setCustomFieldValue(customs[i].getNome(), o.getCustomFieldValue(customs[i].getNome()), false);
			}
		}
	}
	
	public Object[] ormGetValores(){
		// The array length comes from `ormGetPropriedades`, which includes custom columns when
		// they exist. The getters load a lazy stub before values are read.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getAb701id();
		valores[1] = getAb701versao();
		// Only the related entity's id is stored, matching the foreign key column.
		valores[2] = getAb70()==null?null:getAb70().getValorId();
		valores[3] = getAb701tempo();
		PropriedadeCustom[] customs = getCustomFields(getClass());
		if (customs!=null){
			for (int i=0; i<customs.length; i++){
				valores[4+i] = getCustomFieldValue(customs[i].getNome());
			}
		}
		return valores;
	}
	@Override
	public String getCampoId(){
		return "ab701id";
	}
	@Override
	public Long getValorId(){
		return ab701id;
	}
	
	public void ormSetValorId(Long v){
		this.ab701id = v;
	}
	@Override
	public String ormGetCampoVersao(){
		return "ab701versao";
	}
	@Override
	public void ormSetValorVersao(int versao){
		this.setAb701versao(versao);
	}
	
	@Override
	public int ormGetValorVersao(){
		return ab701versao;
	}
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		// When custom fields exist, the grouped array from `criaPropriedadesAgrupadas` is returned
		// instead of the fixed one.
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
	
	/**
	 * Describes one many-to-one link: this entity's `ab701jornada` column is matched to `ab70id`,
	 * and the result is set through `setAb70`. If that method's signature changes, `getMethod`
	 * fails and the error surfaces as a `RuntimeException`.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(1);
		try{
			Relacionamento rel;
			rel = new Relacionamento(); //many to one Fields
			rel = new Relacionamento();
			rel.setJoinName("ab70");
			rel.setEntidadeDoParametro(new Ab70());
			rel.setColunaObjeto("ab701jornada");
			rel.setColunaParametro("ab70id");
			rel.setMetodo(this.getClass().
					getMethod("setAb70",new Class[]{Ab70Base.class}));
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
		return null;
	}

	/**
	 * Matches join names ignoring case and returns null when no name matches.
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
		// A new mutable list is built on each call, so callers may change it without touching
		// `joins`.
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
		    Ab701 t = (Ab701)o;
			if(ab70 == null) {
				if(t.getAb70() != null) return false;
			}else{
				if(t.getAb70() == null) return false;
				if(ab70.getValorId() == null){
					if(t.getAb70().getValorId() != null) return false;
				}else if(!ab70.getValorId().equals(t.getAb70().getValorId())) return false;
			}
			if(ab701tempo == null) {
				if(t.getAb701tempo() != null) return false;
			}else if(!ab701tempo.equals(t.getAb701tempo())) return false;
			return true;
		}
		@Override
		public int hashCode(){
			if (isLazy()){
				loadLazy();
			}
			StringBuffer sb = new StringBuffer("");
			sb.append(ab70 == null? "" : (ab70.getValorId()==null? "" : ab70.getValorId()));
			sb.append(ab701tempo == null? "" : ab701tempo);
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
