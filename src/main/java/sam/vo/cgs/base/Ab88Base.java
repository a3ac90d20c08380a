package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab88;
import cadastro.Ab881;

public abstract class Ab88Base extends sam.types.EntidadeMultitec {

	/**
	* Id (chave primária)
	*/
	protected Long ab88id;
	/**
	* Versão
	*/
	protected Integer ab88versao;
	/**
	* Empresa
	*/
	protected Aa65 aa65;
	/**
	* Código
	*/
	protected String ab88codigo;
	/**
	* Nome
	*/
	protected String ab88nome;
	protected Integer ab88tdiv;
	protected Integer ab88desthe;
	protected Integer ab88desthf;
	protected String ab88du;
	protected Integer ab88nv;
	/**
	* Registros filhos, ligados pela coluna ab881tabhor (cascade)
	*/
	protected Set<Ab881> ab881s;
	/**
	* Construtor padrão - Sempre deve ser utilizado nas classes herdadas.
	* 
	* @parametro lazy True:se a entidade deve ser carregada LAZY
	*/
	public Ab88Base(Long key, boolean lazy) {
		// New entities start at version 1. The children begin as an EmptySet, which means they
		// have not been loaded yet.
		super(lazy);
		this.ab88id = key;
		ab88versao = 1;
		ab881s = new sam.types.EmptySet<Ab881>();
	}

	public Long getAb88id() {
		return ab88id;
	}

	public void setAb88id(Long ab88id) {
		this.ab88id = ab88id;
	}

	public Integer getAb88versao() {
    	if (isLazy()) {
    		loadLazy();
    	}
    	return ab88versao;
    }

	public void setAb88versao(Integer ab88versao) {
    	// The row is loaded before assigning, so the comparison sees the stored value and a later
    	// lazy load cannot overwrite the new value.
    	if (isLazy()) {
    		loadLazy();
    	}
		// A change is only reported once the entity has an id, so fields set on a new, unsaved
		// entity are not tracked. The number passed is the field's position in propriedades plus
		// one; ab88versao sits at position 1 and reports 2.
		if ((this.getValorId() != null) && !isEquals(this.ab88versao, ab88versao)){
			informeAlteracao(2);
		}
		this.ab88versao = ab88versao;
	}

	public Aa65 getAa65() {
    	if (isLazy()) {
    		loadLazy();
    	}
    	return aa65;
    }

	public void setAa65(Aa65Base aa65) {
    	if (isLazy()) {
    		loadLazy();
    	}
		if ((getValorId() != null) && !isEquals(this.aa65, aa65)){
			informeAlteracao(3);
		}
		this.aa65 = (Aa65)aa65;
	}

	public String getAb88codigo() {
    	if (isLazy()) {
    		loadLazy();
    	}
    	return ab88codigo;
    }

	public void setAb88codigo(String ab88codigo) {
    	if (isLazy()) {
    		loadLazy();
    	}
		if ((getValorId() != null) && !isEquals(this.ab88codigo, ab88codigo)){
			informeAlteracao(4);
		}
		this.ab88codigo = ab88codigo;
	}

	public String getAb88nome() {
    	if (isLazy()) {
    		loadLazy();
    	}
    	return ab88nome;
    }

	public void setAb88nome(String ab88nome) {
    	if (isLazy()) {
    		loadLazy();
    	}
		if ((getValorId() != null) && !isEquals(this.ab88nome, ab88nome)){
			informeAlteracao(5);
		}
		this.ab88nome = ab88nome;
	}

	public Integer getAb88tdiv() {
    	if (isLazy()) {
    		loadLazy();
    	}
    	return ab88tdiv;
    }

	public void setAb88tdiv(Integer ab88tdiv) {
    	if (isLazy()) {
    		loadLazy();
    	}
		if ((getValorId() != null) && !isEquals(this.ab88tdiv, ab88tdiv)){
			informeAlteracao(6);
		}
		this.ab88tdiv = ab88tdiv;
	}

