/*
 * Data access for Ee011 records on top of RootDAO. get builds a new Ee011 for a null or zero id,
 * or else fetches it by id; load uses the inherited load; findByUniqueKey looks up one row by
 * ee011apur and ee011subitem. Every failure is rethrown as BancoDadosException.
 */
package sam.dao.slf.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.slf.Ee011;

public class Ee011DAOBase extends RootDAO{

	@Override
	@SuppressWarnings("rawtypes")
	public Class getReferenceClass() {
		return Ee011.class;
	}	
	
	public Ee011 get(Long id){
		return get(id, true);
	}
	
	public Ee011 get(Long id, boolean createIfMissing){
		// With createIfMissing true, null or 0L gives an unsaved new Ee011 and no database access.
		// With false, even a null id goes to getObject.
		if ((id == null || id == 0L) && createIfMissing) return new Ee011();
		try {
			return (Ee011) super.getObject(id);
		}
		catch(Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}
	
	public Ee011 load(Long id){
		try {
			return (Ee011) super.load(id);
		}
		catch(Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ee011", e);
		}
	}	
	
	public Ee011 findByUniqueKey(Long p_apuracao, Long p_subitem){
		// A null key part returns null before any session is opened.
		if (p_apuracao == null) return null;
		if (p_subitem == null) return null;
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("Select * From Ee011 ee011 Where  ee011.ee011apur = :P0  AND  ee011.ee011subitem = :P1 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", p_apuracao);
			query.setParametro("P1", p_subitem);
			return (Ee011) query.getUniqueResult(MultiSQLType.ENTIDADE);
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ee011", e);
		}
		finally {
			closeSession(session);
		}
	}	

}
