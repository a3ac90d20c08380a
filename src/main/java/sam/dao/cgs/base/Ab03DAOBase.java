/*
 * Fetches Ab03 records through RootDAO by id, or by ab03nome ignoring case, and rethrows any
 * failure as BancoDadosException with the original exception as cause.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab03;

public class Ab03DAOBase extends RootDAO 
{
  @Override
  public Class getReferenceClass() 
  {
    return Ab03.class;
  }

  public Ab03 get(Long pId) 
  {
    return get(pId, true);
  }

  public Ab03 get(Long pId, boolean pReturnNewIfEmpty)
  {
    // Only when pReturnNewIfEmpty is true does a null or 0L id become a new unsaved Ab03; the null
    // test precedes the comparison so a null Long is never unboxed.
    if((pId == null || pId == 0) && pReturnNewIfEmpty)
    {
      return new Ab03();
    }

    try
    {
      return (Ab03) super.getObject(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
    }
  }

  public Ab03 load(Long pId) 
  {
    try
    {
      return (Ab03) super.load(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab03", e);
    }
  }

  public Ab03 findByUniqueKey(String pAb03nome)
  {
    if(pAb03nome == null) {return null;}
    Session session = null;
    try
    {
      session = openSession();
      // The name is bound as P0 and compared under UPPER, so "abc" equals "ABC";
      // getWhereEmpresa("AND") adds its fragment after the key condition.
      Query query = session.createQuery("Select * From Ab03 ab03 Where "+
" UPPER(ab03.ab03nome) = UPPER(:P0) "+
 getWhereEmpresa("AND"));
      query.setCacheableQuery(true);

      query.setParametro("P0", pAb03nome);
      return (Ab03) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch (Exception e)
    {
      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab03", e);
    }
    finally
    {
      closeSession(session);
    }
  }

}
