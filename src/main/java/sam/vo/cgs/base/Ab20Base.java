/*
 * Abstract base entity that maps a fourteen-column record into typed fields and back, and lazily
 * loads its own contents by id when first touched. The `propriedades` order is the shared
 * contract: `ormQueryCreate` reads result-set columns in that order, `ormGetValores` writes values
 * in that order, and each setter reports a change using that column's one-based position. Getters,
 * setters, `equals`, `hashCode` and `toString` call `loadLazy` first when the entity is lazy; it
 * fetches the full row through `EntidadeMultitecDAO` and copies it in with `ormDuplicarLazy`. Two
 * joins link the `ab20empresa` column to `Aa65` and the `ab20ccsup` column to a parent `Ab20`.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab20;

public abstract class Ab20Base extends EntidadeMultitec
{
	
	/**
	 * Column list whose order must match the read sequence in `ormQueryCreate` and the write
	 * sequence in `ormGetValores`. A column's zero-based index plus one is the number its setter
	 * passes to `informeAlteracao`. For example, `ab20nome` sits at index 4 and reports 5.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]
	{
			// ----- campos padrão
			new PropriedadeVO("ab20id",		Types.BIGINT),
			new PropriedadeVO("ab20versao",		Types.INTEGER),

			// ----- campos gerais
			new PropriedadeVO("ab20empresa",	Types.BIGINT),
			new PropriedadeVO("ab20codigo",		Types.VARCHAR),
			new PropriedadeVO("ab20nome",	Types.VARCHAR),
			new PropriedadeVO("ab20ccsup",		Types.BIGINT),
			new PropriedadeVO("ab20tipo",	Types.INTEGER),
			new PropriedadeVO("ab20sco",	Types.INTEGER),
			new PropriedadeVO("ab20obs",		Types.VARCHAR),
			new PropriedadeVO("ab20esdti",		Types.DATE),
			new PropriedadeVO("ab20di",		Types.DATE),
			new PropriedadeVO("ab20du",	Types.VARCHAR),
			new PropriedadeVO("ab20nv",		Types.INTEGER),
			new PropriedadeVO("ab20tipolot",	Types.VARCHAR)
	};	

	
	/**
	 * Only the id is stored here, and the version starts at 1. When `lazy` is true, the other
	 * fields stay empty until the first accessor triggers `loadLazy`.
	 */
	public Ab20Base(Long id, boolean lazy)
	{
		super(lazy);
		this.ab20id = id;
		this.ab20versao = 1;
		
	}
	
	

	
	
	/**
	 * Built once, on first use, by any of the three relationship lookups, and then reused as an
	 * unmodifiable list.
	 */
	private List<Relacionamento> joins;
	/*------------------------------------------------------------------------------------------------------
	 * 
	 * II. Parametros
	 */
	protected Long ab20id;
	protected Integer ab20versao;
	/**
	 * Holds the `ab20empresa` column as a related `Aa65` object rather than a raw id.
	 * `ormGetValores` turns it back into the id.
	 */
	protected Aa65 aa65;
	protected java.lang.String ab20codigo;
	protected java.lang.String ab20nome;
	/**
	 * Holds the `ab20ccsup` column as a parent `Ab20` reference. It is null when the column is
	 * null.
	 */
	protected Ab20 ab20;
	protected Integer ab20tipo;
	protected Integer ab20sco;
	protected java.lang.String ab20obs;
	protected java.util.Date ab20esdti;
	protected java.util.Date ab20di;
	protected java.lang.String ab20du;
	protected Integer ab20nv;
	protected java.lang.String ab20tipolot;
	
	
	
	
	/*------------------------------------------------------------------------------------------------------
	 * 
	 * IV. Acessores
	 */
	
	/**
	 * @return Retorna o valor referente ao atributo ab20id.
	 */
	public Long getAb20id()
	{
		// No lazy load is done here, because the id is already known and `loadLazy` relies on it,
		// through `getValorId`, to find the row.
		return ab20id;
	}	
	
	/**
	 * @param id valor do atributo ab20id.
	 */
	public void setAb20id(Long id)
	{
		this.ab20id = id;
	}
	
	/**
	 * @return Retorna o valor referente ao atributo ab20versao.
	 */
	public Integer getAb20versao()
	{
		if(isLazy())
			loadLazy();
		
		return ab20versao;
	}	
	
	/**
	 * @param versao valor do atributo ab20versao.
	 */
	public void setAb20versao(Integer versao)
	{
		if(isLazy())
			loadLazy();
		
		// A change is reported only for a record that already has an id and only when the value
		// differs. Entities without an id are not change-tracked. Position 2 is `ab20versao`'s
		// place in `propriedades`.
		if (getValorId() != null && !isEquals(ab20versao, versao))
			informeAlteracao(2);
		
		
		this.ab20versao = versao;
	}
	
	/**
	 * @return Retorna o valor referente ao atributo aa65.
	 */
	public Aa65 getAa65()
	{
		if(isLazy())
			loadLazy();
		
		return aa65;
	}	
	
	/**
	 * @param parametroEmpresa registro Aa65 relacionado pela coluna ab20empresa.
	 */
	public void setAa65(Aa65Base parametroEmpresa )
	{
		if(isLazy())
			loadLazy();
		
		// The comparison is made against the object reference through `isEquals`, and a change
		// reports position 3, the `ab20empresa` column.
		if (getValorId() != null && !isEquals(aa65, parametroEmpresa))
			informeAlteracao(3);

		
		// The cast requires the argument to be an `Aa65` or null. Any other `Aa65Base` subclass
		// throws `ClassCastException`.
		this.aa65 = (Aa65) parametroEmpresa;
	}
	
	/**
	 * @return Retorna o valor referente ao atributo ab20codigo.
	 */
	public java.lang.String getAb20codigo()
	{
		if(isLazy())
			loadLazy();
		
		return ab20codigo;
	}	
	
	/**
	 * @param codigo valor do atributo ab20codigo.
	 */
	public void setAb20codigo(java.lang.String codigo)
	{
		if(isLazy())
			loadLazy();
		
		if (getValorId() != null && !isEquals(ab20codigo, codigo))
			informeAlteracao(4);
		
		
		this.ab20codigo = codigo;
	}

	/**
	 * @return Retorna o valor referente ao atributo ab20nome.
	 */
	public java.lang.String getAb20nome()
	{
		if(isLazy())
			loadLazy();
		
		return ab20nome;
	}	
	
	/**
	 * @param nome valor do atributo ab20nome.
	 */
	public void setAb20nome(java.lang.String nome)
	{
		if(isLazy())
			loadLazy();
		
		if (getValorId() != null && !isEquals(ab20nome, nome))
			informeAlteracao(5);
		
		
		this.ab20nome = nome;
	}	

	/**
	 * @return Retorna o valor referente ao atributo ab20ccsup.
	 */
	public Ab20 getAb20()
	{
		if(isLazy())
			loadLazy();
		
		return ab20;
	}	
	
	/**
	 * @param ab20ccsup registro Ab20 relacionado pela coluna ab20ccsup.
	 */
	public void setAb20(Ab20Base ab20ccsup)
	{
		if(isLazy())
			loadLazy();
		
		if (getValorId() != null && !isEquals(ab20, ab20ccsup))
			informeAlteracao(6);

		
		// As with `setAa65`, the argument must be an `Ab20` or null, or the cast fails.
		this.ab20 = (Ab20) ab20ccsup;
	}
	
	/**
	 * @return Retorna o valor referente ao atributo ab20tipo.
	 */
	public Integer getAb20tipo()
	{
		if(isLazy())
			loadLazy();
		
		return ab20tipo;
	}	
	
	/**
	 * @param tipo valor do atributo ab20tipo.
	 */
	public void setAb20tipo(Integer tipo)
	{
		if(isLazy())
			loadLazy();
		
		if (getValorId() != null && !isEquals(ab20tipo, tipo))
			informeAlteracao(7);
		
		
		this.ab20tipo = tipo;
	}	

	/**
	 * @return Retorna o valor referente ao atributo ab20sco.
	 */
	public Integer getAb20sco()
	{
		if(isLazy())
			loadLazy();
		
		return ab20sco;
	}	
	
	/**
	 * @param sco valor do atributo ab20sco.
	 */
	public void setAb20sco(Integer sco)
	{
		if(isLazy())
			loadLazy();
		
		if (getValorId() != null && !isEquals(ab20sco, sco))
			informeAlteracao(8);
		
		
		this.ab20sco = sco;
	}	

	/**
	 * @return Retorna o valor referente ao atributo ab20obs.
	 */
	public java.lang.String getAb20obs()
	{
		if(isLazy())
			loadLazy();
		
		return ab20obs;
	}	
	
	/**
	 * @param obs valor do atributo ab20obs.
	 */
	public void setAb20obs(java.lang.String obs)
	{
		if(isLazy())
			loadLazy();
		
		if (getValorId() != null && !isEquals(ab20obs, obs))
			informeAlteracao(9);
		
		
		this.ab20obs = obs;
	}	

	/**
	 * @return Retorna o valor referente ao atributo ab20esdti.
	 */
	public java.util.Date getAb20esdti()
	{
		if(isLazy())
			loadLazy();
		
		return ab20esdti;
	}	
	
	/**
	 * @param esdti valor do atributo ab20esdti.
	 */
	public void setAb20esdti(java.util.Date esdti)
	{
		if(isLazy())
			loadLazy();
		
		if (getValorId() != null && !isEquals(ab20esdti, esdti))
			informeAlteracao(10);
		
		
		this.ab20esdti = esdti;
	}	

	/**
	 * @return Retorna o valor referente ao atributo ab20di.
	 */
	public java.util.Date getAb20di()
	{
		if(isLazy())
			loadLazy();
		
		return ab20di;
	}	
	
	/**
	 * @param di valor do atributo ab20di.
	 */
	public void setAb20di(java.util.Date di)
	{
		if(isLazy())
			loadLazy();
		
		if (getValorId() != null && !isEquals(ab20di, di))
			informeAlteracao(11);
		
		
		this.ab20di = di;
	}	

	/**
	 * @return Retorna o valor referente ao atributo ab20du.
	 */
	public java.lang.String getAb20du()
	{
		if(isLazy())
			loadLazy();
		
		return ab20du;
	}	
	
	/**
	 * @param du valor do atributo ab20du.
	 */
	public void setAb20du(java.lang.String du)
	{
		if(isLazy())
			loadLazy();
		
		if (getValorId() != null && !isEquals(ab20du, du))
			informeAlteracao(12);
		
		
		this.ab20du = du;
	}	

	/**
	 * @return Retorna o valor referente ao atributo ab20nv.
	 */
	public Integer getAb20nv()
	{
		if(isLazy())
			loadLazy();
		
		return ab20nv;
	}	
	
	/**
	 * @param nv valor do atributo ab20nv.
	 */
	public void setAb20nv(Integer nv)
	{
		if(isLazy())
			loadLazy();
		
		if (getValorId() != null && !isEquals(ab20nv, nv))
			informeAlteracao(13);
		
		
		this.ab20nv = nv;
	}	

	/**
	 * @return Retorna o valor referente ao atributo ab20tipolot.
	 */
	public java.lang.String getAb20tipolot()
	{
		if(isLazy())
			loadLazy();
		
		return ab20tipolot;
	}	
	
	/**
	 * @param tipolot valor do atributo ab20tipolot.
	 */
	public void setAb20tipolot(java.lang.String tipolot)
	{
		if(isLazy())
			loadLazy();
		
		if (getValorId() != null && !isEquals(ab20tipolot, tipolot))
			informeAlteracao(14);
		
		
		this.ab20tipolot = tipolot;
	}	

	
	/*------------------------------------------------------------------------------------------------------
	 * 
	 * V. Operações genéricas.
	 */
	public void ormQueryCreate(IResultSetControl rs, int tabelaId) throws Exception
	{
		// `tabelaId` is the result-set column where this entity's columns start. With `tabelaId`
		// 1, `ab20id` is read from column 1, `ab20tipolot` from column 14, and the first custom
		// field from column 15.
		int i = 0 + tabelaId; 
		
		//Campos Padrão
		ab20id = rs.getLong(i++);
		ab20versao = rs.getInteger(i++);		
		//Campos Lógicos
		aa65 = new Aa65(rs.getLong(i++), true);
		ab20codigo = rs.getString(i++);
		ab20nome = rs.getString(i++);
		// The parent column is read once to test for null. If it is not null, the same column is
		// read again at `i-1` to build a lazy `Ab20`. A null column leaves the parent null.
		ab20 = rs.getLong(i++)!=null?new Ab20((rs.getLong(i-1)), true):null;
		ab20tipo = rs.getInteger(i++);
		ab20sco = rs.getInteger(i++);
		ab20obs = rs.getString(i++);
		ab20esdti = rs.getDate(i++);
		ab20di = rs.getDate(i++);
		ab20du = rs.getString(i++);
		ab20nv = rs.getInteger(i++);
		ab20tipolot = rs.getString(i++);
		

		
		
		//Campos Customizados
		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if(custom != null)
		{
			for (int j = 0; j < custom.length; j++)
				setCustomFieldValue(custom[j].getNome(),rs.getObject(i++, MultiSQLType.NO_TYPED), false);
		}
	}

	private void loadLazy() 
	{		
		try
		{
			// Fetches a fully populated instance of the same runtime class by this entity's id.
			EntidadeMultitec joinTemp = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			// This exception is thrown inside the `try`, so the `catch` below rewraps it. Every
			// failure therefore surfaces as "Erro ao carregar registro Lazy." with the original as
			// the cause.
			if (joinTemp == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			
			ormDuplicarLazy(joinTemp);
			
			// The flag is cleared only after a successful copy, so a failed load is retried on the
			// next access.
			this.isLazy = false;
		}
		catch(Exception e)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	public void ormDuplicarLazy(EntidadeMultitec p)
	{
		// `p` must be an `Ab20`. Fields are assigned directly rather than through setters, which
		// avoids change reports and avoids re-entering `loadLazy` during the copy.
		Ab20 temp = (Ab20) p;
		
		
		this.ab20id = temp.ab20id;
 
		this.ab20versao = temp.ab20versao;
 
		// The related `Aa65` and `Ab20` objects are shared with the fetched instance, not copied.
		this.aa65 = temp.aa65;
 
		this.ab20codigo = temp.ab20codigo;
 
		this.ab20nome = temp.ab20nome;
 
		this.ab20 = temp.ab20;
 
		this.ab20tipo = temp.ab20tipo;
 
		this.ab20sco = temp.ab20sco;
 
		this.ab20obs = temp.ab20obs;
 
		this.ab20esdti = temp.ab20esdti;
 
		this.ab20di = temp.ab20di;
 
		this.ab20du = temp.ab20du;
 
		this.ab20nv = temp.ab20nv;
 
		this.ab20tipolot = temp.ab20tipolot;
 
		
		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if(custom != null)
		{
			for (int j = 0; j < custom.length; j++)
				setCustomFieldValue(custom[j].getNome(),temp.getCustomFieldValue(custom[j].getNome()), false);
		}
	}

	public Object[] ormGetValores()
	{
		int i = 0;
		// The array is sized from `ormGetPropriedades`, which includes custom columns when any
		// exist, so the custom loop below has room for them.
		Object valores[] = new Object[ormGetPropriedades().length];

		
		//Campos Padrão
		valores[i++] = this.getAb20id();
		valores[i++] = this.getAb20versao();
		//Campos Lógicos
		valores[i++] = this.getAa65() == null ? null :this.getAa65().getValorId();
		valores[i++] = this.getAb20codigo() ;
		valores[i++] = this.getAb20nome() ;
		valores[i++] = this.getAb20() == null ? null :this.getAb20().getValorId();
		valores[i++] = this.getAb20tipo() ;
		valores[i++] = this.getAb20sco() ;
		valores[i++] = this.getAb20obs() ;
		// `java.util.Date` values are converted to `java.sql.Date` from their millisecond time, in
		// line with the `DATE` column type.
		valores[i++] = this.getAb20esdti() == null ? null : new java.sql.Date(this.getAb20esdti().getTime());
		valores[i++] = this.getAb20di() == null ? null : new java.sql.Date(this.getAb20di().getTime());
		valores[i++] = this.getAb20du() ;
		valores[i++] = this.getAb20nv() ;
		valores[i++] = this.getAb20tipolot() ;
		
		
		
		//Campos Customizados
		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if(custom != null)
		{
			for (int j = 0; j < custom.length; j++)
				valores[i++] = getCustomFieldValue(custom[j].getNome());
		}
		
		return valores;
	}
	
	
	public String getCampoId()
	{
		return "ab20id";
	}
	
	
	public Long getValorId()
	{
		return ab20id;
	}

	
	public void ormSetValorId(Long id)
	{
		this.ab20id = id;
	}

	
	public String ormGetCampoVersao()
	{
		return "ab20versao";
	}

	
	public void ormSetValorVersao(int versao)
	{
		// This goes through the setter, so a version change on a record with an id is reported at
		// position 2.
		setAb20versao(versao);
	}
	
	
	public int ormGetValorVersao()
	{
		// The field is read directly, with no lazy load, and the `Integer` is unboxed into an
		// `int`.
		return ab20versao;
	}

	
	public PropriedadeVO[] ormGetPropriedades()
	{
		// When custom fields exist, a combined array from `criaPropriedadesAgrupadas` is returned.
		// Otherwise the instance's own `propriedades` array is returned.
		if(super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		
		return propriedades;
	}

	
	public String ormGetSequenceName()
	{
		return "ab_sequence";
	}

	
	public int ormGetIndexId(int tabelaId)
	{
		// The id is the first column, so its index equals the starting offset used by
		// `ormQueryCreate`.
		return 0 + tabelaId;
	}
	
	private List<Relacionamento> criaRelacionamentos()
	{
		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		
		Relacionamento r;
		
		try
		{
			r = new Relacionamento();
			r = new Relacionamento();
			r.setJoinName("aa65");
			r.setEntidadeDoParametro(new Aa65());
			// The object column `ab20empresa` is matched to `aa65id` on the related entity. The
			// setter is found reflectively on the runtime class with the base-class parameter
			// type.
			r.setColunaObjeto("ab20empresa");
			r.setColunaParametro("aa65id");
			r.setMetodo(this.getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
			lista.add(r);
			
			r = new Relacionamento();
			r.setJoinName("ab20");
			r.setEntidadeDoParametro(new Ab20());
			// This is a self-join: `ab20ccsup` points to another `Ab20`'s `ab20id`, and the match
			// is assigned through `setAb20`.
			r.setColunaObjeto("ab20ccsup");
			r.setColunaParametro("ab20id");
			r.setMetodo(this.getClass().getMethod("setAb20", new Class[] { Ab20Base.class }));
			lista.add(r);

			
			return Collections.unmodifiableList(lista);
		}
		catch (Exception e)
		{
			// A reflection failure, such as a missing public setter, is rethrown as an unchecked
			// `RuntimeException`.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if(joins == null)
			joins = criaRelacionamentos();
		
		return joins;
	}

	
	public List<Collection> ormGetRegistrosCascade()
	{
		// Callers receive null, not an empty list, because this entity has no cascade collections.
		return null;
	}

	
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception
	{
		
		if(joins == null)
			joins = criaRelacionamentos();
		
		// Names are compared case-insensitively, so "AA65" finds the `aa65` join. The first match
		// is returned, and null is returned when nothing matches.
		for (Relacionamento relacionamento : joins)
			if(relacionamento.getJoinName().equalsIgnoreCase(nome))
				return relacionamento;
			
		return null;
	}
	

	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if(joins == null)
			joins = criaRelacionamentos();
			
		// A new list is built on every call, holding only the joins flagged `isCascadeJoin`.
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins)
			if(relacionamento.isCascadeJoin())
				cascades.add(relacionamento);
		
		return cascades;
	}

	
	/************************************************************************************************************************************/
	/*
	/* Implementação de equals e hashCode, baseada na empresa e no código.
	/*
	/***********************************************************************************************************************************/
	@Override
	public boolean equals(Object o)
	{
		// The lazy load happens before comparing, so the fields read below are populated.
		if(isLazy())
			loadLazy();
		
		if (this == o) 
			return true;

		if (null == o) 
			return false;

		// Only the exact same runtime class can be equal, and that class must be `Ab20` for the
		// cast below to succeed.
		if (getClass() != o.getClass())
			return false;

		final Ab20 vo = (Ab20) o;

		// Equality depends only on the company's id and `ab20codigo`. All other fields are
		// ignored.
		if (aa65 == null) 
		{
			if (vo.getAa65() != null) 
				return false;
		}
		else
		{
			if (vo.getAa65() == null) 
				return false;
			
			// Two companies that both have a null id count as equal here, regardless of their
			// other contents.
			if(aa65.getValorId() == null)
			{
				if(vo.getAa65().getValorId()!= null) 
					return false;
			}
			else if (!aa65.getValorId().equals(vo.getAa65().getValorId())) 
				return false;
		}

		if (ab20codigo == null) 
		{
			if (vo.getAb20codigo() != null) 
				return false;
		}
		else 
			if (!ab20codigo.equals(vo.getAb20codigo())) 
				return false;

		
		return true;
	}

	@Override
	public int hashCode()
	{
		if(isLazy())
			loadLazy();
		
		StringBuffer sbVO = new StringBuffer("");
		// Concatenates the company id, or "" when it is absent, with the code, or "" when it is
		// null. For example, id 5 and code "01" hash the string "501". Equal objects share both
		// parts, so this stays consistent with `equals`.
		sbVO.append(aa65 == null || (aa65 != null && aa65.getValorId() == null)? "" :aa65.getValorId());
		sbVO.append(ab20codigo == null? "" :ab20codigo);
		
		return sbVO.toString().hashCode();
	}
	/**
	 * This method performs no checks, so every entity passes validation unless a subclass
	 * overrides it.
	 */
	public void validar() throws ValidacaoCadastroException {}

	@Override
	public String toString()
	{
		if(isLazy())
			loadLazy();

		int x = 0;
		
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		// Only the fixed columns are printed, each paired by position with `ormGetValores`, for
		// example "ab20id=7;ab20versao=1;…". Trailing custom values are left out.
		for (PropriedadeVO p : propriedades)
		{
			if(x != 0) 
				sb.append(";");
			
			sb.append(p.getNome()).append("=").append(valores[x]);
			x++;
		}
		
		return sb.toString();
	}
}
