/*
 * Maps one row with ten fixed columns, plus any custom fields, onto a persistent entity with lazy
 * loading. Its two references (Aa65, Aa30) are held as lazy stubs, and a child set of Cb031
 * records is fetched on demand. Getters and setters call loadLazy first, which copies a fully
 * loaded instance into this one through ormDuplicarLazy. The ORM reads rows through ormQueryCreate
 * and writes them through ormGetValores, and both must follow the column order of propriedades.
 * The relationship metadata is built once and cached in joins, and the cascade methods use it to
 * find the Cb031 children.
 */
package sam.vo.scv.base;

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
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa30Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.scv.Cb03;
import sam.vo.scv.Cb031;

public abstract class Cb03Base extends EntidadeMultitec {

	/**
	 * Column order is significant: ormQueryCreate reads and ormGetValores writes in this exact
	 * sequence, and setters report a change with the 1-based position here, so reordering or
	 * inserting entries breaks all three.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("cb03id", Types.BIGINT),

	new PropriedadeVO("cb03versao", Types.INTEGER),

	new PropriedadeVO("cb03empresa", Types.BIGINT),

	new PropriedadeVO("cb03num", Types.INTEGER),

	new PropriedadeVO("cb03data", Types.DATE),

	new PropriedadeVO("cb03user", Types.BIGINT),

	new PropriedadeVO("cb03status", Types.INTEGER),

	new PropriedadeVO("cb03obs", Types.VARCHAR),

	new PropriedadeVO("cb03du", Types.VARCHAR),

	new PropriedadeVO("cb03nv", Types.INTEGER)

	};

	/**
	 * Built on first demand by criaRelacionamentos and then reused; stays null until one of the
	 * relationship methods is called.
	 */
	private List<Relacionamento> joins;

	protected Long cb03id;

	protected Integer cb03versao;

	protected Aa65 aa65;

	protected Integer cb03num;

	protected Date cb03data;

	protected Aa30 aa30;

	protected Integer cb03status;

	protected String cb03obs;

	protected String cb03du;

	protected Integer cb03nv;

	protected Set<Cb031> cb031s;

	/**
	 * Atributo construtor usado para lazy loading
	 * 
	 */
	public Cb03Base(Long cb03id, boolean lazy) {
		// The EmptySet placeholder marks the child set as not yet fetched, which getCb031s,
		// addToCb031s and ormGetRegistrosCascade all test for.
		super(lazy);
		this.cb03id = cb03id;
		this.cb03versao = 1;
		this.cb031s = new EmptySet<Cb031>();

	}

	/**
	 * 
	 * Abaixo estão todos os campos da tabela
	 * */
	public Long getCb03id() {
		return cb03id;
	}

	public void setCb03id(Long cb03id) {
		this.cb03id = cb03id;
	}

	public Integer getCb03versao() {
		if (isLazy())
			loadLazy();
		return cb03versao;
	}

	public void setCb03versao(Integer cb03versao) {
		if (isLazy())
			loadLazy();
		// A change is reported only for a record that already has an id and only when the value
		// really differs; the argument is the column's 1-based position, e.g. cb03versao is
		// propriedades[1], so 2.
		if (getValorId() != null && !isEquals(this.cb03versao, cb03versao))
			informeAlteracao(2);
		this.cb03versao = cb03versao;
	}

	public Aa65 getAa65() {
		if (isLazy())
			loadLazy();
		return aa65;
	}

