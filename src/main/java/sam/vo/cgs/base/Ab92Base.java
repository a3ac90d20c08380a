/*
 * Maps one row of the ab92 table onto an entity that can be loaded lazily. It holds an id, a
 * version, a reference to an Aa65 stored through the ab92empresa column, and four plain columns.
 * The order of the propriedades array is the order ormQueryCreate reads columns, ormGetValores
 * writes values and toString pairs names with values, so all three must change together. Every
 * getter and setter except the id's first calls loadLazy, which fetches the full row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Joins are built once on demand and
 * cached, and equality rests only on the Aa65 id and ab92codigo.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab92;

/**
 * Classe que representa a entidade
 * cgs.ab92
 * 
 */
public abstract class Ab92Base extends EntidadeMultitec
{
    /**
     * Column mapping in read and write order. When getCustomFields returns custom fields, their
     * values are placed after these seven entries, so custom positions start at index 7.
     */
    PropriedadeVO propriedades[] = {
        new PropriedadeVO("ab92id", Types.BIGINT),
        new PropriedadeVO("ab92versao", Types.INTEGER),
        new PropriedadeVO("ab92empresa", Types.BIGINT),
        new PropriedadeVO("ab92codigo", Types.VARCHAR),
        new PropriedadeVO("ab92nome", Types.VARCHAR),
        new PropriedadeVO("ab92du", Types.VARCHAR),
        new PropriedadeVO("ab92nv", Types.INTEGER),
};

    /**
     * Cached, unmodifiable relationship list, built on first use by any of the three relationship
     * lookups below.
     */
    private List<Relacionamento> joins;

    /**
     * Atributos do Objeto
     */
    protected Long ab92id;
    protected Integer ab92versao;
    /**
     * Kept as an object but stored in the ab92empresa column through its id only, as ormGetValores
     * and criaRelacionamentos show.
     */
    protected Aa65 aa65;
    protected String ab92codigo;
    protected String ab92nome;
    protected String ab92du;
    protected Integer ab92nv;
    
    /**
     * The version starts at 1 and every other field stays null. When isLazy is true, the remaining
     * values arrive on the first access that is not to the id.
     */
    public Ab92Base(Long ab92id, boolean isLazy)
    {
        super(isLazy);
        this.ab92id = ab92id;
        this.ab92versao = 1;
    }
    
    /**
     * 
     * Sets do objeto
     */
    
    public Long getAb92id()
    {
        // Reads the field without loading, so a lazy instance can give its key without a database
        // round trip; that key is what loadLazy looks up.
        return this.ab92id;
    }
    
    /**
     * Replaces the key directly, with no lazy load and no alteration report, unlike the other
     * setters.
     */
    public void setAb92id(Long ab92id)
    {
        this.ab92id = ab92id;
    }
    
    public Integer getAb92versao()
    {
        if(isLazy())
        {
            loadLazy();
        }
        return this.ab92versao;
    }

