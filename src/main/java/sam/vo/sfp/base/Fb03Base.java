/*
 * Maps one database row of fifteen fixed columns, plus any custom fields registered for the
 * runtime class, onto an entity whose four foreign keys are held as references to Aa65, Ab83, Ab93
 * and Ab20. The ORM layer fills an instance through ormQueryCreate, reads it back through
 * ormGetValores, and resolves joins through a per-instance cached Relacionamento list. An instance
 * built with lazy set holds only its id until a getter or setter other than those for the id, or
 * equals, hashCode or toString, calls loadLazy. loadLazy fetches the full row by id and copies it
 * in through ormDuplicarLazy. Setters report changes through informeAlteracao only once an id is
 * set.
 */
package sam.vo.sfp.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab20;
import cadastro.Ab83;
import cadastro.Ab93;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.cgs.base.Ab93Base;
import sam.vo.sfp.Fb03;

public abstract class Fb03Base extends EntidadeMultitec {

	/**
	 * Column order here fixes the positions used by ormQueryCreate (pos plus index), ormGetValores
	 * and toString, so reordering or inserting an entry must be mirrored in all three; custom
	 * field columns follow after these fifteen.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] { 
		new PropriedadeVO("fb03id", Types.BIGINT),
		new PropriedadeVO("fb03versao", Types.INTEGER),
		new PropriedadeVO("fb03empresa", Types.BIGINT),
		new PropriedadeVO("fb03trab", Types.BIGINT),
		new PropriedadeVO("fb03eve", Types.BIGINT),
		new PropriedadeVO("fb03cc", Types.BIGINT),
		new PropriedadeVO("fb03dti", Types.DATE),
		new PropriedadeVO("fb03dtf", Types.DATE),
		new PropriedadeVO("fb03valor", Types.DOUBLE),
		new PropriedadeVO("fb03ocofolha", Types.INTEGER),
		new PropriedadeVO("fb03ocoadiant", Types.INTEGER),
		new PropriedadeVO("fb03ocooutros", Types.INTEGER),
		new PropriedadeVO("fb03oco13", Types.INTEGER),
		new PropriedadeVO("fb03du", Types.VARCHAR),
		new PropriedadeVO("fb03nv", Types.INTEGER)
	};

	/**
	 * Built on first use by ormGetAllRelacionamentos, ormGetRelacionamentoByName or
	 * ormGetRelacionamentosCascade and then reused by this instance.
	 */
	private List<Relacionamento> joins;

	///////////////// campos

	protected Long fb03id;

    /**
     * Version column named by ormGetCampoVersao; the constructor sets it to 1.
     */
    protected Integer fb03versao;

    /** Empresa */
    protected Aa65 aa65;

    /**
     * Holds the fb03trab column as a reference; ormGetValores writes back only its id.
     */
    protected Ab83 ab83;

    /**
     * Holds the fb03eve column as a reference; ormGetValores writes back only its id.
     */
    protected Ab93 ab93;

    /** Centro de Custo */
    protected Ab20 ab20;

    /** Data Inicial */
    protected Date fb03dti;

    /** Data Final */
    protected Date fb03dtf;

    /**
     * Read with rs.getDecimal even though its entry in propriedades is typed DOUBLE.
     */
    protected Decimal fb03valor;

    /** Ocorrências em Folha */
    protected Integer fb03ocofolha;

    /** Ocorrências em Adiantamento */
    protected Integer fb03ocoadiant;

    /** Ocorrências em Outros */
    protected Integer fb03ocooutros;

    /** Ocorrências em 13º */
    protected Integer fb03oco13;

    protected String fb03du;

    protected Integer fb03nv;

	///////////////// construtores

	public Fb03Base(Long valorId, boolean lazy) {
		// Passing lazy to the superclass decides whether later accessors must call loadLazy before
		// returning fields.
		super(lazy);
		this.fb03id = valorId;
		// A new instance starts at version 1; for a lazy instance this is replaced by the stored
		// version once loadLazy copies the row.
		this.fb03versao = 1;
	}


/////////////////////////////////////////////// getters e setters

