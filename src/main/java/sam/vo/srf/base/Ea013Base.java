/*
 * Abstract base entity that maps one table row of 20 fixed columns, plus any custom fields
 * registered for the class, to typed Java fields with lazy loading. A lazy instance holds only its
 * id. The first getter, setter, equals, hashCode or toString call fetches the full record through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. ormQueryCreate, propriedades and
 * ormGetValores must all list the columns in the same order, because the ORM reads and writes them
 * by position. The five foreign keys are kept as entity objects, linked to their columns through
 * the Relacionamento list. Equality and hashing depend only on the linked Ea01 id and the parcela
 * number.
 */
package sam.vo.srf.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import cadastro.Ab15;
import cadastro.Ab39;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab39Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.scf.Da02;
import sam.vo.scf.base.Da02Base;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea013;

public abstract class Ea013Base extends EntidadeMultitec {

		/**
		 * Primary key, read and written at position 0 and returned by getValorId, which drives
		 * lazy loading and change reporting.
		 */
		protected Long ea013id;
 		protected Integer ea013versao;
 		/**
 		 * Persisted in column ea013doc and joined to ea01id on the referenced entity.
 		 */
 		protected Ea01 ea01;
 		protected Integer ea013parcela;
 		protected Date ea013dtvcton;
 		protected Date ea013dtvctor;
 		protected Decimal ea013valor;
 		protected Decimal ea013multa;
 		protected Decimal ea013juros;
 		protected Decimal ea013encargos;
 		protected Decimal ea013desconto;
 		protected Date ea013dtlimdesc;
 		protected String ea013nomevcton;
 		protected String ea013nomeparc;
 		protected Integer ea013docfinanc;
 		/**
 		 * The four optional links below are stored in columns ea013tipo, ea013ent, ea013docparc
 		 * and ea013vale, in that order.
 		 */
 		protected Ab15 ab15;
 		protected Ab80 ab80;
 		protected Da02 da02;
 		protected Ab39 ab39;
 		protected String ea013obs;
	
	/**
	 * New instances start at version 1. isLazy tells the superclass whether the other fields still
	 * have to be fetched.
	 */
	public Ea013Base(Long ea013id, boolean isLazy) {
		super(isLazy);
		this.ea013id = ea013id; 
		this.ea013versao = 1;
	}

