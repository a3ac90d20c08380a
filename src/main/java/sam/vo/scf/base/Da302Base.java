/*
 * Maps a database record with six fixed columns to a persistent entity, with two links stored as
 * ids: Da30 through da302contrato and Ab19 through da302ocor. ormQueryCreate reads the columns in
 * the order of propriedades, and ormGetValores hands them back in that same order, with custom
 * fields after the sixth. A lazy instance knows only its id until an accessor, equals, hashCode or
 * toString calls loadLazy. loadLazy fetches the record through EntidadeMultitecDAO and copies it
 * in with ormDuplicarLazy. Both join descriptions are built once and cached in joins.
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
import cadastro.Ab19;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.scf.Da30;
import sam.vo.scf.Da302;

public abstract class Da302Base extends EntidadeMultitec {

	/**
	 * Join descriptions for da30 and ab19, built on first use by criaRelacionamentos and reused
	 * afterwards; null until then.
	 */
	private List<Relacionamento> joins;
	
	/**
	 * Column order shared by ormQueryCreate, ormGetValores and toString: 0 id, 1 version, 2 Da30
	 * key, 3 date, 4 Ab19 key, 5 text. Changing it here alone misplaces values.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("da302id", Types.BIGINT),
		new PropriedadeVO("da302versao", Types.INTEGER),
		new PropriedadeVO("da302contrato", Types.BIGINT),
		new PropriedadeVO("da302data", Types.DATE),
		new PropriedadeVO("da302ocor", Types.BIGINT),
		new PropriedadeVO("da302historico", Types.VARCHAR),
	};
	
	protected Long da302id;
	protected Integer da302versao;
	protected Da30 da30;
	protected Date da302data;
	/**
	 * Held as an Ab19 object, persisted only as its id in the da302ocor column.
	 */
	protected Ab19 ab19;
	protected String da302historico;
	
	/**
	 * The version starts at 1; with lazy true only the id is set until the first access triggers
	 * loadLazy.
	 */
	public Da302Base(Long id, boolean lazy) {
		super(lazy);
		this.da302id = id;
		this.da302versao = 1;
	}

	public Long getDa302id() {
		return da302id;
	}

	/**
	 * Neither loads lazily nor reports a change, unlike the other setters.
	 */
	public void setDa302id(Long da302id) {
		this.da302id = da302id;
	}

	public Integer getDa302versao() {
		if (isLazy()) {
			loadLazy();
		}
		return da302versao;
	}

	/**
	 * Loads first so the comparison sees the stored value. A change is reported only once an id
	 * exists, numbered by the property's 1-based position: version 2, Da30 3, date 4, Ab19 5, text
	 * 6.
	 */
	public void setDa302versao(Integer da302versao) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.da302versao, da302versao))
			informeAlteracao(2);
		this.da302versao = da302versao;
	}

	public Da30 getDa30() {
		if (isLazy()) {
			loadLazy();
		}
		return da30;
	}

	public void setDa30(Da30Base da30) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.da30, da30))
			informeAlteracao(3);
		this.da30 = (Da30) da30;
	}

	public Date getDa302data() {
		if (isLazy()) {
			loadLazy();
		}
		return da302data;
	}

	public void setDa302data(Date da302data) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.da302data, da302data))
			informeAlteracao(4);
		this.da302data = da302data;
	}

	public Ab19 getAb19() {
		if (isLazy()) {
			loadLazy();
		}
		return ab19;
	}

	/**
	 * Accepts the base type but casts to Ab19, so any other Ab19Base subclass fails with
	 * ClassCastException.
	 */
	public void setAb19(Ab19Base ab19) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab19, ab19))
			informeAlteracao(5);
		this.ab19 = (Ab19) ab19;
	}

	public String getDa302historico() {
		if (isLazy()) {
			loadLazy();
		}
		return da302historico;
	}

	public void setDa302historico(String da302historico) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.da302historico, da302historico))
			informeAlteracao(6);
		this.da302historico = da302historico;
	}

	@Override
	public void ormQueryCreate(final IResultSetControl rs, int startIndex) throws Exception {
		// Columns are read relative to startIndex so several entities can share one result set.
		this.da302id = rs.getLong(startIndex + 0);
		this.da302versao = rs.getInteger(startIndex + 1);
		this.da30 = new Da30(rs.getLong(startIndex + 2), true);
		this.da302data = rs.getDate(startIndex + 3);
		// Only the key is read; both related entities are placeholders created with their lazy
		// flag set to true.
		this.ab19 = new Ab19(rs.getLong(startIndex + 4), true);
		this.da302historico = rs.getString(startIndex + 5);
		PropriedadeCustom[] propCustom = super.getCustomFields(this.getClass());
		if (propCustom != null) {
			for (int i = 0; i < propCustom.length; i++) {
				// Custom fields follow the six fixed columns: with startIndex 1 and two custom
				// fields they come from columns 7 and 8.
				setCustomFieldValue(propCustom[i].getNome(), rs.getObject(startIndex + 6 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Método privado para carregar um registro no caso do LAZY LOAD está setado como true
	 */
	private void loadLazy() {
		// Any failure, including the not-found exception thrown below, is wrapped in the generic
		// load error.
		try {
			EntidadeMultitec ob = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (ob == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			this.ormDuplicarLazy(ob);
			// Cleared only after the copy succeeds, so a failed load leaves the entity lazy and
			// the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidadeMultitec) {
		Da302 da302 = (Da302) entidadeMultitec;
		// Fields are read directly, so copying does not run the source's lazy-loading getters.
		this.da302id = da302.da302id;
		this.da302versao = da302.da302versao;
		this.da30 = da302.da30;
		this.da302data = da302.da302data;
		this.ab19 = da302.ab19;
		this.da302historico = da302.da302historico;
		PropriedadeCustom[] propCustom = super.getCustomFields(this.getClass());
		if (propCustom != null) {
			for (int i = 0; i < propCustom.length; i++) {
				setCustomFieldValue(propCustom[i].getNome(), da302.getCustomFieldValue(propCustom[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades so slots after index 5 exist when custom fields are
		// defined.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getDa302id();
		valores[1] = this.getDa302versao();
		valores[2] = this.getDa30() == null ? null : this.getDa30().getValorId();
		// Converted to java.sql.Date to match the DATE column type.
		valores[3] = this.getDa302data() == null ? null : new java.sql.Date(this.getDa302data().getTime());
		// Only the Ab19 id is stored, or null when no Ab19 is set.
		valores[4] = this.getAb19() == null ? null : this.getAb19().getValorId();
		valores[5] = this.getDa302historico();
		// Propriedades customizadas
		PropriedadeCustom[] propCustom = super.getCustomFields(this.getClass());
		if (propCustom != null) {
			for (int i = 0; i < propCustom.length; i++) {
				valores[6 + i] = getCustomFieldValue(propCustom[i].getNome());
			}
		}
		return valores;
	}
	
	@Override
	public String getCampoId() {
		return "da302id";
	}

	@Override
	public Long getValorId() {
		return this.da302id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		this.da302id = valor;
	}

	@Override
	public String ormGetCampoVersao() {
		return "da302versao";
	}

	@Override
	public void ormSetValorVersao(int valor) {
		// Goes through the setter, so the version change is reported like other edits once the
		// record has an id.
		this.setDa302versao(valor);
	}

	@Override
	public int ormGetValorVersao() {
		return this.da302versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Combines the fixed list with custom fields when they exist; otherwise the array itself
		// is returned.
		if (super.getCustomFields(getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "da_sequence";
	}
	
	@Override
	public int ormGetIndexId(int index) {
		// Indices are returned unchanged.
		return 0 + index;
	}

	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento j;
			
			j = new Relacionamento();
			j.setJoinName("da30");
			j.setEntidadeDoParametro(new Da30());
			// Links da302contrato to the da30id column of Da30, with setDa30 found by reflection
			// to assign the related entity.
			j.setColunaObjeto("da302contrato");
			j.setColunaParametro("da30id");
			j.setMetodo(this.getClass().getMethod("setDa30", Da30Base.class));
			relacionamentos.add(j);

			j = new Relacionamento();
			j.setJoinName("ab19");
			j.setEntidadeDoParametro(new Ab19());
			// Links da302ocor to ab19id, assigned through setAb19.
			j.setColunaObjeto("da302ocor");
			j.setColunaParametro("ab19id");
			j.setMetodo(this.getClass().getMethod("setAb19", Ab19Base.class));
			relacionamentos.add(j);
		} catch (Exception e) {
			// A missing setter surfaces here as a RuntimeException on first use of the
			// relationships.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		// Unmodifiable because the same cached list is given to every caller.
		return Collections.unmodifiableList(relacionamentos);
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null)
			joins = criaRelacionamentos();
		return joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Callers get null, not an empty list, for cascade records.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		if (joins == null)
			joins = criaRelacionamentos();
		
		for (Relacionamento j : joins) {
			// Matched ignoring case; null when no join has that name.
			if (j.getJoinName().equalsIgnoreCase(nome)) {
				return j;
			}
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = criaRelacionamentos();
		// A new list per call, holding only cascade joins, so zero to two entries.
		List<Relacionamento> relacionamentosCascade = new ArrayList<Relacionamento>();
		for (Relacionamento j : joins) {
			if (j.isCascadeJoin()) {
				relacionamentosCascade.add(j);
			}
		}
		return relacionamentosCascade;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}

		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// Only the same instance compares equal; another instance of the same class returns false
		// whatever its fields hold.
		return false;
	}

	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		// Loads a lazy entity, then uses the inherited hash.
		return super.hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Walks only the six fixed properties, so custom-field values are left out.
		for (PropriedadeVO p : propriedades) {
			if (i != 0) {
				sb.append(";");
			}
			sb.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
		
	}
	
	
}
