/*
 * Maps one database record to a Java object for the EntidadeMultitec persistence layer: an id, a
 * version, two references (Ab50 and Aa60), twenty Decimal values, five strings and a message. An
 * instance can be built lazy with only its id. The first getter or setter call then loads the full
 * row through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Reading from a result set
 * (ormQueryCreate), writing values out (ormGetValores), the propriedades table and the setters'
 * change numbers all use one column order, with custom fields appended after position 30. Equality
 * and hashing depend only on the ids of the two referenced records.
 */
package sam.vo.cgs.base;

import java.sql.Types;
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
import sam.vo.cadastro.Aa60;
import sam.vo.cas.base.Aa60Base;
import cadastro.Ab50;
import cadastro.Ab502;

public abstract class Ab502Base extends EntidadeMultitec {

    /**
     * Column table whose order every positional method relies on: position 0 is the id, 1 the
     * version, 2 and 3 the foreign keys, 4 to 23 the Decimals, 24 to 28 the strings and 29 the
     * message. Reordering or inserting entries must be mirrored in ormQueryCreate, ormGetValores
     * and the informeAlteracao numbers.
     */
    PropriedadeVO[] propriedades = { 
             new PropriedadeVO("ab502id", Types.BIGINT),
             new PropriedadeVO("ab502versao", Types.INTEGER),
             new PropriedadeVO("ab502item", Types.BIGINT),
             new PropriedadeVO("ab502uf", Types.BIGINT),
             new PropriedadeVO("ab502vlr0", Types.DOUBLE),
             new PropriedadeVO("ab502vlr1", Types.DOUBLE),
             new PropriedadeVO("ab502vlr2", Types.DOUBLE),
             new PropriedadeVO("ab502vlr3", Types.DOUBLE),
             new PropriedadeVO("ab502vlr4", Types.DOUBLE),
             new PropriedadeVO("ab502vlr5", Types.DOUBLE),
             new PropriedadeVO("ab502vlr6", Types.DOUBLE),
             new PropriedadeVO("ab502vlr7", Types.DOUBLE),
             new PropriedadeVO("ab502vlr8", Types.DOUBLE),
             new PropriedadeVO("ab502vlr9", Types.DOUBLE),
             new PropriedadeVO("ab502vlr10", Types.DOUBLE),
             new PropriedadeVO("ab502vlr11", Types.DOUBLE),
             new PropriedadeVO("ab502vlr12", Types.DOUBLE),
             new PropriedadeVO("ab502vlr13", Types.DOUBLE),
             new PropriedadeVO("ab502vlr14", Types.DOUBLE),
             new PropriedadeVO("ab502vlr15", Types.DOUBLE),
             new PropriedadeVO("ab502vlr16", Types.DOUBLE),
             new PropriedadeVO("ab502vlr17", Types.DOUBLE),
             new PropriedadeVO("ab502vlr18", Types.DOUBLE),
             new PropriedadeVO("ab502vlr19", Types.DOUBLE),
             new PropriedadeVO("ab502str0", Types.VARCHAR),
             new PropriedadeVO("ab502str1", Types.VARCHAR),
             new PropriedadeVO("ab502str2", Types.VARCHAR),
             new PropriedadeVO("ab502str3", Types.VARCHAR),
             new PropriedadeVO("ab502str4", Types.VARCHAR),
             new PropriedadeVO("ab502msg", Types.VARCHAR)
        };
    
    
    /**
     * Cache of the two join descriptions, built on first use by ormGetAllRelacionamentos,
     * ormGetRelacionamentoByName or ormGetRelacionamentosCascade and then reused for this
     * instance.
     */
    private List<Relacionamento> joins;
    
    
     /* Objetos Mapeados para Banco de Dados , Integridade Referencial*/ 
    protected Long ab502id;
    protected Integer ab502versao;
    /**
     * Referenced record stored in column ab502item, per the join built in criaRelacionamentos.
     */
    protected Ab50 ab50; 
    /**
     * Referenced record stored in column ab502uf, per the join built in criaRelacionamentos.
     */
    protected Aa60 aa60; 
     /* Objetos Mapeados para Banco de Dados , Sem campo Identificador*/ 
    protected Decimal ab502vlr0; 
    protected Decimal ab502vlr1; 
    protected Decimal ab502vlr2; 
    protected Decimal ab502vlr3; 
    protected Decimal ab502vlr4; 
    protected Decimal ab502vlr5; 
    protected Decimal ab502vlr6; 
    protected Decimal ab502vlr7; 
    protected Decimal ab502vlr8; 
    protected Decimal ab502vlr9; 
    protected Decimal ab502vlr10; 
    protected Decimal ab502vlr11; 
    protected Decimal ab502vlr12; 
    protected Decimal ab502vlr13; 
    protected Decimal ab502vlr14; 
    protected Decimal ab502vlr15; 
    protected Decimal ab502vlr16; 
    protected Decimal ab502vlr17; 
    protected Decimal ab502vlr18; 
    protected Decimal ab502vlr19; 
    protected String ab502str0; 
    protected String ab502str1; 
    protected String ab502str2; 
    protected String ab502str3; 
    protected String ab502str4; 
    protected String ab502msg; 

    
    /**
     * Only the id is set here; with lazy true the other fields stay empty until the first accessor
     * triggers loadLazy. The version of 1 is then overwritten by the loaded row.
     */
    public Ab502Base(Long oid, boolean lazy) {
        super(lazy);
        this.ab502id = oid;
        this.ab502versao = 1;
    }

