/*
 * Abstract persistent entity base for the Eb30 table: it holds the values of fourteen mapped
 * columns, two many-to-one references (Aa65 through column eb30empresa, Aa19 through eb30codlct)
 * and two one-to-many child sets (Eb301 and Eb302). An instance can start as a placeholder
 * carrying only its id; every getter and setter first calls loadLazy, which fetches the full row
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Once an id exists, setters
 * report changed columns with informeAlteracao. The orm* methods read and write columns in the
 * fixed order of propriedades, with custom fields appended after position 14. Join metadata is
 * built once by listaDeJoins and cached in joins.
 */
package sam.vo.sgc.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa19;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa19Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.sgc.Eb30;
import sam.vo.sgc.Eb301;
import sam.vo.sgc.Eb302;

/**
 * Classe: Eb30Base
 * Tabela : Eb30
 * Pacote: sam.vo.sgc
 */
public abstract class Eb30Base extends EntidadeMultitec {

    /**
     * Column order here is a contract: ormQueryCreate reads idIni+0..13, ormGetValores writes
     * slots 0..13, and each setter passes its position plus one to informeAlteracao (eb30mes sits
     * at position 3, so its setter reports 4). Reordering entries breaks all three.
     */
    PropriedadeVO[] propriedades        = new PropriedadeVO[] {
            new PropriedadeVO("eb30id", Types.BIGINT), new PropriedadeVO("eb30versao", Types.INTEGER),
            new PropriedadeVO("eb30empresa", Types.BIGINT), new PropriedadeVO("eb30mes", Types.INTEGER),
            new PropriedadeVO("eb30ano", Types.INTEGER), new PropriedadeVO("eb30elalur", Types.INTEGER),
            new PropriedadeVO("eb30elacs", Types.INTEGER), new PropriedadeVO("eb30codlct", Types.BIGINT),
            new PropriedadeVO("eb30tipo", Types.INTEGER), new PropriedadeVO("eb30indrel", Types.INTEGER),
            new PropriedadeVO("eb30valor", Types.DOUBLE), new PropriedadeVO("eb30hist", Types.VARCHAR),
            new PropriedadeVO("eb30du", Types.VARCHAR), new PropriedadeVO("eb30nv", Types.INTEGER),

    };

    /**
     * Stays null until the first relationship query, then holds the unmodifiable list from
     * listaDeJoins for reuse.
     */
    private List<Relacionamento>                                    joins;

    protected Long                                                  eb30id;
    protected Integer                                               eb30versao;
    protected Aa65                                                  aa65;
    protected Integer                                               eb30mes;
    protected Integer                                               eb30ano;
    protected Integer                                               eb30elalur;
    protected Integer                                               eb30elacs;
    protected Aa19                                                  aa19;
    protected Integer                                               eb30tipo;
    protected Integer                                               eb30indrel;
    protected Decimal                                               eb30valor;
    protected String                                                eb30hist;
    protected String                                                eb30du;
    protected Integer                                               eb30nv;
    /**
     * Both child sets start as EmptySet, which the getters, addTo methods and
     * ormGetRegistrosCascade treat as "not loaded yet".
     */
    protected Set<Eb301>                                            eb301s;
    protected Set<Eb302>                                            eb302s;

    /**
     * Version starts at 1 and both child sets start as the EmptySet marker, so the first getEb301s
     * or getEb302s call queries the database; bloqueiaPK is only passed to the superclass.
     */
    public Eb30Base(Long eb30id, boolean bloqueiaPK) {
        super(bloqueiaPK);
        this.eb30id = eb30id;
        this.eb30versao = 1;
        eb301s = new EmptySet<>();
        eb302s = new EmptySet<>();

    }

    // Obtem a chave primária eb30id
    public Long getEb30id() {
        return eb30id;
    }

    // Atualiza a chave primária eb30id
    public void setEb30id(Long eb30id) {

        // Unlike the other setters this neither loads nor reports a change; since getValorId
        // returns eb30id, changing it changes which row a later loadLazy fetches.
        this.eb30id = eb30id;
    }

    // Obtem o controle de versão eb30versao
    public Integer getEb30versao() {
        // Loading before the read makes a placeholder return the stored value instead of its unset
        // field.
        if (isLazy()) {
            loadLazy();
        }
        return eb30versao;
    }

