/*
 * Maps one row of the dc10 table to a lazily loadable entity. Its columns are a value, a start and
 * end date, two text fields and a level, plus links to an Aa65, an Ab80 and a Dc09 record. The
 * column order in propriedades is shared by ormQueryCreate, ormGetValores and toString, and custom
 * fields follow from position 11. A lazy instance holds only its id until its first getter,
 * setter, equals, hashCode or toString call, which loads the whole row through the DAO. Setters on
 * an instance that has an id report each real change to the base class.
 */
package sam.vo.scc.base;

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
import cadastro.Ab80;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.scc.Dc09;
import sam.vo.scc.Dc10;

public abstract class Dc10Base extends EntidadeMultitec {

	// column name and java.sql.Types code of each mapped column
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		new PropriedadeVO("dc10id", java.sql.Types.BIGINT),
		new PropriedadeVO("dc10versao", java.sql.Types.INTEGER),
		new PropriedadeVO("dc10empresa", java.sql.Types.BIGINT),
		new PropriedadeVO("dc10rep", java.sql.Types.BIGINT),
		new PropriedadeVO("dc10lcto", java.sql.Types.BIGINT),
		new PropriedadeVO("dc10valor", java.sql.Types.DOUBLE),
		new PropriedadeVO("dc10vigini", java.sql.Types.DATE),
		new PropriedadeVO("dc10vigfin", java.sql.Types.DATE),
		new PropriedadeVO("dc10obs", java.sql.Types.VARCHAR),
		new PropriedadeVO("dc10du", java.sql.Types.VARCHAR),
		new PropriedadeVO("dc10nv", java.sql.Types.INTEGER)};

	/**
	 * Built by criaRelacionamentos the first time any of the three relationship methods is called,
	 * then reused for this instance.
	 */
	private List<Relacionamento> joins;

	protected Long dc10id;
	protected Integer dc10versao;
	/**
	 * The three related entities stand in for the dc10empresa, dc10rep and dc10lcto columns, and
	 * only their ids are stored.
	 */
	protected Aa65 aa65;
	protected Ab80 ab80;
	protected Dc09 dc09;
	protected Decimal dc10valor;
	protected Date dc10vigini;
	protected Date dc10vigfin;
	protected String dc10obs;
	protected String dc10du;
	protected Integer dc10nv;

	/**
	 * New instances start at version 1, and isLazy decides whether the first access goes to the
	 * database.
	 */
	public Dc10Base(Long id, boolean isLazy) {
		super(isLazy);
		this.dc10id = id;
		this.dc10versao = 1;
	}

	public Long getDc10id() {
		return this.dc10id;
	}

	public void setDc10id(Long id) {
		this.dc10id = id;
	}

	/**
	 * Each getter first replaces the lazy placeholder with the stored row, so it may run a query
	 * and throw MultitecRuntimeException.
	 */
	public Integer getDc10versao()  {
		if(isLazy()) {
			loadLazy();
		}
	    return this.dc10versao;
	}

	public void setDc10versao(Integer versao)  {
		if(isLazy()) {
			loadLazy();
		}
		// Changes are reported only once the record has an id and the value really differs, so
		// filling a new record reports nothing. The number passed is the column's position in
		// propriedades plus one: dc10versao sits at 1 and reports 2.
		if( getValorId() != null && ! isEquals(this.dc10versao, versao)) informeAlteracao(2);

		this.dc10versao = versao;
	}

	public Aa65 getAa65() {
		if(isLazy()) {
			loadLazy();
		}
	    return aa65;
	}
	public void setAa65(Aa65Base aa65) {
		if(isLazy()) {
			loadLazy();
		}
	    if( getValorId() != null && ! isEquals(this.aa65,aa65)) informeAlteracao(3);

		// The cast means an Aa65Base that is not an Aa65 throws ClassCastException after the
		// change has already been reported.
		this.aa65 = (Aa65) aa65;
	}

	public Ab80 getAb80() {
		if(isLazy()) {
			loadLazy();
		}
	    return ab80;
	}
	public void setAb80(Ab80Base ab80) {
		if(isLazy()) {
			loadLazy();
		}
	    if( getValorId() != null && ! isEquals(this.ab80,ab80)) informeAlteracao(4);

		this.ab80 = (Ab80) ab80;
	}

	public Dc09 getDc09() {
		if(isLazy()) {
			loadLazy();
		}
	    return dc09;
	}
	public void setDc09(Dc09Base dc09) {
		if(isLazy()) {
			loadLazy();
		}
	    if( getValorId() != null && ! isEquals(this.dc09,dc09)) informeAlteracao(5);

		this.dc09 = (Dc09) dc09;
	}

	public Decimal getDc10valor() {
		if(isLazy()) {
			loadLazy();
		}
	    return dc10valor;
	}

	public void setDc10valor(Decimal allocatedValue) {
		if(isLazy()) {
			loadLazy();
		}
	    if( getValorId() != null && ! isEquals(this.dc10valor,allocatedValue)) informeAlteracao(6);

		this.dc10valor = allocatedValue;
	}

	public Date getDc10vigini() {
		if(isLazy()) {
			loadLazy();
		}
	    return dc10vigini;
	}

	public void setDc10vigini(Date initialDate) {
		if(isLazy()) {
			loadLazy();
		}
	    if( getValorId() != null && ! isEquals(this.dc10vigini,initialDate)) informeAlteracao(7);

		this.dc10vigini = initialDate;
	}

	public Date getDc10vigfin() {
		if(isLazy()) {
			loadLazy();
		}
	    return dc10vigfin;
	}

	public void setDc10vigfin(Date finalDate) {
		if(isLazy()) {
			loadLazy();
		}
	    if( getValorId() != null && ! isEquals(this.dc10vigfin,finalDate)) informeAlteracao(8);

		this.dc10vigfin = finalDate;
	}

	public String getDc10obs() {
		if(isLazy()) {
			loadLazy();
		}
	    return dc10obs;
	}

	public void setDc10obs(String note) {
		if(isLazy()) {
			loadLazy();
		}
	    if( getValorId() != null && ! isEquals(this.dc10obs,note)) informeAlteracao(9);

		this.dc10obs = note;
	}

	public String getDc10du() {
		if(isLazy()) {
			loadLazy();
		}
	    return dc10du;
	}

	public void setDc10du(String detail) {
		if(isLazy()) {
			loadLazy();
		}
	    if( getValorId() != null && ! isEquals(this.dc10du,detail)) informeAlteracao(10);

		this.dc10du = detail;
	}

	public Integer getDc10nv() {
		if(isLazy()) {
			loadLazy();
		}
	    return dc10nv;
	}

	public void setDc10nv(Integer level) {
		if(isLazy()) {
			loadLazy();
		}
	    if( getValorId() != null && ! isEquals(this.dc10nv,level)) informeAlteracao(11);

		this.dc10nv = level;
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int startIndex) throws Exception {
		// Reads the columns in the same order as propriedades, starting at startIndex, so a select
		// listing them in another order would fill the wrong fields.
		this.dc10id = rs.getLong(startIndex + 0);
		this.dc10versao = rs.getInteger(startIndex + 1);
		// Foreign keys become lazy shells that hold only the id, so reading a row never loads the
		// related records.
		this.aa65 = new Aa65(rs.getLong(startIndex + 2), true);
		this.ab80 = new Ab80(rs.getLong(startIndex + 3), true);
		this.dc09 = new Dc09(rs.getLong(startIndex + 4), true);
		this.dc10valor = rs.getDecimal(startIndex + 5);
		this.dc10vigini = rs.getDate(startIndex + 6);
		this.dc10vigfin = rs.getDate(startIndex + 7);
		this.dc10obs = rs.getString(startIndex + 8);
		this.dc10du = rs.getString(startIndex + 9);
		this.dc10nv = rs.getInteger(startIndex + 10);
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields != null) {
			for (int i=0; i<customFields.length; i++) {
				// Custom fields follow the 11 fixed columns, so with startIndex 1 the first custom
				// field is read from index 12. The false flag is passed on each load.
				setCustomFieldValue(customFields[i].getNome(), rs.getObject(startIndex + 11 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	private void loadLazy() {
		try {
			// Fetches a fully loaded copy by class and id. A missing row and any other failure
			// reach the caller as MultitecRuntimeException.
			EntidadeMultitec R = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if(R == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			this.ormDuplicarLazy(R);
			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
			// the next access tries again.
			isLazy = false;
		}catch(Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec object) {
		// The source must be a Dc10. Fields are copied directly rather than through setters, so no
		// change is reported and no lazy load is started.
		Dc10 lazy = (Dc10) object;
		this.dc10id = lazy.dc10id;
		this.dc10versao = lazy.dc10versao;
		this.aa65 = lazy.aa65;
		this.ab80 = lazy.ab80;
		this.dc09 = lazy.dc09;
		this.dc10valor = lazy.dc10valor;
		this.dc10vigini = lazy.dc10vigini;
		this.dc10vigfin = lazy.dc10vigfin;
		this.dc10obs = lazy.dc10obs;
		this.dc10du = lazy.dc10du;
		this.dc10nv = lazy.dc10nv;
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields != null) {
			for (int i=0; i<customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(), lazy.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}


	@Override
	public Object[] ormGetValores() {
		// The array also holds room for any custom fields, because ormGetPropriedades includes
		// them when they exist.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getDc10id();
		valores[1] = this.getDc10versao();
		// Related entities are stored by their ids, and a missing relation becomes a null column
		// value.
		valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		valores[3] = this.getAb80() == null ? null : this.getAb80().getValorId();
		valores[4] = this.getDc09() == null ? null : this.getDc09().getValorId();
		valores[5] = getDc10valor();
		// Dates are turned into java.sql.Date with the same millisecond value for the DATE
		// columns.
		valores[6] = this.getDc10vigini() == null ? null : new java.sql.Date(this.getDc10vigini().getTime());
		valores[7] = this.getDc10vigfin() == null ? null : new java.sql.Date(this.getDc10vigfin().getTime());
		valores[8] = this.getDc10obs();
		valores[9] = this.getDc10du();
		valores[10] = this.getDc10nv();
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields != null) {
			for (int i=0; i<customFields.length; i++) {
				valores[11 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "dc10id";
	}

	@Override
	public Long getValorId() {
		return this.dc10id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.dc10id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "dc10versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a version bump on a persisted record is reported as a change
		// to position 2.
		this.setDc10versao(versao);
	}
	
	@Override
	public int ormGetValorVersao() {
		// Reads the field without a lazy load and unboxes it.
		return this.dc10versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if(super.getCustomFields(this.getClass()) != null) {
			// With custom fields, the fixed columns are combined with them by
			// criaPropriedadesAgrupadas. Without them, the shared array itself is returned.
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "dc_sequence";
	}

	@Override
	public int ormGetIndexId(int fieldIndex) {
		// Field positions map one to one onto column positions, since this entity adds no offset.
		int memberBase = 0;
		return memberBase + fieldIndex;
	}

    private List<Relacionamento> criaRelacionamentos() {

		List<Relacionamento> lista = new ArrayList<Relacionamento>(3);

		try {

			Relacionamento relacionamento = new Relacionamento();

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa65");
			relacionamento.setEntidadeDoParametro( new Aa65() );
			relacionamento.setColunaObjeto("dc10empresa");
			relacionamento.setColunaParametro("aa65id");
			// Each join ties a column of this table to the id column of the related table. The
			// setter is found by reflection so that a loaded related entity can be set on this
			// one.
			relacionamento.setMetodo( this.getClass().getMethod("setAa65", Aa65Base.class) );

			lista.add(relacionamento);



			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab80");
			relacionamento.setEntidadeDoParametro( new Ab80() );
			relacionamento.setColunaObjeto("dc10rep");
			relacionamento.setColunaParametro("ab80id");
			relacionamento.setMetodo( this.getClass().getMethod("setAb80", Ab80Base.class) );

			lista.add(relacionamento);



			relacionamento = new Relacionamento();
			relacionamento.setJoinName("dc09");
			relacionamento.setEntidadeDoParametro( new Dc09() );
			relacionamento.setColunaObjeto("dc10lcto");
			relacionamento.setColunaParametro("dc09id");
			relacionamento.setMetodo( this.getClass().getMethod("setDc09", Dc09Base.class) );

			lista.add(relacionamento);



		}catch(Exception e) {
			// A setter missing from the runtime class surfaces here as an unchecked exception.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}

		// Wrapped so callers cannot change the cached join list.
		return Collections.unmodifiableList(lista);
    }

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null) {
			this.joins =  criaRelacionamentos();
		}
		return this.joins;
	}


	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}



	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (this.joins == null) {
			this.joins =  criaRelacionamentos();
		}
		for (Relacionamento relacionamento: joins) {
			// Names match without regard to case, so "AA65" finds the aa65 join. An unknown name
			// returns null rather than throwing.
			if (relacionamento.getJoinName().equalsIgnoreCase(joinName)) {
				return relacionamento;
			}
		}
		return null;
	}


	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) {
			this.joins =  criaRelacionamentos();
		}
		// Returns a new list each time, holding only the joins marked for cascade, and it may be
		// empty.
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento r: this.joins) {
			if (r.isCascadeJoin()) {
				lista.add(r);
			}
		}
		return lista;
	}

	@Override
	public boolean equals(Object outro) {
		// Equality uses only the ids of the three related records, so two rows with the same Aa65,
		// Ab80 and Dc09 ids are equal even when their own ids, values or dates differ.
		if(isLazy()) loadLazy();
		if (this == outro)
			return true;
			if (null == outro)
			return false;

		// Subclasses never equal each other or Dc10 unless their runtime classes match exactly.
		if (getClass() != outro.getClass())
			return false;
		Dc10 other = (Dc10)outro;
		if (aa65 == null) {
			// The other instance is read through its getters, so comparing may also load it
			// lazily.
			if (other.getAa65() != null)
				return false;
		} else {
			if (other.getAa65() == null) {
				return false;
			}
			if (this.aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null) return false;
			}else {
			    if (!this.aa65.getValorId().equals(other.getAa65().getValorId())) return false;
			}
		}

		if (ab80 == null) {
			if (other.getAb80() != null)
				return false;
		} else {
			if (other.getAb80() == null) {
				return false;
			}
			if (this.ab80.getValorId() == null) {
				if (other.getAb80().getValorId() != null) return false;
			}else {
			    if (!this.ab80.getValorId().equals(other.getAb80().getValorId())) return false;
			}
		}

		if (dc09 == null) {
			if (other.getDc09() != null)
				return false;
		} else {
			if (other.getDc09() == null) {
				return false;
			}
			if (this.dc09.getValorId() == null) {
				if (other.getDc09().getValorId() != null) return false;
			}else {
			    if (!this.dc09.getValorId().equals(other.getDc09().getValorId())) return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		if(isLazy()) loadLazy();
		// Joins the three related ids as text so the hash depends on the same fields as equals.
		// Ids 5, 12 and 7 give "5127", and a missing relation or id adds nothing.
		StringBuffer buf = new StringBuffer("");
		buf.append((aa65 != null && aa65.getValorId() != null) ? aa65.getValorId() : "");
		buf.append((ab80 != null && ab80.getValorId() != null) ? ab80.getValorId() : "");
		buf.append((dc09 != null && dc09.getValorId() != null) ? dc09.getValorId() : "");
		return buf.toString().hashCode();
	}

	@Override
	public String toString() {
		if(isLazy()) loadLazy();
		int index = 0;
		StringBuilder stbValores = new StringBuilder();
		Object[] valores = ormGetValores();
		// Walks only the 11 fixed columns, so custom fields are never printed. Output reads like
		// "dc10id=3;dc10versao=1;dc10empresa=5;..." with related entities shown by id.
		for (PropriedadeVO propriedade: propriedades) {
			if(index != 0) {
			 stbValores.append(";");
			}
			stbValores.append(propriedade.getNome()).append("=").append(valores[index]);
			index++;
		}
		return stbValores.toString();
	}

    /**
     * Accepts every record, since no checks are done here.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {
    }
	
}
