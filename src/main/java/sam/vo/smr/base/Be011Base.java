/*
 * Maps a row of five columns (id, version, a Be01 key, an Ab50 key and a quantity), plus any
 * custom fields registered for the class, to this object and back. ormQueryCreate fills fields
 * from a result set, ormGetValores returns them in the same column order, and criaRelacionamentos
 * describes how the two key columns join to Be01 and Ab50. While isLazy() is true, each getter and
 * setter, as well as equals, hashCode and toString, first calls loadLazy, which fetches the stored
 * record and copies its fields in.
 */
package sam.vo.smr.base;

import java.sql.Types;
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
import cadastro.Ab50;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.smr.Be01;
import sam.vo.smr.Be011;

public abstract class Be011Base extends EntidadeMultitec {

	protected Long be011id;
	protected Integer be011versao;
	protected Be01 be01;
	protected Ab50 ab50;
	protected Decimal be011qt;

	/**
	 * This order fixes each value's slot in ormQueryCreate, ormGetValores and toString; be011serv
	 * holds the Be01 id, be011item the Ab50 id, and custom fields follow from index 5.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("be011id", Types.BIGINT),
		new PropriedadeVO("be011versao", Types.INTEGER),
		new PropriedadeVO("be011serv", Types.BIGINT),
		new PropriedadeVO("be011item", Types.BIGINT),
		new PropriedadeVO("be011qt", Types.DOUBLE)
	};
	private List<Relacionamento> joins;

	/**
	 * Version starts at 1 for each instance; the id may be null, as the subclasses' no-argument
	 * constructors pass it.
	 */
	public Be011Base(Long id, boolean novo) {
		super(novo);
		this.be011id = id;
		this.be011versao = 1;
	}

	public Long getBe011id() {
		return be011id;
	}

	public void setBe011id(Long FL_id) {
		this.be011id = FL_id;
	}

	public Integer getBe011versao() {
		if (isLazy()) {
			loadLazy();
		}
		return this.be011versao;
	}

