/*
 * Maps one row of the aa60 table onto a Java object for the EntidadeMultitec persistence layer,
 * and owns a child collection of Aa601 records linked through their aa601uf column. The
 * propriedades array sets the column order shared by ormQueryCreate, ormGetValores and toString,
 * with custom fields after the nine base columns. A lazy instance holds only its id until an
 * accessor calls loadLazy, which fetches the row and copies it in through ormDuplicarLazy. The
 * children set starts as an EmptySet marker. It is replaced by a DAO query the first time
 * getAa601s or addToAa601s needs it, and the cascade join and ormGetRegistrosCascade expose it to
 * the persistence layer.
 */
package sam.vo.cas.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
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
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;

public abstract class Aa60Base extends EntidadeMultitec {

    /**
     * Positional column list. Each entry's index is the offset used by ormQueryCreate and
     * ormGetValores, so any change here must be mirrored in both. The three tx columns are
     * declared DOUBLE but held as Decimal.
     */
    PropriedadeVO propriedades[] = {
       new PropriedadeVO("aa60id", Types.BIGINT)
      ,new PropriedadeVO("aa60versao", Types.INTEGER)
      ,new PropriedadeVO("aa60uf", Types.VARCHAR)
      ,new PropriedadeVO("aa60nome", Types.VARCHAR)
      ,new PropriedadeVO("aa60sinief", Types.VARCHAR)
      ,new PropriedadeVO("aa60ibge", Types.VARCHAR)
      ,new PropriedadeVO("aa60txicmsaida", Types.DOUBLE)
      ,new PropriedadeVO("aa60txicmentrada", Types.DOUBLE)
      ,new PropriedadeVO("aa60txicminterna", Types.DOUBLE)
    };

    /**
     * Join descriptors, created on first use by criaRelacionamentos and reused afterwards.
     */
    private List<Relacionamento> joins;

    // ATRIBUTOS
    protected Long aa60id;
    protected Integer aa60versao;
    protected String aa60uf;
    protected String aa60nome;
    protected String aa60sinief;
    protected String aa60ibge;
    protected Decimal aa60txicmsaida;
    protected Decimal aa60txicmentrada;
    protected Decimal aa60txicminterna;
    /**
     * An EmptySet here means the children were never fetched; getAa601s, addToAa601s and
     * ormGetRegistrosCascade all test for it.
     */
    protected Set<Aa601> aa601s;

    /**
     * Starts at version 1 with the unfetched-children marker. With lazy true, every other column
     * stays null until loadLazy runs.
     */
    public Aa60Base(Long aa60id, boolean lazy) {
        super(lazy);
        this.aa60id = aa60id;
        this.aa60versao = 1;
        this.aa601s = new EmptySet<Aa601>();
    }

    /**
     * The id accessors skip loadLazy, so the id of a lazy instance is available without a query.
     */
    public Long getAa60id() {
        return aa60id;
    }

    public void setAa60id(Long aa60id) {
        this.aa60id = aa60id;
    }

    public Integer getAa60versao() {
        if (isLazy()) loadLazy();
        return aa60versao;
    }

    /**
     * The code given to informeAlteracao is the column's 1-based position in propriedades:
     * aa60versao is entry 1 and reports 2, up to 9 for aa60txicminterna. No change is reported
     * while the id is null.
     */
    public void setAa60versao(Integer aa60versao) {
        if (isLazy()) loadLazy();
        if(getValorId() != null) {
            if(!isEquals(this.aa60versao, aa60versao)) {
                informeAlteracao(2);
            }
        }
        this.aa60versao = aa60versao;
    }

    public String getAa60uf() {
        if (isLazy()) loadLazy();
        return aa60uf;
    }

    public void setAa60uf(String aa60uf) {
        if (isLazy()) loadLazy();
        if(getValorId() != null) {
            if(!isEquals(this.aa60uf, aa60uf)) {
                informeAlteracao(3);
            }
        }
        this.aa60uf = aa60uf;
    }

    public String getAa60nome() {
        if (isLazy()) loadLazy();
        return aa60nome;
    }

