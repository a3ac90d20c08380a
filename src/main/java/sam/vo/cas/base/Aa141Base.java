/*
 * Maps one database row onto an abstract entity: five columns (the id, a version, and three
 * foreign keys) plus any custom fields configured for the runtime class. ormQueryCreate fills the
 * fields from a result set in the column order of propriedades, and ormGetValores turns them back
 * into a values array in that same order. An object built with lazy true holds only its id until a
 * getter, setter, equals, hashCode or toString calls loadLazy. loadLazy fetches the full record
 * through the DAO and copies it in with ormDuplicarLazy. Relationship metadata is built once, on
 * first use, and cached in joins.
 */
package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa13;
import sam.vo.cadastro.Aa14;
import sam.vo.cadastro.Aa141;

public abstract class Aa141Base extends EntidadeMultitec {

    /**
     * The order here sets the result-set offsets in ormQueryCreate and the array slots in
     * ormGetValores: 0 id, 1 version, 2 aa141indice (the Aa14 link), 3 campo, 4 camporel.
     */
    PropriedadeVO[] propriedades =
        new PropriedadeVO[] { new PropriedadeVO("aa141id", java.sql.Types.BIGINT), new PropriedadeVO("aa141versao", java.sql.Types.INTEGER), new PropriedadeVO("aa141indice", java.sql.Types.BIGINT), new PropriedadeVO("aa141campo", java.sql.Types.BIGINT), new PropriedadeVO("aa141camporel", java.sql.Types.BIGINT) };


    /**
     * Stays null until the first relationship lookup, then holds the unmodifiable list from
     * criaRelacionamentos for the rest of the object's life.
     */
    private List<Relacionamento> joins;

    protected Long aa141id;
    protected Integer aa141versao;
    protected Aa14 aa14;
    protected Aa13 aa13ByAa141campo;
    protected Aa13 aa13ByAa141camporel;

    /**
     * The version starts at 1, and the lazy flag passed to the superclass decides whether later
     * accessors first load the record from the database.
     */
    public Aa141Base(Long aa141id, boolean lazy) {
        super(lazy);
        this.aa141id = aa141id;
        this.aa141versao = 1;
    }

    /**
     * Does not call loadLazy, so reading the id of a lazy stub never touches the database.
     */
    public Long getAa141id() {
        return aa141id;
    }

    public void setAa141id(Long pAa141id) {
        aa141id = pAa141id;
    }

    public Integer getAa141versao() {
        if (isLazy()) loadLazy();
        return aa141versao;
    }

    public void setAa141versao(Integer pAa141versao) {
    	if (isLazy()) loadLazy();
        // A change is reported only for a record that already has an id, and only when isEquals
        // sees a different value, so filling in a new record reports nothing.
        if ((getValorId() != null) && (!isEquals(aa141versao, pAa141versao))) {
            informeAlteracao(2);
        }
        aa141versao = pAa141versao;
    }

    public Aa14 getAa14() {
    	if (isLazy()) loadLazy();
        return aa14;
    }

    public void setAa14(Aa14Base pAa14) {
    	if (isLazy()) loadLazy();
    	if ((getValorId() != null) && (!isEquals(aa14, pAa14))) {
            informeAlteracao(3);
        }
        // The parameter is typed Aa14Base but the field is Aa14, so passing any other subclass of
        // Aa14Base throws ClassCastException.
        aa14 = (Aa14) pAa14;
    }

    public Aa13 getAa13ByAa141campo() {
    	if (isLazy()) loadLazy();
        return aa13ByAa141campo;
    }

