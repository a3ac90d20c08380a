/*
 * Maps one table row to an entity that can load itself lazily. The fourteen column descriptors in
 * propriedades line up by position with the array built by ormGetValores and with the result-set
 * offsets read by ormQueryCreate, and any custom fields follow after position 13. A lazy instance
 * starts with only its id and fills the rest through loadLazy the first time most accessors,
 * equals, hashCode or toString run. Setters on an entity that already has an id report each
 * changed property to the base class. Four id columns are described as Relacionamento joins, which
 * are built once and cached in joins.
 */
package sam.vo.sfp.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab20;
import cadastro.Ab83;
import cadastro.Ab98;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.cgs.base.Ab98Base;
import sam.vo.sfp.Fb06;

public abstract class Fb06Base extends EntidadeMultitec {
	/**
	 * Column order is the contract here: position i names the column whose value is at valores[i]
	 * and at result-set offset index + i. The BIGINT columns fb06empresa, fb06trab, fb06cargo and
	 * fb06cc hold the ids of the aa65, ab83, ab98 and ab20 references.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("fb06id", java.sql.Types.BIGINT),
		new PropriedadeVO("fb06versao", java.sql.Types.INTEGER),
		new PropriedadeVO("fb06empresa", java.sql.Types.BIGINT),
		new PropriedadeVO("fb06trab", java.sql.Types.BIGINT),
		new PropriedadeVO("fb06data", java.sql.Types.DATE),
		new PropriedadeVO("fb06cargo", java.sql.Types.BIGINT),
		new PropriedadeVO("fb06cc", java.sql.Types.BIGINT),
		new PropriedadeVO("fb06anterior", java.sql.Types.DOUBLE),
		new PropriedadeVO("fb06atual", java.sql.Types.DOUBLE),
		new PropriedadeVO("fb06motivo", java.sql.Types.VARCHAR),
		new PropriedadeVO("fb06hs", java.sql.Types.INTEGER),
		new PropriedadeVO("fb06saltipo", java.sql.Types.INTEGER),
		new PropriedadeVO("fb06du", java.sql.Types.VARCHAR),
		new PropriedadeVO("fb06nv", java.sql.Types.INTEGER)
	};

	/**
	 * Holds the unmodifiable join list, which stays null until one of the ormGet relationship
	 * methods first asks for it.
	 */
	private List<Relacionamento> joins;

	protected Long fb06id;
	protected Integer fb06versao;
	/**
	 * Reference fields hold entity objects, but only their ids are written out, through the
	 * matching BIGINT column.
	 */
	protected Aa65 aa65;
	protected Ab83 ab83;
	protected Date fb06data;
	protected Ab98 ab98;
	protected Ab20 ab20;
	protected Decimal fb06anterior;
	protected Decimal fb06atual;
	protected String fb06motivo;
	protected Integer fb06hs;
	protected Integer fb06saltipo;
	protected String fb06du;
	protected Integer fb06nv;

	/**
	 * Every new instance starts at version 1. With isLazy true, only the id is meaningful until
	 * the first access calls loadLazy, so the id must match a stored row or that access throws.
	 */
	public Fb06Base(Long fb06id, boolean isLazy) {
		super(isLazy);
		this.fb06id = fb06id;
		this.fb06versao = Integer.valueOf(1);
	}

