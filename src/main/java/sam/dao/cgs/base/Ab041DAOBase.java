/*
 * Reads Ab041 records over RootDAO either by id or by the ab041tipo and ab041nome pair; every path
 * that reaches the database converts exceptions into BancoDadosException, and findByUniqueKey
 * closes the session it opened in a finally block.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab041;

public class Ab041DAOBase extends RootDAO 
{
  @Override
  public Class getReferenceClass() 
  {
    return Ab041.class;
  }

  public Ab041 get(Long pId) 
  {
    return get(pId, true);
  }

  public Ab041 get(Long pId, boolean pReturnNewIfEmpty)
  {
    // A null or 0L id with the flag true gives a new Ab041 instead of a lookup.
    if((pId == null || pId == 0) && pReturnNewIfEmpty)
    {
      return new Ab041();
    }

    try
    {
      return (Ab041) super.getObject(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
    }
  }

  public Ab041 load(Long pId) 
  {
    try
    {
      return (Ab041) super.load(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab041", e);
    }
  }

  public Ab041 findByUniqueKey(Long pAb041tipo, String pAb041nome)
  {
    // A null tipo or nome returns null without opening a session.
    if(pAb041tipo == null) {return null;}
    if(pAb041nome == null) {return null;}
    Session session = null;
    try
    {
      session = openSession();
      // ab041tipo must be equal while ab041nome matches ignoring case; the query has just these
      // two conditions, with no getWhereEmpresa fragment.
      Query query = session.createQuery("Select * From Ab041 ab041 Where "+
" ab041.ab041tipo = :P0 " +
 " AND  UPPER(ab041.ab041nome) = UPPER(:P1) ");
      query.setCacheableQuery(true);

      query.setParametro("P0", pAb041tipo);
      query.setParametro("P1", pAb041nome);
      return (Ab041) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch (Exception e)
    {
      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab041", e);
    }
    finally
    {
      closeSession(session);
    }
  }

}
