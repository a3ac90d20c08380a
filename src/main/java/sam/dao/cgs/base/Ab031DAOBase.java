/*
 * Looks up Ab031 records through RootDAO, by id with get or load and by the ab031criterio and
 * ab031descr pair with findByUniqueKey, wrapping each caught exception in BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab031;

public class Ab031DAOBase extends RootDAO 
{
  @Override
  public Class getReferenceClass() 
  {
    return Ab031.class;
  }

  public Ab031 get(Long pId) 
  {
    return get(pId, true);
  }

  public Ab031 get(Long pId, boolean pReturnNewIfEmpty)
  {
    // A null or zero id plus a true flag short-circuits to a new Ab031; a false flag sends even
    // null to getObject.
    if((pId == null || pId == 0) && pReturnNewIfEmpty)
    {
      return new Ab031();
    }

    try
    {
      return (Ab031) super.getObject(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
    }
  }

  public Ab031 load(Long pId) 
  {
    try
    {
      return (Ab031) super.load(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab031", e);
    }
  }

  public Ab031 findByUniqueKey(Long pAb031criterio, String pAb031descr)
  {
    // Either key part being null returns null with no query run.
    if(pAb031criterio == null) {return null;}
    if(pAb031descr == null) {return null;}
    Session session = null;
    try
    {
      session = openSession();
      // The description is upper-cased but the number is not, so criterio 5 with "Ok" matches 5
      // with "OK" while the number must be equal; no getWhereEmpresa fragment is appended here.
      Query query = session.createQuery("Select * From Ab031 ab031 Where "+
" ab031.ab031criterio = :P0 " +
 " AND  UPPER(ab031.ab031descr) = UPPER(:P1) ");
      query.setCacheableQuery(true);

      query.setParametro("P0", pAb031criterio);
      query.setParametro("P1", pAb031descr);
      return (Ab031) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch (Exception e)
    {
      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab031", e);
    }
    finally
    {
      closeSession(session);
    }
  }

}
