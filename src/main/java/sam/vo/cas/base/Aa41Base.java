/*
 * Maps a five-column record with no foreign keys to a persistent entity. ormQueryCreate fills it
 * by column offset, and ormGetValores flattens it back in the order of propriedades. A lazy
 * instance holds only its id until the first getter or setter other than the id pair, which
 * fetches the row through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters
 * report changes by slot number once an id exists. Equality and hashing rest on the tarefa and
 * nome values alone.
 */
package sam.vo.cas.base;

import java.sql.Types;
import java.util.Collection;
import java.util.Collections;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa41;

public abstract class  Aa41Base extends EntidadeMultitec {
	/**
	 * Order here fixes both the column offsets read in ormQueryCreate and the array slots in
	 * ormGetValores. Custom fields start at slot 5.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] { new PropriedadeVO("aa41id", Types.BIGINT), new PropriedadeVO("aa41versao", Types.INTEGER), new PropriedadeVO("aa41tarefa", Types.VARCHAR), new PropriedadeVO("aa41nome", Types.VARCHAR), new PropriedadeVO("aa41script", Types.VARCHAR) };

	private java.util.List<Relacionamento> joins;

	// Atributos
	protected Long aa41id;

	protected Integer aa41versao;

	protected String aa41tarefa;

	protected String aa41nome;

	protected String aa41script;

	/**
	 * A new record starts at version 1. Only the id is meaningful while lazy is true.
	 */
	public Aa41Base(Long aa41id, boolean lazy) {
		super(lazy);
		this.aa41id = aa41id;
		aa41versao = 1;
	}

	/**
	 * The id accessors skip loadLazy because the lookup itself depends on the id.
	 */
	public Long getAa41id() {
		return aa41id;
	}

	public void setAa41id(Long aa41id) {
		this.aa41id = aa41id;
	}

	public Integer getAa41versao() {
		if (isLazy()) {
			loadLazy();
		}

		return this.aa41versao;
	}

