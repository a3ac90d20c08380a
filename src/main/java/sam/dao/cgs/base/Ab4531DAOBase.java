/*
 * Data access for Ab4531 records on top of RootDAO. get and load fetch one record by id through
 * the inherited lookups. findByUniqueKey queries by oco plus codigo and opens and closes its own
 * session on each call. Failures come back wrapped in BancoDadosException, which has to be
 * unchecked because no method declares it.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab4531;

public class Ab4531DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return Ab4531.class;
	}

	public Ab4531 get(Long id) {
		return this.get(id, true);
	}

	public Ab4531 get(Long id, boolean novoSeVazio) {
		// An id of null or 0 with novoSeVazio set returns a new, unsaved Ab4531 without touching
		// the database; get(id) always passes true.
		if ((id == null || id.longValue() == 0) && novoSeVazio) {
			return new Ab4531();
		}
		try {
			return (Ab4531) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab4531 load(Long id) {
		try {
			return (Ab4531) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab4531", e);
		}
	}

	public Ab4531 findByUniqueKey(Long oco, String codigo) {
		// A null in either key part returns null before any session is opened.
		if (oco == null) {
			return null;
		}
		if (codigo == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();
			// UPPER on both sides ignores case, so codigo "abc" matches a stored "ABC"; oco must
			// match exactly.
			Query query = session.createQuery("Select * From Ab4531 ab4531 " + "Where  ab4531.ab4531oco = :P0 "
					+ " AND  UPPER(ab4531.ab4531codigo) = UPPER(:P1) ");
			query.setCacheableQuery(true);

			query.setParametro("P0", oco);
			query.setParametro("P1", codigo);

			return (Ab4531) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar registro por chave única. Classe do registro: " + "Ab4531", e);
		} finally {
			// Runs on success and on failure alike, so the session is always passed to
			// closeSession.
			RootDAO.closeSession(session);
		}
	}
}
