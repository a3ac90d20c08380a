package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa291;
import sam.vo.cadastro.Aa2911;

@SuppressWarnings ("unused")
public abstract class Aa2911Base extends EntidadeMultitec {
    // The order of these entries is a contract. ormQueryCreate reads columns at indice+0..5,
    // ormGetValores fills slots 0..5, toString pairs names with values, and informeAlteracao uses
    // the 1-based position, all in this same order. Reordering or inserting an entry means
    // updating all of them.
    PropriedadeVO[] propriedades = new PropriedadeVO[] {
                     new PropriedadeVO("aa2911id", Types.BIGINT)
                    ,new PropriedadeVO("aa2911versao", Types.INTEGER)
                    ,new PropriedadeVO("aa2911campo", Types.BIGINT)
                    ,new PropriedadeVO("aa2911ordem", Types.INTEGER)
                    ,new PropriedadeVO("aa2911valor", Types.VARCHAR)
                    ,new PropriedadeVO("aa2911texto", Types.VARCHAR)
    };

    /** Campo: ID. */
    protected Long aa2911id;

    /** Campo: Versão. */
    protected Integer aa2911versao;
    private List<Relacionamento> joins;

    /** Campo: Campo. */
    protected Aa291 aa291;

    /** Campo: Ordem. */
    protected Integer aa2911ordem;

    /** Campo: Valor. */
    protected String aa2911valor;

    /** Campo: Texto. */
    protected String aa2911texto;

    /**
     * Construtor padrão da classe.
     *
     * @param id - {@link Long} - com o valor a ser setado.
     * @param isLazy - boolena indicando se é lazy (chaves estrangeiras são carregadas posteriormente).
     */
    public Aa2911Base(final Long id, final boolean isLazy) {
        super(isLazy);
        this.aa2911id = id;
        // A new instance starts at version 1. The field is assigned directly, so no change is
        // reported.
        this.aa2911versao = 1;
    }

    /**
     * Obtém o-a ID.
     *
     * @return {@link Long}
     */
    public Long getAa2911id() {
        return this.aa2911id;
    }

    /**
     * Seta o-a ID.
     *
     * @param id - {@link Long}.
     */
    @SuppressWarnings("javadoc")
    public void setAa2911id(final Long id) {
        this.aa2911id = id;
    }

    /**
     * Obtém o-a Versão.
     *
     * @return {@link Integer}
     */
    public Integer getAa2911versao() {
        // Every getter except getAa2911id loads the whole record on first access while the
        // instance is lazy.
        if (isLazy()) {
            loadLazy();
        }
        return this.aa2911versao;
    }

    /**
     * Seta o-a Versão.
     *
     * @param versao - {@link Integer}.
     */
    public void setAa2911versao(final Integer versao) {
        if (isLazy()) {
            loadLazy();
        }

        // Somente trata o LOG...
        if (getValorId() != null) {
            if (!isEquals(this.aa2911versao, versao)) {
                // The argument is the 1-based position of the property in propriedades
                // (aa2911versao is the 2nd entry). A change is only reported once an id is set, so
                // populating a new instance goes unrecorded.
                informeAlteracao(2);
            }
        }
        this.aa2911versao = versao;
    }

    /**
     * Obtém o-a Campo.
     *
     * @return {@link Aa291}
     */
    public Aa291 getAa291() {
        if (isLazy()) {
            loadLazy();
        }
        return this.aa291;
    }

    /**
     * Seta o-a Campo.
     *
     * @param campo - {@link Aa291}.
     */
    public void setAa291(final Aa291Base campo) {
        if (isLazy()) {
            loadLazy();
        }

        // Somente trata o LOG...
        if (getValorId() != null) {
            if (!isEquals(this.aa291, campo)) {
                // Position 3 is aa2911campo, the column holding the foreign key to Aa291.
                informeAlteracao(3);
            }
        }
        // The parameter is declared as Aa291Base so the reflective lookup in criaRelacionamentos
        // finds this method. Any argument that is not an Aa291 fails here with ClassCastException.
        this.aa291 = (Aa291)campo;
    }

