/*
 * Maps one database record to an entity object built on EntidadeMultitec. The record has seven
 * fixed columns in propriedades plus any custom fields the base class reports for the concrete
 * class. ormQueryCreate fills the fields from a result row, and ormGetValores turns them back into
 * a value array; both follow the propriedades order. A lazy instance keeps only its id until a
 * getter (other than getGa1021id), a setter, equals, hashCode or toString triggers loadLazy, which
 * reads the record through EntidadeMultitecDAO and copies it in. The relations to Ga102 and Ga01
 * are described by Relacionamento objects built on first use and cached in joins.
 */
package sam.vo.sge.base;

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
import sam.vo.sge.Ga01;
import sam.vo.sge.Ga102;
import sam.vo.sge.Ga1021;

public abstract class Ga1021Base extends EntidadeMultitec {

	/**
	 * Sets only the id and a starting version of 1. A lazy instance must carry the id of a stored
	 * record, since loadLazy fails when none is found.
	 */
	public Ga1021Base(Long ga1021id,boolean lazy) { 
		super(lazy);
		this.ga1021id = ga1021id;
		ga1021versao = 1;
	}
	
	/**
	 * Column order here is the position order for ormQueryCreate, ormGetValores and toString.
	 * ga1021docum and ga1021oco hold the ids of the Ga102 and Ga01 relations.
	 */
	PropriedadeVO[] propriedades =
		new PropriedadeVO[]{
		 	new PropriedadeVO("ga1021id", java.sql.Types.BIGINT),
		 	new PropriedadeVO("ga1021versao", java.sql.Types.INTEGER),
		 	new PropriedadeVO("ga1021docum", java.sql.Types.BIGINT),
		 	new PropriedadeVO("ga1021oco", java.sql.Types.BIGINT),
		 	new PropriedadeVO("ga1021stat", java.sql.Types.INTEGER),
		 	new PropriedadeVO("ga1021obs", java.sql.Types.VARCHAR),
		 	new PropriedadeVO("ga1021valor", java.sql.Types.DOUBLE)
		};
	
	
	/**
	 * Relation cache, shared by the three relation lookups and built by criaRelacionamentos on
	 * first need.
	 */
	private List<Relacionamento> joins;
	
	// Fields

	protected Long ga1021id;
	protected Integer ga1021versao;
	/**
	 * Held as an object but persisted as its id in column ga1021docum.
	 */
	protected Ga102 ga102;
	/**
	 * Persisted as its id in column ga1021oco.
	 */
	protected Ga01 ga01;
	protected Integer ga1021stat;
	protected String ga1021obs;
	protected Decimal ga1021valor;
	
	
	/**
	 * Returns the field without loading, which loadLazy relies on when it calls getValorId.
	 */
	public Long getGa1021id(){ 		
		return ga1021id;
	}
	
	/**
	 * Assigns the id directly, with no load and no change report.
	 */
	public void setGa1021id(Long ga1021id){ 
		this.ga1021id = ga1021id;
	}

	public Integer getGa1021versao(){ 
		if ( isLazy() ) loadLazy();
		return ga1021versao;
	}
	
	/**
	 * The record is loaded before comparing, so the old value is the stored one and a later load
	 * cannot overwrite the new one. A change is reported only when the record has an id and the
	 * value actually differs.
	 */
	public void setGa1021versao(Integer ga1021versao){ 
		if ( isLazy() ) loadLazy();
		if ( getValorId()!=null &&  !isEquals( this.ga1021versao , ga1021versao ) ) informeAlteracao(2);
		this.ga1021versao = ga1021versao;
	}

	public Ga102 getGa102(){ 
		if ( isLazy() ) loadLazy();
		return ga102;
	}
	
	/**
	 * The parameter is the base type so that getMethod in criaRelacionamentos matches it. The
	 * value is cast to Ga102, and any other subtype throws ClassCastException.
	 */
	public void setGa102( Ga102Base ga102){ 
		if ( isLazy() ) loadLazy();
		if ( getValorId()!=null &&  !isEquals( this.ga102 , ga102 ) ) informeAlteracao(3);
		this.ga102 = (Ga102)ga102;
	}

	public Ga01 getGa01(){ 
		if ( isLazy() ) loadLazy();
		return ga01;
	}
	
	public void setGa01( Ga01Base ga01){ 
		if ( isLazy() ) loadLazy();
		if ( getValorId()!=null &&  !isEquals( this.ga01 , ga01 ) ) informeAlteracao(4);
		this.ga01 = (Ga01)ga01;
	}

	public Integer getGa1021stat(){ 
		if ( isLazy() ) loadLazy();
		return ga1021stat;
	}
	
	public void setGa1021stat(Integer ga1021stat){ 
		if ( isLazy() ) loadLazy();
		if ( getValorId()!=null &&  !isEquals( this.ga1021stat , ga1021stat ) ) informeAlteracao(5);
		this.ga1021stat = ga1021stat;
	}

