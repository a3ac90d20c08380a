/*
 * Maps one database row of 13 columns onto a lazily loadable entity, plus any custom fields
 * configured for the concrete class. The `propriedades` array, `ormQueryCreate` offsets and
 * `ormGetValores` slots share one column order, and custom fields always follow at position 13. A
 * lazy instance holds only its id until a getter, setter, `equals`, `hashCode` or `toString` calls
 * `loadLazy`, which fetches the full row through the DAO and copies it in via `ormDuplicarLazy`.
 * Setters report changes by position to the base class, and four reflective join descriptors tie
 * the reference columns to their entity setters.
 */
package sam.vo.sgt.base;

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
import sam.vo.sgc.Eb04;
import sam.vo.sgc.base.Eb04Base;
import sam.vo.sgt.Ed40;

/**
 * Linhas de lançamentos dos documentos
 * 
 */
public abstract class Ed40Base extends EntidadeMultitec {

	/**
	 * Column names and SQL types in the fixed order used for reads and writes: index 0 is the id,
	 * 2 is the `aa65` reference, 4 is `eb04`, and 7 and 8 are the two `Ab21` references. Changing
	 * this order means changing `ormQueryCreate`, `ormGetValores` and every `informeAlteracao`
	 * number together.
	 */
	PropriedadeVO[] propriedades = {
            new PropriedadeVO("ed40id", Types.BIGINT)
           ,new PropriedadeVO("ed40versao", Types.INTEGER)
           ,new PropriedadeVO("ed40empresa", Types.BIGINT)
           ,new PropriedadeVO("ed40num", Types.INTEGER)
           ,new PropriedadeVO("ed40lcto", Types.BIGINT)
           ,new PropriedadeVO("ed40tipo", Types.INTEGER)
           ,new PropriedadeVO("ed40data", Types.DATE)
           ,new PropriedadeVO("ed40ctadeb", Types.BIGINT)
           ,new PropriedadeVO("ed40ctacred", Types.BIGINT)
           ,new PropriedadeVO("ed40valor", Types.DOUBLE)
           ,new PropriedadeVO("ed40historico", Types.VARCHAR)
           ,new PropriedadeVO("ed40du", Types.VARCHAR)
           ,new PropriedadeVO("ed40nv", Types.INTEGER)
    };

	/**
	 * Join descriptors built on first use by `criaRelacionamentos` and then reused by every
	 * `ormGet...Relacionamento...` method of this instance.
	 */
	private java.util.List<Relacionamento> joins = null;



	/** Declaracao de atributos **/
	protected Long ed40id;
	protected Integer ed40versao;
	/**
	 * Held as an `Aa65` entity rather than a raw id, so `ormGetValores` writes only its
	 * `getValorId()` into the `ed40empresa` column.
	 */
	protected Aa65 aa65;
	protected Integer ed40num;
	protected Eb04 eb04;
	protected Integer ed40tipo;
	protected java.util.Date ed40data;
	protected Ab21 ab21ByEd40ctadeb;
	protected Ab21 ab21ByEd40ctacred;
	protected Decimal ed40valor;
	protected String ed40historico;
	protected String ed40du;
	protected Integer ed40nv;


	/**
	 * With `lazyLoad` true, only the id is set here and the other fields wait for `loadLazy`.
	 * `ed40versao` starts at 1 for new rows and is replaced when a row is read or duplicated.
	 */
	public Ed40Base(Long id, boolean lazyLoad) {
		super(lazyLoad);
	 	this.ed40id = id;

		this.ed40versao = 1;		
	}

    /**
     * Retorna Unique ID do registro 
     */
    public Long getEd40id () {
    	return this.ed40id;
    }
    
    /**
     * Proxy Pattern = Seta Unique ID
     @param Long
    */
    public void setEd40id ( Long ed40id ) {
		this.ed40id = ed40id;
    }
    
    
    
    /**
     * Retorna Numero de controle dos dados (Optmistic Lock) 
     */
    public Integer getEd40versao () {
    	// Loading first ensures a lazy stub returns the stored value rather than the constructor
    	// default of 1.
    	if (isLazy()) loadLazy();    	
    	return this.ed40versao;
    }
    
