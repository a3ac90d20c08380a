/*
 * Abstract persistent entity base that maps ten fixed columns (id, version, a company reference
 * and several integer and text columns), plus any custom fields, onto Java fields. An instance
 * built as lazy holds only its id. The first getter, setter, equals, hashCode or toString call
 * runs loadLazy, which fetches the stored row through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. ormQueryCreate reads columns at fixed offsets and ormGetValores writes values
 * in the same slots, so both must keep the order of propriedades. Setters on records that already
 * have an id report the changed property position, and the single join to Aa65 is built once and
 * cached.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import cadastro.Ab26;

public abstract class Ab26Base extends EntidadeMultitec {

    /**
     * Column order here is the contract for ormQueryCreate offsets and ormGetValores slots; the
     * number each setter passes to informeAlteracao is the array index plus one (ab26versao is
     * index 1 and reports 2). The ab26empresa column is held as the aa65 reference, not as a Long.
     */
    PropriedadeVO[] propriedades={
                                   new PropriedadeVO("ab26id", Types.BIGINT),
                                   new PropriedadeVO("ab26versao", Types.INTEGER),
                                   new PropriedadeVO("ab26empresa", Types.BIGINT),
                                   new PropriedadeVO("ab26sped", Types.INTEGER),
                                   new PropriedadeVO("ab26registro", Types.VARCHAR),
                                   new PropriedadeVO("ab26campo", Types.VARCHAR),
                                   new PropriedadeVO("ab26conteudo", Types.VARCHAR),
                                   new PropriedadeVO("ab26descr", Types.VARCHAR),
                                   new PropriedadeVO("ab26du", Types.VARCHAR),
                                   new PropriedadeVO("ab26nv", Types.INTEGER),};

    /**
     * Relationship cache, null until the first relationship method asks for it, then an
     * unmodifiable list.
     */
    private List<Relacionamento>   joins;

    protected Long                 ab26id;

    protected Integer              ab26versao;

    /**
     * Entity for column ab26empresa; after ormQueryCreate it is a lazy Aa65 carrying only its id.
     */
    protected Aa65                 aa65;

    protected Integer              ab26sped;

    protected String               ab26registro;

    protected String               ab26campo;

    protected String               ab26conteudo;

    protected String               ab26descr;

    protected String               ab26du;

    protected Integer              ab26nv;

    /**
     * Version starts at 1 for new objects; with lazy true every other field stays null until
     * loadLazy copies the stored values.
     */
    public Ab26Base(Long ab26id, boolean lazy) {
        super(lazy);
        this.ab26id = ab26id;
        this.ab26versao = 1;
    }

    /**
     * No lazy load here or in the id setter, because the id is the one value a lazy instance
     * already has.
     */
    public Long getAb26id() {
        return ab26id;
    }

    public void setAb26id(Long ab26id) {
        this.ab26id = ab26id;
    }

    /**
     * Loading before the return keeps a lazy instance from handing back an unloaded null.
     */
    public Integer getAb26versao() {
        if(isLazy()) {
            loadLazy();
        }
        return ab26versao;
    }

    /**
     * Loading first makes the comparison use the stored value rather than an unloaded null. A
     * change is reported only for records with an id and only when isEquals finds a difference,
     * e.g. on id 5 changing ab26sped from 1 to 2 calls informeAlteracao(4).
     */
    public void setAb26versao(Integer ab26versao) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ab26versao, ab26versao)) {
            informeAlteracao(2);
        }
        this.ab26versao = ab26versao;
    }

    public Aa65 getAa65() {
        if(isLazy()) {
            loadLazy();
        }
        return aa65;
    }

    /**
     * The argument is cast to Aa65, so it must be null or an Aa65 instance; any other Aa65Base
     * subclass throws ClassCastException at the assignment.
     */
    public void setAa65(Aa65Base company) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.aa65, company)) {
            informeAlteracao(3);
        }
        this.aa65 = (Aa65) company;
    }

    public Integer getAb26sped() {
        if(isLazy()) {
            loadLazy();
        }
        return ab26sped;
    }

    public void setAb26sped(Integer ab26sped) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ab26sped, ab26sped)) {
            informeAlteracao(4);
        }
        this.ab26sped = ab26sped;
    }

    public String getAb26registro() {
        if(isLazy()) {
            loadLazy();
        }
        return ab26registro;
    }

    public void setAb26registro(String ab26registro) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ab26registro, ab26registro)) {
            informeAlteracao(5);
        }
        this.ab26registro = ab26registro;
    }

    public String getAb26campo() {
        if(isLazy()) {
            loadLazy();
        }
        return ab26campo;
    }

    public void setAb26campo(String ab26campo) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ab26campo, ab26campo)) {
            informeAlteracao(6);
        }
        this.ab26campo = ab26campo;
    }

    public String getAb26conteudo() {
        if(isLazy()) {
            loadLazy();
        }
        return ab26conteudo;
    }

    public void setAb26conteudo(String ab26conteudo) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ab26conteudo, ab26conteudo)) {
            informeAlteracao(7);
        }
        this.ab26conteudo = ab26conteudo;
    }

    public String getAb26descr() {
        if(isLazy()) {
            loadLazy();
        }
        return ab26descr;
    }

    public void setAb26descr(String ab26descr) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ab26descr, ab26descr)) {
            informeAlteracao(8);
        }
        this.ab26descr = ab26descr;
    }

    public String getAb26du() {
        if(isLazy()) {
            loadLazy();
        }
        return ab26du;
    }

    public void setAb26du(String ab26du) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ab26du, ab26du)) {
            informeAlteracao(9);
        }
        this.ab26du = ab26du;
    }

    public Integer getAb26nv() {
        if(isLazy()) {
            loadLazy();
        }
        return ab26nv;
    }

    public void setAb26nv(Integer ab26nv) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ab26nv, ab26nv)) {
            informeAlteracao(10);
        }
        this.ab26nv = ab26nv;
    }

    @Override
    public void ormQueryCreate(IResultSetControl rs, int indexParam) throws Exception {

        // Columns are read in propriedades order starting at indexParam; with indexParam 1 the id
        // comes from column 1 and ab26nv from column 10.
        this.ab26id = rs.getLong(indexParam + 0);
        this.ab26versao = rs.getInteger(indexParam + 1);
        this.aa65 = new Aa65(rs.getLong(indexParam + 2), true);
        this.ab26sped = rs.getInteger(indexParam + 3);
        this.ab26registro = rs.getString(indexParam + 4);
        this.ab26campo = rs.getString(indexParam + 5);
        this.ab26conteudo = rs.getString(indexParam + 6);
        this.ab26descr = rs.getString(indexParam + 7);
        this.ab26du = rs.getString(indexParam + 8);
        this.ab26nv = rs.getInteger(indexParam + 9);

        // Custom-field columns follow the ten fixed ones, so the i-th custom field is read from
        // indexParam + 10 + i.
        PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
        if(fields != null) {
            for(int i = 0; i < fields.length; i++) {
                this.setCustomFieldValue(fields[i].getNome(), rs.getObject(indexParam + 10 + i, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * Any failure, including the not-found case thrown just below, is rethrown wrapped as
     * MultitecRuntimeException with the cause attached.
     */
    private void loadLazy() {
        try {
            EntidadeMultitec objetoPersist = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());

            if(objetoPersist == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            }

            ormDuplicarLazy(objetoPersist);
            // The flag is cleared only after the copy succeeds, so if the fetch or copy throws the
            // instance stays lazy and the next access tries again.
            this.isLazy = !Boolean.TRUE;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * The argument must be an Ab26. Fields are assigned directly instead of through setters, so no
     * change is reported and loadLazy is not re-entered; the aa65 reference is shared with the
     * source object.
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec mult) {

        Ab26 objeto = (Ab26) mult;

        this.ab26id = objeto.ab26id;
        this.ab26versao = objeto.ab26versao;
        this.aa65 = objeto.aa65;
        this.ab26sped = objeto.ab26sped;
        this.ab26registro = objeto.ab26registro;
        this.ab26campo = objeto.ab26campo;
        this.ab26conteudo = objeto.ab26conteudo;
        this.ab26descr = objeto.ab26descr;
        this.ab26du = objeto.ab26du;
        this.ab26nv = objeto.ab26nv;

        PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
        if(fields != null) {
            for(int i = 0; i < fields.length; i++) {
                this.setCustomFieldValue(fields[i].getNome(), objeto.getCustomFieldValue(fields[i].getNome()), false);
            }
        }
    }

    @Override
    public Object[] ormGetValores() {
        // Sizing from ormGetPropriedades leaves room for custom-field slots after the ten fixed
        // ones. The getters used below trigger a lazy load first.
        Object[] valores = new Object[this.ormGetPropriedades().length];

        valores[0] = getAb26id();
        valores[1] = getAb26versao();
        // The company column is written as the Aa65 id, matching how ormQueryCreate reads it back.
        valores[2] = getAa65() == null ? null : this.getAa65().getValorId();
        valores[3] = getAb26sped();
        valores[4] = getAb26registro();
        valores[5] = getAb26campo();
        valores[6] = getAb26conteudo();
        valores[7] = getAb26descr();
        valores[8] = getAb26du();
        valores[9] = getAb26nv();

        PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
        if(fields != null) {
            for(int i = 0; i < fields.length; i++) {
                valores[10 + i] = this.getCustomFieldValue(fields[i].getNome());
            }
        }

        return valores;
    }

    @Override
    public String getCampoId() {
        return "ab26id";
    }

    @Override
    public Long getValorId() {
        return this.ab26id;
    }

    @Override
    public void ormSetValorId(Long id) {
        this.ab26id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ab26versao";
    }

    /**
     * Goes through the setter, so a lazy object is loaded and a version change is reported as
     * property 2.
     */
    @Override
    public void ormSetValorVersao(int versao) {
        this.setAb26versao(versao);
    }

    /**
     * Reads the field without a lazy load and unboxes it, so ab26versao must be non-null here.
     */
    @Override
    public int ormGetValorVersao() {
        return this.ab26versao;
    }

    /**
     * With custom fields the fixed array is passed to criaPropriedadesAgrupadas; otherwise the ten
     * fixed properties are returned as is.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        if(super.getCustomFields(this.getClass()) != null) {
            return criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "ab_sequence";
    }

    /**
     * Returns qualCF unchanged, e.g. 3 gives 3.
     */
    @Override
    public int ormGetIndexId(int qualCF) {
        int pos = 0;

        pos = pos + qualCF;

        return pos;
    }

    /**
     * Builds the one join: name aa65, linking column ab26empresa to aa65id, with setAa65 found by
     * reflection. The lookup needs the exact Aa65Base parameter type, and a reflection failure is
     * rethrown as RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> relacionamentos = new ArrayList<>(1);

        try {
            Relacionamento rel = new Relacionamento();

            Relacionamento relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa65");
            relacionamento.setEntidadeDoParametro(new Aa65());
            relacionamento.setColunaObjeto("ab26empresa");
            relacionamento.setColunaParametro("aa65id");
            relacionamento.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));

            relacionamentos.add(relacionamento);

            return Collections.unmodifiableList(relacionamentos);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {

        if(joins == null) {
            joins = criaRelacionamentos();
        }
        return joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {// relacionamento cascade

        return null;
    }

    /**
     * Join names match case-insensitively, so "AA65" finds the aa65 join; an unknown name returns
     * null.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {

        if(joins == null) {
            joins = criaRelacionamentos();
        }

        for(Relacionamento rel : joins) {
            if(rel.getJoinName().equalsIgnoreCase(nome)) {
                return rel;
            }
        }
        return null;
    }

    /**
     * A new mutable list is returned on each call, holding only the joins flagged as cascade.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {

        if(joins == null) {
            joins = criaRelacionamentos();
        }

        List<Relacionamento> lista = new ArrayList();
        for(Relacionamento rel : joins) {
            if(rel.isCascadeJoin()) {
                lista.add(rel);
            }
        }
        return lista;
    }

    /**
     * Equality uses the business key only: company id, ab26sped, ab26registro and ab26campo; id,
     * version and the other columns are ignored. The other object is read through its getters, so
     * it is loaded too, and the exact class check means a subclass instance never equals this one.
     */
    @Override
    public boolean equals(Object obj) {
        if(isLazy()) {
            loadLazy();
        }
        if(this == obj) {
            return true;
        }

        if(null == obj) {
            return false;
        }

        if(getClass() != obj.getClass()) {
            return false;
        }

        Ab26 other = (Ab26) obj;

        // Companies are compared by id alone, so two references that both have a null id count as
        // equal.
        if(aa65 == null) {
            if(other.getAa65() != null) {
                return false;
            }
        } else {
            if(other.getAa65() == null) {
                return false;
            } else {
                if(aa65.getValorId() == null) {
                    if(other.getAa65().getValorId() != null) {
                        return false;
                    }
                } else if(!aa65.getValorId().equals(other.getAa65().getValorId())) {
                    return false;
                }
            }
        }
        if(ab26sped == null) {
            if(other.getAb26sped() != null) {
                return false;
            }
        } else if(!ab26sped.equals(other.getAb26sped())) {
            return false;
        }
        if(ab26registro == null) {
            if(other.getAb26registro() != null) {
                return false;
            }
        } else if(!ab26registro.equals(other.getAb26registro())) {
            return false;
        }
        if(ab26campo == null) {
            if(other.getAb26campo() != null) {
                return false;
            }
        } else if(!ab26campo.equals(other.getAb26campo())) {
            return false;
        }

        return true;
    }

    /**
     * Hashes the same four key values as equals, null as empty text, joined without separators, so
     * equal objects hash alike; company 7, sped 1, registro "R1", campo "F2" hash the string
     * "71R1F2".
     */
    @Override
    public int hashCode() {
        if(isLazy()) {
            loadLazy();
        }
        StringBuffer prime = new StringBuffer("");

        prime.append(aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId());
        prime.append(ab26sped == null ? "" : ab26sped);
        prime.append(ab26registro == null ? "" : ab26registro);
        prime.append(ab26campo == null ? "" : ab26campo);

        return prime.toString().hashCode();
    }

    /**
     * Prints name=value pairs separated by semicolons for the ten fixed properties only;
     * custom-field values are not printed and the company appears as its id.
     */
    @Override
    public String toString() {
        if(isLazy()) {
            loadLazy();
        }

        int cont = 0;
        StringBuilder builder = new StringBuilder();
        Object[] valores = ormGetValores();
        for(PropriedadeVO p : propriedades) {
            if(cont != 0) {
                builder.append(";");
            }
            builder.append(p.getNome()).append("=").append(valores[cont]);
            cont++;
        }
        return builder.toString();
    }

    @Override
    public void validar() throws ValidacaoCadastroException {

    }
}
