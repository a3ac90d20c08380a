/*
 * Builds a Query over kits joined through Ab531 to their items, filtered by a caller-supplied
 * clause plus the default filter, and returns the Query itself.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab53DAOBase;
import sam.dao.kernel.RootDAO;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;

public class Ab53DAO extends Ab53DAOBase {

	/**
	 * The pw clause is spliced right after WHERE and the default filter is joined with AND, so
	 * pw.getWhere() must yield a non-empty condition. Rows are ordered by ab53codigo, then
	 * ab50codigo.
	 */
	public Query getBetweenCodigo(ParametrosWhere pw) {
		Session s = null;
		
		try {
			s = openSession();
			Query consulta = s.createQuery("SELECT ab53codigo, ab53descr, ab531qtde, ab531preco, ab50mps, ab50codigo, aa50na, ab50umu FROM Ab53 INNER JOIN Ab531 ON ab53id = ab531agrup"
					+ " INNER JOIN Ab50 ON ab50id = ab531item INNER JOIN Aa50 ON ab50item = aa50id WHERE " + pw.getWhere() + getWherePadrao("AND") 
					+ " ORDER BY ab53codigo, ab50codigo");
			consulta.setParametrosWhere(pw);
			
			return consulta;
		} finally {
			RootDAO.closeSession(s);
		}
	}
}
