package sam.vo.slf.base;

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
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa60Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.slf.Ee10;

/**
 * Base da entidade Ee10 (tabela ee10).
 * */
public abstract class Ee10Base extends EntidadeMultitec {
	
	// Atributos do banco
	PropriedadeVO[] propriedades = {
      new PropriedadeVO("ee10id", Types.BIGINT ),
      new PropriedadeVO("ee10versao", Types.INTEGER ),
      new PropriedadeVO("ee10empresa", Types.BIGINT ),
      new PropriedadeVO("ee10aut", Types.VARCHAR ),
      new PropriedadeVO("ee10data", Types.DATE ),
      new PropriedadeVO("ee10ni", Types.VARCHAR ),
      new PropriedadeVO("ee10ie", Types.VARCHAR ),
      new PropriedadeVO("ee10ufst", Types.BIGINT ),
      new PropriedadeVO("ee10ufdest", Types.BIGINT ),
      new PropriedadeVO("ee10banco", Types.INTEGER ),
      new PropriedadeVO("ee10agencia", Types.INTEGER ),
      new PropriedadeVO("ee10valor", Types.DOUBLE ),
      new PropriedadeVO("ee10vcto", Types.DATE ),
      new PropriedadeVO("ee10mes", Types.INTEGER ),
      new PropriedadeVO("ee10ano", Types.INTEGER ),
      new PropriedadeVO("ee10conv", Types.VARCHAR ),
      new PropriedadeVO("ee10du", Types.VARCHAR ),
      new PropriedadeVO("ee10nv", Types.INTEGER )
	};
	
	// Atributos para Relacionar
	private List<Relacionamento> joins;
	
	// Atributos de entidades
	protected Long ee10id;
	protected Integer ee10versao;
	protected Aa65 aa65;
	protected String ee10aut;
	protected Date ee10data;
	protected String ee10ni;
	protected String ee10ie;
	protected Aa60 aa60ByEe10ufst;
	protected Aa60 aa60ByEe10ufdest;
	protected Integer ee10banco;
	protected Integer ee10agencia;
	protected Decimal ee10valor;
	protected Date ee10vcto;
	protected Integer ee10mes;
	protected Integer ee10ano;
	protected String ee10conv;
	protected String ee10du;
	protected Integer ee10nv;
	
	/** 
	 * Construtor padrão da entidade Ee10
	 *
	 * @param ee10id coluna (ee10id - PK).
	 * @param lazy Se a entidade deve ser lazy.
	 */
	public Ee10Base(Long ee10id, boolean lazy) {
		// A new entity starts at version 1; the id may be null for records that are not yet saved.
		super(lazy);
		this.ee10id = ee10id;
		this.ee10versao = 1;
	}
	
	/**
	 * @return coluna (ee10id - PK).
	 */
	public Long getEe10id() {
		return this.ee10id;
	}

	/**
	 * Seta o valor de Ee10.ee10id.
	 * 
	 * @param ee10id coluna (ee10id - PK).
	 */
	public void setEe10id(Long ee10id) {
		this.ee10id = ee10id;
	}
	
	/**
	 * @return coluna (ee10versao).
	 */
	public Integer getEe10versao() {
		if(isLazy()) loadLazy();
		return this.ee10versao;
	}

	/**
	 * Seta o valor de Ee10.ee10versao.
	 * 
	 * @param ee10versao coluna (ee10versao).
	 */
	public void setEe10versao(Integer ee10versao) {
		// Every setter loads first so the comparison below sees stored values; otherwise the first
		// set on a lazy entity would be compared against unloaded nulls.
		if(isLazy()) loadLazy();
		// A change is reported only for records that already have an id and only when the value
		// really differs; the number passed is the position of the column in propriedades plus
		// one, so ee10versao is 2 and ee10nv is 18.
		if(getValorId()!=null && !isEquals(this.ee10versao, ee10versao)){
			informeAlteracao(2);
		}
		this.ee10versao = ee10versao;
	}
	
	/**
	 * @return coluna (ee10empresa - FK - CAS.AA65).
	 */
	public Aa65 getAa65() {
		if(isLazy()) loadLazy();
		return this.aa65;
	}

