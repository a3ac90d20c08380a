/*
 * Reads Ee10 records whose ee10data lies in an inclusive date range, opening and closing its own
 * session and wrapping any failure in BancoDadosException.
 */
package sam.dao.slf;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.slf.base.Ee10DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.vo.slf.Ee10;

public class Ee10DAO extends Ee10DAOBase {

	@SuppressWarnings("unchecked")
	public List<Ee10> findGNREByData(Date dataIni, Date dataFin) throws BancoDadosException {
		Session session = null;
		
		try {
			session = this.openSession();
			
			// BETWEEN includes both bounds, and the clause from getWherePadrao follows after an
			// AND connector.
			Query query = session.createQuery("SELECT * FROM Ee10 WHERE ee10data BETWEEN :dataIni AND :dataFin " + this.getWherePadrao("AND"));
			
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			
			return (List<Ee10>)query.getList(MultiSQLType.ENTIDADE);
		} catch(Exception e) {
			throw new BancoDadosException("Erro ao selecionar guias por data - Ee10.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}
	
}
