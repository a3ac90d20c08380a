/*
 * Holds one row of the da2013 table as a lazily loaded entity for the EntidadeMultitec persistence
 * layer, which drives it through the orm* methods. The propriedades array fixes a column order.
 * ormQueryCreate reads result-set columns, ormGetValores writes values and toString prints them,
 * all in that same order. An instance built with lazy set holds only its id; the first getter or
 * setter call fetches the full row through loadLazy and ormDuplicarLazy. Setters on a record that
 * has an id report changes by field position. Relations to Da201, the two Ab21 accounts and the
 * cascading Da20131 children are described once by criaRelacionamentos and cached in joins.
 */
package sam.vo.scf.base;

import java.sql.Types;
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
import cadastro.Ab21;
import sam.vo.cgs.base.Ab21Base;
import sam.vo.scf.Da201;
import sam.vo.scf.Da20131;

public abstract class Da2013Base extends EntidadeMultitec {
	/**
	 * Column order used by index everywhere else: position 0 is the id, 1 the version, 2 to 4 are
	 * foreign keys, and any custom fields are appended after position 10.
	 */
	PropriedadeVO[] propriedades = {
	new PropriedadeVO("da2013id", Types.BIGINT),
			new PropriedadeVO("da2013versao", Types.INTEGER),
			new PropriedadeVO("da2013lct", Types.BIGINT), // Da201
			new PropriedadeVO("da2013ctadeb", Types.BIGINT), // Ab21
			new PropriedadeVO("da2013ctacred", Types.BIGINT), // Ab21
			new PropriedadeVO("da2013ctacc", Types.INTEGER),
			new PropriedadeVO("da2013valor", Types.DOUBLE),
			new PropriedadeVO("da2013ci", Types.INTEGER),
			new PropriedadeVO("da2013hist", Types.VARCHAR),
			new PropriedadeVO("da2013hf", Types.INTEGER),
			new PropriedadeVO("da2013esttrans", Types.INTEGER) };

	/**
	 * Built on first use by criaRelacionamentos and then reused; stays null until a relationship
	 * method is called.
	 */
	private List<Relacionamento> joins;

	protected Long da2013id; // ID.

	protected Integer da2013versao; // Versão.

	protected Da201 da201; // Da201

	protected Ab21 ab21ByDa2013ctadeb; // Ab21 da conta de débito

	protected Ab21 ab21ByDa2013ctacred; // Ab21 da conta de crédito

	protected Integer da2013ctacc;

	protected Decimal da2013valor;

	protected Integer da2013ci;

	protected String da2013hist;

	protected Integer da2013hf;

	protected Integer da2013esttrans;

	/**
	 * Starts as an EmptySet placeholder, meaning the children were never fetched; getDa20131s and
	 * addToDa20131s swap it for a real set.
	 */
	protected Set<Da20131> da20131s; // Coleção de Da20131

	// Construtor
	public Da2013Base(Long da2013id, boolean lazy) {
		super(lazy);
		this.da2013id = da2013id;
		// New records start at version 1, so ormGetValorVersao has a value to unbox before any
		// load.
		da2013versao = 1;
		da20131s = new EmptySet<Da20131>();
	}

	// Get e Set para o campo: ID.
	public Long getDa2013id() {
		return da2013id;
	}

	public void setDa2013id(Long da2013id) {
		this.da2013id = da2013id;
	}

	// Get e Set para o campo: Versão.
	public Integer getDa2013versao() {
		if (isLazy())
			loadLazy();
		return da2013versao;
	}

	public void setDa2013versao(Integer da2013versao) {
		// Loading before assigning matters: a later lazy load would otherwise overwrite the new
		// value with the stored one.
		if (isLazy())
			loadLazy();
		// Changes are reported only for records that already have an id. The number passed is the
		// field's 1-based position in propriedades, so da2013versao at index 1 reports 2.
		if (getValorId() != null) {
			if (!isEquals(this.da2013versao, da2013versao))
				informeAlteracao(2);
		}
		this.da2013versao = da2013versao;
	}

	// Get e Set para o campo: Da201.
	public Da201 getDa201() {
		if (isLazy())
			loadLazy();
		return da201;
	}

