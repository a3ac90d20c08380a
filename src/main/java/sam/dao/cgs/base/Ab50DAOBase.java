/*
 * Provides database access for Ab50 records on top of RootDAO. get and load fetch a record by id,
 * and findByUniqueKey finds one record by its mps and codigo pair. Any failure is rethrown as a
 * BancoDadosException. Each lookup opens its own session and closes it before returning.
 */
package sam.dao.cgs.base;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab50;

public class Ab50DAOBase extends RootDAO {

	public Ab50DAOBase() {
	}

	@Override
	public Class getReferenceClass() {
		// This class tells the inherited getObject and load which entity the ids refer to.
		return Ab50.class;
	}

	public Ab50 get(final java.lang.Long id) {
		return get(id, true);
	}

	public Ab50 get(final java.lang.Long id, final boolean validate) {
		// When validate is set, a null or zero id returns a new, unsaved Ab50 without calling the
		// database. When validate is off, the id goes to getObject unchanged.
		if ((id == null || id.longValue() == 0L) && validate) {
			return new Ab50();
		}
		try {
			return (Ab50) super.getObject(id);
		} catch(final Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab50 load(final java.lang.Long id) {
		try {
			return (Ab50) super.load(id);
		} catch(final Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab50", e);
		}
	}

	public Ab50 findByUniqueKey(final java.lang.Integer mps, final java.lang.String codigo) {

		// If either key part is null, the method returns null before any session is opened.
		if (mps == null) {
			return null;
		}
		if (codigo == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("Select * From Ab50 ab50 Where "
					+ " ab50.ab50mps = :P0 "
					+ " AND "
					+ " UPPER(ab50.ab50codigo) = UPPER(:P1) "
					+ getWhereEmpresa("AND"));

			query.setCacheableQuery(true);
			query.setParametro("P0", mps);
			query.setParametro("P1", codigo);

			return (Ab50) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab50", e);
		} finally {
			// This runs whether the query returns or throws, so every path reaches closeSession.
			closeSession(session);
		}
	}

}
