package sam.vo.sfp.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import cadastro.Ab83;
import cadastro.Ab95;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.cgs.base.Ab95Base;
import sam.vo.sfp.Fb02;

/**
 * Objeto de dominio da tabela <b>FB02</b>
 */
public abstract class Fb02Base extends EntidadeMultitec
{
    // Lista de campos
    PropriedadeVO[] propriedades = {
    		new PropriedadeVO("fb02id", Types.BIGINT), //
    		new PropriedadeVO("fb02versao", Types.INTEGER), //
    		new PropriedadeVO("fb02empresa", Types.BIGINT), //
    		new PropriedadeVO("fb02trab", Types.BIGINT), //
    		new PropriedadeVO("fb02dtsai", Types.DATE), //
    		new PropriedadeVO("fb02dtret", Types.DATE), //
    		new PropriedadeVO("fb02ma", Types.BIGINT), //
    		new PropriedadeVO("fb02mr", Types.BIGINT), //
    		new PropriedadeVO("fb02obs", Types.VARCHAR), //
    		new PropriedadeVO("fb02at", Types.INTEGER), //
    		new PropriedadeVO("fb02motivo", Types.VARCHAR), //
    		new PropriedadeVO("fb02cid", Types.VARCHAR), //
    		new PropriedadeVO("fb02diasafast", Types.INTEGER), //
    		new PropriedadeVO("fb02medico", Types.VARCHAR), //
    		new PropriedadeVO("fb02oc", Types.INTEGER), //
    		new PropriedadeVO("fb02nioc", Types.VARCHAR), //
    		new PropriedadeVO("fb02ufoc", Types.VARCHAR), //
    		new PropriedadeVO("fb02du", Types.VARCHAR), //
    		new PropriedadeVO("fb02nv", Types.INTEGER), //
    	};

    // Joins
    private List<Relacionamento> joins;

    // Propriedades do Objeto
    protected    Long                                  fb02id;
    protected    Integer                               fb02versao;
    protected    Aa65                                  aa65;
    protected    Ab83                                  ab83;
    protected    Date                                  fb02dtsai;
    protected    Date                                  fb02dtret;
    protected    Ab95                                  ab95ByFb02ma;
    protected    Ab95                                  ab95ByFb02mr;
    protected    String                                fb02obs;
    protected    Integer                               fb02at;
    protected    String                                fb02motivo;
    protected    String                                fb02cid;
    protected    Integer                               fb02diasafast;
    protected    String                                fb02medico;
    protected    Integer                               fb02oc;
    protected    String                                fb02nioc;
    protected    String                                fb02ufoc;
    protected    String                                fb02du;
    protected    Integer                               fb02nv;


    /**
     * Construtor Padrao da Classe
     */
    public Fb02Base(Long fb02id, boolean isLazy)
    {
    	// A new object starts at version 1, and only the id is set; every other field waits for
    	// the load when isLazy is true.
    	super(isLazy);
        this.fb02id = fb02id;
        this.fb02versao = 1;
    }


    /**
     * Obtem o valor da propriedade <i>ID</i>.
     * 
     * @return Retorna o valor de fb02id
     */
    public Long getFb02id() {
    	// The id is read without loading, because the stub already holds it and loadLazy needs it
    	// for the lookup.
    	return fb02id;
    }
    /**
     * Altera o valor da propriedade <i>ID</i>.
     * 
     * @param fb02id O valor de fb02id a ser atribuido.
     */
    public void setFb02id(Long fb02id) {
    	this.fb02id = fb02id;
    }


