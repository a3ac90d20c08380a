/*
 * Maps one database row of 33 columns, plus any custom fields, onto an entity that can start as a
 * lazy stub holding only its id and fill itself from the database on first access. Each getter and
 * setter first calls loadLazy, which fetches a full instance through EntidadeMultitecDAO and
 * copies it in with ormDuplicarLazy. Once an id exists, each setter reports a changed value with
 * informeAlteracao, passing the property's position plus one. ormQueryCreate reads result-set
 * columns and ormGetValores writes values back in the order of the propriedades array, so the two
 * must stay aligned with it. Three many-to-one references and two cascading child sets are
 * described by a cached list of Relacionamento objects that the ORM uses to load joins and cascade
 * saves.
 */
package sam.vo.slf.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab21;
import cadastro.Ab25;
import sam.vo.cgs.base.Ab21Base;
import sam.vo.cgs.base.Ab25Base;
import sam.vo.slf.Ee02;
import sam.vo.slf.Ee021;
import sam.vo.slf.Ee022;

/**
 * Abstract base for the concrete Ee02 entity, which ormDuplicarLazy and equals cast to. Identity
 * for equals and hashCode rests only on the ids of the aa65 and ab25 references, not on ee02id.
 */
public abstract class Ee02Base extends EntidadeMultitec {

    // Column name and java.sql.Types code of each persisted property, in result-set order
    PropriedadeVO[] propriedades = {new PropriedadeVO("ee02id", java.sql.Types.BIGINT), new PropriedadeVO("ee02versao", java.sql.Types.INTEGER), new PropriedadeVO("ee02empresa", java.sql.Types.BIGINT), new PropriedadeVO("ee02modelo", java.sql.Types.VARCHAR), new PropriedadeVO("ee02num", java.sql.Types.INTEGER), new PropriedadeVO("ee02bem", java.sql.Types.BIGINT), new PropriedadeVO("ee02livro", java.sql.Types.INTEGER), new PropriedadeVO("ee02pag", java.sql.Types.INTEGER), new PropriedadeVO("ee02data", java.sql.Types.DATE), new PropriedadeVO("ee02icms", java.sql.Types.DOUBLE), new PropriedadeVO("ee02clasicms", java.sql.Types.INTEGER), new PropriedadeVO("ee02tipocalc", java.sql.Types.INTEGER), new PropriedadeVO("ee02evento", java.sql.Types.VARCHAR), new PropriedadeVO("ee02dtevento", java.sql.Types.DATE), new PropriedadeVO("ee02ctac", java.sql.Types.BIGINT), new PropriedadeVO("ee02ano1", java.sql.Types.INTEGER), new PropriedadeVO("ee02fator1", java.sql.Types.DOUBLE), new PropriedadeVO("ee02valor1", java.sql.Types.DOUBLE), new PropriedadeVO("ee02ano2", java.sql.Types.INTEGER), new PropriedadeVO("ee02fator2", java.sql.Types.DOUBLE), new PropriedadeVO("ee02valor2", java.sql.Types.DOUBLE), new PropriedadeVO("ee02ano3", java.sql.Types.INTEGER), new PropriedadeVO("ee02fator3", java.sql.Types.DOUBLE), new PropriedadeVO("ee02valor3", java.sql.Types.DOUBLE), new PropriedadeVO("ee02ano4", java.sql.Types.INTEGER), new PropriedadeVO("ee02fator4", java.sql.Types.DOUBLE), new PropriedadeVO("ee02valor4", java.sql.Types.DOUBLE), new PropriedadeVO("ee02ano5", java.sql.Types.INTEGER), new PropriedadeVO("ee02fator5", java.sql.Types.DOUBLE), new PropriedadeVO("ee02valor5", java.sql.Types.DOUBLE), new PropriedadeVO("ee02obs", java.sql.Types.VARCHAR), new PropriedadeVO("ee02du", java.sql.Types.VARCHAR), new PropriedadeVO("ee02nv", java.sql.Types.INTEGER)};
    /**
     * Relationship descriptors, built by criaRelacionamentos on first request and then reused by
     * ormGetAllRelacionamentos, ormGetRelacionamentoByName and ormGetRelacionamentosCascade.
     */
    private List<Relacionamento> joins;
    /**
     * Primary key, returned by getValorId. While it is null the setters skip change reporting, so
     * values set on a new, unsaved entity are never flagged.
     */
    protected Long                ee02id;
    /**
     * Version counter in column ee02versao, named by ormGetCampoVersao; the constructor starts it
     * at 1.
     */
    protected Integer             ee02versao;
    /**
     * Held as an entity but stored as its id in column ee02empresa (position 2), as the aa65
     * relationship declares.
     */
    protected Aa65                aa65;
    protected String              ee02modelo;
    protected Integer             ee02num;
    /**
     * Stored as its id in column ee02bem (position 5), per the ab25 relationship.
     */
    protected Ab25                ab25;
    protected Integer             ee02livro;
    protected Integer             ee02pag;
    protected Date                ee02data;
    protected Decimal             ee02icms;
    protected Integer             ee02clasicms;
    protected Integer             ee02tipocalc;
    protected String              ee02evento;
    protected Date                ee02dtevento;
    /**
     * Stored as its id in column ee02ctac (position 14); unlike aa65 and ab25 it is left null when
     * that column is null.
     */
    protected Ab21                ab21;
    /**
     * Five ano/fator/valor triples follow, filling property positions 15 to 29 in groups of three.
     */
    protected Integer             ee02ano1;
    protected Decimal             ee02fator1;
    protected Decimal             ee02valor1;
    protected Integer             ee02ano2;
    protected Decimal             ee02fator2;
    protected Decimal             ee02valor2;
    protected Integer             ee02ano3;
    protected Decimal             ee02fator3;
    protected Decimal             ee02valor3;
    protected Integer             ee02ano4;
    protected Decimal             ee02fator4;
    protected Decimal             ee02valor4;
    protected Integer             ee02ano5;
    protected Decimal             ee02fator5;
    protected Decimal             ee02valor5;
    protected String              ee02obs;
    protected String              ee02du;
    protected Integer             ee02nv;

