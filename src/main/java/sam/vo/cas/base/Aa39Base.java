/*
 * Maps one database row onto an entity: 24 fixed columns plus any custom fields. The entity can
 * start as a lazy stub that holds only its id. Field getters and setters, apart from the id
 * accessors, first call loadLazy, which fetches the full record through EntidadeMultitecDAO and
 * copies it in with ormDuplicarLazy. Setters report a change, using the column's one-based
 * position, only when the record has an id and the new value differs. ormQueryCreate reads a row
 * in column order and ormGetValores writes values back in the same order, so both must stay
 * aligned with the propriedades array. The aa30 link is stored in column aa39user and is described
 * for joins by a single cached Relacionamento.
 */
package sam.vo.cas.base;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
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
import sam.vo.cadastro.Aa39;

public abstract class Aa39Base extends EntidadeMultitec {
    /**
     * Column names and JDBC types in the exact order that ormQueryCreate reads and ormGetValores
     * writes. The entry at position n is reported by its setter as informeAlteracao(n + 1); for
     * example, aa39msg sits at position 3 and its setter reports 4. The column aa39user here is
     * the one that backs the aa30 field.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[]{new PropriedadeVO("aa39id", java.sql.Types.BIGINT), new PropriedadeVO("aa39versao", java.sql.Types.INTEGER), new PropriedadeVO("aa39user", java.sql.Types.BIGINT), new PropriedadeVO("aa39msg", java.sql.Types.VARCHAR), new PropriedadeVO("aa39sql", java.sql.Types.VARCHAR), new PropriedadeVO("aa39ctrlreg", java.sql.Types.INTEGER), new PropriedadeVO("aa39ctrlmsg", java.sql.Types.INTEGER), new PropriedadeVO("aa39opcaoexec", java.sql.Types.INTEGER), new PropriedadeVO("aa39dti", java.sql.Types.DATE), new PropriedadeVO("aa39dtf", java.sql.Types.DATE), new PropriedadeVO("aa39hi", java.sql.Types.TIME), new PropriedadeVO("aa39hf", java.sql.Types.TIME), new PropriedadeVO("aa39acomp", java.sql.Types.INTEGER), new PropriedadeVO("aa39acompunic", java.sql.Types.INTEGER), new PropriedadeVO("aa39acomptabela", java.sql.Types.VARCHAR), new PropriedadeVO("aa39acompid", java.sql.Types.VARCHAR), new PropriedadeVO("aa39acompdt", java.sql.Types.INTEGER), new PropriedadeVO("aa39seg", java.sql.Types.INTEGER), new PropriedadeVO("aa39ter", java.sql.Types.INTEGER), new PropriedadeVO("aa39qua", java.sql.Types.INTEGER), new PropriedadeVO("aa39qui", java.sql.Types.INTEGER), new PropriedadeVO("aa39sex", java.sql.Types.INTEGER), new PropriedadeVO("aa39sab", java.sql.Types.INTEGER), new PropriedadeVO("aa39dom", java.sql.Types.INTEGER)};
    /**
     * Relationship cache, null until the first call to ormGetAllRelacionamentos,
     * ormGetRelacionamentoByName or ormGetRelacionamentosCascade builds it. All three share it
     * afterwards.
     */
    private List<Relacionamento> joins;
    protected Long aa39id;
    protected Integer aa39versao;
    /**
     * Entity referenced through column aa39user. After ormQueryCreate it is a lazy Aa30 holding
     * only the id read from the row.
     */
    protected Aa30 aa30;
    protected String aa39msg;
    protected String aa39sql;
    protected Integer aa39ctrlreg;
    protected Integer aa39ctrlmsg;
    protected Integer aa39opcaoexec;
    protected Date aa39dti;
    protected Date aa39dtf;
    protected Time aa39hi;
    protected Time aa39hf;
    protected Integer aa39acomp;
    protected Integer aa39acompunic;
    protected String aa39acomptabela;
    protected String aa39acompid;
    protected Integer aa39acompdt;
    protected Integer aa39seg;
    protected Integer aa39ter;
    protected Integer aa39qua;
    protected Integer aa39qui;
    protected Integer aa39sex;
    protected Integer aa39sab;
    protected Integer aa39dom;

