/*
 * Base class for a persisted record with nine fixed columns: an id, a version, a date, two times,
 * a text note and three references to other entities (Ba1113, Ab77, Aa30), plus any custom fields.
 * An instance can start lazy, holding only its id; every getter and setter except the id accessors
 * first calls loadLazy, which fetches a full instance from the database and copies its fields in.
 * Once an id exists, setters report each real change by a property number through
 * informeAlteracao. ormQueryCreate reads result-set columns by position and ormGetValores writes
 * them back in the same order as the propriedades array, with custom fields from position 9 on.
 * Relationship metadata is built once per instance and cached in joins.
 */
package sam.vo.spp.base;

import java.sql.Time;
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
import sam.vo.cadastro.Aa30;
import sam.vo.cas.base.Aa30Base;
import cadastro.Ab77;
import sam.vo.cgs.base.Ab77Base;
import sam.vo.batch.Ba1113;
import sam.vo.batch.Ba11131;

public abstract class Ba11131Base extends EntidadeMultitec
{

    /**
     * Column names and SQL types, in the exact positions used by ormQueryCreate, ormGetValores and
     * toString. Position 2 (ba11131subdocativ) holds the Ba1113 id, 6 (ba11131clas) the Ab77 id
     * and 8 (ba11131user) the Aa30 id; criaRelacionamentos uses these same names as join columns.
     */
    PropriedadeVO[] propriedades = { new PropriedadeVO("ba11131id", java.sql.Types.BIGINT), new PropriedadeVO("ba11131versao", java.sql.Types.INTEGER), new PropriedadeVO("ba11131subdocativ", java.sql.Types.BIGINT), new PropriedadeVO("ba11131data", java.sql.Types.DATE), new PropriedadeVO("ba11131hi", java.sql.Types.TIME), new PropriedadeVO("ba11131hf", java.sql.Types.TIME),
            new PropriedadeVO("ba11131clas", java.sql.Types.BIGINT), new PropriedadeVO("ba11131obs", java.sql.Types.VARCHAR), new PropriedadeVO("ba11131user", java.sql.Types.BIGINT) };

    /**
     * Relationship list cache, null until the first call that needs it.
     */
    private List<Relacionamento> joins;

    protected Long ba11131id;
    protected Integer ba11131versao;
    protected Ba1113 ba1113;
    protected Date ba11131data;
    protected Time ba11131hi;
    protected Time ba11131hf;
    protected Ab77 ab77;
    protected String ba11131obs;
    protected Aa30 aa30;

    /**
     * The version starts at 1. When lazyLoad is true, all other fields stay null until the first
     * accessor triggers loadLazy.
     */
    public Ba11131Base(Long ba11131id, boolean lazyLoad)
    {
        super(lazyLoad);
        this.ba11131id = ba11131id;
        this.ba11131versao = 1;
    }

    /**
     * Reads the field without a lazy load, so taking the id of a lazy reference never queries the
     * database.
     */
    public Long getBa11131id()
    {
        return ba11131id;
    }

    public void setBa11131id(Long ba11131id)
    {
        this.ba11131id = ba11131id;
    }

