package sam.vo.scc.base;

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
import sam.vo.scc.Dc06;

public abstract class Dc06Base extends EntidadeMultitec {
    /**
     * Column order here is the contract for ormGetValores, ormQueryCreate and toString: index 0 is
     * the PK, index 2 holds the Aa65 id. Custom fields are appended after index 5, so inserting or
     * reordering a column shifts every positional index below.
     */
    PropriedadeVO[] propriedades = { new PropriedadeVO("dc06id", Types.BIGINT),
                                     new PropriedadeVO("dc06versao", Types.INTEGER),
                                     new PropriedadeVO("dc06empresa", Types.BIGINT),
                                     new PropriedadeVO("dc06campovlr", Types.INTEGER),
                                     new PropriedadeVO("dc06sdi", Types.INTEGER),
                                     new PropriedadeVO("dc06hist", Types.VARCHAR)
                                   };
    private List<Relacionamento> joins;

    /**
     *Identificador da tabela dc06.
     * banco: dc06id
     * campo: DC06ID
     */
    protected Long dc06id;

    /**
     *Versão da linha.
     * banco: dc06versao
     * campo: DC06VERSAO
     */
    protected Integer dc06versao;

    /**
     *Referencia a tabela Empresa.
     * banco: dc06empresa
     * campo: DC06EMPRESA
     */
    protected Aa65 aa65;

    /**
     *Campo.
     * banco: dc06campovlr
     * campo: DC06CAMPOVLR
     */
    protected Integer dc06campovlr;

    /**
     *SDI.
     * banco: dc06sdi
     * campo: DC06SDI
     */
    protected Integer dc06sdi;

    /**
     *Histórico.
     * banco: dc06hist
     * campo: DC06HIST
     */
    protected String dc06hist;

    /**
     *Constructor.
     *@param dc06id PK da tabela.
     *@param isLazy indica se o objeto está em modo lazy ou não.
     */
    public Dc06Base(Long dc06id, boolean isLazy) {
        super(isLazy);

        // PK
        this.dc06id = dc06id;
        // New objects start at version 1. ormQueryCreate and ormDuplicarLazy overwrite this with
        // the stored value.
        dc06versao = 1;
    }

    /**
     *Identificador da tabela dc06.
     * banco: dc06id
     * campo: DC06ID
     */
    public Long getDc06id() {
        return dc06id;
    }

    /**
     *Identificador da tabela dc06.
     * banco: dc06id
     * campo: DC06ID
     */
    public void setDc06id(Long dc06id) {
        this.dc06id = dc06id;
    }

    /**
     *Versão da linha.
     * banco: dc06versao
     * campo: DC06VERSAO
     */
    public Integer getDc06versao() {
        // Lazy
        if (isLazy()) {
            loadLazy();
        }

        return dc06versao;
    }

    /**
     *Versão da linha.
     * banco: dc06versao
     * campo: DC06VERSAO
     */
    public void setDc06versao(Integer dc06versao) {
        // Lazy
        if (isLazy()) {
            loadLazy();
        }

        // Changes are reported only for rows that already have an id. A new object (null id) just
        // stores the value. The argument 2 is the 1-based position of dc06versao in propriedades;
        // the other setters follow the same numbering.
        if ((this.getValorId() != null) && (!isEquals(this.dc06versao,
                                                      dc06versao)))
            informeAlteracao(2);

        this.dc06versao = dc06versao;
    }

    /**
     *Referencia a tabela Empresa.
     * banco: dc06empresa
     * campo: DC06EMPRESA
     */
    public Aa65 getAa65() {
        // Lazy
        if (isLazy()) {
            loadLazy();
        }

        return aa65;
    }

    /**
     *Referencia a tabela Empresa.
     * banco: dc06empresa
     * campo: DC06EMPRESA
     */
    public void setAa65(Aa65Base aa65) {
        // Lazy
        if (isLazy()) {
            loadLazy();
        }

        // The parameter is typed as Aa65Base because the Relacionamento built below looks up
        // setAa65 by that signature. The cast on assignment fails for any Aa65Base that is not an
        // Aa65.
        if ((this.getValorId() != null) && (!isEquals(this.aa65, aa65)))
            informeAlteracao(3);

        this.aa65 = (Aa65)aa65;
    }

