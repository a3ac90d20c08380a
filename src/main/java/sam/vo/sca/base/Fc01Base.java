/*
 * Maps one 25-column database row to an entity that the framework base class EntidadeMultitec can
 * read, write, version and join. Reading goes through ormQueryCreate, which fills fields by column
 * offset and turns foreign-key columns into lazy stubs. Writing goes through ormGetValores, which
 * flattens the fields back into an array in the same order as propriedades, with related objects
 * reduced to their ids. On a lazy instance, every getter and setter except those for the id first
 * calls loadLazy, which fetches the full row and copies it in through ormDuplicarLazy. Setters
 * report changes with informeAlteracao, and relationship metadata is built once into the joins
 * cache.
 */
package sam.vo.sca.base;

import java.sql.Time;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab041;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab83;
import cadastro.Ab88;
import cadastro.Ab89;
import cadastro.Ab95;
import sam.vo.cgs.base.Ab041Base;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.cgs.base.Ab88Base;
import sam.vo.cgs.base.Ab89Base;
import sam.vo.cgs.base.Ab95Base;
import sam.vo.sca.Fc01;

public abstract class Fc01Base extends EntidadeMultitec {

	/**
	 * Column order is a contract: entry i names result-set column offset+i in ormQueryCreate and
	 * slot i in ormGetValores, and custom fields follow from position 25. Columns fc01empresa,
	 * fc01trab, fc01ch, fc01tdia, fc01cc, fc01ma, fc01formula and fc01dhe hold ids whose objects
	 * live in aa65, ab83, ab89, ab19, ab20, ab95, ab041 and ab88, as criaRelacionamentos pairs
	 * them.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("fc01id", java.sql.Types.BIGINT),
			new PropriedadeVO("fc01versao", java.sql.Types.INTEGER),
			new PropriedadeVO("fc01empresa", java.sql.Types.BIGINT),
			new PropriedadeVO("fc01trab", java.sql.Types.BIGINT),
			new PropriedadeVO("fc01dti", java.sql.Types.DATE),
			new PropriedadeVO("fc01dtf", java.sql.Types.DATE),
			new PropriedadeVO("fc01descr", java.sql.Types.VARCHAR),
			new PropriedadeVO("fc01ch", java.sql.Types.BIGINT),
			new PropriedadeVO("fc01tdia", java.sql.Types.BIGINT),
			new PropriedadeVO("fc01cc", java.sql.Types.BIGINT),
			new PropriedadeVO("fc01ma", java.sql.Types.BIGINT),
			new PropriedadeVO("fc01formula", java.sql.Types.BIGINT),
			new PropriedadeVO("fc01dhe", java.sql.Types.BIGINT),
			new PropriedadeVO("fc01sit", java.sql.Types.INTEGER),
			new PropriedadeVO("fc01aplic", java.sql.Types.INTEGER),
			new PropriedadeVO("fc01e1", java.sql.Types.TIME),
			new PropriedadeVO("fc01s1", java.sql.Types.TIME),
			new PropriedadeVO("fc01e2", java.sql.Types.TIME),
			new PropriedadeVO("fc01s2", java.sql.Types.TIME),
			new PropriedadeVO("fc01e3", java.sql.Types.TIME),
			new PropriedadeVO("fc01s3", java.sql.Types.TIME),
			new PropriedadeVO("fc01e4", java.sql.Types.TIME),
			new PropriedadeVO("fc01s4", java.sql.Types.TIME),
			new PropriedadeVO("fc01du", java.sql.Types.VARCHAR),
			new PropriedadeVO("fc01nv", java.sql.Types.INTEGER) };

	/**
	 * Relationship cache, null until the first relationship lookup, then the unmodifiable list
	 * from criaRelacionamentos.
	 */
	private List<Relacionamento> joins;

	protected Long fc01id;
	protected Integer fc01versao;
	protected Aa65 aa65;
	protected Ab83 ab83;
	protected Date fc01dti;
	protected Date fc01dtf;
	protected String fc01descr;
	protected Ab89 ab89;
	protected Ab19 ab19;
	protected Ab20 ab20;
	protected Ab95 ab95;
	protected Ab041 ab041;
	protected Ab88 ab88;
	protected Integer fc01sit;
	protected Integer fc01aplic;
	protected Time fc01e1;
	protected Time fc01s1;
	protected Time fc01e2;
	protected Time fc01s2;
	protected Time fc01e3;
	protected Time fc01s3;
	protected Time fc01e4;
	protected Time fc01s4;
	protected String fc01du;
	protected Integer fc01nv;

