package sam.dao.cas;

import sam.dao.cas.base.Aa80DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;

/**
 * DAO para a entidade Aa80
 */

public class Aa80DAO extends Aa80DAOBase {

  /**
   * Valida NI de pessoas que não sejam a atual
   * @param idAa80Atu - id da pessoa atual
   * @param juridica - se é juridica ou não
   * @param ni - número de inscrição
   * @return true se NI já existe, false se não existe
   * @throws BancoDadosException
   */
	public boolean verificaNI(Long idAa80Atu, boolean juridica, String ni) throws BancoDadosException {
	  
	  // A null id or NI is reported as "not duplicated" without querying.
	  if (idAa80Atu == null){
	    return false;
	  }
	  
	  if (ni == null){
	    return false;
	  }
	  
	  Session session = null;
	  
	  try {
	    
	    session = openSession();
	    
	    Query query = session.createQuery("SELECT COUNT(*) FROM Aa80 WHERE aa80id <> :idAa80"
	        + " AND aa80ti = :ti AND aa80ni = :ni");
	    query.setParametro("idAa80", idAa80Atu);
	    // juridica maps to aa80ti 0, otherwise 1. The uniqueness check is per type, so the same NI
	    // may exist for a legal person and a natural person.
	    query.setParametro("ti", juridica ? 0 : 1);
	    query.setParametro("ni", ni);
	    
	    Integer count;
	    count = (Integer)query.getUniqueResult(MultiSQLType.INTEGER);
	    // Any other person with the same type and NI counts as a duplicate; the current person is
	    // excluded through aa80id <>.
	    return count > 0;
	    
    } catch (Exception e) {
      throw new BancoDadosException("Erro ao localizar número de inscrição", e);
      
    } finally {
      RootDAO.closeSession(session);
    }
    
	}
	
}
