/*
 * Reads Aa80 records through RootDAO by id or by aa80ni; get, load and findByUniqueKey rethrow
 * failures as BancoDadosException.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa80;

public class Aa80DAOBase extends RootDAO{

		
    @Override
    public Class getReferenceClass(){
    	return Aa80.class;
    }    

    public Aa80 get(Long id) {
    	return this.get(id, true);
	}
    
    public Aa80 get(Long id, boolean createIfEmpty) {
    	if ((id == null || id == 0L) && createIfEmpty) return new Aa80();
    	try{
            return (Aa80) super.getObject(id);
	    }catch(Exception e){
	    	throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
	    }
	}
    
	/**
	 * Unlike get, load gives null or 0 no special treatment and passes the id straight to
	 * RootDAO.load.
	 */
	public Aa80 load(Long id){
		try{
			return (Aa80) super.load(id);
		}
	    catch(Exception e){
	       throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa80", e);
	    }
	}
		

        
    public Aa80 findByUniqueKey(String taxId){
    // A null taxId returns null before any session exists.
    if(taxId == null) return null;

    Session session = null;
    try{
        session = openSession();
        // UPPER on both sides makes the comparison on aa80ni ignore case, so letters in the key
        // match in either case.
        Query query = session.createQuery("Select * From Aa80 aa80 Where " +
                                          " UPPER(aa80.aa80ni) = UPPER(:P0) ");
        query.setCacheableQuery(true);
        query.setParametro("P0",taxId);
        return (Aa80) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch(Exception e){
       throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa80", e);
    }
    finally{
       RootDAO.closeSession(session);
    }
    }       

}
