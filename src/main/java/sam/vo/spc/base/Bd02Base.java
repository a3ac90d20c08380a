/*
 * Maps a monthly record (company, year, month and two dates) to and from database columns for the
 * EntidadeMultitec persistence layer, and holds two child collections of Bd021 and Bd022 rows. A
 * lazy instance holds only its id until a getter, setter or equality call loads the full row
 * through EntidadeMultitecDAO and copies it in. Once the record has an id, setters report each
 * real change by column position. Child sets start as EmptySet placeholders and are swapped for
 * loaded sets on first access. Join descriptors are built once by reflection and cached, and
 * equality is by company id, year and month.
 */
package sam.vo.spc.base;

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
import sam.vo.spc.Bd02;
import sam.vo.spc.Bd021;
import sam.vo.spc.Bd022;

public abstract class Bd02Base extends EntidadeMultitec {
    /**
     * Column order here is the shared contract: it matches the slots filled by ormGetValores, the
     * cursor offsets read in ormQueryCreate, and the numbers the setters pass to informeAlteracao
     * (one past each index). The bd02empresa column stores the id of the aa65 reference.
     */
    PropriedadeVO[] propriedades = {
            new PropriedadeVO("bd02id", Types.BIGINT),
            new PropriedadeVO("bd02versao", Types.INTEGER),
            new PropriedadeVO("bd02empresa", Types.BIGINT),
            new PropriedadeVO("bd02ano", Types.INTEGER),
            new PropriedadeVO("bd02mes", Types.INTEGER),
            new PropriedadeVO("bd02dtcalc", Types.DATE),
            new PropriedadeVO("bd02dtatu", Types.DATE), };
    /**
     * Built on first use by criaRelacionamentos and reused by every later join lookup on this
     * instance.
     */
    private List<Relacionamento> joins;
    protected Long bd02id;
    protected Integer bd02versao;
    protected Aa65 aa65;
    protected Integer bd02ano;
    protected Integer bd02mes;
    protected Date bd02dtcalc;
    protected Date bd02dtatu;
    protected Set<Bd021> bd021s;
    protected Set<Bd022> bd022s;

    /**
     * The child sets begin as EmptySet markers meaning "not yet fetched", so their getters know to
     * query the database instead of returning an empty result. The version starts at 1 for a new
     * record.
     */
    public Bd02Base(Long bd02id, boolean isLazy) {
        super(isLazy);
        this.bd02id = bd02id;
        this.bd02versao = 1;
        this.bd021s = new EmptySet<Bd021>();
        this.bd022s = new EmptySet<Bd022>();
    }

    public Long getBd02id() {
        return this.bd02id;
    }

    /**
     * Unlike the other setters, this neither triggers a lazy load nor reports a change.
     */
    public void setBd02id(Long bd02id) {
        this.bd02id = bd02id;
        
    }

    public Integer getBd02versao() {
        if (isLazy()) {
            loadLazy();
        }
        return this.bd02versao;
    }

    public void setBd02versao(Integer bd02versao) {
        if (isLazy()) {
            loadLazy();
        }
        // Changes are reported only for records that already have an id and only when the value
        // really differs; 2 is one past the index of bd02versao in propriedades.
        if (getValorId() != null && !isEquals(this.bd02versao, bd02versao)) {
            informeAlteracao(2);
        }
        this.bd02versao = bd02versao;
        
    }

    public Aa65 getAa65() {
        if (isLazy()) {
            loadLazy();
        }
        return this.aa65;
    }