	/**
	 * Loading before the write matters, since a later load would copy stored values over this one.
	 * Changes are reported only once the record has an id, with a number one above the property's
	 * index in propriedades (versao at 1 reports 2, be011qt at 4 reports 5).
	 */
	public void setBe011versao(Integer lock) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.be011versao, lock)) {
			informeAlteracao(2);
		}
		this.be011versao = lock;
	}

	public Be01 getBe01() {
		if (isLazy()) {
			loadLazy();
		}
		return this.be01;
	}

	/**
	 * The cast requires any Be01Base passed here to be a Be01, or a ClassCastException is thrown;
	 * null passes through.
	 */
	public void setBe01(Be01Base be01) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.be01, be01)) {
			informeAlteracao(3);
		}
		this.be01 = (Be01) be01;
	}

	public Ab50 getAb50() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab50;
	}

	public void setAb50(Ab50Base ab50) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab50, ab50)) {
			informeAlteracao(4);
		}
		this.ab50 = (Ab50) ab50;
	}

	public Decimal getBe011qt() {
		if (isLazy()) {
			loadLazy();
		}
		return this.be011qt;
	}

	public void setBe011qt(Decimal quantidade) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.be011qt, quantidade)) {
			informeAlteracao(5);
		}
		this.be011qt = quantidade;
	}

	/**
	 * Columns are read consecutively from inicio in propriedades order; with inicio 1 the fixed
	 * columns are 1 to 5 and the first custom field is read at 6. Related objects are built from
	 * their key ids with the flag true rather than fetched.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int inicio) throws Exception {
		int inc = inicio;
		this.be011id = rs.getLong(inc++);
		this.be011versao = rs.getInteger(inc++);
		this.be01 = new Be01(rs.getLong(inc++), true);
		this.ab50 = new Ab50(rs.getLong(inc++), true);
		this.be011qt = rs.getDecimal(inc++);
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				Object o = rs.getObject(inc + i, MultiSQLType.NO_TYPED);
				setCustomFieldValue(customs[i].getNome(), o, false);
			}
		}
	}

	/**
	 * Clearing isLazy after the copy lets later accessors skip loading. The not-found exception is
	 * caught by the same catch and rewrapped, so callers see the general message with it as cause.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec e1 = dao.getInstancia(this.getClass(), getValorId());
			if (e1 == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(e1);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Assigns fields directly rather than through setters, so copying reports no changes; e must
	 * be a Be011 or the cast fails.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec e) {
		Be011 lc = (Be011) e;
		this.be011id = lc.be011id;
		this.be011versao = lc.be011versao;
		this.be01 = lc.be01;
		this.ab50 = lc.ab50;
		this.be011qt = lc.be011qt;
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				setCustomFieldValue(customs[i].getNome(), lc.getCustomFieldValue(customs[i].getNome()), false);
			}
		}
	}

	@Override
	public void validar() throws ValidacaoCadastroException {

	}

	/**
	 * Getters are used so a lazy instance loads first; related objects are written as their ids,
	 * and custom values go from index 5 of an array sized by ormGetPropriedades.
	 */
	@Override
	public Object[] ormGetValores() {

		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getBe011id();
		valores[1] = this.getBe011versao();
		valores[2] = this.getBe01() == null ? null : this.getBe01().getValorId();
		valores[3] = this.getAb50() == null ? null : this.getAb50().getValorId();
		valores[4] = this.getBe011qt();
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				valores[5 + i] = this.getCustomFieldValue(customs[i].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "be011id";
	}

	@Override
	public Long getValorId() {
		return this.be011id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.be011id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "be011versao";
	}

	@Override
	public void ormSetValorVersao(int v) {
		this.setBe011versao(v);
	}

	@Override
	public int ormGetValorVersao() {
		return this.be011versao;
	}

	/**
	 * Returns the shared propriedades array as is unless custom fields exist, in which case
	 * criaPropriedadesAgrupadas supplies the combined list.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeVO[] vos;
		if (super.getCustomFields(this.getClass()) != null) {
			vos = this.criaPropriedadesAgrupadas(propriedades);
		} else {
			vos = propriedades;
		}
		return vos;
	}

	@Override
	public String ormGetSequenceName() {
		return "be_sequence";
	}

	@Override
	public int ormGetIndexId(int chave) {
		return 0 + chave;
	}

	/**
	 * Each join ties a column of this row to the related entity's id column and records the setter
	 * to call; if getMethod cannot find that setter, the failure surfaces as a RuntimeException.
	 * The returned list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> list = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("be01");
			rel.setEntidadeDoParametro(new Be01());
			rel.setColunaObjeto("be011serv");
			rel.setColunaParametro("be01id");
			rel.setMetodo(this.getClass().getMethod("setBe01", new Class[]{Be01Base.class}));
			list.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab50");
			rel.setEntidadeDoParametro(new Ab50());
			rel.setColunaObjeto("be011item");
			rel.setColunaParametro("ab50id");
			rel.setMetodo(this.getClass().getMethod("setAb50", new Class[]{Ab50Base.class}));
			list.add(rel);
			return Collections.unmodifiableList(list);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null) {
			this.joins = this.criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	/**
	 * Matches join names ignoring case, so "BE01" finds be01; a null or unknown name returns null.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		if (this.joins == null) {
			this.joins = this.criaRelacionamentos();
		}
		for (Relacionamento r : joins) {
			if (r.getJoinName().equalsIgnoreCase(nome)) {
				return r;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) {
			this.joins = this.criaRelacionamentos();
		}
		List<Relacionamento> cascade = new ArrayList<Relacionamento>();
		for (Relacionamento r : joins) {
			if (r.isCascadeJoin()) {
				cascade.add(r);
			}
		}
		return cascade;
	}

	/**
	 * Identity is the pair of Be01 and Ab50 ids only: id, version and be011qt are ignored, so rows
	 * with the same pair but different quantities are equal. The other side loads through its
	 * getters, and two related objects without ids count as matching.
	 */
	@Override
	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}
		if (this == obj) {
			return true;
		} else if (null == obj) {
			return false;
		} else if (getClass() != obj.getClass()) {
			return false;
		}
		Be011 other = (Be011) obj;
		if (be01 == null) {
			if (other.getBe01() != null) {
				return false;
			}
		} else if (other.getBe01() == null) {
			return false;
		} else if (getBe01().getValorId() == null) {
			if (other.getBe01().getValorId() != null) {
				return false;
			}
		} else if (!be01.getValorId().equals(other.getBe01().getValorId())) {
			return false;
		}
		if (ab50 == null) {
			if (other.getAb50() != null) {
				return false;
			}
		} else if (other.getAb50() == null) {
			return false;
		} else if (getAb50().getValorId() == null) {
			if (other.getAb50().getValorId() != null) {
				return false;
			}
		} else if (!ab50.getValorId().equals(other.getAb50().getValorId())) {
			return false;
		}
		return true;
	}

	/**
	 * Hashes the same pair equals compares, joined as text, so equal objects share a hash; ids 12
	 * and 3 give "123", as do 1 and 23.
	 */
	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer texto = new StringBuffer("");
		texto.append((getBe01() != null && getBe01().getValorId() != null) ? getBe01().getValorId() : "");
		texto.append((getAb50() != null && getAb50().getValorId() != null) ? getAb50().getValorId() : "");
		return texto.toString().hashCode();
	}

	/**
	 * Walks only the fixed propriedades, so custom fields are left out, giving text such as
	 * be011id=5;be011versao=1;be011serv=...
	 */
	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO p : propriedades) {
			if (i != 0) {
				sb.append(";");
			}
			sb.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}
}
