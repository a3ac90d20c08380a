/*
 * Maps one row of seven columns (id, version, two foreign keys, a description and two decimals),
 * plus any custom fields, onto an entity and back. ormQueryCreate reads the row starting at column
 * offset prefixo, and ormGetValores writes the values back in the same order. An instance built as
 * lazy holds only its id until a getter, setter, equals, hashCode or toString calls loadLazy to
 * copy in the stored record. Relationship metadata is built once and cached in joins.
 */
package sam.vo.sfp.base;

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
import cadastro.Ab93;
import sam.vo.cgs.base.Ab93Base;
import sam.vo.sfp.Fb10;
import sam.vo.sfp.Fb101;

public abstract class Fb101Base extends EntidadeMultitec{

	/**
	 * Created on first use by any of the three relationship methods and then shared by all of
	 * them.
	 */
	private List<Relacionamento>joins;

	/**
	 * The column order here matches indices 0 to 6 in ormQueryCreate and ormGetValores, and custom
	 * fields follow from index 7. fb101ferias and fb101eve hold the ids of fb10 and ab93.
	 */
	PropriedadeVO[] propriedades = {new PropriedadeVO("fb101id", Types.BIGINT), new PropriedadeVO("fb101versao", Types.INTEGER), new PropriedadeVO("fb101ferias", Types.BIGINT), new PropriedadeVO("fb101eve", Types.BIGINT), new PropriedadeVO("fb101descr", Types.VARCHAR), new PropriedadeVO("fb101ref", Types.DOUBLE), new PropriedadeVO("fb101valor", Types.DOUBLE)};

	protected Long fb101id;
	protected Integer fb101versao;
	protected Fb10 fb10;
	protected Ab93 ab93;
	protected String fb101descr;
	protected Decimal fb101ref;
	protected Decimal fb101valor;

	/**
	 * The version starts at 1. With isLazy true, only the id is known until the first load.
	 */
	public Fb101Base(Long valor, boolean isLazy) {
		super(isLazy);
		this.fb101id = valor;
		this.fb101versao = 1;
	}

	public Long getFb101id() {

		return fb101id;
	}

	public void setFb101id(Long valor) {

		this.fb101id = valor;
	}

	public Integer getFb101versao() {

		if (isLazy())
			loadLazy();
		return fb101versao;
	}

	public void setFb101versao(Integer valor) {

		if (isLazy())
			loadLazy();
		// A change is reported only when the entity already has an id and the value differs. The
		// number passed is the property's index in propriedades plus one; for example, fb101descr
		// sits at index 4 and reports 5.
		if (this.getValorId() != null && !isEquals(this.fb101versao, valor))
			informeAlteracao(2);

		this.fb101versao = valor;
	}

	public Fb10 getFb10() {

		if (isLazy())
			loadLazy();
		return fb10;
	}

	public void setFb10(Fb10Base valor) {

		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(fb10, valor))
			informeAlteracao(3);

