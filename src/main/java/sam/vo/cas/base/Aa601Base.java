/*
 * Maps one row of the aa601 table onto a Java object for the EntidadeMultitec persistence layer,
 * with lazy loading, change tracking and a single join to Aa60. The propriedades array fixes the
 * column order that ormQueryCreate reads, ormGetValores writes and toString prints. Any custom
 * fields come after the seven base columns. An instance built lazy holds only its id; the first
 * getter, setter, equals, hashCode or toString call fetches the row through loadLazy and copies it
 * in with ormDuplicarLazy. Setters report a changed value through informeAlteracao only once an id
 * is set.
 */
package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;

public abstract class Aa601Base extends EntidadeMultitec {

    /**
     * Column list in positional order. The index of each entry is the slot used in ormQueryCreate
     * (as an offset from i) and in ormGetValores, so any reordering or insertion here must be
     * matched in both. aa601uf holds the id of the linked Aa60 rather than a scalar value.
     */
    PropriedadeVO propriedades[] = {
       new PropriedadeVO("aa601id", Types.BIGINT)
      ,new PropriedadeVO("aa601versao", Types.INTEGER)
      ,new PropriedadeVO("aa601uf", Types.BIGINT)
      ,new PropriedadeVO("aa601nome", Types.VARCHAR)
      ,new PropriedadeVO("aa601codibge", Types.VARCHAR)
      ,new PropriedadeVO("aa601codgia", Types.VARCHAR)
      ,new PropriedadeVO("aa601alc", Types.INTEGER)
    };

    /**
     * Join descriptors, built by criaRelacionamentos on first use and then reused for the life of
     * the instance.
     */
    private List<Relacionamento> joins;

    // ATRIBUTOS
    protected Long aa601id;
    protected Integer aa601versao;
    protected Aa60 aa60;
    protected String aa601nome;
    protected String aa601codibge;
    protected String aa601codgia;
    protected Integer aa601alc;

    /**
     * Only the id is stored, and a new record starts at version 1. When lazy is true the remaining
     * fields stay null until the first accessor triggers loadLazy.
     */
    public Aa601Base(Long aa601id, boolean lazy) {
        super(lazy);
        this.aa601id = aa601id;
        this.aa601versao = 1;
    }

    /**
     * The id getter and setter skip loadLazy, so reading the id of a lazy instance never touches
     * the database.
     */
    public Long getAa601id() {
        return aa601id;
    }

    public void setAa601id(Long aa601id) {
        this.aa601id = aa601id;
    }

    public Integer getAa601versao() {
        if (isLazy()) loadLazy();
        return aa601versao;
    }

    /**
     * The number passed to informeAlteracao is the 1-based position of the column in propriedades:
     * aa601versao is entry 1, so it reports 2. Each setter below follows the same pattern. While
     * the id is null, no change is reported.
     */
    public void setAa601versao(Integer aa601versao) {
        if (isLazy()) loadLazy();
        if(getValorId() != null) {
            if(!isEquals(this.aa601versao, aa601versao)) {
                informeAlteracao(2);
            }
        }
        this.aa601versao = aa601versao;
    }

    public Aa60 getAa60() {
        if (isLazy()) loadLazy();
        return aa60;
    }

    /**
     * Accepts the base type but casts to Aa60, so passing any other Aa60Base subclass fails with
     * ClassCastException.
     */
    public void setAa60(Aa60Base aa60) {
        if (isLazy()) loadLazy();
        if(getValorId() != null) {
            if(!isEquals(this.aa60, aa60)) {
                informeAlteracao(3);
            }
        }
        this.aa60 = (Aa60) aa60;
    }

    public String getAa601nome() {
        if (isLazy()) loadLazy();
        return aa601nome;
    }

    public void setAa601nome(String aa601nome) {
        if (isLazy()) loadLazy();
        if(getValorId() != null) {
            if(!isEquals(this.aa601nome, aa601nome)) {
                informeAlteracao(4);
            }
        }
        this.aa601nome = aa601nome;
    }

    public String getAa601codibge() {
        if (isLazy()) loadLazy();
        return aa601codibge;
    }

    public void setAa601codibge(String aa601codibge) {
        if (isLazy()) loadLazy();
        if(getValorId() != null) {
            if(!isEquals(this.aa601codibge, aa601codibge)) {
                informeAlteracao(5);
            }
        }
        this.aa601codibge = aa601codibge;
    }

    public String getAa601codgia() {
        if (isLazy()) loadLazy();
        return aa601codgia;
    }

    public void setAa601codgia(String aa601codgia) {
        if (isLazy()) loadLazy();
        if(getValorId() != null) {
            if(!isEquals(this.aa601codgia, aa601codgia)) {
                informeAlteracao(6);
            }
        }
        this.aa601codgia = aa601codgia;
    }

    public Integer getAa601alc() {
        if (isLazy()) loadLazy();
        return aa601alc;
    }

    public void setAa601alc(Integer aa601alc) {
        if (isLazy()) loadLazy();
        if(getValorId() != null) {
            if(!isEquals(this.aa601alc, aa601alc)) {
                informeAlteracao(7);
            }
        }
        this.aa601alc = aa601alc;
    }

    public void validar() throws ValidacaoCadastroException {
    }

