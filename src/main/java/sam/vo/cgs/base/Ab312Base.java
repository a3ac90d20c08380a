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
import cadastro.Ab31;
import cadastro.Ab312;

/**
 * Base for the Ab312 entity. Each column lives in a field, an entry in propriedades and a slot in
 * ormQueryCreate and ormGetValores, and those three must keep the same order.
 */
public abstract class Ab312Base extends EntidadeMultitec
{
	/**
	 * The order fixes the column positions: index 0 is the id and index 1 the version, and
	 * ormGetIndexId counts on that. The numbers are java.sql.Types codes: -5 is BIGINT and 4 is
	 * INTEGER.
	 */
	PropriedadeVO[] propriedades = 
	{
			new PropriedadeVO("ab312id", java.sql.Types.BIGINT),
			new PropriedadeVO("ab312versao", java.sql.Types.INTEGER),
			new PropriedadeVO("ab312cond", java.sql.Types.BIGINT),
			new PropriedadeVO("ab312lin", java.sql.Types.INTEGER),
			new PropriedadeVO("ab312diai", java.sql.Types.INTEGER),
			new PropriedadeVO("ab312diaf", java.sql.Types.INTEGER),
			new PropriedadeVO("ab312dia", java.sql.Types.INTEGER),
			new PropriedadeVO("ab312mes", java.sql.Types.INTEGER),
			new PropriedadeVO("ab312aplic", java.sql.Types.INTEGER)
	};
	
	// Identificador unico
	protected Long ab312id;
	
	// Versao do registro
	protected Integer ab312versao;
	
	//Condicao vinculada
	protected Ab31 ab31;
	
	//Linha da tabela
	protected Integer ab312lin;
	
	//Dia inicial aplicavel a condicao
	protected Integer ab312diai;
	
	//Dia final aplicavel a condicao
	protected Integer ab312diaf;
	
	//Dia de vencimento para as condicoes que geram vencimentos fixos apos um determinado desconto
	protected Integer ab312dia;
	
	//Meses gerados a partir da aplicacao do proprio desconto
	protected Integer ab312mes;
	
	//Valor da aliquota aplicavel a condicao
	protected Integer ab312aplic;
	
	
	
	
	/***
	 * Construtor padrao deve ser chamado pelas subclasses
	 * @param id
	 * @param lazy
	 */
	public Ab312Base(Long id, boolean lazy)
	{
		// With lazy true, only the id is known until the first getter or setter calls loadLazy.
		super(lazy);
		this.ab312id = id;
		// A new record starts at version 1. A lazy load or a row read later overwrites it.
		this.ab312versao = 1;
	}
	
	/**
	 * Identificador unico
	 * @return Identificador unico
	 */
	public Long getAb312id()
	{
		// This getter never calls loadLazy, because the id is what loadLazy uses to find the row.
		return ab312id;
	}
	
	/**
	 * Identificador unico
	 * @param val Defina Identificador unico
	 */
	@SuppressWarnings("all")
	public void setAb312id(final Long val)
	{
		this.ab312id = val;
	}
	
