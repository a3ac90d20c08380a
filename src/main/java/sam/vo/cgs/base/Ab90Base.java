/*
 * Maps one database record with 27 fixed columns, plus any custom fields, onto an entity that the
 * EntidadeMultitec framework reads, writes and compares. An instance is either filled from a
 * result set by ormQueryCreate, or created lazy with only an id and filled on first use: every
 * getter and setter except those for ab90id calls loadLazy, which fetches the full row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters report changed values to the
 * base class with informeAlteracao, but only once the id is set. The order of the propriedades
 * array ties ormQueryCreate offsets, ormGetValores slots and toString output together. The single
 * relationship to Aa65 through column ab90empresa is built once and cached in joins.
 */
package sam.vo.cgs.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab90;

/**
 * Abstract base of cadastro.Ab90; ormDuplicarLazy and equals cast their argument to Ab90, so
 * instances compared or copied here are expected to be that subclass.
 */
public abstract class Ab90Base extends EntidadeMultitec
{

    /**
     * Column metadata in fixed order: position n here is result set offset n in ormQueryCreate and
     * slot n in ormGetValores, and toString pairs names with values by this index, so reordering
     * one place without the others mislabels data. The ab90empresa column carries the id of the
     * related Aa65.
     */
    PropriedadeVO[] propriedades =
    { new PropriedadeVO("ab90id", java.sql.Types.BIGINT), new PropriedadeVO("ab90versao", java.sql.Types.INTEGER), new PropriedadeVO("ab90empresa", java.sql.Types.BIGINT), new PropriedadeVO("ab90codigo", java.sql.Types.VARCHAR),
        new PropriedadeVO("ab90nome", java.sql.Types.VARCHAR), new PropriedadeVO("ab90limite0", java.sql.Types.DOUBLE), new PropriedadeVO("ab90limite1", java.sql.Types.DOUBLE),
        new PropriedadeVO("ab90limite2", java.sql.Types.DOUBLE), new PropriedadeVO("ab90limite3", java.sql.Types.DOUBLE), new PropriedadeVO("ab90limite4", java.sql.Types.DOUBLE),
        new PropriedadeVO("ab90limite5", java.sql.Types.DOUBLE), new PropriedadeVO("ab90taxa0", java.sql.Types.DOUBLE), new PropriedadeVO("ab90taxa1", java.sql.Types.DOUBLE), new PropriedadeVO("ab90taxa2", java.sql.Types.DOUBLE),
        new PropriedadeVO("ab90taxa3", java.sql.Types.DOUBLE), new PropriedadeVO("ab90taxa4", java.sql.Types.DOUBLE), new PropriedadeVO("ab90taxa5", java.sql.Types.DOUBLE),
        new PropriedadeVO("ab90deducao0", java.sql.Types.DOUBLE), new PropriedadeVO("ab90deducao1", java.sql.Types.DOUBLE), new PropriedadeVO("ab90deducao2", java.sql.Types.DOUBLE),
        new PropriedadeVO("ab90deducao3", java.sql.Types.DOUBLE), new PropriedadeVO("ab90deducao4", java.sql.Types.DOUBLE), new PropriedadeVO("ab90deducao5", java.sql.Types.DOUBLE),
        new PropriedadeVO("ab90limirdisp", java.sql.Types.DOUBLE), new PropriedadeVO("ab90vlrdep", java.sql.Types.DOUBLE), new PropriedadeVO("ab90du", java.sql.Types.VARCHAR),
        new PropriedadeVO("ab90nv", java.sql.Types.INTEGER) };

    /**
     * Cache for the relationship list; stays null until the first relationship lookup calls
     * criaRelacionamentos.
     */
    private List<Relacionamento> joins;

    protected Long        ab90id;
    protected Integer     ab90versao;
    /**
     * Related entity for column ab90empresa; after ormQueryCreate it is a lazy Aa65 holding only
     * its id.
     */
    protected Aa65        aa65;
    protected String      ab90codigo;
    protected String      ab90nome;
    protected Decimal     ab90limite0;
    protected Decimal     ab90limite1;
    protected Decimal     ab90limite2;
    protected Decimal     ab90limite3;
    protected Decimal     ab90limite4;
    protected Decimal     ab90limite5;
    protected Decimal     ab90taxa0;
    protected Decimal     ab90taxa1;
    protected Decimal     ab90taxa2;
    protected Decimal     ab90taxa3;
    protected Decimal     ab90taxa4;
    protected Decimal     ab90taxa5;
    protected Decimal     ab90deducao0;
    protected Decimal     ab90deducao1;
    protected Decimal     ab90deducao2;
    protected Decimal     ab90deducao3;
    protected Decimal     ab90deducao4;
    protected Decimal     ab90deducao5;
    protected Decimal     ab90limirdisp;
    protected Decimal     ab90vlrdep;
    protected String      ab90du;
    protected Integer     ab90nv;

