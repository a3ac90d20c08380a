/*
 * Loads Bd013 records with the session and lookup methods inherited from RootDAO, and turns any
 * failure into a BancoDadosException that carries the cause. Callers look up a record by id with
 * get or load, or by custo together with item with findByUniqueKey.
 */
package sam.dao.spc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.spc.Bd013;

@SuppressWarnings("all")
public class Bd013DAOBase extends RootDAO {

    /**
     * Tells RootDAO which entity class its generic lookups return.
     */
    @Override
    public Class getReferenceClass() {
        return Bd013.class;
    }
    
    /**
     * Shorthand for get(id, true): null or 0 gives back a fresh Bd013 instead of a database read.
     */
    public Bd013 get(Long id) {
        return get(id, true);
    }
    
    public Bd013 get(Long id, boolean criarSeVazio) { 
         // The zero test uses longValue, so Long.valueOf(0) is handled the same as null.
         if ((id == null || id.longValue() == 0) && criarSeVazio) {
            return new Bd013();
         }
         try { 
            return (Bd013) super.getObject(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
         }
    } 
    
    /**
     * No shortcut for null or zero here; any exception from the inherited load is wrapped with a
     * message naming Bd013.
     */
    public Bd013 load(Long id) {
         try {
            return (Bd013) super.load(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bd013", e);
         }
   			
    } 
    	
    public Bd013 findByUniqueKey(Long custo, Long item) {
        // Both key parts are required; a null in either returns null with no session opened.
        if (custo == null) {
            return null;
        }
        if (item == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("" +
            	    "Select * " +
            	    "From Bd013 bd013 " +
            	    "Where " +
            	    " bd013.bd013custo = :P0  AND " +
            	    " bd013.bd013item = :P1 " 
            );
             query.setCacheableQuery(true);
            // Binds custo to P0 and item to P1 by name, in the same order as the conditions.
            query.setParametro("P0", custo);
            query.setParametro("P1", item);
            return (Bd013) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar registro por chave única. Classe do registro: Bd013", e);
        } finally {
            // Always reached after openSession, so the session opened above is passed to
            // closeSession on success and on error.
            closeSession(session);
        }
    }
  		
}
