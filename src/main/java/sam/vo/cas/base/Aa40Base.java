/*
 * Maps one row of nine columns to a persistent entity, with two foreign-key columns held as
 * references to Aa42 and Aa30 objects. Rows come in through ormQueryCreate, which fills fields by
 * column offset, and go out through ormGetValores, which flattens them back into an array in the
 * order of propriedades. An object built lazy holds only its id until the first getter or setter
 * other than the id pair. That call fetches the row through EntidadeMultitecDAO and copies it in
 * with ormDuplicarLazy. Setters report changes by slot number, and the join descriptors are built
 * once and cached in joins.
 */
package sam.vo.cas.base;

import java.sql.Types;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa40;
import sam.vo.cadastro.Aa42;

public abstract class  Aa40Base extends EntidadeMultitec {
	/**
	 * Column names and SQL types, in the order used by both ormQueryCreate (column offset+i) and
	 * ormGetValores (slot i). aa40respfixa carries the aa42 id and aa40user carries the aa30 id.
	 * Custom fields, when present, follow after slot 8.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] { new PropriedadeVO("aa40id", Types.BIGINT), new PropriedadeVO("aa40versao", Types.INTEGER), new PropriedadeVO("aa40data", Types.DATE), new PropriedadeVO("aa40tabela", Types.VARCHAR), new PropriedadeVO("aa40idregistro", Types.VARCHAR), new PropriedadeVO("aa40msg", Types.VARCHAR), new PropriedadeVO("aa40respfixa", Types.BIGINT), new PropriedadeVO("aa40resp", Types.VARCHAR), new PropriedadeVO("aa40user", Types.BIGINT) };

	/**
	 * Null until one of the three relationship methods first calls criaRelacionamentos; after that
	 * the same unmodifiable list is reused.
	 */
	private java.util.List<Relacionamento> joins;

	// Atributos
	protected Long aa40id;

	protected Integer aa40versao;

	protected Date aa40data;

	protected String aa40tabela;

	protected String aa40idregistro;

	protected String aa40msg;

	protected Aa42 aa42;

	protected String aa40resp;

	protected Aa30 aa30;

	/**
	 * A new record starts at version 1. When lazy is true, every field except the id stays unset
	 * until loadLazy runs.
	 */
	public Aa40Base(Long aa40id, boolean lazy) {
		super(lazy);
		this.aa40id = aa40id;
		aa40versao = 1;
	}

	/**
	 * The id getter and setter skip loadLazy because loadLazy itself needs the id (through
	 * getValorId) to find the row.
	 */
	public Long getAa40id() {
		return aa40id;
	}

	public void setAa40id(Long aa40id) {
		this.aa40id = aa40id;
	}

	public Integer getAa40versao() {
		if (isLazy()) {
			loadLazy();
		}

		return this.aa40versao;
	}