    /**
     * The lazy flag goes to the base class, and the version starts at 1. A lazy instance is not
     * filled here; the row is fetched on the first accessor call that checks isLazy.
     */
    public Ab90Base(Long ab90id, boolean lazy)
    {
        super(lazy);
        this.ab90id = ab90id;
        this.ab90versao = 1;
    }

    public Long getAb90id()
    {
        return ab90id;
    }

    public void setAb90id(Long ab90id)
    {
        this.ab90id = ab90id;
    }

    /**
     * On a lazy instance the first call loads the whole row, so it may hit the database and throws
     * MultitecRuntimeException if the record is not found.
     */
    public Integer getAb90versao()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90versao;
    }

    /**
     * Loading first makes the comparison use the stored value rather than an unfilled null. The
     * number passed to informeAlteracao is the property's index in propriedades plus one:
     * ab90versao sits at index 1 and reports 2, and ab90nome sits at index 4 and reports 5.
     * Without an id, as for a new record, nothing is reported.
     */
    public void setAb90versao(Integer ab90versao)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90versao, ab90versao))
        {
            informeAlteracao(2);
        }
        this.ab90versao = ab90versao;
    }

    public Aa65 getAa65()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.aa65;
    }

    /**
     * Accepts the Aa65Base type but stores it cast to Aa65, so an argument of another Aa65Base
     * subtype fails with ClassCastException. criaRelacionamentos finds this method by reflection
     * with the exact signature setAa65(Aa65Base), so renaming it or changing its parameter type
     * breaks that lookup.
     */
    public void setAa65(Aa65Base aa65)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.aa65, aa65))
        {
            informeAlteracao(3);
        }
        this.aa65 = (Aa65) aa65;
    }

    public String getAb90codigo()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90codigo;
    }

    public void setAb90codigo(String ab90codigo)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90codigo, ab90codigo))
        {
            informeAlteracao(4);
        }
        this.ab90codigo = ab90codigo;
    }

    public String getAb90nome()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90nome;
    }

    public void setAb90nome(String ab90nome)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90nome, ab90nome))
        {
            informeAlteracao(5);
        }
        this.ab90nome = ab90nome;
    }

    public Decimal getAb90limite0()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90limite0;
    }

    public void setAb90limite0(Decimal ab90limite0)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90limite0, ab90limite0))
        {
            informeAlteracao(6);
        }
        this.ab90limite0 = ab90limite0;
    }

    public Decimal getAb90limite1()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90limite1;
    }

    public void setAb90limite1(Decimal ab90limite1)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90limite1, ab90limite1))
        {
            informeAlteracao(7);
        }
        this.ab90limite1 = ab90limite1;
    }

    public Decimal getAb90limite2()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90limite2;
    }

    public void setAb90limite2(Decimal ab90limite2)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90limite2, ab90limite2))
        {
            informeAlteracao(8);
        }
        this.ab90limite2 = ab90limite2;
    }

    public Decimal getAb90limite3()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90limite3;
    }

    public void setAb90limite3(Decimal ab90limite3)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90limite3, ab90limite3))
        {
            informeAlteracao(9);
        }
        this.ab90limite3 = ab90limite3;
    }

    public Decimal getAb90limite4()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90limite4;
    }

    public void setAb90limite4(Decimal ab90limite4)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90limite4, ab90limite4))
        {
            informeAlteracao(10);
        }
        this.ab90limite4 = ab90limite4;
    }

    public Decimal getAb90limite5()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90limite5;
    }

    public void setAb90limite5(Decimal ab90limite5)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90limite5, ab90limite5))
        {
            informeAlteracao(11);
        }
        this.ab90limite5 = ab90limite5;
    }

    public Decimal getAb90taxa0()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90taxa0;
    }

    public void setAb90taxa0(Decimal ab90taxa0)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90taxa0, ab90taxa0))
        {
            informeAlteracao(12);
        }
        this.ab90taxa0 = ab90taxa0;
    }

    public Decimal getAb90taxa1()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90taxa1;
    }

    public void setAb90taxa1(Decimal ab90taxa1)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90taxa1, ab90taxa1))
        {
            informeAlteracao(13);
        }
        this.ab90taxa1 = ab90taxa1;
    }

    public Decimal getAb90taxa2()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90taxa2;
    }

    public void setAb90taxa2(Decimal ab90taxa2)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90taxa2, ab90taxa2))
        {
            informeAlteracao(14);
        }
        this.ab90taxa2 = ab90taxa2;
    }

    public Decimal getAb90taxa3()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90taxa3;
    }

    public void setAb90taxa3(Decimal ab90taxa3)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90taxa3, ab90taxa3))
        {
            informeAlteracao(15);
        }
        this.ab90taxa3 = ab90taxa3;
    }

    public Decimal getAb90taxa4()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90taxa4;
    }

    public void setAb90taxa4(Decimal ab90taxa4)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90taxa4, ab90taxa4))
        {
            informeAlteracao(16);
        }
        this.ab90taxa4 = ab90taxa4;
    }

    public Decimal getAb90taxa5()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90taxa5;
    }

    public void setAb90taxa5(Decimal ab90taxa5)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90taxa5, ab90taxa5))
        {
            informeAlteracao(17);
        }
        this.ab90taxa5 = ab90taxa5;
    }

    public Decimal getAb90deducao0()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90deducao0;
    }

    public void setAb90deducao0(Decimal ab90deducao0)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90deducao0, ab90deducao0))
        {
            informeAlteracao(18);
        }
        this.ab90deducao0 = ab90deducao0;
    }

    public Decimal getAb90deducao1()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90deducao1;
    }

    public void setAb90deducao1(Decimal ab90deducao1)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90deducao1, ab90deducao1))
        {
            informeAlteracao(19);
        }
        this.ab90deducao1 = ab90deducao1;
    }

    public Decimal getAb90deducao2()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90deducao2;
    }

    public void setAb90deducao2(Decimal ab90deducao2)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90deducao2, ab90deducao2))
        {
            informeAlteracao(20);
        }
        this.ab90deducao2 = ab90deducao2;
    }

    public Decimal getAb90deducao3()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90deducao3;
    }

    public void setAb90deducao3(Decimal ab90deducao3)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90deducao3, ab90deducao3))
        {
            informeAlteracao(21);
        }
        this.ab90deducao3 = ab90deducao3;
    }

    public Decimal getAb90deducao4()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90deducao4;
    }

    public void setAb90deducao4(Decimal ab90deducao4)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90deducao4, ab90deducao4))
        {
            informeAlteracao(22);
        }
        this.ab90deducao4 = ab90deducao4;
    }

    public Decimal getAb90deducao5()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90deducao5;
    }

    public void setAb90deducao5(Decimal ab90deducao5)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90deducao5, ab90deducao5))
        {
            informeAlteracao(23);
        }
        this.ab90deducao5 = ab90deducao5;
    }

    public Decimal getAb90limirdisp()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90limirdisp;
    }

    public void setAb90limirdisp(Decimal ab90limirdisp)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90limirdisp, ab90limirdisp))
        {
            informeAlteracao(24);
        }
        this.ab90limirdisp = ab90limirdisp;
    }

    public Decimal getAb90vlrdep()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90vlrdep;
    }

    public void setAb90vlrdep(Decimal ab90vlrdep)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90vlrdep, ab90vlrdep))
        {
            informeAlteracao(25);
        }
        this.ab90vlrdep = ab90vlrdep;
    }

    public String getAb90du()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90du;
    }

    public void setAb90du(String ab90du)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90du, ab90du))
        {
            informeAlteracao(26);
        }
        this.ab90du = ab90du;
    }

    public Integer getAb90nv()
    {
        if (isLazy())
        {
            loadLazy();
        }
        return this.ab90nv;
    }

    public void setAb90nv(Integer ab90nv)
    {
        if (isLazy())
        {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab90nv, ab90nv))
        {
            informeAlteracao(27);
        }
        this.ab90nv = ab90nv;
    }

    /**
     * Assigns fields directly, so nothing is reported as changed and no lazy load runs. Columns
     * are read at deslocamento plus the propriedades index. For example, with deslocamento 1,
     * ab90id comes from column 1, ab90nv from column 27 and the first custom field from column 28.
     */
    @Override
    public void ormQueryCreate(IResultSetControl rs, int deslocamento) throws Exception
    {
        ab90id = rs.getLong(deslocamento + 0);
        ab90versao = rs.getInteger(deslocamento + 1);
        // Builds a lazy Aa65 from the stored id, so reading this row does not query the related
        // record; that happens when the Aa65 is first used.
        aa65 = new Aa65(rs.getLong(deslocamento + 2), true);
        ab90codigo = rs.getString(deslocamento + 3);
        ab90nome = rs.getString(deslocamento + 4);
        ab90limite0 = rs.getDecimal(deslocamento + 5);
        ab90limite1 = rs.getDecimal(deslocamento + 6);
        ab90limite2 = rs.getDecimal(deslocamento + 7);
        ab90limite3 = rs.getDecimal(deslocamento + 8);
        ab90limite4 = rs.getDecimal(deslocamento + 9);
        ab90limite5 = rs.getDecimal(deslocamento + 10);
        ab90taxa0 = rs.getDecimal(deslocamento + 11);
        ab90taxa1 = rs.getDecimal(deslocamento + 12);
        ab90taxa2 = rs.getDecimal(deslocamento + 13);
        ab90taxa3 = rs.getDecimal(deslocamento + 14);
        ab90taxa4 = rs.getDecimal(deslocamento + 15);
        ab90taxa5 = rs.getDecimal(deslocamento + 16);
        ab90deducao0 = rs.getDecimal(deslocamento + 17);
        ab90deducao1 = rs.getDecimal(deslocamento + 18);
        ab90deducao2 = rs.getDecimal(deslocamento + 19);
        ab90deducao3 = rs.getDecimal(deslocamento + 20);
        ab90deducao4 = rs.getDecimal(deslocamento + 21);
        ab90deducao5 = rs.getDecimal(deslocamento + 22);
        ab90limirdisp = rs.getDecimal(deslocamento + 23);
        ab90vlrdep = rs.getDecimal(deslocamento + 24);
        ab90du = rs.getString(deslocamento + 25);
        ab90nv = rs.getInteger(deslocamento + 26);

        // Custom fields follow the 27 fixed columns in the order getCustomFields returns them. The
        // false flag passed to setCustomFieldValue is the same one ormDuplicarLazy uses when
        // filling values without going through setters.
        PropriedadeCustom[] custom = super.getCustomFields(getClass());
        if (custom != null)
        {
            for (int i = 0; i < custom.length; i++)
            {
                setCustomFieldValue(custom[i].getNome(), rs.getObject(deslocamento + 27 + i, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * Loads the row for this class and id and copies it in. isLazy is cleared only after the copy
     * succeeds, so a failed load leaves the instance lazy and the next accessor tries again.
     */
    private void loadLazy()
    {
        try
        {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            EntidadeMultitec eInstancia = dao.getInstancia(this.getClass(), this.getValorId());

            if (eInstancia == null)
            {
                // Thrown inside the try, so the catch below wraps it again; callers see the
                // generic message, with this not-found message in the cause.
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            }

            // The copy assigns fields directly instead of calling setters, which would call
            // loadLazy again while isLazy is still true and would report every field as changed.
            ormDuplicarLazy(eInstancia);
            isLazy = false;

        }
        catch (Exception e)
        {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * Copies every field reference from the loaded instance, so Decimal values and the Aa65 object
     * end up shared between both instances. Custom fields are copied by name with the same false
     * flag used in ormQueryCreate. The argument must be an Ab90, or the cast fails.
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec eLazy)
    {
        Ab90 ab = (Ab90) eLazy;

        this.ab90id = ab.ab90id;
        this.ab90versao = ab.ab90versao;
        this.aa65 = ab.aa65;
        this.ab90codigo = ab.ab90codigo;
        this.ab90nome = ab.ab90nome;
        this.ab90limite0 = ab.ab90limite0;
        this.ab90limite1 = ab.ab90limite1;
        this.ab90limite2 = ab.ab90limite2;
        this.ab90limite3 = ab.ab90limite3;
        this.ab90limite4 = ab.ab90limite4;
        this.ab90limite5 = ab.ab90limite5;
        this.ab90taxa0 = ab.ab90taxa0;
        this.ab90taxa1 = ab.ab90taxa1;
        this.ab90taxa2 = ab.ab90taxa2;
        this.ab90taxa3 = ab.ab90taxa3;
        this.ab90taxa4 = ab.ab90taxa4;
        this.ab90taxa5 = ab.ab90taxa5;
        this.ab90deducao0 = ab.ab90deducao0;
        this.ab90deducao1 = ab.ab90deducao1;
        this.ab90deducao2 = ab.ab90deducao2;
        this.ab90deducao3 = ab.ab90deducao3;
        this.ab90deducao4 = ab.ab90deducao4;
        this.ab90deducao5 = ab.ab90deducao5;
        this.ab90limirdisp = ab.ab90limirdisp;
        this.ab90vlrdep = ab.ab90vlrdep;
        this.ab90du = ab.ab90du;
        this.ab90nv = ab.ab90nv;

        PropriedadeCustom[] custom = super.getCustomFields(getClass());
        if (custom != null)
        {
            for (int i = 0; i < custom.length; i++)
            {
                setCustomFieldValue(custom[i].getNome(), ab.getCustomFieldValue(custom[i].getNome()), false);
            }
        }
    }

    /**
     * The array is sized from ormGetPropriedades, which passes the fixed properties through
     * criaPropriedadesAgrupadas when custom fields exist. Custom values go to slot 27 + i, so that
     * array must leave room for them. Getters are used, so a lazy instance loads before its values
     * are read.
     */
    @Override
    public Object[] ormGetValores()
    {
        Object[] valores = new Object[ormGetPropriedades().length];
        valores[0] = getAb90id();
        valores[1] = getAb90versao();
        // Only the related id is stored, matching the BIGINT column ab90empresa; a null Aa65 gives
        // null.
        valores[2] = getAa65() == null ? null : getAa65().getValorId();
        valores[3] = getAb90codigo();
        valores[4] = getAb90nome();
        valores[5] = getAb90limite0();
        valores[6] = getAb90limite1();
        valores[7] = getAb90limite2();
        valores[8] = getAb90limite3();
        valores[9] = getAb90limite4();
        valores[10] = getAb90limite5();
        valores[11] = getAb90taxa0();
        valores[12] = getAb90taxa1();
        valores[13] = getAb90taxa2();
        valores[14] = getAb90taxa3();
        valores[15] = getAb90taxa4();
        valores[16] = getAb90taxa5();
        valores[17] = getAb90deducao0();
        valores[18] = getAb90deducao1();
        valores[19] = getAb90deducao2();
        valores[20] = getAb90deducao3();
        valores[21] = getAb90deducao4();
        valores[22] = getAb90deducao5();
        valores[23] = getAb90limirdisp();
        valores[24] = getAb90vlrdep();
        valores[25] = getAb90du();
        valores[26] = getAb90nv();

        PropriedadeCustom[] custom = super.getCustomFields(getClass());
        if (custom != null)
        {
            for (int i = 0; i < custom.length; i++)
            {
                valores[27 + i] = getCustomFieldValue(custom[i].getNome());
            }
        }

        return valores;
    }

    @Override
    public String getCampoId()
    {
        return "ab90id";
    }

    @Override
    public Long getValorId()
    {
        return this.ab90id;
    }

    /**
     * Sets the id without loading lazy data or reporting a change, unlike the ordinary setters.
     */
    @Override
    public void ormSetValorId(Long id)
    {
        this.ab90id = id;
    }

    @Override
    public String ormGetCampoVersao()
    {
        return "ab90versao";
    }

    /**
     * Goes through the setter, so a lazy instance loads and, once the id is set, a differing
     * version is reported as change 2.
     */
    @Override
    public void ormSetValorVersao(int versao)
    {
        setAb90versao(versao);
    }

    /**
     * Reads the field directly, without the lazy load the getter does, and unboxes it to int.
     */
    @Override
    public int ormGetValorVersao()
    {
        return ab90versao;
    }

    /**
     * Without custom fields this returns the shared array itself; with them, the grouped result
     * from criaPropriedadesAgrupadas, which ormGetValores uses for its length.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades()
    {
        if (super.getCustomFields(getClass()) != null)
        {
            return criaPropriedadesAgrupadas(propriedades);
        }
        else
        {
            return propriedades;
        }
    }

    @Override
    public String ormGetSequenceName()
    {
        return "ab_sequence";
    }

    /**
     * The id is the first column of this entity's block, so its index is the block position plus
     * 0.
     */
    @Override
    public int ormGetIndexId(int posicao)
    {
        return posicao + 0;
    }

    /**
     * Accepts every record; nothing here throws ValidacaoCadastroException.
     */
    @Override
    public void validar() throws ValidacaoCadastroException
    {
    }

    /**
     * Builds the one relationship: join name "aa65", linking this entity's ab90empresa column to
     * aa65id on Aa65, with setAa65 as the method that receives the related entity. A failed
     * reflective lookup is wrapped in RuntimeException. The returned list is unmodifiable, so the
     * cached joins cannot be altered by callers.
     */
    private List<Relacionamento> criaRelacionamentos()
    {
        List<Relacionamento> lista = new ArrayList<Relacionamento>(1);
        try
        {

            Relacionamento relac;

            relac = new Relacionamento();
            relac = new Relacionamento();
            relac.setJoinName("aa65");
            relac.setEntidadeDoParametro(new Aa65());
            relac.setColunaObjeto("ab90empresa");
            relac.setColunaParametro("aa65id");
            // getMethod searches public methods of the runtime class, so an override of setAa65 in
            // a subclass is the one found.
            relac.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
            lista.add(relac);

        }
        catch (Exception e)
        {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }

        return Collections.unmodifiableList(lista);
    }

    /**
     * Builds the list on the first call and returns the same cached list afterwards.
     */
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos()
    {
        if (joins == null)
        {
            joins = criaRelacionamentos();
        }
        return joins;
    }

    /**
     * Returns null rather than an empty list, so callers must check for null.
     */
    @Override
    public List<Collection> ormGetRegistrosCascade()
    {
        return null;
    }

    /**
     * Matches join names ignoring case, so "AA65" and "aa65" both find the Aa65 relationship. An
     * unknown name returns null rather than throwing.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception
    {
        if (joins == null)
        {
            joins = criaRelacionamentos();
        }
        for (Relacionamento join : joins)
        {
            if (join.getJoinName().equalsIgnoreCase(nome))
            {
                return join;
            }
        }
        return null;
    }

    /**
     * Returns a new modifiable list on each call, holding only the cached relationships flagged as
     * cascade joins.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade()
    {
        if (joins == null)
        {
            joins = criaRelacionamentos();
        }
        List<Relacionamento> casoes = new ArrayList<Relacionamento>();
        for (Relacionamento relacionamento : joins)
        {
            if (relacionamento.isCascadeJoin())
            {
                casoes.add(relacionamento);
            }
        }
        return casoes;
    }

    /**
     * Equality rests only on the related Aa65 id and ab90codigo, not on ab90id. For example, two
     * records with company id 10 and code "X" are equal even if their own ids differ. This
     * instance is loaded first because its fields are read directly; the other is read through
     * getters, which load it if it is lazy.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }

        if (this == obj)
        {
            return true;
        }
        if (null == obj)
        {
            return false;
        }
        // Requires exactly the same runtime class, which makes the cast to Ab90 below succeed when
        // both objects are Ab90.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final Ab90 other = (Ab90) obj;
        if (aa65 == null)
        {
            if (other.getAa65() != null)
            {
                return false;
            }
        }
        else
        {
            if (other.getAa65() == null)
            {
                return false;
            }
            else
            {
                if (aa65.getValorId() == null)
                {
                    if (other.getAa65().getValorId() != null)
                    {
                        return false;
                    }
                }
                else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
                {
                    return false;
                }
            }
        }
        if (ab90codigo == null)
        {
            if (other.getAb90codigo() != null)
            {
                return false;
            }
        }
        else if (!ab90codigo.equals(other.getAb90codigo()))
        {
            return false;
        }


        return true;
    }

    /**
     * Hashes the concatenation of the Aa65 id and the code, the same two values equals compares,
     * so equal objects get equal hashes. For example, id 10 and code "X" give "10X". Id 1 with
     * code "0X" gives the same string, which only causes a collision, not equality.
     */
    @Override
    public int hashCode()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }

        StringBuffer s = new StringBuffer("");
        s.append(aa65 != null && aa65.getValorId() != null ? (Object) aa65.getValorId() : "");
        s.append(ab90codigo == null ? "" : ab90codigo);
        return s.toString().hashCode();
    }

    /**
     * Builds text such as "ab90id=5;ab90versao=1;ab90empresa=10;...", with the Aa65 shown by its
     * id. It loops over the fixed propriedades only, so custom field values are left out of the
     * text.
     */
    @Override
    public String toString()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }

        int i = 0;
        StringBuilder sb = new StringBuilder();
        // Values come from ormGetValores by the same index as propriedades, which keeps each name
        // next to its own value.
        Object[] vr = ormGetValores();
        for (PropriedadeVO p : propriedades)
        {
            if (i != 0)
            {
                sb.append(";");
            }
            sb.append(p.getNome()).append("=").append(vr[i]);
            i++;
        }
        return sb.toString();
    }
}
