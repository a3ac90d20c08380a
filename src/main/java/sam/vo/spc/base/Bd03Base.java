/*
 * Maps one row of a seven-column table, bd03id through bd03nv, onto a lazily loadable entity,
 * together with any custom fields registered for the class. A lazy instance holds only its id. The
 * first accessor, equals, hashCode or toString call fetches the full row through
 * EntidadeMultitecDAO and copies it in via ormDuplicarLazy. The order of propriedades is the
 * shared contract: ormQueryCreate reads result-set columns in that order, ormGetValores writes
 * values back in it, and custom fields come after the seventh slot. Links to Aa65 and to the Bd031
 * and Bd032 child sets are described by Relacionamento objects built once per instance, and the
 * two child sets cascade.
 */
package sam.vo.spc.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import sam.vo.spc.Bd03;
import sam.vo.spc.Bd031;
import sam.vo.spc.Bd032;

public abstract class Bd03Base extends EntidadeMultitec {

    /**
     * Column names with their JDBC types. Each entry's array position is the index used by
     * ormQueryCreate and ormGetValores, and that position plus one is the number its setter passes
     * to informeAlteracao (bd03versao is at 1 and reports 2).
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[]{
        new PropriedadeVO("bd03id",Types.BIGINT),
        new PropriedadeVO("bd03versao",Types.INTEGER),
        new PropriedadeVO("bd03empresa",Types.BIGINT),
        new PropriedadeVO("bd03ano",Types.INTEGER),
        new PropriedadeVO("bd03mes",Types.INTEGER),
        new PropriedadeVO("bd03du",Types.VARCHAR),
        new PropriedadeVO("bd03nv",Types.INTEGER),
        };
    /**
     * Built on first use by criaRelacionamentos and reused for the life of the instance.
     */
    private List<Relacionamento> joins; // Relacionamentos da entidade

    // --- ATRIBUTOS ---
    protected Long bd03id; // Id
    protected Integer bd03versao; // Versão
    /**
     * A row read by ormQueryCreate yields an Aa65 stub carrying only the id taken from column
     * bd03empresa.
     */
    protected Aa65 aa65; // Empresa
    protected Integer bd03ano; // Ano
    protected Integer bd03mes; // Mês
    protected String bd03du;
    protected Integer bd03nv;
    /**
     * Starts as an EmptySet placeholder that means not yet fetched; getBd031s and addToBd031s swap
     * it for a real set on first use.
     */
    protected Set<Bd031> bd031s;
    protected Set<Bd032> bd032s;
    // --- FIM ATRIBUTOS ---


    // --- BUILDERS ---
    public Bd03Base(Long bd03id, boolean lazy) {
        // The lazy flag goes to the superclass, whose isLazy() the accessors below check before
        // touching state.
        super(lazy);
        this.bd03id = bd03id;
        // A fresh instance starts at version 1.
        bd03versao = 1;
        // The placeholders let ormGetRegistrosCascade tell untouched child sets from fetched ones.
        bd031s = new EmptySet<Bd031>();
        bd032s = new EmptySet<Bd032>();
    }

    // --- MODIFICADORES ---
    public Long getBd03id() {
        // Returns the id without a lazy load, so it works on a stub that holds only its id.
        return bd03id;
    }

    public void setBd03id(Long bd03id) {
        this.bd03id = bd03id;
    }

    public Integer getBd03versao() {
        if (isLazy()) loadLazy();
        return bd03versao;
    }

