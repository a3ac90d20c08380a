/*
 * Looks up the sample size and tolerance of an Aa55 sampling plan for a given quantity, using the
 * Aa551 quantity bands.
 */
package sam.dao.cas;

import sam.dao.cas.base.Aa551DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.ListResultSet;

public class Aa551DAO extends Aa551DAOBase {

	/**
	 * Picks the band whose inclusive range aa551qtmin to aa551qtmax contains qtde; a quantity of
	 * 50 matches a band from 26 to 50. At most one row is returned, and none if no band covers the
	 * quantity.
	 */
	public ListResultSet findByAmostragemAndQuantidade(Long idAmostragem, Decimal qtde)
			throws BancoDadosException {
		
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery(
					"SELECT aa551qtamostra, aa551qttolera " +
					"FROM Aa551 " +
					"WHERE aa551amostragem = :aa55id " +
						"AND (aa551qtmin <= :qtde AND aa551qtmax >= :qtde)");
			query.setParametro("aa55id", idAmostragem);
			query.setParametro("qtde", qtde);
			query.setMaxResults(1);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter qt. amostra e qt. tolerância a partir da "
					+ "amostragem e quantidade.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
