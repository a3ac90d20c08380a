/*
 * Maps one database row (an id, a version, two references stored as the ids of a Ca10 and a Ca01,
 * a date and a time) plus optional custom fields onto an entity, and exposes it to a generic ORM
 * layer through the orm* overrides. An instance may start lazy, holding only its id; most getters
 * and setters first call loadLazy, which fetches the full row through EntidadeMultitecDAO and
 * copies it in via ormDuplicarLazy. Setters report changed fields through informeAlteracao once an
 * id exists. Relationship metadata for the two references and the cascading Ca1021 child set is
 * built once and cached. Equality and hashing rely only on the ids of the Ca10 and Ca01
 * references.
 */
package sam.vo.sac.base;

import java.sql.Time;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.sac.Ca01;
import sam.vo.sac.Ca10;
import sam.vo.sac.Ca102;
import sam.vo.sac.Ca1021;

public abstract class Ca102Base extends EntidadeMultitec {

	/**
	 * Column order here is the index contract used by ormQueryCreate, ormGetValores and toString,
	 * and by the informeAlteracao numbers; custom fields follow from position 6. Reordering
	 * entries would misalign every read and write.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
			new PropriedadeVO("ca102id", Types.BIGINT),																										// 0
			new PropriedadeVO("ca102versao", Types.INTEGER),																										// 1
			new PropriedadeVO("ca102atend", Types.BIGINT),																										// 2
			new PropriedadeVO("ca102data", Types.DATE),																										// 3
			new PropriedadeVO("ca102hora", Types.TIME),																										// 4
			new PropriedadeVO("ca102prov", Types.BIGINT)																										// 5
	};


	/**
	 * Built on first use by any of the three relationship lookups and reused afterwards.
	 */
	private List<Relacionamento> joins;

	protected Long ca102id;
	protected Integer ca102versao;
	/**
	 * Persisted as column ca102atend through the referenced entity's id, just as ca01 is persisted
	 * as ca102prov.
	 */
	protected Ca10 ca10;
	protected Date ca102data;
	protected Time ca102hora;
	protected Ca01 ca01;
	/**
	 * Holds an EmptySet placeholder until the children are loaded or added; the placeholder means
	 * "not fetched", not "no children".
	 */
	protected Set<Ca1021> ca1021s;

	public Ca102Base(final Long pk, boolean isLazy) {
		super(isLazy);
		this.ca102id = pk;
		// New instances start at version 1.
		this.ca102versao = 1;

		ca1021s = new EmptySet<Ca1021>();
	}

	public Long getCa102id() {
		return ca102id;
	}

	/**
	 * Neither loads lazily nor reports a change, so the id can be set on a stub before any load.
	 */
	public void setCa102id(final Long ca102id) {
		this.ca102id = ca102id;
	}

	public Integer getCa102versao() {
		if (isLazy()) {
			loadLazy();
		}
		return ca102versao;
	}

	public void setCa102versao(final Integer ca102versao) {
		if (isLazy()) {
			loadLazy();
		}
		// A change is reported only when the entity already has an id and isEquals finds the
		// values different; the number passed is the property index plus one, so ca102versao at
		// index 1 reports 2 and ca102data at index 3 reports 4.
		if (getValorId() != null && !isEquals(this.ca102versao, ca102versao)) {
			informeAlteracao(2);
		}
		this.ca102versao = ca102versao;
	}

	public Ca10 getCa10() {
		if (isLazy()) {
			loadLazy();
		}
		return ca10;
	}

