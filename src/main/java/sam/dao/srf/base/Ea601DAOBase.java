/*
 * Fetches Ea601 rows by id, or by fci together with a java.util.Date that the key query compares
 * with =. An id of null or 0 can produce a new Ea601 without a database call. Every failure is
 * rethrown as BancoDadosException.
 */
package sam.dao.srf.base;

import java.util.Date;

import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Session;
import sam.vo.srf.Ea601;

public class Ea601DAOBase extends sam.dao.kernel.RootDAO {
	@Override
	public Class getReferenceClass() {
		return sam.vo.srf.Ea601.class;
	}

	public Ea601 get(Long id) {
		return get(id, true);
	}

	public Ea601 get(Long id, boolean allowNew) {
		// Because of operator precedence, allowNew false always reaches getObject. allowNew true
		// reaches it only for an id other than null and 0.
		if (id != null && id != 0 || !allowNew) {
			try {
				return (Ea601) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o get no Banco de Dados", e);
			}
		} else {
			return new Ea601();
		}
	}

	public Ea601 load(Long id) {
		try {
			return (Ea601) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o load no Banco de Dados para classe: Ea601", e);
		}
	}

	public Ea601 findByUniqueKey(final Long fci, final Date data) {
		// Both key parts are required; either one null gives null with no query.
		if (fci == null) {
			return null;
		}
		if (data == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();
			final sam.orm.Query query = session.createQuery("Select * From Ea601 ea601 Where  ea601.ea601fci = :P0  AND  ea601.ea601data = :P1 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", fci);
			query.setParametro("P1", data);
			return (Ea601) query.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Ea601", e);
		} finally {
			// Runs on return and on exception alike, releasing the session opened above.
			sam.dao.kernel.RootDAO.closeSession(session);
		}
	}
}