    public void setAa60nome(String aa60nome) {
        if (isLazy()) loadLazy();
        if(getValorId() != null) {
            if(!isEquals(this.aa60nome, aa60nome)) {
                informeAlteracao(4);
            }
        }
        this.aa60nome = aa60nome;
    }

    public String getAa60sinief() {
        if (isLazy()) loadLazy();
        return aa60sinief;
    }

    public void setAa60sinief(String aa60sinief) {
        if (isLazy()) loadLazy();
        if(getValorId() != null) {
            if(!isEquals(this.aa60sinief, aa60sinief)) {
                informeAlteracao(5);
            }
        }
        this.aa60sinief = aa60sinief;
    }

    public String getAa60ibge() {
        if (isLazy()) loadLazy();
        return aa60ibge;
    }

    public void setAa60ibge(String aa60ibge) {
        if (isLazy()) loadLazy();
        if(getValorId() != null) {
            if(!isEquals(this.aa60ibge, aa60ibge)) {
                informeAlteracao(6);
            }
        }
        this.aa60ibge = aa60ibge;
    }

    public Decimal getAa60txicmsaida() {
        if (isLazy()) loadLazy();
        return aa60txicmsaida;
    }

    public void setAa60txicmsaida(Decimal aa60txicmsaida) {
        if (isLazy()) loadLazy();
        if(getValorId() != null) {
            if(!isEquals(this.aa60txicmsaida, aa60txicmsaida)) {
                informeAlteracao(7);
            }
        }
        this.aa60txicmsaida = aa60txicmsaida;
    }

    public Decimal getAa60txicmentrada() {
        if (isLazy()) loadLazy();
        return aa60txicmentrada;
    }

    public void setAa60txicmentrada(Decimal aa60txicmentrada) {
        if (isLazy()) loadLazy();
        if(getValorId() != null) {
            if(!isEquals(this.aa60txicmentrada, aa60txicmentrada)) {
                informeAlteracao(8);
            }
        }
        this.aa60txicmentrada = aa60txicmentrada;
    }

    public Decimal getAa60txicminterna() {
        if (isLazy()) loadLazy();
        return aa60txicminterna;
    }

    public void setAa60txicminterna(Decimal aa60txicminterna) {
        if (isLazy()) loadLazy();
        if(getValorId() != null) {
            if(!isEquals(this.aa60txicminterna, aa60txicminterna)) {
                informeAlteracao(9);
            }
        }
        this.aa60txicminterna = aa60txicminterna;
    }

    /**
     * On the first call, replaces the EmptySet marker with the set the DAO builds for Aa601 rows
     * whose aa601uf matches this record; later calls return that same set. A non-marker set
     * assigned through setAa601s is returned as is.
     */
    @SuppressWarnings("unchecked")
    public Set<Aa601> getAa601s() {
        if (isLazy()) loadLazy();
        if(aa601s instanceof EmptySet) {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            aa601s = dao.getSetLazy(this, "aa601uf", Aa601.class);
        }
        return aa601s;
    }

    /**
     * Replaces the children directly, without loading or change reporting. Assigning an EmptySet
     * makes the next getAa601s call query again.
     */
    public void setAa601s(Set<Aa601> aa601s) {
        this.aa601s = aa601s;
    }

    @SuppressWarnings("unchecked")
    public void addToAa601s(Aa601 city) {
        // A null child is ignored, and a null set becomes a new, empty PersistSet.
        if(city == null) return;
        if (isLazy()) loadLazy();
        if(aa601s == null) {
            aa601s = new PersistSet<Aa601>(Aa601.class);
        }
        // While inLoadLazy is set, a fresh PersistSet is used instead of a query, so filling
        // children during a load issues no extra DAO call. Otherwise the stored children are
        // fetched first, so the new child is added alongside them.
        if(aa601s instanceof EmptySet) {
            if(inLoadLazy) {
                aa601s = new PersistSet<Aa601>(Aa601.class);
            } else {
                EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
                aa601s = dao.getSetLazy(this, "aa601uf", Aa601.class);
            }
        }
        // The back-reference is set before the add because Aa601's hashCode and equals use its
        // Aa60 id. Setting it afterwards would change the hash of an element already placed in a
        // hashing set.
        city.setAa60(this);
        aa601s.add(city);
    }

