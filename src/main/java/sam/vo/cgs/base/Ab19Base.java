/*
 * Holds one row of the ab19 table as an entity that can start as a lazy stub carrying only its id
 * and fills itself from the database the first time most getters or setters run. The propriedades
 * array fixes the column order, and ormQueryCreate, ormGetValores and toString all rely on that
 * order. Setters on an entity that already has an id report each changed column through
 * informeAlteracao. The aa65 reference maps to column ab19empresa, and the Ab50 children start as
 * an EmptySet placeholder that is fetched through the DAO on first use. Relationship metadata is
 * built on first request and cached in joins.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab19;
import cadastro.Ab50;

public abstract class Ab19Base extends EntidadeMultitec {

    /**
     * Added to every column position and change index, so with zero all positions count from the
     * start of this entity's own columns.
     */
    private static final int OFFSET = 0;
    private List<Relacionamento> joins;
    /**
     * Index order is column order: ormQueryCreate reads result-set positions offSet+0 to offSet+9
     * and ormGetValores fills obj[0] to obj[9] in the same sequence, so reordering entries
     * requires changing both; ab19empresa carries the aa65 id.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[] { new PropriedadeVO("ab19id", Types.BIGINT), new PropriedadeVO("ab19versao", Types.INTEGER), new PropriedadeVO("ab19empresa", Types.BIGINT),
	    new PropriedadeVO("ab19grupo", Types.INTEGER), new PropriedadeVO("ab19codigo", Types.VARCHAR), new PropriedadeVO("ab19descr", Types.VARCHAR),
	    new PropriedadeVO("ab19ctrl", Types.INTEGER), new PropriedadeVO("ab19di", Types.DATE), new PropriedadeVO("ab19du", Types.VARCHAR),
	    new PropriedadeVO("ab19nv", Types.INTEGER) };

    protected Long ab19id;
    protected Integer ab19versao;
    protected Aa65 aa65;
    protected Integer ab19grupo;
    protected String ab19codigo;
    protected String ab19descr;
    protected Integer ab19ctrl;
    protected Date ab19di;
    protected String ab19du;
    protected Integer ab19nv;

    /**
     * An EmptySet here means the children were never fetched; getAb50s and addToAb50s replace it
     * with a real set.
     */
    protected Set<Ab50> ab50s;

    /**
     * Construtor padrao
     */
    public Ab19Base(Long id, boolean isLazy) {
	// The id must be set even for a lazy instance because loadLazy looks the row up by getValorId.
	super(isLazy);
	this.ab19id = id;
	ab19versao = 1;
	// Starting with EmptySet rather than null makes the first getAb50s call go to the database.
	ab50s = new EmptySet<>();
    }

    public Long getAb19id() {
	return ab19id;
    }

    public void setAb19id(Long ab19id) {
	this.ab19id = ab19id;
    }

    public Integer getAb19versao() {
	// Loading first means a lazy stub never hands back its unfilled null fields.
	if (isLazy()) {
	    loadLazy();
	}
	return ab19versao;
    }

    public void setAb19versao(Integer ab19versao) {
	if (isLazy()) {
	    loadLazy();
	}
	// A change is reported only for an entity that has an id and only when the value differs; the
	// index is the column's position plus one, so versao at propriedades[1] reports 2.
	if (getValorId() != null && !isEquals(this.ab19versao, ab19versao)) {
	    informeAlteracao(OFFSET + 2);
	}
	this.ab19versao = ab19versao;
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
	if (getValorId() != null && !isEquals(this.aa65, aa65)) {
	    informeAlteracao(OFFSET + 3);
	}
	// The parameter is typed Aa65Base because criaRelacionamentos finds this setter by reflection
	// with that type.
	this.aa65 = (Aa65) aa65;
    }

    public Integer getAb19grupo() {
	if (isLazy()) {
	    loadLazy();
	}
	return ab19grupo;
    }

    public void setAb19grupo(Integer ab19grupo) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && !isEquals(this.ab19grupo, ab19grupo)) {
	    informeAlteracao(OFFSET + 4);
	}
	this.ab19grupo = ab19grupo;
    }

    public String getAb19codigo() {
	if (isLazy()) {
	    loadLazy();
	}
	return ab19codigo;
    }

    public void setAb19codigo(String ab19codigo) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && !isEquals(this.ab19codigo, ab19codigo)) {
	    informeAlteracao(OFFSET + 5);
	}
	this.ab19codigo = ab19codigo;
    }

    public String getAb19descr() {
	if (isLazy()) {
	    loadLazy();
	}
	return ab19descr;
    }

    public void setAb19descr(String ab19descr) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && !isEquals(this.ab19descr, ab19descr)) {
	    informeAlteracao(OFFSET + 6);
	}
	this.ab19descr = ab19descr;
    }

    public Integer getAb19ctrl() {
	if (isLazy()) {
	    loadLazy();
	}
	return ab19ctrl;
    }

    public void setAb19ctrl(Integer ab19ctrl) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && !isEquals(this.ab19ctrl, ab19ctrl)) {
	    informeAlteracao(OFFSET + 7);
	}
	this.ab19ctrl = ab19ctrl;
    }

    public Date getAb19di() {
	if (isLazy()) {
	    loadLazy();
	}
	return ab19di;
    }

    public void setAb19di(Date ab19di) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && !isEquals(this.ab19di, ab19di)) {
	    informeAlteracao(OFFSET + 8);
	}
	this.ab19di = ab19di;
    }

    public String getAb19du() {
	if (isLazy()) {
	    loadLazy();
	}
	return ab19du;
    }

    public void setAb19du(String ab19du) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && !isEquals(this.ab19du, ab19du)) {
	    informeAlteracao(OFFSET + 9);
	}
	this.ab19du = ab19du;
    }

    public Integer getAb19nv() {
	if (isLazy()) {
	    loadLazy();
	}
	return ab19nv;
    }

    public void setAb19nv(Integer ab19nv) {
	if (isLazy()) {
	    loadLazy();
	}
	if (getValorId() != null && !isEquals(this.ab19nv, ab19nv)) {
	    informeAlteracao(OFFSET + 10);
	}
	this.ab19nv = ab19nv;
    }

    public Set<Ab50> getAb50s() {
	if (isLazy()) {
	    loadLazy();
	}
	// The DAO loads the children whose ab50cstipis refers to this row; the result replaces the
	// placeholder, so later calls return the same set.
	if (ab50s instanceof EmptySet) {
	    ab50s = new EntidadeMultitecDAO().getSetLazy(this, "ab50cstipis", Ab50.class);
	}
	return ab50s;
    }

    public void setAb50s(Set<Ab50> ab50s) {
	// Replaces the set without lazy loading or change reporting.
	this.ab50s = ab50s;
    }

    public void addToAb50s(Ab50 ab50) {
	// A null child is ignored.
	if (ab50 == null) {
	    return;
	}
	if (isLazy()) loadLazy();
	if (ab50s == null) {
	    ab50s = new PersistSet<>(Ab50.class);
	}
	// During inLoadLazy an empty PersistSet is used without querying; otherwise the stored
	// children are loaded first so the new one is added beside them instead of replacing them.
	if (ab50s instanceof EmptySet) {
	    if (inLoadLazy) {
		ab50s = new PersistSet<>(Ab50.class);
	    } else {
		ab50s = new EntidadeMultitecDAO().getSetLazy(this, "ab50cstipis", Ab50.class);
	    }
	}
	// The back reference is set so the child points to this parent before it joins the set.
	ab50.setAb19ByAb50cstipis(this);
	ab50s.add(ab50);
    }

    /**
     * Cria um EntidadeMultitec a partir de um resultset.
     */
    @Override
    public void ormQueryCreate(IResultSetControl rs, int offSet) throws Exception {
	ab19id = rs.getLong(OFFSET + offSet + 0);
	ab19versao = rs.getInteger(OFFSET + offSet + 1);
	// Only the aa65 id is read; the Aa65 is a lazy stub that loads on its own first access.
	aa65 = new Aa65(rs.getLong(OFFSET + offSet + 2), true);
	ab19grupo = rs.getInteger(OFFSET + offSet + 3);
	ab19codigo = rs.getString(OFFSET + offSet + 4);
	ab19descr = rs.getString(OFFSET + offSet + 5);
	ab19ctrl = rs.getInteger(OFFSET + offSet + 6);
	ab19di = rs.getDate(OFFSET + offSet + 7);
	ab19du = rs.getString(OFFSET + offSet + 8);
	ab19nv = rs.getInteger(OFFSET + offSet + 9);

	// Custom field values follow the ten fixed columns, so the first custom field is read at
	// offSet+10, the second at offSet+11, matching obj[10 + i] in ormGetValores.
	PropriedadeCustom[] customs = super.getCustomFields(getClass());
	if (customs != null) {
	    for (int i = 0; i < customs.length; i++) {
		PropriedadeCustom custom = customs[i];
		setCustomFieldValue(custom.getNome(), rs.getObject(OFFSET + offSet + 10 + i, MultiSQLType.NO_TYPED), false);
	    }
	}
    }

    private void loadLazy() {
	// Any failure, including a missing row, leaves as MultitecRuntimeException; isLazy is cleared
	// only after the fields were copied, so a failed load stays lazy.
	try {
	    EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
	    EntidadeMultitec l = dao.getInstancia(this.getClass(), getValorId());
	    if (l == null) {
		throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
	    } else {
		ormDuplicarLazy(l);
		isLazy = false;
	    }
	} catch (Exception e) {
	    throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
	}
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec l) {
	// The loaded instance must be an Ab19; its child set reference is shared rather than rebuilt.
	Ab19 aux = (Ab19) l;
	this.ab19id = aux.ab19id;
	this.ab19versao = aux.ab19versao;
	this.aa65 = aux.aa65;
	this.ab19grupo = aux.ab19grupo;
	this.ab19codigo = aux.ab19codigo;
	this.ab19descr = aux.ab19descr;
	this.ab19ctrl = aux.ab19ctrl;
	this.ab19di = aux.ab19di;
	this.ab19du = aux.ab19du;
	this.ab19nv = aux.ab19nv;
	this.ab50s = aux.ab50s;

	PropriedadeCustom[] customs = super.getCustomFields(getClass());
	if (customs != null) {
	    for (int i = 0; i < customs.length; i++) {
		PropriedadeCustom custom = customs[i];
		setCustomFieldValue(custom.getNome(), aux.getCustomFieldValue(custom.getNome()), false);
	    }
	}
    }

    /**
     * Retorna array de Objects dos valores desse bean
     */
    @Override
    public Object[] ormGetValores() {
	// The size comes from ormGetPropriedades, so it includes the custom fields when present;
	// values are read through getters, which triggers lazy loading.
	Object[] obj = new Object[ormGetPropriedades().length];
	obj[0] = getAb19id();
	obj[1] = getAb19versao();
	// Only the id is stored, matching the BIGINT column ab19empresa.
	obj[2] = getAa65() == null ? null : getAa65().getValorId();
	obj[3] = getAb19grupo();
	obj[4] = getAb19codigo();
	obj[5] = getAb19descr();
	obj[6] = getAb19ctrl();
	// The date is converted to java.sql.Date for the DATE column.
	obj[7] = getAb19di() == null ? null : new java.sql.Date(getAb19di().getTime());
	obj[8] = getAb19du();
	obj[9] = getAb19nv();

	PropriedadeCustom[] customs = super.getCustomFields(getClass());
	if (customs != null) {
	    for (int i = 0; i < customs.length; i++) {
		PropriedadeCustom custom = customs[i];
		obj[10 + i] = getCustomFieldValue(custom.getNome());
	    }
	}
	return obj;
    }

    @Override
    public String getCampoId() {
	return "ab19id";
    }

    @Override
    public Long getValorId() {
	return ab19id;
    }

    @Override
    public void ormSetValorId(Long id) {
	this.ab19id = id;
    }

    @Override
    public String ormGetCampoVersao() {
	return "ab19versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
	// Going through the setter means a version change on a persisted entity is reported as change
	// index 2.
	this.setAb19versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
	// Reads the field directly without lazy loading, so a lazy stub returns the 1 set by the
	// constructor.
	return ab19versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
	// With custom fields the fixed properties are combined with them through
	// criaPropriedadesAgrupadas.
	if (super.getCustomFields(getClass()) != null) {
	    return criaPropriedadesAgrupadas(propriedades);

	}
	return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
	return "ab_sequence";
    }

    @Override
    public int ormGetIndexId(int offSet) {
	// The id is the first column of this entity's block.
	return OFFSET + offSet;
    }

    private List<Relacionamento> criaRelacionamentos() {
	// The list ends with two entries: the aa65 join and the cascading ab50s collection.
	List<Relacionamento> list = new ArrayList<Relacionamento>(2);
	try {
	    Relacionamento r;

	    // Inicializando join 1
	    r = new Relacionamento();

	    // Inicializando join 2
	    r = new Relacionamento();
	    r.setJoinName("aa65");
	    r.setEntidadeDoParametro(new Aa65());
	    // Links this row's ab19empresa to the aa65id of the joined row.
	    r.setColunaObjeto("ab19empresa");
	    r.setColunaParametro("aa65id");
	    r.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
	    list.add(r);

	    // Collections
	    // Inicializando Collection 3

	    r = new Relacionamento();
	    r.setJoinName("ab50s");
	    r.setCascadeJoin(true);
	    r.setEntidadeDoParametro(new Ab50());
	    r.setColunaObjeto("ab19id");
	    r.setColunaParametro("ab50cstipis");
	    // getClass of a new Ab50 is Ab50, so this finds addToAb50s(Ab50); children match on ab19id
	    // equal to their ab50cstipis.
	    r.setMetodo(this.getClass().getMethod("addToAb50s", r.getEntidadeDoParametro().getClass()));
	    list.add(r);

	    // Wrapped unmodifiable because the same cached list is handed to every caller.
	    list = Collections.unmodifiableList(list);
	} catch (Exception e) {
	    throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
	}
	return list;
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
	// Built once and kept in joins, which ormGetRelacionamentoByName and
	// ormGetRelacionamentosCascade share.
	if (joins == null) {
	    joins = criaRelacionamentos();
	}
	return joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
	List<Collection> list = new ArrayList<Collection>();
	// A set still holding the EmptySet placeholder was never loaded or added to, so it is left out
	// of the cascade.
	if (!(ab50s instanceof EmptySet)) {
	    list.add(ab50s);
	}
	return list;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento) throws Exception {
	if (joins == null) {
	    joins = criaRelacionamentos();
	}
	for (Relacionamento r : joins) {
	    // Names match ignoring case; no match returns null.
	    if (r.getJoinName().equalsIgnoreCase(nomeRelacionamento)) {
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
	List<Relacionamento> cascades = new ArrayList<Relacionamento>();

	for (Relacionamento r : joins) {
	    if (r.isCascadeJoin()) {
		cascades.add(r);
	    }
	}
	return cascades;
    }

    @Override
    public boolean equals(Object obj) {

	// Equality uses the business key aa65 id, ab19grupo and ab19codigo, not ab19id; the other
	// object's values come through getters, which load it if lazy.
	if (isLazy()) {
	    loadLazy();
	}

	if (this == obj)
	    return true;
	if (null == obj)
	    return false;
	if (getClass() != obj.getClass())
	    return false;
	final Ab19 other = (Ab19) obj;
	if (aa65 == null) {
	    if (other.getAa65() != null)
		return false;
	} else {
	    if (other.getAa65() == null)
		return false;
	    if (aa65.getValorId() == null) {
		if (other.getAa65().getValorId() != null)
		    return false;
	    } else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
		return false;
	}
	if (ab19grupo == null) {
	    if (other.getAb19grupo() != null)
		return false;
	} else if (!ab19grupo.equals(other.getAb19grupo()))
	    return false;
	if (ab19codigo == null) {
	    if (other.getAb19codigo() != null)
		return false;
	} else if (!ab19codigo.equals(other.getAb19codigo()))
	    return false;
	return true;
    }

    @Override
    public int hashCode() {
	if (isLazy()) {
	    loadLazy();
	}

	StringBuffer pk = new StringBuffer("");
	// Concatenates the same three key fields used by equals, so equal entities hash equally; aa65
	// id 5, grupo 1 and codigo "A" give the hash of "51A".
	pk.append(aa65 == null ? "" : (aa65.getValorId() == null ? "" : aa65.getValorId()));
	pk.append(ab19grupo == null ? "" : ab19grupo);
	pk.append(ab19codigo == null ? "" : ab19codigo);
	return pk.toString().hashCode();
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
    }

    @Override
    public String toString() {
	if (isLazy()) {
	    loadLazy();
	}
	int i = 0;
	StringBuilder s = new StringBuilder();
	Object[] valores = ormGetValores();
	// Only the ten fixed properties are printed, so custom fields are left out, giving text such
	// as ab19id=7;ab19versao=1;ab19empresa=5.
	for (PropriedadeVO p : propriedades) {
	    if (i != 0) {
		s.append(";");
	    }
	    s.append(p.getNome()).append("=").append(valores[i]);
	    i++;
	}
	return s.toString();
    }
}
