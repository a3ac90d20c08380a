package sam.dao.cgs;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.base.Ab54DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;

/**
 * Reads Ab54 status records in two ways: the status referenced by an item's ab50stat, and the set
 * of status ids matching a caller-built filter. Both methods apply getWherePadrao, open and close
 * a session per call, and wrap failures in BancoDadosException.
 */
public class Ab54DAO extends Ab54DAOBase {

	/**
	 * Joins Ab54 to Ab50 on ab50stat and keeps one row with ab54id and ab54codigo. Through the
	 * inner join, an item whose ab50stat matches no Ab54 yields no row.
	 */
	public ListResultSet findStatusByIdItem(Long idItem) throws BancoDadosException {
		Session s = null;

		try {
			s = openSession();

			Query consulta = s.createQuery("SELECT ab54id, ab54codigo FROM Ab54 INNER JOIN Ab50 ON ab50stat = ab54id WHERE ab50id = :idAb50 " + getWherePadrao("AND"));
			consulta.setParametro("idAb50", idItem);
			consulta.setMaxResults(1);

			return consulta.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar o status default do item - Ab54", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}

	public Set<Long> findStatusBetween(ParametrosWhere pw) throws BancoDadosException {
		Session s = null;

		try {
			s = openSession();

			// When pw yields an empty clause, the default filter must open the WHERE itself;
			// otherwise it is appended with AND. For example, an empty pw produces the bare SELECT
			// followed by getWherePadrao("WHERE").
			Query consulta = s.createQuery("SELECT ab54id FROM Ab54 " + pw.getWhere("WHERE") + getWherePadrao(pw.getWhere("WHERE").trim().isEmpty() ? "WHERE" : "AND"));
			consulta.setParametrosWhere(pw);

			List<Long> c = consulta.getList(MultiSQLType.LONG);

			// Copying into a HashSet drops duplicate ids and any row order.
			return new HashSet<Long>(c);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter os status a partir do filtro - Ab54", e);
		} finally {
			RootDAO.closeSession(s);
		}
	}
}