    /**
     * Obtem o valor da propriedade <i>Versão</i>.
     * 
     * @return Retorna o valor de fb02versao
     */
    public Integer getFb02versao() {
    	// Every getter and setter except the id pair loads the record first, so a lazy object
    	// never returns or compares against unloaded empty fields.
    	if(isLazy()) loadLazy();
    	return this.fb02versao;
    }
    /**
     * Altera o valor da propriedade <i>Versão</i>.
     * 
     * @param fb02versao O valor de fb02versao a ser atribuido.
     */
    public void setFb02versao(Integer fb02versao) {
    	if(isLazy()) loadLazy();
    	// Changes are reported only for records that already have an id; an object not yet saved
    	// tracks nothing. The number passed to informeAlteracao is the property's position in
    	// propriedades plus one, for example 2 for fb02versao at position 1.
    	if (this.getValorId()!=null &&!isEquals(this.fb02versao, fb02versao))
    	{
    		// Setting the same value again does not mark a change, because isEquals compares the
    		// old and new values first.
    		this.informeAlteracao(2);
    	}
    	this.fb02versao = fb02versao;
    	
    }


    /**
     * Obtem o valor da propriedade <i>aa65</i>.
     * 
     * @return Retorna o valor de aa65
     */
    public Aa65 getAa65() {
    	if(isLazy()) loadLazy();
    	return this.aa65;
    }

    /**
     * Altera o valor da propriedade <i>aa65</i> baseado no objeto Aa65Base.
     * 
     * @param aa65 O valor de aa65 a ser atribuido.
     */
    public void setAa65(Aa65Base aa65) {
    	if(isLazy()) loadLazy();
    	if(this.getValorId()!=null &&!isEquals(this.aa65, aa65)) {
    		this.informeAlteracao(3);
    	}
    	// The cast requires an Aa65 instance; any other subclass of Aa65Base makes it throw
    	// ClassCastException.
    	this.aa65 = (Aa65)aa65;
    }


    /**
     * Obtem o valor da propriedade <i>ab83</i>.
     * 
     * @return Retorna o valor de ab83
     */
    public Ab83 getAb83() {
    	if(isLazy()) loadLazy();
    	return this.ab83;
    }

    /**
     * Altera o valor da propriedade <i>ab83</i> baseado no objeto Ab83Base.
     * 
     * @param ab83 O valor de ab83 a ser atribuido.
     */
    public void setAb83(sam.vo.cgs.base.Ab83Base ab83) {
    	if(isLazy()) loadLazy();
    	if(this.getValorId()!=null &&!isEquals(this.ab83, ab83)) {
    		this.informeAlteracao(4);
    	}
        this.ab83 = (Ab83)ab83;
    }


    /**
     * Obtem o valor da propriedade <i>Data de saída</i>.
     * 
     * @return Retorna o valor de fb02dtsai
     */
    public Date getFb02dtsai() {
    	if(isLazy()) loadLazy();
    	return this.fb02dtsai;

    }
    /**
     * Altera o valor da propriedade <i>Data de saída</i>.
     * 
     * @param fb02dtsai O valor de fb02dtsai a ser atribuido.
     */
    public void setFb02dtsai(Date fb02dtsai) {
    	if(isLazy()) loadLazy();
      	if (this.getValorId()!=null &&!isEquals(this.fb02dtsai, fb02dtsai))
    	{
    		this.informeAlteracao(5);
    	}
    	this.fb02dtsai = fb02dtsai;
    }


    /**
     * Obtem o valor da propriedade <i>Data retorno</i>.
     * 
     * @return Retorna o valor de fb02dtret
     */
    public Date getFb02dtret() {
    	if(isLazy()) loadLazy();
    	return this.fb02dtret;

    }
    /**
     * Altera o valor da propriedade <i>Data retorno</i>.
     * 
     * @param fb02dtret O valor de fb02dtret a ser atribuido.
     */
    public void setFb02dtret(Date fb02dtret) {
    	if(isLazy()) loadLazy();
      	if (this.getValorId()!=null &&!isEquals(this.fb02dtret, fb02dtret))
    	{
    		this.informeAlteracao(6);
    	}
    	this.fb02dtret = fb02dtret;
    }


