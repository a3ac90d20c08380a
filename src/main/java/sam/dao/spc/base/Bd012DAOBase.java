/*
 * Fetches Bd012 records using the session and lookup methods inherited from RootDAO, and rethrows
 * any failure as a BancoDadosException with the original cause attached. Lookup is by id through
 * get or load, or by the custo and cta pair through findByUniqueKey.
 */
package sam.dao.spc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.spc.Bd012;

@SuppressWarnings("all")
public class Bd012DAOBase extends RootDAO {

    /**
     * Gives RootDAO the class that getObject and load run against.
     */
    @Override
    public Class getReferenceClass() {
        return Bd012.class;
    }
    
    /**
     * Defaults criarSeVazio to true, so a null or zero id returns new Bd012() and no query runs.
     */
    public Bd012 get(Long id) {
        return get(id, true);
    }
    
    public Bd012 get(Long id, boolean criarSeVazio) { 
         if ((id == null || id.longValue() == 0) && criarSeVazio) {
            return new Bd012();
         }
         try { 
            return (Bd012) super.getObject(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
         }
    } 
    
    /**
     * Unlike get, load has no null or zero shortcut; the id goes straight to the inherited load.
     */
    public Bd012 load(Long id) {
         try {
            return (Bd012) super.load(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bd012", e);
         }
   			
    } 
    	
    public Bd012 findByUniqueKey(Long custo, Long cta) {
        // If either key part is missing, null is returned and the query is skipped.
        if (custo == null) {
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
            	    "From Bd012 bd012 " +
            	    "Where " +
            	    " bd012.bd012custo = :P0  AND " +
            	    " bd012.bd012cta = :P1 " 
            );
             query.setCacheableQuery(true);
            // Both values are bound as named parameters rather than spliced into the query text.
            query.setParametro("P0", custo);
            query.setParametro("P1", cta);
            return (Bd012) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar registro por chave única. Classe do registro: Bd012", e);
        } finally {
            // Closes the session whether the query returned, threw, or never got a session at all.
            closeSession(session);
        }
    }
  		
}
