/*
 * Maps one row of the ed33 table to a Java object for an ORM layer, with lazy loading, change
 * tracking and optimistic versioning. The propriedades array fixes the column order, and
 * ormQueryCreate, ormGetValores and ormDuplicarLazy all index columns by that same order, with
 * custom fields placed from position 23 on. An instance built with lazyLoad true holds only its id
 * until a getter or setter other than those of the id, or equals, hashCode or toString, calls
 * loadLazy. loadLazy fetches the row through EntidadeMultitecDAO and copies it in. Setters report
 * changes only once an id exists, and the eight foreign-key relations are built by reflection on
 * first use and cached in joins.
 */
package sam.vo.sgt.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab21Base;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.sgt.Ed33;

/**
 * Concrete subclass Ed33 is what the ORM instantiates; ormDuplicarLazy casts to it and reads its
 * fields directly, which works because the fields are protected in this package.
 */
public abstract class Ed33Base extends EntidadeMultitec {

    /**
     * Column order here is the contract for every positional read and write in this class: index 0
     * is the id, index 1 the version, and so on to ed33nv at index 22. Inserting or reordering an
     * entry without updating ormQueryCreate, ormGetValores and the informeAlteracao numbers
     * misaligns every later column.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[]{
	new PropriedadeVO("ed33id", Types.BIGINT), new PropriedadeVO("ed33versao", Types.INTEGER),
	new PropriedadeVO("ed33empresa", Types.BIGINT), new PropriedadeVO("ed33data", Types.DATE),
	new PropriedadeVO("ed33oper", Types.INTEGER), new PropriedadeVO("ed33entidade", Types.BIGINT),
	new PropriedadeVO("ed33item", Types.BIGINT), new PropriedadeVO("ed33valor", Types.DOUBLE),
	new PropriedadeVO("ed33cstpis", Types.BIGINT), new PropriedadeVO("ed33bcpis", Types.DOUBLE),
	new PropriedadeVO("ed33aliqpis", Types.DOUBLE), new PropriedadeVO("ed33pis", Types.DOUBLE),
	new PropriedadeVO("ed33cstcofins", Types.BIGINT), new PropriedadeVO("ed33bccofins", Types.DOUBLE),
	new PropriedadeVO("ed33aliqcofins", Types.DOUBLE), new PropriedadeVO("ed33cofins", Types.DOUBLE),
	new PropriedadeVO("ed33codbccred", Types.BIGINT), new PropriedadeVO("ed33origem", Types.INTEGER),
	new PropriedadeVO("ed33cta", Types.BIGINT), new PropriedadeVO("ed33cc", Types.BIGINT),
	new PropriedadeVO("ed33descroper", Types.VARCHAR), new PropriedadeVO("ed33du", Types.VARCHAR),
	new PropriedadeVO("ed33nv", Types.INTEGER)};

    /**
     * Built on first call to a relation method and reused afterwards; holds an unmodifiable list
     * of eight relations.
     */
    private List<Relacionamento> joins;
    protected Long ed33id;
    protected Integer ed33versao;
    /**
     * Foreign keys are held as entity objects rather than raw ids: aa65 maps column ed33empresa,
     * ab80 ed33entidade, ab50 ed33item, the three Ab19 fields ed33cstpis, ed33cstcofins and
     * ed33codbccred, ab21 ed33cta and ab20 ed33cc.
     */
    protected Aa65 aa65;

    protected java.util.Date ed33data;
    protected Integer ed33oper;
    protected Ab80 ab80;
    protected Ab50 ab50;
    protected Decimal ed33valor;
    protected Ab19 ab19ByEd33cstpis;
    protected Decimal ed33bcpis;
    protected Decimal ed33aliqpis;
    protected Decimal ed33pis;
    protected Ab19 ab19ByEd33cstcofins;
    protected Decimal ed33bccofins;
    protected Decimal ed33aliqcofins;
    protected Decimal ed33cofins;
    protected Ab19 ab19ByEd33codbccred;
    protected Integer ed33origem;
    protected Ab21 ab21;
    protected Ab20 ab20;
    protected String ed33descroper;
    protected String ed33du;
    protected Integer ed33nv;

