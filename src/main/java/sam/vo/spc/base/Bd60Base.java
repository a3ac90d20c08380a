/*
 * Maps one database record to an entity that holds a company reference, a calculation year, month
 * and phase, start and end year-month, a calculation type, two decimal quantities and a set of
 * child Bd601 records. Rows are read in by ormQueryCreate by column position. A lazy instance
 * holds only its id and fills every other field through loadLazy the first time a getter or setter
 * is called. The propriedades array, ormQueryCreate and ormGetValores all use the same column
 * order, and any custom fields come after position 14. Setters on a record that already has an id
 * report the changed property's position through informeAlteracao. The aa65 and bd601s
 * relationships are built once and cached in joins, and bd601s is the cascading one.
 */
package sam.vo.spc.base;

import java.sql.Types;
import java.util.ArrayList;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import sam.vo.spc.Bd60;
import sam.vo.spc.Bd601;

/** Descrição: Entidade Bd60 **/
public abstract class Bd60Base extends EntidadeMultitec {

    /**
     * Primary key returned by getValorId. The setters check it for null to decide whether a change
     * is reported.
     */
    protected Long bd60id;
    protected Integer bd60versao;
    /**
     * Written to column bd60empresa as the company's id. When read by ormQueryCreate it holds a
     * lazy Aa65 that carries only that id.
     */
    protected Aa65 aa65; // VO da Entidade Empresa 
    protected Integer bd60anocalc;
    protected Integer bd60mescalc;
    protected Integer bd60fase;
    protected Integer bd60anoini;
    protected Integer bd60mesini;
    protected Integer bd60anofin;
    protected Integer bd60mesfin;
    protected Integer bd60tipocalc;
    protected Decimal bd60qt;
    protected Decimal bd60fixo;
    protected String bd60du;
    protected Integer bd60nv;

    /**
     * An EmptySet here marks children not yet fetched. getBd601s and addToBd601s replace it with a
     * real set, and ormGetRegistrosCascade skips it.
     */
    protected Set<Bd601> bd601s;

    /**
     * With lazy true only the id is known, and the remaining fields wait for loadLazy. The version
     * starts at 1 in either case.
     */
    public Bd60Base(Long id, boolean lazy) {
        super(lazy);
        this.bd60id = id;
        bd60versao = 1;
        bd601s = new EmptySet<Bd601>();
    }

    public Long getBd60id() {
        return this.bd60id;
    }

    public void setBd60id(Long bd60id) {
        this.bd60id = bd60id;
    }

    public Integer getBd60versao() {
        // Every accessor loads the full record first when lazy, so it never returns the empty
        // pre-load value of a lazy instance.
        if (isLazy()) {
            loadLazy();
        }
        return bd60versao;
    }

    public void setBd60versao(Integer bd60versao) {
        if (isLazy()) {
            loadLazy();
        }
        // A change is reported only once the record has an id and the value differs by isEquals.
        // The number passed is the property's position in propriedades (bd60versao is 2), and the
        // other setters pass 3 to 15 in the same way.
        if (getValorId() != null && !isEquals(this.bd60versao, bd60versao)) {
            informeAlteracao(2);
        }
        this.bd60versao = bd60versao;
    }

    /** Descrição: VO Aa65 **/
    public Aa65 getAa65() {
        if (isLazy()) {
            loadLazy();
        }
        return aa65;
    }

