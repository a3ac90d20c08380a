/*
 * Persists one row of a table keyed by ec032id that refers to three other records: an Ec03 through
 * ec032esp, an Ec01 through ec032clas and an Ab20 through ec032cc. Each of these is held as an
 * object but stored as its id. ormQueryCreate fills the fields from a result set in the column
 * order of propriedades, and ormGetValores returns them in the same order, with custom fields
 * after the seven fixed columns. An instance created lazy keeps only its id until an accessor
 * calls loadLazy, which reads the record through EntidadeMultitecDAO and copies it in. The
 * relationship lookups share one cached list of the three joins.
 */
package sam.vo.sap.base;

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
import cadastro.Ab20;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.sap.Ec01;
import sam.vo.sap.Ec03;
import sam.vo.sap.Ec032;

/**
 * POJO Ec032Base.
 */
@SuppressWarnings({"unused", "unchecked"})
public abstract class Ec032Base extends EntidadeMultitec {
    protected Long ec032id;
    protected Integer ec032versao;
    protected Ec03 ec03;
    protected Integer ec032ano;
    protected Integer ec032mes;
    protected Ec01 ec01;
    protected Ab20 ab20;
    // Filled on first use by whichever relationship lookup runs first, then shared by all three;
    // it holds an unmodifiable list.
    private List<Relacionamento> joins;

    // Positions 2, 5 and 6 are the foreign-key columns for Ec03, Ec01 and Ab20; ormQueryCreate,
    // ormGetValores and the change numbers passed by the setters all depend on this order.
    PropriedadeVO[] propriedades = new PropriedadeVO[]{
        new PropriedadeVO("ec032id", Types.BIGINT), new PropriedadeVO("ec032versao", Types.INTEGER),
        new PropriedadeVO("ec032esp", Types.BIGINT), new PropriedadeVO("ec032ano", Types.INTEGER),
        new PropriedadeVO("ec032mes", Types.INTEGER), new PropriedadeVO("ec032clas", Types.BIGINT),
        new PropriedadeVO("ec032cc", Types.BIGINT)
    };

    // A new or lazy instance starts at version 1; loading a lazy one replaces that with the stored
    // version.
    public Ec032Base(Long ec032id, boolean lazy) {
        super(lazy);
        this.ec032id = ec032id;
        this.ec032versao = 1;
    }

    // Returns the key without loading, so it works on an instance that is still lazy.
    public Long getEc032id() {
        return ec032id;
    }

    // Sets the key without a load or a change report, as a lazy instance needs before its first
    // load.
    public void setEc032id(Long ec032id) {
        this.ec032id = ec032id;
    }

    public Integer getEc032versao() {
        if (isLazy())
            loadLazy();
        return ec032versao;
    }

