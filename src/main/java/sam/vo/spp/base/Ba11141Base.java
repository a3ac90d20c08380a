/*
 * Maps a nine-column database row to a persistent entity: an id, a version, a date, start and end
 * times, an observation, and three foreign keys held as referenced entity objects. Rows arrive
 * through ormQueryCreate, which fills the plain columns and builds id-only lazy stubs for the
 * references. An instance built as lazy fetches its full row through loadLazy the first time a
 * getter, setter, equals, hashCode or toString needs it. Once an id exists, setters report changes
 * by column position through informeAlteracao, and ormGetValores turns the state back into column
 * values in propriedades order. Custom fields defined for the class are appended after the nine
 * fixed columns in reads, copies and writes.
 */
package sam.vo.spp.base;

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
import sam.vo.cas.base.Aa30Base;
import cadastro.Ab77;
import sam.vo.cgs.base.Ab77Base;
import sam.vo.batch.Ba1114;
import sam.vo.batch.Ba11141;

/**
 * Base type holding the column mapping and persistence hooks. ormDuplicarLazy and equals cast to
 * Ba11141, so instances must belong to that type.
 */
public abstract class Ba11141Base extends EntidadeMultitec {
        
	/**
	 * Column metadata in fixed order. Positions 0 to 8 here must match the offsets read in
	 * ormQueryCreate and written in ormGetValores, and toString pairs names with values by this
	 * same order. The BIGINT columns subdocrec, clas and user hold the ids of ba1114, ab77 and
	 * aa30.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
	         new PropriedadeVO("ba11141id", java.sql.Types.BIGINT), 
	         new PropriedadeVO("ba11141versao", java.sql.Types.INTEGER), 
	         new PropriedadeVO("ba11141subdocrec", java.sql.Types.BIGINT), 
	         new PropriedadeVO("ba11141data", java.sql.Types.DATE), 
	         new PropriedadeVO("ba11141hi", java.sql.Types.TIME), 
	         new PropriedadeVO("ba11141hf", java.sql.Types.TIME), 
	         new PropriedadeVO("ba11141clas", java.sql.Types.BIGINT), 
	         new PropriedadeVO("ba11141obs", java.sql.Types.VARCHAR), 
	         new PropriedadeVO("ba11141user", java.sql.Types.BIGINT)
      };
      
	
	
		
		
			/*Campos para carregar Join's */
	private List<Relacionamento> joins;
	
	
	/**
	* Id
	
	*/
	protected Long ba11141id;
	
	/**
	* Versao
	
	*/
	protected Integer ba11141versao;
	
	/**
	* Lote de Conferencia
	
	*/
	protected Ba1114 ba1114;
	
	/**
	* Data da conferência
	
	*/
	protected java.util.Date ba11141data;
	
	/**
	* Hora inicial
	
	*/
	protected java.sql.Time ba11141hi;
	
	/**
	* Hora final
	
	*/
	protected java.sql.Time ba11141hf;
	
	/**
	* Classif.
	
	*/
	protected Ab77 ab77;
	
	/**
	* Observação
	
	*/
	protected String ba11141obs;
	
	/**
	* Usuario
	
	*/
	protected Aa30 aa30;
	
	
	/**
	 * Only the id and version are set. A lazy instance leaves every other field null until
	 * loadLazy copies them from the stored row.
	 */
	public Ba11141Base(Long id, boolean lazy){
		super(lazy);
		this.ba11141id = id;		
		this.ba11141versao = 1;		
		
	}
	
	/**
	* Id
	* @return ba11141id
	
	*/
	public Long getBa11141id(){
	
		// Returns the field without loading, since loadLazy itself uses the id to find the row.
		return ba11141id;
	}
	
	/**
	* Id
	
	* @param pBa11141id
	*/
	public void setBa11141id(Long pBa11141id){
	
		 this.ba11141id = pBa11141id;
	}
	
	/**
	* Versao
	* @return ba11141versao
	
	*/
	public Integer getBa11141versao(){
		// Getters load first, so a lazy stub never returns its unfilled nulls.
		if(isLazy()) {
		   loadLazy();
		}   
		return ba11141versao;
	}
	
