/*
 * Abstract persistent entity base that maps one table row to typed fields, listing each column's
 * name and SQL type in propriedades. Getters and setters first load a lazy instance from the
 * database through loadLazy, and setters report a changed value to the superclass by the
 * property's position. ormQueryCreate fills the fields from a result set and ormGetValores emits
 * them for writing, both in propriedades order with any custom fields after the 17 fixed columns.
 * Two relationships, a parent Ea60 and a cascading set of Ea6011 children, are built once and
 * cached in joins, and the child set stays an EmptySet placeholder until first read.
 */
package sam.vo.srf.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.srf.Ea60;
import sam.vo.srf.Ea601;
import sam.vo.srf.Ea6011;

/**
 * ###################################
 * Classe: Ea601
 * ###################################
 *
 */
@SuppressWarnings("serial")
public abstract class Ea601Base extends EntidadeMultitec {
	
	/**
	 * Column metadata whose order is a contract: ormQueryCreate reads result-set offsets,
	 * ormGetValores fills array slots, toString pairs names with values, and setters number their
	 * change reports, all by position in this array.
	 */
	PropriedadeVO[] propriedades;
	{
		 // Instance initializer, so each entity instance builds its own array.
		 propriedades = new PropriedadeVO[] {
			new PropriedadeVO("ea601id", Types.BIGINT),
			new PropriedadeVO("ea601versao", Types.INTEGER),
			new PropriedadeVO("ea601fci", Types.BIGINT),
			new PropriedadeVO("ea601data", Types.DATE),
			new PropriedadeVO("ea601codigo", Types.VARCHAR),
			new PropriedadeVO("ea601descr", Types.VARCHAR),
			new PropriedadeVO("ea601ncm", Types.VARCHAR),
			new PropriedadeVO("ea601ean", Types.VARCHAR),
			new PropriedadeVO("ea601umv", Types.VARCHAR),
			new PropriedadeVO("ea601unitimp", Types.DOUBLE),
			new PropriedadeVO("ea601unitsaidas", Types.DOUBLE),
			new PropriedadeVO("ea601ci", Types.DOUBLE),
			new PropriedadeVO("ea601qtdsaidas", Types.DOUBLE),
			new PropriedadeVO("ea601vlrsaidas", Types.DOUBLE),
			new PropriedadeVO("ea601numfci", Types.VARCHAR),
			new PropriedadeVO("ea601protocolo", Types.VARCHAR),
			new PropriedadeVO("ea601status", Types.INTEGER),
		};
	}

	/**
	 * Cached relationship list, built by criaRelacionamentos on the first call to
	 * ormGetAllRelacionamentos, ormGetRelacionamentoByName or ormGetRelacionamentosCascade.
	 */
	private List<Relacionamento> joins;
	
	/**
	 * campo id
	 */
	protected Long ea601id;
	
	/**
	 * Versao
	 */
	protected Integer ea601versao;
	
	/**
	 * Campo ea60
	 */
	protected Ea60 ea60;

	/**
	 * Campo ea601data
	 */
	protected Date ea601data;

	/**
	 * Campo ea601codigo
	 */
	protected String ea601codigo;

	/**
	 * Campo ea601descr
	 */
	protected String ea601descr;

	/**
	 * Campo ea601ncm
	 */
	protected String ea601ncm;

	/**
	 * Campo ea601ean
	 */
	protected String ea601ean;
	
	/**
	 * Campo ea601umv
	 */
	protected String ea601umv;
	/**
	 * Campo ea601unitimp
	 */
	protected Decimal ea601unitimp;

	/**
	 * Campo ea601unitsaidas
	 */
	protected Decimal ea601unitsaidas;

	/**
	 * Campo ea601ci
	 */
	protected Decimal ea601ci;
	/**
	 * Campo ea601qtdsaidas
	 */
	protected Decimal ea601qtdsaidas;

	/**
	 * Campo ea601vlrsaidas
	 */
	protected Decimal ea601vlrsaidas;

	/**
	 * Campo ea601numfci
	 */
	protected String ea601numfci;

	/**
	 * Campo ea601protocolo
	 */
	protected String ea601protocolo;

	/**
	 * Campo ea601status
	 */
	protected Integer ea601status;

	/**
	 * Campo ea6011s
	 */
	protected Set<Ea6011> ea6011s;

