/*
 * Maps one table row to an entity object with twelve fixed columns, lazy loading, change tracking
 * and a single join to Ea40. ormQueryCreate reads columns in the order of propriedades, and
 * ormGetValores produces values in that same order for writing back, converting the date to a SQL
 * date. On first access, a lazy instance fetches its full row through the DAO and copies it in
 * with ormDuplicarLazy. The join list is built once per instance and shared by the join lookup
 * methods.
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
import sam.vo.srf.Ea40;
import sam.vo.srf.Ea401;

public abstract class Ea401Base  extends EntidadeMultitec {


	protected Long ea401id;
	protected Integer  ea401versao;
	/**
	 * Related entity; only its id is stored, in the ea401proc column.
	 */
	protected Ea40  ea40;
	protected String  ea401secao;
	protected String  ea401codsusp;
	protected Integer  ea401tiposusp;
	protected Decimal  ea401vlrret;
	protected String  ea401vara;
	protected Integer  ea401indnat;
	protected String  ea401resumo;
	protected Integer  ea401deposito;
	protected Date  ea401data;

	

	/**
	 * Join definitions, built on first request and reused afterwards.
	 */
	private List<Relacionamento> joins;

	

	/**
	 * Column order for persistence: each position matches the offset read in ormQueryCreate and
	 * the slot filled in ormGetValores. The Ea40 key is the ea401proc column, and custom fields
	 * follow the twelfth entry.
	 */
	PropriedadeVO[] propriedades = {

		new PropriedadeVO("ea401id", Types.BIGINT),
		new PropriedadeVO("ea401versao", Types.INTEGER),
		new PropriedadeVO("ea401proc", Types.BIGINT),
		new PropriedadeVO("ea401secao", Types.VARCHAR),
		new PropriedadeVO("ea401codsusp", Types.VARCHAR),
		new PropriedadeVO("ea401tiposusp", Types.INTEGER),
		new PropriedadeVO("ea401vlrret", Types.DOUBLE),
		new PropriedadeVO("ea401vara", Types.VARCHAR),
		new PropriedadeVO("ea401indnat", Types.INTEGER),
		new PropriedadeVO("ea401resumo", Types.VARCHAR),
		new PropriedadeVO("ea401deposito", Types.INTEGER),
		new PropriedadeVO("ea401data", Types.DATE)

	};

	

	 /**
	  * The id is set directly and the version starts at 1, so a new instance begins at version 1
	  * unless a loaded row overwrites it.
	  */
	 public Ea401Base(Long id, boolean f){

		 super(f);
		this.ea401id = id; 
		ea401versao = 1;

	}

	

	 /**
	  * Reads the id without loading, since loadLazy needs the id to find the row.
	  */
	 public Long getEa401id() {

		return this.ea401id;
	}

	 public void setEa401id(Long id) {

		this.ea401id = id;
	}

	 public Integer  getEa401versao() {
	    if (isLazy())
			loadLazy();

		return this.ea401versao;
	}

	 public void setEa401versao(Integer v) {
	    if (isLazy())
			loadLazy();

		// A change is reported only once an id is set. The number passed is the field's position
		// in propriedades plus one; version at position 1 reports 2, and the date at position 11
		// reports 12.
		if(getValorId() != null) {
			if (!isEquals(this.ea401versao, v))
				informeAlteracao(2);
		}

		this.ea401versao = v;
	}

	public Ea40  getEa40() {
	    if (isLazy())
			loadLazy();

		return this.ea40;
	}

	/**
	 * Takes Ea40Base so the reflective lookup in criaRelacionamentos finds it by that parameter
	 * type. The argument must still be an Ea40 at runtime because of the cast.
	 */
	public void setEa40(Ea40Base f) {
	    if (isLazy())
			loadLazy();

		if(getValorId() != null) {
			if (!isEquals(ea40, f))
				informeAlteracao(3);
		}

		this.ea40 = (Ea40) f;
	}

	 public String  getEa401secao() {
	    if (isLazy())
			loadLazy();

		return this.ea401secao;
	}

	 public void setEa401secao(String  v) {
	    if (isLazy())
			loadLazy();

		if(getValorId() != null) {
			if (!isEquals(this.ea401secao, v))
				informeAlteracao(4);
		}

		this.ea401secao = v;
	}

	 public String  getEa401codsusp() {
	    if (isLazy())
			loadLazy();

		return this.ea401codsusp;
	}

	 public void setEa401codsusp(String  v) {
	    if (isLazy())
			loadLazy();

		if(getValorId() != null) {
			if (!isEquals(this.ea401codsusp, v))
				informeAlteracao(5);
		}

		this.ea401codsusp = v;
	}

	 public Integer  getEa401tiposusp() {
	    if (isLazy())
			loadLazy();

		return this.ea401tiposusp;
	}

	 public void setEa401tiposusp(Integer  v) {
	    if (isLazy())
			loadLazy();

		if(getValorId() != null) {
			if (!isEquals(this.ea401tiposusp, v))
				informeAlteracao(6);
		}

		this.ea401tiposusp = v;
	}

	 public Decimal  getEa401vlrret() {
	    if (isLazy())
			loadLazy();

		return this.ea401vlrret;
	}

	 public void setEa401vlrret(Decimal  v) {
	    if (isLazy())
			loadLazy();

		if(getValorId() != null) {
			if (!isEquals(this.ea401vlrret, v))
				informeAlteracao(7);
		}

		this.ea401vlrret = v;
	}

	 public String  getEa401vara() {
	    if (isLazy())
			loadLazy();

		return this.ea401vara;
	}

	 public void setEa401vara(String  v) {
	    if (isLazy())
			loadLazy();

		if(getValorId() != null) {
			if (!isEquals(this.ea401vara, v))
				informeAlteracao(8);
		}

		this.ea401vara = v;
	}

	 public Integer  getEa401indnat() {
	    if (isLazy())
			loadLazy();

		return this.ea401indnat;
	}

	 public void setEa401indnat(Integer  v) {
	    if (isLazy())
			loadLazy();

		if(getValorId() != null) {
			if (!isEquals(this.ea401indnat, v))
				informeAlteracao(9);
		}

		this.ea401indnat = v;
	}

	 public String  getEa401resumo() {
	    if (isLazy())
			loadLazy();

		return this.ea401resumo;
	}

	 public void setEa401resumo(String  v) {
	    if (isLazy())
			loadLazy();

		if(getValorId() != null) {
			if (!isEquals(this.ea401resumo, v))
				informeAlteracao(10);
		}

		this.ea401resumo = v;
	}

	 public Integer  getEa401deposito() {
	    if (isLazy())
			loadLazy();

		return this.ea401deposito;
	}

	 public void setEa401deposito(Integer  v) {
	    if (isLazy())
			loadLazy();

		if(getValorId() != null) {
			if (!isEquals(this.ea401deposito, v))
				informeAlteracao(11);
		}

		this.ea401deposito = v;
	}

	 public Date  getEa401data() {
	    if (isLazy())
			loadLazy();

		return this.ea401data;
	}

	 public void setEa401data(Date  v) {
	    if (isLazy())
			loadLazy();

		if(getValorId() != null) {
			if (!isEquals(this.ea401data, v))
				informeAlteracao(12);
		}

		this.ea401data = v;
	}





	
	/**
	 * Reads twelve fixed columns starting at index, then one column per custom field. With index
	 * 1, the id is column 1, the date is column 12 and the first custom field is column 13. Ea40
	 * is built from its key alone, with the flag true.
	 */
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {


		this.ea401id = rs.getLong(index + 0);
		this.ea401versao = rs.getInteger(index + 1);
		this.ea40 = new Ea40(rs.getLong(index + 2), true );
		this.ea401secao = rs.getString(index + 3);
		this.ea401codsusp = rs.getString(index + 4);
		this.ea401tiposusp = rs.getInteger(index + 5);
		this.ea401vlrret = rs.getDecimal(index + 6);
		this.ea401vara = rs.getString(index + 7);
		this.ea401indnat = rs.getInteger(index + 8);
		this.ea401resumo = rs.getString(index + 9);
		this.ea401deposito = rs.getInteger(index + 10);
		this.ea401data = rs.getDate(index + 11);

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());

		if(customFields != null){

			for(int i = 0 ; i < customFields.length; i++){

				super.setCustomFieldValue(customFields[i].getNome(), rs.getObject(index +  12  + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	

	/**
	 * isLazy is cleared only after the copy succeeds, so a failure leaves the instance lazy and
	 * the next access retries. Any failure, including a missing row, is rethrown wrapped in a
	 * MultitecRuntimeException whose cause is the original exception.
	 */
	private void loadLazy() {
		try{

			EntidadeMultitec registro = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());

			if (registro == null ) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}

			this.ormDuplicarLazy(registro);

			this.isLazy = false;

		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	// Método responsavel Por clonar o registro para carregar Lazy
	public void ormDuplicarLazy(EntidadeMultitec multitec){
		// The argument must be an Ea401, or the cast fails. Fields are copied by reference, so the
		// Ea40 object and the Date are shared with the loaded record.
		Ea401 variavel = (Ea401)multitec;

		this.ea401id = variavel.ea401id;
		this.ea401versao = variavel.ea401versao;
		this.ea40 = variavel.ea40;
		this.ea401secao = variavel.ea401secao;
		this.ea401codsusp = variavel.ea401codsusp;
		this.ea401tiposusp = variavel.ea401tiposusp;
		this.ea401vlrret = variavel.ea401vlrret;
		this.ea401vara = variavel.ea401vara;
		this.ea401indnat = variavel.ea401indnat;
		this.ea401resumo = variavel.ea401resumo;
		this.ea401deposito = variavel.ea401deposito;
		this.ea401data = variavel.ea401data;

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());

		if(customFields != null){
			for(int i = 0 ; i < customFields.length; i++){

				super.setCustomFieldValue(customFields[i].getNome(),variavel.getCustomFieldValue(customFields[i].getNome()) , false);
			}
		}
	}
	
	
	/**
	 * The array is sized from ormGetPropriedades so custom fields fit at slot 12 onward. Going
	 * through the getters loads a lazy instance before any value is read.
	 */
	public Object[] ormGetValores() {

		Object[] valores = new Object[ormGetPropriedades().length];

		valores[0] = this.getEa401id();
		valores[1] = this.getEa401versao();
		// The related entity is written as its id, matching the ea401proc column, or as null when
		// unset.
		valores[2] = this.getEa40() == null ? null : this.getEa40().getValorId();
		valores[3] = this.getEa401secao();
		valores[4] = this.getEa401codsusp();
		valores[5] = this.getEa401tiposusp();
		valores[6] = this.getEa401vlrret();
		valores[7] = this.getEa401vara();
		valores[8] = this.getEa401indnat();
		valores[9] = this.getEa401resumo();
		valores[10] = this.getEa401deposito();
		// The date is copied into a java.sql.Date with the same millisecond value for the DATE
		// column; a null date stays null.
		valores[11] = this.getEa401data() == null ? null : new java.sql.Date(this.getEa401data().getTime());

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());

		 if(customFields != null){
			  for(int i = 0; i < customFields.length; i++){
				  valores[12 + i] = this.getCustomFieldValue(customFields[i].getNome());
			  }
		 }

		return valores;
	}

	public String getCampoId() {

		return "ea401id";
	}

	/**
	 * Reads the field without a lazy load, since loadLazy calls this to locate the row.
	 */
	public Long getValorId() {


		return this.ea401id;
	}

	public void ormSetValorId(Long arg0) {

		this.ea401id = arg0;
	}

	public String ormGetCampoVersao() {

		return "ea401versao";
	}

	/**
	 * Goes through the setter, so a version change is tracked and a lazy instance is loaded first.
	 */
	public void ormSetValorVersao(int v) {

		this.setEa401versao(v);
	}

	/**
	 * Reads the field directly, without a lazy load.
	 */
	public int ormGetValorVersao() {

		return this.ea401versao;
	}




	/**
	 * ormGetValores relies on the grouped result having room for every custom field after the
	 * twelve fixed entries.
	 */
	public PropriedadeVO[] ormGetPropriedades() {

		if ( super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);

		else
			return propriedades;
	}

	

	

	public String ormGetSequenceName() {

		return "ea_sequence";
	}

	

	/**
	 * The id is the first column of the entity's block, matching ormQueryCreate reading it at
	 * index plus zero.
	 */
	public int ormGetIndexId(int offset){

		return 0+offset;
	}

	

	/**
	 * Maps column ea401proc to ea40id, with setEa40 found by reflection on the runtime class. A
	 * lookup failure becomes a RuntimeException, and the returned list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos(){

			List lista = new ArrayList(1);
		try {
			Relacionamento relacionamento = null;


				relacionamento = new Relacionamento();

				// configura o join em si
				relacionamento = new Relacionamento();
				relacionamento.setJoinName("ea40");
				relacionamento.setEntidadeDoParametro(new Ea40());
				relacionamento.setColunaObjeto("ea401proc");
				relacionamento.setColunaParametro("ea40id");
				relacionamento.setMetodo(this.getClass().getMethod("setEa40", new Class[]{Ea40Base.class}));

				lista.add(relacionamento);

			return Collections.unmodifiableList(lista);

		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	

	public List<Relacionamento> ormGetAllRelacionamentos() {

		if (joins == null)
			joins = criaRelacionamentos();

		return this.joins;

	}

	/**
	 * Returns null rather than an empty list, so callers must check for it.
	 */
	public List<Collection> ormGetRegistrosCascade() {

		return null;
	}

	// Busca o relacionamento pelo nome do join, sem diferenciar maiusculas
	 public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		 if(this.joins == null)
			 this.joins = this.criaRelacionamentos();

		 // Names are compared ignoring case, so EA40 matches ea40. A null or unknown name returns
		 // null.
		 for (Relacionamento relacionamento : joins) {

			 if ( relacionamento.getJoinName().equalsIgnoreCase(nome)) {
				 return relacionamento;
			 }
		 }
		 return null;
	}

	 public List<Relacionamento> ormGetRelacionamentosCascade() {
		 if(this.joins == null)
			 this.joins = this.criaRelacionamentos();

		 // A new list on each call, holding only the joins marked as cascade; changing it does not
		 // affect the cached joins.
		 List retorno = new ArrayList();

		 for (Relacionamento r : this.joins) {

			 if ( r.isCascadeJoin()) {
				 retorno.add(r);
			 }
		 }

		 return retorno;
	}


	public boolean equals(Object obj) {

		// A lazy instance is loaded before comparing.
		if(isLazy())
			loadLazy();

		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;

		return false;
	}

	 public int hashCode() {

		// Loads a lazy instance, then uses the superclass hash.
		if(isLazy())
			loadLazy();

		return super.hashCode();
	}
	
	/**
	 * Lists only the fixed columns as name=value pairs joined by semicolons, so custom fields are
	 * not shown. Ea40 appears as its id and the date in its SQL form.
	 */
	public String toString() {
		
		if(isLazy())
			loadLazy();
		
		int contador = 0;

	    StringBuilder retorno = new StringBuilder();

	    Object[] valores  = this.ormGetValores();

		
	    for (PropriedadeVO propriedadeVO : propriedades) {
	    	if (contador != 0) {
	    		retorno.append(";");
	    	}
		
	    	retorno.append(propriedadeVO.getNome()+"="+valores[contador]);
	    	contador++;
	    }

	    return retorno.toString();

	}

	

	
	public void validar() throws ValidacaoCadastroException {}

	

}