    /**
     * The id comes from the caller and the version starts at 1. Every other field stays null until
     * it is set, read from a row, or loaded lazily.
     */
    public Aa39Base(Long id, boolean lazyParam) {
        super(lazyParam);
        this.aa39id = id;
        this.aa39versao = 1;
    }

    /**
     * Reads the field without loading, so a lazy stub can report its id without a database round
     * trip.
     */
    public Long getAa39id() {
        return this.aa39id;
    }

    public void setAa39id(Long aa39id) {
        this.aa39id = aa39id;
    }

    public Integer getAa39versao() {
        // Loads the full record first, so a stub never returns a null that only means "not loaded
        // yet".
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39versao;
    }

    public void setAa39versao(Integer aa39versao) {
        // Loading before assigning matters. A later getter on a still-lazy object would call
        // loadLazy and overwrite the value set here. The change check below also needs the stored
        // value to compare against.
        if (this.isLazy()) {
            this.loadLazy();
        }

        // A change is reported only for a record that already has an id and only when the value
        // differs. For example, calling setAa39versao(3) on a record with id 10 and version 1
        // reports index 2; on a new record with a null id nothing is reported.
        if (this.getValorId() != null && !this.isEquals(this.aa39versao, aa39versao)) {
            this.informeAlteracao(2);
        }

        this.aa39versao = aa39versao;
    }

