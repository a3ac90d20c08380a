/*
 * Reads Bd03 records through the session and lookup methods inherited from RootDAO, and turns each
 * failure into a BancoDadosException that keeps the cause. Besides get and load by id,
 * findByUniqueKey looks up the record for an ano and mes pair, with getWhereEmpresa's clause
 * added.
 */
package sam.dao.spc.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.spc.Bd03;

@SuppressWarnings("all")
public class Bd03DAOBase extends RootDAO {

    /**
     * Gives RootDAO the class that getObject and load work on.
     */
    @Override
    public Class getReferenceClass() {
        return Bd03.class;
    }
    
    /**
     * Delegates with true, so get(null) and get(0L) return a fresh Bd03 without a query.
     */
    public Bd03 get(Long id) {
        return get(id, true);
    }
    
    public Bd03 get(Long id, boolean criarSeVazio) { 
         // When criarSeVazio is false, a zero id reaches getObject(0) instead of producing a new
         // object.
         if ((id == null || id.longValue() == 0) && criarSeVazio) {
            return new Bd03();
         }
         try { 
            return (Bd03) super.getObject(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
         }
    } 
    
    public Bd03 load(Long id) {
         try {
            return (Bd03) super.load(id);
         }
         catch (Exception e) {
            throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Bd03", e);
         }
   			
    } 
    	
    public Bd03 findByUniqueKey(Integer ano, Integer mes) {
        // ano and mes are both needed; a null in either returns null with no session opened.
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
            	    "From Bd03 bd03 " +
            	    "Where " +
            	    " bd03.bd03ano = :P0  AND " +
            	    " bd03.bd03mes = :P1 " + 
            	    getWhereEmpresa("AND") 
            );
             query.setCacheableQuery(true);
            query.setParametro("P0", ano);
            // ano goes to P0 and mes to P1, both bound by name.
            query.setParametro("P1", mes);
            return (Bd03) query.getUniqueResult(MultiSQLType.ENTIDADE);
        } catch (Exception e) {
            throw new BancoDadosException(
                    "Erro ao localizar registro por chave única. Classe do registro: Bd03", e);
        } finally {
            // closeSession is called on success and on failure alike.
            closeSession(session);
        }
    }
  		
}
