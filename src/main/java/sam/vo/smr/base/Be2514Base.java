/*
 * Maps a seven-column row onto an entity for the EntidadeMultitec persistence layer: id, version,
 * a be2514servos key pointing to a Be251, a be2514trab key pointing to an Ab83, a date and two
 * times. ormQueryCreate reads the columns in the order of propriedades, and ormGetValores returns
 * them in that order for writing, with any custom fields of the concrete class after the fixed
 * columns. A lazy instance holds only its id until the first accessor, equals, hashCode or
 * toString call loads the whole row through loadLazy. On a persisted instance, setters report each
 * changed property by its one-based position through informeAlteracao. The two relations are
 * described as Relacionamento objects, built once per instance and cached in joins.
 */
package sam.vo.smr.base;

import java.lang.reflect.Method;
import java.sql.Time;
import java.sql.Types;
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
import cadastro.Ab83;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.smr.Be251;
import sam.vo.smr.Be2514;

/**
 * The concrete subclass must be Be2514, since ormDuplicarLazy casts the loaded copy to that type.
 */
public abstract class Be2514Base extends EntidadeMultitec {



    /**
     * Version starts at 1. With isLazy true, the id given here is the key loadLazy later uses to
     * fetch the row.
     */
    public Be2514Base(Long id, boolean isLazy) {
        super(isLazy);
        this.be2514id = id;
        this.be2514versao = 1;
    }

    /**
     * Propriedades (colunas) da Entidade
     */
    PropriedadeVO[] propriedades = {
        new PropriedadeVO("be2514id", Types.BIGINT),
        new PropriedadeVO("be2514versao", Types.INTEGER),
        new PropriedadeVO("be2514servos", Types.BIGINT),
        new PropriedadeVO("be2514trab", Types.BIGINT),
        new PropriedadeVO("be2514data", Types.DATE),
        new PropriedadeVO("be2514hi", Types.TIME),
        new PropriedadeVO("be2514hf", Types.TIME)
        };

    /**
     * Atributos
     */
    protected Long be2514id;

    protected Integer be2514versao;

    protected Be251 be251;

    /**
     * Stored in column be2514trab as the Ab83 id, at index 3 of ormGetValores.
     */
    protected Ab83 ab83;

    /**
     * Kept as java.util.Date here and converted to java.sql.Date only when values are handed out
     * for persistence.
     */
    protected Date be2514data;

    protected Time be2514hi;

    protected Time be2514hf;

    /*
     * Métodos acessadores padrão (getters e setters)
     */

    public Long getBe2514id() {
        // This getter does not trigger loadLazy, which depends on the id to find the row.
        return be2514id;
    }

    public void setBe2514id(Long be2514id) {
        this.be2514id = be2514id;
    }

    public Integer getBe2514versao() {
        if (isLazy()) loadLazy();
        return be2514versao;
    }

    public void setBe2514versao(Integer be2514versao) {
        if (isLazy()) loadLazy();
        // Only an entity that already has an id reports changes. The number 2 is the position of
        // be2514versao in propriedades, counting from 1.
        if (this.getValorId() != null && !this.isEquals(this.be2514versao, be2514versao)) {
            this.informeAlteracao(2);
        }
        this.be2514versao = be2514versao;
    }

    public Be251 getBe251() {
        if (isLazy()) loadLazy();
        return be251;
    }

    public void setBe251(Be251Base be251) {
        if (isLazy()) loadLazy();
        if(this.getValorId() != null && !isEquals(this.be251,be251))
        this.informeAlteracao(3);
        this.be251 = (Be251) be251;
    }

    public Ab83 getAb83() {
        if (isLazy()) loadLazy();
        return ab83;
    }

    public void setAb83(Ab83Base ab83) {
        if (isLazy()) loadLazy();
        if(this.getValorId() != null && !isEquals(this.ab83,ab83))
        this.informeAlteracao(4);
        // Accepts Ab83Base, but the cast throws ClassCastException for any argument that is not an
        // Ab83.
        this.ab83 = (Ab83) ab83;
    }

    public Date getBe2514data() {
        if (isLazy()) loadLazy();
        return be2514data;
    }

