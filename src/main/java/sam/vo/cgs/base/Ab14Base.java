/*
 * Maps one row of a table with seventeen fixed columns, plus any custom columns the superclass
 * reports, onto an entity that can start as a lazy stub holding only its id. Every getter and
 * setter except the id pair first calls loadLazy, which fetches the full record through
 * EntidadeMultitecDAO and copies it in via ormDuplicarLazy. Setters report a numbered change
 * through informeAlteracao once the entity has an id and the value differs. ormQueryCreate,
 * ormGetValores, toString and the propriedades array share one column order, so a column change
 * must touch all of them together. The single relationship, linking column ab14empresa to aa65id,
 * is built once and cached in joins.
 */
package sam.vo.cgs.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab14;

public abstract class Ab14Base extends EntidadeMultitec {

	/**
	 * Column order here is the order ormQueryCreate reads and ormGetValores writes; the
	 * ab14empresa column is held in the aa65 field and stored as that object's id.
	 */
	PropriedadeVO[] propriedades = { 
			new PropriedadeVO("ab14id", Types.BIGINT),
			new PropriedadeVO("ab14versao", Types.INTEGER),
			new PropriedadeVO("ab14empresa", Types.BIGINT),
			new PropriedadeVO("ab14codigo", Types.VARCHAR),
			new PropriedadeVO("ab14descr", Types.VARCHAR),
			new PropriedadeVO("ab14reg50", Types.INTEGER),
			new PropriedadeVO("ab14reg51", Types.INTEGER),
			new PropriedadeVO("ab14reg53", Types.INTEGER),
			new PropriedadeVO("ab14reg54", Types.INTEGER),
			new PropriedadeVO("ab14reg60", Types.INTEGER),
			new PropriedadeVO("ab14reg61", Types.INTEGER),
			new PropriedadeVO("ab14reg70", Types.INTEGER),
			new PropriedadeVO("ab14reg71", Types.INTEGER),
			new PropriedadeVO("ab14reg85", Types.INTEGER),
			new PropriedadeVO("ab14reg88", Types.INTEGER),
			new PropriedadeVO("ab14du", Types.VARCHAR),
			new PropriedadeVO("ab14nv", Types.INTEGER)};

	/**
	 * Relationship list cached by the relationship methods on first use; once set it is an
	 * unmodifiable list built by criaRelacionamentos.
	 */
	private List<Relacionamento> joins;
	protected Long ab14id;
	protected Integer ab14versao;
	/**
	 * Holds the ab14empresa column as an Aa65 object; only its id is written back by
	 * ormGetValores.
	 */
	protected Aa65 aa65;
	protected String ab14codigo;
	protected String ab14descr;
	protected Integer ab14reg50;
	protected Integer ab14reg51;
	protected Integer ab14reg53;
	protected Integer ab14reg54;
	protected Integer ab14reg60;
	protected Integer ab14reg61;
	protected Integer ab14reg70;
	protected Integer ab14reg71;
	protected Integer ab14reg85;
	protected Integer ab14reg88;
	protected String ab14du;
	protected Integer ab14nv;

    /**
     * The version is assigned directly, not through its setter, so construction never triggers a
     * lazy load or a change report; a lazy instance holds only this id until an accessor needs the
     * rest.
     */
    public Ab14Base(final Long valorId, boolean isLazy) {
    	super(isLazy);
		this.ab14id = valorId;
		ab14versao = 1;
		}

    public Long getAb14id() { 
    	return ab14id; 
    } 

	/**
	 * Unlike the other setters this neither loads the lazy record nor reports a change.
	 */
	public void setAb14id(final Long valorId) { 
		this.ab14id = valorId; 
	} 

    public Integer getAb14versao() { 
    	if (isLazy()) loadLazy();
    	return ab14versao; 
    } 

	public void setAb14versao(final Integer value) { 
		if (isLazy()) loadLazy();
		// Change numbers are the 1-based position of the column in propriedades: ab14versao is
		// second, so 2; ab14nv is seventeenth, so 17. Nothing is reported while the entity has no
		// id, so a new record's first values are not tracked.
		if (getValorId() != null) if (!isEquals(this.ab14versao,value)) informeAlteracao(2);
		this.ab14versao = value; 
	} 

    public Aa65 getAa65() { 
    	if (isLazy()) loadLazy();
    	return aa65; 
    } 

	/**
	 * Takes the base type to match the reflective lookup in criaRelacionamentos, but casts to
	 * Aa65, so any other Aa65Base subtype throws ClassCastException.
	 */
	public void setAa65(final Aa65Base value) { 
		if (isLazy()) loadLazy();
		if (getValorId() != null) if (!isEquals(this.aa65,value)) informeAlteracao(3);
		this.aa65 = (Aa65)value; 
	} 
	

