/*
 * Maps four columns, an id, a version and two foreign keys, onto fields, and loads the full row
 * the first time a lazy stub is read. ormQueryCreate fills fields in propriedades order and
 * ormGetValores returns them in that same order, with custom fields from offset 4. References to
 * Ga01 and Aa85 are held as objects but written as their ids, and criaRelacionamentos ties each
 * foreign-key column to its setter.
 */
package sam.vo.sge.base;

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
import sam.vo.cadastro.Aa85;
import sam.vo.cas.base.Aa85Base;
import sam.vo.sge.Ga01;
import sam.vo.sge.Ga011;

public abstract class Ga011Base
        extends EntidadeMultitec {

    /**
     * This column order is the contract shared by ormQueryCreate, ormGetValores and toString;
     * index 2 holds the Ga01 id and index 3 the Aa85 id.
     */
    PropriedadeVO[] propriedades = {
            new PropriedadeVO("ga011id", Types.BIGINT),
            new PropriedadeVO("ga011versao", Types.INTEGER),
            new PropriedadeVO("ga011oco", Types.BIGINT),
            new PropriedadeVO("ga011veiculo", Types.BIGINT)
    };
    /**
     * Built on first use by the relationship lookups below, then reused for the life of this
     * instance.
     */
    private List<Relacionamento> joins;

    /**
     * A new record starts at version 1; the lazy flag makes getters and setters fetch the row
     * before touching any field other than the id.
     */
    public Ga011Base(Long id, boolean lazy) {
        super(lazy);
        this.ga011id = id;
        this.ga011versao = 1;
    }

    protected Long ga011id;

    public Long getGa011id() {
        return this.ga011id;
    }

    public void setGa011id(Long ga011id) {
        this.ga011id = ga011id;
    }

    protected Integer ga011versao;

    public Integer getGa011versao() {
        if (isLazy())
            loadLazy();
        return this.ga011versao;
    }

    /**
     * Loads first so the comparison sees the stored value; a change is reported only once the
     * record has an id, and the number passed is the property's position in propriedades plus one,
     * so version at 1 reports 2.
     */
    public void setGa011versao(Integer ga011versao) {
        if (isLazy())
            loadLazy();
        if ((getValorId() != null) && (!isEquals(this.ga011versao, ga011versao))) {
            informeAlteracao(2);
        }

        this.ga011versao = ga011versao;
    }

    protected Ga01 ga01;

    public Ga01 getGa01() {
        if (isLazy())
            loadLazy();
        return this.ga01;
    }

    /**
     * The Ga01Base parameter type must stay, because criaRelacionamentos looks this method up by
     * that exact signature; the argument must still be a Ga01 or the cast fails after the change
     * is reported.
     */
    public void setGa01(Ga01Base ga01) {
        if (isLazy())
            loadLazy();
        if ((getValorId() != null) && (!isEquals(this.ga01, ga01))) {
            informeAlteracao(3);
        }

        this.ga01 = ((Ga01) ga01);
    }

    protected Aa85 aa85;

    public Aa85 getAa85() {
        if (isLazy())
            loadLazy();
        return this.aa85;
    }

    public void setAa85(Aa85Base aa85) {
        if (isLazy())
            loadLazy();
        if ((getValorId() != null) && (!isEquals(this.aa85, aa85))) {
            informeAlteracao(4);
        }

        this.aa85 = ((Aa85) aa85);
    }

    /**
     * With start 1 the id is read at 1, the version at 2, the Ga01 id at 3, the Aa85 id at 4 and
     * custom fields from 5; each reference becomes a lazy stub holding only its id.
     */
    public void ormQueryCreate(IResultSetControl rs, int start)
            throws Exception {
        this.ga011id = rs.getLong(start + 0);
        this.ga011versao = rs.getInteger(start + 1);
        this.ga01 = new Ga01(rs.getLong(start + 2), true);
        this.aa85 = new Aa85(rs.getLong(start + 3), true);
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                setCustomFieldValue(customFields[i].getNome(), rs.getObject(start + 4 + i, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * Looks the row up by class and getValorId, which never loads, so this cannot recurse; the
     * not-found exception is thrown inside the try, so callers get it as the cause of the generic
     * load error.
     */
    private void loadLazy() {
        try {
            EntidadeMultitec obj = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
            if (obj == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
            }
            ormDuplicarLazy(obj);
            // Cleared only after the copy succeeds, so a failed load leaves the stub lazy and the
            // next access tries again.
            this.isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * Reads the loaded object's fields directly rather than through its getters, so no further
     * load is triggered; the referenced objects end up shared between both instances.
     */
    public void ormDuplicarLazy(EntidadeMultitec vo) {
        Ga011 t = (Ga011) vo;
        this.ga011id = t.ga011id;
        this.ga011versao = t.ga011versao;
        this.ga01 = t.ga01;
        this.aa85 = t.aa85;
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                setCustomFieldValue(customFields[i].getNome(), t.getCustomFieldValue(customFields[i].getNome()), false);
            }
        }
    }

    /**
     * The array is sized by ormGetPropriedades, so it has room for custom values from index 4;
     * each reference is replaced by its id, or null when absent.
     */
    public Object[] ormGetValores() {
        Object[] retorno = new Object[ormGetPropriedades().length];
        retorno[0] = getGa011id();
        retorno[1] = getGa011versao();
        retorno[2] = (getGa01() == null ? null : getGa01().getValorId());
        retorno[3] = (getAa85() == null ? null : getAa85().getValorId());
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                retorno[(4 + i)] = getCustomFieldValue(customFields[i].getNome());
            }
        }
        return retorno;
    }

    public String getCampoId() {
        return "ga011id";
    }

    @Override
    public Long getValorId() {
        return this.ga011id;
    }

    public void ormSetValorId(Long id) {
        this.ga011id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ga011versao";
    }

    /**
     * Routed through the setter so that a version change is reported like any other edit.
     */
    public void ormSetValorVersao(int versao) {
        setGa011versao(Integer.valueOf(versao));
    }

    @Override
    public int ormGetValorVersao() {
        return this.ga011versao;
    }

    /**
     * With custom fields present, the fixed four are merged with them by
     * criaPropriedadesAgrupadas; otherwise the fixed array itself is returned.
     */
    public PropriedadeVO[] ormGetPropriedades() {
        if (super.getCustomFields(getClass()) != null) {
            return criaPropriedadesAgrupadas(this.propriedades);
        }
        return this.propriedades;
    }

    public String ormGetSequenceName() {
        return "ga_sequence";
    }

    public int ormGetIndexId(int indice) {
        return 0 + indice;
    }

    /**
     * Maps ga011oco to ga01id through setGa01 and ga011veiculo to aa85id through setAa85; a setter
     * that cannot be found surfaces as a RuntimeException, and callers get a list they cannot
     * modify.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> lista = new ArrayList<>(2);
        try {
            Relacionamento vo = new Relacionamento();
            Relacionamento relacionamento = new Relacionamento();
            relacionamento.setJoinName("ga01");
            relacionamento.setEntidadeDoParametro(new Ga01());
            relacionamento.setColunaObjeto("ga011oco");
            relacionamento.setColunaParametro("ga01id");
            relacionamento.setMetodo(getClass().getMethod("setGa01", new Class[]{Ga01Base.class}));
            lista.add(relacionamento);
            Relacionamento relacionamento1 = new Relacionamento();
            relacionamento1.setJoinName("aa85");
            relacionamento1.setEntidadeDoParametro(new Aa85());
            relacionamento1.setColunaObjeto("ga011veiculo");
            relacionamento1.setColunaParametro("aa85id");
            relacionamento1.setMetodo(getClass().getMethod("setAa85", new Class[]{Aa85Base.class}));
            lista.add(relacionamento1);
            return Collections.unmodifiableList(lista);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (this.joins == null)
            this.joins = criaRelacionamentos();
        return this.joins;
    }

    public List<Collection> ormGetRegistrosCascade() {
        return null;
    }

    /**
     * Names are matched ignoring case, so GA01 finds the ga01 entry; an unknown name returns null.
     */
    public Relacionamento ormGetRelacionamentoByName(String joinName)
            throws Exception {
        if (this.joins == null)
            this.joins = criaRelacionamentos();
        for (Relacionamento relacionamento : this.joins) {
            if (relacionamento.getJoinName().equalsIgnoreCase(joinName)) {
                return relacionamento;
            }
        }

        return null;
    }

    /**
     * Builds a new list on each call, holding only the relationships flagged for cascading.
     */
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (this.joins == null) {
            this.joins = criaRelacionamentos();
        }
        List<Relacionamento> result = new ArrayList<>();
        for (Relacionamento relacionamento : this.joins) {
            if (relacionamento.isCascadeJoin()) {
                result.add(relacionamento);
            }
        }

        return result;
    }

    /**
     * Records are equal when their Ga01 ids and Aa85 ids match, with null matching null; their own
     * ids and versions play no part, and the other record's getters may trigger its lazy load.
     */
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
        Ga011 other = (Ga011) obj;
        if (this.ga01 == null) {
            if (other.getGa01() != null)
                return false;
        } else {
            if (other.getGa01() == null)
                return false;
            if (this.ga01.getValorId() == null) {
                if (other.getGa01().getValorId() != null)
                    return false;
            } else if (!this.ga01.getValorId().equals(other.getGa01().getValorId()))
                return false;
        }
        if (this.aa85 == null) {
            if (other.getAa85() != null)
                return false;
        } else {
            if (other.getAa85() == null)
                return false;
            if (this.aa85.getValorId() == null) {
                if (other.getAa85().getValorId() != null)
                    return false;
            } else if (!this.aa85.getValorId().equals(other.getAa85().getValorId()))
                return false;
        }
        return true;
    }

    /**
     * Concatenates the two referenced ids as text so that equal records hash alike; ids 12 and 3
     * give "123", the same as 1 and 23.
     */
    public int hashCode() {
        if (isLazy()) {
            loadLazy();
        }
        StringBuffer str = new StringBuffer("");
        str.append((this.ga01 == null) || (this.ga01.getValorId() == null) ? "" : this.ga01.getValorId());
        str.append((this.aa85 == null) || (this.aa85.getValorId() == null) ? "" : this.aa85.getValorId());

        return str.toString().hashCode();
    }

    /**
     * Walks only the fixed four properties, so custom values are left out; output looks like
     * ga011id=5;ga011versao=1;ga011oco=7;ga011veiculo=9.
     */
    public String toString() {
        if (isLazy()) {
            loadLazy();
        }
        int idx = 0;
        StringBuilder retorno = new StringBuilder();
        Object[] values = ormGetValores();
        for (PropriedadeVO prop : this.propriedades) {
            if (idx != 0)
                retorno.append(";");
            retorno.append(prop.getNome()).append("=").append(values[idx]);
            idx++;
        }
        return retorno.toString();
    }

    /**
     * No validation rules are applied to this entity.
     */
    public void validar()
            throws ValidacaoCadastroException {
    }
}
