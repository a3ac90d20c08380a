/*
 * Maps one row of the da10 table onto a persistent entity built on EntidadeMultitec, with lazy
 * loading, change tracking and two child collections. An instance built with lazy set to true
 * holds only its id until a getter, setter, equals, hashCode or toString calls loadLazy, which
 * fetches the full row through EntidadeMultitecDAO and copies it in through ormDuplicarLazy. The
 * order of the propriedades array is shared by ormQueryCreate, ormGetValores and the change
 * positions the setters report, and custom fields follow the 18 base columns. The child sets
 * da101s and da102s start as EmptySet placeholders and are replaced by sets loaded from the DAO on
 * first read or add.
 */
package sam.vo.scf.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import sam.vo.scf.Da10;
import sam.vo.scf.Da101;
import sam.vo.scf.Da102;

public abstract class Da10Base extends EntidadeMultitec {
	/**
	 * Column order is a contract: entry i is read from fieldIndex+i in ormQueryCreate and written
	 * to slot i in ormGetValores, and its setter reports position i+1. For example, da10codigo is
	 * entry 3, is read from fieldIndex+3 and is reported as 4.
	 */
	PropriedadeVO[] propriedades = {
				new PropriedadeVO("da10id", java.sql.Types.BIGINT)
				,new PropriedadeVO("da10versao", java.sql.Types.INTEGER)
				,new PropriedadeVO("da10empresa", java.sql.Types.BIGINT)
				,new PropriedadeVO("da10codigo", java.sql.Types.VARCHAR)
				,new PropriedadeVO("da10nome", java.sql.Types.VARCHAR)
				,new PropriedadeVO("da10numbco", java.sql.Types.VARCHAR)
				,new PropriedadeVO("da10agebco", java.sql.Types.VARCHAR)
				,new PropriedadeVO("da10ctabco", java.sql.Types.VARCHAR)
				,new PropriedadeVO("da10idmcheque", java.sql.Types.VARCHAR)
				,new PropriedadeVO("da10livro", java.sql.Types.INTEGER)
				,new PropriedadeVO("da10pagina", java.sql.Types.INTEGER)
				,new PropriedadeVO("da10bloq", java.sql.Types.INTEGER)
				,new PropriedadeVO("da10disp", java.sql.Types.INTEGER)
				,new PropriedadeVO("da10limite", java.sql.Types.DOUBLE)
				,new PropriedadeVO("da10ci", java.sql.Types.INTEGER)
				,new PropriedadeVO("da10di", java.sql.Types.DATE)
				,new PropriedadeVO("da10du", java.sql.Types.VARCHAR)
				,new PropriedadeVO("da10nv", java.sql.Types.INTEGER)
	};
	/**
	 * Cache of the three relationship descriptors, built on first use by criaRelacionamentos and
	 * then reused by every ORM lookup.
	 */
	private java.util.List <Relacionamento> joins;
	
	protected Long da10id;
	protected Integer da10versao;
	/**
	 * Held as an object but stored in column da10empresa as its id; ormQueryCreate fills it with a
	 * lazy stub that carries only that id.
	 */
	protected Aa65 aa65;
	protected String da10codigo;
	protected String da10nome;
	protected String da10numbco;
	protected String da10agebco;
	protected String da10ctabco;
	protected String da10idmcheque;
	protected Integer da10livro;
	protected Integer da10pagina;
	protected Integer da10bloq;
	protected Integer da10disp;
	protected Decimal da10limite;
	protected Integer da10ci;
	protected Date da10di;
	protected String da10du;
	protected Integer da10nv;
	protected Set<Da101> da101s;
	protected Set<Da102> da102s;
	
	/**
	 * The version starts at 1 and both child sets start as EmptySet, which the getters, add
	 * methods and ormGetRegistrosCascade treat as never loaded.
	 */
	public Da10Base(Long valorId, boolean lazy) {
		super(lazy);
		this.da10id = valorId;
		this.da10versao = 1;
		this.da101s = new EmptySet<Da101> ();
		this.da102s = new EmptySet<Da102> ();
	}
	
