/*
 * Maps one twelve-column database row to a lazily loadable entity. It has two single references,
 * Ba111 and Ab71, and a set of Ba11131 children that cascade with it. A lazy instance holds only
 * its id until a getter, a setter, equals, hashCode or toString calls loadLazy, which copies a
 * fully loaded instance into it through ormDuplicarLazy. The order of propriedades fixes the
 * column positions used by ormQueryCreate, ormGetValores, toString and the setters' change
 * indexes. Any custom fields come after the twelve fixed columns.
 */
package sam.vo.spp.base;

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
import cadastro.Ab71;
import sam.vo.cgs.base.Ab71Base;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1113;
import sam.vo.batch.Ba11131;

public abstract class Ba1113Base extends EntidadeMultitec {
	/**
	 * Twelve fixed columns whose array order is the contract for result-set offsets, value-array
	 * slots and toString. Custom fields start at position propriedades.length, which is 12.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ba1113id", Types.BIGINT),
		new PropriedadeVO("ba1113versao", Types.INTEGER),
		new PropriedadeVO("ba1113subdoc", Types.BIGINT),
		new PropriedadeVO("ba1113atividade", Types.BIGINT),
		new PropriedadeVO("ba1113seq", Types.INTEGER),
		new PropriedadeVO("ba1113tempo", Types.INTEGER),
		new PropriedadeVO("ba1113setup", Types.INTEGER),
		new PropriedadeVO("ba1113func", Types.INTEGER),
		new PropriedadeVO("ba1113seqant", Types.INTEGER),
		new PropriedadeVO("ba1113realtempo", Types.INTEGER),
		new PropriedadeVO("ba1113realsetup", Types.INTEGER),
		new PropriedadeVO("ba1113realfunc", Types.INTEGER),
		};

	/**
	 * Built once by criaRelacionamentos on first use and then reused by every relationship lookup.
	 */
	private List<Relacionamento> joins;
	protected Long ba1113id;
	protected Integer ba1113versao;
	protected Ba111 ba111;
	protected Ab71 ab71;
	protected Integer ba1113seq;
	protected Integer ba1113tempo;
	protected Integer ba1113setup;
	protected Integer ba1113func;
	protected Integer ba1113seqant;
	protected Integer ba1113realtempo;
	protected Integer ba1113realsetup;
	protected Integer ba1113realfunc;
	/**
	 * Starts as an EmptySet sentinel meaning the children were never loaded or assigned;
	 * getBa11131s and addToBa11131s replace it on first use.
	 */
	protected Set<Ba11131> ba11131s;
	
	/**
	 * A new record starts at version 1. A null id marks a record that has not been persisted, so
	 * its setters report no changes.
	 */
	public Ba1113Base(Long id, boolean isLazy) {
		super(isLazy);
		this.ba1113id = id;
		this.ba1113versao = 1; 
		this.ba11131s = new EmptySet<Ba11131>();
	}

	/**
	 * Does not trigger a lazy load, so a lazy placeholder can give its id without a query;
	 * loadLazy relies on this to find its row.
	 */
	public Long getBa1113id(){
		return ba1113id;
	}

	public void setBa1113id(Long ba1113id){
		this.ba1113id = ba1113id;
	}

	public Integer getBa1113versao(){
		if(isLazy()){
			loadLazy();
		}
		return ba1113versao;
	}

