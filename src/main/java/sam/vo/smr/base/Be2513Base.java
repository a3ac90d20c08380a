/*
 * Maps a five-column row (id, version, a be2513servos key pointing to a Be251, a description and a
 * value) onto an entity that the EntidadeMultitec persistence layer reads and writes through the
 * orm* methods. ormQueryCreate fills the fields from consecutive result-set columns in the order
 * of propriedades, and ormGetValores returns them in that same order, with any custom fields of
 * the concrete class placed after the fixed columns in both. An instance created lazy holds only
 * its id until the first getter, setter, equals, hashCode or toString call loads the full row
 * through loadLazy. On a persisted instance, setters report each changed property by position
 * through informeAlteracao.
 */
package sam.vo.smr.base;

import java.lang.reflect.Method;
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
import sam.vo.smr.Be251;
import sam.vo.smr.Be2513;

/**
 * The concrete subclass must be Be2513, because ormDuplicarLazy casts the loaded copy to that
 * type.
 */
public abstract class Be2513Base extends EntidadeMultitec {



    /**
     * Version starts at 1 for every new instance. When isLazy is true, the id given here is the
     * only key loadLazy has for fetching the row, so it must not be null.
     */
    public Be2513Base(Long id, boolean isLazy) {
        super(isLazy);
        this.be2513id = id;
        this.be2513versao = 1;
    }

    /**
     * Propriedades (colunas) da Entidade
     */
    PropriedadeVO[] propriedades = {
        new PropriedadeVO("be2513id", Types.BIGINT),
        new PropriedadeVO("be2513versao", Types.INTEGER),
        new PropriedadeVO("be2513servos", Types.BIGINT),
        new PropriedadeVO("be2513descr", Types.VARCHAR),
        new PropriedadeVO("be2513valor", Types.DOUBLE)
        };

    /**
     * Atributos
     */
    protected Long be2513id;

    protected Integer be2513versao;

    /**
     * Held as an object, but stored in column be2513servos as the Be251 id (see index 2 in
     * ormGetValores).
     */
    protected Be251 be251;

    protected String be2513descr;

    protected Decimal be2513valor;

    /*
     * Métodos acessadores padrão (getters e setters)
     */

    public Long getBe2513id() {
        // This getter does not trigger loadLazy, because loadLazy itself needs the id to find the
        // row.
        return be2513id;
    }

    public void setBe2513id(Long be2513id) {
        this.be2513id = be2513id;
    }

    public Integer getBe2513versao() {
        if (isLazy()) loadLazy();
        return be2513versao;
    }

    public void setBe2513versao(Integer be2513versao) {
        if (isLazy()) loadLazy();
        // Changes are reported only when the entity already has an id, so a new unsaved instance
        // records nothing. The number 2 is the one-based position of be2513versao in propriedades.
        if (this.getValorId() != null && !this.isEquals(this.be2513versao, be2513versao)) {
            this.informeAlteracao(2);
        }
        this.be2513versao = be2513versao;
    }

    public Be251 getBe251() {
        if (isLazy()) loadLazy();
        return be251;
    }

    public void setBe251(Be251Base be251) {
        if (isLazy()) loadLazy();
        // Uses the same changed-value test as the other setters, reporting position 3
        // (be2513servos).
        if(this.getValorId() != null && !isEquals(this.be251,be251))
        this.informeAlteracao(3);
        // The parameter type is Be251Base, but the cast means any argument that is not a Be251
        // throws ClassCastException.
        this.be251 = (Be251) be251;
    }

    public String getBe2513descr() {
        if (isLazy()) loadLazy();
        return be2513descr;
    }

