/*
 * Reads Aa802 records through RootDAO by id or by the three-part key aa802ent, aa802data and
 * aa802campo. Failures in get, load and findByUniqueKey are rethrown as BancoDadosException, and
 * findByUniqueKey closes the session it opens in finally.
 */
package sam.dao.cas.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa802;

public class Aa802DAOBase extends RootDAO{

		
    @Override
    public Class getReferenceClass(){
    	return Aa802.class;
    }    

    public Aa802 get(Long id) {
    	return this.get(id, true);
	}
    
    public Aa802 get(Long id, boolean createIfEmpty) {
    	// With createIfEmpty true, null or 0 yields a new Aa802 and no database call.
    	if ((id == null || id == 0L) && createIfEmpty) return new Aa802();
    	try{
            return (Aa802) super.getObject(id);
	    }catch(Exception e){
	    	throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
	    }
	}
    
	public Aa802 load(Long id){
		try{
			return (Aa802) super.load(id);
		}
	    catch(Exception e){
	       throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa802", e);
	    }
	}
		

        
    public Aa802 findByUniqueKey(Long entity , Date date , String field ){
    // If any of the three key parts is null, the method returns null before a session is opened.
    if(entity == null) return null;
    if(date == null) return null;
    if(field == null) return null;

    Session session = null;
    try{
        session = openSession();
        // aa802ent and aa802data must match exactly, while aa802campo is compared in upper case,
        // so "valor" matches "VALOR"; the parameters P0 to P2 follow this order.
        Query query = session.createQuery("Select * From Aa802 aa802 Where " +
                                          " aa802.aa802ent = :P0 " +
                                          " AND  aa802.aa802data = :P1 " +
                                          " AND  UPPER(aa802.aa802campo) = UPPER(:P2) ");
        query.setCacheableQuery(true);
        query.setParametro("P0",entity);
        query.setParametro("P1",date);
        query.setParametro("P2",field);
        return (Aa802) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch(Exception e){
       throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa802", e);
    }
    finally{
       RootDAO.closeSession(session);
    }
    }       

}
