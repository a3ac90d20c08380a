/*
 * Maps one table row, with seven fixed columns plus any configured custom fields, onto a value
 * object and back. An instance built as lazy holds only its id; the first call to equals,
 * hashCode, toString or any accessor except getAb23id makes loadLazy fetch the full row through
 * EntidadeMultitecDAO and copy it in via ormDuplicarLazy. Setters report a changed column to
 * informeAlteracao only when an id is already set. ormQueryCreate, ormGetValores and toString all
 * index columns in the order of propriedades, with custom fields placed after position 6. The
 * single join to Aa65 is built on first request and cached in joins.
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab23;

/**
 * Coluna ID: "ab23id" <br/>
 * Primary key com sequence: <b>ab_sequence</b> <br/>
 * Contém campos Lazy! <br/>
 * Contém Customfields! <br/><br/>
 * Atualizar o método ormDuplicarLazy ao incluir novos campos
 * @see sam.types.EntidadeMultitec
 */
public abstract class Ab23Base extends EntidadeMultitec {

	/**
	 * Array order fixes column positions 0 to 6 for ormQueryCreate, ormGetValores and toString. A
	 * new column needs the same position in all three and a copy line in ormDuplicarLazy.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ab23id", Types.BIGINT),
		new PropriedadeVO("ab23versao", Types.INTEGER),
		new PropriedadeVO("ab23empresa", Types.BIGINT),
		new PropriedadeVO("ab23codigo", Types.VARCHAR),
		new PropriedadeVO("ab23redacao", Types.VARCHAR),
		new PropriedadeVO("ab23du", Types.VARCHAR),
		new PropriedadeVO("ab23nv", Types.INTEGER) };
	
	//JOINS
	private List<Relacionamento> joins;

	//atributos
	protected Long ab23id;
	protected Integer ab23versao;
	/**
	 * Only the referenced object's id is written back, through ormGetValores.
	 */
	protected Aa65 aa65;		//ab23empresa
	
	protected String ab23codigo;
	protected String ab23redacao;
	protected String ab23du;
	protected Integer ab23nv;
	
	/**
	 * Construtor padrão do VO, especificando se é lazy.
	 */
	public Ab23Base(Long value, boolean lazy){
		// The version starts at 1 for a new object, and loadLazy overwrites it with the stored
		// value.
		super(lazy);
		this.ab23id = value;
		this.ab23versao = 1;
	}
	
	public Long getAb23id() {
		return ab23id; 
	}	
	public void setAb23id(Long ab23id) {
		this.ab23id = ab23id; 
	}

	public Integer getAb23versao() {
		// Loading first makes a lazy instance return stored values rather than the nulls it was
		// built with.
		if(isLazy()){ loadLazy(); }
		return ab23versao; 
	}	
	public void setAb23versao(Integer ab23versao) {
		if(isLazy()){ loadLazy(); }
		// Records without an id are not change-tracked. The number passed is the column's index in
		// propriedades plus one, so ab23versao at index 1 reports 2.
		if(getValorId() != null){
			if(!isEquals(this.ab23versao, ab23versao)) {
				informeAlteracao(2); //AB23VERSAO
			}
		}
		this.ab23versao = ab23versao; 
	}

	public Aa65 getAa65() {				//ab23empresa
		if(isLazy()){ loadLazy(); }
		return aa65; 
	}
	public void setAa65(Aa65Base aa65) {			//ab23empresa
		if(isLazy()){ loadLazy(); }
		if(getValorId() != null){
			if(!isEquals(this.aa65, aa65)) {
				informeAlteracao(3); //AB23EMPRESA
			}
		}
		// The parameter is declared as Aa65Base so criaRelacionamentos can find this method by
		// reflection. Any argument that is not an Aa65 throws ClassCastException here.
		this.aa65 = (Aa65) aa65; 
	}

	public String getAb23codigo() {
		if(isLazy()){ loadLazy(); }
		return ab23codigo; 
	}	
	public void setAb23codigo(String ab23codigo) {
		if(isLazy()){ loadLazy(); }
		if(getValorId() != null){
			if(!isEquals(this.ab23codigo, ab23codigo)) {
				informeAlteracao(4); //AB23CODIGO
			}
		}
		this.ab23codigo = ab23codigo; 
	}

	public String getAb23redacao() {
		if(isLazy()){ loadLazy(); }
		return ab23redacao; 
	}	
	public void setAb23redacao(String ab23redacao) {
		if(isLazy()){ loadLazy(); }
		if(getValorId() != null){
			if(!isEquals(this.ab23redacao, ab23redacao)) {
				informeAlteracao(5); //AB23REDACAO
			}
		}
		this.ab23redacao = ab23redacao; 
	}

	public String getAb23du() {
		if(isLazy()){ loadLazy(); }
		return ab23du; 
	}	
	public void setAb23du(String ab23du) {
		if(isLazy()){ loadLazy(); }
		if(getValorId() != null){
			if(!isEquals(this.ab23du, ab23du)) {
				informeAlteracao(6); //AB23DU
			}
		}
		this.ab23du = ab23du; 
	}