	     /** @see sam.vo.sfp.Fb03#getFb03id */
	     public Long getFb03id(){
	    	 return fb03id;
	     }

	     /** @see sam.vo.sfp.Fb03#setFb03id(Long fb03id)*/
	     public void setFb03id(Long fb03id){
	     	// Assigns the id directly, with no lazy load and no change report, unlike the other
	     	// setters.
	     	this.fb03id = fb03id;
	     }

	     /** @see sam.vo.sfp.Fb03#getFb03versao */
	     public Integer getFb03versao(){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	      return fb03versao;
	     }

	     /** @see sam.vo.sfp.Fb03#setFb03versao(Integer fb03versao) */
	     public void setFb03versao(Integer fb03versao){

	      		 // Loading before assigning matters: without it, a later loadLazy would copy the
	      		 // stored row over the value set here.
	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	        	 // A change is reported only when an id exists and the value differs. The argument
	        	 // 2 is one more than this property's position in propriedades, and each setter
	        	 // below follows the same pattern up to 15 for fb03nv.
	        	 if(getValorId() != null && !isEquals(this.fb03versao, fb03versao)){
	        		 informeAlteracao(2);
	        	 }

	         this.fb03versao = fb03versao;

	     }

	     /** @see sam.vo.sfp.Fb03#getAa65 */
	     public Aa65 getAa65(){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	      return aa65;
	     }

	     /** @see sam.vo.sfp.Fb03#setAa65(Aa65Base objeto) */
	     public void setAa65(Aa65Base objeto){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	        	 if(getValorId() != null && !isEquals(aa65, objeto)){
	        		 informeAlteracao(3);
	        	 }

	         // The cast narrows the base-type parameter, so an Aa65Base that is not an Aa65 raises
	         // ClassCastException here.
	         aa65 = (Aa65) objeto;

	     }

	     /** @see sam.vo.sfp.Fb03#getAb83 */
	     public Ab83 getAb83(){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	      return ab83;
	     }

	     /** @see sam.vo.sfp.Fb03#setAb83(Ab83Base objeto) */
	     public void setAb83(Ab83Base objeto){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	        	 if(getValorId() != null && !isEquals(ab83, objeto)){
	        		 informeAlteracao(4);
	        	 }

	         ab83 = (Ab83) objeto;

	     }

	     /** @see sam.vo.sfp.Fb03#getAb93 */
	     public Ab93 getAb93(){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	      return ab93;
	     }

	     /** @see sam.vo.sfp.Fb03#setAb93(Ab93Base objeto) */
	     public void setAb93(Ab93Base objeto){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	        	 if(getValorId() != null && !isEquals(ab93, objeto)){
	        		 informeAlteracao(5);
	        	 }

	         ab93 = (Ab93) objeto;

	     }

	     /** @see sam.vo.sfp.Fb03#getAb20 */
	     public Ab20 getAb20(){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	      return ab20;
	     }

	     /** @see sam.vo.sfp.Fb03#setAb20(Ab20Base objeto) */
	     public void setAb20(Ab20Base objeto){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	        	 if(getValorId() != null && !isEquals(ab20, objeto)){
	        		 informeAlteracao(6);
	        	 }

	         ab20 = (Ab20) objeto;

	     }

	     /** @see sam.vo.sfp.Fb03#getFb03dti */
	     public Date getFb03dti(){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	      return fb03dti;
	     }

	     /** @see sam.vo.sfp.Fb03#setFb03dti(Date fb03dti) */
	     public void setFb03dti(Date fb03dti){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	        	 if(getValorId() != null && !isEquals(this.fb03dti, fb03dti)){
	        		 informeAlteracao(7);
	        	 }

	         this.fb03dti = fb03dti;

	     }

