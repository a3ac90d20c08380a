/*
 * Maps one row of table BD0221 to an object that holds an id, a version, links to one Bd022 and
 * one Bd01, and a fixed decimal value, plus any custom fields. Rows are read from a result set in
 * the column order of propriedades and written back in that same order. When the object was built
 * as lazy, every getter and setter first loads the full row through the DAO and copies it in.
 * Setters report a change only once an id exists. The two relationships are built on first use and
 * cached in joins.
 */
package sam.vo.spc.base;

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
import sam.vo.spc.Bd01;
import sam.vo.spc.Bd022;
import sam.vo.spc.Bd0221;

/**
 * Classe de mapeamento objeto-relacional para a tabela BD0221.
 * 
 */
public abstract class Bd0221Base extends EntidadeMultitec {

    protected Long bd0221id;

    protected Integer bd0221versao;

    protected Bd022 bd022;

    protected Bd01 bd01;

    protected Decimal bd0221fixo;

    /**
     * The order here sets column positions for ormQueryCreate, ormGetValores and toString. The two
     * BIGINT link columns hold the related entities' ids.
     */
    PropriedadeVO[] propriedades = {
        new PropriedadeVO("bd0221id", Types.BIGINT),
        new PropriedadeVO("bd0221versao", Types.INTEGER),
        new PropriedadeVO("bd0221lctitem", Types.BIGINT),
        new PropriedadeVO("bd0221custo", Types.BIGINT),
        new PropriedadeVO("bd0221fixo", Types.DOUBLE)
    };

    /**
     * Built once by criaRelacionamentos, then shared by all the relationship lookups.
     */
    private List<Relacionamento> joins;


    /**
     * A new instance always starts at version 1. The lazy flag tells the getters whether the row
     * must still be fetched.
     */
    public Bd0221Base(Long id, boolean lazy) {
        super(lazy);
        this.bd0221id = id;
        this.bd0221versao = 1;
    }

    public Long getBd0221id() {
        return this.bd0221id;
    }

    public void setBd0221id(Long bd0221id) {
        this.bd0221id = bd0221id;
    }

    public Integer getBd0221versao() {
        if (isLazy()) {
	        loadLazy();
	    }
        return bd0221versao;
    }

    public void setBd0221versao(Integer versao) {
	    if (isLazy() ) loadLazy();

        // The argument to informeAlteracao is the property's position in propriedades counted from
        // one, so versao is 2 and fixo is 5.
        if (null != getValorId()) {
		    if (!isEquals(this.bd0221versao, versao))
		        this.informeAlteracao(2);
		}
		this.bd0221versao = versao;
    }

    public Bd022 getBd022() {
        if (isLazy()) {
	        loadLazy();
	    }
        return bd022;
    }

    public void setBd022(Bd022Base bd022) {
	    if (isLazy() ) loadLazy();

        if (null != getValorId()) {
		    if (!isEquals(this.bd022, bd022))
		        this.informeAlteracao(3);
		}
		// The parameter is typed Bd022Base, but it is stored as Bd022, so any other subclass fails
		// the cast.
		this.bd022 = (Bd022) bd022;
    }

    public Bd01 getBd01() {
        if (isLazy()) {
	        loadLazy();
	    }
        return bd01;
    }

    public void setBd01(Bd01Base bd01) {
	    if (isLazy() ) loadLazy();

        if (null != getValorId()) {
		    if (!isEquals(this.bd01, bd01))
		        this.informeAlteracao(4);
		}
		this.bd01 = (Bd01) bd01;
    }

    public Decimal getBd0221fixo() {
        if (isLazy()) {
	        loadLazy();
	    }
        return bd0221fixo;
    }

    public void setBd0221fixo(Decimal bd0221fixo) {
	    if (isLazy() ) loadLazy();

        if (null != getValorId()) {
		    if (!isEquals(this.bd0221fixo, bd0221fixo))
		        this.informeAlteracao(5);
		}
		this.bd0221fixo = bd0221fixo;
    }

