/*
 * Maps one row of the ab09 columns listed in propriedades onto an entity object and back, for the
 * persistence layer built on EntidadeMultitec. A row comes in through ormQueryCreate, or through
 * loadLazy the first time an object built with only an id is read. Values go out through
 * ormGetValores in the same column order, with any custom fields appended after the fourteen fixed
 * ones. Each getter and setter except those for ab09id first loads a lazy object, and setters
 * report changes by column position through informeAlteracao. The aa65 link is held as an object
 * but persisted as its id in column ab09empresa, and equals and hashCode compare only that id.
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab09;

public abstract class Ab09Base extends EntidadeMultitec
{

    /**
     * Column order here is a contract: ormQueryCreate, ormGetValores and toString use the same
     * positions, and each setter's informeAlteracao number is its column's 1-based position here
     * (ab09versao is entry 1, so it reports 2).
     */
    PropriedadeVO propriedades[] = {
            new PropriedadeVO("ab09id", Types.BIGINT),
            new PropriedadeVO("ab09versao", Types.INTEGER),
            new PropriedadeVO("ab09empresa", Types.BIGINT),
            new PropriedadeVO("ab09user", Types.VARCHAR),
            new PropriedadeVO("ab09senha", Types.VARCHAR),
            new PropriedadeVO("ab09certificado", Types.VARCHAR),
            new PropriedadeVO("ab09certpwd", Types.VARCHAR),
            new PropriedadeVO("ab09certtipo", Types.INTEGER),
            new PropriedadeVO("ab09usaproxy", Types.INTEGER),
            new PropriedadeVO("ab09proxyurl", Types.VARCHAR),
            new PropriedadeVO("ab09proxyporta", Types.INTEGER),
            new PropriedadeVO("ab09proxyaut", Types.INTEGER),
            new PropriedadeVO("ab09proxyuser", Types.VARCHAR),
            new PropriedadeVO("ab09proxypwd", Types.VARCHAR)};

    /**
     * Primary key, named by getCampoId and returned by getValorId; loadLazy needs it set before
     * any other accessor runs.
     */
    protected Long ab09id;

    protected Integer ab09versao;

    /**
     * Persisted through column ab09empresa as the id of this object, not as a column of its own.
     */
    protected Aa65 aa65;
    protected String ab09user;
    protected String ab09senha;
    protected String ab09certificado;
    protected String ab09certpwd;
    protected Integer ab09certtipo;
    protected Integer ab09usaproxy;
    protected String ab09proxyurl;
    protected Integer ab09proxyporta;
    protected Integer ab09proxyaut;
    protected String ab09proxyuser;
    protected String ab09proxypwd;

    /**
     * Only the id and a starting version of 1 are set here; when built as a lazy register, the
     * other fields stay empty until the first getter or setter triggers loadLazy.
     */
    public Ab09Base(final Long id, final boolean lazyRegister)
    {

        super(lazyRegister);
        this.ab09id = id;
        this.ab09versao = 1;

    }

    /*** GETS E SETS ***/

    public Long getAb09id()
    {
        // No lazy load here, because loadLazy itself depends on the id being readable.
        return this.ab09id;
    }

    public void setAb09id(final Long ab09id)
    {
        this.ab09id = ab09id;
    }

    public Integer getAb09versao()
    {
        if (this.isLazy())
            this.loadLazy();
        return this.ab09versao;
    }

    public void setAb09versao(final Integer ab09versao)
    {
        // Loading first makes the comparison below run against the stored value rather than an
        // unloaded null, so a real change is not missed.
        if (this.isLazy())
            this.loadLazy();
        // A change is reported only when the entity already has an id; 2 is ab09versao's 1-based
        // position in propriedades.
        if (this.getValorId() != null && !this.isEquals(this.ab09versao, ab09versao))
            this.informeAlteracao(2);
        this.ab09versao = ab09versao;
    }

    public Aa65 getAa65()
    {
        if (this.isLazy())
            this.loadLazy();
        return this.aa65;
    }

    public void setAa65(final Aa65Base aa65)
    {
        if (this.isLazy())
            this.loadLazy();
        if (this.getValorId() != null && !this.isEquals(this.aa65, aa65))
            this.informeAlteracao(3);
        // The parameter is typed as Aa65Base so the reflective lookup in criaRelacionamentos finds
        // this method; anything that is not an Aa65 fails this cast with ClassCastException.
        this.aa65 = (Aa65) aa65;
    }

    public String getAb09user()
    {
        if (this.isLazy())
            this.loadLazy();
        return this.ab09user;
    }

    public void setAb09user(final String ab09user)
    {
        if (this.isLazy())
            this.loadLazy();
        if (this.getValorId() != null && !this.isEquals(this.ab09user, ab09user))
            this.informeAlteracao(4);
        this.ab09user = ab09user;
    }

    public String getAb09senha()
    {
        if (this.isLazy())
            this.loadLazy();
        return this.ab09senha;
    }

    public void setAb09senha(final String ab09senha)
    {
        if (this.isLazy())
            this.loadLazy();
        if (this.getValorId() != null && !this.isEquals(this.ab09senha, ab09senha))
            this.informeAlteracao(5);
        this.ab09senha = ab09senha;
    }

    public String getAb09certificado()
    {
        if (this.isLazy())
            this.loadLazy();
        return this.ab09certificado;
    }

    public void setAb09certificado(final String ab09certificado)
    {
        if (this.isLazy())
            this.loadLazy();
        if (this.getValorId() != null && !this.isEquals(this.ab09certificado, ab09certificado))
            this.informeAlteracao(6);
        this.ab09certificado = ab09certificado;
    }

    public String getAb09certpwd()
    {
        if (this.isLazy())
            this.loadLazy();
        return this.ab09certpwd;
    }

    public void setAb09certpwd(final String ab09certpwd)
    {
        if (this.isLazy())
            this.loadLazy();
        if (this.getValorId() != null && !this.isEquals(this.ab09certpwd, ab09certpwd))
            this.informeAlteracao(7);
        this.ab09certpwd = ab09certpwd;
    }

    public Integer getAb09certtipo()
    {
        if (this.isLazy())
            this.loadLazy();
        return this.ab09certtipo;
    }

    public void setAb09certtipo(final Integer ab09certtipo)
    {
        if (this.isLazy())
            this.loadLazy();
        if (this.getValorId() != null && !this.isEquals(this.ab09certtipo, ab09certtipo))
            this.informeAlteracao(8);
        this.ab09certtipo = ab09certtipo;
    }

    public Integer getAb09usaproxy()
    {
        if (this.isLazy())
            this.loadLazy();
        return this.ab09usaproxy;
    }

    public void setAb09usaproxy(final Integer ab09usaproxy)
    {
        if (this.isLazy())
            this.loadLazy();
        if (this.getValorId() != null && !this.isEquals(this.ab09usaproxy, ab09usaproxy))
            this.informeAlteracao(9);
        this.ab09usaproxy = ab09usaproxy;
    }

    public String getAb09proxyurl()
    {
        if (this.isLazy())
            this.loadLazy();
        return this.ab09proxyurl;
    }

    public void setAb09proxyurl(final String ab09proxyurl)
    {
        if (this.isLazy())
            this.loadLazy();
        if (this.getValorId() != null && !this.isEquals(this.ab09proxyurl, ab09proxyurl))
            this.informeAlteracao(10);
        this.ab09proxyurl = ab09proxyurl;
    }

    public Integer getAb09proxyporta()
    {
        if (this.isLazy())
            this.loadLazy();
        return this.ab09proxyporta;
    }

    public void setAb09proxyporta(final Integer ab09proxyporta)
    {
        if (this.isLazy())
            this.loadLazy();
        if (this.getValorId() != null && !this.isEquals(this.ab09proxyporta, ab09proxyporta))
            this.informeAlteracao(11);
        this.ab09proxyporta = ab09proxyporta;
    }

    public Integer getAb09proxyaut()
    {
        if (this.isLazy())
            this.loadLazy();
        return this.ab09proxyaut;
    }

    public void setAb09proxyaut(final Integer ab09proxyaut)
    {
        if (this.isLazy())
            this.loadLazy();
        if (this.getValorId() != null && !this.isEquals(this.ab09proxyaut, ab09proxyaut))
            this.informeAlteracao(12);
        this.ab09proxyaut = ab09proxyaut;
    }

    public String getAb09proxyuser()
    {
        if (this.isLazy())
            this.loadLazy();
        return this.ab09proxyuser;
    }

    public void setAb09proxyuser(final String ab09proxyuser)
    {
        if (this.isLazy())
            this.loadLazy();
        if (this.getValorId() != null && !this.isEquals(this.ab09proxyuser, ab09proxyuser))
            this.informeAlteracao(13);
        this.ab09proxyuser = ab09proxyuser;
    }

    public String getAb09proxypwd()
    {
        if (this.isLazy())
            this.loadLazy();
        return this.ab09proxypwd;
    }

    public void setAb09proxypwd(final String ab09proxypwd)
    {
        if (this.isLazy())
            this.loadLazy();
        if (this.getValorId() != null && !this.isEquals(this.ab09proxypwd, ab09proxypwd))
            this.informeAlteracao(14);
        this.ab09proxypwd = ab09proxypwd;
    }

    /*** RESULTSET ***/

    @Override
    public void ormQueryCreate(final IResultSetControl pRs, final int pIniIndex) throws Exception
    {

        // Columns are read from pIniIndex onward in propriedades order, so when pIniIndex is 1
        // ab09id is column 1 and ab09proxypwd is column 14.
        this.ab09id = pRs.getLong(pIniIndex + 0);
        this.ab09versao = pRs.getInteger(pIniIndex + 1);
        // Only the id is read for this link; the Aa65 is built as a lazy register and loads its
        // own columns when first accessed.
        this.aa65 = new Aa65(pRs.getLong(pIniIndex + 2), true);
        this.ab09user = pRs.getString(pIniIndex + 3);
        this.ab09senha = pRs.getString(pIniIndex + 4);
        this.ab09certificado = pRs.getString(pIniIndex + 5);
        this.ab09certpwd = pRs.getString(pIniIndex + 6);
        this.ab09certtipo = pRs.getInteger(pIniIndex + 7);
        this.ab09usaproxy = pRs.getInteger(pIniIndex + 8);
        this.ab09proxyurl = pRs.getString(pIniIndex + 9);
        this.ab09proxyporta = pRs.getInteger(pIniIndex + 10);
        this.ab09proxyaut = pRs.getInteger(pIniIndex + 11);
        this.ab09proxyuser = pRs.getString(pIniIndex + 12);
        this.ab09proxypwd = pRs.getString(pIniIndex + 13);

        final PropriedadeCustom c[] = super.getCustomFields(this.getClass());
        if (c != null)
        {
            for (int k = 0; k < c.length; k++)
            {
                // Custom columns follow the fourteen fixed ones: with pIniIndex 1, the first
                // custom field is read from column 15. The false argument is passed on each call,
                // both here and in ormDuplicarLazy.
                this.setCustomFieldValue(c[k].getNome(), pRs.getObject(pIniIndex + 14 + k, MultiSQLType.NO_TYPED), false);
            }
        }

    }

    /*** CONSTROLE ***/

    /**
     * Carrega registro Lazy.<br>
     * Obs.: obrigatoriamente o ID do objeto dever ser preenchido antes da
     * chamada.
     */
    private void loadLazy()
    {

        // The not-found MultitecRuntimeException thrown inside this try is itself caught below and
        // rethrown as the cause of the generic error.
        try
        {
            // A new DAO fetches a separate instance of the runtime class by id; its data is then
            // copied into this object.
            final EntidadeMultitec a = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());

            if (a == null)
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");

            this.ormDuplicarLazy(a);
            // The lazy flag is cleared only after the copy succeeds, so a failed load leaves the
            // object lazy and the next access tries again.
            this.isLazy = false;

        }
        catch (final Exception e)
        {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }

    }

    /**
     * Copia todos os dados do parâmetro.
     * 
     * @param pBase
     */
    @Override
    public void ormDuplicarLazy(final EntidadeMultitec pBase)
    {
        // Fields of the source are read directly rather than through getters, so copying never
        // triggers a lazy load on it; a source that is not an Ab09 fails this cast.
        final Ab09 entidade = (Ab09) pBase;

        this.ab09id = entidade.ab09id;
        this.ab09versao = entidade.ab09versao;
        // The linked object is shared by reference with the source, not copied.
        this.aa65 = entidade.aa65;
        this.ab09user = entidade.ab09user;
        this.ab09senha = entidade.ab09senha;
        this.ab09certificado = entidade.ab09certificado;
        this.ab09certpwd = entidade.ab09certpwd;
        this.ab09certtipo = entidade.ab09certtipo;
        this.ab09usaproxy = entidade.ab09usaproxy;
        this.ab09proxyurl = entidade.ab09proxyurl;
        this.ab09proxyporta = entidade.ab09proxyporta;
        this.ab09proxyaut = entidade.ab09proxyaut;
        this.ab09proxyuser = entidade.ab09proxyuser;
        this.ab09proxypwd = entidade.ab09proxypwd;

        final PropriedadeCustom c[] = super.getCustomFields(this.getClass());
        if (c != null)
        {
            for (int k = 0; k < c.length; k++)
            {
                this.setCustomFieldValue(c[k].getNome(), entidade.getCustomFieldValue(c[k].getNome()), false);
            }
        }
    }

    @Override
    public Object[] ormGetValores()
    {
        // Sized from ormGetPropriedades, which returns the grouped array when custom fields exist,
        // so it must hold at least 14 plus the number of custom fields written below.
        final Object o[] = new Object[this.ormGetPropriedades().length];
        o[0] = this.getAb09id();
        o[1] = this.getAb09versao();
        // The link is written as its id, matching column ab09empresa; a null link gives a null
        // value.
        o[2] = (this.getAa65() == null ? null : this.getAa65().getValorId());
        o[3] = this.getAb09user();
        o[4] = this.getAb09senha();
        o[5] = this.getAb09certificado();
        o[6] = this.getAb09certpwd();
        o[7] = this.getAb09certtipo();
        o[8] = this.getAb09usaproxy();
        o[9] = this.getAb09proxyurl();
        o[10] = this.getAb09proxyporta();
        o[11] = this.getAb09proxyaut();
        o[12] = this.getAb09proxyuser();
        o[13] = this.getAb09proxypwd();

        final PropriedadeCustom c[] = super.getCustomFields(this.getClass());
        if (c != null)
        {
            for (int k = 0; k < c.length; k++)
            {
                // Custom values go after the fixed ones, so the first lands at index 14, mirroring
                // the read offset in ormQueryCreate.
                o[14 + k] = this.getCustomFieldValue(c[k].getNome());
            }
        }
        return o;
    }

    @Override
    public String getCampoId()
    {
        return "ab09id";
    }

    @Override
    public Long getValorId()
    {
        return this.ab09id;
    }

    @Override
    public void ormSetValorId(final Long pId)
    {
        this.ab09id = pId;
    }

    @Override
    public String ormGetCampoVersao()
    {
        return "ab09versao";
    }

    @Override
    public void ormSetValorVersao(final int pVersao)
    {
        // Goes through the setter, so a version change is reported like any other column change.
        this.setAb09versao(pVersao);
    }

    @Override
    public int ormGetValorVersao()
    {
        // Reads the field directly, with no lazy load, and unboxes it, so a null version throws
        // NullPointerException here.
        return this.ab09versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades()
    {
        // The grouped array is built only when the class has custom fields; otherwise the fourteen
        // fixed properties are returned as they are.
        if (super.getCustomFields(this.getClass()) != null)
        {
            return this.criaPropriedadesAgrupadas(this.propriedades);
        }
        else
            return this.propriedades;
    }

    @Override
    public String ormGetSequenceName()
    {
        return "ab_sequence";
    }

    @Override
    public int ormGetIndexId(final int pIniIndex)
    {
        // The id is the first column, so its index equals the starting index.
        return 0 + pIniIndex;
    }

    /*** VALIDACOES ***/

    private List<Relacionamento> joins;

    @Override
    public void validar() throws ValidacaoCadastroException
    {

    }

    /*** JOIN ***/

    private List<Relacionamento> criaRelacionamentos()
    {
        // The list is built once per instance and cached in joins by the three methods below.
        final List<Relacionamento> lst = new ArrayList<>(1);
        Relacionamento r;
        try
        {

            r = new Relacionamento();
            r = new Relacionamento();
            r.setJoinName("aa65");
            r.setEntidadeDoParametro(new Aa65());
            // Joins this entity's ab09empresa column to aa65id and fills the result through
            // setAa65.
            r.setColunaObjeto("ab09empresa");
            r.setColunaParametro("aa65id");
            // getMethod needs the exact parameter type Aa65Base; if the setter's signature
            // changes, NoSuchMethodException is wrapped in the RuntimeException below.
            r.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
            lst.add(r);

            // Wrapped as unmodifiable, so callers of ormGetAllRelacionamentos cannot alter the
            // shared cached list.
            return Collections.unmodifiableList(lst);
        }
        catch (final Exception e)
        {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos()
    {
        if (this.joins == null)
            this.joins = this.criaRelacionamentos();
        return this.joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade()
    {
        // Returns null rather than an empty list.
        return null;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(final String joinName) throws Exception
    {
        if (this.joins == null)
            this.joins = this.criaRelacionamentos();
        for (final Relacionamento r : this.joins)
        {
            // Join names match without regard to case, so "AA65" also finds the aa65 join; an
            // unknown name gives null.
            if (r.getJoinName().equalsIgnoreCase(joinName))
                return r;
        }
        return null;
    }

    /**
     * Retorna lista de Relacionamentos com valor no parâmetro para persistência
     * em cascata.
     * 
     * @return Lista de Relacionamentos.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade()
    {
        if (this.joins == null)
            this.joins = this.criaRelacionamentos();
        // A new list on each call, holding only the joins marked for cascade, so it can be changed
        // without touching the cache.
        final List<Relacionamento> lst = new ArrayList<Relacionamento>();
        for (final Relacionamento r : this.joins)
        {
            if (r.isCascadeJoin())
                lst.add(r);
        }
        return lst;
    }

    @Override
    public boolean equals(final Object obj)
    {
        // Loads this object first; the other object's link is read through its getter, which loads
        // it in turn if it is lazy.
        if (this.isLazy())
            this.loadLazy();
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (this.getClass() != obj.getClass())
            return false;
        final Ab09 other = (Ab09) obj;
        // Only the linked id is compared: two objects with the same aa65 id are equal even if
        // every other column differs, and two objects whose links both have null ids are also
        // equal.
        if (this.aa65 == null)
        {
            if (other.getAa65() != null)
                return false;
        }
        else if (other.getAa65() == null)
            return false;
        else if (this.aa65.getValorId() == null)
        {
            if (other.getAa65().getValorId() != null)
                return false;
        }
        else if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))
            return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        // Stays consistent with equals by hashing only the linked id's text: a link with id 7
        // hashes as the string "7", and every object without a link id shares one hash.
        if (this.isLazy())
            this.loadLazy();
        final StringBuffer s = new StringBuffer("");
        s.append(this.aa65 != null && this.aa65.getValorId() != null ? this.aa65.getValorId() : "");
        return s.toString().hashCode();
    }

    @Override
    public String toString()
    {
        if (this.isLazy())
            this.loadLazy();
        int j = 0;
        final StringBuilder sb = new StringBuilder();
        // ormGetValores reads through the getters, and the link is printed as its id.
        final Object[] valores = this.ormGetValores();
        // Only the fourteen fixed properties are walked, so custom values in the array are left
        // out, giving output such as ab09id=5;ab09versao=1;ab09empresa=3 followed by the remaining
        // columns.
        for (final PropriedadeVO pv : this.propriedades)
        {
            if (j != 0)
                sb.append(";");
            sb.append(pv.getNome()).append("=").append(valores[j]);
            j++;
        }
        return sb.toString();
    }
}
