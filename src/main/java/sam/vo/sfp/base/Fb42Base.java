/*
 * Maps one row of ten columns, listed in order in propriedades, to a persistent entity, with
 * fb42empresa and fb42cc held as Aa65 and Ab20 references that are known only by their ids. An
 * instance built as lazy carries just its id: the first getter, setter, equals, hashCode or
 * toString call runs loadLazy, which fetches the full record through EntidadeMultitecDAO and
 * copies it in via ormDuplicarLazy. ormQueryCreate reads columns and ormGetValores writes values
 * in the propriedades order, followed by any custom fields. Relationship descriptors are built
 * once and cached in joins.
 */
package sam.vo.sfp.base;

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
import cadastro.Ab20;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.sfp.Fb42;

public abstract class Fb42Base extends EntidadeMultitec {

    /**
     * The order here is shared by ormQueryCreate, ormDuplicarLazy, ormGetValores and toString. The
     * number each setter passes to informeAlteracao is the 1-based position in this array:
     * fb42versao is entry 2 and fb42nv is entry 10. Reordering entries means changing all of these
     * together.
     */
    PropriedadeVO[] propriedades = {new PropriedadeVO("fb42id", java.sql.Types.BIGINT),
            new PropriedadeVO("fb42versao", java.sql.Types.INTEGER),
            new PropriedadeVO("fb42empresa", java.sql.Types.BIGINT),
            new PropriedadeVO("fb42ano", java.sql.Types.INTEGER),
            new PropriedadeVO("fb42mes", java.sql.Types.INTEGER),
            new PropriedadeVO("fb42cc", java.sql.Types.BIGINT),
            new PropriedadeVO("fb42ret", java.sql.Types.DOUBLE),
            new PropriedadeVO("fb42fat", java.sql.Types.DOUBLE),
            new PropriedadeVO("fb42du", java.sql.Types.VARCHAR),
            new PropriedadeVO("fb42nv", java.sql.Types.INTEGER)};

    /**
     * Null until the first call to ormGetAllRelacionamentos, ormGetRelacionamentoByName or
     * ormGetRelacionamentosCascade. After that it holds the unmodifiable list from
     * criaRelacionamentos.
     */
    private List<Relacionamento> joins;

    /**
     * fb42id 	from fb
     */
    protected Long fb42id;

    /**
     * fb42versao 	from fb
     */
    protected Integer fb42versao;

    /**
     * fb42empresa 	from fb
     */
    protected Aa65 aa65;

    /**
     * fb42ano 	from fb
     */
    protected Integer fb42ano;

    /**
     * fb42mes 	from fb
     */
    protected Integer fb42mes;

    /**
     * fb42cc 	from fb
     */
    protected Ab20 ab20;

    /**
     * fb42ret 	from fb
     */
    protected Decimal fb42ret;

    /**
     * fb42fat 	from fb
     */
    protected Decimal fb42fat;

    /**
     * fb42du 	from fb
     */
    protected String fb42du;

    /**
     * fb42nv 	from fb
     */
    protected Integer fb42nv;


    /**
     * fb42versao starts at 1 even on a lazy instance. A later load or read replaces it.
     */
    public Fb42Base(Long ljb42id, boolean isLazy) {
        super(isLazy);
        fb42id = ljb42id;
        fb42versao = 1;
    }


    /**
     * getId
     *
     * @return java.lang.Long
     */
    public Long getFb42id() {
        // Does not trigger loadLazy, so the id can be read without touching the database. loadLazy
        // itself depends on this through getValorId.
        return fb42id;
    }


    /**
     * setId
     */
    public void setFb42id(Long fb42id) {
        this.fb42id = fb42id;
    }

    /**
     * fb42versao
     *
     * @return java.lang.Integer
     */
    public Integer getFb42versao() {
        if (this.isLazy())
            loadLazy();
        return fb42versao;
    }