    /**
     * Obtem o valor da propriedade <i>ab95ByFb02ma</i>.
     * 
     * @return Retorna o valor de ab95ByFb02ma
     */
    public Ab95 getAb95ByFb02ma() {
    	if(isLazy()) loadLazy();
    	return this.ab95ByFb02ma;

    }
    /**
     * Altera o valor da propriedade <i>ab95ByFb02ma</i> baseado no objeto Ab95Base.
     * 
     * @param ab95ByFb02ma O valor de ab95ByFb02ma a ser atribuido.
     */
    public void setAb95ByFb02ma(Ab95Base ab95ByFb02ma) {
    	if(isLazy()) loadLazy();
    	if (this.getValorId()!=null &&!isEquals(this.ab95ByFb02ma, ab95ByFb02ma))
    	{
    		this.informeAlteracao(7);
    	}
    	this.ab95ByFb02ma = (Ab95)ab95ByFb02ma;
    }


    /**
     * Obtem o valor da propriedade <i>ab95ByFb02mr</i>.
     * 
     * @return Retorna o valor de ab95ByFb02mr
     */
    public Ab95 getAb95ByFb02mr() {
    	if(isLazy()) loadLazy();
    	return this.ab95ByFb02mr;

    }
    /**
     * Altera o valor da propriedade <i>ab95ByFb02mr</i> baseado no objeto Ab95Base.
     * 
     * @param ab95ByFb02mr O valor de ab95ByFb02mr a ser atribuido.
     */
    public void setAb95ByFb02mr(Ab95Base ab95ByFb02mr) {
    	if(isLazy()) loadLazy();
      	if (this.getValorId()!=null &&!isEquals(this.ab95ByFb02mr, ab95ByFb02mr))
    	{
    		this.informeAlteracao(8);
    	}
    	this.ab95ByFb02mr = (Ab95)ab95ByFb02mr;
    }


    /**
     * Obtem o valor da propriedade <i>Observacao</i>.
     * 
     * @return Retorna o valor de fb02obs
     */
    public String getFb02obs() {
    	if(isLazy()) loadLazy();
    	return this.fb02obs;

    }
    /**
     * Altera o valor da propriedade <i>Observacao</i>.
     * 
     * @param fb02obs O valor de fb02obs a ser atribuido.
     */
    public void setFb02obs(String fb02obs) {
    	if(isLazy()) loadLazy();
      	if (this.getValorId()!=null &&!isEquals(this.fb02obs, fb02obs))
    	{
    		this.informeAlteracao(9);
    	}
    	this.fb02obs = fb02obs;
    }


    /**
     * Obtem o valor da propriedade <i>FB02AT</i>.
     * 
     * @return Retorna o valor de fb02at
     */
    public Integer getFb02at() {
    	if(isLazy()) loadLazy();
    	return this.fb02at;
    }
    /**
     * Altera o valor da propriedade <i>FB02AT</i>.
     * 
     * @param fb02at O valor de fb02at a ser atribuido.
     */
    public void setFb02at(Integer fb02at) {
    	if(isLazy()) loadLazy();
      	if (this.getValorId()!=null &&!isEquals(this.fb02at, fb02at)){
    		this.informeAlteracao(10);
    	}
    	this.fb02at = fb02at;
    }


    /**
     * Obtem o valor da propriedade <i>FB02MOTIVO</i>.
     * 
     * @return Retorna o valor de fb02motivo
     */
    public String getFb02motivo() {
    	if(isLazy()) loadLazy();
    	return this.fb02motivo;

    }
    /**
     * Altera o valor da propriedade <i>FB02MOTIVO</i>.
     * 
     * @param fb02motivo O valor de fb02motivo a ser atribuido.
     */
    public void setFb02motivo(String fb02motivo) {
    	if(isLazy()) loadLazy();
      	if (this.getValorId()!=null &&!isEquals(this.fb02motivo, fb02motivo))
    	{
    		this.informeAlteracao(11);
    	}
    	this.fb02motivo = fb02motivo;
    }


