/*
 * Maps one table row to an entity object with lazy loading, change tracking and a single join to
 * Ea30. ormQueryCreate reads the columns in the order of propriedades, and ormGetValores writes
 * them back in that same order. A lazy instance loads its full row through the DAO on the first
 * getter, setter, equals, hashCode or toString call, then copies it in with ormDuplicarLazy.
 * Equality and hashing use the related Ea30 id plus the code.
 */
package sam.vo.srf.base;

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
import sam.vo.srf.Ea30;
import sam.vo.srf.Ea301;

public abstract class Ea301Base  extends EntidadeMultitec {


	protected Long ea301id;
	protected Integer  ea301versao;
	/**
	 * Related entity; only its id is stored, in the ea301red column.
	 */
	protected Ea30  ea30;
	protected String  ea301codigo;
	protected Decimal  ea301valor;
	protected Integer  ea301numtot;
	protected String  ea301descrtot;

	

	/**
	 * Join definitions, built on first request by criaRelacionamentos and reused afterwards.
	 */
	private List<Relacionamento> joins;

	

	/**
	 * Column order for persistence: each position matches the offset read in ormQueryCreate and
	 * the slot filled in ormGetValores. Custom fields follow the seventh entry.
	 */
	PropriedadeVO[] propriedades = {

		new PropriedadeVO("ea301id", Types.BIGINT),
		new PropriedadeVO("ea301versao", Types.INTEGER),
		new PropriedadeVO("ea301red", Types.BIGINT),
		new PropriedadeVO("ea301codigo", Types.VARCHAR),
		new PropriedadeVO("ea301valor", Types.DOUBLE),
		new PropriedadeVO("ea301numtot", Types.INTEGER),
		new PropriedadeVO("ea301descrtot", Types.VARCHAR)

	};

	

	 public Ea301Base(Long id, boolean f){

		 super(f);
		this.ea301id = id; 
		ea301versao = 1;

	}

	

	 public Long getEa301id() {

		return this.ea301id;
	}

	 public void setEa301id(Long id) {

		this.ea301id = id;
	}

	 public Integer  getEa301versao() {
	    if (isLazy())
			loadLazy();

		return this.ea301versao;
	}

	 public void setEa301versao(Integer v) {
	    if (isLazy())
			loadLazy();

		// A change is reported only once an id is set. The number passed is the field's position
		// in propriedades plus one, so version at position 1 reports 2.
		if(getValorId() != null) {
			if (!isEquals(this.ea301versao, v))
				informeAlteracao(2);
		}

		this.ea301versao = v;
	}

	public Ea30  getEa30() {
	    if (isLazy())
			loadLazy();

		return this.ea30;
	}

	/**
	 * Takes Ea30Base so the reflective lookup in criaRelacionamentos finds it by that parameter
	 * type. The argument must still be an Ea30 at runtime because of the cast.
	 */
	public void setEa30(Ea30Base f) {
	    if (isLazy())
			loadLazy();

		if(getValorId() != null) {
			if (!isEquals(ea30, f))
				informeAlteracao(3);
		}

		this.ea30 = (Ea30) f;
	}

	 public String  getEa301codigo() {
	    if (isLazy())
			loadLazy();

		return this.ea301codigo;
	}

	 public void setEa301codigo(String  v) {
	    if (isLazy())
			loadLazy();

		if(getValorId() != null) {
			if (!isEquals(this.ea301codigo, v))
				informeAlteracao(4);
		}

		this.ea301codigo = v;
	}

	 public Decimal  getEa301valor() {
	    if (isLazy())
			loadLazy();

		return this.ea301valor;
	}

	 public void setEa301valor(Decimal  v) {
	    if (isLazy())
			loadLazy();

		if(getValorId() != null) {
			if (!isEquals(this.ea301valor, v))
				informeAlteracao(5);
		}

		this.ea301valor = v;
	}

	 public Integer  getEa301numtot() {
	    if (isLazy())
			loadLazy();

		return this.ea301numtot;
	}

	 public void setEa301numtot(Integer  v) {
	    if (isLazy())
			loadLazy();

		if(getValorId() != null) {
			if (!isEquals(this.ea301numtot, v))
				informeAlteracao(6);
		}

		this.ea301numtot = v;
	}

	 public String  getEa301descrtot() {
	    if (isLazy())
			loadLazy();

		return this.ea301descrtot;
	}

	 public void setEa301descrtot(String  v) {
	    if (isLazy())
			loadLazy();

		if(getValorId() != null) {
			if (!isEquals(this.ea301descrtot, v))
				informeAlteracao(7);
		}

		this.ea301descrtot = v;
	}





	
	/**
	 * Reads seven fixed columns starting at index, then one column per custom field. With index 1,
	 * the id is column 1, the description is column 7 and the first custom field is column 8. Ea30
	 * is built from its key alone, with the flag true.
	 */
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {


		this.ea301id = rs.getLong(index + 0);
		this.ea301versao = rs.getInteger(index + 1);
		this.ea30 = new Ea30(rs.getLong(index + 2), true );
		this.ea301codigo = rs.getString(index + 3);
		this.ea301valor = rs.getDecimal(index + 4);
		this.ea301numtot = rs.getInteger(index + 5);
		this.ea301descrtot = rs.getString(index + 6);

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());