    public void setAb92versao(Integer ab92versao)
    {
        // Loading comes first so the comparison sees the stored value, and so a later load cannot
        // overwrite the new value, since ormDuplicarLazy replaces every field. informeAlteracao
        // receives the one-based position of the column in propriedades: ab92versao sits at index
        // 1 and reports 2. Nothing is reported while the entity has no id.
        if(isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ab92versao, ab92versao))
        {
            informeAlteracao(2);
        }
        this.ab92versao = ab92versao;
    }
    
    public Aa65 getAa65()
    {
        if(isLazy())
        {
            loadLazy();
        }
        return this.aa65;
    }

    public void setAa65(Aa65Base aa65)
    {
        // Takes the base type, which is the signature criaRelacionamentos resolves by reflection,
        // and casts it to Aa65. A change is reported at position 3, the ab92empresa column.
        if(isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.aa65, aa65))
        {
            informeAlteracao(3);
        }
        this.aa65 = (Aa65) aa65;
    }
    
    public String getAb92codigo()
    {
        if(isLazy())
        {
            loadLazy();
        }
        return this.ab92codigo;
    }

    public void setAb92codigo(String ab92codigo)
    {
        // Same pattern as the other setters: load, compare, report position 4, then assign.
        if(isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ab92codigo, ab92codigo))
        {
            informeAlteracao(4);
        }
        this.ab92codigo = ab92codigo;
    }
    
    public String getAb92nome()
    {
        if(isLazy())
        {
            loadLazy();
        }
        return this.ab92nome;
    }

    public void setAb92nome(String ab92nome)
    {
        if(isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ab92nome, ab92nome))
        {
            informeAlteracao(5);
        }
        this.ab92nome = ab92nome;
    }
    
    public String getAb92du()
    {
        if(isLazy())
        {
            loadLazy();
        }
        return this.ab92du;
    }

    public void setAb92du(String ab92du)
    {
        // Reports position 6 on change, matching ab92du at index 5 of propriedades.
        if(isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ab92du, ab92du))
        {
            informeAlteracao(6);
        }
        this.ab92du = ab92du;
    }
    
    public Integer getAb92nv()
    {
        if(isLazy())
        {
            loadLazy();
        }
        return this.ab92nv;
    }

    public void setAb92nv(Integer ab92nv)
    {
        // Reports position 7, the last fixed column, on change.
        if(isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ab92nv, ab92nv))
        {
            informeAlteracao(7);
        }
        this.ab92nv = ab92nv;
    }
    
    @Override
	public void ormQueryCreate(IResultSetControl rs, int posRS) throws Exception {
        // Reads seven consecutive columns starting at posRS, in propriedades order, then one
        // column per custom field. With posRS 1, ab92id is read at 1, ab92nv at 7 and the first
        // custom field at 8.
        int j = posRS;
        
                this.ab92id = rs.getLong(j++);
                this.ab92versao = rs.getInteger(j++);
                // The Aa65 is built lazy from its key alone, so no related row is read here; its
                // own data is fetched on first access.
                this.aa65 = new Aa65(rs.getLong(j++), true);
                this.ab92codigo = rs.getString(j++);
                this.ab92nome = rs.getString(j++);
                this.ab92du = rs.getString(j++);
                this.ab92nv = rs.getInteger(j++);
                PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
                if (customFields != null)
                {
                    for (int i = 0; i < customFields.length; i++)
                    {
                        // The index is computed from posRS rather than j. After the seven reads
                        // above, both give the same starting column.
                        setCustomFieldValue(customFields[i].getNome(), rs.getObject(posRS + 7 + i, MultiSQLType.NO_TYPED), false);
                    }
                }
    }

    private void loadLazy()
    {
        // Fetches the row by class and current id, copies it in with ormDuplicarLazy, and only
        // then clears isLazy so later accesses skip the fetch. A missing row, or any failure in
        // the lookup, ends in a MultitecRuntimeException with isLazy still set, so the next access
        // tries again.
        try
        {
            EntidadeMultitec foundObj = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
            if (foundObj == null)
            {
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            }
            else
            {
                ormDuplicarLazy(foundObj);    
                this.isLazy = false;
            }
        }
        catch(Exception e)
        {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        }
    }

    @Override
    public void ormDuplicarLazy(EntidadeMultitec orm) 
    {
        // The argument must be an Ab92 or the cast fails. Every mapped field is copied, the
        // related Aa65 by reference, and then each custom field by name.
        Ab92 obj = (Ab92)orm;
        
        this.ab92id = obj.ab92id;
        this.ab92versao = obj.ab92versao;
        this.aa65 = obj.aa65;
        this.ab92codigo = obj.ab92codigo;
        this.ab92nome = obj.ab92nome;
        this.ab92du = obj.ab92du;
        this.ab92nv = obj.ab92nv;
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null)
        {
            for (int i = 0; i < customFields.length; i++)
            {
                //Custom fields vão na mesma ordem
                setCustomFieldValue(customFields[i].getNome(), obj.getCustomFieldValue(customFields[i].getNome()), false);
            }
        }
    }
    
    
    /**
     * Retorna um array de Objetos referentes aos valores setados do Objeto em questão
     * 
     * @return Object[]
     */
    @Override
    public Object[] ormGetValores()  
    {
        // The array is sized by ormGetPropriedades, so when custom fields exist its length must
        // cover positions 7 onward. Each value is read through its getter, which loads a lazy
        // instance first. The Aa65 is stored as its id, or null when it is absent.
        Object[] objRet = new Object[ormGetPropriedades().length];
        
            objRet[0] = this.getAb92id();
            objRet[1] = this.getAb92versao();
            objRet[2] = ( this.getAa65() == null ? null : this.getAa65().getValorId());
            objRet[3] = this.getAb92codigo();
            objRet[4] = this.getAb92nome();
            objRet[5] = this.getAb92du();
            objRet[6] = this.getAb92nv();
            PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
            if (customFields != null)
            {
                for (int i = 0; i < customFields.length; i++)
                {
                    objRet[7 + i] = this.getCustomFieldValue(customFields[i].getNome());
                }
            }
            
                return objRet;
    }

    
    /**
     * Retorna em String o nome do campo Id da tabela
     */
    @Override
    public String getCampoId()
    {
        // Key column name; it matches the first entry of propriedades.
        return "ab92id";
    }
    
    /**
     * Retorna o Valor da Chave Primária do Objeto (ID)
     */
    @Override
    public Long getValorId()
    {
        return this.ab92id;
    }
    
    @Override
    public void ormSetValorId(Long value)
    {
        this.ab92id = value;
    }
    
    
    /**
     * Retorna o campo de versão - caso exista
     */
    @Override
    public String ormGetCampoVersao()
    {
        return "ab92versao";
    }
    
    /**
     * Seta o valor do campo de Versão
     */
    @Override
    public void ormSetValorVersao(int value)
    {
        // Goes through the setter, so a version change on an entity that has an id is reported
        // like any other column change.
        setAb92versao(value);
    }
    
    @Override
    public int ormGetValorVersao()
    {
      // Reads the field directly without a lazy load and unboxes it into an int.
      return this.ab92versao;
    }
    
    /**
     * Retorna a lista de PropriedadeVO - mapeamento - do objeto em questão
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades()
    {
        // Without custom fields, the shared mapping array itself is returned.
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null)
        {
            return criaPropriedadesAgrupadas(propriedades);
        }
        else
        {
            return propriedades;
        }
    }
    
    /**
     * Retorna em String o nome da Sequencia SQL da Tabela
     */
    @Override
    public String ormGetSequenceName()
    {
        return "ab_sequence";
    }

    /**
     * Retorna a Posição do campo identificador
     * 
     * Deverá ser baseado na posição da coluna COM joins
     * 
     * @return Posição do Identificador
     */
    @Override
    public int ormGetIndexId(int startIndex)
    {
        // The id is the first mapped column, so its position equals the start index: startIndex 5
        // gives 5.
        return 0 + startIndex;
    }
    
    /**
     * Carrega a lista de Objetos para 'joins'
     * 
     * @return lista de Objetos 'join'
     */
    private List<Relacionamento> criaRelacionamentos()
    {
        // Builds the single join: the ab92empresa column points at aa65id of Aa65, and setAa65 is
        // resolved by reflection to store the related object. If that setter is renamed or its
        // parameter type changes, getMethod fails and the first relationship lookup throws a
        // RuntimeException.
        List<Relacionamento> retorno = new ArrayList<Relacionamento>(1);
        try
        {
                Relacionamento temp = new Relacionamento();

                temp = new Relacionamento();
                        temp.setJoinName("aa65");    
                        temp.setEntidadeDoParametro(new Aa65());
                        temp.setColunaObjeto("ab92empresa");
                        temp.setColunaParametro("aa65id");
                        temp.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
                retorno.add(temp);
            
            return Collections.unmodifiableList(retorno);
        }
        catch(Exception e)
        {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    /**
     * Retorna a lista de Objetos 'join'
     * @return lista de Objetos 'join'
     */
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos()
    {
        // Builds the list on the first call; later calls return the same instance.
        if (this.joins == null)
        {
            this.joins = this.criaRelacionamentos();
        }
        return this.joins;
    }
    
    //TODO Fazer Parte Cascade dos Joins
    @Override
    public List<Collection> ormGetRegistrosCascade()
    {
        return null;
    }

    /**
     * Joga a procura de uma relação pelo nome definido na tabela
     * @param name Nome da tabela que faz a relação
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String name) throws Exception
    {
        // Matches join names ignoring case, so "AA65" finds the aa65 join. An unknown name gives
        // null.
        if (this.joins == null)
        {
            this.joins = this.criaRelacionamentos();
        }
        for (Relacionamento join : joins)
        {
            if (join.getJoinName().equalsIgnoreCase(name))
            {
                return join;    
            }
        }
        return null;
    }

    /**
     * Obtem a lista dos Cascate
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade()
    {
        if (this.joins == null)
        {
            this.joins = this.criaRelacionamentos();
        }
        // Returns a new list on each call, holding only the joins whose isCascadeJoin is true.
        List<Relacionamento> cascade = new ArrayList<Relacionamento>();
        for (Relacionamento join : joins)
        {
            if (join.isCascadeJoin())
            {
                cascade.add(join);
            }
        }
        return cascade;
    }
    
    @Override
    public boolean equals(Object obj) 
    {
    	// Loads this instance first because the comparison below reads its fields directly. The
    	// other instance is read through getters, which load it as needed.
    	if(this.isLazy())
    	{
    		this.loadLazy();
    	}
    	
        if (this == obj)
        {
            return true;
        }
        if (null == obj)
        {
            return false;
        }
        if (this.getClass() != obj.getClass())
        {
            return false; 
        }
        
        final Ab92 other = (Ab92) obj;
    
    // Two Aa65 references count as equal when both are null, when both ids are null, or when the
    // ids are equal; the objects themselves are not compared. After that, ab92codigo must match,
    // with two nulls counting as equal. The id, version and the other three columns take no part.
    if (this.aa65 == null) 
          { if (other.getAa65() != null) {return false;} }
         else
         {
              if (other.getAa65() == null)
              {
                  return false;     
              }
              if(this.aa65.getValorId() == null)
              {
                  if (other.getAa65().getValorId() != null)
                  {
                      return false;
                  }
              }
              else if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))
              {
                  return false;  
              }
         }
    if (this.ab92codigo == null) 
          { if (other.getAb92codigo() != null) {return false;} }
         else if (!this.ab92codigo.equals(other.getAb92codigo())) {return false;}
        
        return true;
    
    }

    @Override
    public int hashCode() 
    {
    	// Loads first so the hash uses the same field values that equals compares.
    	if(this.isLazy())
    	{
    		this.loadLazy();
    	}
    	
        // Joins the Aa65 id and ab92codigo as text, with null parts as empty strings, and hashes
        // the result: id 5 and codigo "X" hash "5X". Instances that are equal produce the same
        // string, which keeps hashCode consistent with equals.
        StringBuffer strRet = new StringBuffer("");
        strRet.append(this.aa65 == null ? "" : (this.aa65.getValorId() == null ? "" : this.aa65.getValorId()));
        strRet.append(this.ab92codigo == null ? "" : this.ab92codigo);
        return strRet.toString().hashCode();
    }

    
    @Override
    public String toString() 
    {
    	if(this.isLazy())
    	{
    		this.loadLazy();
    	}
    	
    	// Pairs each fixed property name with the value at the same index of ormGetValores,
    	// separated by semicolons, as in ab92id=10;ab92versao=1. Custom values are not printed,
    	// because the loop runs over the seven fixed entries only.
    	int i = 0;
        StringBuilder strRet = new StringBuilder();
        Object[] myValores = ormGetValores();
        for (PropriedadeVO pp : this.propriedades)
        {
            if (i != 0)
            {
                strRet.append(";");
            }
            strRet.append(pp.getNome()).append("=").append(myValores[i]);
            
            i++;
        }
        return strRet.toString();
    }
    
    /**
     * Accepts every state; no check is made here.
     */
    @Override
    public void validar() throws ValidacaoCadastroException
    {
    }
}
