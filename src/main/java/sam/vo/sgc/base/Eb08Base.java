/*
 * Maps one database row of nine fixed columns, plus any custom fields registered for the class,
 * onto a persistent entity that can start as a lazy stub holding only its id. The first getter or
 * setter call on a lazy stub has loadLazy fetch the full row through EntidadeMultitecDAO and copy
 * it in with ormDuplicarLazy. Setters report a changed value only once the entity has an id. The
 * two references are stored as entity objects but written as their ids, and two reflective join
 * descriptors are built once per instance and cached in joins. Equality and hashing use only the
 * two reference ids plus eb08ano and eb08mes.
 */
package sam.vo.sgc.base;

import java.sql.Types;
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
import cadastro.Ab21;
import sam.vo.cgs.base.Ab21Base;
import sam.vo.sgc.Eb08;

public abstract class Eb08Base extends EntidadeMultitec {

    /**
     * Column names and SQL types in a fixed order, and that order is the position used by
     * ormQueryCreate, ormGetValores and toString. eb08empresa and eb08cta are the columns behind
     * aa65 and ab21, and the three DOUBLE columns are held as Decimal.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[] {
        new PropriedadeVO("eb08id", Types.BIGINT),
        new PropriedadeVO("eb08versao", Types.INTEGER),
        new PropriedadeVO("eb08empresa", Types.BIGINT),
        new PropriedadeVO("eb08cta", Types.BIGINT),
        new PropriedadeVO("eb08ano", Types.INTEGER),
        new PropriedadeVO("eb08mes", Types.INTEGER),
        new PropriedadeVO("eb08saldo", Types.DOUBLE),
        new PropriedadeVO("eb08vlrdeb", Types.DOUBLE),
        new PropriedadeVO("eb08vlrcred", Types.DOUBLE)
    };

    protected Long     eb08id;
    protected Integer  eb08versao;
    protected Aa65          aa65; 
    protected Ab21          ab21; 
    protected Integer  eb08ano;
    protected Integer  eb08mes;
    protected Decimal  eb08saldo;
    protected Decimal  eb08vlrdeb;
    protected Decimal  eb08vlrcred;

    /**
     * Join descriptors built on first use by criaRelacionamentos and reused for the life of this
     * instance.
     */
    private List<Relacionamento> joins;

    /**
     * With lazy true, only the id is set and the next getter or setter loads the rest. Version 1
     * is the starting value, and a lazy load replaces it with the stored one.
     */
    public Eb08Base(Long eb08id, boolean lazy) {
        super(lazy);
        this.eb08id = eb08id;
        this.eb08versao = 1;
    }

    public Long getEb08id() {
        return eb08id;
    }

    public void setEb08id(Long eb08id) {
        this.eb08id = eb08id;
    }

    public Integer getEb08versao() {
        if (isLazy()) {
            loadLazy();
        }
        return eb08versao;
    }

    public void setEb08versao(Integer eb08versao) {
        if (isLazy()) {
            loadLazy();
        }
        // A change is reported only when an id exists and the value differs, so a new unsaved
        // entity reports nothing. The number passed is the field's position in propriedades plus
        // one, so version, at position 1, reports 2.
        if(getValorId() != null &&  !isEquals(this.eb08versao, eb08versao)) {
            informeAlteracao(2);
        }
        this.eb08versao = eb08versao;
    }

    public Aa65 getAa65() {
        if (isLazy()) {
            loadLazy();
        }
        return aa65;
    }

    public void setAa65(Aa65Base aa65) {
        if (isLazy()) {
            loadLazy();
        }
        if(getValorId() != null &&  !isEquals(this.aa65, aa65)) {
            informeAlteracao(3);
        }
        // The parameter is typed as the base class, and a value that is not an Aa65 fails this
        // cast with a ClassCastException.
        this.aa65 = (Aa65) aa65;
    }

    public Ab21 getAb21() {
        if (isLazy()) {
            loadLazy();
        }
        return ab21;
    }

    public void setAb21(Ab21Base ab21) {
        if (isLazy()) {
            loadLazy();
        }
        if(getValorId() != null &&  !isEquals(this.ab21, ab21)) {
            informeAlteracao(4);
        }
        this.ab21 = (Ab21) ab21;
    }

