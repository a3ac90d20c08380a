/*
 * Maps one row of the ab931 table onto an entity that can be loaded lazily. It links an Ab93,
 * stored through the ab931eve column, and an Ab92, stored through ab931cae, and also holds an id,
 * a version and the ab931cv column. The order of propriedades is the order ormQueryCreate reads
 * columns, ormGetValores writes values and toString pairs names with values. Every getter and
 * setter except the id's first calls loadLazy, which fetches the full row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Both joins are built once on demand
 * and cached, and equality and hashing rest only on the ids of the two referenced rows.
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
import cadastro.Ab92;
import cadastro.Ab93;
import cadastro.Ab931;

/**
 * Classe que representa a entidade
 * cgs.ab931
 * 
 */
public abstract class Ab931Base extends EntidadeMultitec
{
    /**
     * Column mapping in read and write order. When custom fields exist, their values follow these
     * five entries, so custom positions start at index 5.
     */
    PropriedadeVO propriedades[] = {
        new PropriedadeVO("ab931id", Types.BIGINT),
        new PropriedadeVO("ab931versao", Types.INTEGER),
        new PropriedadeVO("ab931eve", Types.BIGINT),
        new PropriedadeVO("ab931cae", Types.BIGINT),
        new PropriedadeVO("ab931cv", Types.INTEGER),
};

    /**
     * Cached, unmodifiable relationship list, built on first use by any of the three relationship
     * lookups below.
     */
    private List<Relacionamento> joins;

    /**
     * Atributos do Objeto
     */
    protected Long ab931id;
    protected Integer ab931versao;
    /**
     * Stored in the ab931eve column through its id only.
     */
    protected Ab93 ab93;
    /**
     * Stored in the ab931cae column through its id only.
     */
    protected Ab92 ab92;
    protected Integer ab931cv;
    
    /**
     * The version starts at 1 and every other field stays null. When isLazy is true, the rest
     * arrives on the first access that is not to the id.
     */
    public Ab931Base(Long ab931id, boolean isLazy)
    {
        super(isLazy);
        this.ab931id = ab931id;
        this.ab931versao = 1;
    }
    
    /**
     * 
     * Sets do objeto
     */
    
    public Long getAb931id()
    {
        // Reads the field without loading, so a lazy instance can give its key without a fetch;
        // loadLazy looks the row up by this key.
        return this.ab931id;
    }
    
    public void setAb931id(Long ab931id)
    {
        // Replaces the key directly, with no lazy load and no alteration report.
        this.ab931id = ab931id;
    }
    
    public Integer getAb931versao()
    {
        if(isLazy())
        {
            loadLazy();
        }
        return this.ab931versao;
    }

