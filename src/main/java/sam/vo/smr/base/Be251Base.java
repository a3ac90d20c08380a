/*
 * Maps one record with fourteen columns onto fields, and links it to one parent (be25), one
 * optional reference (be01) and five child sets. An entity built with the lazy flag holds only its
 * id. The first getter, setter, equals, hashCode or toString call then fetches the full record
 * through EntidadeMultitecDAO.getInstancia and copies it in with ormDuplicarLazy. Column order is
 * shared by propriedades, ormQueryCreate and ormGetValores, and custom fields follow at index 14
 * and up. Child sets start as EmptySet markers and are swapped for fetched sets on first access.
 * Relationship metadata is built once and cached in joins.
 */
package sam.vo.smr.base;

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
import sam.vo.smr.Be01;
import sam.vo.smr.Be25;
import sam.vo.smr.Be251;
import sam.vo.smr.Be2511;
import sam.vo.smr.Be2512;
import sam.vo.smr.Be2513;
import sam.vo.smr.Be2514;
import sam.vo.smr.Be2515;

public abstract class Be251Base extends EntidadeMultitec {

	/**
	 * Column order here fixes the positions read in ormQueryCreate and written in ormGetValores,
	 * from 0 (be251id) to 13 (be251obs). be251os and be251serv hold the ids of be25 and be01. Any
	 * custom fields are appended after position 13.
	 */
	PropriedadeVO[] propriedades = {
         new PropriedadeVO("be251id", Types.BIGINT),
         new PropriedadeVO("be251versao", Types.INTEGER),
         new PropriedadeVO("be251os", Types.BIGINT),
         new PropriedadeVO("be251seq", Types.INTEGER),
         new PropriedadeVO("be251serv", Types.BIGINT),
         new PropriedadeVO("be251detalhe", Types.VARCHAR),
         new PropriedadeVO("be251preproc", Types.VARCHAR),
         new PropriedadeVO("be251posproc", Types.VARCHAR),
         new PropriedadeVO("be251tempo", Types.INTEGER),
         new PropriedadeVO("be251previni", Types.BIGINT),
         new PropriedadeVO("be251prevfim", Types.BIGINT),
         new PropriedadeVO("be251realini", Types.BIGINT),
         new PropriedadeVO("be251realfim", Types.BIGINT),
         new PropriedadeVO("be251obs", Types.VARCHAR),
	};
	
	/**
	 * Built on first use by criaRelacionamentos and then reused by the three relationship lookups;
	 * it stays null until one of them runs.
	 */
	private List<Relacionamento> joins;
	
	protected Long be251id;
	protected Integer be251versao;
	protected Be25 be25;
	protected Integer be251seq;
	protected Be01 be01;
	protected String be251detalhe;
	protected String be251preproc;
	protected String be251posproc;
	protected Integer be251tempo;
	protected Long be251previni;
	protected Long be251prevfim;
	protected Long be251realini;
	protected Long be251realfim;
	protected String be251obs;
	/**
	 * Each set starts as an EmptySet marker. The getters and addTo methods replace the marker with
	 * a fetched set, and ormGetRegistrosCascade skips any set still holding the marker.
	 */
	protected Set<Be2511> be2511s;
	protected Set<Be2513> be2513s;
	protected Set<Be2514> be2514s;
	protected Set<Be2515> be2515s;
	protected Set<Be2512> be2512s;
		
	/**
	 * Versions start at 1. Every child set begins as a fresh EmptySet, so the first access to each
	 * set triggers its own fetch. With lazy true, only the id is known until loadLazy runs.
	 */
	public Be251Base(Long valorId, boolean lazy) {
		super(lazy);
		this.be251id = valorId;
		be251versao = 1;
		be2511s = new EmptySet<>();
		be2513s = new EmptySet<>();
		be2514s = new EmptySet<>();
		be2515s = new EmptySet<>();
		be2512s = new EmptySet<>();
	}

	
	public Long getBe251id() {
		return be251id;
	}
	