    /**
     * Obtem o valor da propriedade <i>CID</i>.
     * 
     * @return Retorna o valor de fb02cid
     */
    public String getFb02cid() {
    	if(isLazy()) loadLazy();
    	return this.fb02cid;

    }
    /**
     * Altera o valor da propriedade <i>CID</i>.
     * 
     * @param fb02cid O valor de fb02cid a ser atribuido.
     */
    public void setFb02cid(String fb02cid) {
    	if(isLazy()) loadLazy();
      	if (this.getValorId()!=null &&!isEquals(this.fb02cid, fb02cid))
    	{
    		this.informeAlteracao(12);
    	}
    	this.fb02cid = fb02cid;
    }


    /**
     * Obtem o valor da propriedade <i>FB02DIASAFAST</i>.
     * 
     * @return Retorna o valor de fb02diasafast
     */
    public Integer getFb02diasafast() {
    	if(isLazy()) loadLazy();
    	return this.fb02diasafast;
    }
    /**
     * Altera o valor da propriedade <i>FB02DIASAFAST</i>.
     * 
     * @param fb02diasafast O valor de fb02diasafast a ser atribuido.
     */
    public void setFb02diasafast(Integer fb02diasafast) {
    	if(isLazy()) loadLazy();
      	if (this.getValorId()!=null &&!isEquals(this.fb02diasafast, fb02diasafast))
    	{
    		this.informeAlteracao(13);
    	}
    	this.fb02diasafast = fb02diasafast;
    }


    /**
     * Obtem o valor da propriedade <i>FB02MEDICO</i>.
     * 
     * @return Retorna o valor de fb02medico
     */
    public String getFb02medico() {
    	if(isLazy()) loadLazy();
    	return this.fb02medico;

    }
    /**
     * Altera o valor da propriedade <i>FB02MEDICO</i>.
     * 
     * @param fb02medico O valor de fb02medico a ser atribuido.
     */
    public void setFb02medico(String fb02medico) {
    	if(isLazy()) loadLazy();
      	if (this.getValorId()!=null &&!isEquals(this.fb02medico, fb02medico))
    	{
    		this.informeAlteracao(14);
    	}
    	this.fb02medico = fb02medico;
    }


    /**
     * Obtem o valor da propriedade <i>FB02OC</i>.
     * 
     * @return Retorna o valor de fb02oc
     */
    public Integer getFb02oc() {
    	if(isLazy()) loadLazy();
    	return this.fb02oc;
    }
    /**
     * Altera o valor da propriedade <i>FB02OC</i>.
     * 
     * @param fb02oc O valor de fb02oc a ser atribuido.
     */
    public void setFb02oc(Integer fb02oc) {
    	if(isLazy()) loadLazy();
      	if (this.getValorId()!=null &&!isEquals(this.fb02oc, fb02oc))
    	{
    		this.informeAlteracao(15);
    	}
    	this.fb02oc = fb02oc;
    }


    /**
     * Obtem o valor da propriedade <i>FB02NIOC</i>.
     * 
     * @return Retorna o valor de fb02nioc
     */
    public String getFb02nioc() {
    	if(isLazy()) loadLazy();
    	return this.fb02nioc;
    }
    /**
     * Altera o valor da propriedade <i>FB02NIOC</i>.
     * 
     * @param fb02nioc O valor de fb02nioc a ser atribuido.
     */
    public void setFb02nioc(String fb02nioc) {
    	if(isLazy()) loadLazy();
      	if (this.getValorId()!=null &&!isEquals(this.fb02nioc, fb02nioc))
    	{
    		this.informeAlteracao(16);
    	}
    	this.fb02nioc = fb02nioc;
    }


    /**
     * Obtem o valor da propriedade <i>FB02UFOC</i>.
     * 
     * @return Retorna o valor de fb02ufoc
     */
    public String getFb02ufoc() {
    	if(isLazy()) loadLazy();
    	return this.fb02ufoc;
    }
    /**
     * Altera o valor da propriedade <i>FB02UFOC</i>.
     * 
     * @param fb02ufoc O valor de fb02ufoc a ser atribuido.
     */
    public void setFb02ufoc(String fb02ufoc) {
    	if(isLazy()) loadLazy();
      	if (this.getValorId()!=null &&!isEquals(this.fb02ufoc, fb02ufoc))
    	{
    		this.informeAlteracao(17);
    	}
    	this.fb02ufoc = fb02ufoc;
    }


