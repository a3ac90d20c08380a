/*
 * Reads Bd01 records through RootDAO's inherited session and lookup methods, and wraps each
 * failure in a BancoDadosException. Besides the id lookups get and load, findByUniqueKey matches
 * codigo without regard to case, combined with the clause returned by getWhereEmpresa.
 */
package sam.dao.spc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.spc.Bd01;

@SuppressWarnings("all")
public class Bd01DAOBase extends RootDAO {

    /**
     * Supplies the entity class used by the inherited getObject and load.
     */
    @Override
    public Class getReferenceClass() {
        return Bd01.class;
    }
    
    /**
     * With true passed on, get(null) and get(0L) return a new Bd01 and skip the database.
     */
    public Bd01 get(Long id) {
        return get(id, true);
    }
    
    public Bd01 get(Long id, boolean criarSeVazio) { 
         if ((id == null || id.longValue() == 0) && criarSeVazio) {
            return new Bd01();
         }
         try { 
            return (Bd01) super.getObject(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
         }
    } 
    
    public Bd01 load(Long id) {
         try {
            return (Bd01) super.load(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bd01", e);
         }
   			
    } 
    	
    public Bd01 findByUniqueKey(String codigo) {
        // Only one key part here, so a null codigo alone returns null.
        if (codigo == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("" +
            	    "Select * " +
            	    "From Bd01 bd01 " +
            	    "Where " +
            	    " UPPER(bd01.bd01codigo) = UPPER(:P0) " + 
            	    getWhereEmpresa("AND")  
            );
             query.setCacheableQuery(true);
            query.setParametro("P0", codigo);
            return (Bd01) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar registro por chave única. Classe do registro: Bd01", e);
        } finally {
            // Runs whether the lookup succeeded or failed, so every path through the try ends in
            // closeSession.
            closeSession(session);
        }
    }
  		
}
