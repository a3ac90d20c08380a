/*
 * Maps one table row of fifteen columns, plus any custom fields, onto typed fields and references
 * to other entities for the EntidadeMultitec persistence layer. ormQueryCreate fills the fields
 * from a result row by column offset, creating referenced entities as lazy stubs that hold only an
 * id, and ormGetValores turns the fields back into column values in the same order. A lazy
 * instance holds only its id until a getter, setter, equals, hashCode or toString calls loadLazy,
 * which fetches the full row through EntidadeMultitecDAO and copies it in with ormDuplicarLazy.
 * Setters report each change through informeAlteracao, and the six join descriptors are built once
 * and cached in joins.
 */
package sam.vo.smr.base;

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
import cadastro.Ab36;
import cadastro.Ab83;
import sam.vo.cgs.base.Ab36Base;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.smr.Be01;
import sam.vo.smr.Be05;
import sam.vo.smr.Be051;
import sam.vo.smr.Be25;

public abstract class Be051Base extends EntidadeMultitec {

    /**
     * Column order here sets the positions everything else relies on: ormQueryCreate reads offsets
     * 0 to 14 in this order, ormGetValores fills indexes 0 to 14 in this order, and setters pass
     * informeAlteracao the index plus one (be051versao at index 1 passes 2, be051os at index 14
     * passes 15). The six BIGINT reference columns hold ids that criaRelacionamentos ties to be05,
     * be01, ab36, both Ab83 references and be25.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[]{new PropriedadeVO("be051id", java.sql.Types.BIGINT),
                                                       new PropriedadeVO("be051versao", java.sql.Types.INTEGER),
                                                       new PropriedadeVO("be051agenda", java.sql.Types.BIGINT),
                                                       new PropriedadeVO("be051data", java.sql.Types.DATE),
                                                       new PropriedadeVO("be051serv", java.sql.Types.BIGINT),
                                                       new PropriedadeVO("be051detalhe", java.sql.Types.VARCHAR),
                                                       new PropriedadeVO("be051preproc", java.sql.Types.VARCHAR),
                                                       new PropriedadeVO("be051posproc", java.sql.Types.VARCHAR),
                                                       new PropriedadeVO("be051tempo", java.sql.Types.INTEGER),
                                                       new PropriedadeVO("be051hi", java.sql.Types.TIME),
                                                       new PropriedadeVO("be051un", java.sql.Types.BIGINT),
                                                       new PropriedadeVO("be051trabresp", java.sql.Types.BIGINT),
                                                       new PropriedadeVO("be051trabexec", java.sql.Types.BIGINT),
                                                       new PropriedadeVO("be051perdias", java.sql.Types.INTEGER),
                                                       new PropriedadeVO("be051os", java.sql.Types.BIGINT)};

    /**
     * Holds the unmodifiable list from criaRelacionamentos; it stays null until the first
     * relationship lookup fills it.
     */
    private List<Relacionamento> joins;

    protected Long be051id;

    protected Integer be051versao;

    protected Be05 be05;

    protected Date be051data;

    protected Be01 be01;

    protected String be051detalhe;

    protected String be051preproc;

    protected String be051posproc;

    protected Integer be051tempo;

    protected Time be051hi;

    protected Ab36 ab36;

    protected Ab83 ab83ByBe051trabresp;

    protected Ab83 ab83ByBe051trabexec;

    protected Integer be051perdias;

    protected Be25 be25;

    /**
     * Every instance starts at version 1; when lazy is true, the first loadLazy overwrites that
     * version and all other fields with the stored row.
     */
    public Be051Base(Long id,
                     boolean lazy) {
        super(lazy);
        this.be051id = id;
        this.be051versao = 1;
    }

    public Long getBe051id() {
        return be051id;
    }

    public void setBe051id(Long id) {
        this.be051id = id;
    }

    public Integer getBe051versao() {
        // Getters load the full row first, so a lazy instance never returns the unfilled null
        // fields it holds before loading.
        if (this.isLazy()) {
            this.loadLazy();
        }
        return be051versao;
    }

    public void setBe051versao(Integer versao) {
        // Loading before comparing means the new value is checked against the stored value, and a
        // later lazy load cannot overwrite the value set here.
        if (this.isLazy()) {
            this.loadLazy();
        }
        // Changes are reported only once an id is set; an instance without an id records none.
        if (this.getValorId() != null && !isEquals(this.be051versao, versao)) {
            this.informeAlteracao(2);
        }
        this.be051versao = versao;
    }

