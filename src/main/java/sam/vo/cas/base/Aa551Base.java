/*
 * Maps one seven-column database row onto an entity handled by the ORM base class
 * EntidadeMultitec, with a many-to-one link to Aa55 held in the aa551amostragem column. Rows come
 * in through ormQueryCreate, which reads the columns in the order of the propriedades array. They
 * go out through ormGetValores, which emits them in the same order and then any custom fields. A
 * lazy instance holds only its id; the first lazy-checked accessor, or equals, hashCode or
 * toString, fetches the full row through loadLazy and copies it in with ormDuplicarLazy. Every
 * setter except setAa551id reports a changed column position to informeAlteracao once the entity
 * has an id.
 */
package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa55;
import sam.vo.cadastro.Aa551;

public abstract class Aa551Base extends EntidadeMultitec
{
	/**
	 * Array order defines the column contract: entry i matches rs index indexInicial+i in
	 * ormQueryCreate and valores[i] in ormGetValores, and each trailing number is the 1-based
	 * position that the matching setter passes to informeAlteracao.
	 */
	PropriedadeVO[] propriedades = { 
			new PropriedadeVO("aa551id", Types.BIGINT)																															//1
			, new PropriedadeVO("aa551versao", Types.INTEGER)																																																														//2
			, new PropriedadeVO("aa551amostragem", Types.BIGINT)																																																														//3
			, new PropriedadeVO("aa551qtmin", Types.DOUBLE)																																																														//4
			, new PropriedadeVO("aa551qtmax", Types.DOUBLE)																																																														//5
			, new PropriedadeVO("aa551qtamostra", Types.DOUBLE)																																																														//6
			, new PropriedadeVO("aa551qttolera", Types.DOUBLE)																																																														//7
	};



	/**
	 * A lazy instance starts with only its id set; the version stays 1 until loadLazy overwrites
	 * it with the stored value.
	 */
	public Aa551Base(Long id, boolean lazy)
	{
		super(lazy);
		aa551id = id;
		aa551versao = 1;
	}

	protected Long aa551id;
	/**
	 * This getter does no lazy check, so reading the id of a stub never reaches the database;
	 * loadLazy itself relies on this through getValorId.
	 */
	public Long getAa551id()
	{
		return aa551id;
	}
	public void setAa551id(Long aa551id)
	{
		this.aa551id = aa551id;
	}

	protected Integer aa551versao;
	public Integer getAa551versao()
	{
		if (isLazy())
			loadLazy();
		return aa551versao;
	}
	public void setAa551versao(Integer aa551versao)
	{
		if (isLazy())
			loadLazy();
		// A change is recorded only for an entity that already has an id and only when the value
		// differs; for example, setting 3 when 3 is stored records nothing.
		if ( getValorId()!=null && !this.isEquals(this.aa551versao, aa551versao) )
			informeAlteracao(2);
		this.aa551versao = aa551versao;
	}

	protected Aa55 aa55;
	public Aa55 getAa55()
	{
		if (isLazy())
			loadLazy();
		return aa55;
	}
	/**
	 * The parameter type must stay Aa55Base, because criaRelacionamentos looks this method up with
	 * getMethod("setAa55", Aa55Base.class). The cast throws ClassCastException for any Aa55Base
	 * that is not an Aa55.
	 */
	public void setAa55(Aa55Base aa55)
	{
		if (isLazy())
			loadLazy();
		if ( getValorId()!=null && !this.isEquals(this.aa55, aa55) )
			informeAlteracao(3);
		this.aa55 = (Aa55) aa55;
	}

	protected Decimal aa551qtmin;
	public Decimal getAa551qtmin()
	{
		if (isLazy())
			loadLazy();
		return aa551qtmin;
	}
	public void setAa551qtmin(Decimal aa551qtmin)
	{
		if (isLazy())
			loadLazy();
		if ( getValorId()!=null && !this.isEquals(this.aa551qtmin, aa551qtmin) )
			informeAlteracao(4);
		this.aa551qtmin = aa551qtmin;
	}

	protected Decimal aa551qtmax;
	public Decimal getAa551qtmax()
	{
		if (isLazy())
			loadLazy();
		return aa551qtmax;
	}
	public void setAa551qtmax(Decimal aa551qtmax)
	{
		if (isLazy())
			loadLazy();
		if ( getValorId()!=null && !this.isEquals(this.aa551qtmax, aa551qtmax) )
			informeAlteracao(5);
		this.aa551qtmax = aa551qtmax;
	}

	protected Decimal aa551qtamostra;
	public Decimal getAa551qtamostra()
	{
		if (isLazy())
			loadLazy();
		return aa551qtamostra;
	}
	public void setAa551qtamostra(Decimal aa551qtamostra)
	{
		if (isLazy())
			loadLazy();
		if ( getValorId()!=null && !this.isEquals(this.aa551qtamostra, aa551qtamostra) )
			informeAlteracao(6);
		this.aa551qtamostra = aa551qtamostra;
	}

