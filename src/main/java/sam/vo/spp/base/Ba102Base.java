/*
 * Maps one row of a seven-column table onto typed fields, a Ba10 reference and any custom fields
 * the framework reports for the class. ormQueryCreate reads the columns in propriedades order and
 * ormGetValores writes them back in that same order, so the array, both methods and toString must
 * stay aligned. A lazy instance holds only its id until an accessor, equals, hashCode or toString
 * calls loadLazy, which fetches the full record and copies it in. Setters on a persisted instance
 * report each changed property, and the single Ba10 join is described once and cached in joins.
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
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.batch.Ba10;
import sam.vo.batch.Ba102;

public abstract class Ba102Base extends EntidadeMultitec {

	/**
	 * Column names and JDBC types in fixed order: position 0 is the id and position 1 the version.
	 * The ba102docprod column holds the id of the referenced Ba10. ba102qt is declared as DOUBLE
	 * while its field holds a Decimal.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
	  new PropriedadeVO("ba102id",Types.BIGINT), 
	  new PropriedadeVO("ba102versao",Types.INTEGER), 
	  new PropriedadeVO("ba102docprod",Types.BIGINT), 
	  new PropriedadeVO("ba102linha",Types.INTEGER), 
	  new PropriedadeVO("ba102data",Types.DATE), 
	  new PropriedadeVO("ba102qt",Types.DOUBLE), 
	  new PropriedadeVO("ba102user",Types.VARCHAR)
	};
	
	/**
	 * Built on first use by criaRelacionamentos and shared by the three relation lookups below.
	 */
	private java.util.List<sam.types.Relacionamento> joins;

	
	/**Atributos*******************************************/
	 
	protected Long ba102id; 

	
	 
	protected Integer ba102versao; 


    
    /**
     * Referenced Ba10 record; only its id is persisted, in column ba102docprod.
     */
    protected Ba10 ba10;
    

	
	 
	protected Integer ba102linha; 

	
	 
	protected Date ba102data; 

	
	 
	protected Decimal ba102qt; 

	
	 
	protected String ba102user; 

	
	 
	/**
	 * The id is kept even when lazy because loadLazy looks the record up by it. The version starts
	 * at 1 for a new instance.
	 */
	public Ba102Base(Long ba102id, boolean lazy) {
	    super(lazy);

	    this.ba102id = ba102id;

	
	    this.ba102versao = 1;

	}
	
	
	
	/**
	 * Reads the field directly without loading, so the id stays available to loadLazy and
	 * getValorId while the instance is still lazy.
	 */
	public Long getBa102id(){
		return this.ba102id;
	}
	
	
	
	public void setBa102id(Long ba102id){
		this.ba102id = ba102id;
	}
	
	
	public Integer getBa102versao(){
		if(isLazy()){
		    loadLazy();
		}
		return this.ba102versao;
	}
	
	
	
	/**
	 * Loads first so the comparison sees the stored value rather than an unloaded one. A change is
	 * reported only when the record already has an id and the value differs. The argument 2 is the
	 * one-based position of ba102versao in propriedades, just as 3 to 7 are for the setters below.
	 */
	public void setBa102versao(Integer ba102versao){
		if(isLazy()){
		    loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba102versao, ba102versao)){
			/**Informando Alteração*/
			this.informeAlteracao(2);
		}
		this.ba102versao = ba102versao;
	}
	
	
	public Ba10 getBa10(){
		if(isLazy()){
		    loadLazy();
		}
		return this.ba10;
	}
	
	
	/**
	 * Takes Ba10Base because criaRelacionamentos looks the method up with that parameter type,
	 * then casts, so a Ba10Base that is not a Ba10 throws ClassCastException.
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
	
	
	public Integer getBa102linha(){
		if(isLazy()){
		    loadLazy();
		}
		return this.ba102linha;
	}
	
	
	
	public void setBa102linha(Integer ba102linha){
		if(isLazy()){
		    loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba102linha, ba102linha)){
			/**Informando Alteração*/
			this.informeAlteracao(4);
		}
		this.ba102linha = ba102linha;
	}
	
	
	public Date getBa102data(){
		if(isLazy()){
		    loadLazy();
		}
		return this.ba102data;
	}
	
	
	
	public void setBa102data(Date ba102data){
		if(isLazy()){
		    loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba102data, ba102data)){
			/**Informando Alteração*/
			this.informeAlteracao(5);
		}
		this.ba102data = ba102data;
	}
	
	
	public Decimal getBa102qt(){
		if(isLazy()){
		    loadLazy();
		}
		return this.ba102qt;
	}
	
	
	
	public void setBa102qt(Decimal ba102qt){
		if(isLazy()){
		    loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba102qt, ba102qt)){
			/**Informando Alteração*/
			this.informeAlteracao(6);
		}
		this.ba102qt = ba102qt;
	}
	
	
	public String getBa102user(){
		if(isLazy()){
		    loadLazy();
		}
		return this.ba102user;
	}
	
	
	
	public void setBa102user(String ba102user){
		if(isLazy()){
		    loadLazy();
		}
		if(this.getValorId() != null && !isEquals(this.ba102user, ba102user)){
			/**Informando Alteração*/
			this.informeAlteracao(7);
		}
		this.ba102user = ba102user;
	}
	
	
	
	
	/**
	 * Fills the fields from consecutive columns starting at i, in propriedades order. With i = 1
	 * the id comes from column 1, ba102user from column 7, and custom fields continue at 8. The
	 * Ba10 is built from its id alone with the flag true, the same argument form as this class's
	 * lazy constructor, rather than read in full.
	 */
	public void ormQueryCreate(IResultSetControl rs, int i) throws Exception {
	    int pos = i;
		this.ba102id = rs.getLong(pos++);
		this.ba102versao = rs.getInteger(pos++);
		this.ba10 = new Ba10(rs.getLong(pos++), true);
		this.ba102linha = rs.getInteger(pos++);
		this.ba102data = rs.getDate(pos++);
		this.ba102qt = rs.getDecimal(pos++);
		this.ba102user = rs.getString(pos++);
	
		/**Customizando Propriedades*/
		PropriedadeCustom[] propsCustom = super.getCustomFields(getClass());
		// Custom values follow the fixed columns, one per custom field, read untyped in the order
		// getCustomFields returns them.
		if(propsCustom != null){
		    for(int j=0; j < propsCustom.length; j++){
		        Object val = rs.getObject(pos++, MultiSQLType.NO_TYPED);
		        setCustomFieldValue(propsCustom[j].getNome(), val, false);
		    }
		}
		
	}



	/**
	 * Fetches the complete record for this class and id through a new DAO, copies it in, then
	 * clears isLazy so later accessors skip the lookup. The not-found exception is thrown inside
	 * the try, so it is caught and rewrapped with the generic message, which keeps it as the
	 * cause.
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
	 * Copies each mapped field and each custom value from a loaded instance, which must be a Ba102
	 * for the cast to succeed. The Ba10 reference is shared, not copied.
	 */
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
	    Ba102 entidadeDaClasse = (Ba102) entidade;
	        this.ba102id = entidadeDaClasse.ba102id;
		this.ba102versao = entidadeDaClasse.ba102versao;
		this.ba10 = entidadeDaClasse.ba10;
		this.ba102linha = entidadeDaClasse.ba102linha;
		this.ba102data = entidadeDaClasse.ba102data;
		this.ba102qt = entidadeDaClasse.ba102qt;
		this.ba102user = entidadeDaClasse.ba102user;
	
		/**Customizando Propriedades*/
		PropriedadeCustom[] propsCustom = super.getCustomFields(getClass());
		if(propsCustom != null){
		    for(int i=0; i < propsCustom.length; i++){
		        setCustomFieldValue(propsCustom[i].getNome(), entidadeDaClasse.getCustomFieldValue(propsCustom[i].getNome()), false);
		    }
		}
	    
	}



    /**
     * Builds the row in propriedades order through the getters, so a lazy instance is loaded
     * first. The array length comes from ormGetPropriedades, which includes custom fields when
     * there are any, and their values fill positions 7 onward.
     */
    public Object[] ormGetValores(){
		Object[] valores = new Object[this.ormGetPropriedades().length];
	 
		valores[0] = this.getBa102id();
	 
		valores[1] = this.getBa102versao();
	 
		// Only the referenced record's id goes into the BIGINT ba102docprod slot; the slot is null
		// when no Ba10 is set.
		valores[2] = this.getBa10() == null ? null : this.getBa10().getValorId();
	 
		valores[3] = this.getBa102linha();
	 
		// Converted to java.sql.Date from the same millisecond value, since the column is declared
		// DATE.
		valores[4] = this.getBa102data() == null ? null : new java.sql.Date(this.getBa102data().getTime());
	 
		valores[5] = this.getBa102qt();
	 
		valores[6] = this.getBa102user();
	
		/**Customizando Propriedades*/
		PropriedadeCustom[] propsCustom = super.getCustomFields(getClass());
		if(propsCustom != null){
		    for(int i=0; i < propsCustom.length; i++){
		        valores[7+i] = getCustomFieldValue(propsCustom[i].getNome());
		    }
		}
		
		return valores;
	}

	
	public String getCampoId(){
		return "ba102id";
	}
	
	public Long getValorId(){
		return this.ba102id;
	}
	
	public void ormSetValorId(Long id){
		this.ba102id = id;
	}

	public String ormGetCampoVersao(){
		return "ba102versao";
	}
	
	/**
	 * Goes through the setter, so loading and change reporting apply to version updates too.
	 */
	public void ormSetValorVersao(int versao){
		this.setBa102versao(versao);
	}
	
	/**
	 * Reads the field without loading, unlike getBa102versao.
	 */
	public int ormGetValorVersao(){
		return this.ba102versao;
	}

	/**
	 * Returns the shared array itself when the class has no custom fields, so callers must not
	 * modify it.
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
     * Returns the relation number unchanged because position 0 is the id; for example, 2 gives 2.
     */
    public int ormGetIndexId(int relacionamento) {
        int index = 0;
        /* 0 index corresponde ao id */
        index = index + relacionamento;
        return index;
    }

    
	/**
	 * Describes the single join: column ba102docprod of this row to ba10id of Ba10, with setBa10
	 * found by reflection. getMethod needs the exact parameter type Ba10Base, so changing
	 * setBa10's signature makes the lookup fail, and that failure is rethrown as a
	 * RuntimeException. Because the list is unmodifiable, the cache in joins cannot be altered
	 * through it.
	 */
	private java.util.List<sam.types.Relacionamento> criaRelacionamentos(){
		java.util.List<sam.types.Relacionamento> relacionamentos = new ArrayList<sam.types.Relacionamento>(1);
		try{
		    Relacionamento relacionamento = new Relacionamento();
		
			 
		    relacionamento = new Relacionamento();
			relacionamento.setJoinName("ba10");
			relacionamento.setEntidadeDoParametro(new Ba10());
			relacionamento.setColunaObjeto("ba102docprod");
			relacionamento.setColunaParametro("ba10id");
			relacionamento.setMetodo(this.getClass().getMethod("setBa10",  new Class[]{Ba10Base.class}));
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
     * Returns null rather than an empty list, so callers must check for null.
     */
    public List<Collection> ormGetRegistrosCascade(){
    	return null;
    }

	
	/**
	 * Matches join names ignoring case, so "BA10" finds the ba10 join. Returns null when nothing
	 * matches.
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
	 * Returns a new list holding only the cached joins whose isCascadeJoin is true.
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
        // Equality ignores ba102id and the remaining columns. Two instances of exactly the same
        // class are equal when their Ba10 ids match and their ba102linha values match, with null
        // equal only to null. This instance is loaded first; the other one's fields are read
        // through getters, which load it too.
        if(isLazy()){
            loadLazy();
        }
        if (this == obj)
          return true;
      if (null == obj)
          return false;
      if (this.getClass() != obj.getClass())
          return false;
      
      Ba102 other = (Ba102) obj;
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
        if (ba102linha == null) {
            if (other.getBa102linha() != null){
                return false;
            }
        } else if (!ba102linha.equals(other.getBa102linha())){
          return false;
        }
      return true;
    }


    @Override
    public int hashCode() {
        if(isLazy()){
            loadLazy();
        }
        StringBuffer str = new StringBuffer("");
        str.append(ba10 != null && ba10.getValorId() != null ? ba10.getValorId() : "");
        str.append(ba102linha == null ? "" : ba102linha);
      return str.toString().hashCode();
    }


    /**
     * Walks the base propriedades, not the grouped array, so custom values are left out. Output
     * looks like ba102id=5;ba102versao=1;… with semicolons between pairs.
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
