/*
 * Maps one table row of ten columns to an entity object, with lazy loading, change tracking and
 * persistence hooks for the surrounding framework. An object made with lazy set holds only its id;
 * the first getter or setter that needs data calls loadLazy, which fetches the full row through
 * the DAO and copies it in with ormDuplicarLazy. The position of each column in the propriedades
 * array decides where ormQueryCreate reads it from a result set and where ormGetValores writes it
 * for saving. Column ab311cond becomes a lazy Ab31 reference, described by the single relationship
 * built in criaRelacionamentos.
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
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab31;
import cadastro.Ab311;

abstract public class Ab311Base 
extends EntidadeMultitec
{
	/**
	 * Lista de propriedades do bean/tabela
	 *
	 */
	PropriedadeVO[] propriedades = 
	{
		new PropriedadeVO("ab311id", Types.BIGINT),
		new PropriedadeVO("ab311versao", Types.INTEGER),
		new PropriedadeVO("ab311cond", Types.BIGINT),
		new PropriedadeVO("ab311dias", Types.INTEGER),
		new PropriedadeVO("ab311percentual", Types.DOUBLE),
		new PropriedadeVO("ab311diavcto", Types.INTEGER),
		new PropriedadeVO("ab311vctoimpr", Types.VARCHAR),
		new PropriedadeVO("ab311docfinanc", Types.INTEGER),
		new PropriedadeVO("ab311ref", Types.INTEGER),
		new PropriedadeVO("ab311vencfixo", Types.DATE),
	};

	/**
	 * Objeto que contem todos os relacionamentos do bean
	 */
	private List<Relacionamento> joins;

	//Lista de atributos
	/**
	 * Código interno da parcela
	 */
	protected Long ab311id;
	/**
	 * Versão do registro
	 */
	protected Integer ab311versao;
	/**
	 * Condição de Pagamento
	 *
	 */
	protected Ab31 ab31;
	/**
	 * Qtde dias
	 */
	protected Integer ab311dias;
	/**
	 * Percentual
	 */
	protected Decimal ab311percentual;
	/**
	 * Dia de vencimento
	 */
	protected Integer ab311diavcto;
	/**
	 * Indicador de imprimir ou não vencimento no titulo.
	 */
	protected String ab311vctoimpr;
	/**
	 * Dias de antecipação na emissão/vencimento do documento financeiro
	 */
	protected Integer ab311docfinanc;
	/**
	 * Referência
	 */
	protected Integer ab311ref;
	/**
	 * Data de vencimento fixo
	 */
	protected Date ab311vencfixo;
	

	// Construtores //

	/**
	 * Construtor padrão.
	 * @param ab311id
	 * @param lazy
	 */
	public Ab311Base(Long ab311id, boolean lazy)
	{
		super(lazy);
		this.ab311id = ab311id;
		// A new object starts at version 1; ormQueryCreate and ormDuplicarLazy overwrite this with
		// the stored version.
		this.ab311versao = 1;
	}

	/**
	 * The id accessors skip loadLazy because loading itself needs the id through getValorId.
	 */
	public Long getAb311id()
	{
		return ab311id;
	}
	
	
	public void setAb311id(Long ab311id)
	{
		this.ab311id = ab311id;
	}
	
	public Integer getAb311versao()
	{
		if (isLazy())
			loadLazy();
		return ab311versao;
	}
	
	
	public void setAb311versao(Integer ab311versao)
	{
		if (isLazy())
			loadLazy();
		// A change is reported only for an object that already has an id and only when the value
		// really differs. A new record with a null id records nothing.
		if ((this.getValorId() != null) && !isEquals(this.ab311versao,ab311versao))
			informeAlteracao(2);
		this.ab311versao = ab311versao;
	}
	
	public Ab31 getAb31()
	{
		if (isLazy())
			loadLazy();
		return ab31;
	}
	
	
	public void setAb31(Ab31Base ab31)
	{
		if (isLazy())
			loadLazy();
		if ((this.getValorId() != null) && !isEquals(this.ab31,ab31))
			informeAlteracao(3);
		// The cast throws ClassCastException for an Ab31Base that is not an Ab31.
		this.ab31 = (Ab31)ab31;
	}
	
	public Integer getAb311dias()
	{
		if (isLazy())
			loadLazy();
		return ab311dias;
	}
	
	
	public void setAb311dias(Integer ab311dias)
	{
		if (isLazy())
			loadLazy();
		if ((this.getValorId() != null) && !isEquals(this.ab311dias,ab311dias))
			informeAlteracao(4);
		this.ab311dias = ab311dias;
	}
	
	public Decimal getAb311percentual()
	{
		if (isLazy())
			loadLazy();
		return ab311percentual;
	}
	
	
	public void setAb311percentual(Decimal ab311percentual)
	{
		if (isLazy())
			loadLazy();
		if ((this.getValorId() != null) && !isEquals(this.ab311percentual,ab311percentual))
			informeAlteracao(5);
		this.ab311percentual = ab311percentual;
	}
	
	public Integer getAb311diavcto()
	{
		if (isLazy())
			loadLazy();
		return ab311diavcto;
	}
	
	
	public void setAb311diavcto(Integer ab311diavcto)
	{
		if (isLazy())
			loadLazy();
		if ((this.getValorId() != null) && !isEquals(this.ab311diavcto,ab311diavcto))
			informeAlteracao(6);
		this.ab311diavcto = ab311diavcto;
	}
	
	public String getAb311vctoimpr()
	{
		if (isLazy())
			loadLazy();
		return ab311vctoimpr;
	}
	
	
	public void setAb311vctoimpr(String ab311vctoimpr)
	{
		if (isLazy())
			loadLazy();
		if ((this.getValorId() != null) && !isEquals(this.ab311vctoimpr,ab311vctoimpr))
			informeAlteracao(7);
		this.ab311vctoimpr = ab311vctoimpr;
	}
	
	public Integer getAb311docfinanc()
	{
		if (isLazy())
			loadLazy();
		return ab311docfinanc;
	}
	
	
	public void setAb311docfinanc(Integer ab311docfinanc)
	{
		if (isLazy())
			loadLazy();
		if ((this.getValorId() != null) && !isEquals(this.ab311docfinanc,ab311docfinanc))
			informeAlteracao(8);
		this.ab311docfinanc = ab311docfinanc;
	}
	
	public Integer getAb311ref()
	{
		if (isLazy())
			loadLazy();
		return ab311ref;
	}
	
	
	public void setAb311ref(Integer ab311ref)
	{
		if (isLazy())
			loadLazy();
		if ((this.getValorId() != null) && !isEquals(this.ab311ref,ab311ref))
			informeAlteracao(9);
		this.ab311ref = ab311ref;
	}
	
	public Date getAb311vencfixo()
	{
		if (isLazy())
			loadLazy();
		return ab311vencfixo;
	}
	
	
	public void setAb311vencfixo(Date ab311vencfixo)
	{
		if (isLazy())
			loadLazy();
		if ((this.getValorId() != null) && !isEquals(this.ab311vencfixo,ab311vencfixo))
			informeAlteracao(10);
		this.ab311vencfixo = ab311vencfixo;
	}
	

	@Override
	public void ormQueryCreate(IResultSetControl result, int posicaoInicial) throws Exception
	{
		// Columns are read in propriedades order from posicaoInicial. For example, with
		// posicaoInicial 1 the id comes from column 1, vencfixo from column 10 and the first
		// custom field from column 11.
		this.ab311id = result.getLong(posicaoInicial+0);
		this.ab311versao = result.getInteger(posicaoInicial+1);
		// Only the key is read, so the condition is kept as a lazy Ab31 that loads itself on first
		// use.
		this.ab31 = new Ab31(result.getLong(posicaoInicial+2),true);
		this.ab311dias = result.getInteger(posicaoInicial+3);
		this.ab311percentual = result.getDecimal(posicaoInicial+4);
		this.ab311diavcto = result.getInteger(posicaoInicial+5);
		this.ab311vctoimpr = result.getString(posicaoInicial+6);
		this.ab311docfinanc = result.getInteger(posicaoInicial+7);
		this.ab311ref = result.getInteger(posicaoInicial+8);
		this.ab311vencfixo = result.getDate(posicaoInicial+9);
		PropriedadeCustom campos[] = super.getCustomFields(this.getClass());
		if (campos != null)
		{
			for (int i = 0; i < campos.length; i++)
				setCustomFieldValue(campos[i].getNome(), result.getObject(posicaoInicial + 10 + i, MultiSQLType.NO_TYPED), false);
		}
	}

	private void loadLazy()
	{
		try
		{
			// The DAO lookup is done by concrete class and id. A missing row becomes an exception,
			// which the catch below wraps as the cause of a generic load error.
			EntidadeMultitec e = new EntidadeMultitecDAO().getInstancia(this.getClass(),this.getValorId());
			if (e == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			this.ormDuplicarLazy(e);
			// The flag is cleared only after the copy succeeds, so a failed load leaves the object
			// lazy and the next access tries again.
			this.isLazy = false;
		}
		catch (Exception e)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec bean)
	{
		// The source must be an Ab311. Its ab31 reference is shared and not copied, so both
		// objects point at the same Ab31 instance.
		Ab311 p = (Ab311)bean;
		this.ab311id = p.ab311id;
		this.ab311versao = p.ab311versao;
		
		this.ab31 = p.ab31;
		this.ab311dias = p.ab311dias;
		this.ab311percentual = p.ab311percentual;
		this.ab311diavcto = p.ab311diavcto;
		this.ab311vctoimpr = p.ab311vctoimpr;
		this.ab311docfinanc = p.ab311docfinanc;
		this.ab311ref = p.ab311ref;
		this.ab311vencfixo = p.ab311vencfixo;
		PropriedadeCustom campos[] = super.getCustomFields(this.getClass());
		if (campos != null)
		{
			for (int i = 0; i < campos.length; i++)
				this.setCustomFieldValue(campos[i].getNome(), p.getCustomFieldValue(campos[i].getNome()), false);
		}
	}
	
	@Override
	public Object[] ormGetValores()
	{
		// The array length includes custom fields when they exist. The getters below may start a
		// lazy load before any value is read.
		Object valores[] = new Object[this.ormGetPropriedades().length];
		valores[0]=this.getAb311id();
		valores[1]=this.getAb311versao();
		// The relationship is stored as the key of the Ab31 only, matching the ab311cond column.
		valores[2]=this.getAb31() == null ? null : this.getAb31().getValorId();
		valores[3]=this.getAb311dias();
		valores[4]=this.getAb311percentual();
		valores[5]=this.getAb311diavcto();
		valores[6]=this.getAb311vctoimpr();
		valores[7]=this.getAb311docfinanc();
		valores[8]=this.getAb311ref();
		// The date is converted to java.sql.Date, dropping the time-of-day precision that SQL DATE
		// does not hold.
		valores[9]=this.getAb311vencfixo() == null ? null : new java.sql.Date(this.getAb311vencfixo().getTime());
		PropriedadeCustom campos[] = super.getCustomFields(this.getClass());
		if (campos != null)
		{
			for (int i = 0; i < campos.length; i++)
				valores[10 + i] = this.getCustomFieldValue(campos[i].getNome());
		}
		return valores;
	}
	
	@Override
	public String getCampoId()
	{
		return "ab311id";
	}
	
	@Override
	public Long getValorId()
	{
		return this.ab311id;
	}
	@Override
	public void ormSetValorId(Long id)
	{
		this.ab311id = id;
	}
	
	@Override
	public String ormGetCampoVersao()
	{
		return "ab311versao";
	}
	@Override
	public void ormSetValorVersao(int versao)
	{
		this.setAb311versao(versao);
	}
	@Override
	public int ormGetValorVersao()
	{
		// Reads the field directly without a lazy load, and auto-unboxing throws
		// NullPointerException if the version was set to null.
		return this.ab311versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		// Without custom fields the shared array itself is returned, so callers must not modify
		// it.
		if (super.getCustomFields(this.getClass()) != null)
		{
			return criaPropriedadesAgrupadas(propriedades);
		}
		else
			return propriedades;
	}
	
	@Override
	public String ormGetSequenceName()
	{
		return "ab_sequence";
	}
	@Override
	public int ormGetIndexId(int positionAdd) {
		// The id is the first column, so its index is just the given offset.
		return 0 + positionAdd;
	}
	
	/**
	 * Cria os relacionamentos. 
	 */
	private List<Relacionamento> criaRelacionamentos()
	{
		// Only one relationship exists: ab311cond in this table joins to ab31id of Ab31, and the
		// reflected setAb31 is used to store the loaded object.
		List<Relacionamento> rels = new ArrayList<Relacionamento>(1);
		
		try
		{
			Relacionamento r = new Relacionamento();
			
			// RELACIONAMENTO Ab31
			 r = new Relacionamento();
			r.setJoinName("ab31");
			r.setEntidadeDoParametro(new Ab31());
			r.setColunaObjeto("ab311cond");
			r.setColunaParametro("ab31id");
			// A missing method here fails the whole list build with a RuntimeException.
			r.setMetodo(this.getClass().getMethod("setAb31", new Class<?>[]{Ab31Base.class}));
			rels.add(r);
			// Callers get a read-only view, so the cached joins cannot be changed from outside.
			return Collections.unmodifiableList(rels);
		}
		catch (Exception e)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if (this.joins == null)
		{
			this.joins = this.criaRelacionamentos();
		}
		return this.joins;
	}
	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		return null;
	}
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception
	{
		if (this.joins == null)
		{
			this.joins = this.criaRelacionamentos();
		}
		
		for(Relacionamento r: this.joins)
		{
			// The match ignores case, and null is returned when no join has that name.
			if (r.getJoinName().equalsIgnoreCase(joinName))
				return r;
		}
		return null;
	}
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if (this.joins == null)
		{
			this.joins = this.criaRelacionamentos();
		}
		
		// A fresh list is built on every call, holding only the joins marked as cascade.
		List<Relacionamento> rels = new ArrayList<Relacionamento>();
		for(Relacionamento r: this.joins)
		{
			if (r.isCascadeJoin())
				rels.add(r);
		}
		return rels;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// The object is loaded first so the compared fields are real values. The other object is
		// loaded through its getters.
		if (this.isLazy())
			this.loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// Equality uses only the Ab31 key, the day count and the reference. The id, version,
		// percentage and dates are ignored, so two stored rows with the same three values are
		// equal.
		final Ab311 o = (Ab311) obj;

		if (this.ab31 == null)
		{
			if (o.getAb31() != null)
				return false;
		}
		else
		{
			if (o.getAb31() == null)
				return false;

			if (this.ab31.getValorId() == null)
			{
				if (o.getAb31().getValorId() != null)
					return false;
			}
			else if (!this.ab31.getValorId().equals(o.getAb31().getValorId()))
				return false;
		}
		
		if (this.ab311dias == null)
		{
			if (o.getAb311dias() != null)
				return false;
		}
		else if (!this.ab311dias.equals(o.getAb311dias()))
			return false;
		
		if (this.ab311ref == null)
		{
			if (o.getAb311ref() != null)
				return false;
		}
		else if (!this.ab311ref.equals(o.getAb311ref()))
			return false;
		
		return true;
	}
	
	@Override
	public int hashCode()
	{
		if (this.isLazy())
			this.loadLazy();
		// Hashes the same three fields as equals, joined as text, with null written as empty. For
		// example, Ab31 key 5 with dias 30 gives "530", as does key 53 with dias 0. That collision
		// is allowed because unequal objects may share a hash.
		StringBuffer u = new StringBuffer("");
		u.append(this.ab31 == null || this.ab31.getValorId() == null ? "" : this.ab31.getValorId());
		u.append(this.ab311dias == null ? "" : this.ab311dias);
		u.append(this.ab311ref == null ? "" : this.ab311ref);
		return u.toString().hashCode();
	}
	
	@Override
	public String toString()
	{
		if (this.isLazy())
			this.loadLazy();
		int x = 0;
		StringBuilder sb = new StringBuilder();
		Object registro[] = this.ormGetValores();
		// Walks only the base properties, so custom field values in the array are left out of the
		// text.
		for (PropriedadeVO p: this.propriedades)
		{
			if (x != 0)
				sb.append(";");
			sb.append(p.getNome()).append("=").append(registro[x]);
			x++;
		}
		return sb.toString();
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException
	{
		// nenhum validacao base.
	}
}
