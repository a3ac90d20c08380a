/*
 * Maps one dc07 database row to an object with two plain columns, seven foreign keys held as
 * related entity objects, and optional custom fields. A row enters through ormQueryCreate, which
 * reads columns in the order of propriedades. It leaves through ormGetValores, which writes values
 * in that same order, so the two methods and the array must stay aligned. An instance built as
 * lazy holds only its id until a getter, setter, equals, hashCode or toString calls loadLazy. The
 * join list is built once on first use and shared by the three relationship lookup methods.
 */
package sam.vo.scc.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab31;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab02Base;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab31Base;
import sam.vo.cgs.base.Ab49Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.scc.Dc07;

public abstract class Dc07Base extends EntidadeMultitec
{

	/** Construtor. */
	public Dc07Base(final Long dc07id, final boolean isLazy)
	{
		// The object starts with its version at 1, whether or not it is lazy.
		super(isLazy);
		this.dc07id = dc07id;
		this.dc07versao = 1;
	}

	/**
	 * Index order is the contract for ormQueryCreate, ormGetValores and toString. The column names
	 * differ from the field names: dc07empresa holds the aa65 id, dc07tipo ab15, dc07ent ab80,
	 * dc07condpgto ab31, dc07codlcto ab49, dc07port ab02 and dc07oper ab19.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]
	{
			new PropriedadeVO("dc07id", Types.BIGINT), 
			new PropriedadeVO("dc07versao", Types.INTEGER),
			new PropriedadeVO("dc07empresa", Types.BIGINT),
			new PropriedadeVO("dc07campovlr", Types.INTEGER),
			new PropriedadeVO("dc07tipo", Types.BIGINT),
			new PropriedadeVO("dc07ent", Types.BIGINT),
			new PropriedadeVO("dc07condpgto", Types.BIGINT),
			new PropriedadeVO("dc07codlcto", Types.BIGINT),
			new PropriedadeVO("dc07port", Types.BIGINT),
			new PropriedadeVO("dc07oper", Types.BIGINT),
	};

	/**
	 * Stays null until the first relationship lookup fills it from criaRelacionamentos.
	 */
	private List<Relacionamento> joins;

	//--------------------------------------------------------------------------

	protected Long dc07id;
	public Long getDc07id() { return dc07id; }
	/**
	 * Unlike the other setters, this one neither loads lazy data nor reports a change.
	 */
	public void setDc07id(Long dc07id) { this.dc07id = dc07id; }

	protected Integer dc07versao;
	public Integer getDc07versao() { if(isLazy()) loadLazy(); return dc07versao; }
	public void setDc07versao(Integer dc07versao) 
	{
		if(isLazy()) loadLazy();
		// A change is reported only when the entity already has an id and the value really
		// differs. The number passed is the column's index in propriedades plus one, so dc07versao
		// at index 1 reports 2 and ab19 at index 9 reports 10.
		if(getValorId()!=null && !isEquals(this.dc07versao, dc07versao))
		{ informeAlteracao(2); }
		this.dc07versao = dc07versao;
	}

