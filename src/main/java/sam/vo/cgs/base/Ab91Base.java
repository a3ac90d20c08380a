/*
 * Maps one row of 23 fixed columns to an entity: id, version, company, code, name, six limits, six
 * rates, two limsf values, two vlrsf values, du and nv. The propriedades array fixes the column
 * order, and three methods follow it: ormQueryCreate reads a row at a column offset, ormGetValores
 * writes the values back, and toString labels them. An instance built as lazy holds only its id;
 * the first getter or setter loads the full row through the DAO and copies it in with
 * ormDuplicarLazy. The company relationship is built on first request and cached in joins.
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
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab91;

public abstract class Ab91Base extends EntidadeMultitec {

	/**
	 * Cached relationship list, built by criaRelacionamentos the first time any of the three
	 * relationship methods needs it, then reused for this instance.
	 */
	private List<Relacionamento> joins;
	/**
	 * Column order shared with ormQueryCreate offsets, ormGetValores indices and the
	 * informeAlteracao numbers, which are each position plus one (ab91versao is at index 1 and
	 * reports 2); custom fields come after index 22, so reordering or inserting here means
	 * updating all of these together.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ab91id", Types.BIGINT),
 		new PropriedadeVO("ab91versao", Types.INTEGER), 
		new PropriedadeVO("ab91empresa", Types.BIGINT), 
		new PropriedadeVO("ab91codigo", Types.VARCHAR), 
		new PropriedadeVO("ab91nome", Types.VARCHAR), 
		new PropriedadeVO("ab91limite0", Types.DOUBLE), 
		new PropriedadeVO("ab91limite1", Types.DOUBLE), 
		new PropriedadeVO("ab91limite2", Types.DOUBLE), 
		new PropriedadeVO("ab91limite3", Types.DOUBLE), 
		new PropriedadeVO("ab91limite4", Types.DOUBLE), 
		new PropriedadeVO("ab91limite5", Types.DOUBLE), 
		new PropriedadeVO("ab91taxa0", Types.DOUBLE), 
		new PropriedadeVO("ab91taxa1", Types.DOUBLE), 
		new PropriedadeVO("ab91taxa2", Types.DOUBLE), 
		new PropriedadeVO("ab91taxa3", Types.DOUBLE), 
		new PropriedadeVO("ab91taxa4", Types.DOUBLE), 
		new PropriedadeVO("ab91taxa5", Types.DOUBLE),
		new PropriedadeVO("ab91limsf0", Types.DOUBLE), 
		new PropriedadeVO("ab91limsf1", Types.DOUBLE), 
		new PropriedadeVO("ab91vlrsf0", Types.DOUBLE), 
		new PropriedadeVO("ab91vlrsf1", Types.DOUBLE), 
		new PropriedadeVO("ab91du", Types.VARCHAR), 
		new PropriedadeVO("ab91nv", Types.INTEGER)
	};

	/**
	 * Null means the record has no id yet, and while it is null the setters report no changes.
	 */
	protected Long ab91id;
	protected Integer ab91versao; // controle de atualizações concorrentes
	/**
	 * Only the company's id is persisted, into the ab91empresa column.
	 */
	protected Aa65 aa65; // empresa
	protected String ab91codigo;
	protected String ab91nome;
	protected Decimal ab91limite0;
	protected Decimal ab91limite1;
	protected Decimal ab91limite2;
	protected Decimal ab91limite3;
	protected Decimal ab91limite4;
	protected Decimal ab91limite5;
	protected Decimal ab91taxa0;
	protected Decimal ab91taxa1;
	protected Decimal ab91taxa2;
	protected Decimal ab91taxa3;
	protected Decimal ab91taxa4;
	protected Decimal ab91taxa5;
	protected Decimal ab91limsf0;
	protected Decimal ab91limsf1;
	protected Decimal ab91vlrsf0;
	protected Decimal ab91vlrsf1;
	protected String ab91du;
	protected Integer ab91nv;

	/**
	 * Only the id is set, and the version starts at 1; with lazy true every other field stays null
	 * until a getter or setter triggers loadLazy.
	 */
	public Ab91Base(Long id, boolean lazy){
		super(lazy);
		this.ab91id = id;
		this.ab91versao = 1;
	}

	public Long getAb91id(){
		return ab91id;
	}
		
	/**
	 * Unlike the other setters, this neither loads lazily nor reports a change, so it can set the
	 * key before any load.
	 */
	public void setAb91id(Long ab91id){
		this.ab91id = ab91id;
	}
	
	public Integer getAb91versao(){
		// Each getter loads the row first when lazy, so the first read of any property can hit the
		// database or throw MultitecRuntimeException.
		if(this.isLazy()) loadLazy();
		return ab91versao;
	}
		
	public void setAb91versao(Integer ab91versao){
		// Loading before the comparison makes isEquals compare against the stored value rather
		// than the null a lazy instance holds.
		if(this.isLazy()) loadLazy();
		// A change is reported only for a record that already has an id and only when the value
		// really differs; setting the same value is silent.
		if(this.getValorId()!=null && !isEquals(this.ab91versao, ab91versao))
			this.informeAlteracao(2);
		this.ab91versao = ab91versao;
	}
	
	public Aa65 getAa65(){
		if(this.isLazy()) loadLazy();
		return aa65;
	}
	
	/**
	 * The parameter is typed Aa65Base to match the reflective lookup in criaRelacionamentos, but
	 * the cast means any Aa65Base that is not an Aa65 throws ClassCastException.
	 */
	public void setAa65(Aa65Base aa65){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.aa65, aa65))
			this.informeAlteracao(3);
		this.aa65 = (Aa65)aa65;
	}
	
	public String getAb91codigo(){
		if(this.isLazy()) loadLazy();
		return ab91codigo;
	}
		
	public void setAb91codigo(String ab91codigo){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ab91codigo, ab91codigo))
			this.informeAlteracao(4);
		this.ab91codigo = ab91codigo;
	}
	
	public String getAb91nome(){
		if(this.isLazy()) loadLazy();
		return ab91nome;
	}
		
	public void setAb91nome(String ab91nome){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ab91nome, ab91nome))
			this.informeAlteracao(5);
		this.ab91nome = ab91nome;
	}
	
	public Decimal getAb91limite0(){
		if(this.isLazy()) loadLazy();
		return ab91limite0;
	}
		
	public void setAb91limite0(Decimal ab91limite0){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ab91limite0, ab91limite0))
			this.informeAlteracao(6);
		this.ab91limite0 = ab91limite0;
	}
	
	public Decimal getAb91limite1(){
		if(this.isLazy()) loadLazy();
		return ab91limite1;
	}
		
	public void setAb91limite1(Decimal ab91limite1){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ab91limite1, ab91limite1))
			this.informeAlteracao(7);
		this.ab91limite1 = ab91limite1;
	}
	
	public Decimal getAb91limite2(){
		if(this.isLazy()) loadLazy();
		return ab91limite2;
	}
		
	public void setAb91limite2(Decimal ab91limite2){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ab91limite2, ab91limite2))
			this.informeAlteracao(8);
		this.ab91limite2 = ab91limite2;
	}
	
	public Decimal getAb91limite3(){
		if(this.isLazy()) loadLazy();
		return ab91limite3;
	}
		
	public void setAb91limite3(Decimal ab91limite3){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ab91limite3, ab91limite3))
			this.informeAlteracao(9);
		this.ab91limite3 = ab91limite3;
	}
	
	public Decimal getAb91limite4(){
		if(this.isLazy()) loadLazy();
		return ab91limite4;
	}
		
	public void setAb91limite4(Decimal ab91limite4){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ab91limite4, ab91limite4))
			this.informeAlteracao(10);
		this.ab91limite4 = ab91limite4;
	}
	
	public Decimal getAb91limite5(){
		if(this.isLazy()) loadLazy();
		return ab91limite5;
	}
		
	public void setAb91limite5(Decimal ab91limite5){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ab91limite5, ab91limite5))
			this.informeAlteracao(11);
		this.ab91limite5 = ab91limite5;
	}
	
	public Decimal getAb91taxa0(){
		if(this.isLazy()) loadLazy();
		return ab91taxa0;
	}
		
	public void setAb91taxa0(Decimal ab91taxa0){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ab91taxa0, ab91taxa0))
			this.informeAlteracao(12);
		this.ab91taxa0 = ab91taxa0;
	}
	
	public Decimal getAb91taxa1(){
		if(this.isLazy()) loadLazy();
		return ab91taxa1;
	}
		
	public void setAb91taxa1(Decimal ab91taxa1){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ab91taxa1, ab91taxa1))
			this.informeAlteracao(13);
		this.ab91taxa1 = ab91taxa1;
	}
	
	public Decimal getAb91taxa2(){
		if(this.isLazy()) loadLazy();
		return ab91taxa2;
	}
		
	public void setAb91taxa2(Decimal ab91taxa2){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ab91taxa2, ab91taxa2))
			this.informeAlteracao(14);
		this.ab91taxa2 = ab91taxa2;
	}
	
	public Decimal getAb91taxa3(){
		if(this.isLazy()) loadLazy();
		return ab91taxa3;
	}
		
	public void setAb91taxa3(Decimal ab91taxa3){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ab91taxa3, ab91taxa3))
			this.informeAlteracao(15);
		this.ab91taxa3 = ab91taxa3;
	}
	
	public Decimal getAb91taxa4(){
		if(this.isLazy()) loadLazy();
		return ab91taxa4;
	}
		
	public void setAb91taxa4(Decimal ab91taxa4){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ab91taxa4, ab91taxa4))
			this.informeAlteracao(16);
		this.ab91taxa4 = ab91taxa4;
	}
	
	public Decimal getAb91taxa5(){
		if(this.isLazy()) loadLazy();
		return ab91taxa5;
	}
		
	public void setAb91taxa5(Decimal ab91taxa5){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ab91taxa5, ab91taxa5))
			this.informeAlteracao(17);
		this.ab91taxa5 = ab91taxa5;
	}
	
	public Decimal getAb91limsf0(){
		if(this.isLazy()) loadLazy();
		return ab91limsf0;
	}
		
	public void setAb91limsf0(Decimal ab91limsf0){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ab91limsf0, ab91limsf0))
			this.informeAlteracao(18);
		this.ab91limsf0 = ab91limsf0;
	}
	
	public Decimal getAb91limsf1(){
		if(this.isLazy()) loadLazy();
		return ab91limsf1;
	}
		
	public void setAb91limsf1(Decimal ab91limsf1){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ab91limsf1, ab91limsf1))
			this.informeAlteracao(19);
		this.ab91limsf1 = ab91limsf1;
	}
	
	public Decimal getAb91vlrsf0(){
		if(this.isLazy()) loadLazy();
		return ab91vlrsf0;
	}
		
	public void setAb91vlrsf0(Decimal ab91vlrsf0){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ab91vlrsf0, ab91vlrsf0))
			this.informeAlteracao(20);
		this.ab91vlrsf0 = ab91vlrsf0;
	}
	
	public Decimal getAb91vlrsf1(){
		if(this.isLazy()) loadLazy();
		return ab91vlrsf1;
	}
		
	public void setAb91vlrsf1(Decimal ab91vlrsf1){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ab91vlrsf1, ab91vlrsf1))
			this.informeAlteracao(21);
		this.ab91vlrsf1 = ab91vlrsf1;
	}
	
	public String getAb91du(){
		if(this.isLazy()) loadLazy();
		return ab91du;
	}
		
	public void setAb91du(String ab91du){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ab91du, ab91du))
			this.informeAlteracao(22);
		this.ab91du = ab91du;
	}
	
	public Integer getAb91nv(){
		if(this.isLazy()) loadLazy();
		return ab91nv;
	}
		
	/**
	 * Last fixed column: nv sits at index 22 in propriedades, hence 23.
	 */
	public void setAb91nv(Integer ab91nv){
		if(this.isLazy()) loadLazy();
		if(this.getValorId()!=null && !isEquals(this.ab91nv, ab91nv))
			this.informeAlteracao(23);
		this.ab91nv = ab91nv;
	}
		
	@Override
	public void ormQueryCreate(IResultSetControl rs, int i) throws Exception {
		ab91id = rs.getLong(i+0);
		ab91versao = rs.getInteger(i+1);
		// The company becomes a lazy stub holding only its id, so its own row is fetched only when
		// one of its properties is read.
		aa65 = new Aa65(rs.getLong(i+2), true);
		ab91codigo = rs.getString(i+3);
		ab91nome = rs.getString(i+4);
		ab91limite0 = rs.getDecimal(i+5);
		ab91limite1 = rs.getDecimal(i+6);
		ab91limite2 = rs.getDecimal(i+7);
		ab91limite3 = rs.getDecimal(i+8);
		ab91limite4 = rs.getDecimal(i+9);
		ab91limite5 = rs.getDecimal(i+10);
		ab91taxa0 = rs.getDecimal(i+11);
		ab91taxa1 = rs.getDecimal(i+12);
		ab91taxa2 = rs.getDecimal(i+13);
		ab91taxa3 = rs.getDecimal(i+14);
		ab91taxa4 = rs.getDecimal(i+15);
		ab91taxa5 = rs.getDecimal(i+16);
		ab91limsf0 = rs.getDecimal(i+17);
		ab91limsf1 = rs.getDecimal(i+18);
		ab91vlrsf0 = rs.getDecimal(i+19);
		ab91vlrsf1 = rs.getDecimal(i+20);
		ab91du = rs.getString(i+21);
		ab91nv = rs.getInteger(i+22);
		// Custom field values follow the 23 fixed columns, in the order getCustomFields returns
		// them.
		PropriedadeCustom[] listaPropriedadesCustom = super.getCustomFields(this.getClass());
		if(listaPropriedadesCustom!=null){
			for(int j=0; j<listaPropriedadesCustom.length; j++)
				this.setCustomFieldValue(listaPropriedadesCustom[j].getNome(),
					rs.getObject(i+23+j,MultiSQLType.NO_TYPED), false);
		}
	}

	/**
	 * MÉTODO SOMENTE PARA USO INTERNO DO FRAMEWORK, NÃO USAR
	 */
	private void loadLazy(){
		try {
			// A fresh instance of the same concrete class is fetched by id and its state is copied
			// into this one.
			EntidadeMultitec loaded = new EntidadeMultitecDAO().
					getInstancia(this.getClass(), this.getValorId());
			// No row for the id: the exception raised here is caught below and rethrown wrapped as
			// the cause of the generic load error.
			if(loaded == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+
						this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			this.ormDuplicarLazy(loaded);
			// The flag is cleared only after the copy succeeds, so a failed load leaves the
			// instance lazy and the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec loaded) {
		Ab91 loadedt = (Ab91)loaded;
		this.ab91id = loadedt.ab91id;
		this.ab91versao = loadedt.ab91versao;
		this.aa65 = loadedt.aa65;
		this.ab91codigo = loadedt.ab91codigo;
		this.ab91nome = loadedt.ab91nome;
		this.ab91limite0 = loadedt.ab91limite0;
		this.ab91limite1 = loadedt.ab91limite1;
		this.ab91limite2 = loadedt.ab91limite2;
		this.ab91limite3 = loadedt.ab91limite3;
		this.ab91limite4 = loadedt.ab91limite4;
		this.ab91limite5 = loadedt.ab91limite5;
		this.ab91taxa0 = loadedt.ab91taxa0;
		this.ab91taxa1 = loadedt.ab91taxa1;
		this.ab91taxa2 = loadedt.ab91taxa2;
		this.ab91taxa3 = loadedt.ab91taxa3;
		this.ab91taxa4 = loadedt.ab91taxa4;
		this.ab91taxa5 = loadedt.ab91taxa5;
		this.ab91limsf0 = loadedt.ab91limsf0;
		this.ab91limsf1 = loadedt.ab91limsf1;
		this.ab91vlrsf0 = loadedt.ab91vlrsf0;
		this.ab91vlrsf1 = loadedt.ab91vlrsf1;
		this.ab91du = loadedt.ab91du;
		this.ab91nv = loadedt.ab91nv;
		PropriedadeCustom[] listaPropriedadesCustom = super.getCustomFields(this.getClass());
		if(listaPropriedadesCustom!=null){
			for(int j=0; j<listaPropriedadesCustom.length; j++)
				this.setCustomFieldValue(listaPropriedadesCustom[j].getNome(),
					loadedt.getCustomFieldValue(listaPropriedadesCustom[j].getNome()), false);
		}
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
		//Implementar validações e lançar exceções caso necessário
	}

	@Override
	public Object[] ormGetValores() {
		// The length comes from ormGetPropriedades, which includes custom fields when any exist,
		// so indices 23 and up have room for their values.
		Object[] objs = new Object[this.ormGetPropriedades().length];
		// The getters used here trigger a lazy load, so a lazy instance is filled before its
		// values are written.
		objs[0] = this.getAb91id();
		objs[1] = this.getAb91versao();
		// Only the company's id goes to the ab91empresa column; a missing company writes null.
		objs[2] = this.getAa65()==null?null:this.getAa65().getValorId();
		objs[3] = this.getAb91codigo();
		objs[4] = this.getAb91nome();
		objs[5] = this.getAb91limite0();
		objs[6] = this.getAb91limite1();
		objs[7] = this.getAb91limite2();
		objs[8] = this.getAb91limite3();
		objs[9] = this.getAb91limite4();
		objs[10] = this.getAb91limite5();
		objs[11] = this.getAb91taxa0();
		objs[12] = this.getAb91taxa1();
		objs[13] = this.getAb91taxa2();
		objs[14] = this.getAb91taxa3();
		objs[15] = this.getAb91taxa4();
		objs[16] = this.getAb91taxa5();
		objs[17] = this.getAb91limsf0();
		objs[18] = this.getAb91limsf1();
		objs[19] = this.getAb91vlrsf0();
		objs[20] = this.getAb91vlrsf1();
		objs[21] = this.getAb91du();
		objs[22] = this.getAb91nv();
		PropriedadeCustom[] listaPropriedadesCustom = super.getCustomFields(this.getClass());
		if(listaPropriedadesCustom!=null){
			for(int j=0; j<listaPropriedadesCustom.length; j++)
				objs[23+j] = this.getCustomFieldValue(listaPropriedadesCustom[j].getNome());
		}
		return objs;
	}

	@Override
	public String getCampoId() {
		// Retorna identificador
		return "ab91id";
	}

	@Override
	public Long getValorId() {
		// Retorna valor identificador
		return ab91id;
	}

	@Override
	public void ormSetValorId(Long id) {
		// seta valor identificador
		this.ab91id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		// Retorna controle de concorrencia
		return "ab91versao";
	}

	@Override
	public void ormSetValorVersao(int valor) {
		// Seta valor de controle de concorrencia
		this.setAb91versao(valor);
	}

	@Override
	public int ormGetValorVersao() {
		// Retorna valor de controle de concorrencia
		return ab91versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Retorna Propriedades/Atributos
		PropriedadeCustom[] retCustom = super.getCustomFields(this.getClass());
		if(retCustom!=null){
			return criaPropriedadesAgrupadas(propriedades);
		}else{
			return propriedades;
		}
	}

	@Override
	public String ormGetSequenceName() {
		// Retorna nome da sequence default da tabela
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int id) {
		// This entity's columns start at offset 0, so the index comes back unchanged.
		return 0+id;
	}

	/**
	 * Builds the single relationship named aa65, joining this entity's ab91empresa column to the
	 * company's aa65id column and assigning the result through setAa65.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> ret = new ArrayList<Relacionamento>(1);
		try {
			@SuppressWarnings("unused")
			Relacionamento relationship;
			relationship= new Relacionamento();
			Relacionamento r1;
			relationship = r1 = new Relacionamento();
			r1.setJoinName("aa65");
			r1.setEntidadeDoParametro(new Aa65());
			r1.setColunaObjeto("ab91empresa");
			r1.setColunaParametro("aa65id");
			// The setter is looked up by name and an Aa65Base parameter; renaming it or changing
			// its parameter type makes getMethod fail, which surfaces as the RuntimeException
			// below.
			r1.setMetodo(this.getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));
			ret.add(r1);
			// Returned unmodifiable, so the cached joins list cannot be altered by callers.
			return Collections.unmodifiableList(ret);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Retorna todos os relacionamentos
		 if(joins==null){
			joins = this.criaRelacionamentos();
		}
		return joins;		
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String value) throws Exception {
		if(joins==null){
			joins = this.criaRelacionamentos();
		}
		for (Relacionamento join : joins) {
			if(join.getJoinName().equalsIgnoreCase(value)){
				return join;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins==null){
			joins = this.criaRelacionamentos();
		}
		List<Relacionamento> cascadefields = new ArrayList<Relacionamento>();
		for (Relacionamento join : joins) {
			if(join.isCascadeJoin()){
				cascadefields.add(join);
			}
		}
		return cascadefields;
	}

	@Override
	public boolean equals(Object obj) {
		// This instance is loaded here; the other is read through its getters, which load it too
		// when lazy.
		if(this.isLazy()) loadLazy();
		if (this == obj) {
			return true;
		}

		if (null == obj) {
			return false;
		}

		// Classes must match exactly, so an Ab91 never equals an instance of a subclass.
		if (getClass() != obj.getClass()) {
			return false;
		}

		final Ab91 other = (Ab91) obj;
		// Two missing companies count as equal, as do two companies that both lack an id.
		if (this.aa65 == null) {
			if (other.getAa65() != null) {
				return false;
			}
		} else if (other.getAa65() == null) {
			return false;
		} else {
			if (this.aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null) {
					return false;
				}
			} else if (!this.aa65.getValorId().equals(other.getAa65().getValorId())) {
				return false;
			}
		}
		if (this.ab91codigo == null) {
			if (other.getAb91codigo() != null) {
				return false;
			}
		} else if (!this.ab91codigo.equals(other.getAb91codigo())) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		if(this.isLazy()) loadLazy();
		StringBuffer hash = new StringBuffer("");
		hash.append(this.aa65!=null && this.aa65.getValorId()!=null?this.aa65.getValorId():"");
		hash.append(this.ab91codigo==null?"":this.ab91codigo);
		return hash.toString().hashCode();
	}

	@Override
	public String toString() {
		if(this.isLazy()) loadLazy();
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] values = this.ormGetValores();
		// Only the 23 fixed properties are walked, so custom field values in the array are left
		// out of the text.
		for (final PropriedadeVO f : this.propriedades) {
		    if (i!=0) {
		        sb.append(";");
		    }
		    sb.append(f.getNome()).append("=").append(values[i]);
		    i++;
		}
		return sb.toString();
	}
	
}
