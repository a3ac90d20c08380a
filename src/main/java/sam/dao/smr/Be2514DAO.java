/*
 * Builds queries over Be2514 rows joined to their Be251 service, Be25 record and Ab83 worker, and
 * returns each Query unexecuted for the caller to run. One method reports per-worker history
 * within a date range, with extra entity and asset filters. The other lists the rows for a set of
 * Be251 ids.
 */
package sam.dao.smr;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.base.Be2514DAOBase;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;
import sam.vo.smr.Be25;

public class Be2514DAO extends Be2514DAOBase {

	public Query getHistoricoExecutores(Date dataIni, Date dataFin, ParametrosWhere paramsEntidade, ParametrosWhere paramsBem) {
		Session session = null;
		try {
			session = openSession();
			// custo adds four Be25 columns per row; under SQL rules, a null in any of them makes
			// custo null. BETWEEN includes both dataIni and dataFin.
			Query query = session.createQuery("SELECT ab83codigo, ab83nome, be01codigo, be01descr, be25num, "
					+ "be25data, be25realini, be25realfim, (be25exec + be25insumo + be25equipamentos + be25despesas) as custo "
					+ "FROM Be2514 "
					+ "INNER JOIN Be251 ON be251id = be2514servos "
					+ "INNER JOIN Be25 ON be251os = be25id "
					+ "LEFT JOIN Be01 ON be01id = be251serv "
					+ "INNER JOIN Ab83 ON ab83id = be2514trab "
					+ "WHERE be25data BETWEEN :dataIni AND :dataFin " +
					paramsEntidade.getWhere("AND") +
					paramsBem.getWhere("AND") +
					this.getWherePadrao("AND", Be25.class) +
					" ORDER BY ab83codigo, be25data, be25num");
			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			// Each ParametrosWhere binds the values behind the fragment it added to the WHERE
			// clause, so the same objects must be passed to both steps.
			query.setParametrosWhere(paramsBem);
			query.setParametrosWhere(paramsEntidade);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Query getIdmServicosExecutores(List<Long> idsBe251) {
		Session session = null;
		try {
			session = openSession();
			// An empty list becomes the false 1 = 2, so the query returns zero rows and nothing is
			// bound.
			String idsSQL = idsBe251.size() == 0 ? " AND 1 = 2" : " AND be251id IN (:idsBe251)";
			Query query = session.createQuery("SELECT * FROM Be2514 " +
											"INNER JOIN Be251 ON be251id = be2514servos " +
											"INNER JOIN Be25 ON be25id = be251os " +
											"INNER JOIN Ab83 ON ab83id = be2514trab" +
											this.getWherePadrao("WHERE", Be25.class) +
											idsSQL + " ORDER BY ab83codigo");
			if (idsBe251.size() > 0) {
				query.setParametro("idsBe251", idsBe251);
			}
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
