/*
 * Provides database access for Ab51 records on RootDAO. get and load fetch a record by id and
 * rethrow any failure as a BancoDadosException. findByUniqueKey finds one record by item together
 * with the qtmin and qtmax values, in a session it opens and closes itself.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;
import cadastro.Ab51;

public class Ab51DAOBase extends RootDAO {

	public Ab51DAOBase() {
	}

	@Override
	public Class getReferenceClass() {
		return Ab51.class;
	}

	public Ab51 get(final Long id) {
		return get(id, true);
	}

	public Ab51 get(final Long id, final boolean validate) {
		// A null or zero id with validate set returns a new Ab51 without a database call. With
		// validate cleared, the id reaches getObject as given.
		if ((id == null || id.longValue() == 0L) && validate) {
			return new Ab51();
		}
		try {
			return (Ab51) super.getObject(id);
		} catch(final Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab51 load(final Long id) {
		try {
			return (Ab51) super.load(id);
		} catch(final Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab51", e);
		}
	}

	public Ab51 findByUniqueKey(final Long item, final Decimal qtmin, final Decimal qtmax) {

		// If any of the three key parts is null, the method returns null, and the query is never
		// built.
		if (item == null) {
			return null;
		}
		if (qtmin == null) {
			return null;
		}
		if (qtmax == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("Select * From Ab51 ab51 Where "
					+ " ab51.ab51item = :P0 "
					+ " AND "
					+ " ab51.ab51qtmin = :P1 "
					+ " AND "
					+ " ab51.ab51qtmax = :P2 ");

			query.setCacheableQuery(true);
			query.setParametro("P0", item);
			query.setParametro("P1", qtmin);
			query.setParametro("P2", qtmax);

			return (Ab51) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab51", e);
		} finally {
			// The session is closed on both the normal and the exception path.
			closeSession(session);
		}
	}

}
