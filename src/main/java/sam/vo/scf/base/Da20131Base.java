/*
 * An abstract persistence base for one record: an id, a version, links to a Da2013 and an Ab20
 * entity (stored as the ids in columns da20131lct and da20131cc), and a Decimal value. A lazy
 * instance holds only its id. The first getter, setter, equals, hashCode or toString call loads
 * the full row through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. The properties
 * array, ormQueryCreate and ormGetValores share one column order: id, version, lct, cc, value,
 * then any custom fields. Relationship metadata is built once and cached in joins for the three
 * relationship lookups.
 */
package sam.vo.scf.base;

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
import cadastro.Ab20;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.scf.Da2013;
import sam.vo.scf.Da20131;

public abstract class Da20131Base extends EntidadeMultitec {

    /**
     * The order here is the order ormQueryCreate reads columns and ormGetValores fills parameters.
     * Entry 0 is the id, which is why ormGetIndexId adds 0.
     */
    PropriedadeVO[] propriedades = { new PropriedadeVO("da20131id",
            java.sql.Types.BIGINT), new PropriedadeVO(
            "da20131versao", java.sql.Types.INTEGER),
            new PropriedadeVO("da20131lct", java.sql.Types.BIGINT),
            new PropriedadeVO("da20131cc", java.sql.Types.BIGINT),
            new PropriedadeVO("da20131valor", java.sql.Types.DOUBLE) };

    /**
     * Stays null until the first of the three relationship methods builds it. Nothing synchronizes
     * that first build.
     */
    private List<Relacionamento> joins;

    protected Long da20131id;
    protected Integer da20131versao;
    protected Da2013 da2013;
    protected Ab20 ab20;
    protected Decimal da20131valor;

    // /CONSTRUTORES

    public Da20131Base(final Long da20131id, final boolean tipo) {
        super(tipo);
        this.da20131id = da20131id;
        this.da20131versao = 1;
    }

    // /CAMPOS

    public Long getDa20131id() {
        return this.da20131id;
    }

    public void setDa20131id(final Long da20131id) {
        this.da20131id = da20131id;
    }

    public Integer getDa20131versao() {
        if (this.isLazy()) {
            loadLazy();
        }
        return this.da20131versao;
    }

    /**
     * Changes are reported only once an id exists, so an unsaved entity with a null id records
     * none. The number passed is the field's 1-based position in propriedades: versao is the
     * second entry, so 2, and the setters below use 3, 4 and 5.
     */
    public void setDa20131versao(final Integer da20131versao) {
        if (this.isLazy()) {
            loadLazy();
        }
        if ((this.getValorId() != null)
                && !isEquals(this.da20131versao, da20131versao)) {
            informeAlteracao(2);
        }
        this.da20131versao = da20131versao;
    }

    public Da2013 getDa2013() {
        if (this.isLazy()) {
            loadLazy();
        }
        return this.da2013;
    }

    /**
     * The argument is compared before the cast to Da2013. A Da2013Base of any other concrete class
     * makes the cast throw ClassCastException after the change may already have been reported.
     */
    public void setDa2013(final Da2013Base da2013) {
        if (this.isLazy()) {
            loadLazy();
        }
        if ((this.getValorId() != null) && !isEquals(this.da2013, da2013)) {
            informeAlteracao(3);
        }
        this.da2013 = (Da2013) da2013;
    }

    public Ab20 getAb20() {
        if (this.isLazy()) {
            loadLazy();
        }
        return this.ab20;
    }

    public void setAb20(final Ab20Base ab20) {
        if (this.isLazy()) {
            loadLazy();
        }
        if ((this.getValorId() != null) && !isEquals(this.ab20, ab20)) {
            informeAlteracao(4);
        }
        this.ab20 = (Ab20) ab20;
    }

    public Decimal getDa20131valor() {
        if (this.isLazy()) {
            loadLazy();
        }
        return this.da20131valor;
    }

    public void setDa20131valor(final Decimal da20131valor) {
        if (this.isLazy()) {
            loadLazy();
        }
        if ((this.getValorId() != null)
                && !isEquals(this.da20131valor, da20131valor)) {
            informeAlteracao(5);
        }
        this.da20131valor = da20131valor;
    }