    public Integer getEb08ano() {
        if (isLazy()) {
            loadLazy();
        }
        return eb08ano;
    }

    public void setEb08ano(Integer eb08ano) {
        if (isLazy()) {
            loadLazy();
        }
        if(getValorId() != null &&  !isEquals(this.eb08ano, eb08ano)) {
            informeAlteracao(5);
        }
        this.eb08ano = eb08ano;
    }

    public Integer getEb08mes() {
        if (isLazy()) {
            loadLazy();
        }
        return eb08mes;
    }

    public void setEb08mes(Integer eb08mes) {
        if (isLazy()) {
            loadLazy();
        }
        if(getValorId() != null &&  !isEquals(this.eb08mes, eb08mes)) {
            informeAlteracao(6);
        }
        this.eb08mes = eb08mes;
    }

    public Decimal getEb08saldo() {
        if (isLazy()) {
            loadLazy();
        }
        return eb08saldo;
    }

    public void setEb08saldo(Decimal eb08saldo) {
        if (isLazy()) {
            loadLazy();
        }
        if(getValorId() != null &&  !isEquals(this.eb08saldo, eb08saldo)) {
            informeAlteracao(7);
        }
        this.eb08saldo = eb08saldo;
    }

    public Decimal getEb08vlrdeb() {
        if (isLazy()) {
            loadLazy();
        }
        return eb08vlrdeb;
    }

    public void setEb08vlrdeb(Decimal eb08vlrdeb) {
        if (isLazy()) {
            loadLazy();
        }
        if(getValorId() != null &&  !isEquals(this.eb08vlrdeb, eb08vlrdeb)) {
            informeAlteracao(8);
        }
        this.eb08vlrdeb = eb08vlrdeb;
    }

    public Decimal getEb08vlrcred() {
        if (isLazy()) {
            loadLazy();
        }
        return eb08vlrcred;
    }

    public void setEb08vlrcred(Decimal eb08vlrcred) {
        if (isLazy()) {
            loadLazy();
        }
        if(getValorId() != null &&  !isEquals(this.eb08vlrcred, eb08vlrcred)) {
            informeAlteracao(9);
        }
        this.eb08vlrcred = eb08vlrcred;
    }

