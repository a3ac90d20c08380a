/*
 * Maps one database row of eight columns (id, version, two foreign keys, sequence, factor, merge
 * flag and procedure text), plus any custom fields, onto a persistent entity. An instance may be
 * created lazy, holding only its id; then any getter or setter other than those for the id first
 * calls loadLazy, which fetches the full record through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. Setters report each changed field through informeAlteracao once the entity has
 * an id. ormQueryCreate, ormGetValores and toString all depend on the column order in
 * propriedades, with custom fields placed after the eighth column. Relationship metadata is built
 * on first use and cached in joins.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab50;
import cadastro.Ab7611;
import cadastro.Ab76111;

public abstract class Ab76111Base extends EntidadeMultitec {
    /**
     * The position of each entry is the column index used by ormQueryCreate, ormGetValores and
     * toString. Position 2 ("ab76111comp") holds the Ab7611 id and position 4 ("ab76111alt") holds
     * the Ab50 id.
     */
    PropriedadeVO[] propriedades = {new PropriedadeVO("ab76111id", java.sql.Types.BIGINT), new PropriedadeVO("ab76111versao", java.sql.Types.INTEGER), new PropriedadeVO("ab76111comp", java.sql.Types.BIGINT), new PropriedadeVO("ab76111seq", java.sql.Types.INTEGER), new PropriedadeVO("ab76111alt", java.sql.Types.BIGINT), new PropriedadeVO("ab76111fator", java.sql.Types.DOUBLE), new PropriedadeVO("ab76111mesclar", java.sql.Types.INTEGER), new PropriedadeVO("ab76111procedim", java.sql.Types.VARCHAR)};
    /**
     * Stays null until the first call to ormGetAllRelacionamentos, ormGetRelacionamentoByName or
     * ormGetRelacionamentosCascade, which fill it from criaRelacionamentos.
     */
    private List<Relacionamento> joins;
    protected Long ab76111id;
    protected Integer ab76111versao;
    protected Ab7611 ab7611;
    protected Integer ab76111seq;
    protected Ab50 ab50;
    protected Decimal ab76111fator;
    protected Integer ab76111mesclar;
    protected String ab76111procedim;

    /**
     * Version starts at 1. When lazy is true, the other fields stay unset until the first accessor
     * triggers loadLazy.
     */
    public Ab76111Base(final Long ab76111id, final boolean lazy) {
        super(lazy);
        this.ab76111id = ab76111id;
        this.ab76111versao = 1;
    }

    /**
     * Unlike the other getters, this one does not trigger loadLazy, so the id of a lazy stub can
     * be read without a database query.
     */
    public Long getAb76111id() {
        return this.ab76111id;
    }

    public void setAb76111id(final Long ab76111id) {
        this.ab76111id = ab76111id;
    }

    public Integer getAb76111versao() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ab76111versao;
    }

    public void setAb76111versao(final Integer ab76111versao) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        // A change is reported only when the id is non-null and the value differs. The number
        // passed is the field's position in propriedades plus one: versao sits at position 1 and
        // reports 2, and procedim at 7 reports 8.
        if (this.getValorId() != null && !this.isEquals(this.ab76111versao, ab76111versao)) {
            this.informeAlteracao(2);
        }
        this.ab76111versao = ab76111versao;
    }

    public Ab7611 getAb7611() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ab7611;
    }

    /**
     * The parameter has the Base type so that the reflective lookup in criaRelacionamentos, which
     * uses Ab7611Base.class, finds this method. The cast below throws ClassCastException for any
     * Ab7611Base that is not an Ab7611.
     */
    public void setAb7611(final Ab7611Base ab7611) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ab7611, ab7611)) {
            this.informeAlteracao(3);
        }
        this.ab7611 = (Ab7611) ab7611;
    }

    public Integer getAb76111seq() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ab76111seq;
    }

    public void setAb76111seq(final Integer ab76111seq) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ab76111seq, ab76111seq)) {
            this.informeAlteracao(4);
        }
        this.ab76111seq = ab76111seq;
    }

    public Ab50 getAb50() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ab50;
    }

    public void setAb50(final Ab50Base ab50) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ab50, ab50)) {
            this.informeAlteracao(5);
        }
        this.ab50 = (Ab50) ab50;
    }

    public Decimal getAb76111fator() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ab76111fator;
    }

    public void setAb76111fator(final Decimal ab76111fator) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ab76111fator, ab76111fator)) {
            this.informeAlteracao(6);
        }
        this.ab76111fator = ab76111fator;
    }

    public Integer getAb76111mesclar() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ab76111mesclar;
    }

    public void setAb76111mesclar(final Integer ab76111mesclar) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ab76111mesclar, ab76111mesclar)) {
            this.informeAlteracao(7);
        }
        this.ab76111mesclar = ab76111mesclar;
    }

    public String getAb76111procedim() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ab76111procedim;
    }

    public void setAb76111procedim(final String ab76111procedim) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ab76111procedim, ab76111procedim)) {
            this.informeAlteracao(8);
        }
        this.ab76111procedim = ab76111procedim;
    }

    @Override
    public void ormQueryCreate(final IResultSetControl sqlExecuter, int index) throws Exception {
        // Each read post-increments index, so columns are consumed in propriedades order. Both
        // foreign keys become lazy stubs that hold only the id read from the row. Custom fields
        // then start right after the eight columns; for a starting index of 1, the first custom
        // field is read at 9.
        this.ab76111id = sqlExecuter.getLong(index++);
        this.ab76111versao = sqlExecuter.getInteger(index++);
        this.ab7611 = new Ab7611(sqlExecuter.getLong(index++), true);
        this.ab76111seq = sqlExecuter.getInteger(index++);
        this.ab50 = new Ab50(sqlExecuter.getLong(index++), true);
        this.ab76111fator = sqlExecuter.getDecimal(index++);
        this.ab76111mesclar = sqlExecuter.getInteger(index++);
        this.ab76111procedim = sqlExecuter.getString(index++);
        final PropriedadeCustom[] propriedadesCustom = super.getCustomFields(this.getClass());
        if (propriedadesCustom != null) {
            for (int i = 0; i < propriedadesCustom.length; ++i) {
                this.setCustomFieldValue(propriedadesCustom[i].getNome(), sqlExecuter.getObject(index + i, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * The missing-record exception is thrown inside the try, so the catch rewraps it as the cause
     * of "Erro ao carregar registro Lazy.". isLazy is cleared only after the copy succeeds, so
     * after a failure the object stays lazy and the next accessor retries.
     */
    private void loadLazy() {
        try {
            final EntidadeMultitec load = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
            if (load == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            }
            this.ormDuplicarLazy(load);
            this.isLazy = false;
        }
        catch (Exception ex) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
        }
    }

    @Override
    public void ormDuplicarLazy(final EntidadeMultitec entidade) {
        // The cast requires the loaded entity to be an Ab76111. Field references are assigned
        // directly, so both objects share the same Ab7611, Ab50 and Decimal instances. Custom
        // fields are copied by name.
        final Ab76111 outra = (Ab76111) entidade;
        this.ab76111id = outra.ab76111id;
        this.ab76111versao = outra.ab76111versao;
        this.ab7611 = outra.ab7611;
        this.ab76111seq = outra.ab76111seq;
        this.ab50 = outra.ab50;
        this.ab76111fator = outra.ab76111fator;
        this.ab76111mesclar = outra.ab76111mesclar;
        this.ab76111procedim = outra.ab76111procedim;
        final PropriedadeCustom[] propriedadesCustom = super.getCustomFields(this.getClass());
        if (propriedadesCustom != null) {
            for (int i = 0; i < propriedadesCustom.length; ++i) {
                this.setCustomFieldValue(propriedadesCustom[i].getNome(), outra.getCustomFieldValue(propriedadesCustom[i].getNome()), false);
            }
        }
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
    }

    @Override
    public Object[] ormGetValores() {
        // The length comes from ormGetPropriedades, which includes custom fields when they exist,
        // so slots from 8 onward fit them. Values are read through getters so a lazy object loads
        // first. The two references are reduced to their ids, or null when the reference is
        // absent.
        final Object[] valores = new Object[this.ormGetPropriedades().length];
        valores[0] = this.getAb76111id();
        valores[1] = this.getAb76111versao();
        valores[2] = ((this.getAb7611() == null) ? null : this.getAb7611().getValorId());
        valores[3] = this.getAb76111seq();
        valores[4] = ((this.getAb50() == null) ? null : this.getAb50().getValorId());
        valores[5] = this.getAb76111fator();
        valores[6] = this.getAb76111mesclar();
        valores[7] = this.getAb76111procedim();
        final PropriedadeCustom[] propriedadesCustom = super.getCustomFields(this.getClass());
        if (propriedadesCustom != null) {
            for (int i = 0; i < propriedadesCustom.length; ++i) {
                valores[8 + i] = this.getCustomFieldValue(propriedadesCustom[i].getNome());
            }
        }
        return valores;
    }

    @Override
    public String getCampoId() {
        return "ab76111id";
    }

    @Override
    public Long getValorId() {
        return this.ab76111id;
    }

    @Override
    public void ormSetValorId(final Long id) {
        this.ab76111id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ab76111versao";
    }

    @Override
    public void ormSetValorVersao(final int versao) {
        // Goes through the setter, so a lazy object loads first and a differing version is
        // reported as alteration 2.
        this.setAb76111versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        // Reads the field directly, without the lazy load that the getter performs.
        return this.ab76111versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // With custom fields present, the array comes from criaPropriedadesAgrupadas applied to
        // the base array; otherwise the base eight entries are returned as is.
        if (super.getCustomFields(this.getClass()) != null) {
            return this.criaPropriedadesAgrupadas(this.propriedades);
        }
        return this.propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "ab_sequence";
    }

    @Override
    public int ormGetIndexId(final int i) {
        // The id column is at position 0, so the index is returned unchanged.
        return 0 + i;
    }

    /**
     * Builds two relationships, each linking a local column to the id column of the target entity
     * and to the setter located by reflection on the runtime class. A missing setter causes a
     * NoSuchMethodException, which is wrapped in a RuntimeException. The returned list cannot be
     * modified.
     */
    private List<Relacionamento> criaRelacionamentos() {
        final List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
        Relacionamento obj = null;
        try {
            obj = new Relacionamento();
            obj = new Relacionamento();
            obj.setJoinName("ab7611");
            obj.setEntidadeDoParametro(new Ab7611());
            obj.setColunaObjeto("ab76111comp");
            obj.setColunaParametro("ab7611id");
            final Class<?>[] tipos = {Ab7611Base.class};
            obj.setMetodo(this.getClass().getMethod("setAb7611", tipos));
            lista.add(obj);
            obj = new Relacionamento();
            obj.setJoinName("ab50");
            obj.setEntidadeDoParametro(new Ab50());
            obj.setColunaObjeto("ab76111alt");
            obj.setColunaParametro("ab50id");
            final Class<?>[] tipos2 = {Ab50Base.class};
            obj.setMetodo(this.getClass().getMethod("setAb50", tipos2));
            lista.add(obj);
            return Collections.unmodifiableList((List<? extends Relacionamento>) lista);
        }
        catch (Exception ex) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
        }
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }
        return this.joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
        // Returns null rather than an empty list, so callers must handle null.
        return null;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(final String nome) throws Exception {
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }
        for (final Relacionamento r : this.joins) {
            // Matching ignores case, so "AB50" finds the ab50 relationship. An unknown name falls
            // through and returns null.
            if (r.getJoinName().equalsIgnoreCase(nome)) {
                return r;
            }
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }
        // Each call returns a new list holding only the relationships flagged as cascade joins.
        // The list is empty when neither one is flagged.
        final List<Relacionamento> list = new ArrayList<Relacionamento>();
        for (final Relacionamento r : this.joins) {
            if (r.isCascadeJoin()) {
                list.add(r);
            }
        }
        return list;
    }

    /**
     * Equality depends only on the class and the ids of the two referenced entities; id, sequence,
     * factor and the other fields are ignored. Two rows pointing to the same Ab7611 and Ab50 ids
     * are equal. This object loads itself first, and the other object is read through getters,
     * which load it if it is lazy.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this.isLazy()) {
            this.loadLazy();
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
        final Ab76111 objeto = (Ab76111) obj;
        // For each reference, both sides must be null together, or both must have null ids, or
        // both must have equal ids; any mismatch returns false.
        if (this.ab7611 == null) {
            if (objeto.getAb7611() != null) {
                return false;
            }
        }
        else if (objeto.getAb7611() == null) {
            return false;
        }
        else if (this.ab7611.getValorId() == null) {
            if (objeto.getAb7611().getValorId() != null) {
                return false;
            }
        }
        else if (!this.ab7611.getValorId().equals(objeto.getAb7611().getValorId())) {
            return false;
        }
        if (this.ab50 == null) {
            if (objeto.getAb50() != null) {
                return false;
            }
        }
        else if (objeto.getAb50() == null) {
            return false;
        }
        else if (this.ab50.getValorId() == null) {
            if (objeto.getAb50().getValorId() != null) {
                return false;
            }
        }
        else if (!this.ab50.getValorId().equals(objeto.getAb50().getValorId())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        // The hash is taken from the two ids joined as text, which keeps it consistent with
        // equals. Ids 12 and 345 give "12345", and so do 123 and 45, so such pairs share a hash.
        final StringBuffer codigo = new StringBuffer("");
        codigo.append((this.ab7611 != null) ? (((this.ab7611.getValorId() != null) ? this.ab7611.getValorId() : "")) : "");
        codigo.append((this.ab50 != null) ? (((this.ab50.getValorId() != null) ? this.ab50.getValorId() : "")) : "");
        return codigo.toString().hashCode();
    }

    @Override
    public String toString() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        // Iterates only the eight base properties, so custom-field values at positions 8 and
        // beyond are left out. The output looks like "ab76111id=5;ab76111versao=1;…", with foreign
        // keys shown as ids.
        int index = 0;
        final StringBuilder string = new StringBuilder();
        final Object[] valores = this.ormGetValores();
        for (final PropriedadeVO p : this.propriedades) {
            if (index != 0) {
                string.append(";");
            }
            string.append(p.getNome()).append("=").append(valores[index]);
            ++index;
        }
        return string.toString();
    }
}
