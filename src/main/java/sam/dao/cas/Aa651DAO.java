/*
 * For one aa651empresa id, returns the list of aa651consolidadora ids, using its own session and
 * wrapping failures in BancoDadosException.
 */
package sam.dao.cas;

import java.util.List;

import sam.dao.cas.base.Aa651DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;

public class Aa651DAO extends Aa651DAOBase {

	public List<Long> findEmpresasConsolidadasByEmpresa(Long idEmpresaConsolidadora) throws BancoDadosException {

		Session session = null;

		try {
			session = openSession();

			// The argument is matched against aa651empresa, and the column returned is
			// aa651consolidadora.
			Query query = session.createQuery("Select aa651consolidadora from Aa651 " +
					                           "where aa651empresa = :idempresa");
			query.setResultSetType(Query.MultiResultSetType.BIDIRECIONAL);
			query.setParametro("idempresa", idEmpresaConsolidadora);

			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar id da empresa consolidada a partir da empresa consolidadora", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