    public void setAb931versao(Integer ab931versao)
    {
        // Loading first lets the comparison see the stored value and keeps a later load from
        // overwriting the new value, since ormDuplicarLazy replaces every field. informeAlteracao
        // receives the one-based position in propriedades: ab931versao at index 1 reports 2.
        // Nothing is reported while the entity has no id.
        if(isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ab931versao, ab931versao))
        {
            informeAlteracao(2);
        }
        this.ab931versao = ab931versao;
    }
    
    public Ab93 getAb93()
    {
        if(isLazy())
        {
            loadLazy();
        }
        return this.ab93;
    }

    public void setAb93(Ab93Base ab93)
    {
        // Takes the base type, which is the signature criaRelacionamentos resolves by reflection,
        // casts it to Ab93, and reports position 3 on change.
        if(isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ab93, ab93))
        {
            informeAlteracao(3);
        }
        this.ab93 = (Ab93) ab93;
    }
    
    public Ab92 getAb92()
    {
        if(isLazy())
        {
            loadLazy();
        }
        return this.ab92;
    }

    public void setAb92(Ab92Base ab92)
    {
        // Takes the base type for the same reflective lookup, casts it to Ab92, and reports
        // position 4, the ab931cae column.
        if(isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ab92, ab92))
        {
            informeAlteracao(4);
        }
        this.ab92 = (Ab92) ab92;
    }
    
    public Integer getAb931cv()
    {
        if(isLazy())
        {
            loadLazy();
        }
        return this.ab931cv;
    }

    public void setAb931cv(Integer ab931cv)
    {
        // Reports position 5, the last fixed column, on change.
        if(isLazy())
        {
            loadLazy();
        }
        if(this.getValorId() != null && !isEquals(this.ab931cv, ab931cv))
        {
            informeAlteracao(5);
        }
        this.ab931cv = ab931cv;
    }
    
    @Override
	public void ormQueryCreate(IResultSetControl rs, int posRS) throws Exception {
        // Reads five consecutive columns starting at posRS, in propriedades order, then one column
        // per custom field. With posRS 1, ab931id is read at 1, ab931cv at 5 and the first custom
        // field at 6.
        int j = posRS;
        
                this.ab931id = rs.getLong(j++);
                this.ab931versao = rs.getInteger(j++);
                // Both references are created lazy from their keys alone, or left null when the
                // column is empty. Each related row is fetched only on first access.
                Long ab93id = rs.getLong(j++);
                this.ab93 = ab93id == null ? null : new Ab93(ab93id, true);
                Long ab92id = rs.getLong(j++);
                this.ab92 = ab92id == null ? null : new Ab92(ab92id, true);
                this.ab931cv = rs.getInteger(j++);
                PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
                if (customFields != null)
                {
                    for (int i = 0; i < customFields.length; i++)
                    {
                        // The index is computed from posRS plus the five fixed columns, which is
                        // where j stands after the reads above.
                        setCustomFieldValue(customFields[i].getNome(), rs.getObject(posRS + 5 + i, MultiSQLType.NO_TYPED), false);
                    }
                }
    }

    private void loadLazy()
    {
        // Fetches the row by class and current id, copies it with ormDuplicarLazy, and only then
        // clears isLazy. A missing row, or any failure in the lookup, ends in a
        // MultitecRuntimeException with isLazy still set, so the next access retries.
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
        // The argument must be an Ab931 or the cast fails. The referenced Ab93 and Ab92 are taken
        // by reference from the loaded copy, then each custom field is copied by name.
        Ab931 obj = (Ab931)orm;
        
        this.ab931id = obj.ab931id;
        this.ab931versao = obj.ab931versao;
        this.ab93 = obj.ab93;
        this.ab92 = obj.ab92;
        this.ab931cv = obj.ab931cv;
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
        // The array is sized by ormGetPropriedades, so when custom fields exist it must reach
        // positions 5 onward. Each reference is stored as its id, or null when absent: an Ab93
        // with id 3 and no Ab92 gives 3 at index 2 and null at index 3. Getters load a lazy
        // instance first.
        Object[] objRet = new Object[ormGetPropriedades().length];
        
            objRet[0] = this.getAb931id();
            objRet[1] = this.getAb931versao();
            objRet[2] = ( this.getAb93() == null ? null : this.getAb93().getValorId());
            objRet[3] = ( this.getAb92() == null ? null : this.getAb92().getValorId());
            objRet[4] = this.getAb931cv();
            PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
            if (customFields != null)
            {
                for (int i = 0; i < customFields.length; i++)
                {
                    objRet[5 + i] = this.getCustomFieldValue(customFields[i].getNome());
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
        return "ab931id";
    }
    
    /**
     * Retorna o Valor da Chave Primária do Objeto (ID)
     */
    @Override
    public Long getValorId()
    {
        return this.ab931id;
    }
    
    @Override
    public void ormSetValorId(Long value)
    {
        this.ab931id = value;
    }
    
    
    /**
     * Retorna o campo de versão - caso exista
     */
    @Override
    public String ormGetCampoVersao()
    {
        return "ab931versao";
    }
    
    /**
     * Seta o valor do campo de Versão
     */
    @Override
    public void ormSetValorVersao(int value)
    {
        // Goes through the setter, so a version change on an entity that has an id is reported
        // like any other column change.
        setAb931versao(value);
    }
    
    @Override
    public int ormGetValorVersao()
    {
      // Reads the field directly without a lazy load and unboxes it into an int.
      return this.ab931versao;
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
        // The id is the first mapped column, so its position equals the start index.
        return 0 + startIndex;
    }
    
    /**
     * Carrega a lista de Objetos para 'joins'
     * 
     * @return lista de Objetos 'join'
     */
    private List<Relacionamento> criaRelacionamentos()
    {
        // Builds two joins in a fixed order: ab931eve to ab93id of Ab93 through setAb93, and
        // ab931cae to ab92id of Ab92 through setAb92. Both setters are resolved by reflection, so
        // renaming one or changing its parameter type makes the first relationship lookup throw a
        // RuntimeException.
        List<Relacionamento> retorno = new ArrayList<Relacionamento>(2);
        try
        {
                Relacionamento temp = new Relacionamento();

                temp = new Relacionamento();
                        temp.setJoinName("ab93");    
                        temp.setEntidadeDoParametro(new Ab93());
                        temp.setColunaObjeto("ab931eve");
                        temp.setColunaParametro("ab93id");
                        temp.setMetodo(this.getClass().getMethod("setAb93", Ab93Base.class));
                retorno.add(temp);
            
                temp = new Relacionamento();
                        temp.setJoinName("ab92");    
                        temp.setEntidadeDoParametro(new Ab92());
                        temp.setColunaObjeto("ab931cae");
                        temp.setColunaParametro("ab92id");
                        temp.setMetodo(this.getClass().getMethod("setAb92", Ab92Base.class));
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
        // Matches join names ignoring case; an unknown name gives null.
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
        
        final Ab931 other = (Ab931) obj;
    
    // Each reference counts as equal when both sides are null, both ids are null, or the ids are
    // equal. The Ab93 is checked first, then the Ab92. The id, version and ab931cv take no part,
    // so two rows pointing at the same Ab93 and Ab92 are equal even with different ids.
    if (this.ab93 == null) 
          { if (other.getAb93() != null) {return false;} }
         else
         {
              if (other.getAb93() == null)
              {
                  return false;     
              }
              if(this.ab93.getValorId() == null)
              {
                  if (other.getAb93().getValorId() != null)
                  {
                      return false;
                  }
              }
              else if (!this.ab93.getValorId().equals(other.getAb93().getValorId()))
              {
                  return false;  
              }
         }
    if (this.ab92 == null) 
          { if (other.getAb92() != null) {return false;} }
         else
         {
              if (other.getAb92() == null)
              {
                  return false;     
              }
              if(this.ab92.getValorId() == null)
              {
                  if (other.getAb92().getValorId() != null)
                  {
                      return false;
                  }
              }
              else if (!this.ab92.getValorId().equals(other.getAb92().getValorId()))
              {
                  return false;  
              }
         }
        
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
    	
        // Joins the Ab93 id and the Ab92 id as text, with null parts as empty strings, and hashes
        // the result: ids 3 and 7 hash "37". Equal instances produce the same string, which keeps
        // hashCode consistent with equals.
        StringBuffer strRet = new StringBuffer("");
        strRet.append(this.ab93 == null ? "" : (this.ab93.getValorId() == null ? "" : this.ab93.getValorId()));
        strRet.append(this.ab92 == null ? "" : (this.ab92.getValorId() == null ? "" : this.ab92.getValorId()));
        return strRet.toString().hashCode();
    }

    
    @Override
    public String toString() 
    {
    	if(this.isLazy())
    	{
    		this.loadLazy();
    	}
    	
    	// Pairs each of the five fixed property names with the value at the same index of
    	// ormGetValores, separated by semicolons. Custom values are not printed.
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
