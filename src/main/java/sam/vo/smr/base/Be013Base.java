/*
 * Maps a ten-column row for the generic persistence layer of EntidadeMultitec: two foreign keys
 * held as lazily loaded related objects, a date and five integer columns. ormQueryCreate fills the
 * fields from a result set, and ormGetValores gives the values for writing in the same column
 * order, followed by any custom fields. A lazy instance carries only its id until its first
 * getter, setter, equals, hashCode or toString call reads the full row through the DAO and copies
 * it in. Setters report changes once the object has an id, and the two joins are built by
 * reflection once per instance and cached.
 */
package sam.vo.smr.base;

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
import cadastro.Ab25;
import sam.vo.cgs.base.Ab25Base;
import sam.vo.smr.Be01;
import sam.vo.smr.Be013;

public abstract class Be013Base extends EntidadeMultitec {
	
	/**
	 * ormQueryCreate, ormGetValores and toString all rely on this order: 0 id, 1 version, 2 and 3
	 * foreign keys, 4 the date, 5 to 9 be013med0 to be013med4, and custom fields from 10.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("be013id", java.sql.Types.BIGINT),
			new PropriedadeVO("be013versao", java.sql.Types.INTEGER),
			new PropriedadeVO("be013serv", java.sql.Types.BIGINT),
			new PropriedadeVO("be013bem", java.sql.Types.BIGINT),
			new PropriedadeVO("be013ultmanut", java.sql.Types.DATE),
			new PropriedadeVO("be013med0", java.sql.Types.INTEGER),
			new PropriedadeVO("be013med1", java.sql.Types.INTEGER),
			new PropriedadeVO("be013med2", java.sql.Types.INTEGER),
			new PropriedadeVO("be013med3", java.sql.Types.INTEGER),
			new PropriedadeVO("be013med4", java.sql.Types.INTEGER)};

	private List<Relacionamento> joins;
	protected Long be013id;
	protected Integer be013versao;
	protected Be01 be01;
	protected Ab25 ab25;
	protected Date be013ultmanut;
	protected Integer be013med0;
	protected Integer be013med1;
	protected Integer be013med2;
	protected Integer be013med3;
	protected Integer be013med4;

	/**
	 * The version starts at 1. When lazy is true, only the id is set until loadLazy fills in the
	 * rest.
	 */
	public Be013Base(Long be013id, boolean lazy){ 
		super(lazy);
		this.be013id = be013id;
		this.be013versao = 1;
	}

	public Long getBe013id(){ 
		return be013id;
	}

	public void setBe013id(Long be013id){ 
		this.be013id = be013id;
	}

	public Integer getBe013versao(){ 
		if(isLazy()) loadLazy();
		return be013versao;
	}

