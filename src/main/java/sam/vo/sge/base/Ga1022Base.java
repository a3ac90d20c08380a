package sam.vo.sge.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.sge.Ga102;
import sam.vo.sge.Ga1022;

/**
 * Histórico de validações de documentos
 * Tabela: GA1022
 */
public abstract class Ga1022Base extends EntidadeMultitec {

	/**
	 * The order of these entries fixes the column positions that ormQueryCreate reads and
	 * ormGetValores writes, so all three must change together. The type codes are java.sql.Types
	 * values: -5 is BIGINT, 4 is INTEGER and 8 is DOUBLE.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]
	{
		new PropriedadeVO("ga1022id",java.sql.Types.BIGINT),
		new PropriedadeVO("ga1022versao",java.sql.Types.INTEGER),
		new PropriedadeVO("ga1022docum",java.sql.Types.BIGINT),
		new PropriedadeVO("ga1022campo",+4),
		new PropriedadeVO("ga1022valor",java.sql.Types.DOUBLE),
	};

	private List<Relacionamento> joins;

	/**
	 * Coluna ga1022id - Identificador
	 */
	protected Long ga1022id;

	/**
	 * Coluna ga1022versao - Versão
	 */
	protected Integer ga1022versao;

	/**
	 * Coluna ga1022docum - Chave Estrangeira (ga102) Documento
	 */
	protected Ga102 ga102;

	/**
	 * Coluna ga1022campo - Campo de validação de documento
	 */
	protected Integer ga1022campo;

	/**
	 * Coluna ga1022valor - Valor do campo
	 */
	protected Decimal ga1022valor;

	/**
	 * Construtor
	 * @param ga1022id Id da entidade.
	 * @param lazy    define se o objecto será lazy ou nao.
	 */
	public Ga1022Base(Long ga1022id, boolean lazy) {
		super(lazy);
		this.ga1022id = ga1022id;
		// Valor padrão da versão.
		this.ga1022versao = 1;
	}

	/**
	 * Retorna Identificador
	 * Coluna: ga1022id
	 */
	 public Long getGa1022id() {
		return ga1022id;
	}

	/**
	 * Define Identificador
	 * Coluna: ga1022id
	 */
	public void setGa1022id(Long ga1022id) {
		this.ga1022id = ga1022id;
	}

	/**
	 * Retorna Versão
	 * Coluna: ga1022versao
	 */
	 public Integer getGa1022versao() {
		// Any read of a lazy instance loads the whole row from the database first.
		if (isLazy()) loadLazy();
		return ga1022versao;
	}

	/**
	 * Define Versão
	 * Coluna: ga1022versao
	 */
	public void setGa1022versao(Integer ga1022versao) {
		if (isLazy()) loadLazy();
		// A change is reported only once the entity has an id and the value really differs. The
		// number 2 is this column's position in propriedades, and the other setters follow the
		// same rule.
		if (this.getValorId() != null && !isEquals(this.ga1022versao, ga1022versao))
			this.informeAlteracao(2);
		this.ga1022versao = ga1022versao;
	}

	/**
	 * Retorna Documento
	 * Coluna: ga1022docum
	 */
	 public Ga102 getGa102() {
		if (isLazy()) loadLazy();
		return ga102;
	}

