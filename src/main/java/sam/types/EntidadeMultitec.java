/*
 * Abstract base for persistent entities. Subclasses supply identity, version, property metadata,
 * relationships, navigation filters and validation. The base tracks which properties changed and
 * holds custom fields. Changed properties are kept as zero-based positions in a sorted set:
 * informeAlteracao fills it and ormLimparAlteracoes discards it. Custom fields are declared per
 * concrete class in a static map that all instances share, and each instance keeps its own values
 * under upper-cased names. The position arithmetic for custom fields expects them after the
 * declared properties, which is the layout criaPropriedadesAgrupadas builds.
 */
package sam.types;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import sam.kernel.exceptions.ValidacaoCadastroException;

public abstract class EntidadeMultitec implements Serializable, Cloneable {

    protected boolean isLazy;
    protected boolean inLoadLazy;
    /**
     * Zero-based positions of changed properties, kept sorted by the TreeSet. It is null until the
     * first change and again after ormLimparAlteracoes.
     */
    protected Set<Integer> propriedadesAlteradas;
    /**
     * Filled once by criaPropriedadesAgrupadas, with the declared properties first and the custom
     * fields after them.
     */
    protected PropriedadeVO[] propriedadesAgrupadas;
    /**
     * Custom field definitions keyed by runtime class. The map is static, so every instance of a
     * class sees the same array.
     */
    private static Map<Class, PropriedadeCustom[]> customFields = new HashMap<Class, PropriedadeCustom[]>();
    /**
     * Per-instance custom values keyed by upper-cased field name. The map is created on the first
     * set or get.
     */
    private Map<String, Object> customFieldsValues;

    public abstract Long getValorId();

    public abstract String getCampoId();

    public abstract String ormGetSequenceName();

    public abstract void ormQueryCreate(IResultSetControl resultSet, int inicioCampos) throws Exception;

    public abstract void ormSetValorId(Long novoValor);

    public abstract int ormGetIndexId(int deslocamentoIndice);

    public abstract String ormGetCampoVersao();

    public abstract int ormGetValorVersao();

    public abstract void ormSetValorVersao(int novoValor);

    public abstract void ormDuplicarLazy(EntidadeMultitec copiaLazy);

    public abstract PropriedadeVO[] ormGetPropriedades();

    public abstract Relacionamento ormGetRelacionamentoByName(String nome) throws Exception;

    public abstract Object[] ormGetValores();

    public abstract List<Collection> ormGetRegistrosCascade();

    public abstract List<Relacionamento> ormGetRelacionamentosCascade();

    public abstract List<Relacionamento> ormGetAllRelacionamentos();

    public abstract ParametrosWhere getWhereNavegacaoPgUp();

    public abstract ParametrosWhere getWhereNavegacaoPgDown();

    public abstract String getJoinNoFetchNavegacao();

    public abstract ParametrosWhere getWhereNavegacao();

    public abstract String getNomeEmpCentralizadora();

    public abstract String[] getOrderBy();

    public abstract String[] getCamposF4();

    public abstract String getJoinF4();

    public abstract void validar() throws ValidacaoCadastroException;

