/*
 * Maps one database record to an entity object built on EntidadeMultitec. The record has seven
 * fixed columns, listed in propriedades, plus any custom fields the base class reports for the
 * concrete class. ormQueryCreate reads a result row into the fields, and ormGetValores writes them
 * back out as a value array; both use the propriedades column order. An instance built as lazy
 * holds only its id until a getter (other than getGa101id), a setter, equals, hashCode or toString
 * makes loadLazy fetch the record through EntidadeMultitecDAO. The two relations, to Ga10 and
 * Ga01, are described by Relacionamento objects that are built once and cached in joins.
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
import sam.vo.sge.Ga10;
import sam.vo.sge.Ga101;

public abstract class Ga101Base extends EntidadeMultitec {

	/**
	 * Only the id and a version of 1 are set. With lazy true, the other fields stay empty until
	 * loadLazy fills them, so the id must name an existing record.
	 */
	public Ga101Base(Long ga101id,boolean lazy) { 
		super(lazy);
		this.ga101id = ga101id;
		ga101versao = 1;
	}
	
	/**
	 * Column names and SQL types in the fixed order that ormQueryCreate, ormGetValores and
	 * toString use as positions 0 to 6. ga101carga and ga101oco hold the ids of the Ga10 and Ga01
	 * relations.
	 */
	PropriedadeVO[] propriedades =
		new PropriedadeVO[]{
		 	new PropriedadeVO("ga101id", java.sql.Types.BIGINT),
		 	new PropriedadeVO("ga101versao", java.sql.Types.INTEGER),
		 	new PropriedadeVO("ga101carga", java.sql.Types.BIGINT),
		 	new PropriedadeVO("ga101oco", java.sql.Types.BIGINT),
		 	new PropriedadeVO("ga101stat", java.sql.Types.INTEGER),
		 	new PropriedadeVO("ga101obs", java.sql.Types.VARCHAR),
		 	new PropriedadeVO("ga101valor", java.sql.Types.DOUBLE)
		};
	
	
	/**
	 * Relation cache, filled on first use by criaRelacionamentos and shared by the three relation
	 * lookups.
	 */
	private List<Relacionamento> joins;
	
	// Fields

	protected Long ga101id;
	protected Integer ga101versao;
	/**
	 * Held as an object but stored as its id in column ga101carga.
	 */
	protected Ga10 ga10;
	protected Ga01 ga01;
	protected Integer ga101stat;
	protected String ga101obs;
	protected Decimal ga101valor;
	
	
	/**
	 * Reads the field without loading, so the id stays available to loadLazy itself.
	 */
	public Long getGa101id(){ 		
		return ga101id;
	}
	
	/**
	 * Unlike the other setters, it neither loads the record nor reports a change.
	 */
	public void setGa101id(Long ga101id){ 
		this.ga101id = ga101id;
	}

	public Integer getGa101versao(){ 
		if ( isLazy() ) loadLazy();
		return ga101versao;
	}
	
	/**
	 * Loading first makes the comparison use the stored value and stops a later load from
	 * overwriting the new one. A change is reported only for a record that already has an id, and
	 * only when the value differs.
	 */
	public void setGa101versao(Integer ga101versao){ 
		if ( isLazy() ) loadLazy();
		if ( getValorId()!=null &&  !isEquals( this.ga101versao , ga101versao ) ) informeAlteracao(2);
		this.ga101versao = ga101versao;
	}

	public Ga10 getGa10(){ 
		if ( isLazy() ) loadLazy();
		return ga10;
	}
	
	/**
	 * Takes the base type so the reflective lookup in criaRelacionamentos finds it. The argument
	 * is cast to Ga10, so any other subtype fails with ClassCastException.
	 */
	public void setGa10( Ga10Base ga10){ 
		if ( isLazy() ) loadLazy();
		if ( getValorId()!=null &&  !isEquals( this.ga10 , ga10 ) ) informeAlteracao(3);
		this.ga10 = (Ga10)ga10;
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

	public Integer getGa101stat(){ 
		if ( isLazy() ) loadLazy();
		return ga101stat;
	}
	
	public void setGa101stat(Integer ga101stat){ 
		if ( isLazy() ) loadLazy();
		if ( getValorId()!=null &&  !isEquals( this.ga101stat , ga101stat ) ) informeAlteracao(5);
		this.ga101stat = ga101stat;
	}

	public String getGa101obs(){ 
		if ( isLazy() ) loadLazy();
		return ga101obs;
	}
	
	public void setGa101obs(String ga101obs){ 
		if ( isLazy() ) loadLazy();
		if ( getValorId()!=null &&  !isEquals( this.ga101obs , ga101obs ) ) informeAlteracao(6);
		this.ga101obs = ga101obs;
	}

	public Decimal getGa101valor(){ 
		if ( isLazy() ) loadLazy();
		return ga101valor;
	}
	
	public void setGa101valor(Decimal ga101valor){ 
		if ( isLazy() ) loadLazy();
		if ( getValorId()!=null &&  !isEquals( this.ga101valor , ga101valor ) ) informeAlteracao(7);
		this.ga101valor = ga101valor;
	}
	 
	/**
	 * Reads seven columns starting at indice, in propriedades order. Related entities are built
	 * lazy with only their id, so they reach the database only when read. With indice 1, the id
	 * comes from column 1, the value from column 7 and the first custom field from column 8.
	 */
	public void ormQueryCreate(IResultSetControl rs, int indice) throws Exception{	 	
	 		ga101id = rs.getLong(indice+0);
	 		ga101versao = rs.getInteger(indice+1);
	 		ga10 = new Ga10(rs.getLong(indice+2),true);
	 		ga01 = new Ga01(rs.getLong(indice+3),true);
	 		ga101stat = rs.getInteger(indice+4);
	 		ga101obs = rs.getString(indice+5);
	 		ga101valor = rs.getDecimal(indice+6);
	 		
	 	//Se for classe que possui customfields, recarrega os custom fields...
	 	PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
	 	if( campos != null ) {
			for(int i = 0 ; i < campos.length ; i++){

				setCustomFieldValue(campos[i].getNome(), rs.getObject(indice + 7 + i , MultiSQLType.NO_TYPED), false);
				
			}
		}
	}
	
	/**
	 * Fetches a fresh copy by class and id. A missing record and any other failure both end up
	 * wrapped in a MultitecRuntimeException, and isLazy is cleared only after the copy succeeds.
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
		// Throws ClassCastException if em is not a Ga101. Related objects are shared by reference
		// with em, not copied.
		Ga101 e = (Ga101)em;
		ga101id = e.ga101id;
		ga101versao = e.ga101versao;
		ga10 = e.ga10;
		ga01 = e.ga01;
		ga101stat = e.ga101stat;
		ga101obs = e.ga101obs;
		ga101valor = e.ga101valor;
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if( campos != null ) {
			for(int i = 0 ; i < campos.length ; i++){
				setCustomFieldValue( campos[i].getNome() , e.getCustomFieldValue( campos[i].getNome() ) , false );
			}
		}
	}

	public Object[] ormGetValores(){

		// Sized from ormGetPropriedades, so it must have room for the seven fixed values plus one
		// per custom field.
		Object[] valores = new Object[ ormGetPropriedades().length ];

		valores[ 0] = getGa101id();
		valores[ 1] = getGa101versao();
		// Relations are written as their ids, matching the BIGINT columns ga101carga and ga101oco.
		valores[ 2] = getGa10() == null ? null : getGa10().getValorId();
		valores[ 3] = getGa01() == null ? null : getGa01().getValorId();
		valores[ 4] = getGa101stat();
		valores[ 5] = getGa101obs();
		valores[ 6] = getGa101valor();
		
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if( campos != null ) {
			for(int i = 0 ; i < campos.length ; i++){
				valores[7 + i] = getCustomFieldValue(campos[i].getNome());
			}
		}
		
		return valores;
	}

	public String getCampoId() {
		return "ga101id";
	 }
	
	public Long getValorId() {
		return ga101id;
	}

	public void ormSetValorId( Long value ) {
		ga101id = value;
	}

	public String ormGetCampoVersao(){
		return "ga101versao";
	}
	
	public void ormSetValorVersao( int value ){
		// Goes through the setter, so a version change on a record with an id is reported like any
		// other edit.
		this.setGa101versao( value );
	}
	
	public int ormGetValorVersao() {
		// Reads the field directly, without loading, and unboxes it to int.
		return ga101versao;
	}
	
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, criaPropriedadesAgrupadas combines them with the base array;
		// otherwise the instance's own array is returned.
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
		
		// The id is always the first column, so the result equals indice; a record starting at
		// column 8 has its id at 8.
		return incioId + indice;
	}
	
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> joins = new ArrayList<Relacionamento>(2);
		try{
			Relacionamento joga10;
			joga10 = new Relacionamento();
			joga10.setJoinName("ga10");
			joga10.setEntidadeDoParametro(new Ga10());
			joga10.setColunaObjeto("ga101carga");
			joga10.setColunaParametro("ga10id");
  			// The setter is looked up by name and parameter type, so renaming setGa10 or changing
  			// its parameter makes this throw, wrapped in a RuntimeException.
  			joga10.setMetodo( getClass().getMethod("setGa10",new Class[]{Ga10Base.class}) );
  			joins.add(joga10);
			Relacionamento joga01;
			joga01 = new Relacionamento();
			joga01.setJoinName("ga01");
			joga01.setEntidadeDoParametro(new Ga01());
			joga01.setColunaObjeto("ga101oco");
			joga01.setColunaParametro("ga01id");
  			joga01.setMetodo( getClass().getMethod("setGa01",new Class[]{Ga01Base.class}) );
  			joins.add(joga01);
			// Callers get a read-only list, so the cached joins cannot be changed through it.
			return Collections.unmodifiableList(joins);
 		}catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}		
	}
	
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins==null) {
			// Built once per instance, on the first call of any of the three lookups.
			joins = criaRelacionamentos();
		}
		return joins;
	}
	
	public List<Collection> ormGetRegistrosCascade(){
	
		// Returns null, not an empty list, so callers must check before iterating.
		return null;
		
	}

	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		if (joins==null) {
			joins = criaRelacionamentos();
			}
			for (Relacionamento item:joins) {
				// Matching ignores case, so "GA10" finds the ga10 join; an unknown name gives
				// null.
				if(item.getJoinName().equalsIgnoreCase(nome))
					return item;
			}
			return null;
		}

	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins==null) { 
			joins = criaRelacionamentos();
		}
		// A new list on each call, holding only the joins flagged as cascade; it is empty when
		// none are.
		List<Relacionamento> novaLista = new ArrayList<Relacionamento>();
		for (Relacionamento item:joins) {
			if(item.isCascadeJoin()) {
				novaLista.add(item);
			}
		}
		return novaLista;
	}

	/**
	 * Equality depends only on the ids of the related Ga10 and Ga01, not on this record's own id
	 * or its other values. Two related objects with null ids count as equal.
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
		final Ga101 other = (Ga101) obj;

		if (ga10 == null) {
			if (other.getGa10() != null) {
				return false;
			}
		} else if (other.getGa10() == null) {
			return false;
		} else if (ga10.getValorId() == null) {
			if (other.getGa10().getValorId() != null) {
				return false;
			}
		} else if (!ga10.getValorId().equals(other.getGa10().getValorId())) {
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
		// Concatenates the two related ids as text, so related ids 5 and 12 hash as "512". This
		// agrees with equals, which compares the same ids.
		final StringBuffer hashStr = new StringBuffer("");
		hashStr.append(ga10 != null && ga10.getValorId() != null ? ga10.getValorId() : "");
		hashStr.append(ga01 != null && ga01.getValorId() != null ? ga01.getValorId() : "");
		return hashStr.toString().hashCode();
	}
	
	@Override
	public String toString() {
		if(isLazy()) loadLazy();
		int i = 0;
		StringBuilder sb = new StringBuilder();
		// ormGetValores may hold custom values after position 6, but only the seven fixed
		// properties are printed, as in "ga101id=1;ga101versao=1;…".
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
