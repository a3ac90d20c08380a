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
import cadastro.Ab15;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0115;

/**
 * <p>Title: Ea0115Base</p>
 *
 * <p>Description: Classe base de representação da tabela EA0115. </p>
 * <p>
 * <strong>Nome Tabela:</strong> EA0115<br>
 * <strong>Nome Classe:</strong> Base path: sam.vo.srf.base.Ea0115Base<br>
 * <strong>Pacote:</strong> sam.vo.srf.base<br>
 * <strong>Classe:</strong> sam.vo.srf.base.Ea0115Base<br>
 * </p>
 */
public abstract class Ea0115Base extends EntidadeMultitec {
	
	/**
	 * The order here fixes the column offsets in ormQueryCreate and the indexes in ormGetValores
	 * and toString. Custom fields follow at offset 9, so adding a column means moving all three
	 * together.
	 */
	PropriedadeVO[] propriedades={
			new PropriedadeVO("ea0115id", java.sql.Types.BIGINT),
			new PropriedadeVO("ea0115versao", java.sql.Types.INTEGER),
			new PropriedadeVO("ea0115itemdoc", java.sql.Types.BIGINT),
			new PropriedadeVO("ea0115tipo", java.sql.Types.BIGINT),
			new PropriedadeVO("ea0115num", java.sql.Types.INTEGER),
			new PropriedadeVO("ea0115ent", java.sql.Types.BIGINT),
			new PropriedadeVO("ea0115memo", java.sql.Types.BIGINT),
			new PropriedadeVO("ea0115qtde", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea0115unid", java.sql.Types.VARCHAR)
	};
	
	/** Relacionamentos (joins) da entidade, criados sob demanda */
	private List<Relacionamento> joins;
	
	/**
	 * The foreign-key columns ea0115itemdoc, ea0115tipo and ea0115ent are held as the objects
	 * ea011, ab15 and ab80, not as raw ids.
	 */
	protected Long ea0115id;
	protected Integer ea0115versao;
	protected sam.vo.srf.Ea011 ea011;
	
	protected cadastro.Ab15 ab15;
	protected Integer ea0115num;
	protected cadastro.Ab80 ab80;
	protected Long ea0115memo;
	protected sam.types.Decimal ea0115qtde;
	protected String ea0115unid;
	
	
	/**
	* Construtor com o id do registro e a indicação de carga Lazy.
	* 
	* @param id 
	* @param isLazy 
	*/
	public Ea0115Base(Long id, boolean isLazy) {
		// A new record starts at version 1. The id may be null until the sequence assigns one.
		super(isLazy);
		this.ea0115id=id;
		this.ea0115versao=1;
	}
			
	/**
	 * Retorna campo ea0115id
	 * 
	 * @return Long 
	 */
	public Long getEa0115id() {
	 	// This does not trigger a lazy load, so the id of a lazy stub can be read without a
	 	// database query.
	 	return this.ea0115id;	
	}
			
	/**
	 * Seta o campo ea0115id
	 */
	public void setEa0115id(Long ea0115id){
		this.ea0115id = ea0115id;
	}
		
	/**
	 * Retorna campo ea0115versao
	 * 
	 * @return Integer 
	 */
	public Integer getEa0115versao(){
		// Every getter except the id getter first loads a lazy stub, so a read may run a query or
		// throw MultitecRuntimeException.
		if(this.isLazy())loadLazy();
		return this.ea0115versao;	
	}
		
	/**
	 * Seta o campo ea0115versao
	 */
	public void setEa0115versao(Integer ea0115versao) {
		// Loading before the compare makes it check against the stored value. It also stops a
		// later load from overwriting this assignment.
		if(this.isLazy())loadLazy();
		// A change is reported only once the record has an id. The argument is the property's
		// 1-based position in propriedades, so ea0115versao at index 1 reports 2.
		if(this.getValorId()!=null && !this.isEquals(this.ea0115versao,ea0115versao)){
			this.informeAlteracao(2);
		}
	
		this.ea0115versao = ea0115versao;
	}
	
	/**
	 * Método Get
	 * 
	 * @return Ea011 
	 */
	public Ea011 getEa011(){
		if(this.isLazy())loadLazy();
		return this.ea011;
	}
	
	/**
	 * Método Set
	 */
	public void setEa011(Ea011Base ea011){
		if(this.isLazy())loadLazy();
		// Related entities are compared through isEquals, and ea011 at index 2 reports 3.
		if(this.getValorId()!=null && !this.isEquals(this.ea011,ea011))
			this.informeAlteracao(3);
		// The cast requires the argument to be an Ea011 or null. Any other Ea011Base subtype
		// throws ClassCastException.
		this.ea011 = (Ea011)ea011;
	}
	
	
	/**
	 * Método Get
	 * 
	 * @return Ab15 
	 */
	public Ab15 getAb15(){
		if(this.isLazy())loadLazy();
		return this.ab15;
	}
	
	/**
	 * Método Set
	 */
	public void setAb15(sam.vo.cgs.base.Ab15Base ab15){
		if(this.isLazy())loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab15,ab15))
			this.informeAlteracao(4);
		// The cast requires the argument to be an Ab15 or null.
		this.ab15 = (Ab15)ab15;
	}
	
	
	/**
	 * Retorna campo ea0115num
	 * 
	 * @return Integer 
	 */
	public Integer getEa0115num(){
		if(this.isLazy())loadLazy();
		return this.ea0115num;	
	}
		
	/**
	 * Seta o campo ea0115num
	 */
	public void setEa0115num(Integer ea0115num) {
		if(this.isLazy())loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ea0115num,ea0115num)){
			this.informeAlteracao(5);
		}
	
		this.ea0115num = ea0115num;
	}
	
	/**
	 * Método Get
	 * 
	 * @return Ab80 
	 */
	public Ab80 getAb80(){
		if(this.isLazy())loadLazy();
		return this.ab80;
	}
	
	/**
	 * Método Set
	 */
	public void setAb80(sam.vo.cgs.base.Ab80Base ab80){
		if(this.isLazy())loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80,ab80))
			this.informeAlteracao(6);
		// The cast requires the argument to be an Ab80 or null.
		this.ab80 = (Ab80)ab80;
	}
	
	
	/**
	 * Retorna campo ea0115memo
	 * 
	 * @return Long 
	 */
	public Long getEa0115memo(){
		if(this.isLazy())loadLazy();
		return this.ea0115memo;	
	}
		
	/**
	 * Seta o campo ea0115memo
	 */
	public void setEa0115memo(Long ea0115memo) {
		if(this.isLazy())loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ea0115memo,ea0115memo)){
			this.informeAlteracao(7);
		}
	
		this.ea0115memo = ea0115memo;
	}
		
	/**
	 * Retorna campo ea0115qtde
	 * 
	 * @return Decimal 
	 */
	public sam.types.Decimal getEa0115qtde(){
		if(this.isLazy())loadLazy();
		return this.ea0115qtde;	
	}
		
	/**
	 * Seta o campo ea0115qtde
	 */
	public void setEa0115qtde(sam.types.Decimal ea0115qtde) {
		if(this.isLazy())loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ea0115qtde,ea0115qtde)){
			this.informeAlteracao(8);
		}
	
		this.ea0115qtde = ea0115qtde;
	}
		
	/**
	 * Retorna campo ea0115unid
	 * 
	 * @return String 
	 */
	public String getEa0115unid(){
		if(this.isLazy())loadLazy();
		return this.ea0115unid;	
	}
		
	/**
	 * Seta o campo ea0115unid
	 */
	public void setEa0115unid(String ea0115unid) {
		if(this.isLazy())loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ea0115unid,ea0115unid)){
			// ea0115unid at index 8 reports 9, the last fixed position.
			this.informeAlteracao(9);
		}
	
		this.ea0115unid = ea0115unid;
	}
	
	
	/**
	 * Método padrão utilizado pelo MultiTec Framework, para popular a instância 
	 * do EA0115 a partir do resultado da consulta; os relacionamentos são criados lazy.
	 * @param rs que contém os dados para criação da instância.    
	 * @param pos posição da primeira coluna da entidade.    
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int pos) throws Exception {
			// Offsets are relative to pos, so with pos=5 the id is read from column 5 and
			// ea0115unid from column 13.
			this.ea0115id=rs.getLong(pos+0);
			this.ea0115versao=rs.getInteger(pos+1);
			// Related entities are built as lazy stubs holding only the id read from the
			// foreign-key column. Their other fields load on first access.
			this.ea011= new Ea011(rs.getLong(pos+2),true);
			this.ab15= new Ab15(rs.getLong(pos+3),true);
			this.ea0115num=rs.getInteger(pos+4);
			this.ab80= new Ab80(rs.getLong(pos+5),true);
			this.ea0115memo=rs.getLong(pos+6);
			this.ea0115qtde=rs.getDecimal(pos+7);
			this.ea0115unid=rs.getString(pos+8);
		
			PropriedadeCustom customFields[] = super.getCustomFields(getClass());
			if (customFields != null){
				for (int i = 0; i < customFields.length; i++){
					// Custom fields are read in the order returned by getCustomFields. They start
					// right after the 9 fixed columns, so with pos=1 the first one is column 10.
					super.setCustomFieldValue(customFields[i].getNome(), rs.getObject(pos + 9 + i, MultiSQLType.NO_TYPED), false);
				}
			}

	}
	
	
	/**
	 * Método que popula a entidade lazy
	 */
	private void loadLazy(){
		try{
			
			// The record is fetched again by id, so this must not be called while the id is null.
			EntidadeMultitec EntidadeMultitec = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			// If the row is missing the load fails instead of leaving a half-filled stub. This
			// exception is then wrapped by the catch below.
			if(EntidadeMultitec==null)throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			this.ormDuplicarLazy(EntidadeMultitec);
			// The flag is cleared only after the copy succeeds, so a failed load leaves the object
			// lazy and the next access retries.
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
		
			// The source must be an Ea0115, or the cast throws ClassCastException.
			Ea0115 valueObject=(Ea0115)multitec;
			
			this.ea0115id=valueObject.ea0115id;
			this.ea0115versao=valueObject.ea0115versao;
			// Related objects are shared with the source instance, not copied.
			this.ea011=valueObject.ea011;
			this.ab15=valueObject.ab15;
			this.ea0115num=valueObject.ea0115num;
			this.ab80=valueObject.ab80;
			this.ea0115memo=valueObject.ea0115memo;
			this.ea0115qtde=valueObject.ea0115qtde;
			this.ea0115unid=valueObject.ea0115unid;
		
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
		// The length includes custom fields, so it is 9 plus the number of custom fields.
		Object[] valores = new Object[ormGetPropriedades().length];
			valores[0]=this.getEa0115id();
			valores[1]=this.getEa0115versao();
			// Foreign keys are written as the related entity's id, or null when there is no
			// relation.
			valores[2]=this.getEa011()==null?null:this.getEa011().getValorId();
			valores[3]=this.getAb15()==null?null:this.getAb15().getValorId();
			valores[4]=this.getEa0115num();
			valores[5]=this.getAb80()==null?null:this.getAb80().getValorId();
			valores[6]=this.getEa0115memo();
			valores[7]=this.getEa0115qtde();
			valores[8]=this.getEa0115unid();
		
		PropriedadeCustom customFields[] = super.getCustomFields(getClass());
		if (customFields != null){
			for (int i = 0; i < customFields.length; i++){
				// Custom values go after the fixed slots, in the same order ormQueryCreate reads
				// them.
				valores[9+i]=this.getCustomFieldValue(customFields[i].getNome());
			}
		}
		return valores;
	}

	
	/**
	 * Informa o nome da coluna ID na tabela.
	 */
	@Override
	public String getCampoId(){
		return "ea0115id";
	}
	
	
	/**
	 * Informa o valor do ID.
	 */
	@Override
	public Long getValorId(){
		return this.ea0115id;
	}
	
	
	/**
	 * Seta o valor do ID.
	 */
	@Override
	public void ormSetValorId(Long id){
		this.ea0115id=id;
	}
	
	
	/**
	 * Informa o nome do campo de versão, quando o objeto for versionado.
	 */
	@Override
	public String ormGetCampoVersao(){
		return "ea0115versao";
	}
	
	
	/**
	 * Seta o valor do campo versão, quando o objeto for versionado.
	 */
	@Override
	public void ormSetValorVersao(int versao){
		this.setEa0115versao(versao);
	}
	
	
	/**
	 * Informa o valor do campo versão, quando o objeto for versionado.
	 */
	@Override
	public int ormGetValorVersao(){
		return this.ea0115versao;
	}
	
	
	/**
	 * Informa o array de propriedades do Ea0115
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
 		if (super.getCustomFields(getClass()) != null) {
			// When custom fields exist, the grouped array replaces the fixed one. Its length must
			// match ormGetValores.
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
	 * Método privado para criar os relacionamentos do EA0115;
	 * 
	 * @return List<Relacionamento>
	 */
	private List<Relacionamento> criaRelacionamentos(){
		// Each entry maps a column of this table (colunaObjeto) to the id column of the target
		// (colunaParametro), with the setter that receives the loaded entity.
		List<Relacionamento> joins = new ArrayList<Relacionamento>(3);
		try {
			
			Relacionamento join;

						join = new Relacionamento();
				       	join = new Relacionamento();
						join.setJoinName("ea011");
						join.setEntidadeDoParametro(new Ea011());
						join.setColunaObjeto("ea0115itemdoc");
						join.setColunaParametro("ea011id");
						// The setter is looked up with the base class as parameter type, so its
						// signature must keep taking Ea011Base.
						join.setMetodo(this.getClass().getMethod("setEa011", Ea011Base.class));
						joins.add(join);
			
					join = new Relacionamento();
					join.setJoinName("ab15");
					join.setEntidadeDoParametro(new Ab15());
					join.setColunaObjeto("ea0115tipo");
					join.setColunaParametro("ab15id");
					join.setMetodo(this.getClass().getMethod("setAb15", Ab15Base.class));
					joins.add(join);
			
					join = new Relacionamento();
					join.setJoinName("ab80");
					join.setEntidadeDoParametro(new Ab80());
					join.setColunaObjeto("ea0115ent");
					join.setColunaParametro("ab80id");
					join.setMetodo(this.getClass().getMethod("setAb80", Ab80Base.class));
					joins.add(join);
			
		} catch (Exception e) {
			// A missing setter surfaces here as a RuntimeException on the first join lookup.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
		// The list is read-only because it is cached in joins and shared by every caller.
		return Collections.unmodifiableList(joins);
	}
	
	
	/** 
     * Método responsável por retornar uma lista de referências com relacionamentos com a entidade. 
     * */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The list is built once per instance and then reused.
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
		// A new mutable list is returned on each call, holding only the joins flagged as cascade.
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
		
		// A nome that matches no join, including a null nome, returns null.
		if(joins==null)joins = criaRelacionamentos();
		
		for(Relacionamento join : joins){
			if(join.getJoinName().equalsIgnoreCase(nome))return join;
		}
		return null;
		
	}
	
	/**
	 * Equality uses only ea011, ab15, ea0115num and ab80. The id, version, memo, quantity and unit
	 * are ignored, so two rows with different ids can be equal.
	 */
	@Override
	public boolean equals(Object obj) {
		
		// This instance is loaded before reading fields directly, while the other is loaded
		// through its getters.
		if(this.isLazy())loadLazy();	
		if (this == obj) return true;
		if (null == obj) return false;
		if (getClass() != obj.getClass()) return false;
		Ea0115 other = (Ea0115)obj;
		
		/* Validação de Relacionamento */
		if (ea011 == null){
			if (other.getEa011()!= null) return false;			
		}else{
			if (other.getEa011() == null)return false;
			// Related entities are compared by id only, so their stubs are never loaded here.
			if (ea011.getValorId() == null){
				if (other.getEa011().getValorId() != null) return false;
			}else if(!ea011.getValorId().equals(other.getEa011().getValorId())) return false;
		
		}
		
		/* Validação de Relacionamento */
		if (ab15 == null){
			if (other.getAb15()!= null) return false;			
		}else{
			if (other.getAb15() == null)return false;
			if (ab15.getValorId() == null){
				if (other.getAb15().getValorId() != null) return false;
			}else if(!ab15.getValorId().equals(other.getAb15().getValorId())) return false;
		
		}
		
		/* Validação de atributo */
		if (ea0115num == null){
			if (other.getEa0115num()!= null) return false;
		}else if(!ea0115num.equals(other.getEa0115num())) return false;
		
		/* Validação de Relacionamento */
		if (ab80 == null){
			if (other.getAb80()!= null) return false;			
		}else{
			if (other.getAb80() == null)return false;
			if (ab80.getValorId() == null){
				if (other.getAb80().getValorId() != null) return false;
			}else if(!ab80.getValorId().equals(other.getAb80().getValorId())) return false;
		
		}
		
		return true;
	
	}
	
	
	/**
	 * This hashes the same four fields as equals, keeping the two consistent. For example, ids 10,
	 * 2, num 3 and id 4 hash the string "10234".
	 */
	@Override
	public int hashCode() {
	
		if(this.isLazy())loadLazy();
		StringBuffer buffer = new StringBuffer("");
			
		// A null relation or a null id adds an empty string.
		buffer.append(ea011==null || ea011.getValorId() == null ?"":ea011.getValorId());
			
		buffer.append(ab15==null || ab15.getValorId() == null ?"":ab15.getValorId());
			
		buffer.append(ea0115num==null?"":ea0115num);
			
		buffer.append(ab80==null || ab80.getValorId() == null ?"":ab80.getValorId());
				
		return buffer.toString().hashCode();
	}

		
	
	/**
	 * Only the fixed properties are printed, so custom fields are left out. The output looks like
	 * "ea0115id=7;ea0115versao=1;...".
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
