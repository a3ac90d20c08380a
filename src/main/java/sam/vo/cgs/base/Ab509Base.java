/*
 * Maps one row of seven columns to an entity whose three foreign-key columns become references to
 * Ab50, Aa29 and Ab80 instances that carry only their ids and load later. An instance built with
 * lazy set stays empty until a getter or setter other than the id accessors, or equals, hashCode
 * or toString, runs loadLazy; loadLazy fetches a full copy through EntidadeMultitecDAO and copies
 * it in with ormDuplicarLazy. Setters on a row that already has an id report each real change
 * through informeAlteracao. The order of propriedades fixes the column offsets in ormQueryCreate,
 * the slots in ormGetValores and the numbers passed to informeAlteracao, so all three must change
 * together.
 */
package sam.vo.cgs.base;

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
import sam.vo.cadastro.Aa29;
import sam.vo.cas.base.Aa29Base;
import cadastro.Ab50;
import cadastro.Ab509;
import cadastro.Ab80;

public abstract class Ab509Base extends EntidadeMultitec
{
	/**
	 * Cache of the relationship list, built on first use by criaRelacionamentos and shared by the
	 * three lookup methods below.
	 */
	private List<Relacionamento> joins;
	/**
	 * Index n here matches column offset n in ormQueryCreate, slot n in ormGetValores and
	 * informeAlteracao(n + 1) in the setters; custom fields, when present, take the positions
	 * after these seven.
	 */
	PropriedadeVO propriedades[] = {
		new PropriedadeVO("ab509id", java.sql.Types.BIGINT),
		new PropriedadeVO("ab509versao", java.sql.Types.INTEGER),
		new PropriedadeVO("ab509item", java.sql.Types.BIGINT),
		new PropriedadeVO("ab509entsce", java.sql.Types.INTEGER),
		new PropriedadeVO("ab509espec", java.sql.Types.BIGINT),
		new PropriedadeVO("ab509ent", java.sql.Types.BIGINT),
		new PropriedadeVO("ab509cq", java.sql.Types.INTEGER)
	};

	protected Long ab509id;
	protected Integer ab509versao;
	/**
	 * Holds the ab509item column as a reference; ormQueryCreate fills it with a lazy instance that
	 * carries only the id.
	 */
	protected Ab50 ab50;
	protected Integer ab509entsce;
	protected Aa29 aa29;
	protected Ab80 ab80;
	protected Integer ab509cq;
	

	/**
	 * Only the id is set and the version starts at 1, even for a lazy instance; every other field
	 * stays null until loadLazy or ormQueryCreate fills it.
	 */
	public Ab509Base(Long ab509id, boolean lazy)
	{
		super(lazy);
		this.ab509id = ab509id;
		this.ab509versao = 1;
	}

	/**
	 * Reads the field without loadLazy, since a lazy instance already knows its id; setAb509id
	 * likewise neither loads nor reports a change.
	 */
	public Long getAb509id()
	{
		return ab509id;
	}

	public void setAb509id(Long ab509id)
	{
		this.ab509id = ab509id;
	}

	public Integer getAb509versao()
	{
		if (isLazy())
			loadLazy();
		return ab509versao;
	}

