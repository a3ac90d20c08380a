/*
 * Abstract base for an entity persisted as one row of seven columns (an id, a version, two foreign
 * keys, two integers and a text), plus optional custom fields appended after them. An instance
 * built with lazy set to true holds only its id. The first getter, setter, equals, hashCode or
 * toString call fetches the full record through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. ormQueryCreate reads columns in the order of the propriedades array, and
 * ormGetValores emits them in that same order. The two join descriptors are built once and cached
 * for the relationship lookups.
 */
package sam.vo.srh.base;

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
import cadastro.Ab83;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.srh.Fa26;
import sam.vo.srh.Fa261;

public abstract class Fa261Base extends EntidadeMultitec {

    /**
     * Column order here must match the read order in ormQueryCreate and the indices in
     * ormGetValores; fa261lcto and fa261trab hold the ids of the related fa26 and ab83 records.
     */
    PropriedadeVO[] propriedades = { new PropriedadeVO("fa261id", Types.BIGINT),
            new PropriedadeVO("fa261versao", Types.INTEGER),
            new PropriedadeVO("fa261lcto", Types.BIGINT),
            new PropriedadeVO("fa261trab", Types.BIGINT),
            new PropriedadeVO("fa261eficacia", Types.INTEGER),
            new PropriedadeVO("fa261certificado", Types.INTEGER),
            new PropriedadeVO("fa261aproveitam", Types.VARCHAR), };

    /**
     * Filled on first use by whichever of the three relationship methods runs first; it then holds
     * an unmodifiable list.
     */
    private List<Relacionamento> joins;

    protected Long fa261id;

    protected Integer fa261versao;

    protected Fa26 fa26;

    protected Ab83 ab83;

    protected Integer fa261eficacia;

    protected Integer fa261certificado;

    protected String fa261aproveitam;

    /**
     * The version starts at 1 rather than null, so ormGetValorVersao can unbox it on a fresh
     * instance.
     */
    public Fa261Base(Long fa261id, boolean lazy) {
        super(lazy);
        this.fa261id = fa261id;
        this.fa261versao = 1;
    }

    public Long getFa261id() {
        return fa261id;
    }

    /**
     * Unlike the other setters, this neither triggers a lazy load nor reports a change.
     */
    public void setFa261id(Long id) {
        this.fa261id = id;
    }

    public Integer getFa261versao() {
        if (isLazy()) {
            loadLazy();
        }

        return fa261versao;
    }

    /**
     * The lazy load runs first so the comparison is against the stored value, not an unloaded
     * null. A change is reported only once an id exists; the number passed is the 1-based position
     * of the column in propriedades (version is second).
     */
    public void setFa261versao(Integer versao) {

        if (isLazy()) {
            loadLazy();
        }

        if (getValorId() != null) {
            if (!isEquals(this.fa261versao, versao)) {
                informeAlteracao(2);
            }
        }
        this.fa261versao = versao;

    }

    public Fa26 getFa26() {
        if (isLazy()) {
            loadLazy();
        }

        return fa26;
    }

    /**
     * Takes the base type because criaRelacionamentos looks this method up by that exact parameter
     * type; the argument is then cast, so a Fa26Base that is not a Fa26 fails with
     * ClassCastException.
     */
    public void setFa26(Fa26Base fa26) {

        if (isLazy()) {
            loadLazy();
        }

        if (getValorId() != null) {
            if (!isEquals(this.fa26, fa26)) {
                informeAlteracao(3);
            }
        }
        this.fa26 = (Fa26) fa26;

    }

    public Ab83 getAb83() {
        if (isLazy()) {
            loadLazy();
        }

        return ab83;
    }

    /**
     * Same pattern as setFa26, reporting position 4 (fa261trab) and requiring an actual Ab83
     * instance.
     */
    public void setAb83(Ab83Base ab83) {

        if (isLazy()) {
            loadLazy();
        }

        if (getValorId() != null) {
            if (!isEquals(this.ab83, ab83)) {
                informeAlteracao(4);
            }
        }
        this.ab83 = (Ab83) ab83;

    }

    public Integer getFa261eficacia() {
        if (isLazy()) {
            loadLazy();
        }

        return fa261eficacia;
    }

    public void setFa261eficacia(Integer eficacia) {

        if (isLazy()) {
            loadLazy();
        }

        if (getValorId() != null) {
            if (!isEquals(this.fa261eficacia, eficacia)) {
                informeAlteracao(5);
            }
        }
        this.fa261eficacia = eficacia;

    }

    public Integer getFa261certificado() {
        if (isLazy()) {
            loadLazy();
        }

        return fa261certificado;
    }

    public void setFa261certificado(Integer certificado) {

        if (isLazy()) {
            loadLazy();
        }

        if (getValorId() != null) {
            if (!isEquals(this.fa261certificado, certificado)) {
                informeAlteracao(6);
            }
        }
        this.fa261certificado = certificado;

    }

