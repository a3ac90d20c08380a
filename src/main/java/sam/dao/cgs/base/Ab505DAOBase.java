/*
 * Data access for Ab505 records through RootDAO. get and load fetch by id. findByUniqueKey finds
 * the record for an item and municipio pair, opening and closing its own session on each call.
 * Failures are wrapped in BancoDadosException, which is unchecked since no method declares it.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab505;

public class Ab505DAOBase extends RootDAO {
	@Override
	public Class getReferenceClass() {
		return Ab505.class;
	}

	public Ab505 get(Long id) {
		return this.get(id, true);
	}

	public Ab505 get(Long id, boolean novoSeVazio) {
		// A null or 0 id with novoSeVazio true returns a fresh, unsaved Ab505 without touching the
		// database; get(id) always requests this.
		if ((id == null || id.longValue() == 0) && novoSeVazio) {
			return new Ab505();
		}
		try {
			return (Ab505) super.getObject(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab505 load(Long id) {
		try {
			return (Ab505) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab505", e);
		}
	}

	public Ab505 findByUniqueKey(Long item, Long municipio) {
		// A null item or municipio returns null, and no query runs.
		if (item == null) {
			return null;
		}
		if (municipio == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();

			Query query = session
					.createQuery("Select * From Ab505 ab505 " + "Where  ab505.ab505item = :P0 " + " AND  ab505.ab505municipio = :P1 ");

			query.setCacheableQuery(true);

			query.setParametro("P0", item);
			query.setParametro("P1", municipio);

			return (Ab505) query.getUniqueResult(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException(
					"Erro ao localizar registro por chave única. Classe do registro: " + "Ab505", e);
		} finally {
			// The finally block releases the session on every exit path.
			RootDAO.closeSession(session);
		}
	}
}
