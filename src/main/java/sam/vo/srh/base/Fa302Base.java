package sam.vo.srh.base;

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
import cadastro.Ab19;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.srh.Fa30;
import sam.vo.srh.Fa302;

public abstract class Fa302Base extends EntidadeMultitec
{

	// Campos
	/** Campo fa302id. */
	protected Long fa302id;

	/** Campo fa302versao. */
	protected Integer fa302versao;

	/** Relacionamento. */
	protected Fa30 fa30;

	/** Relacionamento. */
	protected Ab19 ab19;

	/** Campo fa302detalhe. */
	protected String fa302detalhe;

	/** Campo fa302dt1. */
	protected Date fa302dt1;

	/** Campo fa302dt2. */
	protected Date fa302dt2;

	// Metadados para os campos
	PropriedadeVO[] propriedades = {new PropriedadeVO("fa302id",
			Types.BIGINT), new PropriedadeVO("fa302versao", Types.INTEGER),
			new PropriedadeVO("fa302cur", Types.BIGINT),
			new PropriedadeVO("fa302tipo", Types.BIGINT),
			new PropriedadeVO("fa302detalhe", Types.VARCHAR),
			new PropriedadeVO("fa302dt1", Types.DATE),
			new PropriedadeVO("fa302dt2", Types.DATE)
	};
	private List<Relacionamento> joins;

	/** Construtor da classe. */
	public Fa302Base(Long pfa302id, boolean isLazy)
	{

		super(isLazy);
		this.fa302id = pfa302id;
		this.fa302versao = 1;

	}

	/**
	 * Retorna o valor de fa302id. Campo Id
	 * 
	 * @return Long
	 */
	public Long getFa302id()
	{

		return fa302id;
	}

	/**
	 * Configura o valor de fa302id. Campo Id
	 * 
	 * @param fa302id
	 */
	public void setFa302id(Long fa302id)
	{

		this.fa302id = fa302id;
	}

	/**
	 * Retorna o valor de fa302versao. Campo Versao
	 * 
	 * @return Integer
	 */
	public Integer getFa302versao()
	{

		// Every getter except getFa302id loads the record first. The id is already known on a lazy
		// instance.
		if (this.isLazy())
			this.loadLazy();
		return this.fa302versao;
	}

	/**
	 * Configura o valor de fa302versao. Campo Versao
	 * 
	 * @param fa302versao
	 */
	public void setFa302versao(Integer fa302versao)
	{

		// The record is loaded before the assignment. Otherwise a later getter would run loadLazy
		// and overwrite the value set here.
		if ( this.isLazy()) this.loadLazy();
		// Informando alteração
		if (this.getValorId() != null && !this.isEquals(this.fa302versao, fa302versao))
		{
			// The change number is one more than the field's position in propriedades. For
			// example, fa302versao is at 1 and reports 2.
			informeAlteracao(2);
		}
		this.fa302versao = fa302versao;
	}

	/**
	 * Retorna o valor de fa30.
	 * 
	 * @return Fa30
	 */
	public Fa30 getFa30()
	{

		if (this.isLazy())
			this.loadLazy();
		return this.fa30;
	}

	public void setFa30(Fa30Base fa30Base)
	{

		if ( this.isLazy()) this.loadLazy();
		// Informando alteração
		if (this.getValorId() != null && !this.isEquals(this.fa30, fa30Base))
		{
			informeAlteracao(3);
		}
		this.fa30 = (Fa30) fa30Base;
	}

	/**
	 * Retorna o valor de ab19.
	 * 
	 * @return Ab19
	 */
	public Ab19 getAb19()
	{

		if (this.isLazy())
			this.loadLazy();
		return this.ab19;
	}

	public void setAb19(Ab19Base ab19Base)
	{

		if ( this.isLazy()) this.loadLazy();
		// Informando alteração
		if (this.getValorId() != null && !this.isEquals(this.ab19, ab19Base))
		{
			informeAlteracao(4);
		}
		this.ab19 = (Ab19) ab19Base;
	}

	/**
	 * Retorna o valor de fa302detalhe.
	 * 
	 * @return String
	 */
	public String getFa302detalhe()
	{

		if (this.isLazy())
			this.loadLazy();
		return this.fa302detalhe;
	}