	/**
	* Versao
	
	* @param pBa11141versao
	*/
	public void setBa11141versao(Integer pBa11141versao){
		if(isLazy()) {
		   // Loading runs before the assignment; otherwise a later load would overwrite the new
		   // value with the stored one.
		   loadLazy();
		} 
		// A change is reported only for a record that already has an id, and only when the value
		// really differs. The argument is the 1-based column position in propriedades, here 2 for
		// ba11141versao.
		if (getValorId() != null && !isEquals(this.ba11141versao, pBa11141versao)) {
			informeAlteracao(2);
		}
		 this.ba11141versao = pBa11141versao;
	}
	
	/**
	* Lote de Conferencia
	* @return ba1114
	
	*/
	public Ba1114 getBa1114(){
		if(isLazy()) {
		   loadLazy();
		}   
		return ba1114;
	}
	
	/**
	* Lote de Conferencia
	
	* @param pBa1114
	*/
	public void setBa1114(Ba1114Base pBa1114){
		if(isLazy()) {
		   loadLazy();
		} 
		if (getValorId() != null && !isEquals(this.ba1114, pBa1114)) {
			// Position 3 is ba11141subdocrec, the column that stores this reference's id; the same
			// numbering gives 7 for ab77 and 9 for aa30.
			informeAlteracao(3);
		}
		 // The parameter is the base type but the field holds Ba1114, so passing a Ba1114Base that
		 // is not a Ba1114 throws ClassCastException.
		 this.ba1114 = (Ba1114) pBa1114;
	}
	
	
        
	/**
	* Data da conferência
	* @return ba11141data
	
	*/
	public java.util.Date getBa11141data(){
		if(isLazy()) {
		   loadLazy();
		}   
		return ba11141data;
	}
	
	/**
	* Data da conferência
	
	* @param pBa11141data
	*/
	public void setBa11141data(java.util.Date pBa11141data){
		if(isLazy()) {
		   loadLazy();
		} 
		if (getValorId() != null && !isEquals(this.ba11141data, pBa11141data)) {
			informeAlteracao(4);
		}
		 this.ba11141data = pBa11141data;
	}
	
        
	/**
	* Hora inicial
	* @return ba11141hi
	
	*/
	public java.sql.Time getBa11141hi(){
		if(isLazy()) {
		   loadLazy();
		}   
		return ba11141hi;
	}
	
	/**
	* Hora inicial
	
	* @param pBa11141hi
	*/
	public void setBa11141hi(java.sql.Time pBa11141hi){
		if(isLazy()) {
		   loadLazy();
		} 
		if (getValorId() != null && !isEquals(this.ba11141hi, pBa11141hi)) {
			informeAlteracao(5);
		}
		 this.ba11141hi = pBa11141hi;
	}
	
        
	/**
	* Hora final
	* @return ba11141hf
	
	*/
	public java.sql.Time getBa11141hf(){
		if(isLazy()) {
		   loadLazy();
		}   
		return ba11141hf;
	}
	
	/**
	* Hora final
	
	* @param pBa11141hf
	*/
	public void setBa11141hf(java.sql.Time pBa11141hf){
		if(isLazy()) {
		   loadLazy();
		} 
		if (getValorId() != null && !isEquals(this.ba11141hf, pBa11141hf)) {
			informeAlteracao(6);
		}
		 this.ba11141hf = pBa11141hf;
	}
	
        
	/**
	* Classif.
	* @return ab77
	
	*/
	public Ab77 getAb77(){
		if(isLazy()) {
		   loadLazy();
		}   
		return ab77;
	}
	
	/**
	* Classif.
	
	* @param pAb77
	*/
	public void setAb77(Ab77Base pAb77){
		if(isLazy()) {
		   loadLazy();
		} 
		if (getValorId() != null && !isEquals(this.ab77, pAb77)) {
			informeAlteracao(7);
		}
		 this.ab77 = (Ab77) pAb77;
	}
	
        
	/**
	* Observação
	* @return ba11141obs
	
	*/
	public String getBa11141obs(){
		if(isLazy()) {
		   loadLazy();
		}   
		return ba11141obs;
	}
	
	/**
	* Observação
	
	* @param pBa11141obs
	*/
	public void setBa11141obs(String pBa11141obs){
		if(isLazy()) {
		   loadLazy();
		} 
		if (getValorId() != null && !isEquals(this.ba11141obs, pBa11141obs)) {
			informeAlteracao(8);
		}
		 this.ba11141obs = pBa11141obs;
	}
	
        
	/**
	* Usuario
	* @return aa30
	
	*/
	public Aa30 getAa30(){
		if(isLazy()) {
		   loadLazy();
		}   
		return aa30;
	}
	