    /**
     *Campo.
     * banco: dc06campovlr
     * campo: DC06CAMPOVLR
     */
    public Integer getDc06campovlr() {
        // Lazy
        if (isLazy()) {
            loadLazy();
        }

        return dc06campovlr;
    }

    /**
     *Campo.
     * banco: dc06campovlr
     * campo: DC06CAMPOVLR
     */
    public void setDc06campovlr(Integer dc06campovlr) {
        // Lazy
        if (isLazy()) {
            loadLazy();
        }

        if ((this.getValorId() != null) && (!isEquals(this.dc06campovlr,
                                                      dc06campovlr)))
            informeAlteracao(4);

        this.dc06campovlr = dc06campovlr;
    }

    /**
     *SDI.
     * banco: dc06sdi
     * campo: DC06SDI
     */
    public Integer getDc06sdi() {
        // Lazy
        if (isLazy()) {
            loadLazy();
        }

        return dc06sdi;
    }

    /**
     *SDI.
     * banco: dc06sdi
     * campo: DC06SDI
     */
    public void setDc06sdi(Integer dc06sdi) {
        // Lazy
        if (isLazy()) {
            loadLazy();
        }

        if ((this.getValorId() != null) && (!isEquals(this.dc06sdi, dc06sdi)))
            informeAlteracao(5);

        this.dc06sdi = dc06sdi;
    }

    /**
     *Histórico.
     * banco: dc06hist
     * campo: DC06HIST
     */
    public String getDc06hist() {
        // Lazy
        if (isLazy()) {
            loadLazy();
        }

        return dc06hist;
    }

    /**
     *Histórico.
     * banco: dc06hist
     * campo: DC06HIST
     */
    public void setDc06hist(String dc06hist) {
        // Lazy
        if (isLazy()) {
            loadLazy();
        }

        if ((this.getValorId() != null) && (!isEquals(this.dc06hist, dc06hist)))
            informeAlteracao(6);

        this.dc06hist = dc06hist;
    }

    /**
     *Inicia o objeto com os valores do banco. Utilizado pelo SAM, evite usar.
     *@param control Contem o ResultSet da consulta.
     *@throws java.lang.Exception 
     */
    public void ormQueryCreate(IResultSetControl control, int indice) throws Exception {
        this.dc06id = control.getLong(indice + 0);
        this.dc06versao = control.getInteger(indice + 1);
        // Only the Aa65 id is read, so the reference starts lazy and loads its own row on first
        // access. A null column still yields an Aa65 object, whose id is null.
        this.aa65 = new Aa65(control.getLong(indice + 2), true);
        this.dc06campovlr = control.getInteger(indice + 3);
        this.dc06sdi = control.getInteger(indice + 4);
        this.dc06hist = control.getString(indice + 5);

        // Custom fields follow the six fixed columns. For example, with two custom fields they are
        // read from indice + 6 and indice + 7.
        PropriedadeCustom[] cps = super.getCustomFields(this.getClass());

        if (cps != null) {
            for (int j = 0; j < cps.length; j++) {
                setCustomFieldValue(cps[j].getNome(),
                                    control.getObject(indice + 6 + j,
                                                     MultiSQLType.NO_TYPED),
                                    false);
            }
        }
    }