    /** Descrição: VO Aa65 **/
    public void setAa65(Aa65Base _aa65) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.aa65, _aa65)) {
            informeAlteracao(3);
        }
        // The parameter is typed Aa65Base so that criaRelacionamentos can find this method with
        // Aa65Base.class. An argument that is not an Aa65 fails this cast with ClassCastException.
        this.aa65 = (Aa65) _aa65;
    }

    /** Descrição: Ano do Cálculo **/
    public Integer getBd60anocalc() {
        if (isLazy()) {
            loadLazy();
        }
        return bd60anocalc;
    }

    /** Descrição: Ano do Cálculo **/
    public void setBd60anocalc(Integer bd60anocalc) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bd60anocalc, bd60anocalc)) {
            informeAlteracao(4);
        }
        this.bd60anocalc = bd60anocalc;
    }

    /** Descrição: Mês do Cálculo **/
    public Integer getBd60mescalc() {
        if (isLazy()) {
            loadLazy();
        }
        return bd60mescalc;
    }

    /** Descrição: Mês do Cálculo **/
    public void setBd60mescalc(Integer bd60mescalc) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bd60mescalc, bd60mescalc)) {
            informeAlteracao(5);
        }
        this.bd60mescalc = bd60mescalc;
    }

    /** Descrição: Fase **/
    public Integer getBd60fase() {
        if (isLazy()) {
            loadLazy();
        }
        return bd60fase;
    }

    /** Descrição: Fase **/
    public void setBd60fase(Integer bd60fase) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bd60fase, bd60fase)) {
            informeAlteracao(6);
        }
        this.bd60fase = bd60fase;
    }

    /** Descrição: Ano Inicial **/
    public Integer getBd60anoini() {
        if (isLazy()) {
            loadLazy();
        }
        return bd60anoini;
    }

    /** Descrição: Ano Inicial **/
    public void setBd60anoini(Integer bd60anoini) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bd60anoini, bd60anoini)) {
            informeAlteracao(7);
        }
        this.bd60anoini = bd60anoini;
    }

    /** Descrição: Mês Inicial **/
    public Integer getBd60mesini() {
        if (isLazy()) {
            loadLazy();
        }
        return bd60mesini;
    }

    /** Descrição: Mês Inicial **/
    public void setBd60mesini(Integer bd60mesini) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bd60mesini, bd60mesini)) {
            informeAlteracao(8);
        }
        this.bd60mesini = bd60mesini;
    }

    /** Descrição: Ano Final **/
    public Integer getBd60anofin() {
        if (isLazy()) {
            loadLazy();
        }
        return bd60anofin;
    }

    /** Descrição: Ano Final **/
    public void setBd60anofin(Integer bd60anofin) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bd60anofin, bd60anofin)) {
            informeAlteracao(9);
        }
        this.bd60anofin = bd60anofin;
    }

    /** Descrição: Mês Final **/
    public Integer getBd60mesfin() {
        if (isLazy()) {
            loadLazy();
        }
        return bd60mesfin;
    }

    /** Descrição: Mês Final **/
    public void setBd60mesfin(Integer bd60mesfin) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bd60mesfin, bd60mesfin)) {
            informeAlteracao(10);
        }
        this.bd60mesfin = bd60mesfin;
    }

    /** Descrição: Tipo do Calculo **/
    public Integer getBd60tipocalc() {
        if (isLazy()) {
            loadLazy();
        }
        return bd60tipocalc;
    }

    /** Descrição: Tipo do Calculo **/
    public void setBd60tipocalc(Integer bd60tipocalc) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bd60tipocalc, bd60tipocalc)) {
            informeAlteracao(11);
        }
        this.bd60tipocalc = bd60tipocalc;
    }

    /** Descrição: Quantidade **/
    public Decimal getBd60qt() {
        if (isLazy()) {
            loadLazy();
        }
        return bd60qt;
    }

    /** Descrição: Quantidade **/
    public void setBd60qt(Decimal bd60qt) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bd60qt, bd60qt)) {
            informeAlteracao(12);
        }
        this.bd60qt = bd60qt;
    }

    /** Descrição: Quantidade Fixa **/
    public Decimal getBd60fixo() {
        if (isLazy()) {
            loadLazy();
        }
        return bd60fixo;
    }

    /** Descrição: Quantidade Fixa **/
    public void setBd60fixo(Decimal bd60fixo) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bd60fixo, bd60fixo)) {
            informeAlteracao(13);
        }
        this.bd60fixo = bd60fixo;
    }

    public String getBd60du() {
        if (isLazy()) {
            loadLazy();
        }
        return bd60du;
    }

    public void setBd60du(String bd60du) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bd60du, bd60du)) {
            informeAlteracao(14);
        }
        this.bd60du = bd60du;
    }

    public Integer getBd60nv() {
        if (isLazy()) {
            loadLazy();
        }
        return bd60nv;
    }

    public void setBd60nv(Integer bd60nv) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.bd60nv, bd60nv)) {
            informeAlteracao(15);
        }
        this.bd60nv = bd60nv;
    }

    /** Descrição: Conjunto de Bd601s **/
    public Set<Bd601> getBd601s() {
        if (isLazy()) {
            loadLazy();
        }
        // Fetches the children whose bd601lct matches this record and replaces the marker, so the
        // query runs only on the first call.
        if (bd601s instanceof EmptySet<?>) {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            bd601s = dao.getSetLazy(this, "bd601lct", Bd601.class);
        }
        return bd601s;
    }

    /** Descrição: Conjunto de Bd601s **/
    public void setBd601s(Set<Bd601> bd601s) {
        // Neither loads a lazy record nor reports a change. A null set is later replaced with a
        // new PersistSet by addToBd601s.
        this.bd601s = bd601s;
    }

    /** Descrição: Conjunto de Bd601s **/
    public void addToBd601s(Bd601 bd601) {
        // A null child is ignored silently.
        if (bd601 == null) {
            return;
        }
        if (isLazy()) loadLazy();
        if (bd601s == null) {
            bd601s = new PersistSet<Bd601>(Bd601.class);
        }
        if (bd601s instanceof EmptySet<?>) {
            // While inLoadLazy is set, an empty PersistSet is used instead of querying the
            // database for existing children.
            if (inLoadLazy) {
                bd601s = new PersistSet<Bd601>(Bd601.class);
            } else {
                EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
                bd601s = dao.getSetLazy(this, "bd601lct", Bd601.class);
            }
        }
        // Sets the child's link to this parent before the child is put in the set.
        bd601.setBd60(this);
        bd601s.add(bd601);
    }

    public void ormQueryCreate(IResultSetControl rs, int offset) throws Exception {
        // Reads columns from offset in propriedades order. With offset 5, bd60id is read from 5,
        // bd60nv from 19 and the first custom field from 20.
        bd60id = rs.getLong(offset + 0);
        bd60versao = rs.getInteger(offset + 1);
        // Only the company id comes from the row, wrapped in a lazy Aa65 that loads itself on
        // first access.
        aa65 = new Aa65(rs.getLong(offset + 2), true);
        bd60anocalc = rs.getInteger(offset + 3);
        bd60mescalc = rs.getInteger(offset + 4);
        bd60fase = rs.getInteger(offset + 5);
        bd60anoini = rs.getInteger(offset + 6);
        bd60mesini = rs.getInteger(offset + 7);
        bd60anofin = rs.getInteger(offset + 8);
        bd60mesfin = rs.getInteger(offset + 9);
        bd60tipocalc = rs.getInteger(offset + 10);
        bd60qt = rs.getDecimal(offset + 11);
        bd60fixo = rs.getDecimal(offset + 12);
        bd60du = rs.getString(offset + 13);
        bd60nv = rs.getInteger(offset + 14);
        PropriedadeCustom[] customFields = getCustomFields(this.getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                // Custom values are read without a declared type, by position, in the order
                // returned by getCustomFields.
                setCustomFieldValue(customFields[i].getNome(), rs.getObject(offset + 15 + i, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * Fetches a full instance of the same class by id and copies it into this one through
     * ormDuplicarLazy. Any failure, including the missing-row exception thrown inside the try, is
     * rethrown wrapped as "Erro ao carregar registro Lazy.".
     */
    private void loadLazy() {
        try {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            EntidadeMultitec retorno = dao.getInstancia(this.getClass(), getValorId());
            if (retorno == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
            }
            ormDuplicarLazy(retorno);
            // Cleared only after the copy succeeds, so a failed load leaves the record lazy and
            // the next access tries again.
            isLazy = false;

        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    public void ormDuplicarLazy(EntidadeMultitec retorno) {
        // Any entity that is not a Bd60 fails this cast.
        Bd60 x = (Bd60) retorno;
        bd60id = x.bd60id;
        bd60versao = x.bd60versao;
        aa65 = x.aa65;
        bd60anocalc = x.bd60anocalc;
        bd60mescalc = x.bd60mescalc;
        bd60fase = x.bd60fase;
        bd60anoini = x.bd60anoini;
        bd60mesini = x.bd60mesini;
        bd60anofin = x.bd60anofin;
        bd60mesfin = x.bd60mesfin;
        bd60tipocalc = x.bd60tipocalc;
        bd60qt = x.bd60qt;
        bd60fixo = x.bd60fixo;
        bd60du = x.bd60du;
        bd60nv = x.bd60nv;
        // The child set is taken by reference from the loaded instance, so both instances share
        // it.
        bd601s = x.bd601s;
        PropriedadeCustom[] customFields = getCustomFields(this.getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                // Custom values are copied by name from the loaded instance.
                setCustomFieldValue(customFields[i].getNome(), x.getCustomFieldValue(customFields[i].getNome()), false);
            }
        }
    }

    public Object[] ormGetValores() {
        // The array is sized by ormGetPropriedades, so it has slots for custom fields after
        // position 14. The getters used below trigger loadLazy.
        Object[] valores = new Object[ormGetPropriedades().length];
        valores[0] = getBd60id();
        valores[1] = getBd60versao();
        // Stores the company's id rather than the object, and null when no company is set.
        valores[2] = getAa65() == null?null:getAa65().getValorId();
        valores[3] = getBd60anocalc();
        valores[4] = getBd60mescalc();
        valores[5] = getBd60fase();
        valores[6] = getBd60anoini();
        valores[7] = getBd60mesini();
        valores[8] = getBd60anofin();
        valores[9] = getBd60mesfin();
        valores[10] = getBd60tipocalc();
        valores[11] = getBd60qt();
        valores[12] = getBd60fixo();
        valores[13] = getBd60du();
        valores[14] = getBd60nv();
        PropriedadeCustom[] customFields = getCustomFields(this.getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                valores[15 + i] = getCustomFieldValue(customFields[i].getNome());
            }
        }
        return valores;
    }

    public String getCampoId() {
        return "bd60id";
    }

    public Long getValorId() {
        return bd60id;
    }

    public void ormSetValorId(Long valorId) {
        this.bd60id = valorId;
    }

    public String ormGetCampoVersao() {
        return "bd60versao";
    }

    public void ormSetValorVersao(int valorVersao) {
        // Goes through the setter, so a version change on a record with an id is reported as
        // position 2.
        setBd60versao(valorVersao);
    }

    public int ormGetValorVersao() {
        return bd60versao;
    }
    /**
     * Fixed column names and JDBC types. Their positions are the indices used by the setters,
     * ormQueryCreate, ormGetValores and toString, so reordering these entries breaks all of them.
     */
    PropriedadeVO[] propriedades =
        {
            new PropriedadeVO("bd60id", Types.BIGINT),
            new PropriedadeVO("bd60versao", Types.INTEGER),
            new PropriedadeVO("bd60empresa", Types.BIGINT),
            new PropriedadeVO("bd60anocalc", Types.INTEGER),
            new PropriedadeVO("bd60mescalc", Types.INTEGER),
            new PropriedadeVO("bd60fase", Types.INTEGER),
            new PropriedadeVO("bd60anoini", Types.INTEGER),
            new PropriedadeVO("bd60mesini", Types.INTEGER),
            new PropriedadeVO("bd60anofin", Types.INTEGER),
            new PropriedadeVO("bd60mesfin", Types.INTEGER),
            new PropriedadeVO("bd60tipocalc", Types.INTEGER),
            new PropriedadeVO("bd60qt", Types.DOUBLE),
            new PropriedadeVO("bd60fixo", Types.DOUBLE),
            new PropriedadeVO("bd60du", Types.VARCHAR),
            new PropriedadeVO("bd60nv", Types.INTEGER)
        };

    public PropriedadeVO[] ormGetPropriedades() {
        // With custom fields present, the array comes from criaPropriedadesAgrupadas. Otherwise it
        // is the fixed 15 entries.
        PropriedadeCustom[] c = getCustomFields(this.getClass());
        if (c != null) {
            return criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }

    public String ormGetSequenceName() {
        return "bd_sequence";
    }

    public int ormGetIndexId(int indexVO) {
        // A property's position maps to the same index unchanged, so 4 returns 4.
        return 0 + indexVO;
    }

    /**
     * Built on first use by any of the three relationship lookups, then reused by this instance.
     */
    private List<Relacionamento> joins;

    private List<Relacionamento> criaRelacionamentos() {
        // Builds two relationships: aa65, joining bd60empresa to aa65id and applied through
        // setAa65, and bd601s, a cascade joining bd60id to bd601lct and applied through
        // addToBd601s. A reflection failure is rethrown as RuntimeException, and the list cannot
        // be modified afterwards.
        List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
        try {
            Relacionamento join;

            join = new Relacionamento();

            join = new Relacionamento();
            join.setJoinName("aa65");
            join.setEntidadeDoParametro(new Aa65());
            join.setColunaObjeto("bd60empresa");
            join.setColunaParametro("aa65id");
            join.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
            lista.add(join);

            join = new Relacionamento();
            join.setJoinName("bd601s");
            join.setCascadeJoin(true);
            join.setEntidadeDoParametro(new Bd601());
            join.setColunaObjeto("bd60id");
            join.setColunaParametro("bd601lct");
            // The parameter type is taken from the runtime class of the new Bd601, so it resolves
            // to addToBd601s(Bd601).
            join.setMetodo(this.getClass().getMethod("addToBd601s", join.getEntidadeDoParametro().getClass()));
            lista.add(join);

            return Collections.unmodifiableList(lista);

        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        return joins;
    }

    public List<java.util.Collection> ormGetRegistrosCascade() {
        List<java.util.Collection> registros = new ArrayList<java.util.Collection>();
        // Only a child set that has been fetched or added to is returned. An untouched record
        // gives an empty list.
        if (!(bd601s instanceof EmptySet<?>)) {
            registros.add(bd601s);
        }
        return registros;
    }

    public Relacionamento ormGetRelacionamentoByName(String property) throws Exception {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        for (Relacionamento o: joins) {
            // The name match ignores case, so "BD601S" finds the child relationship. It returns
            // null if no name matches.
            if (o.getJoinName().equalsIgnoreCase(property)) {
                return o;
            }
        }
        return null;
    }

    public List<Relacionamento> ormGetRelacionamentosCascade() {
        List<Relacionamento> subJoins;
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        subJoins = new ArrayList<Relacionamento>();
        // Builds a new list on each call. With the current joins it holds only bd601s.
        for (Relacionamento join: joins) {
            if (join.isCascadeJoin()) {
                subJoins.add(join);
            }
        }
        return subJoins;
    }

    /** Descrição: retorna true se for registros com conteúdos iguais **/
    public boolean equals(final Object obj) {
        // Two records are equal when the calculation year, month and phase all match, with nulls
        // counting as equal. The id, the company and all other fields are ignored. The other
        // record's values are read through its getters, which load it if lazy.
        if (isLazy()) {
            loadLazy();
        }
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Bd60 other = (Bd60) obj;
        if (bd60anocalc == null) {
            if (other.getBd60anocalc() != null) {
                return false;
            }
        } else if (!bd60anocalc.equals(other.getBd60anocalc())) {
            return false;
        }
        if (bd60mescalc == null) {
            if (other.getBd60mescalc() != null) {
                return false;
            }
        } else if (!bd60mescalc.equals(other.getBd60mescalc())) {
            return false;
        }
        if (bd60fase == null) {
            if (other.getBd60fase() != null) {
                return false;
            }
        } else if (!bd60fase.equals(other.getBd60fase())) {
            return false;
        }
        return true;
    }

    /** Descrição: retorna o hashcode formado por ano do cálculo, mês do cálculo e fase. **/
    public int hashCode() {
        // The three values from equals are joined as text, with null written as empty, before
        // hashing. Year 20, month 3 and phase 1 give "2031", as do 2, 0 and 31. Such matches only
        // share a hash, and equals still tells them apart.
        if (isLazy()) {
            loadLazy();
        }
        StringBuffer sb = new StringBuffer("");
        sb.append(bd60anocalc == null?"":bd60anocalc);
        sb.append(bd60mescalc == null?"":bd60mescalc);
        sb.append(bd60fase == null?"":bd60fase);
        return sb.toString().hashCode();
    }

    /**
     * Performs no checks, so any combination of values is accepted.
     */
    public void validar() throws ValidacaoCadastroException {}

    /** Descrição: retorna uma string formatada com o nome do campo e seu conteúdo separado por ; **/
    public String toString() {
        // Lists only the fixed propriedades, so custom field values are left out. The output looks
        // like "bd60id=7;bd60versao=1;bd60empresa=3;...", where bd60empresa shows the company's
        // id.
        if (isLazy()) {
            loadLazy();
        }
        int count = 0;
        StringBuilder sb = new StringBuilder();
        Object[] valores = ormGetValores();
        for (PropriedadeVO p: propriedades) {
            if (count != 0) {
                sb.append(";");
            }
            sb.append(p.getNome()).append("=").append(valores[count]);
            count++;
        }
        return sb.toString();
    }
}