	public Integer getAb88desthe() {
    	if (isLazy()) {
    		loadLazy();
    	}
    	return ab88desthe;
    }

	public void setAb88desthe(Integer ab88desthe) {
    	if (isLazy()) {
    		loadLazy();
    	}
		if ((getValorId() != null) && !isEquals(this.ab88desthe, ab88desthe)){
			informeAlteracao(7);
		}
		this.ab88desthe = ab88desthe;
	}

	public Integer getAb88desthf() {
    	if (isLazy()) {
    		loadLazy();
    	}
    	return ab88desthf;
    }

	public void setAb88desthf(Integer ab88desthf) {
    	if (isLazy()) {
    		loadLazy();
    	}
		if ((getValorId() != null) && !isEquals(this.ab88desthf, ab88desthf)){
			informeAlteracao(8);
		}
		this.ab88desthf = ab88desthf;
	}

	public String getAb88du() {
    	if (isLazy()) {
    		loadLazy();
    	}
    	return ab88du;
    }

	public void setAb88du(String ab88du) {
    	if (isLazy()) {
    		loadLazy();
    	}
		if ((getValorId() != null) && !isEquals(this.ab88du, ab88du)){
			informeAlteracao(9);
		}
		this.ab88du = ab88du;
	}

	public Integer getAb88nv() {
    	if (isLazy()) {
    		loadLazy();
    	}
    	return ab88nv;
    }

	public void setAb88nv(Integer ab88nv) {
    	if (isLazy()) {
    		loadLazy();
    	}
		if ((getValorId() != null) && !isEquals(this.ab88nv, ab88nv)){
			informeAlteracao(10);
		}
		this.ab88nv = ab88nv;
	}

	public Set<Ab881> getAb881s()  {
		if (isLazy()) {
			loadLazy();
		}
		// An EmptySet marks the children as not yet loaded. The first call replaces it with a set
		// fetched through the ab881tabhor column.
		if (ab881s instanceof sam.types.EmptySet<?>) {
			ab881s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy(this, "ab881tabhor", Ab881.class);
		}
		return ab881s;
	}

	public void setAb881s(Set<Ab881> ab881s) {
		this.ab881s = ab881s;
	}

	public void addToAb881s(Ab881 ab881) {
		if (ab881 == null) {
			return;
		}
		if (isLazy()) loadLazy();

		if (ab881s == null) {
			ab881s = new sam.types.PersistSet<Ab881>(Ab881.class);
		}
		// The existing children must be loaded before adding one; otherwise the new set would hold
		// only the added record.
		if (ab881s instanceof sam.types.EmptySet<?>) {
			// Evitar carregar conjunto durante instanciação da própria entidade
			if( this.inLoadLazy ) {
				ab881s = new sam.types.PersistSet<Ab881>(Ab881.class);
			}
			else {
				ab881s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy(this, "ab881tabhor", Ab881.class);
			}
		}
		// The back-reference is set before the add, so the child already points to this parent
		// when the set stores it.
		ab881.setAb88(this);
		ab881s.add(ab881);
	}



