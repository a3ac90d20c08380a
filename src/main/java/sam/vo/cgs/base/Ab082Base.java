/*
 * Maps a table row with an id, a version, a link to an Ab08 record, a link to an Aa291 record and
 * a text value onto an entity. An instance created with lazy set to true keeps only its id until a
 * getter or setter calls loadLazy, which fetches the complete row through EntidadeMultitecDAO and
 * copies it with ormDuplicarLazy. Setters notify the base class of changes by position, and only
 * when an id is set. The orm methods describe columns, values, sequence and the two non-cascading
 * joins to the persistence layer. Equality and hash codes depend only on the two linked ids.
 */
package sam.vo.cgs.base;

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
import sam.vo.cadastro.Aa291;
import sam.vo.cas.base.Aa291Base;
import cadastro.Ab08;
import cadastro.Ab082;

public abstract class Ab082Base extends EntidadeMultitec {

	/**
	 * Base columns in the fixed order shared by ormQueryCreate, ormGetValores and toString.
	 */
	PropriedadeVO[] propriedades;
	/**
	 * Cached join list, created lazily by the first method that needs it.
	 */
	private List<Relacionamento> joins;

	protected Long ab082id;
	protected Integer ab082versao;
	protected Ab08 ab08;
	protected Aa291 aa291;
	protected String ab082valor;

	public Ab082Base(Long _ab082id, boolean lazy) {
		super(lazy);
		propriedades = new PropriedadeVO[] {
						new PropriedadeVO("ab082id", java.sql.Types.BIGINT),
						new PropriedadeVO("ab082versao", java.sql.Types.INTEGER),
						new PropriedadeVO("ab082lcto", java.sql.Types.BIGINT),
						new PropriedadeVO("ab082campo", java.sql.Types.BIGINT),
						new PropriedadeVO("ab082valor", java.sql.Types.VARCHAR) };

		ab082id = _ab082id;
		ab082versao = 1;
	}

	/**
	 * Returns the id without loading, since a lazy instance already holds it.
	 */
	public Long getAb082id() {
		return ab082id;
	}

	public void setAb082id(Long ab082id) {
		this.ab082id = ab082id;
	}

	public Integer getAb082versao() {
		if (isLazy()) {
			loadLazy();
		}
		return ab082versao;
	}

	public void setAb082versao(Integer ab082versao) {
		if (isLazy()) {
			loadLazy();
		}

		// Changes are reported only for records that already have an id; 2 is the version's
		// one-based position among the columns.
		if (getValorId() != null) {
			if (!isEquals(this.ab082versao, ab082versao)) {
				informeAlteracao(2);
			}
		}

		this.ab082versao = ab082versao;
	}

	public Ab08 getAb08() {
		if (isLazy()) {
			loadLazy();
		}
		return ab08;
	}

