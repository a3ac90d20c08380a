/*
 * Maps one row of a table with thirteen columns to an entity object and back, for an ORM layer
 * that loads rows on demand. A row read by ormQueryCreate fills the fields by column position, and
 * each foreign key becomes a lazy stub holding only its id. Getters and setters on an object still
 * marked lazy first call loadLazy, which fetches the full row through the DAO and copies it in
 * with ormDuplicarLazy. ormGetValores turns the fields back into column values in the same order,
 * and the joins list tells the ORM which setter receives each related entity.
 */
package sam.vo.srh.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab83;
import cadastro.Ab98;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.cgs.base.Ab98Base;
import sam.vo.srh.Fa10;

public abstract class Fa10Base extends EntidadeMultitec {

    /**
     * Column order here fixes the positions used by ormQueryCreate, ormGetValores, toString and
     * the numbers passed to informeAlteracao. The five BIGINT foreign-key columns (fa10empresa,
     * fa10trab, fa10cc, fa10cargo, fa10oco) are held as the aa65, ab83, ab20, ab98 and ab19
     * objects, as criaRelacionamentos maps them.
     */
    PropriedadeVO[] propriedades = {new PropriedadeVO("fa10id", java.sql.Types.BIGINT), new PropriedadeVO("fa10versao", java.sql.Types.INTEGER), new PropriedadeVO("fa10empresa", java.sql.Types.BIGINT), new PropriedadeVO("fa10trab", java.sql.Types.BIGINT), new PropriedadeVO("fa10dti", java.sql.Types.DATE), new PropriedadeVO("fa10dtf", java.sql.Types.DATE), new PropriedadeVO("fa10cc", java.sql.Types.BIGINT), new PropriedadeVO("fa10cargo", java.sql.Types.BIGINT), new PropriedadeVO("fa10oco", java.sql.Types.BIGINT), new PropriedadeVO("fa10ni", java.sql.Types.VARCHAR), new PropriedadeVO("fa10obs", java.sql.Types.VARCHAR), new PropriedadeVO("fa10du", java.sql.Types.VARCHAR), new PropriedadeVO("fa10nv", java.sql.Types.INTEGER)};
    
    /**
     * Built on first use by criaRelacionamentos and then reused by the three relationship lookups
     * below.
     */
    private List<Relacionamento> joins;
    
    //Colunas
    protected Long fa10id;
    protected Integer fa10versao;
    /**
     * Related entities are kept as objects, but only their ids are written back as column values
     * by ormGetValores.
     */
    protected Aa65 aa65;
    protected Ab83 ab83;
    protected Date fa10dti;
    protected Date fa10dtf;
    protected Ab20 ab20;
    protected Ab98 ab98;
    protected Ab19 ab19;
    protected String fa10ni;
    protected String fa10obs;
    protected String fa10du;
    protected Integer fa10nv;

    /**
     * The version starts at 1 whatever the id, and with isLazy true the other fields stay empty
     * until the first getter or setter triggers loadLazy.
     */
    public Fa10Base(Long valorId, boolean isLazy) {
        super(isLazy);
        this.fa10id = valorId;
        this.fa10versao = 1;
    }

    public Long getFa10id() {
        return fa10id;
    }

    public void setFa10id(Long value) {
        this.fa10id = value;
    }

    public Integer getFa10versao() {
        if (isLazy()) {
            loadLazy();
        }
        
        return fa10versao;
    }

    /**
     * Loading first makes the comparison run against the stored value, not an empty field. A
     * change is reported only once the entity has an id, and the number is the column's index in
     * propriedades plus one, so fa10versao at index 1 reports 2.
     */
    public void setFa10versao(Integer value) {
        if (isLazy()) {
            loadLazy();
        }
        
        if (getValorId() != null && !isEquals(this.fa10versao, value)) {
            informeAlteracao(2);
        }
        
        this.fa10versao = value;
    }

    public Aa65 getAa65() {
        if (isLazy()) {
            loadLazy();
        }
        
        return aa65;
    }

    /**
     * The parameter is the base type so the reflective lookup in criaRelacionamentos can find this
     * setter by that signature. The cast throws ClassCastException for an Aa65Base that is not an
     * Aa65.
     */
    public void setAa65(Aa65Base value) {
        if (isLazy()) {
            loadLazy();
        }
        
        if (getValorId() != null && !isEquals(aa65, value)) {
            informeAlteracao(3);
        }
        
        this.aa65 = (Aa65) value;
    }

