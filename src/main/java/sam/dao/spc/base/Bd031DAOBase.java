/*
 * Loads Bd031 records using the session and lookup methods inherited from RootDAO, and wraps any
 * failure in a BancoDadosException that keeps the cause. A record is found by id via get or load,
 * or by planilha and cc via findByUniqueKey.
 */
package sam.dao.spc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.spc.Bd031;

@SuppressWarnings("all")
public class Bd031DAOBase extends RootDAO {

    /**
     * Tells RootDAO which class getObject and load return.
     */
    @Override
    public Class getReferenceClass() {
        return Bd031.class;
    }
    
    /**
     * Calls get(id, true), so get(null) or get(0L) yields an empty Bd031 with no lookup.
     */
    public Bd031 get(Long id) {
        return get(id, true);
    }
    
    public Bd031 get(Long id, boolean criarSeVazio) { 
         // Zero is tested via longValue, so a boxed 0 is treated as empty, the same as null.
         if ((id == null || id.longValue() == 0) && criarSeVazio) {
            return new Bd031();
         }
         try { 
            return (Bd031) super.getObject(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
         }
    } 
    
    /**
     * Takes any id as given, with no empty check, and wraps errors with a message naming Bd031.
     */
    public Bd031 load(Long id) {
         try {
            return (Bd031) super.load(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bd031", e);
         }
   			
    } 
    	
    public Bd031 findByUniqueKey(Long planilha, Long cc) {
        // A null planilha or cc returns null and skips opening a session.
        if (planilha == null) {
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
            	    "From Bd031 bd031 " +
            	    "Where " +
            	    " bd031.bd031planilha = :P0  AND " +
            	    " bd031.bd031cc = :P1 " 
            );
             query.setCacheableQuery(true);
            // planilha is bound to P0 and cc to P1 as named parameters.
            query.setParametro("P0", planilha);
            query.setParametro("P1", cc);
            return (Bd031) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar registro por chave única. Classe do registro: Bd031", e);
        } finally {
            // The session is closed whether the lookup succeeded or an exception was rethrown.
            closeSession(session);
        }
    }
  		
}
