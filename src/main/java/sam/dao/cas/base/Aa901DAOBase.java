/*
 * Reads Aa901 records through RootDAO by id or by the numeric aa901agrup key, rethrowing failures
 * from get, load and findByUniqueKey as BancoDadosException. findByUniqueKey opens and closes its
 * own session.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa901;

public class Aa901DAOBase extends RootDAO{

		
    @Override
    public Class getReferenceClass(){
    	return Aa901.class;
    }    

    public Aa901 get(Long id) {
    	return this.get(id, true);
	}
    
    public Aa901 get(Long id, boolean createIfEmpty) {
    	// When createIfEmpty is true, null or 0 gives a new Aa901 without a query.
    	if ((id == null || id == 0L) && createIfEmpty) return new Aa901();
    	try{
            return (Aa901) super.getObject(id);
	    }catch(Exception e){
	    	throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
	    }
	}
    
	public Aa901 load(Long id){
		try{
			return (Aa901) super.load(id);
		}
	    catch(Exception e){
	       throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa901", e);
	    }
	}
		

        
    public Aa901 findByUniqueKey(Long group){
    // A null group returns null, and no session is opened.
    if(group == null) return null;

    Session session = null;
    try{
        session = openSession();
        // aa901agrup is compared by plain equality, and the getWhereEmpresa("AND") fragment is
        // appended, so the match also has to meet whatever condition that method supplies.
        Query query = session.createQuery("Select * From Aa901 aa901 Where " +
                                          " aa901.aa901agrup = :P0 " +
                                          getWhereEmpresa("AND"));
        query.setCacheableQuery(true);
        query.setParametro("P0",group);
        return (Aa901) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch(Exception e){
       throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa901", e);
    }
    finally{
       RootDAO.closeSession(session);
    }
    }       

}
