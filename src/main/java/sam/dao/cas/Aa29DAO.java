/*
 * Returns the task names of Aa29 rows with aa29tipo 0, uppercased, using one session closed in
 * finally and wrapping failures in BancoDadosException.
 */
package sam.dao.cas;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cas.base.Aa29DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Session;
import sam.types.MultiSQLType;

public class Aa29DAO extends Aa29DAOBase {

	/**
	 * Seleciona todos os cadastros que possuem campos customizáveis.
	 * 
	 * @return Conjunto de Aa29.aa29tarefa em maiúsculo
	 */
    @SuppressWarnings("unchecked")
	public Set<String> findAllCustomizacao() {
    	Session session = null;
    	try{
    		session = openSession();
    		List list = session.createQuery("SELECT UPPER(aa29tarefa) from Aa29 WHERE aa29tipo = 0").getList(MultiSQLType.STRING);
    		// The HashSet removes duplicates, so rows whose task names differ only in case count
    		// once.
    		return new HashSet<String>(list);
    	}catch(Exception e){
			throw new BancoDadosException("Erro ao localizar os cadastros com campos customizados", e);
		}finally{
			RootDAO.closeSession(session);
		}
    }

}