    public String getFa261aproveitam() {
        if (isLazy()) {
            loadLazy();
        }

        return fa261aproveitam;
    }

    public void setFa261aproveitam(String aproveitam) {

        if (isLazy()) {
            loadLazy();
        }

        if (getValorId() != null) {
            if (!isEquals(this.fa261aproveitam, aproveitam)) {
                informeAlteracao(7);
            }
        }
        this.fa261aproveitam = aproveitam;

    }

    /**
     * Reads consecutive columns from indexBase; with indexBase 1, the base fields come from
     * columns 1 to 7 and the first custom field from column 8.
     */
    @Override
    public void ormQueryCreate(IResultSetControl row, int indexBase)
            throws Exception {

        int index = indexBase;

        fa261id = row.getLong(index++);

        fa261versao = row.getInteger(index++);

        // The related records get only their ids and stay lazy, so they are loaded only when one
        // of their own accessors runs.
        fa26 = new Fa26(row.getLong(index++), true);
        ab83 = new Ab83(row.getLong(index++), true);

        fa261eficacia = row.getInteger(index++);

        fa261certificado = row.getInteger(index++);

        fa261aproveitam = row.getString(index++);
        // codigo dos campos customizados

        PropriedadeCustom[] customs = super.getCustomFields(this.getClass());

        if (customs != null) {

            for (int i = 0; i < customs.length; i++) {
                setCustomFieldValue(customs[i].getNome(),
                        row.getObject(index + i, MultiSQLType.NO_TYPED), false);
            }

        }

    }

    /**
     * A missing record raises an exception inside the try, so it reaches the caller wrapped as the
     * cause of the generic load error. The lazy flag is cleared only after the copy succeeds, so a
     * failed load is retried on the next access.
     */
    private void loadLazy() {

        try {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            EntidadeMultitec e = dao.getInstancia(this.getClass(),
                    this.getValorId());
            if (e == null) {
                throw new MultitecRuntimeException(
                        "Registro Lazy não localizado no Banco de Dados. "
                                + "Classe " + getClass().getSimpleName()
                                + " Id: " + this.getValorId() + "");
            }

            ormDuplicarLazy(e);
            isLazy = false;

        } catch (Exception e) {
            throw new MultitecRuntimeException(
                    "Erro ao carregar registro Lazy.", e);
        }

    }

    /**
     * Fields are copied directly, not through setters, so no change is reported and no further
     * lazy load is triggered on either instance.
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec lazyDTO) {
        Fa261 lazy = (Fa261) lazyDTO;

        fa261id = lazy.fa261id;

        fa261versao = lazy.fa261versao;

        fa26 = lazy.fa26;

        ab83 = lazy.ab83;

        fa261eficacia = lazy.fa261eficacia;

        fa261certificado = lazy.fa261certificado;

        fa261aproveitam = lazy.fa261aproveitam;

        PropriedadeCustom[] customs = super.getCustomFields(this.getClass());

        if (customs != null) {

            for (int i = 0; i < customs.length; i++) {
                this.setCustomFieldValue(customs[i].getNome(),
                        lazy.getCustomFieldValue(customs[i].getNome()), false);
            }

        }

    }

    /**
     * Goes through the getters, so a lazy instance loads first; related entities are reduced to
     * their ids, and custom values fill slots from index 7 onward.
     */
    @Override
    public Object[] ormGetValores() {
        Object[] retorno = new Object[ormGetPropriedades().length];

        retorno[0] = getFa261id();
        retorno[1] = getFa261versao();
        retorno[2] = getFa26() == null ? null : getFa26().getValorId();
        retorno[3] = getAb83() == null ? null : getAb83().getValorId();
        retorno[4] = getFa261eficacia();
        retorno[5] = getFa261certificado();
        retorno[6] = getFa261aproveitam();

        PropriedadeCustom[] customs = super.getCustomFields(this.getClass());

        if (customs != null) {

            for (int i = 0; i < customs.length; i++) {
                retorno[7 + i] = this.getCustomFieldValue(customs[i].getNome());
            }

        }

        return retorno;
    }

    @Override
    public String getCampoId() {

        return "fa261id";
    }

    @Override
    public Long getValorId() {
        return fa261id;
    }

    @Override
    public void ormSetValorId(Long valorId) {
        this.fa261id = valorId;
    }

    @Override
    public String ormGetCampoVersao() {
        return "fa261versao";
    }

    /**
     * Routed through the setter, so a version bump on a record with an id is reported as a change
     * at position 2.
     */
    @Override
    public void ormSetValorVersao(int value) {
        this.setFa261versao(value);
    }

    /**
     * Reads the field without a lazy load and unboxes it, so a version set to null throws
     * NullPointerException here.
     */
    @Override
    public int ormGetValorVersao() {
        return this.fa261versao.intValue();
    }

