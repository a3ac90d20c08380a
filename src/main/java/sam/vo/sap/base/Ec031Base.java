/*
 * Maps one row of a table with columns ec031id through ec031dds onto a persistable entity, where
 * column ec031esp holds the id of a parent Ec03 record. ormQueryCreate reads a row by position and
 * ormGetValores writes it back, both in the column order of propriedades, with any custom fields
 * placed after the seven fixed columns. An instance built as lazy holds only its id until a getter
 * or setter calls loadLazy, which fetches the full record and copies it in. The single join to
 * Ec03 is built by reflection once and then cached in joins.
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
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.sap.Ec03;
import sam.vo.sap.Ec031;

/**
 * POJO Ec031Base.
 */
@SuppressWarnings({"unused", "unchecked"})
public abstract class Ec031Base extends EntidadeMultitec {
    protected Long ec031id;
    protected Integer ec031versao;
    protected Ec03 ec03;
    protected Integer ec031ano;
    protected Integer ec031mes;
    protected Decimal ec031dd;
    protected Decimal ec031dds;
    // Built on first use by any of the three relationship lookups and reused afterwards; it holds
    // an unmodifiable list.
    private List<Relacionamento> joins;

    // Entry i here is column i for both ormQueryCreate and ormGetValores, so moving an entry means
    // changing both; ec031esp is stored as the Ec03 id, not as the object.
    PropriedadeVO[] propriedades = new PropriedadeVO[]{
        new PropriedadeVO("ec031id", Types.BIGINT), new PropriedadeVO("ec031versao", Types.INTEGER),
        new PropriedadeVO("ec031esp", Types.BIGINT), new PropriedadeVO("ec031ano", Types.INTEGER),
        new PropriedadeVO("ec031mes", Types.INTEGER), new PropriedadeVO("ec031dd", Types.DOUBLE),
        new PropriedadeVO("ec031dds", Types.DOUBLE)
    };

    // The version starts at 1 for new and lazy instances alike; a lazy instance keeps that value
    // only until its record is loaded.
    public Ec031Base(Long ec031id, boolean lazy) {
        super(lazy);
        this.ec031id = ec031id;
        this.ec031versao = 1;
    }

    // Unlike the other getters, returns the id without triggering a lazy load.
    public Long getEc031id() {
        return ec031id;
    }

    // Neither loads nor reports a change, so it can set the key of a lazy instance before its
    // first load.
    public void setEc031id(Long ec031id) {
        this.ec031id = ec031id;
    }

    public Integer getEc031versao() {
        if (isLazy())
            loadLazy();
        return ec031versao;
    }

