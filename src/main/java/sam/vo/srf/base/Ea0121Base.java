package sam.vo.srf.base;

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
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea0121;
import sam.vo.srf.Ea40;

/**
 * <p>Title: Ea0121Base</p>
 *
 * <p>Description: Classe base de representação da tabela EA0121. </p>
 * <p>
 * <strong>Nome Tabela:</strong> EA0121<br>
 * <strong>Nome Classe:</strong> Base path: sam.vo.srf.base.Ea0121Base<br>
 * <strong>Pacote:</strong> sam.vo.srf.base<br>
 * <strong>Classe:</strong> sam.vo.srf.base.Ea0121Base<br>
 * </p>
 */
public abstract class Ea0121Base extends EntidadeMultitec {
	
	/**
	 * The order here fixes the offsets in ormQueryCreate and the indexes in ormGetValores and
	 * toString. Custom fields follow at offset 4.
	 */
	PropriedadeVO[] propriedades={
			new PropriedadeVO("ea0121id", java.sql.Types.BIGINT),
			new PropriedadeVO("ea0121versao", java.sql.Types.INTEGER),
			new PropriedadeVO("ea0121doc", java.sql.Types.BIGINT),
			new PropriedadeVO("ea0121processo", java.sql.Types.BIGINT)
	};
	
	/** Relacionamentos (joins) da entidade, criados sob demanda */
	private List<Relacionamento> joins;
	
	protected Long ea0121id;
	protected Integer ea0121versao;
	/**
	 * The ea0121doc column is held as ea012 and ea0121processo as ea40.
	 */
	protected sam.vo.srf.Ea012 ea012;
	
	protected sam.vo.srf.Ea40 ea40;
	
	
	/**
	* Construtor com o id do registro e a indicação de carga Lazy.
	* 
	* @param id 
	* @param isLazy 
	*/
	public Ea0121Base(Long id, boolean isLazy) {
		super(isLazy);
		this.ea0121id=id;
		// A new record starts at version 1.
		this.ea0121versao=1;
	}
			
	/**
	 * Retorna campo ea0121id
	 * 
	 * @return Long 
	 */
	public Long getEa0121id() {
	 	// This does not trigger a lazy load, so the id of a stub can be read without a query.
	 	return this.ea0121id;	
	}
			
	/**
	 * Seta o campo ea0121id
	 */
	public void setEa0121id(Long ea0121id){
		this.ea0121id = ea0121id;
	}
		
	/**
	 * Retorna campo ea0121versao
	 * 
	 * @return Integer 
	 */
	public Integer getEa0121versao(){
		if(this.isLazy())loadLazy();
		return this.ea0121versao;	
	}
		
	/**
	 * Seta o campo ea0121versao
	 */
	public void setEa0121versao(Integer ea0121versao) {
		if(this.isLazy())loadLazy();
		// A change is reported only once an id exists. The argument is the 1-based position, so
		// ea0121versao at index 1 reports 2.
		if(this.getValorId()!=null && !this.isEquals(this.ea0121versao,ea0121versao)){
			this.informeAlteracao(2);
		}
	
		this.ea0121versao = ea0121versao;
	}
	
	/**
	 * Método Get
	 * 
	 * @return Ea012 
	 */
	public Ea012 getEa012(){
		if(this.isLazy())loadLazy();
		return this.ea012;
	}
	
