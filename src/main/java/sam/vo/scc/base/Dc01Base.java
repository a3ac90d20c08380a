package sam.vo.scc.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import cadastro.Ab21;
import cadastro.Ab23;
import sam.vo.cgs.base.Ab21Base;
import sam.vo.cgs.base.Ab23Base;
import sam.vo.scc.Dc01;

/**
 * O Objeto de valor para a tabela DC01.
 * 
 */
public abstract class Dc01Base extends EntidadeMultitec {

    /** Propriedades da entidade **/
    PropriedadeVO[] propriedades = new PropriedadeVO[] {

            new PropriedadeVO("dc01id", Types.BIGINT),

            new PropriedadeVO("dc01versao", Types.INTEGER),

            new PropriedadeVO("dc01empresa", Types.BIGINT),

            new PropriedadeVO("dc01campovlr", Types.INTEGER),

            new PropriedadeVO("dc01ctafixadeb", Types.BIGINT),

            new PropriedadeVO("dc01ctafixacred", Types.BIGINT),

            new PropriedadeVO("dc01hp", Types.BIGINT),

            new PropriedadeVO("dc01deb", Types.INTEGER),

            new PropriedadeVO("dc01debseq", Types.INTEGER),

            new PropriedadeVO("dc01cred", Types.INTEGER),

            new PropriedadeVO("dc01credseq", Types.INTEGER)

    };

    /** Relacionamentos da entidade **/
    private List<Relacionamento> joins;

    /** Declaração de Atributos **/
    // Identificador do Objeto de Valor
    protected Long dc01id;

    // dc01versao
    protected Integer dc01versao;

    // dc01empresa
    protected Aa65 aa65;

    // dc01campovlr
    protected Integer dc01campovlr;

    // dc01ctafixadeb
    protected Ab21 ab21ByDc01ctafixadeb;

    // dc01ctafixacred
    protected Ab21 ab21ByDc01ctafixacred;

    // dc01hp
    protected Ab23 ab23;

    // dc01deb
    protected Integer dc01deb;

    // dc01debseq
    protected Integer dc01debseq;

    // dc01cred
    protected Integer dc01cred;

    // dc01credseq
    protected Integer dc01credseq;

    /** Construtor Lazy-Loading **/
    public Dc01Base(Long dc01id, boolean isLazy) {
        // With isLazy true, the first getter or setter other than the id ones loads the full
        // record by dc01id.
        super(isLazy);
        this.dc01id = dc01id;
        // A new entity starts at version 1, and ormGetValorVersao unboxes this field, so it must
        // not be left null.
        this.dc01versao = 1;
    }

    /**
     * Obtem dc01id.
     */
    public Long getDc01id() {
        // The id accessors never trigger a lazy load, so a stub can report its id without a
        // database query.
        return dc01id;
    }

    /**
     * Modifica valor de dc01id.
     */
    public void setDc01id(Long dc01id) {
        this.dc01id = dc01id;
    }

    /**
     * Obtem dc01versao.
     */
    public Integer getDc01versao() {
        if (isLazy()) {
            loadLazy();
        }
        return dc01versao;
    }

    /**
     * Modifica valor de dc01versao.
     */
    public void setDc01versao(Integer dc01versao) {
        if (isLazy()) {
            loadLazy();
        }
        // Se a entidade nao for nova (Novo = null)
        if (getValorId() != null && !isEquals(this.dc01versao, dc01versao)) {
            // The argument is the position in the propriedades array; changes are reported only
            // for entities that already have an id, so a new entity records none.
            informeAlteracao(2);
        }
        this.dc01versao = dc01versao;
    }

    /**
     * Obtem dc01empresa.
     */
    public Aa65 getAa65() {
        if (isLazy()) {
            loadLazy();
        }
        return aa65;
    }

    /**
     * Modifica valor de dc01empresa.
     */
    public void setAa65(Aa65Base aa65) {
        if (isLazy()) {
            loadLazy();
        }
        // Se a entidade nao for nova (Novo = null)
        if (getValorId() != null && !isEquals(this.aa65, aa65)) {
            informeAlteracao(3);
        }
        this.aa65 = (Aa65) aa65;
    }

    /**
     * Obtem dc01campovlr.
     */
    public Integer getDc01campovlr() {
        if (isLazy()) {
            loadLazy();
        }
        return dc01campovlr;
    }

    /**
     * Modifica valor de dc01campovlr.
     */
    public void setDc01campovlr(Integer dc01campovlr) {
        if (isLazy()) {
            loadLazy();
        }
        // Se a entidade nao for nova (Novo = null)
        if (getValorId() != null && !isEquals(this.dc01campovlr, dc01campovlr)) {
            informeAlteracao(4);
        }
        this.dc01campovlr = dc01campovlr;
    }