    /**
     * Fills fields directly, skipping the setters, so no change is reported. With indice 1, the id
     * is at 1, the version at 2, the Bd022 id at 3, the Bd01 id at 4, fixo at 5, and custom fields
     * start at 6. Related entities become lazy stubs that carry only their id.
     */
    public void ormQueryCreate(IResultSetControl resultSet, int indice) throws Exception {
        bd0221id = resultSet.getLong(indice + 0);
        bd0221versao = resultSet.getInteger(indice + 1);
        bd022 = new Bd022 (resultSet.getLong(indice + 2), true);
        bd01 = new Bd01 (resultSet.getLong(indice + 3), true);
        bd0221fixo = resultSet.getDecimal(indice + 4);

        PropriedadeCustom[] pcs = super.getCustomFields(getClass());
        if (null != pcs) {
            int aux = 0;
            for (int i = 0; i < pcs.length; i++) {
                // aux always equals i, so custom field i is read untyped from column indice + 5 +
                // i.
                setCustomFieldValue(pcs[i].getNome(), resultSet.getObject(indice + 5 + aux, MultiSQLType.NO_TYPED), false);
                ++aux;
            }
        }
    }

    /**
     * Carrega o objeto Lazy caso ainda não tenha sido carregado
     */
    private void loadLazy() {
        // Every failure, including the not-found exception thrown inside this block, reaches the
        // caller wrapped as "Erro ao carregar registro Lazy.".
        try {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            EntidadeMultitec ent = dao.getInstancia(getClass(), getValorId());
            if (null == ent) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
            }
            this.ormDuplicarLazy(ent);
            // Cleared only after the copy succeeds, so later getters do not fetch again.
            this.isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec entidade) {

        // The loaded entity must be a Bd0221. Related objects are shared by reference, not copied.
        Bd0221 bd0221 = (Bd0221) entidade;

        this.bd0221id = bd0221.bd0221id;
        
        this.bd0221versao = bd0221.bd0221versao;

        this.bd022 = bd0221.bd022;

        this.bd01 = bd0221.bd01;

        this.bd0221fixo = bd0221.bd0221fixo;

        PropriedadeCustom[] pcs = super.getCustomFields(getClass());
        if (null != pcs) {
            for (int i = 0; i < pcs.length; i++) {
                setCustomFieldValue(pcs[i].getNome(), bd0221.getCustomFieldValue(pcs[i].getNome()), false);
            }
        }
    }

    public void validar() throws ValidacaoCadastroException {
    }

    public Object[] ormGetValores() {
        // Sized by ormGetPropriedades, so custom field values fit after the five fixed slots.
        Object[] aux = new Object[this.ormGetPropriedades().length];

        aux[0] = getBd0221id();
        aux[1] = getBd0221versao();
        // Links are written as the related entity's id, which matches the BIGINT columns. A
        // missing link becomes null.
        aux[2] = getBd022() == null ? null : getBd022().getValorId();
        aux[3] = getBd01() == null ? null : getBd01().getValorId();
        aux[4] = getBd0221fixo();

        PropriedadeCustom[] pcs = super.getCustomFields(getClass());
        if (null != pcs) {
            for (int i = 0; i < pcs.length; i++) {
                aux[5 + i] = getCustomFieldValue(pcs[i].getNome());
            }
        }

        return aux;
    }

    public String getCampoId() {
        return "bd0221id";
    }

    /**
     * Reads the field without loading, so a lazy stub can report its id before it is fetched.
     */
    public Long getValorId() {
        return this.bd0221id;
    }

    public void ormSetValorId(Long id) {
        this.bd0221id = id;
    }

    public String ormGetCampoVersao() {
        return "bd0221versao";
    }

    /**
     * Goes through the setter, so it can trigger a lazy load and a change report.
     */
    public void ormSetValorVersao(int versao) {
        this.setBd0221versao(versao);
    }

    public int ormGetValorVersao() {
        return this.bd0221versao;
    }

    public PropriedadeVO[] ormGetPropriedades() {
        return ((super.getCustomFields(getClass()) != null) ? criaPropriedadesAgrupadas(propriedades) : propriedades);
    }

    public String ormGetSequenceName() {
        return "bd_sequence";
    }


    /**
     * The id is the first column of each group, so its index is the group offset itself.
     */
    public int ormGetIndexId(int grupo) {
        return (0 + grupo);
    }

