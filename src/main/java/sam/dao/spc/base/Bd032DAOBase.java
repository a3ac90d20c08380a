/*
 * Retrieves Bd032 records through RootDAO's inherited session and lookup methods, and re-raises
 * every failure as a BancoDadosException with its cause. Lookup is by id through get or load, or
 * by the planilha and cta pair through findByUniqueKey.
 */
package sam.dao.spc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.spc.Bd032;

@SuppressWarnings("all")
public class Bd032DAOBase extends RootDAO {

    /**
     * Names Bd032 as the class for the inherited generic lookups.
     */
    @Override
    public Class getReferenceClass() {
        return Bd032.class;
    }
    
    /**
     * Passes true, so a null or zero id gives back new Bd032() and the database is not read.
     */
    public Bd032 get(Long id) {
        return get(id, true);
    }
    
    public Bd032 get(Long id, boolean criarSeVazio) { 
         // get(null, false) is not stopped here and goes on to getObject(null).
         if ((id == null || id.longValue() == 0) && criarSeVazio) {
            return new Bd032();
         }
         try { 
            return (Bd032) super.getObject(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
         }
    } 
    
    /**
     * Unlike get, load has no null or zero check; any error is wrapped with a message naming
     * Bd032.
     */
    public Bd032 load(Long id) {
         try {
            return (Bd032) super.load(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bd032", e);
         }
   			
    } 
    	
    public Bd032 findByUniqueKey(Long planilha, Long cta) {
        // Either key part being null returns null before any session is opened.
        if (planilha == null) {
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
            	    "From Bd032 bd032 " +
            	    "Where " +
            	    " bd032.bd032planilha = :P0  AND " +
            	    " bd032.bd032cta = :P1 " 
            );
             query.setCacheableQuery(true);
            // Binds planilha to P0 and cta to P1 by name, keeping the values out of the query
            // text.
            query.setParametro("P0", planilha);
            query.setParametro("P1", cta);
            return (Bd032) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar registro por chave única. Classe do registro: Bd032", e);
        } finally {
            // Runs on every exit from the try, so closeSession sees the session even after a
            // failure.
            closeSession(session);
        }
    }
  		
}
