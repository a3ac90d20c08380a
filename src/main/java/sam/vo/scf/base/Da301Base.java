/*
 * Maps a database record with five fixed columns to a persistent entity. ormQueryCreate fills the
 * fields from a result set in the column order of propriedades, and ormGetValores hands them back
 * in that same order, with any custom fields appended after the fixed five. An instance built as
 * lazy holds only its id until a getter, setter, equals, hashCode or toString calls loadLazy.
 * loadLazy fetches the record through EntidadeMultitecDAO and copies it in with ormDuplicarLazy.
 * The link to Da30 is kept as an object but stored through the da301contrato column, and its join
 * description is built once and cached in joins.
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
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.scf.Da30;
import sam.vo.scf.Da301;

public abstract class Da301Base extends EntidadeMultitec {

	/**
	 * Join descriptions built on first use by criaRelacionamentos and then reused by the three
	 * relationship methods; null until then.
	 */
	private List<Relacionamento> joins;
	
	/**
	 * Column names and SQL types, whose order is shared by ormQueryCreate, ormGetValores and
	 * toString: index 0 is the id, 1 the version, 2 the Da30 key, 3 the date, 4 the value.
	 * Reordering here without changing those methods shifts values into the wrong columns.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("da301id", Types.BIGINT),
		new PropriedadeVO("da301versao", Types.INTEGER),
		new PropriedadeVO("da301contrato", Types.BIGINT),
		new PropriedadeVO("da301data", Types.DATE),
		new PropriedadeVO("da301valor", Types.DOUBLE),
	};
	
	protected Long da301id;
	protected Integer da301versao;
	/**
	 * Held as an object, but persisted only as its id in the da301contrato column.
	 */
	protected Da30 da30;
	protected Date da301data;
	protected Decimal da301valor;
	
	/**
	 * The version starts at 1; with lazy true only the id is known until the first access that
	 * triggers loadLazy.
	 */
	public Da301Base(Long id, boolean lazy) {
		super(lazy);
		this.da301id = id;
		this.da301versao = 1;
	}

	public Long getDa301id() {
		return da301id;
	}

	/**
	 * Unlike the other setters, this neither loads lazily nor reports a change.
	 */
	public void setDa301id(Long da301id) {
		this.da301id = da301id;
	}

	public Integer getDa301versao() {
		if (isLazy()) {
			loadLazy();
		}
		return da301versao;
	}

	/**
	 * Loads first so the comparison is made against the stored value rather than an unloaded null.
	 * A change is reported only once the record has an id, and the number passed is the property's
	 * 1-based position in propriedades, so the version is 2.
	 */
	public void setDa301versao(Integer da301versao) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.da301versao, da301versao))
			informeAlteracao(2);
		this.da301versao = da301versao;
	}

	public Da30 getDa30() {
		if (isLazy()) {
			loadLazy();
		}
		return da30;
	}

	/**
	 * Accepts the base type but casts to Da30, so any other Da30Base subclass fails with
	 * ClassCastException.
	 */
	public void setDa30(Da30Base da30) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.da30, da30))
			informeAlteracao(3);
		this.da30 = (Da30) da30;
	}

	public Date getDa301data() {
		if (isLazy()) {
			loadLazy();
		}
		return da301data;
	}

	public void setDa301data(Date da301data) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.da301data, da301data))
			informeAlteracao(4);
		this.da301data = da301data;
	}

	public Decimal getDa301valor() {
		if (isLazy()) {
			loadLazy();
		}
		return da301valor;
	}

	public void setDa301valor(Decimal da301valor) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.da301valor, da301valor))
			informeAlteracao(5);
		this.da301valor = da301valor;
	}

	@Override
	public void ormQueryCreate(final IResultSetControl rs, int startIndex) throws Exception {
		// Columns are read relative to startIndex, so several entities can share one result set;
		// with startIndex 1 the id is column 1 and the date column 4.
		this.da301id = rs.getLong(startIndex + 0);
		this.da301versao = rs.getInteger(startIndex + 1);
		// Only the foreign key is read here; the Da30 is a placeholder created with its lazy flag
		// set to true.
		this.da30 = new Da30(rs.getLong(startIndex + 2), true);
		this.da301data = rs.getDate(startIndex + 3);
		this.da301valor = rs.getDecimal(startIndex + 4);
		PropriedadeCustom[] propCustom = super.getCustomFields(this.getClass());
		if (propCustom != null) {
			for (int i = 0; i < propCustom.length; i++) {
				// Custom fields follow the five fixed columns: with startIndex 1 and two custom
				// fields they are read from columns 6 and 7.
				setCustomFieldValue(propCustom[i].getNome(), rs.getObject(startIndex + 5 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Método privado para carregar um registro no caso do LAZY LOAD está setado como true
	 */
	private void loadLazy() {
		// Any failure, including the not-found exception thrown just below, ends up wrapped in the
		// generic load error.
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
		Da301 da301 = (Da301) entidadeMultitec;
		// Fields are read directly from the source, so copying does not go through the source's
		// lazy-loading getters.
		this.da301id = da301.da301id;
		this.da301versao = da301.da301versao;
		this.da30 = da301.da30;
		this.da301data = da301.da301data;
		this.da301valor = da301.da301valor;
		PropriedadeCustom[] propCustom = super.getCustomFields(this.getClass());
		if (propCustom != null) {
			for (int i = 0; i < propCustom.length; i++) {
				setCustomFieldValue(propCustom[i].getNome(), da301.getCustomFieldValue(propCustom[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades so the slots after index 4 exist when custom fields are
		// defined.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		// These getters load a lazy entity before its values are read.
		valores[0] = this.getDa301id();
		valores[1] = this.getDa301versao();
		valores[2] = this.getDa30() == null ? null : this.getDa30().getValorId();
		// Converted to java.sql.Date to match the DATE type declared for this column.
		valores[3] = this.getDa301data() == null ? null : new java.sql.Date(this.getDa301data().getTime());
		valores[4] = this.getDa301valor();
		// Propriedades customizadas
		PropriedadeCustom[] propCustom = super.getCustomFields(this.getClass());
		if (propCustom != null) {
			for (int i = 0; i < propCustom.length; i++) {
				valores[5 + i] = getCustomFieldValue(propCustom[i].getNome());
			}
		}
		return valores;
	}
	
	@Override
	public String getCampoId() {
		return "da301id";
	}

	@Override
	public Long getValorId() {
		return this.da301id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		this.da301id = valor;
	}

	@Override
	public String ormGetCampoVersao() {
		return "da301versao";
	}

	@Override
	public void ormSetValorVersao(int valor) {
		// Goes through the setter, so a version change is reported like any other edit once the
		// record has an id.
		this.setDa301versao(valor);
	}

	@Override
	public int ormGetValorVersao() {
		return this.da301versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, the fixed list is combined with them; otherwise the array
		// itself is returned.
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
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(1);
		try {
			Relacionamento j;
			
			j = new Relacionamento();
			j.setJoinName("da30");
			j.setEntidadeDoParametro(new Da30());
			// Links this entity's da301contrato column to the da30id column of Da30; setDa30 is
			// found by reflection so the join can assign the related entity.
			j.setColunaObjeto("da301contrato");
			j.setColunaParametro("da30id");
			j.setMetodo(this.getClass().getMethod("setDa30", Da30Base.class));
			relacionamentos.add(j);
		} catch (Exception e) {
			// A missing setter surfaces here as a RuntimeException on first use of the
			// relationships.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		// Unmodifiable because the same cached list is handed to every caller.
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
			// Names are matched ignoring case; null is returned when nothing matches.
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
		// A new list on each call, holding only joins marked as cascade; with the single da30 join
		// that is zero or one entry.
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
		// Equality rests only on the Da30 id and the date; id, version and value are not compared,
		// and the other entity's getters load it if it is lazy.
		Da301 other = (Da301) obj;
		if (da30 == null) {
			if (other.getDa30() != null)
				return false;
		} else {
			if (other.getDa30() == null)
				return false;
			// Two Da30 references with equal ids count as equal even when they are different
			// objects.
			if (this.da30.getValorId() == null) {
				if (other.getDa30().getValorId() != null)
					return false;
			} else if (!da30.getValorId().equals(other.getDa30().getValorId()))
				return false;
		}
		if (da301data == null) {
			if (other.getDa301data() != null)
				return false;
		} else if (!da301data.equals(other.getDa301data()))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer sb = new StringBuffer("");
		// Hashes the same two fields equals compares, joined as text: a Da30 id of 7 with a null
		// date hashes the string "7".
		sb.append(da30 == null ? "" : (da30.getValorId() == null ? "" : da30.getValorId()));
		sb.append(da301data == null ? "" : da301data);
		return sb.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Walks only the five fixed properties, so custom-field values returned by ormGetValores
		// are left out.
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
