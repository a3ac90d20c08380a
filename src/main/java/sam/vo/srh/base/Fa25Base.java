/*
 * Abstract base entity that maps one database record of twelve columns, including an id, a version
 * and a foreign key to Aa65, plus a child set of Fa251 rows linked through their fa251curso
 * column. An instance built with lazy set to true holds only its id; most accessors call loadLazy
 * first, which fetches the full record through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. The ORM layer fills fields from a result set with ormQueryCreate and reads them
 * back with ormGetValores, both in the order of the propriedades array. Joins are resolved through
 * a relationship list built once and cached. Custom fields, when the class defines any, follow the
 * twelve fixed columns in both directions.
 */
package sam.vo.srh.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import sam.vo.srh.Fa25;
import sam.vo.srh.Fa251;

/**
 * Entidadade Fa25
 */
public abstract class Fa25Base extends EntidadeMultitec {
    /**
     * Vetor de Propriedades
     */
    @SuppressWarnings("deprecation")
	PropriedadeVO[] propriedades = {
	new PropriedadeVO("fa25id", Types.BIGINT), 
	new PropriedadeVO("fa25versao", Types.INTEGER), 
	new PropriedadeVO("fa25empresa", Types.BIGINT), 
	new PropriedadeVO("fa25codigo", Types.VARCHAR), 
	new PropriedadeVO("fa25descr", Types.VARCHAR), 
	new PropriedadeVO("fa25clas", Types.VARCHAR), 
	new PropriedadeVO("fa25ch", Types.INTEGER), 
	new PropriedadeVO("fa25tipo", Types.INTEGER), 
	new PropriedadeVO("fa25ementa", Types.VARCHAR), 
	new PropriedadeVO("fa25obs", Types.VARCHAR), 
	new PropriedadeVO("fa25du", Types.VARCHAR), 
	new PropriedadeVO("fa25nv", Types.INTEGER), 
	    };
    /**
     * Lista de relacionamentos
     */
    private List<Relacionamento> joins;
	protected Long fa25id;
	protected Integer fa25versao;
	/**
	 * Holds the referenced entity for column fa25empresa; after ormQueryCreate it is a lazy Aa65
	 * carrying only its id.
	 */
	protected Aa65 aa65;
	protected String fa25codigo;
	protected String fa25descr;
	protected String fa25clas;
	protected Integer fa25ch;
	protected Integer fa25tipo;
	protected String fa25ementa;
	protected String fa25obs;
	protected String fa25du;
	protected Integer fa25nv;
	
	/**
	 * Starts as an EmptySet marker meaning the children were never fetched; getFa251s and
	 * addToFa251s replace it on first use.
	 */
	protected Set<Fa251> fa251s;
	
    /**
     * Construtor para ser utilizado no ORM, usar getInstancia...
     * @param id
     * @param lazy
     */
    public Fa25Base(Long id,boolean lazy){
    	super(lazy);
    	fa25id = id;
    	// New instances start at version 1, which ormGetValores writes to the fa25versao column.
    	fa25versao = 1;
    	fa251s = new EmptySet<Fa251>();
    }
    
    public Long getFa25id(){
    	return fa25id;
    }
    
    public void setFa25id(Long param){
    	fa25id = param;
    }
    
    public Integer getFa25versao(){
    	if (isLazy()) loadLazy();
    	
    	return fa25versao;
    }
    
    public void setFa25versao(Integer param){
    	if (isLazy()) loadLazy();
    	
    	// A change is reported only once the record has an id; the number passed is the property's
    	// position in propriedades plus one, so fa25versao at position 1 reports 2 and fa25codigo
    	// at position 3 reports 4.
    	if (getValorId()!=null&&!isEquals(fa25versao,param)){
    		informeAlteracao(2);
    	}
    	fa25versao = param;
    }
    
    public Aa65 getAa65(){
    	if (isLazy()) loadLazy();
    	
    	return aa65;
    }
    
