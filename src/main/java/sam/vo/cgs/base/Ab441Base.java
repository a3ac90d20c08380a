/*
 * Maps one record with four columns (ab441id, ab441versao, ab441rateio, ab441cc) to an entity with
 * two many-to-one references and a set of Ab4411 children. When built with lazy set to true, it
 * holds only its id, and the first call to a getter, setter, equals, hashCode or toString fetches
 * the full record through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. The orm
 * methods supply the persistence layer with column values, key, version, sequence name and the
 * cached relationship descriptions. Extra custom fields always follow the four fixed columns in
 * both result rows and value arrays.
 */
package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab20;
import cadastro.Ab44;
import cadastro.Ab441;
import cadastro.Ab4411;

/**
*Entidade Base do Ab441.
*/
public abstract class Ab441Base extends EntidadeMultitec {
	/**
	* Informa as propriedades desta entidade.
	*/
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ab441id", java.sql.Types.BIGINT),
		new PropriedadeVO("ab441versao", java.sql.Types.INTEGER),
		new PropriedadeVO("ab441rateio", java.sql.Types.BIGINT),
		new PropriedadeVO("ab441cc", java.sql.Types.BIGINT)
	};

	/**
	 * Relationship descriptions, built once by criaRelacionamentos on first use by any of the
	 * three lookup methods and then reused.
	 */
	private List<Relacionamento> joins;

	protected Long ab441id; // Key id (BIGINT)
	protected Integer ab441versao; // Version (INTEGER)
	/**
	 * Entity referenced by column ab441rateio; ormQueryCreate fills it with a lazy Ab44 that
	 * carries only its id.
	 */
	protected Ab44 ab44; // AB441RATEIO;AB44ID (BIGINT)
	protected Ab20 ab20; // AB441CC;AB20ID (BIGINT)
	/**
	 * Holds an EmptySet while the children are not loaded; getAb4411s and addToAb4411s swap it for
	 * a real set.
	 */
	protected Set<Ab4411> ab4411s; // Collection(SET)


	/**
	 * Version starts at 1, and the child set starts as the unloaded marker.
	 */
	public Ab441Base(Long ab441id, boolean lazy) {
		super(lazy);
		this.ab441id = ab441id;
		this.ab441versao = 1;
		this.ab4411s = new EmptySet<Ab4411>();
	}

	public Long getAb441id() {
		return ab441id;
	}

	public void setAb441id(Long ab441id) {
		this.ab441id = ab441id;
	}

	public Integer getAb441versao() {
		// A lazy instance is loaded first, so the value returned is the stored one rather than the
		// constructor default.
		if(isLazy()) {
			loadLazy();
		}
		return ab441versao;
	}

	/**
	 * @param ab441versao
	 */
	public void setAb441versao(Integer ab441versao) {
		if(isLazy()) {
		  	loadLazy();
		}
		//Registra modificacao para update
		if(getValorId() != null && !isEquals(this.ab441versao, ab441versao)) {
			// A change is recorded only for an entity that has an id and only when the value
			// really differs, so a new record or a repeated value records nothing.
			informeAlteracao(2);
		}
		this.ab441versao = ab441versao;
	}

	public Ab44 getAb44() {
		if(isLazy()) {
			loadLazy();
		}
		return ab44;
	}

	/**
	 * @param ab44
	 */
	public void setAb44(Ab44Base ab44) {
		if(isLazy()) {
		  	loadLazy();
		}
		//Registra modificacao para update
		if(getValorId() != null && !isEquals(this.ab44, ab44)) {
			informeAlteracao(3);
		}
		// Callers must pass an Ab44 instance, or the cast throws ClassCastException.
		this.ab44 = (Ab44)ab44;
	}

	public Ab20 getAb20() {
		if(isLazy()) {
			loadLazy();
		}
		return ab20;
	}

	/**
	 * @param ab20
	 */
	public void setAb20(Ab20Base ab20) {
		if(isLazy()) {
		  	loadLazy();
		}
		//Registra modificacao para update
		if(getValorId() != null && !isEquals(this.ab20, ab20)) {
			informeAlteracao(4);
		}
		// Same rule as setAb44: a change is recorded under number 4 only for an entity with an id,
		// and the argument must be an Ab20.
		this.ab20 = (Ab20)ab20;
	}

	public Set<Ab4411> getAb4411s() {
		if(isLazy()) {
			loadLazy();
		}
		//Carrega Lazy
		if (this.ab4411s instanceof EmptySet) {
			// Children are fetched by matching their ab4411ratcc column to this entity.
			this.ab4411s = new EntidadeMultitecDAO().getSetLazy(
				Ab441Base.this,
				"ab4411ratcc",
				Ab4411.class
			);
		}
		return ab4411s;
	}

	public void setAb4411s(Set<Ab4411> ab4411s) {
		// Replaces the set directly, with no lazy load and no change record.
		this.ab4411s = ab4411s;
	}

	/**
	 * Adiciona objeto relacionado e seta referencia ao parent na adicao
	 * @param ab4411
	 */
	public void addToAb4411s(Ab4411 ab4411) {
		// A null child is ignored.
		if (ab4411 == null)
			return;
		if (isLazy()) loadLazy();
		if (ab4411s == null) {
			//Cria lista
			ab4411s = new PersistSet<Ab4411>(Ab4411.class);
		}
		//Carrega Lazy
		if (ab4411s instanceof EmptySet) {
			// During a lazy load a fresh empty PersistSet is used, so the DAO is not queried again
			// in the middle of loading.
			if(inLoadLazy) {
				ab4411s = new PersistSet<Ab4411>(Ab4411.class);
			} else {
				ab4411s = new EntidadeMultitecDAO().getSetLazy(
					Ab441Base.this,
					"ab4411ratcc",
					Ab4411.class
				);
			}
		}
		// The child gets this entity as its parent before being added to the set.
		ab4411.setAb441(this);
		ab4411s.add(ab4411);
	}

	/**
	 * Reads from a shared row starting at posInicio. For example, with posInicio 5, the id is at
	 * 5, the version at 6, the Ab44 id at 7, the Ab20 id at 8, and custom field i at 9 + i.
	 */
	public void ormQueryCreate(IResultSetControl result, int posInicio) throws Exception {
		this.ab441id = result.getLong(posInicio + 0);
		this.ab441versao = result.getInteger(posInicio + 1);
		this.ab44 = new Ab44(result.getLong(posInicio + 2), true);
		this.ab20 = new Ab20(result.getLong(posInicio + 3), true);

		PropriedadeCustom[] customProperties = super.getCustomFields(getClass());
		if(customProperties != null) {
			for(int i=0; i<customProperties.length; i++) {
				setCustomFieldValue(customProperties[i].getNome(),
					result.getObject(
						posInicio + propriedades.length + i, MultiSQLType.NO_TYPED
				),false);
			}
		}
	}

	/**
	 * Executa o carregamento dos dados no registro Lazy.
	 */
	private void loadLazy() {
		try {
			// Any failure is wrapped in a MultitecRuntimeException, including the not-found case.
			// isLazy is cleared only after the copy succeeds, so a failed load is retried on the
			// next access.
			EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (entidade == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " +
			  getClass().getSimpleName() +
				" Id: " + getValorId()+"");
			ormDuplicarLazy(entidade);
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy." ,e);
		}
	}

	/**
	 * Duplica (set) os dados do objeto de mesma Classe.
	 * @param entidade Entidade fonte.
	 */
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		// The source must be an Ab441. Its references are copied, not cloned, so both objects
		// share the same Ab44, Ab20 and child set.
		Ab441 ab441 = (Ab441)entidade;
		this.ab441id = ab441.ab441id;
		this.ab441versao = ab441.ab441versao;
		this.ab44 = ab441.ab44;
		this.ab20 = ab441.ab20;
		this.ab4411s = ab441.ab4411s;

		PropriedadeCustom[] customProperties = super.getCustomFields(getClass());
		if(customProperties != null) {
			for(int i=0; i<customProperties.length; i++) {
				setCustomFieldValue(customProperties[i].getNome(),
				  ab441.getCustomFieldValue(customProperties[i].getNome()),false);
			}
		}
	}

	/**
	 * Retorna um array com todos os valores atuais, da posição zero até a última
	 * propriedade. Inclui o valor da Key. Irá executar, se necessário, carregamento
	 * do lazy.
	 * @return
	 */
	public Object[] ormGetValores() {
	  	// The array length includes custom properties when they exist, so slots 4 and up hold
	  	// them. The getters trigger a lazy load, and references are stored as their ids.
	  	Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getAb441id();
		valores[1] = getAb441versao();
		valores[2] = getAb44() == null ? null : getAb44().getValorId();
		valores[3] = getAb20() == null ? null : getAb20().getValorId();
		PropriedadeCustom[] customProperties = super.getCustomFields(getClass());
		if(customProperties != null) {
			for(int i=0; i<customProperties.length; i++) {
				valores[4+ i] = getCustomFieldValue(customProperties[i].getNome());
			}
		}
	  	return valores;
	}

	//Leitura de metodos para Persistencia

	public String getCampoId() {
		return "ab441id";
	}

	public Long getValorId() {
		return ab441id;
	}

	public void ormSetValorId(Long id) {
		this.ab441id = id;
	}

	public String ormGetCampoVersao() {
		return "ab441versao";
	}

	public void ormSetValorVersao(int valor) {
		// Goes through the setter, so a version change is recorded like any other change.
		setAb441versao(valor);
	}

	public int ormGetValorVersao() {
		return this.ab441versao;
	}

	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, the fixed properties are combined with them, and this length
		// drives ormGetValores.
		if(super.getCustomFields(getClass()) != null) {
			return super.criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	/**
	 * Retorna o nome da sequencia a ser utilizada no servidor para gerar Incremento
	 * @return
	 */
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	/**
	 * Retorna o indice da Key a partir da posicao informada.
	 */
	public int ormGetIndexId(int pos) {
		int count = 0;
		// The key is at the given position, with no offset.
		return pos + count;
	}

	/**
	 * Retorna lista de relacionamentos.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		// Builds three entries: two many-to-one joins that match a local column to the target's
		// id, and one cascade one-to-many join that matches ab441id to ab4411ratcc.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(3);
		try {
			Relacionamento relacionamento = new Relacionamento();

			// Ab44 (ManyToOne)
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab44");
			Ab44 ab44 = new Ab44();
			relacionamento.setEntidadeDoParametro(ab44);
			relacionamento.setColunaObjeto("ab441rateio");
			relacionamento.setColunaParametro("ab44id");
			// The lookup uses the declared parameter type Ab44Base so it finds setAb44. A missing
			// method surfaces as a RuntimeException.
			relacionamento.setMetodo(getClass().getMethod("setAb44", new Class<?>[]{Ab44Base.class}));
			lista.add(relacionamento);

			// Ab20 (ManyToOne)
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab20");
			Ab20 ab20 = new Ab20();
			relacionamento.setEntidadeDoParametro(ab20);
			relacionamento.setColunaObjeto("ab441cc");
			relacionamento.setColunaParametro("ab20id");
			relacionamento.setMetodo(getClass().getMethod("setAb20", new Class<?>[]{Ab20Base.class}));
			lista.add(relacionamento);

			// Ab4411 (JoinFetch OneToMany)
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab4411s");
			relacionamento.setCascadeJoin(true);
			Ab4411 ab4411 = new Ab4411();
			relacionamento.setEntidadeDoParametro(ab4411);
			relacionamento.setColunaObjeto("ab441id");
			relacionamento.setColunaParametro("ab4411ratcc");
			// The parameter type comes from the Ab4411 instance's class, which matches
			// addToAb4411s(Ab4411).
			relacionamento.setMetodo(getClass().getMethod("addToAb4411s", new Class<?>[]{
				relacionamento.getEntidadeDoParametro().getClass()
			}));
			lista.add(relacionamento);
		} catch(Exception e) {
		  	throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}

		// Callers get a read-only view, so the cached list cannot be changed from outside.
		return Collections.unmodifiableList(lista);
	}

	/**
	 * Retorna lista de relacionamentos.
	 */
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * Retorna as colecoes de registros cascade ja carregadas.
	 */
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> lista = new ArrayList<Collection>();
		// Only a loaded set is returned. An untouched EmptySet is skipped, so cascade processing
		// does not trigger a child query.
		if(!(ab4411s instanceof EmptySet)) {
			lista.add(ab4411s);
		}
		return lista;
	}

	/**
	 * Retona o relacionamento especificado. Se nao localizado, retorna null.
	 * @param joinname - Nome do Relacionamento
	 * @throws Exception
	 */
	public Relacionamento ormGetRelacionamentoByName(String joinname) throws Exception {
		if(joins == null) {
			joins = criaRelacionamentos();
		}
		for(Relacionamento rel: joins) {
			// Names match without regard to case, so "AB44" finds the ab44 join. Null is returned
			// when nothing matches.
			if(rel.getJoinName().equalsIgnoreCase(joinname)) {
				return rel;
			}
		}
		return null;
	}

	/**
	 * Retorna lista dos relacionamentos cascades.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null) {
			joins = criaRelacionamentos();
		}
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for(Relacionamento rel: joins) {
			// Only the Ab4411 join is flagged as cascade in criaRelacionamentos.
			if(rel.isCascadeJoin()) {
				lista.add(rel);
			}
		}
		return lista;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {

		// Equality compares only the ids of ab44 and ab20, not ab441id or the version. For
		// example, two records that both point to Ab44 id 10 and Ab20 id 7 are equal.
		if(isLazy()) {
			loadLazy();
		}

		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;

		final Ab441 other = (Ab441) obj;

		if (ab44==null) {
			if(other.getAb44() != null)
				return false;
		} else {
			if(other.getAb44() == null)
				return false;

			if(ab44.getValorId() == null) {
				if(other.getAb44().getValorId() !=
				  null) return false;
			} else {
				if(!ab44.getValorId().equals(other.getAb44().getValorId()))
				  return false;
			}
		}

		if (ab20==null) {
			if(other.getAb20() != null)
				return false;
		} else {
			if(other.getAb20() == null)
				return false;

			if(ab20.getValorId() == null) {
				if(other.getAb20().getValorId() !=
				  null) return false;
			} else {
				if(!ab20.getValorId().equals(other.getAb20().getValorId()))
				  return false;
			}
		}
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {

		if(isLazy()) {
			loadLazy();
		}

		StringBuffer chave = new StringBuffer("");
		// Joins the two ids as text, matching the fields used in equals. For example, ids 12 and 3
		// give "123", and so do ids 1 and 23.
		chave.append(ab44 != null && ab44.getValorId() != null ? ab44.getValorId() : "");
		chave.append(ab20 != null && ab20.getValorId() != null ? ab20.getValorId() : "");
		return chave.toString().hashCode();
	}

	/**
	 * Retorna string com valores referente aos campos.
	 */
	@Override
	public String toString() {

		if(isLazy()) {
			loadLazy();
		}

		int i = 0;
		StringBuilder linha = new StringBuilder();
		Object[] valores = ormGetValores();
		// Walks only the four fixed properties, so custom values are left out. Output looks like
		// ab441id=5;ab441versao=1;ab441rateio=12;ab441cc=3.
		for(PropriedadeVO p: propriedades) {
			if(i != 0)
				linha.append(";");
			linha.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return linha.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
		;
	}
}
