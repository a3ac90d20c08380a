/*
 * Reads Ea701 rows by id, or by the mdfe and doc pair, using the inherited RootDAO session and
 * lookup helpers. No getWhereEmpresa condition is added to the pair query. An empty id can yield a
 * new unsaved Ea701.
 */
package sam.dao.srf.base;

import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Session;
import sam.vo.srf.Ea701;

public class Ea701DAOBase extends sam.dao.kernel.RootDAO {
	@Override
	public Class getReferenceClass() {
		return sam.vo.srf.Ea701.class;
	}

	public Ea701 get(Long id) {
		return get(id, true);
	}

	public Ea701 get(Long id, boolean allowNew) {
		// Example: get(null) returns new Ea701, but get(null, false) hands null to getObject.
		if (id != null && id != 0 || !allowNew) {
			try {
				return (Ea701) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o get no Banco de Dados", e);
			}
		} else {
			return new Ea701();
		}
	}

	public Ea701 load(Long id) {
		try {
			return (Ea701) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o load no Banco de Dados para classe: Ea701", e);
		}
	}

	public Ea701 findByUniqueKey(final Long mdfe, final Long doc) {
		// Returns null early when either key part is absent, so no session is opened.
		if (mdfe == null) {
			return null;
		}
		if (doc == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();
			final sam.orm.Query query = session.createQuery("Select * From Ea701 ea701 Where  ea701.ea701mdfe = :P0  AND  ea701.ea701doc = :P1 ");
			query.setCacheableQuery(true);
			query.setParametro("P0", mdfe);
			query.setParametro("P1", doc);
			// Any exception from session, query or result is rethrown below as BancoDadosException
			// naming Ea701.
			return (Ea701) query.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Ea701", e);
		} finally {
			sam.dao.kernel.RootDAO.closeSession(session);
		}
	}
}
