/*
 * Fetches Bd0221 records through RootDAO's inherited session and lookup methods, and converts any
 * failure to a BancoDadosException that carries the cause. Records are found by id with get or
 * load, or by lctitem and custo together with findByUniqueKey.
 */
package sam.dao.spc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.spc.Bd0221;

@SuppressWarnings("all")
public class Bd0221DAOBase extends RootDAO {

    /**
     * Names the class used by the inherited getObject and load.
     */
    @Override
    public Class getReferenceClass() {
        return Bd0221.class;
    }
    
    /**
     * Delegates with true, so get(null) or get(0L) yields new Bd0221() rather than a database
     * read.
     */
    public Bd0221 get(Long id) {
        return get(id, true);
    }
    
    public Bd0221 get(Long id, boolean criarSeVazio) { 
         // A zero id is caught through longValue, so Long.valueOf(0) behaves like null.
         if ((id == null || id.longValue() == 0) && criarSeVazio) {
            return new Bd0221();
         }
         try { 
            return (Bd0221) super.getObject(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
         }
    } 
    
    /**
     * Sends any id straight to the inherited load and wraps errors with a message naming Bd0221.
     */
    public Bd0221 load(Long id) {
         try {
            return (Bd0221) super.load(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bd0221", e);
         }
   			
    } 
    	
    public Bd0221 findByUniqueKey(Long lctitem, Long custo) {
        // Returns null with no session opened if lctitem or custo is null.
        if (lctitem == null) {
            return null;
        }
        if (custo == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("" +
            	    "Select * " +
            	    "From Bd0221 bd0221 " +
            	    "Where " +
            	    " bd0221.bd0221lctitem = :P0  AND " +
            	    " bd0221.bd0221custo = :P1 " 
            );
             query.setCacheableQuery(true);
            // Named parameters: lctitem binds to P0 and custo to P1, with no value placed in the
            // query string.
            query.setParametro("P0", lctitem);
            query.setParametro("P1", custo);
            return (Bd0221) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar registro por chave única. Classe do registro: Bd0221", e);
        } finally {
            // The session opened in the try is closed on success and on exception alike.
            closeSession(session);
        }
    }
  		
}
