/*
 * Retrieves Ea60 records by id, or by a single item value narrowed with getWhereEmpresa. Failures
 * are wrapped in BancoDadosException. An empty id may give a fresh in-memory Ea60.
 */
package sam.dao.srf.base;

import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Session;
import sam.vo.srf.Ea60;

public class Ea60DAOBase extends sam.dao.kernel.RootDAO {
	@Override
	public Class getReferenceClass() {
		return sam.vo.srf.Ea60.class;
	}

	public Ea60 get(Long id) {
		return get(id, true);
	}

	public Ea60 get(Long id, boolean allowNew) {
		// With allowNew false the lookup runs even for a null or 0 id. With allowNew true those
		// ids return new Ea60.
		if (id != null && id != 0 || !allowNew) {
			try {
				return (Ea60) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o get no Banco de Dados", e);
			}
		} else {
			return new Ea60();
		}
	}

	public Ea60 load(Long id) {
		try {
			return (Ea60) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o load no Banco de Dados para classe: Ea60", e);
		}
	}

	public Ea60 findByUniqueKey(final Long item) {
		// A null item skips the query entirely and returns null.
		if (item == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();
			// The space before the concatenation keeps the getWhereEmpresa text apart from the
			// item condition.
			final sam.orm.Query query = session.createQuery("Select * From Ea60 ea60 Where  ea60.ea60item = :P0 " + this.getWhereEmpresa("AND"));
			query.setCacheableQuery(true);
			query.setParametro("P0", item);
			return (Ea60) query.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Ea60", e);
		} finally {
			sam.dao.kernel.RootDAO.closeSession(session);
		}
	}
}