	     /** @see sam.vo.sfp.Fb03#getFb03dtf */
	     public Date getFb03dtf(){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	      return fb03dtf;
	     }

	     /** @see sam.vo.sfp.Fb03#setFb03dtf(Date fb03dtf) */
	     public void setFb03dtf(Date fb03dtf){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	        	 if(getValorId() != null && !isEquals(this.fb03dtf, fb03dtf)){
	        		 informeAlteracao(8);
	        	 }

	         this.fb03dtf = fb03dtf;

	     }

	     /** @see sam.vo.sfp.Fb03#getFb03valor */
	     public Decimal getFb03valor(){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	      return fb03valor;
	     }

	     /** @see sam.vo.sfp.Fb03#setFb03valor(Decimal fb03valor)*/
	     public void setFb03valor(Decimal fb03valor){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	        	 if(getValorId() != null && !isEquals(this.fb03valor, fb03valor)){
	        		 informeAlteracao(9);
	        	 }

	         this.fb03valor = fb03valor;

	     }

	     /** @see sam.vo.sfp.Fb03#getFb03ocofolha */
	     public Integer getFb03ocofolha(){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	      return fb03ocofolha;
	     }

	     /** @see sam.vo.sfp.Fb03#setFb03ocofolha(Integer fb03ocofolha) */
	     public void setFb03ocofolha(Integer fb03ocofolha){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	        	 if(getValorId() != null && !isEquals(this.fb03ocofolha, fb03ocofolha)){
	        		 informeAlteracao(10);
	        	 }

	         this.fb03ocofolha = fb03ocofolha;

	     }

	     /** @see sam.vo.sfp.Fb03#getFb03ocoadiant */
	     public Integer getFb03ocoadiant(){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	      return fb03ocoadiant;
	     }

	     /** @see sam.vo.sfp.Fb03#setFb03ocoadiant(Integer fb03ocoadiant) */
	     public void setFb03ocoadiant(Integer fb03ocoadiant){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	        	 if(getValorId() != null && !isEquals(this.fb03ocoadiant, fb03ocoadiant)){
	        		 informeAlteracao(11);
	        	 }

	         this.fb03ocoadiant = fb03ocoadiant;

	     }

	     /** @see sam.vo.sfp.Fb03#getFb03ocooutros */
	     public Integer getFb03ocooutros(){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	      return fb03ocooutros;
	     }

	     /** @see sam.vo.sfp.Fb03#setFb03ocooutros(Integer fb03ocooutros) */
	     public void setFb03ocooutros(Integer fb03ocooutros){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	        	 if(getValorId() != null && !isEquals(this.fb03ocooutros, fb03ocooutros)){
	        		 informeAlteracao(12);
	        	 }

	         this.fb03ocooutros = fb03ocooutros;

	     }

	     /** @see sam.vo.sfp.Fb03#getFb03oco13 */
	     public Integer getFb03oco13(){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	      return fb03oco13;
	     }

	     /** @see sam.vo.sfp.Fb03#setFb03oco13(Integer fb03oco13) */
	     public void setFb03oco13(Integer fb03oco13){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	        	 if(getValorId() != null && !isEquals(this.fb03oco13, fb03oco13)){
	        		 informeAlteracao(13);
	        	 }

	         this.fb03oco13 = fb03oco13;

	     }

	     /** @see sam.vo.sfp.Fb03#getFb03du */
	     public String getFb03du(){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	      return fb03du;
	     }

	     /** @see sam.vo.sfp.Fb03#setFb03du(String fb03du)*/
	     public void setFb03du(String fb03du){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	        	 if(getValorId() != null && !isEquals(this.fb03du, fb03du)){
	        		 informeAlteracao(14);
	        	 }

	         this.fb03du = fb03du;

	     }

	     /** @see sam.vo.sfp.Fb03#getFb03nv */
	     public Integer getFb03nv(){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	      return fb03nv;
	     }