    // Each setter loads first so the comparison sees the stored value, then reports a change only
    // for a record that already has an id and only when the value differs; the number passed is
    // one more than the field's index in propriedades, here 2 for ec031versao at index 1.
    public void setEc031versao(Integer ec031versao) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ec031versao, ec031versao))
            informeAlteracao(2);
        this.ec031versao = ec031versao;
    }

    public Ec03 getEc03() {
        if (isLazy())
            loadLazy();
        return ec03;
    }

    // Takes the base type and casts it, so an Ec03Base that is not an Ec03 fails with
    // ClassCastException; criaRelacionamentos looks up this exact signature by reflection.
    public void setEc03(Ec03Base ec03) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ec03, ec03))
            informeAlteracao(3);
        this.ec03 = (Ec03) ec03;
    }

    public Integer getEc031ano() {
        if (isLazy())
            loadLazy();
        return ec031ano;
    }

    public void setEc031ano(Integer ec031ano) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ec031ano, ec031ano))
            informeAlteracao(4);
        this.ec031ano = ec031ano;
    }

    public Integer getEc031mes() {
        if (isLazy())
            loadLazy();
        return ec031mes;
    }

    public void setEc031mes(Integer ec031mes) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ec031mes, ec031mes))
            informeAlteracao(5);
        this.ec031mes = ec031mes;
    }

    public Decimal getEc031dd() {
        if (isLazy())
            loadLazy();
        return ec031dd;
    }

    public void setEc031dd(Decimal ec031dd) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ec031dd, ec031dd))
            informeAlteracao(6);
        this.ec031dd = ec031dd;
    }

    public Decimal getEc031dds() {
        if (isLazy())
            loadLazy();
        return ec031dds;
    }

    public void setEc031dds(Decimal ec031dds) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ec031dds, ec031dds))
            informeAlteracao(7);
        this.ec031dds = ec031dds;
    }


    @Override
    public void ormQueryCreate(IResultSetControl rs, int pos) throws Exception {
        // Columns are read from pos onward so this entity's columns can follow others in a joined
        // row; with pos 10, ec031id is column 10 and ec031dds column 16.
        ec031id = rs.getLong(0 + pos);
        ec031versao = rs.getInteger(1 + pos);
        // Only the parent id is known here, so a lazy Ec03 is created and its other fields load on
        // first access.
        ec03 = new Ec03(rs.getLong(2 + pos),true); // PK e ID da entidade Pai por recursividade
        ec031ano = rs.getInteger(3 + pos);
        ec031mes = rs.getInteger(4 + pos);
        ec031dd = rs.getDecimal(5 + pos);
        ec031dds = rs.getDecimal(6 + pos);

        // Custom fields start right after the seven fixed columns, in the order getCustomFields
        // returns them.
        int size = 7 + pos;
        // Cria Campos Customizados
        PropriedadeCustom[] pc = super.getCustomFields(getClass()); // retorna os campos customizados para esta tabela
        if (pc == null) return;
        for (int i = 0; i < pc.length; i++)
            setCustomFieldValue(pc[i].getNome(), rs.getObject(i + size, MultiSQLType.NO_TYPED), false);
    }

    // Fetches the full record by class and id, copies it into this instance, then clears the lazy
    // flag so later accessors skip the load.
    @SuppressWarnings("unchecked")
    private void loadLazy() {
        try {
            final EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            final EntidadeMultitec entidade = dao.getInstancia(this.getClass(), this.getValorId());
            // Thrown inside the try, so the catch below wraps it and callers see the generic
            // message with this one as the cause.
            if (entidade == null)
                throw new MultitecRuntimeException(
                    "Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "
                        + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            this.ormDuplicarLazy(entidade);
            // Cleared only after the copy succeeds; if the fetch or copy fails, the instance stays
            // lazy and the next accessor tries again.
            isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    // Assigns fields directly rather than through setters, so copying neither reports changes nor
    // re-enters loadLazy; the parent Ec03 reference is shared with the source, and any object that
    // is not an Ec031 fails the cast.
    @Override
    public void ormDuplicarLazy(EntidadeMultitec obj) {
        Ec031 classe = (Ec031)obj;
        ec031id = classe.ec031id;
        ec031versao = classe.ec031versao;
        ec03 = classe.ec03;
        ec031ano = classe.ec031ano;
        ec031mes = classe.ec031mes;
        ec031dd = classe.ec031dd;
        ec031dds = classe.ec031dds;

        // Campos Customizados
        PropriedadeCustom[] pc = super.getCustomFields(getClass()); // retorna os campos customizados para esta tabela
        if (pc == null) return;
        for (int i = 0; i < pc.length; i++) // Cria Campos Customizados
            setCustomFieldValue(pc[i].getNome(), classe.getCustomFieldValue(pc[i].getNome()), false);
    }

    @Override
    public Object[] ormGetValores() {
        // Sized from ormGetPropriedades so that custom fields get slots after the seven fixed
        // ones; the getters used below load a lazy instance first.
        final Object[] values = new Object[this.ormGetPropriedades().length];
        values[0] = this.getEc031id();
        values[1] = this.getEc031versao();
        // The parent is written as its id for column ec031esp, and a missing parent gives null.
        values[2] = this.getEc03() == null ? null : this.getEc03().getValorId();
        values[3] = this.getEc031ano();
        values[4] = this.getEc031mes();
        values[5] = this.getEc031dd();
        values[6] = this.getEc031dds();

        // Campos Customizados
        PropriedadeCustom[] pc = super.getCustomFields(getClass()); // retorna os campos customizados para esta tabela
        if (pc == null) return values;
        for (int i = 0; i < pc.length; i++)
            values[7 + i] = this.getCustomFieldValue(pc[i].getNome());
        return values;
    }

    @Override
    public String getCampoId() {
        return "ec031id";
    }

    // Reads the field directly without a lazy load, which is what lets loadLazy and the setters
    // ask for the id of an unloaded instance.
    @Override
    public Long getValorId() {
        return this.ec031id;
    }

    @Override
    public void ormSetValorId(Long id) {
        this.ec031id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ec031versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
        // Goes through the setter, so a lazy instance is loaded first and a version change on an
        // existing record is reported.
        this.setEc031versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        return this.ec031versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // When custom fields exist, criaPropriedadesAgrupadas combines them with the fixed
        // properties; otherwise the fixed array is returned as it is.
        if (super.getCustomFields(this.getClass()) != null) // possui campos customizados
            return this.criaPropriedadesAgrupadas(propriedades);
        return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "ec_sequence";
    }

    // The index is returned unchanged, matching position 0 of propriedades for the id.
    @Override
    public int ormGetIndexId(int tipoId) {
        return 0 + tipoId;
    }

    // Builds the one join, named "ec03", linking this table's ec031esp to ec03id of Ec03, with
    // setEc03 as the method that attaches the joined object; renaming setEc03 or changing its
    // parameter type makes getMethod throw, which is rethrown as a RuntimeException.
    private List<Relacionamento> criaRelacionamentos() {
        final List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
        try {
            new Relacionamento();
            Relacionamento r2 = new Relacionamento();
            r2.setJoinName("ec03");
            r2.setEntidadeDoParametro(new Ec03());
            r2.setColunaObjeto("ec031esp");
            r2.setColunaParametro("ec03id");
            r2.setMetodo(this.getClass().getMethod("setEc03", Ec03Base.class));
            lista.add(r2);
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
        // No cascaded child collections are returned.
        return null;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String j) throws Exception {
        if (joins == null)
            joins = this.criaRelacionamentos();
        // Names match ignoring case, so "EC03" finds the ec03 join; an unknown name gives null.
        for (Relacionamento r : joins) {
            if (r.getJoinName().equalsIgnoreCase(j))
                return r;
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null)
            joins = this.criaRelacionamentos();
        // A new list on each call holding only the joins marked as cascade, so callers can change
        // it without touching the cached joins.
        final List<Relacionamento> cascades = new ArrayList<Relacionamento>();
        for (Relacionamento r : joins) {
            if (r.isCascadeJoin())
                cascades.add(r);
        }
        return cascades;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses the parent id, ec031ano and ec031mes only, ignoring id, version, ec031dd
        // and ec031dds, so two rows with different ids can be equal; the other object is read
        // through its getters and is loaded too if lazy.
        if (this.isLazy())
            loadLazy();
        if (this == obj) return true;
        if (null == obj) return false;
        if (this.getClass() != obj.getClass()) return false;
        final Ec031 other = (Ec031) obj;
        // Parents compare by id only: both absent, or both present with equal ids, and two present
        // parents whose ids are both null count as equal.
        if (ec03 == null) {
            if (other.getEc03() != null) return false;
        } else {
            if (other.getEc03() == null) return false;
            if (ec03.getValorId() == null) {
                if (other.getEc03().getValorId() != null)
                    return false;
            } else if (!ec03.getValorId().equals(other.getEc03().getValorId())) return false;
        }
        if (ec031ano == null) {
            if (other.getEc031ano() != null) return false;
        } else if (!ec031ano.equals(other.getEc031ano())) return false;
        if (ec031mes == null) {
            if (other.getEc031mes() != null) return false;
        } else if (!ec031mes.equals(other.getEc031mes())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        if (this.isLazy())
            loadLazy();
        // Hashes the joined text of the same three fields that equals uses, so equal objects hash
        // alike; parent id 12, ec031ano 7 and ec031mes 3 give "1273", as do 1, 27 and 3, and a
        // null part adds nothing.
        StringBuffer b = new StringBuffer("");
        b.append(ec03 == null || ec03.getValorId() == null ? "" : ec03.getValorId());
        b.append(ec031ano == null ? "" : ec031ano);
        b.append(ec031mes == null ? "" : ec031mes);
        return b.toString().hashCode();
    }

    @Override
    public String toString() {
        if (this.isLazy())
            loadLazy();
        int i = 0;
        final StringBuilder b = new StringBuilder();
        final Object[] valores = this.ormGetValores();
        // Prints only the seven fixed properties, leaving out any custom fields in valores; output
        // looks like "ec031id=5;ec031versao=1;ec031esp=12;...".
        for (PropriedadeVO propriedade : propriedades) {
            if (i != 0)
                b.append(";");
            b.append(propriedade.getNome()).append("=").append(valores[i]);
            i++;
        }
        return b.toString();
    }

    // Holds no rules, so any combination of values passes.
    @Override
    public void validar() throws ValidacaoCadastroException {
    }
}
