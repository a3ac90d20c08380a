/*
 * Reads Bd021 records with the session and lookup methods inherited from RootDAO, and turns any
 * exception into a BancoDadosException with the cause kept. Lookups go by id through get or load,
 * or by the lct and custo pair through findByUniqueKey.
 */
package sam.dao.spc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.spc.Bd021;

@SuppressWarnings("all")
public class Bd021DAOBase extends RootDAO {

    /**
     * Tells RootDAO that getObject and load work on Bd021.
     */
    @Override
    public Class getReferenceClass() {
        return Bd021.class;
    }
    
    /**
     * Uses true, so a null or zero id returns a fresh Bd021 and the database is not read.
     */
    public Bd021 get(Long id) {
        return get(id, true);
    }
    
    public Bd021 get(Long id, boolean criarSeVazio) { 
         // get(0L, false) does not stop here; it passes 0 to getObject.
         if ((id == null || id.longValue() == 0) && criarSeVazio) {
            return new Bd021();
         }
         try { 
            return (Bd021) super.getObject(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
         }
    } 
    
    /**
     * Unlike get, load does not treat null or zero specially; failures are wrapped with a message
     * naming Bd021.
     */
    public Bd021 load(Long id) {
         try {
            return (Bd021) super.load(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bd021", e);
         }
   			
    } 
    	
    public Bd021 findByUniqueKey(Long lct, Long custo) {
        // Both lct and custo must be present; otherwise null comes back before a session exists.
        if (lct == null) {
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
            	    "From Bd021 bd021 " +
            	    "Where " +
            	    " bd021.bd021lct = :P0  AND " +
            	    " bd021.bd021custo = :P1 " 
            );
             query.setCacheableQuery(true);
            // P0 receives lct and P1 receives custo, matching the order of the conditions above.
            query.setParametro("P0", lct);
            query.setParametro("P1", custo);
            return (Bd021) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar registro por chave única. Classe do registro: Bd021", e);
        } finally {
            // Every path out of the try, whether success or error, ends in closeSession.
            closeSession(session);
        }
    }
  		
}
