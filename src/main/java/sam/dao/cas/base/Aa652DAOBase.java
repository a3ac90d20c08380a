/*
 * Reads Aa652 records through RootDAO: get and load fetch by id, and findByUniqueKey runs its own
 * query on a session it opens and closes itself. Any failure in these three methods is rethrown as
 * BancoDadosException, with the original exception passed along.
 */
package sam.dao.cas.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.cadastro.Aa652;

public class Aa652DAOBase extends RootDAO{

		
    @Override
    public Class getReferenceClass(){
    	return Aa652.class;
    }    

    public Aa652 get(Long id) {
    	return this.get(id, true);
	}
    
    public Aa652 get(Long id, boolean createIfEmpty) {
    	// When createIfEmpty is true, an id of null or 0 yields a new Aa652 with no database call;
    	// the one-argument get always passes true.
    	if ((id == null || id == 0L) && createIfEmpty) return new Aa652();
    	try{
            return (Aa652) super.getObject(id);
	    }catch(Exception e){
	    	throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
	    }
	}
    
	public Aa652 load(Long id){
		try{
			return (Aa652) super.load(id);
		}
	    catch(Exception e){
	       throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Aa652", e);
	    }
	}
		

        
    public Aa652 findByUniqueKey(String table){
    if(table == null) return null;

    Session session = null;
    try{
        session = openSession();
        // UPPER on both sides makes the match case-insensitive, so "abc" finds a stored "ABC"; the
        // getWhereEmpresa("AND") fragment is appended after the key condition.
        Query query = session.createQuery("Select * From Aa652 aa652 Where " +
                                          " UPPER(aa652.aa652tabela) = UPPER(:P0) " +
                                          getWhereEmpresa("AND"));
        query.setCacheableQuery(true);
        query.setParametro("P0",table);
        return (Aa652) query.getUniqueResult(MultiSQLType.ENTIDADE);
    }
    catch(Exception e){
       throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Aa652", e);
    }
    finally{
       RootDAO.closeSession(session);
    }
    }       

}
