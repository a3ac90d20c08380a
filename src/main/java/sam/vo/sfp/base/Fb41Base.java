/*
 * Maps one database row with sixteen fixed columns, plus any custom fields, onto an entity object
 * that can start as a lazy placeholder holding only its id. When the entity is lazy, each getter
 * and setter except the id accessors first calls loadLazy, which fetches the full row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters report changed values to
 * informeAlteracao, but only once the record has an id. ormQueryCreate reads columns and
 * ormGetValores writes them in the same order as the propriedades array. The two relationships are
 * built on first use and cached, and equals and hashCode compare only a four-part key.
 */
package sam.vo.sfp.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab20;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.sfp.Fb41;

public abstract class Fb41Base extends EntidadeMultitec {

	/**
	 * Column descriptors in storage order. The index here is the position used by ormQueryCreate
	 * and ormGetValores, and each setter passes that index plus one to informeAlteracao:
	 * fb41versao is at index 1 and reports 2, and fb41nv is at index 15 and reports 16.
	 */
	PropriedadeVO[] propriedades = { 
			new PropriedadeVO("fb41id", Types.BIGINT),
			new PropriedadeVO("fb41versao", Types.INTEGER),
			new PropriedadeVO("fb41empresa", Types.BIGINT),
			new PropriedadeVO("fb41ano", Types.INTEGER),
			new PropriedadeVO("fb41mes", Types.INTEGER),
			new PropriedadeVO("fb41cc", Types.BIGINT),
			new PropriedadeVO("fb41compvlr", Types.DOUBLE),
			new PropriedadeVO("fb41compdti", Types.DATE),
			new PropriedadeVO("fb41compdtf", Types.DATE),
			new PropriedadeVO("fb41cainss", Types.DOUBLE),
			new PropriedadeVO("fb41caent", Types.DOUBLE),
			new PropriedadeVO("fb41parcfgts1", Types.DOUBLE),
			new PropriedadeVO("fb41parcfgts2", Types.DOUBLE),
			new PropriedadeVO("fb41parcfgts3", Types.DOUBLE),
			new PropriedadeVO("fb41du", Types.VARCHAR),
			new PropriedadeVO("fb41nv", Types.INTEGER)	};

	/**
	 * Null until ormGetAllRelacionamentos, ormGetRelacionamentoByName or
	 * ormGetRelacionamentosCascade builds it. After that, all three share this one list.
	 */
	private List<Relacionamento> joins;
	protected Long fb41id;
	protected Integer fb41versao;
	/**
	 * Held as an object but persisted through the fb41empresa column. Only its id is written out
	 * by ormGetValores.
	 */
	protected Aa65 aa65;
	protected Integer fb41ano;
	protected Integer fb41mes;
	/**
	 * Held as an object but persisted through the fb41cc column. Only its id is written out.
	 */
	protected Ab20 ab20;
	protected Decimal fb41compvlr;
	protected Date fb41compdti;
	protected Date fb41compdtf;
	protected Decimal fb41cainss;
	protected Decimal fb41caent;
	protected Decimal fb41parcfgts1;
	protected Decimal fb41parcfgts2;
	protected Decimal fb41parcfgts3;
	protected String fb41du;
	protected Integer fb41nv;


	/**
	 * The lazy flag goes to the superclass and decides whether accessors must load the row before
	 * use. The version always starts at 1, even for a placeholder, until a load or a read
	 * overwrites it.
	 */
	public Fb41Base(Long fb41id, boolean lazy) {
		super(lazy);
		this.fb41id = fb41id;
		fb41versao = 1;
	}

	public Long getFb41id() {
		return fb41id;
	}

	public void setFb41id(Long fb41id) {
		this.fb41id =  fb41id;
	}

	public Integer getFb41versao() {
		// The load runs before the field is read, so a placeholder returns the stored value
		// instead of its unset null field.
		if (isLazy()) {
			loadLazy();
		}
		return fb41versao;
	}