    // Loads first, then reports a change only when a record with an id gets a different value; the
    // number is the field's index plus one, so ec032versao at index 1 reports 2 and ec032mes at
    // index 4 reports 5.
    public void setEc032versao(Integer ec032versao) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ec032versao, ec032versao))
            informeAlteracao(2);
        this.ec032versao = ec032versao;
    }

    public Ec03 getEc03() {
        if (isLazy())
            loadLazy();
        return ec03;
    }

    // The Ec03Base parameter is the signature criaRelacionamentos looks up; a value that is not an
    // Ec03 fails the cast.
    public void setEc03(Ec03Base ec03) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ec03, ec03))
            informeAlteracao(3);
        this.ec03 = (Ec03) ec03;
    }

    public Integer getEc032ano() {
        if (isLazy())
            loadLazy();
        return ec032ano;
    }

    public void setEc032ano(Integer ec032ano) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ec032ano, ec032ano))
            informeAlteracao(4);
        this.ec032ano = ec032ano;
    }

    public Integer getEc032mes() {
        if (isLazy())
            loadLazy();
        return ec032mes;
    }

    public void setEc032mes(Integer ec032mes) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ec032mes, ec032mes))
            informeAlteracao(5);
        this.ec032mes = ec032mes;
    }

    public Ec01 getEc01() {
        if (isLazy())
            loadLazy();
        return ec01;
    }

    // Same pattern as setEc03, reporting 6 for column ec032clas; the Ec01Base parameter must stay
    // in step with the reflective lookup.
    public void setEc01(Ec01Base ec01) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ec01, ec01))
            informeAlteracao(6);
        this.ec01 = (Ec01) ec01;
    }

    public Ab20 getAb20() {
        if (isLazy())
            loadLazy();
        return ab20;
    }

    // Ab20 and its base type come from other packages; the Ab20Base parameter is what the "ab20"
    // join looks up, and a change reports 7 for column ec032cc.
    public void setAb20(Ab20Base ab20) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab20, ab20))
            informeAlteracao(7);
        this.ab20 = (Ab20) ab20;
    }


    @Override
    public void ormQueryCreate(IResultSetControl rs, int pos) throws Exception {
        // With pos 0, the three referenced ids come from columns 2, 5 and 6, and each becomes a
        // lazy placeholder holding only that id.
        ec032id = rs.getLong(0 + pos);
        ec032versao = rs.getInteger(1 + pos);
        ec03 = new Ec03(rs.getLong(2 + pos),true); // PK e ID da entidade Pai por recursividade
        ec032ano = rs.getInteger(3 + pos);
        ec032mes = rs.getInteger(4 + pos);
        ec01 = new Ec01(rs.getLong(5 + pos),true); // PK e ID da entidade Pai por recursividade
        ab20 = new Ab20(rs.getLong(6 + pos),true); // PK e ID da entidade Pai por recursividade

        // Custom field i is read from column 7 + pos + i, in the order getCustomFields returns
        // them.
        int size = 7 + pos;
        // Cria Campos Customizados
        PropriedadeCustom[] pc = super.getCustomFields(getClass()); // retorna os campos customizados para esta tabela
        if (pc == null) return;
        for (int i = 0; i < pc.length; i++)
            setCustomFieldValue(pc[i].getNome(), rs.getObject(i + size, MultiSQLType.NO_TYPED), false);
    }

    // Reloads this record by class and id, copies it in, and only then clears the lazy flag, so a
    // failure leaves the instance lazy for a later retry.
    @SuppressWarnings("unchecked")
    private void loadLazy() {
        try {
            final EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            final EntidadeMultitec entidade = dao.getInstancia(this.getClass(), this.getValorId());
            // The not-found error is thrown inside the try, so it reaches callers wrapped under
            // the generic message.
            if (entidade == null)
                throw new MultitecRuntimeException(
                    "Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "
                        + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            this.ormDuplicarLazy(entidade);
            isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    // Copies by direct field assignment, so no change is reported and no lazy load is re-entered;
    // the ec03, ec01 and ab20 references become shared with the source instance.
    @Override
    public void ormDuplicarLazy(EntidadeMultitec obj) {
        Ec032 classe = (Ec032)obj;
        ec032id = classe.ec032id;
        ec032versao = classe.ec032versao;
        ec03 = classe.ec03;
        ec032ano = classe.ec032ano;
        ec032mes = classe.ec032mes;
        ec01 = classe.ec01;
        ab20 = classe.ab20;

        // Campos Customizados
        PropriedadeCustom[] pc = super.getCustomFields(getClass()); // retorna os campos customizados para esta tabela
        if (pc == null) return;
        for (int i = 0; i < pc.length; i++) // Cria Campos Customizados
            setCustomFieldValue(pc[i].getNome(), classe.getCustomFieldValue(pc[i].getNome()), false);
    }

    @Override
    public Object[] ormGetValores() {
        // Length includes custom fields when present; the getters below load a lazy instance
        // before values are read.
        final Object[] values = new Object[this.ormGetPropriedades().length];
        values[0] = this.getEc032id();
        values[1] = this.getEc032versao();
        // The three references are written as ids for their foreign-key columns, and a missing
        // reference gives null.
        values[2] = this.getEc03() == null ? null : this.getEc03().getValorId();
        values[3] = this.getEc032ano();
        values[4] = this.getEc032mes();
        values[5] = this.getEc01() == null ? null : this.getEc01().getValorId();
        values[6] = this.getAb20() == null ? null : this.getAb20().getValorId();

        // Campos Customizados
        PropriedadeCustom[] pc = super.getCustomFields(getClass()); // retorna os campos customizados para esta tabela
        if (pc == null) return values;
        for (int i = 0; i < pc.length; i++)
            values[7 + i] = this.getCustomFieldValue(pc[i].getNome());
        return values;
    }

    @Override
    public String getCampoId() {
        return "ec032id";
    }

    @Override
    public Long getValorId() {
        // Direct field read with no lazy load, which loadLazy relies on to find the record to
        // fetch.
        return this.ec032id;
    }

    @Override
    public void ormSetValorId(Long id) {
        this.ec032id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ec032versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
        // Routed through the setter so the version change is reported like any other edit.
        this.setEc032versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        return this.ec032versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // Returns the grouped array when custom fields exist, otherwise the fixed array of seven.
        if (super.getCustomFields(this.getClass()) != null) // possui campos customizados
            return this.criaPropriedadesAgrupadas(propriedades);
        return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "ec_sequence";
    }

    @Override
    public int ormGetIndexId(int tipoId) {
        // Returns the index unchanged, matching the id at position 0.
        return 0 + tipoId;
    }

    // Builds three joins, each naming the join, the entity on the other side, this table's column,
    // that entity's id column, and the setter that attaches the loaded object. Any failed
    // getMethod lookup is rethrown as a RuntimeException.
    private List<Relacionamento> criaRelacionamentos() {
        final List<Relacionamento> lista = new ArrayList<Relacionamento>(3);
        try {
            new Relacionamento();
            Relacionamento r2 = new Relacionamento();
            r2.setJoinName("ec03");
            r2.setEntidadeDoParametro(new Ec03());
            r2.setColunaObjeto("ec032esp");
            r2.setColunaParametro("ec03id");
            r2.setMetodo(this.getClass().getMethod("setEc03", Ec03Base.class));
            lista.add(r2);
            Relacionamento r3 = new Relacionamento();
            r3.setJoinName("ec01");
            r3.setEntidadeDoParametro(new Ec01());
            r3.setColunaObjeto("ec032clas");
            r3.setColunaParametro("ec01id");
            r3.setMetodo(this.getClass().getMethod("setEc01", Ec01Base.class));
            lista.add(r3);
            Relacionamento r4 = new Relacionamento();
            r4.setJoinName("ab20");
            r4.setEntidadeDoParametro(new Ab20());
            r4.setColunaObjeto("ec032cc");
            r4.setColunaParametro("ab20id");
            r4.setMetodo(this.getClass().getMethod("setAb20", Ab20Base.class));
            lista.add(r4);
            // Unmodifiable because the same list is cached and handed out by
            // ormGetAllRelacionamentos.
            return Collections.unmodifiableList(lista);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins == null) {
            joins = this.criaRelacionamentos();
        }
        return joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
        // Declares no cascaded child collections.
        return null;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String j) throws Exception {
        if (joins == null)
            joins = this.criaRelacionamentos();
        for (Relacionamento r : joins) {
            // Case-insensitive match on the join name; for example "AB20" finds the ab20 join, and
            // a name that is not found gives null.
            if (r.getJoinName().equalsIgnoreCase(j))
                return r;
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null)
            joins = this.criaRelacionamentos();
        // Freshly built and filtered on each call, so changes to it never reach the cached joins.
        final List<Relacionamento> cascades = new ArrayList<Relacionamento>();
        for (Relacionamento r : joins) {
            if (r.isCascadeJoin())
                cascades.add(r);
        }
        return cascades;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only the Ec03 id, ec032ano and ec032mes, so rows differing only in their Ec01
        // or Ab20 reference, or in id, still count as equal.
        if (this.isLazy())
            loadLazy();
        if (this == obj) return true;
        if (null == obj) return false;
        if (this.getClass() != obj.getClass()) return false;
        final Ec032 other = (Ec032) obj;
        // Two Ec03 references are equal when both are absent or their ids match, including two
        // present references with null ids.
        if (ec03 == null) {
            if (other.getEc03() != null) return false;
        } else {
            if (other.getEc03() == null) return false;
            if (ec03.getValorId() == null) {
                if (other.getEc03().getValorId() != null)
                    return false;
            } else if (!ec03.getValorId().equals(other.getEc03().getValorId())) return false;
        }
        if (ec032ano == null) {
            if (other.getEc032ano() != null) return false;
        } else if (!ec032ano.equals(other.getEc032ano())) return false;
        if (ec032mes == null) {
            if (other.getEc032mes() != null) return false;
        } else if (!ec032mes.equals(other.getEc032mes())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        if (this.isLazy())
            loadLazy();
        // Hashes the text built from the three fields equals compares; Ec03 id 40, ec032ano 2 and
        // ec032mes 9 give "4029", while null parts are skipped.
        StringBuffer b = new StringBuffer("");
        b.append(ec03 == null || ec03.getValorId() == null ? "" : ec03.getValorId());
        b.append(ec032ano == null ? "" : ec032ano);
        b.append(ec032mes == null ? "" : ec032mes);
        return b.toString().hashCode();
    }

    @Override
    public String toString() {
        if (this.isLazy())
            loadLazy();
        int i = 0;
        final StringBuilder b = new StringBuilder();
        final Object[] valores = this.ormGetValores();
        // Walks only the seven fixed properties, so custom values are omitted; the referenced
        // records appear as ids, as in "ec032clas=8".
        for (PropriedadeVO propriedade : propriedades) {
            if (i != 0)
                b.append(";");
            b.append(propriedade.getNome()).append("=").append(valores[i]);
            i++;
        }
        return b.toString();
    }

    // No checks are made, so validation always passes.
    @Override
    public void validar() throws ValidacaoCadastroException {
    }
}