    /**
     * Only when custom fields exist is a combined array built; otherwise the fixed seven-column
     * array is returned.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {

        if (super.getCustomFields(this.getClass()) != null) {
            return criaPropriedadesAgrupadas(propriedades);
        } else {
            return propriedades;
        }

    }

    @Override
    public String ormGetSequenceName() {
        return "fa_sequence";
    }

    /**
     * The id is the first column, so the offset is zero and the parameter comes back unchanged: 5
     * yields 5.
     */
    @Override
    public int ormGetIndexId(int indexParam) {
        int posicao = 0;
        return posicao + indexParam;
    }

    /**
     * Builds two joins: fa26 by fa261lcto to fa26id, and ab83 by fa261trab to ab83id. Each setter
     * is found by reflection, so renaming one or changing its parameter type makes getMethod fail,
     * surfacing as this RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> retorno = new ArrayList<Relacionamento>(2);
        try {
            Relacionamento span;// Auxiliar

            span = new Relacionamento();

            span = new Relacionamento();
            span.setJoinName("fa26");
            span.setEntidadeDoParametro(new Fa26());
            span.setColunaObjeto("fa261lcto");
            span.setColunaParametro("fa26id");
            span.setMetodo(getClass().getMethod("setFa26",
                    new Class[] { Fa26Base.class }));

            retorno.add(span);
            span = new Relacionamento();
            span.setJoinName("ab83");
            span.setEntidadeDoParametro(new Ab83());
            span.setColunaObjeto("fa261trab");
            span.setColunaParametro("ab83id");
            span.setMetodo(getClass().getMethod("setAb83",
                    new Class[] { Ab83Base.class }));

            retorno.add(span);

            return Collections.unmodifiableList(retorno);
        } catch (Exception e) {
            throw new RuntimeException(
                    "Erro ao carregar lista de relacionamentos", e);
        }

    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        return joins;
    }

    /**
     * Returns null rather than an empty list.
     */
    @Override
    public List<Collection> ormGetRegistrosCascade() {

        return null;
    }

    /**
     * Matching ignores case, so "FA26" finds the fa26 join; an unknown or null name returns null.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName)
            throws Exception {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        for (Relacionamento span : joins) {
            if (span.getJoinName().equalsIgnoreCase(joinName)) {
                return span;
            }
        }
        return null;

    }

    /**
     * Builds a fresh list on each call holding only the joins flagged as cascade, currently
     * possibly none.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        List<Relacionamento> pilha = new ArrayList<Relacionamento>();
        for (Relacionamento span : joins) {
            if (span.isCascadeJoin()) {
                pilha.add(span);
            }
        }

        return pilha;
    }

    /**
     * Equality uses only the ids of the two related records, ignoring this record's own id,
     * version and other fields. The classes must match exactly, and both sides may be loaded
     * lazily along the way.
     */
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

        final Fa261 other = (Fa261) obj;
        if (fa26 == null) {
            if (other.getFa26() != null)
                return false;
        } else {
            if (other.getFa26() == null)
                return false;

            if (fa26.getValorId() == null) {
                if (other.getFa26().getValorId() != null)
                    return false;
            } else if (!fa26.getValorId().equals(other.getFa26().getValorId()))
                return false;
        }
        if (ab83 == null) {
            if (other.getAb83() != null)
                return false;
        } else {
            if (other.getAb83() == null)
                return false;

            if (ab83.getValorId() == null) {
                if (other.getAb83().getValorId() != null)
                    return false;
            } else if (!ab83.getValorId().equals(other.getAb83().getValorId()))
                return false;
        }

        return true;
    }

    /**
     * Hashes the concatenated related ids as text, with null shown as empty, matching the fields
     * equals compares. Ids 12 and 3 give "123", as do 1 and 23; equals still tells those apart.
     */
    @Override
    public int hashCode() {

        if (isLazy()) {
            loadLazy();
        }

        StringBuffer st = new StringBuffer("");
        st.append(((fa26 == null || fa26.getValorId() == null) ? ""
                : fa26.getValorId()));
        st.append(((ab83 == null || ab83.getValorId() == null) ? ""
                : ab83.getValorId()));

        return st.toString().hashCode();
    }

    /**
     * Iterates only the base propriedades, so custom values are omitted; output looks like
     * fa261id=10;fa261versao=1;fa261lcto=4; and so on, with foreign keys shown as ids.
     */
    @Override
    public String toString() {
        if (this.isLazy()) {
            loadLazy();
        }

        int i = 0;
        StringBuilder sb = new StringBuilder();
        Object[] posicoes = ormGetValores();

        for (PropriedadeVO prop : propriedades) {

            if (i != 0) {
                sb.append(";");
            }

            sb.append(prop.getNome()).append("=").append(posicoes[i]);

            i++;
        }
        return sb.toString();
    }

    /**
     * Performs no checks, so any combination of values, nulls included, passes validation.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {
    }

}
