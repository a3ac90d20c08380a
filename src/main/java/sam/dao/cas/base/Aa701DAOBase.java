/*
 * Reads Aa701 records through RootDAO by id or by the pair aa701moeda and aa701data. get, load and
 * findByUniqueKey rethrow database failures as BancoDadosException, and findByUniqueKey closes its
 * own session in finally.
 */
package sam.dao.cas.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa701;

public class Aa701DAOBase extends RootDAO{

		
    @Override
    public Class getReferenceClass(){
    	return Aa701.class;
    }    

    public Aa701 get(Long id) {
    	return this.get(id, true);
	}
    
    public Aa701 get(Long id, boolean createIfEmpty) {
    	// With createIfEmpty true, null or 0 returns a new Aa701 without touching the database.
    	if ((id == null || id == 0L) && createIfEmpty) return new Aa701();
    	try{
            return (Aa701) super.getObject(id);
	    }catch(Exception e){
	    	throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
	    }
	}
    
	public Aa701 load(Long id){
		try{
			return (Aa701) super.load(id);
		}
	    catch(Exception e){
	       throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa701", e);
	    }
	}
		

        
    public Aa701 findByUniqueKey(Long currency , Date date ){
    // Both parts of the key must be present: a null currency or a null date returns null and no
    // query runs.
    if(currency == null) return null;
    if(date == null) return null;

    Session session = null;
    try{
        session = openSession();
        // aa701moeda and aa701data are compared exactly, with no UPPER; P0 and P1 are bound below
        // in that same order.
        Query query = session.createQuery("Select * From Aa701 aa701 Where " +
                                          " aa701.aa701moeda = :P0 " +
                                          " AND  aa701.aa701data = :P1 ");
        query.setCacheableQuery(true);
        query.setParametro("P0",currency);
        query.setParametro("P1",date);
        return (Aa701) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch(Exception e){
       throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa701", e);
    }
    finally{
       // Runs after success and after failure, so the session opened above is always handed back.
       RootDAO.closeSession(session);
    }
    }       

}