	/**
	 * Versao do registro
	 * @return Versao do registro
	 */
	public Integer getAb312versao()
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		return ab312versao;
	}
	
	/**
	 * Versao do registro
	 * @param val Defina Versao do registro
	 */
	@SuppressWarnings("all")
	public void setAb312versao(final Integer val)
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		// A change is reported only when the record already has an id and the value really
		// differs. The number passed is the field's position in propriedades plus one, so here 2
		// stands for ab312versao.
		if(this.getValorId() != null && ! isEquals(this.ab312versao, val))
		{
			this.informeAlteracao(2);
		}
		this.ab312versao = val;
	}
	
	/**
	 * Condicao vinculada
	 * @return Condicao vinculada
	 */
	public Ab31 getAb31()
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		return ab31;
	}
	
	/**
	 * Condicao vinculada
	 * @param val Defina Condicao vinculada
	 */
	@SuppressWarnings("all")
	public void setAb31(final Ab31Base val)
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		// Position 3 is ab312cond. The compare is against the whole Ab31 object, not only its id.
		if(this.getValorId() != null && ! isEquals(this.ab31, val))
		{
			this.informeAlteracao(3);
		}
		// The cast fails at runtime if val is some other Ab31Base subclass than Ab31.
		this.ab31 = (Ab31)val;
	}
	
	/**
	 * Linha da tabela
	 * @return Linha da tabela
	 */
	public Integer getAb312lin()
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		return ab312lin;
	}
	
	/**
	 * Linha da tabela
	 * @param val Defina Linha da tabela
	 */
	@SuppressWarnings("all")
	public void setAb312lin(final Integer val)
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		if(this.getValorId() != null && ! isEquals(this.ab312lin, val))
		{
			this.informeAlteracao(4);
		}
		this.ab312lin = val;
	}
	
	/**
	 * Dia inicial aplicavel a condicao
	 * @return Dia inicial aplicavel a condicao
	 */
	public Integer getAb312diai()
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		return ab312diai;
	}
	
	/**
	 * Dia inicial aplicavel a condicao
	 * @param val Defina Dia inicial aplicavel a condicao
	 */
	@SuppressWarnings("all")
	public void setAb312diai(final Integer val)
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		if(this.getValorId() != null && ! isEquals(this.ab312diai, val))
		{
			this.informeAlteracao(5);
		}
		this.ab312diai = val;
	}
	
	/**
	 * Dia final aplicavel a condicao
	 * @return Dia final aplicavel a condicao
	 */
	public Integer getAb312diaf()
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		return ab312diaf;
	}
	
	/**
	 * Dia final aplicavel a condicao
	 * @param val Defina Dia final aplicavel a condicao
	 */
	@SuppressWarnings("all")
	public void setAb312diaf(final Integer val)
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		if(this.getValorId() != null && ! isEquals(this.ab312diaf, val))
		{
			this.informeAlteracao(6);
		}
		this.ab312diaf = val;
	}
	
	/**
	 * Dia de vencimento para as condicoes que geram vencimentos fixos apos um determinado desconto
	 * @return Dia de vencimento para as condicoes que geram vencimentos fixos apos um determinado desconto
	 */
	public Integer getAb312dia()
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		return ab312dia;
	}
	
	/**
	 * Dia de vencimento para as condicoes que geram vencimentos fixos apos um determinado desconto
	 * @param val Defina Dia de vencimento para as condicoes que geram vencimentos fixos apos um determinado desconto
	 */
	@SuppressWarnings("all")
	public void setAb312dia(final Integer val)
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		if(this.getValorId() != null && ! isEquals(this.ab312dia, val))
		{
			this.informeAlteracao(7);
		}
		this.ab312dia = val;
	}
	
	/**
	 * Meses gerados a partir da aplicacao do proprio desconto
	 * @return Meses gerados a partir da aplicacao do proprio desconto
	 */
	public Integer getAb312mes()
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		return ab312mes;
	}
	
	/**
	 * Meses gerados a partir da aplicacao do proprio desconto
	 * @param val Defina Meses gerados a partir da aplicacao do proprio desconto
	 */
	@SuppressWarnings("all")
	public void setAb312mes(final Integer val)
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		if(this.getValorId() != null && ! isEquals(this.ab312mes, val))
		{
			this.informeAlteracao(8);
		}
		this.ab312mes = val;
	}
	
	/**
	 * Valor da aliquota aplicavel a condicao
	 * @return Valor da aliquota aplicavel a condicao
	 */
	public Integer getAb312aplic()
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		return ab312aplic;
	}
	
	/**
	 * Valor da aliquota aplicavel a condicao
	 * @param val Defina Valor da aliquota aplicavel a condicao
	 */
	@SuppressWarnings("all")
	public void setAb312aplic(final Integer val)
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		if(this.getValorId() != null && ! isEquals(this.ab312aplic, val))
		{
			this.informeAlteracao(9);
		}
		this.ab312aplic = val;
	}
	
	
	
	@Override
	public void ormQueryCreate(IResultSetControl control, int startPosition) throws Exception
	{
		// Reads follow the order of propriedades, counted from startPosition. For example, with
		// startPosition 10, ab312aplic is read from column 18.
		this.ab312id = control.getLong(startPosition + 0);
		this.ab312versao = control.getInteger(startPosition + 1);
		// The linked condition is only a lazy stub holding its id and is not loaded here. If the
		// column is null, the stub's id is null, but ab31 itself is not null.
		this.ab31 = new Ab31(control.getLong(startPosition + 2), true);
		this.ab312lin = control.getInteger(startPosition + 3);
		this.ab312diai = control.getInteger(startPosition + 4);
		this.ab312diaf = control.getInteger(startPosition + 5);
		this.ab312dia = control.getInteger(startPosition + 6);
		this.ab312mes = control.getInteger(startPosition + 7);
		this.ab312aplic = control.getInteger(startPosition + 8);
		
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
	
		if(campos != null)
		{
			for(int i=0; i<campos.length; i++)
			{
				// Custom fields come right after the 9 fixed columns, in the order getCustomFields
				// returns them.
				setCustomFieldValue(campos[i].getNome(), control.getObject(startPosition + 9 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	private void loadLazy()
	{
		try
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// The lookup uses this object's id, so if the id is null the call goes to the DAO with
			// null.
			EntidadeMultitec obj = dao.getInstancia(this.getClass(), this.getValorId());
			if(obj == null)
			{
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			// The state is copied before isLazy is cleared. If the copy throws, the object stays
			// lazy and the next access tries to load again.
			ormDuplicarLazy(obj);
			this.isLazy = false;
		}
		catch(Exception e)
		{
			// Every failure is wrapped, including the not-found exception thrown just above, so
			// the caller only sees this message at the outer level.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade)
	{
		//ver como fazer isso com generics aqui
		Ab312 objeto = (Ab312)entidade;
		this.ab312id = objeto.ab312id;
		this.ab312versao = objeto.ab312versao;
		// The Ab31 reference is shared with the loaded object, not copied.
		this.ab31 = objeto.ab31;
		this.ab312lin = objeto.ab312lin;
		this.ab312diai = objeto.ab312diai;
		this.ab312diaf = objeto.ab312diaf;
		this.ab312dia = objeto.ab312dia;
		this.ab312mes = objeto.ab312mes;
		this.ab312aplic = objeto.ab312aplic;
		
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		if(campos != null)
		{
			for(int i =0;i<campos.length; i++)
			{
				setCustomFieldValue(campos[i].getNome(), objeto.getCustomFieldValue(campos[i].getNome()), false);
			}
		}
	}
	
	@Override
	public Object[] ormGetValores()
	{
		// The array size comes from ormGetPropriedades, so it includes the custom fields. The
		// fixed slots 0 to 8 must match propriedades.
		Object[] valores = new Object[ormGetPropriedades().length];
		
		// The getters are used on purpose, so that a lazy record is loaded before its values are
		// read.
		valores[0] = getAb312id();
		valores[1] = getAb312versao();
		// Only the id of the linked condition is stored, which is the value of the ab312cond
		// column.
		valores[2] = getAb31() == null ? null : getAb31().getValorId();
		valores[3] = getAb312lin();
		valores[4] = getAb312diai();
		valores[5] = getAb312diaf();
		valores[6] = getAb312dia();
		valores[7] = getAb312mes();
		valores[8] = getAb312aplic();
		
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		
		if(campos != null)
		{
			for(int i=0; i<campos.length; i++)
			{	
				valores[9 + i] = getCustomFieldValue(campos[i].getNome());
			}
		}
		
		return valores;
	}
	
	
	@Override
	public String getCampoId()
	{
		return "ab312id";
	}
	
	@Override
	public Long getValorId()
	{
		return this.ab312id;
	}
	
	@Override
	public void ormSetValorId(Long valorId)
	{
		this.ab312id = valorId;
	}
	
	@Override
	public String ormGetCampoVersao()
	{
		return "ab312versao";
	}
	
	@Override
	public void ormSetValorVersao(int valorVersao)
	{
		this.setAb312versao(valorVersao);
	}
	
	@Override
	public int ormGetValorVersao()
	{
		// This unboxes ab312versao without loading and throws NullPointerException if the value is
		// null.
		return this.ab312versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		if(super.getCustomFields(this.getClass()) != null)
		{
			// When custom fields exist, a combined array is returned. When there are none, the
			// shared fixed array itself is returned.
			return this.criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}
	
	@Override
	public String ormGetSequenceName()
	{
		return "ab_sequence";
	}
	
	@Override
	public int ormGetIndexId(int startPosition)
	{
		// The id is always the first column, as set by propriedades.
		return 0 + startPosition;
	}
	
	
	/**
	 * Built once on first use, per instance. Every accessor below fills it the same way.
	 */
	private List<Relacionamento> joins;
	
	
	private List<Relacionamento> criaRelacionamentos()
	{
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(1);
		Relacionamento relacionamento;
		try
		{
			relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab31");
			relacionamento.setEntidadeDoParametro(new Ab31());
			relacionamento.setColunaObjeto("ab312cond");
			relacionamento.setColunaParametro("ab31id");
			// The join is applied through reflection on setAb31(Ab31Base). Renaming that setter or
			// changing its parameter type makes this lookup fail.
			relacionamento.setMetodo(this.getClass().getMethod("setAb31",Ab31Base.class));			
			relacionamentos.add(relacionamento);
			// Returned as read-only, so the cached list cannot be changed by callers.
			return Collections.unmodifiableList(relacionamentos);
		}
		catch(Exception e)
		{
			throw new  RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if(joins == null)
		{
			joins = this.criaRelacionamentos();
		}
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
		{
			joins = this.criaRelacionamentos();
		}
		for(Relacionamento rel : joins)
		{
			// Names are matched ignoring case. If nothing matches, the result is null.
			if(rel.getJoinName().equalsIgnoreCase(nomeJoin))
			{
				return rel;
			}
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if(joins == null)
		{
			joins = this.criaRelacionamentos();
		}
		// A new list is built on every call, so changing it does not touch the cache.
		List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();
		for(Relacionamento rel : joins)	
		{
			if(rel.isCascadeJoin())
			{
				joinsCascade.add(rel);
			}
		}
		return joinsCascade;
	}
	
	@SuppressWarnings("all")
	@Override
	public boolean equals(Object obj)
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		
		if (this == obj)
			return true;
		
		if (null == obj)
			return false;
		
		if (this.getClass() != obj.getClass())
			return false;
		
		// Equality is the business key only: the condition id plus ab312lin. The id, version and
		// other fields are ignored.
		Ab312 other = (Ab312) obj;
		
		if (ab31 == null)
		{
			if (other.getAb31() != null)
				return false;
		}
		else
		{
			if (other.getAb31() == null)
			{
				return false;
			}
			else
			{
				// Two conditions with null ids count as equal.
				if (ab31.getValorId() == null)
				{
					if(other.getAb31().getValorId() != null)
						return false;
				}
				else if (!ab31.getValorId().equals(other.getAb31().getValorId()))
					return false;
			}
		}
		
		if (ab312lin == null)
		{
			if (other.getAb312lin() != null)
				return false;
		}
		else
		{
			if (!ab312lin.equals(other.getAb312lin()))
				return false;
		}
		
		return true;
	}
	
	
	@Override
	public int hashCode()
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		StringBuffer strHash = new StringBuffer("");
		// The hash uses the same key as equals. For example, condition 7 and line 3 give the
		// string "73". Condition 73 with a null line gives the same string, so the two hash alike
		// but are not equal.
		strHash.append(ab31 != null && ab31.getValorId() != null ? ab31.getValorId() : "");
		strHash.append(ab312lin == null ? "" : ab312lin);
		return strHash.toString().hashCode();
	}


	@Override
	public void validar() throws ValidacaoCadastroException
	{
	}
	
	@Override
	public String toString()
	{
		if(this.isLazy())
		{
			this.loadLazy();
		}
		int contador= 0;
		StringBuilder buffer = new StringBuilder();		
		Object[] valores = this.ormGetValores();
		// Only the fixed properties are printed, so custom values in the array are left out.
		for(PropriedadeVO p : propriedades)
		{
			if(contador != 0)
			{
				buffer.append(";");				
			}	
			buffer.append(p.getNome()).append("=").append(valores[contador++]);			
		}
		return buffer.toString();
	}	

}
