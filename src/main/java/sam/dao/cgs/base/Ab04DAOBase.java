/*
 * Provides Ab04 lookups on RootDAO by id through get and load and by the Integer ab04tipo through
 * findByUniqueKey, wrapping caught exceptions in BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab04;

public class Ab04DAOBase extends RootDAO 
{
  @Override
  public Class getReferenceClass() 
  {
    return Ab04.class;
  }

  public Ab04 get(Long pId) 
  {
    return get(pId, true);
  }

  public Ab04 get(Long pId, boolean pReturnNewIfEmpty)
  {
    // get(Long) passes true, so for it a null or 0L id returns a new Ab04 and no query runs.
    if((pId == null || pId == 0) && pReturnNewIfEmpty)
    {
      return new Ab04();
    }

    try
    {
      return (Ab04) super.getObject(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
    }
  }

  public Ab04 load(Long pId) 
  {
    try
    {
      return (Ab04) super.load(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab04", e);
    }
  }

  public Ab04 findByUniqueKey(Integer pAb04tipo)
  {
    if(pAb04tipo == null) {return null;}
    Session session = null;
    try
    {
      session = openSession();
      // ab04tipo is numeric, so it is compared without UPPER; getWhereEmpresa("AND") appends its
      // fragment, and a null tipo already returned null.
      Query query = session.createQuery("Select * From Ab04 ab04 Where "+
" ab04.ab04tipo = :P0 "+
 getWhereEmpresa("AND"));
      query.setCacheableQuery(true);

      query.setParametro("P0", pAb04tipo);
      return (Ab04) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch (Exception e)
    {
      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab04", e);
    }
    finally
    {
      // Reached on both success and exception; session stays null if openSession failed.
      closeSession(session);
    }
  }

}
