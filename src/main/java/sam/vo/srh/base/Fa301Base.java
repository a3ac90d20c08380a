/*
 * Maps one table row of thirteen fixed columns, plus any custom fields, onto an entity that can
 * start as a lazy shell holding only its id. Each getter and setter except the id accessors first
 * calls loadLazy, which fetches the full record through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. Setters report changes on persisted records through informeAlteracao. The same
 * column order is shared by the propriedades table, ormQueryCreate (reading) and ormGetValores
 * (writing). The two foreign keys are described as Relacionamento joins that are built once and
 * cached.
 */
package sam.vo.srh.base;

import java.sql.Types;
import java.util.ArrayList;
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
import sam.vo.cgs.base.Ab19Base;
import sam.vo.srh.Fa301;

public abstract class Fa301Base extends EntidadeMultitec {

    /**
     * Column order here is the contract: entry k is read from indice + k in ormQueryCreate and
     * written to objs[k] in ormGetValores. fa301cur and fa301parentesco hold the ids of the fa30
     * and ab19 objects.
     */
    PropriedadeVO[] propriedades = {
        new PropriedadeVO("fa301id", Types.BIGINT),                 //0 
        new PropriedadeVO("fa301versao", Types.INTEGER),            //1 
        new PropriedadeVO("fa301cur", Types.BIGINT),                //2 
        new PropriedadeVO("fa301nome", Types.VARCHAR),              //3 
        new PropriedadeVO("fa301dtnasc", Types.DATE),               //4 
        new PropriedadeVO("fa301parentesco", Types.BIGINT),         //5 
        new PropriedadeVO("fa301salfam", Types.INTEGER),            //6 
        new PropriedadeVO("fa301ir", Types.INTEGER),                //7 
        new PropriedadeVO("fa301nat", Types.VARCHAR),               //8 
        new PropriedadeVO("fa301cartorio", Types.VARCHAR),          //9 
        new PropriedadeVO("fa301registro", Types.VARCHAR),          //10 
        new PropriedadeVO("fa301livro", Types.VARCHAR),             //11 
        new PropriedadeVO("fa301folha", Types.VARCHAR),             //12 
    };
    /**
     * Cached join list, built by criaRelacionamentos on first use and shared by the three
     * relationship lookups.
     */
    private java.util.List<Relacionamento> joins;
    /// Campos
    protected java.lang.Long fa301id;
    protected java.lang.Integer fa301versao;
    protected sam.vo.srh.Fa30 fa30;
    protected java.lang.String fa301nome;
    protected java.util.Date fa301dtnasc;
    protected cadastro.Ab19 ab19;
    protected java.lang.Integer fa301salfam;
    protected java.lang.Integer fa301ir;
    protected java.lang.String fa301nat;
    protected java.lang.String fa301cartorio;
    protected java.lang.String fa301registro;
    protected java.lang.String fa301livro;
    protected java.lang.String fa301folha;


    /**
     * Construtor
     */
    public Fa301Base(Long id, boolean started) {
        super(started);
        this.fa301id = id;

        // A new object starts at version 1 whether or not an id was given.
        this.fa301versao = 1;
    }


    public java.lang.Long getFa301id() {
        // Reads the field directly without loading lazy state, so the id of a lazy shell is
        // available without a database call.
        return fa301id;
    }

    public void setFa301id(java.lang.Long fa301id) {
        this.fa301id = fa301id;
    }

    public java.lang.Integer getFa301versao() {
        if (isLazy()) {
            loadLazy();
        }
        return fa301versao;
    }

    public void setFa301versao(java.lang.Integer fa301versao) {
        if (isLazy()) {
            loadLazy();
        }
        // A change is flagged only for records that already have an id and only when the value
        // really differs. The number passed is the property's index in propriedades plus one, so
        // fa301versao at index 1 reports 2.
        if (getValorId() != null && !isEquals(this.fa301versao, fa301versao)) {
            informeAlteracao(2);
        }
        this.fa301versao = fa301versao;
    }

    public sam.vo.srh.Fa30 getFa30() {
        if (isLazy()) {
            loadLazy();
        }
        return fa30;
    }

