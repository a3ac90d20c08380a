/*
 * Maps one database row, whose columns are listed in the property array, onto a persistent entity
 * with lazy loading, change reporting and join metadata for the ORM base class. Rows come in
 * through ormQueryCreate by column offset and go back out through ormGetValores, both in the order
 * of that array. A lazy instance holds only its id until any getter or setter calls loadLazy,
 * which fetches the full record and copies it in through ormDuplicarLazy. Setters on a record that
 * has an id report each changed column by number before storing the new value.
 */
package sam.vo.scf.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.scf.Da30;
import sam.vo.scf.Da40;

public abstract class Da40Base extends EntidadeMultitec {

    /**
     * Column order here is the contract for the whole class: ormQueryCreate reads and
     * ormGetValores writes in this order, and each setter's informeAlteracao number is the
     * column's 1-based position (da40id is 1, da40versao 2, and so on up to da40nv as 16). Custom
     * fields always follow these 16 entries.
     */
    PropriedadeVO[] propriedades = { new PropriedadeVO("da40id", java.sql.Types.BIGINT), new PropriedadeVO("da40versao", java.sql.Types.INTEGER), new PropriedadeVO("da40empresa", java.sql.Types.BIGINT), new PropriedadeVO("da40codigo", java.sql.Types.VARCHAR), new PropriedadeVO("da40ent", java.sql.Types.BIGINT), new PropriedadeVO("da40tipo", java.sql.Types.INTEGER), new PropriedadeVO("da40dti", java.sql.Types.DATE), new PropriedadeVO("da40dtf", java.sql.Types.DATE), new PropriedadeVO("da40contrato", java.sql.Types.BIGINT), new PropriedadeVO("da40vlrcontratual", java.sql.Types.DOUBLE), new PropriedadeVO("da40sdonegativo", java.sql.Types.INTEGER), new PropriedadeVO("da40detalhe", java.sql.Types.VARCHAR), new PropriedadeVO("da40obs", java.sql.Types.VARCHAR), new PropriedadeVO("da40di", java.sql.Types.DATE), new PropriedadeVO("da40du", java.sql.Types.VARCHAR), new PropriedadeVO("da40nv", java.sql.Types.INTEGER) };

    /**
     * Cached join descriptions, built on first use by criaRelacionamentos and then shared by the
     * three relationship lookups.
     */
    private List<Relacionamento> joins;
    protected java.lang.Long da40id;
    protected java.lang.Integer da40versao;
    protected Aa65 aa65;
    protected java.lang.String da40codigo;
    protected Ab80 ab80;
    protected Integer da40tipo;
    protected java.util.Date da40dti;
    protected java.util.Date da40dtf;
    protected Da30 da30;
    protected Decimal da40vlrcontratual;
    protected Integer da40sdonegativo;
    protected java.lang.String da40detalhe;
    protected java.lang.String da40obs;
    protected java.util.Date da40di;
    protected java.lang.String da40du;
    protected Integer da40nv;

    /**
     * A new instance starts at version 1; if it is lazy, the first access replaces that value with
     * the stored one.
     */
    public Da40Base(java.lang.Long da40id, boolean lazy) {
        super(lazy);
        this.da40id = da40id;
        this.da40versao = 1;
    }

    public java.lang.Long getDa40id() {
        return this.da40id;
    }

    public void setDa40id(java.lang.Long da40id) {
        this.da40id = da40id;
    }

    /**
     * Every getter below loads the full record first when the instance is lazy, so reading any
     * property can hit the database and can throw MultitecRuntimeException.
     */
    public Integer getDa40versao() {
        if (isLazy()) {
            loadLazy();
        }
        return this.da40versao;
    }