    public Ab83 getAb83() {
        if (isLazy()) {
            loadLazy();
        }
        
        return ab83;
    }

    public void setAb83(Ab83Base value) {
        if (isLazy()) {
            loadLazy();
        }
        
        if (getValorId() != null && !isEquals(ab83, value)) {
            informeAlteracao(4);
        }
        
        this.ab83 = (Ab83) value;
    }

    public Date getFa10dti() {
        if (isLazy()) {
            loadLazy();
        }
        
        return fa10dti;
    }

    public void setFa10dti(Date value) {
        if (isLazy()) {
            loadLazy();
        }
        
        if (getValorId() != null && !isEquals(this.fa10dti, value)) {
            informeAlteracao(5);
        }
        
        this.fa10dti = value;
    }

    public Date getFa10dtf() {
        if (isLazy()) {
            loadLazy();
        }
        
        return fa10dtf;
    }

    public void setFa10dtf(Date value) {
        if (isLazy()) {
            loadLazy();
        }
        
        if (getValorId() != null && !isEquals(this.fa10dtf, value)) {
            informeAlteracao(6);
        }
        
        this.fa10dtf = value;
    }

    public Ab20 getAb20() {
        if (isLazy()) {
            loadLazy();
        }
        
        return ab20;
    }

    public void setAb20(Ab20Base value) {
        if (isLazy()) {
            loadLazy();
        }
        
        if (getValorId() != null && !isEquals(ab20, value)) {
            informeAlteracao(7);
        }
        
        this.ab20 = (Ab20) value;
    }

    public Ab98 getAb98() {
        if (isLazy()) {
            loadLazy();
        }
        
        return ab98;
    }

    public void setAb98(Ab98Base value) {
        if (isLazy()) {
            loadLazy();
        }
        
        if (getValorId() != null && !isEquals(ab98, value)) {
            informeAlteracao(8);
        }
        
        this.ab98 = (Ab98) value;
    }

    public Ab19 getAb19() {
        if (isLazy()) {
            loadLazy();
        }
        
        return ab19;
    }

    public void setAb19(Ab19Base value) {
        if (isLazy()) {
            loadLazy();
        }
        
        if (getValorId() != null && !isEquals(ab19, value)) {
            informeAlteracao(9);
        }
        
        this.ab19 = (Ab19) value;
    }

    public String getFa10ni() {
        if (isLazy()) {
            loadLazy();
        }
        
        return fa10ni;
    }

    public void setFa10ni(String value) {
        if (isLazy()) {
            loadLazy();
        }
        
        if (getValorId() != null && !isEquals(this.fa10ni, value)) {
            informeAlteracao(10);
        }
        
        this.fa10ni = value;
    }

    public String getFa10obs() {
        if (isLazy()) {
            loadLazy();
        }
        
        return fa10obs;
    }

    public void setFa10obs(String value) {
        if (isLazy()) {
            loadLazy();
        }
        
        if (getValorId() != null && !isEquals(this.fa10obs, value)) {
            informeAlteracao(11);
        }
        
        this.fa10obs = value;
    }

    public String getFa10du() {
        if (isLazy()) {
            loadLazy();
        }
        
        return fa10du;
    }

    public void setFa10du(String value) {
        if (isLazy()) {
            loadLazy();
        }
        
        if (getValorId() != null && !isEquals(this.fa10du, value)) {
            informeAlteracao(12);
        }
        
        this.fa10du = value;
    }

    public Integer getFa10nv() {
        if (isLazy()) {
            loadLazy();
        }
        
        return fa10nv;
    }

    public void setFa10nv(Integer value) {
        if (isLazy()) {
            loadLazy();
        }
        
        if (getValorId() != null && !isEquals(this.fa10nv, value)) {
            informeAlteracao(13);
        }
        
        this.fa10nv = value;
    }

