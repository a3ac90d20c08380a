package sam.vo.sce.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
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
import sam.vo.sce.Bc03;
import sam.vo.sce.Bc032;

public abstract class Bc032Base extends EntidadeMultitec {

	/** Atributo que mapea o(s) campo(s) do registro da tabela no objeto java. */
	protected Long bc032id;
	/** Atributo que mapea o(s) campo(s) do registro da tabela no objeto java. */
	protected Integer bc032versao;
	/** Atributo que mapea o(s) campo(s) do registro da tabela no objeto java. */
	protected Bc03 bc03;
	/** Atributo que mapea o(s) campo(s) do registro da tabela no objeto java. */
	protected Ab15 ab15;
	/** Atributo que mapea o(s) campo(s) do registro da tabela no objeto java. */
	protected Ab80 ab80;

	/** VETOR de propriedades do registro (nome da coluna e tipo SQL). */
	PropriedadeVO[] propriedades = new PropriedadeVO[] { 
			new PropriedadeVO("bc032id", java.sql.Types.BIGINT),
			new PropriedadeVO("bc032versao", java.sql.Types.INTEGER),
			new PropriedadeVO("bc032acum", java.sql.Types.BIGINT),
			new PropriedadeVO("bc032tipo", java.sql.Types.BIGINT),
			new PropriedadeVO("bc032ent", java.sql.Types.BIGINT)
	};

	private List<Relacionamento> joins;

	/** Construtor da entidade. */
	public Bc032Base(Long id, boolean lazy) {
		super(lazy);
		this.bc032id = id; // primary key
		// A new instance starts at version 1, even when the id is null.
		this.bc032versao = 1; // version
	}

	/**
	 * Método para obter o valor do atributo bc032id. <b>CAMPO ID</b>
	 * 
	 * @return o valor do atributo <code>bc032id</code> com tipo de dados
	 *         <b>Long</b>.
	 */
	public Long getBc032id() {
		// Reading the id never triggers a lazy load, because the id is what the load uses to find
		// the record.
		return bc032id;
	}

	/**
	 * Método para configurar o atributo bc032id.
	 * 
	 * @param bc032id
	 *            valor do atributo <code>bc032id</code> com tipo de dados
	 *            <b>Long</b>.
	 */
	public void setBc032id(Long bc032id) {
		this.bc032id = bc032id;
	}

	/**
	 * Método para obter o valor do atributo bc032versao. <b>CAMPO VERSÃO</b>
	 * 
	 * @return o valor do atributo <code>bc032versao</code> com tipo de dados
	 *         <b>Integer</b>.
	 */
	public Integer getBc032versao() {
		// Any getter other than the id getter may hit the database when the object was created
		// lazily.
		if (isLazy()) {
			loadLazy();
		}
		return bc032versao;
	}

	/**
	 * Método para configurar o atributo bc032versao.
	 * 
	 * @param bc032versao
	 *            valor do atributo <code>bc032versao</code> com tipo de dados
	 *            <b>Integer</b>.
	 */
	public void setBc032versao(Integer bc032versao) {
		if (isLazy()) {
			loadLazy();
		}
		// Changes are reported only once the record has an id, meaning it came from or was saved
		// to the database. Setting values on a new object records nothing. Each attribute reports
		// its own fixed number.
		if (this.getValorId() != null) {
			if (!isEquals(this.bc032versao, bc032versao)) {
				this.informeAlteracao(2);
			}
		}
		this.bc032versao = bc032versao;
	}

	/**
	 * Método para obter o valor do atributo bc03 (coluna bc032acum).
	 * 
	 * @return o valor do atributo <code>bc03</code> com tipo de dados
	 *         <b>sam.vo.sce.Bc03</b>.
	 */
	public Bc03 getBc03() {
		if (isLazy()) {
			loadLazy();
		}
		return bc03;
	}

