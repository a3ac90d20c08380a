/*
 * Maps one table row of five columns (id, version, two foreign keys and a date) onto an entity
 * that can load lazily. An instance built with isLazy true holds only its id; the first getter or
 * setter call other than those for the id fetches the full record through EntidadeMultitecDAO and
 * copies it in with ormDuplicarLazy. Setters report changes by column position through
 * informeAlteracao, but only once the id is set. ormQueryCreate reads columns from a result set at
 * an offset, and ormGetValores returns them in the same order as propriedades, followed by any
 * custom fields. The joins to da20 and aa30 are built once by reflection and cached.
 */
package sam.vo.scf.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.cadastro.Aa30;
import sam.vo.cas.base.Aa30Base;
import sam.vo.scf.Da20;
import sam.vo.scf.Da202;

public abstract class Da202Base extends EntidadeMultitec {

	/**
	 * Sets the version field directly rather than through setDa202versao, so construction never
	 * triggers a lazy load or a change report.
	 */
	public Da202Base(Long da202id, boolean isLazy) {
		super(isLazy);
		this.da202id = da202id;
		this.da202versao = 1;
	}

	/**
	 * Array position i matches valores[i] in ormGetValores and result-set column indice + i in
	 * ormQueryCreate; da202movim and da202user hold the ids of da20 and aa30.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("da202id",Types.BIGINT),
		new PropriedadeVO("da202versao",Types.INTEGER),
		new PropriedadeVO("da202movim",Types.BIGINT),
		new PropriedadeVO("da202user",Types.BIGINT),
		new PropriedadeVO("da202data",Types.DATE) };

	/**
	 * Filled on first use by criaRelacionamentos and reused afterwards.
	 */
	private List<Relacionamento> joins;
	protected Long da202id;
	protected Integer da202versao;
	protected Da20 da20;
	protected Aa30 aa30;
	protected Date da202data;

/**
 * No lazy load here, since a lazy instance already holds its id.
 */
public Long getDa202id() {
	return this.da202id;
}
public void setDa202id(Long da202id) {
	this.da202id = da202id;
}

public Integer getDa202versao() {
	if (isLazy())
		loadLazy();
	return this.da202versao;
}
public void setDa202versao(Integer da202versao) {
	if (isLazy())
		loadLazy();

	// Changes are not reported while the id is null; the argument 2 is the position of da202versao
	// in propriedades.
	if (this.getValorId() != null) {
		if (!isEquals(this.da202versao, da202versao)) {
			this.informeAlteracao(2);
		}
	}

	this.da202versao = da202versao;
}

public Da20 getDa20() {
	if (isLazy())
		loadLazy();
	return this.da20;
}
/**
 * Takes the base type so that criaRelacionamentos can find this method with Da20Base.class; the
 * argument is then cast to Da20.
 */
public void setDa20(Da20Base da20) {
	if (isLazy())
		loadLazy();

	if (this.getValorId() != null) {
		if (!isEquals(this.da20, da20)) {
			this.informeAlteracao(3);
		}
	}

	this.da20 = (Da20) da20;
}

public Aa30 getAa30() {
	if (isLazy())
		loadLazy();
	return this.aa30;
}
public void setAa30(Aa30Base aa30) {
	if (isLazy())
		loadLazy();

	if (this.getValorId() != null) {
		if (!isEquals(this.aa30, aa30)) {
			this.informeAlteracao(4);
		}
	}

	this.aa30 = (Aa30) aa30;
}

public Date getDa202data() {
	if (isLazy())
		loadLazy();
	return this.da202data;
}
public void setDa202data(Date da202data) {
	if (isLazy())
		loadLazy();

	if (this.getValorId() != null) {
		if (!isEquals(this.da202data, da202data)) {
			this.informeAlteracao(5);
		}
	}

	this.da202data = da202data;
}


	@Override
	public void ormQueryCreate(IResultSetControl r, int indice) throws Exception {
		da202id = r.getLong(indice + 0);
		da202versao = r.getInteger(indice + 1);
		// Related entities are created lazy with only their id, so their rows are fetched only
		// when one of their getters is used.
		da20 = new Da20(r.getLong(indice + 2), true);
		aa30 = new Aa30(r.getLong(indice + 3), true);
		da202data = r.getDate(indice + 4);
		// Custom Fields.
		PropriedadeCustom[] pcs = super.getCustomFields(getClass());
		// Custom field values come after the five fixed columns, from indice + 5 onward, in
		// getCustomFields order.
		if (pcs != null) {
			for (int i = 0; i < pcs.length; i++)
				setCustomFieldValue(pcs[i].getNome(), r.getObject(indice + 5 + i, MultiSQLType.NO_TYPED), false);
		}


	}


