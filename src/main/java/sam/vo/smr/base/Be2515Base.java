/*
 * Holds one persisted record of seven columns (id, version, links to a Be251 and an Ab83 record,
 * ini, fim, just) and maps it to and from the database through the EntidadeMultitec ORM contract.
 * A row is read positionally by ormQueryCreate and written back by ormGetValores, both in the
 * order of the propriedades array. Any custom fields follow from index 7. An instance created lazy
 * holds only its id; the first getter or setter call runs loadLazy, which fetches the full record
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Relationship descriptors are
 * built once on first request and cached in joins.
 */
package sam.vo.smr.base;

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
import cadastro.Ab83;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.smr.Be251;
import sam.vo.smr.Be2515;

public abstract class Be2515Base extends EntidadeMultitec {

    /**
     * Column order here is the contract for ormQueryCreate offsets, ormGetValores indices and
     * toString. be2515servos and be2515trab store the ids of the linked Be251 and Ab83 records.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[] {
            new PropriedadeVO("be2515id"            , Types.BIGINT),
            new PropriedadeVO("be2515versao"        , Types.INTEGER),
            new PropriedadeVO("be2515servos"        , Types.BIGINT),
            new PropriedadeVO("be2515trab"          , Types.BIGINT),
            new PropriedadeVO("be2515ini"           , Types.BIGINT),
            new PropriedadeVO("be2515fim"           , Types.BIGINT),
            new PropriedadeVO("be2515just"          , Types.VARCHAR)
    };

    //Atributos da entidade
    private List<Relacionamento> joins;
    protected Long be2515id;
    protected Integer be2515versao;
    /**
     * Mapped to column be2515servos; ormQueryCreate fills it with a lazy Be251 that carries only
     * the id.
     */
    protected Be251 be251;
    /**
     * Mapped to column be2515trab; filled like be251, as a lazy Ab83 holding only its id.
     */
    protected Ab83 ab83;
    protected Long be2515ini;
    protected Long be2515fim;
    protected String be2515just;

    //*******************************************************************************
    // ********************   MÉTODOS CONSTRUTORES            ******************    //
    //*******************************************************************************
    public Be2515Base(Long be2515id, boolean lazy) {
    	// With lazy true, only the id is meaningful until an accessor triggers loadLazy.
    	super(lazy);
        this.be2515id = be2515id;
        // New records start at version 1.
        be2515versao = 1;//Valor padrão
    }

    /**
     * Unlike the other accessors, this does not trigger loadLazy, so the id can be read from a
     * stub without a database query.
     */
    public Long getBe2515id() {
        return be2515id;
    }

    public void setBe2515id(Long be2515id) {
        this.be2515id = be2515id;
    }

    public Integer getBe2515versao() {
		 if(isLazy()){
	         loadLazy();
	     }
        return be2515versao;
    }

    public void setBe2515versao(Integer be2515versao) {
		 // Loading first matters for two reasons: the comparison must be against the stored value,
		 // and a later lazy load would otherwise overwrite the value set here.
		 if(isLazy()){
	         loadLazy();
	     }
        // Changes are reported only once an id exists. The argument is the property's index in
        // propriedades plus one; for example be2515versao is at index 1, so it reports 2.
        if (getValorId() != null && !isEquals(this.be2515versao,be2515versao ))
            informeAlteracao(2);

        this.be2515versao = be2515versao;
    }

    public Be251 getBe251() {
		 if(isLazy()){
	         loadLazy();
	     }
        return be251;
    }

    /**
     * The parameter is typed Be251Base, but the value is cast to Be251. criaRelacionamentos looks
     * this method up by reflection with that exact signature.
     */
    public void setBe251(Be251Base be251) {
		 if(isLazy()){
	         loadLazy();
	     }
        if (getValorId() != null && !isEquals(this.be251,be251 ))
            informeAlteracao(3);

        this.be251 = (Be251) be251;
    }

    public Ab83 getAb83() {
		 if(isLazy()){
	         loadLazy();
	     }
        return ab83;
    }

    public void setAb83(Ab83Base ab83) {
		 if(isLazy()){
	         loadLazy();
	     }
        if (getValorId() != null && !isEquals(this.ab83,ab83 ))
            informeAlteracao(4);

        this.ab83 = (Ab83) ab83;
    }

    public Long getBe2515ini() {
		 if(isLazy()){
	         loadLazy();
	     }
        return be2515ini;
    }

    public void setBe2515ini(Long be2515ini) {
		 if(isLazy()){
	         loadLazy();
	     }
        // be2515ini sits at index 4 in propriedades, hence 5.
        if (getValorId() != null && !isEquals(this.be2515ini,be2515ini ))
            informeAlteracao(5);

        this.be2515ini = be2515ini;
    }

