/*
 * Reads Ab051 records through RootDAO by id, or by the ab051consistencia and ab051user numbers
 * with findByUniqueKey, rethrowing any caught exception as a BancoDadosException that keeps the
 * cause.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab051;

public class Ab051DAOBase extends RootDAO 
{
  @Override
  public Class getReferenceClass() 
  {
    return Ab051.class;
  }

  public Ab051 get(Long pId) 
  {
    return get(pId, true);
  }

  public Ab051 get(Long pId, boolean pReturnNewIfEmpty)
  {
    // The null check comes first so a null Long is not unboxed for the 0 comparison; 0L and null
    // both yield a new Ab051 when the flag is true.
    if((pId == null || pId == 0) && pReturnNewIfEmpty)
    {
      return new Ab051();
    }

    try
    {
      return (Ab051) super.getObject(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
    }
  }

  public Ab051 load(Long pId) 
  {
    try
    {
      return (Ab051) super.load(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab051", e);
    }
  }

  public Ab051 findByUniqueKey(Long pAb051consistencia, Long pAb051user)
  {
    if(pAb051consistencia == null) {return null;}
    if(pAb051user == null) {return null;}
    Session session = null;
    try
    {
      session = openSession();
      // Both conditions are exact numeric equalities on bound parameters, and no getWhereEmpresa
      // fragment follows them; a null in either argument returned null earlier.
      Query query = session.createQuery("Select * From Ab051 ab051 Where "+
" ab051.ab051consistencia = :P0 " +
 " AND  ab051.ab051user = :P1 ");
      query.setCacheableQuery(true);

      query.setParametro("P0", pAb051consistencia);
      query.setParametro("P1", pAb051user);
      return (Ab051) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch (Exception e)
    {
      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab051", e);
    }
    finally
    {
      closeSession(session);
    }
  }

}
