/*
 * Retrieves Bd0211 records with the session and lookup methods inherited from RootDAO, and
 * converts any failure into a BancoDadosException holding the cause. A record is found by id via
 * get or load, or by the lctcusto and cc pair via findByUniqueKey.
 */
package sam.dao.spc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.spc.Bd0211;

@SuppressWarnings("all")
public class Bd0211DAOBase extends RootDAO {

    /**
     * Returns the class RootDAO uses for getObject and load.
     */
    @Override
    public Class getReferenceClass() {
        return Bd0211.class;
    }
    
    /**
     * Calls get(id, true), so a null or zero id produces new Bd0211() instead of a lookup.
     */
    public Bd0211 get(Long id) {
        return get(id, true);
    }
    
    public Bd0211 get(Long id, boolean criarSeVazio) { 
         // If criarSeVazio is false, even a null or zero id is handed to getObject.
         if ((id == null || id.longValue() == 0) && criarSeVazio) {
            return new Bd0211();
         }
         try { 
            return (Bd0211) super.getObject(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
         }
    } 
    
    /**
     * Takes any id unchanged and wraps failures with a message naming Bd0211.
     */
    public Bd0211 load(Long id) {
         try {
            return (Bd0211) super.load(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bd0211", e);
         }
   			
    } 
    	
    public Bd0211 findByUniqueKey(Long lctcusto, Long cc) {
        // Stops early with null when lctcusto or cc is missing, so no session is opened.
        if (lctcusto == null) {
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
            	    "From Bd0211 bd0211 " +
            	    "Where " +
            	    " bd0211.bd0211lctcusto = :P0  AND " +
            	    " bd0211.bd0211cc = :P1 " 
            );
             query.setCacheableQuery(true);
            // lctcusto goes to P0 and cc to P1, bound by name rather than concatenated.
            query.setParametro("P0", lctcusto);
            query.setParametro("P1", cc);
            return (Bd0211) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar registro por chave única. Classe do registro: Bd0211", e);
        } finally {
            // Closes the session on every exit, including the case where openSession failed and
            // session is null.
            closeSession(session);
        }
    }
  		
}
