/*
 * Abstract base for one record of table ea402: it keeps nine column values, one of which links to
 * an Ea40 record, and maps them to and from database rows and value arrays. A lazy instance holds
 * only its id until a getter, setter, equals, hashCode or toString calls loadLazy, which fetches
 * the full record through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Each setter
 * reports a changed value of a persisted record to informeAlteracao with a field number.
 * ormQueryCreate, ormGetValores and the propriedades array all use the same column order, and any
 * custom fields come after the nine fixed columns.
 */
package sam.vo.srf.base;

import java.sql.Types;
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
import sam.vo.srf.Ea40;
import sam.vo.srf.Ea402;

/** 
 * Objeto de Transferência.<br>
 * Tabela: ea402<br>
 */
public abstract class Ea402Base extends EntidadeMultitec {

/**
 * Objeto ea40 da classe Ea40
 */
protected Ea40 ea40;
/**
 * Código da suspensão
 */
protected String ea402codsusp;
/**
 * Tipo de Susp
 */
protected Integer ea402tiposusp;
/**
 * Valor a reter
 */
protected Decimal ea402vlrret;
/**
 * Indicador da Natureza
 */
protected Integer ea402indnat;
/**
 * Depósito judicial
 */
protected Integer ea402deposito;
/**
 * Data do Depósito
 */
protected Date ea402data;

    /**
    * Construtor padrão.
    * @param ea402id ValorId
    */
    public Ea402Base(Long ea402id, boolean lazy){
        // The version starts at 1 for a new record; on a lazy instance, loadLazy later overwrites
        // it with the stored version.
        super(lazy);
        this.ea402id = ea402id;
        ea402versao=1;
        
}
    
    /**
    * Get ea402id
    * @return java.lang.Long
    */
    public Long getEa402id() {
        // This getter does not call loadLazy, so the id can be read without a query; loadLazy
        // depends on this when it looks the record up by getValorId.
        return this.ea402id;
    }
    
    /**
    * Set ea402id
    * @param ea402id java.lang.Long
    */
    public void setEa402id(Long ea402id) {
        this.ea402id=ea402id;
    }

    /**
    * Get ea402versao
    * @return java.lang.Integer
    */
    public Integer getEa402versao() {
        if(isLazy())
					loadLazy();
        return this.ea402versao;
    }
    
    /**
    * Set ea402versao
    * @param ea402versao java.lang.Integer
    */
    public void setEa402versao(Integer ea402versao) {
				// Loading first means the comparison below sees the stored value and not an
				// unloaded null; without it, a later loadLazy would overwrite the value set here.
				if(isLazy())
					loadLazy();
        // A change is reported only for a record that has an id and only when the value differs;
        // the number is the field's position in propriedades plus one, so versao at position 1
        // reports 2.
        if(getValorId() != null && !isEquals(this.ea402versao, ea402versao))
            informeAlteracao(2);

        this.ea402versao=ea402versao;
    }

    /**
    * Get ea40
    * @return sam.vo.srf.Ea40
    */
    public Ea40 getEa40() {
        if(isLazy())
					loadLazy();
        return this.ea40;
    }
    
    /**
    * Set ea40
    * @param ea40 sam.vo.srf.base.Ea40Base
    */
    public void setEa40(Ea40Base ea40) {
				if(isLazy())
					loadLazy();
        if(getValorId() != null && !isEquals(this.ea40, ea40))
            informeAlteracao(3);

        // The argument is cast to Ea40, so an Ea40Base that is not an Ea40 fails here with
        // ClassCastException.
        this.ea40=(Ea40)ea40;
    }

    /**
    * Get ea402codsusp
    * @return java.lang.String
    */
    public String getEa402codsusp() {
        if(isLazy())
					loadLazy();
        return this.ea402codsusp;
    }
    
    /**
    * Set ea402codsusp
    * @param ea402codsusp java.lang.String
    */
    public void setEa402codsusp(String ea402codsusp) {
				if(isLazy())
					loadLazy();
        if(getValorId() != null && !isEquals(this.ea402codsusp, ea402codsusp))
            informeAlteracao(4);

        this.ea402codsusp=ea402codsusp;
    }

    /**
    * Get ea402tiposusp
    * @return java.lang.Integer
    */
    public Integer getEa402tiposusp() {
        if(isLazy())
					loadLazy();
        return this.ea402tiposusp;
    }
    
