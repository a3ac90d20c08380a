/*
 * Provides database access for Ab511 records extending RootDAO. get and load fetch a record by id
 * and wrap any error in a BancoDadosException. findByUniqueKey finds one record by its item and
 * local pair, in a session opened and closed within the call.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab511;

public class Ab511DAOBase extends RootDAO {

	public Ab511DAOBase() {
	}

	@Override
	public Class getReferenceClass() {
		return Ab511.class;
	}

	public Ab511 get(final Long id) {
		return get(id, true);
	}

	public Ab511 get(final Long id, final boolean validate) {
		if ((id == null || id.longValue() == 0L) && validate) {
			// With validate on, a null or zero id returns a new, empty Ab511 and skips the
			// database.
			return new Ab511();
		}
		try {
			return (Ab511) super.getObject(id);
		} catch(final Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab511 load(final Long id) {
		try {
			return (Ab511) super.load(id);
		} catch(final Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab511", e);
		}
	}

	public Ab511 findByUniqueKey(final Long item, final Long local) {

		// A null item or local returns null immediately, so no session is opened.
		if (item == null) {
			return null;
		}
		if (local == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("Select * From Ab511 ab511 Where "
					+ " ab511.ab511item = :P0 "
					+ " AND "
					+ " ab511.ab511local = :P1 ");

			query.setCacheableQuery(true);
			query.setParametro("P0", item);
			query.setParametro("P1", local);

			return (Ab511) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab511", e);
		} finally {
			// This runs whether getUniqueResult returns or throws.
			closeSession(session);
		}
	}

}