	protected Aa65 aa65;
	public Aa65 getAa65() { if(isLazy()) loadLazy(); return aa65; }
	public void setAa65(Aa65Base aa65) 
	{ 
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.aa65, aa65))
		{ informeAlteracao(3); }
		// The cast means the argument must be an Aa65 at runtime; accepting the base type lets the
		// reflective setter lookup in criaRelacionamentos match it.
		this.aa65 = (Aa65) aa65; 
	}

	protected Integer dc07campovlr;
	public Integer getDc07campovlr() { if(isLazy()) loadLazy(); return dc07campovlr; }
	public void setDc07campovlr(Integer dc07campovlr) 
	{
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.dc07campovlr, dc07campovlr))
		{ informeAlteracao(4); }
		this.dc07campovlr = dc07campovlr;
	}

	protected Ab15 ab15;
	public Ab15 getAb15() { if(isLazy()) loadLazy(); return ab15; }
	public void setAb15(Ab15Base ab15) 
	{ 
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ab15, ab15))
		{ informeAlteracao(5); }
		this.ab15 = (Ab15) ab15; 
	}

	protected Ab80 ab80;
	public Ab80 getAb80() { if(isLazy()) loadLazy(); return ab80; }
	public void setAb80(Ab80Base ab80) 
	{ 
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ab80, ab80))
		{ informeAlteracao(6); }
		this.ab80 = (Ab80) ab80; 
	}

	protected Ab31 ab31;
	public Ab31 getAb31() { if(isLazy()) loadLazy(); return ab31; }
	public void setAb31(Ab31Base ab31) 
	{ 
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ab31, ab31))
		{ informeAlteracao(7); }
		this.ab31 = (Ab31) ab31; 
	}

	protected Ab49 ab49;
	public Ab49 getAb49() { if(isLazy()) loadLazy(); return ab49; }
	public void setAb49(Ab49Base ab49) 
	{ 
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ab49, ab49))
		{ informeAlteracao(8); }
		this.ab49 = (Ab49) ab49; 
	}

	protected Ab02 ab02;
	public Ab02 getAb02() { if(isLazy()) loadLazy(); return ab02; }
	public void setAb02(Ab02Base ab02) 
	{ 
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ab02, ab02))
		{ informeAlteracao(9); }
		this.ab02 = (Ab02) ab02; 
	}

	protected Ab19 ab19;
	public Ab19 getAb19() { if(isLazy()) loadLazy(); return ab19; }
	public void setAb19(Ab19Base ab19) 
	{ 
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ab19, ab19))
		{ informeAlteracao(10); }
		this.ab19 = (Ab19) ab19; 
	}

	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int inicioParametro) throws Exception
	{
		// Columns are read from inicioParametro onward. With inicioParametro 1, dc07id is at 1,
		// the ab19 id is at 10 and the first custom field is at 11.
		int i = inicioParametro;
		this.dc07id = resultSet.getLong(i+0);
		this.dc07versao = resultSet.getInteger(i+1);
		// Each related entity becomes a lazy stub that holds only its id and is filled when first
		// read.
		this.aa65 = new Aa65(resultSet.getLong(i+2), true);
		this.dc07campovlr = resultSet.getInteger(i+3);
		this.ab15 = new Ab15(resultSet.getLong(i+4), true);
		// ab80 is the only relation that stays null when its column is null; the others always get
		// a stub, even one with a null id.
		this.ab80 = resultSet.getLong(i+5) == null ? null : new Ab80(resultSet.getLong(i+5), true);
		this.ab31 = new Ab31(resultSet.getLong(i+6), true);
		this.ab49 = new Ab49(resultSet.getLong(i+7), true);
		this.ab02 = new Ab02(resultSet.getLong(i+8), true);
		this.ab19 = new Ab19(resultSet.getLong(i+9), true);
		// carrega custom fields
		PropriedadeCustom[] cfpList = super.getCustomFields(this.getClass());
		if(cfpList!=null)
		{
			for(int j=0; j<cfpList.length; j++)
			{
				// Custom field values follow the ten fixed columns, in the order returned by
				// getCustomFields. The false argument is passed with every value read here.
				setCustomFieldValue(cfpList[j].getNome(), resultSet.getObject((i+10)+j, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Fetches the full row by id and copies it into this instance before clearing the lazy flag.
	 */
	private void loadLazy()
	{
		try
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec lazy = dao
			.getInstancia(getClass(), this.getValorId());
			// This throw is inside the try, so the caller receives it wrapped in the generic load
			// error.
			if(lazy==null)
			{ throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: "+this.getValorId()+""); }
			ormDuplicarLazy(lazy);
			this.isLazy = false;
		}
		catch(Exception e)
		{ throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e); }
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy)
	{
		// Fields are copied by reference, so related entity objects end up shared with the fetched
		// instance.
		Dc07 entidade = (Dc07) lazy;
		this.dc07id = entidade.dc07id;
		this.dc07versao = entidade.dc07versao;
		this.aa65 = entidade.aa65;
		this.dc07campovlr = entidade.dc07campovlr;
		this.ab15 = entidade.ab15;
		this.ab80 = entidade.ab80;
		this.ab31 = entidade.ab31;
		this.ab49 = entidade.ab49;
		this.ab02 = entidade.ab02;
		this.ab19 = entidade.ab19;
		// Migrar valores de custom fields - lazy
		PropriedadeCustom[] cfpList = super.getCustomFields(this.getClass());
		if(cfpList!=null)
		{
			for(int j=0; j<cfpList.length; j++)
			{
				setCustomFieldValue(cfpList[j].getNome(), entidade.getCustomFieldValue(cfpList[j].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores()
	{
		// Sizes the array from ormGetPropriedades so that custom field slots exist when custom
		// fields are defined.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = this.getDc07id();
		valores[1] = this.getDc07versao();
		// Related entities are reduced to their ids. Going through the getters triggers a lazy
		// load first.
		valores[2] = getAa65()==null ? null : getAa65().getValorId();
		valores[3] = this.getDc07campovlr();
		valores[4] = getAb15()==null ? null : getAb15().getValorId();
		valores[5] = getAb80()==null ? null : getAb80().getValorId();
		valores[6] = getAb31()==null ? null : getAb31().getValorId();
		valores[7] = getAb49()==null ? null : getAb49().getValorId();
		valores[8] = getAb02()==null ? null : getAb02().getValorId();
		valores[9] = getAb19()==null ? null : getAb19().getValorId();
		// Incluir custom fields
		PropriedadeCustom[] cfpList = super.getCustomFields(this.getClass());
		if(cfpList!=null)
		{
			for(int j = 0; j < cfpList.length; j++)
			{
				valores[10+j] = this.getCustomFieldValue(cfpList[j].getNome());
			}
		}
		return valores;
	}

	//--------------------------------------------------------------------------

	@Override
	public void validar() throws ValidacaoCadastroException
	{
		
	}

	@Override
	public String ormGetCampoVersao()
	{
		// This name must match the version column in propriedades.
		return "dc07versao";
	}

	@Override
	public void ormSetValorVersao(int versao)
	{
		// Goes through the setter, so a differing version is reported as change 2 on a persisted
		// entity.
		setDc07versao(versao);
	}
	
	@Override
	public int ormGetValorVersao()
	{
		return dc07versao;
	}

	@Override
	public String getCampoId()
	{
		return "dc07id";
	}

	@Override
	public Long getValorId()
	{
		// Reads the field directly without loading. loadLazy calls this method, so loading here
		// would recurse.
		return dc07id;
	}

	@Override
	public void ormSetValorId(Long id)
	{
		this.dc07id = id;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		if(super.getCustomFields(this.getClass())!=null)
			return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}

	@Override
	public String ormGetSequenceName()
	{
		return "dc_sequence";
	}

	@Override
	public int ormGetIndexId(int index)
	{
		// The id sits at position 0, so any index is returned unchanged.
		int i = 0;
		return i+index;
	}

	private List<Relacionamento> criaRelacionamentos()
	{
		// Each entry links a dc07 column to the id column of the related table and to the setter
		// that stores the joined entity.
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(7);
		try
		{
			Relacionamento relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa65");
			relacionamento.setEntidadeDoParametro(new Aa65());
			relacionamento.setColunaObjeto("dc07empresa");
			relacionamento.setColunaParametro("aa65id");
			// The setter is found by name and base parameter type. Renaming a setter or changing
			// its parameter makes getMethod fail, and the failure surfaces as the RuntimeException
			// below.
			relacionamento.setMetodo(this.getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));
			relacionamentos.add(relacionamento);

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab15");
			relacionamento.setEntidadeDoParametro(new Ab15());
			relacionamento.setColunaObjeto("dc07tipo");
			relacionamento.setColunaParametro("ab15id");
			relacionamento.setMetodo(this.getClass().getMethod("setAb15", new Class[]{Ab15Base.class}));
			relacionamentos.add(relacionamento);

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab80");
			relacionamento.setEntidadeDoParametro(new Ab80());
			relacionamento.setColunaObjeto("dc07ent");
			relacionamento.setColunaParametro("ab80id");
			relacionamento.setMetodo(this.getClass().getMethod("setAb80", new Class[]{Ab80Base.class}));
			relacionamentos.add(relacionamento);

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab31");
			relacionamento.setEntidadeDoParametro(new Ab31());
			relacionamento.setColunaObjeto("dc07condpgto");
			relacionamento.setColunaParametro("ab31id");
			relacionamento.setMetodo(this.getClass().getMethod("setAb31", new Class[]{Ab31Base.class}));
			relacionamentos.add(relacionamento);

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab49");
			relacionamento.setEntidadeDoParametro(new Ab49());
			relacionamento.setColunaObjeto("dc07codlcto");
			relacionamento.setColunaParametro("ab49id");
			relacionamento.setMetodo(this.getClass().getMethod("setAb49", new Class[]{Ab49Base.class}));
			relacionamentos.add(relacionamento);

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab02");
			relacionamento.setEntidadeDoParametro(new Ab02());
			relacionamento.setColunaObjeto("dc07port");
			relacionamento.setColunaParametro("ab02id");
			relacionamento.setMetodo(this.getClass().getMethod("setAb02", new Class[]{Ab02Base.class}));
			relacionamentos.add(relacionamento);

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab19");
			relacionamento.setEntidadeDoParametro(new Ab19());
			relacionamento.setColunaObjeto("dc07oper");
			relacionamento.setColunaParametro("ab19id");
			relacionamento.setMetodo(this.getClass().getMethod("setAb19", new Class[]{Ab19Base.class}));
			relacionamentos.add(relacionamento);

			// The shared cached list is read-only. Callers that need a list they can modify get a
			// new one from ormGetRelacionamentosCascade.
			return Collections.unmodifiableList(relacionamentos);
		}
		catch(Exception e)
		{ throw new RuntimeException("Erro ao carregar lista de relacionamentos", e); }
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if(joins==null) joins = criaRelacionamentos();
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		List<Collection> colecoes = null;
		
		// Always returns null; no cascade collections are defined for this entity.
		return colecoes;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception
	{
		if(joins==null) joins = criaRelacionamentos();
		Relacionamento retorno = null;
		for(Relacionamento rel : joins)
		{
			// Matching ignores case and stops at the first hit, so "AB15" finds ab15. An unknown
			// name returns null.
			if(rel.getJoinName().equalsIgnoreCase(joinName))
			{
				retorno = rel;
				break;
			}
		}
		return retorno;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if(joins ==null) joins = criaRelacionamentos();
		List<Relacionamento> retorno = new ArrayList<Relacionamento>();
		for(Relacionamento rel : joins)
		{
			// Only joins flagged as cascade are copied into a fresh list, which may be empty.
			if(rel.isCascadeJoin())
			{
				retorno.add(rel);
			}
		}
		return retorno;
	}

	@Override
	public boolean equals(Object entidade)
	{
		if(isLazy()) loadLazy();
		if(this==entidade)
			return true;
		if(null==entidade)
			return false;
		// Requires the exact same runtime class, so a subclass instance is never equal to a Dc07.
		if(getClass()!=entidade.getClass())
			return false;
		final Dc07 other = (Dc07) entidade;
		// Identity is defined by only two values: the aa65 id and dc07campovlr. The other side is
		// read through getters, which load it if it is lazy. Two aa65 objects that both have a
		// null id count as equal.
		if(aa65==null)
		{
			if(other.getAa65()!=null)
				return false;
		}
		else if(other.getAa65()==null)
			return false;
		else
		{
			if(aa65.getValorId()==null)
			{	
				if(other.getAa65().getValorId()!=null)
					return false;
			}
			else if(!aa65.getValorId().equals(other.getAa65().getValorId()))
				return false;
		}
		if(dc07campovlr==null)
		{
			if(other.getDc07campovlr() != null)
				return false;
		}
		else if(!dc07campovlr.equals(other.getDc07campovlr()))
			return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		if(isLazy()) loadLazy();
		StringBuffer hash = new StringBuffer("");
		// Builds the hash from the same two values equals compares, keeping the two methods
		// consistent. For aa65 id 12 and campovlr 3, the text hashed is "123".
		hash.append(aa65 != null && aa65.getValorId()!=null ? (Object) aa65.getValorId() : "");
		hash.append(dc07campovlr == null ? "" : (Object) dc07campovlr);
		return hash.toString().hashCode();
	}

	@Override
	public String toString()
	{
		if(isLazy()) loadLazy();
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		// Iterates only the ten fixed properties, so custom fields are not printed. Output looks
		// like "dc07id=5;dc07versao=1;dc07empresa=12;...".
		for(PropriedadeVO prop : propriedades)
		{
			if(i!=0) sb.append(";");
			sb.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}
}
