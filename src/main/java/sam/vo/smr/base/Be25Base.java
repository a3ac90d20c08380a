/*
 * Maps one record with 30 fixed columns, plus optional custom columns, onto typed fields. It also
 * links four related entities and two child sets, and carries the hooks the persistence layer
 * calls. An instance built with the lazy flag holds only its id until the first getter or setter
 * runs. That call goes through loadLazy, which fetches a full copy through EntidadeMultitecDAO and
 * copies it in with ormDuplicarLazy. Setters report a changed value only once an id exists.
 * ormQueryCreate and ormGetValores read and write columns by position, so their order must match
 * propriedades. Relationship metadata is built once per instance and cached in joins.
 */
package sam.vo.smr.base;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab20;
import cadastro.Ab25;
import cadastro.Ab36;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab25Base;
import sam.vo.cgs.base.Ab36Base;
import sam.vo.smr.Be25;
import sam.vo.smr.Be251;
import sam.vo.smr.Be252;

public abstract class Be25Base extends EntidadeMultitec
{
	/**
	 * Column list in positional order. ormQueryCreate offsets, ormGetValores indexes, toString
	 * pairing and the informeAlteracao numbers all follow this order. Some column names differ
	 * from their fields: be25empresa holds the aa65 id, be25bem the ab25 id, be25cc the ab20 id
	 * and be25un the ab36 id.
	 */
	PropriedadeVO propriedades[] = {
		new PropriedadeVO("be25id", java.sql.Types.BIGINT),
		new PropriedadeVO("be25versao", java.sql.Types.INTEGER),
		new PropriedadeVO("be25empresa", java.sql.Types.BIGINT),
		new PropriedadeVO("be25num", java.sql.Types.INTEGER),
		new PropriedadeVO("be25data", java.sql.Types.DATE),
		new PropriedadeVO("be25hora", java.sql.Types.TIME),
		new PropriedadeVO("be25descr", java.sql.Types.VARCHAR),
		new PropriedadeVO("be25tipo", java.sql.Types.INTEGER),
		new PropriedadeVO("be25bem", java.sql.Types.BIGINT),
		new PropriedadeVO("be25origem", java.sql.Types.VARCHAR),
		new PropriedadeVO("be25cc", java.sql.Types.BIGINT),
		new PropriedadeVO("be25un", java.sql.Types.BIGINT),
		new PropriedadeVO("be25previni", java.sql.Types.BIGINT),
		new PropriedadeVO("be25prevfim", java.sql.Types.BIGINT),
		new PropriedadeVO("be25realini", java.sql.Types.BIGINT),
		new PropriedadeVO("be25realfim", java.sql.Types.BIGINT),
		new PropriedadeVO("be25servico", java.sql.Types.DOUBLE),
		new PropriedadeVO("be25exec", java.sql.Types.DOUBLE),
		new PropriedadeVO("be25insumo", java.sql.Types.DOUBLE),
		new PropriedadeVO("be25equipamentos", java.sql.Types.DOUBLE),
		new PropriedadeVO("be25despesas", java.sql.Types.DOUBLE),
		new PropriedadeVO("be25obs", java.sql.Types.VARCHAR),
		new PropriedadeVO("be25encdata", java.sql.Types.DATE),
		new PropriedadeVO("be25enchora", java.sql.Types.TIME),
		new PropriedadeVO("be25encuser", java.sql.Types.VARCHAR),
		new PropriedadeVO("be25paradaini", java.sql.Types.BIGINT),
		new PropriedadeVO("be25paradafim", java.sql.Types.BIGINT),
		new PropriedadeVO("be25scf", java.sql.Types.INTEGER),
		new PropriedadeVO("be25du", java.sql.Types.VARCHAR),
		new PropriedadeVO("be25nv", java.sql.Types.INTEGER)
	};
	//------------------------------------------------------------------------------
	private List<Relacionamento> joins;
	/**
	 * Primary key. Its getter does not trigger a lazy load, since a lazy instance is created with
	 * this value already set.
	 */
	protected Long be25id; //@id
	protected Integer be25versao;

	/**
	 * Held as an entity reference, but persisted only as its id in column be25empresa.
	 */
	protected Aa65 aa65;
	protected Integer be25num;
	protected Date be25data;
	protected Time be25hora;
	protected String be25descr;
	protected Integer be25tipo;