	/**
	 * Unlike the other setters, this neither loads a lazy entity nor reports a change; it only
	 * replaces the id that loadLazy and getValorId use.
	 */
	public void setBe251id(Long valorId) {
		this.be251id = valorId; 
	}
	
	public Integer getBe251versao() {
	 	if (isLazy()) {
			loadLazy();
		}
		return be251versao;
	}
	
	/**
	 * Loading first makes the comparison see the stored value, not the placeholder's. A change is
	 * reported only when the entity has an id and the value differs. The number passed is the
	 * column's position plus one: be251versao is position 1, so it passes 2. The other field
	 * setters follow the same pattern.
	 */
	public void setBe251versao(Integer be251versao) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.be251versao, be251versao)){
			informeAlteracao(2);
		}
		this.be251versao = be251versao;
	}
	
	public Be25 getBe25() {
	 	if (isLazy()) {
			loadLazy();
		}
		return be25;
	}
	
	/**
	 * The argument is compared before the cast and must be a Be25 or null; any other Be25Base
	 * subtype makes the cast throw ClassCastException.
	 */
	public void setBe25(Be25Base be25) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.be25, be25)){
			informeAlteracao(3);
		}
		this.be25 = (Be25) be25;
	}
	
	public Integer getBe251seq() {
	 	if (isLazy()) {
			loadLazy();
		}
		return be251seq;
	}
	
	public void setBe251seq(Integer be251seq) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.be251seq, be251seq)){
			informeAlteracao(4);
		}
		this.be251seq = be251seq;
	}
	
	public Be01 getBe01() {
	 	if (isLazy()) {
			loadLazy();
		}
		return be01;
	}
	
	/**
	 * Same rule as setBe25: the argument must be a Be01 or null for the cast to succeed, and the
	 * change is reported as 5.
	 */
	public void setBe01(Be01Base be01) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.be01, be01)){
			informeAlteracao(5);
		}
		this.be01 = (Be01) be01;
	}
	
	public String getBe251detalhe() {
	 	if (isLazy()) {
			loadLazy();
		}
		return be251detalhe;
	}
	
	public void setBe251detalhe(String be251detalhe) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.be251detalhe, be251detalhe)){
			informeAlteracao(6);
		}
		this.be251detalhe = be251detalhe;
	}
	
	public String getBe251preproc() {
	 	if (isLazy()) {
			loadLazy();
		}
		return be251preproc;
	}
	
	public void setBe251preproc(String be251preproc) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.be251preproc, be251preproc)){
			informeAlteracao(7);
		}
		this.be251preproc = be251preproc;
	}
	
	public String getBe251posproc() {
	 	if (isLazy()) {
			loadLazy();
		}
		return be251posproc;
	}
	
	public void setBe251posproc(String be251posproc) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.be251posproc, be251posproc)){
			informeAlteracao(8);
		}
		this.be251posproc = be251posproc;
	}
	
	public Integer getBe251tempo() {
	 	if (isLazy()) {
			loadLazy();
		}
		return be251tempo;
	}
	
	public void setBe251tempo(Integer be251tempo) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.be251tempo, be251tempo)){
			informeAlteracao(9);
		}
		this.be251tempo = be251tempo;
	}
	
	public Long getBe251previni() {
	 	if (isLazy()) {
			loadLazy();
		}
		return be251previni;
	}
	
	public void setBe251previni(Long be251previni) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.be251previni, be251previni)){
			informeAlteracao(10);
		}
		this.be251previni = be251previni;
	}
	
	public Long getBe251prevfim() {
	 	if (isLazy()) {
			loadLazy();
		}
		return be251prevfim;
	}
	
	public void setBe251prevfim(Long be251prevfim) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.be251prevfim, be251prevfim)){
			informeAlteracao(11);
		}
		this.be251prevfim = be251prevfim;
	}
	
	public Long getBe251realini() {
	 	if (isLazy()) {
			loadLazy();
		}
		return be251realini;
	}
	
	public void setBe251realini(Long be251realini) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.be251realini, be251realini)){
			informeAlteracao(12);
		}
		this.be251realini = be251realini;
	}
	
	public Long getBe251realfim() {
	 	if (isLazy()) {
			loadLazy();
		}
		return be251realfim;
	}
	
	public void setBe251realfim(Long be251realfim) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.be251realfim, be251realfim)){
			informeAlteracao(13);
		}
		this.be251realfim = be251realfim;
	}
	
	public String getBe251obs() {
	 	if (isLazy()) {
			loadLazy();
		}
		return be251obs;
	}
	
	public void setBe251obs(String be251obs) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.be251obs, be251obs)){
			informeAlteracao(14);
		}
		this.be251obs = be251obs;
	}
	
	/**
	 * The EmptySet marker is replaced by the set that getSetLazy returns for this entity, keyed on
	 * the child column be2511servos. That result is kept, so later calls reuse it and do not fetch
	 * again.
	 */
	public Set<Be2511> getBe2511s() {
	 	if (isLazy()) {
			loadLazy();
		}
		if(be2511s instanceof EmptySet) {
			be2511s = new EntidadeMultitecDAO().getSetLazy(this,"be2511servos",Be2511.class);
		}
		return be2511s;
	}
	
	/**
	 * Assigns directly, with no lazy load and no change report; the set passed in is what
	 * ormGetRegistrosCascade will see.
	 */
	public void setBe2511s(Set<Be2511> be2511s) {
		this.be2511s = be2511s;
	}
	
	/**
	 * A null child is ignored. A null set becomes an empty PersistSet. An EmptySet marker becomes
	 * an empty PersistSet while inLoadLazy is set, and otherwise is replaced by the fetched set.
	 * The back-reference is set before adding, so the child points at this record. The reflective
	 * join for be2511s calls this method.
	 */
	public void addToBe2511s(Be2511 be2511) {
	 	if (be2511 == null) {
			return;
		}
	 	if (isLazy()) loadLazy();
		if (be2511s == null) {
			be2511s = new PersistSet<Be2511>(Be2511.class);
		}
		if (be2511s instanceof EmptySet) {
			if(inLoadLazy){
				be2511s = new PersistSet<Be2511>(Be2511.class);
			}else{
				be2511s = new EntidadeMultitecDAO().getSetLazy(this,"be2511servos",Be2511.class);
			}
		}
		be2511.setBe251(this);
		be2511s.add(be2511);
	}
	
	/**
	 * Same lazy replacement as getBe2511s, keyed on be2513servos.
	 */
	public Set<Be2513> getBe2513s() {
	 	if (isLazy()) {
			loadLazy();
		}
		if(be2513s instanceof EmptySet) {
			be2513s = new EntidadeMultitecDAO().getSetLazy(this,"be2513servos",Be2513.class);
		}
		return be2513s;
	}
	
	public void setBe2513s(Set<Be2513> be2513s) {
		this.be2513s = be2513s;
	}
	
	/**
	 * Same steps as addToBe2511s for the be2513s set.
	 */
	public void addToBe2513s(Be2513 be2513) {
	 	if (be2513 == null) {
			return;
		}
	 	if (isLazy()) loadLazy();
		if (be2513s == null) {
			be2513s = new PersistSet<Be2513>(Be2513.class);
		}
		if (be2513s instanceof EmptySet) {
			if(inLoadLazy){
				be2513s = new PersistSet<Be2513>(Be2513.class);
			}else{
				be2513s = new EntidadeMultitecDAO().getSetLazy(this,"be2513servos",Be2513.class);
			}
		}
		be2513.setBe251(this);
		be2513s.add(be2513);
	}
	
	/**
	 * Same lazy replacement as getBe2511s, keyed on be2514servos.
	 */
	public Set<Be2514> getBe2514s() {
	 	if (isLazy()) {
			loadLazy();
		}
		if(be2514s instanceof EmptySet) {
			be2514s = new EntidadeMultitecDAO().getSetLazy(this,"be2514servos",Be2514.class);
		}
		return be2514s;
	}
	
	public void setBe2514s(Set<Be2514> be2514s) {
		this.be2514s = be2514s;
	}
	
	/**
	 * Same steps as addToBe2511s for the be2514s set.
	 */
	public void addToBe2514s(Be2514 be2514) {
	 	if (be2514 == null) {
			return;
		}
	 	if (isLazy()) loadLazy();
		if (be2514s == null) {
			be2514s = new PersistSet<Be2514>(Be2514.class);
		}
		if (be2514s instanceof EmptySet) {
			if(inLoadLazy){
				be2514s = new PersistSet<Be2514>(Be2514.class);
			}else{
				be2514s = new EntidadeMultitecDAO().getSetLazy(this,"be2514servos",Be2514.class);
			}
		}
		be2514.setBe251(this);
		be2514s.add(be2514);
	}
	
	/**
	 * Same lazy replacement as getBe2511s, keyed on be2515servos.
	 */
	public Set<Be2515> getBe2515s() {
	 	if (isLazy()) {
			loadLazy();
		}
		if(be2515s instanceof EmptySet) {
			be2515s = new EntidadeMultitecDAO().getSetLazy(this,"be2515servos",Be2515.class);
		}
		return be2515s;
	}
	
	public void setBe2515s(Set<Be2515> be2515s) {
		this.be2515s = be2515s;
	}
	
	/**
	 * Same steps as addToBe2511s for the be2515s set.
	 */
	public void addToBe2515s(Be2515 be2515) {
	 	if (be2515 == null) {
			return;
		}
	 	if (isLazy()) loadLazy();
		if (be2515s == null) {
			be2515s = new PersistSet<Be2515>(Be2515.class);
		}
		if (be2515s instanceof EmptySet) {
			if(inLoadLazy){
				be2515s = new PersistSet<Be2515>(Be2515.class);
			}else{
				be2515s = new EntidadeMultitecDAO().getSetLazy(this,"be2515servos",Be2515.class);
			}
		}
		be2515.setBe251(this);
		be2515s.add(be2515);
	}
	
	/**
	 * Same lazy replacement as getBe2511s, keyed on be2512servos.
	 */
	public Set<Be2512> getBe2512s() {
	 	if (isLazy()) {
			loadLazy();
		}
		if(be2512s instanceof EmptySet) {
			be2512s = new EntidadeMultitecDAO().getSetLazy(this,"be2512servos",Be2512.class);
		}
		return be2512s;
	}
	
	public void setBe2512s(Set<Be2512> be2512s) {
		this.be2512s = be2512s;
	}
	
	/**
	 * Same steps as addToBe2511s for the be2512s set.
	 */
	public void addToBe2512s(Be2512 be2512) {
	 	if (be2512 == null) {
			return;
		}
	 	if (isLazy()) loadLazy();
		if (be2512s == null) {
			be2512s = new PersistSet<Be2512>(Be2512.class);
		}
		if (be2512s instanceof EmptySet) {
			if(inLoadLazy){
				be2512s = new PersistSet<Be2512>(Be2512.class);
			}else{
				be2512s = new EntidadeMultitecDAO().getSetLazy(this,"be2512servos",Be2512.class);
			}
		}
		be2512.setBe251(this);
		be2512s.add(be2512);
	}
	
	/**
	 * Reads the columns in propriedades order, starting at selectIndex. With selectIndex 1,
	 * be251id comes from column 1 and be251obs from column 14. Related entities are built as lazy
	 * placeholders holding only their id, so they are not fetched here.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl queryRS, int selectIndex) throws Exception {
		this.be251id = queryRS.getLong(selectIndex + 0);
		this.be251versao = queryRS.getInteger(selectIndex + 1);
		this.be25 =  new Be25(queryRS.getLong(selectIndex + 2), true);
		this.be251seq = queryRS.getInteger(selectIndex + 3);
		
		// be01 stays null when its column is null. be25 above is always built from its column.
		this.be01 = queryRS.getLong(selectIndex + 4) == null
		           	? null
				   	: new Be01(queryRS.getLong(selectIndex + 4), true);
		this.be251detalhe = queryRS.getString(selectIndex + 5);
		this.be251preproc = queryRS.getString(selectIndex + 6);
		this.be251posproc = queryRS.getString(selectIndex + 7);
		this.be251tempo = queryRS.getInteger(selectIndex + 8);
		this.be251previni = queryRS.getLong(selectIndex + 9);
		this.be251prevfim = queryRS.getLong(selectIndex + 10);
		this.be251realini = queryRS.getLong(selectIndex + 11);
		this.be251realfim = queryRS.getLong(selectIndex + 12);
		this.be251obs = queryRS.getString(selectIndex + 13);
		

	 	// Custom values follow the fixed columns. With selectIndex 1 and two custom fields, they
	 	// are read from columns 15 and 16, in the order getCustomFields returns.
	 	PropriedadeCustom[] customs = super.getCustomFields(getClass());
	 	if (customs != null) {
			for(int i = 0; i < customs.length; i++) {
			    setCustomFieldValue(customs[i].getNome(), queryRS.getObject(selectIndex + 14 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	
	/**
	 * Fetches a full instance of the runtime class by id and copies it into this object. A missing
	 * record raises an error naming the class and id. Any exception, that one included, reaches
	 * the caller as a MultitecRuntimeException carrying the cause.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec multitec = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if (multitec == null) {				
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "
												+ this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(multitec);
			// Cleared only after the copy succeeds, so a failed load leaves the entity lazy and
			// the next access tries again.
			this.isLazy = false;
		}
		catch (Exception e) {
			throw new MultitecRuntimeException ("Erro ao carregar registro Lazy.", e);
		}
	}
	
	
	/**
	 * The argument must be a Be251. The child sets are taken by reference, so this object and the
	 * source share the same set instances.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec multitec) {	 
		Be251 be = (Be251) multitec;
		this.be251id = be.be251id;
		this.be251versao = be.be251versao;
		this.be25 = be.be25;
		this.be251seq = be.be251seq;
		this.be01 = be.be01;
		this.be251detalhe = be.be251detalhe;
		this.be251preproc = be.be251preproc;
		this.be251posproc = be.be251posproc;
		this.be251tempo = be.be251tempo;
		this.be251previni = be.be251previni;
		this.be251prevfim = be.be251prevfim;
		this.be251realini = be.be251realini;
		this.be251realfim = be.be251realfim;
		this.be251obs = be.be251obs;
		this.be2511s = be.be2511s;
		this.be2513s = be.be2513s;
		this.be2514s = be.be2514s;
		this.be2515s = be.be2515s;
		this.be2512s = be.be2512s;
		

	 	// Custom values are copied by name from the source, using the name list returned for this
	 	// object's class.
	 	PropriedadeCustom[] customs = super.getCustomFields(getClass());
	 	if (customs != null) {
			for(int i = 0; i < customs.length; i++) {
			    setCustomFieldValue(customs[i].getNome(), be.getCustomFieldValue(customs[i].getNome()), false);
			}
		}
	}
	
	/**
	 * Values are taken through the getters, so a lazy entity is loaded first. References become
	 * their ids, or null when absent. The array length comes from ormGetPropriedades, which leaves
	 * room for custom fields at 14 and up.
	 */
	@Override
	public Object[] ormGetValores() {
		Object[] valores = new Object[this.ormGetPropriedades().length];
		
		valores[0] = this.getBe251id();
		valores[1] = this.getBe251versao();
		valores[2] = this.getBe25() == null ? null : this.getBe25().getValorId();
		valores[3] = this.getBe251seq();
		valores[4] = this.getBe01() == null ? null : this.getBe01().getValorId();
		valores[5] = this.getBe251detalhe();
		valores[6] = this.getBe251preproc();
		valores[7] = this.getBe251posproc();
		valores[8] = this.getBe251tempo();
		valores[9] = this.getBe251previni();
		valores[10] = this.getBe251prevfim();
		valores[11] = this.getBe251realini();
		valores[12] = this.getBe251realfim();
		valores[13] = this.getBe251obs();
		

		PropriedadeCustom[] customs = super.getCustomFields(getClass());
	 	if (customs != null) {
			for(int i = 0; i < customs.length; i++) {
			    valores[14 + i] = getCustomFieldValue(customs[i].getNome());
			}
		}
		return valores;
	}
	
	@Override
	public String getCampoId(){
		
		return "be251id";
	}
	
	@Override
	public Long getValorId(){
		return this.be251id;
	}
	
	@Override
	public void ormSetValorId(Long valorId){
		this.be251id = valorId;
	}

	@Override
	public String ormGetCampoVersao() {
		return "be251versao";
	}

	/**
	 * Goes through the setter, so a version change on a persisted entity is reported as position
	 * 2.
	 */
	@Override
	public void ormSetValorVersao(int novaVersao) {
		this.setBe251versao(novaVersao);
	}

	/**
	 * Reads the field directly, without loading. On a lazy placeholder this returns the
	 * constructor's value of 1, not the stored version.
	 */
	@Override
	public int ormGetValorVersao() {
		return this.be251versao;
	}
	
	/**
	 * With custom fields, the result of criaPropriedadesAgrupadas is returned instead of the fixed
	 * array; without them, the shared propriedades array itself is returned.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if (customs != null) {
			return  criaPropriedadesAgrupadas(propriedades);
	}

		return propriedades;
	}
	
	@Override
	public String ormGetSequenceName() {
		return "be_sequence";
	}
	
	
	/**
	 * The id is the first column, so its index equals the starting index: an initial of 3 gives 3.
	 */
	@Override
	public int ormGetIndexId(int initial){
		return 0 + initial;
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
	
	/**
	 * Builds seven relationships, which is why the capacity is 7. There are two non-cascading
	 * references, be25 through be251os to be25id and be01 through be251serv to be01id, each
	 * applied through its setter. There are five cascading child joins, which match be251id to
	 * each child's servos column and are applied through the addTo methods. Any reflection failure
	 * is rethrown as a RuntimeException, and the list is returned unmodifiable.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		try {
			List<Relacionamento> rels = new ArrayList<>(7);
			
			Relacionamento rel = new Relacionamento();
			
			rel = new Relacionamento();
			rel.setJoinName("be25");
			rel.setEntidadeDoParametro(new Be25());
			rel.setColunaObjeto("be251os");
			rel.setColunaParametro("be25id");
			rel.setMetodo(this.getClass().getMethod("setBe25", Be25Base.class));
			rels.add(rel);
			
			rel = new Relacionamento();
			rel.setJoinName("be01");
			rel.setEntidadeDoParametro(new Be01());
			rel.setColunaObjeto("be251serv");
			rel.setColunaParametro("be01id");
			rel.setMetodo(this.getClass().getMethod("setBe01", Be01Base.class));
			rels.add(rel);
			
			rel = new Relacionamento();
			rel.setJoinName("be2511s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Be2511());
			rel.setColunaObjeto("be251id");
			rel.setColunaParametro("be2511servos");
			// The parameter type comes from the sample entity's runtime class, Be2511, so it must
			// match the addTo signature exactly or getMethod fails.
			rel.setMetodo(this.getClass().getMethod("addToBe2511s", new Class<?>[]{rel.getEntidadeDoParametro().getClass()}));
			rels.add(rel);
			
			rel = new Relacionamento();
			rel.setJoinName("be2513s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Be2513());
			rel.setColunaObjeto("be251id");
			rel.setColunaParametro("be2513servos");
			rel.setMetodo(this.getClass().getMethod("addToBe2513s", new Class<?>[]{rel.getEntidadeDoParametro().getClass()}));
			rels.add(rel);
			
			rel = new Relacionamento();
			rel.setJoinName("be2514s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Be2514());
			rel.setColunaObjeto("be251id");
			rel.setColunaParametro("be2514servos");
			rel.setMetodo(this.getClass().getMethod("addToBe2514s", new Class<?>[]{rel.getEntidadeDoParametro().getClass()}));
			rels.add(rel);
			
			rel = new Relacionamento();
			rel.setJoinName("be2515s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Be2515());
			rel.setColunaObjeto("be251id");
			rel.setColunaParametro("be2515servos");
			rel.setMetodo(this.getClass().getMethod("addToBe2515s", new Class<?>[]{rel.getEntidadeDoParametro().getClass()}));
			rels.add(rel);
			
			rel = new Relacionamento();
			rel.setJoinName("be2512s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Be2512());
			rel.setColunaObjeto("be251id");
			rel.setColunaParametro("be2512servos");
			rel.setMetodo(this.getClass().getMethod("addToBe2512s", new Class<?>[]{rel.getEntidadeDoParametro().getClass()}));
			rels.add(rel);
			
			return Collections.unmodifiableList(rels);
		}
		catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	

	/**
	 * Returns the cached unmodifiable list and builds it on the first call.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null)
			joins = criaRelacionamentos();
		
		return joins;
	}
	

	/**
	 * Only sets that were fetched, added to or assigned are returned, in the order 2511, 2513,
	 * 2514, 2515, 2512. A null set is not an EmptySet, so it is added as a null element.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> registros = new ArrayList<>();
		
		if (!(be2511s instanceof EmptySet))
			registros.add(be2511s);
		
		if (!(be2513s instanceof EmptySet))
			registros.add(be2513s);
		
		if (!(be2514s instanceof EmptySet))
			registros.add(be2514s);
		
		if (!(be2515s instanceof EmptySet))
			registros.add(be2515s);
		
		if (!(be2512s instanceof EmptySet))
			registros.add(be2512s);
		
		return registros;
	}
	
	
	/**
	 * Names are matched ignoring case, so "BE25" finds be25. The result is null when no
	 * relationship matches.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null)
			joins = criaRelacionamentos();
		
		for(Relacionamento rel : joins) {
			if (rel.getJoinName().equalsIgnoreCase(joinName))
				return rel;
		}
		
		return null;
	}
	
	
	/**
	 * Returns a new list each call holding the five child joins flagged as cascading, in creation
	 * order.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = criaRelacionamentos();
		
		List<Relacionamento> rels = new ArrayList<>();
		for(Relacionamento rel : joins) {
			if (rel.isCascadeJoin())
				rels.add(rel);
		}
		return rels;
	}
	
		
	/**
	 * Identity is the pair (be25 id, be251seq), not be251id. Two records with different ids but
	 * parent 10 and seq 2 are equal. The other object is read through its getters, so it is loaded
	 * too, and a subclass instance never equals a Be251.
	 */
	@Override
	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		
		if(getClass() != obj.getClass()) {
			return false;			
		}
		
		Be251 other = (Be251) obj;
		
 		if (this.be25 == null) {
			if (other.getBe25() != null) {
				return false;
			}
		} else {
			if (other.getBe25() == null) {
				return false;
			}
			if (be25.getValorId() == null) {
		        if (other.getBe25().getValorId() != null) {
	                return false;
	            }
			} else if (!be25.getValorId().equals(other.getBe25().getValorId())) {
	            return false;
	        }
		}
		if (this.be251seq == null) {
			if (other.getBe251seq() != null) {
				return false;
			}
		} else if (!be251seq.equals(other.getBe251seq())) {
			return false;
		}
		return true;
	}
	
	/**
	 * Concatenates the parent id and seq as text, so parent 12 with seq 3 and parent 1 with seq 23
	 * both hash "123". Equal objects still share a hash because they share both parts.
	 */
	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer sb = new StringBuffer("");
		sb.append(be25 == null || be25.getValorId() == null  ? "" : be25.getValorId());
		sb.append(be251seq == null  ? "" : be251seq);
		return sb.toString().hashCode();
	}
	
	/**
	 * Pairs each fixed property name with its value, separated by ";", for example
	 * be251id=5;be251versao=1;… Only the fourteen fixed names are iterated, so custom values are
	 * left out.
	 */
	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int i = 0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for(PropriedadeVO prop : propriedades) {
			if (i != 0)
				builder.append(";");
			builder.append(prop.getNome()).append("=").append(valores[i++]);
		}
		return builder.toString();
	}
	
	
}