    /**
     * Obtem o valor da propriedade <i>FB02DU</i>.
     * 
     * @return Retorna o valor de fb02du
     */
    public String getFb02du() {
    	if(isLazy()) loadLazy();
    	return this.fb02du;

    }
    /**
     * Altera o valor da propriedade <i>FB02DU</i>.
     * 
     * @param fb02du O valor de fb02du a ser atribuido.
     */
    public void setFb02du(String fb02du) {
    	if(isLazy()) loadLazy();
      	if (this.getValorId()!=null &&!isEquals(this.fb02du, fb02du))
    	{
    		this.informeAlteracao(18);
    	}
    	this.fb02du = fb02du;
    }


    /**
     * Obtem o valor da propriedade <i>FB02NV</i>.
     * 
     * @return Retorna o valor de fb02nv
     */
    public Integer getFb02nv() {
    	if(isLazy()) loadLazy();
    	return this.fb02nv;

    }
    /**
     * Altera o valor da propriedade <i>FB02NV</i>.
     * 
     * @param fb02nv O valor de fb02nv a ser atribuido.
     */
    public void setFb02nv(Integer fb02nv) {
    	if(isLazy()) loadLazy();
    	if (this.getValorId()!=null &&!isEquals(this.fb02nv, fb02nv))
    	{
    		this.informeAlteracao(19);
    	}
    	this.fb02nv = fb02nv;
    }


    /**
	 * Preenche o objeto a partir do resultado da consulta
	 * 
	 * @throws Exception
	 */
    @Override
    public void ormQueryCreate(IResultSetControl rs, int _pos) throws Exception
    {
    	// Reads columns in the same order as the propriedades array, starting at _pos; if a
    	// property is added, moved or removed, this list, ormGetValores and that array must change
    	// together, or every later column is read into the wrong field.
    	fb02id = rs.getLong(_pos + 0);
    	fb02versao = rs.getInteger(_pos + 1);
		// Each reference is built as a lazy stub holding only the foreign key id; its own columns
		// are loaded only when one of its getters is first called.
		aa65 = new Aa65(rs.getLong(_pos + 2), true);
		ab83 = new Ab83(rs.getLong(_pos + 3), true);
		fb02dtsai = rs.getDate(_pos + 4);
		fb02dtret = rs.getDate(_pos + 5);
		ab95ByFb02ma = new Ab95(rs.getLong(_pos + 6), true);
		// Only fb02mr is checked for a null column, so a record without that reference keeps a
		// null field instead of a stub with a null id.
		ab95ByFb02mr = rs.getLong(_pos + 7)==null?null:new Ab95(rs.getLong(_pos + 7), true);
		fb02obs = rs.getString(_pos + 8);
		fb02at = rs.getInteger(_pos + 9);
		fb02motivo = rs.getString(_pos + 10);
		fb02cid = rs.getString(_pos + 11);
		fb02diasafast = rs.getInteger(_pos + 12);
		fb02medico = rs.getString(_pos + 13);
		fb02oc = rs.getInteger(_pos + 14);
		fb02nioc = rs.getString(_pos + 15);
		fb02ufoc = rs.getString(_pos + 16);
		fb02du = rs.getString(_pos + 17);
		fb02nv = rs.getInteger(_pos + 18);
		// Preenche as Propriedades Customizadaveis
		PropriedadeCustom campos[] = super.getCustomFields(this.getClass());
		// Custom fields come after the 19 fixed columns, in the order returned by getCustomFields;
		// for example, with _pos 1 the first custom value is read from column 20.
		if (campos!=null)
		{
			for (int i=0; i < campos.length; i++)
			{
				setCustomFieldValue(campos[i].getNome(), rs.getObject(_pos + 19 + i, MultiSQLType.NO_TYPED), false);
			}
		}
    }

