/*
 * Maps one row of a five-column table onto an id, a version, a date and two references, one to
 * Ba10 and one to Aa30, plus any custom fields the framework reports for the class. ormQueryCreate
 * reads columns in propriedades order and ormGetValores writes them back in the same order, so
 * those three must stay aligned with toString. A lazy instance holds only its id until an
 * accessor, equals, hashCode or toString triggers loadLazy. Setters on a persisted instance report
 * changes, and the two joins are built once into joins.
 */
package sam.vo.spp.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.cas.base.Aa30Base;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba103;

public abstract class Ba103Base extends EntidadeMultitec {

	/**
	 * Fixed column order used by every positional method here. ba103docprod stores the Ba10 id and
	 * ba103user, declared BIGINT, stores the Aa30 id, so neither reference has a field of its own.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
	  new PropriedadeVO("ba103id",Types.BIGINT), 
	  new PropriedadeVO("ba103versao",Types.INTEGER), 
	  new PropriedadeVO("ba103docprod",Types.BIGINT), 
	  new PropriedadeVO("ba103user",Types.BIGINT), 
	  new PropriedadeVO("ba103data",Types.DATE)
	};
	
	/**
	 * Cached relations, created on first call by criaRelacionamentos and reused by the three
	 * lookup methods.
	 */
	private java.util.List<sam.types.Relacionamento> joins;

	
	/**Atributos*******************************************/
	 
	protected Long ba103id; 

	
	 
	protected Integer ba103versao; 


    
    protected Ba10 ba10;
    

    
    /**
     * Referenced Aa30 record, persisted only as its id in column ba103user.
     */
    protected Aa30 aa30;
    

	
	 
	protected Date ba103data; 

	
	 
	/**
	 * The id is stored even for a lazy instance because loadLazy needs it to find the record. The
	 * version starts at 1.
	 */
	public Ba103Base(Long ba103id, boolean lazy) {
	    super(lazy);

	    this.ba103id = ba103id;

	
	    this.ba103versao = 1;

	}
	
	
	
	/**
	 * Does not trigger loading; loadLazy and getValorId depend on reading the id while the
	 * instance is still lazy.
	 */
	public Long getBa103id(){
		return this.ba103id;
	}
	
	
	
	public void setBa103id(Long ba103id){
		this.ba103id = ba103id;
	}
	
	
	public Integer getBa103versao(){
		if(isLazy()){
		    loadLazy();
		}
		return this.ba103versao;
	}
	
	
	
