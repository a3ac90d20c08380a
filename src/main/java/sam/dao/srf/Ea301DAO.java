/*
 * Data access for Ea301, adding a lookup that lists the rows linked to one Ea30 id through
 * ea301red.
 */
package sam.dao.srf;

import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea301DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.srf.Ea301;

public class Ea301DAO extends Ea301DAOBase {

	public Ea301DAO() {
		super();
	}

	public List<Ea301> findTotalizadoresByReducao(Long idEa30) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Filters only on ea301red; unlike most queries in these DAOs, it appends no
			// getWherePadrao clause.
			Query query = session.createQuery("SELECT * FROM Ea301 WHERE ea301red = :idEa30");
			query.setParametro("idEa30", idEa30);
			return query.getList(MultiSQLType.ENTIDADE);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao selecionar totalizadores por Redução Z - Ea301.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