    /**
     * The parameter is typed as Aa65Base because criaRelacionamentos looks this method up
     * reflectively with Aa65Base.class, but the cast below requires the argument to be an Aa65 or
     * it throws ClassCastException.
     */
    public void setAa65(Aa65Base param){
    	if (isLazy()) loadLazy();
    	
    	if (getValorId()!=null&&!isEquals(aa65,param)){
    		informeAlteracao(3);
    	}
    	aa65 = (Aa65)param;
    }
    
    public String getFa25codigo(){
    	if (isLazy()) loadLazy();
    	
    	return fa25codigo;
    }
    
    public void setFa25codigo(String param){
    	if (isLazy()) loadLazy();
    	
    	if (getValorId()!=null&&!isEquals(fa25codigo,param)){
    		informeAlteracao(4);
    	}
    	fa25codigo = param;
    }
    
    public String getFa25descr(){
    	if (isLazy()) loadLazy();
    	
    	return fa25descr;
    }
    
    public void setFa25descr(String param){
    	if (isLazy()) loadLazy();
    	
    	if (getValorId()!=null&&!isEquals(fa25descr,param)){
    		informeAlteracao(5);
    	}
    	fa25descr = param;
    }
    
    public String getFa25clas(){
    	if (isLazy()) loadLazy();
    	
    	return fa25clas;
    }
    
    public void setFa25clas(String param){
    	if (isLazy()) loadLazy();
    	
    	if (getValorId()!=null&&!isEquals(fa25clas,param)){
    		informeAlteracao(6);
    	}
    	fa25clas = param;
    }
    
    public Integer getFa25ch(){
    	if (isLazy()) loadLazy();
    	
    	return fa25ch;
    }
    
    public void setFa25ch(Integer param){
    	if (isLazy()) loadLazy();
    	
    	if (getValorId()!=null&&!isEquals(fa25ch,param)){
    		informeAlteracao(7);
    	}
    	fa25ch = param;
    }
    
    public Integer getFa25tipo(){
    	if (isLazy()) loadLazy();
    	
    	return fa25tipo;
    }
    
    public void setFa25tipo(Integer param){
    	if (isLazy()) loadLazy();
    	
    	if (getValorId()!=null&&!isEquals(fa25tipo,param)){
    		informeAlteracao(8);
    	}
    	fa25tipo = param;
    }
    
    public String getFa25ementa(){
    	if (isLazy()) loadLazy();
    	
    	return fa25ementa;
    }
    
    public void setFa25ementa(String param){
    	if (isLazy()) loadLazy();
    	
    	if (getValorId()!=null&&!isEquals(fa25ementa,param)){
    		informeAlteracao(9);
    	}
    	fa25ementa = param;
    }
    
    public String getFa25obs(){
    	if (isLazy()) loadLazy();
    	
    	return fa25obs;
    }
    
    public void setFa25obs(String param){
    	if (isLazy()) loadLazy();
    	
    	if (getValorId()!=null&&!isEquals(fa25obs,param)){
    		informeAlteracao(10);
    	}
    	fa25obs = param;
    }
    
    public String getFa25du(){
    	if (isLazy()) loadLazy();
    	
    	return fa25du;
    }
    
    public void setFa25du(String param){
    	if (isLazy()) loadLazy();
    	
    	if (getValorId()!=null&&!isEquals(fa25du,param)){
    		informeAlteracao(11);
    	}
    	fa25du = param;
    }
    
    public Integer getFa25nv(){
    	if (isLazy()) loadLazy();
    	
    	return fa25nv;
    }
    
    public void setFa25nv(Integer param){
    	if (isLazy()) loadLazy();
    	
    	if (getValorId()!=null&&!isEquals(fa25nv,param)){
    		informeAlteracao(12);
    	}
    	fa25nv = param;
    }
    	
	public Set<sam.vo.srh.Fa251>  getFa251s(){
    	if (isLazy()) loadLazy();
    	
    	// On first access the marker is swapped for a set loaded by the DAO, selecting Fa251 rows
    	// whose fa251curso matches this record.
    	if (fa251s instanceof EmptySet) {
    		 fa251s = new EntidadeMultitecDAO().getSetLazy((Fa25)this, "fa251curso", Fa251.class);
    	}
        return fa251s;
    }
    