	public void setAa65(Aa65Base aa65base) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(aa65, aa65base))
			informeAlteracao(3);
		// The argument must actually be an Aa65, otherwise the cast throws ClassCastException
		// after the change may already have been reported.
		this.aa65 = (Aa65) aa65base;
	}

	public Integer getCb03num() {
		if (isLazy())
			loadLazy();
		return cb03num;
	}

	public void setCb03num(Integer cb03num) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.cb03num, cb03num))
			informeAlteracao(4);
		this.cb03num = cb03num;
	}

	public Date getCb03data() {
		if (isLazy())
			loadLazy();
		return cb03data;
	}

	public void setCb03data(Date cb03data) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.cb03data, cb03data))
			informeAlteracao(5);
		this.cb03data = cb03data;
	}

	public Aa30 getAa30() {
		if (isLazy())
			loadLazy();
		return aa30;
	}

	public void setAa30(Aa30Base aa30base) {
		if (isLazy())
			loadLazy();

		if (getValorId() != null && !isEquals(aa30, aa30base))
			informeAlteracao(6);
		this.aa30 = (Aa30) aa30base;
	}

	public Integer getCb03status() {
		if (isLazy())
			loadLazy();
		return cb03status;
	}

	public void setCb03status(Integer cb03status) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.cb03status, cb03status))
			informeAlteracao(7);
		this.cb03status = cb03status;
	}

	public String getCb03obs() {
		if (isLazy())
			loadLazy();
		return cb03obs;
	}

	public void setCb03obs(String cb03obs) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.cb03obs, cb03obs))
			informeAlteracao(8);
		this.cb03obs = cb03obs;
	}

	public String getCb03du() {
		if (isLazy())
			loadLazy();
		return cb03du;
	}

	public void setCb03du(String cb03du) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.cb03du, cb03du))
			informeAlteracao(9);
		this.cb03du = cb03du;
	}

	public Integer getCb03nv() {
		if (isLazy())
			loadLazy();
		return cb03nv;
	}

	public void setCb03nv(Integer cb03nv) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.cb03nv, cb03nv))
			informeAlteracao(10);
		this.cb03nv = cb03nv;
	}

	/**
	 * 
	 * Retorna os items desta colecao, carregando-os do banco na primeira
	 * chamada.
	 * 
	 * @return os items Cb031 deste registro
	 */
	public Set<Cb031> getCb031s() {
		if (isLazy())
			loadLazy();
		// On the first call the placeholder is swapped for the set the DAO loads through the child
		// column cb031os, so later calls return the same set.
		if (this.cb031s instanceof EmptySet)
			cb031s = new EntidadeMultitecDAO().getSetLazy(this, "cb031os", Cb031.class);
		return cb031s;
	}

	public void setCb031s(Set<Cb031> cb031s) {
		this.cb031s = cb031s;
	}

	/**
	 * 
	 * Inclui o item nesta colecao, ligando-o a este registro via
	 * Cb031.setCb03.
	 * 
	 * @param cb031
	 */
	public void addToCb031s(Cb031 cb031) {
		// A null item is silently ignored.
		if (cb031 == null)
			return;
		if (isLazy()) loadLazy();
		if (this.cb031s == null)
			this.cb031s = new PersistSet<Cb031>(Cb031.class);
		// During lazy loading the set starts empty instead of calling the DAO, while at any other
		// time the existing children are loaded first so the new item joins them.
		if (this.cb031s instanceof EmptySet) {
			if (inLoadLazy)
				this.cb031s = new PersistSet<Cb031>(Cb031.class);
			else
				this.cb031s = new EntidadeMultitecDAO().getSetLazy(this, "cb031os", Cb031.class);
		}
		// The back-reference is set before the item enters the set, so it is already linked to
		// this parent when added.
		cb031.setCb03(this);

		this.cb031s.add(cb031);

	}

	@Override
	public void ormQueryCreate(IResultSetControl rsControl, int initIndex) throws Exception {
		// The fixed columns are read starting at initIndex, in propriedades order, and count ends
		// at 10. Example: with initIndex 1, cb03id is column 1, cb03nv is column 10 and the first
		// custom field is column 11.
		int count = 0;

		this.cb03id = rsControl.getLong(initIndex + count++);

		this.cb03versao = rsControl.getInteger(initIndex + count++);

		// Only the foreign-key id is read, and it is wrapped in a lazy stub that loads the rest on
		// first use.
		this.aa65 = new Aa65(rsControl.getLong(initIndex + count++), true);

		this.cb03num = rsControl.getInteger(initIndex + count++);

		this.cb03data = rsControl.getDate(initIndex + count++);

		this.aa30 = new Aa30(rsControl.getLong(initIndex + count++), true);

		this.cb03status = rsControl.getInteger(initIndex + count++);

		this.cb03obs = rsControl.getString(initIndex + count++);

		this.cb03du = rsControl.getString(initIndex + count++);

		this.cb03nv = rsControl.getInteger(initIndex + count++);

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				this.setCustomFieldValue(customFields[i].getNome(), rsControl.getObject(initIndex + count + i, MultiSQLType.NO_TYPED), false); //$NON-NLS-1$
			}
		}

	}

	private void loadLazy() {
		try {
			@SuppressWarnings("unchecked")
			EntidadeMultitec ent = new EntidadeMultitecDAO().getInstancia(this.getClass(),
					getValorId());
			// A missing row raises an error, but the catch below wraps it again, so callers see
			// the outer message with this one as its cause.
			if (ent == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + //$NON-NLS-1$
						this.getClass().getSimpleName() + " Id: " + getValorId() + ""); //$NON-NLS-1$ //$NON-NLS-2$
			ormDuplicarLazy(ent);
			// The lazy flag is cleared only after the copy succeeds; if loading fails the instance
			// stays lazy and the next access retries.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}

	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entLazy) {

		Cb03 ent = (Cb03) entLazy;

		// Fields are assigned directly, skipping setters, so no change is reported; the
		// references, the child set included, become shared with the loaded instance.
		this.cb03id = ent.cb03id;

		this.cb03versao = ent.cb03versao;

		this.aa65 = ent.aa65;

		this.cb03num = ent.cb03num;

		this.cb03data = ent.cb03data;

		this.aa30 = ent.aa30;

		this.cb03status = ent.cb03status;

		this.cb03obs = ent.cb03obs;

		this.cb03du = ent.cb03du;

		this.cb03nv = ent.cb03nv;

		this.cb031s = ent.cb031s;

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				this.setCustomFieldValue(customFields[i].getNome(), ent.getCustomFieldValue(customFields[i].getNome()),
						false); //$NON-NLS-1$
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so the array has room for custom fields after the ten
		// fixed slots.
		Object[] retorno = new Object[ormGetPropriedades().length];

		retorno[0] = this.getCb03id();

		retorno[1] = this.getCb03versao();

		// References are written as their ids, and a missing reference becomes null.
		retorno[2] = this.getAa65() == null ? null : this.getAa65().getValorId();

		retorno[3] = this.getCb03num();

		// The date is converted to java.sql.Date for JDBC binding.
		retorno[4] = this.getCb03data() == null ? null : new java.sql.Date(this.getCb03data().getTime());

		retorno[5] = this.getAa30() == null ? null : this.getAa30().getValorId();

		retorno[6] = this.getCb03status();

		retorno[7] = this.getCb03obs();

		retorno[8] = this.getCb03du();

		retorno[9] = this.getCb03nv();

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				retorno[10 + i] = this.getCustomFieldValue(customFields[i].getNome());
			}
		}
		return retorno;
	}

	@Override
	public String getCampoId() {
		return "cb03id"; //$NON-NLS-1$
	}

	@Override
	public Long getValorId() {
		return this.cb03id;
	}

	@Override
	public void ormSetValorId(Long newValorId) {
		this.cb03id = newValorId;
	}

	@Override
	public String ormGetCampoVersao() {
		return "cb03versao"; //$NON-NLS-1$
	}

	@Override
	public void ormSetValorVersao(int newValor) {
		// Goes through the setter, so a version change on a stored record is reported like any
		// other field change.
		this.setCb03versao(newValor);
	}

	@Override
	public int ormGetValorVersao() {
		// Auto-unboxing throws NullPointerException if the version is null.
		return this.cb03versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(this.propriedades);
		return this.propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "cb_sequence"; //$NON-NLS-1$
	}

	@Override
	public int ormGetIndexId(int initIndex) {
		// The id is the first column, so its index equals the starting index.
		return 0 + initIndex;
	}

	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> rels = new ArrayList<Relacionamento>(3);

		@SuppressWarnings("unused")
		Relacionamento rel;
		try {

			// Each relationship pairs a column of this table with the matching column of the
			// related table and names the setter used to attach the loaded object. A missing
			// setter makes getMethod fail, and that is rethrown as a RuntimeException.
			rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			rel.setColunaObjeto("cb03empresa");//$NON-NLS-1$
			rel.setColunaParametro("aa65id");//$NON-NLS-1$
			rel.setMetodo(getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));//$NON-NLS-1$
			rels.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("aa30");
			rel.setEntidadeDoParametro(new Aa30());
			rel.setColunaObjeto("cb03user");//$NON-NLS-1$
			rel.setColunaParametro("aa30id");//$NON-NLS-1$
			rel.setMetodo(getClass().getMethod("setAa30", new Class[] { Aa30Base.class }));//$NON-NLS-1$
			rels.add(rel);

			rel = new Relacionamento();
			// COLOCA JOIN PARA CASCATAR DELECAO
			rel.setJoinName("cb031s"); //$NON-NLS-1$
			// Only this relationship is marked for cascade, so ormGetRelacionamentosCascade
			// returns just this one.
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Cb031());
			rel.setColunaObjeto("cb03id");//$NON-NLS-1$
			rel.setColunaParametro("cb031os");//$NON-NLS-1$
			// The setter is looked up by the runtime class of the sample Cb031, so addToCb031s
			// must accept exactly that type.
			rel.setMetodo(getClass().getMethod("addToCb031s", rel.getEntidadeDoParametro()
					.getClass()));//$NON-NLS-1$
			rels.add(rel);

			// Callers cannot change the cached list, since the view they get is unmodifiable.
			return Collections.unmodifiableList(rels);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e); //$NON-NLS-1$
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null)
			this.joins = criaRelacionamentos();
		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> cascadeCollections = new ArrayList<Collection>();

		// colecao ainda nao carregada nao entra na cascata
		if (!(this.cb031s instanceof EmptySet)) {
			// The set's current contents are used as they are, and nothing is fetched here.
			cascadeCollections.add(this.cb031s);
		}

		return cascadeCollections;
	}

	/**
	 * Retorna o relacionamento com o nome informado, sem diferenciar
	 * maiúsculas de minúsculas.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null)
			joins = criaRelacionamentos();

		for (Relacionamento r : joins) {
			if (r.getJoinName().equalsIgnoreCase(joinName))
				return r;
		}
		// Returns null when no relationship has the given name.
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = criaRelacionamentos();

		// A new list is built on each call, so callers may change it freely.
		List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();

		for (Relacionamento join : joins) {
			if (join.isCascadeJoin())
				joinsCascade.add(join);
		}

		return joinsCascade;
	}

	@Override
	public boolean equals(Object obj) {
		// Equality uses only the Aa65 id and cb03num, and every other field is ignored; other's
		// getters load it first if it is lazy.
		if (this.isLazy())
			this.loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		// The runtime class must match exactly, so subclasses of different types never compare
		// equal.
		if (getClass() != obj.getClass())
			return false;
		Cb03 other = (Cb03) obj;
		if (this.aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else {
			if (other.getAa65() == null)
				return false;

			if (this.aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null)
					return false;
			} else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
				return false;
		}

		if (cb03num == null) {
			if (other.getCb03num() != null)
				return false;
		} else if (!cb03num.equals(other.getCb03num()))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		if (this.isLazy())
			this.loadLazy();
		// Matches equals by concatenating the Aa65 id and cb03num as text. Example: id 7 and num
		// 12 give "712", and so do id 71 and num 2, which collide without breaking the hashCode
		// contract.
		StringBuffer texto = new StringBuffer("");
		texto.append(this.aa65 == null ? "" : this.aa65.getValorId() != null ? this.aa65.getValorId() : "");

		texto.append(cb03num == null ? "" : cb03num);

		return texto.toString().hashCode();
	}

	@Override
	public String toString() {
		if (this.isLazy())
			this.loadLazy();
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Iterates only the ten fixed properties, so custom fields are left out, and references
		// appear as ids, e.g. "cb03id=5;cb03versao=1;cb03empresa=7;...".
		for (PropriedadeVO prop : propriedades) {
			if (i != 0)
				sb.append(";");
			sb.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