    public void setFa30(sam.vo.srh.base.Fa30Base fa30) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.fa30, fa30)) {
            informeAlteracao(3);
        }
        // The argument is cast to Fa30, so a Fa30Base that is not a Fa30 raises ClassCastException
        // here.
        this.fa30 = (sam.vo.srh.Fa30) fa30;
    }

    public java.lang.String getFa301nome() {
        if (isLazy()) {
            loadLazy();
        }
        return fa301nome;
    }

    public void setFa301nome(java.lang.String fa301nome) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.fa301nome, fa301nome)) {
            informeAlteracao(4);
        }
        this.fa301nome = fa301nome;
    }

    public java.util.Date getFa301dtnasc() {
        if (isLazy()) {
            loadLazy();
        }
        return fa301dtnasc;
    }

    public void setFa301dtnasc(java.util.Date fa301dtnasc) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.fa301dtnasc, fa301dtnasc)) {
            informeAlteracao(5);
        }
        this.fa301dtnasc = fa301dtnasc;
    }

    public cadastro.Ab19 getAb19() {
        if (isLazy()) {
            loadLazy();
        }
        return ab19;
    }

    public void setAb19(sam.vo.cgs.base.Ab19Base ab19) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.ab19, ab19)) {
            informeAlteracao(6);
        }
        // The argument is cast to cadastro.Ab19, so another Ab19Base subtype raises
        // ClassCastException.
        this.ab19 = (cadastro.Ab19) ab19;
    }

    public java.lang.Integer getFa301salfam() {
        if (isLazy()) {
            loadLazy();
        }
        return fa301salfam;
    }

    public void setFa301salfam(java.lang.Integer fa301salfam) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.fa301salfam, fa301salfam)) {
            informeAlteracao(7);
        }
        this.fa301salfam = fa301salfam;
    }

    public java.lang.Integer getFa301ir() {
        if (isLazy()) {
            loadLazy();
        }
        return fa301ir;
    }

    public void setFa301ir(java.lang.Integer fa301ir) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.fa301ir, fa301ir)) {
            informeAlteracao(8);
        }
        this.fa301ir = fa301ir;
    }

    public java.lang.String getFa301nat() {
        if (isLazy()) {
            loadLazy();
        }
        return fa301nat;
    }

    public void setFa301nat(java.lang.String fa301nat) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.fa301nat, fa301nat)) {
            informeAlteracao(9);
        }
        this.fa301nat = fa301nat;
    }

    public java.lang.String getFa301cartorio() {
        if (isLazy()) {
            loadLazy();
        }
        return fa301cartorio;
    }

    public void setFa301cartorio(java.lang.String fa301cartorio) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.fa301cartorio, fa301cartorio)) {
            informeAlteracao(10);
        }
        this.fa301cartorio = fa301cartorio;
    }

    public java.lang.String getFa301registro() {
        if (isLazy()) {
            loadLazy();
        }
        return fa301registro;
    }

    public void setFa301registro(java.lang.String fa301registro) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.fa301registro, fa301registro)) {
            informeAlteracao(11);
        }
        this.fa301registro = fa301registro;
    }

    public java.lang.String getFa301livro() {
        if (isLazy()) {
            loadLazy();
        }
        return fa301livro;
    }

    public void setFa301livro(java.lang.String fa301livro) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.fa301livro, fa301livro)) {
            informeAlteracao(12);
        }
        this.fa301livro = fa301livro;
    }

    public java.lang.String getFa301folha() {
        if (isLazy()) {
            loadLazy();
        }
        return fa301folha;
    }

    public void setFa301folha(java.lang.String fa301folha) {
        if (isLazy()) {
            loadLazy();
        }
        if (getValorId() != null && !isEquals(this.fa301folha, fa301folha)) {
            informeAlteracao(13);
        }
        this.fa301folha = fa301folha;
    }


    @Override
    public void ormQueryCreate(IResultSetControl control, int indice) throws Exception {
        this.fa301id = control.getLong(indice + 0);
        this.fa301versao = control.getInteger(indice + 1);
        // The fa30 reference is created as a lazy shell holding only the id from the fa301cur
        // column. Its other fields load on first access.
        this.fa30 = new sam.vo.srh.Fa30(control.getLong(indice + 2), true);

        this.fa301nome = control.getString(indice + 3);
        this.fa301dtnasc = control.getDate(indice + 4);
        // A null parentesco column leaves ab19 null instead of creating a shell with a null id.
        this.ab19 = (control.getLong(indice + 5) == null) ? null : new cadastro.Ab19(control.getLong(indice + 5), true);

        this.fa301salfam = control.getInteger(indice + 6);
        this.fa301ir = control.getInteger(indice + 7);
        this.fa301nat = control.getString(indice + 8);
        this.fa301cartorio = control.getString(indice + 9);
        this.fa301registro = control.getString(indice + 10);
        this.fa301livro = control.getString(indice + 11);
        this.fa301folha = control.getString(indice + 12);
        /*
         * CUSTOM FIELD
         */
        PropriedadeCustom[] fields = super.getCustomFields(getClass());
        if (fields != null) {
            for (int j = 0; j < fields.length; j++) {
                // Custom fields follow the thirteen fixed columns. With indice 1 and two custom
                // fields, they are read from positions 14 and 15.
                setCustomFieldValue(fields[j].getNome(), control.getObject(indice + 13 + j, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    private void loadLazy() {
        try {
            // Looks up a fresh, fully loaded instance of the same concrete class by this object's
            // id.
            EntidadeMultitec obj = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
            if (obj == null) {
                // This exception is raised inside the try, so the catch below wraps it again under
                // the generic lazy-load message with this one as cause.
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados."
                    + " Classe " + getClass().getSimpleName()
                    + " Id: " + getValorId() + "");
            }
            // Fields are copied before the flag is cleared. ormDuplicarLazy assigns fields
            // directly rather than through setters, so it neither re-enters loadLazy nor reports
            // changes.
            ormDuplicarLazy(obj);
            isLazy = false;
        }
        catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec o) {
        // The source must be a Fa301, or this cast throws ClassCastException.
        Fa301 base = (Fa301) o;
        this.fa301id = base.fa301id;
        this.fa301versao = base.fa301versao;
        // References are shared with the source object, not copied.
        this.fa30 = base.fa30;
        this.fa301nome = base.fa301nome;
        this.fa301dtnasc = base.fa301dtnasc;
        this.ab19 = base.ab19;
        this.fa301salfam = base.fa301salfam;
        this.fa301ir = base.fa301ir;
        this.fa301nat = base.fa301nat;
        this.fa301cartorio = base.fa301cartorio;
        this.fa301registro = base.fa301registro;
        this.fa301livro = base.fa301livro;
        this.fa301folha = base.fa301folha;
        /*
         * CUSTOM FIELDS
         */
        PropriedadeCustom[] custom = super.getCustomFields(getClass());
        if (custom != null) {
            for (int i = 0; i < custom.length; i++) {
                // Custom values are copied by field name from the source entity.
                this.setCustomFieldValue(
                    custom[i].getNome(),
                    base.getCustomFieldValue(custom[i].getNome()), false);
            }
        }
    }


    /**
     * Valida o cadastro
     *
     * @throws ValidacaoCadastroException
     */
    @Override
    public void validar() throws ValidacaoCadastroException {
    }


    @Override
    public Object[] ormGetValores() {
        // The array length comes from ormGetPropriedades, so it has room for the thirteen fixed
        // values plus any custom fields at positions 13 and up.
        Object[] objs = new Object[this.ormGetPropriedades().length];

        objs[0] = this.getFa301id();
        objs[1] = this.getFa301versao();
        // Related entities are written as their ids only, matching the fa301cur foreign key
        // column.
        objs[2] = (this.getFa30() == null) ? null : this.getFa30().getValorId();

        objs[3] = this.getFa301nome();
        // Converted to java.sql.Date through the epoch milliseconds. The time-of-day part stays
        // inside the millisecond value.
        objs[4] = (this.getFa301dtnasc() == null) ? null : new java.sql.Date(this.getFa301dtnasc().getTime());
        objs[5] = (this.getAb19() == null) ? null : this.getAb19().getValorId();

        objs[6] = this.getFa301salfam();
        objs[7] = this.getFa301ir();
        objs[8] = this.getFa301nat();
        objs[9] = this.getFa301cartorio();
        objs[10] = this.getFa301registro();
        objs[11] = this.getFa301livro();
        objs[12] = this.getFa301folha();
        /*
         * CUSTOM FIELD
         */
        PropriedadeCustom[] fields = super.getCustomFields(getClass());
        if (fields != null) {
            for (int i = 0; i < fields.length; i++) {
                objs[13 + i] = getCustomFieldValue(fields[i].getNome());
            }
        }

        return objs;
    }


    /**
     * Retorna o nome do campo ID neste propValor
     */
    @Override
    public String getCampoId() {
        return "fa301id";
    }

    /**
     * Retorna o Propriedade ID desde propValor
     */
    @Override
    public Long getValorId() {
        // Returns the field without a lazy load. The setters and loadLazy call this while the
        // object is still a shell, so loading here would recurse.
        return fa301id;
    }

    /**
     * Seta o Propriedade ID neste propValor
     */
    @Override
    public void ormSetValorId(Long propValor) {
        this.fa301id = propValor;
    }

    /**
     * Retorna o campo Versão deste propValor
     */
    @Override
    public String ormGetCampoVersao() {
        return "fa301versao";
    }

    /**
     * Seta a Versão do Objeto
     */
    @Override
    public void ormSetValorVersao(int versao) {
        // Goes through the setter, so it triggers a lazy load and, for a record with an id, flags
        // change 2 when the version differs.
        this.setFa301versao(versao);
    }

    /**
     * Retorna a versão deste objeto
     */
    @Override
    public int ormGetValorVersao() {
        // Reads the field directly and unboxes it. A null fa301versao raises NullPointerException
        // here.
        return fa301versao;
    }

    /**
     * Retorna uma lista de propriedades do Objeto
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        /*
         * CUSTOM FIELD
         */
        PropriedadeCustom[] fields = super.getCustomFields(getClass());
        if (fields != null) {
            // Custom fields switch the result to criaPropriedadesAgrupadas. ormGetValores relies
            // on that length to size its array.
            return criaPropriedadesAgrupadas(propriedades);
        }
        // Without custom fields this is the fixed thirteen-entry array itself.
        return propriedades;
    }


    /**
     * Retorna o nome da sequence deste objeto
     */
    @Override
    public String ormGetSequenceName() {
        return "fa_sequence";
    }

    @Override
    public int ormGetIndexId(int indice) {
        int i = indice;
        // The id is the first column of the block, so the id position equals indice. For example,
        // indice 5 gives 5.
        return 0 + i;
    }

    /**
     * Cria um Array contendo a relação de todos os relacionamentos desta classe
     * com suas classes/(cardinalidade)
     *
     * @return List
     */
    private List<Relacionamento> criaRelacionamentos() {
        // Capacity matches the two joins added below.
        List<Relacionamento> list = new ArrayList<Relacionamento>(2);
        try {
            /**
             * RELACIONAMENTOS LOCAIS
             */
            Relacionamento join = new Relacionamento();
            join = new Relacionamento();
            // Links fa301cur in this table to fa30id in the related table. The setter found below
            // is the one used to attach the loaded object.
            join.setJoinName("fa30");
            join.setEntidadeDoParametro(new sam.vo.srh.Fa30());
            join.setColunaObjeto("fa301cur");
            join.setColunaParametro("fa30id");
            // getMethod looks up the public setter by its exact parameter type, Fa30Base, and it
            // also resolves on subclasses because the method is inherited.
            join.setMetodo(this.getClass().getMethod("setFa30", Fa30Base.class));
            list.add(join);

            join = new Relacionamento();
            join.setJoinName("ab19");
            join.setEntidadeDoParametro(new cadastro.Ab19());
            // Links fa301parentesco to ab19id. Its setter is looked up with Ab19Base as the
            // parameter type.
            join.setColunaObjeto("fa301parentesco");
            join.setColunaParametro("ab19id");
            join.setMetodo(this.getClass().getMethod("setAb19", Ab19Base.class));
            list.add(join);

        }
        catch (Exception e) {
            // Any reflection failure, such as a renamed setter, surfaces as an unchecked exception
            // when the joins are first requested.
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
		// Callers receive a read-only view, so the cached list cannot be altered through them.
		return Collections.unmodifiableList(list);
    }

    /**
     * Relacionamentos desta classe com a Entidade de Parametro
     *
     * @return Collection<Relacionamento>
     */
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        // Built on the first call and then reused. Later calls return the same unmodifiable list.
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        return joins;
    }

    @Override
    public java.util.List<java.util.Collection> ormGetRegistrosCascade() {
        // No cascade collections are provided, so callers get null rather than an empty list.
        return null;
    }

    /**
     * Retorna um Relacionamento conforme o valor Name do mesmo
     *
     * @return Relacionamento caso exista no Array de Relacionamentos.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String name)
        throws Exception {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        for (Relacionamento join : joins) {
            // Names match regardless of case, so "FA30" finds the fa30 join. A null name matches
            // nothing, and the method then returns null.
            if (join.getJoinName().equalsIgnoreCase(name)) {
                return join;
            }
        }
        return null;
    }

    /**
     * Retorna todos os Relacionamentos Cascates desta classe
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        // A new list is built on each call, holding only joins whose isCascadeJoin is true.
        List<Relacionamento> rets = new ArrayList<Relacionamento>();
        for (Relacionamento join : joins) {
            if (join.isCascadeJoin()) {
                rets.add(join);
            }
        }
        return rets;
    }

    @Override
    public boolean equals(Object obj) {
        // The load happens before any comparison, so calling equals on a lazy shell can hit the
        // database or throw MultitecRuntimeException.
        if (this.isLazy()) {
            this.loadLazy();
        }

        // Only the same instance yields true. Every other path, including another object of the
        // same class, reaches a false return.
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        return false;
    }

    @Override
    public int hashCode() {
        if (this.isLazy()) {
            // Loads the shell first, then uses the superclass hash, which ignores this class's
            // fields here.
            this.loadLazy();
        }

        return super.hashCode();
    }

    @Override
    public String toString() {
        if (this.isLazy()) {
            this.loadLazy();
        }

        int i = 0;
        StringBuilder b = new StringBuilder();
        // Values come from ormGetValores, so dates appear as java.sql.Date and related entities as
        // their ids.
        Object[] objs = this.ormGetValores();
        // Iterates only the fixed properties, so custom values beyond position 12 are not printed.
        // The output looks like fa301id=7;fa301versao=1;…
        for (PropriedadeVO prop : propriedades) {
            if (i != 0) {
                b.append(";");
            }
            b.append(prop.getNome()).append("=").append(objs[i]);
            i++;
        }

        return b.toString();
    }
}
