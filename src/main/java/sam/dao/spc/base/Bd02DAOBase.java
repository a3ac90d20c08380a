/*
 * Reads Bd02 records through the session and lookup methods inherited from RootDAO, and rethrows
 * any failure as a BancoDadosException holding the cause. Besides get and load by id,
 * findByUniqueKey matches ano and mes together with the clause returned by getWhereEmpresa.
 */
package sam.dao.spc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.spc.Bd02;

@SuppressWarnings("all")
public class Bd02DAOBase extends RootDAO {

    /**
     * Supplies the entity class behind the inherited getObject and load.
     */
    @Override
    public Class getReferenceClass() {
        return Bd02.class;
    }
    
    /**
     * Forwards true, so a null or zero id returns new Bd02() and nothing is queried.
     */
    public Bd02 get(Long id) {
        return get(id, true);
    }
    
    public Bd02 get(Long id, boolean criarSeVazio) { 
         // With criarSeVazio false, a null or zero id is still passed on to getObject.
         if ((id == null || id.longValue() == 0) && criarSeVazio) {
            return new Bd02();
         }
         try { 
            return (Bd02) super.getObject(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
         }
    } 
    
    public Bd02 load(Long id) {
         try {
            return (Bd02) super.load(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bd02", e);
         }
   			
    } 
    	
    public Bd02 findByUniqueKey(Integer ano, Integer mes) {
        // Both ano and mes are required; a null in either returns null before a session opens.
        if (ano == null) {
            return null;
        }
        if (mes == null) {
            return null;
        }
        Session session = null;
        try {
            session = openSession();
            Query query = session.createQuery("" +
            	    "Select * " +
            	    "From Bd02 bd02 " +
            	    "Where " +
            	    " bd02.bd02ano = :P0  AND " +
            	    " bd02.bd02mes = :P1 " + 
            	    getWhereEmpresa("AND") 
            );
             query.setCacheableQuery(true);
            query.setParametro("P0", ano);
            // ano binds to P0 and mes to P1 by name.
            query.setParametro("P1", mes);
            return (Bd02) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar registro por chave única. Classe do registro: Bd02", e);
        } finally {
            // closeSession runs on each exit from the try, whether the query returned or threw.
            closeSession(session);
        }
    }
  		
}