    // Atualiza o controle de versão eb30versao
    public void setEb30versao(Integer eb30versao) {
        // Loading first matters: loadLazy overwrites every field, so a value assigned to a
        // still-lazy instance would be replaced by the stored one on the next access.
        if (isLazy()) {
            loadLazy();
        }

        // Changes are reported only for records that already have an id; a new record (id null)
        // records nothing. The argument 2 is position 1 (eb30versao) plus one.
        if ((getValorId() != null) && !isEquals(this.eb30versao, eb30versao)) {
            informeAlteracao(2);
        }

        this.eb30versao = eb30versao;
    }

    // Obtem a chave estrangeira eb30empresa
    public Aa65 getAa65() {
        if (isLazy()) {
            loadLazy();
        }
        return aa65;
    }

    // Atualiza a chave estrangeira eb30empresa
    public void setAa65(Aa65Base aa65) {
        if (isLazy()) {
            loadLazy();
        }

        // Compares the current Aa65 with the incoming reference before storing; the cast below
        // throws ClassCastException if the argument is an Aa65Base that is not an Aa65.
        if ((getValorId() != null) && !isEquals(this.aa65, aa65)) {
            informeAlteracao(3);
        }

        this.aa65 = (Aa65) aa65;
    }

    // Obtem o atributo eb30mes
    public Integer getEb30mes() {
        if (isLazy()) {
            loadLazy();
        }
        return eb30mes;
    }

    // Atualiza o atributo eb30mes
    public void setEb30mes(Integer eb30mes) {
        if (isLazy()) {
            loadLazy();
        }

        if ((getValorId() != null) && !isEquals(this.eb30mes, eb30mes)) {
            informeAlteracao(4);
        }

        this.eb30mes = eb30mes;
    }

    // Obtem o atributo eb30ano
    public Integer getEb30ano() {
        if (isLazy()) {
            loadLazy();
        }
        return eb30ano;

    }

    // Atualiza o atributo eb30ano
    public void setEb30ano(Integer eb30ano) {
        if (isLazy()) {
            loadLazy();
        }

        if ((getValorId() != null) && !isEquals(this.eb30ano, eb30ano)) {
            informeAlteracao(5);
        }

        this.eb30ano = eb30ano;
    }

    // Obtem o atributo eb30elalur
    public Integer getEb30elalur() {
        if (isLazy()) {
            loadLazy();
        }
        return eb30elalur;

    }

    // Atualiza o atributo eb30elalur
    public void setEb30elalur(Integer eb30elalur) {
        if (isLazy()) {
            loadLazy();
        }

        if ((getValorId() != null) && !isEquals(this.eb30elalur, eb30elalur)) {
            informeAlteracao(6);
        }

        this.eb30elalur = eb30elalur;
    }

    // Obtem o atributo eb30elacs
    public Integer getEb30elacs() {
        if (isLazy()) {
            loadLazy();
        }
        return eb30elacs;

    }

    // Atualiza o atributo eb30elacs
    public void setEb30elacs(Integer eb30elacs) {
        if (isLazy()) {
            loadLazy();
        }

        if ((getValorId() != null) && !isEquals(this.eb30elacs, eb30elacs)) {
            informeAlteracao(7);
        }

        this.eb30elacs = eb30elacs;
    }

    // Obtem a chave estrangeira eb30codlct
    public Aa19 getAa19() {
        if (isLazy()) {
            loadLazy();
        }
        return aa19;
    }

    // Atualiza a chave estrangeira eb30codlct
    public void setAa19(Aa19Base aa19) {
        if (isLazy()) {
            loadLazy();
        }

        // Same pattern as setAa65: reports position 8 (column eb30codlct), and the cast requires
        // an Aa19 instance.
        if ((getValorId() != null) && !isEquals(this.aa19, aa19)) {
            informeAlteracao(8);
        }

        this.aa19 = (Aa19) aa19;
    }

    // Obtem o atributo eb30tipo
    public Integer getEb30tipo() {
        if (isLazy()) {
            loadLazy();
        }
        return eb30tipo;

    }

    // Atualiza o atributo eb30tipo
    public void setEb30tipo(Integer eb30tipo) {
        if (isLazy()) {
            loadLazy();
        }

        if ((getValorId() != null) && !isEquals(this.eb30tipo, eb30tipo)) {
            informeAlteracao(9);
        }

        this.eb30tipo = eb30tipo;
    }