	public void setCa10(final Ca10Base ca10) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ca10, ca10)) {
			informeAlteracao(3);
		}
		// The parameter is typed Ca10Base but stored as Ca10, so passing a Ca10Base that is not a
		// Ca10 throws ClassCastException.
		this.ca10 = (Ca10) ca10;
	}

	public Date getCa102data() {
		if (isLazy()) {
			loadLazy();
		}
		return ca102data;
	}

	public void setCa102data(final Date ca102data) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ca102data, ca102data)) {
			informeAlteracao(4);
		}
		this.ca102data = ca102data;
	}

	public Time getCa102hora() {
		if (isLazy()) {
			loadLazy();
		}
		return ca102hora;
	}

	public void setCa102hora(final Time ca102hora) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ca102hora, ca102hora)) {
			informeAlteracao(5);
		}
		this.ca102hora = ca102hora;
	}

	public Ca01 getCa01() {
		if (isLazy()) {
			loadLazy();
		}
		return ca01;
	}

	public void setCa01(final Ca01Base ca01) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ca01, ca01)) {
			informeAlteracao(6);
		}
		this.ca01 = (Ca01) ca01;
	}

	public Set<Ca1021> getCa1021s() {
		if (isLazy()) {
			loadLazy();
		}

		// Replaces the placeholder with the children whose ca1021provid column points at this
		// entity, so the database is queried only on first access.
		if (ca1021s instanceof EmptySet) {
			ca1021s = new EntidadeMultitecDAO().getSetLazy(Ca102Base.this, "ca1021provid", Ca1021.class);
		}
		return ca1021s;
	}

	public void setCa1021s(final Set<Ca1021> ca1021s) {
		// Assigns directly, without a lazy load or setting each child's back-reference.
		this.ca1021s = ca1021s;
	}

	/**
	 * Also the method the ca1021s relationship invokes for each child row.
	 */
	public void addToCa1021s(final Ca1021 ca1021) {
		if (ca1021 == null) return;
		if (isLazy()) loadLazy();
	
		if (ca1021s == null) {
			ca1021s = new PersistSet<>(Ca1021.class);
		}
	
		if (ca1021s instanceof EmptySet) {
			// While loadLazy is copying data in, an empty PersistSet is used instead of querying
			// again; otherwise existing children are fetched first so the new one is added to them
			// rather than replacing them.
			if (inLoadLazy) {
				ca1021s = new PersistSet<>(Ca1021.class);
			} else {
				ca1021s = new EntidadeMultitecDAO().getSetLazy(Ca102Base.this, "ca1021provid", Ca1021.class);
			}
		}
	
		// Sets the back-reference before adding, so the child carries its parent when cascaded.
		ca1021.setCa102(this);
		ca1021s.add(ca1021);
	}

	@Override
	public void ormQueryCreate(IResultSetControl resultSet ,int indice) throws Exception {
		// Columns are read from indice in propriedades order, and references become lazy stubs
		// holding only their id; with indice 1, the id is column 1, ca102prov column 6 and the
		// first custom field column 7.
		this.ca102id = resultSet.getLong(indice + 0);
		this.ca102versao = resultSet.getInteger(indice + 1);
		this.ca10 = new Ca10(resultSet.getLong(indice + 2),true);
		this.ca102data = resultSet.getDate(indice + 3);
		this.ca102hora = resultSet.getTime(indice + 4);
		this.ca01 = new Ca01(resultSet.getLong(indice + 5),true);

		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if (custom != null) {
			for (int i = 0; i < custom.length; i++) {
				setCustomFieldValue(custom[i].getNome(), resultSet.getObject(indice + 6 + i,MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * The not-found exception thrown inside the try is itself caught and wrapped, so callers
	 * always see "Erro ao carregar registro Lazy." with the cause attached.
	 */
	private void loadLazy() {
		try {

			@SuppressWarnings("unchecked")
			EntidadeMultitec self = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());

			if (self == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}

			ormDuplicarLazy(self);

			// Cleared only after the copy succeeds, so a failed load leaves the entity lazy and
			// the next access retries.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec self) {

		// The loaded instance must be a Ca102, or the cast fails.
		Ca102 reg = (Ca102)self;

		this.ca102id = reg.ca102id;
		this.ca102versao = reg.ca102versao;

		this.ca10 = reg.ca10;
		this.ca102data = reg.ca102data;
		this.ca102hora = reg.ca102hora;

		this.ca01 = reg.ca01;

		// The child set reference is taken from the loaded instance, so both share the same set
		// object.
		this.ca1021s = reg.ca1021s;

		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if (custom != null) {
			for (int i = 0; i < custom.length; i++) {
				setCustomFieldValue(custom[i].getNome(), reg.getCustomFieldValue(custom[i].getNome()), false);
			}
		}
	}


	@Override
	public Object[] ormGetValores() {

		// Sized from ormGetPropriedades, so custom fields get slots after the six base values; the
		// getters used below can trigger a lazy load.
		Object[] valores = new Object[ormGetPropriedades().length];

		valores[0] = this.getCa102id();
		valores[1] = this.getCa102versao();
		valores[2] = this.getCa10() == null ? null : this.getCa10().getValorId();
		// The date is converted to java.sql.Date for the database layer, while the time is already
		// a java.sql.Time.
		valores[3] = this.getCa102data() == null ? null : new java.sql.Date(this.getCa102data().getTime());
		valores[4] = this.getCa102hora();
		valores[5] = this.getCa01() == null ? null : this.getCa01().getValorId();

		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if (custom != null) {
			for (int i = 0; i < custom.length; i++) {
				valores[6 + i] = getCustomFieldValue(custom[i].getNome());
			}
		}

		return valores;
	}






	@Override
	public String getCampoId() {
		return "ca102id";
	}

	@Override
	public Long getValorId() {
		return this.ca102id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		this.ca102id = valor;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ca102versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a lazy stub is loaded and the version change is reported.
		this.setCa102versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly without loadLazy, and unboxing a null ca102versao throws
		// NullPointerException.
		return ca102versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {

		if (super.getCustomFields(this.getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}

		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ca_sequence";
	}

	@Override
	public int ormGetIndexId(int indiceRetornoGetColumnIndex) {
		// The id is the first column, so the offset is zero and the index is returned unchanged.
		int v_indice = indiceRetornoGetColumnIndex;
		v_indice += 0;

		return v_indice;
	}

	/**
	 * For each relation, colunaObjeto is this entity's column and colunaParametro the related
	 * entity's column, and the method is invoked with each related entity; a failed reflective
	 * lookup is wrapped in a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList<Relacionamento>(3);
		try {

			Relacionamento rel = null;
			rel = new Relacionamento();

			Relacionamento relacionamento;
 
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ca10");
			relacionamento.setEntidadeDoParametro(new Ca10());
			relacionamento.setColunaObjeto("ca102atend");
			relacionamento.setColunaParametro("ca10id");
			relacionamento.setMetodo(getClass().getMethod("setCa10", Ca10Base.class));
			lista.add(relacionamento);

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ca01");
			relacionamento.setEntidadeDoParametro(new Ca01());
			relacionamento.setColunaObjeto("ca102prov");
			relacionamento.setColunaParametro("ca01id");
			relacionamento.setMetodo(getClass().getMethod("setCa01", Ca01Base.class));
			lista.add(relacionamento);

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ca1021s");
			// Only the child relation cascades, so ormGetRelacionamentosCascade returns just this
			// entry.
			relacionamento.setCascadeJoin(true);
			relacionamento.setEntidadeDoParametro(new Ca1021());
			relacionamento.setColunaObjeto("ca102id");
			relacionamento.setColunaParametro("ca1021provid");
			relacionamento.setMetodo(getClass().getMethod("addToCa1021s", relacionamento.getEntidadeDoParametro().getClass()));
			lista.add(relacionamento);

		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}

		return Collections.unmodifiableList(lista);
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}


	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> valor = new ArrayList<>();

		// The placeholder is skipped, so children are cascaded only after they have been fetched
		// or added.
		if (!(ca1021s instanceof EmptySet)) {
			valor.add(ca1021s);
		}

		return valor;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {

		if (joins == null) {
			joins = criaRelacionamentos();
		}

		for (Relacionamento relacionamento : joins) {
			// Names match ignoring case; an unknown name yields null.
			if (relacionamento.getJoinName().equalsIgnoreCase(joinName)) return relacionamento;
		}

		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {

		if (joins == null) {
			joins = criaRelacionamentos();
		}

		List<Relacionamento> lista = new ArrayList<>();
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.isCascadeJoin()) lista.add(relacionamento);
		}

		return lista;
	}


	@Override
	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}

		// After loading, only the ids of the two references are compared: two rows with different
		// ca102id, date or time are equal when their Ca10 and Ca01 ids match. The other object is
		// read through its getters, which load it if lazy.
		if (this == obj) return true;
		if (null == obj) return false;
		if (getClass() != obj.getClass()) return false;

		Ca102 outro = (Ca102) obj;

		// Igualdade considera apenas os ids de ca10 e ca01

		if (ca10 == null) {
			if (outro.getCa10() != null) return false;
		} else {
			if (outro.getCa10() == null) return false;

			if (ca10.getValorId() == null) {
				if (outro.getCa10().getValorId() != null) return false;
			} else if (!ca10.getValorId().equals(outro.getCa10().getValorId())) return false;
		}

		if (ca01 == null) {
			if (outro.getCa01() != null) return false;
		} else {
			if (outro.getCa01() == null) return false;

			if (ca01.getValorId() == null) {
				if (outro.getCa01().getValorId() != null) return false;
			} else if (!ca01.getValorId().equals(outro.getCa01().getValorId())) return false;
		}

		return true;
	}


	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}

		// Hash formado pelos ids de ca10 e ca01, coerente com equals

		StringBuffer soma = new StringBuffer("");

		// Ids are concatenated as text, so Ca10 id 12 with Ca01 id 3 gives "123", the same as ids
		// 1 and 23; equal objects still always share a hash.
		soma.append((ca10 == null || ca10.getValorId() == null) ? "" : ca10.getValorId());
		soma.append((ca01 == null || ca01.getValorId() == null) ? "" : ca01.getValorId());

		return soma.toString().hashCode();
	}


	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		boolean primeiro = true;

		StringBuilder sb = new StringBuilder();
		int indice = 0;
		Object[] valores = ormGetValores();
		// Iterates only the six base properties, so custom field values are not printed; output
		// looks like "ca102id=5;ca102versao=1;ca102atend=12;...".
		for (PropriedadeVO p : propriedades) {
			if (!primeiro) {
				sb.append(";");
			}
			sb.append(p.getNome()).append("=").append(valores[indice]);
			primeiro = false;
			indice++;
		}

		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