	/**
	 * Método para configurar o atributo bc03.
	 * 
	 * @param bc03
	 *            valor do atributo <code>bc03</code> com tipo de dados
	 *            <b>sam.vo.sce.Bc03</b>.
	 */
	public void setBc03(Bc03Base bc03) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!isEquals(this.bc03, bc03)) {
				this.informeAlteracao(3);
			}
		}
		// The parameter is declared as the base type, but the value must be a Bc03 instance or
		// null, or the cast fails. The same rule applies to setAb15 and setAb80.
		this.bc03 = (Bc03) bc03;
	}

	/**
	 * Método para obter o valor do atributo ab15 (coluna bc032tipo).
	 * 
	 * @return o valor do atributo <code>ab15</code> com tipo de dados
	 *         <b>cadastro.Ab15</b>.
	 */
	public Ab15 getAb15() {
		if (isLazy()) {
			loadLazy();
		}
		return ab15;
	}

	/**
	 * Método para configurar o atributo ab15.
	 * 
	 * @param ab15
	 *            valor do atributo <code>ab15</code> com tipo de dados
	 *            <b>cadastro.Ab15</b>.
	 */
	public void setAb15(Ab15Base ab15) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!isEquals(this.ab15, ab15)) {
				this.informeAlteracao(4);
			}
		}
		this.ab15 = (Ab15) ab15;
	}

	/**
	 * Método para obter o valor do atributo ab80 (coluna bc032ent).
	 * 
	 * @return o valor do atributo <code>ab80</code> com tipo de dados
	 *         <b>cadastro.Ab80</b>.
	 */
	public Ab80 getAb80() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80;
	}

	/**
	 * Método para configurar o atributo ab80.
	 * 
	 * @param ab80
	 *            valor do atributo <code>ab80</code> com tipo de dados
	 *            <b>cadastro.Ab80</b>.
	 */
	public void setAb80(Ab80Base ab80) {
		if (isLazy()) {
			loadLazy();
		}
		if (this.getValorId() != null) {
			if (!isEquals(this.ab80, ab80)) {
				this.informeAlteracao(5);
			}
		}
		this.ab80 = (Ab80) ab80;
	}

	/**
	 * Método de criação do objeto a partir do registro da tabela.
	 *
	 * @param query
	 *            resultado da pesquisa SQL.
	 * @param idx
	 *            primeira posição a ser lida no resultado da pesquisa.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl query, int idx) throws Exception {
		// bc032id
		this.bc032id = query.getLong(idx + 0);
		// bc032versao
		this.bc032versao = query.getInteger(idx + 1);
		// bc03
		this.bc03 = new Bc03((query.getLong(idx + 2)), true);
		// ab15
		this.ab15 = new Ab15((query.getLong(idx + 3)), true);
		// ab80
		this.ab80 = new Ab80((query.getLong(idx + 4)), true);
		
		// campos customizados vêm após as 5 colunas fixas
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		// Custom values are set with false so that loading from the database is not reported as a
		// change.
		if (customs != null) {
			for (int i = 0; i < (customs.length);i++){
				setCustomFieldValue(
						customs[i].getNome(),
						query.getObject(idx + 5 + i, MultiSQLType.NO_TYPED),
						false);
			}
		}
	}

	/**
	 * Recupera o registro lazy a partir da sua primary key e atualiza os dados
	 * no objeto de memória.
	 */
	private void loadLazy() {
		// Runs on first access to any field other than the id. Each call opens a new DAO and does
		// a database lookup by getValorId(), so the id must already be set.
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec resultado = dao.getInstancia(getClass(), this.getValorId());
			if (resultado == null) {
				throw new MultitecRuntimeException(
						"Registro Lazy não localizado no Banco de Dados. " + "Classe " + getClass().getSimpleName()
								+ " Id: " + this.getValorId() + "");
			}
			this.ormDuplicarLazy(resultado);
			// The flag is cleared only after the copy succeeds. If the lookup fails, the object
			// stays lazy and the next getter tries again.
			this.isLazy = false;
		} catch (Exception t) {
			// This also wraps the "not found" exception thrown above, so callers always see this
			// outer message with the cause attached.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", t);
		}
	}

	/**
	 * Duplica os dados do objeto informado no objeto atual. Operação
	 * necessária para ajustar os dados da entidade Lazy.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec clone) {
		// The argument must be a Bc032, or this cast throws ClassCastException. Only the fixed
		// fields and custom field values are copied; the lazy flag is left to the caller.
		Bc032 resultado = (Bc032) clone;
		this.bc032id = resultado.bc032id;
		this.bc032versao = resultado.bc032versao;
		this.bc03 = resultado.bc03;
		this.ab15 = resultado.ab15;
		this.ab80 = resultado.ab80;
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				setCustomFieldValue(
						customs[i].getNome(),
						resultado.getCustomFieldValue(customs[i].getNome()),
						false);
			}
		}
	}

	/**
	 * Retorna o vetor de objetos que representa os valores do registro.
	 *
	 * @return vetor de objetos.
	 */
	@Override
	public Object[] ormGetValores() {
		// The array is sized from ormGetPropriedades, so it already holds slots for custom fields
		// after the first five. Example: with 2 custom fields, length is 7 and they fill positions
		// 5 and 6.
		Object[] campos = new Object[ormGetPropriedades().length];

		// bc032id
		campos[0] = this.getBc032id();
		// bc032versao
		campos[1] = this.getBc032versao();
		// bc03
		campos[2] = (this.getBc03() == null ? null : this.getBc03().getValorId());
		// ab15
		campos[3] = (this.getAb15() == null ? null : this.getAb15().getValorId());
		// ab80
		campos[4] = (this.getAb80() == null ? null : this.getAb80().getValorId());
		
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				campos[5 + i] = getCustomFieldValue(customs[i].getNome());
			}
		}

		return campos;
	}

	/**
	 * Retorna o nome da coluna id, primary key na tabela do banco de dados.
	 *
	 * @return nome da coluna id, primary key.
	 */
	@Override
	public String getCampoId() {
		return "bc032id";
	}

	/**
	 * Retorna o valor do atributo id da classe do registro da tabela.
	 *
	 * @return valor do atributo id do objeto.
	 */
	@Override
	public Long getValorId() {
		return this.bc032id;
	}
	
	/**
	 * Define o valor do atributo ID do objeto do registro da tabela.
	 * 
	 * @param value
	 */
	@Override
	public void ormSetValorId(Long value) {
		this.bc032id = value;
	}

	/**
	 * Retorna o nome da coluna versão na tabela do banco de dados.
	 *
	 * @return nome da coluna versão.
	 */
	@Override
	public String ormGetCampoVersao() {
		return "bc032versao";
	}

	/**
	 * Configura o valor do atributo versão da classe do registro da tabela.
	 * 
	 * @param value
	 */
	@Override
	public void ormSetValorVersao(int value) {
		// Goes through the setter, so a version bump on a persisted record is reported as a change
		// and may trigger a lazy load.
		this.setBc032versao(value);
	}

	/**
	 * Retorna o valor do atributo versão do objeto do registro da tabela.
	 *
	 * @return valor do atributo versão do objeto.
	 */
	@Override
	public int ormGetValorVersao() {
		// Unboxing a null version throws NullPointerException, so the version must be set before
		// this is called.
		return this.bc032versao;
	}

	/**
	 * Retorna o vetor das propriedades (colunas no banco de dados) do registro
	 * da tabela, incluindo os campos customizados quando existirem.
	 *
	 * @return vetor com as propriedades do registro da tabela.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, a combined array is returned; otherwise the shared fixed array
		// is returned as is.
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			return criaPropriedadesAgrupadas(this.propriedades);
		}
		return this.propriedades;
	}

	/**
	 * Retorna o nome da sequence que define o valor da primary key.
	 *
	 * @return nome da sequence.
	 */
	@Override
	public String ormGetSequenceName() {
		return "bc_sequence";
	}

	/**
	 * Calcula e retorna o index do campo id no SQL.
	 * 
	 * @param posicao
	 *            - índex inicial do campo id na consulta SQL.
	 * @return
	 */
	@Override
	public int ormGetIndexId(int posicao) {
		// The id is the first column of this entity, so its index equals the starting position.
		// For example, an entity starting at column 7 has its id at 7.
		return 0 + posicao;
	}

	/**
	 * Cria a lista de relacionamentos da classe corrente.
	 * 
	 * @return lista de relacionamentos
	 */
	private List<Relacionamento> criaRelacionamentos() {
		// The order of joins here fixes the order returned by ormGetAllRelacionamentos. The setter
		// lookups by reflection fail at runtime if a setter signature changes.
		List<Relacionamento> joins = new ArrayList<Relacionamento>(3);
		Relacionamento relacionamento;
		try {
			relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("bc03");
			relacionamento.setEntidadeDoParametro(new Bc03());
			relacionamento.setColunaObjeto("bc032acum");
			relacionamento.setColunaParametro("bc03id");
			relacionamento.setMetodo(getClass().getMethod("setBc03", Bc03Base.class));
			joins.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab15");
			relacionamento.setEntidadeDoParametro(new Ab15());
			relacionamento.setColunaObjeto("bc032tipo");
			relacionamento.setColunaParametro("ab15id");
			relacionamento.setMetodo(getClass().getMethod("setAb15", Ab15Base.class));
			joins.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab80");
			relacionamento.setEntidadeDoParametro(new Ab80());
			relacionamento.setColunaObjeto("bc032ent");
			relacionamento.setColunaParametro("ab80id");
			relacionamento.setMetodo(getClass().getMethod("setAb80", Ab80Base.class));
			joins.add(relacionamento);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		// The list is cached in joins and cannot be modified, so callers must not try to add
		// relationships to it.
		return Collections.unmodifiableList(joins);
	}

	/**
	 * Retorna os relacionamentos da classe, criando-os na primeira chamada.
	 *
	 * @return lista com os relacionamentos.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null){
			this.joins = this.criaRelacionamentos();	
		}
		return this.joins;
		
	}

	/**
	 * Retorna os registros relacionados a este objeto que necessitam ser
	 * persistidos em cascata.
	 *
	 * @return lista com os relacionamentos em cascata.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Returns null rather than an empty list; callers must handle null.
		return null;
	}

	/**
	 * Método que recebe um nome de Join e retorna o relacionamento referente
	 * aquele join.
	 * 
	 * @param joinName
	 *            - nome do Join.
	 * @return Relacionamento referente ao Join informado via parâmetro.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (this.joins == null){
			this.joins = this.criaRelacionamentos();	
		}
		Iterator<Relacionamento> iterator = this.joins.iterator();
		while (iterator.hasNext()) {
			Relacionamento joinAux = iterator.next();
			// Names are matched ignoring case. A null result means no join with that name exists.
			if (joinAux.getJoinName().equalsIgnoreCase(joinName)) {
				return joinAux;
			}
		}
		return null;
	}

	/**
	 * Retorna uma Lista dos relacionamentos que foram configurados como
	 * cascade(cascades).
	 *
	 * @return lista dos relacionamentos cascades.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null){
			this.joins = this.criaRelacionamentos();
		}
		// A new list is built on every call, so callers may modify it without affecting the cached
		// joins.
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for (Relacionamento rel : this.joins) {
			if (rel.isCascadeJoin()) {
				list.add(rel);
			}
		}
		return list;
	}

	/**
	 * Nenhuma validação é feita nesta classe.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	/**
	 * Método equals. Compara pelo id de bc03.
	 * 
	 * @param obj
	 * @return
	 */
	@Override
	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// Equality depends only on the bc03 id, not on bc032id. Two rows with different ids but
		// the same bc03 are equal, and two objects whose bc03 is null are also equal.
		Bc032 other = (Bc032) obj;
		if (this.bc03 == null) {
			if (other.getBc03() != null)
				return false;
		} else if (other.getBc03() == null) {
			return false;
		} else if (this.bc03.getValorId() == null) {
			if (other.getBc03().getValorId() != null)
				return false;
		} else if (!this.bc03.getValorId().equals(other.getBc03().getValorId()))
			return false;

		return true;

	}

	/*
	 * Método hashCode.
	 */
	@Override
	public int hashCode() {
		// carrega os dados lazy, se precisar
		if (isLazy()) {
			this.loadLazy();
		}

		StringBuffer sb = new StringBuffer("");
		// Kept consistent with equals by hashing only the bc03 id, as text. A missing bc03 or
		// missing id hashes the empty string, which gives 0.
		sb.append(this.bc03 != null && this.bc03.getValorId() != null ? (Object) this.bc03.getValorId() : "");
		// hashcode
		return sb.toString().hashCode();
	}

	/**
	 * Retorna o registro da tabela no formato String.
	 * 
	 * @return registro da tabela no formato String.
	 */
	@Override
	public String toString() {
		if (isLazy()) {
			this.loadLazy();
		}
		int i = 0;
		StringBuilder sb = new StringBuilder();

		Object[] valores = this.ormGetValores();
		// Only the five fixed properties are printed. Custom field values held in valores after
		// position 4 are left out.
		for (PropriedadeVO propriedade : this.propriedades) {
			if (i != 0) {
				sb.append(";");
			}
			sb.append(propriedade.getNome()).append("=").append(valores[i]);
			i++;
		}

		return sb.toString();
	}
}
