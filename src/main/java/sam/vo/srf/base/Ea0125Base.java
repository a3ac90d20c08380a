/*
 * Maps one row of table EA0125 onto a Java object: the propriedades array fixes the column order,
 * and ormQueryCreate, ormGetValores, toString and the change numbers passed to informeAlteracao
 * all follow that same order. An instance can start as a lazy stub that holds only its id; the
 * first getter or setter call (other than the id ones), or equals, hashCode or toString, runs
 * loadLazy, which fetches the full row through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. The columns ea0125doc and ea0125pais hold the ids of the Ea012 and Aa66
 * records; criaRelacionamentos describes both joins and binds each to its setter by reflection.
 * Custom fields defined for the concrete class are appended after the 17 fixed columns when
 * reading, copying and writing values.
 */
package sam.vo.srf.base;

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
import sam.vo.cadastro.Aa66;
import sam.vo.cas.base.Aa66Base;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea0125;

/**
 * Classe utilizada para representar a estrutura da tabela EA0125.
 */

public abstract class Ea0125Base extends EntidadeMultitec {

    /**
     * Fixed column list in database order; positions 0 to 16 here match the rs offsets in
     * ormQueryCreate and the valores indexes in ormGetValores, so a column added or moved must
     * change all three together.
     */
    PropriedadeVO[] propriedades = {
        new PropriedadeVO("ea0125id", Types.BIGINT),
        new PropriedadeVO("ea0125versao", Types.INTEGER),
        new PropriedadeVO("ea0125doc", Types.BIGINT),
        new PropriedadeVO("ea0125numdec", Types.VARCHAR),
        new PropriedadeVO("ea0125tipodec", Types.INTEGER),
        new PropriedadeVO("ea0125dtdec", Types.DATE),
        new PropriedadeVO("ea0125dtaverbdec", Types.DATE),
        new PropriedadeVO("ea0125nat", Types.INTEGER),
        new PropriedadeVO("ea0125numreg", Types.VARCHAR),
        new PropriedadeVO("ea0125dtreg", Types.DATE),
        new PropriedadeVO("ea0125numemb", Types.VARCHAR),
        new PropriedadeVO("ea0125dtemb", Types.DATE),
        new PropriedadeVO("ea0125tipoemb", Types.INTEGER),
        new PropriedadeVO("ea0125pais", Types.BIGINT),
        new PropriedadeVO("ea0125drawback", Types.VARCHAR),
        new PropriedadeVO("ea0125nferecebida", Types.VARCHAR),
        new PropriedadeVO("ea0125qtexp", Types.DOUBLE)
    };

    /**
     * Join descriptions built on first use by criaRelacionamentos and then reused by every
     * ormGet*Relacionamento* method.
     */
    private List<Relacionamento> joins;
    protected Long ea0125id;
    protected Integer ea0125versao;
    /**
     * Loaded from column ea0125doc; after ormQueryCreate it is a lazy Ea012 stub that holds only
     * the id.
     */
    protected Ea012 ea012;
    protected String ea0125numdec;
    protected Integer ea0125tipodec;
    protected Date ea0125dtdec;
    protected Date ea0125dtaverbdec;
    protected Integer ea0125nat;
    protected String ea0125numreg;
    protected Date ea0125dtreg;
    protected String ea0125numemb;
    protected Date ea0125dtemb;
    protected Integer ea0125tipoemb;
    /**
     * Loaded from column ea0125pais; null when that column is null, otherwise a lazy Aa66 stub.
     */
    protected Aa66 aa66;
    protected String ea0125drawback;
    protected String ea0125nferecebida;
    protected Decimal ea0125qtexp;

    /**
     * With isLazy true only the id is known, and the remaining fields are filled from the database
     * on first access; the version starts at 1 until a load or setter replaces it.
     */
    public Ea0125Base(final Long ea0125id, boolean isLazy) {

        super(isLazy);
        this.ea0125id = ea0125id;
        this.ea0125versao = 1; // Defaut versao
    }

    /* GETTERS AND SETTERS*/
    public Long getEa0125id() {
        // Reads the field directly without loadLazy, so asking a stub for its id never touches the
        // database.
        return ea0125id;
    }

    public void setEa0125id(Long ea0125id) {
        this.ea0125id = ea0125id;
    }

