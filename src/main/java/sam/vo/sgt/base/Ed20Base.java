/*
 * Maps one stored record of 27 columns, plus any custom fields registered for the concrete class,
 * onto an entity object that can be read, written and loaded on demand. Rows come in through
 * ormQueryCreate and go out through ormGetValores, and both use the slot order of the propriedades
 * array, so a column's position must agree across the array, the reader, the writer and
 * ormDuplicarLazy. An instance built lazy holds only its id; the first getter, setter, equals,
 * hashCode or toString fetches the full record through the DAO and copies it in. Setters on a
 * record that already has an id report each real change by position, and two relations tie the
 * ed20empresa and ed20tipo columns to the aa65 and ab15 objects.
 */
package sam.vo.sgt.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab15;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.sgt.Ed20;

public abstract class Ed20Base extends EntidadeMultitec {

    /**
     * Column names and SQL types in slot order: slot 0 is the id, slot 2 (ed20empresa) holds the
     * aa65 key and slot 3 (ed20tipo) the ab15 key. ormQueryCreate, ormGetValores and toString
     * index by this same order, and each setter reports the change number one above its slot, so
     * inserting a column means renumbering all of them.
     */
    PropriedadeVO propriedades[] = {
         new PropriedadeVO("ed20id",   Types.BIGINT),
         new PropriedadeVO("ed20versao",   Types.INTEGER),
         new PropriedadeVO("ed20empresa",   Types.BIGINT),
         new PropriedadeVO("ed20tipo",   Types.BIGINT),
         new PropriedadeVO("ed20regc100",   Types.INTEGER),
         new PropriedadeVO("ed20regc300",   Types.INTEGER),
         new PropriedadeVO("ed20regc350",   Types.INTEGER),
         new PropriedadeVO("ed20regc400",   Types.INTEGER),
         new PropriedadeVO("ed20regc500",   Types.INTEGER),
         new PropriedadeVO("ed20regc800",   Types.INTEGER),
         new PropriedadeVO("ed20regd100",   Types.INTEGER),
         new PropriedadeVO("ed20regd500",   Types.INTEGER),
         new PropriedadeVO("ed20reg1100",   Types.INTEGER),
         new PropriedadeVO("ed20rega100pc",   Types.INTEGER),
         new PropriedadeVO("ed20regc100pc",   Types.INTEGER),
         new PropriedadeVO("ed20regc380pc",   Types.INTEGER),
         new PropriedadeVO("ed20regc395pc",   Types.INTEGER),
         new PropriedadeVO("ed20regc400pc",   Types.INTEGER),
         new PropriedadeVO("ed20regc500pc",   Types.INTEGER),
         new PropriedadeVO("ed20regc860pc",   Types.INTEGER),
         new PropriedadeVO("ed20regd100pc",   Types.INTEGER),
         new PropriedadeVO("ed20regd500pc",   Types.INTEGER),
         new PropriedadeVO("ed20regf100pc",   Types.INTEGER),
         new PropriedadeVO("ed20regf550pc",   Types.INTEGER),
         new PropriedadeVO("ed20regp100pc",   Types.INTEGER),
         new PropriedadeVO("ed20du",   Types.VARCHAR),
         new PropriedadeVO("ed20nv",   Types.INTEGER)
    };

    /**
     * Relations built once by criaRelacionamentos on first use and then reused by the three lookup
     * methods below.
     */
    private List<Relacionamento> joins;
    protected Long ed20id;
    protected Integer ed20versao;
    /**
     * Held as objects, though only their keys are written back, in slots 2 and 3.
     */
    protected Aa65 aa65;
    protected Ab15 ab15;
    protected Integer ed20regc100;
    protected Integer ed20regc300;
    protected Integer ed20regc350;
    protected Integer ed20regc400;
    protected Integer ed20regc500;
    protected Integer ed20regc800;
    protected Integer ed20regd100;
    protected Integer ed20regd500;
    protected Integer ed20reg1100;
    protected Integer ed20rega100pc;
    protected Integer ed20regc100pc;
    protected Integer ed20regc380pc;
    protected Integer ed20regc395pc;
    protected Integer ed20regc400pc;
    protected Integer ed20regc500pc;
    protected Integer ed20regc860pc;
    protected Integer ed20regd100pc;
    protected Integer ed20regd500pc;
    protected Integer ed20regf100pc;
    protected Integer ed20regf550pc;
    protected Integer ed20regp100pc;
    protected String ed20du;
    protected Integer ed20nv;

