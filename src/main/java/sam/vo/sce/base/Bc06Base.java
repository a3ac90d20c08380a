/*
 * Maps one record of 21 columns onto typed fields, with optional custom fields appended after
 * them. The array `propriedades`, `ormQueryCreate` and `ormGetValores` all use the same column
 * order. An instance built as lazy holds only its id until an accessor calls `loadLazy`, which
 * fetches the full record through `EntidadeMultitecDAO` and copies it in through
 * `ormDuplicarLazy`. Setters on a record that already has an id pass the column's 1-based position
 * to `informeAlteracao` when the value changes. The five references are described by relationship
 * entries, which are built on first use and cached in `joins`.
 */
package sam.vo.sce.base;

import java.sql.Time;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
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
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa30Base;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.sce.Bc06;

public abstract class Bc06Base extends EntidadeMultitec
{

	/**
	 * Column order here fixes the result-set offsets read in ormQueryCreate, the slots filled in
	 * ormGetValores and the positions reported by the setters (slot index plus one). For example,
	 * bc06num is slot 3 and reports change 4. Columns bc06empresa, bc06item, bc06emissaouser,
	 * bc06tipo and bc06ent hold the ids of aa65, ab50, aa30, ab15 and ab80.
	 */
	PropriedadeVO[] propriedades =
	{
    	new PropriedadeVO( "bc06id",Types.BIGINT ),					// 01
    	new PropriedadeVO( "bc06versao",Types.INTEGER ),			// 02
    	new PropriedadeVO( "bc06empresa",Types.BIGINT),				// 03
    	new PropriedadeVO( "bc06num",Types.VARCHAR),				// 04
    	new PropriedadeVO( "bc06dv",Types.INTEGER),					// 05
    	new PropriedadeVO( "bc06item",Types.BIGINT),				// 06
    	new PropriedadeVO( "bc06lote",Types.VARCHAR ),				// 07
    	new PropriedadeVO( "bc06serie",Types.VARCHAR ),				// 08
    	new PropriedadeVO( "bc06qt",Types.DOUBLE ), 				// 09
    	new PropriedadeVO( "bc06numdoc",Types.INTEGER ), 			// 10
    	new PropriedadeVO( "bc06emissao", Types.DATE ), 			// 11
    	new PropriedadeVO( "bc06emissaohora", Types.TIME ), 		// 12
    	new PropriedadeVO( "bc06emissaouser",Types.BIGINT ), 		// 13
    	new PropriedadeVO( "bc06reimpressao", Types.DATE ), 		// 14
    	new PropriedadeVO( "bc06reimpressaohora", Types.TIME ), 	// 15
    	new PropriedadeVO( "bc06emisdoc", Types.DATE ), 			// 16
    	new PropriedadeVO( "bc06tipo", Types.BIGINT ), 				// 17
    	new PropriedadeVO( "bc06ent", Types.BIGINT ), 				// 18
    	new PropriedadeVO( "bc06dtfabric", Types.DATE ),			// 19
    	new PropriedadeVO( "bc06dtvalid", Types.DATE ),				// 20
    	new PropriedadeVO( "bc06sam", Types.INTEGER ),				// 21
	};
	
    /**
     * Cache of the five relationship entries, filled on the first call to any of the three
     * relationship lookups and reused afterwards; the list itself is unmodifiable.
     */
    private List<Relacionamento> joins;

	protected Long					bc06id;
	protected Integer				bc06versao;
	/**
	 * Each reference field below stores an entity object, while the table column holds only its
	 * id; ormGetValores converts back with getValorId.
	 */
	protected Aa65					aa65;
	protected String				bc06num;
	protected Integer				bc06dv;
	protected Ab50					ab50;
	protected String				bc06lote;
	protected String				bc06serie;
	protected Decimal				bc06qt;
	protected Integer				bc06numdoc;
	protected Date					bc06emissao;
	protected Time					bc06emissaohora;
	protected Aa30					aa30;
	protected Date					bc06reimpressao;
	protected Time					bc06reimpressaohora;
	protected Date					bc06emisdoc;
	protected Ab15					ab15;
	protected Ab80					ab80;
	protected Date					bc06dtfabric;
	protected Date					bc06dtvalid;
	protected Integer				bc06sam;
	
	
	/**
	 * Only the id assignment is guarded by the null check; bc06versao is set to 1 in every case.
	 * The id must be set for a lazy instance, because loadLazy looks the record up by it.
	 */
	public Bc06Base(Long _id, boolean lazy)
	{
		super(lazy);
		if(_id!=null)
			bc06id = _id;
			// Valores Obrigatórios;
			bc06versao = 1;
	}
		

