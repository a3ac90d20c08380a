/*
 * Reads Aa67 records through RootDAO by id or by aa67codigo; failures in get, load and
 * findByUniqueKey reach callers as BancoDadosException.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa67;

public class Aa67DAOBase extends RootDAO{

		
    @Override
    public Class getReferenceClass(){
    	return Aa67.class;
    }    

    public Aa67 get(Long id) {
    	return this.get(id, true);
	}
    
    public Aa67 get(Long id, boolean createIfEmpty) {
    	// Null or 0 short-circuits to a new Aa67 only if createIfEmpty is true; otherwise the id
    	// goes to getObject unchanged.
    	if ((id == null || id == 0L) && createIfEmpty) return new Aa67();
    	try{
            return (Aa67) super.getObject(id);
	    }catch(Exception e){
	    	throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
	    }
	}
    
	public Aa67 load(Long id){
		try{
			return (Aa67) super.load(id);
		}
	    catch(Exception e){
	       throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa67", e);
	    }
	}
		

        
    public Aa67 findByUniqueKey(String code){
    if(code == null) return null;

    Session session = null;
    try{
        session = openSession();
        // The comparison ignores case on aa67codigo, so "k9" and "K9" find the same record.
        Query query = session.createQuery("Select * From Aa67 aa67 Where " +
                                          " UPPER(aa67.aa67codigo) = UPPER(:P0) ");
        query.setCacheableQuery(true);
        query.setParametro("P0",code);
        return (Aa67) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch(Exception e){
       // Covers openSession, parameter binding and getUniqueResult alike, so callers see these
       // failures only as BancoDadosException.
       throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa67", e);
    }
    finally{
       RootDAO.closeSession(session);
    }
    }       

}