	     /** @see sam.vo.sfp.Fb03#setFb03nv(Integer fb03nv) */
	     public void setFb03nv(Integer fb03nv){

	      		 if (isLazy()) {
	    			loadLazy();
	    		}

	        	 if(getValorId() != null && !isEquals(this.fb03nv, fb03nv)){
	        		 informeAlteracao(15);
	        	 }

	         this.fb03nv = fb03nv;

	     }


	/////////////////////////////////////////////// Implementação interface ORM

    /**
     * Preenche os atributos a partir da linha corrente do resultado da consulta.
     */

    @Override
    public void ormQueryCreate(IResultSetControl rs, int pos) throws Exception {

    	 // Columns are read relative to pos in the order of propriedades, so the query must select
    	 // them in exactly that order.
    	 this.fb03id = rs.getLong(pos + 0);
    	 this.fb03versao = rs.getInteger(pos + 1);

         // Each reference is constructed with lazy set to true and only the key read from its
         // column.
         this.aa65 = new Aa65(rs.getLong(pos + 2), true);
         this.ab83 = new Ab83(rs.getLong(pos + 3), true);
         this.ab93 = new Ab93(rs.getLong(pos + 4), true);
         // Unlike the three references above, ab20 stays null when the fb03cc column is null, so
         // no Ab20 with a null id is created.
         this.ab20 = rs.getLong(pos + 5) == null ? null : new Ab20(rs.getLong(pos + 5), true);

         this.fb03dti = rs.getDate(pos + 6);
         this.fb03dtf = rs.getDate(pos + 7);
         this.fb03valor = rs.getDecimal(pos + 8);
         this.fb03ocofolha = rs.getInteger(pos + 9);
         this.fb03ocoadiant = rs.getInteger(pos + 10);
         this.fb03ocooutros = rs.getInteger(pos + 11);
         this.fb03oco13 = rs.getInteger(pos + 12);
         this.fb03du = rs.getString(pos + 13);
         this.fb03nv = rs.getInteger(pos + 14);
		// custom fields

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());

