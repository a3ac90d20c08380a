package sam.vo.spc.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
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
import cadastro.Ab59;
import sam.vo.cgs.base.Ab59Base;
import sam.vo.spc.Bd04;
import sam.vo.spc.Bd041;

/**
* <p>Entidade referente a tabela bd04 (bd04)
*
*/
@SuppressWarnings("unchecked")
public abstract class Bd04Base extends EntidadeMultitec
{
 	/**
 	 * Column order here fixes the result-set offsets in ormQueryCreate, the slots in ormGetValores
 	 * and the codes passed to informeAlteracao, so all four must change together.
 	 */
 	PropriedadeVO[] propriedades = new PropriedadeVO[] 
	{
new PropriedadeVO("bd04id", Types.BIGINT),
new PropriedadeVO("bd04versao", Types.INTEGER),
new PropriedadeVO("bd04empresa", Types.BIGINT),
new PropriedadeVO("bd04codmov", Types.BIGINT),
new PropriedadeVO("bd04du", Types.VARCHAR),
new PropriedadeVO("bd04nv", Types.INTEGER),
	};

	private List<Relacionamento> joins;

		/**
	 * Identificador da entidade
	 */
    protected Long bd04id;

		/**
	 * Versão da entidade
	 */
	protected Integer bd04versao;

	/**
	 *  Referente a coluna bd04empresa
	 */
	protected Aa65 aa65;

	/**
	 *  Referente a coluna bd04codmov
	 */
	protected Ab59 ab59;

	/**
	 *  Referente a coluna bd04du
	 */
		protected String bd04du;

	/**
	 *  Referente a coluna bd04nv
	 */
	protected Integer bd04nv;

	/**
	 *  Referente a coluna bd041lct
	 */
	protected Set<Bd041> bd041s;

		
		/**
	 * Constutor para este tipo de entidade
	 */
	 	
	public Bd04Base(Long bd04id, boolean lazy)
	{
		// The superclass receives the lazy flag. A lazy instance holds only its id until the first
		// getter or setter calls loadLazy.
		super(lazy);
			this.bd04id = bd04id;
				this.bd04versao = 1;
			// EmptySet marks the child collection as not yet read. getBd041s, addToBd041s and
			// ormGetRegistrosCascade all test for it.
			bd041s = new EmptySet<Bd041>();
			}
	

			// GETTERS

	/**
	 * Identificador da entidade
	 */
	public Long getBd04id()
	{
		// There is no lazy load here, because the id is set in the constructor and loadLazy itself
		// needs it to look up the row.
		return bd04id;
	}
								/**
	 * Versão da entidade
	 */
	public Integer getBd04versao()
	{
		// Controle para carregar lazy
						if(isLazy())
		{
			loadLazy();
		}
		
																return bd04versao;
	}
										/**
	 *  Referente a coluna bd04empresa
	 */
	public Aa65 getAa65()
	{
		// Controle para carregar lazy
						if(isLazy())
		{
			loadLazy();
		}
		
				return aa65;
	}
												/**
	 *  Referente a coluna bd04codmov
	 */
	public Ab59 getAb59()
	{
		// Controle para carregar lazy
						if(isLazy())
		{
			loadLazy();
		}
		
				return ab59;
	}
															/**
	 *  Referente a coluna bd04du
	 */
	public String getBd04du()
	{
		// Controle para carregar lazy
						if(isLazy())
		{
			loadLazy();
		}
		
																return bd04du;
	}
								/**
	 *  Referente a coluna bd04nv
	 */
	public Integer getBd04nv()
	{
		// Controle para carregar lazy
						if(isLazy())
		{
			loadLazy();
		}
		
																return bd04nv;
	}
								/**
	 *  Referente a coluna bd041lct
	 */
	public Set<Bd041> getBd041s()
	{
		// Controle para carregar lazy
						if(isLazy())
		{
			loadLazy();
		}
		
										// On first access the placeholder is replaced by a set
										// read through the DAO, keyed by bd041lct. Later calls
										// return the same set.
										if(bd041s instanceof EmptySet)
		{
			bd041s = new EntidadeMultitecDAO().getSetLazy(this, "bd041lct", Bd041.class);
		}
				
		return bd041s;
	}
		
		/**
	 *  Modificar o campo Identificador da entidade. NÃO versiona entidade.
	 */
	public void setBd04id(Long bd04id)
	{
		this.bd04id = bd04id;
	}
		
	/**
	 *  Modificar o campo Versão da entidade.
	 */
	public void setBd04versao(Integer bd04versao)
	{
		// Controle para carregar lazy
				if(isLazy())
		{
			// Loading first means the comparison below runs against the stored value, and a later
			// load cannot overwrite the new one.
			loadLazy();
		}
		
								// A change is reported only for an entity that already has an id
								// and only when the value really differs. Setting the same value,
								// or any value before an id exists, reports nothing.
								if(getValorId() != null && !isEquals(this.bd04versao, bd04versao))
		{
			// Informando alteração para versionamento
			informeAlteracao(2);
		}

		this.bd04versao = bd04versao;
	}
	