	public void setDa201(Da201Base da201) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.da201, da201))
				informeAlteracao(3);
		}
		this.da201 = (Da201) da201;
	}

	// Get e Set para o campo: ab21ByDa2013ctadeb.
	public Ab21 getAb21ByDa2013ctadeb() {
		if (isLazy())
			loadLazy();
		return ab21ByDa2013ctadeb;
	}

	public void setAb21ByDa2013ctadeb(Ab21Base ab21ByDa2013ctadeb) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ab21ByDa2013ctadeb, ab21ByDa2013ctadeb))
				informeAlteracao(4);
		}
		this.ab21ByDa2013ctadeb = (Ab21) ab21ByDa2013ctadeb;
	}

	// Get e Set para o campo: ab21ByDa2013ctacred.
	public Ab21 getAb21ByDa2013ctacred() {
		if (isLazy())
			loadLazy();
		return ab21ByDa2013ctacred;
	}

	public void setAb21ByDa2013ctacred(Ab21Base ab21ByDa2013ctacred) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ab21ByDa2013ctacred, ab21ByDa2013ctacred))
				informeAlteracao(5);
		}
		this.ab21ByDa2013ctacred = (Ab21) ab21ByDa2013ctacred;
	}

	// Get e Set para o campo: da2013ctacc.
	public Integer getDa2013ctacc() {
		if (isLazy())
			loadLazy();
		return da2013ctacc;
	}

	public void setDa2013ctacc(Integer da2013ctacc) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.da2013ctacc, da2013ctacc))
				informeAlteracao(6);
		}
		this.da2013ctacc = da2013ctacc;
	}

	// Get e Set para o campo: da2013valor.
	public Decimal getDa2013valor() {
		if (isLazy())
			loadLazy();
		return da2013valor;
	}

	public void setDa2013valor(Decimal da2013valor) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.da2013valor, da2013valor))
				informeAlteracao(7);
		}
		this.da2013valor = da2013valor;
	}

	// Get e Set para o campo: da2013ci.
	public Integer getDa2013ci() {
		if (isLazy())
			loadLazy();
		return da2013ci;
	}

	public void setDa2013ci(Integer da2013ci) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.da2013ci, da2013ci))
				informeAlteracao(8);
		}
		this.da2013ci = da2013ci;
	}

	// Get e Set para o campo: da2013hist.
	public String getDa2013hist() {
		if (isLazy())
			loadLazy();
		return da2013hist;
	}

	public void setDa2013hist(String da2013hist) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.da2013hist, da2013hist))
				informeAlteracao(9);
		}
		this.da2013hist = da2013hist;
	}

	// Get e Set para o campo: da2013hf.
	public Integer getDa2013hf() {
		if (isLazy())
			loadLazy();
		return da2013hf;
	}

	public void setDa2013hf(Integer da2013hf) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.da2013hf, da2013hf))
				informeAlteracao(10);
		}
		this.da2013hf = da2013hf;
	}

	// Get e Set para o campo: da2013esttrans.
	public Integer getDa2013esttrans() {
		if (isLazy())
			loadLazy();
		return da2013esttrans;
	}

	public void setDa2013esttrans(Integer da2013esttrans) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.da2013esttrans, da2013esttrans))
				informeAlteracao(11);
		}
		this.da2013esttrans = da2013esttrans;
	}

	// Get para a coleção de Da20131
	public Set<Da20131> getDa20131s() {
		if (isLazy())
			loadLazy();
		// Only the placeholder triggers a query; a set that was already replaced, even an empty
		// one, is returned as is.
		if (da20131s instanceof EmptySet) {
			da20131s = new EntidadeMultitecDAO().getSetLazy(this, "da20131lct", Da20131.class);
		}
		return da20131s;
	}

	// Set para a coleção de Da20131
	public void setDa20131s(Set<Da20131> s) {
		da20131s = s;
	}

	// Inclui um elemento para a coleção de Da20131
	public void addToDa20131s(Da20131 da20131) {
		if (isLazy()) loadLazy();
		if (da20131 == null) {
			return;
		} else if (da20131s == null) {
			da20131s = new PersistSet(Da20131.class);
		} else if (da20131s instanceof EmptySet) {
			// While a lazy load is copying data in, a fresh PersistSet avoids starting a second
			// database query.
			if (inLoadLazy)
				da20131s = new PersistSet(Da20131.class);
			else
				da20131s = new EntidadeMultitecDAO().getSetLazy(this, "da20131lct", Da20131.class);
		}
		// The back-reference is set before insertion so the child points at this record when the
		// set stores it.
		da20131.setDa2013(this);
		da20131s.add(da20131);
	}

	/**
	 * Reads columns starting at offset i in propriedades order, so i + 2 is da2013lct. Related
	 * rows become lazy stubs holding only their id. Custom fields follow from i + 11, so with two
	 * of them they are read at i + 11 and i + 12.
	 */
	public void ormQueryCreate(IResultSetControl rs, int i) throws Exception {
		da2013id = rs.getLong(i + 0);
		da2013versao = rs.getInteger(i + 1);
		da201 = new Da201(rs.getLong(i + 2), true);
		ab21ByDa2013ctadeb = new Ab21(rs.getLong(i + 3), true);
		ab21ByDa2013ctacred = new Ab21(rs.getLong(i + 4), true);
		da2013ctacc = rs.getInteger(i + 5);
		da2013valor = rs.getDecimal(i + 6);
		da2013ci = rs.getInteger(i + 7);
		da2013hist = rs.getString(i + 8);
		da2013hf = rs.getInteger(i + 9);
		da2013esttrans = rs.getInteger(i + 10);
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int j = 0; j < customFields.length; j++) {
				setCustomFieldValue(customFields[j].getNome(), rs.getObject(i + 11 + j, MultiSQLType.NO_TYPED),
						false);
			}
		}
	}

	private void loadLazy() {
		try {
			// Fetches a complete instance of the same class by id and copies its state into this
			// object.
			EntidadeMultitec lazy = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if (lazy == null) {
				// This exception is raised inside the try, so the catch below wraps it again under
				// the generic load-failure message.
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId()	+ "");
			}
			ormDuplicarLazy(lazy);
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * The argument must be a sam.vo.scf.Da2013, or the cast fails. Field references are shared,
	 * not cloned, including the Da20131 set and the related entities.
	 */
	public void ormDuplicarLazy(EntidadeMultitec lazy) {
		sam.vo.scf.Da2013 derivado = (sam.vo.scf.Da2013) lazy;
		da2013id = derivado.da2013id;
		da2013versao = derivado.da2013versao;
		da201 = derivado.da201;
		ab21ByDa2013ctadeb = derivado.ab21ByDa2013ctadeb;
		ab21ByDa2013ctacred = derivado.ab21ByDa2013ctacred;
		da2013ctacc = derivado.da2013ctacc;
		da2013valor = derivado.da2013valor;
		da2013ci = derivado.da2013ci;
		da2013hist = derivado.da2013hist;
		da2013hf = derivado.da2013hf;
		da2013esttrans = derivado.da2013esttrans;
		da20131s = derivado.da20131s;
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int j = 0; j < customFields.length; j++) {
				setCustomFieldValue(customFields[j].getNome(), derivado.getCustomFieldValue(customFields[j].getNome()),
						false);
			}
		}
	}

	public Object[] ormGetValores() {
		// Length comes from ormGetPropriedades, so it already includes a slot for each custom
		// field.
		Object[] lista = new Object[ormGetPropriedades().length];
		// The getters trigger a lazy load, so a stub yields its stored values, not nulls.
		lista[0] = getDa2013id();
		lista[1] = getDa2013versao();
		// Relations are stored as their id only; a missing relation writes null for its
		// foreign-key column.
		lista[2] = (getDa201() == null ? null : getDa201().getValorId());
		lista[3] = (getAb21ByDa2013ctadeb() == null ? null : getAb21ByDa2013ctadeb().getValorId());
		lista[4] = (getAb21ByDa2013ctacred() == null ? null : getAb21ByDa2013ctacred().getValorId());

		lista[5] = getDa2013ctacc();

		lista[6] = getDa2013valor();

		lista[7] = getDa2013ci();

		lista[8] = getDa2013hist();

		lista[9] = getDa2013hf();

		lista[10] = getDa2013esttrans();

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				lista[11 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}
		return lista;
	}

	public String getCampoId() {
		return "da2013id";
	}

	public Long getValorId() {
		return da2013id;
	}

	public void ormSetValorId(Long pValor) {
		da2013id = pValor;
	}

	public String ormGetCampoVersao() {
		return "da2013versao";
	}

	public void ormSetValorVersao(int pValor) {
		setDa2013versao(pValor);
	}

	public int ormGetValorVersao() {
		// Reads the field directly, without a lazy load, and unboxes it, so it depends on
		// da2013versao being non-null.
		return da2013versao;
	}

	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields present, the base columns are combined with them by
		// criaPropriedadesAgrupadas; otherwise the shared base array is returned.
		if (super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}

	public String ormGetSequenceName() {
		return "da_sequence";
	}

	/**
	 * The index passed in is returned unchanged, because this entity adds no offset.
	 */
	public int ormGetIndexId(int i) {
		int idx = 0;
		idx += i;
		return idx;
	}

	/**
	 * Each join names the column on this table (colunaObjeto) and the matching column on the other
	 * table (colunaParametro). It also names the setter that is called by reflection to attach the
	 * loaded entity.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> list = new ArrayList<Relacionamento>(4);
		try {
			Relacionamento join0 = new Relacionamento();

			Relacionamento join1 = new Relacionamento();
			join1.setJoinName("da201");
			join1.setEntidadeDoParametro(new Da201());
			join1.setColunaObjeto("da2013lct");
			join1.setColunaParametro("da201id");
			// getMethod looks the setter up on the runtime class, so a subclass must keep it
			// public with this parameter type; a failed lookup ends in the RuntimeException below.
			join1.setMetodo(this.getClass().getMethod("setDa201", new Class[] { Da201Base.class }));
			list.add(join1);

			Relacionamento join2 = new Relacionamento();
			join2.setJoinName("ab21ByDa2013ctadeb");
			join2.setEntidadeDoParametro(new Ab21());
			join2.setColunaObjeto("da2013ctadeb");
			join2.setColunaParametro("ab21id");
			join2.setMetodo(this.getClass().getMethod("setAb21ByDa2013ctadeb", new Class[] { Ab21Base.class }));
			list.add(join2);

			Relacionamento join3 = new Relacionamento();
			join3.setJoinName("ab21ByDa2013ctacred");
			join3.setEntidadeDoParametro(new Ab21());
			join3.setColunaObjeto("da2013ctacred");
			join3.setColunaParametro("ab21id");
			join3.setMetodo(this.getClass().getMethod("setAb21ByDa2013ctacred", new Class[] { Ab21Base.class }));
			list.add(join3);

			Relacionamento join4 = new Relacionamento();
			join4.setJoinName("da20131s");
			// Only the Da20131 join cascades, so ormGetRelacionamentosCascade returns just this
			// one entry.
			join4.setCascadeJoin(true);
			join4.setEntidadeDoParametro(new Da20131());
			join4.setColunaObjeto("da2013id");
			join4.setColunaParametro("da20131lct");
			// The parameter type is taken from a Da20131 instance, so it matches
			// addToDa20131s(Da20131).
			join4.setMetodo(this.getClass().getMethod("addToDa20131s", new Class[] { join4.getEntidadeDoParametro().getClass() }));
			list.add(join4);

			// The list is read-only, so callers cannot change the cached joins.
			return Collections.unmodifiableList(list);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null)
			this.joins = criaRelacionamentos();
		return this.joins;
	}

	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> registros = new ArrayList<Collection>();

		// A set still holding the placeholder is left out, so unloaded children are not cascaded.
		if (!(da20131s instanceof EmptySet))
			registros.add(da20131s);
		return registros;
	}

	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		if (joins == null)
			joins = criaRelacionamentos();
		for (Relacionamento relacionamento : joins) {
			// Names match without regard to case, so "DA201" finds the da201 join; an unknown name
			// returns null.
			if (relacionamento.getJoinName().equalsIgnoreCase(nome)) {
				return relacionamento;
			}
		}
		return null;
	}

	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = criaRelacionamentos();
		List<Relacionamento> cascadeJoins = new ArrayList<Relacionamento>();
		for (Relacionamento join : joins) {
			if (join.isCascadeJoin())
				cascadeJoins.add(join);
		}
		return cascadeJoins;
	}

	public boolean equals(Object obj) {
		if (isLazy())
			loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		return false;
	}

	public int hashCode() {
		if (isLazy())
			loadLazy();
		return super.hashCode();
	}

	public String toString() {
		if (isLazy())
			loadLazy();
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] os = ormGetValores();
		// Walks only the base columns, so custom fields are not printed; output looks like
		// da2013id=5;da2013versao=1;....
		for (PropriedadeVO p : propriedades) {
			if (i != 0)
				sb.append(";");
			sb.append(p.getNome()).append("=").append(os[i]);
			i++;
		}
		return sb.toString();
	}

	public void validar() throws ValidacaoCadastroException {
	}
}