    /**
	VERSAO numero  */
    public void setEd40versao ( Integer ed40versao ) {
    	// The load must happen before assignment, or a later lazy load would overwrite the value
    	// just set.
    	if (isLazy()) loadLazy();
    	
    	// A change is reported only for rows that already have an id and only when the value
    	// really differs. The number passed is the column's index in `propriedades` plus one; for
    	// example, `ed40versao` at index 1 reports 2.
    	if ((this.getValorId() != null) && (! isEquals(this.ed40versao, ed40versao))) { 
            this.informeAlteracao(2);
        }
		this.ed40versao = ed40versao;
    }
    
    
    

    /**
     * Retorna Empresa 
     */
    public Aa65 getAa65 () {
    	if (isLazy()) loadLazy();
    	
    	return this.aa65;
    }
    
    /**
     * Proxy Pattern = Seta Empresa
     @param Aa65Base
      */
    public void setAa65 ( Aa65Base aa65 ) {
    	if (isLazy()) loadLazy();
    	
    	if ((this.getValorId() != null) && (! isEquals(this.aa65, aa65))) { 
            this.informeAlteracao(3);
        }
		// The parameter is typed as the base class but stored as `Aa65`, so an argument that is
		// not an `Aa65` throws `ClassCastException` here.
		this.aa65 = (Aa65) aa65;
    }
    
    
    

    /**
     * Retorna Numero da Linha no Documento 
     */
    public Integer getEd40num () {
    	if (isLazy()) loadLazy();    	
    	return this.ed40num;
    }
    
    /**
	LINHA Numero da Linha  */
    public void setEd40num ( Integer ed40num ) {
    	if (isLazy()) loadLazy();
    	
    	if ((this.getValorId() != null) && (! isEquals(this.ed40num, ed40num))) { 
            this.informeAlteracao(4);
        }
		this.ed40num = ed40num;
    }
    
    
    

    /**
     * Retorna Lancamento 
     */
    public Eb04 getEb04 () {
    	if (isLazy()) loadLazy();
    	
    	return this.eb04;
    }
    
    /**
     * Proxy Pattern = Seta Lancamento
     @param Eb04Base
      */
    public void setEb04 ( Eb04Base eb04 ) {
    	if (isLazy()) loadLazy();
    	
    	if ((this.getValorId() != null) && (! isEquals(this.eb04, eb04))) { 
            this.informeAlteracao(5);
        }
		this.eb04 = (Eb04) eb04;
    }
    
    
    

    /**
     * Retorna Tipo de lancamento 
     */
    public Integer getEd40tipo () {
    	if (isLazy()) loadLazy();    	
    	return this.ed40tipo;
    }
    
    /**
	TIPO Tipo de lancamento  */
    public void setEd40tipo ( Integer ed40tipo ) {
    	if (isLazy()) loadLazy();
    	
    	if ((this.getValorId() != null) && (! isEquals(this.ed40tipo, ed40tipo))) { 
            this.informeAlteracao(6);
        }
		this.ed40tipo = ed40tipo;
    }
    
    
    

    /**
     * Retorna Data 
     */
    public java.util.Date getEd40data () {
    	if (isLazy()) loadLazy();    	
    	return this.ed40data;
    }
    
    /**
	DATA Data do lancamento
     @param java.util.Date 
  */
    public void setEd40data ( java.util.Date ed40data ) {
    	if (isLazy()) loadLazy();
    	
    	if ((this.getValorId() != null) && (! isEquals(this.ed40data, ed40data))) { 
            this.informeAlteracao(7);
        }
		this.ed40data = ed40data;
    }
    
    
    

    /**
     * Retorna Conta debito 
     */
    public Ab21 getAb21ByEd40ctadeb () {
    	if (isLazy()) loadLazy();
    	
    	return this.ab21ByEd40ctadeb;
    }
    
    /**
     * Proxy Pattern = Seta Conta debito
     @param Ab21Base
     */
    public void setAb21ByEd40ctadeb ( Ab21Base ab21ByEd40ctadeb ) {
    	if (isLazy()) loadLazy();
    	
    	if ((this.getValorId() != null) && (! isEquals(this.ab21ByEd40ctadeb, ab21ByEd40ctadeb))) { 
            this.informeAlteracao(8);
        }
		this.ab21ByEd40ctadeb = (Ab21) ab21ByEd40ctadeb;
    }
    
    
    

