/*
 * Maps one row of a table with thirteen columns to a lazily loadable entity, and holds a child set
 * of Ea031 records joined back through their ea031lct column. An instance built with lazy=true
 * holds only its id; the first getter, setter, equals, hashCode or toString call runs loadLazy,
 * which fetches a full copy through EntidadeMultitecDAO and copies its fields in with
 * ormDuplicarLazy. Setters on a row that has an id report the changed column by index to
 * informeAlteracao. The propriedades order is shared by ormQueryCreate, ormGetValores and
 * toString, so all of them must change together.
 */
package sam.vo.srf.base;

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
import cadastro.Ab21;
import sam.vo.cgs.base.Ab21Base;
import sam.vo.sgc.Eb04;
import sam.vo.sgc.base.Eb04Base;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea03;
import sam.vo.srf.Ea031;

/**
 * Classe base que encapsula todos os campos mapeados de Ea03.
 */
public abstract class Ea03Base extends EntidadeMultitec {

    /**
     * Column order is significant: position i here is result-set offset cntCols+i in
     * ormQueryCreate and slot i in ormGetValores, and each setter reports position+1 (ea03doc at 2
     * reports 3). The reference columns are ea03doc for ea01, ea03ctadeb and ea03ctacred for the
     * two Ab21 links, and ea03contab for eb04.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[] {
        new PropriedadeVO("ea03id", java.sql.Types.BIGINT),
        new PropriedadeVO("ea03versao", java.sql.Types.INTEGER),
        new PropriedadeVO("ea03doc", java.sql.Types.BIGINT),
        new PropriedadeVO("ea03lct", java.sql.Types.INTEGER),
        new PropriedadeVO("ea03ctadeb", java.sql.Types.BIGINT),
        new PropriedadeVO("ea03ctacred", java.sql.Types.BIGINT),
        new PropriedadeVO("ea03ctacc", java.sql.Types.INTEGER),
        new PropriedadeVO("ea03valor", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea03ci", java.sql.Types.INTEGER),
        new PropriedadeVO("ea03hist", java.sql.Types.VARCHAR),
        new PropriedadeVO("ea03slf", java.sql.Types.INTEGER),
        new PropriedadeVO("ea03origem", java.sql.Types.INTEGER),
        new PropriedadeVO("ea03contab", java.sql.Types.BIGINT)};

    /**
     * Cache for criaRelacionamentos, built on first use by any of the three relationship methods
     * and then reused.
     */
    private List<Relacionamento> joins;

    protected Long ea03id;
    /**
     * ea03versao é usada para "Locking Otimista".
     */
    protected Integer ea03versao;
    /**
     * Loaded from column ea03doc; often only a lazy stub holding the id.
     */
    protected Ea01 ea01;
    protected Integer ea03lct;
    protected Ab21 ab21ByEa03ctadeb;
    protected Ab21 ab21ByEa03ctacred;
    protected Integer ea03ctacc;
    protected Decimal ea03valor;
    protected Integer ea03ci;
    protected String ea03hist;
    protected Integer ea03slf;
    protected Integer ea03origem;
    protected Eb04 eb04;
    /**
     * Starts as an EmptySet placeholder meaning "not loaded yet"; getEa031s and addToEa031s
     * replace it on first use.
     */
    protected Set<Ea031> ea031s;

    /**
     * Only the id is set; versao starts at 1 for new rows, and the child set starts as the
     * unloaded placeholder.
     */
    public Ea03Base(Long ea03id, boolean lazy) {
        super(lazy);
        this.ea03id = ea03id;
        this.ea03versao = 1;
        this.ea031s = new EmptySet<>();
    }

    public Long getEa03id() {
        return ea03id;
    }

    public void setEa03id(Long ea03id) {
        this.ea03id = ea03id;
    }

    public Integer getEa03versao() {
        if (isLazy())
            loadLazy();
        return ea03versao;
    }

    public void setEa03versao(Integer ea03versao) {
        if (isLazy())
            loadLazy();
        // Changes are reported only for rows that already have an id; a new row without id records
        // nothing. The index passed is the column's position in propriedades plus one.
        if (getValorId() != null && !isEquals(this.ea03versao, ea03versao)) {
            this.informeAlteracao(2);
        }
        this.ea03versao = ea03versao;
    }

    public Ea01 getEa01() {
        if (isLazy())
            loadLazy();
        return ea01;
    }