    /**
     * Obtém o-a Ordem.
     *
     * @return {@link Integer}
     */
    public Integer getAa2911ordem() {
        if (isLazy()) {
            loadLazy();
        }
        return this.aa2911ordem;
    }

    /**
     * Seta o-a Ordem.
     *
     * @param ordem - {@link Integer}.
     */
    public void setAa2911ordem(final Integer ordem) {
        if (isLazy()) {
            loadLazy();
        }

        // Somente trata o LOG...
        if (getValorId() != null) {
            if (!isEquals(this.aa2911ordem, ordem)) {
                informeAlteracao(4);
            }
        }
        this.aa2911ordem = ordem;
    }

    /**
     * Obtém o-a Valor.
     *
     * @return {@link String}
     */
    public String getAa2911valor() {
        if (isLazy()) {
            loadLazy();
        }
        return this.aa2911valor;
    }

    /**
     * Seta o-a Valor.
     *
     * @param valor - {@link String}.
     */
    public void setAa2911valor(final String valor) {
        if (isLazy()) {
            loadLazy();
        }

        // Somente trata o LOG...
        if (getValorId() != null) {
            if (!isEquals(this.aa2911valor, valor)) {
                informeAlteracao(5);
            }
        }
        this.aa2911valor = valor;
    }

    /**
     * Obtém o-a Texto.
     *
     * @return {@link String}
     */
    public String getAa2911texto() {
        if (isLazy()) {
            loadLazy();
        }
        return this.aa2911texto;
    }

    /**
     * Seta o-a Texto.
     *
     * @param texto - {@link String}.
     */
    public void setAa2911texto(final String texto) {
        if (isLazy()) {
            loadLazy();
        }

        // Somente trata o LOG...
        if (getValorId() != null) {
            if (!isEquals(this.aa2911texto, texto)) {
                informeAlteracao(6);
            }
        }
        this.aa2911texto = texto;
    }

    /**Método automatizado: valida  */
    @Override
    @SuppressWarnings("unused")
    public void validar() throws ValidacaoCadastroException {
    }