    @Override
    public void ormQueryCreate(IResultSetControl resultSet, int offset) throws Exception {
        
        this.fa10id = resultSet.getLong(offset + 0);
        this.fa10versao = resultSet.getInteger(offset + 1);
        
        // Each foreign key becomes a stub created with isLazy true, so the related row is fetched
        // only when one of its own accessors is first used.
        this.aa65 = new Aa65(resultSet.getLong(offset + 2), true);
        
        this.ab83 = new Ab83(resultSet.getLong(offset + 3), true);
        
        this.fa10dti = resultSet.getDate(offset + 4);
        this.fa10dtf = resultSet.getDate(offset + 5);
        
        this.ab20 = new Ab20(resultSet.getLong(offset + 6), true);
        
        this.ab98 = new Ab98(resultSet.getLong(offset + 7), true);
        
        // Only the ab19 column is checked for null, so a missing fa10oco gives a null field
        // instead of a stub with a null id.
        this.ab19 = (resultSet.getLong(offset + 8) == null ? null : new Ab19(resultSet.getLong(offset + 8), true));
        
        this.fa10ni = resultSet.getString(offset + 9);
        this.fa10obs = resultSet.getString(offset + 10);
        this.fa10du = resultSet.getString(offset + 11);
        this.fa10nv = resultSet.getInteger(offset + 12);
        
        // Custom fields follow the thirteen fixed columns, so custom field i is read from offset +
        // 13 + i.
        PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
        
        if (pc != null) {
            for (int i = 0; i < pc.length; i++) {
                setCustomFieldValue(pc[i].getNome(), resultSet.getObject(offset + 13 + i, MultiSQLType.NO_TYPED), false);
            }
        }
    }
    