	public void setAb08(Ab08Base ab08) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null) {
			if (!isEquals(this.ab08, ab08)) {
				informeAlteracao(3);
			}
		}

		this.ab08 = (Ab08) ab08;
	}

	public Aa291 getAa291() {
		if (isLazy()) {
			loadLazy();
		}
		return aa291;
	}

	/**
	 * Takes the base type so the reflective lookup in criaRelacionamentos matches; the value is
	 * then cast to Aa291.
	 */
	public void setAa291(Aa291Base aa291) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null) {
			if (!isEquals(this.aa291, aa291)) {
				informeAlteracao(4);
			}
		}

		this.aa291 = (Aa291) aa291;
	}

	public String getAb082valor() {
		if (isLazy()) {
			loadLazy();
		}
		return ab082valor;
	}

	public void setAb082valor(String ab082valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null) {
			if (!isEquals(this.ab082valor, ab082valor)) {
				informeAlteracao(5);
			}
		}

		this.ab082valor = ab082valor;
	}

	@Override
	public void ormQueryCreate(IResultSetControl rsc, int initIndex) throws Exception {
		// Reads five base columns from initIndex onward, then custom fields from initIndex + 5;
		// with initIndex 0 the text value is column 4.
		ab082id = rsc.getLong(initIndex + 0);
		ab082versao = rsc.getInteger(initIndex + 1);
		// Each foreign key becomes a lazy stub with only its id set.
		ab08 = new Ab08(rsc.getLong(initIndex + 2), true);
		aa291 = new Aa291(rsc.getLong(initIndex + 3), true);
		ab082valor = rsc.getString(initIndex + 4);

		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if (campos != null) {
			for (int i = 0; i < campos.length; i++) {
				setCustomFieldValue(campos[i].getNome(), rsc.getObject(initIndex + 5 + i,
								MultiSQLType.NO_TYPED), false);
			}
		}
	}

	private void loadLazy() {
		try {
			EntidadeMultitec e = new EntidadeMultitecDAO().getInstancia(this.getClass(),
							getValorId());
			// This not-found error is caught just below and wrapped, so the caller sees the
			// generic load error with this one as cause.
			if (e == null) {
				throw new MultitecRuntimeException(
								"Registro Lazy não localizado no Banco de Dados. Classe "
												+ this.getClass().getSimpleName() + " Id: "
												+ getValorId() + "");
			}

			ormDuplicarLazy(e);

			// Set only after copying succeeds, leaving the instance lazy if anything fails.
			this.isLazy = false;

		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		Ab082 entidadeCasted = (Ab082) entidade;

		this.ab082id = entidadeCasted.ab082id;
		this.ab082versao = entidadeCasted.ab082versao;
		this.ab08 = entidadeCasted.ab08;
		this.aa291 = entidadeCasted.aa291;
		this.ab082valor = entidadeCasted.ab082valor;

		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if (campos != null) {
			for (int i = 0; i < campos.length; i++) {
				setCustomFieldValue(campos[i].getNome(),
								entidadeCasted.getCustomFieldValue(campos[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// The array also holds custom field slots, which start at index 5.
		Object[] valores = new Object[ormGetPropriedades().length];

		valores[0] = getAb082id();
		valores[1] = getAb082versao();
		// Linked entities are written as their ids, or null when the link is absent.
		valores[2] = getAb08() == null ? null : getAb08().getValorId();
		valores[3] = getAa291() == null ? null : getAa291().getValorId();
		valores[4] = getAb082valor();

		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if (campos != null) {
			for (int i = 0; i < campos.length; i++) {
				valores[5 + i] = getCustomFieldValue(campos[i].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "ab082id";
	}

	@Override
	public Long getValorId() {
		return ab082id;
	}

	@Override
	public void ormSetValorId(Long value) {
		ab082id = value;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab082versao";
	}

	@Override
	public void ormSetValorVersao(int value) {
		// Routed through the setter so the change is reported like other edits.
		this.setAb082versao(value);
	}

	@Override
	public int ormGetValorVersao() {
		// Auto-unboxing means a null version fails here.
		return this.ab082versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(this.getClass()) != null) {
			return criaPropriedadesAgrupadas(this.propriedades);
		} else {
			return propriedades;
		}
	}

	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int baseDeCampos) {
		// Id sits in the first column, so the base index is returned as is.
		return (0 + baseDeCampos);
	}

	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> relacionamentos;
		relacionamentos = new ArrayList<Relacionamento>(2);

		try {
			Relacionamento r = new Relacionamento();

			r = new Relacionamento();
			r.setJoinName("ab08");
			r.setEntidadeDoParametro(new Ab08());
			r.setColunaObjeto("ab082lcto");
			r.setColunaParametro("ab08id");
			r.setMetodo(getClass().getMethod("setAb08",
							new Class[] { Ab08Base.class }));
			relacionamentos.add(r);

			r = new Relacionamento();
			// Links ab082campo in this table to aa291id in the related table.
			r.setJoinName("aa291");
			r.setEntidadeDoParametro(new Aa291());
			r.setColunaObjeto("ab082campo");
			r.setColunaParametro("aa291id");
			r.setMetodo(getClass().getMethod("setAa291",
							new Class[] { Aa291Base.class }));
			relacionamentos.add(r);

			// Neither join cascades, so ormGetRelacionamentosCascade returns an empty list for
			// this entity.
			return Collections.unmodifiableList(relacionamentos);

		} catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			this.joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {

		// There are no child collections, and this returns null instead of an empty list, so
		// callers must handle null.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) {
			this.joins = criaRelacionamentos();
		}

		for (Relacionamento r : joins) {
			// Names are compared ignoring case; no match gives null.
			if (r.getJoinName().equalsIgnoreCase(joinName)) {
				return r;
			}
		}

		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			this.joins = criaRelacionamentos();
		}

		List<Relacionamento> cascadeJoins = new ArrayList<Relacionamento>();
		for (Relacionamento r : joins) {
			if (r.isCascadeJoin()) {
				cascadeJoins.add(r);
			}
		}

		return cascadeJoins;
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
		// Only the Ab08 and Aa291 ids are compared; the record's own id, version and text value
		// are ignored.
		Ab082 other = (Ab082) obj;

		if (ab08 == null) {
			if (other.getAb08() != null) {
				return false;
			}
		} else {
			if (other.getAb08() == null) {
				return false;
			}
			if (ab08.getValorId() == null) {
				if (other.getAb08().getValorId() != null) {
					return false;
				}
			} else if (!ab08.getValorId().equals(other.getAb08().getValorId())) {
				return false;
			}
		}
		if (aa291 == null) {
			if (other.getAa291() != null) {
				return false;
			}
		} else {
			if (other.getAa291() == null) {
				return false;
			}
			if (aa291.getValorId() == null) {
				if (other.getAa291().getValorId() != null) {
					return false;
				}
			} else if (!aa291.getValorId().equals(other.getAa291().getValorId())) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}

		// Joins both foreign ids as a string, matching what equals compares; ids 5 and 31 hash the
		// text "531".
		StringBuffer sb = new StringBuffer("");
		sb.append((ab08 == null || ab08.getValorId() == null) ? "" : ab08.getValorId());
		sb.append((aa291 == null || aa291.getValorId() == null) ? "" : aa291.getValorId());
		return sb.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}

		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		// Walks only the five base columns, so custom fields never appear in the output.
		for (PropriedadeVO prop : this.propriedades) {
			if (i != 0) {
				sb.append(";");
			}
			sb.append(prop.getNome()).append("=").append(valores[i++]);
		}
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
