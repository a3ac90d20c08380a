/*
 * Retrieves Ab05 records through RootDAO by id, or by ab05codigo ignoring case, and converts
 * caught exceptions into BancoDadosException with the cause attached.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab05;

public class Ab05DAOBase extends RootDAO 
{
  @Override
  public Class getReferenceClass() 
  {
    return Ab05.class;
  }

  public Ab05 get(Long pId) 
  {
    return get(pId, true);
  }

  public Ab05 get(Long pId, boolean pReturnNewIfEmpty)
  {
    // Null or 0L with the flag set returns a new Ab05 rather than querying; the null test runs
    // first, so a null id is never unboxed.
    if((pId == null || pId == 0) && pReturnNewIfEmpty)
    {
      return new Ab05();
    }

    try
    {
      return (Ab05) super.getObject(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
    }
  }

  public Ab05 load(Long pId) 
  {
    try
    {
      return (Ab05) super.load(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab05", e);
    }
  }

  public Ab05 findByUniqueKey(String pAb05codigo)
  {
    if(pAb05codigo == null) {return null;}
    Session session = null;
    try
    {
      session = openSession();
      // UPPER on column and parameter makes "x-1" equal "X-1"; the getWhereEmpresa("AND") fragment
      // is appended after the key condition.
      Query query = session.createQuery("Select * From Ab05 ab05 Where "+
" UPPER(ab05.ab05codigo) = UPPER(:P0) "+
 getWhereEmpresa("AND"));
      query.setCacheableQuery(true);

      query.setParametro("P0", pAb05codigo);
      return (Ab05) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch (Exception e)
    {
      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab05", e);
    }
    finally
    {
      // Called whether the query succeeded or threw.
      closeSession(session);
    }
  }

}
