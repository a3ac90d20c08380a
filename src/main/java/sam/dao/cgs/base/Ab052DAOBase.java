/*
 * Finds Ab052 records over RootDAO, by id with get and load or by the pair ab052consistencia and
 * ab052tipo, and reports each caught failure as a BancoDadosException carrying the original.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab052;

public class Ab052DAOBase extends RootDAO 
{
  @Override
  public Class getReferenceClass() 
  {
    return Ab052.class;
  }

  public Ab052 get(Long pId) 
  {
    return get(pId, true);
  }

  public Ab052 get(Long pId, boolean pReturnNewIfEmpty)
  {
    // With pReturnNewIfEmpty true, get(null) and get(0L) both return a new unsaved Ab052; with it
    // false they are handed to getObject.
    if((pId == null || pId == 0) && pReturnNewIfEmpty)
    {
      return new Ab052();
    }

    try
    {
      return (Ab052) super.getObject(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
    }
  }

  public Ab052 load(Long pId) 
  {
    try
    {
      return (Ab052) super.load(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab052", e);
    }
  }

  public Ab052 findByUniqueKey(Long pAb052consistencia, Long pAb052tipo)
  {
    // If either part is null, the method returns null before a session opens.
    if(pAb052consistencia == null) {return null;}
    if(pAb052tipo == null) {return null;}
    Session session = null;
    try
    {
      session = openSession();
      // Two exact equalities on bound Long parameters; nothing is upper-cased and no
      // getWhereEmpresa fragment is added.
      Query query = session.createQuery("Select * From Ab052 ab052 Where "+
" ab052.ab052consistencia = :P0 " +
 " AND  ab052.ab052tipo = :P1 ");
      query.setCacheableQuery(true);

      query.setParametro("P0", pAb052consistencia);
      query.setParametro("P1", pAb052tipo);
      return (Ab052) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch (Exception e)
    {
      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab052", e);
    }
    finally
    {
      closeSession(session);
    }
  }

}