	public String getGa1021obs(){ 
		if ( isLazy() ) loadLazy();
		return ga1021obs;
	}
	
	public void setGa1021obs(String ga1021obs){ 
		if ( isLazy() ) loadLazy();
		if ( getValorId()!=null &&  !isEquals( this.ga1021obs , ga1021obs ) ) informeAlteracao(6);
		this.ga1021obs = ga1021obs;
	}

	public Decimal getGa1021valor(){ 
		if ( isLazy() ) loadLazy();
		return ga1021valor;
	}
	
	public void setGa1021valor(Decimal ga1021valor){ 
		if ( isLazy() ) loadLazy();
		if ( getValorId()!=null &&  !isEquals( this.ga1021valor , ga1021valor ) ) informeAlteracao(7);
		this.ga1021valor = ga1021valor;
	}
	 
	/**
	 * Takes seven columns from indice onward in propriedades order, then the custom fields.
	 * Relations become lazy objects holding only their id. With indice 9, the id is column 9, the
	 * value column 15 and the first custom field column 16.
	 */
	public void ormQueryCreate(IResultSetControl rs, int indice) throws Exception{	 	
	 		ga1021id = rs.getLong(indice+0);
	 		ga1021versao = rs.getInteger(indice+1);
	 		ga102 = new Ga102(rs.getLong(indice+2),true);
	 		ga01 = new Ga01(rs.getLong(indice+3),true);
	 		ga1021stat = rs.getInteger(indice+4);
	 		ga1021obs = rs.getString(indice+5);
	 		ga1021valor = rs.getDecimal(indice+6);
	 		
	 	//Se for classe que possui customfields, recarrega os custom fields...
	 	PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
	 	if( campos != null ) {
			for(int i = 0 ; i < campos.length ; i++){

				setCustomFieldValue(campos[i].getNome(), rs.getObject(indice + 7 + i , MultiSQLType.NO_TYPED), false);
				
			}
		}
	}
	