	/**
	 * Método utilizado na montagem da entidade a partir dos dados retornados do banco (ORM)
	 * 
	 * Sua implementação deve obedecer a sequencia presente na instrução SQL
	 * 
	 * @throws Exception 
	*/
	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int indice) throws Exception {
	 	// Values are read in the same order as the propriedades array, starting at indice. Any
	 	// reordering here must also change propriedades, ormGetValores and the SQL column order.
	 	// For example, with indice 1 the id is read from column 1 and ab88nv from column 10.
	 	ab88id = resultSet.getLong(indice + 0);
		ab88versao = resultSet.getInteger(indice + 1);
		// Only the company id is read here. The Aa65 is built lazy and loads its other fields on
		// first access.
		aa65 = new Aa65(resultSet.getLong(indice + 2), true);
		ab88codigo = resultSet.getString(indice + 3);
		ab88nome = resultSet.getString(indice + 4);
		ab88tdiv = resultSet.getInteger(indice + 5);
		ab88desthe = resultSet.getInteger(indice + 6);
		ab88desthf = resultSet.getInteger(indice + 7);
		ab88du = resultSet.getString(indice + 8);
		ab88nv = resultSet.getInteger(indice + 9);

		// Campos Customizados
		PropriedadeCustom[] customFields =  super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i=0; i < customFields.length; i++) {
				// Custom fields come right after the ten fixed columns. With indice 1, the first
				// custom field is read from column 11. The final false is passed on every load.
				this.setCustomFieldValue(customFields[i].getNome(), resultSet.getObject(indice + 10 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}




	/**
	 * Utilizado internamente para carregar um Lazy
	 */
	private void loadLazy() {
		try {
			// This fetches a full copy of the row by id and copies its fields into this instance.
			// A missing row, or any other failure, comes out as MultitecRuntimeException.
			EntidadeMultitec abLazy = new sam.dao.kernel.EntidadeMultitecDAO().getInstancia(getClass(), this.getValorId());
			if (abLazy == null) {
				throw new sam.kernel.exceptions.MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. " +
						"Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			this.ormDuplicarLazy(abLazy);
			// The flag is cleared only after the copy succeeds, so a failed load is retried on the
			// next access.
			isLazy = false;
		}
		catch (Exception ex) {
			throw new sam.kernel.exceptions.MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}

	/**
	 * Utilizando internamente para carregar entidade LAZY
	 * 
	 * @param entidadeLazy 
	*/
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidadeLazy) {
		Ab88 lazy = (Ab88)entidadeLazy;
		this.ab88id = lazy.ab88id;
		this.ab88versao = lazy.ab88versao;
		this.aa65 = lazy.aa65;
		this.ab88codigo = lazy.ab88codigo;
		this.ab88nome = lazy.ab88nome;
		this.ab88tdiv = lazy.ab88tdiv;
		this.ab88desthe = lazy.ab88desthe;
		this.ab88desthf = lazy.ab88desthf;
		this.ab88du = lazy.ab88du;
		this.ab88nv = lazy.ab88nv;
		// The child set is shared with the loaded copy rather than copied.
		this.ab881s = lazy.ab881s;

		// Campo Customizados
		PropriedadeCustom[] customFields =  super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i=0; i < customFields.length; i++) {
				this.setCustomFieldValue(customFields[i].getNome(), lazy.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}

	}


	/**
	 * Retorna um vetor de Object com os valores dos respectivos campos da entidade, em ordem,
	 * seguidos dos campos customizados.
	 * Para valores nulos (Nulos no Banco de Dados), é retornado null na respectiva posição do vetor.
	 */
	@Override
	public Object[] ormGetValores() {
		// The array size includes custom fields, so positions 10 and up hold their values. Indexes
		// 0 to 9 must follow the propriedades order.
		Object[] valores = new Object[this.ormGetPropriedades().length];

		valores[0] = this.getAb88id();
		valores[1] = this.getAb88versao();
		// Only the company id is stored, matching the ab88empresa column.
		valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		valores[3] = this.getAb88codigo();
		valores[4] = this.getAb88nome();
		valores[5] = this.getAb88tdiv();
		valores[6] = this.getAb88desthe();
		valores[7] = this.getAb88desthf();
		valores[8] = this.getAb88du();
		valores[9] = this.getAb88nv();

		PropriedadeCustom[] customFields =  super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i=0; i < customFields.length; i++) {
				valores[10 + i] = this.getCustomFieldValue(customFields[i].getNome());
			}
		}
		return valores;
	}


	/**
	* Retorna o nome do campo Id (chave primária)
	*/
	@Override
	public String getCampoId() {
		return "ab88id";
	}

	/**
	* Retorna valor do Id
	*/
	@Override
	public Long getValorId() {
		return ab88id;
	}

	/**
	* Seta valor Id - utilizado internamente após um insert 
	* 
	* @parametro ab88id 
	*/
	@Override
	public void ormSetValorId(Long ab88id) {
		this.ab88id = ab88id;
	}

	/**
	* Retorna o nome do campo Versão, que deve ser utilizado pelo mecanismo de controle de conflitos.
	*/
	@Override
	public String ormGetCampoVersao() {
		return "ab88versao";
	}

	/**
	* Seta o valor de versão da entidade, atualizado pelo mecanismo de controle de conflito.
	* 
	* @parametro ab88versao 
	*/
	@Override
	public void ormSetValorVersao(int ab88versao) {
		// This goes through the setter, so a version bump on a saved entity is also reported as
		// change 2.
		setAb88versao(ab88versao);
	}

	/**
	* Retorna o valor da versão da entidade.
	*/
	@Override
	public int ormGetValorVersao() {
		// ab88versao is unboxed here. The constructor sets it to 1, but if it is later set to
		// null, this call throws NullPointerException.
		return ab88versao;
	}

	/**
	* Retorna o array de propriedades, agrupado com os campos customizados quando existirem
	*/
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	/**
	* Vetor de propriedades.
	* Cria todos os atributos utilizados em metadados.
	* Todos os atributos persistentes da entidade, devem ter seus respectivos metadados.
	*/
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		new PropriedadeVO("ab88id", java.sql.Types.BIGINT  ),
		new PropriedadeVO("ab88versao", java.sql.Types.INTEGER  ),
		new PropriedadeVO("ab88empresa", java.sql.Types.BIGINT  ),
		new PropriedadeVO("ab88codigo", java.sql.Types.VARCHAR  ),
		new PropriedadeVO("ab88nome", java.sql.Types.VARCHAR  ),
		new PropriedadeVO("ab88tdiv", java.sql.Types.INTEGER  ),
		new PropriedadeVO("ab88desthe", java.sql.Types.INTEGER  ),
		new PropriedadeVO("ab88desthf", java.sql.Types.INTEGER  ),
		new PropriedadeVO("ab88du", java.sql.Types.VARCHAR  ),
		new PropriedadeVO("ab88nv", java.sql.Types.INTEGER  )
	};

	/**
	* Retorna nome da sequence
	*/
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}



	/**
	* Retorna o índice da coluna Id a partir do índice inicial informado.
	* 
	* @parametro indice 
	*/
	@Override
	public int ormGetIndexId(int indice) {
		return indice + 0;
	}





	/**
	 * Cria lista oficial de relacionamentos da entidade root e dependentes
	 */
	private List<Relacionamento> criaRelacionamentos() {

		// Join order matches the declared relationships: the company first, then the cascade
		// children.
		List<Relacionamento> joins = new ArrayList<Relacionamento>(2);

		Relacionamento rel ;

		try {
			{
				// Validação de inicialização de variavel
				rel = new Relacionamento();

				// Join 1 = aa65
				rel = new Relacionamento();
				rel.setJoinName("aa65");
				rel.setEntidadeDoParametro(new Aa65());
				rel.setColunaObjeto("ab88empresa");
				rel.setColunaParametro("aa65id");

		        // Methods are looked up by reflection. A renamed setter or adder only fails here,
		        // at run time, as a RuntimeException.
		        rel.setMetodo(this.getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));

				joins.add(rel);

				// Join 2 = ab881s
				rel = new Relacionamento();
				rel.setJoinName("ab881s");
				// Only this join is cascade, so ormGetRelacionamentosCascade returns just the
				// ab881s relationship.
				rel.setCascadeJoin(true);
				rel.setEntidadeDoParametro(new Ab881());
				rel.setColunaObjeto("ab88id");
				rel.setColunaParametro("ab881tabhor");

		        // The parameter type is taken from the entity instance, so it must match the
		        // addToAb881s signature exactly.
		        rel.setMetodo(this.getClass().getMethod("addToAb881s", new Class[]{rel.getEntidadeDoParametro().getClass() }));

				joins.add(rel);

			}
		} catch(Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}

		// The cached list is unmodifiable, so callers cannot add joins to it.
		return Collections.unmodifiableList(joins);
	}


	/**
	 * Lista de relacionamentos, criada sob demanda
	 */
	private List<Relacionamento> joins;

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {

		if (joins == null) {
			joins = criaRelacionamentos();
		}

		return joins;
	}

	/**
	 * Retorna os conjuntos de registros cascade já carregados
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {

		List<Collection> lstEntidades = new ArrayList<Collection>();

		// A set that was never loaded is left out, so the cascade only touches children that were
		// actually read or added.
		if (!(ab881s instanceof sam.types.EmptySet)) {
			lstEntidades.add(ab881s);
		}

		return lstEntidades;
	}


	/**
	 * Retorna o relacionamento
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {

		if(joins == null){
			joins = criaRelacionamentos();
		}

		for (Relacionamento relacionamento : joins) {
			// Names are matched ignoring case. When no join matches, the method returns null.
			if (relacionamento.getJoinName().equalsIgnoreCase(joinName))
				return relacionamento;
		}

		return null;
	}

	/**
	 * Lista de relacionamentos cascades
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null){
			joins = criaRelacionamentos();
		}
		// A new list is built on each call, so callers may modify it freely.
		List<Relacionamento> rels = new ArrayList<Relacionamento>();

		for (Relacionamento rel : joins) {
			if (rel.isCascadeJoin())
				rels.add(rel);
		}

		return rels;
	}





	/**
	* equals
	*/
	@Override
	public boolean equals(Object obj) {
    	// The lazy row is loaded first so the comparison uses stored values rather than the mostly
    	// empty placeholder.
    	if (isLazy()) {
    		// Força carga para Lazy prevalecer sobre o original.
    		loadLazy();
    	}
		if (this == obj) return true;
		if (null == obj) return false;
		if (getClass() != obj.getClass()) return false;

		// Equality depends only on the company id and the code, not on ab88id. Two unsaved records
		// with the same company and code are therefore equal.
		Ab88 other = (Ab88)obj;

		if (this.aa65 == null) {
			if (other.getAa65() != null) return false;
		}
		else {
			if (other.getAa65() == null) return false;
			if (this.aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null) return false;
			}
			else {
				if(!this.aa65.getValorId().equals(other.getAa65().getValorId())) return false;
			}
		}

		if (this.ab88codigo == null) {
			if (other.getAb88codigo() != null) return false;
		}
		else {
			if (!this.ab88codigo.equals(other.getAb88codigo())) return false;
		}

		return true;
	}

	/**
	* hashCode
	*/
	@Override
	public int hashCode() {
    	if (isLazy()) {
    		// Sincroniza Lazy com valores indexados no hashCode
    		loadLazy();
    	}
		StringBuffer chaves = new StringBuffer("");

		// The hash is built from the same two keys as equals, so the two methods must change
		// together. For example, company 12 with code "A" hashes the string "12A".
		chaves.append(this.aa65 != null && this.aa65.getValorId() != null ? this.aa65.getValorId() : "");
		chaves.append(this.ab88codigo == null ? "" : this.ab88codigo);

		return chaves.toString().hashCode();
	}

	/**
	* validar
	 * 
	 * @throws ValidacaoCadastroException 
	*/
	@Override
	public void validar() throws ValidacaoCadastroException {
	}


	/**
	 * toString
	 */
	@Override
	public String toString() {
		if (isLazy()) {
			// Força carga para Lazy prevalecer sobre o original.
			loadLazy();
		}
		int indice = 0;
		StringBuilder xml = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Only the ten fixed properties are printed; custom field values are not included in the
		// output.
		for (PropriedadeVO prop : propriedades) {
			if (indice != 0) {
				xml.append(";");
			}
			xml.append(prop.getNome()).append("=").append(valores[indice]);
			indice++;
		}
		return xml.toString();
	}







}