    /**
     * Retorna Conta credito 
     */
    public Ab21 getAb21ByEd40ctacred () {
    	if (isLazy()) loadLazy();
    	
    	return this.ab21ByEd40ctacred;
    }
    
    /**
     * Proxy Pattern = Seta Conta credito
     @param Ab21Base
     */
    public void setAb21ByEd40ctacred ( Ab21Base ab21ByEd40ctacred ) {
    	if (isLazy()) loadLazy();
    	
    	if ((this.getValorId() != null) && (! isEquals(this.ab21ByEd40ctacred, ab21ByEd40ctacred))) { 
            this.informeAlteracao(9);
        }
		this.ab21ByEd40ctacred = (Ab21) ab21ByEd40ctacred;
    }
    
    
    

    /**
     * Retorna Valor do lancamento 
     */
    public Decimal getEd40valor () {
    	if (isLazy()) loadLazy();    	
    	return this.ed40valor;
    }
    
    /**
	VALOR Valor do Lancamento  */
    public void setEd40valor ( Decimal ed40valor ) {
    	if (isLazy()) loadLazy();
    	
    	if ((this.getValorId() != null) && (! isEquals(this.ed40valor, ed40valor))) { 
            // `ed40valor` is index 9 in `propriedades`, so it reports 10, following the same
            // index-plus-one rule as the other setters.
            this.informeAlteracao(10);
        }
		this.ed40valor = ed40valor;
    }
    
    
    

    /**
     * Retorna Historico complementar do lancamento 
     */
    public String getEd40historico () {
    	if (isLazy()) loadLazy();    	
    	return this.ed40historico;
    }
    
    /**
	HISTORICO Complementar Historico Complementar do Lancamento  */
    public void setEd40historico ( String ed40historico ) {
    	if (isLazy()) loadLazy();
    	
    	if ((this.getValorId() != null) && (! isEquals(this.ed40historico, ed40historico))) { 
            this.informeAlteracao(11);
        }
		this.ed40historico = ed40historico;
    }
    
    
    

    /**
     * Retorna Discriminaçao das unidades 
     */
    public String getEd40du () {
    	if (isLazy()) loadLazy();    	
    	return this.ed40du;
    }
    
    /**
	DU Discriminacao das Unidades  */
    public void setEd40du ( String ed40du ) {
    	if (isLazy()) loadLazy();
    	
    	if ((this.getValorId() != null) && (! isEquals(this.ed40du, ed40du))) { 
            this.informeAlteracao(12);
        }
		this.ed40du = ed40du;
    }
    
    
    

    /**
     * Retorna Registro Auxiliar 
     */
    public Integer getEd40nv () {
    	if (isLazy()) loadLazy();    	
    	return this.ed40nv;
    }
    
    /**
	NV Registro Auxiliar  */
    public void setEd40nv ( Integer ed40nv ) {
    	if (isLazy()) loadLazy();
    	
    	if ((this.getValorId() != null) && (! isEquals(this.ed40nv, ed40nv))) { 
            this.informeAlteracao(13);
        }
		this.ed40nv = ed40nv;
    }
    
    
    

