/*
 * Gives id and key lookups for Ab02 over RootDAO; get and load delegate to the superclass,
 * findByUniqueKey queries in a session of its own, and all three rethrow failures as
 * BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab02;

public class Ab02DAOBase extends RootDAO 
{
  @Override
  public Class getReferenceClass() 
  {
    return Ab02.class;
  }

  public Ab02 get(Long pId) 
  {
    return get(pId, true);
  }

  public Ab02 get(Long pId, boolean pReturnNewIfEmpty)
  {
    // With the flag set, a null or 0L id returns a fresh Ab02 without touching the database;
    // get(Long) always passes true.
    if((pId == null || pId == 0) && pReturnNewIfEmpty)
    {
      return new Ab02();
    }

    try
    {
      return (Ab02) super.getObject(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
    }
  }

  public Ab02 load(Long pId) 
  {
    try
    {
      return (Ab02) super.load(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab02", e);
    }
  }

  public Ab02 findByUniqueKey(String pAb02codigo)
  {
    // A null code returns null before any session is opened.
    if(pAb02codigo == null) {return null;}
    Session session = null;
    try
    {
      session = openSession();
      Query query = session.createQuery("Select * From Ab02 ab02 Where "+
" UPPER(ab02.ab02codigo) = UPPER(:P0) "+
 getWhereEmpresa("AND"));
      query.setCacheableQuery(true);

      query.setParametro("P0", pAb02codigo);
      return (Ab02) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch (Exception e)
    {
      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab02", e);
    }
    finally
    {
      // Runs on success and on failure; if openSession threw, session is still null when passed
      // here.
      closeSession(session);
    }
  }

}