    public void setBd03versao(Integer bd03versao) {
        // Loads first so the comparison sees the stored value rather than a stub's null. A change
        // is reported only once the record has an id, so edits to an unsaved instance are not
        // reported.
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && (!isEquals(this.bd03versao,bd03versao)))
            informeAlteracao(2);
        this.bd03versao = bd03versao;
    }

    public Aa65 getAa65() {
        if (isLazy()) loadLazy();
        return aa65;
    }

    public void setAa65(Aa65Base aa65) {
        // Same load, compare and report sequence. The argument is cast to Aa65, so an Aa65Base
        // that is not an Aa65 raises ClassCastException.
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && (!isEquals(this.aa65,aa65)))
            informeAlteracao(3);
        this.aa65 = (Aa65)aa65;
    }

    public Integer getBd03ano() {
        if (isLazy()) loadLazy();
        return bd03ano;
    }

    public void setBd03ano(Integer bd03ano) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && (!isEquals(this.bd03ano,bd03ano)))
            informeAlteracao(4);
        this.bd03ano = bd03ano;
    }

    public Integer getBd03mes() {
        if (isLazy()) loadLazy();
        return bd03mes;
    }

    public void setBd03mes(Integer bd03mes) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && (!isEquals(this.bd03mes,bd03mes)))
            informeAlteracao(5);
        this.bd03mes = bd03mes;
    }

    public String getBd03du() {
        if (isLazy()) loadLazy();
        return bd03du;
    }

    public void setBd03du(String bd03du) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && (!isEquals(this.bd03du,bd03du)))
            informeAlteracao(6);
        this.bd03du = bd03du;
    }

    public Integer getBd03nv() {
        if (isLazy()) loadLazy();
        return bd03nv;
    }

    public void setBd03nv(Integer bd03nv) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && (!isEquals(this.bd03nv,bd03nv)))
            informeAlteracao(7);
        this.bd03nv = bd03nv;
    }


    // --- Modificadores OneToMany ---
    public Set<Bd031> getBd031s() {
        if (isLazy()) loadLazy();
        // On first read the placeholder is replaced by the set EntidadeMultitecDAO builds for
        // children whose bd031planilha column points at this record.
        if (bd031s instanceof EmptySet) bd031s = new EntidadeMultitecDAO().getSetLazy(this, "bd031planilha", Bd031.class);
        return bd031s;
    }

    public void setBd031s(Set<Bd031> bd031s) {
        // Replaces the set directly, with no lazy load and no change report.
        this.bd031s = bd031s;
    }

    public void addToBd031s(Bd031 bd031) {
        // Null children are ignored.
        if (bd031 == null) return;
        if (isLazy()) loadLazy();
        // A null set, as left by setBd031s(null), becomes an empty PersistSet.
        if (bd031s == null) bd031s = new PersistSet<Bd031>(Bd031.class);
        if (bd031s instanceof EmptySet) {
            // While this instance is being filled by a lazy load, a fresh PersistSet is used
            // instead of querying the stored children. Otherwise the existing children are fetched
            // first, so the new child joins them.
            if (inLoadLazy)
                bd031s = new PersistSet<Bd031>(Bd031.class);
            else
                bd031s = new EntidadeMultitecDAO().getSetLazy(this, "bd031planilha", Bd031.class);
        }
        // The child receives its back-reference to this record before it is added to the set.
        bd031.setBd03(this);
        bd031s.add(bd031);
    }

    public Set<Bd032> getBd032s() {
        if (isLazy()) loadLazy();
        // Same as getBd031s, keyed on column bd032planilha.
        if (bd032s instanceof EmptySet) bd032s = new EntidadeMultitecDAO().getSetLazy(this, "bd032planilha", Bd032.class);
        return bd032s;
    }

    public void setBd032s(Set<Bd032> bd032s) {
        this.bd032s = bd032s;
    }

    /**
     * Mirrors addToBd031s for Bd032 children.
     */
    public void addToBd032s(Bd032 bd032) {
        if (bd032 == null) return;
        if (isLazy()) loadLazy();
        if (bd032s == null) bd032s = new PersistSet<Bd032>(Bd032.class);
        if (bd032s instanceof EmptySet) {
            if (inLoadLazy)
                bd032s = new PersistSet<Bd032>(Bd032.class);
            else
                bd032s = new EntidadeMultitecDAO().getSetLazy(this, "bd032planilha", Bd032.class);
        }
        bd032.setBd03(this);
        bd032s.add(bd032);
    }

    // --- FUNCOES AUXILIARES AO ORM ---
    @Override
    public void ormQueryCreate(IResultSetControl rs, int INDICE) throws Exception {
        // Columns are read from INDICE onward in the order of propriedades; for INDICE 1 the id is
        // column 1 and bd03nv is column 7.
        this.bd03id = rs.getLong(INDICE + 0 /* Id */);
        this.bd03versao = rs.getInteger(INDICE + 1 /* Versão */);
        // Only the id is read for the relation, so aa65 is a lazy stub that loads itself on first
        // access.
        this.aa65 = new Aa65(rs.getLong(INDICE + 2 /* Empresa */),true);
        this.bd03ano = rs.getInteger(INDICE + 3 /* Ano */);
        this.bd03mes = rs.getInteger(INDICE + 4 /* Mês */);
        this.bd03du = rs.getString(INDICE + 5);
        this.bd03nv = rs.getInteger(INDICE + 6);
        // --- PROPRIEDADES CUSTOMIZADAS ---
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        // Custom fields follow the seven fixed columns; with INDICE 1, custom field 0 comes from
        // column 8 and field 1 from column 9.
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                this.setCustomFieldValue(customFields[i].getNome(),rs.getObject(INDICE + 7 + i, MultiSQLType.NO_TYPED), false);
            }
        }
        // --- FIM PROPRIEDADES CUSTOMIZADAS ---
    }

    private void loadLazy() {
        try {
            // Fetches a complete instance of the same class by id.
            EntidadeMultitec bean = new EntidadeMultitecDAO().getInstancia(getClass(),this.getValorId());
            // The not-found exception thrown here is also caught below. Callers therefore see the
            // generic load error, with the not-found message as its cause.
            if (bean == null)
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            this.ormDuplicarLazy(bean);
            // Cleared only after copying succeeds, so a failed load leaves the instance lazy and
            // the next access tries again.
            isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
        }
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec objeto) {
        // The source must be a Bd03, or the cast fails.
        Bd03 bean = (Bd03)objeto;
        this.bd03id = bean.bd03id ; // Id
        this.bd03versao = bean.bd03versao ; // Versão
        // References are shared, not copied: afterwards this instance and the loaded bean hold the
        // same Aa65 object and the same child sets.
        this.aa65 = bean.aa65 ; // Empresa
        this.bd03ano = bean.bd03ano ; // Ano
        this.bd03mes = bean.bd03mes ; // Mês
        this.bd03du = bean.bd03du ;
        this.bd03nv = bean.bd03nv ;
        this.bd031s = bean.bd031s;
        this.bd032s = bean.bd032s;
        // --- PROPRIEDADES CUSTOMIZADAS ---
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                this.setCustomFieldValue(customFields[i].getNome(), bean.getCustomFieldValue(customFields[i].getNome()), false);
            }
        }
        // --- FIM PROPRIEDADES CUSTOMIZADAS ---
    }


    @Override
    public Object[] ormGetValores() {
        // Sized from ormGetPropriedades, which includes the custom fields when any exist, because
        // they are written from slot 7 onward.
        Object[] vl = new Object[ormGetPropriedades().length];
        // Getters are used instead of fields, so a lazy instance is loaded before its values are
        // read.
        vl[0] = this.getBd03id();
        vl[1] = this.getBd03versao();
        // The relation is stored as the Aa65 id, which is the value of column bd03empresa.
        vl[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
        vl[3] = this.getBd03ano();
        vl[4] = this.getBd03mes();
        vl[5] = this.getBd03du();
        vl[6] = this.getBd03nv();
        // --- PROPRIEDADES CUSTOMIZADAS ---
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                vl[7 + i] = this.getCustomFieldValue(customFields[i].getNome());
            }
        }
        // --- FIM PROPRIEDADES CUSTOMIZADAS ---
        return vl;
    }

    @Override
    public String getCampoId() {
        return "bd03id";
    }

    @Override
    public Long getValorId() {
        // Reads the field directly without a lazy load, like getBd03id.
        return bd03id;
    }

    @Override
    public void ormSetValorId(Long valueId){
        this.bd03id = valueId;
    }

    @Override
    public String ormGetCampoVersao() {
        return "bd03versao";
    }

    @Override
    public void ormSetValorVersao(int valueVersao) {
        // Goes through the setter, so changing a saved record's version also reports property 2 as
        // altered.
        this.setBd03versao(valueVersao);
    }

    @Override
    public int ormGetValorVersao() {
        return bd03versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // With custom fields a combined array is built on each call; otherwise the fixed
        // seven-entry array is returned.
        if (super.getCustomFields(getClass()) != null) {
            return criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "bd_sequence";
    }

    @Override
    public int ormGetIndexId(int offSet) {
        // The id is the first column of this entity's block, so its index equals the offset.
        return 0 + offSet;
    }

    /**
     * getMethod looks up each target method by exact parameter type. Renaming setAa65, addToBd031s
     * or addToBd032s, or changing their parameter types, makes this throw, wrapped in a
     * RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> rel = new ArrayList<Relacionamento>(3);
        try {
            new Relacionamento();
            Relacionamento relacao;

            relacao = new Relacionamento();
            // Many-to-one link: column bd03empresa matches aa65id, and setAa65 receives the
            // related record.
            relacao.setJoinName("aa65");
            relacao.setEntidadeDoParametro(new Aa65());
            relacao.setColunaObjeto("bd03empresa");
            relacao.setColunaParametro("aa65id");
            relacao.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
            rel.add(relacao);

            relacao = new Relacionamento();
            // This record's bd03id matches each child's bd031planilha, and children are attached
            // through addToBd031s, looked up with parameter type Bd031.
            relacao.setJoinName("bd031s");
            relacao.setCascadeJoin(true); // Cascata Incondicionalmente.
            relacao.setEntidadeDoParametro(new Bd031());
            relacao.setColunaObjeto("bd03id");
            relacao.setColunaParametro("bd031planilha");
            relacao.setMetodo(this.getClass().getMethod("addToBd031s", relacao.getEntidadeDoParametro().getClass()));
            rel.add(relacao);

            relacao = new Relacionamento();
            relacao.setJoinName("bd032s");
            relacao.setCascadeJoin(true); // Cascata Incondicionalmente.
            relacao.setEntidadeDoParametro(new Bd032());
            relacao.setColunaObjeto("bd03id");
            relacao.setColunaParametro("bd032planilha");
            relacao.setMetodo(this.getClass().getMethod("addToBd032s", relacao.getEntidadeDoParametro().getClass()));
            rel.add(relacao);

            // Returned read-only, because the same list is cached in joins and handed out by
            // ormGetAllRelacionamentos.
            return Collections.unmodifiableList(rel);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins == null)
            joins = criaRelacionamentos();
        return joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> collections = new ArrayList<Collection>();
        // Only sets that were fetched or added to are returned; a placeholder still in place is
        // skipped. The fields are read without a lazy load.
        if (!(bd031s instanceof EmptySet)) collections.add(bd031s);
        if (!(bd032s instanceof EmptySet)) collections.add(bd032s);
        return collections;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String relationName) throws Exception {
        if (joins == null)
            joins = criaRelacionamentos();
        // Names match case-insensitively, so "AA65" finds the aa65 relation; an unknown name
        // yields null.
        for (Relacionamento rel : joins)
            if (rel.getJoinName().equalsIgnoreCase(relationName))
                return rel;
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null)
            joins = criaRelacionamentos();
        // A new list is built on each call; with the relations above it holds the bd031s and
        // bd032s entries.
        List<Relacionamento> cLista = new ArrayList<Relacionamento>();
        for (Relacionamento jr : joins) {
            if (jr.isCascadeJoin())
                cLista.add(jr);
        }
        return cLista;
    }

    @Override
    public boolean equals(Object other) {
        // Only this side is loaded here; the other side loads through its getters as they are
        // called.
        if (isLazy()) loadLazy();

        // Equality rests on the Aa65 id, bd03ano and bd03mes, not on bd03id. Records with ids 1
        // and 2 but the same Aa65 id, ano and mes are equal, and two Aa65 references that both
        // have null ids count as matching.
        if (this == other) return true;
        if (null == other) return false;
        if (getClass() != other.getClass()) return false;
        Bd03 that = (Bd03)other;
        if (this.aa65 == null) {
            if (that.getAa65() != null) return false;
        } else {
            if (that.getAa65() == null) return false;
            if (this.aa65.getValorId() == null) {
                if ((that.getAa65().getValorId() == null)) {
                } else {
                    return false;
                }
            } else {
                if (this.aa65.getValorId().equals(that.getAa65().getValorId())) {
                } else {
                    return false;
                }
            }
        }
        if (this.bd03ano == null) {
            if (that.getBd03ano() != null) return false;
        } else {
            if (this.bd03ano.equals(that.getBd03ano())) {
            } else {
                return false;
            }
        }
        if (this.bd03mes == null) {
            if (that.getBd03mes() != null) return false;
        } else {
            if (this.bd03mes.equals(that.getBd03mes())) {
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (isLazy()) loadLazy();

        StringBuffer strb = new StringBuffer("");
        // Concatenates the three values equals compares, writing null as empty text. Aa65 id 7,
        // ano null and mes 3 give "73", whose String hash is returned, so equal records get equal
        // hashes.
        strb.append((this.aa65 == null || (this.aa65.getValorId() == null) ? "" : this.aa65.getValorId()));
        strb.append((this.bd03ano == null ? "" : this.bd03ano));
        strb.append((this.bd03mes == null ? "" : this.bd03mes));
        return strb.toString().hashCode();
    }

    @Override
    public String toString() {
        if (isLazy()) loadLazy();

        int count = 0;
        StringBuilder strb = new StringBuilder();
        Object[] valores = this.ormGetValores();
        // Walks only the fixed properties, so custom fields never appear; output takes the form
        // bd03id=1;bd03versao=1;...
        for (PropriedadeVO pr : this.propriedades) {
            if (count != 0) strb.append(";");
            strb.append(pr.getNome()).append("=").append(valores[count]);
            count++;
        }
        return strb.toString();
    }

    // --- VALIDACOES ---
    @Override
    public void validar() throws ValidacaoCadastroException {
    }
}
