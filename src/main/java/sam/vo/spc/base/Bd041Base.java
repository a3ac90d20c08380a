/*
 * Maps a four-column row, bd041id through bd041item, onto a lazily loadable entity that points to
 * one Bd04 and one Ab50 record, together with any custom fields registered for the class. A lazy
 * instance carries only its id until an accessor, equals, hashCode or toString calls loadLazy,
 * which fetches the row through EntidadeMultitecDAO and copies it in via ormDuplicarLazy.
 * ormQueryCreate and ormGetValores both follow the order of propriedades, with custom fields
 * placed after slot 3. Both relations are many-to-one and neither cascades, so the entity
 * contributes no child collections to cascading.
 */
package sam.vo.spc.base;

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
import cadastro.Ab50;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.spc.Bd04;
import sam.vo.spc.Bd041;

public abstract class Bd041Base extends EntidadeMultitec {

    /**
     * The order here fixes the column index used by ormQueryCreate and ormGetValores; each setter
     * reports its one-based position, so bd041lct reports 3 and bd041item reports 4.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[]{
        new PropriedadeVO("bd041id",Types.BIGINT),
        new PropriedadeVO("bd041versao",Types.INTEGER),
        new PropriedadeVO("bd041lct",Types.BIGINT),
        new PropriedadeVO("bd041item",Types.BIGINT),
        };
    /**
     * Built on first use by criaRelacionamentos and then reused.
     */
    private List<Relacionamento> joins; // Relacionamentos da entidade

    // --- ATRIBUTOS ---
    protected Long bd041id; // Id
    protected Integer bd041versao; // Versão
    /**
     * Filled from column bd041lct; after ormQueryCreate it is a lazy Bd04 holding only the id.
     */
    protected Bd04 bd04; // Lançamento
    protected Ab50 ab50; // Item
    // --- FIM ATRIBUTOS ---


    // --- BUILDERS ---
    public Bd041Base(Long bd041id, boolean lazy) {
        // The lazy flag goes to the superclass, whose isLazy() the accessors below consult.
        super(lazy);
        this.bd041id = bd041id;
        // New instances start at version 1.
        bd041versao = 1;
    }

    // --- MODIFICADORES ---
    public Long getBd041id() {
        // No lazy load, so the id is readable on a stub.
        return bd041id;
    }

    public void setBd041id(Long bd041id) {
        this.bd041id = bd041id;
    }

    public Integer getBd041versao() {
        if (isLazy()) loadLazy();
        return bd041versao;
    }

