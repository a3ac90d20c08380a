/*
 * Data access for Ab503 records through RootDAO. get and load fetch by id. findByUniqueKey finds
 * the record for an item and critItem pair, opening and closing its own session on each call.
 * Failures are rethrown as BancoDadosException, which is unchecked since no method declares it.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab503;

public class Ab503DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return Ab503.class;
	}

	public Ab503 get(Long id) {
		return this.get(id, true);
	}

	public Ab503 get(Long id, boolean novoSeVazio) {
		// A null or 0 id with novoSeVazio set returns a fresh, unsaved Ab503 without a database
		// call; get(id) always passes true.
		if ((id == null || id.longValue() == 0) && novoSeVazio) {
			return new Ab503();
		}
		try {
			return (Ab503) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab503 load(Long id) {
		try {
			return (Ab503) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab503", e);
		}
	}

	public Ab503 findByUniqueKey(Long item, Long critItem) {
		// A null item or critItem returns null at once.
		if (item == null) {
			return null;
		}
		if (critItem == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();

			Query query = session
					.createQuery("Select * From Ab503 ab503 " + "Where  ab503.ab503item = :P0 " + " AND  ab503.ab503crititem = :P1 ");

			query.setCacheableQuery(true);

			query.setParametro("P0", item);
			query.setParametro("P1", critItem);

			return (Ab503) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar registro por chave única. Classe do registro: " + "Ab503", e);
		} finally {
			// Runs on success and on failure, so the session always reaches closeSession.
			RootDAO.closeSession(session);
		}
	}
}