	/**
	 * Loads first so the comparison sees the stored value. A change is reported only when the row
	 * has an id and isEquals finds the values different; 2 is this column's one-based position in
	 * propriedades.
	 */
	public void setAb509versao(Integer ab509versao)
	{
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab509versao, ab509versao))
			informeAlteracao(2);
		this.ab509versao = ab509versao;
	}

	public Ab50 getAb50()
	{
		if (isLazy())
			loadLazy();
		return ab50;
	}

	/**
	 * Takes the base type so the reflective lookup in criaRelacionamentos finds it by
	 * Ab50Base.class; the cast to Ab50 throws ClassCastException for any other Ab50Base subtype.
	 */
	public void setAb50(Ab50Base ab50)
	{
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab50, ab50))
			informeAlteracao(3);
		this.ab50 = (Ab50) ab50;
	}

	public Integer getAb509entsce()
	{
		if (isLazy())
			loadLazy();
		return ab509entsce;
	}

	public void setAb509entsce(Integer ab509entsce)
	{
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab509entsce, ab509entsce))
			informeAlteracao(4);
		this.ab509entsce = ab509entsce;
	}

	public Aa29 getAa29()
	{
		if (isLazy())
			loadLazy();
		return aa29;
	}

	public void setAa29(Aa29Base aa29)
	{
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.aa29, aa29))
			informeAlteracao(5);
		this.aa29 = (Aa29) aa29;
	}

	public Ab80 getAb80()
	{
		if (isLazy())
			loadLazy();
		return ab80;
	}

	public void setAb80(Ab80Base ab80)
	{
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab80, ab80))
			informeAlteracao(6);
		this.ab80 = (Ab80) ab80;
	}

	public Integer getAb509cq()
	{
		if (isLazy())
			loadLazy();
		return ab509cq;
	}

	public void setAb509cq(Integer ab509cq)
	{
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab509cq, ab509cq))
			informeAlteracao(7);
		this.ab509cq = ab509cq;
	}


	/**
	 * Reads one row from colunaInicial onward in propriedades order. For example, with
	 * colunaInicial 1, ab509id comes from column 1, ab509cq from column 7 and the first custom
	 * field from column 8.
	 */
	public void ormQueryCreate(IResultSetControl rs, int colunaInicial)  throws Exception
	{		
		this.ab509id = rs.getLong(colunaInicial + 0);
		this.ab509versao = rs.getInteger(colunaInicial + 1);
		this.ab50 = new Ab50(rs.getLong(colunaInicial + 2), true);
		this.ab509entsce = rs.getInteger(colunaInicial + 3);
		this.aa29 = new Aa29(rs.getLong(colunaInicial + 4), true);
		// Unlike ab50 and aa29, a null ab509ent column leaves ab80 null instead of wrapping the
		// value in a lazy reference.
		this.ab80 = rs.getLong(colunaInicial + 5) == null ? null : new Ab80(rs.getLong(colunaInicial + 5), true);
		this.ab509cq = rs.getInteger(colunaInicial + 6);

		
		// Atribui propriedades para os campos customizados //
		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		// Custom columns follow the seven fixed ones, one per PropriedadeCustom in array order.
		if (pc != null)
			for (int i = 0; i < pc.length; i++)
				setCustomFieldValue(pc[i].getNome(), rs.getObject(colunaInicial + 7 + i, MultiSQLType.NO_TYPED), false);
		
	}


	/**
	 * Looks up a full copy by class and id, then copies it into this instance. A missing row and
	 * any other failure both surface as MultitecRuntimeException, and the not-found exception ends
	 * up wrapped as the cause.
	 */
	@SuppressWarnings("deprecation")
	private void loadLazy()
	{
		try
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec e = dao.getInstancia(this.getClass(), getValorId());
			if (e == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");

			// Duplica estes dados na entidade atual para retirar a condição de carregamento Lazy //
			ormDuplicarLazy(e);
			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
			// the next accessor tries again.
			isLazy = false;
		}
		catch(Exception ex)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}

	}

	/**
	 * The argument must be an Ab509, or the casts throw ClassCastException. Fields are assigned
	 * directly, so no change is reported.
	 */
	public void ormDuplicarLazy(@SuppressWarnings("rawtypes") EntidadeMultitec e)
	{
		this.ab509id = ((Ab509)e).ab509id;
		this.ab509versao = ((Ab509)e).ab509versao;
		this.ab50 = ((Ab509)e).ab50;
		this.ab509entsce = ((Ab509)e).ab509entsce;
		this.aa29 = ((Ab509)e).aa29;
		this.ab80 = ((Ab509)e).ab80;
		this.ab509cq = ((Ab509)e).ab509cq;

		
		// Atribui propriedades para os campos customizados //
		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if (pc != null)
			for (int i = 0; i < pc.length; i++)
				setCustomFieldValue(pc[i].getNome(), e.getCustomFieldValue(pc[i].getNome()), false);
	}

 
	/**
	 * Builds the values in propriedades order, replacing each reference with its id; the getters
	 * load a lazy instance first. The array length comes from ormGetPropriedades, so slots 7
	 * onward exist only when there are custom fields.
	 */
	public Object[] ormGetValores()
	{
		Object[] valores = new Object[ormGetPropriedades().length];

		valores[0] = getAb509id();
		valores[1] = getAb509versao();
		valores[2] = getAb50() == null ? null : getAb50().getValorId();
		valores[3] = getAb509entsce();
		valores[4] = getAa29() == null ? null : getAa29().getValorId();
		valores[5] = getAb80() == null ? null : getAb80().getValorId();
		valores[6] = getAb509cq();
				
		// Insere os valor de campos customizados //
		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if (pc != null)
			for (int i = 0; i < pc.length; i++)
				valores[7 + i] = getCustomFieldValue(pc[i].getNome());

		return valores;
	}

	public String getCampoId()
	{
		return "ab509id";
	}

	public Long getValorId()
	{
		return ab509id;
	}
	
	public void ormSetValorId(Long id)
	{
		this.ab509id = id;
	}

	public String ormGetCampoVersao()
	{
		return "ab509versao";
	}

	/**
	 * Goes through the setter, so the instance is loaded and the change is reported like any other
	 * edit.
	 */
	public void ormSetValorVersao(int ormversao)
	{
		this.setAb509versao(ormversao);
	}

	/**
	 * Reads the field without loading, so a lazy instance that was never loaded returns the
	 * constructor's 1.
	 */
	public int ormGetValorVersao()
	{
		return this.ab509versao;
	}

	public PropriedadeVO[] ormGetPropriedades()
	{
		// Se houver campos customizados estes deverão ser incluídos na lista de propriedades //
		if (super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}

	public String ormGetSequenceName()
	{
		return "ab_sequence";
	}

	/**
	 * The id is the first column (offset 0), so its index is the start column itself.
	 */
	public int ormGetIndexId(int colunaInicial)
	{
		int ind = 0;
		return ind + colunaInicial;
	}

	/**
	 * Each join links a local column to the referenced id column and holds the setter, found by
	 * reflection, that fills the reference. A missing setter becomes a RuntimeException, and the
	 * returned list is read-only.
	 */
	private List<Relacionamento> criaRelacionamentos()
	{
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(3);
		try
		{
			Relacionamento join = new Relacionamento();

			join = new Relacionamento();
			join.setJoinName("ab50");
			join.setEntidadeDoParametro(new Ab50());
			join.setColunaObjeto("ab509item");
			join.setColunaParametro("ab50id");
			join.setMetodo(this.getClass().getMethod("setAb50", Ab50Base.class));
			relacionamentos.add(join);

			join = new Relacionamento();
			join.setJoinName("aa29");
			join.setEntidadeDoParametro(new Aa29());
			join.setColunaObjeto("ab509espec");
			join.setColunaParametro("aa29id");
			join.setMetodo(this.getClass().getMethod("setAa29", Aa29Base.class));
			relacionamentos.add(join);

			join = new Relacionamento();
			join.setJoinName("ab80");
			join.setEntidadeDoParametro(new Ab80());
			join.setColunaObjeto("ab509ent");
			join.setColunaParametro("ab80id");
			join.setMetodo(this.getClass().getMethod("setAb80", Ab80Base.class));
			relacionamentos.add(join);
			
			return Collections.unmodifiableList(relacionamentos);
		}
		catch(Exception ex)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
	}

	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if (joins == null)
			joins = criaRelacionamentos();
		return joins;
	}

	/**
	 * Returns null rather than an empty list, so callers must check for it.
	 */
	public List<Collection> ormGetRegistrosCascade()
	{
		return null;
	}

  /**
   * Matches join names without regard to case, so "AB80" finds the ab80 join; an unknown name or
   * null yields null.
   */
  public Relacionamento ormGetRelacionamentoByName(String campoJoin) throws Exception
	{
		if (joins == null)
			joins = criaRelacionamentos();

		for(Relacionamento r : joins)
		{
			if (r.getJoinName().equalsIgnoreCase(campoJoin))
				return r;
		}

		return null;
	}

  /**
   * Builds a new list on each call holding only joins flagged by isCascadeJoin, so callers can
   * change it without touching the cached list.
   */
  @SuppressWarnings("unchecked")
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if (joins == null)
			joins = criaRelacionamentos();

		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for(Relacionamento r : joins)
		{
			if (r.isCascadeJoin())
				lista.add(r);
		}

		return lista;
	}


  	/**
  	 * Loads this instance first. After the null and class checks every remaining object yields
  	 * false, so only the same instance compares equal.
  	 */
  	public boolean equals(Object obj)
  	{
		if (this.isLazy())
			loadLazy();
  		
  		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		return false;
  	}

  
  	/**
  	 * Loads first, then uses the inherited hash.
  	 */
  	public int hashCode()
  	{
  		if (this.isLazy())
  			loadLazy();

		return super.hashCode();
  	}
  
  	
	/**
	 * Joins name=value pairs with ';', for example ab509id=10;ab509versao=1;ab509item=5.
	 * References print as ids, and custom fields are left out because only the fixed propriedades
	 * are walked.
	 */
	public String toString()
	{
		if (this.isLazy())
			loadLazy();

		boolean prim = true;
		int i = 0;

		StringBuilder sb = new StringBuilder();
		Object[] valor = ormGetValores();
		
		for(PropriedadeVO p : this.propriedades)
		{
			if (!prim)
				sb.append(";");
			prim = false;

			sb.append(p.getNome()).append("=").append(valor[i++]);
		}
		return sb.toString();
	}

	public void validar() throws ValidacaoCadastroException
	{

		
	}


}