    /**
     * Setters load first so the old value being compared is the stored one. A change is reported
     * only when the record already has an id and the value differs by isEquals, so setting fields
     * on a new unsaved record reports nothing.
     */
    public void setDa40versao(java.lang.Integer da40versao) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.da40versao, da40versao)) {
            informeAlteracao(2);
        }
        this.da40versao = da40versao;
    }

    public Aa65 getAa65() {
        if (isLazy()) {
            loadLazy();
        }
        return this.aa65;
    }

    /**
     * Takes the base type, as the reflective lookup in criaRelacionamentos expects, and casts it
     * to Aa65; passing any other Aa65Base subclass fails with ClassCastException.
     */
    public void setAa65(Aa65Base aa65) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.aa65, aa65)) {
            informeAlteracao(3);
        }
        this.aa65 = (Aa65) aa65;
    }

    public java.lang.String getDa40codigo() {
        if (isLazy()) {
            loadLazy();
        }
        return this.da40codigo;
    }

    public void setDa40codigo(java.lang.String da40codigo) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.da40codigo, da40codigo)) {
            informeAlteracao(4);
        }
        this.da40codigo = da40codigo;
    }

    public Ab80 getAb80() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ab80;
    }

    public void setAb80(Ab80Base ab80) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab80, ab80)) {
            informeAlteracao(5);
        }
        this.ab80 = (Ab80) ab80;
    }

    public Integer getDa40tipo() {
        if (isLazy()) {
            loadLazy();
        }
        return this.da40tipo;
    }

    public void setDa40tipo(Integer da40tipo) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.da40tipo, da40tipo)) {
            informeAlteracao(6);
        }
        this.da40tipo = da40tipo;
    }

    public java.util.Date getDa40dti() {
        if (isLazy()) {
            loadLazy();
        }
        return this.da40dti;
    }

    public void setDa40dti(java.util.Date da40dti) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.da40dti, da40dti)) {
            informeAlteracao(7);
        }
        this.da40dti = da40dti;
    }

    public java.util.Date getDa40dtf() {
        if (isLazy()) {
            loadLazy();
        }
        return this.da40dtf;
    }

    public void setDa40dtf(java.util.Date da40dtf) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.da40dtf, da40dtf)) {
            informeAlteracao(8);
        }
        this.da40dtf = da40dtf;
    }

    public Da30 getDa30() {
        if (isLazy()) {
            loadLazy();
        }
        return this.da30;
    }

    public void setDa30(Da30Base da30) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.da30, da30)) {
            informeAlteracao(9);
        }
        this.da30 = (Da30) da30;
    }

    public Decimal getDa40vlrcontratual() {
        if (isLazy()) {
            loadLazy();
        }
        return this.da40vlrcontratual;
    }

    public void setDa40vlrcontratual(Decimal da40vlrcontratual) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.da40vlrcontratual, da40vlrcontratual)) {
            informeAlteracao(10);
        }
        this.da40vlrcontratual = da40vlrcontratual;
    }

    public Integer getDa40sdonegativo() {
        if (isLazy()) {
            loadLazy();
        }
        return this.da40sdonegativo;
    }

    public void setDa40sdonegativo(Integer da40sdonegativo) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.da40sdonegativo, da40sdonegativo)) {
            informeAlteracao(11);
        }
        this.da40sdonegativo = da40sdonegativo;
    }

    public java.lang.String getDa40detalhe() {
        if (isLazy()) {
            loadLazy();
        }
        return this.da40detalhe;
    }

    public void setDa40detalhe(java.lang.String da40detalhe) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.da40detalhe, da40detalhe)) {
            informeAlteracao(12);
        }
        this.da40detalhe = da40detalhe;
    }

    public java.lang.String getDa40obs() {
        if (isLazy()) {
            loadLazy();
        }
        return this.da40obs;
    }

    public void setDa40obs(java.lang.String da40obs) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.da40obs, da40obs)) {
            informeAlteracao(13);
        }
        this.da40obs = da40obs;
    }

    public java.util.Date getDa40di() {
        if (isLazy()) {
            loadLazy();
        }
        return this.da40di;
    }

    public void setDa40di(java.util.Date da40di) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.da40di, da40di)) {
            informeAlteracao(14);
        }
        this.da40di = da40di;
    }

    public java.lang.String getDa40du() {
        if (isLazy()) {
            loadLazy();
        }
        return this.da40du;
    }

    public void setDa40du(java.lang.String da40du) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.da40du, da40du)) {
            informeAlteracao(15);
        }
        this.da40du = da40du;
    }

    public Integer getDa40nv() {
        if (isLazy()) {
            loadLazy();
        }
        return this.da40nv;
    }

    public void setDa40nv(Integer da40nv) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.da40nv, da40nv)) {
            informeAlteracao(16);
        }
        this.da40nv = da40nv;
    }

    @Override
    public void ormQueryCreate(IResultSetControl resultSet, int inicio) throws Exception {
        da40id = resultSet.getLong(inicio + 0);
        da40versao = resultSet.getInteger(inicio + 1);
        // The company reference is always built, even for a null id, while the two references
        // below stay null when their column is null.
        this.aa65 = new Aa65(resultSet.getLong(inicio + 2), true);
        da40codigo = resultSet.getString(inicio + 3);
        // Referenced entities are created lazy with just their id, so their own data is fetched
        // only when first accessed.
        this.ab80 = resultSet.getLong(inicio + 4) == null ? null : new Ab80(resultSet.getLong(inicio + 4), true);
        da40tipo = resultSet.getInteger(inicio + 5);
        da40dti = resultSet.getDate(inicio + 6);
        da40dtf = resultSet.getDate(inicio + 7);
        this.da30 = resultSet.getLong(inicio + 8) == null ? null : new Da30(resultSet.getLong(inicio + 8), true);
        da40vlrcontratual = resultSet.getDecimal(inicio + 9);
        da40sdonegativo = resultSet.getInteger(inicio + 10);
        da40detalhe = resultSet.getString(inicio + 11);
        da40obs = resultSet.getString(inicio + 12);
        da40di = resultSet.getDate(inicio + 13);
        da40du = resultSet.getString(inicio + 14);
        da40nv = resultSet.getInteger(inicio + 15);
        // Custom field values are stored with false as the last argument, the same call
        // ormDuplicarLazy uses when copying loaded values.
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int indice = 0; indice < customFields.length; indice++) {
                this.setCustomFieldValue(customFields[indice].getNome(), resultSet.getObject(inicio + indice + 16, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * Fetches the full record by this instance's id and copies it in. The not-found exception is
     * raised inside the try, so the catch wraps it again as the cause of the generic load error.
     * isLazy is cleared only after the copy succeeds, so a failed load leaves the instance lazy
     * and the next access tries again.
     */
    private void loadLazy() {
        try {
            EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(getClass(), this.getValorId());
            if (instancia == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            }
            this.ormDuplicarLazy(instancia);
            this.isLazy = false;
        } catch (Exception ex) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
        }
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec vo) {
        Da40 d = (Da40) vo;
        this.da40id = d.da40id;
        this.da40versao = d.da40versao;
        this.aa65 = d.aa65;
        this.da40codigo = d.da40codigo;
        this.ab80 = d.ab80;
        this.da40tipo = d.da40tipo;
        this.da40dti = d.da40dti;
        this.da40dtf = d.da40dtf;
        this.da30 = d.da30;
        this.da40vlrcontratual = d.da40vlrcontratual;
        this.da40sdonegativo = d.da40sdonegativo;
        this.da40detalhe = d.da40detalhe;
        this.da40obs = d.da40obs;
        this.da40di = d.da40di;
        this.da40du = d.da40du;
        this.da40nv = d.da40nv;
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                this.setCustomFieldValue(customFields[i].getNome(), d.getCustomFieldValue(customFields[i].getNome()), false);
            }
        }
    }

    @Override
    public Object[] ormGetValores() {
        Object[] vls = new Object[this.ormGetPropriedades().length];
        vls[0] = getDa40id();
        vls[1] = getDa40versao();
        vls[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
        vls[3] = getDa40codigo();
        vls[4] = this.getAb80() == null ? null : this.getAb80().getValorId();
        vls[5] = getDa40tipo();
        // A null date stays null; otherwise getTime is carried over, so a date of 0 ms becomes
        // java.sql.Date(0).
        vls[6] = getDa40dti() == null ? null : new java.sql.Date(getDa40dti().getTime());
        vls[7] = getDa40dtf() == null ? null : new java.sql.Date(getDa40dtf().getTime());
        vls[8] = this.getDa30() == null ? null : this.getDa30().getValorId();
        vls[9] = getDa40vlrcontratual();
        vls[10] = getDa40sdonegativo();
        vls[11] = getDa40detalhe();
        vls[12] = getDa40obs();
        vls[13] = getDa40di() == null ? null : new java.sql.Date(getDa40di().getTime());
        vls[14] = getDa40du();
        vls[15] = getDa40nv();
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                vls[16 + i] = this.getCustomFieldValue(customFields[i].getNome());
            }
        }
        return vls;
    }

    @Override
    public String getCampoId() {
        return "da40id";
    }

    @Override
    public Long getValorId() {
        return this.da40id;
    }

    @Override
    public void ormSetValorId(Long id) {
        this.da40id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "da40versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
        setDa40versao(versao);
    }

    /**
     * Reads the field directly, without the lazy load the getter performs.
     */
    @Override
    public int ormGetValorVersao() {
        return this.da40versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        if (super.getCustomFields(getClass()) != null) {
            return criaPropriedadesAgrupadas(this.propriedades);
        } else {
            return this.propriedades;
        }
    }

    @Override
    public String ormGetSequenceName() {
        return "da_sequence";
    }

    @Override
    public int ormGetIndexId(int addIndice) {
        int indiceId = 0;
        return indiceId + addIndice;
    }

    /**
     * Describes the three foreign keys: the column in this row, the id column of the target, and
     * the setter that receives the joined entity. The setters are looked up by name and exact
     * parameter type, so renaming a setter or changing its parameter makes this throw
     * RuntimeException on first use. The returned list cannot be modified.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> colecao = new ArrayList<Relacionamento>(3);
        try {
            Relacionamento join = new Relacionamento();
            join = new Relacionamento();
            join.setJoinName("aa65");
            join.setEntidadeDoParametro(new Aa65());
            join.setColunaObjeto("da40empresa");
            join.setColunaParametro("aa65id");
            join.setMetodo(this.getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
            colecao.add(join);
            join = new Relacionamento();
            join.setJoinName("ab80");
            join.setEntidadeDoParametro(new Ab80());
            join.setColunaObjeto("da40ent");
            join.setColunaParametro("ab80id");
            join.setMetodo(this.getClass().getMethod("setAb80", new Class[] { Ab80Base.class }));
            colecao.add(join);
            join = new Relacionamento();
            join.setJoinName("da30");
            join.setEntidadeDoParametro(new Da30());
            join.setColunaObjeto("da40contrato");
            join.setColunaParametro("da30id");
            join.setMetodo(this.getClass().getMethod("setDa30", new Class[] { Da30Base.class }));
            colecao.add(join);
            return Collections.unmodifiableList(colecao);
        } catch (Exception ex) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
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
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        for (Relacionamento relacionamento : joins) {
            if (relacionamento.getJoinName().equalsIgnoreCase(joinName)) {
                return relacionamento;
            }
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        List<Relacionamento> colecao = new ArrayList<Relacionamento>();
        for (Relacionamento relacionamento : joins) {
            if (relacionamento.isCascadeJoin()) {
                colecao.add(relacionamento);
            }
        }
        return colecao;
    }

    @Override
    public boolean equals(Object obj) {
        if (this.isLazy()) {
            this.loadLazy();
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
        Da40 other = (Da40) obj;
        if (aa65 == null) {
            if (other.getAa65() != null) {
                return false;
            }
        } else if (other.getAa65() == null) {
            return false;
        } else if (aa65.getValorId() == null) {
            if (other.getAa65().getValorId() != null) {
                return false;
            }
        } else if (!aa65.getValorId().equals(other.getAa65().getValorId())) {
            return false;
        }
        if (da40codigo == null) {
            if (other.getDa40codigo() != null) {
                return false;
            }
        } else if (!da40codigo.equals(other.getDa40codigo())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        StringBuffer hash = new StringBuffer("");
        hash.append(aa65 != null && aa65.getValorId() != null ? (Object) aa65.getValorId() : "");
        hash.append(da40codigo == null ? "" : da40codigo);
        return hash.toString().hashCode();
    }

    /**
     * No validation rules are enforced for this entity.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {
    }

    @Override
    public String toString() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        int i = 0;
        StringBuilder sb = new StringBuilder();
        Object[] values = ormGetValores();
        for (PropriedadeVO coluna : propriedades) {
            if (i != 0) {
                sb.append(";");
            }
            sb.append(coluna.getNome()).append("=").append(values[i]);
            i++;
        }
        return sb.toString();
    }
}