	/**
	 * Seta o valor de Ee10.aa65.
	 * 
	 * @param aa65 coluna (ee10empresa - FK - CAS.AA65).
	 */
	public void setAa65(Aa65Base aa65) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.aa65, aa65)){
			informeAlteracao(3);
		}
		this.aa65 = (Aa65) aa65;
	}
	
	/**
	 * @return coluna (ee10aut).
	 */
	public String getEe10aut() {
		if(isLazy()) loadLazy();
		return this.ee10aut;
	}

	/**
	 * Seta o valor de Ee10.ee10aut.
	 * 
	 * @param ee10aut coluna (ee10aut).
	 */
	public void setEe10aut(String ee10aut) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ee10aut, ee10aut)){
			informeAlteracao(4);
		}
		this.ee10aut = ee10aut;
	}
	
	/**
	 * @return coluna (ee10data).
	 */
	public Date getEe10data() {
		if(isLazy()) loadLazy();
		return this.ee10data;
	}

	/**
	 * Seta o valor de Ee10.ee10data.
	 * 
	 * @param ee10data coluna (ee10data).
	 */
	public void setEe10data(Date ee10data) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ee10data, ee10data)){
			informeAlteracao(5);
		}
		this.ee10data = ee10data;
	}
	
	/**
	 * @return coluna (ee10ni).
	 */
	public String getEe10ni() {
		if(isLazy()) loadLazy();
		return this.ee10ni;
	}

	/**
	 * Seta o valor de Ee10.ee10ni.
	 * 
	 * @param ee10ni coluna (ee10ni).
	 */
	public void setEe10ni(String ee10ni) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ee10ni, ee10ni)){
			informeAlteracao(6);
		}
		this.ee10ni = ee10ni;
	}
	
	/**
	 * @return coluna (ee10ie).
	 */
	public String getEe10ie() {
		if(isLazy()) loadLazy();
		return this.ee10ie;
	}

	/**
	 * Seta o valor de Ee10.ee10ie.
	 * 
	 * @param ee10ie coluna (ee10ie).
	 */
	public void setEe10ie(String ee10ie) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ee10ie, ee10ie)){
			informeAlteracao(7);
		}
		this.ee10ie = ee10ie;
	}
	
	/**
	 * @return coluna (ee10ufst - FK - CAS.AA60).
	 */
	public Aa60 getAa60ByEe10ufst() {
		if(isLazy()) loadLazy();
		return this.aa60ByEe10ufst;
	}

	/**
	 * Seta o valor de Ee10.aa60ByEe10ufst.
	 * 
	 * @param aa60ByEe10ufst coluna (ee10ufst - FK - CAS.AA60).
	 */
	public void setAa60ByEe10ufst(Aa60Base aa60ByEe10ufst) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.aa60ByEe10ufst, aa60ByEe10ufst)){
			informeAlteracao(8);
		}
		this.aa60ByEe10ufst = (Aa60) aa60ByEe10ufst;
	}
	
	/**
	 * @return coluna (ee10ufdest - FK - CAS.AA60).
	 */
	public Aa60 getAa60ByEe10ufdest() {
		if(isLazy()) loadLazy();
		return this.aa60ByEe10ufdest;
	}

	/**
	 * Seta o valor de Ee10.aa60ByEe10ufdest.
	 * 
	 * @param aa60ByEe10ufdest coluna (ee10ufdest - FK - CAS.AA60).
	 */
	public void setAa60ByEe10ufdest(Aa60Base aa60ByEe10ufdest) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.aa60ByEe10ufdest, aa60ByEe10ufdest)){
			informeAlteracao(9);
		}
		this.aa60ByEe10ufdest = (Aa60) aa60ByEe10ufdest;
	}
	
	/**
	 * @return coluna (ee10banco).
	 */
	public Integer getEe10banco() {
		if(isLazy()) loadLazy();
		return this.ee10banco;
	}

	/**
	 * Seta o valor de Ee10.ee10banco.
	 * 
	 * @param ee10banco coluna (ee10banco).
	 */
	public void setEe10banco(Integer ee10banco) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ee10banco, ee10banco)){
			informeAlteracao(10);
		}
		this.ee10banco = ee10banco;
	}
	
	/**
	 * @return coluna (ee10agencia).
	 */
	public Integer getEe10agencia() {
		if(isLazy()) loadLazy();
		return this.ee10agencia;
	}

	/**
	 * Seta o valor de Ee10.ee10agencia.
	 * 
	 * @param ee10agencia coluna (ee10agencia).
	 */
	public void setEe10agencia(Integer ee10agencia) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ee10agencia, ee10agencia)){
			informeAlteracao(11);
		}
		this.ee10agencia = ee10agencia;
	}
	
	/**
	 * @return coluna (ee10valor).
	 */
	public Decimal getEe10valor() {
		if(isLazy()) loadLazy();
		return this.ee10valor;
	}

	/**
	 * Seta o valor de Ee10.ee10valor.
	 * 
	 * @param ee10valor coluna (ee10valor).
	 */
	public void setEe10valor(Decimal ee10valor) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ee10valor, ee10valor)){
			informeAlteracao(12);
		}
		this.ee10valor = ee10valor;
	}
	
	/**
	 * @return coluna (ee10vcto).
	 */
	public Date getEe10vcto() {
		if(isLazy()) loadLazy();
		return this.ee10vcto;
	}

	/**
	 * Seta o valor de Ee10.ee10vcto.
	 * 
	 * @param ee10vcto coluna (ee10vcto).
	 */
	public void setEe10vcto(Date ee10vcto) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ee10vcto, ee10vcto)){
			informeAlteracao(13);
		}
		this.ee10vcto = ee10vcto;
	}
	
	/**
	 * @return coluna (ee10mes).
	 */
	public Integer getEe10mes() {
		if(isLazy()) loadLazy();
		return this.ee10mes;
	}

	/**
	 * Seta o valor de Ee10.ee10mes.
	 * 
	 * @param ee10mes coluna (ee10mes).
	 */
	public void setEe10mes(Integer ee10mes) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ee10mes, ee10mes)){
			informeAlteracao(14);
		}
		this.ee10mes = ee10mes;
	}
	
	/**
	 * @return coluna (ee10ano).
	 */
	public Integer getEe10ano() {
		if(isLazy()) loadLazy();
		return this.ee10ano;
	}

	/**
	 * Seta o valor de Ee10.ee10ano.
	 * 
	 * @param ee10ano coluna (ee10ano).
	 */
	public void setEe10ano(Integer ee10ano) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ee10ano, ee10ano)){
			informeAlteracao(15);
		}
		this.ee10ano = ee10ano;
	}
	
	/**
	 * @return coluna (ee10conv).
	 */
	public String getEe10conv() {
		if(isLazy()) loadLazy();
		return this.ee10conv;
	}

	/**
	 * Seta o valor de Ee10.ee10conv.
	 * 
	 * @param ee10conv coluna (ee10conv).
	 */
	public void setEe10conv(String ee10conv) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ee10conv, ee10conv)){
			informeAlteracao(16);
		}
		this.ee10conv = ee10conv;
	}
	
	/**
	 * @return coluna (ee10du).
	 */
	public String getEe10du() {
		if(isLazy()) loadLazy();
		return this.ee10du;
	}

	/**
	 * Seta o valor de Ee10.ee10du.
	 * 
	 * @param ee10du coluna (ee10du).
	 */
	public void setEe10du(String ee10du) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ee10du, ee10du)){
			informeAlteracao(17);
		}
		this.ee10du = ee10du;
	}
	
	/**
	 * @return coluna (ee10nv).
	 */
	public Integer getEe10nv() {
		if(isLazy()) loadLazy();
		return this.ee10nv;
	}

	/**
	 * Seta o valor de Ee10.ee10nv.
	 * 
	 * @param ee10nv coluna (ee10nv).
	 */
	public void setEe10nv(Integer ee10nv) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ee10nv, ee10nv)){
			informeAlteracao(18);
		}
		this.ee10nv = ee10nv;
	}
	
	/**
	 * Método específico para o resultSetControl para criação da classe a partir da consulta
	 * 
	 * @param control ResultSet gerenciado. 
	 * @throws Exception Erro de acesso ao banco.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl control, int joinBaseIndex) throws Exception {
		int i = joinBaseIndex;
			
		// Columns are read by offset from joinBaseIndex, so this entity can sit anywhere inside a
		// joined result; offsets 0 to 17 match the order of propriedades.
		ee10id = control.getLong(i+0);
		ee10versao = control.getInteger(i+1);
		// aa65 is always created, even when the column is null, whereas the two Aa60 relations
		// become null when their column is null; getAa65 therefore never returns null after a
		// query, but its getValorId may.
		aa65 = new Aa65(control.getLong(i+2), true);
		ee10aut = control.getString(i+3);
		ee10data = control.getDate(i+4);
		ee10ni = control.getString(i+5);
		ee10ie = control.getString(i+6);
		aa60ByEe10ufst = (control.getLong(i+7)==null ? null : new Aa60(control.getLong(i+7), true));
		aa60ByEe10ufdest = (control.getLong(i+8)==null ? null : new Aa60(control.getLong(i+8), true));
		ee10banco = control.getInteger(i+9);
		ee10agencia = control.getInteger(i+10);
		ee10valor = control.getDecimal(i+11);
		ee10vcto = control.getDate(i+12);
		ee10mes = control.getInteger(i+13);
		ee10ano = control.getInteger(i+14);
		ee10conv = control.getString(i+15);
		ee10du = control.getString(i+16);
		ee10nv = control.getInteger(i+17);

		PropriedadeCustom props[] = super.getCustomFields(getClass());
		if (props != null){
			for (int j = 0; j < props.length; j++) {
				// Custom fields are read from column 18 onward, right after the 18 fixed columns;
				// their order must match getCustomFields, the same order ormGetValores writes
				// them.
				Object val = control.getObject(i+18+j, MultiSQLType.NO_TYPED);
				this.setCustomFieldValue(props[j].getNome(), val, false);
			}
		}
	}
	
	private void loadLazy(){
		try{
			// Fetches the full record by id and copies its fields into this instance; a missing
			// record raises MultitecRuntimeException, which the catch wraps again with the generic
			// message.
			final EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if(instancia == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName() + " Id: "+getValorId()+"");
			this.ormDuplicarLazy(instancia);
			// Clearing the flag last means a failed load leaves the entity lazy, so the next
			// getter tries again.
			this.isLazy = false;
		}catch (Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	/**
	 * Clona uma instância já carregada.
	 * @param multitec
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec multitec){
	    // The cast requires the loaded instance to be an Ee10; any other subclass of this base
	    // would throw ClassCastException here.
	    final Ee10 e = (Ee10) multitec;
		this.ee10id = e.ee10id;
		this.ee10versao = e.ee10versao;
		this.aa65 = e.aa65;
		this.ee10aut = e.ee10aut;
		this.ee10data = e.ee10data;
		this.ee10ni = e.ee10ni;
		this.ee10ie = e.ee10ie;
		this.aa60ByEe10ufst = e.aa60ByEe10ufst;
		this.aa60ByEe10ufdest = e.aa60ByEe10ufdest;
		this.ee10banco = e.ee10banco;
		this.ee10agencia = e.ee10agencia;
		this.ee10valor = e.ee10valor;
		this.ee10vcto = e.ee10vcto;
		this.ee10mes = e.ee10mes;
		this.ee10ano = e.ee10ano;
		this.ee10conv = e.ee10conv;
		this.ee10du = e.ee10du;
		this.ee10nv = e.ee10nv;

		PropriedadeCustom props[] = super.getCustomFields(getClass());
		if (props != null){
			for (int i = 0; i < props.length; i++) {
				// Custom values are copied with the last argument false, the same as in
				// ormQueryCreate, so loading does not count as a change.
				this.setCustomFieldValue(props[i].getNome(), e.getCustomFieldValue(props[i].getNome()), false);
			}
		}
	}
	

	/**
	 * Retorna um array de objetos com todos os atributos.
	 * @return Object[]
	 */
	@Override
	public Object[] ormGetValores(){
		// Indexes 0 to 17 must follow the order of the propriedades array, since the DAO pairs
		// each value with the property at the same position.
		Object [] ret = new Object[this.ormGetPropriedades().length];
		
		ret[0] = getEe10id();
		ret[1] = getEe10versao();
		// Relations are stored by the id of the related entity; a null relation writes a null
		// column value.
		ret[2] = (getAa65()==null ? null : getAa65().getValorId());
		ret[3] = getEe10aut();
		// Dates are converted to java.sql.Date so the DATE column receives only the date part.
		ret[4] = (getEe10data()==null ? null : new java.sql.Date(getEe10data().getTime()));
		ret[5] = getEe10ni();
		ret[6] = getEe10ie();
		ret[7] = (getAa60ByEe10ufst()==null ? null : getAa60ByEe10ufst().getValorId());
		ret[8] = (getAa60ByEe10ufdest()==null ? null : getAa60ByEe10ufdest().getValorId());
		ret[9] = getEe10banco();
		ret[10] = getEe10agencia();
		ret[11] = getEe10valor();
		ret[12] = (getEe10vcto()==null ? null : new java.sql.Date(getEe10vcto().getTime()));
		ret[13] = getEe10mes();
		ret[14] = getEe10ano();
		ret[15] = getEe10conv();
		ret[16] = getEe10du();
		ret[17] = getEe10nv();

		PropriedadeCustom props[] = super.getCustomFields(getClass());
		if (props != null){
			for (int i = 0; i < props.length; i++) {
				// Custom values fill the slots after index 17; the array is sized from
				// ormGetPropriedades, which grows to include custom fields only when
				// getCustomFields is non-null.
				ret[18+i] = getCustomFieldValue(props[i].getNome());
			}
		}	
		return ret;
	}

	/**
	 * Retorna o nome do atributo id.
	 */
	@Override
	public String getCampoId() {
		return "ee10id";
	}
	
	/**
	 * Retorna o valor do atributo id.
	 */ 
	@Override
	public Long getValorId() {
		return ee10id;
	}
	
	/**
	 * Define o valor do atributo id.
	 */ 
	@Override
	public void ormSetValorId(Long id) {
		ee10id = id;
	}
	
	/**
	 * Retorna o nome do atributo versao.
	 */
	@Override
	public String ormGetCampoVersao() {
		return "ee10versao";
	}
	
	/**
	 * Define o valor do atributo versao.
	 */ 
	@Override
	public void ormSetValorVersao(int valor) {
		this.setEe10versao(valor);
	}
	
	/**
	 * Retorna o valor do atributo versao.
	 */ 
	@Override
	public int ormGetValorVersao() {
		return ee10versao;
	}
	
	/**
	 * Retorna as propriedades do objeto.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		if (super.getCustomFields(getClass())!=null){
			// With custom fields, the fixed properties are combined with them; otherwise the fixed
			// array itself is returned.
			return criaPropriedadesAgrupadas(propriedades);
		}else{
			return propriedades;
		}
	}
	
	/**
	 * Retorna a sequence de geração do id.
	 */
	@Override
	public String ormGetSequenceName() {
		return "ee_sequence";
	}
	
	/** 
	 * Retorna o index do id.
	 */
	@Override
	public int ormGetIndexId(int indexBase) {
		return indexBase+0;
	}

	/* 
	 * Retorna os Relacionamentos Vazios
	 */
	private List<Relacionamento> criaRelacionamentos() {
		// The list holds three relations: aa65 through ee10empresa, and Aa60 twice through
		// ee10ufst and ee10ufdest.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(3); 
		try{
			Relacionamento join;

			join = new Relacionamento();

			join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("ee10empresa");
			join.setColunaParametro("aa65id");
			// Setters are looked up by name and by the base parameter type; renaming a setter or
			// changing its parameter type makes this throw, and the error is wrapped in
			// RuntimeException.
			join.setMetodo(this.getClass().getMethod("setAa65",Aa65Base.class));
			lista.add(join);
			
			join = new Relacionamento();
			join.setJoinName("aa60ByEe10ufst");
			join.setEntidadeDoParametro(new Aa60());
			join.setColunaObjeto("ee10ufst");
			join.setColunaParametro("aa60id");
			join.setMetodo(this.getClass().getMethod("setAa60ByEe10ufst",Aa60Base.class));
			lista.add(join);
			
			join = new Relacionamento();
			join.setJoinName("aa60ByEe10ufdest");
			join.setEntidadeDoParametro(new Aa60());
			join.setColunaObjeto("ee10ufdest");
			join.setColunaParametro("aa60id");
			join.setMetodo(this.getClass().getMethod("setAa60ByEe10ufdest",Aa60Base.class));
			lista.add(join);
			// The list is read-only and cached in joins by the callers, so it is built once per
			// instance.
			return Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	/**
	 * Retorna todos (cascade e outras propriedades) os Relacionamentos desta Entidade cascade. 
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		
		if (joins==null){
			joins = criaRelacionamentos();
		}
		
		return joins; 
	}	
	
	/**
	 * Retorna as listas cujos registros dependem deste registro 
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
	
	/**
	 * Retorna um relacionamento pelo nome
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {		
		
		if (joins==null){
			joins = criaRelacionamentos();
		}		
		for (Relacionamento relacionamento : joins) {
			// Names are matched without regard to case; an unknown name returns null.
			if (relacionamento.getJoinName().equalsIgnoreCase(joinName)) {
				return relacionamento;
			}
		}		
		return null;
	}
	
	/**
	 * Retorna todos os Relacionamentos desta Entidade cascade. 
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {		
		
		if (joins==null){
			joins = criaRelacionamentos();
		}		

		List<Relacionamento> ret = new ArrayList<Relacionamento>();
				
		for (Relacionamento rel : joins) {
			if (rel.isCascadeJoin()){
				ret.add(rel);
			}
		}
		
		return ret;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Loads before comparing because the fields are read directly; other is read through
		// getters, which load it too.
		if(isLazy()) loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
				return false;
		// Equality uses only the company id, ee10aut and ee10data, not ee10id, so two records with
		// the same three values are equal.
		Ee10 other = (Ee10) obj;
		if (aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else {
			if(other.getAa65() == null)
				return false;
			// Companies are compared by id only, so two Aa65 instances with the same id count as
			// the same.
			if (aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null)
					return false;
			} else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
				return false;
		}
		if (ee10aut == null) {
			if (other.getEe10aut() != null)
				return false;
		} else if (!ee10aut.equals(other.getEe10aut()))
			return false;
		if (ee10data == null) {
			if (other.getEe10data() != null)
				return false;
		} else if (!ee10data.equals(other.getEe10data()))
			return false;
		return true;
	}
	
	@Override
	public int hashCode() {
		if(isLazy()) loadLazy();
		// The hash is built from the same three values that equals compares, keeping equal
		// entities with equal hashes; for example, company id 5, aut "X" and a null date give the
		// hash of "5X".
		StringBuffer sb = new StringBuffer("");
		sb.append(aa65 == null || aa65.getValorId()==null ? "" : aa65.getValorId());
		sb.append(ee10aut == null  ? "" : ee10aut);
		sb.append(ee10data == null ? "" : ee10data);
		return sb.toString().hashCode();
	}
	
	/**
	 * Retorna uma lista dos atributos em string.
	 */
	@Override
	public String toString() {
		if(isLazy()) loadLazy();
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		// Only the fixed properties are printed; custom values in ormGetValores beyond index 17
		// are left out.
		for (PropriedadeVO prop : propriedades) {
			if (i!=0){
				sb.append(";");
			}
			sb.append(prop.getNome()).append("="). append(valores[i]);
			i++;
		}
		return sb.toString();
	}

	/**
	 * Utilizada para validar os dados de cadastro sempre antes de inserir/gravar.
	 * @throws ValidacaoCadastroException Ocorre sempre que algo não passa na validação.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
	
}
