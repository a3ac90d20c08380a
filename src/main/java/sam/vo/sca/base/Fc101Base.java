/*
 * Maps one table row onto an entity with nine fixed columns plus optional custom fields, filled
 * either eagerly from a result set in ormQueryCreate or lazily by id. Every getter and setter
 * except the id ones first calls loadLazy on a lazy instance, which fetches a full copy through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. ormQueryCreate, ormGetValores and
 * toString all depend on the column order in propriedades, with custom fields placed after the
 * ninth column. The one relationship, to Fc10, is built on first use and cached in joins.
 */
package sam.vo.sca.base;

import java.sql.Time;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import sam.vo.sca.Fc10;
import sam.vo.sca.Fc101;

public abstract class Fc101Base extends EntidadeMultitec {
	/**
	 * Order matters: ormQueryCreate reads columns in this order and ormGetValores writes values by
	 * these indexes. Index 2, "fc101total", holds the id of the related Fc10, not a separate
	 * field.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("fc101id", Types.BIGINT),
		new PropriedadeVO("fc101versao", Types.INTEGER),
		new PropriedadeVO("fc101total", Types.BIGINT),
		new PropriedadeVO("fc101base", Types.TIME),
		new PropriedadeVO("fc101rep", Types.TIME),
		new PropriedadeVO("fc101clas", Types.INTEGER),
		new PropriedadeVO("fc101pa", Types.INTEGER),
		new PropriedadeVO("fc101just", Types.VARCHAR),
		new PropriedadeVO("fc101numrep", Types.VARCHAR)
	};
	/**
	 * Built on first call to any relationship method and then reused.
	 */
	private List<Relacionamento> joins;
	protected java.lang.Long  fc101id;
	protected java.lang.Integer  fc101versao;
	protected sam.vo.sca.Fc10  fc10;
	protected java.sql.Time  fc101base;
	protected java.sql.Time  fc101rep;
	protected java.lang.Integer  fc101clas;
	protected java.lang.Integer  fc101pa;
	protected java.lang.String  fc101just;
	protected java.lang.String  fc101numrep;

	/**
	 * The version starts at 1; when isLazy is true, only the id is known until some other accessor
	 * forces loadLazy.
	 */
	public Fc101Base(java.lang.Long fc101id,boolean isLazy) {
		super(isLazy);
		this.fc101id = fc101id;
		this.fc101versao=1;
	}

	public java.lang.Long getFc101id(){
		return this.fc101id;
	}

	public void setFc101id(java.lang.Long fc101id){
		this.fc101id = fc101id;
	}

	public java.lang.Integer getFc101versao(){
		if (this.isLazy()) {
			this.loadLazy();
		}
		return fc101versao;
	}

	public void setFc101versao(java.lang.Integer fc101versao){
		if (this.isLazy()) {
			this.loadLazy();
		}
		// A change is reported only for a row that already has an id and only when the value
		// really differs; the number passed is one more than the property's index in propriedades
		// (versao is index 1, so 2).
		if (this.getValorId() != null && !isEquals(this.fc101versao, fc101versao))
			informeAlteracao(2);
		this.fc101versao = fc101versao;
	}


	public sam.vo.sca.Fc10 getFc10(){
		if (this.isLazy()) {
			this.loadLazy();
		}
		return fc10;
	}

