/*
 * Maps one row of a table with columns prefixed cb051 to a lazily loadable entity whose primary
 * key is cb051id, with links to Cb05, Ea011 and Ab19 records. Getters and setters load the full
 * row on first use when the object was built as a lazy reference, and setters report changes only
 * once an id exists. ormQueryCreate and ormGetValores read and write values in the order of
 * propriedades, with any custom fields after the ten base columns. Join metadata is built once per
 * instance and cached in joins. Equality and hashing use only the Cb05 and Ea011 ids.
 */
package sam.vo.scv.base;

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
import cadastro.Ab19;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.scv.Cb05;
import sam.vo.scv.Cb051;
import sam.vo.srf.Ea011;
import sam.vo.srf.base.Ea011Base;

public abstract class Cb051Base extends EntidadeMultitec {
   
    /**
     * Cache for criaRelacionamentos; each instance fills it on the first relationship lookup and
     * reuses it after that.
     */
    private List<Relacionamento> joins;
           

	/**
	 * Read by getValorId without triggering a lazy load, so a lazy reference can still report its
	 * id.
	 */
	protected Long cb051id;
	protected Integer cb051versao;
	/**
	 * Stored in column cb051cc, linked to cb05id; ea011 uses cb051item and ab19 uses cb051just.
	 */
	protected Cb05 cb05;
	protected Ea011 ea011;
	protected Decimal cb051qtreal;
	protected Decimal cb051valor;
	protected Decimal cb051quebra;
	protected Decimal cb051qttotal;
	protected Decimal cb051qtabatida;
	protected Ab19 ab19;

	// Tipos SQL: -5 = BIGINT, 4 = INTEGER, 8 = DOUBLE
	PropriedadeVO[] propriedades = { new PropriedadeVO("cb051id", java.sql.Types.BIGINT), new PropriedadeVO("cb051versao", java.sql.Types.INTEGER), new PropriedadeVO("cb051cc", java.sql.Types.BIGINT), new PropriedadeVO("cb051item", java.sql.Types.BIGINT), new PropriedadeVO("cb051qtreal", java.sql.Types.DOUBLE), new PropriedadeVO("cb051valor", java.sql.Types.DOUBLE), new PropriedadeVO("cb051quebra", java.sql.Types.DOUBLE), new PropriedadeVO("cb051qttotal", java.sql.Types.DOUBLE), new PropriedadeVO("cb051qtabatida", java.sql.Types.DOUBLE), new PropriedadeVO("cb051just", java.sql.Types.BIGINT) };

	/**
	 * A new object starts at version 1; with lazy true, only the key is set until some accessor
	 * calls loadLazy.
	 */
	public Cb051Base(Long pk, boolean lazy) {
		super(lazy);
		this.cb051id = pk;
		this.cb051versao = 1;
	}