    public void setBe2514data(Date be2514data) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !this.isEquals(this.be2514data, be2514data)) {
            this.informeAlteracao(5);
        }
        this.be2514data = be2514data;
    }

    public Time getBe2514hi() {
        if (isLazy()) loadLazy();
        return be2514hi;
    }

    public void setBe2514hi(Time be2514hi) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !this.isEquals(this.be2514hi, be2514hi)) {
            // Positions 6 and 7 belong to be2514hi and be2514hf respectively.
            this.informeAlteracao(6);
        }
        this.be2514hi = be2514hi;
    }

    public Time getBe2514hf() {
        if (isLazy()) loadLazy();
        return be2514hf;
    }

    public void setBe2514hf(Time be2514hf) {
        if (isLazy()) loadLazy();
        if (this.getValorId() != null && !this.isEquals(this.be2514hf, be2514hf)) {
            this.informeAlteracao(7);
        }
        this.be2514hf = be2514hf;
    }


    @Override
    public void ormQueryCreate(IResultSetControl resultSet,
            int columnIndex) throws Exception {
        int iColFinal = columnIndex;

        // Offsets 0 to 6 must stay aligned with the order of propriedades.
        this.be2514id = resultSet.getLong(iColFinal + 0);
        this.be2514versao = resultSet.getInteger(iColFinal + 1);
        // Both related records are created lazy with only their ids, and each loads its own row on
        // first access.
        this.be251 = new Be251(resultSet.getLong(iColFinal + 2),true);
        this.ab83 = new Ab83(resultSet.getLong(iColFinal + 3),true);
        this.be2514data = resultSet.getDate(iColFinal + 4);
        this.be2514hi = resultSet.getTime(iColFinal + 5);
        this.be2514hf = resultSet.getTime(iColFinal + 6);
        PropriedadeCustom[] props = super.getCustomFields(this.getClass());
        if (props != null) {
        	for (int i=0; i < props.length; i++) {
        		// Custom fields follow the seven fixed columns. For example, with columnIndex 1,
        		// custom field 0 is read from column 8.
        		setCustomFieldValue(props[i].getNome(), resultSet.getObject(iColFinal + 7 + i, MultiSQLType.NO_TYPED), false);
        	}
        }
    }

    /**
     * Reloads this entity by class and id and copies the result in. The not-found exception thrown
     * inside the try block is caught and rewrapped, so callers always see the generic loading
     * message with the cause attached.
     */
    private void loadLazy() {
        try {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            EntidadeMultitec instancia = dao.getInstancia(this.getClass(), this.getValorId());
            if (instancia == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            }
            ormDuplicarLazy(instancia);
            // Cleared only after a successful copy, so a failed load leaves the instance lazy and
            // retryable.
            isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec instancia) {
        Be2514 ponto = (Be2514) instancia;
        this.be2514id = ponto.be2514id;
        this.be2514versao = ponto.be2514versao;
        this.be251 = ponto.be251;
        this.ab83 = ponto.ab83;
        this.be2514data = ponto.be2514data;
        this.be2514hi = ponto.be2514hi;
        this.be2514hf = ponto.be2514hf;

        PropriedadeCustom[] props = super.getCustomFields(this.getClass());
        if (props != null) {
        	for (int i=0; i < props.length; i++) {
        		// Custom values are copied by name from the loaded instance, using the same false
        		// flag as ormQueryCreate.
        		setCustomFieldValue(props[i].getNome(), ponto.getCustomFieldValue(props[i].getNome()), false);
        	}
        }
    }

    @Override
    public Object[] ormGetValores() {
        // Sized from ormGetPropriedades, so the array includes the custom columns when there are
        // any, and the writes from index 7 onward fit.
        Object[] valores = new Object[this.ormGetPropriedades().length];
        valores[0] = this.getBe2514id();
        valores[1] = this.getBe2514versao();
        valores[2] = this.getBe251() == null ? null: this.getBe251().getValorId();
        // Each relation is written as the related entity's id, or null when unset.
        valores[3] = this.getAb83() == null ? null: this.getAb83().getValorId();
        // Rebuilt from the epoch milliseconds as java.sql.Date. For example, a Date at 1000 ms
        // becomes a java.sql.Date at 1000 ms, which the DATE column type expects.
        valores[4] = this.getBe2514data() == null ? null : new java.sql.Date(this.getBe2514data().getTime());
        valores[5] = this.getBe2514hi();
        valores[6] = this.getBe2514hf();
        PropriedadeCustom[] props = super.getCustomFields(this.getClass());
        if (props != null) {
        	for (int i=0; i < props.length; i++) {
        		valores[i+7] = getCustomFieldValue(props[i].getNome());
        	}
        }
         return valores;
    }

    @Override
    public String getCampoId() {
        return "be2514id";
    }

    @Override
    public Long getValorId() {
        return be2514id;
    }

    @Override
    public void ormSetValorId(Long id) {
        this.be2514id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "be2514versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
        // Routed through the setter, so a changed version on a persisted entity is reported as
        // position 2.
        setBe2514versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        // Unboxes the field, so a null version causes a NullPointerException.
        return this.be2514versao;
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
        // Returns the column number unchanged: 4 maps to 4.
        return 0 + coluna;
    }

    /**
     * Shared cache for the three relationship methods below, built the first time any of them is
     * called.
     */
    private List<Relacionamento> joins;

    private List<Relacionamento> criaRelacionamentos(){
        List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);
        Relacionamento relacionamento;
        try {
            relacionamento = new Relacionamento();
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("be251");
            relacionamento.setEntidadeDoParametro(new Be251());
            relacionamento.setColunaObjeto("be2514servos");
            relacionamento.setColunaParametro("be251id");
            // Reflection looks up the public setter on the runtime class. A changed signature
            // makes getMethod fail, and that failure is rethrown as a RuntimeException.
            Method m = getClass().getMethod("setBe251", Be251Base.class);
            relacionamento.setMetodo(m);
            relacionamentos.add(relacionamento);
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab83");
            relacionamento.setEntidadeDoParametro(new Ab83());
            relacionamento.setColunaObjeto("be2514trab");
            relacionamento.setColunaParametro("ab83id");
            // The second join links be2514trab to ab83id and is filled through setAb83.
            Method m1 = getClass().getMethod("setAb83", Ab83Base.class);
            relacionamento.setMetodo(m1);
            relacionamentos.add(relacionamento);

            // Wrapped read-only so callers cannot alter the cached list.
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
            // Names are matched ignoring case. For example, "AB83" finds the ab83 join, while an
            // unknown or null name returns null.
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
        // Builds a new list on every call, containing only the joins flagged as cascade.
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
        // Loads the row first. The result is true only when obj is this very instance.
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
        // Triggers the lazy load, then defers to the superclass hash.
        if (isLazy()) loadLazy();
        return super.hashCode();
    }


    @Override
    public String toString() {
        if (isLazy()) loadLazy();
        int k = 0;
        StringBuilder builder = new StringBuilder();
        Object[] valores = this.ormGetValores();
        // Iterates only the seven fixed propriedades, so custom fields are not printed even though
        // ormGetValores includes them.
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
