/*
 * Maps one database row to an entity with lazy loading. The fourteen column descriptors in
 * propriedades fix a single column order, which ormQueryCreate reads, ormGetValores writes and
 * toString prints. Custom fields are appended from position 14 on. A lazy instance holds only its
 * id, and the first getter or setter that checks isLazy fills every field through loadLazy and
 * ormDuplicarLazy. Six foreign-key columns are described as Relacionamento objects, built once and
 * kept in joins, and equality rests on a four-field key rather than on bc05id.
 */
package sam.vo.sce.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.cgs.base.Ab54Base;
import sam.vo.cgs.base.Ab59Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.sce.Bc05;

public abstract class Bc05Base extends EntidadeMultitec {

    /**
     * Position in this array is the contract shared by ormQueryCreate, ormGetValores and toString:
     * bc05id is 0, bc05nv is 13, and each setter reports its change as this position plus one.
     * Reordering entries means changing all of them together.
     */
    PropriedadeVO[] propriedades = {
        new PropriedadeVO("bc05id", Types.BIGINT),
        new PropriedadeVO("bc05versao", Types.INTEGER),
        new PropriedadeVO("bc05empresa", Types.BIGINT),
        new PropriedadeVO("bc05tipo", Types.BIGINT),
        new PropriedadeVO("bc05num", Types.INTEGER),
        new PropriedadeVO("bc05item", Types.BIGINT),
        new PropriedadeVO("bc05ent", Types.BIGINT),
        new PropriedadeVO("bc05stat", Types.BIGINT),
        new PropriedadeVO("bc05codmov", Types.BIGINT),
        new PropriedadeVO("bc05qt", Types.DOUBLE),
        new PropriedadeVO("bc05data", Types.DATE),
        new PropriedadeVO("bc05origem", Types.VARCHAR),
        new PropriedadeVO("bc05du", Types.VARCHAR),
        new PropriedadeVO("bc05nv", Types.INTEGER),
    };
    
    /**
     * Built on the first call to any relationship method and reused afterwards.
     */
    private List<Relacionamento> joins;

    protected Long bc05id;

    protected Integer bc05versao;

    /**
     * Stored in column bc05empresa as the id of this object, per criaRelacionamentos. The other
     * reference fields map the same way to bc05tipo, bc05item, bc05ent, bc05stat and bc05codmov.
     */
    protected Aa65 aa65;

    protected Ab15 ab15;

    protected Integer bc05num;

    protected Ab50 ab50;

    protected Ab80 ab80;

    protected Ab54 ab54;

    protected Ab59 ab59;

    /**
     * Declared as DOUBLE in propriedades but held as Decimal; ormQueryCreate reads it with
     * getDecimal.
     */
    protected Decimal bc05qt;

    protected Date bc05data;

    protected String bc05origem;

    protected String bc05du;

    protected Integer bc05nv;

    /**
     * A new object starts at version 1. When isLazy is true, only the id is meaningful until the
     * first accessor that checks isLazy triggers loadLazy.
     */
    public Bc05Base(Long bc05id, boolean isLazy) {
        super(isLazy);
        this.bc05id = bc05id;
        this.bc05versao = 1;
    }

    /**
     * Returns the id without a lazy load, because a lazy instance already knows its id.
     */
    public Long getBc05id() {
        return bc05id;
    }

    public void setBc05id(Long bc05id) {
        this.bc05id = bc05id;
    }

    public Integer getBc05versao() {
        if (isLazy()) {
            loadLazy();
        }
        return bc05versao;
    }