    /**
     * Copia os valores do objeto informado para o objeto original.
     *
     * @param rs - IResultSetControl (Control).
     * @param indice - com o valor a ser jogado.
     */
    @Override
    public void ormQueryCreate(final IResultSetControl rs, final int indice) throws Exception {
        this.aa2911id = rs.getLong(indice + 0);
        this.aa2911versao = rs.getInteger(indice + 1);
        // Only the key is read, so the related Aa291 is created lazy and is loaded from the
        // database on its first getter call.
        this.aa291 = new Aa291(rs.getLong(indice+2), true);

        this.aa2911ordem = rs.getInteger(indice + 3);
        this.aa2911valor = rs.getString(indice + 4);
        this.aa2911texto = rs.getString(indice + 5);

        // Custom fields follow the six fixed columns in the order getCustomFields returns them.
        // For example, the second custom field is read at indice + 7.
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                // Não detecta a mudança, pois está copiando do Objeto ORIGINAL.
                setCustomFieldValue(customFields[i].getNome(), rs.getObject(indice + 6 + i, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * Carrega todos os dados do objeto na consulta.
     */
    private void loadLazy() {
        try
        {
            // getValorId reads the field directly and does not call loadLazy, so this lookup
            // cannot recurse. It does need the id to be set.
            EntidadeMultitec obj = (new EntidadeMultitecDAO().getInstancia(getClass(), getValorId()));
            if (obj == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
            }

            // Faz a cópia dos objetos.
            ormDuplicarLazy(obj);
            // The flag is cleared only after the copy succeeds. If loading fails, the instance
            // stays lazy and the next access tries again.
            this.isLazy = false;
        }
        catch(Exception e) {
            // This also wraps the not-found exception thrown above, so callers always receive this
            // message with the cause attached.
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * Método para copiar todas as propriedades do objeto original para esta instância.
     *
     * @param value - {@link EntidadeMultitec} com o valor a ser jogado.
     */
    @Override
    public void ormDuplicarLazy(final EntidadeMultitec value) {
        final Aa2911 obj = (Aa2911)value;

        // The source is read through its fields rather than its getters, so copying never triggers
        // another lazy load.
        this.aa2911id = obj.aa2911id;
        this.aa2911versao = obj.aa2911versao;
        this.aa291 = obj.aa291;
        this.aa2911ordem = obj.aa2911ordem;
        this.aa2911valor = obj.aa2911valor;
        this.aa2911texto = obj.aa2911texto;

        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                // Não detecta a mudança, pois está copiando do Objeto ORIGINAL.
                setCustomFieldValue(customFields[i].getNome(), obj.getCustomFieldValue(customFields[i].getNome()), false);
            }
        }
    }

    /**
     * Gets the valores.
     *
     * @return the valores
     */
    @Override
    public Object[] ormGetValores() {
        // The array is sized to include custom fields when any exist. Slots 6 and up hold them in
        // getCustomFields order, matching ormQueryCreate.
        Object[] valores = new Object[ormGetPropriedades().length];
        valores[0] = getAa2911id();
        valores[1] = getAa2911versao();
        // Only the key of the related Aa291 is stored, because the column is aa2911campo. Calling
        // the getter loads this instance if it is lazy.
        valores[2] = (getAa291() == null ? null : getAa291().getValorId());
        valores[3] = getAa2911ordem();
        valores[4] = getAa2911valor();
        valores[5] = getAa2911texto();

        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                valores[6 + i] = getCustomFieldValue(customFields[i].getNome());
            }
        }
        return valores;
    }

    /**
     * Obtém o campo ID referente a classe.
     *
     * @return {@link String}
     */
    @Override
    public String getCampoId() {
        return "aa2911id";
    }

    /**
     * Obtém o valor ID do objeto.
     *
     * @return {@link Long}
     */
    @Override
    public Long getValorId() {
        return this.aa2911id;
    }

    /**
     * Seta o valor ID no objeto.
     *
     * @param valor - {@link Long}
     */
    @Override
    public void ormSetValorId(final Long valor) {
        this.aa2911id = valor;
    }

    /**
     * Obtém o nome do campo Versao.
     *
     * @return {@link String}
     */
    @Override
    public String ormGetCampoVersao() {
        return "aa2911versao";
    }

    /**
     * Seta o valor versão no objeto.
     *
     * @param i - int.
     */
    @Override
    public void ormSetValorVersao(final int i) {
        // This goes through the setter, so a version bump on a persisted record is reported as a
        // change at position 2.
        setAa2911versao(i);
    }

    /**
     * Obtém o valor versão do objeto.
     *
     * @return int
     */
    @Override
    public int ormGetValorVersao() {
        return this.aa2911versao;
    }

    /**
     * Obtém a lista de propriedades do objeto.
     *
     * @return {@link PropriedadeVO}[]
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        if (super.getCustomFields(getClass()) != null) {
            // With custom fields, the list comes from criaPropriedadesAgrupadas. Index-based code
            // elsewhere assumes the six fixed entries still come first.
            return criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }

    /**
     * Obtém o nome da SEQUENCE referente ao objeto.
     *
     * @return Nome da SEQUENCE
     */
    @Override
    public String ormGetSequenceName() {
        return "aa_sequence";
    }

    /**
     * Obtém o indice da coluna ID.
     * @param indice
     * @return int
     */
    @Override
    public int ormGetIndexId(final int indice) {
        // The id is the first column of this entity's block, so its index equals the block's start
        // offset.
        return 0 + indice;
    }

    /**
     * Obtém os relacionamentos associados ao objeto, para que possa ser realizado o JOIN.
     *
     * @return {@link List}<{@link Relacionamento}>
     */
    private List<Relacionamento> criaRelacionamentos() {
        final List<Relacionamento> value = new ArrayList<Relacionamento>(1);
        try {
            new Relacionamento();
            Relacionamento relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa291");
            relacionamento.setEntidadeDoParametro(new Aa291());
            relacionamento.setColunaObjeto("aa2911campo");
            relacionamento.setColunaParametro("aa291id");
            // The setter is found by name and parameter type at runtime. Renaming setAa291 or
            // changing its parameter type breaks this only when the list is first built.
            relacionamento.setMetodo(getClass().getMethod("setAa291", Aa291Base.class));
            value.add(relacionamento);
        }
        catch(Exception ex) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
        }
        // Callers cannot modify the list, which is cached in joins.
        return Collections.unmodifiableList(value);
    }