	/**
	 * Loads a fresh copy by class and id. Both the not-found case and any other error surface as a
	 * MultitecRuntimeException, and isLazy is cleared only after a successful copy.
	 */
	private void loadLazy(){
		try{
			EntidadeMultitec em = new EntidadeMultitecDAO().getInstancia(this.getClass(),getValorId());
			if (em==null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
			}
			ormDuplicarLazy(em);
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec em) {
		// em must be a Ga1021, or the cast throws. Related objects and custom values are taken
		// over by reference.
		Ga1021 e = (Ga1021)em;
		ga1021id = e.ga1021id;
		ga1021versao = e.ga1021versao;
		ga102 = e.ga102;
		ga01 = e.ga01;
		ga1021stat = e.ga1021stat;
		ga1021obs = e.ga1021obs;
		ga1021valor = e.ga1021valor;
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if( campos != null ) {
			for(int i = 0 ; i < campos.length ; i++){
				setCustomFieldValue( campos[i].getNome() , e.getCustomFieldValue( campos[i].getNome() ) , false );
			}
		}
	}

	public Object[] ormGetValores(){

		// The array length comes from ormGetPropriedades and must cover seven fixed slots plus one
		// per custom field.
		Object[] valores = new Object[ ormGetPropriedades().length ];

		valores[ 0] = getGa1021id();
		valores[ 1] = getGa1021versao();
		// Relations are stored as their ids, to fit the BIGINT columns.
		valores[ 2] = getGa102() == null ? null : getGa102().getValorId();
		valores[ 3] = getGa01() == null ? null : getGa01().getValorId();
		valores[ 4] = getGa1021stat();
		valores[ 5] = getGa1021obs();
		valores[ 6] = getGa1021valor();
		
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if( campos != null ) {
			for(int i = 0 ; i < campos.length ; i++){
				valores[7 + i] = getCustomFieldValue(campos[i].getNome());
			}
		}
		
		return valores;
	}

	public String getCampoId() {
		return "ga1021id";
	 }
	
	public Long getValorId() {
		return ga1021id;
	}

	public void ormSetValorId( Long value ) {
		ga1021id = value;
	}

	public String ormGetCampoVersao(){
		return "ga1021versao";
	}
	
	public void ormSetValorVersao( int value ){
		// Routed through the setter, so changing the version of a record with an id is reported as
		// an edit.
		this.setGa1021versao( value );
	}
	
	public int ormGetValorVersao() {
		// Returns the field unboxed to int, without loading.
		return ga1021versao;
	}
	
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields, a combined array from criaPropriedadesAgrupadas is returned; without
		// them, this instance's own array is.
		if (super.getCustomFields(this.getClass()) != null){
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}
 
	public String ormGetSequenceName() {
		return "ga_sequence";
	}
	
	
	/**
	 * Retorna o Indice do campo ID de acordo com a criacao dos campos
	 * 
	 * @param indice (indice do registro que sera ganho para tratar o multiplos registros em uma query especializada)
	 * @return indice (indice do campo id do registro)
	 */
	public int ormGetIndexId(int indice) {
		//Todos os registros possuem o campo indice da seguinte maneira, fixo em 0.
		//Entao o caluclo para acha-lo eh simples.
		int incioId = 0;
		
		// The id column is always first, so the id index is indice itself, for example 9 for a
		// record starting at column 9.
		return incioId + indice;
	}
	
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> joins = new ArrayList<Relacionamento>(2);
		try{
			Relacionamento joga102;
			joga102 = new Relacionamento();
			joga102.setJoinName("ga102");
			joga102.setEntidadeDoParametro(new Ga102());
			joga102.setColunaObjeto("ga1021docum");
			joga102.setColunaParametro("ga102id");
  			// Reflection ties the join to setGa102 with a Ga102Base parameter; if that signature
  			// changes, this lookup fails and the error is rethrown as a RuntimeException.
  			joga102.setMetodo( getClass().getMethod("setGa102",new Class[]{Ga102Base.class}) );
  			joins.add(joga102);
			Relacionamento joga01;
			joga01 = new Relacionamento();
			joga01.setJoinName("ga01");
			joga01.setEntidadeDoParametro(new Ga01());
			joga01.setColunaObjeto("ga1021oco");
			joga01.setColunaParametro("ga01id");
  			joga01.setMetodo( getClass().getMethod("setGa01",new Class[]{Ga01Base.class}) );
  			joins.add(joga01);
			// Wrapped read-only, so the cached list cannot be altered by callers.
			return Collections.unmodifiableList(joins);
 		}catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}		
	}
	
	/**
	 * Builds the cache on the first call and returns the same list afterwards.
	 */
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins==null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}
	
	public List<Collection> ormGetRegistrosCascade(){
	
		// Yields null rather than an empty list, so callers must check before iterating.
		return null;
		
	}

	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		if (joins==null) {
			joins = criaRelacionamentos();
			}
			for (Relacionamento item:joins) {
				// Case-insensitive, so "Ga102" and "GA102" both match; no match returns null.
				if(item.getJoinName().equalsIgnoreCase(nome))
					return item;
			}
			return null;
		}

	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins==null) { 
			joins = criaRelacionamentos();
		}
		// A fresh list each call, with only the cascade joins; it is empty when no join is
		// flagged.
		List<Relacionamento> novaLista = new ArrayList<Relacionamento>();
		for (Relacionamento item:joins) {
			if(item.isCascadeJoin()) {
				novaLista.add(item);
			}
		}
		return novaLista;
	}

	/**
	 * Two records are equal when their related Ga102 and Ga01 have the same ids, whatever their
	 * own ids or other values. Null related objects, or null related ids, match only each other.
	 */
	@Override
	public boolean equals(Object obj) {
		if(isLazy()) loadLazy();
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Ga1021 other = (Ga1021) obj;

		if (ga102 == null) {
			if (other.getGa102() != null) {
				return false;
			}
		} else if (other.getGa102() == null) {
			return false;
		} else if (ga102.getValorId() == null) {
			if (other.getGa102().getValorId() != null) {
				return false;
			}
		} else if (!ga102.getValorId().equals(other.getGa102().getValorId())) {
			return false;
		}
		if (ga01 == null) {
			if (other.getGa01() != null) {
				return false;
			}
		} else if (other.getGa01() == null) {
			return false;
		} else if (ga01.getValorId() == null) {
			if (other.getGa01().getValorId() != null) {
				return false;
			}
		} else if (!ga01.getValorId().equals(other.getGa01().getValorId())) {
			return false;
		}
		return true;
	}


	@Override
	public int hashCode() {
		if(isLazy()) loadLazy();
		// Joins the two related ids as text, so ids 7 and 3 give the hash of "73". This matches
		// equals, which uses the same two ids.
		final StringBuffer hashStr = new StringBuffer("");
		hashStr.append(ga102 != null && ga102.getValorId() != null ? ga102.getValorId() : "");
		hashStr.append(ga01 != null && ga01.getValorId() != null ? ga01.getValorId() : "");
		return hashStr.toString().hashCode();
	}
	
	@Override
	public String toString() {
		if(isLazy()) loadLazy();
		int i = 0;
		StringBuilder sb = new StringBuilder();
		// Custom values past position 6 are left out, because the loop walks only the seven fixed
		// properties, giving text such as "ga1021id=4;ga1021versao=2;…".
		Object[] vals = this.ormGetValores();
		for (PropriedadeVO p : propriedades) {
			if (i!=0) sb.append(";");
			sb.append(p.getNome()).append("=").append(vals[i]);
  	        i++;
		}
   		return sb.toString();
 	}

 	// #####################################################################
	// Validação
	// #####################################################################
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