    public void setFa251s(Set<sam.vo.srh.Fa251> fa251s){
        // Replaces the set directly, with no lazy load and no change report.
        this.fa251s = fa251s;
    }
    
	@SuppressWarnings({ "unchecked", "deprecation" })
	public void addToFa251s(Fa251 obj){
    	if (obj==null) return;
    	if (isLazy()) loadLazy();
    	
    	// A null set, for instance after setFa251s(null), becomes an empty PersistSet so the add
    	// below can proceed.
    	if (fa251s==null) fa251s = new PersistSet<Fa251>(Fa251.class);
    	
    	if (fa251s instanceof EmptySet) {
    		// While the record itself is being lazily loaded a fresh PersistSet is used instead of
    		// a second DAO query; otherwise the existing children are fetched first so the new one
    		// is added alongside them.
    		if (inLoadLazy){
    			fa251s = new PersistSet<Fa251>(Fa251.class);
    		} else {
    			fa251s = new EntidadeMultitecDAO().getSetLazy((Fa25)this, "fa251curso", Fa251.class);
    		}
    	}
    	// The back-reference is set before insertion so the child points to this record when the
    	// set is cascaded.
    	obj.setFa25((Fa25)this);
    	fa251s.add(obj);
    }
     
	@Override
    public void ormQueryCreate(IResultSetControl rs, int indice) throws Exception{
    	// Columns are read at offsets from indice in the same order as propriedades; with indice 1
    	// the id comes from column 1 and fa25nv from column 12.
    	fa25id = rs.getLong(indice + 0);
    	fa25versao = rs.getInteger(indice + 1);
    	// Only the foreign key is read, so a lazy Aa65 stub is built and loads itself on first
    	// access.
    	aa65 = new Aa65(rs.getLong(indice + 2),true);
    	fa25codigo = rs.getString(indice + 3);
    	fa25descr = rs.getString(indice + 4);
    	fa25clas = rs.getString(indice + 5);
    	fa25ch = rs.getInteger(indice + 6);
    	fa25tipo = rs.getInteger(indice + 7);
    	fa25ementa = rs.getString(indice + 8);
    	fa25obs = rs.getString(indice + 9);
    	fa25du = rs.getString(indice + 10);
    	fa25nv = rs.getInteger(indice + 11);
		PropriedadeCustom[] propertyCustomer = super.getCustomFields(this.getClass());
		if (propertyCustomer != null) {
			for (int i = 0; i < propertyCustomer.length; i++) {
				// Custom fields start right after the fixed columns: with indice 1 and two custom
				// fields they are read from columns 13 and 14.
				setCustomFieldValue(propertyCustomer[i].getNome(), rs.getObject(indice + 12 + i, MultiSQLType.NO_TYPED), false);
			}
		}
    }
    