	public Integer getAb23nv() {
		if(isLazy()){ loadLazy(); }
		return ab23nv; 
	}	
	public void setAb23nv(Integer ab23nv) {
		if(isLazy()){ loadLazy(); }
		if(getValorId() != null){
			if(!isEquals(this.ab23nv, ab23nv)) {
				informeAlteracao(7); //AB23NV
			}
		}
		this.ab23nv = ab23nv; 
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int colIndex) throws Exception {
		// Each column is read at an offset from colIndex. For example, with colIndex 5, the id
		// comes from 5, ab23codigo from 8 and the first custom field from 12.
		this.ab23id = rs.getLong(colIndex + 0);
		this.ab23versao = rs.getInteger(colIndex + 1);
		// The company is kept as a lazy Aa65 carrying only its id, so its row is read only when
		// that object is used.
		Aa65 e65 = new Aa65(rs.getLong(colIndex + 2), true);
		this.aa65 = e65;		//ab23empresa
		
		this.ab23codigo = rs.getString(colIndex + 3);
		this.ab23redacao = rs.getString(colIndex + 4);
		this.ab23du = rs.getString(colIndex + 5);
		this.ab23nv = rs.getInteger(colIndex + 6);
		//customfields, deslocamento de 7 campos
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
	    if (customFields != null){
	      for (int i = 0; i<customFields.length; i++){
	        // Custom field i is read untyped from position colIndex + 7 + i, following
	        // custom-field order.
	        this.setCustomFieldValue(customFields[i].getNome(), rs.getObject(colIndex + 7 + i, MultiSQLType.NO_TYPED), false);
	      }
	    }
	}

