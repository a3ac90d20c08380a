/*
 * Maps a stored record with an id, a version counter, two references to Ab93 records and an
 * integer column onto an EntidadeMultitec. Rows are read by position in ormQueryCreate and written
 * back in the same column order by ormGetValores, both following the propriedades array. A lazy
 * instance holds only its id. The getters other than getAb932id, the setters other than
 * setAb932id, and equals, hashCode and toString first call loadLazy, which fetches the full record
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. The two Ab93 links are
 * described as Relacionamento joins that are built once per instance and cached.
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
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab93;
import cadastro.Ab932;

public abstract class Ab932Base extends EntidadeMultitec {

    /**
     * Column order here must match the positions read in ormQueryCreate and written in
     * ormGetValores. The setters report changes with this array's position plus one, so
     * ab932versao at position 1 is reported as 2 and ab932cv at position 4 as 5.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[]{
        new PropriedadeVO("ab932id", Types.BIGINT),
        new PropriedadeVO("ab932versao", Types.INTEGER),
        new PropriedadeVO("ab932eve", Types.BIGINT),
        new PropriedadeVO("ab932evecomp", Types.BIGINT),
        new PropriedadeVO("ab932cv", Types.INTEGER)};
    /**
     * Join list, built by criaRelacionamentos on first use and then reused.
     */
    private List<Relacionamento> joins;
    protected Long ab932id;

    protected Integer ab932versao;

    protected Ab93 ab93ByAb932eve;

    protected Ab93 ab93ByAb932evecomp;

    protected Integer ab932cv;

    /**
     * Every instance starts at version 1. When isLazy is true, the other fields stay null until
     * loadLazy fills them.
     */
    public Ab932Base(Long _id, boolean isLazy) {
        super(isLazy);
        this.ab932id = _id;
        ab932versao = 1;
    }

    public Long getAb932id() {
        return ab932id;
    }

    public void setAb932id(Long id) {
        this.ab932id = id;
    }

    public Integer getAb932versao() {
        if (isLazy()) {
                    loadLazy();
        }
        return ab932versao;
    }

    public void setAb932versao(Integer versao) {
        if (isLazy()) {
                    loadLazy();
        }
        // A change is reported only when the record already has an id and the new value differs by
        // isEquals, so records not yet saved are not tracked.
        if (this.getValorId() != null && !isEquals(ab932versao, versao)) {
            informeAlteracao(2);
        }
        ab932versao = versao;
    }

    public Ab93 getAb93ByAb932eve() {
        if (isLazy()) {
                    loadLazy();
        }
        return ab93ByAb932eve;
    }

    /**
     * Takes an Ab93Base but stores it cast to Ab93, so the argument must be an Ab93 or null.
     */
    public void setAb93ByAb932eve(Ab93Base eve) {
        if (isLazy()) {
                    loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab93ByAb932eve, eve)) {
            informeAlteracao(3);
        }
        this.ab93ByAb932eve = (Ab93) eve;
    }

    public Ab93 getAb93ByAb932evecomp() {
        if (isLazy()) {
                    loadLazy();
        }
        return ab93ByAb932evecomp;
    }

    public void setAb93ByAb932evecomp(Ab93Base evecomp) {
        if (isLazy()) {
                    loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab93ByAb932evecomp, evecomp)) {
            informeAlteracao(4);
        }
        this.ab93ByAb932evecomp = (Ab93) evecomp;
    }

    public Integer getAb932cv() {
        if (isLazy()) {
                    loadLazy();
        }
        return ab932cv;
    }

    public void setAb932cv(Integer cv) {
        if (isLazy()) {
                    loadLazy();
        }
        if (this.getValorId() != null && !isEquals(ab932cv, cv)) {
            informeAlteracao(5);
        }
        ab932cv = cv;
    }
    

    @Override
    public void ormQueryCreate(IResultSetControl result, int indexInicioUtilizado) throws Exception {
        int i = indexInicioUtilizado;
        ab932id = result.getLong((0 + i));
        ab932versao = result.getInteger((1 + i));
        // Each reference is created lazy with only its id, so the Ab93 record is fetched only when
        // its own data is first read.
        ab93ByAb932eve = new Ab93(result.getLong((2 + i)), true);
        ab93ByAb932evecomp = new Ab93(result.getLong((3 + i)), true);
        ab932cv = result.getInteger((4 + i));
        // Custom fields follow directly after the five fixed columns, in the order getCustomFields
        // returns them.
        PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
        if (fields != null) {
            for (int x = 0; x < fields.length; x++) {
                setCustomFieldValue(fields[x].getNome(), result.getObject((5 + i + x), MultiSQLType.NO_TYPED), false);
            }
        }
    }

    private void loadLazy() {
        // A missing row raises MultitecRuntimeException inside the try. The catch wraps it again,
        // so callers always see the "Erro ao carregar" message with the original exception as its
        // cause.
        try {
            EntidadeMultitec multitec = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
            if (multitec == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
            }
            this.ormDuplicarLazy(multitec);
            // isLazy is cleared only after the copy succeeds, so a failed load leaves the instance
            // lazy and the next access tries again.
            isLazy = false;
        } catch (Exception ex) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
        }
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec multitec) {
        // The argument must be an Ab932. Its Ab93 references are shared with this instance, not
        // copied.
        Ab932 ent = ((Ab932) multitec);
        ab932id = ent.ab932id;
        ab932versao = ent.ab932versao;
        ab93ByAb932eve = ent.ab93ByAb932eve;
        ab93ByAb932evecomp = ent.ab93ByAb932evecomp;
        ab932cv = ent.ab932cv;
        PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
        if (fields != null) {
            for (int x = 0; x < fields.length; x++) {
                setCustomFieldValue(fields[x].getNome(), ent.getCustomFieldValue(fields[x].getNome()), false);
            }
        }
    }

    @Override
    public Object[] ormGetValores() {
        int i = 0;
        // The length comes from ormGetPropriedades, so it leaves room for any custom fields after
        // the five fixed slots.
        Object[] valores = new Object[ormGetPropriedades().length];
        valores[i] = this.getAb932id();
        i++;
        valores[i] = this.getAb932versao();
        i++;
        valores[i] = this.getAb93ByAb932eve() == null ? null : this.getAb93ByAb932eve().getValorId();
        i++;
        valores[i] = this.getAb93ByAb932evecomp() == null ? null : this.getAb93ByAb932evecomp().getValorId();
        i++;
        valores[i] = this.getAb932cv();
        i++;
        PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
        if (fields != null) {
            for (int x = 0; x < fields.length; x++) {
                valores[i + x] = getCustomFieldValue(fields[x].getNome());
            }
        }
        return valores;
    }

    @Override
    public String getCampoId() {
        return "ab932id";
    }

    @Override
    public Long getValorId() {
        return this.ab932id;
    }

    @Override
    public void ormSetValorId(Long _id) {
        this.ab932id = _id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "ab932versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
        // Goes through the setter, so a version change on a record with an id is reported as
        // change 2.
        this.setAb932versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        // Reads the field directly without loadLazy, so an instance that is still lazy returns the
        // 1 set by the constructor.
        return ab932versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // With custom fields, returns the combined array from criaPropriedadesAgrupadas. Otherwise
        // it returns the fixed array, which is shared by all calls.
        PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
        if (fields != null) {
            return this.criaPropriedadesAgrupadas(propriedades);
        }else{
            return propriedades;
        }
    }

    @Override
    public String ormGetSequenceName() {
        return "ab_sequence";
    }

    @Override
    public int ormGetIndexId(int i) {
        // The id is the first column, so its position equals the offset.
        return 0 + i;
    }

    /**
     * Builds one join per Ab93 reference, linking the local column to ab93id and pointing to the
     * matching setter by reflection. A failed getMethod lookup is wrapped in RuntimeException. The
     * result cannot be modified.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> resultado = new ArrayList<Relacionamento>(2);
        try {
            Relacionamento join = new Relacionamento();
            join = new Relacionamento();
            join.setJoinName("ab93ByAb932eve");
            join.setEntidadeDoParametro(new Ab93());
            join.setColunaObjeto("ab932eve");
            join.setColunaParametro("ab93id");
            join.setMetodo(this.getClass().getMethod("setAb93ByAb932eve", new Class[]{Ab93Base.class}));
            resultado.add(join);
            join = new Relacionamento();
            join.setJoinName("ab93ByAb932evecomp");
            join.setEntidadeDoParametro(new Ab93());
            join.setColunaObjeto("ab932evecomp");
            join.setColunaParametro("ab93id");
            join.setMetodo(this.getClass().getMethod("setAb93ByAb932evecomp", new Class[]{Ab93Base.class}));
            resultado.add(join);
        } catch (Exception ex) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
        }
        return Collections.unmodifiableList(resultado);
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        // Built on the first call and reused after that.
        return (joins == null ? (joins = criaRelacionamentos()) : joins);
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
        for (Relacionamento join : joins) {
            if (join.getJoinName().equalsIgnoreCase(joinName)) {
                return join;
            }
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        List<Relacionamento> res = new ArrayList<Relacionamento>();
        for (Relacionamento rel : joins) {
            if (rel.isCascadeJoin()) {
                res.add(rel);
            }
        }
        return res;
    }
    
    @Override
    public void validar() throws ValidacaoCadastroException{

    }

    @Override
    public boolean equals(Object obj) {
        if (isLazy()) {
            loadLazy();
        }
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Ab932 other = (Ab932) obj;
        if (this.ab93ByAb932eve == null) {
            if (other.getAb93ByAb932eve() != null) {
                return false;
            }
        } else if (other.getAb93ByAb932eve() == null) {
            return false;
        } else if (this.ab93ByAb932eve.getValorId() == null) {
            if (other.getAb93ByAb932eve().getValorId() != null) {
                return false;
            }
        } else if (!this.ab93ByAb932eve.getValorId().equals(other.getAb93ByAb932eve().getValorId())) {
            return false;
        }
        if (this.ab93ByAb932evecomp == null) {
            if (other.getAb93ByAb932evecomp() != null) {
                return false;
            }
        } else if (other.getAb93ByAb932evecomp() == null) {
            return false;
        } else if (this.ab93ByAb932evecomp.getValorId() == null) {
            if (other.getAb93ByAb932evecomp().getValorId() != null) {
                return false;
            }
        } else if (!this.ab93ByAb932evecomp.getValorId().equals(other.getAb93ByAb932evecomp().getValorId())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (isLazy()) {
            loadLazy();
        }
        // Joins the two reference ids as text, skipping null ones, which keeps the hash consistent
        // with equals. Ids 12 and 3 give "123", the same as 1 and 23. That collision is harmless
        // because equals still tells them apart.
        StringBuffer hashResult = new StringBuffer("");
        hashResult.append((ab93ByAb932eve != null && ab93ByAb932eve.getValorId() != null ? ab93ByAb932eve.getValorId() : ""));
        hashResult.append((ab93ByAb932evecomp != null && ab93ByAb932evecomp.getValorId() != null ? ab93ByAb932evecomp.getValorId() : ""));
        return hashResult.toString().hashCode();
    }

    @Override
    public String toString() {
        // Prints each fixed property as name=value separated by ";", for example
        // "ab932id=7;ab932versao=1;...". Custom fields are left out because the loop walks only
        // propriedades.
        if (isLazy()) {
            loadLazy();
        }
        int i = 0;
        StringBuilder builder = new StringBuilder();
        Object[] valores = ormGetValores();
        for (PropriedadeVO p : propriedades) {
            if (i != 0) {
                builder.append(";");
            }
            builder.append(p.getNome()).append("=").append(valores[i]);
            i++;
        }
        return builder.toString();
    }
}