    /**
     * Replaces this stub's fields with a full copy loaded by id; a missing row and any other
     * failure both reach the caller as a MultitecRuntimeException.
     */
    private void loadLazy()
	{
		try
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec ejb = dao.getInstancia(this.getClass(), this.getValorId());
			if(ejb==null)
			{
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			}
			// The copy runs before the flag is cleared, so if the copy throws, the object stays
			// lazy and the next access tries again.
			this.ormDuplicarLazy(ejb);
			this.isLazy = false;
		}
		catch(Exception exception)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", exception);
		}
	}

    @Override
	public void ormDuplicarLazy(EntidadeMultitec object)
	{
		// The argument must be an Fb02, or this cast throws ClassCastException.
		Fb02 ejb = (Fb02)object;

		// References are copied as they are, so this object and the loaded one share the same
		// related instances and Date objects.
		this.fb02id = ejb.fb02id;
		this.fb02versao = ejb.fb02versao;
		this.aa65 = ejb.aa65;
		this.ab83 = ejb.ab83;
		this.fb02dtsai = ejb.fb02dtsai;
		this.fb02dtret = ejb.fb02dtret;
		this.ab95ByFb02ma = ejb.ab95ByFb02ma;
		this.ab95ByFb02mr = ejb.ab95ByFb02mr;
		this.fb02obs = ejb.fb02obs;
		this.fb02at = ejb.fb02at;
		this.fb02motivo = ejb.fb02motivo;
		this.fb02cid = ejb.fb02cid;
		this.fb02diasafast = ejb.fb02diasafast;
		this.fb02medico = ejb.fb02medico;
		this.fb02oc = ejb.fb02oc;
		this.fb02nioc = ejb.fb02nioc;
		this.fb02ufoc = ejb.fb02ufoc;
		this.fb02du = ejb.fb02du;
		this.fb02nv = ejb.fb02nv;
    
		// Clona as Propriedades Customizadaveis
		PropriedadeCustom campos[] = super.getCustomFields(this.getClass());
		if (campos!=null)
		{
			for (int i=0; i < campos.length; i++)
			{
				setCustomFieldValue(campos[i].getNome(), ejb.getCustomFieldValue(campos[i].getNome()), false);
			}
		}
	}
    
    /**
	 * Gera vetor de valores de um objeto para insert, update e delete
	 * 
	 * @return Object[]
	 */
    @Override
    public Object[] ormGetValores()
    {
    	// The array is sized from ormGetPropriedades, which already counts the custom fields when
    	// there are any, so the loop at the end of this method fills it exactly.
    	Object[] propVal = new Object[this.ormGetPropriedades().length];
    	int i=0;
    	// Values follow the propriedades order; related entities are reduced to their id and dates
    	// are turned into java.sql.Date, so the values can be bound to the matching SQL types.
    	propVal[i++] = getFb02id();
        propVal[i++] = getFb02versao();
        propVal[i++] = this.getAa65()==null?null:this.getAa65().getValorId();
        propVal[i++] = this.getAb83()==null?null:this.getAb83().getValorId();
        propVal[i++] = this.getFb02dtsai()==null?null:new java.sql.Date(this.getFb02dtsai().getTime());
        propVal[i++] = this.getFb02dtret()==null?null:new java.sql.Date(this.getFb02dtret().getTime());
        propVal[i++] = this.getAb95ByFb02ma()==null?null:this.getAb95ByFb02ma().getValorId();
        propVal[i++] = this.getAb95ByFb02mr()==null?null:this.getAb95ByFb02mr().getValorId();
        propVal[i++] = this.getFb02obs();
        propVal[i++] = this.getFb02at();
        propVal[i++] = this.getFb02motivo();
        propVal[i++] = this.getFb02cid();
        propVal[i++] = this.getFb02diasafast();
        propVal[i++] = this.getFb02medico();
        propVal[i++] = this.getFb02oc();
        propVal[i++] = this.getFb02nioc();
        propVal[i++] = this.getFb02ufoc();
        propVal[i++] = this.getFb02du();
        propVal[i++] = this.getFb02nv();
    
    	// Recupera Propriedades Customizadas
		PropriedadeCustom campos[] = super.getCustomFields(this.getClass());
		if (campos!=null)
		{
			for (int j=0; j < campos.length; j++)
			{
				propVal[i++] = getCustomFieldValue(campos[j].getNome());
			}
		}
		// Every getter used here loads a lazy object first, so the values written always come from
		// the complete record.
		return propVal;
    }


	@Override
	public String getCampoId()
	{
		// This name must match the first entry in propriedades, which ormGetIndexId puts at offset
		// 0.
		return "fb02id";
	}

	@Override
	public Long getValorId()
	{
		return this.fb02id;
	}
	
	@Override
	public void ormSetValorId(Long id)
	{
		this.fb02id = id;
	}


    /**
     * Obtem o nome do campo correspondente a versao
	 * 
	 * @return String
	 */
	@Override
	public String ormGetCampoVersao()
	{
		return "fb02versao";
	}


	/**
	 * Define a versao
	 */
	@Override
	public void ormSetValorVersao(int value)
	{
		// Goes through the setter, so on a saved record a new version number is also reported as a
		// change to property 2.
		this.setFb02versao(value);
	}


	/**
	 * Obtem valor da Versao
	 * 
	 * @return int
	 */
	@Override
	public int ormGetValorVersao()
	{
		// The Integer is unboxed, so a null version throws NullPointerException.
		return this.fb02versao;
	}


	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		// With custom fields the fixed list is combined with them by criaPropriedadesAgrupadas;
		// without them the fixed array itself is returned.
		if(super.getCustomFields(this.getClass())!=null)
		{
			return this.criaPropriedadesAgrupadas(propriedades);
		}
		else
		{
			return propriedades;
		}
	}


	/**
	 * Obtem o nome da sequence da entidade
	 * 
	 * @return String
	 */
	@Override
	public String ormGetSequenceName()
	{
		return "fb_sequence";
	}


	@Override
	public int ormGetIndexId(int base)
	{
		// The id is the first column, so its index equals the base position.
		return 0+base;
	}


	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		return null;
	}
	


	/**
	 * Each relationship links a column of this table to the id column of the related table and
	 * names the setter used to fill it; the setter is looked up with the base type as its
	 * parameter, so the setter signatures above must stay as they are.
	 */
	private List<Relacionamento> criarJoin()
	{
		try
		{

			
			// The list can no longer be changed once it is returned.
			List<Relacionamento> lista = new ArrayList<Relacionamento>(4);
			Relacionamento reg = new Relacionamento();

			
			// aa65
			reg = new Relacionamento();
			reg.setJoinName("aa65");
			reg.setEntidadeDoParametro(new Aa65());
			reg.setColunaObjeto("fb02empresa");
    	    reg.setColunaParametro("aa65id");
    	    reg.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			lista.add(reg);

			// ab83
			reg = new Relacionamento();
			reg.setJoinName("ab83");
			reg.setEntidadeDoParametro(new Ab83());
			reg.setColunaObjeto("fb02trab");
    	    reg.setColunaParametro("ab83id");
    	    reg.setMetodo(this.getClass().getMethod("setAb83", Ab83Base.class));
			lista.add(reg);

			// ab95ByFb02ma
			reg = new Relacionamento();
			reg.setJoinName("ab95ByFb02ma");
			reg.setEntidadeDoParametro(new Ab95());
			reg.setColunaObjeto("fb02ma");
    	    reg.setColunaParametro("ab95id");
    	    reg.setMetodo(this.getClass().getMethod("setAb95ByFb02ma", Ab95Base.class));
			lista.add(reg);
			
			// ab95ByFb02mr
			reg = new Relacionamento();
			reg.setJoinName("ab95ByFb02mr");
			reg.setEntidadeDoParametro(new Ab95());
			reg.setColunaObjeto("fb02mr");
    	    reg.setColunaParametro("ab95id");
    	    reg.setMetodo(this.getClass().getMethod("setAb95ByFb02mr", Ab95Base.class));
			lista.add(reg);

			
			return Collections.unmodifiableList(lista);
		}
		catch (Exception e)
		{
			// A setter that cannot be found by reflection is reported as a RuntimeException here.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}


	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		// The relationship list is built on first use and then kept for this instance.
		if (this.joins==null)
		{
			this.joins = this.criarJoin();
		}
		return this.joins;
	}


	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception
	{
		if (this.joins==null)
		{
			this.joins = this.criarJoin();
		}
		
		for (Relacionamento join : this.joins)
		{
			// Names are compared without regard to case; null is returned when no relationship
			// matches.
			if (join.getJoinName().equalsIgnoreCase(nome))
			{
				return join;
			}
		}
		return null;
	}


	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins==null)
		{
			this.joins = this.criarJoin();
		}
		
		// A new list is built on each call, so a caller may change it without affecting the cached
		// joins.
		List<Relacionamento> retorno = new ArrayList<Relacionamento>();
		for (Relacionamento join : this.joins)
		{
			if (join.isCascadeJoin())
			{
				retorno.add(join);
			}
		}
		return retorno;	
	}


    /**
     * Two records are equal when they have the same aa65 id, ab83 id and fb02dtsai; fb02id and the
     * other fields are ignored. This object's fields are read directly after loading, while the
     * other object's fields are read through getters, which load it if it is lazy.
     */
    @Override
    public boolean equals(Object obj)
	{
		
    	if(isLazy()) loadLazy();
    	if (this == obj) 
			return true;
		if (null == obj) 
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Fb02 other = (Fb02) obj;
		
		
		if (aa65 == null) {
        	if (other.getAa65() != null) {
        		return false;
        	}
        } else {
        	if (other.getAa65() == null) {
        		return false;
        	} else if (aa65.getValorId()==null) {
        		if (other.getAa65().getValorId()!=null) {
        			return false;
        		}
        	} else if (!aa65.getValorId().equals(other.getAa65().getValorId())) {
        		return false;
        	}
        }
        
		        
		if (ab83 == null) {
        	if (other.getAb83() != null) {
        		return false;
        	}
        } else {
        	if (other.getAb83() == null) {
        		return false;
        	} else if (ab83.getValorId()==null) {
        		if (other.getAb83().getValorId()!=null) {
        			return false;
        		}
        	} else if (!ab83.getValorId().equals(other.getAb83().getValorId())) {
        		return false;
        	}
        }
        
		        
		if (fb02dtsai == null) {
        	if (other.getFb02dtsai() != null) {
        		return false;
        	}
        } else if (!fb02dtsai.equals(other.getFb02dtsai())) {
        	return false;
        }

       
        
				
		return true;
	}


	/**
	 * Uses the same three fields as equals, so equal objects get the same hash. For example, aa65
	 * id 5, ab83 id 12 and a null date give the string "512".
	 */
	@Override
	public int hashCode()
	{
		if(isLazy()) loadLazy();
		StringBuffer totalizador = new StringBuffer("");
totalizador.append(aa65==null||aa65.getValorId()==null?"":aa65.getValorId());
totalizador.append(ab83==null||ab83.getValorId()==null?"":ab83.getValorId());
totalizador.append(fb02dtsai==null?"":fb02dtsai);
		return totalizador.toString().hashCode();
	}
	
	/**
	 * Only the fixed properties are printed, in propriedades order; custom field values in the
	 * array are skipped.
	 */
	@Override
	public String toString()
	{
		if(isLazy()) loadLazy();
		StringBuilder sb = new StringBuilder();
		Object[] campos = this.ormGetValores();
		int i = 0;
		// Printing calls ormGetValores, so related entities appear as their ids, not as full
		// objects.
		for (PropriedadeVO prop : this.propriedades)
		{
			if(i != 0) sb.append(";");
			sb.append(prop.getNome()).append("=").append(campos[i]);
			i++;
		}
		
		return sb.toString();
	}
	

	/* (non-Javadoc)
     * @see sam.types.EntidadeMultitec#validar()
     */
    @Override
    public void validar() throws ValidacaoCadastroException{}

}