	public void setFa302detalhe(String fa302detalhe)
	{

		if ( this.isLazy()) this.loadLazy();
		// Informando alteração
		if ( (this.getValorId() != null) && ( !this.isEquals(this.fa302detalhe, fa302detalhe)))
		{
			informeAlteracao(5);
		}
		this.fa302detalhe = fa302detalhe;
	}

	/**
	 * Retorna o valor de fa302dt1.
	 * 
	 * @return Date
	 */
	public Date getFa302dt1()
	{

		if (this.isLazy())
			this.loadLazy();
		return this.fa302dt1;
	}

	public void setFa302dt1(Date fa302dt1)
	{

		if ( this.isLazy()) this.loadLazy();
		// Informando alteração
		if ( (this.getValorId() != null) && ( !this.isEquals(this.fa302dt1, fa302dt1)))
		{
			informeAlteracao(6);
		}
		this.fa302dt1 = fa302dt1;
	}

	/**
	 * Retorna o valor de fa302dt2.
	 * 
	 * @return Date
	 */
	public Date getFa302dt2()
	{

		if (this.isLazy())
			this.loadLazy();
		return this.fa302dt2;
	}

	public void setFa302dt2(Date fa302dt2)
	{

		if ( this.isLazy()) this.loadLazy();
		// Informando alteração
		if ( (this.getValorId() != null) && ( !this.isEquals(this.fa302dt2, fa302dt2)))
		{
			informeAlteracao(7);
		}
		this.fa302dt2 = fa302dt2;
	}

	/**
	 * Obtem valores ResultSet. Usado ao retornar da consulta.
	 * 
	 * @param query
	 * @param index
	 * @throws Exception
	 */
	@Override
	public void ormQueryCreate(IResultSetControl query, int index)
			throws Exception
	{

		// Columns are read in the order of propriedades, starting at index. For example, with
		// index 1, fa302id is at 1, fa302dt2 at 7, and the first custom field at 8.
		this.fa302id = query.getLong(index + 0);
		this.fa302versao = query.getInteger(index + 1);
		// Related records are built as lazy entities that hold only their id. Their other fields
		// are loaded on first access.
		this.fa30 = new Fa30(query.getLong(index + 2), true);
		this.ab19 = new Ab19(query.getLong(index + 3), true);
		this.fa302detalhe = query.getString(index + 4);
		this.fa302dt1 = query.getDate(index + 5);
		this.fa302dt2 = query.getDate(index + 6);
		PropriedadeCustom[] propriedadeCustom = super.getCustomFields(this
				.getClass());
		if (propriedadeCustom != null)
		{
			for (int i = 0; i < propriedadeCustom.length; i++)
			{
				// Custom fields follow the seven fixed columns, in the order returned by
				// getCustomFields.
				this.setCustomFieldValue(propriedadeCustom[i].getNome(), query
						.getObject(index + 7 + i, MultiSQLType.NO_TYPED), false);
			}
		}
		// 7 index for propriedades
	}

	/** Carrega dados Lazy */
	private void loadLazy()
	{

		try
		{
			// The record is fetched again by class and id, and its fields are copied into this
			// instance.
			EntidadeMultitec Instancia = (new EntidadeMultitecDAO()).getInstancia(this.getClass(), this.getValorId());
			// This exception is caught below, so callers always receive the wrapped "Erro ao
			// carregar registro Lazy." error.
			if (Instancia == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName () + " Id: "+this.getValorId ()+ "");
			this.ormDuplicarLazy (Instancia);
			// This is cleared only after a successful copy, so a failed load is tried again on the
			// next access.
			this.isLazy=false;
		}
		catch (Exception e)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/** Duplicar campos do Lazy */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec fromLazyEntity)
	{
		// The cast requires fromLazyEntity to be an Fa302.
		Fa302 origem = (Fa302) fromLazyEntity;

		/** Campo fa302id. */
		this.fa302id = origem.fa302id;

		/** Campo fa302versao. */
		this.fa302versao = origem.fa302versao;

		/** Relacionamento. */
		this.fa30 = origem.fa30;

		/** Relacionamento. */
		this.ab19 = origem.ab19;

		/** Campo fa302detalhe. */
		this.fa302detalhe = origem.fa302detalhe;

		/** Campo fa302dt1. */
		this.fa302dt1 = origem.fa302dt1;

		/** Campo fa302dt2. */
		this.fa302dt2 = origem.fa302dt2;
		PropriedadeCustom[] customProperties = super.getCustomFields(this.getClass());
		if (customProperties != null)
		{
			for (int i = 0 ; i < customProperties.length; i ++)
			{
				this.setCustomFieldValue(customProperties[i].getNome(), origem.getCustomFieldValue(customProperties[i].getNome()), false);
			}
		}

	}