    public void validar() throws ValidacaoCadastroException {
    }

    /**
     * Reads the nine base columns from index i, then the custom fields from i+9 in getCustomFields
     * order. With i = 1, aa60txicminterna comes from column 9 and the first custom field from
     * column 10.
     */
    public void ormQueryCreate(IResultSetControl rs, int i) throws Exception {
        this.aa60id=rs.getLong(i+0);
        this.aa60versao=rs.getInteger(i+1);
        this.aa60uf=rs.getString(i+2);
        this.aa60nome=rs.getString(i+3);
        this.aa60sinief=rs.getString(i+4);
        this.aa60ibge=rs.getString(i+5);
        this.aa60txicmsaida=rs.getDecimal(i+6);
        this.aa60txicmentrada=rs.getDecimal(i+7);
        this.aa60txicminterna=rs.getDecimal(i+8);
        PropriedadeCustom fields[] = super.getCustomFields(getClass());
        if(fields != null) {
            for(int c=0; c < fields.length; c++) {
                setCustomFieldValue(fields[c].getNome(), rs.getObject(i + 9 +c, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * Wraps every failure, the not-found case included, in a MultitecRuntimeException. isLazy is
     * cleared only after a successful copy, so a failed load is attempted again on the next
     * access.
     */
    private void loadLazy() {
        try {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            EntidadeMultitec ent = dao.getInstancia(getClass(), getValorId());
            if(ent == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
            ormDuplicarLazy(ent);
            isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * Copies references, including the children set, so this object and the loaded instance share
     * one set.
     */
    public void ormDuplicarLazy(EntidadeMultitec entidade) {
        Aa60 aux = (Aa60) entidade;
        this.aa60id=aux.aa60id;
        this.aa60versao=aux.aa60versao;
        this.aa60uf=aux.aa60uf;
        this.aa60nome=aux.aa60nome;
        this.aa60sinief=aux.aa60sinief;
        this.aa60ibge=aux.aa60ibge;
        this.aa60txicmsaida=aux.aa60txicmsaida;
        this.aa60txicmentrada=aux.aa60txicmentrada;
        this.aa60txicminterna=aux.aa60txicminterna;
        this.aa601s=aux.aa601s;
        PropriedadeCustom fields[] = super.getCustomFields(getClass());
        if(fields != null) {
            for(int x=0; x < fields.length; x++) {
                setCustomFieldValue(fields[x].getNome(), aux.getCustomFieldValue(fields[x].getNome()), false);
            }
        }
    }

    /**
     * Uses the getters, so a lazy record is loaded first. The children set is not part of the row
     * values.
     */
    public Object[] ormGetValores() {
        Object[] obj = new Object[ormGetPropriedades().length];
        obj[0] = getAa60id();
        obj[1] = getAa60versao();
        obj[2] = getAa60uf();
        obj[3] = getAa60nome();
        obj[4] = getAa60sinief();
        obj[5] = getAa60ibge();
        obj[6] = getAa60txicmsaida();
        obj[7] = getAa60txicmentrada();
        obj[8] = getAa60txicminterna();
        PropriedadeCustom fields[] = super.getCustomFields(getClass());
        if(fields != null) {
            for(int x=0; x < fields.length; x++) {
                obj[9+x] = getCustomFieldValue(fields[x].getNome());
            }
        }
        return obj;
    }

    public String getCampoId() {
        return "aa60id";
    }

    public Long getValorId() {
        return aa60id;
    }

    public void ormSetValorId(Long id) {
        aa60id = id;
    }

    public String ormGetCampoVersao() {
        return "aa60versao";
    }

    /**
     * Goes through setAa60versao, so on a stored record a version change is reported as change 2.
     */
    public void ormSetValorVersao(int versao) {
        setAa60versao(versao);
    }

    public int ormGetValorVersao() {
        return aa60versao;
    }

    public PropriedadeVO[] ormGetPropriedades() {
        if(super.getCustomFields(getClass()) != null) {
            return criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }

    public String ormGetSequenceName() {
        return "aa_sequence";
    }

    /**
     * The offset is zero, so j is returned unchanged.
     */
    public int ormGetIndexId(int j) {
        int i = 0;
        return i+j;
    }

    /**
     * Declares one cascade join named aa601s: this row's aa60id is matched to the child's aa601uf,
     * and each joined Aa601 is passed to addToAa601s. That method is looked up by reflection using
     * the parameter entity's runtime class. A failed lookup surfaces as a RuntimeException, and
     * the list is unmodifiable.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> obj = new ArrayList<Relacionamento>(1);
        Relacionamento r;
        try {
            r = new Relacionamento();
            r = new Relacionamento();
            r.setJoinName("aa601s");
            r.setCascadeJoin(true);
            r.setEntidadeDoParametro(new Aa601());
            r.setColunaObjeto("aa60id");
            r.setColunaParametro("aa601uf");
            r.setMetodo(getClass().getMethod("addToAa601s", r.getEntidadeDoParametro().getClass()));
            obj.add(r);
            return Collections.unmodifiableList(obj);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    public List<Relacionamento> ormGetAllRelacionamentos() {
        if(joins == null) joins = criaRelacionamentos();
        return joins;
    }

    /**
     * Returns the children set only when it has been replaced from the EmptySet marker, so
     * unfetched children are never cascaded. The field is read directly, so a lazy record is not
     * loaded here.
     */
    @SuppressWarnings("rawtypes")
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> obj = new ArrayList<Collection>();
        if(!(aa601s instanceof EmptySet)) obj.add(aa601s);
        return obj;
    }

    /**
     * The name comparison ignores case. Returns null when no join matches.
     */
    public Relacionamento ormGetRelacionamentoByName(String nameJoin) throws Exception {
        if(joins == null) joins = criaRelacionamentos();
        for(Relacionamento rel: joins) {
            if(rel.getJoinName().equalsIgnoreCase(nameJoin)) {
                return rel;
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call, holding the joins flagged cascade; here that is the aa601s
     * join.
     */
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if(joins == null) joins = criaRelacionamentos();
        List<Relacionamento> rels = new ArrayList<Relacionamento>();
        for(Relacionamento rel: joins) {
            if(rel.isCascadeJoin()) {
                rels.add(rel);
            }
        }
        return rels;
    }

    /**
     * Equality depends only on aa60uf, not on the id or the version, so two records with null
     * aa60uf are equal. Classes must match exactly. Only this side is loaded explicitly; the other
     * side is read through its getter.
     */
    @Override
    public boolean equals(Object obj) {
        if(isLazy()) loadLazy();
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Aa60 o = (Aa60) obj;
        if (aa60uf == null) {
            if (o.getAa60uf() != null) {
                return false;
            }
        } else {
            if (! aa60uf.equals(o.getAa60uf())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hashes the same single value that equals compares, with null mapped to the empty string, so
     * a null aa60uf hashes as "".hashCode(), which is 0.
     */
    @Override
    public int hashCode() {
        if(isLazy()) loadLazy();
        StringBuffer s = new StringBuffer("");
        s.append(aa60uf == null ? "" : aa60uf);
        return s.toString().hashCode();
    }

    /**
     * Prints only the base columns as name=value pairs separated by ';'. Custom fields beyond
     * index 8 of obj and the children set are left out.
     */
    @Override
    public String toString() {
        if(isLazy()) loadLazy();
        int i = 0;
        StringBuilder s = new StringBuilder();
        Object obj[] = ormGetValores();
        for(PropriedadeVO prop:propriedades) {
            if(i != 0) s.append(";");
            s.append(prop.getNome()).append("=").append(obj[i]);
            i++;
        }
        return s.toString();
    }
}