    /**
    * Set ea402tiposusp
    * @param ea402tiposusp java.lang.Integer
    */
    public void setEa402tiposusp(Integer ea402tiposusp) {
				if(isLazy())
					loadLazy();
        if(getValorId() != null && !isEquals(this.ea402tiposusp, ea402tiposusp))
            informeAlteracao(5);

        this.ea402tiposusp=ea402tiposusp;
    }

    /**
    * Get ea402vlrret
    * @return sam.types.Decimal
    */
    public Decimal getEa402vlrret() {
        if(isLazy())
					loadLazy();
        return this.ea402vlrret;
    }
    
    /**
    * Set ea402vlrret
    * @param ea402vlrret sam.types.Decimal
    */
    public void setEa402vlrret(Decimal ea402vlrret) {
				if(isLazy())
					loadLazy();
        if(getValorId() != null && !isEquals(this.ea402vlrret, ea402vlrret))
            informeAlteracao(6);

        this.ea402vlrret=ea402vlrret;
    }

    /**
    * Get ea402indnat
    * @return java.lang.Integer
    */
    public Integer getEa402indnat() {
        if(isLazy())
					loadLazy();
        return this.ea402indnat;
    }
    
    /**
    * Set ea402indnat
    * @param ea402indnat java.lang.Integer
    */
    public void setEa402indnat(Integer ea402indnat) {
				if(isLazy())
					loadLazy();
        if(getValorId() != null && !isEquals(this.ea402indnat, ea402indnat))
            informeAlteracao(7);

        this.ea402indnat=ea402indnat;
    }

    /**
    * Get ea402deposito
    * @return java.lang.Integer
    */
    public Integer getEa402deposito() {
        if(isLazy())
					loadLazy();
        return this.ea402deposito;
    }
    
    /**
    * Set ea402deposito
    * @param ea402deposito java.lang.Integer
    */
    public void setEa402deposito(Integer ea402deposito) {
				if(isLazy())
					loadLazy();
        if(getValorId() != null && !isEquals(this.ea402deposito, ea402deposito))
            informeAlteracao(8);

        this.ea402deposito=ea402deposito;
    }

    /**
    * Get ea402data
    * @return java.util.Date
    */
    public Date getEa402data() {
        if(isLazy())
					loadLazy();
        return this.ea402data;
    }
    
    /**
    * Set ea402data
    * @param ea402data java.util.Date
    */
    public void setEa402data(Date ea402data) {
				if(isLazy())
					loadLazy();
        if(getValorId() != null && !isEquals(this.ea402data, ea402data))
            informeAlteracao(9);

        this.ea402data=ea402data;
    }
    /**
     * Unlike the other getters, the one for the id never triggers lazy loading.
     */
    protected Long ea402id;
    protected Integer ea402versao;
    
    @Override
    public void ormQueryCreate(IResultSetControl rs, int initPos) throws Exception {
        // Offsets follow the propriedades order; with initPos 3, the id is read from column 3,
        // ea402data from column 11 and the first custom field from column 12.
        this.ea402id=rs.getLong(0+initPos);
        this.ea402versao=rs.getInteger(1+initPos);
        // Only the foreign key from column ea402proc is known here, so the related Ea40 is built
        // as a lazy instance that holds just that id.
        this.ea40=new Ea40(rs.getLong(2+initPos),true);
        this.ea402codsusp=rs.getString(3+initPos);
        this.ea402tiposusp=rs.getInteger(4+initPos);
        this.ea402vlrret=rs.getDecimal(5+initPos);
        this.ea402indnat=rs.getInteger(6+initPos);
        this.ea402deposito=rs.getInteger(7+initPos);
        this.ea402data=rs.getDate(8+initPos);
				// Custom fields are read in the order getCustomFields returns them, starting right
				// after the nine fixed columns, and are set by name with setCustomFieldValue.
				PropriedadeCustom[] propriedades = super.getCustomFields(getClass());
				if(propriedades != null)
				{
					for (int i=0; i < propriedades.length; i++)
						this.setCustomFieldValue(propriedades[i].getNome(), rs.getObject(9+initPos+i, MultiSQLType.NO_TYPED), false);
				}				
    }
    
