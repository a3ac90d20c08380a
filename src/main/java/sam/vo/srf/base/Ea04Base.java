/*
 * Maps one database record, keyed by the "ea04id" column and numbered from "ea_sequence", onto an
 * entity with a version counter, tax and value fields, five references to other entities and two
 * child sets. It works with the persistence layer of EntidadeMultitec. An entity built with
 * lazy=true holds only its id until a non-id getter or setter calls loadLazy, which fetches the
 * full record through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Four members must
 * agree on one column order: propriedades, ormQueryCreate, ormGetValores and the change numbers
 * that setters pass to informeAlteracao, with custom fields appended after the 39 fixed positions.
 * Relationships are built once, cached in joins, and used both for joins and for cascading the
 * child sets.
 */
package sam.vo.srf.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.cadastro.Aa60;
import sam.vo.cas.base.Aa60Base;
import cadastro.Ab13;
import cadastro.Ab17;
import cadastro.Ab19;
import sam.vo.cgs.base.Ab13Base;
import sam.vo.cgs.base.Ab17Base;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea04;
import sam.vo.srf.Ea041;
import sam.vo.srf.Ea042;

/**
 * Holds the state and the ORM hooks. Subclasses such as Ea04 supply the concrete type:
 * ormDuplicarLazy and equals cast to Ea04, so every instance handled here is expected to be an
 * Ea04.
 */
public abstract class Ea04Base extends EntidadeMultitec {

    /**
     * Primary key. Getters and setters never compare it against a stored value, and getValorId
     * reads it without a lazy load.
     */
    protected Long ea04id;
    protected Integer ea04versao;
    /**
     * The five entity references are held as stub objects or loaded objects. Only their ids reach
     * the row, in the columns ea04doc, ea04pfcd, ea04cfop, ea04uf and ea04dipamb.
     */
    protected Ea01 ea01;
    protected Ab17 ab17;
    protected Ab13 ab13;
    protected Decimal ea04txicms;
    protected Date ea04data;
    protected Decimal ea04vlrcontabil;
    protected Decimal ea04valor;
    protected Decimal ea04qt;
    protected Decimal ea04desconto;
    protected Decimal ea04bcicms;
    protected Decimal ea04icms;
    protected Decimal ea04isentasicms;
    protected Decimal ea04outrasicms;
    protected Decimal ea04bcipi;
    protected Decimal ea04ipi;
    protected Decimal ea04isentasipi;
    protected Decimal ea04outrasipi;
    protected String ea04obs;
    protected Decimal ea04vlrgia;
    protected Decimal ea04bcicmsst;
    protected Decimal ea04txicmsst;
    protected Decimal ea04icmsst;
    protected Integer ea04codantst;
    protected Decimal ea04item991;
    protected Decimal ea04item992;
    protected Decimal ea04item993;
    protected Decimal ea04item997;
    protected Decimal ea04item998;
    protected Decimal ea04item999;
    protected Decimal ea04icmsstcomp;
    protected Decimal ea04bcicmsstrem;
    protected Decimal ea04icmsstrem;
    protected Integer ea04apuripi;
    protected Integer ea04st;
    protected Aa60 aa60;
    protected Ab19 ab19;
    protected Decimal ea04vlrdipamb;
    /**
     * Both child sets start as EmptySet placeholders. While a set is an EmptySet it has not been
     * fetched from the database and holds nothing of its own.
     */
    protected Set<Ea041> ea041s;
    protected Set<Ea042> ea042s;
    /**
     * Column names and JDBC types in the exact order used by ormQueryCreate and ormGetValores, 39
     * entries at positions 0 to 38. Reordering or inserting an entry here without changing both
     * methods and the informeAlteracao numbers misaligns every later column. Foreign keys are
     * listed by their column name, for example ea04doc at position 2 for ea01. The array is per
     * instance and is returned as is by ormGetPropriedades when no custom fields exist.
     */
    PropriedadeVO[] propriedades = { new PropriedadeVO("ea04id",Types.BIGINT), new PropriedadeVO("ea04versao",Types.INTEGER),
            new PropriedadeVO("ea04doc",Types.BIGINT), new PropriedadeVO("ea04pfcd",Types.BIGINT), new PropriedadeVO("ea04cfop",Types.BIGINT),
            new PropriedadeVO("ea04txicms",Types.DOUBLE), new PropriedadeVO("ea04data",Types.DATE),
            new PropriedadeVO("ea04vlrcontabil",Types.DOUBLE), new PropriedadeVO("ea04valor",Types.DOUBLE), new PropriedadeVO("ea04qt",Types.DOUBLE),
            new PropriedadeVO("ea04desconto",Types.DOUBLE), new PropriedadeVO("ea04bcicms",Types.DOUBLE), new PropriedadeVO("ea04icms",Types.DOUBLE),
            new PropriedadeVO("ea04isentasicms",Types.DOUBLE), new PropriedadeVO("ea04outrasicms",Types.DOUBLE),
            new PropriedadeVO("ea04bcipi",Types.DOUBLE), new PropriedadeVO("ea04ipi",Types.DOUBLE), new PropriedadeVO("ea04isentasipi",Types.DOUBLE),
            new PropriedadeVO("ea04outrasipi",Types.DOUBLE), new PropriedadeVO("ea04obs",Types.VARCHAR), new PropriedadeVO("ea04vlrgia",Types.DOUBLE),
            new PropriedadeVO("ea04bcicmsst",Types.DOUBLE), new PropriedadeVO("ea04txicmsst",Types.DOUBLE),
            new PropriedadeVO("ea04icmsst",Types.DOUBLE), new PropriedadeVO("ea04codantst",Types.INTEGER),
            new PropriedadeVO("ea04item991",Types.DOUBLE), new PropriedadeVO("ea04item992",Types.DOUBLE),
            new PropriedadeVO("ea04item993",Types.DOUBLE), new PropriedadeVO("ea04item997",Types.DOUBLE),
            new PropriedadeVO("ea04item998",Types.DOUBLE), new PropriedadeVO("ea04item999",Types.DOUBLE),
            new PropriedadeVO("ea04icmsstcomp",Types.DOUBLE), new PropriedadeVO("ea04bcicmsstrem",Types.DOUBLE),
            new PropriedadeVO("ea04icmsstrem",Types.DOUBLE), new PropriedadeVO("ea04apuripi",Types.INTEGER), new PropriedadeVO("ea04st",Types.INTEGER),
            new PropriedadeVO("ea04uf",Types.BIGINT), new PropriedadeVO("ea04dipamb",Types.BIGINT), new PropriedadeVO("ea04vlrdipamb",Types.DOUBLE) };
    /**
     * Cache of the seven relationships. It is filled on first use by ormGetAllRelacionamentos,
     * ormGetRelacionamentoByName or ormGetRelacionamentosCascade, and holds an unmodifiable list.
     */
    private List<Relacionamento> joins;