    public String getAb14codigo() { 
    	if (isLazy()) loadLazy();
    	return ab14codigo; 
    } 

	public void setAb14codigo(String value) { 
		if (isLazy()) loadLazy();
		if (getValorId() != null) if (!isEquals(this.ab14codigo,value)) informeAlteracao(4);
		this.ab14codigo = value; 
	} 

    public String getAb14descr() { 
    	if (isLazy()) loadLazy();
    	return ab14descr; 
    } 

	public void setAb14descr(String value) { 
		if (isLazy()) loadLazy();
		if (getValorId() != null) if (!isEquals(this.ab14descr,value)) informeAlteracao(5);
		this.ab14descr = value; 
	} 

    public Integer getAb14reg50() { 
    	if (isLazy()) loadLazy();
    	return ab14reg50; 
    } 

	public void setAb14reg50(Integer value) { 
		if (isLazy()) loadLazy();
		if (getValorId() != null) if (!isEquals(this.ab14reg50,value)) informeAlteracao(6);
		this.ab14reg50 = value; 
	} 

    public Integer getAb14reg51() { 
    	if (isLazy()) loadLazy();
    	return ab14reg51; 
    } 

	public void setAb14reg51(Integer value) { 
		if (isLazy()) loadLazy();
		if (getValorId() != null) if (!isEquals(this.ab14reg51,value)) informeAlteracao(7);
		this.ab14reg51 = value; 
	} 

    public Integer getAb14reg53() { 
    	if (isLazy()) loadLazy();
    	return ab14reg53; 
    } 

	public void setAb14reg53(Integer value) { 
		if (isLazy()) loadLazy();
		if (getValorId() != null) if (!isEquals(this.ab14reg53,value)) informeAlteracao(8);
		this.ab14reg53 = value; 
	} 

    public Integer getAb14reg54() { 
    	if (isLazy()) loadLazy();
    	return ab14reg54; 
    } 

	public void setAb14reg54(Integer value) { 
		if (isLazy()) loadLazy();
		if (getValorId() != null) if (!isEquals(this.ab14reg54,value)) informeAlteracao(9);
		this.ab14reg54 = value; 
	} 

    public Integer getAb14reg60() { 
    	if (isLazy()) loadLazy();
    	return ab14reg60; 
    } 

	public void setAb14reg60(Integer value) { 
		if (isLazy()) loadLazy();
		if (getValorId() != null) if (!isEquals(this.ab14reg60,value)) informeAlteracao(10);
		this.ab14reg60 = value; 
	} 

    public Integer getAb14reg61() { 
    	if (isLazy()) loadLazy();
    	return ab14reg61; 
    } 

	public void setAb14reg61(Integer value) { 
		if (isLazy()) loadLazy();
		if (getValorId() != null) if (!isEquals(this.ab14reg61,value)) informeAlteracao(11);
		this.ab14reg61 = value; 
	} 

    public Integer getAb14reg70() { 
    	if (isLazy()) loadLazy();
    	return ab14reg70; 
    } 

	public void setAb14reg70(Integer value) { 
		if (isLazy()) loadLazy();
		if (getValorId() != null) if (!isEquals(this.ab14reg70,value)) informeAlteracao(12);
		this.ab14reg70 = value; 
	} 

    public Integer getAb14reg71() { 
    	if (isLazy()) loadLazy();
    	return ab14reg71; 
    } 

	public void setAb14reg71(Integer value) { 
		if (isLazy()) loadLazy();
		if (getValorId() != null) if (!isEquals(this.ab14reg71,value)) informeAlteracao(13);
		this.ab14reg71 = value; 
	} 

    public Integer getAb14reg85() { 
    	if (isLazy()) loadLazy();
    	return ab14reg85; 
    } 

	public void setAb14reg85(Integer value) { 
		if (isLazy()) loadLazy();
		if (getValorId() != null) if (!isEquals(this.ab14reg85,value)) informeAlteracao(14);
		this.ab14reg85 = value; 
	} 

    public Integer getAb14reg88() { 
    	if (isLazy()) loadLazy();
    	return ab14reg88; 
    } 

	public void setAb14reg88(Integer value) { 
		if (isLazy()) loadLazy();
		if (getValorId() != null) if (!isEquals(this.ab14reg88,value)) informeAlteracao(15);
		this.ab14reg88 = value; 
	} 

    public String getAb14du() { 
    	if (isLazy()) loadLazy();
    	return ab14du; 
    } 

	public void setAb14du(String value) { 
		if (isLazy()) loadLazy();
		if (getValorId() != null) if (!isEquals(this.ab14du,value)) informeAlteracao(16);
		this.ab14du = value; 
	} 