    /**
     * setversao
     *
     * @param  fb42versao
     */
    public void setFb42versao(Integer fb42versao) {

        // Loading first has two effects. The comparison below sees the stored value. A later load,
        // which copies every field, also cannot overwrite the value assigned here.
        if (this.isLazy())
            loadLazy();

        // A change is reported only when an id is present and the value differs. Setting fields on
        // a record with no id reports nothing.
        if (getValorId() != null && !isEquals(this.fb42versao, fb42versao))
            this.informeAlteracao(2);

        this.fb42versao = fb42versao;
    }

    /**
     * fb42empresa
     *
     * @return sam.vo.cadastro.Aa65
     */
    public Aa65 getAa65() {
        if (this.isLazy())
            loadLazy();
        return aa65;
    }


    /**
     * setfb42empresa
     */
    public void setAa65(Aa65Base aa65) {
        if (this.isLazy())
            loadLazy();

        if (getValorId() != null && !isEquals(this.aa65, aa65))
            this.informeAlteracao(3);

        // A null argument is stored as null. A non-null argument must really be an Aa65, or the
        // cast throws ClassCastException.
        this.aa65 = (Aa65) aa65;
    }

    /**
     * fb42ano
     *
     * @return java.lang.Integer
     */
    public Integer getFb42ano() {
        if (this.isLazy())
            loadLazy();
        return fb42ano;
    }


    /**
     * setfb42ano
     *
     * @param  fb42ano
     */
    public void setFb42ano(Integer fb42ano) {

        if (this.isLazy())
            loadLazy();

        if (getValorId() != null && !isEquals(this.fb42ano, fb42ano))
            this.informeAlteracao(4);

        this.fb42ano = fb42ano;
    }

    /**
     * fb42mes
     *
     * @return java.lang.Integer
     */
    public Integer getFb42mes() {
        if (this.isLazy())
            loadLazy();
        return fb42mes;
    }


    /**
     * setfb42mes
     *
     * @param  fb42mes
     */
    public void setFb42mes(Integer fb42mes) {

        if (this.isLazy())
            loadLazy();

        if (getValorId() != null && !isEquals(this.fb42mes, fb42mes))
            this.informeAlteracao(5);

        this.fb42mes = fb42mes;
    }

    /**
     * fb42cc
     *
     * @return cadastro.Ab20
     */
    public Ab20 getAb20() {
        if (this.isLazy())
            loadLazy();
        return ab20;
    }


    /**
     * setfb42cc
     */
    public void setAb20(Ab20Base ab20) {
        if (this.isLazy())
            loadLazy();

        if (getValorId() != null && !isEquals(this.ab20, ab20))
            this.informeAlteracao(6);

        // As with setAa65, a non-null argument must be an Ab20 instance for the cast to succeed.
        this.ab20 = (Ab20) ab20;
    }

    /**
     * fb42ret
     *
     * @return sam.types.Decimal
     */
    public Decimal getFb42ret() {
        if (this.isLazy())
            loadLazy();
        return fb42ret;
    }


    /**
     * setfb42ret
     *
     * @param  fb42ret
     */
    public void setFb42ret(Decimal fb42ret) {

        if (this.isLazy())
            loadLazy();

        if (getValorId() != null && !isEquals(this.fb42ret, fb42ret))
            this.informeAlteracao(7);

        this.fb42ret = fb42ret;
    }

    /**
     * fb42fat
     *
     * @return sam.types.Decimal
     */
    public Decimal getFb42fat() {
        if (this.isLazy())
            loadLazy();
        return fb42fat;
    }


    /**
     * setfb42fat
     *
     * @param  fb42fat
     */
    public void setFb42fat(Decimal fb42fat) {

        if (this.isLazy())
            loadLazy();

        if (getValorId() != null && !isEquals(this.fb42fat, fb42fat))
            this.informeAlteracao(8);

        this.fb42fat = fb42fat;
    }