	/**
	 * Persisted as its id in column be25bem. ormQueryCreate always builds this as a lazy stub,
	 * even when the column is null.
	 */
	protected Ab25 ab25;
	protected String be25origem;

	/**
	 * Optional links persisted in be25cc and be25un. ormQueryCreate leaves them null when their
	 * column is null.
	 */
	protected Ab20 ab20;
	protected Ab36 ab36;

	protected Long be25previni;
	protected Long be25prevfim;
	protected Long be25realini;
	protected Long be25realfim;
	protected Decimal be25servico;
	protected Decimal be25exec;
	protected Decimal be25insumo;
	protected Decimal be25equipamentos;
	protected Decimal be25despesas;
	protected String be25obs;
	protected Date be25encdata;
	protected Time be25enchora;
	protected String be25encuser;

	protected Long be25paradaini;
	protected Long be25paradafim;
	protected Integer be25scf;
	protected String be25du;
	protected Integer be25nv;

	/**
	 * EmptySet acts as a "not yet loaded" marker. The getters and add methods replace it on first
	 * use, and ormGetRegistrosCascade skips any set still holding it.
	 */
	protected Set<Be251> be251s = new EmptySet<>();
	protected Set<Be252> be252s = new EmptySet<>();
	//------------------------------------------------------------------------------
	public Be25Base(Long be25id, boolean lazy)
	{
		// The lazy flag goes to the superclass. The version starts at 1 by direct assignment, so
		// no change is reported for it.
		super(lazy);
		this.be25id = be25id;
		be25versao = 1;
	}
	//------------------------------------------------------------------------------
	public Long getBe25id()
	{
		return be25id;
	}
	public void setBe25id(Long be25id)
	{
		this.be25id = be25id;
	}
	public Integer getBe25versao()
	{
		// Every getter except the id getter loads the full record first, so a lazy stub never
		// returns a null that only means "not fetched yet".
		if(isLazy())
			loadLazy();
		return be25versao;
	}
	public void setBe25versao(Integer be25versao)
	{
		// The load happens before the comparison below, so the new value is compared with the
		// stored one rather than with the stub's empty field.
		if(isLazy())
			loadLazy();
		// A change is reported only when an id exists, so edits to a new unsaved record are not
		// tracked. The number passed is one more than the column's position in propriedades:
		// be25versao sits at position 1 and reports 2.
		if(getValorId()!= null && !isEquals(this.be25versao,be25versao))
			informeAlteracao(2);
		this.be25versao = be25versao;
	}
	public Aa65 getAa65()
	{
		if(isLazy())
			loadLazy();
		return aa65;
	}
	/**
	 * The parameter is typed as the base class because criaRelacionamentos looks this setter up
	 * with Aa65Base.class. The cast below throws ClassCastException if a different Aa65Base
	 * subclass is passed.
	 */
	public void setAa65(Aa65Base aa65)
	{
		if(isLazy())
			loadLazy();
		// isEquals compares the entity objects themselves, not their ids.
		if(getValorId()!= null && !isEquals(this.aa65,aa65))
			informeAlteracao(3);
		this.aa65 = (Aa65) aa65;
	}
	public Integer getBe25num()
	{
		if(isLazy())
			loadLazy();
		return be25num;
	}
	public void setBe25num(Integer be25num)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25num,be25num))
			informeAlteracao(4);
		this.be25num = be25num;
	}
	public Date getBe25data()
	{
		if(isLazy())
			loadLazy();
		return be25data;
	}
	public void setBe25data(Date be25data)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25data,be25data))
			informeAlteracao(5);
		this.be25data = be25data;
	}
	public Time getBe25hora()
	{
		if(isLazy())
			loadLazy();
		return be25hora;
	}
	public void setBe25hora(Time be25hora)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25hora,be25hora))
			informeAlteracao(6);
		this.be25hora = be25hora;
	}
	public String getBe25descr()
	{
		if(isLazy())
			loadLazy();
		return be25descr;
	}
	public void setBe25descr(String be25descr)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25descr,be25descr))
			informeAlteracao(7);
		this.be25descr = be25descr;
	}
	public Integer getBe25tipo()
	{
		if(isLazy())
			loadLazy();
		return be25tipo;
	}
	public void setBe25tipo(Integer be25tipo)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25tipo,be25tipo))
			informeAlteracao(8);
		this.be25tipo = be25tipo;
	}
	public Ab25 getAb25()
	{
		if(isLazy())
			loadLazy();
		return ab25;
	}
	public void setAb25(Ab25Base ab25)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.ab25,ab25))
			informeAlteracao(9);
		this.ab25 = (Ab25) ab25;
	}
	public String getBe25origem()
	{
		if(isLazy())
			loadLazy();
		return be25origem;
	}
	public void setBe25origem(String be25origem)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25origem,be25origem))
			informeAlteracao(10);
		this.be25origem = be25origem;
	}
	public Ab20 getAb20()
	{
		if(isLazy())
			loadLazy();
		return ab20;
	}
	public void setAb20(Ab20Base ab20)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.ab20,ab20))
			informeAlteracao(11);
		this.ab20 = (Ab20) ab20;
	}
	public Ab36 getAb36()
	{
		if(isLazy())
			loadLazy();
		return ab36;
	}
	public void setAb36(Ab36Base ab36)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.ab36,ab36))
			informeAlteracao(12);
		this.ab36 = (Ab36) ab36;
	}
	public Long getBe25previni()
	{
		if(isLazy())
			loadLazy();
		return be25previni;
	}
	public void setBe25previni(Long be25previni)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25previni,be25previni))
			informeAlteracao(13);
		this.be25previni = be25previni;
	}
	public Long getBe25prevfim()
	{
		if(isLazy())
			loadLazy();
		return be25prevfim;
	}
	public void setBe25prevfim(Long be25prevfim)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25prevfim,be25prevfim))
			informeAlteracao(14);
		this.be25prevfim = be25prevfim;
	}
	public Long getBe25realini()
	{
		if(isLazy())
			loadLazy();
		return be25realini;
	}
	public void setBe25realini(Long be25realini)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25realini,be25realini))
			informeAlteracao(15);
		this.be25realini = be25realini;
	}
	public Long getBe25realfim()
	{
		if(isLazy())
			loadLazy();
		return be25realfim;
	}
	public void setBe25realfim(Long be25realfim)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25realfim,be25realfim))
			informeAlteracao(16);
		this.be25realfim = be25realfim;
	}
	public Decimal getBe25servico()
	{
		if(isLazy())
			loadLazy();
		return be25servico;
	}
	public void setBe25servico(Decimal be25servico)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25servico,be25servico))
			informeAlteracao(17);
		this.be25servico = be25servico;
	}
	public Decimal getBe25exec()
	{
		if(isLazy())
			loadLazy();
		return be25exec;
	}
	public void setBe25exec(Decimal be25exec)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25exec,be25exec))
			informeAlteracao(18);
		this.be25exec = be25exec;
	}
	public Decimal getBe25insumo()
	{
		if(isLazy())
			loadLazy();
		return be25insumo;
	}
	public void setBe25insumo(Decimal be25insumo)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25insumo,be25insumo))
			informeAlteracao(19);
		this.be25insumo = be25insumo;
	}
	public Decimal getBe25equipamentos()
	{
		if(isLazy())
			loadLazy();
		return be25equipamentos;
	}
	public void setBe25equipamentos(Decimal be25equipamentos)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25equipamentos,be25equipamentos))
			informeAlteracao(20);
		this.be25equipamentos = be25equipamentos;
	}
	public Decimal getBe25despesas()
	{
		if(isLazy())
			loadLazy();
		return be25despesas;
	}
	public void setBe25despesas(Decimal be25despesas)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25despesas,be25despesas))
			informeAlteracao(21);
		this.be25despesas = be25despesas;
	}
	public String getBe25obs()
	{
		if(isLazy())
			loadLazy();
		return be25obs;
	}
	public void setBe25obs(String be25obs)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25obs,be25obs))
			informeAlteracao(22);
		this.be25obs = be25obs;
	}
	public Date getBe25encdata()
	{
		if(isLazy())
			loadLazy();
		return be25encdata;
	}
	public void setBe25encdata(Date be25encdata)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25encdata,be25encdata))
			informeAlteracao(23);
		this.be25encdata = be25encdata;
	}
	public Time getBe25enchora()
	{
		if(isLazy())
			loadLazy();
		return be25enchora;
	}
	public void setBe25enchora(Time be25enchora)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25enchora,be25enchora))
			informeAlteracao(24);
		this.be25enchora = be25enchora;
	}
	public String getBe25encuser()
	{
		if(isLazy())
			loadLazy();
		return be25encuser;
	}
	public void setBe25encuser(String be25encuser)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25encuser,be25encuser))
			informeAlteracao(25);
		this.be25encuser = be25encuser;
	}
	public Long getBe25paradaini()
	{
		if(isLazy())
			loadLazy();
		return be25paradaini;
	}
	public void setBe25paradaini(Long be25paradaini)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25paradaini,be25paradaini))
			informeAlteracao(26);
		this.be25paradaini = be25paradaini;
	}
	public Long getBe25paradafim()
	{
		if(isLazy())
			loadLazy();
		return be25paradafim;
	}
	public void setBe25paradafim(Long be25paradafim)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25paradafim,be25paradafim))
			informeAlteracao(27);
		this.be25paradafim = be25paradafim;
	}
	public Integer getBe25scf()
	{
		if(isLazy())
			loadLazy();
		return be25scf;
	}
	public void setBe25scf(Integer be25scf)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25scf,be25scf))
			informeAlteracao(28);
		this.be25scf = be25scf;
	}
	public String getBe25du()
	{
		if(isLazy())
			loadLazy();
		return be25du;
	}
	public void setBe25du(String be25du)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25du,be25du))
			informeAlteracao(29);
		this.be25du = be25du;
	}
	public Integer getBe25nv()
	{
		if(isLazy())
			loadLazy();
		return be25nv;
	}
	public void setBe25nv(Integer be25nv)
	{
		if(isLazy())
			loadLazy();
		if(getValorId()!= null && !isEquals(this.be25nv,be25nv))
			informeAlteracao(30);
		this.be25nv = be25nv;
	}
	/**
	 * The first call on an unloaded set swaps the EmptySet marker for a set from the DAO, keyed by
	 * the child column be251os. Later calls return that same set.
	 */
	public Set<Be251> getBe251s() 
	{
		if(isLazy())
			loadLazy();
		if(be251s instanceof EmptySet)
			be251s = new EntidadeMultitecDAO().getSetLazy(this, "be251os", Be251.class);
		return be251s;
	}
	/**
	 * Replaces the set directly, with no lazy load and no change report.
	 */
	public void setBe251s(Set<Be251> be251s)
	{
		this.be251s = be251s;
	}
	public void addToBe251s(Be251 be251)
	{
		// A null child is ignored, so callers may pass the result of a lookup without checking it.
		if(be251 == null)
			return;
		if (isLazy()) loadLazy();
		
		// A set cleared to null through the setter is rebuilt empty here rather than failing on
		// add.
		if(be251s == null)
			be251s = new PersistSet<>(Be251.class);
		
		if(be251s instanceof EmptySet)
		{
			// While inLoadLazy is set, a fresh empty PersistSet is used instead of asking the DAO.
			// No query is then made in the middle of a load.
			if(inLoadLazy)
				be251s = new PersistSet<>(Be251.class);
			else
				be251s = new EntidadeMultitecDAO().getSetLazy(this, "be251os", Be251.class);
		}
		// The back-reference is set before the add, so the child already points at this parent
		// when it enters the set and when a cascade later saves it.
		be251.setBe25(this);
		be251s.add(be251);
	}
	/**
	 * Same pattern as getBe251s, using child column be252os.
	 */
	public Set<Be252> getBe252s() 
	{
		if(isLazy())
			loadLazy();
		
		if(be252s instanceof EmptySet)
			be252s = new EntidadeMultitecDAO().getSetLazy(this, "be252os", Be252.class);
		
		return be252s;
	}
	public void setBe252s(Set<Be252> be252s)
	{
		this.be252s = be252s;
	}
	/**
	 * Same rules as addToBe251s: null is ignored, a null set is rebuilt, and the EmptySet marker
	 * is replaced before adding.
	 */
	public void addToBe252s(Be252 be252)
	{
		if(be252 == null)
			return;
		if (isLazy()) loadLazy();
		
		if(be252s == null)
			be252s = new PersistSet<>(Be252.class);
		
		if(be252s instanceof EmptySet)
		{
			if(inLoadLazy)
				be252s = new PersistSet<>(Be252.class);
			else
				be252s = new EntidadeMultitecDAO().getSetLazy(this, "be252os", Be252.class);
		}
		// Links the child to this parent before it is stored, as addToBe251s does.
		be252.setBe25(this);
		be252s.add(be252);
	}
	//------------------------------------------------------------------------------
	@Override
	public void ormQueryCreate(IResultSetControl control, int faixaInicial) throws Exception
	{
		// faixaInicial is the column where this entity's block starts in the row. With
		// faixaInicial 5, be25id comes from column 5 and be25nv from column 34.
		be25id = control.getLong(faixaInicial + 0);
		be25versao = control.getInteger(faixaInicial + 1);
		// Related entities are created as lazy stubs from their ids alone. Their own data loads
		// only when one of their getters is first called.
		aa65 = new Aa65(control.getLong(faixaInicial + 2), true);
		be25num = control.getInteger(faixaInicial + 3);
		be25data = control.getDate(faixaInicial + 4);
		be25hora = control.getTime(faixaInicial + 5);
		be25descr = control.getString(faixaInicial + 6);
		be25tipo = control.getInteger(faixaInicial + 7);
		ab25 = new Ab25(control.getLong(faixaInicial + 8), true);
		be25origem = control.getString(faixaInicial + 9);
		// The column is read twice: once to test for null, once to build the stub.
		ab20 = control.getLong(faixaInicial + 10) == null ? null : new Ab20(control.getLong(faixaInicial + 10), true);
		ab36 = control.getLong(faixaInicial + 11) == null ? null : new Ab36(control.getLong(faixaInicial + 11), true);
		be25previni = control.getLong(faixaInicial + 12);
		be25prevfim = control.getLong(faixaInicial + 13);
		be25realini = control.getLong(faixaInicial + 14);
		be25realfim = control.getLong(faixaInicial + 15);
		be25servico = control.getDecimal(faixaInicial + 16);
		be25exec = control.getDecimal(faixaInicial + 17);
		be25insumo = control.getDecimal(faixaInicial + 18);
		be25equipamentos = control.getDecimal(faixaInicial + 19);
		be25despesas = control.getDecimal(faixaInicial + 20);
		be25obs = control.getString(faixaInicial + 21);
		be25encdata = control.getDate(faixaInicial + 22);
		be25enchora = control.getTime(faixaInicial + 23);
		be25encuser = control.getString(faixaInicial + 24);
		be25paradaini = control.getLong(faixaInicial + 25);
		be25paradafim = control.getLong(faixaInicial + 26);
		be25scf = control.getInteger(faixaInicial + 27);
		be25du = control.getString(faixaInicial + 28);
		be25nv = control.getInteger(faixaInicial + 29);
		
		// Custom columns follow the 30 fixed ones. With two custom fields and faixaInicial 0, they
		// are read from columns 30 and 31.
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if(customs != null)
		{
			for(int i = 0; i< customs.length;i++)
			{
				setCustomFieldValue(customs[i].getNome(), control.getObject(faixaInicial+30+i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	//------------------------------------------------------------------------------
	@Override
	public void validar() throws ValidacaoCadastroException
	{
	}
	//------------------------------------------------------------------------------
	private void loadLazy()
	{
		try
		{
			// Fetches a complete instance of the same runtime class by id. A null result raises an
			// exception inside the try, so the catch below wraps it again as the cause of "Erro ao
			// carregar registro Lazy.".
			EntidadeMultitec tmp = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if(tmp == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
			ormDuplicarLazy(tmp);
			// The lazy flag is cleared only after the copy succeeds. If the fetch or copy fails,
			// the instance stays lazy and the next access tries again.
			isLazy = false;
		}
		catch(Exception e)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	//------------------------------------------------------------------------------
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade)
	{
		// The cast requires the loaded instance to be a Be25. Fields are copied by reference, so
		// related entities, values and child sets are shared with the fetched instance.
		Be25 v = (Be25)entidade;
		be25id = v.be25id;
		be25versao = v.be25versao;
		aa65 = v.aa65;
		be25num = v.be25num;
		be25data = v.be25data;
		be25hora = v.be25hora;
		be25descr = v.be25descr;
		be25tipo = v.be25tipo;
		ab25 = v.ab25;
		be25origem = v.be25origem;
		ab20 = v.ab20;
		ab36 = v.ab36;
		be25previni = v.be25previni;
		be25prevfim = v.be25prevfim;
		be25realini = v.be25realini;
		be25realfim = v.be25realfim;
		be25servico = v.be25servico;
		be25exec = v.be25exec;
		be25insumo = v.be25insumo;
		be25equipamentos = v.be25equipamentos;
		be25despesas = v.be25despesas;
		be25obs = v.be25obs;
		be25encdata = v.be25encdata;
		be25enchora = v.be25enchora;
		be25encuser = v.be25encuser;
		be25paradaini = v.be25paradaini;
		be25paradafim = v.be25paradafim;
		be25scf = v.be25scf;
		be25du = v.be25du;
		be25nv = v.be25nv;
		
		// Child sets are copied as they are and may still be EmptySet markers, to be loaded later
		// by their getters.
		be251s = v.be251s;
		be252s = v.be252s;
		
		// Custom values are copied by name, with false passed as the third argument, as in
		// ormQueryCreate.
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if(customs != null)
		{
			for(int i = 0; i < customs.length;i++)
			{
				setCustomFieldValue(customs[i].getNome(), v.getCustomFieldValue(customs[i].getNome()), false);
			}
		}
	}
	//------------------------------------------------------------------------------
	@Override
	public Object[] ormGetValores()
	{
		// The array is sized from ormGetPropriedades, so it includes room for custom fields.
		// Values come from the getters, which forces a lazy load before anything is written.
		Object[] dados = new Object[ormGetPropriedades().length];
		dados[0] = getBe25id();
		dados[1] = getBe25versao();
		// Related entities are reduced to their ids. A stub built from a null column gives null
		// here.
		dados[2] = getAa65() == null ? null : getAa65().getValorId();
		dados[3] = getBe25num();
		// A java.util.Date is converted to java.sql.Date with the same milliseconds. Time values
		// are already java.sql.Time and pass through unchanged.
		dados[4] = getBe25data() == null ? null : new java.sql.Date(getBe25data().getTime());
		dados[5] = getBe25hora();
		dados[6] = getBe25descr();
		dados[7] = getBe25tipo();
		dados[8] = getAb25() == null ? null : getAb25().getValorId();
		dados[9] = getBe25origem();
		dados[10] = getAb20() == null ? null : getAb20().getValorId();
		dados[11] = getAb36() == null ? null : getAb36().getValorId();
		dados[12] = getBe25previni();
		dados[13] = getBe25prevfim();
		dados[14] = getBe25realini();
		dados[15] = getBe25realfim();
		dados[16] = getBe25servico();
		dados[17] = getBe25exec();
		dados[18] = getBe25insumo();
		dados[19] = getBe25equipamentos();
		dados[20] = getBe25despesas();
		dados[21] = getBe25obs();
		dados[22] = getBe25encdata() == null ? null : new java.sql.Date(getBe25encdata().getTime());
		dados[23] = getBe25enchora();
		dados[24] = getBe25encuser();
		dados[25] = getBe25paradaini();
		dados[26] = getBe25paradafim();
		dados[27] = getBe25scf();
		dados[28] = getBe25du();
		dados[29] = getBe25nv();
		
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if(customs != null)
		{
			for(int i = 0; i < customs.length;i++)
			{
				// Custom values go right after the fixed columns, in the same order ormQueryCreate
				// reads them.
				dados[30+i] = getCustomFieldValue(customs[i].getNome());
			}
		}
		return dados;
	}
	//------------------------------------------------------------------------------
	@Override
	public String getCampoId()
	{
		return "be25id";
	}
	//------------------------------------------------------------------------------
	@Override
	public Long getValorId()
	{
		// Returns the raw field, so calling it never triggers a lazy load. The setters rely on
		// this for their null-id check.
		return be25id;
	}
	//------------------------------------------------------------------------------
	@Override
	public void ormSetValorId(Long id)
	{
		be25id = id;
	}
	//------------------------------------------------------------------------------
	@Override
	public String ormGetCampoVersao()
	{
		return "be25versao";
	}
	//------------------------------------------------------------------------------
	@Override
	public void ormSetValorVersao(int versao)
	{
		// Goes through the public setter, so version changes follow the same lazy-load and
		// change-report rules as other columns.
		setBe25versao(versao);
	}
	//------------------------------------------------------------------------------
	@Override
	public int ormGetValorVersao()
	{
		// Reads the field directly, without a lazy load, and unboxes it. A non-lazy instance holds
		// the 1 set by the constructor until a load or a setter changes it.
		return be25versao;
	}
	//------------------------------------------------------------------------------
	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		// When custom fields exist, an array combining them with the fixed columns is returned.
		// Otherwise the shared fixed array is returned.
		PropriedadeCustom[] customs = super.getCustomFields(getClass());
		if(customs != null)
			return criaPropriedadesAgrupadas(propriedades);
		
		return propriedades;
	}
	//------------------------------------------------------------------------------
	@Override
	public String ormGetSequenceName()
	{
		// Sequence name that persistence code uses to draw a new id.
		return "be_sequence";
	}
	//------------------------------------------------------------------------------
	
		
	//--------------------------- RELACIONAMENTOS ----------------------------------
	
	/**
	 * @return o próprio indexField
	 */
	@Override
	public int ormGetIndexId(int indexField){
		// The index is returned unchanged: an input of 7 yields 7.
		int iDefault=0;
		iDefault+=indexField; //auto index;
		return iDefault;
	}
	/**
	* Monta a lista de relacionamentos, guardada em joins na primeira consulta.
	* @see sam.types.Relacionamento
	*/
	private List<Relacionamento> criaRelacionamentos(){
		// Capacity 6 matches the six relationships added below.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(6);
			try
			{
				// This first instance is replaced on the next line before it is used.
				Relacionamento rel = new Relacionamento();
				rel = new Relacionamento();
				rel.setJoinName("aa65");
				rel.setEntidadeDoParametro(new Aa65());
				// colunaObjeto names this entity's column, colunaParametro names the related
				// entity's column, and setMetodo is the setter called reflectively to attach the
				// related entity.
				rel.setColunaObjeto("be25empresa");
				rel.setColunaParametro("aa65id");
				rel.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
				lista.add(rel);
				
				rel = new Relacionamento();
				rel.setJoinName("ab25");
				rel.setEntidadeDoParametro(new Ab25());
				rel.setColunaObjeto("be25bem");
				rel.setColunaParametro("ab25id");
				rel.setMetodo(getClass().getMethod("setAb25", Ab25Base.class));
				lista.add(rel);
				
				rel = new Relacionamento();
				rel.setJoinName("ab20");
				rel.setEntidadeDoParametro(new Ab20());
				rel.setColunaObjeto("be25cc");
				rel.setColunaParametro("ab20id");
				rel.setMetodo(getClass().getMethod("setAb20", Ab20Base.class));
				lista.add(rel);
				
				rel = new Relacionamento();
				rel.setJoinName("ab36");
				rel.setEntidadeDoParametro(new Ab36());
				rel.setColunaObjeto("be25un");
				rel.setColunaParametro("ab36id");
				rel.setMetodo(getClass().getMethod("setAb36", Ab36Base.class));
				lista.add(rel);

				rel = new Relacionamento();
				rel.setJoinName("be251s");
				// Child relationships are marked cascade and joined from this entity's be25id to
				// the child's be251os column. The add method is looked up by the child's runtime
				// class.
				rel.setCascadeJoin(true);
				rel.setEntidadeDoParametro(new Be251());
				rel.setColunaObjeto("be25id");
				rel.setColunaParametro("be251os");
				rel.setMetodo(getClass().getMethod("addToBe251s", rel.getEntidadeDoParametro().getClass()));
				lista.add(rel);

				rel = new Relacionamento();
				rel.setJoinName("be252s");
				rel.setCascadeJoin(true);
				rel.setEntidadeDoParametro(new Be252());
				rel.setColunaObjeto("be25id");
				rel.setColunaParametro("be252os");
				rel.setMetodo(getClass().getMethod("addToBe252s", rel.getEntidadeDoParametro().getClass()));
				lista.add(rel);

				// Wrapped as unmodifiable, so the list cached in joins cannot be changed by
				// callers.
				return Collections.unmodifiableList(lista);
			}
			catch (Exception e)
			{
				// A failed reflective lookup, such as a renamed setter, surfaces here wrapped with
				// this message.
				throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
			}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		// Built on first use and cached for the life of the instance. The same check appears in
		// ormGetRelacionamentoByName and ormGetRelacionamentosCascade.
		if(joins == null){
			joins = criaRelacionamentos();
		}
		return joins;
	}

	//--------------------------- CASCADE ----------------------------------	
	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		// Only child sets that were loaded, replaced or added to are included. Sets still holding
		// the EmptySet marker are skipped, so untouched children are not cascaded.
		List<Collection> cascade = new ArrayList<>();
		if(!(be251s instanceof EmptySet))
			cascade.add(be251s);
		if(!(be252s instanceof EmptySet))
			cascade.add(be252s);
		return cascade;
	}
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception
	{
		if(joins == null){
			joins = criaRelacionamentos();
		}
		for(Relacionamento rel: joins){
	      // Names match case-insensitively: "AA65" finds the aa65 join. An unknown name returns
	      // null.
	      if(rel.getJoinName().equalsIgnoreCase(nome)){
	    	  return rel;
	      }
		}
		return null;
	}
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if(joins == null){
			joins = criaRelacionamentos();
		}
		List<Relacionamento> lista = new ArrayList<>();
		for(Relacionamento rel: joins)
		{
			// Builds a new list on each call. Of the six relationships, only be251s and be252s
			// carry the cascade flag.
			if(rel.isCascadeJoin())
				 lista.add(rel);
		}
		return lista;
	}
	//------------------------------------------------------------------------------

	//------------------------------------------------------------------------------
	@Override
	public boolean equals(Object obj)
	{
		// Equality uses only the aa65 id and be25num, not be25id. Two instances with aa65 id 3 and
		// be25num 12 are equal even when their be25id values differ.
		if(isLazy())
			loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		// The runtime class must match exactly, so instances of different subclasses are never
		// equal.
		if (getClass() != obj.getClass())
			return false;

		// The other side is read through its getters, so a lazy other instance is loaded before
		// comparing. This side is read through its fields, already loaded above.
		final Be25 other = (Be25) obj;
		if (this.aa65 == null)
		{
			if (other.getAa65() != null)
				return false;
		}
		else if (other.getAa65() == null)
			return false;
		else if (this.aa65.getValorId() == null)
		{
	        if (other.getAa65().getValorId() != null)
	          return false;
		}
	    else if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))
			return false;
		if (this.be25num == null)
		{
	        if (other.getBe25num() != null)
	          return false;
		}
		else if (!this.be25num.equals(other.getBe25num()))
			return false;
		return true;
	}
	//------------------------------------------------------------------------------
	@Override
	public int hashCode()
	{
		if(isLazy())
			loadLazy();
		// The hash is built from the same two values as equals, keeping the two consistent. aa65
		// id 3 with be25num 12 hashes the string "312", and a null part contributes "".
		StringBuffer retorno = new StringBuffer("");
		retorno.append(((this.aa65==null || this.aa65.getValorId()==null)?"":this.aa65.getValorId()));
		retorno.append((this.be25num==null)?"":this.be25num);

	    return retorno.toString().hashCode();
	}
	//------------------------------------------------------------------------------
	@Override
	public String toString()
	{
		if(isLazy())
			loadLazy();
		int i = 0;
		StringBuilder builder = new StringBuilder();
		// Names are paired with values by position, and only the fixed columns are printed,
		// because the loop walks propriedades rather than the combined array. Output looks like
		// "be25id=10;be25versao=1;…".
		Object valor[] = ormGetValores();
		for(PropriedadeVO prop: propriedades)
		{
			if(i != 0)
				builder.append(";");
			builder.append(prop.getNome()).append("=").append(valor[i]);
			i++;
		}
		return builder.toString();
	}
	//------------------------------------------------------------------------------
}