    public Integer getBa11131versao()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ba11131versao;
    }

    public void setBa11131versao(Integer ba11131versao)
    {
        if (isLazy())
        {
            loadLazy();
        }
        // Only records that already have an id report changes. The number passed is one more than
        // the property's position in propriedades: versao is at 1 and passes 2, and aa30 at 8
        // passes 9.
        if (getValorId() != null && !this.isEquals(this.ba11131versao, ba11131versao))
        {
            informeAlteracao(2);
        }
        this.ba11131versao = ba11131versao;
    }

    public Ba1113 getBa1113()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ba1113;
    }

    /**
     * Takes the base type and casts it, so the argument must really be a Ba1113. The parameter
     * type must stay Ba1113Base, because criaRelacionamentos finds this setter by reflection using
     * that exact signature.
     */
    public void setBa1113(Ba1113Base ba1113)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !this.isEquals(this.ba1113, ba1113))
        {
            informeAlteracao(3);
        }
        this.ba1113 = (Ba1113) ba1113;
    }

    public Date getBa11131data()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ba11131data;
    }

    public void setBa11131data(Date ba11131data)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !this.isEquals(this.ba11131data, ba11131data))
        {
            informeAlteracao(4);
        }
        this.ba11131data = ba11131data;
    }

    public Time getBa11131hi()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ba11131hi;
    }

    public void setBa11131hi(Time ba11131hi)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !this.isEquals(this.ba11131hi, ba11131hi))
        {
            informeAlteracao(5);
        }
        this.ba11131hi = ba11131hi;
    }

    public Time getBa11131hf()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ba11131hf;
    }

    public void setBa11131hf(Time ba11131hf)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !this.isEquals(this.ba11131hf, ba11131hf))
        {
            informeAlteracao(6);
        }
        this.ba11131hf = ba11131hf;
    }

    public Ab77 getAb77()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ab77;
    }

    public void setAb77(Ab77Base ab77)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !this.isEquals(this.ab77, ab77))
        {
            informeAlteracao(7);
        }
        this.ab77 = (Ab77) ab77;
    }

    public String getBa11131obs()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return ba11131obs;
    }

    public void setBa11131obs(String ba11131obs)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !this.isEquals(this.ba11131obs, ba11131obs))
        {
            informeAlteracao(8);
        }
        this.ba11131obs = ba11131obs;
    }

    public Aa30 getAa30()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return aa30;
    }

    public void setAa30(Aa30Base aa30)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !this.isEquals(this.aa30, aa30))
        {
            informeAlteracao(9);
        }
        this.aa30 = (Aa30) aa30;
    }

    
    /**
     * Fills the fields from consecutive columns starting at offset. Each reference becomes a lazy
     * stub that holds only its id. With offset 10, the id is read from column 10, aa30 from 18 and
     * the first custom field from 19.
     */
    public void ormQueryCreate(IResultSetControl rs, int offset) throws Exception
    {
    	ba11131id = rs.getLong(0  + offset);
    	ba11131versao = rs.getInteger(1  + offset);
    	ba1113 = new Ba1113(rs.getLong(2  + offset), true);
    	ba11131data = rs.getDate(3  + offset);
    	ba11131hi = rs.getTime(4  + offset);
    	ba11131hf = rs.getTime(5  + offset);
    	ab77 = new Ab77(rs.getLong(6  + offset), true);
    	ba11131obs = rs.getString(7  + offset);
    	aa30 = new Aa30(rs.getLong(8  + offset), true);
        // Custom fields follow the nine fixed columns, in the order getCustomFields returns them.
        PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
        if( fields != null )
            for (int i = 0; i < fields.length; i++)
            {
            	setCustomFieldValue(fields[i].getNome(), rs.getObject(9  + offset + i, MultiSQLType.NO_TYPED), false);
            }
    }  

    /**
     * Fetches a fresh instance of the same class by id, then copies it into this one. Any failure,
     * including the not-found exception thrown inside the try, reaches the caller wrapped as "Erro
     * ao carregar registro Lazy."
     */
    private void loadLazy()
    {
        try
        {
            EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());

            if (entidade == null)
            {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
            }

            ormDuplicarLazy(entidade);

            // The flag is cleared only after the copy succeeds, so a failed load leaves the entity
            // lazy and the next accessor tries again.
            this.isLazy = false;
        }
        catch (Exception e)
        {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }

    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec base)
    {
        // The argument must be a Ba11131. Reference fields are assigned directly, so both
        // instances then share the same Ba1113, Ab77 and Aa30 objects.
        Ba11131 entidade = (Ba11131) base;
        this.ba11131id = entidade.ba11131id;
        this.ba11131versao = entidade.ba11131versao;
        this.ba1113 = entidade.ba1113;
        this.ba11131data = entidade.ba11131data;
        this.ba11131hi = entidade.ba11131hi;
        this.ba11131hf = entidade.ba11131hf;
        this.ab77 = entidade.ab77;
        this.ba11131obs = entidade.ba11131obs;
        this.aa30 = entidade.aa30;
        PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
        if( fields != null )
            for (int i = 0; i < fields.length; i++)
            {
                setCustomFieldValue(fields[i].getNome(), entidade.getCustomFieldValue(fields[i].getNome()), false);
            }
    }

    @Override
    public void validar() throws ValidacaoCadastroException
    {
    }

    /**
     * Uses the getters, so a lazy entity is loaded first. References are reduced to their ids, and
     * the array length comes from ormGetPropriedades, which includes custom fields when there are
     * any.
     */
    public Object[] ormGetValores()
    {
        Object[] valores = new Object[this.ormGetPropriedades().length];
        valores[0] = getBa11131id();
        valores[1] = getBa11131versao();
        valores[2] = getBa1113() == null ? null : getBa1113().getValorId();
        // Turns a java.util.Date into java.sql.Date with the same millisecond value, which is the
        // type the DATE column in propriedades expects.
        valores[3] = getBa11131data() == null ? null : new java.sql.Date(getBa11131data().getTime());
        valores[4] = getBa11131hi();
        valores[5] = getBa11131hf();
        valores[6] = getAb77() == null ? null : getAb77().getValorId();
        valores[7] = getBa11131obs();
        valores[8] = getAa30() == null ? null : getAa30().getValorId();
        PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
        if(fields != null )
            for (int i = 0; i < fields.length; i++)
            {
                valores[9 + i] = getCustomFieldValue(fields[i].getNome());
            }
        return valores;
    }

    public String getCampoId()
    {
        return "ba11131id";
    }

    public Long getValorId()
    {
        return ba11131id;
    }

    public void ormSetValorId(Long id)
    {
        ba11131id = id;
    }

    public String ormGetCampoVersao()
    {
        return "ba11131versao";
    }

    @Override
    public void ormSetValorVersao(int versao)
    {
        // Goes through the setter, so a lazy entity is loaded and a version change is reported
        // like any other edit.
        setBa11131versao(versao);
    }

    public int ormGetValorVersao()
    {
        // Reads the field directly, with no lazy load, unlike getBa11131versao.
        return this.ba11131versao;
    }

    /**
     * With custom fields, returns the combined array from criaPropriedadesAgrupadas; without them,
     * the nine fixed properties.
     */
    public PropriedadeVO[] ormGetPropriedades()
    {
        if (super.getCustomFields(this.getClass()) != null)
        {
            return criaPropriedadesAgrupadas(propriedades);
        }

        return propriedades;
    }

    public String ormGetSequenceName()
    {
        return "ba_sequence";
    }

    public int ormGetIndexId(int offset)
    {
        // The id is the first column, so its index is the offset itself.
        return 0 + offset;
    }

    /**
     * Builds three joins. Each links a column of this record to the referenced entity's id column,
     * with the setter that receives the joined object. A renamed setter or a changed parameter
     * type makes getMethod fail, and that failure is rethrown as a RuntimeException. The returned
     * list cannot be modified.
     */
    private List<Relacionamento> criaRelacionamentos()
    {
        List<Relacionamento> lista = new ArrayList<>(3);

        try
        {
            new Relacionamento();
            Relacionamento r2;

            r2 = new Relacionamento();
            r2.setJoinName("ba1113");
            r2.setEntidadeDoParametro(new Ba1113());
            r2.setColunaObjeto("ba11131subdocativ");
            r2.setColunaParametro("ba1113id");
            r2.setMetodo(this.getClass().getMethod("setBa1113", Ba1113Base.class));
            lista.add(r2);

            r2 = new Relacionamento();
            r2.setJoinName("ab77");
            r2.setEntidadeDoParametro(new Ab77());
            r2.setColunaObjeto("ba11131clas");
            r2.setColunaParametro("ab77id");
            r2.setMetodo(this.getClass().getMethod("setAb77", Ab77Base.class));
            lista.add(r2);

            r2 = new Relacionamento();
            r2.setJoinName("aa30");
            r2.setEntidadeDoParametro(new Aa30());
            r2.setColunaObjeto("ba11131user");
            r2.setColunaParametro("aa30id");
            r2.setMetodo(this.getClass().getMethod("setAa30", Aa30Base.class));
            lista.add(r2);

            return Collections.unmodifiableList(lista);
        }
        catch (Exception e)
        {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos()
    {
        // Built on first use and shared afterwards by ormGetRelacionamentoByName and
        // ormGetRelacionamentosCascade.
        if (this.joins == null)
        {
            this.joins = criaRelacionamentos();
        }

        return this.joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade()
    {
        // Returns null, not an empty list, so callers must check for null.
        return null;
    }

    /**
     * Matches join names without regard to case, so "AB77" finds the ab77 join. Returns null when
     * no join matches.
     */
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception
    {
        if (this.joins == null)
        {
            this.joins = criaRelacionamentos();
        }

        for (Relacionamento rel : this.joins)
        {
            if (rel.getJoinName().equalsIgnoreCase(joinName))
            {
                return rel;
            }
        }

        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade()
    {
        if (this.joins == null)
        {
            this.joins = criaRelacionamentos();
        }

        // A new list on every call, holding only the joins flagged as cascade.
        List<Relacionamento> cascades = new ArrayList<Relacionamento>();
        for (Relacionamento relacionamento : this.joins)
        {
            if (relacionamento.isCascadeJoin())
            {
                cascades.add(relacionamento);
            }
        }

        return cascades;
    }

    /**
     * Equality uses only the Ba1113 id, the date, the start time (hi) and the Aa30 id. The record
     * id, version, end time (hf), Ab77 and note are ignored, so two rows with different ids but
     * the same four values are equal. This object is loaded first, and the other object's getters
     * load it too.
     */
    public boolean equals(Object obj)
    {
        if (this.isLazy())
            loadLazy();
        if (this == obj)
        {
            return true;
        }
        if (null == obj)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        // This cast always works, because the class check above has already passed.
        Ba11131 other = (Ba11131) obj;

        if (ba1113 == null)
        {
            if (other.getBa1113() != null)
                return false;
        }
        else if (other.getBa1113() == null)
            return false;
        else if (ba1113.getValorId() == null)
        {
            if (other.getBa1113().getValorId() != null)
                return false;
        }
        else if (!ba1113.getValorId().equals(other.getBa1113().getValorId()))
            return false;

        if (ba11131data == null)
        {
            if (other.getBa11131data() != null)
                return false;
        }
        else if (!ba11131data.equals(other.getBa11131data()))
            return false;

        if (ba11131hi == null)
        {
            if (other.getBa11131hi() != null)
                return false;
        }
        else if (!ba11131hi.equals(other.getBa11131hi()))
            return false;

        if (aa30 == null)
        {
            if (other.getAa30() != null)
                return false;
        }
        else if (other.getAa30() == null)
            return false;
        else if (aa30.getValorId() == null)
        {
            if (other.getAa30().getValorId() != null)
                return false;
        }
        else if (!aa30.getValorId().equals(other.getAa30().getValorId()))
            return false;
        return true;
    }

    /**
     * Joins the same four values that equals compares, so equal objects get equal hashes. For
     * example, Ba1113 id 5, no date or time and Aa30 id 7 give the string "57", which is then
     * hashed.
     */
    public int hashCode()
    {
        if (this.isLazy())
            loadLazy();
        StringBuffer result = new StringBuffer("");

        // A missing value adds nothing to the string, so a null and an absent reference contribute
        // the same way.
        final String RN = "";
        result.append(ba1113 == null || ba1113.getValorId() == null ? RN : ba1113.getValorId());
        result.append(ba11131data == null ? RN : ba11131data);
        result.append(ba11131hi == null ? RN : ba11131hi);
        result.append(aa30 == null || aa30.getValorId() == null ? RN : aa30.getValorId());
        return result.toString().hashCode();
    }

    /**
     * Lists name=value pairs separated by ";", such as "ba11131id=1;ba11131versao=1;...".
     * References appear as their ids. Because the loop runs over the nine fixed properties, custom
     * fields are not printed, even though ormGetValores returns them.
     */
    public String toString()
    {
        if (this.isLazy())
            loadLazy();
        int index = 0;
        StringBuilder value = new StringBuilder();
        Object[] valores = ormGetValores();
        for (PropriedadeVO propriedade : this.propriedades)
        {
            if (index != 0)
            {
                value.append(";");
            }
            value.append(propriedade.getNome()).append("=").append(valores[index]);
            index++;
        }

        return value.toString();
    }

}