    /**
     * Fetches the record by class and id. A missing record raises a MultitecRuntimeException, and
     * every exception, that one included, is wrapped again as "Erro ao carregar registro Lazy."
     * with the original as its cause.
     */
    private void loadLazy(){
			try
			{
				EntidadeMultitecDAO dao = new sam.dao.kernel.EntidadeMultitecDAO();
				EntidadeMultitec ent = dao.getInstancia(this.getClass(), getValorId());
				
				if(ent == null)
					throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ this.getClass().getSimpleName()+ " Id: "+ getValorId() +"");
				
				// The lazy flag is cleared only after the copy succeeds, so a failed load leaves
				// the instance lazy and the next access tries again.
				this.ormDuplicarLazy(ent);
				this.isLazy = false;
			}
			catch (Exception e) 
			{
				throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
			}
		}
    
    @Override
		public void ormDuplicarLazy(EntidadeMultitec ent){
			// The DAO must return an Ea402; any other entity type fails at this cast. Fields are
			// copied directly, not through setters, so no change is reported and loadLazy is not
			// re-entered.
			Ea402 obj = (Ea402)ent;
			this.ea402id = obj.ea402id;
			this.ea402versao = obj.ea402versao;
			this.ea40 = obj.ea40;
			this.ea402codsusp = obj.ea402codsusp;
			this.ea402tiposusp = obj.ea402tiposusp;
			this.ea402vlrret = obj.ea402vlrret;
			this.ea402indnat = obj.ea402indnat;
			this.ea402deposito = obj.ea402deposito;
			this.ea402data = obj.ea402data;
			PropriedadeCustom[] propriedades = super.getCustomFields(this.getClass());
			if(propriedades != null)
			{
				for (int y=0; y < propriedades.length; y++)
					setCustomFieldValue(propriedades[y].getNome(), obj.getCustomFieldValue(propriedades[y].getNome()), false);
			}
		}
    
    @Override
    public Object[] ormGetValores() {
				


        // The array size comes from ormGetPropriedades, which includes the custom properties when
        // there are any, so custom values fit after index 8.
        Object[] valores = new Object[(this.ormGetPropriedades()).length];
				
		// Values are read through the getters, so a lazy instance is loaded before this array is
		// filled.
		valores[0] = this.getEa402id();
		valores[1] = this.getEa402versao();
		// Only the related Ea40's id is stored, in the slot of column ea402proc.
		valores[2] = this.getEa40()==null?null:this.getEa40().getValorId();
		valores[3] = this.getEa402codsusp();
		valores[4] = this.getEa402tiposusp();
		valores[5] = this.getEa402vlrret();
		valores[6] = this.getEa402indnat();
		valores[7] = this.getEa402deposito();
		// The date is wrapped as a java.sql.Date with the same millisecond value to match the DATE
		// column type.
		valores[8] = this.getEa402data()==null?null:new java.sql.Date(this.getEa402data().getTime());
		
			  
				
				PropriedadeCustom[] propriedades = super.getCustomFields(this.getClass());
				if(propriedades != null){
					// Custom values start at index 9, after the fixed columns and in the same
					// order ormQueryCreate reads them.
					for (int i=0; i < propriedades.length; i++)
						valores[i+9] = this.getCustomFieldValue(propriedades[i].getNome());
				}
				
				return valores;
    }
    
    @Override
    public String getCampoId() {
        return "ea402id";
    }
    
    @Override
    public Long getValorId() {
        return this.ea402id;
    }
    @Override
        public void ormSetValorId(Long ea402id) {
        this.ea402id = ea402id;
    }
    
    @Override
    public String ormGetCampoVersao() {
        return "ea402versao";
    }
    
    @Override
    public void ormSetValorVersao(int i) {
        // This goes through the setter, so a new version on a persisted record is reported as
        // change 2.
        this.setEa402versao(Integer.valueOf(i));
    }
    
    @Override
    public int ormGetValorVersao() {
        // If the version was set to null, intValue throws a NullPointerException.
        return this.ea402versao.intValue();
    }
    /**
     * Column order here is shared with ormQueryCreate, ormGetValores and toString; ea402proc holds
     * the Ea40 id, and ea402vlrret is declared DOUBLE although it is held as a Decimal.
     */
    PropriedadeVO[] propriedades = {
    		
	new PropriedadeVO("ea402id", Types.BIGINT), 
	new PropriedadeVO("ea402versao", Types.INTEGER), 
	new PropriedadeVO("ea402proc", Types.BIGINT), 
	new PropriedadeVO("ea402codsusp", Types.VARCHAR), 
	new PropriedadeVO("ea402tiposusp", Types.INTEGER), 
	new PropriedadeVO("ea402vlrret", Types.DOUBLE), 
	new PropriedadeVO("ea402indnat", Types.INTEGER), 
	new PropriedadeVO("ea402deposito", Types.INTEGER), 
	new PropriedadeVO("ea402data", Types.DATE) 
    };
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
			PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
			
			// When custom fields exist, criaPropriedadesAgrupadas builds the combined property
			// list; otherwise the fixed array itself is returned.
			if (custom != null)
				return criaPropriedadesAgrupadas(propriedades);
			else
				return propriedades;
    }
    
    @Override
    public String ormGetSequenceName() {
        return "ea_sequence";
    }
    @Override
        public int ormGetIndexId(int init) 
    {
        // The id is the first column, so its index is the starting position plus 0.
        return init+0;
    }
    
    private List<Relacionamento> joins;
    
    /**
     * Builds the single join, named ea40, which matches this record's ea402proc column to Ea40's
     * ea40id. Reflection errors are wrapped in a RuntimeException, and the list returned cannot be
     * modified.
     */
    private List<Relacionamento> criaRelacionamentos() 
    {
		List<Relacionamento> joins = new ArrayList<Relacionamento>(1);
		Relacionamento r = null;
		try{
		r = new Relacionamento();
		r = new Relacionamento();
		r.setJoinName("ea40");
		r.setEntidadeDoParametro(new sam.vo.srf.Ea40());
		r.setColunaObjeto("ea402proc");
		r.setColunaParametro("ea40id");

		
		// The lookup uses the Ea40Base parameter type, so it only works while setEa40's signature
		// matches it exactly.
		r.setMetodo(this.getClass().getMethod("setEa40", new Class[]{Ea40Base.class}));
		
	
		joins.add(r);
		r=null;
    	return Collections.unmodifiableList(joins);
		}catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);	
		}
    }
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() 
    {
		// The join list is built on first request and then kept for this instance.
		if(this.joins==null)
			joins=criaRelacionamentos();
		return joins;
    }
	@Override
	public List<Collection> ormGetRegistrosCascade() 
	{
		// No cascade collections exist for this record, so callers receive null, not an empty
		// list.
		return null;
	}    
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception
	{
		if(this.joins==null)
			joins=criaRelacionamentos();
		
		for (Relacionamento r : this.joins) 
		{
			// Names match without regard to case, so "EA40" finds the ea40 join; an unknown name
			// returns null.
			if(r.getJoinName().equalsIgnoreCase(nome))
				return r;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() 
	{
		if(this.joins==null)
			joins=criaRelacionamentos();
		
		// A new mutable list is returned each time; it is empty when no join is marked as cascade.
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for (Relacionamento r : this.joins) 
		{
			if(r.isCascadeJoin())
				list.add(r);
		}
		
		return list;
	}
	
    /**
     * The record is loaded first. Two distinct instances are never equal, even when they share an
     * id.
     */
    public boolean equals(Object object){
        if(isLazy())
					loadLazy();
        if( this == object) return true;
        if( null==object) return false;
        if( getClass() != object.getClass()) return false;

		// Sem chave natural: apenas a própria instância é considerada igual.
		return false;

    }

    /**
     * The record is loaded before delegating to the superclass hash code.
     */
    public int hashCode(){
        if(isLazy())
					loadLazy();
        return super.hashCode();
    }
    
    public String toString(){
        if(isLazy())
					loadLazy();
		StringBuilder sb =  new StringBuilder();
		Object[] val = this.ormGetValores();
		int pos=0;
		
		// Only the nine fixed properties are printed, so custom values are left out; the output
		// looks like "ea402id=5;ea402versao=1;ea402proc=7;...".
		for (PropriedadeVO p : propriedades) {
			if(pos!=0) sb.append(";");
			sb.append(p.getNome()).append("=").append(val[pos]);	
			pos++;
		}
		
		return sb.toString();
    }
		
			/**
		 * Realiza a validação dos dados.<br>
		 * Utilize este método para auxiliar na validação da classe.
		 * @throws ValidacaoCadastroException Exceção lançada caso a validação do cadastro não seja válida
		 */
		public void validar() throws ValidacaoCadastroException 
		{
		}
}
