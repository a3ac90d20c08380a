/*
 * Maps one eight-column database record to typed fields and back, with optional lazy loading and
 * custom-field support for a persistence layer. When an instance is lazy, every getter and setter
 * first calls loadLazy, which fetches the full record by id through EntidadeMultitecDAO and copies
 * it in. Reading goes through ormQueryCreate and writing through ormGetValores, and both use the
 * column order of the propriedades array. Setters report changes to informeAlteracao by column
 * position. Two relationships, to be15 and ab50, are built once on demand and cached in joins.
 */
package sam.vo.smr.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import cadastro.Ab50;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.smr.Be15;
import sam.vo.smr.Be152;

public abstract class Be152Base extends EntidadeMultitec {


    /**
     * The order here is binding: entry i matches result column index+i in ormQueryCreate and
     * valores[i] in ormGetValores. Columns be152caixa and be152item hold the ids of the be15 and
     * ab50 objects.
     */
    PropriedadeVO[] propriedades = { new PropriedadeVO("be152id", java.sql.Types.BIGINT) ,
                                 new PropriedadeVO("be152versao", java.sql.Types.INTEGER) ,
                                 new PropriedadeVO("be152caixa", java.sql.Types.BIGINT) ,
                                 new PropriedadeVO("be152dtentrega", java.sql.Types.DATE) ,
                                 new PropriedadeVO("be152hist", java.sql.Types.VARCHAR) ,
                                 new PropriedadeVO("be152item", java.sql.Types.BIGINT) ,
                                 new PropriedadeVO("be152qt", java.sql.Types.DOUBLE) ,
                                 new PropriedadeVO("be152req", java.sql.Types.INTEGER) 
                             };
      
    
    /**
     * Cached relationship list, built on first use by any of the three relationship methods and
     * shared by them afterwards.
     */
    private List<Relacionamento> joins;
    
    //Getters e Setters
    protected Long be152id;
    protected Integer be152versao;
    /**
     * Held as an object, but persisted only as its id in column be152caixa.
     */
    protected Be15 be15;
    protected Date be152dtentrega;
    protected String be152hist;
    protected Ab50 ab50;
    protected Decimal be152qt;
    protected Integer be152req;
    
    /**
     * New instances start at version 1. With lazy true only the id is set, and the other fields
     * are filled from the database on first access.
     */
    public Be152Base(Long id, boolean lazy) {
        super(lazy);
        this.be152id = id;
        this.be152versao = 1;
    }

        
    public Long getBe152id() {
        return this.be152id;
    }
    
    public void setBe152id(Long objeto) {
        this.be152id = objeto;
    }

    public Integer getBe152versao() {
        if(isLazy()) {
            this.loadLazy();
        }            
        return this.be152versao;
    }
    
