package sam.dao.cgs;

import java.util.Date;

import sam.dao.cgs.base.Ab08DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class Ab08DAO extends Ab08DAOBase {
	/**
	 * Construtor padrao.
	 */
	public Ab08DAO() {
	}

	/**
	 * Busca os dados dos lançamentos por repositório e período
	 *
	 * @return retorna a listResultSet com os dados da query
	 * @throws BancoDadosException
	 * em erro na consulta.
	 */
	public ListResultSet findDadosAb08sByRepositorioAndPeriodo(ParametrosWhere pWhereAB07, Date pDataInicial, Date pDataFinal) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Filters from pWhereAB07 are added to the SQL and bound through setParametrosWhere.
			// Both steps must use the same object.
			Query query = session.createQuery("SELECT ab07id, ab08id, ab08data, ab08vlr, ab08historico FROM Ab08 " + "INNER JOIN Ab07 ON ab07id = ab08repos "
				+ "WHERE ab08data BETWEEN :dataInicial AND :dataFinal " + pWhereAB07.getWhere("AND") + getWherePadrao("AND") + " ORDER BY ab08data, ab08id");
			query.setParametrosWhere(pWhereAB07);
			query.setParametro("dataInicial", pDataInicial);
			query.setParametro("dataFinal", pDataFinal);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar lançamentos por repositório e período.", e);
		} finally {
			closeSession(session);
		}
	}

}