    public EntidadeMultitec(boolean isLazy) {
        this.isLazy = isLazy;
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the change set, the custom value
     * map and the grouped property cache with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Joins every property name behind the alias, separated by commas. Alias t with properties A
     * and B gives t.A, t.B; with no properties the result is an empty string.
     */
    public String ormGetSelect(String aliasTabela) {
        StringBuilder select = new StringBuilder();
        PropriedadeVO[] propriedades = ormGetPropriedades();
        boolean primeiro = true;
        for (PropriedadeVO propriedade : propriedades) {
            if (!primeiro) {
                select.append(", ");
            }
            select.append(aliasTabela).append(".");
            select.append(propriedade.getNome());
            primeiro = false;
        }
        return select.toString();
    }

    public boolean ormIsAlterado() {
        return (propriedadesAlteradas != null && propriedadesAlteradas.size() > 0);
    }

    /**
     * Takes a one-based position and stores it zero-based, so informeAlteracao(3) records 2. The
     * set is created lazily and repeated positions collapse.
     */
    protected void informeAlteracao(int index) {
        if (propriedadesAlteradas == null) {
            propriedadesAlteradas = new TreeSet<Integer>();
        }
        propriedadesAlteradas.add(index - 1);
    }

    /**
     * Marks positions 1 through length-1 and leaves position 0 out. With 4 properties, i runs from
     * 1 to 3 and informeAlteracao(i + 1) records 1, 2 and 3.
     */
    public void marcarParaAlteracaoCompleta() {
        PropriedadeVO[] propriedades = this.ormGetPropriedades();
        for (int i = 1; i < propriedades.length; i++) {
            informeAlteracao(i + 1);
        }
    }

    /**
     * Two nulls match and a single null does not. Entities compare by getValorId, so two entities
     * that both lack an id count as equal. When the first argument is an entity, the second must
     * be one too, or the cast throws ClassCastException.
     */
    protected boolean isEquals(Object objetoOrigem, Object objetoDestino) {
        if (objetoOrigem == null && objetoDestino == null) {
            return true;
        }
        if (objetoOrigem == null || objetoDestino == null) {
            return false;
        }
        if (objetoOrigem instanceof EntidadeMultitec) {
            return isEquals(((EntidadeMultitec) objetoOrigem).getValorId(), ((EntidadeMultitec) objetoDestino).getValorId());
        }
        return (objetoOrigem.equals(objetoDestino));
    }

    public void ormLimparAlteracoes() {
        this.propriedadesAlteradas = null;
    }

    protected boolean isLazy() {
        return this.isLazy;
    }

    protected void setLazy(boolean isLazy) {
        this.isLazy = isLazy;
    }

    public void ormSetInLoadLazy(boolean inLoadLazy) {
        this.inLoadLazy = inLoadLazy;
    }

    /**
     * Returns the live set, or null when nothing is recorded. Edits made through it change this
     * entity's state.
     */
    public Set<Integer> ormGetPropriedadesAlteradas() {
        return this.propriedadesAlteradas;
    }

    /**
     * @param classe
     * @return campos customizados da classe passada.
     * @see EntidadeMultitec#setCustomFields(Class, PropriedadeCustom...)
     */
    public PropriedadeCustom[] getCustomFields(Class classe) {
        // Returns null when no fields were registered for the class.
        return customFields.get(classe);
    }

    /**
     * Define os campos customizados de uma determinada classe.</br>
     *
     * @param classe       que ira receber os campos customizados
     * @param customFields desta classe
     * @see EntidadeMultitec#setCustomFieldValue(String, Object)
     * @see EntidadeMultitec#getCustomFieldValue(String)
     */
    public static void setCustomFields(Class classe, PropriedadeCustom... customFields) {
        // Replaces any earlier definition for the class for all instances. Grouped arrays already
        // cached by criaPropriedadesAgrupadas keep the old fields.
        EntidadeMultitec.customFields.put(classe, customFields);
    }

    /**
     * Define um valor para o campo customizado.<br/>
     * Para setar este valor neste ponto, e necessario que ele tenha sido devidamente definido.
     *
     * @param nome  nome do campo customizado
     * @param valor objeto do valor a ser definido.
     * @see EntidadeMultitec#setCustomFields(Class, PropriedadeCustom...)
     * @see EntidadeMultitec#getCustomFieldValue(String)
     */
    public void setCustomFieldValue(String nome, Object valor) {
        setCustomFieldValue(nome, valor, true);
    }

    /**
     * Throws for unknown names, including when the class has no registration. The value is stored
     * only when isEquals says it differs, so setting the same value marks no change. With
     * informeAlteracao false, the value is stored without being marked.
     */
    protected void setCustomFieldValue(String nome, Object valor, boolean informeAlteracao) {
        int index = indexOfCustomField(nome);
        if (index == -1) {
            throw new RuntimeException("Campo customizado, " + nome + " não encontrado para definir valor");
        }
        if (customFieldsValues == null) {
            customFieldsValues = new HashMap<String, Object>();
        }
        if (!isEquals(customFieldsValues.get(nome.toUpperCase()), valor)) {
            if(informeAlteracao){
                // Turns the custom index into a one-based position after the declared properties.
                // With 5 grouped properties, 2 of them custom, custom index 1 passes 5 - 2 + 1 + 1
                // = 5, which is recorded as 4, the last slot. This holds when ormGetPropriedades
                // returns the grouped array.
                informeAlteracao((this.ormGetPropriedades().length - getCustomFields(this.getClass()).length + index) + 1);
            }
            customFieldsValues.put(nome.toUpperCase(), valor);
        }
    }

    /**
     * @param nome nome do campo customizado
     * @return valor do campo customizado.
     * @see EntidadeMultitec#setCustomFieldValue(String, Object)
     * @see EntidadeMultitec#setCustomFields(Class, PropriedadeCustom...)
     */
    public Object getCustomFieldValue(String nome) {
        // Rejects undeclared names in the same way as the setter. A declared field that was never
        // set returns null.
        int index = indexOfCustomField(nome);
        if (index == -1) {
            throw new RuntimeException("Campo customizado, " + nome + " não encontrado para obter valor");
        }
        if (this.customFieldsValues == null) {
            customFieldsValues = new HashMap<String, Object>();
        }
        return customFieldsValues.get(nome.toUpperCase());
    }

    /**
     * Builds the array once and caches it, so later calls ignore their argument. Custom fields
     * must be registered for the runtime class, even as an empty array. Otherwise getCustomFields
     * returns null and .length throws.
     */
    protected PropriedadeVO[] criaPropriedadesAgrupadas(PropriedadeVO[] propriedades) {
        if (this.propriedadesAgrupadas != null) {
            return this.propriedadesAgrupadas;
        }
        PropriedadeCustom[] customFields = getCustomFields(this.getClass());
        this.propriedadesAgrupadas = new PropriedadeVO[propriedades.length + customFields.length];
        System.arraycopy(propriedades, 0, this.propriedadesAgrupadas, 0, propriedades.length);
        System.arraycopy(customFields, 0, this.propriedadesAgrupadas, propriedades.length, customFields.length);
        return this.propriedadesAgrupadas;
    }

    /**
     * Compares names ignoring case and returns the first match. Returns -1 when nothing matches or
     * nothing is registered.
     */
    private int indexOfCustomField(String nome) {
        PropriedadeCustom[] customFields = getCustomFields(this.getClass());
        if (customFields == null) {
            return -1;
        }
        for (int i = 0; i < customFields.length; i++) {
            if (customFields[i].getNome().equalsIgnoreCase(nome)) {
                return i;
            }
        }
        return -1;
    }
}