    public Integer getAb14nv() { 
    	if (isLazy()) loadLazy();
    	return ab14nv; 
    } 

	public void setAb14nv(Integer value) { 
		if (isLazy()) loadLazy();
		if (getValorId() != null) if (!isEquals(this.ab14nv,value)) informeAlteracao(17);
		this.ab14nv = value; 
	} 

	
	@Override
	public void ormQueryCreate(final IResultSetControl resultSet, int i) throws Exception {
		ab14id = resultSet.getLong(i++);
		ab14versao = resultSet.getInteger(i++);
		// The related company is created as a lazy stub holding only its id, so its own columns
		// load on first access.
		aa65 = new Aa65(resultSet.getLong(i++), true);
		ab14codigo = resultSet.getString(i++);
		ab14descr = resultSet.getString(i++);
		ab14reg50 = resultSet.getInteger(i++);
		ab14reg51 = resultSet.getInteger(i++);
		ab14reg53 = resultSet.getInteger(i++);
		ab14reg54 = resultSet.getInteger(i++);
		ab14reg60 = resultSet.getInteger(i++);
		ab14reg61 = resultSet.getInteger(i++);
		ab14reg70 = resultSet.getInteger(i++);
		ab14reg71 = resultSet.getInteger(i++);
		ab14reg85 = resultSet.getInteger(i++);
		ab14reg88 = resultSet.getInteger(i++);
		ab14du = resultSet.getString(i++);
		ab14nv = resultSet.getInteger(i++);
		
		// Custom values follow the fixed columns and are read untyped, one per custom field in the
		// order getCustomFields returns them.
		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());