    public void setAa13ByAa141campo(Aa13Base pAa13ByAa141campo) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(aa13ByAa141campo, pAa13ByAa141campo))) {
            informeAlteracao(4);
        }
        aa13ByAa141campo = (Aa13) pAa13ByAa141campo;
    }

    public Aa13 getAa13ByAa141camporel() {
    	if (isLazy()) loadLazy();
        return aa13ByAa141camporel;
    }

    public void setAa13ByAa141camporel(Aa13Base pAa13ByAa141camporel) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(aa13ByAa141camporel, pAa13ByAa141camporel))) {
            informeAlteracao(5);
        }
        aa13ByAa141camporel = (Aa13) pAa13ByAa141camporel;
    }

    /**
     * With posicao 1, the id comes from column 1, the version from 2, the three references from 3
     * to 5, and the custom fields from column 6 onward.
     */
    public void ormQueryCreate(IResultSetControl rs, int posicao) throws Exception {
        aa141id = rs.getLong(posicao + 0);
        aa141versao = rs.getInteger(posicao + 1);
        // References are built as lazy stubs that carry only the column's id, so the referenced
        // row is loaded only when one of its accessors runs.
        aa14 = new Aa14(rs.getLong(posicao + 2), true);
        aa13ByAa141campo = new Aa13(rs.getLong(posicao + 3), true);
        // Only this reference checks for a null column; a null value leaves the field null instead
        // of creating a stub.
        aa13ByAa141camporel = rs.getLong(posicao + 4) == null ? null : new Aa13(rs.getLong(posicao + 4), true);
        PropriedadeCustom customFields[] = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                setCustomFieldValue(customFields[i].getNome(), rs.getObject(posicao + 5 + i, MultiSQLType.NO_TYPED), false);
            }
        }

    }

    /**
     * If no record exists, the not-found exception is thrown inside the try and caught by the
     * catch below, so callers always see the generic wrapper with the original exception as its
     * cause.
     */
    private void loadLazy() {
        try {
            EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
            if (entidade == null) {
                throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
            }
            this.ormDuplicarLazy(entidade);
            // Cleared only after the copy succeeds; if the copy throws, the object stays lazy and
            // the next access tries the load again.
            this.isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * Writes the fields directly instead of through the setters, so copying neither calls loadLazy
     * again nor reports changes; the argument must be an Aa141.
     */
    public void ormDuplicarLazy(EntidadeMultitec lazy) {
        Aa141 lazyObject = (Aa141) lazy;
        aa141id = lazyObject.aa141id;
        aa141versao = lazyObject.aa141versao;
        aa14 = lazyObject.aa14;
        aa13ByAa141campo = lazyObject.aa13ByAa141campo;
        aa13ByAa141camporel = lazyObject.aa13ByAa141camporel;
        PropriedadeCustom customFields[] = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                // Copies each custom field value from lazy onto this object.
                setCustomFieldValue(customFields[i].getNome(), lazyObject.getCustomFieldValue(customFields[i].getNome()), false);
            }
        }
    }

    /**
     * No rules are checked, so validation never throws for this entity.
     */
    public void validar() throws ValidacaoCadastroException {
    }

    /**
     * The array is sized from ormGetPropriedades, which includes the custom properties when they
     * exist, so slots from 5 onward hold the custom values; each reference is stored as its id.
     */
    public Object[] ormGetValores() {
        Object retorno[] = new Object[ormGetPropriedades().length];
        retorno[0] = getAa141id();
        retorno[1] = getAa141versao();
        retorno[2] = getAa14() == null ? null : getAa14().getValorId();
        retorno[3] = getAa13ByAa141campo() == null ? null : getAa13ByAa141campo().getValorId();
        retorno[4] = getAa13ByAa141camporel() == null ? null : getAa13ByAa141camporel().getValorId();
        PropriedadeCustom customFields[] = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                retorno[5 + i] = getCustomFieldValue(customFields[i].getNome());
            }
        }
        return retorno;
    }

    // Campo primary key
    public String getCampoId() {
        return "aa141id";
    }

    /**
     * Returns the field without loading, which is why loadLazy and the setters can call it on a
     * stub.
     */
    public Long getValorId() {
        return aa141id;
    }

    public void ormSetValorId(Long id) {
        aa141id = id;
    }

    // Campo Versão
    //Retorna o nome do campo que contém a versão
    public String ormGetCampoVersao() {
        return "aa141versao";
    }

    //Atribui a versão para graver no BD
    public void ormSetValorVersao(int versao) {
        // Goes through the setter, so it loads a lazy record and reports the version change when
        // the record has an id.
        setAa141versao(versao);
    }

    // Retorna a versão atual do registro
    public int ormGetValorVersao() {
        // Unboxes the field without calling loadLazy; a null version throws NullPointerException.
        return aa141versao;
    }

    // May be overriden in order to change the Class properties
    public PropriedadeVO[] ormGetPropriedades() {
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            // When the class has custom fields, the five base properties are combined with them;
            // otherwise the shared array is returned as is.
            return criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }

    //Override this method to choice the name of a different Sequence to this table
    public String ormGetSequenceName() {
        return "aa_sequence";
    }

    // May be overriden in order to change index number (for example, using a view)
    public int ormGetIndexId(int first) {
        // The id is the first column in propriedades, so its index is the starting position
        // itself.
        return 0 + first;
    }

    // Criacao do array de relacionamentos ===========================================

    private List<Relacionamento> criaRelacionamentos() {
        // Builds three descriptors, each linking a local column to the referenced entity's id
        // column along with the public setter used to assign the joined object; a missing setter
        // ends in the RuntimeException below.
        List<Relacionamento> lista = null;

        try {
            lista = new ArrayList<Relacionamento>(3);

            Relacionamento relObj = null;

            relObj = new Relacionamento();
            relObj = new Relacionamento();
            relObj.setJoinName("aa14");
            relObj.setEntidadeDoParametro(new Aa14());
            relObj.setColunaObjeto("aa141indice");
            relObj.setColunaParametro("aa14id");
            // The setter is looked up on the runtime class by its Aa14Base parameter type, so a
            // subclass that overrides it is the one called.
            relObj.setMetodo(getClass().getMethod("setAa14", new Class[]{Aa14Base.class}));
            lista.add(relObj);

            relObj = new Relacionamento();
            relObj.setJoinName("aa13ByAa141campo");
            relObj.setEntidadeDoParametro(new Aa13());
            relObj.setColunaObjeto("aa141campo");
            relObj.setColunaParametro("aa13id");
            relObj.setMetodo(getClass().getMethod("setAa13ByAa141campo", new Class[]{Aa13Base.class}));
            lista.add(relObj);

            relObj = new Relacionamento();
            relObj.setJoinName("aa13ByAa141camporel");
            relObj.setEntidadeDoParametro(new Aa13());
            relObj.setColunaObjeto("aa141camporel");
            relObj.setColunaParametro("aa13id");
            relObj.setMetodo(getClass().getMethod("setAa13ByAa141camporel", new Class[]{Aa13Base.class}));
            lista.add(relObj);

            // Wrapped so callers cannot change the list cached in joins.
            return Collections.unmodifiableList(lista);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }

        return joins;
    }

    public List<Collection> ormGetRegistrosCascade() {
    	// Returns null rather than an empty list, so callers must handle null.
    	return null;
    }

    /**
     * Matching ignores case, so "AA14" finds the aa14 join; a name that matches nothing returns
     * null.
     */
    public Relacionamento ormGetRelacionamentoByName(String pNome) throws Exception {
        if (joins == null) {
            joins = criaRelacionamentos();
        }

        for (Relacionamento rel : joins) {
            if (rel.getJoinName().equalsIgnoreCase(pNome)) {
                return rel;
            }
        }

        return null;
    }

    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }

        // Builds a new list on each call, so changes made to it do not affect the cached joins.
        List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();

        for (Relacionamento rel : joins) {
            if (rel.isCascadeJoin()) {
                joinsCascade.add(rel);
            }
        }

        return joinsCascade;
    }

    // fim Criacao do array de relacionamentos ===========================================

    public boolean equals(Object that) {
    	// Equality is decided only by the ids of aa14 and aa13ByAa141campo; the record's own id,
    	// its version and camporel are ignored, and the getClass check makes subclasses unequal.
    	if (isLazy()) loadLazy();
        if (this == that) return true;
        if (null == that) return false;
        if (getClass() != that.getClass()) return false;
        // Reading the other object through its getters loads it as well if it is still lazy.
        Aa141 myClass = (Aa141) that;

        if (aa14 == null) {
            if (myClass.getAa14() != null) return false;
        } else if (myClass.getAa14() == null) return false;
        else {
            if (aa14.getValorId() == null) {
                if (myClass.getAa14().getValorId() != null) return false;
            } else if (!aa14.getValorId().equals(myClass.getAa14().getValorId())) return false;
        }

        if (aa13ByAa141campo == null) {
            if (myClass.getAa13ByAa141campo() != null) return false;
        } else if (myClass.getAa13ByAa141campo() == null) return false;
        else {
            if (aa13ByAa141campo.getValorId() == null) {
                if (myClass.getAa13ByAa141campo().getValorId() != null) return false;
            } else if (!aa13ByAa141campo.getValorId().equals(myClass.getAa13ByAa141campo().getValorId())) return false;
        }
        return true;
    }

    /**
     * Hashes the same two ids that equals compares, so equal objects hash alike; ids 12 and 345
     * build the string "12345", and a missing reference adds an empty string.
     */
    public int hashCode() {
    	if (isLazy()) loadLazy();
        StringBuffer coll = new StringBuffer("");
        coll.append((aa14 != null && aa14.getValorId() != null ? aa14.getValorId() : ""));
        coll.append((aa13ByAa141campo != null && aa13ByAa141campo.getValorId() != null ? aa13ByAa141campo.getValorId() : ""));
        return coll.toString().hashCode();
    }

    /**
     * Prints only the five base properties, for example "aa141id=7;aa141versao=1;...", so custom
     * values past index 4 of the values array are left out.
     */
    public String toString() {
    	if (isLazy()) loadLazy();
        int x = 0;
        StringBuilder propriedade = new StringBuilder();
        Object valores[] = ormGetValores();
        for (PropriedadeVO nomePropriedade : propriedades) {
            if (x != 0) propriedade.append(";");
            propriedade.append(nomePropriedade.getNome()).append("=").append(valores[x]);
            x++;
        }
        return propriedade.toString();
    }
 }
