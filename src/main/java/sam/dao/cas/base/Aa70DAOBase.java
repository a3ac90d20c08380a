/*
 * Reads Aa70 records through RootDAO by id or by aa70codigo; get, load and findByUniqueKey rethrow
 * failures as BancoDadosException.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa70;

public class Aa70DAOBase extends RootDAO{

		
    @Override
    public Class getReferenceClass(){
    	return Aa70.class;
    }    

    public Aa70 get(Long id) {
    	return this.get(id, true);
	}
    
    public Aa70 get(Long id, boolean createIfEmpty) {
    	// When createIfEmpty is true, null or 0 returns a new Aa70 with no query; the one-argument
    	// get passes true.
    	if ((id == null || id == 0L) && createIfEmpty) return new Aa70();
    	try{
            return (Aa70) super.getObject(id);
	    }catch(Exception e){
	    	throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
	    }
	}
    
	public Aa70 load(Long id){
		try{
			return (Aa70) super.load(id);
		}
	    catch(Exception e){
	       throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa70", e);
	    }
	}
		

        
    public Aa70 findByUniqueKey(String code){
    // A null code returns null without opening a session.
    if(code == null) return null;

    Session session = null;
    try{
        session = openSession();
        // Matches aa70codigo case-insensitively, so "ab" finds "AB"; no getWhereEmpresa condition
        // is joined here.
        Query query = session.createQuery("Select * From Aa70 aa70 Where " +
                                          " UPPER(aa70.aa70codigo) = UPPER(:P0) ");
        query.setCacheableQuery(true);
        query.setParametro("P0",code);
        return (Aa70) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch(Exception e){
       throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa70", e);
    }
    finally{
       RootDAO.closeSession(session);
    }
    }       

}