    public void setBe2513descr(String be2513descr) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !this.isEquals(this.be2513descr, be2513descr)) {
            this.informeAlteracao(4);
        }
        this.be2513descr = be2513descr;
    }

    public Decimal getBe2513valor() {
        if (isLazy()) loadLazy();
        return be2513valor;
    }

    public void setBe2513valor(Decimal be2513valor) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !this.isEquals(this.be2513valor, be2513valor)) {
            this.informeAlteracao(5);
        }
        this.be2513valor = be2513valor;
    }


    @Override
    public void ormQueryCreate(IResultSetControl resultSet,
            int columnIndex) throws Exception {
        int iColFinal = columnIndex;

        // Offsets 0 to 4 must follow the order of propriedades. Reordering either one shifts every
        // column read.
        this.be2513id = resultSet.getLong(iColFinal + 0);
        this.be2513versao = resultSet.getInteger(iColFinal + 1);
        // Only the id of the related record is read here, and the Be251 is built lazy. Its other
        // columns are fetched only when one of its own accessors is first called.
        this.be251 = new Be251(resultSet.getLong(iColFinal + 2),true);
        this.be2513descr = resultSet.getString(iColFinal + 3);
        this.be2513valor = resultSet.getDecimal(iColFinal + 4);
        PropriedadeCustom[] props = super.getCustomFields(this.getClass());
        if (props != null) {
        	for (int i=0; i < props.length; i++) {
        		// Custom fields start right after the five fixed columns. For example, with
        		// columnIndex 1, custom field 0 is read from column 6 and custom field 1 from
        		// column 7.
        		setCustomFieldValue(props[i].getNome(), resultSet.getObject(iColFinal + 5 + i, MultiSQLType.NO_TYPED), false);
        	}
        }
    }

    /**
     * Fetches a fresh copy by class and id, then copies its state into this object. Any failure,
     * including the not-found case below, reaches the caller as a MultitecRuntimeException.
     */
    private void loadLazy() {
        try {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            EntidadeMultitec instancia = dao.getInstancia(this.getClass(), this.getValorId());
            if (instancia == null) {
                // Being unchecked, this exception is caught by the catch block below and rewrapped
                // under the generic loading message.
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            }
            ormDuplicarLazy(instancia);
            // The flag is cleared only after the copy succeeds, so a failed load leaves the
            // instance lazy and the next accessor call tries again.
            isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec instancia) {
        Be2513 beneficio = (Be2513) instancia;
        this.be2513id = beneficio.be2513id;
        this.be2513versao = beneficio.be2513versao;
        this.be251 = beneficio.be251;
        this.be2513descr = beneficio.be2513descr;
        this.be2513valor = beneficio.be2513valor;

        PropriedadeCustom[] props = super.getCustomFields(this.getClass());
        if (props != null) {
        	for (int i=0; i < props.length; i++) {
        		setCustomFieldValue(props[i].getNome(), beneficio.getCustomFieldValue(props[i].getNome()), false);
        	}
        }
    }

    @Override
    public Object[] ormGetValores() {
        // Sized from ormGetPropriedades, which includes the grouped custom columns whenever the
        // class has custom fields, so the loop below has room from index 5 onward.
        Object[] valores = new Object[this.ormGetPropriedades().length];
        valores[0] = this.getBe2513id();
        valores[1] = this.getBe2513versao();
        // The relation is written as the Be251 id, or null when no Be251 is set. Calling getBe251
        // here also loads this entity if it is still lazy.
        valores[2] = this.getBe251() == null ? null: this.getBe251().getValorId();
        valores[3] = this.getBe2513descr();
        valores[4] = this.getBe2513valor();
        PropriedadeCustom[] props = super.getCustomFields(this.getClass());
        if (props != null) {
        	for (int i=0; i < props.length; i++) {
        		valores[i+5] = getCustomFieldValue(props[i].getNome());
        	}
        }
         return valores;
    }

    @Override
    public String getCampoId() {
        return "be2513id";
    }

    @Override
    public Long getValorId() {
        return be2513id;
    }

    @Override
    public void ormSetValorId(Long id) {
        this.be2513id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "be2513versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
        // Goes through the setter, so on a persisted entity a new version is reported as a change
        // to position 2.
        setBe2513versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        // Auto-unboxes the field, so a null version throws NullPointerException.
        return this.be2513versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
    	if (super.getCustomFields(this.getClass()) != null)
    		return criaPropriedadesAgrupadas(propriedades);
    	return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "be_sequence";
    }

    @Override
    public int ormGetIndexId(int coluna) {
        // Returns the column number unchanged: the id-relative index for column 3 is 3.
        return 0 + coluna;
    }

    /**
     * Built on first use by any of the three relationship methods, then reused for the lifetime of
     * this instance.
     */
    private List<Relacionamento> joins;

    private List<Relacionamento> criaRelacionamentos(){
        List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(1);
        Relacionamento relacionamento;
        try {
            relacionamento = new Relacionamento();
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("be251");
            relacionamento.setEntidadeDoParametro(new Be251());
            relacionamento.setColunaObjeto("be2513servos");
            relacionamento.setColunaParametro("be251id");
            // Looked up on the runtime class with a Be251Base parameter. If that public signature
            // changes, getMethod fails and the failure is rethrown as a RuntimeException.
            Method m = getClass().getMethod("setBe251", Be251Base.class);
            relacionamento.setMetodo(m);
            relacionamentos.add(relacionamento);

            // Returned read-only, so the cached joins list cannot be changed by callers.
            return Collections.unmodifiableList(relacionamentos);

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
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        for (Relacionamento relacionamento : joins) {
            // Names are matched ignoring case. A name with no match, including null, gives null.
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
        // Builds a new filtered list on each call, holding only the joins marked as cascade.
        List<Relacionamento> relacionamentosCascade = new ArrayList<Relacionamento>();
        for (Relacionamento relacionamento : joins) {
            if (relacionamento.isCascadeJoin()) {
                relacionamentosCascade.add(relacionamento);
            }
        }
        return relacionamentosCascade;
    }


    @Override
    public boolean equals(Object obj) {
        // Loads the row before comparing. The method returns true only when obj is this same
        // instance.
        if (isLazy()) loadLazy();
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;
        return false;
    }

    @Override
    public int hashCode() {
        if (isLazy()) loadLazy();
        return super.hashCode();
    }


    @Override
    public String toString() {
        if (isLazy()) loadLazy();
        int k = 0;
        StringBuilder builder = new StringBuilder();
        Object[] valores = this.ormGetValores();
        // Iterates only the fixed propriedades, so custom-field values are left out. Output looks
        // like be2513id=7;be2513versao=1;...
        for (PropriedadeVO pro : this.propriedades) {
            if (k != 0) {
                builder.append(";");
            }
            builder.append(pro.getNome()).append("=").append(valores[k]);
            k++;
        }
        return builder.toString();
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
    }




}
