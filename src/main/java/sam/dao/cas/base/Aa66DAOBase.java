/*
 * Reads Aa66 records through RootDAO, by id or by aa66codigo, and rethrows failures from get, load
 * and findByUniqueKey as BancoDadosException. findByUniqueKey owns its session and closes it in
 * finally.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa66;

public class Aa66DAOBase extends RootDAO{

		
    @Override
    public Class getReferenceClass(){
    	return Aa66.class;
    }    

    public Aa66 get(Long id) {
    	return this.get(id, true);
	}
    
    public Aa66 get(Long id, boolean createIfEmpty) {
    	// With createIfEmpty set, null or 0 returns a new Aa66 without a query; get(id) always
    	// takes this route for those ids.
    	if ((id == null || id == 0L) && createIfEmpty) return new Aa66();
    	try{
            return (Aa66) super.getObject(id);
	    }catch(Exception e){
	    	throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
	    }
	}
    
	public Aa66 load(Long id){
		try{
			return (Aa66) super.load(id);
		}
	    catch(Exception e){
	       throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa66", e);
	    }
	}
		

        
    public Aa66 findByUniqueKey(String code){
    // A null code returns null before any session is opened.
    if(code == null) return null;

    Session session = null;
    try{
        session = openSession();
        // UPPER on both the column and the parameter makes "ab" and "AB" the same key; the result
        // of getUniqueResult is cast to Aa66.
        Query query = session.createQuery("Select * From Aa66 aa66 Where " +
                                          " UPPER(aa66.aa66codigo) = UPPER(:P0) ");
        query.setCacheableQuery(true);
        query.setParametro("P0",code);
        return (Aa66) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch(Exception e){
       throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa66", e);
    }
    finally{
       RootDAO.closeSession(session);
    }
    }       

}
