package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab31DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import cadastro.Ab31;

public class Ab31DAO extends Ab31DAOBase {

	/**
	 * Filters from parametros go first with WHERE, so the standard filter is appended with AND
	 * (with WHERE when parametros is empty); the result is ordered by code.
	 */
	public List<Ab31> findBetweenInicialFinal(ParametrosWhere parametros) throws BancoDadosException {
		Session session = null;
		try {
			session = this.openSession();
			String sql = "SELECT * FROM Ab31 " + parametros.getWhere("WHERE") + this.getWherePadrao(parametros.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND") + " ORDER BY ab31codigo";
			Query query = session.createQuery(sql);
			query.setParametrosWhere(parametros);

			return query.getList(MultiSQLType.ENTIDADE);
		}
		catch (Exception ex) {
			throw new BancoDadosException("Erro ao localizar dados das condições de pagamento - Ab31", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

}