	/**
     * Carrega registro do banco caso esteja em modo Lazy
     */
	@SuppressWarnings("unchecked")
	private void loadLazy(){
		try {
			EntidadeMultitec vo = new EntidadeMultitecDAO().getInstancia(this.getClass(),getValorId());
			
			if (vo==null){
				// This exception is raised inside the try, so the catch below wraps it and it
				// surfaces as the cause of the generic load error.
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			} else {
				this.ormDuplicarLazy(vo);
				// The lazy flag is cleared only after the copy succeeds, so a failed load leaves
				// the instance lazy and the next accessor retries.
				isLazy = false;
			}
		} catch (Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	
	/**
     * Realiza cópia de dados do ORM Lazy para o ORM carregado
     * @param entidadeLazy
     */
	@Override
    public void ormDuplicarLazy(EntidadeMultitec entidadeLazy){
        Fa25 vo = (Fa25) entidadeLazy;
        this.fa25id = vo.fa25id;
        this.fa25versao = vo.fa25versao;
        this.aa65 = vo.aa65;
        this.fa25codigo = vo.fa25codigo;
        this.fa25descr = vo.fa25descr;
        this.fa25clas = vo.fa25clas;
        this.fa25ch = vo.fa25ch;
        this.fa25tipo = vo.fa25tipo;
        this.fa25ementa = vo.fa25ementa;
        this.fa25obs = vo.fa25obs;
        this.fa25du = vo.fa25du;
        this.fa25nv = vo.fa25nv;

        // The loaded instance's set is shared by reference rather than copied.
        this.fa251s = vo.fa251s;
		
		PropriedadeCustom[] propertyCustomer = super.getCustomFields(this.getClass());
		if (propertyCustomer != null) {
			for (int i = 0; i < propertyCustomer.length; i++) {
				setCustomFieldValue(propertyCustomer[i].getNome(), vo.getCustomFieldValue(propertyCustomer[i].getNome()), false);
			}
		}
    }
    
	@Override
    public Object[] ormGetValores(){
        int indice = 0;
        // The array is sized from ormGetPropriedades, which includes custom fields when present,
        // so the loop below fills the slots after the twelve fixed values.
        Object[] valores = new Object[this.ormGetPropriedades().length];
        valores[indice++] = this.getFa25id(); 
        valores[indice++] = this.getFa25versao(); 
        // Only the Aa65 id is written, matching the fa25empresa column.
        valores[indice++] = this.getAa65()==null?null:this.getAa65().getValorId();
        valores[indice++] = this.getFa25codigo(); 
        valores[indice++] = this.getFa25descr(); 
        valores[indice++] = this.getFa25clas(); 
        valores[indice++] = this.getFa25ch(); 
        valores[indice++] = this.getFa25tipo(); 
        valores[indice++] = this.getFa25ementa(); 
        valores[indice++] = this.getFa25obs(); 
        valores[indice++] = this.getFa25du(); 
        valores[indice++] = this.getFa25nv(); 
    	PropriedadeCustom[] propertyCustomer = super.getCustomFields(this.getClass());
    	if (propertyCustomer != null) {
    		for (int i = 0; i < propertyCustomer.length; i++) {
    			valores[indice++] = getCustomFieldValue(propertyCustomer[i].getNome());
    		}
    	}
        
        return valores;
    }
    
	@Override
    public String getCampoId() {
            return "fa25id";
    }
    
	@Override
    public Long getValorId(){
            return fa25id;
    }
    
	@Override
    public void ormSetValorId(Long id){
        fa25id = id;
    }
    
	@Override
    public String ormGetCampoVersao(){
        return "fa25versao";
    }
    
	@Override
    public void ormSetValorVersao(int valor){
        // Going through the setter means a lazy load and a change report for property 2 can happen
        // here.
        this.setFa25versao(valor);
    }
    
	@Override
    public int ormGetValorVersao(){
        // Reads the field directly without calling loadLazy, unlike getFa25versao.
        return fa25versao;
    }
    
	@Override
    public PropriedadeVO[] ormGetPropriedades(){
    	// With custom fields the fixed array is combined with them by criaPropriedadesAgrupadas;
    	// otherwise the instance's own array is returned as is.
    	if (super.getCustomFields(this.getClass()) != null) {
    		return criaPropriedadesAgrupadas(propriedades);
    	} else {
    		return propriedades;
    	}
    }
    
	@Override
    public String ormGetSequenceName(){
        return "fa_sequence";
    }
    
	@Override
    public int ormGetIndexId(int quantidadePropsMae){
            // The id is the first column of this entity, so its index is just the number of parent
            // properties before it.
            return 0 + quantidadePropsMae;
    }
    
    /**
     * Cria lista de relacionamentos
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
	private List<Relacionamento> criaRelacionamentos(){
        // Builds two relations: aa65, joining fa25empresa to aa65id and applied through setAa65,
        // and fa251s, joining fa25id to fa251curso, marked as cascading and applied through
        // addToFa251s; any reflection failure is rethrown as a RuntimeException.
        List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
        try {
            Relacionamento join;
            join = new Relacionamento();
            join.setJoinName("aa65");
            join.setEntidadeDoParametro(new Aa65());
            join.setColunaObjeto("fa25empresa");
            join.setColunaParametro("aa65id");
            join.setMetodo(this.getClass().getMethod("setAa65",Aa65Base.class));
            lista.add(join);
            join = new Relacionamento();
            join.setJoinName("fa251s");
            join.setCascadeJoin(true);
            join.setEntidadeDoParametro(new Fa251());
            join.setColunaObjeto("fa25id");
            join.setColunaParametro("fa251curso");
            join.setMetodo(this.getClass().getMethod("addToFa251s",join.getEntidadeDoParametro().getClass()));
            lista.add(join);

        } catch (Exception ex){
            throw new RuntimeException("Erro ao carregar lista de relacionamentos",ex);
        }
        // The cached list cannot be modified, so callers filter it into their own lists instead.
        return Collections.unmodifiableList(lista);
    }
    
	@Override
    public List<Relacionamento> ormGetAllRelacionamentos(){
    	// Built on first use and reused afterwards by all three relationship lookups.
    	if (joins==null) joins = criaRelacionamentos();
    	
    	return joins;
    }
    
	@SuppressWarnings({ "rawtypes", "unused", "null" })
	@Override
    public List<Collection> ormGetRegistrosCascade(){
    	List<Collection> retorno = new ArrayList<Collection>();
    	// The EmptySet marker is skipped, so cascade only visits children that were loaded or
    	// added.
    	if (!((Set)fa251s instanceof EmptySet)) retorno.add(fa251s);
    	return retorno;
    }
    
	@Override
    public Relacionamento ormGetRelacionamentoByName(String name)throws Exception {
    	if (joins==null) joins = criaRelacionamentos();
    	
        for (Relacionamento join: joins){
            // Matching ignores case, so "FA251S" finds the child relation; an unknown name returns
            // null.
            if (join.getJoinName().equalsIgnoreCase(name)){
                return join;
            }
        }
        return null;
    }
    
	@Override
    public List<Relacionamento> ormGetRelacionamentosCascade()
    {
    	if (joins==null) joins = criaRelacionamentos();
    	
        List<Relacionamento> lista = new ArrayList<Relacionamento>();
        for (Relacionamento join: joins){
            // Of the two relations only fa251s is marked as cascading, so the result holds at most
            // that one.
            if (join.isCascadeJoin()){
                lista.add(join);
            }
        }
        return lista;
    }
    
    @SuppressWarnings("cast")
	@Override
    public boolean equals(Object obj){
    	// Two instances are equal when they have the same class, the same Aa65 id and the same
    	// fa25codigo; fa25id and the other fields are ignored, and the other object's getters may
    	// trigger its own lazy load.
    	if (isLazy()) loadLazy();
    	
    	if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Fa25 lObj = (Fa25) obj;
        if (this.aa65 == null) {
            if (lObj.getAa65()!= null)
                return false;
        }else {
            if (lObj.getAa65() == null)
                return false;
			if (this.aa65.getValorId() == null) {
				if (lObj.getAa65().getValorId() != null)
					return false;
			} else
				if ( !this.aa65.getValorId().equals(lObj.getAa65().getValorId())) {
					return false;
			}
        }
        if (this.fa25codigo == null) {
            if (lObj.getFa25codigo() != null)
                return false;
        } else if (!this.fa25codigo.equals(lObj.getFa25codigo()))
            return false;
			
        return true;
    }
    
	@Override
	public int hashCode() {
		if (isLazy()) loadLazy();
		
		final String STR_VAZIA = "";
		StringBuffer str = new StringBuffer(STR_VAZIA);
		// Hashes the same two values equals compares, by concatenating the Aa65 id and the code:
		// id 7 with code "A1" hashes the string "7A1", and a null part adds nothing.
		str.append(aa65==null||aa65.getValorId()==null?STR_VAZIA:aa65.getValorId());
		str.append(fa25codigo==null?STR_VAZIA:fa25codigo);
		return str.toString().hashCode();
	}

    @Override
    public String toString() {
        if (isLazy()) loadLazy();
        
        int i=0;
        Object valor;
        StringBuilder s = new StringBuilder();
        Object[] valores = this.ormGetValores();
        // Names and values are paired by position, and only the twelve fixed properties are
        // iterated, so custom field values are left out.
        for (PropriedadeVO prop : propriedades){
            if (i!=0) s.append(";");
            valor = valores[i];
            s.append(prop.getNome()).append("=").append(valor);
            i++;
        }
        return s.toString();
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
    	
    }
}
