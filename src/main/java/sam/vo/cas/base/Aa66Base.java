/*
 * Maps one row of eight columns, an id, a version and six text fields, plus any custom fields
 * registered for the class, onto an entity of the EntidadeMultitec framework. A row arrives in one
 * of two ways: from a result set through ormQueryCreate, or, for a lazy instance holding only its
 * id, on first access through loadLazy, which fetches a full copy by id and copies it in with
 * ormDuplicarLazy. Setters report changes once an id exists, ormGetValores returns values in
 * propriedades order, and the entity declares no relationships. Equality and hashing rest only on
 * aa66codigo.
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
import sam.vo.cadastro.Aa66;

public abstract class Aa66Base extends EntidadeMultitec {
	/**
	 * Column order here fixes every index used below: result-set columns, slots in ormGetValores,
	 * the numbers passed by setters and names in toString; custom fields follow from position 8.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("aa66id", Types.BIGINT),
            new PropriedadeVO("aa66versao", Types.INTEGER),
            new PropriedadeVO("aa66codigo", Types.VARCHAR),
            new PropriedadeVO("aa66nome", Types.VARCHAR),
            new PropriedadeVO("aa66ibge", Types.VARCHAR),
            new PropriedadeVO("aa66siscomex", Types.VARCHAR),
            new PropriedadeVO("aa66nis", Types.VARCHAR),
            new PropriedadeVO("aa66esocial", Types.VARCHAR),
        };

    /**
     * Built once on first request and shared by the three relationship lookups; for this entity it
     * is always empty.
     */
    private List<Relacionamento> joins;

    protected Long aa66id;
    protected Integer aa66versao;
    protected String aa66codigo;
    protected String aa66nome;
    protected String aa66ibge;
    protected String aa66siscomex;
    protected String aa66nis;
    protected String aa66esocial;

	public Aa66Base(Long aa66id, boolean forDAO) {
		super(forDAO);
		this.aa66id = aa66id;
		// A new instance starts at version 1 until a loaded row overwrites it.
		aa66versao = 1;
	}
	
	/**
	 * Does not trigger a lazy load, since loadLazy needs the id to find the row.
	 */
	public Long getAa66id() {
        return aa66id;
    }

    public void setAa66id(Long aa66id) {
        this.aa66id = aa66id;
    }

    public Integer getAa66versao() {
    	if(isLazy()){
    		loadLazy();
    	}
		return aa66versao;
	}

	/**
	 * Each setter loads a lazy instance first so the comparison sees the stored value, and reports
	 * a change only when an id is set and the value differs; the number passed is the property's
	 * one-based position, so aa66codigo reports 3 and aa66esocial 8.
	 */
	public void setAa66versao( Integer aa66versao ) {
		if(isLazy()){
    		loadLazy();
    	}
		if (getValorId() != null && !isEquals(this.aa66versao, aa66versao ))
		 	informeAlteracao(2);
		this.aa66versao = aa66versao;
	}
    public String getAa66codigo() {
    	if(isLazy()){
    		loadLazy();
    	}
    	return aa66codigo;
    }
    public void setAa66codigo(String aa66codigo) {
    	if(isLazy()){
    		loadLazy();
    	}
		if(getValorId() != null && !isEquals(this.aa66codigo, aa66codigo))
			informeAlteracao(3);
		this.aa66codigo = aa66codigo;
	}
    public String getAa66nome() {
    	if(isLazy()){
    		loadLazy();
    	}
    	return aa66nome;
    }
    public void setAa66nome(String aa66nome) {
    	if(isLazy()){
    		loadLazy();
    	}
		if(getValorId() != null && !isEquals(this.aa66nome, aa66nome))
			informeAlteracao(4);
		this.aa66nome = aa66nome;
	}
    public String getAa66ibge() {
    	if(isLazy()){
    		loadLazy();
    	}
    	return aa66ibge;
    }
    public void setAa66ibge(String aa66ibge) {
    	if(isLazy()){
    		loadLazy();
    	}
		if(getValorId() != null && !isEquals(this.aa66ibge, aa66ibge))
			informeAlteracao(5);
		this.aa66ibge = aa66ibge;
	}
    public String getAa66siscomex() {
    	if(isLazy()){
    		loadLazy();
    	}
    	return aa66siscomex;
    }
    public void setAa66siscomex(String aa66siscomex) {
    	if(isLazy()){
    		loadLazy();
    	}
		if(getValorId() != null && !isEquals(this.aa66siscomex, aa66siscomex))
			informeAlteracao(6);
		this.aa66siscomex = aa66siscomex;
	}
    public String getAa66nis() {
    	if(isLazy()){
    		loadLazy();
    	}
    	return aa66nis;
    }
    public void setAa66nis(String aa66nis) {
    	if(isLazy()){
    		loadLazy();
    	}
		if(getValorId() != null && !isEquals(this.aa66nis, aa66nis))
			informeAlteracao(7);
		this.aa66nis = aa66nis;
	}
    public String getAa66esocial() {
    	if(isLazy()){
    		loadLazy();
    	}
    	return aa66esocial;
    }
    public void setAa66esocial(String aa66esocial) {
    	if(isLazy()){
    		loadLazy();
    	}
		if(getValorId() != null && !isEquals(this.aa66esocial, aa66esocial))
			informeAlteracao(8);
		this.aa66esocial = aa66esocial;
	}

	/**
	 * With offset 2 the id is column 2, aa66esocial column 9 and the first custom field column 10.
	 */
	@Override
	public void ormQueryCreate( IResultSetControl rs, int offset ) throws Exception {
		this.aa66id = rs.getLong( 0 + offset);
		this.aa66versao = rs.getInteger( 1 + offset);
	    this.aa66codigo = rs.getString( 2 + offset);
	    this.aa66nome = rs.getString( 3 + offset);
	    this.aa66ibge = rs.getString( 4 + offset);
	    this.aa66siscomex = rs.getString( 5 + offset);
	    this.aa66nis = rs.getString( 6 + offset);
	    this.aa66esocial = rs.getString( 7 + offset);

		PropriedadeCustom[] propersCustom = super.getCustomFields(this.getClass());
        if(propersCustom != null){
			for ( int i = 0; i < propersCustom.length; i++ ) {
				this.setCustomFieldValue(propersCustom[i].getNome(), rs.getObject( 8 + offset + i, MultiSQLType.NO_TYPED), false );
			}
		}
	}
	/**
	 * The not-found exception is caught by the same handler and wrapped again, and isLazy is
	 * cleared only after a successful copy, so a failed load is retried on the next access.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO( );

			EntidadeMultitec entidade = dao.getInstancia(this.getClass(), getValorId());
			if (entidade == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. "
						+ "Classe " + this.getClass().getSimpleName() 
						+ " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(entidade);
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		// Assigns fields directly rather than through setters, so no change is reported; the
		// argument must be an Aa66.
		Aa66 it = (Aa66) entidade;
			this.aa66id = it.aa66id;
			this.aa66versao = it.aa66versao;
			this.aa66codigo = it.aa66codigo;
			this.aa66nome = it.aa66nome;
			this.aa66ibge = it.aa66ibge;
			this.aa66siscomex = it.aa66siscomex;
			this.aa66nis = it.aa66nis;
			this.aa66esocial = it.aa66esocial;
		 
		PropriedadeCustom[] propersCustom = super.getCustomFields(this.getClass());
        if(propersCustom != null) {
			for(int i=0; i < propersCustom.length; i++) {
				this.setCustomFieldValue(propersCustom[i].getNome(), it.getCustomFieldValue(propersCustom[i].getNome()), false);
			}
        }
	}

	@Override
	public Object[] ormGetValores() {
		// Sized by ormGetPropriedades, which includes custom fields when present, so slots from 8
		// onward fit them.
		Object[] valores = new Object[ormGetPropriedades().length];

		valores[0] = getAa66id();
		valores[1] = getAa66versao();
		valores[2] = getAa66codigo();
		valores[3] = getAa66nome();
		valores[4] = getAa66ibge();
		valores[5] = getAa66siscomex();
		valores[6] = getAa66nis();
		valores[7] = getAa66esocial();

		PropriedadeCustom[] propertiesCustom = super.getCustomFields(this.getClass());
		if(propertiesCustom != null) {
			for(int i=0; i < propertiesCustom.length; i++) {
				valores[8 + i] = getCustomFieldValue(propertiesCustom[i].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "aa66id";
	}

	@Override
	public Long getValorId() {
		return aa66id;
	}

	@Override
	public void ormSetValorId(Long id ) {
		this.aa66id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "aa66versao";
	}

	@Override
	public void ormSetValorVersao(int versao ) {
		// Goes through the setter, so a version change on a saved row is reported like any other
		// edit.
		setAa66versao( versao);
	}

	@Override
	public int ormGetValorVersao() {
		return this.aa66versao;
	}

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
    	// Without custom fields the shared base array itself is returned; with them, the grouped
    	// array from criaPropriedadesAgrupadas.
    	PropriedadeCustom[] propersCustom = super.getCustomFields(this.getClass());
		if(propersCustom != null){ 
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
    }

	@Override
	public String ormGetSequenceName() {
		return "aa_sequence";
	}

    @Override
    public int ormGetIndexId( int offset) {
    	// The id is the first column, so its index is the offset itself.
    	return 0 + offset;
    }

	private List<Relacionamento> criaRelacionamentos() {
		// No joins are declared, so every lookup built on this list finds nothing.
		List<Relacionamento> listaJoins = new ArrayList<Relacionamento>( 0);
		try {
			return Collections.unmodifiableList( listaJoins);
		} catch ( Exception e ) {
			throw new RuntimeException( "Erro ao carregar lista de relacionamentos", e );
		}
	}

	@Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
    	if (joins == null)
			joins = criaRelacionamentos();
		return joins;
    }

	@Override
    public List<Collection> ormGetRegistrosCascade() {
		// Null, not an empty list, so callers must test for it.
		return null;
	}

    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
    	if (joins == null)
			joins = criaRelacionamentos();
				
    	for(Relacionamento it: joins) {
    		// Names match ignoring case; since the list is empty this always returns null.
    		if(it.getJoinName().equalsIgnoreCase(joinName)) {
    			return it;
    		}
    	}
    	return null;
    }

	@Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
    	if (joins == null)
			joins = criaRelacionamentos();

			// A fresh list on each call, holding only joins flagged as cascade, so here always
			// empty.
			List<Relacionamento> myJoins = new ArrayList<Relacionamento>( );
			for(Relacionamento join: joins) {
				if(join.isCascadeJoin()) {
					myJoins.add(join);
				}
			}
			return myJoins;
	}

	/**
	 * Two records are equal when their aa66codigo values are equal, two nulls counting as equal;
	 * id, version and the other fields are not compared, so two rows with the same code but
	 * different ids are equal.
	 */
	@Override
    public boolean equals( Object obj ) {
		if(isLazy()){
    		loadLazy();
    	}
		if(this == obj){
            return true;
        }
        if( null == obj ) {
            return false;
        }
        if(getClass() != obj.getClass()) {
            return false;
        }
        final Aa66 other = (Aa66) obj;
		if( this.aa66codigo == null ) {
			if( other.getAa66codigo() !=null)
		   		return false;
		} else if( !this.aa66codigo.equals( other.getAa66codigo() ) )
		   	 return false;
		return true;
	}

	@Override
    public int hashCode() {
		if(isLazy()){
    		loadLazy();
    	}
		StringBuffer hash = new StringBuffer( "" );
		// Hashes only aa66codigo, a null code hashing like the empty string, which keeps it in
		// step with equals.
		hash.append( this.aa66codigo == null ? "" : this.aa66codigo);
		return hash.toString().hashCode();
	}

    @Override
    public String toString() {
    	if(isLazy()){
    		loadLazy();
    	}

		boolean first = false;
		StringBuilder toString = new StringBuilder();
		Object[] values = ormGetValores();
		int i = 0;
		// Walks only the base properties, whose indexes match the first eight slots of values,
		// giving output such as aa66id=5;aa66versao=1;...; first stops a leading semicolon.
		for (PropriedadeVO prop:propriedades) {
			if(first) {
				toString.append(";");
			}
			toString.append(prop.getNome()).append("=").append(values[i++]);
			first = true;
		}

		return toString.toString();
	}

    @Override
	public void validar() throws ValidacaoCadastroException {
    }


}