	/**
	 * The id may be null for a record not yet saved; version starts at 1, and the lazy flag given
	 * to super decides whether the first accessor loads the row.
	 */
	public Fc01Base(Long fc01id, boolean lazy) {
		super(lazy);
		this.fc01id = fc01id;
		this.fc01versao = 1;
	}

	public Long getFc01id() {
		return fc01id;
	}

	/**
	 * Unlike the other setters, this neither loads the lazy row nor reports a change, and it
	 * changes the id that a later loadLazy would fetch.
	 */
	public void setFc01id(Long idFc) {
		this.fc01id = idFc;
	}

	public Integer getFc01versao() {
		if (isLazy())
			loadLazy();
		return fc01versao;
	}

	/**
	 * Loading before comparing makes isEquals see the stored value rather than an unloaded null;
	 * changes are reported only when the record has an id, and 2 is this property's 1-based
	 * position in propriedades (index 1).
	 */
	public void setFc01versao(Integer fc01versao) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.fc01versao, fc01versao))
				informeAlteracao(2);
		this.fc01versao = fc01versao;
	}

	public Aa65 getAa65() {
		if (isLazy())
			loadLazy();
		return aa65;
	}

	/**
	 * The argument must be an Aa65 or null, because the final cast throws ClassCastException for
	 * any other Aa65Base; the change, if any, is reported as position 3 before that cast runs.
	 */
	public void setAa65(Aa65Base aa65) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.aa65, aa65))
				informeAlteracao(3);
		this.aa65 = (Aa65) aa65;
	}

	public Ab83 getAb83() {
		if (isLazy())
			loadLazy();
		return this.ab83;
	}

	public void setAb83(Ab83Base ab83) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.ab83, ab83))
				informeAlteracao(4);
		this.ab83 = (Ab83) ab83;
	}

	public Date getFc01dti() {
		if (isLazy())
			loadLazy();
		return fc01dti;
	}

	/**
	 * Reported as position 5, matching fc01dti at index 4; the Date reference is stored as given,
	 * not copied.
	 */
	public void setFc01dti(Date fc01dti) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.fc01dti, fc01dti))
				informeAlteracao(5);
		this.fc01dti = fc01dti;
	}

	public Date getFc01dtf() {
		if (isLazy())
			loadLazy();
		return fc01dtf;
	}

	public void setFc01dtf(Date fc01dtf) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.fc01dtf, fc01dtf))
				informeAlteracao(6);
		this.fc01dtf = fc01dtf;
	}

	public String getFc01descr() {
		if (isLazy())
			loadLazy();
		return fc01descr;
	}

	public void setFc01descr(String fc01descr) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.fc01descr, fc01descr))
				informeAlteracao(7);
		this.fc01descr = fc01descr;
	}

	public Ab89 getAb89() {
		if (isLazy())
			loadLazy();
		return this.ab89;
	}

	/**
	 * Position 8 corresponds to the fc01ch column; passing null clears the relation, which
	 * ormGetValores then writes as a null id.
	 */
	public void setAb89(Ab89Base ab89) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.ab89, ab89))
				informeAlteracao(8);
		this.ab89 = (Ab89) ab89;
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
				informeAlteracao(9);
		this.ab19 = (Ab19) ab19;
	}

	public Ab20 getAb20() {
		if (isLazy())
			loadLazy();
		return this.ab20;
	}

	public void setAb20(Ab20Base ab20) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.ab20, ab20))
				informeAlteracao(10);
		this.ab20 = (Ab20) ab20;
	}

	public Ab95 getAb95() {
		if (isLazy())
			loadLazy();
		return this.ab95;
	}

	public void setAb95(Ab95Base ab95) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.ab95, ab95))
				informeAlteracao(11);
		this.ab95 = (Ab95) ab95;
	}

	public Ab041 getAb041() {
		if (isLazy())
			loadLazy();
		return this.ab041;
	}

	public void setAb041(Ab041Base ab041) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.ab041, ab041))
				informeAlteracao(12);
		this.ab041 = (Ab041) ab041;
	}

	public Ab88 getAb88() {
		if (isLazy())
			loadLazy();
		return this.ab88;
	}

	public void setAb88(Ab88Base ab88) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.ab88, ab88))
				informeAlteracao(13);
		this.ab88 = (Ab88) ab88;
	}

	public Integer getFc01sit() {
		if (isLazy())
			loadLazy();
		return fc01sit;
	}

	public void setFc01sit(Integer fc01sit) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.fc01sit, fc01sit))
				informeAlteracao(14);
		this.fc01sit = fc01sit;
	}

	public Integer getFc01aplic() {
		if (isLazy())
			loadLazy();
		return fc01aplic;
	}

	public void setFc01aplic(Integer fc01aplic) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.fc01aplic, fc01aplic))
				informeAlteracao(15);
		this.fc01aplic = fc01aplic;
	}

	public Time getFc01e1() {
		if (isLazy())
			loadLazy();
		return fc01e1;
	}

	/**
	 * The eight time setters from here through setFc01s4 report positions 16 to 23, following
	 * fc01e1 to fc01s4 at indexes 15 to 22.
	 */
	public void setFc01e1(Time fc01e1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.fc01e1, fc01e1))
				informeAlteracao(16);
		this.fc01e1 = fc01e1;
	}

	public Time getFc01s1() {
		if (isLazy())
			loadLazy();
		return fc01s1;
	}

	public void setFc01s1(Time fc01s1) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.fc01s1, fc01s1))
				informeAlteracao(17);
		this.fc01s1 = fc01s1;
	}

	public Time getFc01e2() {
		if (isLazy())
			loadLazy();
		return fc01e2;
	}

	public void setFc01e2(Time fc01e2) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.fc01e2, fc01e2))
				informeAlteracao(18);
		this.fc01e2 = fc01e2;
	}

	public Time getFc01s2() {
		if (isLazy())
			loadLazy();
		return fc01s2;
	}

	public void setFc01s2(Time fc01s2) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.fc01s2, fc01s2))
				informeAlteracao(19);
		this.fc01s2 = fc01s2;
	}

	public Time getFc01e3() {
		if (isLazy())
			loadLazy();
		return fc01e3;
	}

	public void setFc01e3(Time fc01e3) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.fc01e3, fc01e3))
				informeAlteracao(20);
		this.fc01e3 = fc01e3;
	}

	public Time getFc01s3() {
		if (isLazy())
			loadLazy();
		return fc01s3;
	}

	public void setFc01s3(Time fc01s3) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.fc01s3, fc01s3))
				informeAlteracao(21);
		this.fc01s3 = fc01s3;
	}

	public Time getFc01e4() {
		if (isLazy())
			loadLazy();
		return fc01e4;
	}

	public void setFc01e4(Time fc01e4) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.fc01e4, fc01e4))
				informeAlteracao(22);
		this.fc01e4 = fc01e4;
	}

	public Time getFc01s4() {
		if (isLazy())
			loadLazy();
		return fc01s4;
	}

	public void setFc01s4(Time fc01s4) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.fc01s4, fc01s4))
				informeAlteracao(23);
		this.fc01s4 = fc01s4;
	}

	public String getFc01du() {
		if (isLazy())
			loadLazy();
		return fc01du;
	}

	public void setFc01du(String fc01du) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.fc01du, fc01du))
				informeAlteracao(24);
		this.fc01du = fc01du;
	}

	public Integer getFc01nv() {
		if (isLazy())
			loadLazy();
		return fc01nv;
	}

	/**
	 * Last fixed property, position 25 (index 24); custom fields are not reported through these
	 * setters.
	 */
	public void setFc01nv(Integer fc01nv) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null)
			if (!isEquals(this.fc01nv, fc01nv))
				informeAlteracao(25);
		this.fc01nv = fc01nv;
	}

	@Override
	public void ormQueryCreate(IResultSetControl resultSetControl, int offset)
			throws Exception {
		
		// offset is the first column of this entity in a possibly joined row, so with offset 10
		// the id is read from column 10 and fc01nv from column 34; fields are assigned directly,
		// so no change is reported while loading.
		this.fc01id = resultSetControl.getLong(offset + 0);
		this.fc01versao = resultSetControl.getInteger(offset + 1);
		// aa65 and ab83 are wrapped in lazy stubs without a null check, so each holds only an id
		// until one of its own accessors loads it.
		this.aa65 = new Aa65(resultSetControl.getLong(offset + 2), true);
		this.ab83 = new Ab83(
				resultSetControl.getLong(offset + 3), true);
		this.fc01dti = resultSetControl.getDate(offset + 4);
		this.fc01dtf = resultSetControl.getDate(offset + 5);
		this.fc01descr = resultSetControl.getString(offset + 6);
		// From here to ab88 a null column leaves the relation null; otherwise a lazy stub holding
		// only the id is created.
		this.ab89 = resultSetControl.getLong(offset + 7) == null ? null
				: new Ab89(resultSetControl.getLong(offset + 7), true);
		this.ab19 = resultSetControl.getLong(offset + 8) == null ? null
				: new Ab19(resultSetControl.getLong(offset + 8), true);
		this.ab20 = resultSetControl.getLong(offset + 9) == null ? null
				: new Ab20(resultSetControl.getLong(offset + 9), true);
		this.ab95 = resultSetControl.getLong(offset + 10) == null ? null
				: new Ab95(resultSetControl.getLong(offset + 10), true);
		this.ab041 = resultSetControl.getLong(offset + 11) == null ? null
				: new Ab041(resultSetControl.getLong(offset + 11), true);
		this.ab88 = resultSetControl.getLong(offset + 12) == null ? null
				: new Ab88(resultSetControl.getLong(offset + 12),
						true);
		this.fc01sit = resultSetControl.getInteger(offset + 13);
		this.fc01aplic = resultSetControl.getInteger(offset + 14);
		this.fc01e1 = resultSetControl.getTime(offset + 15);
		this.fc01s1 = resultSetControl.getTime(offset + 16);
		this.fc01e2 = resultSetControl.getTime(offset + 17);
		this.fc01s2 = resultSetControl.getTime(offset + 18);
		this.fc01e3 = resultSetControl.getTime(offset + 19);
		this.fc01s3 = resultSetControl.getTime(offset + 20);
		this.fc01e4 = resultSetControl.getTime(offset + 21);
		this.fc01s4 = resultSetControl.getTime(offset + 22);
		this.fc01du = resultSetControl.getString(offset + 23);
		this.fc01nv = resultSetControl.getInteger(offset + 24);
		// Custom values sit right after the 25 fixed columns, in the order getCustomFields returns
		// them: with offset 0 and two customs, columns 25 and 26 are read.
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				setCustomFieldValue(
						customs[i].getNome(),
						resultSetControl.getObject(offset + 25 + i, MultiSQLType.NO_TYPED),
						false);
			}
		}
	}

	/**
	 * Looks up the row by this class and current id; a missing row and any other failure both
	 * surface as MultitecRuntimeException, the first one wrapped inside the second. isLazy is
	 * cleared only after the copy succeeds, so a failed load leaves the instance lazy and the next
	 * accessor tries again.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec multitec = dao.getInstancia(this.getClass(),getValorId());
			if(multitec==null)
			  throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "+this.getClass().getSimpleName() + " Id: "+getValorId()+"");
			ormDuplicarLazy(multitec);
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec origem) {
		// origem must be an Fc01; fields are assigned directly rather than through setters, so the
		// copy reports no changes and cannot re-enter loadLazy, and related objects, Dates and
		// Times are shared by reference.
		Fc01 original = (Fc01) origem;

		this.fc01id = original.fc01id;
		this.fc01versao = original.fc01versao;
		this.aa65 = original.aa65;
		this.ab83 = original.ab83;
		this.fc01dti = original.fc01dti;
		this.fc01dtf = original.fc01dtf;
		this.fc01descr = original.fc01descr;
		this.ab89 = original.ab89;
		this.ab19 = original.ab19;
		this.ab20 = original.ab20;
		this.ab95 = original.ab95;
		this.ab041 = original.ab041;
		this.ab88 = original.ab88;
		this.fc01sit = original.fc01sit;
		this.fc01aplic = original.fc01aplic;
		this.fc01e1 = original.fc01e1;
		this.fc01s1 = original.fc01s1;
		this.fc01e2 = original.fc01e2;
		this.fc01s2 = original.fc01s2;
		this.fc01e3 = original.fc01e3;
		this.fc01s3 = original.fc01s3;
		this.fc01e4 = original.fc01e4;
		this.fc01s4 = original.fc01s4;
		this.fc01du = original.fc01du;
		this.fc01nv = original.fc01nv;
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {

				setCustomFieldValue(customs[i].getNome(),original.getCustomFieldValue(customs[i].getNome()),false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades so custom slots exist when custom fields are defined;
		// reading through getters forces a lazy instance to load first.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getFc01id();
		valores[1] = getFc01versao();
		// Related entities are written as their ids only, and a null relation becomes a null
		// column.
		valores[2] = getAa65() == null ? null : getAa65()
				.getValorId();
		valores[3] = getAb83() == null ? null : getAb83()
				.getValorId();
		// java.util.Date values are rewrapped as java.sql.Date using the same millisecond value,
		// while the Time fields below are passed through unchanged.
		valores[4] = getFc01dti() == null ? null : new java.sql.Date(
				getFc01dti().getTime());
		valores[5] = getFc01dtf() == null ? null : new java.sql.Date(
				getFc01dtf().getTime());
		valores[6] = getFc01descr();
		valores[7] = getAb89() == null ? null : getAb89()
				.getValorId();
		valores[8] = getAb19() == null ? null : getAb19()
				.getValorId();
		valores[9] = getAb20() == null ? null : getAb20()
				.getValorId();
		valores[10] = getAb95() == null ? null : getAb95()
				.getValorId();
		valores[11] = getAb041() == null ? null : getAb041()
				.getValorId();
		valores[12] = getAb88() == null ? null : getAb88()
				.getValorId();
		valores[13] = getFc01sit();
		valores[14] = getFc01aplic();
		valores[15] = getFc01e1();
		valores[16] = getFc01s1();
		valores[17] = getFc01e2();
		valores[18] = getFc01s2();
		valores[19] = getFc01e3();
		valores[20] = getFc01s3();
		valores[21] = getFc01e4();
		valores[22] = getFc01s4();
		valores[23] = getFc01du();
		valores[24] = getFc01nv();

		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());

		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				// Slot 25+i pairs with custom field i, the same order ormQueryCreate reads them
				// in.
				valores[25 + i] = getCustomFieldValue(customs[i].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "fc01id";
	}

	@Override
	public Long getValorId() {
		return fc01id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.fc01id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "fc01versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Going through the setter means a version bump on a saved record is reported as position
		// 2 and loads a lazy instance first.
		setFc01versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field without a lazy load and unboxes it, so a null version throws
		// NullPointerException, and an unloaded lazy instance returns the constructor's 1.
		return fc01versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields defined, the grouped array from criaPropriedadesAgrupadas is
		// returned; otherwise the fixed array itself is returned.
		if (super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "fc_sequence";
	}

	@Override
	public int ormGetIndexId(int offset) {
		// The id is the first column of the entity, matching propriedades[0] and ormQueryCreate.
		return (0 + offset);
	}

	private List<Relacionamento> criaRelacionamentos() {

		// Builds eight relationships, each naming the join, a blank instance of the related
		// entity, the local foreign-key column, the related id column and the setter used to
		// attach a loaded object.
		List<Relacionamento> joins = new ArrayList<Relacionamento>(8);

		try {

			Relacionamento obj = new Relacionamento();
			Relacionamento joinAa65 = new Relacionamento();
			joinAa65.setJoinName("aa65");
			joinAa65.setEntidadeDoParametro(new Aa65());
			joinAa65.setColunaObjeto("fc01empresa");
			joinAa65.setColunaParametro("aa65id");
			// getMethod on the runtime class finds the public setter declared here, and its
			// parameter type must be the Base class named, or NoSuchMethodException ends the whole
			// build.
			joinAa65.setMetodo(this.getClass().getMethod("setAa65",
					Aa65Base.class));
			joins.add(joinAa65);

			Relacionamento joinJobs = new Relacionamento();
			joinJobs.setJoinName("ab83");
			joinJobs.setEntidadeDoParametro(new Ab83());
			joinJobs.setColunaObjeto("fc01trab");
			joinJobs.setColunaParametro("ab83id");
			joinJobs.setMetodo(this.getClass().getMethod("setAb83",
					Ab83Base.class));
			joins.add(joinJobs);

			Relacionamento joinSchedule = new Relacionamento();
			joinSchedule.setJoinName("ab89");
			joinSchedule.setEntidadeDoParametro(new Ab89());
			joinSchedule.setColunaObjeto("fc01ch");
			joinSchedule.setColunaParametro("ab89id");
			joinSchedule.setMetodo(this.getClass().getMethod("setAb89",
					Ab89Base.class));
			joins.add(joinSchedule);

			Relacionamento joinLocations = new Relacionamento();
			joinLocations.setJoinName("ab19");
			joinLocations.setEntidadeDoParametro(new Ab19());
			joinLocations.setColunaObjeto("fc01tdia");
			joinLocations.setColunaParametro("ab19id");
			joinLocations.setMetodo(this.getClass().getMethod("setAb19",
					Ab19Base.class));
			joins.add(joinLocations);

			Relacionamento joinAb20 = new Relacionamento();
			joinAb20.setJoinName("ab20");
			joinAb20.setEntidadeDoParametro(new Ab20());
			joinAb20.setColunaObjeto("fc01cc");
			joinAb20.setColunaParametro("ab20id");
			joinAb20.setMetodo(this.getClass().getMethod("setAb20",
					Ab20Base.class));
			joins.add(joinAb20);

			Relacionamento joinAb95 = new Relacionamento();
			joinAb95.setJoinName("ab95");
			joinAb95.setEntidadeDoParametro(new Ab95());
			joinAb95.setColunaObjeto("fc01ma");
			joinAb95.setColunaParametro("ab95id");
			joinAb95.setMetodo(this.getClass().getMethod("setAb95",
					Ab95Base.class));
			joins.add(joinAb95);

			Relacionamento joinFormula = new Relacionamento();
			joinFormula.setJoinName("ab041");
			joinFormula.setEntidadeDoParametro(new Ab041());
			joinFormula.setColunaObjeto("fc01formula");
			joinFormula.setColunaParametro("ab041id");
			joinFormula.setMetodo(this.getClass().getMethod("setAb041",
					Ab041Base.class));
			joins.add(joinFormula);
			
			Relacionamento joinDHE = new Relacionamento();
			joinDHE.setJoinName("ab88");
			joinDHE.setEntidadeDoParametro(new Ab88());
			joinDHE.setColunaObjeto("fc01dhe");
			joinDHE.setColunaParametro("ab88id");
			joinDHE.setMetodo(this.getClass().getMethod("setAb88",
					Ab88Base.class));
			joins.add(joinDHE);

			// The returned list cannot be modified, so callers cannot alter the shared cache.
			joins = Collections.unmodifiableList(joins);

		} catch (Exception e) {
			// Reflection failures become unchecked, so accessor callers need no checked-exception
			// handling.
			throw new RuntimeException(
					"Erro ao carregar lista de relacionamentos", e);
		}

		return joins;
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {

		// Built on the first call and reused afterwards by this and the two lookup methods below.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public List<Collection> ormGetRegistrosCascade() {
		// No cascade record collections are provided for this entity.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String name)
			throws Exception {

		if (joins == null) {
			joins = criaRelacionamentos();
		}

		// Names are matched case-insensitively, so "AB041" finds the ab041 join; an unknown name
		// yields null rather than an exception.
		for (Relacionamento obj : joins) {
			if (obj.getJoinName().equalsIgnoreCase(name)) {
				return obj;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {

		if (joins == null) {
			joins = criaRelacionamentos();
		}

		List<Relacionamento> list = new ArrayList<Relacionamento>();

		// Returns a new list on each call holding only the joins flagged as cascade; the cached
		// list itself is not exposed here.
		for (Relacionamento obj : joins) {
			if (obj.isCascadeJoin()) {
				list.add(obj);
			}
		}

		return list;
	}

	@Override
	public boolean equals(Object obj) {
		// After loading, only the same reference compares equal; any other object, even an Fc01
		// with the same id, returns false.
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
		// Loads a lazy instance first, then uses the inherited hash.
		return super.hashCode();
	}

	@Override
	public String toString() {
		if (isLazy())
			loadLazy();
		// Walks only the fixed propriedades, so custom-field values are left out; the output looks
		// like "fc01id=5;fc01versao=1;fc01empresa=3;...".
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO p : propriedades) {
			if (i != 0)
				sb.append(";");
			sb.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