	/**
	 * Inicializa os dados da EntidadeMultitec logo após a execução da query em ormQuery()
	 * @param rs - sinaliza Recordset que será execultado a query.
	 * @param iniLeitura - Inicio do indice do resulSet 
	 */
    @Override
	public void ormQueryCreate(IResultSetControl rs, int iniLeitura) throws Exception {

		// Each column is read at `iniLeitura` plus its `propriedades` index. For example, with
		// `iniLeitura` 5, `ed40id` comes from 5, `ed40nv` from 17 and the first custom field from
		// 18.
		this.ed40id = rs.getLong(iniLeitura + 0);
		this.ed40versao = rs.getInteger(iniLeitura + 1);
		// Reference columns become lazy entities holding only the id. `eb04` and both `Ab21`
		// references are left null when their column is null, while `aa65` is built from the
		// column value without that check.
		this.aa65 = new Aa65(rs.getLong(iniLeitura + 2), true);
		this.ed40num = rs.getInteger(iniLeitura + 3);
		this.eb04 = rs.getLong(iniLeitura + 4) == null ? null : new Eb04(rs.getLong(iniLeitura + 4), true);
		this.ed40tipo = rs.getInteger(iniLeitura + 5);
		this.ed40data = rs.getDate(iniLeitura + 6);
		this.ab21ByEd40ctadeb = rs.getLong(iniLeitura + 7) == null ? null : new Ab21(rs.getLong(iniLeitura + 7), true);
		this.ab21ByEd40ctacred = rs.getLong(iniLeitura + 8) == null ? null : new Ab21(rs.getLong(iniLeitura + 8), true);
		this.ed40valor = rs.getDecimal(iniLeitura + 9);
		this.ed40historico = rs.getString(iniLeitura + 10);
		this.ed40du = rs.getString(iniLeitura + 11);
		this.ed40nv = rs.getInteger(iniLeitura + 12);

		// Campos customizados
		PropriedadeCustom[] pfields = super.getCustomFields(getClass());
		if (pfields != null) {

			for (int i = 0; i < pfields.length; i++) {
				// Custom values are read untyped, in the order returned by `getCustomFields`,
				// starting right after the 13 fixed columns. The final `false` argument is passed
				// the same way in `ormDuplicarLazy`.
				setCustomFieldValue(pfields[i].getNome(), rs.getObject(iniLeitura + 13 + i, MultiSQLType.NO_TYPED), false);
			}
		}
		
	}


	/*************************************************************************************
     Carregar(inicializar) instancia para lazy objects
     *************************************************************************************/
    private void loadLazy() {
        try {
        	
        	// A fresh DAO fetches the full instance by the concrete class and the current id, so
        	// this only works once the id is set.
        	EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
        	EntidadeMultitec entidade = dao.getInstancia(getClass(), getValorId());

            if (entidade == null) {
            	
	            String s = "Registro Lazy não localizado no Banco de Dados. "+
            	           "Classe "+getClass().getSimpleName()+" Id: "+ getValorId()+ "";
            	
	            // This exception is itself caught by the `catch` below and rewrapped, so callers
	            // always see "Erro ao carregar registro Lazy." with the cause attached.
	            throw new MultitecRuntimeException(s);
            }
            
            this.ormDuplicarLazy(entidade);
            // Clearing the flag after copying stops every later getter and setter from reloading
            // the row.
            this.isLazy = false;


        } catch (Exception ex) {
	        throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
        }
    }

    
    
	/**
	 * Metodo necessario para carregar lazy loading. Transfere todos os dados para a nova entidade
	 * @param e - Entidade que será duplicada.
	 */
    @Override
	public void ormDuplicarLazy(EntidadeMultitec e) {
		// The source must be an `Ed40`, otherwise this cast throws. Fields are read directly
		// rather than through getters, so no further lazy loads start. Reference fields are copied
		// as references, so both instances end up sharing the same related objects.
		Ed40 ed = (Ed40) e;

		this.ed40id = ed.ed40id;
		this.ed40versao = ed.ed40versao;
		this.aa65 = ed.aa65;
		this.ed40num = ed.ed40num;
		this.eb04 = ed.eb04;
		this.ed40tipo = ed.ed40tipo;
		this.ed40data = ed.ed40data;
		this.ab21ByEd40ctadeb = ed.ab21ByEd40ctadeb;
		this.ab21ByEd40ctacred = ed.ab21ByEd40ctacred;
		this.ed40valor = ed.ed40valor;
		this.ed40historico = ed.ed40historico;
		this.ed40du = ed.ed40du;
		this.ed40nv = ed.ed40nv;

		// Campos customizaveis
		PropriedadeCustom[] pfields = super.getCustomFields(getClass());
		if (pfields != null) {
			for (int i = 0; i < pfields.length; i++) {
				setCustomFieldValue(pfields[i].getNome(), ed.getCustomFieldValue(pfields[i].getNome()), false);
			}
		}
	}

	
	/**
	 * Conjunto de valores (getAll)
	 */
	@Override
	public Object [] ormGetValores() {

		// The array is sized from `ormGetPropriedades`, so it also has room for custom fields when
		// any are configured.
		Object[] valores = new Object[this.ormGetPropriedades().length];

		valores[0] = getEd40id();
		valores[1] = getEd40versao();
		// Related entities are written as their id values, and a missing entity becomes null in
		// its slot.
		valores[2] = getAa65() == null ? null : getAa65().getValorId();
		valores[3] = getEd40num();
		valores[4] = getEb04() == null ? null : getEb04().getValorId();
		valores[5] = getEd40tipo();
		// Converted to `java.sql.Date` to match the `Types.DATE` declared for this column.
		valores[6] = getEd40data() == null ? null : new java.sql.Date(getEd40data().getTime());
		valores[7] = getAb21ByEd40ctadeb() == null ? null : getAb21ByEd40ctadeb().getValorId();
		valores[8] = getAb21ByEd40ctacred() == null ? null : getAb21ByEd40ctacred().getValorId();
		valores[9] = getEd40valor();
		valores[10] = getEd40historico();
		valores[11] = getEd40du();
		valores[12] = getEd40nv();
		
		// Campos customizaveis
		PropriedadeCustom[] pfields = super.getCustomFields(getClass());
		if (pfields != null) {
			for (int i=0; i<pfields.length; i++) {
				// Custom values fill the slots after index 12, in the same order `ormQueryCreate`
				// reads them.
				valores[13+i] = getCustomFieldValue(pfields[i].getNome());
			}
		}

        return  valores;
	}
	
