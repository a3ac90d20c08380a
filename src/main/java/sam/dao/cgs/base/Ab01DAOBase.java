/*
 * Reads Ab01 records through RootDAO, by id with get or load and by the ab01ccp plus ab01aplic
 * pair with findByUniqueKey, turning any caught exception into a BancoDadosException that keeps
 * the cause.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab01;

public class Ab01DAOBase extends RootDAO 
{
  @Override
  public Class getReferenceClass() 
  {
    return Ab01.class;
  }

  public Ab01 get(Long pId) 
  {
    return get(pId, true);
  }

  public Ab01 get(Long pId, boolean pReturnNewIfEmpty)
  {
    // Null is tested first so the short-circuit never unboxes a null Long; 0L also yields a new
    // unsaved Ab01, and with pReturnNewIfEmpty false both cases go to getObject instead.
    if((pId == null || pId == 0) && pReturnNewIfEmpty)
    {
      return new Ab01();
    }

    try
    {
      return (Ab01) super.getObject(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
    }
  }

  public Ab01 load(Long pId) 
  {
    try
    {
      return (Ab01) super.load(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab01", e);
    }
  }

  public Ab01 findByUniqueKey(String pAb01ccp, String pAb01aplic)
  {
    if(pAb01ccp == null) {return null;}
    if(pAb01aplic == null) {return null;}
    Session session = null;
    try
    {
      session = openSession();
      // UPPER on both sides makes "a1" match a stored "A1", and the getWhereEmpresa("AND")
      // fragment is appended after the two key conditions.
      Query query = session.createQuery("Select * From Ab01 ab01 Where "+
" UPPER(ab01.ab01ccp) = UPPER(:P0) " +
 " AND  UPPER(ab01.ab01aplic) = UPPER(:P1) "+
 getWhereEmpresa("AND"));
      query.setCacheableQuery(true);

      query.setParametro("P0", pAb01ccp);
      query.setParametro("P1", pAb01aplic);
      return (Ab01) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch (Exception e)
    {
      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab01", e);
    }
    finally
    {
      closeSession(session);
    }
  }

}
