package sam.vo.spc.base;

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
import cadastro.Ab50;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.spc.Bd60;
import sam.vo.spc.Bd601;

/**
* <p>Entidade referente a tabela bd601 (bd601)
*
*/
@SuppressWarnings("unchecked")
public abstract class Bd601Base extends EntidadeMultitec
{
 	/**
 	 * Column order here fixes the result-set offsets in ormQueryCreate, the slots in ormGetValores
 	 * and the informeAlteracao codes, so all four must change together.
 	 */
 	PropriedadeVO[] propriedades = new PropriedadeVO[] 
	{
new PropriedadeVO("bd601id", Types.BIGINT),
new PropriedadeVO("bd601versao", Types.INTEGER),
new PropriedadeVO("bd601lct", Types.BIGINT),
new PropriedadeVO("bd601item", Types.BIGINT),
new PropriedadeVO("bd601qt", Types.DOUBLE),
new PropriedadeVO("bd601variavel", Types.DOUBLE),
	};

	private List<Relacionamento> joins;

		/**
	 * Identificador da entidade
	 */
    protected Long bd601id;

		/**
	 * Versão da entidade
	 */
	protected Integer bd601versao;

	/**
	 *  Referente a coluna bd601lct
	 */
	protected Bd60 bd60;

	/**
	 *  Referente a coluna bd601item
	 */
	protected Ab50 ab50;

				/**
				 * The columns are declared as DOUBLE but are held and read as Decimal through
				 * rs.getDecimal.
				 */
				protected Decimal bd601qt;

		protected Decimal bd601variavel;

		
		/**
	 * Constutor para este tipo de entidade
	 */
	 	
	public Bd601Base(Long bd601id, boolean lazy)
	{
		// A lazy instance holds only its id until the first getter or setter calls loadLazy.
		super(lazy);
			this.bd601id = bd601id;
				this.bd601versao = 1;
			}
	

			// GETTERS

	/**
	 * Identificador da entidade
	 */
	public Long getBd601id()
	{
		// There is no lazy load here, because loadLazy needs the id to look the row up.
		return bd601id;
	}
								/**
	 * Versão da entidade
	 */
	public Integer getBd601versao()
	{
		// Controle para carregar lazy
						if(isLazy())
		{
			loadLazy();
		}
		
																return bd601versao;
	}
										/**
	 *  Referente a coluna bd601lct
	 */
	public Bd60 getBd60()
	{
		// Controle para carregar lazy
						if(isLazy())
		{
			loadLazy();
		}
		
				return bd60;
	}
												/**
	 *  Referente a coluna bd601item
	 */
	public Ab50 getAb50()
	{
		// Controle para carregar lazy
						if(isLazy())
		{
			loadLazy();
		}
		
				return ab50;
	}
													
		public Decimal getBd601qt()
	{
		// Controle para carregar lazy
						if(isLazy())
		{
			loadLazy();
		}
		
																return bd601qt;
	}
					
		public Decimal getBd601variavel()
	{
		// Controle para carregar lazy
						if(isLazy())
		{
			loadLazy();
		}
		
																return bd601variavel;
	}
					
		/**
	 *  Modificar o campo Identificador da entidade. NÃO versiona entidade.
	 */
	public void setBd601id(Long bd601id)
	{
		this.bd601id = bd601id;
	}
		
	/**
	 *  Modificar o campo Versão da entidade.
	 */
	public void setBd601versao(Integer bd601versao)
	{
		// Controle para carregar lazy
				if(isLazy())
		{
			// Loading first means the comparison runs against the stored value, and a later load
			// cannot overwrite the new one.
			loadLazy();
		}
		
								// A change is reported only once an id exists and only when the
								// value differs. Equal values, or any change before an id exists,
								// report nothing.
								if(getValorId() != null && !isEquals(this.bd601versao, bd601versao))
		{
			// Informando alteração para versionamento
			informeAlteracao(2);
		}

		this.bd601versao = bd601versao;
	}
	