    /**
     * Obtem dc01ctafixadeb.
     */
    public Ab21 getAb21ByDc01ctafixadeb() {
        if (isLazy()) {
            loadLazy();
        }
        return ab21ByDc01ctafixadeb;
    }

    /**
     * Modifica valor de dc01ctafixadeb.
     */
    public void setAb21ByDc01ctafixadeb(Ab21Base ab21ByDc01ctafixadeb) {
        if (isLazy()) {
            loadLazy();
        }
        // Se a entidade nao for nova (Novo = null)
        if (getValorId() != null && !isEquals(this.ab21ByDc01ctafixadeb, ab21ByDc01ctafixadeb)) {
            informeAlteracao(5);
        }
        this.ab21ByDc01ctafixadeb = (Ab21) ab21ByDc01ctafixadeb;
    }

    /**
     * Obtem dc01ctafixacred.
     */
    public Ab21 getAb21ByDc01ctafixacred() {
        if (isLazy()) {
            loadLazy();
        }
        return ab21ByDc01ctafixacred;
    }

    /**
     * Modifica valor de dc01ctafixacred.
     */
    public void setAb21ByDc01ctafixacred(Ab21Base ab21ByDc01ctafixacred) {
        if (isLazy()) {
            loadLazy();
        }
        // Se a entidade nao for nova (Novo = null)
        if (getValorId() != null && !isEquals(this.ab21ByDc01ctafixacred, ab21ByDc01ctafixacred)) {
            informeAlteracao(6);
        }
        this.ab21ByDc01ctafixacred = (Ab21) ab21ByDc01ctafixacred;
    }

    /**
     * Obtem dc01hp.
     */
    public Ab23 getAb23() {
        if (isLazy()) {
            loadLazy();
        }
        return ab23;
    }

    /**
     * Modifica valor de dc01hp.
     */
    public void setAb23(Ab23Base ab23) {
        if (isLazy()) {
            loadLazy();
        }
        // Se a entidade nao for nova (Novo = null)
        if (getValorId() != null && !isEquals(this.ab23, ab23)) {
            informeAlteracao(7);
        }
        this.ab23 = (Ab23) ab23;
    }

    /**
     * Obtem dc01deb.
     */
    public Integer getDc01deb() {
        if (isLazy()) {
            loadLazy();
        }
        return dc01deb;
    }

    /**
     * Modifica valor de dc01deb.
     */
    public void setDc01deb(Integer dc01deb) {
        if (isLazy()) {
            loadLazy();
        }
        // Se a entidade nao for nova (Novo = null)
        if (getValorId() != null && !isEquals(this.dc01deb, dc01deb)) {
            informeAlteracao(8);
        }
        this.dc01deb = dc01deb;
    }

    /**
     * Obtem dc01debseq.
     */
    public Integer getDc01debseq() {
        if (isLazy()) {
            loadLazy();
        }
        return dc01debseq;
    }

    /**
     * Modifica valor de dc01debseq.
     */
    public void setDc01debseq(Integer dc01debseq) {
        if (isLazy()) {
            loadLazy();
        }
        // Se a entidade nao for nova (Novo = null)
        if (getValorId() != null && !isEquals(this.dc01debseq, dc01debseq)) {
            informeAlteracao(9);
        }
        this.dc01debseq = dc01debseq;
    }

    /**
     * Obtem dc01cred.
     */
    public Integer getDc01cred() {
        if (isLazy()) {
            loadLazy();
        }
        return dc01cred;
    }

    /**
     * Modifica valor de dc01cred.
     */
    public void setDc01cred(Integer dc01cred) {
        if (isLazy()) {
            loadLazy();
        }
        // Se a entidade nao for nova (Novo = null)
        if (getValorId() != null && !isEquals(this.dc01cred, dc01cred)) {
            informeAlteracao(10);
        }
        this.dc01cred = dc01cred;
    }

    /**
     * Obtem dc01credseq.
     */
    public Integer getDc01credseq() {
        if (isLazy()) {
            loadLazy();
        }
        return dc01credseq;
    }

    /**
     * Modifica valor de dc01credseq.
     */
    public void setDc01credseq(Integer dc01credseq) {
        if (isLazy()) {
            loadLazy();
        }
        // Se a entidade nao for nova (Novo = null)
        if (getValorId() != null && !isEquals(this.dc01credseq, dc01credseq)) {
            informeAlteracao(11);
        }
        this.dc01credseq = dc01credseq;
    }

