/*
 * Lists a kit's items: Ab531 rows whose ab531agrup equals the kit id, joined to Ab50 and Aa50,
 * returning aa50na, quantity, price and ab50umv sorted by aa50na. The session is opened and closed
 * within the call.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab531DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;

public class Ab531DAO extends Ab531DAOBase {

	public ListResultSet findByIdKit(Long idKit) throws BancoDadosException {
		Session s = null;

		try {
			s = openSession();

			// The inner joins drop any Ab531 row whose item has no Ab50 or Aa50 match.
			Query consulta = s.createQuery("SELECT aa50na, ab531qtde, ab531preco, ab50umv FROM Ab531 INNER JOIN Ab50 ON ab531item = ab50id INNER JOIN Aa50 ON ab50item = aa50id "
					+ "WHERE ab531agrup = :ab53id ORDER BY aa50na");
			consulta.setParametro("ab53id", idKit);

			return consulta.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os itens a paritr do id do kit - Ab531", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}
}
