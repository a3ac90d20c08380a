/*
 * Lists a Cb05 document's Cb051 rows, joined through Ea011 and Ab50 to Aa50, in cb051id order.
 */
package sam.dao.scv;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.base.Cb051DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;

public class Cb051DAO extends Cb051DAOBase {

	public ListResultSet findItensByDocumento(Long idCb05) throws sam.kernel.exceptions.BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The inner joins drop any Cb051 row that has no match along that chain. No default
			// filter from getWherePadrao is applied here.
			Query query = session
					.createQuery("SELECT cb051id, ab50mps, ab50codigo, aa50na, ab50umv, cb051qttotal, cb051qtabatida FROM Cb051 INNER JOIN Ea011 ON cb051item = ea011id INNER JOIN Ab50 ON ea011item = ab50id INNER JOIN Aa50 ON ab50item = aa50id WHERE cb051cc = :idCb05 ORDER BY cb051id");
			query.setParametro("idCb05", idCb05);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens do documento informado.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
