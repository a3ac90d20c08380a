/*
 * Maps one row of a 31-column table onto typed fields, holds lazy references to related rows, and
 * holds a child set of Ea701 records. A row enters either through ormQueryCreate, which reads
 * result-set columns in the order of the propriedades array, or as a lazy shell built from an id
 * only. A lazy shell fills itself on first access through loadLazy, which asks the DAO for the
 * full record and copies it in with ormDuplicarLazy. Setters report each changed value by its
 * 1-based position in propriedades, and ormGetValores writes values back in that same order.
 * Relationship metadata is built once by criaRelacionamentos and cached in joins for the three
 * lookup methods.
 */
package sam.vo.srf.base;

import java.sql.Time;
import java.sql.Types;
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
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa85;
import sam.vo.cas.base.Aa60Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.cas.base.Aa85Base;
import sam.vo.srf.Ea70;
import sam.vo.srf.Ea701;

/**
 * Abstract base whose concrete type is Ea70, since ormDuplicarLazy and equals cast to it; the
 * propriedades array below lists 31 columns, and its order fixes the column index used by
 * ormQueryCreate, ormGetValores, the change numbers passed to informeAlteracao and the
 * custom-field offset of 31.
 */
public abstract class Ea70Base extends EntidadeMultitec {
    
    /**
    *** Atributos de classe ***
    **/
    PropriedadeVO[] propriedades = {
		new PropriedadeVO("ea70id", Types.BIGINT),
		new PropriedadeVO("ea70versao", Types.INTEGER),
		new PropriedadeVO("ea70empresa", Types.BIGINT),
		new PropriedadeVO("ea70num", Types.INTEGER),
		new PropriedadeVO("ea70serie", Types.INTEGER),
		new PropriedadeVO("ea70dtemis", Types.DATE),
		new PropriedadeVO("ea70hremis", Types.TIME),
		new PropriedadeVO("ea70chave", Types.VARCHAR),
		new PropriedadeVO("ea70status", Types.INTEGER),
		new PropriedadeVO("ea70codvalid", Types.INTEGER),
		new PropriedadeVO("ea70descrvalid", Types.VARCHAR),
		new PropriedadeVO("ea70protocolo", Types.VARCHAR),
		new PropriedadeVO("ea70dtrec", Types.DATE),
		new PropriedadeVO("ea70hrrec", Types.TIME),
		new PropriedadeVO("ea70cancdata", Types.DATE),
		new PropriedadeVO("ea70cancmotivo", Types.VARCHAR),
		new PropriedadeVO("ea70encdata", Types.DATE),
		new PropriedadeVO("ea70ufcarrega", Types.BIGINT),
		new PropriedadeVO("ea70ufdescarrega", Types.BIGINT),
		new PropriedadeVO("ea70veiculo1", Types.BIGINT),
		new PropriedadeVO("ea70veiculo2", Types.BIGINT),
		new PropriedadeVO("ea70veiculo3", Types.BIGINT),
		new PropriedadeVO("ea70motonome", Types.VARCHAR),
		new PropriedadeVO("ea70motocpf", Types.VARCHAR),
		new PropriedadeVO("ea70valor", Types.DOUBLE),
		new PropriedadeVO("ea70pesobruto", Types.DOUBLE),
		new PropriedadeVO("ea70unidpb", Types.INTEGER),
		new PropriedadeVO("ea70obsfisco", Types.VARCHAR),
		new PropriedadeVO("ea70obscontrib", Types.VARCHAR),
		new PropriedadeVO("ea70du", Types.VARCHAR),
		new PropriedadeVO("ea70nv", Types.INTEGER),};
    /**
     * Cache of the relationship list; null until one of the ormGet*Relacionamento* methods first
     * calls criaRelacionamentos, after which the same unmodifiable list is returned each time.
     */
    private List<Relacionamento> joins;
    /**
    *** Atributos de escalares (colunas) ***
    **/
    protected Long ea70id;
    /**
     * Version column read and written by the orm version methods; the constructor starts it at 1.
     */
    protected Integer ea70versao;
    protected Integer ea70num;
    protected Integer ea70serie;
    protected Date ea70dtemis;
    protected Time ea70hremis;
    protected String ea70chave;
    protected Integer ea70status;
    protected Integer ea70codvalid;
    protected String ea70descrvalid;
    protected String ea70protocolo;
    protected Date ea70dtrec;
    protected Time ea70hrrec;
    protected Date ea70cancdata;
    protected String ea70cancmotivo;
    protected Date ea70encdata;
    protected String ea70motonome;
    protected String ea70motocpf;
    /**
     * Held as Decimal although propriedades declares the column as Types.DOUBLE; ormQueryCreate
     * reads it with rs.getDecimal and ormGetValores passes the Decimal back unchanged.
     */
    protected Decimal ea70valor;
    protected Decimal ea70pesobruto;
    protected Integer ea70unidpb;
    protected String ea70obsfisco;
    protected String ea70obscontrib;
    protected String ea70du;
    protected Integer ea70nv;
    /**
    *** Atributos de relacionamentos ***
    **/
    protected Aa65 aa65;
    /**
     * The two Aa60 references and three Aa85 references map separate foreign-key columns, so each
     * has its own getter, setter, change number and Relacionamento entry.
     */
    protected Aa60 aa60ByEa70ufcarrega;
    protected Aa60 aa60ByEa70ufdescarrega;
    protected Aa85 aa85ByEa70veiculo1;
    protected Aa85 aa85ByEa70veiculo2;
    protected Aa85 aa85ByEa70veiculo3;
    /**
    *** Atributos de collections ***
    **/
    protected Set<Ea701> ea701s;
    /**
    *** Construtores ***
    **/
    public Ea70Base(Long id, boolean lazy) {
		// The lazy flag passed to the superclass decides whether the getters and setters first
		// call loadLazy to fill the fields from the database.
		super(lazy);
		this.ea70id = id;
		// A new record starts at version 1; a lazy shell also keeps this 1 until loadLazy
		// overwrites it with the stored version.
		this.ea70versao = 1;
		// EmptySet marks the child set as not yet fetched; getEa701s, addToEa701s and
		// ormGetRegistrosCascade all test for this marker rather than for null.
		this.ea701s = new EmptySet<>();
    }
    /**
    *** Get/Set ***
    **/
    public Long getEa70id() {
		return ea70id;
    }
    /**
     * Sets the id directly, with no lazy load and no change report, because the id is the key that
     * loadLazy and the change checks rely on.
     */
    public void setEa70id(Long ea70id) {
		this.ea70id = ea70id;
    }
    public Integer getEa70versao() {
		// Each getter other than getEa70id follows this pattern: fill a lazy shell from the
		// database before returning the field.
		if(isLazy()) {
		    loadLazy();
		}
		return ea70versao;
    }
    public void setEa70versao(Integer ea70versao) {
        if(isLazy()) {
            loadLazy();
        }
        // A change is reported only when the record already has an id and the value really
        // differs; the number is the 1-based position in propriedades, so ea70versao at index 1
        // reports 2 and ea70nv at index 30 reports 31.
        if(getValorId() != null && isEquals(this.ea70versao,ea70versao) == false) {
            informeAlteracao(2);
        }
        this.ea70versao = ea70versao;
    }
    public Aa65 getAa65() {
        if(isLazy()) {
            loadLazy();
        }
        return aa65;
    }
    /**
     * Accepts the base type so the reflective lookup in criaRelacionamentos can find it by
     * Aa65Base.class; the argument is cast to Aa65, so it must be that concrete type or null.
     */
    public void setAa65(Aa65Base aa65) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.aa65,aa65) == false) {
                informeAlteracao(3);
        }
        this.aa65 = (Aa65) aa65;
    }
    public Integer getEa70num() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70num;
    }
    public void setEa70num(Integer ea70num) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70num,ea70num) == false) {
            informeAlteracao(4);
        }
        this.ea70num = ea70num;
    }
    public Integer getEa70serie() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70serie;
    }
    public void setEa70serie(Integer ea70serie) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70serie,ea70serie) == false) {
            informeAlteracao(5);
        }
        this.ea70serie = ea70serie;
    }
    public Date getEa70dtemis() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70dtemis;
    }
    public void setEa70dtemis(Date ea70dtemis) {
        if(isLazy()) {
            loadLazy();
        }
        // Same pattern as every setter here: load, compare with isEquals, report change number 6
        // for ea70dtemis, then store.
        if(getValorId() != null && isEquals(this.ea70dtemis,ea70dtemis) == false) {
            informeAlteracao(6);
        }
        this.ea70dtemis = ea70dtemis;
    }
    public Time getEa70hremis() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70hremis;
    }
    public void setEa70hremis(Time ea70hremis) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70hremis,ea70hremis) == false) {
            informeAlteracao(7);
        }
        this.ea70hremis = ea70hremis;
    }
    public String getEa70chave() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70chave;
    }
    public void setEa70chave(String ea70chave) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70chave,ea70chave) == false) {
            informeAlteracao(8);
        }
        this.ea70chave = ea70chave;
    }
    public Integer getEa70status() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70status;
    }
    public void setEa70status(Integer ea70status) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70status,ea70status) == false) {
            informeAlteracao(9);
        }
        this.ea70status = ea70status;
    }
    public Integer getEa70codvalid() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70codvalid;
    }
    public void setEa70codvalid(Integer ea70codvalid) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70codvalid,ea70codvalid) == false) {
            informeAlteracao(10);
        }
        this.ea70codvalid = ea70codvalid;
    }
    public String getEa70descrvalid() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70descrvalid;
    }
    public void setEa70descrvalid(String ea70descrvalid) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70descrvalid,ea70descrvalid) == false) {
            informeAlteracao(11);
        }
        this.ea70descrvalid = ea70descrvalid;
    }
    public String getEa70protocolo() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70protocolo;
    }
    public void setEa70protocolo(String ea70protocolo) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70protocolo,ea70protocolo) == false) {
            informeAlteracao(12);
        }
        this.ea70protocolo = ea70protocolo;
    }
    public Date getEa70dtrec() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70dtrec;
    }
    public void setEa70dtrec(Date ea70dtrec) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70dtrec,ea70dtrec) == false) {
            informeAlteracao(13);
        }
        this.ea70dtrec = ea70dtrec;
    }
    public Time getEa70hrrec() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70hrrec;
    }
    public void setEa70hrrec(Time ea70hrrec) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70hrrec,ea70hrrec) == false) {
            informeAlteracao(14);
        }
        this.ea70hrrec = ea70hrrec;
    }
    public Date getEa70cancdata() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70cancdata;
    }
    public void setEa70cancdata(Date ea70cancdata) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70cancdata,ea70cancdata) == false) {
            informeAlteracao(15);
        }
        this.ea70cancdata = ea70cancdata;
    }
    public String getEa70cancmotivo() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70cancmotivo;
    }
    public void setEa70cancmotivo(String ea70cancmotivo) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70cancmotivo,ea70cancmotivo) == false) {
            informeAlteracao(16);
        }
        this.ea70cancmotivo = ea70cancmotivo;
    }
    public Date getEa70encdata() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70encdata;
    }
    public void setEa70encdata(Date ea70encdata) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70encdata,ea70encdata) == false) {
            informeAlteracao(17);
        }
        this.ea70encdata = ea70encdata;
    }
    public Aa60 getAa60ByEa70ufcarrega() {
        if(isLazy()) {
            loadLazy();
        }
        return aa60ByEa70ufcarrega;
    }
    /**
     * Relationship setters compare whole objects with isEquals and report their column position,
     * here 18 for ea70ufcarrega.
     */
    public void setAa60ByEa70ufcarrega(Aa60Base aa60ByEa70ufcarrega) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.aa60ByEa70ufcarrega,aa60ByEa70ufcarrega) == false) {
            informeAlteracao(18);
        }
        this.aa60ByEa70ufcarrega = (Aa60) aa60ByEa70ufcarrega;
    }
    public Aa60 getAa60ByEa70ufdescarrega() {
        if(isLazy()) {
            loadLazy();
        }
        return aa60ByEa70ufdescarrega;
    }
    public void setAa60ByEa70ufdescarrega(Aa60Base aa60ByEa70ufdescarrega) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.aa60ByEa70ufdescarrega,aa60ByEa70ufdescarrega) == false) {
            informeAlteracao(19);
        }
        this.aa60ByEa70ufdescarrega = (Aa60) aa60ByEa70ufdescarrega;
    }
    public Aa85 getAa85ByEa70veiculo1() {
        if(isLazy()) {
            loadLazy();
        }
        return aa85ByEa70veiculo1;
    }
    public void setAa85ByEa70veiculo1(Aa85Base aa85ByEa70veiculo1) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.aa85ByEa70veiculo1,aa85ByEa70veiculo1) == false) {
            informeAlteracao(20);
        }
        this.aa85ByEa70veiculo1 = (Aa85) aa85ByEa70veiculo1;
    }
    public Aa85 getAa85ByEa70veiculo2() {
        if(isLazy()) {
            loadLazy();
        }
        return aa85ByEa70veiculo2;
    }
    public void setAa85ByEa70veiculo2(Aa85Base aa85ByEa70veiculo2) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.aa85ByEa70veiculo2,aa85ByEa70veiculo2) == false) {
            informeAlteracao(21);
        }
        this.aa85ByEa70veiculo2 = (Aa85) aa85ByEa70veiculo2;
    }
    public Aa85 getAa85ByEa70veiculo3() {
        if(isLazy()) {
            loadLazy();
        }
        return aa85ByEa70veiculo3;
    }
    public void setAa85ByEa70veiculo3(Aa85Base aa85ByEa70veiculo3) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.aa85ByEa70veiculo3,aa85ByEa70veiculo3) == false) {
            informeAlteracao(22);
        }
        this.aa85ByEa70veiculo3 = (Aa85) aa85ByEa70veiculo3;
    }
    public String getEa70motonome() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70motonome;
    }
    public void setEa70motonome(String ea70motonome) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70motonome,ea70motonome) == false) {
            informeAlteracao(23);
        }
        this.ea70motonome = ea70motonome;
    }
    public String getEa70motocpf() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70motocpf;
    }
    public void setEa70motocpf(String ea70motocpf) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70motocpf,ea70motocpf) == false) {
            informeAlteracao(24);
        }
        this.ea70motocpf = ea70motocpf;
    }
    public Decimal getEa70valor() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70valor;
    }
    public void setEa70valor(Decimal ea70valor) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70valor,ea70valor) == false) {
            informeAlteracao(25);
        }
        this.ea70valor = ea70valor;
    }
    public Decimal getEa70pesobruto() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70pesobruto;
    }
    public void setEa70pesobruto(Decimal ea70pesobruto) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70pesobruto,ea70pesobruto) == false) {
            informeAlteracao(26);
        }
        this.ea70pesobruto = ea70pesobruto;
    }
    public Integer getEa70unidpb() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70unidpb;
    }
    public void setEa70unidpb(Integer ea70unidpb) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70unidpb,ea70unidpb) == false) {
            informeAlteracao(27);
        }
        this.ea70unidpb = ea70unidpb;
    }
    public String getEa70obsfisco() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70obsfisco;
    }
    public void setEa70obsfisco(String ea70obsfisco) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70obsfisco,ea70obsfisco) == false) {
            informeAlteracao(28);
        }
        this.ea70obsfisco = ea70obsfisco;
    }
    public String getEa70obscontrib() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70obscontrib;
    }
    public void setEa70obscontrib(String ea70obscontrib) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70obscontrib,ea70obscontrib) == false) {
            informeAlteracao(29);
        }
        this.ea70obscontrib = ea70obscontrib;
    }
    public String getEa70du() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70du;
    }
    public void setEa70du(String ea70du) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70du,ea70du) == false) {
            informeAlteracao(30);
        }
        this.ea70du = ea70du;
    }
    public Integer getEa70nv() {
        if(isLazy()) {
            loadLazy();
        }
        return ea70nv;
    }
    public void setEa70nv(Integer ea70nv) {
        if(isLazy()) {
            loadLazy();
        }
        if(getValorId() != null && isEquals(this.ea70nv,ea70nv) == false) {
            informeAlteracao(31);
        }
        this.ea70nv = ea70nv;
    }
    /**
     * Fetches the children on first call: while the field still holds the EmptySet marker, it is
     * replaced by the DAO's lazy set of Ea701 rows whose ea701mdfe column points at this record.
     */
    public Set<Ea701> getEa701s() {
        if(isLazy()) {
            loadLazy();
        }
        if(ea701s instanceof EmptySet) {
            ea701s = new EntidadeMultitecDAO().getSetLazy(this,"ea701mdfe",Ea701.class);
        }
        return ea701s;
    }
    /**
     * Replaces the set directly, with no lazy load and no change report; passing an EmptySet
     * brings back the fetch-on-demand behaviour of getEa701s.
     */
    public void setEa701s(Set<Ea701> ea701s) {
        this.ea701s = ea701s;
    }
    /**
     * Adds a child and links it back to this record; the reflective lookup in criaRelacionamentos
     * names this method as the setter for the cascade join to Ea701.
     */
    public void addToEa701s(Ea701 ea701) {
        // A null child is ignored, so nothing is loaded or linked.
        if(ea701 == null) {
            return;
        }
        if (isLazy()) loadLazy();
        // A set cleared to null through setEa701s is replaced by a new empty PersistSet.
        if(this.ea701s == null) {
            this.ea701s = new PersistSet<>(Ea701.class);
        }
        if(this.ea701s instanceof EmptySet) {
            // While the inherited inLoadLazy flag is set, a fresh empty PersistSet is used instead
            // of querying the DAO; otherwise the stored children are fetched first so the new one
            // joins them.
            if(this.inLoadLazy) {
                ea701s = new PersistSet<>(Ea701.class);
            } else {
                ea701s = new EntidadeMultitecDAO().getSetLazy(this, "ea701mdfe", Ea701.class);
            }
        }
        // The back-reference is set before the child enters the set, so the child already points
        // at this record once it is in the collection.
        ea701.setEa70(this);
        this.ea701s.add(ea701);
    }
    /**
    *** Validação ***
    **/
    @Override
    public void validar() throws ValidacaoCadastroException {
    }
    /**
    *** Métdos Base ***
    **/
    @Override
    public void ormQueryCreate(IResultSetControl rs, int offset) throws Exception {
		// Column k of this entity is read at offset + k, in propriedades order; offset lets this
		// row start partway through a wider result row.
		this.ea70id = rs.getLong(offset + 0);
		this.ea70versao = rs.getInteger(offset + 1);
		// Related rows are built as lazy shells holding only their id, so they are read from the
		// database only when one of their getters is first used.
		this.aa65 = new Aa65(rs.getLong(offset + 2), true);
		this.ea70num = rs.getInteger(offset + 3);
		this.ea70serie = rs.getInteger(offset + 4);
		this.ea70dtemis = rs.getDate(offset + 5);
		this.ea70hremis = rs.getTime(offset + 6);
		this.ea70chave = rs.getString(offset + 7);
		this.ea70status = rs.getInteger(offset + 8);
		this.ea70codvalid = rs.getInteger(offset + 9);
		this.ea70descrvalid = rs.getString(offset + 10);
		this.ea70protocolo = rs.getString(offset + 11);
		this.ea70dtrec = rs.getDate(offset + 12);
		this.ea70hrrec = rs.getTime(offset + 13);
		this.ea70cancdata = rs.getDate(offset + 14);
		this.ea70cancmotivo = rs.getString(offset + 15);
		this.ea70encdata = rs.getDate(offset + 16);
		// Nullable foreign keys at positions 17, 18, 20 and 21 become null when the column is
		// null; positions 2 and 19 are always wrapped in a lazy shell.
		this.aa60ByEa70ufcarrega = rs.getLong(offset + 17) == null ? null : new Aa60(rs.getLong(offset + 17),true);
		this.aa60ByEa70ufdescarrega = rs.getLong(offset + 18) == null ? null : new Aa60(rs.getLong(offset + 18),true);
		this.aa85ByEa70veiculo1 = new Aa85(rs.getLong(offset + 19), true);
		this.aa85ByEa70veiculo2 = rs.getLong(offset + 20) == null ? null : new Aa85(rs.getLong(offset + 20),true);
		this.aa85ByEa70veiculo3 = rs.getLong(offset + 21) == null ? null : new Aa85(rs.getLong(offset + 21),true);
		this.ea70motonome = rs.getString(offset + 22);
		this.ea70motocpf = rs.getString(offset + 23);
		this.ea70valor = rs.getDecimal(offset + 24);
		this.ea70pesobruto = rs.getDecimal(offset + 25);
		this.ea70unidpb = rs.getInteger(offset + 26);
		this.ea70obsfisco = rs.getString(offset + 27);
		this.ea70obscontrib = rs.getString(offset + 28);
		this.ea70du = rs.getString(offset + 29);
		this.ea70nv = rs.getInteger(offset + 30);
	// Custom fields follow the 31 fixed columns: with two custom fields they are read at offset +
	// 31 and offset + 32, untyped.
	PropriedadeCustom[] props =  super.getCustomFields(this.getClass());
	if (props != null) {
           for (int i = 0; i < props.length; i++) {
            setCustomFieldValue(props[i].getNome(), rs.getObject(offset + 31 + i, MultiSQLType.NO_TYPED), false);
           }
	}

    }
    /**
     * Fills a lazy shell in place: loads the full record for this class and id, copies every field
     * into this object, and only then clears isLazy.
     */
    private void loadLazy() {
		try {
            EntidadeMultitec vo = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
            // The not-found exception is thrown inside the try, so the catch below wraps it in a
            // second MultitecRuntimeException with the generic message and the original as cause.
            if (vo == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId()  + "");
            }
            // ormDuplicarLazy assigns fields directly, not through the setters, so filling a shell
            // reports no changes.
            this.ormDuplicarLazy(vo);
            // isLazy is cleared only after the copy succeeds; if loading fails the object stays
            // lazy and the next access tries again.
            this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
    }
    /**
     * Copies all state from a loaded record into this shell; the argument must be an Ea70, or the
     * cast below fails.
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec vo) {
		Ea70 novo = (Ea70)vo;
		this.ea70id = novo.ea70id;
		this.ea70versao = novo.ea70versao;
		this.aa65 = novo.aa65;
		this.ea70num = novo.ea70num;
		this.ea70serie = novo.ea70serie;
		this.ea70dtemis = novo.ea70dtemis;
		this.ea70hremis = novo.ea70hremis;
		this.ea70chave = novo.ea70chave;
		this.ea70status = novo.ea70status;
		this.ea70codvalid = novo.ea70codvalid;
		this.ea70descrvalid = novo.ea70descrvalid;
		this.ea70protocolo = novo.ea70protocolo;
		this.ea70dtrec = novo.ea70dtrec;
		this.ea70hrrec = novo.ea70hrrec;
		this.ea70cancdata = novo.ea70cancdata;
		this.ea70cancmotivo = novo.ea70cancmotivo;
		this.ea70encdata = novo.ea70encdata;
		this.aa60ByEa70ufcarrega = novo.aa60ByEa70ufcarrega;
		this.aa60ByEa70ufdescarrega = novo.aa60ByEa70ufdescarrega;
		this.aa85ByEa70veiculo1 = novo.aa85ByEa70veiculo1;
		this.aa85ByEa70veiculo2 = novo.aa85ByEa70veiculo2;
		this.aa85ByEa70veiculo3 = novo.aa85ByEa70veiculo3;
		this.ea70motonome = novo.ea70motonome;
		this.ea70motocpf = novo.ea70motocpf;
		this.ea70valor = novo.ea70valor;
		this.ea70pesobruto = novo.ea70pesobruto;
		this.ea70unidpb = novo.ea70unidpb;
		this.ea70obsfisco = novo.ea70obsfisco;
		this.ea70obscontrib = novo.ea70obscontrib;
		this.ea70du = novo.ea70du;
		this.ea70nv = novo.ea70nv;
		// The child set is copied by reference, so both objects share the same set afterwards.
		this.ea701s = novo.ea701s;
	// Custom field values are copied by name from the loaded record, in the order returned by
	// getCustomFields.
	PropriedadeCustom[] props =  super.getCustomFields(this.getClass());
	if (props != null) {
	    for (int i = 0; i < props.length; i++) {
                setCustomFieldValue(props[i].getNome(), novo.getCustomFieldValue(props[i].getNome()), false);
	    }
	}

    }
    /**
     * Builds the values to persist, in propriedades order so slot k matches column k; the getters
     * call loadLazy first on a lazy shell.
     */
    @Override
    public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, which returns criaPropriedadesAgrupadas(propriedades)
		// when custom fields exist; slots from 31 onward hold their values.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getEa70id();
		valores[1] = this.getEa70versao();
		// Related entities are stored as their id only; a null reference gives a null column.
		valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		valores[3] = this.getEa70num();
		valores[4] = this.getEa70serie();
		// java.util.Date values are converted to java.sql.Date through their millisecond time;
		// Time fields already are java.sql.Time and pass through as they are.
		valores[5] = this.getEa70dtemis() == null ? null : new java.sql.Date(this.getEa70dtemis().getTime());
		valores[6] = this.getEa70hremis();
		valores[7] = this.getEa70chave();
		valores[8] = this.getEa70status();
		valores[9] = this.getEa70codvalid();
		valores[10] = this.getEa70descrvalid();
		valores[11] = this.getEa70protocolo();
		valores[12] = this.getEa70dtrec() == null ? null : new java.sql.Date(this.getEa70dtrec().getTime());
		valores[13] = this.getEa70hrrec();
		valores[14] = this.getEa70cancdata() == null ? null : new java.sql.Date(this.getEa70cancdata().getTime());
		valores[15] = this.getEa70cancmotivo();
		valores[16] = this.getEa70encdata() == null ? null : new java.sql.Date(this.getEa70encdata().getTime());
		valores[17] = this.getAa60ByEa70ufcarrega() == null ? null : this.getAa60ByEa70ufcarrega().getValorId();
		valores[18] = this.getAa60ByEa70ufdescarrega() == null ? null : this.getAa60ByEa70ufdescarrega().getValorId();
		valores[19] = this.getAa85ByEa70veiculo1() == null ? null : this.getAa85ByEa70veiculo1().getValorId();
		valores[20] = this.getAa85ByEa70veiculo2() == null ? null : this.getAa85ByEa70veiculo2().getValorId();
		valores[21] = this.getAa85ByEa70veiculo3() == null ? null : this.getAa85ByEa70veiculo3().getValorId();
		valores[22] = this.getEa70motonome();
		valores[23] = this.getEa70motocpf();
		valores[24] = this.getEa70valor();
		valores[25] = this.getEa70pesobruto();
		valores[26] = this.getEa70unidpb();
		valores[27] = this.getEa70obsfisco();
		valores[28] = this.getEa70obscontrib();
		valores[29] = this.getEa70du();
		valores[30] = this.getEa70nv();
	// Custom field i goes to slot 31 + i, the same position ormQueryCreate reads it from.
	PropriedadeCustom[] props =  super.getCustomFields(this.getClass());
	if (props != null) {
	    for (int i = 0; i < props.length; i++) {
		valores[31 + i] = this.getCustomFieldValue(props[i].getNome());
	    }
	}

	return valores;
    }
    /**
     * Name of the key column, matching the first entry in propriedades.
     */
    @Override
    public String getCampoId() {
		return "ea70id";
    }
    /**
     * Reads the field directly, with no lazy load, since a lazy shell already holds its id from
     * the constructor.
     */
    @Override
    public Long getValorId() {
		return ea70id;
    }
    @Override
    public void ormSetValorId(Long id) {
		this.ea70id = id;
    }
    /**
     * Name of the version column, matching the second entry in propriedades.
     */
    @Override
    public String ormGetCampoVersao() {
		return "ea70versao";
    }
    /**
     * Goes through setEa70versao, so a lazy shell is loaded first and a changed version is
     * reported as change 2.
     */
    @Override
    public void ormSetValorVersao(int versao) {
		setEa70versao(versao);
    }
    /**
     * Reads the field directly without loadLazy; on a lazy shell this returns the 1 set by the
     * constructor.
     */
    @Override
    public int ormGetValorVersao() {
		return ea70versao;
    }
    /**
     * Returns the fixed 31-entry array unless custom fields are defined for this class, in which
     * case the grouped array from criaPropriedadesAgrupadas is returned.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
	if (super.getCustomFields(this.getClass()) != null) {
	    return criaPropriedadesAgrupadas(propriedades);
	} else {
	    return propriedades;
	}
    }
    /**
     * Name of the sequence the persistence layer uses for new ids.
     */
    @Override
    public String ormGetSequenceName() {
		return "ea_sequence";
    }
    /**
     * Key columns start at index 0, so index i maps to i.
     */
    @Override
    public int ormGetIndexId(int i) {
		return 0 + i;
    }
    /**
     * Builds seven joins: six from a foreign-key column of this entity to the id column of Aa65,
     * Aa60 or Aa85, and one cascade join to Ea701 children; each names the public method that
     * applies a loaded value.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> list = new ArrayList<Relacionamento>(7);
        try {
            Relacionamento r = null;
            r = new Relacionamento();
            r = new Relacionamento();
            r.setJoinName("aa65");
            r.setEntidadeDoParametro(new Aa65());
            r.setColunaObjeto("ea70empresa");
            r.setColunaParametro("aa65id");
            // Setters are found by reflection on the runtime class using the base parameter type,
            // so renaming a setter or changing its parameter type turns into a RuntimeException on
            // first use.
            r.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
            list.add(r);
            r = new Relacionamento();
            r.setJoinName("aa60ByEa70ufcarrega");
            r.setEntidadeDoParametro(new Aa60());
            r.setColunaObjeto("ea70ufcarrega");
            r.setColunaParametro("aa60id");
            r.setMetodo(this.getClass().getMethod("setAa60ByEa70ufcarrega", Aa60Base.class));
            list.add(r);
            r = new Relacionamento();
            r.setJoinName("aa60ByEa70ufdescarrega");
            r.setEntidadeDoParametro(new Aa60());
            r.setColunaObjeto("ea70ufdescarrega");
            r.setColunaParametro("aa60id");
            r.setMetodo(this.getClass().getMethod("setAa60ByEa70ufdescarrega", Aa60Base.class));
            list.add(r);
            r = new Relacionamento();
            r.setJoinName("aa85ByEa70veiculo1");
            r.setEntidadeDoParametro(new Aa85());
            r.setColunaObjeto("ea70veiculo1");
            r.setColunaParametro("aa85id");
            r.setMetodo(this.getClass().getMethod("setAa85ByEa70veiculo1", Aa85Base.class));
            list.add(r);
            r = new Relacionamento();
            r.setJoinName("aa85ByEa70veiculo2");
            r.setEntidadeDoParametro(new Aa85());
            r.setColunaObjeto("ea70veiculo2");
            r.setColunaParametro("aa85id");
            r.setMetodo(this.getClass().getMethod("setAa85ByEa70veiculo2", Aa85Base.class));
            list.add(r);
            r = new Relacionamento();
            r.setJoinName("aa85ByEa70veiculo3");
            r.setEntidadeDoParametro(new Aa85());
            r.setColunaObjeto("ea70veiculo3");
            r.setColunaParametro("aa85id");
            r.setMetodo(this.getClass().getMethod("setAa85ByEa70veiculo3", Aa85Base.class));
            list.add(r);
            r = new Relacionamento();
            r.setJoinName("ea701s");
            // The only cascade join: Ea701 rows whose ea701mdfe equals this ea70id, added through
            // addToEa701s.
            r.setCascadeJoin(true);
            r.setEntidadeDoParametro(new Ea701());
            r.setColunaObjeto("ea70id");
            r.setColunaParametro("ea701mdfe");
            // The parameter type comes from new Ea701().getClass(), which must match the
            // addToEa701s signature exactly for getMethod to find it.
            r.setMetodo(this.getClass().getMethod("addToEa701s", r.getEntidadeDoParametro().getClass()));
            list.add(r);
            // The list is wrapped as unmodifiable before it is cached, so callers cannot change
            // the shared joins.
            return Collections.unmodifiableList(list);
        } catch (Exception e) {
        	// Any reflective failure, such as a missing method, is rethrown unchecked with the
        	// cause attached.
        	throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }
    /**
     * Builds the join list on first call and returns the cached list afterwards.
     */
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if(this.joins == null) {
            this.joins = criaRelacionamentos();
        }
        return this.joins;
    }
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> lista = new ArrayList<Collection>();
        // Children are included only once the set has been fetched or filled; the EmptySet marker
        // means nothing has been loaded, so no cascade records are returned.
        if(! (ea701s instanceof EmptySet)) {
            lista.add(ea701s);
        }
        return lista;
    }
    /**
     * Looks up one join by name, ignoring case, so "AA65" finds the aa65 join; returns null when
     * no name matches.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
        if(this.joins == null) {
            this.joins = criaRelacionamentos();
        }
        for (Relacionamento item : this.joins) {
            if (item.getJoinName().equalsIgnoreCase(joinName)) {
                return item;
            }
        }
        return null;
    }
    /**
     * Returns a new list of the joins flagged for cascade; with the joins built here that is only
     * the ea701s entry.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if(this.joins == null) {
            this.joins = criaRelacionamentos();
        }
        List<Relacionamento> lista = new ArrayList<Relacionamento>();
        for (Relacionamento item : this.joins) {
            if (item.isCascadeJoin()) {
                lista.add(item);
            }
        }
        return lista;
    }
    /**
    *** Métodos Sobrescritos ***
    **/
    public boolean equals(Object obj) {
    // Equality uses only the aa65 id and ea70num, so two records with the same pair are equal even
    // if other columns differ; this side is loaded first, and the other side loads through its
    // getters.
    if(this.isLazy()) {
            this.loadLazy();
    }
    if (this == obj)
            return true;
    if (null == obj)
            return false;
    // Records of different runtime classes are never equal, and the cast that follows requires an
    // Ea70.
    if (this.getClass() != obj.getClass())
            return false;
    final Ea70 other = (Ea70) obj;
        // Both aa65 must be null, or both present with equal ids (including both ids null).
        if (aa65 == null) {
            if (other.getAa65() != null)
                return false;
        } else {
            if (other.getAa65() == null)
                return false;
            if (aa65.getValorId() == null) {
                if (other.getAa65().getValorId() != null)
                    return false;
            } else {
                if (!aa65.getValorId().equals(other.getAa65().getValorId()))
                    return false;
            }
        }
        // ea70num must be both null or equal by value.
        if (ea70num == null) {
            if (other.getEa70num() != null)
                return false;
        } else {
            if (!ea70num.equals(other.getEa70num()))
                return false;
        }
        return true;
    }
    /**
     * Hashes the same two fields equals compares, so equal records hash alike; the string form
     * keeps null fields as empty text.
     */
    @Override
    public int hashCode() {
        if(this.isLazy()) {
            this.loadLazy();
        }
        final StringBuffer sb = new StringBuffer("");
        // The aa65 id and ea70num are joined as text: id 12 with number 345 gives "12345", which
        // then gives the hash value.
        sb.append((aa65 != null && aa65.getValorId() != null) ? aa65.getValorId() : "");
        sb.append((ea70num == null) ? "" : ea70num);
        return sb.toString().hashCode();
    }
    /**
     * Lists each fixed column as name=value separated by ";", using the fixed 31-entry
     * propriedades, so custom field values are not printed.
     */
    @Override
    public String toString() {
        if(this.isLazy()) {
            this.loadLazy();
        }
        int i = 0;
        StringBuilder sb = new StringBuilder();
        // Values come from ormGetValores, so related entities print as their ids and dates as
        // java.sql.Date.
        Object[] values = this.ormGetValores();
        for (PropriedadeVO prop : propriedades) {
            if (i != 0) {
                sb.append(";");
            }
            sb.append(prop.getNome()).append("=").append(values[i++]);
        }
        return sb.toString();

    }
}
