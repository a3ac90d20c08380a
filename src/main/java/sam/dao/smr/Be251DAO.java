/*
 * Queries Be251 service rows through their Be25 record. One method runs at once and returns
 * service ids for a list of Be25 ids. The other two return unexecuted Query objects: a service
 * history within a date range, and the full service rows for a set of Be25 ids. Each one opens a
 * session and closes it in finally.
 */
package sam.dao.smr;

import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.smr.base.Be251DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;
import sam.vo.smr.Be25;

public class Be251DAO extends Be251DAOBase {

	/**
	 * Returns the distinct be251id values that belong to the given Be25 ids. An empty list yields
	 * an empty result via 1 = 2, and any failure is wrapped in BancoDadosException.
	 */
	public List<Long> findByOrdemServiço(List<Long> idsBe25) {
		Session session = null;
		try {
			session = openSession();
			String idsSQL = idsBe25.size() == 0 ? " AND 1 = 2" : " AND be25id IN (:idsBe25)";
			Query query = session.createQuery("SELECT DISTINCT be251id " +
					" FROM Be251" +
					" INNER JOIN Be25 ON be25id = be251os" +
					this.getWherePadrao("WHERE", Be25.class) +
					idsSQL);
			if (idsBe25.size() > 0) {
				query.setParametro("idsBe25", idsBe25);
			}
			return query.getList(MultiSQLType.LONG);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar os serviços da O.S.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Query getHistoricoServicos(Date dataIni, Date dataFin, ParametrosWhere paramsEntidade, ParametrosWhere paramsBem) {
		Session session = null;
		try {
			session = openSession();
			// The same shape as the worker history in Be2514DAO, but with one row per service,
			// joined to the Be25 record's Ab25 through be25bem and ordered by be01codigo. The LEFT
			// JOIN keeps services that have no Be01 match and leaves be01codigo and be01descr
			// null.
			Query query = session.createQuery("SELECT be01codigo, be01descr, be25num, "
							+ "be25data, ab25codigo, ab25nome, be25realini, be25realfim, (be25exec + be25insumo + be25equipamentos + be25despesas) as custo "
							+ "FROM Be251 "
							+ "INNER JOIN Be25 ON be251os = be25id "
							+ "INNER JOIN Ab25 ON ab25id = be25bem "
							+ "LEFT JOIN Be01 ON be01id = be251serv "

							+ "WHERE be25data BETWEEN :dataIni AND :dataFin "
							+ paramsEntidade.getWhere("AND") 
							+ paramsBem.getWhere("AND")
							+ this.getWherePadrao("AND", Be25.class) 
							+ " ORDER BY be01codigo, be25data, be25num"
			);

			query.setParametro("dataIni", dataIni);
			query.setParametro("dataFin", dataFin);
			// The filter objects must be the same ones whose fragments were appended above, so
			// that each placeholder gets its value.
			query.setParametrosWhere(paramsBem);
			query.setParametrosWhere(paramsEntidade);
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Query getIdmServicos(List<Long> idsBe25) {
		Session session = null;
		try {
			session = openSession();
			// Filters on be25id rather than be251id, so every service of each given Be25 record is
			// listed, in be251seq order; an empty list gives no rows.
			String idsSQL = idsBe25.size() == 0 ? " AND 1 = 2" : " AND be25id IN (:idsBe25)";
			Query query = session.createQuery("SELECT * " +
											" FROM Be251 " +
											"INNER JOIN Be25 ON be25id = be251os " +
											"LEFT JOIN Be01 ON be01id = be251serv" +
											this.getWherePadrao("WHERE", Be25.class) +
											idsSQL + " ORDER BY be251seq");
			if (idsBe25.size() > 0) {
				query.setParametro("idsBe25", idsBe25);
			}
			return query;
		} finally {
			RootDAO.closeSession(session);
		}
	}

}
