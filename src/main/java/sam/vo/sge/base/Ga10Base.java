package sam.vo.sge.base;

import java.sql.Time;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa85;
import sam.vo.cadastro.Aa90;
import sam.vo.cas.base.Aa30Base;
import sam.vo.cas.base.Aa85Base;
import sam.vo.cas.base.Aa90Base;
import sam.vo.sge.Ga10;
import sam.vo.sge.Ga101;
import sam.vo.sge.Ga102;
import sam.vo.sge.Ga103;
import sam.vo.sge.Ga104;

public abstract class Ga10Base extends EntidadeMultitec {

    /** Dados das colunas da tabela. **/
    PropriedadeVO[] propriedades = { new PropriedadeVO("ga10id",Types.BIGINT), //
            new PropriedadeVO("ga10versao",Types.INTEGER), //
            new PropriedadeVO("ga10agrup",Types.BIGINT), //
            new PropriedadeVO("ga10num",Types.INTEGER), //
            new PropriedadeVO("ga10veiculo",Types.BIGINT), //
            new PropriedadeVO("ga10datacria",Types.DATE), //
            new PropriedadeVO("ga10dataout",Types.DATE), //
            new PropriedadeVO("ga10horaout",Types.TIME), //
            new PropriedadeVO("ga10userout",Types.BIGINT), //
            new PropriedadeVO("ga10dtaprovout",Types.DATE), //
            new PropriedadeVO("ga10datain",Types.DATE), //
            new PropriedadeVO("ga10horain",Types.TIME), //
            new PropriedadeVO("ga10userin",Types.BIGINT), //
            new PropriedadeVO("ga10dataretp",Types.DATE), //
            new PropriedadeVO("ga10horaretp",Types.TIME), //
            new PropriedadeVO("ga10dataretr",Types.DATE), //
            new PropriedadeVO("ga10horaretr",Types.TIME), //
            new PropriedadeVO("ga10kmout",Types.INTEGER), //
            new PropriedadeVO("ga10kmin",Types.INTEGER), //
            new PropriedadeVO("ga10motorista",Types.VARCHAR), //
            new PropriedadeVO("ga10cpf",Types.VARCHAR), //
            new PropriedadeVO("ga10orienta",Types.VARCHAR), //
            new PropriedadeVO("ga10du",Types.VARCHAR), //
            new PropriedadeVO("ga10nv",Types.INTEGER)};

    /**
     * Relacionamentos.
     */
    private List<Relacionamento> joins;

    /**
     * Campo: ga10id.
     */
    protected Long ga10id;

    /**
     * Campo: ga10versao.
     */
    protected Integer ga10versao;

    /**
     * Campo: ga10agrup<br/>
     * Relacionado a <code>Aa90</code> por <code>ga10agrup</code> = <code>aa90id</code>
     */

    protected Aa90 aa90;

    /**
     * Campo: ga10num.
     */
    protected Integer ga10num;

    /**
     * Campo: ga10veiculo<br/>
     * Relacionado a <code>Aa85</code> por <code>ga10veiculo</code> = <code>aa85id</code>
     */

    protected Aa85 aa85;

    /**
     * Campo: ga10datacria.
     */
    protected Date ga10datacria;

    /**
     * Campo: ga10dataout.
     */
    protected Date ga10dataout;

    /**
     * Campo: ga10horaout.
     */
    protected Time ga10horaout;

    /**
     * Campo: ga10userout<br/>
     * Relacionado a <code>Aa30</code> por <code>ga10userout</code> = <code>aa30id</code>
     */

    protected Aa30 aa30ByGa10userout;

    /**
     * Campo: ga10dtaprovout.
     */
    protected Date ga10dtaprovout;

    /**
     * Campo: ga10datain.
     */
    protected Date ga10datain;

    /**
     * Campo: ga10horain.
     */
    protected Time ga10horain;

    /**
     * Campo: ga10userin<br/>
     * Relacionado a <code>Aa30</code> por <code>ga10userin</code> = <code>aa30id</code>
     */

    protected Aa30 aa30ByGa10userin;

    /**
     * Campo: ga10dataretp.
     */
    protected Date ga10dataretp;

    /**
     * Campo: ga10horaretp.
     */
    protected Time ga10horaretp;

    /**
     * Campo: ga10dataretr.
     */
    protected Date ga10dataretr;

    /**
     * Campo: ga10horaretr.
     */
    protected Time ga10horaretr;

    /**
     * Campo: ga10kmout.
     */
    protected Integer ga10kmout;

    /**
     * Campo: ga10kmin.
     */
    protected Integer ga10kmin;

    /**
     * Campo: ga10motorista.
     */
    protected String ga10motorista;

    /**
     * Campo: ga10cpf.
     */
    protected String ga10cpf;

    /**
     * Campo: ga10orienta.
     */
    protected String ga10orienta;

    /**
     * Campo: ga10du.
     */
    protected String ga10du;

    /**
     * Campo: ga10nv.
     */
    protected Integer ga10nv;

    /**
     * Chave Estrangeira: ga101carga.
     */
    protected Set<Ga101> ga101s;

    /**
     * Chave Estrangeira: ga102carga.
     */
    protected Set<Ga102> ga102s;

    /**
     * Chave Estrangeira: ga103carga.
     */
    protected Set<Ga103> ga103s;

    /**
     * Chave Estrangeira: ga104carga.
     */
    protected Set<Ga104> ga104s;

