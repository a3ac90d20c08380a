/*
 * Maps one database row of eleven columns onto typed fields for a persistence layer built on
 * EntidadeMultitec, and describes its joins to Ba111, Ab72 and a child set of Ba11141. An instance
 * made with lazy set holds only its id until an accessor calls loadLazy, which fetches the full
 * row through EntidadeMultitecDAO and copies it in via ormDuplicarLazy. Once an id exists, setters
 * report a changed value to informeAlteracao with the property's position in propriedades.
 * ormQueryCreate reads columns and ormGetValores writes values in the order of propriedades, so
 * the three must stay aligned, with custom fields appended after the fixed ones.
 */
package sam.vo.spp.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab72;
import sam.vo.cgs.base.Ab72Base;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1114;
import sam.vo.batch.Ba11141;

public abstract class Ba1114Base extends EntidadeMultitec {

    /**
     * Column order here governs ormQueryCreate, ormGetValores and toString: index 0 is the id, 1
     * the version, and 2 and 3 the foreign keys of ba111 and ab72. The numbers the setters pass to
     * informeAlteracao match these positions; for example, setBa1114seq reports 5 because
     * ba1114seq is at index 5.
     */
    PropriedadeVO[] propriedades = {new PropriedadeVO("ba1114id", Types.BIGINT),
    new PropriedadeVO("ba1114versao", Types.INTEGER),
    new PropriedadeVO("ba1114subdoc", Types.BIGINT),
    new PropriedadeVO("ba1114recurso", Types.BIGINT),
    new PropriedadeVO("ba1114seq", Types.INTEGER),
    new PropriedadeVO("ba1114tempo", Types.INTEGER),
    new PropriedadeVO("ba1114splittime", Types.INTEGER),
    new PropriedadeVO("ba1114setup", Types.INTEGER),
    new PropriedadeVO("ba1114seqant", Types.INTEGER),
    new PropriedadeVO("ba1114realtempo", Types.INTEGER),
    new PropriedadeVO("ba1114realsetup", Types.INTEGER),
    };
    /**
     * Built on first use by criaRelacionamentos and then reused by the three relationship lookup
     * methods.
     */
    private List<Relacionamento> joins = null;
    protected Long ba1114id;
    protected Integer ba1114versao;
    /**
     * Kept as an object but stored as column ba1114subdoc; ormGetValores writes only its id.
     */
    protected Ba111 ba111;
    protected Ab72 ab72;
    protected Integer ba1114seq;
    protected Integer ba1114tempo;
    protected Integer ba1114splittime;
    protected Integer ba1114setup;
    protected Integer ba1114seqant;
    protected Integer ba1114realtempo;
    protected Integer ba1114realsetup;
    /**
     * Starts as an EmptySet marker meaning not yet fetched; getBa11141s and addToBa11141s replace
     * it with the loaded set on first access.
     */
    protected Set<Ba11141> ba11141s;

    /**
     * The version starts at 1 even for a lazy instance; loadLazy later overwrites it with the
     * stored value.
     */
    public Ba1114Base (Long id, boolean lazy) {
		super(lazy);
		this.ba1114id = id;
		this.ba1114versao = 1;
		ba11141s = new EmptySet<Ba11141>();
	}

    /**
     * No loadLazy here, because the id is the one value a lazy instance already has, and loadLazy
     * itself needs it through getValorId.
     */
    public Long getBa1114id() {
        return this.ba1114id;
    }

    public void setBa1114id(Long value) {
        this.ba1114id = value;
    }