    /**
     * Realiza o bind inicial de todos os atributos da Entidade a partir do resultado da consulta.
     */
    @Override
    public void ormQueryCreate(IResultSetControl rs, int colunaInicial) throws Exception {
        this.dc01id = rs.getLong(colunaInicial + 0);

        this.dc01versao = rs.getInteger(colunaInicial + 1);

        // The company reference is created as a lazy stub holding only its id; its other fields
        // are read from the database on first access.
        this.aa65 = new Aa65(rs.getLong(colunaInicial + 2), true);

        this.dc01campovlr = rs.getInteger(colunaInicial + 3);

        this.ab21ByDc01ctafixadeb = rs.getLong(colunaInicial
                + 4) == null ? null : new Ab21(rs
                .getLong(colunaInicial + 4), true);

        this.ab21ByDc01ctafixacred = rs.getLong(colunaInicial
                + 5) == null ? null : new Ab21(rs
                .getLong(colunaInicial + 5), true);

        // Nullable foreign keys (5, 6 and 7) become null when the column is null, so getters can
        // return null; aa65 at 367 is always wrapped, even if the column is empty.
        this.ab23 = rs.getLong(colunaInicial + 6) == null ? null : new Ab23(
                rs.getLong(colunaInicial + 6), true);

        this.dc01deb = rs.getInteger(colunaInicial + 7);

        this.dc01debseq = rs.getInteger(colunaInicial + 8);

        this.dc01cred = rs.getInteger(colunaInicial + 9);

        this.dc01credseq = rs.getInteger(colunaInicial + 10);

        // Le os valores dos atributos personalizados, caso existam
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                // Custom fields are read from the columns right after the 11 fixed ones, so their
                // order must match getCustomFields and the index 11 must track the size of the
                // propriedades array.
                setCustomFieldValue(customFields[i].getNome(), rs.getObject(colunaInicial
                        + 11 + i, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * Carrega o Lazy pelo ID atual da Entidade.
     */
    private void loadLazy() {
        try {
            EntidadeMultitec lazyLoaded = new EntidadeMultitecDAO().getInstancia(getClass(),
                    getValorId());
            if (lazyLoaded == null) {
                throw new MultitecRuntimeException(
                        "Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "
                                + getClass().getSimpleName() + " Id: " + getValorId() + "");
            }
            ormDuplicarLazy(lazyLoaded);

            // The flag is cleared only after the copy succeeds, so a failed load leaves the entity
            // lazy and the next getter tries again.
            isLazy = false;
        } catch (Exception e) {
            // Any failure, including the not-found exception thrown above, is wrapped in a new
            // runtime exception, so callers see one message with the cause attached.
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * Duplica os dados do EntidadeMultitec passado pelo parametro para a entidade atual.
     * 
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec multitecLazy) {
        // The cast assumes the DAO returns a Dc01 for getClass(); any other subclass of Dc01Base
        // would fail here with ClassCastException.
        Dc01 eloriginado = (Dc01) multitecLazy;
        this.dc01id = eloriginado.dc01id;
        this.dc01versao = eloriginado.dc01versao;
        this.aa65 = eloriginado.aa65;
        this.dc01campovlr = eloriginado.dc01campovlr;
        this.ab21ByDc01ctafixadeb = eloriginado.ab21ByDc01ctafixadeb;
        this.ab21ByDc01ctafixacred = eloriginado.ab21ByDc01ctafixacred;
        this.ab23 = eloriginado.ab23;
        this.dc01deb = eloriginado.dc01deb;
        this.dc01debseq = eloriginado.dc01debseq;
        this.dc01cred = eloriginado.dc01cred;
        this.dc01credseq = eloriginado.dc01credseq;
        // Le os valores dos atributos personalizados, caso existam
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                setCustomFieldValue(customFields[i].getNome(),
                        eloriginado.getCustomFieldValue(customFields[i].getNome()), false);
            }
        }
    }

    /**
     * Retorna o Array de valores dos atributos da Entidade.
     */
    @Override
    public Object[] ormGetValores() {
        // Slots 0 to 10 must follow the order of the propriedades array, since the values are
        // matched to properties by position.
        Object[] valores = new Object[ormGetPropriedades().length];
        valores[0] = getDc01id();
        // These calls go through the getters, so a lazy entity is loaded before its values are
        // collected.
        valores[1] = getDc01versao();
        // For each relation only the referenced id is stored, matching the BIGINT column; a null
        // reference gives a null value.
        valores[2] = getAa65() == null ? null : getAa65()
                .getValorId();
        valores[3] = getDc01campovlr();
        valores[4] = getAb21ByDc01ctafixadeb() == null ? null : getAb21ByDc01ctafixadeb().getValorId();
        valores[5] = getAb21ByDc01ctafixacred() == null ? null : getAb21ByDc01ctafixacred()
                .getValorId();
        valores[6] = getAb23() == null ? null : getAb23().getValorId();
        valores[7] = getDc01deb();
        valores[8] = getDc01debseq();
        valores[9] = getDc01cred();
        valores[10] = getDc01credseq();
        // Adiciona os valores dos campos personalizados, caso existam
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                // Index 11 + i keeps custom values after the fixed ones, in the same order used by
                // ormQueryCreate; the array length already covers them because ormGetPropriedades
                // returns the grouped properties.
                valores[11 + i] = getCustomFieldValue(customFields[i]
                        .getNome());
            }
        }
        return valores;
    }

