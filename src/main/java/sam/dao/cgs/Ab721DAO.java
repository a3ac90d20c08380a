/*
 * Looks up the alternative resources recorded in Ab721 for one resource, each paired with the Ab70
 * id of that resource's jornada, ordered by ab721seq; database failures are rethrown as
 * BancoDadosException and the session is closed in every case.
 */
package sam.dao.cgs;

import sam.dao.cgs.base.Ab721DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;

public class Ab721DAO extends Ab721DAOBase{

	/**
	 * Recupera o recurso alternativo a partir do recurso
	 * @param recurso - recurso
	 * @return recursos alternativo
	 * @throws BancoDadosException
	 */
	public ListResultSet findIdsByRecurso(Long recurso) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The inner joins drop any Ab721 row whose resource has no Ab72 row or whose jornada
			// has no Ab70 row.
			Query query = session.createQuery("SELECT ab721recalt, ab70id " +
					"FROM Ab721 " +
					"INNER JOIN Ab72 ON ab72id = ab721rec " +
					"INNER JOIN Ab70 ON ab70id = ab72jornada " +
					"WHERE ab721rec = :recurso " +
					"ORDER BY ab721seq");
			query.setParametro("recurso", recurso);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar Recursos Alternativos a partir do Recurso informado", e);
		}finally{
			RootDAO.closeSession(session);
		}
	}
}