    /**
     *Carrega o restante dos valores do objeto vindo do banco. Utilizado pelo SAM, evite usar.
     */
    private void loadLazy() {
        // The row is reloaded by id and copied into this instance. A missing row, or any failure
        // while reading, is rethrown unchecked, so every lazy getter or setter can throw at
        // runtime.
        try {
            EntidadeMultitec emt = new EntidadeMultitecDAO().getInstancia(this.getClass(),
                                                                          this.getValorId());

            if (emt == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " +
                                                   this.getClass()
                                                       .getSimpleName() +
                                                   " Id: " +
                                                   this.getValorId() + "");
            }

            this.ormDuplicarLazy(emt);
            // The flag is cleared only after the copy succeeds, so a failed load is retried on the
            // next access.
            isLazy = false;
        } catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",
                                               e);
        }

    }

    /**
     *Preenche os valores do objeto atual a partir de outra instância deste mesmo objeto. Utilizado pelo SAM, evite usar.
     *@param emt instância dos mesmos dados.
     */
    public void ormDuplicarLazy(EntidadeMultitec emt) {
        // The cast assumes the DAO returned a Dc06 for this class and id.
        Dc06 te = (Dc06)emt;
        this.dc06id = te.dc06id;
        this.dc06versao = te.dc06versao;
        this.aa65 = te.aa65;
        this.dc06campovlr = te.dc06campovlr;
        this.dc06sdi = te.dc06sdi;
        this.dc06hist = te.dc06hist;

        PropriedadeCustom[] cps = super.getCustomFields(this.getClass());

        if (cps != null) {
            for (int j = 0; j < cps.length; j++) {
                setCustomFieldValue(cps[j].getNome(),
                                    te.getCustomFieldValue(cps[j].getNome()),
                                    false);
            }
        }
    }

    /**
     *Retorna um objeto com os valores básicos do bean. Utilizado pelo SAM, evite usar.
     */
    public Object[] ormGetValores() {
        // The array is sized from ormGetPropriedades so that it also has room for any custom
        // fields after the six fixed slots.
        Object[] valores = new Object[this.ormGetPropriedades().length];
        valores[0] = this.getDc06id();
        valores[1] = this.getDc06versao();
        // Only the foreign key id is persisted. Calling getAa65 first forces the lazy load of this
        // object, not of the Aa65.
        valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
        valores[3] = this.getDc06campovlr();
        valores[4] = this.getDc06sdi();
        valores[5] = this.getDc06hist();

        PropriedadeCustom[] cps = super.getCustomFields(this.getClass());

        if (cps != null) {
            for (int i = 0; i < cps.length; i++) {
                valores[6 + i] = getCustomFieldValue(cps[i].getNome());
            }
        }

        return valores;
    }

    /**
     *Retorna o campo de ID da tabela. Utilizado pelo SAM, evite usar.
     */
    public String getCampoId() {
        return "dc06id";
    }

    /**
     *Retorna o valor do ID atual do bean. Utilizado pelo SAM, evite usar.
     */
    public Long getValorId() {
        return this.dc06id;
    }

    /**
     *Altera o valor do ID do objeto. Utilizado pelo SAM, evite usar.
     */
    public void ormSetValorId(Long valorId) {
        this.dc06id = valorId;
    }

    /**
     *Devolve o nome do campo de versão do objeto. Utilizado pelo SAM, evite usar.
     */
    public String ormGetCampoVersao() {
        return "dc06versao";
    }

    /**
     *Altera o valor do número da versão do objeto. Utilizado pelo SAM, evite usar.
     */
    public void ormSetValorVersao(int ormSetValorVersao) {
        // This goes through the setter, so on a persisted row a version bump is also reported as a
        // change to position 2.
        this.setDc06versao(ormSetValorVersao);
    }

    /**
     *Devolve o valor do campo de versão do objeto. Utilizado pelo SAM, evite usar.
     */
    public int ormGetValorVersao() {
        // Auto-unboxing throws NullPointerException if dc06versao was set to null or read as null
        // from the row.
        return this.dc06versao;
    }

    /**
     *Retorna o mapeamento dos campos do banco x nome das propriedades. Utilizado pelo SAM, evite usar.
     */
    public PropriedadeVO[] ormGetPropriedades() {
        PropriedadeCustom[] cps = super.getCustomFields(this.getClass());

        if (cps != null) {
            // When custom fields exist, a combined array is returned instead of the fixed one, so
            // its length is 6 plus the number of custom fields.
            return criaPropriedadesAgrupadas(this.propriedades);
        }

        return this.propriedades;
    }

    /**
     *Retorna o nome da SEQUENCE usada por este bean (para incrementar o ID). Utilizado pelo SAM, evite usar.
     */
    public String ormGetSequenceName() {
        return "dc_sequence";
    }

    /**
     *Número da coluna referente a PK. Utilizado pelo SAM, evite usar.
     */
    public int ormGetIndexId(int offSet) {
        // The PK is the first column of this entity's block. The offset is where the block starts
        // in a joined result.
        return 0 + offSet;
    }

    /**
     *Referência a lista de chaves estrangeiras. Utilizado pelo SAM, evite usar.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> lista = new ArrayList<Relacionamento>(1);

        try {
            Relacionamento relacao = new Relacionamento();

            relacao = new Relacionamento();
            relacao.setJoinName("aa65");
            relacao.setEntidadeDoParametro(new Aa65());
            relacao.setColunaObjeto("dc06empresa");
            relacao.setColunaParametro("aa65id");
            relacao.setMetodo(this.getClass().getMethod("setAa65",
                                                        new Class[] { Aa65Base.class }));

            lista.add(relacao);

            // The list is read-only because it is cached in joins and shared by every caller.
            return Collections.unmodifiableList(lista);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos",
                                       e);
        }
    }

    /**
     *Obtém uma lista de todos os relacionamentos 1:1 e 1:n deste objeto. Utilizado pelo SAM, evite usar.
     */
    public List<Relacionamento> ormGetAllRelacionamentos() {
        // Relationships are built once per instance on first use. This is not synchronized, so
        // concurrent first calls may each build a list.
        if (joins == null)
            joins = criaRelacionamentos();

        return joins;
    }

    /**
     * No cascade collections are defined for this entity.
     */
    public List<Collection> ormGetRegistrosCascade() {
        return null;
    }

    /**
     *Retorna o relacionamento buscando pelo nome. Utilizado pelo SAM, evite usar.
     */
    public Relacionamento ormGetRelacionamentoByName(String joinName)
        throws Exception {
        if (joins == null)
            joins = criaRelacionamentos();

        for (Relacionamento r : joins) {
            // Join names are matched without regard to case. Null is returned when no join
            // matches.
            if (r.getJoinName().equalsIgnoreCase(joinName)) {
                return r;
            }
        }

        return null;
    }

    /**
     *Obtém uma lista dos relacionamentos em cascata deste objeto. Utilizado pelo SAM, evite usar.
     */
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null)
            joins = criaRelacionamentos();

        List<Relacionamento> lista = new ArrayList<Relacionamento>();

        for (Relacionamento r : joins) {
            if (r.isCascadeJoin()) {
                lista.add(r);
            }
        }

        return lista;
    }

    /**
     *Igualdade lógica de objeto.
     */
    @Override
    public boolean equals(Object obj) {
        // Lazy
        if (isLazy()) {
            // Loading first ensures that aa65 and dc06campovlr hold the stored values before the
            // fields are compared directly.
            loadLazy();
        }

        if (this == obj)
            return true;

        if (null == obj)
            return false;

        if (getClass() != obj.getClass())
            return false;

        Dc06 other = (Dc06)obj;

        if (aa65 == null) {
            if (other.getAa65() != null)
                return false;
        } else {
            if (other.getAa65() == null)
                return false;

            // The Aa65 references are compared by id, so two distinct Aa65 objects with the same
            // id count as equal. Both having a null id also counts as equal.
            if (aa65.getValorId() == null) {
                if (other.getAa65().getValorId() != null)
                    return false;
            } else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
                return false;
        }

        if (dc06campovlr == null) {
            if (other.getDc06campovlr() != null)
                return false;
        } else if (!dc06campovlr.equals(other.getDc06campovlr()))
            return false;

        return true;
    }

    /**
     *Faz o hashcode da classe.
     */
    @Override
    public int hashCode() {
        // Lazy
        if (isLazy()) {
            loadLazy();
        }

        // The hash is built from the same two fields as equals, so equal objects hash alike. For
        // example, Aa65 id 7 with campovlr 12 hashes the string "712". That string also matches id
        // 71 with 2, which only causes a collision.
        StringBuffer sb = new StringBuffer("");
        sb.append(this.aa65 == null ||
                  this.aa65.getValorId() == null ? "" : this.aa65.getValorId());
        sb.append(this.dc06campovlr == null ? "" : this.dc06campovlr);

        return sb.toString().hashCode();
    }

    /**
     *Retorna uma string com os valores dos campos da classe.
     */
    @Override
    public String toString() {
        // Lazy
        if (isLazy()) {
            loadLazy();
        }

        int i = 0;
        StringBuilder sb = new StringBuilder();
        Object[] valores = this.ormGetValores();

        // Only the fixed properties are printed, so custom field values in valores are left out of
        // the text.
        for (PropriedadeVO pro: propriedades) {
            if (i != 0)
                sb.append(";");

            sb.append(pro.getNome()).append("=").append(valores[i]);
            i++;
        }

        return sb.toString();
    }

    /**
     *Tem como objetivo executar validacoes de campos do objeto.
     */
    public void validar() throws ValidacaoCadastroException {
    }
}