		// Null means no custom fields are registered for this class, and reading stops at the
		// fifteenth column.
		if (customFields != null) {
			for (int index = 0; index < customFields.length; index++) {
				// Custom values start right after the fifteen fixed columns: with pos 1, the first
				// custom field is read from column 16.
				Object val = rs.getObject(pos + 15 + index, MultiSQLType.NO_TYPED);
				setCustomFieldValue(customFields[index].getNome(), val, false);
			}
		}

 	}


	/**
	 * Carrega o registro completo do Banco de Dados.
	 */

	private void loadLazy(){

		try{

	    	// Fetches a fresh instance of the same runtime class by id; it serves only as a source
	    	// of values for the copy below.
	    	EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());

	    	if(entidade == null){
	    		// This is thrown inside the try, so the catch below wraps it again; callers see
	    		// the outer message with this one as its cause.
	    		throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
	    	}

	    	ormDuplicarLazy(entidade);

	    	// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
	    	// the next accessor tries again.
	    	isLazy = false;

		}catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}


	/**
	 * Duplica os atributos e valores do objeto lazy no objeto pai (this).
	 */

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade){

		// The cast expects the DAO to return an Fb03; any other type fails here with
		// ClassCastException.
		Fb03 lazy = (Fb03)entidade;

		this.fb03id = lazy.fb03id;
		this.fb03versao = lazy.fb03versao;
		// Related entities are assigned by reference, so this instance and the loaded one share
		// them.
		this.aa65 = lazy.aa65;
		this.ab83 = lazy.ab83;
		this.ab93 = lazy.ab93;
		this.ab20 = lazy.ab20;
		this.fb03dti = lazy.fb03dti;
		this.fb03dtf = lazy.fb03dtf;
		this.fb03valor = lazy.fb03valor;
		this.fb03ocofolha = lazy.fb03ocofolha;
		this.fb03ocoadiant = lazy.fb03ocoadiant;
		this.fb03ocooutros = lazy.fb03ocooutros;
		this.fb03oco13 = lazy.fb03oco13;
		this.fb03du = lazy.fb03du;
		this.fb03nv = lazy.fb03nv;

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());

		if(customFields != null){
			for(int c=0;c<customFields.length;c++){
				setCustomFieldValue(customFields[c].getNome(), lazy.getCustomFieldValue(customFields[c].getNome()), false);
			}
		}

	}


    /**
     * retorna um Array de Object [] com os valores dos atributos do obj vo na sequencia das propiedades
     */

	@Override
    public Object[] ormGetValores() {

        // Sized from ormGetPropriedades, which includes custom fields when any exist, leaving room
        // for the loop below from index 15 onward.
        Object[] valores = new Object[ormGetPropriedades().length];

        // Going through the getters means a lazy instance is loaded before its values are
        // collected.
        valores[0] = getFb03id();
        valores[1] = getFb03versao();
        // Related entities are written as their ids, matching the BIGINT foreign-key columns; a
        // null reference writes null.
        valores[2] = getAa65() == null ? null : getAa65().getValorId();
        valores[3] = getAb83() == null ? null : getAb83().getValorId();
        valores[4] = getAb93() == null ? null : getAb93().getValorId();
        valores[5] = getAb20() == null ? null : getAb20().getValorId();
        // java.util.Date values become java.sql.Date for the DATE columns, keeping the same
        // millisecond instant.
        valores[6] = getFb03dti() == null ? null : new java.sql.Date(getFb03dti().getTime());
        valores[7] = getFb03dtf() == null ? null : new java.sql.Date(getFb03dtf().getTime());
        valores[8] = getFb03valor();
        valores[9] = getFb03ocofolha();
        valores[10] = getFb03ocoadiant();
        valores[11] = getFb03ocooutros();
        valores[12] = getFb03oco13();
        valores[13] = getFb03du();
        valores[14] = getFb03nv();
		// custom fields

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());

		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				valores[15 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}

        return valores;

    }


	@Override
	public String getCampoId() {
		// Name of the key column, matching the first entry in propriedades.
		return "fb03id";
	}

	@Override
	public Long getValorId() {
		return fb03id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.fb03id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "fb03versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a lazy instance is loaded first. When an id is present and
		// the version changes, change 2 is reported.
		setFb03versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		return fb03versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {

		// When custom fields exist, the fixed array is combined with them through
		// criaPropriedadesAgrupadas; otherwise the fixed array itself is returned.
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}

	}

	@Override
	public String ormGetSequenceName() {
		return "fb_sequence";
	}

	@Override
	public int ormGetIndexId(int index) {
		return 0 + index;
	}

	@Override
	public void validar() throws ValidacaoCadastroException{
	}


	/**
	 * cria lista de relacionamentos (joins) com outras tabelas
	 */

	private List<Relacionamento> criaRelacionamentos(){

		// Capacity of 4 matches the four joins added below.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(4);

		try {

			Relacionamento rel;

			 rel = new Relacionamento();

			// join
			 rel = new Relacionamento();
			 // Each join ties a column of this table to the key of the related table and names the
			 // setter to call with the related entity; here fb03empresa is tied to aa65id through
			 // setAa65.
			 rel.setJoinName("aa65");
			 rel.setEntidadeDoParametro(new Aa65());
			 rel.setColunaObjeto("fb03empresa");
			 rel.setColunaParametro("aa65id");
			 // getMethod searches the runtime class, so an override of setAa65 in a subclass is
			 // the one recorded; a missing method ends in the RuntimeException below.
			 rel.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
			 lista.add(rel);

			// join
			 rel = new Relacionamento();
			 rel.setJoinName("ab83");
			 rel.setEntidadeDoParametro(new Ab83());
			 rel.setColunaObjeto("fb03trab");
			 rel.setColunaParametro("ab83id");
			 rel.setMetodo(getClass().getMethod("setAb83", Ab83Base.class));
			 lista.add(rel);

			// join
			 rel = new Relacionamento();
			 rel.setJoinName("ab93");
			 rel.setEntidadeDoParametro(new Ab93());
			 rel.setColunaObjeto("fb03eve");
			 rel.setColunaParametro("ab93id");
			 rel.setMetodo(getClass().getMethod("setAb93", Ab93Base.class));
			 lista.add(rel);

			// join
			 rel = new Relacionamento();
			 rel.setJoinName("ab20");
			 rel.setEntidadeDoParametro(new Ab20());
			 rel.setColunaObjeto("fb03cc");
			 rel.setColunaParametro("ab20id");
			 rel.setMetodo(getClass().getMethod("setAb20", Ab20Base.class));
			 lista.add(rel);

			// The unmodifiable wrapper keeps callers of ormGetAllRelacionamentos from altering the
			// cached list.
			return Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Builds the list on the first call and returns the same list afterwards.
		if(joins == null)
			joins = criaRelacionamentos();

		return joins;
	}

	/**
	 * Esta entidade não possui registros em cascata; retorna null.
	 */

	@Override
	public List<Collection> ormGetRegistrosCascade() {

		// Returning null rather than an empty list means callers must check for null.
		return null;
	}


	/**
	 * retorna o relacionamento com o nome informado, ignorando maiúsculas e minúsculas
	 *
	 */

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {

		if(joins == null){
			joins = criaRelacionamentos();
		}

		for(Relacionamento join : joins){
			// Matching ignores case, so "AA65" finds the aa65 join; a null or unknown name falls
			// through the loop and returns null.
			if(join.getJoinName().equalsIgnoreCase(joinName)){
				return join;
			}
		}
		return null;
	}


	/**
	 * retorna os relacionamentos marcados como cascata
	 */

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {

		if(joins == null){
			joins = criaRelacionamentos();
		}

		// A new mutable list is built on every call, holding only joins flagged as cascade; with
		// none flagged it is empty, not null.
		List<Relacionamento> lista = new ArrayList<Relacionamento>();

		for(Relacionamento relacionamento : joins){
			if(relacionamento.isCascadeJoin()){
				lista.add(relacionamento);
			}
		}

		return lista;
	}

	/////////////////////////////////////////////// equals, hashcode e to string


    @Override
    public boolean equals(Object obj) {

    	// Loads a lazy instance before comparing, which may query the database and throw
    	// MultitecRuntimeException if the row cannot be loaded.
    	if(isLazy()){
			loadLazy();
		}

    	 if (this == obj){
             return true;
         }

    	 if (null == obj){
             return false;
         }

         // An exact class match is required, so an instance of a subclass is never equal to an
         // instance of a different class.
         if(getClass() != obj.getClass()){
             return false;
         }

        return false;
    }


    @Override
    public int hashCode() {

    	// A lazy instance is loaded before hashing, with the same possible database query and
    	// exception as in equals.
    	if(isLazy()){
			loadLazy();
		}

       return super.hashCode();
    }


	 @Override
	 public String toString(){

		 // Sempre deve carregar todos os atributos

		 if(isLazy()){
				loadLazy();
			}

	    	// c indexes both lists at once, pairing propriedades[c] with ormGetValores()[c].
	    	int c = 0;
	    	StringBuilder valor = new StringBuilder();
	    	Object[] obj = ormGetValores();
	    	// Only the fifteen fixed properties are printed, and any custom values in obj past
	    	// index 14 are left out; output looks like fb03id=7;fb03versao=1;fb03empresa=3;...
	    	for (PropriedadeVO prop : propriedades) {

	    		if(c != 0){
	    			valor.append(";");
	    		}

	    		// Related entities appear as ids because ormGetValores has already reduced them to
	    		// their keys.
	    		valor.append(prop.getNome()).append("=").append(obj[c]);
	    		c++;
	    	}

	    	return valor.toString();
	    }


}