    /**
     * Accepts the base type so the reflective join lookup in criaRelacionamentos can find it with
     * Aa65Base.class; the value is cast to Aa65 when stored.
     */
    public void setAa65(Aa65Base aa65) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.aa65, aa65)) {
            informeAlteracao(3);
        }
        this.aa65 = (Aa65) aa65;
        
    }

    public Integer getBd02ano() {
        if (isLazy()) {
            loadLazy();
        }
        return this.bd02ano;
    }

    public void setBd02ano(Integer bd02ano) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bd02ano, bd02ano)) {
            informeAlteracao(4);
        }
        this.bd02ano = bd02ano;
        
    }

    public Integer getBd02mes() {
        if (isLazy()) {
            loadLazy();
        }
        return this.bd02mes;
    }

    public void setBd02mes(Integer bd02mes) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bd02mes, bd02mes)) {
            informeAlteracao(5);
        }
        this.bd02mes = bd02mes;
        
    }

    public Date getBd02dtcalc() {
        if (isLazy()) {
            loadLazy();
        }
        return this.bd02dtcalc;
    }

    public void setBd02dtcalc(Date bd02dtcalc) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bd02dtcalc, bd02dtcalc)) {
            informeAlteracao(6);
        }
        this.bd02dtcalc = bd02dtcalc;
        
    }

    public Date getBd02dtatu() {
        if (isLazy()) {
            loadLazy();
        }
        return this.bd02dtatu;
    }

    public void setBd02dtatu(Date bd02dtatu) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bd02dtatu, bd02dtatu)) {
            informeAlteracao(7);
        }
        this.bd02dtatu = bd02dtatu;
        
    }

    /**
     * First access replaces the EmptySet marker with the children whose bd021lct column points at
     * this record; later calls return the same set without querying again.
     */
    public Set<Bd021> getBd021s() {
        if (isLazy()) {
            loadLazy();
        }
        if (this.bd021s instanceof EmptySet) {
            this.bd021s = new EntidadeMultitecDAO().getSetLazy(this, "bd021lct", Bd021.class);
        }
        return this.bd021s;
    }

    /**
     * Replaces the set outright, without a lazy load or change report, so a caller passing an
     * EmptySet causes the next getter call to query again.
     */
    public void setBd021s(Set<Bd021> bd021s) {
        
        this.bd021s = bd021s;
    }

    /**
     * A null child is ignored. While this record is itself being filled by a lazy load
     * (inLoadLazy), an EmptySet is replaced by a fresh empty PersistSet rather than queried;
     * otherwise the existing children are fetched first so the new one joins them instead of
     * replacing them.
     */
    public void addToBd021s(Bd021 bd021) {
        if (bd021 == null) {
            return;
        }
        if (isLazy()) loadLazy();
        if (this.bd021s == null) {
            this.bd021s = new PersistSet<Bd021>(Bd021.class);
        }
        if (this.bd021s instanceof EmptySet) {
            if (inLoadLazy) {
                this.bd021s = new PersistSet<Bd021>(Bd021.class);
            } else {
                this.bd021s = new EntidadeMultitecDAO().getSetLazy(this, "bd021lct", Bd021.class);
            }
        }
        // The back-reference is set before the child goes into the set, so the child is already
        // linked to this parent when added.
        bd021.setBd02(this);
        this.bd021s.add(bd021);
    }

    public Set<Bd022> getBd022s() {
        if (isLazy()) {
            loadLazy();
        }
        if (this.bd022s instanceof EmptySet) {
            this.bd022s = new EntidadeMultitecDAO().getSetLazy(this, "bd022lct", Bd022.class);
        }
        return this.bd022s;
    }

    public void setBd022s(Set<Bd022> bd022s) {
        
        this.bd022s = bd022s;
    }

    /**
     * Same rules as addToBd021s, applied to the Bd022 children linked through bd022lct.
     */
    public void addToBd022s(Bd022 bd022) {
        if (bd022 == null) {
            return;
        }
        if (isLazy()) loadLazy();
        if (this.bd022s == null) {
            this.bd022s = new PersistSet<Bd022>(Bd022.class);
        }
        if (this.bd022s instanceof EmptySet) {
            if (inLoadLazy) {
                this.bd022s = new PersistSet<Bd022>(Bd022.class);
            } else {
                this.bd022s = new EntidadeMultitecDAO().getSetLazy(this, "bd022lct", Bd022.class);
            }
        }
        bd022.setBd02(this);
        this.bd022s.add(bd022);
        
    }

    @Override
    public void ormQueryCreate(IResultSetControl rs, int cursorIndex) throws Exception {
        this.bd02id = rs.getLong(cursorIndex + 0);
        this.bd02versao = rs.getInteger(cursorIndex + 1);
        // Only the company id is in this row, so the reference is a lazy Aa65 that loads its own
        // row when first used.
        this.aa65 = new Aa65(rs.getLong(cursorIndex + 2), true);
        this.bd02ano = rs.getInteger(cursorIndex + 3);
        this.bd02mes = rs.getInteger(cursorIndex + 4);
        this.bd02dtcalc = rs.getDate(cursorIndex + 5);
        this.bd02dtatu = rs.getDate(cursorIndex + 6);
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                this.setCustomFieldValue(
                    customFields[i].getNome(), 
                    rs.getObject(cursorIndex + 7 + i, MultiSQLType.NO_TYPED), 
                    false);
            }
        }
    }

    /**
     * Fetches a full copy of this row by id and copies its fields in; isLazy is cleared only after
     * the copy succeeds. The not-found exception thrown inside the try is caught by the same catch
     * and rethrown wrapped in the general loading message.
     */
    private void loadLazy() {
        try {
            EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
            if (instancia == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
            }
            ormDuplicarLazy(instancia);
            isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec instancia) {
        Bd02 novo = (Bd02) instancia;
        this.bd02id = novo.bd02id;
        this.bd02versao = novo.bd02versao;
        this.aa65 = novo.aa65;
        this.bd02ano = novo.bd02ano;
        this.bd02mes = novo.bd02mes;
        this.bd02dtcalc = novo.bd02dtcalc;
        this.bd02dtatu = novo.bd02dtatu;
        this.bd021s = novo.bd021s;
        this.bd022s = novo.bd022s;
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                this.setCustomFieldValue(customFields[i].getNome(), novo.getCustomFieldValue(customFields[i].getNome()), false);
            }
        }
    }

    @Override
    public Object[] ormGetValores() {
        Object[] valores = new Object[ormGetPropriedades().length];
        valores[0] = getBd02id();
        valores[1] = getBd02versao();
        // The reference is stored as its id, matching the bd02empresa column.
        valores[2] = getAa65() == null ? null : getAa65().getValorId();
        valores[3] = getBd02ano();
        valores[4] = getBd02mes();
        // Converted to java.sql.Date for JDBC, keeping the same millisecond time value.
        valores[5] = getBd02dtcalc() == null ? null : new java.sql.Date(getBd02dtcalc().getTime());
        valores[6] = getBd02dtatu() == null ? null : new java.sql.Date(getBd02dtatu().getTime());
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                valores[7 + i] = getCustomFieldValue(customFields[i].getNome());
            }
        }
        return valores;
    }

    @Override
    public String getCampoId() {
        return "bd02id";
    }

    @Override
    public Long getValorId() {
        return this.bd02id;
    }

    @Override
    public void ormSetValorId(Long valorId) {
        this.bd02id = valorId;
    }

    @Override
    public String ormGetCampoVersao() {
        return "bd02versao";
    }

    @Override
    public void ormSetValorVersao(int valorVersao) {
        // Routed through the setter, so a version bump on a saved record is reported as a change
        // of column 2.
        setBd02versao(valorVersao);
    }

    @Override
    public int ormGetValorVersao() {
        return this.bd02versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // With custom fields defined, the base descriptors are combined with them by
        // criaPropriedadesAgrupadas; otherwise the base array is returned as is.
        if (super.getCustomFields(this.getClass()) != null) {
            return criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "bd_sequence";
    }

    @Override
    public int ormGetIndexId(int cursorIndex) {
        // The id is the first column read, so it sits at the cursor start.
        return cursorIndex + 0;
    }

    /**
     * Builds three join descriptors: a non-cascading join from bd02empresa to aa65id, and two
     * cascading joins from bd02id to the children's bd021lct and bd022lct columns. Each names the
     * method the loader calls by reflection to attach a joined row, and a missing method surfaces
     * as a RuntimeException. The list is returned read-only.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> list = new ArrayList<Relacionamento>(3);
        try {
            Relacionamento relacionamento = null;
            relacionamento = new Relacionamento();
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa65");
            relacionamento.setEntidadeDoParametro(new Aa65());
            relacionamento.setColunaObjeto("bd02empresa");
            relacionamento.setColunaParametro("aa65id");
            relacionamento.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
            list.add(relacionamento);
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("bd021s");
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Bd021());
            relacionamento.setColunaObjeto("bd02id");
            relacionamento.setColunaParametro("bd021lct");
            // The method is looked up on the runtime class using the parameter entity's class, so
            // it must accept exactly Bd021.
            relacionamento.setMetodo(this.getClass().getMethod("addToBd021s", new Class[] { relacionamento.getEntidadeDoParametro().getClass() }));
            list.add(relacionamento);
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("bd022s");
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Bd022());
            relacionamento.setColunaObjeto("bd02id");
            relacionamento.setColunaParametro("bd022lct");
            relacionamento.setMetodo(this.getClass().getMethod("addToBd022s", new Class[] { relacionamento.getEntidadeDoParametro().getClass() }));
            list.add(relacionamento);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
        return Collections.unmodifiableList(list);
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (this.joins == null) {
            this.joins = criaRelacionamentos();
        }
        return this.joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> list = new ArrayList<Collection>();
        if (!(this.bd021s instanceof EmptySet)) {
            list.add(this.bd021s);
        }
        if (!(this.bd022s instanceof EmptySet)) {
            list.add(this.bd022s);
        }
        return list;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
        if (this.joins == null) {
            this.joins = criaRelacionamentos();
        }
        for (Relacionamento relacionamento : this.joins) {
            if (relacionamento.getJoinName().equalsIgnoreCase(nomeJoin)) {
                return relacionamento;
            }
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (this.joins == null) {
            this.joins = criaRelacionamentos();
        }
        List<Relacionamento> listRelacionamentos = new ArrayList<Relacionamento>();
        for (Relacionamento joinRegistro : this.joins) {
            if (joinRegistro.isCascadeJoin()) {
                listRelacionamentos.add(joinRegistro);
            }
        }
        return listRelacionamentos;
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
        final Bd02 ref = (Bd02) obj;
        // Two company references count as equal when both are null, or both have the same id, or
        // both have a null id.
        if (this.aa65 == null) {
            if (ref.getAa65() != null) {
                return false;
            }
        } else if (ref.getAa65() == null) {
            return false;
        } else if (this.aa65.getValorId() == null) {
            if (ref.getAa65().getValorId() != null) {
                return false;
            }
        } else if (!this.aa65.getValorId().equals(ref.getAa65().getValorId())) {
            return false;
        }
        if (this.bd02ano == null) {
            if (ref.getBd02ano() != null) {
                return false;
            }
        } else if (!this.bd02ano.equals(ref.getBd02ano())) {
            return false;
        }
        if (this.bd02mes == null) {
            if (ref.getBd02mes() != null) {
                return false;
            }
        } else if (!this.bd02mes.equals(ref.getBd02mes())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (isLazy()) {
            loadLazy();
        }
        StringBuffer sb = new StringBuffer("");
        sb.append(this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65.getValorId());
        sb.append(this.bd02ano == null ? "" : this.bd02ano);
        sb.append(this.bd02mes == null ? "" : this.bd02mes);
        return sb.toString().hashCode();
    }

    @Override
    public String toString() {
        if (isLazy()) {
            loadLazy();
        }
        int i = 0;
        StringBuilder sb = new StringBuilder();
        Object[] valores = ormGetValores();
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