    /**
     * fb42du
     *
     * @return java.lang.String
     */
    public String getFb42du() {
        if (this.isLazy())
            loadLazy();
        return fb42du;
    }


    /**
     * setfb42du
     *
     * @param  fb42du
     */
    public void setFb42du(String fb42du) {

        if (this.isLazy())
            loadLazy();

        if (getValorId() != null && !isEquals(this.fb42du, fb42du))
            this.informeAlteracao(9);

        this.fb42du = fb42du;
    }

    /**
     * fb42nv
     *
     * @return java.lang.Integer
     */
    public Integer getFb42nv() {
        if (this.isLazy())
            loadLazy();
        return fb42nv;
    }


    /**
     * setfb42nv
     *
     * @param  fb42nv
     */
    public void setFb42nv(Integer fb42nv) {

        if (this.isLazy())
            loadLazy();

        if (getValorId() != null && !isEquals(this.fb42nv, fb42nv))
            this.informeAlteracao(10);

        this.fb42nv = fb42nv;
    }


    @Override
    public void ormQueryCreate(IResultSetControl rc, int posCampo) throws Exception {

        // Columns are consumed from posCampo onward in propriedades order. For example, with
        // posCampo 1, fb42id is read at 1, fb42nv at 10 and the first custom field at 11.
        int n = posCampo;

        fb42id = rc.getLong(n++);
        fb42versao = rc.getInteger(n++);
        // Related entities are created lazy with only their id, so no extra query runs until one
        // of their own accessors is used.
        aa65 = new Aa65(rc.getLong(n++), true);
        fb42ano = rc.getInteger(n++);
        fb42mes = rc.getInteger(n++);
        ab20 = new Ab20(rc.getLong(n++), true);
        fb42ret = rc.getDecimal(n++);
        fb42fat = rc.getDecimal(n++);
        fb42du = rc.getString(n++);
        fb42nv = rc.getInteger(n++);

        // Custom fields are read after the ten fixed columns, one column each, in the order
        // getCustomFields returns them. This must match the extra entries that ormGetPropriedades
        // adds.
        PropriedadeCustom[] atributos = super.getCustomFields(this.getClass());

        if (atributos != null) {
            for (int i = 0; i < atributos.length; i++) {
                setCustomFieldValue(atributos[i].getNome(), rc.getObject(n++, MultiSQLType.NO_TYPED), false);
            }
        }
    }