		if(fields != null) {
			for(int x=0; x < fields.length; x++) {
				Object value = resultSet.getObject(i++, MultiSQLType.NO_TYPED);
				setCustomFieldValue(fields[x].getNome(), value, false);
			}
		}
		
	}

	/**
	 * Looks up a full copy by this class and id and copies it in; isLazy is cleared only after the
	 * copy succeeds, so a failed load leaves the stub lazy and the next accessor tries again.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO entidadeMultitecDAO = new EntidadeMultitecDAO();
			EntidadeMultitec completo = entidadeMultitecDAO.getInstancia(this.getClass(), this.getValorId());
			
			// The not-found exception thrown here is caught below and becomes the cause of the
			// general load error.
			if (completo == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. "
						+ "Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + ""
						);
			}
			ormDuplicarLazy(completo);
			this.isLazy = false;	
		} catch(Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}		
	}

	@Override
	public void ormDuplicarLazy(final EntidadeMultitec lazy) {
		Ab14 completo = (Ab14) lazy;
		this.ab14id = completo.ab14id;
		this.ab14versao = completo.ab14versao;
		this.aa65 = completo.aa65;
		this.ab14codigo = completo.ab14codigo;
		this.ab14descr = completo.ab14descr;
		this.ab14reg50 = completo.ab14reg50;
		this.ab14reg51 = completo.ab14reg51;
		this.ab14reg53 = completo.ab14reg53;
		this.ab14reg54 = completo.ab14reg54;
		this.ab14reg60 = completo.ab14reg60;
		this.ab14reg61 = completo.ab14reg61;
		this.ab14reg70 = completo.ab14reg70;
		this.ab14reg71 = completo.ab14reg71;
		this.ab14reg85 = completo.ab14reg85;
		this.ab14reg88 = completo.ab14reg88;
		this.ab14du = completo.ab14du;
		this.ab14nv = completo.ab14nv;
		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if(fields != null) {
			for(int x=0; x < fields.length; x++) {
				setCustomFieldValue(fields[x].getNome(), completo.getCustomFieldValue(fields[x].getNome()), false);
			}
		}
	}

	/**
	 * No validation rules are enforced for this entity.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
		
	}

    @Override
    public Object[] ormGetValores() {
        // Values use the same indexes as propriedades, with custom values from index 17 on, so the
        // array from ormGetPropriedades must have room for them; each getter call may trigger the
        // lazy load.
        final Object[] valores = new Object[ormGetPropriedades().length];
        valores[0] = getAb14id();
        valores[1] = getAb14versao();
        // Only the related id is stored, or null when no company is set.
        valores[2] = getAa65() == null ? null : getAa65().getValorId();
		valores[3] = getAb14codigo();
        valores[4] = getAb14descr();
        valores[5] = getAb14reg50();
        valores[6] = getAb14reg51();
        valores[7] = getAb14reg53();
        valores[8] = getAb14reg54();
        valores[9] = getAb14reg60();
        valores[10] = getAb14reg61();
        valores[11] = getAb14reg70();
        valores[12] = getAb14reg71();
        valores[13] = getAb14reg85();
        valores[14] = getAb14reg88();
        valores[15] = getAb14du();
        valores[16] = getAb14nv();
		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if( fields != null ) {
			for(int x=0; x < fields.length; x++) {
				valores[17 + x] = getCustomFieldValue(fields[x].getNome());
			}

		}
		return valores;
    }

	@Override
	public String getCampoId() {
		return "ab14id";
	}

	@Override
	public Long getValorId() {
		return ab14id;
	}

	@Override
	public void ormSetValorId(final Long valorId) {
		this.ab14id = valorId;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab14versao";
	}

	@Override
	public int ormGetValorVersao() {
		// Unboxes ab14versao, so a null version throws NullPointerException.
		return ab14versao;
	}

    @Override    
    public PropriedadeVO[] ormGetPropriedades() {       	
    	// Returns the shared fixed array when there are no custom fields, otherwise the merged
    	// array from criaPropriedadesAgrupadas.
    	PropriedadeCustom[] propCustomizadas = super.getCustomFields(this.getClass());    	
    	
    	if( propCustomizadas==null ) {
        	return propriedades;
        }        
        
        return criaPropriedadesAgrupadas(propriedades);
    }	

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter so the lazy load and the change report (number 2) both happen.
		setAb14versao(versao);
	}

	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int index) {
		// Index is returned unchanged, offset by zero.
		return 0 + index;
	}
	
	/**
	 * Builds the single join named aa65, which fills setAa65 by matching this entity's ab14empresa
	 * column against aa65id; a failed reflective lookup is rethrown as RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(1);

		try {

			Relacionamento rel = new Relacionamento();

			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			rel.setColunaObjeto("ab14empresa");
			rel.setColunaParametro("aa65id");
			rel.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));			

			relacionamentos.add(rel);			

			// Wrapped so callers sharing the cached list cannot change it.
			relacionamentos = Collections.unmodifiableList(relacionamentos);
		} catch(Exception e) { 
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		
		return relacionamentos;
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}	

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}	
	

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {

		if(joins == null) {
			joins = criaRelacionamentos();
		}	

		for(Relacionamento rel : joins) {
			if(rel.getJoinName().equalsIgnoreCase(joinName)) return rel;
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null) {
			joins = criaRelacionamentos();
		}	
		
		// A fresh list is built on each call, holding only joins flagged as cascade.
		List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();
		
		for(Relacionamento rel : joins) {			
			if(rel.isCascadeJoin()) joinsCascade.add(rel);
		}
		
		return joinsCascade;
	}
	

	/**
	 * Equality uses only the company id and ab14codigo; ab14id and every other column are ignored,
	 * so two rows with the same company id and code are equal. This side loads first; the other
	 * side loads through its getters.
	 */
	@Override
	public boolean equals(Object obj) {		
		if(isLazy()) loadLazy();		
		if(this == obj) return true;
        if(null == obj) return false;        
        if(getClass() != obj.getClass()) return false;
		        
        Ab14 reg = (Ab14) obj;        
		if(aa65 == null) {
			if(reg.getAa65() != null) return false;
		} else {
			if(reg.getAa65() == null) return false;
			// A company object with a null id equals only another company object with a null id.
			if(aa65.getValorId() == null) {
				if(reg.getAa65().getValorId() != null) return false;
			} else if(! aa65.getValorId().equals(reg.getAa65().getValorId())) {return false;}
		}

		if(ab14codigo == null) {
			if(reg.getAb14codigo() != null) { return false; }
		} else if( !ab14codigo.equals(reg.getAb14codigo()) ) { return false; }

		return true;		
	}	
	
	@Override
	public int hashCode() {  
		if(isLazy()) loadLazy();
		
		// Hashes the same two values equals compares: company id 5 and code "X1" hash as the
		// string "5X1", so equal objects always get equal hashes.
		StringBuffer hashBd = new StringBuffer("");
		hashBd.append(aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId());
		hashBd.append(ab14codigo == null ? "" : ab14codigo);
			
		return hashBd.toString().hashCode();
	}

	@Override
	public String toString() {
		if(isLazy()) loadLazy();
		
		// Walks only the seventeen fixed properties, so custom values are left out, giving text
		// such as ab14id=10;ab14versao=1;ab14empresa=5 with the company shown by id.
		int i=0;
		StringBuilder builder = new StringBuilder();
		Object[] values = ormGetValores();
		
		for(PropriedadeVO prop : propriedades) {
			if( !(i==0) ) {
				builder.append(";");
			}
			builder.append(prop.getNome()).append("=").append(values[i]);
			i++;
		}
		
		return builder.toString();
	}
	

}
