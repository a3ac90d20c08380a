/*
 * Maps one row of the Ea0129 table onto a Java object and back, with twelve fixed columns plus any
 * custom fields registered for the class. Rows are either filled directly from a result set by
 * ormQueryCreate or created as lazy stubs holding only an id, and the first getter or setter call
 * on a stub pulls the full row through loadLazy and ormDuplicarLazy. Setters report changed column
 * indexes through informeAlteracao once the object has an id. ormGetValores flattens the state
 * back into an array ordered like propriedades, turning the three related entities into their ids.
 * The relationship list is built by reflection on first use and cached in joins.
 */
package sam.vo.srf.base;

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
import cadastro.Ab19;
import cadastro.Ab50;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea0129;

/**
 * Classe Orm base de Mapeamento Objeto Relacional para a tabela "Ea0129" do Banco de Dados. <br>
 */

public abstract class Ea0129Base extends EntidadeMultitec
{
    /**
     * Nome propriedades da entidade
     */
    PropriedadeVO propriedades[] = new PropriedadeVO[] { 
            new PropriedadeVO("ea0129id", java.sql.Types.BIGINT),
            new PropriedadeVO("ea0129versao", java.sql.Types.INTEGER),
            new PropriedadeVO("ea0129doc", java.sql.Types.BIGINT),// RELACIONAMENTO
            new PropriedadeVO("ea0129tipo", java.sql.Types.INTEGER),
            new PropriedadeVO("ea0129codajuste", java.sql.Types.BIGINT),// RELACIONAMENTO
            new PropriedadeVO("ea0129descr", java.sql.Types.VARCHAR),
            new PropriedadeVO("ea0129valor", java.sql.Types.DOUBLE),
            new PropriedadeVO("ea0129numda", java.sql.Types.VARCHAR),
            new PropriedadeVO("ea0129numproc", java.sql.Types.VARCHAR),
            new PropriedadeVO("ea0129proc", java.sql.Types.INTEGER),
            new PropriedadeVO("ea0129descrproc", java.sql.Types.VARCHAR),
            new PropriedadeVO("ea0129item", java.sql.Types.BIGINT)                                          // RELACIONAMENTO
        };

    /**
     * Lista de relacionamentos do objeto
     */
    private List<Relacionamento> joins;

    protected Long ea0129id;
    protected Integer ea0129versao;

    /**
     * Held as the related entity and not as its id; its id is stored in column ea0129doc.
     */
    protected Ea012 ea012;

    protected Integer ea0129tipo;
    /**
     * Related entity whose id is stored in column ea0129codajuste.
     */
    protected Ab19 ab19;
    protected String ea0129descr;

    protected Decimal ea0129valor;
    protected String ea0129numda;
    protected String ea0129numproc;
    protected Integer ea0129proc;
    protected String ea0129descrproc;

    /**
     * Related entity whose id is stored in column ea0129item; it stays null when that column is
     * null.
     */
    protected Ab50 ab50;

    /**
     * Construtor Necessário - utilizado para lazy
     */
    public Ea0129Base(final Long ea0129id, final boolean lazy)
    {
        // The lazy flag is handed to the superclass; when set, the first accessor call triggers
        // loadLazy.
        super(lazy);
        this.ea0129id = ea0129id;
        // A new object starts at version 1 whether or not it is lazy; a lazy load later replaces
        // this with the stored version.
        this.ea0129versao = 1;
    }

    public Long getEa0129id()
    {
        return ea0129id;
    }

    /**
     * Assigns the id without loading and without reporting a change, because the id is what a lazy
     * load looks the row up by.
     */
    public void setEa0129id(final Long ea0129id)
    {
        this.ea0129id = ea0129id;
    }

    public Integer getEa0129versao()
    {
        if (isLazy())
            loadLazy();
        return ea0129versao;
    }

    public void setEa0129versao(final Integer ea0129versao)
    {
        // Loading first makes sure the comparison below uses the stored value and not an unloaded
        // field, and a later lazy load cannot overwrite the new value.
        if (isLazy())
        {
            loadLazy();
        }
        // A change is only reported for objects that already have an id, and only when the value
        // really differs; index 2 is the column's position in propriedades.
        if (this.getValorId() != null && !isEquals(this.ea0129versao, ea0129versao))
            informeAlteracao(2);

        this.ea0129versao = ea0129versao;
    }

    public Ea012 getEa012()
    {
        if (isLazy())
            loadLazy();
        return ea012;
    }