    /**
     * validar accepts every state.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {
    }

    // /ENABLERS

    @Override
    public void ormQueryCreate(final IResultSetControl result, final int iI)
            throws Exception {
        // Reads the five fixed columns in propriedades order from iI. Each foreign key becomes a
        // new Da2013 or Ab20 built from just its id and the true flag. Example: with iI = 1, the
        // id comes from column 1, valor from column 5, and custom fields start at 6.
        int i = iI;
        da20131id = result.getLong(i++);
        da20131versao = result.getInteger(i++);
        da2013 = new Da2013(result.getLong(i++), true);
        ab20 = new Ab20(result.getLong(i++), true);
        da20131valor = result.getDecimal(i++);

        // CampoCustom
        PropriedadeCustom[] propCustom = super.getCustomFields(this.getClass());
        // i has already moved past valor, so custom field ptr is read from column i + ptr,
        // straight after the fixed columns.
        if (propCustom != null) {
            for (int ptr = 0; ptr < propCustom.length; ptr++) {
                this.setCustomFieldValue(propCustom[ptr].getNome(),
                        result.getObject(i + ptr, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * The whole record is fetched again by id. A missing row throws inside the try and is
     * rewrapped with the generic message, like any other failure. isLazy is cleared only after a
     * successful copy, so a failed load leaves the entity lazy and the next access tries again.
     */
    private void loadLazy() {
        try {
            final EntidadeMultitec src = new EntidadeMultitecDAO()
                    .getInstancia(this.getClass(), this.getValorId());
            if (src == null) {
                throw new MultitecRuntimeException(
                        "Registro Lazy não localizado no Banco de Dados. "
                                + "Classe " + this.getClass().getSimpleName()
                                + " Id: " + this.getValorId() + "");
            }
            this.ormDuplicarLazy(src);
            this.isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    @Override
    public void ormDuplicarLazy(final EntidadeMultitec entidade) {
        // The entity must be a Da20131. The Da2013 and Ab20 references are copied as they are, so
        // this object and src share the same referenced instances.
        final Da20131 src = (Da20131) entidade;
        this.da20131id = src.da20131id;
        this.da20131versao = src.da20131versao;
        this.da2013 = src.da2013;
        this.ab20 = src.ab20;
        this.da20131valor = src.da20131valor;
        // CampoCustom
        PropriedadeCustom[] propCustom = super.getCustomFields(this.getClass());
        if (propCustom != null) {
            for (int ptr = 0; ptr < propCustom.length; ptr++) {
                this.setCustomFieldValue(propCustom[ptr].getNome(),
                        src.getCustomFieldValue(propCustom[ptr].getNome()), false);
            }
        }
    }

    @Override
    public Object[] ormGetValores() {
        // Fabrica um array de objetos para a chamada JDBC
        final Object[] prms = new Object[ormGetPropriedades().length];
        prms[0] = getDa20131id();
        prms[1] = getDa20131versao();
        prms[2] = (getDa2013() == null) ? null : getDa2013().getValorId();
        prms[3] = (getAb20() == null) ? null : getAb20().getValorId();
        prms[4] = getDa20131valor();

        // Seta o ponteiro da lista de parametros na ultima posicao
        // do VO incrementada em uma unidade
        int indexPrms = 5;
        PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
        if (customs != null) {
            for (int i = 0; i < customs.length; i++) {
                prms[indexPrms] = getCustomFieldValue(customs[i]
                        .getNome());
                indexPrms++;
            }
        }

        return prms;
    }

    @Override
    public String getCampoId() {
        return "da20131id";
    }

    @Override
    public Long getValorId() {
        return this.da20131id;
    }

    @Override
    public void ormSetValorId(final Long id) {
        this.da20131id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "da20131versao";
    }

    @Override
    public void ormSetValorVersao(final int versao) {
        // This goes through the setter, so a version change is reported like any other edit.
        setDa20131versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        // Reads the field directly, with no lazy load, and unboxes it, so a null version throws
        // NullPointerException.
        return this.da20131versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // When the class has custom fields, the grouped array from criaPropriedadesAgrupadas is
        // returned instead of the five base entries.
        if (super.getCustomFields(this.getClass()) != null) {
            return criaPropriedadesAgrupadas(this.propriedades);
        }
        else {
            return this.propriedades;
        }
    }

    @Override
    public String ormGetSequenceName() {
        return "da_sequence";
    }

    @Override
    public int ormGetIndexId(int indexGrupo) {
        return 0 + indexGrupo; // 0 é o índice de propriedades que representa o
                               // ID da entidade
    }

    /**
     * Each Relacionamento pairs a local column with the referenced entity's id column and holds
     * the setter found by reflection. getMethod on the runtime class finds the public setters
     * declared here. Any reflection failure becomes a RuntimeException, and the returned list
     * cannot be modified.
     */
    private List<Relacionamento> criaRelacionamentos() {
        try {
            final Relacionamento que = new Relacionamento();
            final List<Relacionamento> rel = new ArrayList<Relacionamento>(2);
            
            Relacionamento relaciona = new Relacionamento();
            relaciona.setJoinName("da2013");
            relaciona.setEntidadeDoParametro(new Da2013());
            relaciona.setColunaObjeto("da20131lct");
            relaciona.setColunaParametro("da2013id");
            relaciona.setMetodo(this.getClass().getMethod( "setDa2013", Da2013Base.class));
            rel.add(relaciona);
            relaciona = new Relacionamento();
            relaciona.setJoinName("ab20");
            relaciona.setEntidadeDoParametro(new Ab20());
            relaciona.setColunaObjeto("da20131cc");
            relaciona.setColunaParametro("ab20id");
            relaciona.setMetodo(this.getClass().getMethod("setAb20", Ab20Base.class));
            rel.add(relaciona);
            return (Collections.unmodifiableList(rel));
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        
        // Uses the same build-once cache as the two methods below.
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }
        return joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
        return null;
    }


    @Override
    public Relacionamento ormGetRelacionamentoByName(String Name)
            throws Exception {

        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }
        
        for(Relacionamento rel : this.joins){
            // Names match without regard to case, so "AB20" finds the ab20 join. An unknown name
            // gives null.
            if(rel.getJoinName().equalsIgnoreCase(Name)){
                return rel;
            }
        }
        return null;
    }



    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }
        List<Relacionamento> rels = null;
        // A new list is returned on each call, holding only the joins whose cascade flag is set.
        rels = new ArrayList<Relacionamento>();
        for (Relacionamento rel : this.joins) {
            if (rel.isCascadeJoin()) {
                rels.add(rel);
            }
        }
        return rels;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on the ids of the two linked entities; the entity's own id,
        // version and value are ignored. Reading through that's getters makes a lazy argument load
        // as well.
        if (this.isLazy()) {
            loadLazy();
        }
        if ( this == obj ) return true;
        if ( (null == obj) ) return false;
        if ( getClass() != obj.getClass() )
            return false;

