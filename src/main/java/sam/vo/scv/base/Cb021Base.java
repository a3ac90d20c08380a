/*
 * Maps one row of table cb021 to a persistent entity with fifteen fixed columns, six of which are
 * foreign keys held as related entity objects, plus optional custom fields that follow them. An
 * instance built as lazy holds only its id. Its first access through a getter other than the id
 * getter, a setter, equals, hashCode or toString calls loadLazy, which fetches the full row
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. On an entity with an id, each
 * setter reports a numbered change through informeAlteracao when the value differs. ormQueryCreate
 * reads, ormGetValores writes and propriedades declares the columns in the same positional order,
 * so all three must change together.
 */
package sam.vo.scv.base;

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
import sam.vo.cadastro.Aa30;
import sam.vo.cas.base.Aa30Base;
import cadastro.Ab50;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.scv.Cb02;
import sam.vo.scv.Cb021;
import sam.vo.scv.Cb03;
import sam.vo.scv.Cb04;
import sam.vo.scv.Cb041;

/**
 * Entidade base com os atributos dos campos cb021 e o seu mapeamento atraves de ORM.
 */
public abstract class Cb021Base
    extends EntidadeMultitec {

    /**
     * Constante que define a lista de propriedades deste VO
     */
    PropriedadeVO propriedades[] = new PropriedadeVO[]{
        new PropriedadeVO("cb021id", Types.BIGINT),
        new PropriedadeVO("cb021versao", Types.INTEGER),
        new PropriedadeVO("cb021si", Types.BIGINT),
        new PropriedadeVO("cb021dtutil", Types.DATE),
        new PropriedadeVO("cb021item", Types.BIGINT),
        new PropriedadeVO("cb021qt", Types.DOUBLE),
        new PropriedadeVO("cb021qtna", Types.DOUBLE),
        new PropriedadeVO("cb021qtoc", Types.DOUBLE),
        new PropriedadeVO("cb021qtos", Types.DOUBLE),
        new PropriedadeVO("cb021oc", Types.BIGINT),
        new PropriedadeVO("cb021itemoc", Types.BIGINT),
        new PropriedadeVO("cb021os", Types.BIGINT),
        new PropriedadeVO("cb021user", Types.BIGINT),
        new PropriedadeVO("cb021data", Types.DATE),
        new PropriedadeVO("cb021obs", Types.VARCHAR)};
    /**
     * Cache of relationship descriptors, null until the first call to ormGetAllRelacionamentos,
     * ormGetRelacionamentoByName or ormGetRelacionamentosCascade builds it through
     * criaRelacionamentos; after that the same unmodifiable list is returned.
     */
    private List<Relacionamento> joins;
    /**
     * Atributo id.
     */
    protected Long cb021id;
    /**
     * Atributo versao.
     */
    protected Integer cb021versao;
    /**
     * Atributo cb02.
     */
    protected Cb02 cb02;
    /**
     * Atributo dtutil.
     */
    protected Date cb021dtutil;
    /**
     * Atributo ab50.
     */
    protected Ab50 ab50;
    /**
     * Atributo qt.
     */
    protected Decimal cb021qt;
    /**
     * Atributo qtna.
     */
    protected Decimal cb021qtna;
    /**
     * Atributo qtoc.
     */
    protected Decimal cb021qtoc;
    /**
     * Atributo qtos.
     */
    protected Decimal cb021qtos;
    /**
     * Atributo cb04.
     */
    protected Cb04 cb04;
    /**
     * Atributo cb041.
     */
    protected Cb041 cb041;
    /**
     * Atributo cb03.
     */
    protected Cb03 cb03;
    /**
     * Atributo aa30.
     */
    protected Aa30 aa30;
    /**
     * Atributo data.
     */
    protected Date cb021data;
    /**
     * Atributo obs.
     */
    protected String cb021obs;

    /**
     * Construtor de <code>Cb021Base</code>.
     *
     * @param id Identificador da Entidade
     * @param lazy carregamento tardio
     */
    public Cb021Base(Long id, boolean lazy){
        // The lazy flag passed up here is what isLazy() reports; when it is true, every field
        // except the id stays empty until loadLazy runs.
        super(lazy);
        this.cb021id = id;
        // A new record starts at version 1; ormGetValorVersao unboxes this field to int, so it
        // relies on it holding a value.
        this.cb021versao = 1;
    }

    /**
     * Obtem o atributo id
     *
     * @return id
     */
    public Long getCb021id(){
        // Reads the id without loading, because a lazy stub already knows its id; fetching it
        // never touches the database.
        return cb021id;
    }

    /**
     * Atribui o atributo id.
     */
    public void setCb021id(Long id){
        // Changes the key directly, with no lazy load and no change notice.
        this.cb021id = id;
    }

    /**
     * Obtem o atributo versao
     *
     * @return versao
     */
    public Integer getCb021versao(){
        // A stub's fields are empty until loaded, so every getter loads first rather than return
        // nulls for data that exists in the database.
        if(isLazy()){
            loadLazy();
        }
        return cb021versao;
    }

    /**
     * Atribui o atributo versao.
     */
    public void setCb021versao(Integer versao){
        // Loading must come before the assignment: if the field were set on a stub, isLazy would
        // still be true, and the next access would run ormDuplicarLazy and overwrite the new value
        // with the stored one.
        if(isLazy()){
            loadLazy();
        }
        // The change number is the property's position in propriedades plus one: cb021versao sits
        // at position 1, so it reports 2. A record without an id reports nothing, so building a
        // new entity raises no change notices.
        if(getValorId() != null && !isEquals(cb021versao, versao)){
            informeAlteracao(2);
        }
        this.cb021versao = versao;
    }

    /**
     * Obtem o atributo cb02
     *
     * @return cb02
     */
    public Cb02 getCb02(){
        if(isLazy()){
            loadLazy();
        }
        return cb02;
    }

    /**
     * Atribui o atributo cb02.
     */
    public void setCb02(Cb02Base cb02){
        if(isLazy()){
            loadLazy();
        }
        // Compares the current object with the argument through isEquals before assigning, so
        // setting the same value again reports nothing.
        if(getValorId() != null && !isEquals(this.cb02, cb02)){
            informeAlteracao(3);
        }
        // The parameter is typed as the base class but stored as Cb02, so passing a Cb02Base that
        // is not a Cb02 throws ClassCastException; null passes the cast and clears the link.
        this.cb02 = (Cb02)cb02;
    }

    /**
     * Obtem o atributo dtutil
     *
     * @return dtutil
     */
    public Date getCb021dtutil(){
        if(isLazy()){
            loadLazy();
        }
        return cb021dtutil;
    }

    /**
     * Atribui o atributo dtutil.
     */
    public void setCb021dtutil(Date dtutil){
        if(isLazy()){
            loadLazy();
        }
        if(getValorId() != null && !isEquals(cb021dtutil, dtutil)){
            // cb021dtutil is at position 3 in propriedades, so it reports change 4.
            informeAlteracao(4);
        }
        this.cb021dtutil = dtutil;
    }

    /**
     * Obtem o atributo ab50
     *
     * @return ab50
     */
    public Ab50 getAb50(){
        if(isLazy()){
            loadLazy();
        }
        return ab50;
    }

    /**
     * Atribui o atributo ab50.
     */
    public void setAb50(Ab50Base ab50){
        if(isLazy()){
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.ab50, ab50)){
            // ab50 maps column cb021item at position 4, so it reports change 5.
            informeAlteracao(5);
        }
        this.ab50 = (Ab50)ab50;
    }

    /**
     * Obtem o atributo qt
     *
     * @return qt
     */
    public Decimal getCb021qt(){
        if(isLazy()){
            loadLazy();
        }
        return cb021qt;
    }

    /**
     * Atribui o atributo qt.
     */
    public void setCb021qt(Decimal qt){
        if(isLazy()){
            loadLazy();
        }
        if(getValorId() != null && !isEquals(cb021qt, qt)){
            // cb021qt is at position 5, giving change number 6, and the same rule runs through
            // number 15 for cb021obs.
            informeAlteracao(6);
        }
        this.cb021qt = qt;
    }

    /**
     * Obtem o atributo qtna
     *
     * @return qtna
     */
    public Decimal getCb021qtna(){
        if(isLazy()){
            loadLazy();
        }
        return cb021qtna;
    }

    /**
     * Atribui o atributo qtna.
     */
    public void setCb021qtna(Decimal qtna){
        if(isLazy()){
            loadLazy();
        }
        if(getValorId() != null && !isEquals(cb021qtna, qtna)){
            informeAlteracao(7);
        }
        this.cb021qtna = qtna;
    }

    /**
     * Obtem o atributo qtoc
     *
     * @return qtoc
     */
    public Decimal getCb021qtoc(){
        if(isLazy()){
            loadLazy();
        }
        return cb021qtoc;
    }

    /**
     * Atribui o atributo qtoc.
     */
    public void setCb021qtoc(Decimal qtoc){
        if(isLazy()){
            loadLazy();
        }
        if(getValorId() != null && !isEquals(cb021qtoc, qtoc)){
            informeAlteracao(8);
        }
        this.cb021qtoc = qtoc;
    }

    /**
     * Obtem o atributo qtos
     *
     * @return qtos
     */
    public Decimal getCb021qtos(){
        if(isLazy()){
            loadLazy();
        }
        return cb021qtos;
    }

    /**
     * Atribui o atributo qtos.
     */
    public void setCb021qtos(Decimal qtos){
        if(isLazy()){
            loadLazy();
        }
        if(getValorId() != null && !isEquals(cb021qtos, qtos)){
            informeAlteracao(9);
        }
        this.cb021qtos = qtos;
    }

    /**
     * Obtem o atributo cb04
     *
     * @return cb04
     */
    public Cb04 getCb04(){
        if(isLazy()){
            loadLazy();
        }
        return cb04;
    }

    /**
     * Atribui o atributo cb04.
     */
    public void setCb04(Cb04Base cb04){
        if(isLazy()){
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.cb04, cb04)){
            // cb04 maps column cb021oc at position 9, so it reports change 10.
            informeAlteracao(10);
        }
        this.cb04 = (Cb04)cb04;
    }

    /**
     * Obtem o atributo cb041
     *
     * @return cb041
     */
    public Cb041 getCb041(){
        if(isLazy()){
            loadLazy();
        }
        return cb041;
    }

    /**
     * Atribui o atributo cb041.
     */
    public void setCb041(Cb041Base cb041){
        if(isLazy()){
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.cb041, cb041)){
            informeAlteracao(11);
        }
        this.cb041 = (Cb041)cb041;
    }

    /**
     * Obtem o atributo cb03
     *
     * @return cb03
     */
    public Cb03 getCb03(){
        if(isLazy()){
            loadLazy();
        }
        return cb03;
    }

    /**
     * Atribui o atributo cb03.
     */
    public void setCb03(Cb03Base cb03){
        if(isLazy()){
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.cb03, cb03)){
            informeAlteracao(12);
        }
        this.cb03 = (Cb03)cb03;
    }

    /**
     * Obtem o atributo aa30
     *
     * @return aa30
     */
    public Aa30 getAa30(){
        if(isLazy()){
            loadLazy();
        }
        return aa30;
    }

    /**
     * Atribui o atributo aa30.
     */
    public void setAa30(Aa30Base aa30){
        if(isLazy()){
            loadLazy();
        }
        if(getValorId() != null && !isEquals(this.aa30, aa30)){
            // aa30 maps column cb021user at position 12, so it reports change 13.
            informeAlteracao(13);
        }
        this.aa30 = (Aa30)aa30;
    }

    /**
     * Obtem o atributo data
     *
     * @return data
     */
    public Date getCb021data(){
        if(isLazy()){
            loadLazy();
        }
        return cb021data;
    }

    /**
     * Atribui o atributo data.
     */
    public void setCb021data(Date data){
        if(isLazy()){
            loadLazy();
        }
        if(getValorId() != null && !isEquals(cb021data, data)){
            informeAlteracao(14);
        }
        this.cb021data = data;
    }

    /**
     * Obtem o atributo obs
     *
     * @return obs
     */
    public String getCb021obs(){
        if(isLazy()){
            loadLazy();
        }
        return cb021obs;
    }

    /**
     * Atribui o atributo obs.
     */
    public void setCb021obs(String obs){
        if(isLazy()){
            loadLazy();
        }
        if(getValorId() != null && !isEquals(cb021obs, obs)){
            informeAlteracao(15);
        }
        this.cb021obs = obs;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
        // Reads columns starting at index in propriedades order, so with index 1 the id comes from
        // column 1 and cb021obs from column 15. Related entities become lazy stubs that hold only
        // the id read here.
        cb021id = rs.getLong(index + 0);
        cb021versao = rs.getInteger(index + 1);
        // cb02 and ab50 are wrapped without a null check, unlike cb04, cb041, cb03 and aa30 below,
        // so these two fields always get an object even when the column value is null.
        cb02 = new Cb02(rs.getLong(index + 2), true);
        cb021dtutil = rs.getDate(index + 3);
        ab50 = new Ab50(rs.getLong(index + 4), true);
        cb021qt = rs.getDecimal(index + 5);
        cb021qtna = rs.getDecimal(index + 6);
        cb021qtoc = rs.getDecimal(index + 7);
        cb021qtos = rs.getDecimal(index + 8);
        // A null column leaves the reference null, so getCb04 returns null and ormGetValores
        // writes null back for this column.
        cb04 =
            rs.getLong(index + 9) == null ? null : new Cb04(rs.getLong(index + 9), true);
        cb041 =
            rs.getLong(index + 10) == null ? null : new Cb041(rs.getLong(index + 10),
                true);
        cb03 =
            rs.getLong(index + 11) == null ? null : new Cb03(rs.getLong(index + 11), true);
        aa30 =
            rs.getLong(index + 12) == null ? null : new Aa30(rs.getLong(index + 12), true);
        cb021data = rs.getDate(index + 13);
        cb021obs = rs.getString(index + 14);
        // Custom fields sit directly after the fifteen fixed columns: with index 1 and two custom
        // fields, they are read from columns 16 and 17 in the order getCustomFields returns them.
        PropriedadeCustom propsCustom[] = super.getCustomFields(getClass());
        if(propsCustom != null){
            for(int i = 0; i < propsCustom.length; i++){
                setCustomFieldValue(propsCustom[i].getNome(), rs.getObject(index + 15 + i,
                    MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * Metodo que carrega os atributos para lazy"s.
     */
    private void loadLazy(){
        try{
            // Fetches a full instance of the same runtime class by this stub's id; its values are
            // then copied into this object.
            EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
            // A null result means no row has this id. The exception thrown here is caught by the
            // catch below and rewrapped, so callers see the generic load error with this message
            // as its cause.
            if(entidade == null)
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " +
                    getClass().getSimpleName() + " Id: " + getValorId() + "");
            ormDuplicarLazy(entidade);
            // The flag is cleared only after the copy succeeds, so a failed load leaves the object
            // lazy and the next access tries again.
            isLazy = false;
        }catch(Exception e){
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec entidadeDuplicar){
        // The argument must be a Cb021 or the cast throws. Fields are assigned by reference, so
        // related entity objects are shared with the fetched instance.
        Cb021 duplicada = (Cb021)entidadeDuplicar;
        this.cb021id = duplicada.cb021id;
        this.cb021versao = duplicada.cb021versao;
        this.cb02 = duplicada.cb02;
        this.cb021dtutil = duplicada.cb021dtutil;
        this.ab50 = duplicada.ab50;
        this.cb021qt = duplicada.cb021qt;
        this.cb021qtna = duplicada.cb021qtna;
        this.cb021qtoc = duplicada.cb021qtoc;
        this.cb021qtos = duplicada.cb021qtos;
        this.cb04 = duplicada.cb04;
        this.cb041 = duplicada.cb041;
        this.cb03 = duplicada.cb03;
        this.aa30 = duplicada.aa30;
        this.cb021data = duplicada.cb021data;
        this.cb021obs = duplicada.cb021obs;
        // Custom values are copied by name, so they match even if positions differ between the two
        // instances.
        PropriedadeCustom propsCustom[] = super.getCustomFields(getClass());
        if(propsCustom != null){
            for(int i = 0; i < propsCustom.length; i++){
                setCustomFieldValue(propsCustom[i].getNome(), duplicada.getCustomFieldValue(propsCustom[i].getNome()), false);
            }
        }
    }

    /**
     * Metodo responsavel por validar o registro.
     *
     * @throws ValidacaoCadastroException Excecao da validacao
     */
    @Override
    public void validar() throws ValidacaoCadastroException{}

    /**
     * {@inheritDoc}
     */
    @Override
    public Object[] ormGetValores(){

        // The array is sized by ormGetPropriedades, and custom values are written from slot 15
        // onward, so this relies on that method returning at least fifteen entries plus one per
        // custom field.
        Object[] aux = new Object[ormGetPropriedades().length];
        // Values are taken through the getters, not the fields, so a lazy stub is loaded before
        // export; only the id getter skips loading.
        aux[0] = getCb021id();
        aux[1] = getCb021versao();
        // Related entities are written as their ids, which is what the foreign key column cb021si
        // holds.
        aux[2] = getCb02() == null ? null : getCb02().getValorId();
        // Dates are converted to java.sql.Date for JDBC; the millisecond value is kept, and null
        // stays null.
        aux[3] = getCb021dtutil() == null ? null : new java.sql.Date(getCb021dtutil().getTime());
        aux[4] = getAb50() == null ? null : getAb50().getValorId();
        aux[5] = getCb021qt();
        aux[6] = getCb021qtna();
        aux[7] = getCb021qtoc();
        aux[8] = getCb021qtos();
        aux[9] = getCb04() == null ? null : getCb04().getValorId();
        aux[10] = getCb041() == null ? null : getCb041().getValorId();
        aux[11] = getCb03() == null ? null : getCb03().getValorId();
        aux[12] = getAa30() == null ? null : getAa30().getValorId();
        aux[13] = getCb021data() == null ? null : new java.sql.Date(getCb021data().getTime());
        aux[14] = getCb021obs();
        PropriedadeCustom aux2[] = super.getCustomFields(getClass());
        if(aux2 != null){
            for(int i = 0; i < aux2.length; i++){
                aux[15 + i] = getCustomFieldValue(aux2[i].getNome());
            }
        }
        return aux;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCampoId(){
        // Column name of the key; it must match the first entry of propriedades.
        return "cb021id";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long getValorId(){
        return cb021id;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void ormSetValorId(Long valor){
        cb021id = valor;
        return;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String ormGetCampoVersao(){
        return "cb021versao";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void ormSetValorVersao(int versao){
        // Goes through the setter, so a stub is loaded and, when an id exists, change 2 is
        // reported if the version differs.
        setCb021versao(versao);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int ormGetValorVersao(){
        // Reads the field without lazy loading and unboxes it, so a null version throws
        // NullPointerException.
        return cb021versao;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades(){
        // Without custom fields, the shared fixed array itself is returned; with them,
        // criaPropriedadesAgrupadas builds a combined array.
        PropriedadeCustom aux[] = super.getCustomFields(getClass());
        if(aux != null){
            return criaPropriedadesAgrupadas(propriedades);
        }else{
            return propriedades;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String ormGetSequenceName(){
        // Name of the database sequence reported to the persistence layer for this entity.
        return "cb_sequence";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int ormGetIndexId(int index){
        // The id is the first column, so its position equals the starting index: index 5 gives 5.
        return 0 + index;
    }

    /**
     * Metodo que cria uma lista com todos os atributos que sao ligados com outra tabela atraves do Objeto do
     * relacionamento.
     *
     * @return Lista com joins
     */
    private List<Relacionamento> criaRelacionamentos(){
        // Initial capacity 6 matches the six relationships added below.
        List<Relacionamento> lista = new ArrayList<Relacionamento>(6);
        try{
            new Relacionamento();
            // Each descriptor pairs a cb021 column with the id column of the target table and the
            // setter that stores the joined entity. getMethod searches public methods, including
            // inherited ones, so it finds the setters declared here from a subclass.
            Relacionamento aux1 = new Relacionamento();
            aux1.setJoinName("cb02");
            aux1.setEntidadeDoParametro(new Cb02());
            // Column cb021si holds the id of the related Cb02 record.
            aux1.setColunaObjeto("cb021si");
            aux1.setColunaParametro("cb02id");
            aux1.setMetodo(this.getClass().getMethod("setCb02", Cb02Base.class));
            lista.add(aux1);

            aux1 = new Relacionamento();
            aux1.setJoinName("ab50");
            aux1.setEntidadeDoParametro(new Ab50());
            aux1.setColunaObjeto("cb021item");
            aux1.setColunaParametro("ab50id");
            aux1.setMetodo(this.getClass().getMethod("setAb50", Ab50Base.class));
            lista.add(aux1);

            aux1 = new Relacionamento();
            aux1.setJoinName("cb04");
            aux1.setEntidadeDoParametro(new Cb04());
            aux1.setColunaObjeto("cb021oc");
            aux1.setColunaParametro("cb04id");
            aux1.setMetodo(this.getClass().getMethod("setCb04", Cb04Base.class));
            lista.add(aux1);

            aux1 = new Relacionamento();
            aux1.setJoinName("cb041");
            aux1.setEntidadeDoParametro(new Cb041());
            aux1.setColunaObjeto("cb021itemoc");
            aux1.setColunaParametro("cb041id");
            aux1.setMetodo(this.getClass().getMethod("setCb041", Cb041Base.class));
            lista.add(aux1);

            aux1 = new Relacionamento();
            aux1.setJoinName("cb03");
            aux1.setEntidadeDoParametro(new Cb03());
            aux1.setColunaObjeto("cb021os");
            aux1.setColunaParametro("cb03id");
            aux1.setMetodo(this.getClass().getMethod("setCb03", Cb03Base.class));
            lista.add(aux1);

            aux1 = new Relacionamento();
            aux1.setJoinName("aa30");
            aux1.setEntidadeDoParametro(new Aa30());
            aux1.setColunaObjeto("cb021user");
            aux1.setColunaParametro("aa30id");
            aux1.setMetodo(this.getClass().getMethod("setAa30", Aa30Base.class));
            lista.add(aux1);

            // Wrapped as unmodifiable because the list is cached in joins and shared by every
            // caller.
            return Collections.unmodifiableList(lista);
        }catch(Exception e){
            // A renamed setter or a changed parameter type makes getMethod throw
            // NoSuchMethodException, which surfaces here as a RuntimeException.
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos(){
        // Built on first use only, so later calls reuse the same list.
        if(joins == null){
            joins = criaRelacionamentos();
        }
        return joins;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Collection> ormGetRegistrosCascade(){
        // No cascade collections: callers get null, not an empty list.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String nome)
        throws Exception{
        if(joins == null){
            joins = criaRelacionamentos();
        }
        for(Relacionamento join : joins){
            // Names are matched ignoring case, so "CB02" finds the cb02 join; an unknown name
            // returns null.
            if(join.getJoinName().equalsIgnoreCase(nome)){
                return join;
            }
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade(){
        if(joins == null){
            joins = criaRelacionamentos();
        }
        // A new list is built on every call, holding only the cached joins whose isCascadeJoin is
        // true.
        List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();
        for(Relacionamento relacionamento : joins){
            if(relacionamento.isCascadeJoin()){
                joinsCascade.add(relacionamento);
            }
        }
        return joinsCascade;
    }

    @Override
    public boolean equals(Object obj){
        // The object is loaded first so its fields are compared with their stored values; the
        // other object is read through its getters, which load it as needed.
        if(isLazy()){
            loadLazy();
        }
        if(this == obj)
            return true;
        if(null == obj)
            return false;
        if(getClass() != obj.getClass())
            return false;
        // Equality rests on three values, the cb02 id, cb021dtutil and the ab50 id, not on
        // cb021id: two rows with cb02 id 7, the same date and ab50 id 12 are equal even when their
        // keys differ.
        Cb021 po = (Cb021)obj;
        if(this.cb02 == null){
            if(po.getCb02() != null)
                return false;
        }else if(po.getCb02() == null){
            return false;
        }else{
            // Related entities are compared by id only, and two null ids count as equal.
            if(this.cb02.getValorId() == null){
                if(po.getCb02().getValorId() != null)
                    return false;
            }
            else if(!this.cb02.getValorId().equals(po.getCb02().getValorId())){
                return false;
            }
        }
        // Date.equals compares millisecond values, so dates that differ only in time of day are
        // unequal.
        if(this.cb021dtutil == null){
            if(po.getCb021dtutil() != null)
                return false;
        }else if(!this.cb021dtutil.equals(po.getCb021dtutil())){
            return false;
        }
        if(this.ab50 == null){
            if(po.getAb50() != null)
                return false;
        }else if(po.getAb50() == null){
            return false;
        }else{
            if(this.ab50.getValorId() == null){
                if(po.getAb50().getValorId() != null)
                    return false;
            }
            else if(!this.ab50.getValorId().equals(po.getAb50().getValorId())){
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode(){
        if(isLazy()){
            loadLazy();
        }
        // Concatenates the same three values that equals compares, so equal objects get equal
        // hashes: cb02 id 7, a null date and ab50 id 12 give the string "712".
        StringBuffer resultado = new StringBuffer("");
        resultado.append((cb02 == null || cb02.getValorId() == null) ? "" : cb02.getValorId());
        // A date is appended through its toString, so the hash follows the millisecond value that
        // equals also compares.
        resultado.append(cb021dtutil == null ? "" : cb021dtutil);
        resultado.append((ab50 == null || ab50.getValorId() == null) ? "" : ab50.getValorId());
        return resultado.toString().hashCode();
    }

    @Override
    public String toString(){
        if(isLazy()){
            loadLazy();
        }
        // cont walks the values array in step with propriedades, so each name is paired with the
        // value at the same position.
        int cont = 0;
        StringBuilder result = new StringBuilder();
        // Only the fixed propriedades are iterated, so custom values are not printed; the output
        // looks like "cb021id=5;cb021versao=1;…", with related entities shown as their ids.
        Object valores[] = ormGetValores();
        for(PropriedadeVO aux : propriedades){
            if(cont != 0){
                result.append(";");
            }
            result.append(aux.getNome()).append("=").append(valores[cont++]);
        }
        return result.toString();
    }
}
