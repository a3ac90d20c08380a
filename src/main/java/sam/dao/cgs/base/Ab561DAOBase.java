/*
 * Provides database access for Ab561 records extending RootDAO. get and load fetch a record by id
 * and rethrow any failure as a BancoDadosException. findByUniqueKey finds one record by b2b and
 * itement, in a session opened and closed inside the call.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab561;

public class Ab561DAOBase extends RootDAO {

	public Ab561DAOBase() {
	}

	@Override
	public Class getReferenceClass() {
		return Ab561.class;
	}

	public Ab561 get(final Long id) {
		return get(id, true);
	}

	public Ab561 get(final Long id, final boolean validate) {
		// With validate set, a null or zero id returns a new, unsaved Ab561 instead of querying.
		if ((id == null || id.longValue() == 0L) && validate) {
			return new Ab561();
		}
		try {
			return (Ab561) super.getObject(id);
		} catch(final Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab561 load(final Long id) {
		try {
			return (Ab561) super.load(id);
		} catch(final Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab561", e);
		}
	}

	public Ab561 findByUniqueKey(final java.lang.Long b2b, final java.lang.String itement) {

		// A null b2b or itement returns null before any session is opened.
		if (b2b == null) {
			return null;
		}
		if (itement == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("Select * From Ab561 ab561 Where "
					+ " ab561.ab561b2b = :P0 "
					+ " AND "
					+ " UPPER(ab561.ab561itement) = UPPER(:P1) ");

			query.setCacheableQuery(true);
			query.setParametro("P0", b2b);
			query.setParametro("P1", itement);

			return (Ab561) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab561", e);
		} finally {
			// This runs on every exit from the try block.
			closeSession(session);
		}
	}

}