    public Integer getBa1114versao() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ba1114versao;
    }

    /**
     * Loading first matters because the change check compares against the current field, which
     * would still be null on an unloaded instance. The change is reported only when an id exists,
     * so edits to a record without an id are never reported.
     */
    public void setBa1114versao(Integer value) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ba1114versao, value)) {
            this.informeAlteracao(2);
        }
        this.ba1114versao = value;
    }

    public Ba111 getBa111() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ba111;
    }

    /**
     * Declared with the base type so criaRelacionamentos can find it reflectively with
     * Ba111Base.class; the cast then requires the argument to be a Ba111 or null.
     */
    public void setBa111(Ba111Base value) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ba111, value)) {
            this.informeAlteracao(3);
        }
        this.ba111 = (Ba111) value;
    }

    public Ab72 getAb72() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ab72;
    }

    /**
     * Same pattern as setBa111: found reflectively through Ab72Base.class, and the cast requires
     * an Ab72 or null.
     */
    public void setAb72(Ab72Base value) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab72, value)) {
            this.informeAlteracao(4);
        }
        this.ab72 = (Ab72) value;
    }

    public Integer getBa1114seq() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ba1114seq;
    }

    public void setBa1114seq(Integer value) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ba1114seq, value)) {
            this.informeAlteracao(5);
        }
        this.ba1114seq = value;
    }

    public Integer getBa1114tempo() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ba1114tempo;
    }

    public void setBa1114tempo(Integer value) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ba1114tempo, value)) {
            this.informeAlteracao(6);
        }
        this.ba1114tempo = value;
    }

    public Integer getBa1114splittime() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ba1114splittime;
    }

    public void setBa1114splittime(Integer value) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ba1114splittime, value)) {
            this.informeAlteracao(7);
        }
        this.ba1114splittime = value;
    }

    public Integer getBa1114setup() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ba1114setup;
    }

    public void setBa1114setup(Integer value) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ba1114setup, value)) {
            this.informeAlteracao(8);
        }
        this.ba1114setup = value;
    }

    public Integer getBa1114seqant() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ba1114seqant;
    }

    public void setBa1114seqant(Integer value) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ba1114seqant, value)) {
            this.informeAlteracao(9);
        }
        this.ba1114seqant = value;
    }

    public Integer getBa1114realtempo() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ba1114realtempo;
    }

    public void setBa1114realtempo(Integer value) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ba1114realtempo, value)) {
            this.informeAlteracao(10);
        }
        this.ba1114realtempo = value;
    }

    public Integer getBa1114realsetup() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ba1114realsetup;
    }

    public void setBa1114realsetup(Integer value) {
        if (isLazy()) {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ba1114realsetup, value)) {
            this.informeAlteracao(11);
        }
        this.ba1114realsetup = value;
    }

    /**
     * On the first call while the set is still the EmptySet marker, fetches the children whose
     * ba11141subdocrec column refers to this record; later calls return that same set.
     */
    public Set<Ba11141> getBa11141s() {
        if (isLazy()) {
            loadLazy();
        }
        /*
         * Verifica se os registros internos foram carregados.
         * Caso contrario, carrega o Set internamente
         */
        if (ba11141s instanceof EmptySet) {
            ba11141s = new EntidadeMultitecDAO().getSetLazy(this, "ba11141subdocrec", Ba11141.class);
        }
        return this.ba11141s;
    }

    /**
     * Replaces the set without loadLazy or change reporting; passing an EmptySet makes the next
     * getter fetch again from the database.
     */
    public void setBa11141s(Set<Ba11141> value) {
        this.ba11141s = value;
    }

    /**
     * Called both directly and reflectively as the attach method of the ba11141s relationship. A
     * null argument is ignored.
     */
    public void addToBa11141s(Ba11141 obj) {
        if (obj == null) {
            return;
        }
        if (isLazy()) loadLazy();
        // A null set, such as after setBa11141s(null), becomes an empty PersistSet, which also
        // skips the fetch below.
        if (this.ba11141s == null) {
            this.ba11141s = new PersistSet<Ba11141>(Ba11141.class);
        }
        /*
         * Verifica se os registros internos foram carregados.
         * Caso contrario, carrega o Set internamente
         */
        if (ba11141s instanceof EmptySet) {
            // While a lazy load is filling this object, a fresh PersistSet is used instead of
            // issuing another query through the DAO.
            if (inLoadLazy) {
                ba11141s = new PersistSet<Ba11141>(Ba11141.class);
            } else {
                this.ba11141s = new EntidadeMultitecDAO().getSetLazy(this, "ba11141subdocrec", Ba11141.class);
            }
        }
        // The child's back-reference is set before it joins the set, so it already points at this
        // record.
        obj.setBa1114(this);
        this.ba11141s.add(obj);
    }

    /**
     * Reads consecutive columns starting at referencia; with referencia 1, the id comes from
     * column 1, the ab72 id from column 4 and ba1114realsetup from column 11. Ba111 and Ab72 are
     * created as lazy stubs holding only the foreign key, so their data loads on first access.
     */
    @Override
    public void ormQueryCreate(IResultSetControl rs, int referencia) throws Exception {
        int i = 0;
        this.ba1114id = rs.getLong(referencia+i++);
        this.ba1114versao = rs.getInteger(referencia+i++);
        this.ba111 = new Ba111(rs.getLong(referencia+i++), true);
        this.ab72 = new Ab72(rs.getLong(referencia+i++), true);
        this.ba1114seq = rs.getInteger(referencia+i++);
        this.ba1114tempo = rs.getInteger(referencia+i++);
        this.ba1114splittime = rs.getInteger(referencia+i++);
        this.ba1114setup = rs.getInteger(referencia+i++);
        this.ba1114seqant = rs.getInteger(referencia+i++);
        this.ba1114realtempo = rs.getInteger(referencia+i++);
        this.ba1114realsetup = rs.getInteger(referencia+i++);
        PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
        if (propsCustom != null) {
            for (int j = 0; j < propsCustom.length; j++) {
                // After the fixed columns i is 11, so custom field j is read from column
                // referencia+11+j.
                this.setCustomFieldValue(propsCustom[j].getNome(), rs.getObject(referencia+i+j, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * Fetches the record of the same class by the current id, copies it into this object and
     * clears isLazy so later accessors skip the fetch. The not-found exception thrown inside the
     * try is caught by the same catch, so every failure surfaces as a MultitecRuntimeException
     * with the generic message and the original as its cause.
     */
    private void loadLazy() {
        try {
            EntidadeMultitec obj = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
            if (obj == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
            }
            ormDuplicarLazy(obj);
            isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * Copies each field from a loaded instance; the child set is taken by reference, so both
     * objects share it. The cast requires obj to be a Ba1114.
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec obj) {
        Ba1114 entidade = (Ba1114) obj;
        this.ba1114id = entidade.ba1114id;
        this.ba1114versao = entidade.ba1114versao;
        this.ba111 = entidade.ba111;
        this.ab72 = entidade.ab72;
        this.ba1114seq = entidade.ba1114seq;
        this.ba1114tempo = entidade.ba1114tempo;
        this.ba1114splittime = entidade.ba1114splittime;
        this.ba1114setup = entidade.ba1114setup;
        this.ba1114seqant = entidade.ba1114seqant;
        this.ba1114realtempo = entidade.ba1114realtempo;
        this.ba1114realsetup = entidade.ba1114realsetup;
        this.ba11141s = entidade.ba11141s;
        PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
        if (propsCustom != null) {
            for (int j = 0; j < propsCustom.length; j++) {
                this.setCustomFieldValue(propsCustom[j].getNome(), entidade.getCustomFieldValue(propsCustom[j].getNome()), false);
            }
        }
    }

    /**
     * The array length comes from ormGetPropriedades, so it leaves room for custom fields. The
     * getters trigger loadLazy on a lazy instance, and related entities contribute only their id,
     * or null when unset.
     */
    @Override
    public Object[] ormGetValores() {
        Object[] valores = new Object[this.ormGetPropriedades().length];
        int ix = 0;
        valores[ix++] = this.getBa1114id();
        valores[ix++] = this.getBa1114versao();
        valores[ix++] = this.getBa111() == null ? null : this.getBa111().getValorId();
        valores[ix++] = this.getAb72() == null ? null : this.getAb72().getValorId();
        valores[ix++] = this.getBa1114seq();
        valores[ix++] = this.getBa1114tempo();
        valores[ix++] = this.getBa1114splittime();
        valores[ix++] = this.getBa1114setup();
        valores[ix++] = this.getBa1114seqant();
        valores[ix++] = this.getBa1114realtempo();
        valores[ix++] = this.getBa1114realsetup();
        PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
        if (propsCustom != null) {
            for (int i = 0; i < propsCustom.length; i++) {
                // ix is 11 after the fixed values, so custom field i lands at index 11+i.
                valores[ix + i] = this.getCustomFieldValue(propsCustom[i].getNome());
            }
        }
        return valores;
    }
    
    @Override
    public String getCampoId() {
        return "ba1114id";
    }

    @Override
    public Long getValorId() {
        return this.ba1114id;
    }

    @Override
    public void ormSetValorId(Long value) {
        this.ba1114id = value;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ba1114versao";
    }

    /**
     * Goes through the setter, so a version change is reported to informeAlteracao like any other
     * edit.
     */
    @Override
    public void ormSetValorVersao(int versao) {
        this.setBa1114versao(versao);
    }

    /**
     * Reads the field directly without loadLazy; since the constructor sets 1, a lazy instance
     * returns 1 until it is loaded.
     */
    @Override
    public int ormGetValorVersao() {
        return this.ba1114versao;
    }

    /**
     * With custom fields defined, returns the combined array from criaPropriedadesAgrupadas;
     * otherwise the fixed eleven-column array itself.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        if (super.getCustomFields(this.getClass()) != null) {
            return this.criaPropriedadesAgrupadas(propriedades);
        }
        return this.propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "ba_sequence";
    }

    /**
     * The id is the first column read, so its index equals the starting reference.
     */
    @Override
    public int ormGetIndexId(int referenciaRS) {
        return 0 + referenciaRS;
    }

    /**
     * Builds three join descriptions. The two parent joins match this record's foreign key column
     * to the parent's id column, and the cascading child join matches this id to the children's
     * ba11141subdocrec. Each carries the method used to attach a loaded related object. getMethod
     * matches exact parameter types, so the Class arguments must match the setter signatures; a
     * failed lookup becomes a RuntimeException, and the returned list is unmodifiable.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> listaRelacionamentos = new ArrayList<Relacionamento>(3);
        try {
            new Relacionamento();
            Relacionamento relacionamento = new Relacionamento();
            relacionamento.setJoinName("ba111");
            relacionamento.setEntidadeDoParametro(new Ba111());
            relacionamento.setColunaObjeto("ba1114subdoc");
            relacionamento.setColunaParametro("ba111id");
            relacionamento.setMetodo(this.getClass().getMethod("setBa111", new Class<?>[]{Ba111Base.class}));
            listaRelacionamentos.add(relacionamento);
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab72");
            relacionamento.setEntidadeDoParametro(new Ab72());
            relacionamento.setColunaObjeto("ba1114recurso");
            relacionamento.setColunaParametro("ab72id");
            relacionamento.setMetodo(this.getClass().getMethod("setAb72", new Class<?>[]{Ab72Base.class}));
            listaRelacionamentos.add(relacionamento);
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ba11141s");
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Ba11141());
            relacionamento.setColunaObjeto("ba1114id");
            relacionamento.setColunaParametro("ba11141subdocrec");
            // The parameter type is the runtime class of the Ba11141 instance, which must equal
            // the declared parameter type of addToBa11141s for getMethod to find it.
            relacionamento.setMetodo(this.getClass().getMethod("addToBa11141s",
                    new Class<?>[]{relacionamento.getEntidadeDoParametro().getClass()}));
            listaRelacionamentos.add(relacionamento);

            return Collections.unmodifiableList(listaRelacionamentos);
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

    /**
     * Only a set that has been fetched, added to or replaced goes into the cascade list; an
     * untouched EmptySet is left out, so children never loaded are not handed on.
     */
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> list = new ArrayList<Collection>();
        if (!(this.ba11141s instanceof EmptySet)) {
            list.add(this.ba11141s);
        }
        return list;
    }

    /**
     * Matching ignores case; an unknown name yields null rather than an exception.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento) throws Exception {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        for (Relacionamento relacionamento : joins) {
            if (relacionamento.getJoinName().equalsIgnoreCase(nomeRelacionamento)) {
                return relacionamento;
            }
        }
        return null;
    }

    /**
     * Returns a new list on each call holding only joins flagged as cascade, which here is just
     * ba11141s.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        List<Relacionamento> listaRelacionamentosCascade = new ArrayList<Relacionamento>();
        for (Relacionamento relacionamento : joins) {
            if (relacionamento.isCascadeJoin()) {
                listaRelacionamentosCascade.add(relacionamento);
            }
        }
        return listaRelacionamentosCascade;
    }

    /**
     * Two records are equal when they share a class, the same Ba111 id and the same ba1114seq,
     * with null matching only null; the own id and all other columns are ignored. This object is
     * loaded first because its fields are read directly, while the other object is read through
     * getters that load it.
     */
    @Override
    public boolean equals(Object obj) {
        if (this.isLazy()) {
            loadLazy();
        }
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (getClass() != obj.getClass()) {
            return false;
        }
        final Ba1114 other = (Ba1114) obj;
        if (this.ba111 == null) {
            if (other.getBa111() != null) {
                return false;
            }
        } else if (other.getBa111() == null) {
            return false;
        } else if (this.ba111.getValorId() == null) {
            if (other.getBa111().getValorId() != null) {
                return false;
            }
        } else if (!this.ba111.getValorId().equals(other.getBa111().getValorId())) {
            return false;
        }
        if (this.ba1114seq == null) {
            if (other.getBa1114seq() != null) {
                return false;
            }
        } else if (!this.ba1114seq.equals(other.getBa1114seq())) {
            return false;
        }
        return true;
    }

    /**
     * Concatenates the Ba111 id and ba1114seq as text and hashes the result, using the same fields
     * as equals; for example, Ba111 id 42 with seq 3 hashes the string 423. The pair 4 and 23
     * yields the same string, which equals still tells apart.
     */
    @Override
    public int hashCode() {
        if (this.isLazy()) {
            loadLazy();
        }
        StringBuffer str = new StringBuffer("");
        str.append((this.ba111 == null || this.ba111.getValorId() == null) ? "" : this.ba111.getValorId());
        str.append((this.ba1114seq == null) ? "" : this.ba1114seq);
        return str.toString().hashCode();
    }

    /**
     * Walks propriedades rather than ormGetPropriedades, so only the eleven fixed columns appear,
     * as name=value pairs joined by semicolons, such as ba1114id=5;ba1114versao=1; custom values
     * in valores are left out.
     */
    @Override
    public String toString() {
        if (this.isLazy()) {
            loadLazy();
        }
        int i = 0;
        StringBuilder builder = new StringBuilder();
        Object valores[] = this.ormGetValores();
        for (PropriedadeVO propriedade : this.propriedades) {
            if (i != 0) {
                builder.append(";");
            }
            builder.append(propriedade.getNome()).append("=").append(valores[i]);
            i++;
        }
        return builder.toString();
    }

    /**
     * Declares no checks, so validation never throws for this type.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {
        
    }
}