    /**
     * Reads the field directly with no lazy load, because the id is known from construction and
     * loadLazy itself needs it.
     */
    public Long getAb502id() {
        return ab502id;
    }


    public void setAb502id(Long ab502id) {
        this.ab502id = ab502id;
    }

    public Integer getAb502versao() {
        if (isLazy()) loadLazy();
        return ab502versao;
    }


    /**
     * Each setter loads lazily first, so the comparison is made against the stored value and a
     * later load cannot overwrite the value just assigned. A change is reported only when the
     * record already has an id. The number passed is one more than the column's position in
     * propriedades, so the version at position 1 reports 2.
     */
    public void setAb502versao(Integer ab502versao) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502versao, ab502versao)) informeAlteracao(2); 
        this.ab502versao = ab502versao;
    }

    public Ab50 getAb50() {
        if (isLazy()) loadLazy();
        return ab50;
    }


    /**
     * The argument is cast to Ab50, so passing an Ab50Base that is not an Ab50 throws
     * ClassCastException after the change has already been reported.
     */
    public void setAb50(Ab50Base ab50) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab50, ab50)) informeAlteracao(3); 
        this.ab50 = (Ab50) ab50;
    }

    public Aa60 getAa60() {
        if (isLazy()) loadLazy();
        return aa60;
    }


    /**
     * Same pattern as setAb50: reports change 4 for column position 3 and casts to Aa60, so other
     * Aa60Base subclasses fail the cast.
     */
    public void setAa60(Aa60Base aa60) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.aa60, aa60)) informeAlteracao(4); 
        this.aa60 = (Aa60) aa60;
    }


    public Decimal getAb502vlr0() {
        if (isLazy()) loadLazy();
        return ab502vlr0;
    }


    /**
     * Reports change 5 because ab502vlr0 sits at position 4 in propriedades. The vlr setters that
     * follow keep this offset up to ab502vlr19, which reports 24.
     */
    public void setAb502vlr0(Decimal ab502vlr0) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502vlr0, ab502vlr0)) informeAlteracao(5); 
        this.ab502vlr0 = ab502vlr0;
    }

    public Decimal getAb502vlr1() {
        if (isLazy()) loadLazy();
        return ab502vlr1;
    }


    public void setAb502vlr1(Decimal ab502vlr1) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502vlr1, ab502vlr1)) informeAlteracao(6); 
        this.ab502vlr1 = ab502vlr1;
    }

    public Decimal getAb502vlr2() {
        if (isLazy()) loadLazy();
        return ab502vlr2;
    }


    public void setAb502vlr2(Decimal ab502vlr2) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502vlr2, ab502vlr2)) informeAlteracao(7); 
        this.ab502vlr2 = ab502vlr2;
    }

    public Decimal getAb502vlr3() {
        if (isLazy()) loadLazy();
        return ab502vlr3;
    }


    public void setAb502vlr3(Decimal ab502vlr3) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502vlr3, ab502vlr3)) informeAlteracao(8); 
        this.ab502vlr3 = ab502vlr3;
    }

    public Decimal getAb502vlr4() {
        if (isLazy()) loadLazy();
        return ab502vlr4;
    }


    public void setAb502vlr4(Decimal ab502vlr4) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502vlr4, ab502vlr4)) informeAlteracao(9); 
        this.ab502vlr4 = ab502vlr4;
    }

    public Decimal getAb502vlr5() {
        if (isLazy()) loadLazy();
        return ab502vlr5;
    }


    public void setAb502vlr5(Decimal ab502vlr5) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502vlr5, ab502vlr5)) informeAlteracao(10); 
        this.ab502vlr5 = ab502vlr5;
    }

    public Decimal getAb502vlr6() {
        if (isLazy()) loadLazy();
        return ab502vlr6;
    }


    public void setAb502vlr6(Decimal ab502vlr6) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502vlr6, ab502vlr6)) informeAlteracao(11); 
        this.ab502vlr6 = ab502vlr6;
    }

    public Decimal getAb502vlr7() {
        if (isLazy()) loadLazy();
        return ab502vlr7;
    }


    public void setAb502vlr7(Decimal ab502vlr7) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502vlr7, ab502vlr7)) informeAlteracao(12); 
        this.ab502vlr7 = ab502vlr7;
    }

    public Decimal getAb502vlr8() {
        if (isLazy()) loadLazy();
        return ab502vlr8;
    }


    public void setAb502vlr8(Decimal ab502vlr8) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502vlr8, ab502vlr8)) informeAlteracao(13); 
        this.ab502vlr8 = ab502vlr8;
    }

    public Decimal getAb502vlr9() {
        if (isLazy()) loadLazy();
        return ab502vlr9;
    }


    public void setAb502vlr9(Decimal ab502vlr9) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502vlr9, ab502vlr9)) informeAlteracao(14); 
        this.ab502vlr9 = ab502vlr9;
    }

    public Decimal getAb502vlr10() {
        if (isLazy()) loadLazy();
        return ab502vlr10;
    }


    public void setAb502vlr10(Decimal ab502vlr10) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502vlr10, ab502vlr10)) informeAlteracao(15); 
        this.ab502vlr10 = ab502vlr10;
    }

    public Decimal getAb502vlr11() {
        if (isLazy()) loadLazy();
        return ab502vlr11;
    }


    public void setAb502vlr11(Decimal ab502vlr11) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502vlr11, ab502vlr11)) informeAlteracao(16); 
        this.ab502vlr11 = ab502vlr11;
    }

    public Decimal getAb502vlr12() {
        if (isLazy()) loadLazy();
        return ab502vlr12;
    }


    public void setAb502vlr12(Decimal ab502vlr12) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502vlr12, ab502vlr12)) informeAlteracao(17); 
        this.ab502vlr12 = ab502vlr12;
    }

    public Decimal getAb502vlr13() {
        if (isLazy()) loadLazy();
        return ab502vlr13;
    }


    public void setAb502vlr13(Decimal ab502vlr13) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502vlr13, ab502vlr13)) informeAlteracao(18); 
        this.ab502vlr13 = ab502vlr13;
    }

    public Decimal getAb502vlr14() {
        if (isLazy()) loadLazy();
        return ab502vlr14;
    }


    public void setAb502vlr14(Decimal ab502vlr14) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502vlr14, ab502vlr14)) informeAlteracao(19); 
        this.ab502vlr14 = ab502vlr14;
    }

    public Decimal getAb502vlr15() {
        if (isLazy()) loadLazy();
        return ab502vlr15;
    }


    public void setAb502vlr15(Decimal ab502vlr15) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502vlr15, ab502vlr15)) informeAlteracao(20); 
        this.ab502vlr15 = ab502vlr15;
    }

    public Decimal getAb502vlr16() {
        if (isLazy()) loadLazy();
        return ab502vlr16;
    }


    public void setAb502vlr16(Decimal ab502vlr16) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502vlr16, ab502vlr16)) informeAlteracao(21); 
        this.ab502vlr16 = ab502vlr16;
    }

    public Decimal getAb502vlr17() {
        if (isLazy()) loadLazy();
        return ab502vlr17;
    }


    public void setAb502vlr17(Decimal ab502vlr17) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502vlr17, ab502vlr17)) informeAlteracao(22); 
        this.ab502vlr17 = ab502vlr17;
    }

    public Decimal getAb502vlr18() {
        if (isLazy()) loadLazy();
        return ab502vlr18;
    }


    public void setAb502vlr18(Decimal ab502vlr18) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502vlr18, ab502vlr18)) informeAlteracao(23); 
        this.ab502vlr18 = ab502vlr18;
    }

    public Decimal getAb502vlr19() {
        if (isLazy()) loadLazy();
        return ab502vlr19;
    }


    public void setAb502vlr19(Decimal ab502vlr19) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502vlr19, ab502vlr19)) informeAlteracao(24); 
        this.ab502vlr19 = ab502vlr19;
    }

    public String getAb502str0() {
        if (isLazy()) loadLazy();
        return ab502str0;
    }


    /**
     * The string columns continue the numbering: ab502str0 at position 24 reports 25, up to
     * ab502msg at position 29 reporting 30.
     */
    public void setAb502str0(String ab502str0) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502str0, ab502str0)) informeAlteracao(25); 
        this.ab502str0 = ab502str0;
    }

    public String getAb502str1() {
        if (isLazy()) loadLazy();
        return ab502str1;
    }


    public void setAb502str1(String ab502str1) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502str1, ab502str1)) informeAlteracao(26); 
        this.ab502str1 = ab502str1;
    }

    public String getAb502str2() {
        if (isLazy()) loadLazy();
        return ab502str2;
    }


    public void setAb502str2(String ab502str2) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502str2, ab502str2)) informeAlteracao(27); 
        this.ab502str2 = ab502str2;
    }

    public String getAb502str3() {
        if (isLazy()) loadLazy();
        return ab502str3;
    }


    public void setAb502str3(String ab502str3) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502str3, ab502str3)) informeAlteracao(28); 
        this.ab502str3 = ab502str3;
    }

    public String getAb502str4() {
        if (isLazy()) loadLazy();
        return ab502str4;
    }


    public void setAb502str4(String ab502str4) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502str4, ab502str4)) informeAlteracao(29); 
        this.ab502str4 = ab502str4;
    }

    public String getAb502msg() {
        if (isLazy()) loadLazy();
        return ab502msg;
    }


    public void setAb502msg(String ab502msg) {
        if (isLazy()) loadLazy();
        if (getValorId() != null && !isEquals(this.ab502msg, ab502msg)) informeAlteracao(30); 
        this.ab502msg = ab502msg;
    }

 /*  Lazy e Clonagem de Objetos   */
    public void ormQueryCreate(IResultSetControl rs, int offSet) throws Exception {

        // Result-set columns are read at offSet plus the propriedades position. For example, with
        // offSet 5 the id comes from column 5, the message from column 34 and the first custom
        // field from column 35.
        int i = offSet;
        this.ab502id = rs.getLong(0 + i);
        this.ab502versao = rs.getInteger(1 + i);
        // The references become lazy stubs holding only the key read from the row; their own rows
        // are fetched only when one of their accessors is used.
        this.ab50 = new Ab50(rs.getLong(2 + i), true); 
        this.aa60 = new Aa60(rs.getLong(3 + i), true); 
        this.ab502vlr0 = rs.getDecimal(4 + i); 
        this.ab502vlr1 = rs.getDecimal(5 + i); 
        this.ab502vlr2 = rs.getDecimal(6 + i); 
        this.ab502vlr3 = rs.getDecimal(7 + i); 
        this.ab502vlr4 = rs.getDecimal(8 + i); 
        this.ab502vlr5 = rs.getDecimal(9 + i); 
        this.ab502vlr6 = rs.getDecimal(10 + i); 
        this.ab502vlr7 = rs.getDecimal(11 + i); 
        this.ab502vlr8 = rs.getDecimal(12 + i); 
        this.ab502vlr9 = rs.getDecimal(13 + i); 
        this.ab502vlr10 = rs.getDecimal(14 + i); 
        this.ab502vlr11 = rs.getDecimal(15 + i); 
        this.ab502vlr12 = rs.getDecimal(16 + i); 
        this.ab502vlr13 = rs.getDecimal(17 + i); 
        this.ab502vlr14 = rs.getDecimal(18 + i); 
        this.ab502vlr15 = rs.getDecimal(19 + i); 
        this.ab502vlr16 = rs.getDecimal(20 + i); 
        this.ab502vlr17 = rs.getDecimal(21 + i); 
        this.ab502vlr18 = rs.getDecimal(22 + i); 
        this.ab502vlr19 = rs.getDecimal(23 + i); 
        this.ab502str0 = rs.getString(24 + i); 
        this.ab502str1 = rs.getString(25 + i); 
        this.ab502str2 = rs.getString(26 + i); 
        this.ab502str3 = rs.getString(27 + i); 
        this.ab502str4 = rs.getString(28 + i); 
        this.ab502msg = rs.getString(29 + i); 
        // Custom fields follow the 30 fixed columns in the order returned by getCustomFields. They
        // are read untyped and set with false as the third argument of setCustomFieldValue.
        PropriedadeCustom[] campoCustoms = super.getCustomFields(getClass());
        if (campoCustoms != null) {
            for (int j = 0; j < campoCustoms.length; j++) {
                setCustomFieldValue(campoCustoms[j].getNome(), rs.getObject(30 + i + j, MultiSQLType.NO_TYPED), false);
            }
        }

    }

    /**
     * Fetches a fresh copy by class and id, copies its state into this object and only then clears
     * isLazy, so a failed load leaves the object lazy and the next accessor tries again. The
     * not-found exception thrown inside the try is caught too and becomes the cause of the outer
     * one.
     */
    private void loadLazy() {
        try {
            EntidadeMultitec base = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
            if (base == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
            ormDuplicarLazy(base);
            isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * Requires an Ab502 argument, otherwise the cast throws. Fields are assigned by reference, so
     * this object and the source end up sharing the same Ab50, Aa60 and Decimal instances.
     */
    public void ormDuplicarLazy(EntidadeMultitec entidade) {
        
         Ab502 base = (Ab502) entidade; 
        this.ab502id = base.ab502id; 
        this.ab502versao = base.ab502versao; 
        this.ab50 = base.ab50; 
        this.aa60 = base.aa60; 
        this.ab502vlr0 = base.ab502vlr0; 
        this.ab502vlr1 = base.ab502vlr1; 
        this.ab502vlr2 = base.ab502vlr2; 
        this.ab502vlr3 = base.ab502vlr3; 
        this.ab502vlr4 = base.ab502vlr4; 
        this.ab502vlr5 = base.ab502vlr5; 
        this.ab502vlr6 = base.ab502vlr6; 
        this.ab502vlr7 = base.ab502vlr7; 
        this.ab502vlr8 = base.ab502vlr8; 
        this.ab502vlr9 = base.ab502vlr9; 
        this.ab502vlr10 = base.ab502vlr10; 
        this.ab502vlr11 = base.ab502vlr11; 
        this.ab502vlr12 = base.ab502vlr12; 
        this.ab502vlr13 = base.ab502vlr13; 
        this.ab502vlr14 = base.ab502vlr14; 
        this.ab502vlr15 = base.ab502vlr15; 
        this.ab502vlr16 = base.ab502vlr16; 
        this.ab502vlr17 = base.ab502vlr17; 
        this.ab502vlr18 = base.ab502vlr18; 
        this.ab502vlr19 = base.ab502vlr19; 
        this.ab502str0 = base.ab502str0; 
        this.ab502str1 = base.ab502str1; 
        this.ab502str2 = base.ab502str2; 
        this.ab502str3 = base.ab502str3; 
        this.ab502str4 = base.ab502str4; 
        this.ab502msg = base.ab502msg; 
        
        // Custom field values are copied by name from the source, using the same field list that
        // ormQueryCreate uses.
        PropriedadeCustom[] campoCustoms = super.getCustomFields(getClass());
        if (campoCustoms != null) {
            for (int i = 0; i < campoCustoms.length; i++) {
                setCustomFieldValue(campoCustoms[i].getNome(), base.getCustomFieldValue(campoCustoms[i].getNome()), false);
            }
        }

    }
    
    /**
     * Goes through the getters, so an unloaded instance is loaded first. The array is sized from
     * ormGetPropriedades, which must be long enough for position 30 plus the custom field count
     * when custom fields exist.
     */
    public Object[] ormGetValores() {
        
        Object[] valores = new Object[ormGetPropriedades().length];
        valores[0] = this.getAb502id();
        valores[1] = this.getAb502versao();
        // References are stored as their ids, matching the BIGINT columns ab502item and ab502uf. A
        // missing reference becomes null.
        valores[2] = this.getAb50() == null ? null : this.getAb50().getValorId();
        valores[3] = this.getAa60() == null ? null : this.getAa60().getValorId();
        valores[4] = this.getAb502vlr0();
        valores[5] = this.getAb502vlr1();
        valores[6] = this.getAb502vlr2();
        valores[7] = this.getAb502vlr3();
        valores[8] = this.getAb502vlr4();
        valores[9] = this.getAb502vlr5();
        valores[10] = this.getAb502vlr6();
        valores[11] = this.getAb502vlr7();
        valores[12] = this.getAb502vlr8();
        valores[13] = this.getAb502vlr9();
        valores[14] = this.getAb502vlr10();
        valores[15] = this.getAb502vlr11();
        valores[16] = this.getAb502vlr12();
        valores[17] = this.getAb502vlr13();
        valores[18] = this.getAb502vlr14();
        valores[19] = this.getAb502vlr15();
        valores[20] = this.getAb502vlr16();
        valores[21] = this.getAb502vlr17();
        valores[22] = this.getAb502vlr18();
        valores[23] = this.getAb502vlr19();
        valores[24] = this.getAb502str0();
        valores[25] = this.getAb502str1();
        valores[26] = this.getAb502str2();
        valores[27] = this.getAb502str3();
        valores[28] = this.getAb502str4();
        valores[29] = this.getAb502msg();
        PropriedadeCustom[] campoCustoms = super.getCustomFields(getClass());
        if (campoCustoms != null) {
            for (int i = 0; i < campoCustoms.length; i++) {
                // Custom values follow the fixed columns in the same order ormQueryCreate reads
                // them, starting at position 30.
                valores[i + 30] = getCustomFieldValue(campoCustoms[i].getNome());
            }
        }
        return valores;
    }

    public String getCampoId() {
        return "ab502id";
    }

    public Long getValorId() {
        return this.ab502id;
    }
        
    public void ormSetValorId(Long id) {
        this.ab502id = id;
    }  

    public String ormGetCampoVersao() {
        return "ab502versao";
    }
    
    /**
     * Goes through the setter, so changing the version of a record that has an id reports change 2
     * and triggers any pending lazy load.
     */
    public void ormSetValorVersao(int i) {
        this.setAb502versao(i);
    }

    /**
     * Unlike getAb502versao, this reads the field without a lazy load. Unboxing to int requires
     * ab502versao to be non-null.
     */
    public int ormGetValorVersao() {
        return ab502versao;
    }

    /**
     * Without custom fields the instance's own array is returned, not a copy. With custom fields
     * the array comes from criaPropriedadesAgrupadas.
     */
    public PropriedadeVO[] ormGetPropriedades() {
        PropriedadeCustom[] campoCustoms = super.getCustomFields(getClass());
        if (campoCustoms != null) {
            return criaPropriedadesAgrupadas(propriedades);
        } else return propriedades;
    }

    public String ormGetSequenceName() {
        return "ab_sequence";
    }

    /**
     * Matches ormQueryCreate, which reads the id from the first column at the offset.
     */
    @Override
    public int ormGetIndexId(int offSet) {
        return 0 + offSet;
    }

    /**
     * No validation rules are applied at this level, so every instance passes.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {
    }
        
    /**
     * Describes the two foreign keys: ab502item joins to ab50id and ab502uf joins to aa60id. Each
     * join records the setter that receives the joined object. getMethod looks the setter up on
     * the runtime class with the exact parameter types Ab50Base and Aa60Base, so changing a
     * setter's signature makes this throw a RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
        
        try {
            new Relacionamento();
            Relacionamento aux;
            
            /* Classe [Ab502]  JOIN   [ab50]    */
            aux = new Relacionamento();
            aux.setJoinName("ab50");
            aux.setEntidadeDoParametro(new Ab50());
            aux.setColunaObjeto("ab502item");
            aux.setColunaParametro("ab50id");
            aux.setMetodo(getClass().getMethod("setAb50", new Class[]{Ab50Base.class}));           
            lista.add(aux);
            
            /* Classe [Ab502]  JOIN   [aa60]    */
            aux = new Relacionamento();
            aux.setJoinName("aa60");
            aux.setEntidadeDoParametro(new Aa60());
            aux.setColunaObjeto("ab502uf");
            aux.setColunaParametro("aa60id");
            aux.setMetodo(getClass().getMethod("setAa60", new Class[]{Aa60Base.class}));           
            lista.add(aux);

           // Wrapped as unmodifiable because the list is cached in joins and shared by all later
           // calls on this instance.
           return Collections.unmodifiableList(lista);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);            
        }
    }


    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins == null) joins = criaRelacionamentos();
        return joins;
    }
    
    /**
     * Returns null rather than an empty list, so callers must handle null.
     */
    public List<Collection> ormGetRegistrosCascade() {
        return null;
    }

    /**
     * Matches join names case-insensitively and returns the first hit, so "AB50" finds the ab50
     * join. An unknown or null name yields null.
     */
    public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
        Relacionamento retorno = null;
        if (joins == null) joins = criaRelacionamentos();
        for (Relacionamento relacionamento : joins) {
            if (relacionamento.getJoinName().equalsIgnoreCase(nome)) {
                return relacionamento;
            }
        }
        return retorno;
    }

    /**
     * Builds a new mutable list on each call, holding the cached joins whose isCascadeJoin is
     * true; with none, the list is empty.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade(){
        if (joins == null) joins = criaRelacionamentos();
        List<Relacionamento> lista = new ArrayList<Relacionamento>();
        for (Relacionamento relacionamento : joins) {
            if (relacionamento.isCascadeJoin()) {
                lista.add(relacionamento);
            }
        }
        return lista;
    }

    /*    Hash Tools   */
    public boolean equals(Object outro) {
        // Two instances of exactly the same class are equal when their Ab50 ids and Aa60 ids
        // match; the record's own id, version and values are ignored. A null reference equals only
        // a null reference, and a reference with a null id equals only one with a null id. Reading
        // the other object's references through getters loads it if it is lazy.
        if (isLazy()) loadLazy();
        if (this == outro) return true;
        if (null == outro) return false;
        if (this.getClass() != outro.getClass()) return false;
        
        Ab502 o = (Ab502) outro;
        if (this.ab50 == null){
            if (o.getAb50() != null) return false;
        } else {
            if (o.getAb50() == null) return false;
            if (this.ab50.getValorId() == null) {
                if (o.getAb50().getValorId() != null) return false;
            } else if (!this.ab50.getValorId().equals(o.getAb50().getValorId())) return false;
        }
        if (this.aa60 == null){
            if (o.getAa60() != null) return false;
        } else {
            if (o.getAa60() == null) return false;
            if (this.aa60.getValorId() == null) {
                if (o.getAa60().getValorId() != null) return false;
            } else if (!this.aa60.getValorId().equals(o.getAa60().getValorId())) return false;
        }
       return true;
    }
    
    /**
     * Consistent with equals because only the two reference ids are used, joined as text and
     * hashed. For example, ids 12 and 3 give the key "123", the same key as ids 1 and 23, so those
     * two hash alike although equals tells them apart.
     */
    public int hashCode() {
        if (isLazy()) loadLazy();
        StringBuffer key = new StringBuffer("");
        key.append((ab50 != null && ab50.getValorId() != null) ? (Object) ab50.getValorId() : "");
        key.append((aa60 != null && aa60.getValorId() != null) ? (Object) aa60.getValorId() : "");
        return key.toString().hashCode();
    }
        
    /*    Common Methods   */
    public String toString() {
        // Builds "name=value" pairs joined by ";" for the 30 fixed columns, for example
        // "ab502id=7;ab502versao=1;ab502item=12;…". Custom fields are left out because the loop
        // walks propriedades, not ormGetPropriedades.
        if (isLazy()) loadLazy();
        int i = 0;
        StringBuilder retorno = new StringBuilder();
        Object[] valores = ormGetValores();
        for (PropriedadeVO propriedade : propriedades) {
            if (i != 0) {
                retorno.append(";");
            }
            retorno.append(propriedade.getNome()).append("=").append(valores[i]);
            i++;
        }
        return retorno.toString();
    }
}
