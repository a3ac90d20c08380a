/*
 * Reads Aa653 records through RootDAO by id or by the numeric aa653uf key. Each lookup turns a
 * database failure into BancoDadosException, and findByUniqueKey opens and closes its own session.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa653;

public class Aa653DAOBase extends RootDAO{

		
    @Override
    public Class getReferenceClass(){
    	return Aa653.class;
    }    

    public Aa653 get(Long id) {
    	return this.get(id, true);
	}
    
    public Aa653 get(Long id, boolean createIfEmpty) {
    	// Null and 0 lead to a new Aa653 only when createIfEmpty is true; with false they go to
    	// getObject like any other id.
    	if ((id == null || id == 0L) && createIfEmpty) return new Aa653();
    	try{
            return (Aa653) super.getObject(id);
	    }catch(Exception e){
	    	throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
	    }
	}
    
	public Aa653 load(Long id){
		try{
			return (Aa653) super.load(id);
		}
	    catch(Exception e){
	       throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa653", e);
	    }
	}
		

        
    public Aa653 findByUniqueKey(Long uf){
    if(uf == null) return null;

    Session session = null;
    try{
        session = openSession();
        // aa653uf is compared by plain equality, with no UPPER, and the getWhereEmpresa("AND")
        // fragment follows it; a null uf has already returned null above, so this query never runs
        // for it.
        Query query = session.createQuery("Select * From Aa653 aa653 Where " +
                                          " aa653.aa653uf = :P0 " +
                                          getWhereEmpresa("AND"));
        query.setCacheableQuery(true);
        query.setParametro("P0",uf);
        return (Aa653) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch(Exception e){
       throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa653", e);
    }
    finally{
       RootDAO.closeSession(session);
    }
    }       

}