    public Long getBe2515fim() {
		 if(isLazy()){
	         loadLazy();
	     }
        return be2515fim;
    }

    public void setBe2515fim(Long be2515fim) {
		 if(isLazy()){
	         loadLazy();
	     }
        if (getValorId() != null && !isEquals(this.be2515fim,be2515fim ))
            informeAlteracao(6);

        this.be2515fim = be2515fim;
    }

    public String getBe2515just() {
		 if(isLazy()){
	         loadLazy();
	     }
        return be2515just;
    }

    public void setBe2515just(String be2515just) {
		 if(isLazy()){
	         loadLazy();
	     }
        if (getValorId() != null && !isEquals(this.be2515just,be2515just ))
            informeAlteracao(7);

        this.be2515just = be2515just;
    }

    @Override
    public void validar() throws  ValidacaoCadastroException{
    }
    
	@Override
	public void ormQueryCreate(IResultSetControl control, int initialPostion) throws Exception {
        be2515id = control.getLong(initialPostion + 0);
        be2515versao = control.getInteger(initialPostion + 1);
        // The linked records are created as lazy stubs with only their ids; they are loaded when
        // first accessed.
        be251 = new Be251(control.getLong(initialPostion + 2), true);
        ab83 = new Ab83(control.getLong(initialPostion + 3), true);
        be2515ini = control.getLong(initialPostion + 4);
        be2515fim = control.getLong(initialPostion + 5);
        be2515just = control.getString(initialPostion + 6);
        //Campos adicionais PARA CAMPOS CUSTOMIZADOS
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        // Custom fields follow the seven fixed columns. With initialPostion 10, the first custom
        // field is read at 17 and the second at 18.
        if (customFields != null)
            for (int i = 0; i < customFields.length; i++)
                setCustomFieldValue(customFields[i].getNome(), control.getObject(initialPostion + 7 + i, MultiSQLType.NO_TYPED), false);
    }

    //*******************************************************************************
    // ********************   FUNÇÕES DO LAZY                 ******************    //
    //*******************************************************************************

    private void loadLazy() {
        EntidadeMultitec tmp;
        // A missing record raises an exception inside the try block, so the catch below wraps it
        // again, with that exception kept as the cause.
        try {tmp = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
             if (tmp == null) {
               throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
            }
            ormDuplicarLazy(tmp);
            // Clearing the flag stops later accessors from querying again and overwriting values
            // set after this load.
            isLazy = false;
        }catch (Exception e){
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
        }
    }


