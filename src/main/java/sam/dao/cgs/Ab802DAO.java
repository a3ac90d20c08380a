/*
 * Fetches Ab802 contact data (phone, extension, name, email, notes) for the Ab80 records linked to
 * a set of Ea01 ids, together with any Ab19 classification. The session is opened per call and
 * closed in finally, and failures surface as BancoDadosException.
 */
package sam.dao.cgs;

import java.util.List;

import sam.dao.cgs.base.Ab802DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;

public class Ab802DAO extends Ab802DAOBase {

	public ListResultSet getDadosIdmNF(List<Long> idsNota) {
		Session session = null;
		try {
			session = openSession();
			StringBuilder sql = new StringBuilder();
			sql.append(" SELECT ab802ent, ab802ddi, ab802ddd, ab802fone, ab802ramal, ab802nome, ab802email,");
			// The constant column pagina is 1 on every returned row.
			sql.append(" ab802obs, ab19codigo, ab19descr, ab19grupo, 1 as pagina");
			sql.append(" FROM Ab802");
			sql.append(" INNER JOIN Ab80 ON ab80id = ab802ent");
			sql.append(" INNER JOIN Ea01 ON ea01ent = ab80id");
			sql.append(" LEFT  JOIN Ab19 ON ab802clas = ab19id");
			// The whole id list is bound as one parameter inside IN. The LEFT JOIN keeps Ab802
			// rows whose ab802clas has no Ab19 match, and their ab19 columns come back null.
			sql.append(" WHERE ea01id in (:idsNota) ");
			sql.append(" ORDER BY ab80ent, ab802nome");
			Query query = session.createQuery(sql.toString());
			query.setParametro("idsNota", idsNota);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar dados para a geração do IDM de Notas Fiscais.", e);
		} finally {
			closeSession(session);
		}
	}
}
