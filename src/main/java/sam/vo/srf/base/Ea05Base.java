/*
 * Maps one database row of seventeen columns, plus any configured custom fields, onto typed fields
 * of an entity managed by EntidadeMultitec. Rows come in through ormQueryCreate, which reads
 * columns by position. Values go out through ormGetValores in the same order as the propriedades
 * array, so these three must stay aligned. An object built with lazy=true holds only its id until
 * a getter or setter calls loadLazy, which fetches the row by id and copies it in through
 * ormDuplicarLazy. The Ea01 key and three Ab19 keys are held as entity references and described to
 * the framework as cached Relacionamento objects.
 */
package sam.vo.srf.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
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
import cadastro.Ab19;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea05;

public abstract class Ea05Base extends EntidadeMultitec {

	/**
	 * Column names and SQL types in the positional order shared with ormQueryCreate and
	 * ormGetValores. Position 0 is the id and 1 the version. Position 2 (ea05doc) holds the Ea01
	 * key, and 11 to 13 hold the three Ab19 keys. The DOUBLE columns are read and written as
	 * Decimal values.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
			new PropriedadeVO("ea05id", java.sql.Types.BIGINT),
			new PropriedadeVO("ea05versao", java.sql.Types.INTEGER),
			new PropriedadeVO("ea05doc", java.sql.Types.BIGINT),
			new PropriedadeVO("ea05serv", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea05mat", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea05subemp", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea05bciss", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea05txiss", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea05iss", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea05isento", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea05remdev", java.sql.Types.DOUBLE),
			new PropriedadeVO("ea05cfps", java.sql.Types.BIGINT),
			new PropriedadeVO("ea05recol", java.sql.Types.BIGINT),
			new PropriedadeVO("ea05tiposerv", java.sql.Types.BIGINT),
			new PropriedadeVO("ea05tipoiss", java.sql.Types.INTEGER),
			new PropriedadeVO("ea05obs", java.sql.Types.VARCHAR),
			new PropriedadeVO("ea05obsvalor", java.sql.Types.DOUBLE) };

	/**
	 * Built on first request by criaRelacionamentos and then reused by ormGetAllRelacionamentos,
	 * ormGetRelacionamentoByName and ormGetRelacionamentosCascade.
	 */
	private List<Relacionamento> joins;

	protected Long ea05id;
	protected Integer ea05versao;
	protected Ea01 ea01;
	protected Decimal ea05serv;
	protected Decimal ea05mat;
	protected Decimal ea05subemp;
	protected Decimal ea05bciss;
	protected Decimal ea05txiss;
	protected Decimal ea05iss;
	protected Decimal ea05isento;
	protected Decimal ea05remdev;
	protected Ab19 ab19ByEa05cfps;
	protected Ab19 ab19ByEa05recol;
	protected Ab19 ab19ByEa05tiposerv;
	protected Integer ea05tipoiss;
	protected String ea05obs;
	protected Decimal ea05obsvalor;

	/**
	 * Only the id and a starting version of 1 are set here; every other field stays null until a
	 * setter, ormQueryCreate or a lazy load fills it.
	 */
	public Ea05Base(Long ea05id, boolean lazy) {
		super(lazy);
		this.ea05id = ea05id;
		this.ea05versao = Integer.valueOf(1);
	}

	/**
	 * Unlike the other getters this does not trigger loadLazy, so the id of a lazy reference can
	 * be read without a database query.
	 */
	public Long getEa05id() {
		return this.ea05id;
	}

	public void setEa05id(Long ea05id) {
		this.ea05id = ea05id;
	}

	/**
	 * Each getter first forces the lazy load, so a reference created with only an id returns the
	 * stored column values instead of nulls.
	 */
	public Integer getEa05versao() {
		if (isLazy())
			loadLazy();
		return this.ea05versao;
	}

