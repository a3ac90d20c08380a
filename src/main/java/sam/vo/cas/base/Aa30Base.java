/*
 * Maps one database row of twenty columns, plus any custom fields, onto an entity that can start
 * as a lazy shell holding only its id. Every getter and setter except the id pair calls loadLazy
 * first, which fetches the full record through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. Setters report a real change on a record that already has an id through
 * informeAlteracao. Columns keep one fixed order across propriedades, ormQueryCreate and
 * ormGetValores, and custom fields follow from position 20. Relationship metadata is built once on
 * first request and then cached in joins.
 */
package sam.vo.cas.base;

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
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa301;
import sam.vo.cadastro.Aa302;
import sam.vo.cadastro.Aa65;

public abstract class Aa30Base  extends EntidadeMultitec {
	
	/**
	 * Cached, unmodifiable result of criaRelacionamentos; it stays null until one of the three
	 * relationship lookups first needs it.
	 */
	private List<Relacionamento> joins;
	protected Long aa30id;
	protected Integer aa30versao;
	protected String aa30user;
	protected String aa30senha;
	protected String aa30nome;
	/**
	 * Stored in column aa30emprativa (position 5); only the referenced id is written back by
	 * ormGetValores.
	 */
	protected Aa65 aa65;
	/**
	 * Stored in column aa30superior (position 6) and refers to another record of this same type.
	 */
	protected Aa30 aa30;
	protected String aa30classe;
	protected Integer aa30modbd;
	protected Integer aa30auditardel;
	protected Integer aa30auditarupdate;
	protected Integer aa30auditarinsert;
	protected Integer aa30auditaracesso;
	protected Integer aa30auditarqtreg;
	protected Integer aa30atupainel;
	protected Integer aa30regagenda;
	protected Integer aa30nivelacesso;
	protected Integer aa30niveldefault;
	protected Date aa30di;
	protected Long aa30dtcad;
	/**
	 * Both child sets start as EmptySet, which marks "not fetched yet"; getters and add methods
	 * swap it for a real set, and ormGetRegistrosCascade skips sets still in that state.
	 */
	protected Set<Aa301> aa301s;
	protected Set<Aa302> aa302s;

	/**
	 * Position in this array is the column index used by ormQueryCreate, ormGetValores and
	 * toString, and each setter reports index + 1 to informeAlteracao; for example aa30user sits
	 * at 2 and reports 3, so reordering entries means updating all four places.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
			new PropriedadeVO("aa30id",Types.BIGINT),
			new PropriedadeVO("aa30versao",Types.INTEGER),
			new PropriedadeVO("aa30user",Types.VARCHAR),
			new PropriedadeVO("aa30senha",Types.VARCHAR),
			new PropriedadeVO("aa30nome",Types.VARCHAR),
			new PropriedadeVO("aa30emprativa",Types.BIGINT),
			new PropriedadeVO("aa30superior",Types.BIGINT),
			new PropriedadeVO("aa30classe",Types.VARCHAR),
			new PropriedadeVO("aa30modbd",Types.INTEGER),
			new PropriedadeVO("aa30auditardel",Types.INTEGER),
			new PropriedadeVO("aa30auditarupdate",Types.INTEGER),
			new PropriedadeVO("aa30auditarinsert",Types.INTEGER),
			new PropriedadeVO("aa30auditaracesso",Types.INTEGER),
			new PropriedadeVO("aa30auditarqtreg",Types.INTEGER),
			new PropriedadeVO("aa30atupainel",Types.INTEGER),
			new PropriedadeVO("aa30regagenda",Types.INTEGER),
			new PropriedadeVO("aa30nivelacesso",Types.INTEGER),
			new PropriedadeVO("aa30niveldefault",Types.INTEGER),
			new PropriedadeVO("aa30di",Types.DATE),
			new PropriedadeVO("aa30dtcad",Types.BIGINT)
	};

	/**
	 * Starts the version at 1 and both child sets at the EmptySet placeholder; with lazy true only
	 * the id is known until something calls loadLazy.
	 */
	public Aa30Base(Long aa30id, boolean lazy){
		super(lazy);
		this.aa30id = aa30id;
		aa30versao = 1;
		aa301s = new EmptySet<>();
		aa302s = new EmptySet<>();
	}
	/**
	 * Returns the id without loading, since a lazy shell already holds it and loadLazy itself
	 * needs it.
	 */
	public Long getAa30id() {
		return aa30id;
	}