	/**
	 * Método Set
	 */
	public void setEa012(Ea012Base ea012){
		if(this.isLazy())loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ea012,ea012))
			this.informeAlteracao(3);
		// The cast requires the argument to be an Ea012 or null.
		this.ea012 = (Ea012)ea012;
	}
	
	
	/**
	 * Método Get
	 * 
	 * @return Ea40 
	 */
	public Ea40 getEa40(){
		if(this.isLazy())loadLazy();
		return this.ea40;
	}
	
	/**
	 * Método Set
	 */
	public void setEa40(Ea40Base ea40){
		if(this.isLazy())loadLazy();
		// ea0121processo at index 3 reports 4.
		if(this.getValorId()!=null && !this.isEquals(this.ea40,ea40))
			this.informeAlteracao(4);
		// The cast requires the argument to be an Ea40 or null.
		this.ea40 = (Ea40)ea40;
	}
	
			
	/**
	 * Método padrão utilizado pelo MultiTec Framework, para popular a instância 
	 * do EA0121 a partir do resultado da consulta; os relacionamentos são criados lazy.
	 * @param rs que contém os dados para criação da instância.    
	 * @param pos posição da primeira coluna da entidade.    
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int pos) throws Exception {
			this.ea0121id=rs.getLong(pos+0);
			this.ea0121versao=rs.getInteger(pos+1);
			// Related entities are lazy stubs holding only the foreign-key id.
			this.ea012= new Ea012(rs.getLong(pos+2),true);
			this.ea40= new Ea40(rs.getLong(pos+3),true);
		
			PropriedadeCustom customFields[] = super.getCustomFields(getClass());
			if (customFields != null){
				for (int i = 0; i < customFields.length; i++){
					// Custom fields start after the 4 fixed columns, so with pos=1 the first one
					// is column 5.
					super.setCustomFieldValue(customFields[i].getNome(), rs.getObject(pos + 4 + i, MultiSQLType.NO_TYPED), false);
				}
			}

	}
	
	
	/**
	 * Método que popula a entidade lazy
	 */
	private void loadLazy(){
		try{
			
			// The record is fetched again by id, so the id must be set.
			EntidadeMultitec EntidadeMultitec = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if(EntidadeMultitec==null)throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			this.ormDuplicarLazy(EntidadeMultitec);
			// The flag is cleared only after a successful copy, so a failed load is retried on the
			// next access.
			this.isLazy=false;
		}catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	
	
	/**
	 * Método que clone atributos dde outro Objeto, utilizado por um registro Lazy qubdo carregado com os devidos campos.
	 * @param multitec
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec multitec){
		
			// The source must be an Ea0121, or the cast throws ClassCastException.
			Ea0121 valueObject=(Ea0121)multitec;
			
			this.ea0121id=valueObject.ea0121id;
			this.ea0121versao=valueObject.ea0121versao;
			this.ea012=valueObject.ea012;
			this.ea40=valueObject.ea40;
		
			PropriedadeCustom customFields[] = super.getCustomFields(getClass());
			if (customFields != null){
				for (int i = 0; i < customFields.length; i++) {
					super.setCustomFieldValue(customFields[i].getNome(), valueObject.getCustomFieldValue(customFields[i].getNome()), false);
				}
			}

	}
	
	
	/**
	 * Retorna array de valores de acordo com a ordem das propriedades.
	 */
	@Override
	public Object[] ormGetValores(){
		// The length is 4 plus the number of custom fields.
		Object[] valores = new Object[ormGetPropriedades().length];
			valores[0]=this.getEa0121id();
			valores[1]=this.getEa0121versao();
			// Foreign keys are written as ids, or null when there is no relation.
			valores[2]=this.getEa012()==null?null:this.getEa012().getValorId();
			valores[3]=this.getEa40()==null?null:this.getEa40().getValorId();
		
		PropriedadeCustom customFields[] = super.getCustomFields(getClass());
		if (customFields != null){
			for (int i = 0; i < customFields.length; i++){
				valores[4+i]=this.getCustomFieldValue(customFields[i].getNome());
			}
		}
		return valores;
	}

	
	/**
	 * Informa o nome da coluna ID na tabela.
	 */
	@Override
	public String getCampoId(){
		return "ea0121id";
	}
	
	
	/**
	 * Informa o valor do ID.
	 */
	@Override
	public Long getValorId(){
		return this.ea0121id;
	}
	
	
	/**
	 * Seta o valor do ID.
	 */
	@Override
	public void ormSetValorId(Long id){
		this.ea0121id=id;
	}
	
	
	/**
	 * Informa o nome do campo de versão, quando o objeto for versionado.
	 */
	@Override
	public String ormGetCampoVersao(){
		return "ea0121versao";
	}
	
	
	/**
	 * Seta o valor do campo versão, quando o objeto for versionado.
	 */
	@Override
	public void ormSetValorVersao(int versao){
		this.setEa0121versao(versao);
	}
	
	
	/**
	 * Informa o valor do campo versão, quando o objeto for versionado.
	 */
	@Override
	public int ormGetValorVersao(){
		return this.ea0121versao;
	}
	
	
	/**
	 * Informa o array de propriedades do Ea0121
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
 		if (super.getCustomFields(getClass()) != null) {
			// When custom fields exist, the grouped array must line up with ormGetValores.
			return super.criaPropriedadesAgrupadas(propriedades);
		}else{
			return propriedades;
		}
	}
	
	
	/**
	 * Informa o nome da sequence para novos IDs
	 */
	@Override
	public String ormGetSequenceName(){
		return "ea_sequence";
	}
	
	
	/**
	 * Método que retorna o indice da coluna que define o id.
	 */
	@Override
	public int ormGetIndexId(int i){
		return 0+i;
	}
	
	
	/**
	 * Método privado para criar os relacionamentos do EA0121;
	 * 
	 * @return List<Relacionamento>
	 */
	private List<Relacionamento> criaRelacionamentos(){
		// Each join maps a local column to the target id column, together with the setter to call.
		List<Relacionamento> joins = new ArrayList<Relacionamento>(2);
		try {
			
			Relacionamento join;

						join = new Relacionamento();
				       	join = new Relacionamento();
						join.setJoinName("ea012");
						join.setEntidadeDoParametro(new Ea012());
						join.setColunaObjeto("ea0121doc");
						join.setColunaParametro("ea012id");
						// The setter is looked up by reflection with Ea012Base as its parameter
						// type.
						join.setMetodo(this.getClass().getMethod("setEa012", Ea012Base.class));
						joins.add(join);
			
					join = new Relacionamento();
					join.setJoinName("ea40");
					join.setEntidadeDoParametro(new Ea40());
					join.setColunaObjeto("ea0121processo");
					join.setColunaParametro("ea40id");
					join.setMetodo(this.getClass().getMethod("setEa40", Ea40Base.class));
					joins.add(join);
			
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
		// The list is read-only because it is cached and shared.
		return Collections.unmodifiableList(joins);
	}
	
	
	/** 
     * Método responsável por retornar uma lista de referências com relacionamentos com a entidade. 
     * */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins==null)joins = criaRelacionamentos();
		return joins;
	}
	
	
	/** 
     * Método responsável por retornar uma lista de referências com relacionamentos com a entidade. 
     * Utilizado para fazer cascade de registros dependentes. 
     * */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins==null)joins = criaRelacionamentos();
		// A new list is returned on each call, holding only the cascade joins.
		List<Relacionamento> listaCascade = new ArrayList<Relacionamento>();
		for(Relacionamento join : joins){
			if(join.isCascadeJoin())listaCascade.add(join);
		}
		return listaCascade;
	}
	
	
	/** 
     * Registros dependentes para cascade; esta entidade não possui nenhum e retorna null. 
     * */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		
		// Callers receive null rather than an empty list.
		List<Collection> listaCascade = null;
		
		return listaCascade;
	}
	
	/** 
     * Localiza um JOIN de acordo com o nome, sem diferenciar maiúsculas. 
     * */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception{
		
		// Returns null when no join name matches, ignoring case.
		if(joins==null)joins = criaRelacionamentos();
		
		for(Relacionamento join : joins){
			if(join.getJoinName().equalsIgnoreCase(nome))return join;
		}
		return null;
		
	}
	
	/**
	 * Equality uses only the ea012 and ea40 ids. The record's own id and version are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		
		// This instance is loaded first, while the other is loaded through its getters.
		if(this.isLazy())loadLazy();	
		if (this == obj) return true;
		if (null == obj) return false;
		if (getClass() != obj.getClass()) return false;
		Ea0121 other = (Ea0121)obj;
		
		/* Validação de Relacionamento */
		if (ea012 == null){
			if (other.getEa012()!= null) return false;			
		}else{
			if (other.getEa012() == null)return false;
			if (ea012.getValorId() == null){
				if (other.getEa012().getValorId() != null) return false;
			}else if(!ea012.getValorId().equals(other.getEa012().getValorId())) return false;
		
		}
		
		/* Validação de Relacionamento */
		if (ea40 == null){
			if (other.getEa40()!= null) return false;			
		}else{
			if (other.getEa40() == null)return false;
			if (ea40.getValorId() == null){
				if (other.getEa40().getValorId() != null) return false;
			}else if(!ea40.getValorId().equals(other.getEa40().getValorId())) return false;
		
		}
		
		return true;
	
	}
	
	
	/**
	 * This hashes the same fields as equals. For example, ids 12 and 5 hash the string "125".
	 */
	@Override
	public int hashCode() {
	
		if(this.isLazy())loadLazy();
		StringBuffer buffer = new StringBuffer("");
			
		buffer.append(ea012==null || ea012.getValorId() == null ?"":ea012.getValorId());
			
		buffer.append(ea40==null || ea40.getValorId() == null ?"":ea40.getValorId());
				
		return buffer.toString().hashCode();
	}

		
	
	/**
	 * Only the four fixed properties are printed, in the order of propriedades.
	 */
	@Override
	public String toString() {
	
		if(this.isLazy())loadLazy();
		int i=0;
		StringBuilder buffer = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for(PropriedadeVO prop : propriedades){
			if(i != 0) buffer.append(";");
			buffer.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
	
		return buffer.toString();
	}
	
	
	
	/**
	 * Método de validação do VO. 
	 * <p>Completa as validações de um objeto além das tipadas;
	 * nesta classe não há validação adicional.</p>
	 * @throws ValidacaoCadastroException 
	 */
	@Override
	public void validar() throws  ValidacaoCadastroException{
	
	}
}