	protected Decimal aa551qttolera;
	public Decimal getAa551qttolera()
	{
		if (isLazy())
			loadLazy();
		return aa551qttolera;
	}
	public void setAa551qttolera(Decimal aa551qttolera)
	{
		if (isLazy())
			loadLazy();
		if ( getValorId()!=null && !this.isEquals(this.aa551qttolera, aa551qttolera) )
			informeAlteracao(7);
		this.aa551qttolera = aa551qttolera;
	}


	@Override
	public void ormQueryCreate(IResultSetControl rs, int indexInicial) throws Exception
	{
		// Columns are read consecutively from indexInicial. The link becomes a lazy Aa55 stub that
		// carries only the aa551amostragem value as its id, so the related row is not read here.
		aa551id = rs.getLong(indexInicial + 0);
		aa551versao = rs.getInteger(indexInicial + 1);
		aa55 = new Aa55( rs.getLong(indexInicial + 2), true );
		aa551qtmin = rs.getDecimal(indexInicial + 3);
		aa551qtmax = rs.getDecimal(indexInicial + 4);
		aa551qtamostra = rs.getDecimal(indexInicial + 5);
		aa551qttolera = rs.getDecimal(indexInicial + 6);
		/* Popula os campos Extras do sistema. */
		PropriedadeCustom[] cpc = super.getCustomFields(getClass());
		// Custom fields follow the seven fixed columns; with indexInicial 1 and two custom fields,
		// they come from columns 8 and 9.
		if (cpc != null) {
			for (int i = 0; i < cpc.length; i++) {
				setCustomFieldValue(cpc[i].getNome(), rs.getObject(indexInicial + 7 + i, MultiSQLType.NO_TYPED),false );
			} 
		}

	}


