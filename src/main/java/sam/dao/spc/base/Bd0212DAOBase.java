/*
 * Retrieves Bd0212 records through the session and lookup methods inherited from RootDAO, and
 * re-raises any error as a BancoDadosException that keeps the cause. Records can be reached by id
 * with get or load, or by lctcusto paired with cta with findByUniqueKey.
 */
package sam.dao.spc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.spc.Bd0212;

@SuppressWarnings("all")
public class Bd0212DAOBase extends RootDAO {

    /**
     * Declares the entity class for the inherited generic lookups.
     */
    @Override
    public Class getReferenceClass() {
        return Bd0212.class;
    }
    
    /**
     * Forwards with true, so get(null) and get(0L) both return an empty Bd0212 without querying.
     */
    public Bd0212 get(Long id) {
        return get(id, true);
    }
    
    public Bd0212 get(Long id, boolean criarSeVazio) { 
         // Zero is tested through longValue, so a boxed 0 counts as empty just like null.
         if ((id == null || id.longValue() == 0) && criarSeVazio) {
            return new Bd0212();
         }
         try { 
            return (Bd0212) super.getObject(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
         }
    } 
    
    /**
     * No empty-id check: the id goes directly to the inherited load, and errors are wrapped naming
     * Bd0212.
     */
    public Bd0212 load(Long id) {
         try {
            return (Bd0212) super.load(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bd0212", e);
         }
   			
    } 
    	
    public Bd0212 findByUniqueKey(Long lctcusto, Long cta) {
        // A null lctcusto or cta gives null without opening a session.
        if (lctcusto == null) {
            return null;
        }
        if (cta == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("" +
            	    "Select * " +
            	    "From Bd0212 bd0212 " +
            	    "Where " +
            	    " bd0212.bd0212lctcusto = :P0  AND " +
            	    " bd0212.bd0212cta = :P1 " 
            );
             query.setCacheableQuery(true);
            // Named binding of lctcusto to P0 and cta to P1 keeps the values out of the query
            // text.
            query.setParametro("P0", lctcusto);
            query.setParametro("P1", cta);
            return (Bd0212) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar registro por chave única. Classe do registro: Bd0212", e);
        } finally {
            // The finally block returns the session to closeSession whether the query succeeded or
            // threw.
            closeSession(session);
        }
    }
  		
}
