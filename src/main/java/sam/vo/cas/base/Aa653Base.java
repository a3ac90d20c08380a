/*
 * Maps one row of five columns, plus any custom fields registered for the class, onto an entity of
 * the EntidadeMultitec framework, holding its two foreign keys as Aa65 and Aa60 objects. A row
 * arrives in one of two ways: from a result set through ormQueryCreate, or, for a lazy instance
 * holding only its id, on first access through loadLazy, which fetches a full copy by id and
 * copies it in with ormDuplicarLazy. Setters report changes once an id exists, and ormGetValores
 * returns values in propriedades order. Equality and hashing rest only on the two referenced ids.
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
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa653;

public abstract class Aa653Base extends EntidadeMultitec {
	/**
	 * Column order here fixes every index used below: result-set columns in ormQueryCreate, slots
	 * in ormGetValores and names in toString; custom fields follow from position 5.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("aa653id", Types.BIGINT),
            new PropriedadeVO("aa653versao", Types.INTEGER),
            new PropriedadeVO("aa653empresa", Types.BIGINT),
            new PropriedadeVO("aa653uf", Types.BIGINT),
            new PropriedadeVO("aa653ie", Types.VARCHAR),
        };

    private List<Relacionamento> joins;

    protected Long aa653id;
    protected Integer aa653versao;
    protected Aa65 aa65;
    protected Aa60 aa60;
    protected String aa653ie;

	public Aa653Base(Long aa653id, boolean forDAO) {
		super(forDAO);
		this.aa653id = aa653id;
		aa653versao = 1;
	}
	
	/**
	 * Does not trigger a lazy load, since loadLazy needs the id to find the row.
	 */
	public Long getAa653id() {
        return aa653id;
    }

    public void setAa653id(Long aa653id) {
        this.aa653id = aa653id;
    }

    public Integer getAa653versao() {
    	if(isLazy()){
    		loadLazy();
    	}
		return aa653versao;
	}

	/**
	 * Each setter loads a lazy instance first so the comparison sees the stored value, and reports
	 * a change only when an id is set and the value differs; the number passed is the property's
	 * one-based position in propriedades.
	 */
	public void setAa653versao( Integer aa653versao ) {
		if(isLazy()){
    		loadLazy();
    	}
		if (getValorId() != null && !isEquals(this.aa653versao, aa653versao ))
		 	informeAlteracao(2);
		this.aa653versao = aa653versao;
	}
	public Aa65 getAa65() {
    	if(isLazy()){
    		loadLazy();
    	}
    	return aa65;
    }

    /**
     * Takes the base type so the reflective lookup in criaRelacionamentos matches, then casts to
     * Aa65, which throws ClassCastException for any other Aa65Base.
     */
    public void setAa65( Aa65Base aa65) {
    	if(isLazy()){
    		loadLazy();
    	}
		if(getValorId() != null && !isEquals(this.aa65, aa65))
			informeAlteracao(3);
		this.aa65 = (Aa65) aa65;
	}

    public Aa60 getAa60() {
    	if(isLazy()){
    		loadLazy();
    	}
    	return aa60;
    }

    public void setAa60( Aa60Base aa60) {
    	if(isLazy()){
    		loadLazy();
    	}
		if(getValorId() != null && !isEquals(this.aa60, aa60))
			informeAlteracao(4);
		this.aa60 = (Aa60) aa60;
	}
    public String getAa653ie() {
    	if(isLazy()){
    		loadLazy();
    	}
    	return aa653ie;
    }
    public void setAa653ie(String aa653ie) {
    	if(isLazy()){
    		loadLazy();
    	}
		if(getValorId() != null && !isEquals(this.aa653ie, aa653ie))
			informeAlteracao(5);
		this.aa653ie = aa653ie;
	}

	/**
	 * With offset 3 the id is column 3, aa653ie column 7 and the first custom field column 8; the
	 * two references are built from their key columns alone.
	 */
	@Override
	public void ormQueryCreate( IResultSetControl rs, int offset ) throws Exception {
		this.aa653id = rs.getLong( 0 + offset);
		this.aa653versao = rs.getInteger( 1 + offset);
		aa65 = new Aa65( rs.getLong(2 + offset), true );
		aa60 = new Aa60( rs.getLong(3 + offset), true );
	    this.aa653ie = rs.getString( 4 + offset);

		PropriedadeCustom[] propersCustom = super.getCustomFields(this.getClass());
        if(propersCustom != null){
			for ( int i = 0; i < propersCustom.length; i++ ) {
				this.setCustomFieldValue(propersCustom[i].getNome(), rs.getObject( 5 + offset + i, MultiSQLType.NO_TYPED), false );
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
		// Assigns fields directly rather than through setters, so no change is reported and no
		// further lazy load starts.
		Aa653 it = (Aa653) entidade;
			this.aa653id = it.aa653id;
			this.aa653versao = it.aa653versao;
			this.aa65 = it.aa65;
			this.aa60 = it.aa60;
			this.aa653ie = it.aa653ie;
		 
		PropriedadeCustom[] propersCustom = super.getCustomFields(this.getClass());
        if(propersCustom != null) {
			for(int i=0; i < propersCustom.length; i++) {
				this.setCustomFieldValue(propersCustom[i].getNome(), it.getCustomFieldValue(propersCustom[i].getNome()), false);
			}
        }
	}

	@Override
	public Object[] ormGetValores() {
		// Sized by ormGetPropriedades, which includes custom fields when present, so slots from 5
		// onward fit them; references are stored as their ids or null.
		Object[] valores = new Object[ormGetPropriedades().length];

		valores[0] = getAa653id();
		valores[1] = getAa653versao();
		valores[2] = getAa65() == null ? null : getAa65().getValorId();
		valores[3] = getAa60() == null ? null : getAa60().getValorId();
		valores[4] = getAa653ie();

		PropriedadeCustom[] propertiesCustom = super.getCustomFields(this.getClass());
		if(propertiesCustom != null) {
			for(int i=0; i < propertiesCustom.length; i++) {
				valores[5 + i] = getCustomFieldValue(propertiesCustom[i].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "aa653id";
	}

	@Override
	public Long getValorId() {
		return aa653id;
	}

	@Override
	public void ormSetValorId(Long id ) {
		this.aa653id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "aa653versao";
	}

	@Override
	public void ormSetValorVersao(int versao ) {
		// Goes through the setter, so a version change on a saved row is reported like any other
		// edit.
		setAa653versao( versao);
	}

	@Override
	public int ormGetValorVersao() {
		return this.aa653versao;
	}

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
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
    	return 0 + offset;
    }

	/**
	 * Each join ties a local column to the referenced id column and to the setter that attaches
	 * the loaded object; getMethod needs the exact parameter type, so a changed setter signature
	 * fails here as a RuntimeException on first relationship access.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> listaJoins = new ArrayList<Relacionamento>( 2);
		try {
			new Relacionamento();

			Relacionamento jAa65 = new Relacionamento();
			jAa65.setJoinName("aa65");
			jAa65.setEntidadeDoParametro(new Aa65());
			jAa65.setColunaObjeto("aa653empresa");
			jAa65.setColunaParametro("aa65id");
			jAa65.setMetodo( this.getClass().getMethod("setAa65",new Class[] {
				Aa65Base.class}));
			listaJoins.add(jAa65);

			Relacionamento jAa60 = new Relacionamento();
			jAa60.setJoinName("aa60");
			jAa60.setEntidadeDoParametro(new Aa60());
			jAa60.setColunaObjeto("aa653uf");
			jAa60.setColunaParametro("aa60id");
			jAa60.setMetodo( this.getClass().getMethod("setAa60",new Class[] {
				Aa60Base.class}));
			listaJoins.add(jAa60);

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
    		// Names match ignoring case, so "AA65" finds the aa65 join; no match returns null.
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

			// A fresh list on each call, holding only joins flagged as cascade.
			List<Relacionamento> myJoins = new ArrayList<Relacionamento>( );
			for(Relacionamento join: joins) {
				if(join.isCascadeJoin()) {
					myJoins.add(join);
				}
			}
			return myJoins;
	}

	/**
	 * Equal when the Aa65 ids match and the Aa60 ids match, a null reference or null id matching
	 * only another null; own id, version and aa653ie are not compared.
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
        final Aa653 other = (Aa653) obj;
		if( this.aa65 == null ) {
			if( other.getAa65() !=null)
		   		return false;
		} else {
			if( other.getAa65() !=null) {
		 		if( this.aa65.getValorId() == null ) {
		 			if( other.getAa65().getValorId() !=null)
		 		    	return false;
		 		} else if( !this.aa65.getValorId().equals( other.getAa65().getValorId() ) )
		 		    return false;
		 	} else return false;
		}
		if( this.aa60 == null ) {
			if( other.getAa60() !=null)
		   		return false;
		} else {
			if( other.getAa60() !=null) {
		 		if( this.aa60.getValorId() == null ) {
		 			if( other.getAa60().getValorId() !=null)
		 		    	return false;
		 		} else if( !this.aa60.getValorId().equals( other.getAa60().getValorId() ) )
		 		    return false;
		 	} else return false;
		}
		return true;
	}

	@Override
    public int hashCode() {
		if(isLazy()){
    		loadLazy();
    	}
		// Concatenates the two ids as text, so ids 7 and 35 hash the string "735", with missing
		// ids adding nothing, which keeps it in step with equals.
		StringBuffer hash = new StringBuffer( "" );
		hash.append( this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65.getValorId());
		hash.append( this.aa60 == null || this.aa60.getValorId() == null ? "" : this.aa60.getValorId());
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
		// Walks only the base properties, whose indexes match the first five slots of values,
		// giving output such as aa653id=10;aa653versao=1;...; first stops a leading semicolon.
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
