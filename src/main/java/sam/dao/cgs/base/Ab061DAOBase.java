/*
 * Looks up Ab061 records via RootDAO by id, or by the three-part key ab061layout, ab061reg and
 * ab061campo; get and load delegate to the superclass and, like findByUniqueKey, rethrow failures
 * as BancoDadosException.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab061;

public class Ab061DAOBase extends RootDAO 
{
  @Override
  public Class getReferenceClass() 
  {
    return Ab061.class;
  }

  public Ab061 get(Long pId) 
  {
    return get(pId, true);
  }

  public Ab061 get(Long pId, boolean pReturnNewIfEmpty)
  {
    // A null or 0L id returns a new Ab061 when the flag is true; get(Long) always passes true.
    if((pId == null || pId == 0) && pReturnNewIfEmpty)
    {
      return new Ab061();
    }

    try
    {
      return (Ab061) super.getObject(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
    }
  }

  public Ab061 load(Long pId) 
  {
    try
    {
      return (Ab061) super.load(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab061", e);
    }
  }

  public Ab061 findByUniqueKey(Long pAb061layout, String pAb061reg, String pAb061campo)
  {
    // If any of the three key parts is null, the method returns null before a session opens.
    if(pAb061layout == null) {return null;}
    if(pAb061reg == null) {return null;}
    if(pAb061campo == null) {return null;}
    Session session = null;
    try
    {
      session = openSession();
      // The layout number must match exactly while reg and campo compare under UPPER, so "c1"
      // matches "C1"; no getWhereEmpresa fragment is appended.
      Query query = session.createQuery("Select * From Ab061 ab061 Where "+
" ab061.ab061layout = :P0 " +
 " AND  UPPER(ab061.ab061reg) = UPPER(:P1) " +
 " AND  UPPER(ab061.ab061campo) = UPPER(:P2) ");
      query.setCacheableQuery(true);

      query.setParametro("P0", pAb061layout);
      query.setParametro("P1", pAb061reg);
      query.setParametro("P2", pAb061campo);
      return (Ab061) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch (Exception e)
    {
      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab061", e);
    }
    finally
    {
      closeSession(session);
    }
  }

}