    public Aa30 getAa30() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa30;
    }

    /**
     * Takes Aa30Base, and criaRelacionamentos looks the method up by exactly that parameter type,
     * so changing the signature breaks the reflective lookup.
     */
    public void setAa30(Aa30Base aa30) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa30, aa30)) {
            this.informeAlteracao(3);
        }

        // An argument that is an Aa30Base but not an Aa30 fails here with ClassCastException,
        // after any change has already been reported. Null passes the cast.
        this.aa30 = (Aa30)aa30;
    }

    public String getAa39msg() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39msg;
    }

    public void setAa39msg(String aa39msg) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39msg, aa39msg)) {
            this.informeAlteracao(4);
        }

        this.aa39msg = aa39msg;
    }

    public String getAa39sql() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39sql;
    }

    public void setAa39sql(String aa39sql) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39sql, aa39sql)) {
            this.informeAlteracao(5);
        }

        this.aa39sql = aa39sql;
    }

    public Integer getAa39ctrlreg() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39ctrlreg;
    }

    public void setAa39ctrlreg(Integer aa39ctrlreg) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39ctrlreg, aa39ctrlreg)) {
            this.informeAlteracao(6);
        }

        this.aa39ctrlreg = aa39ctrlreg;
    }

    public Integer getAa39ctrlmsg() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39ctrlmsg;
    }

    public void setAa39ctrlmsg(Integer aa39ctrlmsg) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39ctrlmsg, aa39ctrlmsg)) {
            this.informeAlteracao(7);
        }

        this.aa39ctrlmsg = aa39ctrlmsg;
    }

    public Integer getAa39opcaoexec() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39opcaoexec;
    }

    public void setAa39opcaoexec(Integer aa39opcaoexec) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39opcaoexec, aa39opcaoexec)) {
            this.informeAlteracao(8);
        }

        this.aa39opcaoexec = aa39opcaoexec;
    }

    public Date getAa39dti() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39dti;
    }

    public void setAa39dti(Date aa39dti) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39dti, aa39dti)) {
            this.informeAlteracao(9);
        }

        this.aa39dti = aa39dti;
    }

    public Date getAa39dtf() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39dtf;
    }

    public void setAa39dtf(Date aa39dtf) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39dtf, aa39dtf)) {
            this.informeAlteracao(10);
        }

        this.aa39dtf = aa39dtf;
    }

    public Time getAa39hi() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39hi;
    }

    public void setAa39hi(Time aa39hi) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39hi, aa39hi)) {
            this.informeAlteracao(11);
        }

        this.aa39hi = aa39hi;
    }

    public Time getAa39hf() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39hf;
    }

    public void setAa39hf(Time aa39hf) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39hf, aa39hf)) {
            this.informeAlteracao(12);
        }

        this.aa39hf = aa39hf;
    }

    public Integer getAa39acomp() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39acomp;
    }

    public void setAa39acomp(Integer aa39acomp) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39acomp, aa39acomp)) {
            this.informeAlteracao(13);
        }

        this.aa39acomp = aa39acomp;
    }

    public Integer getAa39acompunic() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39acompunic;
    }

    public void setAa39acompunic(Integer aa39acompunic) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39acompunic, aa39acompunic)) {
            this.informeAlteracao(14);
        }

        this.aa39acompunic = aa39acompunic;
    }

    public String getAa39acomptabela() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39acomptabela;
    }

    public void setAa39acomptabela(String aa39acomptabela) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39acomptabela, aa39acomptabela)) {
            this.informeAlteracao(15);
        }

        this.aa39acomptabela = aa39acomptabela;
    }

    public String getAa39acompid() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39acompid;
    }

    public void setAa39acompid(String aa39acompid) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39acompid, aa39acompid)) {
            this.informeAlteracao(16);
        }

        this.aa39acompid = aa39acompid;
    }

    public Integer getAa39acompdt() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39acompdt;
    }

    public void setAa39acompdt(Integer aa39acompdt) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39acompdt, aa39acompdt)) {
            this.informeAlteracao(17);
        }

        this.aa39acompdt = aa39acompdt;
    }

    public Integer getAa39seg() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39seg;
    }

    public void setAa39seg(Integer aa39seg) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39seg, aa39seg)) {
            this.informeAlteracao(18);
        }

        this.aa39seg = aa39seg;
    }

    public Integer getAa39ter() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39ter;
    }

    public void setAa39ter(Integer aa39ter) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39ter, aa39ter)) {
            this.informeAlteracao(19);
        }

        this.aa39ter = aa39ter;
    }

    public Integer getAa39qua() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39qua;
    }

    public void setAa39qua(Integer aa39qua) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39qua, aa39qua)) {
            this.informeAlteracao(20);
        }

        this.aa39qua = aa39qua;
    }

    public Integer getAa39qui() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39qui;
    }

    public void setAa39qui(Integer aa39qui) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39qui, aa39qui)) {
            this.informeAlteracao(21);
        }

        this.aa39qui = aa39qui;
    }

    public Integer getAa39sex() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39sex;
    }

    public void setAa39sex(Integer aa39sex) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39sex, aa39sex)) {
            this.informeAlteracao(22);
        }

        this.aa39sex = aa39sex;
    }

    public Integer getAa39sab() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39sab;
    }

    public void setAa39sab(Integer aa39sab) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39sab, aa39sab)) {
            this.informeAlteracao(23);
        }

        this.aa39sab = aa39sab;
    }

    public Integer getAa39dom() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return this.aa39dom;
    }

    public void setAa39dom(Integer aa39dom) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this.getValorId() != null && !this.isEquals(this.aa39dom, aa39dom)) {
            this.informeAlteracao(24);
        }

        this.aa39dom = aa39dom;
    }

    /**
     * Fills every field from one result row whose columns start at offset, in propriedades order.
     * The link is read as a bare id and wrapped in a lazy Aa30.
     */
    public void ormQueryCreate(IResultSetControl rs, int offset) throws Exception {
        this.aa39id = rs.getLong(offset);
        this.aa39versao = rs.getInteger(offset + 1);
        // Only the id of the linked record is read. Its other data loads when the Aa30 is first
        // accessed.
        this.aa30 = new Aa30(rs.getLong(offset + 2), true);
        this.aa39msg = rs.getString(offset + 3);
        this.aa39sql = rs.getString(offset + 4);
        this.aa39ctrlreg = rs.getInteger(offset + 5);
        this.aa39ctrlmsg = rs.getInteger(offset + 6);
        this.aa39opcaoexec = rs.getInteger(offset + 7);
        this.aa39dti = rs.getDate(offset + 8);
        this.aa39dtf = rs.getDate(offset + 9);
        this.aa39hi = rs.getTime(offset + 10);
        this.aa39hf = rs.getTime(offset + 11);
        this.aa39acomp = rs.getInteger(offset + 12);
        this.aa39acompunic = rs.getInteger(offset + 13);
        this.aa39acomptabela = rs.getString(offset + 14);
        this.aa39acompid = rs.getString(offset + 15);
        this.aa39acompdt = rs.getInteger(offset + 16);
        this.aa39seg = rs.getInteger(offset + 17);
        this.aa39ter = rs.getInteger(offset + 18);
        this.aa39qua = rs.getInteger(offset + 19);
        this.aa39qui = rs.getInteger(offset + 20);
        this.aa39sex = rs.getInteger(offset + 21);
        this.aa39sab = rs.getInteger(offset + 22);
        this.aa39dom = rs.getInteger(offset + 23);
        // Custom fields follow the 24 fixed columns. For example, with offset 1 and two custom
        // fields, they are read from columns 25 and 26.
        PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
        if (campos != null) {
            for(int i = 0; i < campos.length; ++i) {
                this.setCustomFieldValue(campos[i].getNome(), rs.getObject(offset + 24 + i, MultiSQLType.NO_TYPED), false);
            }
        }

    }

    /**
     * Fetches the full record for this class and id, copies it into this object, and then clears
     * the lazy flag so later accessors skip the fetch.
     */
    private void loadLazy() {
        try {
            EntidadeMultitec instance = (new EntidadeMultitecDAO()).getInstancia(this.getClass(), this.getValorId());
            // The not-found exception thrown here is itself caught below. Callers therefore see
            // the general load error, with this message kept as the cause.
            if (instance == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            } else {
                this.ormDuplicarLazy(instance);
                this.isLazy = false;
            }
        } catch (Exception e) {
            // Every failure, including a DAO exception, surfaces as an unchecked
            // MultitecRuntimeException, so accessors do not declare checked exceptions.
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * Copies each field of a loaded instance into this one, including the id. The argument must be
     * an Aa39, otherwise the cast throws. Object fields such as aa30 and the dates are assigned by
     * reference, so both objects share them.
     */
    public void ormDuplicarLazy(EntidadeMultitec objLazy) {
        Aa39 lazy = (Aa39)objLazy;
        this.aa39id = lazy.aa39id;
        this.aa39versao = lazy.aa39versao;
        this.aa30 = lazy.aa30;
        this.aa39msg = lazy.aa39msg;
        this.aa39sql = lazy.aa39sql;
        this.aa39ctrlreg = lazy.aa39ctrlreg;
        this.aa39ctrlmsg = lazy.aa39ctrlmsg;
        this.aa39opcaoexec = lazy.aa39opcaoexec;
        this.aa39dti = lazy.aa39dti;
        this.aa39dtf = lazy.aa39dtf;
        this.aa39hi = lazy.aa39hi;
        this.aa39hf = lazy.aa39hf;
        this.aa39acomp = lazy.aa39acomp;
        this.aa39acompunic = lazy.aa39acompunic;
        this.aa39acomptabela = lazy.aa39acomptabela;
        this.aa39acompid = lazy.aa39acompid;
        this.aa39acompdt = lazy.aa39acompdt;
        this.aa39seg = lazy.aa39seg;
        this.aa39ter = lazy.aa39ter;
        this.aa39qua = lazy.aa39qua;
        this.aa39qui = lazy.aa39qui;
        this.aa39sex = lazy.aa39sex;
        this.aa39sab = lazy.aa39sab;
        this.aa39dom = lazy.aa39dom;
        PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
        if (campos != null) {
            for(int i = 0; i < campos.length; ++i) {
                // The value read here comes from the loaded object.
                this.setCustomFieldValue(campos[i].getNome(), lazy.getCustomFieldValue(campos[i].getNome()), false);
            }
        }

    }

    /**
     * Builds the persistence values in propriedades order, going through the getters so that a
     * lazy stub loads first. The array is sized from ormGetPropriedades, so it must hold 24
     * entries plus one per custom field for the writes below to stay in bounds.
     */
    public Object[] ormGetValores() {
        Object[] valores = new Object[this.ormGetPropriedades().length];
        valores[0] = this.getAa39id();
        valores[1] = this.getAa39versao();
        // Only the linked record's id is stored, which matches the aa39user column being a BIGINT.
        valores[2] = this.getAa30() == null ? null : this.getAa30().getValorId();
        valores[3] = this.getAa39msg();
        valores[4] = this.getAa39sql();
        valores[5] = this.getAa39ctrlreg();
        valores[6] = this.getAa39ctrlmsg();
        valores[7] = this.getAa39opcaoexec();
        // Dates become java.sql.Date built from the same millisecond value. Time values are
        // already java.sql.Time and pass through unchanged.
        valores[8] = this.getAa39dti() == null ? null : new java.sql.Date(this.getAa39dti().getTime());
        valores[9] = this.getAa39dtf() == null ? null : new java.sql.Date(this.getAa39dtf().getTime());
        valores[10] = this.getAa39hi();
        valores[11] = this.getAa39hf();
        valores[12] = this.getAa39acomp();
        valores[13] = this.getAa39acompunic();
        valores[14] = this.getAa39acomptabela();
        valores[15] = this.getAa39acompid();
        valores[16] = this.getAa39acompdt();
        valores[17] = this.getAa39seg();
        valores[18] = this.getAa39ter();
        valores[19] = this.getAa39qua();
        valores[20] = this.getAa39qui();
        valores[21] = this.getAa39sex();
        valores[22] = this.getAa39sab();
        valores[23] = this.getAa39dom();
        PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
        if (campos != null) {
            for(int i = 0; i < campos.length; ++i) {
                // Custom values take the slots after the fixed columns in the same order
                // ormQueryCreate reads them. With two custom fields they go to indices 24 and 25.
                valores[24 + i] = this.getCustomFieldValue(campos[i].getNome());
            }
        }

        return valores;
    }

    /**
     * Name of the key column, which is the first entry in propriedades.
     */
    public String getCampoId() {
        return "aa39id";
    }

    public Long getValorId() {
        return this.aa39id;
    }

    /**
     * Assigns the id directly, bypassing loading and change reporting.
     */
    public void ormSetValorId(Long id) {
        this.aa39id = id;
    }

    public String ormGetCampoVersao() {
        return "aa39versao";
    }

    /**
     * Goes through the public setter, so on a record with an id a differing version is reported as
     * change index 2.
     */
    public void ormSetValorVersao(int versaoId) {
        this.setAa39versao(versaoId);
    }

    /**
     * Reads the field without loading and unboxes it, so it relies on the version already being
     * present.
     */
    public int ormGetValorVersao() {
        return this.aa39versao;
    }

    /**
     * With custom fields present, the properties come from criaPropriedadesAgrupadas over the
     * fixed array; otherwise the fixed 24 entries are returned as they are.
     */
    public PropriedadeVO[] ormGetPropriedades() {
        PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
        return campos != null ? this.criaPropriedadesAgrupadas(this.propriedades) : this.propriedades;
    }

    /**
     * Sequence name returned for generating new ids.
     */
    public String ormGetSequenceName() {
        return "aa_sequence";
    }

    /**
     * Column order maps to the same index; for example, column 5 gives 5.
     */
    public int ormGetIndexId(int ordemColuna) {
        return 0 + ordemColuna;
    }

    /**
     * Describes the single join: aa39user on this record matches aa30id on Aa30, under the name
     * "aa30". It also records setAa30 so the joined entity can be assigned. A reflective lookup
     * failure is rethrown as RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> lista = new ArrayList(1);

        try {
            Object objeto = new Relacionamento();
            objeto = new Relacionamento();
            ((Relacionamento)objeto).setJoinName("aa30");
            ((Relacionamento)objeto).setEntidadeDoParametro(new Aa30());
            ((Relacionamento)objeto).setColunaObjeto("aa39user");
            ((Relacionamento)objeto).setColunaParametro("aa30id");
            ((Relacionamento)objeto).setMetodo(this.getClass().getMethod("setAa30", Aa30Base.class));
            lista.add((Relacionamento)objeto);
            // The list is wrapped as unmodifiable, so callers that receive the shared cache
            // through ormGetAllRelacionamentos cannot alter it.
            return Collections.unmodifiableList(lista);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    /**
     * Builds the cache once and returns the same unmodifiable list on every later call.
     */
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }

        return this.joins;
    }

    /**
     * No cascade record collections are returned for this entity.
     */
    public List<Collection> ormGetRegistrosCascade() {
        return null;
    }

    /**
     * Searches the cached joins for a name, ignoring case, and returns the first match. For
     * example, "AA30" finds the "aa30" join, and an unknown name returns null.
     */
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }

        Iterator iterator = this.joins.iterator();

        Relacionamento r;
        // Stops with null as soon as the list runs out; otherwise it keeps fetching until a join
        // name matches.
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            r = (Relacionamento)iterator.next();
        } while(!r.getJoinName().equalsIgnoreCase(joinName));

        return r;
    }

    /**
     * Returns a new mutable list on each call holding only the joins flagged as cascade, so
     * editing it leaves the cache unchanged.
     */
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }

        List<Relacionamento> lista = new ArrayList();
        Iterator iterator = this.joins.iterator();

        while(iterator.hasNext()) {
            Relacionamento r = (Relacionamento)iterator.next();
            if (r.isCascadeJoin()) {
                lista.add(r);
            }
        }

        return lista;
    }

    /**
     * Loads a lazy stub first, then returns true only when obj is this same instance. Null,
     * another class and any other object of this class all give false.
     */
    public boolean equals(Object obj) {
        if (this.isLazy()) {
            this.loadLazy();
        }

        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            return false;
        }
    }

    /**
     * Loading before delegating means the hash is taken from a loaded object.
     */
    public int hashCode() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        return super.hashCode();
    }

    /**
     * Renders the fixed columns as name=value pairs joined by ";", for example
     * "aa39id=5;aa39versao=1;aa39user=7;...". The value shown for aa39user is the linked record's
     * id.
     */
    public String toString() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        int contador = 0;
        StringBuilder sb = new StringBuilder();
        Object[] v = this.ormGetValores();
        // Iterates only the fixed 24 entries, so custom field values present in v are not printed.
        // The counter advances with the index, so each name pairs with its own value.
        PropriedadeVO[] lista = this.propriedades;
        int total = lista.length;

        for(int indice = 0; indice < total; ++indice) {
            PropriedadeVO p = lista[indice];
            if (contador != 0) {
                sb.append(";");
            }

            sb.append(p.getNome()).append("=").append(v[contador]);
            ++contador;
        }

        return sb.toString();
    }

    /**
     * Performs no checks, so it always returns without throwing.
     */
    public void validar() throws ValidacaoCadastroException {
    }
}
