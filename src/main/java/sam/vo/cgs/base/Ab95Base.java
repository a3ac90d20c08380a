/*
 * Holds one record of twenty-six columns plus optional custom fields, and supplies the hooks that
 * the EntidadeMultitec persistence layer calls to read, copy, write, version and join it.
 * ormQueryCreate fills the fields from a result set by column position and turns the foreign-key
 * columns into id-only lazy objects. ormGetValores goes the other way, producing values in the
 * same order with related entities reduced to their ids. An instance built with lazy set holds
 * only its id until any getter other than getAb95id runs; loadLazy then fetches the stored record
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters on a record that has
 * an id report each real change by position, and the join descriptors are built on first request
 * and cached in joins.
 */
package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import cadastro.Ab041;
import cadastro.Ab93;
import cadastro.Ab95;

public abstract class Ab95Base extends EntidadeMultitec
{

    /**
     * Column descriptors in the order that every positional method depends on. An entry's index
     * here is its result-set column minus offset in ormQueryCreate, its slot in ormGetValores, and
     * one less than the number its setter passes to informeAlteracao, so inserting or reordering
     * an entry means changing all of these together. When custom fields exist, ormQueryCreate and
     * ormGetValores place them from index 26 onward.
     */
    PropriedadeVO[] propriedades = {new PropriedadeVO("ab95id",java.sql.Types.BIGINT),new PropriedadeVO("ab95versao",java.sql.Types.INTEGER),new PropriedadeVO("ab95empresa",java.sql.Types.BIGINT),new PropriedadeVO("ab95codigo",java.sql.Types.VARCHAR),new PropriedadeVO("ab95nome",java.sql.Types.VARCHAR),new PropriedadeVO("ab95rais",java.sql.Types.VARCHAR),new PropriedadeVO("ab95fgts",java.sql.Types.VARCHAR),new PropriedadeVO("ab95esocial",java.sql.Types.VARCHAR),new PropriedadeVO("ab95homolognet",java.sql.Types.VARCHAR),new PropriedadeVO("ab95everend",java.sql.Types.BIGINT),new PropriedadeVO("ab95evedesc",java.sql.Types.BIGINT),new PropriedadeVO("ab95everend131",java.sql.Types.BIGINT),new PropriedadeVO("ab95evedesc131",java.sql.Types.BIGINT),new PropriedadeVO("ab95everend132",java.sql.Types.BIGINT),new PropriedadeVO("ab95evedesc132",java.sql.Types.BIGINT),new PropriedadeVO("ab95formula",java.sql.Types.BIGINT),new PropriedadeVO("ab95pagar13",java.sql.Types.INTEGER),new PropriedadeVO("ab95pagarfer",java.sql.Types.INTEGER),new PropriedadeVO("ab95pagaradic",java.sql.Types.INTEGER),new PropriedadeVO("ab95pagarinsalub",java.sql.Types.INTEGER),new PropriedadeVO("ab95pagarpericul",java.sql.Types.INTEGER),new PropriedadeVO("ab95atualpa",java.sql.Types.INTEGER),new PropriedadeVO("ab95obs",java.sql.Types.VARCHAR),new PropriedadeVO("ab95di",(91)),new PropriedadeVO("ab95du",java.sql.Types.VARCHAR),new PropriedadeVO("ab95nv",java.sql.Types.INTEGER)};
    /**
     * Campo principal de chave primária
     */
    protected java.lang.Long ab95id;
    /**
     * Controle de versão da transação.
     */
    protected java.lang.Integer ab95versao;
    /**
     * Empresa (ab95empresa)
     * @see sam.vo.cadastro.Aa65
     */
    protected sam.vo.cadastro.Aa65 aa65;
    /**
     * Together with the company id, this is the only data that equals and hashCode compare, so it
     * decides record identity there.
     */
    protected java.lang.String ab95codigo;
    protected java.lang.String ab95nome;
    protected java.lang.String ab95rais;
    protected java.lang.String ab95fgts;
    protected java.lang.String ab95esocial;
    protected java.lang.String ab95homolognet;
    /**
     * @see cadastro.Ab93
     */
    protected cadastro.Ab93 ab93ByAb95everend;
    /**
     * @see cadastro.Ab93
     */
    protected cadastro.Ab93 ab93ByAb95evedesc;
    /**
     * @see cadastro.Ab93
     */
    protected cadastro.Ab93 ab93ByAb95everend131;
    /**
     * @see cadastro.Ab93
     */
    protected cadastro.Ab93 ab93ByAb95evedesc131;
    /**
     * @see cadastro.Ab93
     */
    protected cadastro.Ab93 ab93ByAb95everend132;
    /**
     * @see cadastro.Ab93
     */
    protected cadastro.Ab93 ab93ByAb95evedesc132;
    /**
     * Formula de calculo (ab95formula).
     * @see cadastro.Ab041
     */
    protected cadastro.Ab041 ab041;
    protected java.lang.Integer ab95pagar13;
    protected java.lang.Integer ab95pagarfer;
    protected java.lang.Integer ab95pagaradic;
    protected java.lang.Integer ab95pagarinsalub;
    protected java.lang.Integer ab95pagarpericul;
    protected java.lang.Integer ab95atualpa;
    protected java.lang.String ab95obs;
    /**
     * Data do Cadastro
     */
    protected java.util.Date ab95di;
    /**
     * Usuário que cadastrou a entidade
     */
    protected java.lang.String ab95du;
    protected java.lang.Integer ab95nv;
    /**
     * Cache for criaRelacionamentos, filled on the first call of ormGetAllRelacionamentos,
     * ormGetRelacionamentoByName or ormGetRelacionamentosCascade and then shared by all three.
     */
    private java.util.List<Relacionamento> joins;