	/**
	 * The argument is typed as Fc10Base but stored through a cast, so it must be an Fc10 or null.
	 */
	public void setFc10(Fc10Base fc10){
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.fc10, fc10))
			informeAlteracao(3);
		this.fc10 = (sam.vo.sca.Fc10)fc10;
	}


	public java.sql.Time getFc101base(){
		if (this.isLazy()) {
			this.loadLazy();
		}
		return fc101base;
	}

	public void setFc101base(java.sql.Time fc101base){
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.fc101base, fc101base))
			informeAlteracao(4);
		this.fc101base = fc101base;
	}

	public java.sql.Time getFc101rep(){
		if (this.isLazy()) {
			this.loadLazy();
		}
		return fc101rep;
	}

	public void setFc101rep(java.sql.Time fc101rep){
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.fc101rep, fc101rep))
			informeAlteracao(5);
		this.fc101rep = fc101rep;
	}

	public java.lang.Integer getFc101clas(){
		if (this.isLazy()) {
			this.loadLazy();
		}
		return fc101clas;
	}

	public void setFc101clas(java.lang.Integer fc101clas){
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.fc101clas, fc101clas))
			informeAlteracao(6);
		this.fc101clas = fc101clas;
	}

	public java.lang.Integer getFc101pa(){
		if (this.isLazy()) {
			this.loadLazy();
		}
		return fc101pa;
	}

	public void setFc101pa(java.lang.Integer fc101pa){
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.fc101pa, fc101pa))
			informeAlteracao(7);
		this.fc101pa = fc101pa;
	}

	public java.lang.String getFc101just(){
		if (this.isLazy()) {
			this.loadLazy();
		}
		return fc101just;
	}

	public void setFc101just(java.lang.String fc101just){
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.fc101just, fc101just))
			informeAlteracao(8);
		this.fc101just = fc101just;
	}

	public java.lang.String getFc101numrep(){
		if (this.isLazy()) {
			this.loadLazy();
		}
		return fc101numrep;
	}

	public void setFc101numrep(java.lang.String fc101numrep){
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this.getValorId() != null && !isEquals(this.fc101numrep, fc101numrep))
			informeAlteracao(9);
		this.fc101numrep = fc101numrep;
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int startIndex) throws Exception {
		int sql;

		sql = 0;
		// The counter advances one column per read, so with startIndex 3 the id comes from column
		// 3 and fc101numrep from column 11.
		this.fc101id = rs.getLong(startIndex+sql++);
		this.fc101versao = rs.getInteger(startIndex+sql++);
		// Only the id is known here, so the related Fc10 is created as a lazy stub that loads
		// itself when first used.
		this.fc10 = new Fc10(rs.getLong(startIndex+sql++), true);
		this.fc101base = rs.getTime(startIndex+sql++);
		this.fc101rep = rs.getTime(startIndex+sql++);
		this.fc101clas = rs.getInteger(startIndex+sql++);
		this.fc101pa = rs.getInteger(startIndex+sql++);
		this.fc101just = rs.getString(startIndex+sql++);
		this.fc101numrep = rs.getString(startIndex+sql++);
		// Custom fields follow the nine fixed columns in the same result set and are read untyped
		// in their declared order.
		PropriedadeCustom[] campos = getCustomFields(this.getClass());
		int i=0;
		if (campos != null) {
			for (i=0;i < campos.length;i++) {
				Object valor = rs.getObject(startIndex + sql++ , MultiSQLType.NO_TYPED);
				setCustomFieldValue(campos[i].getNome(), valor, false);
			}
		}
	}

    /**
     * Carrega do banco os dados de um registro lazy e os copia para esta instancia.
     */
    private void loadLazy() {
        EntidadeMultitec e;
                try {
                    // Loads a fresh instance of the same concrete class by this instance's id.
                    e = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
                    if (e == null){
                        // This exception is thrown inside the try, so the catch below wraps it
                        // again.
                        throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
                    }
                    ormDuplicarLazy(e);                    
                    // The lazy flag is cleared only after the copy succeeds; on any failure the
                    // instance stays lazy and the next access tries again.
                    isLazy = false;
                } catch (Exception e2) {
                    throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e2);
                }
    }	

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		// The source entity must be an Fc101; the related Fc10 reference is shared with it rather
		// than copied.
		Fc101 aux = (Fc101) entidade;
		this.fc101id = aux.fc101id;
		this.fc101versao = aux.fc101versao;
		this.fc10 = aux.fc10;
		this.fc101base = aux.fc101base;
		this.fc101rep = aux.fc101rep;
		this.fc101clas = aux.fc101clas;
		this.fc101pa = aux.fc101pa;
		this.fc101just = aux.fc101just;
		this.fc101numrep = aux.fc101numrep;
		PropriedadeCustom[] campos = getCustomFields(this.getClass());
		int i=0;
		if (campos != null) {
			for (i=0;i < campos.length;i++) {
				PropriedadeCustom prop = campos[i];
				// Each custom value is taken from aux.
				Object obj = aux.getCustomFieldValue(prop.getNome());
				setCustomFieldValue(prop.getNome(), obj, false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// Custom values are written at index 9 + i, so the array must be long enough to hold them
		// after the nine fixed values.
		Object[] campos = new Object[ormGetPropriedades().length];
		campos[0] = getFc101id() ;
		campos[1] = getFc101versao() ;
		// Only the related row's id is stored, which matches the fc101total column; calling
		// getFc10 may trigger a lazy load first.
		campos[2] = this.getFc10() == null ? null : this.getFc10().getValorId() ;
		campos[3] = getFc101base() ;
		campos[4] = getFc101rep() ;
		campos[5] = getFc101clas() ;
		campos[6] = getFc101pa() ;
		campos[7] = getFc101just() ;
		campos[8] = getFc101numrep() ;
		PropriedadeCustom[] lista = getCustomFields(this.getClass());
		int i = 0;
		if (lista != null) {
			for (i = 0; i < lista.length; i++) {
				campos[9 + i] = this.getCustomFieldValue(lista[i].getNome());
			}
		}
		return campos;
	}

	@Override
	public String getCampoId() {
		return "fc101id";
	}
	@Override
	public java.lang.Long getValorId() {
		return fc101id;
	}
	@Override
	public void ormSetValorId(java.lang.Long valor) {
		fc101id = valor;
	}

	@Override
	public String ormGetCampoVersao() {
		return "fc101versao";
	}

	@Override
	public void ormSetValorVersao(int valor) {
		// Uses the setter, so a version change on a saved row is reported like any other change.
		setFc101versao(valor);
	}
	@Override
	public int ormGetValorVersao() {
		return fc101versao;
	}
	@Override
	public int ormGetIndexId(int startIndex) {
		// The id is the first column of this entity's block.
		return startIndex+0;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
	    PropriedadeCustom[] campos = getCustomFields(this.getClass());
	    if (campos != null) {
	        return criaPropriedadesAgrupadas(propriedades);
	    }
		return propriedades;
}


	@Override
	public String ormGetSequenceName(){
		return "fc_sequence";
	}

	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> joins = null;
		try {
			// The single join links this row's fc101total column to Fc10's fc10id and fills the
			// result through setFc10, which is looked up by reflection.
			joins = new ArrayList<Relacionamento>(1);
			Relacionamento rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("fc10");
			rel.setEntidadeDoParametro(new Fc10());
			rel.setColunaObjeto("fc101total");
			rel.setColunaParametro("fc10id");
			rel.setMetodo(getClass().getMethod("setFc10", new Class[]{Fc10Base.class}));
			joins.add(rel);

			// Returned read-only so callers can't change the cached list that every later call
			// shares.
			return Collections.unmodifiableList(joins);
		} catch (Exception e) {
			// A missing setFc10 method or a failure creating Fc10 ends up here as an unchecked
			// exception.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) { joins = criaRelacionamentos(); }
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) { joins = criaRelacionamentos(); }
		for (Relacionamento r:joins) {
			// Names match without regard to case, so "FC10" finds the "fc10" join; null is
			// returned when none matches.
			if (r.getJoinName().equalsIgnoreCase(joinName)) {
				return r;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) { joins = criaRelacionamentos(); }
		// A new list is built on each call, holding only the cached joins that are flagged as
		// cascade.
		List<Relacionamento> retorno = new ArrayList<Relacionamento>();
		for (Relacionamento r:joins) {
			if (r.isCascadeJoin()) { retorno.add(r); }
		}
		return retorno;
	}
	@Override
	public boolean equals(Object obj) {
	    // Equality looks only at the related Fc10 id and fc101base, not at fc101id, so two rows
	    // with the same Fc10 id and base time are equal. Calling the other object's getters also
	    // loads it if it is lazy.
	    if (isLazy())
            loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Fc101 obj2 = (Fc101)obj;
		if(fc10 == null){
			if(obj2.getFc10() != null){
				return false;
			}
		}else{
			if(obj2.getFc10() == null){
				return false;
			}
			if(fc10.getValorId() == null) {
				if(obj2.getFc10().getValorId() != null){
					return false;
				}
			}else{
				if(!fc10.getValorId().equals(obj2.getFc10().getValorId())){
					return false;
				}
			}
		}
		if(fc101base == null){
			if(obj2.getFc101base() != null){
				return false;
			}
		}else{
			if(!fc101base.equals(obj2.getFc101base())){
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
        if (isLazy())
            loadLazy();
		// Hashes the same two values equals compares, so equal objects get equal hashes; for
		// example Fc10 id 5 and base 08:30:00 hash the string "508:30:00".
		StringBuffer buffer = new StringBuffer("");
		buffer.append((fc10 == null) ? "" : (fc10.getValorId() == null ? "" : fc10.getValorId()));
		buffer.append((fc101base == null) ? "" : fc101base);
		return buffer.toString().hashCode();
	}

	@Override
	public String toString() {
        if (isLazy())
            loadLazy();
		StringBuilder builder = new StringBuilder();
		int i = 0;
		Object[] valores = ormGetValores();
		// Walks only the nine fixed properties, so custom fields are left out of the text, which
		// looks like "fc101id=7;fc101versao=1;...".
		for (PropriedadeVO p:propriedades) {
			if (i != 0) {
				builder.append(";");
			}
			builder.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return builder.toString();
	}

}