	/**
	 * Obtem valores dos campos para persistencia.
	 * 
	 * @return Object[]
	 */
	@Override
	public Object[] ormGetValores()
	{

		// The array length includes custom fields when any exist. Slots 0 to 6 must stay in the
		// same order as propriedades, because this array is matched to it by position.
		Object valores[] = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getFa302id();
		valores[1] = this.getFa302versao();
		// Only the id of a related entity is stored, in the fa302cur or fa302tipo column.
		valores[2] = this.getFa30() == null ? null : this.getFa30().getValorId();
		valores[3] = this.getAb19() == null ? null : this.getAb19().getValorId();
		valores[4] = this.getFa302detalhe();
		// The value is converted to java.sql.Date so it matches the DATE type declared in
		// propriedades. The time of day is kept in the millisecond value.
		valores[5] = this.getFa302dt1() == null ? null : new java.sql.Date(this.getFa302dt1().getTime());
		valores[6] = this.getFa302dt2() == null ? null : new java.sql.Date(this.getFa302dt2().getTime());
		PropriedadeCustom[] propriedadeCustom =super.getCustomFields(this.getClass());
		if (propriedadeCustom != null)
		{
			for (int i = 0; i < propriedadeCustom.length; i++)
			{
				valores[7+i] = this.getCustomFieldValue(propriedadeCustom[i].getNome());
			}
		}
		// 7 index for propriedades
		return valores;
	}

	/**
	 * Obtem nome do campo indice id.
	 * 
	 * @return String
	 */
	@Override
	public String getCampoId()
	{

		return "fa302id";
	}

	/**
	 * Obtem valor do campo indice id.
	 * 
	 * @return Long
	 */
	@Override
	public Long getValorId()
	{

		return this.fa302id;
	}

	/**
	 * Configura valor do campo indice id.
	 * 
	 * @param pId
	 */
	@Override
	public void ormSetValorId(Long pId)
	{

		this.fa302id = pId;
	}

	/**
	 * Obtem nome do campo indice versao.
	 * 
	 * @return String
	 */
	@Override
	public String ormGetCampoVersao()
	{

		return "fa302versao";
	}

	/**
	 * Configura valor do campo versao.
	 * 
	 * @param versao
	 */
	@Override
	public void ormSetValorVersao(int versao)
	{

		// This goes through the setter, so a version change on a saved record is reported as
		// change 2.
		this.setFa302versao(versao);
	}

	/**
	 * Obtem valor do campo versao.
	 * 
	 * @retorno int
	 */
	@Override
	public int ormGetValorVersao()
	{

		// Unboxing throws if fa302versao is null. The constructor sets it to 1.
		return this.fa302versao;
	}

	/**
	 * Obtem propriedades dos campos.
	 * 
	 * @retorno PropriedadeVO[]
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{

		PropriedadeCustom[] propriedadeCustom =super.getCustomFields(this.getClass());
		if (propriedadeCustom != null)
		{
			// When custom fields exist, a combined array is returned whose length matches
			// ormGetValores. Otherwise the seven base properties are returned.
			return this.criaPropriedadesAgrupadas(propriedades);
		}
		else
		{
			return this.propriedades;
		}
	}

	/**
	 * Obtem nome da sequencia.
	 * 
	 * @retorno String
	 */
	@Override
	public String ormGetSequenceName()
	{

		// Ids for new records come from this sequence.
		return "fa_sequence";
	}

	/**
	 * @see sam.types.EntidadeMultitec#ormGetIndexId(int)
	 */
	@Override
	public int ormGetIndexId(int propriedade)
	{

		// Property positions map directly to index positions, with no offset.
		return 0 + propriedade;
	}