    /**
     * Retorna o nome do atributo identificador da Entidade.
     */
    @Override
    public String getCampoId() {
        return "dc01id";
    }

    /**
     * Retorna o valor do atributo identificador da Entidade.
     */
    @Override
    public Long getValorId() {
        return this.dc01id;
    }

    /**
     * Seta o valor do atributo identificador da Entidade.
     */
    @Override
    public void ormSetValorId(Long idCorresondente) {
        this.dc01id = idCorresondente;
    }

    /**
     * Retorna o nome do atributo versao da Entidade.
     */
    @Override
    public String ormGetCampoVersao() {
        return "dc01versao";
    }

    /**
     * Seta o valor do atributo versao da Entidade.
     */
    @Override
    public void ormSetValorVersao(int versao) {
        // This goes through the setter, so an entity that already has an id reports the version
        // change at index 2.
        setDc01versao(versao);
    }

    /**
     * Retorna o valor do atributo versao da Entidade.
     */
    @Override
    public int ormGetValorVersao() {
        // Unboxing throws NullPointerException if dc01versao is null, for example after reading a
        // null column.
        return this.dc01versao;
    }

    /**
     * Retorna as propriedades da Entidade para realizar as operacoes de CRUD.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // Caso tenha campos personalizados, retorna o array de propriedades agrupado com
        // as propriedades contidas na Entidade
        if (super.getCustomFields(getClass()) != null)
            return criaPropriedadesAgrupadas(propriedades);
        // With custom fields, the grouped array is returned instead; its length sets the size of
        // the ormGetValores array.
        return propriedades;
    }

    /**
     * Retorna o nome da sequencia utilizada pela Entidade.
     */
    @Override
    public String ormGetSequenceName() {
        return "dc_sequence";
    }

    /**
     * Retorna o indice inicial do ID da Entidade em relacao a todas propriedades retornadas em
     * .ormGetPropriedades()
     */
    @Override
    public int ormGetIndexId(int index) {
        // The id is the first property, so its index is just the given offset.
        return 0 + index;
    }