			/**
	 *  Modificar o campo aa65. Versiona entidade.
	 */
	public void setAa65(Aa65Base aa65)
	{
		// Controle para carregar lazy
				if(isLazy())
		{
			loadLazy();
		}
		
								// Each change code is the property's position plus one. aa65 sits
								// at position 2, so it reports 3.
								if(getValorId() != null && !isEquals(this.aa65, aa65))
		{
			// Informando alteração para versionamento
			informeAlteracao(3);
		}
		
				this.aa65 = (Aa65)aa65;
	}
							/**
	 *  Modificar o campo ab59. Versiona entidade.
	 */
	public void setAb59(Ab59Base ab59)
	{
		// Controle para carregar lazy
				if(isLazy())
		{
			loadLazy();
		}
		
								if(getValorId() != null && !isEquals(this.ab59, ab59))
		{
			// Informando alteração para versionamento
			informeAlteracao(4);
		}
		
				this.ab59 = (Ab59)ab59;
	}
							/**
	 *  Modificar o campo bd04du. Versiona entidade.
	 */
	public void setBd04du(String bd04du)
	{
		// Controle para carregar lazy
				if(isLazy())
		{
			loadLazy();
		}
		
								if(getValorId() != null && !isEquals(this.bd04du, bd04du))
		{
			// Informando alteração para versionamento
			informeAlteracao(5);
		}

		this.bd04du = bd04du;
	}
	
		/**
	 *  Modificar o campo bd04nv. Versiona entidade.
	 */
	public void setBd04nv(Integer bd04nv)
	{
		// Controle para carregar lazy
				if(isLazy())
		{
			loadLazy();
		}
		
								if(getValorId() != null && !isEquals(this.bd04nv, bd04nv))
		{
			// Informando alteração para versionamento
			informeAlteracao(6);
		}

		this.bd04nv = bd04nv;
	}
	
						
			/**
	 *  Modificar o campo bd041s.
	 */
	public void setBd041s(Set<Bd041> bd041s)
	{
		 // The set is stored as given, with no back-reference to this entity and no change report.
		 this.bd041s = bd041s;
	}
		
			/**
	 * Adiciona o bd041 na coleção bd041s
	 * @param obj
	 */
	public void addToBd041s(Bd041 obj)
	{
		// A null child is ignored silently.
		if(obj == null) return;
		if (isLazy()) loadLazy();

						if(bd041s == null)
		{
			bd041s = new PersistSet<Bd041>(Bd041.class);
		}
				else if(bd041s instanceof EmptySet)
		{
			// While this entity is itself being loaded, a fresh set is used so the DAO is not
			// queried again in the middle of the load.
			if(inLoadLazy)
			{
				bd041s = new PersistSet<Bd041>(Bd041.class);
			}
			else
			{
				bd041s = new EntidadeMultitecDAO().getSetLazy(this, "bd041lct", Bd041.class);
			}
		}
			
				// The child gets its parent link before it is added, so it already points to this
				// entity once it is in the set.
				obj.setBd04(this);
				
		bd041s.add(obj);		
	}
				
		/**
	 * Método usado para criar o objeto após uma query de leitura
	 * @param rs
	 * @throws Exception
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception 
	{
		// Offsets run from index in the order of propriedades. Custom columns follow from index +
		// 6.
		bd04id = rs.getLong(index + 0);

				bd04versao = rs.getInteger(index + 1);

							// Related entities are created lazy with only their id and are read on
							// first use.
							aa65 = new Aa65(rs.getLong(index + 2), true);
		
							ab59 = new Ab59(rs.getLong(index + 3), true);
		
						bd04du = rs.getString(index + 4);

				bd04nv = rs.getInteger(index + 5);

			
						// Customizados
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		
				if(customFields != null)
		{
			for(int i=0; i < customFields.length; i++)
			{
				// The i-th custom field is read from column index + 6 + i. With index 1 and two
				// custom fields, those are columns 7 and 8.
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
			// The row is looked up by class and id. A missing row raises an error instead of
			// leaving the fields empty.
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
			// Every failure, including the missing-row error above, comes out as one
			// MultitecRuntimeException with the cause attached.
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
		Bd04 obj = (Bd04)source;
					
		this.bd04id = obj.bd04id;
						this.bd04versao = obj.bd04versao;
							this.aa65 = obj.aa65;
							this.ab59 = obj.ab59;
							this.bd04du = obj.bd04du;
							this.bd04nv = obj.bd04nv;
			
						// The child set and the related entities are shared with the source by
						// reference, not copied.
						this.bd041s = obj.bd041s;
			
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
		// The array takes its length from ormGetPropriedades, which must include the custom fields
		// for slots 6 + i to fit.
		Object[] valores = new Object[ormGetPropriedades().length];
			
		valores[0] = getBd04id();
			valores[1] = getBd04versao();
			// Foreign keys go out as the related entity's id, or null when there is no related
			// entity.
			valores[2] = getAa65() == null ? null : getAa65().getValorId();
			valores[3] = getAb59() == null ? null : getAb59().getValorId();
			valores[4] = getBd04du();
			valores[5] = getBd04nv();
			
			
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
		// This name must match the first entry of propriedades.
		return "bd04id";
	}

	@Override
	public Long getValorId()
	{
		return bd04id;
	}

	/**
	 * Método para setar o Id do objeto. Este valor não será versionado.
	 */
	@Override
	public void ormSetValorId(Long novoId)
	{
		this.bd04id = novoId;
	}