	/**
	 * Fetches a fresh instance by id, copies its state, then clears isLazy. isLazy is cleared only
	 * after the copy succeeds, so a failed or missing load leaves the object lazy and the next
	 * accessor tries again. Every failure surfaces as MultitecRuntimeException with the cause
	 * attached.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec foto = (new EntidadeMultitecDAO()).getInstancia(getClass(), this.getValorId());
			if( foto ==null  ) throw new MultitecRuntimeException( "Registro Lazy n\u00E3o localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId()+ "");
			this.ormDuplicarLazy(foto);
			isLazy = false;
		} catch (Exception e) {
			throw new  MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}


	@Override
	public void ormDuplicarLazy (EntidadeMultitec original) {
		// The argument must be an Aa551. Fields are copied by reference, so the aa55 object is
		// shared with the fetched instance.
		Aa551 outro = (Aa551) original;
		aa551id = outro.aa551id ;
		aa551versao = outro.aa551versao ;
		aa55 = outro.aa55 ;
		aa551qtmin = outro.aa551qtmin ;
		aa551qtmax = outro.aa551qtmax ;
		aa551qtamostra = outro.aa551qtamostra ;
		aa551qttolera = outro.aa551qttolera ;
		/* Popula os campos Extras atravez do Lazy do DAO. */
		PropriedadeCustom[] cpc = super.getCustomFields(getClass());
		if (cpc != null) {
			for (int i = 0; i < cpc.length; i++) {
				setCustomFieldValue(cpc[i].getNome(), outro.getCustomFieldValue(cpc[i].getNome()), false);
			} 
		}
	}


	@Override
	public Object[] ormGetValores()
	{
		// The array length comes from ormGetPropriedades, so custom fields occupy slots 7 onward.
		// The getters trigger loadLazy first on a stub.
		Object[] valores = new Object[ormGetPropriedades().length];

		valores[0] =  getAa551id() ;
		valores[1] =  getAa551versao() ;
		// Only the linked id is written. Aa55's getValorId does no lazy check, so a stub from
		// ormQueryCreate yields its id without a query.
		valores[2] =  getAa55() == null ? null : getAa55().getValorId();
		valores[3] =  getAa551qtmin() ;
		valores[4] =  getAa551qtmax() ;
		valores[5] =  getAa551qtamostra() ;
		valores[6] =  getAa551qttolera() ;
		/* Popula os campos Extras do sistema. */
		PropriedadeCustom[] cpc = super.getCustomFields(getClass());
		if (cpc != null) {  
			for (int i = 0; i < cpc.length; i++) {
				valores[7 + i] = getCustomFieldValue(cpc[i].getNome());
			}  
		}
				return valores;
	}



	@Override
	public String getCampoId() {
		return "aa551id";
	}

	@Override
	public Long getValorId()
	{
		return this.aa551id;
	}

	@Override
	public void ormSetValorId(Long id)
	{
		this.aa551id  = id;
	}


	@Override
	public String ormGetCampoVersao()
	{
		return "aa551versao";
	}


	@Override
	public void ormSetValorVersao(int versao)
	{
		// Going through the setter means a new version number on a persisted entity also marks
		// position 2 as changed.
		setAa551versao(versao) ;
	}



	@Override
	public int ormGetValorVersao()
	{
		// Reads the field without a lazy check, so a lazy stub reports the 1 set in the
		// constructor.
		return aa551versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		/* Verifica se possui campos extras */
		if(super.getCustomFields(getClass()) != null)
			return criaPropriedadesAgrupadas( propriedades ); 
		return propriedades;
	}


	public void validar() throws ValidacaoCadastroException {

	}

	@Override
	public String ormGetSequenceName()
	{
		return "aa_sequence";
	}

	@Override
	public int ormGetIndexId(int index) {
		int rl = 0;
		rl = rl + index;
		return rl;
	}


	/**
	 * Built on first request and then cached for the life of the instance as an unmodifiable list.
	 */
	private List<Relacionamento> joins;
	/**
	 * Declares the single relation "aa55": this row's aa551amostragem joins aa55id of Aa55, and
	 * the result is applied through setAa55. Unlike Aa55Base, setCascadeJoin is not called here.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> relacionados = new ArrayList<Relacionamento>(1);
		try{
			
			Relacionamento dependente = new Relacionamento();
			dependente = new Relacionamento();
			dependente.setJoinName("aa55");
			dependente.setEntidadeDoParametro(new Aa55());
			dependente.setColunaObjeto("aa551amostragem");
			dependente.setColunaParametro("aa55id");
			// Reflection failures, such as a renamed setter, surface as RuntimeException on first
			// use of any relationship method.
			dependente.setMetodo(this.getClass().getMethod("setAa55", Aa55Base.class)  ); 
			relacionados.add( dependente );

			return Collections.unmodifiableList(relacionados);
		}catch(Exception e ){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}


	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins==null){
			joins = criaRelacionamentos();
		}
		return joins;
	}
	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		// Returns null instead of a list; Aa55Base returns a possibly empty list.
		return null;
	}



	@Override
	public Relacionamento ormGetRelacionamentoByName( String journName)
			throws Exception {

		if (joins==null){
			joins = criaRelacionamentos();
		}

		// retorna somente o registro necessário
		for( Relacionamento relation : joins) {
			// Matching ignores case, so "AA55" finds the aa55 relation; an unknown name yields
			// null.
			if (relation.getJoinName().equalsIgnoreCase( journName)) {
				return relation;
			}
		}
		return null;
	}


	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins==null){
			joins = criaRelacionamentos();
		}

		// retorna somente os relacionamentos que precisam ser gerenciados o banco de dados
		List<Relacionamento> listaCascade = new ArrayList( );
		for( Relacionamento relation : joins) {
			if (relation.isCascadeJoin()) {
				listaCascade.add(relation);
			}
		}

		return listaCascade;
	}



	/**
	 * Equality compares only aa55's id, aa551qtmin and aa551qtmax; id, version, aa551qtamostra,
	 * aa551qttolera and custom fields are ignored. Other's getters load it if it is lazy. Classes
	 * must match exactly.
	 */
	public boolean equals(Object obj) {
		if (isLazy())
			loadLazy();
		if (this == obj) return true;
		if (null == obj) return false;
		if (getClass() != obj.getClass()) return false;

		final Aa551 other = (Aa551) obj;	
		if (aa55 == null) {
			if (other.getAa55() != null) return false;
		} else {
			if (other.getAa55()== null) return false;
			if (aa55.getValorId() == null) {
				if (other.getAa55().getValorId() != null) return false;
			} else if (!aa55.getValorId().equals(other.getAa55().getValorId())) return false;
		}
		if (aa551qtmin == null) {
			if (other.getAa551qtmin() != null) return false;
		} else if (!aa551qtmin.equals(other.getAa551qtmin())) return false;	
		if (aa551qtmax == null) {
			if (other.getAa551qtmax() != null) return false;
		} else if (!aa551qtmax.equals(other.getAa551qtmax())) return false;	
		return true;
	}


	public int hashCode() {
		if (isLazy())
			loadLazy();
		// Hashes the concatenated text of the same three values that equals compares, with null
		// written as empty text, so equal objects hash alike as long as equal Decimals print
		// alike.
		StringBuffer buffer = new StringBuffer("");
		buffer.append(this.aa55 == null || this.aa55.getValorId() == null  ? "" : this.aa55.getValorId());
		buffer.append(this.aa551qtmin == null ? "" :this.aa551qtmin );
		buffer.append(this.aa551qtmax == null ? "" :this.aa551qtmax );
		return buffer.toString().hashCode();
	}

	@Override
	public String toString()
	{
		if (isLazy())
			loadLazy();

		int i=0;
		StringBuilder retorno = new StringBuilder();
		Object[] valores =  ormGetValores();
		// Walks only the fixed propriedades, so custom fields in valores are left out, giving text
		// like aa551id=5;aa551versao=1;...
		for (PropriedadeVO p:propriedades) {

			if (i!=0)
				retorno.append(";");
			retorno.append(p.getNome()).append("=").append( valores[i]) ;
			i++;
		}
		return retorno.toString();
	}

}
