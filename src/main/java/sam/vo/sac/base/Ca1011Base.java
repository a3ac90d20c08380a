/*
 * Maps one seven-column row (an id, a version, a foreign key to a Ca101 row, an order number and
 * three text columns) onto a lazily loadable entity of the EntidadeMultitec persistence layer.
 * ormQueryCreate reads values in the order of the propriedades array and turns the foreign key
 * into a lazy Ca101 stub. ormGetValores writes them back in that same order, so the array, both
 * methods and the informeAlteracao positions must stay aligned. A lazy instance holds only its id
 * until a getter, setter, equals, hashCode or toString calls loadLazy, which fetches the full row
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy.
 */
package sam.vo.sac.base;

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
import sam.vo.sac.Ca101;
import sam.vo.sac.Ca1011;

/**
 * Classe Base representando a entidade CA1011.
 *
 */
public abstract class Ca1011Base extends EntidadeMultitec {

	/**
	 * Column metadata whose order defines the value positions used by ormQueryCreate and
	 * ormGetValores; entry 2 (0-based) is the foreign key column behind the Ca101 reference. When
	 * custom fields are configured, ormGetPropriedades appends them after these seven entries.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("ca1011id",Types.BIGINT),
								new PropriedadeVO("ca1011versao",Types.INTEGER),
								new PropriedadeVO("ca1011reclam",Types.BIGINT),
								new PropriedadeVO("ca1011ordem",Types.INTEGER),
								new PropriedadeVO("ca1011instrucao",Types.VARCHAR),
								new PropriedadeVO("ca1011resposta",Types.VARCHAR),
								new PropriedadeVO("ca1011orientacao",Types.VARCHAR)
							};

	/**
	 * Relationship descriptors, built on the first lookup by criaRelacionamentos and reused by all
	 * three relationship methods afterwards.
	 */
	private List<Relacionamento> joins;
	protected Long ca1011id;
	protected Integer ca1011versao;
	/**
	 * Kept as an object in memory but persisted only as its id, as ormGetValores shows.
	 */
	protected Ca101 ca101;
	protected Integer ca1011ordem;
	protected String ca1011instrucao;
	protected String ca1011resposta;
	protected String ca1011orientacao;

	/**
	 * Every instance starts at version 1; a lazy instance gets only its id here, and all other
	 * fields stay empty until loadLazy fills them.
	 */
	public Ca1011Base(Long valorId,boolean lazy) {
		super(lazy);
		this.ca1011id = valorId;
		this.ca1011versao = 1;

	}

	/**
	 * Retorna o valor do Id.
	 * @return {@link Long}
	 */	
	public Long getCa1011id() {
		// Reads the field without calling loadLazy, so the id of a lazy stub is available without
		// a database query.
		return this.ca1011id;
	}

	/**
	 * Define o valor do Id.
	 */	
	@SuppressWarnings("unchecked")
	public void setCa1011id(Long ca1011id) {
		this.ca1011id = ca1011id;
	}

	/**
	 * Retorna o valor de Versao").
	 * @return {@link Integer}
	 */	
	public Integer getCa1011versao() {
		if(isLazy())
			loadLazy();
		return this.ca1011versao;
	}

	/**
	 * Define o valor de Versao").
	 */	
	@SuppressWarnings("unchecked")
	public void setCa1011versao(Integer ca1011versao) {
		if(isLazy())
			loadLazy();
		// A change is reported only when the instance already has an id and the value really
		// differs; the number is the 1-based position in propriedades (id is 1, version is 2), so
		// a new record without an id records nothing.
		if(this.getValorId() != null && !isEquals(this.ca1011versao,ca1011versao)) {
			informeAlteracao(2);
		}

		this.ca1011versao = ca1011versao;
	}

	/**
	 * Retorna o valor de Reclamação").
	 * @return {@link Ca101}
	 */	
	public Ca101 getCa101() {
		if(isLazy())
			loadLazy();
		return this.ca101;
	}

	/**
	 * Define o valor de Reclamação").
	 */	
	@SuppressWarnings("unchecked")
	public void setCa101(Ca101Base ca101) {
		if(isLazy())
			loadLazy();
		// Position 3 matches the foreign key column; the argument is typed as Ca101Base and then
		// cast, so any other subclass of Ca101Base raises ClassCastException.
		if(this.getValorId() != null && !isEquals(this.ca101,ca101)) {
			informeAlteracao(3);
		}

		this.ca101 = (Ca101)ca101;
	}

	/**
	 * Retorna o valor de Ordem (1,2,..).").
	 * @return {@link Integer}
	 */	
	public Integer getCa1011ordem() {
		if(isLazy())
			loadLazy();
		return this.ca1011ordem;
	}

	/**
	 * Define o valor de Ordem (1,2,..).").
	 */	
	@SuppressWarnings("unchecked")
	public void setCa1011ordem(Integer ca1011ordem) {
		if(isLazy())
			loadLazy();
		if(this.getValorId() != null && !isEquals(this.ca1011ordem,ca1011ordem)) {
			informeAlteracao(4);
		}

		this.ca1011ordem = ca1011ordem;
	}

