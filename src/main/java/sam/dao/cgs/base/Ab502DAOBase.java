/*
 * Data access for Ab502 records through RootDAO. get and load fetch by id. findByUniqueKey finds
 * the record for an item and uf pair, with its own session for each call. Failures come back as
 * BancoDadosException, which must be unchecked because no method declares it.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab502;

public class Ab502DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return Ab502.class;
	}

	public Ab502 get(Long id) {
		return this.get(id, true);
	}

	public Ab502 get(Long id, boolean novoSeVazio) {
		// A null or 0 id with novoSeVazio true returns a new, unsaved Ab502 and skips the
		// database.
		if ((id == null || id.longValue() == 0) && novoSeVazio) {
			return new Ab502();
		}
		try {
			return (Ab502) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab502 load(Long id) {
		try {
			return (Ab502) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab502", e);
		}
	}

	public Ab502 findByUniqueKey(Long item, Long uf) {
		// Either key being null returns null before any query runs.
		if (item == null) {
			return null;
		}
		if (uf == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();

			Query query = session
					.createQuery("Select * From Ab502 ab502 " + "Where  ab502.ab502item = :P0 " + " AND  ab502.ab502uf = :P1 ");

			query.setCacheableQuery(true);

			query.setParametro("P0", item);
			query.setParametro("P1", uf);

			return (Ab502) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar registro por chave única. Classe do registro: " + "Ab502", e);
		} finally {
			// The finally block releases the session whether the lookup returned or threw.
			RootDAO.closeSession(session);
		}
	}
}