    /**
     * Return nome do Campo Unique ID
     */
    @Override
	public String getCampoId() {
        return "ed40id";
    }

    /**
     * Return valor do id do objeto
     */
    @Override
	public Long getValorId() {
        // Reads the field directly without loading, so the id check in every setter never triggers
        // a lazy load on its own.
        return this.ed40id;
    }
    
    /**
     * Proxy pattern - Seta o valor do Unique ID
     */    
    @Override
	public void ormSetValorId (Long novoId) {
    	this.ed40id = novoId;
	}
    
    @Override
	public String ormGetCampoVersao() {
		return "ed40versao";
	}
	
	@Override
	public void ormSetValorVersao(int novoValor) {
		// Going through the setter means a version change on a persisted row is reported like any
		// other column change.
		setEd40versao(novoValor);
	}

    @Override
	public int ormGetValorVersao() {
    	// The `Integer` field is unboxed, so `ed40versao` must be non-null when this is called.
    	return this.ed40versao;
    }

    @Override
	public PropriedadeVO [] ormGetPropriedades() {
    	
    	// When the class has custom fields, a combined property array from
    	// `criaPropriedadesAgrupadas` is returned; otherwise the fixed 13 entries are returned.
    	if (super.getCustomFields(getClass()) != null) {
    		// Propriedades customizaveis
    		return criaPropriedadesAgrupadas(propriedades);
        }

        return propriedades;
    }
    
    @Override
	public String ormGetSequenceName() {
		return "ed_sequence";
	}
	