    @Override
	public String ormGetCampoVersao()
	{
		return "bd04versao";
	}

	@Override
	public void ormSetValorVersao(int versao)
	{
		setBd04versao(versao);
	}

	@Override
	public int ormGetValorVersao()
	{
		// ATENÇÃO COM O LOAD LAZY
		return bd04versao;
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
		// The same sequence name is also returned by Bd601Base.
		return "bd_sequence";
	}
	
		/**
	 * Valida a entidade, caso ela encontre algum problema será emitida uma exceção.
	 * @throws ValidacaoCadastroException
	 */
	@Override
	public void validar() throws ValidacaoCadastroException
	{
	}
	
	/**
	 * Retorna o indice do valor em 'ormGetValores' a partir do indice da propriedade
	 * @param idxPropriedade
	 * @return indice do valor
	 */
	@Override
	public int ormGetIndexId(int idxPropriedade)
	{
		// Values and properties share one order, so the value index equals the property index.
		return 0 + idxPropriedade;
	}
	
		/**
	* Método utilizado para montar a lista dos relacionamentos com os objetos das classes que pertence.
	*/
	private List<Relacionamento> criaRelacionamentos()
	{
		final List<Relacionamento> lista = new ArrayList<Relacionamento>(3);
		
		Relacionamento r;
		
		try
		{
			r = new Relacionamento();
		
											r = new Relacionamento();
			r.setJoinName("aa65");
			r.setEntidadeDoParametro(new Aa65());
			r.setColunaObjeto("bd04empresa");
			r.setColunaParametro("aa65id");
			// The setter is found by reflection. Renaming it or changing its parameter type makes
			// the lookup fail when the list is first built.
			r.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
			lista.add(r);		
											r = new Relacionamento();
			r.setJoinName("ab59");
			r.setEntidadeDoParametro(new Ab59());
			r.setColunaObjeto("bd04codmov");
			r.setColunaParametro("ab59id");
			r.setMetodo(getClass().getMethod("setAb59", Ab59Base.class));
			lista.add(r);		
									
								// CASCADE
				r = new Relacionamento();
				// This is a cascade join. The parent's bd04id is matched to the child's bd041lct,
				// and loaded children are attached through addToBd041s.
				r.setJoinName("bd041s");
				r.setCascadeJoin(true);
				r.setEntidadeDoParametro(new Bd041());
				r.setColunaObjeto("bd04id");
				r.setColunaParametro("bd041lct");
				r.setMetodo(getClass().getMethod("addToBd041s", r.getEntidadeDoParametro().getClass()));
				lista.add(r);
						
					
				
			// Retornando uma lista inmutável
			return Collections.unmodifiableList(lista);
		}
		catch (Exception e)
		{
			// A failed reflection lookup makes every relationship method throw, since the list is
			// never stored.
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
	* Retorna uma lista com todos os relacionamentos caso contenha entidades dependentes
	*/
	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		final List<Collection> registrosDependentes = new ArrayList<Collection>();
	
										// An untouched EmptySet is left out, so children that were
										// never loaded are not cascaded.
										if(!(bd041s instanceof EmptySet))
		{
			registrosDependentes.add(bd041s);
		}
					
		return registrosDependentes;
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
			// The name lookup ignores case. It returns null when no join has that name.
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

		Bd04 other = (Bd04) obj;
		
						        // Equality looks only at the aa65 and ab59 ids, not at this
						        // entity's own id or other columns. Two rows with the same pair
						        // count as equal.
						        if (aa65 == null)
        {
            // Reading through the other object's getters loads it first if it is lazy.
            if (other.getAa65() != null)
            {
                return false;
            }
        }
        else
        {
            if (other.getAa65() == null)
            {
                return false;
            }
            if (aa65.getValorId() == null)
            {
                if (other.getAa65().getValorId() != null)
                {
                    return false;
                }
            }
            else if (!aa65.getValorId().equals(other.getAa65().getValorId())) 
            {
                return false;
            }
        }
				        if (ab59 == null)
        {
            if (other.getAb59() != null)
            {
                return false;
            }
        }
        else
        {
            if (other.getAb59() == null)
            {
                return false;
            }
            if (ab59.getValorId() == null)
            {
                if (other.getAb59().getValorId() != null)
                {
                    return false;
                }
            }
            else if (!ab59.getValorId().equals(other.getAb59().getValorId())) 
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
		
						// The hash joins the two related ids in order, with an empty string for a
						// null. Ids 12 and 3 give "123", which matches equals for equal pairs.
						value.append(aa65 != null && aa65.getValorId() != null ? (Object)aa65.getValorId() : "");
						value.append(ab59 != null && ab59.getValorId() != null ? (Object)ab59.getValorId() : "");
			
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

		// Only the fixed columns are printed. Custom values present in the array are left out.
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
}