	/**
	 * Fields are assigned directly, so no lazy load or change report happens; the EmptySet
	 * placeholder makes getEa6011s fetch the children on its first call.
	 */
	public Ea601Base(Long id, boolean isLazy){
		super(isLazy);
		ea601id = id;
		ea601versao = 1;
		ea6011s = new EmptySet<Ea6011>(); 
	}

	/**
	 * No lazy load here or in getValorId, so a lazy stub's id can be read without touching the
	 * database, which loadLazy itself relies on.
	 */
	public Long getEa601id(){
		return ea601id;
	}

	public void setEa601id(Long ea601id){
		this.ea601id = ea601id;
	}

	public Integer getEa601versao(){
		if (isLazy()){
			loadLazy();
		}
		return ea601versao;
	}

	public void setEa601versao(Integer ea601versao){
		if (isLazy()){
			loadLazy();
		}
		// A change is reported only when the entity already has an id and the value differs; the
		// number is the one-based position in propriedades, e.g. ea601versao is the second entry,
		// so 2. With a null id nothing is reported.
		if (getValorId() != null && !isEquals(this.ea601versao, ea601versao)) {
			informeAlteracao(2);
		}
		this.ea601versao = ea601versao;
	}

	public Ea60 getEa60(){
		if (isLazy()){
			loadLazy();
		}
		return ea60;
	}

