/*
 * Provides database access for Ab531 records based on RootDAO. get and load fetch a record by id
 * and rethrow failures as a BancoDadosException. findByUniqueKey finds one record by the pair of
 * group and item, in its own session.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab531;

public class Ab531DAOBase extends RootDAO {

	public Ab531DAOBase() {
	}

	@Override
	public Class getReferenceClass() {
		return Ab531.class;
	}

	public Ab531 get(final Long id) {
		return get(id, true);
	}

	public Ab531 get(final Long id, final boolean validate) {
		// A null or zero id with validate on returns a fresh Ab531 and never reaches getObject.
		if ((id == null || id.longValue() == 0L) && validate) {
			return new Ab531();
		}
		try {
			return (Ab531) super.getObject(id);
		} catch(final Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab531 load(final Long id) {
		try {
			return (Ab531) super.load(id);
		} catch(final Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab531", e);
		}
	}

	public Ab531 findByUniqueKey(final Long group, final Long item) {

		// A null group or item returns null before any database work.
		if (group == null) {
			return null;
		}
		if (item == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("Select * From Ab531 ab531 Where "
					+ " ab531.ab531agrup = :P0 "
					+ " AND "
					+ " ab531.ab531item = :P1 ");

			query.setCacheableQuery(true);
			query.setParametro("P0", group);
			query.setParametro("P1", item);

			return (Ab531) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab531", e);
		} finally {
			// The session is closed whether the lookup returns or throws.
			closeSession(session);
		}
	}

}