	/**
	 * Retorna o valor de Instrução ").
	 * @return {@link String}
	 */	
	public String getCa1011instrucao() {
		if(isLazy())
			loadLazy();
		return this.ca1011instrucao;
	}

	/**
	 * Define o valor de Instrução ").
	 */	
	@SuppressWarnings("unchecked")
	public void setCa1011instrucao(String ca1011instrucao) {
		if(isLazy())
			loadLazy();
		if(this.getValorId() != null && !isEquals(this.ca1011instrucao,ca1011instrucao)) {
			informeAlteracao(5);
		}

		this.ca1011instrucao = ca1011instrucao;
	}

	/**
	 * Retorna o valor de Resposta").
	 * @return {@link String}
	 */	
	public String getCa1011resposta() {
		if(isLazy())
			loadLazy();
		return this.ca1011resposta;
	}

	/**
	 * Define o valor de Resposta").
	 */	
	@SuppressWarnings("unchecked")
	public void setCa1011resposta(String ca1011resposta) {
		if(isLazy())
			loadLazy();
		if(this.getValorId() != null && !isEquals(this.ca1011resposta,ca1011resposta)) {
			informeAlteracao(6);
		}

		this.ca1011resposta = ca1011resposta;
	}

	/**
	 * Retorna o valor de Orientação").
	 * @return {@link String}
	 */	
	public String getCa1011orientacao() {
		if(isLazy())
			loadLazy();
		return this.ca1011orientacao;
	}

	/**
	 * Define o valor de Orientação").
	 */	
	@SuppressWarnings("unchecked")
	public void setCa1011orientacao(String ca1011orientacao) {
		if(isLazy())
			loadLazy();
		if(this.getValorId() != null && !isEquals(this.ca1011orientacao,ca1011orientacao)) {
			informeAlteracao(7);
		}

		this.ca1011orientacao = ca1011orientacao;
	}


