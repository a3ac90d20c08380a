package sam.vo.srf.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea10;
import sam.vo.srf.Ea101;
import sam.vo.srf.Ea1011;

public abstract class Ea101Base extends EntidadeMultitec {

    PropriedadeVO[] propriedades = new PropriedadeVO[]{
        new PropriedadeVO("ea101id", java.sql.Types.BIGINT),
        new PropriedadeVO("ea101versao", java.sql.Types.INTEGER),
        new PropriedadeVO("ea101lote", java.sql.Types.BIGINT),
        new PropriedadeVO("ea101pedido", java.sql.Types.BIGINT),
        new PropriedadeVO("ea101seq", java.sql.Types.INTEGER),
        new PropriedadeVO("ea101vlr1", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea101vlr2", java.sql.Types.DOUBLE),
        new PropriedadeVO("ea101vlr3", java.sql.Types.DOUBLE)
    };
 
    
    //Joins
    private List<Relacionamento> joins;

    //Atributos
    protected Long ea101id;
    protected Integer ea101versao;
    protected Ea10 ea10;
    protected Ea01 ea01;
    protected Integer ea101seq;
    protected Decimal ea101vlr1;
    protected Decimal ea101vlr2;
    protected Decimal ea101vlr3;
    protected Set<Ea1011> ea1011s;

    /**
     * Método construtor da classe.
     *
     * @param ea101id
     * @param lazy
     */
    public Ea101Base(Long ea101id, boolean lazy) {
        super(lazy);
        this.ea101id = ea101id;
        this.ea101versao = 1;
        this.ea1011s = new EmptySet<>();
    }

    /**
     * Obtém o valor de ea101id.
     *
     * @return o valor do atributo
     */
    public Long getEa101id() {
        return ea101id;
    }

    /**
     * Atribui o valor ao atributo ea101id.
     *
     * @param ea101id Valor do atributo;
     */
    public void setEa101id(Long ea101id) {
        this.ea101id = ea101id;
    }

    /**
     * Obtém o valor de ea101versao.
     *
     * @return o valor do atributo
     */
    public Integer getEa101versao() {
        if (isLazy()) {
            loadLazy();
        }
        return ea101versao;
    }

    /**
     * Atribui o valor ao atributo ea101versao.
     *
     * @param ea101versao Valor do atributo;
     */
    public void setEa101versao(Integer ea101versao) {
        if (isLazy()) {
            loadLazy();
        }
        // A change is reported only for records that already have an id and only when the value
        // differs; the number passed is the property's position in the propriedades array.
        if ((getValorId() != null) && (!isEquals(this.ea101versao, ea101versao))) {
            informeAlteracao(2);
        }
        this.ea101versao = ea101versao;
    }

    /**
     * Obtém o valor de ea10.
     *
     * @return o valor do atributo
     */
    public Ea10 getEa10() {
        if (isLazy()) {
            loadLazy();
        }
        return ea10;
    }

    /**
     * Atribui o valor ao atributo ea10.
     *
     * @param ea10 Valor do atributo;
     */
    public void setEa10(Ea10Base ea10) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ea10, ea10))) {
            // The lote column is position 2 of propriedades and pedido is position 3, so ea10
            // reports 3 and ea01 reports 4, matching the other setters' numbering.
            informeAlteracao(3);
        }
        // The cast requires an Ea10 instance; any other Ea10Base subclass fails here with a
        // ClassCastException.
        this.ea10 = (Ea10) ea10;
    }

    /**
     * Obtém o valor de ea01.
     *
     * @return o valor do atributo
     */
    public Ea01 getEa01() {
        if (isLazy()) {
            loadLazy();
        }
        return ea01;
    }

    /**
     * Atribui o valor ao atributo ea01.
     *
     * @param ea01 Valor do atributo;
     */
    public void setEa01(Ea01Base ea01) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ea01, ea01))) {
            informeAlteracao(4);
        }
        this.ea01 = (Ea01) ea01;
    }

    /**
     * Obtém o valor de ea101seq.
     *
     * @return o valor do atributo
     */
    public Integer getEa101seq() {
        if (isLazy()) {
            loadLazy();
        }
        return ea101seq;
    }

    /**
     * Atribui o valor ao atributo ea101seq.
     *
     * @param ea101seq Valor do atributo;
     */
    public void setEa101seq(Integer ea101seq) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ea101seq, ea101seq))) {
            informeAlteracao(5);
        }
        this.ea101seq = ea101seq;
    }

    /**
     * Obtém o valor de ea101vlr1.
     *
     * @return o valor do atributo
     */
    public Decimal getEa101vlr1() {
        if (isLazy()) {
            loadLazy();
        }
        return ea101vlr1;
    }

    /**
     * Atribui o valor ao atributo ea101vlr1.
     *
     * @param ea101vlr1 Valor do atributo;
     */
    public void setEa101vlr1(Decimal ea101vlr1) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ea101vlr1, ea101vlr1))) {
            informeAlteracao(6);
        }
        this.ea101vlr1 = ea101vlr1;
    }

    /**
     * Obtém o valor de ea101vlr2.
     *
     * @return o valor do atributo
     */
    public Decimal getEa101vlr2() {
        if (isLazy()) {
            loadLazy();
        }
        return ea101vlr2;
    }

    /**
     * Atribui o valor ao atributo ea101vlr2.
     *
     * @param ea101vlr2 Valor do atributo;
     */
    public void setEa101vlr2(Decimal ea101vlr2) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ea101vlr2, ea101vlr2))) {
            informeAlteracao(7);
        }
        this.ea101vlr2 = ea101vlr2;
    }

    /**
     * Obtém o valor de ea101vlr3.
     *
     * @return o valor do atributo
     */
    public Decimal getEa101vlr3() {
        if (isLazy()) {
            loadLazy();
        }
        return ea101vlr3;
    }

    /**
     * Atribui o valor ao atributo ea101vlr3.
     *
     * @param ea101vlr3 Valor do atributo;
     */
    public void setEa101vlr3(Decimal ea101vlr3) {
        if (isLazy()) {
            loadLazy();
        }
        if ((getValorId() != null) && (!isEquals(this.ea101vlr3, ea101vlr3))) {
            informeAlteracao(8);
        }
        this.ea101vlr3 = ea101vlr3;
    }

    /**
     * Obtém o valor de ea1011s.
     *
     * @return o valor do atributo
     */
    public Set<Ea1011> getEa1011s() {
        if (isLazy()) {
            loadLazy();
        }
        // EmptySet marks a collection that has not been read yet; the first call replaces it with
        // the set loaded through ea1011pedido.
        if (this.ea1011s instanceof EmptySet) {
            this.ea1011s = new EntidadeMultitecDAO().getSetLazy(this, "ea1011pedido", Ea1011.class);
        }
        return ea1011s;
    }

    /**
     * Atribui o valor ao atributo ea1011s.
     *
     * @param ea1011s Valor do atributo;
     */
    public void setEa1011s(Set<Ea1011> ea1011s) {
        // This setter skips the lazy load and the change report that the other setters perform.
        this.ea1011s = ea1011s;
    }

    /**
     * Adiciona o entidade Ea1011 ao conjunto ea1011s.
     *
     * @param ea1011 valor do parâmetro.
     */
    public void addToEa1011s(Ea1011 ea1011) {
        // A null child is ignored.
        if (ea1011 == null) {
            return;
        }
        if (isLazy()) loadLazy();
        if (this.ea1011s == null) {
            this.ea1011s = new PersistSet(Ea1011.class);
        }
        if (this.ea1011s instanceof EmptySet) {
            // While this entity is being loaded lazily, a fresh set is used instead of querying
            // the children again.
            if (inLoadLazy) {
                this.ea1011s = new PersistSet(Ea1011.class);
            } else {
                this.ea1011s = new EntidadeMultitecDAO().getSetLazy(this, "ea1011pedido", Ea1011.class);
            }
        }
        // The back-reference is set before the child is added, so the child already points to this
        // entity when the set holds it.
        ea1011.setEa101(this);
        this.ea1011s.add(ea1011);
    }

    /**
     * Método para atribuir valores aos atributos retornados do SELECT.
     *
     * @param cursor
     * @param pos Posição inicial do registro na consulta.
     */
    @Override
    public void ormQueryCreate(IResultSetControl cursor, int pos) throws Exception {
        // Column order must match the propriedades array: id, versao, lote, pedido, seq, vlr1,
        // vlr2, vlr3, then custom fields from pos + 8.
        this.ea101id = cursor.getLong(pos + 0);
        this.ea101versao = cursor.getInteger(pos + 1);
        // The related rows are built as lazy stubs holding only their ids; they are read from the
        // database on first access.
        this.ea10 = new Ea10(cursor.getLong(pos + 2), true);
        this.ea01 = new Ea01(cursor.getLong(pos + 3), true);
        this.ea101seq = cursor.getInteger(pos + 4);
        this.ea101vlr1 = cursor.getDecimal(pos + 5);
        this.ea101vlr2 = cursor.getDecimal(pos + 6);
        this.ea101vlr3 = cursor.getDecimal(pos + 7);
        PropriedadeCustom cstms[] = super.getCustomFields(this.getClass());
        if (cstms != null) {
            for (int i = 0; i < cstms.length; i++) {
                // Custom fields follow the eight fixed columns in the order returned by
                // getCustomFields.
                this.setCustomFieldValue(cstms[i].getNome(), cursor.getObject(pos + 8 + i, MultiSQLType.NO_TYPED), false);
            }
        }
    }

    /**
     * Método para restaurar objetos lazy.
     */
    private void loadLazy() {
        try {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            // The record is read again by its id and copied into this instance; if no row exists,
            // the error is raised.
            EntidadeMultitec ae = dao.getInstancia(this.getClass(), getValorId());
            if (ae == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. "
                        + "Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
            }
            this.ormDuplicarLazy(ae);
            // Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
            // it retries on the next access.
            this.isLazy = false;
        } catch (Exception e) {
            // Every failure, including the not-found error above, reaches the caller wrapped in
            // this exception.
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    /**
     * Método para duplicar atributos de um objeto Lazy.
     *
     * @param entidade Objeto que recebe.
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec entidade) {
        Ea101 ea101 = (Ea101) entidade;
        this.ea101id = ea101.ea101id;
        this.ea101versao = ea101.ea101versao;
        this.ea10 = ea101.ea10;
        this.ea01 = ea101.ea01;
        this.ea101seq = ea101.ea101seq;
        this.ea101vlr1 = ea101.ea101vlr1;
        this.ea101vlr2 = ea101.ea101vlr2;
        this.ea101vlr3 = ea101.ea101vlr3;
        // The child set is shared with the loaded instance, not copied.
        this.ea1011s = ea101.ea1011s;
        PropriedadeCustom cstms[] = super.getCustomFields(this.getClass());
        if (cstms != null) {
            for (int i = 0; i < cstms.length; i++) {
                this.setCustomFieldValue(cstms[i].getNome(), ea101.getCustomFieldValue(cstms[i].getNome()), false);
            }
        }
    }

    /**
     * Método para obter todos os valores dos atributos presentes no VO.
     *
     * @return Todos os valores serão retornados em um array de Object.
     */
    @Override
    public Object[] ormGetValores() {
        // The array is sized from ormGetPropriedades, which includes custom fields when present,
        // so indices 8 + i stay in range.
        Object[] valores = new Object[ormGetPropriedades().length];
        valores[0] = this.getEa101id();
        valores[1] = this.getEa101versao();
        // Foreign keys are written as the related ids, not the objects; a null relation writes
        // null.
        valores[2] = this.getEa10() == null ? null : this.getEa10().getValorId();
        valores[3] = this.getEa01() == null ? null : this.getEa01().getValorId();
        valores[4] = this.getEa101seq();
        valores[5] = this.getEa101vlr1();
        valores[6] = this.getEa101vlr2();
        valores[7] = this.getEa101vlr3();
        PropriedadeCustom cstms[] = super.getCustomFields(this.getClass());
        if (cstms != null) {
            for (int i = 0; i < cstms.length; i++) {
                valores[8 + i] = getCustomFieldValue(cstms[i].getNome());
            }
        }
        return valores;
    }

    /**
     * @return "ea101id"
     */
    @Override
    public String getCampoId() {
        return "ea101id";
    }

    /**
     * @return ea101id
     */
    @Override
    public Long getValorId() {
        return ea101id;
    }

    /**
     * Atribui um valor para o ID da entidade.
     *
     * @param id ID do registro.
     */
    @Override
    public void ormSetValorId(Long id) {
        this.ea101id = id;
    }

    /**
     * @return "ea101versao"
     */
    @Override
    public String ormGetCampoVersao() {
        return "ea101versao";
    }

    /**
     *
     * @param versao Valor da versão do registro.
     */
    @Override
    public void ormSetValorVersao(int versao) {
        // Routed through the setter, so a version change on a stored record is reported like any
        // other change.
        this.setEa101versao(versao);
    }

    /**
     *
     * @return Retorna o valor da versão.
     */
    @Override
    public int ormGetValorVersao() {
        // Unboxing throws NullPointerException if the version was set to null.
        return ea101versao;
    }

    /**
     * Método responsável por retornar uma lista com todas as propriedades.
     * Trata os campos customizados.
     *
     * @return Um array de PropriedadeVO.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        if (super.getCustomFields(this.getClass()) != null) {
            return super.criaPropriedadesAgrupadas(propriedades);
        } else {
            return propriedades;
        }
    }

    /**
     * @return "ea_sequence"
     */
    @Override
    public String ormGetSequenceName() {
        return "ea_sequence";
    }

    /**
     * @return O índice recebido.
     */
    @Override
    public int ormGetIndexId(int f) {
        // The id is the first property, so the index is returned unchanged.
        return 0 + f;
    }

    /**
     *
     * @return Uma lista com todos os Relacionamentos.
     */
    private List<Relacionamento> criaRelacionamentos() {
        Relacionamento r = null;
        // Three relations: ea10 by lote, ea01 by pedido, and the cascading ea1011s children.
        List<Relacionamento> lista = new ArrayList<Relacionamento>(3);
        try {
            r = new Relacionamento();
            r = new Relacionamento();
            r.setJoinName("ea10");
            r.setEntidadeDoParametro(new Ea10());
            r.setColunaObjeto("ea101lote");
            r.setColunaParametro("ea10id");
            // The methods are found by reflection; a renamed setter makes this throw at the first
            // relation lookup.
            r.setMetodo(this.getClass().getMethod("setEa10", Ea10Base.class));
            lista.add(r);
            r = new Relacionamento();
            r.setJoinName("ea01");
            r.setEntidadeDoParametro(new Ea01());
            r.setColunaObjeto("ea101pedido");
            r.setColunaParametro("ea01id");
            r.setMetodo(this.getClass().getMethod("setEa01", Ea01Base.class));
            lista.add(r);
            r = new Relacionamento();
            r.setJoinName("ea1011s");
            r.setCascadeJoin(true);
            r.setEntidadeDoParametro(new Ea1011());
            // The children refer back to this entity through ea1011pedido = ea101id.
            r.setColunaObjeto("ea101id");
            r.setColunaParametro("ea1011pedido");
            r.setMetodo(this.getClass().getMethod("addToEa1011s", r.getEntidadeDoParametro().getClass()));
            lista.add(r);
            // The list is made read-only because it is cached in joins and shared between callers.
            lista = Collections.unmodifiableList(lista);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
        return lista;
    }

    /**
     * @return A lista de todos os Relacionamentos.
     */
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        // Built once per instance on first use.
        if (this.joins == null) {
            this.joins = criaRelacionamentos();
        }
        return joins;
    }

    /**
     * @return Lista de registros Cascade.
     */
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> lista = new ArrayList<Collection>();

        // Only children that have been loaded or added are cascaded; an untouched EmptySet is
        // skipped.
        if (!(ea1011s instanceof EmptySet)) {
            lista.add(ea1011s);
        }
        return lista;
    }

    /**
     * @return O relacionamento com o nome informado, ou null.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
        if (this.joins == null) {
            this.joins = criaRelacionamentos();
        }
        for (Relacionamento r : joins) {
            // Relation names are matched without regard to case; null is returned when none
            // matches.
            if (r.getJoinName().equalsIgnoreCase(nome)) {
                return r;
            }
        }
        return null;
    }

    /**
     * @return A lista de todos os relacionamentos cascade.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (this.joins == null) {
            this.joins = criaRelacionamentos();
        }
        List<Relacionamento> lista = new ArrayList<Relacionamento>();
        for (Relacionamento r : joins) {
            if (r.isCascadeJoin()) {
                lista.add(r);
            }
        }
        return lista;
    }

    /**
     * Não realiza nenhuma validação.
     *
     * @throws ValidacaoCadastroException
     */
    @Override
    public  void validar() throws ValidacaoCadastroException {
        
    }
    
    /**
     *
     * @param obj Objeto que será comparado.
     * @return true se ambos tiverem os mesmos ids de ea10 e ea01.
     */
    @Override
    public boolean equals(Object obj) {
        // A lazy instance holds only its id, so it is loaded before ea10 and ea01 are read;
        // comparing or hashing a lazy entity may therefore hit the database.
        if (isLazy()) {
            loadLazy();
        }
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        // Equality uses only the ids of ea10 and ea01; ea101id, seq and the values are ignored, so
        // two rows with the same lote and pedido are equal and collapse in a Set.
        Ea101 other = (Ea101) obj;
        if (ea10 == null) {
            if (other.getEa10() != null) {
                return false;
            }
        } else if (other.getEa10() == null) {
            return false;
        } else if (ea10.getValorId() == null) {
            if (other.getEa10().getValorId() != null) {
                return false;
            }
        } else if (!ea10.getValorId().equals(other.getEa10().getValorId())) {
            return false;
        }
        if (ea01 == null) {
            if (other.getEa01() != null) {
                return false;
            }
        } else if (other.getEa01() == null) {
            return false;
        } else if (ea01.getValorId() == null) {
            if (other.getEa01().getValorId() != null) {
                return false;
            }
        } else if (!ea01.getValorId().equals(other.getEa01().getValorId())) {
            return false;
        }

        return true;
    }

    /**
     *
     * @return Código Hash.
     */
    @Override
    public int hashCode() {
        // Loading first keeps the hash stable between the lazy and the loaded state of the same
        // record.
        if (isLazy()) {
            loadLazy();
        }
        // The hash joins the two ids as text, matching equals: ids 12 and 345 give "12345", the
        // same as 123 and 45, which is allowed since equal objects still share a hash.
        StringBuffer str = new StringBuffer("");
        // A null reference and a null id both add "", matching equals, which treats them alike
        // only when both sides are null in the same way.
        str.append(ea10 != null ? ea10.getValorId() != null ? ea10.getValorId() : "" : "");
        str.append(ea01 != null ? ea01.getValorId() != null ? ea01.getValorId() : "" : "");
        return str.toString().hashCode();
    }

    /**
     *
     * @return Os pares nome=valor das propriedades, separados por ";".
     */
    @Override
    public String toString() {
        if (isLazy()) {
            loadLazy();
        }
        int j = 0;
        StringBuilder str = new StringBuilder();
        Object values[] = ormGetValores();
        // Only the fixed properties are printed; custom fields beyond index 7 are left out.
        for (PropriedadeVO p : this.propriedades) {
            if (j != 0) {
                str.append(";");
            }
            str.append(p.getNome()).append("=").append(values[j]);
            j++;
        }
        return str.toString();
    }
}