    /**
     * Child rows linked back through ee02id. An EmptySet here means "not yet loaded"; getEe021s
     * and addToEe021s swap it for a real set, and ormGetRegistrosCascade skips it.
     */
    protected Set<Ee021> ee021s;

    protected Set<Ee022> ee022s;

    /**
     * Builds either a stub (lazy true) that loads itself from the database on first use, or a
     * plain new object. Both child sets start as EmptySet placeholders, so no query runs until a
     * child set is actually read or added to.
     */
    public Ee02Base(Long id, boolean lazy) {
        super(lazy);
        this.ee02id = id;
        this.ee02versao = 1;
        this.ee021s = new EmptySet<>();
        this.ee022s = new EmptySet<>();
    }

    /**
     * Does not call loadLazy, since the id is the one value a stub already holds; reading it never
     * causes a database fetch.
     */
    public Long getEe02id() {
        return this.ee02id;
    }

    public void setEe02id(Long ee02id) {
        this.ee02id = ee02id;
    }

    /**
     * Same pattern as every other getter: a stub is loaded first, so the returned value is the
     * stored one rather than the empty field of an unfilled stub.
     */
    public Integer getEe02versao() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02versao;
    }

    /**
     * Setter pattern shared by every property. Loading first makes the comparison below run
     * against the stored value; skipping it would compare against null and flag a false change.
     */
    public void setEe02versao(Integer ee02versao) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        // A change is reported only when the entity already has an id and the value really differs
        // as judged by isEquals. For example, setting ee02versao from 1 to 2 on the entity with id
        // 10 calls informeAlteracao(2), one more than its position 1 in propriedades.
        if (this.getValorId() != null && !this.isEquals(this.ee02versao, ee02versao)) {
            this.informeAlteracao(2);
        }
        this.ee02versao = ee02versao;
    }

    public Aa65 getAa65() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.aa65;
    }

    /**
     * Takes the base type and casts it to Aa65, so an Aa65Base that is not an Aa65 throws
     * ClassCastException; null passes through. Change code 3 matches position 2, column
     * ee02empresa.
     */
    public void setAa65(Aa65Base aa65) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.aa65, aa65)) {
            this.informeAlteracao(3);
        }
        this.aa65 = (Aa65) aa65;
    }

    public String getEe02modelo() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02modelo;
    }

    public void setEe02modelo(String ee02modelo) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02modelo, ee02modelo)) {
            this.informeAlteracao(4);
        }
        this.ee02modelo = ee02modelo;
    }

    public Integer getEe02num() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02num;
    }

    public void setEe02num(Integer ee02num) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02num, ee02num)) {
            this.informeAlteracao(5);
        }
        this.ee02num = ee02num;
    }

    public Ab25 getAb25() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ab25;
    }

    /**
     * Like setAa65 for column ee02bem: code 6 equals position 5 plus one, and the cast to Ab25
     * accepts null.
     */
    public void setAb25(Ab25Base ab25) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ab25, ab25)) {
            this.informeAlteracao(6);
        }
        this.ab25 = (Ab25) ab25;
    }

    public Integer getEe02livro() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02livro;
    }

    public void setEe02livro(Integer ee02livro) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02livro, ee02livro)) {
            this.informeAlteracao(7);
        }
        this.ee02livro = ee02livro;
    }

    public Integer getEe02pag() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02pag;
    }

    public void setEe02pag(Integer ee02pag) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02pag, ee02pag)) {
            this.informeAlteracao(8);
        }
        this.ee02pag = ee02pag;
    }

    public Date getEe02data() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02data;
    }

    /**
     * Keeps the java.util.Date as given; conversion to java.sql.Date happens only when values are
     * collected in ormGetValores.
     */
    public void setEe02data(Date ee02data) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02data, ee02data)) {
            this.informeAlteracao(9);
        }
        this.ee02data = ee02data;
    }

    public Decimal getEe02icms() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02icms;
    }

    /**
     * Compared with isEquals before assignment, so a change is flagged only when isEquals treats
     * the new Decimal as different from the stored one.
     */
    public void setEe02icms(Decimal ee02icms) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02icms, ee02icms)) {
            this.informeAlteracao(10);
        }
        this.ee02icms = ee02icms;
    }

    public Integer getEe02clasicms() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02clasicms;
    }

    public void setEe02clasicms(Integer ee02clasicms) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02clasicms, ee02clasicms)) {
            this.informeAlteracao(11);
        }
        this.ee02clasicms = ee02clasicms;
    }

    public Integer getEe02tipocalc() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02tipocalc;
    }

    public void setEe02tipocalc(Integer ee02tipocalc) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02tipocalc, ee02tipocalc)) {
            this.informeAlteracao(12);
        }
        this.ee02tipocalc = ee02tipocalc;
    }

    public String getEe02evento() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02evento;
    }

    public void setEe02evento(String ee02evento) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02evento, ee02evento)) {
            this.informeAlteracao(13);
        }
        this.ee02evento = ee02evento;
    }

    public Date getEe02dtevento() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02dtevento;
    }

    public void setEe02dtevento(Date ee02dtevento) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02dtevento, ee02dtevento)) {
            this.informeAlteracao(14);
        }
        this.ee02dtevento = ee02dtevento;
    }

    public Ab21 getAb21() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ab21;
    }

    /**
     * Null clears the reference, and ormGetValores then writes null to column ee02ctac. Code 15
     * matches position 14.
     */
    public void setAb21(Ab21Base ab21) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ab21, ab21)) {
            this.informeAlteracao(15);
        }
        this.ab21 = (Ab21) ab21;
    }

    public Integer getEe02ano1() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02ano1;
    }

    /**
     * The five triples report codes 16 to 30 in order; for example ano2 is position 18 and reports
     * 19, and valor5 is position 29 and reports 30.
     */
    public void setEe02ano1(Integer ee02ano1) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02ano1, ee02ano1)) {
            this.informeAlteracao(16);
        }
        this.ee02ano1 = ee02ano1;
    }

    public Decimal getEe02fator1() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02fator1;
    }

    public void setEe02fator1(Decimal ee02fator1) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02fator1, ee02fator1)) {
            this.informeAlteracao(17);
        }
        this.ee02fator1 = ee02fator1;
    }

    public Decimal getEe02valor1() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02valor1;
    }

    public void setEe02valor1(Decimal ee02valor1) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02valor1, ee02valor1)) {
            this.informeAlteracao(18);
        }
        this.ee02valor1 = ee02valor1;
    }

    public Integer getEe02ano2() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02ano2;
    }

    public void setEe02ano2(Integer ee02ano2) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02ano2, ee02ano2)) {
            this.informeAlteracao(19);
        }
        this.ee02ano2 = ee02ano2;
    }

    public Decimal getEe02fator2() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02fator2;
    }

    public void setEe02fator2(Decimal ee02fator2) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02fator2, ee02fator2)) {
            this.informeAlteracao(20);
        }
        this.ee02fator2 = ee02fator2;
    }

    public Decimal getEe02valor2() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02valor2;
    }

    public void setEe02valor2(Decimal ee02valor2) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02valor2, ee02valor2)) {
            this.informeAlteracao(21);
        }
        this.ee02valor2 = ee02valor2;
    }

    public Integer getEe02ano3() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02ano3;
    }

    public void setEe02ano3(Integer ee02ano3) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02ano3, ee02ano3)) {
            this.informeAlteracao(22);
        }
        this.ee02ano3 = ee02ano3;
    }

    public Decimal getEe02fator3() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02fator3;
    }

    public void setEe02fator3(Decimal ee02fator3) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02fator3, ee02fator3)) {
            this.informeAlteracao(23);
        }
        this.ee02fator3 = ee02fator3;
    }

    public Decimal getEe02valor3() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02valor3;
    }

    public void setEe02valor3(Decimal ee02valor3) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02valor3, ee02valor3)) {
            this.informeAlteracao(24);
        }
        this.ee02valor3 = ee02valor3;
    }

    public Integer getEe02ano4() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02ano4;
    }

    public void setEe02ano4(Integer ee02ano4) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02ano4, ee02ano4)) {
            this.informeAlteracao(25);
        }
        this.ee02ano4 = ee02ano4;
    }

    public Decimal getEe02fator4() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02fator4;
    }

    public void setEe02fator4(Decimal ee02fator4) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02fator4, ee02fator4)) {
            this.informeAlteracao(26);
        }
        this.ee02fator4 = ee02fator4;
    }

    public Decimal getEe02valor4() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02valor4;
    }

    public void setEe02valor4(Decimal ee02valor4) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02valor4, ee02valor4)) {
            this.informeAlteracao(27);
        }
        this.ee02valor4 = ee02valor4;
    }

    public Integer getEe02ano5() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02ano5;
    }

    public void setEe02ano5(Integer ee02ano5) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02ano5, ee02ano5)) {
            this.informeAlteracao(28);
        }
        this.ee02ano5 = ee02ano5;
    }

    public Decimal getEe02fator5() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02fator5;
    }

    public void setEe02fator5(Decimal ee02fator5) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02fator5, ee02fator5)) {
            this.informeAlteracao(29);
        }
        this.ee02fator5 = ee02fator5;
    }

    public Decimal getEe02valor5() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02valor5;
    }

    public void setEe02valor5(Decimal ee02valor5) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02valor5, ee02valor5)) {
            this.informeAlteracao(30);
        }
        this.ee02valor5 = ee02valor5;
    }

    public String getEe02obs() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02obs;
    }

    public void setEe02obs(String ee02obs) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02obs, ee02obs)) {
            this.informeAlteracao(31);
        }
        this.ee02obs = ee02obs;
    }

    public String getEe02du() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02du;
    }

    public void setEe02du(String ee02du) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02du, ee02du)) {
            this.informeAlteracao(32);
        }
        this.ee02du = ee02du;
    }

    public Integer getEe02nv() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        return this.ee02nv;
    }

    /**
     * Last fixed property, position 32 with code 33; custom field values follow it at index 33
     * onward in both reading and writing.
     */
    public void setEe02nv(Integer ee02nv) {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !this.isEquals(this.ee02nv, ee02nv)) {
            this.informeAlteracao(33);
        }
        this.ee02nv = ee02nv;
    }

    /**
     * Loads the stub first, then, if the set is still the placeholder, replaces it with a set
     * fetched through the DAO. The set is kept, so the query runs at most once per placeholder.
     */
    public Set<Ee021> getEe021s() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.ee021s instanceof EmptySet) {
            // "ee021ordem" is the same parameter column named in the ee021s relationship.
            this.ee021s = new EntidadeMultitecDAO().getSetLazy(this, "ee021ordem", Ee021.class);
        }
        return this.ee021s;
    }

    /**
     * Replaces the set directly, with no lazy load and no change report. Passing null is tolerated
     * by addToEe021s, which then starts a fresh PersistSet.
     */
    public void setEe021s(Set<Ee021> ee021s) {
        this.ee021s = ee021s;
    }

    /**
     * Adds one child and points it back at this entity. Null children are ignored.
     */
    public void addToEe021s(Ee021 ee) {
        if (ee == null) {
            return;
        }
        // Loading before the checks matters: loadLazy copies the loaded object's set into this
        // one, so the placeholder test below sees the real state.
        if (isLazy()) loadLazy();
        // A null set, left by setEe021s(null), is replaced by an empty PersistSet rather than
        // queried.
        if (this.ee021s == null) {
            this.ee021s = new PersistSet<>(Ee021.class);
        }
        if (this.ee021s instanceof EmptySet) {
            // While inLoadLazy is set, a fresh PersistSet is used instead of a DAO query, so
            // children delivered during loading are collected without a further fetch; otherwise
            // existing children are fetched first so the new one joins them.
            if (this.inLoadLazy) {
                this.ee021s = new PersistSet<>(Ee021.class);
            } else {
                this.ee021s = new EntidadeMultitecDAO().getSetLazy(this, "ee021ordem", Ee021.class);
            }
        }
        // Sets the back reference before adding, so the child already points at this entity when
        // it enters the set.
        ee.setEe02(this);
        this.ee021s.add(ee);
    }

    /**
     * Mirrors getEe021s for the second child set, fetched by "ee022ordem".
     */
    public Set<Ee022> getEe022s() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        if (this.ee022s instanceof EmptySet) {
            this.ee022s = new EntidadeMultitecDAO().getSetLazy(this, "ee022ordem", Ee022.class);
        }
        return this.ee022s;
    }

    public void setEe022s(Set<Ee022> ee022s) {
        this.ee022s = ee022s;
    }

    /**
     * Mirrors addToEe021s for Ee022 children, with the same null, placeholder and inLoadLazy
     * handling.
     */
    public void addToEe022s(Ee022 ee) {
        if (ee == null) {
            return;
        }
        if (isLazy()) loadLazy();
        if (this.ee022s == null) {
            this.ee022s = new PersistSet<>(Ee022.class);
        }
        if (this.ee022s instanceof EmptySet) {
            if (this.inLoadLazy) {
                this.ee022s = new PersistSet<>(Ee022.class);
            } else {
                this.ee022s = new EntidadeMultitecDAO().getSetLazy(this, "ee022ordem", Ee022.class);
            }
        }
        ee.setEe02(this);
        this.ee022s.add(ee);
    }

    /**
     * Fills every field from consecutive columns starting at startIndex, in the order of
     * propriedades. For example, with startIndex 5, ee02id comes from column 5, ee02nv from column
     * 37, and the first custom field from column 38.
     */
    @Override
    public void ormQueryCreate(final IResultSetControl rs, final int startIndex) throws Exception {
        this.ee02id = rs.getLong(startIndex + 0);
        this.ee02versao = rs.getInteger(startIndex + 1);
        // The id read here becomes an Aa65 stub that loads on first access. There is no null test,
        // unlike ab21 below; the same holds for ab25.
        this.aa65 = new Aa65(rs.getLong(startIndex + 2), true);
        this.ee02modelo = rs.getString(startIndex + 3);
        this.ee02num = rs.getInteger(startIndex + 4);
        this.ab25 = new Ab25(rs.getLong(startIndex + 5), true);
        this.ee02livro = rs.getInteger(startIndex + 6);
        this.ee02pag = rs.getInteger(startIndex + 7);
        this.ee02data = rs.getDate(startIndex + 8);
        this.ee02icms = rs.getDecimal(startIndex + 9);
        this.ee02clasicms = rs.getInteger(startIndex + 10);
        this.ee02tipocalc = rs.getInteger(startIndex + 11);
        this.ee02evento = rs.getString(startIndex + 12);
        this.ee02dtevento = rs.getDate(startIndex + 13);
        // The column is read twice: once to test for null and once to build the stub.
        this.ab21 = (rs.getLong(startIndex + 14) == null) ? null : new Ab21(rs.getLong(startIndex + 14), true);
        this.ee02ano1 = rs.getInteger(startIndex + 15);
        this.ee02fator1 = rs.getDecimal(startIndex + 16);
        this.ee02valor1 = rs.getDecimal(startIndex + 17);
        this.ee02ano2 = rs.getInteger(startIndex + 18);
        this.ee02fator2 = rs.getDecimal(startIndex + 19);
        this.ee02valor2 = rs.getDecimal(startIndex + 20);
        this.ee02ano3 = rs.getInteger(startIndex + 21);
        this.ee02fator3 = rs.getDecimal(startIndex + 22);
        this.ee02valor3 = rs.getDecimal(startIndex + 23);
        this.ee02ano4 = rs.getInteger(startIndex + 24);
        this.ee02fator4 = rs.getDecimal(startIndex + 25);
        this.ee02valor4 = rs.getDecimal(startIndex + 26);
        this.ee02ano5 = rs.getInteger(startIndex + 27);
        this.ee02fator5 = rs.getDecimal(startIndex + 28);
        this.ee02valor5 = rs.getDecimal(startIndex + 29);
        this.ee02obs = rs.getString(startIndex + 30);
        this.ee02du = rs.getString(startIndex + 31);
        this.ee02nv = rs.getInteger(startIndex + 32);
        // Custom fields for this class are read after the 33 fixed columns. The false argument is
        // passed on each set; these fields follow no change-reporting path of their own here.
        PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
        if (custom != null) {
            for (int i = 0; i < custom.length; ++i) {
                this.setCustomFieldValue(custom[i].getNome(), rs.getObject(startIndex + 33 + i, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * Fetches the full row for this class and id, copies it in, and clears isLazy so later
     * accessors stop reloading. Any failure, including a DAO exception, becomes a
     * MultitecRuntimeException.
     */
    private void loadLazy() {
        try {
            EntidadeMultitec lazy = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
            if (lazy == null) {
                // The not-found exception thrown here is caught just below and wrapped again, so
                // callers see "Erro ao carregar registro Lazy." with this message as its cause.
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            }
            this.ormDuplicarLazy(lazy);
            // Cleared only after the copy succeeds; if copying throws, the entity stays lazy and
            // the next access tries again.
            this.isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * Copies every field from the loaded instance, which must be an Ee02 or the cast fails.
     * References and child sets are assigned, not copied, so both objects then hold the same
     * instances.
     */
    @Override
    public void ormDuplicarLazy(final EntidadeMultitec registroLazy) {
        final Ee02 objeto = (Ee02) registroLazy;
        this.ee02id = objeto.ee02id;
        this.ee02versao = objeto.ee02versao;
        this.aa65 = objeto.aa65;
        this.ee02modelo = objeto.ee02modelo;
        this.ee02num = objeto.ee02num;
        this.ab25 = objeto.ab25;
        this.ee02livro = objeto.ee02livro;
        this.ee02pag = objeto.ee02pag;
        this.ee02data = objeto.ee02data;
        this.ee02icms = objeto.ee02icms;
        this.ee02clasicms = objeto.ee02clasicms;
        this.ee02tipocalc = objeto.ee02tipocalc;
        this.ee02evento = objeto.ee02evento;
        this.ee02dtevento = objeto.ee02dtevento;
        this.ab21 = objeto.ab21;
        this.ee02ano1 = objeto.ee02ano1;
        this.ee02fator1 = objeto.ee02fator1;
        this.ee02valor1 = objeto.ee02valor1;
        this.ee02ano2 = objeto.ee02ano2;
        this.ee02fator2 = objeto.ee02fator2;
        this.ee02valor2 = objeto.ee02valor2;
        this.ee02ano3 = objeto.ee02ano3;
        this.ee02fator3 = objeto.ee02fator3;
        this.ee02valor3 = objeto.ee02valor3;
        this.ee02ano4 = objeto.ee02ano4;
        this.ee02fator4 = objeto.ee02fator4;
        this.ee02valor4 = objeto.ee02valor4;
        this.ee02ano5 = objeto.ee02ano5;
        this.ee02fator5 = objeto.ee02fator5;
        this.ee02valor5 = objeto.ee02valor5;
        this.ee02obs = objeto.ee02obs;
        this.ee02du = objeto.ee02du;
        this.ee02nv = objeto.ee02nv;
        // Both sets are taken over as they are, placeholders included, so the child sets of a
        // loaded entity still load on their own first access.
        this.ee021s = objeto.ee021s;
        this.ee022s = objeto.ee022s;
        // Custom field values are copied by name from the loaded instance, with false passed to
        // each setCustomFieldValue call.
        PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
        if (custom != null) {
            for (int i = 0; i < custom.length; ++i) {
                this.setCustomFieldValue(custom[i].getNome(), objeto.getCustomFieldValue(custom[i].getNome()), false);
            }
        }
    }

    /**
     * Produces the values to persist, indexed exactly like ormGetPropriedades. Getters are used,
     * so a stub is loaded before its values are read.
     */
    @Override
    public Object[] ormGetValores() {
        // Sized from ormGetPropriedades, so when custom fields exist the array also has room for
        // them past index 32.
        final Object[] valores = new Object[this.ormGetPropriedades().length];
        valores[0] = this.getEe02id();
        valores[1] = this.getEe02versao();
        // References are written as their ids; an absent reference becomes null for the
        // foreign-key column.
        valores[2] = ((this.getAa65() == null) ? null : this.getAa65().getValorId());
        valores[3] = this.getEe02modelo();
        valores[4] = this.getEe02num();
        valores[5] = ((this.getAb25() == null) ? null : this.getAb25().getValorId());
        valores[6] = this.getEe02livro();
        valores[7] = this.getEe02pag();
        // Dates go out as java.sql.Date built from the millisecond value; the same is done for
        // ee02dtevento.
        valores[8] = ((this.getEe02data() == null) ? null : new java.sql.Date(this.getEe02data().getTime()));
        valores[9] = this.getEe02icms();
        valores[10] = this.getEe02clasicms();
        valores[11] = this.getEe02tipocalc();
        valores[12] = this.getEe02evento();
        valores[13] = ((this.getEe02dtevento() == null) ? null : new java.sql.Date(this.getEe02dtevento().getTime()));
        valores[14] = ((this.getAb21() == null) ? null : this.getAb21().getValorId());
        valores[15] = this.getEe02ano1();
        valores[16] = this.getEe02fator1();
        valores[17] = this.getEe02valor1();
        valores[18] = this.getEe02ano2();
        valores[19] = this.getEe02fator2();
        valores[20] = this.getEe02valor2();
        valores[21] = this.getEe02ano3();
        valores[22] = this.getEe02fator3();
        valores[23] = this.getEe02valor3();
        valores[24] = this.getEe02ano4();
        valores[25] = this.getEe02fator4();
        valores[26] = this.getEe02valor4();
        valores[27] = this.getEe02ano5();
        valores[28] = this.getEe02fator5();
        valores[29] = this.getEe02valor5();
        valores[30] = this.getEe02obs();
        valores[31] = this.getEe02du();
        valores[32] = this.getEe02nv();
        // Custom values fill indexes 33 onward, matching the columns ormQueryCreate reads them
        // from.
        PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
        if (custom != null) {
            for (int i = 0; i < custom.length; ++i) {
                valores[33 + i] = this.getCustomFieldValue(custom[i].getNome());
            }
        }
        return valores;
    }

    /**
     * Column name of the key, matching the first entry of propriedades.
     */
    @Override
    public String getCampoId() {
        return "ee02id";
    }

    /**
     * Reads the field directly, so it never triggers a lazy load; the setters rely on this when
     * they test for an id.
     */
    @Override
    public Long getValorId() {
        return this.ee02id;
    }

    /**
     * Assigns the key without change reporting, unlike the property setters.
     */
    @Override
    public void ormSetValorId(Long id) {
        this.ee02id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ee02versao";
    }

    /**
     * Goes through setEe02versao, so on an entity with an id a new version is reported as change
     * code 2.
     */
    @Override
    public void ormSetValorVersao(int versao) {
        this.setEe02versao(versao);
    }

    /**
     * Reads the field without loading a stub, so on an unloaded stub it gives the constructor's
     * starting value rather than the stored one.
     */
    @Override
    public int ormGetValorVersao() {
        return this.ee02versao;
    }

    /**
     * With custom fields, the base array is extended by criaPropriedadesAgrupadas; otherwise the
     * fixed 33 properties are returned as they are.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        if (super.getCustomFields(this.getClass()) != null) {
            return this.criaPropriedadesAgrupadas(this.propriedades);
        }
        return this.propriedades;
    }

    /**
     * Sequence from which new ids are drawn.
     */
    @Override
    public String ormGetSequenceName() {
        return "ee_sequence";
    }

    /**
     * The id is the first column of the block, so its index equals startIndex.
     */
    @Override
    public int ormGetIndexId(final int startIndex) {
        return 0 + startIndex;
    }

    /**
     * Declares five relationships: three single references, each bound to its setter, and two
     * cascading child sets bound to their addTo methods. Methods are found by reflection on the
     * runtime class, so a subclass override of a public setter would be picked up.
     */
    private List<Relacionamento> criaRelacionamentos() {
        final List<Relacionamento> joins = (List<Relacionamento>) new ArrayList(5);
        try {
            new Relacionamento();
            final Relacionamento aa65 = new Relacionamento();
            aa65.setJoinName("aa65");
            aa65.setEntidadeDoParametro(new Aa65());
            aa65.setColunaObjeto("ee02empresa");
            aa65.setColunaParametro("aa65id");
            // Each single reference pairs a local column with the key column of the referenced
            // table; here ee02empresa is matched to aa65id.
            aa65.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
            joins.add(aa65);
            final Relacionamento ab25 = new Relacionamento();
            ab25.setJoinName("ab25");
            ab25.setEntidadeDoParametro(new Ab25());
            ab25.setColunaObjeto("ee02bem");
            ab25.setColunaParametro("ab25id");
            ab25.setMetodo(this.getClass().getMethod("setAb25", Ab25Base.class));
            joins.add(ab25);
            final Relacionamento ab21 = new Relacionamento();
            ab21.setJoinName("ab21");
            ab21.setEntidadeDoParametro(new Ab21());
            ab21.setColunaObjeto("ee02ctac");
            ab21.setColunaParametro("ab21id");
            ab21.setMetodo(this.getClass().getMethod("setAb21", Ab21Base.class));
            joins.add(ab21);
            final Relacionamento ee021 = new Relacionamento();
            ee021.setJoinName("ee021s");
            // Marks the child set as cascading, which puts it in ormGetRelacionamentosCascade and
            // drives saving of its members with this entity.
            ee021.setCascadeJoin(true);
            ee021.setEntidadeDoParametro(new Ee021());
            ee021.setColunaObjeto("ee02id");
            ee021.setColunaParametro("ee021ordem");
            // The parameter type is taken from the sample entity's class, so the lookup finds
            // addToEe021s(Ee021).
            ee021.setMetodo(this.getClass().getMethod("addToEe021s", ee021.getEntidadeDoParametro().getClass()));
            joins.add(ee021);
            final Relacionamento ee022 = new Relacionamento();
            ee022.setJoinName("ee022s");
            ee022.setCascadeJoin(true);
            ee022.setEntidadeDoParametro(new Ee022());
            ee022.setColunaObjeto("ee02id");
            ee022.setColunaParametro("ee022ordem");
            ee022.setMetodo(this.getClass().getMethod("addToEe022s", ee022.getEntidadeDoParametro().getClass()));
            joins.add(ee022);
            // Returned unmodifiable, so the cached list cannot be changed by callers. A missing
            // method makes the whole build fail with a RuntimeException.
            return Collections.unmodifiableList(joins);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    /**
     * Builds the list once per instance; no synchronization is applied.
     */
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }
        return this.joins;
    }

    /**
     * Collects only child sets that have been loaded or added to. Untouched EmptySet placeholders
     * are left out, so their children are neither cascaded nor fetched. The fields are read
     * directly, so no lazy load happens here.
     */
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        final List<Collection> register = (List<Collection>) new ArrayList();
        if (!(this.ee021s instanceof EmptySet)) {
            register.add(this.ee021s);
        }
        if (!(this.ee022s instanceof EmptySet)) {
            register.add(this.ee022s);
        }
        return register;
    }

    /**
     * Matching ignores case, so "EE021S" finds the ee021s relationship; an unknown name returns
     * null.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(final String joinName) throws Exception {
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }
        for (final Relacionamento join : this.joins) {
            if (join.getJoinName().equalsIgnoreCase(joinName)) {
                return join;
            }
        }
        return null;
    }

    /**
     * Filters the cached list to cascading entries; with the current declarations these are ee021s
     * and ee022s.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }
        final List<Relacionamento> relacionamentos = (List<Relacionamento>) new ArrayList();
        for (final Relacionamento join : this.joins) {
            if (join.isCascadeJoin()) {
                relacionamentos.add(join);
            }
        }
        return relacionamentos;
    }

    /**
     * Two entities are equal when they have the same class and their aa65 and ab25 references
     * match by id, with null references and null ids matching only each other; the other columns
     * and ee02id play no part.
     */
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
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        // The other object is read through its getters, which load it if it is a stub, while this
        // one was loaded at the top.
        final Ee02 objeto = (Ee02) obj;
        // Comparison runs reference by reference: a null reference on one side and not the other
        // means unequal, and so does a differing id.
        if (this.aa65 == null) {
            if (objeto.getAa65() != null) {
                return false;
            }
        } else {
            if (objeto.getAa65() == null) {
                return false;
            }
            if (this.aa65.getValorId() == null) {
                if (objeto.getAa65().getValorId() != null) {
                    return false;
                }
            } else if (!this.aa65.getValorId().equals(objeto.getAa65().getValorId())) {
                return false;
            }
        }
        if (this.ab25 == null) {
            if (objeto.getAb25() != null) {
                return false;
            }
        } else {
            if (objeto.getAb25() == null) {
                return false;
            }
            if (this.ab25.getValorId() == null) {
                if (objeto.getAb25().getValorId() != null) {
                    return false;
                }
            } else if (!this.ab25.getValorId().equals(objeto.getAb25().getValorId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hashes the concatenated text of the two reference ids, the same fields equals compares, so
     * equal objects hash alike.
     */
    @Override
    public int hashCode() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        final StringBuffer hash = new StringBuffer("");
        // A missing reference or id contributes an empty string. For example, aa65 id 12 and ab25
        // id 3 give the string "123", while no aa65 and ab25 id 7 give "7".
        hash.append(((this.aa65 == null || this.aa65.getValorId() == null) ? "" : this.aa65.getValorId()));
        hash.append(((this.ab25 == null || this.ab25.getValorId() == null) ? "" : this.ab25.getValorId()));
        return hash.toString().hashCode();
    }

    /**
     * Renders name=value pairs joined by semicolons, using ormGetValores, so references appear as
     * ids and dates as java.sql.Date.
     */
    @Override
    public String toString() {
        if (this.isLazy()) {
            this.loadLazy();
        }
        int i = 0;
        final StringBuilder valores = new StringBuilder();
        final Object[] dados = this.ormGetValores();
        // Iterates only the fixed propriedades array, so custom field values present in the data
        // array are not printed.
        for (final PropriedadeVO p : this.propriedades) {
            if (i != 0) {
                valores.append(";");
            }
            valores.append(p.getNome()).append("=").append(dados[i]);
            ++i;
        }
        return valores.toString();
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
    }
}