	/**
	 * Each setter follows the same steps. It loads first, so the comparison is made against the
	 * stored value and not against null. It reports a change only when the entity already has an
	 * id. The number it reports is the column position plus one: ea05versao at position 1 reports
	 * 2, and ea05serv at position 3 reports 4. Setting an equal value reports nothing.
	 */
	public void setEa05versao(Integer ea05versao) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ea05versao, ea05versao))
				informeAlteracao(2);
		}
		this.ea05versao = ea05versao;
	}

	public Ea01 getEa01() {
		if (isLazy())
			loadLazy();
		return this.ea01;
	}

	/**
	 * The argument is cast to Ea01 when stored, so at runtime it must be an Ea01 or a
	 * ClassCastException is thrown.
	 */
	public void setEa01(Ea01Base documento) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ea01, documento))
				informeAlteracao(3);
		}
		this.ea01 = ((Ea01) documento);
	}

	public Decimal getEa05serv() {
		if (isLazy())
			loadLazy();
		return this.ea05serv;
	}

	public void setEa05serv(Decimal ea05serv) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ea05serv, ea05serv))
				informeAlteracao(4);
		}
		this.ea05serv = ea05serv;
	}

	public Decimal getEa05mat() {
		if (isLazy())
			loadLazy();
		return this.ea05mat;
	}

	public void setEa05mat(Decimal ea05mat) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ea05mat, ea05mat))
				informeAlteracao(5);
		}
		this.ea05mat = ea05mat;
	}

	public Decimal getEa05subemp() {
		if (isLazy())
			loadLazy();
		return this.ea05subemp;
	}

	public void setEa05subemp(Decimal ea05subemp) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ea05subemp, ea05subemp))
				informeAlteracao(6);
		}
		this.ea05subemp = ea05subemp;
	}

	public Decimal getEa05bciss() {
		if (isLazy())
			loadLazy();
		return this.ea05bciss;
	}

	public void setEa05bciss(Decimal ea05bciss) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ea05bciss, ea05bciss))
				informeAlteracao(7);
		}
		this.ea05bciss = ea05bciss;
	}

	public Decimal getEa05txiss() {
		if (isLazy())
			loadLazy();
		return this.ea05txiss;
	}

	public void setEa05txiss(Decimal ea05txiss) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ea05txiss, ea05txiss))
				informeAlteracao(8);
		}
		this.ea05txiss = ea05txiss;
	}

	public Decimal getEa05iss() {
		if (isLazy())
			loadLazy();
		return this.ea05iss;
	}

	public void setEa05iss(Decimal ea05iss) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ea05iss, ea05iss))
				informeAlteracao(9);
		}
		this.ea05iss = ea05iss;
	}

	public Decimal getEa05isento() {
		if (isLazy())
			loadLazy();
		return this.ea05isento;
	}

	public void setEa05isento(Decimal ea05isento) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ea05isento, ea05isento))
				informeAlteracao(10);
		}
		this.ea05isento = ea05isento;
	}

	public Decimal getEa05remdev() {
		if (isLazy())
			loadLazy();
		return this.ea05remdev;
	}

	public void setEa05remdev(Decimal ea05remdev) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ea05remdev, ea05remdev))
				informeAlteracao(11);
		}
		this.ea05remdev = ea05remdev;
	}

	public Ab19 getAb19ByEa05cfps() {
		if (isLazy())
			loadLazy();
		return this.ab19ByEa05cfps;
	}

	/**
	 * As with setEa01, the argument is cast to Ab19 and must be an Ab19 at runtime; the same holds
	 * for the two Ab19 setters below.
	 */
	public void setAb19ByEa05cfps(Ab19Base ab19ByEa05cfps) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ab19ByEa05cfps, ab19ByEa05cfps))
				informeAlteracao(12);
		}
		this.ab19ByEa05cfps = ((Ab19) ab19ByEa05cfps);
	}

	public Ab19 getAb19ByEa05recol() {
		if (isLazy())
			loadLazy();
		return this.ab19ByEa05recol;
	}

	public void setAb19ByEa05recol(Ab19Base ab19ByEa05recol) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ab19ByEa05recol, ab19ByEa05recol))
				informeAlteracao(13);
		}
		this.ab19ByEa05recol = ((Ab19) ab19ByEa05recol);
	}

	public Ab19 getAb19ByEa05tiposerv() {
		if (isLazy())
			loadLazy();
		return this.ab19ByEa05tiposerv;
	}

	public void setAb19ByEa05tiposerv(Ab19Base ab19ByEa05tiposerv) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ab19ByEa05tiposerv, ab19ByEa05tiposerv))
				informeAlteracao(14);
		}
		this.ab19ByEa05tiposerv = ((Ab19) ab19ByEa05tiposerv);
	}

	public Integer getEa05tipoiss() {
		if (isLazy())
			loadLazy();
		return this.ea05tipoiss;
	}

	public void setEa05tipoiss(Integer ea05tipoiss) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ea05tipoiss, ea05tipoiss))
				informeAlteracao(15);
		}
		this.ea05tipoiss = ea05tipoiss;
	}

	public String getEa05obs() {
		if (isLazy())
			loadLazy();
		return this.ea05obs;
	}

	public void setEa05obs(String ea05obs) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ea05obs, ea05obs))
				informeAlteracao(16);
		}
		this.ea05obs = ea05obs;
	}

	public Decimal getEa05obsvalor() {
		if (isLazy())
			loadLazy();
		return this.ea05obsvalor;
	}

	public void setEa05obsvalor(Decimal ea05obsvalor) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ea05obsvalor, ea05obsvalor))
				informeAlteracao(17);
		}
		this.ea05obsvalor = ea05obsvalor;
	}

	/**
	 * offset is the index of this entity's first column in a row that may also hold other
	 * entities' columns. Fields are assigned directly, not through the setters, so loading a row
	 * reports no changes and does not trigger a lazy load.
	 */
	public void ormQueryCreate(IResultSetControl ps, int offset) throws Exception {
		this.ea05id = (ps.getLong(offset + 0));
		this.ea05versao = (ps.getInteger(offset + 1));
		// Unlike the Ab19 columns below, the Ea01 reference is always created, so a null ea05doc
		// yields an Ea01 whose id is null and not a null reference.
		this.ea01 = new Ea01(ps.getLong(offset + 2), true);
		this.ea05serv = (ps.getDecimal(offset + 3));
		this.ea05mat = (ps.getDecimal(offset + 4));
		this.ea05subemp = (ps.getDecimal(offset + 5));
		this.ea05bciss = (ps.getDecimal(offset + 6));
		this.ea05txiss = (ps.getDecimal(offset + 7));
		this.ea05iss = (ps.getDecimal(offset + 8));
		this.ea05isento = (ps.getDecimal(offset + 9));
		this.ea05remdev = (ps.getDecimal(offset + 10));
		// A null key leaves the reference null. Otherwise a lazy Ab19 is created that holds only
		// the id until it is used.
		this.ab19ByEa05cfps = (ps.getLong(offset + 11) == null ? null : new Ab19(ps.getLong(offset + 11), true));
		this.ab19ByEa05recol = (ps.getLong(offset + 12) == null ? null : new Ab19(ps.getLong(offset + 12), true));
		this.ab19ByEa05tiposerv = (ps.getLong(offset + 13) == null ? null
				: new Ab19(ps.getLong(offset + 13), true));
		this.ea05tipoiss = (ps.getInteger(offset + 14));
		this.ea05obs = (ps.getString(offset + 15));
		this.ea05obsvalor = (ps.getDecimal(offset + 16));
		// Custom fields follow the seventeen fixed columns. With offset 0 and two custom fields,
		// they are read from columns 17 and 18.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null)
			for (int i = 0; i < customFields.length; i++)
				setCustomFieldValue(customFields[i].getNome(),
						ps.getObject(offset + 17 + i, MultiSQLType.NO_TYPED), false);
	}

	/**
	 * Fetches the full row for this class and id, then copies it into this object. The not-found
	 * exception raised inside the try is itself caught and rewrapped, so callers see the generic
	 * load error with the not-found error as its cause. isLazy is cleared only after the copy
	 * succeeds, so a failed load leaves the object lazy and the next access tries again.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec entidades = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (entidades == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "
						+ getClass().getSimpleName() + " Id: " + getValorId() + "");
			ormDuplicarLazy(entidades);
			this.isLazy = false;
		} catch (Exception ee) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ee);
		}
	}

	/**
	 * Copies fields directly instead of through the setters, so no changes are reported and
	 * loadLazy is not re-entered. bean must be an Ea05. Referenced objects are shared with bean,
	 * not copied.
	 */
	public void ormDuplicarLazy(EntidadeMultitec bean) {
		Ea05 obj = (Ea05) bean;
		this.ea05id = obj.ea05id;
		this.ea05versao = obj.ea05versao;
		this.ea01 = obj.ea01;
		this.ea05serv = obj.ea05serv;
		this.ea05mat = obj.ea05mat;
		this.ea05subemp = obj.ea05subemp;
		this.ea05bciss = obj.ea05bciss;
		this.ea05txiss = obj.ea05txiss;
		this.ea05iss = obj.ea05iss;
		this.ea05isento = obj.ea05isento;
		this.ea05remdev = obj.ea05remdev;
		this.ab19ByEa05cfps = obj.ab19ByEa05cfps;
		this.ab19ByEa05recol = obj.ab19ByEa05recol;
		this.ab19ByEa05tiposerv = obj.ab19ByEa05tiposerv;
		this.ea05tipoiss = obj.ea05tipoiss;
		this.ea05obs = obj.ea05obs;
		this.ea05obsvalor = obj.ea05obsvalor;
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null)
			for (int i = 0; i < customFields.length; i++)
				setCustomFieldValue(customFields[i].getNome(), obj.getCustomFieldValue(customFields[i].getNome()), false);
	}

	/**
	 * Goes through the getters, so a lazy entity is loaded first. References are reduced to their
	 * ids. The array length comes from ormGetPropriedades, which counts custom fields, so the
	 * slots from 17 onward exist when custom fields are configured.
	 */
	public Object[] ormGetValores() {
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getEa05id();
		valores[1] = getEa05versao();
		valores[2] = (getEa01() == null ? null : getEa01().getValorId());
		valores[3] = getEa05serv();
		valores[4] = getEa05mat();
		valores[5] = getEa05subemp();
		valores[6] = getEa05bciss();
		valores[7] = getEa05txiss();
		valores[8] = getEa05iss();
		valores[9] = getEa05isento();
		valores[10] = getEa05remdev();
		valores[11] = (getAb19ByEa05cfps() == null ? null : getAb19ByEa05cfps().getValorId());
		valores[12] = (getAb19ByEa05recol() == null ? null : getAb19ByEa05recol().getValorId());
		valores[13] = (getAb19ByEa05tiposerv() == null ? null : getAb19ByEa05tiposerv().getValorId());
		valores[14] = getEa05tipoiss();
		valores[15] = getEa05obs();
		valores[16] = getEa05obsvalor();
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null)
			for (int i = 0; i < customFields.length; i++)
				valores[(17 + i)] = getCustomFieldValue(customFields[i].getNome());
		return valores;
	}

	public String getCampoId() {
		return "ea05id";
	}

	public Long getValorId() {
		return this.ea05id;
	}

	public void ormSetValorId(Long ea05id) {
		this.ea05id = ea05id;
	}

	public String ormGetCampoVersao() {
		return "ea05versao";
	}

	/**
	 * Goes through setEa05versao, so on an entity with an id a changed version is reported as
	 * change 2.
	 */
	public void ormSetValorVersao(int versao) {
		setEa05versao(Integer.valueOf(versao));
	}

	/**
	 * Reads the field without a lazy load and unboxes it, so a null version read from the row
	 * throws NullPointerException.
	 */
	public int ormGetValorVersao() {
		return this.ea05versao.intValue();
	}

	/**
	 * With custom fields, criaPropriedadesAgrupadas builds the combined array on each call;
	 * without them the fixed array itself is returned.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(getClass()) != null)
			return criaPropriedadesAgrupadas(this.propriedades);
		return this.propriedades;
	}

	public String ormGetSequenceName() {
		return "ea_sequence";
	}

	/**
	 * Returns index unchanged, because the id sits at position 0: index 5 gives 5.
	 */
	public int ormGetIndexId(int index) {
		int i = 0;
		return i + index;
	}

	/**
	 * Builds four relationships. Each pairs a column of this table with the target's id column and
	 * names the setter, looked up by reflection on the runtime class, that receives the joined
	 * entity. A failed lookup is wrapped in a RuntimeException, and the returned list cannot be
	 * modified.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List list = new ArrayList(4);
		try {
			Relacionamento relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ea01");
			relacionamento.setEntidadeDoParametro(new Ea01());
			relacionamento.setColunaObjeto("ea05doc");
			relacionamento.setColunaParametro("ea01id");
			relacionamento.setMetodo(getClass().getMethod("setEa01", new Class[] { Ea01Base.class }));
			list.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab19ByEa05cfps");
			relacionamento.setEntidadeDoParametro(new Ab19());
			relacionamento.setColunaObjeto("ea05cfps");
			relacionamento.setColunaParametro("ab19id");
			relacionamento
					.setMetodo(getClass().getMethod("setAb19ByEa05cfps", new Class[] { Ab19Base.class }));
			list.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab19ByEa05recol");
			relacionamento.setEntidadeDoParametro(new Ab19());
			relacionamento.setColunaObjeto("ea05recol");
			relacionamento.setColunaParametro("ab19id");
			relacionamento
					.setMetodo(getClass().getMethod("setAb19ByEa05recol", new Class[] { Ab19Base.class }));
			list.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab19ByEa05tiposerv");
			relacionamento.setEntidadeDoParametro(new Ab19());
			relacionamento.setColunaObjeto("ea05tiposerv");
			relacionamento.setColunaParametro("ab19id");
			relacionamento
					.setMetodo(getClass().getMethod("setAb19ByEa05tiposerv", new Class[] { Ab19Base.class }));
			list.add(relacionamento);
			return Collections.unmodifiableList(list);
		} catch (Exception exception) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", exception);
		}
	}

	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null)
			this.joins = criaRelacionamentos();
		return this.joins;
	}

	/**
	 * Returns null, so callers must handle the absence of a collection.
	 */
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	/**
	 * Matches join names ignoring case, so "EA01" finds the ea01 join. An unknown or null name
	 * returns null.
	 */
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (this.joins == null)
			this.joins = criaRelacionamentos();
		Object iterator = this.joins.iterator();
		while (((Iterator) iterator).hasNext()) {
			Relacionamento relacionamento = (Relacionamento) ((Iterator) iterator).next();
			if (relacionamento.getJoinName().equalsIgnoreCase(joinName))
				return relacionamento;
		}
		return null;
	}

	/**
	 * Returns a new, modifiable list on each call, holding only the cached relationships whose
	 * isCascadeJoin is true.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null)
			this.joins = criaRelacionamentos();
		List list = new ArrayList();
		Iterator iterator = this.joins.iterator();
		while (iterator.hasNext()) {
			Relacionamento relacionamento = (Relacionamento) iterator.next();
			if (relacionamento.isCascadeJoin())
				list.add(relacionamento);
		}
		return list;
	}

	/**
	 * Equality rests only on the Ea01 id, not on this entity's own id or amounts. Two Ea05 objects
	 * of the exact same runtime class are equal when both lack an Ea01, or when both have an Ea01
	 * with equal ids, including both ids being null. The other object is loaded through its
	 * getEa01 call.
	 */
	public boolean equals(Object obj) {
		if (isLazy())
			loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Ea05 other = (Ea05) obj;
		if (this.ea01 == null) {
			if (other.getEa01() != null)
				return false;
		} else if (other.getEa01() == null)
			return false;
		else if (this.ea01.getValorId() == null) {
			if (other.getEa01().getValorId() != null)
				return false;
		} else if (!this.ea01.getValorId().equals(other.getEa01().getValorId()))
			return false;

		return true;
	}

	/**
	 * Hashes the text of the Ea01 id, or an empty string when the reference or its id is null. For
	 * example, an Ea01 id of 42 hashes as "42". Objects that are equal under equals therefore get
	 * the same hash.
	 */
	public int hashCode() {
		if (isLazy())
			loadLazy();
		final StringBuffer buffer = new StringBuffer("");
		buffer.append((this.ea01 != null) && (this.ea01.getValorId() != null) ? this.ea01.getValorId() : "");
		
		return buffer.toString().hashCode();
	}

	/**
	 * Performs no checks, so it never raises a validation error.
	 */
	public void validar() throws ValidacaoCadastroException {
	}

	/**
	 * Prints name=value pairs joined by semicolons, such as "ea05id=7;ea05versao=1;...". Because
	 * the loop runs over the fixed array, custom field values are left out even though
	 * ormGetValores returns them.
	 */
	public String toString() {
		if (isLazy())
			loadLazy();
		int i = 0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = ormGetValores();
		PropriedadeVO[] lista = this.propriedades;
		int total = lista.length;
		for (int k = 0; k < total; k++) {
			PropriedadeVO propriedade = lista[k];

			if (i != 0)
				builder.append(";");
			builder.append(propriedade.getNome()).append("=").append(valores[i]);
			i++;
		}
		return builder.toString();
	}
}
