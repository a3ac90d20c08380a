/*
 * Maps one row of eight columns (an id, a version, a foreign key, three dates and two text values)
 * to an entity whose ab510item column becomes an Ab50 reference that carries only its id and loads
 * later. A lazy instance fills itself through EntidadeMultitecDAO when any getter or setter other
 * than the id accessors runs, or when equals, hashCode or toString runs. Setters on a row that
 * already has an id report changes through informeAlteracao. Equality and hashing use only the
 * Ab50 id, ab510data and ab510campo. The propriedades order fixes the column offsets, the value
 * slots and the change numbers together.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab50;
import cadastro.Ab510;

public abstract class Ab510Base extends EntidadeMultitec
{
	/**
	 * Cache of the single-entry relationship list, built on first use and shared by the lookup
	 * methods.
	 */
	private List<Relacionamento> joins;
	/**
	 * Index n here matches column offset n in ormQueryCreate, slot n in ormGetValores and
	 * informeAlteracao(n + 1); custom fields take the positions after these eight.
	 */
	PropriedadeVO propriedades[] = {
		new PropriedadeVO("ab510id", java.sql.Types.BIGINT),
		new PropriedadeVO("ab510versao", java.sql.Types.INTEGER),
		new PropriedadeVO("ab510item", java.sql.Types.BIGINT),
		new PropriedadeVO("ab510data", java.sql.Types.DATE),
		new PropriedadeVO("ab510campo", java.sql.Types.VARCHAR),
		new PropriedadeVO("ab510conteudoant", java.sql.Types.VARCHAR),
		new PropriedadeVO("ab510dtefdicms", java.sql.Types.DATE),
		new PropriedadeVO("ab510dtefdcontrib", java.sql.Types.DATE)
	};

	protected Long ab510id;
	protected Integer ab510versao;
	protected Ab50 ab50;
	protected Date ab510data;
	protected String ab510campo;
	protected String ab510conteudoant;
	protected Date ab510dtefdicms;
	protected Date ab510dtefdcontrib;
	

	/**
	 * Only the id is set and the version starts at 1; a lazy instance keeps every other field null
	 * until loadLazy runs.
	 */
	public Ab510Base(Long ab510id, boolean lazy)
	{
		super(lazy);
		this.ab510id = ab510id;
		this.ab510versao = 1;
	}

	/**
	 * Skips loadLazy, because the id is known without loading; setAb510id also neither loads nor
	 * reports a change.
	 */
	public Long getAb510id()
	{
		return ab510id;
	}

	public void setAb510id(Long ab510id)
	{
		this.ab510id = ab510id;
	}

	public Integer getAb510versao()
	{
		if (isLazy())
			loadLazy();
		return ab510versao;
	}

	/**
	 * A change is reported only when the row has an id and isEquals finds the values different; 2
	 * is this column's one-based position in propriedades.
	 */
	public void setAb510versao(Integer ab510versao)
	{
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab510versao, ab510versao))
			informeAlteracao(2);
		this.ab510versao = ab510versao;
	}

	public Ab50 getAb50()
	{
		if (isLazy())
			loadLazy();
		return ab50;
	}

	/**
	 * Takes the base type so criaRelacionamentos can find it by Ab50Base.class; the cast throws
	 * ClassCastException for any other Ab50Base subtype.
	 */
	public void setAb50(Ab50Base ab50)
	{
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab50, ab50))
			informeAlteracao(3);
		this.ab50 = (Ab50) ab50;
	}

	public Date getAb510data()
	{
		if (isLazy())
			loadLazy();
		return ab510data;
	}

	/**
	 * ab510data is one of the three fields used by equals and hashCode, so changing it while the
	 * instance is a HashSet element or HashMap key leaves it filed under its old hash.
	 */
	public void setAb510data(Date ab510data)
	{
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab510data, ab510data))
			informeAlteracao(4);
		this.ab510data = ab510data;
	}

	public String getAb510campo()
	{
		if (isLazy())
			loadLazy();
		return ab510campo;
	}

	/**
	 * ab510campo also feeds equals and hashCode, with the same risk of stranding a stored instance
	 * under its old hash.
	 */
	public void setAb510campo(String ab510campo)
	{
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab510campo, ab510campo))
			informeAlteracao(5);
		this.ab510campo = ab510campo;
	}

	public String getAb510conteudoant()
	{
		if (isLazy())
			loadLazy();
		return ab510conteudoant;
	}

	public void setAb510conteudoant(String ab510conteudoant)
	{
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab510conteudoant, ab510conteudoant))
			informeAlteracao(6);
		this.ab510conteudoant = ab510conteudoant;
	}

	public Date getAb510dtefdicms()
	{
		if (isLazy())
			loadLazy();
		return ab510dtefdicms;
	}

	public void setAb510dtefdicms(Date ab510dtefdicms)
	{
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab510dtefdicms, ab510dtefdicms))
			informeAlteracao(7);
		this.ab510dtefdicms = ab510dtefdicms;
	}

	public Date getAb510dtefdcontrib()
	{
		if (isLazy())
			loadLazy();
		return ab510dtefdcontrib;
	}

	public void setAb510dtefdcontrib(Date ab510dtefdcontrib)
	{
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab510dtefdcontrib, ab510dtefdcontrib))
			informeAlteracao(8);
		this.ab510dtefdcontrib = ab510dtefdcontrib;
	}


	/**
	 * Reads one row from colunaInicial onward. For example, with colunaInicial 1 the id comes from
	 * column 1, ab510dtefdcontrib from column 8 and custom fields from column 9. ab50 is always
	 * wrapped, which is why equals and hashCode also handle a reference whose id is null.
	 */
	public void ormQueryCreate(IResultSetControl rs, int colunaInicial)  throws Exception
	{		
		this.ab510id = rs.getLong(colunaInicial + 0);
		this.ab510versao = rs.getInteger(colunaInicial + 1);
		this.ab50 = new Ab50(rs.getLong(colunaInicial + 2), true);
		this.ab510data = rs.getDate(colunaInicial + 3);
		this.ab510campo = rs.getString(colunaInicial + 4);
		this.ab510conteudoant = rs.getString(colunaInicial + 5);
		this.ab510dtefdicms = rs.getDate(colunaInicial + 6);
		this.ab510dtefdcontrib = rs.getDate(colunaInicial + 7);

		
		// Atribui propriedades para os campos customizados //
		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		// Custom columns follow the eight fixed ones, one per PropriedadeCustom in array order.
		if (pc != null)
			for (int i = 0; i < pc.length; i++)
				setCustomFieldValue(pc[i].getNome(), rs.getObject(colunaInicial + 8 + i, MultiSQLType.NO_TYPED), false);
		
	}


	/**
	 * Looks up a full copy by class and id and copies it in. A missing row and any other failure
	 * both surface as MultitecRuntimeException, with the not-found exception wrapped as the cause.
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
			// the next accessor retries.
			isLazy = false;
		}
		catch(Exception ex)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}

	}

	/**
	 * The argument must be an Ab510, or the casts throw ClassCastException. Fields are assigned
	 * directly, so no change is reported.
	 */
	public void ormDuplicarLazy(@SuppressWarnings("rawtypes") EntidadeMultitec e)
	{
		this.ab510id = ((Ab510)e).ab510id;
		this.ab510versao = ((Ab510)e).ab510versao;
		this.ab50 = ((Ab510)e).ab50;
		this.ab510data = ((Ab510)e).ab510data;
		this.ab510campo = ((Ab510)e).ab510campo;
		this.ab510conteudoant = ((Ab510)e).ab510conteudoant;
		this.ab510dtefdicms = ((Ab510)e).ab510dtefdicms;
		this.ab510dtefdcontrib = ((Ab510)e).ab510dtefdcontrib;

		
		// Atribui propriedades para os campos customizados //
		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if (pc != null)
			for (int i = 0; i < pc.length; i++)
				setCustomFieldValue(pc[i].getNome(), e.getCustomFieldValue(pc[i].getNome()), false);
	}

 
	/**
	 * Builds values in propriedades order with the reference replaced by its id. The array holds
	 * slots 8 onward only when custom fields exist.
	 */
	public Object[] ormGetValores()
	{
		Object[] valores = new Object[ormGetPropriedades().length];

		valores[0] = getAb510id();
		valores[1] = getAb510versao();
		valores[2] = getAb50() == null ? null : getAb50().getValorId();
		// Dates go out as java.sql.Date with the same millisecond value, matching the DATE type
		// declared in propriedades.
		valores[3] = getAb510data() == null ? null : new java.sql.Date(getAb510data().getTime());
		valores[4] = getAb510campo();
		valores[5] = getAb510conteudoant();
		valores[6] = getAb510dtefdicms() == null ? null : new java.sql.Date(getAb510dtefdicms().getTime());
		valores[7] = getAb510dtefdcontrib() == null ? null : new java.sql.Date(getAb510dtefdcontrib().getTime());
				
		// Insere os valor de campos customizados //
		PropriedadeCustom[] pc = super.getCustomFields(this.getClass());
		if (pc != null)
			for (int i = 0; i < pc.length; i++)
				valores[8 + i] = getCustomFieldValue(pc[i].getNome());

		return valores;
	}

	public String getCampoId()
	{
		return "ab510id";
	}

	public Long getValorId()
	{
		return ab510id;
	}
	
	public void ormSetValorId(Long id)
	{
		this.ab510id = id;
	}

	public String ormGetCampoVersao()
	{
		return "ab510versao";
	}

	/**
	 * Goes through the setter, so the instance loads and the change is reported.
	 */
	public void ormSetValorVersao(int ormversao)
	{
		this.setAb510versao(ormversao);
	}

	/**
	 * Reads the field without loading, so a never-loaded lazy instance returns the constructor's
	 * 1.
	 */
	public int ormGetValorVersao()
	{
		return this.ab510versao;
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
	 * The id is the first column, so its index equals the start column.
	 */
	public int ormGetIndexId(int colunaInicial)
	{
		int ind = 0;
		return ind + colunaInicial;
	}

	/**
	 * Builds one join from ab510item to ab50id, with setAb50 found by reflection; a missing setter
	 * becomes a RuntimeException, and the list is read-only.
	 */
	private List<Relacionamento> criaRelacionamentos()
	{
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(1);
		try
		{
			Relacionamento join = new Relacionamento();

			join = new Relacionamento();
			join.setJoinName("ab50");
			join.setEntidadeDoParametro(new Ab50());
			join.setColunaObjeto("ab510item");
			join.setColunaParametro("ab50id");
			join.setMetodo(this.getClass().getMethod("setAb50", Ab50Base.class));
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
   * Matches without regard to case, so "AB50" finds the ab50 join; any other name, or null, yields
   * null.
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
   * Builds a new list on each call holding only joins flagged by isCascadeJoin, leaving the cached
   * list untouched.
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
  	 * Compares only the Ab50 id, ab510data and ab510campo and ignores the id, the version and the
  	 * other columns. For example, two rows with Ab50 id 42, the same date and campo "X" are equal
  	 * whatever their ab510id.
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
		Ab510 other = (Ab510) obj;
		// Os getters do outro objeto carregam seus dados caso ele seja lazy. //
		if (this.ab50 == null) {
			if (other.getAb50() != null) {
				return false;
			}
		} else {
			if (other.getAb50() == null) {
				return false;
			} else {
				if (this.ab50.getValorId() == null) {
					if (other.getAb50().getValorId() != null) {
						return false;
					}
				} else if (!this.ab50.getValorId().equals(other.getAb50().getValorId())) {
					return false;
				}
			}
		}
		// Date.equals compares milliseconds, so the same day at different times of day compares
		// unequal.
		if (this.ab510data == null) {
			if (other.getAb510data() != null) {
				return false;
			}
		} else if (!this.ab510data.equals(other.getAb510data())) {
			return false;
		}
		if (this.ab510campo == null) {
			if (other.getAb510campo() != null) {
				return false;
			}
		} else if (!this.ab510campo.equals(other.getAb510campo())) {
			return false;
		}
		return true;
  	}

  
  	/**
  	 * Hashes a string joining the three fields equals compares, writing each null as an empty
  	 * string, so equal objects get equal hashes. For example, Ab50 id 42, no date and campo "X"
  	 * hash the string "42X".
  	 */
  	public int hashCode()
  	{
  		if (this.isLazy())
  			loadLazy();

  		StringBuffer sb = new StringBuffer("");
		sb.append(ab50 == null || ab50.getValorId() == null ? "" : ab50.getValorId());
		sb.append(ab510data == null ? "" : ab510data);
		sb.append(ab510campo == null ? "" : ab510campo);

		return sb.toString().hashCode();
  	}
  
  	
	/**
	 * Joins name=value pairs with ';' over the fixed propriedades only, so custom fields are left
	 * out and the reference prints as its id.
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