	/**
	 * A missing row, and any other failure, reaches the caller as a MultitecRuntimeException
	 * wrapping the cause, because the catch also wraps the not-found exception.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec em = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if (em == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			this.ormDuplicarLazy(em);
			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
			// the next access tries again.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec novoLazy) {
		// Assigns fields directly instead of using setters, so copying reports no changes and does
		// not start another lazy load.
		Da202 em = (Da202)novoLazy;
		da202id = em.da202id;
		da202versao = em.da202versao;
		da20 = em.da20;
		aa30 = em.aa30;
		da202data = em.da202data;

		// Custom Fields.
		PropriedadeCustom[] pcs = super.getCustomFields(getClass());
		if (pcs != null) {
			for (int i = 0; i < pcs.length; i++)
				setCustomFieldValue(pcs[i].getNome(), em.getCustomFieldValue(pcs[i].getNome()), false);
		}
	}

	@Override
	public Object[] ormGetValores() {
		// The length includes custom-field slots when ormGetPropriedades returns the grouped
		// array.
		Object[] valores = new Object[ormGetPropriedades().length];

		valores[0] = this.getDa202id();
		valores[1] = this.getDa202versao();
		// A foreign key is stored as the related entity's id, or null when there is no related
		// entity.
		valores[2] = (this.getDa20()==null ? null : this.getDa20().getValorId());
		valores[3] = (this.getAa30()==null ? null : this.getAa30().getValorId());
		// Converted to java.sql.Date to match the Types.DATE column.
		valores[4] = (this.getDa202data()==null ? null : new java.sql.Date(this.getDa202data().getTime()));

		// Custom Fields.
		PropriedadeCustom[] pcs = super.getCustomFields(getClass());
		if (pcs != null) {
			for (int i = 0; i < pcs.length; i++)
				valores[5 + i] = this.getCustomFieldValue(pcs[i].getNome());
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "da202id";
	}

	@Override
	public Long getValorId() {
		return da202id;
	}

	@Override
	public void ormSetValorId(Long valorId) {
		da202id = valorId;
	}

	@Override
	public String ormGetCampoVersao() {
		return "da202versao";
	}

	@Override
	public void ormSetValorVersao(int valorVersao) {
		// Goes through the setter, so a new version on a row that has an id is reported as change
		// 2.
		setDa202versao(valorVersao);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field without a lazy load and unboxes it, so a null version throws
		// NullPointerException.
		return da202versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Custom Fields.
		if (super.getCustomFields(getClass()) != null) {
			// With custom fields present, criaPropriedadesAgrupadas builds the longer array;
			// otherwise the five fixed properties are returned.
			return criaPropriedadesAgrupadas(propriedades);
		}
		else
			return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "da_sequence";
	}

	@Override
	public int ormGetIndexId(int indice) {
		// The id is the first column, so its position equals the starting offset.
		return 0 + indice;
	}

	/**
	 * Each join pairs a column of this table with the id column of the related entity and the
	 * setter to call by reflection; any lookup failure is rethrown as RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> l = new ArrayList<Relacionamento>(2);
		try {
			// Relacionamento Ascendente.
			Relacionamento join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("da20");
			join.setEntidadeDoParametro(new Da20());
			join.setColunaObjeto("da202movim");
			join.setColunaParametro("da20id");
			join.setMetodo(this.getClass().getMethod("setDa20", new Class[] { Da20Base.class } ));
			l.add(join);
			join = new Relacionamento();
			join.setJoinName("aa30");
			join.setEntidadeDoParametro(new Aa30());
			join.setColunaObjeto("da202user");
			join.setColunaParametro("aa30id");
			join.setMetodo(this.getClass().getMethod("setAa30", new Class[] { Aa30Base.class } ));
			l.add(join);
			return Collections.unmodifiableList(l);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento r : joins) {
			// Matching ignores case, so "DA20" finds the da20 join; an unknown name returns null.
			if (r.getJoinName().equalsIgnoreCase(joinName)) {
				return r;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		// Builds a new list on each call, holding only the cached joins marked as cascade.
		List<Relacionamento> l = new ArrayList<Relacionamento>();
		for (Relacionamento r : joins) {
			if (r.isCascadeJoin()) {
				l.add(r);
			}
		}
		return l;
	}

	@Override
	public boolean equals(Object obj) {
		if (isLazy())
			loadLazy();

		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Da202 other = (Da202) obj;
		// Own fields are read after loadLazy, while the other object's values are read through
		// getters, which load it if it is lazy.
		if (da20 == null) {
			if (other.getDa20() != null)
				return false;
		} else if (other.getDa20() == null) {
			return false;
		} else if (da20.getValorId() == null) {
			if (other.getDa20().getValorId() != null)
				return false;
		} else if (!da20.getValorId().equals(other.getDa20().getValorId()))
			return false;
		if (aa30 == null) {
			if (other.getAa30() != null)
				return false;
		} else if (other.getAa30() == null) {
			return false;
		} else if (aa30.getValorId() == null) {
			if (other.getAa30().getValorId() != null)
				return false;
		} else if (!aa30.getValorId().equals(other.getAa30().getValorId()))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy())
			loadLazy();

		// Concatenates both ids as text; for example, ids 12 and 3 give "123", which keeps the
		// hash consistent with equals.
		StringBuffer sb = new StringBuffer("");
		sb.append(da20 == null ? "" : da20.getValorId() == null ? "" : da20.getValorId());
		sb.append(aa30 == null ? "" : aa30.getValorId() == null ? "" : aa30.getValorId());
		return sb.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy())
			loadLazy();

		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		// Only the five fixed properties are printed, giving output such as
		// da202id=5;da202versao=1;… with no custom fields.
		for (PropriedadeVO vo : propriedades) {
			if (i != 0)
				sb.append(";");
			sb.append(vo.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {

	}

}