    /**
     * Reads the seven base columns starting at index i, then the custom fields from i+7 onward in
     * the order getCustomFields returns them. For example, with i = 1 the name comes from column 4
     * and the first custom field from column 8.
     */
    public void ormQueryCreate(IResultSetControl rs, int i) throws Exception {
        this.aa601id=rs.getLong(i+0);
        this.aa601versao=rs.getInteger(i+1);
        // Only the foreign id is read here. The Aa60 is created lazy, so its own columns are
        // fetched when one of its getters is first called.
        this.aa60=new Aa60(rs.getLong(i+2), true);
        this.aa601nome=rs.getString(i+3);
        this.aa601codibge=rs.getString(i+4);
        this.aa601codgia=rs.getString(i+5);
        this.aa601alc=rs.getInteger(i+6);
        PropriedadeCustom fields[] = super.getCustomFields(getClass());
        if(fields != null) {
            for(int c=0; c < fields.length; c++) {
                setCustomFieldValue(fields[c].getNome(), rs.getObject(i + 7 +c, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * Any failure, including the not-found case thrown just below, surfaces as a
     * MultitecRuntimeException wrapping the cause. isLazy is cleared only after the copy succeeds,
     * so a failed load is attempted again on the next access.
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
     * Copies field references from the loaded instance without cloning them.
     */
    public void ormDuplicarLazy(EntidadeMultitec entidade) {
        Aa601 aux = (Aa601) entidade;
        this.aa601id=aux.aa601id;
        this.aa601versao=aux.aa601versao;
        this.aa60=aux.aa60;
        this.aa601nome=aux.aa601nome;
        this.aa601codibge=aux.aa601codibge;
        this.aa601codgia=aux.aa601codgia;
        this.aa601alc=aux.aa601alc;
        PropriedadeCustom fields[] = super.getCustomFields(getClass());
        if(fields != null) {
            for(int x=0; x < fields.length; x++) {
                setCustomFieldValue(fields[x].getNome(), aux.getCustomFieldValue(fields[x].getNome()), false);
            }
        }
    }

    /**
     * Values come through the getters, so a lazy instance is loaded first. The array length
     * follows ormGetPropriedades, which includes the custom fields when any exist.
     */
    public Object[] ormGetValores() {
        Object[] obj = new Object[ormGetPropriedades().length];
        obj[0] = getAa601id();
        obj[1] = getAa601versao();
        // Stores only the linked Aa60's id, matching the BIGINT aa601uf column; a null link gives
        // null.
        obj[2] = (getAa60() == null ? null : getAa60().getValorId());
        obj[3] = getAa601nome();
        obj[4] = getAa601codibge();
        obj[5] = getAa601codgia();
        obj[6] = getAa601alc();
        PropriedadeCustom fields[] = super.getCustomFields(getClass());
        if(fields != null) {
            for(int x=0; x < fields.length; x++) {
                obj[7+x] = getCustomFieldValue(fields[x].getNome());
            }
        }
        return obj;
    }

    public String getCampoId() {
        return "aa601id";
    }

    public Long getValorId() {
        return aa601id;
    }

    public void ormSetValorId(Long id) {
        aa601id = id;
    }

    public String ormGetCampoVersao() {
        return "aa601versao";
    }

    /**
     * Goes through the setter, so on a stored record a version change is reported as change 2.
     */
    public void ormSetValorVersao(int versao) {
        setAa601versao(versao);
    }

    public int ormGetValorVersao() {
        return aa601versao;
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
     * Declares one join: this object's aa601uf column is matched against aa60id of Aa60, and
     * setAa60, found by reflection, stores the joined row. A failed method lookup surfaces as a
     * RuntimeException. The returned list cannot be modified.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> obj = new ArrayList<Relacionamento>(1);
        Relacionamento r;
        try {
            r = new Relacionamento();
            r = new Relacionamento();
            r.setJoinName("aa60");
            r.setEntidadeDoParametro(new Aa60());
            r.setColunaObjeto("aa601uf");
            r.setColunaParametro("aa60id");
            r.setMetodo(getClass().getMethod("setAa60", Aa60Base.class));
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
     * No child collections are cascaded from this entity, so null is returned instead of a list.
     */
    @SuppressWarnings("rawtypes")
    public List<Collection> ormGetRegistrosCascade() {
        return null;
    }

    /**
     * The join name match ignores case. Returns null when no join has that name.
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
     * Equality ignores aa601id and the version. Two rows are equal when their Aa60 ids and
     * aa601nome match, with both-null counting as a match. Classes must be identical, so a
     * subclass instance never equals a base instance. Only this side is loaded explicitly; the
     * other side is read through getters, which load it if it is lazy.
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
        Aa601 o = (Aa601) obj;
        if (aa60 == null) {
            if (o.getAa60()!= null) {
                return false;
            }
        } else {
            if (o.getAa60() == null) {
                return false;
            } else {
                if (aa60.getValorId() == null) {
                    if(o.getAa60().getValorId() != null) return false;
                } else {
                    if (! aa60.getValorId().equals(o.getAa60().getValorId())) {
                        return false;
                    }
                }
            }
        }
        if (aa601nome == null) {
            if (o.getAa601nome() != null) {
                return false;
            }
        } else {
            if (! aa601nome.equals(o.getAa601nome())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Built from the same two values as equals, so equal objects hash alike. For example, Aa60 id
     * 35 with name "abc" hashes as "35abc".hashCode(). There is no separator, so id 1 with "2x"
     * and id 12 with "x" share a hash; equals still tells them apart.
     */
    @Override
    public int hashCode() {
        if(isLazy()) loadLazy();
        StringBuffer s = new StringBuffer("");
        s.append(aa60 != null && aa60.getValorId() != null ? aa60.getValorId() : "");
        s.append(aa601nome == null ? "" : aa601nome);
        return s.toString().hashCode();
    }

    /**
     * Lists only the base columns as name=value pairs joined by ';', such as
     * "aa601id=5;aa601versao=1;aa601uf=35;...". Custom fields stored in obj past index 6 are not
     * printed.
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
