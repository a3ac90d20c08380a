/*
 * Abstract persistent entity that maps a row of four columns: its own id, a version number and two
 * foreign keys pointing at Ba111 and Ba101 records. A row is read by ormQueryCreate, which keeps
 * the referenced records as lazy stubs. Getters, the versioned setters, equals, hashCode and
 * toString call loadLazy first, which fetches the full row through EntidadeMultitecDAO and copies
 * it in through ormDuplicarLazy. ormGetValores returns values in the same order as propriedades,
 * followed by any custom fields. Equality and hashing look only at the ids of the two referenced
 * records.
 */
package sam.vo.spp.base;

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
import sam.vo.batch.Ba101;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1111;

public abstract class Ba1111Base extends EntidadeMultitec{
        /**
         * The order here must match the value indices in ormGetValores and the column offsets in
         * ormQueryCreate. toString walks only these four entries.
         */
        PropriedadeVO[] propriedades = new PropriedadeVO[]{
        	new PropriedadeVO("ba1111id",java.sql.Types.BIGINT),
	    	new PropriedadeVO("ba1111versao",java.sql.Types.INTEGER),
        	new PropriedadeVO("ba1111subdoc",java.sql.Types.BIGINT),
        	new PropriedadeVO("ba1111docprod",java.sql.Types.BIGINT)
        };
        /**
         * Null until the first relationship lookup, then holds the unmodifiable list built by
         * criaRelacionamentos.
         */
        private List<Relacionamento> joins;

	
	protected Long ba1111id;
	protected Integer ba1111versao;
	protected Ba111 ba111;
	protected Ba101 ba101;
	
	
	/**
	 * Construtor padrão da classe.
	 */
	public Ba1111Base( Long ba1111id, boolean lazy) {
		super(lazy);
		this.ba1111id = ba1111id;
		// A new instance starts at version 1, which a lazy stub keeps until it is loaded.
		this.ba1111versao = 1;
	}
	
	public Long getBa1111id(){	
		return this.ba1111id;
	}	

	/**
	 * Does not load or report a change. On a lazy instance, changing the id changes which row
	 * loadLazy will later fetch.
	 */
	public void setBa1111id( Long ba1111id){	

		this.ba1111id = ba1111id;
	}

	public Integer getBa1111versao(){	
	
		// Loading first makes a stub return the stored value rather than the constructor default.
		if( isLazy() ){
			loadLazy();
		}
		return this.ba1111versao;
	}	

	public void setBa1111versao( Integer ba1111versao){	
		if( isLazy() ){
			loadLazy();
		}

		// A change is reported only for an object that already has an id and whose value actually
		// differs. The argument passed to informeAlteracao is one more than the property's
		// position in propriedades.
		if(this.getValorId() != null && !isEquals(this.ba1111versao, ba1111versao)){
			this.informeAlteracao(2);
		}

		this.ba1111versao = ba1111versao;
	}

	public Ba111 getBa111(){	
	
		if( isLazy() ){
			loadLazy();
		}
		return this.ba111;
	}	

	public void setBa111(Ba111Base ba111){	
		if( isLazy() ){
			loadLazy();
		}

		if(this.getValorId() != null && !isEquals(this.ba111, ba111)){
			this.informeAlteracao(3);
		}

		// The cast means a Ba111Base that is not a Ba111 throws ClassCastException. A null
		// argument is kept as null.
		this.ba111 = (Ba111)ba111;
	}

	public Ba101 getBa101(){	
	
		if( isLazy() ){
			loadLazy();
		}
		return this.ba101;
	}	

	public void setBa101(Ba101Base ba101){	
		if( isLazy() ){
			loadLazy();
		}

		if(this.getValorId() != null && !isEquals(this.ba101, ba101)){
			this.informeAlteracao(4);
		}

		this.ba101 = (Ba101)ba101;
	}