	/**
	 * Takes Ea60Base so the reflection lookup in criaRelacionamentos finds it by that parameter
	 * type; the cast below throws ClassCastException for any Ea60Base that is not an Ea60.
	 */
	public void setEa60(Ea60Base ea60){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea60, ea60)) {
			informeAlteracao(3);
		}
		this.ea60 = (Ea60) ea60;
	}

	public Date getEa601data(){
		if (isLazy()){
			loadLazy();
		}
		return ea601data;
	}

	public void setEa601data(Date ea601data){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea601data, ea601data)) {
			informeAlteracao(4);
		}
		this.ea601data = ea601data;
	}

	public String getEa601codigo(){
		if (isLazy()){
			loadLazy();
		}
		return ea601codigo;
	}

	public void setEa601codigo(String ea601codigo){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea601codigo, ea601codigo)) {
			informeAlteracao(5);
		}
		this.ea601codigo = ea601codigo;
	}

	public String getEa601descr(){
		if (isLazy()){
			loadLazy();
		}
		return ea601descr;
	}

	public void setEa601descr(String ea601descr){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea601descr, ea601descr)) {
			informeAlteracao(6);
		}
		this.ea601descr = ea601descr;
	}

	public String getEa601ncm(){
		if (isLazy()){
			loadLazy();
		}
		return ea601ncm;
	}

	public void setEa601ncm(String ea601ncm){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea601ncm, ea601ncm)) {
			informeAlteracao(7);
		}
		this.ea601ncm = ea601ncm;
	}

	public String getEa601ean(){
		if (isLazy()){
			loadLazy();
		}
		return ea601ean;
	}

	public void setEa601ean(String ea601ean){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea601ean, ea601ean)) {
			informeAlteracao(8);
		}
		this.ea601ean = ea601ean;
	}

	public String getEa601umv(){
		if (isLazy()){
			loadLazy();
		}
		return ea601umv;
	}

	public void setEa601umv(String ea601umv){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea601umv, ea601umv)) {
			informeAlteracao(9);
		}
		this.ea601umv = ea601umv;
	}

	public Decimal getEa601unitimp(){
		if (isLazy()){
			loadLazy();
		}
		return ea601unitimp;
	}

	/**
	 * Reports as 10 because ea601unitimp is the tenth entry of propriedades.
	 */
	public void setEa601unitimp(Decimal decimal){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea601unitimp, decimal)) {
			informeAlteracao(10);
		}
		this.ea601unitimp = decimal;
	}

	public Decimal getEa601unitsaidas(){
		if (isLazy()){
			loadLazy();
		}
		return ea601unitsaidas;
	}

	public void setEa601unitsaidas(Decimal ea601unitsaidas){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea601unitsaidas, ea601unitsaidas)) {
			informeAlteracao(11);
		}
		this.ea601unitsaidas = ea601unitsaidas;
	}

	public Decimal getEa601ci(){
		if (isLazy()){
			loadLazy();
		}
		return ea601ci;
	}

	public void setEa601ci(Decimal ea601ci){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea601ci, ea601ci)) {
			informeAlteracao(12);
		}
		this.ea601ci = ea601ci;
	}

	public Decimal getEa601qtdsaidas(){
		if (isLazy()){
			loadLazy();
		}
		return ea601qtdsaidas;
	}

	public void setEa601qtdsaidas(Decimal ea601qtdsaidas){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea601qtdsaidas, ea601qtdsaidas)) {
			informeAlteracao(13);
		}
		this.ea601qtdsaidas = ea601qtdsaidas;
	}

	public Decimal getEa601vlrsaidas(){
		if (isLazy()){
			loadLazy();
		}
		return ea601vlrsaidas;
	}

	public void setEa601vlrsaidas(Decimal ea601vlrsaidas){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea601vlrsaidas, ea601vlrsaidas)) {
			informeAlteracao(14);
		}
		this.ea601vlrsaidas = ea601vlrsaidas;
	}

	public String getEa601numfci(){
		if (isLazy()){
			loadLazy();
		}
		return ea601numfci;
	}

	public void setEa601numfci(String ea601numfci){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea601numfci, ea601numfci)) {
			informeAlteracao(15);
		}
		this.ea601numfci = ea601numfci;
	}

	public String getEa601protocolo(){
		if (isLazy()){
			loadLazy();
		}
		return ea601protocolo;
	}

	public void setEa601protocolo(String ea601protocolo){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea601protocolo, ea601protocolo)) {
			informeAlteracao(16);
		}
		this.ea601protocolo = ea601protocolo;
	}

	public Integer getEa601status(){
		if (isLazy()){
			loadLazy();
		}
		return ea601status;
	}

	public void setEa601status(Integer ea601status){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ea601status, ea601status)) {
			informeAlteracao(17);
		}
		this.ea601status = ea601status;
	}

	/**
	 * The placeholder is swapped once for a set fetched by the DAO, keyed on the child column
	 * ea6011calc; later calls return that same set without querying again.
	 */
	public Set<Ea6011> getEa6011s() {
		if (isLazy()){
			loadLazy();
		}
		if (ea6011s instanceof EmptySet<?>) {
			ea6011s = new EntidadeMultitecDAO().getSetLazy(this, "ea6011calc", Ea6011.class);
		}
		return ea6011s;
	}

	/**
	 * No lazy load or change report; passing an EmptySet makes the next getEa6011s call fetch
	 * again and ormGetRegistrosCascade skip the children.
	 */
	public void setEa6011s(Set<Ea6011> ea6011s) {
		this.ea6011s = ea6011s;
	}

	/**
	 * Setter da PERSISTENTSET utilizado no carregamento da VO a partir do banco de dados. NAO utilizar este metodo, por favor! 
	 */
	public void addToEa6011s(final Ea6011 ea) {
		// A null child is ignored.
		if (ea == null) return;
		if (isLazy()) loadLazy();
		if (ea6011s == null) {
			ea6011s = new PersistSet<Ea6011>(Ea6011.class);
		}
		// While the row itself is being loaded (inLoadLazy) a fresh PersistSet starts, since the
		// loader is supplying the children one by one; otherwise the existing children are fetched
		// first so the new one joins them.
		if (ea6011s instanceof EmptySet<?>) {
			if (inLoadLazy) {
				ea6011s = new PersistSet<Ea6011>(Ea6011.class);
			} else {
				ea6011s = new EntidadeMultitecDAO().getSetLazy(this, "ea6011calc", Ea6011.class);
			}
		}
		
		// The back-reference is set so the child points at this entity, as the cascade
		// relationship's column pairing expects.
		ea.setEa601(this);
		ea6011s.add(ea);
	}

	/**
	 * Fields are assigned directly, bypassing lazy load and change reporting. Columns are read
	 * from ind onward in propriedades order; e.g. with ind = 1, ea601id is column 1, ea601status
	 * column 17 and the first custom field column 18.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int ind) throws Exception {

		this.ea601id = rs.getLong(ind + 0);
		this.ea601versao = rs.getInteger(ind + 1);
		// The parent becomes a lazy Ea60 holding only the foreign-key id, loaded on its first
		// getter call.
		this.ea60 = new Ea60(rs.getLong(ind + 2), true);
		this.ea601data = rs.getDate(ind + 3);
		this.ea601codigo = rs.getString(ind + 4);
		this.ea601descr = rs.getString(ind + 5);
		this.ea601ncm = rs.getString(ind + 6);
		this.ea601ean = rs.getString(ind + 7);
		this.ea601umv = rs.getString(ind + 8);
		this.ea601unitimp = rs.getDecimal(ind + 9);
		this.ea601unitsaidas = rs.getDecimal(ind + 10);
		this.ea601ci = rs.getDecimal(ind + 11);
		this.ea601qtdsaidas = rs.getDecimal(ind + 12);
		this.ea601vlrsaidas = rs.getDecimal(ind + 13);
		this.ea601numfci = rs.getString(ind + 14);
		this.ea601protocolo = rs.getString(ind + 15);
		this.ea601status = rs.getInteger(ind + 16);

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields == null) return;
		for (int i = 0; i < customFields.length; i++) {
			setCustomFieldValue(customFields[i].getNome(), rs.getObject(ind + 17 + i, MultiSQLType.NO_TYPED), false);
		}
	}

	/**
	 * Fetches a full instance of the same class by id and copies its state in. The not-found
	 * exception is raised inside the try, so callers see the generic load error with it as the
	 * cause.
	 */
	private void loadLazy() {
		EntidadeMultitec vo;
		try {
			vo = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if (vo != null) {
				ormDuplicarLazy(vo);
				// Cleared only after a successful copy, so a failed load leaves the instance lazy
				// and the next access tries again.
				isLazy = false;
			} else {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec vo) {
		// Reads the source's fields directly, not through getters, so no change is reported. The
		// child set reference is shared with the source, not copied.
		Ea601 base = (Ea601) vo;
		ea601id = base.ea601id;
		ea601versao = base.ea601versao;
		ea60 = base.ea60;
		ea601data = base.ea601data;
		ea601codigo = base.ea601codigo;
		ea601descr = base.ea601descr;
		ea601ncm = base.ea601ncm;
		ea601ean = base.ea601ean;
		ea601umv = base.ea601umv;
		ea601unitimp = base.ea601unitimp;
		ea601unitsaidas = base.ea601unitsaidas;
		ea601ci = base.ea601ci;
		ea601qtdsaidas = base.ea601qtdsaidas;
		ea601vlrsaidas = base.ea601vlrsaidas;
		ea601numfci = base.ea601numfci;
		ea601protocolo = base.ea601protocolo;
		ea601status = base.ea601status;
		ea6011s = base.ea6011s;

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields == null) return;
		for (int i = 0; i < customFields.length; i++) {
			this.setCustomFieldValue(customFields[i].getNome(), base.getCustomFieldValue(customFields[i].getNome()), false);
		}
	}

	@Override
	public Object[] ormGetValores() {
		// Sized by ormGetPropriedades, so the custom values at 17 onward need the grouped array to
		// hold the 17 fixed entries plus one per custom field; e.g. two custom fields give slots
		// 17 and 18.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getEa601id();
		valores[1] = getEa601versao();
		// The parent is written as its id only, the value stored in column ea601fci.
		valores[2] = getEa60() == null ? null : getEa60().getValorId();
		// Converted to java.sql.Date, keeping the same millisecond value, to match the DATE type
		// declared in propriedades.
		valores[3] = getEa601data() == null ? null : new java.sql.Date(getEa601data().getTime());
		valores[4] = getEa601codigo();
		valores[5] = getEa601descr();
		valores[6] = getEa601ncm();
		valores[7] = getEa601ean();
		valores[8] = getEa601umv();
		valores[9] = getEa601unitimp();
		valores[10] = getEa601unitsaidas();
		valores[11] = getEa601ci();
		valores[12] = getEa601qtdsaidas();
		valores[13] = getEa601vlrsaidas();
		valores[14] = getEa601numfci();
		valores[15] = getEa601protocolo();
		valores[16] = getEa601status();

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				valores[17 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}
		return valores;
	}

	public String getCampoId(){
		return "ea601id";
	}

	public Long getValorId(){
		return ea601id;
	}

	/**
	 * Direct assignment, so assigning the id never reports a change.
	 */
	public void ormSetValorId(Long id){
		this.ea601id = id;
	}

	public String ormGetCampoVersao(){
		return "ea601versao";
	}

	public void ormSetValorVersao(int versao){
		// Goes through the setter, so once the id is set a new version is reported as change 2.
		this.setEa601versao(versao);
	}

	public int ormGetValorVersao(){
		// Unboxes, so the version must be non-null; the constructor sets it to 1.
		return this.ea601versao;
	}

	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(this.getClass()) != null) {
			return criaPropriedadesAgrupadas(this.propriedades);
		}
		return this.propriedades;
	}

	public String ormGetSequenceName() {
		return "ea_sequence";
	}

	/**
	 * The id column is at offset 0, so the index comes back unchanged.
	 */
	public int ormGetIndexId(int index){
		return 0 + index;
	}

	/**
	 * Two relationships: join ea60 matches this row's ea601fci with ea60id and is applied by
	 * setEa60; cascade join ea6011s matches ea601id with the child's ea6011calc and is applied by
	 * addToEa6011s. Any reflection failure is rethrown unchecked, and the list is unmodifiable so
	 * the cached joins cannot be altered by callers.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		Relacionamento relacionamento;
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);
		try {
			relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ea60");
			relacionamento.setEntidadeDoParametro(new Ea60());
			relacionamento.setColunaObjeto("ea601fci");
			relacionamento.setColunaParametro("ea60id");
			relacionamento.setMetodo(this.getClass().getMethod("setEa60", Ea60Base.class));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ea6011s");
			relacionamento.setCascadeJoin(true);
			relacionamento.setEntidadeDoParametro(new Ea6011());
			relacionamento.setColunaObjeto("ea601id");
			relacionamento.setColunaParametro("ea6011calc");
			// getMethod needs exact parameter types, so this looks up addToEa6011s by the runtime
			// class of a new Ea6011, which matches the declared Ea6011 parameter.
			relacionamento.setMetodo(this.getClass().getMethod("addToEa6011s", relacionamento.getEntidadeDoParametro().getClass()));
			relacionamentos.add(relacionamento);
			return Collections.unmodifiableList(relacionamentos);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins == null){
			joins = criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * Reads the field without a lazy load; while the placeholder is still there the children were
	 * never read or added, so there is nothing to cascade and the list is empty.
	 */
	public List<Collection> ormGetRegistrosCascade() {

		List<Collection> list = new ArrayList<Collection>();

		if (!(ea6011s instanceof EmptySet<?>)) list.add(ea6011s);

		return list;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeDoJoin) throws Exception {
		if(joins == null) {
			joins = criaRelacionamentos();
		}

		for(Relacionamento enjoy : joins){
			if(enjoy.getJoinName().equalsIgnoreCase(nomeDoJoin)){
				return enjoy;
			}
		}

		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null) {
			joins = criaRelacionamentos();
		}

		List<Relacionamento> cascadeJoins = new ArrayList<Relacionamento>();

		for(Relacionamento enjoy : joins){
			if(enjoy.isCascadeJoin()){
				cascadeJoins.add(enjoy);
			}
		}

		return cascadeJoins;
	}

	@Override
	public boolean equals(Object vo) {
		if (isLazy()){
			loadLazy();
		}
		if (this == vo)
			return true;
		if (null == vo)
			return false;
		if (getClass() != vo.getClass())
			return false;
		final Ea601 other = (Ea601) vo;
		if (ea60 == null) {
			if (other.getEa60() != null) return false;
		} else if (other.getEa60() == null) {
			return false;
		} else if (ea60.getValorId() == null) {
			if (other.getEa60().getValorId() != null) return false;
		} else if (!ea60.getValorId().equals(other.getEa60().getValorId())) {
			return false;
		}

		if (ea601data == null) {
			if (other.getEa601data() != null) return false;
		} else if (!ea601data.equals(other.getEa601data())) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()){
			loadLazy();
		}
		StringBuffer hashCode = new StringBuffer("");
		hashCode.append(ea60 == null || ea60.getValorId() == null ? "" : ea60.getValorId());
		hashCode.append(ea601data == null ? "" : ea601data);
		return hashCode.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()){
			loadLazy();
		}
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO propriedade : propriedades) {
			if(i != 0) sb.append(";");
			sb.append(propriedade.getNome()).append("=").append(valores[i++]);
		}
		return sb.toString();
	}

	/**
	 * Método vazio para as classes filhas que nao possuem validar.
	 */
	public void validar() throws ValidacaoCadastroException {
		// metodo vazio
	}
}