	/**
	 * The stored value is loaded before comparing, and a change is reported only for a record that
	 * already has an id. The number is the property's index plus one (versao is 1, so 2; script
	 * reports 5).
	 */
	public void setAa41versao(Integer aa41versao) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.aa41versao,aa41versao)) {
			informeAlteracao(2);
		}

		this.aa41versao = aa41versao;
	}

	public String getAa41tarefa() {
		if (isLazy()) {
			loadLazy();
		}

		return this.aa41tarefa;
	}

	public void setAa41tarefa(String aa41tarefa) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.aa41tarefa,aa41tarefa)) {
			informeAlteracao(3);
		}

		this.aa41tarefa = aa41tarefa;
	}

	public String getAa41nome() {
		if (isLazy()) {
			loadLazy();
		}

		return this.aa41nome;
	}

	public void setAa41nome(String aa41nome) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.aa41nome,aa41nome)) {
			informeAlteracao(4);
		}

		this.aa41nome = aa41nome;
	}

	public String getAa41script() {
		if (isLazy()) {
			loadLazy();
		}

		return this.aa41script;
	}

	public void setAa41script(String aa41script) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.aa41script,aa41script)) {
			informeAlteracao(5);
		}

		this.aa41script = aa41script;
	}

	/**
	 *  Metodo responsavel pela alimentação dos atributos atraves do resultSet
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int offset) throws Exception {
		this.aa41id = rs.getLong(offset + 0);
		this.aa41versao = rs.getInteger(offset + 1);
		this.aa41tarefa = rs.getString(offset + 2);
		this.aa41nome = rs.getString(offset + 3);
		this.aa41script = rs.getString(offset + 4);

		// Custom columns follow the five fixed ones. With offset 1 and one custom field, it is
		// read from column 6.
		PropriedadeCustom[] custom = super.getCustomFields(getClass());
		if(custom != null) {
			for(int i = 0; i < custom.length; i++) {
				setCustomFieldValue(custom[i].getNome(), rs.getObject(offset + 5 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Método responsavel por carregar uma informacao apartir da DVO Chamado pelos
	 * getters Indica para o programdor que estamos acessando uma informao advinda
	 * do banco de dados
	 */
	private void loadLazy() {
		// Looks up the row by runtime class and id. Because the not-found exception is unchecked,
		// the catch also wraps it under the generic message.
		try {
			EntidadeMultitec vo = null;
			EntidadeMultitecDAO e = new EntidadeMultitecDAO();
			vo = e.getInstancia(this.getClass(), this.getValorId());

			if (vo == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			}

			ormDuplicarLazy(vo);
			// Cleared only after a successful copy, so a failure leaves the object lazy and the
			// next access retries.
			this.isLazy = false;
		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec vo) {
		// vo must be an Aa41. Field values and custom values are copied over by name.
		Aa41 aux = (Aa41) vo;
		this.aa41id = aux.aa41id;
		this.aa41versao = aux.aa41versao;
		this.aa41tarefa = aux.aa41tarefa;
		this.aa41nome = aux.aa41nome;
		this.aa41script = aux.aa41script;

		PropriedadeCustom[] custom = super.getCustomFields(getClass());
		if (custom != null) {
			for (int i = 0; i < custom.length; i++) {
				setCustomFieldValue(custom[i].getNome(), aux.getCustomFieldValue(custom[i].getNome()), false);
			}
		}
	}

	/**
	 * METODO RESPONSAVEL POR CRIAR UM VETOR COM TODOS OS VALORES "AGRUPADOS" Chaves
	 * estrangeiras possuem um tratamento especifico ( id de uma chave estrangeira
	 * assume o valor da propriedade primaria da mesma)
	 */
	@Override
	public Object[] ormGetValores() {
		// Sized by ormGetPropriedades so custom slots after index 4 fit.
		Object[] tmp = new Object[ormGetPropriedades().length];
		tmp[0] = getAa41id();
		tmp[1] = getAa41versao();
		tmp[2] = getAa41tarefa();
		tmp[3] = getAa41nome();
		tmp[4] = getAa41script();

		PropriedadeCustom[] custom = super.getCustomFields(getClass());
		if (custom != null) {
			for (int i = 0; i < custom.length; i++) {
				tmp[5+i] = getCustomFieldValue(custom[i].getNome());
			}
		}

		return tmp;
	}

	@Override
	public String getCampoId() {
		return "aa41id";
	}

	@Override
	public Long getValorId() {
		return aa41id;
	}

	@Override
	public void ormSetValorId(Long obj) {
		this.aa41id = obj;
	}

	@Override
	public String ormGetCampoVersao() {
		return "aa41versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter so a version change is reported as slot 2.
		setAa41versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Unboxing throws NullPointerException if the version is null.
		return aa41versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	@Override
	public int ormGetIndexId(int posicaoObjeto) {
		return 0 + posicaoObjeto;
	}

	@SuppressWarnings({ "unchecked" })
	private java.util.List<Relacionamento> criaRelacionamentos() {
		// No joins are defined, so the cached list is empty and unmodifiable. The lookup by name
		// therefore returns null and the cascade list comes back empty.
		java.util.List<Relacionamento> rels = new java.util.ArrayList<Relacionamento>(0);

			try {

				return Collections.unmodifiableList(rels);
			} catch (Exception ex) {
				throw new RuntimeException("Erro ao carregar lista de relacionamentos",ex);
			}
	}

	@Override
	@SuppressWarnings("rawtypes")
	public java.util.List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}

		return this.joins;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public java.util.List<Collection> ormGetRegistrosCascade() {
		// Nao Possui registros cascades
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {

		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}

		for (Relacionamento r : this.joins) {
			if (r.getJoinName().equalsIgnoreCase(joinName)) {
				return r;
			}
		}

		return null;
	}

	@Override
	public java.util.List<Relacionamento> ormGetRelacionamentosCascade() {

		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}

		java.util.List<Relacionamento> casocade = new java.util.ArrayList<Relacionamento>();
		for (Relacionamento r : this.joins) {
			if (r.isCascadeJoin()) {
				casocade.add(r);
			}
		}

		return casocade;
	}

	@Override
	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}

		if (this == obj) {
			return true;
		}

		if (null == obj) {
			return false;
		}

		if (getClass() != obj.getClass()) {
			return false;
		}

		// Compares only tarefa and nome; id, versao and script are ignored. Two records with
		// tarefa "a" and nome "b" are equal whatever their ids. The other object's getters load it
		// if it is lazy.
		Aa41 other = (Aa41) obj;

		if (aa41tarefa == null) {
			if (other.getAa41tarefa() != null) {
				return false;
			}
		} else if (!aa41tarefa.equals(other.getAa41tarefa())) {
			return false;
		}

		if (aa41nome == null) {
			if (other.getAa41nome() != null) {
				return false;
			}
		} else if (!aa41nome.equals(other.getAa41nome())) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}

		// Nulls become empty strings and the two values are joined before hashing. Equal objects
		// give the same string and so the same hash; tarefa "ab" with nome "c" hashes the same as
		// "a" with "bc", which equals tells apart.
		StringBuffer buf = new StringBuffer("");
		buf.append(aa41tarefa == null ? "" : aa41tarefa);
		buf.append(aa41nome == null ? "" : aa41nome);
		return buf.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}

		int idx = 0;
		StringBuilder sb = new StringBuilder();
		// Pairs each fixed name with its value, separated by ";", for example
		// "aa41id=7;aa41versao=1;aa41tarefa=…". Custom values are not printed.
		Object[] vals = ormGetValores();

		for (PropriedadeVO p : propriedades) {
			if (idx != 0) {
				sb.append(";");
			}
			
			sb.append(p.getNome()).append("=").append(vals[idx]);
			idx++;
		}
		
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
		// Nao tem funcao
	}
}