    @Override
    public void ormDuplicarLazy(EntidadeMultitec novaEntidade) {
        // Fields are copied directly rather than through the setters, which avoids re-entering
        // loadLazy and reporting changes during a load.
        Be2515 tmp = (Be2515) novaEntidade;
        be2515id = tmp.be2515id;
        be2515versao = tmp.be2515versao;
        be251 = tmp.be251;
        ab83 = tmp.ab83;
        be2515ini = tmp.be2515ini;
        be2515fim = tmp.be2515fim;
        be2515just = tmp.be2515just;
       //Campos adicionais PARA CAMPOS CUSTOMIZADOS
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null)
            for (int i = 0; i < customFields.length; i++)
                this.setCustomFieldValue(customFields[i].getNome(),
                        tmp.getCustomFieldValue(customFields[i].getNome()), false);
    }

    @Override
    public Object[] ormGetValores() {
        int x;
        // The array length comes from ormGetPropriedades, which includes the custom fields when
        // present, so indices 7 and up fit.
        Object[] valores = new Object[ormGetPropriedades().length];
        valores[0] = getBe2515id();
        valores[1] = getBe2515versao();
        // Linked entities are written as their ids, the values stored in be2515servos and
        // be2515trab.
        valores[2] = (getBe251() == null) ? null : getBe251().getValorId();
        valores[3] = (getAb83() == null) ? null : getAb83().getValorId();
        valores[4] = getBe2515ini();
        valores[5] = getBe2515fim();
        valores[6] = getBe2515just();
        //Campos adicionais PARA CAMPOS CUSTOMIZADOS
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if (customFields != null) {
            for (x = 0; x < customFields.length; x++) {
                valores[7 + x] = this.getCustomFieldValue(customFields[x].getNome());
            }
        }

        return valores;
    }

    @Override
    public String getCampoId() {
        return "be2515id";
    }

    @Override
    public Long getValorId() {
        return be2515id;
    }

    @Override
    public void ormSetValorId(Long id) {
        be2515id = id;
    }

    @Override
    public String ormGetCampoVersao() {
        return "be2515versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
        // Goes through the setter, so it triggers loading and change reporting like any other
        // edit.
        setBe2515versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
        return be2515versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        // When the class has custom fields, a merged property array is returned; otherwise the
        // fixed seven are returned.
        if ( super.getCustomFields(getClass()) != null ){
            return criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "be_sequence";
    }

    @Override
    public int ormGetIndexId(int deslocamento) {
        // The id is the first column, matching offset 0 in ormQueryCreate.
        return 0 + deslocamento;
    }

    
    /**
     * Describes both foreign keys: join name, column in this table, key column in the linked
     * table, and the setter to call. Reflection failures are rethrown as RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos(){
    	List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);
        try {
            Relacionamento re = null;
            //relacionamento com be251
            re = new Relacionamento();
            re = new Relacionamento();
           
            re.setJoinName("be251");
            
            re.setEntidadeDoParametro(new Be251());

            re.setColunaObjeto("be2515servos");
            re.setColunaParametro("be251id");
           
            re.setMetodo(getClass().getMethod("setBe251", Be251Base.class));
            relacionamentos.add(re);
           
            //relacionamento com ab83
            re = new Relacionamento();
            re.setJoinName("ab83");
            re.setEntidadeDoParametro(new Ab83());

            re.setColunaObjeto("be2515trab");
            re.setColunaParametro("ab83id");

            re.setMetodo(getClass().getMethod("setAb83", Ab83Base.class));
            relacionamentos.add(re);
            
           
            
            // The list is read-only, so the cached joins cannot be altered by callers.
            return Collections.unmodifiableList(relacionamentos);  
            
        } catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }
    
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        // Built on first use and reused afterwards.
        if (joins == null)
            joins = criaRelacionamentos();

        return joins;
    }
    
    @Override
    public List<Collection> ormGetRegistrosCascade() {
    	// No child collections are cascaded; callers receive null, not an empty list.
    	return null;
    }

    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
        if (joins == null)
            joins = criaRelacionamentos();

        for (Relacionamento tmp : joins) {
            // Matching ignores case, so "BE251" finds the be251 join; an unknown name yields null.
            if (tmp.getJoinName().equalsIgnoreCase(joinName))
                return tmp;
        }

        return null;
    }

    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null)
            joins = criaRelacionamentos();

        // A new list is built on each call, holding only the joins flagged for cascade.
        List<Relacionamento> tmp = new ArrayList<Relacionamento>();
        for (Relacionamento r : joins) {
            if (r.isCascadeJoin())
                tmp.add(r);
        }

        return tmp;
    }

    //***********************   METODOS HASHCODE, EQUALS & TOSTRING *************************
    @Override
    public boolean equals(Object obj) {
		 // Only the linked ids and be2515ini are compared. Id, version, fim and just are ignored,
		 // so two records with the same links and start value are equal. This object's fields are
		 // read directly after loading; the other object's are read through getters, which load it
		 // too.
		 if(isLazy()){
	         loadLazy();
	     }
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;

        final Be2515 other = (Be2515) obj;
        // Each link is equal when both sides are null, or when both are present with equal
        // (possibly null) ids.
        if (be251 == null) {
            if (other.getBe251() != null)
                return false;
        } else if (other.getBe251() == null) {
            return false;
        }else if (be251.getValorId() == null) {
            if (other.getBe251().getValorId() != null)
                return false;
        } else if (!be251.getValorId().equals(other.getBe251().getValorId()))
            return false;

        if (ab83 == null) {
            if (other.getAb83() != null)
                return false;
        } else if (other.getAb83() == null) {
            return false;
        }else if (ab83.getValorId() == null) {
            if (other.getAb83().getValorId() != null)
                return false;
        } else if (!ab83.getValorId().equals(other.getAb83().getValorId()))
            return false;

        if (be2515ini == null) {
            if (other.getBe2515ini() != null)
                return false;
        } else if (!be2515ini.equals(other.getBe2515ini()))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
		 if(isLazy()){
	         loadLazy();
	     }
        // Uses the same three values as equals, concatenated. For example, be251 id 5, ab83 id 12
        // and ini 3 give "5123", whose String hash is returned.
        final StringBuffer hash = new StringBuffer("");
        hash.append( (be251 != null && be251.getValorId() != null ) ? be251.getValorId() : "");
        hash.append( (ab83 != null && ab83.getValorId() != null )?ab83.getValorId() : "");
        hash.append( be2515ini == null ? "" : be2515ini);

        return hash.toString().hashCode();
    }

    @Override
    public String toString() {
		 if(isLazy()){
	         loadLazy();
	     }
        int i = 0;
        StringBuilder descricao = new StringBuilder();
        Object[] valores = ormGetValores();

        // Only the fixed propriedades are listed, so custom fields are left out. The output looks
        // like "be2515id=1;be2515versao=1;be2515servos=...", with linked records shown as ids.
        for (PropriedadeVO tmp : propriedades) {
            if (i != 0)
                descricao.append(";");

            descricao.append(tmp.getNome()).append("=").append(valores[i]);
            i++;
        }

        return descricao.toString();
    }

}