    public Be05 getBe05() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return be05;
    }

    /**
     * The parameter is the Base type but is cast to Be05, so passing a Be05Base that is not a Be05
     * throws ClassCastException; this exact signature is also what criaRelacionamentos looks up by
     * reflection.
     */
    public void setBe05(Be05Base be05) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.be05, be05)) {
            this.informeAlteracao(3);
        }
        this.be05 = (Be05) be05;
    }

    public Date getBe051data() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return be051data;
    }

    public void setBe051data(Date data) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.be051data, data)) {
            this.informeAlteracao(4);
        }
        this.be051data = data;
    }

    public Be01 getBe01() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return be01;
    }

    public void setBe01(Be01Base be01) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.be01, be01)) {
            this.informeAlteracao(5);
        }
        this.be01 = (Be01) be01;
    }

    public String getBe051detalhe() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return be051detalhe;
    }

    public void setBe051detalhe(String detalhe) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.be051detalhe, detalhe)) {
            this.informeAlteracao(6);
        }
        this.be051detalhe = detalhe;
    }

    public String getBe051preproc() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return be051preproc;
    }

    public void setBe051preproc(String preproc) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.be051preproc, preproc)) {
            this.informeAlteracao(7);
        }
        this.be051preproc = preproc;
    }

    public String getBe051posproc() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return be051posproc;
    }

    public void setBe051posproc(String posproc) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.be051posproc, posproc)) {
            this.informeAlteracao(8);
        }
        this.be051posproc = posproc;
    }

    public Integer getBe051tempo() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return be051tempo;
    }

    public void setBe051tempo(Integer tempo) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.be051tempo, tempo)) {
            this.informeAlteracao(9);
        }
        this.be051tempo = tempo;
    }

    public Time getBe051hi() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return be051hi;
    }

    public void setBe051hi(Time hi) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.be051hi, hi)) {
            this.informeAlteracao(10);
        }
        this.be051hi = hi;
    }

    public Ab36 getAb36() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return ab36;
    }

    public void setAb36(Ab36Base ab36) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab36, ab36)) {
            this.informeAlteracao(11);
        }
        this.ab36 = (Ab36) ab36;
    }

    public Ab83 getAb83ByBe051trabresp() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return ab83ByBe051trabresp;
    }

    public void setAb83ByBe051trabresp(Ab83Base ab83ByBe051trabresp) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab83ByBe051trabresp, ab83ByBe051trabresp)) {
            this.informeAlteracao(12);
        }
        this.ab83ByBe051trabresp = (Ab83) ab83ByBe051trabresp;
    }

    public Ab83 getAb83ByBe051trabexec() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return ab83ByBe051trabexec;
    }

    public void setAb83ByBe051trabexec(Ab83Base ab83ByBe051trabexec) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab83ByBe051trabexec, ab83ByBe051trabexec)) {
            this.informeAlteracao(13);
        }
        this.ab83ByBe051trabexec = (Ab83) ab83ByBe051trabexec;
    }

    public Integer getBe051perdias() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return be051perdias;
    }

    public void setBe051perdias(Integer perdias) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.be051perdias, perdias)) {
            this.informeAlteracao(14);
        }
        this.be051perdias = perdias;
    }

    public Be25 getBe25() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return be25;
    }

    public void setBe25(Be25Base be25) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.be25, be25)) {
            this.informeAlteracao(15);
        }
        this.be25 = (Be25) be25;
    }

    /**
     * Reads columns starting at position, the index of this entity's first column in the row, so
     * several entities can share one result row.
     */
    @Override
    public void ormQueryCreate(IResultSetControl result,
                               int position) throws Exception {
        this.be051id = result.getLong(position + 0);
        this.be051versao = result.getInteger(position + 1);
        // be05 and be01 always get a stub built from the column value, while ab36, both Ab83
        // references and be25 stay null when their column is null.
        this.be05 = new Be05(result.getLong(position + 2), true);
        this.be051data = result.getDate(position + 3);
        this.be01 = new Be01(result.getLong(position + 4), true);
        this.be051detalhe = result.getString(position + 5);
        this.be051preproc = result.getString(position + 6);
        this.be051posproc = result.getString(position + 7);
        this.be051tempo = result.getInteger(position + 8);
        this.be051hi = result.getTime(position + 9);
        this.ab36 = result.getLong(position + 10) == null ? null :
                    new Ab36(result.getLong(position + 10), true);
        this.ab83ByBe051trabresp = result.getLong(position + 11) == null ? null :
                                   new Ab83(result.getLong(position + 11), true);
        this.ab83ByBe051trabexec = result.getLong(position + 12) == null ? null :
                                   new Ab83(result.getLong(position + 12), true);
        this.be051perdias = result.getInteger(position + 13);
        this.be25 = result.getLong(position + 14) == null ? null :
                    new Be25(result.getLong(position + 14), true);
        // Custom fields follow the fifteen fixed columns, so the i-th custom field is read from
        // position + 15 + i; for example, with position 1 and two custom fields, they come from
        // columns 16 and 17.
        PropriedadeCustom[] customField = super.getCustomFields(this.getClass());
        if (customField != null) {
            for (int i = 0; i < customField.length; i++) {
                // The false argument is passed for every custom value loaded from the row, as it
                // is in ormDuplicarLazy.
                this.setCustomFieldValue(customField[i].getNome(),
                                         result.getObject(position + 15 + i,
                                                          MultiSQLType.NO_TYPED), false);
            }
        }

    }

    /**
     * Fetches a fresh copy of this row by class and id and copies it into this instance, so every
     * reference held to this object sees the loaded data.
     */
    private void loadLazy() {
        EntidadeMultitecDAO bdDAO;
        try {
            bdDAO = new EntidadeMultitecDAO();
            EntidadeMultitec bdAux = bdDAO.getInstancia(this.getClass(), this.getValorId());
            if (bdAux == null) {
                // This exception is thrown inside the try, so the catch below wraps it again;
                // callers receive "Erro ao carregar registro Lazy." with the not-found message as
                // its cause.
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " +
                                                   this.getClass().getSimpleName() + " Id: " +
                                                   this.getValorId() +
                                                   "");
            }
            this.ormDuplicarLazy(bdAux);
            // Clearing the flag only after the copy succeeds means a failed load leaves the
            // instance lazy, and the next access tries again.
            this.isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec aux) {
        // The argument must be a Be051, or the cast throws ClassCastException; referenced entities
        // are assigned by reference, so both instances then share the same Be05, Be01 and other
        // objects.
        Be051 bd = (Be051) aux;
        this.be051id = bd.be051id;
        this.be051versao = bd.be051versao;
        this.be05 = bd.be05;
        this.be051data = bd.be051data;
        this.be01 = bd.be01;
        this.be051detalhe = bd.be051detalhe;
        this.be051preproc = bd.be051preproc;
        this.be051posproc = bd.be051posproc;
        this.be051tempo = bd.be051tempo;
        this.be051hi = bd.be051hi;
        this.ab36 = bd.ab36;
        this.ab83ByBe051trabresp = bd.ab83ByBe051trabresp;
        this.ab83ByBe051trabexec = bd.ab83ByBe051trabexec;
        this.be051perdias = bd.be051perdias;
        this.be25 = bd.be25;
        PropriedadeCustom[] customField = super.getCustomFields(this.getClass());
        if (customField != null) {
            for (int i = 0; i < customField.length; i++) {
                this.setCustomFieldValue(customField[i].getNome(),
                                         bd.getCustomFieldValue(customField[i].getNome()),
                                         false);
            }
        }
    }

    @Override
    public Object[] ormGetValores() {
        // The array is sized from ormGetPropriedades, which counts the custom fields, so slots 15
        // and above exist only when custom fields are defined.
        Object[] retorno = new Object[this.ormGetPropriedades().length];
        retorno[0] = this.getBe051id();
        retorno[1] = this.getBe051versao();
        // Reference columns store only the referenced entity's id, and null when the reference is
        // null.
        retorno[2] = this.getBe05() == null ? null : this.getBe05().getValorId();
        // The value is converted to java.sql.Date to match the DATE type declared for be051data.
        retorno[3] = this.getBe051data() == null ? null :
                     new java.sql.Date(this.getBe051data().getTime());
        retorno[4] = this.getBe01() == null ? null : this.getBe01().getValorId();
        retorno[5] = this.getBe051detalhe();
        retorno[6] = this.getBe051preproc();
        retorno[7] = this.getBe051posproc();
        retorno[8] = this.getBe051tempo();
        retorno[9] = this.getBe051hi();
        retorno[10] = this.getAb36() == null ? null : this.getAb36().getValorId();
        retorno[11] = this.getAb83ByBe051trabresp() == null ? null :
                      this.getAb83ByBe051trabresp().getValorId();
        retorno[12] = this.getAb83ByBe051trabexec() == null ? null :
                      this.getAb83ByBe051trabexec().getValorId();
        retorno[13] = this.getBe051perdias();
        retorno[14] = this.getBe25() == null ? null : this.getBe25().getValorId();
        PropriedadeCustom[] customField = super.getCustomFields(this.getClass());
        if (customField != null) {
            for (int i = 0; i < customField.length; i++) {
                // Custom values go right after the fixed columns, matching the offsets
                // ormQueryCreate reads.
                retorno[15 + i] = this.getCustomFieldValue(customField[i].getNome());
            }
        }
        return retorno;
    }

    @Override
    public String getCampoId() {
        return "be051id";
    }

    @Override
    public Long getValorId() {
        return be051id;
    }

    @Override
    public void ormSetValorId(Long valor) {
        be051id = valor;
    }

    @Override
    public String ormGetCampoVersao() {
        return "be051versao";
    }

    /**
     * Goes through the setter, so a version change on an instance with an id is reported as change
     * 2.
     */
    @Override
    public void ormSetValorVersao(int valor) {
        this.setBe051versao(valor);
    }

    /**
     * Reads the field directly without a lazy load and unboxes it, so a null version throws
     * NullPointerException.
     */
    @Override
    public int ormGetValorVersao() {
        return be051versao;
    }

    /**
     * With custom fields, the combined array from criaPropriedadesAgrupadas is returned;
     * ormGetValores writes custom values from index 15 on, so that array must keep the fixed
     * fifteen first.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        if (super.getCustomFields(this.getClass()) != null) {
            return this.criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "be_sequence";
    }

    /**
     * The id column is at offset 0, so an index maps to itself.
     */
    @Override
    public int ormGetIndexId(int index) {
        return 0 + index;
    }

    /**
     * Each descriptor ties a column of this row (colunaObjeto) to the id column of the referenced
     * entity (colunaParametro) and holds the setter used to attach that entity. The two Ab83
     * entries share an entity type and id column and differ only by join name and column. The
     * setters are found by exact parameter type, so changing a setter's signature makes getMethod
     * throw, and the whole list fails as a RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> rl = null;
        try {
            rl = new ArrayList<Relacionamento>(6);
            Relacionamento rel = new Relacionamento();
            rel = new Relacionamento();
            rel.setJoinName("be05");
            rel.setEntidadeDoParametro(new Be05());
            rel.setColunaObjeto("be051agenda");
            rel.setColunaParametro("be05id");
            rel.setMetodo(this.getClass().getMethod("setBe05",
                                                    new Class[]{Be05Base.class}));
            rl.add(rel);
            rel = new Relacionamento();
            rel.setJoinName("be01");
            rel.setEntidadeDoParametro(new Be01());
            rel.setColunaObjeto("be051serv");
            rel.setColunaParametro("be01id");
            rel.setMetodo(this.getClass().getMethod("setBe01",
                                                    new Class[]{Be01Base.class}));
            rl.add(rel);
            rel = new Relacionamento();
            rel.setJoinName("ab36");
            rel.setEntidadeDoParametro(new Ab36());
            rel.setColunaObjeto("be051un");
            rel.setColunaParametro("ab36id");
            rel.setMetodo(this.getClass().getMethod("setAb36",
                                                    new Class[]{Ab36Base.class}));
            rl.add(rel);
            rel = new Relacionamento();
            rel.setJoinName("ab83ByBe051trabresp");
            rel.setEntidadeDoParametro(new Ab83());
            rel.setColunaObjeto("be051trabresp");
            rel.setColunaParametro("ab83id");
            rel.setMetodo(this.getClass().getMethod("setAb83ByBe051trabresp",
                                                    new Class[]{Ab83Base.class}));
            rl.add(rel);
            rel = new Relacionamento();
            rel.setJoinName("ab83ByBe051trabexec");
            rel.setEntidadeDoParametro(new Ab83());
            rel.setColunaObjeto("be051trabexec");
            rel.setColunaParametro("ab83id");
            rel.setMetodo(this.getClass().getMethod("setAb83ByBe051trabexec",
                                                    new Class[]{Ab83Base.class}));
            rl.add(rel);
            rel = new Relacionamento();
            rel.setJoinName("be25");
            rel.setEntidadeDoParametro(new Be25());
            rel.setColunaObjeto("be051os");
            rel.setColunaParametro("be25id");
            rel.setMetodo(this.getClass().getMethod("setBe25",
                                                    new Class[]{Be25Base.class}));
            rl.add(rel);

        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
        // Returned unmodifiable because the list is cached in joins and given to every caller.
        return Collections.unmodifiableList(rl);
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        // Builds the list on first use and returns the cached list after that.
        if (joins == null)
            joins = criaRelacionamentos();
        return joins;
    }

    /**
     * Returns null rather than an empty list.
     */
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        return null;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
        // Join names are matched case-insensitively, so "BE25" finds the be25 entry; an unknown
        // name returns null.
        if (joins == null)
            joins = criaRelacionamentos();
        for (Relacionamento rel : joins)
            if (rel.getJoinName().equalsIgnoreCase(joinName))
                return rel;
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null)
            joins = criaRelacionamentos();
        // A new list is filtered on each call, so callers may change it without affecting the
        // cache.
        List<Relacionamento> rc = new ArrayList();
        for (Relacionamento rel : joins)
            if (rel.isCascadeJoin())
                rc.add(rel);
        return rc;
    }

    @Override
    public boolean equals(Object obj) {
        // Loads this instance first because the comparisons below read its fields directly, while
        // the other instance is read through getters that load it when needed.
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Be051 other = (Be051) obj;
        // Equality uses only the be05 id, be051data and the be01 id. References are compared by
        // id, not by object, so two stubs with the same be05 id count as equal here.
        if (be05 == null) {
            if (other.getBe05() != null)
                return false;
        } else if (other.getBe05() == null)
            return false;
        else if (be05.getValorId() == null) {
            if (other.getBe05().getValorId() != null)
                return false;
        } else if (!be05.getValorId().equals(other.getBe05().getValorId()))
            return false;
        if (be051data == null) {
            if (other.getBe051data() != null)
                return false;
        } else if (!be051data.equals(other.getBe051data()))
            return false;
        if (be01 == null) {
            if (other.getBe01() != null)
                return false;
        } else if (other.getBe01() == null)
            return false;
        else if (be01.getValorId() == null) {
            if (other.getBe01().getValorId() != null)
                return false;
        } else if (!be01.getValorId().equals(other.getBe01().getValorId()))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same three values equals compares, so equal instances produce equal
        // hashes.
        if (this.isLazy()) {
            this.loadLazy();
        }
        StringBuffer hash = new StringBuffer("");
        // Null references and null ids both add an empty string; for example, be05 id 7 with
        // be051data and be01 both null gives the text "7", whose String hash is returned.
        hash.append(be05 == null ? "" : be05 != null && be05.getValorId() != null ? be05.getValorId() :
                                        "");
        hash.append(be051data == null ? "" : be051data);
        hash.append(be01 == null ? "" : be01 != null && be01.getValorId() != null ? be01.getValorId() :
                                        "");

        return hash.toString().hashCode();
    }

    @Override
    public String toString() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        int i = 0;
        StringBuilder retorno = new StringBuilder();
        Object[] valores = this.ormGetValores();
        // Walks the fixed propriedades array, not ormGetPropriedades, so only the fifteen fixed
        // columns are printed even when custom fields exist; output looks like
        // "be051id=5;be051versao=1;..." with reference columns shown as ids.
        for (PropriedadeVO prop : this.propriedades) {
            if (i != 0) {
                retorno.append(";");
            }
            retorno.append(prop.getNome()).append("=").append(valores[i]);
            i++;
        }
        return retorno.toString();
    }

    /**
     * Adds no validation rules; it never throws ValidacaoCadastroException.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {
    }

}