    public void setBd041versao(Integer bd041versao) {
        // Loading first makes the comparison use the stored value. A change is reported only once
        // the record has an id.
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && (!isEquals(this.bd041versao,bd041versao)))
            informeAlteracao(2);
        this.bd041versao = bd041versao;
    }

    public Bd04 getBd04() {
        if (isLazy()) loadLazy();
        return bd04;
    }

    public void setBd04(Bd04Base bd04) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && (!isEquals(this.bd04,bd04)))
            informeAlteracao(3);
        // Casts to Bd04, so a Bd04Base that is not a Bd04 raises ClassCastException.
        this.bd04 = (Bd04)bd04;
    }

    public Ab50 getAb50() {
        if (isLazy()) loadLazy();
        return ab50;
    }

    public void setAb50(Ab50Base ab50) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && (!isEquals(this.ab50,ab50)))
            informeAlteracao(4);
        // Same cast rule for Ab50.
        this.ab50 = (Ab50)ab50;
    }



    // --- FUNCOES AUXILIARES AO ORM ---
    @Override
    public void ormQueryCreate(IResultSetControl rs, int INDICE) throws Exception {
        // Reads from INDICE in property order; with INDICE 1 the Bd04 id is column 3 and the Ab50
        // id is column 4.
        this.bd041id = rs.getLong(INDICE + 0 /* Id */);
        this.bd041versao = rs.getInteger(INDICE + 1 /* Versão */);
        // Only the ids are read, so both references become lazy stubs that load on first access.
        this.bd04 = new Bd04(rs.getLong(INDICE + 2 /* Lançamento */),true);
        this.ab50 = new Ab50(rs.getLong(INDICE + 3 /* Item */),true);
        // --- PROPRIEDADES CUSTOMIZADAS ---
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        // Custom fields start right after the four fixed columns; with INDICE 1, custom field 0 is
        // column 5.
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                this.setCustomFieldValue(customFields[i].getNome(),rs.getObject(INDICE + 4 + i, MultiSQLType.NO_TYPED), false);
            }
        }
        // --- FIM PROPRIEDADES CUSTOMIZADAS ---
    }

    private void loadLazy() {
        try {
            EntidadeMultitec bean = new EntidadeMultitecDAO().getInstancia(getClass(),this.getValorId());
            // The not-found exception is caught below as well and rethrown as the generic load
            // error, with the not-found exception as its cause.
            if (bean == null)
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            this.ormDuplicarLazy(bean);
            // Set only after copying succeeds, so a failed load leaves the instance lazy for a
            // later retry.
            isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
        }
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec objeto) {
        Bd041 bean = (Bd041)objeto;
        this.bd041id = bean.bd041id ; // Id
        this.bd041versao = bean.bd041versao ; // Versão
        // The Bd04 and Ab50 references are shared with the loaded bean, not copied.
        this.bd04 = bean.bd04 ; // Lançamento
        this.ab50 = bean.ab50 ; // Item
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
        // The array length includes custom fields when present, because they are written from slot
        // 4 onward.
        Object[] vl = new Object[ormGetPropriedades().length];
        vl[0] = this.getBd041id();
        vl[1] = this.getBd041versao();
        // Each relation is stored as the related record's id, or null when the reference is null.
        vl[2] = this.getBd04() == null ? null : this.getBd04().getValorId();
        vl[3] = this.getAb50() == null ? null : this.getAb50().getValorId();
        // --- PROPRIEDADES CUSTOMIZADAS ---
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                vl[4 + i] = this.getCustomFieldValue(customFields[i].getNome());
            }
        }
        // --- FIM PROPRIEDADES CUSTOMIZADAS ---
        return vl;
    }

    @Override
    public String getCampoId() {
        return "bd041id";
    }

    @Override
    public Long getValorId() {
        return bd041id;
    }

    @Override
    public void ormSetValorId(Long valueId){
        this.bd041id = valueId;
    }

    @Override
    public String ormGetCampoVersao() {
        return "bd041versao";
    }

    @Override
    public void ormSetValorVersao(int valueVersao) {
        // Uses the setter, so changing a saved record's version reports property 2.
        this.setBd041versao(valueVersao);
    }

    @Override
    public int ormGetValorVersao() {
        return bd041versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // A combined array is built on each call when custom fields exist; otherwise the fixed
        // four entries are returned.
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
        // The id is the block's first column, so its index equals the offset.
        return 0 + offSet;
    }

    /**
     * Describes the two many-to-one links. getMethod resolves setBd04 and setAb50 by exact
     * parameter type, so changing either signature makes this throw, wrapped in a
     * RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> rel = new ArrayList<Relacionamento>(2);
        try {
            new Relacionamento();
            Relacionamento relacao;

            relacao = new Relacionamento();
            relacao.setJoinName("bd04");
            relacao.setEntidadeDoParametro(new Bd04());
            // Column bd041lct matches bd04id, and setBd04 receives the related record.
            relacao.setColunaObjeto("bd041lct");
            relacao.setColunaParametro("bd04id");
            relacao.setMetodo(this.getClass().getMethod("setBd04", Bd04Base.class));
            rel.add(relacao);

            relacao = new Relacionamento();
            relacao.setJoinName("ab50");
            relacao.setEntidadeDoParametro(new Ab50());
            // Column bd041item matches ab50id, and setAb50 receives the related record.
            relacao.setColunaObjeto("bd041item");
            relacao.setColunaParametro("ab50id");
            relacao.setMetodo(this.getClass().getMethod("setAb50", Ab50Base.class));
            rel.add(relacao);

            // Read-only, because the list is cached in joins and shared by every lookup.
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
        // Returns null rather than an empty list, since this entity owns no child collections.
        return null;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String relationName) throws Exception {
        if (joins == null)
            joins = criaRelacionamentos();
        // Case-insensitive match on the join name; null when no relation has that name.
        for (Relacionamento rel : joins)
            if (rel.getJoinName().equalsIgnoreCase(relationName))
                return rel;
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null)
            joins = criaRelacionamentos();
        // Neither relation sets the cascade flag, so this yields an empty list.
        List<Relacionamento> cLista = new ArrayList<Relacionamento>();
        for (Relacionamento jr : joins) {
            if (jr.isCascadeJoin())
                cLista.add(jr);
        }
        return cLista;
    }

    @Override
    public boolean equals(Object other) {
        // Loads this side only; the other side loads through its getters.
        if (isLazy()) loadLazy();

        if (this == other) return true;
        if (null == other) return false;
        if (getClass() != other.getClass()) return false;
        Bd041 that = (Bd041)other;
        // Equality rests only on the ids of the referenced Bd04 and Ab50, not on bd041id, so two
        // rows linking the same pair are equal. References that both have null ids count as
        // matching.
        if (this.bd04 == null) {
            if (that.getBd04() != null) return false;
        } else {
            if (that.getBd04() == null) return false;
            if (this.bd04.getValorId() == null) {
                if ((that.getBd04().getValorId() == null)) {
                } else {
                    return false;
                }
            } else {
                if (this.bd04.getValorId().equals(that.getBd04().getValorId())) {
                } else {
                    return false;
                }
            }
        }
        if (this.ab50 == null) {
            if (that.getAb50() != null) return false;
        } else {
            if (that.getAb50() == null) return false;
            if (this.ab50.getValorId() == null) {
                if ((that.getAb50().getValorId() == null)) {
                } else {
                    return false;
                }
            } else {
                if (this.ab50.getValorId().equals(that.getAb50().getValorId())) {
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (isLazy()) loadLazy();

        StringBuffer strb = new StringBuffer("");
        // Concatenates the two related ids, writing null as empty text; Bd04 id 12 and Ab50 id 5
        // give "125", whose String hash is returned, in step with equals.
        strb.append((this.bd04 == null || (this.bd04.getValorId() == null) ? "" : this.bd04.getValorId()));
        strb.append((this.ab50 == null || (this.ab50.getValorId() == null) ? "" : this.ab50.getValorId()));
        return strb.toString().hashCode();
    }

    @Override
    public String toString() {
        if (isLazy()) loadLazy();

        int count = 0;
        StringBuilder strb = new StringBuilder();
        Object[] valores = this.ormGetValores();
        // Covers only the four fixed properties, so custom fields are left out of the text.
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
