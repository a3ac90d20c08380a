/*
 * Maps a five-column row, two of whose columns are foreign keys held as lazily loaded related
 * objects, for the generic persistence layer of EntidadeMultitec. ormQueryCreate reads a row into
 * the fields, and ormGetValores writes the values back in the same column order, with custom
 * fields after the fixed ones. A lazy instance holds only its id until a getter, setter, equals,
 * hashCode or toString call loads the row through the DAO. The two joins are built once per
 * instance by reflection and cached.
 */
package sam.vo.smr.base;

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
import cadastro.Ab25;
import sam.vo.cgs.base.Ab25Base;
import sam.vo.smr.Be01;
import sam.vo.smr.Be012;

public abstract class Be012Base extends EntidadeMultitec {
	
	/**
	 * ormQueryCreate, ormGetValores and toString all use this column order: 0 id, 1 version, 2 and
	 * 3 foreign keys, 4 be012min.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("be012id", java.sql.Types.BIGINT),
			new PropriedadeVO("be012versao", java.sql.Types.INTEGER),
			new PropriedadeVO("be012serv", java.sql.Types.BIGINT),
			new PropriedadeVO("be012bem", java.sql.Types.BIGINT),
			new PropriedadeVO("be012min", java.sql.Types.INTEGER)};

	private List<Relacionamento> joins;
	protected Long be012id;
	protected Integer be012versao;
	protected Be01 be01;
	protected Ab25 ab25;
	protected Integer be012min;

	public Be012Base(Long be012id, boolean lazy){ 
		super(lazy);
		this.be012id = be012id;
		this.be012versao = 1;
	}

	public Long getBe012id(){ 
		return be012id;
	}

	public void setBe012id(Long be012id){ 
		this.be012id = be012id;
	}

	public Integer getBe012versao(){ 
		if(isLazy()) loadLazy();
		return be012versao;
	}

	/**
	 * Loading first makes the comparison use the stored value. A change is reported only when the
	 * object has an id and the value differs, so a new object reports nothing.
	 */
	public void setBe012versao(Integer be012versao){ 
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.be012versao, be012versao))
			informeAlteracao(2);

		this.be012versao = be012versao;
	}

	public Be01 getBe01(){ 
		if(isLazy()) loadLazy();
		return be01;
	}

	/**
	 * The parameter is the base type because criaRelacionamentos looks the setter up by that type.
	 * The argument must still be a Be01, or the cast throws ClassCastException.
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

	public Integer getBe012min(){ 
		if(isLazy()) loadLazy();
		return be012min;
	}

	public void setBe012min(Integer be012min){ 
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.be012min, be012min))
			informeAlteracao(5);
		this.be012min = be012min;
	}

	    /**
	     * Columns are read one after another from beginIndex. With beginIndex 1, the id is column
	     * 1, be012min is column 5 and the first custom field is column 6. Each foreign key becomes
	     * a new lazy object that carries only its id, so no related row is read here.
	     */
	    public void ormQueryCreate(IResultSetControl rs, int beginIndex) throws Exception {
	        be012id = rs.getLong(beginIndex+0);
	        be012versao = rs.getInteger(beginIndex+1);
	        be01 = new Be01(rs.getLong(beginIndex+2), true);
	        ab25 = new Ab25(rs.getLong(beginIndex+3), true);
	        be012min = rs.getInteger(beginIndex+4);

	        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
			if(customFields!=null){
				for (int i = 0; i < customFields.length; i++) {
					setCustomFieldValue(customFields[i].getNome(), rs.getObject(beginIndex+5+i, MultiSQLType.NO_TYPED), false);
				}
			}
	    }

	    
	    /**
	     * isLazy is cleared only after the copy, so a failed load leaves the object lazy and the
	     * next access tries again. The same handler also catches the not-found exception thrown
	     * inside the try and wraps it in the generic load error.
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
	     * Fields are assigned directly rather than through setters, so no change is reported and
	     * loadLazy is not entered again. Related objects are shared with the source, and a
	     * non-Be012 argument makes the cast throw.
	     */
	    public void ormDuplicarLazy(EntidadeMultitec objDestino) {
	        Be012 other = ((Be012) objDestino);
	        this.be012id = other.be012id;
	        this.be012versao = other.be012versao;
	        this.be01 = other.be01;
	        this.ab25 = other.ab25;
	        this.be012min = other.be012min;
	        
	        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
			if(customFields!=null){
				for (int i = 0; i < customFields.length; i++) {
					setCustomFieldValue(customFields[i].getNome(), other.getCustomFieldValue(customFields[i].getNome()), false);
				}
			}
	        
	    }

		/**
		 * The array is sized by ormGetPropriedades, so custom fields fit from index 5. Related
		 * objects are reduced to their ids, and using getters makes a lazy instance load first.
		 */
		public Object[] ormGetValores() {
			Object[] retorno = new Object[ormGetPropriedades().length];
			retorno[0] = getBe012id();
			retorno[1] = getBe012versao();
			retorno[2] = getBe01() == null ? null : getBe01().getValorId();
			retorno[3] = getAb25() == null ? null : getAb25().getValorId();
			retorno[4] = getBe012min();
			PropriedadeCustom[] customFields = super.getCustomFields(getClass());
			if(customFields!=null){
				for (int i = 0; i < customFields.length; i++) {
					retorno[i+5] = getCustomFieldValue(customFields[i].getNome());
				}
			}
			return retorno;
		}
		
		@Override
		public void validar() throws ValidacaoCadastroException{
			
		}
		
		public String getCampoId(){
			return "be012id";
		}
		
		public Long getValorId(){
			return be012id;
		}

		public void ormSetValorId(Long id){
			this.be012id = id;
		}
		
		public String ormGetCampoVersao(){
			return "be012versao";
		}
		
		public void ormSetValorVersao(int versao){
			setBe012versao(versao);
		}
		
		public int ormGetValorVersao(){
			return be012versao;
		}

		/**
		 * When custom fields exist, the length of this result sizes the array in ormGetValores. It
		 * must therefore cover the five fixed columns plus each custom field.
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
		 * Joins be012serv to be01id, filled through setBe01, and be012bem to ab25id, filled
		 * through setAb25. The setters are looked up on the runtime class, and a failed lookup is
		 * rethrown as a RuntimeException. The list is unmodifiable, so callers cannot change the
		 * cache.
		 */
		private List<Relacionamento> criaRelacionamentos(){
		    ArrayList<Relacionamento> joins = new ArrayList<Relacionamento>(2);
		    try {
	            Relacionamento join = new Relacionamento();

		        Relacionamento be_012 = new Relacionamento();
		        be_012.setJoinName("be01");
		        be_012.setEntidadeDoParametro(new Be01());
		        be_012.setColunaObjeto("be012serv");
		        be_012.setColunaParametro("be01id");
		        be_012.setMetodo(getClass().getMethod("setBe01", Be01Base.class));
		        joins.add(be_012);
		        Relacionamento ab_25 = new Relacionamento();
		        ab_25.setJoinName("ab25");
		        ab_25.setEntidadeDoParametro(new Ab25());
		        ab_25.setColunaObjeto("be012bem");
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
		 * Case is ignored, so "AB25" finds the ab25 join. An unknown name returns null instead of
		 * throwing.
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
		 * Only the ids of the two related objects are compared, not this object's id, version or
		 * be012min, so rows that point to the same pair are equal. Two null objects, or two null
		 * ids, count as a match. The other object loads through its own getters.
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

	        Be012 other = (Be012) obj;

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
	     * Uses the same ids as equals, so equal objects hash alike. Ids 7 and 42 form the string
	     * "742", which is then hashed. A missing id adds nothing, and pairs such as 74 and 2 give
	     * the same hash, which equals still tells apart.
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
	     * Only the fixed propriedades are walked, so custom values are left out. The result looks
	     * like be012id=10;be012versao=1;be012serv=7;be012bem=42;be012min=30.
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
