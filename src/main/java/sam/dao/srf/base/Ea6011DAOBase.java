/*
 * Looks up Ea6011 rows by id through RootDAO, or by the calc and item pair, and wraps each failure
 * in BancoDadosException. Unlike the Ea50 lookup, the pair query adds no getWhereEmpresa
 * condition.
 */
package sam.dao.srf.base;

import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Session;
import sam.vo.srf.Ea6011;

public class Ea6011DAOBase extends sam.dao.kernel.RootDAO {
	@Override
	public Class getReferenceClass() {
		return sam.vo.srf.Ea6011.class;
	}

	public Ea6011 get(Long id) {
		return get(id, true);
	}

	public Ea6011 get(Long id, boolean allowNew) {
		// Example: get(0L) takes the default allowNew true and returns a new Ea6011, while get(0L,
		// false) still passes 0 to getObject.
		if (id != null && id != 0 || !allowNew) {
			try {
				return (Ea6011) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o get no Banco de Dados", e);
			}
		} else {
			return new Ea6011();
		}
	}

	public Ea6011 load(Long id) {
		try {
			return (Ea6011) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o load no Banco de Dados para classe: Ea6011", e);
		}
	}

	public Ea6011 findByUniqueKey(final Long calc, final Long item) {
		// A null calc or item returns null before the try, so no session is opened or closed.
		if (calc == null) {
			return null;
		}
		if (item == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();
			final sam.orm.Query query = session.createQuery("Select * From Ea6011 ea6011 Where  ea6011.ea6011calc = :P0  AND  ea6011.ea6011item = :P1 ");
			// The query is flagged cacheable and read back as a single entity.
			query.setCacheableQuery(true);
			query.setParametro("P0", calc);
			query.setParametro("P1", item);
			return (Ea6011) query.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Ea6011", e);
		} finally {
			sam.dao.kernel.RootDAO.closeSession(session);
		}
	}
}
