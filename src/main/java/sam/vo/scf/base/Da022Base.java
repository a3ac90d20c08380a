/*
 * Maps one database row of sixteen columns, plus any configured custom columns, onto typed fields,
 * and can start as a lazy placeholder that holds only its id. Most accessors first fill the object
 * from the database through the DAO, then read or write the field. Setters on a record that
 * already has an id report each real change to the superclass. The ORM hooks depend on one column
 * order, the one in propriedades: it fixes result-set offsets, value-array slots and the toString
 * output. Join metadata for the two related entities is built by reflection on first use and
 * cached in joins.
 */
package sam.vo.scf.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import cadastro.Ab45;
import sam.vo.cgs.base.Ab45Base;
import sam.vo.scf.Da02;
import sam.vo.scf.Da022;

public abstract class Da022Base extends EntidadeMultitec{
	/**
	 * Declaration order is the contract for the class: ormQueryCreate reads columns at index+0
	 * through index+15 in this order, ormGetValores fills slots 0 to 15 in it, and toString pairs
	 * names with values by position. Reordering or inserting an entry without changing those
	 * methods puts values in the wrong columns.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] { new PropriedadeVO("da022id", java.sql.Types.BIGINT), new PropriedadeVO("da022versao", java.sql.Types.INTEGER), new PropriedadeVO("da022docum", java.sql.Types.BIGINT), new PropriedadeVO("da022movim", java.sql.Types.INTEGER), new PropriedadeVO("da022banco", java.sql.Types.BIGINT), new PropriedadeVO("da022rem", java.sql.Types.INTEGER), new PropriedadeVO("da022dtrem", java.sql.Types.DATE), new PropriedadeVO("da022nossonum", java.sql.Types.BIGINT), new PropriedadeVO("da022dvnossonum", java.sql.Types.VARCHAR), new PropriedadeVO("da022histrem", java.sql.Types.VARCHAR), new PropriedadeVO("da022dtret", java.sql.Types.DATE), new PropriedadeVO("da022histret", java.sql.Types.VARCHAR), new PropriedadeVO("da022leitor", java.sql.Types.INTEGER), new PropriedadeVO("da022codbarras", java.sql.Types.VARCHAR), new PropriedadeVO("da022fp", java.sql.Types.INTEGER), new PropriedadeVO("da022dtpgto", java.sql.Types.DATE)};

	/**
	 * Built on first request by ormGetAllRelacionamentos, ormGetRelacionamentoByName or
	 * ormGetRelacionamentosCascade, then shared by all three.
	 */
	private List<Relacionamento> joins;
	
	
	protected Long da022id;// KEY
	protected Integer da022versao;// VERSION (default 1)
	protected Da02 da02;// ManyToOne(Da02, DA022DOCUM, DA02ID)
	protected Integer da022movim;
	protected Ab45 ab45;// ManyToOne(Ab45, DA022BANCO, AB45ID)
	protected Integer da022rem;
	protected java.util.Date da022dtrem;
	protected Long da022nossonum;
	protected String da022dvnossonum;
	protected String da022histrem;
	protected java.util.Date da022dtret;
	protected String da022histret;
	protected Integer da022leitor;
	protected String da022codbarras;
	protected Integer da022fp;
	protected java.util.Date da022dtpgto;


	
	
	/**
	 * The version always starts at 1, even for a lazy instance. The lazy load later replaces it
	 * with the stored value.
	 */
	public Da022Base(Long idValue, boolean lazy) {
		super(lazy);
		da022id = idValue;
		da022versao = 1;	
	}
	
	public Long getDa022id() {
		return da022id;
	}

	public void setDa022id(Long da022id) {
		this.da022id = da022id;
	}
	
	/**
	 * Every getter and setter except those for the id calls loadLazy first while the object is
	 * lazy, so the first access to any of them can hit the database.
	 */
	public  Integer getDa022versao(){
		if (isLazy()) {
			this.loadLazy();
		}
		return da022versao;
	}