    public Integer getEa0125versao() {
        if (isLazy()) {
            loadLazy();
        }
        return ea0125versao;
    }

    /**
     * Every setter follows the same steps: load the row first so the old value is real, then
     * report a change only for a record that already has an id and only when the value differs.
     * The number passed is the column's position in propriedades counted from one, so the version,
     * the second column, reports 2.
     */
    public void setEa0125versao(Integer ea0125versao) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea0125versao, ea0125versao))  {
            informeAlteracao(2);
        }
        this.ea0125versao = ea0125versao;
    }

    public Ea012 getEa012() {
        if (isLazy()) {
            loadLazy();
        }
        return ea012;
    }

    /**
     * The argument is cast to Ea012, so a null is accepted but any other Ea012Base subclass throws
     * ClassCastException; criaRelacionamentos looks this method up by the Ea012Base parameter
     * type.
     */
    public void setEa012(Ea012Base ea012) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea012, ea012))  {
            informeAlteracao(3);
        }
        this.ea012 = (Ea012) ea012;
    }

    public String getEa0125numdec() {
        if (isLazy()) {
            loadLazy();
        }
        return ea0125numdec;
    }

    public void setEa0125numdec(String ea0125numdec) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea0125numdec, ea0125numdec))  {
            informeAlteracao(4);
        }
        this.ea0125numdec = ea0125numdec;
    }

    public Integer getEa0125tipodec() {
        if (isLazy()) {
            loadLazy();
        }
        return ea0125tipodec;
    }

    public void setEa0125tipodec(Integer ea0125tipodec) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea0125tipodec, ea0125tipodec))  {
            informeAlteracao(5);
        }
        this.ea0125tipodec = ea0125tipodec;
    }

    public Date getEa0125dtdec() {
        if (isLazy()) {
            loadLazy();
        }
        return ea0125dtdec;
    }

    /**
     * Keeps the caller's Date reference; ormGetValores turns it into a java.sql.Date only when
     * values are written.
     */
    public void setEa0125dtdec(Date ea0125dtdec) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea0125dtdec, ea0125dtdec))  {
            informeAlteracao(6);
        }
        this.ea0125dtdec = ea0125dtdec;
    }

    public Date getEa0125dtaverbdec() {
        if (isLazy()) {
            loadLazy();
        }
        return ea0125dtaverbdec;
    }

    public void setEa0125dtaverbdec(Date ea0125dtaverbdec) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea0125dtaverbdec, ea0125dtaverbdec))  {
            informeAlteracao(7);
        }
        this.ea0125dtaverbdec = ea0125dtaverbdec;
    }

    public Integer getEa0125nat() {
        if (isLazy()) {
            loadLazy();
        }
        return ea0125nat;
    }

    public void setEa0125nat(Integer ea0125nat) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea0125nat, ea0125nat))  {
            informeAlteracao(8);
        }
        this.ea0125nat = ea0125nat;
    }

    public String getEa0125numreg() {
        if (isLazy()) {
            loadLazy();
        }
        return ea0125numreg;
    }

    public void setEa0125numreg(String ea0125numreg) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea0125numreg, ea0125numreg))  {
            informeAlteracao(9);
        }
        this.ea0125numreg = ea0125numreg;
    }

    public Date getEa0125dtreg() {
        if (isLazy()) {
            loadLazy();
        }
        return ea0125dtreg;
    }

    public void setEa0125dtreg(Date ea0125dtreg) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea0125dtreg, ea0125dtreg))  {
            informeAlteracao(10);
        }
        this.ea0125dtreg = ea0125dtreg;
    }

    public String getEa0125numemb() {
        if (isLazy()) {
            loadLazy();
        }
        return ea0125numemb;
    }

    public void setEa0125numemb(String ea0125numemb) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea0125numemb, ea0125numemb))  {
            informeAlteracao(11);
        }
        this.ea0125numemb = ea0125numemb;
    }

    public Date getEa0125dtemb() {
        if (isLazy()) {
            loadLazy();
        }
        return ea0125dtemb;
    }

    public void setEa0125dtemb(Date ea0125dtemb) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea0125dtemb, ea0125dtemb))  {
            informeAlteracao(12);
        }
        this.ea0125dtemb = ea0125dtemb;
    }

    public Integer getEa0125tipoemb() {
        if (isLazy()) {
            loadLazy();
        }
        return ea0125tipoemb;
    }

    public void setEa0125tipoemb(Integer ea0125tipoemb) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea0125tipoemb, ea0125tipoemb))  {
            informeAlteracao(13);
        }
        this.ea0125tipoemb = ea0125tipoemb;
    }

    public Aa66 getAa66() {
        if (isLazy()) {
            loadLazy();
        }
        return aa66;
    }

    /**
     * Same cast rule as setEa012: null is accepted, and any Aa66Base that is not an Aa66 throws
     * ClassCastException.
     */
    public void setAa66(Aa66Base aa66) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.aa66, aa66))  {
            informeAlteracao(14);
        }
        this.aa66 = (Aa66) aa66;
    }

    public String getEa0125drawback() {
        if (isLazy()) {
            loadLazy();
        }
        return ea0125drawback;
    }

    public void setEa0125drawback(String ea0125drawback) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea0125drawback, ea0125drawback))  {
            informeAlteracao(15);
        }
        this.ea0125drawback = ea0125drawback;
    }

    public String getEa0125nferecebida() {
        if (isLazy()) {
            loadLazy();
        }
        return ea0125nferecebida;
    }

    public void setEa0125nferecebida(String ea0125nferecebida) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea0125nferecebida, ea0125nferecebida))  {
            informeAlteracao(16);
        }
        this.ea0125nferecebida = ea0125nferecebida;
    }

    public Decimal getEa0125qtexp() {
        if (isLazy()) {
            loadLazy();
        }
        return ea0125qtexp;
    }

    public void setEa0125qtexp(Decimal ea0125qtexp) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ea0125qtexp, ea0125qtexp))  {
            informeAlteracao(17);
        }
        this.ea0125qtexp = ea0125qtexp;
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
    }

    /* ORMS */
    @Override
    public void ormQueryCreate(IResultSetControl rs, int offset) throws Exception {
        // Columns are read from offset onward in propriedades order; with offset 5 the id is at 5,
        // ea0125qtexp at 21 and the first custom field at 22.
        this.ea0125id = rs.getLong(offset + 0);
        this.ea0125versao = rs.getInteger(offset + 1);
        // Always wraps the ea012 id in a lazy stub, unlike aa66 below, which stays null when its
        // column is null.
        this.ea012 = new Ea012(rs.getLong(offset + 2), true);
        this.ea0125numdec = rs.getString(offset + 3);
        this.ea0125tipodec = rs.getInteger(offset + 4);
        this.ea0125dtdec = rs.getDate(offset + 5);
        this.ea0125dtaverbdec = rs.getDate(offset + 6);
        this.ea0125nat = rs.getInteger(offset + 7);
        this.ea0125numreg = rs.getString(offset + 8);
        this.ea0125dtreg = rs.getDate(offset + 9);
        this.ea0125numemb = rs.getString(offset + 10);
        this.ea0125dtemb = rs.getDate(offset + 11);
        this.ea0125tipoemb = rs.getInteger(offset + 12);
        this.aa66 = rs.getLong(offset + 13) == null ? null : new Aa66(rs.getLong(offset + 13), true);
        this.ea0125drawback = rs.getString(offset + 14);
        this.ea0125nferecebida = rs.getString(offset + 15);
        this.ea0125qtexp = rs.getDecimal(offset + 16);
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        //CUSTOMIZADOS
        if (customFields != null) {
            for (int c = 0; c < customFields.length; c++) {
                // Custom values are set with false as the last argument, the same call
                // ormDuplicarLazy makes when copying a loaded row.
                setCustomFieldValue(customFields[c].getNome(), rs.getObject(offset + 17 + c, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    private void loadLazy() {
        try {
            // Looks up a full copy of this class by the stub's id; the copy's fields are then
            // moved into this instance, so references to the stub stay valid.
            EntidadeMultitec lazyLoaded = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
            if (lazyLoaded == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName()
                        + " Id: " + getValorId() + "");
            } else {
                ormDuplicarLazy(lazyLoaded);
                // Cleared only after the copy succeeds, so a failed load leaves the object lazy
                // and the next access tries again.
                this.isLazy = false;
            }
        } catch (Exception ex) {
            // Also catches the not-found exception thrown just above, so callers always receive
            // this message with the specific cause attached.
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
        }
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec lazyLoaded) {
        // The loaded entity must be an Ea0125, since getInstancia was asked for getClass();
        // related objects are shared by reference, not copied.
        Ea0125 lazyLoadedEntidade = (Ea0125) lazyLoaded;
        this.ea0125id = lazyLoadedEntidade.ea0125id;
        this.ea0125versao = lazyLoadedEntidade.ea0125versao;
        this.ea012 = lazyLoadedEntidade.ea012;
        this.ea0125numdec = lazyLoadedEntidade.ea0125numdec;
        this.ea0125tipodec = lazyLoadedEntidade.ea0125tipodec;
        this.ea0125dtdec = lazyLoadedEntidade.ea0125dtdec;
        this.ea0125dtaverbdec = lazyLoadedEntidade.ea0125dtaverbdec;
        this.ea0125nat = lazyLoadedEntidade.ea0125nat;
        this.ea0125numreg = lazyLoadedEntidade.ea0125numreg;
        this.ea0125dtreg = lazyLoadedEntidade.ea0125dtreg;
        this.ea0125numemb = lazyLoadedEntidade.ea0125numemb;
        this.ea0125dtemb = lazyLoadedEntidade.ea0125dtemb;
        this.ea0125tipoemb = lazyLoadedEntidade.ea0125tipoemb;
        this.aa66 = lazyLoadedEntidade.aa66;
        this.ea0125drawback = lazyLoadedEntidade.ea0125drawback;
        this.ea0125nferecebida = lazyLoadedEntidade.ea0125nferecebida;
        this.ea0125qtexp = lazyLoadedEntidade.ea0125qtexp;
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int c = 0; c < customFields.length; c++) {
                setCustomFieldValue(customFields[c].getNome(), lazyLoadedEntidade.getCustomFieldValue(customFields[c].getNome()), false);
            }
        }
    }

    @Override
    public Object[] ormGetValores() {
        // Sized from ormGetPropriedades, which adds custom columns when they exist, so index 17 +
        // c is in range for each custom field.
        Object[] valores = new Object[ormGetPropriedades().length];
        // Values go through the getters, so calling this on a stub loads it first; foreign keys
        // are written as ids and dates as java.sql.Date.
        valores[0] = this.getEa0125id();
        valores[1] = this.getEa0125versao();
        valores[2] = this.getEa012() == null ? null : this.getEa012().getValorId();
        valores[3] = this.getEa0125numdec();
        valores[4] = this.getEa0125tipodec();
        valores[5] = this.getEa0125dtdec() == null ? null : new java.sql.Date(this.getEa0125dtdec().getTime());
        valores[6] = this.getEa0125dtaverbdec() == null ? null : new java.sql.Date(this.getEa0125dtaverbdec().getTime());
        valores[7] = this.getEa0125nat();
        valores[8] = this.getEa0125numreg();
        valores[9] = this.getEa0125dtreg() == null ? null : new java.sql.Date(this.getEa0125dtreg().getTime());
        valores[10] = this.getEa0125numemb();
        valores[11] = this.getEa0125dtemb() == null ? null : new java.sql.Date(this.getEa0125dtemb().getTime());
        valores[12] = this.getEa0125tipoemb();
        valores[13] = this.getAa66() == null ? null : this.getAa66().getValorId();
        valores[14] = this.getEa0125drawback();
        valores[15] = this.getEa0125nferecebida();
        valores[16] = this.getEa0125qtexp();
        //CUSTOMIZADOS
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int c = 0; c < customFields.length; c++) {
                // Custom values follow the 17 fixed columns in the order returned by
                // getCustomFields.
                valores[17 + c] = this.getCustomFieldValue(customFields[c].getNome());
            }
        }

        return valores;
    }

    @Override
    public String getCampoId() {
        return "ea0125id";
    }

    @Override
    public Long getValorId() {
        return this.ea0125id;
    }

    @Override
    public void ormSetValorId(Long valor) {
        this.ea0125id = valor;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ea0125versao";
    }

    @Override
    public void ormSetValorVersao(int novoNumero) {
        // Goes through the setter, so a new version number on a saved record is reported as change
        // 2 like any other edit.
        this.setEa0125versao(novoNumero);
    }

    @Override
    public int ormGetValorVersao() {
        // Unboxes the field, so it needs a non-null version; the constructor starts it at 1, and
        // ormQueryCreate overwrites it with the row's value.
        return this.ea0125versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // Returns the bare fixed array when no custom fields exist, so its 17 entries are then the
        // only ones.
        if (super.getCustomFields(getClass()) != null) {
            return criaPropriedadesAgrupadas(propriedades);
        } else {
            return propriedades;
        }
    }

    @Override
    public String ormGetSequenceName() {
        return "ea_sequence";
    }

    @Override
    public int ormGetIndexId(int indice) {
        // Property indexes map one to one onto value indexes, with no shift.
        return 0 + indice;
    }

    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> lista = new ArrayList<>(2);
        try {
            Relacionamento relacionamento = new Relacionamento();

            //JOIN
            relacionamento = new Relacionamento();
            // Join name used by ormGetRelacionamentoByName; the row's ea0125doc column is matched
            // to ea012id, and the found record is passed to setEa012.
            relacionamento.setJoinName("ea012");
            relacionamento.setEntidadeDoParametro(new Ea012());
            relacionamento.setColunaObjeto("ea0125doc");
            relacionamento.setColunaParametro("ea012id");
            // getMethod throws if the setter signature changes; the catch below turns that into a
            // RuntimeException the first time joins are needed.
            relacionamento.setMetodo(this.getClass().getMethod("setEa012", new Class[]{Ea012Base.class}));
            lista.add(relacionamento);

            //JOIN
            relacionamento = new Relacionamento();
            // Second join: ea0125pais matched to aa66id, with the result given to setAa66.
            relacionamento.setJoinName("aa66");
            relacionamento.setEntidadeDoParametro(new Aa66());
            relacionamento.setColunaObjeto("ea0125pais");
            relacionamento.setColunaParametro("aa66id");
            relacionamento.setMetodo(this.getClass().getMethod("setAa66", new Class[]{Aa66Base.class}));
            lista.add(relacionamento);

            // Read-only, so callers of ormGetAllRelacionamentos cannot add or remove joins from
            // the cached list.
            return Collections.unmodifiableList(lista);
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
    public Relacionamento ormGetRelacionamentoByName(String nomeColecao) throws Exception {
        if (this.joins == null) {
            this.joins = criaRelacionamentos();
        }
        for (Relacionamento ormEntidade : joins) {
            // Compared without regard to case, so "EA012" finds the ea012 join; an unknown name
            // falls through to null.
            if (ormEntidade.getJoinName().equalsIgnoreCase(nomeColecao)) {
                return ormEntidade;
            }
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (this.joins == null) {
            this.joins = criaRelacionamentos();
        }
        // A new mutable list on each call, holding only the joins marked as cascade; it is empty
        // when none are marked.
        List<Relacionamento> lista = new ArrayList<>();
        for (Relacionamento ormEntidade : joins) {
            if (ormEntidade.isCascadeJoin()) {
                lista.add(ormEntidade);
            }
        }
        return lista;
    }

    @Override
    public boolean equals(Object outroObjeto) {
        // Loads the stub before comparing; after the type check the result is true only when both
        // references are the same object.
        if (this.isLazy()) {
            loadLazy();
        }
        if (this == outroObjeto) {
            return true;
        }
        if (null == outroObjeto) {
            return false;
        }
        if (this.getClass() != outroObjeto.getClass()) {
            return false;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Loads the stub before delegating to the superclass hash.
        if (this.isLazy()) {
            loadLazy();
        }
        return super.hashCode();
    }

    @Override
    public String toString() {
        if (this.isLazy()) {
            loadLazy();
        }
        int i = 0;
        StringBuilder sb = new StringBuilder();
        Object[] valores = this.ormGetValores();
        // Walks only the 17 fixed properties, so custom field values are left out; output looks
        // like ea0125id=5;ea0125versao=1;ea0125doc=42 with foreign keys shown as ids.
        for (PropriedadeVO vo : propriedades) {
            if (i != 0) {
                sb.append(";");
            }
            sb.append(vo.getNome()).append("=").append(valores[i]);
            i++;
        }
        return sb.toString();
    }

}
