/*
 * Data access for Ab506 records through RootDAO. get and load fetch by id. findByUniqueKey finds
 * the record for an item and ent pair, with its own session for each call. Failures come back as
 * BancoDadosException, which must be unchecked because no method declares it.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab506;

public class Ab506DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return Ab506.class;
	}

	public Ab506 get(Long id) {
		return this.get(id, true);
	}

	public Ab506 get(Long id, boolean novoSeVazio) {
		// A null or 0 id with novoSeVazio set returns a new, unsaved Ab506 and skips the database;
		// get(id) always passes true.
		if ((id == null || id.longValue() == 0) && novoSeVazio) {
			return new Ab506();
		}
		try {
			return (Ab506) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab506 load(Long id) {
		try {
			return (Ab506) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab506", e);
		}
	}

	public Ab506 findByUniqueKey(Long item, Long ent) {
		// Either key being null returns null before any session is opened.
		if (item == null) {
			return null;
		}
		if (ent == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();

			Query query = session
					.createQuery("Select * From Ab506 ab506 " + "Where  ab506.ab506item = :P0 " + " AND  ab506.ab506ent = :P1 ");

			query.setCacheableQuery(true);

			query.setParametro("P0", item);
			query.setParametro("P1", ent);

			return (Ab506) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar registro por chave única. Classe do registro: " + "Ab506", e);
		} finally {
			// Runs on success and on exception, so the session always reaches closeSession.
			RootDAO.closeSession(session);
		}
	}
}
