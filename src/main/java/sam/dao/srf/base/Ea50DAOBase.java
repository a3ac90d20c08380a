/*
 * Reads Ea50 records through the inherited RootDAO helpers, either by id or by the nat and cc
 * pair. The pair lookup adds the getWhereEmpresa condition. An empty id can instead yield a new
 * Ea50 built in memory. Database failures are rethrown as BancoDadosException with the cause kept.
 */
package sam.dao.srf.base;

import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Session;
import sam.vo.srf.Ea50;

public class Ea50DAOBase extends sam.dao.kernel.RootDAO {
	@Override
	public Class getReferenceClass() {
		return sam.vo.srf.Ea50.class;
	}

	public Ea50 get(Long id) {
		return get(id, true);
	}

	public Ea50 get(Long id, boolean allowNew) {
		// && binds tighter than ||, so with allowNew false the database is asked even for a null
		// or 0 id. With allowNew true, a null or 0 id returns a new Ea50 without a query.
		if (id != null && id != 0 || !allowNew) {
			try {
				return (Ea50) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o get no Banco de Dados", e);
			}
		} else {
			return new Ea50();
		}
	}

	public Ea50 load(Long id) {
		try {
			return (Ea50) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o load no Banco de Dados para classe: Ea50", e);
		}
	}

	public Ea50 findByUniqueKey(final Long nat, final Long cc) {
		// A missing key part ends the lookup with null before any session is opened.
		if (nat == null) {
			return null;
		}
		if (cc == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();
			final sam.orm.Query query = session.createQuery("Select * From Ea50 ea50 Where  ea50.ea50nat = :P0  AND  ea50.ea50cc = :P1 " + this.getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", nat);
			query.setParametro("P1", cc);
			return (Ea50) query.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Ea50", e);
		} finally {
			sam.dao.kernel.RootDAO.closeSession(session);
		}
	}
}
