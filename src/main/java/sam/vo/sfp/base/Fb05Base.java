package sam.vo.sfp.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab20;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.sfp.Fb05;

/**
 * Abstract persistent entity holding ten columns: an id, a version, three references and five
 * plain values. Every reading method except getFb05id first calls loadLazy when the instance is a
 * lazy stub. Each setter reports a change only when the record already has an id. The mapping
 * methods below read and write the columns in the exact order of propriedades.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class Fb05Base extends EntidadeMultitec {

	// The position of each entry is the column index used by ormQueryCreate, ormGetValores and
	// toString, so reordering it shifts every column. Index 0 is the id, index 9 is fb05nv, and
	// custom fields start right after at index 10.
	PropriedadeVO[] propriedades = new PropriedadeVO[] { new PropriedadeVO("fb05id", java.sql.Types.BIGINT), new PropriedadeVO("fb05versao", java.sql.Types.INTEGER), new PropriedadeVO("fb05empresa", java.sql.Types.BIGINT), new PropriedadeVO("fb05cc", java.sql.Types.BIGINT), new PropriedadeVO("fb05ent", java.sql.Types.BIGINT), new PropriedadeVO("fb05sfpti1", java.sql.Types.INTEGER), new PropriedadeVO("fb05fap", java.sql.Types.DOUBLE), new PropriedadeVO("fb05rat", java.sql.Types.DOUBLE), new PropriedadeVO("fb05du", java.sql.Types.VARCHAR), new PropriedadeVO("fb05nv", java.sql.Types.INTEGER) };

	/* Lista que armazena os Joins com outros VO's */
	private List<Relacionamento> joins;

    // getFb05id, getValorId and ormSetValorId use this field without triggering a load, so a lazy
    // stub can report its id without a database query.
    protected Long fb05id;
    protected Integer fb05versao;
    // These hold the entities referenced by the columns fb05empresa, fb05cc and fb05ent. Only
    // their ids are written back by ormGetValores.
    protected Aa65 aa65;
    protected Ab20 ab20;
    protected Ab80 ab80;
    protected Integer fb05sfpti1;
    // Both Decimal fields map to DOUBLE columns in propriedades.
    protected Decimal fb05fap;
    protected Decimal fb05rat;
    protected String fb05du;
    protected Integer fb05nv;

    /**
     * Constutor com inicialização de campos Not-Null
     */
    public Fb05Base(Long pFb05id, boolean ormLoadLazy) {
    // The flag passed to super decides whether this instance starts as a lazy stub that fills its
    // fields on first access.
    super(ormLoadLazy);
        this.fb05id = pFb05id;
        // A lazy stub also starts at version 1. loadLazy or ormQueryCreate later replaces this
        // with the stored value.
        this.fb05versao = 1;
    }
    
    /**
     * Getter de fb05id
     */
    public Long getFb05id() {
        return this.fb05id;
    }
    
    /**
     * Setter de fb05id
     * @param fb05id
     */
    public void setFb05id(Long fb05id) {
        this.fb05id = fb05id;
    }

    /** 
     * Getter de fb05versao
     */
    public Integer getFb05versao() {
    if (isLazy()) loadLazy();
        return this.fb05versao;
    }
    
    /** 
     * Setter de fb05versao
     * @param fb05versao
     */
    public void setFb05versao(Integer fb05versao) {
    if (isLazy()) loadLazy();
        // A record without an id is still new, so changes are not reported. The number passed is
        // the property's index in propriedades plus one; for example, fb05versao sits at index 1
        // and reports 2.
        if (getValorId() != null && !isEquals(this.fb05versao, fb05versao))
            informeAlteracao(2);
        this.fb05versao = fb05versao;
    }
    
    /** 
     * Getter de fb05empresa
     */
    public Aa65 getAa65() {
    if (isLazy()) loadLazy();
        return this.aa65;
    }
    
    /** 
     * Setter de fb05empresa
     * @param aa65
     */
    public void setAa65(Aa65Base aa65) {
    if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.aa65, aa65))
            informeAlteracao(3);
        // The parameter is typed as the Base class so the reflective lookup in criaRelacionamentos
        // can find this setter. Passing an Aa65Base that is not an Aa65 fails the cast with
        // ClassCastException.
        this.aa65 = (Aa65) aa65;
    }
    
    /** 
     * Getter de fb05cc
     */
    public Ab20 getAb20() {
    if (isLazy()) loadLazy();
        return this.ab20;
    }
    
    /** 
     * Setter de fb05cc
     * @param ab20
     */
    public void setAb20(Ab20Base ab20) {
    if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab20, ab20))
            informeAlteracao(4);
        this.ab20 = (Ab20) ab20;
    }
    
    /** 
     * Getter de fb05ent
     */
    public Ab80 getAb80() {
    if (isLazy()) loadLazy();
        return this.ab80;
    }
    
    /** 
     * Setter de fb05ent
     * @param ab80
     */
    public void setAb80(Ab80Base ab80) {
    if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab80, ab80))
            informeAlteracao(5);
        this.ab80 = (Ab80) ab80;
    }
    
    /** 
     * Getter de fb05sfpti1
     */
    public Integer getFb05sfpti1() {
    if (isLazy()) loadLazy();
        return this.fb05sfpti1;
    }
    
    /** 
     * Setter de fb05sfpti1
     * @param fb05sfpti1
     */
	
    public void setFb05sfpti1(Integer fb05sfpti1) {
    if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.fb05sfpti1, fb05sfpti1))
            informeAlteracao(6);
        this.fb05sfpti1 = fb05sfpti1;
    }
    
    /** 
     * Getter de fb05fap
     */
    public Decimal getFb05fap() {
    if (isLazy()) loadLazy();
        return this.fb05fap;
    }
    
    /** 
     * Setter de fb05fap
     * @param fb05fap
     */
    public void setFb05fap(Decimal fb05fap) {
    if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.fb05fap, fb05fap))
            informeAlteracao(7);
        this.fb05fap = fb05fap;
    }
    
    /** 
     * Getter de fb05rat
     */
    public Decimal getFb05rat() {
    if (isLazy()) loadLazy();
        return this.fb05rat;
    }
    
    /** 
     * Setter de fb05rat
     * @param fb05rat
     */
    public void setFb05rat(Decimal fb05rat) {
    if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.fb05rat, fb05rat))
            informeAlteracao(8);
        this.fb05rat = fb05rat;
    }
    
    /** 
     * Getter de fb05du
     */
    public String getFb05du() {
    if (isLazy()) loadLazy();
        return this.fb05du;
    }
    
    /** 
     * Setter de fb05du
     * @param fb05du
     */
    public void setFb05du(String fb05du) {
    if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.fb05du, fb05du))
            informeAlteracao(9);
        this.fb05du = fb05du;
    }
    
    /** 
     * Getter de fb05nv
     */
    public Integer getFb05nv() {
	if (isLazy()) loadLazy();
	    return this.fb05nv;
	}
	
	/** 
	* Setter de fb05nv
	* @param fb05nv
	*/
	public void setFb05nv(Integer fb05nv) {
	if (isLazy()) loadLazy();
	    if (getValorId() != null && !isEquals(this.fb05nv, fb05nv))
	        informeAlteracao(10);
	    this.fb05nv = fb05nv;
	}

    @Override
    public void ormQueryCreate(IResultSetControl pResultSetControl, int pInicioColuna) throws Exception {
        // Columns are read at fixed offsets from pInicioColuna in propriedades order. For example,
        // a start of 5 reads the id at 5, fb05nv at 14 and the first custom field at 15.
        this.fb05id = pResultSetControl.getLong(pInicioColuna + 0 );
        this.fb05versao = pResultSetControl.getInteger(pInicioColuna + 1 );
        // The referenced entities are built as lazy stubs that carry only the id read from the
        // row. Their other fields are fetched on their first getter call.
        this.aa65 = new Aa65(pResultSetControl.getLong(pInicioColuna + 2), true);
        this.ab20 = new Ab20(pResultSetControl.getLong(pInicioColuna + 3), true);
        this.ab80 = new Ab80(pResultSetControl.getLong(pInicioColuna + 4), true);
        this.fb05sfpti1 = pResultSetControl.getInteger(pInicioColuna + 5);
        this.fb05fap = pResultSetControl.getDecimal(pInicioColuna + 6);
        this.fb05rat = pResultSetControl.getDecimal(pInicioColuna + 7);
        this.fb05du = pResultSetControl.getString(pInicioColuna + 8);
        this.fb05nv = pResultSetControl.getInteger(pInicioColuna + 9);
        // Custom fields are read in the order getCustomFields returns them, starting at offset 10,
        // matching the order ormGetValores writes them.
        PropriedadeCustom[] customs = super.getCustomFields(getClass());
        if(customs != null){
        	for(int i=0;i<customs.length;i++) {
	    		this.setCustomFieldValue(customs[i].getNome(), pResultSetControl.getObject(pInicioColuna + 10 + i, MultiSQLType.NO_TYPED), false);
        	} 
        }
    }
    
    // Fetches a fresh instance of the same class by id through the DAO and copies its state into
    // this stub. If no row is found, the not-found exception is thrown inside the try, so it is
    // caught and rewrapped with the generic load-error message like any other failure.
    private void loadLazy() {
		try {
	    	EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
	    	EntidadeMultitec ent = dao.getInstancia(getClass(), getValorId());
	    	if(ent == null)
	    		throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
			ormDuplicarLazy(ent);
			// The flag is cleared only after the copy succeeds. If the copy throws, the stub stays
			// lazy and the next getter tries again.
			isLazy = false;
		}
		catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
    	} 
    }
    
    @Override
    public void ormDuplicarLazy(EntidadeMultitec ent) {
		// The source must be an Fb05. Its fields are read directly rather than through getters, so
		// copying never triggers a load on the source. Custom values are copied by name.
		Fb05 nEnt = (Fb05) ent;
	    this.fb05id = nEnt.fb05id;
        this.fb05versao = nEnt.fb05versao;
        this.aa65 = nEnt.aa65;
        this.ab20 = nEnt.ab20;
        this.ab80 = nEnt.ab80;
        this.fb05sfpti1 = nEnt.fb05sfpti1;
        this.fb05fap = nEnt.fb05fap;
        this.fb05rat = nEnt.fb05rat;
        this.fb05du = nEnt.fb05du;
        this.fb05nv = nEnt.fb05nv;
    	PropriedadeCustom[] customs = super.getCustomFields(getClass());                
    	if(customs != null){
    		for(int i=0;i<customs.length;i++) {
    			setCustomFieldValue(customs[i].getNome(),nEnt.getCustomFieldValue(customs[i].getNome()), false);        	
    		} 
    	}
	}

    @Override
    public Object[] ormGetValores() {
        // The array is sized from ormGetPropriedades, so with custom fields its length must cover
        // index 10 plus one slot per custom field.
        Object[] obj = new Object[this.ormGetPropriedades().length];
        
        // Values are taken through the getters, so calling this on a lazy stub loads it first.
        obj[0] = this.getFb05id();
        obj[1] = this.getFb05versao();
        // A reference is stored as its id to match the BIGINT column, and a missing reference
        // becomes null.
        obj[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
        obj[3] = this.getAb20() == null ? null : this.getAb20().getValorId();
        obj[4] = this.getAb80() == null ? null : this.getAb80().getValorId();
        obj[5] = this.getFb05sfpti1();
        obj[6] = this.getFb05fap();
        obj[7] = this.getFb05rat();
        obj[8] = this.getFb05du();
        obj[9] = this.getFb05nv();
        PropriedadeCustom[] customs = super.getCustomFields(getClass());                
    	if(customs != null){
    		for(int i=0;i<customs.length;i++) {
    			//CUIDADO AO ALTERAR ESTE INICIO DE INDICE 10 POIS O MAPEAMENTO DOS CAMPOS CUSTOM DEPENDE DELES. (classes customizadas)
        		obj[10 + i] = (getCustomFieldValue(customs[i].getNome()));        	
        	} 
        }
        return obj;
    }
    
    @Override
    public String getCampoId() {
        return "fb05id";
    }
    
    @Override
    public Long getValorId() {
        return this.fb05id;
    }
    
    @Override
    public void ormSetValorId(Long id) {
        this.fb05id = id;
    }
    
    @Override
    public String ormGetCampoVersao() {
        return "fb05versao";
    }
    
    @Override
    public void ormSetValorVersao(int valor) {
        // This goes through the setter, so the version change is reported with index 2 when the
        // record has an id.
        this.setFb05versao(valor);
    }
    
    @Override
    public int ormGetValorVersao() {
        // This reads the field directly without loading, so a lazy stub returns the 1 set by its
        // constructor. A null version fails on unboxing with NullPointerException.
        return this.fb05versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
		// The fixed array is returned as is only when no custom fields exist. Otherwise it is
		// combined through criaPropriedadesAgrupadas.
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if(customs != null){
			return criaPropriedadesAgrupadas(propriedades);
    	}
		else{
			return propriedades;
		}
    }
    
    @Override
    public String ormGetSequenceName() {
        return "fb_sequence";
    }
    
    @Override
    public int ormGetIndexId(int indice) {
        // The id column sits at offset 0, so the index is returned unchanged; for example, 3 gives
        // 3.
        return 0 + indice;
    }

    /**
	 * Cria a lista de relacionamentos
	 */
	private List<Relacionamento> criaRelacionamentos() {
		// Cria lista de joins
		List<Relacionamento> list = new ArrayList<Relacionamento>(3);
		// Each join links a column of this entity to the id column of the target entity, together
		// with the setter to call. Any reflection failure is rethrown as RuntimeException.
		try {
			Relacionamento join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("fb05empresa");
			join.setColunaParametro("aa65id");
			// getMethod needs the exact parameter type, so this must match the Aa65Base signature
			// of setAa65, or NoSuchMethodException is raised.
			join.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
			list.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab20");
			join.setEntidadeDoParametro(new Ab20());
			join.setColunaObjeto("fb05cc");
			join.setColunaParametro("ab20id");
			join.setMetodo(getClass().getMethod("setAb20", Ab20Base.class));
			list.add(join);
			
			join = new Relacionamento();
			join.setJoinName("ab80");
			join.setEntidadeDoParametro(new Ab80());
			join.setColunaObjeto("fb05ent");
			join.setColunaParametro("ab80id");
			join.setMetodo(getClass().getMethod("setAb80", Ab80Base.class));
			list.add(join);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		// The list is wrapped as unmodifiable because it is cached in joins and shared with every
		// caller.
		return Collections.unmodifiableList(list);
	}
    
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The list is built once per instance on first use. The two relationship methods below
		// build it the same way.
		if (joins == null)
			joins = criaRelacionamentos();
		return joins;
	}
    
    @Override
	public List<Collection> ormGetRegistrosCascade() {
    	// Returns null rather than an empty list when there are no cascade records.
    	return null;
    }
    
    @Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		// Names match ignoring case, so "AB20" finds the ab20 join. An unknown name returns null.
		if (joins == null)
			joins = criaRelacionamentos();
		for (Relacionamento rela : joins)
			if(rela.getJoinName().equalsIgnoreCase(joinName))
				return rela;
		return null;
	}
    
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = criaRelacionamentos();
		// A new list is built on each call, holding only the joins flagged for cascade.
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for(Relacionamento rela : joins)
			if(rela.isCascadeJoin())
				list.add(rela);
		return list;
	}
	
    @Override
    public boolean equals(Object obj) {
    // Equality uses only the ids of aa65 and ab20. The record's own id, ab80 and the other values
    // are ignored, so two records with the same pair of references are equal.
    if (isLazy()) loadLazy();
        if (this == obj) return true;
        if (null == obj) return false;
        // The classes must match exactly, so an instance of a different subclass is never equal.
        if (getClass() != obj.getClass()) return false;
        final Fb05 other = (Fb05) obj;
        // A null reference equals only a null reference. Otherwise the two ids are compared, and
        // two null ids count as equal.
        if (this.aa65 == null) {
            if (other.getAa65() != null) return false;
        } else {
            if (other.getAa65() == null) return false;
            if (this.aa65.getValorId() == null) {
                if (other.getAa65().getValorId() != null) return false;
            } else if (!this.aa65.getValorId().equals(other.getAa65().getValorId())) return false;
        }
        if (this.ab20 == null) {
            if (other.getAb20() != null) return false;
        } else {
            if (other.getAb20() == null) return false;
            if (this.ab20.getValorId() == null) {
                if (other.getAb20().getValorId() != null) return false;
            } else if (!this.ab20.getValorId().equals(other.getAb20().getValorId())) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
    if (isLazy()) loadLazy();
        // The hash uses the same two ids as equals, appended as text. For example, ids 7 and 12
        // hash as "712".hashCode(), and a missing reference or id adds nothing.
        StringBuffer s = new StringBuffer("");
        s.append(this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65.getValorId());
        s.append(this.ab20 == null || this.ab20.getValorId() == null ? "" : this.ab20.getValorId());
        return s.toString().hashCode();
    }

    // Performs no checks, so it never throws.
    @Override
    public void validar() throws ValidacaoCadastroException {
    }
    
    @Override
    public String toString() {
    	if(isLazy()) loadLazy();
        int no = 0;
        StringBuilder sb = new StringBuilder();
        // Only the fixed propriedades are walked, so custom values beyond index 9 are left out.
        // Output looks like "fb05id=5;fb05versao=1;fb05empresa=3;…", with references shown as
        // their ids.
        Object[] valores = ormGetValores();
        for (PropriedadeVO prop : propriedades) {
            if (no != 0)
                sb.append(";");
            sb.append(prop.getNome()).append("=").append(valores[no]);
            no++;
        }
        return sb.toString();
    }
}
