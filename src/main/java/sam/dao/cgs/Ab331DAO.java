/*
 * Reads the rate in Ab331 for one rate record whose day interval contains the given day. A session
 * is opened for the call and closed in finally.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab331DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.Decimal;
import sam.types.MultiSQLType;

public class Ab331DAO extends Ab331DAOBase {

	public Decimal findTaxaByDia(Long idTx, int dia) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			Query query = session.createQuery("SELECT ab331tx FROM Ab331 WHERE ab331taxavar = :idTx AND :dia BETWEEN ab331diai AND ab331diaf ORDER BY ab331lin");
			query.setParametro("idTx", idTx);
			query.setParametro("dia", dia);
			query.setMaxResults(1);
			Decimal retorno = (Decimal) query.getUniqueResult(MultiSQLType.DECIMAL);
			// A missing row yields Decimal zero rather than null, so callers can calculate without
			// a null check. If intervals overlap, the lowest ab331lin wins because of the ORDER BY
			// and the one-row limit.
			return retorno != null ? retorno : new Decimal(0);
		}
		catch (Exception ex) {
			throw new BancoDadosException("Erro ao obter a taxa a partir do dia informado.", ex);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

}
