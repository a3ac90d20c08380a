/*
 * Reads Ba011 records through the session and lookup calls inherited from RootDAO, and rethrows
 * any failure as BancoDadosException. get and load fetch a record by numeric id. findByUniqueKey
 * matches the pair ba011plano and ba011linha in a session that it opens and closes itself.
 */
package sam.dao.spp.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.vo.batch.Ba011;

public class Ba011DAOBase extends RootDAO {

	@Override
	public Class getReferenceClass() {
		return Ba011.class;
	}
	
	public Ba011 get(final Long id){
		return get(id, true);
	}

	public Ba011 get(final Long id, boolean createIfEmpty){
		// && binds tighter than ||, so the database is queried when the id is non-null and
		// non-zero, or whenever createIfEmpty is false; get(null) returns a new unsaved Ba011,
		// while get(null, false) passes null on to getObject.
		if (id != null && id != 0 || !createIfEmpty) {
			try {
				return (Ba011) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
			}
		} else {
			return new Ba011();
		}
	}

	public Ba011 load(final Long id){
		try {
			return (Ba011) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ba011", e);
		}
	}

	public Ba011 findByUniqueKey(final Long plan, final Integer line){
		// If either key part is missing, the method returns null before any session is opened.
		if (plan == null) {
			return null;
		}
		if (line == null) {
			return null;
		}
		sam.orm.Session session = null;
		try {
			session = openSession();
			sam.orm.Query query = session.createQuery("Select * From Ba011 ba011 Where "+" ba011.ba011plano = :P0  AND  ba011.ba011linha = :P1 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", plan);
			query.setParametro("P1", line);
			return (Ba011) query.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ba011", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}	
	
}