	public Long getFb06id() {
		return this.fb06id;
	}
	/**
	 * Unlike the other setters, this one neither loads lazily nor reports a change.
	 */
	public void setFb06id(Long fb06id) {
		this.fb06id = fb06id;
	}
	public Integer getFb06versao() {
		if (isLazy()) {
			loadLazy();
		}
		return this.fb06versao;
	}
	public void setFb06versao(Integer fb06versao) {
		// Loading before assigning matters: otherwise isLazy would stay true, and a later getter
		// would run loadLazy, whose ormDuplicarLazy would overwrite the new value with the stored
		// one.
		if (isLazy()) loadLazy();
		// A change is reported only once the entity has an id, so filling a new row flags nothing.
		// The number passed is the property's position in propriedades plus one, for example 2 for
		// fb06versao, which sits at position 1.
		if (getValorId() != null && !isEquals(this.fb06versao, fb06versao))informeAlteracao(2);
		this.fb06versao = fb06versao;
	}
	public Aa65 getAa65() {
		if (isLazy()) loadLazy();
		return this.aa65;
	}
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.aa65, aa65))informeAlteracao(3);
		// The parameter is typed by the base class, so the cast throws ClassCastException for any
		// other Aa65Base subtype; null passes through unchanged.
		this.aa65 = (Aa65) aa65;
	}
	public Ab83 getAb83() {
		if (isLazy()) loadLazy();
		return this.ab83;
	}
	public void setAb83(Ab83Base ab83) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab83, ab83))informeAlteracao(4);
		this.ab83 = (Ab83) ab83;
	}
	public Date getFb06data() {
		if (isLazy()) loadLazy();
		return this.fb06data;
	}
	public void setFb06data(Date fb06data) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.fb06data, fb06data))informeAlteracao(5);
		this.fb06data = fb06data;
	}
	public Ab98 getAb98() {
		if (isLazy()) loadLazy();
		return this.ab98;
	}
	public void setAb98(Ab98Base ab98) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab98, ab98))informeAlteracao(6);
		this.ab98 = (Ab98) ab98;
	}
	public Ab20 getAb20() {
		if (isLazy()) loadLazy();
		return this.ab20;
	}
	public void setAb20(Ab20Base ab20) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab20, ab20))informeAlteracao(7);
		this.ab20 = (Ab20) ab20;
	}
	public Decimal getFb06anterior() {
		if (isLazy()) loadLazy();
		return this.fb06anterior;
	}
	public void setFb06anterior(Decimal fb06anterior) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.fb06anterior, fb06anterior))informeAlteracao(8);
		this.fb06anterior = fb06anterior;
	}
	public Decimal getFb06atual() {
		if (isLazy()) loadLazy();
		return this.fb06atual;
	}
	public void setFb06atual(Decimal fb06atual) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.fb06atual, fb06atual))informeAlteracao(9);
		this.fb06atual = fb06atual;
	}
	public String getFb06motivo() {
		if (isLazy()) loadLazy();
		return this.fb06motivo;
	}
	public void setFb06motivo(String fb06motivo) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.fb06motivo, fb06motivo))informeAlteracao(10);
		this.fb06motivo = fb06motivo;
	}
	public Integer getFb06hs() {
		if (isLazy()) loadLazy();
		return this.fb06hs;
	}
	public void setFb06hs(Integer fb06hs) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.fb06hs, fb06hs))informeAlteracao(11);
		this.fb06hs = fb06hs;
	}
	public Integer getFb06saltipo() {
		if (isLazy()) loadLazy();
		return this.fb06saltipo;
	}
	public void setFb06saltipo(Integer fb06saltipo) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.fb06saltipo, fb06saltipo))informeAlteracao(12);
		this.fb06saltipo = fb06saltipo;
	}
	public String getFb06du() {
		if (isLazy()) loadLazy();
		return this.fb06du;
	}
	public void setFb06du(String fb06du) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.fb06du, fb06du))informeAlteracao(13);
		this.fb06du = fb06du;
	}
	public Integer getFb06nv() {
		if (isLazy()) loadLazy();
		return this.fb06nv;
	}
	public void setFb06nv(Integer fb06nv) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.fb06nv, fb06nv))informeAlteracao(14);
		this.fb06nv = fb06nv;
	}
	/**
	 * Reads the columns from index onward in propriedades order. With index 1, for example, fb06id
	 * comes from 1, fb06nv from 14 and custom fields from 15 on. References become lazy stubs that
	 * carry only an id.
	 */
	public void ormQueryCreate(IResultSetControl rs, int index)
		throws Exception {
		fb06id = rs.getLong(index + 0);
		fb06versao = rs.getInteger(index + 1);
		aa65 = new Aa65(rs
						.getLong(index + 2), true);
		ab83 = new Ab83(rs
						.getLong(index + 3), true);
		fb06data = rs.getDate(index + 4);
		// A null fb06cargo leaves ab98 as null instead of creating a stub.
		ab98 = (rs.getLong(index + 5) == null) ? null : new Ab98(rs
						.getLong(index + 5), true);
		ab20 = new Ab20(rs
						.getLong(index + 6), true);
		fb06anterior = rs.getDecimal(index + 7);
		fb06atual = rs.getDecimal(index + 8);
		fb06motivo = rs.getString(index + 9);
		fb06hs = rs.getInteger(index + 10);
		fb06saltipo = rs.getInteger(index + 11);
		fb06du = rs.getString(index + 12);
		fb06nv = rs.getInteger(index + 13);

		// Custom fields, when the class has any, follow the 14 fixed columns and are read untyped.
		// The false flag is passed the same way in ormDuplicarLazy.
		PropriedadeCustom[] pros = super.getCustomFields(getClass());
		if (pros != null) {
			for (int i = 0; i < pros.length; i++)
				setCustomFieldValue(pros[i].getNome(), rs
								.getObject(index + 14 + i, MultiSQLType.NO_TYPED), false);
		}
	}

	/**
	 * Fetches the row by the current id and copies it in. A missing row throws
	 * MultitecRuntimeException inside the try, and the catch wraps that exception like any other,
	 * so callers get the generic load error with the real cause attached. isLazy is cleared only
	 * after the copy succeeds, so a failed load leaves the instance lazy and the next access tries
	 * again.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec bean = new EntidadeMultitecDAO().getInstancia(
							getClass(), getValorId());
			if (bean == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(bean);
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Copies field references rather than cloning, so the reference entities and Decimal values
	 * are shared with bean. bean must be an Fb06, or the cast throws.
	 */
	public void ormDuplicarLazy(EntidadeMultitec bean) {
		Fb06 b = (Fb06) bean;
		fb06id = b.fb06id;
		fb06versao = b.fb06versao;
		aa65 = b.aa65;
		ab83 = b.ab83;
		fb06data = b.fb06data;
		ab98 = b.ab98;
		ab20 = b.ab20;
		fb06anterior = b.fb06anterior;
		fb06atual = b.fb06atual;
		fb06motivo = b.fb06motivo;
		fb06hs = b.fb06hs;
		fb06saltipo = b.fb06saltipo;
		fb06du = b.fb06du;
		fb06nv = b.fb06nv;

		PropriedadeCustom[] pros = super.getCustomFields(getClass());
		if (pros != null)
			for (int i = 0; i < pros.length; i++)
				setCustomFieldValue(pros[i].getNome(), b.getCustomFieldValue(pros[i].getNome()), false);
	}

	/**
	 * The array is sized from ormGetPropriedades, so it has room for the custom slots. Each
	 * reference contributes only its id, and the date is turned into java.sql.Date for JDBC.
	 * Reading through the getters loads a lazy instance first.
	 */
	public Object[] ormGetValores() {
		Object[] valores = new Object[ormGetPropriedades().length];

		valores[0] = getFb06id();
		valores[1] = getFb06versao();
		valores[2] = ((getAa65() == null) ? null : getAa65().getValorId());
		valores[3] = ((getAb83() == null) ? null : getAb83().getValorId());
		valores[4] = ((getFb06data() == null) ? null : new java.sql.Date(getFb06data().getTime()));
		valores[5] = ((getAb98() == null) ? null : getAb98().getValorId());
		valores[6] = ((getAb20() == null) ? null : getAb20().getValorId());
		valores[7] = getFb06anterior();
		valores[8] = getFb06atual();
		valores[9] = getFb06motivo();
		valores[10] = getFb06hs();
		valores[11] = getFb06saltipo();
		valores[12] = getFb06du();
		valores[13] = getFb06nv();

		PropriedadeCustom[] pros = super.getCustomFields(getClass());
		if (pros != null) {
			for (int i = 0; i < pros.length; i++) {
				valores[(14 + i)] = getCustomFieldValue(pros[i]
					.getNome());
			}
		}
		return valores;
	}

	public String getCampoId() {
		return "fb06id";
	}
	public Long getValorId() {
		return this.fb06id;
	}
	public void ormSetValorId(Long id) {
		this.fb06id = id;
	}
	public String ormGetCampoVersao() {
		return "fb06versao";
	}
	/**
	 * Goes through the setter, so a version change on a saved entity is reported as change 2, like
	 * any other edit.
	 */
	public void ormSetValorVersao(int versao) {
		setFb06versao(Integer.valueOf(versao));
	}
	public int ormGetValorVersao() {
		return this.fb06versao.intValue();
	}
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields present, the base class builds a combined descriptor array; otherwise
		// the fixed 14 descriptors are returned as they are.
		if (super.getCustomFields(getClass()) != null) return criaPropriedadesAgrupadas(this.propriedades);
		return this.propriedades;
	}
	public String ormGetSequenceName() {
		return "fb_sequence";
	}
	/**
	 * The id is the first column of the row, so its offset equals the starting index.
	 */
	public int ormGetIndexId(int index) {
		return 0 + index;
	}
	/**
	 * Each join pairs a column of this row (colunaObjeto) with the target's id column and stores
	 * the setter that receives the loaded target. getMethod is looked up on the concrete class,
	 * and any lookup failure becomes a RuntimeException.
	 */
	@SuppressWarnings("rawtypes")
	private List<Relacionamento> criaRelacionamentos() {
		List joins = new ArrayList(4);
		try {
			Relacionamento join = new Relacionamento();

			join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("fb06empresa");
			join.setColunaParametro("aa65id");
			join.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
			joins.add(join);

			join = new Relacionamento();
			join.setJoinName("ab83");
			join.setEntidadeDoParametro(new Ab83());
			join.setColunaObjeto("fb06trab");
			join.setColunaParametro("ab83id");
			join.setMetodo(getClass().getMethod("setAb83", Ab83Base.class));
			joins.add(join);

			join = new Relacionamento();
			join.setJoinName("ab98");
			join.setEntidadeDoParametro(new Ab98());
			join.setColunaObjeto("fb06cargo");
			join.setColunaParametro("ab98id");
			join.setMetodo(getClass().getMethod("setAb98", Ab98Base.class));
			joins.add(join);

			join = new Relacionamento();
			join.setJoinName("ab20");
			join.setEntidadeDoParametro(new Ab20());
			join.setColunaObjeto("fb06cc");
			join.setColunaParametro("ab20id");
			join.setMetodo(getClass().getMethod("setAb20", Ab20Base.class));
			joins.add(join);

			return Collections.unmodifiableList(joins);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	/**
	 * Builds the list on the first call; later calls return the same cached list.
	 */
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null) this.joins = criaRelacionamentos();
		return this.joins;
	}
	@SuppressWarnings("rawtypes")
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
	/**
	 * Matching ignores case, so "AB83" finds the ab83 join. Returns null when no name matches.
	 */
	public Relacionamento ormGetRelacionamentoByName(String joinName)
		throws Exception {
		if (this.joins == null) this.joins = criaRelacionamentos();
		for (Relacionamento relacionamento : this.joins) {
			if (relacionamento.getJoinName().equalsIgnoreCase(joinName))
				return relacionamento;
		}

		return null;
	}
	/**
	 * Returns a new list on each call, possibly empty, holding only the joins flagged as cascade.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) this.joins = criaRelacionamentos();
		List<Relacionamento> aux = new ArrayList<Relacionamento>();
		for (Relacionamento join : this.joins) {
			if (join.isCascadeJoin()) aux.add(join);
		}

		return aux;
	}
	/**
	 * Equality uses only the aa65 id, the ab83 id and fb06data, while fb06id and the remaining
	 * fields are ignored. Two rows that differ only in fb06atual therefore compare equal. Two
	 * references that both have null ids count as equal, and reading other through its getters
	 * loads it if it is lazy.
	 */
	public boolean equals(Object obj) {
		if (isLazy()) loadLazy();
		if (this == obj) return true;
		if (null == obj) return false;
		if (getClass() != obj.getClass()) return false;
		Fb06 other = (Fb06) obj;
		if (this.aa65 == null) {
			if (other.getAa65() != null) return false;
		} else {
			if (other.getAa65() == null) return false;

			if (this.aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null) return false;
			} else if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))
				return false;

		}

		if (this.ab83 == null) {
			if (other.getAb83() != null) return false;
		} else {
			if (other.getAb83() == null) return false;

			if (this.ab83.getValorId() == null) {
				if (other.getAb83().getValorId() != null) return false;
			} else if (!this.ab83.getValorId().equals(other.getAb83().getValorId()))
				return false;

		}

		if (this.fb06data == null) {
			if (other.getFb06data() != null) return false;
		} else if (!this.fb06data.equals(other.getFb06data()))
			return false;

		return true;
	}
	/**
	 * Concatenates the same three parts that equals compares, so equal objects hash alike. For
	 * example, aa65 id 1, ab83 id 23 and a null date give "123", the same string as ids 12 and 3.
	 * That makes collisions possible, but equality stays correct.
	 */
	public int hashCode() {
		if (isLazy()) loadLazy();
		StringBuffer buffer = new StringBuffer("");
		buffer.append(
			(this.aa65 == null) ||
			(this.aa65.getValorId() == null) ? "" : this.aa65.getValorId());
		buffer.append(
			(this.ab83 == null) ||
			(this.ab83.getValorId() == null) ? "" : this.ab83.getValorId());
		buffer.append(this.fb06data == null ? "" : this.fb06data);
		return buffer.toString().hashCode();
	}
	/**
	 * Prints name=value pairs joined by ";", such as "fb06id=5;fb06versao=1;...". The loop walks
	 * the fixed propriedades, so custom values in valores are left out.
	 */
	public String toString() {
		if (isLazy()) loadLazy();
		int i = 0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO prop : this.propriedades) {
			if (i != 0) builder.append(";");
			builder
				.append(prop.getNome())
				.append("=")
				.append(valores[i]);
			i++;
		}
		return builder.toString();
	}

	/**
	 * Runs no checks here, so saving is never refused by this class unless a subclass overrides
	 * it.
	 */
	public void validar()
		throws ValidacaoCadastroException {
	}
}
