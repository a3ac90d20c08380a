/*
 * A database-mapped entity base with six fixed columns. It fills its fields from a result set by
 * column position, and lazy instances load their full row by id on first field access. Setters
 * report changes by position only once an id exists. The same column order drives ormGetValores,
 * with custom fields appended after the six fixed values. One relationship, cached per instance,
 * links column aa302user to aa30id, and equality and hashing use only the aa30 id and aa302tabela.
 */
package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa302;

public abstract class Aa302Base extends EntidadeMultitec {

    /**
     * Column order here is the positional contract for ormQueryCreate and ormGetValores. The
     * number passed to informeAlteracao is a property's index here plus one, so aa302tabela at
     * index 3 reports 4.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[]{
		new PropriedadeVO("aa302id", Types.BIGINT),
		new PropriedadeVO("aa302versao", Types.INTEGER),
		new PropriedadeVO("aa302user", Types.BIGINT),
		new PropriedadeVO("aa302tabela", Types.VARCHAR),
		new PropriedadeVO("aa302criterio", Types.VARCHAR),
		new PropriedadeVO("aa302ordem", Types.VARCHAR)
        };

	private List<Relacionamento> joins;
	
	protected Long aa302id;
	protected Integer aa302versao;
	/**
	 * Persisted in column aa302user as the referenced Aa30's id.
	 */
	protected Aa30 aa30;
	protected String aa302tabela;
	protected String aa302criterio;
	protected String aa302ordem;
		
	public Aa302Base(Long aa302id,boolean lazy) {
		super(lazy);
		this.aa302id = aa302id;
		// New instances start at version 1.
		this.aa302versao = 1;
	}
	/**
	 * <p><b>PK</b></p>
	 */
	public Long getAa302id() {
		return aa302id;
	}
	
	/**
	 * <p><b>PK</b></p>
	 */
	public void setAa302id(Long aa302id) {
		this.aa302id = aa302id;
	}
	
	public Integer getAa302versao() {
		// Every getter and setter first loads a lazy instance, so a field is never read or
		// overwritten before the stored row is copied in.
		if(isLazy()){loadLazy();}
		return aa302versao;
	}
	
	public void setAa302versao(Integer aa302versao) {
		if(isLazy()){loadLazy();}
		// Changes are reported only for instances that already have an id, and only when isEquals
		// sees a different value.
		if ( getValorId() != null && !isEquals( this.aa302versao , aa302versao ) ){
			informeAlteracao(2);	
		}
		this.aa302versao = aa302versao;
	}
	
	public Aa30 getAa30() {
		if(isLazy()){loadLazy();}
		return aa30;
	}
	
	public void setAa30(Aa30Base aa30) {
		if(isLazy()){loadLazy();}
		if ( getValorId() != null && !isEquals( this.aa30 , aa30 ) ){
			informeAlteracao(3);	
		}
		// The parameter is typed Aa30Base but the field is Aa30, so an Aa30Base that is not an
		// Aa30 throws ClassCastException here.
		this.aa30 = (Aa30)aa30;
	}
	
	public String getAa302tabela() {
		if(isLazy()){loadLazy();}
		return aa302tabela;
	}
	
	public void setAa302tabela(String aa302tabela) {
		if(isLazy()){loadLazy();}
		if ( getValorId() != null && !isEquals( this.aa302tabela , aa302tabela ) ){
			informeAlteracao(4);	
		}
		this.aa302tabela = aa302tabela;
	}
	
	public String getAa302criterio() {
		if(isLazy()){loadLazy();}
		return aa302criterio;
	}
	
	public void setAa302criterio(String aa302criterio) {
		if(isLazy()){loadLazy();}
		if ( getValorId() != null && !isEquals( this.aa302criterio , aa302criterio ) ){
			informeAlteracao(5);	
		}
		this.aa302criterio = aa302criterio;
	}
	
	public String getAa302ordem() {
		if(isLazy()){loadLazy();}
		return aa302ordem;
	}
	
	public void setAa302ordem(String aa302ordem) {
		if(isLazy()){loadLazy();}
		if ( getValorId() != null && !isEquals( this.aa302ordem , aa302ordem ) ){
			informeAlteracao(6);	
		}
		this.aa302ordem = aa302ordem;
	}
	
