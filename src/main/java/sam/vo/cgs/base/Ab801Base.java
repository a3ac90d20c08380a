/*
 * Maps one database record with an id, an optimistic-lock version, three foreign keys and an
 * integer value onto an entity that can start as a lazy stub holding only its id. Getters and
 * setters first load the full record through loadLazy, which fetches a fresh instance by id and
 * copies its fields in with ormDuplicarLazy. ormQueryCreate fills the fields from result-set
 * columns, and ormGetValores writes them back out in the same order as propriedades. Related
 * records are held as lazy stubs, and their joins are described by reflective setter lookups that
 * are built once per instance and then cached.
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
import cadastro.Ab19;
import cadastro.Ab80;
import cadastro.Ab801;

public abstract class Ab801Base extends EntidadeMultitec {
	
	/**
	 * Column order here is the contract: ormQueryCreate reads columns at these offsets and
	 * ormGetValores fills the same slots, with any custom fields following from position 6.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		new PropriedadeVO("ab801id", Types.BIGINT),
		new PropriedadeVO("ab801versao", Types.INTEGER),
		new PropriedadeVO("ab801ent", Types.BIGINT),
		new PropriedadeVO("ab801cr", Types.BIGINT),
		new PropriedadeVO("ab801cl", Types.BIGINT),
		new PropriedadeVO("ab801campovlr", Types.INTEGER),
	};

		/**
		 * Built on first use by criaRelacionamentos and then shared by the three relationship
		 * lookups.
		 */
		private List<Relacionamento> joins;

	protected Long ab801id;
	protected Integer ab801versao;
	protected Ab80 ab80;
	protected Ab19 ab19ByAb801cr;
	protected Ab19 ab19ByAb801cl;
	protected Integer ab801campovlr;	

		
	/**
	 * Construtor para DAO
	 * @param lazy
	 */
	public Ab801Base(Long id, boolean lazy) {
		// The id is set directly, so getValorId works on a stub without forcing a load; the
		// version starts at 1 until a load or query replaces it.
		super(lazy);
		this.ab801id = id;
		this.ab801versao = 1;
	}


	/** 
	 * CAMPO AB801ID
	 *
	 * Obter o valor do campo AB801ID
	 */
	public Long getAb801id() {
		return ab801id;
	}

	/** 
	 * CAMPO AB801ID
	 *
	 * Atribuir um valor para o campo AB801ID
	 */
	public void setAb801id(Long ab801id) {
		this.ab801id = ab801id;
	}

	/** 
	 * CAMPO AB801VERSAO
	 *
	 * Obter o valor do campo AB801VERSAO
	 */
	public Integer getAb801versao() {
		// Loading happens before the read or write so that the later copy in loadLazy cannot
		// overwrite a value that has just been set.
		if(isLazy()){loadLazy();}
		return ab801versao;
	}

	/** 
	 * CAMPO AB801VERSAO
	 *
	 * Atribuir um valor para o campo AB801VERSAO
	 */
	public void setAb801versao(Integer ab801versao) {
		if(isLazy()){loadLazy();}
		// A change is reported only for a record that already has an id and only when the value
		// really differs. The number passed is one more than the field's position in propriedades,
		// so the version at position 1 reports 2.
		if(getValorId()!=null && !isEquals(this.ab801versao, ab801versao)){
			informeAlteracao(2);
		}
		this.ab801versao = ab801versao;
	}

	/** 
	 * CAMPO AB801ENT
	 *
	 * Obter o valor do campo AB801ENT
	 */
	public Ab80 getAb80() {
		if(isLazy()){loadLazy();}
		return ab80;
	}

	/** 
	 * CAMPO AB801ENT
	 *
	 * Atribuir um valor para o campo AB801ENT
	 */
	public void setAb80(Ab80Base ab80) {
		if(isLazy()){loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab80, ab80)){
			informeAlteracao(3);
		}
		// The parameter is typed as the base class so that criaRelacionamentos can find this
		// setter by reflection; the cast requires the argument to actually be an Ab80.
		this.ab80 = (Ab80) ab80;
	}

	/** 
	 * CAMPO AB801CR
	 *
	 * Obter o valor do campo AB801CR
	 */
	public Ab19 getAb19ByAb801cr() {
		if(isLazy()){loadLazy();}
		return ab19ByAb801cr;
	}

	/** 
	 * CAMPO AB801CR
	 *
	 * Atribuir um valor para o campo AB801CR
	 */
	public void setAb19ByAb801cr(Ab19Base ab19ByAb801cr) {
		if(isLazy()){loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab19ByAb801cr, ab19ByAb801cr)){
			informeAlteracao(4);
		}
		this.ab19ByAb801cr = (Ab19) ab19ByAb801cr;
	}

	/** 
	 * CAMPO AB801CL
	 *
	 * Obter o valor do campo AB801CL
	 */
	public Ab19 getAb19ByAb801cl() {
		if(isLazy()){loadLazy();}
		return ab19ByAb801cl;
	}

	/** 
	 * CAMPO AB801CL
	 *
	 * Atribuir um valor para o campo AB801CL
	 */
	public void setAb19ByAb801cl(Ab19Base ab19ByAb801cl) {
		if(isLazy()){loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab19ByAb801cl, ab19ByAb801cl)){
			informeAlteracao(5);
		}
		this.ab19ByAb801cl = (Ab19) ab19ByAb801cl;
	}

	/** 
	 * CAMPO AB801CAMPOVLR
	 *
	 * Obter o valor do campo AB801CAMPOVLR
	 */
	public Integer getAb801campovlr() {
		if(isLazy()){loadLazy();}
		return ab801campovlr;
	}

	/** 
	 * CAMPO AB801CAMPOVLR
	 *
	 * Atribuir um valor para o campo AB801CAMPOVLR
	 */
	public void setAb801campovlr(Integer ab801campovlr) {
		if(isLazy()){loadLazy();}
		if(getValorId()!=null && !isEquals(this.ab801campovlr, ab801campovlr)){
			informeAlteracao(6);
		}
		this.ab801campovlr = ab801campovlr;
	}

	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int inicio)throws Exception {

		// Offsets are relative to inicio, so with inicio 3 the id is read from column 3, the value
		// from column 8, and custom fields from column 9 onward.
		this.ab801id =  resultSet.getLong(inicio + 0);
		this.ab801versao =  resultSet.getInteger(inicio + 1);
		// Each foreign key becomes a lazy stub that holds only the id; its own record is read only
		// when one of its getters is first used.
		this.ab80 = new Ab80(resultSet.getLong(inicio + 2), true);   
		this.ab19ByAb801cr = new Ab19(resultSet.getLong(inicio + 3), true);   
		this.ab19ByAb801cl = new Ab19(resultSet.getLong(inicio + 4), true);   
		this.ab801campovlr =  resultSet.getInteger(inicio + 5);
		
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		
		if(customFields !=null){
			for (int j=0; j<customFields.length; j++) {
				setCustomFieldValue(customFields[j].getNome(), resultSet.getObject(inicio + 6 + j, MultiSQLType.NO_TYPED), false);
			}
		}
		
	}
		
	/**
	 * Carrega o registro do banco de dados e copia seus valores para esta instância.
	 */
	private void loadLazy(){
		try{
			
			// The fresh instance is looked up by getValorId, which reads the id field directly and
			// so does not call back into this method.
			EntidadeMultitec eLazy = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			
			if(eLazy == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " +getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			
			ormDuplicarLazy(eLazy);
			
			// Cleared only after every field has been copied; if the lookup fails, the exception
			// leaves the flag set, so the next getter tries again.
			isLazy = false;
			
		}catch(Exception e){
			// Every failure is wrapped here, including the not-found exception above, which then
			// appears as the cause.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

		
	@Override
	public void ormDuplicarLazy(EntidadeMultitec eLazy) {

		// The cast needs eLazy to be an Ab801; loadLazy ensures this by fetching by getClass().
		Ab801 vo = (Ab801) eLazy;
				
		
		this.ab801id = vo.ab801id;
		this.ab801versao = vo.ab801versao;
		this.ab80 = vo.ab80;   
		this.ab19ByAb801cr = vo.ab19ByAb801cr;   
		this.ab19ByAb801cl = vo.ab19ByAb801cl;   
		this.ab801campovlr = vo.ab801campovlr;


		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
			
		if(customFields != null){

			for (int j=0; j<customFields.length; j++) {
				setCustomFieldValue(customFields[j].getNome(), vo.getCustomFieldValue(customFields[j].getNome()), false);
			}
		}
		

	}

	@Override
	public void validar() throws ValidacaoCadastroException {


		
	}

	@Override
	public Object[] ormGetValores() {

		// Sized from ormGetPropriedades so there is room for the custom fields at 6 + j; foreign
		// keys are written as their ids, and null stays null.
		Object[] valores = new Object[ this.ormGetPropriedades().length ];

		valores[0] = this.getAb801id();
		valores[1] = this.getAb801versao();
		valores[2] = this.getAb80() == null ? null : this.getAb80().getValorId();
		valores[3] = this.getAb19ByAb801cr() == null ? null : this.getAb19ByAb801cr().getValorId();
		valores[4] = this.getAb19ByAb801cl() == null ? null : this.getAb19ByAb801cl().getValorId();
		valores[5] = this.getAb801campovlr();
		
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		
		if(customFields !=null){
			for (int j=0; j<customFields.length; j++) {
				valores[6 +j] = this.getCustomFieldValue(customFields[j].getNome());
			}
		}
		
		return valores;
	}

	@Override
	public String getCampoId() {
		return "ab801id";
	}

	@Override
	public Long getValorId() {
		return this.ab801id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		this.ab801id = valor;
	}

	/**
	 * Obter o nome do campo do campo a ser utilizado no mecanismo de lock otimista em transações de updates e deletes dos registros da classe.
	 * 
	 * @return String
	 */
	@Override
	public String ormGetCampoVersao() {
		return "ab801versao";
	}
	
	@Override
	public void ormSetValorVersao(int valor) {
		// Goes through the setter, so the lazy load runs and a change is reported when the version
		// moves on a record that has an id.
		setAb801versao(valor);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly without a lazy load and unboxes it into an int.
		return ab801versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		
		if(super.getCustomFields(getClass()) != null){
			return criaPropriedadesAgrupadas(propriedades);			
		}else{
			return propriedades;
		}
	}

	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int inicio) {
		return 0 + inicio;
	}
	
	private List<Relacionamento> criaRelacionamentos(){
		
		// Each join links a column of this record to the id column of the target entity, together
		// with the public setter that receives the joined object.
		List<Relacionamento> joins = new ArrayList<Relacionamento>(3);
		
		try {

			Relacionamento join;

			join = new Relacionamento();
			
			join = new Relacionamento();
			join.setJoinName("ab80");
			join.setEntidadeDoParametro(new Ab80());
			join.setColunaObjeto("ab801ent");
			join.setColunaParametro("ab80id");
			// getMethod finds only public methods with exactly this parameter type; a lookup
			// failure is rethrown as the RuntimeException below.
			join.setMetodo(getClass().getMethod("setAb80", Ab80Base.class));
			joins.add(join);
	
			join = new Relacionamento();
			join.setJoinName("ab19ByAb801cr");
			join.setEntidadeDoParametro(new Ab19());
			join.setColunaObjeto("ab801cr");
			join.setColunaParametro("ab19id");
			join.setMetodo(getClass().getMethod("setAb19ByAb801cr", Ab19Base.class));
			joins.add(join);
	
			join = new Relacionamento();
			join.setJoinName("ab19ByAb801cl");
			join.setEntidadeDoParametro(new Ab19());
			join.setColunaObjeto("ab801cl");
			join.setColunaParametro("ab19id");
			join.setMetodo(getClass().getMethod("setAb19ByAb801cl", Ab19Base.class));
			joins.add(join);
	
			// Callers cannot change the cached list; ormGetRelacionamentosCascade returns a new
			// filtered list instead.
			return Collections.unmodifiableList(joins);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		
		if(joins == null){
			joins = criaRelacionamentos();
		}
		
		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		
		if(joins == null){
			joins = criaRelacionamentos();
		}
		
		for (Relacionamento join : joins) {
			// The name is matched case-insensitively, so "AB80" finds the ab80 join; null is
			// returned when no join matches.
			if(join.getJoinName().equalsIgnoreCase(joinName)){
				return join;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {

		if(joins == null){
			joins = criaRelacionamentos();
		}

		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>();
		
		for (Relacionamento join : joins) {
			if(join.isCascadeJoin()){
				relacionamentos.add(join);
			}
		}
		
		return relacionamentos;
	}
	

	@Override
	public boolean equals(Object obj) {
		
		// Equality ignores the id and the version. Two records whose foreign keys point to the
		// same ids and that hold the same value are equal even when their ab801id values differ.
		// Foreign keys are compared by id, not by object.
		if(isLazy()){loadLazy();}

		if (this == obj) {
			return true;
		} if (null == obj) {
			return false;
		} else if (getClass() != obj.getClass()) {
			return false;
		}
		
		Ab801 other = (Ab801) obj;
		if (ab80 == null) {
			// Reading the other side through its getters makes it load itself first if it is still
			// a stub.
			if (other.getAb80() != null) {
				return false;
			}
		} else if (other.getAb80() == null) {
			return false;
		} else if (ab80.getValorId() == null) {
			if (other.getAb80().getValorId() != null) {
				return false;
			}
		} else if (!ab80.getValorId().equals(other.getAb80().getValorId())) {
			return false;
		}

		if (ab19ByAb801cr == null) {
			if (other.getAb19ByAb801cr() != null) {
				return false;
			}
		} else if (other.getAb19ByAb801cr() == null) {
			return false;
		} else if (ab19ByAb801cr.getValorId() == null) {
			if (other.getAb19ByAb801cr().getValorId() != null) {
				return false;
			}
		} else if (!ab19ByAb801cr.getValorId().equals(other.getAb19ByAb801cr().getValorId())) {
			return false;
		}

		if (ab19ByAb801cl == null) {
			if (other.getAb19ByAb801cl() != null) {
				return false;
			}
		} else if (other.getAb19ByAb801cl() == null) {
			return false;
		} else if (ab19ByAb801cl.getValorId() == null) {
			if (other.getAb19ByAb801cl().getValorId() != null) {
				return false;
			}
		} else if (!ab19ByAb801cl.getValorId().equals(other.getAb19ByAb801cl().getValorId())) {
			return false;
		}

		if (ab801campovlr == null) {
			if (other.getAb801campovlr() != null) {
				return false;
			}
		} else if (!ab801campovlr.equals(other.getAb801campovlr())) {
			return false;
		}
		
		return true;
		
	}

	@Override
	public int hashCode() {
		if(isLazy()){loadLazy();}
		
		// Built from the same four fields as equals, so equal objects produce equal text. For
		// example, ids 5, 12 and null with the value 3 give "5123" and then the String hash of
		// that text. Different splits of the same digits give the same text, which only causes a
		// hash collision.
		StringBuffer vs = new StringBuffer("");
		vs.append(ab80 == null || ab80.getValorId() == null ? "" : ab80.getValorId());
		vs.append(ab19ByAb801cr == null || ab19ByAb801cr.getValorId() == null ? "" : ab19ByAb801cr.getValorId());
		vs.append(ab19ByAb801cl == null || ab19ByAb801cl.getValorId() == null ? "" : ab19ByAb801cl.getValorId());
		vs.append(ab801campovlr == null ? "" : ab801campovlr);
		
	    return vs.toString().hashCode();
	}

	@Override
	public String toString() {
		
		if(isLazy()){loadLazy();}
		
		int i = 0;
		
		StringBuilder sb = new StringBuilder();
		
		Object[] valores = ormGetValores(); 
		
		// Loops over the six base properties only, so custom values are left out even though
		// valores contains them; the output looks like ab801id=10;ab801versao=1;ab801ent=5;…
		for (PropriedadeVO p : propriedades) {
			
			if(i!= 0){
				sb.append(";");
			}
			
			sb.append(p.getNome()).append("=").append(valores[i]);
			
			i++;
		};
		
	 	return sb.toString();
	}
	
}