		// The parameter is typed as the base class, but the cast requires an actual Fb10.
		this.fb10 = (Fb10)valor;
	}

	public Ab93 getAb93() {

		if (isLazy())
			loadLazy();
		return ab93;
	}

	public void setAb93(Ab93Base valor) {

		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(ab93, valor))
			informeAlteracao(4);

		this.ab93 = (Ab93)valor;
	}

	public String getFb101descr() {

		if (isLazy())
			loadLazy();
		return fb101descr;
	}

	public void setFb101descr(String valor) {

		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb101descr, valor))
			informeAlteracao(5);

		this.fb101descr = valor;
	}

	public Decimal getFb101ref() {

		if (isLazy())
			loadLazy();
		return fb101ref;
	}

	public void setFb101ref(Decimal valor) {

		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb101ref, valor))
			informeAlteracao(6);

		this.fb101ref = valor;
	}

	public Decimal getFb101valor() {

		if (isLazy())
			loadLazy();
		return fb101valor;
	}

	public void setFb101valor(Decimal valor) {

		if (isLazy())
			loadLazy();
		if (this.getValorId() != null && !isEquals(this.fb101valor, valor))
			informeAlteracao(7);

		this.fb101valor = valor;
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int prefixo) throws Exception {

		// For example, with prefixo 10 the id is read from column 10, fb101valor from 16 and the
		// first custom field from 17.
		this.fb101id = rs.getLong(prefixo + 0);
		this.fb101versao = rs.getInteger(prefixo + 1);
		// Foreign keys become lazy placeholders that carry only the id, so their data is fetched
		// on their own first access.
		this.fb10 = new Fb10(rs.getLong(prefixo + 2), true);
		this.ab93 = new Ab93(rs.getLong(prefixo + 3), true);
		this.fb101descr = rs.getString(prefixo + 4);
		this.fb101ref = rs.getDecimal(prefixo + 5);
		this.fb101valor = rs.getDecimal(prefixo + 6);
		PropriedadeCustom[]props = super.getCustomFields(this.getClass());
		if (props != null) {
			for (int i=0; i<props.length; i++) {
				setCustomFieldValue(props[i].getNome(), rs.getObject(prefixo+7+i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * lazy loader
	 */
	private void loadLazy() {

		try {
			// Any failure, including a missing record, ends up wrapped in the generic "Erro ao
			// carregar" exception, with the not-found error as its cause.
			EntidadeMultitec ent = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if (ent == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");

			ormDuplicarLazy(ent);
			// This is cleared only after the copy succeeds, so a failed load leaves the entity
			// lazy and the next accessor tries again.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entOriginal) {

		// entOriginal must be an Fb101, or the cast throws.
		Fb101 e = (Fb101)entOriginal;
		this.fb101id = e.fb101id;
		this.fb101versao = e.fb101versao;
		this.fb10 = e.fb10;
		this.ab93 = e.ab93;
		this.fb101descr = e.fb101descr;
		this.fb101ref = e.fb101ref;
		this.fb101valor = e.fb101valor;
		PropriedadeCustom[]props = super.getCustomFields(this.getClass());
		if (props != null) {
			for (int i=0; i<props.length; i++) {
				setCustomFieldValue(props[i].getNome(), e.getCustomFieldValue(props[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {

		// The array is sized from ormGetPropriedades, so it includes a slot for each custom field.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = this.getFb101id();
		valores[1] = this.getFb101versao();
		// Related entities are stored as their ids, and a null reference yields a null column
		// value.
		valores[2] = this.getFb10() == null ? null : this.getFb10().getValorId();
		valores[3] = this.getAb93() == null ? null : this.getAb93().getValorId();
		valores[4] = this.getFb101descr();
		valores[5] = this.getFb101ref();
		valores[6] = this.getFb101valor();
		PropriedadeCustom[]props = super.getCustomFields(this.getClass());
		if (props != null) {
			for (int i=0; i<props.length; i++) {
				valores[7+i] = getCustomFieldValue(props[i].getNome());
			}
		}
		return valores;
	}

	@Override
	public void validar() throws ValidacaoCadastroException {

	}

	@Override
	public String getCampoId() {

		return "fb101id";
	}

	@Override
	public Long getValorId() {

		return fb101id;
	}

	@Override
	public void ormSetValorId(Long valor) {

		this.fb101id = valor;
	}

	@Override
	public String ormGetCampoVersao() {

		return "fb101versao";
	}

	@Override
	public void ormSetValorVersao(int valor) {

		this.setFb101versao(valor);
	}

	@Override
	public int ormGetValorVersao() {

		// This reads the field directly without a lazy load, so a lazy instance returns the
		// constructor's 1.
		return fb101versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {

		// With custom fields present, the fixed seven properties are combined with them; otherwise
		// the fixed array itself is returned.
		if (super.getCustomFields(this.getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}
	}

	@Override
	public String ormGetSequenceName() {

		return "fb_sequence";
	}

	@Override
	public int ormGetIndexId(int varlor) {

		// The id is the first column, so its index equals the offset.
		return varlor+0;
	}

	private List<Relacionamento>criaRelacionamentos() {

		List<Relacionamento> lista = new ArrayList<>(2);
		try {
			Relacionamento item;
			item = new Relacionamento();
			item = new Relacionamento();
			item.setJoinName("fb10");
			item.setEntidadeDoParametro(new Fb10());
			item.setColunaObjeto("fb101ferias");
			item.setColunaParametro("fb10id");
			// The setter is looked up by reflection on the runtime class, and a lookup failure
			// becomes a RuntimeException.
			item.setMetodo(this.getClass().getMethod("setFb10", Fb10Base.class));
			lista.add(item);

			item = new Relacionamento();
			item.setJoinName("ab93");
			item.setEntidadeDoParametro(new Ab93());
			item.setColunaObjeto("fb101eve");
			item.setColunaParametro("ab93id");
			item.setMetodo(this.getClass().getMethod("setAb93", Ab93Base.class));
			lista.add(item);

			// The list is unmodifiable, so callers cannot alter the cached list shared through
			// joins.
			return Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {

		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection>ormGetRegistrosCascade() { // FIXME falta criar

		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {

		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		// Matching ignores case, so "FB10" finds the fb10 join. The method returns null when no
		// name matches.
		for (Relacionamento rel : joins) {
			if (rel.getJoinName().equalsIgnoreCase(nome))
				return rel;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		// A new list is built on each call, holding only the joins marked as cascade.
		List<Relacionamento> lista = new ArrayList<>();
		for (Relacionamento rel : joins) {
			if (rel.isCascadeJoin()) {
				lista.add(rel);
			}
		}
		return lista;
	}

	@Override
	public boolean equals(Object obj) {

		// The lazy load comes first, so comparing a placeholder fetches its record.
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

	@Override
	public int hashCode() {

		if (isLazy())
			loadLazy();
		return super.hashCode();
	}

	@Override
	public String toString() {

		if (isLazy())
			loadLazy();
		int i = 0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Only the fixed properties are printed, so custom field values never appear, for example
		// "fb101id=5;fb101versao=1;fb101ferias=8;...", where fb101ferias shows the fb10 id.
		for (PropriedadeVO propriedadeVO : propriedades) {
			if (i != 0)
				builder.append(";");
			builder.append(propriedadeVO.getNome()).append("=").append(valores[i]);
			i++;
		}
		return builder.toString();
	}

} // FIM Classe Fb101