    /**
     * Metodo que realiza o preenchimento da lista de relacionamentos para
     * o objeto.
     */
    private List<Relacionamento> criaRelacionamentos() {

        // The capacity of 4 matches the four relations added below.
        List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(4);

        try {
            Relacionamento join = new Relacionamento();
            // Relacionamento
            join = new Relacionamento();
            join.setJoinName("aa65");
            join.setEntidadeDoParametro(new Aa65());
            join.setColunaObjeto("dc01empresa");
            join.setColunaParametro("aa65id");
            // The setter is looked up by reflection on the runtime class; renaming it or changing
            // its parameter type breaks this lookup at run time, not at compile time.
            join.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
            relacionamentos.add(join);

            // Relacionamento
            join = new Relacionamento();
            join.setJoinName("ab21ByDc01ctafixadeb");
            join.setEntidadeDoParametro(new Ab21());
            join.setColunaObjeto("dc01ctafixadeb");
            join.setColunaParametro("ab21id");
            join.setMetodo(getClass().getMethod("setAb21ByDc01ctafixadeb",
                    Ab21Base.class));
            relacionamentos.add(join);

            // Relacionamento
            join = new Relacionamento();
            join.setJoinName("ab21ByDc01ctafixacred");
            join.setEntidadeDoParametro(new Ab21());
            join.setColunaObjeto("dc01ctafixacred");
            join.setColunaParametro("ab21id");
            join.setMetodo(getClass().getMethod("setAb21ByDc01ctafixacred",
                    Ab21Base.class));
            relacionamentos.add(join);

            // Relacionamento
            join = new Relacionamento();
            join.setJoinName("ab23");
            join.setEntidadeDoParametro(new Ab23());
            join.setColunaObjeto("dc01hp");
            join.setColunaParametro("ab23id");
            join.setMetodo(getClass().getMethod("setAb23", Ab23Base.class));
            relacionamentos.add(join);

            // Garante que nao podera ocorrer alteracoes na lista
            return Collections.unmodifiableList(relacionamentos);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    /**
     * Retorna a lista de relacionamentos da entidade.
     */
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {

        // verifica se a lista de relacionamentos nao foi instanciado
        if (joins == null) {
            // The list is built on first use and then cached; the check is not synchronized, so
            // two threads may both build it, with the same contents.
            joins = criaRelacionamentos();
        }
        return joins;

    }

    /**
     * Esta entidade nao possui registros filhos em cascata.
     */
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        return null;
    }

    /**
     * Retorna um determinado Relacionamento de acordo com o nome de ponteiro.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
        // verifica se a lista de relacionamentos nao foi instanciado
        if (joins == null) {
            joins = criaRelacionamentos();
        }

        for (Relacionamento join : joins) {
            // Names are matched ignoring case; an unknown name returns null instead of throwing.
            if (join.getJoinName().equalsIgnoreCase(joinName)) {
                return join;
            }
        }
        return null;

    }

    /**
     * Retorna a lista de relacionamentos que possui a possibilidade de delecao em cascata
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        // verifica se a lista de relacionamentos nao foi instanciado
        if (joins == null) {
            joins = criaRelacionamentos();
        }

        List<Relacionamento> cascades = new ArrayList<Relacionamento>();
        for (Relacionamento join : joins) {
            // The result is a new list each call, so callers may change it without affecting the
            // cached joins.
            if (join.isCascadeJoin()) {
                cascades.add(join);
            }
        }
        return cascades;
    }

    /**
     * Metodo de equals para comparacao de propriedades da entidade
     */
    @Override
    public boolean equals(Object obj) {

        // Se o objeto for lazy e necessario que carregue as informacoes antes de comparar
        if (this.isLazy()) {
            // Equality loads the record first, so comparing a lazy stub can hit the database and
            // throw if the row is gone.
            this.loadLazy();
        }

        if (this == obj)
            return true;
        if (null == obj)
            return false;

        if (getClass() != obj.getClass())
            return false;

        Dc01 other = (Dc01) obj;
        // Only company and dc01campovlr decide equality; the id and the other fields are ignored,
        // so two records with the same pair are equal.
        if (aa65 == null) {
            if (other.getAa65() != null)
                return false;
        } else {
            if (other.getAa65() == null)
                return false;

            // Companies are compared by id, not by their own equals, so a lazy company stub is not
            // loaded here.
            if (aa65.getValorId() == null) {
                if (other.getAa65().getValorId() != null)
                    return false;
            } else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
                return false;
        }

        if (dc01campovlr == null) {
            if (other.getDc01campovlr() != null)
                return false;
        } else if (!dc01campovlr.equals(other.getDc01campovlr()))
            return false;

        return true;
    }

    /**
     * Gera o hash a partir de aa65 e dc01campovlr.
     */
    @Override
    public int hashCode() {

        // Se o objeto for lazy e necessario que carregue as informacoes antes de comparar
        if (this.isLazy()) {
            this.loadLazy();
        }

        StringBuffer hash = new StringBuffer("");
        hash.append(this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65
                .getValorId());
        hash.append(this.dc01campovlr == null ? "" : this.dc01campovlr);

        // The hash uses the same two fields as equals, so equal entities hash alike. For company 5
        // and campovlr 3 it hashes the string "53", which it shares with 53 and null, allowed for
        // a hash.
        return hash.toString().hashCode();
    }

    /*
     * Metodo Default toString
     */
    @Override
    public String toString() {
        // Se o objeto for lazy e necessario que carregue as informacoes antes criar a
        // String
        if (this.isLazy()) {
            this.loadLazy();
        }

        int numCampo = 0;
        StringBuilder toString = new StringBuilder();
        Object[] Valores = this.ormGetValores();
        // Only the fixed properties are listed, so custom fields are left out even though the
        // values array holds them.
        for (PropriedadeVO props : this.propriedades) {
            if (numCampo != 0) {
                toString.append(";");
            }

            toString.append(props.getNome()).append("=").append(Valores[numCampo]);
            numCampo++;
        }
        return toString.toString();
    }

    // Metodo de validacao da classe
    @Override
    public void validar() throws ValidacaoCadastroException {
        
    }
    
}