	/**
	 * Atualiza os atributos deste objeto de acordo com o registro do ResultSet
	 */	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int inicioIndice) throws Exception {
					// Reads seven consecutive columns starting at inicioIndice; for example, with
					// inicioIndice 5 the id comes from column 5 and ca1011orientacao from column
					// 11.
					this.ca1011id = rs.getLong(inicioIndice + 0);
					this.ca1011versao = rs.getInteger(inicioIndice + 1);
					// Only the key value is read, and Ca101 is built as a lazy stub that loads its
					// own row on first access.
					this.ca101 = new Ca101(rs.getLong(inicioIndice + 2),true);
					this.ca1011ordem = rs.getInteger(inicioIndice + 3);
					this.ca1011instrucao = rs.getString(inicioIndice + 4);
					this.ca1011resposta = rs.getString(inicioIndice + 5);
					this.ca1011orientacao = rs.getString(inicioIndice + 6);
			
					// Custom fields come right after the fixed columns, so custom field j is read
					// from inicioIndice + 7 + j; with inicioIndice 1 the first custom field is
					// column 8.
					PropriedadeCustom[] propriedadesCustom = super.getCustomFields(this.getClass());
					if(propriedadesCustom != null) {
						for (int j = 0; j < propriedadesCustom.length; j++) {
							setCustomFieldValue(propriedadesCustom[j].getNome(), rs.getObject(inicioIndice + 7 + j,MultiSQLType.NO_TYPED), false);
						}
					}

	}

	/**
	 * Replaces this stub's fields with those of a freshly loaded instance with the same id; both a
	 * missing row and any other failure reach the caller as a MultitecRuntimeException, the
	 * missing-row one wrapped inside the generic one.
	 */
	private void loadLazy() {
		// Somente para uso interno de carregamento de instâncias.
		try {
			EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(this.getClass(),this.getValorId());
			if(instancia == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: "+this.getValorId()+"");
			}
			this.ormDuplicarLazy(instancia);
			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
			// the next access tries again.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy) {
		// Assigns fields directly instead of through setters, so no change is reported and
		// loadLazy is not re-entered; the Ca101 reference is shared with the loaded instance.
		Ca1011 obj = (Ca1011) lazy;
			ca1011id = obj.ca1011id;
			ca1011versao = obj.ca1011versao;
			ca101 = obj.ca101;
			ca1011ordem = obj.ca1011ordem;
			ca1011instrucao = obj.ca1011instrucao;
			ca1011resposta = obj.ca1011resposta;
			ca1011orientacao = obj.ca1011orientacao;
			PropriedadeCustom[] propriedadesCustom = super.getCustomFields(this.getClass());
			if(propriedadesCustom != null) {
				for (int j = 0; j < propriedadesCustom.length; j++) {
					setCustomFieldValue(propriedadesCustom[j].getNome(), obj.getCustomFieldValue(propriedadesCustom[j].getNome()), false);
				}
			}
	}//fim do ormDuplicarLazy()
	
	/**
	 * @return Object[]
	 */	
	@Override
	public Object[] ormGetValores() {
		// The length follows ormGetPropriedades, so it grows by one slot per custom field; because
		// getters are used, building the array loads a lazy instance first.
		Object[] arr = new Object[ormGetPropriedades().length];
		arr[0] = this.getCa1011id();
		arr[1] = this.getCa1011versao();
		arr[2] = this.getCa101() == null?null:this.getCa101().getValorId();
		arr[3] = this.getCa1011ordem();
		arr[4] = this.getCa1011instrucao();
		arr[5] = this.getCa1011resposta();
		arr[6] = this.getCa1011orientacao();
		PropriedadeCustom[] propriedadesCustom = super.getCustomFields(this.getClass());
		if(propriedadesCustom != null) {
			for (int i = 0; i < propriedadesCustom.length; i++) {
				arr[7 + i] = getCustomFieldValue(propriedadesCustom[i].getNome());
			}
		}
		return arr;
	}
	
	@Override
	public String getCampoId(){
		return "ca1011id";
	}

	@Override
	public Long getValorId(){
		return ca1011id;
	}

	@Override
	public void ormSetValorId(Long valorId) {
		this.ca1011id = valorId;
	}//FIM DO SETVALORID()

	@Override
	public String ormGetCampoVersao() {
		return "ca1011versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a lazy instance is loaded first, and a version change on a
		// record with an id is reported as alteration 2.
		this.setCa1011versao(versao);
	}
	
	@Override
	public int ormGetValorVersao() {
		// Reads the field without loading and unboxes it, so a null version throws
		// NullPointerException.
		return this.ca1011versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields configured this returns the combined array from
		// criaPropriedadesAgrupadas; otherwise it returns the instance's own fixed array.
		if(super.getCustomFields(this.getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}else {
			return propriedades;
		}
		
	}

	@Override
	public String ormGetSequenceName() {
		return "ca_sequence";
	}

	@Override
	public int ormGetIndexId(int idx) {
		// Identity mapping: index 3 gives 3.
		return 0+idx;
	}

	/**
	 * Retorna os relacionamentos para outros VO's.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if(joins == null){ 
			joins = this.criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * Retorna os registros em cascata que existem neste VO. 
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade(){
	    // No collection of this entity is cascaded, and callers receive null rather than an empty
	    // list.
	    return null;
	}

	/**
	 * Retorna um relacionamento específico pelo nome
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nameColuna) throws Exception{
		if(joins == null){ 
			joins = this.criaRelacionamentos();
		}
		for (Relacionamento join : joins) {
			// Names match regardless of case, so "CA101" finds the ca101 join; an unknown name
			// gives null.
			if(join.getJoinName().equalsIgnoreCase(nameColuna)){
				return join;
			}
		}
		return null;
	}

	/**
	 * Retorna uma lista de todos os relacionamentos em cascata
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if(joins == null){ 
			joins = this.criaRelacionamentos();
		}
		// A new list is built on every call and holds only the joins flagged as cascade.
		List<Relacionamento> lsJoin = new ArrayList <Relacionamento>();
		for (Relacionamento join : joins) {
			if(join.isCascadeJoin()){
				lsJoin.add(join);
			}
		}
		return lsJoin;
	}

	/**
	 * Describes the single join to Ca101: this row's ca1011reclam column matches ca101id, and
	 * setCa101 is found by reflection to attach the loaded parent. Any reflection failure surfaces
	 * as a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lsJoins = new ArrayList<Relacionamento>(1);
			try {
				Relacionamento relacionamento;
	
					relacionamento = new Relacionamento();
					relacionamento =  new Relacionamento();
					relacionamento.setJoinName("ca101");
					relacionamento.setEntidadeDoParametro(new Ca101());
					relacionamento.setColunaObjeto("ca1011reclam");
					relacionamento.setColunaParametro("ca101id");
					relacionamento.setMetodo(this.getClass().getMethod("setCa101",new Class[] { Ca101Base.class } ));
					lsJoins.add(relacionamento);
					
			} catch (Exception e) {
				throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
			}
		return Collections.unmodifiableList(lsJoins);
	}

	
	@Override
	public boolean equals(Object objReferencia) {
		// Loads a lazy instance before comparing; after the class check nothing else is compared,
		// so only the very same reference yields true.
		if(isLazy())
			loadLazy();
		if (this == objReferencia)
			return true;
		if(null == objReferencia)
			return false;

		if (getClass() != objReferencia.getClass())
			return false;

		return false;
	}

	@Override
	public int hashCode() {
		if(isLazy())
			loadLazy();
		// Loads first, then uses the inherited hash.
		return super.hashCode();
	}
	
	@Override
	public String toString() {
		if (isLazy())
			loadLazy();
		// Loops over only the seven fixed properties, so custom field values in arr are left out;
		// the output has the form ca1011id=5;ca1011versao=1;ca1011reclam=8 and so on.
		int cont = 0;
		StringBuilder build = new StringBuilder();
		Object[] arr = this.ormGetValores();
		for (PropriedadeVO prop : this.propriedades) {
			if(cont!=0)
				build.append(";");
			build.append(prop.getNome()).append("=").append(arr[cont]);
			cont++;
		}
		return build.toString();
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
	}


}
