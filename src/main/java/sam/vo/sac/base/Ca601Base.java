/*
 * Maps one database row of eleven columns, plus any registered custom fields, onto a persistent
 * entity whose fields load on demand. Rows come in through ormQueryCreate, or through loadLazy,
 * which fetches a full copy by id and hands it to ormDuplicarLazy. Every getter and setter except
 * the id accessors first forces that lazy load. Setters report changes by position to the
 * superclass. ormGetValores turns the state back into ordered column values, and the join list
 * ties four of the columns to the other entities, filled in by reflection through the setters.
 */
package sam.vo.sac.base;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.cadastro.Aa30;
import sam.vo.cas.base.Aa30Base;
import sam.vo.sac.Ca50;
import sam.vo.sac.Ca51;
import sam.vo.sac.Ca60;
import sam.vo.sac.Ca601;

public abstract class Ca601Base extends EntidadeMultitec {

    /**
     * Column order here fixes the result-set offsets in ormQueryCreate, the indexes in
     * ormGetValores and the order toString prints; four columns have names unlike their fields:
     * ca601acomp holds ca60, ca601user aa30, ca601assunto ca50 and ca601resp ca51.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[]{new PropriedadeVO("ca601id", java.sql.Types.BIGINT), new PropriedadeVO("ca601versao", java.sql.Types.INTEGER), new PropriedadeVO("ca601acomp", java.sql.Types.BIGINT), new PropriedadeVO("ca601data", java.sql.Types.DATE), new PropriedadeVO("ca601hora", java.sql.Types.TIME), new PropriedadeVO("ca601user", java.sql.Types.BIGINT), new PropriedadeVO("ca601contato", java.sql.Types.VARCHAR), new PropriedadeVO("ca601assunto", java.sql.Types.BIGINT), new PropriedadeVO("ca601resp", java.sql.Types.BIGINT), new PropriedadeVO("ca601detalhe", java.sql.Types.VARCHAR), new PropriedadeVO("ca601dtprox", java.sql.Types.DATE)};

    /**
     * Built on first use by whichever relation lookup runs first, then reused for the life of the
     * instance.
     */
    private List<Relacionamento> joins;

    protected Long ca601id;
    protected Integer ca601versao;
    protected Ca60 ca60;
    protected Date ca601data;
    protected Time ca601hora;
    protected Aa30 aa30;
    protected String ca601contato;
    protected Ca50 ca50;
    protected Ca51 ca51;
    protected String ca601detalhe;
    protected Date ca601dtprox;

    /**
     * A new instance starts at version 1; the lazy flag goes to the superclass and decides whether
     * the first field access triggers a database load.
     */
    public Ca601Base(Long ca601id, boolean lazy) {
        super(lazy);
        this.ca601id = ca601id;
        ca601versao = 1;
    }

    /**
     * Reads the field directly with no lazy load; the id is known even for a lazy stub.
     */
    public Long getCa601id() {
        return ca601id;
    }

    public void setCa601id(Long ca601id) {
        this.ca601id = ca601id;
    }

    public Integer getCa601versao() {
        if(isLazy()) {
            loadLazy();
        }
        return ca601versao;
    }