        final Da20131 that = (Da20131) obj;

        // Both sides must lack the link, or both must have it with equal ids. Two null ids also
        // count as equal.
        if (this.da2013 == null) {
            if (that.getDa2013() != null) return false;
        } else {
            if (that.getDa2013() == null) return false;
            if (this.da2013.getValorId() == null) {
                if (that.getDa2013().getValorId() != null) return false;
            } else if (!this.da2013.getValorId().equals(
                    that.getDa2013().getValorId())) return false;
        }
        if (this.ab20 == null) {
            if (that.getAb20() != null) return false;
        } else {
            if (that.getAb20() == null) return false;
            if (this.ab20.getValorId() == null) {
                if (that.getAb20().getValorId() != null) return false;
            } else if (!this.ab20.getValorId().equals(
                    that.getAb20().getValorId())) return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        if (this.isLazy()) {
            loadLazy();
        }
        // The two link ids are joined as text, with "" for a missing link or id. This uses the
        // same fields as equals, so equal objects hash alike. Example: ids 12 and 3 give the
        // string "123".
        final StringBuffer valor = new StringBuffer("");
        valor.append((this.da2013 == null) || (this.da2013.getValorId() == null) ? ""
                : this.da2013.getValorId());
        valor.append((this.ab20 == null) || (this.ab20.getValorId() == null) ? ""
                : this.ab20.getValorId());
        return (valor.toString().hashCode());
    }

    @Override
    public String toString() {

        if (this.isLazy()) {
            loadLazy();
        }
        final StringBuilder string = new StringBuilder();
        // The loop walks only the five base properties, so custom values from index 5 on are left
        // out. Links show as ids, for example da20131lct=12.
        final Object[] valores = this.ormGetValores();
        int i = 0;
        for (final PropriedadeVO prop : this.propriedades) {
            if (i != 0) {
                string.append(";");
            }
            string.append(prop.getNome()).append("=").append(valores[i]);
            i++;
        }
        return string.toString();
    }
}