	/**
	 * Loads first so the old value is the stored one. A change is reported only for a record that
	 * already has an id and only when the value differs. The number passed, here 2, is the
	 * column's one-based position in propriedades; the setters below use 3, 4 and 5 in the same
	 * way.
	 */
	public void setBa103versao(Integer ba103versao){
		if(isLazy()){
		    loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba103versao, ba103versao)){
			/**Informando Alteração*/
			this.informeAlteracao(2);
		}
		this.ba103versao = ba103versao;
	}
	
	
	public Ba10 getBa10(){
		if(isLazy()){
		    loadLazy();
		}
		return this.ba10;
	}
	
	
	/**
	 * The Ba10Base parameter matches the reflective lookup in criaRelacionamentos. The cast means
	 * any Ba10Base that is not a Ba10 throws ClassCastException.
	 */
	public void setBa10(Ba10Base ba10){
		if(isLazy()){
		    loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba10, ba10)){ 
			/**Informando Alteração*/
			this.informeAlteracao(3);
		}
		this.ba10 = (Ba10) ba10;
	}
	
	
	public Aa30 getAa30(){
		if(isLazy()){
		    loadLazy();
		}
		return this.aa30;
	}
	
	
	/**
	 * Same pattern as setBa10: the parameter type must stay Aa30Base for the lookup of setAa30 to
	 * succeed, and the cast requires an actual Aa30.
	 */
	public void setAa30(Aa30Base aa30){
		if(isLazy()){
		    loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.aa30, aa30)){ 
			/**Informando Alteração*/
			this.informeAlteracao(4);
		}
		this.aa30 = (Aa30) aa30;
	}
	
	
	public Date getBa103data(){
		if(isLazy()){
		    loadLazy();
		}
		return this.ba103data;
	}
	
	
	
	public void setBa103data(Date ba103data){
		if(isLazy()){
		    loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba103data, ba103data)){
			/**Informando Alteração*/
			this.informeAlteracao(5);
		}
		this.ba103data = ba103data;
	}
	
	
	
	
	
	/**
	 * Reads consecutive columns from position i in propriedades order; with i = 1 the id is column
	 * 1, the Aa30 id column 4, the date column 5, and custom values start at 6. Both references
	 * are built from their ids alone with the flag true instead of being read in full.
	 */
	public void ormQueryCreate(IResultSetControl rs, int i) throws Exception {
	    int pos = i;
		this.ba103id = rs.getLong(pos++);
		this.ba103versao = rs.getInteger(pos++);
		this.ba10 = new Ba10(rs.getLong(pos++), true);
		this.aa30 = new Aa30(rs.getLong(pos++), true);
		this.ba103data = rs.getDate(pos++);
	
		/**Customizando Propriedades*/
		PropriedadeCustom[] propsCustom = super.getCustomFields(getClass());
		// One untyped column per custom field, taken in the order getCustomFields returns them.
		if(propsCustom != null){
		    for(int j=0; j < propsCustom.length; j++){
		        Object val = rs.getObject(pos++, MultiSQLType.NO_TYPED);
		        setCustomFieldValue(propsCustom[j].getNome(), val, false);
		    }
		}
		
	}



	/**
	 * Looks up the full record by class and id through a new DAO, copies it with ormDuplicarLazy,
	 * then clears isLazy. A missing record's exception is raised inside the try, so the catch
	 * rewraps it under the generic message with it as the cause.
	 */
	private void loadLazy() {
        try{
	        EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
		    EntidadeMultitec entidadeMultitec = dao.getInstancia(this.getClass(), this.getValorId());
	        if (entidadeMultitec == null){
	            throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
	        } else {
	        	ormDuplicarLazy(entidadeMultitec);
	        	isLazy = false;
	        }
        }catch(Exception e){
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }


	/**
	 * The argument must be a Ba103. Both references are shared with the loaded instance, not
	 * copied, and each custom value is transferred by name.
	 */
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
	    Ba103 entidadeDaClasse = (Ba103) entidade;
	        this.ba103id = entidadeDaClasse.ba103id;
		this.ba103versao = entidadeDaClasse.ba103versao;
		this.ba10 = entidadeDaClasse.ba10;
		this.aa30 = entidadeDaClasse.aa30;
		this.ba103data = entidadeDaClasse.ba103data;
	
		/**Customizando Propriedades*/
		PropriedadeCustom[] propsCustom = super.getCustomFields(getClass());
		if(propsCustom != null){
		    for(int i=0; i < propsCustom.length; i++){
		        setCustomFieldValue(propsCustom[i].getNome(), entidadeDaClasse.getCustomFieldValue(propsCustom[i].getNome()), false);
		    }
		}
	    
	}



    /**
     * Builds the row through the getters, so a lazy instance is loaded first. Its length comes
     * from ormGetPropriedades, so custom values fit from position 5 onward when custom fields
     * exist.
     */
    public Object[] ormGetValores(){
		Object[] valores = new Object[this.ormGetPropriedades().length];
	 
		valores[0] = this.getBa103id();
	 
		valores[1] = this.getBa103versao();
	 
		// References are stored as their ids, and as null when unset, to fit the BIGINT columns.
		valores[2] = this.getBa10() == null ? null : this.getBa10().getValorId();
	 
		valores[3] = this.getAa30() == null ? null : this.getAa30().getValorId();
	 
		// Same millisecond value wrapped as java.sql.Date for the DATE column.
		valores[4] = this.getBa103data() == null ? null : new java.sql.Date(this.getBa103data().getTime());
	
		/**Customizando Propriedades*/
		PropriedadeCustom[] propsCustom = super.getCustomFields(getClass());
		if(propsCustom != null){
		    for(int i=0; i < propsCustom.length; i++){
		        valores[5+i] = getCustomFieldValue(propsCustom[i].getNome());
		    }
		}
		
		return valores;
	}

	
	public String getCampoId(){
		return "ba103id";
	}
	
	public Long getValorId(){
		return this.ba103id;
	}
	
	public void ormSetValorId(Long id){
		this.ba103id = id;
	}

	public String ormGetCampoVersao(){
		return "ba103versao";
	}
	
	/**
	 * Delegates to the setter so version changes load the record and are reported like other
	 * properties.
	 */
	public void ormSetValorVersao(int versao){
		this.setBa103versao(versao);
	}
	
	/**
	 * Reads the field directly without calling loadLazy.
	 */
	public int ormGetValorVersao(){
		return this.ba103versao;
	}

	/**
	 * Without custom fields, callers get the shared array itself and must not change it.
	 */
	public PropriedadeVO[] ormGetPropriedades(){
		if(super.getCustomFields(getClass()) != null){
			return criaPropriedadesAgrupadas(this.propriedades);
		}else{
			return this.propriedades;
		}
	}

	public String ormGetSequenceName(){
	    return "ba_sequence";
	}



    /**
     * Adds the relation number to 0, the id position, so the result equals the input; 1 returns 1.
     */
    public int ormGetIndexId(int relacionamento) {
        int index = 0;
        /* 0 index corresponde ao id */
        index = index + relacionamento;
        return index;
    }

    
	/**
	 * Builds two joins: ba103docprod to ba10id of Ba10 through setBa10, and ba103user to aa30id of
	 * Aa30 through setAa30. Each setter is found by exact parameter type, so renaming either
	 * setter or changing its parameter type fails here with a RuntimeException. The result is
	 * unmodifiable, protecting the cached joins.
	 */
	private java.util.List<sam.types.Relacionamento> criaRelacionamentos(){
		java.util.List<sam.types.Relacionamento> relacionamentos = new ArrayList<sam.types.Relacionamento>(2);
		try{
		    Relacionamento relacionamento = new Relacionamento();
		
			 
		    relacionamento = new Relacionamento();
			relacionamento.setJoinName("ba10");
			relacionamento.setEntidadeDoParametro(new Ba10());
			relacionamento.setColunaObjeto("ba103docprod");
			relacionamento.setColunaParametro("ba10id");
			relacionamento.setMetodo(this.getClass().getMethod("setBa10",  new Class[]{Ba10Base.class}));
			relacionamentos.add(relacionamento);
		
		    relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa30");
			relacionamento.setEntidadeDoParametro(new Aa30());
			relacionamento.setColunaObjeto("ba103user");
			relacionamento.setColunaParametro("aa30id");
			relacionamento.setMetodo(this.getClass().getMethod("setAa30",  new Class[]{Aa30Base.class}));
			relacionamentos.add(relacionamento);
		
		
		
		}catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e); 
		}
		return Collections.unmodifiableList(relacionamentos);
	}
	
	
	
	
	
	public List<Relacionamento> ormGetAllRelacionamentos(){
    	if(this.joins == null) {
    		this.joins = criaRelacionamentos();
    	}
    	return this.joins;
    }
    
    
    /**
     * Returns null, not an empty list; callers must allow for that.
     */
    public List<Collection> ormGetRegistrosCascade(){
    	return null;
    }

	
	/**
	 * Compares join names case-insensitively, so "AA30" finds the aa30 join, and returns null when
	 * there is no match.
	 */
	public Relacionamento ormGetRelacionamentoByName(String relacinamento) throws Exception{
		if(this.joins == null) {
    		this.joins = criaRelacionamentos();
    	}
		for (Relacionamento join : joins) {
			if(join.getJoinName().equalsIgnoreCase(relacinamento)) return join;
		}
		return null;
	}
	

	
	/**
	 * Copies the joins marked as cascade into a fresh list on each call.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if(this.joins == null) {
    		this.joins = criaRelacionamentos();
    	}
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for (Relacionamento join : joins) {
			if(join.isCascadeJoin()) list.add(join);
		}
		return list;
	}

	/**Métodos Equals - HashCode e toString*/
    @Override
    public boolean equals(Object obj) {
        // Identity rests on the two referenced ids, not on ba103id or the date. Both objects must
        // be of exactly the same class, and a null reference or null id equals only a null. This
        // instance loads itself here; the other loads through its getters.
        if(isLazy()){
            loadLazy();
        }
        if (this == obj)
          return true;
      if (null == obj)
          return false;
      if (this.getClass() != obj.getClass())
          return false;
      
      Ba103 other = (Ba103) obj;
        if (ba10 == null) {
            if (other.getBa10() != null){
                return false;
            }
        } else {
            if (other.getBa10() == null){
                return false;
            }
            if (ba10.getValorId() == null) {
                if (other.getBa10().getValorId() != null){
                    return false;
                }
            } else if (!ba10.getValorId().equals(other.getBa10().getValorId())){
                return false;
            }
        }
        if (aa30 == null) {
            if (other.getAa30() != null){
                return false;
            }
        } else {
            if (other.getAa30() == null){
                return false;
            }
            if (aa30.getValorId() == null) {
                if (other.getAa30().getValorId() != null){
                    return false;
                }
            } else if (!aa30.getValorId().equals(other.getAa30().getValorId())){
                return false;
            }
        }
      return true;
    }


    /**
     * Concatenates the Ba10 id and the Aa30 id as text, so equal instances give equal hashes; ids
     * 7 and 42 give "742". Ids 74 and 2 give the same text, which is only a collision.
     */
    @Override
    public int hashCode() {
        if(isLazy()){
            loadLazy();
        }
        StringBuffer str = new StringBuffer("");
        str.append(ba10 != null && ba10.getValorId() != null ? ba10.getValorId() : "");
        str.append(aa30 != null && aa30.getValorId() != null ? aa30.getValorId() : "");
      return str.toString().hashCode();
    }


    /**
     * Uses the base propriedades, so the output, like ba103id=3;ba103versao=1;…, never includes
     * custom values.
     */
    @Override
    public String toString() {
        if(isLazy()){
            loadLazy();
        }
        int i = 0;
        StringBuilder str = new StringBuilder();
        Object[] valores = ormGetValores();
        for(PropriedadeVO verificador : propriedades){
            if( i != 0)
                str.append(";");
            str.append(verificador.getNome()).append("=").append(valores[i]);
            i++;
        }
        return str.toString();
    }
	
	public void validar() throws ValidacaoCadastroException {

	}
	
	
}