    /**
     * Starts every new instance at version 1, so ormGetValorVersao can unbox the version even
     * before a row is read. With lazyLoad true only the id is meaningful until loadLazy runs.
     */
    public Ed33Base(Long id, boolean lazyLoad) {
	super(lazyLoad);
	this.ed33id = id;
	this.ed33versao = 1;
    }

    /**
     * Returns the field without loading lazily, since a lazy instance already knows its id;
     * getValorId relies on the same field.
     */
    public Long getEd33id() {
	return this.ed33id;
    }

    /**
     * Does not load lazily and reports no change, unlike the other setters.
     */
    public void setEd33id(Long id) {
	this.ed33id = id;
    }

    public Integer getEd33versao() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ed33versao;
    }

    /**
     * Every setter follows this pattern: load first so the comparison is against the stored value
     * rather than an unloaded null, then report a change only when the record already has an id.
     * The number passed to informeAlteracao is the property's one-based position in propriedades,
     * here 2 for ed33versao at index 1.
     */
    public void setEd33versao(Integer versao) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ed33versao, versao) == false) {
	    informeAlteracao(2);
	}
	this.ed33versao = versao;
    }

    public Aa65 getAa65() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.aa65;
    }

    /**
     * Accepts the base type but stores it cast to Aa65, so passing any other Aa65Base subclass
     * throws ClassCastException; the Ab80, Ab50, Ab19, Ab21 and Ab20 setters do the same with
     * their types.
     */
    public void setAa65(Aa65Base empresa) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.aa65, empresa) == false) {
	    informeAlteracao(3);
	}
	this.aa65 = (Aa65) empresa;
    }

    public java.util.Date getEd33data() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ed33data;
    }

    public void setEd33data(java.util.Date data) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ed33data, data) == false) {
	    informeAlteracao(4);
	}
	this.ed33data = data;
    }

    public Integer getEd33oper() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ed33oper;
    }

    public void setEd33oper(Integer oper) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ed33oper, oper) == false) {
	    informeAlteracao(5);
	}
	this.ed33oper = oper;
    }

    public Ab80 getAb80() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ab80;
    }

    public void setAb80(Ab80Base entidade) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ab80, entidade) == false) {
	    informeAlteracao(6);
	}
	this.ab80 = (Ab80) entidade;
    }

    public Ab50 getAb50() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ab50;
    }

    public void setAb50(Ab50Base item) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ab50, item) == false) {
	    informeAlteracao(7);
	}
	this.ab50 = (Ab50) item;
    }

    public Decimal getEd33valor() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ed33valor;
    }

    public void setEd33valor(Decimal valor) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ed33valor, valor) == false) {
	    informeAlteracao(8);
	}
	this.ed33valor = valor;
    }

    public Ab19 getAb19ByEd33cstpis() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ab19ByEd33cstpis;
    }

    /**
     * Three setters share type Ab19 for different columns; each reports its own position (9, 13
     * and 17), so mixing them up records the change against the wrong column.
     */
    public void setAb19ByEd33cstpis(Ab19Base cstPis) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ab19ByEd33cstpis, cstPis) == false) {
	    informeAlteracao(9);
	}
	this.ab19ByEd33cstpis = (Ab19) cstPis;
    }

    public Decimal getEd33bcpis() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ed33bcpis;
    }

    public void setEd33bcpis(Decimal bcPis) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ed33bcpis, bcPis) == false) {
	    informeAlteracao(10);
	}
	this.ed33bcpis = bcPis;
    }

    public Decimal getEd33aliqpis() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ed33aliqpis;
    }

    public void setEd33aliqpis(Decimal aliqPis) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ed33aliqpis, aliqPis) == false) {
	    informeAlteracao(11);
	}
	this.ed33aliqpis = aliqPis;
    }

    public Decimal getEd33pis() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ed33pis;
    }

    public void setEd33pis(Decimal pis) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ed33pis, pis) == false) {
	    informeAlteracao(12);
	}
	this.ed33pis = pis;
    }

    public Ab19 getAb19ByEd33cstcofins() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ab19ByEd33cstcofins;
    }

    public void setAb19ByEd33cstcofins(Ab19Base cstCofins) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ab19ByEd33cstcofins, cstCofins) == false) {
	    informeAlteracao(13);
	}
	this.ab19ByEd33cstcofins = (Ab19) cstCofins;
    }

    public Decimal getEd33bccofins() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ed33bccofins;
    }

    public void setEd33bccofins(Decimal bcCofins) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ed33bccofins, bcCofins) == false) {
	    informeAlteracao(14);
	}
	this.ed33bccofins = bcCofins;
    }

    public Decimal getEd33aliqcofins() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ed33aliqcofins;
    }

    public void setEd33aliqcofins(Decimal aliqCofins) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ed33aliqcofins, aliqCofins) == false) {
	    informeAlteracao(15);
	}
	this.ed33aliqcofins = aliqCofins;
    }

    public Decimal getEd33cofins() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ed33cofins;
    }

    public void setEd33cofins(Decimal cofins) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ed33cofins, cofins) == false) {
	    informeAlteracao(16);
	}
	this.ed33cofins = cofins;
    }

    public Ab19 getAb19ByEd33codbccred() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ab19ByEd33codbccred;
    }

    public void setAb19ByEd33codbccred(Ab19Base codBcCred) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ab19ByEd33codbccred, codBcCred) == false) {
	    informeAlteracao(17);
	}
	this.ab19ByEd33codbccred = (Ab19) codBcCred;
    }

    public Integer getEd33origem() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ed33origem;
    }

    public void setEd33origem(Integer origem) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ed33origem, origem) == false) {
	    informeAlteracao(18);
	}
	this.ed33origem = origem;
    }

    public Ab21 getAb21() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ab21;
    }

    public void setAb21(Ab21Base conta) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ab21, conta) == false) {
	    informeAlteracao(19);
	}
	this.ab21 = (Ab21) conta;
    }

    public Ab20 getAb20() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ab20;
    }

    public void setAb20(Ab20Base centroCusto) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ab20, centroCusto) == false) {
	    informeAlteracao(20);
	}
	this.ab20 = (Ab20) centroCusto;
    }

    public String getEd33descroper() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ed33descroper;
    }

    public void setEd33descroper(String descrOper) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ed33descroper, descrOper) == false) {
	    informeAlteracao(21);
	}
	this.ed33descroper = descrOper;
    }

    public String getEd33du() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ed33du;
    }

    public void setEd33du(String complemento) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ed33du, complemento) == false) {
	    informeAlteracao(22);
	}
	this.ed33du = complemento;
    }

    public Integer getEd33nv() {
	if (isLazy()) {
	    loadLazy();
	}
	return this.ed33nv;
    }

    public void setEd33nv(Integer nivel) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && isEquals(this.ed33nv, nivel) == false) {
	    informeAlteracao(23);
	}
	this.ed33nv = nivel;
    }

    @Override
    public void ormQueryCreate(IResultSetControl rs, int indexBase) throws Exception {
	this.ed33id = rs.getLong(indexBase + 0);
	this.ed33versao = rs.getInteger(indexBase + 1);
	this.aa65 = new Aa65(rs.getLong(indexBase + 2), true);
	this.ed33data = rs.getDate(indexBase + 3);
	this.ed33oper = rs.getInteger(indexBase + 4);
	this.ab80 = (rs.getLong(indexBase + 5) == null) ? null : new Ab80(rs.getLong(indexBase + 5), true);
	this.ab50 = (rs.getLong(indexBase + 6) == null) ? null : new Ab50(rs.getLong(indexBase + 6), true);
	this.ed33valor = rs.getDecimal(indexBase + 7);
	this.ab19ByEd33cstpis = new Ab19(rs.getLong(indexBase + 8), true);
	this.ed33bcpis = rs.getDecimal(indexBase + 9);
	this.ed33aliqpis = rs.getDecimal(indexBase + 10);
	this.ed33pis = rs.getDecimal(indexBase + 11);
	this.ab19ByEd33cstcofins = new Ab19(rs.getLong(indexBase + 12), true);
	this.ed33bccofins = rs.getDecimal(indexBase + 13);
	this.ed33aliqcofins = rs.getDecimal(indexBase + 14);
	this.ed33cofins = rs.getDecimal(indexBase + 15);
	this.ab19ByEd33codbccred = (rs.getLong(indexBase + 16) == null) ? null : new Ab19(rs.getLong(indexBase + 16), true);
	this.ed33origem = rs.getInteger(indexBase + 17);
	this.ab21 = (rs.getLong(indexBase + 18) == null) ? null : new Ab21(rs.getLong(indexBase + 18), true);
	this.ab20 = (rs.getLong(indexBase + 19) == null) ? null : new Ab20(rs.getLong(indexBase + 19), true);
	this.ed33descroper = rs.getString(indexBase + 20);
	this.ed33du = rs.getString(indexBase + 21);
	this.ed33nv = rs.getInteger(indexBase + 22);
	// Custom fields follow the 23 fixed columns: with indexBase 1 and two custom fields, their
	// values are read from columns 24 and 25. The false argument is passed to every custom setter
	// here and in ormDuplicarLazy.
	PropriedadeCustom[] custom = super.getCustomFields(getClass());
	if (custom != null) {
	    for (int i = 0; i < custom.length; i++) {
		setCustomFieldValue(custom[i].getNome(), rs.getObject(indexBase + 23 + i, MultiSQLType.NO_TYPED), false);
	    }
	}
    }

    /**
     * Fetches a fresh copy of this row by runtime class and id, copies its values in and only then
     * clears isLazy. The not-found exception is raised inside the try, so it too reaches the
     * caller wrapped as "Erro ao carregar registro Lazy." with the original as cause.
     */
    private void loadLazy() {
	try {
	    EntidadeMultitec ed = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
	    if (ed == null) {
		throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
	    } else {
		ormDuplicarLazy(ed);
		isLazy = false;
	    }
	} catch (Exception ex) {
	    throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
	}
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec registroAtual) {
	Ed33 ed = (Ed33) registroAtual;
	this.ed33id = ed.ed33id;
	this.ed33versao = ed.ed33versao;
	this.aa65 = ed.aa65;
	this.ed33data = ed.ed33data;
	this.ed33oper = ed.ed33oper;
	this.ab80 = ed.ab80;
	this.ab50 = ed.ab50;
	this.ed33valor = ed.ed33valor;
	this.ab19ByEd33cstpis = ed.ab19ByEd33cstpis;
	this.ed33bcpis = ed.ed33bcpis;
	this.ed33aliqpis = ed.ed33aliqpis;
	this.ed33pis = ed.ed33pis;
	this.ab19ByEd33cstcofins = ed.ab19ByEd33cstcofins;
	this.ed33bccofins = ed.ed33bccofins;
	this.ed33aliqcofins = ed.ed33aliqcofins;
	this.ed33cofins = ed.ed33cofins;
	this.ab19ByEd33codbccred = ed.ab19ByEd33codbccred;
	this.ed33origem = ed.ed33origem;
	this.ab21 = ed.ab21;
	this.ab20 = ed.ab20;
	this.ed33descroper = ed.ed33descroper;
	this.ed33du = ed.ed33du;
	this.ed33nv = ed.ed33nv;
	PropriedadeCustom[] custom = super.getCustomFields(getClass());
	if (custom != null) {
	    for (int i = 0; i < custom.length; i++) {
		setCustomFieldValue(custom[i].getNome(), ed.getCustomFieldValue(custom[i].getNome()), false);
	    }
	}
    }

    @Override
    public Object[] ormGetValores() {
	// Custom values are written from index 23 on, so the array taken from ormGetPropriedades has
	// to include room for them whenever custom fields exist.
	Object[] valores = new Object[ormGetPropriedades().length];
	valores[0] = getEd33id();
	valores[1] = getEd33versao();
	valores[2] = (getAa65() == null) ? null : getAa65().getValorId();
	valores[3] = (getEd33data() == null) ? null : new java.sql.Date(getEd33data().getTime());
	valores[4] = getEd33oper();
	valores[5] = (getAb80() == null) ? null : getAb80().getValorId();
	valores[6] = (getAb50() == null) ? null : getAb50().getValorId();
	valores[7] = getEd33valor();
	valores[8] = (getAb19ByEd33cstpis() == null) ? null : getAb19ByEd33cstpis().getValorId();
	valores[9] = getEd33bcpis();
	valores[10] = getEd33aliqpis();
	valores[11] = getEd33pis();
	valores[12] = (getAb19ByEd33cstcofins() == null) ? null : getAb19ByEd33cstcofins().getValorId();
	valores[13] = getEd33bccofins();
	valores[14] = getEd33aliqcofins();
	valores[15] = getEd33cofins();
	valores[16] = (getAb19ByEd33codbccred() == null) ? null : getAb19ByEd33codbccred().getValorId();
	valores[17] = getEd33origem();
	valores[18] = (getAb21() == null) ? null : getAb21().getValorId();
	valores[19] = (getAb20() == null) ? null : getAb20().getValorId();
	valores[20] = getEd33descroper();
	valores[21] = getEd33du();
	valores[22] = getEd33nv();
	PropriedadeCustom[] custom = super.getCustomFields(getClass());
	if (custom != null) {
	    for (int i = 0; i < custom.length; i++) {
		valores[23 + i] = getCustomFieldValue(custom[i].getNome());
	    }
	}
	return valores;
    }

    @Override
    public String getCampoId() {
	return "ed33id";
    }

    @Override
    public Long getValorId() {
	return this.ed33id;
    }

    @Override
    public void ormSetValorId(Long id) {
	this.ed33id = id;
    }

    @Override
    public String ormGetCampoVersao() {
	return "ed33versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
	// Goes through the setter, so an incremented version on a record with an id is itself reported
	// as change number 2.
	setEd33versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
	// Reads the field directly without a lazy load and unboxes it; the constructor's initial value
	// 1 keeps this from being null on new instances.
	return this.ed33versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
	// Without custom fields the shared fixed array is returned; with them,
	// criaPropriedadesAgrupadas builds the combined array from it on each call.
	if (super.getCustomFields(getClass()) != null) {
	    return criaPropriedadesAgrupadas(propriedades);
	} else {
	    return propriedades;
	}
    }

    @Override
    public String ormGetSequenceName() {
	return "ed_sequence";
    }

    @Override
    public int ormGetIndexId(int indexBase) {
	// The id is the first column, so its position equals indexBase, e.g. 5 when the row starts at
	// column 5.
	return 0 + indexBase;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private List<Relacionamento> criaRelacionamentos() {
	final List<Relacionamento> list = new ArrayList(8);
	try {
	    Relacionamento rel = new Relacionamento();
	    rel = new Relacionamento();
	    rel.setJoinName("aa65");
	    rel.setEntidadeDoParametro(new Aa65());
	    rel.setColunaObjeto("ed33empresa");
	    rel.setColunaParametro("aa65id");
	    rel.setMetodo(this.getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));
	    list.add(rel);
	    rel = new Relacionamento();
	    rel.setJoinName("ab80");
	    rel.setEntidadeDoParametro(new Ab80());
	    rel.setColunaObjeto("ed33entidade");
	    rel.setColunaParametro("ab80id");
	    rel.setMetodo(this.getClass().getMethod("setAb80", new Class[]{Ab80Base.class}));
	    list.add(rel);
	    rel = new Relacionamento();
	    rel.setJoinName("ab50");
	    rel.setEntidadeDoParametro(new Ab50());
	    rel.setColunaObjeto("ed33item");
	    rel.setColunaParametro("ab50id");
	    rel.setMetodo(this.getClass().getMethod("setAb50", new Class[]{Ab50Base.class}));
	    list.add(rel);
	    rel = new Relacionamento();
	    rel.setJoinName("ab19ByEd33cstpis");
	    rel.setEntidadeDoParametro(new Ab19());
	    rel.setColunaObjeto("ed33cstpis");
	    rel.setColunaParametro("ab19id");
	    rel.setMetodo(this.getClass().getMethod("setAb19ByEd33cstpis", new Class[]{Ab19Base.class}));
	    list.add(rel);
	    rel = new Relacionamento();
	    rel.setJoinName("ab19ByEd33cstcofins");
	    rel.setEntidadeDoParametro(new Ab19());
	    rel.setColunaObjeto("ed33cstcofins");
	    rel.setColunaParametro("ab19id");
	    rel.setMetodo(this.getClass().getMethod("setAb19ByEd33cstcofins", new Class[]{Ab19Base.class}));
	    list.add(rel);
	    rel = new Relacionamento();
	    rel.setJoinName("ab19ByEd33codbccred");
	    rel.setEntidadeDoParametro(new Ab19());
	    rel.setColunaObjeto("ed33codbccred");
	    rel.setColunaParametro("ab19id");
	    rel.setMetodo(this.getClass().getMethod("setAb19ByEd33codbccred", new Class[]{Ab19Base.class}));
	    list.add(rel);
	    rel = new Relacionamento();
	    rel.setJoinName("ab21");
	    rel.setEntidadeDoParametro(new Ab21());
	    rel.setColunaObjeto("ed33cta");
	    rel.setColunaParametro("ab21id");
	    rel.setMetodo(this.getClass().getMethod("setAb21", new Class[]{Ab21Base.class}));
	    list.add(rel);
	    rel = new Relacionamento();
	    rel.setJoinName("ab20");
	    rel.setEntidadeDoParametro(new Ab20());
	    rel.setColunaObjeto("ed33cc");
	    rel.setColunaParametro("ab20id");
	    rel.setMetodo(this.getClass().getMethod("setAb20", new Class[]{Ab20Base.class}));
	    list.add(rel);
	    // Unmodifiable so callers of ormGetAllRelacionamentos cannot alter the cached joins list.
	    return Collections.unmodifiableList(list);
	} catch (Exception e) {
	    throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
	}
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
	// Relations are built once per instance and then reused.
	if (this.joins == null) {
	    this.joins = criaRelacionamentos();
	}
	return joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
	return null;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
	if (this.joins == null) {
	    this.joins = criaRelacionamentos();
	}
	for (Relacionamento rel : this.joins) {
	    if (rel.getJoinName().equalsIgnoreCase(name)) {
		return rel;
	    }
	}
	return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
	if (this.joins == null) {
	    this.joins = criaRelacionamentos();
	}
	// A new list on every call, holding only relations whose isCascadeJoin is true; the cached
	// joins list is left unchanged.
	List<Relacionamento> list = new ArrayList();
	for (Relacionamento rel : this.joins) {
	    if (rel.isCascadeJoin()) {
		list.add(rel);
	    }
	}
	return list;
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
    }

    @Override
    public boolean equals(Object obj) {
	if (isLazy()) {
	    loadLazy();
	}
	if (this == obj) {
	    return true;
	}
	if (null == obj) {
	    return false;
	}
	if (getClass() != obj.getClass()) {
	    return false;
	}
	return false;
    }

    @Override
    public int hashCode() {
	if (isLazy()) {
	    loadLazy();
	}
	// Delegates to the superclass after loading; no field of this class enters the hash here.
	return super.hashCode();
    }

    @Override
    public String toString() {
	if (isLazy()) {
	    loadLazy();
	}
	int i = 0;
	StringBuilder str = new StringBuilder();
	Object[] valores = ormGetValores();
	for (PropriedadeVO propriedade : propriedades) {
	    if (i != 0) {
		str.append(";");
	    }
	    str.append(propriedade.getNome()).append("=").append(valores[i]);
	    i++;
	}
	return str.toString();
    }
}