    public void setEa01(Ea01Base ea01) {
        if (isLazy())
            loadLazy();
        if (this.getValorId() != null && !isEquals(this.ea01,ea01)) {
            this.informeAlteracao(3);
        }
        // The parameter accepts any Ea01Base, but the cast throws ClassCastException unless the
        // object is actually an Ea01; null passes through.
        this.ea01 = (Ea01)ea01;
    }

    public Integer getEa03lct() {
        if (isLazy())
            loadLazy();
        return ea03lct;
    }

    public void setEa03lct(Integer ea03lct) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ea03lct, ea03lct)) {
            this.informeAlteracao(4);
        }
        this.ea03lct = ea03lct;
    }

    public Ab21 getAb21ByEa03ctadeb() {
        if (isLazy())
            loadLazy();
        return ab21ByEa03ctadeb;
    }

    public void setAb21ByEa03ctadeb(Ab21Base ab21) {
        if (isLazy())
            loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab21ByEa03ctadeb,ab21)) {
            this.informeAlteracao(5);
        }
        // Same cast rule as setEa01: a non-Ab21 subclass of Ab21Base fails here.
        this.ab21ByEa03ctadeb = (Ab21)ab21;
    }

    public Ab21 getAb21ByEa03ctacred() {
        if (isLazy())
            loadLazy();
        return ab21ByEa03ctacred;
    }

    public void setAb21ByEa03ctacred(Ab21Base ab21) {
        if (isLazy())
            loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab21ByEa03ctacred,ab21)) {
            this.informeAlteracao(6);
        }
        this.ab21ByEa03ctacred = (Ab21)ab21;
    }

    public Integer getEa03ctacc() {
        if (isLazy())
            loadLazy();
        return ea03ctacc;
    }

    public void setEa03ctacc(Integer ea03ctacc) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ea03ctacc, ea03ctacc)) {
            this.informeAlteracao(7);
        }
        this.ea03ctacc = ea03ctacc;
    }

    public Decimal getEa03valor() {
        if (isLazy())
            loadLazy();
        return ea03valor;
    }

    public void setEa03valor(Decimal ea03valor) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ea03valor, ea03valor)) {
            this.informeAlteracao(8);
        }
        this.ea03valor = ea03valor;
    }

    public Integer getEa03ci() {
        if (isLazy())
            loadLazy();
        return ea03ci;
    }

    public void setEa03ci(Integer ea03ci) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ea03ci, ea03ci)) {
            this.informeAlteracao(9);
        }
        this.ea03ci = ea03ci;
    }

    public String getEa03hist() {
        if (isLazy())
            loadLazy();
        return ea03hist;
    }

    public void setEa03hist(String ea03hist) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ea03hist, ea03hist)) {
            this.informeAlteracao(10);
        }
        this.ea03hist = ea03hist;
    }

    public Integer getEa03slf() {
        if (isLazy())
            loadLazy();
        return ea03slf;
    }

    public void setEa03slf(Integer ea03slf) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ea03slf, ea03slf)) {
            this.informeAlteracao(11);
        }
        this.ea03slf = ea03slf;
    }

    public Integer getEa03origem() {
        if (isLazy())
            loadLazy();
        return ea03origem;
    }

    public void setEa03origem(Integer ea03origem) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ea03origem, ea03origem)) {
            this.informeAlteracao(12);
        }
        this.ea03origem = ea03origem;
    }

    public Eb04 getEb04() {
        if (isLazy())
            loadLazy();
        return eb04;
    }

    public void setEb04(Eb04Base eb04) {
        if (isLazy())
            loadLazy();
        if (this.getValorId() != null && !isEquals(this.eb04,eb04)) {
            this.informeAlteracao(13);
        }
        this.eb04 = (Eb04)eb04;
    }

    /**
     * The first access swaps the EmptySet placeholder for a set fetched by the DAO, matching Ea031
     * rows whose ea031lct points at this record; later calls return the same set.
     */
    public Set<Ea031> getEa031s() {
        if (this.isLazy())
        	this.loadLazy();
        if (this.ea031s instanceof EmptySet) {
            this.ea031s = new EntidadeMultitecDAO().getSetLazy(this, "ea031lct", Ea031.class);
        }
        return ea031s;
    }

    /**
     * Assigns directly, without loading lazy data or reporting a change; passing an EmptySet makes
     * the next getter fetch from the database again.
     */
    public void setEa031s(Set<Ea031> ea031s) {
        this.ea031s = ea031s;
    }

    /**
     * A null child is ignored. The row is loaded first, so adding to a stub does not leave the set
     * out of step with the rest of the fields.
     */
    public void addToEa031s(Ea031 ea031) {
        if (ea031==null)
            return;
        if (isLazy()) loadLazy();
        if (this.ea031s == null) {
            this.ea031s = new PersistSet<>(Ea031.class);
        }
        // The placeholder must be resolved before adding, or the new child would be dropped when
        // the real set was fetched later.
        if (this.ea031s instanceof EmptySet) {
            //Durante o carregamento lazy, inicia um conjunto vazio em memória em vez de consultar o banco
            if (this.inLoadLazy) {
                this.ea031s = new PersistSet<>(Ea031.class);
            } else {
                this.ea031s = new EntidadeMultitecDAO().getSetLazy(this, "ea031lct", Ea031.class);
            }
        }
        // The back-reference is set before insertion, so the child already points at this record
        // when the set holds it.
        ea031.setEa03(this);
        this.ea031s.add(ea031);
    }

    /**
     * Reads thirteen consecutive columns starting at cntCols, in propriedades order, and then one
     * column per custom field. With cntCols=1, ea03id comes from column 1, ea03contab from 13 and
     * the first custom field from 14. Referenced entities become lazy stubs holding only the read
     * id.
     */
    @Override
    public void ormQueryCreate(IResultSetControl rs, int cntCols) throws Exception {
        this.ea03id = rs.getLong(cntCols + 0);
        this.ea03versao = rs.getInteger(cntCols + 1);
        this.ea01 = new Ea01(rs.getLong(cntCols + 2), true);
        this.ea03lct = rs.getInteger(cntCols + 3);
        this.ab21ByEa03ctadeb = new Ab21(rs.getLong(cntCols + 4), true);
        this.ab21ByEa03ctacred = new Ab21(rs.getLong(cntCols + 5), true);
        this.ea03ctacc = rs.getInteger(cntCols + 6);
        this.ea03valor = rs.getDecimal(cntCols + 7);
        this.ea03ci = rs.getInteger(cntCols + 8);
        this.ea03hist = rs.getString(cntCols + 9);
        this.ea03slf = rs.getInteger(cntCols + 10);
        this.ea03origem = rs.getInteger(cntCols + 11);
        // A null ea03contab leaves eb04 null instead of creating a stub with a null id.
        this.eb04 = (rs.getLong(cntCols + 12) == null ? null : new sam.vo.sgc.Eb04(rs.getLong(cntCols + 12), true));
    	PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
    	if (customs!=null) {
    		for (int i=0;i<customs.length;i++) {
    			this.setCustomFieldValue(customs[i].getNome(),rs.getObject(cntCols + 13 + i,MultiSQLType.NO_TYPED),false);
    		}
    	}
    }

    /**
     * Fetches a complete instance by class and id and copies it into this object before isLazy is
     * cleared. Any failure, including the not-found case, reaches callers as a
     * MultitecRuntimeException with the text "Erro ao carregar registro Lazy." and the original as
     * its cause.
     */
    private void loadLazy() {
        try {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            EntidadeMultitec multitec = dao.getInstancia(this.getClass(), this.getValorId());
            if (multitec == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. "
                		+ "Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            } else {
                ormDuplicarLazy(multitec);
                this.isLazy = false;
            }
        } catch (Exception ex) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
        }
    }

    /**
     * Copies field references, not clones, from the freshly loaded instance, child set included,
     * so both objects share the same referenced entities afterwards.
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec multitec) {
        Ea03 partida = (Ea03) multitec;
        this.ea03id = partida.ea03id;
        this.ea03versao = partida.ea03versao;
        this.ea01 = partida.ea01;
        this.ea03lct = partida.ea03lct;
        this.ab21ByEa03ctadeb = partida.ab21ByEa03ctadeb;
        this.ab21ByEa03ctacred = partida.ab21ByEa03ctacred;
        this.ea03ctacc = partida.ea03ctacc;
        this.ea03valor = partida.ea03valor;
        this.ea03ci = partida.ea03ci;
        this.ea03hist = partida.ea03hist;
        this.ea03slf = partida.ea03slf;
        this.ea03origem = partida.ea03origem;
        this.eb04 = partida.eb04;
        this.ea031s = partida.ea031s;
    	PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
    	if (customs!=null) {
    		for (int i=0;i<customs.length;i++) {
    			this.setCustomFieldValue(customs[i].getNome(),partida.getCustomFieldValue(customs[i].getNome()),false);
    		}
    	}
    }

    /**
     * Builds the write values in propriedades order and reduces each reference to its id or null.
     * The array is sized by ormGetPropriedades, so it must have room for the thirteen fixed slots
     * plus one per custom field. The getters used here trigger loadLazy on a stub.
     */
    @Override
    public Object[] ormGetValores() {
        Object values [] = new Object[ormGetPropriedades().length];
        values[0] = this.getEa03id();
        values[1] = this.getEa03versao();
        values[2] = this.getEa01() == null ? null : this.getEa01().getValorId();
        values[3] = this.getEa03lct();
        values[4] = this.getAb21ByEa03ctadeb() == null ? null : this.getAb21ByEa03ctadeb().getValorId();
        values[5] = this.getAb21ByEa03ctacred() == null ? null : this.getAb21ByEa03ctacred().getValorId();
        values[6] = this.getEa03ctacc();
        values[7] = this.getEa03valor();
        values[8] = this.getEa03ci();
        values[9] = this.getEa03hist();
        values[10] = this.getEa03slf();
        values[11] = this.getEa03origem();
        values[12] = this.getEb04() == null ? null : this.getEb04().getValorId();
    	PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
    	if (customs!=null) {
    		for (int i = 0;i < customs.length;i++) {
    			values[13 + i] = this.getCustomFieldValue(customs[i].getNome());
    		}
    	}
        return values;
    }

    @Override
    public String getCampoId() {
        return "ea03id";
    }

    @Override
    public Long getValorId() {
        return this.ea03id;
    }

    @Override
    public void ormSetValorId(Long valor) {
        this.ea03id = valor;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ea03versao";
    }
    
    /**
     * Goes through the setter, so a version bump on a row with an id is reported like any other
     * change.
     */
    @Override
    public void ormSetValorVersao(int ormValorVersao) {
        this.setEa03versao(ormValorVersao);
    }

    /**
     * Reads the field directly without triggering loadLazy, and unboxes the Integer.
     */
    @Override
    public int ormGetValorVersao() {
        return this.ea03versao;
    }

    /**
     * Returns the fixed array when no custom fields exist. Otherwise it returns the result of
     * criaPropriedadesAgrupadas, built from the fixed array and used for sizing in ormGetValores.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
    	PropriedadeCustom[] campos = super.getCustomFields(getClass());
    	if (campos != null) {
    		return this.criaPropriedadesAgrupadas(propriedades);
    	} else {
    		return this.propriedades;
    	}
    }

    @Override
    public String ormGetSequenceName() {
        return "ea_sequence";
    }
    
    /**
     * The id is the first column of this entity's block, so its index equals the block start.
     */
    @Override
    public int ormGetIndexId(int cntCols) {
        return 0 + cntCols;
    }

    /**
     * Builds four references in which a column of this row matches the target's id. The fifth
     * entry, ea031s, is a cascade join: child rows whose ea031lct equals ea03id are attached
     * through addToEa031s. The setters are found by reflection, so renaming one or changing its
     * parameter type fails here as a RuntimeException. The returned list cannot be modified.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> relacionamentos = new ArrayList<>(5);
        try {
            Relacionamento r = new Relacionamento();
            r = new Relacionamento();
            r.setJoinName("ea01");
            r.setEntidadeDoParametro(new sam.vo.srf.Ea01());
            r.setColunaObjeto("ea03doc");
            r.setColunaParametro("ea01id");
            r.setMetodo(this.getClass().getMethod("setEa01",sam.vo.srf.base.Ea01Base.class));
            relacionamentos.add(r);
            r = new Relacionamento();
            r.setJoinName("ab21ByEa03ctadeb");
            r.setEntidadeDoParametro(new cadastro.Ab21());
            r.setColunaObjeto("ea03ctadeb");
            r.setColunaParametro("ab21id");
            r.setMetodo(this.getClass().getMethod("setAb21ByEa03ctadeb",sam.vo.cgs.base.Ab21Base.class));
            relacionamentos.add(r);
            r = new Relacionamento();
            r.setJoinName("ab21ByEa03ctacred");
            r.setEntidadeDoParametro(new cadastro.Ab21());
            r.setColunaObjeto("ea03ctacred");
            r.setColunaParametro("ab21id");
            r.setMetodo(this.getClass().getMethod("setAb21ByEa03ctacred",sam.vo.cgs.base.Ab21Base.class));
            relacionamentos.add(r);
            r = new Relacionamento();
            r.setJoinName("eb04");
            r.setEntidadeDoParametro(new sam.vo.sgc.Eb04());
            r.setColunaObjeto("ea03contab");
            r.setColunaParametro("eb04id");
            r.setMetodo(this.getClass().getMethod("setEb04",sam.vo.sgc.base.Eb04Base.class));
            relacionamentos.add(r);
            r = new Relacionamento();
            r.setJoinName("ea031s");
            r.setCascadeJoin(true);
            r.setEntidadeDoParametro(new sam.vo.srf.Ea031());
            r.setColunaObjeto("ea03id");
            r.setColunaParametro("ea031lct");
            r.setMetodo(this.getClass().getMethod("addToEa031s", r.getEntidadeDoParametro().getClass()));
            relacionamentos.add(r);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
        return Collections.unmodifiableList(relacionamentos);
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins == null)
            joins = criaRelacionamentos();
        return joins;
    }

    /**
     * Only a child set that has been loaded or added to is returned for cascading; an untouched
     * placeholder is skipped, so its rows are neither fetched nor written.
     */
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> registros = new ArrayList<> ();
        if (!(ea031s instanceof EmptySet)) {
            registros.add(ea031s);
        }
        return registros;
    }

    /**
     * Matching ignores case, so "EA031S" finds ea031s; an unknown name returns null rather than
     * throwing.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
        if (joins == null)
            joins = criaRelacionamentos();
        for (Relacionamento r : joins)
            if (r.getJoinName().equalsIgnoreCase(joinName)) {
                return r;
            }
        return null;
    }

    /**
     * Of the current joins only ea031s is marked cascade, so this list holds that single entry.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null)
            joins = criaRelacionamentos();
        List<Relacionamento> retorno = new ArrayList<>();
        for (Relacionamento r: joins) {
            if (r.isCascadeJoin())
                retorno.add(r);
        }
        return retorno;
    }

    /**
     * Equality is decided by ea01's id and ea03lct, not by ea03id; two distinct rows with the same
     * document and lct are equal. The argument's fields are read through getters, so a lazy
     * argument is loaded too.
     */
    @Override
    public boolean equals(Object obj) {
        if (isLazy())
            loadLazy();
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Ea03 other = (Ea03) obj;
        if (ea01 == null) {
            if (other.getEa01() != null)
                return false;
        } else {
            if (other.getEa01() == null)
                return false;
            if (ea01.getValorId() == null) {
                if (other.getEa01().getValorId() != null)
                    return false;
            } else if (!ea01.getValorId().equals(other.getEa01().getValorId()))
                return false;
        }
        if (ea03lct == null) {
            if (other.getEa03lct() != null)
                return false;
        } else if (!ea03lct.equals(other.getEa03lct()))
            return false;
        return true;
    }

    /**
     * Concatenates ea01's id and ea03lct as text and hashes the string, keeping it consistent with
     * equals. For example, id 12 with lct 3 and id 1 with lct 23 both give "123" and the same
     * hash, while equals still tells them apart.
     */
    @Override
    public int hashCode() {
        if (isLazy())
            loadLazy();
        StringBuffer buffer = new StringBuffer("");
        buffer.append(ea01 != null && ea01.getValorId() != null ? ea01.getValorId() : "");
        buffer.append(ea03lct == null ? "" : ea03lct);
        return buffer.toString().hashCode();
    }

    /**
     * Pairs each fixed column name with the value in the same slot of ormGetValores, for example
     * "ea03id=5;ea03versao=1;...". Custom fields are left out because only the thirteen fixed
     * properties are walked.
     */
    @Override
    public String toString() {
        if (isLazy())
            loadLazy();
        int i=0;
        StringBuilder ret = new StringBuilder();
        Object[] obs = ormGetValores();
        for (PropriedadeVO p : propriedades) {
            if (i!=0) ret.append(";");
            ret.append(p.getNome()).append("=").append(obs[i]);
            i++;
        }
        return ret.toString();
    }

    @Override
    public void validar() throws ValidacaoCadastroException {
    }
}