	/**
	 * Unlike the other getters, this one never triggers loadLazy, because the id is the key the
	 * lazy load itself needs.
	 */
	public Long getBc06id() {
		return bc06id;
	}
	/**
	 * Changes to the id are not passed to informeAlteracao and do not load a lazy instance.
	 */
	public void setBc06id(Long bc06id) {
		this.bc06id = bc06id;
	}
	public Integer getBc06versao() {
		if(isLazy())
			loadLazy();
		return bc06versao;
	}
	/**
	 * The lazy load comes before the comparison so the new value is compared with the stored one,
	 * not with an unloaded null. The change is reported only once the record has an id, and only
	 * when the value actually differs.
	 */
	public void setBc06versao(Integer _versao){
		if(isLazy())
			loadLazy();
		if(getValorId()!=null && !isEquals(bc06versao, _versao))
			informeAlteracao(2);
		this.bc06versao = _versao;	}
	public Aa65 getAa65() {
		if(isLazy()) loadLazy();
		return aa65;
	}
	/**
	 * Accepts the base type but stores it cast to Aa65, so passing another subclass of Aa65Base
	 * throws ClassCastException; the same cast pattern applies to setAb50, setAa30, setAb15 and
	 * setAb80.
	 */
	public void setAa65(Aa65Base _aa65) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(aa65, _aa65))
			informeAlteracao(3);
		this.aa65 = (Aa65) _aa65;
	}
	public String getBc06num() {
		if(isLazy()) loadLazy();
		return bc06num;
	}
	public void setBc06num(String _num) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(bc06num, _num))
			informeAlteracao(4);
		this.bc06num = _num;
	}
	public Integer getBc06dv() {
		if(isLazy()) loadLazy();
		return bc06dv;
	}
	public void setBc06dv(Integer _dv) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(bc06dv, _dv))
			informeAlteracao(5);
		this.bc06dv = _dv;
	}
	public Ab50 getAb50() {
		if(isLazy()) loadLazy();
		return ab50;
	}
	public void setAb50(Ab50Base _ab50) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(ab50, _ab50))
			informeAlteracao(6);
		this.ab50 = (Ab50) _ab50;
	}
	public String getBc06lote() {
		if(isLazy()) loadLazy();
		return bc06lote;
	}
	public void setBc06lote(String _lote) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(bc06lote, _lote))
			informeAlteracao(7);
		this.bc06lote = _lote;
	}
	public String getBc06serie() {
		if(isLazy()) loadLazy();
		return bc06serie;
	}
	public void setBc06serie(String _serie) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(bc06serie, _serie))
			informeAlteracao(8);
		this.bc06serie = _serie;
	}
	public Decimal getBc06qt() {
		if(isLazy()) loadLazy();
		return bc06qt;
	}
	/**
	 * Equality of the old and new quantity is decided by isEquals, so whether two Decimal values
	 * of different scale count as a change depends on that method.
	 */
	public void setBc06qt(Decimal _qt) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(bc06qt, _qt))
			informeAlteracao(9);
		this.bc06qt =  _qt;
	}
	public Integer getBc06numdoc() {
		if(isLazy()) loadLazy();
		return bc06numdoc;
	}
	public void setBc06numdoc(Integer _numdoc) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(bc06numdoc, _numdoc))
			informeAlteracao(10);
		this.bc06numdoc =  _numdoc;
	}
	public Date getBc06emissao() {
		if(isLazy()) loadLazy();
		return bc06emissao;
	}
	public void setBc06emissao(Date _emissao) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(bc06emissao, _emissao))
			informeAlteracao(11);
		bc06emissao = _emissao;
	}
	public Time getBc06emissaohora() {
		if(isLazy()) loadLazy();
		return bc06emissaohora;
	}
	public void setBc06emissaohora(Time _emisshora) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(bc06emissaohora, _emisshora))
			informeAlteracao(12);
		bc06emissaohora = _emisshora;
	}
	public Aa30 getAa30() {
		if(isLazy()) loadLazy();
		return aa30;
	}
	/**
	 * Position 13 is the column bc06emissaouser, which holds the id of aa30.
	 */
	public void setAa30(Aa30Base _aa30) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(aa30, _aa30))
			informeAlteracao(13);
		this.aa30 = (Aa30) _aa30;
	}
	public Date getBc06reimpressao() {
		if(isLazy()) loadLazy();
		return bc06reimpressao;
	}
	public void setBc06reimpressao(Date _reimpressao) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(bc06reimpressao, _reimpressao))
			informeAlteracao(14);
		bc06reimpressao = _reimpressao;
	}
	public Time getBc06reimpressaohora() {
		if(isLazy()) loadLazy();
		return bc06reimpressaohora;
	}
	public void setBc06reimpressaohora(Time _reimphora) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(bc06reimpressaohora, _reimphora))
			informeAlteracao(15);
		bc06reimpressaohora = _reimphora;
	}
	public Date getBc06emisdoc() {
		if(isLazy()) loadLazy();
		return bc06emisdoc;
	}
	public void setBc06emisdoc(Date _emisDoc) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(bc06emisdoc, _emisDoc))
			informeAlteracao(16);
		bc06emisdoc = _emisDoc;
	}
	public Ab15 getAb15() {
		if(isLazy()) loadLazy();
		return ab15;
	}
	public void setAb15(Ab15Base _ab15) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(ab15, _ab15))
			informeAlteracao(17);
		this.ab15 = (Ab15) _ab15;
	}
	public Ab80 getAb80() {
		if(isLazy()) loadLazy();
		return ab80;
	}
	public void setAb80(Ab80Base _ab80) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(ab80, _ab80))
			informeAlteracao(18);
		this.ab80 = (Ab80) _ab80;
	}
	public Date getBc06dtfabric() {
		if(isLazy()) loadLazy();
		return bc06dtfabric;
	}
	public void setBc06dtfabric(Date _dtFabric) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(bc06dtfabric, _dtFabric))
			informeAlteracao(19);
		this.bc06dtfabric = _dtFabric;
	}
	public Date getBc06dtvalid() {
		if(isLazy()) loadLazy();
		return bc06dtvalid;
	}
	public void setBc06dtvalid(Date _dtValid) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(bc06dtvalid, _dtValid))
			informeAlteracao(20);
		this.bc06dtvalid = _dtValid;
	}
	public Integer getBc06sam() {
		if(isLazy()) loadLazy();
		return bc06sam;
	}
	public void setBc06sam(Integer _sam) {
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(bc06sam, _sam))
			informeAlteracao(21);
		this.bc06sam = _sam;
	}
	
	/**
	 * No checks are made here, so every instance passes this validation.
	 */
	public void validar() throws ValidacaoCadastroException {
	}
    
    

	/**
	 * Reads the 21 fixed columns starting at indexInicio, in the order of propriedades. With
	 * indexInicio 1, bc06id is read from column 1, bc06sam from column 21 and the first custom
	 * field from column 22. Fields are assigned directly, so nothing is reported to
	 * informeAlteracao.
	 */
	public void ormQueryCreate(IResultSetControl rsc, int indexInicio) throws Exception {
		bc06id = rsc.getLong(indexInicio + 0); 	
		bc06versao = rsc.getInteger(indexInicio + 1); 
		// Unlike the other four references, aa65 is built without a null check, so a lazy Aa65 is
		// created whatever the column holds.
		aa65 = new Aa65(rsc.getLong(indexInicio + 2), true);
		bc06num = rsc.getString(indexInicio + 3); 
		bc06dv = rsc.getInteger(indexInicio + 4); 
		// A null id leaves the reference null. Otherwise a lazy stub is created, which fetches its
		// own record only when one of its accessors needs it.
		ab50 = (rsc.getLong(indexInicio + 5)==null ?null : new Ab50(rsc.getLong(indexInicio + 5), true));
		bc06lote = rsc.getString(indexInicio + 6); 
		bc06serie = rsc.getString(indexInicio + 7);
		bc06qt = rsc.getDecimal(indexInicio + 8); 
		bc06numdoc = rsc.getInteger(indexInicio + 9);
		bc06emissao = rsc.getDate(indexInicio + 10);
		bc06emissaohora = rsc.getTime(indexInicio + 11);
		aa30 = (rsc.getLong(indexInicio + 12)==null ?null : new Aa30(rsc.getLong(indexInicio + 12), true));
		bc06reimpressao = rsc.getDate(indexInicio + 13);	
		bc06reimpressaohora = rsc.getTime(indexInicio + 14);
		bc06emisdoc = rsc.getDate(indexInicio + 15);
		ab15 = (rsc.getLong(indexInicio + 16)==null ? null : new Ab15(rsc.getLong(indexInicio + 16), true));
		ab80 = (rsc.getLong(indexInicio + 17)==null ? null : new Ab80(rsc.getLong(indexInicio + 17), true));
		bc06dtfabric = rsc.getDate(indexInicio + 18);
		bc06dtvalid = rsc.getDate(indexInicio + 19);
		bc06sam = rsc.getInteger(indexInicio + 20);
		
		
        // Custom columns start right after the 21 fixed ones, one per custom field, in the order
        // getCustomFields returns them.
        int iCamposCustom = indexInicio + 21;
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if(customFields!=null)
        {
	        for (int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(), rsc.getObject(iCamposCustom + i, MultiSQLType.NO_TYPED), false);			
			} 
        }
	}
	
    /**
     * Any exception, including the not-found exception raised inside the try, is caught and
     * rethrown as "Erro ao carregar registro Lazy." with the original as its cause. isLazy is
     * cleared only after the copy succeeds, so a failed load is retried on the next accessor call.
     */
    private void loadLazy() {
        try {
            EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
            EntidadeMultitec instancia = dao.getInstancia(this.getClass(),this.getValorId());
            if (instancia == null) {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "
                        + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            }
            this.ormDuplicarLazy(instancia);
            isLazy = false;
        } catch (Exception ex) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",ex);
        }
    }
	
	
    /**
     * Copies every field straight from a record already loaded for the same id, bypassing the
     * setters so no change is reported. Reference fields are shared with origem rather than
     * duplicated. Passing anything other than a Bc06 throws ClassCastException.
     */
    public void ormDuplicarLazy(EntidadeMultitec obj)
    {
		Bc06 origem = (Bc06) obj;
		this.bc06id = origem.bc06id; 	
		this.bc06versao = origem.bc06versao; 
		this.aa65 = origem.aa65;
		this.bc06num = origem.bc06num; 
		this.bc06dv = origem.bc06dv; 
		this.ab50 = origem.ab50;
		this.bc06lote = origem.bc06lote; 
		this.bc06serie = origem.bc06serie;
		this.bc06qt = origem.bc06qt; 
		this.bc06numdoc = origem.bc06numdoc;
		this.bc06emissao = origem.bc06emissao;
		this.bc06emissaohora = origem.bc06emissaohora;
		this.aa30 = origem.aa30;
		this.bc06reimpressao = origem.bc06reimpressao;	
		this.bc06reimpressaohora = origem.bc06reimpressaohora;
		this.bc06emisdoc = origem.bc06emisdoc;
		this.ab15 = origem.ab15;
		this.ab80 = origem.ab80;
		this.bc06dtfabric = origem.bc06dtfabric;
		this.bc06dtvalid = origem.bc06dtvalid;
		this.bc06sam = origem.bc06sam;
		
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if(customFields!=null)
        {
	        // Each custom field's value is copied from the loaded record with the
	        // flag set to false.
	        for (int i = 0; i < customFields.length; i++) {
	        	// Recupera e seta o valor do campo custom
			    Object valor = origem.getCustomFieldValue(customFields[i].getNome());
			    setCustomFieldValue(customFields[i].getNome(), valor, false);
			}        
        }
    }

	
    /**
     * Builds the row to be written, in the order of propriedades. References become their ids and
     * java.util.Date values become java.sql.Date, while Time values pass through unchanged. The
     * getters are used, so a lazy instance is loaded first.
     */
    public Object[] ormGetValores() {
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = getBc06id();
		valores[1] = getBc06versao();
		valores[2] = (getAa65()==null ? null : getAa65().getValorId());  
		valores[3] = getBc06num();
		valores[4] = getBc06dv();
		valores[5] = (getAb50()==null ? null : getAb50().getValorId());
		valores[6] = getBc06lote();
		valores[7] = getBc06serie(); 
		valores[8] = getBc06qt();
		valores[9] = getBc06numdoc(); 
		valores[10] = (getBc06emissao()==null? null : new java.sql.Date(getBc06emissao().getTime()));
		valores[11] = getBc06emissaohora();
		valores[12] = (getAa30()==null? null : getAa30().getValorId());
		valores[13] = (getBc06reimpressao()==null? null : new java.sql.Date(getBc06reimpressao().getTime()));
		valores[14] = getBc06reimpressaohora();
		valores[15] = (getBc06emisdoc()==null? null : new java.sql.Date(getBc06emisdoc().getTime()));
		valores[16] = (getAb15()==null? null : getAb15().getValorId());
		valores[17] = (getAb80()==null? null : getAb80().getValorId());
		valores[18] = (getBc06dtfabric()==null? null : new java.sql.Date(getBc06dtfabric().getTime()));
		valores[19] = (getBc06dtvalid()==null? null : new java.sql.Date(getBc06dtvalid().getTime()));
		valores[20] = getBc06sam();
		
        // Custom values go in from slot 21 onward, so the array sized from ormGetPropriedades must
        // have room for each custom field.
        int iCamposCustom = 21;
        PropriedadeCustom[] customFields = super.getCustomFields(getClass());
        if(customFields!=null)
        {
	        for (int i = 0; i < customFields.length; i++) {
	        	// Recupera o valor do campo custom
			    Object valor = getCustomFieldValue(customFields[i].getNome());
			    valores[iCamposCustom + i] = valor;
			}        
        }
		return valores;
    }
	@Override
	public String getCampoId() {
		return "bc06id";
	}
	@Override
	public Long getValorId() {
		return this.bc06id;
	}
	@Override
	public void ormSetValorId(Long newId) {
		this.bc06id = newId;
	}
	@Override
	public String ormGetCampoVersao() {
		return "bc06versao";
	}
	/**
	 * Goes through the setter, so on a record with an id a changed version is reported as change
	 * 2.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		setBc06versao(versao);		
	}
	/**
	 * Reads the field without loading a lazy instance and unboxes it, so a null version throws
	 * NullPointerException. The constructor sets it to 1.
	 */
	@Override
	public int ormGetValorVersao() {
		return this.bc06versao;
	}
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
        if(super.getCustomFields(getClass())!=null)
        {
        	return criaPropriedadesAgrupadas(propriedades);       	
        }
        else
        	return propriedades;
	}
	@Override
	public String ormGetSequenceName() {
		return "bc_sequence";
	}
    
    /**
     * Offset 0 means a property index maps to the same value index unchanged.
     */
    public int ormGetIndexId(int indice)
    {
    	return 0 + indice;
    }
    
    /**
     * Each entry ties a column of this record to the id column of the referenced entity, and names
     * the setter to call with the joined object. getMethod on the runtime class finds the public
     * setters declared here. A missing setter surfaces as a RuntimeException wrapping the
     * reflection error.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(5);
        try 
        {
            Relacionamento rel = new Relacionamento();
            
            // ########## RELACIONAMENTO 1: aa65
        	rel = new Relacionamento();
            rel.setJoinName("aa65");
            rel.setEntidadeDoParametro(new Aa65());
            rel.setColunaObjeto("bc06empresa");
            rel.setColunaParametro("aa65id");
            rel.setMetodo(this.getClass().getMethod("setAa65", sam.vo.cas.base.Aa65Base.class));
            relacionamentos.add(rel);

            
            // ########## RELACIONAMENTO 2: ab50
        	rel = new Relacionamento();
            rel.setJoinName("ab50");
            rel.setEntidadeDoParametro(new Ab50());
            rel.setColunaObjeto("bc06item");
            rel.setColunaParametro("ab50id");
            rel.setMetodo(this.getClass().getMethod("setAb50", sam.vo.cgs.base.Ab50Base.class));
            relacionamentos.add(rel);

            // ########## RELACIONAMENTO 3: aa30
        	rel = new Relacionamento();
            rel.setJoinName("aa30");
            rel.setEntidadeDoParametro(new Aa30());
            rel.setColunaObjeto("bc06emissaouser");
            rel.setColunaParametro("aa30id");
            rel.setMetodo(this.getClass().getMethod("setAa30", sam.vo.cas.base.Aa30Base.class));
            relacionamentos.add(rel);
            
            // ########## RELACIONAMENTO 4: ab15
        	rel = new Relacionamento();
            rel.setJoinName("ab15");
            rel.setEntidadeDoParametro(new Ab15());
            rel.setColunaObjeto("bc06tipo");
            rel.setColunaParametro("ab15id");
            rel.setMetodo(this.getClass().getMethod("setAb15", sam.vo.cgs.base.Ab15Base.class));
            relacionamentos.add(rel);

            // ########## RELACIONAMENTO 5: ab80
        	rel = new Relacionamento();
            rel.setJoinName("ab80");
            rel.setEntidadeDoParametro(new Ab80());
            rel.setColunaObjeto("bc06ent");
            rel.setColunaParametro("ab80id");
            rel.setMetodo(this.getClass().getMethod("setAb80", sam.vo.cgs.base.Ab80Base.class));
            relacionamentos.add(rel);
        } 
        catch (Exception ex) 
        {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos",ex);
        }
        return Collections.unmodifiableList(relacionamentos);
    }
    
    /**
     * The list is built once per instance and then returned as the same unmodifiable list on every
     * call.
     */
    public List<Relacionamento> ormGetAllRelacionamentos()
    {
    	if(joins==null)
    		joins = criaRelacionamentos();
    	return joins;
    }
    
    /**
     * Returns null rather than an empty list, so callers must check for null before iterating.
     */
    public List<Collection> ormGetRegistrosCascade()
    {
    	return null;
    }
    
	/**
	 * Matches join names case-insensitively, so "AB50" finds the ab50 entry. A name that matches
	 * nothing, or a null name, returns null.
	 */
	public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento) throws Exception
    {
    	if(joins==null)
    		joins = criaRelacionamentos();

    	Iterator<Relacionamento> iterator = joins.iterator();
    	Relacionamento rel;
    	while(iterator.hasNext())
    	{
    		rel = iterator.next();
    		if(rel.getJoinName().equalsIgnoreCase(nomeRelacionamento))
    			return rel;
    	}
    	return null;
    }
    
    /**
     * Builds a new mutable list on each call, holding only the entries whose isCascadeJoin is
     * true; it can be empty.
     */
    public List<Relacionamento> ormGetRelacionamentosCascade()
    {
    	if(joins==null)
    		joins = criaRelacionamentos();
    	List<Relacionamento> _aux = new ArrayList<Relacionamento>();
    	Iterator<Relacionamento> iterator = joins.iterator();
    	Relacionamento rel;
    	while(iterator.hasNext())
    	{
    		rel = iterator.next();
    		if(rel.isCascadeJoin())
    			_aux.add(rel);
    	}
        return _aux;    	
    }
    
	/**
	 * Equality rests on bc06num alone. Two records with the same number are equal even with
	 * different ids, and two records whose number is null are equal. This instance is loaded
	 * before comparing, while the other is read through its getter, which loads it if needed.
	 */
	@Override
	public boolean equals(Object obj) 
	{
		if(this.isLazy())
			this.loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		Bc06 other = (Bc06) obj;
		if (bc06num == null) {
			if (other.getBc06num() != null)
				return false;
		} else if (!bc06num.equals(other.getBc06num()))
			return false;
		return true;
	}
	
	/**
	 * Uses only bc06num, matching equals; a null number hashes as the empty string, so two
	 * null-number records get the same hash as equals requires.
	 */
	public int hashCode() 
	{
		if(this.isLazy())
			this.loadLazy();
		StringBuffer _stringBuffer = new StringBuffer("");
		_stringBuffer.append(bc06num == null  ? ""  : bc06num);
		return _stringBuffer.toString().hashCode();
	}
	
	/**
	 * Pairs each fixed property name with its slot from ormGetValores, giving text like
	 * "bc06id=5;bc06versao=1;...". References print as ids, and custom-field values are left out
	 * because only the 21 fixed properties are walked.
	 */
	public String toString() 
	{
		if(this.isLazy())
			this.loadLazy();
		int x = 0;
        StringBuilder str = new StringBuilder();
		
		Object[] valores = this.ormGetValores();
        for(PropriedadeVO _p : propriedades)
        {
        	if(x!=0)
        		str.append(";");
            str.append(_p.getNome()).append("=").append(valores[x]);
            x++;

        }
        
        return str.toString();
	}
    

}