	@Override
	public int ormGetIndexId(int aux) {
		// The id is the first column, so its index is the read start plus zero.
		return aux + 0;
	}	
		
		
	/**
	 * Utilizado para definir conjunto de chaves estrangeiras obrigatorias (In ormQuery methods)
	 */	
	private java.util.List<Relacionamento> criaRelacionamentos() {

		// Each descriptor links a local column to the referenced entity's id column and to the
		// setter that stores the loaded entity. The two `Ab21` joins differ only in their column
		// and setter.
		java.util.List<Relacionamento> joins = new java.util.ArrayList<Relacionamento>(4);
		
		try {

			Relacionamento join = new Relacionamento();

			join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("ed40empresa");
			join.setColunaParametro("aa65id");
			// `getMethod` on the runtime class finds the public setter inherited from this base. A
			// missing method becomes the `RuntimeException` below.
			join.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			joins.add(join);
	
			join = new Relacionamento();
			join.setJoinName("eb04");
			join.setEntidadeDoParametro(new Eb04());
			join.setColunaObjeto("ed40lcto");
			join.setColunaParametro("eb04id");
			join.setMetodo(this.getClass().getMethod("setEb04", Eb04Base.class));
			joins.add(join);
	
			join = new Relacionamento();
			join.setJoinName("ab21ByEd40ctadeb");
			join.setEntidadeDoParametro(new Ab21());
			join.setColunaObjeto("ed40ctadeb");
			join.setColunaParametro("ab21id");
			join.setMetodo(this.getClass().getMethod("setAb21ByEd40ctadeb", Ab21Base.class));
			joins.add(join);
	
			join = new Relacionamento();
			join.setJoinName("ab21ByEd40ctacred");
			join.setEntidadeDoParametro(new Ab21());
			join.setColunaObjeto("ed40ctacred");
			join.setColunaParametro("ab21id");
			join.setMetodo(this.getClass().getMethod("setAb21ByEd40ctacred", Ab21Base.class));
			joins.add(join);
	
			// The list is returned read-only, so cached joins cannot be changed through the
			// getters.
			return Collections.unmodifiableList(joins);
		}
		catch(Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);			
		}
		
	}

	

	@Override
	public java.util.List<Relacionamento> ormGetAllRelacionamentos() {		
		if (joins == null) this.joins = criaRelacionamentos();
		return joins;
	}
	
	@Override
	public java.util.List<Collection> ormGetRegistrosCascade() {
		// No cascade collections are defined, so callers receive null rather than an empty list.
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {

		if (joins == null) this.joins = criaRelacionamentos();

		for (Relacionamento join : joins) {
			// Names match case-insensitively, for example `"AA65"` finds the `aa65` join. A null
			// or unknown name falls through to return null.
			if (join.getJoinName().equalsIgnoreCase(joinName)) {
				return join;
			}
		}

		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {

		if (joins == null) this.joins = criaRelacionamentos();

		// A new list is built on each call, holding only the cached joins flagged as cascade.
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for (Relacionamento join : joins) {			
			if (join.isCascadeJoin()) cascades.add(join);
		}

        return cascades;
	}
	
    /****************************************************************************************
     * Hash
     * <chave1><chave2>...<chaveN>
     ***************************************************************************************/
    @Override
	public boolean equals(Object obj) {

        // The current object is loaded here, and `other` is read through its getters, which load
        // it if needed.
        if (this.isLazy()) {
            loadLazy();
        }

        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // An exact class comparison, so instances of different subclasses are never equal even
        // with the same key.
        if (this.getClass() != obj.getClass()) {
            return false;
        }

        // Equality ignores `ed40id`: two rows are equal when their `aa65` ids and `ed40num` values
        // match, with nulls comparing equal only to nulls.
        Ed40 other = (Ed40) obj;
       
		if (this.aa65 == null) {
			if (other.getAa65() != null) {
				return false;
			}
		} 
		else if (other.getAa65() == null) {
			return false;
		} 
		else {
			if (this.aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null) {
					return false;
				}
			} 
			else if (!this.aa65.getValorId().equals(other.getAa65().getValorId())) {
				return false;
			}
		}
		if (this.ed40num == null) {
			if (other.getEd40num() != null) {
				return false;
			}
		} 
		else if (!this.ed40num.equals(other.getEd40num())) {
			return false;
		}

        return true;
    }
    
	@Override
    public int hashCode() {

        if (this.isLazy()) {
            loadLazy();
        }
        
		// The hash uses the same two key parts as `equals`, concatenated as text. For example,
		// `aa65` id 7 and num 12 give "712", as do id 71 and num 2; such collisions are allowed
		// because `equals` still tells them apart.
		StringBuffer ch = new StringBuffer("");

		ch.append((this.aa65 != null && this.aa65.getValorId() != null) ? this.aa65
				.getValorId() : "");
		ch.append((this.ed40num != null) ? this.ed40num : "");


        return ch.toString().hashCode();
    }     

    @Override
    public String toString() {

        if (this.isLazy()) {
            loadLazy();
        }

        int pp = 0;
        StringBuilder sb = new StringBuilder();
        // The values include custom fields, but the loop walks only the 13 fixed properties, so
        // custom values never appear. The output looks like `ed40id=5;ed40versao=1;...`.
        Object[] valores = this.ormGetValores();

        for (PropriedadeVO p : propriedades) {

            if (pp != 0) {
                sb.append(";");
            }
            sb.append(p.getNome()).append("=").append(valores[pp]);

            pp++;
        }

        return sb.toString();
    }

    

	/************************************************************************************
	 * Metodo de validacao
	 * 
	 * RETORNE = 
	 * ValidacaoCadastroException ( Vários erros agrupados em uma unica thrown )
	 * 
	 *************************************************************************************/
	@Override
	public void validar() throws ValidacaoCadastroException {

	}
  
}