    /**
     * Each join pairs a local column with the related table's id column. It also names the setter
     * that the framework calls reflectively to attach the related entity.
     */
    private List<Relacionamento> criaRelacionamentos() {
        try {
            List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
            Relacionamento join;

            // Cria join Bd022
            // (Bd0221.bd0221lctitem = Bd022.bd022id)
            join = new Relacionamento();
            join = new Relacionamento();
            join.setJoinName("bd022");
            join.setEntidadeDoParametro(new Bd022());
            join.setColunaObjeto("bd0221lctitem");
            join.setColunaParametro("bd022id");
            // The setter is looked up on the runtime class. A lookup failure surfaces as a
            // RuntimeException.
            join.setMetodo(this.getClass().getMethod("setBd022", Bd022Base.class));
            lista.add(join);

            // Cria join Bd01
            // (Bd0221.bd0221custo = Bd01.bd01id)
            join = new Relacionamento();
            join.setJoinName("bd01");
            join.setEntidadeDoParametro(new Bd01());
            join.setColunaObjeto("bd0221custo");
            join.setColunaParametro("bd01id");
            join.setMetodo(this.getClass().getMethod("setBd01", Bd01Base.class));
            lista.add(join);

            // Wrapped as unmodifiable because the same list is cached and handed out to every
            // caller.
            return Collections.unmodifiableList(lista);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (this.joins == null) {
            this.joins = criaRelacionamentos();
        }

        return this.joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
        // No cascade collections exist for this entity, so null is returned.
        List<Collection> bdlist = null;
        
        return bdlist;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {

        if (this.joins == null) {
            this.joins = criaRelacionamentos();
        }

        for (Relacionamento relac : this.joins) {
            // Names are matched ignoring case. An unknown name yields null.
            if (relac.getJoinName().equalsIgnoreCase(joinName)) {
                return relac;
            }
        }

        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {

        if (this.joins == null) {
            this.joins = criaRelacionamentos();
        }

        List<Relacionamento> lista = new ArrayList<Relacionamento>();

        for (Relacionamento relac : this.joins) {

            // Only joins marked for cascade are copied into a fresh list. The cached list stays
            // untouched.
            if (relac.isCascadeJoin()) {
                lista.add(relac);
            }
        }

        return lista;
    }

    /**
     * O hashCode deve estar em conformidade com o método equals
     */
    @Override
    public boolean equals(Object obj) {
	    // Equality uses only the linked Bd022 and Bd01 ids, not this row's own id or fixo. Two
	    // rows pointing to the same pair are equal. Calling getters on obj can also trigger its
	    // lazy load.
	    if (isLazy() ) {
	        loadLazy();
	    }
    	if(this==obj) return true;
    	if(null==obj) return false;
    	if(getClass() != obj.getClass()) return false;

    	Bd0221 aux = (Bd0221)obj;
        if (bd022 == null) {
            if (aux.getBd022() != null)
                return false;
        } else if (aux.getBd022() == null) {
            return false;
        } else if (bd022.getValorId() == null) {
            if (aux.getBd022().getValorId() != null)
                return false;
        } else if (!bd022.getValorId().equals(aux.getBd022().getValorId())) {
            return false;
        }
        if (bd01 == null) {
            if (aux.getBd01() != null)
                return false;
        } else if (aux.getBd01() == null) {
            return false;
        } else if (bd01.getValorId() == null) {
            if (aux.getBd01().getValorId() != null)
                return false;
        } else if (!bd01.getValorId().equals(aux.getBd01().getValorId())) {
            return false;
        }

        return true;
    }

    /**
     * O hashCode deve estar em conformidade com o método equals
     */
    @Override
    public int hashCode() {
	    if (isLazy() ) {
	        loadLazy();
	    }
        // Joins the two link ids as text, skipping nulls, to stay consistent with equals. For
        // example, ids 12 and 3 give "123". Ids 1 and 23 give the same hash, yet equals still
        // tells them apart.
        StringBuffer str = new StringBuffer("");
        str.append((bd022 != null && bd022.getValorId() != null) ? bd022.getValorId() : "");
        str.append((bd01 != null && bd01.getValorId() != null) ? bd01.getValorId() : "");

        return str.toString().hashCode();
    }

    @Override
    public String toString() {
	    if (isLazy() ) {
	        loadLazy();
	    }
        int aux = 0;
        StringBuilder b = new StringBuilder();
        Object[] valores = ormGetValores();
        // Walks only the five base properties, so custom fields are left out. The output looks
        // like bd0221id=7;bd0221versao=1;bd0221lctitem=12;bd0221custo=3;bd0221fixo=….
        for (PropriedadeVO p : this.propriedades) {
            if (aux != 0)
                b.append(";");
            b.append(p.getNome()).append("=").append(valores[aux]);
            ++aux;
        }

        return b.toString();
    }


}