    // Obtem o atributo eb30indrel
    public Integer getEb30indrel() {
        if (isLazy()) {
            loadLazy();
        }
        return eb30indrel;

    }

    // Atualiza o atributo eb30indrel
    public void setEb30indrel(Integer eb30indrel) {
        if (isLazy()) {
            loadLazy();
        }

        if ((getValorId() != null) && !isEquals(this.eb30indrel, eb30indrel)) {
            informeAlteracao(10);
        }

        this.eb30indrel = eb30indrel;
    }

    // Obtem o atributo eb30valor
    public Decimal getEb30valor() {
        if (isLazy()) {
            loadLazy();
        }
        return eb30valor;

    }

    // Atualiza o atributo eb30valor
    public void setEb30valor(Decimal eb30valor) {
        if (isLazy()) {
            loadLazy();
        }

        // eb30valor is declared as DOUBLE in propriedades but held as Decimal; isEquals decides
        // whether the change is reported as position 11.
        if ((getValorId() != null) && !isEquals(this.eb30valor, eb30valor)) {
            informeAlteracao(11);
        }

        this.eb30valor = eb30valor;
    }

    // Obtem o atributo eb30hist
    public String getEb30hist() {
        if (isLazy()) {
            loadLazy();
        }
        return eb30hist;

    }

    // Atualiza o atributo eb30hist
    public void setEb30hist(String eb30hist) {
        if (isLazy()) {
            loadLazy();
        }

        if ((getValorId() != null) && !isEquals(this.eb30hist, eb30hist)) {
            informeAlteracao(12);
        }

        this.eb30hist = eb30hist;
    }

    // Obtem o atributo eb30du
    public String getEb30du() {
        if (isLazy()) {
            loadLazy();
        }
        return eb30du;

    }

    // Atualiza o atributo eb30du
    public void setEb30du(String eb30du) {
        if (isLazy()) {
            loadLazy();
        }

        if ((getValorId() != null) && !isEquals(this.eb30du, eb30du)) {
            informeAlteracao(13);
        }

        this.eb30du = eb30du;
    }

    // Obtem o atributo eb30nv
    public Integer getEb30nv() {
        if (isLazy()) {
            loadLazy();
        }
        return eb30nv;

    }

    // Atualiza o atributo eb30nv
    public void setEb30nv(Integer eb30nv) {
        if (isLazy()) {
            loadLazy();
        }

        if ((getValorId() != null) && !isEquals(this.eb30nv, eb30nv)) {
            informeAlteracao(14);
        }

        this.eb30nv = eb30nv;
    }

    // Obtem o relacionamento 1:n na chave eb301lct
    public Set<Eb301> getEb301s() {
        if (isLazy()) {
            loadLazy();
        }

        // The EmptySet marker is swapped for a DAO-backed set of Eb301 rows whose eb301lct column
        // points here; later calls return that same set. If the field was set to null, null is
        // returned because null is not an EmptySet.
        if (eb301s instanceof EmptySet) {
            eb301s = new EntidadeMultitecDAO().getSetLazy(this, "eb301lct", Eb301.class);
        }
        return eb301s;
    }

    // Atualiza o relacionamento 1:n na chave eb301lct
    public void setEb301s(Set<Eb301> eb301s) {
        // Replaces the set directly, with no lazy load and no change report; passing an EmptySet
        // restores query-on-next-get behaviour.
        this.eb301s = eb301s;
    }

    // Adiciona um novo eb301 ao set eb301lct
    public void addToEb301s(Eb301 eb) {
        // A null child is silently ignored.
        if (eb == null) {
            return;
        }
        if (isLazy()) loadLazy();

        // A null set, as left by setEb301s(null), becomes a fresh PersistSet, so the EmptySet
        // branch below is skipped and no stored children are queried.
        if (eb301s == null) {
            eb301s = new PersistSet<>(Eb301.class);
        }

        if (eb301s instanceof EmptySet) {
            // While the inherited inLoadLazy flag is true, an empty PersistSet is used instead of
            // querying the DAO; otherwise existing children are fetched first so the new one is
            // added alongside them.
            if (inLoadLazy) {
                eb301s = new PersistSet<>(Eb301.class);
            } else {
                eb301s = new EntidadeMultitecDAO().getSetLazy(this, "eb301lct", Eb301.class);
            }
        }
        // The back reference is set before adding, so the child already points at this parent when
        // it enters the set.
        eb.setEb30(this);
        eb301s.add(eb);
    }