	/**
	 * The lazy load comes before the comparison so that the old value is the stored one. A change
	 * is reported only for an object that already has an id, and only when isEquals finds the
	 * values differ.
	 */
	public void setBe013versao(Integer be013versao){ 
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.be013versao, be013versao))
			informeAlteracao(2);

		this.be013versao = be013versao;
	}

	public Be01 getBe01(){ 
		if(isLazy()) loadLazy();
		return be01;
	}

	/**
	 * The parameter is the base type that criaRelacionamentos asks for by reflection. Because of
	 * the cast, the argument must be a Be01 or ClassCastException is thrown.
	 */
	public void setBe01(Be01Base be01){ 
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.be01, be01))
			informeAlteracao(3);
		this.be01 = (Be01) be01;
	}

	public Ab25 getAb25(){ 
		if(isLazy()) loadLazy();
		return ab25;
	}

	public void setAb25(Ab25Base ab25){ 
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab25, ab25))
			informeAlteracao(4);
		this.ab25 = (Ab25) ab25;
	}

	public Date getBe013ultmanut(){ 
		if(isLazy()) loadLazy();
		return be013ultmanut;
	}

	/**
	 * The Date reference is kept as given, so changing that Date object later changes this field
	 * without any report.
	 */
	public void setBe013ultmanut(Date be013ultmanut){ 
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.be013ultmanut, be013ultmanut))
			informeAlteracao(5);
		this.be013ultmanut = be013ultmanut;
	}

	public Integer getBe013med0(){ 
		if(isLazy()) loadLazy();
		return be013med0;
	}

	public void setBe013med0(Integer be013med0){ 
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.be013med0, be013med0))
			informeAlteracao(6);
		this.be013med0 = be013med0;
	}

	public Integer getBe013med1(){ 
		if(isLazy()) loadLazy();
		return be013med1;
	}

	public void setBe013med1(Integer be013med1){ 
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.be013med1, be013med1))
			informeAlteracao(7);
		this.be013med1 = be013med1;
	}

	public Integer getBe013med2(){ 
		if(isLazy()) loadLazy();
		return be013med2;
	}

	public void setBe013med2(Integer be013med2){ 
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.be013med2, be013med2))
			informeAlteracao(8);
		this.be013med2 = be013med2;
	}

	public Integer getBe013med3(){ 
		if(isLazy()) loadLazy();
		return be013med3;
	}

	public void setBe013med3(Integer be013med3){ 
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.be013med3, be013med3))
			informeAlteracao(9);
		this.be013med3 = be013med3;
	}

	public Integer getBe013med4(){ 
		if(isLazy()) loadLazy();
		return be013med4;
	}

	public void setBe013med4(Integer be013med4){ 
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.be013med4, be013med4))
			informeAlteracao(10);
		this.be013med4 = be013med4;
	}

	    /**
	     * Reads ten consecutive columns starting at beginIndex. With beginIndex 1, the date is
	     * column 5, be013med4 is column 10 and the first custom field is column 11. The two
	     * foreign keys become lazy objects carrying only their ids, so related rows are not read
	     * here.
	     */
	    public void ormQueryCreate(IResultSetControl rs, int beginIndex) throws Exception {
	        be013id = rs.getLong(beginIndex+0);
	        be013versao = rs.getInteger(beginIndex+1);
	        be01 = new Be01(rs.getLong(beginIndex+2), true);
	        ab25 = new Ab25(rs.getLong(beginIndex+3), true);
	        be013ultmanut = rs.getDate(beginIndex+4);
	        be013med0 = rs.getInteger(beginIndex+5);
	        be013med1 = rs.getInteger(beginIndex+6);
	        be013med2 = rs.getInteger(beginIndex+7);
	        be013med3 = rs.getInteger(beginIndex+8);
	        be013med4 = rs.getInteger(beginIndex+9);

	        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
			if(customFields!=null){
				for (int i = 0; i < customFields.length; i++) {
					setCustomFieldValue(customFields[i].getNome(), rs.getObject(beginIndex+10+i, MultiSQLType.NO_TYPED), false);
				}
			}
	    }

	    
	    /**
	     * isLazy is cleared only after a successful copy, so a failure leaves the object lazy and
	     * the next access tries again. The not-found exception raised inside the try is caught by
	     * the same handler and becomes the cause of the generic load error.
	     */
	    private void loadLazy(){
			try {
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				EntidadeMultitec obj = dao.getInstancia(getClass(), getValorId());
				if(obj == null)
					throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: "  + getValorId() + "");
				ormDuplicarLazy(obj);
				isLazy = false;
			} catch (Exception e) {
				throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
			}
		}
	    
	    /**
	     * Direct assignment skips the setters, so nothing is reported and loadLazy is not entered
	     * again. Related objects and the Date are shared with the source, and a non-Be013 argument
	     * makes the cast throw.
	     */
	    public void ormDuplicarLazy(EntidadeMultitec objDestino) {
	        Be013 other = ((Be013) objDestino);
	        this.be013id = other.be013id;
	        this.be013versao = other.be013versao;
	        this.be01 = other.be01;
	        this.ab25 = other.ab25;
	        this.be013ultmanut = other.be013ultmanut;
	        this.be013med0 = other.be013med0;
	        this.be013med1 = other.be013med1;
	        this.be013med2 = other.be013med2;
	        this.be013med3 = other.be013med3;
	        this.be013med4 = other.be013med4;
	        
	        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
			if(customFields!=null){
				for (int i = 0; i < customFields.length; i++) {
					setCustomFieldValue(customFields[i].getNome(), other.getCustomFieldValue(customFields[i].getNome()), false);
				}
			}
	        
	    }

		/**
		 * The array is sized by ormGetPropriedades, so custom fields fit from index 10. Getters
		 * are used, so a lazy instance loads before its values are read.
		 */
		public Object[] ormGetValores() {
			Object[] retorno = new Object[ormGetPropriedades().length];
			retorno[0] = getBe013id();
			retorno[1] = getBe013versao();
			retorno[2] = getBe01() == null ? null : getBe01().getValorId();
			retorno[3] = getAb25() == null ? null : getAb25().getValorId();
			// The date is rebuilt as a java.sql.Date from its millisecond value, which matches the
			// DATE type declared for this column. A null date stays null.
			retorno[4] = getBe013ultmanut()== null ? null : new java.sql.Date(getBe013ultmanut().getTime());
			retorno[5] = getBe013med0();
			retorno[6] = getBe013med1();
			retorno[7] = getBe013med2();
			retorno[8] = getBe013med3();
			retorno[9] = getBe013med4();
			PropriedadeCustom[] customFields = super.getCustomFields(getClass());
			if(customFields!=null){
				for (int i = 0; i < customFields.length; i++) {
					retorno[i+10] = getCustomFieldValue(customFields[i].getNome());
				}
			}
			return retorno;
		}
		
		@Override
		public void validar() throws ValidacaoCadastroException{
			
		}
		
		public String getCampoId(){
			return "be013id";
		}
		
		public Long getValorId(){
			return be013id;
		}

		public void ormSetValorId(Long id){
			this.be013id = id;
		}
		
		public String ormGetCampoVersao(){
			return "be013versao";
		}
		
		/**
		 * Going through the setter means a new version on an object with an id is reported as a
		 * change.
		 */
		public void ormSetValorVersao(int versao){
			setBe013versao(versao);
		}
		
		/**
		 * Reads the field without a lazy load and unboxes it, so a null version throws
		 * NullPointerException.
		 */
		public int ormGetValorVersao(){
			return be013versao;
		}

		/**
		 * When custom fields exist, the length of the grouped result sizes the array in
		 * ormGetValores. It must therefore cover the ten fixed columns plus each custom field.
		 */
		public PropriedadeVO[] ormGetPropriedades() {
			if(super.getCustomFields(getClass())!=null){
				return criaPropriedadesAgrupadas(propriedades);
			}
			return propriedades;
		}
		
		public String ormGetSequenceName(){
			return "be_sequence";
		}
		
		public int ormGetIndexId(int myIndex){
			return 0+myIndex;
		}

		/**
		 * Builds two joins: be013serv to be01id, filled through setBe01, and be013bem to ab25id,
		 * filled through setAb25. getMethod runs on the runtime class with the base parameter
		 * types, and any failure is rethrown as a RuntimeException. The list is unmodifiable, so
		 * callers cannot change the cache.
		 */
		private List<Relacionamento> criaRelacionamentos(){
		    ArrayList<Relacionamento> joins = new ArrayList<Relacionamento>(2);
		    try {
	            Relacionamento join = new Relacionamento();

		        Relacionamento be_013 = new Relacionamento();
		        be_013.setJoinName("be01");
		        be_013.setEntidadeDoParametro(new Be01());
		        be_013.setColunaObjeto("be013serv");
		        be_013.setColunaParametro("be01id");
		        be_013.setMetodo(getClass().getMethod("setBe01", Be01Base.class));
		        joins.add(be_013);
		        Relacionamento ab_25 = new Relacionamento();
		        ab_25.setJoinName("ab25");
		        ab_25.setEntidadeDoParametro(new Ab25());
		        ab_25.setColunaObjeto("be013bem");
		        ab_25.setColunaParametro("ab25id");
		        ab_25.setMetodo(getClass().getMethod("setAb25", Ab25Base.class));
		        joins.add(ab_25);
		        return Collections.unmodifiableList(joins);
		    } catch (Exception e) {
		        throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		    }
		}
		
		public List<Relacionamento> ormGetAllRelacionamentos(){
		    if(joins == null){
		        joins = criaRelacionamentos();
		    }
			return joins;
		}
		
		public List<Collection> ormGetRegistrosCascade(){
			return null;
		}
	
		/**
		 * Names match without regard to case, so "Be01" finds the be01 join. No match returns
		 * null.
		 */
		public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception{
		    if(joins == null){
                joins = criaRelacionamentos();
            }
		    for (Relacionamento relacionamento : joins) {
		        if(relacionamento.getJoinName().equalsIgnoreCase(joinName)){
		            return relacionamento;
		        }
		    }
			return null;
		}
		
		public List<Relacionamento> ormGetRelacionamentosCascade(){
		    if(joins == null){
                joins = criaRelacionamentos();
            }
		    ArrayList<Relacionamento> list = new ArrayList<Relacionamento>();
		    for (Relacionamento relacionamento : joins) {
                if(relacionamento.isCascadeJoin()){
                    list.add(relacionamento);
                }
            }
			return list;
		}

		/**
		 * Equality depends only on the ids of the two related objects. This object's id, version,
		 * date and the five integer columns are ignored, so two rows for the same pair are equal.
		 * Two null objects, or two null ids, count as a match, and the other object loads through
		 * its getters.
		 */
		@Override
	    public boolean equals(Object obj) {
	        if(isLazy()) loadLazy();
	        if (this == obj) {
	            return true;
	        }
	        if (null == obj) {
	            return false;
	        }
	        if (getClass() != obj.getClass()) {
	            return false;
	        }

	        Be013 other = (Be013) obj;

	        if (this.be01 == null) {
				if (other.getBe01() != null) {
					return false;
				}
			} else {
				if (other.getBe01() == null) {
					return false;
				} else {
					if (this.be01.getValorId() == null) {
						if (other.getBe01().getValorId() != null) {
							return false;
						}
					} else if (!this.be01.getValorId().equals(other.getBe01()
							.getValorId())) {
						return false;
					}
				}
			}

	        if (this.ab25 == null) {
				if (other.getAb25() != null) {
					return false;
				}
			} else {
				if (other.getAb25() == null) {
					return false;
				} else {
					if (this.ab25.getValorId() == null) {
						if (other.getAb25().getValorId() != null) {
							return false;
						}
					} else if (!this.ab25.getValorId().equals(other.getAb25()
							.getValorId())) {
						return false;
					}
				}
			}

	        return true;
	    }

	    /**
	     * Built from the same ids as equals, so equal objects share a hash. Ids 7 and 42 give the
	     * string "742", and a missing id contributes nothing.
	     */
	    @Override
	    public int hashCode() {
	        if(isLazy()) loadLazy();
	        StringBuffer tmp = new StringBuffer("");
	        tmp.append(this.be01 != null && this.be01.getValorId() != null ? this.be01.getValorId() : "");
	        tmp.append(this.ab25 != null && this.ab25.getValorId() != null ? this.ab25.getValorId() : "");
	        return tmp.toString().hashCode();
	    }
	    
	    /**
	     * Walks only the ten fixed propriedades, so custom values never appear. Each pair is
	     * written as name=value, and pairs are separated by semicolons, as in
	     * be013id=10;be013versao=1.
	     */
	    public String toString() {
	    	if (isLazy())
	    		loadLazy();
	    	int i = 0;
	    	StringBuilder tmp = new StringBuilder();
	    	Object[] array = ormGetValores();
	        for (PropriedadeVO prop : propriedades) {
				if (i!=0)
					tmp.append(";");
				tmp.append(prop.getNome()).append("=").append(array[i]);
				i++;
			}
			return tmp.toString();
	    }
}