	/**
	 * Loads first so the comparison sees the stored value. informeAlteracao receives the column's
	 * 1-based position in propriedades (versao is slot 1, so 2), and only when the record already
	 * has an id.
	 */
	public void setBa1113versao(Integer campoVO){
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ba1113versao, campoVO)) {
			informeAlteracao(2);
		}
		this.ba1113versao = campoVO;
	}

	public Ba111 getBa111(){
		if(isLazy()){
			loadLazy();
		}
		return ba111;
	}

	/**
	 * Takes the base type but casts to Ba111, so an argument of another Ba111Base subclass throws
	 * ClassCastException. Change index 3 is the ba1113subdoc column.
	 */
	public void setBa111(Ba111Base campoVO){
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ba111, campoVO)) {
			informeAlteracao(3);
		}
		this.ba111 = (Ba111) campoVO;
	}

	public Ab71 getAb71(){
		if(isLazy()){
			loadLazy();
		}
		return ab71;
	}

	/**
	 * Same pattern as setBa111: the argument must be an Ab71, and change index 4 is the
	 * ba1113atividade column.
	 */
	public void setAb71(Ab71Base campoVO){
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ab71, campoVO)) {
			informeAlteracao(4);
		}
		this.ab71 = (Ab71) campoVO;
	}

	public Integer getBa1113seq(){
		if(isLazy()){
			loadLazy();
		}
		return ba1113seq;
	}

	public void setBa1113seq(Integer campoVO){
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ba1113seq, campoVO)) {
			informeAlteracao(5);
		}
		this.ba1113seq = campoVO;
	}

	public Integer getBa1113tempo(){
		if(isLazy()){
			loadLazy();
		}
		return ba1113tempo;
	}

	public void setBa1113tempo(Integer campoVO){
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ba1113tempo, campoVO)) {
			informeAlteracao(6);
		}
		this.ba1113tempo = campoVO;
	}

	public Integer getBa1113setup(){
		if(isLazy()){
			loadLazy();
		}
		return ba1113setup;
	}

	public void setBa1113setup(Integer campoVO){
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ba1113setup, campoVO)) {
			informeAlteracao(7);
		}
		this.ba1113setup = campoVO;
	}

	public Integer getBa1113func(){
		if(isLazy()){
			loadLazy();
		}
		return ba1113func;
	}

	public void setBa1113func(Integer campoVO){
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ba1113func, campoVO)) {
			informeAlteracao(8);
		}
		this.ba1113func = campoVO;
	}

	public Integer getBa1113seqant(){
		if(isLazy()){
			loadLazy();
		}
		return ba1113seqant;
	}

	public void setBa1113seqant(Integer campoVO){
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ba1113seqant, campoVO)) {
			informeAlteracao(9);
		}
		this.ba1113seqant = campoVO;
	}

	public Integer getBa1113realtempo(){
		if(isLazy()){
			loadLazy();
		}
		return ba1113realtempo;
	}

	public void setBa1113realtempo(Integer campoVO){
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ba1113realtempo, campoVO)) {
			informeAlteracao(10);
		}
		this.ba1113realtempo = campoVO;
	}

	public Integer getBa1113realsetup(){
		if(isLazy()){
			loadLazy();
		}
		return ba1113realsetup;
	}

	public void setBa1113realsetup(Integer campoVO){
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ba1113realsetup, campoVO)) {
			informeAlteracao(11);
		}
		this.ba1113realsetup = campoVO;
	}

	public Integer getBa1113realfunc(){
		if(isLazy()){
			loadLazy();
		}
		return ba1113realfunc;
	}

	/**
	 * Index 12 is the last fixed column, ba1113realfunc.
	 */
	public void setBa1113realfunc(Integer campoVO){
		if(isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ba1113realfunc, campoVO)) {
			informeAlteracao(12);
		}
		this.ba1113realfunc = campoVO;
	}

	/**
	 * On the first call the EmptySet sentinel is swapped for a set that getSetLazy loads from
	 * children whose ba11131subdocativ points at this record. Later calls return that same set.
	 */
	public Set<Ba11131> getBa11131s(){
		if(isLazy()){
			loadLazy();
		}
		if(ba11131s instanceof EmptySet) {
			ba11131s = new EntidadeMultitecDAO().getSetLazy(this, "ba11131subdocativ", Ba11131.class);
		}
		return ba11131s;
	}
	
	/**
	 * Skips lazy loading and change tracking. If null is assigned, getBa11131s returns null
	 * because null is not an EmptySet.
	 */
	public void setBa11131s(Set<Ba11131> registros){
		ba11131s = registros;
	}
	
	/**
	 * Null records are ignored. The back-reference is set before the add, so every child in the
	 * set points to this parent. This is the method the ba11131s relationship invokes through
	 * reflection.
	 */
	public void addToBa11131s(Ba11131 registro){
		if(registro == null){
			return;
		}
		if (isLazy()) loadLazy();
		if(ba11131s == null){
			ba11131s = new PersistSet<Ba11131>(Ba11131.class);
		}
		if(ba11131s instanceof EmptySet){
			// While this entity is being filled by a lazy load, a fresh empty PersistSet is used
			// instead of issuing another database query.
			if(inLoadLazy){
				ba11131s = new PersistSet<Ba11131>(Ba11131.class);
			}else{
				ba11131s = new EntidadeMultitecDAO().getSetLazy(this, "ba11131subdocativ", Ba11131.class);
			}
		}
		
		registro.setBa1113(this);
		ba11131s.add(registro);
	}
	
	/**
	 * index is the first column of this entity in the row. With index 1, ba1113id is read from
	 * column 1, ba1113realfunc from column 12 and the first custom field from column 13.
	 * References become lazy placeholders that hold only their ids.
	 */
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
		ba1113id = rs.getLong(index + 0);
		ba1113versao = rs.getInteger(index + 1);
		ba111 = new Ba111(rs.getLong(index + 2), true);
		ab71 = new Ab71(rs.getLong(index + 3), true);
		ba1113seq = rs.getInteger(index + 4);
		ba1113tempo = rs.getInteger(index + 5);
		ba1113setup = rs.getInteger(index + 6);
		ba1113func = rs.getInteger(index + 7);
		ba1113seqant = rs.getInteger(index + 8);
		ba1113realtempo = rs.getInteger(index + 9);
		ba1113realsetup = rs.getInteger(index + 10);
		ba1113realfunc = rs.getInteger(index + 11);

		// custom fields follow the fixed columns
		PropriedadeCustom[] fields = super.getCustomFields(getClass());
		if(fields != null) {
			for(int i = 0; i < fields.length; i++) {
				setCustomFieldValue(fields[i].getNome(), rs.getObject(index + propriedades.length + i, MultiSQLType.NO_TYPED), false);				
			}
		}
	}

	/**
	 * Fetches a full instance by class and id, copies it into this object and clears isLazy. The
	 * not-found exception is raised inside the try, so it is also caught and wrapped as the cause
	 * of the outer exception.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec obj = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if (obj == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			ormDuplicarLazy(obj);
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	
	/**
	 * The source must be a Ba1113. References and the child set are assigned, so both objects
	 * share the same instances afterwards. Custom fields are copied by name.
	 */
	public void ormDuplicarLazy(EntidadeMultitec objOrigem) {
		Ba1113 objDest = (Ba1113) objOrigem;

		this.ba1113id = objDest.ba1113id;
		this.ba1113versao = objDest.ba1113versao;
		this.ba111 = objDest.ba111;
		this.ab71 = objDest.ab71;
		this.ba1113seq = objDest.ba1113seq;
		this.ba1113tempo = objDest.ba1113tempo;
		this.ba1113setup = objDest.ba1113setup;
		this.ba1113func = objDest.ba1113func;
		this.ba1113seqant = objDest.ba1113seqant;
		this.ba1113realtempo = objDest.ba1113realtempo;
		this.ba1113realsetup = objDest.ba1113realsetup;
		this.ba1113realfunc = objDest.ba1113realfunc;
		this.ba11131s = objDest.ba11131s;

		PropriedadeCustom[] fields = super.getCustomFields(getClass());
		if(fields != null) {
			for(int i = 0; i < fields.length; i++) {
				setCustomFieldValue(fields[i].getNome(), objDest.getCustomFieldValue(fields[i].getNome()), false);
			}
		}
	}
	
	/**
	 * The array length comes from ormGetPropriedades, so it includes custom-field slots.
	 * References are stored as their ids, and the getters force a lazy load before any value is
	 * read.
	 */
	public Object[] ormGetValores() {
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getBa1113id();
		valores[1] = getBa1113versao();
		valores[2] = (getBa111() == null? null : getBa111().getValorId());
		valores[3] = (getAb71() == null? null : getAb71().getValorId());
		valores[4] = getBa1113seq();
		valores[5] = getBa1113tempo();
		valores[6] = getBa1113setup();
		valores[7] = getBa1113func();
		valores[8] = getBa1113seqant();
		valores[9] = getBa1113realtempo();
		valores[10] = getBa1113realsetup();
		valores[11] = getBa1113realfunc();

		PropriedadeCustom[] fields = super.getCustomFields(getClass());
		if(fields != null) {
			for(int i = 0; i < fields.length; i++) {
				valores[i + propriedades.length] =  getCustomFieldValue(fields[i].getNome());
			}
		}
		return valores;
	}

	public String getCampoId(){
		return "ba1113id";
	}
	
	public Long getValorId(){
		return ba1113id;
	}

	public void ormSetValorId(Long id){
			this.ba1113id = id;
	}
	
	public String ormGetCampoVersao() {
		return "ba1113versao";
	}
	
	/**
	 * Goes through the setter, so a version bump on a persisted record is reported as change index
	 * 2.
	 */
	public void ormSetValorVersao(int versao){
		setBa1113versao(versao);
	}
	
	/**
	 * Reads the field directly, with no lazy load, and unboxes it, so ba1113versao must not be
	 * null.
	 */
	public int ormGetValorVersao(){
		return this.ba1113versao;
	}
	
	/**
	 * Performs no checks at this level.
	 */
	public void validar() throws ValidacaoCadastroException {
	}	
	
	/**
	 * With custom fields present, criaPropriedadesAgrupadas builds the combined list that
	 * ormGetValores sizes its array from.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}
	}
	
	public String ormGetSequenceName() {
		return "ba_sequence";
	}

	/**
	 * The id is the first column, so its position equals the entity's starting index.
	 */
	public int ormGetIndexId(int index){
		return(0 + index);
	}
	
	/**
	 * Builds three relationships and resolves each target method reflectively on the runtime
	 * class. A failed lookup is rethrown as a RuntimeException, and the returned list cannot be
	 * modified.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList<Relacionamento>(3);
		try {
			
			Relacionamento rlnous = null;
			rlnous = new Relacionamento();
			rlnous.setJoinName("ba111");
			rlnous.setEntidadeDoParametro(new Ba111());
			rlnous.setColunaObjeto("ba1113subdoc");
			rlnous.setColunaParametro("ba111id");
			rlnous.setMetodo(getClass().getMethod("setBa111",Ba111Base.class));
			lista.add(rlnous);

			rlnous = new Relacionamento();
			rlnous.setJoinName("ab71");
			rlnous.setEntidadeDoParametro(new Ab71());
			rlnous.setColunaObjeto("ba1113atividade");
			rlnous.setColunaParametro("ab71id");
			rlnous.setMetodo(getClass().getMethod("setAb71",Ab71Base.class));
			lista.add(rlnous);

			rlnous = new Relacionamento();
			// The only cascade relationship: children whose ba11131subdocativ equals this ba1113id
			// are attached through addToBa11131s(Ba11131).
			rlnous.setJoinName("ba11131s");
			rlnous.setCascadeJoin(true);
			rlnous.setEntidadeDoParametro(new Ba11131());
			rlnous.setColunaObjeto("ba1113id");
			rlnous.setColunaParametro("ba11131subdocativ");
			rlnous.setMetodo(getClass().getMethod("addToBa11131s",rlnous.getEntidadeDoParametro().getClass()));
			lista.add(rlnous);

			return Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	public List<Relacionamento> ormGetAllRelacionamentos(){
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}
	
	/**
	 * Only a set that was loaded or assigned is returned. An untouched EmptySet adds nothing to
	 * cascade.
	 */
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> collections = new ArrayList<Collection>();
		if(!(ba11131s instanceof EmptySet)) {
			collections.add(ba11131s);
		}
		return collections;
	}
	
	/**
	 * Matches join names case-insensitively and returns null when none matches.
	 */
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento regra : joins) {
			if (regra.getJoinName().equalsIgnoreCase(nome)) {
				return regra;
			}
		}
		return null;
	}
	
	/**
	 * With the current relationship list, only ba11131s qualifies.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if(joins == null){
			joins = criaRelacionamentos();
		}
		List<Relacionamento> listaRelacionamentos = new ArrayList<Relacionamento>();
		for(Relacionamento relacionamento : joins){
			if(relacionamento.isCascadeJoin()){
				listaRelacionamentos.add(relacionamento);
			}		
		}
		return listaRelacionamentos;
	}
	
	/**
	 * Equality uses the Ba111 id and ba1113seq, not ba1113id. Two rows with subdoc 10 and seq 3
	 * are equal even when their own ids differ. The other object's getters lazily load it as well.
	 */
	public boolean equals(Object obj) {
		if(isLazy()){
			loadLazy();
		}
		if (this == obj){
			return true;
		}
		if (null == obj){
			return false;
		}
		if (this.getClass() != obj.getClass()){
			return false;
		}
		final Ba1113 other = (Ba1113) obj;

		if (ba111 == null) {
			if (other.getBa111() != null){
				return false;
			}
		} else {
			if (other.getBa111() == null){
				return false;
			} else if (ba111.getValorId() == null) {
				if (other.getBa111().getValorId() != null){
					return false;
				}
			} else {
				if (!ba111.getValorId().equals(other.getBa111().getValorId())){
					return false;
				}
			}
		}

		if (ba1113seq == null) {
			if (other.getBa1113seq() != null){
				return false;
			}
		} else if (!ba1113seq.equals(other.getBa1113seq())){
			return false;
		}

		return true;
	}

	/**
	 * Built from the same two values as equals, so equal objects hash alike. Subdoc 10 with seq 3
	 * hashes the string "103".
	 */
	public int hashCode() {
		if(isLazy()){
			loadLazy();
		}
		StringBuffer sb = new StringBuffer("");
		sb.append(ba111 == null || ba111.getValorId() == null ? "" : ba111.getValorId());
		sb.append(ba1113seq == null ? "" : ba1113seq);
		
		return sb.toString().hashCode();
	}

	/**
	 * Lists only the twelve fixed columns as name=value joined by ";", with references shown by
	 * id, for example "ba1113id=5;ba1113versao=1;...". Custom fields are left out.
	 */
	public String toString() {
		if(isLazy()){
			loadLazy();
		}
		int sequencial = 0;
		StringBuilder sb = new StringBuilder();
		Object[] bkp = ormGetValores();
		for (PropriedadeVO vo : propriedades) {
			if (sequencial != 0) {
				sb.append(";");
			}
			sb.append(vo.getNome()).append("=").append(bkp[sequencial]);
			sequencial++;
		}
		return sb.toString();
	}

}