    // Obtem o relacionamento 1:n na chave eb302lct
    public Set<Eb302> getEb302s() {
        if (isLazy()) {
            loadLazy();
        }

        if (eb302s instanceof EmptySet) {
            eb302s = new EntidadeMultitecDAO().getSetLazy(this, "eb302lct", Eb302.class);
        }
        return eb302s;
    }

    // Atualiza o relacionamento 1:n na chave eb302lct
    public void setEb302s(Set<Eb302> eb302s) {
        this.eb302s = eb302s;
    }

    // Adiciona um novo eb302 ao set eb302lct
    public void addToEb302s(Eb302 eb) {
        // Mirrors addToEb301s for Eb302 children keyed by eb302lct: null is ignored, a null set
        // becomes a PersistSet, and an EmptySet is either replaced empty or loaded.
        if (eb == null) {
            return;
        }
        if (isLazy()) loadLazy();

        if (eb302s == null) {
            eb302s = new PersistSet<>(Eb302.class);
        }

        if (eb302s instanceof EmptySet) {
            if (inLoadLazy) {
                eb302s = new PersistSet<>(Eb302.class);
            } else {
                eb302s = new EntidadeMultitecDAO().getSetLazy(this, "eb302lct", Eb302.class);
            }
        }
        eb.setEb30(this);
        eb302s.add(eb);
    }