	/**
	* Usuario
	
	* @param pAa30
	*/
	public void setAa30(Aa30Base pAa30){
		if(isLazy()) {
		   loadLazy();
		} 
		if (getValorId() != null && !isEquals(this.aa30, pAa30)) {
			informeAlteracao(9);
		}
		 this.aa30 = (Aa30) pAa30;
	}
	
        
   
        
         
        
         @Override
         public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
            // Columns are read from the caller's offset in propriedades order; with index 1, the
            // id comes from column 1 and aa30's id from column 9.
            ba11141id = rs.getLong(index + 0);
			ba11141versao = rs.getInteger(index + 1);
			// References become lazy stubs carrying only the id, and their own rows load when one
			// of their getters is first called.
			ba1114 = new Ba1114(rs.getLong(index + 2), true);
			ba11141data = rs.getDate(index + 3);
			ba11141hi = rs.getTime(index + 4);
			ba11141hf = rs.getTime(index + 5);
			ab77 = new Ab77(rs.getLong(index + 6), true);
			ba11141obs = rs.getString(index + 7);
			aa30 = new Aa30(rs.getLong(index + 8), true);

                        // Custom fields follow the nine fixed columns, so with index 1 the first
                        // custom value is read from column 10.
                        PropriedadeCustom[] dadosCustom=super.getCustomFields(this.getClass());
                        if(dadosCustom != null){
                            for(int i=0;i < dadosCustom.length;i++){
                                setCustomFieldValue(dadosCustom[i].getNome(),rs.getObject(index+9+i, MultiSQLType.NO_TYPED), false);
                            }
                        }
		}
        
        
	/**
	* Recarrega do banco os dados de um registro lazy
	* 

	*/
	private void loadLazy(){	
		try {
		   // Fetches a fresh copy of the same class by id through the DAO and copies its fields
		   // into this instance.
		   EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
		   EntidadeMultitec entidadeReload = dao.getInstancia(this.getClass(), getValorId());
		   // A missing row is an error. Because it is thrown inside the try, callers receive it
		   // wrapped as the cause of the generic load error.
		   if (entidadeReload == null) {
		       throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");  
		   }
		   this.ormDuplicarLazy(entidadeReload);
		   // The flag is cleared only after the copy succeeds, so a failed load leaves the
		   // instance lazy and the next access retries.
		   isLazy = false;
		} catch (Exception ex) {
		   throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}
		
        
        @Override
        public void ormDuplicarLazy(EntidadeMultitec entidade) {
            // The cast requires the reloaded entity to be a Ba11141. Fields are assigned directly
            // rather than through setters, because the setters would recurse into loadLazy while
            // the flag is still set and would also report changes.
            Ba11141 bean = (Ba11141) entidade;

                    ba11141id = bean.ba11141id;
		    ba11141versao = bean.ba11141versao;
		    ba1114 = bean.ba1114;
		    ba11141data = bean.ba11141data;
		    ba11141hi = bean.ba11141hi;
		    ba11141hf = bean.ba11141hf;
		    ab77 = bean.ab77;
		    ba11141obs = bean.ba11141obs;
		    aa30 = bean.aa30;

            PropriedadeCustom[] dadosCustom = super.getCustomFields(this.getClass());
            if (dadosCustom != null) {
                for (int i = 0; i < dadosCustom.length; i++) {
                    setCustomFieldValue(dadosCustom[i].getNome(), bean.getCustomFieldValue(dadosCustom[i].getNome()), false);
                }
            }
        }
        
	/**
	* Mapper de valores do Bean
	* 

	*/     
	@Override
	public Object[] ormGetValores(){
		// The length comes from ormGetPropriedades, which includes custom fields when any exist,
		// leaving room for them from position 9.
		Object[] valores = new Object[ormGetPropriedades().length];

		// Values are read through getters, so calling this on a lazy instance loads it first.
		valores[0] = this.getBa11141id();
		valores[1] = this.getBa11141versao();
		// References are written as their ids, matching the BIGINT foreign key columns.
		valores[2] = this.getBa1114() == null ? null : this.getBa1114().getValorId();
		// The date is converted to java.sql.Date for the DATE column, keeping the same millisecond
		// value.
		valores[3] = this.getBa11141data() == null ? null : new java.sql.Date(this.getBa11141data().getTime());
		valores[4] = this.getBa11141hi();
		valores[5] = this.getBa11141hf();
		valores[6] = this.getAb77() == null ? null : this.getAb77().getValorId();
		valores[7] = this.getBa11141obs();
		valores[8] = this.getAa30() == null ? null : this.getAa30().getValorId();


                PropriedadeCustom[] dadosCustom=super.getCustomFields(this.getClass());
                if(dadosCustom != null){
                    for(int i=0;i < dadosCustom.length;i++){
                        valores[9+i] = this.getCustomFieldValue(dadosCustom[i].getNome());
                    }
                }
		return valores;
	}
        
	/**
	* Mapper nome do Campo Id
	

	*/     
	@Override
	public String getCampoId(){
		return "ba11141id";
	}
        
	/**
	* Retorna o valor do ID da classe
	* 

	*/     
	@Override
	public Long getValorId(){
		return ba11141id;
	}
        
	/**
	* Define o valor do ID da classe
	* 

	*/     
	@Override
	public void ormSetValorId(Long valor){
		this.ba11141id = valor;
	}
        
	/**
	* Retorna o Campo de versao
	* 

	*/     
	@Override
	public String ormGetCampoVersao(){
		return "ba11141versao";
	}
        
        
        @Override
        public void ormSetValorVersao(int valor){
               // Goes through the setter, so it loads a lazy instance and reports a change at
               // position 2 when the version differs.
               this.setBa11141versao(valor);
        }
        
        @Override
        public int ormGetValorVersao(){		
            // Reads the field directly, without the lazy load the getter does.
            return this.ba11141versao;
        } 	
       
	@Override
	public PropriedadeVO[] ormGetPropriedades(){

                // When custom fields exist, the grouped array from criaPropriedadesAgrupadas
                // replaces the nine fixed columns.
                if(super.getCustomFields(this.getClass()) != null) {
                    return criaPropriedadesAgrupadas(propriedades);
                }else {
                    return propriedades;
                }
	}
	
	@Override
	public String ormGetSequenceName() {
		return "ba_sequence";
	}

	@Override
	public int ormGetIndexId(int index) {
		// The id is the first column, so its position equals the starting offset.
		return 0 + index;
	}
        
	private List<Relacionamento> criaRelacionamentos() {
		
		// Each relationship ties a local foreign key column to the referenced entity's id column
		// and names the setter that receives the joined object.
		List<Relacionamento> relacionamentos = new java.util.ArrayList<Relacionamento>(3);
		try {
			Relacionamento relacao = new Relacionamento();
			 
			
						
			relacao = new Relacionamento();
			relacao.setJoinName("ba1114");
			relacao.setEntidadeDoParametro(new Ba1114());
			relacao.setColunaObjeto("ba11141subdocrec");
			relacao.setColunaParametro("ba1114id");
			// The setter is found by reflection with its base parameter type; getMethod on the
			// runtime class also finds it when inherited. Any reflection failure surfaces as a
			// RuntimeException.
			relacao.setMetodo(this.getClass().getMethod("setBa1114", Ba1114Base.class));
			relacionamentos.add(relacao); 
			
									
			relacao = new Relacionamento();
			relacao.setJoinName("ab77");
			relacao.setEntidadeDoParametro(new Ab77());
			relacao.setColunaObjeto("ba11141clas");
			relacao.setColunaParametro("ab77id");
			relacao.setMetodo(this.getClass().getMethod("setAb77", Ab77Base.class));
			relacionamentos.add(relacao); 
			
									
			relacao = new Relacionamento();
			relacao.setJoinName("aa30");
			relacao.setEntidadeDoParametro(new Aa30());
			relacao.setColunaObjeto("ba11141user");
			relacao.setColunaParametro("aa30id");
			relacao.setMetodo(this.getClass().getMethod("setAa30", Aa30Base.class));
			relacionamentos.add(relacao); 
			
				} catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
		// Read-only, so callers cannot alter the cached list.
		return Collections.unmodifiableList(relacionamentos);
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()  { 
		// Built once per instance on first use and cached in joins; the two lookup methods below
		// make the same check.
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
        public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
		if(joins == null) {
			joins = criaRelacionamentos();
        }
        for (Relacionamento relacionamento  : joins) {
            // The lookup ignores case, so "AB77" finds the ab77 join; an unknown name returns
            // null.
            if (relacionamento.getJoinName().equalsIgnoreCase(nomeJoin)){
                return relacionamento;
            }
        }
        return null;
	}
        
        
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null) {
			joins = criaRelacionamentos();
		}
		// Builds a new list on each call, holding only the joins flagged as cascade.
		List<Relacionamento> relacionamentosCascade = new java.util.ArrayList<Relacionamento>();
		for (Relacionamento relacionamento  : joins) {
			if (relacionamento.isCascadeJoin()){
				relacionamentosCascade.add(relacionamento);
			}
		}
		return relacionamentosCascade;
	}

        
                
        @Override
        public boolean equals(Object obj) { 	
                 // Loads this instance first; the other object's values are read through its
                 // getters, which load it too if it is lazy.
                 if(isLazy()) {
			loadLazy();
                }

                if (this == obj)
                return true;
                if (null == obj)
                return false;
                // Requires the exact same runtime class, so a subclass instance is never equal.
                if (getClass() != obj.getClass())
                return false;
                Ba11141 other = (Ba11141) obj;
                		// Only four values decide equality: the ba1114 id, the date, the start
                		// time and the aa30 id. The id, version, end time, ab77 and observation
                		// are ignored. References compare by id, so two distinct stubs with the
                		// same id count as equal.
                		if (ba1114 == null) {
                          if (other.getBa1114() != null)
                             return false;
		        } else if(other.getBa1114() == null){
			  return false;
			} else if (ba1114.getValorId() == null) {
                          if (other.getBa1114().getValorId() != null)
                                 return false;
			} else if (!ba1114.getValorId().equals(other.getBa1114().getValorId())){
                            return false;
			}       		     
    		if (ba11141data == null) {
                          if (other.getBa11141data() != null)
                             return false;
		        } else if (!ba11141data.equals(other.getBa11141data())){
                            return false;
			}
    		if (ba11141hi == null) {
                          if (other.getBa11141hi() != null)
                             return false;
		        } else if (!ba11141hi.equals(other.getBa11141hi())){
                            return false;
			}
    		if (aa30 == null) {
                          if (other.getAa30() != null)
                             return false;
		        } else if(other.getAa30() == null){
			  return false;
			} else if (aa30.getValorId() == null) {
                          if (other.getAa30().getValorId() != null)
                                 return false;
			} else if (!aa30.getValorId().equals(other.getAa30().getValorId())){
                            return false;
			}       		     
    		return true;
    	}
    	
    	@Override
    	public int hashCode() { 	
                 if(isLazy()) {
			loadLazy();
                }
                StringBuffer localHashCode = new StringBuffer("");
            			// Concatenates the same four values that equals compares, so equal objects
            			// give equal strings. For example, ba1114 id 12, a null date and time, and
            			// aa30 id 3 give "123", whose String hashCode is returned.
            			localHashCode.append(ba1114 == null || ba1114.getValorId() == null ? "" : ba1114.getValorId());
			localHashCode.append(ba11141data == null ? "" : ba11141data);
			localHashCode.append(ba11141hi == null ? "" : ba11141hi);
			localHashCode.append(aa30 == null || aa30.getValorId() == null ? "" : aa30.getValorId());
                
                return localHashCode.toString().hashCode();
    	}
    	
    	
    	@Override
    	public String toString() {
    	
    		if(isLazy()) {
			loadLazy();
                }
    		
    		StringBuilder builder = new StringBuilder();
    		Object[] valores = ormGetValores();
    		int contador = 0;
    		// Iterates only the nine fixed columns, so custom values present in valores are not
    		// printed; the output looks like ba11141id=5;ba11141versao=1;...
    		for (PropriedadeVO propriedade : this.propriedades) {
    			if (contador != 0) {
    				builder.append(";");
    			}
    			builder.append(propriedade.getNome()).append("=").append(valores[contador]);
    			contador++;
    		}
    			
    		return builder.toString();
    		
    	}
    	
    	/**
    	 * No rules are checked here, so every record passes validation at this level.
    	 */
    	@Override
    	public void validar() throws ValidacaoCadastroException{
    	}
}


/*
		    ba1114=Lote de Conferencia
		    ba11141data=Data da conferência
		    ba11141hi=Hora inicial
		    ba11141hf=Hora final
		    ab77=Classif.
		    ba11141obs=Observação
		    aa30=Usuario
*/