	/**
	 * Loading first makes the comparison run against the stored value, not the empty lazy
	 * placeholder. A change is reported only once an id exists. The number passed is the
	 * property's index in propriedades plus one (versao is index 1, so 2), and the later setters
	 * follow the same rule up to 9.
	 */
	public void setAa40versao(Integer aa40versao) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.aa40versao,aa40versao)) {
			informeAlteracao(2);
		}

		this.aa40versao = aa40versao;
	}

	public Date getAa40data() {
		if (isLazy()) {
			loadLazy();
		}

		return this.aa40data;
	}

	public void setAa40data(Date aa40data) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.aa40data,aa40data)) {
			informeAlteracao(3);
		}

		this.aa40data = aa40data;
	}

	public String getAa40tabela() {
		if (isLazy()) {
			loadLazy();
		}

		return this.aa40tabela;
	}

	public void setAa40tabela(String aa40tabela) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.aa40tabela,aa40tabela)) {
			informeAlteracao(4);
		}

		this.aa40tabela = aa40tabela;
	}

	public String getAa40idregistro() {
		if (isLazy()) {
			loadLazy();
		}

		return this.aa40idregistro;
	}

	public void setAa40idregistro(String aa40idregistro) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.aa40idregistro,aa40idregistro)) {
			informeAlteracao(5);
		}

		this.aa40idregistro = aa40idregistro;
	}

	public String getAa40msg() {
		if (isLazy()) {
			loadLazy();
		}

		return this.aa40msg;
	}

	public void setAa40msg(String aa40msg) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.aa40msg,aa40msg)) {
			informeAlteracao(6);
		}

		this.aa40msg = aa40msg;
	}

	public Aa42 getAa42() {
		if (isLazy()) {
			loadLazy();
		}

		return this.aa42;
	}

	/**
	 * The parameter is the base type but is cast to Aa42, so a base instance of another subclass
	 * raises ClassCastException after the change has been reported.
	 */
	public void setAa42(sam.vo.cas.base.Aa42Base aa42) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.aa42,aa42)) {
			informeAlteracao(7);
		}

		this.aa42 = (Aa42) aa42;
	}

	public String getAa40resp() {
		if (isLazy()) {
			loadLazy();
		}

		return this.aa40resp;
	}

	public void setAa40resp(String aa40resp) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.aa40resp,aa40resp)) {
			informeAlteracao(8);
		}

		this.aa40resp = aa40resp;
	}

	public Aa30 getAa30() {
		if (isLazy()) {
			loadLazy();
		}

		return this.aa30;
	}

	public void setAa30(sam.vo.cas.base.Aa30Base aa30) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.aa30,aa30)) {
			informeAlteracao(9);
		}

		this.aa30 = (Aa30) aa30;
	}

	/**
	 *  Metodo responsavel pela alimentação dos atributos atraves do resultSet
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int offset) throws Exception {
		this.aa40id = rs.getLong(offset + 0);
		this.aa40versao = rs.getInteger(offset + 1);
		this.aa40data = rs.getDate(offset + 2);
		this.aa40tabela = rs.getString(offset + 3);
		this.aa40idregistro = rs.getString(offset + 4);
		this.aa40msg = rs.getString(offset + 5);
		// A null column leaves aa42 null. Otherwise a lazy Aa42 holding only the id is created, so
		// the related row is read only when that object is first used.
		this.aa42 = rs.getLong(offset + 6)==null?null:new Aa42(rs.getLong(offset + 6), true);
		this.aa40resp = rs.getString(offset + 7);
		// aa30 is built as a lazy reference from the value at offset+8.
		this.aa30 = new Aa30(rs.getLong(offset + 8), true);

		// Custom columns sit right after the nine fixed ones. For example, with offset 1 and two
		// custom fields they are read from columns 10 and 11.
		PropriedadeCustom[] custom = super.getCustomFields(getClass());
		if(custom != null) {
			for(int i = 0; i < custom.length; i++) {
				setCustomFieldValue(custom[i].getNome(), rs.getObject(offset + 9 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Método responsavel por carregar uma informacao apartir da DVO Chamado pelos
	 * getters Indica para o programdor que estamos acessando uma informao advinda
	 * do banco de dados
	 */
	private void loadLazy() {
		// Fetches a fresh instance of the runtime class by id. The not-found exception thrown
		// below is unchecked, so the catch wraps it too, and callers see the generic message with
		// the not-found one as its cause.
		try {
			EntidadeMultitec vo = null;
			EntidadeMultitecDAO e = new EntidadeMultitecDAO();
			vo = e.getInstancia(this.getClass(), this.getValorId());

			if (vo == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			}

			ormDuplicarLazy(vo);
			// The flag is cleared only after the copy succeeds, so a failed load leaves the object
			// lazy and the next access tries again.
			this.isLazy = false;
		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec vo) {
		// The cast requires vo to be an Aa40. References are copied as they are, so aa42, aa30 and
		// aa40data are shared with the fetched instance.
		Aa40 aux = (Aa40) vo;
		this.aa40id = aux.aa40id;
		this.aa40versao = aux.aa40versao;
		this.aa40data = aux.aa40data;
		this.aa40tabela = aux.aa40tabela;
		this.aa40idregistro = aux.aa40idregistro;
		this.aa40msg = aux.aa40msg;
		this.aa42 = aux.aa42;
		this.aa40resp = aux.aa40resp;
		this.aa30 = aux.aa30;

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
		// The array is sized from ormGetPropriedades, so it has room for custom slots beyond index
		// 8.
		Object[] tmp = new Object[ormGetPropriedades().length];
		tmp[0] = getAa40id();
		tmp[1] = getAa40versao();
		// The date is converted to java.sql.Date to match the DATE type declared for slot 2.
		tmp[2] = (getAa40data() == null ? null : new java.sql.Date(getAa40data().getTime()));
		tmp[3] = getAa40tabela();
		tmp[4] = getAa40idregistro();
		tmp[5] = getAa40msg();
		// Foreign keys are flattened to the referenced object's id, which makes this call load
		// aa42 if it is lazy.
		tmp[6] = getAa42() == null ? null : getAa42().getValorId();
		tmp[7] = getAa40resp();
		tmp[8] = getAa30() == null ? null : getAa30().getValorId();

		PropriedadeCustom[] custom = super.getCustomFields(getClass());
		if (custom != null) {
			for (int i = 0; i < custom.length; i++) {
				tmp[9+i] = getCustomFieldValue(custom[i].getNome());
			}
		}

		return tmp;
	}

	@Override
	public String getCampoId() {
		return "aa40id";
	}

	@Override
	public Long getValorId() {
		return aa40id;
	}

	@Override
	public void ormSetValorId(Long obj) {
		this.aa40id = obj;
	}

	@Override
	public String ormGetCampoVersao() {
		return "aa40versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Routed through the setter so lazy data is loaded and a version change is reported as
		// slot 2.
		setAa40versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Unboxes the field, so a null version (possible after ormQueryCreate reads a null column)
		// throws NullPointerException.
		return aa40versao;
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
		// The id is slot 0, so the position is returned unchanged.
		return 0 + posicaoObjeto;
	}

	@SuppressWarnings({ "unchecked" })
	private java.util.List<Relacionamento> criaRelacionamentos() {
		// Builds two joins: aa42 by aa40respfixa = aa42id and aa30 by aa40user = aa30id. Each join
		// names the setter found by reflection with the base-type parameter, and a missing method
		// is rethrown as RuntimeException.
		java.util.List<Relacionamento> rels = new java.util.ArrayList<Relacionamento>(2);

			try {
				Relacionamento r0 = new Relacionamento();
				Relacionamento r1 = new Relacionamento();
				r1.setJoinName("aa42");
				r1.setEntidadeDoParametro(new Aa42());
				r1.setColunaObjeto("aa40respfixa");
				r1.setColunaParametro("aa42id");
				r1.setMetodo(getClass().getMethod("setAa42", new Class[] { Aa42Base.class }));
				rels.add(r1);
				Relacionamento r2 = new Relacionamento();
				r2.setJoinName("aa30");
				r2.setEntidadeDoParametro(new Aa30());
				r2.setColunaObjeto("aa40user");
				r2.setColunaParametro("aa30id");
				r2.setMetodo(getClass().getMethod("setAa30", new Class[] { Aa30Base.class }));
				rels.add(r2);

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
			// Join names match case-insensitively; when nothing matches, the method returns null.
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

		// A new list is built on every call, holding only the cached joins flagged as cascade.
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

		return false;
	}

	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}

		// Loads first, then defers to the inherited hash.
		return super.hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}

		int idx = 0;
		StringBuilder sb = new StringBuilder();
		// Only the nine fixed names are paired with values. For id 5 the result begins
		// "aa40id=5;aa40versao=1;", and custom values in the array are left out.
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