	/**
	 * Unlike the other setters, this neither loads lazily nor reports a change.
	 */
	public void setAa30id(Long aa30id) {
		this.aa30id = aa30id;
	}
	public Integer getAa30versao() {
		if(isLazy()){
			loadLazy();
		}
		return aa30versao;
	}
	/**
	 * Loading first makes the comparison run against the stored value rather than a blank shell; a
	 * change is reported only when the record already has an id and the value really differs, so
	 * new records and same-value writes report nothing.
	 */
	public void setAa30versao(Integer aa30versao) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa30versao, aa30versao)){
			informeAlteracao(2);
		}
		this.aa30versao = aa30versao;
	}
	public String getAa30user() {
		if(isLazy()){
			loadLazy();
		}
		return aa30user;
	}
	public void setAa30user(String aa30user) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa30user, aa30user)){
			informeAlteracao(3);
		}
		this.aa30user = aa30user;
	}
	public String getAa30senha() {
		if(isLazy()){
			loadLazy();
		}
		return aa30senha;
	}
	public void setAa30senha(String aa30senha) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa30senha, aa30senha)){
			informeAlteracao(4);
		}
		this.aa30senha = aa30senha;
	}
	public String getAa30nome() {
		if(isLazy()){
			loadLazy();
		}
		return aa30nome;
	}
	public void setAa30nome(String aa30nome) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa30nome, aa30nome)){
			informeAlteracao(5);
		}
		this.aa30nome = aa30nome;
	}
	public Aa65 getAa65() {
		if(isLazy()){
			loadLazy();
		}
		return aa65;
	}
	/**
	 * Takes the base type so the reflective lookup in criaRelacionamentos can match it, but the
	 * cast means any Aa65Base that is not an Aa65 fails with ClassCastException.
	 */
	public void setAa65(Aa65Base aa65) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa65, aa65)){
			informeAlteracao(6);
		}
		this.aa65 = (Aa65) aa65;
	}
	public Aa30 getAa30() {
		if(isLazy()){
			loadLazy();
		}
		return aa30;
	}
	/**
	 * Same pattern as setAa65: the Aa30Base parameter is what the reflective lookup names, and the
	 * cast requires an Aa30 instance.
	 */
	public void setAa30(Aa30Base aa30) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa30, aa30)){
			informeAlteracao(7);
		}
		this.aa30 = (Aa30) aa30;
	}
	public String getAa30classe() {
		if(isLazy()){
			loadLazy();
		}
		return aa30classe;
	}
	public void setAa30classe(String aa30classe) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa30classe, aa30classe)){
			informeAlteracao(8);
		}
		this.aa30classe = aa30classe;
	}
	public Integer getAa30modbd() {
		if(isLazy()){
			loadLazy();
		}
		return aa30modbd;
	}
	public void setAa30modbd(Integer aa30modbd) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa30modbd, aa30modbd)){
			informeAlteracao(9);
		}
		this.aa30modbd = aa30modbd;
	}
	public Integer getAa30auditardel() {
		if(isLazy()){
			loadLazy();
		}
		return aa30auditardel;
	}
	public void setAa30auditardel(Integer aa30auditardel) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa30auditardel, aa30auditardel)){
			informeAlteracao(10);
		}
		this.aa30auditardel = aa30auditardel;
	}
	public Integer getAa30auditarupdate() {
		if(isLazy()){
			loadLazy();
		}
		return aa30auditarupdate;
	}
	public void setAa30auditarupdate(Integer aa30auditarupdate) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa30auditarupdate, aa30auditarupdate)){
			informeAlteracao(11);
		}
		this.aa30auditarupdate = aa30auditarupdate;
	}
	public Integer getAa30auditarinsert() {
		if(isLazy()){
			loadLazy();
		}
		return aa30auditarinsert;
	}
	public void setAa30auditarinsert(Integer aa30auditarinsert) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa30auditarinsert, aa30auditarinsert)){
			informeAlteracao(12);
		}
		this.aa30auditarinsert = aa30auditarinsert;
	}
	public Integer getAa30auditaracesso() {
		if(isLazy()){
			loadLazy();
		}
		return aa30auditaracesso;
	}
	public void setAa30auditaracesso(Integer aa30auditaracesso) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa30auditaracesso, aa30auditaracesso)){
			informeAlteracao(13);
		}
		this.aa30auditaracesso = aa30auditaracesso;
	}
	public Integer getAa30auditarqtreg() {
		if(isLazy()){
			loadLazy();
		}
		return aa30auditarqtreg;
	}
	public void setAa30auditarqtreg(Integer aa30auditarqtreg) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa30auditarqtreg, aa30auditarqtreg)){
			informeAlteracao(14);
		}
		this.aa30auditarqtreg = aa30auditarqtreg;
	}
	public Integer getAa30atupainel() {
		if(isLazy()){
			loadLazy();
		}
		return aa30atupainel;
	}
	public void setAa30atupainel(Integer aa30atupainel) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa30atupainel, aa30atupainel)){
			informeAlteracao(15);
		}
		this.aa30atupainel = aa30atupainel;
	}
	public Integer getAa30regagenda() {
		if(isLazy()){
			loadLazy();
		}
		return aa30regagenda;
	}
	public void setAa30regagenda(Integer aa30regagenda) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa30regagenda, aa30regagenda)){
			informeAlteracao(16);
		}
		this.aa30regagenda = aa30regagenda;
	}
	public Integer getAa30nivelacesso() {
		if(isLazy()){
			loadLazy();
		}
		return aa30nivelacesso;
	}
	public void setAa30nivelacesso(Integer aa30nivelacesso) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa30nivelacesso, aa30nivelacesso)){
			informeAlteracao(17);
		}
		this.aa30nivelacesso = aa30nivelacesso;
	}
	public Integer getAa30niveldefault() {
		if(isLazy()){
			loadLazy();
		}
		return aa30niveldefault;
	}
	public void setAa30niveldefault(Integer aa30niveldefault) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa30niveldefault, aa30niveldefault)){
			informeAlteracao(18);
		}
		this.aa30niveldefault = aa30niveldefault;
	}
	public Date getAa30di() {
		if(isLazy()){
			loadLazy();
		}
		return aa30di;
	}
	public void setAa30di(Date aa30di) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa30di, aa30di)){
			informeAlteracao(19);
		}
		this.aa30di = aa30di;
	}
	public Long getAa30dtcad() {
		if(isLazy()){
			loadLazy();
		}
		return aa30dtcad;
	}
	public void setAa30dtcad(Long aa30dtcad) {
		if(isLazy()){
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa30dtcad, aa30dtcad)){
			informeAlteracao(20);
		}
		this.aa30dtcad = aa30dtcad;
	}
	/**
	 * On first access this replaces the placeholder with the set the DAO returns for rows whose
	 * aa301user column refers to this record; later calls return that same set.
	 */
	public Set<Aa301> getAa301s() {
		if(isLazy()){
			loadLazy();
		}
		if(aa301s instanceof EmptySet){
			aa301s = new EntidadeMultitecDAO().getSetLazy(this, "aa301user", Aa301.class);
		}
		return aa301s;
	}
	/**
	 * Assigns directly, with no lazy load and no change report.
	 */
	public void setAa301s(Set<Aa301> aa301s) {
		this.aa301s = aa301s;
	}
	@SuppressWarnings("unchecked")
	public void addToAa301s(Aa301 aa30) {
		if(aa30 == null)
			return;
		if (isLazy()) loadLazy();
		if(aa301s == null)
			aa301s = new PersistSet<Aa301>(Aa301.class);
		// During a lazy load the placeholder becomes an empty PersistSet instead of a DAO query,
		// so the load does not start another fetch of the same children; outside a load the
		// existing children are fetched first, so the new one is added to them rather than
		// replacing them.
		if(aa301s instanceof EmptySet){
			if(inLoadLazy){
				aa301s = new PersistSet<Aa301>(Aa301.class);
			}else{
				aa301s = new EntidadeMultitecDAO().getSetLazy(this, "aa301user", Aa301.class);
			}
		}
		// Sets the child's back reference to this record before it is added.
		aa30.setAa30(this);
		aa301s.add(aa30);
	}
	public Set<Aa302> getAa302s() {
		if(isLazy()){
			loadLazy();
		}
		if(aa302s instanceof EmptySet){
			aa302s = new EntidadeMultitecDAO().getSetLazy(this, "aa302user", Aa302.class);
		}
		return aa302s;
	}
	public void setAa302s(Set<Aa302> aa302s) {
		this.aa302s = aa302s;
	}
	@SuppressWarnings("unchecked")
	public void addToAa302s(Aa302 aa30) {
		if(aa30 == null)
			return;
		if (isLazy()) loadLazy();
		if(aa302s == null)
			aa302s = new PersistSet<Aa302>(Aa302.class);
		if(aa302s instanceof EmptySet){
			if(inLoadLazy){
				aa302s = new PersistSet<Aa302>(Aa302.class);
			}else{
				aa302s = new EntidadeMultitecDAO().getSetLazy(this, "aa302user", Aa302.class);
			}
		}
		aa30.setAa30(this);
		aa302s.add(aa30);
	}
	@Override
	public void ormQueryCreate(IResultSetControl rs, int indexInicial) throws Exception {
		// indexInicial lets this record's columns sit anywhere in a wider joined row; with
		// indexInicial 10, aa30id is read at 10 and aa30dtcad at 29.
		aa30id = rs.getLong(0 + indexInicial);
		aa30versao = rs.getInteger(1 + indexInicial);
		aa30user = rs.getString(2 + indexInicial);
		aa30senha = rs.getString(3 + indexInicial);
		aa30nome = rs.getString(4 + indexInicial);
		// A non-null foreign key becomes a lazy Aa65 holding only that id; its other fields load
		// on first access.
		aa65 = rs.getLong(5 + indexInicial) == null ? null : new Aa65(rs.getLong(5 + indexInicial), true);
		aa30 = rs.getLong(6 + indexInicial) == null ? null : new Aa30(rs.getLong(6 + indexInicial), true);
		aa30classe = rs.getString(7 + indexInicial);
		aa30modbd = rs.getInteger(8 + indexInicial);
		aa30auditardel = rs.getInteger(9 + indexInicial);
		aa30auditarupdate = rs.getInteger(10 + indexInicial);
		aa30auditarinsert = rs.getInteger(11 + indexInicial);
		aa30auditaracesso = rs.getInteger(12 + indexInicial);
		aa30auditarqtreg = rs.getInteger(13 + indexInicial);
		aa30atupainel = rs.getInteger(14 + indexInicial);
		aa30regagenda = rs.getInteger(15 + indexInicial);
		aa30nivelacesso = rs.getInteger(16 + indexInicial);
		aa30niveldefault = rs.getInteger(17 + indexInicial);
		aa30di = rs.getDate(18 + indexInicial);
		aa30dtcad = rs.getLong(19 + indexInicial);
		/* CARREGA OS CUSTOM FIELDS SE EXISTIREM */
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null){
			for (int i = 0; i < customFields.length; i++) {
				// The custom field at position i in the array is read from column 20 + i +
				// indexInicial, right after the twenty fixed columns.
				setCustomFieldValue(customFields[i].getNome(), rs.getObject(i + 20 + indexInicial, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	/**
	 * Any failure, including the not-found case thrown just below, reaches the caller wrapped in
	 * MultitecRuntimeException.
	 */
	private void loadLazy(){
		try{
			EntidadeMultitec _this = new EntidadeMultitecDAO().getInstancia(getClass(), this.getValorId());
			if(_this == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. "
			+"Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
			}
			ormDuplicarLazy(_this);
			// Cleared only after the copy succeeds, so a failed load leaves the record lazy and
			// the next access tries again.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidadeMultitec) {
		Aa30 vo = (Aa30) entidadeMultitec;
		this.aa30id = vo.aa30id;
		this.aa30versao = vo.aa30versao;
		this.aa30user = vo.aa30user;
		this.aa30senha = vo.aa30senha;
		this.aa30nome = vo.aa30nome;
		this.aa65 = vo.aa65;
		this.aa30 = vo.aa30;
		this.aa30classe = vo.aa30classe;
		this.aa30modbd = vo.aa30modbd;
		this.aa30auditardel = vo.aa30auditardel;
		this.aa30auditarupdate = vo.aa30auditarupdate;
		this.aa30auditarinsert = vo.aa30auditarinsert;
		this.aa30auditaracesso = vo.aa30auditaracesso;
		this.aa30auditarqtreg = vo.aa30auditarqtreg;
		this.aa30atupainel = vo.aa30atupainel;
		this.aa30regagenda = vo.aa30regagenda;
		this.aa30nivelacesso = vo.aa30nivelacesso;
		this.aa30niveldefault = vo.aa30niveldefault;
		this.aa30di = vo.aa30di;
		this.aa30dtcad = vo.aa30dtcad;
		// Takes the loaded instance's child sets by reference instead of building new ones.
		this.aa301s = vo.aa301s;
		this.aa302s = vo.aa302s;
		/* CARREGA OS CUSTOM FIELDS SE EXISTIREM */
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null){
			for (int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(), vo.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}
	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so it has room for 20 + n slots when n custom fields
		// exist; the getters used below force a lazy load first.
		Object[] objetoValores = new Object[ormGetPropriedades().length];
		objetoValores[0] = getAa30id();
		objetoValores[1] = getAa30versao();
		objetoValores[2] = getAa30user();
		objetoValores[3] = getAa30senha();
		objetoValores[4] = getAa30nome();
		// Related records are reduced to their ids, matching the BIGINT columns aa30emprativa and
		// aa30superior.
		objetoValores[5] = getAa65() == null? null:getAa65().getValorId();
		objetoValores[6] = getAa30() == null? null:getAa30().getValorId();
		objetoValores[7] = getAa30classe();
		objetoValores[8] = getAa30modbd();
		objetoValores[9] = getAa30auditardel();
		objetoValores[10] = getAa30auditarupdate();
		objetoValores[11] = getAa30auditarinsert();
		objetoValores[12] = getAa30auditaracesso();
		objetoValores[13] = getAa30auditarqtreg();
		objetoValores[14] = getAa30atupainel();
		objetoValores[15] = getAa30regagenda();
		objetoValores[16] = getAa30nivelacesso();
		objetoValores[17] = getAa30niveldefault();
		// Converted to java.sql.Date to match the Types.DATE column declared for aa30di.
		objetoValores[18] = getAa30di() == null? null: new java.sql.Date(getAa30di().getTime());
		objetoValores[19] = getAa30dtcad();
		/* CARREGA OS CUSTOM FIELDS SE EXISTIREM */
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null){
			for (int i = 0; i < customFields.length; i++) {
				objetoValores[20 + i] = (getCustomFieldValue(customFields[i].getNome()));
			}
		}
		return objetoValores;
	}
	@Override
	public String getCampoId() {
		return "aa30id";
	}
	@Override
	public Long getValorId() {
		return this.aa30id;
	}
	@Override
	public void ormSetValorId(Long valorId) {
		this.aa30id = valorId;
	}
	@Override
	public String ormGetCampoVersao() {
		return "aa30versao";
	}
	@Override
	public void ormSetValorVersao(int ormVersao) {
		// Goes through the setter, so on a record with an id a new version value triggers a lazy
		// load and a change report with index 2.
		this.setAa30versao(ormVersao);
	}
	@Override
	public int ormGetValorVersao() {
		// Reads the field directly, with no lazy load, and unboxes it to int.
		return this.aa30versao;
	}
	/**
	 * With custom fields present, the array comes from criaPropriedadesAgrupadas; ormGetValores
	 * fills slots 20 + i of an array of that length.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		/* CARREGA OS CUSTOM FIELDS SE EXISTIREM */
		if(super.getCustomFields(getClass()) != null){
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}
	@Override
	public String ormGetSequenceName() {
		return "aa_sequence";
	}
	@Override
	public int ormGetIndexId(int indexInicial) {
		// The id is the first column of this record's block, so its index is just the offset.
		return 0 + indexInicial;
	}
	/**
	 * Builds four relationships: two many-to-one links from this record's foreign key columns to
	 * the target id, and two cascade links from aa30id to the children's aa301user and aa302user
	 * columns. If a method lookup fails, a RuntimeException is thrown.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> lista = new ArrayList<>(4);
		try {
			@SuppressWarnings("unused")
			Relacionamento relacionamento;
			relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa65");
			relacionamento.setEntidadeDoParametro( new Aa65());
			relacionamento.setColunaObjeto("aa30emprativa");
			relacionamento.setColunaParametro("aa65id");
			// The parameter type must match the declared Aa65Base exactly, because getMethod does
			// not accept Aa65.class for that signature.
			relacionamento.setMetodo( getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));
			lista.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa30");
			relacionamento.setEntidadeDoParametro( new Aa30());
			relacionamento.setColunaObjeto("aa30superior");
			relacionamento.setColunaParametro("aa30id");
			relacionamento.setMetodo( getClass().getMethod("setAa30", new Class[]{Aa30Base.class}));
			lista.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa301s");
			relacionamento.setCascadeJoin(true);
			relacionamento.setEntidadeDoParametro( new Aa301());
			relacionamento.setColunaObjeto("aa30id");
			relacionamento.setColunaParametro("aa301user");
			// Uses the runtime class of the sample entity, Aa301, which matches addToAa301s's
			// declared parameter.
			relacionamento.setMetodo( getClass().getMethod("addToAa301s", new Class[]{relacionamento.getEntidadeDoParametro().getClass()}));
			lista.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa302s");
			relacionamento.setCascadeJoin(true);
			relacionamento.setEntidadeDoParametro( new Aa302());
			relacionamento.setColunaObjeto("aa30id");
			relacionamento.setColunaParametro("aa302user");
			relacionamento.setMetodo( getClass().getMethod("addToAa302s", new Class[]{relacionamento.getEntidadeDoParametro().getClass()}));
			lista.add(relacionamento);
			return Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins == null){
			joins = criaRelacionamentos();
		}
		return joins;
	}
	@Override
	@SuppressWarnings("rawtypes")
	public List<Collection> ormGetRegistrosCascade() {
		// Only child sets that were fetched or added to are returned for cascade; sets still
		// holding the placeholder are skipped, and the fields are read directly, with no lazy
		// load.
		List<Collection> listaCollections = new ArrayList<Collection>();
		if(!(aa301s instanceof EmptySet))
			listaCollections.add(aa301s);
		if(!(aa302s instanceof EmptySet))
			listaCollections.add(aa302s);
	return listaCollections;
	}
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(joins == null){
			joins = criaRelacionamentos();
		}
		for (Relacionamento r : joins) {
			if(r.getJoinName().equalsIgnoreCase(joinName)){
			return r;
			}
		}
		return null;
	}
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null){
			joins = criaRelacionamentos();
		}
		List<Relacionamento> relacionamentos = new ArrayList<>();
		for (Relacionamento r : joins) {
			if(r.isCascadeJoin())
				relacionamentos.add(r);
		}
		return relacionamentos;
	}
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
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
		// An exact class match is required, so an instance of a subclass never equals this one.
		if (getClass() != obj.getClass()) {
			return false;
		}
		Aa30 other = (Aa30) obj;
		if (aa30user == null) {
			if (other.getAa30user() != null) {
				return false;
			}
		} else if (!aa30user.equals(other.getAa30user())) {
			return false;
		}
		return true;
	}
	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer sb = new StringBuffer("");
		sb.append(aa30user == null ? "" : aa30user);
		return sb.toString().hashCode();
	}
	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for (PropriedadeVO p : propriedades) {
			if (i != 0)
				sb.append(";");
		sb.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}
}