	@Override
	public void ormQueryCreate(IResultSetControl iControl, int index) throws Exception  {
		aa302id = iControl.getLong(index+0);
		aa302versao = iControl.getInteger(index+1);
		// The related Aa30 is built lazy from its id alone, so its own fields load on first
		// access.
		aa30 = new Aa30(iControl.getLong(index+2), true);
		aa302tabela = iControl.getString(index+3);
		aa302criterio = iControl.getString(index+4);
		aa302ordem = iControl.getString(index+5);
		PropriedadeCustom[] cps = getCustomFields(this.getClass());
		if(cps!=null){
			for (int i = 0; i < cps.length; i++) {
				// Custom fields occupy the columns after the six fixed ones; with two custom
				// fields they are read at index+6 and index+7.
				setCustomFieldValue(cps[i].getNome(), iControl.getObject(index+6+i, MultiSQLType.NO_TYPED), false);
			}
		}
    }
	
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dataHelper = new EntidadeMultitecDAO();
			EntidadeMultitec entidade = dataHelper.getInstancia(this.getClass(), this.getValorId());
			if(entidade==null){
				// This exception is caught by the handler below and becomes the cause of the outer
				// exception.
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
			}
			ormDuplicarLazy(entidade);
			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
			// the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec item) {
		// The item must be an Aa302, otherwise the cast throws.
		Aa302 entidade = (Aa302)item;
		aa302id = entidade.aa302id;
		aa302versao = entidade.aa302versao;
		aa30 = entidade.aa30;
		aa302tabela = entidade.aa302tabela;
		aa302criterio = entidade.aa302criterio;
		aa302ordem = entidade.aa302ordem;
		PropriedadeCustom[] cps = getCustomFields(this.getClass());
		if(cps!=null){
			for (int i = 0; i < cps.length; i++) {
				setCustomFieldValue(cps[i].getNome(),entidade.getCustomFieldValue(cps[i].getNome()) , false);
			}
		}
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
		
	}

	/**
	 * Valores da instancia atual para Insert e Update.
	 */
	@Override
	public Object[] ormGetValores(){
		// The length comes from ormGetPropriedades, which includes custom fields when present, so
		// the slots from 6 onward exist.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getAa302id();
		valores[1] = this.getAa302versao();
		// The relationship is stored as the referenced entity's id, or null when there is no Aa30.
		valores[2] = this.getAa30()==null?null:this.getAa30().getValorId();
		valores[3] = this.getAa302tabela();
		valores[4] = this.getAa302criterio();
		valores[5] = this.getAa302ordem();
		PropriedadeCustom[] cps = getCustomFields(this.getClass());
		if(cps!=null){
			for (int i = 0; i < cps.length; i++) {
					valores[6+i] = getCustomFieldValue(cps[i].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId(){
		return "aa302id";
	}
	
	@Override
	public Long getValorId(){
		return aa302id;
	}
	
	@Override
	public void ormSetValorId(Long valor) {
		this.aa302id=valor;
	}
	
	@Override
	public String ormGetCampoVersao(){
		return "aa302versao";
	}
	
	@Override
	public void ormSetValorVersao(int versao) {
		// Going through the setter means a version change on a saved instance is reported as
		// position 2.
		this.setAa302versao(versao);
	}
	
	@Override
	public int ormGetValorVersao(){
		// Reads the field directly without a lazy load; a null version throws NullPointerException
		// on unboxing.
		return aa302versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] cps = getCustomFields(this.getClass());
		if(cps!=null){
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}
	
	@Override
	public String ormGetSequenceName() {
		return "aa_sequence";
	}
	
	@Override
	public int ormGetIndexId(int position){
		// The id is the first column, so the position is returned unchanged.
		return 0+position;
	}
	
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
		try {
			Relacionamento temp = new Relacionamento();
			Relacionamento joinAa30 = new Relacionamento();
			joinAa30.setJoinName("aa30");
			joinAa30.setEntidadeDoParametro(new Aa30());
			// The join matches this entity's aa302user column to Aa30's aa30id, and the reflected
			// setAa30 receives the joined entity.
			joinAa30.setColunaObjeto("aa302user");
			joinAa30.setColunaParametro("aa30id");
			joinAa30.setMetodo(this.getClass().getMethod("setAa30", Aa30Base.class));
			lista.add(joinAa30);
			
			// Unmodifiable so callers cannot alter the list cached in joins.
			return Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}
	
	/**
	 * <p>Os Relacionamentos estão mapeados através de variáveis de instância.</p> 
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built once per instance and reused by all three relationship methods.
		if(joins==null){
			joins = criaRelacionamentos();
		}
		return joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if(joins==null){
			joins = criaRelacionamentos();
		}
		for (Relacionamento rel : joins) {
			// Names match case-insensitively, so "AA30" finds the aa30 join; an unknown name
			// returns null.
			if(rel.getJoinName().equalsIgnoreCase(name)){
				return rel;
			}
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins==null){
			joins = criaRelacionamentos();
		}
		// Returns a new list each call, holding only joins flagged as cascade.
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento rel : joins) {
			if(rel.isCascadeJoin()){
				lista.add(rel);
			}
		}
		return lista;
	}

	@Override
	public boolean equals(Object obj) {
		if(isLazy()){loadLazy();}
        if (this == obj) return true;
        if (null == obj) return false;
        // Exact class comparison, so instances of different subclasses are never equal.
        if (getClass() != obj.getClass()) return false;
               
        final Aa302 other = (Aa302) obj;
 
        // Only the aa30 id and aa302tabela are compared. Two records with aa30 id 5 and table "X"
        // are equal even when their own ids, versions, criteria or orderings differ.
        if (aa30 == null) {
        	if (other.getAa30() != null) return false;
        } else {
        	if (other.getAa30() == null) return false;
        	if (aa30.getValorId() == null) {
        		if (other.getAa30().getValorId() != null) return false;
        	} else if (!aa30.getValorId().equals(other.getAa30().getValorId())) return false;
        }
        if (aa302tabela == null) {
        	if (other.getAa302tabela() != null) return false;
        } else if (!aa302tabela.equals(other.getAa302tabela())) return false;
		
		return true;
	}

	@Override
	public int hashCode() {
		if(isLazy()){loadLazy();}
		StringBuffer sb = new StringBuffer("");
		// Hashes the same two fields that equals compares, concatenated as text; aa30 id 5 with
		// table "X" hashes the string "5X".
		sb.append( aa30==null || aa30.getValorId()==null?"":aa30.getValorId() );
		sb.append( aa302tabela==null?"":aa302tabela );
		return sb.toString().hashCode();
	}
	
	@Override
	public String toString() {
		if(isLazy()){loadLazy();}
	    int i = 0;
        StringBuilder toString = new StringBuilder();
        Object[] valores = ormGetValores();
        // Walks only the fixed properties, so custom field values present in valores are left out
        // of the text.
        for (PropriedadeVO pro : propriedades) {
        	if(i!=0){
        		toString.append(";");
        	}
        	toString.append(pro.getNome()).append("=").append(valores[i]);
        	i++;
		}
        return toString.toString();
    }

}
