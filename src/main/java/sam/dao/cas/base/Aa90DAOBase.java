/*
 * Reads Aa90 records through RootDAO by id or by the pair aa90sistema and aa90codigo. get, load
 * and findByUniqueKey rethrow database failures as BancoDadosException, and findByUniqueKey closes
 * its session in finally.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa90;

public class Aa90DAOBase extends RootDAO{

		
    @Override
    public Class getReferenceClass(){
    	return Aa90.class;
    }    

    public Aa90 get(Long id) {
    	return this.get(id, true);
	}
    
    public Aa90 get(Long id, boolean createIfEmpty) {
    	// With createIfEmpty true, null or 0 returns a new Aa90 without querying; get(id) always
    	// passes true.
    	if ((id == null || id == 0L) && createIfEmpty) return new Aa90();
    	try{
            return (Aa90) super.getObject(id);
	    }catch(Exception e){
	    	throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
	    }
	}
    
	public Aa90 load(Long id){
		try{
			return (Aa90) super.load(id);
		}
	    catch(Exception e){
	       throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa90", e);
	    }
	}
		

        
    public Aa90 findByUniqueKey(String system , String code ){
    // Both key parts are required: a null system or a null code returns null before a session
    // opens.
    if(system == null) return null;
    if(code == null) return null;

    Session session = null;
    try{
        session = openSession();
        // Both columns are compared in upper case, so the pair "ab" and "c1" matches a stored "AB"
        // and "C1"; P0 binds system and P1 binds code.
        Query query = session.createQuery("Select * From Aa90 aa90 Where " +
                                          " UPPER(aa90.aa90sistema) = UPPER(:P0) " +
                                          " AND  UPPER(aa90.aa90codigo) = UPPER(:P1) ");
        query.setCacheableQuery(true);
        query.setParametro("P0",system);
        query.setParametro("P1",code);
        return (Aa90) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch(Exception e){
       throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa90", e);
    }
    finally{
       RootDAO.closeSession(session);
    }
    }       

}
