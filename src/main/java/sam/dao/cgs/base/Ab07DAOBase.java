/*
 * Reads Ab07 records through RootDAO by id, or by ab07codigo ignoring case, wrapping each caught
 * exception in BancoDadosException with its cause.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab07;

public class Ab07DAOBase extends RootDAO 
{
  @Override
  public Class getReferenceClass() 
  {
    return Ab07.class;
  }

  public Ab07 get(Long pId) 
  {
    return get(pId, true);
  }

  public Ab07 get(Long pId, boolean pReturnNewIfEmpty)
  {
    // The null test guards the 0 comparison against unboxing a null Long; with the flag true,
    // either case returns a new Ab07.
    if((pId == null || pId == 0) && pReturnNewIfEmpty)
    {
      return new Ab07();
    }

    try
    {
      return (Ab07) super.getObject(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
    }
  }

  public Ab07 load(Long pId) 
  {
    try
    {
      return (Ab07) super.load(pId);
    }
    catch (Exception e) 
    {
      throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab07", e);
    }
  }

  public Ab07 findByUniqueKey(String pAb07codigo)
  {
    if(pAb07codigo == null) {return null;}
    Session session = null;
    try
    {
      session = openSession();
      // Column and parameter both pass through UPPER, so "k9" equals "K9"; getWhereEmpresa("AND")
      // appends its fragment, and the query is marked cacheable next.
      Query query = session.createQuery("Select * From Ab07 ab07 Where "+
" UPPER(ab07.ab07codigo) = UPPER(:P0) "+
 getWhereEmpresa("AND"));
      query.setCacheableQuery(true);

      query.setParametro("P0", pAb07codigo);
      return (Ab07) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch (Exception e)
    {
      throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab07", e);
    }
    finally
    {
      // Runs on every exit from the try block.
      closeSession(session);
    }
  }

}