    /**
     * Starts the version at 1 and puts EmptySet placeholders in both child sets, so the first read
     * of either set goes to the database. With lazy=true, only the id is meaningful until loadLazy
     * runs.
     */
    public Ea04Base(Long id, boolean lazy) {
        super(lazy);
        ea04id = id;
        ea04versao= 1;
        ea041s = new EmptySet<Ea041>();
        ea042s = new EmptySet<Ea042>();
    }

    /**
     * Returns the id without triggering a lazy load, so a stub can be identified without a
     * database call.
     */
    public Long getEa04id() {
        return ea04id;
    }

    public void setEa04id(Long id) {
        ea04id = id;
    }

    /**
     * Every non-id getter follows the same pattern: if the entity is still a lazy stub, the full
     * record is loaded first, so the caller never sees the unloaded defaults.
     */
    public Integer getEa04versao() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04versao;
    }

    /**
     * Every setter loads lazily first, so the comparison is made against the stored value and not
     * against an unloaded null. A change is reported only when the id is non-null. The number
     * passed to informeAlteracao is the property's position in propriedades plus one: ea04versao
     * sits at position 1, so it reports 2.
     */
    public void setEa04versao(Integer versao) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04versao, versao)) {
                informeAlteracao(2);
            }
        }
        ea04versao= versao;
    }

    public Ea01 getEa01() {
        if (isLazy()) {
            loadLazy();
        }
        return ea01;
    }

    /**
     * The parameter is typed as the base class but is cast to Ea01, so it must be an Ea01 or null.
     * Otherwise the cast throws ClassCastException after any change has already been reported.
     * Equality of references is delegated to isEquals. ea04doc is position 2, so the change number
     * is 3.
     */
    public void setEa01(Ea01Base um) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
              if (!isEquals(ea01, um)) {
                   informeAlteracao(3);
              }
        }
        ea01 = (Ea01) um;
    }

    public Ab17 getAb17() {
        if (isLazy()) {
            loadLazy();
        }
        return ab17;
    }

    /**
     * Same pattern as setEa01. ab17 maps to ea04pfcd at position 3, so it reports 4. The argument
     * must be an Ab17 or null.
     */
    public void setAb17(Ab17Base um) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
              if (!isEquals(ab17, um)) {
                   informeAlteracao(4);
              }
        }
        ab17 = (Ab17) um;
    }

    public Ab13 getAb13() {
        if (isLazy()) {
            loadLazy();
        }
        return ab13;
    }

    /**
     * ab13 maps to ea04cfop at position 4, so it reports 5. The argument must be an Ab13 or null.
     */
    public void setAb13(Ab13Base um) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
              if (!isEquals(ab13, um)) {
                   informeAlteracao(5);
              }
        }
        ab13 = (Ab13) um;
    }

    public Decimal getEa04txicms() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04txicms;
    }

    /**
     * First plain value property: ea04txicms at position 5 reports 6. The value also takes part in
     * equals and hashCode, so changing it on an entity held in a hash set changes its bucket.
     */
    public void setEa04txicms(Decimal txicms) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04txicms, txicms)) {
                informeAlteracao(6);
            }
        }
        ea04txicms= txicms;
    }

    public Date getEa04data() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04data;
    }

    /**
     * The Date is stored as given. ormGetValores converts it to java.sql.Date only when producing
     * row values.
     */
    public void setEa04data(Date data) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04data, data)) {
                informeAlteracao(7);
            }
        }
        ea04data= data;
    }

    public Decimal getEa04vlrcontabil() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04vlrcontabil;
    }

    public void setEa04vlrcontabil(Decimal vlrcontabil) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04vlrcontabil, vlrcontabil)) {
                informeAlteracao(8);
            }
        }
        ea04vlrcontabil= vlrcontabil;
    }

    public Decimal getEa04valor() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04valor;
    }

    public void setEa04valor(Decimal valor) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04valor, valor)) {
                informeAlteracao(9);
            }
        }
        ea04valor= valor;
    }

    public Decimal getEa04qt() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04qt;
    }

    public void setEa04qt(Decimal qt) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04qt, qt)) {
                informeAlteracao(10);
            }
        }
        ea04qt= qt;
    }

    public Decimal getEa04desconto() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04desconto;
    }

    public void setEa04desconto(Decimal desconto) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04desconto, desconto)) {
                informeAlteracao(11);
            }
        }
        ea04desconto= desconto;
    }

    public Decimal getEa04bcicms() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04bcicms;
    }

    public void setEa04bcicms(Decimal bcicms) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04bcicms, bcicms)) {
                informeAlteracao(12);
            }
        }
        ea04bcicms= bcicms;
    }

    public Decimal getEa04icms() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04icms;
    }

    public void setEa04icms(Decimal icms) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04icms, icms)) {
                informeAlteracao(13);
            }
        }
        ea04icms= icms;
    }

    public Decimal getEa04isentasicms() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04isentasicms;
    }

    public void setEa04isentasicms(Decimal isentasicms) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04isentasicms, isentasicms)) {
                informeAlteracao(14);
            }
        }
        ea04isentasicms= isentasicms;
    }

    public Decimal getEa04outrasicms() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04outrasicms;
    }

    public void setEa04outrasicms(Decimal outrasicms) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04outrasicms, outrasicms)) {
                informeAlteracao(15);
            }
        }
        ea04outrasicms= outrasicms;
    }

    public Decimal getEa04bcipi() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04bcipi;
    }

    public void setEa04bcipi(Decimal bcipi) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04bcipi, bcipi)) {
                informeAlteracao(16);
            }
        }
        ea04bcipi= bcipi;
    }

    public Decimal getEa04ipi() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04ipi;
    }

    public void setEa04ipi(Decimal ipi) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04ipi, ipi)) {
                informeAlteracao(17);
            }
        }
        ea04ipi= ipi;
    }

    public Decimal getEa04isentasipi() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04isentasipi;
    }

    public void setEa04isentasipi(Decimal isentasipi) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04isentasipi, isentasipi)) {
                informeAlteracao(18);
            }
        }
        ea04isentasipi= isentasipi;
    }

    public Decimal getEa04outrasipi() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04outrasipi;
    }

    public void setEa04outrasipi(Decimal outrasipi) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04outrasipi, outrasipi)) {
                informeAlteracao(19);
            }
        }
        ea04outrasipi= outrasipi;
    }

    public String getEa04obs() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04obs;
    }

    /**
     * ea04obs at position 19 reports 20. It is the only String property, read with rs.getString in
     * ormQueryCreate.
     */
    public void setEa04obs(String obs) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04obs, obs)) {
                informeAlteracao(20);
            }
        }
        ea04obs= obs;
    }

    public Decimal getEa04vlrgia() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04vlrgia;
    }

    public void setEa04vlrgia(Decimal vlrgia) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04vlrgia, vlrgia)) {
                informeAlteracao(21);
            }
        }
        ea04vlrgia= vlrgia;
    }

    public Decimal getEa04bcicmsst() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04bcicmsst;
    }

    public void setEa04bcicmsst(Decimal bcicmsst) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04bcicmsst, bcicmsst)) {
                informeAlteracao(22);
            }
        }
        ea04bcicmsst= bcicmsst;
    }

    public Decimal getEa04txicmsst() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04txicmsst;
    }

    public void setEa04txicmsst(Decimal txicmsst) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04txicmsst, txicmsst)) {
                informeAlteracao(23);
            }
        }
        ea04txicmsst= txicmsst;
    }

    public Decimal getEa04icmsst() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04icmsst;
    }

    public void setEa04icmsst(Decimal icmsst) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04icmsst, icmsst)) {
                informeAlteracao(24);
            }
        }
        ea04icmsst= icmsst;
    }

    public Integer getEa04codantst() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04codantst;
    }

    /**
     * One of four Integer properties, along with ea04versao, ea04apuripi and ea04st. It is read
     * with rs.getInteger at position 24 and reports 25.
     */
    public void setEa04codantst(Integer codantst) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04codantst, codantst)) {
                informeAlteracao(25);
            }
        }
        ea04codantst= codantst;
    }

    public Decimal getEa04item991() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04item991;
    }

    /**
     * The item properties skip from 993 to 997 in name only. Their positions, 25 to 30, are
     * contiguous, so the change numbers run 26 to 31 without a gap.
     */
    public void setEa04item991(Decimal item991) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04item991, item991)) {
                informeAlteracao(26);
            }
        }
        ea04item991= item991;
    }

    public Decimal getEa04item992() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04item992;
    }

    public void setEa04item992(Decimal item992) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04item992, item992)) {
                informeAlteracao(27);
            }
        }
        ea04item992= item992;
    }

    public Decimal getEa04item993() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04item993;
    }

    public void setEa04item993(Decimal item993) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04item993, item993)) {
                informeAlteracao(28);
            }
        }
        ea04item993= item993;
    }

    public Decimal getEa04item997() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04item997;
    }

    public void setEa04item997(Decimal item997) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04item997, item997)) {
                informeAlteracao(29);
            }
        }
        ea04item997= item997;
    }

    public Decimal getEa04item998() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04item998;
    }

    public void setEa04item998(Decimal item998) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04item998, item998)) {
                informeAlteracao(30);
            }
        }
        ea04item998= item998;
    }

    public Decimal getEa04item999() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04item999;
    }

    public void setEa04item999(Decimal item999) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04item999, item999)) {
                informeAlteracao(31);
            }
        }
        ea04item999= item999;
    }

    public Decimal getEa04icmsstcomp() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04icmsstcomp;
    }

    public void setEa04icmsstcomp(Decimal icmsstcomp) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04icmsstcomp, icmsstcomp)) {
                informeAlteracao(32);
            }
        }
        ea04icmsstcomp= icmsstcomp;
    }

    public Decimal getEa04bcicmsstrem() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04bcicmsstrem;
    }

    public void setEa04bcicmsstrem(Decimal bcicmsstrem) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04bcicmsstrem, bcicmsstrem)) {
                informeAlteracao(33);
            }
        }
        ea04bcicmsstrem= bcicmsstrem;
    }

    public Decimal getEa04icmsstrem() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04icmsstrem;
    }

    public void setEa04icmsstrem(Decimal icmsstrem) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04icmsstrem, icmsstrem)) {
                informeAlteracao(34);
            }
        }
        ea04icmsstrem= icmsstrem;
    }

    public Integer getEa04apuripi() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04apuripi;
    }

    /**
     * ea04apuripi at position 34 reports 35.
     */
    public void setEa04apuripi(Integer apuripi) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04apuripi, apuripi)) {
                informeAlteracao(35);
            }
        }
        ea04apuripi= apuripi;
    }

    public Integer getEa04st() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04st;
    }

    /**
     * ea04st at position 35 reports 36. It is the last plain property before the two optional
     * references.
     */
    public void setEa04st(Integer st) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04st, st)) {
                informeAlteracao(36);
            }
        }
        ea04st= st;
    }

    public Aa60 getAa60() {
        if (isLazy()) {
            loadLazy();
        }
        return aa60;
    }

    /**
     * aa60 maps to column ea04uf at position 36, so it reports 37. The argument must be an Aa60 or
     * null. This reference may legitimately be null after loading, because ormQueryCreate leaves
     * it null when the column is null.
     */
    public void setAa60(Aa60Base um) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
              if (!isEquals(aa60, um)) {
                   informeAlteracao(37);
              }
        }
        aa60 = (Aa60) um;
    }

    public Ab19 getAb19() {
        if (isLazy()) {
            loadLazy();
        }
        return ab19;
    }

    /**
     * ab19 maps to column ea04dipamb at position 37, so it reports 38. Like aa60, it is null when
     * its column is null in the row.
     */
    public void setAb19(Ab19Base um) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
              if (!isEquals(ab19, um)) {
                   informeAlteracao(38);
              }
        }
        ab19 = (Ab19) um;
    }

    public Decimal getEa04vlrdipamb() {
        if (isLazy()) {
            loadLazy();
        }
        return ea04vlrdipamb;
    }

    /**
     * Last fixed property, at position 38, reporting 39. Custom fields start immediately after it,
     * at position 39.
     */
    public void setEa04vlrdipamb(Decimal vlrdipamb) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null) {
            if (!isEquals(ea04vlrdipamb, vlrdipamb)) {
                informeAlteracao(39);
            }
        }
        ea04vlrdipamb= vlrdipamb;
    }

    /**
     * The first call replaces the placeholder with a set fetched by the DAO, matching children
     * whose "ea041lct" column holds this id. Later calls return that same set without another
     * query. If setEa041s stored null, null is returned, because null is not an EmptySet.
     */
    public Set<Ea041> getEa041s() {
        if (isLazy()) {
            loadLazy();
        }
        if (ea041s instanceof EmptySet) {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            ea041s = dao.getSetLazy(this, "ea041lct", Ea041.class);
        }
        return ea041s;
    }

    /**
     * Replaces the set directly. It does not load lazily or report a change, and the children's
     * back-reference to this entity is not updated.
     */
    public void setEa041s(Set<Ea041> ea041s) {
        this.ea041s = ea041s;
    }

    /**
     * Target of the "ea041s" relationship through reflection when child rows are joined. A null
     * child is ignored. A null set is replaced by a new PersistSet. A placeholder set is replaced
     * by a fresh empty PersistSet while inLoadLazy is set, and otherwise by the DAO-fetched set,
     * so existing children are kept before the new one is added.
     */
    public void addToEa041s(Ea041 um) {
        if (um == null) {
            return;
        }
        if (isLazy()) loadLazy();
        if (this.ea041s == null) {
             this.ea041s = new PersistSet<Ea041>(Ea041.class);
        }
        if (this.ea041s instanceof EmptySet) {
            if (inLoadLazy) {
                this.ea041s = new PersistSet<Ea041>(Ea041.class);
            } else {
                EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
                this.ea041s = dao.getSetLazy(this, "ea041lct", Ea041.class);
            }
        }
        // Points the child at this entity before adding it, so every child in the set refers back
        // to its owner.
        um.setEa04(this);
        this.ea041s.add(um);
    }

    public Set<Ea042> getEa042s() {
        if (isLazy()) {
            loadLazy();
        }
        if (ea042s instanceof EmptySet) {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            ea042s = dao.getSetLazy(this, "ea042lct", Ea042.class);
        }
        return ea042s;
    }

    public void setEa042s(Set<Ea042> ea042s) {
        this.ea042s = ea042s;
    }

    /**
     * Same steps as addToEa041s for the second child set, which joins on "ea042lct". The same
     * null, placeholder and back-reference handling applies.
     */
    public void addToEa042s(Ea042 um) {
        if (um == null) {
            return;
        }
        if (isLazy()) loadLazy();
        if (this.ea042s == null) {
             this.ea042s = new PersistSet<Ea042>(Ea042.class);
        }
        if (this.ea042s instanceof EmptySet) {
            if (inLoadLazy) {
                this.ea042s = new PersistSet<Ea042>(Ea042.class);
            } else {
                EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
                this.ea042s = dao.getSetLazy(this, "ea042lct", Ea042.class);
            }
        }
        um.setEa04(this);
        this.ea042s.add(um);
    }

    /**
     * Performs no checks, so saving an instance of this type never fails validation here.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {
    }

    /**
     * Fills every field from the row, starting at column offset, so this entity's columns can sit
     * anywhere inside a wider joined row. With offset 10, ea04id comes from column 10,
     * ea04vlrdipamb from column 48, and the first custom field from column 49. References become
     * lazy stubs holding only the foreign-key id.
     */
    @Override
    public void ormQueryCreate(IResultSetControl rs, int offset) throws Exception {
        ea04id = rs.getLong(0 +offset);
        ea04versao= rs.getInteger(1 +offset);
        // ea01, ab17 and ab13 always receive a stub object, even when the column value is null, in
        // which case the stub's id is null.
        ea01 = new Ea01(rs.getLong(2 +offset),true);
        ab17 = new Ab17(rs.getLong(3 +offset),true);
        ab13 = new Ab13(rs.getLong(4 +offset),true);
        ea04txicms= rs.getDecimal(5 +offset);
        ea04data= rs.getDate(6 +offset);
        ea04vlrcontabil= rs.getDecimal(7 +offset);
        ea04valor= rs.getDecimal(8 +offset);
        ea04qt= rs.getDecimal(9 +offset);
        ea04desconto= rs.getDecimal(10 +offset);
        ea04bcicms= rs.getDecimal(11 +offset);
        ea04icms= rs.getDecimal(12 +offset);
        ea04isentasicms= rs.getDecimal(13 +offset);
        ea04outrasicms= rs.getDecimal(14 +offset);
        ea04bcipi= rs.getDecimal(15 +offset);
        ea04ipi= rs.getDecimal(16 +offset);
        ea04isentasipi= rs.getDecimal(17 +offset);
        ea04outrasipi= rs.getDecimal(18 +offset);
        ea04obs= rs.getString(19 +offset);
        ea04vlrgia= rs.getDecimal(20 +offset);
        ea04bcicmsst= rs.getDecimal(21 +offset);
        ea04txicmsst= rs.getDecimal(22 +offset);
        ea04icmsst= rs.getDecimal(23 +offset);
        ea04codantst= rs.getInteger(24 +offset);
        ea04item991= rs.getDecimal(25 +offset);
        ea04item992= rs.getDecimal(26 +offset);
        ea04item993= rs.getDecimal(27 +offset);
        ea04item997= rs.getDecimal(28 +offset);
        ea04item998= rs.getDecimal(29 +offset);
        ea04item999= rs.getDecimal(30 +offset);
        ea04icmsstcomp= rs.getDecimal(31 +offset);
        ea04bcicmsstrem= rs.getDecimal(32 +offset);
        ea04icmsstrem= rs.getDecimal(33 +offset);
        ea04apuripi= rs.getInteger(34 +offset);
        ea04st= rs.getInteger(35 +offset);
        // aa60 and ab19 are set to null when their column is null, so callers must null-check
        // these two references.
        aa60 = rs.getLong(36 +offset)==null?null:new Aa60(rs.getLong(36 +offset),true);
        ab19 = rs.getLong(37 +offset)==null?null:new Ab19(rs.getLong(37 +offset),true);
        ea04vlrdipamb= rs.getDecimal(38 +offset);
        // Loop para colocar o valor de objetos customizados
        PropriedadeCustom[] propriedadesCustom = super.getCustomFields(getClass());
        if (propriedadesCustom != null) {
            for (int i = 0; i < propriedadesCustom.length; i++) {
                  setCustomFieldValue(propriedadesCustom[i].getNome(), rs.getObject(39 +offset + i,MultiSQLType.NO_TYPED),false);
            }
        }
    }

    /**
     * Fetches a complete copy of the record by class and id, copies its fields in, and only then
     * clears isLazy. If any step fails, the entity stays lazy and the next access tries again. A
     * missing record raises MultitecRuntimeException inside the try block, which the catch then
     * wraps in a second MultitecRuntimeException with the first as its cause.
     */
    private void loadLazy() {
        try {
            // Relies on getValorId reading the id field directly. If the lookup went through a
            // lazy getter, loading would recurse into itself.
            EntidadeMultitec temp = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
            if (temp == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
            } else {
                ormDuplicarLazy(temp);
                isLazy = false;
            }
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * Copies every field from a loaded Ea04 by reference. The argument must be an Ea04, or the
     * cast throws. Custom values are copied by name through the same getCustomFields order.
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec em) {
          Ea04 temp =(Ea04) em;
          ea04id= temp.ea04id;
          ea04versao= temp.ea04versao;
          ea01= temp.ea01;
          ab17= temp.ab17;
          ab13= temp.ab13;
          ea04txicms= temp.ea04txicms;
          ea04data= temp.ea04data;
          ea04vlrcontabil= temp.ea04vlrcontabil;
          ea04valor= temp.ea04valor;
          ea04qt= temp.ea04qt;
          ea04desconto= temp.ea04desconto;
          ea04bcicms= temp.ea04bcicms;
          ea04icms= temp.ea04icms;
          ea04isentasicms= temp.ea04isentasicms;
          ea04outrasicms= temp.ea04outrasicms;
          ea04bcipi= temp.ea04bcipi;
          ea04ipi= temp.ea04ipi;
          ea04isentasipi= temp.ea04isentasipi;
          ea04outrasipi= temp.ea04outrasipi;
          ea04obs= temp.ea04obs;
          ea04vlrgia= temp.ea04vlrgia;
          ea04bcicmsst= temp.ea04bcicmsst;
          ea04txicmsst= temp.ea04txicmsst;
          ea04icmsst= temp.ea04icmsst;
          ea04codantst= temp.ea04codantst;
          ea04item991= temp.ea04item991;
          ea04item992= temp.ea04item992;
          ea04item993= temp.ea04item993;
          ea04item997= temp.ea04item997;
          ea04item998= temp.ea04item998;
          ea04item999= temp.ea04item999;
          ea04icmsstcomp= temp.ea04icmsstcomp;
          ea04bcicmsstrem= temp.ea04bcicmsstrem;
          ea04icmsstrem= temp.ea04icmsstrem;
          ea04apuripi= temp.ea04apuripi;
          ea04st= temp.ea04st;
          aa60= temp.aa60;
          ab19= temp.ab19;
          ea04vlrdipamb= temp.ea04vlrdipamb;
          // The child sets are shared with the fetched instance rather than copied. They may still
          // be EmptySet placeholders, to be fetched on first access.
          ea041s= temp.ea041s;
          ea042s= temp.ea042s;
          // Loop para colocar o valor de objetos customizados
          PropriedadeCustom[] propriedadesCustom = super.getCustomFields(getClass());
            if (propriedadesCustom != null) {
            for (int i = 0; i < propriedadesCustom.length; i++) {
                  setCustomFieldValue(propriedadesCustom[i].getNome(), temp.getCustomFieldValue(propriedadesCustom[i].getNome()),false);
            }
        }
    }

    /**
     * Produces one value per entry of ormGetPropriedades, including custom slots, in the same
     * order as propriedades. It reads through the getters, so a lazy stub is fully loaded first.
     */
    @Override
    public Object[] ormGetValores() {
        Object[] resultado = new Object[ormGetPropriedades().length];
        resultado[0] = getEa04id();
        resultado[1] = getEa04versao();
        // References are reduced to their ids, or to null when the reference or its id is absent.
        // These ids fill the foreign-key columns ea04doc, ea04pfcd and ea04cfop.
        resultado[2] = getEa01()==null?null:getEa01().getValorId();
        resultado[3] = getAb17()==null?null:getAb17().getValorId();
        resultado[4] = getAb13()==null?null:getAb13().getValorId();
        resultado[5] = getEa04txicms();
        // Converts to java.sql.Date for the DATE column declared in propriedades, keeping the same
        // millisecond time value.
        resultado[6] = getEa04data()==null?null:new java.sql.Date(getEa04data().getTime());
        resultado[7] = getEa04vlrcontabil();
        resultado[8] = getEa04valor();
        resultado[9] = getEa04qt();
        resultado[10] = getEa04desconto();
        resultado[11] = getEa04bcicms();
        resultado[12] = getEa04icms();
        resultado[13] = getEa04isentasicms();
        resultado[14] = getEa04outrasicms();
        resultado[15] = getEa04bcipi();
        resultado[16] = getEa04ipi();
        resultado[17] = getEa04isentasipi();
        resultado[18] = getEa04outrasipi();
        resultado[19] = getEa04obs();
        resultado[20] = getEa04vlrgia();
        resultado[21] = getEa04bcicmsst();
        resultado[22] = getEa04txicmsst();
        resultado[23] = getEa04icmsst();
        resultado[24] = getEa04codantst();
        resultado[25] = getEa04item991();
        resultado[26] = getEa04item992();
        resultado[27] = getEa04item993();
        resultado[28] = getEa04item997();
        resultado[29] = getEa04item998();
        resultado[30] = getEa04item999();
        resultado[31] = getEa04icmsstcomp();
        resultado[32] = getEa04bcicmsstrem();
        resultado[33] = getEa04icmsstrem();
        resultado[34] = getEa04apuripi();
        resultado[35] = getEa04st();
        resultado[36] = getAa60()==null?null:getAa60().getValorId();
        resultado[37] = getAb19()==null?null:getAb19().getValorId();
        resultado[38] = getEa04vlrdipamb();
        // Loop para colocar o valor de objetos customizados
        PropriedadeCustom[] propriedadesCustom = super.getCustomFields(getClass());
        if (propriedadesCustom != null) {
            for (int i = 0; i < propriedadesCustom.length; i++) {
                // Custom values fill positions 39 onward. The array was sized from
                // ormGetPropriedades, which includes them when custom fields exist.
                resultado[39 + i] = getCustomFieldValue(propriedadesCustom[i].getNome());
            }
        }
        return resultado;
    }

    @Override
    public String getCampoId() {
        return "ea04id";
    }

    /**
     * Reads the field without a lazy load. loadLazy and every setter's change check depend on
     * this.
     */
    @Override
    public Long getValorId() {
        return ea04id;
    }

    @Override
    public void ormSetValorId(Long id) {
        ea04id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ea04versao";
    }

    /**
     * Goes through setEa04versao, so it loads a stub and reports change 2 when the id is set and
     * the version differs.
     */
    @Override
    public void ormSetValorVersao(int i) {
        setEa04versao(i);
    }

    /**
     * Reads the field directly without a lazy load, so an unloaded stub returns the 1 set by the
     * constructor. The Integer is unboxed, so a null version throws NullPointerException.
     */
    @Override
    public int ormGetValorVersao() {
        return ea04versao;
    }

    /**
     * Returns the base array unchanged when there are no custom fields. Otherwise it returns the
     * result of criaPropriedadesAgrupadas, which holds the extra custom entries that
     * ormQueryCreate and ormGetValores place from position 39.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // Verifica se existem propriedades customizadas
        if (super.getCustomFields(getClass()) != null) {
            return criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "ea_sequence";
    }

    /**
     * The id is the first column of this entity's block, matching ormQueryCreate, which reads
     * ea04id at 0 + offset.
     */
    @Override
    public int ormGetIndexId(int offset) {
        return 0 + offset;
    }

     /**
      * Builds the seven relationships once. Five are references: each maps a foreign-key column of
      * this record to the target's id column, with a setter that takes the base class. Two are
      * cascade joins: each maps ea04id to the child's owner column, with the matching addTo
      * method. A missing method makes getMethod throw, and that is rethrown as a RuntimeException.
      */
     private List<Relacionamento> criaRelacionamentos() {
         List<Relacionamento> tempJoins = new ArrayList<Relacionamento>(7);
         try {
               Relacionamento temp = new Relacionamento();
               temp = new Relacionamento();
               temp.setJoinName("ea01");
               temp.setEntidadeDoParametro(new Ea01());
               temp.setColunaObjeto("ea04doc");
               temp.setColunaParametro("ea01id");
               // getMethod looks the setter up on the runtime subclass. It finds the public method
               // declared here with the exact Ea01Base parameter type.
               temp.setMetodo(getClass().getMethod("setEa01", Ea01Base.class));
               tempJoins.add(temp);
               temp = new Relacionamento();
               temp.setJoinName("ab17");
               temp.setEntidadeDoParametro(new Ab17());
               temp.setColunaObjeto("ea04pfcd");
               temp.setColunaParametro("ab17id");
               temp.setMetodo(getClass().getMethod("setAb17", Ab17Base.class));
               tempJoins.add(temp);
               temp = new Relacionamento();
               temp.setJoinName("ab13");
               temp.setEntidadeDoParametro(new Ab13());
               temp.setColunaObjeto("ea04cfop");
               temp.setColunaParametro("ab13id");
               temp.setMetodo(getClass().getMethod("setAb13", Ab13Base.class));
               tempJoins.add(temp);
               temp = new Relacionamento();
               temp.setJoinName("aa60");
               temp.setEntidadeDoParametro(new Aa60());
               temp.setColunaObjeto("ea04uf");
               temp.setColunaParametro("aa60id");
               temp.setMetodo(getClass().getMethod("setAa60", Aa60Base.class));
               tempJoins.add(temp);
               temp = new Relacionamento();
               temp.setJoinName("ab19");
               temp.setEntidadeDoParametro(new Ab19());
               temp.setColunaObjeto("ea04dipamb");
               temp.setColunaParametro("ab19id");
               temp.setMetodo(getClass().getMethod("setAb19", Ab19Base.class));
               tempJoins.add(temp);
               temp = new Relacionamento();
               temp.setJoinName("ea041s");
               temp.setCascadeJoin(true);
               temp.setEntidadeDoParametro(new Ea041());
               temp.setColunaObjeto("ea04id");
               temp.setColunaParametro("ea041lct");
               // The addTo method is looked up by the runtime class of the Ea041 just created,
               // which matches the Ea041 parameter of addToEa041s.
               temp.setMetodo(getClass().getMethod("addToEa041s", temp.getEntidadeDoParametro().getClass()));
               tempJoins.add(temp);
               temp = new Relacionamento();
               temp.setJoinName("ea042s");
               temp.setCascadeJoin(true);
               temp.setEntidadeDoParametro(new Ea042());
               temp.setColunaObjeto("ea04id");
               temp.setColunaParametro("ea042lct");
               temp.setMetodo(getClass().getMethod("addToEa042s", temp.getEntidadeDoParametro().getClass()));
               tempJoins.add(temp);
         } catch (Exception e) {
             throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
         }
         // The cached list cannot be modified, so callers that need a filtered list, as
         // ormGetRelacionamentosCascade does, build their own.
         return Collections.unmodifiableList(tempJoins);
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins == null) {
            joins =criaRelacionamentos();
        }
        return joins;
    }

    /**
     * Reads the fields directly without a lazy load. Sets still holding an EmptySet placeholder,
     * never fetched or added to, are left out, so nothing is cascaded for them.
     */
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> temp = new ArrayList<Collection>();
        if (!(ea041s instanceof EmptySet)) {
             temp.add(ea041s);
        }
        if (!(ea042s instanceof EmptySet)) {
             temp.add(ea042s);
        }
        return temp;
    }

    /**
     * Matches by join name, ignoring case, so "EA041S" finds the "ea041s" relationship. Returns
     * null when no name matches.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String nomeDoJoin) throws Exception {
        if (joins == null) {
            joins =criaRelacionamentos();
        }
        for (Relacionamento temp : joins) {
            if (temp.getJoinName().equalsIgnoreCase(nomeDoJoin)) {
                return temp;
            }
        }
        return null;
    }

    /**
     * Returns a new list on each call with only the cascade relationships: the two child-set
     * joins, ea041s and ea042s.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null) {
            joins =criaRelacionamentos();
        }
        List<Relacionamento> tempList = new ArrayList<Relacionamento>();
        for (Relacionamento temp : joins) {
            if (temp.isCascadeJoin()){
                tempList.add(temp);
            }
        }
        return tempList;
    }

    /**
     * Loads this entity, then compares only four things: the ids of ea01, ab17 and ab13, and
     * ea04txicms. Two records with different ea04id values but equal in these four are equal. The
     * class check is exact, so a subclass instance never equals an Ea04. The other side's getters
     * load it lazily if needed.
     */
    @Override
    public boolean equals(Object inObj) {
        if (isLazy()) {
            loadLazy();
        }
        if (this == inObj) return true;
        if (null == inObj) return false;
        if (getClass() != inObj.getClass()) return false;
          final Ea04 castOther = (Ea04) inObj;
          if (ea01 == null) {
              if (castOther.getEa01() != null) {
                   return false;
              }
          } else {
              if (castOther.getEa01() == null) {
                   return false;
              }
              // References with null ids count as equal to each other but never equal to a
              // reference that has an id.
              if (ea01.getValorId() == null) {
                  if (castOther.getEa01().getValorId() != null) {
                       return false;
                  }
              } else if (!ea01.getValorId().equals(castOther.getEa01().getValorId())) {
                   return false;
              }
          }
          if (ab17 == null) {
              if (castOther.getAb17() != null) {
                   return false;
              }
          } else {
              if (castOther.getAb17() == null) {
                   return false;
              }
              if (ab17.getValorId() == null) {
                  if (castOther.getAb17().getValorId() != null) {
                       return false;
                  }
              } else if (!ab17.getValorId().equals(castOther.getAb17().getValorId())) {
                   return false;
              }
          }
          if (ab13 == null) {
              if (castOther.getAb13() != null) {
                   return false;
              }
          } else {
              if (castOther.getAb13() == null) {
                   return false;
              }
              if (ab13.getValorId() == null) {
                  if (castOther.getAb13().getValorId() != null) {
                       return false;
                  }
              } else if (!ab13.getValorId().equals(castOther.getAb13().getValorId())) {
                   return false;
              }
          }
          if (ea04txicms == null) {
              if (castOther.getEa04txicms() != null) {
                   return false;
              }
          } else if (!ea04txicms.equals(castOther.getEa04txicms())) {
                   return false;
          }
        return true;
    }

    /**
     * Concatenates the same four values as equals, so equal entities produce equal strings and
     * hashes. For example, an ea01 id of 5 and an ab17 id of 12, with ab13 and the tax value null,
     * give "512". That is also the string for ids 51 and 2, which is a permitted collision that
     * equals then resolves.
     */
    @Override
    public int hashCode() {
        if (isLazy()) {
            loadLazy();
        }
        StringBuffer retorno = new StringBuffer("");
        retorno.append(ea01 == null ? "" : ea01.getValorId() == null ? "" : ea01.getValorId());
        retorno.append(ab17 == null ? "" : ab17.getValorId() == null ? "" : ab17.getValorId());
        retorno.append(ab13 == null ? "" : ab13.getValorId() == null ? "" : ab13.getValorId());
        retorno.append(ea04txicms == null ? "" : ea04txicms);
          return retorno.toString().hashCode();
    }

    /**
     * Renders each fixed property as name=value, separated by semicolons, for example
     * "ea04id=7;ea04versao=1;…". The values come from ormGetValores, so a stub is loaded first and
     * references show as ids.
     */
    @Override
    public String toString() {
        if (isLazy()) {
            loadLazy();
        }
        int i = 0;
        StringBuilder retorno = new StringBuilder();
        Object[] valores = ormGetValores();
        // Iterates the base array only, so custom field values present in valores beyond position
        // 38 are not printed.
        for (PropriedadeVO temp : propriedades) {
            if (i != 0) {
                retorno.append(";");
            }
            retorno.append(temp.getNome()).append("=").append(valores[i]);
            i++;
        }
        return retorno.toString();
    }
}    // fim da classe