	private void loadLazy() {
		try{
		Class<? extends EntidadeMultitec> clazz = getClass();				
			// A missing row raises an exception inside the try. The catch then wraps it again, so
			// callers see the generic load error with the not-found message as its cause.
			EntidadeMultitec loaded = new EntidadeMultitecDAO().getInstancia(clazz, getValorId());
			if (loaded == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName()  + " Id: " + getValorId() +"");
			}

			ormDuplicarLazy(loaded);
			// The flag is cleared only after the copy succeeds, so a failed load leaves the
			// instance lazy and the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	* Utilizado para uniformizar as instâncias do VO, duplica os valores de outro VO em modo Lazy para este VO
	* Restricao: este método carrega no máximo 1 nivel de lazy, não lazy pai.
	*/
	@Override
	public void ormDuplicarLazy(EntidadeMultitec eLazy){
		// The argument must be an Ab23. Fields are assigned directly, so this instance and the
		// loaded one share the same Aa65 object.
		Ab23 lazy = (Ab23) eLazy;
		this.ab23id = lazy.ab23id;
		this.ab23versao = lazy.ab23versao;
		this.aa65 = lazy.aa65;		//ab23empresa
		this.ab23codigo = lazy.ab23codigo;
		this.ab23redacao = lazy.ab23redacao;
		this.ab23du = lazy.ab23du;
		this.ab23nv = lazy.ab23nv;
		//customfields
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
	    if (customFields != null){
	      for (int i = 0; i<customFields.length; i++){
				this.setCustomFieldValue(customFields[i].getNome(), lazy.getCustomFieldValue(customFields[i].getNome()), false);
	      }
	    }
	}
	
	@Override
	public Object[] ormGetValores(){
		// The length comes from ormGetPropriedades, so with n custom fields there are 7 + n slots
		// for the loop below.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = this.getAb23id();
		valores[1] = this.getAb23versao();
		// Only the company id is stored in the ab23empresa slot, and a missing company gives null.
		valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();		//ab23empresa
		valores[3] = this.getAb23codigo();
		valores[4] = this.getAb23redacao();
		valores[5] = this.getAb23du();
		valores[6] = this.getAb23nv();
		//customfields, deslocamento de 7 campos
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
	    if (customFields != null){
	      for (int i = 0; i<customFields.length; i++){
				valores[7 + i] = this.getCustomFieldValue(customFields[i].getNome());
	      }
	    }
		return valores;
	}

	/**
	 * Informa o nome da coluna ID Value
	 */
	@Override
	public String getCampoId(){
		return "ab23id";
	}

	@Override
	public Long getValorId(){
		return ab23id;
	}

	@Override
	public void ormSetValorId(Long newValueId){
		this.ab23id = newValueId;
	}

	/**
	 * Informa a Descrição da coluna versão
	 */
	@Override
	public String ormGetCampoVersao(){
		return "ab23versao";
	}
    
	/**
	 * Seta o número da Versão do registro
	 */	
	@Override
	public void ormSetValorVersao(int versao){
		// Routing through the setter means a version change on a saved record is reported as
		// column 2.
		this.setAb23versao(versao);
	}

	/**
	 * Retorna o número da versão
	 */	
	@Override
	public int ormGetValorVersao(){
		// Reads the field without loading, so a lazy instance returns the 1 set by the
		// constructor. A null version would throw NullPointerException on unboxing.
		return this.ab23versao;
	}
	
	/**
	 * Retorna uma estrutura contendo as colunas e tipos da tabela correspondente
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		if (super.getCustomFields(this.getClass()) != null){
			// When custom fields exist, the array from criaPropriedadesAgrupadas is returned, and
			// its length sizes the array in ormGetValores.
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}
	}
	
	/**
	 * Retorna o nome da sequence de banco de dados caso a pk seja uma sequence
	 */	
	@Override
	public String ormGetSequenceName(){
		return "ab_sequence";
	}

	/**
	 * Index da coluna ID - utilizado para definir a primary key em alguns mapeamentos
	*/
	@Override
	public int ormGetIndexId(int legado){
		// The id is column 0, so its index is just the offset passed in.
		return 0 + legado;
	}
	
	/**
	 * Define os relacionamentos (Joins) existentes nesta entidade
	 * @return
	 */
	private List<Relacionamento> criaRelacionamentos(){
			List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(1);
		try{
			//JOINS
			Relacionamento voJoin = new Relacionamento();
		  
			voJoin = new Relacionamento();
			// The join named aa65 ties column ab23empresa to aa65id and applies results through
			// setAa65. The method lookup needs the exact Aa65Base parameter type, and a lookup
			// failure becomes a RuntimeException.
			voJoin.setJoinName("aa65");				//ab23empresa
			voJoin.setEntidadeDoParametro(new Aa65());
			voJoin.setColunaObjeto("ab23empresa");
			voJoin.setColunaParametro("aa65id");
			Class[] parametroMetodo = {Aa65Base.class};
			voJoin.setMetodo(getClass().getMethod("setAa65", parametroMetodo));
			relacionamentos.add(voJoin);
		  
			// Returned read-only because the list is cached in joins and handed to every caller.
			return Collections.unmodifiableList(relacionamentos);
		} catch (Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null){
			this.joins = this.criaRelacionamentos();
		}
		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// No child collections are cascaded for this entity.
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
		if (this.joins == null){
			this.joins = this.criaRelacionamentos();
		}
		for(Relacionamento r : this.joins){
			// Names match ignoring case, so "AA65" finds the join. An unknown name returns null.
			if (r.getJoinName().equalsIgnoreCase(nomeJoin)){
				return r;
			}
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null){
			this.joins = this.criaRelacionamentos();
		}
		// A new filtered list is built on each call, so callers may change it without touching the
		// cache.
		List<Relacionamento> relacoesCascate = new ArrayList<Relacionamento>();
		for(Relacionamento r : this.joins){
			if (r.isCascadeJoin()) {
				relacoesCascate.add(r);
			}
		}
		return relacoesCascate;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Equality uses only the company id and ab23codigo, and ignores ab23id and the version.
		// Two rows with company 10 and code "A1" are therefore equal even with different ids. The
		// other object's getters load it if it is lazy.
		if(isLazy()){ loadLazy(); }
		
		if(this == obj) return true;
		if(null == obj) return false;
		if (getClass() != obj.getClass()) return false;
		
		Ab23 other = (Ab23) obj;
		
		if (aa65 == null) {
			if (other.getAa65() != null) {
				return false;
			}
		} else {
			if (other.getAa65() == null) {
				return false;
			}
			if (aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null) {
					return false;
				}
			} else
			if (!aa65.getValorId().equals(other.getAa65().getValorId())) {
				return false;
			}
		}
		
		if (ab23codigo == null) {
			if (other.getAb23codigo() != null) {
				return false;
			}
		} else
		if (!ab23codigo.equals(other.getAb23codigo())) {
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		if(isLazy()){ loadLazy(); }
		
		// The hash concatenates the same two values that equals compares, so company 10 with code
		// "A1" hashes the string "10A1" and equal objects get equal hashes.
		StringBuffer buffer = new StringBuffer("");
		buffer.append(aa65 != null ? ((aa65.getValorId() != null) ? aa65.getValorId() : "" ) : "" );
		
		buffer.append(ab23codigo == null ? "" : ab23codigo);
		
		return buffer.toString().hashCode();
	}
	
	/**
	 * No validation rules, so any combination of field values passes.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	@Override
	public String toString() {
		if(isLazy()){ loadLazy(); }
		
		int i = 0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = ormGetValores();
		// Only the seven fixed columns are printed, so custom-field values in valores are left
		// out, producing text such as "ab23id=5;ab23versao=1;ab23empresa=10;...".
		for(PropriedadeVO vo : propriedades){
			if(i!=0) builder.append(";");
			builder.append(vo.getNome()).append("=").append(valores[i]);
			i++;
		}
		return builder.toString();
	}
	
}
