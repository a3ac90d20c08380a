/*
 * Maps a table row with an id, a version, two foreign keys and a decimal value onto an entity,
 * plus a set of Ab0811 children loaded on demand. An instance built with lazy set to true holds
 * only its id until a getter or setter calls loadLazy, which fetches the full record through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters report changes through
 * informeAlteracao, but only once an id exists. The orm methods give the persistence layer column
 * names, values in column order, the sequence name and join metadata. Equality and hashing use
 * only the ids of the two linked entities.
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
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab08;
import cadastro.Ab081;
import cadastro.Ab0811;
import cadastro.Ab20;

public abstract class Ab081Base extends EntidadeMultitec {

	/**
	 * Base column list, in the order ormQueryCreate reads and ormGetValores writes; custom fields
	 * are not part of it.
	 */
	PropriedadeVO[] propriedades;
	/**
	 * Join metadata, built on first use by criaRelacionamentos and then kept for the life of the
	 * instance.
	 */
	private List<Relacionamento> joins;

	protected Long ab081id;
	protected Integer ab081versao;
	protected Ab08 ab08;
	protected Ab20 ab20;
	protected Decimal ab081valor;
	protected Set<Ab0811> ab0811s;

	public Ab081Base(Long _ab081id, boolean lazy) {
		super(lazy);
		propriedades = new PropriedadeVO[] {
						new PropriedadeVO("ab081id", java.sql.Types.BIGINT),
						new PropriedadeVO("ab081versao", java.sql.Types.INTEGER),
						new PropriedadeVO("ab081lcto", java.sql.Types.BIGINT),
						new PropriedadeVO("ab081cc", java.sql.Types.BIGINT),
						new PropriedadeVO("ab081valor", java.sql.Types.DOUBLE) };

		ab081id = _ab081id;
		ab081versao = 1;
		// EmptySet is a marker meaning the children have not been fetched yet; getAb0811s and
		// addToAb0811s swap it for a real set.
		ab0811s = new EmptySet<Ab0811>();
	}

	/**
	 * Does not trigger loadLazy, because the id is known even for a lazy instance.
	 */
	public Long getAb081id() {
		return ab081id;
	}

	public void setAb081id(Long ab081id) {
		this.ab081id = ab081id;
	}

	public Integer getAb081versao() {
		if (isLazy()) {
			loadLazy();
		}
		return ab081versao;
	}

	public void setAb081versao(Integer ab081versao) {
		if (isLazy()) {
			loadLazy();
		}

		// A record without an id has nothing stored to differ from, so no change is reported; the
		// number passed is the property's one-based position in propriedades (version is second).
		if (getValorId() != null) {
			if (!isEquals(this.ab081versao, ab081versao)) {
				informeAlteracao(2);
			}
		}

		this.ab081versao = ab081versao;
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

		// The parameter is typed as the base class so reflection can find this method in
		// criaRelacionamentos; the cast fails if an Ab08Base that is not an Ab08 is passed.
		this.ab08 = (Ab08) ab08;
	}

	public Ab20 getAb20() {
		if (isLazy()) {
			loadLazy();
		}
		return ab20;
	}

	public void setAb20(Ab20Base ab20) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null) {
			if (!isEquals(this.ab20, ab20)) {
				informeAlteracao(4);
			}
		}

		this.ab20 = (Ab20) ab20;
	}

	public Decimal getAb081valor() {
		if (isLazy()) {
			loadLazy();
		}
		return ab081valor;
	}

	public void setAb081valor(Decimal ab081valor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null) {
			if (!isEquals(this.ab081valor, ab081valor)) {
				informeAlteracao(5);
			}
		}

		this.ab081valor = ab081valor;
	}

	public Set<Ab0811> getAb0811s() {
		if (isLazy()) {
			loadLazy();
		}

		// On first access the marker is replaced by a set that the DAO fills from Ab0811 rows
		// whose ab0811cclcto matches this record.
		if (this.ab0811s instanceof EmptySet) {
			ab0811s = new EntidadeMultitecDAO().getSetLazy(this, "ab0811cclcto", Ab0811.class);
		}

		return ab0811s;
	}

	public void setAb0811s(Set<Ab0811> ab0811s) {
		this.ab0811s = ab0811s;
	}

	public void addToAb0811s(Ab0811 ab0811) {
		// A null child is ignored.
		if (ab0811 == null) {
			return;
		}
		if (isLazy()) loadLazy();

		if (this.ab0811s == null) {
			this.ab0811s = new PersistSet<Ab0811>(
							Ab0811.class);
		}

		if (this.ab0811s instanceof EmptySet) {
			// While a lazy load is copying data in, a fresh PersistSet is used instead of querying
			// the database from inside that load.
			if (inLoadLazy) {
				this.ab0811s = new PersistSet<Ab0811>(
								Ab0811.class);
			} else {
				ab0811s = new EntidadeMultitecDAO().getSetLazy(this,
								"ab0811cclcto",
								Ab0811.class);
			}
		}

		// Sets the child's back-reference before adding it, so the child carries this record's
		// link when it is saved.
		ab0811.setAb081(this);
		this.ab0811s.add(ab0811);
	}

	@Override
	public void ormQueryCreate(IResultSetControl rsc, int initIndex) throws Exception {
		// Columns are read in propriedades order starting at initIndex; with initIndex 1 the id is
		// column 1, the value is column 5 and the first custom field is column 6.
		ab081id = rsc.getLong(initIndex + 0);
		ab081versao = rsc.getInteger(initIndex + 1);
		// Foreign keys become lazy stubs holding only the id, so the related rows are fetched only
		// when used.
		ab08 = new Ab08(rsc.getLong(initIndex + 2), true);
		ab20 = new Ab20(rsc.getLong(initIndex + 3), true);
		ab081valor = rsc.getDecimal(initIndex + 4);

		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if (campos != null) {
			for (int i = 0; i < campos.length; i++) {
				setCustomFieldValue(campos[i].getNome(), rsc.getObject(initIndex + 5
								+ i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	private void loadLazy() {
		try {
			EntidadeMultitec e = new EntidadeMultitecDAO().getInstancia(this.getClass(),
							getValorId());
			// A missing row raises an error that the catch below wraps again, so callers always
			// get the outer "Erro ao carregar" exception.
			if (e == null) {
				throw new MultitecRuntimeException(
								"Registro Lazy não localizado no Banco de Dados. Classe "
												+ this.getClass().getSimpleName() + " Id: "
												+ getValorId() + "");
			}

			ormDuplicarLazy(e);

			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
			// the next access tries again.
			this.isLazy = false;

		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		Ab081 entidadeCasted = (Ab081) entidade;

		this.ab081id = entidadeCasted.ab081id;
		this.ab081versao = entidadeCasted.ab081versao;
		this.ab08 = entidadeCasted.ab08;
		this.ab20 = entidadeCasted.ab20;
		this.ab081valor = entidadeCasted.ab081valor;
		// The child set is taken over by reference from the loaded instance, marker included if it
		// was never fetched there.
		this.ab0811s = entidadeCasted.ab0811s;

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
		// Sized from ormGetPropriedades so that custom field slots fit after the five base values.
		Object[] valores = new Object[ormGetPropriedades().length];

		valores[0] = getAb081id();
		valores[1] = getAb081versao();
		// Foreign keys are stored as the related entity's id, matching the BIGINT columns
		// ab081lcto and ab081cc.
		valores[2] = getAb08() == null ? null : getAb08().getValorId();
		valores[3] = getAb20() == null ? null : getAb20().getValorId();
		valores[4] = getAb081valor();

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
		return "ab081id";
	}

	@Override
	public Long getValorId() {
		return ab081id;
	}

	@Override
	public void ormSetValorId(Long value) {
		ab081id = value;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab081versao";
	}

	@Override
	public void ormSetValorVersao(int value) {
		// Goes through the setter, so a version bump on a saved record is reported like any other
		// change.
		this.setAb081versao(value);
	}

	@Override
	public int ormGetValorVersao() {
		// Unboxes the version, so it must not be null here.
		return this.ab081versao;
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
		// The id is the first column, so its index is the base offset unchanged.
		return (0 + baseDeCampos);
	}

	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> relacionamentos;
		relacionamentos = new ArrayList<Relacionamento>(3);

		try {
			Relacionamento r = new Relacionamento();

			r = new Relacionamento();
			r.setJoinName("ab08");
			// Each join pairs a column of this table with a column of the related entity and the
			// setter that receives the related object.
			r.setEntidadeDoParametro(new Ab08());
			r.setColunaObjeto("ab081lcto");
			r.setColunaParametro("ab08id");
			r.setMetodo(getClass().getMethod("setAb08",
							new Class[] { Ab08Base.class }));
			relacionamentos.add(r);

			r = new Relacionamento();
			r.setJoinName("ab20");
			r.setEntidadeDoParametro(new Ab20());
			r.setColunaObjeto("ab081cc");
			r.setColunaParametro("ab20id");
			r.setMetodo(getClass().getMethod("setAb20",
							new Class[] { Ab20Base.class }));
			relacionamentos.add(r);

			r = new Relacionamento();
			r.setJoinName("ab0811s");
			// Only the child join cascades; its setter is addToAb0811s, looked up with the
			// parameter class Ab0811.
			r.setCascadeJoin(true);
			r.setEntidadeDoParametro(new Ab0811());
			r.setColunaObjeto("ab081id");
			r.setColunaParametro("ab0811cclcto");
			r.setMetodo(getClass().getMethod("addToAb0811s",
							new Class[] { r.getEntidadeDoParametro().getClass() }));
			relacionamentos.add(r);

			return Collections.unmodifiableList(relacionamentos);

		} catch (Exception ex) {
			// A reflection failure here means a setter name or signature no longer matches.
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

		List<Collection> relacionamentosCascade = new ArrayList<Collection>();

		// Children are offered for cascade only once they have been materialized; an unfetched
		// marker set is skipped.
		if (!(ab0811s instanceof EmptySet)) {
			relacionamentosCascade.add(ab0811s);
		}

		return relacionamentosCascade;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) {
			this.joins = criaRelacionamentos();
		}

		for (Relacionamento r : joins) {
			// Matching ignores case; null is returned when no join has that name.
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
		// Ids, version and value are not compared; two records pointing to the same Ab08 and Ab20
		// ids are equal, and a null id on both sides also counts as a match.
		Ab081 other = (Ab081) obj;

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
		if (ab20 == null) {
			if (other.getAb20() != null) {
				return false;
			}
		} else {
			if (other.getAb20() == null) {
				return false;
			}
			if (ab20.getValorId() == null) {
				if (other.getAb20().getValorId() != null) {
					return false;
				}
			} else if (!ab20.getValorId().equals(other.getAb20().getValorId())) {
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

		// Concatenates the two foreign ids as text to stay consistent with equals; ids 7 and 42
		// give the hash of "742".
		StringBuffer sb = new StringBuffer("");
		sb.append((ab08 == null || ab08.getValorId() == null) ? "" : ab08.getValorId());
		sb.append((ab20 == null || ab20.getValorId() == null) ? "" : ab20.getValorId());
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
		// Iterates only the base properties, so custom field values are left out of the text.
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