	public void setFb41versao(Integer fb41versao) {
		if (isLazy()) {
			loadLazy();
		}
		// A change is reported only for a record that already has an id and only when isEquals
		// finds a difference. On a new record with a null id, setters just assign.
		if (getValorId() != null && !isEquals(this.fb41versao, fb41versao)) {
			informeAlteracao(2);
		}
		this.fb41versao = fb41versao;
	}

	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return aa65;
	}

	public void setAa65(Aa65Base aa65) {
		if (isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.aa65, aa65)) {
			informeAlteracao(3);
		}
		// The parameter is typed as the base class but stored as Aa65. A different subclass of
		// Aa65Base would fail here with a ClassCastException.
		this.aa65 = (Aa65) aa65;
	}

	public Integer getFb41ano() {
		if (isLazy()) {
			loadLazy();
		}
		return fb41ano;
	}

	public void setFb41ano(Integer fb41ano) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fb41ano, fb41ano)) {
			informeAlteracao(4);
		}
		this.fb41ano = fb41ano;
	}

	public Integer getFb41mes() {
		if (isLazy()) {
			loadLazy();
		}
		return fb41mes;
	}

	public void setFb41mes(Integer fb41mes) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fb41mes, fb41mes)) {
			informeAlteracao(5);
		}
		this.fb41mes = fb41mes;
	}

	public Ab20 getAb20() {
		if (isLazy()) {
			loadLazy();
		}
		return ab20;
	}

	public void setAb20(Ab20Base ab20) {
		if (isLazy()) {
			loadLazy();
		}
		if(getValorId() != null && !isEquals(this.ab20, ab20)) {
			informeAlteracao(6);
		}
		// Same cast rule as setAa65: the argument must be an Ab20 at runtime.
		this.ab20 = (Ab20) ab20;
	}

	public Decimal getFb41compvlr() {
		if (isLazy()) {
			loadLazy();
		}
		return fb41compvlr;
	}

	public void setFb41compvlr(Decimal fb41compvlr) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fb41compvlr, fb41compvlr)) {
			informeAlteracao(7);
		}
		this.fb41compvlr = fb41compvlr;
	}

	public Date getFb41compdti() {
		if (isLazy()) {
			loadLazy();
		}
		return fb41compdti;
	}

	public void setFb41compdti(Date fb41compdti) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fb41compdti, fb41compdti)) {
			informeAlteracao(8);
		}
		this.fb41compdti = fb41compdti;
	}

	public Date getFb41compdtf() {
		if (isLazy()) {
			loadLazy();
		}
		return fb41compdtf;
	}

	public void setFb41compdtf(Date fb41compdtf) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fb41compdtf, fb41compdtf)) {
			informeAlteracao(9);
		}
		this.fb41compdtf = fb41compdtf;
	}

	public Decimal getFb41cainss() {
		if (isLazy()) {
			loadLazy();
		}
		return fb41cainss;
	}

	public void setFb41cainss(Decimal fb41cainss) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fb41cainss, fb41cainss)) {
			informeAlteracao(10);
		}
		this.fb41cainss = fb41cainss;
	}

	public Decimal getFb41caent() {
		if (isLazy()) {
			loadLazy();
		}
		return fb41caent;
	}

	public void setFb41caent(Decimal fb41caent) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fb41caent, fb41caent)) {
			informeAlteracao(11);
		}
		this.fb41caent = fb41caent;
	}

	public Decimal getFb41parcfgts1() {
		if (isLazy()) {
			loadLazy();
		}
		return fb41parcfgts1;
	}

	public void setFb41parcfgts1(Decimal fb41parcfgts1) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fb41parcfgts1, fb41parcfgts1)) {
			informeAlteracao(12);
		}
		this.fb41parcfgts1 = fb41parcfgts1;
	}

	public Decimal getFb41parcfgts2() {
		if (isLazy()) {
			loadLazy();
		}
		return fb41parcfgts2;
	}

	public void setFb41parcfgts2(Decimal fb41parcfgts2) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fb41parcfgts2, fb41parcfgts2)) {
			informeAlteracao(13);
		}
		this.fb41parcfgts2 = fb41parcfgts2;
	}

	public Decimal getFb41parcfgts3() {
		if (isLazy()) {
			loadLazy();
		}
		return fb41parcfgts3;
	}

	public void setFb41parcfgts3(Decimal fb41parcfgts3) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fb41parcfgts3, fb41parcfgts3)) {
			informeAlteracao(14);
		}
		this.fb41parcfgts3 = fb41parcfgts3;
	}

	public String getFb41du() {
		if (isLazy()) {
			loadLazy();
		}
		return fb41du;
	}

	public void setFb41du(String fb41du) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fb41du, fb41du)) {
			informeAlteracao(15);
		}
		this.fb41du = fb41du;
	}

	public Integer getFb41nv() {
		if (isLazy()) {
			loadLazy();
		}
		return fb41nv;
	}

	public void setFb41nv(Integer fb41nv) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fb41nv, fb41nv)) {
			informeAlteracao(16);
		}
		this.fb41nv =  fb41nv;
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int columnOffset) throws Exception {
		// Columns are read relative to columnOffset. With offset 3, fb41id comes from column 3,
		// fb41nv from 18, and the first custom field from 19.
		fb41id = rs.getLong(0 + columnOffset);
		fb41versao = rs.getInteger(1 + columnOffset);
		// Related records are created as lazy placeholders holding only the id read here. They
		// load themselves when their own accessors are first used.
		aa65 = new Aa65(rs.getLong(2 + columnOffset), true);
		fb41ano = rs.getInteger(3 + columnOffset);
		fb41mes = rs.getInteger(4 + columnOffset);
		ab20 = new Ab20(rs.getLong(5 + columnOffset), true);
		fb41compvlr = rs.getDecimal(6 + columnOffset);
		fb41compdti = rs.getDate(7 + columnOffset);
		fb41compdtf = rs.getDate(8 + columnOffset);
		fb41cainss = rs.getDecimal(9 + columnOffset);
		fb41caent = rs.getDecimal(10 + columnOffset);
		fb41parcfgts1 = rs.getDecimal(11 + columnOffset);
		fb41parcfgts2 = rs.getDecimal(12 + columnOffset);
		fb41parcfgts3 = rs.getDecimal(13 + columnOffset);
		fb41du = rs.getString(14 + columnOffset);
		fb41nv = rs.getInteger(15 + columnOffset);
		
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// Custom fields follow the sixteen fixed columns, in the order returned by
				// getCustomFields.
				setCustomFieldValue(customFields[i].getNome(), rs.getObject(16 + columnOffset + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	private void loadLazy() {
		try {
			// Fetches a complete instance of the same runtime class by id. Its fields replace this
			// object's fields in ormDuplicarLazy.
			EntidadeMultitec registro = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (registro == null) {
					// This exception is thrown inside the try, so the catch below wraps it.
					// Callers see the generic load error with this message as its cause.
					throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			this.ormDuplicarLazy(registro);
			// The flag is cleared only after the copy succeeds. A failed load leaves the entity
			// lazy, and the next accessor call tries again.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec registro) {
		// registro must be an Fb41, or the cast throws. The fields are assigned by reference, so
		// related objects are shared with the loaded instance.
		Fb41 duplicado = (Fb41) registro;
		fb41id = duplicado.fb41id;
		fb41versao = duplicado.fb41versao;
		aa65 = duplicado.aa65;
		fb41ano = duplicado.fb41ano;
		fb41mes = duplicado.fb41mes;
		ab20 = duplicado.ab20;
		fb41compvlr = duplicado.fb41compvlr;
		fb41compdti = duplicado.fb41compdti;
		fb41compdtf = duplicado.fb41compdtf;
		fb41cainss = duplicado.fb41cainss;
		fb41caent = duplicado.fb41caent;
		fb41parcfgts1 = duplicado.fb41parcfgts1;
		fb41parcfgts2 = duplicado.fb41parcfgts2;
		fb41parcfgts3 = duplicado.fb41parcfgts3;
		fb41du = duplicado.fb41du;
		fb41nv = duplicado.fb41nv;
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(), duplicado.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// The array is sized from ormGetPropriedades, which counts custom properties when they
		// exist, so the writes at index 16 + i stay in range.
		Object[] valores = new Object[ormGetPropriedades().length];
		// Reading through the getters makes a lazy entity load itself before its values are
		// collected.
		valores[0] = getFb41id();
		valores[1] = getFb41versao();
		// Related records are written as their ids, or null when no related object is set.
		valores[2] = getAa65() == null ? null : getAa65().getValorId();
		valores[3] = getFb41ano();
		valores[4] = getFb41mes();
		valores[5] = getAb20() == null ? null : getAb20().getValorId();
		valores[6] = getFb41compvlr();
		// java.util.Date values become java.sql.Date built from the same millisecond time. A null
		// date stays null.
		valores[7] = getFb41compdti() == null ? null : new java.sql.Date(getFb41compdti().getTime());
		valores[8] = getFb41compdtf() == null ? null : new java.sql.Date(getFb41compdtf().getTime());
		valores[9] = getFb41cainss();
		valores[10] = getFb41caent();
		valores[11] = getFb41parcfgts1();
		valores[12] = getFb41parcfgts2();
		valores[13] = getFb41parcfgts3();
		valores[14] = getFb41du();
		valores[15] = getFb41nv();
		
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				valores[16 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "fb41id";
	}

	@Override
	public Long getValorId() {
		return fb41id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		fb41id = valor;
	}

	@Override
	public String ormGetCampoVersao() {
		return "fb41versao";
	}

	@Override
	public void ormSetValorVersao(int incremento) {
		// Goes through the setter, so the lazy load and the change report for index 2 also apply
		// when the persistence layer sets the version.
		setFb41versao(incremento);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly without a lazy load. A null version would fail on unboxing to
		// int.
		return fb41versao;
	}


	@Override
	public PropriedadeVO[] ormGetPropriedades() {
	    PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			// With custom fields present, the fixed descriptors are passed to
			// criaPropriedadesAgrupadas and its combined array is returned. Without them, the
			// fixed array is returned as is.
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "fb_sequence";
	}

	@Override
	public int ormGetIndexId(int indice) {
		// The id column is at index 0 of propriedades, so the base index is returned unchanged.
		return 0 + indice;
	}

	/**
	 * Builds two joins: fb41empresa to aa65id and fb41cc to ab20id. Each join stores its setter,
	 * looked up by reflection with the base class as the parameter type, because that is how
	 * setAa65 and setAb20 are declared. A failed lookup is rethrown as a RuntimeException, and the
	 * returned list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		final List<Relacionamento> retList = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento join = new Relacionamento();
	        //Aa65 Joins:
			join = new Relacionamento();
        	join.setJoinName("aa65");
        	join.setEntidadeDoParametro(new Aa65());
        	join.setColunaObjeto("fb41empresa");
        	join.setColunaParametro("aa65id");
        	join.setMetodo(getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
        	retList.add(join);
	        //Ab20 Joins:
			join = new Relacionamento();
        	join.setJoinName("ab20");
        	join.setEntidadeDoParametro(new Ab20());
        	join.setColunaObjeto("fb41cc");
        	join.setColunaParametro("ab20id");
        	join.setMetodo(getClass().getMethod("setAb20", new Class[] { Ab20Base.class }));
        	retList.add(join);
			return Collections.unmodifiableList(retList);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        // Built on the first call and reused for every later call.
        if(joins == null)
            joins = criaRelacionamentos();
        return joins;
    }
    @Override
	public List<Collection> ormGetRegistrosCascade() {
		// Returns null, not an empty list, so callers must check before iterating.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if(joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento join : joins) {
			// The match ignores case, so "AA65" finds the aa65 join. An unknown name returns null.
			if(join.getJoinName().equalsIgnoreCase(name)) {
				return join;
			}
		}
		return null;
	}

	@Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if(joins == null) {
        	joins = criaRelacionamentos();
        }
        // A new list is built on each call, holding only the joins flagged as cascade.
        List<Relacionamento> cascadesjoins = new ArrayList<Relacionamento>();
        for (Relacionamento join : joins) {
            if (join.isCascadeJoin()) {
            	cascadesjoins.add(join);
            }
        }
        return cascadesjoins;
    }

 	@Override
	public boolean equals(Object obj) {
		// Equality uses a business key: aa65's id, fb41ano, fb41mes and ab20's id. The record's
		// own id, version and amounts are ignored, so two rows with different fb41id but the same
		// key are equal. This object loads itself here, and the other loads through its getters.
		if (isLazy()) {
			loadLazy();
		}

		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Fb41 other = (Fb41) obj;
		if (aa65 == null) {
			if (other.getAa65() != null)
			return false;
		} else {
			if (other.getAa65() == null) {
				return false;
			}
			// Related objects are compared by id, not by their own equals. Two related objects
			// that both have null ids count as equal.
			if (aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null)
					return false;
			} else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
				return false;
		}
		if (fb41ano == null) {
			if (other.getFb41ano() != null)
			return false;
		} else if (!fb41ano.equals(other.getFb41ano()))
			return false;
		if (fb41mes == null) {
			if (other.getFb41mes() != null)
			return false;
		} else if (!fb41mes.equals(other.getFb41mes()))
			return false;
		if (ab20 == null) {
			if (other.getAb20() != null)
			return false;
		} else {
			if (other.getAb20() == null) {
				return false;
			}
			if (ab20.getValorId() == null) {
				if (other.getAb20().getValorId() != null)
					return false;
			} else if (!ab20.getValorId().equals(other.getAb20().getValorId()))
				return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Joins the same four key parts as text and hashes the result, which keeps it consistent
		// with equals. For example, aa65 id 7, ano 1, mes 5 and ab20 id 12 give the string
		// "71512". Null parts add nothing.
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer hashCode = new StringBuffer("");
		hashCode.append(aa65 != null && aa65.getValorId() != null ? aa65.getValorId() : "");
		hashCode.append(fb41ano == null ? "" : fb41ano);
		hashCode.append(fb41mes == null ? "" : fb41mes);
		hashCode.append(ab20 != null && ab20.getValorId() != null ? ab20.getValorId() : "");

		return hashCode.toString().hashCode();

	}

 	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		// Lists only the sixteen fixed properties as name=value pairs separated by ";". The values
		// come from ormGetValores, so related records appear as ids and dates appear as
		// java.sql.Date.
		int i = 0;
		int cont = 0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO prop : propriedades) {
			if (cont != 0) {
				builder.append(";");
			}
			builder.append(prop.getNome()).append("=").append(valores[i]);
			cont++;
			i++;
		}
		return builder.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
		
	}
}