    /**
     * Construtor padrao.
     *
     * @param ga10id - identificador(chave-primaria) da entidade
     * @param lazy - indica se a instancia eh lazy
     */
    public Ga10Base(Long ga10id,boolean lazy) {
        // A new instance starts at version 1, and every child set starts as an EmptySet, which
        // marks it as not yet read from the database.
        super(lazy);
        this.ga10id = ga10id;
        this.ga10versao = 1;
        this.ga101s = new EmptySet<>();
        this.ga102s = new EmptySet<>();
        this.ga103s = new EmptySet<>();
        this.ga104s = new EmptySet<>();
    }

    /**
     * Obtem ga10id.
     *
     * @return ga10id
     */
    public Long getGa10id() {
        return this.ga10id;
    }

    /**
     * Define ga10id.
     *
     * @param ga10id - valor para ga10id
     */
    public void setGa10id(Long ga10id) {
        this.ga10id = ga10id;
    }

    /**
     * Obtem ga10versao.
     *
     * @return ga10versao
     */
    public Integer getGa10versao() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ga10versao;
    }

    /**
     * Define ga10versao.
     *
     * @param ga10versao - valor para ga10versao
     */
    public void setGa10versao(Integer ga10versao) {
        if (isLazy()) {
            loadLazy();
        }
        // Changes are reported only for records that already have an id. The reported number is
        // the column position plus one: ga10versao sits at position 1 and reports 2. The lazy load
        // runs first so the comparison is made against the stored value, not an unloaded field.
        if ((getValorId() != null) && (!isEquals(this.ga10versao,ga10versao))) {
            informeAlteracao(2);
        }
        this.ga10versao = ga10versao;
    }

    /**
     * Obtem aa90.
     *
     * @return aa90
     */
    public Aa90 getAa90() {
        if (isLazy()) {
            loadLazy();
        }
        return aa90;
    }

    /**
     * Define aa90.
     *
     * @param aa90 - valor para aa90
     */
    public void setAa90(Aa90Base aa90) {
        if (isLazy()) {
            loadLazy();
        }
        // The comparison uses isEquals on the related objects. The value is stored cast to Aa90,
        // so passing an Aa90Base that is not an Aa90 throws ClassCastException.
        if ((getValorId() != null) && (!isEquals(this.aa90,aa90))) {
            informeAlteracao(3);
        }
        this.aa90 = (Aa90)aa90;
    }

    /**
     * Obtem ga10num.
     *
     * @return ga10num
     */
    public Integer getGa10num() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ga10num;
    }

    /**
     * Define ga10num.
     *
     * @param ga10num - valor para ga10num
     */
    public void setGa10num(Integer ga10num) {
        if (isLazy()) {
            loadLazy();
        }
        // ga10num sits at position 3 in propriedades, so it reports 4.
        if ((getValorId() != null) && (!isEquals(this.ga10num,ga10num))) {
            informeAlteracao(4);
        }
        this.ga10num = ga10num;
    }

    /**
     * Obtem aa85.
     *
     * @return aa85
     */
    public Aa85 getAa85() {
        if (isLazy()) {
            loadLazy();
        }
        return aa85;
    }

    /**
     * Define aa85.
     *
     * @param aa85 - valor para aa85
     */
    public void setAa85(Aa85Base aa85) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.aa85,aa85))) {
            informeAlteracao(5);
        }
        this.aa85 = (Aa85)aa85;
    }

    /**
     * Obtem ga10datacria.
     *
     * @return ga10datacria
     */
    public Date getGa10datacria() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ga10datacria;
    }

    /**
     * Define ga10datacria.
     *
     * @param ga10datacria - valor para ga10datacria
     */
    public void setGa10datacria(Date ga10datacria) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ga10datacria,ga10datacria))) {
            informeAlteracao(6);
        }
        this.ga10datacria = ga10datacria;
    }

    /**
     * Obtem ga10dataout.
     *
     * @return ga10dataout
     */
    public Date getGa10dataout() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ga10dataout;
    }

    /**
     * Define ga10dataout.
     *
     * @param ga10dataout - valor para ga10dataout
     */
    public void setGa10dataout(Date ga10dataout) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ga10dataout,ga10dataout))) {
            informeAlteracao(7);
        }
        this.ga10dataout = ga10dataout;
    }

    /**
     * Obtem ga10horaout.
     *
     * @return ga10horaout
     */
    public Time getGa10horaout() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ga10horaout;
    }

    /**
     * Define ga10horaout.
     *
     * @param ga10horaout - valor para ga10horaout
     */
    public void setGa10horaout(Time ga10horaout) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ga10horaout,ga10horaout))) {
            informeAlteracao(8);
        }
        this.ga10horaout = ga10horaout;
    }

    /**
     * Obtem aa30ByGa10userout.
     *
     * @return aa30ByGa10userout
     */
    public Aa30 getAa30ByGa10userout() {
        if (isLazy()) {
            loadLazy();
        }
        return aa30ByGa10userout;
    }

    /**
     * Define aa30ByGa10userout.
     *
     * @param aa30ByGa10userout - valor para aa30ByGa10userout
     */
    public void setAa30ByGa10userout(Aa30Base aa30ByGa10userout) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.aa30ByGa10userout,aa30ByGa10userout))) {
            informeAlteracao(9);
        }
        this.aa30ByGa10userout = (Aa30)aa30ByGa10userout;
    }

    /**
     * Obtem ga10dtaprovout.
     *
     * @return ga10dtaprovout
     */
    public Date getGa10dtaprovout() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ga10dtaprovout;
    }

    /**
     * Define ga10dtaprovout.
     *
     * @param ga10dtaprovout - valor para ga10dtaprovout
     */
    public void setGa10dtaprovout(Date ga10dtaprovout) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ga10dtaprovout,ga10dtaprovout))) {
            informeAlteracao(10);
        }
        this.ga10dtaprovout = ga10dtaprovout;
    }

    /**
     * Obtem ga10datain.
     *
     * @return ga10datain
     */
    public Date getGa10datain() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ga10datain;
    }

    /**
     * Define ga10datain.
     *
     * @param ga10datain - valor para ga10datain
     */
    public void setGa10datain(Date ga10datain) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ga10datain,ga10datain))) {
            informeAlteracao(11);
        }
        this.ga10datain = ga10datain;
    }

    /**
     * Obtem ga10horain.
     *
     * @return ga10horain
     */
    public Time getGa10horain() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ga10horain;
    }

    /**
     * Define ga10horain.
     *
     * @param ga10horain - valor para ga10horain
     */
    public void setGa10horain(Time ga10horain) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ga10horain,ga10horain))) {
            informeAlteracao(12);
        }
        this.ga10horain = ga10horain;
    }

    /**
     * Obtem aa30ByGa10userin.
     *
     * @return aa30ByGa10userin
     */
    public Aa30 getAa30ByGa10userin() {
        if (isLazy()) {
            loadLazy();
        }
        return aa30ByGa10userin;
    }

    /**
     * Define aa30ByGa10userin.
     *
     * @param aa30ByGa10userin - valor para aa30ByGa10userin
     */
    public void setAa30ByGa10userin(Aa30Base aa30ByGa10userin) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.aa30ByGa10userin,aa30ByGa10userin))) {
            informeAlteracao(13);
        }
        this.aa30ByGa10userin = (Aa30)aa30ByGa10userin;
    }

    /**
     * Obtem ga10dataretp.
     *
     * @return ga10dataretp
     */
    public Date getGa10dataretp() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ga10dataretp;
    }

    /**
     * Define ga10dataretp.
     *
     * @param ga10dataretp - valor para ga10dataretp
     */
    public void setGa10dataretp(Date ga10dataretp) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ga10dataretp,ga10dataretp))) {
            informeAlteracao(14);
        }
        this.ga10dataretp = ga10dataretp;
    }

    /**
     * Obtem ga10horaretp.
     *
     * @return ga10horaretp
     */
    public Time getGa10horaretp() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ga10horaretp;
    }

    /**
     * Define ga10horaretp.
     *
     * @param ga10horaretp - valor para ga10horaretp
     */
    public void setGa10horaretp(Time ga10horaretp) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ga10horaretp,ga10horaretp))) {
            informeAlteracao(15);
        }
        this.ga10horaretp = ga10horaretp;
    }

    /**
     * Obtem ga10dataretr.
     *
     * @return ga10dataretr
     */
    public Date getGa10dataretr() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ga10dataretr;
    }

    /**
     * Define ga10dataretr.
     *
     * @param ga10dataretr - valor para ga10dataretr
     */
    public void setGa10dataretr(Date ga10dataretr) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ga10dataretr,ga10dataretr))) {
            informeAlteracao(16);
        }
        this.ga10dataretr = ga10dataretr;
    }

    /**
     * Obtem ga10horaretr.
     *
     * @return ga10horaretr
     */
    public Time getGa10horaretr() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ga10horaretr;
    }

    /**
     * Define ga10horaretr.
     *
     * @param ga10horaretr - valor para ga10horaretr
     */
    public void setGa10horaretr(Time ga10horaretr) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ga10horaretr,ga10horaretr))) {
            informeAlteracao(17);
        }
        this.ga10horaretr = ga10horaretr;
    }

    /**
     * Obtem ga10kmout.
     *
     * @return ga10kmout
     */
    public Integer getGa10kmout() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ga10kmout;
    }

    /**
     * Define ga10kmout.
     *
     * @param ga10kmout - valor para ga10kmout
     */
    public void setGa10kmout(Integer ga10kmout) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ga10kmout,ga10kmout))) {
            informeAlteracao(18);
        }
        this.ga10kmout = ga10kmout;
    }

    /**
     * Obtem ga10kmin.
     *
     * @return ga10kmin
     */
    public Integer getGa10kmin() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ga10kmin;
    }

    /**
     * Define ga10kmin.
     *
     * @param ga10kmin - valor para ga10kmin
     */
    public void setGa10kmin(Integer ga10kmin) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ga10kmin,ga10kmin))) {
            informeAlteracao(19);
        }
        this.ga10kmin = ga10kmin;
    }

    /**
     * Obtem ga10motorista.
     *
     * @return ga10motorista
     */
    public String getGa10motorista() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ga10motorista;
    }

    /**
     * Define ga10motorista.
     *
     * @param ga10motorista - valor para ga10motorista
     */
    public void setGa10motorista(String ga10motorista) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ga10motorista,ga10motorista))) {
            informeAlteracao(20);
        }
        this.ga10motorista = ga10motorista;
    }

    /**
     * Obtem ga10cpf.
     *
     * @return ga10cpf
     */
    public String getGa10cpf() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ga10cpf;
    }

    /**
     * Define ga10cpf.
     *
     * @param ga10cpf - valor para ga10cpf
     */
    public void setGa10cpf(String ga10cpf) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ga10cpf,ga10cpf))) {
            informeAlteracao(21);
        }
        this.ga10cpf = ga10cpf;
    }

    /**
     * Obtem ga10orienta.
     *
     * @return ga10orienta
     */
    public String getGa10orienta() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ga10orienta;
    }

    /**
     * Define ga10orienta.
     *
     * @param ga10orienta - valor para ga10orienta
     */
    public void setGa10orienta(String ga10orienta) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ga10orienta,ga10orienta))) {
            informeAlteracao(22);
        }
        this.ga10orienta = ga10orienta;
    }

    /**
     * Obtem ga10du.
     *
     * @return ga10du
     */
    public String getGa10du() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ga10du;
    }

    /**
     * Define ga10du.
     *
     * @param ga10du - valor para ga10du
     */
    public void setGa10du(String ga10du) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ga10du,ga10du))) {
            informeAlteracao(23);
        }
        this.ga10du = ga10du;
    }

    /**
     * Obtem ga10nv.
     *
     * @return ga10nv
     */
    public Integer getGa10nv() {
        if (isLazy()) {
            loadLazy();
        }
        return this.ga10nv;
    }

    /**
     * Define ga10nv.
     *
     * @param ga10nv - valor para ga10nv
     */
    public void setGa10nv(Integer ga10nv) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ga10nv,ga10nv))) {
            informeAlteracao(24);
        }
        this.ga10nv = ga10nv;
    }

    /**
     * Obtem ga101s.
     *
     * @return ga101s
     */
    public Set<Ga101> getGa101s() {
        if (isLazy()) {
            loadLazy();
        }
        // The first call after construction or load replaces the EmptySet marker with the set read
        // through the ga101carga column. Later calls return that same set.
        if (this.ga101s instanceof EmptySet) {
            this.ga101s = new EntidadeMultitecDAO().getSetLazy(this,"ga101carga",Ga101.class);
        }
        return ga101s;
    }

    /**
     * Define ga101s.
     *
     * @param ga101s
     */
    public void setGa101s(Set<Ga101> ga101s) {
        // The set is assigned as given, with no lazy load and no change report.
        this.ga101s = ga101s;
    }

    /**
     * Adiciona o Ga101 ao <code>Set<Ga101></code>.
     * @param ga
     */
    public void addToGa101s(Ga101 ga) {

        // A null child is ignored.
        if (ga == null) {
            return;
        }
        if (isLazy()) loadLazy();

        // A null set, as opposed to the EmptySet marker, is replaced by an empty PersistSet.
        if (this.ga101s == null) {
            this.ga101s = new PersistSet<>(Ga101.class);
        }

        if (this.ga101s instanceof EmptySet) {
            // While this instance is itself being filled, a fresh PersistSet is used instead of
            // querying the children. Outside that, the stored children are read first so the new
            // one is added to them.
            if (this.inLoadLazy) {
                this.ga101s = new PersistSet<>(Ga101.class);
            } else {
                this.ga101s = new EntidadeMultitecDAO().getSetLazy(this,"ga101carga",Ga101.class);
            }
        }

        // The back-reference is set before the child enters the set, so the child already points
        // at this parent when it is added.
        ga.setGa10(this);
        this.ga101s.add(ga);
    }

    /**
    * Obtem ga102s.
    *
    * @return ga102s
    */
   public Set<Ga102> getGa102s() {
       if (isLazy()) {
           loadLazy();
       }
       if (this.ga102s instanceof EmptySet) {
           this.ga102s = new EntidadeMultitecDAO().getSetLazy(this,"ga102carga",Ga102.class);
       }
       return ga102s;
   }

   /**
    * Define ga102s.
    *
    * @param ga102s
    */
   public void setGa102s(Set<Ga102> ga102s) {
       this.ga102s = ga102s;
   }

   /**
    * Adiciona o Ga102 ao <code>Set<Ga102></code>.
    * @param ga
    */
   public void addToGa102s(Ga102 ga) {

       if (ga == null) {
           return;
       }
       if (isLazy()) loadLazy();

       if (this.ga102s == null) {
           this.ga102s = new PersistSet<>(Ga102.class);
       }

       if (this.ga102s instanceof EmptySet) {
           if (this.inLoadLazy) {
               this.ga102s = new PersistSet<>(Ga102.class);
           } else {
               this.ga102s = new EntidadeMultitecDAO().getSetLazy(this,"ga102carga",Ga102.class);
           }
       }

       ga.setGa10(this);
       this.ga102s.add(ga);
   }

    /**
    * Obtem ga103s.
    *
    * @return ga103s
    */
   public Set<Ga103> getGa103s() {
       if (isLazy()) {
           loadLazy();
       }
       if (this.ga103s instanceof EmptySet) {
           this.ga103s = new EntidadeMultitecDAO().getSetLazy(this,"ga103carga",Ga103.class);
       }
       return ga103s;
   }

   /**
    * Define ga103s.
    *
    * @param ga103s
    */
   public void setGa103s(Set<Ga103> ga103s) {
       this.ga103s = ga103s;
   }

   /**
    * Adiciona o Ga103 ao <code>Set<Ga103></code>.
    * @param ga
    */
   public void addToGa103s(Ga103 ga) {

       if (ga == null) {
           return;
       }
       if (isLazy()) loadLazy();

       if (this.ga103s == null) {
           this.ga103s = new PersistSet<>(Ga103.class);
       }

       if (this.ga103s instanceof EmptySet) {
           if (this.inLoadLazy) {
               this.ga103s = new PersistSet<>(Ga103.class);
           } else {
               this.ga103s = new EntidadeMultitecDAO().getSetLazy(this,"ga103carga",Ga103.class);
           }
       }

       ga.setGa10(this);
       this.ga103s.add(ga);
   }

    /**
    * Obtem ga104s.
    *
    * @return ga104s
    */
   public Set<Ga104> getGa104s() {
       if (isLazy()) {
           loadLazy();
       }
       if (this.ga104s instanceof EmptySet) {
           this.ga104s = new EntidadeMultitecDAO().getSetLazy(this,"ga104carga",Ga104.class);
       }
       return ga104s;
   }

   /**
    * Define ga104s.
    *
    * @param ga104s
    */
   public void setGa104s(Set<Ga104> ga104s) {
       this.ga104s = ga104s;
   }

   /**
    * Adiciona o Ga104 ao <code>Set<Ga104></code>.
    * @param ga
    */
   public void addToGa104s(Ga104 ga) {

       if (ga == null) {
           return;
       }
       if (isLazy()) loadLazy();

       if (this.ga104s == null) {
           this.ga104s = new PersistSet<>(Ga104.class);
       }

       if (this.ga104s instanceof EmptySet) {
           if (this.inLoadLazy) {
               this.ga104s = new PersistSet<>(Ga104.class);
           } else {
               this.ga104s = new EntidadeMultitecDAO().getSetLazy(this,"ga104carga",Ga104.class);
           }
       }

       ga.setGa10(this);
       this.ga104s.add(ga);
   }


    /**
     * Cria as propriedades a partir do resultado de uma consulta a base.
     *
     * @param control - resultado da base de dados.
     */
    @Override
    public void ormQueryCreate(IResultSetControl control,int offset) throws Exception {
        // Each column is read at offset plus its position in propriedades, so this order must
        // match that array and ormGetValores exactly.
        this.ga10id = control.getLong(offset+(0));
        this.ga10versao = control.getInteger(offset+(1));
        // The aa90 and aa85 references are always built as lazy stubs holding only the key. Their
        // other columns are read on first access.
        this.aa90 = new Aa90(control.getLong(offset+(2)),true);
        this.ga10num = control.getInteger(offset+(3));
        this.aa85 = new Aa85(control.getLong(offset+(4)),true);
        this.ga10datacria = control.getDate(offset+(5));
        this.ga10dataout = control.getDate(offset+(6));
        this.ga10horaout = control.getTime(offset+(7));
        // A null ga10userout column leaves aa30ByGa10userout null instead of creating a stub.
        // ga10userin at position 12 is handled the same way.
        this.aa30ByGa10userout = control.getLong(offset+(8)) == null ? null: new Aa30(control.getLong(offset+(8)),true);
        this.ga10dtaprovout = control.getDate(offset+(9));
        this.ga10datain = control.getDate(offset+(10));
        this.ga10horain = control.getTime(offset+(11));
        this.aa30ByGa10userin = control.getLong(offset+(12)) == null ? null: new Aa30(control.getLong(offset+(12)),true);
        this.ga10dataretp = control.getDate(offset+(13));
        this.ga10horaretp = control.getTime(offset+(14));
        this.ga10dataretr = control.getDate(offset+(15));
        this.ga10horaretr = control.getTime(offset+(16));
        this.ga10kmout = control.getInteger(offset+(17));
        this.ga10kmin = control.getInteger(offset+(18));
        this.ga10motorista = control.getString(offset+(19));
        this.ga10cpf = control.getString(offset+(20));
        this.ga10orienta = control.getString(offset+(21));
        this.ga10du = control.getString(offset+(22));
        this.ga10nv = control.getInteger(offset+(23));

        // Verifica se e possivel obter um valor para os campos customizados.
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int j = 0; j < customFields.length; j++) {
                // Custom fields follow the 24 fixed columns. With two custom fields they are read
                // from offset+24 and offset+25.
                setCustomFieldValue(customFields[j].getNome(),control.getObject(offset+(24+j),MultiSQLType.NO_TYPED),false);
            }
        }
    }

    /**
     * Completa a instancia lazy consultando no Banco.
     */
    private void loadLazy() {
        try {
            // The full row is fetched by class and id and then copied into this object. This is
            // how every getter and setter on a lazy stub gets its real values.
            final EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(getClass(),getValorId());
            if (instancia == null) {
                // A lazy stub whose id has no row in the database fails here with the class name
                // and id.
                throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
            }
            this.ormDuplicarLazy(instancia);
            // The flag is cleared only after the copy succeeds. If the copy fails, the next access
            // tries the load again.
            this.isLazy = false;
        } catch (Exception e) {
            // Any failure, including the not-found case above, is rethrown unchecked wrapped in a
            // generic message. Callers of getters therefore see no checked exception.
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
        }
    }

    /**
     * Copia os dados de instancia para o objeto atual.
     *
     * @param multitec - objeto de origem para atualizar o objeto atual.
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec multitec) {
        // The source must be a Ga10, otherwise the cast throws ClassCastException.
        Ga10 instancia = (Ga10)multitec;
        this.ga10id = instancia.ga10id;
        this.ga10versao = instancia.ga10versao;
        this.aa90 = instancia.aa90;
        this.ga10num = instancia.ga10num;
        this.aa85 = instancia.aa85;
        this.ga10datacria = instancia.ga10datacria;
        this.ga10dataout = instancia.ga10dataout;
        this.ga10horaout = instancia.ga10horaout;
        this.aa30ByGa10userout = instancia.aa30ByGa10userout;
        this.ga10dtaprovout = instancia.ga10dtaprovout;
        this.ga10datain = instancia.ga10datain;
        this.ga10horain = instancia.ga10horain;
        this.aa30ByGa10userin = instancia.aa30ByGa10userin;
        this.ga10dataretp = instancia.ga10dataretp;
        this.ga10horaretp = instancia.ga10horaretp;
        this.ga10dataretr = instancia.ga10dataretr;
        this.ga10horaretr = instancia.ga10horaretr;
        this.ga10kmout = instancia.ga10kmout;
        this.ga10kmin = instancia.ga10kmin;
        this.ga10motorista = instancia.ga10motorista;
        this.ga10cpf = instancia.ga10cpf;
        this.ga10orienta = instancia.ga10orienta;
        this.ga10du = instancia.ga10du;
        this.ga10nv = instancia.ga10nv;
        // The child sets are taken over as they stand in the source, including any EmptySet
        // markers, so loading still happens on first access.
        this.ga101s = instancia.ga101s;
        this.ga102s = instancia.ga102s;
        this.ga103s = instancia.ga103s;
        this.ga104s = instancia.ga104s;
        // Popula os campos customizados.
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                setCustomFieldValue(customFields[i].getNome(),instancia.getCustomFieldValue(customFields[i].getNome()),false);
            }
        }
    }

    /**
     * Obtem os valores inicializados de cada propriedade da instancia como um Object.
     *
     * @return Object[] - lista com os valores dos campos de uma instancia.
     */
    @Override
    public Object[] ormGetValores() {
        // The array is sized from ormGetPropriedades, so it also has a slot for each custom field
        // after index 23.
        Object[] os = new Object[ormGetPropriedades().length];
        os[0] = getGa10id();
        os[1] = getGa10versao();
        // Related entities are stored by their key only. A missing reference gives a null column
        // value.
        os[2] = getAa90() == null ? null: getAa90().getValorId();
        os[3] = getGa10num();
        os[4] = getAa85() == null ? null: getAa85().getValorId();
        // java.util.Date values are converted to java.sql.Date built from the same millisecond
        // value. Time fields pass through unchanged.
        os[5] = getGa10datacria() == null ? null: new java.sql.Date(getGa10datacria().getTime());
        os[6] = getGa10dataout() == null ? null: new java.sql.Date(getGa10dataout().getTime());
        os[7] = getGa10horaout();
        os[8] = getAa30ByGa10userout() == null ? null: getAa30ByGa10userout().getValorId();
        os[9] = getGa10dtaprovout() == null ? null: new java.sql.Date(getGa10dtaprovout().getTime());
        os[10] = getGa10datain() == null ? null: new java.sql.Date(getGa10datain().getTime());
        os[11] = getGa10horain();
        os[12] = getAa30ByGa10userin() == null ? null: getAa30ByGa10userin().getValorId();
        os[13] = getGa10dataretp() == null ? null: new java.sql.Date(getGa10dataretp().getTime());
        os[14] = getGa10horaretp();
        os[15] = getGa10dataretr() == null ? null: new java.sql.Date(getGa10dataretr().getTime());
        os[16] = getGa10horaretr();
        os[17] = getGa10kmout();
        os[18] = getGa10kmin();
        os[19] = getGa10motorista();
        os[20] = getGa10cpf();
        os[21] = getGa10orienta();
        os[22] = getGa10du();
        os[23] = getGa10nv();

        // Obtem os valores dos campos customizados.
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                // Custom field i goes into slot 24+i, the same position ormQueryCreate reads it
                // from.
                os[24+i] = getCustomFieldValue(customFields[i].getNome());
            }
        }
        return os;
    }

    /**
     * Obtem o nome da coluna que armazena o identificador.
     *
     * @return identificador do objeto.
     */
    @Override
    public String getCampoId() {
        return "ga10id";
    }

    /**
     * Obtem o valor do campo que representa o identificador da instancia.
     *
     * @return Valor do identificador da instancia.
     */
    @Override
    public Long getValorId() {
        return ga10id;
    }
    
    
   /**
    * @param pk
    */
   @Override
   public void ormSetValorId(Long pk) {
       this.ga10id = pk;
   }

    /**
     * Obtem o nome da coluna que armazena a versao da instancia.
     *
     * @return nome da coluna versao.
     */
    @Override
    public String ormGetCampoVersao() {
        return "ga10versao";
    }

    /**
     * Define o valor da versao do objeto.
     *
     * @param versao Valor da versao da instancia.
     */
    @Override
    public void ormSetValorVersao(int versao) {
        // This goes through the setter, so for a record with an id a changed version is reported
        // like any other column.
        setGa10versao(versao);
    }

    /**
     * Obtem o valor da versao da instancia.
     *
     * @return int - valor da versao da instancia.
     */
    @Override
    public int ormGetValorVersao() {
        // The Integer is unboxed, so a null version throws NullPointerException.
        return ga10versao;
    }

    /**
     * Obtem a lista de propriedades da instancia.
     *
     * @return PropriedadeVO[] - lista de objetos do tipo PropriedadeVO.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {

        if (super.getCustomFields(this.getClass()) != null) {
            // When custom fields exist, the base list is combined with them. Otherwise the fixed
            // array of 24 columns is returned.
            return criaPropriedadesAgrupadas(propriedades);
        } else {
            return propriedades;
        }
    }

    /**
     * Obtem o nome da sequence associada ao objeto.
     *
     * @return nome da sequence.
     */
    @Override
    public String ormGetSequenceName() {
        return "ga_sequence";
    }

    /**
     * Informa o indice do campo identificador dentro da lista de atributos.
     *
     * @param indice - indice inicial para a lista de atributos.
     * @return int - indice do campo identificador.
     */
    @Override
    public int ormGetIndexId(int indice) {
        // The id is the first column, so the starting index is returned unchanged.
        return 0+indice;
    }

    /**
     * Cria os relacionamentos a partir das classes filhas.
     *
     * @return Lista de relacionamentos.
     */
    private List<Relacionamento> criaRelacionamentos() {
        final List<Relacionamento> list = new ArrayList<>(8);
        try {
            new Relacionamento();

            Relacionamento joinAa90 = new Relacionamento();
            joinAa90.setJoinName("aa90");
            joinAa90.setEntidadeDoParametro(new Aa90());
            joinAa90.setColunaObjeto("ga10agrup");
            joinAa90.setColunaParametro("aa90id");
            // Setters are looked up by reflection with their exact parameter type. Renaming a
            // setter or changing its parameter makes the first call fail with a RuntimeException.
            joinAa90.setMetodo(getClass().getMethod("setAa90",new Class[] {Aa90Base.class}));
            list.add(joinAa90);

            Relacionamento joinAa85 = new Relacionamento();
            joinAa85.setJoinName("aa85");
            joinAa85.setEntidadeDoParametro(new Aa85());
            joinAa85.setColunaObjeto("ga10veiculo");
            joinAa85.setColunaParametro("aa85id");
            joinAa85.setMetodo(getClass().getMethod("setAa85",new Class[] {Aa85Base.class}));
            list.add(joinAa85);

            Relacionamento joinAa30ByGa10userout = new Relacionamento();
            joinAa30ByGa10userout.setJoinName("aa30ByGa10userout");
            joinAa30ByGa10userout.setEntidadeDoParametro(new Aa30());
            joinAa30ByGa10userout.setColunaObjeto("ga10userout");
            joinAa30ByGa10userout.setColunaParametro("aa30id");
            joinAa30ByGa10userout.setMetodo(getClass().getMethod("setAa30ByGa10userout",new Class[] {Aa30Base.class}));
            list.add(joinAa30ByGa10userout);

            Relacionamento joinAa30ByGa10userin = new Relacionamento();
            joinAa30ByGa10userin.setJoinName("aa30ByGa10userin");
            joinAa30ByGa10userin.setEntidadeDoParametro(new Aa30());
            joinAa30ByGa10userin.setColunaObjeto("ga10userin");
            joinAa30ByGa10userin.setColunaParametro("aa30id");
            joinAa30ByGa10userin.setMetodo(getClass().getMethod("setAa30ByGa10userin",new Class[] {Aa30Base.class}));
            list.add(joinAa30ByGa10userin);

            Relacionamento joinGa101s = new Relacionamento();
            joinGa101s.setJoinName("ga101s");
            // Only the four child sets are marked cascade. The four references to other tables are
            // not.
            joinGa101s.setCascadeJoin(true);
            joinGa101s.setEntidadeDoParametro(new Ga101());
            joinGa101s.setColunaObjeto("ga10id");
            joinGa101s.setColunaParametro("ga101carga");
            // The parameter type is taken from the entity instance, so it is the runtime class of
            // the child, not its base class.
            joinGa101s.setMetodo(getClass().getMethod("addToGa101s",new Class[] {joinGa101s.getEntidadeDoParametro().getClass()}));
            list.add(joinGa101s);

            Relacionamento joinGa102s = new Relacionamento();
            joinGa102s.setJoinName("ga102s");
            joinGa102s.setCascadeJoin(true);
            joinGa102s.setEntidadeDoParametro(new Ga102());
            joinGa102s.setColunaObjeto("ga10id");
            joinGa102s.setColunaParametro("ga102carga");
            joinGa102s.setMetodo(getClass().getMethod("addToGa102s",new Class[] {joinGa102s.getEntidadeDoParametro().getClass()}));
            list.add(joinGa102s);

            Relacionamento joinGa103s = new Relacionamento();
            joinGa103s.setJoinName("ga103s");
            joinGa103s.setCascadeJoin(true);
            joinGa103s.setEntidadeDoParametro(new Ga103());
            joinGa103s.setColunaObjeto("ga10id");
            joinGa103s.setColunaParametro("ga103carga");
            joinGa103s.setMetodo(getClass().getMethod("addToGa103s",new Class[] {joinGa103s.getEntidadeDoParametro().getClass()}));
            list.add(joinGa103s);

            Relacionamento joinGa104s = new Relacionamento();
            joinGa104s.setJoinName("ga104s");
            joinGa104s.setCascadeJoin(true);
            joinGa104s.setEntidadeDoParametro(new Ga104());
            joinGa104s.setColunaObjeto("ga10id");
            joinGa104s.setColunaParametro("ga104carga");
            joinGa104s.setMetodo(getClass().getMethod("addToGa104s",new Class[] {joinGa104s.getEntidadeDoParametro().getClass()}));
            list.add(joinGa104s);

            // The list is read-only and cached in joins, so every caller shares the same
            // instances.
            return Collections.unmodifiableList(list);
        } catch (Exception e) {
            // Encapsula uma eventual exceção e trata como unchecked.
            throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
        }
    }

    /**
     * Obtem a lista com todos os relacionamentos.
     *
     * @return Lista com os relacionamentos.
     */
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        // The relations are built once per instance on first use.
        if (this.joins == null) {
            this.joins = criaRelacionamentos();
        }
        return this.joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> list = new ArrayList<Collection>();
        // Sets still holding the EmptySet marker were never loaded and are left out. A null set
        // passes this check and is added.
        if ( !(ga101s instanceof EmptySet) ) list.add(ga101s); 
        if ( !(ga102s instanceof EmptySet) ) list.add(ga102s); 
        if ( !(ga103s instanceof EmptySet) ) list.add(ga103s); 
        if ( !(ga104s instanceof EmptySet) ) list.add(ga104s);         
        return list;
    }
    
    /**
     * Obtem o relacionamento a partir do nome do relacionamento.
     *
     * @param nome - Nome do relacionameto.
     * @return objeto do tipo Relacionamento.
     * @throws Exception Gera uma excessao caso nao consiga carregar o relacionamento.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
        if (this.joins == null) {
            this.joins = criaRelacionamentos();
        }
        for (Relacionamento relacionamento : this.joins) {
            // The name is matched without regard to case. An unknown name returns null.
            if (relacionamento.getJoinName().equalsIgnoreCase(nome)) {
                return relacionamento;
            }
        }
        return null;
    }

    /**
     * Obtem os relacionamentos marcados como cascade.
     *
     * @return Lista com os objetos do tipo Relacionamento.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (this.joins == null) {
            this.joins = criaRelacionamentos();
        }
        List<Relacionamento> list = new ArrayList<>();
        // A new list is built on each call, so callers may change it freely.
        for (Relacionamento relacionamento : joins) {
            if (relacionamento.isCascadeJoin()) {
                list.add(relacionamento);
            }
        }
        return list;
    }

    /**
     * Verifica se o <code>Object</code> passado eh um <code>Ga10</code> que possui
     * o mesmo <code>aa90</code> e o mesmo <code>ga10num</code>.
     * @param object - objeto <code>Ga10</code> para comparacao de igualdade.
     * @return <code>true</code> em caso de igualdade.
     */
    @Override
    public boolean equals(Object object) {
        // Identity is the pair of the aa90 key and ga10num, not ga10id. Two unsaved records with
        // the same pair are equal.
        if (isLazy()) {
            loadLazy();
        }

        if (this == object) {
            return true;
        }
        if (null == object) {
            return false;
        }
        // Subclasses never equal their parent class, because the runtime classes must match
        // exactly.
        if (getClass() != object.getClass()) {
            return false;
        }

        final Ga10 ga10 = (Ga10)object;

        if (aa90 == null) {
            if (ga10.getAa90() != null) return false;
        } else {
            if (ga10.getAa90() == null) return false;
            else {
                // Both aa90 references present with null keys count as equal.
                if (aa90.getValorId() == null) {
                    if (ga10.getAa90().getValorId() != null) {
                        return false;
                    }
                } else
                    if (!aa90.getValorId().equals(ga10.getAa90().getValorId())) {
                        return false;
                    }
            }
        }

        if (ga10num == null) {
            if (ga10.getGa10num() != null) return false;
        } else
            if (!ga10num.equals(ga10.getGa10num())) {
                return false;
            }

        return true;
    }

    /**
     * Obtem o hashCode baseado no identificador de <code>aa90</code> e em <code>ga10num</code>.
     * @return hashCode baseado no <code>aa90id</code> e no <code>ga10num</code>.
     */
    @Override
    public int hashCode() {
        if (isLazy()) {
            loadLazy();
        }
        // The hash combines the aa90 key text and ga10num text. A key of 12 with number 3 hashes
        // the string "123". Objects equal under equals give the same string.
        final StringBuffer hash = new StringBuffer("");
        hash.append(aa90 == null || aa90.getValorId() == null ? "": aa90.getValorId());
        hash.append(ga10num == null ? "": ga10num);

        return hash.toString().hashCode();
    }

    /**
     * Obtem uma representacao em <code>String</code> da entidade.
     * <p>
     * Formato: nome=valor;nome=valor
     * </p>
     * @return representacao da entidade.
     */
    @Override
    public String toString() {
        if (isLazy()) {
            loadLazy();
        }
        int i = 0;
        final StringBuilder builder = new StringBuilder();
        final Object[] valores = ormGetValores();
        // Only the 24 fixed columns are printed. Custom field values in ormGetValores are left
        // out.
        for (PropriedadeVO propriedade : this.propriedades) {
            if (i != 0) {
                builder.append(";");
            }
            builder.append(propriedade.getNome()).append("=").append(valores[i]);
            i++;
        }
        return builder.toString();
    }

    /**
     * Efetua as validações externas, não atendidas pelos objetos das respectivas classe.
     * @throws ValidacaoCadastroException - gerada quando alguma regra não é atendida pelo usuário.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {

    }

}