    /**
     * Only the id is set here; with lazy true every other field stays as below until the first
     * accessor loads the record. The version default of 1 also holds on a lazy object until that
     * load replaces it.
     */
    public Ed20Base(Long id, boolean lazy) {
        super(lazy);
        this.ed20id = id;
        // valores default:
        this.ed20versao = 1;
    }

    /**
     * Reads the field without loading, since the id is known from construction and loadLazy needs
     * it to find the record.
     */
    public Long getEd20id() {
        return this.ed20id;
    }

    public void setEd20id(Long ed20id) {
        this.ed20id = ed20id;
    }

    /**
     * Every getter below loads a lazy instance before reading, so a getter on a record absent from
     * the database throws MultitecRuntimeException instead of returning null.
     */
    public Integer getEd20versao() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20versao;
    }

    /**
     * Loading first matters: otherwise a later load would overwrite the new value, and the
     * comparison below would run against the constructor default. Change 2 is reported only for a
     * record that already has an id and only when isEquals finds the values different, so new
     * records and same-value writes report nothing.
     */
    public void setEd20versao(Integer ed20versao) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20versao, ed20versao)) {
            informeAlteracao(2);
        }
        this.ed20versao = ed20versao;
    }

    public Aa65 getAa65() {
        if (isLazy()) {
            loadLazy();
        }
        return this.aa65;
    }

    /**
     * Takes the base type so the reflective lookup in criaRelacionamentos finds it, then casts to
     * Aa65; an object of any other subclass of Aa65Base throws ClassCastException.
     */
    public void setAa65(Aa65Base param) {
        if (isLazy()) {
            loadLazy();
        }
        // Same rule as the version setter, with change 3; the whole objects, not their keys, are
        // passed to isEquals.
        if (getValorId() != null && !isEquals(this.aa65, param)) {
            informeAlteracao(3);
        }
        this.aa65 = (Aa65) param;
    }

    public Ab15 getAb15() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ab15;
    }

    public void setAb15(Ab15Base param) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab15, param)) {
            informeAlteracao(4);
        }
        this.ab15 = (Ab15) param;
    }

    public Integer getEd20regc100() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20regc100;
    }

    /**
     * Same pattern as the other setters: change number 5 is slot 4 plus one, just as setEd20nv
     * reports 27 for slot 26.
     */
    public void setEd20regc100(Integer ed20regc100) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20regc100, ed20regc100)) {
            informeAlteracao(5);
        }
        this.ed20regc100 = ed20regc100;
    }

    public Integer getEd20regc300() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20regc300;
    }

    public void setEd20regc300(Integer ed20regc300) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20regc300, ed20regc300)) {
            informeAlteracao(6);
        }
        this.ed20regc300 = ed20regc300;
    }

    public Integer getEd20regc350() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20regc350;
    }

    public void setEd20regc350(Integer ed20regc350) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20regc350, ed20regc350)) {
            informeAlteracao(7);
        }
        this.ed20regc350 = ed20regc350;
    }

    public Integer getEd20regc400() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20regc400;
    }

    public void setEd20regc400(Integer ed20regc400) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20regc400, ed20regc400)) {
            informeAlteracao(8);
        }
        this.ed20regc400 = ed20regc400;
    }

    public Integer getEd20regc500() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20regc500;
    }

    public void setEd20regc500(Integer ed20regc500) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20regc500, ed20regc500)) {
            informeAlteracao(9);
        }
        this.ed20regc500 = ed20regc500;
    }

    public Integer getEd20regc800() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20regc800;
    }

    public void setEd20regc800(Integer ed20regc800) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20regc800, ed20regc800)) {
            informeAlteracao(10);
        }
        this.ed20regc800 = ed20regc800;
    }

    public Integer getEd20regd100() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20regd100;
    }

    public void setEd20regd100(Integer ed20regd100) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20regd100, ed20regd100)) {
            informeAlteracao(11);
        }
        this.ed20regd100 = ed20regd100;
    }

    public Integer getEd20regd500() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20regd500;
    }

    public void setEd20regd500(Integer ed20regd500) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20regd500, ed20regd500)) {
            informeAlteracao(12);
        }
        this.ed20regd500 = ed20regd500;
    }

    public Integer getEd20reg1100() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20reg1100;
    }

    public void setEd20reg1100(Integer ed20reg1100) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20reg1100, ed20reg1100)) {
            informeAlteracao(13);
        }
        this.ed20reg1100 = ed20reg1100;
    }

    public Integer getEd20rega100pc() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20rega100pc;
    }

    public void setEd20rega100pc(Integer ed20rega100pc) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20rega100pc, ed20rega100pc)) {
            informeAlteracao(14);
        }
        this.ed20rega100pc = ed20rega100pc;
    }

    public Integer getEd20regc100pc() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20regc100pc;
    }

    public void setEd20regc100pc(Integer ed20regc100pc) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20regc100pc, ed20regc100pc)) {
            informeAlteracao(15);
        }
        this.ed20regc100pc = ed20regc100pc;
    }

    public Integer getEd20regc380pc() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20regc380pc;
    }

    public void setEd20regc380pc(Integer ed20regc380pc) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20regc380pc, ed20regc380pc)) {
            informeAlteracao(16);
        }
        this.ed20regc380pc = ed20regc380pc;
    }

    public Integer getEd20regc395pc() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20regc395pc;
    }

    public void setEd20regc395pc(Integer ed20regc395pc) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20regc395pc, ed20regc395pc)) {
            informeAlteracao(17);
        }
        this.ed20regc395pc = ed20regc395pc;
    }

    public Integer getEd20regc400pc() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20regc400pc;
    }

    public void setEd20regc400pc(Integer ed20regc400pc) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20regc400pc, ed20regc400pc)) {
            informeAlteracao(18);
        }
        this.ed20regc400pc = ed20regc400pc;
    }

    public Integer getEd20regc500pc() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20regc500pc;
    }

    public void setEd20regc500pc(Integer ed20regc500pc) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20regc500pc, ed20regc500pc)) {
            informeAlteracao(19);
        }
        this.ed20regc500pc = ed20regc500pc;
    }

    public Integer getEd20regc860pc() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20regc860pc;
    }

    public void setEd20regc860pc(Integer ed20regc860pc) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20regc860pc, ed20regc860pc)) {
            informeAlteracao(20);
        }
        this.ed20regc860pc = ed20regc860pc;
    }

    public Integer getEd20regd100pc() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20regd100pc;
    }

    public void setEd20regd100pc(Integer ed20regd100pc) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20regd100pc, ed20regd100pc)) {
            informeAlteracao(21);
        }
        this.ed20regd100pc = ed20regd100pc;
    }

    public Integer getEd20regd500pc() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20regd500pc;
    }

    public void setEd20regd500pc(Integer ed20regd500pc) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20regd500pc, ed20regd500pc)) {
            informeAlteracao(22);
        }
        this.ed20regd500pc = ed20regd500pc;
    }

    public Integer getEd20regf100pc() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20regf100pc;
    }

    public void setEd20regf100pc(Integer ed20regf100pc) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20regf100pc, ed20regf100pc)) {
            informeAlteracao(23);
        }
        this.ed20regf100pc = ed20regf100pc;
    }

    public Integer getEd20regf550pc() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20regf550pc;
    }

    public void setEd20regf550pc(Integer ed20regf550pc) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20regf550pc, ed20regf550pc)) {
            informeAlteracao(24);
        }
        this.ed20regf550pc = ed20regf550pc;
    }

    public Integer getEd20regp100pc() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20regp100pc;
    }

    public void setEd20regp100pc(Integer ed20regp100pc) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20regp100pc, ed20regp100pc)) {
            informeAlteracao(25);
        }
        this.ed20regp100pc = ed20regp100pc;
    }

    public String getEd20du() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20du;
    }

    public void setEd20du(String ed20du) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20du, ed20du)) {
            informeAlteracao(26);
        }
        this.ed20du = ed20du;
    }

    public Integer getEd20nv() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ed20nv;
    }

    /**
     * Last fixed slot, 26, hence change 27.
     */
    public void setEd20nv(Integer ed20nv) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ed20nv, ed20nv)) {
            informeAlteracao(27);
        }
        this.ed20nv = ed20nv;
    }

    /**
     * Fills every field straight from the result set, with no lazy load and no change reports,
     * reading column indice+k into slot k; with indice 1 the id is column 1 and ed20nv column 27.
     * The caller must have selected the columns in propriedades order.
     */
    public void ormQueryCreate(IResultSetControl rsc, int indice) throws Exception {

        this.ed20id = rsc.getLong(indice + 0);
        this.ed20versao = rsc.getInteger(indice + 1);
        // Only the keys of the related rows are read here; each related object is built from its
        // key with true as the second argument, and none of its other columns are read.
        this.aa65 = new Aa65(rsc.getLong(indice + 2), true);
        this.ab15 = new Ab15(rsc.getLong(indice + 3), true);
        this.ed20regc100 = rsc.getInteger(indice + 4);
        this.ed20regc300 = rsc.getInteger(indice + 5);
        this.ed20regc350 = rsc.getInteger(indice + 6);
        this.ed20regc400 = rsc.getInteger(indice + 7);
        this.ed20regc500 = rsc.getInteger(indice + 8);
        this.ed20regc800 = rsc.getInteger(indice + 9);
        this.ed20regd100 = rsc.getInteger(indice + 10);
        this.ed20regd500 = rsc.getInteger(indice + 11);
        this.ed20reg1100 = rsc.getInteger(indice + 12);
        this.ed20rega100pc = rsc.getInteger(indice + 13);
        this.ed20regc100pc = rsc.getInteger(indice + 14);
        this.ed20regc380pc = rsc.getInteger(indice + 15);
        this.ed20regc395pc = rsc.getInteger(indice + 16);
        this.ed20regc400pc = rsc.getInteger(indice + 17);
        this.ed20regc500pc = rsc.getInteger(indice + 18);
        this.ed20regc860pc = rsc.getInteger(indice + 19);
        this.ed20regd100pc = rsc.getInteger(indice + 20);
        this.ed20regd500pc = rsc.getInteger(indice + 21);
        this.ed20regf100pc = rsc.getInteger(indice + 22);
        this.ed20regf550pc = rsc.getInteger(indice + 23);
        this.ed20regp100pc = rsc.getInteger(indice + 24);
        this.ed20du = rsc.getString(indice + 25);
        this.ed20nv = rsc.getInteger(indice + 26);

        // Custom fields follow the 27 fixed columns: with two custom fields and indice 1 they are
        // read from columns 28 and 29, in the order getCustomFields returns them.
        PropriedadeCustom[] cp = super.getCustomFields(getClass());
        if (cp != null) {
            for (int i = 0; i < cp.length; i++) {
                setCustomFieldValue(cp[i].getNome(), rsc.getObject(indice + 27 + i, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * Fetches the full record by class and current id, copies it over this object through
     * ormDuplicarLazy, then clears the lazy flag so later accessors skip the fetch.
     */
    private void loadLazy() {
        try {
            EntidadeMultitec param = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
            if (param != null) {
                ormDuplicarLazy(param);
                isLazy = false;
            } else {
                // This throw happens inside the try, so the catch below wraps it too: the caller
                // sees the generic load error with the not-found message as its cause.
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
            }
        } catch (Exception e) {
            // Any failure, including a DAO exception or a failed cast in ormDuplicarLazy, leaves
            // isLazy set, so the next accessor tries the load again.
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    public void validar() throws ValidacaoCadastroException
    {

    }

    /**
     * Copies every mapped field from an already loaded Ed20. This must list the same fields as
     * ormQueryCreate, or a lazy object will keep nulls in the fields left out.
     */
    public void ormDuplicarLazy(EntidadeMultitec param) {
        // The fetched instance must be an Ed20; anything else throws ClassCastException, which
        // loadLazy wraps.
        final Ed20 objeto = ((Ed20)param);
        this.ed20id = objeto.ed20id;
        this.ed20versao = objeto.ed20versao;
        this.aa65 = objeto.aa65;
        this.ab15 = objeto.ab15;
        this.ed20regc100 = objeto.ed20regc100;
        this.ed20regc300 = objeto.ed20regc300;
        this.ed20regc350 = objeto.ed20regc350;
        this.ed20regc400 = objeto.ed20regc400;
        this.ed20regc500 = objeto.ed20regc500;
        this.ed20regc800 = objeto.ed20regc800;
        this.ed20regd100 = objeto.ed20regd100;
        this.ed20regd500 = objeto.ed20regd500;
        this.ed20reg1100 = objeto.ed20reg1100;
        this.ed20rega100pc = objeto.ed20rega100pc;
        this.ed20regc100pc = objeto.ed20regc100pc;
        this.ed20regc380pc = objeto.ed20regc380pc;
        this.ed20regc395pc = objeto.ed20regc395pc;
        this.ed20regc400pc = objeto.ed20regc400pc;
        this.ed20regc500pc = objeto.ed20regc500pc;
        this.ed20regc860pc = objeto.ed20regc860pc;
        this.ed20regd100pc = objeto.ed20regd100pc;
        this.ed20regd500pc = objeto.ed20regd500pc;
        this.ed20regf100pc = objeto.ed20regf100pc;
        this.ed20regf550pc = objeto.ed20regf550pc;
        this.ed20regp100pc = objeto.ed20regp100pc;
        this.ed20du = objeto.ed20du;
        this.ed20nv = objeto.ed20nv;

        // Custom values are copied by name from the fetched object, in the same order
        // ormQueryCreate reads them.
        PropriedadeCustom[] cp = super.getCustomFields(getClass());
        if (cp != null) {
            for (int i = 0; i < cp.length; i++) {
                setCustomFieldValue(cp[i].getNome(), objeto.getCustomFieldValue(cp[i].getNome()), false);
            }
        }
    }

    /**
     * Builds the values to write, in slot order, through the getters, so a lazy object is loaded
     * first. The array length comes from ormGetPropriedades, which must leave room for slots 27
     * onward when custom fields exist.
     */
    public Object[] ormGetValores() {
        Object[] aValores = new Object[ormGetPropriedades().length];
        aValores[0] = this.getEd20id();
        aValores[1] = this.getEd20versao();
        // Relations are written as their keys only; a missing related object gives null in its
        // slot.
        aValores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
        aValores[3] = this.getAb15() == null ? null : this.getAb15().getValorId();
        aValores[4] = this.getEd20regc100();
        aValores[5] = this.getEd20regc300();
        aValores[6] = this.getEd20regc350();
        aValores[7] = this.getEd20regc400();
        aValores[8] = this.getEd20regc500();
        aValores[9] = this.getEd20regc800();
        aValores[10] = this.getEd20regd100();
        aValores[11] = this.getEd20regd500();
        aValores[12] = this.getEd20reg1100();
        aValores[13] = this.getEd20rega100pc();
        aValores[14] = this.getEd20regc100pc();
        aValores[15] = this.getEd20regc380pc();
        aValores[16] = this.getEd20regc395pc();
        aValores[17] = this.getEd20regc400pc();
        aValores[18] = this.getEd20regc500pc();
        aValores[19] = this.getEd20regc860pc();
        aValores[20] = this.getEd20regd100pc();
        aValores[21] = this.getEd20regd500pc();
        aValores[22] = this.getEd20regf100pc();
        aValores[23] = this.getEd20regf550pc();
        aValores[24] = this.getEd20regp100pc();
        aValores[25] = this.getEd20du();
        aValores[26] = this.getEd20nv();

        PropriedadeCustom[] cp = super.getCustomFields(getClass());
        if (cp != null) {
            for (int i = 0; i < cp.length; i++) {
                aValores[27+i] = getCustomFieldValue(cp[i].getNome());
            }
        }
        return aValores;
    }//ormGetValores

    public String getCampoId() {
        return "ed20id";
    }

    /**
     * Used by the setters to tell stored records from new ones and by loadLazy to fetch; reads the
     * field without a lazy load.
     */
    public Long getValorId()
    {
        return ed20id;
    }

    /**
     * Sets the id without a change report, unlike the other setters.
     */
    public void ormSetValorId(Long id)
    {
        this.ed20id = id;
    }

    public String ormGetCampoVersao()
    {
        return "ed20versao";
    }

    /**
     * Goes through the setter, so a lazy object is loaded first and, once it has an id, a
     * differing version is reported as change 2.
     */
    public void ormSetValorVersao(int versao)
    {
        setEd20versao(versao);
    }

    public int ormGetValorVersao()
    {
        return ed20versao;
    }

    /**
     * Without custom fields this returns the propriedades array itself, shared by every call, so
     * callers must not change it; otherwise it returns what criaPropriedadesAgrupadas makes of
     * that array.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {

        if(super.getCustomFields(getClass()) !=null )
            return criaPropriedadesAgrupadas(propriedades);

        else
            return propriedades;
        
    }//ormGetPropriedades

    
    public String ormGetSequenceName() {
        return "ed_sequence";
    }//ormGetSequenceName

    /**
     * The id is the first column, so its index is the start offset unchanged: an offset of 5 gives
     * 5.
     */
    public int ormGetIndexId(int indice) {
        return 0 + indice;
    }

    /**
     * Describes the two relations: ed20empresa to aa65id, set through setAa65, and ed20tipo to
     * ab15id, set through setAb15. Setters are found by reflection with their exact public
     * signature, so renaming a setter or changing its parameter type fails at the first relation
     * request, as a RuntimeException wrapping NoSuchMethodException.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);
        try {
            Relacionamento join;

            join = new Relacionamento();
            join = new Relacionamento();
            join.setJoinName("aa65");
            join.setEntidadeDoParametro((EntidadeMultitec) new Aa65());
            join.setColunaObjeto("ed20empresa");
            join.setColunaParametro("aa65id");
            join.setMetodo(this.getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));
            relacionamentos.add(join);

            join = new Relacionamento();
            join.setJoinName("ab15");
            join.setEntidadeDoParametro((EntidadeMultitec) new Ab15());
            join.setColunaObjeto("ed20tipo");
            join.setColunaParametro("ab15id");
            join.setMetodo(this.getClass().getMethod("setAb15", new Class[]{Ab15Base.class}));
            relacionamentos.add(join);

            // Read-only so the cached list shared by every lookup cannot be changed by callers.
            return Collections.unmodifiableList(relacionamentos);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }//criaRelacionamentos

    /**
     * Builds the list on the first call and caches it in joins; later calls return the same
     * instance.
     */
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        return joins;
    }//ormGetAllRelacionamentos

    /**
     * Always returns null, so callers get no cascade records from this class.
     */
    public List<Collection> ormGetRegistrosCascade() {
        return null;
    }

    /**
     * Matches the join name ignoring case, so "AA65" finds the aa65 relation; an unknown name
     * returns null rather than throwing.
     */
    public Relacionamento ormGetRelacionamentoByName(String join_name) throws Exception {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        for (Relacionamento join : joins) {
            if (join.getJoinName().equalsIgnoreCase(join_name)) {
                return join;
            }
        }
        return null;
    }//ormGetRelacionamentoByName

    /**
     * Returns a new list on each call, holding only the relations flagged as cascade; it may be
     * empty.
     */
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        List<Relacionamento> lista = new ArrayList<Relacionamento>();
        for (Relacionamento join : joins) {
            if (join.isCascadeJoin()) {
                lista.add(join);
            }
        }
        return lista;
    }//ormGetRelacionamentosCascade

    /**
     * Two objects are equal when they are of exactly the same class and hold the same aa65 key and
     * the same ab15 key, with two nulls counting as equal; the id and all other fields are
     * ignored. For example, two records with different ids, both with aa65 key 7 and no ab15, are
     * equal.
     */
    @Override
    public boolean equals(Object arg0) {
        if (isLazy()) {
            loadLazy();// carrega os dados do objeto:
        }
        if (this == arg0) {
            return true;
        }
        if (null == arg0) {
            return false;
        }
        if (getClass() != arg0.getClass()) {
            return false;
        }
        // This side reads its fields directly after its own load, while the other side goes
        // through its getters, so a lazy argument is loaded too.
        final Ed20 other = (Ed20) arg0;
        if (aa65 == null) {
            if (other.getAa65() != null) {
                return false;
            }
        } else if (other.getAa65() == null) {
            return false;
        } else {
            if (aa65.getValorId() == null) {
                if (other.getAa65().getValorId() != null) {
                    return false;
                }
            } else if (!aa65.getValorId().equals(other.getAa65().getValorId())) {
                return false;
            }

        }
        if (ab15 == null) {
            if (other.getAb15() != null) {
                return false;
            }
        } else if (other.getAb15() == null) {
            return false;
        } else {
            if (ab15.getValorId() == null) {
                if (other.getAb15().getValorId() != null) {
                    return false;
                }
            } else if (!ab15.getValorId().equals(other.getAb15().getValorId())) {
                return false;
            }

        }
        return true;
    }//equals

    /**
     * Hashes only the two keys that equals compares, joined as text with a missing key as empty:
     * aa65 key 7 and no ab15 hash as the string "7". Objects equal under equals therefore share a
     * hash.
     */
    @Override
    public int hashCode() {
        if (isLazy()) {
            loadLazy();// carrega os dados do objeto:
        }
        StringBuffer hash = new StringBuffer("");
        hash.append((aa65 != null && aa65.getValorId() != null) ? (Object) aa65.getValorId() : "");
        hash.append((ab15 != null && ab15.getValorId() != null) ? (Object) ab15.getValorId() : "");
        return hash.toString().hashCode();
    }//hashCode

    /**
     * Prints name=value pairs joined by semicolons, such as ed20id=5;ed20versao=1;..., walking
     * only the 27 fixed properties, so custom values present in the array are left out.
     */
    @Override
    public String toString() {
        if (isLazy()) {
            loadLazy();// carrega os dados do objeto:
        }
        int i = 0;
        StringBuilder s = new StringBuilder();
        // Built through ormGetValores, so relations print as their keys rather than as objects.
        Object valores[] = ormGetValores();
        for (PropriedadeVO prop : propriedades) {
            if (i != 0) {
                s.append(";");
            }
            s.append(prop.getNome()).append("=").append(valores[i]);
            i++;
        }
        return s.toString();
    }//toString
}
