/*
 * Supplies Ab06 lookups on RootDAO by id through get and load, and by the Integer ab06layout
 * through findByUniqueKey, with caught exceptions rethrown as BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab06;

public class Ab06DAOBase extends RootDAO 
{
  @Override
  public Class getReferenceClass() 
  {
    return Ab06.class;
  }

  public Ab06 get(Long pId) 
  {
    return get(pId, true);
  }

  public Ab06 get(Long pId, boolean pReturnNewIfEmpty)
  {
    // For a null or 0L id and a true flag, a new unsaved Ab06 is returned without a database call.
    if((pId == null || pId == 0) && pReturnNewIfEmpty)
    {
      return new Ab06();
    }

    try
    {
      return (Ab06) super.getObject(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
    }
  }

  public Ab06 load(Long pId) 
  {
    try
    {
      return (Ab06) super.load(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab06", e);
    }
  }

  public Ab06 findByUniqueKey(Integer pAb06layout)
  {
    if(pAb06layout == null) {return null;}
    Session session = null;
    try
    {
      session = openSession();
      // The layout number is bound as P0 and compared exactly, followed by the
      // getWhereEmpresa("AND") fragment; a null layout already returned null.
      Query query = session.createQuery("Select * From Ab06 ab06 Where "+
" ab06.ab06layout = :P0 "+
 getWhereEmpresa("AND"));
      query.setCacheableQuery(true);

      query.setParametro("P0", pAb06layout);
      return (Ab06) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch (Exception e)
    {
      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab06", e);
    }
    finally
    {
      // Executes after success or exception; session is null here if openSession threw.
      closeSession(session);
    }
  }

}
