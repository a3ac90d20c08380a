/*
 * Maps one database row of 22 columns, plus any custom fields, to a persistent entity that an ORM
 * base class reads, writes and tracks. ormQueryCreate fills the fields from a result set by column
 * position, and ormGetValores turns them back into an array in the same order as propriedades. An
 * instance built as lazy holds only its id and loads the rest through loadLazy the first time any
 * other getter, setter, equals, hashCode or toString runs. Setters report changed positions to the
 * superclass, and the two relations to Aa65 and Ab86 are built once and cached in joins.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab86;
import cadastro.Ab94;

public abstract class Ab94Base extends sam.types.EntidadeMultitec
{
	/**
	 * The order of this array is the column order for the whole class: ormQueryCreate reads offset
	 * n into the n-th entry and ormGetValores writes index n from it, so adding or moving an entry
	 * means changing both methods and the change numbers in the setters. ab94empresa and
	 * ab94roteiro hold the ids of the aa65 and ab86 objects.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO( "ab94id"                   ,java.sql.Types.BIGINT           ),
		new PropriedadeVO( "ab94versao"               ,java.sql.Types.INTEGER          ),
		new PropriedadeVO( "ab94empresa"              ,java.sql.Types.BIGINT           ),
		new PropriedadeVO( "ab94codigo"               ,java.sql.Types.VARCHAR          ),
		new PropriedadeVO( "ab94nome"                 ,java.sql.Types.VARCHAR          ),
		new PropriedadeVO( "ab94causa"                ,java.sql.Types.VARCHAR          ),
		new PropriedadeVO( "ab94rais"                 ,java.sql.Types.VARCHAR          ),
		new PropriedadeVO( "ab94caged"                ,java.sql.Types.VARCHAR          ),
		new PropriedadeVO( "ab94fgts"                 ,java.sql.Types.VARCHAR          ),
		new PropriedadeVO( "ab94saquefgts"            ,java.sql.Types.VARCHAR          ),
		new PropriedadeVO( "ab94afast"                ,java.sql.Types.VARCHAR          ),
		new PropriedadeVO( "ab94esocial"              ,java.sql.Types.VARCHAR          ),
		new PropriedadeVO( "ab94recfgts"              ,java.sql.Types.INTEGER          ),
		new PropriedadeVO( "ab94roteiro"              ,java.sql.Types.BIGINT           ),
		new PropriedadeVO( "ab94multa"                ,java.sql.Types.DOUBLE           ),
		new PropriedadeVO( "ab94cs"                   ,java.sql.Types.DOUBLE           ),
		new PropriedadeVO( "ab94dai"                  ,java.sql.Types.INTEGER          ),
		new PropriedadeVO( "ab94pagfer"               ,java.sql.Types.INTEGER          ),
		new PropriedadeVO( "ab94avprevgrrf"           ,java.sql.Types.INTEGER          ),
		new PropriedadeVO( "ab94obs"                  ,java.sql.Types.VARCHAR          ),
		new PropriedadeVO( "ab94du"                   ,java.sql.Types.VARCHAR          ),
		new PropriedadeVO( "ab94nv"                   ,java.sql.Types.INTEGER          )
	};
	/**
	 * Cached relation list, null until the first call to ormGetAllRelacionamentos,
	 * ormGetRelacionamentoByName or ormGetRelacionamentosCascade, and then reused by all three.
	 */
	private List<Relacionamento> joins;
	protected Long ab94id;
	protected Integer ab94versao;
	protected Aa65 aa65;
	protected String ab94codigo;
	protected String ab94nome;
	protected String ab94causa;
	protected String ab94rais;
	protected String ab94caged;
	protected String ab94fgts;
	protected String ab94saquefgts;
	protected String ab94afast;
	protected String ab94esocial;
	protected Integer ab94recfgts;
	protected Ab86 ab86;
	protected Decimal ab94multa;
	protected Decimal ab94cs;
	protected Integer ab94dai;
	protected Integer ab94pagfer;
	protected Integer ab94avprevgrrf;
	protected String ab94obs;
	protected String ab94du;
	protected Integer ab94nv;

	/**
	 * ab94versao always starts at 1, even for a lazy stub, until loadLazy copies the stored value
	 * over it. When isLazy is true, only the id is usable before the first load.
	 */
	public Ab94Base(Long ab94id, boolean isLazy)
	{
		super(isLazy);
		this.ab94id            = ab94id;
		this.ab94versao        = 1;
	}
	/**
	 * Reads the field without loadLazy, because the id is already known on a lazy stub. It is also
	 * the key that loadLazy looks the row up by.
	 */
	public Long getAb94id()
	{

				return this.ab94id;

	}
	/**
	 * Records no change and does not load, unlike every other setter, so changing the id of a lazy
	 * stub changes which row a later loadLazy reads.
	 */
	public void setAb94id( Long ab94id ) 
	{

				this.ab94id = ab94id;

	}

	/*!
	* Integer   ab94versao
	* Obs: Controle de vers\u00e3o
	*/
	public Integer getAb94versao()
	{
		// Loads the full row first, otherwise a lazy stub would return the constructor's 1 or
		// null.
		if( this.isLazy()) { loadLazy(); }
		return this.ab94versao;

	}
	public void setAb94versao( Integer ab94versao )
	{
        if( this.isLazy()) { loadLazy(); }
		// A change is reported only when the record already has an id and the value differs, so a
		// new record without an id tracks nothing. The number is the property's index in
		// propriedades plus one: ab94versao sits at index 1 and reports 2.
		if( this.getValorId() != null ) { if( ! this.isEquals( this.ab94versao , ab94versao)) this.informeAlteracao( 2 ); };
		this.ab94versao = ab94versao;

	}

	/*!
	* Objeto Aa65
	*/
	public Aa65 getAa65()
	{

		// Returns the Aa65 instance that ormQueryCreate created as a lazy stub holding only its
		// id, so reading its other fields can query the database again.
		if( this.isLazy()) {loadLazy();}
		return this.aa65;

	} 
	/**
	 * The parameter type must stay Aa65Base, because criaRelacionamentos finds this method by
	 * reflection with exactly that type. The cast means an Aa65Base that is not an Aa65 throws
	 * ClassCastException.
	 */
	public void setAa65( Aa65Base aa65  )
	{
        if( this.isLazy()) {loadLazy();}
		// Change number 3 matches ab94empresa at index 2 of propriedades.
		if( this.getValorId() != null ) { if( ! this.isEquals( this.aa65, aa65 )) this.informeAlteracao( 3 );}		
		this.aa65 = (Aa65) aa65;

	}

	/*!
	* String   ab94codigo
	* Obs: Codigo a ser incluido do registro 94
	*/
	public String getAb94codigo()
	{
		if( this.isLazy()) {loadLazy();}
		return this.ab94codigo;

	}
	public void setAb94codigo( String ab94codigo )
	{
        if( this.isLazy()) {loadLazy();}
		// Reports 4 for ab94codigo at index 3. This field, together with the Aa65 id, decides
		// equals and hashCode, so changing it changes the object's identity in hash-based
		// collections.
		if( this.getValorId() != null ) { if( ! this.isEquals( this.ab94codigo , ab94codigo)) this.informeAlteracao( 4 ); };
		this.ab94codigo = ab94codigo;

	}

	/*!
	* String   ab94nome
	* Obs: Nome a ser incluido do registro 94
	*/
	public String getAb94nome()
	{
		if( this.isLazy()) {loadLazy();}
		return this.ab94nome;

	}
	public void setAb94nome( String ab94nome )
	{
        if( this.isLazy()) {loadLazy();}
		if( this.getValorId() != null ) { if( ! this.isEquals( this.ab94nome , ab94nome)) this.informeAlteracao( 5 ); };
		this.ab94nome = ab94nome;

	}

	/*!
	* String   ab94causa
	* Obs: Causa do registro 94
	*/
	public String getAb94causa()
	{
		if( this.isLazy()) {loadLazy();}
		return this.ab94causa;

	}
	public void setAb94causa( String ab94causa )
	{
        if( this.isLazy()) {loadLazy();}
		if( this.getValorId() != null ) { if( ! this.isEquals( this.ab94causa , ab94causa)) this.informeAlteracao( 6 ); };
		this.ab94causa = ab94causa;

	}

	/*!
	* String   ab94rais
	*/
	public String getAb94rais()
	{
		if( this.isLazy()) {loadLazy();}
		return this.ab94rais;

	}
	public void setAb94rais( String ab94rais )
	{
        if( this.isLazy()) {loadLazy();}
		if( this.getValorId() != null ) { if( ! this.isEquals( this.ab94rais , ab94rais)) this.informeAlteracao( 7 ); };
		this.ab94rais = ab94rais;

	}

	/*!
	* String   ab94caged
	* Obs: Sigla do registro no caged
	*/
	public String getAb94caged()
	{
		if( this.isLazy()) {loadLazy();}
		return this.ab94caged;

	}
	public void setAb94caged( String ab94caged )
	{
        if( this.isLazy()) {loadLazy();}
		if( this.getValorId() != null ) { if( ! this.isEquals( this.ab94caged , ab94caged)) this.informeAlteracao( 8 ); };
		this.ab94caged = ab94caged;

	}

	/*!
	* String   ab94fgts
	*/
	public String getAb94fgts()
	{
		if( this.isLazy()) {loadLazy();}
		return this.ab94fgts;

	}
	public void setAb94fgts( String ab94fgts )
	{
        if( this.isLazy()) {loadLazy();}
		if( this.getValorId() != null ) { if( ! this.isEquals( this.ab94fgts , ab94fgts)) this.informeAlteracao( 9 ); };
		this.ab94fgts = ab94fgts;

	}

	/*!
	* String   ab94saquefgts
	* Obs: Sigla a ser incluida no registro 94 referente ao saque do FGTS
	*/
	public String getAb94saquefgts()
	{
		if( this.isLazy()) {loadLazy();}
		return this.ab94saquefgts;

	}
	public void setAb94saquefgts( String ab94saquefgts )
	{
        if( this.isLazy()) {loadLazy();}
		if( this.getValorId() != null ) { if( ! this.isEquals( this.ab94saquefgts , ab94saquefgts)) this.informeAlteracao( 10 ); };
		this.ab94saquefgts = ab94saquefgts;

	}

	/*!
	* String   ab94afast
	*/
	public String getAb94afast()
	{
		if( this.isLazy()) {loadLazy();}
		return this.ab94afast;

	}
	public void setAb94afast( String ab94afast )
	{
        if( this.isLazy()) {loadLazy();}
		if( this.getValorId() != null ) { if( ! this.isEquals( this.ab94afast , ab94afast)) this.informeAlteracao( 11 ); };
		this.ab94afast = ab94afast;

	}

	/*!
	* String   ab94esocial
	* Obs: Sigla do registro no eSocial
	*/
	public String getAb94esocial()
	{
		if( this.isLazy()) {loadLazy();}
		return this.ab94esocial;

	}
	public void setAb94esocial( String ab94esocial )
	{
        if( this.isLazy()) {loadLazy();}
		if( this.getValorId() != null ) { if( ! this.isEquals( this.ab94esocial , ab94esocial)) this.informeAlteracao( 12 ); };
		this.ab94esocial = ab94esocial;

	}

	/*!
	* Integer   ab94recfgts
	*/
	public Integer getAb94recfgts()
	{
		if( this.isLazy()) {loadLazy();}
		return this.ab94recfgts;

	}
	public void setAb94recfgts( Integer ab94recfgts )
	{
        if( this.isLazy()) {loadLazy();}
		if( this.getValorId() != null ) { if( ! this.isEquals( this.ab94recfgts , ab94recfgts)) this.informeAlteracao( 13 ); };
		this.ab94recfgts = ab94recfgts;

	}

	/*!
	* Objeto Ab86
	*/
	public Ab86 getAb86()
	{

		// May return null, because ormQueryCreate leaves ab86 null when column 13 is null.
		if( this.isLazy()) {loadLazy();}
		return this.ab86;

	} 
	/**
	 * As with setAa65, the Ab86Base parameter type is what criaRelacionamentos looks up by
	 * reflection. Change number 14 matches ab94roteiro at index 13.
	 */
	public void setAb86( Ab86Base ab86  )
	{
        if( this.isLazy()) {loadLazy();}
		if( this.getValorId() != null ) { if( ! this.isEquals( this.ab86, ab86 )) this.informeAlteracao( 14 );}		
		this.ab86 = (Ab86) ab86;

	}

	/*!
	* Decimal   ab94multa
	*/
	public Decimal getAb94multa()
	{
		if( this.isLazy()) {loadLazy();}
		return this.ab94multa;

	}
	public void setAb94multa( Decimal ab94multa )
	{
        if( this.isLazy()) {loadLazy();}
		// The Decimal values map to DOUBLE columns in propriedades and are read with rs.getDecimal
		// in ormQueryCreate.
		if( this.getValorId() != null ) { if( ! this.isEquals( this.ab94multa , ab94multa)) this.informeAlteracao( 15 ); };
		this.ab94multa = ab94multa;

	}

	/*!
	* Decimal   ab94cs
	*/
	public Decimal getAb94cs()
	{
		if( this.isLazy()) {loadLazy();}
		return this.ab94cs;

	}
	public void setAb94cs( Decimal ab94cs )
	{
        if( this.isLazy()) {loadLazy();}
		if( this.getValorId() != null ) { if( ! this.isEquals( this.ab94cs , ab94cs)) this.informeAlteracao( 16 ); };
		this.ab94cs = ab94cs;

	}

	/*!
	* Integer   ab94dai
	*/
	public Integer getAb94dai()
	{
		if( this.isLazy()) {loadLazy();}
		return this.ab94dai;

	}
	public void setAb94dai( Integer ab94dai )
	{
        if( this.isLazy()) {loadLazy();}
		if( this.getValorId() != null ) { if( ! this.isEquals( this.ab94dai , ab94dai)) this.informeAlteracao( 17 ); };
		this.ab94dai = ab94dai;

	}

	/*!
	* Integer   ab94pagfer
	*/
	public Integer getAb94pagfer()
	{
		if( this.isLazy()) {loadLazy();}
		return this.ab94pagfer;

	}
	public void setAb94pagfer( Integer ab94pagfer )
	{
        if( this.isLazy()) {loadLazy();}
		if( this.getValorId() != null ) { if( ! this.isEquals( this.ab94pagfer , ab94pagfer)) this.informeAlteracao( 18 ); };
		this.ab94pagfer = ab94pagfer;

	}

	/*!
	* Integer   ab94avprevgrrf
	*/
	public Integer getAb94avprevgrrf()
	{
		if( this.isLazy()) {loadLazy();}
		return this.ab94avprevgrrf;

	}
	public void setAb94avprevgrrf( Integer ab94avprevgrrf )
	{
        if( this.isLazy()) {loadLazy();}
		if( this.getValorId() != null ) { if( ! this.isEquals( this.ab94avprevgrrf , ab94avprevgrrf)) this.informeAlteracao( 19 ); };
		this.ab94avprevgrrf = ab94avprevgrrf;

	}

	/*!
	* String   ab94obs
	*/
	public String getAb94obs()
	{
		if( this.isLazy()) {loadLazy();}
		return this.ab94obs;

	}
	public void setAb94obs( String ab94obs )
	{
        if( this.isLazy()) {loadLazy();}
		if( this.getValorId() != null ) { if( ! this.isEquals( this.ab94obs , ab94obs)) this.informeAlteracao( 20 ); };
		this.ab94obs = ab94obs;

	}

	/*!
	* String   ab94du
	*/
	public String getAb94du()
	{
		if( this.isLazy()) {loadLazy();}
		return this.ab94du;

	}
	public void setAb94du( String ab94du )
	{
        if( this.isLazy()) {loadLazy();}
		if( this.getValorId() != null ) { if( ! this.isEquals( this.ab94du , ab94du)) this.informeAlteracao( 21 ); };
		this.ab94du = ab94du;

	}

	/*!
	* Integer   ab94nv
	*/
	public Integer getAb94nv()
	{
		if( this.isLazy()) {loadLazy();}
		return this.ab94nv;

	}
	public void setAb94nv( Integer ab94nv )
	{
        if( this.isLazy()) {loadLazy();}
		// Reports 22, the last position; custom fields are not tracked by these numbered setters.
		if( this.getValorId() != null ) { if( ! this.isEquals( this.ab94nv , ab94nv)) this.informeAlteracao( 22 ); };
		this.ab94nv = ab94nv;

	}

	/**
	 * Reads the columns from primeiroIndex onward in propriedades order. For example, with
	 * primeiroIndex 1, ab94id comes from column 1, ab94nv from column 22, and the first custom
	 * field from column 23. aa65 is always built as a lazy stub, even for a null id, while ab86
	 * becomes null when its column is null. Custom values are set with flag false, the same flag
	 * ormDuplicarLazy uses.
	 */
	@Override
	public void ormQueryCreate( IResultSetControl rs, int primeiroIndex) throws Exception
	{
		int i=primeiroIndex;		this.ab94id                   = rs.getLong( i + 0 );		this.ab94versao               = rs.getInteger( i + 1 );		this.aa65                     = new Aa65( rs.getLong( i + 2 ), true );		this.ab94codigo               = rs.getString( i + 3 );		this.ab94nome                 = rs.getString( i + 4 );		this.ab94causa                = rs.getString( i + 5 );		this.ab94rais                 = rs.getString( i + 6 );		this.ab94caged                = rs.getString( i + 7 );		this.ab94fgts                 = rs.getString( i + 8 );		this.ab94saquefgts            = rs.getString( i + 9 );		this.ab94afast                = rs.getString( i + 10 );		this.ab94esocial              = rs.getString( i + 11 );		this.ab94recfgts              = rs.getInteger( i + 12 );		this.ab86                     = rs.getLong( i + 13 ) == null ? null : new Ab86( rs.getLong( i + 13 ), true );		this.ab94multa                = rs.getDecimal( i + 14 );		this.ab94cs                   = rs.getDecimal( i + 15 );		this.ab94dai                  = rs.getInteger( i + 16 );		this.ab94pagfer               = rs.getInteger( i + 17 );		this.ab94avprevgrrf           = rs.getInteger( i + 18 );		this.ab94obs                  = rs.getString( i + 19 );		this.ab94du                   = rs.getString( i + 20 );		this.ab94nv                   = rs.getInteger( i + 21 );		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());		if (custom != null) {		for(int icustom = 0; icustom < custom.length; icustom++) {		this.setCustomFieldValue(custom[icustom].getNome(), rs.getObject(i + 22 + icustom, MultiSQLType.NO_TYPED), false); }; }		}

	/**
	 * Fetches a complete copy of the same class by id through a new DAO, copies it into this
	 * object, and only then clears isLazy. A missing row raises the "not located" exception, which
	 * the catch below wraps again, so callers always receive the outer message with the original
	 * as its cause.
	 */
	private void loadLazy()
	{
		try
		{
			EntidadeMultitecDAO lazyDao = new EntidadeMultitecDAO();
			EntidadeMultitec instanciaLazy = lazyDao.getInstancia( this.getClass(), this.getValorId() );
			if( instanciaLazy == null ) throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "" );
			// ormDuplicarLazy writes the fields directly instead of through setters, which keeps
			// this copy from calling loadLazy again and from reporting changes.
			ormDuplicarLazy( instanciaLazy );
			isLazy = false;
		} catch (Exception e)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e );
		}
	}
	/**
	 * Copies every column field by reference from a loaded Ab94, so the Aa65 and Ab86 objects end
	 * up shared with that instance. The cast fails if the instance is not an Ab94.
	 */
	@Override
	public void ormDuplicarLazy( EntidadeMultitec instancia ) 
	{
		Ab94 entidade =  (Ab94) instancia;		this.ab94id = entidade.ab94id;		this.ab94versao = entidade.ab94versao;		this.aa65 = entidade.aa65;		this.ab94codigo = entidade.ab94codigo;		this.ab94nome = entidade.ab94nome;		this.ab94causa = entidade.ab94causa;		this.ab94rais = entidade.ab94rais;		this.ab94caged = entidade.ab94caged;		this.ab94fgts = entidade.ab94fgts;		this.ab94saquefgts = entidade.ab94saquefgts;		this.ab94afast = entidade.ab94afast;		this.ab94esocial = entidade.ab94esocial;		this.ab94recfgts = entidade.ab94recfgts;		this.ab86 = entidade.ab86;		this.ab94multa = entidade.ab94multa;		this.ab94cs = entidade.ab94cs;		this.ab94dai = entidade.ab94dai;		this.ab94pagfer = entidade.ab94pagfer;		this.ab94avprevgrrf = entidade.ab94avprevgrrf;		this.ab94obs = entidade.ab94obs;		this.ab94du = entidade.ab94du;		this.ab94nv = entidade.ab94nv;		PropriedadeCustom[] custom = super.getCustomFields(getClass()); 
		if( custom != null ) {
		for(int i = 0; i < custom.length; i++) { 
		this.setCustomFieldValue(custom[i].getNome(), entidade.getCustomFieldValue( custom [ i ].getNome() ), false); } }
		}

	/**
	 * Builds the write array in propriedades order and sizes it from ormGetPropriedades, so the
	 * array grows when custom fields exist. It goes through the getters, which loads a lazy stub
	 * first, and it stores relations only as their ids, null when the object is absent. Custom
	 * values fill indexes 22 upward.
	 */
	@Override
	public Object[] ormGetValores()
	{
		Object[] retorno = new Object[this.ormGetPropriedades().length];		retorno[ 0 ]  = this.getAb94id();		retorno[ 1 ]  = this.getAb94versao();		retorno[ 2 ]  = this.getAa65() == null ? null : this.getAa65().getValorId();		retorno[ 3 ]  = this.getAb94codigo();		retorno[ 4 ]  = this.getAb94nome();		retorno[ 5 ]  = this.getAb94causa();		retorno[ 6 ]  = this.getAb94rais();		retorno[ 7 ]  = this.getAb94caged();		retorno[ 8 ]  = this.getAb94fgts();		retorno[ 9 ]  = this.getAb94saquefgts();		retorno[ 10 ]  = this.getAb94afast();		retorno[ 11 ]  = this.getAb94esocial();		retorno[ 12 ]  = this.getAb94recfgts();		retorno[ 13 ]  = this.getAb86() == null ? null : this.getAb86().getValorId();		retorno[ 14 ]  = this.getAb94multa();		retorno[ 15 ]  = this.getAb94cs();		retorno[ 16 ]  = this.getAb94dai();		retorno[ 17 ]  = this.getAb94pagfer();		retorno[ 18 ]  = this.getAb94avprevgrrf();		retorno[ 19 ]  = this.getAb94obs();		retorno[ 20 ]  = this.getAb94du();		retorno[ 21 ]  = this.getAb94nv();		PropriedadeCustom[] custom = super.getCustomFields(getClass());		if (custom != null) {		for(int i = 0; i < custom.length; i++) { retorno[22 + i] = this.getCustomFieldValue(custom[i].getNome()); };}		return retorno;		}

	@Override
	public String getCampoId()
	{
		return "ab94id";

	}
	@Override
	public Long getValorId() 
	{
		return this.ab94id;

	}
	@Override
	public void ormSetValorId( Long id ) 
	{
		this.ab94id = id;

	}
	@Override
	public String ormGetCampoVersao()
	{
		return "ab94versao";

	}
	/**
	 * Goes through setAb94versao, so on a record with an id a new version counts as change 2.
	 */
	@Override
    public void ormSetValorVersao( int versao )
	{
		this.setAb94versao( versao );

	}
	/**
	 * Unboxes the field directly without loading, so a lazy stub reports the constructor's 1
	 * rather than the stored version.
	 */
	@Override
    public int ormGetValorVersao()
	{
    	return this.ab94versao;

	}
	/**
	 * With no custom fields this returns the shared propriedades array itself. Otherwise it
	 * returns the grouped result, which ormGetValores relies on for its length.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {    	PropriedadeCustom[] custom = super.getCustomFields(this.getClass());        return custom == null ? propriedades : this.criaPropriedadesAgrupadas(propriedades); 	}

	@Override
	public String ormGetSequenceName()
	{
		return "ab_sequence";

	}
	@Override
	public int ormGetIndexId( int firstIndex ) {
		// The id is the first column, so it sits at offset 0 from the first index, matching
		// ormQueryCreate.
		return firstIndex + 0;

	}
	/**
	 * Describes the two joins: ab94empresa to aa65id for Aa65 and ab94roteiro to ab86id for Ab86,
	 * each with the setter that receives the joined object. A renamed setter or a changed
	 * parameter type makes getMethod fail, and that surfaces as a RuntimeException. The returned
	 * list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos()
	{
		List<Relacionamento> retorno = new ArrayList<Relacionamento>(2);
		try
		{
			Relacionamento relacionamento;			relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName( "aa65" );
			relacionamento.setEntidadeDoParametro( new Aa65() );
			relacionamento.setColunaObjeto( "ab94empresa" );
			relacionamento.setColunaParametro( "aa65id" );
			relacionamento.setMetodo( this.getClass().getMethod("setAa65", Aa65Base.class) );
			retorno.add( relacionamento );			relacionamento = new Relacionamento();
			relacionamento.setJoinName( "ab86" );
			relacionamento.setEntidadeDoParametro( new Ab86() );
			relacionamento.setColunaObjeto( "ab94roteiro" );
			relacionamento.setColunaParametro( "ab86id" );
			relacionamento.setMetodo( this.getClass().getMethod("setAb86", Ab86Base.class) );
			retorno.add( relacionamento );			return Collections.unmodifiableList(retorno);
		} catch (Exception e)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}

	}
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if( this.joins == null ) {
			this.joins = this.criaRelacionamentos();}
		return this.joins;

	}
	/**
	 * Returns null rather than an empty list, so callers must check for null.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
			return null;

	}
	/**
	 * Matches join names ignoring case, so "AB86" finds the ab86 relation. An unknown name returns
	 * null instead of throwing.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName( String nomeJoin ) throws Exception
	{
		if( this.joins == null ) {
			this.joins = this.criaRelacionamentos();}
		for( Relacionamento rel : this.joins)
		{
			if(rel.getJoinName().equalsIgnoreCase( nomeJoin) )
			{
				return rel;
			}
		}
		return null;

	}
	/**
	 * Builds a new list on each call containing only the relations flagged for cascade, so callers
	 * can change it without touching the cached joins.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if( this.joins == null ) {
			this.joins = this.criaRelacionamentos();}
		List<Relacionamento> novaLista = new ArrayList<Relacionamento>();
		for( Relacionamento rel : this.joins)
		{
			if( rel.isCascadeJoin() ){
				novaLista.add(rel);}
		}
		return novaLista;

	}
	/**
	 * Two records are equal when they are the same class and have the same Aa65 id and the same
	 * ab94codigo; all other columns are ignored. Both sides are loaded first, this one here and
	 * the other through its getters. An Aa65 with a null id equals another Aa65 only when that
	 * one's id is also null.
	 */
	@Override
	public boolean equals( java.lang.Object obj )
	{
		if( this.isLazy()) {this.loadLazy();}
		if (this == obj) { return true; }
		if (null == obj) { return false; }
		if (getClass() != obj.getClass()) { return false; }
		final Ab94 other = (Ab94)obj;
		if( aa65 == null ) {
	  		if (other.getAa65() != null) { return false; }
	  	} else {
	  		if (other.getAa65() == null) { return false; }
	  		if( this.aa65.getValorId() == null ) {
	  			if (other.getAa65().getValorId() != null) { return false;}
	  	} else if( !this.aa65.getValorId().equals( other.getAa65().getValorId() )) { return false;  }
	  	}
	  	if( this.ab94codigo == null ) {
  			if (other.getAb94codigo() != null) { return false; }
  	    	} else if( !this.ab94codigo.equals( other.getAb94codigo() )) { return false;  }
		return true;			}

/**
 * Stays consistent with equals by hashing only the Aa65 id and code, joined with no separator. For
 * example, id 7 with code "A1" hashes the string "7A1", and so does a missing company with code
 * "7A1". These two share a hash, but equals still tells them apart.
 */
@Override
	public int hashCode()
	{
    	if( this.isLazy()) {this.loadLazy();}
		StringBuffer sb = new StringBuffer("");		sb.append(this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65.getValorId() );		sb.append( this.ab94codigo == null ? "" : this.ab94codigo );		return sb.toString().hashCode();
	}
	/**
	 * Walks the base propriedades only, so custom fields are left out even though valores holds
	 * them. The output takes the form name=value;name=value, with relations shown as ids.
	 */
	@Override
	public String toString()
	{
		if( this.isLazy()) {this.loadLazy();}
		int i=0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for( PropriedadeVO p : this.propriedades )
		{
			if(i!= 0 ) { sb.append(";"); }
			sb.append( p.getNome() ).append( "=" ).append( valores[i] );
			i++;
		}
		return sb.toString();
	}
	/**
	 * Does no checks, so saving this entity never throws ValidacaoCadastroException from here.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