    public void setEa012(final Ea012Base ea012)
    {
        if (isLazy())
            loadLazy();
        // The comparison uses the entity objects themselves, so the outcome depends on the related
        // class's equality.
        if (this.getValorId() != null && !isEquals(this.ea012, ea012))
            informeAlteracao(3);

        // The parameter type is the base class but the field holds the concrete class, so passing
        // some other Ea012Base subclass fails with a ClassCastException here.
        this.ea012 = (Ea012) ea012;
    }

    public Integer getEa0129tipo()
    {
        if (isLazy())
            loadLazy();
        return ea0129tipo;
    }

    public void setEa0129tipo(final Integer ea0129tipo)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ea0129tipo, ea0129tipo))
            informeAlteracao(4);

        this.ea0129tipo = ea0129tipo;
    }

    public Ab19 getAb19()
    {
        if (isLazy())
            loadLazy();
        return ab19;
    }

    public void setAb19(final Ab19Base ab19)
    {
        if (isLazy())
            loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab19, ab19))
            informeAlteracao(5);

        this.ab19 = (Ab19) ab19;
    }

    public String getEa0129descr()
    {
        if (isLazy())
            loadLazy();
        return ea0129descr;
    }

    public void setEa0129descr(final String ea0129descr)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ea0129descr, ea0129descr))
            informeAlteracao(6);

        this.ea0129descr = ea0129descr;
    }

    public Decimal getEa0129valor()
    {
        if (isLazy())
            loadLazy();
        return ea0129valor;
    }

    public void setEa0129valor(final Decimal ea0129valor)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ea0129valor, ea0129valor))
            informeAlteracao(7);

        this.ea0129valor = ea0129valor;
    }

    public String getEa0129numda()
    {
        if (isLazy())
            loadLazy();
        return ea0129numda;
    }

    public void setEa0129numda(final String ea0129numda)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ea0129numda, ea0129numda))
            informeAlteracao(8);

        this.ea0129numda = ea0129numda;
    }

    public String getEa0129numproc()
    {
        if (isLazy())
            loadLazy();
        return ea0129numproc;
    }

    public void setEa0129numproc(final String ea0129numproc)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ea0129numproc, ea0129numproc))
            informeAlteracao(9);

        this.ea0129numproc = ea0129numproc;
    }

    public Integer getEa0129proc()
    {
        if (isLazy())
            loadLazy();
        return ea0129proc;
    }

    public void setEa0129proc(final Integer ea0129proc)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ea0129proc, ea0129proc))
            informeAlteracao(10);

        this.ea0129proc = ea0129proc;
    }

    public String getEa0129descrproc()
    {
        if (isLazy())
            loadLazy();
        return ea0129descrproc;
    }

    public void setEa0129descrproc(final String ea0129descrproc)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ea0129descrproc, ea0129descrproc))
            informeAlteracao(11);

        this.ea0129descrproc = ea0129descrproc;
    }

    public Ab50 getAb50()
    {
        if (isLazy())
            loadLazy();
        return ab50;
    }

    public void setAb50(final Ab50Base ab50)
    {
        if (isLazy())
            loadLazy();
        if (this.getValorId() != null && !isEquals(this.ab50, ab50))
            informeAlteracao(12);

        this.ab50 = (Ab50) ab50;
    }

    /**
     * Fills this object from the current result set row, starting at aliasIndex so several
     * entities can share one joined row. Related entities become lazy stubs holding only their id
     * and load themselves when first read.
     */
    public void ormQueryCreate(final IResultSetControl rs, int aliasIndex) throws Exception
    {
        this.ea0129id = rs.getLong(aliasIndex + 0);
        this.ea0129versao = rs.getInteger(aliasIndex + 1);
        this.ea012 = new Ea012(rs.getLong(aliasIndex + 2), true);
        this.ea0129tipo = rs.getInteger(aliasIndex + 3);
        this.ab19 = new Ab19(rs.getLong(aliasIndex + 4), true);
        this.ea0129descr = rs.getString(aliasIndex + 5);
        this.ea0129valor = rs.getDecimal(aliasIndex + 6);
        this.ea0129numda = rs.getString(aliasIndex + 7);
        this.ea0129numproc = rs.getString(aliasIndex + 8);
        this.ea0129proc = rs.getInteger(aliasIndex + 9);
        this.ea0129descrproc = rs.getString(aliasIndex + 10);
        // The column is read twice, once for the null test and once for the id; a null id leaves
        // ab50 null.
        this.ab50 = rs.getLong(aliasIndex + 11) == null ? null : new Ab50(rs.getLong(aliasIndex + 11), true);

        // Custom field values follow the fixed columns, so the i-th custom field is read from
        // aliasIndex+12+i, untyped.
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null)
        {
            for (int i = 0; i < customFields.length; i++)
                this.setCustomFieldValue(customFields[i].getNome(), rs.getObject(aliasIndex + 12 + i, MultiSQLType.NO_TYPED), false);
        }
    }

    /**
     * Reads the full row for this class and id through the DAO and copies it into this object,
     * then clears the lazy flag so later accessors skip the load.
     */
    private void loadLazy()
    {
        try
        {
            final EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            final EntidadeMultitec result = dao.getInstancia(this.getClass(), getValorId());

            // This exception is thrown inside the try, so it is caught below and wrapped again as
            // a cause of the general load error.
            if (result == null)
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");

            this.ormDuplicarLazy(result);
            isLazy = false;
        } catch (final Exception e)
        {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * Copies every field from an already loaded instance into this one. Related entities and
     * custom field values are taken by reference, so both objects then share the same related
     * instances.
     */
    public void ormDuplicarLazy(final EntidadeMultitec entidade)
    {
        Ea0129 Ea0129 = (Ea0129) entidade;

        this.ea0129id = Ea0129.ea0129id;
        this.ea0129versao = Ea0129.ea0129versao;
        this.ea012 = Ea0129.ea012;
        this.ea0129tipo = Ea0129.ea0129tipo;
        this.ab19 = Ea0129.ab19;
        this.ea0129descr = Ea0129.ea0129descr;
        this.ea0129valor = Ea0129.ea0129valor;
        this.ea0129numda = Ea0129.ea0129numda;
        this.ea0129numproc = Ea0129.ea0129numproc;
        this.ea0129proc = Ea0129.ea0129proc;
        this.ea0129descrproc = Ea0129.ea0129descrproc;
        this.ab50 = Ea0129.ab50;

        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null)
        {
            for (int i = 0; i < customFields.length; i++)
                this.setCustomFieldValue(customFields[i].getNome(), Ea0129.getCustomFieldValue(customFields[i].getNome()), false);
        }
    }

    /**
     * Builds the values in propriedades order for persistence, with related entities reduced to
     * their ids. Every getter is used, so calling this on a lazy stub loads it first.
     */
    public Object[] ormGetValores()
    {
        // The length comes from ormGetPropriedades so it includes the custom field slots; with two
        // custom fields the array has 14 entries, 12 to 13 being those fields.
        Object[] valores = new Object[this.ormGetPropriedades().length];
        valores[0] = this.getEa0129id();
        valores[1] = this.getEa0129versao();
        valores[2] = this.getEa012() == null ? null : this.getEa012().getValorId();
        valores[3] = this.getEa0129tipo();
        valores[4] = this.getAb19() == null ? null : this.getAb19().getValorId();
        valores[5] = this.getEa0129descr();
        valores[6] = this.getEa0129valor();
        valores[7] = this.getEa0129numda();
        valores[8] = this.getEa0129numproc();
        valores[9] = this.getEa0129proc();
        valores[10] = this.getEa0129descrproc();
        valores[11] = this.getAb50() == null ? null : this.getAb50().getValorId();

        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null)
        {
            for (int i = 0; i < customFields.length; i++)
                valores[12 + i] = this.getCustomFieldValue(customFields[i].getNome());
        }

        return valores;
    }

    public String getCampoId()
    {
        return "ea0129id";
    }

    public Long getValorId()
    {
        return ea0129id;
    }

    public void ormSetValorId(final Long id)
    {
        this.ea0129id = id;
    }

    public String ormGetCampoVersao()
    {
        return "ea0129versao";
    }

    /**
     * Goes through the public setter, so a version change on an object with an id is reported as
     * column 2.
     */
    public void ormSetValorVersao(final int versao)
    {
        setEa0129versao(versao);
    }

    public int ormGetValorVersao()
    {
        // Reads the field directly without a lazy load, so on an unloaded stub it returns the
        // starting version of 1.
        return this.ea0129versao;
    }

    public PropriedadeVO[] ormGetPropriedades()
    {
        // When the class has custom fields the fixed properties are combined with them by the
        // superclass helper; otherwise the fixed array itself is returned.
        if (super.getCustomFields(this.getClass()) != null)
            return criaPropriedadesAgrupadas(propriedades);

        return propriedades;
    }

    public String ormGetSequenceName()
    {
        return "ea_sequence";
    }

    /**
     * The id is the first column, so its index is just the alias offset, for example aliasIndex 13
     * gives 13.
     */
    public int ormGetIndexId(int aliasIndex)
    {
        return 0 + aliasIndex;
    }

    /**
     * Describes the three references from this table: each entry links a local column to the
     * related table's id column and holds the setter found by reflection, which can be used to
     * store the loaded entity.
     */
    private List<Relacionamento> criaRelacionamentos()
    {
        final List<Relacionamento> list = new ArrayList<Relacionamento>(3);
        try
        {
            new Relacionamento();

            final Relacionamento j2 = new Relacionamento();
            j2.setJoinName("ea012");
            j2.setEntidadeDoParametro(new Ea012());
            j2.setColunaObjeto("ea0129doc");
            j2.setColunaParametro("ea012id");
            // The setter is found by its exact parameter type, so changing a setter's signature
            // makes this lookup throw and the whole list fails to build.
            j2.setMetodo(this.getClass().getMethod("setEa012", Ea012Base.class));
            list.add(j2);

            final Relacionamento j3 = new Relacionamento();
            j3.setJoinName("ab19");
            j3.setEntidadeDoParametro(new Ab19());
            j3.setColunaObjeto("ea0129codajuste");
            j3.setColunaParametro("ab19id");
            j3.setMetodo(this.getClass().getMethod("setAb19", Ab19Base.class));
            list.add(j3);

            final Relacionamento j1 = new Relacionamento();
            j1.setJoinName("ab50");
            j1.setEntidadeDoParametro(new Ab50());
            j1.setColunaObjeto("ea0129item");
            j1.setColunaParametro("ab50id");
            j1.setMetodo(this.getClass().getMethod("setAb50", Ab50Base.class));
            list.add(j1);

            // The list is read-only, so the cached copy in joins cannot be changed by callers.
            return Collections.unmodifiableList(list);
        } catch (final Exception e)
        {
            // Any reflection failure becomes an unchecked exception, so the first call to the join
            // accessors fails instead of returning a partial list.
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    public List<Relacionamento> ormGetAllRelacionamentos()
    {
        if (joins == null)
            joins = criaRelacionamentos();

        return joins;
    }

    public List<Collection> ormGetRegistrosCascade()
    {
        return null;
    }

    /**
     * Matches the join name ignoring case, so "AB19" finds the ab19 entry; an unknown name returns
     * null.
     */
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception
    {
        if (joins == null)
            joins = criaRelacionamentos();
        for (Relacionamento j : joins)
        {
            if (j.getJoinName().equalsIgnoreCase(joinName))
                return j;
        }
        return null;
    }

    /**
     * Returns a new list on every call holding only the joins flagged as cascade.
     */
    public List<Relacionamento> ormGetRelacionamentosCascade()
    {
        if (joins == null)
            joins = criaRelacionamentos();
        List<Relacionamento> relacionamentosFilhos = new ArrayList<Relacionamento>();
        for (Relacionamento j : joins)
        {
            if (j.isCascadeJoin())
                relacionamentosFilhos.add(j);
        }
        return relacionamentosFilhos;
    }

    /**
     * Loads a lazy stub before comparing. The result is true only when obj is this same instance;
     * every other case, including another object of the same class with the same id, returns
     * false.
     */
    public boolean equals(final Object obj)
    {
        if (isLazy())
            loadLazy();

        if (this == obj)
            return true;

        if (null == obj)
            return false;

        if (getClass() != obj.getClass())
            return false;

        return false;
    }

    public int hashCode()
    {
        if (isLazy())
            loadLazy();
        // Uses the superclass hash after loading, so a lazy stub is read from the database even
        // when only its hash is needed.
        return super.hashCode();
    }

    public void validar() throws ValidacaoCadastroException
    {

    }

    /**
     * Prints name=value pairs separated by semicolons, for example
     * "ea0129id=5;ea0129versao=1;...". The loop walks only the twelve fixed properties, so custom
     * field values never appear in the output.
     */
    public String toString()
    {
        if (isLazy())
            loadLazy();
        final StringBuilder buffer = new StringBuilder();
        int index = 0;
        // The values come from ormGetValores, so related entities show as their ids.
        final Object[] values = this.ormGetValores();
        for (final PropriedadeVO f : propriedades)
        {
            if (index != 0)
                buffer.append(";");
            buffer.append(f.getNome()).append("=").append(values[index]);
            index++;
        }
        return buffer.toString();
    }

}
