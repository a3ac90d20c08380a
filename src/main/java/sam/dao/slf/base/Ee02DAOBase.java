/*
 * Data access for Ee02 records: get and load by id, with failures rethrown as BancoDadosException,
 * plus findByUniqueKey, which looks up one Ee02 by its ee02bem value.
 */
package sam.dao.slf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.slf.Ee02;

public class Ee02DAOBase extends RootDAO{

	@Override
	@SuppressWarnings("rawtypes")
	public Class getReferenceClass() {
		return Ee02.class;
	}	
	
	public Ee02 get(Long id){
		return get(id, true);
	}
	
	public Ee02 get(Long id, boolean createIfMissing){
		// get(null) and get(0L) return a new Ee02, since the one-argument overload passes
		// createIfMissing as true.
		if ((id == null || id == 0L) && createIfMissing) return new Ee02();
		try {
			return (Ee02) super.getObject(id);
		}
		catch(Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}
	
	public Ee02 load(Long id){
		try {
			return (Ee02) super.load(id);
		}
		catch(Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ee02", e);
		}
	}	
	
	public Ee02 findByUniqueKey(Long p_bem){
		if (p_bem == null) return null;
		Session session = null;
		try {
			session = openSession();
			// The single ee02bem condition is followed by getWhereEmpresa("AND"), and the query is
			// flagged cacheable. A null p_bem has already returned null above, and the session is
			// closed in finally on success or failure.
			Query query = session.createQuery("Select * From Ee02 ee02 Where  ee02.ee02bem = :P0 " + getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", p_bem);
			return (Ee02) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ee02", e);
		}
		finally {
			closeSession(session);
		}
	}	

}