	public  void setDa022versao(Integer da022versao) {
		if (isLazy()) {
			this.loadLazy();
		}
		// A change is reported only when the record has an id and the new value differs by
		// isEquals. Setting the same value, or any value on a record without an id, reports
		// nothing. The number passed is the column's position in propriedades plus one, so
		// da022versao at position 1 reports 2.
		if(getValorId()!=null && !isEquals(this.da022versao,da022versao)){
			this.informeAlteracao(2);
		}
		this.da022versao = da022versao;
	}
	
	public  Da02 getDa02(){
		if (isLazy()) {
			this.loadLazy();
		}
		return da02;
	}

	/**
	 * The parameter is the base type because criaRelacionamentos looks up setDa02 by reflection
	 * with Da02Base.class, so that signature must stay. The argument is cast to Da02, and passing
	 * another Da02Base subtype throws ClassCastException.
	 */
	public  void setDa02(Da02Base da02) {
		if (isLazy()) {
			this.loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.da02,da02)){
			this.informeAlteracao(3);
		}
		this.da02 = (Da02)da02;
	}
	
	public  Integer getDa022movim(){
		if (isLazy()) {
			this.loadLazy();
		}
		return da022movim;
	}

	public  void setDa022movim(Integer da022movim) {
		if (isLazy()) {
			this.loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.da022movim,da022movim)){
			this.informeAlteracao(4);
		}
		this.da022movim = da022movim;
	}
	
	public  Ab45 getAb45(){
		if (isLazy()) {
			this.loadLazy();
		}
		return ab45;
	}

	public  void setAb45(Ab45Base ab45) {
		if (isLazy()) {
			this.loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.ab45,ab45)){
			this.informeAlteracao(5);
		}
		this.ab45 = (Ab45)ab45;
	}
	
	public  Integer getDa022rem(){
		if (isLazy()) {
			this.loadLazy();
		}
		return da022rem;
	}

	public  void setDa022rem(Integer da022rem) {
		if (isLazy()) {
			this.loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.da022rem,da022rem)){
			this.informeAlteracao(6);
		}
		this.da022rem = da022rem;
	}
	
	public  java.util.Date getDa022dtrem(){
		if (isLazy()) {
			this.loadLazy();
		}
		return da022dtrem;
	}

	public  void setDa022dtrem(java.util.Date da022dtrem) {
		if (isLazy()) {
			this.loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.da022dtrem,da022dtrem)){
			this.informeAlteracao(7);
		}
		this.da022dtrem = da022dtrem;
	}
	
	public  Long getDa022nossonum(){
		if (isLazy()) {
			this.loadLazy();
		}
		return da022nossonum;
	}

	public  void setDa022nossonum(Long da022nossonum) {
		if (isLazy()) {
			this.loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.da022nossonum,da022nossonum)){
			this.informeAlteracao(8);
		}
		this.da022nossonum = da022nossonum;
	}
	
	public  String getDa022dvnossonum(){
		if (isLazy()) {
			this.loadLazy();
		}
		return da022dvnossonum;
	}

	public  void setDa022dvnossonum(String da022dvnossonum) {
		if (isLazy()) {
			this.loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.da022dvnossonum,da022dvnossonum)){
			this.informeAlteracao(9);
		}
		this.da022dvnossonum = da022dvnossonum;
	}
	
	public  String getDa022histrem(){
		if (isLazy()) {
			this.loadLazy();
		}
		return da022histrem;
	}

	public  void setDa022histrem(String da022histrem) {
		if (isLazy()) {
			this.loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.da022histrem,da022histrem)){
			this.informeAlteracao(10);
		}
		this.da022histrem = da022histrem;
	}
	
	public  java.util.Date getDa022dtret(){
		if (isLazy()) {
			this.loadLazy();
		}
		return da022dtret;
	}

	public  void setDa022dtret(java.util.Date da022dtret) {
		if (isLazy()) {
			this.loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.da022dtret,da022dtret)){
			this.informeAlteracao(11);
		}
		this.da022dtret = da022dtret;
	}
	
	public  String getDa022histret(){
		if (isLazy()) {
			this.loadLazy();
		}
		return da022histret;
	}

	public  void setDa022histret(String da022histret) {
		if (isLazy()) {
			this.loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.da022histret,da022histret)){
			this.informeAlteracao(12);
		}
		this.da022histret = da022histret;
	}
	
	public  Integer getDa022leitor(){
		if (isLazy()) {
			this.loadLazy();
		}
		return da022leitor;
	}

	public  void setDa022leitor(Integer da022leitor) {
		if (isLazy()) {
			this.loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.da022leitor,da022leitor)){
			this.informeAlteracao(13);
		}
		this.da022leitor = da022leitor;
	}
	
	public  String getDa022codbarras(){
		if (isLazy()) {
			this.loadLazy();
		}
		return da022codbarras;
	}

	public  void setDa022codbarras(String da022codbarras) {
		if (isLazy()) {
			this.loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.da022codbarras,da022codbarras)){
			this.informeAlteracao(14);
		}
		this.da022codbarras = da022codbarras;
	}
	
	public  Integer getDa022fp(){
		if (isLazy()) {
			this.loadLazy();
		}
		return da022fp;
	}

	public  void setDa022fp(Integer da022fp) {
		if (isLazy()) {
			this.loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.da022fp,da022fp)){
			this.informeAlteracao(15);
		}
		this.da022fp = da022fp;
	}
	
	public  java.util.Date getDa022dtpgto(){
		if (isLazy()) {
			this.loadLazy();
		}
		return da022dtpgto;
	}

	public  void setDa022dtpgto(java.util.Date da022dtpgto) {
		if (isLazy()) {
			this.loadLazy();
		}
		if(getValorId()!=null && !isEquals(this.da022dtpgto,da022dtpgto)){
			this.informeAlteracao(16);
		}
		this.da022dtpgto = da022dtpgto;
	}
	

	@Override
	public void validar() throws ValidacaoCadastroException {
	}
	
	@Override
	public void ormQueryCreate(IResultSetControl rs , int index) throws Exception{
		// Offsets are relative to index, so this entity's columns can sit anywhere in a wider
		// joined result set.
		da022id = rs.getLong(index + 0);
		da022versao = rs.getInteger(index + 1);
		// Related entities are created as lazy objects that carry only the foreign-key id. They
		// load their own row the first time one of their lazy-checking accessors is called.
		da02 = new Da02(rs.getLong(index + 2),true);
		da022movim = rs.getInteger(index + 3);
		ab45 = new Ab45(rs.getLong(index + 4),true);
		da022rem = rs.getInteger(index + 5);
		da022dtrem = rs.getDate(index + 6);
		da022nossonum = rs.getLong(index + 7);
		da022dvnossonum = rs.getString(index + 8);
		da022histrem = rs.getString(index + 9);
		da022dtret = rs.getDate(index + 10);
		da022histret = rs.getString(index + 11);
		da022leitor = rs.getInteger(index + 12);
		da022codbarras = rs.getString(index + 13);
		da022fp = rs.getInteger(index + 14);
		da022dtpgto = rs.getDate(index + 15);
		
		// Custom columns follow the sixteen fixed ones. With index 1 and two custom fields, they
		// are read from columns 17 and 18 and stored by name without reporting a change.
		PropriedadeCustom[] customProps = super.getCustomFields(this.getClass());
		if (customProps != null){
			for (int i=0;i<customProps.length;i++){
				setCustomFieldValue(customProps[i].getNome(), rs.getObject(index + 16 + i, MultiSQLType.NO_TYPED),false);
			}
		}
	}
	
	private void loadLazy() {
		try {
			// Loads a fresh instance of the runtime class by id. A missing row throws inside the
			// try, so it is caught and rethrown as the cause of the generic load error.
			EntidadeMultitec lazyEntity = new EntidadeMultitecDAO().getInstancia(this.getClass() , this.getValorId());
			if(lazyEntity==null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			ormDuplicarLazy(lazyEntity);
			// The flag is cleared only after the copy succeeds, so a failed load leaves the object
			// lazy and the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazyEntity) {
		// Copies field references from the loaded instance, including the related entity objects
		// and Date objects. Custom field values are copied by name with no change report.
		Da022 lazyDa022 = (Da022)lazyEntity;
		da022id = lazyDa022.da022id;
		da022versao = lazyDa022.da022versao;
		da02 = lazyDa022.da02;
		da022movim = lazyDa022.da022movim;
		ab45 = lazyDa022.ab45;
		da022rem = lazyDa022.da022rem;
		da022dtrem = lazyDa022.da022dtrem;
		da022nossonum = lazyDa022.da022nossonum;
		da022dvnossonum = lazyDa022.da022dvnossonum;
		da022histrem = lazyDa022.da022histrem;
		da022dtret = lazyDa022.da022dtret;
		da022histret = lazyDa022.da022histret;
		da022leitor = lazyDa022.da022leitor;
		da022codbarras = lazyDa022.da022codbarras;
		da022fp = lazyDa022.da022fp;
		da022dtpgto = lazyDa022.da022dtpgto;
		PropriedadeCustom[] customProps = super.getCustomFields(this.getClass());
		if (customProps != null){
			for (int i=0;i<customProps.length;i++){
				setCustomFieldValue(customProps[i].getNome(), lazyDa022.getCustomFieldValue(customProps[i].getNome()),false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// The length comes from ormGetPropriedades, so it includes custom columns when any exist.
		// Slots 16 and up are filled for them below.
		Object[] valores = new Object[(this.ormGetPropriedades().length)];
		valores[0] = getDa022id();
		valores[1] = getDa022versao();
		// Related entities are written as their id only. Calling the getters here triggers a lazy
		// load of this object if one is still pending.
		valores[2] = getDa02()==null?null:getDa02().getValorId();
		valores[3] = getDa022movim();
		valores[4] = getAb45()==null?null:getAb45().getValorId();
		valores[5] = getDa022rem();
		// The util Date is converted to java.sql.Date through its millisecond time. A null date
		// stays null.
		valores[6] = getDa022dtrem()==null?null:new java.sql.Date(getDa022dtrem().getTime());
		valores[7] = getDa022nossonum();
		valores[8] = getDa022dvnossonum();
		valores[9] = getDa022histrem();
		valores[10] = getDa022dtret()==null?null:new java.sql.Date(getDa022dtret().getTime());
		valores[11] = getDa022histret();
		valores[12] = getDa022leitor();
		valores[13] = getDa022codbarras();
		valores[14] = getDa022fp();
		valores[15] = getDa022dtpgto()==null?null:new java.sql.Date(getDa022dtpgto().getTime());
		PropriedadeCustom[] customProps = super.getCustomFields(this.getClass());
		if (customProps != null){
			for (int i=0;i<customProps.length;i++){
				// Custom slot i matches result-set column index+16+i in ormQueryCreate.
				valores[16+i] = getCustomFieldValue(customProps[i].getNome());
			}
		}
		return valores;
	}
	
	@Override
	public String getCampoId() {
		return "da022id";
	}
	
	@Override
	public Long getValorId(){
		return da022id;
	}
	
	@Override
	public void ormSetValorId(Long idValue){
		da022id = idValue;
	}

	@Override
	public String ormGetCampoVersao() {
		return "da022versao";
	}
	
	@Override
	public void ormSetValorVersao(int versionValue){
		// Goes through the setter, so this may trigger a lazy load and, for a record with an id, a
		// change report at position 2.
		this.setDa022versao(versionValue);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly, with no lazy load.
		return da022versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields present, the grouped array from criaPropriedadesAgrupadas is
		// returned. Otherwise the instance's own array is returned, not a copy.
		PropriedadeCustom[] customProps = super.getCustomFields(this.getClass());
		if (customProps != null){
			return criaPropriedadesAgrupadas(propriedades);
		}
		return this.propriedades;
	}
	
	@Override
	public String ormGetSequenceName() {
		return "da_sequence";
	}
	
	@Override
	public int ormGetIndexId(int defaultIndex) {
		// The id is the first column, so its position equals the caller's starting index.
		return 0 + defaultIndex;
	}

	private List<Relacionamento> criaRelacionamentos() {
		@SuppressWarnings("rawtypes")
		List relacionamentos = new ArrayList<Relacionamento>(2);
		try {
			
			Relacionamento rel0 = new Relacionamento();
			rel0 = new Relacionamento();
			rel0.setJoinName("da02");
			rel0.setEntidadeDoParametro(new Da02());
			rel0.setColunaObjeto("da022docum");
			rel0.setColunaParametro("da02id");
			// getMethod on the runtime class finds the public setter inherited from here, so
			// subclasses share this join metadata.
			rel0.setMetodo(this.getClass().getMethod( "setDa02", new Class[] { Da02Base.class }));
			relacionamentos.add(rel0);
			
			rel0 = new Relacionamento();
			rel0.setJoinName("ab45");
			rel0.setEntidadeDoParametro(new Ab45());
			rel0.setColunaObjeto("da022banco");
			rel0.setColunaParametro("ab45id");
			rel0.setMetodo(this.getClass().getMethod( "setAb45", new Class[] { Ab45Base.class }));
			relacionamentos.add(rel0);
			
			// Callers receive a read-only list. Any attempt to add to or remove from the cached
			// joins throws.
			relacionamentos = Collections.unmodifiableList(relacionamentos);
			
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
		return relacionamentos;
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		// Built once per instance. Later calls return the same unmodifiable list.
		if(joins==null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName)throws Exception{
		if(joins==null)
			joins = criaRelacionamentos();
		for(Relacionamento rel : joins){
			// Names are matched case-insensitively, so "DA02" finds the da02 join. An unknown name
			// returns null rather than throwing.
			if(rel.getJoinName().equalsIgnoreCase(joinName)){
				return rel;
			}
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if(joins==null)
			joins = criaRelacionamentos();
		// A new mutable list is built on each call, holding only the joins marked as cascade.
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for (Relacionamento rel : joins) {
			if (rel.isCascadeJoin()) {
				cascades.add(rel);
			}
		}
		return cascades;
	}

	
	@Override
  public boolean equals(Object obj) {
		// The lazy load runs before any comparison, so equals can hit the database and can throw
		// MultitecRuntimeException when the row is missing.
		if (isLazy()) {
			this.loadLazy();
		}
		if (this == obj) {
      return true;
    }
		if (null == obj) {
      return false;
    }
		if (this.getClass() != obj.getClass()) {
      return false;
    }
		return false;
  }
	
	@Override
  public int hashCode() {
		if (isLazy()) {
			this.loadLazy();
		}
		// Loads first, like equals, then defers to the inherited hash.
		return super.hashCode();
	}

	@Override
	public String toString(){
		if (isLazy()) {
			this.loadLazy();
		}
		
		int i=0;
		StringBuilder arg = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Only the sixteen fixed properties are printed, so custom slots in valores are left out.
		// The output has the form "da022id=5;da022versao=1;da022docum=7;..." with related entities
		// shown as their ids.
		for(PropriedadeVO prop : this.propriedades){
			if(i!=0)
				arg.append(";");
			arg.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return arg.toString();
	}
	
}