			/**
	 *  Modificar o campo bd60. Versiona entidade.
	 */
	public void setBd60(Bd60Base bd60)
	{
		// Controle para carregar lazy
				if(isLazy())
		{
			loadLazy();
		}
		
								// Each change code is the property's position plus one. bd60 sits
								// at position 2, so it reports 3.
								if(getValorId() != null && !isEquals(this.bd60, bd60))
		{
			// Informando alteração para versionamento
			informeAlteracao(3);
		}
		
				this.bd60 = (Bd60)bd60;
	}
							/**
	 *  Modificar o campo ab50. Versiona entidade.
	 */
	public void setAb50(Ab50Base ab50)
	{
		// Controle para carregar lazy
				if(isLazy())
		{
			loadLazy();
		}
		
								if(getValorId() != null && !isEquals(this.ab50, ab50))
		{
			// Informando alteração para versionamento
			informeAlteracao(4);
		}
		
				this.ab50 = (Ab50)ab50;
	}
											
	/**
	 * Modificar o Bd601qt. Versiona entidade.
	 */
	public void setBd601qt(Decimal bd601qt)
	{
		// Controle para carregar lazy
				if(isLazy())
		{
			loadLazy();
		}
		
								if(getValorId() != null && !isEquals(this.bd601qt, bd601qt))
		{
			// Informando alteração para versionamento
			informeAlteracao(5);
		}

		this.bd601qt = bd601qt;
	}
				
	/**
	 * Modificar o Bd601variavel. Versiona entidade.
	 */
	public void setBd601variavel(Decimal bd601variavel)
	{
		// Controle para carregar lazy
				if(isLazy())
		{
			loadLazy();
		}
		
								if(getValorId() != null && !isEquals(this.bd601variavel, bd601variavel))
		{
			// Informando alteração para versionamento
			informeAlteracao(6);
		}

		this.bd601variavel = bd601variavel;
	}
		
						

		/**
	 * Método usado para criar o objeto após uma query de leitura
	 * @param rs
	 * @throws Exception
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception 
	{
		// Offsets follow propriedades starting at index. Custom columns follow from index + 6.
		bd601id = rs.getLong(index + 0);

				bd601versao = rs.getInteger(index + 1);

							// The parent bd60 and the item ab50 are created lazy with only their
							// id.
							bd60 = new Bd60(rs.getLong(index + 2), true);
		
							ab50 = new Ab50(rs.getLong(index + 3), true);
		
								bd601qt = rs.getDecimal(index + 4);
						
								bd601variavel = rs.getDecimal(index + 5);
						
			// Customizados
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		
				if(customFields != null)
		{
			for(int i=0; i < customFields.length; i++)
			{
				// The i-th custom field comes from column index + 6 + i.
				Object value = rs.getObject((index + 6) + i, MultiSQLType.NO_TYPED);
				setCustomFieldValue(customFields[i].getNome(), value, false);
			}
		}
	}

			/**
	 * Método usado para carregar uma instância Lazy
	 */
	private void loadLazy()
	{
		try
		{
			// A missing row raises an error instead of leaving the fields empty.
			EntidadeMultitec instance = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());

			if(instance == null)
			{
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
			}
			
			// The lazy flag is cleared only after the copy succeeds, so a failed load is tried
			// again on the next access.
			this.ormDuplicarLazy(instance);

            // Trocar lazy para falso.
			isLazy = false;
		}
		catch (Exception e)
		{
			// Every failure comes out as one MultitecRuntimeException with the cause attached.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Copia os dados da instância para outra instância da mesma classe
	 * @param source
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec source)
	{
		Bd601 obj = (Bd601)source;
					
		this.bd601id = obj.bd601id;
						this.bd601versao = obj.bd601versao;
							// Related entities and Decimal values are shared with the source by
							// reference.
							this.bd60 = obj.bd60;
							this.ab50 = obj.ab50;
								this.bd601qt = obj.bd601qt;
						this.bd601variavel = obj.bd601variavel;
				
			
						// Customizados
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());