    /**
     * Fetches the record by this class and getValorId. A missing record raises a
     * MultitecRuntimeException inside the try. The catch then wraps that, like any other
     * exception, in a MultitecRuntimeException whose cause carries the original message.
     */
    private void loadLazy() {
        try {

            EntidadeMultitecDAO emDao = new EntidadeMultitecDAO();
            EntidadeMultitec em = emDao.getInstancia(this.getClass(), getValorId());
            if (em == null)
                throw new MultitecRuntimeException(
                        "Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");

            ormDuplicarLazy(em);
            // The flag is cleared only after the copy succeeds, so a failed load leaves the
            // instance lazy and the next access tries again.
            this.isLazy = false;

        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }


    @Override
    public void ormDuplicarLazy(EntidadeMultitec em) {
        // em must be an Fb42, or the cast throws. Fields, including the aa65 and ab20 references,
        // are shared with em rather than copied.
        Fb42 obj = (Fb42) em;
        fb42id = obj.fb42id;
        fb42versao = obj.fb42versao;
        aa65 = obj.aa65;
        fb42ano = obj.fb42ano;
        fb42mes = obj.fb42mes;
        ab20 = obj.ab20;
        fb42ret = obj.fb42ret;
        fb42fat = obj.fb42fat;
        fb42du = obj.fb42du;
        fb42nv = obj.fb42nv;

        PropriedadeCustom[] atributos = super.getCustomFields(this.getClass());

        if (atributos != null) {
            for (int i = 0; i < atributos.length; i++) {
                setCustomFieldValue(atributos[i].getNome(), obj.getCustomFieldValue(atributos[i].getNome()), false);
            }
        }

    }


    @Override
    public Object[] ormGetValores() {
        int n = 0;
        // The array is sized from ormGetPropriedades, so it has room for the custom fields
        // appended after the ten fixed values.
        Object[] objArr = new Object[ormGetPropriedades().length];

        // Each value comes through its getter, so a lazy instance is loaded before the array is
        // filled.
        objArr[n++] = getFb42id();
        objArr[n++] = getFb42versao();
        // A relationship is stored as the related entity's id, or null when the reference is
        // missing.
        objArr[n++] = getAa65() == null ? null : getAa65().getValorId();
        objArr[n++] = getFb42ano();
        objArr[n++] = getFb42mes();
        objArr[n++] = getAb20() == null ? null : getAb20().getValorId();
        objArr[n++] = getFb42ret();
        objArr[n++] = getFb42fat();
        objArr[n++] = getFb42du();
        objArr[n++] = getFb42nv();

        PropriedadeCustom[] atributos = super.getCustomFields(this.getClass());

        if (atributos != null) {
            for (int i = 0; i < atributos.length; i++) {
                objArr[n++] = getCustomFieldValue(atributos[i].getNome());
            }
        }

        return objArr;
    }

    @Override
    public String getCampoId() {
        return "fb42id";
    }


    /**
     * getValorId
     */
    @Override
    public Long getValorId() {
        return fb42id;
    }


    @Override
    public void ormSetValorId(Long ljb42id) {
        // Unlike setFb42id, this bypasses nothing else, and it reports no change.
        fb42id = ljb42id;
    }


    @Override
    public String ormGetCampoVersao() {
        return "fb42versao";
    }


    @Override
    public void ormSetValorVersao(int versao) {
        // Going through the setter means a version change on a record with an id is reported as a
        // change at position 2.
        setFb42versao(versao);
    }


    @Override
    public int ormGetValorVersao() {
        // Reads the field directly and unboxes it, so a null fb42versao raises
        // NullPointerException.
        return fb42versao;
    }


    /**
     * Empty: no field is checked before saving.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {

        // When custom fields exist, the fixed array is extended by criaPropriedadesAgrupadas.
        // Otherwise the ten-entry array itself is returned.
        if (super.getCustomFields(this.getClass()) != null) {
            return criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;

    }


    @Override
    public String ormGetSequenceName() {
        return "fb_sequence";
    }


    @Override
    public int ormGetIndexId(int posCampo) {
        // fb42id is the first column, so its index equals posCampo.
        return posCampo + 0;
    }


    private List<Relacionamento> criaRelacionamentos() {

        // Builds two descriptors, one for each reference column. getMethod needs the public setter
        // whose parameter is the base type, and a lookup failure is rethrown as RuntimeException.
        List<Relacionamento> listaRelacionamentos = new ArrayList<>(2);

        try {
            Relacionamento rl;
            // Join aa65
            rl = new Relacionamento();
            rl = new Relacionamento();
            rl.setJoinName("aa65");
            rl.setEntidadeDoParametro(new Aa65());
            // colunaObjeto names this entity's column, and colunaParametro names the matching id
            // column in the related entity.
            rl.setColunaObjeto("fb42empresa");
            rl.setColunaParametro("aa65id");
            rl.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
            listaRelacionamentos.add(rl);

            // Join ab20
            rl = new Relacionamento();
            rl.setJoinName("ab20");
            rl.setEntidadeDoParametro(new Ab20());
            rl.setColunaObjeto("fb42cc");
            rl.setColunaParametro("ab20id");
            rl.setMetodo(this.getClass().getMethod("setAb20", Ab20Base.class));
            listaRelacionamentos.add(rl);


        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }


        // The returned list cannot be modified, so callers of ormGetAllRelacionamentos cannot
        // change the cached joins.
        return Collections.unmodifiableList(listaRelacionamentos);
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {

        if (joins == null) {
            joins = criaRelacionamentos();
        }

        return joins;
    }


    @Override
    public List<Collection> ormGetRegistrosCascade() {
        // No collections are cascaded, and the result is null rather than an empty list.
        return null;
    }


    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {

        if (joins == null) {
            joins = criaRelacionamentos();
        }

        // Names match ignoring case, so "AA65" finds the aa65 join. An unknown or null name
        // returns null.
        for (Relacionamento r : joins) {
            if (r.getJoinName().equalsIgnoreCase(joinName)) {
                return r;
            }
        }

        return null;
    }


    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {

        if (joins == null) {
            joins = criaRelacionamentos();
        }

        // A fresh mutable list is returned on each call. It is empty when no join is marked as a
        // cascade join.
        List<Relacionamento> lst = new ArrayList<Relacionamento>();
        for (Relacionamento r : joins) {
            if (r.isCascadeJoin()) {
                lst.add(r);
            }
        }

        return lst;
    }


    @Override
    public boolean equals(Object obj) {
        // Only this instance is loaded explicitly. The other instance is loaded, if lazy, through
        // its getters.
        if (this.isLazy())
            loadLazy();

        if (this == obj)
            return true;

        if (null == obj)
            return false;

        // An exact class match is required, so instances of different subclasses are never equal.
        if (getClass() != obj.getClass())
            return false;

        Fb42 other = (Fb42) obj;

        // verificar atributos
        if (aa65 == null) {
            if (other.getAa65() != null)
                return false;

        } else if (other.getAa65() == null)
            return false;
        else if (aa65.getValorId() == null) {
            // Two references whose ids are both null count as equal.
            if (other.getAa65().getValorId() != null)
                return false;
        } else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
            return false;

        if (fb42ano == null) {
            if (other.getFb42ano() != null)
                return false;
        } else if (!fb42ano.equals(other.getFb42ano()))
            return false;

        if (fb42mes == null) {
            if (other.getFb42mes() != null)
                return false;
        } else if (!fb42mes.equals(other.getFb42mes()))
            return false;

        if (ab20 == null) {
            if (other.getAb20() != null)
                return false;

        } else if (other.getAb20() == null)
            return false;
        else if (ab20.getValorId() == null) {
            if (other.getAb20().getValorId() != null)
                return false;
        } else if (!ab20.getValorId().equals(other.getAb20().getValorId()))
            return false;


        return true;
    }

    @Override
    public int hashCode() {
        if (this.isLazy())
            loadLazy();

        // Uses the same four fields as equals, so equal objects give equal hashes. With aa65 id 7,
        // fb42ano 5, fb42mes 3 and ab20 id 12, the string is "75312". Without a separator, aa65 id
        // 1 with fb42ano 23 yields the same string as aa65 id 12 with fb42ano 3, which only causes
        // a hash collision.
        final StringBuffer hash = new StringBuffer("");

        hash.append((aa65 != null && aa65.getValorId() != null ? aa65.getValorId() : ""));
        hash.append((fb42ano == null ? "" : fb42ano));
        hash.append((fb42mes == null ? "" : fb42mes));
        hash.append((ab20 != null && ab20.getValorId() != null ? ab20.getValorId() : ""));

        return hash.toString().hashCode();
    }

    @Override
    public String toString() {
        if (this.isLazy())
            loadLazy();

        int i = 0;
        StringBuilder sb = new StringBuilder();
        Object[] value = ormGetValores();
        // Walks only the ten fixed propriedades, so custom-field values at the end of
        // ormGetValores are left out. The output has the form "fb42id=5;fb42versao=1;...".
        for (PropriedadeVO p : propriedades) {
            if (i != 0) {
                sb.append(";");
            }
            sb.append(p.getNome()).append("=").append(value[i]);
            i++;
        }
        return sb.toString();
    }


}
