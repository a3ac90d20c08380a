/*
 * Maps one database row to an entity with an id, a version, two references stored as id columns
 * and a rate value, plus any custom fields registered for the runtime class. A lazy instance holds
 * only its id until an accessor needs more; loadLazy then fetches a full copy through
 * EntidadeMultitecDAO and copies its fields in with ormDuplicarLazy. Setters report a change by
 * property position, but only once the record has an id. Rows come in through ormQueryCreate and
 * go out through ormGetValores, both in the column order of propriedades followed by the custom
 * fields.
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
import cadastro.Ab20;
import cadastro.Ab22;
import cadastro.Ab221;

public abstract class Ab221Base extends EntidadeMultitec {

    /**
     * Column names and SQL types in the order used by ormQueryCreate, ormGetValores and toString.
     * Each setter passes its property's one-based position here to informeAlteracao, so
     * ab221versao, second in the list, reports 2. The BIGINT columns ab221rateio and ab221cc hold
     * the ids of ab22 and ab20.
     */
    PropriedadeVO[] propriedades = { //
            new PropriedadeVO("ab221id", Types.BIGINT), //
            new PropriedadeVO("ab221versao", Types.INTEGER), //
            new PropriedadeVO("ab221rateio", Types.BIGINT), //
            new PropriedadeVO("ab221cc", Types.BIGINT), //
            new PropriedadeVO("ab221txrateio", Types.DOUBLE), //
    };
    /**
     * Join list built by criaRelacionamentos on first use and then reused by the three
     * relationship lookups.
     */
    private List<Relacionamento> joins;

    /** Chave primária no Banco de Dados. */
    protected Long ab221id;
    protected Integer ab221versao;

    /* Relacionamentos Join. */
    protected Ab22 ab22;
    /**
     * After ormQueryCreate, each of these is a lazy stub that holds only the id read from its
     * column.
     */
    protected Ab20 ab20;

    /* ATRIBUTOS DA ENTIDADE. */
    protected Decimal ab221txrateio;

    /**
     * Construtor. Instancia o objeto como carregamento Lazy.
     *
     * @param id para ab221id.
     * @param isLazy Indica que o objeto deve ser carregado sob demanda.
     */
    public Ab221Base(final Long id, final boolean isLazy) {
        super(isLazy);
        this.ab221id = id;
        // New instances start at version 1, and a lazy instance gets the stored version when
        // loadLazy copies it in.
        ab221versao = 1;
    }

    /**
     * Gets the ab221id.
     *
     * @return ab221id do registro.
     */
    public Long getAb221id() {
        // This getter does no lazy load because loadLazy calls getValorId, which delegates here,
        // so loading here would recurse.
        return ab221id;
    }

    /**
     * Sets the ab221id.
     *
     * @param ab221id para ab221id.
     */
    public void setAb221id(final Long ab221id) {
        // This setter neither loads the record nor reports a change.
        this.ab221id = ab221id;
    }

    /**
     * Gets the ab221versao.
     *
     * @return ab221versao do registro.
     */
    public Integer getAb221versao() {
        if (isLazy())loadLazy();
        return ab221versao;
    }

    /**
     * Sets the ab221versao.
     *
     * @param ab221versao para ab221versao.
     */
    public void setAb221versao(final Integer ab221versao) {
        if (isLazy())loadLazy();
        // A change is reported only for a record that already has an id, and only when isEquals
        // finds the new value differs; 2 is the version's position in propriedades.
        if (getValorId()!= null && !isEquals(this.ab221versao,ab221versao)) 
        	informeAlteracao(2);
        this.ab221versao = ab221versao;
    }

    /**
     * @return the ab22
     */
    public Ab22 getAb22() {
        if (isLazy())loadLazy();
        return ab22;
    }

    /**
     * @param ab22 the ab22 to set
     */
    public void setAb22(final Ab22Base ab22) {
        if (isLazy())loadLazy();
        if (getValorId() != null && !isEquals(this.ab22,ab22))
        	informeAlteracao(3);
    	// The cast throws ClassCastException unless the argument is an Ab22 or null.
    	this.ab22 = (Ab22) ab22;
    }

    /**
     * @return the ab20
     */
    public Ab20 getAb20() {
        if (isLazy())loadLazy();
        return ab20;
    }

    /**
     * @param ab20 the ab20 to set
     */
    public void setAb20(final Ab20Base ab20) {
        if (isLazy())loadLazy();
        if (getValorId() != null && !isEquals(this.ab20,ab20))
        	informeAlteracao(4);
    	this.ab20 = (Ab20) ab20;
    }

    /**
     * @return the Ab221txrateio
     */
    public Decimal getAb221txrateio() {
        if (isLazy())loadLazy();
        return ab221txrateio;
    }

    /**
     * @param ab221txrateio the ab221txrateio to set
     */
    public void setAb221txrateio(final Decimal ab221txrateio) {
        if (isLazy())loadLazy();
        if (getValorId() != null && !isEquals(this.ab221txrateio,ab221txrateio)) 
        	informeAlteracao(5);
    	this.ab221txrateio = ab221txrateio;
    }

    @Override
    public void ormQueryCreate(final IResultSetControl rs, int index) throws Exception {
        // Values are read from the offset index in propriedades order, so with index 1 the id is
        // at 1 and the rate at 5. The references become lazy stubs, so nothing is fetched for them
        // here.
        ab221id = rs.getLong(index + 0);
        ab221versao = rs.getInteger(index + 1);
        ab22 = new Ab22(rs.getLong(index + 2), true);
        ab20 = new Ab20(rs.getLong(index + 3), true);
        ab221txrateio = rs.getDecimal(index + 4);
        
        /* Leitura de Campos Custom. */
        final PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null) {
            for (int idx = 0; idx < customFields.length; idx++) {
                // Custom fields follow the five base columns, so with index 1 the first one is
                // read at 6.
                setCustomFieldValue(customFields[idx].getNome(), rs.getObject(index + 5 + idx, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * Carrega o objeto lazy.
     */
    private void loadLazy() {
    	EntidadeMultitec entDAO;
    	
        // isLazy is cleared only after the copy succeeds, so a failed load leaves the object lazy
        // and the next accessor tries again. Failures are rethrown as a MultitecRuntimeException
        // that carries the cause.
        try {
            /* Carrega o objeto do Banco de Dados. */
            entDAO = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());

            /* Valida a instancia carregada do Banco de Dados. */
            if (entDAO == null)
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName()
                        + " Id: " + getValorId() + "");

            /* Duplica no objeto corrente as referencias do objeto do Banco de Dados. */
            ormDuplicarLazy(entDAO);

            /* Retira a marcacao de objeto Lazy. */
            isLazy = false;
        } catch (Exception ex) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
        }
    }

    @Override
    public void ormDuplicarLazy(final EntidadeMultitec clone) {
        // The cast throws ClassCastException unless clone is an Ab221. Fields are assigned by
        // reference, so this instance shares the ab22, ab20 and rate objects with the loaded copy.
        final Ab221 fonte = (Ab221) clone;
        this.ab221id = fonte.ab221id;
        this.ab221versao = fonte.ab221versao;
        this.ab22 = fonte.ab22;
        this.ab20 = fonte.ab20;
        this.ab221txrateio = fonte.ab221txrateio;

        /* Copia os dados dos atributos de extensao. */
        final PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null) {
            for (int idx = 0; idx < customFields.length; idx++) {
                setCustomFieldValue(customFields[idx].getNome(), fonte.getCustomFieldValue(customFields[idx].getNome()), false);
            }
        }
    }

    @Override
    public Object[] ormGetValores() {
        // The length comes from ormGetPropriedades, and custom values are written from slot 5 on.
        Object[] values = new Object[ormGetPropriedades().length];
        // Getters are used, so building the values of a lazy instance loads it first.
        values[0] = getAb221id();
        values[1] = getAb221versao();
        // References are written as their ids, and an absent reference gives a null column.
        values[2] = getAb22() == null ? null : getAb22().getValorId();
        values[3] = getAb20() == null ? null : getAb20().getValorId();
        values[4] = getAb221txrateio();

        /* Ajusta os dados dos atributos de extensao. */
        final PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null) {
            for (int idx = 0; idx < customFields.length; idx++) {
                values[5 + idx] = getCustomFieldValue(customFields[idx].getNome());
            }
        }
        return values;
    }

    @Override
    public String getCampoId() {
        return "ab221id";
    }

    @Override
    public Long getValorId() {
        return getAb221id();
    }

    @Override
    public void ormSetValorId(final Long id) {
        this.ab221id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ab221versao";
    }

    @Override
    public void ormSetValorVersao(final int versao) {
        // This goes through the setter, so a changed version on a record that has an id is
        // reported with code 2.
        setAb221versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        // The field is read directly without a lazy load and is unboxed to int.
        return ab221versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // Without custom fields, the shared base array is returned as it is.
        if (super.getCustomFields(this.getClass()) != null) {
            return criaPropriedadesAgrupadas(propriedades);
        } else {
            return propriedades;
        }
    }

    @Override
    public String ormGetSequenceName() {
        return "ab_sequence";
    }

    @Override
    public int ormGetIndexId(final int index) {
        // The id is the first column, so its position equals the given offset.
        return 0 + index;
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
    }

    /**
     * Cria os relacionamentos dos entity joins.
     *
     * @return {@link List} com os relacionamentos.
     */
    private List<Relacionamento> criaRelacionamentos() {

        // The capacity of 2 matches the two one-to-one joins added below.
        final List<Relacionamento> rels = new ArrayList<Relacionamento>(2);
        
        try {
            Relacionamento rel = new Relacionamento();
            
            /* Relacionameto(s) 1x1. */

            rel = new Relacionamento();
            // Links this row's ab221rateio column to ab22id on the joined entity and names setAb22
            // as the method that applies the joined object. getMethod on the runtime class finds
            // this public inherited setter.
            rel.setJoinName("ab22");
            rel.setEntidadeDoParametro(new Ab22());
            rel.setColunaObjeto("ab221rateio");
            rel.setColunaParametro("ab22id");
            rel.setMetodo(this.getClass().getMethod("setAb22", Ab22Base.class));
            rels.add(rel);

            rel = new Relacionamento();
            rel.setJoinName("ab20");
            rel.setEntidadeDoParametro(new Ab20());
            rel.setColunaObjeto("ab221cc");
            rel.setColunaParametro("ab20id");
            rel.setMetodo(this.getClass().getMethod("setAb20", Ab20Base.class));
            rels.add(rel);
            
            /* Retorna a lista de relacionamos como imutavel. */
            return Collections.unmodifiableList(rels);
        } catch (Exception ex) {
            // A method that cannot be found surfaces as NoSuchMethodException and is rethrown here
            // unchecked.
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
        }
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        /* Realiza carga preguiçosa dos relacionamentos. */
        if (joins == null)
            joins = criaRelacionamentos();

        /* Retorna a lista de relacionamentos. */
        return joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
        // This entity declares no cascade collections, and it returns null rather than an empty
        // list.
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        /* Monta a lista dos Relacionamentos de Cascata. */
        if (joins == null)
            joins = criaRelacionamentos();

        final List<Relacionamento> relscascade = new ArrayList<Relacionamento>();
        // Keeps only the joins flagged as cascade; a new list is built on each call.
        for (Relacionamento rel : joins) {
            if (rel.isCascadeJoin())
                relscascade.add(rel);
        }
        return relscascade;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(final String relName) throws Exception {
        /* Percorre a lista de relacionamentos. */
        if (joins == null)
            joins = criaRelacionamentos();
        
        for (Relacionamento rel : joins) {
            // Names are matched ignoring case, so "AB22" finds the ab22 join; an unknown name
            // returns null.
            if (rel.getJoinName().equalsIgnoreCase(relName)) {
                return rel;
            }
        }
        return null;
    }

    @Override
    public boolean equals(final Object obj) {
        // Equality uses only the referenced ab22 and ab20 ids, not ab221id, version or rate, so
        // two rows that both point at ab22 7 and ab20 15 are equal whatever their own ids. This
        // instance is loaded first so its fields are current; other is read through getters, which
        // load it.
        if (isLazy())loadLazy();
        
        if (this == obj)
            return true;

        if (null == obj)
            return false;

        // The exact class check comes before the cast, so objects of different runtime classes are
        // never equal.
        if (getClass() != obj.getClass())
            return false;

        final Ab221 other = (Ab221) obj;

        if (this.ab22 == null){
            if (other.getAb22() != null) return false;
        } else {
            if (other.getAb22() == null) return false;
            // Two references that both lack an id count as equal.
            if (this.ab22.getValorId() == null){
                if (other.getAb22().getValorId() != null) return false;
            } else if (!this.ab22.getValorId().equals(other.getAb22().getValorId())) return false;
        }        
        
        if (this.ab20 == null){
            if (other.getAb20() != null) return false;
        } else {
            if (other.getAb20() == null) return false;
            if (this.ab20.getValorId() == null){
                if (other.getAb20().getValorId() != null) return false;
            } else if (!this.ab20.getValorId().equals(other.getAb20().getValorId())) return false;
        }        
        

        return true;
    }

    @Override
    public int hashCode() {
        if (isLazy())loadLazy();
        StringBuffer code = new StringBuffer("");
        // Appends the same ids that equals compares, so equal objects give equal hashes; ab22 7
        // and ab20 15 give the string "715", and a null reference or id adds nothing.
        code.append(this.ab22 == null || (this.ab22.getValorId() == null)?"":this.ab22.getValorId());
        code.append(this.ab20 == null || (this.ab20.getValorId() == null)?"":this.ab20.getValorId());
        
        
        return code.toString().hashCode();
    }

    @Override
    public String toString() {
        if (isLazy())loadLazy();
        int n = 0;
        StringBuilder sb = new StringBuilder();
        Object[] values = ormGetValores();
        // Only the base propriedades are walked, so custom values in ormGetValores are left out;
        // the output looks like
        // ab221id=10;ab221versao=1;ab221rateio=7;ab221cc=15;ab221txrateio=....
        for (PropriedadeVO prop : propriedades) {
            if (n != 0) sb.append(";");
            sb.append(prop.getNome()).append("=").append(values[n]);
            n++;
        }
        return sb.toString();
    }
    
}