    /**
     * Stores only the id and a starting version of 1. With lazy true the other fields stay null
     * until the first loading getter triggers loadLazy, which also replaces the version with the
     * stored one.
     */
    public Ab95Base(java.lang.Long id, boolean lazy)
    {
                super(lazy);
        this.ab95id=id;
    	this.ab95versao=1;
        
    }

    /**
     * Reads the field without loading, so the id of a lazy instance is available without a
     * database query.
     */
    public java.lang.Long getAb95id()
    {
        return this.ab95id;
    }

    /**
     * Changes the id without loading the record and without reporting a change, unlike the other
     * setters.
     */
    public void setAb95id(java.lang.Long param)
    {
        this.ab95id = param;
    }

    /**
     * Like every getter after it, loads a still-lazy instance first, so a call may query the
     * database and may throw MultitecRuntimeException if the record can't be read.
     */
    public java.lang.Integer getAb95versao()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab95versao;
    }

    /**
     * Pattern for every setter below: load a lazy instance first so the old value is the stored
     * one, then report a change only when the record has an id and isEquals finds a difference.
     * The number passed is the field's index in propriedades plus one, here 2 for ab95versao at
     * index 1. A record without an id gets no change report.
     */
    public void setAb95versao(java.lang.Integer param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab95versao, param)))
        {
            this.informeAlteracao(2);
        }
        // The assignment runs whether or not a change was reported, so a record without an id
        // still receives its values.
        this.ab95versao = param;
    }

    public sam.vo.cadastro.Aa65 getAa65()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.aa65;
    }

    /**
     * Accepts the base type but stores it cast to sam.vo.cadastro.Aa65, so the argument must be
     * that class, a subclass of it, or null, or the cast throws ClassCastException. Reports
     * position 3.
     */
    public void setAa65(sam.vo.cas.base.Aa65Base param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.aa65, param)))
        {
            this.informeAlteracao(3);
        }
        this.aa65 = (sam.vo.cadastro.Aa65)param;
    }

    public java.lang.String getAb95codigo()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab95codigo;
    }

    public void setAb95codigo(java.lang.String param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab95codigo, param)))
        {
            this.informeAlteracao(4);
        }
        this.ab95codigo = param;
    }

    public java.lang.String getAb95nome()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab95nome;
    }

    public void setAb95nome(java.lang.String param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab95nome, param)))
        {
            this.informeAlteracao(5);
        }
        this.ab95nome = param;
    }

    public java.lang.String getAb95rais()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab95rais;
    }

    public void setAb95rais(java.lang.String param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab95rais, param)))
        {
            this.informeAlteracao(6);
        }
        this.ab95rais = param;
    }

    public java.lang.String getAb95fgts()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab95fgts;
    }

    public void setAb95fgts(java.lang.String param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab95fgts, param)))
        {
            this.informeAlteracao(7);
        }
        this.ab95fgts = param;
    }

    public java.lang.String getAb95esocial()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab95esocial;
    }

    public void setAb95esocial(java.lang.String param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab95esocial, param)))
        {
            this.informeAlteracao(8);
        }
        this.ab95esocial = param;
    }

    public java.lang.String getAb95homolognet()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab95homolognet;
    }

    public void setAb95homolognet(java.lang.String param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab95homolognet, param)))
        {
            this.informeAlteracao(9);
        }
        this.ab95homolognet = param;
    }

    public cadastro.Ab93 getAb93ByAb95everend()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab93ByAb95everend;
    }

    /**
     * Same cast rule as setAa65, here to cadastro.Ab93. The six Ab93 setters differ only in their
     * field and in the position they report, 10 through 15.
     */
    public void setAb93ByAb95everend(sam.vo.cgs.base.Ab93Base param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab93ByAb95everend, param)))
        {
            this.informeAlteracao(10);
        }
        this.ab93ByAb95everend = (cadastro.Ab93)param;
    }

    public cadastro.Ab93 getAb93ByAb95evedesc()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab93ByAb95evedesc;
    }

    public void setAb93ByAb95evedesc(sam.vo.cgs.base.Ab93Base param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab93ByAb95evedesc, param)))
        {
            this.informeAlteracao(11);
        }
        this.ab93ByAb95evedesc = (cadastro.Ab93)param;
    }

    public cadastro.Ab93 getAb93ByAb95everend131()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab93ByAb95everend131;
    }

    public void setAb93ByAb95everend131(sam.vo.cgs.base.Ab93Base param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab93ByAb95everend131, param)))
        {
            this.informeAlteracao(12);
        }
        this.ab93ByAb95everend131 = (cadastro.Ab93)param;
    }

    public cadastro.Ab93 getAb93ByAb95evedesc131()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab93ByAb95evedesc131;
    }

    public void setAb93ByAb95evedesc131(sam.vo.cgs.base.Ab93Base param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab93ByAb95evedesc131, param)))
        {
            this.informeAlteracao(13);
        }
        this.ab93ByAb95evedesc131 = (cadastro.Ab93)param;
    }

    public cadastro.Ab93 getAb93ByAb95everend132()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab93ByAb95everend132;
    }

    public void setAb93ByAb95everend132(sam.vo.cgs.base.Ab93Base param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab93ByAb95everend132, param)))
        {
            this.informeAlteracao(14);
        }
        this.ab93ByAb95everend132 = (cadastro.Ab93)param;
    }

    public cadastro.Ab93 getAb93ByAb95evedesc132()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab93ByAb95evedesc132;
    }

    public void setAb93ByAb95evedesc132(sam.vo.cgs.base.Ab93Base param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab93ByAb95evedesc132, param)))
        {
            this.informeAlteracao(15);
        }
        this.ab93ByAb95evedesc132 = (cadastro.Ab93)param;
    }

    public cadastro.Ab041 getAb041()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab041;
    }

    /**
     * Casts to cadastro.Ab041 and reports position 16, the formula column's index plus one.
     */
    public void setAb041(sam.vo.cgs.base.Ab041Base param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab041, param)))
        {
            this.informeAlteracao(16);
        }
        this.ab041 = (cadastro.Ab041)param;
    }

    public java.lang.Integer getAb95pagar13()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab95pagar13;
    }

    public void setAb95pagar13(java.lang.Integer param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab95pagar13, param)))
        {
            this.informeAlteracao(17);
        }
        this.ab95pagar13 = param;
    }

    public java.lang.Integer getAb95pagarfer()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab95pagarfer;
    }

    public void setAb95pagarfer(java.lang.Integer param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab95pagarfer, param)))
        {
            this.informeAlteracao(18);
        }
        this.ab95pagarfer = param;
    }

    public java.lang.Integer getAb95pagaradic()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab95pagaradic;
    }

    public void setAb95pagaradic(java.lang.Integer param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab95pagaradic, param)))
        {
            this.informeAlteracao(19);
        }
        this.ab95pagaradic = param;
    }

    public java.lang.Integer getAb95pagarinsalub()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab95pagarinsalub;
    }

    public void setAb95pagarinsalub(java.lang.Integer param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab95pagarinsalub, param)))
        {
            this.informeAlteracao(20);
        }
        this.ab95pagarinsalub = param;
    }

    public java.lang.Integer getAb95pagarpericul()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab95pagarpericul;
    }

    public void setAb95pagarpericul(java.lang.Integer param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab95pagarpericul, param)))
        {
            this.informeAlteracao(21);
        }
        this.ab95pagarpericul = param;
    }

    public java.lang.Integer getAb95atualpa()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab95atualpa;
    }

    public void setAb95atualpa(java.lang.Integer param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab95atualpa, param)))
        {
            this.informeAlteracao(22);
        }
        this.ab95atualpa = param;
    }

    public java.lang.String getAb95obs()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab95obs;
    }

    public void setAb95obs(java.lang.String param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab95obs, param)))
        {
            this.informeAlteracao(23);
        }
        this.ab95obs = param;
    }

    public java.util.Date getAb95di()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab95di;
    }

    /**
     * Stores the java.util.Date as given; ormGetValores converts it when producing the write
     * values.
     */
    public void setAb95di(java.util.Date param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab95di, param)))
        {
            this.informeAlteracao(24);
        }
        this.ab95di = param;
    }

    public java.lang.String getAb95du()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab95du;
    }

    public void setAb95du(java.lang.String param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab95du, param)))
        {
            this.informeAlteracao(25);
        }
        this.ab95du = param;
    }

    public java.lang.Integer getAb95nv()
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        return this.ab95nv;
    }

    /**
     * Reports 26, the last fixed position, matching the final propriedades entry.
     */
    public void setAb95nv(java.lang.Integer param)
    {
        if (this.isLazy())
        {
            this.loadLazy();
        }
        if ((this.getValorId()!=null) && (!isEquals(this.ab95nv, param)))
        {
            this.informeAlteracao(26);
        }
        this.ab95nv = param;
    }

    /**
     * Fills every field from the current row, with ab95id at column offset and each later field in
     * the next column, in propriedades order. The offset lets this row sit inside a wider joined
     * result: with offset 10, ab95codigo comes from column 13 and the first custom field from
     * column 36. Fields are assigned directly and no setter runs, so nothing is reported as
     * changed.
     */
    @Override
    public void ormQueryCreate(IResultSetControl control, int offset) throws Exception
    {
        this.ab95id = control.getLong(0+offset);
        this.ab95versao = control.getInteger(1+offset);
        // The company object is built from the column value without a null test, so aa65 is
        // non-null afterwards even when the column is null. The references below are instead left
        // null for a null column.
        this.aa65 = new Aa65(control.getLong(2+offset),true);
        this.ab95codigo = control.getString(3+offset);
        this.ab95nome = control.getString(4+offset);
        this.ab95rais = control.getString(5+offset);
        this.ab95fgts = control.getString(6+offset);
        this.ab95esocial = control.getString(7+offset);
        this.ab95homolognet = control.getString(8+offset);
        // Each reference column becomes an id-only lazy Ab93 that loads itself on first use, or
        // null when the column is null. The column is read twice, once for the test and once for
        // the constructor.
        this.ab93ByAb95everend = control.getLong(9+offset) == null?null:new Ab93(control.getLong(9+offset),true);
        this.ab93ByAb95evedesc = control.getLong(10+offset) == null?null:new Ab93(control.getLong(10+offset),true);
        this.ab93ByAb95everend131 = control.getLong(11+offset) == null?null:new Ab93(control.getLong(11+offset),true);
        this.ab93ByAb95evedesc131 = control.getLong(12+offset) == null?null:new Ab93(control.getLong(12+offset),true);
        this.ab93ByAb95everend132 = control.getLong(13+offset) == null?null:new Ab93(control.getLong(13+offset),true);
        this.ab93ByAb95evedesc132 = control.getLong(14+offset) == null?null:new Ab93(control.getLong(14+offset),true);
        this.ab041 = control.getLong(15+offset) == null?null:new Ab041(control.getLong(15+offset),true);
        this.ab95pagar13 = control.getInteger(16+offset);
        this.ab95pagarfer = control.getInteger(17+offset);
        this.ab95pagaradic = control.getInteger(18+offset);
        this.ab95pagarinsalub = control.getInteger(19+offset);
        this.ab95pagarpericul = control.getInteger(20+offset);
        this.ab95atualpa = control.getInteger(21+offset);
        this.ab95obs = control.getString(22+offset);
        this.ab95di = control.getDate(23+offset);
        this.ab95du = control.getString(24+offset);
        this.ab95nv = control.getInteger(25+offset);
        // Custom fields are read after the 26 fixed columns, in the order getCustomFields returns
        // them, and untyped through MultiSQLType.NO_TYPED.
        PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
        if (customs != null)
        {
            for (int x=0;x<customs.length;x++)
            {
                setCustomFieldValue(customs[x].getNome(), control.getObject(26+x+offset, MultiSQLType.NO_TYPED), false);
            }
        }
    }
    /**
     * Replaces a lazy instance's content with the stored record found by runtime class and
     * getValorId, then clears isLazy so later getters skip the query. Any failure, including the
     * not-found exception thrown inside the same try, reaches the caller as
     * MultitecRuntimeException with the message "Erro ao carregar registro Lazy." and the original
     * exception as its cause.
     */
    private void loadLazy()
    {
        try
        {
            EntidadeMultitec vo = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
            if (vo == null)
            {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
            }
            // ormDuplicarLazy runs while isLazy is still set. Its copies read fields directly
            // rather than through the getters, which would call loadLazy again at this point.
            this.ormDuplicarLazy(vo);
            this.isLazy=false;
        }
        catch (Exception e)
        {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
        }
    }
    /**
     * Copies every persisted field and custom value from another instance, which must be an Ab95
     * for the cast to succeed. Related entities are assigned by reference, so afterwards both
     * instances point at the same Aa65, Ab93 and Ab041 objects.
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec entidade)
    {
        Ab95 ret = (Ab95)entidade;
        this.ab95id=ret.ab95id;
        this.ab95versao=ret.ab95versao;
        this.aa65=ret.aa65;
        this.ab95codigo=ret.ab95codigo;
        this.ab95nome=ret.ab95nome;
        this.ab95rais=ret.ab95rais;
        this.ab95fgts=ret.ab95fgts;
        this.ab95esocial=ret.ab95esocial;
        this.ab95homolognet=ret.ab95homolognet;
        this.ab93ByAb95everend=ret.ab93ByAb95everend;
        this.ab93ByAb95evedesc=ret.ab93ByAb95evedesc;
        this.ab93ByAb95everend131=ret.ab93ByAb95everend131;
        this.ab93ByAb95evedesc131=ret.ab93ByAb95evedesc131;
        this.ab93ByAb95everend132=ret.ab93ByAb95everend132;
        this.ab93ByAb95evedesc132=ret.ab93ByAb95evedesc132;
        this.ab041=ret.ab041;
        this.ab95pagar13=ret.ab95pagar13;
        this.ab95pagarfer=ret.ab95pagarfer;
        this.ab95pagaradic=ret.ab95pagaradic;
        this.ab95pagarinsalub=ret.ab95pagarinsalub;
        this.ab95pagarpericul=ret.ab95pagarpericul;
        this.ab95atualpa=ret.ab95atualpa;
        this.ab95obs=ret.ab95obs;
        this.ab95di=ret.ab95di;
        this.ab95du=ret.ab95du;
        this.ab95nv=ret.ab95nv;
        // Custom values are copied by name, for the custom names configured for this class.
        PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
        if (customs != null)
        {
            for (int x=0;x<customs.length;x++)
            {
                setCustomFieldValue(customs[x].getNome(), ret.getCustomFieldValue(customs[x].getNome()), false);
            }
        }
    }

    /**
     * Builds the write-side values in propriedades order, sized by ormGetPropriedades so that
     * custom values fit after slot 25. Values come through the getters, so calling this on a lazy
     * instance loads it first. With two custom fields the array has 28 slots, and those fields
     * land in slots 26 and 27.
     */
    @Override
    public Object[] ormGetValores()
    {
        Object[] valores = new Object[this.ormGetPropriedades().length];
        valores[0] = this.getAb95id();
        valores[1] = this.getAb95versao();
        // Each reference is reduced to its id, and a null reference writes null.
        valores[2] = this.getAa65()==null?null:this.getAa65().getValorId();
        valores[3] = this.getAb95codigo();
        valores[4] = this.getAb95nome();
        valores[5] = this.getAb95rais();
        valores[6] = this.getAb95fgts();
        valores[7] = this.getAb95esocial();
        valores[8] = this.getAb95homolognet();
        valores[9] = this.getAb93ByAb95everend()==null?null:this.getAb93ByAb95everend().getValorId();
        valores[10] = this.getAb93ByAb95evedesc()==null?null:this.getAb93ByAb95evedesc().getValorId();
        valores[11] = this.getAb93ByAb95everend131()==null?null:this.getAb93ByAb95everend131().getValorId();
        valores[12] = this.getAb93ByAb95evedesc131()==null?null:this.getAb93ByAb95evedesc131().getValorId();
        valores[13] = this.getAb93ByAb95everend132()==null?null:this.getAb93ByAb95everend132().getValorId();
        valores[14] = this.getAb93ByAb95evedesc132()==null?null:this.getAb93ByAb95evedesc132().getValorId();
        valores[15] = this.getAb041()==null?null:this.getAb041().getValorId();
        valores[16] = this.getAb95pagar13();
        valores[17] = this.getAb95pagarfer();
        valores[18] = this.getAb95pagaradic();
        valores[19] = this.getAb95pagarinsalub();
        valores[20] = this.getAb95pagarpericul();
        valores[21] = this.getAb95atualpa();
        valores[22] = this.getAb95obs();
        // Converted to java.sql.Date carrying the same millisecond value.
        valores[23] = this.getAb95di()==null?null:new java.sql.Date(this.getAb95di().getTime());
        valores[24] = this.getAb95du();
        valores[25] = this.getAb95nv();
        PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
        if (customs != null)
        {
            for (int x=0;x<customs.length;x++)
            {
                valores[26+x] = this.getCustomFieldValue(customs[x].getNome());
            }
        }
        return valores;
    }

    @Override
    public String getCampoId()
    {
        return "ab95id";
    }

    /**
     * Returns the field without loading, which loadLazy and the setters rely on: if this loaded a
     * lazy instance, loadLazy would call itself through it.
     */
    @Override
    public Long getValorId()
    {
        return this.ab95id;
    }
    @Override
    public void ormSetValorId(Long id)
    {
        this.ab95id=id;
    }

    @Override
    public String ormGetCampoVersao()
    {
    	return "ab95versao";
    }
    /**
     * Goes through setAb95versao, so on a record with an id a new version number is reported at
     * position 2 like any other edit.
     */
    @Override
    public void ormSetValorVersao(int versao)
    {
    	this.setAb95versao(versao);
    }
    /**
     * Unboxes the field without loading; the constructor starts it at 1, so a new instance returns
     * 1.
     */
    @Override
    public int ormGetValorVersao()
    {
    	return this.ab95versao.intValue();
    }

    /**
     * Without custom fields, returns the fixed 26-entry array. With them, returns the grouped
     * array from criaPropriedadesAgrupadas, whose length then sizes ormGetValores.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades()
    {
        PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
        if (customs != null)
        {
            return super.criaPropriedadesAgrupadas(propriedades);
        }
        return this.propriedades;
    }

    /**
     * Fixed sequence name handed to the base class, the same for every instance.
     */
    @Override
    public String ormGetSequenceName()
    {
        return "ab_sequence";
    }

    /**
     * The id is the first column of this entity's block, so its index is the offset itself, as in
     * ormQueryCreate.
     */
    @Override
    public int ormGetIndexId(int offset)
    {
        return 0+offset;
    }
    // ####### RELACIONAMENTOS #######
    private java.util.List<Relacionamento> criaRelacionamentos()
    {
        // Describes the eight joins from this record's foreign-key columns to the referenced id
        // columns: ab95empresa to aa65id, the six Ab93 reference columns to ab93id, and
        // ab95formula to ab041id. Each entry also holds the public setter, looked up by reflection
        // on the runtime class, that receives the joined entity. If getMethod finds no such
        // setter, the failure surfaces as a RuntimeException.
        java.util.List<Relacionamento> ret = new java.util.ArrayList<Relacionamento>(8);
        try
        {
                Relacionamento rel;
                rel = new Relacionamento();

                rel=new Relacionamento();

                rel.setJoinName("aa65");
                rel.setEntidadeDoParametro(new Aa65());
                rel.setColunaObjeto("ab95empresa");
                rel.setColunaParametro("aa65id");
                rel.setMetodo(this.getClass().getMethod("setAa65",sam.vo.cas.base.Aa65Base.class));
                ret.add(rel);

                Relacionamento relacionamento = new Relacionamento();

                relacionamento.setJoinName("ab93ByAb95everend");
                relacionamento.setEntidadeDoParametro(new Ab93());
                relacionamento.setColunaObjeto("ab95everend");
                relacionamento.setColunaParametro("ab93id");
                relacionamento.setMetodo(this.getClass().getMethod("setAb93ByAb95everend",sam.vo.cgs.base.Ab93Base.class));
                ret.add(relacionamento);

                Relacionamento relacionamento1 = new Relacionamento();

                relacionamento1.setJoinName("ab93ByAb95evedesc");
                relacionamento1.setEntidadeDoParametro(new Ab93());
                relacionamento1.setColunaObjeto("ab95evedesc");
                relacionamento1.setColunaParametro("ab93id");
                relacionamento1.setMetodo(this.getClass().getMethod("setAb93ByAb95evedesc",sam.vo.cgs.base.Ab93Base.class));
                ret.add(relacionamento1);

                Relacionamento relacionamento2 = new Relacionamento();

                relacionamento2.setJoinName("ab93ByAb95everend131");
                relacionamento2.setEntidadeDoParametro(new Ab93());
                relacionamento2.setColunaObjeto("ab95everend131");
                relacionamento2.setColunaParametro("ab93id");
                relacionamento2.setMetodo(this.getClass().getMethod("setAb93ByAb95everend131",sam.vo.cgs.base.Ab93Base.class));
                ret.add(relacionamento2);

                Relacionamento relacionamento3 = new Relacionamento();

                relacionamento3.setJoinName("ab93ByAb95evedesc131");
                relacionamento3.setEntidadeDoParametro(new Ab93());
                relacionamento3.setColunaObjeto("ab95evedesc131");
                relacionamento3.setColunaParametro("ab93id");
                relacionamento3.setMetodo(this.getClass().getMethod("setAb93ByAb95evedesc131",sam.vo.cgs.base.Ab93Base.class));
                ret.add(relacionamento3);

                Relacionamento relacionamento4 = new Relacionamento();

                relacionamento4.setJoinName("ab93ByAb95everend132");
                relacionamento4.setEntidadeDoParametro(new Ab93());
                relacionamento4.setColunaObjeto("ab95everend132");
                relacionamento4.setColunaParametro("ab93id");
                relacionamento4.setMetodo(this.getClass().getMethod("setAb93ByAb95everend132",sam.vo.cgs.base.Ab93Base.class));
                ret.add(relacionamento4);

                Relacionamento relacionamento5 = new Relacionamento();

                relacionamento5.setJoinName("ab93ByAb95evedesc132");
                relacionamento5.setEntidadeDoParametro(new Ab93());
                relacionamento5.setColunaObjeto("ab95evedesc132");
                relacionamento5.setColunaParametro("ab93id");
                relacionamento5.setMetodo(this.getClass().getMethod("setAb93ByAb95evedesc132",sam.vo.cgs.base.Ab93Base.class));
                ret.add(relacionamento5);

                Relacionamento relacionamento6 = new Relacionamento();

                relacionamento6.setJoinName("ab041");
                relacionamento6.setEntidadeDoParametro(new Ab041());
                relacionamento6.setColunaObjeto("ab95formula");
                relacionamento6.setColunaParametro("ab041id");
                relacionamento6.setMetodo(this.getClass().getMethod("setAb041",sam.vo.cgs.base.Ab041Base.class));
                ret.add(relacionamento6);


            // Made unmodifiable because this same list is cached in joins and handed out directly
            // by ormGetAllRelacionamentos.
            return Collections.unmodifiableList(ret);
        }
        catch (Exception e)
        {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
        }
    }

    /**
    * Retorna todos os relacionamentos configurados para o registro, incluindo 1:1.
    * @return List.
    */
    @Override
    public java.util.List<Relacionamento> ormGetAllRelacionamentos()
    {
        // Built on the first call of any of the three lookup methods and reused by later calls.
        if (joins == null)
        {
            joins = criaRelacionamentos();
        }
        return this.joins;
    }

    @Override
    public java.util.List<Collection> ormGetRegistrosCascade()
    {
        // Returns null rather than an empty list, so callers must test for null before iterating.
        return null;
    }
    //*****************
    //* introspection *
    //*****************

    /**
    * Retorna o relacionamento com o nome informado, ou null.
    * @param aJoinName - String.
    * @exception Exception caso ocorra.
    * @return Relacionamento.
    */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String aJoinName) throws Exception
    {
       // Linear search that ignores case and stops at the first match, so "AB93BYAB95EVEREND"
       // finds the ab93ByAb95everend join.
       Relacionamento rel = null;
       if (joins == null)
       {
           joins = criaRelacionamentos();
       }
       for (Relacionamento rel1: this.joins)
       {
           if (rel1.getJoinName().equalsIgnoreCase(aJoinName))
           {
               rel=rel1;
               break;
           }
       }
       return rel;
    }

    /**
    * Retorna os relacionamentos CASCADE do objeto.
    * @return ArrayList.
    */
    @Override
    public java.util.List<Relacionamento> ormGetRelacionamentosCascade()
    {
        if (joins == null)
        {
             joins = criaRelacionamentos();
        }
       // A new modifiable list holding only the cached joins flagged by isCascadeJoin, so changes
       // to it leave the cache untouched.
       java.util.List returnJoinList = new ArrayList();
       for (Relacionamento join: this.joins)
       {
           if (join.isCascadeJoin())
           {
               returnJoinList.add(join);
           }
       }
       return returnJoinList;
    }

    @Override
    public boolean equals(Object o)
    {
		// Loads this instance first because the comparison reads its fields directly; the other
		// instance is read through its getters, which load it as needed. Equality requires the
		// exact same runtime class and then depends only on the company id and ab95codigo. Two
		// rows with company id 10 and code "A1" are therefore equal even if their ids and names
		// differ.
		if (this.isLazy())
		{
			this.loadLazy();
		}
        if (this == o)
        {
            return true;
        }
        if (null == o)
        {
            return false;
        }
        if (getClass() != o.getClass())
        {
        	return false;
        }
        final Ab95 other = (Ab95) o;
        if (this.aa65 == null)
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
        	// Companies compare by id, so two distinct Aa65 objects with the same id match, and
        	// two with null ids match as well.
        	if (this.aa65.getValorId() == null)
			{
				if (other.getAa65().getValorId() != null)
				{
					return false;
        		}
        	}
        	else if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))
			{
				return false;
        	}
        }
        if (this.ab95codigo == null)
        {
        	if (other.getAb95codigo() != null)
			{
				return false;
        	}
        }
        else if (!this.ab95codigo.equals(other.getAb95codigo()))
        {
        	return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
		// Hashes the company id text followed by the code, the same fields equals uses, so equal
		// records get equal hashes. Company 10 with code "A1" hashes the string "10A1", and a null
		// part adds nothing to the string.
		if (this.isLazy())
		{
			this.loadLazy();
		}
    	StringBuffer sb = new StringBuffer("");
        sb.append(this.aa65 == null || this.aa65.getValorId()== null?"":this.aa65.getValorId());
        sb.append(this.ab95codigo == null?"":this.ab95codigo);
        return sb.toString().hashCode();
    }
    @Override
    public String toString()
    {
    	// Joins name=value pairs with ";" in propriedades order, taking values from ormGetValores,
    	// so references appear as ids, as in "ab95id=5;ab95versao=1;ab95empresa=10". Only the 26
    	// fixed properties are walked, so custom values present in the array are not printed.
    	if (this.isLazy())
    	{
    		this.loadLazy();
    	}
        int  i = 0;
        StringBuilder sb = new StringBuilder();
        Object[] valores = this.ormGetValores();
        for (PropriedadeVO p : this.propriedades)
        {
            if (i!=0)
            {
                sb.append(";");
            }
            sb.append(p.getNome()).append("=").append(valores[i]);
            i++;
        }
        return sb.toString();
    }
    /**
     * Empty body, so validation succeeds for every Ab95Base record unless a subclass overrides it.
     */
    @Override
    public void validar() throws ValidacaoCadastroException
    {
        
    }

}
