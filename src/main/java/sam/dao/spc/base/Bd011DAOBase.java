/*
 * Reads Bd011 records through the session and lookup methods inherited from RootDAO, and wraps any
 * failure in a BancoDadosException that keeps the cause. Records are fetched by id through get or
 * load, or by the custo and cc pair through findByUniqueKey.
 */
package sam.dao.spc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.spc.Bd011;

@SuppressWarnings("all")
public class Bd011DAOBase extends RootDAO {

    /**
     * Names the class that the inherited getObject and load work on.
     */
    @Override
    public Class getReferenceClass() {
        return Bd011.class;
    }
    
    /**
     * Passes true, so get(null) or get(0L) returns a new empty Bd011 without touching the
     * database.
     */
    public Bd011 get(Long id) {
        return get(id, true);
    }
    
    public Bd011 get(Long id, boolean criarSeVazio) { 
         // With criarSeVazio false, a zero id is not caught here and goes on to getObject(0).
         if ((id == null || id.longValue() == 0) && criarSeVazio) {
            return new Bd011();
         }
         try { 
            return (Bd011) super.getObject(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
         }
    } 
    
    public Bd011 load(Long id) {
         try {
            return (Bd011) super.load(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bd011", e);
         }
   			
    } 
    	
    public Bd011 findByUniqueKey(Long custo, Long cc) {
        // A null in either key part returns null before any session is opened.
        if (custo == null) {
            return null;
        }
        if (cc == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("" +
            	    "Select * " +
            	    "From Bd011 bd011 " +
            	    "Where " +
            	    " bd011.bd011custo = :P0  AND " +
            	    " bd011.bd011cc = :P1 " 
            );
             query.setCacheableQuery(true);
            query.setParametro("P0", custo);
            query.setParametro("P1", cc);
            return (Bd011) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar registro por chave única. Classe do registro: Bd011", e);
        } finally {
            // Runs on every exit from the try, so closeSession is called even when openSession
            // threw and session is still null.
            closeSession(session);
        }
    }
  		
}
