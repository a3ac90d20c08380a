/*
 * Reads Aa65 records through RootDAO, either by id or by aa65codigo; get, load and findByUniqueKey
 * all rethrow failures as BancoDadosException.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa65;

public class Aa65DAOBase extends RootDAO{

		
    @Override
    public Class getReferenceClass(){
    	return Aa65.class;
    }    

    public Aa65 get(Long id) {
    	return this.get(id, true);
	}
    
    public Aa65 get(Long id, boolean createIfEmpty) {
    	if ((id == null || id == 0L) && createIfEmpty) return new Aa65();
    	try{
            return (Aa65) super.getObject(id);
	    }catch(Exception e){
	    	throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
	    }
	}
    
	/**
	 * load has no shortcut for null or 0: the id goes straight to RootDAO.load.
	 */
	public Aa65 load(Long id){
		try{
			return (Aa65) super.load(id);
		}
	    catch(Exception e){
	       throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa65", e);
	    }
	}
		

        
    public Aa65 findByUniqueKey(String code){
    if(code == null) return null;

    // Declared as null before the try so that the finally block can pass it to closeSession, which
    // runs whether the query succeeds or throws.
    Session session = null;
    try{
        session = openSession();
        // Case-insensitive match on aa65codigo, so "x1" finds "X1"; unlike some sibling lookups,
        // no getWhereEmpresa condition is added.
        Query query = session.createQuery("Select * From Aa65 aa65 Where " +
                                          " UPPER(aa65.aa65codigo) = UPPER(:P0) ");
        query.setCacheableQuery(true);
        query.setParametro("P0",code);
        return (Aa65) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch(Exception e){
       throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa65", e);
    }
    finally{
       RootDAO.closeSession(session);
    }
    }       

}