    /**
     * The load must run before the comparison and assignment. Otherwise a later loadLazy would
     * overwrite the new value with the stored one, and the change check would compare against an
     * unloaded field. Changes are reported only once an id exists, so unsaved records report
     * nothing.
     */
    public void setBc05versao(Integer bc05versao) {
        if (isLazy()) {
           loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bc05versao, bc05versao)) {
            informeAlteracao(2);
        }
        this.bc05versao = bc05versao;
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
            informeAlteracao(3);
        }
        // The parameter is typed as Aa65Base but stored as Aa65, so passing any other Aa65Base
        // subclass fails with ClassCastException. The sibling reference setters behave the same
        // way.
        this.aa65 = (Aa65) aa65;
    }

    public Ab15 getAb15() {
        if (isLazy()) {
           loadLazy();
        }
        return ab15;
    }

    public void setAb15(Ab15Base ab15) {
        if (isLazy()) {
           loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab15, ab15)) {
            informeAlteracao(4);
        }
        this.ab15 = (Ab15) ab15;
    }

    public Integer getBc05num() {
        if (isLazy()) {
           loadLazy();
        }
        return bc05num;
    }

    public void setBc05num(Integer bc05num) {
        if (isLazy()) {
           loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bc05num, bc05num)) {
            informeAlteracao(5);
        }
        this.bc05num = bc05num;
    }

    /**
     * Same lazy-load pattern as the getters above.
     */
    public Ab50 getAb50() {
        if (isLazy()) {
           loadLazy();
        }
        return ab50;
    }

    public void setAb50(Ab50Base ab50) {
        if (isLazy()) {
           loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab50, ab50)) {
            informeAlteracao(6);
        }
        this.ab50 = (Ab50) ab50;
    }

    public Ab80 getAb80() {
        if (isLazy()) {
           loadLazy();
        }
        return ab80;
    }

    /**
     * Same as the other reference setters; the number 7 is ab80's position 6 in propriedades plus
     * one.
     */
    public void setAb80(Ab80Base ab80) {
        if (isLazy()) {
           loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab80, ab80)) {
            informeAlteracao(7);
        }
        this.ab80 = (Ab80) ab80;
    }

    public Ab54 getAb54() {
        if (isLazy()) {
           loadLazy();
        }
        return ab54;
    }

    public void setAb54(Ab54Base ab54) {
        if (isLazy()) {
           loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab54, ab54)) {
            informeAlteracao(8);
        }
        this.ab54 = (Ab54) ab54;
    }

    public Ab59 getAb59() {
        if (isLazy()) {
           loadLazy();
        }
        return ab59;
    }

    public void setAb59(Ab59Base ab59) {
        if (isLazy()) {
           loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab59, ab59)) {
            informeAlteracao(9);
        }
        this.ab59 = (Ab59) ab59;
    }

    public Decimal getBc05qt() {
        if (isLazy()) {
           loadLazy();
        }
        return bc05qt;
    }

    /**
     * Reports position 10, the column after the six reference and key columns, plus one.
     */
    public void setBc05qt(Decimal bc05qt) {
        if (isLazy()) {
           loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bc05qt, bc05qt)) {
            informeAlteracao(10);
        }
        this.bc05qt = bc05qt;
    }

    public Date getBc05data() {
        if (isLazy()) {
           loadLazy();
        }
        return bc05data;
    }

    public void setBc05data(Date bc05data) {
        if (isLazy()) {
           loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bc05data, bc05data)) {
            informeAlteracao(11);
        }
        this.bc05data = bc05data;
    }

    public String getBc05origem() {
        if (isLazy()) {
           loadLazy();
        }
        return bc05origem;
    }

    public void setBc05origem(String bc05origem) {
        if (isLazy()) {
           loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bc05origem, bc05origem)) {
            informeAlteracao(12);
        }
        this.bc05origem = bc05origem;
    }

    public String getBc05du() {
        if (isLazy()) {
           loadLazy();
        }
        return bc05du;
    }

    public void setBc05du(String bc05du) {
        if (isLazy()) {
           loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bc05du, bc05du)) {
            informeAlteracao(13);
        }
        this.bc05du = bc05du;
    }

    public Integer getBc05nv() {
        if (isLazy()) {
           loadLazy();
        }
        return bc05nv;
    }

    /**
     * Last base column; reports 14, which is position 13 plus one.
     */
    public void setBc05nv(Integer bc05nv) {
        if (isLazy()) {
           loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bc05nv, bc05nv)) {
            informeAlteracao(14);
        }
        this.bc05nv = bc05nv;
    }

    @Override
    public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
        // Reads fourteen consecutive columns starting at index, in propriedades order. With index
        // 1, bc05id comes from column 1 and bc05nv from column 14.
        this.bc05id = rs.getLong(index + 0);
        this.bc05versao = rs.getInteger(index + 1);
        // References are created as lazy stubs that hold only the id and load themselves when
        // first used.
        this.aa65 = new Aa65(rs.getLong(index + 2), true);
        this.ab15 = new Ab15(rs.getLong(index + 3), true);
        this.bc05num = rs.getInteger(index + 4);
        this.ab50 = new Ab50(rs.getLong(index + 5), true);
        // Only ab80 is null-checked, so a null bc05ent column leaves ab80 null instead of a stub.
        this.ab80 = rs.getLong(index + 6) == null ? null : new Ab80(rs.getLong(index + 6), true);
        this.ab54 = new Ab54(rs.getLong(index + 7), true);
        this.ab59 = new Ab59(rs.getLong(index + 8), true);
        this.bc05qt = rs.getDecimal(index + 9);
        this.bc05data = rs.getDate(index + 10);
        this.bc05origem = rs.getString(index + 11);
        this.bc05du = rs.getString(index + 12);
        this.bc05nv = rs.getInteger(index + 13);
        // Custom fields follow the base columns. With index 1 and two custom fields, they are read
        // from columns 15 and 16.
        PropriedadeCustom[] customs = super.getCustomFields(getClass());
        if (customs != null) {
            for (int i = 0; i < customs.length; i++) {
                super.setCustomFieldValue(customs[i].getNome(), rs.getObject(index + 14 + i, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * Fetches a full copy by runtime class and id, then copies its fields into this object. The
     * catch wraps every exception, including the not-found one built just above, so callers see
     * the generic message with the specific one as its cause.
     */
    private void loadLazy() {
        try {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            EntidadeMultitec lazy = dao.getInstancia(this.getClass(), this.getValorId());
            if (lazy == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            }
            ormDuplicarLazy(lazy);
            // Cleared only after the copy succeeds, so a failed load leaves the object lazy and
            // the next accessor tries again.
            this.isLazy = false;
        } catch (Exception ex) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
        }
    }
    
    @Override
    public void ormDuplicarLazy(EntidadeMultitec entidade) {
        // Throws ClassCastException unless the argument is a Bc05. The reference fields are
        // assigned, so both objects share the same related instances.
        Bc05 instancia = (Bc05) entidade;
        bc05id = instancia.bc05id;
        bc05versao = instancia.bc05versao;
        aa65 = instancia.aa65;
        ab15 = instancia.ab15;
        bc05num = instancia.bc05num;
        ab50 = instancia.ab50;
        ab80 = instancia.ab80;
        ab54 = instancia.ab54;
        ab59 = instancia.ab59;
        bc05qt = instancia.bc05qt;
        bc05data = instancia.bc05data;
        bc05origem = instancia.bc05origem;
        bc05du = instancia.bc05du;
        bc05nv = instancia.bc05nv;
        PropriedadeCustom[] customs = super.getCustomFields(getClass());
        if (customs != null) {
            for (int i = 0; i < customs.length; i++) {
                // Custom values are matched by field name, not by position.
                super.setCustomFieldValue(customs[i].getNome(), instancia.getCustomFieldValue(customs[i].getNome()), false);
            }
        }
    }

    @Override
    public Object[] ormGetValores() {
        // Sized as fourteen plus the number of custom fields, matching ormGetPropriedades.
        Object[] valores = new Object[this.ormGetPropriedades().length];
        // Getters are used instead of fields so that a lazy object loads before its values are
        // read.
        valores[0] = getBc05id();
        valores[1] = getBc05versao();
        // Each reference is written as its id, the value stored in the foreign-key column.
        valores[2] = getAa65() == null ? null : getAa65().getValorId();
        valores[3] = getAb15() == null ? null : getAb15().getValorId();
        valores[4] = getBc05num();
        valores[5] = getAb50() == null ? null : getAb50().getValorId();
        valores[6] = getAb80() == null ? null : getAb80().getValorId();
        valores[7] = getAb54() == null ? null : getAb54().getValorId();
        valores[8] = getAb59() == null ? null : getAb59().getValorId();
        valores[9] = getBc05qt();
        // Converted to java.sql.Date with the same milliseconds, matching the DATE type declared
        // for bc05data.
        valores[10] = getBc05data() == null ? null : new java.sql.Date(getBc05data().getTime());
        valores[11] = getBc05origem();
        valores[12] = getBc05du();
        valores[13] = getBc05nv();
        PropriedadeCustom[] customs = super.getCustomFields(getClass());
        if (customs != null) {
            for (int i = 0; i < customs.length; i++) {
                // Same offset as ormQueryCreate, so custom field i lands at position 14 + i.
                valores[14 + i] = getCustomFieldValue(customs[i].getNome());
            }
        }
        return valores;
    }

    @Override
    public String getCampoId() {
        // Must match the name of the first entry in propriedades.
        return "bc05id";
    }

    @Override
    public Long getValorId() {
        return bc05id;
    }

    @Override
    public void ormSetValorId(Long valor) {
        this.bc05id = valor;
    }

    @Override
    public String ormGetCampoVersao() {
        return "bc05versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
        // Goes through the setter, so a lazy object is loaded first and a changed version is
        // reported as position 2.
        this.setBc05versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        // Reads the field directly, without triggering a lazy load.
        return this.bc05versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        if (super.getCustomFields(getClass()) != null) {
           // With custom fields present, a combined array is returned; otherwise the shared
           // propriedades array itself is returned.
           return this.criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        // Sequence from which new values of bc05id are drawn.
        return "bc_sequence";
    }

    @Override
    public int ormGetIndexId(int index) {
        // The id is column 0 of this entity's block, so the id's column is the block's starting
        // index itself.
        return 0 + index;
    }

    /**
     * Each entry links a column of this row (colunaObjeto) to the id column of the target entity
     * (colunaParametro) and to the setter that receives the loaded object. Setters are found by
     * reflection on the runtime class with the Base parameter type, so renaming a setter or
     * changing its parameter type makes getMethod fail, and the failure is rethrown as
     * RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> rels = new ArrayList<>(6);
        try {
            Relacionamento relAa65 = new Relacionamento();
            relAa65 = new Relacionamento();
            relAa65.setJoinName("aa65");
            relAa65.setEntidadeDoParametro(new Aa65());
            relAa65.setColunaObjeto("bc05empresa");
            relAa65.setColunaParametro("aa65id");
            relAa65.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
            //Adiciona o Relacionamento para a lista.
            rels.add(relAa65);

            Relacionamento relAb15 = new Relacionamento();
            relAb15.setJoinName("ab15");
            relAb15.setEntidadeDoParametro(new Ab15());
            relAb15.setColunaObjeto("bc05tipo");
            relAb15.setColunaParametro("ab15id");
            relAb15.setMetodo(getClass().getMethod("setAb15", Ab15Base.class));
            //Adiciona o Relacionamento para a lista.
            rels.add(relAb15);

            Relacionamento relAb50 = new Relacionamento();
            relAb50.setJoinName("ab50");
            relAb50.setEntidadeDoParametro(new Ab50());
            relAb50.setColunaObjeto("bc05item");
            relAb50.setColunaParametro("ab50id");
            relAb50.setMetodo(getClass().getMethod("setAb50", Ab50Base.class));
            //Adiciona o Relacionamento para a lista.
            rels.add(relAb50);

            Relacionamento relAb80 = new Relacionamento();
            relAb80.setJoinName("ab80");
            relAb80.setEntidadeDoParametro(new Ab80());
            relAb80.setColunaObjeto("bc05ent");
            relAb80.setColunaParametro("ab80id");
            relAb80.setMetodo(getClass().getMethod("setAb80", Ab80Base.class));
            //Adiciona o Relacionamento para a lista.
            rels.add(relAb80);

            Relacionamento relAb54 = new Relacionamento();
            relAb54.setJoinName("ab54");
            relAb54.setEntidadeDoParametro(new Ab54());
            relAb54.setColunaObjeto("bc05stat");
            relAb54.setColunaParametro("ab54id");
            relAb54.setMetodo(getClass().getMethod("setAb54", Ab54Base.class));
            //Adiciona o Relacionamento para a lista.
            rels.add(relAb54);

            Relacionamento relAb59 = new Relacionamento();
            relAb59.setJoinName("ab59");
            relAb59.setEntidadeDoParametro(new Ab59());
            relAb59.setColunaObjeto("bc05codmov");
            relAb59.setColunaParametro("ab59id");
            relAb59.setMetodo(getClass().getMethod("setAb59", Ab59Base.class));
            //Adiciona o Relacionamento para a lista.
            rels.add(relAb59);

            // Callers get a read-only view, so the cached list in joins cannot be altered through
            // it.
            return Collections.unmodifiableList(rels);
        } catch (Exception ex) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
        }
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
        return null;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String nomeRel) throws Exception {
        if (this.joins == null) {
            this.joins = criaRelacionamentos();
        }
        for (Relacionamento rel : joins) {
            if (rel.getJoinName().equalsIgnoreCase(nomeRel)) {
                return rel;
            }
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (this.joins == null) {
            this.joins = criaRelacionamentos();
        }
        List<Relacionamento> cascades = new ArrayList<Relacionamento>();
        for (Relacionamento rel : joins) {
            if (rel.isCascadeJoin()) {
                cascades.add(rel);
            }
        }
        return cascades;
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
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        Bc05 masterObjeto = (Bc05) obj;
        if (this.aa65 == null) {
            if (masterObjeto.getAa65() != null) {
                return false;
            }
        } else {
            if (masterObjeto.getAa65() == null) {
                return false;
            }
            // References are compared by id, not by object, so two separate stubs with id 7 count
            // as equal.
            if (this.aa65.getValorId() == null) {
                if (masterObjeto.getAa65().getValorId() != null) {
                    return false;
                }
            } else {
                if (!this.aa65.getValorId().equals(masterObjeto.getAa65().getValorId())) {
                    return false;
                }
            }
        }
        if (this.ab15 == null) {
            if (masterObjeto.getAb15() != null) {
                return false;
            }
        } else {
            if (masterObjeto.getAb15() == null) {
                return false;
            }
            if (this.ab15.getValorId() == null) {
                if (masterObjeto.getAb15().getValorId() != null) {
                    return false;
                }
            } else {
                if (!this.ab15.getValorId().equals(masterObjeto.getAb15().getValorId())) {
                    return false;
                }
            }
        }
        if (this.bc05num == null) {
            if (masterObjeto.getBc05num() != null) {
                return false;
            }
        } else {
            if (!this.bc05num.equals(masterObjeto.getBc05num())) {
                return false;
            }
        }
        if (this.ab50 == null) {
            if (masterObjeto.getAb50() != null) {
                return false;
            }
        } else {
            if (masterObjeto.getAb50() == null) {
                return false;
            }
            if (this.ab50.getValorId() == null) {
                if (masterObjeto.getAb50().getValorId() != null) {
                    return false;
                }
            } else {
                if (!this.ab50.getValorId().equals(masterObjeto.getAb50().getValorId())) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (isLazy()) {
           loadLazy();
        }
        
        StringBuffer str = new StringBuffer("");
        str.append((this.aa65 != null && this.aa65.getValorId() != null ? this.aa65.getValorId() : ""));
        str.append((this.ab15 != null && this.ab15.getValorId() != null ? this.ab15.getValorId() : ""));
        str.append((this.bc05num == null ? "" : this.bc05num));
        str.append((this.ab50 != null && this.ab50.getValorId() != null ? this.ab50.getValorId() : ""));
        return str.toString().hashCode();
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
        StringBuilder valor = new StringBuilder();
        Object[] valores = this.ormGetValores();
        for (PropriedadeVO prop : this.propriedades) {
            if (i != 0) {
                valor.append(";");
            }
            valor.append(prop.getNome()).append("=").append(valores[i]);
            i++;
        }
        return valor.toString();
    }

}
