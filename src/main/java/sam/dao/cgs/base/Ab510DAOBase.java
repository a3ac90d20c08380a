/*
 * Provides database access for Ab510 records built on RootDAO. get and load fetch a record by id
 * and turn any failure into a BancoDadosException. findByUniqueKey finds one record by item, data
 * and campo, using a session it opens and always closes.
 */
package sam.dao.cgs.base;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import cadastro.Ab510;

public class Ab510DAOBase extends RootDAO {

	public Ab510DAOBase() {
	}

	@Override
	public Class getReferenceClass() {
		return Ab510.class;
	}

	public Ab510 get(final Long id) {
		return get(id, true);
	}

	public Ab510 get(final Long id, final boolean validate) {
		// A null or zero id with validate set returns a fresh Ab510 instead of querying. Without
		// validate, the id is passed through to getObject.
		if ((id == null || id.longValue() == 0L) && validate) {
			return new Ab510();
		}
		try {
			return (Ab510) super.getObject(id);
		} catch(final Exception e) {
			throw new BancoDadosException("Erro ao executar a operação get no Banco de Dados", e);
		}
	}

	public Ab510 load(final Long id) {
		try {
			return (Ab510) super.load(id);
		} catch(final Exception e) {
			throw new BancoDadosException("Erro ao executar a operação load no Banco de Dados para classe: Ab510", e);
		}
	}

	public Ab510 findByUniqueKey(final Long item, final Date data, final String campo) {

		// Any null key part ends the lookup with null, and no database work is done.
		if (item == null) {
			return null;
		}
		if (data == null) {
			return null;
		}
		if (campo == null) {
			return null;
		}

		Session session = null;
		try {
			session = openSession();
			final Query query = session.createQuery("Select * From Ab510 ab510 Where "
					+ " ab510.ab510item = :P0 "
					+ " AND "
					+ " ab510.ab510data = :P1 "
					+ " AND "
					+ " UPPER(ab510.ab510campo) = UPPER(:P2) ");

			query.setCacheableQuery(true);
			query.setParametro("P0", item);
			query.setParametro("P1", data);
			query.setParametro("P2", campo);

			return (Ab510) query.getUniqueResult(MultiSQLType.ENTIDADE);

		} catch (final Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave única. Classe do registro: Ab510", e);
		} finally {
			// closeSession runs on success and on failure.
			closeSession(session);
		}
	}

}