	//#################################################
	//#		Gets´s e Set´s
	//#################################################
	public Long getEa013id() {
		return this.ea013id;
	}
	/**
	 * Plain assignment with no lazy load or change report, so the ORM can set a freshly generated
	 * id without side effects.
	 */
	public void setEa013id(Long ea013id) {
		this.ea013id = ea013id;
	}
	public Integer getEa013versao() {
		// Loading first ensures a lazy stub returns the stored value and not the unfilled null.
		if(isLazy())
			loadLazy();
		return this.ea013versao;
	}
	public void setEa013versao(Integer ea013versao) {
		// Loading before the comparison makes isEquals compare against the stored value, so a real
		// change is not missed and an unchanged value is not reported.
		if(isLazy())
			loadLazy();
		// Changes are reported only once the record has an id. The number passed is one more than
		// the field's position in propriedades, for example 2 for ea013versao at position 1 and 20
		// for ea013obs at position 19.
		if ((getValorId() != null) && (!isEquals(this.ea013versao, ea013versao)))
			informeAlteracao(2);
		this.ea013versao = ea013versao;
	}
	public Ea01 getEa01() {
		if(isLazy())
			loadLazy();
		return this.ea01;
	}
	/**
	 * Accepts the base type and casts it to Ea01, so a different Ea01Base subclass fails here with
	 * ClassCastException.
	 */
	public void setEa01(Ea01Base ea01) {
		if(isLazy())
			loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ea01, ea01)))
			informeAlteracao(3);
		this.ea01 = (Ea01) ea01;
	}
	public Integer getEa013parcela() {
		if(isLazy())
			loadLazy();
		return this.ea013parcela;
	}
	public void setEa013parcela(Integer ea013parcela) {
		if(isLazy())
			loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ea013parcela, ea013parcela)))
			informeAlteracao(4);
		this.ea013parcela = ea013parcela;
	}
	public Date getEa013dtvcton() {
		if(isLazy())
			loadLazy();
		return this.ea013dtvcton;
	}
	public void setEa013dtvcton(Date ea013dtvcton) {
		if(isLazy())
			loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ea013dtvcton, ea013dtvcton)))
			informeAlteracao(5);
		this.ea013dtvcton = ea013dtvcton;
	}
	public Date getEa013dtvctor() {
		if(isLazy())
			loadLazy();
		return this.ea013dtvctor;
	}
	public void setEa013dtvctor(Date ea013dtvctor) {
		if(isLazy())
			loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ea013dtvctor, ea013dtvctor)))
			informeAlteracao(6);
		this.ea013dtvctor = ea013dtvctor;
	}
	public Decimal getEa013valor() {
		if(isLazy())
			loadLazy();
		return this.ea013valor;
	}
	public void setEa013valor(Decimal ea013valor) {
		if(isLazy())
			loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ea013valor, ea013valor)))
			informeAlteracao(7);
		this.ea013valor = ea013valor;
	}
	public Decimal getEa013multa() {
		if(isLazy())
			loadLazy();
		return this.ea013multa;
	}
	public void setEa013multa(Decimal ea013multa) {
		if(isLazy())
			loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ea013multa, ea013multa)))
			informeAlteracao(8);
		this.ea013multa = ea013multa;
	}
	public Decimal getEa013juros() {
		if(isLazy())
			loadLazy();
		return this.ea013juros;
	}
	public void setEa013juros(Decimal ea013juros) {
		if(isLazy())
			loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ea013juros, ea013juros)))
			informeAlteracao(9);
		this.ea013juros = ea013juros;
	}
	public Decimal getEa013encargos() {
		if(isLazy())
			loadLazy();
		return this.ea013encargos;
	}
	public void setEa013encargos(Decimal ea013encargos) {
		if(isLazy())
			loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ea013encargos, ea013encargos)))
			informeAlteracao(10);
		this.ea013encargos = ea013encargos;
	}
	public Decimal getEa013desconto() {
		if(isLazy())
			loadLazy();
		return this.ea013desconto;
	}
	public void setEa013desconto(Decimal ea013desconto) {
		if(isLazy())
			loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ea013desconto, ea013desconto)))
			informeAlteracao(11);
		this.ea013desconto = ea013desconto;
	}
	public Date getEa013dtlimdesc() {
		if(isLazy())
			loadLazy();
		return this.ea013dtlimdesc;
	}
	public void setEa013dtlimdesc(Date ea013dtlimdesc) {
		if(isLazy())
			loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ea013dtlimdesc, ea013dtlimdesc)))
			informeAlteracao(12);
		this.ea013dtlimdesc = ea013dtlimdesc;
	}
	public String getEa013nomevcton() {
		if(isLazy())
			loadLazy();
		return this.ea013nomevcton;
	}
	public void setEa013nomevcton(String ea013nomevcton) {
		if(isLazy())
			loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ea013nomevcton, ea013nomevcton)))
			informeAlteracao(13);
		this.ea013nomevcton = ea013nomevcton;
	}
	public String getEa013nomeparc() {
		if(isLazy())
			loadLazy();
		return this.ea013nomeparc;
	}
	public void setEa013nomeparc(String ea013nomeparc) {
		if(isLazy())
			loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ea013nomeparc, ea013nomeparc)))
			informeAlteracao(14);
		this.ea013nomeparc = ea013nomeparc;
	}
	public Integer getEa013docfinanc() {
		if(isLazy())
			loadLazy();
		return this.ea013docfinanc;
	}
	public void setEa013docfinanc(Integer ea013docfinanc) {
		if(isLazy())
			loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ea013docfinanc, ea013docfinanc)))
			informeAlteracao(15);
		this.ea013docfinanc = ea013docfinanc;
	}
	public Ab15 getAb15() {
		if(isLazy())
			loadLazy();
		return this.ab15;
	}
	public void setAb15(Ab15Base ab15) {
		if(isLazy())
			loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ab15, ab15)))
			informeAlteracao(16);
		this.ab15 = (Ab15) ab15;
	}
	public Ab80 getAb80() {
		if(isLazy())
			loadLazy();
		return this.ab80;
	}
	public void setAb80(Ab80Base ab80) {
		if(isLazy())
			loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ab80, ab80)))
			informeAlteracao(17);
		this.ab80 = (Ab80) ab80;
	}
	public Da02 getDa02() {
		if(isLazy())
			loadLazy();
		return this.da02;
	}
	/**
	 * The cast to Da02 happens after the change report, so a wrong subtype is reported as a change
	 * and then fails.
	 */
	public void setDa02(Da02Base registro) {
		if(isLazy())
			loadLazy();
		if ((getValorId() != null) && (!isEquals(this.da02, registro)))
			informeAlteracao(18);
		this.da02 = (Da02) registro;
	}
	public Ab39 getAb39() {
		if(isLazy())
			loadLazy();
		return this.ab39;
	}
	public void setAb39(Ab39Base registro) {
		if(isLazy())
			loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ab39, registro)))
			informeAlteracao(19);
		this.ab39 = (Ab39) registro;
	}
	public String getEa013obs() {
		if(isLazy())
			loadLazy();
		return this.ea013obs;
	}
	public void setEa013obs(String ea013obs) {
		if(isLazy())
			loadLazy();
		if ((getValorId() != null) && (!isEquals(this.ea013obs, ea013obs)))
			informeAlteracao(20);
		this.ea013obs = ea013obs;
	}
	//#################################################
	//#		@Override´s
	//#################################################

	@Override
	public void validar() throws ValidacaoCadastroException {}
	
	/**
	 * Reads this entity's columns from indiceBase onward in propriedades order, for example
	 * ea013id at column 1 and ea013obs at column 20 when indiceBase is 1.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int indiceBase) throws Exception {
		ea013id = resultSet.getLong(indiceBase+0);
		ea013versao = resultSet.getInteger(indiceBase+1);
		// The Ea01 reference is built as a lazy stub holding only the id, without a null check on
		// the column.
		ea01 = new Ea01(resultSet.getLong(indiceBase+2), true);
		ea013parcela = resultSet.getInteger(indiceBase+3);
		ea013dtvcton = resultSet.getDate(indiceBase+4);
		ea013dtvctor = resultSet.getDate(indiceBase+5);
		ea013valor = resultSet.getDecimal(indiceBase+6);
		ea013multa = resultSet.getDecimal(indiceBase+7);
		ea013juros = resultSet.getDecimal(indiceBase+8);
		ea013encargos = resultSet.getDecimal(indiceBase+9);
		ea013desconto = resultSet.getDecimal(indiceBase+10);
		ea013dtlimdesc = resultSet.getDate(indiceBase+11);
		ea013nomevcton = resultSet.getString(indiceBase+12);
		ea013nomeparc = resultSet.getString(indiceBase+13);
		ea013docfinanc = resultSet.getInteger(indiceBase+14);
		// The remaining links become lazy stubs only when their column is non-null and stay null
		// otherwise. The column is read twice, once for the test and once for the id.
		ab15 = resultSet.getLong(indiceBase+15)==null?null:new Ab15(resultSet.getLong(indiceBase+15), true);
		ab80 = resultSet.getLong(indiceBase+16)==null?null:new Ab80(resultSet.getLong(indiceBase+16), true);
		da02 = resultSet.getLong(indiceBase+17)==null?null:new Da02(resultSet.getLong(indiceBase+17), true);
		ab39 = resultSet.getLong(indiceBase+18)==null?null:new Ab39(resultSet.getLong(indiceBase+18), true);
		ea013obs = resultSet.getString(indiceBase+19);
		// Custom field values follow the 20 fixed columns in the order getCustomFields returns
		// them. The false argument is passed on every load, matching ormDuplicarLazy.
		PropriedadeCustom[] props = super.getCustomFields(this.getClass());
		if (props != null){
			for (int i = 0; i < props.length; i++)
				setCustomFieldValue(props[i].getNome(), resultSet.getObject(indiceBase+20+i, MultiSQLType.NO_TYPED), false);
		}
	}
	
	/**
	 * The MultitecRuntimeException for a missing row is thrown inside the try, so the catch wraps
	 * it again as the general load error with the original as its cause.
	 */
	private void loadLazy(){
		try {
			EntidadeMultitec registro = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if (registro == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			// isLazy is cleared only after the copy succeeds, so a failed load leaves the instance
			// lazy and the next accessor tries again.
			this.ormDuplicarLazy(registro);
			this.isLazy = false;
			return;			
		}catch (Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
		
	}

	/**
	 * Assigns the fields directly and not through the setters, so copying neither reports changes
	 * nor re-enters loadLazy. The bean must be an Ea013.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec bean) {
		Ea013 registro = (Ea013) bean;
		this.ea013id = registro.ea013id;
		this.ea013versao = registro.ea013versao;
		this.ea01 = registro.ea01;
		this.ea013parcela = registro.ea013parcela;
		this.ea013dtvcton = registro.ea013dtvcton;
		this.ea013dtvctor = registro.ea013dtvctor;
		this.ea013valor = registro.ea013valor;
		this.ea013multa = registro.ea013multa;
		this.ea013juros = registro.ea013juros;
		this.ea013encargos = registro.ea013encargos;
		this.ea013desconto = registro.ea013desconto;
		this.ea013dtlimdesc = registro.ea013dtlimdesc;
		this.ea013nomevcton = registro.ea013nomevcton;
		this.ea013nomeparc = registro.ea013nomeparc;
		this.ea013docfinanc = registro.ea013docfinanc;
		this.ab15 = registro.ab15;
		this.ab80 = registro.ab80;
		this.da02 = registro.da02;
		this.ab39 = registro.ab39;
		this.ea013obs = registro.ea013obs;
		PropriedadeCustom[] props = super.getCustomFields(this.getClass());
		if (props != null){
			for (int i = 0; i < props.length; i++)
				setCustomFieldValue(props[i].getNome(), registro.getCustomFieldValue(props[i].getNome()), false);
		}
	}

	/**
	 * Per-instance cache of the five relationships, filled on first use by each of the three
	 * relationship methods.
	 */
	private List<Relacionamento> listaRelacionamentos;
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if (this.listaRelacionamentos == null)
			this.listaRelacionamentos = criaRelacionamentos();
		return this.listaRelacionamentos;
	}
	
    /**
     * Column names and JDBC types by position. The fifth-from-last to second-from-last entries are
     * foreign key columns, and ormGetValores fills them with the referenced ids.
     */
    PropriedadeVO[] propriedades = {
		 new PropriedadeVO("ea013id", Types.BIGINT)
		,new PropriedadeVO("ea013versao", Types.INTEGER)
		,new PropriedadeVO("ea013doc", Types.BIGINT)
		,new PropriedadeVO("ea013parcela", Types.INTEGER)
		,new PropriedadeVO("ea013dtvcton", Types.DATE)
		,new PropriedadeVO("ea013dtvctor", Types.DATE)
		,new PropriedadeVO("ea013valor", Types.DOUBLE)
		,new PropriedadeVO("ea013multa", Types.DOUBLE)
		,new PropriedadeVO("ea013juros", Types.DOUBLE)
		,new PropriedadeVO("ea013encargos", Types.DOUBLE)
		,new PropriedadeVO("ea013desconto", Types.DOUBLE)
		,new PropriedadeVO("ea013dtlimdesc", Types.DATE)
		,new PropriedadeVO("ea013nomevcton", Types.VARCHAR)
		,new PropriedadeVO("ea013nomeparc", Types.VARCHAR)
		,new PropriedadeVO("ea013docfinanc", Types.INTEGER)
		,new PropriedadeVO("ea013tipo", Types.BIGINT)
		,new PropriedadeVO("ea013ent", Types.BIGINT)
		,new PropriedadeVO("ea013docparc", Types.BIGINT)
		,new PropriedadeVO("ea013vale", Types.BIGINT)
		,new PropriedadeVO("ea013obs", Types.VARCHAR)
		};

	/**
	 * Names the key column that the ORM uses in its own SQL.
	 */
	@Override
	public String getCampoId() {
		return "ea013id";
	}

	@Override
	public Long getValorId() {
		return this.ea013id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.ea013id = id;
	}

	/**
	 * Sequence name given to the ORM for generating new ids.
	 */
	@Override
	public String ormGetSequenceName() {
		return "ea_sequence";
	}
 
	@Override
	public String ormGetCampoVersao() {
		return "ea013versao";
	}

	/**
	 * Goes through the setter, so a version bump on a record that has an id is reported as change
	 * 2.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		setEa013versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		return ea013versao;
	}

	/**
	 * Builds the row to write in propriedades order, using the getters so a lazy instance loads
	 * first. Entities are reduced to their ids, and java.util.Date values are converted to
	 * java.sql.Date through getTime.
	 */
	@Override
	public Object[] ormGetValores() {
		// The length comes from ormGetPropriedades, so with custom fields the array has room for
		// their values starting at slot 20.
		Object[] VALORES = new Object[ormGetPropriedades().length];
		VALORES[0] =  getEa013id();
		VALORES[1] =  getEa013versao();
		VALORES[2] =  getEa01() == null? null:getEa01().getValorId();
		VALORES[3] =  getEa013parcela();
		VALORES[4] =  getEa013dtvcton() == null ? null : new java.sql.Date(getEa013dtvcton().getTime());
		VALORES[5] =  getEa013dtvctor() == null ? null : new java.sql.Date(getEa013dtvctor().getTime());
		VALORES[6] =  getEa013valor();
		VALORES[7] =  getEa013multa();
		VALORES[8] =  getEa013juros();
		VALORES[9] =  getEa013encargos();
		VALORES[10] =  getEa013desconto();
		VALORES[11] =  getEa013dtlimdesc() == null ? null : new java.sql.Date(getEa013dtlimdesc().getTime());
		VALORES[12] =  getEa013nomevcton();
		VALORES[13] =  getEa013nomeparc();
		VALORES[14] =  getEa013docfinanc();
		VALORES[15] =  getAb15() == null? null:getAb15().getValorId();
		VALORES[16] =  getAb80() == null? null:getAb80().getValorId();
		VALORES[17] =  getDa02() == null? null:getDa02().getValorId();
		VALORES[18] =  getAb39() == null? null:getAb39().getValorId();
		VALORES[19] =  getEa013obs();
		PropriedadeCustom[] props = super.getCustomFields(this.getClass());
		if (props != null){
			for (int i = 0; i < props.length; i++)
				VALORES[20 + i] = getCustomFieldValue(props[i].getNome());
		}
		return VALORES;
	}
	
	@Override
    public PropriedadeVO[] ormGetPropriedades() {
    	// Without custom fields the shared instance array is returned as is. Otherwise
    	// criaPropriedadesAgrupadas builds the array from it.
    	if (super.getCustomFields(this.getClass()) != null)
    		return criaPropriedadesAgrupadas(propriedades);
        return propriedades;
    }
    
    /**
     * The id is the first column, so its index is the base index unchanged.
     */
    @Override
	public int ormGetIndexId(int indexBase) {
    	return 0+indexBase;
    }

	/**
	 * Each Relacionamento pairs a column of this entity with the id column of the target and with
	 * the public setter found by reflection, so a join can set the loaded entity. The initial
	 * capacity of 5 matches the five entries added.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> list = new ArrayList<Relacionamento>(5);
		try {
			{
				Relacionamento relacionamentoEa01 = new Relacionamento();
				{
					Relacionamento relacionamento = relacionamentoEa01;
					relacionamento.setJoinName("ea01");
					relacionamento.setEntidadeDoParametro(new Ea01());
					relacionamento.setColunaObjeto("ea013doc");
					relacionamento.setColunaParametro("ea01id");
					// getMethod runs on the runtime class, so it finds these public setters even
					// from subclasses. A missing method becomes the RuntimeException below.
					relacionamento.setMetodo(this.getClass().getMethod("setEa01", new Class[]{Ea01Base.class}));
					list.add(relacionamento);
				}
			}
			{
				Relacionamento relacionamentoAb15 = new Relacionamento();
				{
					Relacionamento relacionamento = relacionamentoAb15;
					relacionamento.setJoinName("ab15");
					relacionamento.setEntidadeDoParametro(new Ab15());
					relacionamento.setColunaObjeto("ea013tipo");
					relacionamento.setColunaParametro("ab15id");
					relacionamento.setMetodo(this.getClass().getMethod("setAb15", new Class[]{Ab15Base.class}));
					list.add(relacionamento);
				}
			}
			{
				Relacionamento relacionamentoAb80 = new Relacionamento();
				{
					Relacionamento relacionamento = relacionamentoAb80;
					relacionamento.setJoinName("ab80");
					relacionamento.setEntidadeDoParametro(new Ab80());
					relacionamento.setColunaObjeto("ea013ent");
					relacionamento.setColunaParametro("ab80id");
					relacionamento.setMetodo(this.getClass().getMethod("setAb80", new Class[]{Ab80Base.class}));
					list.add(relacionamento);
				}
			}
			{
				Relacionamento relacionamentoDa02 = new Relacionamento();
				{
					Relacionamento relacionamento = relacionamentoDa02;
					relacionamento.setJoinName("da02");
					relacionamento.setEntidadeDoParametro(new Da02());
					relacionamento.setColunaObjeto("ea013docparc");
					relacionamento.setColunaParametro("da02id");
					relacionamento.setMetodo(this.getClass().getMethod("setDa02", new Class[]{Da02Base.class}));
					list.add(relacionamento);
				}
			}
			{
				Relacionamento relacionamentoAb39 = new Relacionamento();
				{
					Relacionamento relacionamento = relacionamentoAb39;
					relacionamento.setJoinName("ab39");
					relacionamento.setEntidadeDoParametro(new Ab39());
					relacionamento.setColunaObjeto("ea013vale");
					relacionamento.setColunaParametro("ab39id");
					relacionamento.setMetodo(this.getClass().getMethod("setAb39", new Class[]{Ab39Base.class}));
					list.add(relacionamento);
				}
			}
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
		// The list is wrapped as unmodifiable because it is cached and shared by every caller on
		// this instance.
		return Collections.unmodifiableList(list);
	}

	/**
	 * No child collections are cascaded from this entity, and the result is null, not an empty
	 * list.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	/**
	 * Join names are matched case-insensitively, so "EA01" finds the ea01 entry. An unknown name
	 * returns null.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (this.listaRelacionamentos == null)
			this.listaRelacionamentos = criaRelacionamentos();
		for (Relacionamento relacionamento : this.listaRelacionamentos) {
			if (relacionamento.getJoinName().equalsIgnoreCase(joinName))
				return relacionamento;
		}
		return null;
	}

	/**
	 * Builds a new list on every call, holding only the cached relationships whose isCascadeJoin
	 * is true.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.listaRelacionamentos == null)
			this.listaRelacionamentos = criaRelacionamentos();
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : this.listaRelacionamentos) {
			if (relacionamento.isCascadeJoin())
				lista.add(relacionamento);
		}
		return lista;
	}
	
	//#################################################
	//#		toString / Equals / HashCode
	//#################################################
	@Override
	public boolean equals(Object  obj) {
		// Only this instance is loaded here. The other object's values are read through its
		// getters, which load it if it is lazy.
		if (isLazy())
			loadLazy();
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;
        // Identity is the pair of linked Ea01 id and parcela, not ea013id. Two instances with Ea01
        // id 7 and parcela 2 are equal even when their ea013id values differ.
        Ea013 registro = (Ea013) obj;
		{
			if (ea01 == null) {
				if (registro.getEa01() != null)
					return false;
			} else {
				if (registro.getEa01() == null)
					return false;
				if (ea01.getValorId() == null) {
					if (registro.getEa01().getValorId() != null)
						return false;
				} else if (!ea01.getValorId().equals(registro.getEa01().getValorId()))
					return false;
			}
        }
		{
			if (ea013parcela == null) {
				if (registro.getEa013parcela() != null)
					return false;
			} else if (!ea013parcela.equals(registro.getEa013parcela()))
				return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy())
			loadLazy();
		// Joins the Ea01 id and the parcela as text, so Ea01 id 7 with parcela 2 hashes the string
		// "72". Equal objects build the same string, which keeps hashCode consistent with equals.
		StringBuffer texto = new StringBuffer(""); 
		if (ea01 != null && ea01.getValorId() != null)
				texto.append(ea01.getValorId());
			else
				texto.append("");
		texto.append(ea013parcela == null ? "" : ea013parcela);
		return texto.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy())
			loadLazy();
		// The index i walks propriedades and the values array together, so only the 20 fixed
		// columns are printed, for example "ea013id=5;ea013versao=1;...". Custom fields are left
		// out.
		int i = 0;
		StringBuilder text = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO propriedade : propriedades) {
			if (i != 0)
				text.append(";");
			text.append(propriedade.getNome()).append("=").append(valores[i++]);
		}
		return text.toString();
	}
	
}