    @Override
    public void ormQueryCreate(IResultSetControl rs, int inicio) throws Exception{
        // Columns are read from inicio onward in propriedades order. Custom fields start at inicio
        // + 4.
        ba1111id = rs.getLong(inicio + 0);
        ba1111versao = rs.getInteger(inicio + 1);
        // Referenced records are created holding only their id and load themselves on first
        // access.
        ba111 = new Ba111(rs.getLong(inicio + 2), true);
        ba101 = new Ba101(rs.getLong(inicio + 3), true);
        PropriedadeCustom[] lp = super.getCustomFields(this.getClass());
        if(lp != null){
             for (int i = 0; i < lp.length; i++) {
                setCustomFieldValue(lp[i].getNome(), rs.getObject((inicio + 4) + i, MultiSQLType.NO_TYPED), false);
             }
        }
    }
    
     private void loadLazy() {
        try {
            EntidadeMultitec obj = (new EntidadeMultitecDAO()).getInstancia(this.getClass(), getValorId());
            if (obj == null) {
                // This is thrown inside the try, so the catch below wraps it in a second
                // MultitecRuntimeException.
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
            }
            this.ormDuplicarLazy(obj);
            // The flag is cleared only after a successful copy, so a failed load leaves the object
            // lazy and the next access tries again.
            this.isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }


    @Override
    public void ormDuplicarLazy(EntidadeMultitec entidadeMultitec) {
        Ba1111 obj = (Ba1111) entidadeMultitec;

        ba1111id = obj.ba1111id;
        ba1111versao = obj.ba1111versao;
        // Referenced objects are shared with the source instance, not copied.
        ba111 = obj.ba111;
        ba101 = obj.ba101;
		PropriedadeCustom[] lp = super.getCustomFields(this.getClass());
		if(lp != null){
			for (int i = 0; i < lp.length; i++) {
				setCustomFieldValue(lp[i].getNome(), obj.getCustomFieldValue(lp[i].getNome()), false);
			}
		}
	}

    @Override
    public void validar() throws ValidacaoCadastroException{
    }




    @Override
    public Object[] ormGetValores() {
        // The array length includes custom fields whenever ormGetPropriedades returns the grouped
        // array.
        Object valores[] = new Object[ormGetPropriedades().length];

        valores[0] = ( getBa1111id() );
        valores[1] = ( getBa1111versao() );
        // A foreign key is stored as the referenced record's id, or as null when there is no
        // reference.
        valores[2] = ( getBa111() == null ? null : getBa111().getValorId() );
        valores[3] = ( getBa101() == null ? null : getBa101().getValorId() );
        PropriedadeCustom[] lp = super.getCustomFields(this.getClass());
		if(lp != null){
			for (int i = 0; i < lp.length; i++) {
				valores[4 + i] = getCustomFieldValue(lp[i].getNome());
			}
		}
        return valores;
    }

    @Override
    public String getCampoId() {
        return "ba1111id";
    }

    @Override
    public Long getValorId() {
        return ba1111id;
    }

     @Override
    public void ormSetValorId(Long valorId) {
        ba1111id = valorId;
    }

    @Override
    public String ormGetCampoVersao() {
       return "ba1111versao";
    }

    @Override
    public void ormSetValorVersao(int valorVersao) {
       // This goes through the setter, so changing a persisted object's version is reported.
       setBa1111versao(valorVersao);
    }

    @Override
    public int ormGetValorVersao() {
       // Reads the field directly, without loading a lazy instance.
       return ba1111versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
       // When custom fields exist, the fixed four properties are combined with them through
       // criaPropriedadesAgrupadas.
       if(super.getCustomFields(this.getClass()) != null){
            return criaPropriedadesAgrupadas(propriedades);
        }else{
            return propriedades;
        }
    }
    
    @Override
    public String ormGetSequenceName() {
       return "ba_sequence";
    }

    @Override
    public int ormGetIndexId(int index) {
        // Property positions map one-to-one onto value indices.
        return 0 + index;
    }


    private List<Relacionamento> criaRelacionamentos(){
        // Each relationship links a column of this entity to the referenced entity's id column,
        // and names the setter that assigns the joined object.
        List<Relacionamento> lj = new ArrayList<Relacionamento>(2);
        try {
            Relacionamento relacionamento = new Relacionamento();
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ba111");
            relacionamento.setEntidadeDoParametro(new Ba111());
            relacionamento.setColunaObjeto("ba1111subdoc");
            relacionamento.setColunaParametro("ba111id");
            // getMethod on the runtime class finds the public inherited setter. A lookup failure
            // surfaces as a RuntimeException.
            relacionamento.setMetodo(getClass().getMethod("setBa111", new Class[]{Ba111Base.class}));
    
            lj.add(relacionamento);
            
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ba101");
            relacionamento.setEntidadeDoParametro(new Ba101());
            relacionamento.setColunaObjeto("ba1111docprod");
            relacionamento.setColunaParametro("ba101id");
            relacionamento.setMetodo(getClass().getMethod("setBa101", new Class[]{Ba101Base.class}));

            lj.add(relacionamento);

        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
        // Unmodifiable, so the cached list can be handed to callers without being altered.
        return Collections.unmodifiableList(lj);
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if(joins == null){
            joins = criaRelacionamentos();
        }
        return joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
       // Returns null rather than an empty list.
       return null;
    }
	
    @Override
    public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception{
        if(joins == null){
            joins = criaRelacionamentos();
        }
        for (Relacionamento relacionamento : joins) {
            // The match ignores case, so "BA111" finds the ba111 join. Null is returned when
            // nothing matches.
            if(relacionamento.getJoinName().equalsIgnoreCase(nome)){
                return relacionamento;
            }
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if(joins == null){
            joins = criaRelacionamentos();
        }
        // A fresh list is built on every call, holding only joins flagged as cascade.
        List<Relacionamento> lr = new ArrayList<Relacionamento>();
        for (Relacionamento relacionamento : joins) {
            if(relacionamento.isCascadeJoin()){
                lr.add(relacionamento);
            }
        }
        return lr;
    }
	
	@Override
    public boolean equals(Object obj) {
		// Only this instance is loaded here; the other side loads through its own getters.
		if( isLazy() ){
			loadLazy();
		}
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
	Ba1111 other = (Ba1111) obj;


        // Own id and version are ignored, so two rows referencing the same Ba111 and Ba101 ids are
        // equal. References whose ids are both null also count as equal.
        if(this.ba111 ==  null ){
            if(other.getBa111() != null ){
                return false;
            }
        }else if(other.getBa111() ==  null ){
            return false;
        }else if(this.ba111.getValorId() ==  null ){
            if(other.getBa111().getValorId() ==  null ){
            }else{
                return false;
            }
        }else if(!this.ba111.getValorId().equals(other.getBa111().getValorId())){
                return false;
        }

        if(this.ba101 ==  null ){
            if(other.getBa101() != null ){
                return false;
            }
        }else if(other.getBa101() ==  null ){
            return false;
        }else if(this.ba101.getValorId() ==  null ){
            if(other.getBa101().getValorId() ==  null ){
            }else{
                return false;
            }
        }else if(!this.ba101.getValorId().equals(other.getBa101().getValorId())){
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
       if( isLazy() ){
			loadLazy();
		}
        StringBuffer keys = new StringBuffer("");

        // The key concatenates the referenced ids. For example, ids 5 and 12 give "512", as do 51
        // and 2. Equal objects always build the same string, so this stays consistent with equals.
        keys.append(ba111 != null && ba111.getValorId() != null ? ba111.getValorId() : "");

        keys.append(ba101 != null && ba101.getValorId() != null ? ba101.getValorId() : "");

        return (keys.toString()).hashCode();
    }

    @Override
    public String toString() {
       if( isLazy() ){
			loadLazy();
		}
        boolean virgula = false;
        StringBuilder sb = new StringBuilder();
        Object[] valores = ormGetValores();
        int i = 0;
        // Only the four fixed properties are printed, giving for example
        // "ba1111id=7;ba1111versao=1;ba1111subdoc=3;ba1111docprod=9". Custom fields are left out.
        for (PropriedadeVO propriedade : propriedades) {
            if(virgula){
                sb.append(";");
            }
            sb.append(propriedade.getNome()).append("=").append(valores[i]);
            i++;
            virgula = true;
        }
        
        return sb.toString();
    }
    

}