	public Long getCb051id() {
		return this.cb051id;
	}
	public void setCb051id(Long cb051id) {
		this.cb051id = cb051id;
	}
	public Integer getCb051versao() {
		if (isLazy())
			loadLazy();
		return this.cb051versao;
	}
	public void setCb051versao(Integer cb051versao) {
		if (isLazy())
			loadLazy();
		// Changes are reported only when an id is present; the argument runs one above the
		// column's position in propriedades, so version at position 1 passes 2.
		if (getValorId() != null)
			if (!isEquals(this.cb051versao, cb051versao))
				informeAlteracao(2);
		this.cb051versao = cb051versao;
	}
	public Cb05 getCb05() {
		if (isLazy())
			loadLazy();
		return this.cb05;
	}
	public void setCb05(Cb05Base cb05) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.cb05, cb05))
				informeAlteracao(3);
		// The parameter takes the base type so the reflective lookup in criaRelacionamentos can
		// find it by Cb05Base.class; the cast requires a Cb05 at runtime.
		this.cb05 = (Cb05) cb05;
	}
	public Ea011 getEa011() {
		if (isLazy())
			loadLazy();
		return this.ea011;
	}
	public void setEa011(Ea011Base ea011) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.ea011, ea011))
				informeAlteracao(4);
		this.ea011 = (Ea011) ea011;
	}
	public Decimal getCb051qtreal() {
		if (isLazy())
			loadLazy();
		return this.cb051qtreal;
	}
	public void setCb051qtreal(Decimal cb051qtreal) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.cb051qtreal, cb051qtreal))
				informeAlteracao(5);
		this.cb051qtreal = cb051qtreal;
	}
	public Decimal getCb051valor() {
		if (isLazy())
			loadLazy();
		return this.cb051valor;
	}
	public void setCb051valor(Decimal cb051valor) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.cb051valor, cb051valor))
				informeAlteracao(6);
		this.cb051valor = cb051valor;
	}
	public Decimal getCb051quebra() {
		if (isLazy())
			loadLazy();
		return this.cb051quebra;
	}
	public void setCb051quebra(Decimal cb051quebra) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.cb051quebra, cb051quebra))
				informeAlteracao(7);
		this.cb051quebra = cb051quebra;
	}
	public Decimal getCb051qttotal() {
		if (isLazy())
			loadLazy();
		return this.cb051qttotal;
	}
	public void setCb051qttotal(Decimal cb051qttotal) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.cb051qttotal, cb051qttotal))
				informeAlteracao(8);
		this.cb051qttotal = cb051qttotal;
	}
	public Decimal getCb051qtabatida() {
		if (isLazy())
			loadLazy();
		return this.cb051qtabatida;
	}
	public void setCb051qtabatida(Decimal cb051qtabatida) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.cb051qtabatida, cb051qtabatida))
				informeAlteracao(9);
		this.cb051qtabatida = cb051qtabatida;
	}
	public Ab19 getAb19() {
		if (isLazy())
			loadLazy();
		return this.ab19;
	}
	public void setAb19(Ab19Base ab19) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.ab19, ab19))
				informeAlteracao(10);
		this.ab19 = (Ab19) ab19;
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int posicao) throws Exception {

		// Offsets follow propriedades; for example, with posicao 1 the id is read at 1 and the
		// ab19 key at 10.
		this.cb051id = rs.getLong(posicao + 0);
		this.cb051versao = rs.getInteger(posicao + 1);
		// Cb05 and Ea011 are wrapped as lazy references here and are only loaded when their own
		// accessors run.
		this.cb05 = new Cb05(rs.getLong(posicao + 2), true);
		this.ea011 = new Ea011(rs.getLong(posicao + 3), true);
		this.cb051qtreal = rs.getDecimal(posicao + 4);
		this.cb051valor = rs.getDecimal(posicao + 5);
		this.cb051quebra = rs.getDecimal(posicao + 6);
		this.cb051qttotal = rs.getDecimal(posicao + 7);
		this.cb051qtabatida = rs.getDecimal(posicao + 8);
		// Only ab19 is left null when its column is null.
		this.ab19 = rs.getLong(posicao + 9) == null ? null : new Ab19(rs.getLong(posicao + 9), true);

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());

		if (customFields != null)
			for (int indice = 0; indice < customFields.length; indice++)
				setCustomFieldValue(customFields[indice].getNome(), rs.getObject(posicao + 10 + indice, MultiSQLType.NO_TYPED), false);
	}

	/**
	 * Fetches a fresh copy of the row by id through the DAO, copies its state into this object and
	 * clears the lazy flag; any failure becomes a MultitecRuntimeException.
	 */
	private void loadLazy() {
		try {

			EntidadeMultitecDAO multitecDAO = new EntidadeMultitecDAO();
			EntidadeMultitec obj = multitecDAO.getInstancia(this.getClass(), this.getValorId());

			if (obj == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");

			// isLazy is cleared only after the copy succeeds, so a failed load is tried again on
			// the next access.
			ormDuplicarLazy(obj);
			this.isLazy = false;

		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec obj) {

		// The argument must be a Cb051; the fields receive the same object references as the
		// loaded instance, not copies.
		Cb051 instancia = (Cb051) obj;

		this.cb051id = instancia.cb051id;
		this.cb051versao = instancia.cb051versao;
		this.cb05 = instancia.cb05;

		this.ea011 = instancia.ea011;
		this.cb051qtreal = instancia.cb051qtreal;
		this.cb051valor = instancia.cb051valor;
		this.cb051quebra = instancia.cb051quebra;
		this.cb051qttotal = instancia.cb051qttotal;
		this.cb051qtabatida = instancia.cb051qtabatida;
		this.ab19 = instancia.ab19;

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());

		if (customFields != null)
			for (int indice = 0; indice < customFields.length; indice++)
				setCustomFieldValue(customFields[indice].getNome(), instancia.getCustomFieldValue(customFields[indice].getNome()), false);
	}

	@Override
	public Object[] ormGetValores() {

		// The length comes from ormGetPropriedades, which includes custom fields when any exist,
		// so the indexes from 10 onward are in range.
		Object[] valores = new Object[this.ormGetPropriedades().length];

		// Reading through the getters forces a lazy load before any values are collected.
		valores[0] = this.getCb051id();
		valores[1] = this.getCb051versao();
		// Related entities are stored only as their ids, matching the BIGINT foreign key columns.
		valores[2] = this.getCb05() == null ? null : this.getCb05().getValorId();
		valores[3] = this.getEa011() == null ? null : this.getEa011().getValorId();
		valores[4] = this.getCb051qtreal();
		valores[5] = this.getCb051valor();
		valores[6] = this.getCb051quebra();
		valores[7] = this.getCb051qttotal();
		valores[8] = this.getCb051qtabatida();
		valores[9] = this.getAb19() == null ? null : this.getAb19().getValorId();

		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());

		if (customFields != null)
			for (int indice = 0; indice < customFields.length; indice++)
				valores[10 + indice] = getCustomFieldValue(customFields[indice].getNome());

		return valores;
	}

	@Override
	public String getCampoId() {
		return "cb051id";
	}

	@Override
	public Long getValorId() {
		return this.cb051id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		this.cb051id = valor;
	}

	@Override
	public String ormGetCampoVersao() {
		return "cb051versao";
	}

	@Override
	public void ormSetValorVersao(int valor) {
		// Goes through the setter, so a version change is also reported through informeAlteracao.
		this.setCb051versao(valor);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly without a lazy load.
		return this.cb051versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {

		if (super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);

		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "cb_sequence";
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	@Override
	public int ormGetIndexId(int indice) {
		// Positions are returned unchanged, because the id is column 0.
		return 0 + indice;
	}

	private List<Relacionamento> criaRelacionamentos() {

		List<Relacionamento> relacoes = new ArrayList<Relacionamento>(3);

		try {

			Relacionamento relacao = new Relacionamento();
			relacao = new Relacionamento();

			relacao.setJoinName("cb05");
			relacao.setEntidadeDoParametro(new Cb05());
			relacao.setColunaObjeto("cb051cc");
			relacao.setColunaParametro("cb05id"); //$NON-NLS-1$

			// The setter is found by reflection on the runtime class, so a subclass gets the
			// inherited public method; a lookup failure is rethrown as a RuntimeException below.
			relacao.setMetodo(this.getClass().getMethod("setCb05", Cb05Base.class));

			relacoes.add(relacao);

			relacao = new Relacionamento();
			relacao.setJoinName("ea011");
			relacao.setEntidadeDoParametro(new Ea011());
			relacao.setColunaObjeto("cb051item");
			relacao.setColunaParametro("ea011id"); //$NON-NLS-1$

			relacao.setMetodo(this.getClass().getMethod("setEa011", Ea011Base.class));

			relacoes.add(relacao);

			relacao = new Relacionamento();
			relacao.setJoinName("ab19");
			relacao.setEntidadeDoParametro(new Ab19());
			relacao.setColunaObjeto("cb051just");
			relacao.setColunaParametro("ab19id"); //$NON-NLS-1$

			relacao.setMetodo(this.getClass().getMethod("setAb19", Ab19Base.class));

			relacoes.add(relacao);

			// Callers receive a read-only list, and the cached joins list cannot be changed
			// through it.
			return Collections.unmodifiableList(relacoes);

		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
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
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {

		if (joins == null)
			joins = criaRelacionamentos();

		// Names are matched without regard to case, so "CB05" finds the cb05 join; null is
		// returned when no name matches.
		for (Relacionamento relacao : joins)
			if (relacao.getJoinName().equalsIgnoreCase(nome))
				return relacao;

		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {

		if (joins == null)
			joins = criaRelacionamentos();

		// A new list is built on every call, holding only the joins marked as cascade.
		List<Relacionamento> cascade = new ArrayList<Relacionamento>();

		for (Relacionamento relacao : joins)
			if (relacao.isCascadeJoin())
				cascade.add(relacao);

		return cascade;
	}

	@Override
	public boolean equals(final Object obj) {

		// Only this object is loaded here; the other object's related records are read through its
		// getters, which load it if needed.
		if (isLazy())
			loadLazy();

		if (this == obj)
			return true;

		if (null == obj)
			return false;

		if (getClass() != obj.getClass())
			return false;

		Cb051 cb051 = (Cb051) obj;

		// Records are equal when their Cb05 ids and Ea011 ids match; quantities, value, version
		// and ab19 are ignored, so two rows with cb05 7 and ea011 3 are equal even if their totals
		// differ.
		if (this.cb05 == null) {
			if (cb051.getCb05() != null)
				return false;
		} else {
			if (cb051.getCb05() == null)
				return false;
			if (this.cb05.getValorId() == null) {
				if (cb051.getCb05().getValorId() != null)
					return false;
			} else if (!this.cb05.getValorId().equals(cb051.getCb05().getValorId()))
				return false;
		}

		if (this.ea011 == null) {
			if (cb051.getEa011() != null)
				return false;
		} else {
			if (cb051.getEa011() == null)
				return false;
			if (this.ea011.getValorId() == null) {
				if (cb051.getEa011().getValorId() != null)
					return false;
			} else if (!this.ea011.getValorId().equals(cb051.getEa011().getValorId()))
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {

		if (isLazy())
			loadLazy();

		// Hashes the concatenated ids, keeping it consistent with equals; cb05 12 with ea011 3 and
		// cb05 1 with ea011 23 both give "123", which is allowed because only equal objects must
		// share a hash.
		StringBuffer hash = new StringBuffer("");

		hash.append(this.cb05 != null && this.cb05.getValorId() != null ? (Object) this.cb05.getValorId() : ""); //$NON-NLS-1$
		hash.append(this.ea011 != null && this.ea011.getValorId() != null ? (Object) this.ea011.getValorId() : ""); //$NON-NLS-1$

		return hash.toString().hashCode();
	}

	@Override
	public String toString() {

		if (isLazy())
			loadLazy();

		boolean append = false;
		int indice = 0;

		final String ponto = ";"; //$NON-NLS-1$
		final String igual = "="; //$NON-NLS-1$

		StringBuilder texto = new StringBuilder();
		Object[] valores = this.ormGetValores();

		// Iterates only the fixed propriedades, so custom fields never appear; the foreign key
		// columns show ids, as in "cb051cc=7".
		for (PropriedadeVO propriedade : this.propriedades) {

			if (append)
				texto.append(ponto);

			texto.append(propriedade.getNome()).append(igual).append(valores[indice]);
			indice++;
			append = true;
		}

		return texto.toString();
	}
}
