/*
 * Provides database access for Ab562 records extending RootDAO. get and load fetch a record by id
 * and wrap errors in a BancoDadosException. findByUniqueKey finds one record by b2b and unident,
 * in a session it opens and closes itself.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab562;

public class Ab562DAOBase extends RootDAO {

	public Ab562DAOBase() {
	}

	@Override
	public Class getReferenceClass() {
		return Ab562.class;
	}

	public Ab562 get(final Long id) {
		return get(id, true);
	}

	public Ab562 get(final Long id, final boolean validate) {
		// A null or zero id with validate on returns a fresh Ab562, and getObject is not called.
		if ((id == null || id.longValue() == 0L) && validate) {
			return new Ab562();
		}
		try {
			return (Ab562) super.getObject(id);
		} catch(final Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab562 load(final Long id) {
		try {
			return (Ab562) super.load(id);
		} catch(final Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab562", e);
		}
	}

	public Ab562 findByUniqueKey(final java.lang.Long b2b, final java.lang.String unident) {

		// A null b2b or unident returns null, and no query is run.
		if (b2b == null) {
			return null;
		}
		if (unident == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("Select * From Ab562 ab562 Where "
					+ " ab562.ab562b2b = :P0 "
					+ " AND "
					+ " UPPER(ab562.ab562unident) = UPPER(:P1) ");

			query.setCacheableQuery(true);
			query.setParametro("P0", b2b);
			query.setParametro("P1", unident);

			return (Ab562) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab562", e);
		} finally {
			// The session is closed after both success and failure.
			closeSession(session);
		}
	}

}