		if(customFields != null){

			for(int i = 0 ; i < customFields.length; i++){

				super.setCustomFieldValue(customFields[i].getNome(), rs.getObject(index +  7  + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	

	/**
	 * isLazy is cleared only after the copy succeeds, so a failure leaves the instance lazy and
	 * the next access tries again. Every failure, including the not-found case, is rethrown
	 * wrapped.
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
		// The argument must be an Ea301, or the cast fails. Fields are copied by reference, so the
		// Ea30 object is shared with the loaded record.
		Ea301 variavel = (Ea301)multitec;

		this.ea301id = variavel.ea301id;
		this.ea301versao = variavel.ea301versao;
		this.ea30 = variavel.ea30;
		this.ea301codigo = variavel.ea301codigo;
		this.ea301valor = variavel.ea301valor;
		this.ea301numtot = variavel.ea301numtot;
		this.ea301descrtot = variavel.ea301descrtot;

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());

		if(customFields != null){
			for(int i = 0 ; i < customFields.length; i++){

				super.setCustomFieldValue(customFields[i].getNome(),variavel.getCustomFieldValue(customFields[i].getNome()) , false);
			}
		}
	}
	
	
	/**
	 * The array is sized from ormGetPropriedades so custom fields fit at slot 7 onward. Going
	 * through the getters loads a lazy instance first, and Ea30 is written as its id or null.
	 */
	public Object[] ormGetValores() {

		Object[] valores = new Object[ormGetPropriedades().length];

		valores[0] = this.getEa301id();
		valores[1] = this.getEa301versao();
		valores[2] = this.getEa30() == null ? null : this.getEa30().getValorId();
		valores[3] = this.getEa301codigo();
		valores[4] = this.getEa301valor();
		valores[5] = this.getEa301numtot();
		valores[6] = this.getEa301descrtot();

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());

		 if(customFields != null){
			  for(int i = 0; i < customFields.length; i++){
				  valores[7 + i] = this.getCustomFieldValue(customFields[i].getNome());
			  }
		 }

		return valores;
	}

	public String getCampoId() {

		return "ea301id";
	}

	/**
	 * Reads the field without a lazy load, since loadLazy calls this to find the row.
	 */
	public Long getValorId() {


		return this.ea301id;
	}

	public void ormSetValorId(Long arg0) {

		this.ea301id = arg0;
	}

	public String ormGetCampoVersao() {

		return "ea301versao";
	}

	/**
	 * Goes through the setter, so the change is tracked and a lazy instance is loaded first.
	 */
	public void ormSetValorVersao(int v) {

		this.setEa301versao(v);
	}

	public int ormGetValorVersao() {

		return this.ea301versao;
	}




	/**
	 * ormGetValores relies on the grouped result having room for every custom field after the
	 * seven fixed entries.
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

	

	public int ormGetIndexId(int offset){

		return 0+offset;
	}

	

	/**
	 * Maps column ea301red to ea30id, with setEa30 found by reflection on the runtime class. A
	 * lookup failure becomes a RuntimeException, and the returned list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos(){

			List lista = new ArrayList(1);
		try {
			Relacionamento relacionamento = null;


				relacionamento = new Relacionamento();

				// configura o join em si
				relacionamento = new Relacionamento();
				relacionamento.setJoinName("ea30");
				relacionamento.setEntidadeDoParametro(new Ea30());
				relacionamento.setColunaObjeto("ea301red");
				relacionamento.setColunaParametro("ea30id");
				relacionamento.setMetodo(this.getClass().getMethod("setEa30", new Class[]{Ea30Base.class}));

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

		 // Names are compared ignoring case, so EA30 matches. A null or unknown name returns null.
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

		 // A new list on each call, holding only the joins marked as cascade.
		 List retorno = new ArrayList();

		 for (Relacionamento r : this.joins) {

			 if ( r.isCascadeJoin()) {
				 retorno.add(r);
			 }
		 }

		 return retorno;
	}


	/**
	 * Same class, same Ea30 id and same code make two records equal; version, value and totals are
	 * ignored. The other object is read through getters, so it loads too.
	 */
	public boolean equals(Object obj) {

		if(isLazy())
			loadLazy();

		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;

		Ea301 tmpObj = (Ea301) obj;



		// EA30
		if (this.ea30 == null) {
			if (tmpObj.getEa30() != null){
				return false;
			}
		}
		else {
			if (tmpObj.getEa30() == null){
				return false;
			}
			else {

				// Two related Ea30 objects that both lack an id count as equal here.
				if (this.ea30.getValorId() == null) {
					if (tmpObj.getEa30().getValorId() != null) {
						return false;
					}
				}
				else if (!this.ea30.getValorId().equals(tmpObj.getEa30().getValorId())) {
					return false;
				}
			}
		}

		
		// EA301CODIGO
		if(this.ea301codigo == null){
			if(tmpObj.getEa301codigo() != null){
				return false;
			}
		}
		else if(!this.ea301codigo.equals(tmpObj.getEa301codigo())){
			return false;
		}

		return true;
	}

	 /**
	  * Hashes the same keys equals uses, joined as text: Ea30 id 5 with code A1 hashes "5A1", and
	  * a missing part adds nothing.
	  */
	 public int hashCode() {

		if(isLazy())
			loadLazy();

			StringBuffer chaves = new StringBuffer("");


		chaves.append(this.ea30 == null || this.ea30.getValorId() == null ? "" : this.ea30.getValorId());		
			
		chaves.append(this.ea301codigo == null ? "" : this.ea301codigo);		

		return chaves.toString().hashCode();
	}
	
	/**
	 * Lists only the fixed columns as name=value pairs joined by semicolons, so custom fields are
	 * not shown, and Ea30 appears as its id.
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