    @Override
    public void ormQueryCreate(final IResultSetControl rs, final int offset) throws Exception {
        // Columns are read in propriedades order starting at offset. With offset 5, the id comes
        // from column 5 and eb08vlrcred from column 13.
        eb08id = rs.getLong(offset+0);
        eb08versao = rs.getInteger(offset+1);
        // Each reference becomes a lazy stub holding only the foreign key, and its full record is
        // fetched only when one of its own getters runs.
        aa65 = new Aa65(rs.getLong(offset+2), true);
        ab21 = new Ab21(rs.getLong(offset+3), true);
        eb08ano = rs.getInteger(offset+4);
        eb08mes = rs.getInteger(offset+5);
        eb08saldo = rs.getDecimal(offset+6);
        eb08vlrdeb = rs.getDecimal(offset+7);
        eb08vlrcred = rs.getDecimal(offset+8);
        // Custom fields follow the nine fixed columns, in the order getCustomFields returns them,
        // so with offset 5 the first custom value is column 14.
        int k = 9;
        PropriedadeCustom[] props = super.getCustomFields(getClass());
        if(props != null){
            for (int i = 0; i < props.length; i++) {
                this.setCustomFieldValue(props[i].getNome(), rs.getObject(offset + k++, MultiSQLType.NO_TYPED), false);
            }
        }

    }
    /**
     * Fetches the stored row by this entity's id and copies it over this instance, then clears the
     * lazy flag so later accessors skip the fetch. A missing row or any DAO error ends in a
     * MultitecRuntimeException.
     */
    private void loadLazy() {
        try {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            EntidadeMultitec novo = dao.getInstancia(this.getClass(), getValorId());
            if (novo == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ getClass().getSimpleName() +" Id: " + getValorId() + "" );
            }
            ormDuplicarLazy(novo);
            super.isLazy = false;    
        }catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        } 
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec obj1) {
        Eb08 obj = (Eb08)obj1;
        this.eb08id = obj.eb08id;
        this.eb08versao = obj.eb08versao;
        this.aa65 = obj.aa65;
        this.ab21 = obj.ab21;
        this.eb08ano = obj.eb08ano;
        this.eb08mes = obj.eb08mes;
        this.eb08saldo = obj.eb08saldo;
        this.eb08vlrdeb = obj.eb08vlrdeb;
        this.eb08vlrcred = obj.eb08vlrcred;
        PropriedadeCustom[] props = super.getCustomFields(getClass());
        if(props != null){
            Object valor = null;
            for (int i = 0; i < props.length; i++) {
                valor = obj.getCustomFieldValue(props[i].getNome());
                this.setCustomFieldValue(props[i].getNome(), valor, false);
            }
        }
    }

    @Override
    public Object[] ormGetValores() {
        // The length includes custom fields when any exist, so the array has room for the nine
        // fixed values plus one slot per custom field.
        int arrayLegth = ormGetPropriedades().length;
        Object[] valores = new Object[arrayLegth];
        valores[0] = getEb08id();
        valores[1] = getEb08versao();
        // References are written as their ids, to match the BIGINT columns eb08empresa and
        // eb08cta. Calling the getters here also loads a lazy stub first.
        valores[2] = getAa65() == null? null : getAa65().getValorId();
        valores[3] = getAb21() == null? null : getAb21().getValorId();
        valores[4] = getEb08ano();
        valores[5] = getEb08mes();
        valores[6] = getEb08saldo();
        valores[7] = getEb08vlrdeb();
        valores[8] = getEb08vlrcred();
        int k = 9;
        PropriedadeCustom[] props = super.getCustomFields(getClass());
        if(props != null){
            for (int i = 0; i < props.length; i++) {
                valores[k++] = this.getCustomFieldValue(props[i].getNome());
            }
        }
        return valores;
    }

    @Override
    public String getCampoId() {
        return "eb08id";
    }

    @Override
    public Long getValorId() {
        return eb08id;
    }

    @Override
    public void ormSetValorId(Long novoId) {
        this.eb08id = novoId;
    }

    @Override
    public String ormGetCampoVersao() {
        return "eb08versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
        // Goes through the setter, so a lazy stub is loaded and, once an id exists, a version
        // change is reported like any other field change.
        this.setEb08versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        // The Integer is unboxed here, so eb08versao must hold a value when this is called.
        return eb08versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // When custom fields exist, the fixed columns are combined with them by
        // criaPropriedadesAgrupadas. Otherwise the same fixed array is returned.
        if(super.getCustomFields(getClass()) != null){
            return criaPropriedadesAgrupadas(propriedades);
        }
        else{
            return propriedades;
        }
    }

    @Override
    public String ormGetSequenceName(){
        return "eb_sequence";
    }

    @Override
    public int ormGetIndexId(final int offset) {
        // The id is the first column in propriedades, so its index is the offset itself.
        return 0 + offset;
    }
    
    /**
     * Builds the two joins. Each one pairs a column here with the id column of the referenced
     * entity and keeps the setter that receives the joined record. getMethod looks the setter up
     * by its base-class parameter type, and a failed lookup is wrapped in a RuntimeException. The
     * returned list cannot be modified.
     */
    private List<Relacionamento> criaRelacionamentos(){
        List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);
        try {                   Relacionamento j = new Relacionamento();
                                j = new Relacionamento();
                                j.setJoinName("aa65");
                                j.setEntidadeDoParametro(new Aa65());
                                j.setColunaObjeto("eb08empresa");
                                j.setColunaParametro("aa65id");
                                j.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
                                relacionamentos.add(j);

                                j = new Relacionamento();
                                j.setJoinName("ab21");
                                j.setEntidadeDoParametro(new Ab21());
                                j.setColunaObjeto("eb08cta");
                                j.setColunaParametro("ab21id");
                                j.setMetodo(getClass().getMethod("setAb21", Ab21Base.class));
            relacionamentos.add(j);
            relacionamentos = Collections.unmodifiableList(relacionamentos);
        }catch(Exception e){
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
        return relacionamentos;
    }

    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if(joins == null)
            joins = criaRelacionamentos();
        return joins;
    }
    
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        // Returns null rather than an empty list, so callers must check for null.
        return null;
    }
    
    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {

        if(joins == null)
            joins = criaRelacionamentos();
        
        // Names match without regard to case, so "AA65" finds the aa65 join. An unknown name
        // returns null.
        for (Relacionamento j : joins) {
            if(j.getJoinName().equalsIgnoreCase(joinName))
                return j;
        }
        return null;
    }
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if(joins == null)
            joins = criaRelacionamentos();
        
        // Cria a lista de retorno
        List<Relacionamento> rels = new ArrayList<Relacionamento>();
        
        // Verifica qual relacionamento é cascade
        for (Relacionamento j : joins) {
            if(j.isCascadeJoin()){
                rels.add(j);
            }
        }
        return rels;
    }

    @Override
    public boolean equals(Object obj) {
        // Only this side is loaded here. The other side's references, year and month are read
        // through its getters, which load it if it is a lazy stub.
        if(isLazy()) loadLazy();
        if (this == obj)
            return true;
        if (null == obj) 
            return false;
        if (getClass() != obj.getClass())
            return false;
        Eb08 other = (Eb08) obj;
            // Two references match when both are null, or when both are present and their ids are
            // equal or both null. The same rule is applied to ab21 below.
            if (aa65 == null) {
				if (other.getAa65() != null)
					return false;
			} else if (other.getAa65() == null) {
				return false;
			} else {
				if (aa65.getValorId() == null) {
					if (other.getAa65().getValorId() != null)
						return false;
				} else if (!aa65.getValorId().equals(other.getAa65().getValorId())) 
					return false;
			}
            if (ab21 == null) {
				if (other.getAb21() != null)
					return false;
			} else if (other.getAb21() == null) {
				return false;
			} else {
				if (ab21.getValorId() == null) {
					if (other.getAb21().getValorId() != null)
						return false;
				} else if (!ab21.getValorId().equals(other.getAb21().getValorId())) 
					return false;
			}
            // eb08id, version, balance and the two amount columns are not compared, so two rows
            // with the same reference ids, year and month are equal even when their ids differ.
            if (eb08ano == null) {
    			if (other.getEb08ano() != null)
    				return false;
    		} else if (!eb08ano.equals(other.getEb08ano())) 
    			return false;
            if (eb08mes == null) {
    			if (other.getEb08mes() != null)
    				return false;
    		} else if (!eb08mes.equals(other.getEb08mes())) 
    			return false;
            return true;
    }
        
    @Override
    public int hashCode() {
        if(isLazy()) loadLazy();
        // Builds the hash from the same four fields equals compares, so equal entities get equal
        // hashes. Values are joined with no separator, so aa65 id 12 with ab21 id 3 and aa65 id 1
        // with ab21 id 23 both give "123" and collide, and equals still tells them apart.
        StringBuffer sb = new StringBuffer("");
            sb.append(aa65 != null && aa65.getValorId() != null? aa65.getValorId() : "");
            sb.append(ab21 != null && ab21.getValorId() != null? ab21.getValorId() : "");
            sb.append(eb08ano == null? "" : eb08ano);
            sb.append(eb08mes == null? "" : eb08mes);
        return sb.toString().hashCode();
    }
    
    @Override
    public String toString() {
        if(isLazy()) loadLazy();
            int x = 0;
            StringBuilder sb = new StringBuilder();
            Object[] valores = ormGetValores();
            // Only the nine fixed properties are printed, so custom values are left out even
            // though ormGetValores holds them. The result looks like
            // "eb08id=7;eb08versao=1;eb08empresa=12;...".
            for (PropriedadeVO prop : propriedades) {
                if(x != 0) sb.append(";");
                  sb.append(prop.getNome()).append("=").append(valores[x]);
                x++;
            }
            return sb.toString();
    }
        
    @Override
    public void validar()throws ValidacaoCadastroException{
        }

    }
