/*
 * Provides database access for Ab563 records on top of RootDAO. get and load fetch a record by id
 * and rethrow failures as a BancoDadosException. findByUniqueKey finds one record by b2b and
 * tabent, in a session opened and closed within the call.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab563;

public class Ab563DAOBase extends RootDAO {

	public Ab563DAOBase() {
	}

	@Override
	public Class getReferenceClass() {
		return Ab563.class;
	}

	public Ab563 get(final Long id) {
		return get(id, true);
	}

	public Ab563 get(final Long id, final boolean validate) {
		// When validate is set, a null or zero id returns a new Ab563 without touching the
		// database.
		if ((id == null || id.longValue() == 0L) && validate) {
			return new Ab563();
		}
		try {
			return (Ab563) super.getObject(id);
		} catch(final Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab563 load(final Long id) {
		try {
			return (Ab563) super.load(id);
		} catch(final Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab563", e);
		}
	}

	public Ab563 findByUniqueKey(final java.lang.Long b2b, final java.lang.String tabent) {

		// A null b2b or tabent returns null before a session is opened.
		if (b2b == null) {
			return null;
		}
		if (tabent == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("Select * From Ab563 ab563 Where "
					+ " ab563.ab563b2b = :P0 "
					+ " AND "
					+ " UPPER(ab563.ab563tabent) = UPPER(:P1) ");

			query.setCacheableQuery(true);
			query.setParametro("P0", b2b);
			query.setParametro("P1", tabent);

			return (Ab563) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab563", e);
		} finally {
			// This runs whether the query returns or throws.
			closeSession(session);
		}
	}

}