				if(customFields != null)
		{
			for(int i=0; i < customFields.length; i++)
			{
				Object value = obj.getCustomFieldValue(customFields[i].getNome());
				setCustomFieldValue(customFields[i].getNome(), value, false);
			}
		}
	}

	@Override
	public Object[] ormGetValores()
	{
		// The array length comes from ormGetPropriedades, which must include the custom fields for
		// slots 6 + i to fit.
		Object[] valores = new Object[ormGetPropriedades().length];
			
		valores[0] = getBd601id();
			valores[1] = getBd601versao();
			// Foreign keys go out as the related entity's id, or null when absent.
			valores[2] = getBd60() == null ? null : getBd60().getValorId();
			valores[3] = getAb50() == null ? null : getAb50().getValorId();
			valores[4] = getBd601qt();
			valores[5] = getBd601variavel();
			
			
		// Customizados
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());

				if(customFields != null)
		{
			for(int i=0; i < customFields.length; i++)
			{
				Object value = getCustomFieldValue(customFields[i].getNome());
				valores[6 + i] = value;
			}
		}
		
		return valores;
	}

	@Override
	public String getCampoId()
	{
		return "bd601id";
	}

	@Override
	public Long getValorId()
	{
		return bd601id;
	}

	/**
	 * Método para setar o Id do objeto. Este valor não será versionado.
	 */
	@Override
	public void ormSetValorId(Long novoId)
	{
		this.bd601id = novoId;
	}

    @Override
	public String ormGetCampoVersao()
	{
		return "bd601versao";
	}

	@Override
	public void ormSetValorVersao(int versao)
	{
		setBd601versao(versao);
	}

	@Override
	public int ormGetValorVersao()
	{
		// ATENÇÃO COM O LOAD LAZY
		return bd601versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());

				if(customFields != null)
		{
			return criaPropriedadesAgrupadas(propriedades);
		}
		
		return propriedades;
	}

	@Override
	public String ormGetSequenceName()
	{
		// The same sequence name is also returned by Bd04Base.
		return "bd_sequence";
	}
	
	
	/**
	 * Retorna o indice do valor em 'ormGetValores' a partir do indice da propriedade
	 * @param idxPropriedade
	 * @return indice do valor
	 */
	@Override
	public int ormGetIndexId(int idxPropriedade)
	{
		// Values and properties share one order, so the indexes are equal.
		return 0 + idxPropriedade;
	}
	
		/**
	* Método utilizado para montar a lista dos relacionamentos com os objetos das classes que pertence.
	*/
	private List<Relacionamento> criaRelacionamentos()
	{
		final List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		
		Relacionamento r;
		
		try
		{
			r = new Relacionamento();
		
											r = new Relacionamento();
			r.setJoinName("bd60");
			r.setEntidadeDoParametro(new Bd60());
			r.setColunaObjeto("bd601lct");
			r.setColunaParametro("bd60id");
			// The setter is found by reflection. Its name and parameter type must match exactly,
			// or building the list throws.
			r.setMetodo(getClass().getMethod("setBd60", Bd60Base.class));
			lista.add(r);		
											r = new Relacionamento();
			r.setJoinName("ab50");
			r.setEntidadeDoParametro(new Ab50());
			r.setColunaObjeto("bd601item");
			r.setColunaParametro("ab50id");
			r.setMetodo(getClass().getMethod("setAb50", Ab50Base.class));
			// There is no cascade join, so ormGetRelacionamentosCascade always returns an empty
			// list.
			lista.add(r);		
									
					
				
			// Retornando uma lista inmutável
			return Collections.unmodifiableList(lista);
		}
		catch (Exception e)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	 }
	
	/**
	* Retorna uma lista imutável com todos os relacionamentos da entidade.
	*/
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		// The list is built once per instance and reused.
		if(joins == null)
		{
			joins = criaRelacionamentos();
		}
		
		return joins;
	}
	
	/**
	* Entidade sem registros dependentes: retorna null.
	*/
	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		// Callers must handle null here, not an empty list.
		return null;
	}
	
	/*
	 * Retorna uma instancia de Relacionamento pelo seu nome.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception
	{
		if(joins == null)
		{
			joins = criaRelacionamentos();
		}
		
		for(Relacionamento relac : joins)
		{
			// The name lookup ignores case. It returns null when nothing matches.
			if(relac.getJoinName().equalsIgnoreCase(joinName))
			{
				return relac;
			}
		}
		
		return null;
	}

	
	/**
	* Retorna uma lista de relacionamento, porem, eles contém CASCADE 
	*/
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if(joins == null)
		{
			joins = criaRelacionamentos();
		}
		
		final List<Relacionamento> lista = new ArrayList<Relacionamento>();
	
		for(Relacionamento join : joins)
		{
			if(join.isCascadeJoin())
			{
				lista.add(join);
			}
		}
		
		return lista;
	}
	
	/**
	 * Sobreposição do 'equals' para afirmar se dois objetos são ou não iguais.
	 */
	@Override
	public boolean equals(Object obj)
	{
		// Controle para carregar lazy
				if(isLazy())
		{
			loadLazy();
		}
		
        // Verificando o endereços
		if (this == obj)
		{
			return true;
		}

		if (null == obj)
		{
			return false;
		}

		// Verificando os tipos de objetos
		if (getClass() != obj.getClass())
		{
			return false;
		}

		Bd601 other = (Bd601) obj;
		
						        // Equality looks only at the bd60 and ab50 ids. Two lines with the
						        // same parent and item count as equal whatever their quantities.
						        if (bd60 == null)
        {
            // Reading through the other object's getters loads it first if it is lazy.
            if (other.getBd60() != null)
            {
                return false;
            }
        }
        else
        {
            if (other.getBd60() == null)
            {
                return false;
            }
            if (bd60.getValorId() == null)
            {
                if (other.getBd60().getValorId() != null)
                {
                    return false;
                }
            }
            else if (!bd60.getValorId().equals(other.getBd60().getValorId())) 
            {
                return false;
            }
        }
				        if (ab50 == null)
        {
            if (other.getAb50() != null)
            {
                return false;
            }
        }
        else
        {
            if (other.getAb50() == null)
            {
                return false;
            }
            if (ab50.getValorId() == null)
            {
                if (other.getAb50().getValorId() != null)
                {
                    return false;
                }
            }
            else if (!ab50.getValorId().equals(other.getAb50().getValorId())) 
            {
                return false;
            }
        }
				
		return true;
	}
	
	
	
	/**	 	
	 * Calcula o HashCode da classe
	 */
	@Override
	public int hashCode()
	{
		// Controle para carregar lazy
				if(isLazy())
		{
			loadLazy();
		}
		
		final StringBuffer value = new StringBuffer("");
		
						// The hash joins the parent and item ids, with an empty string for a null.
						// Ids 5 and 40 give "540", so equal pairs hash alike.
						value.append(bd60 != null && bd60.getValorId() != null ? (Object)bd60.getValorId() : "");
						value.append(ab50 != null && ab50.getValorId() != null ? (Object)ab50.getValorId() : "");
			
        return value.toString().hashCode();
	}
	
		/**	 	
	 * Retorna o conteúdo da classe
	 */
    @Override
	public String toString()
	{
		// Controle para carregar lazy
				if(isLazy())
		{
			loadLazy();
		}
		
		int count = 0;

		StringBuilder b = new StringBuilder();
		Object[] valores = ormGetValores();

		// Only the fixed columns are printed. Custom values are left out.
		for (PropriedadeVO p : propriedades)
		{
			if (count != 0)
			{
				b.append(";");
			}
			b.append(p.getNome()).append("=").append(valores[count]);
            count++;
        }

		return b.toString();
	}
		
	/**
	 * Valida a entidade, caso ela encontre algum problema será emitida uma exceção.
	 * @throws ValidacaoCadastroException
	 */
	@Override
	public void validar() throws ValidacaoCadastroException
	{
	}
}