    /**
     * Lista (de todos os relacionamentos) deste objeto.
     *
     * @return List (Relacionamento)
     */
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        // The list is built on first use and then shared by the methods below.
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }
        return this.joins;
    }

    /**
     * Se existir registros que deverão ser incluídos conjuntamento com o objeto, o mesmo deverá ser implementado este método.
     *
     * @return {@link List}<{@link Collection}>
     */
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        return null;
    }

    /**
     * Obtém o relacionamento do objeto a partir do seu nome.
     *
     * @return {@link Relacionamento} ou <b>null</b>
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(final String nome) throws Exception {
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }
        for (Relacionamento relacionamento : this.joins) {
            // Names are matched case-insensitively, so "AA291" finds "aa291". An unknown name
            // returns null.
            if (relacionamento.getJoinName().equalsIgnoreCase(nome)) {
                return relacionamento;
            }
        }
        return null;
    }

    /**
     * Lista com os relacionamentos cascades deste objeto.
     *
     * @return List (Relacionamento)
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (this.joins == null) {
            this.joins = this.criaRelacionamentos();
        }

        // A new list is built on each call, and it contains only the relationships marked cascade.
        List<Relacionamento> value = new ArrayList<Relacionamento>();
        for (Relacionamento relacionamento : this.joins) {
            if (relacionamento.isCascadeJoin()) {
                value.add(relacionamento);
            }
        }
        return value;
    }

    /**
     * Implementação do método equals.
     *
     * @param o
     * @return boolean
     */
    @Override
    public boolean equals(Object o)  {
        // The lazy instance is loaded first so its fields are filled before comparison. The other
        // object is read through getters, which load it too.
        if (isLazy()) {
            loadLazy();
        }

        if (this == o) {
            return true;
        }
        if ((null == o)) {
            return false;
        }
        // Classes must match exactly, so an Aa2911 never equals an instance of a subclass.
        if (getClass() != o.getClass()) {
            return false;
        }

        final Aa2911 other = (Aa2911)o;
        // Equality uses only the related Aa291's id and aa2911valor. aa2911id, versao, ordem and
        // texto are ignored, so two rows with different ids can be equal.
        if (this.aa291 == null) {
            if(other.getAa291() != null) {
                return false;
            }
        }
        else {
            if (other.getAa291() == null) {
                return false;
            }
            if (this.aa291.getValorId() == null) {
                if (other.getAa291().getValorId() != null) {
                    return false;
                }
            }
            else if (!this.aa291.getValorId().equals(other.getAa291().getValorId())) {
                return false;
            }
        }
        if (this.aa2911valor == null) {
            if(other.getAa2911valor() != null) {
                return false;
            }
        }
        else if (!this.aa2911valor.equals(other.getAa2911valor())) {
            return false;
        }
        return true;
    }

    /**
     * Implementação do método hashCode.
     *
     * @return int
     */
    @Override
    public int hashCode() {
        if (isLazy()) {
            loadLazy();
        }
        // This uses the same two fields as equals, concatenated. For example, Aa291 id 7 with
        // valor "A" hashes "7A". A null id or valor contributes "".
        final StringBuffer value = new StringBuffer("");
        value.append((aa291 == null || aa291.getValorId() == null ? "" : aa291.getValorId()));
        value.append((aa2911valor == null ? "" : aa2911valor));
        return value.toString().hashCode();
    }

    /**
     * Implementação do método toString
     *
     * @return {@link String}
     */
    @Override
    public String toString() {
        if (isLazy()) {
            loadLazy();
        }
        int i = 0;
        StringBuilder value = new StringBuilder();
        Object[] arr_valor = ormGetValores();
        // This iterates only the fixed propriedades, so custom fields never appear in the output
        // even though ormGetValores returns them.
        for (PropriedadeVO propriedade : propriedades) {
            if (i != 0) {
                value.append(";");
            }
            value.append(propriedade.getNome()).append("=").append(arr_valor[i]);
            i++;
        }
        return value.toString();
    }

}