    /**
     * Changes are reported only when the id is non-null and isEquals finds the value different.
     * The number passed is the column's 1-based position in propriedades: 2 here, because
     * be152versao sits at index 1. The later setters use 3 to 8 the same way.
     */
    public void setBe152versao(Integer objeto) {
        if(isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.be152versao,objeto)) {
            informeAlteracao(2);
        }
        this.be152versao = objeto;
    }

    public Be15 getBe15() {
        if(isLazy()) {
            this.loadLazy();
        }            
        return this.be15;
    }
    
    /**
     * Accepts the base type but casts to Be15, so an argument that is a Be15Base but not a Be15
     * throws ClassCastException after the change has been reported.
     */
    public void setBe15(Be15Base objeto) {
        if(isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.be15,objeto)) {
            informeAlteracao(3);
        }
        this.be15 = (Be15) objeto;
    }

    public Date getBe152dtentrega() {
        if(isLazy()) {
            this.loadLazy();
        }            
        return this.be152dtentrega;
    }
    
    public void setBe152dtentrega(Date objeto) {
        if(isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.be152dtentrega,objeto)) {
            informeAlteracao(4);
        }
        this.be152dtentrega = objeto;
    }

    public String getBe152hist() {
        if(isLazy()) {
            this.loadLazy();
        }            
        return this.be152hist;
    }
    
    public void setBe152hist(String objeto) {
        if(isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.be152hist,objeto)) {
            informeAlteracao(5);
        }
        this.be152hist = objeto;
    }

    public Ab50 getAb50() {
        if(isLazy()) {
            this.loadLazy();
        }            
        return this.ab50;
    }
    
    /**
     * Same pattern as setBe15: the reported position is 6 (be152item), and an argument that is not
     * an Ab50 fails the cast.
     */
    public void setAb50(Ab50Base objeto) {
        if(isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.ab50,objeto)) {
            informeAlteracao(6);
        }
        this.ab50 = (Ab50) objeto;
    }

    public Decimal getBe152qt() {
        if(isLazy()) {
            this.loadLazy();
        }            
        return this.be152qt;
    }
    
    public void setBe152qt(Decimal objeto) {
        if(isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.be152qt,objeto)) {
            informeAlteracao(7);
        }
        this.be152qt = objeto;
    }

    public Integer getBe152req() {
        if(isLazy()) {
            this.loadLazy();
        }            
        return this.be152req;
    }
    
    public void setBe152req(Integer objeto) {
        if(isLazy()) {
            this.loadLazy();
        }
        if (this.getValorId() != null && !isEquals(this.be152req,objeto)) {
            informeAlteracao(8);
        }
        this.be152req = objeto;
    }
    
    @Override
    public void ormQueryCreate(IResultSetControl rsControl, int index) throws Exception {
        // index is the offset of this entity's first column in the row. For example, with index 5
        // the id is read at 5, the quantity at 11, and custom fields from 13 on.
        be152id = rsControl.getLong(index+0);
        be152versao = rsControl.getInteger(index+1);
        // Built as a lazy reference that carries only the id, so its own fields load when first
        // read.
        be15 = new Be15(rsControl.getLong(index+2), true);
        be152dtentrega = rsControl.getDate(index+3);
        be152hist = rsControl.getString(index+4);
        // A null item column leaves ab50 null. Otherwise it becomes a lazy reference with that id.
        ab50 = rsControl.getLong(index+5) == null ? null : new Ab50(rsControl.getLong(index+5), true);
        be152qt = rsControl.getDecimal(index+6);
        be152req = rsControl.getInteger(index+7);
        // Custom fields follow the eight fixed columns, in the order returned by getCustomFields.
        PropriedadeCustom[] propriedades = super.getCustomFields(this.getClass());
        if (propriedades != null) {
            for (int i1 = 0; i1 < propriedades.length; i1++) {
                this.setCustomFieldValue(propriedades[i1].getNome(), rsControl.getObject(index + 8 + i1, MultiSQLType.NO_TYPED), false);
            }
        }
    }
    
    /**
     * Fetches a fresh instance of the same class by id and copies its state into this object. The
     * not-found exception thrown inside the try is caught and rewrapped by the catch, so callers
     * see the generic load error with the not-found error as its cause. isLazy is cleared only
     * after the copy succeeds, so a failed load is retried on the next access.
     */
    private void loadLazy() {
        try {
            EntidadeMultitec entidade;
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            entidade = dao.getInstancia(this.getClass(), this.getValorId());
            if (entidade == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            }
            this.ormDuplicarLazy(entidade);
            isLazy = false;
        } catch (Exception ex) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
        }
    }
    
    @Override
    public void ormDuplicarLazy(EntidadeMultitec entidade) {
        // Copies field references, not deep copies, so this object and the fetched one share the
        // related objects and values.
        Be152 objeto = (Be152) entidade;
        this.be152id = objeto.be152id;
        this.be152versao = objeto.be152versao;
        this.be15 = objeto.be15;
        this.be152dtentrega = objeto.be152dtentrega;
        this.be152hist = objeto.be152hist;
        this.ab50 = objeto.ab50;
        this.be152qt = objeto.be152qt;
        this.be152req = objeto.be152req;
        
        PropriedadeCustom[] propriedades = super.getCustomFields(this.getClass());
        if (propriedades != null) {
            for (int i1 = 0; i1 < propriedades.length; i1++) {
                this.setCustomFieldValue(propriedades[i1].getNome(), objeto.getCustomFieldValue(propriedades[i1].getNome()), false);
            }
        }
    }
    
    @Override
    public Object[] ormGetValores() {
        // The array is sized from ormGetPropriedades, which includes custom fields when present,
        // so the writes at index 8 and above fit. The getters used here can trigger a lazy load.
        Object[] valores = new Object[this.ormGetPropriedades().length];
        valores[0] = this.getBe152id();
        valores[1] = this.getBe152versao();
        // Related objects are written as their ids, matching the BIGINT join columns.
        valores[2] = this.getBe15() == null ? null : this.getBe15().getValorId();
        // Converted to java.sql.Date to match the DATE type declared for this column.
        valores[3] = this.getBe152dtentrega() == null ? null : new java.sql.Date(this.getBe152dtentrega().getTime());
        valores[4] = this.getBe152hist();
        valores[5] = this.getAb50() == null ? null : this.getAb50().getValorId();
        valores[6] = this.getBe152qt();
        valores[7] = this.getBe152req();
        PropriedadeCustom[] propriedades = super.getCustomFields(this.getClass());
        if (propriedades != null) {
            for (int i1 = 0; i1 < propriedades.length; i1++) {
                valores[i1 + 8] = this.getCustomFieldValue(propriedades[i1].getNome());
            }
        }
        return valores;
    }
    
    @Override
    public String getCampoId() {
        return "be152id";
    }
        
    @Override
    public Long getValorId() {
        return this.be152id;
    }
    
    @Override
    public void ormSetValorId(Long id) {
        this.be152id = id;
    }
            
    @Override
    public String ormGetCampoVersao() {
        return "be152versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
        // Goes through the setter, so a lazy load and change reporting happen as they do for any
        // other edit.
        this.setBe152versao(versao);
    }
    
    @Override
    public int ormGetValorVersao() {
        // Reads the field directly without a lazy load; unboxing a null version throws
        // NullPointerException.
        return be152versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // With custom fields present, a merged array from criaPropriedadesAgrupadas is returned;
        // otherwise the eight base properties are returned.
        if (super.getCustomFields(this.getClass()) != null) {
            return this.criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }
    
    @Override
    public String ormGetSequenceName() {
        return "be_sequence";
    }
    
    @Override
    public int ormGetIndexId(int tamanhoEstrela) {
        // The id is the first column, so its index equals the offset; for example, tamanhoEstrela
        // 3 gives 3.
        return 0 + tamanhoEstrela;
    }   
    
    /**
     * Each relationship pairs a column of this entity with the id column of the target entity. It
     * also stores, through reflection, the setter used to assign the joined object. A failed
     * getMethod lookup is wrapped in a RuntimeException. The returned list cannot be modified.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> method_result = new ArrayList<>(2);
        try {
            Relacionamento novoRel = null;
            
            novoRel = new Relacionamento();
            novoRel = new Relacionamento();
            novoRel.setJoinName("be15");
            novoRel.setEntidadeDoParametro(new Be15());
            novoRel.setColunaObjeto("be152caixa");
            novoRel.setColunaParametro("be15id");
            novoRel.setMetodo(this.getClass().getMethod("setBe15", new Class[]{Be15Base.class}));
            method_result.add(novoRel);

            novoRel = new Relacionamento();
            novoRel.setJoinName("ab50");
            novoRel.setEntidadeDoParametro(new Ab50());
            novoRel.setColunaObjeto("be152item");
            novoRel.setColunaParametro("ab50id");
            novoRel.setMetodo(this.getClass().getMethod("setAb50", new Class[]{Ab50Base.class}));
            method_result.add(novoRel);

            return Collections.unmodifiableList(method_result);

        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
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
        // Returns null rather than an empty list, so callers must handle null.
        return null;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        for (Relacionamento rel : joins) {
            // Names are matched ignoring case, so "AB50" finds the ab50 join; the method returns
            // null when nothing matches.
            if (rel.getJoinName().equalsIgnoreCase(name)) {
                return rel;
            }
        }
        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        // A new list is built on each call, holding only the joins flagged as cascade.
        List<Relacionamento> method_result = new ArrayList<>();
        for (Relacionamento rel : joins) {
            if (rel.isCascadeJoin()) {
                method_result.add(rel);
            }
        }
        return method_result;
    }

    @Override
    public boolean equals(Object obj) {
        // The lazy load happens before any comparison. The result is true only when obj is this
        // same instance.
        if (isLazy()) {
            this.loadLazy();
        }            
        if(this == obj) {
            return true;
        }
        if(null == obj) {
            return false;
        }
        if(getClass() != obj.getClass()) {
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isLazy()) {
            this.loadLazy();
        }            
        // Loads lazily first, then defers entirely to the inherited hash.
        return super.hashCode();
    }
    
    @Override
    public String toString() {
        if (isLazy()) {
            this.loadLazy();
        }            
        // Lists only the eight base properties, not custom fields, as name=value pairs joined by
        // ";". For example: "be152id=7;be152versao=1;be152caixa=3;...".
        int i = 0;
        StringBuilder ds = new StringBuilder();
        Object[] valores = ormGetValores();
        for (PropriedadeVO prop : this.propriedades) {
            if (i != 0) {
                ds.append(";");
            }
            ds.append(prop.getNome()).append("=").append(valores[i]);
            i++;
        }
        return ds.toString();
    }
    
    // ========= Event Handlers de validacao da entidade ========
    
    @Override
    public void validar() throws ValidacaoCadastroException { }
}