    /**
     * Each setter loads lazy state before assigning, because a later load would run
     * ormDuplicarLazy and overwrite every field, new value included. A change is reported only
     * once the record has an id. The number passed is the column's position in propriedades plus
     * one: version sits at index 1 and reports 2.
     */
    public void setCa601versao(Integer ca601versao) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ca601versao, ca601versao)) {
            informeAlteracao(2);
        }
        this.ca601versao = ca601versao;
    }

    public Ca60 getCa60() {
        if(isLazy()) {
            loadLazy();
        }
        return ca60;
    }

    /**
     * The argument is typed as the base class but stored by cast, so an instance that is not a
     * Ca60 fails with ClassCastException; reports position 3 for column ca601acomp.
     */
    public void setCa60(Ca60Base call) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ca60, call)) {
            informeAlteracao(3);
        }
        this.ca60 = (Ca60)call;
    }

    public Date getCa601data() {
        if(isLazy()) {
            loadLazy();
        }
        return ca601data;
    }

    public void setCa601data(Date ca601data) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ca601data, ca601data)) {
            informeAlteracao(4);
        }
        this.ca601data = ca601data;
    }

    public Time getCa601hora() {
        if(isLazy()) {
            loadLazy();
        }
        return ca601hora;
    }

    public void setCa601hora(Time ca601hora) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ca601hora, ca601hora)) {
            informeAlteracao(5);
        }
        this.ca601hora = ca601hora;
    }

    public Aa30 getAa30() {
        if(isLazy()) {
            loadLazy();
        }
        return aa30;
    }

    public void setAa30(Aa30Base user) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.aa30, user)) {
            informeAlteracao(6);
        }
        this.aa30 = (Aa30)user;
    }

    public String getCa601contato() {
        if(isLazy()) {
            loadLazy();
        }
        return ca601contato;
    }

    public void setCa601contato(String ca601contato) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ca601contato, ca601contato)) {
            informeAlteracao(7);
        }
        this.ca601contato = ca601contato;
    }

    public Ca50 getCa50() {
        if(isLazy()) {
            loadLazy();
        }
        return ca50;
    }

    public void setCa50(Ca50Base subject) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ca50, subject)) {
            informeAlteracao(8);
        }
        this.ca50 = (Ca50)subject;
    }

    public Ca51 getCa51() {
        if(isLazy()) {
            loadLazy();
        }
        return ca51;
    }

    public void setCa51(Ca51Base responsible) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ca51, responsible)) {
            informeAlteracao(9);
        }
        this.ca51 = (Ca51)responsible;
    }

    public String getCa601detalhe() {
        if(isLazy()) {
            loadLazy();
        }
        return ca601detalhe;
    }

    public void setCa601detalhe(String ca601detalhe) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ca601detalhe, ca601detalhe)) {
            informeAlteracao(10);
        }
        this.ca601detalhe = ca601detalhe;
    }

    public Date getCa601dtprox() {
        if(isLazy()) {
            loadLazy();
        }
        return ca601dtprox;
    }

    public void setCa601dtprox(Date ca601dtprox) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ca601dtprox, ca601dtprox)) {
            informeAlteracao(11);
        }
        this.ca601dtprox = ca601dtprox;
    }

    @Override
    public void ormQueryCreate(IResultSetControl jdbc, int offSetId) throws Exception {
        ca601id = jdbc.getLong(offSetId + 0);
        ca601versao = jdbc.getInteger(offSetId + 1);
        ca60 = new Ca60(jdbc.getLong(offSetId + 2), true);
        ca601data = jdbc.getDate(offSetId + 3);
        ca601hora = jdbc.getTime(offSetId + 4);
        aa30 = new Aa30(jdbc.getLong(offSetId + 5), true);
        ca601contato = jdbc.getString(offSetId + 6);
        // ca50 and ca51 become null when their column is null, so an empty subject or responsible
        // stays empty instead of becoming a stub with a null id.
        ca50 = jdbc.getLong(offSetId + 7) == null ? null : new Ca50(jdbc.getLong(offSetId + 7), true);
        ca51 = jdbc.getLong(offSetId + 8) == null ? null : new Ca51(jdbc.getLong(offSetId + 8), true);
        ca601detalhe = jdbc.getString(offSetId + 9);
        ca601dtprox = jdbc.getDate(offSetId + 10);
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if(customFields != null) {
            for(int i = 0; i < customFields.length; i++) {
                // Custom fields are read untyped and stored with false as the last argument, the
                // same flag ormDuplicarLazy uses when copying loaded values.
                setCustomFieldValue(customFields[i].getNome(), jdbc.getObject(offSetId + 11 + i, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * Fetches a full instance of the runtime class by id and copies it in; isLazy is cleared only
     * after the copy, so a failed load leaves the entity lazy and the next access tries again.
     */
    private void loadLazy() {
        try {
            EntidadeMultitec lazy = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
            if(lazy == null) {
                // This throw happens inside the try, so the catch below wraps it again; callers
                // see the generic load-error message with this one as its cause.
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. " + "Classe " + this.getClass().getSimpleName() + " " + "Id: " + getValorId() +
                        "");
            }
            this.ormDuplicarLazy(lazy);
            this.isLazy = false;
        } catch(Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
    }

    /**
     * Overwrites every field, custom fields included, with the loaded instance's values; the cast
     * requires the argument to be a Ca601.
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec lazy) {
        Ca601 obj = (Ca601)lazy;

        ca601id = obj.ca601id;
        ca601versao = obj.ca601versao;
        ca60 = obj.ca60;
        ca601data = obj.ca601data;
        ca601hora = obj.ca601hora;
        aa30 = obj.aa30;
        ca601contato = obj.ca601contato;
        ca50 = obj.ca50;
        ca51 = obj.ca51;
        ca601detalhe = obj.ca601detalhe;
        ca601dtprox = obj.ca601dtprox;
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if(customFields != null) {
            for(int i = 0; i < customFields.length; i++) {
                setCustomFieldValue(customFields[i].getNome(), obj.getCustomFieldValue(customFields[i].getNome()), false);
            }
        }
    }

    @Override
    public Object[] ormGetValores() {

        Object[] params = new Object[ormGetPropriedades().length];

        params[0] = getCa601id();
        params[1] = getCa601versao();
        params[2] = getCa60() == null ? null : getCa60().getValorId();
        params[3] = getCa601data() == null ? null : new java.sql.Date(getCa601data().getTime());
        params[4] = getCa601hora();
        params[5] = getAa30() == null ? null : getAa30().getValorId();
        params[6] = getCa601contato();
        params[7] = getCa50() == null ? null : getCa50().getValorId();
        params[8] = getCa51() == null ? null : getCa51().getValorId();
        params[9] = getCa601detalhe();
        params[10] = getCa601dtprox() == null ? null : new java.sql.Date(getCa601dtprox().getTime());
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if(customFields != null) {
            for(int i = 0; i < customFields.length; i++) {
                // Custom values start at index 11, directly after the fixed columns, matching the
                // offsets read in ormQueryCreate.
                params[11 + i] = getCustomFieldValue(customFields[i].getNome());
            }
        }

        return params;
    }

    @Override
    public String getCampoId() {
        return "ca601id";
    }

    /**
     * Must not trigger a lazy load: loadLazy calls this method for the id, so a load here would
     * recurse without end.
     */
    @Override
    public Long getValorId() {
        return ca601id;
    }

    @Override
    public void ormSetValorId(Long id) {
        ca601id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ca601versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
        // Goes through the setter, so a version bump forces a lazy load and is reported as a
        // change to position 2.
        setCa601versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        // Reads the field without loading and unboxes it; the constructor's default of 1 keeps it
        // non-null unless a setter or loaded row supplies null.
        return ca601versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // Custom fields registered for the runtime class are merged with the base list; otherwise
        // the base array itself is returned.
        if(super.getCustomFields(this.getClass()) != null) {
            return criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "ca_sequence";
    }

    @Override
    public int ormGetIndexId(int indexId) {
        // Offset zero: the id is the first column of this entity's block.
        return 0 + indexId;
    }

    /**
     * Each relation maps a column of this entity to the id column of the target entity and stores
     * the setter found by reflection. getMethod needs the exact parameter type, so renaming a
     * setter or changing its argument type makes every relation lookup fail with a
     * RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {

        List<Relacionamento> lista = new ArrayList<Relacionamento>(4);

        try {
            new Relacionamento();
            Relacionamento relacionamento1 = new Relacionamento();
            relacionamento1.setJoinName("ca60");
            relacionamento1.setEntidadeDoParametro(new Ca60());
            relacionamento1.setColunaObjeto("ca601acomp");
            relacionamento1.setColunaParametro("ca60id");
            relacionamento1.setMetodo(getClass().getMethod("setCa60", Ca60Base.class));
            lista.add(relacionamento1);
            Relacionamento relacionamento2 = new Relacionamento();
            relacionamento2.setJoinName("aa30");
            relacionamento2.setEntidadeDoParametro(new Aa30());
            relacionamento2.setColunaObjeto("ca601user");
            relacionamento2.setColunaParametro("aa30id");
            relacionamento2.setMetodo(getClass().getMethod("setAa30", Aa30Base.class));
            lista.add(relacionamento2);
            Relacionamento relacionamento3 = new Relacionamento();
            relacionamento3.setJoinName("ca50");
            relacionamento3.setEntidadeDoParametro(new Ca50());
            relacionamento3.setColunaObjeto("ca601assunto");
            relacionamento3.setColunaParametro("ca50id");
            relacionamento3.setMetodo(getClass().getMethod("setCa50", Ca50Base.class));
            lista.add(relacionamento3);
            Relacionamento relacionamento4 = new Relacionamento();
            relacionamento4.setJoinName("ca51");
            relacionamento4.setEntidadeDoParametro(new Ca51());
            relacionamento4.setColunaObjeto("ca601resp");
            relacionamento4.setColunaParametro("ca51id");
            relacionamento4.setMetodo(getClass().getMethod("setCa51", Ca51Base.class));
            lista.add(relacionamento4);
            // Wrapped as unmodifiable, so callers sharing the cached list cannot add or remove
            // joins.
            return Collections.unmodifiableList(lista);
        } catch(Exception e) {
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
    public List<Collection> ormGetRegistrosCascade() {
        // Returns null rather than an empty list; callers must check for it.
        return null;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
        if(joins == null) {
            joins = criaRelacionamentos();
        }
        for(Relacionamento join : joins) {
            if(join.getJoinName().equalsIgnoreCase(joinName)) {
                return join;
            }
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if(joins == null) {
            joins = criaRelacionamentos();
        }
        List<Relacionamento> cascadeJoins = new ArrayList<Relacionamento>();
        for(Relacionamento relacionamento : joins) {
            if(relacionamento.isCascadeJoin()) {
                cascadeJoins.add(relacionamento);
            }
        }
        return cascadeJoins;
    }

    @Override
    public boolean equals(Object obj) {
        // Loads lazy state before comparing, so a stub is always fully loaded first.
        if(isLazy()) {
            loadLazy();
        }
        if(this == obj)
            return true;
        if(null == obj)
            return false;
        if(getClass() != obj.getClass())
            return false;
        return false;
    }

    @Override
    public int hashCode() {
        // Delegates to the superclass after loading, so the hash is computed on a loaded entity.
        if(isLazy()) {
            loadLazy();
        }
        return super.hashCode();
    }

    @Override
    public String toString() {
        if(isLazy()) {
            loadLazy();
        }
        int count = 0;
        StringBuilder sb = new StringBuilder();
        Object[] params = ormGetValores();
        for(PropriedadeVO propriedade : propriedades) {
            if(count != 0) {
                sb.append(";");
            }
            sb.append(propriedade.getNome()).append("=").append(params[count]);
            count++;
        }
        return sb.toString();
    }
}
