/*
 * Retrieves Ea70 rows by id, or by an Integer num narrowed with getWhereEmpresa. Each database
 * failure is wrapped in BancoDadosException. An id of null or 0 with allowNew true gives a new
 * Ea70.
 */
package sam.dao.srf.base;

import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Session;
import sam.vo.srf.Ea70;

public class Ea70DAOBase extends sam.dao.kernel.RootDAO {
	@Override
	public Class getReferenceClass() {
		return sam.vo.srf.Ea70.class;
	}

	public Ea70 get(Long id) {
		return get(id, true);
	}

	public Ea70 get(Long id, boolean allowNew) {
		// && is evaluated before ||, so allowNew false forces the database lookup whatever the id.
		if (id != null && id != 0 || !allowNew) {
			try {
				return (Ea70) super.getObject(id);
			} catch (Exception e) {
				throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o get no Banco de Dados", e);
			}
		} else {
			return new Ea70();
		}
	}

	public Ea70 load(Long id) {
		try {
			return (Ea70) super.load(id);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar a opera\u00e7\u00e3o load no Banco de Dados para classe: Ea70", e);
		}
	}

	public Ea70 findByUniqueKey(final Integer num) {
		// A null num yields null without opening a session.
		if (num == null) {
			return null;
		}
		Session session = null;
		try {
			session = this.openSession();
			final sam.orm.Query query = session.createQuery("Select * From Ea70 ea70 Where  ea70.ea70num = :P0 " + this.getWhereEmpresa("AND"));
			// Marked cacheable and bound by name before being read as one entity.
			query.setCacheableQuery(true);
			query.setParametro("P0", num);
			return (Ea70) query.getUniqueResult(sam.types.MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar registro por chave \u00fanica. Classe do registro: Ea70", e);
		} finally {
			sam.dao.kernel.RootDAO.closeSession(session);
		}
	}
}