	/**
	 * <code>criaRelacionamentos</code> cria todos os relacionamentos do campo.
	 * 
	 * @return List
	 */
	private List<Relacionamento> criaRelacionamentos()
	{

		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		try
		{
			Relacionamento join = null;


			join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("fa30");
			join.setEntidadeDoParametro(new Fa30());
			// fa302cur holds the fa30id and fa302tipo holds the ab19id. These column names must
			// match the entries in propriedades.
			join.setColunaObjeto("fa302cur");
			join.setColunaParametro("fa30id");
			// The parameter type must match the setter's declared type, or getMethod throws and
			// the list is not created.
			join.setMetodo(this.getClass().getMethod("setFa30", Fa30Base.class));
			lista.add(join);


			join = new Relacionamento();
			join.setJoinName("ab19");
			join.setEntidadeDoParametro(new Ab19());
			join.setColunaObjeto("fa302tipo");
			join.setColunaParametro("ab19id");
			join.setMetodo(this.getClass().getMethod("setAb19", Ab19Base.class));
			lista.add(join);

			// The list is unmodifiable, so callers cannot change the cached joins.
			return Collections.unmodifiableList(lista);
		}
		catch (Exception e)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	/**
	 * <code>ormGetAllRelacionamentos</code> retorna a lista de relacionamentos.
	 * 
	 * @return List
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()
	{

		if (this.joins == null)
		{
			// The joins are built once per instance and reused by the lookup methods.
			this.joins = this.criaRelacionamentos();
		}
		return this.joins;
	}

	/**
	 * <code>ormGetRegistrosCascade</code> retorna todas os registros em cascade.
	 * 
	 * @return List
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade()
	{

		// No cascade records are returned for this entity.
		return null;
	}

	/**
	 * <code>ormGetRelacionamentoByName</code> retorna o relacionamento para um nome informado.
	 * 
	 * @param nomeRelacionamento
	 * @return Relacionamento
	 * @throws Exception
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento)
			throws Exception
	{

		if (this.joins == null)
		{
			this.joins = this.criaRelacionamentos();
		}
		for (Relacionamento join : this.joins)
		{
			// Names are matched ignoring case. The first match is returned, and null is returned
			// when no join matches.
			if (join.getJoinName().equalsIgnoreCase(nomeRelacionamento))
			{
				return join;
			}
		}
		return null; // nome de relacionamento não encontrado
	}

	/**
	 * <code>ormGetRelacionamentosCascade</code> retorna o relacionamento cascade.
	 * 
	 * @return List
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{

		if (this.joins == null)
		{
			this.joins = this.criaRelacionamentos();
		}
		List<Relacionamento> cascateJoins = new ArrayList<Relacionamento>();
		for (Relacionamento join : this.joins)
		{
			// A new list is returned on each call, so callers may modify it.
			if (join.isCascadeJoin())
			{
				cascateJoins.add(join);
			}
		}
		return cascateJoins;
	}

	/**
	 * Compara registros; somente a mesma instancia é considerada igual.
	 * 
	 * @param o
	 * @return boolean
	 */
	@Override
	public boolean equals(Object o)
	{

		// The record is loaded before comparing. Loading fails if the record is no longer in the
		// database.
		if (this.isLazy())
			this.loadLazy();
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (this.getClass() != o.getClass())
			return false; // Outra classe!!!
		else
			return false;
	}

	/**
	 * Codigo Hash para tabela Hash. <code>hashCode</code> retorna o hashcode do campo.
	 * 
	 * @return int
	 */
	@Override
	public int hashCode()
	{

		if (this.isLazy())
			this.loadLazy();
		// The hash comes from the superclass. The record is still loaded first, so an instance
		// whose record is missing throws here.
		return super.hashCode();
	}

	/**
	 * Representacao do campo em string
	 * <code>toString </code> string do campo.
	 * 
	 * @return String
	 */
	@Override
	public String toString()
	{

		if (this.isLazy())
			this.loadLazy();
		boolean separador = false;
		StringBuilder string = new StringBuilder();
		// Only the seven base properties are printed. Custom field values in the array are
		// skipped.
		Object[] valor = this.ormGetValores();
		int i = 0;
		for (PropriedadeVO p : this.propriedades)
		{

			if (separador)
			{
				string.append(";");
			}
			// The output has the form name=value, joined by ";". For example:
			// fa302id=5;fa302versao=1;…
			string.append(p.getNome()).append("=").append(valor[i]);
			i++;
			separador = true;
		}
		return string.toString();
	}

	/**
	 * Objeto dever ser valido.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException
	{
	}

}