	/**
	 * Define Documento
	 * Coluna: ga1022docum
	 */
	public void setGa102(Ga102Base ga102) {
		// Loading happens before the comparison so the old value being checked is the one from the
		// database.
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.ga102, ga102))
			this.informeAlteracao(3);
		this.ga102 = (Ga102) ga102;
	}

	/**
	 * Retorna Campo de validação de documento
	 * Coluna: ga1022campo
	 */
	 public Integer getGa1022campo() {
		if (isLazy()) loadLazy();
		return ga1022campo;
	}

	/**
	 * Define Campo de validação de documento
	 * Coluna: ga1022campo
	 */
	public void setGa1022campo(Integer ga1022campo) {
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.ga1022campo, ga1022campo))
			this.informeAlteracao(4);
		this.ga1022campo = ga1022campo;
	}

	/**
	 * Retorna Valor do campo
	 * Coluna: ga1022valor
	 */
	 public Decimal getGa1022valor() {
		if (isLazy()) loadLazy();
		return ga1022valor;
	}

	/**
	 * Define Valor do campo
	 * Coluna: ga1022valor
	 */
	public void setGa1022valor(Decimal ga1022valor) {
		if (isLazy()) loadLazy();
		if (this.getValorId() != null && !isEquals(this.ga1022valor, ga1022valor))
			this.informeAlteracao(5);
		this.ga1022valor = ga1022valor;
	}

	/** 
	* Preenche os atributos com os dados retornados do banco de dados de acordo com o resultset passado por parâmetro.
	* @param control Resultset com os dados do banco de dados.
	* @param indice  Primeiro índice válido para pegar informações do resultset
	*/
	@Override
	public void ormQueryCreate(IResultSetControl control, int indice) throws Exception {
		this.ga1022id = control.getLong(indice + 0);
		this.ga1022versao = control.getInteger(indice + 1);
		// The document is built as a lazy shell that holds only its id, so its other fields load
		// on first access.
		this.ga102 = new Ga102(control.getLong(indice + 2),true);
		this.ga1022campo = control.getInteger(indice + 3);
		this.ga1022valor = control.getDecimal(indice + 4);

		// Campos Extras
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null)
		{
			for (int i = 0; i < customFields.length; i++)
			{
				// Custom field columns come right after the five table columns, so field i is read
				// at indice + 5 + i.
				this.setCustomFieldValue(customFields[i].getNome(), control.getObject(indice + 5 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Carrega a entidade concreta referenciada pelo id estrangeiro.
	 * Esse método deve ser chamado sempre que o controle lazy da entidade julguar necessário carregar todos os seus campos.
	 **/
	private void loadLazy() {
		try {

			sam.dao.kernel.EntidadeMultitecDAO dao = new sam.dao.kernel.EntidadeMultitecDAO();
			// The row is looked up by this entity's own id, so a lazy instance must have an id
			// set.
			EntidadeMultitec instancia = dao.getInstancia(this.getClass(), this.getValorId());
			if (instancia == null) {
				throw new sam.kernel.exceptions.MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			else {
				ormDuplicarLazy(instancia);
			}
			// The lazy flag is cleared only after a successful copy. If loading fails, the entity
			// stays lazy and the next access tries again.
			this.isLazy = false;
		}
		catch (Exception e) {
			// This also catches the not-found exception thrown above, so every failure reaches the
			// caller wrapped in this message.
			throw new sam.kernel.exceptions.MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Sets interno das propriedades de uma entidade a partir de uma outra do mesmo tipo.
	 * @param base Entidade base.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec base) {
		Ga1022 obj = (Ga1022) base;
		
		this.ga1022id = obj.ga1022id;
		this.ga1022versao = obj.ga1022versao;
		this.ga102 = obj.ga102;
		this.ga1022campo = obj.ga1022campo;
		this.ga1022valor = obj.ga1022valor;
			// Duplicar valores de Custom Fields
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null)
		{
			for (int i = 0; i < customFields.length; i++)
			{
				this.setCustomFieldValue(customFields[i].getNome(), obj.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}

	/** 
	* Retorna um array com os valores das propriedades da entidade.
	*/
	@Override
	public Object[] ormGetValores() {
		// Custom values go right after the five table columns, in the same order used by
		// ormQueryCreate. The array length comes from ormGetPropriedades, which includes the
		// custom fields.
		int iCampoCustomizado = 5; // Os campos customizados vêm depois dos campos da tabela.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getGa1022id();
		valores[1] = this.getGa1022versao();
		// Only the foreign key id is stored, matching the BIGINT column ga1022docum, not the
		// related object.
		valores[2] = this.getGa102() == null ? null : this.getGa102().getValorId();
		valores[3] = this.getGa1022campo();
		valores[4] = this.getGa1022valor();
			// Valores de CustomFields
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null)
		{
			for (int i = 0; i < customFields.length; i++)
			{
				valores[iCampoCustomizado++] = this.getCustomFieldValue(customFields[i].getNome());
			}
		}
		return valores;
	}

	/** 
	* Retorna o nome do campo da entidade utilizada como id.
	*/
	@Override
	public String getCampoId() {
		return "ga1022id";
	}

	/** 
	* Retorna o valor da chave primária da entidade.
	*/
	@Override
	public Long getValorId() {
		return ga1022id;
	}

	/**
	* Sets the primary key of the internal entity
	*/
	@Override
	public void ormSetValorId(Long id) {
		this.ga1022id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ga1022versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// This goes through the setter, so a version change is reported as a change to position 2
		// when the id is set.
		this.setGa1022versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Auto-unboxing requires ga1022versao to be non-null. The constructor starts it at 1.
		return this.ga1022versao;
	}

	/**
	 * Propriedades
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() { 
		// When custom fields exist, a grouped array that includes them replaces the base five
		// entries.
		if(super.getCustomFields(this.getClass())!=null) {
			return this.criaPropriedadesAgrupadas(this.propriedades);
		}
		return this.propriedades;
	}

	/**
	 * Nome da Sequence utilizada para capturar o próximo valor do id.
	 */
	@Override
	public String ormGetSequenceName() {
		return "ga_sequence";
	}

	/** 
	* Retorna o índice do campo chave primária da entidade na array de valores passada por parâmetro.
	* @param indice Índice base de pesquisa
	*/
	@Override
	public int ormGetIndexId(int indice) {
		// The primary key is the first column, at offset 0 from the base index.
		return indice+0;
	}

	/**
	 * Cria a lista de relacionamentos declarados na entidade.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
		try
		{
		Relacionamento join = new Relacionamento();
		
			// ga102
			join = new Relacionamento();
			join.setJoinName("ga102");
			join.setEntidadeDoParametro(new sam.vo.sge.Ga102());
			join.setColunaObjeto("ga1022docum");
			join.setColunaParametro("ga102id");
			join.setMetodo(this.getClass().getMethod("setGa102", new Class[] {sam.vo.sge.base.Ga102Base.class}));
			lista.add(join);

			return Collections.unmodifiableList(lista);
		}
		catch(Exception ex)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
	}

	/**
	 * Relacionamentos declarados na entidade.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Relationships are built on first use and then reused. The list cannot be modified.
		if (this.joins == null) this.joins = this.criaRelacionamentos();
		return this.joins;
	}

	/**
	 * Recupera a coleção de registros de entidades canceladas em cascata.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// This returns null, not an empty list, so callers must check for null.
		return null;
	}

	/**
	 * Retorna o relacionamento informado pelo nome do atributo que referencia a entidade concreta.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (this.joins == null) this.joins = this.criaRelacionamentos();
		
		for (Relacionamento rel: this.joins) {
			// Join names match without regard to case.
			if (rel.getJoinName().equalsIgnoreCase(joinName)) {
				return rel;
			}
		}
		return null;
	}

	/**
	 * Retorna array com nomes de atributos de todas as entidades que declararam relacionamento em cascata.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) this.joins = this.criaRelacionamentos();
		List<Relacionamento> rels = new ArrayList<Relacionamento>();
		
		for (Relacionamento rel: this.joins) {
			if (rel.isCascadeJoin()) {
				rels.add(rel);
			}
		}
		return rels;
	}

	@Override
	public boolean equals(Object obj) {
		// Identity is the document id plus campo only. Id, version and value are ignored, so two
		// history rows for the same document field compare equal. hashCode uses the same two parts
		// to stay consistent.
		if (this.isLazy()) loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (this.getClass() != obj.getClass() )
			return false;
		
		final Ga1022 outro = (Ga1022)obj;
		if (this.ga102 == null) {
			if (outro.getGa102() != null)
				return false;
		} else {
			if (outro.getGa102() == null)
				return false;
			else if(this.ga102.getValorId() == null) {
				if(outro.getGa102().getValorId() != null)
					return false;
			} else if (!this.ga102.getValorId().equals(outro.getGa102().getValorId()))
				return false; 
		}
		if (this.ga1022campo == null) {
			if (outro.getGa1022campo() != null)
				return false;
		} else if (!this.ga1022campo.equals(outro.getGa1022campo()))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		if (this.isLazy()) loadLazy();
		StringBuffer sb = new StringBuffer("");
		// The parts are joined without a separator, so document 12 with campo 3 and document 1
		// with campo 23 both hash "123". That collision is allowed because equals still tells them
		// apart.
		sb.append((this.ga102 == null || this.ga102.getValorId() == null) ? "" : this.ga102.getValorId());
		sb.append((this.ga1022campo == null) ? "" : this.ga1022campo);
		return sb.toString().hashCode();
	}

	@Override
	public String toString() {
		if (this.isLazy()) loadLazy();
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Only the base properties are walked, so custom fields never appear in the text even
		// though valores holds them.
		for (PropriedadeVO prop: this.propriedades) {
			if (i != 0) {
				sb.append(";");
			}
			sb.append(prop.getNome())
			.append("=")
			.append(valores[i]);
			i++;
		}
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {

	}
}