	public Long getDa10id() {
		return this.da10id;
		}
	public void setDa10id(Long da10id) {
		this.da10id = da10id;
	}
	/**
	 *  Código da versão
	 */
	public Integer getDa10versao() {
		// The same pattern runs in every accessor: if the entity is still lazy, the whole row is
		// loaded first, so the value returned is never the unloaded default.
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.da10versao;
		}
	public void setDa10versao(Integer da10versao) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		// A change is reported only when the entity already has an id and the value differs, so
		// values set on a new record are not tracked. The number 2 is the 1-based position of
		// da10versao in propriedades.
		if (this.getValorId()!=null && !this.isEquals(this.da10versao, da10versao)) {
			this.informeAlteracao(2);	
		}
		this.da10versao = da10versao;
	}
	/**
	 *  Empresa
	 */
	public Aa65 getAa65() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.aa65;
		}
	public void setAa65(Aa65Base aa65) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.aa65, aa65)) {
			this.informeAlteracao(3);	
		}
		// The argument is declared as Aa65Base but must be an Aa65 at runtime for this cast to
		// succeed.
		this.aa65 = (Aa65) aa65;
	}
	/**
	 *  Código
	 */
	public String getDa10codigo() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.da10codigo;
		}
	public void setDa10codigo(String da10codigo) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.da10codigo, da10codigo)) {
			this.informeAlteracao(4);	
		}
		this.da10codigo = da10codigo;
	}
	/**
	 *  Nome
	 */
	public String getDa10nome() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.da10nome;
		}
	public void setDa10nome(String da10nome) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.da10nome, da10nome)) {
			this.informeAlteracao(5);	
		}
		this.da10nome = da10nome;
	}
	/**
	 *  Nº Banco
	 */
	public String getDa10numbco() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.da10numbco;
		}
	public void setDa10numbco(String da10numbco) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.da10numbco, da10numbco)) {
			this.informeAlteracao(6);	
		}
		this.da10numbco = da10numbco;
	}
	/**
	 *  Nº Agência
	 */
	public String getDa10agebco() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.da10agebco;
		}
	public void setDa10agebco(String da10agebco) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.da10agebco, da10agebco)) {
			this.informeAlteracao(7);	
		}
		this.da10agebco = da10agebco;
	}
	/**
	 *  Conta Banco
	 */
	public String getDa10ctabco() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.da10ctabco;
		}
	public void setDa10ctabco(String da10ctabco) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.da10ctabco, da10ctabco)) {
			this.informeAlteracao(8);	
		}
		this.da10ctabco = da10ctabco;
	}
	/**
	 *  ID Máq Cheque
	 */
	public String getDa10idmcheque() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.da10idmcheque;
		}
	public void setDa10idmcheque(String da10idmcheque) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.da10idmcheque, da10idmcheque)) {
			this.informeAlteracao(9);	
		}
		this.da10idmcheque = da10idmcheque;
	}
	/**
	 *  Livro
	 */
	public Integer getDa10livro() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.da10livro;
		}
	public void setDa10livro(Integer da10livro) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.da10livro, da10livro)) {
			this.informeAlteracao(10);	
		}
		this.da10livro = da10livro;
	}
	/**
	 *  Página
	 */
	public Integer getDa10pagina() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.da10pagina;
		}
	public void setDa10pagina(Integer da10pagina) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.da10pagina, da10pagina)) {
			this.informeAlteracao(11);	
		}
		this.da10pagina = da10pagina;
	}
	/**
	 *  Bloqueado
	 */
	public Integer getDa10bloq() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.da10bloq;
		}
	public void setDa10bloq(Integer da10bloq) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.da10bloq, da10bloq)) {
			this.informeAlteracao(12);	
		}
		this.da10bloq = da10bloq;
	}
	/**
	 *  Disponível
	 */
	public Integer getDa10disp() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.da10disp;
		}
	public void setDa10disp(Integer da10disp) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.da10disp, da10disp)) {
			this.informeAlteracao(13);	
		}
		this.da10disp = da10disp;
	}
	/**
	 * Limite
	 */
	public Decimal getDa10limite() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.da10limite;
		}
	public void setDa10limite(Decimal da10limite) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		// Decimal values go through the same isEquals check, so assigning an equal limit does not
		// report position 14.
		if (this.getValorId()!=null && !this.isEquals(this.da10limite, da10limite)) {
			this.informeAlteracao(14);	
		}
		this.da10limite = da10limite;
	}
	public Integer getDa10ci() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.da10ci;
		}
	public void setDa10ci(Integer da10ci) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.da10ci, da10ci)) {
			this.informeAlteracao(15);	
		}
		this.da10ci = da10ci;
	}
	public Date getDa10di() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.da10di;
		}
	public void setDa10di(Date da10di) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.da10di, da10di)) {
			this.informeAlteracao(16);	
		}
		this.da10di = da10di;
	}
	public String getDa10du() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.da10du;
		}
	public void setDa10du(String da10du) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.da10du, da10du)) {
			this.informeAlteracao(17);	
		}
		this.da10du = da10du;
	}
	public Integer getDa10nv() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.da10nv;
		}
	public void setDa10nv(Integer da10nv) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId()!=null && !this.isEquals(this.da10nv, da10nv)) {
			this.informeAlteracao(18);	
		}
		this.da10nv = da10nv;
	}
	public Set<Da101> getDa101s() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		// The placeholder is swapped for a set the DAO loads by matching column da101ctac against
		// this entity, so the children are fetched only on first access.
		if (da101s instanceof EmptySet<?>){
			da101s = new EntidadeMultitecDAO().getSetLazy(this, "da101ctac", Da101.class);
		}
		return da101s;
	}
	/**
	 * Replaces the set directly, without lazy loading or reporting a change.
	 */
	public void setDa101s(Set<Da101> da101s) {
		this.da101s = da101s;
	}
	public void addToDa101s(Da101 item) {
		if (item == null)
			return;
		if (isLazy()) loadLazy();
		// A set cleared to null by setDa101s is rebuilt as an empty PersistSet instead of being
		// reloaded.
		if (da101s == null) {
			da101s = new PersistSet<Da101>(Da101.class);
		}
		
		if (this.da101s instanceof EmptySet<?>) {
			// While lazy loading is in progress, an empty PersistSet avoids a DAO query. Otherwise
			// the stored children are loaded first, so the new item joins them and does not
			// replace them.
			if(this.inLoadLazy){
				this.da101s = new PersistSet(Da101.class);
				}else{
					this.da101s = new EntidadeMultitecDAO().getSetLazy(this, "da101ctac", Da101.class);
					}
			}
		// The back reference is set before the add, so the child points to this entity by the time
		// it sits in the set.
		item.setDa10(this);
		this.da101s.add(item);
	}
	public Set<Da102> getDa102s() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (da102s instanceof EmptySet<?>){
			da102s = new EntidadeMultitecDAO().getSetLazy(this, "da102ctac", Da102.class);
		}
		return da102s;
	}
	public void setDa102s(Set<Da102> da102s) {
		this.da102s = da102s;
	}
	public void addToDa102s(Da102 item) {
		if (item == null)
			return;
		if (isLazy()) loadLazy();
		if (da102s == null) {
			da102s = new PersistSet<Da102>(Da102.class);
		}
		
		if (this.da102s instanceof EmptySet<?>) {
			if(this.inLoadLazy){
				this.da102s = new PersistSet(Da102.class);
				}else{
					this.da102s = new EntidadeMultitecDAO().getSetLazy(this, "da102ctac", Da102.class);
					}
			}
		item.setDa10(this);
		this.da102s.add(item);
	}

	@Override
	public void ormQueryCreate(IResultSetControl result, int fieldIndex) throws Exception {
		// Each column is read at fieldIndex plus its position in propriedades. With fieldIndex 5,
		// da10id comes from 5, da10nv from 22 and the first custom field from 23.
		this.da10id = result.getLong(fieldIndex+0);
		this.da10versao = result.getInteger(fieldIndex+1);
			// Only the company id is read here; the Aa65 stays lazy until one of its own accessors
			// is called.
			this.aa65 = new Aa65(result.getLong(fieldIndex+2), true);
		this.da10codigo = result.getString(fieldIndex+3);
		this.da10nome = result.getString(fieldIndex+4);
		this.da10numbco = result.getString(fieldIndex+5);
		this.da10agebco = result.getString(fieldIndex+6);
		this.da10ctabco = result.getString(fieldIndex+7);
		this.da10idmcheque = result.getString(fieldIndex+8);
		this.da10livro = result.getInteger(fieldIndex+9);
		this.da10pagina = result.getInteger(fieldIndex+10);
		this.da10bloq = result.getInteger(fieldIndex+11);
		this.da10disp = result.getInteger(fieldIndex+12);
		this.da10limite = result.getDecimal(fieldIndex+13);
		this.da10ci = result.getInteger(fieldIndex+14);
		this.da10di = result.getDate(fieldIndex+15);
		this.da10du = result.getString(fieldIndex+16);
		this.da10nv = result.getInteger(fieldIndex+17);
		PropriedadeCustom[] custom = super.getCustomFields(getClass());
		if (custom != null) {
			for(int i = 0; i < custom.length; i++) {
				// Custom field values are read untyped, starting right after the 18 base columns,
				// in the order getCustomFields returns them.
				this.setCustomFieldValue(custom[i].getNome(), result.getObject(fieldIndex+18+i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	/**
	 * Loads by the current id. A missing row and any DAO failure both end as a
	 * MultitecRuntimeException with the generic message, and the catch keeps the cause. isLazy is
	 * cleared only after the copy succeeds, so a failed load is tried again on the next access.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec rc = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (rc == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
			}
			ormDuplicarLazy(rc);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy){
		// The source must be a Da10. Child sets and aa65 are copied by reference, so this entity
		// and the loaded instance share them afterwards.
		Da10 lz = (Da10) lazy;
		this.da10id = lz.da10id;
		this.da10versao = lz.da10versao;
		this.aa65 = lz.aa65;
		this.da10codigo = lz.da10codigo;
		this.da10nome = lz.da10nome;
		this.da10numbco = lz.da10numbco;
		this.da10agebco = lz.da10agebco;
		this.da10ctabco = lz.da10ctabco;
		this.da10idmcheque = lz.da10idmcheque;
		this.da10livro = lz.da10livro;
		this.da10pagina = lz.da10pagina;
		this.da10bloq = lz.da10bloq;
		this.da10disp = lz.da10disp;
		this.da10limite = lz.da10limite;
		this.da10ci = lz.da10ci;
		this.da10di = lz.da10di;
		this.da10du = lz.da10du;
		this.da10nv = lz.da10nv;
		this.da101s = lz.da101s;
		this.da102s = lz.da102s;
		PropriedadeCustom[] custom = super.getCustomFields(getClass());
			if (custom != null) {
				for (int i = 0; i < custom.length; i++) {
					this.setCustomFieldValue(custom[i].getNome(), lz.getCustomFieldValue(custom[i].getNome()), false);
				}
			}
	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so it has 18 slots plus one per custom field when custom
		// fields exist.
		Object[] retorno = new Object[ormGetPropriedades().length];
		retorno[0] = this.getDa10id();
		retorno[1] = this.getDa10versao();
		// The company is written as its id to match column da10empresa; a missing company writes
		// null.
		retorno[2] = this.getAa65()==null?null:this.getAa65().getValorId();
		retorno[3] = this.getDa10codigo();
		retorno[4] = this.getDa10nome();
		retorno[5] = this.getDa10numbco();
		retorno[6] = this.getDa10agebco();
		retorno[7] = this.getDa10ctabco();
		retorno[8] = this.getDa10idmcheque();
		retorno[9] = this.getDa10livro();
		retorno[10] = this.getDa10pagina();
		retorno[11] = this.getDa10bloq();
		retorno[12] = this.getDa10disp();
		retorno[13] = this.getDa10limite();
		retorno[14] = this.getDa10ci();
		// The date is converted to java.sql.Date for a DATE column, keeping the same millisecond
		// value.
		retorno[15] =  this.getDa10di()==null? null: new java.sql.Date(this.getDa10di().getTime());
		retorno[16] = this.getDa10du();
		retorno[17] = this.getDa10nv();
		PropriedadeCustom[] custom = super.getCustomFields(getClass());
		if (custom != null) {
			for (int i = 0; i < custom.length; i++) {
				retorno[18+i] = this.getCustomFieldValue(custom[i].getNome());
			}
		}
		return retorno;
	}
	
	@Override
	public String getCampoId() {
		return "da10id";
	}
	
	@Override
	public Long getValorId(){
		return this.da10id;
		}
	@Override
	public void ormSetValorId(Long id){
		this.da10id = id;
		}
	
	@Override
	public String ormGetCampoVersao(){
		return "da10versao";
	}
	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so lazy loading and change reporting apply to version updates
		// too.
		this.setDa10versao(versao);
	}
	@Override
	public int ormGetValorVersao() {
		// Reads the field directly without loading the lazy row, and unboxing needs da10versao to
		// be non-null.
		return this.da10versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeVO[] retorno = null;
		// With custom fields, the list comes from criaPropriedadesAgrupadas built on the base
		// array. Without them, the shared base array is returned as is.
		if (super.getCustomFields(getClass()) != null) {
			retorno = criaPropriedadesAgrupadas(propriedades);
		} else {
			retorno = propriedades;
		}
		return retorno;
	}

	@Override
	public String ormGetSequenceName() {
		return "da_sequence";
	}

	@Override
	public int ormGetIndexId(int indexInicial) {
		// The id is the first column, so its index equals the starting index.
		return 0+indexInicial;
	}
	
	private List<Relacionamento> criaRelacionamentos(){

		// Each relationship binds a join name, the related entity, the column pair to match and
		// the method used to attach loaded rows. Any reflection failure is rethrown as a
		// RuntimeException, and the list is returned unmodifiable.
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(3);
		try {
			Relacionamento rl = new Relacionamento();
				rl = new Relacionamento();
				rl.setJoinName("aa65");
				rl.setEntidadeDoParametro(new Aa65());
				rl.setColunaObjeto("da10empresa");
				rl.setColunaParametro("aa65id"); // -> ID (Base de Dados) da entidade Aa65.
				// Looked up with Aa65Base as the parameter type to match the declared signature.
				// getMethod on the runtime class finds it because the method is public and
				// inherited.
				rl.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
				relacionamentos.add(rl);
				
				rl = new Relacionamento();
				rl.setJoinName("da101s");
				// The child relationships are cascading, unlike the company link, so
				// ormGetRelacionamentosCascade returns only these two. Rows are attached through
				// addToDa101s, which also sets the back reference.
				rl.setCascadeJoin(true);
				rl.setEntidadeDoParametro(new Da101());
				rl.setColunaObjeto("da10id");
				rl.setColunaParametro("da101ctac");
				// The parameter type comes from the sample entity, here Da101, which must match
				// the addToDa101s signature exactly.
				rl.setMetodo(getClass().getMethod("addToDa101s", rl.getEntidadeDoParametro().getClass()));
				relacionamentos.add(rl);
				
				rl = new Relacionamento();
				rl.setJoinName("da102s");
				rl.setCascadeJoin(true);
				rl.setEntidadeDoParametro(new Da102());
				rl.setColunaObjeto("da10id");
				rl.setColunaParametro("da102ctac");
				rl.setMetodo(getClass().getMethod("addToDa102s", rl.getEntidadeDoParametro().getClass()));
				relacionamentos.add(rl);
				
				return Collections.unmodifiableList(relacionamentos);	
			} catch (Exception e) {
				throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
			}
	}
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if (joins == null) {
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}
	@Override
	public List<Collection> ormGetRegistrosCascade(){
		// Sets still holding the EmptySet placeholder are skipped, so children that were never
		// read or added are not cascaded.
		List<Collection> registrosCascade = new ArrayList<Collection>();
		if (!(da101s instanceof EmptySet<?>)){
			registrosCascade.add(this.da101s);
		}
		if (!(da102s instanceof EmptySet<?>)){
			registrosCascade.add(this.da102s);
		}
		return registrosCascade;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) 
			this.joins = criaRelacionamentos();
		
		Iterator<Relacionamento> li = joins.iterator();
		while(li.hasNext()) {
			Relacionamento r = li.next();
			// Join names match without regard to case. When no relationship matches, the method
			// returns null.
			if (r.getJoinName().equalsIgnoreCase(joinName))
				return r;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) 
			this.joins = criaRelacionamentos();
		List<Relacionamento> retorno = new java.util.ArrayList<Relacionamento>();
		Iterator<Relacionamento> li = joins.iterator();
		while(li.hasNext()) {
			Relacionamento r = li.next();
			// Builds a new list on each call, which here holds the da101s and da102s
			// relationships.
			if (r.isCascadeJoin())
				retorno.add(r);
		}
		return retorno;
	}

	@Override
	public boolean equals(Object obj) {
		// Equality uses the company id and da10codigo, not da10id. This side is loaded first and
		// then read from its fields, while the other side goes through its getters, which load it
		// if it is lazy.
		if (this.isLazy()){
			this.loadLazy();
		}
	if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Da10 other = (Da10) obj;
		if (aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else {
			if (other.getAa65() == null)
				return false;
			// Two companies without ids count as equal here, as long as both records have the same
			// codigo.
			if (aa65.getValorId() == null) {
				if(other.getAa65().getValorId() != null)
					return false;
			} else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
				return false;
		}
		if (da10codigo == null) {
			if (other.getDa10codigo() != null)
				return false;
		} else if (!da10codigo.equals(other.getDa10codigo()))
			return false;
		return true;
	}
	
	@Override
	public int hashCode() {
		if (this.isLazy()){
			this.loadLazy();
		}
		StringBuffer sb = new StringBuffer("");
		// Concatenates the same two values equals compares, so equal objects hash alike. For
		// example, company id 7 and codigo "01" hash the string "701".
		sb.append(aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId());
		sb.append(da10codigo == null ? "" : da10codigo);
		return sb.toString().hashCode();
	}
	
	@Override
	public String toString() {
		if (this.isLazy()){
			this.loadLazy();
		}
		// Labels come from the base propriedades only, so custom-field values in ormGetValores are
		// left out of the text.
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO prop : propriedades) {
			if (i != 0) {
				sb.append(";");
			}
			sb.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}
	
	/**
	 * Overrides validation with an empty body, so saving this entity runs no checks here.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException{}
}