    /**
     * No validation rules at this level; the method accepts every state.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {

    }

    @Override
    public void ormQueryCreate(IResultSetControl res, int idIni) throws Exception {

        // Columns are read consecutively from idIni in propriedades order; with idIni = 5, eb30id
        // comes from column 5, eb30nv from 18 and the first custom field from 19.
        eb30id = res.getLong(idIni + 0);
        eb30versao = res.getInteger(idIni + 1);
        // Foreign keys become new Aa65 and Aa19 objects built from just the key column, with true
        // as the second constructor argument, instead of fully read rows.
        aa65 = new Aa65(res.getLong(idIni + 2), true);
        eb30mes = res.getInteger(idIni + 3);
        eb30ano = res.getInteger(idIni + 4);
        eb30elalur = res.getInteger(idIni + 5);
        eb30elacs = res.getInteger(idIni + 6);
        aa19 = new Aa19(res.getLong(idIni + 7), true);
        eb30tipo = res.getInteger(idIni + 8);
        eb30indrel = res.getInteger(idIni + 9);
        eb30valor = res.getDecimal(idIni + 10);
        eb30hist = res.getString(idIni + 11);
        eb30du = res.getString(idIni + 12);
        eb30nv = res.getInteger(idIni + 13);

        // Custom fields follow the fourteen fixed columns at idIni + 14 + i, in the order returned
        // by getCustomFields, and are stored with the false flag.
        PropriedadeCustom pcs[] = super.getCustomFields(this.getClass());
        if (pcs != null) {
            for (int i = 0; i < pcs.length; i++) {
                this.setCustomFieldValue(pcs[i].getNome(), res.getObject(idIni + 14 + i, MultiSQLType.NO_TYPED), false);
            }
        }

    }

    /**
     * Fetches the row for this class and current id and copies it in. A missing row raises
     * MultitecRuntimeException inside the try, so the catch rewraps it and it reaches the caller
     * as the cause of "Erro ao carregar registro Lazy.".
     */
    private void loadLazy() {
        try {
            EntidadeMultitecDAO dao  = new EntidadeMultitecDAO();
            EntidadeMultitec    lazy = dao.getInstancia(this.getClass(), getValorId());
            if (lazy == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "
                        + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
            }
            ormDuplicarLazy(lazy);
            // Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
            // the next access tries again.
            isLazy = false; // nao ativa metodo recursivamente
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec fonte) {
        // The source must be an Eb30 or the cast fails. Fields are assigned directly rather than
        // through setters, so no lazy check or change report runs, and both child sets are shared
        // by reference with the source.
        Eb30 lazy = (Eb30) fonte;
        this.eb30id = lazy.eb30id;
        this.eb30versao = lazy.eb30versao;
        this.aa65 = lazy.aa65; // FKONE
        this.eb30mes = lazy.eb30mes;
        this.eb30ano = lazy.eb30ano;
        this.eb30elalur = lazy.eb30elalur;
        this.eb30elacs = lazy.eb30elacs;
        this.aa19 = lazy.aa19; // FKONE
        this.eb30tipo = lazy.eb30tipo;
        this.eb30indrel = lazy.eb30indrel;
        this.eb30valor = lazy.eb30valor;
        this.eb30hist = lazy.eb30hist;
        this.eb30du = lazy.eb30du;
        this.eb30nv = lazy.eb30nv;
        this.eb301s = lazy.eb301s; // REVS
        this.eb302s = lazy.eb302s; // REVS

        // Custom field values are copied by name from the source, again with the false flag.
        PropriedadeCustom pcs[] = super.getCustomFields(this.getClass());
        if (pcs != null) {
            for (int i = 0; i < pcs.length; i++) {
                this.setCustomFieldValue(pcs[i].getNome(), lazy.getCustomFieldValue(pcs[i].getNome()), false);
            }
        }
    }

    @Override
    public Object[] ormGetValores() {
        // The array is sized from ormGetPropriedades, which includes custom fields when any exist,
        // so slots 14 + i are present. Values go through the getters, so a lazy instance loads
        // first.
        Object[] valores = new Object[ormGetPropriedades().length];

        valores[0] = getEb30id();
        valores[1] = getEb30versao();
        // A reference is reduced to its id; a null Aa65 yields null.
        valores[2] = getAa65() == null ? null : getAa65().getValorId();
        valores[3] = getEb30mes();
        valores[4] = getEb30ano();
        valores[5] = getEb30elalur();
        valores[6] = getEb30elacs();
        valores[7] = getAa19() == null ? null : getAa19().getValorId();
        valores[8] = getEb30tipo();
        valores[9] = getEb30indrel();
        valores[10] = getEb30valor();
        valores[11] = getEb30hist();
        valores[12] = getEb30du();
        valores[13] = getEb30nv();

        PropriedadeCustom pcs[] = super.getCustomFields(this.getClass());
        if (pcs != null) {
            for (int i = 0; i < pcs.length; i++) {
                valores[14 + i] = this.getCustomFieldValue(pcs[i].getNome());
            }
        }

        return valores;
    }

    @Override
    public String getCampoId() {
        return "eb30id";
    }

    @Override
    public Long getValorId() {
        return eb30id;
    }

    @Override
    public void ormSetValorId(Long valorId) {
        eb30id = valorId;
    }

    @Override
    public String ormGetCampoVersao() {
        return "eb30versao";
    }

    @Override
    public void ormSetValorVersao(int valorVersao) {
        // Goes through the setter, so a version change on a record with an id is reported as
        // position 2.
        setEb30versao(valorVersao);
    }

    @Override
    public int ormGetValorVersao() {
        // Reads the field without a lazy check and unboxes it; a null eb30versao throws
        // NullPointerException.
        return eb30versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {

        // With custom fields, the inherited criaPropriedadesAgrupadas builds the list from the
        // fixed array; without them, the fixed fourteen-entry array itself is returned.
        if (super.getCustomFields(this.getClass()) != null) {
            return criaPropriedadesAgrupadas(propriedades);
        }

        return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "eb_sequence";
    }

    @Override
    public int ormGetIndexId(int idInicial) {
        // eb30id is the first column in this entity's block, so its index equals the starting
        // index (idInicial 5 gives 5).
        return 0 + idInicial;
    }

    /**
     * Builds the metadata for four joins. Each maps a column on this side to a column on the other
     * side and holds the public method, found by reflection, that attaches a loaded row. Any
     * reflection failure becomes a RuntimeException, and the list is returned unmodifiable.
     */
    private List<Relacionamento> listaDeJoins(){
        List<Relacionamento> lista = new ArrayList<>(4);
        try {
            Relacionamento item0 = new Relacionamento();
            
            Relacionamento item1 = new Relacionamento();
            item1.setJoinName("aa65");
            item1.setEntidadeDoParametro(new Aa65());
            item1.setColunaObjeto("eb30empresa");
            item1.setColunaParametro("aa65id");
            // getMethod looks up setAa65 with parameter type Aa65Base, exactly the declared
            // signature; a different parameter type would throw NoSuchMethodException.
            item1.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
            lista.add(item1);
        
            Relacionamento item2 = new Relacionamento();
            item2.setJoinName("aa19");
            item2.setEntidadeDoParametro(new Aa19());
            item2.setColunaObjeto("eb30codlct");
            item2.setColunaParametro("aa19id");
            item2.setMetodo(this.getClass().getMethod("setAa19", Aa19Base.class));
            lista.add(item2);
        
            Relacionamento item3 = new Relacionamento();
            item3.setJoinName("eb301s");
            // Only the two child-set joins carry the cascade flag, which
            // ormGetRelacionamentosCascade filters on.
            item3.setCascadeJoin(true);
            item3.setEntidadeDoParametro(new Eb301());
            item3.setColunaObjeto("eb30id");
            item3.setColunaParametro("eb301lct");
            // The parameter type comes from the runtime class of the sample entity, Eb301,
            // matching addToEb301s(Eb301).
            item3.setMetodo(this.getClass().getMethod("addToEb301s", item3.getEntidadeDoParametro().getClass()));
            lista.add(item3);
            
            Relacionamento item4 = new Relacionamento();
            item4.setJoinName("eb302s");
            item4.setCascadeJoin(true);
            item4.setEntidadeDoParametro(new Eb302());
            item4.setColunaObjeto("eb30id");
            item4.setColunaParametro("eb302lct");
            item4.setMetodo(this.getClass().getMethod("addToEb302s", item4.getEntidadeDoParametro().getClass()));
            lista.add(item4);
            
            return Collections.unmodifiableList(lista);
            
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        // Built on first call and then reused; ormGetRelacionamentoByName and
        // ormGetRelacionamentosCascade fill the same cache.
        if (joins == null) {
            joins = listaDeJoins();
        }
        return joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
        // Only sets that were loaded or assigned are returned, so an untouched EmptySet triggers
        // no cascade work. A null set is not an EmptySet and is added as a null element.
        List<Collection> listaCascade = new ArrayList<>();

        if (!(eb301s instanceof EmptySet)) {
            listaCascade.add(eb301s);
        }

        if (!(eb302s instanceof EmptySet)) {
            listaCascade.add(eb302s);
        }

        return listaCascade;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
        if (joins == null) {
            joins = listaDeJoins();
        }
        // Names are matched case-insensitively, so "AA65" finds the aa65 join; the first match
        // wins and no match returns null.
        for (Relacionamento relacionamento : joins) {
            if (relacionamento.getJoinName().equalsIgnoreCase(name)) {
                return relacionamento;
            }
        }
        return null;

    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null) {
            joins = listaDeJoins();
        }
        // A new list is built on each call with the cascade-flagged entries, currently eb301s and
        // eb302s.
        List<Relacionamento> lista = new ArrayList<>();
        for (Relacionamento relacionamento : joins) {
            if (relacionamento.isCascadeJoin()) {
                lista.add(relacionamento);
            }
        }
        return lista;
    }

    @Override
    public boolean equals(Object obj) {
        // Loads first, then returns true only for the same instance; any other object, even of the
        // same class, gives false.
        if (isLazy()) {
            loadLazy();
        }
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;

        return false;
    }

    @Override
    public int hashCode() {
        if (isLazy()) {
            loadLazy();
        }
        // Loads the placeholder before delegating to the superclass hash.
        return super.hashCode();
    }

    @Override
    public String toString() {
        if (isLazy()) {
            loadLazy();
        }
        // Produces name=value pairs joined by ";" in propriedades order, for example
        // eb30id=7;eb30versao=1;eb30empresa=3, with references shown as ids. Only the fixed array
        // is walked, so custom-field values in valores are not printed.
        int              i          = 0;
        StringBuilder    stringValue = new StringBuilder();
        Object[]         valores     = ormGetValores();
        PropriedadeVO[]  props       = this.propriedades;
        for (PropriedadeVO propriedadeVO : props) {
            if (i != 0) {
                stringValue.append(";");
            }
            stringValue.append(propriedadeVO.getNome()).append("=").append(valores[i]);
            i++;
        }
        return stringValue.toString();
    }
}