    /**
     * The DAO returns a new instance loaded by class and id, and its values are copied into this
     * object. The lazy flag is cleared only after the copy succeeds, so a failed load leaves the
     * object lazy and the next access tries again.
     */
    private void loadLazy() {
        try {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            EntidadeMultitec objeto = dao.getInstancia(this.getClass(), getValorId());
            // This not-found exception is thrown inside the try, so the catch below wraps it again
            // as the general load error.
            if (objeto == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
            }
            
            ormDuplicarLazy(objeto);
            this.isLazy = false;
            
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }
    
    @Override
    public void ormDuplicarLazy(EntidadeMultitec objeto) {
        Fa10 copy = (Fa10) objeto;
        this.fa10id = copy.fa10id;
        this.fa10versao = copy.fa10versao;
        this.aa65 = copy.aa65;
        this.ab83 = copy.ab83;
        this.fa10dti = copy.fa10dti;
        this.fa10dtf = copy.fa10dtf;
        this.ab20 = copy.ab20;
        this.ab98 = copy.ab98;
        this.ab19 = copy.ab19;
        this.fa10ni = copy.fa10ni;
        this.fa10obs = copy.fa10obs;
        this.fa10du = copy.fa10du;
        this.fa10nv = copy.fa10nv;
        
        // Custom values are copied by name, using the same list that fixed their column positions.
        PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
        if (pc != null) {
            for (int i = 0; i < pc.length; i++) {
                setCustomFieldValue(pc[i].getNome(), copy.getCustomFieldValue(pc[i].getNome()), false);
            }
        }
    }

    @Override
    public Object[] ormGetValores() {
        Object[] objetos = new Object[ormGetPropriedades().length];
        
        //Colunas
        objetos[0] = getFa10id();
        objetos[1] = getFa10versao();
        
        // Each related entity is reduced to its id, or null when it is not set.
        objetos[2] = getAa65() == null ? null : getAa65().getValorId();
        
        objetos[3] = getAb83() == null ? null : getAb83().getValorId();
        
        // Dates are converted to java.sql.Date from their millisecond time, matching the DATE type
        // declared for these columns.
        objetos[4] = getFa10dti() == null ? null : new java.sql.Date(getFa10dti().getTime());
        objetos[5] = getFa10dtf() == null ? null : new java.sql.Date(getFa10dtf().getTime());
        
        objetos[6] = getAb20() == null ? null : getAb20().getValorId();
        
        objetos[7] = getAb98() == null ? null : getAb98().getValorId();
        
        objetos[8] = getAb19() == null ? null : getAb19().getValorId();
        
        objetos[9] = getFa10ni();
        objetos[10] = getFa10obs();
        objetos[11] = getFa10du();
        objetos[12] = getFa10nv();
        
        PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
        
        if (pc != null) {
            for (int i = 0; i < pc.length; i++) {
                objetos[13 + i] = getCustomFieldValue(pc[i].getNome());
            }
        }
        
        return objetos;
    }

    @Override
    public String getCampoId() {
        return "fa10id";
    }

    @Override
    public Long getValorId() {
        return fa10id;
    }

    @Override
    public void ormSetValorId(Long id) {
        this.fa10id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "fa10versao";
    }

    @Override
    public void ormSetValorVersao(int valor) {
        setFa10versao(valor);
    }

    @Override
    public int ormGetValorVersao() {
        return (int) fa10versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        if (super.getCustomFields(this.getClass()) != null) {
            return super.criaPropriedadesAgrupadas(propriedades);
        }

        return propriedades;
    }
    
    @Override
    public String ormGetSequenceName() {
        return "fa_sequence";
    }

    @Override
    public int ormGetIndexId(int valor) {
        return 0 + valor;
    }

    /**
     * Builds the five joins, one per foreign-key column. Each pairs the column on this table with
     * the id column of the related table, plus the public setter found by reflection. The list is
     * unmodifiable, so the shared cache cannot be changed by callers.
     */
    private List<Relacionamento> criaRelacionamentos() {
        try {
            List<Relacionamento> listaJoins = new ArrayList<Relacionamento>(5);
            Relacionamento join = new Relacionamento();

            join = new Relacionamento();
            join.setJoinName("aa65");
            join.setEntidadeDoParametro(new Aa65());
            join.setColunaObjeto("fa10empresa");
            join.setColunaParametro("aa65id");
            // getMethod on the runtime class finds this inherited public setter. A changed setter
            // signature would make getMethod throw, and the catch turns that into a
            // RuntimeException.
            join.setMetodo(this.getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));
            listaJoins.add(join);

            join = new Relacionamento();
            join.setJoinName("ab83");
            join.setEntidadeDoParametro(new Ab83());
            join.setColunaObjeto("fa10trab");
            join.setColunaParametro("ab83id");
            join.setMetodo(this.getClass().getMethod("setAb83", new Class[]{Ab83Base.class}));
            listaJoins.add(join);

            join = new Relacionamento();
            join.setJoinName("ab20");
            join.setEntidadeDoParametro(new Ab20());
            join.setColunaObjeto("fa10cc");
            join.setColunaParametro("ab20id");
            join.setMetodo(this.getClass().getMethod("setAb20", new Class[]{Ab20Base.class}));
            listaJoins.add(join);

            join = new Relacionamento();
            join.setJoinName("ab98");
            join.setEntidadeDoParametro(new Ab98());
            join.setColunaObjeto("fa10cargo");
            join.setColunaParametro("ab98id");
            join.setMetodo(this.getClass().getMethod("setAb98", new Class[]{Ab98Base.class}));
            listaJoins.add(join);

            join = new Relacionamento();
            join.setJoinName("ab19");
            join.setEntidadeDoParametro(new Ab19());
            join.setColunaObjeto("fa10oco");
            join.setColunaParametro("ab19id");
            join.setMetodo(this.getClass().getMethod("setAb19", new Class[]{Ab19Base.class}));
            listaJoins.add(join);

            return Collections.unmodifiableList(listaJoins);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }

        return joins;
    }
    
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        return null;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String aosJoins) throws Exception {
        if (joins == null) {
            joins = criaRelacionamentos();
        }

        for (Relacionamento rel : joins) {
            if (rel.getJoinName().equalsIgnoreCase(aosJoins)) {
                return rel;
            }
        }

        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }

        List<Relacionamento> listaCascade = new ArrayList<>();

        for (Relacionamento rl : joins) {
            if (rl.isCascadeJoin()) {
                listaCascade.add(rl);
            }
        }
        return listaCascade;
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
    }

    @Override
    public boolean equals(Object obj) {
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

        return false;
    }

    @Override
    public int hashCode() {
        // The hash comes from the superclass after loading, so it can also trigger a database
        // read.
        if (isLazy()) {
            loadLazy();
        }

        return super.hashCode();
    }

    @Override
    public String toString() {
        if (isLazy()) {
            loadLazy();
        }

        int i = 0;
        StringBuilder sb = new StringBuilder();
        Object[] valores = ormGetValores();
        for (PropriedadeVO p : propriedades) {

            if (i != 0) {
                sb.append(";");
            }
            sb.append(p.getNome()).append("=").append(valores[i]);
            i++;
        }

        return sb.toString();
    }
    
}
