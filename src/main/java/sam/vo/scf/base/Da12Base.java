/*
 * Maps one row of 20 fixed columns, plus any custom properties, to a lazily loadable entity with
 * two references: aa65 through da12empresa and ab80 through da12entidade. Column positions are
 * fixed by the propriedades order, which ormQueryCreate reads and ormGetValores writes. An
 * instance built with isLazy true holds only its id; its first getter, setter, equals, hashCode or
 * toString call fetches the full record through loadLazy and copies it in with ormDuplicarLazy.
 * Setters on a record that has an id report each changed value to informeAlteracao, and
 * relationship metadata is built once and cached in joins.
 */
package sam.vo.scf.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.scf.Da12;

/**
 * VO: Da12
 */
public abstract class Da12Base extends EntidadeMultitec
{
	
	/** Propriedades: */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
			new PropriedadeVO("da12id",Types.BIGINT)
			, new PropriedadeVO("da12versao",Types.INTEGER)
			, new PropriedadeVO("da12empresa",Types.BIGINT)
			, new PropriedadeVO("da12banco",Types.VARCHAR)
			, new PropriedadeVO("da12agencia",Types.VARCHAR)
			, new PropriedadeVO("da12conta",Types.VARCHAR)
			, new PropriedadeVO("da12num",Types.INTEGER)
			, new PropriedadeVO("da12valor",Types.DOUBLE)
			, new PropriedadeVO("da12cm",Types.VARCHAR)
			, new PropriedadeVO("da12dtemis",Types.DATE)
			, new PropriedadeVO("da12dtvcto",Types.DATE)
			, new PropriedadeVO("da12correntista",Types.VARCHAR)
			, new PropriedadeVO("da12entidade",Types.BIGINT)
			, new PropriedadeVO("da12ni",Types.VARCHAR)
			, new PropriedadeVO("da12ddd",Types.VARCHAR)
			, new PropriedadeVO("da12fone",Types.VARCHAR)
			, new PropriedadeVO("da12status",Types.INTEGER)
			, new PropriedadeVO("da12obs",Types.VARCHAR)
			, new PropriedadeVO("da12du",Types.VARCHAR)
			, new PropriedadeVO("da12nv",Types.INTEGER)
			};
	/** Lista de relacionamentos. */
	private List<Relacionamento> joins;
	
	/**
	 * Fields follow the propriedades order, except that aa65 is stored in the column da12empresa
	 * and ab80 in da12entidade, where only the referenced id is persisted.
	 */
	protected Long da12id;
	protected Integer da12versao;
	protected Aa65 aa65;
	protected String da12banco;
	protected String da12agencia;
	protected String da12conta;
	protected Integer da12num;
	protected Decimal da12valor;
	protected String da12cm;
	protected Date da12dtemis;
	protected Date da12dtvcto;
	protected String da12correntista;
	protected Ab80 ab80;
	protected String da12ni;
	protected String da12ddd;
	protected String da12fone;
	protected Integer da12status;
	protected String da12obs;
	protected String da12du;
	protected Integer da12nv;
	
	/** Construtor da classe. */
	public Da12Base(Long da12id, boolean isLazy)
	{
		// The id and the lazy flag are all a lazy instance holds until loadLazy fills the other
		// fields using this id.
		super(isLazy);
		this.da12id = da12id;
		// Every new instance starts at version 1, so ormGetValorVersao can unbox it before any
		// setter runs.
		this.da12versao = 1; 
	}
	
	/**
	 * Reads the field without calling loadLazy, because the id is already known on a lazy instance
	 * and loadLazy itself needs it through getValorId.
	 */
	public Long getDa12id()
	{
		return da12id;
	}
	
	/**
	 * Unlike the other setters, this neither loads the record nor reports a change, so changing
	 * the id on a lazy instance changes which row a later loadLazy fetches.
	 */
	public void setDa12id(Long da12id)
	{
		this.da12id = da12id;
	}
	
	public Integer getDa12versao()
	{
		if(isLazy())
			loadLazy();
		return da12versao;
	}
	
	public void setDa12versao(Integer da12versao)
	{
		if(isLazy())
			loadLazy();
		// A change is reported only for a record that has an id and only when the value differs;
		// the number passed is the property's position in propriedades plus one, so da12versao at
		// position 1 reports 2.
		if (getValorId() != null && !isEquals(this.da12versao, da12versao))
			informeAlteracao(2);
		this.da12versao = da12versao;
	}
	
	public Aa65 getAa65()
	{
		if(isLazy())
			loadLazy();
		return aa65;
	}
	
	/**
	 * Takes the base type so that the reflective lookup in criaRelacionamentos, getMethod with
	 * Aa65Base.class, finds this method; the value is then cast to Aa65.
	 */
	public void setAa65(Aa65Base aa65)
	{
		if(isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.aa65, aa65))
			informeAlteracao(3);
		this.aa65 = (Aa65)aa65;
	}
	
	public String getDa12banco()
	{
		if(isLazy())
			loadLazy();
		return da12banco;
	}
	
	public void setDa12banco(String da12banco)
	{
		if(isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.da12banco, da12banco))
			informeAlteracao(4);
		this.da12banco = da12banco;
	}
	
	public String getDa12agencia()
	{
		if(isLazy())
			loadLazy();
		return da12agencia;
	}
	
	public void setDa12agencia(String da12agencia)
	{
		if(isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.da12agencia, da12agencia))
			informeAlteracao(5);
		this.da12agencia = da12agencia;
	}
	
	public String getDa12conta()
	{
		if(isLazy())
			loadLazy();
		return da12conta;
	}
	
	public void setDa12conta(String da12conta)
	{
		if(isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.da12conta, da12conta))
			informeAlteracao(6);
		this.da12conta = da12conta;
	}
	
	public Integer getDa12num()
	{
		if(isLazy())
			loadLazy();
		return da12num;
	}
	
	public void setDa12num(Integer da12num)
	{
		if(isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.da12num, da12num))
			informeAlteracao(7);
		this.da12num = da12num;
	}
	
	public Decimal getDa12valor()
	{
		if(isLazy())
			loadLazy();
		return da12valor;
	}
	
	public void setDa12valor(Decimal da12valor)
	{
		if(isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.da12valor, da12valor))
			informeAlteracao(8);
		this.da12valor = da12valor;
	}
	
	public String getDa12cm()
	{
		if(isLazy())
			loadLazy();
		return da12cm;
	}
	
	public void setDa12cm(String da12cm)
	{
		if(isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.da12cm, da12cm))
			informeAlteracao(9);
		this.da12cm = da12cm;
	}
	
	public Date getDa12dtemis()
	{
		if(isLazy())
			loadLazy();
		return da12dtemis;
	}
	
	public void setDa12dtemis(Date da12dtemis)
	{
		if(isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.da12dtemis, da12dtemis))
			informeAlteracao(10);
		this.da12dtemis = da12dtemis;
	}
	
	public Date getDa12dtvcto()
	{
		if(isLazy())
			loadLazy();
		return da12dtvcto;
	}
	
	public void setDa12dtvcto(Date da12dtvcto)
	{
		if(isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.da12dtvcto, da12dtvcto))
			informeAlteracao(11);
		this.da12dtvcto = da12dtvcto;
	}
	
	public String getDa12correntista()
	{
		if(isLazy())
			loadLazy();
		return da12correntista;
	}
	
	public void setDa12correntista(String da12correntista)
	{
		if(isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.da12correntista, da12correntista))
			informeAlteracao(12);
		this.da12correntista = da12correntista;
	}
	
	public Ab80 getAb80()
	{
		if(isLazy())
			loadLazy();
		return ab80;
	}
	
	/**
	 * Same pattern as setAa65: the Ab80Base parameter matches the getMethod lookup in
	 * criaRelacionamentos, and the change reports number 13 because da12entidade is at position
	 * 12.
	 */
	public void setAb80(Ab80Base ab80)
	{
		if(isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab80, ab80))
			informeAlteracao(13);
		this.ab80 = (Ab80)ab80;
	}
	
	public String getDa12ni()
	{
		if(isLazy())
			loadLazy();
		return da12ni;
	}
	
	public void setDa12ni(String da12ni)
	{
		if(isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.da12ni, da12ni))
			informeAlteracao(14);
		this.da12ni = da12ni;
	}
	
	public String getDa12ddd()
	{
		if(isLazy())
			loadLazy();
		return da12ddd;
	}
	
	public void setDa12ddd(String da12ddd)
	{
		if(isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.da12ddd, da12ddd))
			informeAlteracao(15);
		this.da12ddd = da12ddd;
	}
	
	public String getDa12fone()
	{
		if(isLazy())
			loadLazy();
		return da12fone;
	}
	
	public void setDa12fone(String da12fone)
	{
		if(isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.da12fone, da12fone))
			informeAlteracao(16);
		this.da12fone = da12fone;
	}
	
	public Integer getDa12status()
	{
		if(isLazy())
			loadLazy();
		return da12status;
	}
	
	public void setDa12status(Integer da12status)
	{
		if(isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.da12status, da12status))
			informeAlteracao(17);
		this.da12status = da12status;
	}
	
	public String getDa12obs()
	{
		if(isLazy())
			loadLazy();
		return da12obs;
	}
	
	public void setDa12obs(String da12obs)
	{
		if(isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.da12obs, da12obs))
			informeAlteracao(18);
		this.da12obs = da12obs;
	}
	
	public String getDa12du()
	{
		if(isLazy())
			loadLazy();
		return da12du;
	}
	
	public void setDa12du(String da12du)
	{
		if(isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.da12du, da12du))
			informeAlteracao(19);
		this.da12du = da12du;
	}
	
	public Integer getDa12nv()
	{
		if(isLazy())
			loadLazy();
		return da12nv;
	}
	
	public void setDa12nv(Integer da12nv)
	{
		if(isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.da12nv, da12nv))
			informeAlteracao(20);
		this.da12nv = da12nv;
	}
	
	@Override
	public void ormQueryCreate(IResultSetControl result,int ignoredFieldCount) throws Exception
	{
		// Each column is read at ignoredFieldCount plus its position in propriedades; with
		// ignoredFieldCount 3, da12id is read from 3, da12nv from 22 and the first custom property
		// from 23.
		this.da12id = result.getLong(ignoredFieldCount + 0);
		this.da12versao = result.getInteger(ignoredFieldCount + 1);
		// The company reference is always wrapped in a lazy Aa65 carrying the read id, so its
		// other fields are only fetched when first used.
		this.aa65 = new Aa65(result.getLong(ignoredFieldCount + 2), true);
		this.da12banco = result.getString(ignoredFieldCount + 3);
		this.da12agencia = result.getString(ignoredFieldCount + 4);
		this.da12conta = result.getString(ignoredFieldCount + 5);
		this.da12num = result.getInteger(ignoredFieldCount + 6);
		this.da12valor = result.getDecimal(ignoredFieldCount + 7);
		this.da12cm = result.getString(ignoredFieldCount + 8);
		this.da12dtemis = result.getDate(ignoredFieldCount + 9);
		this.da12dtvcto = result.getDate(ignoredFieldCount + 10);
		this.da12correntista = result.getString(ignoredFieldCount + 11);
		// A null da12entidade leaves ab80 null instead of creating a lazy Ab80 with a null id.
		this.ab80 = result.getLong(ignoredFieldCount + 12) == null? null : new Ab80(result.getLong(ignoredFieldCount + 12), true);
		this.da12ni = result.getString(ignoredFieldCount + 13);
		this.da12ddd = result.getString(ignoredFieldCount + 14);
		this.da12fone = result.getString(ignoredFieldCount + 15);
		this.da12status = result.getInteger(ignoredFieldCount + 16);
		this.da12obs = result.getString(ignoredFieldCount + 17);
		this.da12du = result.getString(ignoredFieldCount + 18);
		this.da12nv = result.getInteger(ignoredFieldCount + 19);
		//Propriedades personalizadas...
		final PropriedadeCustom[] customProperties = super.getCustomFields(getClass());
		if(customProperties != null)
		{
			// Custom columns come right after the 20 fixed ones, in the order getCustomFields
			// returns them; the false argument is passed for each of them.
			for(int i=0;i<customProperties.length;i++)
				setCustomFieldValue(customProperties[i].getNome(), result.getObject(ignoredFieldCount + 20 + i, MultiSQLType.NO_TYPED), false);
		}
	}
	
	private void loadLazy()
	{
		try
		{
			// Fetches a fresh copy of the same class by this instance's id and copies its values
			// in; isLazy is cleared only after the copy succeeds, so a failure leaves the instance
			// lazy and the next access tries again.
			final EntidadeMultitec business = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			// The not-found exception raised here is caught below and becomes the cause of the
			// "Erro ao carregar registro Lazy." exception, so callers see it only as a wrapped
			// cause.
			if(business == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
			ormDuplicarLazy(business);
			isLazy = false;
		}
		catch (Exception err)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", err);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec business)
	{
		// Copies assign field references directly, so this instance and the loaded record share
		// the same Aa65, Ab80, Decimal and Date objects.
		final Da12 _parent = (Da12)business;
		this.da12id = _parent.da12id;
		this.da12versao = _parent.da12versao;
		this.aa65 = _parent.aa65;
		this.da12banco = _parent.da12banco;
		this.da12agencia = _parent.da12agencia;
		this.da12conta = _parent.da12conta;
		this.da12num = _parent.da12num;
		this.da12valor = _parent.da12valor;
		this.da12cm = _parent.da12cm;
		this.da12dtemis = _parent.da12dtemis;
		this.da12dtvcto = _parent.da12dtvcto;
		this.da12correntista = _parent.da12correntista;
		this.ab80 = _parent.ab80;
		this.da12ni = _parent.da12ni;
		this.da12ddd = _parent.da12ddd;
		this.da12fone = _parent.da12fone;
		this.da12status = _parent.da12status;
		this.da12obs = _parent.da12obs;
		this.da12du = _parent.da12du;
		this.da12nv = _parent.da12nv;
		//Propriedades personalizadas...
		final PropriedadeCustom[] customProperties = super.getCustomFields(getClass());
		if(customProperties != null)
		{
			for(int i=0;i<customProperties.length;i++)
				setCustomFieldValue(customProperties[i].getNome(), _parent.getCustomFieldValue(customProperties[i].getNome()), false);
		}
	}
	
	@Override
	public Object[] ormGetValores()
	{
		// The array length comes from ormGetPropriedades, which gives the grouped property list
		// when custom fields exist; slots 0 to 19 hold the fixed columns and the custom values
		// fill slots from 20 on.
		final Object[] values = new Object[this.ormGetPropriedades().length];
		values[0] = this.getDa12id();
		values[1] = this.getDa12versao();
		// Only the referenced id is written, matching the da12empresa column; a null reference
		// gives a null column value.
		values[2] = this.getAa65()==null?null:this.getAa65().getValorId();
		values[3] = this.getDa12banco();
		values[4] = this.getDa12agencia();
		values[5] = this.getDa12conta();
		values[6] = this.getDa12num();
		values[7] = this.getDa12valor();
		values[8] = this.getDa12cm();
		final Date da12dtemis = this.getDa12dtemis();
		// The date is turned into a java.sql.Date with the same millisecond value, so the column
		// gets an SQL DATE value.
		values[9] = da12dtemis == null? null: new java.sql.Date(da12dtemis.getTime());
		final Date da12dtvcto = this.getDa12dtvcto();
		values[10] = da12dtvcto == null? null: new java.sql.Date(da12dtvcto.getTime());
		values[11] = this.getDa12correntista();
		values[12] = this.getAb80()==null?null:this.getAb80().getValorId();
		values[13] = this.getDa12ni();
		values[14] = this.getDa12ddd();
		values[15] = this.getDa12fone();
		values[16] = this.getDa12status();
		values[17] = this.getDa12obs();
		values[18] = this.getDa12du();
		values[19] = this.getDa12nv();
		
		//Propriedades personalizadas...
		final PropriedadeCustom[] customProperties = super.getCustomFields(getClass());
		if(customProperties != null)
		{
			for(int i=0;i<customProperties.length;i++)
				values[20+i] = getCustomFieldValue(customProperties[i].getNome());
		}
		
		return values;
	}
	
	@Override
	public String getCampoId()
	{
		// The name must match the first entry of propriedades, the column that getValorId and
		// ormGetIndexId refer to.
		return "da12id";
	}
	
	@Override
	public Long getValorId()
	{
		return da12id;
	}
	
	@Override
	public void ormSetValorId(Long value)
	{
		this.da12id = value;
	}
	
	@Override
	public String ormGetCampoVersao() 
	{
		return "da12versao";
	}

	@Override
	public void ormSetValorVersao(int value)
	{
		// Goes through the setter, so on a lazy instance this loads the record first and on a
		// record with an id it reports a change when the version differs.
		this.setDa12versao(value);
	}

	@Override
	public int ormGetValorVersao()
	{
		// Reads the field directly instead of using getDa12versao, so no lazy load happens here.
		return this.da12versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		// The fixed array is returned unchanged unless custom fields are configured for this
		// class.
		if(super.getCustomFields(getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}
	
	@Override
	public String ormGetSequenceName()
	{
		return "da_sequence";
	}
	
	@Override
	public int ormGetIndexId(int ignoredFieldCount)
	{
		// The id is the first column, so its index in a result set is just the number of leading
		// columns skipped.
		return 0 + ignoredFieldCount;
	}
	
	private List<Relacionamento> criaRelacionamentos()
	{
		// Each join links a local column to a key of another entity and names the setter used to
		// store the joined object; the setters are looked up by reflection, so renaming setAa65 or
		// setAb80 or changing their parameter types fails at run time with the RuntimeException
		// below.
		final List<Relacionamento> joins = new ArrayList<Relacionamento>(2);
		try
		{
			Relacionamento rel;
			
			//'AA65'
			rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			rel.setColunaObjeto("da12empresa");
			rel.setColunaParametro("aa65id");
			rel.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
			joins.add(rel);
			
			//'AB80'
			rel = new Relacionamento();
			rel.setJoinName("ab80");
			rel.setEntidadeDoParametro(new Ab80());
			rel.setColunaObjeto("da12entidade");
			rel.setColunaParametro("ab80id");
			rel.setMetodo(getClass().getMethod("setAb80", Ab80Base.class));
			joins.add(rel);
			// Returned read-only because ormGetAllRelacionamentos hands the cached list straight
			// to its callers.
			return Collections.unmodifiableList(joins);
		}
		catch(Exception err)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",err);
		}
	}
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		// The list is built on the first call and reused afterwards; the cache is per instance and
		// is not guarded against concurrent first calls.
		if(joins == null)
			joins = criaRelacionamentos();
		return joins;
	}
	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception
	{
		if(joins == null)
			joins = criaRelacionamentos();
		// Join names are matched without regard to case, so "AA65" finds the aa65 join; null is
		// returned when no join matches.
		for(Relacionamento r:joins)
		{
			if(r.getJoinName().equalsIgnoreCase(nomeJoin))
				return r;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if(joins == null)
			joins = criaRelacionamentos();
		// A new list is built on each call, holding only the joins whose isCascadeJoin returns
		// true, in their order in joins.
		final List<Relacionamento> rCascade = new ArrayList<Relacionamento>();
		for(Relacionamento r:joins)
		{
			if(r.isCascadeJoin())
				rCascade.add(r);
		}
		return rCascade;
	}

	@Override
	public boolean equals(Object obj)
	{
		// This instance is loaded first so the fields compared below are filled; the other object
		// is read through its getters, which load it too when it is lazy.
		if(isLazy()) loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		
		// Equality uses only the company id, da12banco, da12agencia, da12conta and da12num, so two
		// records that differ only in value, dates or status are equal.
		final Da12 typedObj = (Da12)obj;
		if (aa65 == null)
		{
			if (typedObj.getAa65()!= null)
				return false;
		}
		else
		{
			if (typedObj.getAa65()== null)
				return false;
			if (aa65.getValorId() == null)
			{
				if (typedObj.getAa65().getValorId() != null)
				return false;
			}
			else if (!aa65.getValorId().equals(typedObj.getAa65().getValorId()))
				return false;
		}
		if (da12banco == null)
		{
			if (typedObj.getDa12banco()!= null)
				return false;
		}
		else if (!da12banco.equals(typedObj.getDa12banco()))
			return false;
		if (da12agencia == null)
		{
			if (typedObj.getDa12agencia()!= null)
				return false;
		}
		else if (!da12agencia.equals(typedObj.getDa12agencia()))
			return false;
		if (da12conta == null)
		{
			if (typedObj.getDa12conta()!= null)
				return false;
		}
		else if (!da12conta.equals(typedObj.getDa12conta()))
			return false;
		if (da12num == null)
		{
			if (typedObj.getDa12num()!= null)
				return false;
		}
		else if (!da12num.equals(typedObj.getDa12num()))
			return false;
		
		return true;
	}

	@Override
	public int hashCode()
	{
		if(isLazy()) loadLazy();
		
		final StringBuffer text = new StringBuffer("");
		// The hash is built from the same five values as equals, joined with no separator: company
		// 7, banco "001", agencia "1234", conta "56" and num 10 hash the text "700112345610", so
		// equal objects always get equal hashes.
		text.append((aa65== null || aa65.getValorId() == null)? "" : aa65.getValorId()).append((da12banco== null )? "" : da12banco).append((da12agencia== null )? "" : da12agencia).append((da12conta== null )? "" : da12conta).append((da12num== null )? "" : da12num);
		return text.toString().hashCode();
	}

	@Override
	public String toString()
	{
		if(isLazy()) loadLazy();
		final StringBuilder sb = new StringBuilder();
		final Object[] values = ormGetValores();
		int i = 0;
		// Only the 20 fixed properties are printed, one per value slot, giving text like
		// "da12id=5;da12versao=1;...", so custom property values never show up.
		for(PropriedadeVO property : this.propriedades)
		{
			if(i != 0)
				sb.append(";");
			sb.append(property.getNome()).append("=").append(values[i]);
			i++;
		}
		return sb.toString();
	}
	
	/**
	 * No rules are checked here; validation succeeds for any field values, including nulls.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException 
	{
	}

}// END OF Da12BASE
